package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.LykaException;

/** 
 * @brief
 * 		Class used for Single Edge finding algorithm
 */
public class SEFAAlgorithm implements SEFAInterface
{
	private static SEFAAlgorithm sefa = null;
 	private SEFAInput sefaInput = null;
	 
 	/**
 	 * Holds RISE_SLOPE or FALL_SLOPE once an edge is stored; it is overwritten on every edge, so
 	 * it ends as the type of the last edge.
 	 */
 	short firstEdgeType = 1;
 	int numberOfEdge = 0; 

	public byte slope = RTFTAlgorithmConstants.RISE_SLOPE;  
 	private int waveformIndex = 0;  
 	
 	public byte midEdgeState = RTFTAlgorithmConstants.LOW_TO_HIGH;   	


	/**
	 * Public constructor to build the single edge finding algorithm
	 * object.  This sets the different algorithm inputs.
	 */
 	public SEFAAlgorithm()
	{
		 // Shares one input object obtained from SEFAInput.getSEFAInputs.
		 sefaInput = SEFAInput.getSEFAInputs();
    }


	/** 
	 * A high level function that makes function calls to find edges
	 * during execution.
	 */
	public void execute()
	{
		byte slope = getSlope();
		int Wlength = sefaInput.getWaveform().getLength();	
		// Scans to the full waveform length, not to a last point.
		while(getWaveformIndex() < Wlength)
		{ 
			findEdge(slope);                             
			setWaveformIndex(getWaveformIndex() + 1);
		}
	}

	/** 
	 * A high level function that makes function calls to set different
	 * inputs during execution.
	 */
	public void executeEdgeFinding()throws LykaException
	{	 
		preExecute();
		execute();
	}

	/** 
	 * A high level function that makes other functions calls to find
	 * edges as a whole
	 */
	protected void findEdge(byte slope)
	{
		if((slope == RTFTAlgorithmConstants.RISE_SLOPE) || (slope == RTFTAlgorithmConstants.BOTH_SLOPE))
				findRisingEdge(slope);
		if((slope == RTFTAlgorithmConstants.FALL_SLOPE) || (slope == RTFTAlgorithmConstants.BOTH_SLOPE))
				findFallingEdge(slope);
	}


	/**
	 * Finds the rising edges in the waveform and if found it stores
	 * the interpolation position in the Events.
	 */
	protected void findRisingEdge(byte slope)
	{  
	 	boolean	edgeFoundmid = false;
		double edgeTime = 0.0;    

		short data;
		data = sefaInput.getWaveform().data[getWaveformIndex()];

	 	// Find the edges for the mid part of the waveform
		if (RTFTAlgorithmConstants.LOW_TO_HIGH == getMidEdgeState())	
		{                                           
			if (data > sefaInput.getMidRefLevelPlus())         
	        {                                            
				 // Interpolation reads index-1, so an edge at index 0 only flips the state.
				 if (getWaveformIndex() > 0)
				 {
					 edgeFoundmid = true;
					edgeTime = interpolation(sefaInput.getMidRefLevelPlus());
				 } 
		    	 setMidEdgeState(RTFTAlgorithmConstants.HIGH_TO_LOW);
	        }   
	    }
	    else 
		 {
		      // Under BOTH_SLOPE re-arming is done by findFallingEdge instead.
		      if ((RTFTAlgorithmConstants.HIGH_TO_LOW == getMidEdgeState()) && (slope != RTFTAlgorithmConstants.BOTH_SLOPE))       
		       if  (data < sefaInput.getMidRefLevelMinus())
			   		{
			   			setMidEdgeState(RTFTAlgorithmConstants.LOW_TO_HIGH);		          	
					}                     
		 }
		 
	    if (true == edgeFoundmid)          
		{                                            
			// No bounds check on the buffer.
			sefaInput.getMidEdgeBuffer()[getNumberOfEdge()] = edgeTime;
			setFirstEdgeType(RTFTAlgorithmConstants.RISE_SLOPE);
			setNumberOfEdge(getNumberOfEdge() + 1);  
	    }
	}

