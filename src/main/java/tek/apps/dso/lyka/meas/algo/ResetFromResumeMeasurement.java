package tek.apps.dso.lyka.meas.algo;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * This class implements the Reset From High Speed Test measurement.
 * It performs the operation of locating the K-state before the high speed
 * chirp, and further locating the end of the last SOF packet preceding it.
 * Further it locates the start of the chirp k-state from the device response.
 * The difference of the two time points localized will result the value of
 * the ResetFromHighSpeedTime.
 * This class extends the NonGraphicalAlgorithm class.
 */

public class ResetFromResumeMeasurement extends NonGraphicalAlgorithm
	implements SuspendResumeResetConstants
{
	private static StaticAllocatedShortWaveform dp=null;
	private static StaticAllocatedShortWaveform dm=null;
	
	private short[] dPlus = null;
	private short[] dMinus = null;
	private byte[] JKSState = null;
	
	private double dPVertScale = 0;
	private double dPVertOffset = 0;
	private double dMVertScale = 0;
	private double dMVertOffset = 0;
	private double dPHorzScale = 0;
	private double dPHorzOffset = 0;
	private double dMHorzScale = 0;
	private double dMHorzOffset = 0;
	
	private double dplus = 0;
	private double dminus = 0;
	
	
	/*Calculation parameters*/
	private int transitionPoint = 0;
	private double deltaFinalDPlus = 0;
     	private double deltaFinalDMinus = 0;
	private double meanDPlus = 0;
     	private double meanDMinus = 0;
    	private double beginingOfTheLastSOF = 0;
    	private double startOfTheDeviceChirpK = 0;
	
		
	public ResetFromResumeMeasurement()
	{
		setName ("Reset From High Speed Test");
		
		statistics = new Statistics( );
		statistics.setMeasName( getName() );
	}
	
	/**
	 * Pass requires the measured time to lie in the closed window 3.1 ms to 6 ms; the same limits
	 * are formatted into the remarks.
	 */
	private void calculateStatistics() 
	{
		String resetFromResumeTimePassFail = null;
		
			
		double resetFromResumeTime = calculationOfResetFromResumeTime();
		if( (resetFromResumeTime >= 0.0031) && (resetFromResumeTime <= 0.006) ) 
		{
			statistics.setPassFailStatistics("Pass");
			resetFromResumeTimePassFail = "Reset From High Speed Test    " + ": Pass";
		}
		else
		{
			statistics.setPassFailStatistics("Fail");
			resetFromResumeTimePassFail = "Reset From High Speed Test    " + ": Fail";
		}
		LykaNumberFormatter formatter = new LykaNumberFormatter(8);
		formatter.setValueToConvert( resetFromResumeTime );
		String resetFromResumeHSTime = formatter.stringForValue( );
		formatter.setValueToConvert( 0.0031 );
		String minTime = formatter.stringForValue( );
		formatter.setValueToConvert( 0.006 );
		String maxTime = formatter.stringForValue( );
		statistics.setRemarks(resetFromResumeTimePassFail
							  + "\n Reset From High Speed Time: " + resetFromResumeHSTime + "S"
							  + "\n USB Spec : " + minTime + "S to " + maxTime + "S"
							  + "\n");
	}
	
	
	
	/**
	 * Order matters: findKState sets transitionPoint, and calculationOfDelta then moves it 10
	 * samples earlier, which the two later searches rely on.
	 */
	public void execute() throws LykaException 
	{
		initialize();
		// Throws LykaException if no qualifying K run is found, so nothing after it runs.
		findKState();
		calculationOfDelta();
    	calculationOfTheDeviceChirpK();
    	calculationOfLastSOFPacket();
    	//following lines of code are for statistics
    	calculateStatistics();
	}
	
	public Statistics getStatistics() 
	{
		return statistics;
	}
	
	/**
	 * Caches the D+ and D- sample arrays and their scale and offset so raw samples can be
	 * converted with volts = raw * scale - offset and time = index * scale + offset.
	 */
	private void initialize() 
	{
		dp = LykaApp.getApplication().
						getWaveformDataInterface().getDPlus();
		dm = LykaApp.getApplication().
				 		getWaveformDataInterface().getDMinus();
		dMinus = dm.getData();
		dPlus = dp.getData();
		
		dPVertOffset = dp.getVerticalOffset();
		dPVertScale = dp.getVerticalScale();
		dPHorzOffset = dp.getHorizontalOffset();
		dPHorzScale = dp.getHorizontalScale();
		dMVertOffset = dm.getVerticalOffset();
		dMVertScale = dm.getVerticalScale();
		dMHorzOffset = dm.getHorizontalOffset();
		dMHorzScale = dm.getHorizontalScale();
	}
		
	public void resetAll()
	{
		
		dPlus = null;
		dMinus = null;
		JKSState = null;
		
		dPVertScale = 0;
		dPVertOffset = 0;
		dMVertScale = 0;
		dMVertOffset = 0;
		dPHorzScale = 0;
		dPHorzOffset = 0;
		dMHorzScale = 0;
		dMHorzOffset = 0;
		
		dplus = 0;
		dminus = 0;
		
		
		/*Calculation parameters*/
		transitionPoint = 0;
		deltaFinalDPlus = 0;
	    deltaFinalDMinus = 0;
	    beginingOfTheLastSOF = 0;
	    startOfTheDeviceChirpK = 0;
	}
	
	/* Averages the 1000 samples of D+ and D- ending 10 samples before the K transition. */
	public void calculationOfDelta()
	{
		double sumdPlus=0;
		double sumdMinus=0;
	
		// This permanently moves transitionPoint 10 samples before the K start; the later searches
		// add or subtract 10 to compensate. The averaged window needs at least 1010 samples before
		// the K start or indexing fails.
		transitionPoint = transitionPoint - 10;
		int transitionPointLength = transitionPoint - 1000;
		for (int i=transitionPoint; i>transitionPointLength; i--)
		{
	   		sumdPlus += dPlus[i];
	    	sumdMinus += dMinus[i];
		}
			
		// The sum always covers exactly 1000 samples, from transitionPoint down to transitionPoint
		// - 999.
		meanDPlus = sumdPlus/1000;
		meanDMinus = sumdMinus/1000;
	}

    /**
     * Searches backwards from 1010 samples before the shifted transition point for the first
     * sample where D- or D+ rises 150 mV above its averaged idle level. D- is tested first, so it
     * wins when both cross on the same sample.
     */
    public void calculationOfLastSOFPacket() throws LykaException
    {
    	int x = transitionPoint - 10 - 1000;

    	int dPlusFlag = 0;
    	int dMinusFlag = 0;

    	// find the 150mV offset value on the D+
    	double meanDPlusVoltage = (meanDPlus * dPVertScale) - dPVertOffset;
    	double levelDPlus = meanDPlusVoltage + 0.15; // Adding 150 mV to the Average Mean D+ Voltage.
    	levelDPlus = (levelDPlus + dPVertOffset)/dPVertScale; // Calculating / Converting at Voltage to digital level.

    	// find the 150mV offset value on the D-
    	double meanDMinusVoltage = (meanDMinus * dMVertScale) - dMVertOffset;
    	double levelDMinus = meanDMinusVoltage + 0.15; // Adding 150 mV to the Average Mean D- Voltage.
    	levelDMinus = (levelDMinus + dMVertOffset)/dMVertScale; // Calculating / Converting at Voltage to digital level.    		

        while((x > 0) && (dPlusFlag == 0) && (dMinusFlag == 0) )
        {
           if(dMinus[x] >= levelDMinus)
           {
            dMinusFlag = 1;
           }
           else if(dPlus[x] >= levelDPlus)
           {
            dPlusFlag = 1;
           }
           // x is decremented even after a hit, so the crossing lies between samples x + 1 and
           // x + 2, which is why interpolation starts at x + 1.
           x--;
        }

        // Reaching index 0 without a crossing counts as failure and reports error 1001.
        if ((x!=0) && (dPlusFlag == 1))
        {
        	double voltage = (levelDPlus * dPVertScale) - dPVertOffset;
        	double stopReset = interpolation(x+1, dPlus, voltage, true);
        	setBeginingOfTheLastSOF(stopReset);
        }
        else if ((x!=0) && (dMinusFlag == 1))
        {
         	double voltage = (levelDMinus * dMVertScale) - dMVertOffset;
         	double stopReset = interpolation(x+1, dMinus, voltage, false);
         	setBeginingOfTheLastSOF(stopReset);
        }
        else
        {
        	ErrorNotifier.getNotifier().reportError(1001);
        	throw new LykaException();
        }
    }

    /**
     * Adding 10 undoes the shift made in calculationOfDelta, so the search starts at the K start
     * found by findKState and walks back while D- is still at or above the idle + 150 mV level.
     */
    public void calculationOfTheDeviceChirpK() 	
    {
    	int index = 0;
	
    	index = transitionPoint + 10;

    	// find the 150mV offset value on the D-
    	double meanDMinusVoltage = (meanDMinus * dMVertScale) - dMVertOffset;
    	double levelDMinus = meanDMinusVoltage + 0.15; // Adding 150 mV to the Average Mean D- Voltage.
    	levelDMinus = (levelDMinus + dMVertOffset)/dMVertScale; // Calculating / Converting at Voltage to digital level.
	
	// There is no lower bound check; the loop relies on D- dropping below the level before index
	// 0.
	while( dMinus[index] >= levelDMinus)
  	{
    	  index--;
  	}

  	double voltage = (levelDMinus * dMVertScale) - dMVertOffset;
  	// The result is interpolated between index and index + 1 on the D- time base.
  	double startReset = interpolation(index, dMinus, voltage, false);
	setStartOfTheDeviceChirpK(startReset);
    }

     
	
	/**
 	* Finds the state of the D+ and D- signals. In case the state is K 
 	* it also finds the transition point of the K
 	*/
	public void findKState() throws LykaException 
	{
		int length = 0;
		length = dm.getLength();
		JKSState = new byte[length];

		int startIndex = 0;
		int stopIndex = 0;
		int temp = 0;
		int  transitionKPoint = 0;
		int numberOFKJStates = 0;
		
		// Any exception in the classification or run search is swallowed; an empty result is
		// caught by the temp == 0 check below.
		try{
     	for(int t=0; t<length; t++)
     	{
	   		double diff = (dPlus[t] * dPVertScale) - dPVertOffset - ((dMinus[t] * dMVertScale) - dMVertOffset);
       		if(diff <= -0.3)
       		{
       			JKSState[t] =-1;
       		}
       		else 
       			if(diff >= 0.3)
       			{
       				JKSState[t] =1;
       			}
       			else
       			{
       				JKSState[t] =0;	
       			}
     	}

    	int kMaxCounter;
     	// After each run the index skips past it, so each sample is scanned once for run starts.
     	for(int i=0;i<JKSState.length;i+= kMaxCounter, i++)
     	{
        	startIndex = i;
        	for(kMaxCounter=0;((startIndex+kMaxCounter<JKSState.length)&&(JKSState[startIndex+kMaxCounter]==-1));kMaxCounter++);
        	//find the longest run of K state.
        	if (kMaxCounter>temp)
        	{
          	temp = kMaxCounter;
		transitionKPoint = startIndex;
          	stopIndex = kMaxCounter;
        	}
     	}
	
		}catch(Exception e)
		{
			
		}

		int tempIndex = transitionKPoint + stopIndex;
		int tempIndexOne = 0;
		
		if (temp==0)
		{
	  		ErrorNotifier.getNotifier().reportError(1006);
	  		throw new LykaException();
		}
		
		// Count the K-J transitions after the K state (more than 3 are required).
		tempIndexOne = tempIndex;
		int newJKLength = JKSState.length-1;
		while(tempIndexOne < newJKLength)
		{
			if((JKSState[tempIndexOne] == -1) && (JKSState[tempIndexOne+1] == 1))
		 			numberOFKJStates++;

		 	tempIndexOne++;		
		}

		// Accepted only when more than 3 K-to-J transitions follow and the K run is bounded by
		// idle (0) on both sides; a run starting at index 0 would read index -1.
		if( (numberOFKJStates > 3) && (JKSState[transitionKPoint-1] == 0) && (JKSState[transitionKPoint] == -1) &&
			(JKSState[transitionKPoint+stopIndex] == 0))
		{
			this.transitionPoint = transitionKPoint;
		}
		else
		{
     		ErrorNotifier.getNotifier().reportError(1000); 
			throw new LykaException();
		}
    }

     public double getBeginingOfTheLastSOF()
     {
       return beginingOfTheLastSOF;
     }

     private double getStartOfTheDeviceChirpK()
     {
       return startOfTheDeviceChirpK;
     }

     public void setBeginingOfTheLastSOF(double newBeginingOfTheLastSOF)
     {
       beginingOfTheLastSOF = newBeginingOfTheLastSOF;
     }

     private void setStartOfTheDeviceChirpK(double newStartOfTheDeviceChirpK)
     {
       startOfTheDeviceChirpK = newStartOfTheDeviceChirpK;
     }


     /**
      * The result is in seconds and is negative if the chirp start precedes the SOF edge.
      */
     public double calculationOfResetFromResumeTime()
     {
        double resetFromResumeTime = getStartOfTheDeviceChirpK()-
                                     getBeginingOfTheLastSOF();
        return resetFromResumeTime;
     }
     
    public void initializeUSBStandardValues()
    {
    }           
    
	/**
	 * Linear interpolation of the time at which the sample pair index, index + 1 reaches the given
	 * voltage, using D+ scaling when dPlusORdMinus is true and D- scaling otherwise. index + 1
	 * must be inside the array.
	 */
	public double interpolation(int index, short[] temp, double voltage, boolean dPlusORdMinus)
    {
    	/*x1 and x2 are the times of the two samples.
    	  y1 and y2 are their values in Volts.*/
 
    	double x1 = 0.0;
        double y1 = 0.0;
        double x2 = 0.0;
        double y2 = 0.0;
    	double time = 0.0;
    	
    	final int currentIndex = index;
    	final int nextIndex = index + 1; 
    	
    	if (dPlusORdMinus == true)
    	{
    		 	x1 = (currentIndex * dPHorzScale) + dPHorzOffset;
    		 	y1 = (temp[currentIndex] * dPVertScale) - dPVertOffset;
     			x2 = (nextIndex * dPHorzScale) + dPHorzOffset;
     			y2 = (temp[nextIndex] * dPVertScale) - dPVertOffset;
    	}
    	else
    	{
       			x1 = (currentIndex * dMHorzScale) + dMHorzOffset;
    			y1 = (temp[currentIndex] * dMVertScale) - dMVertOffset;
     			x2 = (nextIndex * dMHorzScale) + dMHorzOffset;
     			y2 = (temp[nextIndex] * dMVertScale) - dMVertOffset;
    	}
    	
    	// Equal sample values would divide by zero, so the midpoint time is used instead. Example:
    	// y1 = 0.5 V, y2 = 0.7 V, target 0.6 V gives the time halfway between x1 and x2.
    	if (y1 != y2)
    	{	
        time = x1 + ((voltage - y1) * (x2 - x1) / (y2 - y1));
    	}
    	else
    	{
    		time = (x1 + x2)/2;
    	}
    	return time;
    }
    
    
}
