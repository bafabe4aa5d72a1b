package tek.util.swing;

/**
 * About dialog showing the Tek logo, application name, nomenclature, version
 * and copyright.
 */

public class TekAboutDialog extends tek.swing.support.TekJDialog {
	private javax.swing.JLabel ivjAppNameJLabel = null;
	private javax.swing.JLabel ivjCopyrightJLabel = null;
	private javax.swing.JLabel ivjNomeclatureJLabel = null;
	private javax.swing.JPanel ivjTekJDialogContentPane = null;
	private javax.swing.JLabel ivjVersionJLabel = null;
	private javax.swing.JButton ivjOkJButton = null;
	/**
	 * Initialised at declaration, so it already exists when the constructor body calls
	 * initialize(), which registers it on the OK button through initConnections().
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JLabel ivjTekLogoJLabel = null;
	private javax.swing.JPanel ivjTekLogoJPanel = null;

	/**
	 * A single listener instance that checks the event source against the cached OK button. The
	 * identity check matches because getOkJButton() returns the same object after its first call.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == TekAboutDialog.this.getOkJButton()) {
				// Goes through connEtoC1 so that anything thrown by the OK action is printed by
				// handleException rather than escaping into the event dispatch thread.
				connEtoC1();
			}
		};
	};

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog() {
		super();
		// Every constructor calls initialize(), which builds the content pane, sizes,
		// modality and OK wiring.
		initialize();
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Dialog owner) {
		super(owner);
		initialize();
	};

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Dialog owner, String title) {
		super(owner, title);
		initialize();
		// initialize() sets the title to "About", so the caller's title passed to super would be
		// lost without this second setTitle.
		setTitle(title);
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
		setTitle(title);
		// initialize() forces modality on, so this restores the caller's choice, which matters
		// when modal is false.
		setModal(modal);
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Dialog owner, boolean modal) {
		super(owner, modal);
		initialize();
		setModal(modal);
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Frame owner, String title) {
		super(owner, title);
		initialize();
		setTitle(title);
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initialize();
		setTitle(title);
		setModal(modal);
	}

	/**
	 * TekJDialog constructor comment.
	 */
	public TekAboutDialog(java.awt.Frame owner, boolean modal) {
		super(owner, modal);
		initialize();
		// As in the other modal constructors, setModal must come after initialize() or the forced
		// true would win.
		setModal(modal);
	}

