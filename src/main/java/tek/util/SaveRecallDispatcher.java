package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Saves and recalls the application's settings as a setup (.ini) file: an "[Application]"
 * section (getApplicationInfo) followed by the section of each save/recall object, in the order
 * of getSaveRecallObjects. The recall name "Default" recalls defaultSettingString instead of a
 * file. The dispatcher made last is the one getDispatcher returns; the objects read their values
 * through it.
 * <p>
 * Remote variables: "recallName", "saveName", and "setup" ("recall", "save" or "default" runs
 * that action).
 */
public abstract class SaveRecallDispatcher implements PropertyChangeListener {
	private static SaveRecallDispatcher fieldDispatcher = null;
	protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	protected String fieldRecallName = "";
	protected String fieldSaveName = "";

/**
 * Registers this dispatcher as the one getDispatcher returns.
 */
public SaveRecallDispatcher() {
	super();
	fieldDispatcher = this;
}

/**
 * Returns the active dispatcher, null until one has been made.
 * @return tek.util.SaveRecallDispatcher
 */
public static SaveRecallDispatcher getDispatcher() {
	return fieldDispatcher;
}

public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}

public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}

public String getRecallName() {
	return fieldRecallName;
}

/**
 * Sets the name of the file to recall ("Default" for the default settings).
 * @param newValue java.lang.String
 */
public void setRecallName(String newValue) {
	String oldValue = fieldRecallName;
	fieldRecallName = newValue;
	firePropertyChange("recallName", oldValue, newValue);
}

public String getSaveName() {
	return fieldSaveName;
}

/**
 * Sets the name of the file to save to; ".ini" is added unless the name ends with it.
 * @param newValue java.lang.String
 */
public void setSaveName(String newValue) {
	String oldValue = fieldSaveName;
	// Example: "setup1" becomes "setup1.ini" and "setup1.ini" stays. The check is case-sensitive,
	// so "setup1.INI" becomes "setup1.INI.ini".
	fieldSaveName = newValue.endsWith(".ini") ? newValue : newValue + ".ini";
	firePropertyChange("saveName", oldValue, fieldSaveName);
}

/**
 * Reads the next line and returns the text after its first '=', or "invalid" when there is no
 * line or it has no '='.
 * @param aReader java.io.BufferedReader
 * @return java.lang.String
 */
public String getStringFromReader(BufferedReader aReader) {
	String aLine;
	try {
		aLine = aReader.readLine();
	} catch (IOException e) {
		aLine = null;
	}
	// A line without '=', such as a section header, gives "invalid" but has still been consumed.
	if (aLine == null || aLine.indexOf('=') == -1) {
		return "invalid";
	}
	// Only the first '=' splits: "a=b=c" yields "b=c", and "a=" yields "".
	return aLine.substring(aLine.indexOf('=') + 1);
}

/**
 * Reads the next value as a double; 0 when the value is "invalid".
 * @param aReader java.io.BufferedReader
 * @return double
 */
public double getDoubleFromReader(BufferedReader aReader) {
	String aString = getStringFromReader(aReader);
	// A stored value of literally "invalid" also reads as 0; any other non-numeric text makes
	// parseDouble throw NumberFormatException.
	if (aString.equals("invalid")) {
		return 0;
	}
	return Double.parseDouble(aString);
}

/**
 * Writes the application section and every object's section to getOutputStream, calls
 * fileSaved, then fires "saveSucceeds" with the save name.
 */
public void saveState() {
	// An invalid name saves nothing and fires no event.
	if (!isValidFileName(getSaveName())) {
		return;
	}
	try {
		DataOutputStream aStream = new DataOutputStream(getOutputStream());
		// Lines end in CRLF; writeBytes keeps only the low byte of each char.
		aStream.writeBytes(getApplicationInfo() + "\r\n");
		Enumeration e = getSaveRecallObjects().elements();
		while (e.hasMoreElements()) {
			((SaveRecallObject) e.nextElement()).saveToStream(aStream);
		}
		// fileSaved and "saveSucceeds" follow only a complete write; any IOException skips both.
		aStream.close();
		fileSaved();
		firePropertyChange("saveSucceeds", null, getSaveName());
	} catch (IOException e) {
		System.err.println("SaveRecallDispatcher: failed to save " + getSaveName() + ": " + e.getMessage());
	}
}

/**
 * Reads the settings back: from defaultSettingString when the recall name is "Default" (then
 * fires "defaultSucceeds"), otherwise from getReader. A null reader (a file found to be corrupt)
 * recalls nothing; a file of another application fires "iniFile" and recalls nothing.
 */
