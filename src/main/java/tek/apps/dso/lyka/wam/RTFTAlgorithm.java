package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.LykaException;

/**
 * @brief 
 *        Implementation of Rise Time and Fall time Algorithm
 */

public class RTFTAlgorithm implements RTFTInterface, RTFTAlgorithmConstants
{
	/** 
	 * Used to hold the only instance of RTFTAlgorithm, enforces singleton pattern 
	 */
	private static RTFTAlgorithm rtft = null;
	
	private static RTFTInputs rtftInput = null; 
	private int noOfEdgeInLowEdgeBuffer = 0;
	private int noOfEdgeInHighEdgeBuffer = 0; 
	
	private byte highFirstEdgeType = 0;
	private byte lowFirstEdgeType = 0;
	private byte highEdgeState = 0;
	private byte lowEdgeState = 0;
	
	public int  waveformIndex = 0;
	private byte slope = 0; 

	private boolean isCalculated = false;

	/** 
	 * initializes the rtftInput
	 */
	private RTFTAlgorithm()
	{
		rtftInput = new RTFTInputs();
	}

	/**
	 * Returns the buffer containing the edge times found at the high reference level.
	 * @see tek.apps.dso.lyka.wam.RTFTInterface#getHighEdgeBuffer()
	 */
	public double[] getHighEdgeBuffer() {
		return rtftInput.getHighEdgeBuffer();
	}

	/**
	 * Return the first edge type in HighEdge Buffer
	 * @return 1 if first edge type is rising edge
	 * @return 2 if first edge type is falling edge
	 */
	public byte getHighFirstEdgeType(){
		return highFirstEdgeType;
	}

	/**
	 * Return the first edge type in LowEdge Buffer
	 * @return 1 if first edge type is rising edge
	 * @return 2 if first edge type is falling edge
	 */
	public byte getLowFirstEdgeType(){
		return lowFirstEdgeType;	
	}

	/**
	 * Gets NoOfEdgeInHighEdgeBuffer value.
	 * @return NoOfEgeInHighEdgeBuffer
	 */
	public int getNoOfEdgeInHighEdgeBuffer(){
		return noOfEdgeInHighEdgeBuffer; 
	}

	/**
	 * Gets NoOfEdgeInLowEdgeBuffer value.
	 * @return NoOfEgeInLowEdgeBuffer
	 */
	public int getNoOfEdgeInLowEdgeBuffer(){
		return noOfEdgeInLowEdgeBuffer;
	}

	/**
	 * Initializes variables needed for RTFT Calculation
	 */
	protected void preExecute()throws LykaException
	{   rtftInput.initializeVoltLevelInDL();
		int i = 0;
		// Scans forward past samples that sit inside either hysteresis band, so the start state is
		// taken from the first sample clearly outside both bands.
		short[] dataArray = rtftInput.getWaveform().data;
		int data = dataArray[i];
		while((i < rtftInput.getLastPoint()) &&(((data >= rtftInput.getHighRefLevelMinus()) &&
				(data <= rtftInput.getHighRefLevelPlus()))||((data >= rtftInput.getLowRefLevelMinus()) &&
				(data <= rtftInput.getLowRefLevelPlus()))))
		{
			i++;
			data = dataArray[i];
		}
		// Above the high band means the signal starts high, so both detectors wait for a falling
		// crossing first.
		if(data > rtftInput.getHighRefLevelPlus())
		{
			highEdgeState = HIGH_TO_LOW;
			lowEdgeState = HIGH_TO_LOW;
		}
		else if(data < rtftInput.getLowRefLevelMinus())
		{
			highEdgeState = LOW_TO_HIGH;
			lowEdgeState = LOW_TO_HIGH;
		}
			else	
				while (i < rtftInput.getLastPoint())  
				{
					data = dataArray[i];
					if (data < rtftInput.getLowRefLevelMinus())           
					{
						highEdgeState = LOW_TO_HIGH;
						lowEdgeState = LOW_TO_HIGH;
						setWaveformIndex(i);
						return;
					}
					else if (data > rtftInput.getHighRefLevelPlus())
					{
						highEdgeState = HIGH_TO_LOW;
						lowEdgeState = HIGH_TO_LOW;
						setWaveformIndex(i);
						return;
					}
					i++;
				}
		// If no sample ever leaves the bands, the index ends at lastPoint and the main loop finds
		// no edges.
		setWaveformIndex(i);	    	    
	}

	/** 
	 * Sets the HighFirstEdgeType
	 * @param newEdgeType The HighFirstEdgeType for Rise Time Calculation
	 */
	public void setHighFirstEdgeType(byte newEdgeType){
		// Only the first stored edge fixes the type, so later edges never overwrite it.
		if( getNoOfEdgeInHighEdgeBuffer() == 0)
			highFirstEdgeType = newEdgeType; 
	}

