/*
 * Builds a fixed-layout panel with a save file chooser, a recall file chooser and a recall-default
 * button, each inside a titled group, under a heading label. Each component comes from a lazy
 * getter that creates and configures it on first call and returns the same object after that, so
 * `initialize` and `mapToXGA` both use the one instance. `initialize` adds the groups. Then, only
 * on an XVGA display, `mapToXGA` rescales every bound from the VGA coordinates used in the
 * getters. `getPanel` hands out one shared instance.
 */
package tek.apps.dso.lyka.ui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabelledPanel;

/**
 * Uses absolute positioning (`setLayout(null)`) throughout, so the `setBounds` values alone place
 * every component, and the sizes of the parent and child must agree by hand.
 */
public class SaveRecallPanel extends JPanel {
	private tek.swing.support.TekLabelledPanel ivjDefaultPanel = null;
	private javax.swing.JButton ivjRecallDefaultButton = null;
	private tek.swing.support.TekFileChooser ivjRecallFileChooser = null;
	private tek.swing.support.TekLabelledPanel ivjRecallFilePanel = null;
	private tek.swing.support.TekFileChooser ivjSaveFileChooser = null;
	private tek.swing.support.TekLabelledPanel ivjSaveFilePanel = null;
	private javax.swing.JLabel ivjSaveRecallLabel = null;
	/**
	 * Shared instance created by the first `getPanel` call; other constructor calls make
	 * independent panels.
	 */
	private static SaveRecallPanel thisPanel = null;

/**
 * SaveRecallPanel constructor comment.
 */
public SaveRecallPanel() 
{
	super();
	// Only this constructor builds the contents; the layout and double-buffer constructors below
	// leave the panel empty.
	initialize();
}
/**
 * SaveRecallPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public SaveRecallPanel(java.awt.LayoutManager layout) 
{
	super(layout);
}
/**
 * SaveRecallPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SaveRecallPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) 
{
	super(layout, isDoubleBuffered);
}
/**
 * SaveRecallPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public SaveRecallPanel(boolean isDoubleBuffered) 
{
	super(isDoubleBuffered);
}
/**
 * Return the DefaultLabelledPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getDefaultPanel() {
	if (ivjDefaultPanel == null) {
		try {
			ivjDefaultPanel = new TekLabelledPanel();
			ivjDefaultPanel.setName("DefaultLabelledPanel");
			ivjDefaultPanel.setLayout(null);
			ivjDefaultPanel.setBounds(346, 31, 116, 63);
			ivjDefaultPanel.setTitle("Recall");
			// Button bounds (27, 21, 60, 30) sit inside this 116x63 group, leaving room for the
			// group's title at the top.
			getDefaultPanel().add(getRecallDefaultButton(), getRecallDefaultButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultPanel;
}
/**
 * Return the DefaultButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getRecallDefaultButton() {
	if (ivjRecallDefaultButton == null) {
		try {
			// The field is typed `JButton`, but the object is a `TekPushButton`, so callers see
			// only `JButton` methods.
			ivjRecallDefaultButton = new tek.swing.support.TekPushButton();
			ivjRecallDefaultButton.setName("DefaultButton");
			ivjRecallDefaultButton.setFocusPainted(false);
			ivjRecallDefaultButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjRecallDefaultButton.setActionCommand("Default");
			ivjRecallDefaultButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			// With a null layout in the parent, these minimum and maximum sizes (47x30) don't
			// limit the 60x30 bounds set below; only a layout manager would read them.
			ivjRecallDefaultButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjRecallDefaultButton.setBounds(27, 21, 60, 30);
			ivjRecallDefaultButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			ivjRecallDefaultButton.setText("Default");
			ivjRecallDefaultButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjRecallDefaultButton.setAlignmentX(0.5f);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallDefaultButton;
}
/**
 * Return the RecallFileChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
private TekFileChooser getRecallFileChooser() {
	if (ivjRecallFileChooser == null) {
		try {
			ivjRecallFileChooser = new tek.swing.support.TekFileChooser();
			ivjRecallFileChooser.setName("RecallFileChooser");
			// Background as an RGB triple; the save chooser uses the same value, so change both
			// together.
			ivjRecallFileChooser.setBackground(new java.awt.Color(39,78,117));
			ivjRecallFileChooser.setBounds(11, 17, 305, 60);
			ivjRecallFileChooser.setLabelStr("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallFileChooser;
}
/**
 * Return the RecallFilePanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getRecallFilePanel() {
	if (ivjRecallFilePanel == null) {
		try {
			ivjRecallFilePanel = new TekLabelledPanel();
			ivjRecallFilePanel.setName("RecallFilePanel");
			ivjRecallFilePanel.setLayout(null);
			// Placed at y=118, just below the save group (31 + 81 = 112), leaving a 6-pixel gap.
			ivjRecallFilePanel.setBounds(15, 118, 321, 81);
			ivjRecallFilePanel.setTitle("Recall File Name");
			getRecallFilePanel().add(getRecallFileChooser(), getRecallFileChooser().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallFilePanel;
}
/**
 * Return the SaveFileChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
private TekFileChooser getSaveFileChooser() {
	if (ivjSaveFileChooser == null) {
		try {
			ivjSaveFileChooser = new tek.swing.support.TekFileChooser();
			ivjSaveFileChooser.setName("SaveFileChooser");
			ivjSaveFileChooser.setBackground(new java.awt.Color(39,78,117));
			ivjSaveFileChooser.setBounds(11, 20, 305, 51);
			ivjSaveFileChooser.setLabelStr("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveFileChooser;
}
/**
 * Return the SaveFilePanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getSaveFilePanel() {
	if (ivjSaveFilePanel == null) {
		try {
			ivjSaveFilePanel = new TekLabelledPanel();
			ivjSaveFilePanel.setName("SaveFilePanel");
			ivjSaveFilePanel.setLayout(null);
			// The recall-default group starts at x=346, 10 pixels right of this group's right edge
			// (15 + 321 = 336).
			ivjSaveFilePanel.setBounds(15, 31, 321, 81);
			ivjSaveFilePanel.setTitle("Save File Name");
			getSaveFilePanel().add(getSaveFileChooser(), getSaveFileChooser().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveFilePanel;
}
/**
 * Return the SaveRecallLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getSaveRecallLabel() {
	if (ivjSaveRecallLabel == null) {
		try {
			ivjSaveRecallLabel = new javax.swing.JLabel();
			ivjSaveRecallLabel.setName("SaveRecallLabel");
			ivjSaveRecallLabel.setText("Utilities: Save / Recall ");
			ivjSaveRecallLabel.setBounds(6, 6, 172, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveRecallLabel;
}
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) 
{	
}
/**
 * initialize the SaveRecallPanel.
 */
private void initialize() {
	try {
		setName("SaveRecallPanel");
		// A null layout makes the bounds given in each getter final, unless `mapToXGA` rescales
		// them.
		setLayout(null);
		setSize(521, 208);
		add(getSaveFilePanel(), getSaveFilePanel().getName());
		add(getRecallFilePanel(), getRecallFilePanel().getName());
		add(getDefaultPanel(), getDefaultPanel().getName());
		add(getSaveRecallLabel(), getSaveRecallLabel().getName());

		// Runs after all four groups are added, so the getters return built components for the
		// mapper to resize.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			mapToXGA();
		}	
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try {
		JFrame frame = new javax.swing.JFrame();
		SaveRecallPanel aSaveRecallPanel;
		aSaveRecallPanel = new SaveRecallPanel();
		frame.setContentPane(aSaveRecallPanel);
		// Sizes the frame to the panel's 521x208 (or its XGA size) before the frame is shown.
		frame.setSize(aSaveRecallPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) 
			{    
				System.exit(0); 
			};
		});
		frame.show();
		// Insets are only known once the frame is shown, so the frame is then grown by them to
		// keep the full panel visible. Example: insets of 4 on each side and 23 at the top turn
		// 521x208 into 529x235.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Returns the shared SaveRecallPanel.
 * @return SaveRecallPanel
 */
public static SaveRecallPanel getPanel()
{
	// Created lazily on the first call; later calls return the same panel.
	if (thisPanel == null)
		thisPanel = new SaveRecallPanel();
	return thisPanel;
}

/**
 * Rescales the panel and its components for an XGA display.
 */
private void mapToXGA()
{
	DisplaySizeMapper mapper;
	
	// The VGA numbers passed below must match the ones set in the getters. Changing a getter's
	// bounds without changing them here gives different layouts on VGA and XGA displays.
	mapper = DisplaySizeMapper.getDisplaySizeMapper();
	// Resizing SaveRecallPanel
	mapper.mapSizeVGAToXGA(this, 521, 208);
	// SaveFilePanel
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getSaveFilePanel(), 15, 31, 321, 81);
	// SaveFileChooser
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSaveFileChooser(), 11, 20, 305, 51);
	// RecallFilePanel
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getRecallFilePanel(), 15, 118, 321, 81);
	// RecallFileChooser
	mapper.mapBoundsVGAToRescalledModifiedXGA(getRecallFileChooser(), 11, 17, 305, 60);
	// DefaultPanel
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getDefaultPanel(), 346, 31, 116, 63);
	// DefaultButton
	mapper.mapBoundsVGAToRescalledModifiedXGA(getRecallDefaultButton(), 27, 21, 60, 30);
	// The minimum and maximum sizes are rescaled too, so they stay in step with the rescaled
	// bounds.
	mapper.mapMaximumSizeVGAToModifiedXGA(getRecallDefaultButton(), 47, 30);
	mapper.mapMinimumSizeVGAToModifiedXGA(getRecallDefaultButton(), 47, 30);
	// The heading label uses the same plain bounds mapping as the other leaf components; the
	// titled groups above use the `Panel` variant.
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSaveRecallLabel(), 6, 6, 172, 14);
}
}
