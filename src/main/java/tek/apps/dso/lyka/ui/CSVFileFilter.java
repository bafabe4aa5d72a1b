package tek.apps.dso.lyka.ui;

import tek.apps.dso.lyka.utils.TekFileFilter;

/**
 * File chooser filter for comma separated value files (*.csv) and folders.
 */
public class CSVFileFilter extends TekFileFilter {

	public CSVFileFilter() {
		// The extension is given without its dot.
		super("csv");
	}
}