	/**
	 * Sets the high reference level
	 * @param refLevelHigh the high reference level to be used for rise time and fall time calculation
	 */
	public void setHighRefLevel(double refLevelHigh){
		rtftInput.setHighRefLevel(refLevelHigh);	
	}

	/** 
	 * Sets LowFirstEdgeType
	 * @param newEdgeType the LowFirstEdgeType for Rise Time Calculation
	 */
	public void setLowFirstEdgeType(byte newEdgeType){
		// Same first-edge-only rule as the high buffer.
		if( getNoOfEdgeInLowEdgeBuffer() == 0)
			lowFirstEdgeType = newEdgeType;	
	}
		
	/**
	 * Sets the low reference level
	 * @param refLevelLow the low reference level to be used for rise time and fall time calculation
	 */
	public void setLowRefLevel(double refLevelLow){
		rtftInput.setLowRefLevel(refLevelLow);
	}

	/** 
	 * Sets NoOfEdgeInHighEdgeBuffer value
	 * @param newNoOfEdgeInHighEdgeBuffer set NoOfEdgeInHighEdgeBuffer
	 */
	protected void setNoOfEdgeInHighEdgeBuffer(int newNoOfEdgeInHighEdgeBuffer){
		noOfEdgeInHighEdgeBuffer = newNoOfEdgeInHighEdgeBuffer;
	}

	/**
	 * Sets NoOfEdgeInLowEdgeBuffer value
	 * @param newNoOfEdgeInLowEdgeBuffer set NoOfEdgeInLowEdgeBuffer
	 */
	protected void setNoOfEdgeInLowEdgeBuffer(int newNoOfEdgeInLowEdgeBuffer){
		noOfEdgeInLowEdgeBuffer = newNoOfEdgeInLowEdgeBuffer;
	}

	/**
	 * Sets the waveform for which the rise time and fall time are calulated.
	 * @param waveform The waveform for which the rise time and fall time are calulated.
	 */
	public void setWaveform(StaticAllocatedShortWaveform waveform){
		rtftInput.setWaveform(waveform);	
	}

	/**
	 * Returns the state of the high edge
	 * @return the state of the high edge
	 */
	protected byte getHighEdgeState(){
		return highEdgeState;
	}

	/**
	 * Returns the buffer containing the edge times found at the low reference level.
	 * @see tek.apps.dso.lyka.wam.RTFTInterface#getLowEdgeBuffer()
	 */
	public double[] getLowEdgeBuffer()
	{
		return rtftInput.getLowEdgeBuffer();
	}

	/**
	 * Returns the state of the low edge
	 * @return the state of the low edge
	 */
	protected byte getLowEdgeState(){
		return lowEdgeState;
	}

	/**
	 * Returns waveform index used in Rise Time and Fall Time Calculation
	 * @return waveformIndex	 
	 */
	public int getWaveformIndex(){
		return waveformIndex;
	}

	/**
	 * Set the state of the first edge in the high waveform
	 * @param newHighEdgeState the state of the first edge in the high waveform
	 */
	protected void setHighEdgeState(byte newHighEdgeState){
		highEdgeState = newHighEdgeState;
	}

	/**
	 * Set the state of the first edge in the low waveform
	 * @param newLowEdgeState the state of the first edge in the low waveform
	 */
	protected void setLowEdgeState(byte newLowEdgeState){
		lowEdgeState = newLowEdgeState;	
	}

	/**
	 * Sets the waveform index used in Rise Time and Fall Time Calculation
	 * @param newWaveformIndex waveform index used in Rise Time and Fall Time Calculation
	 */
	public void setWaveformIndex(int newWaveformIndex){
		waveformIndex = newWaveformIndex;
	}

	/**
	 * A high level function that makes other functions calls to find
	 * edges as a whole
	 */
	protected void findEdge(byte slope)
	{
		// With BOTH_SLOPE both searches run on the same sample, and each only arms its own
		// direction, so rising and falling edges alternate in one buffer.
		if((slope == RISE_SLOPE) || (slope == BOTH_SLOPE))
			findRisingEdge(slope);
		if((slope == FALL_SLOPE) || (slope == BOTH_SLOPE))
			findFallingEdge(slope);
	}

