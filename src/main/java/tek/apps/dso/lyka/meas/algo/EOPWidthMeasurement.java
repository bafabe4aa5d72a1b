package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.EOPWidthMeasurementInterface;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.pim.PacketIdentificationModule;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Class that represents EOP Width measurement.
 *
 */
public class EOPWidthMeasurement extends NonGraphicalAlgorithm implements EOPWidthMeasurementInterface {

    /**
     * Field EOPWidthMeasurement.
     */
    private static EOPWidthMeasurement fieldEOPWidthMeasurement = null;

    /**
     * Field crossInterface.
     *
     * @see CrossOverMeasurementInterface for more details...
     */
    private CrossOverMeasurementInterface crossInterface = null;

    /**
     * Field pimInterface.
     */
    private PIMToAlgoInterface pimInterface = null;

    /**
     * Field eOPWidthValue.
     */
    private double eOPWidthValue = 0.0;

    /**
     * Field signalSpeed.
     */
    private String signalSpeed = null;

    /**
     * Field dataStateSymbols.
     */
    private byte[] dataStateSymbols = null;

    /**
     * Field prevSignalData.
     */
    private short[] prevSignalData = null;

    /**
     * Field nextSignalData.
     */
    private short[] nextSignalData = null;

    /**
     * Field startEOP.
     */
    private int startEOP = 0;

    /**
     * Field stopEOP.
     */
    private int stopEOP = 0;

    /**
     * Field HorizontalScale.
     */
    private double horizontalScale = 0.0;

    /**
     * Field HorizomntalOffset.
     */
    private double horizomntalOffset = 0.0;

    /**
     * Field prevVertOffset.
     */
    private double prevVertOffset = 0.0;

    /**
     * Field prevVertScale.
     */
    private double prevVertScale = 0.0;

    /**
     * Field nextVertOffset.
     */
    private double nextVertOffset = 0.0;

    /**
     * Field nextVertScale.
     */
    private double nextVertScale = 0.0;

    /**
     * Field startindices.
     */
    private int[] startIndices = null;

    /**
     * Field EOPindex.
     */
    private int eopIndex = 0;

    /**
     * Field EopWidthInbit.
     */
    double EopWidthInbit = 0.0;


    /**
     * Field HSMinCompliantLow.
     */
    protected double HSMinCompliantLow = 0.0;

    /**
     * Field HSMinCompliantHigh.
     */
    protected double HSMinCompliantHigh = 0.0;

    /**
     * Field HSMaxCompliantLow.
     */
    protected double HSMaxCompliantLow = 0.0;

    /**
     * Field HSMaxCompliantHigh.
     */
    protected double HSMaxCompliantHigh = 0.0;

    /**
     * Field HSMinWaiverLow.
     */
    protected double HSMinWaiverLow = 0.0;

    /**
     * Field HSMinWaiverHigh.
     */
    protected double HSMinWaiverHigh = 0.0;

    /**
     * Field HSMaxWaiverLow.
     */
    protected double HSMaxWaiverLow = 0.0;

    /**
     * Field HSMaxWaiverHigh.
     */
    protected double HSMaxWaiverHigh = 0.0;


    /**
     * Class constructor ensuring singleton semantic and assigning unit.
     */
    private EOPWidthMeasurement() {
    	/* Set the name of the measurement, EOP Width */
        setName("EOP Width");
        // These interfaces are fetched once, when the singleton is built, and kept for its
        // lifetime.
        crossInterface = CrossOverMeasurement.getMeasurement();
        pimInterface = PacketIdentificationModule.getPacketIdentificationModule();
        /* Create an instance of the statistics object, which will hold the statistics data
         * for this measurement.
         */
        statistics = new Statistics();
        statisticsForBitInfo = new Statistics();

        statistics.setMeasName(getName());
        statisticsForBitInfo.setMeasName("EOP Width (Bits)");

        statistics.setUnit("s");
        statisticsForBitInfo.setUnit(" ");

        // Limits are loaded in the constructor, so they are fixed for the life of the singleton.
        initializeUSBStandardValues();
    }

