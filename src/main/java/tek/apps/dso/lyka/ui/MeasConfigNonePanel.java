/*
 * Provides a fixed-layout panel with a heading and two lines of text telling the user that no
 * measurement is selected. getPanel hands out one shared instance, built on first use. The
 * no-argument constructor runs initialize, which sets the 521 by 208 VGA size, adds the three
 * labels from their lazy getters and, on an XVGA display, calls mapToXGA to rescale everything.
 * Each getter builds its label once and places it with absolute bounds because the layout is null.
 */
package tek.apps.dso.lyka.ui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;

public class MeasConfigNonePanel extends JPanel {
	/**
	 * This Panel is made of labels which prompt the user to
	 * select any measurement before proceeding to configure
	 */

	private JLabel ivjMeasConfigLabel = null;

	/**
	 * Holds the single instance returned by getPanel; it stays null until the first call.
	 */
	private static MeasConfigNonePanel thisPanel = null;

	public MeasConfigNonePanel() {
		super();
		initialize();
	}

	public MeasConfigNonePanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	public MeasConfigNonePanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public MeasConfigNonePanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	private JLabel getMeasConfigLabel() {
		if (ivjMeasConfigLabel == null) {
			try {
				ivjMeasConfigLabel = new JLabel();
				ivjMeasConfigLabel.setName("MeasConfigLabel");
				ivjMeasConfigLabel.setText("Measurements:Configure");
				ivjMeasConfigLabel
					.setMaximumSize(new java.awt.Dimension(118, 14));
				// Placement comes from these bounds because the parent panel has a null layout;
				// mapToXGA repeats 6, 6, 160, 14.
				ivjMeasConfigLabel.setBounds(6, 6, 160, 14);
				ivjMeasConfigLabel
					.setMinimumSize(new java.awt.Dimension(118, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMeasConfigLabel;
	}

	/**
	 * Receives the Throwables caught by initialize and the label getters; its body is empty, so
	 * such errors produce no output and the panel is left as far as it was built.
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("MeasConfigNonePanel");
			// Bounds and size both give 521 by 208; mapToXGA rescales from these same numbers, so
			// a change here must be mirrored there.
			setBounds(new java.awt.Rectangle(0, 0, 521, 208));
			setLayout(null);
			setSize(521, 208);
			setMinimumSize(new java.awt.Dimension(521, 208));
			// Each label is added with its component name as the constraint; with the null layout
			// set above, the name has no effect on position.
			add(getMeasConfigLabel(), getMeasConfigLabel().getName());
			add(getNoneLabel(), getNoneLabel().getName());
			add(getNoneLabel1(), getNoneLabel1().getName());
			 // Only on an XVGA display; elsewhere the VGA geometry set above is kept.
			 if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
				mapToXGA();
			 }
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Shows a MeasConfigInrushPanel in a frame sized to that panel, widens the frame by its
	 * insets, and exits the JVM when the window is closed.
	 */
	public static void main(String[] args) {
		try {
			JFrame frame = new javax.swing.JFrame();
			MeasConfigInrushPanel aMeasConfigInrushPanel;
			aMeasConfigInrushPanel = new MeasConfigInrushPanel();
			frame.setContentPane(aMeasConfigInrushPanel);
			frame.setSize(aMeasConfigInrushPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(
				frame.getWidth() + insets.left + insets.right,
				frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println(
				"Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	private TekLabel ivjNoneLabel = null;
	private TekLabel ivjNoneLabel1 = null;

	private TekLabel getNoneLabel() {
		if (ivjNoneLabel == null) {
			try {
				ivjNoneLabel = new TekLabel();
				ivjNoneLabel.setName("NoneLabel");
				ivjNoneLabel
					.setHorizontalTextPosition(
					javax.swing.SwingConstants.CENTER);
				ivjNoneLabel.setBounds(74, 71, 200, 20);
				ivjNoneLabel
					.setMinimumSize(new java.awt.Dimension(227, 22));
				ivjNoneLabel.setText("No Measurement selected.");
				ivjNoneLabel
					.setMaximumSize(new java.awt.Dimension(227, 22));
				ivjNoneLabel.setForeground(new java.awt.Color(226, 226, 226));
				// An alignmentX of 0.5 asks layouts that honour it to centre the label, while the
				// text inside is left-aligned by the next call.
				ivjNoneLabel.setAlignmentX(0.5f);
				ivjNoneLabel
					.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNoneLabel;
	}

	private TekLabel getNoneLabel1() {
		if (ivjNoneLabel1 == null) {
			try {
				ivjNoneLabel1 = new TekLabel();
				ivjNoneLabel1.setName("NoneLabel1");
				ivjNoneLabel1
					.setHorizontalTextPosition(
					javax.swing.SwingConstants.CENTER);
				ivjNoneLabel1.setBounds(72, 100, 421, 20);
				ivjNoneLabel1
					.setMinimumSize(new java.awt.Dimension(402, 16));
				ivjNoneLabel1.setText(
					"Select any measurement before proceeding to configure.");
				ivjNoneLabel1
					.setMaximumSize(new java.awt.Dimension(402, 16));
				ivjNoneLabel1.setForeground(
					new java.awt.Color(226, 226, 226));
				ivjNoneLabel1.setAlignmentX(0.5f);
				ivjNoneLabel1
					.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNoneLabel1;
	}
	
	/**
	 * Lazily creates the shared panel on the first call and returns that same instance on every
	 * later call; no locking is done around the null check.
	 */
	public static MeasConfigNonePanel getPanel(){
		if (thisPanel == null){
			thisPanel = new MeasConfigNonePanel();
		}
		return thisPanel;
	}
	
	private void mapToXGA(){
		// Maps all components to XGA size
		DisplaySizeMapper dispMapper = DisplaySizeMapper.getDisplaySizeMapper();	

		// The panel's size, bounds and minimum size use the plain VGA-to-XGA calls, while the
		// labels use the rescaled and modified variants; every number matches initialize and the
		// getters.
		dispMapper.mapSizeVGAToXGA(this,521,208);
		dispMapper.mapBoundsVGAToXGA(this,0,0,521,208);
		dispMapper.mapMinimumSizeVGAToXGA(this,521,208);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getMeasConfigLabel(),6,6,160,14);
		dispMapper.mapMaximumSizeVGAToModifiedXGA(getMeasConfigLabel(),118,14);
		dispMapper.mapMinimumSizeVGAToModifiedXGA(getMeasConfigLabel(),118,14);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getNoneLabel(),74,71,200,20);
		dispMapper.mapMaximumSizeVGAToModifiedXGA(getNoneLabel(),227,22);
		dispMapper.mapMinimumSizeVGAToModifiedXGA(getNoneLabel(),227,22);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getNoneLabel1(),72,100,421,20);
		dispMapper.mapMaximumSizeVGAToModifiedXGA(getNoneLabel1(),402,16);
		dispMapper.mapMinimumSizeVGAToModifiedXGA(getNoneLabel1(),402,16);
	}

}
