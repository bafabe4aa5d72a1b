/*
 * Derives paired JK jitter from the consecutive-jitter results of the shared ConJitterMeasurement.
 * It takes the difference between each odd-indexed entry and the odd entry two places later.
 * execute() runs the consecutive-jitter step only if it has not finished, then fills a fixed
 * 601-slot array and grades its statistics against speed-specific limits. The filled length is
 * added to on each calculation and cleared only by resetAll(), so resetAll() is expected between
 * acquisitions.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Class to take care of JK Jitter Test
 */
public 
  class JKJitterMeasurement 
  extends  
  AbstractJitterMeasurement

{
  private static JKJitterMeasurement jkJit = null ;
  /**
   * Fixed 601-entry result buffer allocated by initialize(); only the first jkJitterLength entries
   * are valid.
   */
  private double[] jkJitter = null;
  private ConJitterMeasurement conJit = null;
  private int jkJitterLength = 0;
  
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
    JKJitterMeasurement()
  {
    setName("Paired JK Jitter") ;
    conJit = ConJitterMeasurement.getMeasurement();
    statistics = new Statistics() ;
    statistics.setMeasName(getName());
    initialize();
    statistics.setUnit("s") ; 
    initializeUSBStandardValues();
  }
  
    /**
     * Calculates JK Jitter Measurement
     *
     **********************/
    public void 
  calculateJKJitter()
  {
    int length = 0;
    // Pairs with an odd start index. For a reference length of 8 the loop runs for i = 1, 3 and 5,
    // giving c1-c3, c3-c5 and c5-c7, and it never reads past index length-1.
    length = conJit.getRefArrayLength();
    double[] conPoints = conJit.getConJitterArray();
    int j = 0;
    for(int i = 1; i < length-2; i = i + 2)
    {
      // The write index restarts at 0, but the stored length is increased rather than set, so
      // without resetAll() it runs ahead of the entries actually written.
      jkJitter[j] =  conPoints[i] - conPoints[i+2];
      j++;
      setJkJitterLength(getJkJitterLength() + 1);
    }
  }
  
  /**
   * Performs JK Jitter Measurement by taking results 
   * of ConJitterMeasurement algorithm object. Calculated 
   * statistics can be fetched from getStatistics method.
   * JK Jitter Measurement depends on ConJitterMeasurement.
   *
   ******************************************/
  public void 
    execute()
  {
    boolean isConJitLengthLessThanThree = false;
    // Reuses the consecutive-jitter results when they are already done, so several paired
    // measurements can share one run.
    if( true != conJit.isConDone() )
      conJit.execute();
      // With fewer than three consecutive values no JK pair can be formed. Warning 304 is raised
      // and the calculation is skipped, but statistics still run on whatever length remains.
      if( conJit.getConJitterLength() < 3 )
      {
        ErrorNotifier.getNotifier().reportWarning(304);
        isConJitLengthLessThanThree = true;
      }
      if( !isConJitLengthLessThanThree )
        calculateJKJitter();
      
      calculateStatistics();
  }
  
  /**
   * returns JK Jitter object. It can be called in a static manner
   *
   *@return JKJitterMeasurement
   *****************************/
  public static JKJitterMeasurement 
  getMeasurement()
  {
    if(jkJit == null)
      jkJit = new JKJitterMeasurement();
      
      return jkJit ;
  }
  
  /**
   * Allocates and clears the jitter array
   */
  
  public void 
  initialize()
  {
    int length = 601;
    jkJitter = new double[length] ;
    for(int i = 0 ; i < length ; i++)
      jkJitter[i] = 0 ;
  }
  
  protected void 
  calculateStatistics()
  {
    LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMinimum();
    double userConfigMax=LykaApp.getApplication().getMeasConfigureLimitsInterface(getName()).getMaximum();
    
    // Every statistic reads only the first getJkJitterLength() entries of the buffer.
    minMeasurement(jkJitter, getJkJitterLength()) ;
    maxMeasurement(jkJitter,getJkJitterLength()) ;
    pkpkMeasurement();
    meanMeasurement(jkJitter, getJkJitterLength()) ;
    rmsMeasurement(jkJitter, getJkJitterLength()) ;
    standardDeaviationMeasurement(jkJitter, getJkJitterLength()) ;
    populationMeasurement(getJkJitterLength());
    statistics.setUnit("s") ;
    
    String speed=LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    
    /********************************************************************
     * 
     * Pass/fail is checked on the absolute values of max and min
     ********************************************************************/
    if(speed.equals("Low Speed"))
    {
      // Uses strict < on both magnitudes. At low speed, a max of 5e-9 and a min of -1.5e-8 miss
      // the 1e-8 limit but fall under the 2e-7 waiver, giving Conditional Pass. Speeds other than
      // Low and Full leave the verdict unchanged.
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
         // The user verdict replaces only the Pass limit with the user maximum; the Conditional
         // Pass bound is still the USB waiver limit.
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
  getJkJitterLength()
  {
    return jkJitterLength;
  }
  
  public void 
    setJkJitterLength(
        int newJkJitterLength)
  {
    jkJitterLength = newJkJitterLength;
  }
  
  /**
   * resets content of wave forms and flags
   */
  public void 
    resetAll()
  {
       int length = 601;
       for(int i = 0 ; i < length ; i++)
	  	 {   
	    	jkJitter[i] = 0 ;
	  	 } 
       
       jkJitterLength = 0;
       reset();
  }

  /**
   * Initializes limits for USB Compliance testing
   */
private void 
  initializeUSBStandardValues()
 {
   // Limits in seconds: 10 ns (200 ns with a waiver) at low speed and 1 ns (20 ns) at full speed.
   // Each lower bound equals its upper bound.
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
