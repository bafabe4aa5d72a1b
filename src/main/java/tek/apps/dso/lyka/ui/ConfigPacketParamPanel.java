/*
 * Builds a fixed-layout Swing panel where the user picks the DUT side (Host or Device), a packet
 * parameter test for that side, and a differential source channel. Clicks and combo box changes
 * reach the panel's handler methods through the small listener classes, and those handlers write
 * string values into the application's PP configuration interface. The panel also registers with
 * that interface for four named property changes, and propertyChange copies incoming values back
 * onto button selection, button visibility and the combo box. Host and Device test buttons share
 * one titled panel, and only one set is visible at a time. getPanel hands out one shared instance,
 * created on first use.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

public class ConfigPacketParamPanel extends JPanel implements
        PropertyChangeListener
{
    /**
     * Shared instance returned by getPanel; it stays null until the first getPanel call.
     */
    private static ConfigPacketParamPanel thisPanel   = null;
    private JLabel packetParamMeasConfigLabel         = new JLabel();
    private JLabel measNameLabel                      = new JLabel();
    private TekLabelledPanel selectMeasTypePanel      = new TekLabelledPanel();
    private TekToggleButton ppHostMeasButton          = new TekToggleButton();
    private TekToggleButton ppDeviceButton            = new TekToggleButton();
    private TekLabelledPanel hostTypeMeasPanel1       = new TekLabelledPanel();
    private TekToggleButton ppHost1Button             = new TekToggleButton();
    private TekToggleButton ppHost2Button             = new TekToggleButton();
    private TekToggleButton ppHost3Button             = new TekToggleButton();
    private TekLabelledPanel selectSourcePanel1       = new TekLabelledPanel();
    private JLabel sourceLabel1                       = new JLabel();
    private JComboBox ppSourceComboBox                = new JComboBox();
    private JSeparator measHostSeparator              = new JSeparator();
    private TekToggleButton ppDevice1Button           = new TekToggleButton();
    private TekToggleButton ppDevice2Button           = new TekToggleButton();
    private JSeparator measDeviceSeparator            = new JSeparator();

    /**
     * Any exception from jbInit is printed and swallowed, so the caller can receive a partly built
     * panel. Each construction also registers this object as a listener on the PP configuration
     * interface.
     */
    public ConfigPacketParamPanel()
    {
        super();
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the panel on the first call and returns that same object on every later call. Calling
     * the constructor directly gives a separate panel that registers its own listeners.
     */
    public static ConfigPacketParamPanel getPanel()
    {
        if (thisPanel == null)
            thisPanel = new ConfigPacketParamPanel();
        return thisPanel;
    }

    /**
     * Sets fonts, text and bounds on every child and nests them in their titled panels. It then
     * groups the toggle buttons, wires the listeners and subscribes to the configuration
     * interface. The XGA remap runs last so it can replace the VGA bounds set here.
     */
    private void jbInit() throws Exception
    {
        packetParamMeasConfigLabel.setFont(new Font("Dialog", 1, 12));
        packetParamMeasConfigLabel.setForeground(Color.white);
        packetParamMeasConfigLabel.setText("Measurements: Configure");
        packetParamMeasConfigLabel.setBounds(new Rectangle(6, 6, 166, 14));
        // With a null layout, each child appears only where its setBounds call puts it, so every
        // child needs explicit bounds.
        this.setLayout(null);
        // Define current panel size
        this.setSize(new Dimension(524, 209));
        measNameLabel.setFont(new Font("Dialog", 1, 12));
        measNameLabel.setForeground(Color.white);
        measNameLabel.setText("Packet Parameter");
        measNameLabel.setBounds(new Rectangle(240, 6, 150, 14));
        selectMeasTypePanel.setTitle("Select DUT");
        selectMeasTypePanel.setBounds(new Rectangle(33, 41, 106, 147));
        selectMeasTypePanel.setLayout(null);
        ppHostMeasButton.setName("ppHostMeasButton");
        // Host starts selected to match the visible Host separator and Host test buttons. The
        // Device set starts hidden.
        ppHostMeasButton.setSelected(true);
        ppHostMeasButton.setText("Host");
        ppHostMeasButton.setBounds(new Rectangle(18, 35, 70, 30));
        ppHostMeasButton.
                addActionListener(new HostButtonListener(this));
        ppDeviceButton.setName("ppDeviceButton");
        ppDeviceButton.setText("Device");
        ppDeviceButton.setBounds(new Rectangle(18, 92, 70, 30));
        ppDeviceButton.
                addActionListener(new DeviceButtonListener(this));
        hostTypeMeasPanel1.setTitle("Select Test ");
        hostTypeMeasPanel1.setBounds(new Rectangle(195, 41, 106, 147));
        hostTypeMeasPanel1.setLayout(null);
        ppHost1Button.setName("ppHost1Button");
        ppHost1Button.setText("EL_21, EL_23", "EL_25");
        // The tooltip gives the full list of three test codes this button stands for.
        ppHost1Button.setToolTipText("EL_21, EL_23, EL_25");
        ppHost1Button.setSelected(true);
        ppHost1Button.setBounds(new Rectangle(18, 23, 70, 30));
        ppHost1Button.
                addActionListener(new Host1ButtonListener(this));
        ppHost2Button.setName("ppHost2Button");
        ppHost2Button.setText("EL_22");
        ppHost2Button.setBounds(new Rectangle(18, 61, 70, 30));
        // This button gets two action listeners, so each click calls both
        // ppHost2Button_actionPerformed and host2_Button_actionPerformed.
        ppHost2Button.
                addActionListener(new Host2PpButtonListener(this));
        ppHost2Button.
                addActionListener(new Host2ButtonListener(this));
        ppHost3Button.setName("ppHost3Button");
        ppHost3Button.setText("EL_55");
        ppHost3Button.setBounds(new Rectangle(18, 100, 70, 30));
        ppHost3Button.
                addActionListener(new Host3ButtonListener(this));
        selectSourcePanel1.setTitle("Select Source");
        selectSourcePanel1.setBounds(new Rectangle(368, 41, 115, 147));
        selectSourcePanel1.setLayout(null);
        sourceLabel1.setText("Differential");
        sourceLabel1.setBounds(new Rectangle(30, 31, 60, 17));
        ppSourceComboBox.setName("ppSourceComboBox");
        ppSourceComboBox.setBounds(new Rectangle(24, 55, 66, 20));
        // The item listener is attached before any items are added. Adding "Ch1" to the empty
        // combo box selects it, which fires the listener, so setDiffSource("Ch1") runs during
        // construction.
        ppSourceComboBox.
                addItemListener(new SourceComboBoxListener(this));
        ppSourceComboBox.setMaximumRowCount(5);
        ppSourceComboBox.addItem("Ch1");
        ppSourceComboBox.addItem("Ch2");
        ppSourceComboBox.addItem("Ch3");
        ppSourceComboBox.addItem("Ch4");
        ppSourceComboBox.addItem("Ref1");
        ppSourceComboBox.addItem("Ref2");
        ppSourceComboBox.addItem("Ref3");
        ppSourceComboBox.addItem("Ref4");
        // "Ch1" is already selected by then, so this call fires no further item event.
        ppSourceComboBox.setSelectedItem("Ch1");
        measHostSeparator.setBounds(new Rectangle(138, 90, 59, 2));
        ppDevice1Button.setName("ppDevice1Button");
        ppDevice1Button.setText("EL_21, EL_22", "EL_25");
        // Device test buttons start hidden. propertyChange shows them when the DUT type becomes
        // "Device".
        ppDevice1Button.setVisible(false);
        ppDevice1Button.setSelected(true);
        ppDevice1Button.setBounds(new Rectangle(18, 35, 70, 30));
        ppDevice1Button.
                addActionListener(new Device1ButtonListener(this));
        ppDevice2Button.setName("ppDevice2Button");
        ppDevice2Button.setVisible(false);
        ppDevice2Button.setText("EL_22");
        ppDevice2Button.setBounds(new Rectangle(18, 95, 70, 30));
        ppDevice2Button.
                addActionListener(new Device2ButtonListener(this));
        measDeviceSeparator.setVisible(false);
        measDeviceSeparator.setBounds(new Rectangle(138, 145, 59, 2));
        // The Host and Device test buttons are added to the same titled panel at overlapping
        // positions. This works only because propertyChange keeps exactly one set visible.
        hostTypeMeasPanel1.add(ppHost1Button, null);
        hostTypeMeasPanel1.add(ppHost3Button, null);
        hostTypeMeasPanel1.add(ppHost2Button, null);
        hostTypeMeasPanel1.add(ppDevice1Button, null);
        hostTypeMeasPanel1.add(ppDevice2Button, null);
        this.add(measDeviceSeparator, null);
        this.add(measHostSeparator, null);
        this.add(selectSourcePanel1, null);
        selectSourcePanel1.add(sourceLabel1, null);
        selectSourcePanel1.add(ppSourceComboBox, null);
        selectMeasTypePanel.add(ppHostMeasButton, null);
        selectMeasTypePanel.add(ppDeviceButton, null);
        this.add(packetParamMeasConfigLabel, null);
        this.add(measNameLabel, null);
        this.add(selectMeasTypePanel, null);
        this.add(hostTypeMeasPanel1, null);
        // Each group makes selection exclusive within its set, so selecting one button clears the
        // others. The groups stay reachable through the buttons' models after this method returns.
        ButtonGroup sourceMeasGroup = new ButtonGroup();
        sourceMeasGroup.add(this.getPpHostMeasButton());
        sourceMeasGroup.add(this.getPpDeviceButton());
        ButtonGroup sourceHostMeasGroup = new ButtonGroup();
        sourceHostMeasGroup.add(this.getPpHost1Button());
        sourceHostMeasGroup.add(this.getPpHost2Button());
        sourceHostMeasGroup.add(this.getPpHost3Button());
        ButtonGroup sourceDeviceMeasGroup = new ButtonGroup();
        sourceDeviceMeasGroup.add(this.getPpDevice1Button());
        sourceDeviceMeasGroup.add(this.getPpDevice2Button());
        // The property names registered here must match the names tested in propertyChange. There
        // they are compared ignoring case.
        LykaApp.getApplication().getPPConfigurationInterface().
                addPropertyChangeListener("PP Device Test type is Changed",
                                          this);
        LykaApp.getApplication().getPPConfigurationInterface().
                addPropertyChangeListener("PP Diff Source is Changed", this);
        LykaApp.getApplication().getPPConfigurationInterface().
                addPropertyChangeListener("PP DUT Type is Changed", this);
        LykaApp.getApplication().getPPConfigurationInterface().
                addPropertyChangeListener("PP Host Test type is Changed", this);
        // The remap runs only after every child has its VGA bounds and has been added.
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
            mapToXGA();
    }

    /**
     * Rescales the panel and each child from VGA coordinates to the XGA display and swaps both
     * heading labels to a larger Arial font. The coordinates passed to the mapper are their own
     * VGA values: buttons here are 60 wide at x 22 or 24, rather than the 70 wide at x 18 given to
     * setBounds.
     */
    private void mapToXGA()
    {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapSizeVGAToXGA(this, 524, 209);
        mapper.mapBoundsVGAToRescalledModifiedXGA(packetParamMeasConfigLabel,
                                                  6,
                                                  6,
                                                  166, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(measNameLabel, 240, 6, 150,
                                                  14);
        // Children nested inside titled panels use the Panel variant of the mapper. Children
        // placed directly on this panel or in the source panel use the plain variant.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppHostMeasButton,
                                                       22, 35,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppDeviceButton, 22, 92,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(selectMeasTypePanel, 33,
                                                       41, 106, 147);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppHost1Button, 24, 23,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppHost2Button, 24, 61,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppHost3Button, 24, 100,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(hostTypeMeasPanel1,
                                                       195, 41, 106,
                                                       147);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(measHostSeparator,
                                                       138, 90, 60, 2);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(measDeviceSeparator,
                                                       138, 145, 60, 2);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppDevice1Button, 24,
                                                       35,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ppDevice2Button, 24,
                                                       95,
                                                       60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGA(sourceLabel1, 35, 31, 60, 17);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(selectSourcePanel1,
                                                       368, 41, 115,
                                                       147);
        mapper.mapBoundsVGAToRescalledModifiedXGA(ppSourceComboBox, 30, 55, 66,
                                                  20);
        //change font
        measNameLabel.setFont(new Font("Arial", 1, 14));
        packetParamMeasConfigLabel.setFont(new Font("Arial", 1, 14));
    }

    /**
     * Moves the visible separator to the Host row, then sets the DUT type to "Host". Which test
     * buttons are visible is switched in propertyChange when the DUT type event arrives, not here.
     */
    void hostButton_actionPerformed(ActionEvent e)
    {
        getMeasDeviceSeparator().setVisible(false);
        getMeasHostSeparator().setVisible(true);
        LykaApp.getApplication().getPPConfigurationInterface().setDUTType(
                "Host");
    }

    /**
     * Mirror of the Host handler. It shows the Device separator and sets the DUT type to "Device".
     */
    void deviceMeasButton_actionPerformed(ActionEvent e)
    {
        getMeasHostSeparator().setVisible(false);
        getMeasDeviceSeparator().setVisible(true);
        LykaApp.getApplication().getPPConfigurationInterface().setDUTType(
                "Device");
    }

    /**
     * The test type string sent here must equal, case included, the string that propertyChange
     * compares. Otherwise the matching button is never reselected from a model change.
     */
    void host1_Button_actionPerformed(ActionEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().setHostTestType(
                "Host PP EL_21,EL_23,EL_25");
    }

    void host2_Button_actionPerformed(ActionEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().setHostTestType(
                "Host PP EL_22");
    }

    void host3_Button_actionPerformed(ActionEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().setHostTestType(
                "Host PP EL_55");
    }

    /**
     * The Device test type strings follow the same exact-match rule as the Host ones in
     * propertyChange.
     */
    void ppDevice1Button_actionPerformed(ActionEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().
                setDeviceTestType("Device PP EL_21,EL_22,EL_25");
    }

    void ppDevice2Button_actionPerformed(ActionEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().
                setDeviceTestType("Device PP EL_22");
    }

    /**
     * The event is ignored and the current selection is read instead. A user change fires a
     * DESELECTED and then a SELECTED event, so setDiffSource is called twice, both times with the
     * new value, for example "Ch3".
     */
    void ppSourceComboBox_itemStateChanged(ItemEvent e)
    {
        LykaApp.getApplication().getPPConfigurationInterface().setDiffSource(
                (String) this.getPpSourceComboBox().getSelectedItem());
    }

    public TekToggleButton getPpHostMeasButton()
    {
        return ppHostMeasButton;
    }

    public TekToggleButton getPpDevice1Button()
    {
        return ppDevice1Button;
    }

    public TekToggleButton getPpDevice2Button()
    {
        return ppDevice2Button;
    }

    public TekToggleButton getPpDeviceButton()
    {
        return ppDeviceButton;
    }

    public TekToggleButton getPpHost1Button()
    {
        return ppHost1Button;
    }

    public TekToggleButton getPpHost2Button()
    {
        return ppHost2Button;
    }

    public TekToggleButton getPpHost3Button()
    {
        return ppHost3Button;
    }

    public JLabel getMeasNameLabel()
    {
        return measNameLabel;
    }

    public JLabel getPacketParamMeasConfigLabel()
    {
        return packetParamMeasConfigLabel;
    }

    public JComboBox getPpSourceComboBox()
    {
        return ppSourceComboBox;
    }

    public JLabel getSourceLabel1()
    {
        return sourceLabel1;
    }

    public void updateConfigPanel()
    {
    }

    /**
     * Updates the widgets to match the configuration model. Property names are matched ignoring
     * case, but new values are matched with case-sensitive equals. A value that matches no branch
     * leaves the widgets unchanged. setSelected fires no ActionEvent, so reselecting a button here
     * does not call the configuration setters again.
     */
    public void propertyChange(PropertyChangeEvent ev)
    {
        if (ev.getPropertyName().equalsIgnoreCase("PP DUT Type is Changed"))
        {
            String dutType = (String) ev.getNewValue();
            // A null new value would throw NullPointerException at this equals call.
            if (dutType.equals("Host"))
            {
                // Selecting the DUT button here also clears the other through their ButtonGroup.
                // Swapping visibility then shows only the test buttons for the chosen side.
                this.getPpDeviceButton().setSelected(false);
                getPpHostMeasButton().setSelected(true);
                this.getPpDevice1Button().setVisible(false);
                this.getPpDevice2Button().setVisible(false);
                this.getPpHost1Button().setVisible(true);
                this.getPpHost2Button().setVisible(true);
                this.getPpHost3Button().setVisible(true);
            }
            else if (dutType.equals("Device"))
            {
                this.getPpDeviceButton().setSelected(true);
                getPpHostMeasButton().setSelected(false);
                this.getPpHost1Button().setVisible(false);
                this.getPpHost2Button().setVisible(false);
                this.getPpHost3Button().setVisible(false);
                this.getPpDevice1Button().setVisible(true);
                this.getPpDevice2Button().setVisible(true);
            }
        }
        else if (ev.getPropertyName().equalsIgnoreCase(
                "PP Host Test type is Changed"))
        {
            String hostMeasType = (String) ev.getNewValue();
            // Setting one test button selected clears its group partners. The hidden set keeps its
            // own selection.
            if (hostMeasType.equals("Host PP EL_21,EL_23,EL_25"))
            {
                this.getPpHost1Button().setSelected(true);
            }
            else if (hostMeasType.equals("Host PP EL_22"))
            {
                this.getPpHost2Button().setSelected(true);
            }
            else if (hostMeasType.equals("Host PP EL_55"))
            {
                this.getPpHost3Button().setSelected(true);
            }
        }
        else if (ev.getPropertyName().equalsIgnoreCase(
                "PP Device Test type is Changed"))
        {
            String hostMeasType = (String) ev.getNewValue();
            if (hostMeasType.equals("Device PP EL_21,EL_22,EL_25"))
            {
                this.getPpDevice1Button().setSelected(true);
            }
            else if (hostMeasType.equals("Device PP EL_22"))
            {
                this.getPpDevice2Button().setSelected(true);
            }
        }
        else if (ev.getPropertyName().equalsIgnoreCase(
                "PP Diff Source is Changed"))
        {
            // A value that is not in the list is ignored by this non-editable combo box. A listed
            // value that differs from the current one fires the item listener, which passes the
            // same value back to setDiffSource.
            this.getPpSourceComboBox().setSelectedItem((String) ev.getNewValue());
        }
        // Runs after every event, including events whose property name matched no branch.
        this.updateUI();
    }

    public JSeparator getMeasDeviceSeparator()
    {
        return measDeviceSeparator;
    }

    public JSeparator getMeasHostSeparator()
    {
        return measHostSeparator;
    }

    void ppHost2Button_actionPerformed(ActionEvent e)
    {}
}
