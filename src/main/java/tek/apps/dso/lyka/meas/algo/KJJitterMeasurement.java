/*
 * Derives paired KJ jitter from the consecutive-jitter array of the shared ConJitterMeasurement.
 * It differences each even-indexed entry with the even entry two places later and stores the
 * results in a fixed 601-slot array. execute() triggers the consecutive-jitter run only when it is
 * not yet done, guards against too few values, and then computes statistics and USB or user
 * pass/fail verdicts. The stored length accumulates across calculations until resetAll() clears
 * the array and the count.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Class to take care of KJ Jitter Test
 */
public 
  class KJJitterMeasurement 
  extends  
  AbstractJitterMeasurement
{
  private static KJJitterMeasurement kjJit = null ;
  /**
   * Only the first kjJitterLength of the 601 entries hold results; the rest stay zero from
   * initialize() or resetAll().
   */
  private double[] kjJitter = null;
  private ConJitterMeasurement conJit = null;
  private int kjJitterLength = 0;
  
  /**
   * getter method to retrieve calculated statistics 
   *
   *@return Statistics
   ************************/
    public Statistics 
  getStatistics()
  {
      return statistics ;
  }  

  /**
   * constructor
   */
  private  
    KJJitterMeasurement()
  {
    setName("Paired KJ Jitter") ;
    conJit = ConJitterMeasurement.getMeasurement();
    statistics = new Statistics() ;
    statistics.setMeasName(getName());
    // Allocates the buffer before any calculation can write into it.
    initialize();
    statistics.setUnit("s") ; 

    initializeUSBStandardValues();
  }
  
    /**
     * Calculates KJ Jitter Measurement
     *
     **********************/
    public void 
  calculateKJJitter()
  {
    // Pairs with an even start index. For a reference length of 8, i takes the values 0, 2 and 4,
    // giving c0-c2, c2-c4 and c4-c6, so the highest index read is length-2.
    int length = conJit.getRefArrayLength();
    double[] conPoints = conJit.getConJitterArray();
    int j = 0;
    for(int i = 0; i < length-2; i = i + 2)
    {
      kjJitter[j] =  conPoints[i] - conPoints[i+2];
      j++;
      // The length is increased, not assigned, and j starts at 0, so a second call without
      // resetAll() leaves the count higher than the number of entries filled.
      setKjJitterLength(getKjJitterLength() + 1);
    }    
  }
  
  /**
   * Performs KJ Jitter Measurement by taking results 
   * of ConJitterMeasurement algorithm object. Calculated 
   * statistics can be fetched from getStatistics method.
   * KJ Jitter Measurement depends on ConJitterMeasurement.
   *
   ******************************************/
  public void 
    execute()
  {
    boolean isConJitLengthLessThanThree = false;
    
    if( true != conJit.isConDone() )
      conJit.execute();
               
      // The guard needs at least four consecutive values, one more than the JK check. Below that,
      // warning 305 is raised and no differences are computed, but statistics still run on the
      // existing length.
      if( conJit.getConJitterLength() < 4 )
      {
        ErrorNotifier.getNotifier().reportWarning(305);
        isConJitLengthLessThanThree = true;
      }
      if( !isConJitLengthLessThanThree )
        calculateKJJitter();

      calculateStatistics();
  }
  
  /**
   * returns KJ Jitter object. It can be called in a static manner
   *
   *@return KJJitterMeasurement
   *****************************/
  public static KJJitterMeasurement 
  getMeasurement()
  {
    if(kjJit == null)
      kjJit = new KJJitterMeasurement();
      
      return kjJit ;
  }
  
  /**
   * Allocates and clears the jitter array
   */
  
  public void 
  initialize()
  {
    int length = 601;
    kjJitter = new double[length] ;
    for(int i = 0 ; i < length ; i++)
      kjJitter[i] = 0 ;
  }	
  
  /**
   * Computes statistics of the KJ jitter values measured by the
   * most recent <code>execute()</code> and checks the pass/fail
   * conditions.
   **********************************************/
  
  protected void 
  calculateStatistics()
  {
    LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMinimum();
    double userConfigMax=LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMaximum();
    
    // The statistic helpers take the buffer and the valid count, so stale entries beyond the count
    // are ignored.
    minMeasurement(kjJitter, getKjJitterLength()) ;
    maxMeasurement(kjJitter, getKjJitterLength()) ;
    pkpkMeasurement();
    meanMeasurement(kjJitter, getKjJitterLength()) ;
    rmsMeasurement(kjJitter, getKjJitterLength()) ;
    standardDeaviationMeasurement(kjJitter, getKjJitterLength()) ;
    populationMeasurement(getKjJitterLength());
    statistics.setUnit("s") ;
    
    
    String speed=LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    
    /********************************************************************
     * 
     * Pass/fail is checked on the absolute values of max and min
     ********************************************************************/
    if(speed.equals("Low Speed"))
    {
      // Both |max| and |min| must be strictly below the limit. At full speed, values of 0.8 ns and
      // -0.5 ns pass the 1 ns limit, and 1.5 ns gives Conditional Pass under 20 ns. Other speeds
      // leave the previous verdict in place.
      if(Math.abs(statistics.getMax()) < LSUpper && Math.abs(statistics.getMin()) < LSUpper)
        statistics.setPassFailStatistics("Pass");
      else if(Math.abs(statistics.getMax()) < LSWaiverUpper && Math.abs(statistics.getMin()) < LSWaiverUpper)
        statistics.setPassFailStatistics("Conditional Pass");
      else statistics.setPassFailStatistics("Fail");
    }
    else if(speed.equals("Full Speed"))
    {
      if(Math.abs(statistics.getMax()) < FSUpper && Math.abs(statistics.getMin()) < FSUpper)
        statistics.setPassFailStatistics("Pass");
      else if(Math.abs(statistics.getMax()) < FSWaiverUpper && Math.abs(statistics.getMin()) < FSWaiverUpper)
        statistics.setPassFailStatistics("Conditional Pass");
      else statistics.setPassFailStatistics("Fail");
    }
    if(LykaApp.getApplication().getPreferenceModel().isUserConfig())
    {
       if(speed.equals("Low Speed"))
       {
         // The user status is graded separately from the USB verdict; only its Pass bound is the
         // user maximum, and the Conditional Pass bound is still the USB waiver limit.
         if(Math.abs(statistics.getMax()) < userConfigMax && Math.abs(statistics.getMin()) < userConfigMax)
           statistics.setUserPassFailStatus("Pass");
         else if(Math.abs(statistics.getMax()) < LSWaiverUpper && Math.abs(statistics.getMin()) < LSWaiverUpper)
           statistics.setUserPassFailStatus("Conditional Pass");
         else statistics.setUserPassFailStatus("Fail");
       }
       else if(speed.equals("Full Speed"))
       {
         if(Math.abs(statistics.getMax()) < userConfigMax && Math.abs(statistics.getMin()) < userConfigMax)
           statistics.setUserPassFailStatus("Pass");
         else if(Math.abs(statistics.getMax()) < FSWaiverUpper && Math.abs(statistics.getMin()) < FSWaiverUpper)
           statistics.setUserPassFailStatus("Conditional Pass");
         else statistics.setUserPassFailStatus("Fail");
       }
       
    }
  }
  
  public int 
  getKjJitterLength()
  {
    return kjJitterLength;
  }
  
  public void 
    setKjJitterLength(
        int newKjJitterLength)
  {
    kjJitterLength = newKjJitterLength;
  }
  
  /**
   * resets content of wave forms and flags
   */
  public void 
    resetAll()
  {
    // Must clear the same 601 entries that initialize() allocated, then reset the count and the
    // inherited state before the next acquisition.
    int length = 601;
    for(int i = 0 ; i < length ; i++)
      kjJitter[i] = 0 ;

    kjJitterLength = 0;
    reset();
  }
  
  /**
   * Initializes limits for USB Compliance testing
   */
private void 
  initializeUSBStandardValues()
  {
    // Seconds: low speed allows 10 ns, or 200 ns with a waiver; full speed allows 1 ns, or 20 ns
    // with a waiver. Min and Max mirror the lower and upper bounds.
    LSLower = 1e-08 ;
    LSUpper = 1e-08 ;
    LSWaiverLower = 2e-07 ;
    LSWaiverUpper = 2e-07 ;
    LSMin = LSLower ;
    LSMax = LSUpper ;
    FSLower = 1e-09 ;
    FSUpper = 1e-09 ;
    FSWaiverLower = 2e-08 ;
    FSWaiverUpper = 2e-08 ;
    FSMin = FSLower ;
    FSMax = FSUpper ;
  }

}
