/*
 * Builds the eye diagram toolbar as a single shared instance. Its controls are a Zoom/Cursors mode
 * pair with their own toggle buttons, plus save, reset, minimize and close buttons. The
 * constructor runs initialize, which creates every child through lazy getters, places them by
 * absolute coordinates and wires them all to one IvjEventHandler. It then applies button groups
 * and defaults. Each action handler pushes the user's choice into the Controller singleton. Saving
 * validates the chosen path and writes and deletes a probe file in the target directory. It then
 * hands the path to the Controller and repaints the diagram panel's parent.
 */
package tek.apps.dso.lyka.eyediagram;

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

public class EyeToolsPanel extends JPanel
{
    /**
     * Holds the single instance; the constructor is private, so getEyeToolsPanel is the only way
     * to obtain the toolbar.
     */
    private static EyeToolsPanel eyeToolsPanel = null;
    private TekToggleButton ivjCursorsVertical = null;
    private JRadioButton ivjJRCursors = null;
    private JRadioButton ivjJRZoom = null;
    private TekToggleButton ivjZoomMinusButton = null;
    private TekToggleButton ivjZoomPlusButton = null;
    private JPanel ivjJPanelCursors = null;
    private JPanel ivjJPanelZoom = null;
    private TekToggleButton ivjCursorsHorizontal = null;
    /**
     * Shared by every control that initConnections registers; it tells them apart by comparing the
     * event source with each cached component.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private TekPushButton minimizeButton = null;
    private TekPushButton closeButton = null;
    private TekPushButton resetButton = null;
    private TekPushButton saveButton = null;
    // This is the EyeDiagramPanel reference
    EyeDiagramPanel eyeDiagramPanel;

 /**
  * The getters return the cached instance once it exists, so identity comparison with
  * e.getSource() finds the control that fired. At most one branch matches per event.
  */
 class IvjEventHandler implements ActionListener
 {
    public void actionPerformed (ActionEvent e)
    {
	if ( e.getSource() == EyeToolsPanel.this.getJRZoom() )
	    connEtoC2();
	if ( e.getSource() == EyeToolsPanel.this.getJRCursors() )
	    connEtoC3();
	if ( e.getSource() == EyeToolsPanel.this.getCursorsVerticalButton() )
	    VerticalCursorsButton_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getCursorsHorizontalButton() )
	    HorizontalCursorsButton_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getZoomINButton() )
	    zoomIN_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getZoomOUTButton() )
	    zoomOUT_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getMinimizeButton() )
	    minimize_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getCloseButton() )
	    close_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getResetButton() )
	    reset_ActionEvents();
	if ( e.getSource() == EyeToolsPanel.this.getSaveButton() )
	  save_ActionEvents();
    }
  }


 /**
  * Lazily builds the raised-bevel group holding the Cursors radio button and the V and H toggles.
  * Because the layout is null, children keep the absolute bounds set in their own getters.
  */
 private JPanel getJPanelCursors()
 {
   if ( ivjJPanelCursors == null )
     try
     {
       ivjJPanelCursors = new JPanel();
       ivjJPanelCursors.setName("JPanelCursors");
       ivjJPanelCursors.setLayout(null);
       // Sits beside the zoom group: the zoom group spans x 6 to 173 (6 + 167), so this one starts
       // 13 pixels later and ends at 353.
       ivjJPanelCursors.setBounds(186, 6, 167, 34);
       ivjJPanelCursors.setForeground(Color.black);
       // The field is already assigned above, so these getJPanelCursors() calls return it instead
       // of building a second panel.
       getJPanelCursors().add(getJRCursors(), getJRCursors().getName());
       getJPanelCursors().add(getCursorsVerticalButton(), getCursorsVerticalButton().getName());
       getJPanelCursors().add(getCursorsHorizontalButton(), getCursorsHorizontalButton().getName());
       getJPanelCursors().setBorder(new BevelBorder(BevelBorder.RAISED));

     }
     catch (Throwable ivjExc)
     {
       handleException(ivjExc);
     }
   return ivjJPanelCursors;
 }


 /**
  * Mirrors getJPanelCursors for the Zoom radio button and the zoom-in and zoom-out toggles, placed
  * at the left edge of the toolbar.
  */
 private JPanel getJPanelZoom()
 {
   if ( ivjJPanelZoom == null )
     try
     {
       ivjJPanelZoom = new JPanel();
       ivjJPanelZoom.setName("JPanelZoom");
       ivjJPanelZoom.setLayout(null);
       ivjJPanelZoom.setBounds(6, 6, 167, 34);
       getJPanelZoom().add(getJRZoom(), getJRZoom().getName());
       getJPanelZoom().add(getZoomINButton(), getZoomINButton().getName());
       getJPanelZoom().add(getZoomOUTButton(), getZoomOUTButton().getName());
       getJPanelZoom().setBorder(new BevelBorder(BevelBorder.RAISED));
     }
     catch (Throwable ivjExc)
     {
       handleException(ivjExc);
     }
   return ivjJPanelZoom;
 }


 /**
  * Uses the same bounds as the Zoom radio button; each is placed inside its own group panel, so
  * they do not overlap.
  */
 private JRadioButton getJRCursors()
 {
   if ( ivjJRCursors == null )
     try
     {
       ivjJRCursors = new JRadioButton();
       ivjJRCursors.setName("JRCursors");
       ivjJRCursors.setText("Cursors");
       ivjJRCursors.setBackground(new Color(39, 78, 117));
       ivjJRCursors.setBounds(6, 4, 80, 26);
       ivjJRCursors.setForeground(Color.white);
     }
     catch (Throwable ivjExc)
     {
       handleException(ivjExc);
     }
   return ivjJRCursors;
 }


 private JRadioButton getJRZoom()
 {
   if ( ivjJRZoom == null )
     try
     {
       ivjJRZoom = new JRadioButton();
       ivjJRZoom.setName("JRZoom");
       ivjJRZoom.setText("Zoom");
       ivjJRZoom.setBackground(new Color(39, 78, 117));
       ivjJRZoom.setBounds(6, 4, 80, 26);
       ivjJRZoom.setForeground(Color.white);
     }
     catch (Throwable ivjExc)
     {
       handleException(ivjExc);
     }
   return ivjJRZoom;
 }


 /**
  * Receives every Throwable caught in this class and discards it; the caller then carries on with
  * whatever state its try block reached.
  */
 private void handleException(Throwable exception){}


 /**
  * Builds the whole toolbar. Children come into being during the add calls, and the listeners,
  * button groups and defaults need them to exist, so this order matters.
  */
 private void initialize()
 {
   try
   {
       UIManager.getLookAndFeel();
       // Installed before any child getter runs, so every control is created under
       // PhoenixLookAndFeel.
       UIManager.setLookAndFeel(new PhoenixLookAndFeel());
       setName("ToolsPanel");
       setLayout(null);
       setBackground(new Color(39, 78, 117));
       setSize(640, 48);
       setForeground(Color.white);
       add(getJPanelZoom(), getJPanelZoom().getName());
			 add(getJPanelCursors(), getJPanelCursors().getName());
			 add(getMinimizeButton(),getMinimizeButton().getName());
			 add(getCloseButton(),getCloseButton().getName());
			 add(getResetButton(), getResetButton().getName());
       add(getSaveButton(), getSaveButton().getName());

       // XGA remapping runs after every child exists and its VGA bounds are set, because mapToXGA
       // rescales those values.
       initConnections();
       if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
       {
           mapToXGA();
       }
     }
     catch (Throwable ivjExc)
     {
        handleException(ivjExc);
     }
     // Runs outside the try block, so groups and defaults are applied even if building or wiring
     // threw.
     setButtonGroups();
     setDefaults();
     // When the Controller reports frame mode, minimize and close are disabled.
     if (Controller.isFrame())
     {
         getMinimizeButton().setEnabled(false);
         getCloseButton().setEnabled(false);
     }
 }


 public static void main(String[] args) {}

 /**
  * Routes the Zoom radio button to jRZoom_ActionEvents and swallows any exception it throws.
  */
 private void connEtoC2()
 {
   try
   {
       jRZoom_ActionEvents();
   }
   catch (Throwable ivjExc)
   {
       handleException(ivjExc);
   }
 }

 private void connEtoC3()
 {
   try
   {
       jRCursors_ActionEvents();
   }
   catch (Throwable ivjExc)
   {
       handleException(ivjExc);
   }
 }

 /**
  * Registers the shared handler on all ten controls; a control missing here would never reach its
  * *_ActionEvents method.
  */
 private void initConnections() throws Exception
 {
   getJRZoom().addActionListener(ivjEventHandler);
   getJRCursors().addActionListener(ivjEventHandler);
   getCursorsVerticalButton().addActionListener(ivjEventHandler);
   getCursorsHorizontalButton().addActionListener(ivjEventHandler);
   getZoomINButton().addActionListener(ivjEventHandler);
   getZoomOUTButton().addActionListener(ivjEventHandler);
   getMinimizeButton().addActionListener(ivjEventHandler);
   getCloseButton().addActionListener(ivjEventHandler);
   getResetButton().addActionListener(ivjEventHandler);
   getSaveButton().addActionListener(ivjEventHandler);
 }


 /**
  * Cursors mode enables only V and H, disables both zoom toggles and records the mode in the
  * Controller. jRZoom_ActionEvents is its exact mirror.
  */
 public void jRCursors_ActionEvents()
 {
   getCursorsVerticalButton().setEnabled(true);
   getCursorsHorizontalButton().setEnabled(true);
   getZoomINButton().setEnabled(false);
   getZoomOUTButton().setEnabled(false);
   Controller.getController().setCursorORZoom("Cursors");
 }





 // Content of the probe file written to check that the target directory is writable
 protected String check() {

    // Lines are joined with CRLF and the last line has no terminator; save_ActionEvents writes the
    // returned text as bytes.
    StringBuffer output = new StringBuffer();
    output.append("[Application]").append("\r\n")
          .append("Name= "+"PWR2App.getApplication().getAppName()").append("\r\n")
          .append("Version=1.0.0").append("\r\n")
          .append("\r\n")
          .append("[Active Measurement]").append("\r\n")
          .append("Measurement Name=Pulse Width Modulation").append("\r\n")
          .append("\r\n")

          .append("[CommonConfigurationData && I Probe Settings]").append("\r\n")
          .append("Source Type="+"Live").append("\r\n")
          .append("Voltage Channel="+"Ch1").append("\r\n")
          .append("Current Channel="+"Ch2").append("\r\n")
          .append("Probe Type=CommonConfigIProbeTCP202Probe").append("\r\n")
          .append("\r\n")

          .append("[PowerDissipationAlgorithm]").append("\r\n")
          .append("Select Type=PowerEnergyHiPowerFinder").append("\r\n")
          .append("Ref Level=50.0").append("\r\n")
          .append("Hysteresis=10.0");
   return output.toString();
 }

 public void jRZoom_ActionEvents()
 {
   getZoomINButton().setEnabled(true);
   getZoomOUTButton().setEnabled(true);
   getCursorsVerticalButton().setEnabled(false);
   getCursorsHorizontalButton().setEnabled(false);
   Controller.getController().setCursorORZoom("Zoom");
 }


 /**
  * Each group lets at most one member be selected, so picking one member of a pair deselects the
  * other: Zoom/Cursors, zoom in/out, and V/H.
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
  * Restores the mode the Controller already holds by selecting the matching radio button, setting
  * the enable states and writing the mode back. The else-if condition is the negation of the if,
  * so exactly one branch runs.
  */
 private void setDefaults()
 {
   if (Controller.getController().isCursorsORZoom())
   {
	   getJRCursors().setSelected(true);
							 getCursorsVerticalButton().setEnabled(true);
							 getCursorsHorizontalButton().setEnabled(true);
							 getZoomINButton().setEnabled(false);
							 getZoomOUTButton().setEnabled(false);
		Controller.getController().setCursorORZoom("Cursors");
	 }
   else if (!Controller.getController().isCursorsORZoom())
	 {
		 getJRZoom().setSelected(true);
		 getZoomINButton().setEnabled(true);
		 getZoomOUTButton().setEnabled(true);
		 getCursorsVerticalButton().setEnabled(false);
		 getCursorsHorizontalButton().setEnabled(false);
		 Controller.getController().setCursorORZoom("Zoom");
	 }
   // The sub-modes are reset unconditionally: zoom in and vertical cursors are selected and pushed
   // to the Controller, whatever they were before.
   getZoomINButton().setSelected(true);
   getCursorsVerticalButton().setSelected(true);
   Controller.getController().setVerORHorCursors("Vertical");
   Controller.getController().setZoomINORZoomOUT(true);
 }


 /**
  * Placed in the cursors group beside V: V covers x 88 to 120, leaving 4 pixels before H at 124.
  */
 private TekToggleButton getCursorsHorizontalButton()
 {
   if ( ivjCursorsHorizontal == null )
     try
     {
        ivjCursorsHorizontal = new TekToggleButton();
        ivjCursorsHorizontal.setName("CursorsHorizontal");
        ivjCursorsHorizontal.setText("H");
        ivjCursorsHorizontal.setBounds(124, 4, 32, 26);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    return ivjCursorsHorizontal;
  }


  private TekToggleButton getCursorsVerticalButton()
  {
     if ( ivjCursorsVertical == null )
       try
       {
          ivjCursorsVertical = new TekToggleButton();
          ivjCursorsVertical.setName("CursorsVertical");
          ivjCursorsVertical.setText("V");
          ivjCursorsVertical.setBounds(88, 4, 32, 26);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
        }
      return ivjCursorsVertical;
  }


  private TekToggleButton getZoomINButton()
  {
     if ( ivjZoomPlusButton == null )
       try
       {
          ivjZoomPlusButton = new TekToggleButton();
          ivjZoomPlusButton.setName("ZoomPlusButton");
          ivjZoomPlusButton.setText("");
          // The icon comes from the classpath root, using the _xga variant on XVGA displays. If
          // the resource is absent, new ImageIcon(null) throws, the catch swallows it, and the
          // bounds line is skipped.
          if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
             ivjZoomPlusButton.setIcon(new ImageIcon(getClass().getResource("/zoomIN_xga.gif")));
          else
            ivjZoomPlusButton.setIcon(new ImageIcon(getClass().getResource("/zoomIN.gif")));
          ivjZoomPlusButton.setBounds(88, 4, 30, 26);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
        }
      return ivjZoomPlusButton;
  }


  private TekToggleButton getZoomOUTButton()
  {
     if ( ivjZoomMinusButton == null )
       try
       {
          ivjZoomMinusButton = new TekToggleButton();
          ivjZoomMinusButton.setName("ZoomMinusButton");
          ivjZoomMinusButton.setText("");
          if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
                ivjZoomMinusButton.setIcon(new ImageIcon(getClass().getResource("/zoomOUT_xga.gif")));
          else
            ivjZoomMinusButton.setIcon(new ImageIcon(getClass().getResource("/zoomOUT.gif")));
          ivjZoomMinusButton.setBounds(124, 4, 30, 26);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
        }
      return ivjZoomMinusButton;
  }


  /**
   * Sends the orientation to the Controller as the string "Horizontal";
   * VerticalCursorsButton_ActionEvents sends "Vertical".
   */
  public void HorizontalCursorsButton_ActionEvents()
  {
    Controller.getController().setVerORHorCursors("Horizontal");
  }


  public void VerticalCursorsButton_ActionEvents()
  {
    Controller.getController().setVerORHorCursors("Vertical");
  }


  /**
   * true means zoom in; zoomOUT_ActionEvents sends false.
   */
  public void zoomIN_ActionEvents()
  {
    Controller.getController().setZoomINORZoomOUT(true);
  }


  public void zoomOUT_ActionEvents()
  {
    Controller.getController().setZoomINORZoomOUT(false);
  }


  /**
   * Closing is delegated to the static Controller.exitEyeMasterWindow.
   */
  public void close_ActionEvents()
  {
    Controller.getController();Controller.exitEyeMasterWindow();
  }


  /**
   * Placed at x 600 with width 30, so it ends at 630 inside the 640-wide toolbar; minimize sits 13
   * pixels to its left.
   */
  private TekPushButton getCloseButton()
  {
    if (closeButton == null)
    {
      try
      {
        closeButton = new TekPushButton();
        closeButton.setName("eyePanelCloseButton");
        closeButton.setText("");
        if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
          closeButton.setIcon(new ImageIcon(getClass().getResource("/close_xga.gif")));
        else
          closeButton.setIcon(new ImageIcon(getClass().getResource("/close.gif")));
        closeButton.setBounds(600, 10, 30, 29);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return closeButton;
  }


  private TekPushButton getMinimizeButton()
  {
    if (minimizeButton == null)
    {
      try
      {
        minimizeButton = new TekPushButton();
			  minimizeButton.setName("MinimizeButton");
			  minimizeButton.setText("");
        if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
          minimizeButton.setIcon(new ImageIcon(getClass().getResource("/minimize_xga.gif")));
        else
          minimizeButton.setIcon(new ImageIcon(getClass().getResource("/minimize.gif")));
			  minimizeButton.setBounds(557, 10, 30, 29);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return minimizeButton;
  }


  /**
   * Minimizing is delegated to the static Controller.minimizeEyeMaster.
   */
  public void minimize_ActionEvents()
  {
    Controller.getController();Controller.minimizeEyeMaster();
  }


  /**
   * The only text-labelled push button; it spans x 406 to 456, to the right of the save button at
   * 365 to 395.
   */
  private TekPushButton getResetButton()
  {
    if (resetButton == null)
    {
      try
      {
        resetButton = new TekPushButton();
			  resetButton.setName("resetButton");
			  resetButton.setText("Reset");
        resetButton.setBounds(406, 10, 50, 29);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return resetButton;
  }


  /**
   * Clears the eye diagram through the model obtained from Controller.getModelReference().
   */
  public void reset_ActionEvents()
  {
    Controller.getController();Controller.getModelReference().resetDiagram();
  }


  /**
   * The panel is kept so save_ActionEvents can repaint its parent; initialize then builds the UI.
   */
  private EyeToolsPanel(EyeDiagramPanel diagramPanel)
  {
    this.eyeDiagramPanel = diagramPanel;
    initialize();
  }


  /**
   * Creates the panel on the first call only; later calls return that instance and ignore their
   * argument.
   */
  public static EyeToolsPanel getEyeToolsPanel(EyeDiagramPanel diagramPanel)
  {
    if(eyeToolsPanel == null)
      eyeToolsPanel = new EyeToolsPanel(diagramPanel);
    return eyeToolsPanel;
  }

	private TekPushButton getSaveButton()
	{
	  if (saveButton == null)
	  {
		try
		{
		  saveButton = new TekPushButton();
		  saveButton.setName("saveButton");
		  saveButton.setText("");
          if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
            saveButton.setIcon(new ImageIcon(getClass().getResource("/save_xga.gif")));
          else
            saveButton.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
		  saveButton.setBounds(365, 10, 30, 29);
		}
		catch (Throwable ivjExc)
		{
		  handleException(ivjExc);
		}
	  }
	  return saveButton;
	}


	/**
	 * Checks the chosen path for drive and name validity, then confirms it is writable by writing
	 * and deleting a probe file. Only after that does it hand the path to the Controller; each
	 * failure shows a dialog, unless messages are disabled, and returns.
	 */
	public void save_ActionEvents()
	{
		TekFileValidation tekCommonFileValidation = TekFileValidation.getTekFileValidation();
		// The file chooser is seeded with a default image path. A null result means nothing was
		// chosen, and the method returns before any file work.
		String selectedFileName = XYPlotsUtil.getSelectedFileName("c:\\TekApplications\\tdsusb2\\images\\eyediagram.jpg",this);
		File checkFile = new File("check.ini");
		if (selectedFileName == null)
		  return;
		File file = new File(selectedFileName);
		if (selectedFileName == null)
		  return;

		// The directory is created before the drive and name checks, so it can exist even when
		// those checks then reject the path.
		tekCommonFileValidation.createDirectory(file);
		if (!tekCommonFileValidation.withinAvailableDrives(file.getAbsolutePath()))
		{
		  if (!LykaApp.getApplication().isMessagedDisabled())
		  {
			  JOptionPane.showMessageDialog(null, "File name has invalid drive", "Save",JOptionPane.ERROR_MESSAGE);
		  }
		  return;
		}
		// Only the final name component is checked for invalid characters; the directory part is
		// covered by the drive check above.
		if (tekCommonFileValidation.hasInvalidChar(file.getName()))
		{
			if  (!LykaApp.getApplication().isMessagedDisabled())
			{
			  JOptionPane.showMessageDialog(null, "File name has invalid character(s)", "Save",JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		// Picks the first probe name not already in the target directory. If check.ini and
		// check1.ini both exist, n=1 tries check1.ini (taken), then n=2 yields check2.ini and the
		// loop stops.
		for (int n = 1; new File(file.getParent()+System.getProperty("file.separator")+checkFile.getName()).exists(); n++)
			checkFile = new File("check" + n + ".ini");
		DataOutputStream dos = null;
		String tempr = "";
		try
		{
			// Append mode has no effect here because the loop chose a name that did not exist; the
			// file is written, flushed, closed and deleted, leaving the directory as it was.
			dos = new DataOutputStream(new FileOutputStream((file.getParent()+System.getProperty("file.separator")+checkFile.toString().trim()), true));
			String tempFile = check();
			dos.writeBytes(tempFile);
			dos.flush();
			dos.close();
			File del = new File((file.getParent()+System.getProperty("file.separator")+checkFile.getName()));
			del.delete();
		}
		catch (FileNotFoundException fnfe)
		{
			// Cleanup errors are ignored so that the user still gets the error dialog below.
			try
			{
				dos.close();
				File del = new File((file.getParent()+System.getProperty("file.separator")+checkFile.getName()));
				del.delete();
			}
			catch (Exception e)
			{
			}
			// A FileNotFoundException while opening the probe is reported as the device not being
			// ready.
			if (!LykaApp.getApplication().isMessagedDisabled())
			{
				JOptionPane.showMessageDialog(null, "The device is not ready", "Save",JOptionPane.ERROR_MESSAGE);
			}
			return;
		}

		catch (Exception ioe)
		{
			try
			{
				dos.close();
				File del = new File((file.getParent()+System.getProperty("file.separator")+checkFile.getName()));
				del.delete();
			}
			catch (Exception e)
			{
			}
			// Any other failure during the probe write is reported as a lack of disk space.
			if (!LykaApp.getApplication().isMessagedDisabled())
			{
				JOptionPane.showMessageDialog(null, "There is not enough space on the disk", "Save",JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		// No image bytes are written here; the method records the path, raises the Controller's
		// temp-image flag and repaints the diagram panel's parent.
		Controller.tempEyeDiagramPath = selectedFileName;
		Controller.getController().setToCreateTempImage(true);
		eyeDiagramPanel.getParent().repaint();
	}

    /**
     * Reapplies the VGA size and bounds of the toolbar and each child through DisplaySizeMapper,
     * so these numbers must track the values set in the getters.
     */
    private void mapToXGA()
    {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

        mapper.mapSizeVGAToXGA(this,640,48);
        mapper.mapBoundsVGAToXGA(getJPanelZoom(),6,6,167,34);
        mapper.mapBoundsVGAToXGA(getJRZoom(),6,4,80,26);
        mapper.mapBoundsVGAToXGA(getZoomINButton(),88,4,30,26);
        mapper.mapBoundsVGAToXGA(getZoomOUTButton(),124,4,30,26);
        mapper.mapBoundsVGAToXGA(getJPanelCursors(),186,6,167,34);
        mapper.mapBoundsVGAToXGA(getJRCursors(),6,4,80,26);
        mapper.mapBoundsVGAToXGA(getCursorsVerticalButton(),88,4,30,26);
        mapper.mapBoundsVGAToXGA(getCursorsHorizontalButton(),124,4,30,26);
        mapper.mapBoundsVGAToXGA(getMinimizeButton(),557,10,30,29);
        mapper.mapBoundsVGAToXGA(getCloseButton(),600,10,30,29);
        mapper.mapBoundsVGAToXGA(getResetButton(),406,10,50,29);
        mapper.mapBoundsVGAToXGA(getSaveButton(),365,10,30,29);
    }
}
