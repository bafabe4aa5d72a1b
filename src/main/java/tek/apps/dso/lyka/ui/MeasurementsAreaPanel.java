package tek.apps.dso.lyka.ui;

import com.borland.jbcl.layout.BoxLayout2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeListener;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekBorderedPushButton;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.swing.support.TekToggleButton;
import tek.util.swing.KeyboardPopup;

public class MeasurementsAreaPanel
    extends JPanel
    implements ActionListener, PropertyChangeListener, ChangeListener, FocusListener
{
    /**
     * Static, so one reference is shared across all instances.
     */
    private static MeasurementsAreaPanel thisPanel = null;

    /**
     * Static, so every instance of this panel shares one group.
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
     * No initializer, so this stays null until assigned; the same holds for NameToButton.
     */
    private Hashtable ButtonToName;

    /**
     * 7 is only the initial capacity; the Vector grows past it if more entries are added.
     */
    Vector HSMeas = new Vector(7);

    private JButton ivjDecrKeyboard = null;

    private JButton ivjDeviceIDKeyboard = null;

    /**
     * Created per instance at field initialization, so it is non-null before the constructor body
     * runs.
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

    /**
     * 9 is only the initial capacity, as with HSMeas.
     */
    Vector LSFSMeas = new Vector(9);

    private Hashtable NameToButton;

    /**
     * JTabbedPane indices start at 0, so 1 starts on the second tab.
     */
    private int currentTabIndex = 1;

    private MeasurementSelectionInterface thisSelectInterface;

    /**
     * Resolved once per instance during field initialization, so USBAppControlPanel.getPanel() is
     * called before this panel's own initialize().
     */
    private USBAppControlPanel myUSB = USBAppControlPanel.getPanel();

    /**
     * Public and created per instance, one popup each for the description, prefix and device ID
     * entries.
     */
    public KeyboardPopup descKpu = new KeyboardPopup();

    public KeyboardPopup prefixKpu = new KeyboardPopup();

    public KeyboardPopup devIDKpu = new KeyboardPopup();

    // Routes the keyboard buttons' actions to their handlers
    class IvjEventHandler implements java.awt.event.ActionListener
    {
        /**
         * Matches the source by reference identity. The checks are separate ifs rather than
         * else-if, so each is tested. An event from any other source is ignored.
         */
        public void actionPerformed(java.awt.event.ActionEvent e)
        {

            // The outer instance must be qualified with MeasurementsAreaPanel.this because this is
            // an inner class.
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

    public MeasurementsAreaPanel()
    {
        super();
        // Field initializers run after super() and before this call, so the event handler,
        // keyboard popups, vectors and USB panel reference already exist when initialize() runs.
        initialize();
    }
}
