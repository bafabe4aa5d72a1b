/*
 * Builds the signal quality check configuration panel and keeps its widgets in step with the
 * application's SIC configuration interface. Each widget is created lazily by its getter.
 * initialize assembles the widgets into a two-tab pane, sets defaults, and registers this class as
 * a listener only after that. User actions go through actionPerformed and itemStateChanged into
 * setters on the configuration interface. Property changes from that interface and from the file
 * chooser come back through propertyChange to update the widgets. The qualify and D- lists are
 * rebuilt from the channel family of the chosen D+ or differential channel, leaving out channels
 * already in use.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * One instance acts as item, action, property-change and tab-change listener for its own widgets,
 * so every handler tells events apart by comparing the event source with the getters' instances.
 */
public class ConfigSIC extends JPanel implements ItemListener,ActionListener,PropertyChangeListener,ChangeListener 
{
    /**
     * Holds the channel for a differential source; it stays disabled until the Differential source
     * is chosen.
     */
    private JComboBox ivjDifferentialChannelCombo = null;
    private JRadioButton ivjDifferentialRadioButton = null;
    /**
     * Starts without Ch1 because the default D+ channel is Ch1; the item handlers rebuild the list
     * whenever D+ changes.
     */
    private JComboBox ivjDMinusChannelCombo = null;
    private JLabel ivjDMinusLabel = null;
    private JComboBox ivjDPlusChannelCombo = null;
    private JLabel ivjDPlusLabel = null;
    /**
     * Third member of the source radio group; choosing it hands input over to the file chooser.
     */
    private JRadioButton ivjFromFileRadioButton = null;
    private JPanel ivjJPanel1 = null;
    private TekLabelledPanel ivjLiveRefPanel = null;
    /**
     * Its contents are rebuilt on most channel changes, so code that reads its selection should
     * not assume a fixed list.
     */
    private JComboBox ivjQualifyChannelCombo = null;
    private JLabel ivjQualifyChannelLabel = null;
    private JRadioButton ivjSingleEndedRadioButton = null;
    /**
     * Supplies the waveform file path when the source is From File; its "textChanged" property
     * events arrive in propertyChange.
     */
    private TekFileChooser ivjSourceFileChooser = null;
    /**
     * Tab index 0 is the Configure page and index 1 is the Source page; stateChanged depends on
     * that order.
     */
    private JTabbedPane ivjTabbedPane = null;
    private JPanel ivjPage1 = null;
    private TekLabel ivjMeasConfigLabel = null;
    private TekLabel ivjMeasSICLabel = null;
    private TekPushButton ivjConfigureButton = null;
    
    private TekLabel ivjSpeedLabel = null;

	/**
	 * These four titled sub-panels make up the Configure tab; each uses a null layout, so child
	 * bounds are in panel coordinates.
	 */
	private TekLabelledPanel ivjStreamPanel = null;
	private TekLabelledPanel ivjConfigureLevelPanel = null;
	private TekLabelledPanel ivjTestPointPanel = null;
	private TekLabelledPanel ivjTierPanel = null;
    private TekToggleButton ivjDownStreamButton = null;
    private TekToggleButton ivjFarEndButton = null;
    private TekToggleButton ivjNearEndButton = null;
    private JComboBox ivjTierCombo = null;
    private TekToggleButton ivjUpStreamButton = null;
	private TekPushButton ivjMonotonicConfigButton = null;
	private TekPushButton ivjRTFTConfigButton = null;


    /**
     * Instance handed out by getPanel; main and any direct constructor call make separate
     * instances that are not stored here.
     */
    private static ConfigSIC thisPanel = null;


    
    /**
     * Level dialogs are built at the end of initialize and only made visible by the level buttons
     * in actionPerformed.
     */
    private MonotonicPropertyLevelConfigurationPanel monotonicLevelConfigPanel = null;
    private RTFTLevelConfigurationPanel rtftLevelConfigPanel = null;
    /**
     * The field initializer runs after super() and before initialize(), so
     * ConfigBasePanel.getPanel() must already be usable whenever a ConfigSIC is constructed.
     */
    private ConfigureLimitsPanel sicConfigLimitsPanel = ConfigBasePanel.getPanel().getConfigLimitsPanel();

    public ConfigSIC() 
    {
        super();
        initialize();
    }


