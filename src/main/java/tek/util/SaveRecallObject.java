package tek.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;

/**
 * An object whose settings are saved to and recalled from a setup (.ini) file. Each object owns
 * one section: a "[Name]" header line followed by "key=value" lines and a blank line.
 */
public interface SaveRecallObject {
	/**
	 * Returns the object's section with its default settings, in the saved file format.
	 * @return java.lang.String
	 */
	String defaultSettingString();

	/**
	 * Reads the object's section from the reader. If the next line is not the object's header, the
	 * reader is reset to where it was, so the next object can read that line.
	 * @param aReader java.io.BufferedReader
	 */
	void recallFromReader(BufferedReader aReader);

	/**
	 * Writes the object's section to the stream.
	 * @param aStream java.io.DataOutputStream
	 */
	void saveToStream(DataOutputStream aStream);
}
