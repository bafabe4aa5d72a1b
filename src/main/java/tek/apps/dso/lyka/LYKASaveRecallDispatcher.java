/*
 * Saves and recalls the application's setup as .ini files and guards them with an Adler32
 * checksum. After the base class writes a file, saveState reads it back, hashes everything from
 * the [ReportGenerator] section on, and appends a "Checksum=" line. On recall, getReader
 * recomputes the hash the same way and opens the file only when the two values match. recallState
 * checks that the named file exists, then calls run, which wraps the base class recall in
 * "recallDirectory" On/Off events and the event dispatcher's initial state. The setters normalise
 * names to ".ini" and report every change through property change events.
 */
package tek.apps.dso.lyka;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.Adler32;

import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.CsvTsvConverterInterface;
import tek.apps.dso.lyka.interfaces.SaveRecallInterface;
import tek.apps.dso.lyka.utils.TekFileValidation;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.tds.util.EnhancedSaveRecallDispatcher;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallObject;

public class LYKASaveRecallDispatcher extends EnhancedSaveRecallDispatcher implements SaveRecallInterface,Runnable,Programmable {
  /**
   * Placeholder directories; initialize replaces both with the application's setup folder.
   */
  protected String recallDirectory = "c:\\";
  protected String saveDirectory = "c:\\";
  /**
   * Nothing in this class changes this, so recallState always calls run itself, on the caller's
   * thread.
   */
  private boolean startRecall=true;
  public boolean recallFlag=false;
  /**
   * Set for the length of a recall and cleared on every exit path of recallState and on
   * setRecallName's fallback to "Default".
   */
  private boolean srdOperation=false;
  private TekFileValidation tekCommonFileValidation;
  String recallName;
  /**
   * Created on the first call to getLYKASaveRecallDispatcher and returned by every later call.
   */
  private static LYKASaveRecallDispatcher aLYKASaveRecallDispatcher = null;
  
public void firePropertyChange(String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);		
}
public LYKASaveRecallDispatcher() {
  initialize();
}
public void addPropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(propertyName, listener);		
}
public String getApplicationInfo() {
  String appInfo = "";
  // Builds an [Application] section with Name and Version lines, each ending in CRLF.
  appInfo = appInfo+("[Application]"+"\r\n"+"Name="+LykaApp.getApplication().getName()+"\r\n"+"Version="+LykaApp.getApplication().getVersion()+"\r\n");
  return appInfo;
}
public long getChecksum(String data) {
  Adler32 cs = new Adler32();
  cs.reset();
  // The bytes come from the platform default charset, and saving and recalling both hash through
  // this method, so the values match on the same machine.
  cs.update(data.getBytes());
return ( cs.getValue() );
}
public int getIntegerFromReader(
	BufferedReader aReader)

