/*
 * Builds one borderless pulse-diagram window, owned by a new JFrame titled "Pulse Diagram", that
 * stacks a tools strip above a diagram panel on a fixed 640x480 VGA layout and rescales it when
 * the scope reports an XGA display. The static factories create the single instance on their first
 * call, and every call replaces the shared model reference. Construction builds the diagram panel
 * before the mother panel, because the tools panel is created around it. The display and exit
 * helpers act on the static frame owner and instance, so a factory must run before they are used.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class PulseMasterWindow extends JWindow {
    private PulseToolsPanel toolPanel = null;
    private JPanel motherPanel = null;
    private PulseDiagramPanel pulsePanel = null;
    /**
     * Single shared instance; the frame, data and panel fields beside it are static too, so every
     * window method reads class-wide state.
     */
    private static PulseMasterWindow pulseMasterWindow = null;
    private static PulseDiagramData pdd=null;
    private static PulseDiagramPanel pulseDiagramPanel=null;
    private static JFrame frameOwner=null;

    static PulseDiagramInterface modelReference=null;

    private PulseMasterWindow(PulseDiagramData pdd, JFrame frame) {
        super(frame);
        // frameOwner and pdd are static, so these assignments through this set class-wide state
        // later read by exitPulseMaster, minimizePulse and getPDP.
        this.frameOwner = frame;
        this.pdd = pdd;
        initialize();
    }

    /**
     * Only the first call builds the window from pdd; later calls ignore pdd but still rebind
     * modelReference to the given implementation.
     */
    static PulseMasterWindow getPulseMasterWindow(PulseDiagramData pdd, PulseDiagramInterface pulseDiagramImpl){
        if(pulseMasterWindow==null){
            JFrame frame=new JFrame();
            pulseMasterWindow=new PulseMasterWindow(pdd, frame);
            pulseMasterWindow.setName("pulseMasterWindow");
        }
	modelReference = pulseDiagramImpl;
        return pulseMasterWindow;
    }

    private PulseToolsPanel getPulseToolsPanel() {
        if (toolPanel == null) {
            try {
                // Uses the static pulseDiagramPanel, which initialize assigns from getPDP before
                // getMotherPanel reaches this getter.
                toolPanel = PulseToolsPanel.getPulseToolsPanel(pulseDiagramPanel);
                toolPanel.setName("PulseToolsPanel");
                toolPanel.setBounds(0, 0, 640, 43);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return toolPanel;
    }

    static PulseDiagramPanel getPulseDiagramPanel(){
        return pulseDiagramPanel;
    }
    /**
     * Swallowing errors means a failed getter just returns null; any follow-up failure inside
     * getMotherPanel lands back here.
     */
    private void handleException(Throwable ex) {
        // Exceptions are ignored.
    }
    /**
     * Same as the other factory, except the diagram data comes from the interface.
     */
    static PulseMasterWindow getPulseMasterWindow(PulseDiagramInterface pulseDiagramImpl){
        if(pulseMasterWindow==null){
        JFrame frame=new JFrame();
            pulseMasterWindow=new PulseMasterWindow(pulseDiagramImpl.getPulseDiagramData(), frame);
            pulseMasterWindow.setName("pulseMasterWindow");
        }
	modelReference = pulseDiagramImpl;
        return pulseMasterWindow;
    }

    private void initialize() {
        try {
            // Must run before getMotherPanel so the tools panel receives a non-null diagram panel.
            pulseDiagramPanel = getPDP();
            this.setSize(getMotherPanel().getSize());
            this.setContentPane(getMotherPanel());

	   /***********************VGA to XGA Changes*****************/
	   if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
	                mapToXGA();
            /***********************VGA to XGA Changes End*****************/

        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        frameOwner.setTitle("Pulse Diagram");
        frameOwner.setName("PulseDiagram");
    }

    static PulseDiagramInterface getModelReference() {
        return modelReference;
    }

    private PulseDiagramPanel getPDP() {
        if (pulsePanel == null) {
            try {
                pulsePanel = new PulseDiagramPanel(pdd);
                pulsePanel.setName("PulseDiagramPanel");
                pulsePanel.setLayout(null);
                pulsePanel.setBounds(2, 50, 640, 480);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return pulsePanel;
    }

    public static PulseMasterWindow getPulseMasterWindow(){
        return pulseMasterWindow;
    }

    static void showPulse(){
        pulseMasterWindow.displayPulse();
    }
    /**
     * Creates a fresh panel on every call, placing the tools strip at 0,0 (640x43) and the diagram
     * at 2,50 (640x480) in VGA units, then remaps those bounds for XGA.
     */
    private JPanel getMotherPanel() {
        try {
            motherPanel = new JPanel();
            motherPanel.setName("MasterPanel");
            motherPanel.setLayout(null);
            motherPanel.setSize(640, 480);
            motherPanel.add(getPulseToolsPanel(), getPulseToolsPanel().getName());
            motherPanel.add(getPDP(), getPDP().getName());
             /***********************VGA to XGA Changes*****************/
            if (ScopeInfo.getScopeInfo().isXVGADisplay() == true)
            {
                DisplaySizeMapper dsmObj = DisplaySizeMapper.getDisplaySizeMapper();
                dsmObj.mapSizeVGAToXGA(motherPanel, 640, 480);
                dsmObj.mapBoundsVGAToXGA(getPulseToolsPanel(), 0, 0, 640, 43);
                dsmObj.mapBoundsVGAToXGA(getPDP(), 2, 50, 640, 480);
            }
            /***********************VGA to XGA Changes End*****************/
        } catch (java.lang.Throwable e) {
            handleException(e);
        }
        return motherPanel;
    }
    /**
     * Shows the frame and the window, restores the frame from iconified, then repaints the
     * diagram's parent so the content is redrawn.
     */
    private void displayPulse() {
        frameOwner.setVisible(true);
        getPulseMasterWindow().setVisible(true);
        getPulseDiagramPanel().setVisible(true);
        frameOwner.setState(Frame.NORMAL);
        getPulseDiagramPanel().getParent().repaint();
    }
    void redraw() {
          // Marks the controller's image as changed before showing the window.
          PulseController.getController().setImageChanged(true);
          displayPulse();
    }
    static void showFirstTimePulse() {
        // Does nothing until a factory has created the window; otherwise it also requests a report
        // image before redrawing.
        if(pulseMasterWindow!=null){
          PulseController.getController().setCreateImageForReport(true);
          pulseMasterWindow.redraw();
        }
    }
    static public void exitPulseMaster() {
        // Hides only the owner frame; frameOwner stays null until a factory has run.
        frameOwner.setVisible(false);
    }
    static void minimizePulse(){
        frameOwner.setState(Frame.ICONIFIED);
    }


    /***********************VGA to XGA Changes*****************/
    private void mapToXGA()
    {
	DisplaySizeMapper dsmObj = DisplaySizeMapper.getDisplaySizeMapper();
	// Scales the whole window from the 640x480 VGA size to its XGA equivalent.
	dsmObj.mapSizeVGAToXGA(this,640,480);
    }
    /***********************VGA to XGA Changes End*****************/
}
