package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.InrushConfigurationInterface;
import tek.util.SaveRecallObject;

/**  This class contains data elements associated with the Inrush load measurements.
	*
	*/
public class InrushConfigurationData extends BaseConfigurationData implements InrushConfigurationInterface, SaveRecallObject {
/** 
* Constructor that intializes default values of Inrush Configuration Data
*/
public InrushConfigurationData() {
	initializeDefaultValues();
}	

public String getFileName() {
	return filename;
}

public String getSource() {
	return sourceChannel;
}

public String getSourceType() {
	return sourceType;
}

public float getVoltage() {
	return voltage;
}

/**
* Sets file name, notify observer about change
* @param name file name
*/
public void setFileName(String name) {
	String oldValue = filename;	
	this.filename = name;
	firePropertyChange("FileName",oldValue, filename);
}

/**
* 
* Sets Source channel, notify observer about change
* @param src Source name
*
*/
public void setSource(String src) {
	String oldValue = sourceChannel;
	this.sourceChannel = src;
	firePropertyChange("Source",oldValue, sourceChannel);
}

/**
* 
* Sets Source type, notify observer about change
* @param type Source type
*
*/

public void setSourceType(String type) {
	String oldValue = sourceType;
	this.sourceType = type;
	firePropertyChange("SourceType",oldValue,sourceType);
}

/**
* Sets voltage, notify observer about change
* @param voltage Voltage in float
*
*/
public void setVoltage(float voltage) {
	float oldValue = this.voltage;
	this.voltage = voltage;
	 // Float values are boxed because property change events carry objects.
	 firePropertyChange("Voltage",new Float(oldValue),new Float(this.voltage));
}	

public String getType() {
	return Inrush_Type;
}

/**
* Sets type of the Inrush measurement and notify observer
* of the attached change.
*
* @param type Inrush type 
*/
public void setType(String type) {
	
	String oldValue = Inrush_Type;
	this.Inrush_Type = type;
	// This fires under "SourceType", the same name setSourceType uses, so listeners cannot tell a
	// type change from a source type change by name alone.
	firePropertyChange("SourceType",oldValue, Inrush_Type);
}

public String getDeviceType() {
	return deviceType;
}

public String getVoltageSourceType() {
	return voltageSourceType;
}


 /** Sets the Default Device Type
  *
  * @param newDeviceType The type of the Device
  */
  
public void setDeviceType(String newDeviceType){

	deviceType = newDeviceType;
	
	// Passing null as the old value means the event fires even when the value is unchanged.
	firePropertyChange("Device Type", null, newDeviceType);
	
	
}

/**
* Sets the Voltage Selection type 
*
* @param newVoltageSourceType String value selected in the combo box
*/
public void setVoltageSourceType(String newVoltageSourceType) { 
	voltageSourceType = newVoltageSourceType;
	
	// The null old value means the event fires on every call, even when the value is the same.
	firePropertyChange("VoltageSourceType", null, newVoltageSourceType);
	
}

/**
* Returns the Voltage Source
* @return The Voltage Source  
*/
public String getVoltageSource(){
	return voltageSource;
}

/**
* Sets the Voltage Source
* @param newVolatageSource new Voltage Source
*/
public void setVoltageSource(String newVolatageSource){
	voltageSource = newVolatageSource;
	firePropertyChange("VoltageSource", null, newVolatageSource);
}

/**
* Returns the default settings string for this data.
* @return the default setting string 
*/
public String defaultSettingString() {
	StringBuffer defaultString = new StringBuffer();
   defaultString.append("[InrushConfigurationData]").append("\r\n");
   defaultString.append("Source Type=").append("LiveRef").append("\r\n");
   defaultString.append("Filename=").append("C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv").append("\r\n");
   defaultString.append("Source Channel=").append("Ch4").append("\r\n");
   // 5.15f is written through StringBuffer.append(float), giving the text "5.15".
   defaultString.append("VBus=").append(5.15f).append("\r\n");
 
   defaultString.append("Tier=").append("Tier 1").append("\r\n");
   defaultString.append("Device Type=").append("Hot Plug Attach").append("\r\n");
   defaultString.append("V Bus Entry=").append("VoltageSourceTypeManual").append("\r\n");
   defaultString.append("V Bus Source=").append("Ch2").append("\r\n");
   
   defaultString.append("\r\n");
   return defaultString.toString();
}

/**
* Initializes the default values of the stored entities.
*/
private void initializeDefaultValues() {

	// Setters are used, so each default fires a change event while the object is being built,
	// before any listener can have been attached.
	setFileName("C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv");
	setSource("Ch4");
	setSourceType("LiveRef");
	setVoltage(5.15f);
	setVoltageSourceType("VoltageSourceTypeManual");
	setVoltageSource("Ch2");
	// The measurement type and the device type both start as "Hot Plug Attach", yet only the
	// device type is saved and recalled.
	setType("Hot Plug Attach");
	setDeviceType("Hot Plug Attach");
		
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
			aReader.mark(500);
		} catch(IOException e) {
			// The message names DroopConfigurationData although this is the Inrush reader.
			System.err.println("Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
			return;
		}
		
		try {
			aLine = aReader.readLine();
		} catch(IOException e) {
			aLine = "";
		}
		index = aLine.indexOf("[InrushConfigurationData]");
		if(-1 == index ){
			try {
				aReader.reset();
			} catch(IOException e) {
				System.out.println("recallFromReader::InrushConfigurationData failed to reset Reader \n");
			}
		} else {
			String aValue;
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "LiveRef";
			}
			setSourceType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv";	
			}
			setFileName(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Ch4";
			}
			setSource(aValue);
			
