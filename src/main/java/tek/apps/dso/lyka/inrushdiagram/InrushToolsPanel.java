/*
 * Builds and runs the single toolbar that sits above the inrush diagram: Zoom and Cursors radio
 * buttons, their in/out and V/H toggle pairs, and Save, Reset, Minimize and Hide push buttons.
 * Every widget is created lazily by its getter, and one shared IvjEventHandler sends each action
 * event, by source, to a handler method. Most handlers only write mode flags into the
 * InrushController singleton; the window buttons call static InrushMasterWindow methods instead.
 * The constructor's order matters: initialize builds, wires and rescales the widgets, then the
 * button groups are formed and the defaults are read from the controller.
 */
package tek.apps.dso.lyka.inrushdiagram;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * this panel holds all the tools for manipulating the inrush diagram
 */
public class InrushToolsPanel
	extends javax.swing.JPanel
{
	/**
	 * Sole instance, created by the first getInrushToolsPanel call; the panel argument of later
	 * calls is ignored.
	 */
	private static InrushToolsPanel aInrushToolsPanel = null;

	private TekToggleButton ivjCursorsVertical = null;
	private JRadioButton ivjJRCursors = null;
	private JRadioButton ivjJRZoom = null;
	private TekToggleButton ivjZoomMinusButton = null;
	private TekToggleButton ivjZoomPlusButton = null;
	private JPanel ivjJPanelCursors = null;
	private JPanel ivjJPanelZoom = null;
	private TekToggleButton ivjCursorsHorizontal = null;
	/**
	 * One listener instance is registered on all ten buttons by initConnections, so its
	 * actionPerformed must tell them apart by source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements java.awt.event.ActionListener
	{
		/**
		 * Each getter returns the same cached widget once it exists, so comparing the event source
		 * by identity against the getters picks out the pressed button; no branch returns early,
		 * but a source matches at most one of them.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// The two radio buttons go through the connEtoC wrappers, which catch any Throwable;
			// the other buttons call their handlers directly.
			if (e.getSource() == InrushToolsPanel.this.getJRZoom())
				connEtoC2();
			if (e.getSource() == InrushToolsPanel.this.getJRCursors())
				connEtoC3();

			if (e.getSource() == InrushToolsPanel.this.getCursorsVerticalButton())
				VerticalCursorsButton_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getCursorsHorizontalButton())
				HorizontalCursorsButton_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getZoomINButton())
				zoomIN_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getZoomOUTButton())
				zoomOUT_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getMinimizeButton())
				minimize_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getHideButton())
				close_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getResetButton())
				reset_ActionEvents();

			if (e.getSource() == InrushToolsPanel.this.getSaveButton())
				save_ActionEvents();
		}
	};

	/**
	 * Set once by the constructor; save_ActionEvents asks this panel's parent to repaint, so it
	 * needs a non-null panel that already has a parent.
	 */
	private InrushDiagramPanel aInrushDiagramPanel = null;

	/**
	 * Return the JPanelCursors property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelCursors()
	{
		// Same lazy pattern as every getter here: build and configure on first call, then return
		// the cached widget.
		if (ivjJPanelCursors == null)
		{
			try
			{
				ivjJPanelCursors = new JPanel();
				ivjJPanelCursors.setName("JPanelCursors");
				// Null layout means children are placed by absolute bounds; these VGA numbers are
				// repeated in mapToXGA, so both places must change together.
				ivjJPanelCursors.setLayout(null);
				// x = 186 places this panel right of the zoom panel, which ends at 6 + 167 = 173,
				// leaving a 13-pixel gap.
				ivjJPanelCursors.setBounds(186, 4, 167, 34);
				ivjJPanelCursors.setForeground(java.awt.Color.black);
				ivjJPanelCursors.add(getJRCursors(), getJRCursors().getName());
				ivjJPanelCursors.add(getCursorsVerticalButton(), getCursorsVerticalButton().getName());
				ivjJPanelCursors.add(getCursorsHorizontalButton(), getCursorsHorizontalButton().getName());
				ivjJPanelCursors.setBorder(new BevelBorder(BevelBorder.RAISED));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelCursors;
	}

	/**
	 * Return the JPanelZoom property value.
	 * @return javax.swing.JPanel
	 */

	private JPanel getJPanelZoom()
	{
		if (ivjJPanelZoom == null)
		{
			try
			{
				ivjJPanelZoom = new JPanel();
				ivjJPanelZoom.setName("JPanelZoom");
				ivjJPanelZoom.setLayout(null);
				ivjJPanelZoom.setBounds(6, 4, 167, 34);
				ivjJPanelZoom.add(getJRZoom(), getJRZoom().getName());
				ivjJPanelZoom.add(getZoomINButton(), getZoomINButton().getName());
				ivjJPanelZoom.add(getZoomOUTButton(), getZoomOUTButton().getName());
				ivjJPanelZoom.setBorder(new BevelBorder(BevelBorder.RAISED));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelZoom;
	}

	/**
	 * Return the JRCursors property value.
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRCursors()
	{
		if (ivjJRCursors == null)
		{
			try
			{
				ivjJRCursors = new JRadioButton();
				ivjJRCursors.setName("JRCursors");
				ivjJRCursors.setText("Cursors");
				ivjJRCursors.setBackground(new java.awt.Color(39, 78, 117));
				// Bounds are relative to the cursors sub-panel, so this matches the Zoom button's
				// (6, 4) inside its own panel.
				ivjJRCursors.setBounds(6, 4, 80, 26);
				ivjJRCursors.setForeground(java.awt.Color.white);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJRCursors;
	}

	/**
	 * Return the JRZoom property value.
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRZoom()
	{
		if (ivjJRZoom == null)
		{
			try
			{
				ivjJRZoom = new JRadioButton();
				ivjJRZoom.setName("JRZoom");
				ivjJRZoom.setText("Zoom");
				ivjJRZoom.setBackground(new java.awt.Color(39, 78, 117));
				ivjJRZoom.setBounds(6, 4, 80, 26);
				ivjJRZoom.setForeground(java.awt.Color.white);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJRZoom;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{
	}

	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			// The Phoenix look and feel is installed before any widget is created below, so the
			// widgets pick up its UI delegates.
			UIManager.getLookAndFeel();
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			setName("ToolsPanel");
			setLayout(null);
			setBackground(new java.awt.Color(39, 78, 117));
			// 640 x 48 is the VGA size; on an XGA display mapToXGA rescales it together with every
			// child bound.
			setSize(640, 48);
			setForeground(java.awt.Color.white);
			// Each add call triggers lazy creation through the getter, so the widgets are built in
			// this order.
			add(getJPanelZoom(), getJPanelZoom().getName());
			add(getJPanelCursors(), getJPanelCursors().getName());
			add(getMinimizeButton(), getMinimizeButton().getName());
			add(getHideButton(), getHideButton().getName());
			add(getResetButton(), getResetButton().getName());
			add(getSaveButton(), getSaveButton().getName());
			// Listeners are attached only after every widget exists, and rescaling comes last so
			// it sees the final widget tree.
			initConnections();
			if ((ScopeInfo.getScopeInfo()).isXVGADisplay())
				mapToXGA();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// These two run outside the try, so the groups and defaults are still applied if an
		// earlier step threw.
		setButtonGroups();
		setDefaults();
	}

	public static void main(java.lang.String[] args)
	{
	}

	/**
	 * Handles the action event of the Zoom radio button.
	 */
	private void connEtoC2()
	{
		try
		{
			jRZoom_ActionEvents();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Handles the action event of the Cursors radio button.
	 */
	private void connEtoC3()
	{
		try
		{
			jRCursors_ActionEvents();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Every button gets the same handler; a button left out here would react to clicks with no
	 * effect on the controller.
	 */
	private void initConnections() throws java.lang.Exception
	{
		getJRZoom().addActionListener(ivjEventHandler);
		getJRCursors().addActionListener(ivjEventHandler);

		getCursorsVerticalButton().addActionListener(ivjEventHandler);
		getCursorsHorizontalButton().addActionListener(ivjEventHandler);
		getZoomINButton().addActionListener(ivjEventHandler);
		getZoomOUTButton().addActionListener(ivjEventHandler);
		getMinimizeButton().addActionListener(ivjEventHandler);
		getHideButton().addActionListener(ivjEventHandler);
		getResetButton().addActionListener(ivjEventHandler);
		getSaveButton().addActionListener(ivjEventHandler);
	}
	
	/**
	 * Cursors mode enables V/H and disables zoom in/out, then records the mode in the controller
	 * as the string "Cursors"; jRZoom_ActionEvents is its mirror.
	 */
	public void jRCursors_ActionEvents()
	{
		getCursorsVerticalButton().setEnabled(true);
		getCursorsHorizontalButton().setEnabled(true);

		getZoomINButton().setEnabled(false);
		getZoomOUTButton().setEnabled(false);
		InrushController.getController().setCursorORZoom("Cursors");
	}

	public void jRZoom_ActionEvents()
	{
		getZoomINButton().setEnabled(true);
		getZoomOUTButton().setEnabled(true);

		getCursorsVerticalButton().setEnabled(false);
		getCursorsHorizontalButton().setEnabled(false);
		InrushController.getController().setCursorORZoom("Zoom");
	}
	
	
	/**
	 * Private, so instances come only from getInrushToolsPanel; the diagram panel is stored before
	 * initialize runs.
	 */
	private InrushToolsPanel(InrushDiagramPanel idp)
	{
		super();

		aInrushDiagramPanel = idp;
		initialize();
	}

	/**
	 * Three exclusive pairs: Zoom vs Cursors, zoom in vs out, V vs H. The groups are local, but
	 * each button's model holds a reference to its group, which keeps the groups alive.
	 */
	private void setButtonGroups()
	{

		ButtonGroup rbGroup = new ButtonGroup();
		rbGroup.add(getJRZoom());
		rbGroup.add(getJRCursors());

		ButtonGroup zbg = new ButtonGroup();
		zbg.add(getZoomINButton());
		zbg.add(getZoomOUTButton());

		ButtonGroup cbg = new ButtonGroup();
		cbg.add(getCursorsVerticalButton());
		cbg.add(getCursorsHorizontalButton());

	}
	/**
	 * setSelected does not fire ActionEvents, so each default selection is followed by an explicit
	 * call to the matching handler to sync the enabled states and the controller.
	 */
	private void setDefaults()
	{
		// A true controller flag selects Cursors mode; otherwise the else branch selects Zoom,
		// because the flag is a boolean and the second test then always holds.
		if (true == (InrushController.getController().isCursorsORZoom()))
		{
			getJRCursors().setSelected(true);
			jRCursors_ActionEvents();
		}
		else if (false == (InrushController.getController().isCursorsORZoom()))
		{
			getJRZoom().setSelected(true);
			jRZoom_ActionEvents();
		}

		//by default in-rush will be zoomin mode
		getZoomINButton().setSelected(true);

		//by default it will be vertical cursor mode
		getCursorsVerticalButton().setSelected(true);

		// Whatever the mode, the controller is reset to vertical cursors and zoom-in, matching the
		// toggle selections just made.
		VerticalCursorsButton_ActionEvents();

		InrushController.getController().setZoomINORZoomOUT(true);

	}

	private TekToggleButton getCursorsHorizontalButton()
	{
		if (ivjCursorsHorizontal == null)
		{
			try
			{
				ivjCursorsHorizontal = new TekToggleButton();
				ivjCursorsHorizontal.setName("CursorsHorizontal");
				ivjCursorsHorizontal.setText("H");

				// x = 124 sits right of the V button, which ends at 88 + 32 = 120.
				ivjCursorsHorizontal.setBounds(124, 4, 32, 26);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCursorsHorizontal;
	}

	/**
	 * Return the CursorsVertical property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCursorsVerticalButton()
	{
		if (ivjCursorsVertical == null)
		{
			try
			{
				ivjCursorsVertical = new TekToggleButton();
				ivjCursorsVertical.setName("CursorsVertical");
				ivjCursorsVertical.setText("V");
				ivjCursorsVertical.setBounds(88, 4, 32, 26);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCursorsVertical;
	}

	/**
	 * Return the ZoomINButton property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getZoomINButton()
	{
		if (ivjZoomPlusButton == null)
		{
			try
			{
				ivjZoomPlusButton = new TekToggleButton();
				ivjZoomPlusButton.setName("ZoomPlusButton");
				ivjZoomPlusButton.setText("");
				// Shares x = 88 with the V button, but in the zoom sub-panel, so the two do not
				// overlap.
				ivjZoomPlusButton.setBounds(88, 4, 32, 26);
				// The icon file depends on the display size and is given as a bare file name, so
				// it is resolved relative to the working directory.
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay())
					ivjZoomPlusButton.setIcon(new ImageIcon("zoomIN_xga.jpg"));
				else
					ivjZoomPlusButton.setIcon(new ImageIcon("zoomIN.jpg"));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZoomPlusButton;
	}

	/**
	 * Return the ZoomOUTButton property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getZoomOUTButton()
	{
		if (ivjZoomMinusButton == null)
		{
			try
			{
				ivjZoomMinusButton = new TekToggleButton();
				ivjZoomMinusButton.setName("ZoomMinusButton");
				ivjZoomMinusButton.setText("");
				ivjZoomMinusButton.setBounds(124, 4, 32, 26);
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay())
					ivjZoomMinusButton.setIcon(new ImageIcon("zoomOUT_xga.jpg"));
				else
					ivjZoomMinusButton.setIcon(new ImageIcon("zoomOUT.jpg"));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZoomMinusButton;
	}
	
	public void HorizontalCursorsButton_ActionEvents()
	{
		InrushController.getController().setVerORHorCursors("Horizontal");

	}

	public void VerticalCursorsButton_ActionEvents()
	{
		InrushController.getController().setVerORHorCursors("Vertical");

	}
	
	/**
	 * Stores the zoom direction first and then sets the create-image flag; zoomOUT_ActionEvents
	 * does the same with false.
	 */
	public void zoomIN_ActionEvents()
	{
		InrushController.getController().setZoomINORZoomOUT(true);
		InrushController.getController().setToCreateImage(true);

	}
	
	public void zoomOUT_ActionEvents()
	{
		InrushController.getController().setZoomINORZoomOUT(false);
		InrushController.getController().setToCreateImage(true);
	}
	
	/**
	 * Bound to the Hide button, whose handler calls the window's exit method.
	 */
	public void close_ActionEvents()
	{
		InrushMasterWindow.exitInrushMasterWindow();
	}



	private TekPushButton minimizeButton = null;

	/**
	 * Return the minimizeButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getMinimizeButton()
	{
		if (minimizeButton == null)
		{
			try
			{
				minimizeButton = new TekPushButton();
				minimizeButton.setName("MinimizeButton");
				minimizeButton.setText("Minimize");
				minimizeButton.setBounds(460, 6, 90, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return minimizeButton;
	}

	public void minimize_ActionEvents()
	{
		InrushMasterWindow.minimizeInrushMasterWindow();
	}


	private TekPushButton resetButton = null;

	private TekPushButton getResetButton()
	{
		if (resetButton == null)
		{
			try
			{
				resetButton = new TekPushButton();
				resetButton.setName("resetButton");
				resetButton.setText("Reset");
				// Reset sits at 400, between Save (355 to 395) and Minimize (460 to 550); Hide at
				// 570 ends at 630, inside the 640-wide panel.
				resetButton.setBounds(400, 6, 50, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return resetButton;
	}

	public void reset_ActionEvents()
	{
		InrushMasterWindow.getModelReference().resetDiagram();
	}
	

	private TekPushButton hideButton = null;

	/**
	 * Return the hideButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getHideButton()
	{
		if (hideButton == null)
		{
			try
			{
				hideButton = new TekPushButton();
				hideButton.setName("hideButton");
				hideButton.setText("Hide");
				hideButton.setBounds(570, 6, 60, 29);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return hideButton;
	}

	/**
	 * Lazy singleton with no synchronization, so the first call decides which diagram panel is
	 * used.
	 */
	public static InrushToolsPanel getInrushToolsPanel(InrushDiagramPanel pdp)
	{
		if (aInrushToolsPanel == null)
		{
			aInrushToolsPanel = new InrushToolsPanel(pdp);

		}
		return aInrushToolsPanel;
	}


	private TekPushButton saveButton = null;

	/**
	 * Return the saveButton property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getSaveButton()
	{
		if (saveButton == null)
		{
			try
			{
				saveButton = new TekPushButton();
				saveButton.setName("saveButton");
				saveButton.setText("Save");
				saveButton.setBounds(355, 6, 40, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return saveButton;
	}
	
	/**
	 * Sets the controller's create-image flag before the repaint request, so that flag is already
	 * set when the diagram's container repaints.
	 */
	public void save_ActionEvents()
	{
		InrushController.getController().setToCreateImage(true);

		aInrushDiagramPanel.getParent().repaint();

	}
	
	/**
	 * map all the bounds of ui components from VGA to XGA
	 */

	private void mapToXGA()
	{
		// Each call repeats the VGA values given to setBounds or setSize above; for example the
		// zoom panel's (6, 4, 167, 34) is converted to XGA by the mapper.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToXGA(this, 640, 48);
		mapper.mapBoundsVGAToXGA(getJPanelZoom(), 6, 4, 167, 34);
		mapper.mapBoundsVGAToXGA(getJRZoom(), 6, 4, 80, 26);
		mapper.mapBoundsVGAToXGA(getZoomINButton(), 88, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(getZoomOUTButton(), 124, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(getJPanelCursors(), 186, 4, 167, 34);
		mapper.mapBoundsVGAToXGA(getJRCursors(), 6, 4, 80, 26);
		mapper.mapBoundsVGAToXGA(getCursorsVerticalButton(), 88, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(getCursorsHorizontalButton(), 124, 4, 32, 26);
		mapper.mapBoundsVGAToXGA(getMinimizeButton(), 460, 6, 90, 30);
		mapper.mapBoundsVGAToXGA(getHideButton(), 570, 6, 60, 29);
		mapper.mapBoundsVGAToXGA(getResetButton(), 400, 6, 50, 30);
		mapper.mapBoundsVGAToXGA(getSaveButton(), 355, 6, 40, 30);
	}
}
