/*
 * A modal dialog with two tabs shows a set of on/off preferences and a holdoff time, and keeps
 * them in step with the application's preference model. The getters build every widget lazily and
 * place it with fixed bounds. initialize builds the content pane, wires OK, Apply and Cancel
 * through the inner handler, registers the dialog as a property-change listener on the model, and
 * sets default checkbox states. Apply copies each checkbox into the model, and propertyChange and
 * updateStates copy model values back into the checkboxes. Holdoff edits are forwarded to the
 * model as soon as the input's value changes, not when Apply is pressed.
 */
package tek.apps.dso.lyka.ui;

/**
 * The dialog is a listener in two roles: PropertyChangeListener for the preference model and the
 * holdoff input's model, and ActionListener for the checkboxes. The three buttons have their own
 * handler.
 */
public class PreferencePanel extends javax.swing.JDialog
	implements java.beans.PropertyChangeListener, java.awt.event.ActionListener {
	private javax.swing.JPanel ivjAdvancedPage = null;
	private javax.swing.JCheckBox ivjConfigWarnCheckBox = null;
	private javax.swing.JPanel ivjGeneralPage = null;
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JTabbedPane ivjJTabbedPane1 = null;
	private javax.swing.JCheckBox ivjLSSilicaCheckBox = null;
	private javax.swing.JTextArea ivjConfigWarnTextArea = null;
	private javax.swing.JTextArea ivjLSSilicaTextArea = null;
	private javax.swing.JCheckBox ivjEyeCheckBox = null;
	private javax.swing.JTextArea ivjEyeTextArea = null;
	private javax.swing.JCheckBox ivjPulseCheckBox = null;
	private javax.swing.JTextArea ivjPulseTextArea = null;
	private javax.swing.JCheckBox ivjDroopCheckBox = null;
	private javax.swing.JTextArea ivjDroopTextArea = null;
	/**
	 * Holds the one instance handed out by getPanel. It stays null until the first getPanel call,
	 * and instances made with the constructor or main are not stored here.
	 */
	private static PreferencePanel thisPanel;
	private tek.swing.support.TekPushButton ivjApplyButton = null;
	private tek.swing.support.TekPushButton ivjCancelButton = null;
	/**
	 * This field is initialised before the constructor body runs, so it is already non-null when
	 * initialize calls initConnections and attaches it to the buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private tek.swing.support.TekPushButton ivjOkayButton = null;
	/**
	 * A cached reference to the preference model, filled on first use by getInterface. Every read
	 * and write of preferences in this class goes through it.
	 */
	private tek.apps.dso.lyka.interfaces.PreferencesInterface prefInterface;
	private javax.swing.JCheckBox ivjShowReportCheckBox = null;
	private javax.swing.JTextArea ivjShowReportTextArea = null;
	private javax.swing.JCheckBox ivjLimitsCheckbox = null;
	private javax.swing.JTextArea ivjLimitsTextArea = null;
	private javax.swing.JCheckBox ivjPIbyUserCheckbox = null;
	private javax.swing.JTextArea ivjPIbyUserTextArea = null;
	private javax.swing.JCheckBox showWaiverCheckbox = null;
	private javax.swing.JTextArea showWaiverTextArea = null;
	private javax.swing.JCheckBox ivjShowAutoGenDataFiles = null;
	private javax.swing.JTextArea ivjAutoGenDataTextArea = null;
	private javax.swing.JCheckBox ivjUserTextCheckbox = null;
	private javax.swing.JTextArea ivjUserTextArea = null;
	/**
	 * The holdoff input is not in the checkbox action-listener list, so changing it does not
	 * enable Apply. Its value reaches the model through propertyChange instead.
	 */
	private tek.swing.support.TekLabelledNumericInput ivjHoldoffNumInput = null;
	private javax.swing.JTextArea modifyHoldoffTextArea = null;
/**
 * Routes clicks on the OK, Apply and Cancel buttons to the matching connEtoC wrapper. Checkbox
 * clicks never arrive here, because initialize attaches the checkboxes to the outer
 * actionPerformed instead.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Identity comparison works because each getter returns the same cached button every
			// time after the first call. The three tests are independent ifs, but an event has a
			// single source, so at most one wrapper runs.
			if (e.getSource() == PreferencePanel.this.getOkayButton())
				connEtoC1();
			if (e.getSource() == PreferencePanel.this.getApplyButton())
				connEtoC2();
			if (e.getSource() == PreferencePanel.this.getCancelButton())
				connEtoC3();
		};
	};
	/**
	 * Every construction runs initialize, which registers the new dialog with the preference
	 * model. Two instances, for example one from getPanel and one from main, each receive and act
	 * on the model's events.
	 */
	public PreferencePanel() {
		super();
		initialize();
	}
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(java.awt.event.ActionEvent ae) {
		// whenever any checkbox is selected or deselected, enable the apply button
		getApplyButton().setEnabled(true);
	}
	/**
	 * Writes the checkbox states to the preferences.
	 */
	public void applyButton_ActionEvents() {
	// Each pair of tests writes the checkbox's current selection to its setter. The two branches
	// together always call the setter once, with true or false, so the model is written whether or
	// not the box changed.
	if(true==getConfigWarnCheckBox().isSelected())
		{getInterface().setConfigWarning(true);}
	else if(false==getConfigWarnCheckBox().isSelected())
		{getInterface().setConfigWarning(false);}

	if(true==getEyeCheckBox().isSelected())
		{getInterface().setShowEye(true);}
	else if(false==getEyeCheckBox().isSelected())
		{getInterface().setShowEye(false);}

	if(true==getPulseCheckBox().isSelected())
		{getInterface().setShowPulse(true);}
	else if(false==getPulseCheckBox().isSelected())
		{getInterface().setShowPulse(false);}

	if(true==getLSSilicaCheckBox().isSelected())
		{getInterface().setUsbSilicaOn(true);}
	else if(false==getLSSilicaCheckBox().isSelected())
		{getInterface().setUsbSilicaOn(false);}

	if(true==getDroopCheckBox().isSelected())
		{getInterface().setPromptDrop(true);}
	else if(false==getDroopCheckBox().isSelected())
		{getInterface().setPromptDrop(false);}


	if(true==getShowReportCheckBox().isSelected())
		{getInterface().setShowReport(true);}
	else if(false==getShowReportCheckBox().isSelected())
		{getInterface().setShowReport(false);}

	if(true==getShowWaiverCheckBox().isSelected())
		{getInterface().setShowWaiver(true);}
	else if(false==getShowWaiverCheckBox().isSelected())
		{getInterface().setShowWaiver(false);}

	// The box built by getAutoGenDataFilesCheckBox drives setAskForFileName, and the box built by
	// getUserTextCheckBox drives setAutoDataFile. Keep these pairings in step with updateStates,
	// which reads the same two model values back into the same boxes.
	if(true==getAutoGenDataFilesCheckBox().isSelected())
		{getInterface().setAskForFileName(true);}
	else if(false==getAutoGenDataFilesCheckBox().isSelected())
		{getInterface().setAskForFileName(false);}
	
	if(true==getUserTextCheckBox().isSelected())
		{getInterface().setAutoDataFile(true);}
	else if(false==getUserTextCheckBox().isSelected())
		{getInterface().setAutoDataFile(false);}

	// Writing setUserConfig here does not itself build a ConfigureLimitsPanel. That only happens
	// in propertyChange, when the model reports a "User Config" change to true.
	if(true==getLimitsCheckbox().isSelected())
		{getInterface().setUserConfig(true);
		
	}
	else if(false==getLimitsCheckbox().isSelected())
		{getInterface().setUserConfig(false);}


	if(true==getPIbyUserCheckbox().isSelected())
		{getInterface().setUserPIbyCursors(true);
	
	}
	else if(false==getPIbyUserCheckbox().isSelected())
		{getInterface().setUserPIbyCursors(false);}
	// Apply is disabled after a full write, and it is enabled again only by the next user click on
	// a checkbox (actionPerformed). The holdoff value is not written here, since propertyChange
	// already sends it to the model.
	getApplyButton().setEnabled(false);
	}
/**
 * Hides the dialog.
 */
public void cancelButton_ActionEvents() {
	// Cancel only hides the dialog. Checkbox changes that were not applied stay in the boxes and
	// Apply stays enabled, so call updateStates before showing the dialog again if it should
	// reflect the model.
	this.setVisible(false);
}
/**
 * connEtoC1:  (OkayButton.action. --> PreferencePanel.okayButton_ActionEvents()V)
 */
private void connEtoC1() {
	// Any Throwable from the OK handler, errors included, goes to handleException, whose body is
	// empty, so a failure ends the action silently. If applyButton_ActionEvents throws partway,
	// the setters already called stay in effect and the dialog is not hidden, because setVisible
	// in okayButton_ActionEvents is never reached.
	try {
		this.okayButton_ActionEvents();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (ApplyButton.action. --> PreferencePanel.applyButton_ActionEvents()V)
 */
private void connEtoC2() {
	// Same wrapping as connEtoC1. A failure inside applyButton_ActionEvents leaves the earlier
	// setters applied and Apply still enabled, because the disable step at its end is skipped.
	try {
		this.applyButton_ActionEvents();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelButton.action. --> PreferencePanel.cancelButton_ActionEvents()V)
 */
private void connEtoC3() {
	// Same wrapping for Cancel. Its handler only calls setVisible, so in practice there is little
	// here that can fail.
	try {
		this.cancelButton_ActionEvents();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the AdvancedPage property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getAdvancedPage() {
	// Lazy construction: the panel is built once, on the first call, and later calls return the
	// cached panel.
	if (ivjAdvancedPage == null) {
		try {
			ivjAdvancedPage = new javax.swing.JPanel();
			ivjAdvancedPage.setName("AdvancedPage");
			// With a null layout every child keeps the bounds set in its own getter, or later by
			// mapToXGA, and the name string passed to add has no effect on placement.
			ivjAdvancedPage.setLayout(null);
			// The field was assigned just above, so these nested getAdvancedPage calls return the
			// panel under construction instead of recursing.
			getAdvancedPage().add(getLSSilicaTextArea(), getLSSilicaTextArea().getName());
			getAdvancedPage().add(getLSSilicaCheckBox(), getLSSilicaCheckBox().getName());
			getAdvancedPage().add(getDroopTextArea(), getDroopTextArea().getName());
			getAdvancedPage().add(getDroopCheckBox(), getDroopCheckBox().getName());

			getAdvancedPage().add(getLimitsTextArea(), getLimitsTextArea().getName());
			getAdvancedPage().add(getLimitsCheckbox(), getLimitsCheckbox().getName());

			getAdvancedPage().add(getPIbyUserCheckbox(), getPIbyUserCheckbox().getName());
			getAdvancedPage().add(getPIbyUserTextArea(), getPIbyUserTextArea().getName());

			// Calling getHoldOffInput here creates the holdoff input the first time. This is what
			// makes the field non-null when mapToXGA and propertyChange later use
			// ivjHoldoffNumInput directly.
			getAdvancedPage().add(getHoldOffInput(),getHoldOffInput().getName());
			getAdvancedPage().add(getModifyHoldoffTextArea(),getModifyHoldoffTextArea().getName());

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAdvancedPage;
}
/**
 * Return the ApplyButton property value.
 * @return tek.swing.support.TekPushButton
 */
public tek.swing.support.TekPushButton getApplyButton() {
	// Public, unlike the other button getters, so outside code can reach the Apply button, for
	// example to change its enabled state.
	if (ivjApplyButton == null) {
		try {
			ivjApplyButton = new tek.swing.support.TekPushButton();
			ivjApplyButton.setName("ApplyButton");
			ivjApplyButton.setText("Apply");
			// The three buttons share y 256 and size 60 by 30, with x 40, 140 and 240, so they sit
			// 100 pixels apart below the tab pane, which ends at y 245 (10 plus 235).
			ivjApplyButton.setBounds(140, 256, 60, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplyButton;
}
/**
 * Return the CancelButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new tek.swing.support.TekPushButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			ivjCancelButton.setBounds(240, 256, 60, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the ConfigWarnCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getConfigWarnCheckBox() {
	// Each checkbox has a blank or empty label and a 19 by 13 box. The text area placed beside it
	// at the same y serves as its wrapping label, and both share the background colour (39, 78,
	// 117).
	if (ivjConfigWarnCheckBox == null) {
		try {
			ivjConfigWarnCheckBox = new javax.swing.JCheckBox();
			ivjConfigWarnCheckBox.setName("ConfigWarnCheckBox");
			ivjConfigWarnCheckBox.setText(" ");
			ivjConfigWarnCheckBox.setBounds(8, 6, 19, 13);
			ivjConfigWarnCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigWarnCheckBox;
}
/**
 * Return the ConfigWarnTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getConfigWarnTextArea() {
	// The text areas act as read-only labels: line wrap on word boundaries, white text on the
	// shared background, and an explicit width so the wrap point is fixed.
	if (ivjConfigWarnTextArea == null) {
		try {
			ivjConfigWarnTextArea = new javax.swing.JTextArea();
			ivjConfigWarnTextArea.setName("ConfigWarnTextArea");
			ivjConfigWarnTextArea.setLineWrap(true);
			ivjConfigWarnTextArea.setWrapStyleWord(true);
			ivjConfigWarnTextArea.setText("Warn if configuration was not changed since last run, when Run Button is pressed.");
			ivjConfigWarnTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjConfigWarnTextArea.setForeground(java.awt.Color.white);
			ivjConfigWarnTextArea.setBounds(33, 6, 246, 30);
			ivjConfigWarnTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfigWarnTextArea;
}
/**
 * Return the DroopCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getDroopCheckBox() {
	if (ivjDroopCheckBox == null) {
		try {
			ivjDroopCheckBox = new javax.swing.JCheckBox();
			ivjDroopCheckBox.setName("DroopCheckBox");
			ivjDroopCheckBox.setText("");
			ivjDroopCheckBox.setBounds(10, 76, 19, 13);
			ivjDroopCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDroopCheckBox;
}
/**
 * Return the DroopTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getDroopTextArea() {
	if (ivjDroopTextArea == null) {
		try {
			ivjDroopTextArea = new javax.swing.JTextArea();
			ivjDroopTextArea.setName("DroopTextArea");
			ivjDroopTextArea.setLineWrap(true);
			ivjDroopTextArea.setWrapStyleWord(true);
			ivjDroopTextArea.setText("Prompt for the Droop test read out during \nReport Generation.");
			ivjDroopTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjDroopTextArea.setForeground(java.awt.Color.white);
			ivjDroopTextArea.setBounds(36, 76, 283, 50);
			ivjDroopTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDroopTextArea;
}
/**
 * Return the EyeCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getEyeCheckBox() {
	if (ivjEyeCheckBox == null) {
		try {
			ivjEyeCheckBox = new javax.swing.JCheckBox();
			ivjEyeCheckBox.setName("EyeCheckBox");
			ivjEyeCheckBox.setText(" ");
			ivjEyeCheckBox.setBounds(8, 42, 19, 13);
			ivjEyeCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEyeCheckBox;
}
/**
 * Return the EyeTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getEyeTextArea() {
	if (ivjEyeTextArea == null) {
		try {
			ivjEyeTextArea = new javax.swing.JTextArea();
			ivjEyeTextArea.setName("EyeTextArea");
			ivjEyeTextArea.setLineWrap(true);
			ivjEyeTextArea.setWrapStyleWord(true);
			ivjEyeTextArea.setText("Show Eye Diagram automatically, without having to press the Eye Diagram button in Results Screen.");
			ivjEyeTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjEyeTextArea.setForeground(java.awt.Color.white);
			ivjEyeTextArea.setBounds(33, 42, 260, 30);
			ivjEyeTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEyeTextArea;
}
/**
 * Return the GeneralPage property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getGeneralPage() {
	// Lazy construction with a null layout, like getAdvancedPage. Positions come from each
	// component's getter, and the order of the add calls only decides painting order where bounds
	// overlap.
	if (ivjGeneralPage == null) {
		try {
			ivjGeneralPage = new javax.swing.JPanel();
			ivjGeneralPage.setName("GeneralPage");
			ivjGeneralPage.setLayout(null);
			getGeneralPage().add(getConfigWarnCheckBox(), getConfigWarnCheckBox().getName());
			getGeneralPage().add(getConfigWarnTextArea(), getConfigWarnTextArea().getName());
			getGeneralPage().add(getEyeCheckBox(), getEyeCheckBox().getName());
			getGeneralPage().add(getPulseCheckBox(), getPulseCheckBox().getName());
			getGeneralPage().add(getEyeTextArea(), getEyeTextArea().getName());
			getGeneralPage().add(getPulseTextArea(), getPulseTextArea().getName());
			getGeneralPage().add(getShowReportTextArea(), getShowReportTextArea().getName());
			getGeneralPage().add(getShowReportCheckBox(), getShowReportCheckBox().getName());
			getGeneralPage().add(getShowWaiverTextArea(), getShowWaiverTextArea().getName());
			getGeneralPage().add(getShowWaiverCheckBox(), getShowWaiverCheckBox().getName());
			// With the null layout the constraint string passed here is ignored for placement, so
			// reusing the pulse checkbox name does not move these components.
			getGeneralPage().add(getAutoGenDataFilesCheckBox(), getPulseCheckBox().getName());
			getGeneralPage().add(getAutoGenDataTextArea(), getPulseCheckBox().getName());
			getGeneralPage().add(getUserTextCheckBox(), getPulseCheckBox().getName());
			getGeneralPage().add(getUserTextArea(), getPulseCheckBox().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGeneralPage;
}
/**
 * @return tek.apps.dso.lyka.interfaces.PreferencesInterface
 */
public tek.apps.dso.lyka.interfaces.PreferencesInterface getInterface() {
	// Fetches the preference model from the application once and caches it. The first call
	// normally comes from initialize when it registers the listener, but a holdoff value event
	// raised while the input is being built can make an earlier call.
	if(prefInterface==null)
		prefInterface=tek.apps.dso.lyka.LykaApp.getApplication().getPreferenceModel();
	return prefInterface;
	}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// A null layout for the content pane as well. The tab pane and the buttons carry fixed
			// bounds that fit the 341 by 315 non-XGA dialog size set in initialize.
			ivjJDialogContentPane.setLayout(null);
			getJDialogContentPane().add(getJTabbedPane1(), getJTabbedPane1().getName());
			getJDialogContentPane().add(getOkayButton(), getOkayButton().getName());
			getJDialogContentPane().add(getApplyButton(), getApplyButton().getName());
			getJDialogContentPane().add(getCancelButton(), getCancelButton().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JTabbedPane1 property value.
 * @return javax.swing.JTabbedPane
 */
public javax.swing.JTabbedPane getJTabbedPane1() {
	if (ivjJTabbedPane1 == null) {
		try {
			ivjJTabbedPane1 = new javax.swing.JTabbedPane();
			ivjJTabbedPane1.setName("JTabbedPane1");
			// Tab index 0 is General and index 1 is Advanced, which fixes the order of the tabs as
			// shown.
			ivjJTabbedPane1.insertTab("General", null, getGeneralPage(), null, 0);
			ivjJTabbedPane1.insertTab("Advanced", null, getAdvancedPage(), null, 1);
			ivjJTabbedPane1.setBounds(12, 10, 310, 235);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTabbedPane1;
}
/**
 * Return the LimitsCheckbox property value.
 * @return javax.swing.JCheckBox
 */
public javax.swing.JCheckBox getLimitsCheckbox() {
	// Public, so other code can read or set the user-limits checkbox directly. Its bounds here (y
	// 42) differ from the y 90 that mapToXGA uses on XGA displays.
	if (ivjLimitsCheckbox == null) {
		try {
			ivjLimitsCheckbox = new javax.swing.JCheckBox();
			ivjLimitsCheckbox.setName("LimitsCheckbox");
			ivjLimitsCheckbox.setText("");
			ivjLimitsCheckbox.setBounds(10, 42, 19, 13);
			ivjLimitsCheckbox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLimitsCheckbox;
}

/**
 * Return the LimitsTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getLimitsTextArea() {
	if (ivjLimitsTextArea == null) {
		try {
			ivjLimitsTextArea = new javax.swing.JTextArea();
			ivjLimitsTextArea.setName("LimitsTextArea");
			ivjLimitsTextArea.setLineWrap(true);
			ivjLimitsTextArea.setWrapStyleWord(true);
			ivjLimitsTextArea.setText("Allow user configuration of test limits.");
			ivjLimitsTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjLimitsTextArea.setForeground(java.awt.Color.white);
			ivjLimitsTextArea.setBounds(37, 42, 285, 19);
			ivjLimitsTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLimitsTextArea;
}
/**
 * Return the LSSilicaCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getLSSilicaCheckBox() {
	if (ivjLSSilicaCheckBox == null) {
		try {
			ivjLSSilicaCheckBox = new javax.swing.JCheckBox();
			ivjLSSilicaCheckBox.setName("LSSilicaCheckBox");
			ivjLSSilicaCheckBox.setText("");
			ivjLSSilicaCheckBox.setBounds(10, 10, 19, 13);
			ivjLSSilicaCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLSSilicaCheckBox;
}
/**
 * Return the LSSilicaTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getLSSilicaTextArea() {
	if (ivjLSSilicaTextArea == null) {
		try {
			ivjLSSilicaTextArea = new javax.swing.JTextArea();
			ivjLSSilicaTextArea.setName("LSSilicaTextArea");
			ivjLSSilicaTextArea.setLineWrap(true);
			ivjLSSilicaTextArea.setWrapStyleWord(true);
			// The second setText call further down replaces this text, so the area shows the later
			// string.
			ivjLSSilicaTextArea.setText("LS or FS device with USB2.0 silicon");
			ivjLSSilicaTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjLSSilicaTextArea.setForeground(java.awt.Color.white);
			ivjLSSilicaTextArea.setBounds(36, 10, 280, 19);
			ivjLSSilicaTextArea.setEditable(false);
			ivjLSSilicaTextArea.setText("LS and FS device with USB2.0 silicon.");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLSSilicaTextArea;
}
/**
 * Return the OkayButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getOkayButton() {
	if (ivjOkayButton == null) {
		try {
			ivjOkayButton = new tek.swing.support.TekPushButton();
			ivjOkayButton.setName("OkayButton");
			ivjOkayButton.setText("OK");
			ivjOkayButton.setBounds(40, 256, 60, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkayButton;
}
/**
 * Returns the shared panel, creating it on first use.
 */
public static PreferencePanel getPanel(){
	// Creates the shared dialog on the first call and returns the same object afterwards.
	// Construction also registers it with the preference model, so the model must be reachable by
	// then.
	if(thisPanel==null) thisPanel= new PreferencePanel();
	return thisPanel;
	}
/**
 * Return the PIbyUserCheckbox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getPIbyUserCheckbox() {
	if (ivjPIbyUserCheckbox == null) {
		try {
			ivjPIbyUserCheckbox = new javax.swing.JCheckBox();
			ivjPIbyUserCheckbox.setName("PIbyUserCheckBox");
			ivjPIbyUserCheckbox.setText(" ");
			ivjPIbyUserCheckbox.setBounds(10, 122, 19, 13);
			ivjPIbyUserCheckbox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPIbyUserCheckbox;
}

/**
 * Return the PIbyUserTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getPIbyUserTextArea() {
	if (ivjPIbyUserTextArea == null) {
		try {
			ivjPIbyUserTextArea = new javax.swing.JTextArea();
			// The component name is only an identifier here. Placement comes from setBounds, so a
			// repeated name does not change the layout.
			ivjPIbyUserTextArea.setName("DroopTextArea");
			ivjPIbyUserTextArea.setLineWrap(true);
			ivjPIbyUserTextArea.setWrapStyleWord(true);
			ivjPIbyUserTextArea.setText("Packet identification by user using cursors.");
			ivjPIbyUserTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjPIbyUserTextArea.setForeground(java.awt.Color.white);
			ivjPIbyUserTextArea.setBounds(37, 122, 283, 19);
			ivjPIbyUserTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPIbyUserTextArea;
}

/**
 * Return the ModifyHoldoffTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getModifyHoldoffTextArea() {
	if (modifyHoldoffTextArea == null) {
		try {
			modifyHoldoffTextArea = new javax.swing.JTextArea();
			modifyHoldoffTextArea.setName("modifyHoldoffTextArea");
			modifyHoldoffTextArea.setLineWrap(true);
			modifyHoldoffTextArea.setWrapStyleWord(true);
			modifyHoldoffTextArea.setText("Modify HS packet trigger\nHoldoff: ");
			modifyHoldoffTextArea.setBackground(new java.awt.Color(39, 78, 117));
			modifyHoldoffTextArea.setForeground(java.awt.Color.white);
			// This label spans y 168 to 206 and sits left of the holdoff input, which starts at x
			// 155, so the input reads as its value field.
			modifyHoldoffTextArea.setBounds(37, 168,125,38);
			modifyHoldoffTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return modifyHoldoffTextArea;
}

/**
 * Return the PulseCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getPulseCheckBox() {
	if (ivjPulseCheckBox == null) {
		try {
			ivjPulseCheckBox = new javax.swing.JCheckBox();
			ivjPulseCheckBox.setName("PulseCheckBox");
			ivjPulseCheckBox.setText(" ");
			ivjPulseCheckBox.setBounds(8, 74, 19, 13);
			ivjPulseCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPulseCheckBox;
}
/**
 * Return the UserTextCheckbox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getUserTextCheckBox() {
	if (ivjUserTextCheckbox == null) {
		try {
			ivjUserTextCheckbox = new javax.swing.JCheckBox();
			ivjUserTextCheckbox.setName("UserTextCheckbox");
			ivjUserTextCheckbox.setText(" ");
			ivjUserTextCheckbox.setBounds(8, 138, 19, 13);
			ivjUserTextCheckbox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserTextCheckbox;
}
/**
 * Return the UserTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getUserTextArea() {
	if (ivjUserTextArea == null ) {
		try {
			ivjUserTextArea = new javax.swing.JTextArea();
			ivjUserTextArea.setName("UserTextArea");
			ivjUserTextArea.setLineWrap(true);
			ivjUserTextArea.setWrapStyleWord(true);
			ivjUserTextArea.setText("Automatically generate data files (TSV).");
			ivjUserTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjUserTextArea.setForeground(java.awt.Color.white);
			ivjUserTextArea.setBounds(33, 138, 260, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserTextArea;
}

/**
 * Return the AutoGenDataFilesCheckbox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getAutoGenDataFilesCheckBox() {
	if (ivjShowAutoGenDataFiles == null) {
		try {
			ivjShowAutoGenDataFiles = new javax.swing.JCheckBox();
			ivjShowAutoGenDataFiles.setName("AutoGenDataFilesCheckbox");
			ivjShowAutoGenDataFiles.setText(" ");
			ivjShowAutoGenDataFiles.setBounds(8, 106, 19, 13);
			ivjShowAutoGenDataFiles.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowAutoGenDataFiles;
}
/**
 * Return the AutoGenDataTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getAutoGenDataTextArea() {
	if (ivjAutoGenDataTextArea == null) {
		try {
			ivjAutoGenDataTextArea = new javax.swing.JTextArea();
			ivjAutoGenDataTextArea.setName("AutoGenDataTextArea");
			ivjAutoGenDataTextArea.setLineWrap(true);
			ivjAutoGenDataTextArea.setWrapStyleWord(true);
			ivjAutoGenDataTextArea.setText("Ask for the Filename or Device ID before automatically generating Reports or Data files.");
			ivjAutoGenDataTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjAutoGenDataTextArea.setForeground(java.awt.Color.white);
			ivjAutoGenDataTextArea.setBounds(33, 106, 260, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAutoGenDataTextArea;
}
/**
 * Return the PulseTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getPulseTextArea() {
	if (ivjPulseTextArea == null) {
		try {
			ivjPulseTextArea = new javax.swing.JTextArea();
			ivjPulseTextArea.setName("PulseTextArea");
			ivjPulseTextArea.setLineWrap(true);
			ivjPulseTextArea.setWrapStyleWord(true);
			ivjPulseTextArea.setText("Show Waveform Plot automatically, without having to press the Waveform-Plot button in Results Screen.");
			ivjPulseTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjPulseTextArea.setForeground(java.awt.Color.white);
			ivjPulseTextArea.setBounds(33, 74, 260, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPulseTextArea;
}

/**
 * Return the ShowReportCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getShowReportCheckBox() {
	if (ivjShowReportCheckBox == null) {
		try {
			ivjShowReportCheckBox = new javax.swing.JCheckBox();
			ivjShowReportCheckBox.setName("ShowReportCheckBox");
			ivjShowReportCheckBox.setText(" ");
			ivjShowReportCheckBox.setBounds(8, 156, 19, 13);
			ivjShowReportCheckBox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowReportCheckBox;
}
/**
 * Return the showReportTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getShowReportTextArea() {
	if (ivjShowReportTextArea == null) {
		try {
			ivjShowReportTextArea = new javax.swing.JTextArea();
			ivjShowReportTextArea.setName("ShowReportTextArea");
			ivjShowReportTextArea.setLineWrap(true);
			ivjShowReportTextArea.setWrapStyleWord(true);
			ivjShowReportTextArea.setText("Show Report when generated.");
			ivjShowReportTextArea.setBackground(new java.awt.Color(39, 78, 117));
			ivjShowReportTextArea.setForeground(java.awt.Color.white);
			ivjShowReportTextArea.setBounds(33, 156, 242, 15);
			ivjShowReportTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowReportTextArea;
}
/**
 * Return the ShowWaiverCheckbox property value.
 * @return javax.swing.JCheckBox
 */
private javax.swing.JCheckBox getShowWaiverCheckBox() {
	if (showWaiverCheckbox == null) {
		try {
			showWaiverCheckbox = new javax.swing.JCheckBox();
			showWaiverCheckbox.setName("ShowWaiverCheckBox");
			showWaiverCheckbox.setText(" ");
			showWaiverCheckbox.setBounds(8, 174, 19, 13);
			showWaiverCheckbox.setBackground(new java.awt.Color(39, 78, 117));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return showWaiverCheckbox;
}


/**
 * Return the ShowWaiverTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getShowWaiverTextArea() {
	if (showWaiverTextArea == null) {
		try {
			showWaiverTextArea = new javax.swing.JTextArea();
			// The component name matches the eye text area's, but this area keeps its own bounds
			// and text. Names are not used to look components up in this class.
			showWaiverTextArea.setName("EyeTextArea");
			showWaiverTextArea.setLineWrap(true);
			showWaiverTextArea.setWrapStyleWord(true);
			showWaiverTextArea.setText("Always display the waiver mask for High-Speed\nNear End and Low Speed eye diagrams.");
			showWaiverTextArea.setBackground(new java.awt.Color(39, 78, 117));
			showWaiverTextArea.setForeground(java.awt.Color.white);
			showWaiverTextArea.setBounds(33, 174, 263, 30);
			showWaiverTextArea.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return showWaiverTextArea;
}
/**
 * The exception to be handled; exceptions are ignored.
 *
 * @param exception java.lang.Throwable The exception
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception {
	// Only the three buttons go to the inner handler. The checkboxes get the dialog itself as
	// listener later in initialize, which keeps button routing and Apply enabling apart.
	getOkayButton().addActionListener(ivjEventHandler);
	getApplyButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize () {
	// A failure anywhere in this block goes to the empty handleException, and the rest of the
	// block is skipped. The window listener, the model registration and the checkbox setup below
	// are outside the try and still run.
	try {
		setName("PreferencePanel");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// An XGA-capable display gets a larger dialog, 545 by 409 against 341 by 315, and after
		// the content exists every component's bounds are rescaled by mapToXGA.
		if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay() )
		{
			setSize(545,409);
		}
		else
        {
			setSize(341, 315);
        }
		// Being modal, a call to setVisible(true) blocks its caller until OK, Cancel or the close
		// button hides the dialog.
		setModal(true);
		setTitle("TDSUSB2 Preferences");
		setContentPane(getJDialogContentPane());
		initConnections();
		// The remapping runs after getJDialogContentPane has built every component, so it replaces
		// the VGA bounds each getter set.
		if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay() )
		{
			mapToXGA();
		}
		// Sets the holdoff to 1.2e-6 s, the same value getHoldOffInput already set, within the
		// range 2.5e-7 to 12. That is 120 steps of the 1.0e-8 resolution.
		getHoldOffInput().getModel().setValue(1.2e-06);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Closing the window hides the dialog, in the same way as Cancel, without applying checkbox
	// changes.
	addWindowListener ( new java.awt.event.WindowAdapter()
    {
		public void windowClosing ( java.awt.event.WindowEvent we )
		{
			setVisible( false );
		}
	});
	// From here on, the model's property changes reach propertyChange, which keeps the checkboxes
	// in step with values set elsewhere in the program.
	getInterface().addPropertyChangeListener(this);

	// Initial checkbox states
	getConfigWarnCheckBox().setSelected(true);
	// These defaults are fixed here, not read from the model. The limits, silicon and cursor
	// packet-identification boxes stay at the checkbox default, unselected, until updateStates or
	// a property event sets them.
	getDroopCheckBox().setSelected(false);
	getEyeCheckBox().setSelected(true);
	getPulseCheckBox().setSelected(true);
	getShowReportCheckBox().setSelected(true);
	getShowWaiverCheckBox().setSelected(false);
	getAutoGenDataFilesCheckBox().setSelected(false);
	getUserTextCheckBox().setSelected(false);

	//The action listeners are added to the checkboxes so that any change enables the apply button
	getConfigWarnCheckBox().addActionListener(this);
	// setSelected raises no action event, so neither the defaults above nor later updates from
	// propertyChange or updateStates enable Apply. Only a user click on a checkbox does.
	getDroopCheckBox().addActionListener(this);
	getEyeCheckBox().addActionListener(this);
	getPulseCheckBox().addActionListener(this);
	getShowReportCheckBox().addActionListener(this);
	getPulseCheckBox().addActionListener(this);
	getLimitsCheckbox().addActionListener(this);
	getShowReportCheckBox().addActionListener(this);
	getLSSilicaCheckBox().addActionListener(this);
	getPIbyUserCheckbox().addActionListener(this);
	getShowWaiverCheckBox().addActionListener(this);
	getAutoGenDataFilesCheckBox().addActionListener(this);
	getUserTextCheckBox().addActionListener(this);

	// Apply button disabled initially
	getApplyButton().setEnabled(false);

}
/**
 * main entrypoint - starts the part when it is run as an application
 *
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Standalone start: it builds its own instance, separate from getPanel, which also registers
	// itself with the preference model.
	try {
		PreferencePanel aPreferencePanel;
		aPreferencePanel = new PreferencePanel();
		aPreferencePanel.setModal(true);
		aPreferencePanel.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// In this standalone run, closing the window ends the whole JVM, in addition to
				// the hiding handler that initialize installed.
				System.exit(0);
			};
		});

		// Because the dialog is modal, show() returns only after the dialog is hidden. The inset
		// resize and the setVisible call below then show it again, enlarged by the frame insets.
		aPreferencePanel.show();
		java.awt.Insets insets = aPreferencePanel.getInsets();
		aPreferencePanel.setSize(aPreferencePanel.getWidth() + insets.left + insets.right, aPreferencePanel.getHeight() + insets.top + insets.bottom);
		aPreferencePanel.setVisible(true);
	} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
	}
}
/**
 * Applies the preferences and hides the dialog.
 */
public void okayButton_ActionEvents() {
	// The write comes before hiding, so the model holds the new values by the time the modal
	// setVisible call in the caller returns.
	this.applyButton_ActionEvents();
	this.setVisible(false);
}
/**
 * Responds to changes of the hold off input and of the preference values.
 * @param pce java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent pce) {
	// Events come from two sources: the holdoff input's model, which sends "value", and the
	// preference model, which sends named properties. A null or empty name is ignored.
	String property = pce.getPropertyName();
	// if no property specified, then return
	if((property==null)||(property.equals("")))
		return;
	// A "value" event is forwarded only when it comes from the holdoff input's model, and any
	// other "value" event is dropped. Both cases return here, so a "value" event never reaches the
	// Boolean cast below.
	if (property.equals("value")) {
	if (pce.getSource() == getHoldOffInput().getModel())
				{

				// The holdoff goes to the model straight away. This is why neither Apply nor
				// Cancel affects it.
				getInterface().setHoldOffValue(
							ivjHoldoffNumInput.getModel().getValue()
							);

				}
		return ;
	}

	// In case a different value is set from the program,
	//update the controls accordingly
	getInterface();
	// Copies a holdoff set elsewhere into the input. The new value must be a Double, or the cast
	// throws. Setting the input can itself raise a "value" event, which the branch above passes to
	// setHoldOffValue.
	if (property.equals("Hold Off")) {

		ivjHoldoffNumInput.getModel().setValue((Double)pce.getNewValue());
		return;
	}

	// Every property not handled above is read as a Boolean, so a null or non-Boolean new value
	// throws here. Names that match no branch below fall through to the final return and change
	// nothing.
	boolean isOn = ((Boolean)pce.getNewValue()).booleanValue();
				// The two inner tests together set the box to isOn. A model change therefore
				// selects or clears the checkbox without enabling Apply.
				if (property.equals("Config Warning"))
				{if(isOn==true)getConfigWarnCheckBox().setSelected(true);
				else if(isOn==false)getConfigWarnCheckBox().setSelected(false);}

				if (property.equals("Prompt Drop"))
				{if(isOn==true)getDroopCheckBox().setSelected(true);
				else if(isOn==false)getDroopCheckBox().setSelected(false);}

				if (property.equals("Show Eye"))
				{if(isOn==true)getEyeCheckBox().setSelected(true);
				else if(isOn==false)getEyeCheckBox().setSelected(false);}

				if (property.equals("Show Pulse"))
				{if(isOn==true)getPulseCheckBox().setSelected(true);
				else if(isOn==false)getPulseCheckBox().setSelected(false);}

				if (property.equals("Usb Silica"))
				{if(isOn==true)getLSSilicaCheckBox().setSelected(true);
				else if(isOn==false)getLSSilicaCheckBox().setSelected(false);}


				// This is the only branch with a side effect beyond the checkbox. Turning the
				// setting off only clears the box.
				if (property.equals("User Config"))
				{if(isOn==true){getLimitsCheckbox().setSelected(true);
				// Each "User Config" event that turns the setting on creates a new
				// ConfigureLimitsPanel and runs its set action, except during a recall, which
				// brings the saved limits. Turning it off only clears the checkbox.
				if(!tek.apps.dso.lyka.LYKASaveRecallDispatcher.getLYKASaveRecallDispatcher().recallFlag){
				// The temporary panel is used only for this call, and no reference to it is kept
				// in this class.
				ConfigureLimitsPanel temp=new ConfigureLimitsPanel();
				temp.setButton_ActionEvents();
				}}
				else if(isOn==false)getLimitsCheckbox().setSelected(false);}

				// "Show Report", ask-for-file-name and auto-data-file changes have no branch here.
				// Those boxes follow the model only through updateStates.
				if (property.equals("User Packet identification using cursors"))
				{if(isOn==true){getPIbyUserCheckbox().setSelected(true);
				}
				else if(isOn==false) getPIbyUserCheckbox().setSelected(false);}

				if (property.equals("Show Waiver"))
				{if(isOn==true)getShowWaiverCheckBox().setSelected(true);
				else if(isOn==false) getShowWaiverCheckBox().setSelected(false);}
				// Reached after at most one matching branch, since the property names tested are
				// distinct.
				return;
}
/**
 * Sets the checkboxes from the current preference values.
 */
public void updateStates() {
	// Reloads every checkbox from the model, including the three that propertyChange does not
	// handle. The holdoff input is not reloaded here, and the Apply button's enabled state is left
	// as it is.
	getConfigWarnCheckBox().setSelected(getInterface().isConfigWarning());
	getEyeCheckBox().setSelected(getInterface().isShowEye());
	getPulseCheckBox().setSelected(getInterface().isShowPulse());
	getLSSilicaCheckBox().setSelected(getInterface().isUsbSilicaOn());
	getDroopCheckBox().setSelected(getInterface().isPromptDrop());
	getShowReportCheckBox().setSelected(getInterface().isShowReport());
	getLimitsCheckbox().setSelected(getInterface().isUserConfig());
	getShowWaiverCheckBox().setSelected(getInterface().isShowWaiver());
	// Uses the same pairings as applyButton_ActionEvents: the auto-gen box follows
	// isAskForFileName and the user-text box follows isAutoDataFile.
	getAutoGenDataFilesCheckBox().setSelected(getInterface().isAskForFileName());
	getUserTextCheckBox().setSelected(getInterface().isAutoDataFile());
	getPIbyUserCheckbox().setSelected(getInterface().isUserPIbyCursors());
}
/**
 * Rescales the component bounds for an XGA display.
 */
private void mapToXGA() {

	// Each call passes VGA bounds and the mapper scales them for the XGA dialog. The tab pane and
	// holdoff input use the Panel variant, and the other components use the plain one.
	tek.swing.support.DisplaySizeMapper m = tek.swing.support.DisplaySizeMapper.getDisplaySizeMapper();
	m.mapBoundsVGAToRescalledModifiedXGAPanel(getJTabbedPane1(), 12, 10, 310, 235);
	m.mapBoundsVGAToRescalledModifiedXGA(getOkayButton(), 40, 256, 60, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getApplyButton(), 140, 256, 60, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getCancelButton(), 240, 256, 60, 30);
	// The VGA values here are not the same as those in the getters for every component. For
	// example, checkboxes are 13 wide at x 13 here against 19 wide at x 8 in their getters, so a
	// layout change must be made in both places.
	m.mapBoundsVGAToRescalledModifiedXGA(getConfigWarnCheckBox() , 13,  6, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getConfigWarnTextArea() , 33,  6,246, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getEyeCheckBox()        , 13, 42, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getEyeTextArea()        , 33, 42,260, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getPulseCheckBox()      , 13, 74, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getPulseTextArea()      , 33, 74,260, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getAutoGenDataFilesCheckBox()      , 13, 106, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getAutoGenDataTextArea()      , 33, 106,260, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getUserTextCheckBox()      , 13, 138, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getUserTextArea()      , 33, 138,260, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getShowReportCheckBox() , 13,156, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getShowReportTextArea() , 33,156,242, 15);
	m.mapBoundsVGAToRescalledModifiedXGA(getShowWaiverCheckBox() , 13,174, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getShowWaiverTextArea() , 33,174,263, 30);
	m.mapBoundsVGAToRescalledModifiedXGA(getLSSilicaCheckBox()  , 12, 10, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getLSSilicaTextArea()   , 36, 10,280, 19);
	m.mapBoundsVGAToRescalledModifiedXGA(getDroopCheckBox()      , 12, 42, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getDroopTextArea()      , 36, 42,283, 35);
	// On XGA displays the limits row moves to y 90 and the droop text area is 35 high at y 42. The
	// two tabs can therefore be arranged differently from the VGA layout.
	m.mapBoundsVGAToRescalledModifiedXGA(getLimitsCheckbox()    , 13, 90, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getLimitsTextArea()   , 37, 90, 285, 19);
	m.mapBoundsVGAToRescalledModifiedXGA(getPIbyUserCheckbox()   , 13, 122, 13, 13);
	m.mapBoundsVGAToRescalledModifiedXGA(getPIbyUserTextArea() , 37, 122, 283, 19);
	// Uses the field directly. It is non-null here because getAdvancedPage created the input while
	// initialize built the content pane.
	m.mapBoundsVGAToRescalledModifiedXGAPanel(ivjHoldoffNumInput, 150, 148, 106, 49);
	m.mapBoundsVGAToRescalledModifiedXGA(getModifyHoldoffTextArea() , 37, 168,125,38);
}
/**
 * Return the HoldoffNumInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getHoldOffInput() {
	// Built once, with its own numeric model. Other code reaches the value through getModel(),
	// never through a stored copy.
	if (ivjHoldoffNumInput == null) {
		try {
			ivjHoldoffNumInput = new tek.swing.support.TekLabelledNumericInput();
			ivjHoldoffNumInput.setName("HoldOffNumInput");
			ivjHoldoffNumInput.setBounds(155, 148, 106, 49);
			ivjHoldoffNumInput.setTitle("HoldOff");
			tek.swing.support.KnobControllerModel model = new tek.swing.support.KnobControllerModel();
			ivjHoldoffNumInput.setModel(model);
			ivjHoldoffNumInput.setDesiredMPKnob(1); // Knob 1
			// The listener is attached before the limits and the initial value are set, so a
			// change event raised by those calls already reaches propertyChange and is forwarded
			// to the preference model.
			ivjHoldoffNumInput.getModel().addPropertyChangeListener("value", this);
			// Holdoff range is 2.5e-7 s to 12 s with 1.0e-8 s resolution. The starting value of
			// 1.2e-6 s lies 95 resolution steps above the minimum.
			ivjHoldoffNumInput.getModel().setMinimumValue(2.5e-7);
			ivjHoldoffNumInput.getModel().setMaximumValue(12);
			ivjHoldoffNumInput.getModel().setValue(1.2e-6);
			ivjHoldoffNumInput.getModel().setResolution(1.0e-8);
			// Marks the value as seconds ("s"), the unit that the range and resolution figures
			// above are given in.
			ivjHoldoffNumInput.getModel().setUnits("s");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHoldoffNumInput;
}

}
