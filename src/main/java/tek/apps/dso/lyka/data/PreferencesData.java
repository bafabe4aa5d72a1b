/*
 * Holds the application's preference flags and a holdoff time, tells listeners about each change
 * through firePropertyChange, and stores them as a "[PreferencesData]" section of "Key=value"
 * lines. saveToStream writes the twelve values in a fixed order, and recallFromReader reads them
 * back by position in that same order. defaultSettingString produces the same section filled with
 * the initial field values. Recall consumes the section only when the next line is its header;
 * otherwise it rewinds the reader so another object can try that line. selectedFreshMeasurement is
 * kept in memory only: it is neither written nor recalled, and its setter fires no event.
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PreferencesInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.util.SaveRecallObject;

public class PreferencesData extends LykaPropertyChangeSupport
		implements PreferencesInterface, SaveRecallObject
{
	/**
	 * These initial values must agree with defaultSettingString and with the fallbacks
	 * recallFromReader uses for "invalid" entries: configWarning, showEye, showPulse and
	 * showReport start true, and the other flags start false.
	 */
	boolean configWarning = true;
	boolean promptDrop = false;
	boolean showEye = true;
	boolean showPulse = true;
	boolean USBSilica = false;
	boolean showReport = true;
	boolean askForFileName = false;
	boolean autoDataFile = false;
	private boolean userConfig = false;
	private boolean userPIbyCursors = false;
	private boolean showWaiver = false;
	private boolean selectedFreshMeasurement = true;
	/**
	 * Holdoff time with a default of 1.2E-6; it is written with Double.toString, so the default is
	 * saved as "Modify Holdoff=1.2E-6".
	 */
	private double holdoff = 1.2E-6;

	/**
	 * Builds the text a fresh object would save, with the same header, keys and order as
	 * saveToStream, the field defaults filled in, and a blank line closing the section.
	 */
	public String defaultSettingString()
	{
		StringBuffer defaultString = new StringBuffer();
		// The header is built from the class's simple name, giving "[PreferencesData]", both here
		// and when recallFromReader matches it, so renaming the class changes the header and stops
		// earlier saved sections from being recognised.
		defaultString.append("[" +PreferencesData.class.getSimpleName()+ "]").append(
			"\r\n");
		defaultString.append("Configure Data=").append(true).append("\r\n");
		defaultString.append("Prompt Drop=").append(false).append("\r\n");
		defaultString.append("Show Eye=").append(true).append("\r\n");
		defaultString.append("Show Pulse=").append(true).append("\r\n");
		defaultString.append("Show Automatic Filename=").append(false).append("\r\n");
		defaultString.append("Show Automatic TSV files=").append(false).append("\r\n");
		defaultString.append("UsbSilica=").append(false).append("\r\n");
		defaultString.append("Show Report=").append(true).append("\r\n");
		defaultString.append("User Config=").append(false).append("\r\n");
		defaultString.append("Show Waiver=").append(false).append("\r\n");
		defaultString.append("PI by User=").append(false).append("\r\n");
		defaultString.append("Modify Holdoff=").append(1.2E-6).append("\r\n").append("\r\n");
		return defaultString.toString();
	}

	public boolean isConfigWarning()
	{
		return configWarning;
	}

	public boolean isPromptDrop()
	{
		return promptDrop;
	}
	
	public boolean isSelectedFreshMeasurement()
	{
		return selectedFreshMeasurement;
	}

	public boolean isShowEye()
	{
		return showEye;
	}

	public boolean isAskForFileName()
	{
		return askForFileName;
	}

	public boolean isAutoDataFile()
	{
		return autoDataFile;
	}

	public boolean isShowPulse()
	{
		return showPulse;
	}

	public boolean isShowReport()
	{
		return showReport;
	}

	public boolean isShowWaiver()
	{
		return showWaiver;
	}

	public boolean isUsbSilicaOn()
	{
		return USBSilica;
	}

	public boolean isUserConfig()
	{
		return userConfig;
	}

	public boolean isUserPIbyCursors(){
		return userPIbyCursors;
	}
	
	/**
	 * Restores the values from a reader that must be positioned at the start of a line. Entries
	 * are taken by position, not by key, so the reads below must stay in step with the lines
	 * saveToStream writes.
	 */
	public void recallFromReader(BufferedReader aReader)
	{
		int index = 0;
		
		LykaApp.getApplication().getSaveRecallDispatcher();
		
		try
		{
			// The mark lets the header line be un-read; BufferedReader can reset only if no more
			// than 500 characters were read after the mark, so the probed line must be shorter
			// than that.
			aReader.mark(500);
		}
		catch(IOException e)
		{
			System.err.println("Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
			return;
		}
		
		String aLine;
		
		try
		{
			aLine = aReader.readLine();
		}
		catch(IOException e)
		{
			// A failed read is treated as an empty line, which cannot hold the header and so leads
			// to the reset below.
			aLine = "";
		}
		
		// indexOf accepts the header at any position on the line, not just at its start.
		index = aLine.indexOf("[" +PreferencesData.class.getSimpleName()+ "]");
		
		if ( -1 == index )
		{
			try
			{
				// Rewinds to the mark so this line is left for whichever section it belongs to,
				// and no value here changes.
				aReader.reset();
			}
			catch(IOException e)
			{
				System.out.println("recallFromReader::InrushConfigurationData failed to reset Reader \n");
			}
		}
		else
		{
			String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// "invalid" from the dispatcher selects this flag's default. Any text other than
			// exactly "true", including "TRUE" or "1", turns the flag off: "invalid" gives true
			// here, while "yes" gives false.
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(true).toString();
			}
			if(aValue.equals("true"))
			{
				this.setConfigWarning(true);
			}
			else
			{
				this.setConfigWarning(false);
			}

			// Each following flag repeats that rule with its own fallback: true for showEye,
			// showPulse and showReport, and false for the rest.
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setPromptDrop(true);
			}
			else
			{
				this.setPromptDrop(false);
			}

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(true).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setShowEye(true);
			}
			else
			{
				this.setShowEye(false);
			}

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(true).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setShowPulse(true);
			}
			else
			{
				this.setShowPulse(false);
			}

			// askForFileName is restored through its setter, so a recalled true also switches
			// report generation to automatic mode.
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setAskForFileName(true);
			}
			else
			{
				this.setAskForFileName(false);
			}
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setAutoDataFile(true);
			}
			else
			{
				this.setAutoDataFile(false);
			}

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setUsbSilicaOn(true);
			}
			else
			{
				this.setUsbSilicaOn(false);
			}

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(true).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setShowReport(true);
			}
			else
			{
				this.setShowReport(false);
			}
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setUserConfig(true);
			}
			else
			{
				this.setUserConfig(false);
			}
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setShowWaiver(true);
			}
			else
			{
				this.setShowWaiver(false);
			}
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if(aValue.equals("invalid"))
			{
				aValue = new Boolean(false).toString();
			}
			
			if(aValue.equals("true"))
			{
				this.setUserPIbyCursors(true);
			}
			else
			{
				this.setUserPIbyCursors(false);
			}
			
			// The holdoff is the last entry, and whatever getDoubleFromReader returns is passed to
			// the setter with no range check.
			final double temp = LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
			this.setHoldOffValue(temp);
			
			try
			{
				// skip over remaining content on this line.
				aReader.readLine();
			}
			catch(IOException e)
			{
				;
			}
		}
	
	}

	/**
	 * Writes the current values as "Key=value" lines ending in CRLF, with a blank line closing the
	 * section after the holdoff entry. writeBytes keeps only the low eight bits of each character,
	 * which loses nothing for this ASCII text.
	 */
	public void saveToStream(DataOutputStream aStream)
	{
		StringBuffer stateInfo = new StringBuffer();
		stateInfo.append("[" +PreferencesData.class.getSimpleName()+ "]\r\n");
		stateInfo.append("Configure Data=").append(isConfigWarning()).append("\r\n");
		stateInfo.append("Prompt Drop=").append(isPromptDrop()).append("\r\n");
		stateInfo.append("Show Eye=").append(isShowEye()).append("\r\n");
		stateInfo.append("Show Pulse=").append(isShowPulse()).append("\r\n");
		stateInfo.append("Show Automatic Filename=").append(isAskForFileName()).append(
			"\r\n");
		stateInfo.append("Show Automatic TSV files=").append(isAutoDataFile()).append(
			"\r\n");
		stateInfo.append("UsbSilica=").append(isUsbSilicaOn()).append("\r\n");
		stateInfo.append("Show Report=").append(isShowReport()).append("\r\n");
		stateInfo.append("User Config=").append(isUserConfig()).append("\r\n");
		stateInfo.append("Show Waiver=").append(isShowWaiver()).append("\r\n");
		stateInfo.append("PI by User=").append(isUserPIbyCursors()).append("\r\n");
		stateInfo.append("Modify Holdoff=").append(getHoldOffValue()).append("\r\n").append("\r\n");

		try
		{
			aStream.writeBytes(stateInfo.toString());
		}
		catch(IOException e)
		{
			// A write failure is only logged, so the caller is not told, and part of the section
			// may already be in the stream.
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}

	public void setConfigWarning(boolean state)
	{
		// Every setter except setSelectedFreshMeasurement saves the old value first so that the
		// change event carries both the old and the new value.
		boolean old = this.configWarning;
		this.configWarning = state;
		firePropertyChange("Config Warning", new Boolean(old), new Boolean(
			this.configWarning));
	}

	public void setPromptDrop(boolean state)
	{
		boolean old = this.promptDrop;
		this.promptDrop = state;
		firePropertyChange("Prompt Drop", new Boolean(old), new Boolean(this.promptDrop));
	}
	
	/**
	 * Only updates the field: no event is fired, and the value is not part of the saved section.
	 */
	public void setSelectedFreshMeasurement(boolean newSelectedFreshMeasurement)
	{
		this.selectedFreshMeasurement = newSelectedFreshMeasurement;
	}

	public void setShowEye(boolean state)
	{
		boolean old = this.showEye;
		this.showEye = state;
		firePropertyChange("Show Eye", new Boolean(old), new Boolean(this.showEye));
	}

	public void setShowPulse(boolean state)
	{
		boolean old = this.showPulse;
		this.showPulse = state;
		firePropertyChange("Show Pulse", new Boolean(old), new Boolean(this.showPulse));
	}

	public void setShowReport(boolean state)
	{
		boolean old = this.showReport;
		this.showReport = state;
		firePropertyChange("Show Report", new Boolean(old), new Boolean(this.showReport));
	}

	/* On or OFF Mode */
	public void setAskForFileName(boolean state)
	{
		boolean old = this.askForFileName;
		this.askForFileName = state;
		firePropertyChange("Ask for file name/device id before report generation",
			new Boolean(old), new Boolean(this.askForFileName));
		
		// Turning this on also puts the report generator into "AutomaticGeneration" mode; turning
		// it off leaves that mode as it was.
		if(state)
		{
			LykaApp.getApplication().getReportGenerationSelectionInterface().setGenerationMode("AutomaticGeneration");
		}
		
	}

	/* On or OFF Mode */
	public void setAutoDataFile(boolean state)
	{
		boolean old = this.autoDataFile;
		this.autoDataFile = state;
		firePropertyChange("Automatically generate data file", new Boolean(old),
			new Boolean(this.autoDataFile));
	}

	public void setShowWaiver(boolean state)
	{
		boolean old = this.showWaiver;
		this.showWaiver = state;
		firePropertyChange("Show Waiver", new Boolean(old), new Boolean(this.showWaiver));
	}

	public void setUsbSilicaOn(boolean state)
	{
		boolean old = this.USBSilica;
		this.USBSilica = state;
		firePropertyChange("Usb Silica", new Boolean(old), new Boolean(this.USBSilica));
	}

	public void setUserConfig(boolean newUserConfig)
	{
		boolean old = this.userConfig;
		this.userConfig = newUserConfig;
		firePropertyChange("User Config", new Boolean(old), new Boolean(this.userConfig));
	}

	public void setUserPIbyCursors(boolean pIByUser)
	{
		boolean old = this.userPIbyCursors;
		this.userPIbyCursors = pIByUser;
		firePropertyChange("User Packet identification using cursors", new Boolean(old), new Boolean(this.userPIbyCursors));
	}
	
	public void setHoldOffValue(double hold)
	{
		double oldHoldOff = this.holdoff;
		this.holdoff = hold;
		// Holdoff changes are reported with Double values, unlike the Boolean values sent by the
		// flag setters.
		firePropertyChange("Hold Off", new Double(oldHoldOff), new Double(this.holdoff));
	}

	public double getHoldOffValue()
	{
		return holdoff;
	}
}
