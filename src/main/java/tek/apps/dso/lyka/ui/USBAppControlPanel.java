/*
 * Builds a fixed-layout side panel with an application label, a run button, a read-only prompt
 * area, hide/exit controls and a sequencer state label, and ties it to the application's
 * sequencer. Each child widget is created lazily by its getter and added once in initialize, which
 * also registers the panel as a property change listener on the sequencer taken from LykaApp.
 * Pressing run goes through the inner action handler to runButton_ActionEvents. That method resets
 * result views, hides or exits the eye and pulse views, checks the selection with optional dialogs
 * and then calls startSequencing. The sequencer answers with property change events:
 * sequencerState toggles the run button, state text and master panel menus, while waitForUser
 * shows a confirmation dialog chosen by measurement type.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeMasterFrame;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.pulse.PulseMasterFrame;
import tek.apps.dso.lyka.pulse.PulseMasterWindow;
import tek.apps.dso.lyka.utils.SetupsViaGPIB;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.util.NumberToScientificFormatter;
import tek.util.swing.HideExitControlPanel;

/**
 * This panel shows the application name, a run button that starts a
 * sequencing run, the hide/exit controls, a prompt area and the sequencer
 * state. It listens to the sequencer model and tells it to start sequencing
 * when the run button is pressed.
 */