    /**
     * Method calculateCrossing calculates the time at which the given
     * data array crosses the given level
     *
     * @param index       of type int
     * @param isFlag      of type boolean
     * @param level       of type double
     * @return double of Crossing time.
     */
    /*Calculate the crossing time*/
    public double calculateCrossing(int index, boolean isFlag, double level) {
        // Linear interpolation between sample index and index + 1, so the caller must keep index +
        // 1 inside the array.
        int preIndex = index;
        int nextIndex = index + 1;
        double prevVolt = 0.0;
        double nextVolt = 0.0;
        double crossOverTime = 0.0;
        if (isFlag) {
            // Raw samples become volts as sample * scale - offset; isFlag picks the prev channel
            // settings, otherwise the next channel settings.
            prevVolt = (getPrevSignalData()[preIndex] * getPrevVertScale()) - getPrevVertOffset();
            nextVolt = (getPrevSignalData()[nextIndex] * getPrevVertScale()) - getPrevVertOffset();
        } else {
            prevVolt = (getNextSignalData()[preIndex] * getNextVertScale()) - getNextVertOffset();
            nextVolt = (getNextSignalData()[nextIndex] * getNextVertScale()) - getNextVertOffset();
        }
        // Both sample times use the differential record's horizontal scale and offset, so prev and
        // next data are assumed to share one time base.
        double prevTime = (preIndex * getHorizontalScale()) + getHorizomntalOffset();
        double nextTime = (nextIndex * getHorizontalScale()) + getHorizomntalOffset();
        // Worked example: times 0 and 1e-9 s, volts -0.2 and 0.0, level -0.15 gives 0.05e-9 / 0.2
        // = 0.25e-9 s, a quarter of the way between the samples.
        double crossProduct = ((prevTime * nextVolt) - (nextTime * prevVolt)) + (level * (nextTime - prevTime));
        double difference = (nextVolt - prevVolt) * 1.0;
        // Two equal voltages have no crossing, and the method then returns 0.0 rather than
        // dividing by zero.
        if (difference != 0) {
            crossOverTime = (crossProduct / difference);
        }
        return crossOverTime;
    }

    /**
     * Calculates actual width of the EOP.
     */
    public void calculateEOPForHS() {
        double eopWidth = 0.0;
        double startTime = 0.0;
        double stopTime = 0.0;
        // The search limit comes from the differential record length, which is the same array the
        // high speed branch reads.
        int dataLength = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getLength();
        int startEOPIndex = getStartEOP();
        int stopEOPIndex = getStopEOP();
        double tmpVolt = 0.0;
        // Fixed thresholds of +0.15 V and -0.15 V mark where the EOP edges are taken; which one is
        // used depends on the symbol ahead of the EOP.
        double maxEOPLevel = 0.15;
        double minEOPLevel = -0.15;
        // The entry before eopIndex is read, and one more step back is taken when that entry's
        // symbol is 3, so eopIndex must be at least 1, or 2 in that case.
        int index = getEopIndex() - 1;

        if (dataStateSymbols[getStartIndices()[index]] == 3){
            index = index - 1;
        }
            // Symbol 1 measures both edges against the negative threshold; symbol 2 against the
            // positive one. Any other symbol leaves both times at 0.0 and the width at 0.
            if (dataStateSymbols[getStartIndices()[index]] == 1) {
                tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                if (tmpVolt < minEOPLevel) {
                    // Already below the threshold: walk back until the trace rises above it, then
                    // interpolate from that sample to the next one.
                    while ((tmpVolt < minEOPLevel) && (startEOPIndex > 0)) {
                        startEOPIndex--;
                        tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                    }
                    startTime = calculateCrossing(startEOPIndex, true, minEOPLevel);
                } else if (tmpVolt > minEOPLevel) {
			/* EOP starts from 0v (tmpvolt > minEOPLevel) or goes into the negative region (tmpvolt < minEOPLevel) */
                    while ((tmpVolt > minEOPLevel) && (startEOPIndex < dataLength - 1)) {
                        startEOPIndex++;
                        tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                    }
                    startTime = calculateCrossing(startEOPIndex - 1, true, minEOPLevel);
                }

        /* Calculation for stop of EOP */
                tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                if (tmpVolt < minEOPLevel) {
                    // The forward walks stop at the last sample, dataLength - 1, and read no
                    // further.
                    while ((tmpVolt < minEOPLevel) && (stopEOPIndex < dataLength - 1)) {
                        stopEOPIndex++;
                        tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                    }
                    stopTime = calculateCrossing(stopEOPIndex - 1, false, minEOPLevel);
                } else if (tmpVolt > minEOPLevel) {
			/* EOP starts from 0v (tmpvolt > minEOPLevel) or goes into the negative region (tmpvolt < minEOPLevel) */
                    while ((tmpVolt > minEOPLevel) && (stopEOPIndex > startEOP)) {
                        stopEOPIndex--;
                        tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                    }
                    stopTime = calculateCrossing(stopEOPIndex, false, minEOPLevel);
                }
            } else if (dataStateSymbols[getStartIndices()[index]] == 2) {
                tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                if (tmpVolt < maxEOPLevel) {
                    while ((tmpVolt < maxEOPLevel) && (startEOPIndex < dataLength - 1)) {
                        startEOPIndex++;/* Find the index till data is less than maxEOPLevel */
                        tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                    }
                    startTime = calculateCrossing(startEOPIndex - 1, true, maxEOPLevel);
                } else if (tmpVolt > maxEOPLevel) {
			/* EOP starts from 0v (tmpvolt < maxEOPLevel) or goes into the positive region (tmpvolt > maxEOPLevel) */
                    while ((tmpVolt > maxEOPLevel) && (startEOPIndex > 0)) {
                        startEOPIndex--;
                        tmpVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
                    }
                    startTime = calculateCrossing(startEOPIndex, true, maxEOPLevel);
                }

        /* Calculation for stop of EOP */
                tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                if (tmpVolt > maxEOPLevel) {
                    while ((tmpVolt > maxEOPLevel) && (stopEOPIndex < dataLength - 1)) {
                        stopEOPIndex++;
                        tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                    }
                    stopTime = calculateCrossing(stopEOPIndex - 1, false, maxEOPLevel);
                } else {
                    while ((tmpVolt < maxEOPLevel) && (stopEOPIndex > startEOP)) {
                        stopEOPIndex--;
                        tmpVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
                    }
                    stopTime = calculateCrossing(stopEOPIndex, false, maxEOPLevel);
                }
            }

        // Width is stop crossing minus start crossing, in seconds; it stays 0.0 when neither
        // symbol branch ran.
        eopWidth = stopTime - startTime;
        eOPWidthValue = eopWidth;

    	/*Up to here we have calculated the actual EOP width
    	 * Now we are converting this value into bits
    	*/
        double sigRate = ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Signal Rate")).getStatistics().getMean();
        // Worked example: 1.66667e-08 s at a mean rate of 4.8e8 gives 8.0 bits.
        EopWidthInbit = eopWidth * sigRate;
    }

