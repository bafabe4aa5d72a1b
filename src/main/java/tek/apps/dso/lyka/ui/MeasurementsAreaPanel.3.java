package tek.apps.dso.lyka.ui;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTextUI;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.util.swing.KeyboardPopup;

/**
 * Selection state lives in groupSIC, which is static, so every instance of this panel shares one
 * selection group.
 */
public class MeasurementsAreaPanel extends JPanel implements  ActionListener, java.beans.PropertyChangeListener, ChangeListener, FocusListener {
	private static MyCheckboxGroup groupSIC = new MyCheckboxGroup();
	private JCheckBox ivjAutomaticCheckBox = null;
	private JTextArea ivjDescTextArea = null;
	private Hashtable ButtonToName;
    private JButton ivjDecrKeyboard = null;
    public KeyboardPopup descKpu = new KeyboardPopup();
    public KeyboardPopup devIDKpu = new KeyboardPopup();

	/**
	 * Call this once per panel. Swing keeps every listener added, so a second call would run
	 * actionPerformed twice per click. The description area gets a focus listener rather than an
	 * action listener.
	 */
	private void addButtonsAsActionListeners() {
		getFS_ConsecutiveJitterButton().addActionListener(this);
		getFS_CrossOverButton().addActionListener(this);
		getFS_InrushButton().addActionListener(this);
		getFS_EOPWidthButton().addActionListener(this);
		getFS_EyeDiagramButton().addActionListener(this);
		getFS_FallTimeButton().addActionListener(this);
		getFS_DroopButton().addActionListener(this);

		getFS_PairedJKJitterButton().addActionListener(this);
		getFS_PairedKJJitterButton().addActionListener(this);
		getFS_RiseTimeButton().addActionListener(this);
		getFS_SignalRateButton().addActionListener(this);
		
		
		getLS_ConsecutiveJitterButton().addActionListener(this);
		getLS_CrossOverButton().addActionListener(this);
		getLS_InrushButton().addActionListener(this);
		getLS_EOPWidthButton().addActionListener(this);
		getLS_EyeDiagramButton().addActionListener(this);
		getLS_FallTimeButton().addActionListener(this);
		getLS_DroopButton().addActionListener(this);

		getLS_PairedJKJitterButton().addActionListener(this);
		getLS_PairedKJJitterButton().addActionListener(this);
		getLS_RiseTimeButton().addActionListener(this);
		getLS_SignalRateButton().addActionListener(this);
		
		
		getHS_ChirpButton().addActionListener(this);
		getHS_InrushButton().addActionListener(this);
		getHS_EOPWidthButton().addActionListener(this);
		getHS_EyeDiagramButton().addActionListener(this);
		getHS_FallTimeButton().addActionListener(this);
		getHS_DroopButton().addActionListener(this);

		getHS_RiseTimeButton().addActionListener(this);
		getHS_SignalRateButton().addActionListener(this);
		getHS_SquelchButton().addActionListener(this);
		getHS_MonotonicityButton().addActionListener(this);
		getHS_ResumeButton().addActionListener(this);
		getHS_SuspendButton().addActionListener(this);
		getHS_ResetHighSpeedButton().addActionListener(this);
		getHS_ResetSuspendButton().addActionListener(this);
		getHS_PacketParameterButton().addActionListener(this);
				
		getHS_NewMeas_MoreButton().addActionListener(this);
		getHS_OldMeas_MoreButton().addActionListener(this);
		getHS_More_ConfigButton().addActionListener(this);
		getHSSelectAllButton().addActionListener(this);
		getFSSelectAllButton().addActionListener(this);
		getLSSelectAllButton().addActionListener(this);

		getFS_ConfigButton().addActionListener(this);
		getLS_ConfigureButton().addActionListener(this);
		getHS_ConfigButton().addActionListener(this);

		getAutomaticCheckBox().addActionListener(this);

		getDeviceIDTextField().addActionListener(this);
		getPrefixTextField().addActionListener(this);
		
		getDescTextArea().addFocusListener(this);
	}

