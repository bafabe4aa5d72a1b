package tek.apps.dso.lyka.meas.algo;

/**
 * The constants used by the <code>MonotonicPropertyMeasurement</code>     class.
 */
public interface MonotonicityConstants {

	
	/**
	 * Rise Slope Constant
	 */
	public static final byte RISE_SLOPE = 1;
    /**
	 * Fall Slope Constant 
	 */
	public static final byte FALL_SLOPE = 2;

	/**
	 * Both the Slope Constant 
	 */
	 
	public static final byte BOTH_SLOPE = 3;
	
	/**
	 * Maximum Hysterisis Level
	 */
	public static final double MAX_HYST = 0.01;
	
	/**
	 * Maximum Buffer Size
	 */
	public static final int MAX_BUFER_SIZE = 2000;
	
	/**
	 * Edge state Low to High 
	 */
	public static final byte LOW_TO_HIGH = 5;
	
	/**
	 * Edge state High to Low
	 */
	public static final byte HIGH_TO_LOW = 7;
	
	
}