    /**
     * Calculates EOP Width for USB signal.
     */
    public void calculateEOPWidthForLSandFS() {
        double eopWidth = 0.0;
        double startTime = 0.0;
        double stopTime = 0.0;
        // Here the loop limit is the length of the prev array, while the stop loop indexes the
        // next array, so both are assumed to be the same length.
        int dataLength = getPrevSignalData().length;
        int startEOPIndex = getStartEOP();
        int stopEOPIndex = getStopEOP();
        double tempPrevVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
        // The start edge is found by walking back from startEOP until the prev trace is at or
        // above the mean crossover level.
        while ((tempPrevVolt < crossInterface.getMeanCrossoverLevel()) && (startEOPIndex > 0)) {
            startEOPIndex--; /* Find the index till data is less than crossover */
            tempPrevVolt = (getPrevSignalData()[startEOPIndex] * getPrevVertScale()) - getPrevVertOffset();
        }
        startTime = calculateCrossing(startEOPIndex, true, crossInterface.getMeanCrossoverLevel());

        double tmpNextVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
        // The stop edge is found by walking forward from stopEOP until the next trace reaches the
        // crossover level; the crossing lies between that sample and the one before it.
        while ((tmpNextVolt < crossInterface.getMeanCrossoverLevel()) && (stopEOPIndex < dataLength - 1)) {
            stopEOPIndex++;/* Find the index till data is greater than crossover */
            tmpNextVolt = (getNextSignalData()[stopEOPIndex] * getNextVertScale()) - getNextVertOffset();
        }
        stopTime = calculateCrossing(stopEOPIndex - 1, false, crossInterface.getMeanCrossoverLevel());
        eopWidth = stopTime - startTime;
        eOPWidthValue = eopWidth;
    }

