/*
 * Builds the Swing panel where the chirp measurement is set up: the DUT (Host or Device), the host
 * test, and the D+ and D- sources. Widgets are placed at absolute VGA coordinates, which are
 * rescaled when the scope reports an XVGA display. User actions go through the button and
 * combo-box handlers into the application's chirp configuration interface. Changes coming back
 * from that interface arrive in propertyChange, which updates the selections and visibility to
 * match. The D+ handler owns the D- list: it refills that list with the other sources of the same
 * kind and stores the new D- itself while the D- listener is detached. One shared instance comes
 * from getPanel, and that instance registers itself on the configuration interface when it is
 * built.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

/**
 * System Description - this class is lyka GUI Panel for chirp measurement
 * configuration.
 * 
 */
public class ConfigChirpMeasPanel extends JPanel implements PropertyChangeListener, ItemListener {
    // This facilitates only one instance of the Panel to be created.
    private static ConfigChirpMeasPanel thisPanel = null;

    /* The GUI objects in the Panel are laid out like iso view on screen */
    private JLabel chirpMeasConfigLabel = new JLabel();

    private JLabel chirpMeasLabel = new JLabel();

    /**
     * Titled group holding the Host and Device toggles; its children's bounds are offsets inside
     * this group, not inside the panel.
     */
    private TekLabelledPanel selectChirpMeasPanel = new TekLabelledPanel();

    /**
     * Titled group shared by chirpHost1Button, chirpHost2Button and chirpDevice1Button; either the
     * host pair or the device button is shown, depending on the DUT.
     */
    private TekLabelledPanel hostTypeMeasPanel = new TekLabelledPanel();

    /**
     * Starts selected to match the Host-first view, in which the host test buttons are visible and
     * the device test button is hidden.
     */
    private TekToggleButton chirpHostButton = new TekToggleButton();

    private TekToggleButton chirpDeviceButton = new TekToggleButton();

    /**
     * Starts selected as the default host test; its handler sends the string EL_33,EL_34 to the
     * configuration interface.
     */
    private TekToggleButton chirpHost1Button = new TekToggleButton();

    private TekToggleButton chirpHost2Button = new TekToggleButton();

    /**
     * Visible while Host is the DUT; the Host and Device button handlers swap it with
     * measDeviceSeparator.
     */
    private JSeparator measHostSeparator = new JSeparator();

    /**
     * D+ source chooser holding Ch1 to Ch4 and Ref1 to Ref4; its own item listener also rebuilds
     * chirpDMinusComboBox.
     */
    private JComboBox chirpDPlusComboBox = new JComboBox();

    private JLabel DMinusLabel = new JLabel();

    private TekLabelledPanel SelectSourcePanel = new TekLabelledPanel();

    /**
     * D- source chooser; starts with Ch2 to Ch4 and is refilled by
     * chirpDPlusComboBox_itemStateChanged whenever D+ changes.
     */
    private JComboBox chirpDMinusComboBox = new JComboBox();

    private JLabel DPlusLabel = new JLabel();

    /**
     * Starts hidden and is shown only by chirpDeviceButton_actionPerformed.
     */
    private JSeparator measDeviceSeparator = new JSeparator();

    /**
     * The only device test toggle; it is built hidden, disabled and selected, and propertyChange
     * makes it visible when the DUT becomes Device.
     */
    private TekToggleButton chirpDevice1Button = new TekToggleButton();

