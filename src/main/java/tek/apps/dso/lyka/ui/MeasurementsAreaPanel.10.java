package tek.apps.dso.lyka.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeListener;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekBorderedPushButton;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * Panel of measurement controls. Each control is built lazily by its getter, cached in a field and
 * returned on every later call.
 */
public class MeasurementsAreaPanel extends JPanel implements ActionListener,
		PropertyChangeListener, ChangeListener, FocusListener {
	private TekBorderedPushButton ivjLS_SelectAllButton = null;
	private TekBlueWindowControlPushButton ivjHS_OldMeas_MoreButton = null;
	private TekBlueWindowControlPushButton ivjHS_NewMeas_MoreButton = null;
	private TekPushButton ivjHS_MoreConfigButton = null;
	private JPanel ivjHSOldMeasPanel = null;
	private JPanel ivjHSNewMeasPanel = null;
	private TekToggleButton ivjHS_ResetHSButton = null;
	private TekToggleButton ivjHS_ResetSuspendButton = null;
	private TekToggleButton ivjHS_ResumeButton = null;
	private TekToggleButton ivjHS_SuspendButton = null;
	private TekToggleButton ivjHS_PacketParameterButton = null;
	private TekLabelledPanel ivjHS_SICMorePanel = null;
	private TekPushButton hsTekPushButton = null;
	private TekPushButton lsTekPushButton = null;
	private TekPushButton fsTekPushButton = null;

	/**
	 * Creates and caches the HS "Select All" button. Font style 1 is bold and text position 0 is
	 * centred. The bounds (206, 23, 63, 30) fix both place and size: 63 wide and 30 tall, matching
	 * the min and max sizes.
	 */
	private TekPushButton getHSSelectAllButton() {
		if (hsTekPushButton == null) {
			try {
				hsTekPushButton = new TekPushButton();
				hsTekPushButton.setName("HS_SelectAllButton");
				hsTekPushButton.setFocusPainted(false);
				hsTekPushButton.setActionCommand("Select All HS Meas");
				// The field is assigned before this configuration runs. If a later step throws,
				// the same partly configured button is still returned on every call.
				hsTekPushButton.setBounds(206, 23, 63, 30);
				hsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				hsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				hsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				hsTekPushButton.setHorizontalTextPosition(0);
				hsTekPushButton.setText("Select All");
				hsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return hsTekPushButton;
	}

	/**
	 * Same layout as the HS button but placed at (273, 59), one row lower. It shares its action
	 * command with the HS and FS buttons, so a listener keyed on the command treats all three
	 * alike.
	 */
	private TekPushButton getLSSelectAllButton() {
		if (lsTekPushButton == null) {
			try {
				lsTekPushButton = new TekPushButton();
				lsTekPushButton.setName("LS_SelectAllButton");
				lsTekPushButton.setFocusPainted(false);
				lsTekPushButton.setActionCommand("Select All HS Meas");
				lsTekPushButton.setBounds(273, 59, 63, 30);
				lsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				lsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				lsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				lsTekPushButton.setHorizontalTextPosition(0);
				lsTekPushButton.setText("Select All");
				lsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return lsTekPushButton;
	}

	/**
	 * Uses the same bounds as the LS button, so the two overlap if they are put in one container.
	 */
	private TekPushButton getFSSelectAllButton() {
		if (fsTekPushButton == null) {
			try {
				fsTekPushButton = new TekPushButton();
				fsTekPushButton.setName("FS_SelectAllButton");
				fsTekPushButton.setFocusPainted(false);
				fsTekPushButton.setActionCommand("Select All HS Meas");
				fsTekPushButton.setBounds(273, 59, 63, 30);
				fsTekPushButton
						.setMaximumSize(new java.awt.Dimension(63, 30));
				fsTekPushButton
						.setMinimumSize(new java.awt.Dimension(63, 30));
				fsTekPushButton.setFont(new java.awt.Font("Dialog", 1, 12));
				fsTekPushButton.setHorizontalTextPosition(0);
				fsTekPushButton.setText("Select All");
				fsTekPushButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return fsTekPushButton;
	}

	/**
	 * Bordered variant of the LS "Select All" button. It has the same component name as the plain
	 * LS button, so a lookup by name cannot tell them apart.
	 */
	private TekBorderedPushButton getLS_SelectAllButton() {
		if (ivjLS_SelectAllButton == null) {
			try {
				ivjLS_SelectAllButton = new TekBorderedPushButton();
				ivjLS_SelectAllButton.setName("LS_SelectAllButton");
				ivjLS_SelectAllButton.setFocusPainted(false);

				ivjLS_SelectAllButton
						.setActionCommand("Select All LS Meas");
				// Text position 2 is LEFT. Alignment 0.5 only affects layouts that honour
				// alignment, such as BoxLayout.
				ivjLS_SelectAllButton
						.setHorizontalTextPosition(2);
				ivjLS_SelectAllButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjLS_SelectAllButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				ivjLS_SelectAllButton.setBounds(273, 59, 65, 30);
				ivjLS_SelectAllButton.setText("Select All");
				ivjLS_SelectAllButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjLS_SelectAllButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLS_SelectAllButton;
	}

	/**
	 * The "More..." button for the old-measurement panel. It has the same name and action command
	 * ("HS More") as the new-measurement one, so handlers cannot tell which panel it came from.
	 */
	private TekBlueWindowControlPushButton getHS_OldMeas_MoreButton() {
		if (ivjHS_OldMeas_MoreButton == null) {
			try {
				ivjHS_OldMeas_MoreButton = new TekBlueWindowControlPushButton();
				ivjHS_OldMeas_MoreButton.setName("HS_MoreButton");
				ivjHS_OldMeas_MoreButton.setFocusPainted(false);
				ivjHS_OldMeas_MoreButton.setActionCommand("HS More");
				ivjHS_OldMeas_MoreButton
						.setHorizontalTextPosition(2);
				ivjHS_OldMeas_MoreButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_OldMeas_MoreButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_OldMeas_MoreButton.setBounds(210, 120, 60, 30);
				// BevelBorder(0) is a raised bevel.
				ivjHS_OldMeas_MoreButton.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_OldMeas_MoreButton.setText("More...");
				ivjHS_OldMeas_MoreButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_OldMeas_MoreButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_OldMeas_MoreButton;
	}

	/**
	 * Titled sub-panel with absolute positioning. Children must carry their own bounds inside its
	 * 300 x 99 area.
	 */
	private TekLabelledPanel getHS_SICMorePanel() {
		if (ivjHS_SICMorePanel == null) {
			try {
				ivjHS_SICMorePanel = new TekLabelledPanel();
				ivjHS_SICMorePanel.setName("HS_SICMorePanel");
				ivjHS_SICMorePanel.setLayout(null);
				ivjHS_SICMorePanel.setBounds(0, 0, 300, 99);
				ivjHS_SICMorePanel.setTitle("Signal Quality Check Contd...");
				repaint();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_SICMorePanel;
	}

	/**
	 * The toggle grid is laid out in columns of width 60 at x = 74, 141 and 208, with 7 px gaps
	 * (74 + 60 = 134, then 141). The rows are at y = 23 and 59, each 30 tall, with a 6 px gap (23
	 * + 30 = 53, then 59).
	 */
	private TekToggleButton getHS_ResetHighSpeedButton() {
		if (ivjHS_ResetHSButton == null) {
			try {
				ivjHS_ResetHSButton = new TekToggleButton();
				ivjHS_ResetHSButton.setName("HS_ResetHighSpeedButton");
				ivjHS_ResetHSButton.setFocusPainted(false);
				ivjHS_ResetHSButton.setActionCommand("HS ResetHighSpeed");
				ivjHS_ResetHSButton
						.setHorizontalTextPosition(2);
				ivjHS_ResetHSButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResetHSButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				// Top row, middle column. Reset From Suspend sits below it at (141, 59).
				ivjHS_ResetHSButton.setBounds(141, 23, 60, 30);
				ivjHS_ResetHSButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				// The label is passed to TekToggleButton as two separate strings.
				ivjHS_ResetHSButton.setText("Reset From", "High Speed");
				ivjHS_ResetHSButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjHS_ResetHSButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResetHSButton;
	}

	private TekToggleButton getHS_ResetSuspendButton() {
		if (ivjHS_ResetSuspendButton == null) {
			try {
				ivjHS_ResetSuspendButton = new TekToggleButton();
				ivjHS_ResetSuspendButton.setName("HS_ResetSuspendButton");
				ivjHS_ResetSuspendButton.setFocusPainted(false);
				ivjHS_ResetSuspendButton.setActionCommand("HS ResetSuspend");
				ivjHS_ResetSuspendButton
						.setHorizontalTextPosition(2);
				ivjHS_ResetSuspendButton
						.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResetSuspendButton.setMinimumSize(new java.awt.Dimension(
						47, 30));
				ivjHS_ResetSuspendButton.setBounds(141, 59, 60, 30);
				ivjHS_ResetSuspendButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_ResetSuspendButton.setText("Reset From", "Suspend");
				ivjHS_ResetSuspendButton.setMaximumSize(new java.awt.Dimension(
						47, 30));
				ivjHS_ResetSuspendButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResetSuspendButton;
	}

	/**
	 * Bottom row of the first column, under Suspend at (74, 23).
	 */
	private TekToggleButton getHS_ResumeButton() {
		if (ivjHS_ResumeButton == null) {
			try {
				ivjHS_ResumeButton = new TekToggleButton();
				ivjHS_ResumeButton.setName("HS_ResumeButton");
				ivjHS_ResumeButton.setFocusPainted(false);
				ivjHS_ResumeButton.setActionCommand("HS Resume");
				ivjHS_ResumeButton
						.setHorizontalTextPosition(2);
				ivjHS_ResumeButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_ResumeButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_ResumeButton.setBounds(74, 59, 60, 30);
				ivjHS_ResumeButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_ResumeButton.setText("Resume");
				ivjHS_ResumeButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_ResumeButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_ResumeButton;
	}

	private TekToggleButton getHS_SuspendButton() {
		if (ivjHS_SuspendButton == null) {
			try {
				ivjHS_SuspendButton = new TekToggleButton();
				ivjHS_SuspendButton.setName("HS_SuspendButton");
				ivjHS_SuspendButton.setFocusPainted(false);
				ivjHS_SuspendButton.setActionCommand("HS Suspend");
				ivjHS_SuspendButton
						.setHorizontalTextPosition(2);
				ivjHS_SuspendButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_SuspendButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_SuspendButton.setBounds(74, 23, 60, 30);
				ivjHS_SuspendButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_SuspendButton.setText("Suspend");
				ivjHS_SuspendButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_SuspendButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_SuspendButton;
	}

	/**
	 * Sits right of the "More..." button: 210 + 60 = 270, leaving a 10 px gap before x = 280. Its
	 * right edge is 340, inside the 353 px panel.
	 */
	private TekPushButton getHS_More_ConfigButton() {
		if (ivjHS_MoreConfigButton == null) {
			try {
				ivjHS_MoreConfigButton = new TekPushButton();
				ivjHS_MoreConfigButton.setName("HS_More_ConfigButton");
				ivjHS_MoreConfigButton.setFocusPainted(false);
				ivjHS_MoreConfigButton
						.setHorizontalTextPosition(2);
				ivjHS_MoreConfigButton.setActionCommand("Configure");
				ivjHS_MoreConfigButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_MoreConfigButton.setMinimumSize(new java.awt.Dimension(47,
						30));
				ivjHS_MoreConfigButton.setBounds(280, 120, 60, 30);
				ivjHS_MoreConfigButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_MoreConfigButton.setText("Configure");
				ivjHS_MoreConfigButton.setMaximumSize(new java.awt.Dimension(47,
						30));
				ivjHS_MoreConfigButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_MoreConfigButton;
	}

	/**
	 * Container for the older HS measurement controls. With a null layout, every child keeps its
	 * own setBounds position.
	 */
	public JPanel getHSOldMeasPanel() {
		if (ivjHSOldMeasPanel == null) {
			try {
				ivjHSOldMeasPanel = new JPanel();
				ivjHSOldMeasPanel.setName("HSOldMeasPanel");
				ivjHSOldMeasPanel.setLayout(null);
				// Its size is 353 x 167, the same as the new-measurement panel, so the two can
				// occupy the same slot.
				ivjHSOldMeasPanel.setBounds(0, 0, 353, 167);
				// With no layout manager, the name passed as a constraint does not position the
				// child.
				ivjHSOldMeasPanel.add(getHS_ConfigButton(), getHS_ConfigButton()
						.getName());
				ivjHSOldMeasPanel.add(getHS_SICPanel(), getHS_SICPanel()
						.getName());
				ivjHSOldMeasPanel.add(getHS_InrushPane(), getHS_InrushPane()
						.getName());
				ivjHSOldMeasPanel.add(getHS_DroopPanel(), getHS_DroopPanel()
						.getName());
				ivjHSOldMeasPanel.add(getHS_OldMeas_MoreButton(),
						getHS_OldMeas_MoreButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				// The trace is printed before handleException, so it appears whatever that method
				// does.
				ivjExc.printStackTrace();
				handleException(ivjExc);
			}
		}
		return ivjHSOldMeasPanel;
	}

	/**
	 * Container for the newer HS measurement toggles plus the More and Configure buttons, all
	 * absolutely positioned.
	 */
	public JPanel getHSNewMeasPanel() {
		if (ivjHSNewMeasPanel == null) {
			try {
				ivjHSNewMeasPanel = new JPanel();
				ivjHSNewMeasPanel.setName("HSNewMeasPanel");
				ivjHSNewMeasPanel.setLayout(null);
				ivjHSNewMeasPanel.setBounds(0, 0, 353, 167);
				ivjHSNewMeasPanel.add(getHS_SquelchButton(),
						getHS_SquelchButton().getName());
				ivjHSNewMeasPanel.add(getHS_ChirpButton(),
						getHS_ChirpButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResetHighSpeedButton(),
						getHS_ResetHighSpeedButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResetSuspendButton(),
						getHS_ResetSuspendButton().getName());
				ivjHSNewMeasPanel.add(getHS_ResumeButton(), getHS_ResumeButton()
						.getName());
				ivjHSNewMeasPanel.add(getHS_SuspendButton(), getHS_SuspendButton().getName());
				ivjHSNewMeasPanel.add(getHS_PacketParameterButton(), getHS_PacketParameterButton().getName());

				ivjHSNewMeasPanel.add(getHS_NewMeas_MoreButton(),
						getHS_ConfigButton().getName());
				ivjHSNewMeasPanel.add(getHS_More_ConfigButton(),
						getHS_ConfigButton().getName());
				ivjHSNewMeasPanel.add(getHS_NewMeas_MoreButton(),
						getHS_NewMeas_MoreButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				ivjExc.printStackTrace();
				handleException(ivjExc);
			}
		}
		return ivjHSNewMeasPanel;
	}

	private TekBlueWindowControlPushButton getHS_NewMeas_MoreButton() {
		if (ivjHS_NewMeas_MoreButton == null) {
			try {
				ivjHS_NewMeas_MoreButton = new TekBlueWindowControlPushButton();
				ivjHS_NewMeas_MoreButton.setName("HS_MoreButton");
				ivjHS_NewMeas_MoreButton.setFocusPainted(false);
				ivjHS_NewMeas_MoreButton.setActionCommand("HS More");
				ivjHS_NewMeas_MoreButton.setHorizontalTextPosition(2);
				ivjHS_NewMeas_MoreButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_NewMeas_MoreButton.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_NewMeas_MoreButton.setBounds(210, 120, 60, 30);
				ivjHS_NewMeas_MoreButton.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_NewMeas_MoreButton.setText("More...");
				ivjHS_NewMeas_MoreButton.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_NewMeas_MoreButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_NewMeas_MoreButton;
	}
	/**
	 * Packet Parameter occupies the top row of the third column at x = 208.
	 */
	private TekToggleButton getHS_PacketParameterButton() {
		if (ivjHS_PacketParameterButton == null) {
			try {

				ivjHS_PacketParameterButton = new TekToggleButton();
				ivjHS_PacketParameterButton
						.setName("HS_PacketParameterButton");
				ivjHS_PacketParameterButton.setFocusPainted(false);
				ivjHS_PacketParameterButton
						.setActionCommand("HS PacketParameter");
				ivjHS_PacketParameterButton
						.setHorizontalTextPosition(2);
				ivjHS_PacketParameterButton
						.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjHS_PacketParameterButton
						.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjHS_PacketParameterButton.setBounds(208, 23, 60, 30);


				ivjHS_PacketParameterButton
						.setBorder(new javax.swing.border.BevelBorder(0));
				ivjHS_PacketParameterButton.setText("Packet", "Parameter");
				ivjHS_PacketParameterButton
						.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjHS_PacketParameterButton.setAlignmentX(0.5f);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHS_PacketParameterButton;
	}
}
