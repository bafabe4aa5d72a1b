/*
 * Builds the report generation panel: three format radio buttons, an automatic/manual pair of
 * toggles, a directory chooser, a file name field and a Generate button, all placed with absolute
 * bounds. User actions arrive in actionPerformed. It writes format, mode, name and directory
 * choices into the report generation interface obtained from the application. For Generate, it
 * first checks the measurement selection, an optional drop voltage, the directory and the file
 * extension, then asks that interface to generate. Changes in the other direction arrive as
 * property change events from that interface and from the directory chooser, and propertyChange
 * copies them into the widgets and opens a preview suited to the measurement type when generation
 * completes. Each widget is built lazily by its getter and then reused, and initialize wires the
 * groups, defaults and listeners once, from the constructor.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.basic.BasicTextUI;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.ReportGenerationSelectionInterface;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.swing.support.TekToggleButton;

/**
 * This panel adjusts and initializes data in the user
 * interface for the main panel in the Report Generation
 * utility panel
 */
public class ReportGenerationMainPanel extends JPanel
    implements ActionListener, PropertyChangeListener
{
    /**
     * Toggle for automatic generation, public so other classes can reach it directly; initialize
     * puts it in one ButtonGroup with the manual toggle.
     */
    public TekToggleButton ivjAutomaticButton = null;
    private JRadioButton ivjCsvFormat = null;
    /**
     * Push button that starts the validation and generation path in actionPerformed; its enabled
     * state tracks the generation mode.
     */
    private TekPushButton ivjGenerateButton = null;
    private TekLabelledPanel ivjGenerationPanel = null;
    private TekToggleButton ivjManualButton = null;
    /**
     * Directory chooser; actionPerformed reads its text field, not a JFileChooser selection, as
     * the target directory.
     */
    private TekFileChooser ivjReportFileChooser = null;
    private TekLabelledPanel ivjReportFormatPanel = null;
    /**
     * The three format radios map to the keys "ReportTek", "USB-IF" and "CSVFormat" stored in the
     * report interface.
     */
    private JRadioButton ivjTekFormat = null;
    private JRadioButton ivjUsbIfFormat = null;
    /**
     * Shared instance handed out by getPanel; the public constructor can still create separate
     * panels.
     */
    private static ReportGenerationMainPanel thisPanel = null;
    private JLabel ivjReportGeneratorLabel = null;
    /**
     * Filled on the first getReportInterface call, and every later call returns this same
     * reference.
     */
    private ReportGenerationSelectionInterface reportInterface = null;
    private TekLabel reportFileNameLabel;
    private TekTextField reportFileNameTextField;
    private TekLabel reportDirectoryLabel;
    /**
     * Raw text from the drop voltage prompt; null after the user cancels it.
     */
    private String dropValue = "";
    /**
     * Loop flag for the drop prompt, set only once the entered text parses as a number.
     */
    private boolean isDropVoltage = false;
    /**
     * Last drop voltage parsed, in volts, read through getDropValue; a cancelled or skipped prompt
     * leaves the earlier value in place.
     */
    private double dv;

    /**
     * All children, groups, defaults and listeners are set up by initialize; the panel is not
     * added to any container here.
     */
    public ReportGenerationMainPanel()
    {
        super();
        initialize();
    }

    /**
     * Single handler for every button, radio button and the file name field, dispatching on the
     * event source.
     */
    public void actionPerformed(ActionEvent ae)
    {
     // switch the master panel to UI mode before handling the event
     USBMasterPanel.getUSBMasterPanel().setMode(true);
     USBMasterPanel.getUSBMasterPanel().setisUIMode(true);
     // Pressing Enter in the name field pushes its text to the model. This test stands apart from
     // the else-if chain below, and no branch of that chain matches this source, so nothing else
     // runs.
     if(ae.getSource() == getReportFilenameTextField())
     {
       LykaApp.getApplication().getReportGenerationSelectionInterface().setReportFilename(getReportFilenameTextField().getText());      
     }
     // Automatic toggle clicked: the toggle's own state is examined, the model mode is written,
     // and a new report name is generated.
     if (ae.getSource() == getAutomaticButton())
     {
        // Reverses the state the click left behind: if the toggle reads selected, it is cleared
        // and Generate is disabled; otherwise it is reselected and Generate is enabled.
        if (getAutomaticButton().isSelected())
        {
           getAutomaticButton().setSelected(false);
           getGenerateButton().setEnabled(false);
           getReportInterface().setGenerationMode("AutomaticGeneration");
        }
        else{
           getAutomaticButton().setSelected(true);
           getGenerateButton().setEnabled(true);
           getReportInterface().setGenerationMode("ManualGeneration");
        }
           
        // Whichever sub-branch ran, measurement selection is put into automatic mode. The
        // application's report interface then receives AutomaticGeneration as the last mode
        // written here.
        LykaApp.getApplication().getMeasurementSelectionInterface().
            setAutomaticMode(true);
        LykaApp.getApplication().getReportGenerationSelectionInterface().
            setGenerationMode("AutomaticGeneration");
        // The name is regenerated only after the mode and the automatic flag are set, so
        // generateReportName runs with the new settings in place.
        getReportFilenameTextField().setText(LykaApp.getApplication().
                getReportGenerationSelectionInterface().generateReportName());
     }
     else if (ae.getSource() == getManualButton())
     {
        // Mirrors the automatic branch. Generate ends enabled in both sub-branches, measurement
        // selection leaves automatic mode, and ManualGeneration is the last mode written to the
        // application's report interface.
        if (getManualButton().isSelected())
        {
           getManualButton().setSelected(false);
           getGenerateButton().setEnabled(true);
           getReportInterface().setGenerationMode("ManualGeneration");
        }
        else
        { 
            getManualButton().setSelected(true);
            getGenerateButton().setEnabled(true);
            getReportInterface().setGenerationMode("AutomaticGeneration");            
        } 
        LykaApp.getApplication().getMeasurementSelectionInterface().
            setAutomaticMode(false);
        LykaApp.getApplication().getReportGenerationSelectionInterface().
            setGenerationMode("ManualGeneration");
        getReportFilenameTextField().setText(LykaApp.getApplication().
            getReportGenerationSelectionInterface().generateReportName());
     
     }
        
        
     else if (ae.getSource() == getGenerateButton())
     {
          // Generation is refused when the measurement type is "NONE". The master panel's
          // checkResultReset flag is raised before returning, whether or not the error dialog is
          // shown.
          String check = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
          if(check.equals("NONE")){
       	   if(LykaApp.getApplication().isMessagedDisabled() == false){
       		   JOptionPane.showMessageDialog(null,"There are no selected measurements. Please".concat(" make selection before running"),"Error",JOptionPane.ERROR_MESSAGE);
       	   }
       	        USBMasterPanel.checkResultReset= true;
       	        return;
          }
          // With the drop prompt preference on, the user must supply a numeric drop voltage before
          // any directory or name checks run.
          if(LykaApp.getApplication().getPreferenceModel().isPromptDrop() == true){

          JOptionPane optionpane = new JOptionPane();	
      	   
               do{
           // Each pass clears the flag and prompts again. For example, "0.35" sets dv to 0.35 and
           // ends the loop, while "0.35V" makes the Double constructor throw, shows the error and
           // loops.
           isDropVoltage =  false;
           dropValue = JOptionPane.showInputDialog(null, "Enter the Drop measurement Value in Volts", "Drop Measurement Value", JOptionPane.PLAIN_MESSAGE); 
           // Cancel or closing the input dialog returns null, which leaves the loop at once with
           // isDropVoltage still false.
           if(dropValue == null){
	     break;      
           }else{
                 try{
      	              dv = new Double(dropValue).doubleValue();
               	      isDropVoltage = true;
                 }catch(Exception e){
                     // With messages disabled, a bad entry gets no explanation, but the prompt
                     // still repeats.
                     if(LykaApp.getApplication().isMessagedDisabled() == false){
        		 JOptionPane.showMessageDialog(null,"Enter a valid drop voltage value without units","Invalid Data",JOptionPane.ERROR_MESSAGE);
	       	     }
                 }
           }
               }while(!isDropVoltage);//while value of drop is not correct.

           // Only a cancelled prompt reaches this block, so generation stops with an explanation;
           // a valid entry skips it.
           if(dropValue == null){          
        	   if(LykaApp.getApplication().isMessagedDisabled() == false){
        		   JOptionPane.showMessageDialog(this, "You need to enter drop value. Otherwise Report won't be generated.\n" +
                           "If you don't want to key in Drop test value uncheck the option from File->Preferences.", "Drop Voltage Value", JOptionPane.INFORMATION_MESSAGE);
               	}        	   
        	   return; 
           }
        
          }

        // base directory for report generation
        String dirName = getReportFileChooser().textFieldGetText();
        // Default report directory, also the chooser's initial text. It ends with a separator,
        // which is why the default branch joins directory and name without adding one.
        String defaultDir = "C:\\TekApplications\\tdsusb2\\report\\";
        String htmExtension, htmlExtension, fileName;
                  fileName = getReportFilenameTextField().getText();
                  // Trimmed, so surrounding blanks count neither toward the length rule nor toward
                  // the extension test.
                  fileName = fileName.trim();
        // Length of the trimmed name; it guards the substring calls that take the last four and
        // five characters.
        int size;
                   size = fileName.length();
                             File fileDefault = new File(defaultDir);

               // The default directory tree is created on every Generate, whichever directory is
               // chosen; mkdirs returns false without throwing when the tree already exists.
               fileDefault.mkdirs();
               File file = new File(dirName);
               // Exact string match against the default path. Any other spelling of the same
               // folder goes through the existence checks in the else branch.
               if (dirName.equals("C:\\TekApplications\\tdsusb2\\report\\") )

               {
                 // The two HTML formats need a .htm or .html name; every other key, including
                 // "CSVFormat", takes the .csv checks below.
                 if (getReportInterface().getReportFormat().equals("ReportTek")||getReportInterface().getReportFormat().equals("USB-IF"))
                 {
                  // Names shorter than five characters are rejected, which also keeps size-5 from
                  // going negative in the substring below; for example ".htm" (length 4) fails.
                  if (size==0||size<5)
                   {
                              if(LykaApp.getApplication().isMessagedDisabled() == false){
                                   JOptionPane.showMessageDialog(null,
                                   "Enter the valid Report file name(with extension *.htm)",
                                     "Error", JOptionPane.ERROR_MESSAGE);
                              }                      
                     return;
                   }
                   // Last four and last five characters. For "run1.htm" (size 8) they are ".htm"
                   // and "1.htm"; for "run1.html" they are "html" and ".html". Either extension
                   // passes, and case is ignored.
                   htmExtension=fileName.substring(size-4,size);
                   htmlExtension=fileName.substring(size-5,size);
                   if(!(htmExtension.equalsIgnoreCase(".htm"))&&!(htmlExtension.equalsIgnoreCase(".html")))
                   {
                    if(LykaApp.getApplication().isMessagedDisabled() == false){
                      JOptionPane.showMessageDialog(null,
                      "Enter the valid Report file name(with extension *.htm)",
                        "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                   }
                   else
                   {
                   // Plain concatenation, because the default directory already ends with a
                   // separator.
                   String str=dirName+fileName;
                   File temp=new File(str);
                  // An existing file needs confirmation when messages are enabled. With messages
                  // disabled, y is forced to OK_OPTION and the file is overwritten without a
                  // prompt.
                  if (temp.exists())
                  {
                  int y=0;
                  if(LykaApp.getApplication().isMessagedDisabled() == false){
                	   y = JOptionPane.showConfirmDialog(null,
                     "File already exists.Do you want to Overwrite?",
                     "Information", JOptionPane.YES_NO_OPTION);
                      }
                    else{
                        y = JOptionPane.OK_OPTION;       // messages disabled: overwrite without asking
                    }
                     // A YES_NO_OPTION dialog returns YES_OPTION, equal to OK_OPTION, for Yes.
                     // Closing the dialog returns CLOSED_OPTION, which matches neither branch, so
                     // nothing is generated.
                     if (y==JOptionPane.OK_OPTION)
                     {
                               // The model's filename is set immediately before generateReport, so
                               // the model holds the trimmed name typed here when generation
                               // starts.
                               getReportInterface().setReportFilename(fileName);
                         getReportInterface().generateReport();
                     }
                    else if(y==JOptionPane.NO_OPTION)
                    {
                       return;
                    }
                 }
                 else
                 {
                  // No file of that name exists, so generation proceeds without asking.
                  getReportInterface().setReportFilename(fileName);
                  getReportInterface().generateReport();
        }
       }
      }
      else
      {
         // Same length rule as the HTML branch; for example "a.csv" (size 5) passes, and its last
         // four characters are ".csv".
         if(size==0||size<5){
             if(LykaApp.getApplication().isMessagedDisabled() == false){
                 JOptionPane.showMessageDialog(null,
                 "Enter the valid Report file name(with extension *.csv)",
                   "Error", JOptionPane.ERROR_MESSAGE);
             }
              return;
         }

         htmExtension=fileName.substring(size-4,size);
         htmlExtension=fileName.substring(size-5,size);
         // Only ".csv" is accepted, compared without regard to case, so "R.CSV" passes and "r.txt"
         // is rejected.
         if(!htmExtension.equalsIgnoreCase(".csv"))
         {
           if(LykaApp.getApplication().isMessagedDisabled() == false){
               JOptionPane.showMessageDialog(null,
               "Enter the valid Report file name(with extension *.csv)",
                 "Error", JOptionPane.ERROR_MESSAGE);
           }
                    return;
         }
         else
         {
                   // Same overwrite confirmation and generation sequence as in the HTML branch.
                   String str=dirName+fileName;
                   File temp=new File(str);
                  if (temp.exists())
                  {
                  int y=0;
                  if(LykaApp.getApplication().isMessagedDisabled() == false){
                   y = JOptionPane.showConfirmDialog(null,
                     "File already exists.Do you want to Overwrite?",
                     "Information", JOptionPane.YES_NO_OPTION);
                  }else{
                      y = JOptionPane.OK_OPTION;       // messages disabled: overwrite without asking
                  }                  
                    if (y==JOptionPane.OK_OPTION)
                     {
                               getReportInterface().setReportFilename(fileName);
                         getReportInterface().generateReport();
                     }
                    else if(y==JOptionPane.NO_OPTION)
                    {
                       return;
                    }
                 }
                 else
                 {
                  getReportInterface().setReportFilename(fileName);
                  getReportInterface().generateReport();
        }
       }
      }
     }
    else
    {
          // A non-default directory must exist, be a directory and be absolute. A relative path
          // such as "report" goes to the error branch even when it exists.
          if (file.isDirectory() && file.isAbsolute() && file.exists())
          {
                   // Same format split as in the default-directory case; only the joined path
                   // differs.
                   if (getReportInterface().getReportFormat().equals("ReportTek")||getReportInterface().getReportFormat().equals("USB-IF"))
                   {
                    if (size==0||size<5)
                     {
                         if(LykaApp.getApplication().isMessagedDisabled() == false){
                             JOptionPane.showMessageDialog(null,
                             "Enter the valid Report file name(with extension *.htm)",
                               "Error", JOptionPane.ERROR_MESSAGE);
                         }
                                return;
                     }
                     htmExtension=fileName.substring(size-4,size);
                     htmlExtension=fileName.substring(size-5,size);
                     if(!(htmExtension.equalsIgnoreCase(".htm"))&&!(htmlExtension.equalsIgnoreCase(".html")))
                     {
                       if(LykaApp.getApplication().isMessagedDisabled() == false){
                           JOptionPane.showMessageDialog(null,
                           "Enter the valid Report file name(with extension *.htm)",
                             "Error", JOptionPane.ERROR_MESSAGE);
                           return;
                       }
                     }
                     else
                     {
                     // A separator is inserted between a chosen directory and the name; for
                     // example "D:\out" and "r.htm" give "D:\out\r.htm".
                     String str=dirName+"\\"+fileName;
                     File temp=new File(str);
                    if (temp.exists())
                    {
                    // Overwrite handling as above: Yes or disabled messages generate, No returns,
                    // and a closed dialog does nothing.
                    int y=0;
                    if(LykaApp.getApplication().isMessagedDisabled() == false){
                      y = JOptionPane.showConfirmDialog(null,
                       "File already exists.Do you want to Overwrite?",
                       "Information", JOptionPane.YES_NO_OPTION);
                    }else{
                        y = JOptionPane.OK_OPTION;       // messages disabled: overwrite without asking
                    }
                            if (y==JOptionPane.OK_OPTION)
                       {
                                 getReportInterface().setReportFilename(fileName);
                           getReportInterface().generateReport();
                       }
                      else if(y==JOptionPane.NO_OPTION)
                      {
                         return;
                      }
                  }
                  else
                  {
                     getReportInterface().setReportFilename(fileName);
                     getReportInterface().generateReport();
                  }
        }
         }
         else
         {
         // CSV rules for a non-default directory, identical to the default case apart from the
         // joined path.
         if(size==0||size<5){
               if(LykaApp.getApplication().isMessagedDisabled() == false){
                   JOptionPane.showMessageDialog(null,
                   "Enter the valid Report file name(with extension *.csv)",
                     "Error", JOptionPane.ERROR_MESSAGE);
               }
                return;
         }
         htmExtension=fileName.substring(size-4,size);
         htmlExtension=fileName.substring(size-5,size);
         if(!htmExtension.equalsIgnoreCase(".csv"))
         {
          if(LykaApp.getApplication().isMessagedDisabled() == false){
              JOptionPane.showMessageDialog(null,
              "Enter the valid Report file name(with extension *.csv)",
                "Error", JOptionPane.ERROR_MESSAGE);
          }
                    return;
         }
         else
         {
                   // Same separator insertion as for HTML names in a chosen directory.
                   String str=dirName+"\\"+fileName;
                   File temp=new File(str);
                  if (temp.exists())
                  {
                  int y=0;
                  if(LykaApp.getApplication().isMessagedDisabled() == false){
                   y = JOptionPane.showConfirmDialog(null,
                     "File already exists.Do you want to Overwrite?",
                     "Information", JOptionPane.YES_NO_OPTION);
                  }else{
                      y = JOptionPane.OK_OPTION;       // messages disabled: overwrite without asking
                  }                  
                    if (y==JOptionPane.OK_OPTION)
                     {
                               getReportInterface().setReportFilename(fileName);
                         getReportInterface().generateReport();
                     }
                    else if(y==JOptionPane.NO_OPTION)
                    {
                       return;
                    }
                 }
                 else
                 {
                  getReportInterface().setReportFilename(fileName);
                  getReportInterface().generateReport();
        }
       }
      }
     }
         else
         {

                 // An unusable directory equal to the floppy root, compared without regard to
                 // case, gets its own message; any other unusable directory gets the generic one.
                 // Either way nothing is generated.
                 if(dirName.equalsIgnoreCase("a:\\"))
                 {
                   if(LykaApp.getApplication().isMessagedDisabled() == false){
                	   JOptionPane.showMessageDialog(null,
                     "Insert the Floppy Disk","Error",  JOptionPane.ERROR_MESSAGE);
                   }
                             return;
                 }
                 if(LykaApp.getApplication().isMessagedDisabled() == false){
                	 JOptionPane.showMessageDialog(null,
                     "Invalid Directory name ",
                       "Error",  JOptionPane.ERROR_MESSAGE);
                 }
                  return;
         }
         }
         
     }else if (ae.getSource() == getCsvFormat())
     {
        // Radio buttons fire on every click, so the key is stored only while the button is
        // selected; clicking a button that is already selected stores the same key again.
        if (getCsvFormat().isSelected())
        {
           getReportInterface().setReportFormat("CSVFormat");
        }
     }
     else if (ae.getSource() == getUsbIfFormat())
     {
        if (getUsbIfFormat().isSelected())
        {
           // Stores the "USB-IF" key although the button's visible text is "Plug-Fest Specific".
           getReportInterface().setReportFormat("USB-IF");
        }
     }
     else if (ae.getSource() == getTekFormat())
     {
       if (getTekFormat().isSelected()){
           getReportInterface().setReportFormat("ReportTek");          
       }
     }
   }


    /**
     * Lazily created. The bounds and size limits here must match the VGA values passed for this
     * toggle in mapToXGA.
     */
    public TekToggleButton getAutomaticButton()
    {
        if(ivjAutomaticButton==null)
        {
            try
            {
                ivjAutomaticButton = new TekToggleButton();
                ivjAutomaticButton.setName("AutomaticButton");
                ivjAutomaticButton.setAlignmentX(0.0F);
                ivjAutomaticButton.setText("Automatic");
                ivjAutomaticButton.setBounds(17, 25, 65, 30);
                ivjAutomaticButton.setMaximumSize(new Dimension(100, 30));
                ivjAutomaticButton.setMinimumSize(new Dimension(80, 30));
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjAutomaticButton;
    }


    /**
     * Lazily created radio for the "CSVFormat" key; initialize groups it with the other two format
     * buttons.
     */
    private JRadioButton getCsvFormat()
    {
        if(ivjCsvFormat==null)
        {
            try
            {
                ivjCsvFormat = new JRadioButton();
                ivjCsvFormat.setName("CsvFormat");
                ivjCsvFormat.setText("CSV Format");
                ivjCsvFormat.setBackground(new Color(39, 78, 117));
                ivjCsvFormat.setBounds(13, 66, 92, 22);
                ivjCsvFormat.setForeground(Color.white);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCsvFormat;
    }


    /**
     * Lazily created. It is enabled in manual mode and disabled in automatic mode, and the
     * "UI_ReportGenerationButton" event switches it directly.
     */
    public TekPushButton getGenerateButton()
    {
        if(ivjGenerateButton==null)
        {
            try
            {
                ivjGenerateButton = new TekPushButton();
                ivjGenerateButton.setName("GenerateButton");
                ivjGenerateButton.setBounds(295, 152, 80, 30);
                ivjGenerateButton.setText("Generate");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjGenerateButton;
    }


    /**
     * Null-layout container holding the two mode toggles at their absolute bounds. Calling
     * getGenerationPanel inside itself is harmless because the field is already assigned by then.
     */
    private TekLabelledPanel getGenerationPanel()
    {
        if(ivjGenerationPanel==null)
        {
            try
            {
                ivjGenerationPanel = new TekLabelledPanel();
                ivjGenerationPanel.setName("GenerationPanel");
                ivjGenerationPanel.setLayout(null);
                ivjGenerationPanel.setBackground(new Color(39, 78, 117));
                ivjGenerationPanel.setForeground(Color.white);
                ivjGenerationPanel.setAlignmentX(0.0F);
                ivjGenerationPanel.setBounds(31, 127, 172, 66);
                ivjGenerationPanel.setTitle("Generation");
                getGenerationPanel().add(getAutomaticButton(), 
                    getAutomaticButton().getName());
                getGenerationPanel().add(getManualButton(), 
                    getManualButton().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjGenerationPanel;
    }


    /**
     * Manual mode toggle, placed 75 pixels right of the automatic one inside the generation panel.
     */
    private TekToggleButton getManualButton()
    {
        if(ivjManualButton==null)
        {
            try
            {
                ivjManualButton = new TekToggleButton();
                ivjManualButton.setName("ManualButton");
                ivjManualButton.setAlignmentX(1.0F);
                ivjManualButton.setText("Manual");
                ivjManualButton.setBounds(92, 25, 65, 30);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjManualButton;
    }


    /**
     * Returns the shared panel, creating it on first use; later calls return the same object.
     */
    public static ReportGenerationMainPanel getPanel()
    {
        if(thisPanel==null)
        {
            thisPanel = new ReportGenerationMainPanel();
        }
        return thisPanel;
    }
    
    /**
     * Caption above the directory chooser; its width and height limits are also repeated in
     * mapToXGA.
     */
    private TekLabel getReportDirectoryLabel()
    {
        if(reportDirectoryLabel == null)
        {
            try
            {
                reportDirectoryLabel = new TekLabel();
                reportDirectoryLabel.setName("ReportDirectory");
                reportDirectoryLabel.setText("Report directory:");
                reportDirectoryLabel.setMaximumSize(new Dimension(54, 15));
                reportDirectoryLabel.setHorizontalTextPosition(0);
                reportDirectoryLabel.setAlignmentX(0.5F);
                reportDirectoryLabel.setBounds(220, 30, 100, 15);
                reportDirectoryLabel.setMinimumSize(new Dimension(54, 15));                
                reportDirectoryLabel.setVisible(true);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return reportDirectoryLabel;
    }

    /**
     * Directory-only chooser, since the file name comes from the separate text field. The initial
     * directory and the visible text are both set to the default report path.
     */
    private TekFileChooser getReportFileChooser()
    {
        if(ivjReportFileChooser == null)
        {
            try
            {
                ivjReportFileChooser = new TekFileChooser();
                ivjReportFileChooser.setName("ReportDirectoryChooser");
                ivjReportFileChooser.setBackground(new Color(39, 78, 117));
                ivjReportFileChooser.setLocation(217, 30);
                ivjReportFileChooser.setLabelStr("");
                ivjReportFileChooser.getJFileChooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                ivjReportFileChooser.getJFileChooser().setApproveButtonToolTipText("Open selected directory");
                ivjReportFileChooser.setInitialDirPath("C:\\TekApplications\\tdsusb2\\report\\");
                ivjReportFileChooser.textFieldSetText("C:\\TekApplications\\tdsusb2\\report\\");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjReportFileChooser;
    }

    /**
     * Caption for the name field, public so other code can reach it; the mode events enable and
     * disable it together with the field.
     */
    public TekLabel getReportFileNameLabel()
    {
        if(reportFileNameLabel == null)
        {
            try
            {
                reportFileNameLabel = new TekLabel();
                reportFileNameLabel.setName("ReportFileName");
                reportFileNameLabel.setText("Report file name:");
                reportFileNameLabel.setMaximumSize(new Dimension(54, 15));
                reportFileNameLabel.setHorizontalTextPosition(0);
                reportFileNameLabel.setAlignmentX(0.5F);
                reportFileNameLabel.setBounds(220, 90, 100, 15);
                reportFileNameLabel.setMinimumSize(new Dimension(54, 15));
                reportFileNameLabel.setVisible(true);
             
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return reportFileNameLabel;
    }
    
    /**
     * The initial text is the model's generated name, but initialize later replaces it with a
     * fixed default name.
     */
    public TekTextField getReportFilenameTextField(){
       if(reportFileNameTextField == null)
        {
            try
            {
                reportFileNameTextField = new TekTextField();
                reportFileNameTextField.setName("ReportFilenameTextField");
                reportFileNameTextField.setBorder(new BevelBorder(BevelBorder.RAISED));
               reportFileNameTextField.setHighlighter(new BasicTextUI.BasicHighlighter());
                reportFileNameTextField.setBackground(new Color(54, 108, 161));
                reportFileNameTextField.setForeground(new Color(255, 255, 255));
                reportFileNameTextField.setBounds(220, 110, 134, 19);
                reportFileNameTextField.setText(LykaApp.getApplication().
                    getReportGenerationSelectionInterface().generateReportName());            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
    return reportFileNameTextField;    
    }
    
    
    /**
     * Null-layout container holding the three format radios stacked at y offsets 22, 44 and 66.
     */
    private TekLabelledPanel getReportFormatPanel()
    {
        if(ivjReportFormatPanel==null)
        {
            try
            {
                ivjReportFormatPanel = new TekLabelledPanel();
                ivjReportFormatPanel.setName("ReportFormatPanel");
                ivjReportFormatPanel.setLayout(null);
                ivjReportFormatPanel.setBackground(new Color(39, 78, 117));
                ivjReportFormatPanel.setBounds(30, 30, 172, 91);
                ivjReportFormatPanel.setForeground(Color.white);
                ivjReportFormatPanel.setTitle("Report Format");
                getReportFormatPanel().add(getTekFormat(), 
                    getTekFormat().getName());
                getReportFormatPanel().add(getUsbIfFormat(), 
                    getUsbIfFormat().getName());
                getReportFormatPanel().add(getCsvFormat(), 
                    getCsvFormat().getName());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjReportFormatPanel;
    }


    /**
     * Plain title label in the top-left corner of the panel.
     */
    private JLabel getReportGeneratorLabel()
    {
        if(ivjReportGeneratorLabel==null)
        {
            try
            {
                ivjReportGeneratorLabel = new JLabel();
                ivjReportGeneratorLabel.setName("ReportGeneratorLabel");
                ivjReportGeneratorLabel.setText("Utilities: Report Generator");
                ivjReportGeneratorLabel.setBounds(6, 6, 170, 14);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjReportGeneratorLabel;
    }


    /** 
     * Return a reference to the interface to the ReportGeneration Utility
     * @return reportInterface a reference to the Report Generation Interface
     */
    public ReportGenerationSelectionInterface getReportInterface()
    {
        // Fetched once from the application; the property change listener registered in initialize
        // is attached to this cached instance.
        if(reportInterface == null)
        {
            reportInterface = LykaApp.getApplication().
                getReportGenerationSelectionInterface();
        }
        return reportInterface;
    }


    /**
     * Radio for the "ReportTek" key; initialize selects it when the panel is built.
     */
    private JRadioButton getTekFormat()
    {
        if(ivjTekFormat==null)
        {
            try
            {
                ivjTekFormat = new JRadioButton();
                ivjTekFormat.setName("TekFormat");
                ivjTekFormat.setText("Tektronix Specific");
                ivjTekFormat.setBackground(new Color(39, 78, 117));
                ivjTekFormat.setBounds(13, 22, 128, 22);
                ivjTekFormat.setForeground(Color.white);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjTekFormat;
    }


    private JRadioButton getUsbIfFormat()
    {
        if(ivjUsbIfFormat==null)
        {
            try
            {
                ivjUsbIfFormat = new JRadioButton();
                ivjUsbIfFormat.setName("UsbIfFormat");
                ivjUsbIfFormat.setText("USB-IF Specific");
                ivjUsbIfFormat.setBackground(new Color(39, 78, 117));
                ivjUsbIfFormat.setBounds(13, 44, 120, 22);
                ivjUsbIfFormat.setForeground(Color.white);
                // This second setText replaces the first, so the button reads "Plug-Fest Specific"
                // while still selecting the "USB-IF" key.
                ivjUsbIfFormat.setText("Plug-Fest Specific");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUsbIfFormat;
    }


    private void handleException(Throwable exception)
    {
    }


    /**
     * Runs once from the constructor: groups the buttons, lays out the children, applies the
     * defaults, and registers listeners last.
     */
    private void initialize()
    {
        try
        {
            // Grouping makes the three formats mutually exclusive, and likewise the two modes:
            // selecting one button clears the others in its group.
            ButtonGroup reportFormatsGroup = new ButtonGroup();
            reportFormatsGroup.add(getTekFormat());
            reportFormatsGroup.add(getUsbIfFormat());
            reportFormatsGroup.add(getCsvFormat());
            ButtonGroup generationGroup = new ButtonGroup();
            generationGroup.add(getAutomaticButton());
            generationGroup.add(getManualButton());
            setName("ReportGenerationMainPanel");
            // Null layout, so every child relies on the bounds set in its getter, or on the
            // rescaled bounds from mapToXGA on XGA displays.
            setLayout(null);
            setBackground(new Color(39, 78, 117));
            setSize(520, 208);
            add(getReportFormatPanel(), getReportFormatPanel().getName());
            add(getGenerationPanel(), getGenerationPanel().getName());
            add(getGenerateButton(), getGenerateButton().getName());
            add(getReportGeneratorLabel(), getReportGeneratorLabel().getName());
            add(getReportFileNameLabel(), getReportFileNameLabel().getName());
            add(getReportFilenameTextField(), getReportFilenameTextField().getName());
            add(getReportDirectoryLabel(), getReportDirectoryLabel().getName());
            add(getReportFileChooser(), getReportFileChooser().getName());

            // On XGA displays the VGA coordinates are rescaled. The numbers passed there repeat
            // the getters' bounds, so a moved component must be changed in both places.
            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                mapToXGA();
            }
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        
                // default report format and generation mode
                if ("ReportTek".equals("CSVFormat"))
                {
                    getCsvFormat().setSelected(true);
                }
                else if ("ReportTek".equals("USB-IF"))
                {
                    getUsbIfFormat().setSelected(true);
                }
                else if ("ReportTek".equals("ReportTek"))
                {
                    // Of the three literal comparisons only this one is true, so the "ReportTek"
                    // radio starts selected.
                    getTekFormat().setSelected(true);
                }
                
                if ("ManualGeneration".equals("AutomaticGeneration"))
                {
                    getAutomaticButton().setSelected(true);                    
                    getGenerateButton().setEnabled(false);
                }
                else if ("ManualGeneration".equals("ManualGeneration"))
                {
                    // Of the two literal comparisons only this one is true, so the panel starts in
                    // manual mode with Generate enabled.
                    getManualButton().setSelected(true);
                    getGenerateButton().setEnabled(true);
                }
                // The chooser text and the file name are reset to fixed defaults, replacing the
                // generated name set when the field was created. This panel's listeners are
                // registered only afterwards, so it does not forward these values to the model
                // here.
                getReportFileChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\report\\");
                getReportFilenameTextField().setText("fsfe_001-sqc-tek.htm");
                                        
        // Listeners are attached last, after all defaults are in place.
        getAutomaticButton().addActionListener(this);
        getCsvFormat().addActionListener(this);
        getGenerateButton().addActionListener(this);
        getManualButton().addActionListener(this);
        getTekFormat().addActionListener(this);
        getUsbIfFormat().addActionListener(this);
        getReportFilenameTextField().addActionListener(this);
        // The panel listens to the chooser for typed directories and to the report interface for
        // model updates; both arrive in propertyChange.
        getReportFileChooser().addPropertyChangeListener(this);
        getReportInterface().addPropertyChangeListener(this);
    }

	/**
	 * Standalone harness that shows the panel in a frame sized to it and exits the JVM when the
	 * window closes.
	 */
	public static void main(String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			ReportGenerationMainPanel aReportGenerationMainPanel;
			aReportGenerationMainPanel = new ReportGenerationMainPanel();
			frame.setContentPane(aReportGenerationMainPanel);
			frame.setSize(aReportGenerationMainPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{ 
					System.exit(0); 
				}
			});
			frame.show();
			// Insets are read after the frame is shown, when they are known, and added to the size
			// so the content area equals the panel's size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}   // end main


    /** 
     * Handle property changes from the model. Listen for changes that need
     * to update any UI elements.
     * @param ev the event from the source, its values contain name of bean 
     *        property that changed, old value, and new value
     */
    public void propertyChange(PropertyChangeEvent ev)
    {
        // Event names come from two sources. "textChanged" is tested first and without regard to
        // case; the other names must match exactly.
        if (ev.getPropertyName().equalsIgnoreCase("textChanged"))
        {
            if (ev.getSource() == getReportFileChooser())
            {
                // A directory typed into the chooser is trimmed before it is stored in the model.
                String dirName = (String)ev.getNewValue();
                dirName = dirName.trim();                                
                getReportInterface().setReportDirectory(dirName);
            }
        }
        else if (ev.getPropertyName().equals("UI_ReportDirectory"))
        {
                // Both the "UI_" and the plain directory events only copy the value into the
                // chooser text.
                String fileName = (String)ev.getNewValue();
                getReportFileChooser().textFieldSetText(fileName);
        }
        else if (ev.getPropertyName().equals("reportDirectory"))
        {
                String fileName = (String)ev.getNewValue();
                getReportFileChooser().textFieldSetText(fileName);
        }
        else if (ev.getPropertyName().equals("UI_ReportFilename"))
        {
                String fileName = (String)ev.getNewValue();
                getReportFilenameTextField().setText(fileName);
        }
        else if (ev.getPropertyName().equals("reportName"))
        {
            // Model name updates are shown only while measurement selection is not in automatic
            // mode; otherwise the field keeps its current text.
            if(LykaApp.getApplication().getMeasurementSelectionInterface().
                getAutomaticMode() == false)
            {
                String fileName = (String)ev.getNewValue();
                getReportFilenameTextField().setText(fileName);
            }
        }
                else if (ev.getPropertyName().equals("UI_ReportFormat"))
                {
                    // Selects the radio for the new key, and an unknown key changes no selection.
                    // A fresh name is then generated and written to the model, not directly to the
                    // text field.
                    if (((String)ev.getNewValue()).equals(
                        "CSVFormat"))
                    {
                        getCsvFormat().setSelected(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "USB-IF"))
                    {
                        getUsbIfFormat().setSelected(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "ReportTek"))
                    {
                        getTekFormat().setSelected(true);
                    }
                    String name = LykaApp.getApplication().
                        getReportGenerationSelectionInterface().generateReportName();
                    getReportInterface().setReportFilename(name);
                }
                else if (ev.getPropertyName().equals("reportFormat"))
                {
                    if (((String)ev.getNewValue()).equals(
                        "CSVFormat"))
                    {
                        getCsvFormat().setSelected(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "USB-IF"))
                    {
                        getUsbIfFormat().setSelected(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "ReportTek"))
                    {
                        getTekFormat().setSelected(true);
                    }                                        
                    // Unlike "UI_ReportFormat", this path puts the generated name straight into
                    // the text field.
                    getReportFilenameTextField().setText(LykaApp.getApplication().
                        getReportGenerationSelectionInterface().generateReportName());
                }
                else if (ev.getPropertyName().equals("UI_ReportGenerationMode"))
                {
                    // Automatic mode disables Generate, the name label and the name field; manual
                    // mode enables all three. Values other than these two change nothing.
                    if (((String)ev.getNewValue()).equals(
                        "AutomaticGeneration"))
                    {
                        getAutomaticButton().setSelected(true);
                        getGenerateButton().setEnabled(false);
                        getReportFileNameLabel().setEnabled(false);
                        getReportFilenameTextField().setEnabled(false);
                        setAutomaticModeEnable(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "ManualGeneration"))
                    {
                        getManualButton().setSelected(true);
                        getGenerateButton().setEnabled(true);
                        getReportFileNameLabel().setEnabled(true);
                        getReportFilenameTextField().setEnabled(true);                        
                        setAutomaticModeEnable(false);
                    }
                }
                else if (ev.getPropertyName().equals("reportMode"))
                {
                    // Same effect as "UI_ReportGenerationMode", keyed by "auto" and "manual"
                    // instead.
                    if (((String)ev.getNewValue()).equals(
                        "auto"))
                    {
                        getAutomaticButton().setSelected(true);
                        getGenerateButton().setEnabled(false);
                        getReportFileNameLabel().setEnabled(false);
                        getReportFilenameTextField().setEnabled(false);
                        setAutomaticModeEnable(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "manual"))
                    {
                        getManualButton().setSelected(true);
                        getGenerateButton().setEnabled(true);
                        getReportFileNameLabel().setEnabled(true);
                        getReportFilenameTextField().setEnabled(true);                        
                        setAutomaticModeEnable(false);
                    }
                }
                else if (ev.getPropertyName().equals("UI_ReportGenerationButton"))
                {
                    // Direct switch of the Generate button; values other than "On" and "Off" are
                    // ignored.
                    if (((String)ev.getNewValue()).equals(
                        "On"))
                    {
                        getGenerateButton().setEnabled(true);
                    }
                    else if (((String)ev.getNewValue()).equals(
                        "Off"))
                    {
                        getGenerateButton().setEnabled(false);
                    }
                }

             // Tested with a separate if after the chain above. The property names all differ, so
             // at most one block runs for any event.
             if (ev.getPropertyName().equals("UI_ReportGenerationError"))
             {
                if (((String)ev.getNewValue()).equals(
                    "Generation-No Results"))
                {
                    if(LykaApp.getApplication().isMessagedDisabled() == false){
                        JOptionPane.showMessageDialog(this, 
                          "Sorry, but there are no results to generate a " +
                          "report. Please run the tests at least once.", 
                          "Cannot Generate", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }         
             
              if (ev.getPropertyName().equals("UI_ReportGenerationDone"))
               {
                // When messages are disabled, all completion handling is skipped, including the
                // preview.
                if(LykaApp.getApplication().isMessagedDisabled() == false){                 
                    // With the show-report preference on, non-CSV reports open in a preview. With
                    // it off, only a success message appears. CSV reports with the preference on
                    // get neither.
                    if(LykaApp.getApplication().getPreferenceModel().isShowReport() == true){
                         if(getReportInterface().getReportFormat()!= "CSVFormat"){  
                           try{
                                 // Signal Quality Check, Chirp and Receiver Sensitivity are left
                                 // out here and handled after this block. The Receiver Sensitivity
                                 // type string ends in a space and must match exactly.
                                 if(!(LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Signal Quality Check type")&&
                                   !(LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Chirp type")&&
                                   !(LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Receiver Sensitivity type ")){
                                   // Each type picks its own preview method. The path is the
                                   // model's directory, then File.separator, then its filename; a
                                   // type matching none of these opens no preview.
                                   if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Inrush type")){
                                                                                ReportPreview.getReportPreviewFrame().showInrushFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                         }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Suspend type")){
                                                                                ReportPreview.getReportPreviewFrame().showSuspendFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                         }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Resume type")){
                                                                                ReportPreview.getReportPreviewFrame().showResumeFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                        }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Reset From Suspend type")){
                                                                                ReportPreview.getReportPreviewFrame().showResetFromSuspendFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                         }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Reset from High Speed type")){
                                                                                ReportPreview.getReportPreviewFrame().showResetFromResumeFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                         }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Droop type")){
                                                                                // Droop previews depend on the droop configuration's
                                                                                // device type; any device type other than these two
                                                                                // opens nothing.
                                                                                if(LykaApp.getApplication().getDroopConfigurationInterface().getDeviceType().equals("Bus Powered")){
                                                                                    ReportPreview.getReportPreviewFrame().showDroopBusFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                                                                }else if(LykaApp.getApplication().getDroopConfigurationInterface().getDeviceType().equals("Self Powered")){
                                                                                    ReportPreview.getReportPreviewFrame().showDroopSelfFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                                                                }
                                        }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Packet Parameter type")){
                                                                                ReportPreview.getReportPreviewFrame().showPPFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                         }
                                 }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Chirp type")){
                                                                                ReportPreview.getReportPreviewFrame().showChirpFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                 }else if((LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType()).equals("Receiver Sensitivity type ")){
                                                                                ReportPreview.getReportPreviewFrame().showReceiverSensitivityFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                 }
                                         else 
                                                                                ReportPreview.getReportPreviewFrame().showFile(getReportInterface().getReportDirectory()+File.separator+getReportInterface().getReportFilename());
                                }catch(NullPointerException npe){
                                   // A NullPointerException or IOException while looking up the
                                   // result type or opening the preview is reported as a failed
                                   // generation.
                                   if(LykaApp.getApplication().isMessagedDisabled() == false){
                                       JOptionPane.showMessageDialog(this, "Report Generation Failed", "ERROR", JOptionPane.ERROR_MESSAGE);
                                   }
                                }catch(IOException ie){
                                    if(LykaApp.getApplication().isMessagedDisabled() == false){
                                        JOptionPane.showMessageDialog(this, "Report Generation Failed", "ERROR", JOptionPane.ERROR_MESSAGE);                      
                                    }
                                } 
                         }     
                    }
                    else{
                         // Shown only when messages are enabled and the show-report preference is
                         // off.
                         JOptionPane.showMessageDialog(this, "The Report has been successfully generated", "Generation Done", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            
          }
          
    }

    public void setAutomaticModeEnable(boolean newState)
    {
    }

    /**
     * Lets other code enable or disable the "USB-IF" format choice; disabling it does not clear a
     * selection already made.
     */
    public void setUSB_IFReportState(boolean state)
    {
        getUsbIfFormat().setEnabled(state);
    }    

    // drop voltage value entered by the user
    public double getDropValue(){
        // Last value parsed by the Generate prompt; 0.0 until one has been entered.
        return dv;
    }

    /**
     * Rescales the panel size and each child's VGA bounds and size limits for XGA displays; every
     * set of numbers equals the one in the matching getter.
     */
    private void mapToXGA()
    {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapSizeVGAToXGA(this, 520, 208);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getTekFormat(), 13, 22, 128, 22);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getUsbIfFormat(), 13, 44, 120, 22);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getCsvFormat(), 13, 66, 92, 22);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getAutomaticButton(), 17, 25, 65, 30);
        mapper.mapMaximumSizeVGAToModifiedXGA(getAutomaticButton(), 100, 30);
        mapper.mapMinimumSizeVGAToModifiedXGA(getAutomaticButton(), 80, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getManualButton(), 92, 25, 65, 30);
        // The two titled panels use the Panel variant of the bounds mapping.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getReportFormatPanel(), 30, 30, 172, 91);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getGenerationPanel(), 31, 127, 172, 66);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getGenerateButton(), 295, 152, 80, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getReportGeneratorLabel(), 6, 6, 170, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getReportFileNameLabel(), 220, 90, 100, 15);
        mapper.mapMaximumSizeVGAToModifiedXGA(getReportFileNameLabel(), 54, 15);
        mapper.mapMinimumSizeVGAToModifiedXGA(getReportFileNameLabel(), 54, 15);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getReportFilenameTextField(), 220, 110, 134, 19);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getReportDirectoryLabel(), 220, 30, 100, 15);
        mapper.mapMaximumSizeVGAToModifiedXGA(getReportDirectoryLabel(), 54, 15);
        mapper.mapMinimumSizeVGAToModifiedXGA(getReportDirectoryLabel(), 54, 15);
        // The file chooser is only relocated; its size is not mapped.
        mapper.mapLocationVGAToRescalledModifiedXGA(getReportFileChooser(), 217, 30);
    }

}
