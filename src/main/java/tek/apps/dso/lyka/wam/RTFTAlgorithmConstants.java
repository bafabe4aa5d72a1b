package tek.apps.dso.lyka.wam;

/**
 * @brief Constants used by the RTFTAlgorithm and the static RTFTAlgorithm methods.
 */
public interface RTFTAlgorithmConstants
{
  /**
   * Constants used for the slope defined for the Rise Time and Fall Time
   */
  public final static byte RISE_SLOPE = 1;
  /**
   * Slope selectors; BOTH_SLOPE is tested separately rather than as a bit combination of the other
   * two.
   */
  public final static byte FALL_SLOPE = 2;
  public final static byte BOTH_SLOPE = 3;
  
  /**
   * Hysteresis band width in percent of peak-to-peak.
   */
  public final static double MAX_HYST = 5.0;       

  /**
   * Capacity of each edge buffer; stores beyond it throw.
   */
  public final static int MAX_BUFER_SIZE = 2400;
  /**
   * Edge-state values: LOW_TO_HIGH waits for a rising crossing, HIGH_TO_LOW for a falling one.
   */
  public final static byte LOW_TO_HIGH = 5;            
  public final static byte HIGH_TO_LOW = 7;   
  public final static double NOISE_IN_WAVEFORM = 5.0;     
}
