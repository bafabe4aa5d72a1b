/*
 * Measures fall times on the differential waveform and grades them against limits for the selected
 * signal speed. execute sets up the shared RTFT edge finder with the reference levels and a start
 * index about one bit before the first crossover, then runs it and copies its high and low edge
 * buffers. It then pairs each high-level edge with the next low-level edge, keeping a pair only
 * when it lies within the crossover times, and feeds the results to the inherited statistics
 * helpers. execute reads the Crossover Voltage and Signal Rate algorithms' results, so those must
 * already hold data. The single instance is created lazily and keeps its buffers until resetAll.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.pim.PacketIdentificationModule;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.wam.RTFTAlgorithm;
import tek.apps.dso.lyka.wam.RTFTInterface;

public class FallTimeMeasurement extends NonGraphicalAlgorithm {

  /** Algorithm to be used 
   */
  private RTFTInterface rtft = null;

  /** Singleton instance 
   */
  private static FallTimeMeasurement ftMeasurement = null;

  /** Edge times at the low reference level 
    */
  private double lowEdgeTimeBuffer[] = null;

  /** Edge times at the high reference level 
    */
  private double highEdgeTimeBuffer[] = null;

  /** Variable to hold fall times in seconds 
    */
  private double[] fallTime = null;

  /** Crossover measurement 
    */
  private CrossOverMeasurementInterface crossOver = null;

  /** Variable to hold the number of edges in lowEdgeTimeBuffer
    */
  private int lowEdgeTimeBufferLength = 0;

  /** Variable to hold the number of edges in highEdgeTimeBuffer
    */
  private int highEdgeTimeBufferLength = 0;

  /** Variable to hold the number of fall times
    */
  private int fallTimeLength = 0;

  /** Variable to hold lowFirstEdgeType
    */
  private byte lowFirstEdgeType = 0;

  /** Variable to hold highFirstEdgeType
    */
  private byte highFirstEdgeType = 0;

  /** Packet identification module
    */
  private PIMToAlgoInterface pim = null;

  /** Function to get statistics
    */
  public Statistics getStatistics() {
    return statistics;
  }

  /** Constructor
    */
  private FallTimeMeasurement() {
    // The statistics object is created after setName so that setMeasName picks up the name "Fall
    // Time".
    rtft = RTFTAlgorithm.getRTFTAlgorithm();
    initializeArray();
    initializeUSBStandardValues();
    setName("Fall Time");
    statistics = new Statistics();
    statistics.setMeasName(getName());
  }

  /** Function to execute the algorithms 
    */
  public void execute() throws LykaException {
    pim = PacketIdentificationModule.getPacketIdentificationModule();
    crossOver = (CrossOverMeasurementInterface)LykaApp.getApplication()
      .getAlgorithmForName("Crossover Voltage");
    // The search ends at the start of EOP when one was found; a non-positive value falls back to
    // the whole differential record.
    int lastPoint = pim.getStartEOP();
    if (lastPoint <= 0) {
      lastPoint = LykaApp.getApplication().getWaveformDataInterface()
        .getDifferential().getLength();
    }

    rtft.setLastPoint(lastPoint);

    rtft.setWaveform(LykaApp.getApplication().getWaveformDataInterface()
      .getDifferential());
    rtft.setHighRefLevel(LykaApp.getApplication()
      .getSICConfigurationInterface().getRTFTUpper());
    rtft.setLowRefLevel(LykaApp.getApplication().getSICConfigurationInterface()
      .getRTFTLower());
    SignalRateMeasurement singalRate = (SignalRateMeasurement)LykaApp.
      getApplication().getAlgorithmForName("Signal Rate");
    // Backs off one bit period from the first crossover so the edge before it is also found. For
    // example, a 12e6 rate gives a period of about 83.3 ns, so a crossover at 100 ns gives a start
    // of about 16.7 ns.
    double startPoint = crossOver.getCrossOverTimeArray()[0]
      -1/singalRate.getRateOfSignal();
    int index = 0;
    StaticAllocatedShortWaveform data = LykaApp.getApplication().
      getWaveformDataInterface().getDifferential();
    // A start before the record's first sample leaves index at 0. Otherwise, with offset 0 and a
    // scale of 1 ns, the 16.7 ns start rounds to sample 17.
    if (startPoint > data.getHorizontalOffset()) {
      index = (int)Math.round((startPoint -data.getHorizontalOffset())/
        data.getHorizontalScale());
    }
    rtft.setWaveformIndex(index);
    rtft.executeRTFTAlgorithm();

    lowEdgeTimeBuffer = rtft.getLowEdgeBuffer();
    highEdgeTimeBuffer = rtft.getHighEdgeBuffer();
    lowEdgeTimeBufferLength = rtft.getNoOfEdgeInLowEdgeBuffer();
    highEdgeTimeBufferLength = rtft.getNoOfEdgeInHighEdgeBuffer();
    // The first-edge types decide in calculateFallTime whether pairing starts at index 0 or 1 of
    // each buffer.
    lowFirstEdgeType = rtft.getLowFirstEdgeType();
    highFirstEdgeType = rtft.getHighFirstEdgeType();
    calculateFallTime();
    calculateStatistics();
  }

  /** Function to get fall Time statistics
    */
  public Statistics getFTStatistics() {
    return null;
  }

  /** Function to get the singleton instance 
    */
  public static FallTimeMeasurement getMeasurement() {
    // Lazy creation, so the constructor's array allocation and limit setup happen on the first
    // call only.
    if (ftMeasurement == null){
      ftMeasurement=new FallTimeMeasurement();
    }
    return ftMeasurement;
  }

  /** Function to calculate fall times
    */
  public void calculateFallTime(){
    double[] crossTime = crossOver.getCrossOverTimeArray();
    int crossOverlength = crossOver.getCrossOverTimeArrayLength();
    // Cleared first so that an early return leaves no stale count for calculateStatistics.
    fallTimeLength = 0;
    if (lowEdgeTimeBufferLength == 0 ||
        highEdgeTimeBufferLength == 0){
      // With no edges on either level, no fall times are recorded.
      return;
    }else {
      int low = 0, high = 0;
      // Start from the second edge unless the first edge type is 2
      if (lowFirstEdgeType != 2) {
        // Both indexes then move in steps of two, so they stay on edges of the same parity as
        // their starting edge.
        low =1;
      }
      if (highFirstEdgeType != 2) {
        high = 1;
      }
      double firstTime = highEdgeTimeBuffer[high];
      // Skips low-level edges at or before the first chosen high-level edge, since a fall must
      // reach the low level after leaving the high level.
      while (low < lowEdgeTimeBufferLength &&
             firstTime > lowEdgeTimeBuffer[low]) {
        low = low +2;
      }
      // When low ends equal to the length, this check passes, but the pairing loop below then runs
      // zero times and the count stays 0.
      if (low > lowEdgeTimeBufferLength) {
        return;
      }
      // Find the first crossover after the first high edge time
      int crossIndex = 0;
      // Stops at the first crossover strictly later than the first high edge, or at the array
      // length if none is later.
      while (crossIndex < crossOverlength && !(crossTime[crossIndex] >
             highEdgeTimeBuffer[high])){
        crossIndex++;
      }
      int i = 0;
      while (low < lowEdgeTimeBufferLength && high < highEdgeTimeBufferLength
             && crossIndex + 1 < crossOverlength){
        // A pair counts only if its high edge comes before crossover crossIndex and its low edge
        // comes before crossover crossIndex+1. For example, a high edge at 10 ns and a low edge at
        // 14 ns with crossovers at 12 ns and 20 ns give 4 ns.
        if (crossTime[crossIndex+1] > lowEdgeTimeBuffer[low] &&
            crossTime[crossIndex] > highEdgeTimeBuffer[high]) {
          fallTime[i++] = Math.abs(lowEdgeTimeBuffer[low] -
                                   highEdgeTimeBuffer[high]);
        }
        // All three indexes advance together, even when the pair was rejected, so the edges stay
        // matched to their crossover pair.
        low =low +2;
        high = high + 2;
        crossIndex = crossIndex + 2;
      }
      fallTimeLength = i;
    }
  }

  /** Function to calculate statistics  
    */
  public void calculateStatistics(){
    double userConfigMin =
      LykaApp.getApplication().getMeasConfigureLimitsInterface(getName())
      .getMinimum();
    double userConfigMax =
      LykaApp.getApplication().getMeasConfigureLimitsInterface(getName())
      .getMaximum();
    // Each helper reads only the first fallTimeLength entries. Leftover values from an earlier,
    // longer run are ignored.
    minMeasurement(fallTime, fallTimeLength);
    maxMeasurement(fallTime, fallTimeLength);
    pkpkMeasurement();
    rmsMeasurement(fallTime, fallTimeLength);
    meanMeasurement(fallTime, fallTimeLength);
    standardDeaviationMeasurement(fallTime, fallTimeLength);
    populationMeasurement(fallTimeLength);

    statistics.setUnit("s");
    String speed = LykaApp.getApplication().getMeasurementSelectionInterface()
      .getSignalSpeed();
    // The mean must lie strictly between the limits. A speed string that matches none of these
    // branches leaves the previous pass/fail text in place.
    if (speed.equals("Low Speed")){
      if(statistics.getMean()>LSLower && statistics.getMean()<LSUpper){
        statistics.setPassFailStatistics("Pass");
      }else{
        statistics.setPassFailStatistics("Fail");
      }
    }else if (speed.equals("Full Speed")){
      if(statistics.getMean()>FSLower && statistics.getMean()<FSUpper){
        statistics.setPassFailStatistics("Pass");
      }else{
        statistics.setPassFailStatistics("Fail");
      }
    }else if (speed.equals("High Speed")){
      // High speed is checked against a lower limit only.
      if(statistics.getMean()>HSLower ){
        statistics.setPassFailStatistics("Pass");
      }else{
        statistics.setPassFailStatistics("Fail");
      }
    }
    // User limits are strict on both sides and are applied to the smallest and largest fall time,
    // not to the mean.
    if (LykaApp.getApplication().getPreferenceModel().isUserConfig()){
      if (speed.equals("Low Speed")){
        if(statistics.getMin()>userConfigMin &&
           statistics.getMax() < userConfigMax){
          statistics.setUserPassFailStatus("Pass");
        }else{
          statistics.setUserPassFailStatus("Fail");
        }
      }else if (speed.equals("Full Speed")){
        if(statistics.getMin()>userConfigMin &&
           statistics.getMax() < userConfigMax ){
          statistics.setUserPassFailStatus("Pass");
        }else{
          statistics.setUserPassFailStatus("Fail");
        }
      }else if (speed.equals("High Speed")){
        // For high speed, the user check applies the standard lower limit to the mean, not the
        // configured user limits.
        if(statistics.getMean()>HSLower ){
          statistics.setUserPassFailStatus("Pass");
        }else{
          statistics.setUserPassFailStatus("Fail");
        }
      }
    }
  }

  /** Function to reset all. 
    */
  public void resetAll(){
    lowEdgeTimeBufferLength = 0;
    highEdgeTimeBufferLength = 0;
    lowFirstEdgeType = 0;
    highFirstEdgeType = 0;
    // The RTFT algorithm object is shared, so resetting it here also clears the edge buffers read
    // by execute.
    rtft.resetAll();
    statistics.reset();
    reset();
  }

  /** Function to initialize the array 
    */
  public void initializeArray(){
    // This fixed capacity caps how many fall times one run can store.
    fallTime = new double[1200];
    }
  /** Function to set the USB standard limits
    */
    private void initializeUSBStandardValues() {
      // The limits are in seconds: 75 ns to 300 ns for low speed, 4 ns to 20 ns for full speed,
      // and at least 500 ps for high speed.
      LSLower = 7.5e-08;
      LSUpper = 3e-07;
      LSWaiverLower = 7.5e-08;
      LSWaiverUpper = 3e-07;
      FSLower = 4e-09;
      FSUpper = 2e-08;
      FSWaiverLower = 4e-09;
      FSWaiverUpper = 2e-08;
      HSLower = 5e-10;
      HSUpper  = 0.0;
      HSWaiverLower = 0.0;
      HSWaiverUpper = 0.0;
      // The min/max fields start equal to the standard limits.
      LSMin = LSLower;
      LSMax = LSUpper;
      FSMin = FSLower;
      FSMax = FSUpper;
      HSMin = HSLower;
      HSMax = HSUpper;
    }
}