public class USBAppControlPanel extends javax.swing.JPanel
		implements java.beans.PropertyChangeListener {
	private tek.swing.support.TekLabel ivjAppName = null;
	private tek.swing.support.TekPushButton ivjRunButton = null;

	/**
	 * Single listener for the run button, created as a field so it already exists when
	 * initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private tek.swing.support.TekLabel ivjSequencerStateLabel = null;
	/**
	 * Set in initialize from the application; runButton_ActionEvents starts runs through it, and
	 * its property events drive propertyChange.
	 */
	private tek.apps.dso.lyka.LykaSequencer modelSequencerObject;
	/**
	 * Shared instance handed out by getPanel; stays null until the first call.
	 */
	private static USBAppControlPanel thisPanel = null;
	private HideExitControlPanel ivjHideExitControlPanel = null;
	private javax.swing.JTextArea ivjPromptTextArea = null;
	private tek.swing.support.TekLabel ivjAppInfo = null;
	private JPanel ivjAppNameHolderPanel = null;

	/**
	 * Forwards an event to connEtoC1 only when its source is the run button, so any other source
	 * given this handler is ignored.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == USBAppControlPanel.this.getRunButton()) {
				connEtoC1();
			}
		};
	};
	int count = -1;
	int[] disabledComponents = new int[30];
	JPanel oldPanel;
	Component[] panelComponents;

	/**
	 * Creates the panel.
	 */
	public USBAppControlPanel() {
		super();
		// The application's sequencer must already exist, because the subscription at the end of
		// initialize sits outside its try block and a failure there escapes this constructor.
		initialize();
	}

	/**
	 * connEtoC1: (RunButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> USBAppControlPanel.runButton_ActionEvents())
	 */
	private void connEtoC1() {
		// Any throwable from the run handling, including failures raised inside dialogs or the
		// sequencer, goes to handleException, which does nothing, so it never propagates to the
		// event thread.
		try {
			this.runButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/*
	 * To disable the hide button.
	 */
	public void disableHideButton() {
		// Picks the second child of HideExitControlPanel by position, so this depends on the order
		// in which that panel adds its children; the component stays in place and is only
		// disabled.
		Component comp = getHideExitControlPanel().getComponent(1);
		comp.setEnabled(false);
	}

	/**
	 * Return the AppInfo property value.
	 * 
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getAppInfo() {
		if (ivjAppInfo == null) {
			try {
				ivjAppInfo = new tek.swing.support.TekLabel();
				ivjAppInfo.setName("AppInfo");
				ivjAppInfo.setText("USB2.0 Test");
				// Bounds are relative to the holder panel, which uses absolute layout;
				// setAppLabels later replaces this text.
				ivjAppInfo.setBounds(5, 13, 97, 15);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppInfo;
	}

	/**
	 * Return the AppName property value.
	 * 
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getAppName() {
		if (ivjAppName == null) {
			try {
				ivjAppName = new tek.swing.support.TekLabel();
				ivjAppName.setName("AppName");
				ivjAppName.setText("App: USB ");
				ivjAppName.setBounds(14, 7, 74, 15);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppName;
	}

	/**
	 * Return the AppNameHolderPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getAppNameHolderPanel() {
		if (ivjAppNameHolderPanel == null) {
			try {
				ivjAppNameHolderPanel = new javax.swing.JPanel();
				ivjAppNameHolderPanel.setName("AppNameHolderPanel");
				ivjAppNameHolderPanel.setBorder(new javax.swing.border.EtchedBorder());
				ivjAppNameHolderPanel.setLayout(null);
				ivjAppNameHolderPanel.setBackground(new java.awt.Color(54,108,161));
				ivjAppNameHolderPanel.setBounds(5, 7, 106, 40);
				// The nested getter call returns the field assigned just above because it is
				// non-null by now, so it does not recurse.
				getAppNameHolderPanel().add(getAppInfo(), getAppInfo().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}

		}
		return ivjAppNameHolderPanel;
	}

	/**
	 * Return the HideExitControlPanel property value.
	 * 
	 * @return tek.util.swing.HideExitControlPanel
	 */
	public HideExitControlPanel getHideExitControlPanel() {
		if (ivjHideExitControlPanel == null) {
			try {
				ivjHideExitControlPanel = new tek.util.swing.HideExitControlPanel();
				ivjHideExitControlPanel.setName("HideExitControlPanel");
				ivjHideExitControlPanel.setBorder(new javax.swing.border.EtchedBorder());
				ivjHideExitControlPanel.setBackground(new java.awt.Color(54,108,161));
				// These are VGA coordinates; mapToXGA passes the same numbers to remap them on
				// larger displays.
				ivjHideExitControlPanel.setBounds(1, 162, 112, 49);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHideExitControlPanel;
	}

	/**
	 * This is to make this panel a singleton. It instantiates only one of
	 * itself.
	 * 
	 * @return USBAppControlPanel
	 */
	public static USBAppControlPanel getPanel() {
		// Not synchronized, so the first call should come from one thread such as the event
		// thread; every later call returns that same panel.
		if (thisPanel == null) {
			thisPanel = new USBAppControlPanel();
		}

		return thisPanel;
	}

	/**
	 * This is used to display the prompt.
	 * 
	 * @return javax.swing.JTextArea
	 */
	public javax.swing.JTextArea getPromptTextArea() {
		if (ivjPromptTextArea == null) {
			try {
				ivjPromptTextArea = new javax.swing.JTextArea();
				ivjPromptTextArea.setName("PromptTextArea");
				// Word wrap plus line wrap lets long prompts from setPromptText fold inside the
				// narrow 110-pixel-wide area.
				ivjPromptTextArea.setWrapStyleWord(true);
				ivjPromptTextArea.setBounds(3, 91, 110, 65);
				ivjPromptTextArea.setEditable(false);
				ivjPromptTextArea.setSelectionColor(new java.awt.Color (39, 78, 117));
				ivjPromptTextArea.setSelectedTextColor(Color.white);
				ivjPromptTextArea.setLineWrap(true);
				ivjPromptTextArea.setBorder(new javax.swing.border.EtchedBorder());
				ivjPromptTextArea
						.setText("Select measurement(s)- LS,FS or HS and Configure.");
				ivjPromptTextArea.setBackground(new java.awt.Color(39,78,117));
				ivjPromptTextArea.setForeground(Color.white);
				ivjPromptTextArea.setEnabled(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPromptTextArea;
	}

	/**
	 * Return the RunButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private tek.swing.support.TekPushButton getRunButton() {
		if (ivjRunButton == null) {
			try {
				ivjRunButton = new tek.swing.support.TekPushButton();
				ivjRunButton.setName("RunButton");
				// The larger icon is used when ScopeInfo reports an XGA-class display; both image
				// names are resolved from the classpath root.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjRunButton.setIcon(new ImageIcon(getClass().getResource(
							"/xga_run.gif")));
				} else {
					ivjRunButton.setIcon(new ImageIcon(getClass().getResource(
							"/run.gif")));
				}
				// Text cleared so the button shows only its icon.
				ivjRunButton.setText("");
				ivjRunButton.setBounds(31, 54, 47, 30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRunButton;
	}

	/**
	 * Return the SequencerStateLabel property value.
	 * 
	 * @return tek.swing.support.TekLabel
	 */
	private tek.swing.support.TekLabel getSequencerStateLabel() {
		if (ivjSequencerStateLabel == null) {
			try {
				ivjSequencerStateLabel = new tek.swing.support.TekLabel();
				ivjSequencerStateLabel.setName("SequencerStateLabel");
				ivjSequencerStateLabel.setBorder(new javax.swing.border.EtchedBorder());
				// Starts at Ready, the same text propertyChange writes when the sequencer reports
				// the Ready state.
				ivjSequencerStateLabel.setText("Ready");
				ivjSequencerStateLabel.setBackground(new java.awt.Color(54,108,161));
				ivjSequencerStateLabel.setBounds(1, 215, 112, 17);
				ivjSequencerStateLabel
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSequencerStateLabel;
	}

	/**
	 * This method is the generic exception handler for all exceptions. It
	 * ignores them.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Only the run button is wired here; the handler itself filters by source.
		getRunButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			UIManager.getLookAndFeel();
			// UIManager installs PhoenixLookAndFeel for the whole application, affecting every
			// component created afterwards, not only this panel.
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			setName("SequencerControlPanel");
			// Absolute layout, so each child is placed solely by the bounds its getter sets.
			setLayout(null);
			setBackground(new java.awt.Color(54,108,161));
			add(getHideExitControlPanel(), getHideExitControlPanel().getName());
			add(getPromptTextArea(), getPromptTextArea().getName());
			add(getRunButton(), getRunButton().getName());
			add(getSequencerStateLabel(), getSequencerStateLabel().getName());
			add(getAppNameHolderPanel(), getAppNameHolderPanel().getName());
			// Connections are made only after all children exist, since the run button must be
			// created before a listener is attached.
			initConnections();
			// XGA displays get a taller panel, 306 instead of 236 pixels high, and then each
			// child's VGA bounds are rescaled.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				setSize(116, 306);
				mapToXGA();
			} else {
				setSize(116, 236);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Placed after the try block, so a missing application or sequencer throws from the
		// constructor rather than being swallowed by handleException.
		modelSequencerObject = LykaApp.getApplication().getSequencer();
		modelSequencerObject.addPropertyChangeListener(this);
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String args[]) {
		// Standalone launcher; it still needs LykaApp's application and sequencer, because the
		// constructor subscribes to them.
		try {
			JFrame frame = new JFrame();
			USBAppControlPanel aSequencerControlPanel;
			aSequencerControlPanel = new tek.apps.dso.lyka.ui.USBAppControlPanel();
			frame.setContentPane(aSequencerControlPanel);
			frame.setSize(aSequencerControlPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// show makes the frame displayable so its insets are known; the size then grows by
			// them so the content keeps the panel's full size, e.g. a 116x236 panel with insets of
			// 4 left, 4 right, 23 top and 4 bottom gives a 124x263 frame.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
					.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * This method receives the events fired by the model object sequencer,
	 * on sequencer state changes and when the user has to confirm a waveform.
	 * 
	 * @param evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Only the String values Ready and Sequencing are acted on; any other state value leaves
		// button and label unchanged, and a null new value would throw here.
		if (evt.getPropertyName().equals("sequencerState")) {
			if (evt.getNewValue().equals("Ready")) {
				getRunButton().setEnabled(true);
				getSequencerStateLabel().setText("Ready");
			}
			else if (evt.getNewValue().equals("Sequencing")) {
				getRunButton().setEnabled(false);
				getSequencerStateLabel().setText("Sequencing");
			}
		}
		// Each dialog below is modal and blocks this call until dismissed, and every one is
		// skipped when the application has messages disabled; a measurement type matching no
		// branch shows nothing.
		if (evt.getPropertyName().equals("waitForUser")) {
			String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
			// SIC wording depends on whether the preference asks the user to mark the packet with
			// cursors or only to confirm the waveform.
			if(temp.equals("SIC")){
				if (LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors()) {
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,
								"Place the cursors at the start position and end position of the USB packet."
										+"\n\nPress OK when done.",
								"Place Cursors", JOptionPane.INFORMATION_MESSAGE);
					}
				} else {
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,
								"Press OK when correct waveform is acquired",
								"Confirm Waveform", JOptionPane.QUESTION_MESSAGE);
					}
				}
			}
			else if(temp.equals("ICC")){
				// The configured inrush trigger level from SetupsViaGPIB is formatted into the
				// message twice with an A suffix, so the dialog quotes the level actually in use.
				NumberToScientificFormatter inrushTriggerFormatter = new tek.util.NumberToScientificFormatter();
				String str = "1.Trigger level for Inrush measurement is set to " +
								 inrushTriggerFormatter.stringForValue(SetupsViaGPIB.inRushTriggerLevel) +
								 "A" + 
								 " and there is high probability\nof false triggering due to the low trigger level setting. Ensure correct signal is acquired.\n" +
								 "\n2.If oscilloscope is not triggered with "+
								 inrushTriggerFormatter.stringForValue(SetupsViaGPIB.inRushTriggerLevel) +
								 "A" +
								 " trigger level, reduce the trigger level and try\nre-acquiring the signal till proper signal is acquired.\n\n";
				String preok = "Press OK only when correct new waveform is acquired.";
				// The cursor step is inserted only when the cursor preference is on, between the
				// trigger notes and the final OK line.
				String ifcurs = "3. Place left cursor before the current inrush and the right cursor after the current\n has settled down and is below the 100mA current limit.\n\n";
				if (LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors()) {
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,str+ifcurs+preok,"Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
					}
				}
				else{
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,str+preok,"Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
					}
				}
			}
			else if(temp.equals("Packet Parameter")){
				String dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();
				String hostTestType=LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();
				// Device always prompts; Host prompts unless its test type is Host PP EL_55; any
				// other DUT type shows no dialog at all.
				if (dutType.equals("Host")||dutType.equals("Device") )
				{
					if(dutType.equals("Host"))
					{
						if(!hostTestType.equals("Host PP EL_55"))
						{
							if(!LykaApp.getApplication().isMessagedDisabled())
							{
								JOptionPane.showMessageDialog(this,"Press OK when correct waveform is acquired",
												"Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
							}
						}
					}
					else if(!LykaApp.getApplication().isMessagedDisabled()) 
					{
						JOptionPane.showMessageDialog(this,"Press OK when correct waveform is acquired",
										"Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
					}
				}
			}
			else if(temp.equals("DROOP")){
				String drStr ="Droop is measured on Vbus signal and is analyzed after triggering. Droop trigger load\nis used for" +
						" triggering and provides appropriate Vbus signal for analysis.\n\nEnsure that Vbus and Droop trigger load signals are connected properly.";
				String preok="\n\nPress OK only when correct new waveform is acquired.";
				// drStr1 numbers its step so the cursor text can follow as step 2; the unnumbered
				// drStr is used when cursors are off.
				String drStr1="Droop is measured on Vbus signal and is analyzed after triggering. Droop trigger load\nis used for" +
						" triggering and provides appropriate Vbus signal for analysis.\n\n1. Ensure that Vbus and Droop trigger load signals are connected properly.";
				String ifcurs = "\n\n2.Place left cursor before the start of droop in the Vbus voltage and the right cursor \nafter the end of droop in the Vbus Voltagen";
					
				if (LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors()) {
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,drStr1+ifcurs+preok,"Confirm waveform",JOptionPane.QUESTION_MESSAGE);
					}
				}
				else{
					if (!LykaApp.getApplication().isMessagedDisabled()) {
						JOptionPane.showMessageDialog(this,drStr+preok,"Confirm waveform",JOptionPane.QUESTION_MESSAGE);
					}
				}
			}	
			
			else if(temp.equals("SUSPEND") || temp.equals("RFR")|| temp.equals("RFS")|| temp.equals("RESUME")){
				// These four measurement types share one plain confirmation prompt with no cursor
				// variant.
				if (!LykaApp.getApplication().isMessagedDisabled()) {
					JOptionPane.showMessageDialog(this,"Press OK when correct waveform is acquired","Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
				}
			}	
		}
		//USB specific.
		if (evt.getPropertyName().equals("sequencerState")) {
			// Second pass over sequencerState, after any waitForUser handling: both states bring
			// up the results panel, and the master panel menus are enabled only in Ready, keeping
			// them off while sequencing.
			if (evt.getNewValue().equals("Ready")) {
				USBMasterPanel.getUSBMasterPanel().showResultsPanel();
				USBMasterPanel.getUSBMasterPanel().setMenusEnabled(true);
				USBMasterPanel.getUSBMasterPanel().repaint();
			}
			else if (evt.getNewValue().equals("Sequencing")) {
				USBMasterPanel.getUSBMasterPanel().showResultsPanel();
				USBMasterPanel.getUSBMasterPanel().setMenusEnabled(false);
				USBMasterPanel.getUSBMasterPanel().repaint();
			}
		}
	}

	/**
	 * This method checks the selection and starts the sequencing run.
	 */
	public void runButton_ActionEvents() {
		// Reset the ResultDetailPanel Info.
		ResultDetailPanel.getPanel().resetDetails();
		// Reset the ResultSummarySignalInteg Div.
		ResultSummarySignalIntegPanel.getPanel().resetResults();
		
		// Hide or close the eye and pulse master views before the run.
		if (LykaApp.getApplication().getArgLength()==1) {
			// With exactly one startup argument the eye and pulse views are frames that are only
			// hidden; otherwise they are windows and are exited. The null checks skip views that
			// were never opened.
			if(EyeMasterFrame.getEyeMasterFrame() != null)
				EyeMasterFrame.getEyeMasterFrame().setVisible(false);
			if(PulseMasterFrame.getPulseMasterFrame() != null)		
				PulseMasterFrame.getPulseMasterFrame().setVisible(false);
		} 
		else {
			if(EyeMasterWindow.getEyeMasterWindow() != null)
				EyeMasterWindow.exitEyeMaster();
			if(PulseMasterWindow.getPulseMasterWindow() != null)			
				PulseMasterWindow.exitPulseMaster();
		}
		// Disposed on every press before any checks, so the preview closes even when a check below
		// stops the run.
		ReportPreview.getReportPreviewFrame().dispose();
		// Warn when a low or full speed SIC run uses Tier 1 to Tier 5.
		if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC")){
    		// Tier warnings apply only to SIC at low or full speed; high speed and other
    		// measurement types skip them.
    		String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed(); 
				if(speed.equals("Low Speed") || speed.equals("Full Speed")) {
   					String s = LykaApp.getApplication().getSICConfigurationInterface().getTier();
    				//Display warning.
					if (s.equals("Tier 1") || s.equals("Tier 2") || s.equals("Tier 3")) {
   						if (!LykaApp.getApplication().isMessagedDisabled()) {
    						// Tier 1 to 3 warn of FAIL and Tier 4 or 5 of CONDITIONAL PASS; any
    						// answer but Yes, including closing the dialog, returns before
    						// sequencing. With messages disabled the run continues without asking.
    						int state = JOptionPane.showConfirmDialog(null,"As per USB standard, testing should be conducted on Tier 6. The selected tier is "+ 
    										s+".\nTesting on "+s+" will result in FAIL.\n\n Do you wish to continue ?",
    										"Warning",JOptionPane.YES_NO_OPTION,	JOptionPane.WARNING_MESSAGE);
					
  								if (state != JOptionPane.YES_OPTION) {									
									return;
								}
        				}
					} 
					else if(s.equals("Tier 4") || s.equals("Tier 5")) {
						if (!LykaApp.getApplication().isMessagedDisabled()){
							int state = JOptionPane.showConfirmDialog(null,"As per USB standard, testing should be conducted on Tier 6. The selected tier is "+ 
  											s+".\nTesting on "+s+" will result in CONDITIONAL PASS.\n\n Do you wish to continue ?",
  											"Warning", JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
				
							 if (state != JOptionPane.YES_OPTION) {							
									return;
							}
        				}
					}
				}     
    	}
		// NONE means nothing is selected; the run stops after setting checkResultReset on the
		// master panel.
		String str = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();

		if (str.equals("NONE")) {
			if(!LykaApp.getApplication().isMessagedDisabled()) {
				JOptionPane.showMessageDialog(this, 
						   "There are no selected measurements. Please make selection before running", 
						   "Error",JOptionPane.ERROR_MESSAGE);
			}
			USBMasterPanel.checkResultReset=true;
			return;
		}
		// At full speed, rise time and fall time alone are not enough to run.
		else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")){
			// Runs for any selected type whenever speed is Full Speed: at least one entry other
			// than Rise Time and Fall Time is required. Rise Time plus Fall Time leaves isProceed
			// false and stops the run, adding any other name sets it true, and an empty list also
			// stops it.
			Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
			Enumeration enu = test.elements(); 
			String tempAlgo;
       	    boolean isProceed = false;
			while (enu.hasMoreElements()) {
				tempAlgo = (String) enu.nextElement();
				if (!((tempAlgo.equals("Fall Time")) || (tempAlgo.equals("Rise Time")))) {
					isProceed = true;
				}
			}
			if (!isProceed) {
				if (!LykaApp.getApplication().isMessagedDisabled()) {
					JOptionPane
							.showMessageDialog(
									this,
									"As per the new USB-IF test procedure (August-2002)\n Rise time/Fall time measuments are not a pass/fail criteria,\n Select one more measurement other than these before running",
									"Warning", JOptionPane.WARNING_MESSAGE);
				}
				USBMasterPanel.checkResultReset=true;
				return;		
			}
		}
		// Asked only when the config-warning preference is on and the selection is flagged fresh;
		// only Cancel aborts, while OK or closing the dialog, which returns CLOSED_OPTION, goes
		// on.
		if (LykaApp.getApplication().getPreferenceModel().isConfigWarning()) {
			if (LykaApp.getApplication().getPreferenceModel().isSelectedFreshMeasurement()) {
				if (!LykaApp.getApplication().isMessagedDisabled()) {
					int answer = JOptionPane
							.showConfirmDialog(
									this,
									"The selected measurement has not been configured.\nDo you want to continue?\n(Go to Preferences Panel to disable this warning)",
									"Warning", JOptionPane.OK_CANCEL_OPTION);
					if (answer == JOptionPane.CANCEL_OPTION) {
						return;
					}
				}
			}
		}

		// Whatever the selection size, startSequencing is called exactly once below; trimToSize
		// only shrinks the capacity of the vector the interface returned.
		Vector test = LykaApp.getApplication()
				.getMeasurementSelectionInterface().getSelectedSICMeasurements();
		test.trimToSize();
		if (test.size() == 1) {
			String testName = (String) test.elementAt(0);
			if (testName.equals("Receiver Sensitivity")) {
				modelSequencerObject.startSequencing();
				return;
			}
			 modelSequencerObject.startSequencing();
		}

		else {
			modelSequencerObject.startSequencing();
		}
	}

	/**
	 * Returns the model sequencer of this panel.
	 * 
	 * @return LykaSequencer
	 */
	public tek.apps.dso.lyka.LykaSequencer sequencerControlPanelGetModelObject() {
		return modelSequencerObject;
	}

	/**
	 * This method sets an already instantiated copy of the the model sequencer
	 * as this model.
	 * 
	 * @param mySequencer
	 *            LykaSequencer
	 */
	public void sequencerControlPanelSetModelObject(
			tek.apps.dso.lyka.LykaSequencer mySequencer) {
		// Only replaces the reference: the panel stays registered as listener on the sequencer
		// from initialize and is not subscribed to the new one.
		modelSequencerObject = mySequencer;
	}


	/**
	 * To set the labels of the Application before it gets visible.
	 * 
	 * @param fullName
	 *            String, Full name of the application (ofcourse a short name)
	 */
	public void setAppLabels(String fullName) {
		// Sets the label inside the holder panel, which is the one initialize adds to this panel.
		getAppInfo().setText(fullName);
	}

	/**
	 * Enables or disables the panel and all its components based on the parameter.
	 * 
	 * @param flag
	 *            boolean
	 */
	public void setEnabled(boolean flag) {
		// Enabling cascades one level to direct children; components nested inside
		// HideExitControlPanel or the holder panel get only what their parent's own setEnabled
		// does.
		super.setEnabled(flag);
		Component[] componentList = getComponents();
		for (int count = 0; count < componentList.length; count++) {
			componentList[count].setEnabled(flag);
		}
	}

	/**
	 * This sets the prompt onscreen.
	 * 
	 * @param text
	 *            String
	 */
	public void setPromptText(String text) {
		getPromptTextArea().setText(text);
		// Repaint after the text change so the prompt refreshes at once.
		getPromptTextArea().repaint();
	}

	/**
	 * Maps the component bounds for an XGA display.
	 */
	private void mapToXGA() {
		// Each call repeats the VGA bounds set in the matching getter, so moving a child means
		// changing both places; panel-level children use the Panel variant, while the run button
		// and the AppInfo label use the plain one.
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGAPanel(
				getHideExitControlPanel(), 1, 162, 112, 49);
		
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGAPanel(
				getPromptTextArea(), 3, 91, 110, 65);
		
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGA(	
				getRunButton(), 31, 54, 47, 30);
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGAPanel(
				getSequencerStateLabel(), 1, 215, 112, 17);
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGAPanel(
				getAppNameHolderPanel(), 5, 7, 106, 40);
		DisplaySizeMapper.getDisplaySizeMapper()
		.mapBoundsVGAToRescalledModifiedXGA(	
				getAppInfo(), 5, 13, 97, 15);
	}
}
