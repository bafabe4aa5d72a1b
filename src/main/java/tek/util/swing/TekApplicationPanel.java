package tek.util.swing;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.apps.dso.TDSApplication;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekMenuBar;
import tek.util.Sequencer;

/**
 * Application panel with an application specific area on the left and an
 * application control panel on the right.
 */

public class TekApplicationPanel extends JPanel implements
		SequencerControlPanel2Listener {
	/**
	 * Each child is created lazily by its getter and then kept for the life of the panel.
	 */
	private JPanel ivjLeftJPanel = null;
	private AppControlPanel ivjAppControlPanel = null;
	private JPanel ivjApplicationSpecificJPanel = null;
	private JLabel ivjApplicationSpecificJLabel = null;
	// refers to the Java Component that is currently
	// used as the contents of the application specific area
	private Component activeAppComponent;
	// A GUI MenuBar assigned to the left side of the view
	private TekMenuBar menuBar;
	// The TDSApplication this panel belongs to.
	protected TDSApplication tdsApplication;

	/**
	 * TekApplicationPanel constructor comment.
	 */
	public TekApplicationPanel() {
		super();
		initialize();
	}

	/**
	 * TekApplicationPanel constructor comment.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public TekApplicationPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	/**
	 * TekApplicationPanel constructor comment.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TekApplicationPanel(java.awt.LayoutManager layout,
			boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * TekApplicationPanel constructor comment.
	 * 
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TekApplicationPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * finalize method.
	 * 
	 * @exception java.lang.Throwable
	 *                The exception description.
	 */
	protected void finalize() throws java.lang.Throwable {
		// Only defers to JPanel.finalize and adds no cleanup.
		super.finalize();
	}

	/**
	 * Returns the Java Component that is currently used as the left side.
	 * 
	 * @return java.awt.Component
	 */
	public java.awt.Component getActiveAppComponent() {
		return activeAppComponent;
	}

	/**
	 * Return the AppControlPanel property value.
	 * 
	 * @return AppControlPanel
	 */
	protected tek.util.swing.AppControlPanel getAppControlPanel() {
		// If construction fails, handleException discards the error and this may return null,
		// which callers such as initialize would then dereference.
		if (ivjAppControlPanel == null) {
			try {
				ivjAppControlPanel = new tek.util.swing.AppControlPanel();
				ivjAppControlPanel.setName("AppControlPanel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppControlPanel;
	}

	/**
	 * Reference to a JLabel that is used as a placeholder in the application
	 * specific area.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getApplicationSpecificJLabel() {
		if (ivjApplicationSpecificJLabel == null) {
			try {
				ivjApplicationSpecificJLabel = new javax.swing.JLabel();
				ivjApplicationSpecificJLabel.setName("ApplicationSpecificJLabel");
				ivjApplicationSpecificJLabel.setAlignmentX(0.5F);
				ivjApplicationSpecificJLabel.setText("Application Specific Area");
				ivjApplicationSpecificJLabel.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjApplicationSpecificJLabel;
	}

	/**
	 * Return the ApplicationSpecificJPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	public javax.swing.JPanel getApplicationSpecificJPanel() {
		if (ivjApplicationSpecificJPanel == null) {
			try {
				ivjApplicationSpecificJPanel = new javax.swing.JPanel();
				ivjApplicationSpecificJPanel.setName("ApplicationSpecificJPanel");
				ivjApplicationSpecificJPanel.setLayout(new java.awt.BorderLayout());
				// Minimum, preferred and maximum are all 524x209, which fixes the area's size in
				// the VGA layout.
				ivjApplicationSpecificJPanel.setMaximumSize(new java.awt.Dimension(
						524, 209));
				ivjApplicationSpecificJPanel.setPreferredSize(new java.awt.Dimension(
						524, 209));
				ivjApplicationSpecificJPanel.setAlignmentX(0.5F);
				ivjApplicationSpecificJPanel.setMinimumSize(new java.awt.Dimension(
						524, 209));
				// Recursing here returns the panel just assigned above, so there is no loop. The
				// placeholder label stays until setActiveAppComponent replaces it.
				getApplicationSpecificJPanel().add(getApplicationSpecificJLabel(),
						"Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjApplicationSpecificJPanel;
	}

	/**
	 * Return the LeftJPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getLeftJPanel() {
		if (ivjLeftJPanel == null) {
			try {
				ivjLeftJPanel = new javax.swing.JPanel();
				ivjLeftJPanel.setName("LeftJPanel");
				ivjLeftJPanel.setLayout(new java.awt.BorderLayout());
				// The left side is fixed at 524x236. It is 27 pixels taller than the application
				// area inside it, and the menu bar at North shares that height.
				ivjLeftJPanel.setMaximumSize(new java.awt.Dimension(524, 236));
				ivjLeftJPanel.setPreferredSize(new java.awt.Dimension(524, 236));
				ivjLeftJPanel.setAlignmentX(0.5F);
				ivjLeftJPanel.setMinimumSize(new java.awt.Dimension(524, 236));
				getLeftJPanel().add(getApplicationSpecificJPanel(), "Center");
				// Uses the bar current at build time. A later setMenuBar does not change what is
				// added here.
				getLeftJPanel().add(getMenuBar(), "North");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLeftJPanel;
	}

	/**
	 * Return the MenuBar property value.
	 * 
	 * @return tek.swing.support.TekMenuBar
	 */
	public tek.swing.support.TekMenuBar getMenuBar() {
		if (menuBar == null) {
			try {
				menuBar = new tek.swing.support.TekMenuBar();
				menuBar.setName("JavaAppMenubar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return menuBar;
	}

	/**
	 * Return our instance of TDSApplication.
	 * 
	 * @return TDSApplication
	 */
	protected TDSApplication getTDSApplication() {
		return this.tdsApplication;
	}

	/**
	 * Exceptions are ignored.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TekApplicationPanel");
			// With a VGA display the panel is 640x236: 524 pixels for the left side, and the
			// control panel takes the remaining width.
			setPreferredSize(new java.awt.Dimension(640, 236));
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			setSize(640, 236);
			setMaximumSize(new java.awt.Dimension(1024, 768));
			setMinimumSize(new java.awt.Dimension(640, 236));

			// BoxLayout ignores the name constraint, so the add order alone puts the left panel
			// left and the control panel right.
			add(getLeftJPanel(), getLeftJPanel().getName());
			add(getAppControlPanel(), getAppControlPanel().getName());

			// For XGA displays the VGA sizes set above are replaced, and the children are rescaled
			// by mapToXGA after they have been added.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				setSize(1029, 309);
				setPreferredSize(new java.awt.Dimension(1029, 309));
				setMaximumSize(new java.awt.Dimension(1024, 309));
				setMinimumSize(new java.awt.Dimension(1024, 309));
				mapToXGA();
			}

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// tell the hide/exit control panel what our tdsApplication is.
		getAppControlPanel().getHideExitControlPanel().setTdsApplication(
				this.getTDSApplication());
	}

	/**
	 * Shows a test instance of the panel in a window.
	 */
	public static void main(String[] args) {
		System.out.println("TekApplicationPanel.main entered");

		try {
			JWindow w = new JWindow();

			// The look and feel is set before the panel is built so that its components pick it
			// up.
			UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());

			TekApplicationPanel aTekApplicationPanel = new TekApplicationPanel();
			aTekApplicationPanel.setAppLabels("TSTAPP", "Test Application");

			w.setContentPane(aTekApplicationPanel);
			w.setSize(aTekApplicationPanel.getSize());
			// This places the test window 244 pixels from the top of the screen.
			w.setLocation(0, 244);
			w.show();

		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Delegated the method getModelObject to our inherent control panel.
	 * 
	 * @return Sequencer
	 */
	public Sequencer sequencerControlPanelGetModelObject() {
		// The sequencer lives in the control panel; this panel only forwards to it.
		return getAppControlPanel().sequencerControlPanelGetModelObject();
	}

	/**
	 * Delegated the method setModelObject to our inherent control panel.
	 * 
	 * @param newValue
	 *            Sequencer
	 */
	public void sequencerControlPanelSetModelObject(Sequencer newValue) {
		getAppControlPanel().sequencerControlPanelSetModelObject(newValue);
	}

	/**
	 * Sets the Java Component that is used as the left side.
	 * 
	 * @param newActiveAppComponent
	 *            java.awt.Component
	 */
	public void setActiveAppComponent(java.awt.Component newActiveAppComponent) {
		// The previous component, or the placeholder label, is removed. Passing null stores null
		// and then fails in add.
		activeAppComponent = newActiveAppComponent;
		javax.swing.JPanel appPanel = getApplicationSpecificJPanel();
		appPanel.removeAll();
		appPanel.add(newActiveAppComponent, "Center");
		// validate and repaint are needed because the children change after the panel may already
		// be showing.
		appPanel.validate();
		appPanel.repaint();
	}

	/**
	 * Passes the application labels to the control panel.
	 * 
	 * @param nomenclature
	 *            java.lang.String
	 * @param fullName
	 *            java.lang.String
	 */
	public void setAppLabels(java.lang.String nomenclature,
			java.lang.String fullName) {
		getAppControlPanel().setAppLabels(nomenclature, fullName);
	}

	/**
	 * Sets the enabled state of this panel and its child components.
	 * 
	 * @param flag
	 *            boolean
	 */
	public void setEnabled(boolean flag) {
		// Propagates only to direct children; deeper descendants depend on those children
		// forwarding the state themselves.
		super.setEnabled(flag);

		// Kicks down the Enabled state to all components below this level in
		// our component hierarchy.
		java.awt.Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(flag);
		}
	}

	/**
	 * Sets the MenuBar property value.
	 */
	public void setMenuBar(TekMenuBar newMenuBar) {
		// Replaces only the reference. If the left panel is already built, it keeps showing the
		// previous bar.
		menuBar = newMenuBar;
	}

	/**
	 * Assigns the TDSApplication.
	 * 
	 * @param newTDSApplication
	 *            TDSApplication
	 */
	protected void setTDSApplication(TDSApplication newTDSApplication) {
		this.tdsApplication = newTDSApplication;
		getAppControlPanel().getHideExitControlPanel().setTdsApplication(
				newTDSApplication);
	}

	/**
	 * Start toggle button action; does nothing here, subclasses may override.
	 * 
	 * @param newEvent
	 *            java.util.EventObject
	 */
	public void startToggleButtonAction_actionPerformed(
			java.util.EventObject newEvent) {
	}

	/**
	 * Rescales the VGA sizes of the application area and the left panel for an XGA display. The
	 * numbers passed are the same VGA sizes used in their getters.
	 */
	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapPreferredSizeVGAToRescalledModifiedXGAPanel(
				getApplicationSpecificJPanel(), 524, 209);
		mapper.mapMaximumSizeVGAToModifiedXGAPanel(getApplicationSpecificJPanel(),
				1024, 768);
		mapper.mapMinimumSizeVGAToModifiedXGAPanel(getApplicationSpecificJPanel(),
				524, 209);

		mapper.mapPreferredSizeVGAToRescalledModifiedXGAPanel(getLeftJPanel(), 524,
				236);
		mapper.mapMaximumSizeVGAToModifiedXGAPanel(getLeftJPanel(), 524, 236);
		mapper.mapMinimumSizeVGAToModifiedXGAPanel(getLeftJPanel(), 524, 236);
	}
}