			// The voltage has no "invalid" fallback; whatever double the dispatcher returns is
			// narrowed to float and stored.
			float aNewValue = (float)LYKASaveRecallDispatcher.getDispatcher(). getDoubleFromReader(aReader);
			setVoltage(aNewValue);
			// The fifth value is the Tier line; its fallback is the "Tier 1" that
			// defaultSettingString writes.
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Tier 1";
			}
			// setTier is inherited, and the "Tier" key sits between VBus and Device Type in both
			// the save and the default strings.
			setTier(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Hot Plug Attach";
			}
			setDeviceType(aValue);
				
			// The last two values must stay in the order V Bus Entry, then V Bus Source, to match
			// saveToStream.
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "VoltageSourceTypeManual";
			}
			setVoltageSourceType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				aValue = "Ch2";
			}
			setVoltageSource(aValue);
			
			
			try {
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
		stateInfo.append("[InrushConfigurationData]\r\n");
		stateInfo.append("Source Type=").append(getSourceType()).append("\r\n");
		stateInfo.append("Filename=").append(getFileName()).append("\r\n");
		stateInfo.append("Source Channel=").append(getSource()).append("\r\n");
		// The voltage is written as float text, and recallFromReader reads it back as a double.
		stateInfo.append("VBus=").append(getVoltage()).append("\r\n");
		stateInfo.append("Tier=").append(getTier()).append("\r\n");
		
		stateInfo.append("Device Type=").append(getDeviceType()).append("\r\n");
		stateInfo.append("V Bus Entry=").append(getVoltageSourceType()).append("\r\n");
		stateInfo.append("V Bus Source=").append(getVoltageSource()).append("\r\n");
		
		stateInfo.append("\r\n"); //write a new line to separate entries
		
		try {
			aStream.writeBytes(stateInfo.toString());
		} catch(IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}
	
		 /**         
		 * Returns the fixed inrush current level.
		 * @return The Inrush current as a double.
		 */
	public double getInrushCurrentLevel() {
		// The current level is fixed and does not depend on any stored setting.
		return 0.100;
	}

	
    private String filename;
    private String 	sourceChannel;
    private String Inrush_Type;
    private String deviceType;
    private String sourceType;
    private float voltage;
    private String voltageSourceType;
    private String voltageSource;
 }
