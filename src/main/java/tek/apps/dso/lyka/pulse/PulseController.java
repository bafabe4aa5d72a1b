/*
 * Keeps the pulse diagram's interaction modes and display flags, and routes show, hide, minimize
 * and redraw requests to the frame in testing mode or to the window otherwise. The mode flags are
 * static, so every caller of the instance from getController sees the same values. The cursor/zoom
 * choice and the vertical/horizontal choice each have their own PropertyChangeSupport, and each
 * setter notifies only its own channel; CursorsEventHandler reads the vertical/horizontal flag on
 * every press and drag. setPulseData must run before redraw, which calls through the stored frame
 * or window reference. The show and redraw paths end in showInit, which refreshes the diagram's
 * buttons and enables the results panel's Pulse button.
 */
package tek.apps.dso.lyka.pulse;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

/**
 * <code>PulseController</code> class for property change
 */
public class PulseController
{
    private PropertyChangeSupport pcsZC = new PropertyChangeSupport(this);
    private PropertyChangeSupport pcsVH = new PropertyChangeSupport(this);
    /**
     * Created eagerly during class initialization and never reassigned, so getController never
     * returns null.
     */
    private static PulseController controller = new PulseController();
    private static boolean cursorsORZoom = false;
    /**
     * True means vertical cursors, which move along x; false means horizontal cursors, which move
     * along y.
     */
    private static boolean ver_OR_hor_Cursor = true;
    private static boolean zoomINorOUT = true;
    
    public int firstCursorValue = 0;
    public int secondCursorValue = 0;
    
    public static final String CURSORS_ZOOM_PROPERTY = "CursorORZoomProperty";
    public static final String VERTICAL_HORIZONTAL_PROPERTY = "VerticalORHorizontalProperty";
    private static boolean createImageForReport = true;
    private static boolean imageChanged = true;
    private static boolean hasToCreateTempFile = false;
    
    static String tempPulseDiagramPath = null;
    
    static PulseMasterFrame pulseMasterFrame = null;
    static PulseMasterWindow pulseMasterWindow = null;

