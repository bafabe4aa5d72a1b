package tek.apps.dso.lyka.utils;

import java.io.File;

import tek.apps.dso.lyka.LykaApp;

/* ---------------------------------------------------------------------

  Class: AutomaticDeviceIDGenerator
  ---------------------------------
    This class is used to generate a new device ID using the device
    prefix from the MeasurementSelectionInterface and the current
    device ID.
    
      Primary Functionality:  generateNewID - if an ID is available, use it
                              isDeviceIDUsed - checks the current directory
                                for any files with the current device ID

---------------------------------------------------------------------- */

public class AutomaticDeviceIDGenerator
    {
	    private String          devicePrefix;
	    private String          currentDirectory = "c:\\test\\";
	    private static String   currentIDNumber = "0001";
	    private static AutomaticDeviceIDGenerator thisGenerator;
	    private int             counter = 1;
	    private String          intToString;
	    private String          prevPrefix = "";
	    
	    // constructor is private, use getGenerator to create
	    private AutomaticDeviceIDGenerator()
	    { }
	    
	    /**
	     * Generates device ID automatically based on the device prefix
	     * applied in settings and any files already existing in the current directory.
	     * @return String
	     */
	    public String  generateNewID()
	    {
	        String prefix = LykaApp.getApplication().getMeasurementSelectionInterface().getDevicePrefix();
	        // The counter restarts at 1 on the first call and whenever the prefix from the
	        // settings differs from the one last used, e.g. switching "ABC" to "XYZ" gives
	        // "XYZ0001" again.
	        if (prevPrefix.length() == 0 || !prefix.equals(prevPrefix)) counter = 1;   //reset counter if prefix changes
	    	 
		    // Only the "0001" ID is probed to choose the branch; on the counter path, numbers whose
		    // report files already exist are skipped.
		    if (false == isDeviceIDUsed(prefix + "0001")) 
		    {
                // '0001' is still free, so number IDs from the counter
                while (isDeviceIDUsed(prefix + convertIntToString(counter))) counter++;
                String temp = convertIntToString(counter);
                // The prefix is remembered only on this branch, so a prefix used only through the
                // directory scan does not count as previous.
                prevPrefix = prefix;
                counter++;
                return(prefix + temp);
		    }
		    else
		    {
		        // currentIDNumber is static and shared by all instances, so the next ID continues
		        // from whatever any generator produced last.
		        int i = new Integer(currentIDNumber).intValue();
		        i++;
		        currentIDNumber = Integer.toString(i);
		        while (currentIDNumber.length() < 4)
                {
                    // Pads to four digits, e.g. 7 becomes "0007"; numbers above 9999 stay longer
                    // than four characters.
                    currentIDNumber = '0' + currentIDNumber;
                }
		        
		        // first check to see if incremented currentIDNumber exists
		        if (false == isDeviceIDUsed(prefix + currentIDNumber)) 
		        {
		            // the incremented ID is available, use it
	                return(prefix + currentIDNumber);
		        }
		        else
		        {
		            // we need to set currentIDNumber to current max number
		    		File reportDir = new File(getCurrentDirectory());
	                // list() returns null if the directory does not exist or cannot be read, and
	                // the loop below would then throw.
	                String [] listing = reportDir.list();
	                
	                int currentNumber = 0;
	                int len = prefix.length();
	                
	                for (int j=0;j<listing.length;j++)
	                {
	                    if (listing[j].startsWith(prefix))
	                    {
	                        int k = 0;
	                        
	                        // strip it out of the file name and create the int.
	                        // if invalid, dont use
	                        if (listing[j].length() >= len + 4)
	                        {
	                            // Only the four characters right after the prefix are read, e.g.
	                            // "ABC0042-sqc.htm" with prefix "ABC" gives 42.
	                            String numberStr = listing[j].substring(len, len + 4);
	                            
	                            try
	                            {
	                                k = new Integer(numberStr).intValue();
	                            }
	                            catch (NumberFormatException e)
	                            {
	                                // Names whose four characters are not an integer count as 0
	                                // and so never raise the maximum.
	                                k = 0;
	                            }
	                        }
	                        if (currentNumber < k) currentNumber = k;
	                    }
	                }
	                
	                // The next ID is one past the highest number found, e.g. files up to "ABC0042"
	                // give "ABC0043".
	                currentNumber++;
	                // Null is returned once all four-digit numbers are taken, so callers must
	                // handle a missing ID.
	                if (currentNumber > 9999) return (null);
	                else currentIDNumber = Integer.toString(currentNumber);
	                
	                while (currentIDNumber.length() < 4)
	                {
	                    currentIDNumber = '0' + currentIDNumber;
	                }
	                return(prefix + currentIDNumber);
	                
		        }
		    }
	    }
	    
	    /**
	     * Return where reports are currently being created from a specific directory
	     * setting or the default one.
	     * @return String
	     */
	    public String getCurrentDirectory()
	    {
	    	return currentDirectory;
	    }
	    
	    /**
	     * Returns the device prefix setting.
	     * @return String The device prefix identifier.
	     */
	    public String getDevicePrefix()
	    {
	        return devicePrefix;
	    }
	    
	    /**
	     * Checks to see if the current device ID has been used for a test. Used
	     * internally.
	     * @param id String Device ID to check.
	     * @return boolean Whether or not this ID has been used.
	     */
	    private boolean isDeviceIDUsed (String id)
	    {
	    	// To determine whether the device ID's have been used, we need
	    	// to check each of the valid endings for files which may have
	    	// been placed in this directory.
	    	String name = getCurrentDirectory() + id;
	    	
	    	// An ID counts as used if any one of the report files for the sic, inrush or droop
	    	// tests exists in the current directory.
	    	File f = new File(name + "-sqc.htm");
	    	if (f.exists()) return(true);
	    		    	
	    	f = new File(name + "-sqc.csv");
	    	if (f.exists()) return(true);
	    	
	    	f = new File(name + "-sqc-tek.htm");
	    	if (f.exists()) return(true);	    	

	    	f = new File(name + "-inrush.htm");
	    	if (f.exists()) return(true);	    	

	    	f = new File(name + "-inrush-tek.htm");
	    	if (f.exists()) return(true);	    	

	    	f = new File(name + "-inrush.csv");
	    	if (f.exists()) return(true);	    	
	    	
	    	f = new File(name + "-droop.htm");
	    	if (f.exists()) return(true);	    	

	    	f = new File(name + "-droop-tek.htm");
	    	if (f.exists()) return(true);	    	

	    	f = new File(name + "-droop.csv");
	    	if (f.exists()) return(true);	    	

	        return false;
	    }
	    
	    /**
	     * Main method used for testing.
	     */
	    public static void main(String[] args)
	        {
		        AutomaticDeviceIDGenerator gen = new AutomaticDeviceIDGenerator();
	    		System.out.println(gen.generateNewID());
		    	
	    		AutomaticDeviceIDGenerator gen2 = new AutomaticDeviceIDGenerator();
		    	System.out.println(gen2.generateNewID());
		    	System.out.println(gen2.generateNewID());
		    	System.out.println(gen2.generateNewID());
		    	System.out.println(gen2.generateNewID());
	        }

	    /**
	     * Sets the current directory for a save location other than
	     * the default one.
	     * @param newCurrentDirectory String New Directory.
	     */
	    public void setCurrentDirectory(String newCurrentDirectory) {
	    	this.currentDirectory = newCurrentDirectory;
	    }
	    
	    /**
	     * Sets the device prefix.
	     * @param newDevicePrefix String New Prefix.
	     */
	    public void setDevicePrefix(String newDevicePrefix)
	    {
	        this.devicePrefix = newDevicePrefix;
	    }
	    
	    /**
	     * Instantiate a new AutomaticDeviceIDGenerator if not already made.
	     * @return AutomaticDeviceIDGenerator
	     */
	    public static AutomaticDeviceIDGenerator  getGenerator ()
	    {
	       // This lazy check is not synchronized, so two threads calling it together could each
	       // create a generator.
	       if (thisGenerator == null)
	       {
	          thisGenerator = new AutomaticDeviceIDGenerator();
	       }
	       
	       return thisGenerator;
	    }
	    
	    /**
    	 * Converts int to left filled String.
    	 * @param i int to be represented as string.
    	 * @return String representation
    	 */
		public String convertIntToString(int i)
		{
			Integer intOb = new Integer(i);

			// Left-pads to four digits, e.g. 5 gives "0005" and 123 gives "0123"; values of 10000
			// or more are returned unpadded, and negative values get "000" in front of the minus
			// sign.
			if (i<=9) intToString = "000" + intOb.toString();
			else if (i>9 && i<=99) intToString = "00" + intOb.toString();
			else if (i>99 && i<=999) intToString = "0" + intOb.toString();
			else intToString=intOb.toString();
			
			return intToString;
		}
    }
