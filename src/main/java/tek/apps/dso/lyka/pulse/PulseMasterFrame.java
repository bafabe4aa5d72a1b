/*
 * Hosts the pulse diagram in a top-level frame, a single shared instance held in static fields,
 * which PulseController uses in testing mode. getPulseMasterFrame creates it on the first call and
 * stores the model reference on every call. Creation builds a fixed-layout root panel with the
 * tools panel on top and the diagram panel below it. getPulseDiagramPanel returns null and
 * showPulse does nothing until that first call. Hiding and minimizing keep the instance, and
 * displayPulse restores it to normal state and repaints.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class PulseMasterFrame extends JFrame
{
	private static PulseDiagramData pdd = null;
	private static PulseDiagramPanel pulseDiagramPanel = null;
	private static PulseMasterFrame pulseMasterFrame = null;
	private PulseDiagramPanel ivjpulsep = null;
	private PulseToolsPanel ivjtoolpanel = null;
	private JPanel motherPanel = null;
	static PulseDiagramInterface modelReference = null;

	/**
	 * Returns Panel 
	 * 
	 * @return PulseToolsPanel
	 */
	private PulseToolsPanel getPulseToolsPanel()
	{
		// Built once; the tools panel is wired to the static diagram panel, so initialize must set
		// pulseDiagramPanel before the root panel is built.
		if (ivjtoolpanel == null)
		{
			try
			{
				ivjtoolpanel = PulseToolsPanel.getPulseToolsPanel(pulseDiagramPanel);
				ivjtoolpanel.setName("PulseToolsPanel");
				ivjtoolpanel.setBounds(0, 0, 640, 43);
				
			}catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjtoolpanel;
	}
	
	static PulseDiagramPanel getPulseDiagramPanel()
	{
	    return PulseMasterFrame.pulseDiagramPanel;
	}
	
	private void handleException(Throwable exception)
	{
	}

	private void initialize()
	{
		try
		{
			pulseDiagramPanel = getPDP();
			// Each getMotherPanel call builds a new root panel, but its children are cached, so
			// the second call moves them into the panel that becomes the content pane; the first
			// call only supplies the size.
			this.setSize(getMotherPanel().getSize());
			this.setContentPane(getMotherPanel());
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				mapToXGA();
			}
		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		pulseMasterFrame.setName("PulseMasterFrame");
		pulseMasterFrame.setTitle("Pulse Diagram");
	}

	static PulseDiagramInterface getModelReference()
    {
        return modelReference;
    }

    private PulseDiagramPanel getPDP()
    {
        if (ivjpulsep == null)
        {
            try
            {
                ivjpulsep = new PulseDiagramPanel(pdd);
                ivjpulsep.setName("PulseDiagramPanel");
                ivjpulsep.setLayout(null);
                ivjpulsep.setBounds(2, 50, PulseConstants.WIDTH, PulseConstants.HEIGHT);
            }catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjpulsep;
    }
	
	static void showPulse()
	{
		if (pulseMasterFrame != null)
			pulseMasterFrame.displayPulse();
	}
	
	private JPanel getMotherPanel()
	{
		try
		{
			motherPanel = new JPanel();
			motherPanel.setName("MasterPanel");
			motherPanel.setLayout(null);
			motherPanel.setSize(650, 480 + 30);
			motherPanel.add(getPulseToolsPanel(), getPulseToolsPanel().getName());
			motherPanel.add(getPDP(), getPDP().getName());
	        
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
			{
			    //mapping to XGA
			    DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
			    mapper.mapSizeVGAToXGA(motherPanel,650, 480+30);
			    mapper.mapBoundsVGAToXGA(getPulseToolsPanel(), 0, 0, 640, 43);
			    mapper.mapBoundsVGAToXGA(getPDP(), 2, 50, PulseConstants.WIDTH,
			            PulseConstants.HEIGHT);
			}
		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return motherPanel;
	}

	private void displayPulse()
	{
		pulseMasterFrame.setVisible(true);
		getPulseMasterFrame().setVisible(true);
		getPulseDiagramPanel().setVisible(true);
	    // Restores the frame if minimizePulse iconified it.
	    pulseMasterFrame.setState(Frame.NORMAL);
		getPulseDiagramPanel().getParent().repaint();
	}
	
	void redraw()
	{
	    PulseController.getController().setImageChanged(true);
	    displayPulse();
	}
	
	static void showFirstTimePulse()
	{
	    if (LykaApp.getApplication().getPreferenceModel().isShowPulse())
	    {
	        if(pulseMasterFrame != null)
	        {
	            PulseController.getController().setCreateImageForReport(true);
	            pulseMasterFrame.redraw();
	        }
	    }
	}

    private PulseMasterFrame()
    {
    }
	/**
	 * this constructor is inaccessible from outside of this class,
	 * the class is singleton
	 * @param pdd diagram data shown in the frame
	 */
	private PulseMasterFrame(PulseDiagramData pdd)
	{
		// Stores a frame from the no-argument constructor in the static field before initialize
		// runs, and initialize names and titles that instance; getPulseMasterFrame replaces it
		// with this frame once construction returns.
		pulseMasterFrame = new PulseMasterFrame();
		// Assigns the static field that getPDP reads when it creates the diagram panel, so this
		// must come before initialize.
		this.pdd = pdd;
		initialize();
	}

	static void exitPulseMaster()
	{
		// Hides without disposing, so showPulse can show the same frame again; the frame must
		// already exist.
		pulseMasterFrame.setVisible(false);
	}
	
	/**
	 * A static method to return the current instance of this class
	 * @return current frame instance
	 */
	public static PulseMasterFrame getPulseMasterFrame()
	{
		return pulseMasterFrame;
	}

	/**
	 * A static method to return the current instance of this class
	 * @param ed diagram data, used for creating a new instance only
	 * @param edi model reference
	 * @return PulseMasterFrame
	 */
    static PulseMasterFrame getPulseMasterFrame(PulseDiagramData ed, PulseDiagramInterface edi)
    {
        // ed is used only on the first call; later calls keep the existing frame and its data and
        // just swap the model reference.
        if (pulseMasterFrame == null)
        {
            pulseMasterFrame = new PulseMasterFrame(ed);
            pulseMasterFrame.setName("PulseMasterFrame");
            pulseMasterFrame.setTitle("Pulse Diagram");
        }
        modelReference = edi;
        return pulseMasterFrame;
    }

    static PulseMasterFrame getPulseMasterFrame(PulseDiagramInterface edi)
    {
        if (pulseMasterFrame == null)
        {
            pulseMasterFrame = new PulseMasterFrame(edi.getPulseDiagramData());
            pulseMasterFrame.setName("PulseMasterFrame");
            pulseMasterFrame.setTitle("Pulse Diagram");
        }
        modelReference = edi;
        return pulseMasterFrame;
    }
	
	static void minimizePulse()
	{
		pulseMasterFrame.setState(Frame.ICONIFIED);
	}
	
	private void mapToXGA()
	{
	    DisplaySizeMapper.getDisplaySizeMapper();
	}
}
