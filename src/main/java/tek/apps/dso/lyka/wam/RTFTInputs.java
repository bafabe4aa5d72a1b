package tek.apps.dso.lyka.wam;

import tek.apps.dso.lyka.utils.LykaException;

/** 
 * @brief  inputs for Rise Time Fall Time Algorithm 
 */
public class RTFTInputs extends Inputs
{
	private double  hysteresis = 0.0;	
	private double []lowEdgeBufer = null;
	private double [] highEdgeBuffer = null;
	private double lowRefLevel = 0.0;	
	private double highRefLevel = 0.0;
	public double highRefLevelPlus = 0.0;
	public double lowRefLevelPlus = 0.0;
	public double highRefLevelMinus = 0.0;
	public double lowRefLevelMinus = 0.0;
	private int lastPoint = 0;

	/**
	 * Public Constructor for RTFTInputs class.
	 * Constructs an object and initializes the inputs.
	 */
	public RTFTInputs()
	{
		super();
		initialize();
	}

	/**
	 * Returns the HighEdgeBuffer
	 * @return The HighEdgeBuffer for RTFT Calculation
	 */
	public double[] getHighEdgeBuffer()
	{
		return highEdgeBuffer;
	}

	/**
	 * Returns the HighRefLevel
	 * @return The HighREFLevel for RTFT Calculation
	 */
	public double getHighRefLevel()
	{
		return highRefLevel;
	}
	
	/** 
	 * Returns the HighRefLevelMinus value
	 */
	public double getHighRefLevelMinus()
	{
		return highRefLevelMinus;
	}
	
	/**
	 * Returns the HighREFLevePlus value
	 */
	public double getHighRefLevelPlus()
	{
		return highRefLevelPlus;
	}
	
	/**
	 * Returns lastPoint for RTFT Calculation
	 * @return the last point for RTFT Calculation
	 */
	public int getLastPoint()
	{
		return lastPoint;
	}
	
	/**
	 * Returns  the LowEdgeBuffer
	 * @return The LowEdgeBuffer for RTFT Calculation
	 */
	public double[] getLowEdgeBuffer()
	{
		return lowEdgeBufer;
	}
	/**
	 * Returns the LowRefLEvel
	 * @return The LowRefLevel for RTFT Calculation
	 */
	public double getLowRefLevel()
	{
		return lowRefLevel;
	}

	/**
	 * Returns the LowRefLevelMinus value
	 */
	public double getLowRefLevelMinus()
	{
		return lowRefLevelMinus;
	}
	
	/**
	 * Returns the LowRefLEvelPlus value
	 */
	public double getLowRefLevelPlus()
	{
		return lowRefLevelPlus;
	}
	

	/**
	 * Initializes variables needed for RTFT Calculation
	 */
	public void initialize()
	{
		// Fresh arrays are allocated on each call, so references returned earlier keep their old
		// contents.
		lowEdgeBufer = new double [RTFTAlgorithmConstants.MAX_BUFER_SIZE];	
		highEdgeBuffer = new double[RTFTAlgorithmConstants.MAX_BUFER_SIZE];	
		for (int i = 0; i < RTFTAlgorithmConstants.MAX_BUFER_SIZE; i++)
		{
			lowEdgeBufer[i] = 0;
			highEdgeBuffer[i] = 0;
		}
	}
	
	/**
	 * Converts reference levels for rising edge and falling edge
	 * to different values in data levels by considering hysteresis
	 */
	public void initializeVoltLevelInDL() throws LykaException
	{	   
		 	   
		// Must run first; it sets the max and min data read below, over samples up to lastPoint.
		calcPkPkVoltageInDL(lastPoint);
		
		int upper = getMaxData();
		int lower = getMinData();
		
		// Converts data levels to volts using the same formula that is inverted below.
		double highRefLevelVolt = upper * getVertScale() - getVertOffset();
		double lowRefLevelVolt = lower * getVertScale() - getVertOffset();
		double pkpk = highRefLevelVolt - lowRefLevelVolt;
		// Reference levels are percentages of peak-to-peak measured up from the minimum. E.g. pkpk
		// 2 V, low 10, high 90: low level min+0.2 V, high level max-0.2 V.
		double low = (pkpk * getLowRefLevel() /100);
		double high = (pkpk * (100 - getHighRefLevel()) /100);
	
	    highRefLevelVolt = highRefLevelVolt - high;
        lowRefLevelVolt = lowRefLevelVolt + low;   
        // Total band is MAX_HYST percent of pkpk, split half above and half below each level; with
        // pkpk 2 V that is ±0.05 V.
        double hysteresisInDL = pkpk * RTFTAlgorithmConstants.MAX_HYST/100;
 
   		// Inverse of the volt conversion, giving thresholds in raw sample units to compare with
   		// data directly.
   		highRefLevelPlus = (highRefLevelVolt + hysteresisInDL/2 + getVertOffset()) / getVertScale();             
   		highRefLevelMinus = (highRefLevelVolt - hysteresisInDL/2 + getVertOffset()) / getVertScale(); 
      	lowRefLevelPlus = (lowRefLevelVolt + hysteresisInDL/2 + getVertOffset()) / getVertScale();             
    	lowRefLevelMinus = (lowRefLevelVolt - hysteresisInDL/2 + getVertOffset()) / getVertScale();  
	}

	/**
	 * All the RTFTInputs are reset to zero.
	 */
	public void resetAll()
	{	   
		lowRefLevel = 0.0;	
		highRefLevel = 0.0;
		highRefLevelPlus = 0.0;
		lowRefLevelPlus = 0.0;
		highRefLevelMinus = 0.0;
		lowRefLevelMinus = 0.0;	 
		// Waveform scales are zeroed, so initializeWfmAttributes must run again before the next
		// calculation.
		setHorizOffset(0.0);
		setHorizScale(0.0);
		setVertOffset(0.0);
		setVertScale(0.0);
	}

	/**
	 * Sets HighRefLevel
	 * @param newHighRefLevel HighRefLevel for RTFT Calculation
	 */
	public void setHighRefLevel(double newHighRefLevel)
	{
		highRefLevel = newHighRefLevel;
	}	
		
	/**
	 * Sets lastpoint
	 * @param newLastPoint lastpoint for RTFT Calculation
	 */
	public void setLastPoint(int newLastPoint)
	{
		lastPoint = newLastPoint;
	}	

	/**
	 * Sets LowRefLevel
	 * @param newLowRefLevel LowRefLevel for RTFT Calculation
	 */
	public void setLowRefLevel(double newLowRefLevel)
	{
		lowRefLevel = newLowRefLevel;
	}
}