{

	// assumes Reader is at the position where a string should begin
	// gets the first string in reader to the end of line
	String aString = getStringFromReader(aReader);
	int newValue;
	// getStringFromReader yields "invalid" when no value can be read, and that maps to 0. Any
	// other text that is not an integer throws NumberFormatException.
	if ((aString.equals("invalid"))) {		//setting default value to 0 if no value is present
		newValue=0;
	}							//incase no value is present due to wrong format
	else{
	newValue = new Integer(aString).intValue();
	}
	return newValue;
	
}
public static LYKASaveRecallDispatcher getLYKASaveRecallDispatcher() {
	
	if(aLYKASaveRecallDispatcher == null){
		aLYKASaveRecallDispatcher = new LYKASaveRecallDispatcher();
	}
	
	return aLYKASaveRecallDispatcher;
}
protected OutputStream getOutputStream() throws IOException {
	OutputStream lowLevelStream;
	
	// The path is the save directory, a separator and the base class file name, trimmed so stray
	// outer spaces do not reach the file system.
	String temp = getSaveDirectory()+System.getProperty("file.separator")+getFileName();
	temp = temp.trim();
	try {
		// On a PC-based scope the bytes go straight to the file. Otherwise they collect in memory.
		if(isPcBased()) {
			lowLevelStream = new FileOutputStream(temp);
		} else {
			lowLevelStream = new ByteArrayOutputStream();
		}
	} catch(IOException e) {
		throw e;
	}
	return lowLevelStream;
}
public Reader getReader() throws IOException {
	Reader lowLevelReader;
	ByteArrayInputStream anInputStream;
	
	try {
		if(isPcBased()) {
			lowLevelReader = null;
			String fileName =getDirectory()+System.getProperty("file.separator")+getRecallName();
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			String data = "";
			String temp = "";
			
			// Each line is rejoined with CRLF, whatever line ending the file used, so the hashed
			// text matches what saveState hashed.
			while(true) {
				temp = in.readLine();
				if(temp == null) {
					in.close();
					break;
				}
				data = data + temp + "\r\n";
			}
			// Validating .ini file for corruption
			long saveFileValue;
			long recallFileValue = 0;
			// The stored checksum is read from just after "Checksum=" up to the last two
			// characters, which are the CRLF appended to every line read above. A file with no
			// checksum line, a non-numeric value or no [ReportGenerator] section is refused like a
			// wrong checksum (an Adler32 value is never negative).
			try {
			saveFileValue = Long.parseLong(data.substring((data.indexOf("Checksum=") + 9), (data.length()-2)));
			// The hashed text is then cut from [ReportGenerator] to just before "Checksum=", and
			// the trailing CRLF is dropped. For example, "...last\r\nChecksum=123\r\n" gives a
			// stored value of 123 and hashes "...last", the same text saveState hashed before it
			// appended the checksum.
			data = data.substring(data.indexOf("[ReportGenerator]"), data.indexOf("Checksum="));
			data = data.substring(data.indexOf("[ReportGenerator]"), (data.length()-2));
			recallFileValue = getChecksum(data);
			} catch (RuntimeException e) {
				saveFileValue = -1;
			}
			// On a mismatch the returned reader stays null and only the "chkResult" event reports
			// the error.
			if (saveFileValue == recallFileValue)
			{
			// A fresh reader is opened at the start of the file, because the buffered reader above
			// is already consumed and closed.
			lowLevelReader = new FileReader(getDirectory()+System.getProperty("file.separator")+getRecallName());
			}
			else
			{
				firePropertyChange("chkResult", null, " CHECKSUM ERROR WHILE RECALLING FILE ! ");
			}
		} else {
			/* Read the file in a non-PC based Scope */
			anInputStream = ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
			// No checksum check is made on this path.
			lowLevelReader = new InputStreamReader(anInputStream);
		} 
	} catch(IOException e) {
		throw e;
	}
	return (lowLevelReader);
}
public java.lang.String getRecallDirectory() {
  return recallDirectory;
}
public java.lang.String getSaveDirectory() {
	return saveDirectory;
}
protected Vector getSaveRecallObjects() {
  Vector objectList = new Vector();

  LykaApp myApplication = LykaApp.getApplication();
  myApplication.getMeasurementSelectionInterface().getMeasurementType();
  CsvTsvConverterInterface csvTsv = CsvTsvConverterController.getCsvTsvConverter();
  
  // make the list of saveRecallObjects
  objectList.addElement(myApplication.getMeasurementSelectionInterface());
  objectList.addElement(myApplication.getReportGenerationSelectionInterface());
  objectList.addElement(myApplication.getPPConfigurationInterface());
  objectList.addElement(myApplication.getSuspendConfigInterface());
  objectList.addElement(myApplication.getResumeConfigInterface());
  objectList.addElement(myApplication.getResetFromResumeConfigInterface());
  objectList.addElement(myApplication.getResetFromSuspendConfigInterface());
  objectList.addElement(myApplication.getDroopConfigurationInterface());
  objectList.addElement(myApplication.getInrushConfigurationInterface());
  objectList.addElement(myApplication.getSICConfigurationInterface());
  
  // Adds one limits object for each SIC test name, followed by the Droop and Inrush limits. This
  // list sets the order in which defaultSettingString writes its sections.
  for(int i=0;i<Constants.SIC_TEST_LIST.length;i++) {
	  objectList.addElement(myApplication.getMeasConfigureLimitsInterface(Constants.SIC_TEST_LIST[i]));
  }
  
  objectList.addElement(myApplication.getMeasConfigureLimitsInterface("Droop Test"));
  objectList.addElement(myApplication.getMeasConfigureLimitsInterface("Inrush Test"));
  
  objectList.addElement(myApplication.getDeskewController());
  objectList.addElement(myApplication.getPreferenceModel());
  objectList.addElement(csvTsv);

  return objectList;
}
protected void initialize() {
  
  tekCommonFileValidation=TekFileValidation.getTekFileValidation();
	
  // The dispatcher registers for remote control only when the "tekProgrammable" system property is
  // set.
  if(System.getProperties().getProperty("tekProgrammable" )!= null) {
   RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
  }
  setIncludeScopeSettings(true); //sets up Scope setting
  setSaveDirectory("C:\\TekApplications\\tdsusb2\\setup"); //default save directory
  setRecallDirectory("C:\\TekApplications\\tdsusb2\\setup");
  // With "Default", setRecallName checks for Default.ini and, if it is missing, keeps "Default"
  // without firing the "iniFile" message.
  setRecallName("Default");
  setSaveName("setup1"); //file name to be saved
}
/**
 * Accepts every application name.
 */
