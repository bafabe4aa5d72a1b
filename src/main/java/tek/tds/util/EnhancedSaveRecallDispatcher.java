package tek.tds.util;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.Vector;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.SaveRecallDispatcher;

/**
 * Save/recall dispatcher for instruments that keep setups as files on their own disk: adds the
 * directory of the file, whether the scope settings are included, and the remote variables
 * "recallDirectory" and "saveDirectory". With the scope settings included, the scope's own setup
 * is saved and recalled with each setup file, as the file of the same name with ".set" in the
 * directory.
 */
public abstract class EnhancedSaveRecallDispatcher extends SaveRecallDispatcher {
	private String fieldDirectory = "";
	private boolean fieldIncludeScopeSettings = false;

public EnhancedSaveRecallDispatcher() {
	super();
}

public String getDirectory() {
	return fieldDirectory;
}

public void setDirectory(String newValue) {
	fieldDirectory = newValue;
}

/**
 * Returns the name of the setup file saved to: the save name, which ends with ".ini".
 * @return java.lang.String
 */
public String getFileName() {
	return getSaveName();
}

public boolean getIncludeScopeSettings() {
	return fieldIncludeScopeSettings;
}

public void setIncludeScopeSettings(boolean newValue) {
	fieldIncludeScopeSettings = newValue;
}

/**
 * Tells whether setups are files on this computer's disk; this program always runs on a PC-based
 * instrument, so they are.
 * @return boolean
 */
public boolean isPcBased() {
	return true;
}

/**
 * Returns the scope setup file that goes with a setup file: in the directory, with ".set" for
 * the extension.
 * @param aName java.lang.String
 * @return java.lang.String
 */
private String getScopeSetupName(String aName) {
	int dot = aName.lastIndexOf('.');
	// Directory "C:\setups" with "run1.ini" gives "C:\setups\run1.set". Only the last dot is
	// replaced, so "a.b.ini" gives "a.b.set". A name without a dot just gets ".set".
	return getDirectory() + System.getProperty("file.separator") + (dot == -1 ? aName : aName.substring(0, dot)) + ".set";
}

/**
 * Saves the scope's setup beside the setup file when the scope settings are included.
 */
protected void fileSaved() {
	if (getIncludeScopeSettings()) {
		// Written under the save name, so a later recall of that name finds it.
		ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().saveSetup(getScopeSetupName(getSaveName()));
	}
}

/**
 * Recalls the scope's setup saved beside the setup file, if there is one, when the scope
 * settings are included.
 */
protected void fileRecalled() {
	String aName = getScopeSetupName(getRecallName());
	// A missing ".set" file is skipped silently, so setups saved without scope settings still
	// recall.
	if (getIncludeScopeSettings() && new File(aName).isFile()) {
		ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().recallSetup(aName);
	}
}

public abstract void setRecallDirectory(String newValue);

public abstract void setSaveDirectory(String newValue);

/**
 * Handles the remote variables "recallDirectory" and "saveDirectory"; the others go to the
 * superclass.
 */
public void propertyChange(PropertyChangeEvent evt) {
	// These two names never reach the superclass.
	if (evt.getPropertyName().equals("recallDirectory")) {
		// The new value must be a String, or the cast throws ClassCastException.
		setRecallDirectory((String) evt.getNewValue());
	} else if (evt.getPropertyName().equals("saveDirectory")) {
		setSaveDirectory((String) evt.getNewValue());
	} else {
		super.propertyChange(evt);
	}
}

public Vector submitPropertyNames() {
	// The superclass names come first and these two are appended.
	Vector names = super.submitPropertyNames();
	names.addElement("recallDirectory");
	names.addElement("saveDirectory");
	return names;
}
}
