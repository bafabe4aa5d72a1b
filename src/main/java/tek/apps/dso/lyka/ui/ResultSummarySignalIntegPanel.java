/*
 * Shows the results of one test run as up to nine labelled pass/fail rows, split across two
 * bordered sub-panels, plus an overall indicator and three buttons. The panel listens for
 * ResultsGenerated and Reset property events. On results, propertyChange reads the test type from
 * the event's new value, fetches formatted or unformatted results from the application's result
 * provider, and passes them to the matching set*Results method, which fills row i from result i
 * and sets the overall state. PFArray and LabelArray are filled once in initialize and are the
 * shared state that every setter and resetResults walk, so initialize must run before any of them.
 * The buttons open the eye and pulse views through their controllers or show extra jitter text in
 * a dialog, and propertyChange enables or shows them according to the test type.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.Controller;
import tek.apps.dso.lyka.eyediagram.EyeMasterFrame;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.interfaces.ResultProviderInterface;
import tek.apps.dso.lyka.pulse.PulseController;
import tek.apps.dso.lyka.pulse.PulseMasterFrame;
import tek.apps.dso.lyka.pulse.PulseMasterWindow;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.utils.StatisticsFormatted;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekPushButton;
import tek.util.swing.PassFailIndicator;

/**
 * Acts as its own listener for property-change events from the application and for clicks on its
 * own buttons. A single shared instance is handed out by getPanel.
 */
