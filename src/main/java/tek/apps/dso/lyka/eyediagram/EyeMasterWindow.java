/*
 * Shows the eye diagram in a JWindow owned by its own JFrame, the variant Controller uses outside
 * testing mode. As in the frame variant, the first getEyeMasterWindow(edi) call builds one shared
 * instance, each call records the caller as model reference, and the static show, exit and
 * minimize calls need that instance to exist. Title, hiding and iconify state go through the owner
 * frame, since a JWindow has no title or frame state of its own. The content is the tools strip
 * above the diagram panel, rescaled for XGA.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class EyeMasterWindow extends JWindow 
{
  private static EyeDiagramData ed = null;

  private static EyeDiagramPanel eyeDiagramPanel = null;

  private static EyeMasterWindow eyeMasterWindow = null;

  private EyeDiagramPanel ivjeyep = null;

  private EyeToolsPanel ivjtoolpanel = null;

  private JPanel EyeMasterPanel = null;

  /**
   * Static so that the static exitEyeMaster and minimizeEyeMaster can reach it; it is assigned
   * once, in the constructor.
   */
  private static JFrame frameOwner = null;


  /**
   * Holds the reference of the caller who implemented the
   * EyeDiagramInterface interface
   */
  static EyeDiagramInterface modelReference = null;

  /**
   * EyeMasterWindow constructor
   */
  private EyeMasterWindow(final EyeDiagramData ed, JFrame ownerFrame) {

    // The owner has to be handed to the JWindow constructor, because it becomes the frame whose
    // title and state the other methods change.
    super(ownerFrame);
    
    EyeMasterWindow.frameOwner = ownerFrame;

    EyeMasterWindow.ed = ed;

    initialize();
  }

  /**
   * This method initializes eyeDiagramPanel
   * 
   * @return tek.apps.dso.lyka.eyediagram.EyeDiagramPanel
   */
  private EyeDiagramPanel getEDP()
  {
    if (ivjeyep == null) {
      try {
        ivjeyep = new EyeDiagramPanel(ed);
        ivjeyep.setName("EyeDiagramPanel");
        ivjeyep.setLayout(null);
        ivjeyep.setBounds(2, 50, 640, 480);
      } catch(Throwable ivjExc)
       {
        handleException(ivjExc);
       }
    }
    return ivjeyep;
  }

  static EyeDiagramPanel getEyeDiagramPanel()
  {
    return eyeDiagramPanel;
  }

  static EyeMasterWindow getEyeMasterWindow(EyeDiagramInterface edi) {

    if (eyeMasterWindow == null) {
      // A new, empty JFrame serves as owner; it is created only on the first call, together with
      // the window.
      JFrame frame = new JFrame();
      eyeMasterWindow = new EyeMasterWindow(edi.getEyeDiagramData(), frame);
      eyeMasterWindow.setName("EyeMasterWindow");

    }
    // Replaced on every call, so getModelReference returns the latest caller even when the window
    // already exists.
    modelReference = edi;

    return eyeMasterWindow;
  }

  /**
   * This method initializes toolpanel
   * 
   * @return tek.apps.dso.lyka.eyediagram.EyeToolsPanel
   */
  private EyeToolsPanel getEyeToolsPanel()
  {
    if (ivjtoolpanel == null) {
      try {
        ivjtoolpanel = EyeToolsPanel.getEyeToolsPanel(eyeDiagramPanel);
        ivjtoolpanel.setName("EyeToolsPanel");
        ivjtoolpanel.setBounds(0, 0, 640, 43);

      } catch(Throwable ivjExc)
       {
        handleException(ivjExc);
       }
    }
    return ivjtoolpanel;
  }

  private void handleException(Throwable exception)
  {

  }

  private void initialize(){
    
        try{
            // Assigned before initialize_emp because getEyeToolsPanel passes this static panel to
            // EyeToolsPanel.
            eyeDiagramPanel = getEDP();
            initialize_emp();
            // The window takes the master panel's size after any XGA mapping; on XGA the fixed
            // 1024x768 then overrides it.
            setSize(EyeMasterPanel.getSize());
            setContentPane(EyeMasterPanel);
            //Need these sizes to fit the Scope screen on XGA upgraded scope.
            if (ScopeInfo.getScopeInfo().isXVGADisplay())
                setSize(1024, 768);
        } catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        
        frameOwner.setTitle("Eye Diagram");
    
  }

  /**
   * This method initializes EyeMasterPanel
   */
  private void initialize_emp()
  {
    try {
      EyeMasterPanel = new JPanel();
      EyeMasterPanel.setName("MasterPanel");
      EyeMasterPanel.setLayout(null);
      // This master panel is 640x480, while the frame variant uses 650x510; mapToXGA rescales from
      // the same 640x480.
      EyeMasterPanel.setSize(640, 480);
      EyeMasterPanel.add(getEyeToolsPanel(), getEyeToolsPanel().getName());
      EyeMasterPanel.add(getEDP(), getEDP().getName());
      if (ScopeInfo.getScopeInfo().isXVGADisplay())
        mapToXGA();
    } catch(Throwable ivjExc)
     {
      handleException(ivjExc);
     }
  }

  static EyeDiagramInterface getModelReference() {

    return modelReference;
  }

  static void showEye() {
    eyeMasterWindow.displayEye();
  }

  public static EyeMasterWindow getEyeMasterWindow() {
    return eyeMasterWindow;
  }

  static void showFirstTimeEye() {

    if (eyeMasterWindow != null) {
      Controller.getController().setCreateImageForReport(true);
      eyeMasterWindow.redraw();
    }
  }

  private void displayEye()
  {
    // The owner frame is made visible before the window, then restored from the iconified state
    // that minimizeEyeMaster sets.
    frameOwner.setVisible(true);
    getEyeMasterWindow().setVisible(true);
    getEyeDiagramPanel().setVisible(true);
    // NORMAL state means display visible.
    frameOwner.setState(Frame.NORMAL);
    getEyeDiagramPanel().getParent().repaint();
  }

  
  /**
   * handlechanges EyeDiagramModel or else
   */
  void redraw() {
    // Marks the image as changed before showing, so Controller.isImageChanged reports true to
    // whatever draws next.
    Controller.getController().setImageChanged(true);
    displayEye();
  }

  /**
   *  Hides frame.
   */
  public static void exitEyeMaster() {
    // Hides only the owner frame; displayEye makes it visible again together with the window.
    frameOwner.setVisible(false);
  }

  /**
   *  Minimizes frame.
   */
  static void minimizeEyeMaster()
  {
    // Iconifies the owner frame; displayEye sets it back to NORMAL.
    frameOwner.setState(Frame.ICONIFIED);
  }

  private void mapToXGA()
  {
    DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
    mapper.mapSizeVGAToXGA(EyeMasterPanel, 640, 480);
    mapper.mapBoundsVGAToXGA(getEyeToolsPanel(), 0, 0, 640, 43);
    mapper.mapBoundsVGAToXGA(getEDP(), 2, 50, 640, 480);

  }

  
}