    /**
     * Calculate the statistics for the HS,FS,LS
     */
    public void calculateStatistics() {
        // Only high speed uses these flags, to choose between the two EOP width bands.
        boolean is8Bit = false;
        boolean is40Bit = false;
        double userConfigMin = LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMinimum();
        double userConfigMax = LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMaximum();

        // Each run reports one value: the width becomes the mean with population 1, and the spread
        // fields are zeroed.
        statistics.setMax(0);
        statistics.setMin(0);
        statistics.setPkpk(0);
        statistics.setMean(getEOPWidthValue());
        statistics.setRms(0.0);
        statistics.setStdDev(0.0);
        statistics.setPopulation(1);
        statistics.setUnit("s");

        statisticsForBitInfo.setMax(0);
        statisticsForBitInfo.setMin(0);
        statisticsForBitInfo.setPkpk(0);
        // The bit count is whatever the last high speed run left, and 0.0 after resetAll, because
        // the LS/FS path never sets it.
        statisticsForBitInfo.setMean(EopWidthInbit);
        statisticsForBitInfo.setRms(0.0);
        statisticsForBitInfo.setStdDev(0.0);
        statisticsForBitInfo.setPopulation(1);
        statisticsForBitInfo.setUnit(" ");
    	
        /* Check whether the values are with in the limits or not.
         * Compare the values with the USB spec limits and set the 
         * status Pass, Conditional Pass or Fail
         */
        String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    	
        /* If signal is Low Speed, perform Compliance test based
         * on below mentioned conditions
         */
        if (speed.equals("Low Speed")) {
            /* if Mean value of the EOPWidth is within the limits then
             * set the PassFail status to Pass
             */
            if ((statistics.getMean() > LSLower) && (statistics.getMean() < LSUpper)) {
                statistics.setPassFailStatistics("Pass");
            }
            /* Otherwise, set the PassFail status to 
             * Conditional Pass
             */
            else {
                // Outside the window, LS and FS only drop to Conditional Pass and never to Fail.
                statistics.setPassFailStatistics("Conditional Pass");
            }
        }
        /* If Signal is Full Speed, perform Compliance test based
         * on below mentioned conditions
         */
        else if (speed.equals("Full Speed")) {
            /* if Mean value of the EOPWidth is within the limits then
             * set the PassFail status to Pass
             */
            if ((statistics.getMean() > FSLower) && (statistics.getMean() < FSUpper)) {
                statistics.setPassFailStatistics("Pass");
            }
            /* Otherwise, set the PassFail status to 
             * Conditional Pass
             */
            else {
                statistics.setPassFailStatistics("Conditional Pass");
            }
        }
        /* If Signal is High Speed, perform Compliance test based
         * on below mentioned conditions
         */
        else if (speed.equals("High Speed")) {
            /* if Mean value of the EOPWidth is within the 8 bit waiver limits
             * then treat it as an 8 bit EOP
             */
            if ((statistics.getMean() > HSMinWaiverLow) && (statistics.getMean() < HSMaxWaiverLow)) {
                is8Bit = true;
            }
            /* Otherwise, if it is within the 40 bit waiver limits
             * then treat it as a 40 bit EOP
             */
            else if ((statistics.getMean() > HSMinWaiverHigh) && (statistics.getMean() < HSMaxWaiverHigh)) {
                // A width between 3.333e-08 and 8.2229e-08, or outside both bands, matches neither
                // flag and ends in Fail.
                is40Bit = true;
            }

            if (is8Bit) {
                if ((statistics.getMean() > HSMinCompliantLow) && (statistics.getMean() < HSMaxCompliantLow)) {
                    statistics.setPassFailStatistics("Pass");
                    statisticsForBitInfo.setPassFailStatistics("Pass");
                } else {
                    statistics.setPassFailStatistics("Conditional Pass");
                    statisticsForBitInfo.setPassFailStatistics("Conditional Pass");
                }
            } else if (is40Bit) {
                if ((statistics.getMean() > HSMinCompliantHigh) && (statistics.getMean() < HSMaxCompliantHigh)) {
                    statistics.setPassFailStatistics("Pass");
                    statisticsForBitInfo.setPassFailStatistics("Pass");
                } else {
                    statistics.setPassFailStatistics("Conditional Pass");
                    statisticsForBitInfo.setPassFailStatistics("Conditional Pass");
                }
            } else {
                statistics.setPassFailStatistics("Fail");
                statisticsForBitInfo.setPassFailStatistics("Fail");
            }
        }


        /* If USer has defined his own limits
         * then calculate Pass/Fail status based on user defined
         * limits
         */
        if (LykaApp.getApplication().getPreferenceModel().isUserConfig()) {
            // User limits only set the user status; the compliance status set above is left as it
            // is.
            if (speed.equals("Low Speed")) {
                if ((statistics.getMean() > userConfigMin) && (statistics.getMean() < userConfigMax)) {
                    statistics.setUserPassFailStatus("Pass");
                } else if ((statistics.getMean() > LSWaiverLower) && (statistics.getMean() < LSWaiverUpper)) {
                    statistics.setUserPassFailStatus("Conditional Pass");
                } else {
                    statistics.setUserPassFailStatus("Conditional Pass");
                }
            } else if (speed.equals("Full Speed")) {
                if ((statistics.getMean() > userConfigMin) && (statistics.getMean() < userConfigMax)) {
                    statistics.setUserPassFailStatus("Pass");
                } else if ((statistics.getMean() > FSWaiverLower) && (statistics.getMean() < FSWaiverUpper)) {
                    statistics.setUserPassFailStatus("Conditional Pass");
                } else {
                    statistics.setUserPassFailStatus("Conditional Pass");
                }
            } else if (speed.equals("High Speed")) {
                if ((statistics.getMean() > userConfigMin) && (statistics.getMean() < userConfigMax)) {
                    statistics.setUserPassFailStatus("Pass");
                    // Only the high speed branch mirrors the user status into the bit statistics.
                    statisticsForBitInfo.setUserPassFailStatus("Pass");
                } else if ((statistics.getMean() > HSWaiverLower) && (statistics.getMean() < HSWaiverUpper)) {
                    statistics.setUserPassFailStatus("Conditional Pass");
                    statisticsForBitInfo.setUserPassFailStatus("Conditional Pass");
                } else {
                    statistics.setUserPassFailStatus("Fail");
                    statisticsForBitInfo.setUserPassFailStatus("Fail");
                }
            }
        }
    }

