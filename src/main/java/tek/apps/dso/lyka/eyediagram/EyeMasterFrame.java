/*
 * Shows the eye diagram in a JFrame, the variant Controller uses in testing mode. One shared
 * instance is created on the first getEyeMasterFrame(edi) call, which also records the caller as
 * model reference on every call. The static showEye, exitEyeMaster and minimizeEyeMaster calls all
 * act on that stored instance, so they need that call to have happened first. The content is a
 * null-layout panel with the tools strip at the top and the diagram panel below it, rescaled on
 * XGA screens.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

/**
 * EyeMasterFrame class : To display the Eye Diagram Structure
 */
public class EyeMasterFrame extends JFrame
{

	/**
	 * Set in the constructor before initialize, so getEDP hands the caller's data to the new
	 * diagram panel.
	 */
	private static EyeDiagramData ed = null;

	private static EyeDiagramPanel eyeDiagramPanel = null;
      
	private static EyeMasterFrame eyeMasterFrame = null;
	
	private EyeDiagramPanel ivjeyep = null;
   
    private EyeToolsPanel ivjtoolpanel = null;
    
    private JPanel eyeMasterPanel = null;

	/**
	 * Holds the reference of the caller who implemented the EyeDiagramInterface
	 * interface
	 */
	static EyeDiagramInterface modelReference = null;    
   
    /**
     * This method initializes eyeDiagramPanel
     * 
     * @return tek.apps.dso.lyka.eyediagram.EyeDiagramPanel
     */
    private EyeDiagramPanel getEDP() {
          if (ivjeyep == null) {
                try {
                      ivjeyep = new EyeDiagramPanel(ed);
                      ivjeyep.setName("EyeDiagramPanel");
                      ivjeyep.setLayout(null);
                      ivjeyep.setBounds(2, 50, 640, 480);
                } catch (Throwable ivjExc) {
                      handleException(ivjExc);
                }
          }
          return ivjeyep;
    }
    
    static EyeDiagramPanel getEyeDiagramPanel() {
		return eyeDiagramPanel;
	}    
    
    /**
     * This method initializes toolpanel
     * 
     * @return tek.apps.dso.lyka.eyediagram.EyeToolsPanel
     */
    private EyeToolsPanel getEyeToolsPanel() {
          if (ivjtoolpanel == null) {
                try {
                      ivjtoolpanel = EyeToolsPanel.getEyeToolsPanel(eyeDiagramPanel);
                      ivjtoolpanel.setName("EyeToolsPanel");
                      ivjtoolpanel.setBounds(0, 0, 640, 43);
                      
                } catch (Throwable ivjExc) {
                      handleException(ivjExc);
                }
          }
          return ivjtoolpanel;
    }
    
    
    private void handleException(Throwable exception) {
    	
    }
    
    private void initialize() {
    try {
      // The static panel is assigned before initialize_emp because getEyeToolsPanel passes it to
      // EyeToolsPanel; in the other order the tools panel would receive null.
      eyeDiagramPanel = getEDP();
      initialize_emp();
      // The frame takes the master panel's size after any XGA mapping, and on XGA the fixed
      // 1024x768 then overrides it.
      setSize(eyeMasterPanel.getSize());
      setContentPane(eyeMasterPanel);
      if(ScopeInfo.getScopeInfo().isXVGADisplay())
		setSize(1024, 768);

}catch (Throwable ivjExc) {
          handleException(ivjExc);
    }
    // During construction the static field still holds the bare instance made in the constructor,
    // so these calls name that one; getEyeMasterFrame(edi) sets name and title again on the
    // returned instance.
    eyeMasterFrame.setName("EyeMasterFrame");
	eyeMasterFrame.setTitle("Eye Diagram");
    }
    
    /**
     * This method initializes EyeMasterPanel
     */
    private void initialize_emp() {
	    try {
	          eyeMasterPanel = new JPanel();
	          eyeMasterPanel.setName("MasterPanel");
	          eyeMasterPanel.setLayout(null);
	          eyeMasterPanel.setSize(650, 510);
	          eyeMasterPanel.add(getEyeToolsPanel(), getEyeToolsPanel().getName());
	          eyeMasterPanel.add(getEDP(), getEDP().getName());
	          if(ScopeInfo.getScopeInfo().isXVGADisplay())
	        	  mapToXGA();
	    } catch (Throwable ivjExc) {
	          handleException(ivjExc);
	    }
    }
    

    static EyeDiagramInterface getModelReference() {
    	return modelReference;
    }
    
    
    static void showEye()
    {
    	
    	eyeMasterFrame.displayEye();
    }
    
	/**
	 * Does nothing before the frame exists; otherwise it asks for a fresh report image and
	 * redraws.
	 */
	static void showFirstTimeEye() {
		if (eyeMasterFrame != null) {
			Controller.getController().setCreateImageForReport(true);
			eyeMasterFrame.redraw();
		}
	}
    
	/**
	 * Shows the frame, restores it from the iconified state that minimizeEyeMaster sets, and
	 * repaints the master panel that holds the diagram.
	 */
	private void displayEye() {
		eyeMasterFrame.setVisible(true);
		getEyeMasterFrame().setVisible(true);
		getEyeDiagramPanel().setVisible(true);
		eyeMasterFrame.setState(Frame.NORMAL);
		getEyeDiagramPanel().getParent().repaint(); 
	}
    
    /**
     * handlechanges
     * EyeDiagramModel or else
     */
    void redraw()
    {
    	// Marks the image as changed before showing, so Controller.isImageChanged reports true to
    	// whatever draws next.
    	Controller.getController().setImageChanged(true);
    	displayEye();
    }
    


	/**
	 * EyeMasterFrame constructor
	 */
	private EyeMasterFrame(EyeDiagramData ed)
	{
		// The bare instance stored here is replaced as soon as getEyeMasterFrame(edi) assigns the
		// result of this constructor.
		eyeMasterFrame = new EyeMasterFrame();
		eyeMasterFrame.setName("EyeMasterFrame");
		eyeMasterFrame.setTitle("Eye Diagram");
		EyeMasterFrame.ed = ed;
		initialize();
	}
	
	
	public static EyeMasterFrame getEyeMasterFrame() {
		return eyeMasterFrame;
	}
	
	static EyeMasterFrame getEyeMasterFrame(EyeDiagramInterface edi) {
		if (eyeMasterFrame == null) {
			eyeMasterFrame = new EyeMasterFrame(edi.getEyeDiagramData());
			eyeMasterFrame.setName("EyeMasterFrame");
			eyeMasterFrame.setTitle("Eye Diagram");
		}
		// Updated on every call, even when the frame already exists, so getModelReference returns
		// the latest caller.
		modelReference = edi;
		return eyeMasterFrame;
	}
	
	private EyeMasterFrame() {
		
	}
	
	static void exitEyeMaster() {
		eyeMasterFrame.setVisible(false);
	}
	
	static void minimizeEyeMaster()
	{
		eyeMasterFrame.setState(Frame.ICONIFIED);
	}
	/**
	 * Rescales the same VGA sizes and bounds used when the components were first laid out.
	 */
	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToXGA(eyeMasterPanel, 650, 510);
		mapper.mapBoundsVGAToXGA(getEyeToolsPanel(), 0, 0, 640, 43);
		mapper.mapBoundsVGAToXGA(getEDP(), 2, 50, 640, 480);
		
    }

	
}
