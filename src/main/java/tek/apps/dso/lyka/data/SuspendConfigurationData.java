/*
 * Holds the Suspend test's signal direction and its D+ and D- channel sources, defaulting to "Up
 * Stream", "Ch1" and "Ch2". The setters store the new value and announce it through the inherited
 * firePropertyChange under a fixed event name. The constructor assigns the defaults directly and
 * so raises no events. saveToStream writes a "[Suspend]" section of three key=value lines plus an
 * empty line, and recallFromReader reads those values back in the same order through the setters,
 * so a successful recall notifies listeners for each field.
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

/**
 * 
 * The SuspendConfigurationData is used for loading, saving and storing of 
 * Suspend configuration parameters.
 *
 */
public class SuspendConfigurationData extends LykaPropertyChangeSupport implements SuspendResumeResetConfigInterface, SaveRecallObject {
	private String dPlusSource;
	private String dMinusSource;
	private String streamType;
	
	public SuspendConfigurationData() {	
		initializeDefaultValues();
	}
	
	
	/**
	 * Uses literal defaults matching initializeDefaultValues rather than the current fields, with
	 * the same key names as saveToStream so the text can be recalled.
	 */
	public String defaultSettingString() {
        StringBuffer defaultString = new StringBuffer();
        defaultString.append("[Suspend]").append("\r\n");
        defaultString.append("Suspend Signal Direction=").append("Up Stream").append("\r\n");
        defaultString.append("Suspend DPlus Source=").append("Ch1").append("\r\n");
        defaultString.append("Suspend DMius Source=").append("Ch2").append("\r\n").append("\r\n");
        return defaultString.toString();
    }
	
	
	public void saveToStream(DataOutputStream aStream) {
        StringBuffer stateInfo = new StringBuffer();
        stateInfo.append("[Suspend]").append("\r\n");
        stateInfo.append("Suspend Signal Direction=").append(getStreamType()).append("\r\n");
        stateInfo.append("Suspend DPlus Source=").append(getDPlusSource()).append("\r\n");
        stateInfo.append("Suspend DMius Source=").append(getDMinusSource()).append("\r\n").append("\r\n");
        try {
            aStream.writeBytes(stateInfo.toString());
        } catch (IOException e) {
            System.err.println(
                    "IOException in saveToStream(): Failed to write bytes");
        }
    }
	
	 public void recallFromReader(BufferedReader aReader) {
	        String aLine;
	        int index = 0;
	        LykaApp.getApplication().getSaveRecallDispatcher();
	        try {
	            aReader.mark(500);
	        } catch (IOException e) {
	            System.err.println(
	                "Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
	            return;
	        }

	        try {
	            aLine = aReader.readLine();
	        } catch (IOException e) {
	            aLine = "";
	        }
	        if (aLine == null) {
	            aLine = "";
	        }
	        // If the next line lacks "[Suspend]" the reader is reset to the mark and no field
	        // changes; a read error or end of stream counts as an empty line and takes that
	        // branch.
	        index = aLine.indexOf("[Suspend]");
	        if (-1 == index) {
	            // if there isn't the identifying string, reset the buffered
				// reader.
				try {
					aReader.reset();
				} catch (IOException e) {
					System.out
							.println("recallFromReader::InrushConfigurationData failed to reset Reader \n");
				}
			} else {// get data from the file
				// The three values are taken in saveToStream's order (direction, D+, D-) without
				// checking keys, and "invalid" falls back to the same literals used at
				// construction.
				String aValue = LYKASaveRecallDispatcher.getDispatcher()
						.getStringFromReader(aReader);
				if (aValue.equals("invalid")){
					aValue = "Up Stream";
				}
				setStreamType(aValue);
				
				aValue = LYKASaveRecallDispatcher.getDispatcher()
						.getStringFromReader(aReader);
				if (aValue.equals("invalid")) {
					aValue = "Ch1";
				}
				setDPlusSource(aValue);
				
				aValue = LYKASaveRecallDispatcher.getDispatcher()
						.getStringFromReader(aReader);
				if (aValue.equals("invalid")) {
					aValue = "Ch2";
				}
				setDMinusSource(aValue);
				
				// Consumes the line after the last value, which in saved text is the empty
				// separator line; its content is not used.
				try {
					aLine = aReader.readLine();
				} catch (IOException e) {
					// continue to read new lines
				}

			}
	    }

	
	/**
	 * @return the dMinusSource
	 */
	public String getDMinusSource() {
		return dMinusSource;
	}
	
	public String getStreamType() {
		 return streamType;
	}


	/**
	 * @return the dPlusSource
	 */
	public String getDPlusSource() {
		return dPlusSource;
	}
	
	/**
	 * @param newDMinusSource the dMinusSource to set
	 */
	public void setDMinusSource(String newDMinusSource) {
		String oldSource = dMinusSource;
		this.dMinusSource = newDMinusSource;
		// The concatenation yields the event name "D- Source is Changed"; listeners must match
		// that exact text.
		firePropertyChange("D"+""+"- Source is Changed", oldSource, dMinusSource);
	}
	
	/**
	 * @param newDPlusSource the dPlusSource to set
	 */
	public void setDPlusSource(String newDPlusSource) {
		String oldSource = dPlusSource;
		this.dPlusSource = newDPlusSource;
		// Fires under "D+ Source is Changed" with the previous and new source.
		firePropertyChange("D"+""+"+ Source is Changed", oldSource, dPlusSource);
	}
	
	public void setStreamType(String newStreamType){
		 String oldValue= streamType;
		 streamType = newStreamType;
		 // Listeners receive the old and new direction under "Stream type is Changed".
		 firePropertyChange("Stream type is Changed",oldValue,streamType); 
	 }
	
	private void initializeDefaultValues(){	
		dPlusSource = "Ch1";
		dMinusSource = "Ch2";
		streamType = "Up Stream";
		
	}


}
