package tek.apps.dso.lyka.eyediagram;

import tek.apps.dso.lyka.meas.algo.EyeViolationTest;

/**
 * Interface which can be implemented by the caller of EyeMasterFrame 
 * in order to work with this class
 */

public interface EyeDiagramInterface
{

	/**
	 * get the end result of the processing
	 * @return the eye diagram data
	 */
	public EyeDiagramData getEyeDiagramData();
	/**
	 * 
	 * @param zoomwindowStartX
	 * @param zoomwindowStopX
	 * @param zoomwindowStartY
	 * @param zoomwindowStopY
	 * @param autoCorrect
	 */
	public void setZoomWindow(int zoomwindowStartX, int zoomwindowStopX,
											  int zoomwindowStartY, int zoomwindowStopY, boolean autoCorrect);
	
	public void resetDiagram();
	
	
	public EyeViolationTest getEyeviolation();
	
	public boolean isEyeExecuted();
	
	public boolean isEyeViolatioOccur();
	 
}
