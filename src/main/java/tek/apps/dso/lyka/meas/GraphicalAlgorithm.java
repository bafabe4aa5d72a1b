package tek.apps.dso.lyka.meas;

import tek.apps.dso.lyka.interfaces.LykaGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Base for algorithms that draw a plot. It keeps zoom, pan and grid state alongside the result
 * statistics.
 */
public abstract class GraphicalAlgorithm extends LykaAlgorithm implements LykaGraphicalAlgorithmInterface
{
    protected Statistics statistics = null;

    /**
     * Zoom factors start at 1, meaning no zoom; a factor of 0 would collapse the view.
     */
    private double currentZoomFactorX = 1;
    private double currentZoomFactorY = 1;

    /**
     * Start and stop bound the visible region on each axis, and both start at 0 until a subclass
     * sets them.
     */
    private double startX = 0;
    private double startY = 0;

    private double stopX = 0;
    private double stopY = 0;

    /**
     * Last pan offset applied, kept so the next pan can be taken relative to it.
     */
    private double prevShiftX = 0;
    private double prevShiftY = 0;

    // Grid Information
    protected float[] vertGridScale = null;
    protected float[] vertGridPosition = null;
    protected float[] horzGridScale = null;
    protected float[] horzGridPosition = null;

    protected int displayPower = 0;
    protected int hNumOfGrid = 0;
    protected int vertNumGrid = 0;

    protected double cursorValue = 0;
    // UI Specifics
    protected double timeMultiplier = 1.0;
    protected double voltMultiplier = 1.0;
    protected double gridTimeMultiplier = 1.0;
    protected double gridVoltMultiplier = 1.0;

    protected float yOffset = 0.0f;
    protected float xOffset = 0.0f;

    protected int xPower = 1;

    /**
     *  Gets the currentZoomFactorX
     *
     * @return  The currentZoomFactorX
     */
    public double getCurrentZoomFactorX(){
        return currentZoomFactorX;
    }  // of getCurrentZoomFactorX



    /**
     *  Gets the currentZoomFactorY
     *
     * @return  The currentZoomFactorY
     */
    public double getCurrentZoomFactorY(){
        return currentZoomFactorY;
    } // of getCurrentZoomFactorY



    /**
     * Gets the prevShiftX attribute of the GraphicalAlgorithm object
     *
     * @return   The prevShiftX value
     */
    public double getPrevShiftX(){
        return prevShiftX;
    }  // of getPrevShiftX



    /**
     * Gets the prevShiftY attribute of the GraphicalAlgorithm object
     *
     * @return   The prevShiftY value
     */
    public double getPrevShiftY(){
        return prevShiftY;
    }  // of getPrevShiftY

    
    public double getStartX()
	{
		return startX;
	}


	public double getStartY()
	{
		return startY;
	}


	public double getStopX()
	{
		return stopX;
	}


	public double getStopY()
	{
		return stopY;
	}


	/**
	 * Subclasses return zoom, pan and grid state to their initial values here.
	 */
	public abstract void resetAll(); 
	

    /**
     *  Sets the currentZoomFactorX
     *
     * @param newCurrentZoomFactorX  The new CurrentZoomFactorX value
     */
    public void setCurrentZoomFactorX( double newCurrentZoomFactorX )
    {
        currentZoomFactorX = newCurrentZoomFactorX;
    } // of setCurrentZoomFactorX

    
    /**
     *  Sets the currentZoomFactorY
     *
     * @param newCurrentZoomFactorY  The new CurrentZoomFactorY value
     */
    public void setCurrentZoomFactorY( double newCurrentZoomFactorY )
    {
        currentZoomFactorY = newCurrentZoomFactorY;
    } // of setCurrentZoomFactorY



    /**
     * Sets the prevShiftX attribute of the GraphicalAlgorithm object
     *
     * @param newPrevShiftX  The new PrevShiftX value
     */
    public void setPrevShiftX( double newPrevShiftX ){
        prevShiftX = newPrevShiftX;
    }  // of setPrevShiftX



    /**
     * Sets the prevShiftY attribute of the GraphicalAlgorithm object
     *
     * @param newPrevShiftY  The new PrevShiftY value
     */
    public void setPrevShiftY( double newPrevShiftY ){
        prevShiftY = newPrevShiftY;
    }  // of setPrevShiftY

    
    
    public void setStartX( double newStartX ){
        startX = newStartX;
    }  // of setStartX



    /**
     * Sets the startY attribute of the GraphicalAlgorithm object
     *
     * @param newStartY  The new StartY value
     */
    public void setStartY( double newStartY ){
        startY = newStartY;
    }  // of setStartY
    
    
    
    public void setStopX( double newStopX ){
        stopX = newStopX;
    }  // of setStopX



    /**
     * Sets the stopY attribute of the GraphicalAlgorithm object
     *
     * @param newStopY  The new StopY value
     */
    public void setStopY( double newStopY ){
        stopY = newStopY;
    }  // of setStopY

    
    /**
     * Null until a subclass assigns statistics.
     */
    public Statistics getStatistics()
    {
    	return statistics;
    }
    

}
