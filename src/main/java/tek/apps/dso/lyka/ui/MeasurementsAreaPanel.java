/*
 * Builds and drives the measurement selection area: a three-tab pane (Low Speed, Full Speed, High
 * Speed) of toggle buttons for signal quality, droop, inrush and extra high speed tests, plus
 * device ID, description and prefix fields with pop-up keyboards. Each widget is created lazily by
 * its own getter, placed with absolute bounds on null layouts and, on XGA displays, rescaled once
 * by mapToXGA. Clicks flow through actionPerformed into the application's
 * MeasurementSelectionInterface and the ConfigSIC panel. propertyChange mirrors changes coming
 * back from that interface, the keyboard pop-ups and the report settings onto the buttons and
 * fields. Two maps link buttons to measurement names, and currentTabIndex lets stateChanged refuse
 * the High Speed tab when the instrument does not allow it.
 */
package tek.apps.dso.lyka.ui;

import com.borland.jbcl.layout.BoxLayout2;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTextUI;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeMasterFrame;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.pulse.PulseMasterFrame;
import tek.apps.dso.lyka.pulse.PulseMasterWindow;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekBorderedPushButton;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.swing.support.TekToggleButton;
import tek.util.swing.KeyboardPopup;

/**
 * One shared instance is reached through getPanel. The class is its own listener for button
 * actions, property changes from several sources, tab switches and focus loss on the description
 * area, so nearly every user or model event for this area passes through one of its four handler
 * methods.
 */
