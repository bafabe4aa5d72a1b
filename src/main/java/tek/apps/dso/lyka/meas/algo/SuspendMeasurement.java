/*
 * Measures the USB suspend time from captured D+ and D- waveforms and grades it against fixed
 * limits. execute runs the steps in a fixed order, and each step stores results in fields that the
 * next one reads. The steps load the samples and scales, find the single S-to-J change near the
 * end of the record, and average the idle level just before it. They then time D+ rising into J,
 * time the end of the last packet excursion before the idle band, and subtract the two.
 * calculationOfDelta shifts the shared transitionPoint field and the later steps compensate for
 * that shift, so the order must not change.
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
 *  This class implements the Suspend Test measurement.
 */
public class SuspendMeasurement extends NonGraphicalAlgorithm implements tek.apps.dso.lyka.meas.algo.SuspendResumeResetConstants  {
    
    /**
     * Static, so all instances share the waveforms loaded last by initialize; resetAll leaves them
     * set.
     */
    private static StaticAllocatedShortWaveform dp = null;
    private static StaticAllocatedShortWaveform dm = null;
    
    /**
     * Raw sample codes: a voltage is code * vertical scale - vertical offset, and a time is index
     * * horizontal scale + horizontal offset.
     */
    private short[] dPlus = null;
    private short[] dMinus = null;
    
    /**
     * One state per sample of the last 12% of the record, stored newest first, so index 0 is the
     * final sample.
     */
    private byte[] JKSState = null;
    private int[] transitionPoints = null;
    
    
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
    /**
     * Sample index of the first J sample after the idle period; calculationOfDelta lowers it by
     * NUMBER_OF_POINTS_TO_SKIP in place.
     */
    private int transitionPoint = 0;
    private double meanDPlus = 0;
    private double meanDMinus = 0;
    
    private double endOfTheLastSOF = 0;
    private double risingEdgeTransitionToJState = 0;
    
    public SuspendMeasurement() {
        setName("Suspend Test");
        statistics = new Statistics();
        statistics.setMeasName(getName());
    }
    