    /**
     * Like every widget getter here, this builds the widget on first call and returns the same
     * instance afterwards. If construction throws, the Throwable goes to handleException and the
     * field can remain null.
     */
    public TekPushButton getConfigureButton() 
    {
        if (ivjConfigureButton == null) 
        {
            try 
            {
                ivjConfigureButton = new TekPushButton();
                ivjConfigureButton.setName("ConfigureButton");
                ivjConfigureButton.setText("Configure");
                ivjConfigureButton.setBounds(400, 104, 60, 30);
                ivjConfigureButton.setText("Configure","Limits");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjConfigureButton;
    }

    /**
     * Lists the four live and four reference channels and starts disabled; Differential selection
     * enables it.
     */
    public JComboBox getDifferentialChannelCombo() 
    {
        if (ivjDifferentialChannelCombo == null) 
        {
            try 
            {
                ivjDifferentialChannelCombo = new JComboBox();
                ivjDifferentialChannelCombo.setName("DifferentialChannelCombo");
                ivjDifferentialChannelCombo.setBounds(36, 40, 66, 20);
                ivjDifferentialChannelCombo.setMaximumRowCount(5);
                ivjDifferentialChannelCombo.setEnabled(false);
                ivjDifferentialChannelCombo.addItem("Ch1");
                ivjDifferentialChannelCombo.addItem("Ch2");
                ivjDifferentialChannelCombo.addItem("Ch3");
                ivjDifferentialChannelCombo.addItem("Ch4");
                ivjDifferentialChannelCombo.addItem("Ref1");
                ivjDifferentialChannelCombo.addItem("Ref2");
                ivjDifferentialChannelCombo.addItem("Ref3");
                ivjDifferentialChannelCombo.addItem("Ref4");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDifferentialChannelCombo;
    }

    /**
     * Creating this button also creates the differential combo through its getter and leaves it
     * disabled.
     */
    public JRadioButton getDifferentialRadioButton() 
    {
        if (ivjDifferentialRadioButton == null) 
        {
            try 
            {
                ivjDifferentialRadioButton = new JRadioButton();
                ivjDifferentialRadioButton.setName("DifferentialRadioButton");
                ivjDifferentialRadioButton.setOpaque(false);
                ivjDifferentialRadioButton.setText("Differential");
                ivjDifferentialRadioButton.setBounds(11, 20, 82, 22);
                ivjDifferentialRadioButton.setForeground(Color.white);
                getDifferentialChannelCombo().setEnabled(false);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDifferentialRadioButton;
    }

    /**
     * Only Ch2 to Ch4 are offered at first, matching the default D+ of Ch1.
     */
    public JComboBox getDMinusChannelCombo() 
    {
        if (ivjDMinusChannelCombo == null) 
        {
            try 
            {
                ivjDMinusChannelCombo = new JComboBox();
                ivjDMinusChannelCombo.setName("DMinusChannelCombo");
                ivjDMinusChannelCombo.setBounds(195, 62, 66, 20);
                ivjDMinusChannelCombo.setMaximumRowCount(5);
                ivjDMinusChannelCombo.addItem("Ch2");
                ivjDMinusChannelCombo.addItem("Ch3");
                ivjDMinusChannelCombo.addItem("Ch4");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDMinusChannelCombo;
    }

    private JLabel getDMinusLabel() 
    {
        if (ivjDMinusLabel == null) 
        {
            try 
            {
                ivjDMinusLabel = new JLabel();
                ivjDMinusLabel.setName("DMinusLabel");
                ivjDMinusLabel.setText("D-");
                ivjDMinusLabel.setBounds(176, 65, 23, 14);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDMinusLabel;
    }

    /**
     * Grouped with the Up Stream button in initialize, so only one direction is selected at a
     * time.
     */
    private TekToggleButton getDownStreamButton() 
    {
        if (ivjDownStreamButton == null) 
        {
            try 
            {
                ivjDownStreamButton = new TekToggleButton();
                ivjDownStreamButton.setName("DownStreamButton");
                ivjDownStreamButton.setText("Down");
                ivjDownStreamButton.setBounds(77, 24, 60, 30);
                ivjDownStreamButton.setText("Down","Stream");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDownStreamButton;
    }

    /**
     * Offers all eight channels; the chosen entry decides whether D- and qualify get live or
     * reference choices.
     */
    public JComboBox getDPlusChannelCombo() 
    {
        if (ivjDPlusChannelCombo == null) 
        {
            try 
            {
                ivjDPlusChannelCombo = new JComboBox();
                ivjDPlusChannelCombo.setName("DPlusChannelCombo");
                ivjDPlusChannelCombo.setBounds(195, 39, 66, 20);
                ivjDPlusChannelCombo.setMaximumRowCount(5);
                ivjDPlusChannelCombo.addItem("Ch1");
                ivjDPlusChannelCombo.addItem("Ch2");
                ivjDPlusChannelCombo.addItem("Ch3");
                ivjDPlusChannelCombo.addItem("Ch4");
                ivjDPlusChannelCombo.addItem("Ref1");
                ivjDPlusChannelCombo.addItem("Ref2");
                ivjDPlusChannelCombo.addItem("Ref3");
                ivjDPlusChannelCombo.addItem("Ref4");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDPlusChannelCombo;
    }

    private JLabel getDPlusLabel() 
    {
        if (ivjDPlusLabel == null) 
        {
            try 
            {
                ivjDPlusLabel = new JLabel();
                ivjDPlusLabel.setName("DPlusLabel");
                ivjDPlusLabel.setText("D+");
                ivjDPlusLabel.setBounds(176, 42, 21, 14);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjDPlusLabel;
    }

    /**
     * Grouped with the Near End button in initialize; Far End is the default selection.
     */
    public TekToggleButton getFarEndButton() 
    {
        if (ivjFarEndButton == null) 
        {
            try 
            {
                ivjFarEndButton = new TekToggleButton();
                ivjFarEndButton.setName("FarEndButton");
                ivjFarEndButton.setText("Far");
                ivjFarEndButton.setBounds(78, 24, 60, 30);
                ivjFarEndButton.setText("Far","End");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjFarEndButton;
    }

    /**
     * Selecting this disables the live channel combos and enables the file chooser in
     * actionPerformed.
     */
    public JRadioButton getFromFileRadioButton() 
    {
        if (ivjFromFileRadioButton == null) 
        {
            try 
            {
                ivjFromFileRadioButton = new JRadioButton();
                ivjFromFileRadioButton.setName("FromFileRadioButton");
                ivjFromFileRadioButton.setOpaque(false);
                ivjFromFileRadioButton.setText("From File");
                ivjFromFileRadioButton.setBounds(14, 119, 70, 22);
                ivjFromFileRadioButton.setForeground(Color.white);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjFromFileRadioButton;
    }

    /**
     * Builds the Source tab page. The nested getJPanel1() calls return the field that was just
     * assigned, so they do not recurse.
     */
    private JPanel getJPanel1() 
    {
        if (ivjJPanel1 == null) 
        {
            try 
            {
                ivjJPanel1 = new JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(null);
                getJPanel1().add(getLiveRefPanel(), getLiveRefPanel().getName());
                getJPanel1().add(getSourceFileChooser(), getSourceFileChooser().getName());
                getJPanel1().add(getFromFileRadioButton(), getFromFileRadioButton().getName());
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    /**
     * Holds both radio choices for live or reference input together with their channel combos and
     * labels.
     */
    private TekLabelledPanel getLiveRefPanel() 
    {
        if (ivjLiveRefPanel == null) 
        {
            try 
            {
                ivjLiveRefPanel = new TekLabelledPanel();
                ivjLiveRefPanel.setName("LiveRefPanel");
                ivjLiveRefPanel.setLayout(null);
                ivjLiveRefPanel.setBounds(10, 6, 431, 96);
                ivjLiveRefPanel.setTitle("Live/Ref");
                getLiveRefPanel().add(getDifferentialRadioButton(), getDifferentialRadioButton().getName());
                getLiveRefPanel().add(getDifferentialChannelCombo(), getDifferentialChannelCombo().getName());
                getLiveRefPanel().add(getDMinusChannelCombo(), getDMinusChannelCombo().getName());
                getLiveRefPanel().add(getDPlusChannelCombo(), getDPlusChannelCombo().getName());
                getLiveRefPanel().add(getSingleEndedRadioButton(), getSingleEndedRadioButton().getName());
                getLiveRefPanel().add(getQualifyChannelCombo(), getQualifyChannelCombo().getName());
                getLiveRefPanel().add(getQualifyChannelLabel(), getQualifyChannelLabel().getName());
                getLiveRefPanel().add(getDPlusLabel(), getDPlusLabel().getName());
                getLiveRefPanel().add(getDMinusLabel(), getDMinusLabel().getName());
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjLiveRefPanel;
    }



    private TekLabel getMeasConfigLabel() 
    {
        if (ivjMeasConfigLabel == null) 
        {
            try 
            {
                ivjMeasConfigLabel = new TekLabel();
                ivjMeasConfigLabel.setName("MeasConfigLabel");
                ivjMeasConfigLabel.setText("Measurements: Configure");
                ivjMeasConfigLabel.setBounds(6, 6, 150, 14);
                ivjMeasConfigLabel.setHorizontalAlignment(2);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjMeasConfigLabel;
    }


    private TekLabel getMeasSICLabel() 
    {
        if (ivjMeasSICLabel == null) 
        {
            try 
            {
                ivjMeasSICLabel = new TekLabel();
                ivjMeasSICLabel.setName("MeasSICLabel");
                ivjMeasSICLabel.setText("Signal Quality Check  - ");
                ivjMeasSICLabel.setBounds(190, 6, 130, 14);
                ivjMeasSICLabel.setHorizontalAlignment(2);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjMeasSICLabel;
    }

    public TekToggleButton getNearEndButton() 
    {
        if (ivjNearEndButton == null) 
        {
            try 
            {
                ivjNearEndButton = new TekToggleButton();
                ivjNearEndButton.setName("NearEndButton");
                ivjNearEndButton.setText("Near");
                ivjNearEndButton.setBounds(11, 24, 60, 30);
                ivjNearEndButton.setText("Near","End");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjNearEndButton;
    }

    /**
     * Builds the Configure tab page from the tier, stream, test point and level panels plus the
     * limits button.
     */
    private JPanel getPage1() 
    {
        if (ivjPage1 == null) 
        {
            try 
            {
                ivjPage1 = new JPanel();
                ivjPage1.setName("Page1");
                ivjPage1.setLayout(null);
                getPage1().add(getTierPanel(), getTierPanel().getName());
                getPage1().add(getStreamPanel(), getStreamPanel().getName());
                getPage1().add(getTestPointPanel(), getTestPointPanel().getName());
                getPage1().add(getConfigureButton(), getConfigureButton().getName());
                getPage1().add(getConfigureLevelsPanel(), getConfigureLevelsPanel().getName());
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjPage1;
    }

	/**
	 * Creates the shared panel on first call and returns it afterwards; the constructor stays
	 * public, so this is the only place that fills thisPanel.
	 */
	public static ConfigSIC getPanel()
	{
		if(thisPanel == null)
			thisPanel = new ConfigSIC();
		return thisPanel;
	}

    /**
     * The initial Ch3 and Ch4 entries are the two channels left after the defaults D+ = Ch1 and D-
     * = Ch2.
     */
    public JComboBox getQualifyChannelCombo() 
    {
        if (ivjQualifyChannelCombo == null) 
        {
            try 
            {
                ivjQualifyChannelCombo = new JComboBox();
                ivjQualifyChannelCombo.setName("QualifyChannelCombo");
                ivjQualifyChannelCombo.setBounds(322, 51, 66, 20);
                ivjQualifyChannelCombo.setMaximumRowCount(5);
                ivjQualifyChannelCombo.addItem("Ch3");
                ivjQualifyChannelCombo.addItem("Ch4");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjQualifyChannelCombo;
    }

    private JLabel getQualifyChannelLabel() 
    {
        if (ivjQualifyChannelLabel == null) 
        {
            try 
            {
                ivjQualifyChannelLabel = new JLabel();
                ivjQualifyChannelLabel.setName("QualifyChannelLabel");
                ivjQualifyChannelLabel.setText("Qualify Channel");
                ivjQualifyChannelLabel.setBounds(309, 29, 91, 14);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjQualifyChannelLabel;
    }

    /**
     * Single Ended is the source that ends up selected by initialize.
     */
    public JRadioButton getSingleEndedRadioButton() 
    {
        if (ivjSingleEndedRadioButton == null) 
        {
            try 
            {
                ivjSingleEndedRadioButton = new JRadioButton();
                ivjSingleEndedRadioButton.setName("SingleEndedRadioButton");
                ivjSingleEndedRadioButton.setOpaque(false);
                ivjSingleEndedRadioButton.setText("Single Ended");
                ivjSingleEndedRadioButton.setBounds(136, 20, 95, 22);
                ivjSingleEndedRadioButton.setForeground(Color.white);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjSingleEndedRadioButton;
    }

    /**
     * The TSV filter is set on the inner JFileChooser, so it governs the browse dialog.
     */
    public TekFileChooser getSourceFileChooser() 
    {
        if (ivjSourceFileChooser == null) 
        {
            try 
            {
                ivjSourceFileChooser = new TekFileChooser();
                ivjSourceFileChooser.setName("SourceFileChooser");
                ivjSourceFileChooser.setOpaque(false);
                ivjSourceFileChooser.setAlignmentY(1.0F);
                ivjSourceFileChooser.setBounds(105, 103, 284, 50);
                ivjSourceFileChooser.setLabelStr("");
                // The browse dialog uses the filter set here; typed names are checked separately
                // in propertyChange.
                ivjSourceFileChooser.getJFileChooser().setFileFilter(new TSVFileFilter() );
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjSourceFileChooser;
    }

    /**
     * The panel groups the up and down stream toggles.
     */
    private TekLabelledPanel getStreamPanel() 
    {
        if (ivjStreamPanel == null) 
        {
            try 
            {
                ivjStreamPanel = new TekLabelledPanel();
                ivjStreamPanel.setName("StreamPanel");
                ivjStreamPanel.setLayout(null);
                ivjStreamPanel.setBounds(146, 13, 150, 68);
                ivjStreamPanel.setTitle("Stream");
                getStreamPanel().add(getUpStreamButton(), getUpStreamButton().getName());
                getStreamPanel().add(getDownStreamButton(), getDownStreamButton().getName());
                // This second setTitle replaces "Stream", so the title shown is "Signal
                // Direction".
                ivjStreamPanel.setTitle("Signal Direction");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjStreamPanel;
    }

    /**
     * Builds the two-tab pane.
     */
    private JTabbedPane getTabbedPane() 
    {
        if (ivjTabbedPane == null) 
        {
            try 
            {
                ivjTabbedPane = new JTabbedPane();
                ivjTabbedPane.setName("TabbedPane");
                ivjTabbedPane.setBounds(7, 20, 504, 187);
                ivjTabbedPane.insertTab("Configure", null, getPage1(), null, 0);
                ivjTabbedPane.insertTab("Source", null, getJPanel1(), null, 1);
                // Registering here makes stateChanged run on every tab switch.
                ivjTabbedPane.addChangeListener(this);
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjTabbedPane;
    }

    private TekLabelledPanel getTestPointPanel() 
    {
        if (ivjTestPointPanel == null) 
        {
            try 
            {
                ivjTestPointPanel = new TekLabelledPanel();
                ivjTestPointPanel.setName("TestPointPanel");
                ivjTestPointPanel.setLayout(null);
                ivjTestPointPanel.setBounds(310, 13, 150, 68);
                ivjTestPointPanel.setTitle("Test Point");
                getTestPointPanel().add(getNearEndButton(), getNearEndButton().getName());
                getTestPointPanel().add(getFarEndButton(), getFarEndButton().getName());
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjTestPointPanel;
    }

    /**
     * Offers six tiers; propertyChange forces Tier 1 and disables this combo at high speed.
     */
    public JComboBox getTierCombo() 
    {
        if (ivjTierCombo == null) 
        {
            try 
            {
                ivjTierCombo = new JComboBox();
                ivjTierCombo.setName("TierCombo");
                ivjTierCombo.setBounds(22, 30, 66, 20);
                ivjTierCombo.addItem("Tier 1");
                ivjTierCombo.addItem("Tier 2");
                ivjTierCombo.addItem("Tier 3");
                ivjTierCombo.addItem("Tier 4");
                ivjTierCombo.addItem("Tier 5");
                ivjTierCombo.addItem("Tier 6");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjTierCombo;
    }

    private TekLabelledPanel getTierPanel() 
    {
        if (ivjTierPanel == null) 
        {
            try 
            {
                ivjTierPanel = new TekLabelledPanel();
                ivjTierPanel.setName("TierPanel");
                ivjTierPanel.setLayout(null);
                ivjTierPanel.setBounds(15, 13, 110, 62);
                ivjTierPanel.setTitle("Tier");
                getTierPanel().add(getTierCombo(), getTierCombo().getName());
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjTierPanel;
    }

    private TekToggleButton getUpStreamButton() 
    {
        if (ivjUpStreamButton == null) 
        {
            try 
            {
                ivjUpStreamButton = new TekToggleButton();
                ivjUpStreamButton.setName("UpStreamButton");
                ivjUpStreamButton.setText("Up");
                ivjUpStreamButton.setBounds(10, 24, 60, 30);
                ivjUpStreamButton.setText("Up","Stream");
            } 
            catch (Throwable ivjExc) 
            {
                handleException(ivjExc);
            }
        }
        return ivjUpStreamButton;
    }

    private void handleException(Throwable exception) 
    {
    }

    
    /**
     * Order matters here: groups and default selections are set first, then layout, then the level
     * dialogs, and listeners last.
     */
    private void initialize() 
    {
        try 
        {
            // Putting the three source buttons in one group keeps exactly one source selected.
            ButtonGroup sourceGroup = new ButtonGroup();
            sourceGroup.add (getDifferentialRadioButton());
            sourceGroup.add (getSingleEndedRadioButton());
            sourceGroup.add (getFromFileRadioButton());
           
            if ("Single Ended".equals("Differntial")){//Differential
                getDifferentialRadioButton().setSelected(true);
                if(LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
                    getQualifyChannelCombo().setEnabled(true);
                }else{
                    getQualifyChannelCombo().setEnabled(false);
                }
                
                if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
                    getQualifyChannelCombo().setEnabled(false);
                }
                    getDifferentialChannelCombo().setEnabled(true);
                    getQualifyChannelCombo().setEnabled(true);
                    getDMinusChannelCombo().setEnabled(false);
                    getDPlusChannelCombo().setEnabled(false);
                    getSourceFileChooser().setEnabled(false);
                 
            }else if("Single Ended".equals("Single Ended")){//Single Ended
                getSingleEndedRadioButton().setSelected(true);
                if(LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
                    getQualifyChannelCombo().setEnabled(true);
                }else{
                    getQualifyChannelCombo().setEnabled(false);
                }
                    getDifferentialChannelCombo().setEnabled(false);
                    getQualifyChannelCombo().setEnabled(true);
                    getDMinusChannelCombo().setEnabled(true);
                    getDPlusChannelCombo().setEnabled(true);
                    getSourceFileChooser().setEnabled(false);
                 
            }else if("Single Ended".equals("File")){//From File
                getFromFileRadioButton().setSelected(true);
                    getDifferentialChannelCombo().setEnabled(false);
                    getQualifyChannelCombo().setEnabled(false);
                    getDMinusChannelCombo().setEnabled(false);
                    getDPlusChannelCombo().setEnabled(false);
                    getSourceFileChooser().setEnabled(true);
                
                
            }
            // Whichever branch ran above, Single Ended ends up selected. setSelected fires no
            // action event, so the configuration interface is not told of this choice here.
            getSingleEndedRadioButton().setSelected(true);
            
            // Default direction is Up Stream; as with the source buttons, this does not reach the
            // configuration interface.
            ButtonGroup streamGroup = new ButtonGroup();
            streamGroup.add(getUpStreamButton());
            streamGroup.add(getDownStreamButton());
            getUpStreamButton().setSelected(true);

            // Near End and Far End are exclusive; Far End is the default.
            ButtonGroup endGroup = new ButtonGroup();
            endGroup.add(getNearEndButton());
            endGroup.add(getFarEndButton());
            getFarEndButton().setSelected(true);

            //Set Default Values
            getTierCombo().setSelectedItem("Tier 6");
            // These defaults match the initial combo lists: D+ Ch1 and D- Ch2 leave Ch3 for
            // qualify.
            getDifferentialChannelCombo().setSelectedItem("Ch1");
            getDPlusChannelCombo().setSelectedItem("Ch1");
            getDMinusChannelCombo().setSelectedItem("Ch2");
            getQualifyChannelCombo().setSelectedItem("Ch3");
            // The initial path is only placed in the text field; no configuration setter is called
            // for it here.
            getSourceFileChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv");

            setName("ConfigSIC");
            // With a null layout, every child relies on its own setBounds; 524 by 209 is the VGA
            // size that mapToXGA rescales.
            setLayout(null);
            setSize(524, 209);
            add(getTabbedPane(), getTabbedPane().getName());
            add(getMeasConfigLabel(), getMeasConfigLabel().getName());
            add(getMeasSICLabel(), getMeasSICLabel().getName());
            add(getSICSpeedLabel(), getSICSpeedLabel().getName());
        if(ScopeInfo.getScopeInfo().isXVGADisplay())
				mapToXGA();
        } 
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
		// The dialogs are created outside the try block, so they exist even if layout setup
		// throws; actionPerformed uses them without a null check.
		rtftLevelConfigPanel = new RTFTLevelConfigurationPanel();
		monotonicLevelConfigPanel = new MonotonicPropertyLevelConfigurationPanel();      

		// Both level buttons stay disabled until setRTFTLevelButtonEnable or
		// setMonotonicLevelButtonEnable turns them on.
		getRTFTConfigButton().setEnabled(false);
		getMonotonicConfigButton().setEnabled(false);

		// Listeners are added only after the defaults above are in place, so setting those
		// defaults produced no events in this class.
		getUpStreamButton().addActionListener(this);
		getDownStreamButton().addActionListener(this);

		getNearEndButton().addActionListener(this);
		getFarEndButton().addActionListener(this);

		getConfigureButton().addActionListener(this);
		getQualifyChannelCombo().addItemListener(this);
		getDMinusChannelCombo().addItemListener(this);
		getDPlusChannelCombo().addItemListener(this);
		getDifferentialChannelCombo().addItemListener(this);
		getTierCombo().addItemListener(this);

		getDifferentialRadioButton().addActionListener(this);
		getSingleEndedRadioButton().addActionListener(this);
		getFromFileRadioButton().addActionListener(this);

		getRTFTConfigButton().addActionListener(this);
		getMonotonicConfigButton().addActionListener(this);

		// The file chooser reports typed names as "textChanged" property events, which
		// propertyChange validates and stores.
		getSourceFileChooser().addPropertyChangeListener(this);

		// From here on, changes made through the configuration interface, such as a recall, update
		// these widgets through propertyChange.
		LykaApp.getApplication().getSICConfigurationInterface().addPropertyChangeListener(this);
    }

    /**
     * Shows the panel alone in a frame; closing the window exits the JVM.
     */
    public static void main(String[] args) 
    {
        try 
        {
            JFrame frame = new javax.swing.JFrame();
            ConfigSIC aConfigSIC;
            aConfigSIC = new ConfigSIC();
            frame.setContentPane(aConfigSIC);
            frame.setSize(aConfigSIC.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() 
            {
            public void windowClosing(java.awt.event.WindowEvent e) 
            { System.exit(0); };
            });
        frame.show();
        // Insets are only known once the frame is shown, so the frame is grown by its borders to
        // give the content area the panel's full size.
        java.awt.Insets insets = frame.getInsets();
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
        frame.setVisible(true);
        } 
        catch (Throwable exception) 
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Dispatches by event source. The toggle and radio branches act only when their button is now
     * selected, and most branches write the choice to the configuration interface.
     */
    public void actionPerformed(ActionEvent ae) 
    {
		if(ae.getSource() == getRTFTConfigButton()) 
		{
			// The RTFT dialog is reloaded from the interface's current lower and upper levels each
			// time it is opened.
			rtftLevelConfigPanel.setVisible(true);
			rtftLevelConfigPanel.getLowerLevel().getModel().setValue(LykaApp.getApplication().getSICConfigurationInterface().getRTFTLower());
			rtftLevelConfigPanel.getUpperLevel().getModel().setValue(LykaApp.getApplication().getSICConfigurationInterface().getRTFTUpper());
		}
		else if(ae.getSource() == getMonotonicConfigButton()) 
		{
			monotonicLevelConfigPanel.setVisible(true);
		}
		else if (ae.getSource() == getConfigureButton())
		{
		    // Builds the limits dialog from the measurements currently selected. trimToSize
		    // changes only the capacity of the returned Vector, not its contents.
		    Vector selected = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
			selected.trimToSize();
			//Before representing the panel please remove all from the panel
			sicConfigLimitsPanel.removeAllTestLimitPanels();
		// With an empty selection nothing is shown, but the limits panel has already been cleared.
		int  size = selected.size();
			// A lone Eye Diagram or Monotonic selection gets an error dialog (unless messages are
			// disabled) instead of a limits panel, since neither takes limits.
			if((size == 1) && ((String)selected.elementAt(0)).equals("Eye Diagram Test"))
			{
			    if(!LykaApp.getApplication().isMessagedDisabled())
			    JOptionPane.showMessageDialog(null, "Eye Diagram cannot be configured for limits","Error", JOptionPane.ERROR_MESSAGE);
			}
			else if((size == 1) && ((String)selected.elementAt(0)).equals("Monotonic Property"))
			{
			    if(!LykaApp.getApplication().isMessagedDisabled())
			    JOptionPane.showMessageDialog(null, "Monotonic property cannot be configured for limits","Error", JOptionPane.ERROR_MESSAGE);
			}
			else if(size > 0) 
			{
				// In a mixed selection those two names are skipped and every other selected
				// measurement gets a limit panel.
				for (int i=0 ; i<size ; i++ )
				{
					if (!((String)selected.elementAt(i)).equals("Eye Diagram Test")  &&
						!((String)selected.elementAt(i)).equals("Monotonic Property"))
					{
						// The panel is looked up by measurement name in the shared limits panel,
						// and the interface returned for that same name supplies the numbers.
						TestLimitPanel tlp = sicConfigLimitsPanel.getTestPanelForTestName((String)selected.elementAt(i));
						String tempsm = (String)selected.elementAt(i);
						double v2 = 0;
						// Signal Rate bounds its spinners with the waiver lower and upper values;
						// the other names use plain lower and upper.
						if (tempsm.equals("Signal Rate"))
						{
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getWaiverLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getWaiverUpper();
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();

							// The minimum spinner may range from 80 percent of the lower bound up
							// to that bound, and the maximum spinner from the upper bound to 120
							// percent of it. For example, lower 12 and upper 15 give ranges of 9.6
							// to 12 and 15 to 18.
							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);

							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);
						}		
						else if (tempsm.equals("EOP Width"))
						{
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getUpper();
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();

							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);
                            
                            /*To set the value in Exponent representation*/
                            Double dob1 = new Double(val1);
                            // Double.toString switches to E notation below 1e-3, so a width of
                            // 1.6e-7 shows as "1.6E-7".
                            tlp.getMinValue().textFieldSetText(dob1.toString());
                            

							// The same 80 and 120 percent rule as in the other branches applies
							// here.
							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);
                            
                            Double dob2 = new Double(val2);
                            tlp.getMaxValue().textFieldSetText(dob2.toString());
                            

						}
						else if (tempsm.equals("Crossover Voltage"))
						{
							// Crossover voltage, the paired jitters, rise and fall times and
							// consecutive jitter all repeat the lower and upper pattern; only the
							// order of the getter calls differs.
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getUpper();
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();

							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);

							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);

						}
						else if (tempsm.equals("Paired JK Jitter") ||
									tempsm.equals("Paired KJ Jitter"))
						{
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getUpper();

							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);

							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);

						}
						else if (tempsm.equals("Rise Time") || 
									tempsm.equals("Fall Time"))
						{
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getUpper();
                            
							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);
                            
                            
							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);
						}
						else if (tempsm.equals("Consecutive Jitter"))
						{
							double v1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getLower();
							v2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getUpper();
							double val1 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMinimum();
							double val2 = LykaApp.getApplication().getMeasConfigureLimitsInterface(tempsm).getMaximum();

							tlp.getMinValue().getModel().setMinimumValue(v1*0.8);
							tlp.getMinValue().getModel().setMaximumValue(v1);
							tlp.getMinValue().getModel().setValue(val1);

							tlp.getMaxValue().getModel().setMinimumValue(v2);
							tlp.getMaxValue().getModel().setMaximumValue(v2*1.2);
							tlp.getMaxValue().getModel().setValue(val2);

						}
						// Every panel is added whether or not a branch matched; a name with no
						// branch keeps the ranges the panel already had.
						sicConfigLimitsPanel.addTestLimitPanel(tlp);
					}
				}
			// The dialog opens only when the selection was non-empty and was not a lone Eye
			// Diagram or Monotonic entry.
			sicConfigLimitsPanel.show();	
			}
		}
		//FOR UP AND DOWN STREAM BUTTON
		else if(ae.getSource() == getUpStreamButton())
		{
			if(getUpStreamButton().isSelected( ))
			{
	            // Up Stream enables qualify, except when From File is selected, where the qualify
	            // combo is left as it is.
	            LykaApp.getApplication().getSICConfigurationInterface().setStream("Up Stream");
                if(getFromFileRadioButton().isSelected()){
                }else{
                    getQualifyChannelCombo().setEnabled(true);
                }
            }
		}
        else if(ae.getSource() == getDownStreamButton())
		{
			if(getDownStreamButton().isSelected())
			{
	            // Down Stream always disables qualify, whatever the source.
	            LykaApp.getApplication().getSICConfigurationInterface().setStream("Down Stream");
	            getQualifyChannelCombo().setEnabled(false);
	        }
		}
		//FOR NEAR AND FAR END BUTTON
		else if(ae.getSource() == getNearEndButton())
		{
	        if(getNearEndButton().isSelected() )
	        {
	            // Test point changes only update the interface; no other widget depends on them.
	            LykaApp.getApplication().getSICConfigurationInterface().setTestPoint("Near End");
            }
        }
        else if(ae.getSource() == getFarEndButton())
		{
			if(getFarEndButton().isSelected( ))
			{
	            LykaApp.getApplication().getSICConfigurationInterface().setTestPoint("Far End");
			}
		}
        //FOR LIVE/REF RADIO BUTTONS.
        else if(ae.getSource() == getDifferentialRadioButton()){
            if(getDifferentialRadioButton().isSelected())
            {
                // Differential use reenables its radio button and combo and disables the file
                // chooser; qualify is enabled only below high speed.
                enableDifferentialSource();
                getSourceFileChooser().setEnabled(false);
                if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
                    getQualifyChannelCombo().setEnabled(false);
                }else{
                    getQualifyChannelCombo().setEnabled(true);
                }
                // The spelling "Differntial" must match what propertyChange compares at the
                // SourceType branch and what disableSingleEndedSource sends.
                LykaApp.getApplication().getSICConfigurationInterface().setSourceType("Differntial");
                
                //by default combo box will be enabled
                getDifferentialChannelCombo().setEnabled(true);
                
                String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                
                // For low and full speed, qualify is rebuilt only for Up Stream, and the
                // single-ended combos and the file chooser are disabled. Other speeds keep the
                // settings made just above.
                if(temp.equals("Low Speed") || temp.equals("Full Speed")){
                    
                    if(LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
                    
                        getQualifyChannelCombo().setEnabled(true);
                        // Qualify is refilled with all eight channels and then loses the
                        // differential channel. For example, a differential Ch1 leaves seven
                        // choices, and the interface gets whichever of those the combo now shows.
                        getQualifyChannelCombo().removeAllItems();
                        
                        for(int i=0;i<8;i++)
                        {
                            getQualifyChannelCombo().addItem(Constants.CHANNELS_ALL[i]);
                        }
                        getQualifyChannelCombo().removeItem(getDifferentialChannelCombo().getSelectedItem());
                        LykaApp.getApplication().getSICConfigurationInterface().setQualifySource((String)getQualifyChannelCombo().getSelectedItem());
                        
                    }else{
                        getQualifyChannelCombo().setEnabled(false);
                    }
                    getDMinusChannelCombo().setEnabled(false);
                    getDPlusChannelCombo().setEnabled(false);
                    getSourceFileChooser().setEnabled(false);
                }
               
            }
        }else if(ae.getSource() == getSingleEndedRadioButton()){
            if(this.getSingleEndedRadioButton().isSelected()){
                // Single Ended enables D+ and D-, disables the differential combo and the file
                // chooser, and enables qualify only for Up Stream.
                LykaApp.getApplication().getSICConfigurationInterface().setSourceType("Single Ended");
                getDifferentialChannelCombo().setEnabled(false);
                getDMinusChannelCombo().setEnabled(true);
                getDPlusChannelCombo().setEnabled(true);
                getSourceFileChooser().setEnabled(false);
                if(LykaApp.getApplication().getSICConfigurationInterface().getStream().equals("Up Stream")){
                    getQualifyChannelCombo().setEnabled(true);
                }else{
                    getQualifyChannelCombo().setEnabled(false);
                }
                 // D- and qualify are refilled from the family of the current D+: live names when
                 // D+ is Ch1 to Ch4, reference names when it is Ref1 to Ref4.
                 getQualifyChannelCombo().removeAllItems();
                 getDMinusChannelCombo().removeAllItems();
                String temp = (String)getDPlusChannelCombo().getSelectedItem();
                
                if(temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3") || temp.equals("Ch4")){
                    for(int i=0;i<4;i++ )
                    {
                        getQualifyChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
                        getDMinusChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
                    }
                    
                }else if(temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3") || temp.equals("Ref4")){
                    for(int i=0;i<4;i++)
                    {
                        getQualifyChannelCombo().addItem(Constants.CHANNELS_REF[i]);
                        getDMinusChannelCombo().addItem(Constants.CHANNELS_REF[i]);
                        
                    }
                }
                // D- loses the D+ channel, and qualify loses both the D+ channel and the current
                // D- channel, so no channel is used twice.
                getDMinusChannelCombo().removeItem(getDPlusChannelCombo().getSelectedItem());
                getQualifyChannelCombo().removeItem(getDPlusChannelCombo().getSelectedItem());
                getQualifyChannelCombo().removeItem(getDMinusChannelCombo().getSelectedItem());

                // If neither removal matched, four entries remain, and the first two are dropped
                // to leave two qualify choices.
                if(getQualifyChannelCombo().getItemCount() == 4){
                    getQualifyChannelCombo().removeItemAt(0);
                    getQualifyChannelCombo().removeItemAt(0);
                }
                
                //set D- in the interface
                LykaApp.getApplication().getSICConfigurationInterface().setDMinusSource((String)getDMinusChannelCombo().getSelectedItem());
                
                //set the qualify source in the interface
                LykaApp.getApplication().getSICConfigurationInterface().setQualifySource((String)getQualifyChannelCombo().getSelectedItem());
                
            }
        }else if(ae.getSource() == getFromFileRadioButton()){
            if(this.getFromFileRadioButton().isSelected()){
                // From File disables every channel combo and enables the file chooser. At low or
                // full speed the Differential option is also disabled.
                LykaApp.getApplication().getSICConfigurationInterface().setSourceType("File");
                String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
                if(temp.equals("Low Speed") || temp.equals("Full Speed")){
                    disableDifferentialSource();
                    getDifferentialRadioButton().setEnabled(false);
                }
                getDifferentialChannelCombo().setEnabled(false);
                getQualifyChannelCombo().setEnabled(false);
                getDMinusChannelCombo().setEnabled(false);
                getDPlusChannelCombo().setEnabled(false);
                getSourceFileChooser().setEnabled(true);
                
            }
            
            
        }
    }

	/**
	 * JComboBox fires a DESELECTED and then a SELECTED event for one change; ignoring DESELECTED
	 * handles each change once. Refilling combos can fire events back into this method, because
	 * the first item added to an empty combo becomes selected.
	 */
	public void itemStateChanged(ItemEvent ie) 
	{
		if(ie.getStateChange() == ItemEvent.DESELECTED) 
		{
			return;
		}
		else if(ie.getSource() == getTierCombo())
		{
			// The tier text goes straight to the interface.
			LykaApp.getApplication().getSICConfigurationInterface().setTier((String)getTierCombo().getSelectedItem());
		}
		else if(ie.getSource() == getDifferentialChannelCombo())
		{
			// After storing the new differential channel, qualify is refilled with all eight
			// channels minus the differential one.
			LykaApp.getApplication().getSICConfigurationInterface().setDifferentialSource((String)getDifferentialChannelCombo().getSelectedItem());
			//write code not to display the selected channel in combo box
			Object selectedItem = getQualifyChannelCombo().getSelectedItem();
			
            // The earlier qualify choice was saved just before this clear, so it can be restored
            // after the refill.
            getQualifyChannelCombo().removeAllItems();
			for(int i=0;i<8;i++)
			{
				getQualifyChannelCombo().addItem(Constants.CHANNELS_ALL[i]);
			}
			getQualifyChannelCombo().removeItem(getDifferentialChannelCombo().getSelectedItem());
			// The saved choice is restored only when it is not the same object as the new
			// differential selection.
			if(selectedItem != getDifferentialChannelCombo().getSelectedItem()) {
				getQualifyChannelCombo().setSelectedItem(selectedItem);
			}
		}
		else if(ie.getSource() == getDPlusChannelCombo())
		{
			// A D+ change stores the channel and then rebuilds both D- and qualify from its
			// family.
			LykaApp.getApplication().getSICConfigurationInterface().setDPlusSource((String)getDPlusChannelCombo().getSelectedItem());
			
			getQualifyChannelCombo().getSelectedItem();
			getDMinusChannelCombo().getSelectedItem();
			getQualifyChannelCombo().removeAllItems();
			getDMinusChannelCombo().removeAllItems();
			//write code not to display the selected channel in combo box
			String temp = (String)getDPlusChannelCombo().getSelectedItem();
			
			// For a live D+, D- offers the other live channels, and qualify leaves out D+ and the
			// D- selection; for example, D+ Ch1 and D- Ch2 leave Ch3 and Ch4.
			if(temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3") || temp.equals("Ch4")){
				for(int i=0;i<4 ;i++ )
				{
					getQualifyChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
					getDMinusChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
				}
				getDMinusChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
				getDMinusChannelCombo().revalidate();
				getQualifyChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
				getQualifyChannelCombo().removeItem((String)getDMinusChannelCombo().getSelectedItem());
			
			}else if(temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3") || temp.equals("Ref4")){
				// For a reference D+, D- offers the other reference channels, and qualify holds
				// only "- NA -".
				for(int i=0;i<4;i++)
				{
						getQualifyChannelCombo().addItem(Constants.CHANNELS_REF[i]);
						getDMinusChannelCombo().addItem(Constants.CHANNELS_REF[i]);
				}
				getDMinusChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
				getDMinusChannelCombo().revalidate();
				getQualifyChannelCombo().removeAllItems();
				getQualifyChannelCombo().addItem("- NA -");
			}
			
			// Four entries means no removal matched, so the first two are dropped.
			int ic = getQualifyChannelCombo().getItemCount();
			if(ic == 4){
				getQualifyChannelCombo().removeItemAt(0);
				getQualifyChannelCombo().removeItemAt(0);
			}
			// After rebuilding, both dependent selections are written back to the interface.
			LykaApp.getApplication().getSICConfigurationInterface().setDMinusSource((String)getDMinusChannelCombo().getSelectedItem());
			LykaApp.getApplication().getSICConfigurationInterface().setQualifySource((String)getQualifyChannelCombo().getSelectedItem());
			
			
			
		}
		else if(ie.getSource() == getDMinusChannelCombo())
		{
			// A D- change stores the channel and rebuilds qualify from the D- family, saving the
			// earlier qualify choice first.
			LykaApp.getApplication().getSICConfigurationInterface().setDMinusSource((String)getDMinusChannelCombo().getSelectedItem());
			//write code not to display the selected channel in combo box
			Object selectedItemQual = getQualifyChannelCombo().getSelectedItem();
			getQualifyChannelCombo().removeAllItems();
			
			String temp = (String)getDMinusChannelCombo().getSelectedItem();
			
			if(temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3") || temp.equals("Ch4")){
				for(int i=0;i<4 ;i++ )
				{
					getQualifyChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
				}
				// Qualify leaves out both signal channels, so it offers the remaining live
				// channels.
				getQualifyChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
				getQualifyChannelCombo().removeItem((String)getDMinusChannelCombo().getSelectedItem());
			
			}else if(temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3") || temp.equals("Ref4")){
				for(int i=0;i<4;i++)
				{
						getQualifyChannelCombo().addItem(Constants.CHANNELS_REF[i]);
				}
				getQualifyChannelCombo().removeAllItems();
				getQualifyChannelCombo().addItem("- NA -");
			}
			
			if(selectedItemQual != getDPlusChannelCombo() && selectedItemQual != getDMinusChannelCombo()) {
					getQualifyChannelCombo().setSelectedItem(selectedItemQual);
			}	
			// The qualify selection is written back, whether it is restored, the first remaining
			// entry or "- NA -".
			LykaApp.getApplication().getSICConfigurationInterface().setQualifySource((String)getQualifyChannelCombo().getSelectedItem());
			
		}else if(ie.getSource() == getQualifyChannelCombo()){
			// A direct qualify choice is stored as is.
			LykaApp.getApplication().getSICConfigurationInterface().setQualifySource((String)getQualifyChannelCombo().getSelectedItem());
			
		}
	}
    /**
     * Applies interface changes to the widgets. setSelected on a grouped button fires no action
     * event, so these updates do not echo back through actionPerformed.
     */
    public void propertyChange(PropertyChangeEvent pce) 
	{
		//For Stream
		if(pce.getPropertyName().equals("Stream"))
		{
			if(((String)pce.getNewValue()).equals("Up Stream"))
				getUpStreamButton().setSelected(true);
			else if (((String)pce.getNewValue()).equals("Down Stream"))
				getDownStreamButton().setSelected(true);	
		}
		//For Testpoint
		else if(pce.getPropertyName().equals("TestPoint"))
		{
			if(((String)pce.getNewValue()).equals("Near End"))
				getNearEndButton().setSelected(true);
			else if (((String)pce.getNewValue()).equals("Far End"))
				getFarEndButton().setSelected(true);	
		}
		//For Tier
		else if(pce.getPropertyName().equals("Tier"))
		{
			// At high speed the tier is forced to Tier 1 and locked. The resulting item event
			// sends "Tier 1" to the interface through itemStateChanged.
			if(LykaApp.getApplication().getSICConfigurationInterface().getCurrentSpeed().equals("High Speed")){
				getTierCombo().setSelectedItem("Tier 1");
				getTierCombo().setEnabled(false);
			}
			else
			{  
				getTierCombo().setSelectedItem((String)pce.getNewValue());
				getTierCombo().setEnabled(true);
			}
		}
		//For Source
		else if(pce.getPropertyName().equals("SourceType"))
		{
			// The source radio follows the interface, and the file chooser's state is updated for
			// Single Ended and File.
			if(((String)pce.getNewValue()).equals("Differntial")) {
				getDifferentialRadioButton().setSelected(true);
			} else if (((String)pce.getNewValue()).equals("Single Ended")) {
				getSingleEndedRadioButton().setSelected(true);
                getSourceFileChooser().setEnabled(false);
			} else if(((String)pce.getNewValue()).equals("File")) {
				getFromFileRadioButton().setSelected(true);
				getSourceFileChooser().setEnabled(true);
			}
		}
		else if(pce.getPropertyName().equals("DifferentialSource"))
			getDifferentialChannelCombo().setSelectedItem((String)pce.getNewValue());
		else if (pce.getPropertyName().equals("DPlusSource"))
		{
			String newValue = (String)pce.getNewValue();
			// During a recall, item listeners on D+, D- and qualify are detached, so setting D+
			// does not rebuild the other combos with default choices.
			if(LykaApp.getApplication().getSICConfigurationInterface().isRecallState())
			{
			    getDPlusChannelCombo().removeItemListener(this);
			    getDMinusChannelCombo().removeItemListener(this);
				getQualifyChannelCombo().removeItemListener(this);
			    getDPlusChannelCombo().setSelectedItem(newValue);
			}
			else
			{
				getDPlusChannelCombo().setSelectedItem((String)pce.getNewValue());
			}
		}
		else if(pce.getPropertyName().equals("DMinusSource"))
		{
			String newValue = (String)pce.getNewValue();
			// During a recall, D- is rebuilt by hand from the D+ family, because its listener is
			// detached, and then set to the recalled value.
			if(LykaApp.getApplication().getSICConfigurationInterface().isRecallState())
			{
				getDMinusChannelCombo().removeAllItems();
				
				String temp = (String)getDPlusChannelCombo().getSelectedItem();
				
				if(temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3") || temp.equals("Ch4")){
					for(int i=0;i<4 ;i++ ) {
						getDMinusChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
					}
					getDMinusChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
					getDMinusChannelCombo().revalidate();
				
				}else if(temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3") || temp.equals("Ref4")){
					for(int i=0;i<4;i++) {
							getDMinusChannelCombo().addItem(Constants.CHANNELS_REF[i]);
					}
					getDMinusChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
					getDMinusChannelCombo().revalidate();
				}
				
				getDMinusChannelCombo().setSelectedItem(newValue);
			}
			else
			{
				getDMinusChannelCombo().setSelectedItem((String)pce.getNewValue());
			}	
		}
		else if (pce.getPropertyName().equals("QualifySource"))
		{
			String newValue = (String)pce.getNewValue();
			// The recalled qualify list is rebuilt the same way, and only after that are the three
			// listeners attached again. A recall must therefore send DPlusSource before
			// QualifySource. addItemListener does not check for an existing registration.
			if(LykaApp.getApplication().getSICConfigurationInterface().isRecallState())
			{
				getQualifyChannelCombo().removeAllItems();
				
				String temp = (String)getDPlusChannelCombo().getSelectedItem();
				
				if(temp.equals("Ch1") || temp.equals("Ch2") || temp.equals("Ch3") || temp.equals("Ch4")){
					for(int i=0;i<4 ;i++ ) 
					{
						getQualifyChannelCombo().addItem(Constants.CHANNELS_LIVE[i]);
					}
					getQualifyChannelCombo().removeItem((String)getDPlusChannelCombo().getSelectedItem());
					getQualifyChannelCombo().removeItem((String)getDMinusChannelCombo().getSelectedItem());
					getQualifyChannelCombo().revalidate();
				}
				else if(temp.equals("Ref1") || temp.equals("Ref2") || temp.equals("Ref3") || temp.equals("Ref4")){
					getQualifyChannelCombo().addItem("- NA -");
					getQualifyChannelCombo().revalidate();
				}
				getQualifyChannelCombo().setSelectedItem(newValue);
				getQualifyChannelCombo().revalidate();
				getDPlusChannelCombo().addItemListener(this);
				getDMinusChannelCombo().addItemListener(this);
			    getQualifyChannelCombo().addItemListener(this);
			}
			else
			{
				getQualifyChannelCombo().setSelectedItem((String)pce.getNewValue());
			}	
			
		}
		// This is a separate if, not part of the chain above, so file name events are checked
		// whatever the other branches did.
		if (pce.getPropertyName().equals("FileName"))
		{
			getSourceFileChooser().textFieldSetText((String)pce.getNewValue());
		}
		else if (pce.getPropertyName().equalsIgnoreCase("textChanged")) {
			// "textChanged" comes from the file chooser and is matched without regard to case. The
			// name is trimmed before use.
			String fileName = (String)pce.getNewValue();
			fileName = fileName.trim();
			int dotindex = fileName.indexOf(".");
			// A name without a dot brings up the error dialog unless messages are disabled. In
			// both cases the trimmed name goes back into the text field and into the interface.
			if (dotindex == -1) {
                if(!LykaApp.getApplication().isMessagedDisabled())
				JOptionPane.showMessageDialog(null, " Only \".tsv\" file Expected." , "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                
                getSourceFileChooser().textFieldSetText(fileName);
    			LykaApp.getApplication().getSICConfigurationInterface().setFileName(fileName);
			}		
			else
			{
				getSourceFileChooser().textFieldSetText(fileName);
				LykaApp.getApplication().getSICConfigurationInterface().setFileName(fileName);
			}
	
		}
	}
    
    /**
     * If Single Ended was selected, the source first moves to Differential and the interface is
     * told. Then the single-ended controls are disabled.
     */
    public void disableSingleEndedSource(){
        if(getSingleEndedRadioButton().isSelected()){
            LykaApp.getApplication().getSICConfigurationInterface().setSourceType("Differntial");
            getDifferentialRadioButton().setSelected(true);
        }
        getSingleEndedRadioButton().setEnabled(false);
        getDMinusChannelCombo().setEnabled(false);
        getDPlusChannelCombo().setEnabled(false);
        
        
    }
    
    /**
     * This turns the controls back on without changing the selected source or telling the
     * interface.
     */
    public void enableSingleEndedSource(){
        getSingleEndedRadioButton().setEnabled(true);
        getDMinusChannelCombo().setEnabled(true);
        getDPlusChannelCombo().setEnabled(true);
    }
	/**
	 * Holds the rise/fall time and monotonic level buttons on the Configure tab.
	 */
	private TekLabelledPanel getConfigureLevelsPanel() 
	{
		if (ivjConfigureLevelPanel == null) 
		{
			try 
			{
				ivjConfigureLevelPanel = new TekLabelledPanel();
				ivjConfigureLevelPanel.setName("ConfigureLevelsPanel");
				ivjConfigureLevelPanel.setLayout(null);
				ivjConfigureLevelPanel.setBounds(146, 84, 150, 68);
				ivjConfigureLevelPanel.setTitle("Configure Levels");
				ivjConfigureLevelPanel.add(getRTFTConfigButton(), getRTFTConfigButton().getName());
				ivjConfigureLevelPanel.add(getMonotonicConfigButton(), getMonotonicConfigButton().getName());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjConfigureLevelPanel;
	}
    
	/**
	 * This lets outside code allow or block the monotonic level dialog.
	 */
	public void setMonotonicLevelButtonEnable(boolean isEnabled) {
		getMonotonicConfigButton().setEnabled(isEnabled);
	}

	public void setRTFTLevelButtonEnable(boolean isEnabled) {
		getRTFTConfigButton().setEnabled(isEnabled);
	}
	/**
	 * Starts disabled; initialize disables it again after building the level dialogs.
	 */
	public TekPushButton getMonotonicConfigButton() 
	{
		if (ivjMonotonicConfigButton == null) 
		{
			try 
			{
				ivjMonotonicConfigButton = new TekPushButton();
				ivjMonotonicConfigButton.setName("MonotonicConfigButton");
				ivjMonotonicConfigButton.setText("Monotonic");
				ivjMonotonicConfigButton.setBounds(77, 24, 60, 30);
				ivjMonotonicConfigButton.setText("Monotonic","Property");
				ivjMonotonicConfigButton.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjMonotonicConfigButton;
	}
	/**
	 * Opens the RTFT level dialog; it is disabled until setRTFTLevelButtonEnable(true) is called.
	 */
	public TekPushButton getRTFTConfigButton() 
	{
		if (ivjRTFTConfigButton == null) 
		{
			try 
			{
				ivjRTFTConfigButton = new TekPushButton();
				ivjRTFTConfigButton.setName("RTFTButton");
				ivjRTFTConfigButton.setText("Rise Time");
				ivjRTFTConfigButton.setBounds(10, 24, 60, 30);
				ivjRTFTConfigButton.setText("RiseTime/","Fall Time");
				ivjRTFTConfigButton.setEnabled(false);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRTFTConfigButton;
	}
	/**
	 * Enables or disables only the Configure Limits button.
	 */
	public void setConfigLimitsState(boolean state)
	{
		getConfigureButton().setEnabled(state);	
	}
    /**
     * This mirrors disableSingleEndedSource: a selected Differential source moves to Single Ended,
     * the interface is told, and the differential controls are disabled.
     */
    public void disableDifferentialSource(){
        if(getDifferentialRadioButton().isSelected()){
            LykaApp.getApplication().getSICConfigurationInterface().setSourceType("Single Ended");
            getSingleEndedRadioButton().setSelected(true);
        }
        getDifferentialRadioButton().setEnabled(false);
        getDifferentialChannelCombo().setEnabled(false);
        
        
    }
    
    /**
     * Unlike disableDifferentialSource, this leaves the selection and the interface alone.
     */
    public void enableDifferentialSource(){
        getDifferentialChannelCombo().setEnabled(true);
        getDifferentialRadioButton().setEnabled(true);
    }

    /**
     * Opening the Source tab at high speed disables qualify, whatever the earlier handlers set.
     */
    public void stateChanged(ChangeEvent ce) {
        
        if(ce.getSource() == this.getTabbedPane()){
            if(getTabbedPane().getSelectedIndex() == 1){
                if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
                    getQualifyChannelCombo().setEnabled(false);
                }
            }
            
        }
       
    }
    
    /**
     * Acts only on this panel's direct children, which are the tab pane and the three header
     * labels, and disables those that are enabled.
     */
    public void lockAllComponents(){
        Component[] temp = this.getComponents();
        Component[] temp1 = new Component[temp.length];
        // k advances with i, so each enabled component keeps the index it has in getComponents.
        for(int i=0,k=0;i<this.getComponentCount();i++,k++){
            if(temp[i].isEnabled()){
                temp1[k] = temp[i];
            }
        }
        for(int i=0;i<temp1.length;i++){
            // slots of components that were already disabled stay empty
            if(temp1[i] != null){
                temp1[i].setEnabled(false);
            }
        }
        
    }

    void newMethod() {
        
    }
	/**
	 * Holds the speed text shown after the header label; it starts as "Full Speed", and setText is
	 * called only here.
	 */
	public TekLabel getSICSpeedLabel() 
	{
		if (ivjSpeedLabel == null) 
		{
			try 
			{
				ivjSpeedLabel = new TekLabel();
				ivjSpeedLabel.setName("MeasSICLabel");
				ivjSpeedLabel.setText("Full Speed");
				ivjSpeedLabel.setBounds(320, 6, 130, 14);
				ivjSpeedLabel.setHorizontalAlignment(2);
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSpeedLabel;
	}

    /**
     * XGA displays get bold 14-point Arial and others bold 12-point Dialog on the three header
     * labels.
     */
    public void makeBold(){
		if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
	        getMeasConfigLabel().setFont(new Font("Arial",Font.BOLD,14));
	        getSICSpeedLabel().setFont(new Font("Arial", Font.BOLD, 14));
	        getMeasSICLabel().setFont(new Font("Arial", Font.BOLD, 14));
		}
		else {
	        getMeasConfigLabel().setFont(new Font("Dialog",Font.BOLD,12));

        getSICSpeedLabel().setFont(new Font("Dialog", Font.BOLD, 12));

        getMeasSICLabel().setFont(new Font("Dialog", Font.BOLD, 12));
			
		}
    }

	/**
	 * Rescales this panel and each widget from its VGA bounds to the XGA display. Titled panels
	 * use the Panel variant of the mapper call.
	 */
	private void mapToXGA()
	{
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

		mapper.mapSizeVGAToXGA(this, 524, 209);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTabbedPane(), 7, 20, 504, 187);
		// The file chooser, qualify label and speed label are given VGA bounds here that differ
		// from the ones in their getters, so a layout change must be made in both places.
		mapper.mapBoundsVGAToRescalledModifiedXGA(getSourceFileChooser(), 103, 109, 325, 50);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getFromFileRadioButton(), 14, 119, 70, 22);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTierPanel(), 15, 13, 110, 62);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getTierCombo(), 22, 30 , 66, 20);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getStreamPanel(), 146, 13, 150, 68);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getUpStreamButton(), 10, 24, 60, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDownStreamButton(), 77, 24, 60 , 30);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTestPointPanel(), 310, 13, 150, 68);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getNearEndButton(), 11, 24, 60, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getFarEndButton(), 78, 24, 60,30);

		mapper.mapBoundsVGAToRescalledModifiedXGA(getConfigureButton(), 400, 104, 60,30);
		
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getConfigureLevelsPanel(), 146, 84, 150, 68);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getRTFTConfigButton(), 10, 24, 60,30);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getMonotonicConfigButton(), 77, 24, 60,30);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLiveRefPanel(), 10, 6, 431, 96);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDifferentialRadioButton(), 11, 20, 82,22);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDifferentialChannelCombo(), 36, 40 , 66,20);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDMinusChannelCombo(), 195, 62, 66,20);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDPlusChannelCombo(), 195, 39, 66,20);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getSingleEndedRadioButton(), 136, 20, 95,22);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getQualifyChannelCombo(), 322, 51, 66,20);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getQualifyChannelLabel(), 320, 25, 91,14);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDPlusLabel(), 176, 42, 21,14);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDMinusLabel(), 176, 65, 23,14);

		mapper.mapBoundsVGAToRescalledModifiedXGA(getMeasConfigLabel(), 6, 6 , 150, 14);

		mapper.mapBoundsVGAToRescalledModifiedXGA(getMeasSICLabel(), 190, 6 , 130, 14);

		mapper.mapBoundsVGAToRescalledModifiedXGA(getSICSpeedLabel(), 296, 6 , 130, 14);

		// These fonts match the XGA branch of makeBold.
		getMeasConfigLabel().setFont(new Font("Arial",Font.BOLD,14));
        getSICSpeedLabel().setFont(new Font("Arial", Font.BOLD, 14));
        getMeasSICLabel().setFont(new Font("Arial", Font.BOLD, 14));
	}
}
