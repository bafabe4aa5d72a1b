/*
 * Wraps one shared Swing JFileChooser behind a lazily created single instance, to show open and
 * save dialogs and keep the chosen file. Callers set a filter with setFilterDetails, then call
 * showOpenOption or a showSaveOption overload. Each of these sets the title and button text,
 * presets the selected file, shows the modal dialog, stores getSelectedFile in a public field, and
 * returns true only on approval.
 */
package tek.apps.dso.lyka.utils;

import java.io.File;

import javax.swing.JFileChooser;

import tek.apps.dso.usb.phxui.master.USBMasterPanel;

/**
 * A <code> FileChooser </code> returns a selected File Object
 * using JFileChooser
 */
public class FileChooser {

    /**
     * One chooser is reused for every dialog, so the title, button text, mnemonic and filter set
     * by one call stay in effect for the next unless overwritten.
     */
    public JFileChooser fileChooser = new JFileChooser();
    
    private static FileChooser aFileChooser = null;
    
    /**
     * Written by each showSaveOption on every return, including cancel, so read it only after a
     * true result.
     */
    public File selectedSaveFilePathName;
    
    /**
     * Set by showOpenOption in the same way; check its boolean result first.
     */
    public File selectedRecallFilePathName;
    
    public TekFileFilter aFilter;
    
    String[] filter ;
    
    String filterString = "";
       
    private FileChooser()
    {
    }
    
    public static FileChooser getFileChooser() {
        if(aFileChooser == null)
            aFileChooser = new FileChooser();
        return aFileChooser ;
    }
      
    /**
     * Only builds aFilter; it takes effect on the chooser at the next showOpenOption or
     * showSaveOption(File).
     */
    public void setFilterDetails( String[] filter_types,String filter_discription ) {

        filter = filter_types;
        aFilter = new TekFileFilter( filter );
    }
    
    public void setFilterDetails( String filter_name,String filter_discription ) {
        
        filterString = filter_name;
         aFilter = new TekFileFilter( filterString );
     }
    
    public boolean showOpenOption( File dirName ) {
        
        fileChooser.setDialogTitle("Recall File");
        fileChooser.setApproveButtonText("Open");
        fileChooser.setApproveButtonMnemonic('O');
        fileChooser.rescanCurrentDirectory();//refreshes the fileView in it
        fileChooser.setFileFilter( aFilter );
        fileChooser.setSelectedFile( dirName );
        int state = fileChooser.showOpenDialog( null );
        selectedRecallFilePathName = fileChooser.getSelectedFile();
        fileChooser.cancelSelection();
        if ( state == JFileChooser.APPROVE_OPTION )
            return true;
        else
            return false;
    }

    public boolean showSaveOption( File dirPath ) {
        
        fileChooser.setDialogTitle("Save File");
        fileChooser.setApproveButtonText("Save");
        fileChooser.setApproveButtonMnemonic(3);
        fileChooser.rescanCurrentDirectory();//refreshes the fileView in it
        fileChooser.setFileFilter( aFilter );
        fileChooser.setSelectedFile( dirPath );
        int state = fileChooser.showSaveDialog( null );
        selectedSaveFilePathName = fileChooser.getSelectedFile();
        fileChooser.cancelSelection();
        if ( state == JFileChooser.APPROVE_OPTION )
            return true;
        else
            return false;
    }

    /**
     * Unlike the File-only overload, this sets no file filter, so the chooser keeps whatever
     * filter it last had. The dialog is also parented to the USB master panel instead of null.
     */
    public boolean showSaveOption( File dirPath,String title, String text,int mnemonic ) {
        
        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(text);
        fileChooser.setApproveButtonMnemonic(mnemonic);
        fileChooser.rescanCurrentDirectory();//refreshes the fileView in it
        fileChooser.setSelectedFile( dirPath );
        int state = fileChooser.showSaveDialog( USBMasterPanel.getUSBMasterPanel() );
        selectedSaveFilePathName = fileChooser.getSelectedFile();
        fileChooser.cancelSelection();
        if ( state == JFileChooser.APPROVE_OPTION )
            return true;
        else
            return false;
    }
    
    /**
     * Same as the preceding overload, but builds the preset File from a path string.
     */
    public boolean showSaveOption( String dirPath,String title, String text,int mnemonic ) {

        int state = JFileChooser.CANCEL_OPTION ;
        fileChooser.setDialogTitle(title);
        fileChooser.setApproveButtonText(text);
        fileChooser.setApproveButtonMnemonic(mnemonic);
        fileChooser.rescanCurrentDirectory();//refreshes the fileView in it
        File filePath=new File (dirPath);
        fileChooser.setSelectedFile( filePath );
        state = fileChooser.showSaveDialog( USBMasterPanel.getUSBMasterPanel() );
        selectedSaveFilePathName = fileChooser.getSelectedFile();
        fileChooser.cancelSelection();
        if ( state == JFileChooser.APPROVE_OPTION )
            return true;
        else
            return false;
    }

}