public class MeasurementsAreaPanel
    extends JPanel
    implements ActionListener, PropertyChangeListener, ChangeListener, FocusListener
{
    /**
     * Holds the instance that getPanel returns. It stays null until the first getPanel call
     * creates the panel, and later calls reuse it. Code that calls the public constructor
     * directly, as main does, gets a separate panel that is not stored here.
     */
    private static MeasurementsAreaPanel thisPanel = null;

    /**
     * Static, so every instance of the panel shares it. getAllSelectedMeas reports its selected
     * elements; the toggles on this panel are tracked separately, through the two maps and the
     * measurement interface.
     */
    private static MyCheckboxGroup groupSIC = new MyCheckboxGroup();

    private JCheckBox ivjAutomaticCheckBox = null;

    private JTextArea ivjDescTextArea = null;

    private TekLabel ivjDeviceIDLabel = null;

    private TekTextField ivjDeviceIDTextField = null;

    private TekLabel ivjDeviDescLabel = null;

    private TekLabel ivjPrefixLabel = null;

    private TekTextField ivjPrefixTextField = null;

    /**
     * Maps each measurement toggle to its measurement name with no speed in it. The same name,
     * such as Rise Time, therefore appears for buttons of several speeds. Filled in
     * initializeHashTables and read by actionPerformed to name the clicked button before
     * NameToButton settles which speed it belongs to.
     */
    private Hashtable ButtonToName;

    Vector HSMeas = new Vector(7);

    private JButton ivjDecrKeyboard = null;

    private JButton ivjDeviceIDKeyboard = null;

    /**
     * Receives actions only from the three keyboard buttons, which initConnections wires to it.
     * Every other control reports to this panel directly, through addButtonsAsActionListeners.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    private TekPushButton ivjFS_ConfigButton = null;

    private TekToggleButton ivjFS_ConsecutiveJitterButton = null;

    private TekToggleButton ivjLS_MonotonicityButton = null;

    private TekToggleButton ivjHS_MonotonicityButton = null;

    private TekToggleButton ivjFS_CrossOverButton = null;

    private TekToggleButton ivjFS_DroopButton = null;

    private TekLabelledPanel ivjFS_DroopPanel = null;

    private TekToggleButton ivjFS_EOPWidthButton = null;

    private TekToggleButton ivjFS_EyeDiagramButton = null;

    private TekToggleButton ivjFS_FallTimeButton = null;

    private TekToggleButton ivjFS_InrushButton = null;

    private TekLabelledPanel ivjFS_InrushPanel = null;

    private TekToggleButton ivjFS_PairedJKJitterButton = null;

    private TekToggleButton ivjFS_PairedKJJitterButton = null;

    private TekToggleButton ivjFS_RiseTimeButton = null;

    private TekLabelledPanel ivjFS_SICPanel = null;

    private TekToggleButton ivjFS_SignalRateButton = null;

    private JPanel ivjFSPage = null;

    private TekToggleButton ivjHS_ChirpButton = null;

    private TekPushButton ivjHS_ConfigButton = null;

    private TekToggleButton ivjHS_DroopButton = null;

    private TekLabelledPanel ivjHS_DroopPanel = null;

    private TekToggleButton ivjHS_EOPWidthButton = null;

    private TekToggleButton ivjHS_EyeDiagramButton = null;

    private TekToggleButton ivjHS_FallTimeButton = null;

    private TekToggleButton ivjHS_InrushButton = null;

    private TekLabelledPanel ivjHS_InrushPane = null;

    private TekToggleButton ivjHS_RiseTimeButton = null;

    private TekLabelledPanel ivjHS_SICPanel = null;

    private TekToggleButton ivjHS_SignalRateButton = null;

    private TekToggleButton ivjHS_SquelchButton = null;

    private JPanel ivjHSPage = null;

    private TekPushButton ivjLS_ConfigureButton = null;

    private TekToggleButton ivjLS_ConsecutiveJitterButton = null;

    private TekToggleButton ivjLS_CrossOverButton = null;

    private TekToggleButton ivjLS_DroopButton = null;

    private TekLabelledPanel ivjLS_DroopPanel = null;

    private TekToggleButton ivjLS_EOPWidthButton = null;

    private TekToggleButton ivjLS_EyeDiagramButton = null;

    private TekToggleButton ivjLS_FallTimeButton = null;

    private TekToggleButton ivjLS_InrushButton = null;

    private TekLabelledPanel ivjLS_InrushPanel = null;

    private TekToggleButton ivjLS_PairedJKJitterButton = null;

    private TekToggleButton ivjLS_PairedKJJitterButton = null;

    private TekToggleButton ivjLS_RiseTimeButton = null;

    private TekLabelledPanel ivjLS_SICPanel = null;

    private TekToggleButton ivjLS_SignalRateButton = null;

    private JPanel ivjLSPage = null;

    private TekLabel ivjMeasSelectLabel = null;

    private JTabbedPane ivjMeasTabbedPane = null;

    private JButton ivjPrefixKeyboard = null;

    private TekBorderedPushButton ivjLS_SelectAllButton = null;

    private TekBlueWindowControlPushButton ivjHS_OldMeas_MoreButton = null;

    private TekBlueWindowControlPushButton ivjHS_NewMeas_MoreButton = null;

    private TekPushButton ivjHS_MoreConfigButton = null;

    private JPanel ivjHSOldMeasPanel = null;

    private JPanel ivjHSNewMeasPanel = null;

    private JPanel ivjHSMorePage = null;

    private TekToggleButton ivjHS_ResetHSButton = null;

    private TekToggleButton ivjHS_ResetSuspendButton = null;

    private TekToggleButton ivjHS_ResumeButton = null;

    private TekToggleButton ivjHS_SuspendButton = null;

    private TekToggleButton ivjHS_PacketParameterButton = null;

    private TekLabelledPanel ivjHS_SICMorePanel = null;

    private JPanel hsPanel = null;

    private BoxLayout2 hsBoxLayout = new BoxLayout2();

    private TekPushButton hsTekPushButton = null;

    private JPanel lsPanel = null;

    private BoxLayout2 lsBoxLayout = new BoxLayout2();

    private TekPushButton lsTekPushButton = null;

    private JPanel fsPanel = null;

    private BoxLayout2 fsBoxLayout = new BoxLayout2();

    private TekPushButton fsTekPushButton = null;

    Vector LSFSMeas = new Vector(9);

    /**
     * Maps a key made by joining a speed name and a measurement name with no separator to its
     * toggle. For example, Full Speed plus Eye Diagram Test gives the key Full SpeedEye Diagram
     * Test. actionPerformed and propertyChange build keys the same way, so speed strings,
     * measurement names and keys must keep identical spelling.
     */
    private Hashtable NameToButton;

    /**
     * Index of the last tab that stateChanged accepted: 0 is Low Speed, 1 is Full Speed, 2 is High
     * Speed. It starts at 1 to match the Full Speed tab that initialize selects. When the High
     * Speed tab is refused, stateChanged uses it to snap the pane back to the previous tab.
     */
    private int currentTabIndex = 1;

    /**
     * Filled on first use by getMeasInterface from the application and reused afterwards, so a
     * later replacement of the application's interface would not reach this field.
     */
    private MeasurementSelectionInterface thisSelectInterface;

    private USBAppControlPanel myUSB = USBAppControlPanel.getPanel();

    /**
     * Pop-up keyboards for the description, the prefix and the device ID. Each one is reloaded
     * with its field's current text before it is shown. Each reports the typed result back as a
     * keyboardValue property change, and propertyChange tells the three apart by the event source.
     */
    public KeyboardPopup descKpu = new KeyboardPopup();

    public KeyboardPopup prefixKpu = new KeyboardPopup();

    public KeyboardPopup devIDKpu = new KeyboardPopup();

    // Routes the keyboard buttons' actions to their handlers
    class IvjEventHandler implements java.awt.event.ActionListener
    {
        /**
         * Compares the event source with each keyboard getter and forwards the event to the
         * matching connEtoC method. That method wraps the real handler so that any throwable goes
         * to handleException. The three tests are independent ifs, but a source can equal at most
         * one of the buttons.
         */
        public void actionPerformed(java.awt.event.ActionEvent e)
        {

            if (e.getSource() == MeasurementsAreaPanel.this.getDeviceIDKeyboard())
            {
                connEtoC1(e);
            }
            if (e.getSource() == MeasurementsAreaPanel.this.getDecrKeyboard())
            {
                connEtoC2(e);
            }
            if (e.getSource() == MeasurementsAreaPanel.this.getPrefixKeyboard())
            {
                connEtoC3(e);
            }
        }
    }

    /**
     * All construction work happens in initialize. getPanel is the shared way to obtain an
     * instance, but this constructor stays public and main calls it directly.
     */
    public MeasurementsAreaPanel()
    {
        super();
        initialize();
    }
	
	/**
	 * Handles every control registered in addButtonsAsActionListeners in two phases. The four
	 * Configure buttons first check that the interface's signal speed matches their tab and set up
	 * ConfigSIC, then fall through to the tail that writes the RUN prompt and picks the
	 * configuration panel. Every other source updates speed, measurement type and SIC selection
	 * from the clicked button, then returns before that tail.
	 */
	public void actionPerformed(ActionEvent ae) {
		// The Low Speed Configure button is refused when the current selection belongs to another
		// speed. The error dialog is skipped when the application has messages disabled, but the
		// return still happens, so nothing is configured either way.
		if (ae.getSource() == this.getLS_ConfigureButton()) {
			/* If the selected measurement is not of this speed then display an error */
			if (!((LykaApp.getApplication().getMeasurementSelectionInterface()
					.getSignalSpeed()).equals("Low Speed"))) {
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
				// The rise and fall time configuration button is enabled only when at least one of
				// those two measurements is among the selected SIC measurements. For example, a
				// selection of Eye Diagram Test and EOP Width disables it, while Eye Diagram Test
				// and Fall Time enables it.
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				if (!test.contains("Rise Time") && !test.contains("Fall Time")) {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
				}
				// For low speed the differential source controls and the monotonic configuration
				// button are switched off, and the near-end button is made available.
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
				// Full speed uses the same rise/fall check as low speed, against the interface's
				// current list of selected SIC measurements.
				Vector test = LykaApp.getApplication()
					.getMeasurementSelectionInterface()
					.getSelectedSICMeasurements();
				if (!test.contains("Rise Time") && !test.contains("Fall Time")) {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getRTFTConfigButton().setEnabled(true);
				}
				// Full speed differs from low speed in the end choice. The far-end button is
				// enabled and selected while the near-end button is disabled, so Full Speed
				// configuration always opens on far end.
				ConfigSIC.getPanel().disableDifferentialSource();
				ConfigSIC.getPanel().getMonotonicConfigButton().setEnabled(
					false);
				ConfigSIC.getPanel().getFarEndButton().setEnabled(true);
				ConfigSIC.getPanel().getFarEndButton().setSelected(true);
				ConfigSIC.getPanel().getNearEndButton().setEnabled(false);
			}
		} else if (ae.getSource() == this.getHS_ConfigButton() ||
				ae.getSource() == this.getHS_More_ConfigButton()){
		    	
			// High Speed is checked the same way as the other speeds. Both the main Configure
			// button and the one on the second High Speed page lead here, and both are matched by
			// object rather than by their shared action command.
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
				
				// High speed switches the source panel to differential: single-ended controls are
				// disabled and differential ones enabled. The differential channel combo is
				// enabled only when the differential radio button is already selected, and in that
				// case the source file chooser is disabled.
				ConfigSIC.getPanel().disableSingleEndedSource();
				ConfigSIC.getPanel().enableDifferentialSource();
				if (ConfigSIC.getPanel().getDifferentialRadioButton().isSelected()) {
					ConfigSIC.getPanel().getDifferentialChannelCombo().setEnabled(true);
					ConfigSIC.getPanel().getSourceFileChooser().setEnabled(false);
				} else {
					ConfigSIC.getPanel().getDifferentialChannelCombo().setEnabled(false);
				}
				// The qualify channel combo is disabled for every high speed configuration,
				// whichever source radio button is selected, and near end is offered.
				ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
				ConfigSIC.getPanel().getNearEndButton().setEnabled(true);
			}
			
			
		}
			
		ae.getActionCommand();
		// selectedState stays false unless the source is found in NameToButton under one of the
		// three speeds. Select All buttons, the check box, the text fields and the More buttons
		// are not in the maps, so for them it remains false.
		boolean selectedState = false;
		if (ae.getSource() != this.getFS_ConfigButton() &&
				ae.getSource() != this.getLS_ConfigureButton() &&
				ae.getSource() != this.getHS_ConfigButton() &&
				ae.getSource() != this.getHS_More_ConfigButton()) {
			// testName is the speed-free name of the clicked toggle, or null for any source that
			// is not in ButtonToName.
			String testName = null;
			if (this.ButtonToName.containsKey(ae.getSource()))
				testName = (String) this.ButtonToName.get(ae.getSource());
			// A name alone is ambiguous, so the key speed plus name is looked up and the stored
			// button compared by identity with the source. Clicking the Full Speed Rise Time
			// toggle matches Full SpeedRise Time; the Low Speed Rise Time toggle fails this test
			// because a different object is stored there. When testName is null, String.valueOf
			// yields the text null, and the key Full Speednull is absent.
			if (this.NameToButton.containsKey("Full Speed".concat(String.valueOf(String.valueOf(testName)))) &&
					this.NameToButton.get("Full Speed".concat(String.valueOf(String.valueOf(testName)))) == ae.getSource()) {
				// A full speed click makes Full Speed the interface's signal speed and enables
				// both source kinds. The D+, D- and qualify channel combos follow the single-ended
				// radio button: enabled when it is selected, disabled otherwise.
				selectedState = ((AbstractButton) ae.getSource()).isSelected();
				this.getMeasInterface().setSignalSpeed("Full Speed");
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
			// Same handling as the full speed branch, keyed on Low Speed, so a Low Speed toggle
			// makes Low Speed the interface's speed.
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
			// testName cannot be null here because the key lookup matched. For high speed toggles
			// the single-ended source is disabled, except for Chirp Test, where the differential
			// source is disabled instead.
			if (this.NameToButton.containsKey("High Speed".concat(String.valueOf(String.valueOf(testName)))) &&
					this.NameToButton.get("High Speed".concat(String.valueOf(String.valueOf(testName)))) == ae.getSource()) {
				selectedState = ((AbstractButton) ae.getSource()).isSelected();
				getMeasInterface().setSignalSpeed("High Speed");
				if (!testName.equals("Chirp Test"))
					ConfigSIC.getPanel().disableSingleEndedSource();
				else
					ConfigSIC.getPanel().disableDifferentialSource();
			}
			// Checking the box moves ID entry from the device ID field to the prefix field. It
			// also turns on automatic mode in the report panel and in the interface and sets the
			// report generation mode to AutomaticGeneration. Unchecking swaps the enabled fields
			// back and clears automatic mode in both places. The early return skips all
			// measurement handling below.
			if (ae.getSource() == this.getAutomaticCheckBox()) {
				if (this.getAutomaticCheckBox().isSelected()) {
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
				return;
			}
			// Droop toggles of any speed. selectedState was read from the button itself, so a
			// press that turns it on sets type DROOP and a press that turns it off sets NONE. The
			// fresh-measurement flag in the preference model is raised first in either case.
			if (ae.getSource() == this.getFS_DroopButton() ||
					ae.getSource() == this.getLS_DroopButton() ||
					ae.getSource() == this.getHS_DroopButton()) {
				LykaApp.getApplication().getPreferenceModel()
						.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					// After the type change the pressed button is set selected again, so it stays
					// on whatever listeners of the type change did to the toggles. The DROOP
					// handler in propertyChange selects the droop toggle of the interface's speed,
					// which the branch above has just set to this button's speed.
					this.getMeasInterface().setMeasurementType("DROOP");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getFS_InrushButton() ||
				ae.getSource() == this.getLS_InrushButton() ||
				ae.getSource() == this.getHS_InrushButton()) {
				// Inrush toggles follow the same pattern with type ICC. The ICC handler in
				// propertyChange clears the droop toggles and the high speed extra tests and
				// selects the inrush toggle for the current speed.
				LykaApp.getApplication().getPreferenceModel()
					.setSelectedFreshMeasurement(true);
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("ICC");
					((AbstractButton) ae.getSource()).setSelected(true);
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_ResumeButton()) {
				// The five extra high speed tests each map to their own type: Resume is RESUME,
				// Suspend is SUSPEND, Reset From High Speed is RFR, Reset From Suspend is RFS, and
				// Packet Parameter uses the text Packet Parameter. Turning any of them off sets
				// NONE. Each raises the fresh-measurement flag first.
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
				
				// Unlike the branches above, Chirp and Receiver Sensitivity do not raise the
				// fresh-measurement flag. A press that turns Chirp on sets the type to ICC and
				// then to SIC, and selects the single SIC measurement Chirp Test; turning it off
				// sets NONE.
				if (true == selectedState) {
					this.getMeasInterface().setMeasurementType("ICC");
					this.getMeasInterface().setMeasurementType("SIC");
					this.getMeasInterface().setSelectedSICMeasurement(
						"Chirp Test");
				} else {
					this.getMeasInterface().setMeasurementType("NONE");
				}
			} else if (ae.getSource() == this.getHS_SquelchButton()) {
				
				// Receiver Sensitivity follows the same sequence as Chirp, with the SIC name
				// Receiver Sensitivity.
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
			// The Monotonicity toggle, already handled as an SIC name above, also enables or
			// disables ConfigSIC's monotonic level button to match its new state.
			if (ae.getSource() == this.getHS_MonotonicityButton())
				if (true == ((TekToggleButton) ae.getSource()).isSelected()) {
					ConfigSIC.getPanel().setMonotonicLevelButtonEnable(true);
				} else {
					ConfigSIC.getPanel().setMonotonicLevelButtonEnable(false);
				}
			if (ae.getSource() == this.getHS_ConfigButton()) {
				ConfigSIC.getPanel().getQualifyChannelCombo().setEnabled(false);
			}
			// Each Select All button sets its tab's speed, makes the type SIC and asks the
			// interface to select all SIC measurements. If the interface reports that as an SIC
			// Select All property change, propertyChange updates the toggles through selectAllSQC.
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
			
			// The two More... buttons swap the High Speed page between its first panel and the
			// panel of extra tests. removeAll empties the page first, so only one panel is on it
			// at a time. updateUI is then called on this panel.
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
			// The device ID is committed when Enter is pressed in the field. An ID containing a
			// character rejected by isNotValid, such as dev:01, raises an error dialog (unless
			// messages are disabled). Field and interface are then both reset to fsfe_001 with the
			// text selected for retyping. A valid ID such as dut_7 is written to the interface as
			// typed.
			if (ae.getSource() == this.getDeviceIDTextField()) {
				String devID = this.getDeviceIDTextField().getText();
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
			// The prefix is passed to the interface exactly as typed; it does not go through the
			// isNotValid check used for device IDs.
			if (ae.getSource() == this.getPrefixTextField()) {
				LykaApp.getApplication().getMeasurementSelectionInterface()
					.setDevicePrefix(this.getPrefixTextField().getText());
			}
			// Selecting or clearing any droop or inrush toggle also dismisses the eye-diagram and
			// pulse tools. With an argument length of 1 their frames are only hidden; otherwise
			// their windows are exited. Each tool is touched only if it currently exists.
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
			
			
			// Every source except the four Configure buttons ends here. The prompt text, the
			// fresh-measurement reset and the configuration panel choice below are therefore
			// refreshed only when Configure is pressed.
			return;
		} else {
			// Reached only for Configure buttons whose speed check passed. The RUN prompt depends
			// on the measurement type. For SIC, a single selected Receiver Sensitivity or Chirp
			// Test gets its own prompt, while any other single measurement or several get the
			// generic SQC prompt. A type outside the listed strings leaves the prompt unchanged.
			String mtype = LykaApp.getApplication()
				.getMeasurementSelectionInterface().getMeasurementType();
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
		// The fresh-measurement flag, raised by most selection branches above, is cleared once
		// Configure has been pressed.
		LykaApp.getApplication().getPreferenceModel()
			.setSelectedFreshMeasurement(false);
		String temp = LykaApp.getApplication()
			.getMeasurementSelectionInterface().getMeasurementType();
		if (temp != "SIC")
			USBMasterPanel.getUSBMasterPanel().setConfigPanelForType(temp);
		else {
			// For SIC, the monotonic and rise/fall configuration buttons are enabled when their
			// measurements are selected, and then the SIC configuration panel is shown. These
			// calls only enable, so buttons disabled earlier in this method stay disabled when
			// their measurements are absent.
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

	/**
	 * Registers this panel as action listener on every measurement toggle, the More, Select All
	 * and Configure buttons, the automatic check box and both text fields, and as focus listener
	 * on the description area. The keyboard buttons are not registered here; initConnections wires
	 * them to ivjEventHandler. Swing keeps duplicate registrations, so calling this twice would
	 * deliver each event twice.
	 */
	private void addButtonsAsActionListeners() {
		getFS_ConsecutiveJitterButton().addActionListener(this);
		getFS_CrossOverButton().addActionListener(this);
		getFS_InrushButton().addActionListener(this);
		getFS_EOPWidthButton().addActionListener(this);
		getFS_EyeDiagramButton().addActionListener(this);
		getFS_FallTimeButton().addActionListener(this);
		getFS_DroopButton().addActionListener(this);

		getFS_PairedJKJitterButton().addActionListener(this);
		getFS_PairedKJJitterButton().addActionListener(this);
		getFS_RiseTimeButton().addActionListener(this);
		getFS_SignalRateButton().addActionListener(this);
		
		
		getLS_ConsecutiveJitterButton().addActionListener(this);
		getLS_CrossOverButton().addActionListener(this);
		getLS_InrushButton().addActionListener(this);
		getLS_EOPWidthButton().addActionListener(this);
		getLS_EyeDiagramButton().addActionListener(this);
		getLS_FallTimeButton().addActionListener(this);
		getLS_DroopButton().addActionListener(this);

		getLS_PairedJKJitterButton().addActionListener(this);
		getLS_PairedKJJitterButton().addActionListener(this);
		getLS_RiseTimeButton().addActionListener(this);
		getLS_SignalRateButton().addActionListener(this);
		
		
		getHS_ChirpButton().addActionListener(this);
		getHS_InrushButton().addActionListener(this);
		getHS_EOPWidthButton().addActionListener(this);
		getHS_EyeDiagramButton().addActionListener(this);
		getHS_FallTimeButton().addActionListener(this);
		getHS_DroopButton().addActionListener(this);

		getHS_RiseTimeButton().addActionListener(this);
		getHS_SignalRateButton().addActionListener(this);
		getHS_SquelchButton().addActionListener(this);
		getHS_MonotonicityButton().addActionListener(this);
		getHS_ResumeButton().addActionListener(this);
		getHS_SuspendButton().addActionListener(this);
		getHS_ResetHighSpeedButton().addActionListener(this);
		getHS_ResetSuspendButton().addActionListener(this);
		getHS_PacketParameterButton().addActionListener(this);
				
		getHS_NewMeas_MoreButton().addActionListener(this);
		getHS_OldMeas_MoreButton().addActionListener(this);
		getHS_More_ConfigButton().addActionListener(this);
		getHSSelectAllButton().addActionListener(this);
		getFSSelectAllButton().addActionListener(this);
		getLSSelectAllButton().addActionListener(this);

		getFS_ConfigButton().addActionListener(this);
		getLS_ConfigureButton().addActionListener(this);
		getHS_ConfigButton().addActionListener(this);

		getAutomaticCheckBox().addActionListener(this);

		getDeviceIDTextField().addActionListener(this);
		getPrefixTextField().addActionListener(this);
		
		getDescTextArea().addFocusListener(this);
	}

	/**
	 * Each connEtoC method wraps one keyboard handler, so that any throwable it raises goes to
	 * handleException instead of propagating out of the event dispatch.
	 */
	private void connEtoC1(java.awt.event.ActionEvent actionEvent) {
		try	{
			deviceIDKeyboard_ActionPerformed(actionEvent);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}

	private void connEtoC2(ActionEvent actionEvent) {
		try {
			decrKeyboard_ActionPerformed(actionEvent);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent actionEvent) {
		try	{
			prefixKeyboard_ActionPerformed(actionEvent);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}

    /**
     * Loads the description's current text into its pop-up before showing it, so editing starts
     * from what is on screen. The result comes back as a keyboardValue event whose source is
     * descKpu.
     */
    public void decrKeyboard_ActionPerformed(ActionEvent actionEvent) {
        descKpu.reInitializeDialog(getDescTextArea().getText());
        descKpu.setVisible(true);
    }

    /**
     * Same pattern for the device ID. The value the pop-up returns is validated with isNotValid in
     * propertyChange before it reaches the interface.
     */
    public void deviceIDKeyboard_ActionPerformed(ActionEvent actionEvent){
		devIDKpu.reInitializeDialog(getDeviceIDTextField().getText());
	
		devIDKpu.setVisible(true);
    }
	
	/**
	 * Returns whatever the shared groupSIC reports as selected; the toggle buttons on this panel
	 * are not consulted.
	 */
	public Vector getAllSelectedMeas() {
		return groupSIC.getSelectedElements();
	}

	/**
	 * Return the AutomaticCheckBox property value.
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getAutomaticCheckBox() {
		// Lazy getter like all the others: the first call builds and styles the check box, and
		// later calls return the same object. The foreground is set twice, and the look and feel's
		// light gray, applied last, is the colour that remains. A throwable during setup goes to
		// the empty handleException and leaves the field as built so far.
		if (ivjAutomaticCheckBox == null) {
			try {
				ivjAutomaticCheckBox = new javax.swing.JCheckBox();
				ivjAutomaticCheckBox.setName("AutomaticCheckBox");
				ivjAutomaticCheckBox.setText("Generate Automatic ID's");
				ivjAutomaticCheckBox.setBackground(new Color(39,78,117));
				ivjAutomaticCheckBox.setMaximumSize(new java.awt.Dimension(157, 24));
				ivjAutomaticCheckBox.setForeground(new java.awt.Color(255,255,255));
				ivjAutomaticCheckBox.setActionCommand("Generate Automatic ID's");
				ivjAutomaticCheckBox.setBounds(361, 169, 154, 18);
				ivjAutomaticCheckBox.setMinimumSize(new java.awt.Dimension(157, 24));
				ivjAutomaticCheckBox.setForeground(PhoenixLookAndFeel.PHX_LIGHT_GRAY);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAutomaticCheckBox;
	}
	
	// Selects every signal quality measurement of the current signal speed and deselects all others.
	private void selectAllSQC() {
	// temp is the interface's current speed. A value other than the three speed names leaves only
	// the unconditional clearing below in effect.
	String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
		// The droop and inrush toggles of all speeds and the high speed extra tests (Chirp,
		// Receiver Sensitivity, Resume, Suspend, both Resets and Packet Parameter) are cleared for
		// every speed. setSelected on a toggle does not fire an ActionEvent, so none of these
		// changes reach actionPerformed or the interface.
		if(getFS_DroopButton().isSelected())
			getFS_DroopButton().setSelected(false);
		if(getFS_InrushButton().isSelected())
			getFS_InrushButton().setSelected(false);
		if(getHS_ChirpButton().isSelected())
			getHS_ChirpButton().setSelected(false);
		if(getHS_DroopButton().isSelected())
			getHS_DroopButton().setSelected(false);
        if(getHS_SquelchButton().isSelected())
			getHS_SquelchButton().setSelected(false);
		if(getHS_InrushButton().isSelected())
			getHS_InrushButton().setSelected(false);
		if(getHS_ResumeButton().isSelected())
			getHS_ResumeButton().setSelected(false);
		if(getHS_SuspendButton().isSelected())
			getHS_SuspendButton().setSelected(false);
		if(getHS_ResetHighSpeedButton().isSelected())
			getHS_ResetHighSpeedButton().setSelected(false);
		if(getHS_ResetSuspendButton().isSelected())
			getHS_ResetSuspendButton().setSelected(false);
		if(getHS_PacketParameterButton().isSelected())
			getHS_PacketParameterButton().setSelected(false);
		if(getLS_DroopButton().isSelected())
			getLS_DroopButton().setSelected(false);
		if(getLS_InrushButton().isSelected())
			getLS_InrushButton().setSelected(false);
		// For Low Speed, every Full Speed and High Speed quality toggle is cleared and the nine
		// Low Speed ones are selected. The source panel is then switched to single-ended.
		if(temp.equals("Low Speed")){
			if(getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(false);
			if(getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(false);
			if(getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(false);
			if(getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(false);
			if(getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(false);
			if(getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(false);
			if(getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(false);
			if(getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(false);
			if(getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(false);
			if(getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(false);
			if(getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(false);
			if(getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(false);
			if(getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(false);
			if(getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(false);
			if(getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(false);

			if(!getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(true);
			if(!getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(true);
			if(!getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(true);
			if(!getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(true);
			if(!getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(true);
			if(!getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(true);
			if(!getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(true);
			if(!getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(true);
			if(!getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(true);
			
			ConfigSIC.getPanel().disableDifferentialSource();
			ConfigSIC.getPanel().enableSingleEndedSource();

		}
		else if(temp.equals("Full Speed")){
			// For Full Speed, the High Speed and Low Speed quality toggles are cleared and the
			// nine Full Speed ones are selected, again with a single-ended source.
			if(getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(false);
			if(getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(false);
			if(getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(false);
			if(getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(false);
			if(getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(false);
			if(getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(false);


			if(getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(false);
			if(getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(false);
			if(getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(false);
			if(getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(false);
			if(getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(false);
			if(getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(false);
			if(getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(false);
			if(getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(false);
			if(getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(false);
			
			if(!getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(true);
			if(!getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(true);
			if(!getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(true);
			if(!getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(true);
			if(!getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(true);		
			if(!getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(true);
			if(!getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(true);
			if(!getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(true);
			if(!getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(true);
			
			ConfigSIC.getPanel().disableDifferentialSource();
			ConfigSIC.getPanel().enableSingleEndedSource();
		}		
		else if(temp.equals("High Speed")){
			// For High Speed, both other speeds are cleared and its six quality toggles are
			// selected: EOP Width, Eye Diagram, Fall Time, Rise Time, Signal Rate and Monotonic
			// Property. The source panel is then switched to differential.
			if(getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(false);
			if(getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(false);
			if(getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(false);
			if(getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(false);
			if(getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(false);
			if(getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(false);
			if(getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(false);
			if(getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(false);
			if(getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(false);
			
			if(getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(false);
			if(getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(false);
			if(getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(false);
			if(getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(false);
			if(getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(false);
			if(getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(false);
			if(getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(false);
			if(getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(false);
			if(getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(false);
			
			if(!getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(true);
			if(!getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(true);
			if(!getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(true);
			if(!getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(true);
			if(!getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(true);	
			if(!getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(true);	
			
			ConfigSIC.getPanel().disableSingleEndedSource();
			ConfigSIC.getPanel().enableDifferentialSource();

					
		}
		ButtonToName.put(getLS_ConsecutiveJitterButton(), "Consecutive Jitter");
		ButtonToName.put(getLS_CrossOverButton(), "Crossover Voltage");
		ButtonToName.put(getLS_EOPWidthButton(), "EOP Width");
		ButtonToName.put(getLS_EyeDiagramButton(), "Eye Diagram Test");	
		ButtonToName.put(getLS_FallTimeButton(), "Fall Time");
		ButtonToName.put(getLS_PairedJKJitterButton(), "Paired JK Jitter");
		ButtonToName.put(getLS_PairedKJJitterButton(), "Paired KJ Jitter");
		ButtonToName.put(getLS_RiseTimeButton(), "Rise Time");
		ButtonToName.put(getLS_SignalRateButton(), "Signal Rate");	
	}

	/**
	 * The icon depends on the display: keyboard_xga.gif on an XGA display, keyboard.gif otherwise,
	 * both loaded from the class path root. The single-space text and centred positions leave the
	 * icon as the visible content. The button sits beside the description area at (495, 80).
	 */
	private JButton getDecrKeyboard() {
		if (ivjDecrKeyboard == null) {
			try	{
				ivjDecrKeyboard = new JButton();
				ivjDecrKeyboard.setName("DecrKeyboard");
				if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay())	{
					ivjDecrKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard_xga.gif")));
				}
				else {
					ivjDecrKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
				}
				ivjDecrKeyboard.setText(" ");
				ivjDecrKeyboard.setBounds(495, 80, 22, 18);
				ivjDecrKeyboard.setHorizontalAlignment(0);
				ivjDecrKeyboard.setHorizontalTextPosition(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDecrKeyboard;
	}
	/**
	 * Return the DescTextArea property value.
	 * @return javax.swing.JTextArea
	 */

	private JTextArea getDescTextArea() {
		// Four-row area that wraps at word boundaries. The border is set twice, and the lowered
		// bevel, set last, is the one kept; the same holds for the two white foregrounds. Its text
		// reaches the interface when the area loses focus and when descKpu reports a value.
		if (ivjDescTextArea == null) {
			try {
				ivjDescTextArea = new javax.swing.JTextArea();
				ivjDescTextArea.setName("DescTextArea");
				ivjDescTextArea.setWrapStyleWord(true);
				ivjDescTextArea.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				ivjDescTextArea.setRows(4);
				ivjDescTextArea.setBounds(360, 98, 157, 60);
				ivjDescTextArea.setMinimumSize(new java.awt.Dimension(4, 21));
				ivjDescTextArea.setLineWrap(true);
				ivjDescTextArea.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
				ivjDescTextArea.setBackground(new Color(54,108,161));
				ivjDescTextArea.setForeground(new java.awt.Color(255,255,255));
				ivjDescTextArea.setBorder(BorderFactory.createLoweredBevelBorder());
                ivjDescTextArea.setForeground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescTextArea;
	}



    /**
     * This method initializes ivjDeviceIDKeyboard
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getDeviceIDKeyboard()
    {
        // Uses the same icon choice as the description keyboard, at (495, 45) beside the device ID
        // field. It is disabled together with the field while automatic IDs are on.
        if ( ivjDeviceIDKeyboard == null )
        {
            try
            {
                ivjDeviceIDKeyboard = new javax.swing.JButton();
                ivjDeviceIDKeyboard.setName( "DeviceIDKeyboard" );

                if ( ScopeInfo.getScopeInfo().isXVGADisplay() )
                    ivjDeviceIDKeyboard.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/keyboard_xga.gif" ) ) );
                else
                    ivjDeviceIDKeyboard.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/keyboard.gif" ) ) );

                ivjDeviceIDKeyboard.setText( " " );
                ivjDeviceIDKeyboard.setBounds(
                        495, 45, 22, 18 );
                ivjDeviceIDKeyboard.setHorizontalAlignment( SwingConstants.CENTER );
                ivjDeviceIDKeyboard.setHorizontalTextPosition( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDKeyboard;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviceIDLabel
     *
     * @return tek.swing.support.TekLabel
     */
    private TekLabel getDeviceIDLabel()
    {
        // Caption above the device ID field at (356, 28); mapToXGA passes slightly different VGA
        // bounds for it, which then decide its XGA placement.
        if ( ivjDeviceIDLabel == null )
        {
            try
            {
                ivjDeviceIDLabel = new TekLabel();
                ivjDeviceIDLabel.setName( "DeviceIDLabel" );
                ivjDeviceIDLabel.setText( "Device ID" );
                ivjDeviceIDLabel.setMaximumSize( new java.awt.Dimension(
                        54, 15 ) );
                ivjDeviceIDLabel.setHorizontalTextPosition(
                        SwingConstants.CENTER );
                ivjDeviceIDLabel.setAlignmentX( 0.5F );
                ivjDeviceIDLabel.setBounds(
                        356, 28, 57, 15 );
                ivjDeviceIDLabel.setMinimumSize( new java.awt.Dimension(
                        54, 15 ) );
                ivjDeviceIDLabel.setHorizontalAlignment( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDLabel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviceIDTextField
     *
     * @return tek.swing.support.TekTextField
     */
    private TekTextField getDeviceIDTextField()
    {
        // Pressing Enter fires an action event that actionPerformed validates and writes to the
        // interface. initialize puts fsfe_001 in the field, and the MeasSelected event later
        // replaces the text with the speed's default.
        if ( ivjDeviceIDTextField == null )
        {
            try
            {
                ivjDeviceIDTextField = new TekTextField();
                ivjDeviceIDTextField.setName( "DeviceIDTextField" );
                ivjDeviceIDTextField.setBorder(
                        new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjDeviceIDTextField.setHighlighter( new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter() );
                ivjDeviceIDTextField.setBackground( new java.awt.Color(
                        54, 108, 161 ) );
                ivjDeviceIDTextField.setForeground( new java.awt.Color(
                        255, 255, 255 ) );
                ivjDeviceIDTextField.setBounds( 360, 44, 134, 19 );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDTextField;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviDescLabel
     *
     * @return tek.swing.support.TekLabel
     */
    private TekLabel getDeviDescLabel()
    {
        // Caption above the description area at (360, 81).
        if ( ivjDeviDescLabel == null )
        {
            try
            {
                ivjDeviDescLabel = new TekLabel();
                ivjDeviDescLabel.setName( "DeviDescLabel" );
                ivjDeviDescLabel.setText( "Device Description" );
                ivjDeviDescLabel.setMaximumSize( new java.awt.Dimension(
                        107, 15 ) );
                ivjDeviDescLabel.setHorizontalTextPosition(
                        SwingConstants.CENTER );
                ivjDeviDescLabel.setAlignmentX( 0.5F );
                ivjDeviDescLabel.setBounds(
                        360, 81, 105, 15 );
                ivjDeviDescLabel.setMinimumSize( new java.awt.Dimension(
                        107, 15 ) );
                ivjDeviDescLabel.setHorizontalAlignment( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviDescLabel;
    }

////////////////////////////////////////////////////////////////////////////////



    /**
     * This method initializes ivjFS_ConfigButton
     *
     * @return tek.swing.support.TekPushButton
     */
    private tek.swing.support.TekPushButton getFS_ConfigButton()
    {
        // One of the four Configure sources in actionPerformed. It is matched by object identity,
        // so its action command Configure, which other Configure buttons share, plays no part
        // there.
        if ( ivjFS_ConfigButton == null )
        {
            try
            {
                ivjFS_ConfigButton = new tek.swing.support.TekPushButton();
                ivjFS_ConfigButton.setName( "FS_ConfigButton" );
                ivjFS_ConfigButton.setFocusPainted( false );
                ivjFS_ConfigButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_ConfigButton.setActionCommand( "Configure" );
                ivjFS_ConfigButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_ConfigButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConfigButton.setBounds(
                        275, 120, 60, 30 );
                ivjFS_ConfigButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_ConfigButton.setText( "Configure" );
                ivjFS_ConfigButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConfigButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_ConfigButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_ConsecutiveJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_ConsecutiveJitterButton()
    {
        // Top-right slot of the Full Speed quality panel at (273, 23), two pixels wider than its
        // neighbours. ButtonToName names it Consecutive Jitter, which is the name sent to the
        // interface; the action command is not consulted.
        if ( ivjFS_ConsecutiveJitterButton == null )
        {
            try
            {
                ivjFS_ConsecutiveJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_ConsecutiveJitterButton.setName( "FS_ConsecutiveJitterButton" );
                ivjFS_ConsecutiveJitterButton.setFocusPainted( false );
                ivjFS_ConsecutiveJitterButton.setActionCommand( "Consecutive Jitter" );
                ivjFS_ConsecutiveJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_ConsecutiveJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_ConsecutiveJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConsecutiveJitterButton.setBounds(
                        273, 23, 62, 30 );
                ivjFS_ConsecutiveJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_ConsecutiveJitterButton.setText( "Consecutive Jitter" );
                ivjFS_ConsecutiveJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConsecutiveJitterButton.setAlignmentX( 0.5F );
                ivjFS_ConsecutiveJitterButton.setText( "Consecutive", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_ConsecutiveJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_CrossOverButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_CrossOverButton()
    {
        // The action command reads CrossOver Vol. Range, but the name that reaches the interface
        // is Crossover Voltage from ButtonToName, and NameToButton uses that same name in its key.
        if ( ivjFS_CrossOverButton == null )
        {
            try
            {
                ivjFS_CrossOverButton = new tek.swing.support.TekToggleButton();
                ivjFS_CrossOverButton.setName( "FS_CrossOverButton" );
                ivjFS_CrossOverButton.setFocusPainted( false );
                ivjFS_CrossOverButton.setActionCommand( "CrossOver Vol. Range" );
                ivjFS_CrossOverButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_CrossOverButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_CrossOverButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_CrossOverButton.setBounds(
                        74, 59, 60, 30 );
                ivjFS_CrossOverButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_CrossOverButton.setText( "Cross Over" );
                ivjFS_CrossOverButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_CrossOverButton.setAlignmentX( 0.5F );
                ivjFS_CrossOverButton.setText( "Cross", "Over" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_CrossOverButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_DroopButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_DroopButton()
    {
        // Droop toggle placed at (15, 20) inside its own labelled droop panel, not in the quality
        // panel. ButtonToName names it Droop Test, and the DROOP handler in propertyChange looks
        // it up as Full SpeedDroop Test.
        if ( ivjFS_DroopButton == null )
        {
            try
            {
                ivjFS_DroopButton = new tek.swing.support.TekToggleButton();
                ivjFS_DroopButton.setName( "FS_DroopButton" );
                ivjFS_DroopButton.setFocusPainted( false );
                ivjFS_DroopButton.setActionCommand( "Droop Test" );
                ivjFS_DroopButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_DroopButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_DroopButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_DroopButton.setBounds(
                        15, 20, 60, 30 );
                ivjFS_DroopButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_DroopButton.setText( "Droop Test" );
                ivjFS_DroopButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_DroopButton.setAlignmentX( 0.5F );
                ivjFS_DroopButton.setText( "Droop", "Test" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_DroopButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_DroopPanel
     *
     * @return tek.swing.support.TekLabelledPanel
     */
    private tek.swing.support.TekLabelledPanel getFS_DroopPanel()
    {
        // The getter calls itself while adding the button. By then the field is already assigned,
        // so the inner call returns the same panel instead of building another. The panel sits at
        // (119, 100) on the Full Speed page, right of the inrush panel.
        if ( ivjFS_DroopPanel == null )
        {
            try
            {
                ivjFS_DroopPanel = new tek.swing.support.TekLabelledPanel();
                ivjFS_DroopPanel.setName( "FS_DroopPanel" );
                ivjFS_DroopPanel.setLayout( null );
                ivjFS_DroopPanel.setBounds(
                        119, 100, 89, 59 );
                ivjFS_DroopPanel.setTitle( "Droop" );
                getFS_DroopPanel().add( getFS_DroopButton(), getFS_DroopButton().getName() );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_DroopPanel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_EOPWidthButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_EOPWidthButton()
    {
        // Bottom-left slot of the quality panel at (8, 59). Its single-argument text is the only
        // caption set.
        if ( ivjFS_EOPWidthButton == null )
        {
            try
            {
                ivjFS_EOPWidthButton = new tek.swing.support.TekToggleButton();
                ivjFS_EOPWidthButton.setName( "FS_EOPWidthButton" );
                ivjFS_EOPWidthButton.setFocusPainted( false );
                ivjFS_EOPWidthButton.setActionCommand( "EOP Width" );
                ivjFS_EOPWidthButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_EOPWidthButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_EOPWidthButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EOPWidthButton.setBounds(
                        8, 59, 60, 30 );
                ivjFS_EOPWidthButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_EOPWidthButton.setText( "EOP Width" );
                ivjFS_EOPWidthButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EOPWidthButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_EOPWidthButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_EyeDiagramButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    public tek.swing.support.TekToggleButton getFS_EyeDiagramButton()
    {
        // Public, unlike most getters, so other classes can reach the Full Speed eye diagram
        // toggle. initialize preselects this toggle through its NameToButton key Full SpeedEye
        // Diagram Test, which makes it the selection on a fresh panel.
        if ( ivjFS_EyeDiagramButton == null )
        {
            try
            {
                ivjFS_EyeDiagramButton = new tek.swing.support.TekToggleButton();
                ivjFS_EyeDiagramButton.setName( "FS_EyeDiagramButton" );
                ivjFS_EyeDiagramButton.setFocusPainted( false );
                ivjFS_EyeDiagramButton.setActionCommand( "Eye Diagram" );
                ivjFS_EyeDiagramButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_EyeDiagramButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_EyeDiagramButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EyeDiagramButton.setBounds(
                        8, 23, 60, 30 );
                ivjFS_EyeDiagramButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_EyeDiagramButton.setText( "Eye Diagram" );
                ivjFS_EyeDiagramButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EyeDiagramButton.setAlignmentX( 0.5F );
                ivjFS_EyeDiagramButton.setText( "Eye", "Diagram" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_EyeDiagramButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_FallTimeButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_FallTimeButton()
    {
        // Fall Time is one of the two names that decide, in actionPerformed, whether ConfigSIC's
        // rise/fall configuration button is enabled.
        if ( ivjFS_FallTimeButton == null )
        {
            try
            {
                ivjFS_FallTimeButton = new tek.swing.support.TekToggleButton();
                ivjFS_FallTimeButton.setName( "FS_FallTimeButton" );
                ivjFS_FallTimeButton.setFocusPainted( false );
                ivjFS_FallTimeButton.setActionCommand( "Fall Time" );
                ivjFS_FallTimeButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_FallTimeButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_FallTimeButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_FallTimeButton.setBounds(
                        208, 59, 60, 30 );
                ivjFS_FallTimeButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_FallTimeButton.setText( "Fall Time" );
                ivjFS_FallTimeButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_FallTimeButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_FallTimeButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_InrushButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_InrushButton()
    {
        // Inrush toggle at (15, 20) in its own labelled panel; the same coordinates as the droop
        // toggle work because each sits in a different parent. Mapped as Full SpeedInrush Test,
        // the key the ICC handler builds.
        if ( ivjFS_InrushButton == null )
        {
            try
            {
                ivjFS_InrushButton = new tek.swing.support.TekToggleButton();
                ivjFS_InrushButton.setName( "FS_InrushButton" );
                ivjFS_InrushButton.setFocusPainted( false );
                ivjFS_InrushButton.setActionCommand( "Inrush Check" );
                ivjFS_InrushButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_InrushButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_InrushButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_InrushButton.setBounds(
                        15, 20, 60, 30 );
                ivjFS_InrushButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_InrushButton.setText( "Inrush Current" );
                ivjFS_InrushButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_InrushButton.setAlignmentX( 0.5F );
                ivjFS_InrushButton.setText( "Inrush", "Current" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_InrushButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_InrushPanel
     *
     * @return tek.swing.support.TekLabelledPanel
     */
    private tek.swing.support.TekLabelledPanel getFS_InrushPanel()
    {
        // Uses the same self-call pattern as the droop panel; this panel sits at (0, 99) on the
        // Full Speed page, below the quality panel.
        if ( ivjFS_InrushPanel == null )
        {
            try
            {
                ivjFS_InrushPanel = new tek.swing.support.TekLabelledPanel();
                ivjFS_InrushPanel.setName( "FS_InrushPanel" );
                ivjFS_InrushPanel.setLayout( null );
                ivjFS_InrushPanel.setBounds(
                        0, 99, 89, 59 );
                ivjFS_InrushPanel.setTitle( "Inrush" );
                getFS_InrushPanel().add( getFS_InrushButton(), getFS_InrushButton().getName() );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_InrushPanel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_PairedJKJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_PairedJKJitterButton()
    {
        // The action command PairedJK Jitter has no space, while the map name, and so the
        // interface name, is Paired JK Jitter.
        if ( ivjFS_PairedJKJitterButton == null )
        {
            try
            {
                ivjFS_PairedJKJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_PairedJKJitterButton.setName( "FS_PairedJKJitterButton" );
                ivjFS_PairedJKJitterButton.setFocusPainted( false );
                ivjFS_PairedJKJitterButton.setActionCommand( "PairedJK Jitter" );
                ivjFS_PairedJKJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_PairedJKJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_PairedJKJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedJKJitterButton.setBounds(
                        141, 23, 60, 30 );
                ivjFS_PairedJKJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_PairedJKJitterButton.setText( "Paired JK Jitter" );
                ivjFS_PairedJKJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedJKJitterButton.setAlignmentX( 0.5F );
                ivjFS_PairedJKJitterButton.setText( "Paired JK", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_PairedJKJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_PairedKJJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_PairedKJJitterButton()
    {
        // Same as the JK toggle: the action command PairedKJ Jitter differs from the map name
        // Paired KJ Jitter, and only the map name is used.
        if ( ivjFS_PairedKJJitterButton == null )
        {
            try
            {
                ivjFS_PairedKJJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_PairedKJJitterButton.setName( "FS_PairedKJJitterButton" );
                ivjFS_PairedKJJitterButton.setFocusPainted( false );
                ivjFS_PairedKJJitterButton.setActionCommand( "PairedKJ Jitter" );
                ivjFS_PairedKJJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_PairedKJJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_PairedKJJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedKJJitterButton.setBounds(
                        208, 23, 60, 30 );
                ivjFS_PairedKJJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_PairedKJJitterButton.setText( "Paired KJ Jitter" );
                ivjFS_PairedKJJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedKJJitterButton.setAlignmentX( 0.5F );
                ivjFS_PairedKJJitterButton.setText( "Paired KJ", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_PairedKJJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_RiseTimeButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_RiseTimeButton()
    {
        // Rise Time pairs with Fall Time in the rise/fall configuration check in actionPerformed.
        if ( ivjFS_RiseTimeButton == null )
        {
            try
            {
                ivjFS_RiseTimeButton = new tek.swing.support.TekToggleButton();
                ivjFS_RiseTimeButton.setName( "FS_RiseTimeButton" );
                ivjFS_RiseTimeButton.setFocusPainted( false );
                ivjFS_RiseTimeButton.setActionCommand( "Rise Time" );
                ivjFS_RiseTimeButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_RiseTimeButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_RiseTimeButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_RiseTimeButton.setBounds(
                        141, 59, 60, 30 );
                ivjFS_RiseTimeButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_RiseTimeButton.setText( "Rise Time" );
                ivjFS_RiseTimeButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_RiseTimeButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_RiseTimeButton;
    }
	
	/**
	 * Null layout, so each child is placed by its own bounds. Row y=23 holds Eye Diagram (8),
	 * Signal Rate (74), Paired JK (141), Paired KJ (208) and Consecutive Jitter (273); row y=59
	 * holds EOP Width (8), Cross Over (74), Rise Time (141), Fall Time (208) and the Select All
	 * wrapper at (272, 56). With a null layout the name passed to add is ignored for placement.
	 */
	private TekLabelledPanel getFS_SICPanel() {
		if (ivjFS_SICPanel == null) {
			try {
				ivjFS_SICPanel = new TekLabelledPanel();
				ivjFS_SICPanel.setName("FS_SICPanel");
				ivjFS_SICPanel.setLayout(null);
				ivjFS_SICPanel.setTitle("Signal Quality Check");
				this.getFS_SICPanel().add(this.getFS_EyeDiagramButton(), this.getFS_EyeDiagramButton().getName());
				this.getFS_SICPanel().add(this.getFS_ConsecutiveJitterButton(), this.getFS_ConsecutiveJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_FallTimeButton(), this.getFS_FallTimeButton().getName());
				this.getFS_SICPanel().add(this.getFS_EOPWidthButton(), this.getFS_EOPWidthButton().getName());
				this.getFS_SICPanel().add(this.getFS_RiseTimeButton(), this.getFS_RiseTimeButton().getName());
				this.getFS_SICPanel().add(this.getFS_PairedJKJitterButton(), this.getFS_PairedJKJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_PairedKJJitterButton(), this.getFS_PairedKJJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_SignalRateButton(), this.getFS_SignalRateButton().getName());
				this.getFS_SICPanel().add(this.getFS_CrossOverButton(), this.getFS_CrossOverButton().getName());
				this.getFS_SICPanel().add(this.getFsPanel(), this.getFsPanel().getName());
				ivjFS_SICPanel.setBounds(0, 0, 344, 99);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjFS_SICPanel;
	} 
	
	/**
	 * Second slot of the top row at (74, 23). In ButtonToName it is named Signal Rate, the same
	 * name as the Low Speed and High Speed signal rate toggles.
	 */
	private TekToggleButton getFS_SignalRateButton() {
		if (ivjFS_SignalRateButton == null) {
			try {
				ivjFS_SignalRateButton = new TekToggleButton();
				ivjFS_SignalRateButton.setName("FS_SignalRateButton");
				ivjFS_SignalRateButton.setFocusPainted(false);
				ivjFS_SignalRateButton.setActionCommand("Signal Rate");
				ivjFS_SignalRateButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjFS_SignalRateButton.setMargin(new Insets(2, 2, 2, 2));
				ivjFS_SignalRateButton.setMinimumSize(new Dimension(47, 30));
				ivjFS_SignalRateButton.setBounds(74, 23, 60, 30);
				ivjFS_SignalRateButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjFS_SignalRateButton.setText("Signal Rate");
				ivjFS_SignalRateButton.setMaximumSize(new Dimension(47, 30));
				ivjFS_SignalRateButton.setAlignmentX(0.5F);
				ivjFS_SignalRateButton.setText("Signal", "Rate");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjFS_SignalRateButton;
	} 
	
	/**
	 * Public, so other classes can reach the Full Speed page. It holds the quality panel at the
	 * top, the inrush and droop panels below it and the Configure button at (275, 120), each
	 * placed by its own bounds.
	 */
	public JPanel getFSPage() {
		if (ivjFSPage == null) {
			try {
				ivjFSPage = new javax.swing.JPanel();
				ivjFSPage.setName("FSPage");
				ivjFSPage.setLayout(null);
				this.getFSPage().add(this.getFS_SICPanel(), this.getFS_SICPanel().getName());
				this.getFSPage().add(this.getFS_DroopPanel(), this.getFS_DroopPanel().getName());
				this.getFSPage().add(this.getFS_InrushPanel(), this.getFS_InrushPanel().getName());
				this.getFSPage().add(this.getFS_ConfigButton(), this.getFS_ConfigButton().getName());			
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjFSPage;
	} 

	/**
	 * Chirp lives on the second High Speed page at (8, 59), below Receiver Sensitivity.
	 * actionPerformed gives it its own branch, and Chirp Test is the one High Speed name for which
	 * the differential source is disabled instead of the single-ended one.
	 */
	private TekToggleButton getHS_ChirpButton() {
		if (ivjHS_ChirpButton == null) {
			try {
				ivjHS_ChirpButton = new TekToggleButton();
				ivjHS_ChirpButton.setName("HS_ChirpButton");
				ivjHS_ChirpButton.setFocusPainted(false);
				ivjHS_ChirpButton.setActionCommand("Chirp");
				ivjHS_ChirpButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_ChirpButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_ChirpButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_ChirpButton.setBounds(8, 59, 60, 30);
				ivjHS_ChirpButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_ChirpButton.setText("Chirp");
				ivjHS_ChirpButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_ChirpButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_ChirpButton;
	} 

	/**
	 * The main High Speed Configure button on the first page at (280, 120), five pixels right of
	 * the other speeds' Configure buttons. actionPerformed treats it the same as the Configure
	 * button on the second page.
	 */
	private TekPushButton getHS_ConfigButton() {
		if (ivjHS_ConfigButton == null) {
			try {
				ivjHS_ConfigButton = new TekPushButton();
				ivjHS_ConfigButton.setName("HS_ConfigButton");
				ivjHS_ConfigButton.setFocusPainted(false);
				ivjHS_ConfigButton.setHorizontalTextPosition(TekPushButton.LEFT);
				ivjHS_ConfigButton.setActionCommand("Configure");
				ivjHS_ConfigButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_ConfigButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_ConfigButton.setBounds(280, 120, 60, 30);
				ivjHS_ConfigButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_ConfigButton.setText("Configure");
				ivjHS_ConfigButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_ConfigButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_ConfigButton;
	} 

	/**
	 * High Speed droop toggle, mapped as High SpeedDroop Test; setting it sets type DROOP exactly
	 * as the other speeds' droop toggles do.
	 */
	private TekToggleButton getHS_DroopButton() {
		if (ivjHS_DroopButton == null) {
			try {
				ivjHS_DroopButton = new TekToggleButton();
				ivjHS_DroopButton.setName("HS_DroopButton");
				ivjHS_DroopButton.setFocusPainted(false);
				ivjHS_DroopButton.setActionCommand("Droop Test");
				ivjHS_DroopButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_DroopButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_DroopButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_DroopButton.setBounds(15, 20, 60, 30);
				ivjHS_DroopButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_DroopButton.setText("Droop Test");
				ivjHS_DroopButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_DroopButton.setAlignmentX(0.5F);
				ivjHS_DroopButton.setText("Droop", "Test");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_DroopButton;
	} 

	/**
	 * Droop panel at (119, 100) on the first High Speed page, built with the same self-call
	 * pattern as the other labelled panels.
	 */
	private TekLabelledPanel getHS_DroopPanel() {
		if (ivjHS_DroopPanel == null) {
			try {
				ivjHS_DroopPanel = new TekLabelledPanel();
				ivjHS_DroopPanel.setName("HS_DroopPanel");
				ivjHS_DroopPanel.setLayout(null);
				ivjHS_DroopPanel.setBounds(119, 100, 89, 59);
				ivjHS_DroopPanel.setTitle("Droop");
				this.getHS_DroopPanel().add(this.getHS_DroopButton(), this.getHS_DroopButton().getName());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_DroopPanel;
	} 

	/**
	 * Bottom-left slot of the High Speed quality panel at (8, 59).
	 */
	private TekToggleButton getHS_EOPWidthButton() {
		if (ivjHS_EOPWidthButton == null) {
			try {
				ivjHS_EOPWidthButton = new TekToggleButton();
				ivjHS_EOPWidthButton.setName("HS_EOPWidthButton");
				ivjHS_EOPWidthButton.setFocusPainted(false);
				ivjHS_EOPWidthButton.setActionCommand("EOP Width");
				ivjHS_EOPWidthButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_EOPWidthButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_EOPWidthButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_EOPWidthButton.setBounds(8, 59, 60, 30);
				ivjHS_EOPWidthButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_EOPWidthButton.setText("EOP Width");
				ivjHS_EOPWidthButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_EOPWidthButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_EOPWidthButton;
	} 
	
	/**
	 * Top-left slot at (8, 23) of the High Speed quality panel. The Receiver Sensitivity toggle
	 * uses the same coordinates, but it lives on the second page, so the two never overlap on
	 * screen.
	 */
	private TekToggleButton getHS_EyeDiagramButton() {
		if (ivjHS_EyeDiagramButton == null) {
			try {
				ivjHS_EyeDiagramButton = new TekToggleButton();
				ivjHS_EyeDiagramButton.setName("HS_EyeDiagramButton");
				ivjHS_EyeDiagramButton.setFocusPainted(false);
				ivjHS_EyeDiagramButton.setActionCommand("Eye Diagram");
				ivjHS_EyeDiagramButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_EyeDiagramButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_EyeDiagramButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_EyeDiagramButton.setBounds(8, 23, 60, 30);
				ivjHS_EyeDiagramButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_EyeDiagramButton.setText("Eye Diagram");
				ivjHS_EyeDiagramButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_EyeDiagramButton.setAlignmentX(0.5F);
				ivjHS_EyeDiagramButton.setText("Eye", "Diagram");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_EyeDiagramButton;
	} 
	
	/**
	 * In the High Speed panel, Fall Time sits at (141, 59), where the Full Speed and Low Speed
	 * panels put Rise Time; the High Speed layout has fewer buttons and differs from the other
	 * two.
	 */
	private TekToggleButton getHS_FallTimeButton() {
		if (ivjHS_FallTimeButton == null) {
			try {
				ivjHS_FallTimeButton = new TekToggleButton();
				ivjHS_FallTimeButton.setName("HS_FallTimeButton");
				ivjHS_FallTimeButton.setFocusPainted(false);
				ivjHS_FallTimeButton.setActionCommand("Fall Time");
				ivjHS_FallTimeButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_FallTimeButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_FallTimeButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_FallTimeButton.setBounds(141, 59, 60, 30);
				ivjHS_FallTimeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_FallTimeButton.setText("Fall Time");
				ivjHS_FallTimeButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_FallTimeButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_FallTimeButton;
	} 
	
	/**
	 * The single-argument caption is followed by a two-argument setText. Mapped as High
	 * SpeedInrush Test, the key the ICC handler builds for this speed.
	 */
	private TekToggleButton getHS_InrushButton() {
		if (ivjHS_InrushButton == null) {
			try {
				ivjHS_InrushButton = new TekToggleButton();
				ivjHS_InrushButton.setName("HS_InrushButton");
				ivjHS_InrushButton.setFocusPainted(false);
				ivjHS_InrushButton.setActionCommand("Inrush Check");
				ivjHS_InrushButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_InrushButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_InrushButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_InrushButton.setBounds(15, 20, 60, 30);
				ivjHS_InrushButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_InrushButton.setText("Inrush Currrent");
				ivjHS_InrushButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_InrushButton.setAlignmentX(0.5F);
				ivjHS_InrushButton.setText("Inrush", "Current");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_InrushButton;
	} 

	/**
	 * Inrush panel at (0, 99) on the first High Speed page.
	 */
	private TekLabelledPanel getHS_InrushPane() {
		if (ivjHS_InrushPane == null) {
			try {
				ivjHS_InrushPane = new TekLabelledPanel();
				ivjHS_InrushPane.setName("HS_InrushPane");
				ivjHS_InrushPane.setLayout(null);
				ivjHS_InrushPane.setBounds(0, 99, 89, 59);
				ivjHS_InrushPane.setTitle("Inrush");
				this.getHS_InrushPane().add(this.getHS_InrushButton(), this.getHS_InrushButton().getName());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_InrushPane;
	} 
	/**
	 * Appears only on the High Speed page. actionPerformed handles it as an SIC name, Monotonic
	 * Property, and also toggles ConfigSIC's monotonic level button to match. The SIC tail enables
	 * the monotonic configuration button when this name is selected.
	 */
	private TekToggleButton getHS_MonotonicityButton() {
		if (ivjHS_MonotonicityButton == null) {
			try {
				ivjHS_MonotonicityButton = new TekToggleButton();
				ivjHS_MonotonicityButton.setName("HS_MonotonicityButton");
				ivjHS_MonotonicityButton.setFocusPainted(false);
				ivjHS_MonotonicityButton.setActionCommand("Monotonicity");
				ivjHS_MonotonicityButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_MonotonicityButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_MonotonicityButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_MonotonicityButton.setBounds(141, 23, 60, 30);
				ivjHS_MonotonicityButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_MonotonicityButton.setText("Monotonicity");
				ivjHS_MonotonicityButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_MonotonicityButton.setAlignmentX(0.5F);
				ivjHS_MonotonicityButton.setText("Monotonic", "Property");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_MonotonicityButton;
	} 
	
	/**
	 * Rise Time on the High Speed panel at (74, 59), in the bottom row.
	 */
	private TekToggleButton getHS_RiseTimeButton() {
		if (ivjHS_RiseTimeButton == null) {
			try {
				ivjHS_RiseTimeButton = new TekToggleButton();
				ivjHS_RiseTimeButton.setName("HS_RiseTimeButton");
				ivjHS_RiseTimeButton.setFocusPainted(false);
				ivjHS_RiseTimeButton.setActionCommand("Rise Time");
				ivjHS_RiseTimeButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_RiseTimeButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_RiseTimeButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_RiseTimeButton.setBounds(74, 59, 60, 30);
				ivjHS_RiseTimeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_RiseTimeButton.setText("Rise Time");
				ivjHS_RiseTimeButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_RiseTimeButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_RiseTimeButton;
	} 

	/**
	 * Null layout, 275 wide, narrower than the 344 of the other speeds' quality panels. The top
	 * row holds Eye Diagram (8), Signal Rate (74), Monotonicity (141) and the Select All wrapper
	 * at (205, 20); the bottom row holds EOP Width (8), Rise Time (74) and Fall Time (141).
	 */
	private TekLabelledPanel getHS_SICPanel() {
		if (ivjHS_SICPanel == null) {
			try {
				ivjHS_SICPanel = new TekLabelledPanel();
				ivjHS_SICPanel.setName("HS_SICPanel");
				ivjHS_SICPanel.setLayout(null);
				ivjHS_SICPanel.setBounds(0, 0, 275, 99);
				ivjHS_SICPanel.setTitle("Signal Quality Check");
				this.getHS_SICPanel().add(this.getHS_EyeDiagramButton(), this.getHS_EyeDiagramButton().getName());
				this.getHS_SICPanel().add(this.getHS_FallTimeButton(), this.getHS_FallTimeButton().getName());
				this.getHS_SICPanel().add(this.getHS_EOPWidthButton(), this.getHS_EOPWidthButton().getName());
				this.getHS_SICPanel().add(this.getHS_RiseTimeButton(), this.getHS_RiseTimeButton().getName());
				this.getHS_SICPanel().add(this.getHS_SignalRateButton(), this.getHS_SignalRateButton().getName());
				this.getHS_SICPanel().add(this.getHsPanel(), this.getHsPanel().getName());
				this.getHS_SICPanel().add(this.getHS_MonotonicityButton(), this.getHS_MonotonicityButton().getName());
			
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_SICPanel;
	} 
	
	/**
	 * A wrapper that gives the High Speed Select All button a two-pixel dark blue line border.
	 * BorderLayout centre stretches the button to the wrapper's 64 by 36 size, less the border.
	 */
	private JPanel getHsPanel() {
		if (hsPanel == null) {
			try {
				hsPanel = new JPanel();
				hsPanel.setName("HS_TekLabelledPanelPanel");
				hsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				hsPanel.setLayout(new BorderLayout());
				hsPanel.setBounds(205, 20, 64, 36);
				hsPanel.add(this.getHSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return hsPanel;
	} 
	/**
	 * The same wrapper for the Low Speed Select All button, at (272, 56) in the Low Speed quality
	 * panel.
	 */
	private JPanel getLsPanel() {
		if (lsPanel == null) {
			try {
				lsPanel = new JPanel();
				lsPanel.setName("LS_TekLabelledPanelPanel");
				lsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				lsPanel.setLayout(new BorderLayout());
				lsPanel.setBounds(272, 56, 64, 36);
				lsPanel.add(this.getLSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return lsPanel;
	} 
	/**
	 * The same wrapper for the Full Speed Select All button, at the same (272, 56) position in its
	 * own quality panel.
	 */
	private JPanel getFsPanel() {
		if (fsPanel == null) {
			try {
				fsPanel = new JPanel();
				fsPanel.setName("FS_TekLabelledPanelPanel");
				fsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				fsPanel.setLayout(new BorderLayout());
				fsPanel.setBounds(272, 56, 64, 36);
				fsPanel.add(this.getFSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return fsPanel;
	} 

/**
 * Return the HS_SignalRateButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getHS_SignalRateButton() {
	// Top row of the High Speed quality panel at (74, 23). ButtonToName names it Signal Rate, the
	// same name used at the other two speeds.
	if (ivjHS_SignalRateButton == null) {
		try {
			ivjHS_SignalRateButton = new TekToggleButton();
			ivjHS_SignalRateButton.setName("HS_SignalRateButton");
			ivjHS_SignalRateButton.setFocusPainted(false);
			ivjHS_SignalRateButton.setActionCommand("Signal Rate");
			ivjHS_SignalRateButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjHS_SignalRateButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjHS_SignalRateButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjHS_SignalRateButton.setBounds(74, 23, 60, 30);
			ivjHS_SignalRateButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjHS_SignalRateButton.setText("Signal Rate");
			ivjHS_SignalRateButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjHS_SignalRateButton.setAlignmentX(0.5F);
			ivjHS_SignalRateButton.setText("Signal","Rate");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHS_SignalRateButton;
}

/**
 * Return the HS_SquelchButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getHS_SquelchButton() {
	// The field and getter keep the name Squelch, but the caption and the SIC name are Receiver
	// Sensitivity, which is the name in ButtonToName and in the key High SpeedReceiver
	// Sensitivity. It sits at (8, 23) on the second High Speed page.
	if (ivjHS_SquelchButton == null) {
		try {
			ivjHS_SquelchButton = new TekToggleButton();
			ivjHS_SquelchButton.setName("HS_SquelchButton");
			ivjHS_SquelchButton.setFocusPainted(false);
			ivjHS_SquelchButton.setActionCommand("Squelch");
			ivjHS_SquelchButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjHS_SquelchButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjHS_SquelchButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjHS_SquelchButton.setBounds(8, 23, 60, 30);
			ivjHS_SquelchButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjHS_SquelchButton.setText("Squelch");
			ivjHS_SquelchButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjHS_SquelchButton.setAlignmentX(0.5F);
			ivjHS_SquelchButton.setText("Receiver","Sensitivity");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHS_SquelchButton;
}

/**
 * Return the HSPage property value.
 * @return javax.swing.JPanel
 */
public JPanel getHSPage() {
	// Public, so other classes can reach it. It starts holding only the first High Speed panel;
	// the More buttons and the defaultSucceeds event swap its single child between the first and
	// second panels.
	if (ivjHSPage == null) {
		try {
			ivjHSPage = new javax.swing.JPanel();
			ivjHSPage.setName("HSPage");
			ivjHSPage.setLayout(null);
			getHSPage().add(getHSOldMeasPanel(), getHSOldMeasPanel().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHSPage;
}

/**
 * Return the LS_ConfigureButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getLS_ConfigureButton() {
	// Low Speed Configure at (275, 120). actionPerformed matches it by object, and it is the only
	// Configure path that enables the near-end button without touching far end.
	if (ivjLS_ConfigureButton == null) {
		try {
			ivjLS_ConfigureButton = new TekPushButton();
			ivjLS_ConfigureButton.setName("LS_ConfigureButton");
			ivjLS_ConfigureButton.setFocusPainted(false);
			ivjLS_ConfigureButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_ConfigureButton.setActionCommand("Configure");
			ivjLS_ConfigureButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_ConfigureButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConfigureButton.setBounds(275, 120, 60, 30);
			ivjLS_ConfigureButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_ConfigureButton.setText("Configure");
			ivjLS_ConfigureButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConfigureButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_ConfigureButton;
}

/**
 * Return the LS_ConsecutiveJitterButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_ConsecutiveJitterButton() {
	// Same place and size as its Full Speed twin, top-right at (273, 23).
	if (ivjLS_ConsecutiveJitterButton == null) {
		try {
			ivjLS_ConsecutiveJitterButton = new TekToggleButton();
			ivjLS_ConsecutiveJitterButton.setName("LS_ConsecutiveJitterButton");
			ivjLS_ConsecutiveJitterButton.setFocusPainted(false);
			ivjLS_ConsecutiveJitterButton.setActionCommand("Consecutive Jitter");
			ivjLS_ConsecutiveJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_ConsecutiveJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_ConsecutiveJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConsecutiveJitterButton.setBounds(273, 23, 62, 30);
			ivjLS_ConsecutiveJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_ConsecutiveJitterButton.setText("Consecutive Jitter");
			ivjLS_ConsecutiveJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConsecutiveJitterButton.setAlignmentX(0.5F);
			ivjLS_ConsecutiveJitterButton.setText("Consecutive","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_ConsecutiveJitterButton;
}

/**
 * Return the LS_CrossOverButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_CrossOverButton() {
	// As with Full Speed, the action command CrossOver Vol. Range differs from the map name
	// Crossover Voltage, and only the map name is used.
	if (ivjLS_CrossOverButton == null) {
		try {
			ivjLS_CrossOverButton = new TekToggleButton();
			ivjLS_CrossOverButton.setName("LS_CrossOverButton");
			ivjLS_CrossOverButton.setFocusPainted(false);
			ivjLS_CrossOverButton.setActionCommand("CrossOver Vol. Range");
			ivjLS_CrossOverButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_CrossOverButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_CrossOverButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_CrossOverButton.setBounds(74, 59, 60, 30);
			ivjLS_CrossOverButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_CrossOverButton.setText("Cross Over");
			ivjLS_CrossOverButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_CrossOverButton.setAlignmentX(0.5F);
			ivjLS_CrossOverButton.setText("Cross","Over");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_CrossOverButton;
}

/**
 * Return the LS_DroopButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_DroopButton() {
	// Low Speed droop toggle at (15, 20) in its labelled panel, mapped as Low SpeedDroop Test.
	if (ivjLS_DroopButton == null) {
		try {
			ivjLS_DroopButton = new TekToggleButton();
			ivjLS_DroopButton.setName("LS_DroopButton");
			ivjLS_DroopButton.setFocusPainted(false);
			ivjLS_DroopButton.setActionCommand("Droop Test");
			ivjLS_DroopButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_DroopButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_DroopButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_DroopButton.setBounds(15, 20, 60, 30);
			ivjLS_DroopButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_DroopButton.setText("Droop Test");
			ivjLS_DroopButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_DroopButton.setAlignmentX(0.5F);
			ivjLS_DroopButton.setText("Droop","Test");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_DroopButton;
}

/**
 * Return the LS_DroopPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getLS_DroopPanel() {
	// Low Speed droop panel at (119, 100), same layout as Full Speed.
	if (ivjLS_DroopPanel == null) {
		try {
			ivjLS_DroopPanel = new TekLabelledPanel();
			ivjLS_DroopPanel.setName("LS_DroopPanel");
			ivjLS_DroopPanel.setLayout(null);
			ivjLS_DroopPanel.setBounds(119, 100, 89, 59);
			ivjLS_DroopPanel.setTitle("Droop");
			getLS_DroopPanel().add(getLS_DroopButton(), getLS_DroopButton().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_DroopPanel;
}

/**
 * Return the LS_EOPWidthButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_EOPWidthButton() {
	// Bottom-left slot of the Low Speed quality panel at (8, 59).
	if (ivjLS_EOPWidthButton == null) {
		try {
			ivjLS_EOPWidthButton = new TekToggleButton();
			ivjLS_EOPWidthButton.setName("LS_EOPWidthButton");
			ivjLS_EOPWidthButton.setFocusPainted(false);
			ivjLS_EOPWidthButton.setActionCommand("EOP Width");
			ivjLS_EOPWidthButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_EOPWidthButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_EOPWidthButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_EOPWidthButton.setBounds(8, 59, 60, 30);
			ivjLS_EOPWidthButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_EOPWidthButton.setText("EOP Width");
			ivjLS_EOPWidthButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_EOPWidthButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_EOPWidthButton;
}

/**
 * Return the LS_EyeDiagramButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_EyeDiagramButton() {
	// Top-left slot at (8, 23). Only the Full Speed eye diagram toggle is preselected at start-up;
	// this one starts off.
	if (ivjLS_EyeDiagramButton == null) {
		try {
			ivjLS_EyeDiagramButton = new TekToggleButton();
			ivjLS_EyeDiagramButton.setName("LS_EyeDiagramButton");
			ivjLS_EyeDiagramButton.setFocusPainted(false);
			ivjLS_EyeDiagramButton.setActionCommand("Eye Diagram");
			ivjLS_EyeDiagramButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_EyeDiagramButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_EyeDiagramButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_EyeDiagramButton.setBounds(8, 23, 60, 30);
			ivjLS_EyeDiagramButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_EyeDiagramButton.setText("Eye Diagram");
			ivjLS_EyeDiagramButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_EyeDiagramButton.setAlignmentX(0.5F);
			ivjLS_EyeDiagramButton.setText("Eye","Diagram");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_EyeDiagramButton;
}

/**
 * Return the LS_FallTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_FallTimeButton() {
	// Fall Time at (208, 59); it takes part in the rise/fall configuration check like its twins.
	if (ivjLS_FallTimeButton == null) {
		try {
			ivjLS_FallTimeButton = new TekToggleButton();
			ivjLS_FallTimeButton.setName("LS_FallTimeButton");
			ivjLS_FallTimeButton.setFocusPainted(false);
			ivjLS_FallTimeButton.setActionCommand("Fall Time");
			ivjLS_FallTimeButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_FallTimeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_FallTimeButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_FallTimeButton.setBounds(208, 59, 60, 30);
			ivjLS_FallTimeButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_FallTimeButton.setText("Fall Time");
			ivjLS_FallTimeButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_FallTimeButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_FallTimeButton;
}

/**
 * Return the LS_InrushButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_InrushButton() {
	// Low Speed inrush toggle, mapped as Low SpeedInrush Test for the ICC handler.
	if (ivjLS_InrushButton == null) {
		try {
			ivjLS_InrushButton = new TekToggleButton();
			ivjLS_InrushButton.setName("LS_InrushButton");
			ivjLS_InrushButton.setFocusPainted(false);
			ivjLS_InrushButton.setActionCommand("Inrush Check");
			ivjLS_InrushButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_InrushButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_InrushButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_InrushButton.setBounds(15, 20, 60, 30);
			ivjLS_InrushButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_InrushButton.setText("Inrush Current");
			ivjLS_InrushButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_InrushButton.setAlignmentX(0.5F);
			ivjLS_InrushButton.setText("Inrush","Current");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_InrushButton;
}

/**
 * Return the LS_InrushPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getLS_InrushPanel() {
	// Inrush panel at (0, 99) on the Low Speed page.
	if (ivjLS_InrushPanel == null) {
		try {
			ivjLS_InrushPanel = new TekLabelledPanel();
			ivjLS_InrushPanel.setName("LS_InrushPanel");
			ivjLS_InrushPanel.setLayout(null);
			ivjLS_InrushPanel.setBounds(0, 99, 89, 59);
			ivjLS_InrushPanel.setTitle("Inrush");
			getLS_InrushPanel().add(getLS_InrushButton(), getLS_InrushButton().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_InrushPanel;
}

/**
 * Return the LS_PairedJKJitterButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_PairedJKJitterButton() {
	// The action command PairedJK Jitter differs from the map name Paired JK Jitter, which is the
	// one used.
	if (ivjLS_PairedJKJitterButton == null) {
		try {
			ivjLS_PairedJKJitterButton = new TekToggleButton();
			ivjLS_PairedJKJitterButton.setName("LS_PairedJKJitterButton");
			ivjLS_PairedJKJitterButton.setFocusPainted(false);
			ivjLS_PairedJKJitterButton.setActionCommand("PairedJK Jitter");
			ivjLS_PairedJKJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_PairedJKJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_PairedJKJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedJKJitterButton.setBounds(141, 23, 60, 30);
			ivjLS_PairedJKJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_PairedJKJitterButton.setText("Paired JK Jitter");
			ivjLS_PairedJKJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedJKJitterButton.setAlignmentX(0.5F);
			ivjLS_PairedJKJitterButton.setText("Paired JK","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_PairedJKJitterButton;
}

/**
 * Return the LS_PairedKJJitterButton property value.
 * 
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_PairedKJJitterButton() {
	// Likewise, PairedKJ Jitter is only the action command; Paired KJ Jitter is the name used.
	if (ivjLS_PairedKJJitterButton == null) {
		try {
			ivjLS_PairedKJJitterButton = new TekToggleButton();
			ivjLS_PairedKJJitterButton.setName("LS_PairedKJJitterButton");
			ivjLS_PairedKJJitterButton.setFocusPainted(false);
			ivjLS_PairedKJJitterButton.setActionCommand("PairedKJ Jitter");
			ivjLS_PairedKJJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_PairedKJJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_PairedKJJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedKJJitterButton.setBounds(208, 23, 60, 30);
			ivjLS_PairedKJJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_PairedKJJitterButton.setText("Paired KJ Jitter");
			ivjLS_PairedKJJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedKJJitterButton.setAlignmentX(0.5F);
			ivjLS_PairedKJJitterButton.setText("Paired KJ","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_PairedKJJitterButton;
}

/**
 * Return the LS_RiseTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_RiseTimeButton() {
	// Rise Time at (141, 59), mirroring the Full Speed panel.
	if (ivjLS_RiseTimeButton == null) {
		try {
			ivjLS_RiseTimeButton = new TekToggleButton();
			ivjLS_RiseTimeButton.setName("LS_RiseTimeButton");
			ivjLS_RiseTimeButton.setFocusPainted(false);
			ivjLS_RiseTimeButton.setActionCommand("Rise Time");
			ivjLS_RiseTimeButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_RiseTimeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_RiseTimeButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_RiseTimeButton.setBounds(141, 59, 60, 30);
			ivjLS_RiseTimeButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_RiseTimeButton.setText("Rise Time");
			ivjLS_RiseTimeButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_RiseTimeButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_RiseTimeButton;
}

  //--------------------------Get/Set Methods------------------- //

  /**
   * get the low speed signal quality check panel
   * @return the low speed signal quality check panel
   */
  private TekLabelledPanel getLS_SICPanel()
  {
    // Same grid as the Full Speed quality panel: five toggles across the top row, four along the
    // bottom, and the Select All wrapper in the last bottom slot at (272, 56). Bounds are set
    // last, after the children have been added.
    if (ivjLS_SICPanel == null)
    {
      try {
        ivjLS_SICPanel = new TekLabelledPanel();
        ivjLS_SICPanel.setName("LS_SICPanel");
        ivjLS_SICPanel.setLayout(null);
        ivjLS_SICPanel.setTitle("Signal Quality Check");
        getLS_SICPanel().add(getLS_EyeDiagramButton(),
                             getLS_EyeDiagramButton().getName());
        getLS_SICPanel().add(getLS_FallTimeButton(),
                             getLS_FallTimeButton().getName());
        getLS_SICPanel().add(getLS_EOPWidthButton(),
                             getLS_EOPWidthButton().getName());
        getLS_SICPanel().add(getLS_RiseTimeButton(),
                             getLS_RiseTimeButton().getName());
        getLS_SICPanel().add(getLS_PairedJKJitterButton(),
                             getLS_PairedJKJitterButton().getName());
        getLS_SICPanel().add(getLS_PairedKJJitterButton(),
                             getLS_PairedKJJitterButton().getName());
        getLS_SICPanel().add(getLS_SignalRateButton(),
                             getLS_SignalRateButton().getName());
        getLS_SICPanel().add(getLS_CrossOverButton(),
                             getLS_CrossOverButton().getName());
        getLS_SICPanel().add(getLS_ConsecutiveJitterButton(),
                getLS_ConsecutiveJitterButton().getName());
        getLS_SICPanel().add(getLsPanel(),
                		getLsPanel().getName());
        ivjLS_SICPanel.setBounds(0, 0, 344, 99);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLS_SICPanel;
  }
/**
 * Return the LS_SignalRateButton property value.
 * @return the low speed signal rate button
 */
private TekToggleButton getLS_SignalRateButton() {
	// Top row at (74, 23); the shared name Signal Rate is resolved to this button by the Low Speed
	// key.
	if (ivjLS_SignalRateButton == null) {
		try {
			ivjLS_SignalRateButton = new TekToggleButton();
			ivjLS_SignalRateButton.setName("LS_SignalRateButton");
			ivjLS_SignalRateButton.setFocusPainted(false);
			ivjLS_SignalRateButton.setActionCommand("Signal Rate");
			ivjLS_SignalRateButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_SignalRateButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_SignalRateButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_SignalRateButton.setBounds(74, 23, 60, 30);
			ivjLS_SignalRateButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			ivjLS_SignalRateButton.setText("Signal Rate");
			ivjLS_SignalRateButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_SignalRateButton.setAlignmentX(0.5F);
			ivjLS_SignalRateButton.setText("Signal", "Rate");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLS_SignalRateButton;
}
  /**
   * begin the code for the low speed panel
   * @returns the Low Speed Panel
   */
  private JPanel getLSPage()
  {
    // Starts invisible; this does not hide the page once it is a tab, because JTabbedPane controls
    // the visibility of its tab components as tabs are selected. Holds the Configure button, the
    // quality panel and the droop and inrush panels.
    if (ivjLSPage == null)
    {
      try {
        ivjLSPage = new JPanel();
        ivjLSPage.setName("LSPage");
        ivjLSPage.setLayout(null);
        ivjLSPage.setVisible(false);
        ivjLSPage.setMinimumSize(new java.awt.Dimension(0, 0));
        getLSPage().add(getLS_ConfigureButton(),
                        getLS_ConfigureButton().getName());
        getLSPage().add(getLS_SICPanel(),
                        getLS_SICPanel().getName());
        getLSPage().add(getLS_DroopPanel(),
                        getLS_DroopPanel().getName());
        getLSPage().add(getLS_InrushPanel(),
                        getLS_InrushPanel().getName());
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLSPage;
   }

  /**
   * Fetches the measurement interface from the application on first call and caches it in
   * thisSelectInterface; every later call returns the cached object.
   */
  private MeasurementSelectionInterface getMeasInterface()
  {
    if (thisSelectInterface == null)
    {
      thisSelectInterface = LykaApp.getApplication().getMeasurementSelectionInterface();
    }
    return thisSelectInterface;
  }

  /**
   * get the Measures select label
   * @return the measurements select label
   */
  private TekLabel getMeasSelectLabel()
  {
    // Title label at the top-left of the panel, above the tab pane.
    if (ivjMeasSelectLabel == null)
    {
      try {
        ivjMeasSelectLabel = new TekLabel();
        ivjMeasSelectLabel.setName("MeasSelectLabel");
        ivjMeasSelectLabel.setText("Measurements: Select");
        ivjMeasSelectLabel.setMaximumSize(new java.awt.Dimension(128, 14));
        ivjMeasSelectLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        ivjMeasSelectLabel.setAlignmentX(0.5F);
        ivjMeasSelectLabel.setBounds(3, 4, 140, 16);
        ivjMeasSelectLabel.setMinimumSize(new java.awt.Dimension(128, 14));
        ivjMeasSelectLabel.setHorizontalAlignment(SwingConstants.CENTER);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjMeasSelectLabel;
  }

  /**
   * get the tabbed pane to hold the standards
   *
   * @return tab
   */
  public JTabbedPane getMeasTabbedPane()
  {
    // The tab order fixes the indices that stateChanged and currentTabIndex rely on: 0 Low Speed,
    // 1 Full Speed, 2 High Speed. initialize attaches the change listener only after this getter
    // has run, so inserting the tabs does not reach stateChanged.
    if (ivjMeasTabbedPane == null)
    {
      try {
        ivjMeasTabbedPane = new JTabbedPane();
        ivjMeasTabbedPane.setName("MeasTabbedPane");
        ivjMeasTabbedPane.setBounds(6, 20, 349, 186);
        ivjMeasTabbedPane.setMinimumSize(new java.awt.Dimension(5, 59));
        ivjMeasTabbedPane.insertTab("Low Speed", null, getLSPage(), "", 0);
        ivjMeasTabbedPane.setEnabledAt(0, true);
        ivjMeasTabbedPane.insertTab("Full Speed", null, getFSPage(), null, 1);
        ivjMeasTabbedPane.insertTab("High Speed", null, getHSPage(), "", 2);
        ivjMeasTabbedPane.setEnabledAt(2, true);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjMeasTabbedPane;
  }

  /**
   * return the class of this panel
   *
   * @return MeasurementsAreaPanel
   */
  static public MeasurementsAreaPanel getPanel()
  {
    // Creates the shared instance on first call and returns it on every call; stateChanged also
    // uses it as the parent of its warning dialog.
    if (thisPanel == null)
      thisPanel = new MeasurementsAreaPanel();
    return (thisPanel);

  }

  /**
   * get the Prefix Keyboard
   * @return keyboard
   */
  private JButton getPrefixKeyboard()
  {
    // Same icon choice as the other keyboards, at (494, 190) beside the prefix field. It starts
    // disabled and is enabled only while automatic IDs are checked.
    if (ivjPrefixKeyboard == null)
    {
      try {
        ivjPrefixKeyboard = new JButton();
        ivjPrefixKeyboard.setName("PrefixKeyboard");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
            ivjPrefixKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard_xga.gif")));
          else
            ivjPrefixKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
        ivjPrefixKeyboard.setText(" ");
        ivjPrefixKeyboard.setBounds(494, 190, 22, 18);
        ivjPrefixKeyboard.setHorizontalAlignment(SwingConstants.CENTER);
        ivjPrefixKeyboard.setHorizontalTextPosition(SwingConstants.CENTER);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPrefixKeyboard;
  }

  /**
   * get the Prefix label
   * @returns the prefix label
   */
  private TekLabel getPrefixLabel()
  {
    // Caption left of the prefix field at (395, 190).
    if (ivjPrefixLabel == null)
    {
      try {
        ivjPrefixLabel = new TekLabel();
        ivjPrefixLabel.setName("PrefixLabel");
        ivjPrefixLabel.setText("Prefix");
        ivjPrefixLabel.setMaximumSize(new java.awt.Dimension(54, 15));
        ivjPrefixLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        ivjPrefixLabel.setAlignmentX(0.5F);
        ivjPrefixLabel.setBounds(395, 190, 36, 15);
        ivjPrefixLabel.setMinimumSize(new java.awt.Dimension(54, 15));
        ivjPrefixLabel.setHorizontalAlignment(SwingConstants.CENTER);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPrefixLabel;
  }

  /**
   * get the Prefix text field
   * @returns the prefix text field for setting the information
   */
  private TekTextField getPrefixTextField()
  {
    // Starts disabled, as automatic IDs start unchecked. The automatic check box and the
    // UI_ReportGenerationMode event enable it and disable it in step with the device ID field.
    if (ivjPrefixTextField == null)
    {
      try {
        ivjPrefixTextField = new TekTextField();
        ivjPrefixTextField.setName("PrefixTextField");
        ivjPrefixTextField.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        ivjPrefixTextField.setHighlighter(new BasicTextUI.BasicHighlighter());
        ivjPrefixTextField.setBackground(new java.awt.Color(54, 108, 161));
        ivjPrefixTextField.setForeground(new java.awt.Color(255, 255, 255));
        ivjPrefixTextField.setEnabled(false);
        ivjPrefixTextField.setBounds(435, 189, 57, 19);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPrefixTextField;
  }

  //--------------------------------------------------------//

  /**
   * responsible for handling exceptions; exceptions are ignored
   *
   * @param exception The exception that we just found
   */
  private void handleException(Throwable exception)
  {
  }

  //Keyboard

  private void initConnections()
      throws Exception
  {
    // The three keyboard buttons report to ivjEventHandler, which dispatches by source to the
    // matching pop-up. Any failure here is caught by initialize's try.
    getDeviceIDKeyboard().addActionListener(ivjEventHandler);
    getDecrKeyboard().addActionListener(ivjEventHandler);
    getPrefixKeyboard().addActionListener(ivjEventHandler);

  }

  /**
   * sets the Panel buttons for the three different clauses
   */
  private void initialize()
  {
	  try {
      // The look and feel is installed for the whole application before any component here is
      // built, so the getters below pick up its defaults.
      UIManager.getLookAndFeel();
      UIManager.setLookAndFeel(new PhoenixLookAndFeel());

      // The maps are filled first, and this call is what first creates every measurement toggle,
      // through the getters it calls.
      initializeHashTables();
      setName("MeasurementsAreaPanel");
      // setBounds gives a height of 220, and the setSize that follows leaves the size at 524 by
      // 209.
      setBounds(new java.awt.Rectangle(0, 0, 524, 220));
      setLayout(null);
      setSize(524, 209);
      setMinimumSize(new java.awt.Dimension(447, 198));
      add(getMeasTabbedPane(), getMeasTabbedPane().getName());
      add(getMeasSelectLabel(), getMeasSelectLabel().getName());
      add(getDeviceIDLabel(), getDeviceIDLabel().getName());
      add(getDeviceIDTextField(), getDeviceIDTextField().getName());
      add(getAutomaticCheckBox(), getAutomaticCheckBox().getName());
      add(getPrefixLabel(), getPrefixLabel().getName());
      add(getPrefixTextField(), getPrefixTextField().getName());
      add(getDescTextArea(), getDescTextArea().getName());
      add(getDeviDescLabel(), getDeviDescLabel().getName());
      add(getPrefixKeyboard(), getPrefixKeyboard().getName());
      add(getDecrKeyboard(), getDecrKeyboard().getName());
      add(getDeviceIDKeyboard(), getDeviceIDKeyboard().getName());
      initConnections();
      // Rescaling runs after every component has been built and added, because it resizes existing
      // components.
      if (ScopeInfo.getScopeInfo().isXVGADisplay())
        mapToXGA();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }

    // These calls sit outside the try, so they run even if building the panel threw. The tab
    // listener is added after the tabs exist, so the selection below is the first change it sees.
    getMeasTabbedPane().addChangeListener(this);
    addButtonsAsActionListeners();
    getMeasInterface().addPropertyChangeListener(this);

    // select the tab of the default speed
    if ("Full Speed".equals("Low Speed"))
    {
      getMeasTabbedPane().setSelectedIndex(0);
      currentTabIndex = 0;
    }
    else if ("Full Speed".equals("Full Speed"))
    {
      // Only this branch runs, because each test compares two fixed literals. Selecting index 1
      // moves the pane from tab 0 and fires stateChanged with index 1, which records 1 and sets
      // Full Speed as the SIC speed; the assignment below repeats the same index.
      getMeasTabbedPane().setSelectedIndex(1);
      currentTabIndex = 1;
    }
    else if ("Full Speed".equals("High Speed"))
    {
      if (!getHS_ChirpButton().isSelected())
      {
        getMeasTabbedPane().setSelectedIndex(2);
        ConfigSIC.getPanel().disableSingleEndedSource();
        currentTabIndex = 2;        
      }
    }

    ((TekToggleButton)NameToButton.get("Full SpeedEye Diagram Test")).setSelected(true);

    // The Full Speed eye diagram toggle has just been preselected without firing actionPerformed.
    // The fields get Full Speed defaults: fsfe_001, Dummy Device and prefix fsfe_, the same ID and
    // prefix the MeasSelected event applies for that speed.
    getDeviceIDTextField().setText("fsfe_001");
    getDescTextArea().setText("Dummy Device");
    getPrefixTextField().setText("fsfe_");
    getPrefixTextField().setEnabled(false);
    getPrefixKeyboard().setEnabled(false);
    // Each pop-up keyboard reports its result to propertyChange as a keyboardValue event.
    devIDKpu.addPropertyChangeListener(this);
    prefixKpu.addPropertyChangeListener(this);
    descKpu.addPropertyChangeListener(this);

    // These listen to this panel's own property change support, so they only see values fired on
    // this panel under these four names.
    addPropertyChangeListener("DeviceAutomaticMode", this);
    addPropertyChangeListener("DeviceID", this);
    addPropertyChangeListener("DeviceDescription", this);
    addPropertyChangeListener("DevicePrefix", this);
    // defaultSucceeds comes from the save/recall dispatcher, UI_ReportGenerationMode from the
    // report generation interface, and the measurement events from the measurement selection
    // interface; all of them arrive at propertyChange.
    LykaApp.getApplication().getSaveRecallDispatcher().addPropertyChangeListener(
    "defaultSucceeds", this);
    LykaApp.getApplication().getReportGenerationSelectionInterface().addPropertyChangeListener(
        this);

    LykaApp.getApplication().getMeasurementSelectionInterface().addPropertyChangeListener(
        this);

  }

  /**
   * Fills the maps between measurement names and their buttons.
   */
 private void initializeHashTables() {

    // NameToButton keys join a speed name directly to a measurement name. There are 11 Full Speed,
    // 11 Low Speed and 15 High Speed entries, 37 in all. The droop and inrush names Droop Test and
    // Inrush Test are the ones the MeasType handler appends to the current speed.
    NameToButton = new Hashtable();
    ButtonToName = new Hashtable();

    // First initialize NameToButton.
    NameToButton.put("Full SpeedConsecutive Jitter",
                     getFS_ConsecutiveJitterButton());
    NameToButton.put("Full SpeedCrossover Voltage", getFS_CrossOverButton());
    NameToButton.put("Full SpeedDroop Test", getFS_DroopButton());
    NameToButton.put("Full SpeedEOP Width", getFS_EOPWidthButton());
    NameToButton.put("Full SpeedEye Diagram Test", getFS_EyeDiagramButton());
    NameToButton.put("Full SpeedFall Time", getFS_FallTimeButton());
    NameToButton.put("Full SpeedInrush Test", getFS_InrushButton());
    NameToButton.put("Full SpeedPaired JK Jitter", getFS_PairedJKJitterButton());
    NameToButton.put("Full SpeedPaired KJ Jitter", getFS_PairedKJJitterButton());
    NameToButton.put("Full SpeedRise Time", getFS_RiseTimeButton());
    NameToButton.put("Full SpeedSignal Rate", getFS_SignalRateButton());
    NameToButton.put("Low SpeedConsecutive Jitter",
                     getLS_ConsecutiveJitterButton());
    NameToButton.put("Low SpeedCrossover Voltage", getLS_CrossOverButton());
    NameToButton.put("Low SpeedDroop Test", getLS_DroopButton());
    NameToButton.put("Low SpeedEOP Width", getLS_EOPWidthButton());
    NameToButton.put("Low SpeedEye Diagram Test", getLS_EyeDiagramButton());
    NameToButton.put("Low SpeedFall Time", getLS_FallTimeButton());
    NameToButton.put("Low SpeedInrush Test", getLS_InrushButton());
    NameToButton.put("Low SpeedPaired JK Jitter",
                     getLS_PairedJKJitterButton());
    NameToButton.put("Low SpeedPaired KJ Jitter",
                     getLS_PairedKJJitterButton());
    NameToButton.put("Low SpeedRise Time", getLS_RiseTimeButton());
    NameToButton.put("Low SpeedSignal Rate", getLS_SignalRateButton());
    NameToButton.put("High SpeedChirp Test", getHS_ChirpButton());
    NameToButton.put("High SpeedDroop Test", getHS_DroopButton());
    NameToButton.put("High SpeedEOP Width", getHS_EOPWidthButton());
    NameToButton.put("High SpeedEye Diagram Test", getHS_EyeDiagramButton());
    NameToButton.put("High SpeedFall Time", getHS_FallTimeButton());
    NameToButton.put("High SpeedInrush Test", getHS_InrushButton());
    NameToButton.put("High SpeedRise Time", getHS_RiseTimeButton());
    NameToButton.put("High SpeedSignal Rate", getHS_SignalRateButton());
    NameToButton.put("High SpeedReceiver Sensitivity", getHS_SquelchButton());
    NameToButton.put("High SpeedMonotonic Property", getHS_MonotonicityButton());
    NameToButton.put("High SpeedResume Test", getHS_ResumeButton());
    NameToButton.put("High SpeedSuspend Test", getHS_SuspendButton());
    NameToButton.put("High SpeedReset From High Speed Test", getHS_ResetHighSpeedButton());
    NameToButton.put("High SpeedReset From Suspend Test", getHS_ResetSuspendButton());
    NameToButton.put("High SpeedPacket Parameter Test", getHS_PacketParameterButton());

    ///////////////////////////////////////////////////////////////////////////
    ButtonToName.put(getFS_ConsecutiveJitterButton(), "Consecutive Jitter");
    // ButtonToName holds the same 37 buttons with the speed dropped, so several buttons share a
    // name, and only object identity tells the speeds apart.
    ButtonToName.put(getFS_CrossOverButton(), "Crossover Voltage");
    ButtonToName.put(getFS_DroopButton(), "Droop Test");
    ButtonToName.put(getFS_EOPWidthButton(), "EOP Width");
    ButtonToName.put(getFS_EyeDiagramButton(), "Eye Diagram Test");
    ButtonToName.put(getFS_FallTimeButton(), "Fall Time");
    ButtonToName.put(getFS_InrushButton(), "Inrush Test");
    ButtonToName.put(getFS_PairedJKJitterButton(), "Paired JK Jitter");
    ButtonToName.put(getFS_PairedKJJitterButton(), "Paired KJ Jitter");
    ButtonToName.put(getFS_RiseTimeButton(), "Rise Time");
    ButtonToName.put(getFS_SignalRateButton(), "Signal Rate");
    ButtonToName.put(getHS_ChirpButton(), "Chirp Test");
    ButtonToName.put(getHS_DroopButton(), "Droop Test");
    ButtonToName.put(getHS_EOPWidthButton(), "EOP Width");
    ButtonToName.put(getHS_EyeDiagramButton(), "Eye Diagram Test");
    ButtonToName.put(getHS_FallTimeButton(), "Fall Time");
    ButtonToName.put(getHS_InrushButton(), "Inrush Test");
    ButtonToName.put(getHS_RiseTimeButton(), "Rise Time");
    ButtonToName.put(getHS_SignalRateButton(), "Signal Rate");
    ButtonToName.put(getHS_SquelchButton(), "Receiver Sensitivity");
    ButtonToName.put(getHS_MonotonicityButton(), "Monotonic Property");
    ButtonToName.put(getHS_ResumeButton(), "Resume Test");
    ButtonToName.put(getHS_SuspendButton(), "Suspend Test");
    ButtonToName.put(getHS_ResetHighSpeedButton(), "Reset From High Speed Test");
    ButtonToName.put(getHS_ResetSuspendButton(), "Reset From Suspend Test");
    ButtonToName.put(getHS_PacketParameterButton(), "Packet Parameter Test");
    ButtonToName.put(getLS_ConsecutiveJitterButton(), "Consecutive Jitter");
    ButtonToName.put(getLS_CrossOverButton(), "Crossover Voltage");
    ButtonToName.put(getLS_DroopButton(), "Droop Test");
    ButtonToName.put(getLS_EOPWidthButton(), "EOP Width");
    ButtonToName.put(getLS_EyeDiagramButton(), "Eye Diagram Test");
    ButtonToName.put(getLS_FallTimeButton(), "Fall Time");
    ButtonToName.put(getLS_InrushButton(), "Inrush Test");
    ButtonToName.put(getLS_PairedJKJitterButton(), "Paired JK Jitter");
    ButtonToName.put(getLS_PairedKJJitterButton(), "Paired KJ Jitter");
    ButtonToName.put(getLS_RiseTimeButton(), "Rise Time");
    ButtonToName.put(getLS_SignalRateButton(), "Signal Rate");
  }
    
	
	/**
	 * Loads the prefix field's current text into its pop-up and shows it. The pop-up's result
	 * comes back as a keyboardValue event and is written to the field and the interface without
	 * validation.
	 */
	public void prefixKeyboard_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	     prefixKpu.reInitializeDialog(getPrefixTextField().getText());
	     prefixKpu.setVisible(true);
	     
		}
    
    
    /**
     * Stand-alone launcher. It places a new panel, not the getPanel instance, in a frame and shows
     * it. It then enlarges the frame by its insets, so the content area keeps the panel's own
     * size; closing the window exits the process.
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
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }
  
    
    
    /**
     * Mirrors outside state onto the controls. defaultSucceeds is tested on its own, then one
     * chain handles the measurement type, SIC selection events, keyboard results, report mode,
     * device fields and speed defaults; other names are ignored. Setting toggles here does not
     * fire ActionEvents, so it does not loop back through actionPerformed.
     */
    public void propertyChange(PropertyChangeEvent ev) {
        
        // After a successful default, and only when messages are enabled, the High Speed page is
        // returned to its first panel.
        if(ev.getPropertyName().equals("defaultSucceeds") && !LykaApp.getApplication().isMessagedDisabled()) {               
                getHSPage().removeAll();
                getHSPage().add(getHSOldMeasPanel(),getHSOldMeasPanel().getName());
                updateUI();           
        }
        getMeasInterface();
        if(ev.getPropertyName().equals("MeasType")) {
            if(((String)ev.getNewValue()).equals("ICC")) {                
                // ICC clears every droop toggle and the five high speed extra tests, then selects
                // the inrush toggle of the interface's current speed; for High Speed the key is
                // High SpeedInrush Test. The speed must be one of the three names, or the lookup
                // yields null. Signal quality toggles are left as they are for every type.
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
                // DROOP mirrors ICC: inrush toggles and extra tests are cleared, and the droop
                // toggle of the current speed is selected.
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
                // NONE clears all eleven single-choice toggles: three inrush, three droop and the
                // five extra tests. SIC does the same, leaving the quality toggles to the SIC
                // selection events.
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
                // RESUME clears the other ten single-choice toggles and then selects Resume. RFR,
                // RFS, SUSPEND and Packet Parameter below follow the same pattern for their own
                // button.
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
            // Selecting all SIC measurements only rearranges the toggles here; selectAllSQC reads
            // the current speed itself.
            selectAllSQC();
        }
        else if(ev.getPropertyName().equals("SIC Deselect All")) {
            // The new value is a Vector of the names that were selected. Each name is tried under
            // all three speeds, so Rise Time clears the Full, Low and High Speed Rise Time toggles
            // alike, while a name such as Consecutive Jitter skips the High Speed key, which does
            // not exist.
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
            // SIC Selected and SIC Deselected carry one name and touch only the toggle for the
            // interface's current speed. The name must exist under that speed; Chirp Test, for
            // example, exists only under High Speed.
            String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();			              
            ((TekToggleButton) NameToButton.get(speed + (String)ev.getNewValue())).setSelected(true);	
        }
        else if (ev.getPropertyName().equals("SIC Deselected")) { 
            String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();  
            ((TekToggleButton) NameToButton.get(speed + (String)ev.getNewValue())).setSelected(false);
        }
        else if (ev.getPropertyName().equals("keyboardValue")) { 

            // Results from the three pop-ups are told apart by source. Description and prefix are
            // copied to their fields and to the interface as typed.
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
                // The device ID from the pop-up is validated the same way as the Enter path in
                // actionPerformed. An invalid ID resets both the field and the interface to
                // fsfe_001, with the text selected.
                if (isNotValid(devID)) {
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
            // Mirrors a report mode change made elsewhere onto the check box and the enabled
            // fields. Unlike a click on the check box, it does not call back into the interface's
            // automatic mode.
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
            // The device ID and prefix fields are cleared before the new value is set; the
            // description area is set directly.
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
            // Selecting a new measurement resets the device ID, the prefix and the generated
            // result ID to the speed's defaults: ls_001 and ls_ for Low Speed, fsfe_001 and fsfe_
            // for Full Speed, hs_001 and hs_ for High Speed. The report file name field is then
            // regenerated from the report interface. Any other speed leaves everything unchanged.
            String temp;
            temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
            if (temp.equals("Low Speed")) {
                getDeviceIDTextField().setText("ls_001");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceID("ls_001");              
                getPrefixTextField().setText("ls_");
                LykaApp.getApplication().getMeasurementSelectionInterface().setDevicePrefix("ls_");              
                LykaApp.getApplication().getMeasurementSelectionInterface().setGeneratedResultForDeviceID("ls_001");
                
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
     * Records the tab the user lands on and passes its speed to the SIC configuration interface.
     * The High Speed tab is accepted only when the instrument allows it. The pane's selection
     * model fires only when the index actually changes, which keeps the nested calls below short.
     */
    public void stateChanged(ChangeEvent ce) {
        
        SICConfigurationInterface anInterface = LykaApp.getApplication().getSICConfigurationInterface();
        JTabbedPane je = (JTabbedPane) ce.getSource();
        int ind =  je.getSelectedIndex();         
        // The high speed tab is only reachable on instruments that support it
        if (ind == 2  ) {    
            
            // Snapping back to the previous tab fires a nested stateChanged for that index, which
            // records it and sets its speed; coming from Full Speed, the nested call records 1 and
            // Full Speed. If High Speed is allowed, currentTabIndex becomes 2, and reselecting 2
            // fires one more nested call whose own reselects change nothing and which sets High
            // Speed.
            je.setSelectedIndex(currentTabIndex);
            if (false == USBMasterPanel.getUSBMasterPanel().isHSValidInCurrentBox()) {
                if (!LykaApp.getApplication().isMessagedDisabled())
                    JOptionPane.showMessageDialog(getPanel(),"Not Enabled for this instrument");
                return;
            }
            currentTabIndex = ind;
            je.setSelectedIndex(currentTabIndex);
        }
        else
            currentTabIndex = ind;
        
        
        
        // Any index other than 0 or 1 sets High Speed; a refused High Speed tab returned earlier,
        // so it never reaches this point.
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
     * Reports the Chirp toggle's current state, which is changed both by clicks and by
     * propertyChange.
     */
    public boolean isChirpSelected() {
        return getHS_ChirpButton().isSelected();
    }
    /**
     * Reports whether the automatic check box is checked, not whether it is enabled.
     */
    public boolean isAutomaticCheckboxEnabled() {
        return getAutomaticCheckBox().isSelected();
    }
    
    public void focusGained(FocusEvent fe) {
        
    }
    /**
     * Only the description area has this panel as focus listener, so leaving it commits its text
     * to the interface.
     */
    public void focusLost(FocusEvent fe) {
        LykaApp.getApplication().getMeasurementSelectionInterface().setDeviceDescription(getDescTextArea().getText());
        
    }
    /**
     * setSelectedIndex fires stateChanged first when the index changes, and that call records its
     * own index and speed; the assignment here then sets currentTabIndex to 2 whatever index was
     * passed. For example, setTabbedPane(0) leaves Low Speed shown and as the SIC speed, with
     * currentTabIndex 2.
     */
    public void setTabbedPane(int  index) {
        getMeasTabbedPane().setSelectedIndex(index);	
        currentTabIndex = 2;		
        getMeasTabbedPane().updateUI() ;
    }
    
    /**
     * Returns true when the string contains any of the nine listed substrings: the bar, colon, a
     * double slash, backslash, comma, the two angle brackets, asterisk or a double quote. The
     * slash entry is two characters, so a name such as a//b is rejected. An empty string passes,
     * and a null argument throws at indexOf.
     */
    public boolean isNotValid(String fileName) {
        String[] check = {"|",":","//","\\",",","<",">","*","\""};
        for (int k = 0; k < check.length ; k++) {
            if (fileName.indexOf(check[k]) != -1)
                return true;
        }
        return false;
    }

	/**
	 * Transforms VGA screen components to XGA.
	 */
	private void mapToXGA() {
		// Passes each component's VGA bounds and its minimum and maximum sizes to the shared
		// DisplaySizeMapper for conversion to XGA. initialize calls it once, on XGA displays,
		// after every component exists; components built later would not be converted.
		DisplaySizeMapper xgAMapper = DisplaySizeMapper.getDisplaySizeMapper();

		//Panel components
		xgAMapper.mapSizeVGAToXGA(this,524,209);
		xgAMapper.mapBoundsVGAToModifiedXGAPanel(this,0,0,524,220);
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(this,447,198);
		
		//Tabbed Pane
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getMeasTabbedPane(),6,20,349,186);
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getMeasTabbedPane(),5,59);
		
		//Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getMeasSelectLabel(),3,4,140,16);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getMeasSelectLabel(),128,14);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getMeasSelectLabel(),128,14);
		
		
		//Device ID Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDLabel(),358,28,57,15);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getDeviceIDLabel(),54,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getDeviceIDLabel(),54,15);
		
		//Device ID Text Feild
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDTextField(),360,44,134,19);
		
		
		//Automatic Check Box
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getAutomaticCheckBox(),361,169,154,18);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getAutomaticCheckBox(),157,24);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getAutomaticCheckBox(),157,24);
		
		//Prefix Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixLabel(), 395, 190, 36, 15);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getPrefixLabel(),54,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getPrefixLabel(),54,15);
		
		//Prefix Text Field
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixTextField(),435,189,57,19);
		
		//Description Text Area
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDescTextArea(),360,98,157,60);
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getDescTextArea(),4,21);
		
		//Description Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviDescLabel(),360,81,105,15);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getDeviDescLabel(),107,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getDeviDescLabel(),107,15);
		
		//Prefix Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixKeyboard(),494,190,22,18);
		
		//Description Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDecrKeyboard(),495,80,22,18);
		
		//Device ID
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDKeyboard(),495,45,22,18);
		
		//Full Speed Tab
		
		//Full Speed -SIC Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_SICPanel(), 0, 0, 344, 99);
			//Sub Buttons
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_EyeDiagramButton(),8,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_EyeDiagramButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_EyeDiagramButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_ConsecutiveJitterButton(),273,23, 64, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_ConsecutiveJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_ConsecutiveJitterButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_FallTimeButton(),208,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_FallTimeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_FallTimeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_EOPWidthButton(),8,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_EOPWidthButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_EOPWidthButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_RiseTimeButton(),141,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_RiseTimeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_RiseTimeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_PairedJKJitterButton(),141,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_PairedJKJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_PairedJKJitterButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_PairedKJJitterButton(),208,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_PairedKJJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_PairedKJJitterButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_SignalRateButton(),74,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_SignalRateButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_SignalRateButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_CrossOverButton(),74,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_CrossOverButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_CrossOverButton(),47,30);
		
		//Full Speed-Droop Behavior Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_DroopPanel(), 119, 100, 89, 59);
			//Sub Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_DroopButton(),20,20, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_DroopButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_DroopButton(),47,30);
		
		//Full Speed-DC Behavior Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_InrushPanel(), 0, 99, 89, 59);
			//Sub Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_InrushButton(),20,20, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_InrushButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_InrushButton(),47,30);
			
		//Full Speed Configure Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_ConfigButton(),275,120, 60, 30);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_ConfigButton(),47,30);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_ConfigButton(),47,30);
		
			//Low Speed Tab
			//Low Speed-SIC Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_SICPanel(), 0, 0, 344, 99);
				//Sub Buttons
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_EyeDiagramButton(),8,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_EyeDiagramButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_EyeDiagramButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_ConsecutiveJitterButton(),273,23, 64, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_ConsecutiveJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_ConsecutiveJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_FallTimeButton(),208,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_FallTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_FallTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_EOPWidthButton(),8,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_EOPWidthButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_EOPWidthButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_RiseTimeButton(),141,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_RiseTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_RiseTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_PairedJKJitterButton(),141,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_PairedJKJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_PairedJKJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_PairedKJJitterButton(),208,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_PairedKJJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_PairedKJJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_SignalRateButton(),74,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_SignalRateButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_SignalRateButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_CrossOverButton(),74,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_CrossOverButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_CrossOverButton(),47,30);
			
			//Low Speed-Droop Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_DroopPanel(), 119, 100, 89, 59);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_DroopButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_DroopButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_DroopButton(),47,30);
			
			//Low Speed-DC Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_InrushPanel(), 0, 99, 89, 59);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_InrushButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_InrushButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_InrushButton(),47,30);
				
			//Low Speed Configure Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_ConfigureButton(), 275, 120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_ConfigureButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_ConfigureButton(),47,30);
			
			//High Speed Tab
			//High Speed-SIC Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_SICPanel(), 0, 0, 275, 99);
				//Sub Buttons
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_EyeDiagramButton(),8,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_EyeDiagramButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_EyeDiagramButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_FallTimeButton(),141,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_FallTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_FallTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_EOPWidthButton(),8,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_EOPWidthButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_EOPWidthButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_RiseTimeButton(),74,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_RiseTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_RiseTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SignalRateButton(),74,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SignalRateButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SignalRateButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_MonotonicityButton(),141,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_MonotonicityButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_MonotonicityButton(),47,30);
			
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ConfigButton(),280,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ConfigButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ConfigButton(),47,30);
			
			//High Speed-DC Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_InrushPane(), 0, 99, 89, 59);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHS_InrushPane(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHS_InrushPane(),47,30);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_InrushButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_InrushButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_InrushButton(),47,30);
			
			//High Speed-Droop Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_DroopPanel(), 119, 100, 89, 59);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHS_DroopPanel(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHS_DroopPanel(),47,30);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_DroopButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_DroopButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_DroopButton(),47,30);
				
	
			//High Speed-Squelch Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SquelchButton(),8,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SquelchButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SquelchButton(),47,30);
			//High Speed-Chirp Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ChirpButton(),8,59, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_DroopPanel(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_DroopPanel(),47,30);
			
				
			//High Speed New Measurements Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSNewMeasPanel(), 0, 0, 353, 167);
				
			//High Speed Old Measurements
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSOldMeasPanel(), 0, 0, 353, 167);
				
			//HS, LS and FS Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHsPanel(),205,20, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHsPanel(),54,36);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLsPanel(),271,56, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getLsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getLsPanel(),54,36);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFsPanel(),271,56, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getFsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getFsPanel(),54,36);
			
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSSelectAllButton(), 205, 23, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHSSelectAllButton(),54,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLSSelectAllButton(),271,59, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getLSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getLSSelectAllButton(),54,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFSSelectAllButton(),271,59, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getFSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getFSSelectAllButton(),54,30);
			
			
			//All New Buttons Placement
			//Inside Tabs
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_NewMeas_MoreButton(),210,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_NewMeas_MoreButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_NewMeas_MoreButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_OldMeas_MoreButton(),210,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_OldMeas_MoreButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_OldMeas_MoreButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_More_ConfigButton(),280,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_More_ConfigButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_More_ConfigButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_SelectAllButton(),273,59, 65, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_SelectAllButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_SelectAllButton(),47,30);
			
					
			//Outside all Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResumeButton(),74,59, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResumeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResumeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SuspendButton(),74,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SuspendButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SuspendButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResetHighSpeedButton(),141,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResetHighSpeedButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResetHighSpeedButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResetSuspendButton(),141,59, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResetSuspendButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResetSuspendButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_PacketParameterButton(),208,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_PacketParameterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_PacketParameterButton(),47,30);
			
			
	}

	/**
	 * A push button, not a toggle: pressing it only tells the interface to select everything for
	 * High Speed. The three Select All buttons share the action command Select All HS Meas, but
	 * actionPerformed tells them apart by object.
	 */
	private TekPushButton getHSSelectAllButton() {
		if (hsTekPushButton == null) {
			try {
				hsTekPushButton = new TekPushButton();
				hsTekPushButton.setName("HS_SelectAllButton");
				hsTekPushButton.setFocusPainted(false);
				hsTekPushButton.setActionCommand("Select All HS Meas");
				hsTekPushButton.setBounds(206, 23, 63, 30);
				hsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				hsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				hsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				hsTekPushButton.setHorizontalTextPosition(0);
				hsTekPushButton.setText("Select All");
				hsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return hsTekPushButton;
	}

	/**
	 * The Low Speed Select All button that getLsPanel wraps; its action command is the same text
	 * as the High Speed one, and it is matched by object in actionPerformed.
	 */
	private TekPushButton getLSSelectAllButton() {
		if (lsTekPushButton == null) {
			try {
				lsTekPushButton = new TekPushButton();
				lsTekPushButton.setName("LS_SelectAllButton");
				lsTekPushButton.setFocusPainted(false);
				lsTekPushButton.setActionCommand("Select All HS Meas");
				lsTekPushButton.setBounds(273, 59, 63, 30);
				lsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				lsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				lsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				lsTekPushButton.setHorizontalTextPosition(0);
				lsTekPushButton.setText("Select All");
				lsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return lsTekPushButton;
	}

	/**
	 * The Full Speed Select All button that getFsPanel wraps, with the same action command as the
	 * other two.
	 */
	private TekPushButton getFSSelectAllButton() {
		if (fsTekPushButton == null) {
			try {
				fsTekPushButton = new TekPushButton();
				fsTekPushButton.setName("FS_SelectAllButton");
				fsTekPushButton.setFocusPainted(false);
				fsTekPushButton.setActionCommand("Select All HS Meas");
				fsTekPushButton.setBounds(273, 59, 63, 30);
				fsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				fsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				fsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				fsTekPushButton.setHorizontalTextPosition(0);
				fsTekPushButton.setText("Select All");
				fsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return fsTekPushButton;
	}

	/**
	 * A bordered push button, separate from lsTekPushButton, the Low Speed Select All button that
	 * sits in the quality panel; its bounds are mapped in mapToXGA.
	 */
	private TekBorderedPushButton getLS_SelectAllButton() {
		if (ivjLS_SelectAllButton == null) {
			try {
				ivjLS_SelectAllButton = new TekBorderedPushButton();
				ivjLS_SelectAllButton.setName("LS_SelectAllButton");
				ivjLS_SelectAllButton.setFocusPainted(false);

				ivjLS_SelectAllButton
						.setActionCommand("Select All LS Meas");
				ivjLS_SelectAllButton
						.setHorizontalTextPosition(2);
				ivjLS_SelectAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjLS_SelectAllButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				ivjLS_SelectAllButton.setBounds(273, 59, 65, 30);
				ivjLS_SelectAllButton.setText("Select All");
				ivjLS_SelectAllButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjLS_SelectAllButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLS_SelectAllButton;
	}

	/**
	 * More... on the first High Speed page; pressing it replaces that page's content with the
	 * panel of extra tests. Both More buttons carry the component name HS_MoreButton and are told
	 * apart by object.
	 */
	private TekBlueWindowControlPushButton getHS_OldMeas_MoreButton() {
		if (ivjHS_OldMeas_MoreButton == null) {
			try {
				ivjHS_OldMeas_MoreButton = new TekBlueWindowControlPushButton();
				ivjHS_OldMeas_MoreButton.setName("HS_MoreButton");
				ivjHS_OldMeas_MoreButton.setFocusPainted(false);
				ivjHS_OldMeas_MoreButton.setActionCommand("HS More");
				ivjHS_OldMeas_MoreButton
						.setHorizontalTextPosition(2);
				ivjHS_OldMeas_MoreButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_OldMeas_MoreButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_OldMeas_MoreButton.setBounds(210, 120, 60, 30);
				ivjHS_OldMeas_MoreButton.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_OldMeas_MoreButton.setText("More...");
				ivjHS_OldMeas_MoreButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_OldMeas_MoreButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_OldMeas_MoreButton;
	}

	/**
	 * A labelled panel titled Signal Quality Check Contd...; the repaint in its setup is called on
	 * this outer panel, not on the new one.
	 */
	private TekLabelledPanel getHS_SICMorePanel() {
		if (ivjHS_SICMorePanel == null) {
			try {
				ivjHS_SICMorePanel = new TekLabelledPanel();
				ivjHS_SICMorePanel.setName("HS_SICMorePanel");
				ivjHS_SICMorePanel.setLayout(null);
				ivjHS_SICMorePanel.setBounds(0, 0, 300, 99);
				ivjHS_SICMorePanel.setTitle("Signal Quality Check Contd...");
				repaint();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_SICMorePanel;
	}

	/**
	 * Reset From High Speed on the second page at (141, 23); selecting it sets type RFR, and the
	 * RFR handler in propertyChange selects it again while clearing the other single-choice
	 * toggles.
	 */
	private TekToggleButton getHS_ResetHighSpeedButton() {
		if (ivjHS_ResetHSButton == null) {
			try {
				ivjHS_ResetHSButton = new TekToggleButton();
				ivjHS_ResetHSButton.setName("HS_ResetHighSpeedButton");
				ivjHS_ResetHSButton.setFocusPainted(false);
				ivjHS_ResetHSButton.setActionCommand("HS ResetHighSpeed");
				ivjHS_ResetHSButton
						.setHorizontalTextPosition(2);
				ivjHS_ResetHSButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResetHSButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				ivjHS_ResetHSButton.setBounds(141, 23, 60, 30);
				ivjHS_ResetHSButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_ResetHSButton.setText("Reset From", "High Speed");
				ivjHS_ResetHSButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjHS_ResetHSButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResetHSButton;
	}

	/**
	 * Reset From Suspend at (141, 59), below Reset From High Speed; its type string is RFS.
	 */
	private TekToggleButton getHS_ResetSuspendButton() {
		if (ivjHS_ResetSuspendButton == null) {
			try {
				ivjHS_ResetSuspendButton = new TekToggleButton();
				ivjHS_ResetSuspendButton.setName("HS_ResetSuspendButton");
				ivjHS_ResetSuspendButton.setFocusPainted(false);
				ivjHS_ResetSuspendButton.setActionCommand("HS ResetSuspend");
				ivjHS_ResetSuspendButton
						.setHorizontalTextPosition(2);
				ivjHS_ResetSuspendButton
						.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResetSuspendButton.setMinimumSize(new java.awt.Dimension(
						47, 30));
				ivjHS_ResetSuspendButton.setBounds(141, 59, 60, 30);
				ivjHS_ResetSuspendButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_ResetSuspendButton.setText("Reset From", "Suspend");
				ivjHS_ResetSuspendButton.setMaximumSize(new java.awt.Dimension(
						47, 30));
				ivjHS_ResetSuspendButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResetSuspendButton;
	}

	/**
	 * Resume at (74, 59), type RESUME.
	 */
	private TekToggleButton getHS_ResumeButton() {
		if (ivjHS_ResumeButton == null) {
			try {
				ivjHS_ResumeButton = new TekToggleButton();
				ivjHS_ResumeButton.setName("HS_ResumeButton");
				ivjHS_ResumeButton.setFocusPainted(false);
				ivjHS_ResumeButton.setActionCommand("HS Resume");
				ivjHS_ResumeButton
						.setHorizontalTextPosition(2);
				ivjHS_ResumeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResumeButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_ResumeButton.setBounds(74, 59, 60, 30);
				ivjHS_ResumeButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_ResumeButton.setText("Resume");
				ivjHS_ResumeButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_ResumeButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResumeButton;
	}

	/**
	 * Suspend at (74, 23), above Resume; type SUSPEND.
	 */
	private TekToggleButton getHS_SuspendButton() {
		if (ivjHS_SuspendButton == null) {
			try {
				ivjHS_SuspendButton = new TekToggleButton();
				ivjHS_SuspendButton.setName("HS_SuspendButton");
				ivjHS_SuspendButton.setFocusPainted(false);
				ivjHS_SuspendButton.setActionCommand("HS Suspend");
				ivjHS_SuspendButton
						.setHorizontalTextPosition(2);
				ivjHS_SuspendButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_SuspendButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_SuspendButton.setBounds(74, 23, 60, 30);
				ivjHS_SuspendButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_SuspendButton.setText("Suspend");
				ivjHS_SuspendButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_SuspendButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_SuspendButton;
	}

	/**
	 * The Configure button on the second High Speed page at (280, 120); actionPerformed handles it
	 * exactly like the main High Speed Configure button.
	 */
	private TekPushButton getHS_More_ConfigButton() {
		if (ivjHS_MoreConfigButton == null) {
			try {
				ivjHS_MoreConfigButton = new TekPushButton();
				ivjHS_MoreConfigButton.setName("HS_More_ConfigButton");
				ivjHS_MoreConfigButton.setFocusPainted(false);
				ivjHS_MoreConfigButton
						.setHorizontalTextPosition(2);
				ivjHS_MoreConfigButton.setActionCommand("Configure");
				ivjHS_MoreConfigButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_MoreConfigButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				ivjHS_MoreConfigButton.setBounds(280, 120, 60, 30);
				ivjHS_MoreConfigButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_MoreConfigButton.setText("Configure");
				ivjHS_MoreConfigButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjHS_MoreConfigButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_MoreConfigButton;
	}

	/**
	 * The first High Speed page panel: quality panel at the top, inrush and droop panels below,
	 * and More... at (210, 120) beside Configure at (280, 120). A throwable during setup is
	 * printed as well as passed to handleException.
	 */
	public JPanel getHSOldMeasPanel() {
		if (ivjHSOldMeasPanel == null) {
			try {
				ivjHSOldMeasPanel = new JPanel();
				ivjHSOldMeasPanel.setName("HSOldMeasPanel");
				ivjHSOldMeasPanel.setLayout(null);
				ivjHSOldMeasPanel.setBounds(0, 0, 353, 167);
				ivjHSOldMeasPanel.add(getHS_ConfigButton(), getHS_ConfigButton()
						.getName());
				ivjHSOldMeasPanel.add(getHS_SICPanel(), getHS_SICPanel()
						.getName());
				ivjHSOldMeasPanel.add(getHS_InrushPane(), getHS_InrushPane()
						.getName());
				ivjHSOldMeasPanel.add(getHS_DroopPanel(), getHS_DroopPanel()
						.getName());
				ivjHSOldMeasPanel.add(getHS_OldMeas_MoreButton(),
						getHS_OldMeas_MoreButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				ivjExc.printStackTrace();
				handleException(ivjExc);
			}
		}
		return ivjHSOldMeasPanel;
	}

	/**
	 * The second High Speed page panel: Receiver Sensitivity and Chirp in the first column,
	 * Suspend and Resume in the second, both Resets in the third and Packet Parameter at (208,
	 * 23), with More... and Configure along the bottom. With a null layout the name strings passed
	 * to add do not affect placement.
	 */
	public JPanel getHSNewMeasPanel() {
		if (ivjHSNewMeasPanel == null) {
			try {
				ivjHSNewMeasPanel = new JPanel();
				ivjHSNewMeasPanel.setName("HSNewMeasPanel");
				ivjHSNewMeasPanel.setLayout(null);
				ivjHSNewMeasPanel.setBounds(0, 0, 353, 167);
				ivjHSNewMeasPanel.add(getHS_SquelchButton(),
						getHS_SquelchButton().getName());
				ivjHSNewMeasPanel.add(getHS_ChirpButton(),
						getHS_ChirpButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResetHighSpeedButton(),
						getHS_ResetHighSpeedButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResetSuspendButton(),
						getHS_ResetSuspendButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResumeButton(), getHS_ResumeButton()
						.getName());
				ivjHSNewMeasPanel.add(getHS_SuspendButton(), getHS_SuspendButton().getName());
				ivjHSNewMeasPanel.add(getHS_PacketParameterButton(), getHS_PacketParameterButton().getName());

				ivjHSNewMeasPanel.add(getHS_NewMeas_MoreButton(),
						getHS_ConfigButton().getName());
				ivjHSNewMeasPanel.add(getHS_More_ConfigButton(),
						getHS_ConfigButton().getName());
				ivjHSNewMeasPanel.add(getHS_NewMeas_MoreButton(),
						getHS_NewMeas_MoreButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				ivjExc.printStackTrace();
				handleException(ivjExc);
			}
		}
		return ivjHSNewMeasPanel;
	}

	/**
	 * More... on the second High Speed page; pressing it brings back the first panel.
	 */
	private TekBlueWindowControlPushButton getHS_NewMeas_MoreButton() {
		if (ivjHS_NewMeas_MoreButton == null) {
			try {
				ivjHS_NewMeas_MoreButton = new TekBlueWindowControlPushButton();
				ivjHS_NewMeas_MoreButton.setName("HS_MoreButton");
				ivjHS_NewMeas_MoreButton.setFocusPainted(false);
				ivjHS_NewMeas_MoreButton.setActionCommand("HS More");
				ivjHS_NewMeas_MoreButton.setHorizontalTextPosition(2);
				ivjHS_NewMeas_MoreButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_NewMeas_MoreButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_NewMeas_MoreButton.setBounds(210, 120, 60, 30);
				ivjHS_NewMeas_MoreButton.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_NewMeas_MoreButton.setText("More...");
				ivjHS_NewMeas_MoreButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_NewMeas_MoreButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_NewMeas_MoreButton;
	}
	/**
	 * Packet Parameter at (208, 23) on the second page. The map name is Packet Parameter Test, but
	 * the type string it sets and tests for is Packet Parameter.
	 */
	private TekToggleButton getHS_PacketParameterButton() {
		if (ivjHS_PacketParameterButton == null) {
			try {

				ivjHS_PacketParameterButton = new TekToggleButton();
				ivjHS_PacketParameterButton
						.setName("HS_PacketParameterButton");
				ivjHS_PacketParameterButton.setFocusPainted(false);
				ivjHS_PacketParameterButton
						.setActionCommand("HS PacketParameter");
				ivjHS_PacketParameterButton
						.setHorizontalTextPosition(2);
				ivjHS_PacketParameterButton
						.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_PacketParameterButton
						.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_PacketParameterButton.setBounds(208, 23, 60, 30);


				ivjHS_PacketParameterButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_PacketParameterButton.setText("Packet", "Parameter");
				ivjHS_PacketParameterButton
						.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_PacketParameterButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_PacketParameterButton;
	}
}
