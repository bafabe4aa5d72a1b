package tek.apps.dso.lyka.ui;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeMasterFrame;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.pulse.PulseMasterFrame;
import tek.apps.dso.lyka.pulse.PulseMasterWindow;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.TekToggleButton;

/**
 * Panel holding the measurement selection buttons for low, full and high speed, plus the device ID
 * and prefix fields and the automatic mode checkbox.
 */
public class MeasurementsAreaPanel extends JPanel
	implements ActionListener, PropertyChangeListener, ChangeListener, FocusListener {
	/**
	 * Maps each measurement button to its test name.
	 */
	private Hashtable ButtonToName;
	/**
	 * Maps speed text joined to test name to its button, e.g. "Low SpeedFall Time".
	 */
	private Hashtable NameToButton;
	
	/**
	 * Configure buttons first check that the selected measurement matches their speed. On a match
	 * they fall through to update the prompt and the config panel. All other sources update the
	 * selection and return early.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == this.getLS_ConfigureButton()) {
			/* If the selected measurement is not of this speed then display an error */
			if (!((LykaApp.getApplication().getMeasurementSelectionInterface()
					.getSignalSpeed()).equals("Low Speed"))) {
				// The dialog can be turned off, but the return happens either way, so a wrong
				// speed never opens configuration.
				if (!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this,
						"Please select a measurement from "+"Low Speed"
				+" \nbefore proceeding to configuration ",
						"Configuration Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				
				if ((LykaApp.getApplication().getMeasurementSelectionInterface()
						.getSignalSpeed()).equals("Low Speed")) {
					ConfigSIC.getPanel().getSICSpeedLabel().setText("Low Speed");
				}
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				// The rise/fall config button is usable only while Rise Time or Fall Time is
				// selected.
				if (!test.contains("Rise Time") && !test.contains("Fall Time")) {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
				}
				// Low speed is single-ended only, so the differential source and the monotonic
				// config are turned off.
				ConfigSIC.getPanel().disableDifferentialSource();
				ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(
					false);
				ConfigSIC.getPanel().getNearEndButton().setEnabled(true);
			}
		} else if (ae.getSource() == this.getFS_ConfigButton()) {
			/* If the selected measurement is not of this speed then display an error */
			if (!((LykaApp.getApplication().getMeasurementSelectionInterface()
					.getSignalSpeed()).equals("Full Speed"))) {
				if (!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this,
						"Please select a measurement from "+"Full Speed "
				+" \nbefore proceeding to configuration ",
						"Configuration Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				if ((LykaApp.getApplication().getMeasurementSelectionInterface()
						.getSignalSpeed()).equals("Full Speed")) {
					ConfigSIC.getPanel().getSICSpeedLabel().setText("Full Speed");
				}
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				if (!test.contains("Rise Time") && !test.contains("Fall Time")) {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
				}
				ConfigSIC.getPanel().disableDifferentialSource();
				ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(
					false);
				// Full speed always uses the far end, so that end is forced on and the near end is
				// disabled.
				ConfigSIC.getPanel().getFarEndButton().setEnabled(true);
				ConfigSIC.getPanel().getFarEndButton().setSelected(true);
				ConfigSIC.getPanel().getNearEndButton().setEnabled(false);
			}
		} else if (ae.getSource() == this.getHS_ConfigButton() ||
				ae.getSource() == this.getHS_More_ConfigButton()){
		    	
			if (!((LykaApp.getApplication().getMeasurementSelectionInterface()
					.getSignalSpeed()).equals("High Speed"))) {
				if (!LykaApp.getApplication().isMessagedDisabled())
					JOptionPane.showMessageDialog(this,
						"Please select a measurement from "+"High Speed"
				+" \nbefore proceeding to configuration ",
						"Configuration Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else { 
				if ((LykaApp.getApplication().getMeasurementSelectionInterface()
						.getSignalSpeed()).equals("High Speed")) {
					ConfigSIC.getPanel().getSICSpeedLabel().setText("High Speed");
				}
				
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				if (!test.contains("Rise Time") && !test.contains("Fall Time")) {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
				}
				
				// High speed is configured through the differential source only. The file chooser
				// is turned off while the differential radio button is selected.
				ConfigSIC.getPanel().disableSingleEndedSource();
				ConfigSIC.getPanel().enableDifferentialSource();
				if (ConfigSIC.getPanel().getDifferentialRadioButton().isSelected()) {
					ConfigSIC.getPanel().getDifferentialChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getSourceFileChooser().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getDifferentialChannelCombo().setEnabled(false);
				}
				ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
				ConfigSIC.getPanel().getNearEndButton().setEnabled(true);
			}
			
			
		}
			
		ae.getActionCommand();
		boolean selectedState = false;
		if (ae.getSource() != this.getFS_ConfigButton() &&
				ae.getSource() != this.getLS_ConfigureButton() &&
				ae.getSource() != this.getHS_ConfigButton() &&
				ae.getSource() != this.getHS_More_ConfigButton()) {
			String testName = null;
			if (this.ButtonToName.containsKey(ae.getSource()))
				testName = (String) this.ButtonToName.get(ae.getSource());
			// NameToButton keys are the speed text joined directly to the test name, e.g. "Full
			// Speed" + "Rise Time" gives "Full SpeedRise Time". The identity check then picks the
			// button of this speed even when the same test name exists at other speeds. A source
			// missing from ButtonToName leaves testName null, so the key becomes "Full Speednull".
			if (this.NameToButton.containsKey("Full Speed".concat(String.valueOf(String.valueOf(testName)))) &&
					this.NameToButton.get("Full Speed".concat(String.valueOf(String.valueOf(testName)))) == ae.getSource()) {
				// selectedState stays false unless the source matched one of the speed keys. The
				// measurement-type branches below then record "NONE" for such a source.
				selectedState = ((AbstractButton) ae.getSource()).isSelected();
				this.getMeasInterface().setSignalSpeed("Full Speed");
				ConfigSIC.getPanel().enableSingleEndedSource();
				// The single-ended channel combos follow the single-ended radio button, so they
				// are usable only while it is selected.
				if (ConfigSIC.getPanel().getSingleEndedRadioButton().isSelected()) {
					ConfigSIC.getPanel().getDPlusChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getDMinusChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(true);
				} else {
					ConfigSIC.getPanel().getDPlusChannelCombo().setEnabled(false);
					ConfigSIC.getPanel().getDMinusChannelCombo().setEnabled(false);
					ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
				}
				ConfigSIC.getPanel().enableDifferentialSource();
			}
			if (this.NameToButton.containsKey("Low Speed".concat(String.valueOf(String.valueOf(testName)))) &&
					this.NameToButton.get("Low Speed".concat(String.valueOf(String.valueOf(testName)))) == ae.getSource()) {
				selectedState = ((AbstractButton) ae.getSource()).isSelected();
				this.getMeasInterface().setSignalSpeed("Low Speed");
				ConfigSIC.getPanel().enableSingleEndedSource();
				if (ConfigSIC.getPanel().getSingleEndedRadioButton().isSelected()) {
					ConfigSIC.getPanel().getDPlusChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getDMinusChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(true);
				} else {
					ConfigSIC.getPanel().getDPlusChannelCombo().setEnabled(false);
					ConfigSIC.getPanel().getDMinusChannelCombo().setEnabled(false);
					ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
				}
				ConfigSIC.getPanel().enableDifferentialSource();
			}
			if (this.NameToButton.containsKey("High Speed".concat(String.valueOf(String.valueOf(testName)))) &&
					this.NameToButton.get("High Speed".concat(String.valueOf(String.valueOf(testName)))) == ae.getSource()) {
				selectedState = ((AbstractButton) ae.getSource()).isSelected();
				getMeasInterface().setSignalSpeed("High Speed");
				// At high speed the Chirp Test keeps the single-ended source and drops the
				// differential one. Every other test does the reverse.
				if (!testName.equals("Chirp Test"))
					ConfigSIC.getPanel().disableSingleEndedSource();
				else
					ConfigSIC.getPanel().disableDifferentialSource();
			}
			if (ae.getSource() == this.getAutomaticCheckBox()) {
				if (this.getAutomaticCheckBox().isSelected()) {
					// Prefix and device ID fields are exclusive: automatic mode uses the prefix,
					// manual mode uses the device ID.
					this.getPrefixTextField().setEnabled(true);
					this.getPrefixKeyboard().setEnabled(true);
					this.getDeviceIDTextField().setEnabled(false);
					this.getDeviceIDKeyboard().setEnabled(false);
					ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(true);
					LykaApp.getApplication().getMeasurementSelectionInterface()
						.setAutomaticMode(true);
					LykaApp.getApplication()
							.getReportGenerationSelectionInterface()
							.setGenerationMode("AutomaticGeneration");
				} else {
					this.getDeviceIDTextField().setEnabled(true);
					this.getDeviceIDKeyboard().setEnabled(true);
					this.getPrefixTextField().setEnabled(false);
					this.getPrefixKeyboard().setEnabled(false);
					ReportGenerationMainPanel.getPanel().setAutomaticModeEnable(false);
					LykaApp.getApplication().getMeasurementSelectionInterface()
						.setAutomaticMode(false);
				}
				// Returning here skips everything below, including the measurement-type branches.
				// The generation mode is set only when automatic mode is turned on.
				return;
			}
			if (ae.getSource() == this.getFS_DroopButton() ||
					ae.getSource() == this.getLS_DroopButton() ||
					ae.getSource() == this.getHS_DroopButton()) {
				// The fresh-measurement flag set here is not cleared in this branch, because this
				// path returns before the reset below.
				LykaApp.getApplication().getPreferenceModel()
						.setSelectedFreshMeasurement(true);
				// The source button is set selected again so the button matches the stored
				// measurement type.
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("DROOP");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getFS_InrushButton() ||
				ae.getSource() == this.getLS_InrushButton() ||
				ae.getSource() == this.getHS_InrushButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("ICC");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_ResumeButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("RESUME");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_SuspendButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("SUSPEND");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_ResetHighSpeedButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("RFR");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_ResetSuspendButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("RFS");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_PacketParameterButton()) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("Packet Parameter");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_ChirpButton()) {
				
				// Chirp and Squelch do not set the fresh-measurement flag, unlike the other
				// single-test buttons.
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("ICC");
					this.getMeasInterface().setMeasurementType("SIC");
					this.getMeasInterface().setSelectedSICMeasurement(
						"Chirp Test");
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_SquelchButton()) {
				
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("ICC");
					this.getMeasInterface().setMeasurementType("SIC");
					this.getMeasInterface().setSelectedSICMeasurement(
						"Receiver Sensitivity");
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (this.ButtonToName.containsKey(ae.getSource())) {
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				((AbstractButton) ae.getSource()).setSelected(selectedState);
				if (((AbstractButton) ae.getSource()).isSelected()) {
					this.getMeasInterface().setMeasurementType("SIC");
					this.getMeasInterface().setSelectedSICMeasurement(
						(String) this.ButtonToName.get((TekToggleButton) ae
							.getSource()));
					if (this.getHS_SquelchButton().isSelected()) {
						this.getHS_SquelchButton().setSelected(false);
						this.getMeasInterface().deselectSICMeasurement(
							"Receiver Sensitivity");
					}
					if (this.getHS_ChirpButton().isSelected()) {
						this.getHS_ChirpButton().setSelected(false);
						this.getMeasInterface().deselectSICMeasurement(
							"Chirp Test");
					}
				} else {
					this.getMeasInterface().deselectSICMeasurement(
						(String) this.ButtonToName.get((TekToggleButton) ae
							.getSource()));
				}
			}
			// The monotonic level button follows the monotonicity toggle.
			if (ae.getSource() == this.getHS_MonotonicityButton())
				if (true == ((TekToggleButton) ae.getSource()).isSelected()) {
					ConfigSIC.getPanel().setMonotonicLevelButtonEnable(true);
				} else {
					ConfigSIC.getPanel().setMonotonicLevelButtonEnable(false);
				}
			if (ae.getSource() == this.getHS_ConfigButton()) {
				ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
			}
			if (ae.getSource() == this.getLSSelectAllButton()) {
				this.getMeasInterface().setSignalSpeed("Low Speed");
				this.getMeasInterface().setMeasurementType("SIC");
				this.getMeasInterface().setSelectAllSICMeasurement();
			} else if (ae.getSource() == this.getFSSelectAllButton()) {
				this.getMeasInterface().setSignalSpeed("Full Speed");
				this.getMeasInterface().setMeasurementType("SIC");
				this.getMeasInterface().setSelectAllSICMeasurement();
			} else if (ae.getSource() == this.getHSSelectAllButton()) {
				this.getMeasInterface().setSignalSpeed("High Speed");
				this.getMeasInterface().setMeasurementType("SIC");
				this.getMeasInterface().setSelectAllSICMeasurement();
			}
			
			// The More buttons swap which high-speed page is shown. removeAll must come first so
			// only one panel stays in the page, and updateUI redraws it.
			if (ae.getSource() == this.getHS_OldMeas_MoreButton()) {
				this.getHSPage().removeAll();
				this.getHSPage().add(this.getHSNewMeasPanel(),
					this.getHSNewMeasPanel().getName());
				this.updateUI();
			} else if (ae.getSource() == this.getHS_NewMeas_MoreButton()) {
				this.getHSPage().removeAll();
				this.getHSPage().add(this.getHSOldMeasPanel(),
					this.getHSOldMeasPanel().getName());
				this.updateUI();
			}
			if (ae.getSource() == this.getDeviceIDTextField()) {
				String devID = this.getDeviceIDTextField().getText();
				// An invalid ID is replaced by the default in both the field and the selection
				// interface. Focus and selection go back to the field so the user can retype.
				if (isNotValid(devID)) {
					if (!LykaApp.getApplication().isMessagedDisabled())
						JOptionPane.showMessageDialog(this,
							"A valid device ID do not contain special characters. \n |,:,//,\\,,,<,>,*,\"",
							"Error in setting Device ID",
							JOptionPane.ERROR_MESSAGE);
					this.getDeviceIDTextField().setText("fsfe_001");
					LykaApp.getApplication().getMeasurementSelectionInterface()
						.setDeviceID("fsfe_001");
					this.getDeviceIDTextField().requestFocus();
					this.getDeviceIDTextField().selectAll();
				} else {
					this.getDeviceIDTextField().setText(devID);
					LykaApp.getApplication().getMeasurementSelectionInterface()
						.setDeviceID(this.getDeviceIDTextField().getText());
				}
			}
			if (ae.getSource() == this.getPrefixTextField()) {
				LykaApp.getApplication().getMeasurementSelectionInterface()
					.setDevicePrefix(this.getPrefixTextField().getText());
			}
			// Changing droop or inrush closes the eye and pulse tools. With an argument length of
			// 1 the frames are only hidden; otherwise the windows are exited.
			if (ae.getSource() == this.getLS_DroopButton() ||
				ae.getSource() == this.getFS_DroopButton() ||
				ae.getSource() == this.getHS_DroopButton() ||
								
				ae.getSource() == this.getLS_InrushButton() ||
				ae.getSource() == this.getFS_InrushButton() ||
				ae.getSource() == this.getHS_InrushButton()) {
				
			    if (LykaApp.getApplication().getArgLength() == 1) {
					if (EyeMasterFrame.getEyeMasterFrame() != null) {
					    EyeMasterFrame.getEyeMasterFrame().setVisible(false);
					}
					
					if (PulseMasterFrame.getPulseMasterFrame() != null) {
					    PulseMasterFrame.getPulseMasterFrame().setVisible(false);
					}
				}
				else {
					if (EyeMasterWindow.getEyeMasterWindow() != null) {
					    EyeMasterWindow.exitEyeMaster();
					}
				
					if (PulseMasterWindow.getPulseMasterWindow() != null) {
					    PulseMasterWindow.exitPulseMaster();
					}
				}
				
			}
			
			
			// Every source other than the four configure buttons ends here. Only those buttons
			// reach the prompt text, the fresh-measurement reset and the config panel switch
			// below.
			return;
		} else {
			String mtype = LykaApp.getApplication()
				.getMeasurementSelectionInterface().getMeasurementType();
			// With exactly one SIC test, Receiver Sensitivity and Chirp Test get their own prompt.
			// Any other single test, or several tests, get the shared SQC prompt.
			if (mtype.equals("SIC")) {
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				test.trimToSize();
				if (test.size() == 1) {
					String testName = (String) test.elementAt(0);
					if (testName.equals("Receiver Sensitivity"))
						USBAppControlPanel.getPanel()
							.getPromptTextArea()
							.setText("Configure the "+
								"Receiver Sensitivity"+
								" measurement and "+"Press RUN icon.");
					else if (testName.equals("Chirp Test"))
						USBAppControlPanel.getPanel()
							.getPromptTextArea()
							.setText("Configure the "+
								"Chirp"+
								" measurement and "+"Press RUN icon.");
					else
						USBAppControlPanel.getPanel()
							.getPromptTextArea().setText(
								"Configure the "+"SQC"
								+" measurement(s) and "+"Press RUN icon.");
				} else {
					USBAppControlPanel.getPanel().getPromptTextArea()
						.setText("Configure the "+"SQC"+" measurement(s) and "+
							"Press RUN icon.");
				}
			} else if (mtype.equals("ICC")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure "+"Inrush"+
						" test and "+"Press RUN.");
			} else if (mtype.equals("DROOP")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure "+" Droop"+" test and "+"Press RUN.");
			} else if (mtype.equals("RESUME")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure "+" Resume"+" test and "+"Press RUN.");
			} else if (mtype.equals("RFR")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure Reset From High Speed test and "+
						"Press RUN.");
			} else if (mtype.equals("RFS")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure Reset From Suspend test and "+
						"Press RUN.");
			} else if (mtype.equals("SUSPEND")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure "+" Suspend"+" test and "+"Press RUN.");
			} else if (mtype.equals("Packet Parameter")) {
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("Configure "+" Packet Parameter"+" test and "+
						"Press RUN.");
			} else if (mtype.equals("NONE"))
				USBAppControlPanel.getPanel().getPromptTextArea()
					.setText("No Measurement selected.");
		}
		// The flag is cleared once a configure button has been handled.
		LykaApp.getApplication().getPreferenceModel()
			.setSelectedFreshMeasurement(false);
		String temp = LykaApp.getApplication()
			.getMeasurementSelectionInterface().getMeasurementType();
		if (temp != "SIC")
			USBMasterPanel.getUSBMasterPanel().setConfigPanelForType(temp);
		else {
			// LS and FS configuration disabled the monotonic config button earlier, so it is
			// enabled again only while Monotonic Property is selected.
			Vector test = LykaApp.getApplication()
				.getMeasurementSelectionInterface().getSelectedSICMeasurements();
			if (test.contains("Monotonic Property"))
				ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(
					true);
			if (test.contains("Rise Time") || test.contains("Fall Time")) {
				ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
			}
			USBMasterPanel.getUSBMasterPanel().setConfigPanelForType(temp);
		}
	}
	
}