    private void calculateStatistics(){
        double suspendTime = 0;
        String suspendHSPassFail = null;
        String remark = null;
        
        // The pass window below writes the values of LOWER_SUSPEND_TIME_LIMIT and
        // HIGHER_SUSPEND_TIME_LIMIT as literals, while the remark prints the constants.
        suspendTime = calculationOfSuspendTime();
        String suspendHSTime = null;
        String minSuspendTime = null;
        String maxSuspendTime = null;
        
        // The suspend time must be at least 3ms after the end of the last packet
        // and no longer than 3.125ms
        if(suspendTime >= 0.003 && suspendTime <= 0.003125){
            statistics.setPassFailStatistics("Pass");
            suspendHSPassFail = "Suspend Test    : Pass";
        } else {
            statistics.setPassFailStatistics("Fail");
            suspendHSPassFail = "Suspend Test    : Fail";
        }
        
        tek.apps.dso.lyka.utils.LykaNumberFormatter formatter = new tek.apps.dso.lyka.utils.LykaNumberFormatter(8);
        
        //Formatting suspendTime if required..
        formatter.setValueToConvert(suspendTime);
        suspendHSTime = formatter.stringForValue();
        
        //Formatting LOWER_SUSPEND_TIME_LIMIT if required..
        formatter.setValueToConvert(LOWER_SUSPEND_TIME_LIMIT);
        minSuspendTime = formatter.stringForValue();
        
        //Formatting HIGHER_SUSPEND_TIME_LIMIT if required..
        formatter.setValueToConvert(HIGHER_SUSPEND_TIME_LIMIT);
        maxSuspendTime = formatter.stringForValue();
        
        // Three-line remark: the verdict, the measured time, and the allowed range, with each time
        // followed by S for seconds.
        remark = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(suspendHSPassFail))).append("\n Suspend Time : ").append(suspendHSTime).append("S").append("\n USB Spec : ").append(minSuspendTime).append("S to ").append(maxSuspendTime).append("S\n")));
        
        statistics.setRemarks(remark);
    }
    
    public void execute() throws LykaException {
        
        initialize();
        findJState();
        calculationOfDelta();
        calculationOfTransitionPoint();
        calculationOfLastSOFPacket();
        calculateStatistics();
        
    }
    public Statistics getStatistics(){
        return statistics;
    }
    
    private void initialize(){
        dp = LykaApp.getApplication().getWaveformDataInterface().getDPlus();
        dm = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
        
        dPlus = dp.getData();
        dMinus = dm.getData();
        
        dPVertOffset = dp.getVerticalOffset();
        dPVertScale = dp.getVerticalScale();
        dPHorzOffset = dp.getHorizontalOffset();
        dPHorzScale = dp.getHorizontalScale();
        
        dMVertOffset = dm.getVerticalOffset();
        dMVertScale = dm.getVerticalScale();
        dMHorzOffset = dm.getHorizontalOffset();
        dMHorzScale = dm.getHorizontalScale();
    }
    public void resetAll(){
        dPlus = null;
        dMinus = null;
        JKSState = null;
        transitionPoints = null;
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
        transitionPoint = 0;
        endOfTheLastSOF = 0;
        risingEdgeTransitionToJState = 0;
    }
    
    public void calculationOfDelta(){
        int i = 0;
        int transitionPointLength = 0;
        double sumdPlus = 0;
        double sumdMinus = 0;
        
        // Steps ten samples back from the first J sample so the averaging band stays inside the
        // idle state; the field itself changes here.
        transitionPoint -= NUMBER_OF_POINTS_TO_SKIP;
        transitionPointLength = transitionPoint - BAND_TO_CALCULATE_MEAN;
        // Averages 1000 samples, from transitionPoint down to transitionPoint - 999. For example,
        // a first J sample at 99499 averages samples 98490 to 99489.
        for(i = transitionPoint ; i > transitionPointLength ; i--){
            sumdPlus += dPlus[i];
            sumdMinus += dMinus[i];
        }
        this.meanDPlus = sumdPlus / BAND_TO_CALCULATE_MEAN;
        this.meanDMinus = sumdMinus / BAND_TO_CALCULATE_MEAN;
        
    }
    
    public void findJState() throws LykaException {
        
        int newLength = 0;
        int length = 0;
        
        length = dp.getLength();
        // For example, 100000 samples give newLength 12000, and the loop classifies samples 99999
        // down to 88000.
        newLength = length * PERCENTAGE_VALUE / 100;
        
        JKSState = new byte[newLength];
        int arrayLength = length - newLength - 1;
        
        for(int i = length - 1 ; i > arrayLength ; i--) {
            double diff = dPlus[i] * dPVertScale - dPVertOffset - (dMinus[i] * dMVertScale - dMVertOffset);
            
            // At or above 0.3 V differential is J, at or below -0.3 V is K, and anything between
            // is S.
            if(diff >= JSTATE)
                JKSState[length - i - 1] = CHIRP_J;
            else if(diff <= KSTATE)
                JKSState[length - i - 1] = CHIRP_K;
            else
                JKSState[length - i - 1] = CHIRP_S;
        }
        
        //calculation for finding the transitionpoints
        int i = 0;
        int k = 0;
        // Room for ten change positions; an eleventh write overflows the array, and the catch
        // turns that into error 1004.
        transitionPoints = new int[10];
        try{
            int newJKLength = JKSState.length - 1;
            for(;i < newJKLength ;i++){
                if(JKSState[i] != JKSState[i+1]){
                    transitionPoints[k] = i;
                    k++;
                }
            }
        }catch (Exception e){
            ErrorNotifier.getNotifier().reportError(1004);
            throw new tek.apps.dso.lyka.utils.LykaException();
        }
        // Only one change is accepted, and only where JKSState holds J at the change and S just
        // after it, which in time order is S followed by J; any other result reports error 1004.
        // The index maps back as length - change - 1: a change at 500 in a 100000-sample record
        // gives sample 99499.
        if(k == 0){
            //-- no transition found
            ErrorNotifier.getNotifier().reportError(1004);
            throw new tek.apps.dso.lyka.utils.LykaException();
        } else if (k == 1){
            //-- where transition point == 0
            if(transitionPoints[k] == 0 && JKSState[transitionPoints[0]] == CHIRP_J && JKSState[transitionPoints[0] + 1] == CHIRP_S){
                //-- handle J-S
                transitionPoint = length - transitionPoints[0] - 1;
            } else {
                //-- handle K-J , K-S ,J-K
                ErrorNotifier.getNotifier().reportError(1004);
                throw new tek.apps.dso.lyka.utils.LykaException();
            }
        } else {
            //-- more than one transition
            ErrorNotifier.getNotifier().reportError(1004);
            throw new tek.apps.dso.lyka.utils.LykaException();
        }
    }
    
    public void calculationOfLastSOFPacket() throws LykaException{
        boolean isJState = false ,isKState = false;
        double reference = 0;
        // Starts 1020 samples before the first J sample, because transitionPoint already holds
        // that index minus 10. This puts the start just below the averaging band, and the scan
        // runs backward from there.
        int x = transitionPoint;
        x -= NUMBER_OF_POINTS_TO_SKIP;
        x -= BAND_TO_CALCULATE_MEAN;
        // Each threshold is the idle mean plus 0.15 V, converted back to raw codes so samples
        // compare directly.
        double meanDPlusVoltage = (meanDPlus * dPVertScale) - dPVertOffset;
        reference = meanDPlusVoltage + REFERENCE_AMPLITUDE_OF_SOF;
        double levelDPlus = (reference + dPVertOffset) / dPVertScale;
        
        reference = 0;
        double meanDMinusVoltage = (meanDMinus * dMVertScale) - dMVertOffset;
        reference = meanDMinusVoltage + REFERENCE_AMPLITUDE_OF_SOF;
        double levelDMinus = (reference + dMVertOffset) / dMVertScale;
        
        // Stops at the newest sample where D+ (J, checked first) or D- (K) reaches its threshold;
        // the extra decrement puts that hit at x + 1.
        while(x > 0 && !isJState && !isKState){
            if(dPlus[x] >= levelDPlus){
                isJState = true;
            } else if(dMinus[x] >= levelDMinus) {
                isKState = true;
            }
            x--;
        }
        
        // Interpolating from the hit to the next sample gives the time the last excursion fell
        // back to idle. A hit at sample 1, or no hit at all, leaves x at 0 and reports error 1001.
        if(x != 0 && isJState == true){
            double voltage = levelDPlus * dPVertScale - dPVertOffset;
            endOfTheLastSOF = interpolation(x + 1 , dPlus ,voltage ,true);
        }
        else if(x != 0 && isKState == true){
            double voltage = levelDMinus * dMVertScale - dMVertOffset;
            endOfTheLastSOF = interpolation(x + 1 , dMinus ,voltage ,false);
        }
        else{
            ErrorNotifier.getNotifier().reportError(1001);
            throw new tek.apps.dso.lyka.utils.LykaException();
        }
    }
    
    public void calculationOfTransitionPoint(){
        int index = 0;
        // Adds back the ten samples removed by calculationOfDelta.
        index = transitionPoint;
        index += NUMBER_OF_POINTS_TO_SKIP;
        
        double reference = 0;
        double meanDPlusVoltage = (meanDPlus * dPVertScale) - dPVertOffset;
        reference = meanDPlusVoltage + REFERENCE_AMPLITUDE_OF_SOF;
        double levelDPlus = (reference + dPVertOffset) / dPVertScale;
        
        // Walks back from the first J sample to the last sample below the threshold; interpolating
        // to the next sample gives the rising-edge time.
        while(dPlus[index] >= levelDPlus){
            index --;
        }
        double voltage = levelDPlus * dPVertScale - dPVertOffset;
        risingEdgeTransitionToJState = interpolation(index,dPlus,voltage,true);
    }
    
    public double calculationOfSuspendTime(){
        double suspendTime = risingEdgeTransitionToJState - endOfTheLastSOF;
        return suspendTime;
    }
    
    public void initializeUSBStandardValues(){
    }
    
    /**
     * Linear interpolation of the time at which the signal crosses voltage between sample index
     * and index + 1, using the D+ or D- scales. Absolute values handle rising and falling edges
     * alike. For example, samples at 0 and 1 ns at 0.1 and 0.3 V, with voltage 0.15 V, give 0 +
     * 0.05 * 1 ns / 0.2 = 0.25 ns.
     */
    public double interpolation(int index,short[] temp ,double voltage,boolean isDPlus){
        double x1 = 0;
        double y1 = 0;
        double x2 = 0;
        double y2 = 0;
        double time = 0;
        
        int currentIndex = index;
        int nextIndex = index + 1;
        
        if(isDPlus){
            x1 = (currentIndex * dPHorzScale) + dPHorzOffset;
            y1 = (temp[currentIndex] * dPVertScale) - dPVertOffset;
            
            x2 = (nextIndex * dPHorzScale) + dPHorzOffset;
            y2 = (temp[nextIndex] * dPVertScale) - dPVertOffset;
        } else {
            x1 = (currentIndex * dMHorzScale) + dMHorzOffset;
            y1 = (temp[currentIndex] * dMVertScale) - dMVertOffset;
            
            x2 = (nextIndex * dMHorzScale) + dMHorzOffset;
            y2 = (temp[nextIndex] * dMVertScale) - dMVertOffset;
        }
        
        // Equal voltages give no slope, so the midpoint time is returned instead of dividing by
        // zero.
        if(y1 != y2){
            time = x1 + ((Math.abs(voltage - y1) * (x2 - x1)) / Math.abs(y2 - y1));
        } else{
            time = (x1 + x2) / 2;
        }
        return time;
    }
}
