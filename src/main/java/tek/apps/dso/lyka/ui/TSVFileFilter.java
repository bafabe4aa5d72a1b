package tek.apps.dso.lyka.ui;

import tek.apps.dso.lyka.utils.TekFileFilter;

/**
 * File chooser filter for waveform files (*.tsv) and folders.
 */
public class TSVFileFilter extends TekFileFilter {

	public TSVFileFilter() {
		// The extension is given without its dot.
		super("tsv");
	}
}
