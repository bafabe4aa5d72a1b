/*
 * Constants for chirp measurements: time windows in seconds, voltage thresholds in volts, byte
 * codes for chirp states and display names for the three reported results.
 */
package tek.apps.dso.lyka.meas.algo;

public interface ChirpConstants {
	
	double LOW_LATANCY_TIME = 2.5e-6;
	double HIGH_LATANCY_TIME = 6e-3;
	
	// 800mV for Amplitude of Start of Chirp.
	double MAX_AMPLITUDE = 0.8;
	double LOW_CHIRP_K_DURATION = 1e-3;
	double HIGH_CHIRP_K_DURATION = 7e-3;
	/**
	 * The upper and lower thresholds sit symmetrically around zero, 0.6 apart, which equals
	 * CHIRP_THRESHOLD.
	 */
	double CHIRP_UPPER_THRESHOLD = (+0.3);
	double CHIRP_LOWER_THRESHOLD = (-0.3);
	double CHIRP_THRESHOLD = 0.6;
	
	
	byte CHIRP_J = 1;
	byte CHIRP_K = 3;
	byte CHIRP_S = 5;
	byte CHIRP_INVALID = 7;
	 
	// User defined values.
	
	double CHIRP_RESPONSE_TIME_LIMIT = 100e-6;
	double CHIRP_KJDURATION_LOWER_LIMIT = 40e-6;
	double CHIRP_KJDURATION_UPPER_LIMIT = 60e-6;
	double CHIRP_KJ_SOF_LOWER_LIMIT = 100e-6;
	double CHIRP_KJ_SOF_UPPER_LIMIT = 500e-6;
	
	String[] CHIRP = {"Chirp Reset Time","Chirp-K Duration",
			"Chirp-K Amplitude"};
	
	short CHIRP_AMPLITUDE_RANGE = (short)5; // Range should be +5mV to -5mV.

}