public class ResultSummarySignalIntegPanel extends javax.swing.JPanel implements java.beans.PropertyChangeListener, java.awt.event.ActionListener {
	private javax.swing.JLabel ivjOverallResultLabel = null;
	private TekPushButton ivjJitterButton = null;
	private javax.swing.JLabel ivjResultsSummaryLabel = null;
	private javax.swing.JLabel ivjSICLabel = null;
	/**
	 * Shared instance, created on the first getPanel call. Instances made directly with the public
	 * constructors are not stored here.
	 */
	private static ResultSummarySignalIntegPanel thisPanel = null;
	private TekPushButton ivjEyeButton = null;
	/**
	 * Button captioned Waveform Plot. actionPerformed uses its clicks to open the pulse view
	 * through PulseController.
	 */
	private TekPushButton ivjPlotName = null;
	private TekLabel ivjLabelEight = null;
	private TekLabel ivjLabelFive = null;
	private TekLabel ivjLabelFour = null;
	private TekLabel ivjLabelNine = null;
	private TekLabel ivjLabelOne = null;
	private TekLabel ivjLabelSeven = null;
	private TekLabel ivjLabelSix = null;
	private TekLabel ivjLabelThree = null;
	private TekLabel ivjLabelTwo = null;
	private javax.swing.JPanel ivjLeftPanel = null;
	private PassFailIndicator ivjPFEight = null;
	private PassFailIndicator ivjPFFive = null;
	private PassFailIndicator ivjPFFour = null;
	private PassFailIndicator ivjPFNine = null;
	private PassFailIndicator ivjPFOne = null;
	private PassFailIndicator ivjPFOverAll = null;
	private PassFailIndicator ivjPFSeven = null;
	private PassFailIndicator ivjPFSix = null;
	private PassFailIndicator ivjPFThree = null;
	private PassFailIndicator ivjPFTwo = null;
	private javax.swing.JPanel ivjRightPanel = null;
	/**
	 * Result labels in display order: slots 0 to 4 are the left panel's five rows from top to
	 * bottom, and slots 5 to 8 are the right panel's four. Filled by initialize.
	 */
	private TekLabel LabelArray[] = new TekLabel[9];
	/**
	 * Indicator i sits beside label i. Each setter writes entry i of its result vector into slot
	 * i, so at most nine results can be shown at once.
	 */
	private PassFailIndicator PFArray[] = new PassFailIndicator[9];

/**
 * The only constructor that builds the child components, fills both arrays and registers the panel
 * for result events and button clicks.
 */
public ResultSummarySignalIntegPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public ResultSummarySignalIntegPanel(java.awt.LayoutManager layout) {
	// Unlike the no-argument constructor, this skips initialize. No child components are added,
	// both arrays hold only nulls, and the panel receives no result events.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public ResultSummarySignalIntegPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	// Also skips initialize, so the arrays stay full of nulls and no listeners are registered.
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public ResultSummarySignalIntegPanel(boolean isDoubleBuffered) {
	// Also skips initialize, leaving the panel empty and unregistered.
	super(isDoubleBuffered);
}


/**
 * Dispatches by comparing the event source with each button, not by action command. The eye and
 * plot buttons get this listener in initialize, the jitter button in its own getter. Each button
 * has a separate if, so one click is matched by exactly one branch.
 */
public void actionPerformed(ActionEvent ae) {
	if(ae.getSource() == this.getEyeButton()) {
		// On the first click the controller's first-time path runs. Later clicks reset the shared
		// eye model's diagram before showing the view again.
		if(Controller.getController().isFirstTimeEye()) {
			Controller.getController().showFirstTimeEye();
		}
		else {
			Controller.getController().getModelReference().resetDiagram();
			Controller.getController().showEye();
		}
	}
	if (ae.getSource() == this.getPlotName()) {
		// Same two-way choice as the eye button, but through PulseController and its own
		// first-time flag.
		if(PulseController.getController().isFirstTimePulse()) {
			PulseController.getController().showFirstTimePulse();		
		}
		else {
			PulseController.getController().getModelReference().resetDiagram();
			PulseController.getController().showPulse();
		}
	}
	if (ae.getSource() == this.getJitterButton()) {
		// The text is fetched on every press, so the dialog shows whatever the application holds
		// at that moment. When messages are disabled the text is still fetched but nothing is
		// shown.
		String jitter =LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
		if (!LykaApp.getApplication().isMessagedDisabled()) {
			// showMessageDialog is modal, so this call blocks until the user closes the dialog.
			JOptionPane.showMessageDialog (this,jitter,"Additional Information",JOptionPane.INFORMATION_MESSAGE) ;
		}
	}

}
/**
 * Return the EyeButton property value.
 * @return tek.swing.support.TekPushButton
 */
public TekPushButton getEyeButton() {
	// Builds the button on the first call and returns the same instance afterwards. Every getter
	// here follows this lazy pattern, so calling a getter is also how its component gets created.
	if (ivjEyeButton == null) {
		try {
			ivjEyeButton = new tek.swing.support.TekPushButton();
			ivjEyeButton.setName("EyeButton");
			ivjEyeButton.setFocusPainted(false);
			ivjEyeButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			ivjEyeButton.setActionCommand("Eye Diagram..");
			ivjEyeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjEyeButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// Under the panel's null layout these bounds set the real size. The 47x30 minimum and
			// maximum matter only to layout managers and to mapToXGA. The plot and jitter buttons
			// share x 445, at y 72 and 113, 41 pixels apart.
			ivjEyeButton.setBounds(445, 31, 60, 30);
			ivjEyeButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			ivjEyeButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjEyeButton.setAlignmentX(0.5F);
			ivjEyeButton.setText("Eye", "Diagram");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEyeButton;
}
/**
 * Return the JitterButton property value.
 * @return tek.swing.support.TekPushButton
 */
public TekPushButton getJitterButton() {
	if (ivjJitterButton == null) {
		try {
			ivjJitterButton = new tek.swing.support.TekPushButton();
			ivjJitterButton.setName("AddInfo");
			ivjJitterButton.setFocusPainted(false);
			ivjJitterButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			ivjJitterButton.setActionCommand("Jitter");
			ivjJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjJitterButton.setBounds(445, 113, 60, 30);
			ivjJitterButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			// The two-line caption set a few lines below replaces this single-line text.
			ivjJitterButton.setText("Jitter");
			ivjJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjJitterButton.setAlignmentX(0.5F);
			ivjJitterButton.setText("Additional", "information");
			// This button registers its listener here, while initialize registers the eye and plot
			// buttons. Adding this listener again elsewhere would run actionPerformed twice per
			// click.
			ivjJitterButton.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJitterButton;
}
/**
 * Return the LabelEight property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelEight() {
	if (ivjLabelEight == null) {
		try {
			ivjLabelEight = new TekLabel();
			ivjLabelEight.setName("LabelEight");
			// Placeholder text. A setter replaces it with the measurement name before making the
			// label visible.
			ivjLabelEight.setText("Eight");
			// Bounds are relative to the right sub-panel. The label is 116 wide and right-aligned,
			// so its text ends just left of its indicator at x 129.
			ivjLabelEight.setBounds(7, 79, 116, 17);
			ivjLabelEight.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelEight;
}
/**
 * Return the LabelFive property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelFive() {
	if (ivjLabelFive == null) {
		try {
			ivjLabelFive = new TekLabel();
			ivjLabelFive.setName("LabelFive");
			ivjLabelFive.setText("Five");
			ivjLabelFive.setBounds(5, 141, 116, 17);
			ivjLabelFive.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelFive;
}
/**
 * Return the LabelFour property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelFour() {
	if (ivjLabelFour == null) {
		try {
			ivjLabelFour = new TekLabel();
			ivjLabelFour.setName("LabelFour");
			ivjLabelFour.setText("Four");
			// Left-panel labels sit at x 5 with rows about 33 pixels apart (y 13, 45, 78, 111,
			// 141), each one level with its indicator.
			ivjLabelFour.setBounds(5, 111, 116, 17);
			ivjLabelFour.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelFour;
}
/**
 * Return the LabelNine property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelNine() {
	if (ivjLabelNine == null) {
		try {
			ivjLabelNine = new TekLabel();
			ivjLabelNine.setName("LabelNine");
			ivjLabelNine.setText("Nine");
			ivjLabelNine.setBounds(7, 109, 116, 17);
			ivjLabelNine.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelNine;
}
/**
 * Return the LabelOne property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelOne() {
	if (ivjLabelOne == null) {
		try {
			ivjLabelOne = new TekLabel();
			ivjLabelOne.setName("LabelOne");
			ivjLabelOne.setText("One");
			// Top row of the left panel. It becomes LabelArray[0], so it names the first result in
			// the vector.
			ivjLabelOne.setBounds(5, 13, 116, 17);
			ivjLabelOne.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelOne;
}
/**
 * Return the LabelSeven property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelSeven() {
	if (ivjLabelSeven == null) {
		try {
			ivjLabelSeven = new TekLabel();
			ivjLabelSeven.setName("LabelSeven");
			ivjLabelSeven.setText("Seven");
			ivjLabelSeven.setBounds(7, 47, 116, 17);
			ivjLabelSeven.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelSeven;
}
/**
 * Return the LabelSix property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelSix() {
	if (ivjLabelSix == null) {
		try {
			ivjLabelSix = new TekLabel();
			ivjLabelSix.setName("LabelSix");
			ivjLabelSix.setText("Six");
			// Top row of the right panel. It becomes LabelArray[5], so it is shown only when a
			// test returns six or more results.
			ivjLabelSix.setBounds(9, 14, 116, 17);
			ivjLabelSix.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelSix;
}
/**
 * Return the LabelThree property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelThree() {
	if (ivjLabelThree == null) {
		try {
			ivjLabelThree = new TekLabel();
			ivjLabelThree.setName("LabelThree");
			ivjLabelThree.setText("Three");
			ivjLabelThree.setBounds(5, 78, 116, 17);
			ivjLabelThree.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelThree;
}
/**
 * Return the LabelTwo property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabelTwo() {
	if (ivjLabelTwo == null) {
		try {
			ivjLabelTwo = new TekLabel();
			ivjLabelTwo.setName("LabelTwo");
			ivjLabelTwo.setText("Two");
			ivjLabelTwo.setBounds(5, 45, 116, 17);
			ivjLabelTwo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelTwo;
}
/**
 * Return the LeftPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getLeftPanel() {
	if (ivjLeftPanel == null) {
		try {
			ivjLeftPanel = new javax.swing.JPanel();
			ivjLeftPanel.setName("LeftPanel");
			// This line border is replaced at the end of the block by a two-pixel black border.
			ivjLeftPanel.setBorder(new javax.swing.border.LineBorder(null));
			// With a null layout, each child keeps exactly the bounds or location set in its own
			// getter.
			ivjLeftPanel.setLayout(null);
			// Spans x 11 to 221. The right panel starts at 221, so the two panels sit edge to edge
			// below the heading labels.
			ivjLeftPanel.setBounds(11, 31, 210, 171);
			ivjLeftPanel.setMinimumSize(new java.awt.Dimension(170, 164));
			// Calling getLeftPanel inside its own build works because ivjLeftPanel is already
			// non-null, so the nested call returns the same panel without building it again.
			getLeftPanel().add(getPFOne(), getPFOne().getName());
			getLeftPanel().add(getPFTwo(), getPFTwo().getName());
			getLeftPanel().add(getPFThree(), getPFThree().getName());
			getLeftPanel().add(getPFFour(), getPFFour().getName());
			getLeftPanel().add(getPFFive(), getPFFive().getName());
			getLeftPanel().add(getLabelOne(), getLabelOne().getName());
			getLeftPanel().add(getLabelTwo(), getLabelTwo().getName());
			getLeftPanel().add(getLabelThree(), getLabelThree().getName());
			getLeftPanel().add(getLabelFour(), getLabelFour().getName());
			getLeftPanel().add(getLabelFive(), getLabelFive().getName());
			ivjLeftPanel.setBorder( BorderFactory.createLineBorder( Color.black, 2));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeftPanel;
}
/**
 * Return the OverallResultLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getOverallResultLabel() {
	if (ivjOverallResultLabel == null) {
		try {
			ivjOverallResultLabel = new javax.swing.JLabel();
			ivjOverallResultLabel.setName("OverallResultLabel");
			ivjOverallResultLabel.setText("Overall Result");
			ivjOverallResultLabel.setMaximumSize(new java.awt.Dimension(79, 14));
			ivjOverallResultLabel.setBounds(432, 151, 83, 14);
			ivjOverallResultLabel.setMinimumSize(new java.awt.Dimension(79, 14));
			// Hidden until the first ResultsGenerated event. propertyChange makes it visible, and
			// resetResults does not hide it again.
			ivjOverallResultLabel.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverallResultLabel;
}
/**
 * Gets the panel.
 * @return ResultSummarySignalIntegPanel
 */
public static ResultSummarySignalIntegPanel getPanel() {
	// Creates the shared panel lazily on the first call. The constructor registers with LykaApp's
	// result provider and save/recall interface, so the application must already be set up when
	// this first runs.
	if(thisPanel == null) thisPanel = new ResultSummarySignalIntegPanel();
	return thisPanel;
}
/**
 * Return the PFEight property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFEight() {
	if (ivjPFEight == null) {
		try {
			ivjPFEight = new PassFailIndicator();
			ivjPFEight.setName("PFEight");
			ivjPFEight.setIcon(null);
			// Only the location is set, so the indicator keeps its own default size. mapToXGA
			// later reads that size back with getWidth and getHeight.
			ivjPFEight.setLocation(129, 73);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFEight;
}
/**
 * Return the PFFive property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFFive() {
	if (ivjPFFive == null) {
		try {
			ivjPFFive = new PassFailIndicator();
			ivjPFFive.setName("PFFive");
			ivjPFFive.setIcon(null);
			ivjPFFive.setLocation(126, 138);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFFive;
}
/**
 * Return the PFFour property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFFour() {
	if (ivjPFFour == null) {
		try {
			ivjPFFour = new PassFailIndicator();
			ivjPFFour.setName("PFFour");
			ivjPFFour.setIcon(null);
			ivjPFFour.setLocation(126, 106);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFFour;
}
/**
 * Return the PFNine property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFNine() {
	if (ivjPFNine == null) {
		try {
			ivjPFNine = new PassFailIndicator();
			ivjPFNine.setName("PFNine");
			ivjPFNine.setIcon(null);
			// Right-panel indicators sit at x 129, three pixels further right than the left
			// panel's x 126, matching the right labels' larger x offset.
			ivjPFNine.setLocation(129, 106);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFNine;
}
/**
 * Return the PFOne property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFOne() {
	if (ivjPFOne == null) {
		try {
			ivjPFOne = new PassFailIndicator();
			ivjPFOne.setName("PFOne");
			ivjPFOne.setIcon(null);
			// Left-panel indicators run down y 7, 40, 73, 106 and 138, in line with their labels.
			ivjPFOne.setLocation(126, 7);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFOne;
}
/**
 * Return the PFOverAll property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFOverAll() {
	if (ivjPFOverAll == null) {
		try {
			ivjPFOverAll = new PassFailIndicator();
			ivjPFOverAll.setName("PFOverAll");
			ivjPFOverAll.setIcon(null);
			// Placed under the Overall Result label at y 151, below the three buttons.
			ivjPFOverAll.setBounds(434, 170, 77, 30);
			// Stays hidden until results arrive. resetResults hides it again.
			ivjPFOverAll.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFOverAll;
}
/**
 * Return the PFSeven property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFSeven() {
	if (ivjPFSeven == null) {
		try {
			ivjPFSeven = new PassFailIndicator();
			ivjPFSeven.setName("PFSeven");
			ivjPFSeven.setIcon(null);
			ivjPFSeven.setLocation(129, 40);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFSeven;
}
/**
 * Return the PFSix property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFSix() {
	if (ivjPFSix == null) {
		try {
			ivjPFSix = new PassFailIndicator();
			ivjPFSix.setName("PFSix");
			ivjPFSix.setIcon(null);
			ivjPFSix.setLocation(129, 7);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFSix;
}
/**
 * Return the PFThree property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFThree() {
	if (ivjPFThree == null) {
		try {
			ivjPFThree = new PassFailIndicator();
			ivjPFThree.setName("PFThree");
			ivjPFThree.setIcon(null);
			ivjPFThree.setLocation(126, 73);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFThree;
}
/**
 * Return the PFTwo property value.
 * @return tek.util.swing.PassFailIndicator
 */
private PassFailIndicator getPFTwo() {
	if (ivjPFTwo == null) {
		try {
			ivjPFTwo = new PassFailIndicator();
			ivjPFTwo.setName("PFTwo");
			ivjPFTwo.setIcon(null);
			ivjPFTwo.setLocation(126, 40);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPFTwo;
}
/**
 * Return the PlotName property value.
 * @return tek.swing.support.TekPushButton
 */
public TekPushButton getPlotName() {
	if (ivjPlotName == null) {
		try {
			ivjPlotName = new tek.swing.support.TekPushButton();
			ivjPlotName.setName("PlotName");
			ivjPlotName.setFocusPainted(false);
			ivjPlotName.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			ivjPlotName.setActionCommand("Waveform Plot..");
			ivjPlotName.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjPlotName.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjPlotName.setBounds(445, 72, 60, 30);
			ivjPlotName.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			ivjPlotName.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjPlotName.setAlignmentX(0.5F);
			ivjPlotName.setText("Waveform", "Plot");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlotName;
}
/**
 * Return the ResultsSummaryLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getResultsSummaryLabel() {
	if (ivjResultsSummaryLabel == null) {
		try {
			ivjResultsSummaryLabel = new javax.swing.JLabel();
			ivjResultsSummaryLabel.setName("ResultsSummaryLabel");
			ivjResultsSummaryLabel.setText("Results: Summary");
			ivjResultsSummaryLabel.setMaximumSize(new java.awt.Dimension(104, 14));
			ivjResultsSummaryLabel.setBounds(6, 6, 105, 14);
			ivjResultsSummaryLabel.setMinimumSize(new java.awt.Dimension(104, 14));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultsSummaryLabel;
}
/**
 * Return the RightPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getRightPanel() {
	if (ivjRightPanel == null) {
		try {
			ivjRightPanel = new javax.swing.JPanel();
			ivjRightPanel.setName("RightPanel");
			ivjRightPanel.setBorder(new javax.swing.border.LineBorder(null));
			ivjRightPanel.setLayout(null);
			// Starts at x 221, where the left panel ends. It holds four rows, one fewer than the
			// left panel, for nine rows in all.
			ivjRightPanel.setBounds(221, 31, 210, 171);
			ivjRightPanel.setMinimumSize(new java.awt.Dimension(170, 164));
			// Uses the same nested-getter pattern as getLeftPanel.
			getRightPanel().add(getPFSix(), getPFSix().getName());
			getRightPanel().add(getPFSeven(), getPFSeven().getName());
			getRightPanel().add(getPFEight(), getPFEight().getName());
			getRightPanel().add(getPFNine(), getPFNine().getName());
			getRightPanel().add(getLabelSix(), getLabelSix().getName());
			getRightPanel().add(getLabelSeven(), getLabelSeven().getName());
			getRightPanel().add(getLabelEight(), getLabelEight().getName());
			getRightPanel().add(getLabelNine(), getLabelNine().getName());
			ivjRightPanel.setBorder( BorderFactory.createLineBorder( Color.black, 2));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRightPanel;
}
/**
 * Return the SICLabel property value.
 * @return javax.swing.JLabel
 */
public javax.swing.JLabel getSICLabel() {
	if (ivjSICLabel == null) {
		try {
			ivjSICLabel = new javax.swing.JLabel();
			ivjSICLabel.setName("SICLabel");
			// Default heading. propertyChange rewrites it to name the test whose results are
			// shown, such as Chirp Test or Droop Check.
			ivjSICLabel.setText("Signal Quality Check");
			ivjSICLabel.setMaximumSize(new java.awt.Dimension(123, 14));
			ivjSICLabel.setBounds(190, 6, 128, 14);
			ivjSICLabel.setMinimumSize(new java.awt.Dimension(123, 14));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSICLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Hides the eye diagram and pulse displays if they are showing.
 */
private void hideEyePulse() {
	// Frame or window mode is read once from the eye Controller and used for both the eye and the
	// pulse views. Each view is hidden only if its instance exists and is currently visible.
	boolean bFrame =Controller.getController().isFrame();
	if (bFrame) {
		//	this is being displayed in a JFrame
		if ((EyeMasterFrame.getEyeMasterFrame() != null) && (EyeMasterFrame.getEyeMasterFrame().isVisible())) {
			EyeMasterFrame.getEyeMasterFrame().setVisible(false);
		}
	}
	else
	{
		//	this is being displayed in a window
		if ((EyeMasterWindow.getEyeMasterWindow() != null) && (EyeMasterWindow.getEyeMasterWindow().isVisible())) {
			EyeMasterWindow.getEyeMasterWindow().setVisible(false);
		}
	}
	// The pulse view is checked against the same frame flag read from the eye Controller, not one
	// read from PulseController.
	if (bFrame) {
		//	this is being displayed in a JFrame
		if ((PulseMasterFrame.getPulseMasterFrame() != null) && (PulseMasterFrame.getPulseMasterFrame().isVisible())) {
			PulseMasterFrame.getPulseMasterFrame().setVisible(false);
		}
	}
	else
	{
		//	this is being displayed in a window
		if ((PulseMasterWindow.getPulseMasterWindow() != null) && (PulseMasterWindow.getPulseMasterWindow().isVisible())) {
			PulseMasterWindow.getPulseMasterWindow().setVisible(false);
		}
	}
}
/**
 * Initializes the panel and registers it for result notifications.
 */
private void initialize() {

	// Gives the panel a fixed 521x208 size under a null layout and adds the sub-panels, labels,
	// buttons and overall indicator. On XVGA displays it then rescales them.
	try {
		setName("ResultSummarySignalIntegPanel");
		setBounds(new java.awt.Rectangle(0, 0, 521, 208));
		setLayout(null);
		setSize(521, 208);
		setMinimumSize(new java.awt.Dimension(521, 208));
		add(getLeftPanel(), getLeftPanel().getName());
		add(getRightPanel(), getRightPanel().getName());
		add(getOverallResultLabel(), getOverallResultLabel().getName());
		add(getResultsSummaryLabel(), getResultsSummaryLabel().getName());
		add(getSICLabel(), getSICLabel().getName());
		add(getEyeButton(), getEyeButton().getName());
		add(getPlotName(), getPlotName().getName());
		add(getPFOverAll(), getPFOverAll().getName());
		add(getJitterButton(), getJitterButton().getName());
		// Rescaling runs after every component has been added and positioned, because mapToXGA
		// reads the indicators' current bounds.
		if ( ScopeInfo.getScopeInfo().isXVGADisplay() ) mapToXGA ();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Array order fixes where results land: result 0 goes to the top-left row, results 0 to 4 fill
	// the left panel downward, and results 5 to 8 fill the right panel.
	PFArray[0]=this.getPFOne();
	PFArray[1]=this.getPFTwo();
	PFArray[2]=this.getPFThree();
	PFArray[3]=this.getPFFour();
	PFArray[4]=this.getPFFive();

	PFArray[5]=this.getPFSix();
	PFArray[6]=this.getPFSeven();
	PFArray[7]=this.getPFEight();
	PFArray[8]=this.getPFNine();
	
	LabelArray[0]=this.getLabelOne();
	LabelArray[1]=this.getLabelTwo();
	LabelArray[2]=this.getLabelThree();
	LabelArray[3]=this.getLabelFour();
	LabelArray[4]=this.getLabelFive();
	
	LabelArray[5]=this.getLabelSix();
	LabelArray[6]=this.getLabelSeven();
	LabelArray[7]=this.getLabelEight();
	LabelArray[8]=this.getLabelNine();
	
	// All nine rows start hidden. Each setter later shows only as many rows as it has results.
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	// Registers for two named properties on the result provider and for Reset on the save/recall
	// interface. propertyChange tells events apart only by property name, so a Reset from either
	// source clears the panel the same way.
	LykaApp.getApplication().getResultProvider().addPropertyChangeListener ("ResultsGenerated",this);
	LykaApp.getApplication().getResultProvider().addPropertyChangeListener ("Reset",this);
	LykaApp.getApplication().getSaveRecallInterface().addPropertyChangeListener ("Reset",this);
	// These two listeners are added here, after their getters have built the buttons. The jitter
	// button already added its listener in getJitterButton.
	this.getEyeButton().addActionListener(this);
	this.getPlotName().addActionListener(this);
	// The additional-information button starts hidden. It is shown only by propertyChange for some
	// test types or by setJitterButtonVisible.
	getJitterButton().setVisible(false);
}
/**
 * To lock the buttons on this panel.
 */
public void lockAllComponents() {
	// Works only on this panel's direct children. The two sub-panels are disabled themselves, but
	// setEnabled is never called on the indicators and labels inside them.
	Component[] temp = this.getComponents();
	Component[] temp1 = new Component[temp.length];
	// The first pass copies each enabled child into temp1 at the same index (k always equals i),
	// leaving null where a child was already disabled. The second pass disables every non-null
	// entry.
	for (int i = 0, k= 0; i < this.getComponentCount(); i++, k++) {
		if (temp[i].isEnabled()) {
			temp1[k] = temp[i];
		}
	}
	for (int i = 0; i < temp1.length; i++) {
		if (temp1[i] != null) {
			temp1[i].setEnabled(false);
		}
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Runs the panel alone in a JFrame. It still goes through the normal constructor, so listener
	// registration with LykaApp.getApplication() happens here too, and any exception ends in the
	// catch below, which prints its stack trace.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ResultSummarySignalIntegPanel aResultSummarySignalIntegPanel;
		aResultSummarySignalIntegPanel = new ResultSummarySignalIntegPanel();
		frame.setContentPane(aResultSummarySignalIntegPanel);
		frame.setSize(aResultSummarySignalIntegPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its insets after showing it, since insets are known only once the
		// frame is displayed. This gives the content area the panel's full 521x208 size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Sets a bold font on the results summary label.
 */
public void makeBold() {
	// Uses 14-point bold Arial on XVGA displays, the same font mapToXGA sets, and 12-point bold
	// Dialog otherwise (style 1 is Font.BOLD).
	if(ScopeInfo.getScopeInfo().isXVGADisplay())  {
		getResultsSummaryLabel().setFont(new Font("Arial",Font.BOLD,14));
	} else {
		getResultsSummaryLabel().setFont(new java.awt.Font("Dialog", 1, 12));
	}
}
/**
 * Updates the summary when results are generated or reset.
 */
public void propertyChange(PropertyChangeEvent pce) {
	// Reset is handled before the name filter and returns at once. Any property other than the two
	// registered names is ignored.
	if((pce.getPropertyName().equals("Reset"))) {
		resetResults();
		return;
	}	
	if(!(pce.getPropertyName().equals("ResultsGenerated")))  {
		return;
	}	
	
	// The selected signal quality measurements decide whether the eye view may stay open. If Eye
	// Diagram Test is not among them, a visible eye frame or window is hidden.
	Vector v=LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
	v.trimToSize();
	if(v != null && v.size() > 0) {
		boolean isEyePresent=false;
		for(int i=0; i<v.size(); i++) {
			// Each element is cast to String, so the vector must hold measurement names.
			if (((String)v.elementAt(i)).equals("Eye Diagram Test")) {
				isEyePresent=true;
			}
		}
		if (false == isEyePresent) {
			boolean bFrame =Controller.getController().isFrame();
			if (bFrame) {
				//	this is being displayed in a JFrame
				if ((EyeMasterFrame.getEyeMasterFrame() != null) && (EyeMasterFrame.getEyeMasterFrame().isVisible())) {
					EyeMasterFrame.getEyeMasterFrame().setVisible(false);
				}
			}
			else
			{
				//	this is being displayed in a window
				if ((EyeMasterWindow.getEyeMasterWindow() != null) && (EyeMasterWindow.getEyeMasterWindow().isVisible())) {
					EyeMasterWindow.getEyeMasterWindow().setVisible(false);
				}
			}
		}
	}				
	// Updates the shared control panel's prompt on every ResultsGenerated event, whatever the test
	// type.
	USBAppControlPanel.getPanel().getPromptTextArea().setText("Press the Result Status Buttons for details of that test.");
	// The overall label and indicator are shown before the test type is checked. A new value that
	// matches none of the strings below leaves them visible with the rows unchanged.
	getOverallResultLabel().setVisible(true);
	getPFOverAll().setVisible(true);

	// The event's new value names the test type. SIC covers both chirp and signal quality runs,
	// told apart below by the measurements area's chirp flag.
	if (pce.getNewValue().equals("SIC")) {
		getEyeButton().setEnabled(true);
		getPlotName().setEnabled(true);
		
		// In frame mode, a visible pulse frame or eye frame has its model's diagram reset when new
		// SIC results arrive.
		boolean bFrame =Controller.getController().isFrame();
		if (bFrame) {
			//	this is being displayed in a JFrame
			if ((PulseMasterFrame.getPulseMasterFrame() != null) && (PulseMasterFrame.getPulseMasterFrame().isVisible())) {
				PulseController.getController().getModelReference().resetDiagram();
			}
		}
		else
		{
			//	this is being displayed in a window
			if ((PulseMasterWindow.getPulseMasterWindow() != null) && (PulseMasterWindow.getPulseMasterWindow().isVisible())) {
			}
		}

		if (bFrame) {
			//	this is being displayed in a JFrame
			if ((EyeMasterFrame.getEyeMasterFrame() != null) && (EyeMasterFrame.getEyeMasterFrame().isVisible())) {
				Controller.getController().getModelReference().resetDiagram();
			}
		}
		else
		{
			//	this is being displayed in a window
			if ((EyeMasterWindow.getEyeMasterWindow() != null) && (EyeMasterWindow.getEyeMasterWindow().isVisible())) {
			}
		}
		
		// Chirp results come from the unformatted vector. The eye and plot buttons enabled just
		// above are disabled again and their views hidden. The additional-information button is
		// shown only when the device type is not Host.
		if (MeasurementsAreaPanel.getPanel().isChirpSelected()) {
			setChirpResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
			getSICLabel().setText("Chirp Test");
			getEyeButton().setEnabled(false);
			getPlotName().setEnabled(false);
			hideEyePulse();
			String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
			String testType = LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
			if (dutType.equals("Host")) {
				if(testType.equals("EL_35")) {
						getJitterButton().setVisible(false);
				} else {	
		 			getJitterButton().setVisible(false);
				}	
			//  show the Additional Information Button for a device
			} else {
				getJitterButton().setVisible(true);
			}
		} else {
			// Other SIC runs use the formatted vector, whose entries setResults casts to
			// StatisticsFormatted.
			setResults(LykaApp.getApplication().getResultProvider().getFormattedResults());
			getSICLabel().setText("Signal Quality Check");
			// High Speed always shows the additional-information button. Full Speed shows it only
			// if Fall Time or Rise Time is selected; for example, a list holding Rise Time and
			// Crossover shows it. Any other speed leaves the button as it was.
			if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().
								equals("High Speed")) {
				getJitterButton().setVisible(true);
			} else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().
			equals("Full Speed")){
				Vector test=LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
				Enumeration enu = test.elements();
				while (enu.hasMoreElements()){
					String tempAlgo = (String)enu.nextElement();
					if (tempAlgo.equals("Fall Time") ||
							tempAlgo.equals("Rise Time")){				
		 				getJitterButton().setVisible(true);
					}
				}				
			}	
		}
	}
	
	// Every non-SIC branch follows the same order: disable the eye and plot buttons, hide their
	// views, fill the rows from the unformatted results, then rename the heading. ICC uses a
	// separate if rather than joining the chain below, but the strings are distinct, so at most
	// one branch runs.
	if(pce.getNewValue().equals("ICC"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setInrushResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Inrush Current Check");
	}
	
	if(pce.getNewValue().equals("DROOP"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setDroopResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Droop Check");
	} else if(pce.getNewValue().equals("SUSPEND"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setSuspendResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Suspend");
	} else if(pce.getNewValue().equals("RFS"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setSuspendToResetResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Reset From Suspend");
	} else if(pce.getNewValue().equals("RFR")) {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();

		setResumeToResetResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Reset From High Speed");
	} else if(pce.getNewValue().equals("RESUME"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setResumeResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		// Resume is the only non-SIC test that changes the additional-information button, making
		// it visible. The other branches leave it as an earlier event set it.
		getSICLabel().setText("Resume");
		//get and show the additonal information button for device
		getJitterButton().setVisible(true);
	} else if(pce.getNewValue().equals("Packet Parameter"))  {
		getEyeButton().setEnabled(false);
		getPlotName().setEnabled(false);
		hideEyePulse();
		setPPResults(LykaApp.getApplication().getResultProvider().getUnformattedResults());
		getSICLabel().setText("Packet Parameter");
	}
}
/**
 * set the results on resume from suspend test
 * @param v java.util.Vector
 */
public void setResumeResults(Vector v) {
	// Every set*Results method follows this shape. Return if the vector is empty; otherwise hide
	// all nine rows, write each result's state, remarks and measurement name into row i and show
	// that row, then map the provider's overall result onto the overall indicator with
	// test-specific remarks. For example, three results show rows 0 to 2 in the left panel and
	// leave rows 3 to 8 hidden.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	// An empty vector returns before anything is hidden, so the previous run's rows stay on
	// screen.
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	// Expects at most nine results, because index i is used directly on the nine-slot arrays.
	for(int i=0; i<v.size(); i++) {
		Statistics sts = (Statistics)v.elementAt(i);
		// A status other than Pass, Fail or Conditional Pass keeps the indicator's earlier state
		// and remarks, yet the row is still shown with the new name.
		if(sts.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		LabelArray[i].setText(sts.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	// The overall state comes from the provider, not from the rows. An unrecognised value keeps
	// the overall indicator's previous state and remarks.
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Resume Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Resume Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Resume Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	// Brings up the results view through the master panel. setResults is the only setter that does
	// not make this call.
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
	

}
/**
 * set the results on Reset From High Speed test
 * @param v java.util.Vector
 */
public void setResumeToResetResults(Vector v) {

	// Fills the rows for the RFR event. The steps match setResumeResults; only the overall remarks
	// text differs.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts = (Statistics)v.elementAt(i);
		if(sts.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		LabelArray[i].setText(sts.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Reset From High Speed Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Reset From High Speed Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Reset From High Speed Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
		
}
/**
 * Sets the results for the suspend test.
 * @param v java.util.Vector
 */
public void setSuspendResults(Vector v) {
	// Fills the rows for the SUSPEND event, using the same steps as setResumeResults with its own
	// remarks.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts = (Statistics)v.elementAt(i);
		if(sts.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		LabelArray[i].setText(sts.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Suspend Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Suspend Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Suspend Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
		
	
}
/**
 * Fills the rows for the RFS event, headed Reset From Suspend. It matches setSuspendResults apart
 * from the overall remarks text.
 */
public void setSuspendToResetResults(Vector v) {
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts = (Statistics)v.elementAt(i);
		if(sts.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		else if(sts.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts.getRemarks());
		}
		LabelArray[i].setText(sts.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Reset From Suspend Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Reset From Suspend Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Reset From Suspend Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
}
/**
 * Hides all rows, the overall indicator and the additional-information button, and disables the
 * eye and plot buttons. The Overall Result label and the heading text are left as they are.
 */
public void resetResults() {
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	getPFOverAll().setVisible(false);
	getEyeButton().setEnabled(false);
	getPlotName().setEnabled(false);
	getJitterButton().setVisible(false);
	// Also disables the Generate button on the report generation panel, through that panel's
	// shared instance.
	ReportGenerationMainPanel.getPanel().getGenerateButton().setEnabled(false);
}
/**
 * Set the Resuts for Chirp Test
 * @param v java.util.Vector
 */
public void setChirpResults(Vector v) {
	// Fills the rows for chirp runs from the unformatted results. Only the overall remarks depend
	// on the chirp configuration.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts1 = (Statistics)v.elementAt(i);
		if(sts1.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		LabelArray[i].setText(sts1.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	// The device type and host test type are read after the rows are filled and used only to pick
	// the wording of the overall remarks.
	String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
	String testType = LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
	//	Overall Result is normal only for EL-35
	if(dutType.equals("Host")  &&  testType.equals("EL_35")) {

		// A Host device with the EL_35 test type gets single-test remarks. Any other combination
		// gets wording for a group of chirp tests, such as All Chirp Test Passes or Some Chirp
		// Test Fails.
		if(overallResult.equals("Pass")) {
			getPFOverAll().setState(PassFailIndicator.PFI_PASS);
			getPFOverAll().setRemarks("Chirp Test Passes");
		}
		else if(overallResult.equals("Fail")) {
			getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
			getPFOverAll().setRemarks("Chirp Test Fails");
		}
		else if(overallResult.equals("Conditional Pass")) {
			getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
			getPFOverAll().setRemarks("Chirp Test Passes Conditionally");
		}
	}	
	else {		
		if(overallResult.equals("Pass")) {
			getPFOverAll().setState(PassFailIndicator.PFI_PASS);
			getPFOverAll().setRemarks("All Chirp Test Passes");
		}
		else if(overallResult.equals("Fail")) {
			getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
			getPFOverAll().setRemarks("Some Chirp Test Fails");
		}
		else if(overallResult.equals("Conditional Pass")) {
			getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
			getPFOverAll().setRemarks("Some Chirp Test Passes Conditionally");
		}
	}
	getPFOverAll().setVisible(true);
	
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
}
/**
 * Set the Resuts for PP Test
 * @param v java.util.Vector
 */
public void setPPResults(Vector v) {
	// Fills the rows for the Packet Parameter event, using the same steps as the other
	// unformatted-result setters.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts1 = (Statistics)v.elementAt(i);
		if(sts1.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		LabelArray[i].setText(sts1.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Packet Parameter Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Packet Parameter Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Packet Parameter Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
}
/**
 * Set the Resuts for DQ Test
 * @param v java.util.Vector
 */
public void setDroopResults(Vector v) {

	// Fills the rows for the DROOP event. The steps match setInrushResults apart from the overall
	// remarks.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts1 = (Statistics)v.elementAt(i);
		if(sts1.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		LabelArray[i].setText(sts1.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Droop Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Droop Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Droop Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
}
/**
 * Set the Resuts for ICC Test
 * @param v java.util.Vector
 */
public void setInrushResults(Vector v) {

	// Fills the rows for the ICC event. The heading is set afterwards by propertyChange to Inrush
	// Current Check.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		Statistics sts1 = (Statistics)v.elementAt(i);
		if(sts1.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		LabelArray[i].setText(sts1.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("Inrush Current Test Passes");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		getPFOverAll().setRemarks("Inrush Current Test Fails");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("Inrush Current Test Passes Conditionally");
	}
	getPFOverAll().setVisible(true);
	
	USBMasterPanel.getUSBMasterPanel().showResultsPanel();
}
/**
 * Shows or hides the additional information button.
 * @param state boolean
 */
public void setJitterButtonVisible(boolean state) { 
	// Lets other code override the visibility chosen by propertyChange. The next ResultsGenerated
	// or Reset event may change it again.
	getJitterButton().setVisible(state);
}
/**
 * Sets the results from the formatted result values.
 * @param v java.util.Vector
 */
public void setResults(Vector v) {

	// Handles non-chirp signal quality results. The entries must be StatisticsFormatted, as the
	// cast below requires. Unlike the other setters, it does not call showResultsPanel, so the
	// caller's view stays as it is.
	ResultProviderInterface resultProvider;
	resultProvider =LykaApp.getApplication().getResultProvider();
	v.trimToSize();
	if(v.size()==0) return;
	
	for(int i=0; i<9; i++) {
		PFArray[i].setVisible(false);
		LabelArray[i].setVisible(false);
	}
	resultProvider.getOverallResult();

	for(int i=0; i<v.size(); i++) {
		// A Statistics entry from the unformatted vector would fail this cast with
		// ClassCastException.
		StatisticsFormatted sts1 = (StatisticsFormatted)v.elementAt(i);
		if(sts1.getPassFailStatistics().equals("Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Fail")) {
			PFArray[i].setState(PassFailIndicator.PFI_FAIL);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		else if(sts1.getPassFailStatistics().equals("Conditional Pass")) {
			PFArray[i].setState(PassFailIndicator.PFI_COND_PASS);
			PFArray[i].setRemarks(sts1.getRemarks());
		}
		LabelArray[i].setText(sts1.getMeasName());
		PFArray[i].setVisible(true);
		LabelArray[i].setVisible(true);
	}
	
	String overallResult=LykaApp.getApplication().getResultProvider().getOverallResult();
	if(overallResult.equals("Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_PASS);
		getPFOverAll().setRemarks("All selected measurements are within the USB2.0 Specifications.");
	}
	else if(overallResult.equals("Fail")) {
		getPFOverAll().setState(PassFailIndicator.PFI_FAIL);
		// Fail and Conditional Pass have two-line remarks, split by the embedded newline.
		getPFOverAll().setRemarks("One or more of selected measurements are not within USB2.0 Specifications\nas well as not within the allowed waiver  OR recommended tier is not selected");
	}
	else if(overallResult.equals("Conditional Pass")) {
		getPFOverAll().setState(PassFailIndicator.PFI_COND_PASS);
		getPFOverAll().setRemarks("One or more of selected measurements are not within USB2.0 Specifications\nbut all measurements are within the allowed waiver  OR recommended tier is not selected");
	}
	getPFOverAll().setVisible(true);
}
	private void mapToXGA () 
	{
		// Passes each component's VGA geometry to the display mapper, which applies the XGA
		// scaling. Most numbers repeat those in the getters, so a layout change has to be made in
		// both places.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper ();
		mapper.mapSizeVGAToXGA (this, 521,208);
		mapper.mapBoundsVGAToXGA (this,0,0,521,208);
        mapper.mapMinimumSizeVGAToXGA (this, 521,208);
        // Text labels and buttons use the Rescalled and Modified mapper variants, bounds first and
        // then the minimum and maximum sizes.
        mapper.mapBoundsVGAToRescalledModifiedXGA (getOverallResultLabel(), 432, 151, 83, 14);
		mapper.mapMaximumSizeVGAToModifiedXGA(getOverallResultLabel(),79,14);
		mapper.mapMinimumSizeVGAToModifiedXGA(getOverallResultLabel(),79,14);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFOverAll(), 434, 170, 77, 30);
        
        
        // The left panel uses the mapper's Panel variants. The right panel below uses the plain
        // ones, with a 250-wide VGA box instead of the 210 set in getRightPanel.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel (getLeftPanel(), 11, 31, 210, 171);
		mapper.mapMinimumSizeVGAToModifiedXGAPanel(getLeftPanel(),170,164);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelOne(), 5, 13, 116 , 17);
		mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelTwo(), 5, 45, 116 , 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelThree(), 5, 78, 116 , 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelFour(), 5, 111, 116 , 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelFive(), 5, 141, 116 , 17);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getRightPanel(), 221, 31, 250, 171);
		mapper.mapMinimumSizeVGAToModifiedXGA(getRightPanel(),170,164);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelSix(), 9, 14, 116 , 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelSeven(), 7, 47, 116 , 17);
        mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelEight(), 7, 79, 116 , 17);
	    mapper.mapBoundsVGAToRescalledModifiedXGA (getLabelNine(), 7, 109, 116 , 17);

	    mapper.mapBoundsVGAToRescalledModifiedXGA (getResultsSummaryLabel(), 6, 6, 105 , 14);
		mapper.mapMaximumSizeVGAToModifiedXGA(getResultsSummaryLabel(),104,14);
		mapper.mapMinimumSizeVGAToModifiedXGA(getResultsSummaryLabel(),104,14);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getSICLabel(), 190, 6, 128, 14);
		mapper.mapMaximumSizeVGAToModifiedXGA(getSICLabel(),123,14);
		mapper.mapMinimumSizeVGAToModifiedXGA(getSICLabel(),123,14);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA (getEyeButton(), 445, 31, 60, 30);
		mapper.mapMaximumSizeVGAToModifiedXGA(getEyeButton(),47,30);
		mapper.mapMinimumSizeVGAToModifiedXGA(getEyeButton(),47,30);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getPlotName(), 445, 72, 60, 30);
		mapper.mapMaximumSizeVGAToModifiedXGA(getPlotName(),47,30);
		mapper.mapMinimumSizeVGAToModifiedXGA(getPlotName(),47,30);

        mapper.mapBoundsVGAToRescalledModifiedXGA (getJitterButton(), 445, 113, 60, 30);
		mapper.mapMaximumSizeVGAToModifiedXGA(getJitterButton(),47,30);
		mapper.mapMinimumSizeVGAToModifiedXGA(getJitterButton(),47,30);	

        // The indicators have no fixed size in their getters, so their current bounds are read
        // back and passed as the VGA box. This assumes mapToXGA runs once, as initialize does; a
        // second call would rescale already scaled bounds.
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFOne(), getPFOne().getX(), getPFOne().getY(), getPFOne().getWidth(), getPFOne().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFTwo(),getPFTwo().getX(), getPFTwo().getY(), getPFTwo().getWidth(), getPFTwo().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFThree(),getPFThree().getX(), getPFThree().getY(), getPFThree().getWidth(), getPFThree().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFFour(),getPFFour().getX(), getPFFour().getY(), getPFFour().getWidth(), getPFFour().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFFive(),getPFFive().getX(), getPFFive().getY(), getPFFive().getWidth(), getPFFive().getHeight());
        
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFSix(),getPFSix().getX(), getPFSix().getY(), getPFSix().getWidth(), getPFSix().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFSeven(),getPFSeven().getX(), getPFSeven().getY(), getPFSeven().getWidth(), getPFSeven().getHeight());
        mapper.mapBoundsVGAToRescalledModifiedXGA (getPFEight(),getPFEight().getX(), getPFEight().getY(), getPFEight().getWidth(), getPFEight().getHeight());
		mapper.mapBoundsVGAToRescalledModifiedXGA (getPFNine(),getPFNine().getX(), getPFNine().getY(), getPFNine().getWidth(), getPFNine().getHeight());	

		// Sets the heading font directly. makeBold picks the same font when it is called on an
		// XVGA display.
		getResultsSummaryLabel().setFont(new java.awt.Font("Arial",Font.BOLD,14));
	}
}
