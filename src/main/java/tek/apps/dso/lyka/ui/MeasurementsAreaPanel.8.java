package tek.apps.dso.lyka.ui;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.TekToggleButton;
import tek.util.swing.KeyboardPopup;

/**
 * This panel mirrors measurement selection state onto toggle buttons and text fields. It also
 * pushes user edits back through the LykaApp interfaces.
 */
public class MeasurementsAreaPanel extends JPanel implements ActionListener, PropertyChangeListener, ChangeListener,  FocusListener {
    
    /**
     * Keys are a signal speed name joined directly to a measurement name with no separator, e.g.
     * "High Speed" + "Droop Test" gives "High SpeedDroop Test".
     */
    private Hashtable NameToButton;
    
    /**
     * This is the tab to fall back to when the high speed tab is refused. It starts at 1, the Full
     * Speed tab in stateChanged's mapping.
     */
    private int currentTabIndex = 1;
    /**
     * propertyChange tells these popups apart by object identity, so each field needs its own
     * instance.
     */
    public KeyboardPopup descKpu = new KeyboardPopup();
	  public KeyboardPopup prefixKpu = new KeyboardPopup();	
    public KeyboardPopup devIDKpu = new KeyboardPopup();
    
	
	/**
	 * The popup is seeded with the current prefix. Its result comes back as a "keyboardValue"
	 * event with prefixKpu as source.
	 */
	public void prefixKeyboard_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	     prefixKpu.reInitializeDialog(getPrefixTextField().getText());
	     prefixKpu.setVisible(true);
	     
		}
    
    
    /**
     * This standalone frame shows the panel on its own for testing.
     */
    public static void main(java.lang.String[] args) {
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            tek.apps.dso.lyka.ui.MeasurementsAreaPanel aMeasurementsAreaPanel;
            aMeasurementsAreaPanel = new tek.apps.dso.lyka.ui.MeasurementsAreaPanel();
            frame.setContentPane(aMeasurementsAreaPanel);
            frame.setSize(aMeasurementsAreaPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // The frame is grown by its insets after showing, so the content area keeps the
            // panel's original size.
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }
  
    
    
    public void propertyChange(PropertyChangeEvent ev) {
        
        // The high speed page is rebuilt to hold only the old measurement panel. This happens only
        // while messages are enabled.
        if(ev.getPropertyName().equals("defaultSucceeds") && !LykaApp.getApplication().isMessagedDisabled()) {               
                getHSPage().removeAll();
                getHSPage().add(getHSOldMeasPanel(),getHSOldMeasPanel().getName());
                updateUI();           
        }
        getMeasInterface();
        // Measurement types act like a radio group. Each branch clears the other toggle buttons
        // and selects only the one for the new type.
        if(ev.getPropertyName().equals("MeasType")) {
            // The button to select is looked up by speed plus "Inrush Test", so the key must exist
            // in NameToButton.
            if(((String)ev.getNewValue()).equals("ICC")) {                
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);                                             
                ((TekToggleButton)NameToButton.get(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed()+ "Inrush Test")).setSelected(true);
                
            }
            else if(((String)ev.getNewValue()).equals("DROOP")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
                ((TekToggleButton)NameToButton.get(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed()+ "Droop Test")).setSelected(true);
            }
            else if(((String)ev.getNewValue()).equals("NONE")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
            }
            else if(((String)ev.getNewValue()).equals("SIC")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
            }
            
            else if(((String)ev.getNewValue()).equals("RESUME")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);           
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
                getHS_ResumeButton().setSelected(true);
            }
          	else if(((String)ev.getNewValue()).equals("RFR")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(true);
            }
          	
          	else if(((String)ev.getNewValue()).equals("RFS")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(true);
            }
          	
            else if(((String)ev.getNewValue()).equals("SUSPEND")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(false);
                getHS_SuspendButton().setSelected(true);
            }
          	
          	else if(((String)ev.getNewValue()).equals("Packet Parameter")) {
                getFS_InrushButton().setSelected(false);
                getLS_InrushButton().setSelected(false);
                getHS_InrushButton().setSelected(false);
                getFS_DroopButton().setSelected(false);
                getLS_DroopButton().setSelected(false);
                getHS_DroopButton().setSelected(false);
                getHS_ResumeButton().setSelected(false);
                getHS_SuspendButton().setSelected(false);
                getHS_ResetHighSpeedButton().setSelected(false);
                getHS_ResetSuspendButton().setSelected(false);
                getHS_PacketParameterButton().setSelected(true);
            }
        }else if(ev.getPropertyName().equals("SIC Select All")) {
            selectAllSQC();
        }
        else if(ev.getPropertyName().equals("SIC Deselect All")) {
            // The new value must be a Vector of algorithm name Strings. Each name is cleared at
            // all three speeds, and containsKey skips speeds that have no button for that
            // algorithm.
            Enumeration oldSICAlgos = ((Vector)ev.getNewValue()).elements();
            while ( oldSICAlgos.hasMoreElements()) {
                String tempalgo = (String) oldSICAlgos.nextElement(); 
                if (NameToButton.containsKey("Full Speed" + tempalgo))
                    ((TekToggleButton) NameToButton.get("Full Speed" + tempalgo)).setSelected(false);
                if (NameToButton.containsKey("Low Speed" + tempalgo))
                    ((TekToggleButton) NameToButton.get("Low Speed" + tempalgo)).setSelected(false);
                if (NameToButton.containsKey("High Speed" + tempalgo))
                    ((TekToggleButton) NameToButton.get("High Speed" + tempalgo)).setSelected(false);	
                
            }
        }
        else if (ev.getPropertyName().equals("SIC Selected")) {
            // The lookup uses only the current signal speed. A name with no button at that speed
            // yields null and the cast call throws.
            String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();			              
            ((TekToggleButton) NameToButton.get(speed + (String)ev.getNewValue())).setSelected(true);	
        }
        else if (ev.getPropertyName().equals("SIC Deselected")) { 
            String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();  
            ((TekToggleButton) NameToButton.get(speed + (String)ev.getNewValue())).setSelected(false);
        }
        else if (ev.getPropertyName().equals("keyboardValue")) { 

            // The popup that fired is matched by identity. Its text goes into the field first, and
            // the field's text is what gets stored.
            if (ev.getSource() == descKpu) {
                getDescTextArea().setText((String)ev.getNewValue());
                LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceDescription(getDescTextArea().getText());           
            }
            if (ev.getSource() == prefixKpu) {
                getPrefixTextField().setText((String)ev.getNewValue());
                LykaApp.getApplication().getMeasurementSelectionInterface().setDevicePrefix(getPrefixTextField().getText());           
            }
            if (ev.getSource() == devIDKpu) {
                String devID = (String)ev.getNewValue();
                // A rejected ID falls back to "fsfe_001" whatever the current speed. Focus and
                // selection go back to the field so the user can retype at once.
                if (isNotValid(devID)) {
                    // The error dialog is suppressed when messages are disabled, but the fallback
                    // ID is still applied.
                    if (!LykaApp.getApplication().isMessagedDisabled())
                        JOptionPane.showMessageDialog(this,"A valid device ID do not contain special characters.\n |,:,//,\\,,,<,>,*,\",/,?,@,^,~,$,#,%,&,(,),+,;,`,{,},[,],'","Error in setting Device ID",JOptionPane.ERROR_MESSAGE);
                    getDeviceIDTextField().setText("fsfe_001");
                    LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID("fsfe_001");
                    getDeviceIDTextField().requestFocus();
                    getDeviceIDTextField().selectAll();
                    
                }
                else {
                    getDeviceIDTextField().setText(devID);
                    LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID(getDeviceIDTextField().getText());               
                }
            }
        }
        else if (ev.getPropertyName().equals("UI_ReportGenerationMode")) {
            // The prefix and the device ID are editable in opposite modes. Automatic mode enables
            // only the prefix controls, and manual mode enables only the device ID controls.
            if(((String)ev.getNewValue()).equals("AutomaticGeneration")) {
                getAutomaticCheckBox().setSelected(true);
                getPrefixTextField().setEnabled(true);
                getPrefixKeyboard().setEnabled(true);                                             
                getDeviceIDTextField().setEnabled(false);     
                getDeviceIDKeyboard().setEnabled(false);
                ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(true);



            }
            else if(((String)ev.getNewValue()).equals("ManualGeneration")) {                
                getAutomaticCheckBox().setSelected(false);
                getDeviceIDTextField().setEnabled(true);         
                getDeviceIDKeyboard().setEnabled(true);
                getPrefixTextField().setEnabled(false);
                getPrefixKeyboard().setEnabled(false);
                ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(false);
            }
        }
        else if (ev.getPropertyName().equals("DeviceID")) {
            getDeviceIDTextField().setText("");
            getDeviceIDTextField().setText((String)ev.getNewValue());
        }
        else if (ev.getPropertyName().equals("DeviceDescription")) {
            getDescTextArea().setText((String)ev.getNewValue());
        }
        else if (ev.getPropertyName().equals("DevicePrefix")) {
            getPrefixTextField().setText("");
            getPrefixTextField().setText((String)ev.getNewValue());
        }
        else if (ev.getPropertyName().equals("MeasSelected")) {           
            String temp;
            temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
            if (temp.equals("Low Speed")) {
                getDeviceIDTextField().setText("ls_001");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID("ls_001");              
                getPrefixTextField().setText("ls_");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDevicePrefix("ls_");              
                LykaApp.getApplication().getMeasurementSelectionInterface().setGeneratedResultForDeviceID("ls_001");
                
                // The report filename is regenerated last, after the new ID and prefix have been
                // stored.
                ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setText(LykaApp.getApplication().getReportGenerationSelectionInterface().generateReportName());
            }
            else if (temp.equals("Full Speed")) {
                getDeviceIDTextField().setText("fsfe_001");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID("fsfe_001");
                getPrefixTextField().setText("fsfe_");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDevicePrefix("fsfe_");                
                LykaApp.getApplication().getMeasurementSelectionInterface().setGeneratedResultForDeviceID("fsfe_001"); 
                
                ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setText(LykaApp.getApplication().getReportGenerationSelectionInterface().generateReportName());
            }
            else if (temp.equals("High Speed")) {
                getDeviceIDTextField().setText("hs_001");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID("hs_001");    
                getPrefixTextField().setText("hs_");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDevicePrefix("hs_");  
                LykaApp.getApplication().getMeasurementSelectionInterface().setGeneratedResultForDeviceID("hs_001"); 
                
                ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setText(LykaApp.getApplication().getReportGenerationSelectionInterface().generateReportName());
            }          
        }
    }
    
    /**
     * Tab indices map to speeds: 0 is Low Speed, 1 is Full Speed and any other index is High
     * Speed.
     */
    public void stateChanged(ChangeEvent ce) {
        
        SICConfigurationInterface anInterface = LykaApp.getApplication().getSICConfigurationInterface();
        JTabbedPane je = (JTabbedPane) ce.getSource();
        int ind =  je.getSelectedIndex();         
        // The high speed tab is only reachable on instruments that support it
        if (ind == 2  ) {    
            
            // Every setSelectedIndex call here re-enters stateChanged when it really changes the
            // tab. Reverting to currentTabIndex first means a rejected switch leaves the previous
            // tab showing, and the nested call re-applies that tab's speed before the early
            // return.
            je.setSelectedIndex(currentTabIndex);
            if (false == USBMasterPanel.getUSBMasterPanel().isHSValidInCurrentBox()) {
                if (!LykaApp.getApplication().isMessagedDisabled())
                    JOptionPane.showMessageDialog(getPanel(),"Not Enabled for this instrument");
                return;
            }
            // On success the remembered index becomes 2 before selecting it again. The nested call
            // then sees no change and the speed ends up as High Speed.
            currentTabIndex = ind;
            je.setSelectedIndex(currentTabIndex);
        }
        else
            currentTabIndex = ind;
        
        
        
        if (ind ==   0 ) {                      
            anInterface.setCurrentSpeed("Low Speed");
        }
        else if (ind ==  1 ) {                        
            anInterface.setCurrentSpeed("Full Speed");
        }
        else {            
            anInterface.setCurrentSpeed("High Speed");           
        }
        
    }
    /**
     * No MeasType branch touches the chirp button, so its state is independent of the others.
     */
    public boolean isChirpSelected() {
        return getHS_ChirpButton().isSelected();
    }
    public boolean isAutomaticCheckboxEnabled() {
        return getAutomaticCheckBox().isSelected();
    }
    
    public void focusGained(FocusEvent fe) {
        
    }
    /**
     * Text typed straight into the description area reaches the measurement interface only here or
     * through the keyboard popup.
     */
    public void focusLost(FocusEvent fe) {
        LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceDescription(getDescTextArea().getText());
        
    }
    public void setTabbedPane(int  index) {
        getMeasTabbedPane().setSelectedIndex(index);	
        // This runs after setSelectedIndex, so it overrides whatever the nested stateChanged
        // stored. The remembered tab is 2 whatever index was passed.
        currentTabIndex = 2;		
        getMeasTabbedPane().updateUI() ;
    }
    
    /**
     * This returns true if any listed substring occurs. "//" matches only a double slash, so "a/b"
     * passes while "ab:c" and "x//y" fail. An empty string is valid, and a null argument throws.
     */
    public boolean isNotValid(String fileName) {
        String[] check = {"|",":","//","\\",",","<",">","*","\""};
        for (int k = 0; k < check.length ; k++) {
            if (fileName.indexOf(check[k]) != -1)
                return true;
        }
        return false;
    }
}
