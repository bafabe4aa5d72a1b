/*
 * Swing panel that edits the signal direction and the D+ and D- sources for whichever of four
 * measurements (RESUME, SUSPEND, RFR, RFS) the application's measurement selection reports as
 * current. User actions on the toggle buttons and combo boxes are written to the config interface
 * of that measurement. Property-change events from all four config interfaces, and calls to
 * updateConfigPanel, push stored values back into the controls. Choosing a D+ source rebuilds the
 * D- list from the same live or reference group minus the D+ choice, then stores the D- shown.
 * Combo-box writes are skipped while the save/recall dispatcher's recallFlag is set, so recalled
 * values are not echoed back into the configs.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

/**
 * One shared instance is reached through getPanel. During construction it registers itself as a
 * listener on all four config interfaces, so LykaApp.getApplication() must already supply them
 * when it is built.
 */
public class ConfigSRRPanel extends JPanel implements PropertyChangeListener,  ItemListener {
    /**
     * Created on the first getPanel call; the public constructor can still make other instances
     * that getPanel does not return.
     */
    private static ConfigSRRPanel thisPanel = null;
    private TekLabelledPanel srrSignalDirectionPanel = new TekLabelledPanel();
    private TekToggleButton srrUpStreamButton = new TekToggleButton();
    private TekToggleButton srrDownStreamButton = new TekToggleButton();
    private TekLabelledPanel srrSelectSourcePanel = new TekLabelledPanel();
    private JLabel srrDPlusLabel = new JLabel();
    private JLabel srrDMinusLabel = new JLabel();
    private JComboBox srrDPlusComboBox = new JComboBox();
    private JComboBox srrDMinusComboBox = new JComboBox();
    private JLabel srrMeasNameLabel = new JLabel();
    private JLabel srrMeasConfigLabel = new JLabel();

    /**
     * Filled by getMeasurementInterface on its first call and reused afterwards.
     */
    private MeasurementSelectionInterface thisSelectInterface;

    public ConfigSRRPanel() {
        try {
            // Exceptions from jbInit are printed and swallowed, so construction never throws but
            // can leave the panel only partly built.
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These getters return the same objects as the getSrr... getters further down, and the
     * handlers use both names interchangeably.
     */
    public TekToggleButton getUpStreamButton () {
        return srrUpStreamButton;
    }

    public TekToggleButton getDownStreamButton () {
        return srrDownStreamButton;
    }

    public JComboBox getDPlusComboBox () {
        return srrDPlusComboBox;
    }

    public JComboBox getDMinusComboBox () {
        return srrDMinusComboBox;
    }

    /**
     * Creates the shared panel on the first call and returns that same object on every later call.
     */
    public static ConfigSRRPanel getPanel() {
        if(thisPanel == null) {
            thisPanel = new ConfigSRRPanel();
        }
        return thisPanel;
    }

    /**
     * Asks the application for its selection interface once and caches it, so later calls return
     * the cached object.
     */
    private MeasurementSelectionInterface getMeasInterface() {
        if (thisSelectInterface == null) {
            thisSelectInterface = LykaApp.getApplication().getMeasurementSelectionInterface();
        }
        return thisSelectInterface;
    }

    //Component initialization
    void jbInit() throws Exception {
        // Absolute layout: each child is placed only by the rectangle given to setBounds, and
        // mapToXGA rescales these rectangles on larger displays.
        setLayout(null);
        UIManager.getLookAndFeel();
        // UIManager sets the look and feel for the whole application, not only this panel;
        // components created after this call pick it up.
        UIManager.setLookAndFeel(new PhoenixLookAndFeel());
        srrSignalDirectionPanel.setTitle("Signal Direction");
        srrSignalDirectionPanel.setBounds(new Rectangle(88, 46, 150, 68));
        srrSignalDirectionPanel.setLayout(null);
        srrUpStreamButton.setActionCommand("Signal Dire");
        srrUpStreamButton.setName("srrUpStreamButton");
        // Up Stream starts selected, and the ButtonGroup added at the end of this method keeps the
        // two direction buttons exclusive.
        srrUpStreamButton.setSelected(true);
        srrUpStreamButton.setText("Up","Stream");
        srrUpStreamButton.setBounds(new Rectangle(10, 24, 60, 30));
        srrUpStreamButton.addActionListener (new java.awt.event.ActionListener()  {
            public void actionPerformed(ActionEvent e)
            {
                srrUpStreamButton_actionPerformed(e);
            }
        });
        srrDownStreamButton.setName("srrDownStreamButton");
        srrDownStreamButton.setText("Down","Stream");
        srrDownStreamButton.setBounds(new Rectangle(79,  24, 60, 30));
        srrDownStreamButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                srrDownStreamButton_actionPerformed(e);
            }
        });
        srrSelectSourcePanel.setTitle("Select Source");
        srrSelectSourcePanel.setBounds(new Rectangle(268, 46, 145, 108));
        srrSelectSourcePanel.setLayout(null);
        srrDPlusLabel.setText("D+");
        srrDPlusLabel.setBounds(new Rectangle(21,  29, 23, 14));
        srrDMinusComboBox.setName("srrDMinusComboBox");

