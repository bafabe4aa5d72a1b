package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;

/***********************************************************************************************
 * Name of the Class : SignalRateMeasurement Path :
 * tek.apps.dso.lyka.meas.algo Role : This class is used for SignalRate
 * measurement. It is a subclass of NonGraphicalAlgorithm .
 *************************************************************************************************/

public class SignalRateMeasurement extends NonGraphicalAlgorithm implements
		LykaNonGraphicalAlgorithmInterface {
	/**
	 * Lazily created single instance, returned by getMeasurement.
	 */
	private static SignalRateMeasurement	signalRateMeasurement	= null;

	/**
	 * Provides the crossover times that calculateSignalRate reads.
	 */
	CrossOverMeasurementInterface			crossInterface;

	private String							signalSpeed				= null;
	private double							signalRateValue;
	private double							timePeriod				= 0;
	private double							timeWeight				= 0;
	public double							rateOfSignal			= 0;
	/**
	 * Holds one partial rate per crossover interval. It has MAX_CROSSOVER_LENGTH slots, and
	 * wtsArrayLength is the next free slot.
	 */
	private double[]						wtsArray				= null;
	/**
	 * This count is only cleared by resetAll or setWtsArrayLength. Repeated calculateSignalRate
	 * calls keep appending, so the total across calls must stay within MAX_CROSSOVER_LENGTH.
	 */
	private int								wtsArrayLength			= 0;
	private double							signalRateLowerLimit	= 0;
	private double							signalrateUpperLimit	= 0;
	private int								totalBits				= 0;

	/*********************************************************************************************
	 * Constructor of the class
	 *********************************************************************************************/
	private SignalRateMeasurement() {
		setName("Signal Rate");

		crossInterface = CrossOverMeasurement.getMeasurement();

		statistics = new Statistics();
		statistics.setMeasName(getName());
		// The weights array must exist before calculateSignalRate writes into it.
		initializeArray();
		initializeUSBStandardValues();
		statistics.setUnit("bps");
		initializeUSBStandardValues();
	}

	/*********************************************************************************************
	 * Function Name : calculateSignalRate
	 * 
	 * Function Type : public
	 * 
	 * parameters : void
	 * 
	 * return : void
	 * 
	 * Function Calculates the signal rate of the segment given to it as input.
	 **********************************************************************************************/

	public void calculateSignalRate() throws LykaException {
		// Computes the rate as total elapsed time divided by the total number of bit periods. Each
		// crossover interval is rounded to a whole number of bits at the nominal rate. Example at
		// Full Speed: an interval of 250 ns gives round(250e-9 * 12e6) = 3 bits, and its partial
		// rate is 3 / 250e-9 = 12e6 bps.
		int crossOverTimelength = crossInterface.getCrossOverTimeArrayLength();
		double[] crossOverTimeArray = crossInterface.getCrossOverTimeArray();
		double sumPeriod = 0.0D;
		double sumWts = 0.0D;
		double actualSignalRate = 0.0D;
		// The loop starts at index 1, so the interval between crossings 0 and 1 is never weighted.
		// execute checks that pair's ordering separately.
		int k = 1;

		for (int i = k; i < (crossOverTimelength - 1); i++) {
			// Crossover times must be non-decreasing. Otherwise the interval would be negative, so
			// error 302 is reported and the measurement aborts.
			if (crossOverTimeArray[i] > crossOverTimeArray[(i + 1)]) {
				ErrorNotifier.getNotifier().reportError(302);
				throw new LykaException();
			}

			timePeriod = crossOverTimeArray[(i + 1)]
					- (crossOverTimeArray[i]);
			sumPeriod += timePeriod;
			// Rounds the interval to whole bits at the nominal rate, so getRateOfSignal must
			// already be set by initialize. An interval shorter than half a bit rounds to 0 bits
			// and gives a partial rate of 0.
			int tempWts = (int) Math.round(timePeriod * getRateOfSignal());
			sumWts += tempWts;

			double partialSR = (double) tempWts / timePeriod;
			// Throws ArrayIndexOutOfBoundsException once the accumulated count reaches
			// MAX_CROSSOVER_LENGTH.
			wtsArray[wtsArrayLength++] = partialSR;
		}

		// calculating SignalRate of the signal
		if (sumWts != 0) {
			actualSignalRate = sumPeriod / sumWts;
		} else
			actualSignalRate = sumPeriod;

		// Converts the average bit time into bits per second.
		double rate = 1.0 / actualSignalRate;

		setSignalRateValue(rate);
		// The total bit count is reported as the population in calculateStatistics.
		int tmp = (int) sumWts;
		setTotalBits(tmp);
	}

	/*********************************************************************************************
	 * Function Name : calculateStatistics
	 * 
	 * Function Type : void
	 * 
	 * parameters : none
	 * 
	 * return : void
	 * 
	 * Function This function calculates different statistics like Max, Min,
	 * mean ,stdDev, rms etc from the signalRateValue and the array of weights.
	 * 
	 **********************************************************************************************/
	public void calculateStatistics() {
		// The user-configured minimum and maximum are read every time, but they only affect the
		// user pass/fail status below.
		double userConfigMin = LykaApp.getApplication()
				.getMeasConfigureLimitsInterface(this.getName()).getMinimum();
		double userConfigMax = LykaApp.getApplication()
				.getMeasConfigureLimitsInterface(this.getName()).getMaximum();
		// Min, max, mean, RMS and standard deviation come from the per-interval partial rates. The
		// mean is then overwritten below with the overall weighted rate.
		minMeasurement(wtsArray, getWtsArrayLength());
		maxMeasurement(wtsArray, getWtsArrayLength());
		meanMeasurement(wtsArray, wtsArrayLength);
		rmsMeasurement(wtsArray, getWtsArrayLength());

		standardDeaviationMeasurement(wtsArray, getWtsArrayLength());

		populationMeasurement(getTotalBits());

		// The reported mean is the time-weighted rate from calculateSignalRate, not the plain
		// average of the partial rates.
		statistics.setMean(getSignalRateValue());
		statistics.setUnit("bps");

		String speed = LykaApp.getApplication()
				.getMeasurementSelectionInterface().getSignalSpeed();

		// Comparisons are strict, so a value exactly on a limit falls to the next band. A speed
		// string other than the three known ones leaves the pass/fail status unset.
		if (speed.equals("Low Speed")) {
			if (statistics.getMean() > LSLower
					&& statistics.getMean() < LSUpper)
				statistics.setPassFailStatistics("Pass");

			else if (statistics.getMean() > LSWaiverLower
					&& statistics.getMean() < LSWaiverUpper)
				statistics.setPassFailStatistics("Conditional Pass");

			else
				statistics.setPassFailStatistics("Fail");
		} else if (speed.equals("Full Speed")) {
			if (statistics.getMean() > FSLower
					&& statistics.getMean() < FSUpper)
				statistics.setPassFailStatistics("Pass");

			else if (statistics.getMean() > FSWaiverLower
					&& statistics.getMean() < FSWaiverUpper)
				statistics.setPassFailStatistics("Conditional Pass");

			else
				statistics.setPassFailStatistics("Fail");
		} else if (speed.equals("High Speed")) {
			if (statistics.getMean() > HSLower
					&& statistics.getMean() < HSUpper)
				statistics.setPassFailStatistics("Pass");

			else if (statistics.getMean() > HSWaiverLower
					&& statistics.getMean() < HSWaiverUpper)
				statistics.setPassFailStatistics("Conditional Pass");

			else
				statistics.setPassFailStatistics("Fail");
		}

		// Here if user config limits are set for USB defined params., '
		// Pass','Conditional
		// Pass' and 'Fail' Results will be based on the User configured
		// values.

		if (LykaApp.getApplication().getPreferenceModel().isUserConfig()) {
			if (speed.equals("Low Speed")) {
				if (statistics.getMean() > userConfigMin
						&& statistics.getMean() < userConfigMax)
					statistics.setUserPassFailStatus("Pass");

				else if (statistics.getMean() > LSWaiverLower
						&& statistics.getMean() < LSWaiverUpper)
					statistics.setUserPassFailStatus("Conditional Pass");

				else
					statistics.setUserPassFailStatus("Fail");
			} else if (speed.equals("Full Speed")) {
				if (statistics.getMean() > userConfigMin
						&& statistics.getMean() < userConfigMax)
					statistics.setUserPassFailStatus("Pass");

				else if (statistics.getMean() > FSWaiverLower
						&& statistics.getMean() < FSWaiverUpper)
					statistics.setUserPassFailStatus("Conditional Pass");

				else
					statistics.setUserPassFailStatus("Fail");
			} else if (speed.equals("High Speed")) {
				if (statistics.getMean() > userConfigMin
						&& statistics.getMean() < userConfigMax)
					statistics.setUserPassFailStatus("Pass");

				else if (statistics.getMean() > HSWaiverLower
						&& statistics.getMean() < HSWaiverUpper)
					statistics.setUserPassFailStatus("Conditional Pass");

				else
					statistics.setUserPassFailStatus("Fail");
			}
		}
	}

	/*********************************************************************************************
	 * Name of the Method : execute Pre : Post : Validates the crossover times,
	 * calculates the signal rate and, if it lies within the limits, its
	 * statistics.
	 **********************************************************************************************/
	public void execute() throws LykaException {
		// initialize must run first, because findLimits derives its window from the nominal rate
		// it sets. For an unrecognised speed, the nominal rate keeps its previous value, or 0
		// after resetAll. With 0, both limits are 0 and every result is rejected with error 306.
		initialize();
		findLimits();

		// At least three crossings are needed so the loop in calculateSignalRate covers at least
		// one interval, since it starts at index 1.
		if (crossInterface.getCrossOverTimeArrayLength() < 3) {
			ErrorNotifier.getNotifier().reportError(301);
			throw new LykaException();
		}

		// The first pair is skipped by the loop in calculateSignalRate, so its ordering is checked
		// here.
		if (crossInterface.getCrossOverTimeArray()[1] < crossInterface
				.getCrossOverTimeArray()[0]) {
			ErrorNotifier.getNotifier().reportError(302);
			throw new LykaException();
		}

		calculateSignalRate();

		// Rejects results outside the ±30% sanity window, with both bounds exclusive. No
		// statistics are computed for a rejected result.
		if (getSignalRateValue() <= signalRateLowerLimit
				|| getSignalRateValue() >= signalrateUpperLimit) {
			ErrorNotifier.getNotifier().reportError(306);
			throw new LykaException();
		}

		calculateStatistics();

	}

	/*********************************************************************************************
	 * Name of the Method : findLimits Pre : Post : The limits for calculating
	 * the signal rate are set depending on the signal speed.
	 **********************************************************************************************/
	public void findLimits() {

		// Example at Full Speed: 12e6 * 30 / 100 = 3.6e6, giving a window from 8.4e6 to 15.6e6
		// bps.
		double percentLimit = 0D;

		percentLimit = (getRateOfSignal() * SignalIntegrityConstants.MAX_WAIVER) / 100;
		signalRateLowerLimit = getRateOfSignal() - percentLimit;
		signalrateUpperLimit = getRateOfSignal() + percentLimit;
	}

	/*********************************************************************************************
	 * Name of the Method : getMeasurement Pre : Post : Returns the
	 * signalRateMeasurement .
	 *********************************************************************************************/

	public static LykaNonGraphicalAlgorithmInterface getMeasurement() {
		// Not synchronized. It relies on being called from a single thread.
		if (signalRateMeasurement == null)
			signalRateMeasurement = new SignalRateMeasurement();

		return signalRateMeasurement;
	}

	/*********************************************************************************************
	 * Name of the Method : getRateOfSignal Pre : Post : Returns the rate of the
	 * signal.
	 **********************************************************************************************/
	public double getRateOfSignal() {

		return this.rateOfSignal;

	}

	/*********************************************************************************************
	 * Name of the Method : getSignalRateValue Pre : Post : Returns the
	 * SignalRate value calculated.
	 **********************************************************************************************/
	public double getSignalRateValue() {

		return this.signalRateValue;

	}

	/*********************************************************************************************
	 * Name of the Method : getSignalSpeed Pre : Post : Returns the type of
	 * signal speed ie LOW, FULL , HIGH.
	 **********************************************************************************************/
	public String getSignalSpeed() {

		return this.signalSpeed;

	}

	/*********************************************************************************************
	 * Name of the Method : getStatistics Pre : Post : Returns the statistics
	 * for the SignalRate .
	 **********************************************************************************************/
	public Statistics getStatistics() {
		return this.statistics;
	}

	/*********************************************************************************************
	 * Name of the Method : getWtsArrayLength Pre : Post : Returns the Length of
	 * the Weights Array.
	 **********************************************************************************************/
	public int getWtsArrayLength() {
		return this.wtsArrayLength;
	}

	/*********************************************************************************************
	 * Name of the Method : initialize Pre : Post : Initializes the signal rate
	 * value to parametirized level as per the selection of signal rate by the
	 * user.
	 *********************************************************************************************/
	public void initialize() {

		setSignalSpeed(LykaApp.getApplication()
				.getMeasurementSelectionInterface().getSignalSpeed());

		if (getSignalSpeed().equals("Low Speed"))
			setRateOfSignal(SignalIntegrityConstants.LS_SIGNAL_RATE);
		else if (getSignalSpeed().equals("Full Speed"))
			setRateOfSignal(SignalIntegrityConstants.FS_SIGNAL_RATE);
		else if (getSignalSpeed().equals("High Speed"))

			setRateOfSignal(SignalIntegrityConstants.HS_SIGNAL_RATE);
	}

	/*********************************************************************************************
	 * Name of the Method : initializeArray Pre : Post : Initializes the
	 * weightsArray to a fixed length equal to the maximum number of crossover
	 * times.
	 **********************************************************************************************/

	public void initializeArray() {
		// The array is sized once. Its length is never changed afterwards, only the fill count.
		int crossOverTimelength = SignalIntegrityConstants.MAX_CROSSOVER_LENGTH;

		wtsArray = new double[crossOverTimelength];
	}

	/**
	 * Pass and waiver bands around each nominal rate. Low Speed: pass ±2250 bps (0.15%), waiver
	 * ±67500 bps (4.5%). Full Speed: pass ±30 kbps (0.25%), waiver ±150 kbps (1.25%). High Speed:
	 * pass ±240 kbps (500 ppm), waiver ±264 kbps (550 ppm).
	 */
	private void initializeUSBStandardValues() {
		LSLower = 1.4775E6;
		LSUpper = 1.5225E6;
		LSWaiverLower = 1.4325E6;
		LSWaiverUpper = 1.5675E6;

		FSLower = 11.97E6;
		FSUpper = 12.03E6;
		FSWaiverLower = 11.85E6;
		FSWaiverUpper = 12.15E6;

		HSLower = 479.76E6;
		HSUpper = 480.24E6;
		HSWaiverLower = 479.736E6;
		HSWaiverUpper = 480.264E6;

		// Allocate to min max
		LSMin = LSLower;
		LSMax = LSUpper;
		FSMin = FSLower;
		FSMax = FSUpper;
		HSMin = HSLower;
		HSMax = HSUpper;
	}

	/*********************************************************************************************
	 * Name of the Method : resetAll Pre : Post : Resets the signal rate
	 * measurement of previous signal segment.
	 *********************************************************************************************/
	public void resetAll() {
		// Clears the per-segment state, including the weights fill count, so the next segment
		// starts writing at slot 0. The weights array itself is kept, and signalSpeed is not
		// cleared.
		signalRateValue = 0;
		timePeriod = 0;
		timeWeight = 0;
		rateOfSignal = 0;
		wtsArrayLength = 0;
		totalBits = 0;

		super.reset();
	}

	/*********************************************************************************************
	 * Name of the Method : setRateOfSignal Pre : Post : Persists the rate of
	 * signal value in a class variable.
	 *********************************************************************************************/
	public void setRateOfSignal(double newRateOfSignal) {
		this.rateOfSignal = newRateOfSignal;

	}

	/*********************************************************************************************
	 * Name of the Method : setSignalRateValue Pre : Post : Persists the
	 * signalRateMeasured value in a class variable.
	 **********************************************************************************************/
	public void setSignalRateValue(double newSignalRateValue) {

		this.signalRateValue = newSignalRateValue;
	}

	/*********************************************************************************************
	 * Name of the Method : setSignalSpeed Pre : Post : Persists the string
	 * value giving the type of signal speed ie , Full speed , low speed , High
	 * speed in a class variable.
	 **********************************************************************************************/
	private void setSignalSpeed(String newSignalSpeed) {

		this.signalSpeed = newSignalSpeed;

	}

	/*********************************************************************************************
	 * Name of the Method : setWtsArrayLength Pre : Post : Persists the length
	 * of weights array in a class variable.
	 **********************************************************************************************/

	public void setWtsArrayLength(int newWtsArrayLength) {
		this.wtsArrayLength = newWtsArrayLength;
	}

	/**
	 * @return Returns the totalBits.
	 */
	public int getTotalBits() {
		return totalBits;
	}

	/**
	 * @param newTotalBits
	 *            The totalBits to set.
	 */
	public void setTotalBits(int newTotalBits) {
		this.totalBits = newTotalBits;
	}

}
