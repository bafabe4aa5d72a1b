/*
 * Shows an Exit and a Hide button in a fixed-layout strip, plus a lazily built modal dialog that
 * confirms the exit. Every child component is created on first use by its getter and cached in an
 * ivj field, so each getter returns the same instance after its first call. One shared handler
 * receives the actions of all five buttons and routes each by its source. Exit disables itself and
 * opens the dialog; Cancel or closing the dialog enables it again. OK can first recall a saved
 * scope setup and then ends the application. Hide either iconifies the owning window or asks the
 * application to hide, depending on a window state read from the bridge proxy.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.TDSApplication;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

public class HideExitControlPanel extends JPanel {


	private TekPushButton ivjExitPushButton = null;
	private TekPushButton ivjHidePushButton = null;
	/**
	 * This single listener is added to all five buttons in initConnections and tells them apart in
	 * actionPerformed by their source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * This must be set through setTdsApplication before OK is pressed, or before Hide is pressed
	 * while the reported window state is not MINIMIZED, because both paths call it directly.
	 */
	private TDSApplication tdsApplication;
	private javax.swing.JPanel ivjBottomJPanel = null;
	private TekPushButton ivjCancelButton = null;
	private JDialog ivjExitJDialog = null;
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private JLabel ivjMessageJLabel = null;
	private TekPushButton ivjOkButton = null;
	private JLabel ivjRestoreJLabel = null;
	private TekToggleButton ivjRestoreScopeSettingsButton = null;
	private JPanel ivjTopJPanel = null;


	/**
	 * Method to handle events for the ActionListener interface.
	 * 
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {

		/**
		 * The sources are compared by identity. This works because each getter returns its cached
		 * instance, the same object that initConnections registered. The checks are independent
		 * ifs, but a single event has only one source, so at most one branch runs.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {

			if (e.getSource() == HideExitControlPanel.this.getHidePushButton()) {
				connEtoC2(e);
			}

			if (e.getSource() == HideExitControlPanel.this.getExitPushButton()) {
				connEtoM1(e);
			}
			if (e.getSource() == HideExitControlPanel.this.getOkButton()) {
				connEtoC1(e);
			}
			if (e.getSource() == HideExitControlPanel.this.getRestoreScopeSettingsButton()) {
				connEtoC3(e);
			}
			if (e.getSource() == HideExitControlPanel.this.getCancelButton()) {
				connEtoC4(e);
			};
		}
	}


	/**
	 * Only this constructor calls initialize. The other three configure the JPanel alone and
	 * create no buttons or listeners.
	 */
	public HideExitControlPanel() {
		super();
		initialize();
	}


	/**
	 * @param layout java.awt.LayoutManager
	 */
	public HideExitControlPanel(LayoutManager layout) {
		super(layout);
	}


	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public HideExitControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}


	/**
	 * @param isDoubleBuffered boolean
	 */
	public HideExitControlPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}


	/**
	 * This undoes connEtoM1. It disposes the dialog and enables Exit again. The dialog object
	 * stays cached, so the next Exit press shows the same instance again.
	 */
	public void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {


		getExitJDialog().dispose();

		// enable exit button
		getExitPushButton().setEnabled(true);

		return;
	}


	/**
	 * connEtoC1:  (okButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.okButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Each connEto method wraps its handler so that any Throwable goes to handleException
		// instead of the event dispatch thread.
		try {

			this.okButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC2:  (HidePushButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.hidePushButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {

			this.hidePushButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC3:  (restoreScopeSettingsButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.restoreScopeSettingsButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {

			this.restoreScopeSettingsButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoC4:  (cancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.cancelButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {

			this.cancelButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * connEtoM1:  (exitPushButton.action.actionPerformed(java.awt.event.ActionEvent) --> disables the exit button and shows the exit dialog)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {

			// Exit is disabled before show, because show on a modal dialog blocks until the dialog
			// is disposed. While it is open, Exit cannot queue a second request.
			getExitPushButton().setEnabled(false);

			getExitJDialog().show();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * Return the BottomJPanel property value.
	 * @return javax.swing.JPanel
	 */

	private javax.swing.JPanel getBottomJPanel() {
		// The message label spans both columns of row 0. OK sits in column 0 and Cancel in column
		// 1 of row 1, each with a 4-pixel inset.
		if (ivjBottomJPanel == null) {
			try {
				ivjBottomJPanel = new javax.swing.JPanel();
				ivjBottomJPanel.setName("BottomJPanel");
				ivjBottomJPanel.setLayout(new GridBagLayout());

				GridBagConstraints constraintsMessageJLabel;
				constraintsMessageJLabel = new GridBagConstraints();
				constraintsMessageJLabel.gridx = 0;
				constraintsMessageJLabel.gridy = 0;
				constraintsMessageJLabel.gridwidth = 2;
				constraintsMessageJLabel.insets = new Insets(4, 4, 4, 4);
				// The field is already assigned at this point, so this getter call returns it and
				// does not build the panel again.
				getBottomJPanel().add(getMessageJLabel(), constraintsMessageJLabel);

				GridBagConstraints constraintsOkButton;
				constraintsOkButton = new GridBagConstraints();
				constraintsOkButton.gridx = 0;
				constraintsOkButton.gridy = 1;
				constraintsOkButton.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getOkButton(), constraintsOkButton);

				GridBagConstraints constraintsCancelButton;
				constraintsCancelButton = new GridBagConstraints();
				constraintsCancelButton.gridx = 1;
				constraintsCancelButton.gridy = 1;
				constraintsCancelButton.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getCancelButton(), constraintsCancelButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBottomJPanel;
	}


	/**
	 * Return the CancelButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new TekPushButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}


	/**
	 * Return the ExitJDialog property value.
	 * @return javax.swing.JDialog
	 */
	final JDialog getExitJDialog() {
		// The dialog is modal, has a fixed size and is disposed on close. Its location is computed
		// only once, when it is first built, and setLocationRelativeTo replaces the x and y given
		// in setBounds.
		if (ivjExitJDialog == null) {
			try {
				ivjExitJDialog = new JDialog();
				ivjExitJDialog.setName("ExitJDialog");
				ivjExitJDialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
				ivjExitJDialog.setResizable(false);
				ivjExitJDialog.setBounds(31, 109, 248, 171);
				ivjExitJDialog.setModal(true);
				ivjExitJDialog.setTitle("Exit");
				// Here too the field is already set, so the recursive getter call just returns it.
				getExitJDialog().setContentPane(getJDialogContentPane());

				ivjExitJDialog.addWindowListener(new java.awt.event.WindowAdapter() {
					// Closing the dialog with its frame control is handled like Cancel, so the
					// Exit button does not stay disabled.
					public void windowClosing(java.awt.event.WindowEvent e) {

						// re-enable exit button
						getExitPushButton().setEnabled(true);

					}
				});

				// set location relative to this panel
				ivjExitJDialog.setLocationRelativeTo(HideExitControlPanel.this);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExitJDialog;
	}


	/**
	 * Return the ExitPushButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	final TekPushButton getExitPushButton() {
		if (ivjExitPushButton == null) {
			try {
				ivjExitPushButton = new TekPushButton();
				ivjExitPushButton.setName("ExitPushButton");
				ivjExitPushButton.setAlignmentY(0.5F);
				ivjExitPushButton.setText("Exit");
				// The panel has a null layout, so these bounds place the button. Exit spans x 6 to
				// 51, and Hide starts at 61, which leaves a 10-pixel gap and a 6-pixel margin on
				// the right of the 112-pixel panel.
				ivjExitPushButton.setBounds(6, 10, 45, 30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExitPushButton;
	}


	/**
	 * Return the HidePushButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getHidePushButton() {
		if (ivjHidePushButton == null) {
			try {
				ivjHidePushButton = new TekPushButton();
				ivjHidePushButton.setName("HidePushButton");
				ivjHidePushButton.setAlignmentY(0.5F);
				ivjHidePushButton.setText("Hide");
				ivjHidePushButton.setBounds(61, 10, 45, 30);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHidePushButton;
	}


	/**
	 * Return the JDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */

	private javax.swing.JPanel getJDialogContentPane() {
		// Both sub-panels fill their cells with weight 1.0, so any extra height in the dialog is
		// split equally between the restore section in row 0 and the message and buttons in row 1.
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new GridBagLayout());

				GridBagConstraints constraintsTopJPanel;
				constraintsTopJPanel = new GridBagConstraints();
				constraintsTopJPanel.gridx = 0;
				constraintsTopJPanel.gridy = 0;
				constraintsTopJPanel.fill = GridBagConstraints.BOTH;
				constraintsTopJPanel.weightx = 1.0;
				constraintsTopJPanel.weighty = 1.0;
				constraintsTopJPanel.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getTopJPanel(), constraintsTopJPanel);

				GridBagConstraints constraintsBottomJPanel;
				constraintsBottomJPanel = new GridBagConstraints();
				constraintsBottomJPanel.gridx = 0;
				constraintsBottomJPanel.gridy = 1;
				constraintsBottomJPanel.fill = GridBagConstraints.BOTH;
				constraintsBottomJPanel.weightx = 1.0;
				constraintsBottomJPanel.weighty = 1.0;
				constraintsBottomJPanel.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getBottomJPanel(), constraintsBottomJPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}


	/**
	 * Return the MessageJLabel property value.
	 * @return javax.swing.JLabel
	 */

	private JLabel getMessageJLabel() {
		if (ivjMessageJLabel == null) {
			try {
				ivjMessageJLabel = new javax.swing.JLabel();
				ivjMessageJLabel.setName("MessageJLabel");
				ivjMessageJLabel.setText("Exit the Application?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMessageJLabel;
	}


	/**
	 * Return the OkButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				ivjOkButton = new TekPushButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkButton;
	}


	/**
	 * Return the RestoreJLabel property value.
	 * @return javax.swing.JLabel
	 */

	private JLabel getRestoreJLabel() {
		if (ivjRestoreJLabel == null) {
			try {
				ivjRestoreJLabel = new javax.swing.JLabel();
				ivjRestoreJLabel.setName("RestoreJLabel");
				ivjRestoreJLabel.setText("Restore Scope Settings?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRestoreJLabel;
	}


	/**
	 * Return the RestoreScopeSettingsButton property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getRestoreScopeSettingsButton() {
		if (ivjRestoreScopeSettingsButton == null) {
			try {
				ivjRestoreScopeSettingsButton = new TekToggleButton();
				ivjRestoreScopeSettingsButton.setName("RestoreScopeSettingsButton");
				// The initial text matches the unselected state.
				// restoreScopeSettingsButton_ActionPerformed keeps the text in step with later
				// toggles.
				ivjRestoreScopeSettingsButton.setText("No");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRestoreScopeSettingsButton;
	}


	public TDSApplication getTdsApplication() {
		return tdsApplication;
	}


	/**
	 * Return the TopJPanel property value.
	 * @return javax.swing.JPanel
	 */

	private javax.swing.JPanel getTopJPanel() {
		if (ivjTopJPanel == null) {
			try {
				ivjTopJPanel = new javax.swing.JPanel();
				ivjTopJPanel.setName("TopJPanel");
				ivjTopJPanel.setBorder(new javax.swing.border.EtchedBorder());
				ivjTopJPanel.setLayout(new GridBagLayout());

				GridBagConstraints constraintsRestoreJLabel;
				constraintsRestoreJLabel = new GridBagConstraints();
				constraintsRestoreJLabel.gridx = 0;
				constraintsRestoreJLabel.gridy = 0;
				constraintsRestoreJLabel.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreJLabel(), constraintsRestoreJLabel);

				GridBagConstraints constraintsRestoreScopeSettingsButton;
				constraintsRestoreScopeSettingsButton = new GridBagConstraints();
				constraintsRestoreScopeSettingsButton.gridx = 0;
				constraintsRestoreScopeSettingsButton.gridy = 1;
				constraintsRestoreScopeSettingsButton.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreScopeSettingsButton(), constraintsRestoreScopeSettingsButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTopJPanel;
	}


	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}


	public void hidePushButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// The state string is compared ignoring case. On a match, the window that holds this
		// panel's root pane must be an IconifiableWindow, and its owner frame is iconified. If the
		// cast fails, the ClassCastException is caught and nothing happens.
		if (ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().getScopeAppWindow()
			.equalsIgnoreCase("MINIMIZED")) {

			try {
				((IconifiableWindow) (getRootPane().getParent())).getWindowOwner().setState(JFrame.ICONIFIED);
			} catch (ClassCastException cce) {
			}

		} else {
			// given instance of TDSApplication, tell the app to hide itself
			getTdsApplication().hideApplication();
		}
		return;
	}


	/**
	 * initConnections
	 * @exception java.lang.Exception The exception description.
	 */

	private void initConnections() throws java.lang.Exception {
		// Calling the getters here creates all five buttons, including the three in the dialog,
		// before the dialog itself exists. This lets the shared handler compare sources later.
		getHidePushButton().addActionListener(ivjEventHandler);
		getExitPushButton().addActionListener(ivjEventHandler);
		getOkButton().addActionListener(ivjEventHandler);
		getRestoreScopeSettingsButton().addActionListener(ivjEventHandler);
		getCancelButton().addActionListener(ivjEventHandler);
	}


	/**
	 * Initialize the class.
	 */

	private void initialize() {
		try {
			setName("HideExitControlPanel");
			// With a null layout, the buttons appear only at the bounds set in their getters. The
			// size here is 112 by 49, and only the maximum height of 106 differs from it.
			setLayout(null);
			setMaximumSize(new java.awt.Dimension(112, 106));
			setPreferredSize(new java.awt.Dimension(112, 49));
			setSize(112, 49);
			setMinimumSize(new java.awt.Dimension(112, 49));
			add(getExitPushButton(), getExitPushButton().getName());
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			}
			add(getHidePushButton(), getHidePushButton().getName());
			// The listeners are added after both strip buttons have been added to the panel, so
			// initConnections only adds listeners; the dialog buttons it creates stay out of any
			// container until the dialog is built.
			initConnections();

			// On an XVGA display, mapToXGA resizes the panel and its children after the VGA sizes
			// above are set. This also builds the dialog early.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The background is set outside the try, so it is applied even if an earlier step threw.
		this.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);

	}


	public static void main(java.lang.String[] args) {
		try {
			javax.swing.UIManager.getLookAndFeel();

			// set UI look and feel to phoenix
			javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());

			javax.swing.JFrame frame = new javax.swing.JFrame();
			HideExitControlPanel aHideExitControlPanel;
			aHideExitControlPanel = new HideExitControlPanel();
			frame.setContentPane(aHideExitControlPanel);
			// The frame takes the panel's 112 by 49 size and, unlike the channel panel's main, it
			// is not packed.
			frame.setSize(aHideExitControlPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});

			frame.setVisible(true);

		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}


	/**
	 * When the restore toggle is selected and the file separator is a backslash, a setup file at
	 * the root of drive C is recalled first. Any Exception from this is only printed, and the
	 * dialog is still disposed and the application still terminated. The recall therefore always
	 * happens before termination.
	 */
	public void okButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// restore the saved scope settings back into the oscilloscope
		if (getRestoreScopeSettingsButton().isSelected()) {
			try {
				if (System.getProperty("file.separator").equals("\\")) {
					ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().recallSetup("C:"
							+ System.getProperty("file.separator") + "scopeOriginal.set");
				}
			} catch (Exception x) {
				System.err.println("failed to save TDS setup file: scopeOriginal.set");
			}
		}

		// end the dialog
		getExitJDialog().dispose();

		// given instance of TDSApplication, tell the app to exit itself
		getTdsApplication().terminateApplication();

		return;
	}


	/**
	 * Shows the selected state of the restore button as its text
	 */

	public void restoreScopeSettingsButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// For example, selecting the toggle shows Yes, and deselecting it shows No again.
		getRestoreScopeSettingsButton().setText(getRestoreScopeSettingsButton().isSelected() ? "Yes" : "No");
		return;
	}


	/**
	 * Only direct children are changed. In this panel those are the Exit and Hide buttons; the
	 * dialog is not a child, so its buttons are left as they are.
	 */
	public void setEnabled(boolean b) {

		// do the work for this component
		super.setEnabled(b);

		// do the work for all child components but myself
		Component children[] = getComponents();
		for (int childNum = 0; childNum < children.length; childNum++) {
			children[childNum].setEnabled(b);
		}

		return;
	}


	public void setTdsApplication(TDSApplication newTdsApplication) {
		tdsApplication = newTdsApplication;
	}


	/**
	 * The mapper receives the same VGA numbers that initialize and the getters use, and derives
	 * XGA values from them. Because the fixed sizes set below come after the mapper calls, they
	 * replace the preferred sizes the mapper gave those components.
	 */
	private void mapToXGA() {

		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

		// map vga to xga for the container so far

		mapper.mapPreferredSizeVGAToXGA(this, 112, 49);
		mapper.mapMaximumSizeVGAToXGA(this, 112, 106);
		mapper.mapMinimumSizeVGAToXGA(this, 112, 49);
		mapper.mapSizeVGAToXGA(this, 112, 49);

		// rescale the dialog bounds rather than mapping VGA to XGA directly
		mapper.mapBoundsVGAToRescalledModifiedXGA(getExitJDialog(), 250, 400, 248, 171);

		// size the components on the dialog
		mapper.mapPreferredSizeVGAToModifiedXGA(getOkButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getCancelButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreScopeSettingsButton(), 60, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getMessageJLabel(), 100, 30);
		mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreJLabel(), 100, 30);

		mapper.mapBoundsVGAToRescalledModifiedXGA(getExitPushButton(), 6, 10, 45, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getHidePushButton(), 61, 10, 45, 30);

		// The ivj fields can be read directly here, because each one was created by its getter
		// earlier in this method.
		ivjCancelButton.setPreferredSize(new Dimension(68, 45));
		ivjCancelButton.setMaximumSize(new Dimension(68, 45));
		ivjCancelButton.setMinimumSize(new Dimension(68, 45));

		ivjExitPushButton.setPreferredSize(new Dimension(58, 39));
		ivjExitPushButton.setMaximumSize(new Dimension(58, 39));
		ivjExitPushButton.setMinimumSize(new Dimension(58, 39));

		ivjHidePushButton.setPreferredSize(new Dimension(58, 39));
		ivjHidePushButton.setMaximumSize(new Dimension(58, 39));
		ivjHidePushButton.setMinimumSize(new Dimension(58, 39));

		ivjMessageJLabel.setPreferredSize(new Dimension(135, 18));
		ivjMessageJLabel.setMaximumSize(new Dimension(135, 18));
		ivjMessageJLabel.setMinimumSize(new Dimension(135, 18));

		ivjOkButton.setPreferredSize(new Dimension(68, 45));
		ivjOkButton.setMaximumSize(new Dimension(68, 45));
		ivjOkButton.setMinimumSize(new Dimension(68, 45));

		ivjRestoreJLabel.setPreferredSize(new Dimension(157, 18));
		ivjRestoreJLabel.setMaximumSize(new Dimension(157, 18));
		ivjRestoreJLabel.setMinimumSize(new Dimension(157, 18));

		ivjRestoreScopeSettingsButton.setPreferredSize(new Dimension(68, 44));
		ivjRestoreScopeSettingsButton.setMaximumSize(new Dimension(68, 44));
		ivjRestoreScopeSettingsButton.setMinimumSize(new Dimension(68, 44));

	}

}