    /*Run the measurement*/
    public void execute() {
        // Local startEOP and stopEOP shadow the fields until the setters below copy them in.
        boolean isEopNotPresent = false;
        int startEOP =  LykaApp.getApplication().getPIMToAlgoInterface().getStartEOP();
        int stopEOP = LykaApp.getApplication().getPIMToAlgoInterface().getStopEOP();
        int wfmLength = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getLength();

        /* Since Differential array is used on edge to calculate sample point.
         * If EOP is present at least 2 sample points are required.
         * If array maximum index (wfm length -1) found, just back off the EOP one sample point earlier so that an array index out of bounds exception is avoided.
         */
        if (startEOP == (wfmLength - 1))
            startEOP = startEOP-1;

        // Edge searches read index + 1, so an EOP at the last sample is moved back by one to keep
        // that read inside the array.
        if (stopEOP == (wfmLength - 1))
            stopEOP = stopEOP-1;

        setStartEOP(startEOP);
        setStopEOP(stopEOP);

        /*If startEOP or stopEOP is 0
         Then skip the width calculation and only calculate statistics
         */
        if ((getStartEOP() == 0) || (getStopEOP() == 0)) {
            // An index of 0 is taken to mean no EOP was found; the width then keeps its previous
            // value and statistics are still produced.
            isEopNotPresent = true;
        }
        if (!isEopNotPresent) {
        /*Initialize the required parameters for the algorith. */
            initializeEOPData();
            /*Calculate the mean EOP Width for Low Speed or Full Speed
             * Using average crossover level.
             */
            if (!signalSpeed.equals("High Speed")) {
                calculateEOPWidthForLSandFS();
            }
            /*Calculate the EOP Width for High speed
             *
             */
            else {
                calculateEOPForHS();
            }
        }

    	/*Calculate the statistics */
        calculateStatistics();
    }
    
    /*Get the EOP index*/
    public int getEopIndex() {
        return (eopIndex);
    }

    /*Get the EOP width value*/
    public double getEOPWidthValue() {
        return eOPWidthValue;
    }
    
    /*Get the HorizomntalOffset*/
    public double getHorizomntalOffset() {
        return horizomntalOffset;
    }
    
    /*Get the HorizontalScale*/
    public double getHorizontalScale() {
        return horizontalScale;
    }
    
    /*Get the Instance for this algorithm*/
    public static EOPWidthMeasurementInterface getMeasurement() {
        // Lazily created on first call and shared by every later caller.
        if (fieldEOPWidthMeasurement == null) {
            fieldEOPWidthMeasurement = new EOPWidthMeasurement();
        }
        return fieldEOPWidthMeasurement;
    }
    
