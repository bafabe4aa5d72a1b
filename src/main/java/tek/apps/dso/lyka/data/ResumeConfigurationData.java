/*
 * Holds the resume test's signal direction and its D+ and D- source channels, and saves and
 * recalls them as a "[Resume]" text section. saveToStream writes a header line, then three
 * key=value lines in the order direction, D+, D-, then a blank line. recallFromReader consumes
 * that same layout and passes each value through the setters, so every recalled field raises a
 * property-change event. defaultSettingString gives the same layout filled with the values that
 * initializeDefaultValues sets.
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.util.SaveRecallObject;

public class ResumeConfigurationData extends LykaPropertyChangeSupport implements SuspendResumeResetConfigInterface,
		SaveRecallObject {

	/**
	 * The three fields start as Ch1, Ch2 and Up Stream through initializeDefaultValues and
	 * afterwards change only through the setters.
	 */
	private String dPlusSource;
	private String dMinusSource;
	private String streamType;

	public ResumeConfigurationData() {
		initializeDefaultValues();
	}

	public String defaultSettingString() {
		StringBuffer defaultString = new StringBuffer();
		
		defaultString.append("[Resume]").append("\r\n");
		defaultString.append("Resume Signal Direction=").append("Up Stream").append("\r\n");
		defaultString.append("Resume DPlus Source=").append("Ch1").append("\r\n");
		defaultString.append("Resume DMius Source=").append("Ch2").append("\r\n").append("\r\n");
		
		return defaultString.toString();
	}

	public void saveToStream(DataOutputStream aStream) {
		StringBuffer stateInfo = new StringBuffer();

		stateInfo.append("[Resume]").append("\r\n");
		stateInfo.append("Resume Signal Direction=").append(this.getStreamType()).append("\r\n");
		stateInfo.append("Resume DPlus Source=").append(this.getDPlusSource()).append("\r\n");
		stateInfo.append("Resume DMius Source=").append(this.getDMinusSource()).append("\r\n").append("\r\n");
		
		try {
			// writeBytes writes the low eight bits of each char; a write failure is only logged,
			// so the caller cannot tell that the section is incomplete.
			aStream.writeBytes(stateInfo.toString());
		} catch (IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}

	public void recallFromReader(BufferedReader aReader) {
		String aLine;
		int index = 0;
		
		LykaApp.getApplication().getSaveRecallDispatcher();

		try {
			// The mark lets the reader be rewound when the next line is not this section's header,
			// leaving that line for the next object; 500 chars is more than one header line needs.
			aReader.mark(500);
		} catch (IOException e) {
			System.err.println("Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
			return;
		}
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "";
		}
		// End of stream: treat as a missing section
		if (aLine == null) {
			aLine = "";
		}

		// The check only looks for "[Resume]" anywhere in the line, so text around the header is
		// accepted.
		index = aLine.indexOf("[Resume]");
		if (-1 == index) {
			try {
				aReader.reset();
			} catch (IOException e) {
				System.out.println("recallFromReader::Resume failed to reset Reader \n");
			}
		} else {
			// Values are read in the order saveToStream writes them; when the dispatcher returns
			// "invalid", the matching default is used instead, e.g. a bad D+ line becomes Ch1.
			String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Up Stream";
			}
			this.setStreamType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Ch1";
			}
			this.setDPlusSource(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Ch2";
			}
			this.setDMinusSource(aValue);

			try {
				// Consumes the blank line that saveToStream writes after the last value, leaving
				// the reader at the next section's header.
				aReader.readLine();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * @return Returns the dMinusSource.
	 */
	public String getDMinusSource() {
		return dMinusSource;
	}

	/**
	 * @return Returns the streamType.
	 */
	public String getStreamType() {
		return streamType;
	}

	/**
	 * @return Returns the dPlusSource.
	 */
	public String getDPlusSource() {
		return dPlusSource;
	}

	/**
	 * @param newDMinusSource
	 *            The dMinusSource to set.
	 */
	public void setDMinusSource(String newDMinusSource) {
		String oldSource = this.dMinusSource;
		this.dMinusSource = newDMinusSource;
		// Each setter reports the previous and new value under its own event name, so listeners
		// can tell the three fields apart.
		this.firePropertyChange("D- Source is Changed", oldSource, this.dMinusSource);
	}

	/**
	 * @param newDPlusSource
	 *            The dPlusSource to set.
	 */
	public void setDPlusSource(String newDPlusSource) {
		String oldSource = this.dPlusSource;
		this.dPlusSource = newDPlusSource;
		this.firePropertyChange("D+ Source is Changed", oldSource, this.dPlusSource);
	}

	/**
	 * @param newStreamType
	 *            The streamType to set.
	 */
	public void setStreamType(String newStreamType) {
		String oldValue = this.streamType;
		this.streamType = newStreamType;
		this.firePropertyChange("Stream type is Changed", oldValue, this.streamType);
	}
	
	private void initializeDefaultValues() {
		dPlusSource = "Ch1";
		dMinusSource = "Ch2";
		streamType = "Up Stream";
	}


}
