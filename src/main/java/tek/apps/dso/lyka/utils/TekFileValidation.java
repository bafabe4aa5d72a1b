package tek.apps.dso.lyka.utils;

import java.io.File;
import java.util.Vector;
import java.util.zip.Adler32;

import javax.swing.JOptionPane;

import tek.apps.dso.lyka.LykaApp;

/**
 * File validation
 */
public class TekFileValidation {
  
  /**
   * Public mutable flag; nothing in this class reads or writes it.
   */
  public boolean firstTime = true;

  /**
   * Private constructor: instances come only from getTekFileValidation().
   */
  private TekFileValidation(){
  
  }

  public boolean hasExtension(String fName)
  {
  	if (fName.indexOf(".") == -1)
  		return false;
  	else
		return true;	
  }
  /**
   * Mark a file as read-only
   * @param fName, file name
   * @return true if the file was set read-only, otherwise, return false
   */
  public boolean isFileSetReadOnly(String fName)
  {
  	File tempFileName = new File(fName);
	  if (tempFileName.setReadOnly()) return true;
	  else return false;	
  }
  public String fileWithExtension(String fName, String extnName)
  {
  	
  	// Cuts at the last dot of the file name part, so "a.b.txt" with ".set" becomes "a.b.set"; a dot
  	// in a folder name is kept.
  	int dot = fName.lastIndexOf(".");
  	if (dot > fName.lastIndexOf("\\") && dot > fName.lastIndexOf("/"))
  	{
  		fName = fName.substring(0,  dot);		
  	}
	fName = fName.concat(extnName);
	return fName;
  }
  /**
   * Strip the extension from a file name, if it has one
   * @param fName, file name
   * @return File name without extension
   */
  public String fileWithoutExtension(String fName)
  {
  	
  	if (fName.indexOf(".") != -1)
  	{
  		fName = fName.substring(0,  fName.indexOf("."));		
  	}
	return fName;
  }
  /**
   * Get the checksum value of setting data
   * @param data, Setting data
   * @return Checksum value
   */
  public long getChecksum(String data)
  {
  	// Adler32 over the bytes in the platform default charset; the same text can give another
  	// checksum under a different charset.
  	Adler32 cs = new Adler32();
  	cs.reset();
  	cs.update(data.getBytes());
	return cs.getValue();
  }
  /**
  * It is assumed that file name will be given in complete form and is provided
  * by the operating system.
  * Directory need not have a extension name associated with it.
  * Directory name will have the form prefix(\directoryname)+
  * @param fName, file name.
  */
  public String getDirectoryName(String fName)
  {
  	// Expects a Windows backslash path; a name without "\\" makes lastIndexOf return -1 and
  	// substring throws.
  	String dirName = fName.substring(0, fName.lastIndexOf("\\"));
	return dirName;
  }
  /**
   * Check whether the file exists or not
   * @param tempFileName, File name
   * @return true if file exists, otherwise return false
   */
  public boolean isFileExists(File tempFileName)
  {
  	
  	if (tempFileName.exists())
  		return true;
  	else 
  		return false;
  }
  /**
   * Check whether the path denotes a normal file or not
   * @param fName, File name
   * @return true if it is a normal file, otherwise return false
   */
  public boolean isFile(String fName)
  {
  	File tempFileName = new File(fName);
  	if (tempFileName.isFile())
  		return true;
  	else 
  		return false;
  }
  /**
   * 
   * @param fileName, File name
   * @return Flag
   */
  public boolean isAbsolute(File fileName)
  {
  	if (fileName.isAbsolute())
  		return true;
  	else 
  		return false;
  }
  public boolean isDirectory(String fName)
  {
  	File tempFileName = new File(fName);
  	if (tempFileName.isDirectory())
  		return true;
  	else 
  		return false;
  }
  public boolean isHidden(String fName)
  {
  	File tempFileName = new File(fName);
  	if (tempFileName.isHidden())
  		return true;
  	else
  		return false;
  }
  public boolean isFileReadable(String fName)
  {
  	File tempFileName = new File(fName);
  	if (tempFileName.canRead())
  	 	return true;
  	else 
  		return false;
  }
  /**
   * Check whether the file has a write access or not
   * @param fName, File name
   * @return true if file can be written, otherwise return false
   */
  public boolean canWrite(String fName)
  {
  	File tempFileName = new File(fName);
  	
  	if (tempFileName.canWrite())
  	 	return true;
  	else
  		return false;
  }
  /**
   * Check if the file name part of a path contains characters
   * that should not be in a file name
   * @param fileName 
   * @return true if invalid characters are present, otherwise false
   */
  public boolean hasInvalidChar(String fileName)
  {
	  // Only the part after the last backslash is checked, so ":" in a drive letter is allowed.
	  fileName = fileName.substring(fileName.lastIndexOf("\\") + 1, fileName.length());
	  String[] check = {"|", ":", "/", ",", "<", ">", "*", "\"", "?" };
	  for (int k = 0; k < check.length; k++)
	  {
		// The indexOf test already covers the start and end cases.
		if ((fileName.indexOf(check[k]) != -1) || (fileName.startsWith(check[k])) || (fileName.endsWith(check[k])))
		{
	  			return true;
		}
	  }
	  return false;	
  }
  /**
   * Check whether the file can be overwriten or not, display the message 
   * for User's confirmation
   * @param fName, File name
   * @return true if the file can be overwritten, otherwise return false
   */
  public boolean canOverwrite(String fName)
  {
	  // With messages disabled no dialog is shown and y stays 0, which equals YES_OPTION, so the
	  // overwrite is allowed silently.
	  int y = 0;
	  fName = fName.substring(fName.lastIndexOf("\\") + 1, fName.length());
	  if (!LykaApp.getApplication().isMessagedDisabled())
	  {		
	  	y = JOptionPane.showConfirmDialog(null, "File "+ fName 
	  	+" already exists - overwrite settings ?", "Save", JOptionPane.YES_NO_OPTION);
	  }
	  // Check user response
	  if (y == JOptionPane.YES_OPTION)
	  	return true;
	  else
	  	return false;
  }
  /**
   * Check whether the file has a specified extension or not
   * @param fName, File name
   * @return true if the file has specified extension name, otherwise returning false
   */
  public boolean isValidExtension(String fName, String extnName)
  {
  	if (fName.endsWith(extnName))
  		return true;
  	else 
	  return false;
  }
  /**
   * Checking wheteher a directory exist or not if not, create it 
   */
  public void createDirectory(File file)
  {
  	if (!file.exists()) 
  	{
  		try
  		{                     
  			// getParent() is null for a bare name, and new File(null) throws a
  			// NullPointerException that the catch below only prints.
  			File dir = new File(file.getParent());
  			dir.mkdirs();                          
  		} 
  		catch(Exception e)
  		{
  			e.printStackTrace();
  		}
  	}
  }
  /**
   * Check whether the file name has appropriate length or not
   * @param fName, File name
   * @param desiredLength
   */
  public boolean isFileNameLengthValid (String fName, int desiredLength)
  {
  	int stringLength = fName.length();
  	if (stringLength > desiredLength)
  		return false;
	else
		return true;
  }
  /**
   * Check whether the given path is with in the available drives or not
   * @param driveName, drive Name
   * @return true in case of availble, otherwise return false
   */
  public boolean withinAvailableDrives(String driveName)
  {
	boolean returnFlag = false;
  	// "D:\" is the reqd not just D:
	driveName = driveName.substring(0 , driveName.indexOf(":") + 2);
  	File[] availableDrives = File.listRoots();
  	Vector v = new Vector();
  	for (int i = 0; i <= availableDrives.length - 1; i++)
  	{
  		v.addElement(availableDrives[i].toString().toLowerCase());
  	}	
  	// Compared case-insensitively, so "d:\\" matches a listed "D:\\".
  	if (v.contains(driveName.toLowerCase()))
  		returnFlag = true;	
	
  	return returnFlag;
  }

