package tek.apps.dso.usb.phxui.master;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.apps.dso.TDSApplication;
import tek.apps.dso.lyka.LykaSequencer;
import tek.apps.dso.lyka.ui.USBAppControlPanel;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekMenuBar;
import tek.util.swing.SequencerControlPanel2Listener;

/**
 * This panel contains all components that are used to provide a window for the applications.
 */
public class USBTekApplicationPanel extends JPanel
    implements SequencerControlPanel2Listener {
    private JPanel ivjLeftJPanel = null;
    private USBAppControlPanel ivjAppControlPanel = null;
    // The component holding the specific application control panel
    private JPanel ivjApplicationSpecificJPanel = null;

    private JLabel ivjApplicationSpecificJLabel = null;

    // Save reference on the component that holds the application specific control panel
    private Component activeAppComponent;

    private TekMenuBar menuBar;

    protected TDSApplication tdsApplication;

    /**
     * Creates and initializes the panel.
     */
    public USBTekApplicationPanel() {
        super();
        initialize();
    }

    /**
     * Creates the panel without initializing its components.
     *
     * @param layout java.awt.LayoutManager
     */
    public USBTekApplicationPanel(LayoutManager layout) {
        // This constructor and the two below skip initialize(), so the panel has no child
        // components.
        super(layout);
    }

    /**
     * Creates the panel without initializing its components.
     *
     * @param layout       java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public USBTekApplicationPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * Creates the panel without initializing its components.
     *
     * @param isDoubleBuffered boolean
     */
    public USBTekApplicationPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    protected void finalize() throws Throwable {
        super.finalize();
    }

    public Component getActiveAppComponent() {
        return activeAppComponent;
    }

    /**
     * Lazily creates the application control panel.
     *
     * @return tek.apps.dso.lyka.ui.USBAppControlPanel
     */
    protected USBAppControlPanel getAppControlPanel() {
        if (ivjAppControlPanel == null) {
            try {
                ivjAppControlPanel = new USBAppControlPanel();
                ivjAppControlPanel.setName("AppControlPanel");
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAppControlPanel;
    }

    /**
     * Gets the applicationSpecificJLabel property (javax.swing.JLabel) value.
     *
     * @return The applicationSpecificJLabel property value.
     */
    private JLabel getApplicationSpecificJLabel() {
        if (ivjApplicationSpecificJLabel == null) {
            try {
                ivjApplicationSpecificJLabel = new JLabel();
                ivjApplicationSpecificJLabel.setName("ApplicationSpecificJLabel");
                ivjApplicationSpecificJLabel.setAlignmentX(0.5F);
                ivjApplicationSpecificJLabel.setText("Application Specific Area");
                ivjApplicationSpecificJLabel.setHorizontalAlignment(SwingConstants.CENTER);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjApplicationSpecificJLabel;
    }

    /**
     * Lazily creates the panel that holds the application specific component.
     *
     * @return javax.swing.JPanel
     */
    public JPanel getApplicationSpecificJPanel() {
        if (ivjApplicationSpecificJPanel == null) {
            try {
                ivjApplicationSpecificJPanel = new javax.swing.JPanel();
                ivjApplicationSpecificJPanel.setName("ApplicationSpecificJPanel");
                ivjApplicationSpecificJPanel.setLayout(new BorderLayout());
                ivjApplicationSpecificJPanel.setMaximumSize(new Dimension(524, 209));
                ivjApplicationSpecificJPanel.setPreferredSize(new Dimension(524, 209));
                ivjApplicationSpecificJPanel.setAlignmentX(0.5F);
                ivjApplicationSpecificJPanel.setMinimumSize(new Dimension(524, 209));

                // The getter call is not recursive: the field is already assigned, so it returns
                // the same panel.
                getApplicationSpecificJPanel().add(getApplicationSpecificJLabel(), BorderLayout.CENTER);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjApplicationSpecificJPanel;
    }

    /**
     * Lazily creates the left panel holding the menu bar and the application specific panel.
     *
     * @return javax.swing.JPanel
     */
    private JPanel getLeftJPanel() {
        if (ivjLeftJPanel == null) {
            try {
                ivjLeftJPanel = new javax.swing.JPanel();
                ivjLeftJPanel.setName("LeftJPanel");
                ivjLeftJPanel.setLayout(new BorderLayout());
                ivjLeftJPanel.setMaximumSize(new Dimension(524, 236));
                ivjLeftJPanel.setPreferredSize(new Dimension(524, 236));
                ivjLeftJPanel.setAlignmentX(0.5F);
                ivjLeftJPanel.setBounds(0, 0, 524, 236);
                ivjLeftJPanel.setMinimumSize(new Dimension(524, 236));

                // As above, the field is already set, so getLeftJPanel() returns this panel. The
                // menu bar sits on top, with the application area filling the rest.
                getLeftJPanel().add(getApplicationSpecificJPanel(), BorderLayout.CENTER);
                getLeftJPanel().add(getMenuBar(), BorderLayout.NORTH);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLeftJPanel;
    }

    public TekMenuBar getMenuBar() {
        if (menuBar == null) {
            try {
                menuBar = new TekMenuBar();
                menuBar.setName("JavaAppMenubar");
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return menuBar;
    }

    protected TDSApplication getTDSApplication() {
        return tdsApplication;
    }

    /**
     * Exceptions raised while building the components are ignored.
     */
    private void handleException(Throwable exception) {}

    private void initialize() {
        try {
            setName("TekApplicationPanel");
            // The base size is 640x236. The left panel takes 524 of the width, leaving 116 px for
            // the control panel on the right.
            setPreferredSize(new Dimension(640, 236));
            setLayout(new BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
            setSize(640, 236);
            setMaximumSize(new Dimension(1024, 768));
            setMinimumSize(new Dimension(640, 236));

            // BoxLayout ignores the name passed as a constraint. Children are laid out left to
            // right in the order they are added.
            add(getLeftJPanel(), getLeftJPanel().getName());
            add(getAppControlPanel(), getAppControlPanel().getName());

            // XVGA sizing is applied after the children are added. mapToXGA widens the left side
            // to 838 of 1024 px, leaving 186 px for the control panel.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                setPreferredSize(new Dimension(1024, 309));
                setSize(1024, 309);
                setMaximumSize(new Dimension(1024, 768));
                setMinimumSize(new Dimension(1024, 309));
                mapToXGA();
            }
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // This runs outside the try block. It passes tdsApplication as it is at construction time;
        // a later setTDSApplication call passes the new value on to the control panel.
        getAppControlPanel().getHideExitControlPanel().setTdsApplication(getTDSApplication());
    }

    /**
     * Shows the panel in a test window.
     *
     * @param args an array of command-line arguments
     */
    public static void main(String[] args) {
        System.out.println("TekApplicationPanel.main entered");
        try {
            JWindow w = new JWindow();
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            USBTekApplicationPanel aTekApplicationPanel = new USBTekApplicationPanel();
            // The label text is only a sample for the test window.
            aTekApplicationPanel.setAppLabels("TSTAPP");
            w.setContentPane(aTekApplicationPanel);
            w.setSize(aTekApplicationPanel.getSize());
            w.setLocation(0, 244);
            w.show();
        }
        catch (java.lang.Throwable ivjExc) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            ivjExc.printStackTrace(System.out);
        }
    }

    /**
     * To access the model object in the sequencer control panel.
     */
    public LykaSequencer sequencerControlPanelGetModelObject() {
        
        return getAppControlPanel().sequencerControlPanelGetModelObject();

    }

    /**
     * To set the model object in the sequencer control panel.
     *
     * @param newValue LykaSequencer
     */
    public void sequencerControlPanelSetModelObject(LykaSequencer newValue) {
        getAppControlPanel().sequencerControlPanelSetModelObject(newValue);
    }

    public void setActiveAppComponent(Component newActiveAppComponent) {
        activeAppComponent = newActiveAppComponent;
        // Add the panel back into the application specific JPanel
        JPanel appPanel = getApplicationSpecificJPanel();
        // Any earlier component is removed first, so the area always holds exactly one application
        // component.
        appPanel.removeAll();
        appPanel.add(newActiveAppComponent, BorderLayout.CENTER);
        // Revalidating and repainting are needed because children were changed on a panel that may
        // already be visible.
        appPanel.validate();
        appPanel.repaint();
    }

    /**
     * Enable/disable all sub-components
     */
    public void setEnabled(boolean newState) {
        super.setEnabled(newState);
        
        Component[] list = this.getComponents();
        // Only the direct children are switched. Deeper components follow only if those children
        // pass the state on.
        for (int i = 0; i < list.length; i++) {
            list[i].setEnabled(newState);
        }
    }

    public void setMenuBar(TekMenuBar newMenuBar) {
        menuBar = newMenuBar;
    }

    /**
     * Assigns the TDSApplication and passes it on to the control panel.
     */
    protected void setTDSApplication(TDSApplication newTDSApplication) {
        tdsApplication = newTDSApplication;
        getAppControlPanel().getHideExitControlPanel().setTdsApplication(newTDSApplication);
    }

    /**
     * Start button action; nothing to do in this panel.
     *
     * @param newEvent java.util.EventObject
     */
    public void startToggleButtonAction_actionPerformed(EventObject newEvent) {
        
    }

    /*
     * Sets the application labels on the control panel.
    */
    public void setAppLabels(String fullName) {
        getAppControlPanel().setAppLabels(fullName);

    }

    // Resizes the left and application specific panels for the XGA display
    private void mapToXGA() {
        // The mapper result is not used. Only the fixed sizes below take effect.
        DisplaySizeMapper.getDisplaySizeMapper();
        getLeftJPanel().setPreferredSize(new Dimension(838, 309));
        getLeftJPanel().setMaximumSize(new Dimension(838, 309));
        getLeftJPanel().setMinimumSize(new Dimension(838, 309));

        getApplicationSpecificJPanel().setPreferredSize(new Dimension(838, 309));
        getApplicationSpecificJPanel().setMaximumSize(new Dimension(838, 309));
        getApplicationSpecificJPanel().setMinimumSize(new Dimension(838, 309));
    }

}