	/**
	 * connEtoC1: (JButton.action.actionPerformed(java.util.EventObject) -->
	 * TekAboutDialog.okJButton_ActionEvents()V)
	 */
	private void connEtoC1() {
		try {
			okJButton_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the text of the AppNameJLabel.
	 * 
	 * @return java.lang.String
	 */
	public String getAppName() {
		// Builds the label if needed. Before any setAppName call this returns the placeholder "App
		// Name".
		return getAppNameJLabel().getText();
	}

	/**
	 * Return The AppNameJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getAppNameJLabel() {
		// Lazy creation. The field is assigned before the label is configured, so if a later
		// setter throws, the partly configured label is still cached and returned on every later
		// call.
		if (ivjAppNameJLabel == null) {
			try {
				ivjAppNameJLabel = new javax.swing.JLabel();
				ivjAppNameJLabel.setName("AppNameJLabel");
				// Style 1 is Font.BOLD, so the name shows bold at 14 points while the other labels
				// keep the default font.
				ivjAppNameJLabel.setFont(new java.awt.Font("dialog.bold", 1, 14));
				ivjAppNameJLabel.setText("App Name");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppNameJLabel;
	}

	/**
	 * Return the text of the CopyrightJLabel.
	 * 
	 * @return java.lang.String
	 */
	public String getCopyright() {
		return getCopyrightJLabel().getText();
	}

	/**
	 * Return The CopyrightJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getCopyrightJLabel() {
		if (ivjCopyrightJLabel == null) {
			try {
				ivjCopyrightJLabel = new javax.swing.JLabel();
				ivjCopyrightJLabel.setName("CopyrightJLabel");
				ivjCopyrightJLabel.setText("Copyright");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCopyrightJLabel;
	}

	/**
	 * Return the text of the NomeclatureJLabel.
	 * 
	 * @return java.lang.String
	 */
	public String getNomeclature() {
		return getNomeclatureJLabel().getText();
	}

	/**
	 * Return The NomeclatureJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNomeclatureJLabel() {
		if (ivjNomeclatureJLabel == null) {
			try {
				ivjNomeclatureJLabel = new javax.swing.JLabel();
				ivjNomeclatureJLabel.setName("NomeclatureJLabel");
				ivjNomeclatureJLabel.setText("Nomeclature");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNomeclatureJLabel;
	}

	/**
	 * Return the OkJButton property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getOkJButton() {
		if (ivjOkJButton == null) {
			try {
				ivjOkJButton = new javax.swing.JButton();
				ivjOkJButton.setName("OkJButton");
				ivjOkJButton.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkJButton;
	}

	/**
	 * Return the TekJDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getTekJDialogContentPane() {
		if (ivjTekJDialogContentPane == null) {
			try {
				ivjTekJDialogContentPane = new javax.swing.JPanel();
				ivjTekJDialogContentPane.setName("TekJDialogContentPane");
				ivjTekJDialogContentPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsAppNameJLabel = new java.awt.GridBagConstraints();
				constraintsAppNameJLabel.gridx = 0;
				constraintsAppNameJLabel.gridy = 1;
				constraintsAppNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				// The nested getTekJDialogContentPane() call does not recurse, because the field
				// was assigned just above and the null check now fails.
				getTekJDialogContentPane().add(getAppNameJLabel(), constraintsAppNameJLabel);

				java.awt.GridBagConstraints constraintsNomeclatureJLabel = new java.awt.GridBagConstraints();
				constraintsNomeclatureJLabel.gridx = 0;
				constraintsNomeclatureJLabel.gridy = 2;
				constraintsNomeclatureJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getTekJDialogContentPane().add(getNomeclatureJLabel(), constraintsNomeclatureJLabel);

				java.awt.GridBagConstraints constraintsVersionJLabel = new java.awt.GridBagConstraints();
				constraintsVersionJLabel.gridx = 0;
				constraintsVersionJLabel.gridy = 3;
				constraintsVersionJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getTekJDialogContentPane().add(getVersionJLabel(), constraintsVersionJLabel);

				java.awt.GridBagConstraints constraintsCopyrightJLabel = new java.awt.GridBagConstraints();
				constraintsCopyrightJLabel.gridx = 0;
				constraintsCopyrightJLabel.gridy = 4;
				constraintsCopyrightJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getTekJDialogContentPane().add(getCopyrightJLabel(), constraintsCopyrightJLabel);

				java.awt.GridBagConstraints constraintsOkJButton = new java.awt.GridBagConstraints();
				constraintsOkJButton.gridx = 0;
				constraintsOkJButton.gridy = 5;
				constraintsOkJButton.insets = new java.awt.Insets(4, 4, 4, 4);
				getTekJDialogContentPane().add(getOkJButton(), constraintsOkJButton);

				java.awt.GridBagConstraints constraintsTekLogoJPanel = new java.awt.GridBagConstraints();
				constraintsTekLogoJPanel.gridx = 0;
				constraintsTekLogoJPanel.gridy = 0;
				// Weights of 1.0 give this row all spare space in both directions, but fill
				// VERTICAL stretches the logo panel only in height. ipadx adds 20 pixels to its
				// internal width.
				constraintsTekLogoJPanel.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsTekLogoJPanel.weightx = 1.0;
				constraintsTekLogoJPanel.weighty = 1.0;
				constraintsTekLogoJPanel.ipadx = 20;
				constraintsTekLogoJPanel.insets = new java.awt.Insets(8, 8, 8, 8);
				getTekJDialogContentPane().add(getTekLogoJPanel(), constraintsTekLogoJPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTekJDialogContentPane;
	}

	/**
	 * Return The TekLogoJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getTekLogoJLabel() {
		if (ivjTekLogoJLabel == null) {
			try {
				ivjTekLogoJLabel = new javax.swing.JLabel();
				ivjTekLogoJLabel.setName("TekLogoJLabel");
				// The leading slash makes getResource look up the image at the classpath root
				// rather than beside this class's package.
				ivjTekLogoJLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/COLOR.JPG")));
				// Empty text so the label shows only the icon.
				ivjTekLogoJLabel.setText("");
				ivjTekLogoJLabel.setBackground(java.awt.SystemColor.window);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTekLogoJLabel;
	}

	/**
	 * Return The TekLogoJPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getTekLogoJPanel() {
		if (ivjTekLogoJPanel == null) {
			try {
				ivjTekLogoJPanel = new javax.swing.JPanel();
				ivjTekLogoJPanel.setName("TekLogoJPanel");
				// The etched border and the white background set just below frame the logo apart
				// from the default-coloured rows under it.
				ivjTekLogoJPanel.setBorder(new javax.swing.border.EtchedBorder());
				ivjTekLogoJPanel.setLayout(new java.awt.GridBagLayout());
				ivjTekLogoJPanel.setBackground(java.awt.Color.white);

				java.awt.GridBagConstraints constraintsTekLogoJLabel = new java.awt.GridBagConstraints();
				constraintsTekLogoJLabel.gridx = 0;
				constraintsTekLogoJLabel.gridy = 0;
				constraintsTekLogoJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getTekLogoJPanel().add(getTekLogoJLabel(), constraintsTekLogoJLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTekLogoJPanel;
	}

	/**
	 * Return the text of the VersionJLabel.
	 * 
	 * @return java.lang.String
	 */
	public String getVersion() {
		return getVersionJLabel().getText();
	}

	/**
	 * Return The VersionJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getVersionJLabel() {
		if (ivjVersionJLabel == null) {
			try {
				ivjVersionJLabel = new javax.swing.JLabel();
				ivjVersionJLabel.setName("VersionJLabel");
				ivjVersionJLabel.setText("Version");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVersionJLabel;
	}

	/**
	 * Prints uncaught exceptions to stdout.
	 */
	private void handleException(Throwable exception) {
		// Output goes to System.out together with the stack trace, and the dialog carries on with
		// whatever widgets were built.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// Called once per dialog from initialize(). Calling it again would add the same listener
		// twice, and one click would then run the OK action twice.
		getOkJButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TekAboutDialog");
			// Closing the window only hides it, as the OK button does, so the same instance and
			// its label texts can be shown again.
			setDefaultCloseOperation(javax.swing.JDialog.HIDE_ON_CLOSE);
			setResizable(false);
			setSize(260, 219);
			// While modal, setVisible(true) blocks the caller until the dialog is hidden by OK or
			// the close box.
			setModal(true);
			setTitle("About");
			// Setting the content pane is what triggers the lazy build of every child widget and
			// their layout.
			setContentPane(getTekJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Center the dialog on the screen
		java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
		java.awt.Dimension screenDim = toolkit.getScreenSize();
		// The position uses this fixed 426x240 size, not the size set above. On a 1024x768 screen
		// x = (1024-426)/2 = 299 and y = (768-240)/2 = 264.
		java.awt.Dimension dialogSize = new java.awt.Dimension(426, 240);
		int x = (screenDim.width - dialogSize.width) / 2;
		int y = (screenDim.height - dialogSize.height) / 2;
		// On a screen narrower or shorter than 426x240 the difference is negative, so it is
		// clamped to 0 to keep the top-left corner on screen.
		x = x < 0 ? 0 : x;
		y = y < 0 ? 0 : y;
		this.setLocation(x, y);
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            java.lang.String[] An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			TekAboutDialog aTekAboutDialog;
			aTekAboutDialog = new TekAboutDialog();
			aTekAboutDialog.setModal(true);
			aTekAboutDialog
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(java.awt.event.WindowEvent e) {
							// Only the window close box ends the test program this way. OK just
							// hides the dialog, and the blocked setVisible call then returns.
							System.exit(0);
						};
					});

			aTekAboutDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.swing.support.TekJDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * When okJButton is pressed close dialog.
	 * 
	 */
	public void okJButton_ActionEvents() {
		// Hides without disposing, so the dialog keeps its texts and can be reopened with
		// setVisible(true).
		setVisible(false);
	}

	/**
	 * Sets the AppNameJLabel property value.
	 * 
	 * @param newAppName
	 *            java.lang.String
	 */
	public void setAppName(String newAppName) {
		// Creates the label on demand, so the text can be set before the dialog is ever displayed.
		getAppNameJLabel().setText(newAppName);
	}

	/**
	 * Sets the CopyrightJLabel property value.
	 * 
	 * @param newCopyright
	 *            java.lang.String
	 */
	public void setCopyright(String newCopyright) {
		getCopyrightJLabel().setText(newCopyright);
	}

	/**
	 * Sets the NomeclatureJLabel property value.
	 * 
	 * @param newNomeclature
	 *            java.lang.String
	 */
	public void setNomeclature(String newNomeclature) {
		getNomeclatureJLabel().setText(newNomeclature);
	}

	/**
	 * Sets the VersionJLabel property value.
	 * 
	 * @param newVersion
	 *            java.lang.String
	 */
	public void setVersion(String newVersion) {
		// Like the other setters, this writes straight into the cached label; a visible dialog
		// shows the new text, and getVersion returns it.
		getVersionJLabel().setText(newVersion);
	}
}
