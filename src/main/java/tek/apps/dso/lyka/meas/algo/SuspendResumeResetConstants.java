/*
 * Shared thresholds, state codes, sample counts and limits for the suspend, resume and reset
 * measurements.
 */
package tek.apps.dso.lyka.meas.algo;

public interface SuspendResumeResetConstants {
    /**
     * Differential levels in volts; the three byte codes are what SuspendMeasurement stores per
     * sample.
     */
    double JSTATE = 0.3;
    double KSTATE = -0.3;
    byte CHIRP_J = 1;
    byte CHIRP_K = -1;
    byte CHIRP_S = 0;
    int PERCENTAGE_VALUE = 12;
    int NUMBER_OF_POINTS_TO_SKIP = 10;
    int BAND_TO_CALCULATE_MEAN = 1000;
    int PERCENTAGE_FOR_RESET_FROM_RESUME = 50;
    double CHIRP_THRESHOLD = 0.6;
    double GUARD_BAND = 20;
    double REFERENCE_AMPLITUDE_OF_SOF = 0.15;
    
    /**
     * Suspend time limits in seconds.
     */
    double LOWER_SUSPEND_TIME_LIMIT = 0.003;
    double HIGHER_SUSPEND_TIME_LIMIT = 0.003125;
    
    double RESUME_HS_SOF_PACKETS_MIN_AMPLITUDE = 0.3;
    double RESUME_HS_SOF_PACKETS_MAX_AMPLITUDE = 0.525;
    
    double RESUME_HS_SOF_PACKETS_MIN_TIME = 0.003;
    
    double LOWER_RESET_FROM_RESUME_TIME_LIMIT = 0.0031;
    double HIGHER_RESET_FROM_RESUME_TIME_LIMIT = 0.006;
    
    double LOWER_RESET_FROM_SUSPEND_TIME_LIMIT = 0.0000025;
    double HIGHER_RESET_FROM_SUSPEND_TIME_LIMIT = 0.003;
}
