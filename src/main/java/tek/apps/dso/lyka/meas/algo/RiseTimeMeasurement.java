/*
 * Computes rise times on the differential waveform. execute configures the shared edge finder with
 * the packet's EOP start as its end point, the user reference levels and a start index one unit
 * interval before the first crossover, then copies its low and high reference edge times.
 * calculateRiseTimes pairs each rising low crossing with the following rising high crossing that
 * fall inside consecutive crossover times. calculateStatistics grades the mean against USB limits
 * for the selected speed and, if enabled, against user limits. Results of the Crossover Voltage
 * and Signal Rate algorithms are read, so those must hold current data.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.pim.PacketIdentificationModule;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.wam.RTFTAlgorithm;
import tek.apps.dso.lyka.wam.RTFTInterface;

public class RiseTimeMeasurement extends NonGraphicalAlgorithm {
	private static RiseTimeMeasurement rtMeasurement = null;

	/**
	 * Shared instance obtained from RTFTAlgorithm.getRTFTAlgorithm().
	 */
	private RTFTInterface rtft = null;
	
	private double[] lowEdgeTimeBuffer = null;
	private double[] highEdgeTimeBuffer = null;
	/**
	 * Fixed capacity of 1200; only the first riseTimeLength entries are valid.
	 */
	private double[] riseTime = null;
	
	private int lowEdgeTimeBufferLength = 0;
	private int highEdgeTimeBufferLength = 0;
	private int riseTimeLength = 0;
	
	/**
	 * Type of each buffer's first edge; calculateRiseTimes treats 1 as rising.
	 */
	private byte lowFirstEdgeType = 0;
	private byte highFirstEdgeType = 0;
	
	private PIMToAlgoInterface pim = null;
	
	private CrossOverMeasurementInterface crossOver = null;
	
	
	/**
	 * returns the Statistics for this measurement
	 */
	public Statistics getStatistics() {
		return statistics;
	}

	private RiseTimeMeasurement() {
		rtft = RTFTAlgorithm.getRTFTAlgorithm();	
		riseTime = new double[1200];
		initializeUSBStandardValues();
		setName("Rise Time");	
		statistics = new Statistics();
		statistics.setMeasName(getName());
	}


	/**
	 * This method calculates the Rise time for the various speeds corresponding to a waveform. 
	 * The waveform is traversed and the rise times are calculated for each
	 * edge. Then various statistics are then calculated.  
	 * @throws LykaException 
	 */
	public void execute() throws LykaException 
	{

		pim = PacketIdentificationModule.getPacketIdentificationModule();
		int lastPoint = pim.getStartEOP();
		
		crossOver = (CrossOverMeasurementInterface)
		LykaApp.getApplication().getAlgorithmForName( "Crossover Voltage" );


		
		// With no EOP start, the whole differential record is searched.
		if(lastPoint <= 0)
			lastPoint = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getLength();

		rtft.setLastPoint(lastPoint);
		rtft.setWaveform(LykaApp.getApplication().getWaveformDataInterface().getDifferential());

		rtft.setHighRefLevel( LykaApp.getApplication().getSICConfigurationInterface().getRTFTUpper() );
		rtft.setLowRefLevel( LykaApp.getApplication().getSICConfigurationInterface().getRTFTLower() );
		
		SignalRateMeasurement singalRate = (SignalRateMeasurement) 
		LykaApp.getApplication().getAlgorithmForName( "Signal Rate" );
		
		// One unit interval before the first crossover; for a crossover at 2 µs and a rate of
		// 12e6, that is 2e-6 - 83.3e-9 ≈ 1.917 µs.
		double startPoint = crossOver.getCrossOverTimeArray()[0] - (1/singalRate.getRateOfSignal());
		int index = 0;
		StaticAllocatedShortWaveform data = LykaApp.getApplication().getWaveformDataInterface().getDifferential();
		// A start before the record's first sample keeps index 0; otherwise time becomes a rounded
		// sample index, e.g. (1.917e-6 - 1e-6)/1e-9 ≈ 917.
		if(startPoint>data.getHorizontalOffset()){
			index = (int)Math.round((startPoint - data.getHorizontalOffset())/data.getHorizontalScale());
		}
		rtft.setWaveformIndex(index);

		rtft.executeRTFTAlgorithm();

		lowEdgeTimeBuffer = rtft.getLowEdgeBuffer();
		highEdgeTimeBuffer = rtft.getHighEdgeBuffer();
		lowEdgeTimeBufferLength = rtft.getNoOfEdgeInLowEdgeBuffer();
		highEdgeTimeBufferLength = rtft.getNoOfEdgeInHighEdgeBuffer();
		lowFirstEdgeType = rtft.getLowFirstEdgeType();
		highFirstEdgeType = rtft.getHighFirstEdgeType();
		
		calculateRiseTimes();
		calculateStatistics();

		return;
		
	}
	

	/**
	 * This method creates an instance of this singleton class 
	 * and returns the reference to the instance
	 * 
	 * @return reference to the Rise Time Measurement
	 */
	public static RiseTimeMeasurement getMeasurement() {
		// Built on first call and reused after that.
		if (rtMeasurement == null)
			rtMeasurement = new RiseTimeMeasurement();
		return rtMeasurement;
	}
	
	public Statistics getRTStatistics(){
		return null;
	}
	
	/**
	 * This method calculates the statistics and the pass/fail status
	 * against the USB specs and the user configured limits.
	 */
	public void calculateStatistics() {
		double userConfigMin = LykaApp.getApplication().getMeasConfigureLimitsInterface(
				getName()).getMinimum();
		double userConfigMax = LykaApp.getApplication().getMeasConfigureLimitsInterface(
				getName()).getMaximum();

		// Each statistic covers only the first riseTimeLength entries of riseTime.
		minMeasurement( riseTime, riseTimeLength );
		maxMeasurement( riseTime, riseTimeLength );
		pkpkMeasurement();
		rmsMeasurement( riseTime, riseTimeLength );
		meanMeasurement( riseTime, riseTimeLength );
		standardDeaviationMeasurement( riseTime, riseTimeLength );
		populationMeasurement( riseTimeLength );
		statistics.setUnit( "s" );
		 String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();

		 		// Bounds are strict: Low Speed passes strictly between 75 ns and 300 ns, and Full
		 		// Speed strictly between 4 ns and 20 ns; an unknown speed leaves pass/fail unset.
		 		if(speed.equals("Low Speed")){
		 			if((statistics.getMean() > LSLower) && (statistics.getMean() < LSUpper))
		 				statistics.setPassFailStatistics("Pass");         
		 			
		 			else{
						statistics.setPassFailStatistics("Fail");
		 			}
		 		}
		 		else if(speed.equals("Full Speed")){
		 			if(statistics.getMean() > FSLower && statistics.getMean() < FSUpper)
		 				statistics.setPassFailStatistics("Pass");
		 			else{
							statistics.setPassFailStatistics("Fail");
		 			}
		 		}
		 		else if(speed.equals( "High Speed" )){
		 			// High Speed has only a lower bound of 500 ps.
		 			if(statistics.getMean() > HSLower)
		 				statistics.setPassFailStatistics("Pass");
		 			else{
						statistics.setPassFailStatistics("Fail");	
		 			}
		 		}

				// User limits follow the same pattern, with High Speed checked against the user
				// minimum only.
				if( LykaApp.getApplication().getPreferenceModel().isUserConfig()){
					
		 			if(speed.equals("Low Speed")){
		 				if(statistics.getMean() > userConfigMin && statistics.getMean() < userConfigMax)
			 			statistics.setUserPassFailStatus("Pass");
			 			else{
								 				statistics.setUserPassFailStatus("Fail");
			 			}
		 			}
		 			else if(speed.equals("Full Speed")){
		 				if(statistics.getMean() > userConfigMin && statistics.getMean() < userConfigMax)
		 					statistics.setUserPassFailStatus("Pass");
		 				else{
		 					statistics.setUserPassFailStatus("Fail");
		 				}
		 			}
		 			else if(speed.equals( "High Speed" )){
		 				if(statistics.getMean() > userConfigMin)
			 				statistics.setUserPassFailStatus("Pass");
		 				else{
		 					statistics.setUserPassFailStatus("Fail");
		 				}
		 			}
				}
				
	}


	/**
	 * Resets the internal variables for the algo class
	 */
	public void resetAll()
	{
		lowEdgeTimeBufferLength = 0;
		highEdgeTimeBufferLength = 0;
		riseTimeLength = 0;
		lowFirstEdgeType = 0;
		highFirstEdgeType = 0;
		statistics.reset();
		rtft.resetAll();
		reset();

	}


	/**
	 * HSUpper is 0 and is never used as an upper bound in calculateStatistics.
	 */
	private void initializeUSBStandardValues() {
		LSLower = 7.5e-08;
		LSUpper = 3e-07;
		LSWaiverLower = 7.5e-08;
		LSWaiverUpper = 3e-07;


		FSLower = 4e-09;
		FSUpper = 2e-08;
		FSWaiverLower = 4e-09;
		FSWaiverUpper = 2e-08;


		HSLower = 5e-10;
		HSUpper  = 0.0;
		HSWaiverLower  = 0.0;
		HSWaiverUpper  = 0.0;
		
		LSMin = LSLower;
		LSMax = LSUpper;
		
		FSMin = FSLower;
		FSMax = FSUpper;
		
		HSMin = HSLower;
		HSMax = HSUpper;
		
		
	}
	
	
	
	public void calculateRiseTimes(){

		double timeW = 0.0;
		double timeX = 0.0;
		double[] crossTime = crossOver.getCrossOverTimeArray();
		int crossOverlength = crossOver.getCrossOverTimeArrayLength();

		// Returns without touching riseTimeLength, so it keeps its earlier value.
		if(lowEdgeTimeBufferLength == 0 || highEdgeTimeBufferLength == 0)
			return;

		//Adjust low and high edge buffers so that they both start with a rising edge
		int low = 0;
		int high = 0;

		// The buffers alternate edge directions, so skipping one falling entry makes each start on
		// a rising edge.
		if (lowFirstEdgeType != 1)
             low = 1;

		if (highFirstEdgeType != 1)
			high = 1;
       //Further Adjust high edge buffer if necessary, Low edge buffer does not need any further adjustment
		
		double firstTime = lowEdgeTimeBuffer[low];

		// Stepping by 2 keeps to rising edges until the high crossing comes after the first low
		// crossing.
		while( (high < highEdgeTimeBufferLength) && (firstTime > highEdgeTimeBuffer[high] ))
		{
			high+=2; 
	
		}//End while
		
		
		//Only high edges are before low edge, no pairs to measure
		if(high > highEdgeTimeBufferLength)
			return;

		int crossIndex;
		// Finds the first crossover after the first rising low crossing, or crossOverlength if
		// there is none.
		for(crossIndex = 0; crossIndex < crossOverlength; crossIndex++){
			if(crossTime[crossIndex] > lowEdgeTimeBuffer[low]){
				break;
			}
		}
		int i = 0;
 
		while(( low < lowEdgeTimeBufferLength ) && ( high < highEdgeTimeBufferLength ) && ( crossIndex + 1 < crossOverlength ))
		{
			timeW = lowEdgeTimeBuffer[low];
			timeX = highEdgeTimeBuffer[high];

			// A pair is kept only if crossTime[crossIndex] is after the low crossing and
			// crossTime[crossIndex+1] is after the high crossing; its rise time is their gap.
			if((crossTime[crossIndex+1] > timeX) && crossTime[crossIndex] > timeW ) {
				riseTime[i++] = Math.abs( timeX - timeW );
			}
				
			// All three indices step by 2 to reach the next rising edge and its crossover.
			low+=2;
			high+=2;
			crossIndex+=2;

		}//End while	
	
		riseTimeLength = i;
	}
}