	/**
	 * Finds the falling edges in the low and high waveforms.
	 */
	protected void findFallingEdge(byte slope) 
	{
		boolean edgeFoundLow = false;
		boolean edgeFoundHigh = false; 
		double edgeTime = 0.0;
	
		short[] tmpData = rtftInput.getWaveform().getData();
		short data;
		// Both reference levels are tested against this one sample; the caller advances the index
		// once per call.
		data = tmpData[getWaveformIndex()];
	
		// Find edges for the low waveform
		if((LOW_TO_HIGH == getLowEdgeState()) && (slope != BOTH_SLOPE))  
		{
			if(data > rtftInput.getLowRefLevelPlus())   
				setLowEdgeState(HIGH_TO_LOW);
		}
		else if(HIGH_TO_LOW == getLowEdgeState()) 
		{                                        
			if(data < rtftInput.getLowRefLevelMinus())           
			{
				// Index 0 has no previous sample to interpolate from, so the state still flips but
				// no edge is stored.
				if (getWaveformIndex() > 0)
				{      
					edgeFoundLow = true;
					// A falling edge is timed at the lower hysteresis bound, not at the reference
					// level itself.
					edgeTime = interpolation(rtftInput.getLowRefLevelMinus());
				}
				setLowEdgeState(LOW_TO_HIGH);
			}
		}
		
		if (true == edgeFoundLow) 
		{        
			// No bounds check: more than MAX_BUFER_SIZE edges throws
			// ArrayIndexOutOfBoundsException.
			rtftInput.getLowEdgeBuffer()[getNoOfEdgeInLowEdgeBuffer()] = edgeTime;
			setLowFirstEdgeType(FALL_SLOPE);
			setNoOfEdgeInLowEdgeBuffer(getNoOfEdgeInLowEdgeBuffer() + 1);  
		}
		// Find the edges for the high waveform 
		if((LOW_TO_HIGH == getHighEdgeState()) && (slope != BOTH_SLOPE))  
		{
			if(data > rtftInput.getHighRefLevelPlus())   
				setHighEdgeState(HIGH_TO_LOW);
		}
		else if(HIGH_TO_LOW == getHighEdgeState())  
		{                                    
			if(data < rtftInput.getHighRefLevelMinus())           
			{
				if (getWaveformIndex() > 0)
				{      
					edgeFoundHigh = true;
					edgeTime = interpolation(rtftInput.getHighRefLevelMinus());
				}
				
				setHighEdgeState(LOW_TO_HIGH);
			}
		}
		
		if (true == edgeFoundHigh) 
		{        
			rtftInput.getHighEdgeBuffer()[getNoOfEdgeInHighEdgeBuffer()] = edgeTime;
			setHighFirstEdgeType(FALL_SLOPE);
			setNoOfEdgeInHighEdgeBuffer(getNoOfEdgeInHighEdgeBuffer() + 1);
		}
	}
	
	/**
	 * Finds the rising edges in the low and high waveforms.
	 */
	protected void findRisingEdge(byte slope) 
	{
		boolean   edgeFoundLow = false;
		boolean edgeFoundHigh = false;
		double    edgeTime = 0.0;
	
	    short []tmpData = rtftInput.getWaveform().getData();
		short data;
		data = tmpData[getWaveformIndex()];
	
	    // Find edges for the low waveform
	    if (LOW_TO_HIGH == getLowEdgeState())  
	    {                                    
	        if (data > rtftInput.getLowRefLevelPlus())         
	        {
	            // Interpolation reads index-1, so index 0 only changes state.
	            if (getWaveformIndex() > 0)
				{
	                edgeFoundLow = true;
					// A rising edge is timed at the upper hysteresis bound.
					edgeTime = interpolation(rtftInput.getLowRefLevelPlus());
	            }
		    	setLowEdgeState(HIGH_TO_LOW);
	        }   
	    }
	    else 
	        if((HIGH_TO_LOW == getLowEdgeState()) && (slope != BOTH_SLOPE))    
	        {                                    
		       if  (data < rtftInput.getLowRefLevelMinus())
		       {                   
					setLowEdgeState(LOW_TO_HIGH);
				}
	        }
		
	    if (true == edgeFoundLow)    
	    {                                   	
			rtftInput.getLowEdgeBuffer()[getNoOfEdgeInLowEdgeBuffer()] = edgeTime;
			setLowFirstEdgeType(RISE_SLOPE);
			setNoOfEdgeInLowEdgeBuffer(getNoOfEdgeInLowEdgeBuffer() + 1);   
	    } 
		
	    // Find the edges for the high Waveform 
	    if (LOW_TO_HIGH == getHighEdgeState())  
	    {                                    
	        if (data > rtftInput.getHighRefLevelPlus())         
	        {
	            if (getWaveformIndex() > 0)
				{
	                edgeFoundHigh = true;
					edgeTime = interpolation(rtftInput.getHighRefLevelPlus());
	            }         
		    	setHighEdgeState(HIGH_TO_LOW);
	        }
	    }
	    else 
	        if((HIGH_TO_LOW == getHighEdgeState()) && (slope != BOTH_SLOPE))    
	        {                                    
				if (data < rtftInput.getHighRefLevelMinus())          
		       {                    
		          setHighEdgeState(LOW_TO_HIGH);		          
	        	}                    
	        }            
		
	    if (true == edgeFoundHigh)
	    {                                   
	        rtftInput.getHighEdgeBuffer()[getNoOfEdgeInHighEdgeBuffer()]  = edgeTime;               
			setHighFirstEdgeType(RISE_SLOPE);   
	   		setNoOfEdgeInHighEdgeBuffer(getNoOfEdgeInHighEdgeBuffer() + 1);       
	    }
	}