	/** 
	 * Finds the falling edges in the waveform
	 */
    protected void findFallingEdge(byte slope)
    {
		boolean edgeFoundmid = false;
		double edgeTime = 0.0;
	
		short data;
		data = sefaInput.getWaveform().data[getWaveformIndex()];
	
		// Find the edges for the mid part of the waveform
		if (RTFTAlgorithmConstants.LOW_TO_HIGH == getMidEdgeState() && (slope != RTFTAlgorithmConstants.BOTH_SLOPE))
		{                                            
			if (data > sefaInput.getMidRefLevelPlus())         
			{
				setMidEdgeState(RTFTAlgorithmConstants.HIGH_TO_LOW);
			}   
		}
		else if (RTFTAlgorithmConstants.HIGH_TO_LOW == getMidEdgeState())       
		{                                         
			if (data < sefaInput.getMidRefLevelMinus()) 
			{                        
				if (getWaveformIndex() > 0)
				{
					edgeFoundmid = true;
					edgeTime = interpolation(sefaInput.getMidRefLevelMinus());
				}       
				setMidEdgeState(RTFTAlgorithmConstants.LOW_TO_HIGH);
			}   
		}
	
		if (true == edgeFoundmid)
		{
			sefaInput.getMidEdgeBuffer()[getNumberOfEdge()] = edgeTime;
			setFirstEdgeType(RTFTAlgorithmConstants.FALL_SLOPE);
			setNumberOfEdge(getNumberOfEdge() + 1);
		}
    }
    
    /**
     * Returns the first edge type for rising and 
     * falling edge
     * 
     * @return Firstedgetype
     */
	public short getFirstEdgeType()
    {
		return firstEdgeType;
	}
    
    /**
     * Returns array containing interpolated times
     * Used for finding middle edges
     * 
     * @return Mid Edge Buffer
     */
    public double[] getMidEdegeBuffer()
    {
    	return sefaInput.getMidEdgeBuffer();
    }
	    
    /** 
     * Retrieve the current state of the mid edges.
     * 
     * @return MidEdgeState
     */
    private byte getMidEdgeState()
    {
    	return midEdgeState;
    }
    	
    /**
     * Returns the number of edges found
     * 
     * @return number of edge
     */
	public int getNumberOfEdge()
	{  
		return numberOfEdge;
    }
    	
    /**
     * Lazy singleton without synchronization; the public constructor can still create other
     * instances that share the same input object.
     */
    public static SEFAAlgorithm getSEFAAlgorithm()
    {
    	if (sefa == null)
    	{
    		sefa = new SEFAAlgorithm();
    	}
    	
    	return sefa;
    }
    
	/**
	 * Retrieve the slope type.
	 *  
	 * @return The slope for which the edges have to be found
	 */
	public byte getSlope()
	{
		return slope;
	}
	
    /** 
     * Returns the waveform index used in edge finding.
     * 
     * @return The waveform index.
     */
	private int getWaveformIndex()
	{
		return waveformIndex;
	}

	 /** 
	  * A low level function that provides an implementation of the 
	  * linear interpolation fitting technique.
	  *       
	  * @param refLevelValue The height to check crossing points at.
	  * @return time at this edges were found
	  */
    protected double interpolation(double refLevelValue)
    {
		double edgeTime = 0.0;
   		// Same linear interpolation as the rise/fall algorithm: samples 10 then 30 at level 25
   		// give 0.75 of a sample.
   		double dTemp = (sefaInput.getWaveform().data[getWaveformIndex() - 1] - refLevelValue) / (sefaInput.getWaveform().data[getWaveformIndex() - 1] -
			 sefaInput.getWaveform().data[getWaveformIndex()]);
        edgeTime = (getWaveformIndex() - 1 + dTemp) * sefaInput.getHorizScale() + (sefaInput.getHorizOffset()); 
		return edgeTime;
    }
    
