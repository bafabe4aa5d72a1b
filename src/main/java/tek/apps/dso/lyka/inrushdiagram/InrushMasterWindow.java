/*
 * Builds the window that holds the tools bar and the inrush diagram panel. The static factory
 * creates a visible owner frame. The constructor then stores the data and owner in static fields
 * and assembles a 640x480 null-layout panel, with the tools panel on top (43 high) and the diagram
 * panel at y 50. Static getters hand the diagram panel and model reference to other classes, and
 * draw, showInrush, minimize and exit act on the shared owner frame.
 */
package tek.apps.dso.lyka.inrushdiagram;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class InrushMasterWindow extends javax.swing.JWindow{
	private static InrushDiagramData idd=null;
	private static InrushDiagramPanel aInrushDiagramPanel=null ;
	private static InrushMasterWindow aInrushMasterWindow=null;
	private InrushDiagramPanel ivjpulsep=null;
	private InrushToolsPanel ivjtoolpanel=null;
	private javax.swing.JPanel motherPanel=null;
	private static javax.swing.JFrame frameOwner=null;
	static InrushDiagramInterface modelReference=null;


	public void draw(){
		frameOwner.setVisible(true);
		InrushController.getController().setToCreateImage(true);
		getInrushMasterWindow().setVisible(true);
		getInrushDiagramPanel().setVisible(true);
		// Forces a fresh plot image and a new JPEG save on the next paint, then restores the frame
		// from iconified and repaints the panel's container.
		getInrushDiagramPanel().saved=false;
		frameOwner.setState(frameOwner.NORMAL);
		getInrushDiagramPanel().getParent().repaint();

	}



	private void handleException(java.lang.Throwable exception) {

	}


	private void initialize() {
		try {
			aInrushDiagramPanel = getIDP();//else aInrushDiagramPanel's reference is null!
			// getMotherPanel builds a new panel on each call, so the size comes from one instance
			// and a second becomes the content pane; adding the cached children to the second
			// moves them out of the first.
			this.setSize(getMotherPanel().getSize());
			this.setContentPane (getMotherPanel());
			if (ScopeInfo.getScopeInfo ().isXVGADisplay ()){
				this.mapToXGA ();
			}

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}



	public static void main(String[] args) {
	}



	private javax.swing.JPanel getMotherPanel() {
		try {
			motherPanel = new javax.swing.JPanel();
			motherPanel.setName("MasterPanel");
			motherPanel.setLayout(null);
			motherPanel.setSize(640,480);
			motherPanel.add(getInrushToolsPanel(), getInrushToolsPanel().getName());
			motherPanel.add(getIDP(), getIDP().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return motherPanel;
	}



	private InrushMasterWindow(InrushDiagramData idd,javax.swing.JFrame frameOwner) {
		super(frameOwner);
		// Static fields are set through this, so each new window replaces the owner and data that
		// every static method uses; aInrushMasterWindow is assigned only after the constructor
		// returns.
		this.frameOwner=frameOwner;
		this.idd=idd;
		initialize();
	}


	public static void exitInrushMasterWindow() {
		frameOwner.setVisible(false);
	}



	private InrushDiagramPanel getIDP() {
		if (ivjpulsep == null) {
			try {
				ivjpulsep = new InrushDiagramPanel(idd);
				ivjpulsep.setName("InrushDiagramPanel");
				ivjpulsep.setLayout(null);
				// Placed below the 43-pixel tools panel.
				ivjpulsep.setBounds(2,50,640,480);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpulsep;
	}


	public static InrushDiagramPanel getInrushDiagramPanel(){
		return aInrushDiagramPanel;
	}


	private InrushMasterWindow getInrushMasterWindow(){
		return aInrushMasterWindow;
	}


	public static InrushMasterWindow getInrushMasterWindow(InrushDiagramData ed,InrushDiagramInterface edi) {
		javax.swing.JFrame frame=new javax.swing.JFrame();
		frame.setVisible(true);
		frame.setName("InrushMasterWindow");
		frame.setTitle("Inrush Window");
		// Each call makes a new frame and window and replaces the static references to the
		// previous ones.
		aInrushMasterWindow=new InrushMasterWindow(ed,frame);
		modelReference=edi;
		return aInrushMasterWindow;
	}

	private InrushToolsPanel getInrushToolsPanel() {
		if (ivjtoolpanel == null) {
			try {
				// Reads the static diagram panel, so getIDP must already have run, as initialize
				// ensures.
				ivjtoolpanel = InrushToolsPanel.getInrushToolsPanel(aInrushDiagramPanel);
				ivjtoolpanel.setName("InrushToolsPanel");
				ivjtoolpanel.setBounds(0,0,640,43);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtoolpanel;
	}

	public static InrushDiagramInterface getModelReference(){
		return modelReference;
	}

	public static void minimizeInrushMasterWindow(){
		frameOwner.setState(frameOwner.ICONIFIED);
	}
	public static void showInrush(){
		// Does nothing until getInrushMasterWindow has created a window.
		if (aInrushMasterWindow != null)
			aInrushMasterWindow.draw();
	}

	/***
	 * Only fetches the display size mapper; no coordinates are mapped.
	 */
	private void mapToXGA (){
		DisplaySizeMapper.getDisplaySizeMapper ();
	}
}
