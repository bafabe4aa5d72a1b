/*
 * Builds the single tool strip shown with the pulse diagram. It holds a Zoom/Cursors mode radio
 * pair, zoom-in/zoom-out toggles, vertical/horizontal cursor toggles, and save, reset, minimize
 * and close push buttons. Each component is created once by a lazy getter and placed at absolute
 * VGA coordinates inside a 640x48 null layout, then rescaled when the display is XGA. One inner
 * listener sends each button's action to a handler, and most handlers only pass the choice on to
 * PulseController. Saving checks the chosen path and writes and deletes a probe file there. It
 * then stores the path on the controller, raises its create-image flag and repaints the diagram's
 * parent.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.utils.TekFileValidation;
import tek.apps.dso.lyka.utils.XYPlotsUtil;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

@SuppressWarnings("serial")
public class PulseToolsPanel extends JPanel {
	/**
	 * Set by the first getPulseToolsPanel call and returned by every later one.
	 */
	private static PulseToolsPanel pulseToolsPanel = null;

	private TekToggleButton ivjCursorsVertical = null;

	private JRadioButton ivjJRCursors = null;

	private JRadioButton ivjJRZoom = null;

	private TekToggleButton ivjZoomMinusButton = null;

	private TekToggleButton ivjZoomPlusButton = null;

	private JPanel ivjJPanelCursors = null;

	private JPanel ivjJPanelZoom = null;

	private TekToggleButton ivjCursorsHorizontal = null;

	/**
	 * A single listener serves all ten buttons. It identifies a button by comparing object
	 * identity with what the cached getters return, so each getter must keep handing back the same
	 * instance.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private TekPushButton minimizeButton = null;

	private TekPushButton hideButton = null;

	private TekPushButton resetButton = null;

	private TekPushButton saveButton = null;

	/**
	 * Each branch tests the event source against one component. An event from any other source
	 * matches no branch and is ignored.
	 */
	class IvjEventHandler implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The two mode radios go through the connEtoC wrappers, which discard any Throwable.
			// The other buttons call their handlers directly.
			if (e.getSource() == PulseToolsPanel.this.getJRZoom())
				connEtoC2();
			if (e.getSource() == PulseToolsPanel.this.getJRCursors())
				connEtoC3();
			if (e.getSource() == PulseToolsPanel.this.getCursorsVerticalButton())
				VerticalCursorsButton_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getCursorsHorizontalButton())
				HorizontalCursorsButton_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getZoomINButton())
				zoomIN_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getZoomOUTButton())
				zoomOUT_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getMinimizeButton())
				minimize_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getHideButton())
				close_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getResetButton())
				reset_ActionEvents();
			if (e.getSource() == PulseToolsPanel.this.getSaveButton())
				save_ActionEvents();
		}
	}

	private PulseDiagramPanel pulseDiagramPanel = null;

	/**
	 * Return the JPanelCursors property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelCursors() {
		// The field is assigned before the getJPanelCursors calls inside this block. Those nested
		// calls therefore return the panel under construction instead of recursing.
		if (ivjJPanelCursors == null) {
			try {
				ivjJPanelCursors = new JPanel();
				ivjJPanelCursors.setName("JPanelCursors");
				ivjJPanelCursors.setLayout(null);
				// These are VGA coordinates. mapToXGA repeats the same four numbers, so a change
				// here must be mirrored there.
				ivjJPanelCursors.setBounds(186, 6, 167, 34);
				ivjJPanelCursors.setForeground(Color.black);
				// With a null layout, the radio and the two toggles are placed only by the bounds
				// their own getters set.
				this.getJPanelCursors().add(this.getJRCursors(), this.getJRCursors().getName());
				this.getJPanelCursors().add(this.getCursorsVerticalButton(), this.getCursorsVerticalButton().getName());
				this.getJPanelCursors().add(this.getCursorsHorizontalButton(),
						this.getCursorsHorizontalButton().getName());
				this.getJPanelCursors().setBorder(new BevelBorder(BevelBorder.RAISED));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelCursors;
	}

	/**
	 * Return the JPanelZoom property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelZoom() {
		if (ivjJPanelZoom == null) {
			try {
				ivjJPanelZoom = new JPanel();
				ivjJPanelZoom.setName("JPanelZoom");
				ivjJPanelZoom.setLayout(null);
				// The zoom box spans x 6 to 173 and the cursors box starts at 186, which leaves a
				// 13-pixel gap between them.
				ivjJPanelZoom.setBounds(6, 6, 167, 34);
				this.getJPanelZoom().add(this.getJRZoom(), this.getJRZoom().getName());
				this.getJPanelZoom().add(this.getZoomINButton(), this.getZoomINButton().getName());
				this.getJPanelZoom().add(this.getZoomOUTButton(), this.getZoomOUTButton().getName());
				this.getJPanelZoom().setBorder(new BevelBorder(BevelBorder.RAISED));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelZoom;
	}

	/**
	 * Return the JRCursors property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRCursors() {
		if (ivjJRCursors == null) {
			try {
				ivjJRCursors = new javax.swing.JRadioButton();
				ivjJRCursors.setName("JRCursors");
				ivjJRCursors.setText("Cursors");
				// This is the same blue that initialize gives the whole panel, so the radio blends
				// into the strip.
				ivjJRCursors.setBackground(new Color(39, 78, 117));
				ivjJRCursors.setBounds(6, 4, 80, 26);
				ivjJRCursors.setForeground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRCursors;
	}

	/**
	 * Return the JRZoom property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRZoom() {
		if (ivjJRZoom == null) {
			try {
				ivjJRZoom = new JRadioButton();
				ivjJRZoom.setName("JRZoom");
				ivjJRZoom.setText("Zoom");
				ivjJRZoom.setBackground(new Color(39, 78, 117));
				ivjJRZoom.setBounds(6, 4, 80, 26);
				ivjJRZoom.setForeground(Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJRZoom;
	}

	/**
	 * The lazy getters, initialize and the connEtoC wrappers all send failures here. A failure is
	 * dropped silently and can leave a component partly configured.
	 */
	private void handleException(Throwable ivjExc) {
		/*
		 * Exceptions are ignored.
		 */
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			// The current look and feel is read and discarded. Phoenix is then installed through
			// UIManager before any child component is built below.
			UIManager.getLookAndFeel();
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			this.setName("ToolsPanel");
			this.setLayout(null);
			this.setBackground(new java.awt.Color(39, 78, 117));
			this.setSize(640, 48);
			this.setForeground(java.awt.Color.white);
			// The getters build each child on its first call, so these add calls also create the
			// components.
			this.add(this.getJPanelZoom(), this.getJPanelZoom().getName());
			this.add(this.getJPanelCursors(), this.getJPanelCursors().getName());
			this.add(this.getMinimizeButton(), this.getMinimizeButton().getName());
			this.add(this.getHideButton(), this.getHideButton().getName());
			this.add(this.getResetButton(), this.getResetButton().getName());
			this.add(this.getSaveButton(), this.getSaveButton().getName());
			// Listeners are attached before mapToXGA and before setDefaults, so the direct handler
			// calls in setDefaults run with listeners already in place.
			this.initConnections();
			// Map to XGA if XGA output
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
				this.mapToXGA();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// These calls sit outside the try, so groups and defaults are still applied if the
		// construction steps above threw.
		this.setButtonGroups();
		this.setDefaults();
		// In frame mode the minimize and close buttons are disabled after the defaults are set.
		if (PulseController.isFrame()) {
			this.getMinimizeButton().setEnabled(false);
			this.getHideButton().setEnabled(false);
		}
	}

	public static void main(java.lang.String[] args) {
	}

	/**
	 * JRZoom action --> jRZoom_ActionEvents()
	 */
	private void connEtoC2() {
		try {
			this.jRZoom_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * JRCursors action --> jRCursors_ActionEvents()
	 */
	private void connEtoC3() {
		try {
			this.jRCursors_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			this.handleException(ivjExc);
		}
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// Every button shares the one handler. A new button needs both a listener here and a
		// matching branch in IvjEventHandler.actionPerformed.
		this.getJRZoom().addActionListener(this.ivjEventHandler);
		this.getJRCursors().addActionListener(this.ivjEventHandler);
		this.getCursorsVerticalButton().addActionListener(this.ivjEventHandler);
		this.getCursorsHorizontalButton().addActionListener(this.ivjEventHandler);
		this.getZoomINButton().addActionListener(this.ivjEventHandler);
		this.getZoomOUTButton().addActionListener(this.ivjEventHandler);
		this.getMinimizeButton().addActionListener(this.ivjEventHandler);
		this.getHideButton().addActionListener(this.ivjEventHandler);
		this.getResetButton().addActionListener(this.ivjEventHandler);
		this.getSaveButton().addActionListener(this.ivjEventHandler);
	}

	/**
	 * Cursors mode enables the V and H toggles and disables both zoom toggles. It then tells the
	 * controller the mode with the exact string "Cursors".
	 */
	public void jRCursors_ActionEvents() {
		this.getCursorsVerticalButton().setEnabled(true);
		this.getCursorsHorizontalButton().setEnabled(true);
		this.getZoomINButton().setEnabled(false);
		this.getZoomOUTButton().setEnabled(false);
		PulseController.getController().setCursorORZoom("Cursors");
	}

	/**
	 * Zoom mode is the mirror of Cursors mode. It enables the zoom toggles, disables V and H, and
	 * sends "Zoom".
	 */
	public void jRZoom_ActionEvents() {
		this.getZoomINButton().setEnabled(true);
		this.getZoomOUTButton().setEnabled(true);
		this.getCursorsVerticalButton().setEnabled(false);
		this.getCursorsHorizontalButton().setEnabled(false);
		PulseController.getController().setCursorORZoom("Zoom");
	}

	/**
	 * Builds three exclusive groups: the mode radios, zoom in/out, and V/H cursors. Selecting one
	 * button clears the other in the same group.
	 */
	private void setButtonGroups() {
		ButtonGroup rbgrp = new ButtonGroup();
		rbgrp.add(this.getJRZoom());
		rbgrp.add(this.getJRCursors());
		ButtonGroup zbg = new ButtonGroup();
		zbg.add(this.getZoomINButton());
		zbg.add(this.getZoomOUTButton());
		ButtonGroup cbg = new ButtonGroup();
		cbg.add(this.getCursorsVerticalButton());
		cbg.add(this.getCursorsHorizontalButton());
	}

	private void setDefaults() {
		// The starting mode comes from the controller: true selects Cursors and false selects
		// Zoom. setSelected does not fire action events, so the matching handler is called
		// directly to set enablement and inform the controller.
		if (PulseController.getController().isCursorsORZoom()) {
			this.getJRCursors().setSelected(true);
			this.jRCursors_ActionEvents();
		} else if (!PulseController.getController().isCursorsORZoom()) {
			this.getJRZoom().setSelected(true);
			this.jRZoom_ActionEvents();
		}

		// The toggles start on zoom-in and vertical cursors. Selection alone does not notify, so
		// the vertical handler and setZoomINORZoomOUT(true) bring the controller into line.
		this.getZoomINButton().setSelected(true);
		this.getCursorsVerticalButton().setSelected(true);
		this.VerticalCursorsButton_ActionEvents();
		PulseController.getController().setZoomINORZoomOUT(true);
	}

	/**
	 * Return the CursorsHorizontal property value.
	 * 
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCursorsHorizontalButton() {
		if (ivjCursorsHorizontal == null) {
			try {
				// The H toggle sits at x=124, to the right of the V toggle at 88, inside the
				// cursors box.
				ivjCursorsHorizontal = new tek.swing.support.TekToggleButton();
				ivjCursorsHorizontal.setName("CursorsHorizontal");

				ivjCursorsHorizontal.setText("H");
				ivjCursorsHorizontal.setBounds(124, 4, 32, 26);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCursorsHorizontal;
	}

	/**
	 * Return the CursorsVertical property value.
	 * 
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCursorsVerticalButton() {
		if (ivjCursorsVertical == null) {
			try {
				ivjCursorsVertical = new tek.swing.support.TekToggleButton();
				ivjCursorsVertical.setName("CursorsVertical");

				ivjCursorsVertical.setText("V");
				ivjCursorsVertical.setBounds(88, 4, 32, 26);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCursorsVertical;
	}

	/**
	 * Return the ZoomPlusButton property value.
	 * 
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getZoomINButton() {
		if (ivjZoomPlusButton == null) {
			try {
				ivjZoomPlusButton = new tek.swing.support.TekToggleButton();
				ivjZoomPlusButton.setName("ZoomPlusButton");
				// Empty text means only the icon shows. Because the getter caches the button, the
				// display check picks the XGA or VGA image once, at creation.
				ivjZoomPlusButton.setText("");

				// If the resource is not found, getResource returns null and the ImageIcon
				// constructor throws. handleException then drops that failure, and the button is
				// left without an icon.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjZoomPlusButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomIN_xga.gif")));
				} else {
					ivjZoomPlusButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomIN.gif")));
				}

				ivjZoomPlusButton.setBounds(88, 4, 30, 26);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjZoomPlusButton;
	}

	/**
	 * Return the ZoomMinusButton property value.
	 * 
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getZoomOUTButton() {
		if (ivjZoomMinusButton == null) {
			try {
				ivjZoomMinusButton = new tek.swing.support.TekToggleButton();
				ivjZoomMinusButton.setName("ZoomMinusButton");
				ivjZoomMinusButton.setText("");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjZoomMinusButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomOUT_xga.gif")));
				} else {
					ivjZoomMinusButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomOUT.gif")));
				}

				ivjZoomMinusButton.setBounds(124, 4, 30, 26);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjZoomMinusButton;
	}

	public void HorizontalCursorsButton_ActionEvents() {
		// Tells the controller the cursor orientation with the literal "Horizontal"; the vertical
		// handler sends "Vertical".
		PulseController.getController().setVerORHorCursors("Horizontal");
	}

	public void VerticalCursorsButton_ActionEvents() {
		PulseController.getController().setVerORHorCursors("Vertical");
	}

	public void zoomIN_ActionEvents() {
		// true selects zoom-in and false selects zoom-out, matching zoomOUT_ActionEvents below.
		PulseController.getController().setZoomINORZoomOUT(true);
	}

	public void zoomOUT_ActionEvents() {
		PulseController.getController().setZoomINORZoomOUT(false);
	}

	public void close_ActionEvents() {
		// The getController result is unused. exitPulseMaster is called statically on the class.
		PulseController.getController();
		PulseController.exitPulseMaster();
	}

	/**
	 * Return the minimizeButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getMinimizeButton() {
		if (minimizeButton == null) {
			try {
				minimizeButton = new tek.swing.support.TekPushButton();
				minimizeButton.setName("MinimizeButton");
				minimizeButton.setText("");

				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					minimizeButton.setIcon(new ImageIcon(this.getClass().getResource("/minimize_xga.gif")));
				} else {
					minimizeButton.setIcon(new ImageIcon(this.getClass().getResource("/minimize.gif")));
				}

				minimizeButton.setBounds(557, 10, 30, 29);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return minimizeButton;
	}

	public void minimize_ActionEvents() {
		// As in close_ActionEvents, the getController result is unused and minimizePulse is
		// static.
		PulseController.getController();
		PulseController.minimizePulse();
	}

	/**
	 * Return the resetButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getResetButton() {
		if (resetButton == null) {
			try {
				resetButton = new tek.swing.support.TekPushButton();
				resetButton.setName("resetButton");
				resetButton.setText("Reset");
				resetButton.setBounds(406, 10, 50, 29);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return resetButton;
	}

	public void reset_ActionEvents() {
		PulseController.getController();
		// Reset is delegated entirely to the model returned by getModelReference.
		PulseController.getModelReference().resetDiagram();
	}

	/**
	 * @param dp
	 *            the diagram panel repainted after saving
	 */
	private PulseToolsPanel(PulseDiagramPanel dp) {
		super();
		// The diagram panel is stored before initialize runs. save_ActionEvents later repaints its
		// parent.
		this.pulseDiagramPanel = dp;
		this.initialize();
	}

	/**
	 * Return the hideButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getHideButton() {
		if (hideButton == null) {
			try {
				hideButton = new tek.swing.support.TekPushButton();
				hideButton.setName("hideButton");
				hideButton.setText("");
				hideButton.setBounds(600, 10, 30, 29);

				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					hideButton.setIcon(new ImageIcon(this.getClass().getResource("/close_xga.gif")));
				} else {
					hideButton.setIcon(new ImageIcon(this.getClass().getResource("/close.gif")));
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return hideButton;
	}

	/**
	 * @return the shared PulseToolsPanel instance
	 */
	static public PulseToolsPanel getPulseToolsPanel(PulseDiagramPanel dp) {
		// Only the first call's dp is kept. Later calls return the existing panel whatever
		// argument they pass.
		if (pulseToolsPanel == null)
			pulseToolsPanel = new PulseToolsPanel(dp);

		return pulseToolsPanel;
	}

	/**
	 * Return the saveButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getSaveButton() {
		if (saveButton == null) {
			try {
				saveButton = new tek.swing.support.TekPushButton();
				saveButton.setName("saveButton");
				saveButton.setText("");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save_xga.gif")));
				else
					saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save.gif")));

				saveButton.setBounds(365, 10, 30, 29);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return saveButton;
	}

	public void save_ActionEvents() {
		final TekFileValidation tekCommonFileValidation = TekFileValidation.getTekFileValidation();
		File file;
		// The dialog is seeded with a default image path. A null result ends the save without any
		// message.
		final String s = XYPlotsUtil.getSelectedFileName("c:\\TekApplications\\tdsusb2\\images\\eyediagram.jpg",
				PulseToolsPanel.this);
		File value = new File("check.ini");
		if (s == null) {
			return;
		}
		file = new File(s);
		if (s == null) {
			return;
		}
		// This runs before the drive and character checks below.
		tekCommonFileValidation.createDirectory(file);
		// Each failed check shows an error dialog, unless messages are disabled application-wide,
		// and returns without saving.
		if (!(tekCommonFileValidation.withinAvailableDrives(file.getAbsolutePath()))) {
			if (!(LykaApp.getApplication().isMessagedDisabled()))
				JOptionPane.showMessageDialog(null, "File name has invalid drive", "Save", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (tekCommonFileValidation.hasInvalidChar(file.getName())) {
			if (!(LykaApp.getApplication().isMessagedDisabled()))
				JOptionPane.showMessageDialog(null, "File name has invalid character(s)", "Save",
						JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Looks for an unused probe name in the target's folder, starting with check.ini. For
		// example, if check.ini and check1.ini both exist, the probe becomes check2.ini.
		for (int n = 1; new File(file.getParent()+System.getProperty("file.separator")+value.getName()).exists(); n++)
			value = new File("check" + n + ".ini");
		DataOutputStream dos = null;
		String tempr = "";

		// Write and delete a probe file to check that the target location is writable
		try {

			// Opens the probe in append mode at parent + separator + probe name, then writes the
			// fixed text from check().
			dos = new DataOutputStream(new FileOutputStream(String.valueOf(String.valueOf(
					new StringBuffer(String.valueOf(String.valueOf(file.getParent()))).append(
							System.getProperty("file.separator")).append(value.toString().trim()))), true));

			final String tempFile = check();
			dos.writeBytes(tempFile);

			dos.flush();
			dos.close();
			File del;

			// The probe is removed after a successful write. The result of delete is ignored.
			del = new File(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(file
					.getParent()))).append(System.getProperty("file.separator")).append(value.getName()))));
			del.delete();
		}

		catch (final FileNotFoundException fnfe) {

			try {
				dos.close();
				File del;
				del = new File(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(file
						.getParent()))).append(System.getProperty("file.separator")).append(value.getName()))));
				del.delete();
			}

			catch (final Exception e) {
			}
			if (!(LykaApp.getApplication().isMessagedDisabled()))
				JOptionPane
						.showMessageDialog(null, "The device is not ready", "Save", JOptionPane.ERROR_MESSAGE);
			return;
		}

		catch (final Exception ioe) {

			try {
				dos.close();
				File del;
				del = new File(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(file
						.getParent()))).append(System.getProperty("file.separator")).append(value.getName()))));
				del.delete();
			}

			catch (final Exception e) {
			}

			if (!(LykaApp.getApplication().isMessagedDisabled()))
				JOptionPane.showMessageDialog(null, "There is not enough space on the disk", "Save",
						JOptionPane.ERROR_MESSAGE);
			return;
		}

		// These steps are reached only after the probe succeeds. The image itself is not written
		// here: the path is stored statically on PulseController, the create-image flag is raised,
		// and the diagram's parent is repainted.
		PulseController.tempPulseDiagramPath = s;
		PulseController.getController().setToCreateTempImage(true);
		pulseDiagramPanel.getParent().repaint();

	}

	/**
	 * VGA to XGA display mapper
	 */
	private void mapToXGA() {
		// Passes the VGA bounds hard-coded in the getters to the mapper, which rescales them for
		// XGA.
		final DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToXGA(this, 640, 48);
		mapper.mapBoundsVGAToXGA(this.getJPanelZoom(), 6, 6, 167, 34);
		mapper.mapBoundsVGAToXGA(this.getJRZoom(), 6, 4, 80, 26);
		mapper.mapBoundsVGAToXGA(this.getZoomINButton(), 88, 4, 30, 26);
		mapper.mapBoundsVGAToXGA(this.getZoomOUTButton(), 124, 4, 30, 26);
		mapper.mapBoundsVGAToXGA(this.getJPanelCursors(), 186, 6, 167, 34);
		mapper.mapBoundsVGAToXGA(this.getJRCursors(), 6, 4, 80, 26);
		mapper.mapBoundsVGAToXGA(this.getCursorsVerticalButton(), 88, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(this.getCursorsHorizontalButton(), 124, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(this.getMinimizeButton(), 557, 10, 30, 29);
		mapper.mapBoundsVGAToXGA(this.getHideButton(), 600, 10, 30, 29);
		mapper.mapBoundsVGAToXGA(this.getResetButton(), 406, 10, 50, 29);
		mapper.mapBoundsVGAToXGA(this.getSaveButton(), 365, 10, 30, 29);
	}

	/**
	 * Returns fixed INI-style text with CRLF line breaks that does not depend on panel state. The
	 * probe is deleted right after being written, so only the write matters.
	 */
	protected String check() {
		final StringBuffer strbuf = new StringBuffer();
		strbuf.append("[Application]").append("\r\n").append("Name= PWR2App.getApplication().getAppName()").append(
				"\r\n").append("Version=1.0.0").append("\r\n").append("\r\n").append("[Active Measurement]").append(
				"\r\n").append("Measurement Name=Pulse Width Modulation").append("\r\n").append("\r\n").append(
				"[CommonConfigurationData && I Probe Settings]").append("\r\n").append("Source Type=Live").append("\r\n")
				.append("Voltage Channel=Ch1").append("\r\n").append("Current Channel=Ch2").append("\r\n").append(
						"Probe Type=CommonConfigIProbeTCP202Probe").append("\r\n").append("\r\n").append(
						"[PowerDissipationAlgorithm]").append("\r\n").append("Select Type=PowerEnergyHiPowerFinder")
				.append("\r\n").append("Ref Level=50.0").append("\r\n").append("Hysteresis=10.0");
		return strbuf.toString();
	}

}
