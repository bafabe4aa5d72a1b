/*
 * Measures a USB resume from a captured D+ and D- pair. It finds the single K-to-SE0 change in the
 * first 12% of the record and averages the SE0 level just after it. It then times where D- falls
 * below that level plus 0.15 V, and times the first later sample where either line rises 0.15 V
 * above its own SE0 mean, sizing that burst's amplitude. execute runs these steps in a fixed order
 * because they share state: the arrays and scales loaded by initialize, transitionPoint, and the
 * SE0 means from calculationOfDelta. The result is graded either as a downstream resume time
 * against 3 ms or as an upstream amplitude between 0.3 V and 0.525 V.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

public class ResumeMeasurement extends NonGraphicalAlgorithm implements SuspendResumeResetConstants{

	/**
	 * Static, so every instance shares the waveforms last loaded by initialize; findKState also
	 * reads the record length from dm.
	 */
	private static StaticAllocatedShortWaveform dp = null;
	private static StaticAllocatedShortWaveform dm = null;
	
	private short[] dPlus = null;
	private short[] dMinus = null;

	/**
	 * One entry per sample of the first 12% of the record: -1 for K, 1 for J, 0 for SE0.
	 */
	private byte[] JKSState = null;

	/**
	 * Up to 10 indices i where the state at i differs from the state at i+1; later changes are not
	 * stored.
	 */
	private int[] transitionPoints = null;
	private double dPVertScale = 0.0;
	private double dPVertOffset = 0.0;
	private double dMVertScale = 0.0;
	private double dMVertOffset = 0.0;
	private double dPHorzScale = 0.0;
	private double dPHorzOffset = 0.0;
	private double dMHorzScale = 0.0;
	private double dMHorzOffset = 0.0;
	private double dplus = 0.0; 
	private double dminus = 0.0; 
	/**
	 * Last K sample before SE0, set by findKState; calculationOfDelta adds 10 and
	 * calculationOfTransitionPoint subtracts 10, so they must run in that order.
	 */
	private int transitionPoint = 0;

	private double deltaFinalDPlus = 0.0;
	private double deltaFinalDMinus = 0.0;
	/**
	 * SE0 means over 1000 samples, kept in raw counts; later steps convert them to volts with each
	 * line's own scale and offset.
	 */
	private double meanDPlus = 0.0;
	private double meanDMinus = 0.0;
	/**
	 * Times in the waveforms' horizontal units, from interpolation; their difference is the resume
	 * time.
	 */
	private double fallingEdgeTransitionToKState = 0.0;
	private double startOfTheFirstSOF = 0.0;
	private double amplitudeOfHSSOF = 0.0;


	public ResumeMeasurement() {

		setName("Resume Test");
		statistics = new Statistics();
		statistics.setMeasName(getName());
	}
	
	private void calculateHostStatistics(){
		String resumeTimePassFail =null;
		double resumeTime = calculationOfResumeTime();
		// Host mode grades only the time, and exactly 0.003 s still passes.
		if(resumeTime <= 0.003 ){
			statistics.setPassFailStatistics("Pass");
			resumeTimePassFail = "Resume Test    : Pass";
			
		}
		else{
			statistics.setPassFailStatistics("Fail");
			resumeTimePassFail = "Resume Test    : Fail";
		}
		LykaNumberFormatter formatter = new LykaNumberFormatter( 8 );
		formatter.setValueToConvert( resumeTime );
		String  resumeHSTime = formatter.stringForValue();
		formatter.setValueToConvert( amplitudeOfHSSOF );
		String amplitude = formatter.stringForValue();
		formatter.setValueToConvert( 0.003 );
		String maxTime = formatter.stringForValue();

		
		// The main remarks carry the verdict, the measured time and the 3 ms limit; the amplitude
		// goes to the user remarks for information.
		statistics.setRemarks((String.valueOf(String.valueOf(new StringBuffer(
				String.valueOf(String.valueOf(resumeTimePassFail))).append("\n Resume Time: ").append(resumeHSTime).append(
			"S").append("\n USB Spec :").append(maxTime).append("S "))))
		);
		statistics.setUserRemarks((String.valueOf(String.valueOf(
				new StringBuffer(" Amplitude: ").append(amplitude).append(
			"V")))));

	}
	

	private void calculateDeviceStatistics(){
		String resumeTimePassFail =null;
		double resumeTime = calculationOfResumeTime();
		// Device mode grades only the amplitude, both ends inclusive; the resume time is still
		// reported in the user remarks.
		if(amplitudeOfHSSOF >= 0.3 && amplitudeOfHSSOF <= 0.525 ){
			statistics.setPassFailStatistics("Pass");
			resumeTimePassFail = "Resume Test    : Pass";
			
		}
		else{
			statistics.setPassFailStatistics("Fail");
			resumeTimePassFail = "Resume Test    : Fail";
		}
		LykaNumberFormatter formatter = new LykaNumberFormatter( 8 );
		formatter.setValueToConvert( resumeTime );
		String  resumeHSTime = formatter.stringForValue();
		formatter.setValueToConvert( amplitudeOfHSSOF );
		String amplitude = formatter.stringForValue();
		formatter.setValueToConvert( 0.3 );
		String minAmplitude = formatter.stringForValue();
		formatter.setValueToConvert( 0.525 );
		String maxAmplitude = formatter.stringForValue();

		
		statistics.setRemarks((String.valueOf(String.valueOf(new StringBuffer(
				String.valueOf(String.valueOf(resumeTimePassFail))).append("\n Amplitude: ").append(amplitude).append("V").append("\n USB Spec :").append(minAmplitude).append("V to ").append(maxAmplitude).append("V"
												+"\n")))));
		
		statistics.setUserRemarks((String.valueOf(String.valueOf(
				new StringBuffer("Resume Time: ").append(resumeHSTime).append(
			"S")))));

	}
	

	/**
	 * The order of calls matters: initialize loads the arrays, findKState sets transitionPoint or
	 * throws, calculationOfDelta needs that point and sets the means, and the next two steps need
	 * the means. A LykaException stops the run before the statistics are touched.
	 */
	public void execute() throws LykaException
	{
		
		initialize();
		findKState();

		calculationOfDelta();
		
		calculationOfTransitionPoint();
		
		calculationOfFirstSOFPacket();
		
		String stream = null;
		
		//stream is configured by user as DownStream(HOST)or UpStream(Device).
		stream = LykaApp.getApplication().getResumeConfigInterface().getStreamType();

		// Any string other than exactly "Up Stream" is graded as host.
		if(stream.equals( "Up Stream" )){
			calculateDeviceStatistics();
		}
		else
			calculateHostStatistics();

	}

	// Returns Resume measurement statistics
	/**
     * @return Statistics
     */
    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Reads the D+ and D- waveforms together with their scales and offsets.
     */
    private void initialize()
    {
    	// For each line, a raw count n maps to volts as n*scale - offset and to time as n*scale +
    	// offset; these forms are used in every method below.
    	dp = LykaApp.getApplication().getWaveformDataInterface().getDPlus();
    	dm = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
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


    /**
     * Resets the internal variables for the algo class
     */
    public void resetAll()
    {
    	dPlus = null;
		dMinus = null;
		JKSState = null;
		dPVertScale = 0.0;
		dPVertOffset = 0.0;
		dMVertScale = 0.0;
		dMVertOffset = 0.0;
		dPHorzScale = 0.0;
		dPHorzOffset = 0.0;
		dMHorzScale = 0.0;
		dMHorzOffset = 0.0;
		dplus = 0.0; 
		dminus = 0.0; 
		transitionPoint = 0;
		deltaFinalDPlus = 0.0;
		deltaFinalDMinus = 0.0;
		meanDPlus = 0.0;
		meanDMinus = 0.0;
		fallingEdgeTransitionToKState = 0.0;
		startOfTheFirstSOF = 0.0;
		amplitudeOfHSSOF = 0.0;
    }

	
	/**
	 * This method calculate the delta value's of dPlus and dMinus.
	 */
	public void calculationOfDelta()
	{
		double deltaMaxMindPlus = 0.0;
		double sumdPlus = 0.0;
		double deltaMaximumdPlus = 0.0;
		double deltaMinimumdPlus = 0.0;
		double deltaMaxMindMinus = 0.0;
		double sumdMinus = 0.0;
		double deltaMaximumdMinus = 0.0;
		double deltaMinimumdMinus = 0.0;

		// Skips 10 samples past the edge, so the mean covers settled SE0 from transitionPoint+10
		// to transitionPoint+1009.
		transitionPoint += 10;
		
		for (int i=transitionPoint; i< transitionPoint + 1000; i++)
		{
			sumdMinus +=  dMinus[i];
			sumdPlus += dPlus[i];
			
		}

		meanDMinus  = sumdMinus/1000;
		
		// Seeds both extremes with the window's first sample, so the loop from i = 1 covers all
		// 1000 samples.
		deltaMaximumdMinus = dMinus[transitionPoint] - meanDMinus;
		deltaMinimumdMinus = dMinus[transitionPoint] - meanDMinus;
		
        meanDPlus = sumdPlus/1000;
        
		deltaMaximumdPlus = dPlus[transitionPoint] - meanDPlus;
		deltaMinimumdPlus = dPlus[transitionPoint] - meanDPlus;
		
		
		for (int i=1; i< 1000; i++)
		{
			deltaMaxMindMinus = dMinus[transitionPoint + i] - meanDMinus;
			
			// else-if is enough: both extremes start from the same sample, so one value can't beat
			// the running maximum and the running minimum at once.
			if(deltaMaxMindMinus > deltaMaximumdMinus)
				deltaMaximumdMinus = deltaMaxMindMinus;
				
			else if(deltaMaxMindMinus < deltaMinimumdMinus)
				deltaMinimumdMinus = deltaMaxMindMinus;
			
			deltaMaxMindPlus = dPlus[transitionPoint + i] - meanDPlus;
			
			if(deltaMaxMindPlus > deltaMaximumdPlus)
				deltaMaximumdPlus = deltaMaxMindPlus;
				
			else if(deltaMaxMindPlus < deltaMinimumdPlus)
				deltaMinimumdPlus = deltaMaxMindPlus;
		}
				
		// Threshold is the mean plus the largest deviation plus 20% of the peak-to-peak spread;
		// for example mean 100, max +6 and min -4 give 100 + 6 + 2 = 108 counts.
		deltaFinalDMinus  = meanDMinus + deltaMaximumdMinus + (deltaMaximumdMinus - deltaMinimumdMinus) * 20/100;
		deltaFinalDPlus  = meanDPlus + deltaMaximumdPlus + (deltaMaximumdPlus - deltaMinimumdPlus) * 20/100;

	}

	/**
	 * This method calculates the first SOF packet in HS. The start of the first SOF in the HS packet is
	 * used to calculate the resume time.
	 * 
	 * @throws LykaException 
	 */
	public void calculationOfFirstSOFPacket() throws LykaException
	{
		int startLimit = 0;
		int dMinusFlag = 0;
		int dPlusFlag = 0;

		
		// transitionPoint is back at the edge here; the first check is sample startLimit-1, the
		// last one averaged in calculationOfDelta.
		startLimit = transitionPoint+ 10 + 1000;
		int length = startLimit;
		// Level is the SE0 mean plus 0.15 V, turned back into counts so raw samples compare
		// directly; with scale 0.01 V, offset 0 and mean 5 counts, that is 0.05 V + 0.15 V = 0.20
		// V, or 20 counts.
		double meanDPlusVoltage = meanDPlus*dPVertScale - dPVertOffset;
		double levelDPlus = 0.15 + meanDPlusVoltage;
		levelDPlus = (levelDPlus + dPVertOffset)/dPVertScale;
		double meanDMinusVoltage = meanDMinus*dMVertScale - dMVertOffset;
		double levelDMinus = 0.15 + meanDMinusVoltage;
		levelDMinus = (levelDMinus + dMVertOffset)/dMVertScale;

		// Stops at the first sample where either line reaches its level; D- is tested first, so it
		// wins when both cross at the same sample. length is incremented after the hit, leaving
		// the hit index at length-1.
		while(length<dMinus.length && dPlusFlag == 0 && dMinusFlag == 0)
		
		{
			
			if (dMinus[length-1] >= levelDMinus)
			{
				dMinusFlag = 1;
			} // if
			else if(dPlus[length-1] >= levelDPlus)
			{
				dPlusFlag = 1;
			} // if
			length++;
		} // while

		// The level is turned back into volts because interpolation compares against volt values.
		if( length != dPlus.length && dPlusFlag == 1)
		{	
			amplitudeOfHSSOF  = calculateAmplitude(length-1,startLimit,true);
			double voltage = levelDPlus*dPVertScale - dPVertOffset;
			startOfTheFirstSOF = interpolation(length-1,dPlus,voltage,true);
		}
		else if(length!= dMinus.length && dMinusFlag == 1)
		{
			amplitudeOfHSSOF  = calculateAmplitude(length-1,startLimit,false);
			double voltage = levelDMinus*dMVertScale - dMVertOffset;
			startOfTheFirstSOF = interpolation(length-1,dMinus,voltage,false);
		}
		else 
		{
			// No crossing found before the end of the record reports error 1001.
			ErrorNotifier.getNotifier().reportError(1001);
			throw new LykaException();
		}

	}
	
	/**
	 * This method calculates the resume time. The resume time is the difference between the start of 
	 * the first SOF packet and the falling edge of the transition to K State
	 * which is calculated in the calculationOfTransitionPoint() method
	 * @return the resume time
	 */
	public double calculationOfResumeTime()
	{
		// Example: SOF start at 2.5 ms and falling edge at 0.5 ms give a resume time of 2.0 ms.
		double resumeTime= startOfTheFirstSOF - fallingEdgeTransitionToKState;
		return resumeTime;
	}
	

	/**
	 * This method finds the time of the falling edge of the transition to K State on D-.
	 */
	public void calculationOfTransitionPoint()
	{

		int index = 0;

		// Undoes the offset of 10 added in calculationOfDelta.
		transitionPoint -= 10;
		index = transitionPoint;
		
		double meanDMinusVoltage = meanDMinus*dMVertScale - dMVertOffset;
		double levelDMinus = 0.15 + meanDMinusVoltage;
		levelDMinus = (levelDMinus + dMVertOffset)/dMVertScale;
		
		// Walks forward from the last K sample while D- stays at or above the level; the first
		// sample below it ends the loop.
		while(dMinus[index] >= levelDMinus)
		{
			index++;
		}
	
		
		double voltageTwo =  levelDMinus*dMVertScale - dMVertOffset;
		// The crossing time is interpolated between index and index+1 on D-.
		fallingEdgeTransitionToKState = interpolation(index,dMinus,voltageTwo,false);


	}

 

	/**
	 * This method finds the J,K & SE0 states of the waveform
	 * @throws LykaException 
	 */
	public void findKState() throws LykaException
	{
		int length = 0;
		int newLength = 0;
		
		length = dm.getLength();
		// Integer arithmetic truncates: a 10,000-point record gives 1,200 classified samples.
		newLength = 12* length/100;

		JKSState = new byte[newLength];
		
		for(int i=0; i<newLength; i++){
			// Differential voltage D+ minus D-, each converted with its own scale and offset; -0.3
			// V or below is K, and 0.3 V or above is J.
			double diff = ((dPlus[i] * dPVertScale) - dPVertOffset) - ((dMinus[i] * dMVertScale) - dMVertOffset);

			// -1 marks K state, 1 marks J state, 0 marks SE0
			if (diff <= -0.3) {
			      JKSState[i] = -1;
			   }
			   else if (diff >= 0.3) {
			      JKSState[i] = 1;
			   }
			   else {
			      JKSState[i] = 0;
			   }

		}
		
		int i = 0;
		int transitionCount = 0;
		transitionPoints = new int[10];
		int newJKLength = JKSState.length-1;
		for(; i< newJKLength; i++){
			// Each state change is recorded by the index of its left sample.
			if ((transitionCount < transitionPoints.length) && (JKSState[i] != JKSState[i+1])) {
				transitionPoints[transitionCount] = i;
				transitionCount++;

			}

		}
		   // No change reports 1007; otherwise the capture is accepted only with exactly one
		   // change, from K at transitionPoints[0] to SE0 after it, and anything else reports
		   // 1003.
		   if (transitionCount == 0) {
			      ErrorNotifier.getNotifier().reportError(1007);
			      throw new LykaException();
		   }
		   else if ((transitionCount != 1) || (transitionPoints[transitionCount] != 0) || (JKSState[transitionPoints[0]]!= -1) || (JKSState[transitionPoints[0]+1]!= 0)) {
			   
		      ErrorNotifier.getNotifier().reportError(1003);
		      throw new LykaException();
		   }
		   else {
		      transitionPoint = transitionPoints[0];

		   }

	}//End findKState()
	
	
	
	/**
	 * Nothing to initialize for this measurement.
	 */
	public void initializeUSBStandardValues(){

	}
	/**
	 * This method calculates by linear interpolation the time at which
	 * the waveform crosses the given voltage between index and index + 1.
	 * 
	 * @param index
	 * @param temp
	 * @param voltage
	 * @param dPlusORdMinus
	 * @return the interpolated time
	 */
	public double interpolation(int index,short[] temp,double voltage,boolean dPlusORdMinus){
		
		double x1 = 0; 
		double y1 =0; 
		double x2 =0; 
		double y2 =0;
		double time = 0;
		
		int currentIndex = index;
		int nextIndex = index + 1;
		if(dPlusORdMinus)
		{
			x1 = currentIndex*dPHorzScale + dPHorzOffset;
			y1 = temp[currentIndex]*dPVertScale - dPVertOffset;
			
			x2 = nextIndex*dPHorzScale + dPHorzOffset;
			y2 = temp[nextIndex]*dPVertScale - dPVertOffset;
		}
		else
		{
			x1 = currentIndex*dMHorzScale + dMHorzOffset;
			y1 = temp[currentIndex]*dMVertScale - dMVertOffset;
			
			x2 = nextIndex*dMHorzScale + dMHorzOffset;
			y2 = temp[nextIndex]*dMVertScale - dMVertOffset;
		}
		
		if(y1 != y2)
		{
			// Linear interpolation by distances; for example x1 = 0, x2 = 1 ns, y1 = 0.2 V, y2 =
			// 0.4 V and a voltage of 0.3 V give 0.5 ns.
			time = x1 + (Math.abs(voltage - y1)*(x2 - x1))/(Math.abs(y2 - y1));
		}
			else
			{
				// A flat segment has no slope, so the midpoint of the two sample times is used.
				time = (x1 + x2)/2;
			}
		
		
		return time;
		
	} //End of interpolation()
	
	
	/**
	 * This method calculates the amplitude 
	 * @param indexOfSOF
	 * @param tPoint
	 * @param dPlusORdMinus
	 * @return the amplitude
	 */
	public double calculateAmplitude(int indexOfSOF,int tPoint,boolean dPlusORdMinus)
	{
		int maxIndex = 0;
		int tmp = 0;
		int startIndex = 0;
		double temp = 0.0;
		double max =0.0;
		double min = 0.0;
		double amplitude = 0.0;
		short[] data = null;
		double dOffset = 0.0;
		double dScale = 1.0;
		int dLength = 0;
		
		if(dPlusORdMinus == true)
		{
			data = dPlus;
			dOffset = dPVertOffset;
			dScale = dPVertScale;
			dLength = dPlus.length;
		}
		else
		{
			data = dMinus;
			dOffset = dMVertOffset;
			dScale = dMVertScale;
			dLength = dMinus.length;
		}
		
		startIndex = indexOfSOF;
	    // The window spans 1/20 of the record from the SOF sample and is capped at the last index.
	    int stopIndex = indexOfSOF + (dLength/20);
	    if(stopIndex >= dLength)
	    	stopIndex = dLength - 1;
	    
	    max = data[startIndex];
	    min = data[startIndex];

	    // Extremes run over startIndex to stopIndex-1 and set the histogram's range.
	    for(int i = startIndex + 1; i < stopIndex; i++){
		   temp = data[i];
		    if (temp > max){
	             max = temp;
	    	}
	        else if (temp < min){
	            min = temp;
	       }

	    }
	    
	    double maxVoltage = max*dScale - dOffset;
	    double minVoltage = min*dScale - dOffset;
	    // This converts the chosen line's SE0 mean to volts, using that line's scale and offset.
	    double meanVoltage = (dPlusORdMinus ? meanDPlus : meanDMinus)*dScale - dOffset;

	    int numBin = 50;
	    // Fifty equal bins across the window's voltage span.
	    double binWidth = (maxVoltage - minVoltage)/numBin;

	    int[] hist = new int[numBin+2];
	    int histTemp = 0;
	    double offset = dOffset + minVoltage;
	    for(int i = startIndex + 1; i < stopIndex; i++){
	    	// This gives (voltage - minVoltage)/binWidth rounded, from 0 to 50; with min 0 V and
	    	// width 0.01 V, a 0.404 V sample lands in bin 40.
	    	histTemp = (int)Math.round((data[i]*dScale - offset)/binWidth);
	    	hist[histTemp]++;
	    }

	    // Only bins 24 to 51 compete for the most-hit bin, so larger counts in the lower bins are
	    // ignored; ties keep the earlier bin.
	    int start = numBin/2 - 1;
	    int maxhit = hist[start];
	    histTemp = 0;
	    int index = start;

	    for (int i= start; i < numBin + 2; i++){
	        histTemp = hist[i];
	         if(histTemp > maxhit)
	     {
	      maxhit = histTemp;
	      index = i;
	     }
	    }
	    maxVoltage = index*binWidth + minVoltage;
	    
	    // Amplitude is the most common upper-half level minus the SE0 mean; a 0.40 V mode over a
	    // 0.0 V mean gives 0.40 V.
	    amplitude = maxVoltage - meanVoltage;

		return amplitude;
	}

}
