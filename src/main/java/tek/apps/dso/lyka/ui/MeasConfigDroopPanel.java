/*
 * Builds the Swing panel used to configure a droop measurement. It covers the hub port, the hub
 * power type, the signal source (live or reference channels, or a .tsv file) and a button that
 * opens the droop test limits. Widgets are created lazily by their getters, placed at fixed
 * coordinates in initialize, and rescaled by mapToXGA on XVGA displays. User selections reach
 * itemStateChanged, which writes them into the application's droop configuration interface. That
 * interface's property change events come back through propertyChange and set the widgets, so data
 * flows both ways between this panel and the configuration. getPanel hands out one shared
 * instance.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;

/**
 * Droop Configuration Panel
 */
public class MeasConfigDroopPanel extends JPanel implements java.awt.event.ItemListener, java.beans.PropertyChangeListener {
	/**
	 * Widget caches: each stays null until its getter first runs, and after that the getter
	 * returns the same object, so identity comparisons against getter results in the listeners
	 * hold.
	 */
	private TekLabelledPanel ivjselectSourcePanel = null;
	private javax.swing.JComboBox ivjsignalSpeedCombo = null;
	private TekLabelledPanel ivjSignalSpeedPanel = null;
	private TekFileChooser ivjSourceFileChooser = null;
	private javax.swing.JRadioButton ivjSourceFileRadioButton = null;
	private javax.swing.JRadioButton ivjSourceLiveRadioButton = null;
	private javax.swing.JLabel ivjDroopTestLabel = null;
	private javax.swing.JLabel ivjDroopSpeedLabel = null;
	private javax.swing.JLabel ivjMeasConfigLabel = null;
	private javax.swing.JComboBox ivjTriggerChannelCombo = null;

	private javax.swing.JLabel ivjTriggerLabel = null;
	private javax.swing.JComboBox ivjVBusChannelCombo = null;
	private javax.swing.JLabel ivjVBusLabel = null;
	/**
	 * Shared instance returned by getPanel; the public constructor can still make other instances,
	 * as main does.
	 */
	private static MeasConfigDroopPanel thisPanel = null;
	private TekPushButton ivjConfigLimitsButton = null;
	/**
	 * Receives action events from the configure limits button once initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The getter returns the cached button, so this identity test matches events from that
			// button only.
			if (e.getSource() == MeasConfigDroopPanel.this.getConfigLimitsButton()) 
				connEtoC1();
		}
	};
	private javax.swing.JComboBox ivjPortCombo = null;
	private TekLabelledPanel ivjPortPanel = null;
	/**
	 * Resolved during field initialization, before the constructor body runs, so
	 * ConfigBasePanel.getPanel() must already be usable when this panel is first built.
	 */
	private ConfigureLimitsPanel droopConfigLimitsPanel= ConfigBasePanel.getPanel().getConfigLimitsPanel();
	public MeasConfigDroopPanel() {
		super();
		initialize();
	}

	/**
	 * Shows the limits configuration for the droop test.
	 */
	public void configLimitsButton_ActionEvents() {
		
		// Clearing first means the limits panel ends up holding only the droop test's limit panel,
		// even if panels for other tests were added earlier.
		droopConfigLimitsPanel.removeAllTestLimitPanels();
		// The limit panel is looked up by the exact test name string, so it must match the name
		// the limits panel registered.
		TestLimitPanel tlp=droopConfigLimitsPanel.getTestPanelForTestName("Droop Test");
		droopConfigLimitsPanel.addTestLimitPanel(tlp);
		droopConfigLimitsPanel.show();
	}
	
