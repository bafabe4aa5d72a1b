package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;

/**
 * Holds a waveform and its scale and offset values, and derives top, bottom and peak-to-peak
 * levels in digitizer units from the samples.
 */
public class Inputs {
	
	public  Inputs()
    {
    }
    
    /**
    * Calculates the peak to peak voltage of the waveform in DL units.
    * 
    */
    public void calcPkPkVoltageInDL(int length)
    	throws LykaException
    {
        // Reads data[0] and every index below length, so the waveform must be set and hold at
        // least length samples, with length at least 1.
        minData = maxData = getWaveform().data[0];
        int waveformLength = length;    // = number of indices in the waveform
		    
		    for (int i=0; i<waveformLength; i++) {
		    if (minData > getWaveform().data[i]) {
		    minData = getWaveform().data[i];
				    }
				    
		    if (maxData < getWaveform().data[i]) {
		    maxData = getWaveform().data[i];
				    }
				    }
		    
		    int newPkpkVoltageInDL = maxData - minData;
			
			// Samples within 5% of peak-to-peak from either extreme count as noise; with min 0 and
			// max 1000, top is 950 and bottom is 50.
			double noisePk = Math.abs((double) newPkpkVoltageInDL * 5 / 100);
			double top = maxData - noisePk;
			double bottom = minData + noisePk;
			
			int topCounter = 0;
			int bottomCounter = 0;
			
			int totalTopData = 0;
			int totalBottomData = 0;
			
			/********************************************
                    Averaging all data points beyond the 
                    noise floor level, giving noise less pkpk-voltage.
            *********************************************/
			
			for (int index=0; index<waveformLength; index++) {
			    // Get the waveform data at this index.
			    short data = getWaveform().data[index];
			    
			    if (data > top) { 
			    // Sums are kept in int; that is enough for short samples unless a record holds
			    // over about 65,000 samples all near the extreme.
			    totalTopData += data; 
			    topCounter++; 
			    } else if (data < bottom) { 
			    totalBottomData += data; 
			    bottomCounter++; 
				    } 
				    }
			
			    // If no sample lies past a threshold, for example a flat waveform, the raw extreme
			    // is kept. The averages use integer division, so they truncate.
			    if (topCounter != 0) {
			    maxData = totalTopData/topCounter; 
			    }
			
				if (bottomCounter != 0) {
			    minData = totalBottomData/bottomCounter; 
				}
			
				// the max data is set and the minimum data is set now calculate pkpk 
				// in DL units and store it
				
				newPkpkVoltageInDL = maxData - minData;
		
        
        setPkPkVoltageInDL(newPkpkVoltageInDL);
	 
	    
    }
    /**
    * Returns the horizontal offset
    * 
    * @return	double
    */
    public double getHorizOffset()
    {
    	    	
        return horizOffset;
    }
    /**
    * Returns the horizontal scale
    * 
    * @return	double
    */
    public double getHorizScale()
    {
    	
        return horizScale;
    }
    /**
    * Returns the hysteresis
    * 
    * @return	double
    */
    public double getHysteresis()
    {
    	return hysteresis;
    }
    
	/**
    * Returns the maximum data value determined by last load of pkpk values
    * 
    * @return	int The value of the max data 
    */
    public int getMaxData()
    {
    	return this.maxData;
    }
    
	/**
    * Returns the minimum data value determined by last load of pkpk values
    * 
    * @return	int The value of the min data 
    */
    public int getMinData()
    {
    	return this.minData;
    }
    
    /**
    * Returns the peak to peak voltage in DL units
    * 
    * @return	int
    */
    public int getPkPkVoltageInDL()
    {
        return pkPkVoltageInDL;
    }
    /**
    * Returns the vertical offset
    * 
    * @return	double
    */
    public double getVertOffset()
    {
    	
        return vertOffset;
    }
    /**
    * Returns the vertical scale
    * 
    * @return	double
    */
    public double getVertScale()
    {
    	
        return vertScale;
    }
    
    /**
     * Returns the waveform
    * 
    * @return	Waveform
    */
    public StaticAllocatedShortWaveform getWaveform()
    {
        
        return waveform;
    }
    
    
    
    // *********************************************************
    // 			Protected Methods
    // ********************************************************
    /**
     * This Method loads the waveform objects parameters into these
     * protected data members to use in future calculations
     * 
     * @throws 	Exception Throws a exception if the waveform has not been set
     * 			correctly and it's parameters are null
     */
    protected final void initializeWfmAttributes() throws Exception
    {
    	// A null waveform shows up as a NullPointerException, which is turned into a checked
    	// Exception with a message.
    	try
    	{	
    		setHorizOffset(getWaveform().getHorizontalOffset());
    		setHorizScale(getWaveform().getHorizontalScale());
    		setVertOffset(getWaveform().getVerticalOffset());
    		setVertScale(getWaveform().getVerticalScale());
    		
    	}
    	catch(NullPointerException Nullex)
    	{
    		throw new Exception("Waveform has not been set properly");
    	}
    }
    
    
   /**
    * Sets the horizontal offset.
    * 
    * @param	newHorizOffset 
    */
    protected void setHorizOffset(double newHorizOffset) 
    {
    	horizOffset = newHorizOffset;
        
    }
   /**
    * Sets the horizontal scale.
    * 
    * @param	newHorizScale double New horiz scale value
    */
    protected void setHorizScale(double newHorizScale) 
    {
    	horizScale = newHorizScale;
        
    }
    
