/*
 * Measures consecutive jitter, the distance of each measured differential crossing from an ideal
 * grid of times spaced one bit apart, and turns those deviations into statistics and pass/fail
 * verdicts. In execute, initialize caches the signal speed, GenerateReferencePoints supplies the
 * grid start, generateReferencePoints builds the reference times, and calculateConJitter pairs
 * crossings with them. The results stay cached until resetAll clears them, so repeated execute
 * calls only recompute statistics. High Speed uses the main crossover array, while Low and Full
 * Speed use the temporary crossover array plus a map of which grid points have a crossing.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.utils.Statistics;

public class ConJitterMeasurement 
extends AbstractJitterMeasurement
{
	/**
	 * Lazily created single instance handed out by getMeasurement.
	 */
	private static ConJitterMeasurement conJit = null;

	protected CrossOverMeasurementInterface crossOver = null;
	protected LykaNonGraphicalAlgorithmInterface signalRate = null;
	protected GenerateReferencePoints grp = null;

	/**
	 * Reference times matched to successive crossings by generateReferencePoints;
	 * calculateConJitter reads them only for High Speed, up to refArrayLength entries.
	 */
	private double[] referencePoints = null;
	/**
	 * Signed deviations in seconds; only the first conJitterLength entries are valid.
	 */
	private double[] conJitter = null;
	private int refArrayLength = 0;
	private boolean isConDone = false;
	private int conJitterLength = 0; 
	private String signalSpeed = null;
	
	private int[]referencePointMap = null; // mark whether there is a transition or not for this ref. point.
	/**
	 * Low and Full Speed grid of one-bit steps from the start point; the first
	 * isReferencePointCount entries are valid and referencePointMap flags the same indices.
	 */
	double[] refpoints = null;
	private	int isReferencePointCount = 0;
	
	/**
	 * Private so that getMeasurement controls creation; the crossover and signal rate singletons
	 * bound here later supply crossing times and the bit rate.
	 */
	private ConJitterMeasurement() {
		setName("Consecutive Jitter");

		crossOver = CrossOverMeasurement.getMeasurement();
		signalRate = SignalRateMeasurement.getMeasurement();
		initializeArray();

		statistics = new Statistics();
		statistics.setMeasName(getName());
		statistics.setUnit("s");
		initializeUSBStandardValues();

		grp = GenerateReferencePoints.getGeneratereferencePoints();
	}

	protected void calculateConJitter() 
	{
		//  conJitter[i] = +ve => late transitions ; -ve => early transitions
		double[] crossPoints = crossOver.getTempCrossOverTimeArray();
		// m indexes the temporary crossing array and starts at 1, like the grid loop below, so
		// crossing 0 is never paired.
		int m = 1;
		
		if (signalSpeed.equals("High Speed"))
		{
			crossPoints = crossOver.getCrossOverTimeArray();
			for (int i = 0; i < getRefArrayLength(); i++)
			{
				// High Speed pairs crossing i of the main crossover array with reference i.
				conJitter[i] = crossPoints[i] - getReferencePoints()[i];

				// The length is incremented, not assigned, so it relies on resetAll having zeroed
				// it before a new run.
				setConJitterLength(getConJitterLength() + 1);
			}
		}
		else // for Low speed and Full Speed.
		{
			// Each flagged grid point takes the next unused crossing, and j advances only on a
			// match, so conJitter stays packed. Example: flags at grid points 1, 2 and 4 give
			// three entries, with grid point 4 paired with crossing 3.
			for (int i = m, j = 0; i < isReferencePointCount ; i++)
			{
				if (referencePointMap[i] == 1) // mark whether there is a transition or not for this ref. point.
				{
					conJitter[j] = crossPoints[m] - refpoints[i];

					setConJitterLength(getConJitterLength() + 1);
					m++;
					j++;

				}

			}

		}
	}

	protected void calculateStatistics()
	{
		double userConfigMin = LykaApp.getApplication().
		getMeasConfigureLimitsInterface(getName()).getMinimum();
		
		// Only the configured maximum enters the user verdict below, as a bound on the absolute
		// min and max.
		double userConfigMax = LykaApp.getApplication().
		getMeasConfigureLimitsInterface(getName()).getMaximum();
		
		// Each inherited call is given conJitterLength so only filled entries count, not the zeros
		// left in the rest of the array.
		minMeasurement(conJitter, conJitterLength);
		maxMeasurement(conJitter, conJitterLength);
		pkpkMeasurement();
		meanMeasurement(conJitter, conJitterLength);
		rmsMeasurement(conJitter, conJitterLength);
		standardDeaviationMeasurement(conJitter, conJitterLength);
		populationMeasurement(conJitterLength);
		statistics
		.setUnit("s");
		
		// Speed is read fresh here rather than from the cached signalSpeed; High Speed matches
		// neither branch, so no standard verdict is set for it.
		String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
		 
		if(speed.equals("Low Speed"))  {
			// Both extremes must stay under the limit in absolute value because jitter can be
			// early or late. Example: max 20 ns and min -30 ns misses the 25 ns bound but stays
			// under the 333 ns waiver, giving Conditional Pass.
			if((Math.abs(statistics.getMax()) < LSUpper)&&(Math.abs(statistics.getMin()) < LSUpper)) {
				statistics.setPassFailStatistics("Pass");
			}
			else if((Math.abs(statistics.getMax()) < LSWaiverUpper)&&(Math.abs(statistics.getMin()) < LSWaiverUpper))  {
				statistics.setPassFailStatistics("Conditional Pass");
			}
			else {
				statistics.setPassFailStatistics("Fail");
			}
		}
		else if(speed.equals("Full Speed")) {
			if((Math.abs(statistics.getMax()) < FSUpper)&&(Math.abs(statistics.getMin()) < FSUpper)) {
				statistics.setPassFailStatistics("Pass");
			}
			else if((Math.abs(statistics.getMax()) < FSWaiverUpper)&&(Math.abs(statistics.getMin()) < FSWaiverUpper)) {
				statistics.setPassFailStatistics("Conditional Pass");
			}
			else {
				statistics.setPassFailStatistics("Fail");
			}
		}
				
		// Checking user defined values.
							
		if(LykaApp.getApplication().getPreferenceModel().isUserConfig()){
					// The user verdict swaps in the configured maximum as the pass bound but keeps
					// the standard waiver bound for Conditional Pass.
					if(speed.equals("Low Speed"))  {
						if((Math.abs(statistics.getMax()) < userConfigMax)&& (Math.abs(statistics.getMin()) < userConfigMax)){
							statistics.setUserPassFailStatus("Pass");
						}
						else if((Math.abs(statistics.getMax()) < LSWaiverUpper)&&(Math.abs(statistics.getMin())< LSWaiverUpper)){
							statistics.setUserPassFailStatus("Conditional Pass");
						}
						else{
							statistics.setUserPassFailStatus("Fail");
						}
						
					}
					else if(speed.equals("Full Speed")){
						if((Math.abs(statistics.getMax()) < userConfigMax) && (Math.abs(statistics.getMin()) < userConfigMax)){
							statistics.setUserPassFailStatus("Pass");
						}
						else if((Math.abs(statistics.getMax()) < FSWaiverUpper) && (Math.abs(statistics.getMin()) < FSWaiverUpper)){
							statistics.setUserPassFailStatus("Conditional Pass");
						}
						else{
							statistics.setUserPassFailStatus("Fail");
						}		
						
					}
				}
	}

	public void execute() 
	{
		// References and jitter are computed once per capture; once isConDone is set, later calls
		// only recompute statistics until resetAll.
		if(true != isConDone())
		{
			initialize();
			// This must run before generateReferencePoints, which reads its start point.
			grp.execute();	// Generate the reference points array.
			generateReferencePoints();
			
			// Needs signalSpeed from initialize and both reference arrays from the previous step.
			calculateConJitter();
			setConIsDone(true);
		}
		
		calculateStatistics();	// Calling the calulatestatistics function.
	}
	
	public void generateReferencePoints() 
	{
		double[] crossTimeArray = crossOver.getCrossOverTimeArray();
		double[] crossTimeArrayS = crossOver.getTempCrossOverTimeArray();
		
		int length = crossOver.getCrossOverTimeArrayLength();
		int lengthS = crossOver.getTempCrossOverTimeArrayLength();
		
		// Bit time is the reciprocal of the mean rate. For example, 12e6 bits/s gives about 83.3
		// ns, and half of that, 41.7 ns, is the matching window used below.
		double sigRate = signalRate.getStatistics().getMean();
		double timeDifference = 0D;
		int bitsBetweenCross  = 0;

		double startReference = grp.getStartPoint();
		getReferencePoints()[0] = startReference;
		// This provisional count is overwritten by setRefArrayLength(i) after the loop.
		setRefArrayLength(getRefArrayLength() + 1);

		double bitTime = (1D / sigRate);

		// The search ends half a bit past the last crossing.
		double lastTime = (crossTimeArray[length - 1]) + (0.5 * bitTime);
				
		int i = 1;

		// Each pass advances the ideal time by one bit and stores it only when a crossing lies
		// within half a bit, so bits without a transition are stepped over. High Speed example:
		// crossings at 0, 2 and 3 bit times yield references at 0, 2 and 3.
		while(startReference < lastTime && i < length)
		{
			startReference += bitTime;
			if(signalSpeed.equals("High Speed"))
			{
			timeDifference = (crossTimeArray[i]) - startReference;
			}
			else
			{
				// Low and Full Speed compare against crossing i+1, so the search ends once i+1
				// reaches length.
				if (i + 1 >= length)
				{
					break;
				}
				timeDifference = (crossTimeArray[i+1]) - startReference;
			}
			if(Math.abs(timeDifference)<(0.5*bitTime))
			{
				getReferencePoints()[i] = startReference;
				i++;
			}
			
			
		}
		
		// i counts the stored references, the start point included.
		setRefArrayLength(i);
		//Initialize the referencePointMap array	
		int lastEop = LykaApp.getApplication().getPIMToAlgoInterface().
		getStopEOP();
		int firstEop = LykaApp.getApplication().getPIMToAlgoInterface().
		getStartEOP();
		double horzOffset = LykaApp.getApplication().getWaveformDataInterface().
		getDifferential().getHorizontalOffset();
		double horzScale = LykaApp.getApplication().getWaveformDataInterface().
		getDifferential().getHorizontalScale();
		double nextRefPoint = grp.getStartPoint();
		double tempTime = (firstEop + (lastEop - firstEop)) * horzScale + horzOffset;
		int bitsInPacket = (int) Math.round((tempTime - nextRefPoint) / bitTime);
		
		double maxCTS = 0D;
		
		//To get maximum value of the crossover times
		maxCTS = crossTimeArrayS[0];
		// The maximum is taken over all temporary crossings, not just the last one, and sets how
		// far the grid must extend.
		for(int jj = 0; jj < lengthS; jj++)
		{
			if(crossTimeArrayS[jj] > maxCTS)
	    	{
	    		maxCTS = crossTimeArrayS[jj];
	    	}
		}
		
		//Correct the maxCTS upto multiple of bittime
		double maxReferencePoint = maxCTS + (double)(bitTime / 2);
		// The grid covers the start point through the latest crossing plus half a bit. Example:
		// start 0 and latest crossing at 10.2 bit times give round(10.7) + 1 = 12 points, from 0
		// to 11 bit times.
		isReferencePointCount = (int) Math.round((maxReferencePoint - nextRefPoint) / bitTime) + 1;
	   
	   int ii = 0;
	   
	   refpoints[0] = nextRefPoint;
	   for (ii = 1; ii < isReferencePointCount; ii++)
	   {
		      nextRefPoint += bitTime;	   
			   refpoints[ii] = nextRefPoint;			// Reference point to where the transition should lie with 0.5bittime range.			   
	   }
		
	   // A grid point is flagged when any temporary crossing lies within half a bit, boundary
	   // included, and the inner loop stops at the first hit. Flags are only ever set to 1, so
	   // clearing them is left to resetAll.
	   for (int j = 0; j < isReferencePointCount; j++)
		{
			for (int k = 0; k < lengthS; k++)
			{

				if (Math.abs(refpoints[j] - crossTimeArrayS[k]) <= (0.5 * bitTime))
				{
					// Set the referencePointMap[j] = 1 when there is a
					// transition near 0.5Bittime away
					referencePointMap[j] = 1;
					break;
				}
			}
		}
	}

	/**
	 * @return the consecutive jitter array
	 */
	public double[] getConJitterArray()
	{
		return conJitter;
	}
	
	public int getConJitterLength()
	{
		return conJitterLength;
	}

	/**
	 * @return the consecutive jitter measurement instance
	 */
	public static ConJitterMeasurement getMeasurement()
	{
		// Created on first call and reused afterwards, so all callers share the cached arrays and
		// the done flag.
		if (conJit == null)
		{
			conJit = new ConJitterMeasurement();
		}
		return conJit;
	}

	public int getRefArrayLength() 
	{
		return refArrayLength;
	}

	public double[] getReferencePoints()
	{
		return referencePoints;
	}

	public Statistics getStatistics() 
	{
		return statistics;
	}

	/**
	 * Refreshes the rate source and caches the selected speed that calculateConJitter and
	 * generateReferencePoints compare against; execute calls it before any computation.
	 */
	public void initialize() 
	{
		signalRate = SignalRateMeasurement.getMeasurement();

		signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface().
		getSignalSpeed();
	}

	public void initializeArray()
	{
		// The same fixed capacity serves all four arrays; resetAll clears the same count.
		int length = 1200;

		referencePoints = new double[length];
		conJitter = new double[length];
		referencePointMap = new int[length];
		refpoints = new double[length];

		for (int i = 0; i < length; i++)
		{
			referencePoints[i] = 0D;
			conJitter[i] = 0D;
			referencePointMap[i]=0;
			refpoints[i] = 0D;
		}
	}
	/**
	 * <p>
	 * This method is used to initialize Default USB Standards Values
	 * </p>
	 */
	private void initializeUSBStandardValues()
	{
		// Lower and upper values are equal because calculateStatistics compares the absolute min
		// and max against only the Upper and WaiverUpper values. Low Speed passes within 25 ns and
		// conditionally within 333 ns; Full Speed uses 2 ns and 40 ns.
		LSLower = 25e-9;
		LSUpper = 25e-9;
		LSMin = LSLower;
		LSMax = LSUpper;
		LSWaiverLower = 333e-9;
		LSWaiverUpper = 333e-9;

		FSUpper = 2e-9;
		FSLower = 2e-9;
		FSMin = FSLower;
		FSMax = FSUpper;
		FSWaiverUpper = 40e-9;
		FSWaiverLower = 40e-9;
	}

	public boolean isConDone()
	{
		return isConDone;
	}

	public void resetAll() 
	{
		// Must match the 1200 used by initializeArray.
		int length = 1200;

		for(int i = 0; i < length; i++)
		{
			referencePoints[i] = 0D;
			conJitter[i] = 0D;
			referencePointMap[i] = 0;
			refpoints[i] = 0D ;
		}

		// Zeroing the lengths and the done flag makes the next execute rebuild references and
		// jitter from scratch; isReferencePointCount is left alone because generateReferencePoints
		// recomputes it.
		refArrayLength = 0;
		isConDone = false;
		conJitterLength = 0;

		// Also clears the inherited state and the shared reference generator.
		reset();
		grp.reset();
	}

	private void setConIsDone(boolean newIsConDone)
	{
		this.isConDone = newIsConDone;
	}

	private void setConJitterLength(int newConJitterLength)
	{
		this.conJitterLength = newConJitterLength;
	}

	/**
	 * Public, so outside code can change how many entries calculateConJitter pairs for High Speed.
	 */
	public void setRefArrayLength(int newRefArrayLength)
	{
		this.refArrayLength = newRefArrayLength;
	}
}
