/*
 * Finds where the two data-line traces of a capture cross over and turns the crossover voltages
 * into pass/fail statistics. A single lazily created instance is driven by execute, which loads
 * waveform arrays and scales into fields, scans the decoded regions for crossings, averages the
 * levels, then grades them. The high-speed scan finds only crossing times, from the differential
 * trace; the low/full-speed scan intersects D+ and D- to get both a time and a voltage. Both scans
 * write into shared fixed 1200-entry time and level arrays, whose fill counts grow with each
 * crossing and return to zero only in resetAll.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.Statistics;

/**
 *
 * CrossOver implementation for DPlus and DMinus.
 *
 */
public class CrossOverMeasurement
		extends NonGraphicalAlgorithm
		implements CrossOverMeasurementInterface,
				   SignalIntegrityConstants {

	/**
	 * Sole instance, created on the first getMeasurement call and returned by every later one.
	 */
	private static CrossOverMeasurement crossOverMeasurement = null;

	/**
	 * Raw sample arrays; diffData feeds both scans, while the D+ and D- arrays are loaded only for
	 * speeds other than "High Speed".
	 */
	private short[] diffData = null;
	private short[] dPlusData = null;
	private short[] dMinusData = null;

	/**
	 * Differential timebase; a sample index j maps to the time j * horizontalScale +
	 * horizontalOffset.
	 */
	private double horizontalScale = 0.0D;

	private double horizontalOffset = 0.0D;

	/**
	 * Number of filled entries in the time and level arrays; each new crossing is written at the
	 * current count, which is then incremented.
	 */
	private int crossOverTimeArrayLength = 0;
	private int crossOverLevelArrayLength = 0;

	private double[] crossOverTimeArray = null;
	private double[] crossOverLevelArray = null;
	private String signalSpeed = null;

	private double meanCrossoverLevel = 0.0D;

	/**
	 * Cached D+/D- scales and offsets, used here only to derive the 0.8 V raw thresholds for
	 * isBothLow.
	 */
	private double dpVertScale = 0.0D;
	private double dpVertOffset = 0.0D;
	private double dmVertScale = 0.0D;
	private double dmVertOffset = 0.0D;

	/**
	 * Raw-unit thresholds below which a line counts as low in isBothLow.
	 */
	private double dMMinVoltageLevel = 0.0D;
	private double dPMinVoltageLevel = 0.0D;

	/**
	 * Copies of crossings found next to a symbol 3 sample in interpolationForLSorFS; both temp
	 * arrays use tempCrossOverTimeArrayLength as their shared count.
	 */
	private double[] tempCrossOverTimeArray = null;
	private double[] tempCrossOverLevelArray = null;
	private int tempCrossOverTimeArrayLength = 0;

	/**
	 * Private so instances come only from getMeasurement; allocates the 1200-entry arrays, sets up
	 * statistics in volts under this measurement's name and loads the standard limits.
	 */
	private CrossOverMeasurement() {
		setName("Crossover Voltage");
		initializeArray();
		statistics = new Statistics();
		statistics.setMeasName(getName());
		statistics.setUnit("V");
		initializeUSBStandardValues();
	}

	/**
	 * Finds the crossover times of the differential signal for high speed.
	 */
	public void calculateCrossOverForHS() {

		// Symbols are indexed by sample, and startIndices holds the first sample of each region in
		// order, so dataStateSymbols[startIndices[i]] is the symbol of region i.
		byte[] dataStateSymbols = LykaApp.getApplication().getPIMToAlgoInterface()
						.getDataStateSymbolArray();

		int[] startIndices = LykaApp.getApplication().getPIMToAlgoInterface()
						.getStartRegionIndices();

		int startIndexLength = LykaApp.getApplication().getPIMToAlgoInterface()
						.getStartRegionIndexLength();

		getDiffData();

		// Raw sample value that maps to 0 V, inverting volts = raw * scale - offset; e.g. offset
		// 0.5 and scale 0.01 give 0.5 / 0.01 = 50.
		double crossLevel = (0.0D +
						LykaApp.getApplication().getWaveformDataInterface().getDifferential()
										.getVerticalOffset()) /
						LykaApp.getApplication().getWaveformDataInterface().getDifferential()
										.getVerticalScale();

		byte currentSymbol = 0;
		byte previousSymbol = dataStateSymbols[0];

		// Each region records at most one crossing; the scan ends once the 1200 entries are full.
		for (int i = 0; i < startIndexLength && getCrossOverTimeArrayLength() < getCrossOverTimeArray().length; i++) {
			currentSymbol = dataStateSymbols[startIndices[i]];

			switch (currentSymbol) {
							// A switch between symbols 1 and 2 puts the crossing between the last
							// sample of the previous region and the first of this one, so
							// interpolation starts one sample before the region start.
							case 1:
								if (2 == previousSymbol) {
									interpolationForHS(startIndices[i] - 1);
								}

								previousSymbol = currentSymbol;

								break;

							case 2:
								if (1 == previousSymbol) {
									interpolationForHS(startIndices[i] - 1);
								}

								previousSymbol = currentSymbol;

								break;

							// For symbols 3 and 4 the crossing lies inside the region, so samples
							// are searched up to the next region's start; the first and last
							// regions are skipped and, through that early break, leave
							// previousSymbol unchanged.
							case 3:
							case 4:

								int j = startIndices[i];

								if ((i == 0) || (i == startIndexLength - 1)) {
									break;
								} else {

									while (j <= startIndices[i + 1]) {
										// An exact hit on the 0 V raw level is recorded as that
										// sample's time, without interpolation.
										if (diffData[j] == crossLevel) {

											double crossOverTime = (j * getHorizontalScale()) +
															getHorizomntalOffset();

											getCrossOverTimeArray()[getCrossOverTimeArrayLength()] = crossOverTime;
											setCrossOverTimeArrayLength(getCrossOverTimeArrayLength() + 1);

											break;
										} else if (((diffData[j - 1] < crossLevel) &&
														(diffData[j] > crossLevel)) ||
														((diffData[j - 1] > crossLevel) &&
														(diffData[j] < crossLevel))) {
											// A sign change between j-1 and j means the trace
											// passed 0 V between them; the break keeps only the
											// first such crossing in the region.
											interpolationForHS(j - 1);

											break;
										}

										j++;
									}

									previousSymbol = currentSymbol;

									break;
								}

							// Any other symbol only becomes the new previous symbol.
							default:
								previousSymbol = currentSymbol;

								break;
			}
		}
	}

	/**
         * This method performs the calculation of Crossovers for all
         * Symbols in low and full speed.
         *
	 */
	public void calculateCrossOverForLSorFS() {

		byte[] dataStateSymbols = LykaApp.getApplication().getPIMToAlgoInterface()
						.getDataStateSymbolArray();

		int[] startIndices = LykaApp.getApplication().getPIMToAlgoInterface()
						.getStartRegionIndices();

		int startIndexLength = LykaApp.getApplication().getPIMToAlgoInterface()
						.getStartRegionIndexLength();

		short[] diffData = getDiffData();

		double crossLevel = (0.0D +
						LykaApp.getApplication().getWaveformDataInterface().getDifferential()
										.getVerticalOffset()) /
						LykaApp.getApplication().getWaveformDataInterface().getDifferential()
										.getVerticalScale();

		LykaApp.getApplication().getPIMToAlgoInterface().getCrossOverTemp();

		int count = 0;

		byte currentSymbol = 0;
		byte previousSymbol = dataStateSymbols[0];

		// Each region records at most one crossing; the scan ends once the 1200 entries are full.
		for (int i = 0; i < startIndexLength && getCrossOverTimeArrayLength() < getCrossOverTimeArray().length; i++) {

			currentSymbol = dataStateSymbols[startIndices[i]];

			switch (currentSymbol) {
							// Same region-change rule as at high speed, but the crossing comes
							// from intersecting D+ and D-, which also yields a voltage.
							case 1:

								if (2 == previousSymbol) {
									interpolationForLSorFS(startIndices[i] - 1);
								}

								previousSymbol = currentSymbol;

								break;

							case 2: {

								if (1 == previousSymbol) {
									interpolationForLSorFS(startIndices[i] - 1);
								}

								previousSymbol = currentSymbol;

								break;
							}

							// Only symbol 3 is searched within its region here; symbol 4 falls to
							// the default case.
							case 3:

								int j = startIndices[i];

								if ((i == 0) || (i == startIndexLength - 1)) {
									break;
								} else {

									while (j <= startIndices[i + 1]) {
										// An exact hit records the sample's time and the D+
										// voltage at that sample as the crossover level, both
										// counts advancing together.
										if (diffData[j] == crossLevel) {

											double dPVertScale = LykaApp.getApplication().getWaveformDataInterface()
															.getDPlus().getVerticalScale();
											double dPVertOffset = LykaApp.getApplication().getWaveformDataInterface()
															.getDPlus().getVerticalOffset();

											double VoltDPlus = ((getDPlusData()[j] * dPVertScale) - dPVertOffset);
											double crossOverTime = (j * getHorizontalScale()) +
															getHorizomntalOffset();

											getCrossOverTimeArray()[getCrossOverTimeArrayLength()] = crossOverTime;
											getCrossOverLevelArray()[getCrossOverLevelArrayLength()] = VoltDPlus;
											setCrossOverTimeArrayLength(getCrossOverTimeArrayLength() + 1);
											setCrossOverLevelArrayLength(getCrossOverLevelArrayLength() + 1);

											break;
										} else if ((((diffData[j - 1] < crossLevel) &&
														(diffData[j] > crossLevel)) ||
														((diffData[j - 1] > crossLevel) &&
														(diffData[j] < crossLevel))) && !isBothLow(j)) {
											// Reached only when D+ and D- are not both below 0.8 V
											// at j-1 and j; a sign change with both lines low is
											// passed over and the search moves on to later
											// samples.
											interpolationForLSorFS(j - 1);

											break;
										}

										j++;
									}

									previousSymbol = currentSymbol;

									break;
								}

							default:
								previousSymbol = currentSymbol;

								break;
			}
		}
	}

	/**
	 * Used to calculate average of Crossover point.
	 */
	protected void calculateMeanCrossoverLevel() {

		// Plain average of the recorded levels; with a count of zero the division is 0.0 / 0 and
		// the mean becomes NaN.
		double meanCrossover = 0.0;

		for (int i = 0; i < getCrossOverLevelArrayLength(); i++) {
			meanCrossover = meanCrossover + getCrossOverLevelArray()[i];
		}

		meanCrossover = meanCrossover / getCrossOverLevelArrayLength();
		setMeanCrossoverLevel(meanCrossover);
	}

	/**
	 * Populates the Statistics object with Max, Min, Pk2Pk, Mean,
	 * RMS, Standard Deviation, Population for cross Over Array.
	 */

	public void calculateStatistics() {

		// User limits are read up front but only used when user configuration is on.
		double userConfigMin = LykaApp.getApplication().getMeasConfigureLimitsInterface(getName())
						.getMinimum();
		double userConfigMax = LykaApp.getApplication().getMeasConfigureLimitsInterface(getName())
						.getMaximum();

		if (signalSpeed != "High Speed") {

			// Max and min are taken from the recorded levels; both come out as 0.0 when none are
			// recorded.
			statistics.setMax(calculateMaxCross());
			statistics.setMin(calculateMinCross());
			pkpkMeasurement();
			meanMeasurement(getCrossOverLevelArray(), getCrossOverLevelArrayLength());
			rmsMeasurement(getCrossOverLevelArray(), getCrossOverLevelArrayLength());
			standardDeaviationMeasurement(getCrossOverLevelArray(),
							getCrossOverLevelArrayLength());
			populationMeasurement(getCrossOverLevelArrayLength());
			statistics.setUnit("V");

			String speed = LykaApp.getApplication().getMeasurementSelectionInterface()
							.getSignalSpeed();

			// Pass needs the whole range strictly inside the standard band, Conditional Pass
			// strictly inside the wider waiver band; e.g. min 1.1 V and max 1.9 V miss Pass (1.1
			// is not above 1.3) but fit 0.8 to 2.5, giving Conditional Pass.
			if (speed.equals("Low Speed")) {

				if ((statistics.getMin() > LSLower) && (statistics.getMax() < LSUpper)) {
					statistics.setPassFailStatistics("Pass");
				} else if ((statistics.getMin() > LSWaiverLower) &&
								(statistics.getMax() < LSWaiverUpper)) {
					statistics.setPassFailStatistics("Conditional Pass");
				} else {
					statistics.setPassFailStatistics("Fail");
				}
			} else if (speed.equals("Full Speed")) {

				if ((statistics.getMin() > FSLower) && (statistics.getMax() < FSUpper)) {
					statistics.setPassFailStatistics("Pass");
				} else if ((statistics.getMin() > FSWaiverLower) &&
								(statistics.getMax() < FSWaiverUpper)) {
					statistics.setPassFailStatistics("Conditional Pass");

				} else {
					statistics.setPassFailStatistics("Fail");
				}
			}

			// With user configuration on, the user's minimum and maximum replace the standard band
			// for Pass, while Conditional Pass still uses the waiver band of the current speed.
			if (LykaApp.getApplication().getPreferenceModel().isUserConfig()) {

				if (speed.equals("Low Speed")) {

					if ((statistics.getMin() > userConfigMin) &&
									(statistics.getMax() < userConfigMax)) {
						statistics.setUserPassFailStatus("Pass");
					} else if ((statistics.getMin() > LSWaiverLower) &&
									(statistics.getMax() < LSWaiverUpper)) {
						statistics.setUserPassFailStatus("Conditional Pass");
					} else {
						statistics.setUserPassFailStatus("Fail");
					}
				} else if (speed.equals("Full Speed")) {

					if ((statistics.getMin() > userConfigMin) &&
									(statistics.getMax() < userConfigMax)) {
						statistics.setUserPassFailStatus("Pass");
					} else if ((statistics.getMin() > FSWaiverLower) &&
									(statistics.getMax() < FSWaiverUpper)) {
						statistics.setUserPassFailStatus("Conditional Pass");
					} else {
						statistics.setUserPassFailStatus("Fail");
					}
				}
			}
		}
	}

	/**
	 * Runs one measurement: initialisation must come first because both scans read the arrays and
	 * timebase it loads, and the mean is computed before grading. Earlier results are not cleared
	 * here, so without resetAll between runs new crossings are appended after the old ones and the
	 * 1200-entry cap is reached sooner.
	 */
	public void execute() {

		initialisationCrossOver();

		if (getSignalSpeed().equals("High Speed")) {
			calculateCrossOverForHS();
		} else {
			calculateCrossOverForLSorFS();
		}

		calculateMeanCrossoverLevel();

		calculateStatistics();
	}

	public double[] getCrossOverLevelArray() {
		return crossOverLevelArray;
	}

	public int getCrossOverLevelArrayLength() {
		return crossOverLevelArrayLength;
	}

	public double[] getCrossOverTimeArray() {
		return crossOverTimeArray;
	}

	public double[] getTempCrossOverTimeArray() {
		return tempCrossOverTimeArray;
	}

	public int getCrossOverTimeArrayLength() {
		return crossOverTimeArrayLength;
	}

	public short[] getDiffData() {
		return diffData;
	}

	public short[] getDMinusData() {
		return dMinusData;
	}

	public short[] getDPlusData() {
		return dPlusData;
	}

	public double getHorizomntalOffset() {
		return horizontalOffset;
	}

	public double getHorizontalScale() {
		return horizontalScale;
	}

	public double getMeanCrossoverLevel() {
		return meanCrossoverLevel;
	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static CrossOverMeasurementInterface getMeasurement() {

		if (crossOverMeasurement == null) {
			crossOverMeasurement = new CrossOverMeasurement();
		}

		return crossOverMeasurement;
	}

	public String getSignalSpeed() {
		return signalSpeed;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	/**
	 * This method retrieves Speed and uses DMinus and DPlus vertical
	 * Scale and Vertical Offset for LS & FS; DIFFERENTIAL is used for
	 * HS. horizontalScale and horizontalOffset of Differential is also
	 * used. Worker methods in CrossOverMeasurement use these values.
	 */
	public void initialisationCrossOver() {

		// The speed string decides which traces are loaded, and execute compares it with "High
		// Speed" to pick the scan.
		setSignalType(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed());
		diffData = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData();

		// D+ and D- data and scales are needed only by the low/full-speed path.
		if (!getSignalSpeed().equals("High Speed")) {
			dPlusData = LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData();
			dMinusData = LykaApp.getApplication().getWaveformDataInterface().getDMinus()
							.getData();

			dpVertOffset = LykaApp.getApplication().getWaveformDataInterface().getDPlus()
							.getVerticalOffset();
			dpVertScale = LykaApp.getApplication().getWaveformDataInterface().getDPlus()
							.getVerticalScale();
			dmVertOffset = LykaApp.getApplication().getWaveformDataInterface().getDMinus()
							.getVerticalOffset();
			dmVertScale = LykaApp.getApplication().getWaveformDataInterface().getDMinus()
							.getVerticalScale();

			// 0.8 V expressed in raw sample units of each line
			dPMinVoltageLevel = (0.8D + dpVertOffset) / dpVertScale;

			dMMinVoltageLevel = (0.8D + dmVertOffset) / dmVertScale;
		}

		// The timebase always comes from the differential trace; D+ and D- sample indices are
		// converted with this same timebase.
		horizontalScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
						.getHorizontalScale();
		horizontalOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
						.getHorizontalOffset();
	}

	/**
	 * Allocates four 1200-element arrays, replacing any earlier ones and their contents; the fill
	 * counts are not touched.
	 */
	public void initializeArray() {
		crossOverTimeArray = new double[1200];
		crossOverLevelArray = new double[1200];
		tempCrossOverTimeArray = new double[1200];
		tempCrossOverLevelArray = new double[1200];
	}

        /**
         * Initializes LS and FS Limits and Standard min and max Values. these are
         * may be useful in pass-fail determination and user configuration edits.
         */
	private void initializeUSBStandardValues() {

		// Standard band is 1.3 to 2.0 V and waiver band 0.8 to 2.5 V, the same for low and full
		// speed.
		LSLower = 1.3;
		LSUpper = 2.0;
		LSWaiverLower = 0.8;
		LSWaiverUpper = 2.5;

		FSLower = 1.3;
		FSUpper = 2.0;
		FSWaiverLower = 0.8;
		FSWaiverUpper = 2.5;

		// The Min/Max values start out equal to the standard band.
		LSMin = LSLower;
		LSMax = LSUpper;
		FSMin = FSLower;
		FSMax = FSUpper;
	}

	/**
	 * Calculates Crossover with interpolation for HS Signals. Uses Preindex and
	 * Next index for calculations.
	 */
	public void interpolationForHS(int index) {

		int prevIndex = index;
		int nextIndex = index + 1;

		double crossOverTime = 0.0;

		double vScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
						.getVerticalScale();
		double vOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
						.getVerticalOffset();

		// Differential samples are converted to volts as raw * scale - offset.
		double prevVolt = ((getDiffData()[prevIndex] * vScale) - vOffset);
		double nextVolt = ((getDiffData()[nextIndex] * vScale) - vOffset);

		double prevTime = (prevIndex * getHorizontalScale()) + getHorizomntalOffset();
		double nextTime = (nextIndex * getHorizontalScale()) + getHorizomntalOffset();

		// Linear interpolation of the 0 V crossing between the two samples: t = (t0*v1 - t1*v0) /
		// (v1 - v0); e.g. t0 0, t1 1, v0 -1, v1 1 gives 1 / 2 = 0.5.
		double crossProduct = (prevTime * nextVolt) - (nextTime * prevVolt);
		double difference = (nextVolt - prevVolt) * 1.0D;

		if (difference != 0.0D) {
			crossOverTime = crossProduct / difference;
		} else {
			// Equal voltages give no slope to interpolate along, so the midpoint time is used.
			crossOverTime = (prevTime + nextTime) / 2.0;
		}

		// Only a time is stored; the level array and its count are left unchanged on this path.
		getCrossOverTimeArray()[getCrossOverTimeArrayLength()] = crossOverTime;
		setCrossOverTimeArrayLength(getCrossOverTimeArrayLength() + 1);
	}

	/**
	 * Calculates Crossover with interpolation for LS & FS Signals. Uses
	 * Preindex, Next index and DPlus,DMinus for calculations.
	 */
	public void interpolationForLSorFS(int index) {

		// Symbols are read so the crossing can also be copied into the temp arrays when it sits
		// next to symbol 3.
		byte[] dataStateSymbols = LykaApp.getApplication().getPIMToAlgoInterface()
						.getDataStateSymbolArray();
		LykaApp.getApplication().getPIMToAlgoInterface().getStartRegionIndices();

		int preIndex = index;
		int nextIndex = index + 1;

		double crossOverLevel = 0.0D;
		double crossOverTime = 0.0D;

		double dPVertScale = LykaApp.getApplication().getWaveformDataInterface().getDPlus()
						.getVerticalScale();
		double dPVertOffset = LykaApp.getApplication().getWaveformDataInterface().getDPlus()
						.getVerticalOffset();
		double dMVertScale = LykaApp.getApplication().getWaveformDataInterface().getDMinus()
						.getVerticalScale();
		double dMVertOffset = LykaApp.getApplication().getWaveformDataInterface().getDMinus()
						.getVerticalOffset();

		double prevVoltDPlus = ((getDPlusData()[preIndex] * dPVertScale) - dPVertOffset);
		double prevVoltDMinus = ((getDMinusData()[preIndex] * dMVertScale) - dMVertOffset);
		double nextVoltDPlus = ((getDPlusData()[nextIndex] * dPVertScale) - dPVertOffset);
		double nextVoltDMinus = ((getDMinusData()[nextIndex] * dMVertScale) - dMVertOffset);

		double prevTime = (preIndex * getHorizontalScale()) + getHorizomntalOffset();
		double nextTime = (nextIndex * getHorizontalScale()) + getHorizomntalOffset();

		// Intersects the straight D+ and D- segments between the two samples; sumVolt is the D-
		// change minus the D+ change. E.g. t0 0, t1 1, D+ 0 to 2 V, D- 2 to 0 V: sumVolt -4,
		// productVolt -4 gives level 1 V, prodTime -2 gives time 0.5.
		double sumVolt = prevVoltDPlus - nextVoltDPlus + nextVoltDMinus - prevVoltDMinus;
		double productVolt = (prevVoltDPlus * nextVoltDMinus) - (prevVoltDMinus * nextVoltDPlus);
		double prodTime = (prevVoltDPlus * nextTime) - (nextVoltDPlus * prevTime) +
						(nextVoltDMinus * prevTime) - (prevVoltDMinus * nextTime);

		if (sumVolt != 0.0D) {
			crossOverLevel = productVolt / sumVolt;
			crossOverTime = prodTime / sumVolt;
		} else {
			// Parallel segments never meet, so the midpoint time and the D+ average are used
			// instead.
			crossOverLevel = (prevVoltDPlus + nextVoltDPlus) / 2.0D;
			crossOverTime = (prevTime + nextTime) / 2.0D;
		}

		getCrossOverLevelArray()[getCrossOverLevelArrayLength()] = crossOverLevel;
		getCrossOverTimeArray()[getCrossOverTimeArrayLength()] = crossOverTime;

		// Crossings whose sample or either neighbour carries symbol 3 are also copied into the
		// temp arrays; index - 1 and index + 1 must be valid symbol indices.
		if ((dataStateSymbols[index] == 3) ||
						(dataStateSymbols[index - 1] == 3) ||
						(dataStateSymbols[index + 1] == 3)) {

			getTempCrossOverTimeArray()[getTempCrossOverTimeArrayLength()] = crossOverTime;
			getTempCrossOverLevelArray()[getTempCrossOverTimeArrayLength()] = crossOverLevel;
			setTempCrossOverTimeArrayLength(getTempCrossOverTimeArrayLength() + 1);
		}

		// Both counts advance together, keeping each time entry paired with its level entry at the
		// same index.
		setCrossOverLevelArrayLength(getCrossOverLevelArrayLength() + 1);
		setCrossOverTimeArrayLength(getCrossOverTimeArrayLength() + 1);
	}

	/**
	 * check for both low condition
	 */
	public boolean isBothLow(int i) {

		boolean bothlow = false;

		// Compares raw samples with the 0.8 V raw thresholds set by initialisationCrossOver, so
		// that must have run for the current capture; e.g. with a threshold of 130, D+ samples of
		// 40 and 60 count as low.
		if ((dPlusData[i - 1] < dPMinVoltageLevel) && (dPlusData[i] < dPMinVoltageLevel) &&
						(dMinusData[i - 1] < dMMinVoltageLevel) &&
						(dMinusData[i] < dMMinVoltageLevel)) {

			bothlow = true;
		}

		return bothlow;
	}

	/**
	 * Zeros the timebase, the mean, all counts and the array entries up to the level count, then
	 * calls the inherited reset; the arrays themselves are kept for reuse.
	 */
	public void resetAll() {
		horizontalScale = 0.0;
		horizontalOffset = 0.0;

		for (int i = 0; i < crossOverLevelArrayLength; i++) {
			crossOverTimeArray[i] = 0.0;
			crossOverLevelArray[i] = 0.0;
			tempCrossOverTimeArray[i] = 0.0;
			tempCrossOverLevelArray[i] = 0.0;
		}

		crossOverTimeArrayLength = 0;
		crossOverLevelArrayLength = 0;
		tempCrossOverTimeArrayLength = 0;
		meanCrossoverLevel = 0.0;
		crossOverTimeArrayLength = 0;
		crossOverLevelArrayLength = 0;
		reset();
	}

	public void setCrossOverLevelArray(double[] newCrossOverLevelArray) {
		crossOverLevelArray = newCrossOverLevelArray;
	}

	public void setCrossOverLevelArrayLength(int newCrossOverLevelArrayLength) {
		crossOverLevelArrayLength = newCrossOverLevelArrayLength;
	}

	public void setCrossOverTimeArray(double[] newCrossOverArray) {
		crossOverTimeArray = newCrossOverArray;
	}

	public void setTempCrossOverTimeArray(double[] newCrossOverArray) {
		tempCrossOverTimeArray = newCrossOverArray;
	}

	public void setCrossOverTimeArrayLength(int newCrossOverTimeArrayLength) {
		crossOverTimeArrayLength = newCrossOverTimeArrayLength;
	}

	public void setMeanCrossoverLevel(double newMeanCrossoverLevel) {
		meanCrossoverLevel = newMeanCrossoverLevel;
	}

	private void setSignalType(String newSignalSpeed) {
		signalSpeed = newSignalSpeed;
	}

	/**
	 * Largest recorded crossover level, or 0.0 when none are recorded.
	 */
	public double calculateMaxCross() {

		double tmpMax = 0.0;

		if (crossOverLevelArrayLength != 0) {

			tmpMax = crossOverLevelArray[0];

			for (int i = 1; i < crossOverLevelArrayLength; i++) {

				if (tmpMax < crossOverLevelArray[i]) {
					tmpMax = crossOverLevelArray[i];
				}
			}
		}

		return tmpMax;
	}

	/**
	 * Smallest recorded crossover level, or 0.0 when none are recorded.
	 */
	public double calculateMinCross() {

		double tmpMin = 0.0;

		if (crossOverLevelArrayLength != 0) {
			tmpMin = crossOverLevelArray[0];

			for (int i = 1; i < crossOverLevelArrayLength; i++) {

				if (tmpMin > crossOverLevelArray[i]) {
					tmpMin = crossOverLevelArray[i];
				}
			}
		}

		return tmpMin;
	}

	public double[] getTempCrossOverLevelArray() {
		return tempCrossOverLevelArray;
	}

	public void setTempCrossOverLevelArray(double[] newCrossOverLevelArray) {
		tempCrossOverLevelArray = newCrossOverLevelArray;
	}

	public int getTempCrossOverTimeArrayLength() {
		return tempCrossOverTimeArrayLength;
	}

	public void setTempCrossOverTimeArrayLength(int newCrossOverTimeArrayLength) {
		tempCrossOverTimeArrayLength = newCrossOverTimeArrayLength;
	}
}
