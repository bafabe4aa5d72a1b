package tek.apps.dso.lyka.utils;

/**
 * File chooser filter for setup files (*.ini) and folders.
 */
public class TextFilter extends TekFileFilter {

	public TextFilter() {
		// Folders and files ending in ".ini", in any letter case.
		super("ini");
	}
}
