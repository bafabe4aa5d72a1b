/*
 * Builds the application's menu bar and dispatches all of its commands. Every menu item is
 * registered with this panel, and actionPerformed swaps one of the shared sub-panels into the
 * application-specific panel, sets the prompt text and adjusts button states from the current
 * measurement selection. It also keeps most-recently-used lists of up to four saved and four
 * recalled setup files. These are held as parallel display-name and full-path vectors, written to
 * rfFile as properties on every change and rebuilt into the two File submenus. Saves and recalls
 * go through the application's save/recall interface; for File > Recall, success is judged from
 * iniFile and chkResult events that propertyChange turns into flags. The class is a lazy singleton
 * whose initialize builds menus, fetches panels, loads the recent lists, registers listeners and
 * queries the scope to record whether it qualifies for high-speed measurements.
 */
package tek.apps.dso.usb.phxui.master;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.TDSApplication;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeMasterFrame;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.pulse.PulseMasterFrame;
import tek.apps.dso.lyka.pulse.PulseMasterWindow;
import tek.apps.dso.lyka.ui.ConfigBasePanel;
import tek.apps.dso.lyka.ui.ConfigChirpMeasPanel;
import tek.apps.dso.lyka.ui.ConfigPacketParamPanel;
import tek.apps.dso.lyka.ui.ConfigReceiverPanel;
import tek.apps.dso.lyka.ui.ConfigSIC;
import tek.apps.dso.lyka.ui.ConfigSRRPanel;
import tek.apps.dso.lyka.ui.CsvTsvConverterPanel;
import tek.apps.dso.lyka.ui.DeskewUI;
import tek.apps.dso.lyka.ui.MeasConfigDroopPanel;
import tek.apps.dso.lyka.ui.MeasConfigInrushPanel;
import tek.apps.dso.lyka.ui.MeasConfigNonePanel;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.ui.PreferencePanel;
import tek.apps.dso.lyka.ui.ReceiverSensitivityResultPanel;
import tek.apps.dso.lyka.ui.ReportGenerationMainPanel;
import tek.apps.dso.lyka.ui.ReportPreview;
import tek.apps.dso.lyka.ui.ResultDetailPanel;
import tek.apps.dso.lyka.ui.ResultSummarySignalIntegPanel;
import tek.apps.dso.lyka.ui.SaveRecallPanel;
import tek.apps.dso.lyka.ui.USBAppControlPanel;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.FileChooser;
import tek.apps.dso.lyka.utils.TekFileValidation;
import tek.apps.dso.lyka.utils.TextFilter;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.HelpLauncher;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekMenu;
import tek.swing.support.TekMenuBar;
import tek.swing.support.TekMenuItem;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;
import tek.util.swing.IconifiableWindow;

/**
 *  <p> Master panel of both Master Window and Master Frame panel.</p>
 */
