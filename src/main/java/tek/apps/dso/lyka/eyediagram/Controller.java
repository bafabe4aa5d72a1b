package tek.apps.dso.lyka.eyediagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

/**
 * Singleton that holds the eye-diagram display mode and image flags, and routes show, hide and
 * redraw calls to the frame in testing mode or to the window otherwise.
 */
public class Controller
{
    private PropertyChangeSupport pcsZC = new PropertyChangeSupport(this);
	private PropertyChangeSupport pcsVH = new PropertyChangeSupport(this);
	/**
	 * The mode flags below are static, so every caller shares one state through this single
	 * instance.
	 */
	private static Controller controller = new Controller();
	
	private static boolean cursorsORZoom = false; //true - cursor is active ; false -zoom is active

	private static boolean ver_OR_hor_Cursor = true; // true - vertical cursor is active
													  // false-horizontal cursor is active
	private static boolean zoomINorOUT = false; // true --> ZoomIn     false --> ZoomOut
	
	public int firstCursorValue = 0;
	public int secondCursorValue = 0;

	public static final String CURSORS_ZOOM_PROPERTY = "CursorORZoomProperty";
	public static final String VERTICAL_HORIZONTAL_PROPERTY = "VerticalORHorizontalProperty";

	private static boolean createImageForReport = true; // True : create the image for report
	private static boolean imageChanged = true; // True : Create the image for display
	private static boolean hasToCreateTempFile = false; // True : has to use the temporal file 
	static String tempEyeDiagramPath = null; 

	static EyeMasterFrame eyeMasterFrame = null;	 

	static EyeMasterWindow eyeMasterWindow = null;
	
	private static boolean isFirstTime = true;

	private Controller()
	{}

	/**
	 * Each property is matched to its own change support, so a listener registered for one
	 * property joins only that property's support.
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener)
	{
	   if( propertyName.equals(CURSORS_ZOOM_PROPERTY) )
        pcsZC.addPropertyChangeListener(listener);
	   if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY))
                pcsVH.addPropertyChangeListener(listener);
	}

	public static Controller getController()
	{
		return controller;
	}
	
	public boolean isCursorsORZoom()
	{
		return(cursorsORZoom);
	}
	
	public boolean isVerticalORHorizontal()
	{
		return(ver_OR_hor_Cursor);
	}
	
	/**
	 * Like add, removal matches each property to its own support.
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
	   if( propertyName.equals(CURSORS_ZOOM_PROPERTY) )
         pcsZC.removePropertyChangeListener(listener);
	   if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY))
       pcsVH.removePropertyChangeListener(listener);
	
	}
	
	/**
	 * An unrecognised string leaves the mode unchanged but is still fired to listeners.
	 */
	public void setCursorORZoom(String s){
       if(s.equals(EyeConstants.CURSORS))
          cursorsORZoom = true;
      else if(s.equals(EyeConstants.ZOOM))
          cursorsORZoom = false;
    		// With an old value of null, PropertyChangeSupport fires on every call, even when the
    		// mode did not change.
    		pcsZC.firePropertyChange(CURSORS_ZOOM_PROPERTY, null, s); 
    }
	
	/**
	 * Any value other than VERTICAL or HORIZONTAL keeps the current cursor orientation but is
	 * still fired.
	 */
	public void setVerORHorCursors(String s)
	{
	       if(s.equals(EyeConstants.VERTICAL))
	          ver_OR_hor_Cursor = true;
	      else if(s.equals(EyeConstants.HORIZONTAL))
	    	  ver_OR_hor_Cursor = false;
	    		pcsVH.firePropertyChange(VERTICAL_HORIZONTAL_PROPERTY, null, s); 
	    }

	
	public static boolean isZoomINorOUT()
	{
		return zoomINorOUT;
	}
	
	public void setZoomINORZoomOUT(boolean b)
	{
		zoomINorOUT = b;
	}
	
	// True : Returns the status for generates image for report
	public boolean getCreateImageForReport(){
		return createImageForReport;
	}
	
	// True : Returns the status for use temporary file  
	public boolean hasToCreateTempImage(){
		return hasToCreateTempFile;
	}

	// True : Returns the status for display image
	public static boolean isImageChanged(){
		return imageChanged;
	}
	
	// True : set the status for generates image for report
	public void setCreateImageForReport(boolean b){
		createImageForReport = b;
	}

	// True : Set the status for display image
	public void setImageChanged(boolean ic){
		imageChanged = ic;
	}

	// True : Set the status for use temporary file  
	public void setToCreateTempImage(boolean t){
		hasToCreateTempFile = t;
	}
	
    public static void exitEyeMasterWindow() {
    	if(LykaApp.getApplication().isInTestingMode()) {
    		EyeMasterFrame.exitEyeMaster();
    	} else {
    		EyeMasterWindow.exitEyeMaster();
    	}
    	}
	
	/**
	 * Which model comes back depends on testing mode at call time, so it must match the mode in
	 * which setEyeData was called.
	 */
	public static EyeDiagramInterface getModelReference() {
		if(LykaApp.getApplication().isInTestingMode()){
			return EyeMasterFrame.getModelReference();
		}else {
			return EyeMasterWindow.getModelReference();
		}
	}
	
	public static boolean isFrame()
	{
		if (LykaApp.getApplication().isInTestingMode())
			return true;
		else
			return false;	
	}
	
	
	public static void minimizeEyeMaster()
	{
		if(LykaApp.getApplication().isInTestingMode()){
			EyeMasterFrame.minimizeEyeMaster();
		}else {
			EyeMasterWindow.minimizeEyeMaster();
		}
	}
	
	/**
	 * Uses the instance fields set by setEyeData; calling this before setEyeData throws
	 * NullPointerException.
	 */
	public static void redraw() {
		if(LykaApp.getApplication().isInTestingMode()){
			eyeMasterFrame.redraw();
		}else {
			eyeMasterWindow.redraw();
		}	
		showInit();
	}
	
	public static void setEyeData(EyeDiagramInterface edi) {
		if(LykaApp.getApplication().isInTestingMode()){
			eyeMasterFrame = EyeMasterFrame.getEyeMasterFrame(edi);
		}else {
			eyeMasterWindow = EyeMasterWindow.getEyeMasterWindow(edi);	
		}
	}
	
	public static void showEye() {

		if(LykaApp.getApplication().isInTestingMode()){
			EyeMasterFrame.showEye();
		}else {
			EyeMasterWindow.showEye();
		}
		showInit();
	}
	
	/**
	 * isFirstTime is cleared even when no frame or window exists yet, since the delegate does
	 * nothing on null.
	 */
	public static void showFirstTimeEye() {
		if(LykaApp.getApplication().isInTestingMode()){
			EyeMasterFrame.showFirstTimeEye();
			isFirstTime	=false;
		}else {
			EyeMasterWindow.showFirstTimeEye();
			isFirstTime	=false;
		}
		showInit();
	}
	
	/**
	 * Hides the eye display and disables the eye button while a sequence runs; showInit enables
	 * the button again.
	 */
	public void  sequencingStarted()
	{
		exitEyeMasterWindow();
		USBMasterPanel.getUSBMasterPanel().setResultsPanelEyeButtonEnable(false);
	}
	
	/**
	 * Enables the eye button of the results panel
	 */
	public  static void showInit()
	{
		USBMasterPanel.getUSBMasterPanel().setResultsPanelEyeButtonEnable(true);
	}
	
	public static boolean isFirstTimeEye(){
		return isFirstTime;
	}
}
