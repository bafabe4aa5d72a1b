package tek.apps.dso.lyka.ui;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTextUI;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekTextField;
import tek.swing.support.TekToggleButton;
import tek.util.swing.KeyboardPopup;

/**
 * contains all the measurements configurations
 */
public class MeasurementsAreaPanel
    extends JPanel
    implements ActionListener, PropertyChangeListener, ChangeListener,
    FocusListener

{
  // ================Class Members================//
  static private MeasurementsAreaPanel thisPanel = null;

  /**
   * Mirrors the selected index of the tabbed pane: 0 is Low Speed, 1 is Full Speed, 2 is High
   * Speed. It is set together with setSelectedIndex.
   */
  private int currentTabIndex = 1;

  //Hash Table Mapps
  private Hashtable ButtonToName;
  private Hashtable NameToButton;

  //Popups
  public KeyboardPopup descKpu = new KeyboardPopup();
  public KeyboardPopup prefixKpu = new KeyboardPopup();
  public KeyboardPopup devIDKpu = new KeyboardPopup();

  // ================Instance Variables================//

  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  private TekLabelledPanel ivjLS_SICPanel = null;
  private TekToggleButton ivjLS_SignalRateButton = null;
  private JPanel ivjLSPage = null;

  private TekLabel ivjMeasSelectLabel = null;

  private JTabbedPane ivjMeasTabbedPane = null;

  private TekLabel ivjPrefixLabel = null;

  private TekTextField ivjPrefixTextField = null;

  private MeasurementSelectionInterface thisSelectInterface;
  private JButton ivjPrefixKeyboard = null;

  //--------------------------Get/Set Methods------------------- //

  /**
   * get the low speed signal quality check panel
   * @return the low speed signal quality check panel
   */
  private TekLabelledPanel getLS_SICPanel()
  {
    if (ivjLS_SICPanel == null)
    {
      try {
        ivjLS_SICPanel = new TekLabelledPanel();
        ivjLS_SICPanel.setName("LS_SICPanel");
        // With a null layout each child is placed only by its own setBounds. The minimum and
        // maximum sizes set on the buttons do not affect placement.
        ivjLS_SICPanel.setLayout(null);
        ivjLS_SICPanel.setTitle("Signal Quality Check");
        // ivjLS_SICPanel is already assigned above, so getLS_SICPanel() here returns that field
        // instead of building a second panel.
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
        // Any exception is passed to handleException, which ignores it. The getter then returns
        // whatever was built before the failure.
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
	if (ivjLS_SignalRateButton == null) {
		try {
			ivjLS_SignalRateButton = new TekToggleButton();
			ivjLS_SignalRateButton.setName("LS_SignalRateButton");
			ivjLS_SignalRateButton.setFocusPainted(false);
			ivjLS_SignalRateButton.setActionCommand("Signal Rate");
			ivjLS_SignalRateButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_SignalRateButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			// Minimum and maximum are both 47x30, but the null layout of the parent uses the 60x30
			// bounds set below.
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
    if (ivjLSPage == null)
    {
      try {
        ivjLSPage = new JPanel();
        ivjLSPage.setName("LSPage");
        ivjLSPage.setLayout(null);
        ivjLSPage.setVisible(false);
        ivjLSPage.setMinimumSize(new java.awt.Dimension(0, 0));
        // Same as the nested getter calls in getLS_SICPanel: the field is already set, so
        // getLSPage() returns it without recursing further.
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

  private MeasurementSelectionInterface getMeasInterface()
  {
    if (thisSelectInterface == null)
    {
      // Fetched on first use and cached. The application must already exist the first time this is
      // called.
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
    if (ivjMeasTabbedPane == null)
    {
      try {
        ivjMeasTabbedPane = new JTabbedPane();
        ivjMeasTabbedPane.setName("MeasTabbedPane");
        ivjMeasTabbedPane.setBounds(6, 20, 349, 186);
        ivjMeasTabbedPane.setMinimumSize(new java.awt.Dimension(5, 59));
        // The insertion indexes fix the tab order that initialize relies on when it selects a tab
        // by number.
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
    // Created on the first call; every later call returns that same instance.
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
    if (ivjPrefixKeyboard == null)
    {
      try {
        ivjPrefixKeyboard = new JButton();
        ivjPrefixKeyboard.setName("PrefixKeyboard");
        // The XGA display gets its own icon resource, and the choice is made once, when the button
        // is first built.
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
            ivjPrefixKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard_xga.gif")));
          else
            ivjPrefixKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
        ivjPrefixKeyboard.setText(" ");
        // The prefix row runs left to right: label at x 395 to 431, text field at 435 to 492, then
        // this 22-wide button at 494 to 516, all inside the 524-wide panel.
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
    // Keyboard buttons report to ivjEventHandler, not to this panel's own actionPerformed.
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
      UIManager.getLookAndFeel();
      // Set before the components are created, so those built afterwards pick up this look and
      // feel's UI delegates.
      UIManager.setLookAndFeel(new PhoenixLookAndFeel());

      // Must run inside this try, before the NameToButton lookup further down, which sits outside
      // the try. If this step fails, that lookup has no map to read.
      initializeHashTables();
      setName("MeasurementsAreaPanel");
      setBounds(new java.awt.Rectangle(0, 0, 524, 220));
      setLayout(null);
      // This runs after setBounds, so the height ends at 209 rather than 220, while the width
      // stays at 524.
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
      // Applied only on an XGA display, and only after every component has been added at its base
      // bounds.
      if (ScopeInfo.getScopeInfo().isXVGADisplay())
        mapToXGA();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }

    // Registered before the default tab is selected below, so changing the selection from the
    // initial tab 0 to tab 1 reaches this panel's stateChanged.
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
      // With these literal comparisons the Full Speed branch is the one taken. The panel therefore
      // starts on tab 1, matching the initial value of currentTabIndex.
      getMeasTabbedPane().setSelectedIndex(1);
      currentTabIndex = 1;
    }
    else if ("Full Speed".equals("High Speed"))
    {
      // The High Speed tab is selected only when the chirp button is not selected. Otherwise the
      // selection and currentTabIndex are left unchanged.
      if (!getHS_ChirpButton().isSelected())
      {
        getMeasTabbedPane().setSelectedIndex(2);
        // Switching to the High Speed tab also disables the single-ended source on the ConfigSIC
        // panel.
        ConfigSIC.getPanel().disableSingleEndedSource();
        currentTabIndex = 2;        
      }
    }

    ((TekToggleButton)NameToButton.get("Full SpeedEye Diagram Test")).setSelected(true);

    // The default device ID begins with the default prefix set below.
    getDeviceIDTextField().setText("fsfe_001");
    getDescTextArea().setText("Dummy Device");
    getPrefixTextField().setText("fsfe_");
    // The prefix field and its keyboard button start disabled together.
    getPrefixTextField().setEnabled(false);
    getPrefixKeyboard().setEnabled(false);
    // Each keyboard popup reports edits back to this panel as property changes.
    devIDKpu.addPropertyChangeListener(this);
    prefixKpu.addPropertyChangeListener(this);
    descKpu.addPropertyChangeListener(this);

    // The panel listens to its own property changes for these four names.
    addPropertyChangeListener("DeviceAutomaticMode", this);
    addPropertyChangeListener("DeviceID", this);
    addPropertyChangeListener("DeviceDescription", this);
    addPropertyChangeListener("DevicePrefix", this);
    // Only the "defaultSucceeds" property from the save/recall dispatcher is observed.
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

    // Keys in NameToButton are the tab title joined to the measurement name with no separator, so
    // "Full Speed" + "Eye Diagram Test" gives "Full SpeedEye Diagram Test". ButtonToName maps each
    // button back to the bare name, so the same name appears once per speed and cannot identify
    // the tab on its own.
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

}