    /*Get the NextSignalData*/
    public short[] getNextSignalData() {
        return nextSignalData;
    }
    
    /*Get the NextVertOffset*/
    public double getNextVertOffset() {
        return nextVertOffset;
    }
    
    /*Get the VertScale*/
    public double getNextVertScale() {
        return nextVertScale;
    }

    /*Get the getPrevSignalData*/
    public short[] getPrevSignalData() {
        return prevSignalData;
    }
    
    /*Get the VertOffset*/
    public double getPrevVertOffset() {
        return prevVertOffset;
    }

    /*Get the VertScale*/
    public double getPrevVertScale() {
        return prevVertScale;
    }

    /*Get the SignalSpeed*/
    public String getSignalSpeed() {
        return signalSpeed;
    }
    
    /*Get the startEOP*/
    public int getStartEOP() {
        return startEOP;
    }

    /*Get the starIndices*/
    public int[] getStartIndices() {
        return startIndices;
    }

    /*Get the Statistics*/
    public Statistics getStatistics() {
        return (statistics);
    }
    
    /*Get the stopEOP*/
    public int getStopEOP() {
        return stopEOP;
    }

    /**
     * Initializes Data.
     */
    private void initializeEOPData() {
        setSignalSpeed(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed());

        dataStateSymbols = LykaApp.getApplication().getPIMToAlgoInterface().getDataStateSymbolArray();

        setStartIndices(LykaApp.getApplication().getPIMToAlgoInterface().getStartRegionIndices());

        // The value stored as the EOP index comes from getEOPOnStartIndexArray and is later used
        // to index the start indices.
        setEopIndex(LykaApp.getApplication().getPIMToAlgoInterface().getEOPOnStartIndexArray());

        if (signalSpeed.equals("Low Speed")) {
            // The symbol just before startEOP picks which single-ended trace supplies the start
            // edge, so startEOP must be at least 1.
            if (dataStateSymbols[getStartEOP() -1] == 2) {
                setPrevSignalData(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData());
                setPrevVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalOffset());
                setPrevVertScale(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalScale());
            } else if (dataStateSymbols[getStartEOP() - 1] == 1) {
                setPrevSignalData(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getData());
                setPrevVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalOffset());
                setPrevVertScale(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalScale());
            }
            // The symbol just after stopEOP picks the trace for the stop edge, so stopEOP + 1 must
            // be inside the symbol array. If no symbol matches, the arrays from the previous run,
            // or null after resetAll, are kept.
            if (dataStateSymbols[getStopEOP() + 1] == 5) {
                setNextSignalData(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getData());
                setNextVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalOffset());
                setNextVertScale(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalScale());
            } else if (dataStateSymbols[getStopEOP() + 1] == 2) {
                setNextSignalData(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData());
                setNextVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalOffset());
                setNextVertScale(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalScale());
            }
        } else if (signalSpeed.equals("Full Speed")) {
            // Full speed maps the same symbols to the opposite traces from low speed.
            if (dataStateSymbols[getStartEOP() - 1] == 1) {
                setPrevSignalData(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData());
                setPrevVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalOffset());
                setPrevVertScale(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalScale());
            } else if (dataStateSymbols[getStartEOP() - 1] == 2) {
                setPrevSignalData(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getData());
                setPrevVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalOffset());
                setPrevVertScale(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalScale());
            }
            if (dataStateSymbols[getStopEOP() + 1] == 5) {
                setNextSignalData(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData());
                setNextVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalOffset());
                setNextVertScale(LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalScale());
            } else if (dataStateSymbols[getStopEOP() + 1] == 2) {
                setNextSignalData(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getData());
                setNextVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalOffset());
                setNextVertScale(LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalScale());
            }
        } else if (signalSpeed.equals("High Speed")) {
            // High speed reads both edges from the differential trace.
            setPrevSignalData(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData());
            setPrevVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalOffset());
            setPrevVertScale(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalScale());

            setNextSignalData(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData());
            setNextVertOffset(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalOffset());
            setNextVertScale(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalScale());
        }

        // The time base always comes from the differential record, whatever the speed.
        setHorizontalScale(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale());
        setHorizomntalOffset(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset());
    }

    /*Initialize the USB specification values*/
    private void initializeUSBStandardValues() {

        LSLower = 1.25e-06;
        LSUpper = 1.5e-06;
        LSWaiverLower = 1.25e-06;
        LSWaiverUpper = 1.5e-06;

        FSLower = 1.6e-07;
        FSUpper = 1.75e-07;
        FSWaiverLower = 1.6e-07;
        FSWaiverUpper = 1.75e-07;

        HSLower = 1.5625e-08;
        // HSUpper bounds the compliant 8-bit band; HSWaiverUpper sets the upper edge of the wider
        // 8-bit classification window in calculateStatistics.
        HSUpper = 1.77083e-08;
        HSWaiverLower = 1.5625e-08;
        HSWaiverUpper = 3.333e-08;

        LSMin = LSLower;
        LSMax = LSUpper;

        FSMin = FSLower;
        FSMax = FSUpper;

        HSMinCompliantLow = HSLower;
        // The 40-bit band: compliant between 8.2229e-08 and 8.4375e-08 s, and classified as 40-bit
        // up to 1.04166e-07 s.
        HSMinCompliantHigh = 8.2229e-08;
        HSMaxCompliantLow = HSUpper;
        HSMaxCompliantHigh = 8.4375e-08;
        HSMinWaiverLow = HSWaiverLower;
        HSMinWaiverHigh = 8.2229e-08;
        HSMaxWaiverLow = HSWaiverUpper;
        HSMaxWaiverHigh = 1.04166e-07;

    }
    
    /* 
     * reset all the variables to its default values 
     */
    public void resetAll() {
        eOPWidthValue = 0.0;
        EopWidthInbit = 0.0;

        /*
        * Field signalSpeed.
        */
        signalSpeed = null;

         /*
        * Field dataStateSymbols.
        */
        dataStateSymbols = null;

        /*
        * Field prevSignalData.
        */
        prevSignalData = null;

        /*
        * Field nextSignalData.
        */
        nextSignalData = null;

        /*
        * Field startEOP.
        */
        startEOP = 0;

        /*
        * Field stopEOP.
        */
        stopEOP = 0;

        /*
        * Field HorizontalScale.
        */
        horizontalScale = 0.0;

        /*
        * Field HorizomntalOffset.
        */
        horizomntalOffset = 0.0;

        /*
        * Field prevVertOffset.
        */
        prevVertOffset = 0.0;

        /*
        * Field prevVertScale.
        */
        prevVertScale = 0.0;

        /*
        * Field nextVertOffset.
        */
        nextVertOffset = 0.0;

        /*
        * Field nextVertScale.
        */
        nextVertScale = 0.0;

        // The shared reset runs before the bit mean is cleared.
        reset();
        statisticsForBitInfo.setMean(0.0);
    }

    /*Set the EOP index*/
    public void setEopIndex(int newEopIndex) {
        eopIndex = newEopIndex;
    }

    /*Set the HorizomntalOffset*/
    private void setHorizomntalOffset(double newHorizomntalOffset) {
        horizomntalOffset = newHorizomntalOffset;
    }

    /*Set the Horizontal Scale*/
    private void setHorizontalScale(double newHorizontalScale) {
        horizontalScale = newHorizontalScale;
    }

    /*Set the newNextSignalData*/
    private void setNextSignalData(short[] newNextSignalData) {
        nextSignalData = newNextSignalData;
    }

    /*Set the newNextVertOffset*/
    private void setNextVertOffset(double newNextVertOffset) {
        nextVertOffset = newNextVertOffset;
    }

    /*Set the newNextVertScale*/
    private void setNextVertScale(double newNextVertScale) {
        nextVertScale = newNextVertScale;
    }

    /*Set the newPrevSignalData*/
    private void setPrevSignalData(short[] newPrevSignalData) {
        prevSignalData = newPrevSignalData;
    }

    /*Set the PrevVertOffset*/
    private void setPrevVertOffset(double newPrevVertOffset) {
        prevVertOffset = newPrevVertOffset;
    }

    private void setPrevVertScale(double newPrevVertScale) {
        prevVertScale = newPrevVertScale;
    }

    /*Set the SignalSpeed*/
    private void setSignalSpeed(String newSignalSpeed) {
        signalSpeed = newSignalSpeed;
    }

    protected void setStartEOP(int newStartEOP) {
        startEOP = newStartEOP;
    }

    /*Set the start indices*/
    public void setStartIndices(int[] newStartIndices) {
        startIndices = newStartIndices;
    }

    /*Set the StopIndex*/
    protected void setStopEOP(int newStopEOP) {
        stopEOP = newStopEOP;
    }


}