	/**
	 * Returns the slope type
	 * @return the slope for which the rise and fall time are calculated
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#RISE_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#FALL_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#BOTH_SLOPE
	 */
	public byte getSlope(){
		return slope;
	}
	
	/**
	 * Initializes the waveform attributes of the inputs
	 */
	public void initializeWfmAttributes() throws Exception
	{
		rtftInput.initializeWfmAttributes();
	}
	
	/**
     * A low level function that provides an implementation of the linear interpolation
     * fitting technique.
     *
     * @return The time when the waveform is equal to refLevelValue
     */
	protected double interpolation(double refLevelValue)
    {
		double edgeTime = 0.0;
   		// Fraction of one sample interval where the line between the previous and current sample
   		// meets the level. E.g. samples 10 then 30, level 25: (10-25)/(10-30) = 0.75.
   		double dTemp = (rtftInput.getWaveform().data[getWaveformIndex() - 1] - refLevelValue) / (rtftInput.getWaveform().data[getWaveformIndex() - 1] -
				rtftInput.getWaveform().data[getWaveformIndex()]);
        // Converts sample position to time; with index 5, fraction 0.75, scale 2 and offset 1 the
        // time is (4.75)*2+1 = 10.5. The previous and current samples differ, because the state
        // only flips when the level lies between them.
        edgeTime = (getWaveformIndex() - 1 + dTemp) * rtftInput.getHorizScale() + (rtftInput.getHorizOffset()); 
		return edgeTime;
    }
	/**
	 * Sets the slope type to Rise, Fall or both
	 * @param newSlope The new slope type to be set
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#RISE_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#FALL_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#BOTH_SLOPE
	 */
	private void setSlope(byte newSlope){
		slope = newSlope;
	}	

	/**
	 * A high level function that makes function logic to calculate 
	 * rise time and fall time 
	 */
	public void executeRTFTAlgorithm()throws LykaException
	{
		// Results are computed once; later calls return without work until resetAll clears the
		// flag.
		if (false == isCalculated())
		{ 
			// Read before initialize(), so it is the value set by setLastPoint.
			int lastPoint = rtftInput.getLastPoint();

			try{
				// Exceptions from initialize() are dropped, so the run continues with whatever
				// attributes were already set.
				initialize();
			}catch(Exception e){}
			// slope is set to both by initialize()
			preExecute();
			// The sample at lastPoint itself is never examined.
			while(getWaveformIndex() < lastPoint)
			{
				findEdge(getSlope());
				setWaveformIndex(getWaveformIndex() + 1);
			}
			setCalculated(true);		
		}
	}
	/**
	 * Creates the object of RTFT Algorithm
	 * @return rtft object
	 */
	public static RTFTInterface getRTFTAlgorithm()
	{
		// Lazy singleton without synchronization; every caller shares the same state and buffers.
		if (rtft == null)
		{
			rtft = new RTFTAlgorithm();
		}
		return rtft;
	}

	/**
	 * Checks if Calculated 
	 * @return isCalculated value
	 */
	private boolean isCalculated()
	{
		return isCalculated;
	}
	
	/**
	 * Sets calculated
	 */
	private void setCalculated(boolean newIsCalculated)
	{
		isCalculated = newIsCalculated;
	}

	/**
	 * Initializes variables needed for RTFT Calculation
	 */
	public void initialize()throws Exception
	{
		setSlope(BOTH_SLOPE);
		rtftInput.initializeWfmAttributes();
	}
	

	/**
	 * Resets all the variables used in Rise Time and Fall Time Calculation
	 */
	public void resetAll()
	{
		// Edge buffers are not cleared, only their counts, so old values past the count stay in
		// the arrays.
		noOfEdgeInLowEdgeBuffer = 0;
		noOfEdgeInHighEdgeBuffer = 0; 
		highFirstEdgeType = 0;
		lowFirstEdgeType = 0;
		highEdgeState = 0;
		lowEdgeState = 0;
		waveformIndex = 0;
		slope = BOTH_SLOPE; 

		isCalculated = false;
		rtftInput.resetAll();
	}
	
	/**
	 * Sets last point value in Rise Time and Fall Time Calculation
	 * @param lastPoint value of last point in the waveform
	 */
	public void setLastPoint(int lastPoint)
	{
		rtftInput.setLastPoint(lastPoint);
	}
}