    /**
    * Sets the hysterysis for the data
    * 
    * @param	newHysteresis double The new hysteresis value
    */
    public void setHysteresis(double newHysteresis) 
    {
    	hysteresis = newHysteresis;
        
    }

    /**
    * Sets the pkPkVoltageInDL 
    * @param	newPkPkVoltageInDL int The new pkPkVoltageInDL voltage value
    */
    public void setPkPkVoltageInDL(int newPkPkVoltageInDL) 
    {
    	pkPkVoltageInDL = newPkPkVoltageInDL;
        
    }
    
    /**
    * Sets the vertical offset
    * 
    * @param	newVertOffset double New vert offset value
    */
    public void setVertOffset(double newVertOffset) 
    {
    	vertOffset = newVertOffset;
        
    }
    
    /**
    * Sets the vertical scale
    * 
    * @param	newVertScale double New vert scale value
    */
    public void setVertScale(double newVertScale) 
    {
    	vertScale = newVertScale;
        
    }
    

    /**
    * Sets the waveform
    * 
    * @param	newWaveform Waveform The new waveform 
    */
    public void setWaveform(StaticAllocatedShortWaveform newWaveform) 
    {
    	waveform = newWaveform;
    }
    
/* 
   				PRIVATE METHODS 
*
*/

   private void createHistogram(int length)
         throws LykaException  
   {
      short[] data     = this.getWaveform().getData();
      double vScale     = this.getWaveform().getVerticalScale();
      double vOffset    = this.getWaveform().getVerticalOffset();
      long[] histBin   = new long[205];
      double voltageScaleTmp=0, binScale=0, voltOffset=0;
      double voltPosition=0, binOffset=0;
      short minDataTemp = this.getWaveform().data[0];
      short maxDataTemp = this.getWaveform().data[0];
      
      for (int i=0;i<length;i++){
         if (minDataTemp > this.getWaveform().data[i]){
         minDataTemp = this.getWaveform().data[i];
     }  
     if (maxDataTemp < this.getWaveform().data[i]){
        maxDataTemp = this.getWaveform().data[i];
   }  
     }   
      
      voltageScaleTmp = (double)((maxDataTemp-minDataTemp)*vScale);
      
      // A swing under 0.15 (in volts if vScale is volts per unit) is reported as error 722 and
      // stops the run.
      if (voltageScaleTmp < 0.15) {
      ErrorNotifier.getNotifier().reportError(722);
      throw new LykaException();
          
      }

    // create the histogram bin
    int filterBinUpperLimit   = 200;
    int filterBinLowerLimit   = 0;
    long mostHits   = 0;

   
   binOffset = (double)(minDataTemp*vScale) - vOffset;
   // 200 bins over the swing; each sample rounds to 0..200, so the array of 205 is always large
   // enough.
   binScale  = voltageScaleTmp/(filterBinUpperLimit - filterBinLowerLimit);
   double voltData;
   
   for (int i = 0; i<length;i++) 
   {
      voltData = (double) (data[i]*vScale) - vOffset;
      histBin[(int)Math.round((voltData - binOffset)/binScale)]++;
   }
   // find the high and low region of the histogram
   //
   mostHits   = histBin[0];
   
   // Bins 0..99 and 101..199 are searched; bins 100 and 200 are never chosen, and if no bin beats
   // the start value the limits stay at 0 and 200.
   for (int j = 0; j < 100; j++) 
   {
     if (mostHits<histBin[j]) {
    mostHits     = histBin[j];
        filterBinLowerLimit= j;
     }
   }

   mostHits=histBin[101];

   for ( int k = 101; k < 200; k++) 
   {
      if (mostHits<histBin[k]) 
      {
         mostHits   = histBin[k];
         filterBinUpperLimit= k;
      }
   }
      
 // switch back to base value 
 double maxVolt = (filterBinUpperLimit*binScale + binOffset);
 double minVolt = (filterBinLowerLimit*binScale + binOffset);
 // Converts the chosen bin back to digitizer units by undoing the offset and scale used to fill
 // the histogram.
 maxData = (int)Math.round((maxVolt + vOffset) / vScale);
 minData = (int)Math.round((minVolt + vOffset) / vScale);
   }
    /* __________________________ Data ___________________________________ */
	protected StaticAllocatedShortWaveform waveform   = null;
	protected double	    horizOffset 				  = 0.0;
	protected double		horizScale  				  = 0.0;
	protected double		vertOffset  				  = 0.0;
	protected double		vertScale   				  = 0.0;
	protected double	  	 hysteresis 				  = 0.0;
	protected int			 pkPkVoltageInDL			  = 0;
	protected int           minData                        = 0;
	protected int           maxData                        = 0;
}
