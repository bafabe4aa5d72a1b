/*
 * Stores the Packet Parameter settings (DUT type, host and device measurement lists, and the
 * differential source channel) and saves them as a "[Packet Parameter]" text section. saveToStream
 * writes a header line, four key=value lines and a blank separator. recallFromReader reads the
 * values back through the save/recall dispatcher in that same order and uses a default for any
 * value reported as "invalid". The setters fire property changes, including during recall, while
 * the constructor assigns its defaults with no events. defaultSettingString produces the
 * saveToStream layout filled with the constructor's defaults.
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PPConfigurationInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.util.SaveRecallObject;

/**
 * This class contains all data elements pertaining to the 
 * acquisition of Packet Parameters.
 */

public class PPConfigurationData extends LykaPropertyChangeSupport implements PPConfigurationInterface,SaveRecallObject
{
	
	public PPConfigurationData() {
		initializeDefaultValues();
	}
	public String defaultSettingString() {
		StringBuffer defaultString = new StringBuffer();

		defaultString.append("[Packet Parameter]").append("\r\n");
		defaultString.append("PP DUT Type=").append("Host").append("\r\n");
		defaultString.append("PP Host Measurement Type=").append("Host PP EL_21,EL_23,EL_25").append("\r\n");
		defaultString.append("PP Device Measurement Type=").append("Device PP EL_21,EL_22,EL_25").append("\r\n");
		defaultString.append(
		"PP Selected Differential Source=").append("Ch1").append("\r\n");
		defaultString.append("\r\n");
		return defaultString.toString();
}
	
/**
 * writeBytes stores each character as its low byte only. A write failure is printed and swallowed,
 * so the caller is not told that the section is missing.
 */
public void saveToStream(DataOutputStream aStream) {
		StringBuffer stateInfo = new StringBuffer();
		stateInfo.append("[Packet Parameter]").append("\r\n");
		stateInfo.append("PP DUT Type=").append(getDUTType()).append("\r\n");
		stateInfo.append("PP Host Measurement Type=").append(getHostTestType()).append("\r\n");
		stateInfo.append("PP Device Measurement Type=").append(getDeviceTestType()).append("\r\n");
		stateInfo.append("PP Selected Differential Source=").append(getDiffSource()).append("\r\n");
		
		stateInfo.append("\r\n"); //write a new line to separate entries
		
		try {
			aStream.writeBytes(stateInfo.toString());
		} catch(IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	} 
/**
 * Values are matched by position, not by key: the four dispatcher reads follow saveToStream's line
 * order, so any change to the order or number of lines in one method needs the same change in the
 * other.
 */
public void recallFromReader(BufferedReader aReader) {
	int index = 0;
	String aLine;
	
	LykaApp.getApplication().getSaveRecallDispatcher();
	
	try {
		// The mark lets the header line be pushed back if this section is not next; the
		// 500-character limit only has to cover the single readLine before reset.
		aReader.mark(500);
	} catch(IOException e) {
		System.err.println("Failed to mark Reader in recallFromReader::Packet Parameter \n");
		return;
	}
	
	try {
		aLine = aReader.readLine();
	} catch(IOException e) {
		// An empty line contains no header, so a read failure leads to the reset branch and leaves
		// every setting unchanged.
		aLine = "";
	}
	// indexOf rather than equals, so the header is still found when other text shares its line.
	index = aLine.indexOf("[Packet Parameter]");
	if(-1 == index ){
		try {
			// Resetting returns the reader to the marked line, so another section's recall can try
			// to match it.
			aReader.reset();
		} catch(IOException e) {
			System.out.println("recallFromReader::Packet Parameter failed to reset Reader \n");
		}
	} else {
		String aValue;
		
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid")) {
		
			aValue = "Host";
			
		}
		// Any value other than exactly "Host" becomes "Device"; for example, a stored "host" in
		// lower case is recalled as Device.
		if (aValue.equals("Host"))
		setDUTType(aValue);
		else
		setDUTType("Device");
		
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid")) {
			aValue = "Host PP EL_21,EL_23,EL_25";	
				
		}
		setHostTestType(aValue);
		
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid")) {
			aValue = "Device PP EL_21,EL_22,EL_25";
		}
		setDeviceTestType(aValue);
		
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid")) {
			aValue = "Ch1";
		}
		setDiffSource(aValue);
		
		try {
			// Consumes the blank separator line that saveToStream writes after the section,
			// leaving the reader at the next section's header.
			aReader.readLine();
		} catch(IOException e) {
			// If we fail to read the new line we didn't have one
			// in the stream, this is ok.
		}
	}

}
	
public String getDiffSource() {
	return diffSource;
}

	public String getDUTType() {
		return dutType;

	}
	
	public String getHostTestType() {
		return hostTestType;
	}
	
	public String getDeviceTestType() {
		return deviceTestType;
	}
	
	public void setDiffSource(String newDiffSource) {
		String oldSource = diffSource;
		diffSource = newDiffSource;
		// Each setter fires under its own sentence-like property name, and listeners must match
		// that exact text.
		firePropertyChange("PP Diff Source is Changed",oldSource, diffSource);
		
	}

	/**
	 * This setter accepts any string; only recallFromReader narrows the value to Host or Device.
	 */
	public void setDUTType(String newDUTType) {
		String oldValue = dutType;
		dutType = newDUTType;
		firePropertyChange("PP DUT Type is Changed",oldValue,dutType);
	}

	public void setHostTestType(String newHostTestType) {
		String oldValue = hostTestType;
		hostTestType = newHostTestType;
		firePropertyChange("PP Host Test type is Changed", oldValue,hostTestType);
		
	}

	public void setDeviceTestType(String newDeviceTestType) {
		String oldValue = deviceTestType;
		deviceTestType = newDeviceTestType;
		firePropertyChange("PP Device Test type is Changed", oldValue,deviceTestType);
		
	}
	
	/**
	 * This method initialize variables to their default value.
	 */     
	
	private void initializeDefaultValues() {

		// Assigned directly rather than through the setters, so construction fires no
		// property-change events.
		diffSource = "Ch1";
		dutType = "Host";
		hostTestType = "Host PP EL_21,EL_23,EL_25";
		deviceTestType = "Device PP EL_21,EL_22,EL_25";
	}
	
	private String diffSource;
	private String dutType;
	private String hostTestType;  // Host measurement types
	private String deviceTestType; // Device measurement types
	
	

}
