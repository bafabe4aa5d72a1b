package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.DroopConfigurationInterface;
import tek.util.SaveRecallObject;

/**  This class contains data elements associated with Droop.
 */
public class DroopConfigurationData extends BaseConfigurationData implements DroopConfigurationInterface, SaveRecallObject
{
	public DroopConfigurationData() {
		initializeDefaultValues();
	}
	
	public String getFileName() {
		return fileName;
	}

	public String getSourceType() {
		return sourceType;
	}
	
	public String getTriggerSource() {
		return triggerSource;
	}
	
	public String getVBusSource() {
		return vBusSource;
	}
	
	public void setFileName(String name) {
		String oldName = fileName;
		this.fileName = name;
		firePropertyChange("FileName", oldName,fileName);
	}
	
	public void setSourceType(String type) {
		String oldValue = sourceType;
		this.sourceType = type;
		firePropertyChange("SourceType",oldValue,sourceType);
	}
	
	
	
	public void setTriggerSource(String src) {
		String oldValue = triggerSource;
		this.triggerSource = src;
		firePropertyChange("TriggerSource",oldValue,triggerSource);
	}
	
	public void setVBusSource(String src) {
		String oldValue = vBusSource;
		this.vBusSource = src;
		firePropertyChange("VBusSource",oldValue,vBusSource);
	}
	
/**
* This method initializes values of the Droop Configuration.
	 */
	private void initializeDefaultValues() {
		// The file name is set twice with the same value; only the last call decides the stored
		// value, though each call fires a "FileName" event.
		setFileName("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv");
		setSourceType("LiveRef");
		setTriggerSource("Ch2");
		setVBusSource("Ch1");
		setFileName("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv");
		setDeviceType("Bus Powered");
	}
	
/**
* Returns the default settings string for this data.
* @return the default setting string 
*/
	public String defaultSettingString() {
		// The key order here must match the read order in recallFromReader, which takes values by
		// position rather than by key.
		StringBuffer defaultString = new StringBuffer();
        defaultString.append("[DroopConfigurationData]").append("\r\n");
        defaultString.append("Source Type=").append("LiveRef").append("\r\n");
        defaultString.append("Filename=").append("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv").append("\r\n");
        defaultString.append("Trigger Source=").append("Ch2").append("\r\n");
        defaultString.append("VBus Source=").append("Ch1").append("\r\n");     
        defaultString.append("Device Type=").append("Bus Powered").append("\r\n");
        defaultString.append("Port=").append("Port 1").append("\r\n");
        defaultString.append("\r\n");    
        return defaultString.toString();
	}

	/**
	* Reads in setting for this data from the passed in buffered reader     
	* @param aReader The buffered reader that contains the settings for this information 
	*/
	public void recallFromReader(BufferedReader aReader) {
		int index = 0;
		String aLine;
		
		LykaApp.getApplication().getSaveRecallDispatcher();
		
		try {
			// The 500-character mark lets the reader be rewound if the next line is not this
			// section's header, so another object can try to parse it.
			aReader.mark(500);
		} catch(IOException e) {
			System.err.println("Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
			return;
		}
		
		try {
			aLine = aReader.readLine();
		} catch(IOException e) {
			// On a read failure the line becomes empty, so the header check fails and the reader
			// is rewound.
			aLine = "";
		}
		// The header may appear anywhere within the line, not only at its start.
		index = aLine.indexOf("[DroopConfigurationData]");
		if(-1 == index ){
			try {
				aReader.reset();
			} catch(IOException e) {
				System.out.println("recallFromReader::ReportGenerator failed to reset Reader \n");
			}
		} else {
			String aValue;
			
			// Values are read in the fixed order Source Type, Filename, Trigger Source, VBus
			// Source, Device Type, Port; a missing or reordered key shifts every value after it.
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// "invalid" is the dispatcher's marker for an unreadable value, and it is replaced
			// with the same default that defaultSettingString writes.
			if (aValue.equals("invalid")) {
				aValue = "LiveRef";
			}
			setSourceType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";	
					
			}
			setFileName(aValue);
			
			String aTrigger = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aTrigger.equals("invalid")) {
				aTrigger = "Ch2";
			}
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Ch1";
			}
			setVBusSource(aValue);
			// Set after the VBus source: a new VBus source makes the configure panel rebuild its
			// trigger list and store the trigger it still shows.
			setTriggerSource(aTrigger);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Bus Powered";
			}
			setDeviceType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
						
			if (aValue.equals("invalid")) {
				aValue = "Port 1";
			}
			setPort(aValue);
						
			try {
				// This consumes the blank line that separates one section from the next.
				aReader.readLine();
			} catch(IOException e) {
				// If we fail to read the new line we didn't have one
				// in the stream, this is ok.
			}
		}
	}

	/**
	* Saves the internal settings to the passed in data stream.     
	* @param aStream The data stream in which to store the settings for this 
	*        information. 
	*/
	public void saveToStream(DataOutputStream aStream) {
		StringBuffer stateInfo = new StringBuffer();
		stateInfo.append("[DroopConfigurationData]\r\n");
		stateInfo.append("Source Type=").append(getSourceType()).append("\r\n");
		stateInfo.append("Filename=").append(getFileName()).append("\r\n");
		stateInfo.append("Trigger Source=").append(getTriggerSource()).append("\r\n");
		stateInfo.append("VBus Source=").append(getVBusSource()).append("\r\n");
		stateInfo.append("Device Type=").append(getDeviceType()).append("\r\n");
		stateInfo.append("Port=").append(getPort()).append("\r\n");
		
		// The blank line ends the section and is what recallFromReader skips after the last value.
		stateInfo.append("\r\n"); //write a new line to separate entries
		
		try {
			// writeBytes keeps only the low byte of each character, so text outside single-byte
			// characters is not preserved.
			aStream.writeBytes(stateInfo.toString());
		} catch(IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	} 
	
	public String getDeviceType() {
		return deviceType;	
	}

	public void setDeviceType(String newDeviceType) {
		String oldValue = deviceType;
		deviceType = newDeviceType;
		firePropertyChange("DroopDeviceType", oldValue, newDeviceType);
	}
	/**         
	* Returns the fixed droop compliance voltage.
	* @return The compliance voltage as a double.
	*/
	public double getDroopComplianceVoltage() {
		  // The value is fixed and does not depend on any stored setting.
		  return 0.330;
	}
	
	
	 private String sourceType;
   	 private String fileName;
   	 private String triggerSource;
   	 private String vBusSource;
   	 private String deviceType;
}