    private PulseController()
    {
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        // Any other property name is silently ignored; a listener added here receives every event
        // fired on that channel.
        if (propertyName.equals(CURSORS_ZOOM_PROPERTY))
            pcsZC.addPropertyChangeListener(listener);
        if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY))
            pcsVH.addPropertyChangeListener(listener);
    }

    public static PulseController getController()
    {
        return controller;
    }

    public boolean isCursorsORZoom()
    {
        return cursorsORZoom;
    }

    public boolean isVerticalORHorizontal()
    {
        return ver_OR_hor_Cursor;
    }

    public static boolean isZoomINorOUT()
    {
        return zoomINorOUT;
    }

    /**
     * Removes one or more registered listeners.
     *
     * @param propertyName name of the property to remove listener from
     * @param listener     listener to remove
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        if (propertyName.equals("CursorORZoomProperty"))
            pcsZC.removePropertyChangeListener(listener);
        if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY))
            pcsVH.removePropertyChangeListener(listener);
    }

    public void setCursorORZoom(String s)
    {
        if (s.equals(PulseConstants.CURSORS))
            cursorsORZoom = true;
        else if (s.equals(PulseConstants.ZOOM))
            cursorsORZoom = false;
        // The old value passed is null, so PropertyChangeSupport fires on every call, even when
        // the mode is unchanged; a string matching neither constant leaves the flag as it was but
        // is still announced.
        pcsZC.firePropertyChange(CURSORS_ZOOM_PROPERTY, null, s);
    }
    /**
     * Sets the Vertical OR Horizontal Cursors
     *
     * @param s object of changes in cursors
     */
    public void setVerORHorCursors(String s)
    {
        if (s.equals(PulseConstants.VERTICAL))
            ver_OR_hor_Cursor = true;
        else if (s.equals(PulseConstants.HORIZONTAL))
            ver_OR_hor_Cursor = false;
        // As in setCursorORZoom, listeners are told on every call, with the raw string as the new
        // value.
        pcsVH.firePropertyChange(VERTICAL_HORIZONTAL_PROPERTY, null, s);
    }

    public void setZoomINORZoomOUT(boolean b)
    {
        zoomINorOUT = b;
    }

    public boolean hasToCreateTempImage()
    {
        return hasToCreateTempFile;
    }

    public void setToCreateTempImage(boolean b)
    {
        hasToCreateTempFile = b;
    }

    public boolean getCreateImageForReport()
    {
        return createImageForReport;
    }

 	public static boolean isImageChanged()
 	{
	    return imageChanged;
 	}
	
	public void setCreateImageForReport(boolean b)
	{
		createImageForReport = b;
    }
    
	public void setImageChanged(boolean ic)
	{
	    imageChanged = ic;	
	}
    
    /**
     * Like the other display methods, this picks the frame or the window from the application's
     * testing mode on each call.
     */
    public static void exitPulseMaster()
    {
        if (LykaApp.getApplication().isInTestingMode()) 
            PulseMasterFrame.exitPulseMaster();
        else
            PulseMasterWindow.exitPulseMaster();
    }
    
    public static PulseDiagramInterface getModelReference()
    {
        if (LykaApp.getApplication().isInTestingMode())    
            return PulseMasterFrame.getModelReference();
        else
            return PulseMasterWindow.getModelReference();
    }

    /**
     * @return true when the pulse diagram is shown in a frame (testing mode)
     */
    public static boolean isFrame()
    {
        if (LykaApp.getApplication().isInTestingMode())
            return true;
        else
            return false;
    }
    
    public static void minimizePulse()
    {
        if (LykaApp.getApplication().isInTestingMode())
            PulseMasterFrame.minimizePulse();
        else    
            PulseMasterWindow.minimizePulse();
    }
    
    public static void redraw()
    {
        // Uses the reference stored by setPulseData rather than the classes' static accessors, so
        // setPulseData must have run in the same mode first.
        if (LykaApp.getApplication().isInTestingMode()) 
            pulseMasterFrame.redraw();
        else    
            pulseMasterWindow.redraw();
        showInit();
    }
    
    /**
     * For the frame, the data is used only when it is first created; later calls just replace the
     * model reference.
     */
    public static void setPulseData(PulseDiagramData pdd, PulseDiagramInterface pdi)
    {
        if (LykaApp.getApplication().isInTestingMode()) 
            pulseMasterFrame = PulseMasterFrame.getPulseMasterFrame(pdd,pdi);
        else
            pulseMasterWindow = PulseMasterWindow.getPulseMasterWindow(pdd,pdi);    
    }
    
    public static void setPulseData(PulseDiagramInterface pdi)
    {
        if (LykaApp.getApplication().isInTestingMode())
        {
            pulseMasterFrame = PulseMasterFrame.getPulseMasterFrame(pdi);
        }
        else
        {
            pulseMasterWindow = PulseMasterWindow.getPulseMasterWindow(pdi);
        }    
    }
    
    public static void showFirstTimePulse()
    {
        // Marks the next button setup as a first one; isFirstTime is then cleared for either
        // display.
        getController().setFirstTimeForPulseButtons(true);
        if (LykaApp.getApplication().isInTestingMode())
        {
            PulseMasterFrame.showFirstTimePulse();
            isFirstTime = false;
        }
        else
        {
            PulseMasterWindow.showFirstTimePulse();
            isFirstTime = false;
        }
        showInit(); 
    }
    
    public static void showPulse()
    {
        if (LykaApp.getApplication().isInTestingMode())
            PulseMasterFrame.showPulse();
        else
            PulseMasterWindow.showPulse();
        showInit();
    }
    
    /**
     * Hides the diagram and disables the results panel's Pulse button; showInit turns the button
     * back on when the diagram is shown again.
     */
    public void sequencingStarted()
    {
        exitPulseMaster();
        USBMasterPanel.getUSBMasterPanel().setResultsPanelPulseButtonEnable(false);
    }

    public static void showInit()
    {
        if (LykaApp.getApplication().isInTestingMode()) 
            PulseMasterFrame.getPulseDiagramPanel().addRemoveButtons();
        else 
            PulseMasterWindow.getPulseDiagramPanel().addRemoveButtons();
        
        USBMasterPanel.getUSBMasterPanel().setResultsPanelPulseButtonEnable(true);
    }
    /**
     * Starts true and is cleared only by showFirstTimePulse; none of the code here sets it back.
     */
    private static boolean isFirstTime = true;
    
    public static boolean isFirstTimePulse()
    {
        return isFirstTime; 
    }
   
    private static boolean isFirstTimeForPulseButtons = true;
    
    public boolean isFirstTimeForPulseButtons()
    {
        return isFirstTimeForPulseButtons;
    }

    public void setFirstTimeForPulseButtons(boolean newIsFirstTimeForPulseButtons)
    {
        isFirstTimeForPulseButtons = newIsFirstTimeForPulseButtons;
    }
}