    /**
     * Constructs a new ConfigChirpMeasPanel.
     */
    public ConfigChirpMeasPanel() {

        // Any exception while building the widgets is printed and swallowed, so the panel can
        // exist with only part of its layout and listeners in place.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /************************************************************
     * For implementing singleton design pattern
     * 
     * @return ConfigChirpMeasPanel
     * 
     ************************************************************/
    public static ConfigChirpMeasPanel getPanel() {
        // The first call builds the panel, including its listener registration on the
        // configuration interface; every later call returns that same object.
        if (thisPanel == null) {
            thisPanel = new ConfigChirpMeasPanel();
        }

        return thisPanel;
    }

    /************************************************************
     * This method handles the GUI initialization.
     * 
     * params - none
     * returns - none
     * 
     *************************************************************/
    private void jbInit() throws Exception {
        // Style 1 is Font.BOLD. Every bound below is in VGA pixels inside a 524 by 209 panel, and
        // with the null layout set just after, these rectangles alone decide placement.
        chirpMeasConfigLabel.setFont(new java.awt.Font("Dialog", 1, 12));
        chirpMeasConfigLabel.setForeground(Color.white);
        chirpMeasConfigLabel.setText("Measurements: Configure");
        chirpMeasConfigLabel.setBounds(new Rectangle(6, 6, 166, 14));
        this.setLayout(null);
        this.setSize(new Dimension(524, 209));
        chirpMeasLabel.setFont(new java.awt.Font("Dialog", 1, 12));
        chirpMeasLabel.setForeground(Color.white);
        chirpMeasLabel.setText("Chirp");
        chirpMeasLabel.setBounds(new Rectangle(240, 6, 75, 14));
        selectChirpMeasPanel.setTitle("Select DUT");
        selectChirpMeasPanel.setBounds(new Rectangle(33, 41, 106, 147));
        selectChirpMeasPanel.setLayout(null);
        hostTypeMeasPanel.setTitle("Select Test");
        hostTypeMeasPanel.setBounds(new Rectangle(195, 41, 106, 147));
        hostTypeMeasPanel.setLayout(null);
        chirpHostButton.setName("chirpHostButton");
        chirpHostButton.setSelected(true);
        chirpHostButton.setText("Host");
        chirpHostButton.setBounds(new Rectangle(20, 35, 60, 30));
        chirpHostButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpHostButton_actionPerformed(e);
            }
        });
        chirpHostButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpHostButton_actionPerformed(e);
            }
        });
        chirpDeviceButton.setName("chirpDeviceButton");
        chirpDeviceButton.setText("Device");
        chirpDeviceButton.setBounds(new Rectangle(20, 92, 60, 30));
        chirpDeviceButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpDeviceButton_actionPerformed(e);
            }
        });
        chirpHost1Button.setName("chirpHost1Button");
        chirpHost1Button.setText("EL_33,", "EL_34");
        chirpHost1Button.setSelected(true);
        chirpHost1Button.setBounds(new Rectangle(18, 35, 70, 30));
        chirpHost1Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpHost1Button_actionPerformed(e);
            }
        });
        chirpHost1Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpHost1Button_actionPerformed(e);
            }
        });
        chirpHost2Button.setName("chirpHost2Button");
        chirpHost2Button.setText("EL_35");
        chirpHost2Button.setBounds(new Rectangle(18, 92, 70, 30));
        chirpHost2Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpHost2Button_actionPerformed(e);
            }
        });
        // Gray and white draw the short line joining the Select DUT group (right edge 33+106=139)
        // to the Select Test group (left edge 195), running from x 138 to 138+59=197.
        measHostSeparator.setBackground(Color.gray);
        measHostSeparator.setForeground(Color.white);
        measHostSeparator.setBounds(new Rectangle(138, 90, 59, 2));
        measHostSeparator.setLayout(null);
        chirpDPlusComboBox.setName("chirpDPlusComboBox");
        chirpDPlusComboBox.setBounds(new Rectangle(50, 28, 66, 20));
        chirpDPlusComboBox.setMaximumRowCount(5);
        // On a still empty, non-editable combo box, setSelectedItem finds no match and leaves the
        // selection unchanged. The starting choice comes from the first addItem further down: Ch1
        // for D+, and likewise Ch2 for D-.
        chirpDPlusComboBox.setSelectedItem("Ch1");
        DMinusLabel.setText("D-");
        DMinusLabel.setBounds(new Rectangle(21, 68, 23, 14));
        SelectSourcePanel.setTitle("Select Source");
        SelectSourcePanel.setBounds(new Rectangle(345, 41, 145, 108));
        SelectSourcePanel.setLayout(null);
        chirpDMinusComboBox.setName("chirpDMinusComboBox");
        chirpDMinusComboBox.setBounds(new Rectangle(50, 66, 66, 20));
        chirpDMinusComboBox.setMaximumRowCount(5);
        chirpDMinusComboBox.setSelectedItem("Ch2");
        DPlusLabel.setText("D+");
        DPlusLabel.setBounds(new Rectangle(21, 29, 23, 14));
        // Device-side widgets begin hidden because Host is the initial DUT. The y of 145 sits near
        // the Device toggle's middle (41+92+15=148), as y 90 does for the Host toggle
        // (41+35+15=91).
        measDeviceSeparator.setVisible(false);
        measDeviceSeparator.setBounds(new Rectangle(138, 145, 59, 2));
        chirpDevice1Button.setName("chirpDevice1Button");
        chirpDevice1Button.setVisible(false);
        chirpDevice1Button.setSelected(true);
        chirpDevice1Button.setEnabled(false);
        chirpDevice1Button.setBounds(new Rectangle(18, 35, 70, 30));
        chirpDevice1Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chirpDevice1Button_actionPerformed(e);
            }
        });
        chirpDevice1Button.setText("EL_28,EL_29", "EL_31");
        // Headers, groups and separators go directly on this panel, while toggles, labels and
        // combo boxes go inside their titled group, so their rectangles are relative to that
        // group.
        this.add(chirpMeasConfigLabel, null);
        this.add(chirpMeasLabel, null);
        this.add(selectChirpMeasPanel, null);
        selectChirpMeasPanel.add(chirpHostButton, null);
        selectChirpMeasPanel.add(chirpDeviceButton, null);
        this.add(hostTypeMeasPanel, null);
        this.add(measHostSeparator, null);
        this.add(SelectSourcePanel, null);
        SelectSourcePanel.add(DPlusLabel, null);
        SelectSourcePanel.add(DMinusLabel, null);
        SelectSourcePanel.add(chirpDPlusComboBox, null);
        SelectSourcePanel.add(chirpDMinusComboBox, null);
        this.add(measDeviceSeparator, null);
        hostTypeMeasPanel.add(chirpHost1Button, null);
        hostTypeMeasPanel.add(chirpHost2Button, null);
        hostTypeMeasPanel.add(chirpDevice1Button, null);
        this.add(measHostSeparator, null);

        // Items are added before any item listener is attached, so filling the lists sends nothing
        // to the configuration interface; on an empty default model the first item added becomes
        // selected.
        chirpDPlusComboBox.addItem("Ch1");
        chirpDPlusComboBox.addItem("Ch2");
        chirpDPlusComboBox.addItem("Ch3");
        chirpDPlusComboBox.addItem("Ch4");
        chirpDPlusComboBox.addItem("Ref1");
        chirpDPlusComboBox.addItem("Ref2");
        chirpDPlusComboBox.addItem("Ref3");
        chirpDPlusComboBox.addItem("Ref4");
        // D+ uses a dedicated anonymous handler, while D- uses this panel's own itemStateChanged,
        // which the D+ handler detaches and reattaches through that same reference.
        chirpDPlusComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                chirpDPlusComboBox_itemStateChanged(e);
            }
        });
        // Initial D- list: the live channels other than the default D+ of Ch1.
        chirpDMinusComboBox.addItem("Ch2");
        chirpDMinusComboBox.addItem("Ch3");
        chirpDMinusComboBox.addItem("Ch4");
        chirpDMinusComboBox.addItemListener(this);

        // Each ButtonGroup keeps at most one member selected, so picking Device clears Host, and
        // picking the second host test clears the first; chirpDevice1Button belongs to no group.
        ButtonGroup sourceGroup = new ButtonGroup();
        sourceGroup.add(getChirpHostButton());
        sourceGroup.add(getChirpDeviceButton());
        
        ButtonGroup sourceHostGroup = new ButtonGroup();
        sourceHostGroup.add(getChirpHost1Button());
        sourceHostGroup.add(getChirpHost2Button());
        
        
        // The panel listens for five named properties. propertyChange has branches for four of
        // them, so Chirp Device Test is Changed reaches only its final updateUI.
        LykaApp.getApplication().getChirpConfigurationInterface()
                .addPropertyChangeListener("Chirp DUT is Changed", this);
        LykaApp.getApplication().getChirpConfigurationInterface()
                .addPropertyChangeListener("D+ Source", this);
        LykaApp.getApplication().getChirpConfigurationInterface()
                .addPropertyChangeListener("D- Source", this);
        LykaApp.getApplication().getChirpConfigurationInterface()
                .addPropertyChangeListener("Chirp Host Test is Changed", this);
        LykaApp.getApplication().getChirpConfigurationInterface()
                .addPropertyChangeListener("Chirp Device Test is Changed", this);

        // Rescaling runs last because mapToXGA overwrites the VGA bounds and header fonts set
        // above.
        if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
            mapToXGA();
        }

    }

    /************************************************************
     * To update the GUI when any property of Chirp configuration interface is
     * changed.The method considers only 4 properties of interest:DUT type,Host
     * Test type,D+ Source and D- Source.
     * 
     * params - PropertyChangeEvent
     * returns - none
     * 
     *************************************************************/
    public void propertyChange(PropertyChangeEvent ev) {
        // Property Change event for DUT. Update GUI accordingly.
        if (ev.getPropertyName().equalsIgnoreCase("Chirp DUT is Changed")) {
            // The new value is cast to String. Host and Device are the same strings the DUT button
            // handlers pass to setDUTType; any other value changes nothing here but still reaches
            // updateUI.
            String dutType = (String) ev.getNewValue();
            if (dutType.equals("Host")) {
                // Mirrors the DUT into the toggles and swaps which test buttons are visible. The
                // separators are left as they are, because only the DUT button handlers switch
                // them.
                getChirpDeviceButton().setSelected(false);
                getChirpHostButton().setSelected(true);
                getChirpDevice1Button().setVisible(false);
                getChirpHost1Button().setVisible(true);
                getChirpHost2Button().setVisible(true);
            } else if (dutType.equals("Device")) {
                getChirpDeviceButton().setSelected(true);
                getChirpHostButton().setSelected(false);
                getChirpHost1Button().setVisible(false);
                getChirpHost2Button().setVisible(false);
                getChirpDevice1Button().setVisible(true);
            }
        } // Property change event for Host Test Type. Update GUI accordingly.
        else if (ev.getPropertyName().equalsIgnoreCase("Chirp Host Test is Changed")) {
            // Only the two strings sent by the host test handlers select a button; the ButtonGroup
            // then clears the other.
            String hostMeasType = (String) ev.getNewValue();
            if (hostMeasType.equals("EL_33,EL_34")) {
                getChirpHost1Button().setSelected(true);
            } else if (hostMeasType.equals("EL_35")) {
                getChirpHost2Button().setSelected(true);
            }
        } // Property change event for D+ source. Update GUI accordingly.
        else if (ev.getPropertyName().equalsIgnoreCase("D+ Source")) {
            // A value not present in the list leaves the current selection. When the selection
            // does change, the D+ item listener runs as it would for a user choice, so D- is
            // refilled and both sources are written back.
            getchirpDPlusComboBox().setSelectedItem((String) ev.getNewValue());
        } // Property change event for D- source. Update GUI accordingly.
        else if (ev.getPropertyName().equalsIgnoreCase("D- Source")) {
            // Changing the D- selection fires itemStateChanged, which writes the value back
            // through setDMinusSource while that listener is attached.
            getchirpDMinusComboBox().setSelectedItem((String) ev.getNewValue());
        }
        // To Refresh the panel.
        this.updateUI();
    }

    /*************************************************
     * * Method to map the items of ConfigChirpMeas Panel to Rescaled modified
     * XVGA display.
     * 
     * Params: None. Return : None.
     ****************************************************/

    private void mapToXGA() {
        // Each call gives the mapper a widget's VGA bounds to rescale. Several rectangles differ
        // from those in jbInit; for example, chirpHost1Button is 23,35,60,30 here against
        // 18,35,70,30 there. XGA placement therefore has to be edited here, separately from
        // jbInit.
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapSizeVGAToXGA(this, 524, 209);
        mapper.mapBoundsVGAToRescalledModifiedXGA(chirpMeasConfigLabel, 6, 6, 166, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(chirpMeasLabel, 240, 6, 75, 14);
        // The Panel variant of the mapper is used for the titled groups, toggles and separators,
        // and the plain variant for the labels and combo boxes.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(selectChirpMeasPanel, 33, 41, 106, 147);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(chirpDeviceButton, 21, 92, 60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(hostTypeMeasPanel, 195, 41, 106, 147);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(chirpHostButton, 21, 35, 60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(chirpHost1Button, 23, 35, 60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(chirpHost2Button, 23, 92, 60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(measHostSeparator, 138, 90, 62, 2);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(measDeviceSeparator, 138, 145, 59, 2);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(SelectSourcePanel, 345, 41, 125, 108);
        mapper.mapBoundsVGAToRescalledModifiedXGA(DPlusLabel, 24, 31, 60, 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA(chirpDPlusComboBox, 50, 28, 66, 20);
        mapper.mapBoundsVGAToRescalledModifiedXGA(DMinusLabel, 24, 68, 23, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(chirpDMinusComboBox, 50, 66, 66, 20);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(chirpDevice1Button, 23, 35, 60, 30);

        // Larger Arial headers for the bigger display; the other widgets keep their fonts.
        chirpMeasConfigLabel.setFont(new java.awt.Font("Arial", 1, 14));
        chirpMeasLabel.setFont(new java.awt.Font("Arial", 1, 14));
    }

    /************************************************************
     * For handling events when DUT type is Host.
     * 
     * params - ActionEvent
     * returns - none
     * 
     *************************************************************/
    void chirpHostButton_actionPerformed(ActionEvent e) {
        // Shows the Host separator and hides the Device one, then stores Host. When the
        // configuration interface reports Chirp DUT is Changed, propertyChange sets the toggles
        // and test buttons.
        getMeasDeviceSeparator().setVisible(false);
        getMeasHostSeparator().setVisible(true);
        LykaApp.getApplication().getChirpConfigurationInterface().setDUTType("Host");
    }

    /************************************************************
     * For handling events when DUT type is Device.
     * 
     * params - ActionEvent
     * returns - none
     * 
     *************************************************************/
    void chirpDeviceButton_actionPerformed(ActionEvent e) {
        // Mirror of the Host handler: swaps the separators the other way and stores Device, which
        // propertyChange uses to hide the host tests and show chirpDevice1Button.
        getMeasHostSeparator().setVisible(false);
        getMeasDeviceSeparator().setVisible(true);
        LykaApp.getApplication().getChirpConfigurationInterface().setDUTType("Device");
    }

    /************************************************************
     * For handling events when Host Test type is EL_33,EL_34
     * 
     * params - ActionEvent
     * returns - none
     * 
     *************************************************************/
    void chirpHost1Button_actionPerformed(ActionEvent e) {

        // This string has to equal the one propertyChange compares against, or a change reported
        // back would select no host test button.
        LykaApp.getApplication().getChirpConfigurationInterface().setHostTestType("EL_33,EL_34");
    }

    /************************************************************
     * For handling events when Host Test Type is EL_35
     * 
     * params - ActionEvent
     * returns - none
     * 
     *************************************************************/
    void chirpHost2Button_actionPerformed(ActionEvent e) {

        // EL_35 is the value propertyChange maps back to chirpHost2Button.
        LykaApp.getApplication().getChirpConfigurationInterface().setHostTestType("EL_35");
    }

    /**
     * get chirp measurements label
     * 
     * @return JLabel
     */
    public JLabel getChirpMeasLabel() {
        return this.chirpMeasLabel;
    }

    /**
     * get chirp device test button
     * 
     * @return TekToggleButton
     */
    public TekToggleButton getChirpDeviceButton() {
        // The getters return the live widgets that propertyChange and the handlers also use, so a
        // caller changing a returned widget changes this panel directly.
        return this.chirpDeviceButton;
    }

    /**
     * get chirp host 1 button
     * 
     * @return TekToggleButton
     */
    public TekToggleButton getChirpHost1Button() {
        return this.chirpHost1Button;
    }

    /**
     * get chirp host 2 button
     * 
     * @return TekToggleButton
     */
    public TekToggleButton getChirpHost2Button() {
        return this.chirpHost2Button;
    }

    /**
     * get chirp host button
     * 
     * @return TekToggleButton
     */
    public TekToggleButton getChirpHostButton() {
        return this.chirpHostButton;
    }

    /************************************************************
     * 
     * params - none
     * returns - none
     * 
     *************************************************************/
    public void updateConfigPanel() {
    }

    /*************************************************
     * On change of D+ this method refills the D- combobox with the other
     * sources of the same kind (live channels or references) as D+.
     * 
     * Params : e the ItemEvent. Return : None.
     ****************************************************/

    void chirpDPlusComboBox_itemStateChanged(ItemEvent e) {
        // A combo box fires a DESELECTED event for the old item and a SELECTED event for the new
        // one, so returning here handles each change once.
        if (e.getStateChange() == ItemEvent.DESELECTED) {
            return;
        }
        // The new D+ is stored before D- is rebuilt from it.
        LykaApp.getApplication().getChirpConfigurationInterface().setDPlusSource(
                (String) getchirpDPlusComboBox().getSelectedItem());
        // Detaching the D- listener stops removeAllItems and each addItem from firing
        // itemStateChanged and storing in-between D- values; D- is stored only once, below.
        chirpDMinusComboBox.removeItemListener(this);
        // Clearing the default model also clears its selection, so the first item added next
        // becomes selected.
        getchirpDMinusComboBox().removeAllItems();

        String temp = (String) getchirpDPlusComboBox().getSelectedItem();
        // Worked case: if Constants.CHANNELS_LIVE holds Ch1 to Ch4 in order, picking Ch2 leaves
        // Ch1, Ch3 and Ch4, and Ch1 becomes the new D-. Only the first four entries of either
        // array are read.
        if (temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3")
                || temp.equals("Ch4")) {
            for (int i = 0; i < 4; i++) {
                if (!temp.equals(Constants.CHANNELS_LIVE[i])) {
                    getchirpDMinusComboBox().addItem(Constants.CHANNELS_LIVE[i]);
                }
            }
        } else if (temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3")
                || temp.equals("Ref4")) {
            // References pair only with other references, filtered the same way as live channels
            // above.
            for (int i = 0; i < 4; i++) {
                if (!temp.equals(Constants.CHANNELS_REF[i])) {
                    getchirpDMinusComboBox().addItem(Constants.CHANNELS_REF[i]);
                }
            }
        }
        // If D+ matched neither group, the list stays empty and the selected item is null, which
        // is then what gets stored as D-.
        LykaApp.getApplication().getChirpConfigurationInterface().setDMinusSource(
                (String) getchirpDMinusComboBox().getSelectedItem());
        // Reattached so that later user choices of D- are stored by itemStateChanged.
        chirpDMinusComboBox.addItemListener(this);
        // To Refresh the panel.
        this.updateUI();
    }

    /*************************************************
     * On change of D- this method changes D- property on chirp tests.
     * 
     * Params : e the ItemEvent. Return : None.
     ****************************************************/
    public void itemStateChanged(ItemEvent ie) {
        // Skips the DESELECTED half of each change, as the D+ handler does.
        if (ie.getStateChange() == ItemEvent.DESELECTED) {
            return;
        }
        // The source check keeps this shared listener acting only for the D- box; while the D+
        // handler refills that box the listener is detached, so refill events never arrive here.
        if (ie.getSource() == getchirpDMinusComboBox()) {
            LykaApp.getApplication().getChirpConfigurationInterface().setDMinusSource(
                    (String) getchirpDMinusComboBox().getSelectedItem());
            this.updateUI();
        }
    }

    /**
     * get chirp measurement config label
     * 
     * @return JLabel
     */
    public JLabel getChirpMeasConfigLabel() {
        return chirpMeasConfigLabel;
    }

    /**
     * get chirp D- selection combo box
     * 
     * @return JComboBox
     */
    public JComboBox getchirpDMinusComboBox() {
        return chirpDMinusComboBox;
    }

    /**
     * get D- label
     * 
     * @return JLabel
     */
    public JLabel getDMinusLabel() {
        return DMinusLabel;
    }

    /**
     * get chirp D+ selection combo box
     * 
     * @return JComboBox
     */
    public JComboBox getchirpDPlusComboBox() {
        return chirpDPlusComboBox;
    }

    /**
     * get host type measurement panel
     * 
     * @return TekLabelledPanel
     */
    public TekLabelledPanel getHostTypeMeasPanel() {
        return hostTypeMeasPanel;
    }

    /**
     * get measurement host separator
     * 
     * @return JSeparator
     */
    public JSeparator getMeasHostSeparator() {
        return measHostSeparator;
    }

    /**
     * get measurement device separator
     * 
     * @return JSeparator
     */
    public JSeparator getMeasDeviceSeparator() {
        return measDeviceSeparator;
    }

    /**
     * get chirp device 1 button
     * 
     * @return TekToggleButton
     */
    public TekToggleButton getChirpDevice1Button() {
        return chirpDevice1Button;
    }

    void chirpDevice1Button_actionPerformed(ActionEvent e) {

    }
}
