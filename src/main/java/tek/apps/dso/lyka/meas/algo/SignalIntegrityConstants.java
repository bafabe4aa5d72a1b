package tek.apps.dso.lyka.meas.algo;

/**
 * Shared limits for the signal integrity measurements. MAX_WAIVER is a percentage, and
 * SignalRateMeasurement.findLimits uses it to set a ±30% acceptance window around the nominal
 * rate.
 */
public interface SignalIntegrityConstants {

	/**
	 * Capacity of the per-interval weights array in SignalRateMeasurement.
	 */
	int			MAX_CROSSOVER_LENGTH		= 1200;
	double		MIN_CROSSOVER_VALUE			= 1.3;
	double		MAX_CROSSOVER_VALUE			= 2.0;
	double		LS_SIGNAL_RATE				= 1.5E6;
	double		FS_SIGNAL_RATE				= 12.0E6;
	double		HS_SIGNAL_RATE				= 480.0E6;
	double		MAX_WAIVER					= 30;
	double		HS_EOP_MAX_LEVEL			= 0.15;		// max and min thresh
														// values for Eop
														// Measurement on HS test
														// in Volts
	double		HS_EOP_MIN_LEVEL			= -0.15;	// max and min thresh
														// values for Eop
														// Measurement on HS test
														// in Volts
	int			MAX_BIT						= 2000;
	/**
	 * Smallest record length accepted for droop and inrush measurements.
	 */
	int			MIN_DROOP_INRUSH_RECORDLENGTH = 100;
}