protected boolean isAppNameInvalid(String aName) {
  return false;
}
public void propertyChange(PropertyChangeEvent evt) {
  String evtName = evt.getPropertyName();
  // Every incoming event value is cast to String, so a non-String value throws ClassCastException.
  String newValue = (String) evt.getNewValue();
  ScopeProxyRegistry.getRegistry().getScopeSystemProxy();
 
  if (evtName.equals("setupDirectory"))	{
	  
	if (newValue.equals("Default")) {
		  this.setSaveDirectory("C:\\TekApplications\\tdsusb2\\setup");
		  this.setRecallDirectory("C:\\TekApplications\\tdsusb2\\setup");
		  
      }
	  // "setupDirectory" is re-fired with an empty value even when the directory was not reset.
	  firePropertyChange("setupDirectory",null,"");
      }
  else  {
  // All other events fall through to the base class handler.
  super.propertyChange(evt);
       }

        }
public void recallState() {
  // Recall is refused while the sequencer is running.
  if ( LykaApp.getApplication().getSequencer().isSequencing() )  return;
	
  srdOperation=true;
  String temp="";
  String filePath="";
  // The event dispatcher stays in its initial state until run() finishes, or the file is not found,
  // and it is reset to false.
  ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(true);
  recallName =getRecallName();
  
  // The "Default" name skips the directory setup and the existence check and goes straight to run.
  if(!(recallName.equals("Default"))) {
	 if(this.getIncludeScopeSettings()) {
		  // When scope settings are excluded, temp stays empty, so the existence check is made on
		  // the separator followed by the name.
		  temp=this.getRecallDirectory();
		  if(temp.endsWith(System.getProperty("file.separator"))) {
			  temp = temp.substring(0, temp.length() - 1);
		  }
		  setDirectory(temp);
		  firePropertyChange("setup",null,"");
	  }
	  try {
		  File existFile=new File(temp+System.getProperty("file.separator")+recallName);
			  
	      if(tekCommonFileValidation.hasExtension(existFile.toString()))
			  filePath=existFile.toString();
		  else	
			  filePath=existFile.toString()+".ini";
	      
		  File fileName=new File(filePath);
		  if(!(fileName.exists())) {
			  firePropertyChange("iniFile",null,".ini file not found.");
			  srdOperation=false;
			  ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
			  return;
		  }
		  
	  } catch(Exception e){
		  
			 srdOperation=false;
			 e.printStackTrace();
		  }
	  
	  catch(Throwable t){
		  srdOperation=false;
	  System.out.println(this.getClass().getName()+"propertyChange:");
			handleException(t);
		}
  }
  if (startRecall)
	  run(); 
   
	  // "setup" is fired again after run so that listeners see the recalled state.
	  firePropertyChange("setup",null,"");
	  srdOperation=false;
	  	
}
private void handleException(Throwable exception) {
	exception.printStackTrace( System.out );

}
public void removePropertyChangeListener(java.lang.String propertyName, PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(propertyName, listener);		
}
public void run() {
  String temp;
  // Panels that listen to the recalled settings do not write them back while this is set.
  recallFlag=true;
  // "recallDirectory" is fired as "On" before the base class recall and as "Off" after it.
  firePropertyChange("recallDirectory",null,"On");   
  if (this.getIncludeScopeSettings()) {
	temp = this.getRecallDirectory();
	if(temp.endsWith(System.getProperty("file.separator"))) {
		temp = temp.substring(0, temp.length() - 1);
	}
    	setDirectory(temp);
  	}
            // The base class recall obtains its input through getReader, which returns null when
            // the checksum does not match.
            super.recallState();

	// This event is fired whenever the base class recall returns normally.
	firePropertyChange("recallSucceeds",null,"recalled successfully.");
      
      firePropertyChange("recallDirectory", null, "Off");
      // Releases the initial state that recallState set.
      ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);

      LykaApp myApp = LykaApp.getApplication();
      String measType = myApp.getMeasurementSelectionInterface().getMeasurementType();
      if (!measType.equals("SUSPEND") && !measType.equals("RESUME") && !measType.equals("RFR")
              && measType.equals("RFS")) {}
   
            // Cleared only after all the events above have been delivered.
            recallFlag=false;
        
}
public void saveState() {
  
  if(this.getIncludeScopeSettings()) {
	  String temp=this.getSaveDirectory( );
	  	if(temp.endsWith(System.getProperty("file.separator"))) {
			  temp = temp.substring(0, temp.length() - 1);
		  }
	   	setDirectory(temp);
	  	
    }

   // Paired with the "Off" event at the end, which is fired even when reading back the file fails.
   firePropertyChange("saveDirectory",null,"On");	   
	   String filePathName = getSaveName();
		// The ".ini" is stripped before the base class save, so "setup1.ini" becomes "setup1". The
		// cut is made at the first ".ini".
		if(filePathName.endsWith(".ini")) {
			filePathName = filePathName.substring(0, (filePathName.indexOf(".ini")));
		}
		super.setSaveName(filePathName);
      super.saveState();
  
   ByteArrayInputStream anInputStream;

   try {
    	if(isPcBased()) {
		String data = "";
		String line = "";
          
		String fileName = getDirectory()+System.getProperty("file.separator")+getFileName();
		// This reads back the file the base class just wrote, under the same directory and file
		// name.
		BufferedReader in = new BufferedReader(new FileReader(fileName.trim()));
		while ((line = in.readLine()) != null)
		{
	   		data += line + "\r\n";
	    		} 
	    	    in.close();
	    	    // append a checksum of everything from the [ReportGenerator] section on
	    	    data = data.substring(data.indexOf("[ReportGenerator]"), (data.length()-2));
	    	    long saveFileValue = getChecksum(data);
	    	    // The file is opened in append mode, so "Checksum=" and the decimal value form the
	    	    // last line, with no line break after them.
	    	    BufferedWriter bw = new BufferedWriter(new FileWriter(fileName.trim(), true));
	    	    String text = "Checksum=";
	    	    bw.write(text,0,text.length());
	    	    text = (new Long(saveFileValue).toString());
	    	    bw.write(text,0,text.length());    	    
	    	    bw.close(); 
  } else{
  	    /* Read the file in a non-PC based Scope */
 		anInputStream = ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
 		new InputStreamReader(anInputStream);
 
  	   }
  	} 
          catch(IOException e) {
        }
firePropertyChange("saveDirectory",null,"Off");	   

}
public void setRecallDirectory(java.lang.String newRecallDirectory) {
	String oldValue;
	/* Store the old value of the setting. */
	oldValue = recallDirectory;
	/* Set the recall directory to the new setting. */
	recallDirectory = newRecallDirectory;
	// Like setSaveDirectory, this passes the old value, so listeners are notified only when the
	// directory actually changes.
	firePropertyChange("recallDirectory", oldValue, newRecallDirectory);
}
public void setSaveDirectory(java.lang.String newSaveDirectory) {
	String oldValue;
	/* Store the old value of the setting. */
	oldValue = saveDirectory;
	/* Set the save directory to the new setting. */
	saveDirectory = newSaveDirectory;
	firePropertyChange("saveDirectory", oldValue, newSaveDirectory);
}
public Vector submitPropertyNames() {
  Vector myProps = super.submitPropertyNames();
  // "setupDirectory" is added to the base class list so that this property, handled in
  // propertyChange, is among the advertised names.
  myProps.addElement("setupDirectory");

  return myProps;
}
public boolean isNotValid(String fileName) {//util method

    String check = ".";
    
    // Returns true only when the first "." is the second character. "a.ini" gives true, while
    // "ab.ini" and ".ini" give false.
    if(fileName.indexOf(check)==1) {
      return true;
    }
    return false;
    
  }
