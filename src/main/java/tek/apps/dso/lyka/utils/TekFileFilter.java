package tek.apps.dso.lyka.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given
 * extensions (given without the dot, e.g. "ini"; compared ignoring case).
 */
public class TekFileFilter extends FileFilter {

	private String[] extensions;

	public TekFileFilter(String extension) {
		this(new String[] { extension });
	}

	public TekFileFilter(String[] extensions) {
		super();
		this.extensions = extensions;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		// Names and extensions are both lower-cased, so "SETUP.INI" matches "ini".
		String name = f.getName().toLowerCase();
		for (int i = 0; i < extensions.length; i++) {
			// The dot is part of the match, so "ini" accepts "a.ini" but not "mini".
			if (name.endsWith("." + extensions[i].toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the extensions as patterns, e.g. "*.ini".
	 */
	public String getDescription() {
		StringBuffer description = new StringBuffer();
		for (int i = 0; i < extensions.length; i++) {
			if (i > 0) {
				description.append(", ");
			}
			description.append("*.").append(extensions[i]);
		}
		return description.toString();
	}
}