        srrDMinusLabel.setText("D-");
        srrDMinusLabel.setBounds(new Rectangle(21, 68, 23, 14));
        srrDPlusComboBox.setName("srrDPlusComboBox");

        srrDPlusComboBox.setBounds(new Rectangle(50,  28, 66, 20));
        srrDMinusComboBox.setBounds(new Rectangle(50,  66, 66, 20));
        srrMeasNameLabel.setFont(new Font("Dialog", 1, 12));
        srrMeasNameLabel.setForeground(Color.white);
        srrMeasNameLabel.setText("Resume");
        srrMeasNameLabel.setBounds(new Rectangle(240, 6, 150, 14));
        // D- starts with the three entries other than Ch1, the first D+ item, so the initial pair
        // already obeys the rule that the D+ handler enforces.
        srrDMinusComboBox.addItem("Ch2");
        srrDMinusComboBox.addItem("Ch3");
        srrDMinusComboBox.addItem("Ch4");
        // The listener is added after the items, so filling the list writes nothing to any config.
        // Ch2 is already selected as the first added item, so this setSelectedItem changes
        // nothing.
        srrDMinusComboBox.addItemListener(this);
        srrDMinusComboBox.setSelectedItem("Ch2");
        srrDPlusComboBox.setName("srrDPlusComboBox");
        srrDPlusComboBox.setMaximumRowCount(5);
        srrDPlusComboBox.addItem("Ch1");
        srrDPlusComboBox.addItem("Ch2");
        srrDPlusComboBox.addItem("Ch3");
        srrDPlusComboBox.addItem("Ch4");
        srrDPlusComboBox.addItem("Ref1");
        srrDPlusComboBox.addItem("Ref2");
        srrDPlusComboBox.addItem("Ref3");
        srrDPlusComboBox.addItem("Ref4");
        // Added after the eight items are in place, so filling the list triggers no store and no
        // D- rebuild.
        srrDPlusComboBox.addItemListener(new ItemListener(){
          public void itemStateChanged(ItemEvent e) {
            srrDPlusComboBox_itemStateChanged(e);
          }
        });
        srrMeasConfigLabel.setFont(new Font("Dialog", 1, 12));
        srrMeasConfigLabel.setForeground(Color.white);
        srrMeasConfigLabel.setText("Measurements: Configure");
        srrMeasConfigLabel.setBounds(new Rectangle(6, 6, 166, 14));
        srrSignalDirectionPanel.add(srrUpStreamButton, null);
        srrSignalDirectionPanel.add(srrDownStreamButton, null);
        setSize(new Dimension(524,209));
        this.add(srrMeasConfigLabel, null);
        this.add(srrSelectSourcePanel, null);
        srrSelectSourcePanel.add(srrDPlusLabel, null);
        srrSelectSourcePanel.add(srrDMinusLabel, null);
        srrSelectSourcePanel.add(srrDPlusComboBox, null);
        srrSelectSourcePanel.add(srrDMinusComboBox, null);
        this.add(srrMeasNameLabel, null);
        this.add(srrSignalDirectionPanel, null);
        // The panel listens to all four config interfaces whichever measurement is current.
        // propertyChange does not check the event source, so a change on any of them shows in the
        // controls.
        LykaApp.getApplication().getResumeConfigInterface().addPropertyChangeListener(this);
        LykaApp.getApplication().getSuspendConfigInterface().addPropertyChangeListener(this);
        LykaApp.getApplication().getResetFromResumeConfigInterface().addPropertyChangeListener(this);
        LykaApp.getApplication().getResetFromSuspendConfigInterface().addPropertyChangeListener(this);