protected boolean isValidFileName(
	String aString)
{

  // Accepts every file name.
  return true;
}
public void setRecallName(String recallName) {
	
	
	 String temp=this.getRecallDirectory();
	 String oldValue = fieldRecallName;
	 File existFile = null;
	 fieldRecallName = recallName;
	 String filePath="";
	 // "Default" is kept as is. A name without a dot gets ".ini". Otherwise everything from the
	 // first dot on is replaced, so "setup1.old.txt" becomes "setup1.ini".
	 if (fieldRecallName.equals("Default"))
	 {
         fieldRecallName=recallName;
         
      }
      else if((fieldRecallName.indexOf(".") == -1)) {
    	  fieldRecallName = fieldRecallName + ".ini";
      }
      else {
      fieldRecallName = fieldRecallName.substring(0, fieldRecallName.indexOf("."));
      fieldRecallName = fieldRecallName + ".ini";
      }
      
	
	if(temp.endsWith(System.getProperty("file.separator"))) {
		temp = temp.substring(0, temp.length() - 1);
	}
	  try {
		  existFile=new File(temp+System.getProperty("file.separator")+fieldRecallName);
		  if(tekCommonFileValidation.hasExtension(existFile.toString()))
			  filePath=existFile.toString();
		  else	
			  filePath=existFile.toString()+".ini";
 
		  File fileName=new File(filePath);
		  // If the file is missing, the name falls back to "Default". The "iniFile" message is
		  // suppressed when "Default" itself was requested.
		  if(!(fileName.exists())) {
			  if(!(fieldRecallName.equals("Default")))
			  firePropertyChange("iniFile",null,".ini file not found.");
			  firePropertyChange("recallName",null,"Default");
			  fieldRecallName = "Default";
			  srdOperation=false;
			  return;
		  }
	  }
	  catch(Exception e){
		 // After an exception the name also falls back to "Default", and execution goes on to the
		 // final event, so "recallName" is fired twice.
		 firePropertyChange("recallName",null,"Default");
		 fieldRecallName = "Default";
		 srdOperation=false;
		 e.printStackTrace();
	  
	  }
	  
	  catch(Throwable t){
		  firePropertyChange("recallName",null,"Default");
			 fieldRecallName = "Default";
			 srdOperation=false;
	  System.out.println(this.getClass().getName()+"propertyChange:");
			handleException(t);
		}
	  
	 // Fired with a null old value, so listeners are notified even when the name did not change.
	 firePropertyChange("recallName",null,fieldRecallName);
}
public void setSaveName(String saveName) {
	String oldValue = fieldSaveName;

	// add .ini extention if not already provided

	fieldSaveName = saveName;
	
	// The same normalisation as setRecallName, but without the "Default" exception, so "Default"
	// becomes "Default.ini".
	if((fieldSaveName.indexOf(".") == -1)) {
		fieldSaveName = fieldSaveName + ".ini";
	} else {
		fieldSaveName = fieldSaveName.substring(0, fieldSaveName.indexOf("."));
		fieldSaveName = fieldSaveName + ".ini";
	}
	
	
    firePropertyChange("saveName", null, fieldSaveName);

}
protected String defaultSettingString(){
	  // Resets both names before the text is built. setRecallName may still fall back to "Default"
	  // if setup1.ini does not exist.
	  setRecallName("setup1.ini");
	  setSaveName("setup1");

	  StringBuffer theSettings = new StringBuffer();
	  
	  // Every section is followed by "\n", so the CRLF-ended application block gains an extra
	  // blank line.
	  theSettings.append(getApplicationInfo()+"\n");
	  
	  Enumeration theSaveRecallObjects = getSaveRecallObjects().elements();
			  
	  while(theSaveRecallObjects.hasMoreElements()) {
	   SaveRecallObject anObj = (SaveRecallObject) theSaveRecallObjects.nextElement();
	   theSettings.append(anObj.defaultSettingString()+"\n");
	  }
	  
	  return theSettings.toString();
	 }
}
