package tek.apps.dso.lyka.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeListener;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/*
 * Measurements area panel. This part lazily creates and lays out the
 * high-speed and low-speed measurement buttons, their labelled panels and
 * the high-speed page container.
 */
public class MeasurementsAreaPanel extends JPanel implements ActionListener, PropertyChangeListener, ChangeListener, FocusListener {
	/**
	 * Each component field stays null until its getter first runs. Reading a field directly before
	 * then yields null, so go through the getter.
	 */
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

/**
 * Return the HS_SignalRateButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getHS_SignalRateButton() {
	// The field is assigned before any setter runs. If a later step throws, handleException
	// receives it and this partly configured button is returned. It is also never rebuilt, because
	// the field is no longer null. Only a failing constructor leaves the field null, in which case
	// null is returned and the next call tries again.
	if (ivjHS_SignalRateButton == null) {
		try {
			ivjHS_SignalRateButton = new TekToggleButton();
			ivjHS_SignalRateButton.setName("HS_SignalRateButton");
			ivjHS_SignalRateButton.setFocusPainted(false);
			ivjHS_SignalRateButton.setActionCommand("Signal Rate");
			ivjHS_SignalRateButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjHS_SignalRateButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjHS_SignalRateButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// The bounds give a width of 60, wider than the 47-pixel minimum and maximum sizes.
			// setBounds sizes the button directly, so those limits matter only if a layout manager
			// reads them.
			ivjHS_SignalRateButton.setBounds(74, 23, 60, 30);
			ivjHS_SignalRateButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjHS_SignalRateButton.setText("Signal Rate");
			ivjHS_SignalRateButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjHS_SignalRateButton.setAlignmentX(0.5F);
			// This two-argument setText comes last, so it overrides the single-string text set
			// earlier in this method.
			ivjHS_SignalRateButton.setText("Signal","Rate");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHS_SignalRateButton;
}

/**
 * Return the HS_SquelchButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getHS_SquelchButton() {
	if (ivjHS_SquelchButton == null) {
		try {
			ivjHS_SquelchButton = new TekToggleButton();
			ivjHS_SquelchButton.setName("HS_SquelchButton");
			ivjHS_SquelchButton.setFocusPainted(false);
			// The action command stays "Squelch" even though the final label reads Receiver
			// Sensitivity. Anything comparing action commands must use "Squelch", not the visible
			// text.
			ivjHS_SquelchButton.setActionCommand("Squelch");
			ivjHS_SquelchButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjHS_SquelchButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjHS_SquelchButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjHS_SquelchButton.setBounds(8, 23, 60, 30);
			ivjHS_SquelchButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjHS_SquelchButton.setText("Squelch");
			ivjHS_SquelchButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjHS_SquelchButton.setAlignmentX(0.5F);
			// This runs after the single-string setText above, so whatever it sets wins over that
			// call.
			ivjHS_SquelchButton.setText("Receiver","Sensitivity");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHS_SquelchButton;
}

/**
 * Return the HSPage property value.
 * @return javax.swing.JPanel
 */
public JPanel getHSPage() {
	if (ivjHSPage == null) {
		try {
			ivjHSPage = new javax.swing.JPanel();
			ivjHSPage.setName("HSPage");
			// With a null layout, each child keeps the bounds set in its own getter. The name
			// passed to add is not used for placement.
			ivjHSPage.setLayout(null);
			// The nested getHSPage() call returns ivjHSPage at once because the field was assigned
			// above, so this does not recurse. The page must be assigned before this line for that
			// to hold.
			getHSPage().add(getHSOldMeasPanel(), getHSOldMeasPanel().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjHSPage;
}

/**
 * Return the LS_ConfigureButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getLS_ConfigureButton() {
	// The Configure control is a push button rather than a toggle, so it keeps no selected state
	// between clicks.
	if (ivjLS_ConfigureButton == null) {
		try {
			ivjLS_ConfigureButton = new TekPushButton();
			ivjLS_ConfigureButton.setName("LS_ConfigureButton");
			ivjLS_ConfigureButton.setFocusPainted(false);
			ivjLS_ConfigureButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_ConfigureButton.setActionCommand("Configure");
			ivjLS_ConfigureButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_ConfigureButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// The button sits below the two rows at y = 120. It is right-aligned with Consecutive
			// Jitter at x = 335.
			ivjLS_ConfigureButton.setBounds(275, 120, 60, 30);
			ivjLS_ConfigureButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_ConfigureButton.setText("Configure");
			ivjLS_ConfigureButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConfigureButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_ConfigureButton;
}

/**
 * Return the LS_ConsecutiveJitterButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_ConsecutiveJitterButton() {
	if (ivjLS_ConsecutiveJitterButton == null) {
		try {
			ivjLS_ConsecutiveJitterButton = new TekToggleButton();
			ivjLS_ConsecutiveJitterButton.setName("LS_ConsecutiveJitterButton");
			ivjLS_ConsecutiveJitterButton.setFocusPainted(false);
			ivjLS_ConsecutiveJitterButton.setActionCommand("Consecutive Jitter");
			ivjLS_ConsecutiveJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_ConsecutiveJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_ConsecutiveJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// The width is 62 rather than 60, so the right edge lands at 273 + 62 = 335. That
			// matches the Configure button's right edge of 275 + 60 = 335.
			ivjLS_ConsecutiveJitterButton.setBounds(273, 23, 62, 30);
			ivjLS_ConsecutiveJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_ConsecutiveJitterButton.setText("Consecutive Jitter");
			ivjLS_ConsecutiveJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_ConsecutiveJitterButton.setAlignmentX(0.5F);
			ivjLS_ConsecutiveJitterButton.setText("Consecutive","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_ConsecutiveJitterButton;
}

/**
 * Return the LS_CrossOverButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_CrossOverButton() {
	if (ivjLS_CrossOverButton == null) {
		try {
			ivjLS_CrossOverButton = new TekToggleButton();
			ivjLS_CrossOverButton.setName("LS_CrossOverButton");
			ivjLS_CrossOverButton.setFocusPainted(false);
			// The action command "CrossOver Vol. Range" differs from the visible "Cross Over"
			// text. Command matching must use the former.
			ivjLS_CrossOverButton.setActionCommand("CrossOver Vol. Range");
			ivjLS_CrossOverButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_CrossOverButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_CrossOverButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_CrossOverButton.setBounds(74, 59, 60, 30);
			ivjLS_CrossOverButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_CrossOverButton.setText("Cross Over");
			ivjLS_CrossOverButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_CrossOverButton.setAlignmentX(0.5F);
			ivjLS_CrossOverButton.setText("Cross","Over");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_CrossOverButton;
}

/**
 * Return the LS_DroopButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_DroopButton() {
	if (ivjLS_DroopButton == null) {
		try {
			ivjLS_DroopButton = new TekToggleButton();
			ivjLS_DroopButton.setName("LS_DroopButton");
			ivjLS_DroopButton.setFocusPainted(false);
			ivjLS_DroopButton.setActionCommand("Droop Test");
			ivjLS_DroopButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_DroopButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_DroopButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_DroopButton.setBounds(15, 20, 60, 30);
			ivjLS_DroopButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_DroopButton.setText("Droop Test");
			ivjLS_DroopButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_DroopButton.setAlignmentX(0.5F);
			ivjLS_DroopButton.setText("Droop","Test");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_DroopButton;
}

/**
 * Return the LS_DroopPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getLS_DroopPanel() {
	if (ivjLS_DroopPanel == null) {
		try {
			ivjLS_DroopPanel = new TekLabelledPanel();
			ivjLS_DroopPanel.setName("LS_DroopPanel");
			ivjLS_DroopPanel.setLayout(null);
			// The panel spans x 119..208 and y 100..159. The Inrush panel spans x 0..89 and y
			// 99..158, so the two sit side by side, one pixel apart vertically.
			ivjLS_DroopPanel.setBounds(119, 100, 89, 59);
			ivjLS_DroopPanel.setTitle("Droop");
			// The nested getLS_DroopPanel() returns the field already assigned above rather than
			// recursing. The button at (15, 20, 60, 30) ends at x = 75 and y = 50, inside the 89 x
			// 59 panel.
			getLS_DroopPanel().add(getLS_DroopButton(), getLS_DroopButton().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_DroopPanel;
}

/**
 * Return the LS_EOPWidthButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_EOPWidthButton() {
	if (ivjLS_EOPWidthButton == null) {
		try {
			ivjLS_EOPWidthButton = new TekToggleButton();
			ivjLS_EOPWidthButton.setName("LS_EOPWidthButton");
			ivjLS_EOPWidthButton.setFocusPainted(false);
			ivjLS_EOPWidthButton.setActionCommand("EOP Width");
			ivjLS_EOPWidthButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_EOPWidthButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_EOPWidthButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// The rows sit at y = 23 and y = 59 (23 + 30 high + 6 gap). The columns used by these
			// buttons start at x = 8, 74, 141, 208 and 273.
			ivjLS_EOPWidthButton.setBounds(8, 59, 60, 30);
			ivjLS_EOPWidthButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_EOPWidthButton.setText("EOP Width");
			ivjLS_EOPWidthButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_EOPWidthButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_EOPWidthButton;
}

/**
 * Return the LS_EyeDiagramButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_EyeDiagramButton() {
	if (ivjLS_EyeDiagramButton == null) {
		try {
			ivjLS_EyeDiagramButton = new TekToggleButton();
			ivjLS_EyeDiagramButton.setName("LS_EyeDiagramButton");
			ivjLS_EyeDiagramButton.setFocusPainted(false);
			ivjLS_EyeDiagramButton.setActionCommand("Eye Diagram");
			ivjLS_EyeDiagramButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_EyeDiagramButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_EyeDiagramButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// This is the same (8, 23) slot as HS_SquelchButton. Coordinates are relative to
			// whichever container holds the button, so the two overlap only if they share a
			// parent.
			ivjLS_EyeDiagramButton.setBounds(8, 23, 60, 30);
			ivjLS_EyeDiagramButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_EyeDiagramButton.setText("Eye Diagram");
			ivjLS_EyeDiagramButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_EyeDiagramButton.setAlignmentX(0.5F);
			ivjLS_EyeDiagramButton.setText("Eye","Diagram");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_EyeDiagramButton;
}

/**
 * Return the LS_FallTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_FallTimeButton() {
	if (ivjLS_FallTimeButton == null) {
		try {
			ivjLS_FallTimeButton = new TekToggleButton();
			ivjLS_FallTimeButton.setName("LS_FallTimeButton");
			ivjLS_FallTimeButton.setFocusPainted(false);
			ivjLS_FallTimeButton.setActionCommand("Fall Time");
			ivjLS_FallTimeButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_FallTimeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_FallTimeButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_FallTimeButton.setBounds(208, 59, 60, 30);
			ivjLS_FallTimeButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_FallTimeButton.setText("Fall Time");
			ivjLS_FallTimeButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_FallTimeButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_FallTimeButton;
}

/**
 * Return the LS_InrushButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_InrushButton() {
	if (ivjLS_InrushButton == null) {
		try {
			ivjLS_InrushButton = new TekToggleButton();
			ivjLS_InrushButton.setName("LS_InrushButton");
			ivjLS_InrushButton.setFocusPainted(false);
			// The action command "Inrush Check" does not match the "Inrush Current" label. Command
			// matching must use "Inrush Check".
			ivjLS_InrushButton.setActionCommand("Inrush Check");
			ivjLS_InrushButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_InrushButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_InrushButton.setMinimumSize(new java.awt.Dimension(47, 30));
			// These are the same (15, 20) coordinates as the Droop button. Each is placed relative
			// to its own labelled panel, not to a shared parent.
			ivjLS_InrushButton.setBounds(15, 20, 60, 30);
			ivjLS_InrushButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_InrushButton.setText("Inrush Current");
			ivjLS_InrushButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_InrushButton.setAlignmentX(0.5F);
			ivjLS_InrushButton.setText("Inrush","Current");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_InrushButton;
}

/**
 * Return the LS_InrushPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getLS_InrushPanel() {
	if (ivjLS_InrushPanel == null) {
		try {
			ivjLS_InrushPanel = new TekLabelledPanel();
			ivjLS_InrushPanel.setName("LS_InrushPanel");
			ivjLS_InrushPanel.setLayout(null);
			// The panel is 89 wide, leaving 14 pixels right of the 60-pixel button that starts at
			// x = 15.
			ivjLS_InrushPanel.setBounds(0, 99, 89, 59);
			ivjLS_InrushPanel.setTitle("Inrush");
			// As in the Droop panel, the nested getter returns the already assigned field. The
			// child button is laid out by its own bounds because the layout is null.
			getLS_InrushPanel().add(getLS_InrushButton(), getLS_InrushButton().getName());
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_InrushPanel;
}

/**
 * Return the LS_PairedJKJitterButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_PairedJKJitterButton() {
	if (ivjLS_PairedJKJitterButton == null) {
		try {
			ivjLS_PairedJKJitterButton = new TekToggleButton();
			ivjLS_PairedJKJitterButton.setName("LS_PairedJKJitterButton");
			ivjLS_PairedJKJitterButton.setFocusPainted(false);
			// The action command has no space ("PairedJK Jitter") while the label reads "Paired
			// JK". Command matching must use the exact command string.
			ivjLS_PairedJKJitterButton.setActionCommand("PairedJK Jitter");
			ivjLS_PairedJKJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_PairedJKJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_PairedJKJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedJKJitterButton.setBounds(141, 23, 60, 30);
			ivjLS_PairedJKJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_PairedJKJitterButton.setText("Paired JK Jitter");
			ivjLS_PairedJKJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedJKJitterButton.setAlignmentX(0.5F);
			ivjLS_PairedJKJitterButton.setText("Paired JK","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_PairedJKJitterButton;
}

/**
 * Return the LS_PairedKJJitterButton property value.
 * 
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_PairedKJJitterButton() {
	if (ivjLS_PairedKJJitterButton == null) {
		try {
			ivjLS_PairedKJJitterButton = new TekToggleButton();
			ivjLS_PairedKJJitterButton.setName("LS_PairedKJJitterButton");
			ivjLS_PairedKJJitterButton.setFocusPainted(false);
			// As with the JK button, the command "PairedKJ Jitter" differs in spacing from the
			// "Paired KJ" label.
			ivjLS_PairedKJJitterButton.setActionCommand("PairedKJ Jitter");
			ivjLS_PairedKJJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_PairedKJJitterButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_PairedKJJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedKJJitterButton.setBounds(208, 23, 60, 30);
			ivjLS_PairedKJJitterButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_PairedKJJitterButton.setText("Paired KJ Jitter");
			ivjLS_PairedKJJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_PairedKJJitterButton.setAlignmentX(0.5F);
			ivjLS_PairedKJJitterButton.setText("Paired KJ","Jitter");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_PairedKJJitterButton;
}

/**
 * Return the LS_RiseTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getLS_RiseTimeButton() {
	if (ivjLS_RiseTimeButton == null) {
		try {
			ivjLS_RiseTimeButton = new TekToggleButton();
			ivjLS_RiseTimeButton.setName("LS_RiseTimeButton");
			ivjLS_RiseTimeButton.setFocusPainted(false);
			ivjLS_RiseTimeButton.setActionCommand("Rise Time");
			ivjLS_RiseTimeButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLS_RiseTimeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjLS_RiseTimeButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjLS_RiseTimeButton.setBounds(141, 59, 60, 30);
			ivjLS_RiseTimeButton.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
			ivjLS_RiseTimeButton.setText("Rise Time");
			ivjLS_RiseTimeButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjLS_RiseTimeButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjLS_RiseTimeButton;
}
}
