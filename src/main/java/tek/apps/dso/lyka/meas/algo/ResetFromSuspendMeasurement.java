/*
 * Measures the time from the D+ falling edge after the first J state to the start of the device's
 * chirp K on D-, and grades it against a 2.5 µs to 3 ms window. execute runs a fixed order:
 * initialize loads both waveforms and their scales into fields, findJKState classifies every
 * sample and stores the J and K transition indices, the two edge searches turn those indices into
 * interpolated times, and calculateStatistics subtracts them and records Pass or Fail with
 * remarks. Each step reads fields written by the one before, so calling them out of order would
 * use unset values. A failed search reports an error code and throws LykaException, which stops
 * execute before statistics are written.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * This class implements the Reset From Suspend Test measurement.
 * It performs the operation of locating the J-state on the device before
 * the reset K-state, further finds the falling edge of the DPlus and finally
 * locates the start of the chirp k-state from the device response.
 * The difference of the two time points localized will result in the value
 * of the ResetFromSuspendTime.
 * This class extends the NonGraphicalAlgorithm class.
 */

public class ResetFromSuspendMeasurement extends NonGraphicalAlgorithm
	implements SuspendResumeResetConstants
{
	/**
	 * Static, so every instance shares the waveforms most recently loaded by initialize;
	 * findJKState takes the sample count from dp.
	 */
	private static StaticAllocatedShortWaveform dp=null;
	private static StaticAllocatedShortWaveform dm=null;
	
	private short[] dPlus = null;
	private short[] dMinus = null;
	/**
	 * One entry per sample: -1 for K (D+ minus D- at most -0.3 V), 1 for J (at least 0.3 V), 0 for
	 * anything between.
	 */
	private byte[] JKSState = null;
	
	/**
	 * A raw sample converts to volts as raw * scale - offset, and a sample index to seconds as
	 * index * scale + offset; the threshold and interpolation code rely on both forms.
	 */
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
	int transitionKPoint = 0;
	/**
	 * Index of the last J sample before the first J-to-idle change; the D+ edge search starts
	 * here.
	 */
	int transitionJPoint = 0;
    	/**
    	 * Times in seconds produced by interpolation; their difference is the measured value.
    	 */
    	private double fallingEdgeOfTheDPlus = 0;
    	private double startOfTheDeviceChirpK = 0;
	
		
	public ResetFromSuspendMeasurement()
	{
		setName ("Reset From Suspend Test");

		statistics = new Statistics( );
		statistics.setMeasName( getName() );
	}
	
	private void calculateStatistics() 
	{
		String resetFromSuspendTimePassFail = null;
		
		double resetFromSuspendTime = calculationOfResetFromSuspendTime();
		// Both bounds are inclusive and in seconds, so a negative or zero difference fails.
		if( (resetFromSuspendTime >= 2.5e-06) && (resetFromSuspendTime <= 0.003) ) 
		{
			statistics.setPassFailStatistics("Pass");
			resetFromSuspendTimePassFail = "Reset From Suspend Test    " + ": Pass";
		}
		else
		{
			statistics.setPassFailStatistics("Fail");
			resetFromSuspendTimePassFail = "Reset From Suspend Test    " + ": Fail";
		}
		LykaNumberFormatter formatter = new LykaNumberFormatter(8);
		formatter.setValueToConvert( resetFromSuspendTime );
		String resetFromSuspendHSTime = formatter.stringForValue( );
		formatter.setValueToConvert( 2.5e-06 );
		String minTime = formatter.stringForValue( );
		formatter.setValueToConvert( 0.003 );
		String maxTime = formatter.stringForValue( );
		statistics.setRemarks(resetFromSuspendTimePassFail
				      + "\n Reset From Suspend Time: " + resetFromSuspendHSTime + "S"
				      + "\n USB Spec : " + minTime + "S to " + maxTime + "S"
			              + "\n");
	}
	
	
	
	public void execute() throws LykaException 
	{
		initialize();
		findJKState();
		calculationOfFallingEdgeOfTheDPlus();
    	calculationOfTheDeviceChirpK();
    	//following lines of code are for statistics
    	calculateStatistics();
	}
	
	public Statistics getStatistics() 
	{
		return statistics;
	}
	
	/**
	 * Must run first, because every later step reads these arrays and scales.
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
		transitionKPoint = 0;
		transitionJPoint = 0;
	    fallingEdgeOfTheDPlus = 0;
	    startOfTheDeviceChirpK = 0;
	}
	

    public void calculationOfFallingEdgeOfTheDPlus()  throws LykaException
    {
      int x = transitionJPoint;
      // Turns 0.6 V into raw counts by inverting raw * scale - offset; with scale 0.01 V and
      // offset 0 the level is 60 counts.
      double chirpt = (0.6 + dPVertOffset)/dPVertScale;
      
      double startReset = 0;
	  
	  // Search backwards when the start sample is already at or below the
	  // 0.6 V level, otherwise search forwards for the crossing.
      
      if(dPlus[x] <= chirpt)
      {
        // The x > 0 bound keeps the index in range, and reaching 0 is treated as no edge found.
        while((dPlus[x] <= chirpt) && (x > 0))
 		{
		  x--;
		}

	  	if (x == 0)
    	{
      	  ErrorNotifier.getNotifier().reportError(1002);
      	  throw new LykaException();
  		}
  		
	  	// Sample x is the first one above the level and x + 1 is at or below it, so the crossing
	  	// lies between them.
	  	startReset = interpolation(x, dPlus, 0.6, true);
      }
      else
      {
      	while((x < dPlus.length) && (dPlus[x] > chirpt))
 		{
		  x++;
		}

		if (x >= dPlus.length)
    	{
      	  ErrorNotifier.getNotifier().reportError(1002);
      	  throw new LykaException();
  		}
      	
      	// The loop stopped on the first sample at or below the level, so the crossing lies between
      	// x - 1 and x.
      	startReset = interpolation(x-1, dPlus, 0.6, true);
      }
    	 
      setFallingEdgeOfTheDPlus(startReset);
    }

    /**
     * The threshold uses the D- scale and offset, matching the D- samples and interpolation.
     */
    public void calculationOfTheDeviceChirpK() throws LykaException
    {
    	int index = 0;
    	double chirpt = (0.6 + dMVertOffset)/dMVertScale;
 
    	index = transitionKPoint;

	  	double stopReset = 0;
      
      // Search backwards when the start sample is already at or above the
      // 0.6 V level, otherwise search forwards for the crossing.
      if(dMinus[index] >= chirpt)
      {
 		// Stepping back ends on the last sample below the level, so the crossing lies between
 		// index and index + 1.
 		while( (dMinus[index] >= chirpt) && (index > 0) )
  		{
    	  index--;
  		}

  		if (index == 0)
    	{
         ErrorNotifier.getNotifier().reportError(1002);
      	  throw new LykaException();
  		}	
  			
     	stopReset = interpolation(index, dMinus, 0.6, false);
      }
      else
      {
      	while( (index < dMinus.length) && (dMinus[index] < chirpt) )
 		{
		  index++;
		}

		if (index >= dMinus.length)
    	{
      	  ErrorNotifier.getNotifier().reportError(1002);
      	  throw new LykaException();
  		}
  		
      	// index is the first sample at or above the level, so the crossing lies between index - 1
      	// and index.
      	stopReset = interpolation(index-1, dMinus, 0.6, false);
      }
     setStartOfTheDeviceChirpK(stopReset);
    }
     
	/**
 	* Finds the state of the D+ and D- signals and the first J to idle
 	* and idle to K transition points.
 	*/
	public void findJKState() throws LykaException 
	{
		int length = 0;
		length = dp.getLength();
		JKSState = new byte[length];

		for(int i=0; i<length; i++)
     	{
       		// Each line is brought to volts with its own scale and offset before the difference is
       		// taken.
       		double diff = (dPlus[i] * dPVertScale)  - dPVertOffset - ((dMinus[i] * dMVertScale) - dMVertOffset);
       		if(diff <= -0.3)
       		{
       			JKSState[i] =-1;
       		}
       		else 
       			if(diff >= 0.3)
       			{
       				JKSState[i] =1;
       			}
       			else
       			{
       				JKSState[i] =0;
       			}
     	}

		int p=0, q=0;

		int newJKLength = JKSState.length - 1;

        	// The i + 1 lookups stay in range because i stops one short of the end, and the loop
        	// stops at the first idle-to-K change, so a J-to-idle change must come earlier or p
        	// stays 0 and error 1005 follows.
        	for(int i=0;(q<1)&&(i<newJKLength);i++)
			{
		 		// p < 1 keeps only the first J-to-idle change even if later ones occur before the
		 		// K.
		 		if((p<1)&&(JKSState[i]==1)&&(JKSState[i+1]==0))
		 		{
					transitionJPoint = i;
					p++;
		 		}
		 		if((JKSState[i]==0)&&(JKSState[i+1]==-1))
		 		{
					transitionKPoint = i;
					q++;
		 		}
			}

		if(p!=1)
		{
      		ErrorNotifier.getNotifier().reportError(1005);
      		throw new LykaException();	
		}

		if(q!=1)
		{
      		ErrorNotifier.getNotifier().reportError(1006);
      		throw new LykaException();	
		}

		int tempIndex = transitionKPoint;
		int tempIndex1 = 0;

		int temp = 0;
		int numberOFKJStates = 0;
		
		if((JKSState[tempIndex] == 0) && (JKSState[tempIndex+1] == -1))
 			temp++;
 			
		tempIndex1 = tempIndex;
		// Counts K-to-J changes from the K transition to the end of the record; at least three are
		// required or error 1000 is reported.
		while(tempIndex1 < newJKLength)
		{
		 	if((JKSState[tempIndex1] == -1) && (JKSState[tempIndex1+1] == 1))
		 		numberOFKJStates++;

		 	tempIndex1++;
		}

		if((numberOFKJStates >= 3) && (temp != 0))	
		{
		}
		else
		   	{
		     	ErrorNotifier.getNotifier().reportError(1000);
		     	throw new LykaException();
		   	}
	}

	private double getFallingEdgeOfTheDPlus()
	{
	   return fallingEdgeOfTheDPlus;
	}

	private double getStartOfTheDeviceChirpK()
	{
	   return startOfTheDeviceChirpK;
	}
	
	private void setFallingEdgeOfTheDPlus(double newFallingEdgeOfTheDPlus)
	{
	   fallingEdgeOfTheDPlus = newFallingEdgeOfTheDPlus;
	}
	
	private void setStartOfTheDeviceChirpK(double newStartOfTheDeviceChirpK)
	{
	   startOfTheDeviceChirpK = newStartOfTheDeviceChirpK;
	}
	
	
	/**
	 * Positive when the chirp starts after the D+ edge.
	 */
	public double calculationOfResetFromSuspendTime()
	{
		double resetFromSuspendTime = getStartOfTheDeviceChirpK()-
		                             getFallingEdgeOfTheDPlus();
		return resetFromSuspendTime;                             
	}

	public void initializeUSBStandardValues()
    	{
    	}               
    	   
	 /**
	  * Returns the time at which the line reaches voltage on a straight line between samples index
	  * and index + 1, using D+ scales when the flag is true and D- scales otherwise; index + 1
	  * must be a valid sample. Example: 0.8 V at 10.0 µs and 0.4 V at 10.1 µs give 10.0 + (0.6 -
	  * 0.8) * 0.1 / (-0.4) = 10.05 µs.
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
    	
    	if (y1 != y2)
    	{	
        time = x1 + ((voltage - y1) * (x2 - x1) / (y2 - y1));
    	}
    	else
    	{
    		// Equal values would divide by zero, so the midpoint of the two sample times is used
    		// instead.
    		time = (x1 + x2)/2;
    	}
    	return time;
    }
    
}
