/*
 * Keeps the settings for turning stored or live signal data into a tab-separated text file, and
 * runs that conversion. One shared instance from getCsvTsvConverter holds the source mode, the
 * source type and three file paths, and each setter fires a property-change event.
 * performConversion checks the paths for the current mode and asks before overwriting. It then
 * hands file mode to a CsvTsvConverter or writes live waveforms itself, and fires a completion
 * event only when the writer returns 1. saveToStream and recallFromReader write and read the same
 * settings block, including four pulse-diagram flags, line by line in a fixed order.
 */
package tek.apps.dso.lyka;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.interfaces.CsvTsvConverterInterface;
import tek.apps.dso.lyka.pulse.PulseDiagramButtonsModel;
import tek.apps.dso.lyka.utils.CsvTsvConverter;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.InvalidCSVFormatException;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.util.SaveRecallObject;

/**
 * Extends the application's property-change support so each setter can notify listening views, and
 * implements the save/recall contract so the settings persist with the application's state.
 */
public class CsvTsvConverterController
extends LykaPropertyChangeSupport	
implements CsvTsvConverterInterface, SaveRecallObject
{
	/**
	 * Compared against "Single Ended" and "Differential" in performConversion; only meaningful
	 * while sourceMode is "TsvSourceFile".
	 */
	private String SourceType;
	/**
	 * Either "TsvSourceFile" (convert CSV files on disk) or "TsvSourceLive" (export captured
	 * waveforms); any other value makes performConversion do nothing.
	 */
	private String sourceMode;
	private String tsvFilename="C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv";
	/**
	 * Used only in file mode; the int returned by its doConversion becomes the success flag that
	 * decides whether the completion event fires.
	 */
	private CsvTsvConverter myConverter = new CsvTsvConverter();
	/**
	 * Created on the first call to getCsvTsvConverter and returned by every later call.
	 */
	private static CsvTsvConverterController thisObject;
	/**
	 * Checked as the D+ CSV in single-ended file mode and as the only CSV in differential file
	 * mode.
	 */
	private String dplusAndDiffFilename="C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DPlus.csv";
	/**
	 * Checked only in single-ended file mode; differential mode ignores it.
	 */
	private String dMinusFileName="C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DMinus.csv";
	
	/**
	 * Private so instances come only from getCsvTsvConverter; the starting mode and type equal the
	 * values defaultSettingString writes.
	 */
	private CsvTsvConverterController()
	{
		sourceMode = "TsvSourceFile";
		SourceType = "Single Ended";
	}	
	
	
	/**
	 * Builds the settings block for factory defaults. Its order follows saveToStream's
	 * single-ended file-mode case: header, mode, type, two CSV paths, TSV path, a blank line, then
	 * the four flags, which is the order recallFromReader reads them.
	 */
	public String defaultSettingString()
	{
		StringBuffer defaultString = new StringBuffer();
		defaultString.append("[CsvTsvConverterController]").append("\r\n");
		defaultString.append("Source Mode=").append("TsvSourceFile").append("\r\n");
		defaultString.append("Source Type=").append("Single Ended").append("\r\n");
		defaultString.append("Csv Filename1=").append("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DMinus.csv").append("\r\n");
		defaultString.append("Csv Filename2=").append("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DPlus.csv").append("\r\n");
		// The second line break leaves the blank line that recallFromReader consumes before
		// reading the flags.
		defaultString.append("TsvFileName=").append("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv").append("\r\n").append("\r\n");
		// Default flags: D+, D- and CMD on, DIFF off, the same fallbacks recallFromReader uses
		// when a value is "invalid".
		defaultString.append("DPLUS=true").append("\r\n");
		defaultString.append("DMINUS=true").append("\r\n");
		defaultString.append("CMD=true").append("\r\n");
		defaultString.append("DIFF=false").append("\r\n");
		return defaultString.toString();
	}
	
	/**
	 * Returns the shared instance typed as the interface, so callers reach only the interface
	 * methods.
	 */
	public static CsvTsvConverterInterface getCsvTsvConverter()
	{
		if(thisObject == null)
		{
			thisObject= new CsvTsvConverterController();
		}
		return thisObject;
	}
	
	/**
	 * @see CsvTsvConverterInterface#getDMinusFileName()
	 */
	public String getDMinusFileName() {
		return dMinusFileName;
	}

	/**
	 * @see CsvTsvConverterInterface#getDplusAndDiffFilename()
	 */
	public String getDplusAndDiffFilename() {
		return dplusAndDiffFilename;
	}

	/**
	 * @see CsvTsvConverterInterface#getSourceMode()
	 */
	public String getSourceMode() {
		return sourceMode;
	}

	/**
	 * @see CsvTsvConverterInterface#getSourceType()
	 */
	public String getSourceType() {
		return SourceType;
	}

	/**
	 * @see CsvTsvConverterInterface#getTsvFilename()
	 */
	public String getTsvFilename() {
		return tsvFilename;
	}

	/**
	 * @see CsvTsvConverterInterface#performConversion()
	 */
	public void performConversion() throws InvalidCSVFormatException{
		// Stays 0 unless the converter or exporter returns 1; only the value 1 fires the
		// completion event at the end.
		int flag =0;
		try
		{	
			String csv1 = getDMinusFileName();
			String csv2 = getDplusAndDiffFilename();
			String tsv= getTsvFilename();		
			// File objects are built up front for all three paths; f1 is only examined in
			// single-ended file mode.
			File f1=new File(csv1); 
			File f2=new File(csv2);
			File f3=new File(tsv);
			// File mode validates the CSV inputs and the TSV output before calling the converter.
			if(sourceMode.equals("TsvSourceFile"))
			{	
				if(SourceType.equals("Single Ended"))
				{
					// A CSV path passes only if the file exists, is longer than four characters,
					// ends in ".csv" in any case and does not begin with a backslash. For example
					// "a.CSV" passes (length 5), while ".csv" fails because its length is exactly
					// 4.
					if(!f1.exists() || csv1.length()<=4 || !(csv1.substring(csv1.length()-4,csv1.length()).equalsIgnoreCase(".csv")) ||  csv1.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(723);
						return ; 
					}			
					if(!f2.exists() || csv2.length()<=4 || !(csv2.substring(csv2.length()-4,csv2.length()).equalsIgnoreCase(".csv")) ||  csv2.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(723);
						return ; 
					}
					if(tsv.equals(""))
					{			
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					// The output directory is everything before the last backslash, so a bare name
					// or a path using only forward slashes has no backslash and gets error 724.
					// For dir\run.tsv the directory checked is dir.
					int i=tsv.lastIndexOf("\\");
					if(i==-1)
					{
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					String dir = tsv.substring(0,i);				
					File f4=new File(dir);
					// The parent folder must already exist; no directory is created here.
					if(!f4.isDirectory() || tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					// The name checks here repeat the ones just passed, so the choice turns on
					// whether the TSV file already exists.
					if(f3.exists() && tsv.length()>4 && (tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) && !tsv.startsWith("\\"))
					{
						int y=0;
						// With messages disabled y stays 0, so an existing file is overwritten
						// without asking.
						if(!LykaApp.getApplication().isMessagedDisabled())
						{
							// Any other answer, such as -1 when the dialog is closed, matches
							// neither branch below, so nothing is written and flag stays 0.
							y =JOptionPane.showConfirmDialog(null,"File already exists.Do you want to Overwrite?","Information",JOptionPane.YES_NO_OPTION ); //yes-no
						}
						 //0 for yes, 1 for no
						if(y==0)
						{
							flag=myConverter.doConversion();
						}
						else if(y==1)
						{
							return;
						}
					}
					else
					{
						// Here the target file does not yet exist; the name is checked again
						// before the conversion creates it.
						if(tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
						{
							ErrorNotifier.getNotifier().reportError(724);
							return ; 
						}
						// The converter's return value is kept; any value other than 1 means no
						// completion event.
						flag=myConverter.doConversion();
					}
				}
				else if (SourceType.equals("Differential"))
				{
					// Differential file mode has only one CSV input, so only that path is
					// validated.
					if(!f2.exists() || csv2.length()<=4 || !(csv2.substring(csv2.length()-4,csv2.length()).equalsIgnoreCase(".csv")) ||  csv2.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(723);
						return ; 
					}
					if(tsv.equals(""))
					{			
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					int i=tsv.lastIndexOf("\\");
					if(i==-1)
					{
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					String dir = tsv.substring(0,i);				
					File f4=new File(dir);
					if(!f4.isDirectory() || tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					if(f3.exists() && tsv.length()>4 && (tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) && !tsv.startsWith("\\"))
					{
						int y=0;
						if(!LykaApp.getApplication().isMessagedDisabled())
						{
							// Same overwrite prompt as the single-ended branch; closing the dialog
							// leaves flag at 0 and writes nothing.
							y =JOptionPane.showConfirmDialog(null,"File already exists.\n Do you want to Overwrite?","Information",JOptionPane.YES_NO_OPTION );
						}
						 //yes-no; 0 for yes, 1 for no
						if(y==0)
						{
							flag=myConverter.doConversion();
						}
						else if(y==1)
						{
							return;
						}
					}
					else
					{
						if(tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
						{
							ErrorNotifier.getNotifier().reportError(724);
							return ; 
						}
						flag=myConverter.doConversion();
					}				
		
				}
			}
			// Live mode checks only the output path, because the data come from captured waveforms
			// rather than CSV files.
			if(sourceMode.equals("TsvSourceLive"))
			{
				if(tsv.equals(""))
				{			
					ErrorNotifier.getNotifier().reportError(724);
					return ; 
				}
				int i=tsv.lastIndexOf("\\");
				if(i==-1)
				{
					ErrorNotifier.getNotifier().reportError(724);
					return ; 
				}
				String dir = tsv.substring(0,i);				
				File f4=new File(dir);
				if(!f4.isDirectory() || tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
				{
					ErrorNotifier.getNotifier().reportError(724);
					return ; 
				}
				// An existing target needs confirmation unless messages are disabled, exactly as
				// in file mode.
				if(f3.exists() && tsv.length()>4 && (tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) && !tsv.startsWith("\\"))
				{
					int y=0;
					if(!LykaApp.getApplication().isMessagedDisabled())
					{
						y =JOptionPane.showConfirmDialog(null,"File already exists.Do you want to Overwrite?","Information",JOptionPane.YES_NO_OPTION ); //yes-no
					}
					 //0 for yes, 1 for no
					if(y==0)
					{
						// exportWaveformAsTSV picks which waveforms to write from the current
						// measurement type and returns 0 for types it does not handle.
						flag=exportWaveformAsTSV(getTsvFilename());
					}
					else if(y==1)
					{
						return;
					}
				}
				else
				{
					if(tsv.length()<=4 || !(tsv.substring(tsv.length()-4,tsv.length()).equalsIgnoreCase(".tsv")) ||  tsv.startsWith("\\"))
					{
						ErrorNotifier.getNotifier().reportError(724);
						return ; 
					}
					// Runs only after the output name has passed the checks again, since no file
					// exists yet at this path.
					flag=exportWaveformAsTSV(getTsvFilename());
				}
			}
			
	}
		catch (Exception e)
		{
			// Any Exception raised while validating, prompting or converting is reported as 721,
			// and the method returns without firing the completion event.
			ErrorNotifier.getNotifier().reportError(721);					
			return ; 		
		}
		if(flag==1)
		{
			// Listeners get "Done" as the new value of this property once a file has been written.
			firePropertyChange("CsvTsv Conversion Done", null ,"Done");
		}	
	}


	/**
	 * @see SaveRecallObject#recallFromReader(BufferedReader)
	 */
	public void recallFromReader(BufferedReader aReader)
	{
		
		int index=0;
		LykaApp.getApplication().getSaveRecallDispatcher();
		try
		{
			// The mark lets the header line be pushed back if this block is not next; the first
			// line must fit in the 500-character read-ahead limit.
			aReader.mark(500);
		}
		catch(IOException e)
		{
			System.err.println("Failed to mark Reader in recallFromReader::ReportGenerator \n");
			return;
		}
		String aLine;
		// A read failure yields an empty line, which has no header and so leads to a reset.
		try { aLine=aReader.readLine(); }
		catch(IOException e) { aLine=""; }
		// Without this header the reader is reset, so the next recall object sees the same line.
		index = aLine.indexOf("[CsvTsvConverterController]");
		if (-1 == index)
		{
			try { aReader.reset(); }
			catch(IOException e) { System.out.println("recallFromReader::ReportGenerator failed to reset Reader \n"); }
		}
		else
		{
		
			// Values are read in the order saveToStream writes them: mode, then type, then the
			// path lines.
			String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				// An "invalid" result falls back to the default mode, so the branch choice below
				// always has a known value.
				aValue ="TsvSourceFile";
			}
			setSourceMode(aValue);
			String tempSourceMode = aValue;
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				aValue ="Single Ended";
			}
			setSourceType(aValue);
			String tempSourceType = aValue;
			// The number of path lines read depends on the recalled mode and type: three in
			// single-ended file mode, two for other file-mode types and one in live mode. This
			// matches saveToStream, so a change on one side must be made on the other.
			if(tempSourceMode.equals("TsvSourceFile"))
			{
				if(tempSourceType.equals("Single Ended"))
				{
					// First the D- path (Csv Filename1), then the D+ and differential path, then
					// the TSV path.
					aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
					//check for setting
					if(aValue.equals("invalid"))
					{
						aValue ="Single Ended";
					}
					setDMinusFileName(aValue);	
					
					aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
					//check for setting
					if(aValue.equals("invalid"))
					{
						aValue ="Single Ended";
					}
					setDPlusAndDiffFilename(aValue);
					
					aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
					//check for setting
					if(aValue.equals("invalid"))
					{
						aValue ="Single Ended";
					}
					setTsvFilename(aValue);
				}
				else
				{
					// Non-single-ended file mode stores only the shared CSV path and the TSV path.
					aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
					//check for setting
					if(aValue.equals("invalid"))
					{
						aValue ="Single Ended";
					}
					setDPlusAndDiffFilename(aValue);
					
					aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
					//check for setting
					if(aValue.equals("invalid"))
					{
						aValue ="Single Ended";
					}
					setTsvFilename(aValue);
				}
			}
			else
			{	
				// Live mode stores only the TSV path.
				aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
				//check for setting
				if(aValue.equals("invalid"))
				{
					aValue ="Single Ended";
				}
				setTsvFilename(aValue);
			}
			
			// Consumes the blank line written after the file name, so the flags are read from their
			// own lines.
			try	{ aReader.readLine(); }
			catch (IOException e ) {}
			
			// The four flags belong to the shared pulse-diagram model, not to this controller.
			PulseDiagramButtonsModel pdb = LykaApp.getApplication().getPulseDiagramButtonsModel();
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				// D+, D- and CMD default to true when the saved value is "invalid"; DIFF defaults
				// to false below.
				aValue =(new Boolean(true)).toString();
			}
			// new Boolean(String) is true only for "true" in any case, so any other text recalls
			// as false.
			pdb.setDPlus(new Boolean(aValue));
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				aValue =(new Boolean(true)).toString();
			}
			pdb.setDMinus(new Boolean(aValue));
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				aValue =(new Boolean(true)).toString();
			}
			pdb.setCMD(new Boolean(aValue));		
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			//check for setting
			if(aValue.equals("invalid"))
			{
				aValue =(new Boolean(false)).toString();
			}
			pdb.setDIff(new Boolean(aValue));	
		}
	}
	
	/**
	 * Writes the header, mode, type and the path lines that this mode and type need, then a blank
	 * line and the four pulse-diagram flags. writeBytes keeps only the low eight bits of each
	 * character.
	 */
	public void saveToStream(DataOutputStream aStream)
	{
		StringBuffer stateInfo = new StringBuffer();
		stateInfo.append("[CsvTsvConverterController]\r\n");
		stateInfo.append("Source Mode=").append(getSourceMode()).append("\r\n");
		stateInfo.append("Source Type=").append(getSourceType()).append("\r\n");
		// This branching must mirror recallFromReader, which reads these lines in sequence.
		if(getSourceMode().equals("TsvSourceFile"))
		{			
			if(getSourceType().equals("Single Ended"))
			{
				stateInfo.append("Csv Filename1=").append(getDMinusFileName()).append("\r\n");
				stateInfo.append("Csv Filename2=").append(getDplusAndDiffFilename()).append("\r\n");		
				stateInfo.append("Tsv FileName=").append(getTsvFilename()).append("\r\n").append("\r\n");
			}
			else
			{				
				stateInfo.append("Csv Filename=").append(getDplusAndDiffFilename()).append("\r\n");	
				stateInfo.append("Tsv FileName=").append(getTsvFilename()).append("\r\n").append("\r\n");
			}
		}
		else
		{			
			stateInfo.append("Tsv FileName=").append(getTsvFilename()).append("\r\n").append("\r\n");
		}
		// Flags are read from the shared pulse-diagram model at save time.
		PulseDiagramButtonsModel pdb = LykaApp.getApplication().getPulseDiagramButtonsModel();
		stateInfo.append(new StringBuffer("DPLUS=").append(pdb.isDPlus())).append("\r\n");
		stateInfo.append(new StringBuffer("DMINUS=").append(pdb.isDMinus())).append("\r\n");
		stateInfo.append(new StringBuffer("CMD=").append(pdb.isCMD())).append("\r\n");
		stateInfo.append(new StringBuffer("DIFF=").append(pdb.isDIff())).append("\r\n");
		try	{ aStream.writeBytes(stateInfo.toString()); }
		catch (IOException e)
		{
			// A write failure is only logged; the caller is not told.
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}			
	}

	public void setDMinusFileName(String newDMinusFileName) {
		dMinusFileName = newDMinusFileName;
		firePropertyChange("DMinus Filename",null, newDMinusFileName);
	}

	public void setDPlusAndDiffFilename(String newDplusAndDiffFilename) {
		// The old and new paths go with the event, so listeners can tell what changed.
		String oldValue = dplusAndDiffFilename; 
		dplusAndDiffFilename = newDplusAndDiffFilename;
		firePropertyChange("DPlus And Diff Filename",oldValue, newDplusAndDiffFilename);
	}

	public void setSourceMode(String newSourceMode) {
		sourceMode = newSourceMode;
		// Listeners receive null as the old value of the mode.
		firePropertyChange("Source Mode",null, newSourceMode);
	}


	/**
	 * @see CsvTsvConverterInterface#autoExportWaveformAsTSV(String)
	 */
	public int autoExportWaveformAsTSV(String tsvFilename) throws InvalidCSVFormatException 
	{
    	// Chooses a source type from the current measurement type, then writes one or two
    	// waveforms to the given file. Returns 1 after a full write and 0 on failure, or when the
    	// chosen type matches neither branch, in which case no file is written.
    	int flag=0;
		String srcType="";
		/* Get the measurement type */
		String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
		if( measType.equals( "SIC") )
		{
			Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
			test.trimToSize();
			if(test.size() ==1)
			{
				String  testName = (String)test.elementAt(0);
				if(testName.equals("Receiver Sensitivity"))
				{
					srcType="Differntial";
				}
				else if (testName.equals("Chirp Test"))
				{
					srcType="Single Ended";
				}
			}
			// For SIC, the SIC configuration supplies the source type.
			srcType = LykaApp.getApplication().getSICConfigurationInterface().getSourceType();
		}
		else if( measType.equals( "ICC") )
		{
			srcType = LykaApp.getApplication().getInrushConfigurationInterface().getSourceType();
		}
		else if ( measType.equals( "DROOP") )
		{
			srcType = LykaApp.getApplication().getDroopConfigurationInterface().getSourceType();
		}
		else if (measType.equals("RESUME") || measType.equals("RFR") || measType.equals("RFS") || measType.equals("SUSPEND"))
		{
			// These measurement types always export the D- and D+ pair.
			srcType="Single Ended";
		}
		else if (measType.equals("Packet Parameter"))
		{
			srcType="Differntial";
		}
		
		if(srcType.equals("Single Ended"))
		{
			try
			{		
				// FileWriter creates or truncates the file before any waveform data are read.
				BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				/* Get the waveform data */
				StaticAllocatedShortWaveform dminus = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
				StaticAllocatedShortWaveform dplus = LykaApp.getApplication().getWaveformDataInterface().getDPlus();
				// Time starts at 0 and advances by the horizontal scale per sample; a scale of
				// 2e-9 gives rows at 0, 2e-9, 4e-9 and so on.
				double timeDiff = dminus.getHorizontalScale();
				double time = dminus.getHorizontalOffset();
				time = 0;
				short [] dpData = dplus.getData();
				double dpScale = dplus.getVerticalScale();
				double dpOff = dplus.getVerticalOffset();
				double dptempVal;
				
				short [] dmData = dminus.getData();
				double dmScale = dminus.getVerticalScale();
				double dmOff = dminus.getVerticalOffset();
				double dmtempVal;
				
				// The loop count comes from D-, and D+ is indexed with the same i, so D+ must hold
				// at least as many samples.
				for(int i=0;i< dminus.getLength();i++) {
					// Each raw sample becomes raw times scale minus offset; raw 100, scale 0.01
					// and offset 0.5 give 1.0 - 0.5 = 0.5.
					dptempVal = (double) dpData[i] * dpScale - dpOff;
					dmtempVal = (double) dmData[i] * dmScale - dmOff;
					Double dispdp = new Double(dptempVal);
					Double dispdm = new Double(dmtempVal);
					Double disptime = new Double(time);
					// Each row is time, D- value and D+ value, separated by tabs and ended with a
					// newline.
					tsvFile.write(new StringBuffer().append(disptime.toString())
														 .append("\t")
														 .append(dispdm.toString())
														 .append("\t")
														 .append(dispdp.toString())
														 .append("\n").toString());
					time += timeDiff;
				}
				tsvFile.close();
				// Set only after the file is closed, so 1 means every row was written.
				flag=1;
				}
				catch (Exception e ) {
					/* Display an error message */
					if(!LykaApp.getApplication().isMessagedDisabled())
					{
						// The dialog is parented to the master panel and suppressed when messages
						// are disabled; 0 is returned either way.
						JOptionPane.showMessageDialog( USBMasterPanel.getUSBMasterPanel(), "Error in generating data file (tsv)", "Error", JOptionPane.ERROR_MESSAGE );
					}
					return 0;
				}
		}						
		else if(srcType.equals("Differntial"))
		{
			try{
			BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
	
			/* Get the waveform data */
			StaticAllocatedShortWaveform diff = LykaApp.getApplication().getWaveformDataInterface().getDifferential();
			double timeDiff = diff.getHorizontalScale();
			// Unlike the single-ended export, differential time starts at the waveform's
			// horizontal offset; an offset of -1e-6 with a scale of 1e-9 gives -1e-6, then
			// -0.999e-6.
			double time = diff.getHorizontalOffset();
			short [] dData = diff.getData();
			double dScale = diff.getVerticalScale();
			double dOff = diff.getVerticalOffset();
			double dtempVal;
			
			for(int i=0;i<diff.getLength();i++) {
				dtempVal = (double) dData[i] * dScale - dOff;
				Double dispd = new Double(dtempVal);
				Double disptime = new Double(time);
				// Rows here have two columns: time and the differential value.
				tsvFile.write(new StringBuffer().append(disptime.toString())
												.append("\t")
												.append(dispd.toString())
												.append("\n").toString());
				time += timeDiff;
			}
			tsvFile.close();
			flag=1;
			}
			catch (Exception e )
			{
				/* Display an error message */
				if(!LykaApp.getApplication().isMessagedDisabled())
				{
					JOptionPane.showMessageDialog( USBMasterPanel.getUSBMasterPanel(), "Error in generating data file (tsv)", "Error", JOptionPane.ERROR_MESSAGE );				
				}
				return 0;
			}
		}
		return flag;
	}	
	
	public void setSourceType(String newSourceType) {
		String oldValue = SourceType; 
		SourceType = newSourceType;
		firePropertyChange("Source Type",oldValue, newSourceType);
	}

	public void setTsvFilename(String newTsvFilename) {
		String oldValue = tsvFilename; 
		tsvFilename = newTsvFilename;
		firePropertyChange("Tsv Filename",oldValue, newTsvFilename);
	}
	
	private int exportWaveformAsTSV(String tsvFilename) throws InvalidCSVFormatException
	{
		// Picks the waveform by measurement type: SIC uses the SIC source type, ICC the inrush
		// trace, DROOP the droop trace and SUSPEND the D-/D+ pair. Any other type returns 0
		// without writing, and failures are reported through ErrorNotifier instead of a dialog.
		int flag=0;
		// Read before the measurement type is checked, but used only in the SIC branch.
		String srcType = LykaApp.getApplication().getSICConfigurationInterface().getSourceType();	
		if( LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals( "SIC" ) )
		{
			if(srcType.equals("Single Ended"))
			{
				try
				{		
					BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
					/* Get the waveform data */
					StaticAllocatedShortWaveform dminus = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
					StaticAllocatedShortWaveform dplus = LykaApp.getApplication().getWaveformDataInterface().getDPlus();
					double timeDiff = dminus.getHorizontalScale();
					double time = dminus.getHorizontalOffset();
					// As in the automatic export, single-ended time starts at 0 rather than at the
					// horizontal offset.
					time = 0;
					short [] dpData = dplus.getData();
					double dpScale = dplus.getVerticalScale();
					double dpOff = dplus.getVerticalOffset();
					double dptempVal;
					
					short [] dmData = dminus.getData();
					double dmScale = dminus.getVerticalScale();
					double dmOff = dminus.getVerticalOffset();
					double dmtempVal;
					
					for(int i=0;i< dminus.getLength();i++) {
						dptempVal = (double) dpData[i] * dpScale - dpOff;
						dmtempVal = (double) dmData[i] * dmScale - dmOff;
						Double dispdp = new Double(dptempVal);
						Double dispdm = new Double(dmtempVal);
						Double disptime = new Double(time);
						tsvFile.write(new StringBuffer().append(disptime.toString())
															 .append("\t")
															 .append(dispdm.toString())
															 .append("\t")
															 .append(dispdp.toString())
															 .append("\n").toString());
						time += timeDiff;
					}
					tsvFile.close();
					flag=1;
				}
				catch (Exception e ) {
					// Reported as 726; the SUSPEND branch uses the same code for the same
					// two-channel layout.
					ErrorNotifier.getNotifier().reportError(726);
					return 0;
				}
			}						
			else if(srcType.equals("Differntial"))
			{
				LykaApp.getApplication().getSICConfigurationInterface().getDifferentialSource();
				try{
					BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
						
					/* Get the waveform data */
					StaticAllocatedShortWaveform diff = LykaApp.getApplication().getWaveformDataInterface().getDifferential();
					double timeDiff = diff.getHorizontalScale();
					double time = diff.getHorizontalOffset();
					short [] dData = diff.getData();
					double dScale = diff.getVerticalScale();
					double dOff = diff.getVerticalOffset();
					double dtempVal;
					
					for(int i=0;i<diff.getLength();i++) {
						dtempVal = (double) dData[i] * dScale - dOff;
						Double dispd = new Double(dtempVal);
						Double disptime = new Double(time);
						tsvFile.write(new StringBuffer().append(disptime.toString())
														.append("\t")
														.append(dispd.toString())
														.append("\n").toString());
						time += timeDiff;
					}
					tsvFile.close();
					flag=1;
				}
				catch (Exception e )
				{
					ErrorNotifier.getNotifier().reportError(727);						
					return 0;
				}
			}						
		}
		else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals( "ICC" ))
		{
			// Fetched outside the try, so an exception here reaches performConversion's catch and
			// is reported as 721 instead of 728.
			StaticAllocatedShortWaveform inrush = LykaApp.getApplication().getWaveformDataInterface().getInrush();
			try{
				BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				
				/* Get the waveform data */
				double timeDiff = inrush.getHorizontalScale();
				double time = inrush.getHorizontalOffset();
				short [] dData = inrush.getData();
				double dScale = inrush.getVerticalScale();
				double dOff = inrush.getVerticalOffset();
				double dtempVal;
				
				for(int i=0;i<inrush.getLength();i++) { 
					dtempVal = (double) dData[i] * dScale - dOff;
					Double dispd = new Double(dtempVal);
					Double disptime = new Double(time);
					tsvFile.write(new StringBuffer().append(disptime.toString())
													.append("\t")
													.append(dispd.toString())
													.append("\n").toString());
					time += timeDiff;
				}
				tsvFile.close();
				flag=1;
			}
			catch (Exception e )
			{
				ErrorNotifier.getNotifier().reportError(728);					
				return 0;
			}
		}
		else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals( "DROOP" ))
		{
			// Also fetched outside the try, so a failure here is reported by performConversion as
			// 721.
			StaticAllocatedShortWaveform droop = LykaApp.getApplication().getWaveformDataInterface().getDroop();
			try{
				BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				
				/* Get the waveform data */
				double timeDiff = droop.getHorizontalScale();
				double time = droop.getHorizontalOffset();
				short [] dData = droop.getData();
				double dScale = droop.getVerticalScale();
				double dOff = droop.getVerticalOffset();
				double dtempVal;
				
				for(int i=0;i<droop.getLength();i++) { 
					dtempVal = (double) dData[i] * dScale - dOff;
					Double dispd = new Double(dtempVal);
					Double disptime = new Double(time);
					tsvFile.write(new StringBuffer().append(disptime.toString())
													.append("\t")
													.append(dispd.toString())
													.append("\n").toString());
					time += timeDiff;
				}
				tsvFile.close();
				flag=1;
			}
			catch (Exception e )
			{
				ErrorNotifier.getNotifier().reportError(729);
					
				return 0;
			}
			
		}		
		else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals( "SUSPEND" ))
		{
			try
			{		
				// SUSPEND writes the same three-column time, D-, D+ layout as the single-ended SIC
				// export.
				BufferedWriter tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				/* Get the waveform data */
				StaticAllocatedShortWaveform dminus = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
				StaticAllocatedShortWaveform dplus = LykaApp.getApplication().getWaveformDataInterface().getDPlus();
				double timeDiff = dminus.getHorizontalScale();
				double time = dminus.getHorizontalOffset();
				time = 0;
				short [] dpData = dplus.getData();
				double dpScale = dplus.getVerticalScale();
				double dpOff = dplus.getVerticalOffset();
				double dptempVal;
				
				short [] dmData = dminus.getData();
				double dmScale = dminus.getVerticalScale();
				double dmOff = dminus.getVerticalOffset();
				double dmtempVal;
				
				for(int i=0;i< dminus.getLength();i++) {
					dptempVal = (double) dpData[i] * dpScale - dpOff;
					dmtempVal = (double) dmData[i] * dmScale - dmOff;
					Double dispdp = new Double(dptempVal);
					Double dispdm = new Double(dmtempVal);
					Double disptime = new Double(time);
					tsvFile.write(new StringBuffer().append(disptime.toString())
														 .append("\t")
														 .append(dispdm.toString())
														 .append("\t")
														 .append(dispdp.toString())
														 .append("\n").toString());
					time += timeDiff;
				}
				tsvFile.close();
				flag=1;
			}
			catch (Exception e ) {
				ErrorNotifier.getNotifier().reportError(726);
				return 0;
			}
			
		}
		// Stays 0 when the measurement type matches no branch, or when the SIC source type matches
		// neither single-ended nor differential.
		return flag;		
	}

}