	/**
	 * The three connEtoC methods pass any Throwable from a keyboard handler to handleException, so
	 * it does not propagate back to the caller of the event.
	 */
	private void connEtoC1(java.awt.event.ActionEvent actionEvent) {
		try	{
			deviceIDKeyboard_ActionPerformed(actionEvent);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}

	private void connEtoC2(ActionEvent actionEvent) {
		try {
			decrKeyboard_ActionPerformed(actionEvent);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent actionEvent) {
		try	{
			prefixKeyboard_ActionPerformed(actionEvent);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}

    /**
     * The popup is reloaded from the area's current text each time it opens, so it starts from
     * what is on screen rather than from its last edit.
     */
    public void decrKeyboard_ActionPerformed(ActionEvent actionEvent) {
        descKpu.reInitializeDialog(getDescTextArea().getText());
        descKpu.setVisible(true);
    }

    public void deviceIDKeyboard_ActionPerformed(ActionEvent actionEvent){
		devIDKpu.reInitializeDialog(getDeviceIDTextField().getText());
	
		devIDKpu.setVisible(true);
    }
	
	/**
	 * Because groupSIC is static, this returns the selection held for all instances, not only this
	 * one.
	 */
	public Vector getAllSelectedMeas() {
		return groupSIC.getSelectedElements();
	}

	/**
	 * Return the AutomaticCheckBox property value.
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getAutomaticCheckBox() {
		// The check box is built lazily on first request. If construction throws, handleException
		// runs and the field may stay null or partly set up; a later call rebuilds it only if it
		// is still null.
		if (ivjAutomaticCheckBox == null) {
			try {
				ivjAutomaticCheckBox = new javax.swing.JCheckBox();
				ivjAutomaticCheckBox.setName("AutomaticCheckBox");
				ivjAutomaticCheckBox.setText("Generate Automatic ID's");
				ivjAutomaticCheckBox.setBackground(new Color(39,78,117));
				ivjAutomaticCheckBox.setMaximumSize(new java.awt.Dimension(157, 24));
				ivjAutomaticCheckBox.setForeground(new java.awt.Color(255,255,255));
				ivjAutomaticCheckBox.setActionCommand("Generate Automatic ID's");
				ivjAutomaticCheckBox.setBounds(361, 169, 154, 18);
				ivjAutomaticCheckBox.setMinimumSize(new java.awt.Dimension(157, 24));
				// This overrides the white foreground set above, so the check box ends up light
				// gray.
				ivjAutomaticCheckBox.setForeground(PhoenixLookAndFeel.PHX_LIGHT_GRAY);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAutomaticCheckBox;
	}
	
	// Selects every signal quality measurement of the current signal speed and deselects all others.
	private void selectAllSQC() {
	String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
		if(getFS_DroopButton().isSelected())
			getFS_DroopButton().setSelected(false);
		if(getFS_InrushButton().isSelected())
			getFS_InrushButton().setSelected(false);
		if(getHS_ChirpButton().isSelected())
			getHS_ChirpButton().setSelected(false);
		if(getHS_DroopButton().isSelected())
			getHS_DroopButton().setSelected(false);
        if(getHS_SquelchButton().isSelected())
			getHS_SquelchButton().setSelected(false);
		if(getHS_InrushButton().isSelected())
			getHS_InrushButton().setSelected(false);
		if(getHS_ResumeButton().isSelected())
			getHS_ResumeButton().setSelected(false);
		if(getHS_SuspendButton().isSelected())
			getHS_SuspendButton().setSelected(false);
		if(getHS_ResetHighSpeedButton().isSelected())
			getHS_ResetHighSpeedButton().setSelected(false);
		if(getHS_ResetSuspendButton().isSelected())
			getHS_ResetSuspendButton().setSelected(false);
		if(getHS_PacketParameterButton().isSelected())
			getHS_PacketParameterButton().setSelected(false);
		if(getLS_DroopButton().isSelected())
			getLS_DroopButton().setSelected(false);
		if(getLS_InrushButton().isSelected())
			getLS_InrushButton().setSelected(false);
		// The speed strings must match exactly. Any other value leaves only the common clearing
		// above done, with no set selected and the source choice unchanged.
		if(temp.equals("Low Speed")){
			if(getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(false);
			if(getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(false);
			if(getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(false);
			if(getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(false);
			if(getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(false);
			if(getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(false);
			if(getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(false);
			if(getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(false);
			if(getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(false);
			if(getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(false);
			if(getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(false);
			if(getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(false);
			if(getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(false);
			if(getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(false);
			if(getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(false);

			// For Low Speed, Full Speed is cleared as well as High Speed, so no Full Speed signal
			// measurement stays checked alongside the Low Speed set.
			if(!getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(true);
			if(!getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(true);
			if(!getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(true);
			if(!getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(true);
			if(!getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(true);
			if(!getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(true);
			if(!getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(true);
			if(!getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(true);
			if(!getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(true);
			
			// Low and Full Speed use the single-ended source; only High Speed switches to
			// differential.
			ConfigSIC.getPanel().disableDifferentialSource();
			ConfigSIC.getPanel().enableSingleEndedSource();

		}
		else if(temp.equals("Full Speed")){
			// For Full Speed, the common clearing above already covered chirp, squelch and the
			// other common High Speed buttons, so only the remaining High Speed signal
			// measurements are cleared here.
			if(getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(false);
			if(getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(false);
			if(getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(false);
			if(getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(false);
			if(getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(false);
			if(getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(false);


			if(getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(false);
			if(getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(false);
			if(getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(false);
			if(getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(false);
			if(getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(false);
			if(getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(false);
			if(getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(false);
			if(getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(false);
			if(getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(false);
			
			if(!getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(true);
			if(!getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(true);
			if(!getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(true);
			if(!getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(true);
			if(!getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(true);		
			if(!getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(true);
			if(!getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(true);
			if(!getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(true);
			if(!getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(true);
			
			ConfigSIC.getPanel().disableDifferentialSource();
			ConfigSIC.getPanel().enableSingleEndedSource();
		}		
		else if(temp.equals("High Speed")){
			if(getFS_ConsecutiveJitterButton().isSelected())
				getFS_ConsecutiveJitterButton().setSelected(false);
			if(getFS_CrossOverButton().isSelected())
				getFS_CrossOverButton().setSelected(false);
			if(getFS_EOPWidthButton().isSelected())
				getFS_EOPWidthButton().setSelected(false);
			if(getFS_EyeDiagramButton().isSelected())
				getFS_EyeDiagramButton().setSelected(false);
			if(getFS_FallTimeButton().isSelected())
				getFS_FallTimeButton().setSelected(false);
			if(getFS_PairedJKJitterButton().isSelected())
				getFS_PairedJKJitterButton().setSelected(false);
			if(getFS_PairedKJJitterButton().isSelected())
				getFS_PairedKJJitterButton().setSelected(false);
			if(getFS_RiseTimeButton().isSelected())
				getFS_RiseTimeButton().setSelected(false);
			if(getFS_SignalRateButton().isSelected())
				getFS_SignalRateButton().setSelected(false);
			
			if(getLS_ConsecutiveJitterButton().isSelected())
				getLS_ConsecutiveJitterButton().setSelected(false);
			if(getLS_CrossOverButton().isSelected())
				getLS_CrossOverButton().setSelected(false);
			if(getLS_EOPWidthButton().isSelected())
				getLS_EOPWidthButton().setSelected(false);
			if(getLS_EyeDiagramButton().isSelected())
				getLS_EyeDiagramButton().setSelected(false);
			if(getLS_FallTimeButton().isSelected())
				getLS_FallTimeButton().setSelected(false);
			if(getLS_PairedJKJitterButton().isSelected())
				getLS_PairedJKJitterButton().setSelected(false);
			if(getLS_PairedKJJitterButton().isSelected())
				getLS_PairedKJJitterButton().setSelected(false);
			if(getLS_RiseTimeButton().isSelected())
				getLS_RiseTimeButton().setSelected(false);
			if(getLS_SignalRateButton().isSelected())
				getLS_SignalRateButton().setSelected(false);
			
			if(!getHS_EOPWidthButton().isSelected())
				getHS_EOPWidthButton().setSelected(true);
			if(!getHS_EyeDiagramButton().isSelected())
				getHS_EyeDiagramButton().setSelected(true);
			if(!getHS_FallTimeButton().isSelected())
				getHS_FallTimeButton().setSelected(true);
			if(!getHS_RiseTimeButton().isSelected())
				getHS_RiseTimeButton().setSelected(true);
			if(!getHS_SignalRateButton().isSelected())
				getHS_SignalRateButton().setSelected(true);	
			// Monotonicity belongs to the High Speed set only and is cleared in both other
			// branches.
			if(!getHS_MonotonicityButton().isSelected())
				getHS_MonotonicityButton().setSelected(true);	
			
			ConfigSIC.getPanel().disableSingleEndedSource();
			ConfigSIC.getPanel().enableDifferentialSource();

					
		}
		// These entries are written on every call whatever the speed, and put replaces any earlier
		// value stored for the same button.
		ButtonToName.put(getLS_ConsecutiveJitterButton(), "Consecutive Jitter");
		ButtonToName.put(getLS_CrossOverButton(), "Crossover Voltage");
		ButtonToName.put(getLS_EOPWidthButton(), "EOP Width");
		ButtonToName.put(getLS_EyeDiagramButton(), "Eye Diagram Test");	
		ButtonToName.put(getLS_FallTimeButton(), "Fall Time");
		ButtonToName.put(getLS_PairedJKJitterButton(), "Paired JK Jitter");
		ButtonToName.put(getLS_PairedKJJitterButton(), "Paired KJ Jitter");
		ButtonToName.put(getLS_RiseTimeButton(), "Rise Time");
		ButtonToName.put(getLS_SignalRateButton(), "Signal Rate");	
	}

	/**
	 * The keyboard button is built lazily, like the other components.
	 */
	private JButton getDecrKeyboard() {
		if (ivjDecrKeyboard == null) {
			try	{
				ivjDecrKeyboard = new JButton();
				ivjDecrKeyboard.setName("DecrKeyboard");
				// The icon depends on whether the scope reports an XVGA display.
				if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay())	{
					// If the image resource is absent, getResource returns null and the ImageIcon
					// constructor throws, which ends in handleException with the button left
					// without an icon.
					ivjDecrKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard_xga.gif")));
				}
				else {
					ivjDecrKeyboard.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
				}
				// The text is a single space rather than empty.
				ivjDecrKeyboard.setText(" ");
				ivjDecrKeyboard.setBounds(495, 80, 22, 18);
				// Alignment value 0 is SwingConstants.CENTER, so the icon sits centered both
				// horizontally and in relation to the text.
				ivjDecrKeyboard.setHorizontalAlignment(0);
				ivjDecrKeyboard.setHorizontalTextPosition(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDecrKeyboard;
	}
	/**
	 * Return the DescTextArea property value.
	 * @return javax.swing.JTextArea
	 */

	private JTextArea getDescTextArea() {
		if (ivjDescTextArea == null) {
			try {
				ivjDescTextArea = new javax.swing.JTextArea();
				ivjDescTextArea.setName("DescTextArea");
				// With both wrap settings on, long descriptions break at word boundaries instead
				// of scrolling sideways.
				ivjDescTextArea.setWrapStyleWord(true);
				ivjDescTextArea.setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
				// Four rows are requested, but the fixed 60 pixel height set by setBounds decides
				// how much is visible.
				ivjDescTextArea.setRows(4);
				ivjDescTextArea.setBounds(360, 98, 157, 60);
				ivjDescTextArea.setMinimumSize(new java.awt.Dimension(4, 21));
				ivjDescTextArea.setLineWrap(true);
				// This raised bevel is replaced by the lowered bevel set a few lines below; only
				// the last setBorder takes effect.
				ivjDescTextArea.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
				ivjDescTextArea.setBackground(new Color(54,108,161));
				ivjDescTextArea.setForeground(new java.awt.Color(255,255,255));
				ivjDescTextArea.setBorder(BorderFactory.createLoweredBevelBorder());
                // Color.white equals the 255,255,255 foreground set just above.
                ivjDescTextArea.setForeground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescTextArea;
	}
}