	 /**
	  * This method initializes all the variables required for the algorithm.
	  */
	 public void preExecute()throws LykaException
	 {
		// Attribute errors are dropped and the run continues with prior values.
		try{
			sefaInput.initializeWfmAttributes();
	 	}catch(Exception e){}

	 	// When inputs are in data levels, peak-to-peak is measured over the whole waveform first.
	 	if(!sefaInput.isInputsInVolt())
		{
			int length = sefaInput.getWaveform().getLength();
			sefaInput.calcPkPkVoltageInDL(length);	 		
	 	}

		try
		{
			sefaInput.initializeVoltLevelInDL();
	    }
	    catch (Exception e)
		{
	    }

	 	int i = 0;
	 	short [] dataArray = sefaInput.getWaveform().data;
	 	int data = dataArray[i];

	 	// The start state is taken from sample 0, or from the first sample after it that leaves
	 	// the mid band.
	 	if(data > sefaInput.getMidRefLevelPlus())
	 		midEdgeState = RTFTAlgorithmConstants.HIGH_TO_LOW;
	 	else if ( data < sefaInput.getMidRefLevelMinus())
	 		 midEdgeState = RTFTAlgorithmConstants.LOW_TO_HIGH;
	 	else if((data >= sefaInput.getMidRefLevelMinus()) && (data <= sefaInput.getMidRefLevelPlus()))
	 		while(i < sefaInput.getWaveform().getLength() - 1)
			{
				// A waveform that never leaves the band stops at its last sample and finds no edge.
				i++;
				data = dataArray[i];
				if(data > sefaInput.getMidRefLevelPlus())
				{
					midEdgeState = RTFTAlgorithmConstants.HIGH_TO_LOW;
					setWaveformIndex(i);
					return;
				}
				else if (data < sefaInput.getMidRefLevelMinus())
				{
					midEdgeState = RTFTAlgorithmConstants.LOW_TO_HIGH;
					setWaveformIndex(i);
					return;
				}
			}
	 	
	 	setWaveformIndex(i);
     }

    /**
	 * All the variables are reset to their initial values.
     */
    public void resetAll() 
    {
		// Mid edge buffer contents are kept; only the count and states return to defaults.
		firstEdgeType = 1;
		numberOfEdge = 0;
		slope = RTFTAlgorithmConstants.RISE_SLOPE;
		waveformIndex = 0;
		midEdgeState = RTFTAlgorithmConstants.LOW_TO_HIGH;               
		sefaInput.resetAll(); 
   }
    
    /**
     * Sets the first edge type
     * 
     * @param newFirstedgeType value to set as First edge type
     */
	public void setFirstEdgeType(byte newFirstedgeType)
    {
		firstEdgeType = newFirstedgeType;		
	}

    /**
     * Sets Hysteresis value
     * 
     * @param hyst hysteresis value is set here
     */
	 public void setHysteresis(double hyst)
	 {
		 sefaInput.setHysteresis(hyst);
	 }
	 
	 /**
	 * Set the state of the first edge in input waveform
	 * @param newMidEdgeState the state of the first edge in the input waveform
	 */	
	private void setMidEdgeState(byte newMidEdgeState)
	{
		midEdgeState = newMidEdgeState;
	}
	
	/**
	 * Sets the reference level
	 * @param newrefLevel the reference level to be used for edge finding
	 */
	public void setMidReflevel(double newrefLevel)
	{
		try{
		sefaInput.setMidRefLevel(newrefLevel);
		}
		catch(Exception e)
		{
		}
	}

    /**
     * Sets number of edges
     * 
     * @param numedge value of number of edges is set here
     */
    public void setNumberOfEdge(int numedge)
    	{  
    	   numberOfEdge = numedge;
    	}

	/**
	 * Sets the slope type for edge finding to Rise, Fall or both
	 * @param newSlope The new slope type to be set
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#RISE_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#FALL_SLOPE
	 * @see tek.apps.dso.lyka.wam.RTFTAlgorithmConstants#BOTH_SLOPE
	 */
	 public void setSlope(byte newSlope)
	 {
	    slope = newSlope;
     }  

	 /**
	  * Sets the waveform for which the edges are found.
	  * @param waveform The waveform for which the  edges are calculated.
	  */
	 public void setWaveform(StaticAllocatedShortWaveform waveform)
	 {
		 sefaInput.setWaveform(waveform);
	 }

	 /**
	  * Set the waveform index
	  * @param newWaveformIndex value to be set in Waveform Index
	  */
		private void setWaveformIndex(int newWaveformIndex)
		{
			waveformIndex = newWaveformIndex;
		}
		/**
		 * Takes an argument and does nothing; setInputsInVolt is the working setter.
		 */
		public void isInputsInVolt(boolean isInVolt) 
		{
		} 
		/**
		 * Sets whether the inputs are in volts
		 * @param isInvolt value to be set for isInVolt variable
		 */
	    public void setInputsInVolt(boolean isInvolt) 
	    {			
	    		sefaInput.setInputsInVolt(isInvolt);  	
	    }

	    /**
		 * Set the source channel from which the edges are found
		 * @param sourceChannel the channel from which the edges are found
		 */
		 public void setSource(String sourceChannel)
		 {
		 	sefaInput.setedgeSource(sourceChannel);
		 }
}