public class USBMasterPanel extends USBTekApplicationPanel 
                              implements ActionListener, 
	                                     PropertyChangeListener{

    String ext;
    
	/**
	 * Public and static, so it is shared by every user of the class. It is set true whenever the
	 * result panels are reset after a recall, Recall Default or setTheTab, and set false when
	 * propertyChange receives ResultsGenerated.
	 */
	public static boolean checkResultReset = false;
    /**
     * Main menu items
     */
	TekMenuBar mainMenuBar = getMenuBar();
    /**
     * Top-level menus. initializeMenu fills them, gives them mnemonics and adds them to
     * mainMenuBar in File, Measurements, Results, Utilities, Help order; setMenusEnabled switches
     * all five together.
     */
    TekMenu fileMenu = new TekMenu("File");
    TekMenu measurementsMenu = new TekMenu("Measurements");
    TekMenu resultsMenu = new TekMenu("Results");
    TekMenu utilitiesMenu = new TekMenu("Utilities");
    TekMenu helpMenu = new TekMenu("Help");
     
    /**
     * Application Menu Items
     */
     
    TekMenuItem filePreferencesItem = new TekMenuItem("Preferences...");
    /**
     * Each of these items that initializeMenu adds through addMenuItem has this panel as its
     * listener, so a click reaches actionPerformed, which identifies it by comparing the event
     * source with these fields.
     */
    TekMenuItem selectMenuItem = new TekMenuItem("Select");
    TekMenuItem cfgMenuItem = new TekMenuItem("Configure");
    TekMenuItem minimizeMenuItem = new TekMenuItem("Minimize");
    TekMenuItem exitMenuItem = new TekMenuItem("Exit");
    TekMenuItem resultsSummaryMenuItem = new TekMenuItem("Summary");
    TekMenuItem resultsDetailsMenuItem = new TekMenuItem("Details");
    TekMenuItem utilsSaveRecalltem = new TekMenuItem("Save/Recall");
    TekMenuItem utilsDeskew = new TekMenuItem("Deskew");
    TekMenuItem utilsReportGenItem = new TekMenuItem("Report Generator");
    TekMenuItem utilsCsvTsvItem = new TekMenuItem("TSV File Generator");
    TekMenuItem helpTopicsMenuItem = new TekMenuItem("Help Topics");
    TekMenuItem aboutUSBMenuItem = new TekMenuItem("About TDSUSB2");
     
    /**
     * The single instance, created on the first call of getUSBMasterPanel; the constructor is
     * private.
     */
    private static USBMasterPanel aUSBMasterPanel;

    /**
     * Shared panel singletons fetched once by initializePanels. The menu branches remove whatever
     * the application panel holds and add one of these, so a panel is never rebuilt, only shown
     * again with whatever state it already has.
     */
    private static MeasurementsAreaPanel measurementAreaPanel;
    private static ConfigBasePanel configBasePanel;
    private static ConfigSIC configSICPanel;
    private static ConfigChirpMeasPanel configChirpMeasPanel;
    private static ConfigReceiverPanel configReceiverPanel;
    private static ConfigPacketParamPanel configPacketParamPanel;
    private static ConfigSRRPanel configSRRPanel;
    private static MeasConfigDroopPanel configDroopPanel;
    private static MeasConfigInrushPanel configInrushPanel;
    private static ReportGenerationMainPanel reportGeneratorPanel;
    private static ResultSummarySignalIntegPanel resultSummaryPanel;
    private static SaveRecallPanel saveRecallPanel; 
    private static CsvTsvConverterPanel csvTsvPanel;
    private static DeskewUI deskewPanel;
    private static ResultDetailPanel resultDetailPanel;
    private static AboutPanel about;
    private static MeasConfigNonePanel configNonePanel;
    private static PreferencePanel preferencesPanel;
    private static ReceiverSensitivityResultPanel rsResultspanel;
    /**
     * Filled lazily by getAppControlPanel from USBAppControlPanel.getPanel().
     */
    private USBAppControlPanel ivjAppControlPanel;

    // ******** Save/Recall variables *****************
    TekMenu recentlyRecalledMenuItem = new TekMenu("Recently Recalled");
    /**
     * Submenus whose entries are cleared and rebuilt by populateRecentlyRecalledMenu and
     * populateRecentlySavedMenu each time a list changes. They are added to the File menu with
     * plain add, so they are not themselves registered with actionPerformed.
     */
    TekMenu recentlySavedMenuItem = new TekMenu("Recently Saved");
    TekMenuItem fileRecallDefaultItem = new TekMenuItem("Recall Default");
    TekMenuItem fileRecallItem = new TekMenuItem("Recall...");
    TekMenuItem fileSaveItem = new TekMenuItem("Save...");
    TekMenuItem noneltem1 = new TekMenuItem("None");
    TekMenuItem noneltem2 = new TekMenuItem("None");
    /**
     * Placeholders until the populate methods replace them with items that are actually in the
     * submenus. actionPerformed compares event sources with whatever these fields hold at the time
     * of the click.
     */
    TekMenuItem firstSavedMenuItem=new TekMenuItem();
    TekMenuItem secondSavedMenuItem=new TekMenuItem();
    TekMenuItem thirdSavedMenuItem=new TekMenuItem();
    TekMenuItem fourthSavedMenuItem=new TekMenuItem();
    TekMenuItem firstRecalledMenuItem=new TekMenuItem();
    TekMenuItem secondRecalledMenuItem=new TekMenuItem();
    TekMenuItem thirdRecalledMenuItem=new TekMenuItem();
    TekMenuItem fourthRecalledMenuItem=new TekMenuItem();
    /**
     * Chooser used by checkOption, saveOption and recallSettings. Its TextFilter is set once in
     * initializeMenu; saveSettings uses the shared aFileChooser instead.
     */
    JFileChooser fileChooser=new JFileChooser();
    /**
     * Relative file name, so it resolves against the working directory of the process. It holds
     * both recent lists as properties: RF.SavedTotalFiles with RF.s1 onward, and
     * RF.RecalledTotalFiles with RF.r1 onward.
     */
    public static  String rfFile="RF_Properties1.txt";
    /**
     * Shared by both load methods. Properties.load adds to the keys already present, so keys read
     * by loadRecentRecalledFiles are still in p when loadRecentSavedFiles loads the file again.
     */
    Properties p =new Properties();
    /**
     * saveVector and recallVector hold the display names shown in the menus. They run parallel to
     * fullPathSaveVector and fullPathRecallVector: the same index refers to the same file, the
     * newest entry is at index 0, and the add methods keep at most four entries each.
     */
    Vector saveVector=new Vector();
    Vector recallVector=new Vector();
    /**
     * Total read from RF.RecalledTotalFiles or RF.SavedTotalFiles by the latest load, or 4 when
     * the key is missing or not a number. saveRecentFiles writes it in place of a vector size
     * above four.
     */
    int fileCount=0;
    Vector fullPathSaveVector = new Vector();
    Vector fullPathRecallVector = new Vector();
    /**
     * Stream of the latest rfFile write made by saveRecentFiles.
     */
    FileOutputStream fos;
    /**
     * iniFlag and chkFlag are cleared by the "iniFile" and "chkResult" events fired while a recall
     * runs. recallSettings() sets them before its recall, reads them afterwards and sets them back
     * to true once it has reported the error.
     */
    boolean iniFlag=true;
    boolean chkFlag=true;
    /**
     * Set by recallSettings when the chosen file's extension is replaced by .ini; cleared there
     * after the message naming both files is shown.
     */
    boolean extnFlag = false;
    /**
     * True once recallSettings() has passed the chooser and name checks and started a recall.
     */
    private boolean recallStarted = false;
    boolean defaultFlag=false;
    /**
     * Last file handled by recallMethod or saveMethod; saveMethod stores it with the .ini ending
     * removed.
     */
    File fullPath;
     /**
      * s1 and s3 hold the first and last eight characters of a long file name while
      * addToRecallVector or addToSaveVector shortens it for display; s2 is placed between them.
      */
     StringBuffer sb;
     String s1;
     String s3;
     /**
      * Chosen recall path after recallSettings has forced it to end in .ini.
      */
     String filePath;
    private static String s2 = "...";
    
    String[] validHSBoxes =  new String[] { "7254" , "7404" ,"694C","694c","6504","6604","7154" };
    /**
     * Result of checkHSValidInCurrentBox, read through isHSValidInCurrentBox. It is false until a
     * check finds a qualifying scope.
     */
    boolean isHSValid = false;
    /**
     * Exit dialog parts. Each is created on the first call of its getter, so code should go
     * through the getter unless that getter has already run, as mapToXGA arranges before touching
     * the fields.
     */
    private JDialog ivjExitJDialog = null;
	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjTopJPanel = null;
	private TekPushButton ivjExitPushButton = null;
	private TekToggleButton ivjRestoreScopeSettingsButton = null;
	private JLabel ivjRestoreJLabel = null;
	private JPanel ivjBottomJPanel = null;
	private JLabel ivjMessageJLabel = null;
	private TekPushButton ivjOkButton = null;
	private TekPushButton ivjCancelButton = null;

	/**
	 * The first recall opens the chooser in the fixed setup folder. Later recalls open where the
	 * dispatcher says the last recall was.
	 */
	boolean firstRecallTime = true;	
	/**
	 * Same rule for saveSettings: the fixed setup file on the first save, the dispatcher's last
	 * save folder and name afterwards.
	 */
	boolean firstSaveTime = true;	
	  /**
	   * Set true by a ResultsGenerated event and never set back to false in this class. It decides
	   * whether the eye, plot and Convert controls may be enabled when the result and converter
	   * views open.
	   */
	  private boolean isResultsGenerated = false;
	/**
	 * True only while the File > Save branch is running saveSettings.
	 */
	boolean saveFlag=false;
    
	/**
	 * Static, so one value is shared by the class. The save, recall and report-generator menu
	 * branches set it true before acting, and getMode reports it.
	 */
	private static boolean modeFlag = false;
    /**
     * Exposed through getisUIMode and setisUIMode; no other code in this class reads or writes it.
     */
    public boolean UIMode=false;
    
    File tRecallFile = new File("C:\\TekApplications\\tdsusb2\\setup\\setup.ini");
    /**
     * saveSettings reassigns this on every call. It is where the save chooser opens, and what the
     * dispatcher's save folder and name are reset to when a chosen name is rejected.
     */
    File tSavedFile = new File("C:\\TekApplications\\tdsusb2\\setup\\setup.ini");
	
	/**
	 * General template for variables which common for file Load and Save
	 */
	TekFileValidation tekCommonFileValidation;
	/**
	 * Singleton validator and chooser fetched in initializeMenu, so saveSettings relies on
	 * initializeMenu having run.
	 */
	FileChooser aFileChooser;
	/**
	 * Lets saveSettings set the ini filter on aFileChooser only on its first call.
	 */
	boolean firstTime=true;

	  /**
	   * Name of the single selected SIC test, recorded by the Configure branch. updateMeasPanel
	   * compares it with Chirp Test and Receiver Sensitivity. It keeps its previous value when
	   * more than one test is selected.
	   */
	  String testName = "";

    /**
     * Creates the single master panel instance.
     *
     */
    private USBMasterPanel (){
        // Runs the whole setup, including LykaApp.getApplication() calls and the scope identity
        // query through ScopeProxyRegistry. The first getUSBMasterPanel call therefore depends on
        // both being available.
        initialize();
    }
    
    /**
    * This is the ActionPerformed iterating through all the menu selections 
    * and sub menu selections of both Tek Menu items and JMenu items.
    */
    public void actionPerformed(ActionEvent e){

        // Every branch that swaps views works on this one container: removeAll, add the chosen
        // panel, then setActiveAppComponent. About and Help Topics return early; every other path,
        // including an event that matches no branch, ends with the shared tail at the bottom.
        JPanel appPanel=getApplicationSpecificJPanel();
        // Recent-save entries. Index 0 to 3 of fullPathSaveVector matches the item number, because
        // populateRecentlySavedMenu builds the item for index i only when that entry exists. An
        // existing file goes through saveMethod, which asks before overwriting; a missing one is
        // written at once by saveProcess.
        if (e.getSource()== firstSavedMenuItem){
            setMode(true);
            String fName=(String)fullPathSaveVector.elementAt(0);
            File doesFileExists= new File(fName);
            if (doesFileExists.exists())
            {
                saveMethod(fName);
            }
            else{
                saveProcess(doesFileExists);
                if(!LykaApp.getApplication().isMessagedDisabled())
                    JOptionPane.showMessageDialog(this,"Settings saved successfully in ".concat(fName), "Message", JOptionPane.INFORMATION_MESSAGE);
            }

        }else if (e.getSource()== secondSavedMenuItem){
            setMode(true);
            // Second saved entry, handled like the first with index 1.
            String fName=(String)fullPathSaveVector.elementAt(1);
            File doesFileExists= new File(fName);           
            if (doesFileExists.exists())
            {
                saveMethod(fName); 
            }
            else{
                saveProcess(doesFileExists);
                if(!LykaApp.getApplication().isMessagedDisabled())
                JOptionPane.showMessageDialog(this,"Settings saved successfully in ".concat(fName), "Message", JOptionPane.INFORMATION_MESSAGE);
            }
        }else if (e.getSource()== thirdSavedMenuItem){
            setMode(true);
            // Third saved entry, index 2.
            String fName=(String)fullPathSaveVector.elementAt(2);
            File doesFileExists= new File(fName);
            
            if (doesFileExists.exists())
            {
                saveMethod(fName);
            }
            else{
                saveProcess(doesFileExists);
                if(!LykaApp.getApplication().isMessagedDisabled())
                JOptionPane.showMessageDialog(this,"Settings saved successfully in ".concat(fName), "Message", JOptionPane.INFORMATION_MESSAGE);
            }
        }else if (e.getSource()== fourthSavedMenuItem){
            setMode(true);
            // Fourth saved entry, index 3.
            String fName=(String)fullPathSaveVector.elementAt(3);
            File doesFileExists= new File(fName);           
            if (doesFileExists.exists())
            {
                saveMethod(fName);
            }
            else{
                saveProcess(doesFileExists);
                if(!LykaApp.getApplication().isMessagedDisabled())
                JOptionPane.showMessageDialog(this,"Settings saved successfully in ".concat(fName), "Message", JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else if (e.getSource()== firstRecalledMenuItem){
            setMode(true);
            String fName=(String)fullPathRecallVector.elementAt(0);
            File doesFileExists= new File(fName);
            
            if (doesFileExists.exists())
            {
                recallMethod(fName);
                // The tab follows the signal speed: Low Speed selects index 0, High Speed index 2,
                // and any other value, Full Speed included, index 1.
                String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                if( temp.equals("Low Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
                }else if (temp.equals("High Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
                }else{
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
                }
                
                // Both result panels are cleared after the recall, and the public checkResultReset
                // flag records that the reset happened.
                ResultDetailPanel.getPanel().resetDetails();
				ResultSummarySignalIntegPanel.getPanel().resetResults();
				checkResultReset = true;
                
				// Close the eye and pulse windows after recall.
				if (LykaApp.getApplication().getArgLength() == 1 ){					
					if( EyeMasterFrame.getEyeMasterFrame() != null)
						EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					if(PulseMasterFrame.getPulseMasterFrame() != null)
						PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
				}
				else{
					if ( EyeMasterWindow.getEyeMasterWindow() != null )
						EyeMasterWindow.exitEyeMaster(); 
					if( PulseMasterWindow.getPulseMasterWindow() != null)	
						PulseMasterWindow.exitPulseMaster();
				}
				
				// The report preview frame is disposed, so it no longer shows results from before
				// the recall.
				ReportPreview.getReportPreviewFrame().dispose();
                
            }
            else
                ErrorNotifier.getNotifier().reportError(752);
        }else if (e.getSource()== secondRecalledMenuItem){
            setMode(true);
            // Second recalled entry: same steps as the first, with index 1.
            String fName=(String)fullPathRecallVector.elementAt(1);
            File doesFileExists= new File(fName);
            
            if (doesFileExists.exists())
            {
                recallMethod(fName);
                String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                if( temp.equals("Low Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
                }else if (temp.equals("High Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
                }else{
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
                }
                
                ResultDetailPanel.getPanel().resetDetails();
				ResultSummarySignalIntegPanel.getPanel().resetResults();
				checkResultReset = true;
                
				// Close the eye and pulse windows after recall.
				if (LykaApp.getApplication().getArgLength() == 1 ){					
					if( EyeMasterFrame.getEyeMasterFrame() != null)
						EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					if(PulseMasterFrame.getPulseMasterFrame() != null)
						PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
				}
				else{
					if ( EyeMasterWindow.getEyeMasterWindow() != null )
						EyeMasterWindow.exitEyeMaster(); 
					if( PulseMasterWindow.getPulseMasterWindow() != null)	
						PulseMasterWindow.exitPulseMaster();
				}
				ReportPreview.getReportPreviewFrame().dispose();
            }
            else
                ErrorNotifier.getNotifier().reportError(752);
        }else if (e.getSource()== thirdRecalledMenuItem){
            setMode(true);
            // Third recalled entry, index 2.
            String fName=(String)fullPathRecallVector.elementAt(2);
            File doesFileExists= new File(fName);
            
            if (doesFileExists.exists())
            {
                recallMethod(fName);
                String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                if( temp.equals("Low Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
                }else if (temp.equals("High Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
                }else{
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
                }
                ResultDetailPanel.getPanel().resetDetails();
				ResultSummarySignalIntegPanel.getPanel().resetResults();
				checkResultReset = true;
                
				// Close the eye and pulse windows after recall.
				if (LykaApp.getApplication().getArgLength() == 1 ){					
					if( EyeMasterFrame.getEyeMasterFrame() != null)
						EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					if(PulseMasterFrame.getPulseMasterFrame() != null)
						PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
				}
				else{
					if ( EyeMasterWindow.getEyeMasterWindow() != null )
						EyeMasterWindow.exitEyeMaster(); 
					if( PulseMasterWindow.getPulseMasterWindow() != null)	
						PulseMasterWindow.exitPulseMaster();
				}
				ReportPreview.getReportPreviewFrame().dispose();
            }else
                ErrorNotifier.getNotifier().reportError(752);
        }else if (e.getSource()== fourthRecalledMenuItem){
            setMode(true);
            // Fourth recalled entry, index 3.
            String fName=(String)fullPathRecallVector.elementAt(3);
            File doesFileExists= new File(fName);
            
            if (doesFileExists.exists())
            {
                recallMethod(fName);
                String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                if( temp.equals("Low Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
                }else if (temp.equals("High Speed")){
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
                }else{
                    measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
                }
                ResultDetailPanel.getPanel().resetDetails();
				ResultSummarySignalIntegPanel.getPanel().resetResults();
				checkResultReset = true;
               
				// Close the eye and pulse windows after recall.
				if (LykaApp.getApplication().getArgLength() == 1 ){					
					if( EyeMasterFrame.getEyeMasterFrame() != null)
						EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					if(PulseMasterFrame.getPulseMasterFrame() != null)
						PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
				}
				else{
					if ( EyeMasterWindow.getEyeMasterWindow() != null )
						EyeMasterWindow.exitEyeMaster(); 
					if( PulseMasterWindow.getPulseMasterWindow() != null)	
						PulseMasterWindow.exitPulseMaster();
				}
				ReportPreview.getReportPreviewFrame().dispose();
            }
            else
                ErrorNotifier.getNotifier().reportError(752);
        }
        else if (e.getSource() == fileRecallDefaultItem){
            setMode(true);
            // With messages disabled the confirm is skipped and state stays 0, which equals
            // JOptionPane.YES_OPTION, so the default setup is recalled without asking.
            int state = 0;
            if(!LykaApp.getApplication().isMessagedDisabled())
                state = JOptionPane.showConfirmDialog(this, "Recall default will change the current settings and restore the default settings.\n Do you wish to continue ?", "Recall Default", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (state==0){
                // defaultSettings recalls the Default setup. The lines after it return the UI to
                // measurement selection: the Full Speed tab (index 1), the FS eye diagram button
                // selected, and the HS page holding only its old-measurement panel.
                defaultSettings();
                
                appPanel.removeAll();
                appPanel.add(measurementAreaPanel);
                USBAppControlPanel.getPanel().getPromptTextArea().setText("Select measurement(s)- LS,FS or HS and Configure.");
				measurementAreaPanel.getFS_EyeDiagramButton().setSelected(true);
                
				measurementAreaPanel.repaint();
				measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
				// The HS page is emptied and refilled with the old-measurement panel, added with
				// that panel's own name as the constraint.
				measurementAreaPanel.getHSPage().removeAll();
				measurementAreaPanel.getHSPage().add(measurementAreaPanel.getHSOldMeasPanel(),measurementAreaPanel.getHSOldMeasPanel().getName());
                updateUI();
				setActiveAppComponent(measurementAreaPanel);
				
				ResultDetailPanel.getPanel().resetDetails();
				ResultSummarySignalIntegPanel.getPanel().resetResults();
				checkResultReset = true;
			
			
				// Close the eye and pulse windows after recall.
				if (LykaApp.getApplication().getArgLength() == 1 ){	
					
					if( EyeMasterFrame.getEyeMasterFrame() != null)
						EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					if(PulseMasterFrame.getPulseMasterFrame() != null)
						PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
				}
				else{
					if ( EyeMasterWindow.getEyeMasterWindow() != null )
						EyeMasterWindow.exitEyeMaster(); 
					if( PulseMasterWindow.getPulseMasterWindow() != null)	
						PulseMasterWindow.exitPulseMaster();
				}
				
				
				// Preferences go back to their first tab, and any open report preview is disposed.
				preferencesPanel.getJTabbedPane1().setSelectedIndex(0);
				ReportPreview.getReportPreviewFrame().dispose();
                
                // repaint and revalidate together make the swapped-in panel laid out and drawn
                // again.
                appPanel.repaint();
                appPanel.revalidate();
            }
        }else if (e.getSource() == fileRecallItem){
            setMode(true);
			// recallSettings() can return early on cancel or on an invalid name. The resets below
			// are skipped in those cases.
			recallSettings();
			// defaultFlag is set even when the chooser was cancelled or the name rejected.
			defaultFlag=true;
			// recallStarted stays true after a recall that reported error 752 or 753, so these
			// resets also run in those cases.
			if (recallStarted){
            String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
            if( temp.equals("Low Speed")){
            	 measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
            }else if (temp.equals("High Speed")){
            	 measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
            }else{
            	 measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
            }
            ResultDetailPanel.getPanel().resetDetails();
			ResultSummarySignalIntegPanel.getPanel().resetResults();
			checkResultReset = true;
           
			// Close the eye and pulse windows after recall.
			if (LykaApp.getApplication().getArgLength() == 1 ){				
				
				if( EyeMasterFrame.getEyeMasterFrame() != null)
					EyeMasterFrame.getEyeMasterFrame().setVisible(false);
				if(PulseMasterFrame.getPulseMasterFrame() != null)
					PulseMasterFrame.getPulseMasterFrame().setVisible(false);			
			}
			else{
				if ( EyeMasterWindow.getEyeMasterWindow() != null )
					EyeMasterWindow.exitEyeMaster(); 
				if( PulseMasterWindow.getPulseMasterWindow() != null)	
					PulseMasterWindow.exitPulseMaster();
			}
			ReportPreview.getReportPreviewFrame().dispose();
			}
        }else if (e.getSource() == fileSaveItem){
			// saveFlag is true only for the duration of saveSettings.
			saveFlag=true;
			saveSettings();
			saveFlag=false;
			defaultFlag=true;
		}else if (e.getSource()== selectMenuItem){
            // Returns to measurement selection and re-enables the qualify channel combo, which the
            // Configure branch disables for High Speed and for streams other than Up Stream.
            appPanel.removeAll();
            appPanel.add(measurementAreaPanel);
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Select measurement(s)- LS,FS or HS and Configure.");
            ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(true);
			setActiveAppComponent(measurementAreaPanel);
        }else if (e.getSource()== filePreferencesItem){
            // Preferences need a selected measurement. With type NONE only an error is shown, or
            // nothing at all when messages are disabled.
            if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("NONE")){
                if(!LykaApp.getApplication().isMessagedDisabled())
                  JOptionPane.showMessageDialog(this,"No Measurement selected.", "Error", JOptionPane.ERROR_MESSAGE);
            }
            else{
                // The dialog is refreshed from the current state and opened with Apply disabled,
                // at a fixed position (10,10), and not resizable.
                preferencesPanel.updateStates();
                preferencesPanel.getApplyButton().setEnabled(false);
                preferencesPanel.setLocation(10,10);
                
                preferencesPanel.setResizable(false);
                preferencesPanel.setVisible(true);
                
            }
        }else if (e.getSource() == cfgMenuItem){
			
				// First pass sets the SIC speed label and usable source type. Low Speed disables
				// differential and leaves single-ended as it is; Full Speed disables differential
				// and enables single-ended; High Speed does the reverse. Any other speed changes
				// nothing here.
				if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")){
					
					ConfigSIC.getPanel().getSICSpeedLabel().setText("Low Speed");
					ConfigSIC.getPanel().disableDifferentialSource();
				}else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")){
					
					ConfigSIC.getPanel().getSICSpeedLabel().setText("Full Speed");
					ConfigSIC.getPanel().disableDifferentialSource();
					ConfigSIC.getPanel().enableSingleEndedSource();
				}else  if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
								
						ConfigSIC.getPanel().getSICSpeedLabel().setText("High Speed");
						ConfigSIC.getPanel().disableSingleEndedSource();
						ConfigSIC.getPanel().enableDifferentialSource();
					}
				if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("NONE")){
					USBAppControlPanel.getPanel().getPromptTextArea().setText("No Measurement selected.");
				}
				
				
				// Per-speed button states from the selected SIC tests. Rise Time or Fall Time
				// enables the RT/FT config button. Low and Full Speed disable the monotonic button
				// and, unless the stream is Up Stream, the qualify combo. Full Speed also selects
				// the far-end button and disables near-end, while Low and High enable near-end.
				Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
				if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")){
					
					if (test.contains("Rise Time") || test.contains("Fall Time")){
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
					}else{
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
					}
					ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(false);
					if(!LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
						ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
					}
					ConfigSIC.getPanel().getNearEndButton().setEnabled(true);

				} else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")){
					
					if (test.contains("Rise Time") || test.contains("Fall Time")){
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
					}else{
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
					}
					ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(false);
					if(!LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
						ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
					}
					ConfigSIC.getPanel().getFarEndButton().setEnabled(true);
					ConfigSIC.getPanel().getFarEndButton().setSelected(true);
					ConfigSIC.getPanel().getNearEndButton().setEnabled(false);
				}
				else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
					
					if (test.contains("Rise Time") || test.contains("Fall Time")){
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
					}else{
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
					}
					if (test.contains("Monotonic Property")){
						ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(true);					    
					}	
					ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
					ConfigSIC.getPanel().getNearEndButton().setEnabled(true);
				}
				// The prompt text depends on the measurement type. For a type not listed here, the
				// prompt stays as it was.
				if( LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC")){
					USBAppControlPanel.getPanel().getPromptTextArea().setText("Configure the SQC measurement(s) and Press RUN icon.");
				} else if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("ICC")){
					USBAppControlPanel.getPanel().getPromptTextArea().setText("Configure Inrush test and Press RUN.");
				} else if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("DROOP")){
					USBAppControlPanel.getPanel().getPromptTextArea().setText("Configure Droop test and Press RUN.");
				} else if( LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("NONE")){
						USBAppControlPanel.getPanel().getPromptTextArea().setText("No Measurement selected.");
				}
					
				// Later settings override earlier ones. High Speed again disables the qualify
				// combo, and any other speed disables the monotonic button. For type SIC, the
				// block below sets both config buttons again from the selected tests, so the
				// monotonic button ends enabled exactly when Monotonic Property is selected.
				if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed"))
				 	ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
				else{
					ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(false);
				}	
				
				// cfgLimitsState comes from the user-config preference and is passed to whichever
				// SIC, inrush or droop config panel is shown. That panel's limits therefore follow
				// the preference at the moment it is opened.
				boolean cfgLimitsState = LykaApp.getApplication().getPreferenceModel().isUserConfig();
				LykaApp.getApplication().getPreferenceModel().setSelectedFreshMeasurement(false);
				if (getMeasurementType().equals("SIC")){
			    
					Vector test1 = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
				    
					if (test1.contains("Monotonic Property")){
						ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(true);                
					}
					else{
						ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(false);
					} 
					if (test.contains("Rise Time") || test.contains("Fall Time")){
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
					}else{
						ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
					}
					test1.trimToSize();
					// With exactly one test selected, its name goes into the testName field and
					// picks the panel. Receiver Sensitivity and Chirp Test have their own panels;
					// anything else uses the SIC panel. Two or more tests always use the SIC
					// panel.
					if (test1.size() == 1){
						testName=(String)test.elementAt(0);
					
						if ( testName.equals("Receiver Sensitivity")){
							appPanel.removeAll();
							
							configBasePanel.removeAll();
							configBasePanel.add(configReceiverPanel);
						}else if(testName.equals("Chirp Test")){
							appPanel.removeAll();
							
							configBasePanel.removeAll();
							configBasePanel.add(configChirpMeasPanel);
						}else{
							appPanel.removeAll();
							
							configBasePanel.removeAll();
							ConfigSIC.getPanel().makeBold();
							configBasePanel.add(configSICPanel);
							configSICPanel.setConfigLimitsState(cfgLimitsState);
								
						}
					}else{
						appPanel.removeAll();
						
						configBasePanel.removeAll();
						ConfigSIC.getPanel().makeBold();
						configBasePanel.add(configSICPanel);
						configSICPanel.setConfigLimitsState(cfgLimitsState);
					}
				}else if(getMeasurementType().equals("ICC")){
					appPanel.removeAll();
					
					configBasePanel.removeAll();
					configBasePanel.add(configInrushPanel);
					MeasConfigInrushPanel.getPanel().makeBold();
					configInrushPanel.setConfigLimitsState(cfgLimitsState);
				}else if(getMeasurementType().equals("DROOP")) {
					appPanel.removeAll();
					
					configBasePanel.removeAll();
					configBasePanel.add(configDroopPanel);
					MeasConfigDroopPanel.getPanel().makeBold();
					configDroopPanel.setConfigLimitsState(cfgLimitsState);
				} else if(getMeasurementType().equals("RESUME") || getMeasurementType().equals("RFR") || getMeasurementType().equals("RFS") || getMeasurementType().equals("SUSPEND")){
					appPanel.removeAll();
					
					configBasePanel.removeAll();
					if(getMeasurementType().equals("RESUME")){
						configSRRPanel.getSrrMeasNameLabel().setText(" ");
						configSRRPanel.getSrrMeasNameLabel().setText("Resume");
					 }else if(getMeasurementType().equals("RFR")){
						 configSRRPanel.getSrrMeasNameLabel().setText(" ");
						 configSRRPanel.getSrrMeasNameLabel().setText("Reset From High Speed");
					  }else if(getMeasurementType().equals("RFS")){
						  configSRRPanel.getSrrMeasNameLabel().setText(" ");
						  configSRRPanel.getSrrMeasNameLabel().setText("Reset From Suspend");
					   }else if(getMeasurementType().equals("SUSPEND")){
						   configSRRPanel.getSrrMeasNameLabel().setText(" ");
						   configSRRPanel.getSrrMeasNameLabel().setText("Suspend");
					    }

					configSRRPanel.updateConfigPanel();
					configBasePanel.add(configSRRPanel);					
				}
				else if (getMeasurementType().equals("Packet Parameter")){
					appPanel.removeAll();
					
					configBasePanel.removeAll();
					configBasePanel.add(configPacketParamPanel);
				}
				else if (getMeasurementType().equals("NONE")){
					appPanel.removeAll();
					
					configBasePanel.removeAll();
					configBasePanel.add(configNonePanel);
				}
                // For a type that none of the branches above names, appPanel was not cleared and
                // configBasePanel keeps its last content; both are shown again here.
                appPanel.add(configBasePanel);
                setActiveAppComponent(configBasePanel);
        }else if( e.getSource() == minimizeMenuItem ){
			// Outside testing mode (as PhxUSBCreator decides) the app runs inside the scope shell,
			// where the owner of the iconifiable window is minimized. "window-mode" and "pc-mode"
			// minimize the main frame instead.
			if (!LykaApp.getApplication().isInTestingMode()){
				(( IconifiableWindow )( getRootPane().getParent() )).getWindowOwner().setState(
	                 Frame.ICONIFIED );
			}
			else if(LykaApp.getApplication().getArg().equals("window-mode")){
				PhxUSBMainFrame.getUSBMainFrame().setState(Frame.ICONIFIED);
			}
			else if(LykaApp.getApplication().getArg().equals("pc-mode")){
				PhxUSBMainFrame.getUSBMainFrame().setState(Frame.ICONIFIED);
			}
        }else if (e.getSource()== resultsSummaryMenuItem){
            appPanel.removeAll();
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Press the Result Status Buttons for details of that test.");
           
			// Only type SIC changes the buttons. The eye button is disabled when no results exist
			// yet, or when Eye Diagram Test is not among the selected tests. The plot control is
			// disabled only while no results exist.
			if(getMeasurementType().equals("SIC")){
           	
				if(isResultsGenerated){
					if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements().contains("Eye Diagram Test")){
						resultSummaryPanel.getEyeButton().setEnabled(false);
					}
				}else{
					resultSummaryPanel.getEyeButton().setEnabled(false);
					resultSummaryPanel.getPlotName().setEnabled(false);
				}
	           
			}else if ( getMeasurementType().equals("ICC") || !getMeasurementType().equals("DROOP") ){
			} 
		
            ResultSummarySignalIntegPanel.getPanel().makeBold();
            appPanel.add(resultSummaryPanel);
            setActiveAppComponent(resultSummaryPanel);
        }else if (e.getSource()== resultsDetailsMenuItem){
            appPanel.removeAll();
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Scroll the table to see the result details.");
        	
			// Same rule for the details view: the eye button follows results and Eye Diagram Test
			// selection, and the pulse button is disabled only while no results exist.
			if(getMeasurementType().equals("SIC")){
				
				if(isResultsGenerated){
					if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements().contains("Eye Diagram Test")){
						resultDetailPanel.setEyeButtonEnable(false);
					}
				}else{
					resultDetailPanel.setEyeButtonEnable(false);
					resultDetailPanel.setPulseButtonEnable(false);
				}
			}else if ( getMeasurementType().equals("ICC") || !getMeasurementType().equals("DROOP") ){
			}
				
			
            ResultDetailPanel.getPanel().makeBold();
            appPanel.add(resultDetailPanel);
            setActiveAppComponent(resultDetailPanel);
        }else if (e.getSource()== utilsDeskew){
            appPanel.removeAll();
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Select the channels to deskew and Confirm. ");
            DeskewUI.getPanel().makeBold();
            appPanel.add(deskewPanel);
            setActiveAppComponent(deskewPanel);
        }else if (e.getSource()== utilsSaveRecalltem){
            appPanel.removeAll();
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Saves or Recalls the Application settings.");
            appPanel.add(saveRecallPanel);
            setActiveAppComponent(saveRecallPanel);
        }
         else if (e.getSource()== utilsCsvTsvItem){
            appPanel.removeAll();
			if( CsvTsvConverterPanel.getPanel().getSignalTypeCombo().getComboBox().getSelectedItem().equals("Differential")){
			    
				CsvTsvConverterPanel.getPanel().getDMinusLabel().setEnabled( false);
				CsvTsvConverterPanel.getPanel().getDMinusChooser().setEnabled( false);
			    
			}else if(CsvTsvConverterPanel.getPanel().getLiveButton().isSelected()){
			    if(isResultsGenerated)
			    	CsvTsvConverterPanel.getPanel().getConvertButton().setEnabled(true);
				CsvTsvConverterPanel.getPanel().getDPlusAndDiffChooser().setEnabled(false);
				CsvTsvConverterPanel.getPanel().getDPlusLabel().setEnabled(false);
				}
			else if (CsvTsvConverterPanel.getPanel().getCSVButton().isSelected()){
				if (CsvTsvConverterPanel.getPanel().getSignalTypeCombo().getComboBox().getSelectedItem().equals("Single Ended")){
					CsvTsvConverterPanel.getPanel().getDMinusChooser().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getDMinusLabel().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getDPlusAndDiffChooser().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getDPlusLabel().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getSignalTypeCombo().setEnabled(true);
				}else{
					CsvTsvConverterPanel.getPanel().getDMinusChooser().setEnabled(false);
					CsvTsvConverterPanel.getPanel().getDMinusLabel().setEnabled(false);
					CsvTsvConverterPanel.getPanel().getDPlusAndDiffChooser().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getDPlusLabel().setEnabled(true);
					CsvTsvConverterPanel.getPanel().getSignalTypeCombo().setEnabled(true);
				}
			}
			else{
				CsvTsvConverterPanel.getPanel().getDMinusLabel().setEnabled( true);
				CsvTsvConverterPanel.getPanel().getDMinusChooser().setEnabled( true);
			}
		
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Creates a .TSV file from Live Source or CSV file(s).");
            appPanel.add(csvTsvPanel);
            setActiveAppComponent(csvTsvPanel);
       }else if (e.getSource() == utilsReportGenItem){
            setMode(true);
            appPanel.removeAll();
            if (LykaApp.getApplication().getReportGenerationSelectionInterface().getGenerationMode().equals("AutomaticGeneration")){
                ReportGenerationMainPanel.getPanel().getGenerateButton().setEnabled(false);
                ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setEnabled(false);
                ReportGenerationMainPanel.getPanel().getReportFileNameLabel().setEnabled(false);
            }
            else{
                ReportGenerationMainPanel.getPanel().getGenerateButton().setEnabled(true);
                ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setEnabled(true);
                ReportGenerationMainPanel.getPanel().getReportFileNameLabel().setEnabled(true);
            }
            reportGeneratorPanel.getReportFilenameTextField().setText( LykaApp.getApplication().getReportGenerationSelectionInterface().generateReportName());
            USBAppControlPanel.getPanel().getPromptTextArea().setText("Select the Report Format and Press Generate.");
            appPanel.add(reportGeneratorPanel);
            setActiveAppComponent(reportGeneratorPanel);
        }else if (e.getSource()== aboutUSBMenuItem){
            about.show();
        return;
       }
       else if( e.getSource() == helpTopicsMenuItem){
                try{
                    HelpLauncher.displayHelpWindow();
                } catch (Exception ee){
                    if(!LykaApp.getApplication().isMessagedDisabled())
                        JOptionPane.showMessageDialog(this, "Help Topics could not be started.", "Help Topics", JOptionPane.ERROR_MESSAGE);
                }
        return;
       }
       else if( e.getSource() == exitMenuItem ){
			if(LykaApp.getApplication().is694C()){
                
                int state=0;
				if(!LykaApp.getApplication().isMessagedDisabled()) 
                    state = JOptionPane.showConfirmDialog( this, "Exit the application ?","Exit TDSUSB2", JOptionPane.YES_NO_OPTION );
                if(state == 0){
					LykaApp.getApplication().terminateApplication();
				}else{
					getExitPushButton().setEnabled(true);
				}
			}
			else{
            connEtoM1( e ); 
            }
       } else if (e.getSource() == getOkButton()) {
			okButton_ActionPerformed(null);
		 } else if (e.getSource() == getCancelButton()) {
			cancelButton_ActionPerformed(null);
		}
        
        // Shared tail: focus returns to the menu bar, the application panel is repainted, and the
        // SIC configuration's recall state is cleared after each handled command.
        getMenuBar().requestFocus(true);
        appPanel.repaint();
        LykaApp.getApplication().getSICConfigurationInterface().setRecallState(false);
        
    }

    /**
     * Adds and registers in one step, so every item added this way is dispatched by
     * actionPerformed.
     */
    private void addMenuItem( TekMenu menu, TekMenuItem newMenuItem )
    {
        menu.add( newMenuItem );
        newMenuItem.addActionListener( this );
    }
    
    /**
     * Method to add the recall filename to vector after recall option was
     * successful.
     *
	 */
    public String addToRecallVector(String fileName){
        String justName;
        File f;
		final int count = 4;
        // Already listed: the path is moved to the front of both vectors. indexOf gives the same
        // position in both, because they are kept parallel.
        if (fullPathRecallVector.contains(fileName)){
            // This check compares references. A path that is first by value but held in a
            // different String object is removed from index 0 and put back there, leaving the
            // order unchanged.
            if (!(fullPathRecallVector.elementAt(0)==(fileName))){
                int value=fullPathRecallVector.indexOf(fileName);
                fullPathRecallVector.remove(value);
                fullPathRecallVector.insertElementAt(fileName,0);
                recallVector.remove(value);
                f=new File(fileName);
                justName=f.getName();
                fileName=justName; 
                // Names longer than 20 characters keep their first and last 8 characters joined by
                // s2. For example, the 24-character name highspeed_eye_config.ini is shown as
                // highspee...nfig.ini.
                if (fileName.length() > 20){
                    s1=fileName.substring (0, 8);
                    s3=fileName.substring(fileName.length()-8,fileName.length());
                    fileName = s1+s2+s3;
                } 
                recallVector.insertElementAt(fileName,0);
            }
        } else {
            // A new entry goes to the front. If that makes five entries, the one at index 4, the
            // oldest, is dropped from both vectors.
            fullPathRecallVector.insertElementAt(fileName,0);
            f=new File(fileName);
            justName=f.getName();
            fileName=justName;
            if (fileName.length() > 20){
                s1=fileName.substring (0, 8);//'8' is the length of the prefix taken for filename
                s3=fileName.substring(fileName.length()-8,fileName.length());/*'8' is the length of the
                suffixtaken for filename*/
                fileName = s1+s2+s3;
            }
            recallVector.insertElementAt(fileName,0);
            if (recallVector.size()>count){
                recallVector.remove(count);
                fullPathRecallVector.remove(count);
            }/* if filesCount goes beyond the limit,
            the oldest element is deleted*/
        }
        // Each change is written to rfFile at once. A failed write is ignored, and the in-memory
        // lists stay changed.
        try{
            saveRecentFiles();
        } catch (Exception e){
        }
        // Returns the display name, except when the path was already first by reference; then the
        // argument comes back unchanged.
        return fileName;
    }/** Method to add the save filename to vector after save option was
    successful.  If the exact path of the file is already added in
    saveVector, the filename and the corresponding full path is moved to the 0th
    location and rearranged accordingly. If the full path is
    not present in saveVector, it is added to the 0th location
    and if the save count goes beyond 4, the oldest filename
    is deleted
    
    */
    public String addToSaveVector(String fileName){
        String justName;
        File f;
        final int count = 4;
        // Mirrors addToRecallVector step for step on the save vectors, with the same 20-character
        // shortening and the same limit of four entries.
        if (fullPathSaveVector.contains(fileName)){
            if (!(fullPathSaveVector.elementAt(0)==(fileName))){
                int value=fullPathSaveVector.indexOf(fileName);
                fullPathSaveVector.remove(value);
                fullPathSaveVector.insertElementAt(fileName,0);
                saveVector.remove(value);
                f=new File(fileName);
                justName=f.getName();
                fileName=justName;
                if (fileName.length() > 20){
                    s1=fileName.substring (0, 8);
                    s3=fileName.substring(fileName.length()-8,fileName.length());
                    fileName = s1+s2+s3;
                }
				saveVector.insertElementAt(fileName,0);
            }
        } else {
            fullPathSaveVector.insertElementAt(fileName,0);
            f=new File(fileName);
            justName=f.getName();
            fileName=justName;
            if (fileName.length() > 20){
                s1=fileName.substring (0, 8);//'8' is the length of the prefix taken for filename
                s3=fileName.substring(fileName.length()-8,fileName.length());//'8' is the length of the suffix taken
                fileName = s1+s2+s3;
            }
            saveVector.insertElementAt(fileName,0);
            if (saveVector.size()>count){
                saveVector.remove(count);
                fullPathSaveVector.remove(count);
            }/*if filesCount goes beyond the limit, the oldest element is deleted*/
        }
        // The save list is persisted together with the recall list, since saveRecentFiles always
        // writes both.
        try{
            saveRecentFiles();
        } catch (Exception e){
        }
       
        // Returns the shortened display name, or the argument itself when the path was already
        // first.
        return fileName;
    }
    
    /**
     * Closes the exit dialog without exiting, and re-enables the Exit button that connEtoM1
     * disabled before showing it.
     */
    public void cancelButton_ActionPerformed(ActionEvent actionEvent) {
		
		getExitJDialog().dispose();
		getExitPushButton().setEnabled(true);
	} 
    
    /**
     * Checks from the scope identification whether high speed measurements
     * are supported on the connected instrument.
     */
    public void checkHSValidInCurrentBox()
    {
        // getting the boxes info like model no and freq, number of channels and series
        char[] scopeID = new char[100];
        // The standard identification query returns a comma-separated string. A null reply leaves
        // isHSValid false.
        String id = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("*idn?");
        isHSValid = false;

        if (id != null){
            id.trim();
            int numChar = 0;

            // Copies only the non-space characters into the 100-character scopeID buffer, so all
            // offsets below count positions in the reply with spaces removed.
            for (int index = 0; index < id.length(); index++)
            {
                if (id.charAt(index) != ' ')
                { /* Eliminating the white spaces */
                    scopeID[numChar] = id.charAt(index);
                    numChar++;
                }
            }
            String idn = new String(scopeID, 0, numChar);
            String scopeFamily = null;
            String temp = null;
            String channel = null;
            // For replies containing DPO or DSA, the second comma field is examined. If it has 8
            // characters, the family is DPO when it contains O, otherwise DSA located by its A;
            // temp is the three characters starting two past that letter, and the channel is the
            // next character.
            if( idn.indexOf("DPO") > -1 || idn.indexOf("DSA") > -1 )
            {
                StringTokenizer strTok = new StringTokenizer(idn,",");
                strTok.nextToken();
                String temp2 = strTok.nextToken();
                if ( temp2.length() == 8)
                {
                    int x = temp2.indexOf("O");
                    if( x == -1 )
                    {
                        x = temp2.indexOf("A");
                        scopeFamily = "DSA";
                    }
                    else
                    {
                        scopeFamily = "DPO";
                    }
                    temp = temp2.substring(x+2, x+5);
                    channel = temp2.substring(x+5,x+6);
                }
                else
                {
                    // A second field of any other length falls back to fixed offsets from the
                    // first comma, as in the branch below.
                    int x = idn.indexOf(",");
                    scopeFamily = idn.substring( x+1 , x+4);
                    temp = idn.substring( x + 5 , x + 7 );
                    channel = idn.substring(x+7, x+8);
                }
            }
            else
            {
                // The family is the three characters after the first comma, temp the two
                // characters starting five past it, and the channel the next one. For X,TDS1234
                // the comma is at 1, giving family TDS, temp 23 and channel 4.
                int x = idn.indexOf(",");
                scopeFamily = idn.substring( x+1 , x+4);
                temp = idn.substring( x + 5 , x + 7 );
                channel = idn.substring(x+7, x+8);

            }
            // parseInt, and the substring calls above, throw when the reply is shorter or laid out
            // differently. Nothing in this method catches that, so it reaches the caller.
            int scopeFrequency = Integer.parseInt(temp);
            int numberOFChannels = 0;
            if (idn.indexOf("TDS6") > -1)
            {
                scopeFrequency *= 10;  // TDS6 model numbers are given in GHz
            }
            // Only a channel digit from 1 to 4 is counted; any other value leaves numberOFChannels
            // at 0.
            if(channel.equals("4") || channel.equals("2") || channel.equals("3") || channel.equals("1"))
            {
                numberOFChannels = Integer.parseInt(channel);
            }

            // High speed needs a frequency figure of at least 25, plus one of: TDS, CSA or DPO
            // family with four channels, a raw reply containing 694C or 694c, or DSA family. In
            // the X,TDS1234 example the figure is 23, so isHSValid stays false.
            if(((scopeFamily.equalsIgnoreCase("TDS") || scopeFamily.equalsIgnoreCase("CSA") || scopeFamily.equalsIgnoreCase("DPO")) && (numberOFChannels == 4)) || id.indexOf("694C") != -1 || id.indexOf("694c") != -1 || scopeFamily.equalsIgnoreCase("DSA"))
            {
                if(scopeFrequency >= 25 )
                {
                    isHSValid = true;
                    return;
                }
            }
        }
    }
    /**
     * Shows the open dialog with no parent window and reports whether it was approved.
     * recallSettings reads the choice afterwards through getSelectedFile.
     */
    public boolean checkOption(){
        int state =fileChooser.showOpenDialog(null);
        fileChooser.cancelSelection();
        if (state==JFileChooser.APPROVE_OPTION){
            return true;
        }
        else
            return false;
    }
	
	
  
	/**
	 * actionPerformed calls this only after is694C() returned false, so the else branch runs
	 * there. It disables the Exit button and shows the modal exit dialog, which blocks until OK,
	 * Cancel or closing. Each of those either re-enables the button or terminates the application.
	 * Any Throwable goes to handleException.
	 */
	private void connEtoM1(ActionEvent arg1) {
	    try {
	    	if(LykaApp.getApplication().is694C()){
                int state = JOptionPane.showConfirmDialog( this, "Exit the application ?","Exit TDSUSB2", JOptionPane.OK_CANCEL_OPTION );
                if(state == 0){
					LykaApp.getApplication().terminateApplication();
				}
			}
	    	else {
				getExitPushButton().setEnabled(false);
	
				getExitJDialog().show();
	    	}
	    } catch (java.lang.Throwable ivjExc) {
	        handleException(ivjExc);
	    }
	}
    
	/**
	 * Default the settings of the application.
	 */
    public void defaultSettings(){
        // Both config buttons are disabled first. The setup named Default is then loaded through
        // the same recallState call used for files.
        ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
		ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(false);
        LykaApp.getApplication().getSaveRecallInterface().setRecallName("Default");
        LykaApp.getApplication().getSaveRecallInterface().recallState();
        if(!LykaApp.getApplication().isMessagedDisabled())
            JOptionPane.showMessageDialog(this,"Default setup recalled successfully.", "Message", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Creates the parent folders of a file that does not exist yet, so a chooser can open there.
     * An existing file is left alone, and the mkdirs result is not checked.
     */
    public static void dirsCreation(File file){
        if (!file.exists()){
            File dir=file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
        }
    }
   
    /**
     * Doubles every backslash of the path so it can be stored in a properties file.
     */
    public String fileCheck(String fullString){
        String finalStr="";
        int slashIndex = 0;
        // Each pass copies the text before the next backslash plus two backslashes, then drops
        // that part from fullString. C:\s\a.ini becomes C:\\s\\a.ini, which Properties.load reads
        // back as the original path.
        while (slashIndex!=-1){
            slashIndex = fullString.indexOf("\\");
            if (slashIndex!=-1){
                String s4=fullString.substring(0,slashIndex);
                finalStr=finalStr+s4+"\\\\";
                fullString=fullString.substring(s4.length()+1,fullString.length());
                
            }
        }
        finalStr = finalStr+fullString;
        return finalStr;
        
    }
	/**
	 * Fetches the shared control panel on the first call; in PC mode its hide button is disabled.
	 */
	protected USBAppControlPanel getAppControlPanel() {
		if (ivjAppControlPanel == null) {
			try {
				ivjAppControlPanel = USBAppControlPanel.getPanel();
				ivjAppControlPanel.setName("AppControlPanel");
				ivjAppControlPanel.setEnabled(true);
				if(true == LykaApp.getIsPCMode()){
					ivjAppControlPanel.disableHideButton();
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppControlPanel;
	}
	/**
	 * Places the message label across two columns above the OK and Cancel buttons. The inner
	 * getBottomJPanel() calls return the field already assigned, so they do not recurse.
	 */
	private JPanel getBottomJPanel() {
		if (ivjBottomJPanel == null) {
			try {
				ivjBottomJPanel = new JPanel();
				ivjBottomJPanel.setName("BottomJPanel");
				ivjBottomJPanel.setLayout(new GridBagLayout());

				GridBagConstraints constraintsMessageJLabel = new GridBagConstraints();
				constraintsMessageJLabel.gridx = 0;
				constraintsMessageJLabel.gridy = 0;
				constraintsMessageJLabel.gridwidth = 2;
				constraintsMessageJLabel.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getMessageJLabel(), constraintsMessageJLabel);

				GridBagConstraints constraintsOkButton = new GridBagConstraints();
				constraintsOkButton.gridx = 0;
				constraintsOkButton.gridy = 1;
				constraintsOkButton.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getOkButton(), constraintsOkButton);

				GridBagConstraints constraintsCancelButton = new GridBagConstraints();
				constraintsCancelButton.gridx = 1;
				constraintsCancelButton.gridy = 1;
				constraintsCancelButton.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getCancelButton(), constraintsCancelButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBottomJPanel;
	}
	private TekPushButton getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new TekPushButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}
	
	/**
	 * Creates the modal, fixed-size exit dialog once. DISPOSE_ON_CLOSE lets the same instance be
	 * shown again after it is disposed by OK, Cancel or closing. The window listener re-enables
	 * the Exit button when the dialog is closed from its title bar.
	 */
	final JDialog getExitJDialog() {
		if (ivjExitJDialog == null) {
			try {
				ivjExitJDialog = new JDialog();
				ivjExitJDialog.setName("ExitJDialog");
				ivjExitJDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				ivjExitJDialog.setResizable(false);
				ivjExitJDialog.setBounds(31, 109, 248, 171);
				ivjExitJDialog.setModal(true);
				ivjExitJDialog.setTitle("Exit");
				getExitJDialog().setContentPane(getJDialogContentPane());
				ivjExitJDialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						getExitPushButton().setEnabled(true);
					}
				});
				// setLocationRelativeTo runs after setBounds, so it decides the final position;
				// the bounds keep only the size.
				ivjExitJDialog.setLocationRelativeTo(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExitJDialog;
	}
    
	/**
	 * Created lazily. connEtoM1 disables it while the exit dialog is up, and Cancel, closing the
	 * dialog or a No answer enable it again.
	 */
	final TekPushButton getExitPushButton() {
		if (ivjExitPushButton == null) {
			try {
				ivjExitPushButton = new TekPushButton();
				ivjExitPushButton.setName("ExitPushButton");
				ivjExitPushButton.setAlignmentY(0.5f);
				ivjExitPushButton.setText("Exit");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExitPushButton;
	}
	
    public boolean getisUIMode(){
            return UIMode;
    }
	/**
	 * Stacks the top panel, holding the restore question and toggle, over the bottom panel with
	 * the message and buttons; both stretch to fill the dialog.
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new GridBagLayout());

				GridBagConstraints constraintsTopJPanel = new GridBagConstraints();
				constraintsTopJPanel.gridx = 0;
				constraintsTopJPanel.gridy = 0;
				constraintsTopJPanel.fill = GridBagConstraints.BOTH;
				constraintsTopJPanel.weightx = 1.0;
				constraintsTopJPanel.weighty = 1.0;
				constraintsTopJPanel.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getTopJPanel(), constraintsTopJPanel);

				GridBagConstraints constraintsBottomJPanel = new GridBagConstraints();
				constraintsBottomJPanel.gridx = 0;
				constraintsBottomJPanel.gridy = 1;
				constraintsBottomJPanel.fill = GridBagConstraints.BOTH;
				constraintsBottomJPanel.weightx = 1.0;
				constraintsBottomJPanel.weighty = 1.0;
				constraintsBottomJPanel.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getBottomJPanel(), constraintsBottomJPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}
    /**
     * Reads the type fresh from the application on each call. The branches in this class compare
     * it with SIC, ICC, DROOP, RESUME, RFR, RFS, SUSPEND, Packet Parameter and NONE.
     */
    public String getMeasurementType(){
         return LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
   }
	private JLabel getMessageJLabel() {
		if (ivjMessageJLabel == null) {
			try {
				ivjMessageJLabel = new JLabel();
				ivjMessageJLabel.setName("MessageJLabel");
				ivjMessageJLabel.setText("Exit the Application?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMessageJLabel;
	}
    public boolean getMode(){
		return modeFlag;
	}
	private TekPushButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				ivjOkButton = new TekPushButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkButton;
	}
	private JLabel getRestoreJLabel() {
		if (ivjRestoreJLabel == null) {
			try {
				ivjRestoreJLabel = new JLabel();
				ivjRestoreJLabel.setName("RestoreJLabel");
				ivjRestoreJLabel.setText("Restore Scope Settings?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRestoreJLabel;
	}
	/**
	 * The toggle's selected state decides, in okButton_ActionPerformed, whether the saved scope
	 * setup is recalled before exit. Its text is set to No here and is not changed by this class.
	 */
	private TekToggleButton getRestoreScopeSettingsButton() {
		if (ivjRestoreScopeSettingsButton == null) {
			try {
				ivjRestoreScopeSettingsButton = new TekToggleButton();
				ivjRestoreScopeSettingsButton.setName("RestoreScopeSettingsButton");
				ivjRestoreScopeSettingsButton.setText("No");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRestoreScopeSettingsButton;
	}

	/**
	 * Returns the inherited field as it stands. getTDSApplication is the variant that fills it
	 * from LykaApp when it is still null.
	 */
	public TDSApplication getTdsApplication() {
		return tdsApplication;
	}

	protected TDSApplication getTDSApplication() {
		if (tdsApplication == null) {
			try {
				tdsApplication = LykaApp.getApplication();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return tdsApplication;
	}
	
	private JPanel getTopJPanel() {
		if (ivjTopJPanel == null) {
			try {
				ivjTopJPanel = new JPanel();
				ivjTopJPanel.setName("TopJPanel");
				ivjTopJPanel.setBorder(new EtchedBorder());
				ivjTopJPanel.setLayout(new GridBagLayout());

				GridBagConstraints constraintsRestoreJLabel = new GridBagConstraints();
				constraintsRestoreJLabel.gridx = 0;
				constraintsRestoreJLabel.gridy = 0;
				constraintsRestoreJLabel.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreJLabel(), constraintsRestoreJLabel);

				GridBagConstraints constraintsRestoreScopeSettingsButton = new GridBagConstraints();
				constraintsRestoreScopeSettingsButton.gridx = 0;
				constraintsRestoreScopeSettingsButton.gridy = 1;
				constraintsRestoreScopeSettingsButton.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreScopeSettingsButton(), constraintsRestoreScopeSettingsButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTopJPanel;
	}
    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static USBMasterPanel getUSBMasterPanel() {
        if(aUSBMasterPanel == null) {
            aUSBMasterPanel = new USBMasterPanel();
        }
        return aUSBMasterPanel;
    }
        /**
         * The body is empty. Every getter that routes a Throwable here continues and returns
         * whatever its field holds, which stays null if construction failed.
         */
        private void handleException(Throwable exception) {
	}

	/**
	 * Initializes the Base Application Panel and adds this panel to the scope application shell.
	 *
	 */
	public void initialize(){
		try {
            setName("USBMasterPanel");
            // Testing mode and an XVGA display select the panel size. On XVGA, mapToXGA also
            // resizes the exit dialog and its parts.
            if( LykaApp.getApplication().isInTestingMode() )
                setSize(650, 270);
            else
                setSize(640, 236);
            if(ScopeInfo.getScopeInfo().isXVGADisplay()){
                if( LykaApp.getApplication().isInTestingMode() )
                    setSize(1024, 330);
                else
                    setSize(1024, 309);
                mapToXGA(); 
            }
                
        }catch (java.lang.Throwable ivjExc){
            handleException(ivjExc);
        }
        // initializePanels must run before measurementAreaPanel is added below. The dispatcher
        // listeners must be registered before any recall, since recallSettings reads flags that
        // only the iniFile and chkResult events clear.
        getApplicationSpecificJPanel().removeAll();
        initializeMenu();
        initializePanels();
        loadRecentRecalledFiles();
        loadRecentSavedFiles();
        getOkButton().addActionListener(this);
        getCancelButton().addActionListener(this);
        recentlyRecalledMenuItem.addActionListener(this);
        getApplicationSpecificJPanel().removeAll();
        getApplicationSpecificJPanel().add( measurementAreaPanel);
        getApplicationSpecificJPanel().repaint();
        // The application's sequencer becomes the model of the sequencer control panel, and this
        // panel listens to its property changes.
        sequencerControlPanelSetModelObject(LykaApp.getApplication().getSequencer());
        sequencerControlPanelGetModelObject().addPropertyChangeListener(this);

        getAppControlPanel().getHideExitControlPanel().setTdsApplication(LykaApp.getApplication());  
        getAppControlPanel().setAppLabels("TDSUSB2");
        setActiveAppComponent(measurementAreaPanel);
        // These five dispatcher events reach propertyChange. iniFile and chkResult clear the
        // recall flags, defaultSucceeds reselects the FS eye diagram button, and the other two
        // cause no action there.
        LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener( "iniFile", this);
        LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener( "chkResult", this);
        LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener( "saveSucceeds", this);
        LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener( "recallSucceeds", this);
        LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener( "defaultSucceeds", this);
        // Check whether the connected scope supports high speed
        checkHSValidInCurrentBox();
       // Listen for User Config changes
        LykaApp.getApplication().getPreferenceModel().addPropertyChangeListener("User Config", this);
		
		if (LykaApp.getApplication().isInTestingMode())
			this.getMenuBar().setCupVisible(false);
	
		// The result provider's events, ResultsGenerated among them, enable the result buttons in
		// propertyChange.
		LykaApp.getApplication().getResultProvider().addPropertyChangeListener(this);
    }


	/**
	 * The File menu reads: Recall Default, Recall..., Save..., Preferences..., the two recent
	 * submenus, Minimize and Exit, with separators between groups. The other menus follow.
	 * Mnemonic letters repeat across menus, each applying within its own menu.
	 */
	public void initializeMenu(){
		/* Getting objects of tekcommonfilevalidation and filechoser */
		tekCommonFileValidation=TekFileValidation.getTekFileValidation();
		aFileChooser=FileChooser.getFileChooser();

        // The recall chooser gets a TextFilter here; saveSettings sets its own ini filter on
        // aFileChooser.
        fileChooser.setFileFilter(new TextFilter());
        // Creates the menu 
        addMenuItem( fileMenu, fileRecallDefaultItem );
        fileMenu.addSeparator();
        addMenuItem( fileMenu, fileRecallItem );
        addMenuItem( fileMenu, fileSaveItem );
        fileMenu.addSeparator();
        addMenuItem(fileMenu, filePreferencesItem );
        fileMenu.addSeparator();
        fileMenu.add(recentlyRecalledMenuItem);
        fileMenu.add(recentlySavedMenuItem);
        fileMenu.addSeparator();
		addMenuItem( fileMenu, minimizeMenuItem );
		addMenuItem( fileMenu, exitMenuItem );
        addMenuItem( measurementsMenu, selectMenuItem );
        addMenuItem( measurementsMenu, cfgMenuItem );
        addMenuItem( resultsMenu, resultsSummaryMenuItem );
        addMenuItem( resultsMenu, resultsDetailsMenuItem );
        addMenuItem( utilitiesMenu, utilsDeskew );
        addMenuItem( utilitiesMenu, utilsReportGenItem );
        addMenuItem( utilitiesMenu, utilsCsvTsvItem );
        addMenuItem( helpMenu, helpTopicsMenuItem );
        addMenuItem( helpMenu, aboutUSBMenuItem );
        mainMenuBar.add( fileMenu );
        mainMenuBar.add( measurementsMenu );
        mainMenuBar.add( resultsMenu );
        mainMenuBar.add( utilitiesMenu );
        mainMenuBar.add( helpMenu );
        // Sets the mnemonics for each menu item 
        fileMenu.setMnemonic(KeyEvent.VK_F);
        fileRecallDefaultItem.setMnemonic(KeyEvent.VK_D);
        fileRecallItem.setMnemonic(KeyEvent.VK_R);
        fileSaveItem.setMnemonic(KeyEvent.VK_S);
        filePreferencesItem.setMnemonic(KeyEvent.VK_P);
        recentlyRecalledMenuItem.setMnemonic(KeyEvent.VK_C);
        recentlySavedMenuItem.setMnemonic(KeyEvent.VK_A);
        
		minimizeMenuItem.setMnemonic(KeyEvent.VK_N);
        exitMenuItem.setMnemonic(KeyEvent.VK_X);
        measurementsMenu.setMnemonic(KeyEvent.VK_M);
        selectMenuItem.setMnemonic(KeyEvent.VK_S);
        cfgMenuItem.setMnemonic(KeyEvent.VK_C);
        resultsMenu.setMnemonic(KeyEvent.VK_R);
        resultsSummaryMenuItem.setMnemonic(KeyEvent.VK_S);
        resultsDetailsMenuItem.setMnemonic(KeyEvent.VK_D);
        utilitiesMenu.setMnemonic(KeyEvent.VK_U);
        utilsDeskew.setMnemonic(KeyEvent.VK_K);
        utilsCsvTsvItem.setMnemonic(KeyEvent.VK_T);
        utilsReportGenItem.setMnemonic(KeyEvent.VK_R);
        helpMenu.setMnemonic(KeyEvent.VK_H);
        helpTopicsMenuItem.setMnemonic(KeyEvent.VK_T);
        aboutUSBMenuItem.setMnemonic(KeyEvent.VK_A);
    }

	/**
	 * Fills the static panel fields from each panel's singleton getter. These must be set before
	 * any menu branch or populate method uses them, which initialize ensures.
	 */
	private void initializePanels() {
		measurementAreaPanel = MeasurementsAreaPanel.getPanel();
        configBasePanel = ConfigBasePanel.getPanel();
        configSICPanel =ConfigSIC.getPanel();
        configDroopPanel = MeasConfigDroopPanel.getPanel();
        configInrushPanel =  MeasConfigInrushPanel.getPanel();
        configReceiverPanel = ConfigReceiverPanel.getPanel();
        configChirpMeasPanel = ConfigChirpMeasPanel.getPanel();
        configPacketParamPanel=ConfigPacketParamPanel.getPanel();
        configSRRPanel=ConfigSRRPanel.getPanel();
        configNonePanel = MeasConfigNonePanel.getPanel();
        resultSummaryPanel = ResultSummarySignalIntegPanel.getPanel();
        resultDetailPanel = ResultDetailPanel.getPanel();
        reportGeneratorPanel = ReportGenerationMainPanel.getPanel();
        csvTsvPanel = CsvTsvConverterPanel.getPanel();
        deskewPanel = DeskewUI.getPanel();
        saveRecallPanel = SaveRecallPanel.getPanel(); 
        preferencesPanel = PreferencePanel.getPanel();
        rsResultspanel=ReceiverSensitivityResultPanel.getReceiverSensitivityResultPanel();
        about = AboutPanel.getAboutPanel();
	}

    public boolean isHSValidInCurrentBox() {
        return isHSValid;
    }
    /**
     * Checks if filename has invalid character(s).
     *
     * @param fileName string type.
     * @return boolean value confirming about validation or not.
     */
    public boolean isNotValid(String fileName){
        // Rejects a vertical bar, colon, two forward slashes in a row, backslash, comma,
        // less-than, greater-than, asterisk or double quote anywhere in the name. A single forward
        // slash is not in the list.
        String[] check={"|",":","//","\\",",","<",">","*","\""};
        for (int k=0;k<check.length;k++){
            if (fileName.indexOf(check[k])!=-1){
                return true;
            }
        }
        return false;
    }
      /**
    * Method to display message asking user if settings are to be overwritten in a file.
    * 
    * @param fName name of the file.
    * @return option chosen YES/NO.
    */
    public boolean isOverwrite(String fName){
       // With messages disabled, overwriting is assumed without asking.
       if(!LykaApp.getApplication().isMessagedDisabled()){
            int y = JOptionPane.showConfirmDialog(this,"File "+fName+".ini already exists - overwrite settings ?"," Save ? ", JOptionPane.YES_NO_OPTION);
            if (y == JOptionPane.YES_OPTION){
                return true;
            }
            else{
                return false;
            }
        }
        else return true;
    }

    /**
     * Reads the recall list from rfFile and enables the Recently Recalled submenu only if at least
     * one entry was loaded.
     */
    public void loadRecentRecalledFiles(){
        try{
            FileInputStream fis = new FileInputStream(rfFile);
            p.load(fis);
            try{
                fileCount=Integer.parseInt(p.getProperty("RF.RecalledTotalFiles"));
            } catch (Exception mfie){
                fileCount=4;
            }
            
            // Keys are read from the highest number down, and addToRecallVector puts each at the
            // front, so RF.r1 ends up first. With r1=a and r2=b, b is added and then a, giving [a,
            // b]. Missing or empty keys are skipped.
            for (int i=fileCount;i>0;i--){
                if ((p.getProperty("RF.r".concat(Integer.toString(i)))!= null) && !(p.getProperty("RF.r".concat(Integer.toString(i))).length()==0))
					addToRecallVector(p.getProperty("RF.r".concat(Integer.toString(i))));
            }
            populateRecentlyRecalledMenu();
        } catch (FileNotFoundException fe){
                try{
                    File f= new File(rfFile);
                    f.createNewFile();
                } catch (Exception e){
                }
        }
        catch (Exception e){
        }
        if (recallVector.size()==0)
            recentlyRecalledMenuItem.setEnabled(false);
        else
            recentlyRecalledMenuItem.setEnabled(true);
        
    }
    /**
     * Same process as loadRecentRecalledFiles, for the RF.SavedTotalFiles and RF.s keys and the
     * Recently Saved submenu.
     */
    public void loadRecentSavedFiles(){
        try{
            FileInputStream fis = new FileInputStream(rfFile);
            // Loads rfFile into the same p again; keys from the earlier recall load remain present
            // alongside these.
            p.load(fis);
            try{
                fileCount=Integer.parseInt(p.getProperty("RF.SavedTotalFiles"));
            } catch (Exception mfie){
                fileCount=4;
            }
            
            for (int i=fileCount;i>0;i--){
                if ((p.getProperty("RF.s".concat(Integer.toString(i)))!= null) && !(p.getProperty("RF.s".concat(Integer.toString(i))).length()==0))
					addToSaveVector(p.getProperty("RF.s".concat(Integer.toString(i))));
            }
            populateRecentlySavedMenu();
            
        } catch (FileNotFoundException fe){
                try{
                    File f= new File(rfFile);
                    f.createNewFile();
                } catch (Exception e){
                }
        }
        catch (Exception e){
        }
        if (saveVector.size()==0)
            recentlySavedMenuItem.setEnabled(false);
        else
            recentlySavedMenuItem.setEnabled(true);
        
    }
    
    /**
     * Ends the application. When the restore toggle is selected and the platform separator is a
     * backslash, the scope first receives scopeOriginal.set from the root of drive C through the
     * save/recall proxy. A failure there is printed to standard error, and the exit goes ahead
     * anyway.
     */
    public void okButton_ActionPerformed(ActionEvent actionEvent) {
				
		if (getRestoreScopeSettingsButton().isSelected()) {
			try {
				if (System.getProperty("file.separator").equals("\\")) {
			
					ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().recallSetup("C:"+ System.getProperty("file.separator") + "scopeOriginal.set");
				}
			} catch (Exception e) {

				System.err.println("failed to save TDS setup file: scopeOriginal.set");
			}
		}
		
		getExitJDialog().dispose();
        getTdsApplication().terminateApplication();
	}
	  /**
    * Fills the "Recently Recalled" menu with the files held in recallVector.
	 */
    public void populateRecentlyRecalledMenu(){

		// Clear the menu before it is refilled.
        recentlyRecalledMenuItem.removeAll();
        // A fresh item is made for each of the first four entries and stored in the matching
        // field, so actionPerformed compares against the items now in the menu. Labels are
        // numbered 1. to 4. with matching digit mnemonics, and the tooltip shows the full path
        // from the parallel vector.
        for( int i=0; i<recallVector.size();i++){
            if (i==0){
                firstRecalledMenuItem= new TekMenuItem(("1. "+(recallVector.elementAt(i).toString())));
                addMenuItem(recentlyRecalledMenuItem, firstRecalledMenuItem);
                firstRecalledMenuItem.setMnemonic(KeyEvent.VK_1);
                firstRecalledMenuItem.setToolTipText((String)fullPathRecallVector.elementAt(i));  
            } else if (i==1){
                secondRecalledMenuItem = new TekMenuItem(("2. "+(recallVector.elementAt(i).toString())));
                addMenuItem(recentlyRecalledMenuItem, secondRecalledMenuItem);
                secondRecalledMenuItem.setMnemonic(KeyEvent.VK_2);
                secondRecalledMenuItem.setToolTipText((String)fullPathRecallVector.elementAt(i));
                
            } else if (i==2){
                thirdRecalledMenuItem= new TekMenuItem(("3. "+(recallVector.elementAt(i).toString())));
                addMenuItem(recentlyRecalledMenuItem, thirdRecalledMenuItem);
                thirdRecalledMenuItem.setMnemonic(KeyEvent.VK_3);
                thirdRecalledMenuItem.setToolTipText((String)fullPathRecallVector.elementAt(i));
                
            } else if (i==3){
                fourthRecalledMenuItem = new TekMenuItem(("4. "+(recallVector.elementAt(i).toString()))); 
                addMenuItem(recentlyRecalledMenuItem, fourthRecalledMenuItem);
                fourthRecalledMenuItem.setMnemonic(KeyEvent.VK_4);
                fourthRecalledMenuItem.setToolTipText((String)fullPathRecallVector.elementAt(i));
                
            }           
            
        }
        // This only enables the submenu; the load methods are what disable it when the list is
        // empty.
        if (recallVector.size()>0)
            recentlyRecalledMenuItem.setEnabled(true);/*if there is atleast 1 file
		then enable the Recently Recalled menu*/
    } /** Function to pop-up and Display all the files added to saveVector in
    the "Recently 
	saved Menu Item*/
    public void populateRecentlySavedMenu(){
		 // Clear the menu before it is refilled.
        recentlySavedMenuItem.removeAll();
       // Same construction as populateRecentlyRecalledMenu, using saveVector for labels and
       // fullPathSaveVector for tooltips.
       saveVector.trimToSize();
        for( int i=0; i<saveVector.size();i++)
        {
            
            if (i==0){
                firstSavedMenuItem= new TekMenuItem(("1. "+(saveVector.elementAt(i).toString())));
                addMenuItem(recentlySavedMenuItem, firstSavedMenuItem);
                firstSavedMenuItem.setMnemonic(KeyEvent.VK_1);
                firstSavedMenuItem.setToolTipText((String)fullPathSaveVector.elementAt(i));
            } else if (i==1){
                secondSavedMenuItem = new TekMenuItem(("2. "+(saveVector.elementAt(i).toString())));
                addMenuItem(recentlySavedMenuItem, secondSavedMenuItem);
                secondSavedMenuItem.setMnemonic(KeyEvent.VK_2);
                secondSavedMenuItem.setToolTipText((String)fullPathSaveVector.elementAt(i));
                
            } else if (i==2){
                thirdSavedMenuItem= new TekMenuItem(("3. "+(saveVector.elementAt(i).toString())));
                addMenuItem(recentlySavedMenuItem, thirdSavedMenuItem);
                thirdSavedMenuItem.setMnemonic(KeyEvent.VK_3);
                thirdSavedMenuItem.setToolTipText((String)fullPathSaveVector.elementAt(i));
                
            } else if (i==3){
                fourthSavedMenuItem = new TekMenuItem(("4. "+(saveVector.elementAt(i).toString())));
                addMenuItem(recentlySavedMenuItem, fourthSavedMenuItem);
                fourthSavedMenuItem.setMnemonic(KeyEvent.VK_4);
                fourthSavedMenuItem.setToolTipText((String)fullPathSaveVector.elementAt(i));
                
            }       
        }
        if (saveVector.size()>0){
            recentlySavedMenuItem.setEnabled(true);/*if there is atleast 1 file then enable the
            Recently Saved Menu*/
        }
    }
    
	/**
	 * Each event name is tested separately, so exactly the blocks matching that name run;
	 * unrelated events fall through without effect.
	 */
	public void propertyChange(PropertyChangeEvent pce)
    {
		String propertyName = (String) pce.getPropertyName();
        LykaApp.getApplication().getResultProvider();
		
		// On new results, the eye buttons on both result panels follow whether Eye Diagram Test is
		// among the selected SIC tests.
		if(propertyName.equals("ResultsGenerated")){
			isResultsGenerated = true;
			checkResultReset = false;
		
			if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements().contains("Eye Diagram Test")){
                resultSummaryPanel.getEyeButton().setEnabled(false);
                resultDetailPanel.setEyeButtonEnable(false);
            } else {
                resultSummaryPanel.getEyeButton().setEnabled(true);
				resultDetailPanel.setEyeButtonEnable(true);
            }
			
			// For DROOP, ICC and Packet Parameter, the summary plot control and the detail pulse
			// button are disabled; for all other types they are enabled.
			if(getMeasurementType().equals("DROOP")||getMeasurementType().equals("ICC")||getMeasurementType().equals("Packet Parameter")){
				resultSummaryPanel.getPlotName().setEnabled(false);
				resultDetailPanel.setPulseButtonEnable(false);
			}else{
				 resultSummaryPanel.getPlotName().setEnabled(true);
				 resultDetailPanel.setPulseButtonEnable(true);
			}
		}
		// These two only clear flags; recallSettings sets the flags before its recall and reads
		// them afterwards.
		if(pce.getPropertyName().equals("iniFile")){
			iniFlag=false;
		}
		if(pce.getPropertyName().equals("chkResult")){
			chkFlag=false;
		}	
		if(pce.getPropertyName().equals("saveSucceeds")){
			if(!LykaApp.getApplication().isMessagedDisabled()){
			}
		}
		if(pce.getPropertyName().equals("recallSucceeds")){
              if(!LykaApp.getApplication().isMessagedDisabled()){
              }
		}
		// defaultSucceeds selects the FS eye diagram button, and only when messages are enabled.
		if (pce.getPropertyName().equals("defaultSucceeds")) {
			  if(!LykaApp.getApplication().isMessagedDisabled()){
				MeasurementsAreaPanel.getPanel().getFS_EyeDiagramButton().setSelected(true);
				MeasurementsAreaPanel.getPanel().getFS_EyeDiagramButton().setSelected(true);
			  }
		}
            // A User Config value of true turns off automatic report mode and the USB_IF report
            // state, and turns config limits on for the SIC, droop and inrush panels. False does
            // the opposite.
            if(pce.getPropertyName().equals("User Config")){
                 if( (Boolean) pce.getNewValue()){
                     ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(false);
                     ReportGenerationMainPanel.getPanel().setUSB_IFReportState(false);
                     configSICPanel.setConfigLimitsState(true);
                     configDroopPanel.setConfigLimitsState(true);
                     configInrushPanel.setConfigLimitsState(true);
                   }
                 else if( !(Boolean) pce.getNewValue()){
                     ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(true);
                     ReportGenerationMainPanel.getPanel().setUSB_IFReportState(true);
                     configSICPanel.setConfigLimitsState(false);
                     configDroopPanel.setConfigLimitsState(false);
                     configInrushPanel.setConfigLimitsState(false);
                 }
             }
	}
	
	/**
	 * Asks first, then recalls using the file's parent folder and trimmed name. Yes recalls, moves
	 * the file to the front of the recent list, rebuilds the submenu, updates the measurement tab
	 * and reports success. No reports that nothing was recalled. Closing the dialog gives
	 * CLOSED_OPTION, so neither branch runs. With messages disabled x is 0 (YES_OPTION), so the
	 * recall proceeds silently.
	 */
	public void recallMethod(String fileName){
		int x; 
		fullPath=new File(fileName);
		if(!LykaApp.getApplication().isMessagedDisabled())
		x = JOptionPane.showConfirmDialog(this," Recall Settings from "+fullPath.getPath()+" ?"," Recall ? ", JOptionPane.YES_NO_OPTION);
		else x=0;
		if (x == JOptionPane.YES_OPTION){
			LykaApp.getApplication().getSaveRecallInterface().setRecallDirectory(fullPath.getParent());
			LykaApp.getApplication().getSaveRecallInterface().setRecallName(fullPath.getName().trim());
			LykaApp.getApplication().getSaveRecallInterface().recallState();
			addToRecallVector(fileName);
			populateRecentlyRecalledMenu();
			updateMeasPanel();
			if(!LykaApp.getApplication().isMessagedDisabled())
			JOptionPane.showMessageDialog(this," Recalled "+fullPath.getPath()+" Successfully ! ");
		}
		else if (x == JOptionPane.NO_OPTION){
			if(!LykaApp.getApplication().isMessagedDisabled())
			JOptionPane.showMessageDialog(this," Settings not Recalled from "+fullPath.getPath());
		}
	}
    
		/**
		 * Sets the recall folder and name from the given file without any dialog. recallSettings
		 * is the caller, and it reads the outcome from the event flags afterwards.
		 */
		public void recallProcess(File fileName){
		LykaApp.getApplication().getSaveRecallInterface().setRecallDirectory(fileName.getParent());
		LykaApp.getApplication().getSaveRecallInterface().setRecallName(fileName.getName().trim());
		// A name with no .ini file falls back to "Default": it is reported ("iniFile"), not
		// recalled.
		if (!LykaApp.getApplication().getSaveRecallInterface().getRecallName().equals("Default"))
			LykaApp.getApplication().getSaveRecallInterface().recallState();
			
			
		}

	/**
	 * Refreshes the SRR config panel, then selects tab index 2 of the measurement tabs.
	 */
	public void updateMeasPanel(){
		configSRRPanel.updateConfigPanel();
		if(getMeasurementType().equals("RESUME") || getMeasurementType().equals("RFR")|| getMeasurementType().equals("RFS")||getMeasurementType().equals("SUSPEND") ||getMeasurementType().equals("Packet Parameter")||testName.equals("Chirp Test")||testName.equals("Receiver Sensitivity")){
				 measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
		}else{
				 measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
		}
	}
		
	 public void recallSettings(){
		// Cleared first, so a cancelled chooser or a rejected name leaves it false for the File >
		// Recall branch.
		recallStarted = false;
		fileChooser.setDialogTitle("Recall File");
		fileChooser.setApproveButtonText("Open");
		fileChooser.setApproveButtonMnemonic('O');
			fileChooser.rescanCurrentDirectory();
			File tfile;
			if(firstRecallTime ){
				tfile = new File("C:\\TekApplications\\tdsusb2\\setup\\setup.ini");
				firstRecallTime = false;
			}
			else{
				String filePath =LykaApp.getApplication().getSaveRecallDispatcher().getRecallDirectory() + System.getProperty("file.separator")+LykaApp.getApplication().getSaveRecallDispatcher().getRecallName();
				File previousSelectedfile = new File(filePath);
				tfile = previousSelectedfile;
			}
			// Makes sure the start folder exists before the chooser is pointed at it.
			dirsCreation(tfile);
			File setPath=tfile.getAbsoluteFile().getParentFile();
			fileChooser.setCurrentDirectory(setPath);
			
        if (checkOption()){
            File file = fileChooser.getSelectedFile();
            if (file == null){
                return;
            }
            String val = file.getName();
            if (isNotValid(val)){
                ErrorNotifier.getNotifier().reportError(751);
                return;
            }
            filePath = file.toString();
            // actualFileName is the part after the last backslash, kept for the message shown when
            // the extension was replaced.
            String actualFileName = filePath.substring(filePath.lastIndexOf("\\")+1,filePath.length());
            // With no dot, ".ini" is added. With another extension, everything from the first dot
            // in the file name is replaced by ".ini"; for example "run.txt" becomes "run.ini".
            if (filePath.indexOf(".", filePath.lastIndexOf(File.separatorChar))==-1){
                filePath=filePath.concat(".ini");
            } else if (filePath.endsWith(".ini")){
                filePath=filePath;
            }
            else {
                filePath = filePath.substring(0,filePath.indexOf(".", filePath.lastIndexOf(File.separatorChar)));
                filePath=filePath.concat(".ini");
                extnFlag = true;
            }
            
            File fName=new File(filePath);
            // Events of other recalls (Recall Default, a recent file) also clear the flags.
            iniFlag=true;
            chkFlag=true;
            recallStarted = true;
            recallProcess(fName);
            // Both flags still true means neither event arrived: the file goes to the front of the
            // recent list and success is reported. When the extension was replaced, the message
            // names both the .ini file and the chosen one. chkFlag false gives error 753; iniFlag
            // false gives 752.
            if(iniFlag){
                if(chkFlag){
                    addToRecallVector(fName.toString());
                    populateRecentlyRecalledMenu();
                    String aFilePath = filePath.substring(filePath.lastIndexOf("\\")+1,filePath.length());
                    if(!LykaApp.getApplication().isMessagedDisabled()){
                        if (extnFlag){
                            JOptionPane.showMessageDialog(this,"Corresponding ini file ( \""+aFilePath+"\" instead of \""+actualFileName+"\" ) recalled successfully.","Message",JOptionPane.INFORMATION_MESSAGE);	
                            extnFlag = false;
                        }
                        else{
								
								// updateMeasPanel runs only on this path: success, no extension
								// change, and messages enabled.
								updateMeasPanel();
                            JOptionPane.showMessageDialog(this,"File "+fName+" recalled successfully.", "Message", JOptionPane.INFORMATION_MESSAGE);
                            
																		 
						}
						
                    }
                }
                else{
                    ErrorNotifier.getNotifier().reportError(753);
                    chkFlag=true;
                }
            } else if (!iniFlag){
                ErrorNotifier.getNotifier().reportError(752);
                iniFlag=true;
                }
        }
    }

	/**
	 * Overwrites an existing file after asking. Everything from the first .ini in the path is cut,
	 * so C:\s\a.ini gives save folder C:\s and save name a. The path with .ini added back then
	 * goes to the front of the recent-save list. No reports that nothing was written, closing the
	 * dialog does nothing, and with messages disabled it saves without asking.
	 */
	public void saveMethod(String fileName){
		int x;
		if(fileName.endsWith(".ini")){
			fileName = fileName.substring(0,fileName.indexOf(".ini"));
		}		
		fullPath=new File(fileName);
		if(!LykaApp.getApplication().isMessagedDisabled())
		x = JOptionPane.showConfirmDialog(this," File "+fullPath.getName()+".ini already exists - overwrite settings ?"," Save ? ", JOptionPane.YES_NO_OPTION);
		else x=0;
		if (x == JOptionPane.YES_OPTION){
			LykaApp.getApplication().getSaveRecallInterface().setSaveDirectory(fullPath.getParent());
			LykaApp.getApplication().getSaveRecallInterface().setSaveName(fullPath.getName().trim());
			LykaApp.getApplication().getSaveRecallInterface().saveState();
			if(!LykaApp.getApplication().isMessagedDisabled())
			JOptionPane.showMessageDialog(this," Settings overwritten successfully in "+fullPath+".ini");
			addToSaveVector(String.valueOf(String.valueOf(fullPath.toString())).concat(".ini"));
			populateRecentlySavedMenu();
		}
		else if (x == JOptionPane.NO_OPTION){
			if(!LykaApp.getApplication().isMessagedDisabled())
			JOptionPane.showMessageDialog(this," Settings not overwritten in "+fullPath+".ini");
		}
    }
     
    /**
     * Save-dialog counterpart of checkOption on the same fileChooser.
     */
    public boolean saveOption(){
        int state =fileChooser.showSaveDialog(null);
        fileChooser.cancelSelection();
        if (state==JFileChooser.APPROVE_OPTION){
            return true;
        }
        else
            return false;
    }
    
	/**
	 * Saves without asking. The listed path is cut at the first dot of the file name and given
	 * ".ini", so "C:\s\a.cfg" is listed as "C:\s\a.ini".
	 */
	public void saveProcess(File fileName){
		LykaApp.getApplication().getSaveRecallInterface().setSaveDirectory(fileName.getParent());
		// Unlike saveMethod, the save name here is the file's name as given, extension included.
		LykaApp.getApplication().getSaveRecallInterface().setSaveName(fileName.getName().trim());
		LykaApp.getApplication().getSaveRecallInterface().saveState();
		String filePathName = fileName.toString();
		int dot = filePathName.indexOf(".", filePathName.lastIndexOf(File.separatorChar));
		if(dot != -1 ){
			filePathName = filePathName.substring(0,dot);
		}														  
		if(!LykaApp.getApplication().isMessagedDisabled())
		JOptionPane.showMessageDialog(this," Settings saved successfully in "+filePathName+".ini");
		addToSaveVector(String.valueOf(String.valueOf(filePathName)).concat(".ini"));
		populateRecentlySavedMenu();
	}
    /**
     * Rewrites rfFile from the full-path vectors. It writes a total line, then one numbered key
     * per entry, the saved list first and the recall list second. Each line ends in CRLF, and each
     * path passes through fileCheck. An empty list writes no keys at all. Write errors propagate
     * to the caller; both add methods ignore them.
     */
    public void saveRecentFiles()throws Exception{
        int saveVectorSize=fullPathSaveVector.size();
        int recallVectorSize =fullPathRecallVector.size();
        sb = new StringBuffer();
        if (saveVectorSize>0){
            // The add methods keep four entries at most. Only a larger vector makes fileCount be
            // written as the total instead of the size.
            if (saveVectorSize>4){
                saveVectorSize=fileCount;
            }
            sb.append("RF.SavedTotalFiles=").append(Integer.toString(saveVectorSize)).append("\r\n");
            for (int i=0;i<saveVectorSize;i++){
                sb.append("RF.s").append(Integer.toString(i+1)).append("=").append(fileCheck((String)fullPathSaveVector.elementAt(i))).append("\r\n");
            }
        }
        if (recallVectorSize>0){
            if (recallVectorSize>4){
                recallVectorSize=fileCount;
            }
            sb.append("RF.RecalledTotalFiles=").append(Integer.toString(recallVectorSize)).append("\r\n");
            for (int i=0;i<recallVectorSize;i++){
                sb.append("RF.r").append(Integer.toString(i+1)).append("=").append(fileCheck((String)fullPathRecallVector.elementAt(i))).append("\r\n");
            }
        }
        try{
            fos = new FileOutputStream(rfFile);
            String fileContent = sb.toString();
            fos.write(fileContent.getBytes());
            fos.flush();
            fos.close();
        } finally { fos.close();
        }
    }
	
    
	public void saveSettings(){
		String checkFileListed="check.ini";
		File checkFile=new File(checkFileListed);
		String tempFile="";
		// The chooser starts at the fixed setup file on the first save, and at the dispatcher's
		// last save folder and name afterwards; createDirectory then prepares that location.
		if((firstSaveTime)){
			tSavedFile = new File("C:\\TekApplications\\tdsusb2\\setup\\setup.ini");
			firstSaveTime = false;
		}
		else{
			String filePath =LykaApp.getApplication().getSaveRecallDispatcher().getSaveDirectory() + System.getProperty("file.separator")+LykaApp.getApplication().getSaveRecallDispatcher().getSaveName();
			File previousSelectedfile = new File(filePath);
			tSavedFile = previousSelectedfile;
		}
		tekCommonFileValidation.createDirectory(tSavedFile);
		File setPath= tSavedFile;			// Previously used setup file
		if(true==firstTime){
			aFileChooser.setFilterDetails("ini","ini files");
			firstTime=false;
		}
		
		// Returns true on approval and leaves the chosen path in
		// aFileChooser.selectedSaveFilePathName.
		boolean option=aFileChooser.showSaveOption(setPath);
		if(option){
			File file=aFileChooser.selectedSaveFilePathName;
			tekCommonFileValidation.createDirectory(file);
			File file1=null;
			// file1 is the chosen path made to end in .ini, used for the existence check and the
			// messages. The save itself is given the folder and name of file exactly as chosen.
			if(file.toString().endsWith(".ini")){
				file1=file;
			}else{
				file1=new File(String.valueOf(String.valueOf(file.toString())).concat(".ini"));
			}
			// An existing file is overwritten only after canOverwrite agrees; it then moves to the
			// front of the recent-save list.
			if(tekCommonFileValidation.isFileExists(file1.getAbsoluteFile())){
				if(tekCommonFileValidation.canOverwrite(file1.toString())){
					LykaApp.getApplication().getSaveRecallInterface().setSaveDirectory(file.getParent());
					LykaApp.getApplication().getSaveRecallInterface().setSaveName(file.getName().trim());
					LykaApp.getApplication().getSaveRecallInterface().saveState();
					if(!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this," Settings overwritten successfully in "+file1.toString());
					addToSaveVector(file1.toString());
					populateRecentlySavedMenu();
				}else if(!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this," Settings not overwritten in "+file1.toString());
			}else{
				// A rejected name, whether for an unknown drive or invalid characters, resets the
				// dispatcher's save folder and name to tSavedFile, so the next Save opens where
				// this one did.
				if(!tekCommonFileValidation.withinAvailableDrives(file.getAbsolutePath())){
					LykaApp.getApplication().getSaveRecallDispatcher().setSaveDirectory(tSavedFile.getParent());
					LykaApp.getApplication().getSaveRecallDispatcher().setSaveName(tSavedFile.getName());
					if(!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this,"File name has invalid drive.","Save",JOptionPane.ERROR_MESSAGE);
				}
				else if(tekCommonFileValidation.hasInvalidChar(file.getName())){
					LykaApp.getApplication().getSaveRecallDispatcher().setSaveDirectory(tSavedFile.getParent());
					LykaApp.getApplication().getSaveRecallDispatcher().setSaveName(tSavedFile.getName());
					if(!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this,"File name has invalid character(s).","Save",JOptionPane.ERROR_MESSAGE);
				}else{
					// A probe file is written before saving: the first free name among check.ini,
					// check1.ini, check2.ini and so on in the target folder. If check.ini and
					// check1.ini are present, check2.ini is used. It receives the text from
					// check() and is then deleted.
					for (int n = 1; new File((file.getParent()) + System.getProperty("file.separator") + checkFile.getName()).exists(); n++)
						checkFile = new File("check" + n + ".ini");
					DataOutputStream dos = null;
					String tempr = "";
					// A FileNotFoundException while writing the probe is reported as a device that
					// is not ready, and any other Exception as a full disk. Both paths try to
					// remove the probe file and return without saving; the inner try absorbs
					// anything thrown during that cleanup.
					try{
	// Writing the sample file to the location
						dos = new DataOutputStream(new FileOutputStream((file.getParent()) + System.getProperty("file.separator") + checkFile.toString().trim(),true));
						tempFile=check();	// Contents in the template file.
						dos.writeBytes(tempFile);
						dos.flush();
						dos.close();
						File del=new File((file.getParent()) + System.getProperty("file.separator") + checkFile.getName());
						del.delete();
					}catch(java.io.FileNotFoundException fnfe)		// If the device is not ready.
					{			
						try{
							dos.close();
							File del=new File((file.getParent()) + System.getProperty("file.separator") + checkFile.getName());
							del.delete();
						}catch(Exception e){
						}
						if(!LykaApp.getApplication().isMessagedDisabled())
						JOptionPane.showMessageDialog(this, "The device is not ready.", "Save", JOptionPane.ERROR_MESSAGE);
						return;
					}catch(Exception ioe){		// If there is not enough space
						try{
							dos.close();
							File del=new File((file.getParent()) + System.getProperty("file.separator") + checkFile.getName());
							del.delete();
						}catch(Exception e){
						}
						if(!LykaApp.getApplication().isMessagedDisabled())
						JOptionPane.showMessageDialog(this, "There is not enough space on the disk.", "Save", JOptionPane.ERROR_MESSAGE);
						return;
					}catch(Throwable t){
						// Any other Throwable goes to handleException, and the save still
						// proceeds.
						handleException(t);
					}
					// saveProcess writes the settings, reports success and updates the recent-save
					// list and submenu.
					saveProcess(file);
				}
			}
		}else{
			// On cancel, the chooser's selected file is cleared.
			aFileChooser.fileChooser.setSelectedFile(new File(""));	// Cancel button pressed
		}
	}
	
         
    /**
     * Shows the config panel for a given type like the Configure menu branch, but sets no button
     * states or prompts, and keeps testName local, so the field read by updateMeasPanel is
     * untouched. For an unlisted type, appPanel is not cleared before configBasePanel is added,
     * and configBasePanel keeps its previous content.
     */
    public void setConfigPanelForType(String type){
        JPanel appPanel=getApplicationSpecificJPanel();
        boolean cfgLimitsState = LykaApp.getApplication().getPreferenceModel().isUserConfig();
        if (type.equals("SIC")){
            appPanel.removeAll();

            configBasePanel.removeAll();
            Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
            test.trimToSize();
            if (test.size() == 1){
                String testName=(String)test.elementAt(0);
                
                if ( testName.equals("Receiver Sensitivity"))
                    configBasePanel.add(configReceiverPanel);
                else if(testName.equals("Chirp Test")){
                 configBasePanel.add(configChirpMeasPanel);
                }else{
                    configBasePanel.add(configSICPanel);
                    configSICPanel.setConfigLimitsState(cfgLimitsState);
                }
            }
            else{
                configBasePanel.add(configSICPanel);
                configSICPanel.setConfigLimitsState(cfgLimitsState);
            }
            
        }else if(type.equals("ICC")){
            appPanel.removeAll();
            
            configBasePanel.removeAll();
            configBasePanel.add(configInrushPanel);
            configInrushPanel.setConfigLimitsState(cfgLimitsState);
        }else if(type.equals("DROOP")){
            appPanel.removeAll();
            
            configBasePanel.removeAll();
            configBasePanel.add(configDroopPanel);
            configDroopPanel.setConfigLimitsState(cfgLimitsState);
        }else if(type.equals("RESUME") || type.equals("RFR") || type.equals("RFS") || type.equals("SUSPEND")){
            appPanel.removeAll();
            
            configBasePanel.removeAll();
            configSRRPanel.updateConfigPanel();
            configBasePanel.add(configSRRPanel);
        }
        else if(type.equals("Packet Parameter")){
            appPanel.removeAll();
            
            configBasePanel.removeAll();
            configBasePanel.add(configPacketParamPanel);
        }
		else if (type.equals("NONE")){
            appPanel.removeAll();
            
            configBasePanel.removeAll();
            configBasePanel.add(configNonePanel);
        }
        appPanel.add(configBasePanel);
        setActiveAppComponent(configBasePanel);
        appPanel.repaint();
    }

	public void setisUIMode(boolean newUIMode){

        UIMode=newUIMode;

    }

    /* Sets the menu items enabled or disabled */
    public void setMenusEnabled( boolean state ){
		fileMenu.setEnabled( state );
		measurementsMenu.setEnabled( state );
		resultsMenu.setEnabled( state );
		utilitiesMenu.setEnabled( state );
		helpMenu.setEnabled( state );
	  }

	public void setMode(boolean newMode){
		modeFlag = newMode;
	}	
	
	/**
	* Enables or disables the Eye Results Panel buttons.
	*/
	public void setResultsPanelEyeButtonEnable(boolean b){
		resultDetailPanel.setEyeButtonEnable(b);
		 

	 }

	 /**
	* Enables or disables the Pulse Results Panel buttons.
	*/
	public void setResultsPanelPulseButtonEnable(boolean b){
		resultDetailPanel.setPulseButtonEnable(b);
		 
	 }
     
     public void setTdsApplication(TDSApplication newTdsApplication) {
        tdsApplication = newTdsApplication;
 
    }
    /**
    * Dispalys the results panel, the one with Detail Button.
    */
    public void showResultsPanel(){
        JPanel appPanel=getApplicationSpecificJPanel();
        appPanel.removeAll();
		// The eye button is disabled when no results exist or Eye Diagram Test is not selected.
		// The plot control is disabled only while no results exist.
		if(isResultsGenerated){
			if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements().contains("Eye Diagram Test")){
				resultSummaryPanel.getEyeButton().setEnabled(false);
			}
		}else{
			resultSummaryPanel.getEyeButton().setEnabled(false);
			resultSummaryPanel.getPlotName().setEnabled(false);
		}
		
		// With user config set, the details panel is shown and Results > Summary is disabled.
		// Otherwise the summary panel is shown and that item is enabled again.
		if(LykaApp.getApplication().getPreferenceModel().isUserConfig()){
		 resultsSummaryMenuItem.setEnabled(false);
         appPanel.add( resultDetailPanel );
         setActiveAppComponent( resultDetailPanel );
        }else{
            resultsSummaryMenuItem.setEnabled(true);
         appPanel.add( resultSummaryPanel );
         setActiveAppComponent( resultSummaryPanel );
        }
        appPanel.validate();
        appPanel.repaint();
	
	/* The jitter button is hidden where it does not apply to the selected measurements */

		if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")){
			
				resultSummaryPanel.getJitterButton().setVisible(false);
				resultDetailPanel.getJitterButton().setVisible(false);
		}else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")){
			
			// At Full Speed the jitter buttons stay as they are only if Rise Time or Fall Time is
			// among the selected tests. This method only hides them; nothing here makes them
			// visible again.
			Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
			
			Enumeration enu = test.elements();
			boolean isButton = false;
			while(enu.hasMoreElements()){
				String tempAlgo = (String)enu.nextElement();
				if(tempAlgo.equals("Fall Time") || tempAlgo.equals("Rise Time")){
					isButton = true;
				}
			}
			if (!isButton){
				resultSummaryPanel.getJitterButton().setVisible(false);
				resultDetailPanel.getJitterButton().setVisible(false);
			}
			

		} else {
			// For other speeds, the jitter buttons are hidden only when exactly one test is
			// selected and it is Receiver Sensitivity, Inrush Test or Droop Test.
			Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
			test.trimToSize();
			if (test.size() == 1){
				String testName=(String)test.elementAt(0);
				if ( testName.equals("Receiver Sensitivity")|| testName.equals("Inrush Test") || testName.equals("Droop Test") ){
					resultSummaryPanel.getJitterButton().setVisible(false);
					resultDetailPanel.getJitterButton().setVisible(false);
				}
			}
		}
			
    }
	
	/**
	 * Shows the receiver sensitivity results panel.
	 */
    public void showSquelchResultsPanel(){
        JPanel appPanel=getApplicationSpecificJPanel();
        appPanel.removeAll();
        appPanel.add( rsResultspanel );
        setActiveAppComponent(rsResultspanel );
        appPanel.validate();
        appPanel.repaint();
    }
	    
    /**
     * The part of the system for maintaining change in resolution
     *
     */
       private void mapToXGA(){
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapBoundsVGAToRescalledModifiedXGA(getExitJDialog(), 250, 400, 248, 171);

		mapper.mapPreferredSizeVGAToModifiedXGA(getOkButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getCancelButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreScopeSettingsButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getMessageJLabel(), 100, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreJLabel(), 100, 30);
		
	 	ivjCancelButton.setPreferredSize(new Dimension(68, 45));
		ivjCancelButton.setMaximumSize(new Dimension(68, 45));
		ivjCancelButton.setMinimumSize(new Dimension(68, 45));
		getExitPushButton().setPreferredSize(new Dimension(58, 39));
		getExitPushButton().setMaximumSize(new Dimension(58, 39));
		getExitPushButton().setMinimumSize(new Dimension(58, 39));
		ivjMessageJLabel.setPreferredSize(new Dimension(135, 18));
		ivjMessageJLabel.setMaximumSize(new Dimension(135, 18));
		ivjMessageJLabel.setMinimumSize(new Dimension(135, 18));
		ivjOkButton.setPreferredSize(new Dimension(68, 45));
		ivjOkButton.setMaximumSize(new Dimension(68, 45));
		ivjOkButton.setMinimumSize(new Dimension(68, 45));
		ivjRestoreJLabel.setPreferredSize(new Dimension(157, 18));
		ivjRestoreJLabel.setMaximumSize(new Dimension(157, 18));
		ivjRestoreJLabel.setMinimumSize(new Dimension(157, 18));
		ivjRestoreScopeSettingsButton.setPreferredSize(new Dimension(68, 44));
		ivjRestoreScopeSettingsButton.setMaximumSize(new Dimension(68, 44));
		ivjRestoreScopeSettingsButton.setMinimumSize(new Dimension(68, 44));

	}
  /**
	 * Returns sample settings text that is written to the target directory
	 * to check that it is writable before saving.
	*/
	protected String check(){
		// The text is only written to the probe file by saveSettings and then deleted; nothing in
		// this class parses it.
		StringBuffer scriptBuffer = new StringBuffer();
		scriptBuffer.append("[Application]").append("\r\n").append("Name= PWR2App.getApplication().getAppName()")
			.append("\r\n").append("Version=1.0.0").append("\r\n").append("\r\n").append("[Active Measurement]")
			.append("\r\n").append("Measurement Name=Pulse Width Modulation").append("\r\n").append("\r\n")
			.append("[CommonConfigurationData && I Probe Settings]").append("\r\n").append("Source Type=Live")
			.append("\r\n").append("Voltage Channel=Ch1").append("\r\n").append("Current Channel=Ch2")
			.append("\r\n").append("Probe Type=CommonConfigIProbeTCP202Probe").append("\r\n").append("\r\n")
			.append("[PowerDissipationAlgorithm]").append("\r\n").append("Select Type=PowerEnergyHiPowerFinder")
			.append("\r\n").append("Ref Level=50.0").append("\r\n").append("Hysteresis=10.0")
			.append("\r\n").append("Push Pull Status=false").append("\r\n").append("Waveform Destination=Math1")
			.append("\r\n").append("\r\n").append("[B-H Analysis]").append("\r\n")
			.append("Plot Type=I Vs Integral V Plot").append("\r\n").append("Hysteresis=10.0")
			.append("\r\n").append("Core Saturation Image Path= DefaultValues.DEFAULT_IMAGES_DIRECTORY\\soa.jpg")
			.append("\r\n").append("Math Waveform Destination=Math1").append("\r\n").append("\r\n")
			.append("[TotalLossCompositeAlgorithm]").append("\r\n").append("Source Type=Live").append("\r\n")
			.append("Power Voltage Channel=Ch1").append("\r\n").append("Power Current Channel=Ch2").append("\r\n")
			.append("Power Probe Type=CommonConfigIProbeTCP202Probe").append("\r\n")
			.append("Average Plot Voltage Channel=Ch3").append("\r\n").append("Average Plot Current Channel=Ch4")
			.append("\r\n").append("Average Plot Probe Type=CommonConfigIProbeTCP202Probe").append("\r\n")
			.append("Hysteresis=10.0").append("\r\n").append("Reference Level=50.0").append("\r\n")
			.append("Power Loss Math Destination=Math1").append("\r\n").append("Average Plot Math Destination=Math2")
			.append("\r\n").append("\r\n").append("[SOACompositeAlgorithm]").append("\r\n")
			.append("Plot Type=SOAPlotSingleShot").append("\r\n")
			.append("SOA Image Path= DefaultValues.DEFAULT_IMAGES_DIRECTORY \\soa.jpg").append("\r\n").append("\r\n")
			.append("[DynamicResistanceAlgorithm]").append("\r\n").append("Real Time Math Destination=Math1")
			.append("\r\n").append("Average Math Destination=Math2").append("\r\n").append("\r\n").append("[di/dt]")
			.append("\r\n").append("Math Destination=Math1").append("\r\n").append("\r\n").append("[dv/dt]")
			.append("\r\n").append("Math Destination=Math1").append("\r\n").append("\r\n")
			.append("[PWRQualityAlgorithm]").append("\r\n").append("Frequency=PowerQuality50HzFrequency")
			.append("\r\n").append("Power Waveform Destination=Math1").append("\r\n")
			.append("Energy Waveform Destination=Math2").append("\r\n")
			.append("[TotalPowerQualityCurrentHarmonicsConfigInputs]").append("\r\n")
			.append("Signal Type=CurrentHarmonics50HzFrequency").append("\r\n")
			.append("Harmonics Table=CurrentHarmonicsHarmonicTable1").append("\r\n")
			.append("Equipment Class=CurrentHarmonicsIECStandardClassA").append("\r\n")
			.append("IProbe Table Status=true").append("\r\n").append("I Probe Table=CurrentHarmonicIProbeTable1")
			.append("\r\n").append("Power Waveform Destination=Math1").append("\r\n")
			.append("Energy Waveform Destination=Math2").append("\r\n").append("\r\n")
			.append("[CurrentHarmonicsConfigInputs]").append("\r\n")
			.append("Harmonics Table=CurrentHarmonicsHarmonicTable1").append("\r\n")
			.append("Current Harmonics IProbe Table Status=true").append("\r\n")
			.append("I Probe Table=CurrentHarmonicIProbeTable1").append("\r\n")
			.append("Equipment Class=CurrentHarmonicsIECStandardClassA").append("\r\n")
			.append("Signal Type=CurrentHarmonics50HzFrequency").append("\r\n").append("\r\n")
			.append("[Ripple-Line]").append("\r\n").append("Coupling Type=RippleLineACCoupling").append("\r\n")
			.append("Bandwidth Frequency=RippleLineBandwidth20MHz").append("\r\n")
			.append("Acquisition Mode Type=RippleLineAcquisitionModeHighResolution").append("\r\n")
			.append("\r\n").append("[Ripple-Switching]").append("\r\n").append("Coupling Type=RippleACCoupling")
			.append("\r\n").append("Bandwidth Frequency=RippleBandwidth20MHz").append("\r\n")
			.append("Switching Frequency=150000.0").append("\r\n")
			.append("Acquisition Mode Type=RippleAcquisationModeHighResolution").append("\r\n").append("\r\n")
			.append("[Turn-on Time]").append("\r\n").append("Line Voltage Source=Ch4").append("\r\n")
			.append("Maximum Line Voltage=313.95541084682714").append("\r\n").append("State 1=On").append("\r\n")
			.append("Output 1 Channel=Ch3").append("\r\n").append("Maximum Value 1=2.0").append("\r\n")
			.append("State 2=On").append("\r\n").append("Output 2 Channel=Ch1").append("\r\n")
			.append("Maximum Value 2=3.0").append("\r\n").append("State 3=On").append("\r\n")
			.append("Output 3 Channel=Ch2").append("\r\n").append("Maximum Value 3=1.0")
			.append("\r\n").append("Maximum Turn-on Time=4.0").append("\r\n")
			.append("Converter Type=ACTurnOnTimeConverterTypeDCDC").append("\r\n").append("\r\n")
			.append("[PulseWidthModulationAlgorithm]").append("\r\n").append("Source Channel=Ch2")
			.append("\r\n").append("Reference Destination=Ref2").append("\r\n")
			.append("Reference Level=PulseWidthRefLevelVoltage").append("\r\n").append("Mid Value=1.0")
			.append("\r\n").append("Hysteresis Value=0.0050").append("\r\n")
			.append("Polarity=PulseWidthPolarityNegative").append("\r\n").append("\r\n")
			.append("[ClockPeriodModulationAlgorithm]").append("\r\n").append("Source Channel=Ch1")
			.append("\r\n").append("Reference Destination=Ref1").append("\r\n")
			.append("Reference Level=ClockPeriodRefLevelPercentage").append("\r\n").append("Mid Value=50.0")
			.append("\r\n").append("Hysteresis Value=3.0").append("\r\n").append("Edge=ClockPeriodEdgeRising")
			.append("\r\n").append("\r\n").append("[DutyCycleModulationAlgorithm]").append("\r\n")
			.append("Source Channel=Ch1").append("\r\n").append("Reference Destination=Ref1").append("\r\n")
			.append("Reference Level=DutyCycleRefLevelPercentage").append("\r\n").append("Mid Value=50.0")
			.append("\r\n").append("Hysteresis Value=3.0").append("\r\n").append("Edge=DutyCycleEdgeRising")
			.append("\r\n").append("Polarity=DutyCyclePolarityPositive").append("\r\n").append("\r\n")
			.append("[FrequencyModulationAlgorithm]").append("\r\n").append("Source Channel=Ch1").append("\r\n")
			.append("Reference Destination=Ref1").append("\r\n")
			.append("Reference Level=FrequencyRefLevelPercentage").append("\r\n").append("Mid Value=50.0")
			.append("\r\n").append("Hysteresis Value=3.0").append("\r\n").append("Edge=FrequencyEdgeRising")
			.append("\r\n").append("\r\n").append("[DeskewConfigInputs]").append("\r\n")
			.append("From Source=Ch1").append("\r\n").append("To Source=Ch2").append("\r\n")
			.append("From Reference Level=50.0").append("\r\n").append("To Reference Level=50.0")
			.append("\r\n").append("From Hyster=5.0").append("\r\n").append("To Hyster=5.0").append("\r\n")
			.append("Edges=1").append("\r\n").append("Source=deskew external source").append("\r\n")
			.append("Slope=1").append("\r\n").append("\r\n").append("[Sequencer]").append("\r\n")
			.append("Sequencing Mode=Single").append("\r\n").append("\r\n").append("[ReportGeneration]")
			.append("\r\n")
			.append("Template File Path=DefaultValues.INITIAL_DIRECTORY_PHX\\ReportGeneration\\Templates\\TekSample1.rgt")
			.append("\r\n")
			.append("Layout File Path=DefaultValues.INITIAL_DIRECTORY_PHX\\ReportGeneration\\Layouts\\TekSample1.rpl")
			.append("\r\n")
			.append("Report File Path=DefaultValues.INITIAL_DIRECTORY_PHX\\ReportGeneration\\Reports\\TekSample1.rpt")
			.append("\r\n").append("\r\n").append("Checksum=3954660824");
	
			return scriptBuffer.toString();
		
	}	
	
	/**
	* Sets the control to the tab depending on the signal speed.
	*/
	public void setTheTab(){
		// The tab follows the signal speed as in actionPerformed: Low Speed selects 0, High Speed
		// 2, any other value 1.
		String temp =  LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
		if( temp.equals("Low Speed")){
			measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(0);
		}else if (temp.equals("High Speed")){
			measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(2);
		}else{
			measurementAreaPanel.getMeasTabbedPane().setSelectedIndex(1);
		}

		updateUI();
		setActiveAppComponent(measurementAreaPanel);
		// Both result panels are cleared, and checkResultReset records the reset.
		ResultDetailPanel.getPanel().resetDetails();
		ResultSummarySignalIntegPanel.getPanel().resetResults();
		checkResultReset = true;
		
		// Close the eye and pulse windows after recall.
		if (LykaApp.getApplication().getArgLength() == 1 ){
		
			// With an argument length of 1, the frame versions are hidden and the window versions
			// are also exited when they exist. Otherwise only the window versions are exited.
			if( EyeMasterFrame.getEyeMasterFrame() != null)
				EyeMasterFrame.getEyeMasterFrame().setVisible(false);
			if(PulseMasterFrame.getPulseMasterFrame() != null)
				PulseMasterFrame.getPulseMasterFrame().setVisible(false);
			if ( EyeMasterWindow.getEyeMasterWindow() != null )
				EyeMasterWindow.exitEyeMaster(); 
			if( PulseMasterWindow.getPulseMasterWindow() != null)	
				PulseMasterWindow.exitPulseMaster();			
		}
		else{
			if ( EyeMasterWindow.getEyeMasterWindow() != null )
				EyeMasterWindow.exitEyeMaster(); 
			if( PulseMasterWindow.getPulseMasterWindow() != null)	
				PulseMasterWindow.exitPulseMaster();
			if ( EyeMasterWindow.getEyeMasterWindow() != null )
				EyeMasterWindow.exitEyeMaster(); 
			if( PulseMasterWindow.getPulseMasterWindow() != null)	
				PulseMasterWindow.exitPulseMaster();
		}
		
		// Preferences return to their first tab, and the report preview is disposed before the
		// application panel is redrawn.
		preferencesPanel.getJTabbedPane1().setSelectedIndex(0);
		ReportPreview.getReportPreviewFrame().dispose();
		
		getApplicationSpecificJPanel().repaint();
		getApplicationSpecificJPanel().revalidate();
	}
  }
