/*
 * Shows a modal, fixed-size warning dialog for inrush measurement: an info icon, an inrush picture
 * and a text area whose message embeds the current SetupsViaGPIB.inRushTriggerLevel, formatted
 * with NumberToScientificFormatter and followed by "A". The no-argument constructor runs
 * initialize, which sizes the dialog, builds the content pane through the lazy getters and then
 * attaches the OK listener. Each getter creates its component once, caches it in its field and
 * places it with absolute bounds on a null layout. Pressing OK goes through IvjEventHandler and
 * connEtoC1 to okButton_ActionEvents, which disposes the dialog. On an XVGA display, mapToXGA
 * rescales the same VGA geometry.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import tek.apps.dso.lyka.utils.SetupsViaGPIB;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

public class InrushPopupDialog extends JDialog {
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JTextArea ivjJTextArea1 = null;
	/**
	 * Dispatches action events by their source; only the OK button is handled, so an event from
	 * any other component registered with this handler is ignored.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == InrushPopupDialog.this.getokButton())
				connEtoC1();
		};
	};
	/**
	 * One listener instance, registered by initConnections; as an inner class it reaches the
	 * enclosing dialog's getokButton.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JButton ivjokButton = null;

	public InrushPopupDialog() {
		super();
		initialize();
	}

	public InrushPopupDialog(java.awt.Dialog owner) {
		super(owner);
	}

	public InrushPopupDialog(java.awt.Dialog owner, String title) {
		super(owner, title);
	}

	public InrushPopupDialog(java.awt.Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public InrushPopupDialog(java.awt.Dialog owner, boolean modal) {
		super(owner, modal);
	}

	public InrushPopupDialog(java.awt.Frame owner) {
		super(owner);
	}

	public InrushPopupDialog(java.awt.Frame owner, String title) {
		super(owner, title);
	}

	public InrushPopupDialog(java.awt.Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public InrushPopupDialog(java.awt.Frame owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * Runs the OK action inside a catch, so a Throwable from it goes to handleException instead of
	 * propagating into the event dispatch thread.
	 */
	private void connEtoC1() {
		try {
			this.okButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private static void getBuilderData() {
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// With a null layout, every child keeps the absolute bounds set in its getter, and
				// mapToXGA relies on those same numbers.
				ivjJDialogContentPane.setLayout(null);
				// The field is already assigned at this point, so these nested
				// getJDialogContentPane calls return the same panel rather than recursing.
				getJDialogContentPane().add(getJLabel1(),
						getJLabel1().getName());
				getJDialogContentPane()
						.add(getokButton(), getokButton().getName());
				getJDialogContentPane().add(getJLabel2(),
						getJLabel2().getName());
				getJDialogContentPane().add(getJTextArea1(),
						getJTextArea1().getName());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1
						.setIcon(new javax.swing.ImageIcon(
								getClass()
										.getResource(
												"/info.gif")));
				ivjJLabel1.setText("");
				ivjJLabel1.setBounds(0, 0, 45, 34);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2
						.setIcon(new javax.swing.ImageIcon(
								getClass()
										.getResource(
												"/inrush.gif")));
				ivjJLabel2.setText("");
				ivjJLabel2.setBounds(363, 5, 131, 106);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	private JTextArea getJTextArea1() {
		if (ivjJTextArea1 == null) {
			try {
				ivjJTextArea1 = new javax.swing.JTextArea();
				ivjJTextArea1.setName("JTextArea1");
				ivjJTextArea1
						.setText(" 1.Trigger level for Inrush measurement is set\n to 20.00mA and there is high probability\n of false triggering due to the low trigger\n level  setting. Ensure correct signal is \n acquired.\n\n 2.If oscilloscope is not triggered with \n 20.00mA trigger level, reduce the trigger level\n and try  re-acquiring the signal till proper \n signal is acquired.Press OK only when correct\n new waveform is acquired.\n");
				ivjJTextArea1.setBackground(new java.awt.Color(38, 78, 118));
				ivjJTextArea1.setBounds(46, 2, 314, 171);
				ivjJTextArea1.setForeground(java.awt.Color.white);
				// This second colour call overrides the one above, so the area ends up with (39,
				// 78, 117).
				ivjJTextArea1.setBackground(new java.awt.Color(39, 78, 117));

				// Replace the fixed text with one showing the actual inrush trigger level
				NumberToScientificFormatter inrushTriggerFormatter = new NumberToScientificFormatter();
				ivjJTextArea1
						.setText(
								new StringBuffer()
										.append(
												"1. Trigger level for Inrush measurement is set to\n")
										.append(
												inrushTriggerFormatter
														.stringForValue(SetupsViaGPIB.inRushTriggerLevel))
										.append("A").append(
												" and there is high probability of false\n")
										.append(
												"triggering due to the low trigger level setting.\n")
										.append(
												"Ensure correct signal is acquired.\n")
										.append("\n2. If oscilloscope is not triggered with ")
										.append(
												inrushTriggerFormatter
														.stringForValue(SetupsViaGPIB.inRushTriggerLevel))
										.append("A\n")
										.append(
												"trigger level, reduce the trigger level and try\n")
										.append(
												"re-acquiring the signal till proper signal is\n")
										.append("acquired.\n\n")
										.append(
												"Press OK only when correct new waveform is acquired.\n")
										.toString());						

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextArea1;
	}

	private JButton getokButton() {
		if (ivjokButton == null) {
			try {
				ivjokButton = new javax.swing.JButton();
				ivjokButton.setName("okButton");
				ivjokButton.setText("OK");
				ivjokButton.setBounds(149, 183, 85, 25);
				// 0 is SwingConstants.CENTER.
				ivjokButton.setHorizontalAlignment(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjokButton;
	}

	/**
	 * Receives the Throwables caught by the builder and event methods; its body is empty, so such
	 * errors produce no output and construction continues.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	private void initConnections() throws java.lang.Exception {
		// Needs the button built by getokButton; initialize calls this once, after setContentPane,
		// so the listener is attached a single time.
		getokButton().addActionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			// The later setSize(500, 238) replaces this one, so the dialog's VGA size is 500 by
			// 238, which matches mapToXGA.
			setSize(640, 255);
			setName("InrushPopupDialog");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			setSize(500, 238);
			// The dialog is modal, so a caller that makes it visible waits until OK or the close
			// box disposes it.
			setModal(true);
			setTitle("Inrush Current");
			setContentPane(getJDialogContentPane());
			initConnections();

			// Size and bounds are rescaled only on an XVGA display; otherwise the VGA values set
			// above stay.
			if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
			mapToXGA(); 
			}

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Stand-alone launcher for viewing the dialog; closing the window ends the JVM through
	 * System.exit.
	 */
	public static void main(String[] args) {
		try {
			InrushPopupDialog aInrushPopupDialog = new InrushPopupDialog();
			aInrushPopupDialog.setModal(true);
			aInrushPopupDialog
					.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(
								java.awt.event.WindowEvent e) {
							System.exit(0);
						}
					});
			aInrushPopupDialog.show();
			java.awt.Insets insets = aInrushPopupDialog.getInsets();
			// Grows the dialog by its window insets. For example, a width of 500 with 4-pixel left
			// and right borders becomes 508, so the borders do not cover the laid-out area.
			aInrushPopupDialog.setSize(aInrushPopupDialog.getWidth()
					+ insets.left + insets.right, aInrushPopupDialog
					.getHeight()
					+ insets.top + insets.bottom);
			aInrushPopupDialog.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Closes the dialog by disposing it, which also ends the wait of a modal show.
	 */
	public void okButton_ActionEvents() {
		this.dispose();
		
	}
	
	/**
	 * Passes the VGA size and each component's VGA bounds to DisplaySizeMapper; these are
	 * identical to those in initialize and the getters, so when a getter's bounds change, the
	 * matching numbers here must change too.
	 */
	private void mapToXGA(){
		DisplaySizeMapper dispMapper = DisplaySizeMapper.getDisplaySizeMapper();		
		dispMapper.mapSizeVGAToXGA(this,500,238);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getJLabel1(),0,0,45,34);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getJLabel2(),363,5,131,106);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getJTextArea1(),46,2,314,171);
		dispMapper.mapBoundsVGAToRescalledModifiedXGA(getokButton(),149,183,85,25);
	} 
}
