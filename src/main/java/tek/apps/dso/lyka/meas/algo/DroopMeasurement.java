package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

/**
 *
 * DroopMeasurement class defines droop measurement algorithm. Droop is a
 * simple non graphical basic measurement. The USB standard limit for droop
 * is less than 330 mV
 * 
 * @see         NonGraphicalAlgorithm
 *
 */
public class DroopMeasurement extends NonGraphicalAlgorithm implements
                                                            DroopConstants {

    /**
     * droopMeasurement is the instance of the DroopMeasurement class
     */
    private static DroopMeasurement droopMeasurement = null;

    /**
     * droopComplianceVoltage is compliance voltage
     */
    private double droopComplianceVoltage = 0.00;

    /**
     * droopVoltage is the measured droop voltage
     */
    private double droopVoltage = 0.00;

    /**
     * Creates a new DroopMeasurement object and initializes it.
     *
     */
    private DroopMeasurement() {
        setName("Droop Test");

        //
        // Attach a new bin to it
        //
        statistics = new Statistics();
        statistics.setMeasName(getName());

        // The limits are set here so that statistics and remarks have valid bounds even before
        // execute() is first called.
        initializeUSBStandardValues();
    }

    /**
     * calculateStatistics() procedure calculates statistics for DroopMeasurement algorithm
     */
    public void calculateStatistics() {
        
        String result = null;
        String res = null;

        double lowerLimit = 0.0;
        // The limits are looked up by the same "Droop Test" name that the constructor passes to
        // setName, so the two strings must stay identical.
        double userConfigMin = LykaApp.getApplication().getMeasConfigureLimitsInterface("Droop Test").getMinimum();
        double userConfigMax = LykaApp.getApplication().getMeasConfigureLimitsInterface("Droop Test").getMaximum();

        // Both bounds are strict, so a droop of exactly 0.0 V or exactly 0.33 V is marked Fail.
        if((droopVoltage > lowerLimit) && (droopVoltage < droopComplianceVoltage)) {
            statistics.setPassFailStatistics("Pass");
            result = "Droop  Test Passes";
        } else {
            //
            // mark the statistics object as fail
            //
            statistics.setPassFailStatistics("Fail");
            result = "Droop  Test Fail";
        }

        //
        // Set remarks
        //
        LykaNumberFormatter formatter = new LykaNumberFormatter(6);

        formatter.setValueToConvert(droopVoltage);
        String strDroop_HS = formatter.stringForValue();

        formatter.setValueToConvert(droopComplianceVoltage);
        String strDroop_USB = formatter.stringForValue();


        String strDroopResults = result + "\nDroop Value : " + strDroop_HS +
                                 "V" + "\nUSB Limits" + "  : > 0.0 mV to < " +
                                 strDroop_USB + "V";

        statistics.setRemarks(strDroopResults);

        //
        // Do this only if UserConfig is true
        // In addition to the above results, show the result calculated on
        // user configric values
        if(LykaApp.getApplication().getPreferenceModel().isUserConfig()) {
            // This repeats the USB-limit verdict so that the remark built below starts with the
            // same overall result.
            if((droopVoltage > lowerLimit) && (droopVoltage < droopComplianceVoltage)) {
                statistics.setPassFailStatistics("Pass");
                result = "Droop  Test Passes";
            } else {
                //
                // mark the statistics object as fail
                //
                statistics.setPassFailStatistics("Fail");
                result = "Droop  Test Fail";
            }

            //
            // Set remarks
            //
        	formatter.setValueToConvert(droopVoltage);
        	strDroop_HS = formatter.stringForValue();

        	formatter.setValueToConvert(droopComplianceVoltage);
	        strDroop_USB = formatter.stringForValue();


            // The user-configured limits are also strict and only change the remark text; the
            // Pass/Fail statistic stays decided by the USB limits.
            if((droopVoltage > userConfigMin) && (droopVoltage < userConfigMax)){
                res = "\nFor User defined Config limits \nDroop  Test Passes";
            } else {
                res = "\nFor User defined Config limits \nDroop  Test Fail";
            }
            formatter.setValueToConvert(userConfigMin);
	        String strUserConfigMin = formatter.stringForValue();

            formatter.setValueToConvert(userConfigMax);
            String strUserConfigMax = formatter.stringForValue();

    
	        strDroopResults = result + "\nDroop Value : " + strDroop_HS + "V" +
                       "\nUSB Limits" + "  : > 0.0mV to < " + strDroop_USB +
                       "V" + "\n" + res + "\nUser defined Config"+
                       "limits: " + ">" + strUserConfigMin + "V" + " to " +
                       "<" + strUserConfigMax + "V" + "\n" +
                       " *Overall Result is decided on USB Limits";
    
            statistics.setRemarks(strDroopResults);
        }

    }

    /**
     * execute() procedure defines the droop measuring algorithm
     */
    public void execute() throws LykaException {
        // The limits are reset before every measurement so each run is judged against the 0.33 V
        // standard value.
        initializeUSBStandardValues();

        measureDroop();

        calculateStatistics();
    }

    /**
     * getMeasurement() function return a pointer to the DroopMeasurement object
     * 
     * @return droopMeasurement is a pointer to the DroopMeasurement object
     */
    public static DroopMeasurement getMeasurement() {
        // The single instance is created on the first call and then shared by all later callers,
        // so its state carries over between runs.
        if(droopMeasurement == null) {
            droopMeasurement = new DroopMeasurement();
        }
        return droopMeasurement;
    }

    /**
     * getStatistics() function return statistics
     * 
     * @return statistics statistics_object
     */
    public Statistics getStatistics() {
        return this.statistics;
    }

    /**
     * initializeUSBStandardValues() function sets the USB standard limits
     * for the droop measurement
     */
    public void initializeUSBStandardValues() {
        // 0.33 V is the 330 mV USB droop limit; the low-speed, high-speed and full-speed upper
        // limits are all derived from it.
        droopComplianceVoltage = 0.33;

        LSUpper = droopComplianceVoltage;
        LSLower = 0.0;
        HSUpper = FSUpper = LSUpper;
        // The waiver limits for high speed and full speed are copied from the low-speed waiver
        // value, which this method does not set itself.
        HSWaiverUpper = FSWaiverUpper = LSWaiverUpper;
    }

    /**
     * measureDroop() function measures droop voltage
     * 
     * @exception LykaException
     *                 It is thrown if the waveform has too few points
     */
    public void measureDroop() throws LykaException {
        double vScale, vOffset;

        //
        // From the droop channel get the required parameters
        //
        vScale = (LykaApp.getApplication()
                             .getWaveformDataInterface()
                             .getDroop().getVerticalScale());

        vOffset = (LykaApp.getApplication()
                              .getWaveformDataInterface()
                              .getDroop().getVerticalOffset());

        LykaApp.getApplication()
               .getWaveformDataInterface()
               .getDroop().getHorizontalScale();

        LykaApp.getApplication()
               .getWaveformDataInterface()
               .getDroop().getHorizontalOffset();

        short[] droopData = LykaApp.getApplication()
                                   .getWaveformDataInterface()
                                   .getDroop().getData();

        int droopLen = LykaApp.getApplication()
                              .getWaveformDataInterface()
                              .getDroop().getData().length;

        // Fewer than 100 samples reports warning 202 and aborts the run, so droopVoltage keeps
        // whatever value the previous run left.
        if (droopLen < 100) {
            ErrorNotifier.getNotifier().reportWarning(202);
            throw new LykaException();
        }
        double val = 0.00;
        double voltMin = 0.00;
        double voltMax = 0.00;
        int minIndex = 0;
        int maxIndex = 0;
        int indexMax = 0;

        //
        // find minimum array element value and index
        //
        voltMin = (droopData[0] * vScale) - vOffset; // convert into volt

        for(int index = 1; index < droopLen; index++) {
            // Each raw sample is converted with scale times sample minus offset; for example, 200
            // * 0.001 - 0.05 = 0.15 V.
            val = (droopData[index] * vScale) - vOffset; // convert into volt

            if(voltMin > val) {
                voltMin = val;
                minIndex = index;
            }
        }

        //
        // Get max and min index within the region of interest
        //
        maxIndex = minIndex;
        indexMax = minIndex;
        val = 0.00;
        // voltMax holds a raw sample value rather than volts, and the loop below also compares raw
        // samples.
        voltMax = droopData[minIndex];

        // This scan runs backwards from just before the minimum and stops before index 0.
        for(int index = minIndex - 1; index > 0; index--) {
            val = droopData[index];

            if(voltMax < val) {
                indexMax = maxIndex;
                maxIndex = index;
            }
        }

        //
        // Calculate droop value
        //
        int range1 = 0;
        int range2 = 0;

        // The two indices are put in ascending order so the averaging loop below walks forward
        // over the span.
        if(maxIndex > indexMax) {
            range1 = indexMax;
            range2 = maxIndex;
        } else {
            range1 = maxIndex;
            range2 = indexMax;
        }

        double average = 0.00;
        short avgCount = 0;

        for(int index = range1; index <= range2; index++) {
            average += (droopData[index] * vScale) - vOffset; // Volt
            avgCount += 1;
        }

        // The range is inclusive and range1 never exceeds range2, so avgCount is at least 1 and
        // this division cannot be by zero.
        average = average / avgCount; // take average
        // Droop is the mean level over the chosen span minus the global minimum; for example, a
        // 4.90 V mean and a 4.60 V minimum give 0.30 V, which passes against the 0.33 V limit.
        droopVoltage = average - voltMin;
    }

    /**
     * resetAll() function resets measured value of droop
     */
    public void resetAll() {
        // Only the measured value is cleared; the compliance limit stays as it is until
        // initializeUSBStandardValues() runs again.
        droopVoltage = 0.00;
        reset();
    }
}
