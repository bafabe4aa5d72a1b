package tek.apps.dso.lyka.utils;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import tek.apps.dso.lyka.LykaApp;

/**
 * This class defines some utility method used by XYPlot classes.
 * 
 */
public class XYPlotsUtil {
    
    /**
     * One chooser is shared across calls, so the last directory and selection carry over to the
     * next dialog.
     */
    private static JFileChooser fileChooser;     
    
    /**
     * 
     * This method pops up a File chooser dialog and returns the path 
     * of the file selected. If nothing is selected or file selection
     * is cancelled, null is returned.  
     * 
     */
    public static String getSelectedFileName(String filePath, Component parent) { 
        
        String returnFileName = null;
        
        initiallize();     
        
        if(filePath != null) {
            fileChooser.setSelectedFile(new File(filePath));       
        }
        
        // Clears any approval left over from the previous time the shared chooser was shown.
        fileChooser.cancelSelection();            
        
        int returnVal = fileChooser.showSaveDialog(parent);                        
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            
            returnFileName = fileChooser.getSelectedFile().getPath();
            
            // The path is forced to end in ".jpg". Any other dot in the remaining name is then
            // rejected, so "a.png" becomes "a.png.jpg" and is refused.
            if (!returnFileName.endsWith(".jpg")) {
                returnFileName += ".jpg";	
            }
            
            String fileName = 
            	returnFileName.substring(returnFileName.lastIndexOf(File.separatorChar) + 1, returnFileName.length() - 4);
            if (-1 != fileName.indexOf("."))
            { 	
            	// When messages are disabled, the rejection still returns null but shows no
            	// dialog.
            	if(!LykaApp.getApplication().isMessagedDisabled())
            		JOptionPane.showMessageDialog(null, 
    				"The filename should end with .jpg"); 
            	return null;
            }
            
            File tempfile = new File(returnFileName);
            
            if(tempfile.exists() && !overRideFile()) {
            	return null;
            }
            
        } else if(returnVal == JFileChooser.CANCEL_OPTION) {
        	returnFileName = null;
        }       
        return returnFileName;
    }
    
    public static void initiallize() {
    	 if(fileChooser == null) {
	        fileChooser = new JFileChooser();
    	 }
    }
	
	public static void dirCreation(String fileName){
		// Create a folder if it does not exist
		File file = new File(fileName);
		if (file.exists() == false){
	          File dir = file.getAbsoluteFile().getParentFile();
	          dir.mkdirs();
	     }
	}
	
	public static void dirCreation(File file){
		// Create a folder if it does not exist
		if (file.exists() == false){
	          File dir = new File(file.getParent());
	          dir.mkdirs();
	     }
	}
	
	/**
	 * When messages are disabled, answer stays 0, which equals YES_OPTION, so overwriting is
	 * allowed without asking.
	 */
	public static boolean overRideFile() {
		int answer = 0;
		if(!LykaApp.getApplication().isMessagedDisabled()){
			answer = JOptionPane.showConfirmDialog(null, 
                "File already exists. Overwrite file ?", " Save ? ",
                JOptionPane.YES_NO_OPTION);
		}
		
		if(answer  == JOptionPane.YES_OPTION){
			return true;
		} else{
			return false;
		}
	}
    
}
