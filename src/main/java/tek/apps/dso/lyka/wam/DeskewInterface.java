package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.Waveform;

/**
 * Contract for the skew step. Callers set edge buffers with their lengths, sources, slope, edge
 * count and reference waveform before doDeskew, then read getSkew.
 */
public interface DeskewInterface
{
   public static final byte  FALL_SLOPE      = 2;       // Fall slope
   public static final byte  RISE_SLOPE      = 1;       // Rise slope
   /**
    * Half of TOTAL_SIDE_RANGE: 75 ns either side gives the 150 ns total.
    */
   public static final double ONE_SIDE_RANGE   = 7.5e-08; // +/- 75ns worth of edges
   public static final double TOTAL_SIDE_RANGE = 1.5e-07; // 150ns worth of range measurement
   public static final String DESKEW_ID        = "deskew";
   /**
    * Message text used with DeskewException.
    */
   public static final String E001             = "Both edges are less then one";
   public static final String E002             = "measurement index is one";
   
  /**
   * This method calculates the Skew value for the wfm data given.
   * @throws DeskewException Something went wrong during the algorithm
   */ 
  public void doDeskew()
    throws DeskewException;
  
  /**
   * Returns the maximum number of edges that the deskew algorithm
   * uses to determine the min for measuerment.
   * @return The max number of edges to search for.
   */
  public int getNumEdges();
  
   /**
    * Gets the slope of the edgeFinding algorithm.
    * @return The slope to use.
    */   
   public byte getSlope();
   /**
    * Sets the slope of the edgeFinding algorithm.
    * @param new_slope byte of slope to use.
    */
   public void setSlope(byte new_slope);
   
    /**
    * Sets the edge buffer of the from source.
    *
    * @param	new_data double[] Edge data.
   */
   public void setFromEdgeBuffer(double[] new_data);
   
    /**
    * Sets the number of edges in the from edge buffer.
    *
    * @param	new_length int Edge data length.
   */
   public void setFromEdgeBufferLength(int new_length);
   
    /**
    * Sets the edge buffer of the to source.
    *
    * @param	new_data double[] Edge data.
   */
   public void setToEdgeBuffer(double[] new_data);
   
    /**
    * Sets the number of edges in the to edge buffer.
    *
    * @param	new_length int Edge data length.
   */
   public void setToEdgeBufferLength(int new_length);
   
    /**
    * This provides the Deskew algorithm a reference to the Waveform that the
    * edge buffers were found on.
   *
    * @param	cur_wfm  The waveform object used in the calculation
   */
   public void setWaveformReference(Waveform cur_wfm);
   
    /**
    * This method returns the skew result
    *
    * @return	skew results
   */
   public double getSkew();
   
  /**
   * Set the tag ID name from the source reference from the fromEdgeBuffer
   * @param id The source reference id
   */
  public void setFromSource(String id);
  
  
  /**
   * Set the tag ID name from the source reference from the toEdgeBuffer
   * @param id The source reference id
   */
  public void setToSource(String id);
  
  /**
   * The largest number of edges the algorithm uses, as returned by getNumEdges.
   */
  public void setNumEdges(int numEdges);
}