  /**
  * Creates a directory if it doesn't already exist.
  * Assumes string to be in complete form and is not null.
  * Assumes that the string contains a ":" which has been checked by
  * a call to withinAvailableDrives() method.
  */
  public void createDirectory(String fileName)
  {
  	// Guarded by a name that has a ":", which the inner indexOf test also checks.
  	File file = new File(fileName);
  	//not within the drive segment
  	if( fileName.indexOf(":") != -1 && fileName.length() > 0)
  	{
  		//extract out the string between start and ":"
  		String driveName = fileName.substring(0 , fileName.indexOf(":") + 2);
		int length = driveName.length();		
  		if (driveName.indexOf(":") != -1 && withinAvailableDrives(driveName) && 
  				!file.exists())
  		{
  			try
  			{                     
  				File dir = new File(file.getParent());
  				dir.mkdirs();                          
  			} 
  			catch(Exception e)
  			{
  				e.printStackTrace();
  			}                     
  		}                 
  	}
  }
  private static TekFileValidation aTekFileValidation;
  /**
   * Lazy singleton without synchronization; concurrent first calls may build separate instances.
   */
  public static TekFileValidation getTekFileValidation()
  {
  	if(aTekFileValidation == null)
  		aTekFileValidation = new TekFileValidation();
	return aTekFileValidation;
  }
}