        // Puts the two direction buttons in one group, so selecting one through the UI clears the
        // other.
        ButtonGroup sourceGroup = new ButtonGroup();
        sourceGroup.add(this.getSrrUpStreamButton());
        sourceGroup.add(this.getSrrDownStreamButton());

        // The bounds set above are VGA values; on an XVGA display mapToXGA replaces them with
        // scaled ones.
        if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
            mapToXGA();
        }
    }

    /**
     * Writes Down Stream into the config of the current measurement; a type other than the four
     * known ones is ignored. Unlike the combo handlers, this does not consult recallFlag.
     */
    void srrDownStreamButton_actionPerformed(ActionEvent e) {
        String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType() ;

        if (measType.equals("RESUME")) {
            LykaApp.getApplication().getResumeConfigInterface().setStreamType("Down Stream");
        }else if(measType.equals("SUSPEND")) {
            LykaApp.getApplication().getSuspendConfigInterface().setStreamType("Down Stream");
        }else if (measType.equals("RFR")) {
            LykaApp.getApplication().getResetFromResumeConfigInterface().setStreamType("Down Stream");
        }else if (measType.equals("RFS")) {
            LykaApp.getApplication().getResetFromSuspendConfigInterface().setStreamType("Down Stream");
        }

    }

    /**
     * Same dispatch as the down-stream handler, writing Up Stream instead.
     */
    void srrUpStreamButton_actionPerformed(ActionEvent e) {
        String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType() ;

        if (measType.equals("RESUME")) {
            LykaApp.getApplication().getResumeConfigInterface().setStreamType("Up Stream");
        }else if(measType.equals("SUSPEND")) {
            LykaApp.getApplication().getSuspendConfigInterface().setStreamType("Up Stream");
        }else if (measType.equals("RFR")) {
            LykaApp.getApplication().getResetFromResumeConfigInterface().setStreamType("Up Stream");
        }else if (measType.equals("RFS")) {
            LykaApp.getApplication().getResetFromSuspendConfigInterface().setStreamType("Up Stream");
        }
    }

    /**
     * Handles only D- combo events. A JComboBox reports a change as a DESELECTED event for the old
     * item and a SELECTED event for the new one, so returning on DESELECTED stores each change
     * once.
     */
    public void itemStateChanged(ItemEvent ie) {
      if (ie.getStateChange() == ItemEvent.DESELECTED) {
        return;
      }
      // Nothing is written while a recall is running, so values recalled into the combo are not
      // written back. Events from any other source fall through with no effect.
      if (ie.getSource() == this.getDMinusComboBox() && !(LYKASaveRecallDispatcher.getLYKASaveRecallDispatcher().recallFlag)) {

       String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType() ;

        if (measType.equals("RESUME")) {
            // The value stored is the toString of the selected item, for example Ch3.
            LykaApp.getApplication().getResumeConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
        }else if(measType.equals("SUSPEND")) {
            LykaApp.getApplication().getSuspendConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
        }else if (measType.equals("RFR")) {
            LykaApp.getApplication().getResetFromResumeConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
        }else if (measType.equals("RFS")) {
            LykaApp.getApplication().getResetFromSuspendConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
        }
        this.updateUI();
      }
    }

    /**
     * Stores the new D+ unless a recall is running, then rebuilds the D- list in every case,
     * including during a recall.
     */
    void srrDPlusComboBox_itemStateChanged(ItemEvent e) {
      if (e.getStateChange() == ItemEvent.DESELECTED) {
        return;
      }

      if (!(LYKASaveRecallDispatcher.getLYKASaveRecallDispatcher().recallFlag)) {
        String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();

        if (measType.equals("RESUME")) {
          LykaApp.getApplication().getResumeConfigInterface().
              setDPlusSource(this.getSrrDPlusComboBox().getSelectedItem().
                             toString());
        }
        else if (measType.equals("SUSPEND")) {
          LykaApp.getApplication().getSuspendConfigInterface().
              setDPlusSource(this.getSrrDPlusComboBox().getSelectedItem().
                             toString());
        }
        else if (measType.equals("RFR")) {
          LykaApp.getApplication().getResetFromResumeConfigInterface().
              setDPlusSource(this.getSrrDPlusComboBox().getSelectedItem().
                             toString());
        }
        else if (measType.equals("RFS")) {
          LykaApp.getApplication().getResetFromSuspendConfigInterface().
              setDPlusSource(this.getSrrDPlusComboBox().getSelectedItem().
                             toString());
        }
      }
      // The D- listener is detached during the rebuild because removeAllItems and addItem change
      // the selection and would otherwise store intermediate D- values.
      this.getSrrDMinusComboBox().removeItemListener(this);
      this.getDMinusComboBox().removeAllItems();
      String temp = (String)this.getSrrDPlusComboBox().getSelectedItem();

      // A live D+ takes the first four entries of Constants.CHANNELS_LIVE and skips the one equal
      // to it. For example, choosing Ch3 adds the other entries among those four. The first entry
      // added after removeAllItems becomes selected, so D- shows a value even when the stored one
      // is missing from the new list.
      if ( (temp.equals("Ch1")) || (temp.equals("Ch2")) || (temp.equals("Ch3")) || (temp.equals("Ch4"))) {
        for (int i = 0; i < 4; i++) {
          if (temp.equals(Constants.CHANNELS_LIVE[i])) {
            continue;
          }
          this.getDMinusComboBox().addItem(Constants.CHANNELS_LIVE[i]);
        }
      }
      // Reference D+ choices work the same way with Constants.CHANNELS_REF, so D- is offered only
      // from the group the D+ choice belongs to.
      if ( (temp.equals("Ref1")) || (temp.equals("Ref2")) || (temp.equals("Ref3")) || (temp.equals("Ref4"))) {
        for (int i = 0; i < 4; i++) {
          if (temp.equals(Constants.CHANNELS_REF[i])) {
            continue;
          }
          this.getDMinusComboBox().addItem(Constants.CHANNELS_REF[i]);
        }
      }
      // The D- already stored for the current measurement stays selected when the new list holds it.
      this.getDMinusComboBox().setSelectedItem(getStoredDMinusSource());
      // The D- now shown is stored for the current measurement, as a choice of D- would be.
      itemStateChanged(new ItemEvent(this.getDMinusComboBox(), ItemEvent.ITEM_STATE_CHANGED,
          this.getDMinusComboBox().getSelectedItem(), ItemEvent.SELECTED));
      // The listener is reattached only after the direct itemStateChanged call above. The forced
      // store therefore happens once, through that call, and it still honours recallFlag.
      this.getSrrDMinusComboBox().addItemListener(this);
      this.updateUI();
    }


    /**
     * Reads the D- stored for the current measurement. An unknown type or a null stored value
     * gives a non-null string instead. Because the combo is not editable, setSelectedItem with a
     * value not in the list leaves the current selection, so the first rebuilt item stays
     * selected.
     */
    private String getStoredDMinusSource() {
        LykaApp myApp = LykaApp.getApplication();
        String measType = myApp.getMeasurementSelectionInterface().getMeasurementType();
        String stored = null;
        if (measType.equals("RESUME")) {
            stored = myApp.getResumeConfigInterface().getDMinusSource();
        } else if (measType.equals("SUSPEND")) {
            stored = myApp.getSuspendConfigInterface().getDMinusSource();
        } else if (measType.equals("RFR")) {
            stored = myApp.getResetFromResumeConfigInterface().getDMinusSource();
        } else if (measType.equals("RFS")) {
            stored = myApp.getResetFromSuspendConfigInterface().getDMinusSource();
        }
        return (stored == null) ? "" : stored;
    }

    /**
     * Rescales the panel from its 524x209 VGA size and each child from VGA bounds. Several base
     * rectangles here differ from those in jbInit: the buttons are at x 18 and 85 instead of 10
     * and 79, the labels at x 24 instead of 21, and the source panel is 125 wide instead of 145. A
     * layout change needs editing in both places.
     */
    private void mapToXGA() {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapSizeVGAToXGA(this,524,209);

        // The titled panels go through the Panel variant of the mapper; the plain components go
        // through the other variant.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(srrSignalDirectionPanel,88,46,150,68);
        mapper.mapBoundsVGAToRescalledModifiedXGA(srrMeasConfigLabel, 6, 6, 166, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(srrUpStreamButton, 18,24,60, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGA(srrDownStreamButton, 85,24, 60, 30);

        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(srrSelectSourcePanel, 268,46,125,108);

        mapper.mapBoundsVGAToRescalledModifiedXGA(srrDPlusLabel,24, 31, 23, 14);
        mapper.mapBoundsVGAToRescalledModifiedXGA(srrDMinusLabel,24, 68,23, 14);

        mapper.mapBoundsVGAToRescalledModifiedXGA(srrDPlusComboBox,50, 28, 66, 20);
        mapper.mapBoundsVGAToRescalledModifiedXGA(srrDMinusComboBox,50, 66, 66, 20);

        mapper.mapBoundsVGAToRescalledModifiedXGA(srrMeasNameLabel,240, 6, 150, 14);

        // Bold 14-point Arial replaces the 12-point Dialog fonts that jbInit set, for the larger
        // display.
        srrMeasNameLabel.setFont( new java.awt.Font("Arial", Font.BOLD, 14 ) );
        srrMeasConfigLabel.setFont( new java.awt.Font("Arial", Font.BOLD, 14 ) );

    }

    /**
     * Same objects as getDMinusComboBox and the other short-named getters.
     */
    public JComboBox getSrrDMinusComboBox() {
        return srrDMinusComboBox;
    }


    public TekToggleButton getSrrDownStreamButton() {
        return srrDownStreamButton;
    }

    public JComboBox getSrrDPlusComboBox() {
        return srrDPlusComboBox;
    }

    public JLabel getSrrMeasNameLabel() {
        return srrMeasNameLabel;
    }

    public TekToggleButton getSrrUpStreamButton() {
        return srrUpStreamButton;
    }

    /**
     * Stores the D- selection for the current measurement unless a recall is running. Unlike
     * itemStateChanged, it neither filters DESELECTED events nor checks the source, and it does
     * not refresh the UI.
     */
    void srrDMinusComboBox_itemStateChanged(ItemEvent e) {
        if (!(LYKASaveRecallDispatcher.getLYKASaveRecallDispatcher().recallFlag)) {

            String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();

            if (measType.equals("RESUME")) {
                LykaApp.getApplication().getResumeConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
            } else if (measType.equals("SUSPEND")) {
                LykaApp.getApplication().getSuspendConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
            } else if (measType.equals("RFR")) {
                LykaApp.getApplication().getResetFromResumeConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
            } else if (measType.equals("RFS")) {
                LykaApp.getApplication().getResetFromSuspendConfigInterface().setDMinusSource(this.getSrrDMinusComboBox().getSelectedItem().toString());
            }
        }
    }

    /**
     * Applies a value reported by any config interface to the matching control.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        String streamType = "";

        LykaApp myApp = LykaApp.getApplication();
        myApp.getMeasurementSelectionInterface().getMeasurementType();

        // The stream-type property name is matched exactly, while the D- and D+ names ignore case.
        // Any stream value other than Up Stream selects Down Stream.
        if (pce.getPropertyName().equals("Stream type is Changed")) {
            streamType = (String) pce.getNewValue();
            if (streamType.equals("Up Stream")) {
                this.getUpStreamButton().setSelected(true);
                this.getDownStreamButton().setSelected(false);
            } else {
                this.getUpStreamButton().setSelected(false);
                this.getDownStreamButton().setSelected(true);
            }
        }else if(pce.getPropertyName().equalsIgnoreCase("D- Source is Changed")) {
            // A changed selection fires itemStateChanged, which writes the value back to the
            // current measurement's config unless recallFlag is set. A value that is not in the
            // current D- list leaves the selection unchanged.
            this.getSrrDMinusComboBox().setSelectedItem((String)pce.getNewValue());
        }else if(pce.getPropertyName().equalsIgnoreCase("D+ Source is Changed")) {
            // A changed D+ runs the D+ handler, which rebuilds the D- list and reselects the
            // stored D-.
            this.getSrrDPlusComboBox().setSelectedItem((String)pce.getNewValue());
        }
        this.updateUI();
    }


    /**
     * Sets the label, direction buttons and both combos from the config of the current
     * measurement.
     */
    public void updateConfigPanel() {
        String measType = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
        LykaApp myApp = LykaApp.getApplication();
        String streamType = "";
        // The two reset measurements are up-stream only: Down Stream is cleared and disabled and
        // Up Stream selected. No stream type is written to the configs, because setSelected fires
        // no action event.
        if (measType.equals("RFR") || measType.equals("RFS")) {

            this.getSrrDownStreamButton().setSelected(false);
            this.getSrrDownStreamButton().setEnabled(false);

            this.getSrrUpStreamButton().setSelected(true);


            if (measType.equals("RFR")) {
                this.getSrrMeasNameLabel().setText("Reset From High Speed");
                // D+ is set before D- because selecting D+ runs its handler, which rebuilds the D-
                // list. The D- set afterwards takes effect only if it is in that rebuilt list.
                this.getSrrDPlusComboBox().setSelectedItem(myApp.getResetFromResumeConfigInterface().getDPlusSource());
                this.getSrrDMinusComboBox().setSelectedItem(myApp.getResetFromResumeConfigInterface().getDMinusSource());
            } else if (measType.equals("RFS")) {
                this.getSrrMeasNameLabel().setText("Reset From Suspend");
                this.getSrrDPlusComboBox().setSelectedItem(myApp.getResetFromSuspendConfigInterface().getDPlusSource());
                this.getSrrDMinusComboBox().setSelectedItem(myApp.getResetFromSuspendConfigInterface().getDMinusSource());
            }


        } else if (measType.equals("SUSPEND")) {
            this.getSrrMeasNameLabel().setText("Suspend");
            // Re-enables Down Stream, which an earlier RFR or RFS refresh may have disabled.
            this.getDownStreamButton().setEnabled(true);

            streamType = myApp.getSuspendConfigInterface().getStreamType();
            if (streamType.equals("Up Stream")) {
                this.getDownStreamButton().setSelected(false);
                this.getUpStreamButton().setSelected(true);
            } else {
                this.getUpStreamButton().setSelected(false);
                this.getDownStreamButton().setSelected(true);
            }
            // Same D+-then-D- order as the reset branch, for the same reason.
            this.getSrrDPlusComboBox().setSelectedItem(myApp.getSuspendConfigInterface().getDPlusSource());
            this.getSrrDMinusComboBox().setSelectedItem(myApp.getSuspendConfigInterface().getDMinusSource());

        } else if (measType.equals("RESUME")) {
            this.getSrrMeasNameLabel().setText(" ");
            this.getSrrMeasNameLabel().setText("Resume");
            // Re-enables Down Stream after a possible reset-measurement refresh, as in the SUSPEND
            // branch.
            this.getDownStreamButton().setEnabled(true);

            streamType = myApp.getResumeConfigInterface().getStreamType();
            if (streamType.equals("Up Stream")) {
                this.getDownStreamButton().setSelected(false);
                this.getUpStreamButton().setSelected(true);
            } else {
                this.getUpStreamButton().setSelected(false);
                this.getDownStreamButton().setSelected(true);
            }

            this.getSrrDPlusComboBox().setSelectedItem(myApp.getResumeConfigInterface().getDPlusSource());
            this.getSrrDMinusComboBox().setSelectedItem(myApp.getResumeConfigInterface().getDMinusSource());
        }
        // With an unknown measurement type, no control changes and the panel is only refreshed and
        // repainted.
        this.updateUI();
        this.revalidate();
        this.repaint();
    }

}