	private void connEtoC1() {
		// Any Throwable raised while showing the limits goes to handleException, which has an
		// empty body, so a failed press leaves the UI unchanged.
		try {
			this.configLimitsButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the ConfigLimitsButton property value.
	 * @return TekPushButton
	 */
	public TekPushButton getConfigLimitsButton() {
		if (ivjConfigLimitsButton == null) {
			try {
				ivjConfigLimitsButton= new TekPushButton();
				ivjConfigLimitsButton.setName("ConfigLimitsButton");
				ivjConfigLimitsButton.setText("Configure");
				ivjConfigLimitsButton.setBounds(73, 163, 60, 30);
				// This two-string call runs after the single-string setText, so it is the last
				// text set on the button.
				ivjConfigLimitsButton.setText("Configure", "Limits");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjConfigLimitsButton;
	}
	
	/**
	 * Return the DroopTestLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getDroopTestLabel() {
		if (ivjDroopTestLabel == null) {
			try {
				ivjDroopTestLabel = new javax.swing.JLabel();
				ivjDroopTestLabel.setName("DroopTestLabel");
				ivjDroopTestLabel.setText("Droop Test");
				ivjDroopTestLabel.setBounds(190, 6, 80, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDroopTestLabel ;
	}		
	/** Hub power type selection */
    public JComboBox droopTypeCombo = null;	
	/**
	 * Lazily builds the hub power type combo with two fixed choices; its items are the strings
	 * passed to setDeviceType in itemStateChanged.
	 */
	public JComboBox getDroopTypeCombo(){
		if (droopTypeCombo == null) {
			try {
                
				droopTypeCombo = new JComboBox();
				// The component name doubles as the constraint key when the combo is added to the
				// hub panel.
				droopTypeCombo.setName("ChannelSourceCombo");
				droopTypeCombo.setBounds(17, 25, 90, 20);
				droopTypeCombo.addItem("Bus Powered");
				droopTypeCombo.addItem("Self Powered");
				

			}catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return droopTypeCombo;
	}
    /** TekLabelledPanel droopTypePanel*/
	private TekLabelledPanel droopTypePanel = null;

	private TekLabelledPanel getDroopTypePanel() {
		if (droopTypePanel == null){
			try{
			
				droopTypePanel = new TekLabelledPanel();
				droopTypePanel.setName("droopTypePanel");
				droopTypePanel.setLayout(null);
				droopTypePanel.setBounds(10, 90, 125, 60);
				droopTypePanel.setTitle(" Hub ");
				// getDroopTypeCombo is called twice here but returns the same cached instance both
				// times.
				droopTypePanel.add(getDroopTypeCombo() ,getDroopTypeCombo().getName());
			}catch (java.lang.Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return droopTypePanel;
	}
	/**
	 * Return the MeasConfigLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMeasConfigLabel() {
		if (ivjMeasConfigLabel == null) {
			try {
				ivjMeasConfigLabel = new javax.swing.JLabel();
				ivjMeasConfigLabel.setName("MeasConfigLabel");
				ivjMeasConfigLabel.setText("Measurements: Configure");
				ivjMeasConfigLabel.setBounds(6, 6, 150, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMeasConfigLabel ;
	}
	
	/**
	 * Returns the shared instance of this panel, creating it on first use.
	 * @return MeasConfigDroopPanel
	 */
	public static MeasConfigDroopPanel getPanel(){
		
		// The first call constructs the panel, which runs initialize and registers it as a
		// listener on the droop configuration interface; later calls reuse that instance.
		if(thisPanel==null)
			thisPanel=new MeasConfigDroopPanel();
		return thisPanel;
	}
	
	/**
	 * Return the PortCombo property value.
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getPortCombo() {
		if (ivjPortCombo == null) {
			try {
				ivjPortCombo= new javax.swing.JComboBox();
				// This name, not the field name, is the constraint used when the combo is added to
				// the port panel.
				ivjPortCombo.setName("TierCombo");
				ivjPortCombo.setBounds(25, 25, 75, 20);
				// The item strings are passed unchanged to setPort, and the "Port" property event
				// selects them by equal value, so the strings must match on both sides.
				ivjPortCombo.addItem("Port 1");
				ivjPortCombo.addItem("Port 2");
				ivjPortCombo.addItem("Port 3");
				ivjPortCombo.addItem("Port 4");
				ivjPortCombo.addItem("Port 5");
				ivjPortCombo.addItem("Port 6");
				ivjPortCombo.addItem("Port 7");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPortCombo;
	}
	/**
	 * Return the PortPanel property value.
	 * @return TekLabelledPanel
	 */
	private TekLabelledPanel getPortPanel() {
		if (ivjPortPanel == null) {
			try {
				ivjPortPanel= new TekLabelledPanel();
				ivjPortPanel.setName("PortPanel");
				ivjPortPanel.setLayout(null);
				ivjPortPanel.setBounds(11, 31, 125, 60);
				ivjPortPanel.setTitle("Port");
				// The field was assigned above, so this nested getter call returns the new panel
				// instead of recursing.
				getPortPanel().add(getPortCombo(), getPortCombo().getName());
				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPortPanel;
	}
	/**
	 * Return the selectSourcePanel property value.
	 * @return TekLabelledPanel
	 */
	private TekLabelledPanel getselectSourcePanel() {
		if (ivjselectSourcePanel== null) {
			try {
				ivjselectSourcePanel= new TekLabelledPanel();
				ivjselectSourcePanel.setName("selectSourcePanel");
				ivjselectSourcePanel.setLayout(null);
				// Children use null layout, so their bounds are relative to this panel's top-left
				// corner.
				ivjselectSourcePanel.setBounds(175, 31, 338, 164);
				ivjselectSourcePanel.setTitle("Select Source");
				// The nested getter call returns the field already assigned above, so no second
				// panel is built.
				getselectSourcePanel().add(getSourceFileChooser(), getSourceFileChooser().getName());
				getselectSourcePanel().add(getSourceLiveRadioButton(), getSourceLiveRadioButton().getName());
				getselectSourcePanel().add(getSourceFileRadioButton(), getSourceFileRadioButton().getName());
				getselectSourcePanel().add(getVBusChannelCombo(), getVBusChannelCombo().getName());
				getselectSourcePanel().add(getTriggerChannelCombo(), getTriggerChannelCombo().getName());
				getselectSourcePanel().add(getVBusLabel(), getVBusLabel().getName());
				getselectSourcePanel().add(getTriggerLabel(), getTriggerLabel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjselectSourcePanel;
	}
	/**
	 * Return the signalSpeedCombo property value.
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getsignalSpeedCombo() {
		if (ivjsignalSpeedCombo == null) {
			try {
				ivjsignalSpeedCombo= new javax.swing.JComboBox();
				ivjsignalSpeedCombo.setName("signalSpeedCombo");
				ivjsignalSpeedCombo.addItem("High Speed");
				ivjsignalSpeedCombo.addItem("Full Speed");
				ivjsignalSpeedCombo.addItem("Low Speed");
				ivjsignalSpeedCombo.setSelectedIndex(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsignalSpeedCombo;
	}
	/**
	 * Return the SignalSpeedPanel property value.
	 * @return TekLabelledPanel
	 */
	private TekLabelledPanel getSignalSpeedPanel() {
		if (ivjSignalSpeedPanel == null) {
			try {
				ivjSignalSpeedPanel= new TekLabelledPanel();
				ivjSignalSpeedPanel.setName("SignalSpeedPanel");
				ivjSignalSpeedPanel.setBounds(25, 40, 140, 75);
				ivjSignalSpeedPanel.setTitle("Signal Speed");
				getSignalSpeedPanel().add(getsignalSpeedCombo(), getsignalSpeedCombo().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSignalSpeedPanel;
	}
	/**
	 * Return the SourceFileChooser property value.
	 * @return TekFileChooser
	 */
	private TekFileChooser getSourceFileChooser() {
		if (ivjSourceFileChooser == null) {
			try {
				ivjSourceFileChooser= new TekFileChooser();
				ivjSourceFileChooser.setName("SourceFileChooser");
				ivjSourceFileChooser.setAlignmentY(1.0f);
				ivjSourceFileChooser.setBounds(43, 107, 283, 51);
				ivjSourceFileChooser.setLabelStr("");
				// The filter limits what the chooser dialog lists; text typed into the field is
				// checked only in propertyChange.
				ivjSourceFileChooser.getJFileChooser().setFileFilter(new TSVFileFilter());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSourceFileChooser;
	}
	/**
	 * Return the SourceFileRadioButton property value.
	 * @return JRadioButton
	 */
	private javax.swing.JRadioButton getSourceFileRadioButton() {
		if (ivjSourceFileRadioButton== null) {
			try {
				ivjSourceFileRadioButton= new javax.swing.JRadioButton();
				ivjSourceFileRadioButton.setName("SourceFileRadioButton");
				ivjSourceFileRadioButton.setText("From File");
				ivjSourceFileRadioButton.setBackground(new java.awt.Color(39,78,117));
				ivjSourceFileRadioButton.setBounds(29, 81, 74, 22);
				ivjSourceFileRadioButton.setForeground(java.awt.Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSourceFileRadioButton;
	}
	/**
	 * Return the SourceLiveRadioButton property value.
	 * @return JRadioButton
	 */
	private javax.swing.JRadioButton getSourceLiveRadioButton() {
		if (ivjSourceLiveRadioButton== null) {
			try {
				ivjSourceLiveRadioButton= new javax.swing.JRadioButton();
				ivjSourceLiveRadioButton.setName("SourceLiveRadioButton");
				ivjSourceLiveRadioButton.setText("Live/Ref");
				ivjSourceLiveRadioButton.setBackground(new java.awt.Color(39,78,117));
				ivjSourceLiveRadioButton.setBounds(29, 19, 67, 22);
				ivjSourceLiveRadioButton.setForeground(java.awt.Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSourceLiveRadioButton;
	}
	/**
	 * Return the TriggerChannelCombo property value.
	 * @return javax.swing.JComboBox
	 */
	private javax.swing.JComboBox getTriggerChannelCombo() {
		if (ivjTriggerChannelCombo == null) {
			try {
				ivjTriggerChannelCombo= new javax.swing.JComboBox();
				ivjTriggerChannelCombo.setName("TriggerChannelCombo");
				ivjTriggerChannelCombo.setBounds(157, 62, 75, 20);
				ivjTriggerChannelCombo.addItem("Ch1");
				ivjTriggerChannelCombo.addItem("Ch2");
				ivjTriggerChannelCombo.addItem("Ch3");
				ivjTriggerChannelCombo.addItem("Ch4");
				// Index 1 is "Ch2" while VBus starts at index 0 ("Ch1"), so the two combos begin
				// on different channels.
				ivjTriggerChannelCombo.setSelectedIndex(1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTriggerChannelCombo;
	}
	/**
	 * Return the TriggerLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getTriggerLabel() {
		if (ivjTriggerLabel == null) {
			try {
				ivjTriggerLabel= new javax.swing.JLabel();
				ivjTriggerLabel.setName("TriggerLabel");
				ivjTriggerLabel.setText("Trigger");
				ivjTriggerLabel.setBounds(107, 64, 45, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTriggerLabel;
	}
	/**
	 * Return the VBusChannelCombo property value.
	 * @return javax.swing.JComboBox
	 */ 
	private javax.swing.JComboBox getVBusChannelCombo() {
		if (ivjVBusChannelCombo == null) {
			try {
				ivjVBusChannelCombo= new javax.swing.JComboBox();
				ivjVBusChannelCombo.setName("VBusChannelCombo");
				ivjVBusChannelCombo.setBounds(156, 33, 75, 20);
				ivjVBusChannelCombo.addItem("Ch1");
				ivjVBusChannelCombo.addItem("Ch2");
				ivjVBusChannelCombo.addItem("Ch3");
				ivjVBusChannelCombo.addItem("Ch4");
				ivjVBusChannelCombo.addItem("Ref1");
				ivjVBusChannelCombo.addItem("Ref2");
				ivjVBusChannelCombo.addItem("Ref3");
				ivjVBusChannelCombo.addItem("Ref4");
				ivjVBusChannelCombo.setSelectedIndex(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVBusChannelCombo;
	}
	/**
	 * Return the VBusLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getVBusLabel() {
		if (ivjVBusLabel == null) {
			try {
				ivjVBusLabel= new javax.swing.JLabel();
				ivjVBusLabel.setName("VBusLabel");
				ivjVBusLabel.setText("VBus");
				ivjVBusLabel.setBounds(106, 38, 45, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVBusLabel;
	}
	/**
	 * Called whenever the part throws an exception; exceptions are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Initializes connections
	 * @exception Exception The exception description.
	 */
	private void initConnections() throws Exception {
		// Wires the limits button to the inner handler; called at the end of initialize after all
		// components are added.
		getConfigLimitsButton().addActionListener(ivjEventHandler);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			
			// The group makes the two radio buttons mutually exclusive. Selecting one deselects
			// the other, which produces a DESELECTED item event for the old button.
			ButtonGroup signalSourceGroup= new ButtonGroup();
			signalSourceGroup.add(getSourceFileRadioButton());
			signalSourceGroup.add(getSourceLiveRadioButton());	
			if("LiveRef".equals("LiveRef")){
				getSourceLiveRadioButton().setSelected(true);
				getSourceFileChooser().setEnabled(false);
				getVBusChannelCombo().setEnabled(true);
				getTriggerChannelCombo().setEnabled(true);
			}else if("LiveRef".equals("File")){
				getSourceFileRadioButton().setSelected(true);
				getSourceFileChooser().setEnabled(true);
				getVBusChannelCombo().setEnabled(false);
				getTriggerChannelCombo().setEnabled(false);
			}
			// These selections are made before this panel adds itself as an item listener below,
			// so they set the widgets without writing anything into the configuration interface.
			getPortCombo().setSelectedItem("Port 1");
			getVBusChannelCombo().setSelectedItem("Ch1");
			getTriggerChannelCombo().setSelectedItem("Ch2");
			
			// The default path is written before the chooser's property listener is attached, so
			// this text does not reach propertyChange or the configuration.
			getSourceFileChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv");
			getPortCombo().addItemListener(this);		
			getVBusChannelCombo().addItemListener(this);		
			getTriggerChannelCombo().addItemListener(this);		
			getSourceFileRadioButton().addItemListener(this);	
			getSourceLiveRadioButton().addItemListener(this);
			// itemStateChanged has no branch for the limits button, so any item event from it
			// falls through without effect.
			getConfigLimitsButton().addItemListener(this);		
			getDroopTypeCombo().addItemListener(this);

			getSourceFileChooser().addPropertyChangeListener(this);
			// Registering here lets configuration changes made elsewhere come back through
			// propertyChange and update these widgets.
			LykaApp.getApplication().getDroopConfigurationInterface().addPropertyChangeListener(this);
			setName("MeasConfigDroopPanel");
			// With a null layout every child keeps the absolute bounds set in its getter; mapToXGA
			// relies on those same coordinates.
			setLayout(null);
			setSize(521, 208);
			add(getPortPanel(), getPortPanel().getName());
			add(getselectSourcePanel(), getselectSourcePanel().getName());
			add(getMeasConfigLabel(), getMeasConfigLabel().getName());
			add(getDroopTestLabel(), getDroopTestLabel().getName());
			add(getConfigLimitsButton(), getConfigLimitsButton().getName());
			add(getDroopTypePanel() ,getDroopTypePanel().getName());
			initConnections();
			// Rescaling runs last, after every component exists and is added, so each mapped
			// component already has its VGA bounds.
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
				mapToXGA();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Pushes the changed selection into the droop configuration.
	 * @param ie The event that was sent. 
	 */
	public void itemStateChanged(java.awt.event.ItemEvent ie) {

		//set value in droopConfigurationInterface if displaying droop device type
		if(ie.getSource() == getDroopTypeCombo()){
			// A combo fires a DESELECTED event for the old item and a SELECTED event for the new
			// one. Because this branch runs before the DESELECTED filter, setDeviceType is called
			// twice per change, each time with the current selection.
			LykaApp.getApplication().getDroopConfigurationInterface().setDeviceType((String)getDroopTypeCombo().getSelectedItem());
			return ;
		}
		// All remaining sources act only on SELECTED events, so a radio button losing its
		// selection does not overwrite the source type.
		if(ie.getStateChange() == java.awt.event.ItemEvent.DESELECTED)
			return ;
		if(ie.getSource() == getPortCombo()){
			LykaApp.getApplication().getDroopConfigurationInterface().setPort((String)getPortCombo().getSelectedItem());
		}
		else if(ie.getSource() == getVBusChannelCombo()){
			//check if same is selected inside TriggerChannel
			Object selectedItem=getTriggerChannelCombo().getSelectedItem(); 
			// The previous trigger choice is saved before the list is rebuilt, so it can be
			// restored if it is still offered.
			String temp=(String)getVBusChannelCombo().getSelectedItem();
			// Emptying and refilling a default combo model clears the selection and then
			// auto-selects the first added item. Those changes fire item events that run the
			// trigger branch below, pushing intermediate trigger values into the configuration
			// before the final one.
			getTriggerChannelCombo().removeAllItems();			

			//if channel 1 to 4 selected then populate Trigger with
			//channel 1 to 4 except already selected in VBusChannel
			if(temp.equals("Ch1") || temp.equals("Ch2")
				|| temp.equals("Ch3") || temp.equals("Ch4")){

				getTriggerChannelCombo().setEnabled(true);

				// The trigger list is refilled from the first four entries of
				// Constants.CHANNELS_LIVE.
				for(int i=0;i<4;i++)
					getTriggerChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);

				// Removing the VBus channel keeps VBus and trigger on different channels. Example:
				// VBus Ch3 leaves the trigger list Ch1, Ch2, Ch4.
				getTriggerChannelCombo().removeItem(getVBusChannelCombo().getSelectedItem());

			}//else if reference channel selected disable trigger
			else if(temp.equals("Ref1") || temp.equals("Ref2")
				|| temp.equals("Ref3") || temp.equals("Ref4")){
				// A reference waveform has no trigger, so the list holds one placeholder and the
				// combo is disabled.
				getTriggerChannelCombo().addItem("- NA -");
				getTriggerChannelCombo().setEnabled(false);
			}
			//if same is not selected
			if(! (getVBusChannelCombo().getSelectedItem() == selectedItem))
				getTriggerChannelCombo().setSelectedItem(selectedItem);

			//set value in droopConfigurationInterface
			LykaApp.getApplication().getDroopConfigurationInterface().setTriggerSource((String)getTriggerChannelCombo().getSelectedItem());
			// The trigger is pushed from the combo's final selection. Example: VBus changes to Ch3
			// with trigger Ch2, and Ch2 is restored, so Ch2 and Ch3 are pushed. If VBus becomes
			// Ref2, Ch2 is absent from the list, so the selection stays "- NA -" and that value is
			// pushed as the trigger source.
			LykaApp.getApplication().getDroopConfigurationInterface().setVBusSource((String)getVBusChannelCombo().getSelectedItem());
		
		}
		else if(ie.getSource() == getTriggerChannelCombo()){
			//set value in droopConfigurationInterface
			LykaApp.getApplication().getDroopConfigurationInterface().setTriggerSource((String)getTriggerChannelCombo().getSelectedItem());
		}			

		else if(ie.getSource() == getSourceFileRadioButton()){
			//set value in droopConfigurationInterface
			LykaApp.getApplication().getDroopConfigurationInterface().setSourceType("File");
			// The file source enables the chooser and disables both channel combos. The live
			// branch below restores the reverse state.
			getSourceFileChooser().setEnabled(true);
			getVBusChannelCombo().setEnabled(false);
			getTriggerChannelCombo().setEnabled(false);
		}
		else if(ie.getSource() == getSourceLiveRadioButton()){
			//set value in droopConfigurationInterface
			LykaApp.getApplication().getDroopConfigurationInterface().setSourceType("LiveRef");
			// Both channel combos are re-enabled here whatever VBus currently holds.
			getSourceFileChooser().setEnabled(false);
			getVBusChannelCombo().setEnabled(true);
			getTriggerChannelCombo().setEnabled(true);			
		}
	
	}
	/**
	 * Shows the panel in a standalone frame.
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame= new javax.swing.JFrame();
			MeasConfigDroopPanel aMeasConfigDroopPanel;
			aMeasConfigDroopPanel= new MeasConfigDroopPanel();
			frame.setContentPane(aMeasConfigDroopPanel);
			frame.setSize(aMeasConfigDroopPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the standalone frame ends the whole JVM.
					System.exit(0);
					};
				});
				// Insets are read after the frame is shown, then added to the panel size, so the
				// content area matches the panel's 521 by 208 size (or its mapped size on XVGA).
				frame.show();
				java.awt.Insets insets = frame.getInsets();
				frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top
				+ insets.bottom);
				frame.setVisible(true);
		
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
/**
 * Perform the operations when the property has been changed.
 * 
 * @param pce java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent pce) {
	
	// Events come from the file chooser and from the droop configuration interface, and are told
	// apart only by property name.
	if(pce.getPropertyName().equals("SourceType")){
	
		// Selecting a radio button here fires its item listener, which writes the same source type
		// back through setSourceType.
		if( ((String)pce.getNewValue()).equals("File") )
			getSourceFileRadioButton().setSelected(true);
		else if( ((String)pce.getNewValue()).equals("LiveRef") )
			getSourceLiveRadioButton().setSelected(true);
	
	}else if(pce.getPropertyName().equals("VBusSource")){
	
		// A changed VBus selection re-enters itemStateChanged, which rebuilds the trigger list and
		// pushes both sources back to the configuration.
		getVBusChannelCombo().setSelectedItem((String)pce.getNewValue());
		
	}else if(pce.getPropertyName().equals("TriggerSource")){
	
		getTriggerChannelCombo().setSelectedItem((String)pce.getNewValue());
	
	}
	// This starts a second if chain rather than continuing the first. The property names differ,
	// so at most one branch across both chains runs per event.
	if(pce.getPropertyName().equals("FileName")){
		
		// A file name from the configuration only updates the chooser text.
		getSourceFileChooser().textFieldSetText((String)pce.getNewValue());
		
	}else if(pce.getPropertyName().equals("textChanged")){
		
		// Text typed in the chooser is trimmed before use. For example, " FS_SQC.tsv " becomes
		// "FS_SQC.tsv".
		String fileName=(String)pce.getNewValue();
		fileName =fileName.trim();
		int dotindex=fileName.indexOf(".");
		// The only check is for a dot anywhere in the name, so "a.txt" passes. A name without a
		// dot shows the error dialog unless messages are disabled, and is still stored.
		if(dotindex==-1){
			if(!LykaApp.getApplication().isMessagedDisabled())
				JOptionPane.showMessageDialog(null, " Only \".tsv\" file Expected.", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
			// Both branches write the trimmed name back to the chooser and into the configuration.
			getSourceFileChooser().textFieldSetText(fileName);
			LykaApp.getApplication().getDroopConfigurationInterface().setFileName(fileName);
		}else{
			getSourceFileChooser().textFieldSetText(fileName);
			LykaApp.getApplication().getDroopConfigurationInterface().setFileName(fileName);
		}

	}else if(pce.getPropertyName().equals("Port")){
		
		// The value is matched against the port items by equality, so it must be one of "Port 1"
		// to "Port 7" to change the selection.
		getPortCombo().setSelectedItem((String)pce.getNewValue());
		
	}else if(pce.getPropertyName().equals("DroopDeviceType")){
		
		// Selecting the device type here fires the type combo's listener, which calls
		// setDeviceType with the new selection.
		getDroopTypeCombo().setSelectedItem((String)pce.getNewValue());

	}
}
	/**
	 * Enables or disables the configure limits button.
	 * @param state
	 */
	public void setConfigLimitsState(boolean state){
		// revalidate queues a new layout pass after the button's enabled state changes.
		getConfigLimitsButton().setEnabled(state);
		revalidate();
	}
	/**
	 * Return the DroopSpeedLabel property value.
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getDroopSpeedLabel() {
		if (ivjDroopSpeedLabel == null) {
			try {
				ivjDroopSpeedLabel = new javax.swing.JLabel();
				ivjDroopSpeedLabel.setName("DroopSpeedLabel");
				ivjDroopSpeedLabel.setText("Full Speed");
				ivjDroopSpeedLabel.setBounds(270, 6, 70, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDroopSpeedLabel;
	}
	
	/**
	 * Returns the port selected in the port combo.
	 * @return String
	 */
	public String getSelectedPort(){
		
		// Returns the combo item's string form, for example "Port 1".
		return getPortCombo().getSelectedItem().toString();
		
	}
	/**
	 * Sets bold fonts on the title labels, sized for the display.
	 */
	public void makeBold(){
	
		// XVGA displays get 14-point Arial and others get 12-point Dialog; mapToXGA applies the
		// same 14-point font on XVGA.
		if(ScopeInfo.getScopeInfo().isXVGADisplay()){
			getMeasConfigLabel().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));	
			getDroopTestLabel().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));	
		}
		else{
			getMeasConfigLabel().setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));	
			getDroopTestLabel().setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));	
		}
	}
	
	/**
	* Method for mapping to Modified XGA resolution and Panel.
	* 
	*/
	private void mapToXGA(){
		DisplaySizeMapper dm = DisplaySizeMapper.getDisplaySizeMapper();
		// Each call repeats the VGA bounds given in the getters, so a layout change must be made
		// in both places. The file chooser is the exception: its width here is 325, not 283.
		dm.mapSizeVGAToXGA(this,521,208);
		dm.mapBoundsVGAToRescalledModifiedXGA(getSourceFileRadioButton(), 29, 81, 74, 22);
		dm.mapBoundsVGAToRescalledModifiedXGA(getSourceLiveRadioButton(), 29, 19, 67, 22);
		// The two labelled panels use the Panel variant of the mapping call; their children use
		// the plain variant with coordinates relative to their panel.
		dm.mapBoundsVGAToRescalledModifiedXGAPanel(getPortPanel(), 11, 31, 125, 60);
		dm.mapBoundsVGAToRescalledModifiedXGA(getPortCombo(), 25, 25, 75, 20);
		dm.mapBoundsVGAToRescalledModifiedXGAPanel(getselectSourcePanel(), 175, 31, 338, 164);

 		dm.mapBoundsVGAToRescalledModifiedXGA(getSourceFileChooser(), 43, 107, 325, 51);
		dm.mapBoundsVGAToRescalledModifiedXGA(getSourceLiveRadioButton(), 29, 19, 67, 22);
		dm.mapBoundsVGAToRescalledModifiedXGA(getSourceFileRadioButton(), 29, 81, 74, 22);
		dm.mapBoundsVGAToRescalledModifiedXGA(getVBusChannelCombo(), 156, 33, 75, 20);
		dm.mapBoundsVGAToRescalledModifiedXGA(getTriggerChannelCombo(), 157, 62, 75, 20);
		dm.mapBoundsVGAToRescalledModifiedXGA(getVBusLabel(), 106, 38, 45, 14);
		dm.mapBoundsVGAToRescalledModifiedXGA(getTriggerLabel(), 107, 64, 45, 14);
		dm.mapBoundsVGAToRescalledModifiedXGA(getMeasConfigLabel(), 6, 6, 150, 14);
		dm.mapBoundsVGAToRescalledModifiedXGA(getDroopTestLabel(), 190, 6, 80, 14);
        dm.mapBoundsVGAToRescalledModifiedXGA(getDroopTypePanel(), 10, 90, 125, 60);
		dm.mapBoundsVGAToRescalledModifiedXGA(getDroopTypeCombo(), 17, 25, 90, 20);
		dm.mapBoundsVGAToRescalledModifiedXGA(getConfigLimitsButton(), 73, 163, 60, 30);
		getMeasConfigLabel().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));	
		getDroopTestLabel().setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));	
	}
}