public void recallState() {
	// Case-sensitive: only exactly "Default" uses the defaults; propertyChange turns setup=default
	// into it.
	boolean isDefault = "Default".equals(getRecallName());
	try {
		Reader aReader = isDefault ? new StringReader(defaultSettingString()) : getReader();
		if (aReader == null) {
			return;
		}
		BufferedReader in = new BufferedReader(aReader);
		if (recallApplicationInfo(in)) {
			// The loop stops early when the reader runs out; the remaining objects keep their
			// current settings.
			Enumeration e = getSaveRecallObjects().elements();
			// sections are read in the order they were saved; blank lines between them are skipped
			while (e.hasMoreElements() && skipBlankLines(in)) {
				((SaveRecallObject) e.nextElement()).recallFromReader(in);
			}
			if (!isDefault) {
				fileRecalled();
			}
		}
		// Reached whether or not the application section was accepted, so "defaultSucceeds" fires
		// even when the default string's application name is refused.
		in.close();
		if (isDefault) {
			firePropertyChange("defaultSucceeds", null, "Default");
		}
	} catch (IOException e) {
		System.err.println("SaveRecallDispatcher: failed to recall " + getRecallName() + ": " + e.getMessage());
	}
}

/**
 * Called after a setup file was written; does nothing here.
 */
protected void fileSaved() {
}

/**
 * Called after the sections of a setup file (not the defaults) were recalled; does nothing here.
 */
protected void fileRecalled() {
}

/**
 * Reads the "[Application]" section if it comes next. Returns false, after firing "iniFile", if
 * its name is one isAppNameInvalid refuses.
 */
private boolean recallApplicationInfo(BufferedReader in) throws IOException {
	// The 500-char limit covers the one header line. When the first line is not the header, reset
	// returns to it, so a setup without an application section is read from its start.
	in.mark(500);
	String aLine = in.readLine();
	if (aLine == null || aLine.indexOf("[Application]") == -1) {
		in.reset();
		return true;
	}
	String aName = getStringFromReader(in);
	// The version is consumed but not checked.
	getStringFromReader(in); // the version
	if (isAppNameInvalid(aName)) {
		firePropertyChange("iniFile", null, "The setup file was saved by another application.");
		return false;
	}
	return true;
}

/**
 * Skips blank lines; returns false at the end of the reader.
 */
private boolean skipBlankLines(BufferedReader in) throws IOException {
	String aLine;
	do {
		// Marked before each line, so reset puts back the first non-blank line for the next
		// object's header. A line over 500 chars can make reset throw IOException.
		in.mark(500);
		aLine = in.readLine();
	} while (aLine != null && aLine.trim().length() == 0);
	in.reset();
	return aLine != null;
}

/**
 * Handles a remote variable write: "recallName", "saveName", or "setup" with "recall", "save"
 * or "default".
 */
public void propertyChange(PropertyChangeEvent evt) {
	String aName = evt.getPropertyName();
	// The new value must be a String; any other type throws ClassCastException.
	String aValue = (String) evt.getNewValue();
	if (aName.equals("recallName")) {
		setRecallName(aValue);
	} else if (aName.equals("saveName")) {
		setSaveName(aValue);
	} else if (aName.equals("setup")) {
		if (aValue.equalsIgnoreCase("default")) {
			// This leaves recallName at "Default", so a later "recall" recalls the defaults again
			// until recallName is set.
			setRecallName("Default");
			recallState();
		} else if (aValue.equalsIgnoreCase("recall")) {
			recallState();
		} else if (aValue.equalsIgnoreCase("save")) {
			saveState();
		}
	}
}

/**
 * Returns the remote variable names handled by propertyChange, in a new Vector that subclasses
 * may add to.
 * @return java.util.Vector
 */
public Vector submitPropertyNames() {
	// A new Vector on each call, so a caller adding to it does not change later results.
	Vector names = new Vector();
	names.addElement("recallName");
	names.addElement("saveName");
	names.addElement("setup");
	return names;
}

/**
 * Returns the "[Application]" section: name and version lines.
 */
protected abstract String getApplicationInfo();

/**
 * Returns the whole default setup in the saved file format.
 */
protected abstract String defaultSettingString();

/**
 * Returns the objects whose sections make up a setup, in file order.
 */
protected abstract Vector getSaveRecallObjects();

/**
 * Returns the stream a setup is saved to.
 */
protected abstract OutputStream getOutputStream() throws IOException;

/**
 * Returns the reader of the setup to recall, or null if it must not be recalled.
 */
protected abstract Reader getReader() throws IOException;

/**
 * Tells whether a setup saved under this application name must be refused.
 */
protected abstract boolean isAppNameInvalid(String aName);

/**
 * Tells whether a setup may be saved under this file name.
 */
protected abstract boolean isValidFileName(String aName);
}
