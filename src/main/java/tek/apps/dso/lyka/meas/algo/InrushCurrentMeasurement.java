/*
 * Measures the inrush charge on one captured current waveform and grades it against USB limits
 * chosen by device type. execute() runs the steps in a fixed order. It first sets the level and
 * limits, then fixes VBUS and turns the capacitance limits into charge limits. Next it integrates
 * the current above the level, and last it writes the verdict and remarks into the shared
 * Statistics. The charge total is a field that measureInrushCurrent() adds to, and only resetAll()
 * sets it back to zero. One instance is reused through getMeasurement().
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Takes care of the Inrush Test
 */
public class
    InrushCurrentMeasurement 
    extends  NonGraphicalAlgorithm
{
  /**
   * Lazily created shared instance returned by getMeasurement().
   */
  private static InrushCurrentMeasurement inrushMeasurement = null;
  private Statistics statistics;
  private int arrayLength = 0;
  private int horzScaleLength = 7 ;
  private float horzScalePosition[] = null ;
  private float horzScaleValues[] = null ;
  private int hTruncateDigit = 2 ;
  private float inrushX[] = null ;
  private float inrushY[] = null ;
  private int vertScaleLength = 9 ;
  private float vertScalePosition[] = null ;
  private float vertScaleValues[] = null ;
  private int vTruncateDigit = 2 ;
  private int waveformLength = 0 ;
  private double xMultipler = 1 ;
  private float xOffset = 0 ;
  private int xPower = 1 ;
  private double yMultipler = 1 ;
  private float yOffset = 0 ;
  /**
   * Charge limits in coulombs, each a capacitance limit times a voltage; initialize() sets them
   * and calculateStatistics() compares against them.
   */
  double compliant_chargeQ = 0;
  double compliant_chargeQWaiver = 0;
  short[] inrush = null;
  /**
   * Running charge total above the inrush level; measureInrushCurrent() accumulates into it and
   * resetAll() clears it.
   */
  double charge_value_above_InrushLvl = 0;
  /**
   * VBUS voltage set by initialize(), either typed in or measured live.
   */
  double vbus = 0;
    
  /**
   * getter method to retrieve calculated statistics
   * 
   */
  public 
    Statistics getStatistics() 
  {
    return statistics;
  }
  
  /**
   * Private so callers go through getMeasurement(); the statistics unit is farads because the
   * result is reported as capacitance.
   */
  private 
    InrushCurrentMeasurement()
  {
    setName("Inrush Test");
    statistics = new Statistics();
    statistics.setMeasName(getName());
    statistics.setUnit("F"); 
 
    initializationArray();
        
    // Sets the limits once so they exist before the first execute(), which sets them again from
    // the current configuration.
    initializeUSBStandardValues();  
  }
    
  /**
   * The order matters: initialize() reads getUpper() and getWaiverUpper(), so the limits of the
   * configured inrush type are set first.
   */
  public void execute() throws LykaException
  {   
    // Recorded for getWaveformLength().
    waveformLength = LykaApp.getApplication().getWaveformDataInterface().getInrush().getLength();
    initializeUSBStandardValues();
    initialize();
    measureInrushCurrent();
    calculateStatistics();
    return;
  }
      
  public static InrushCurrentMeasurement getMeasurement()
  {
    if (inrushMeasurement == null)
      inrushMeasurement = new InrushCurrentMeasurement();
      
      return inrushMeasurement;
  }

  public void  resetAll()
  {
    charge_value_above_InrushLvl = 0;
  }
    
    /* IMPLEMENTATION NOTES 
     *   1)  Compare Amplitude vs. the inrush level and extract the charge value above that level
     */
  
  /**
   * Measures the inrush current by taking inrush data 
   * and comparing it to particular waveform value
   * 
   ****************************************************/
  public void measureInrushCurrent() throws LykaException
  {
    // Each raw sample becomes a current value as raw * verticalScale - verticalOffset.
    inrush = LykaApp.getApplication().getWaveformDataInterface().getInrush().getData();
    int length = LykaApp.getApplication().getWaveformDataInterface().getInrush().getData().length;
    
    // Fewer than 100 samples is rejected with warning 202 before any sample is indexed, which also
    // guarantees that the last two indices exist.
    if(length < 100)
    {
      ErrorNotifier.getNotifier().reportWarning(202);
      throw new LykaException();
    }
    double vertscale= LykaApp.getApplication().getWaveformDataInterface().getInrush().getVerticalScale();
    double vertoffset= LykaApp.getApplication().getWaveformDataInterface().getInrush().getVerticalOffset();
    double horzScale= LykaApp.getApplication().getWaveformDataInterface().getInrush().getHorizontalScale();
    LykaApp.getApplication().getWaveformDataInterface().getInrush().getHorizontalOffset();
    double temp = 0;
    
    double lastData = inrush[length-1]*vertscale - vertoffset;
    double lastButOneData = inrush[length-2]*vertscale - vertoffset;
    // If both final samples are still above the level, the inrush has not ended inside the record,
    // so the charge would be cut short; warning 501 is raised instead.
    if( (lastButOneData > InrushLevel) && (lastData > InrushLevel))
    {
      ErrorNotifier.getNotifier().reportWarning(501);
      throw new LykaException();
    }
           
    // Rectangle sum of the excess over the level, counting only samples at or above it. With level
    // 0.1 and samples 0.3, 0.05, 0.2, the sum is 0.2 + 0.1 = 0.3.
    for(int i = 0; i < length; i++)
    {
      temp = inrush[i]*vertscale - vertoffset;
      if(temp >= InrushLevel)
        charge_value_above_InrushLvl = charge_value_above_InrushLvl + (temp - InrushLevel);
    }
    // Scales the sample sum by the waveform's horizontal scale. Because the total starts from the
    // field's previous value, a second run without resetAll() adds onto the earlier result.
    charge_value_above_InrushLvl = charge_value_above_InrushLvl * horzScale;
  }
    
  /*
   * Initializes the different USB standard limits. 
   *      - Compliant and non-compliant LS/FS/HS limits
   * 
   *****************************************************/
    
  public void initializeUSBStandardValues()
  {   
    // The type is the device type chosen on the configuration panel; any other type falls
    // through to the default limits.
    if("Hot Plug Attach".equals(LykaApp.getApplication().getInrushConfigurationInterface().getDeviceType()))
    {
      // Each branch sets the current threshold and the compliant and waiver capacitance limits in
      // farads; for example, Hot Plug Attach allows 10 µF, or 40 µF with a waiver.
      InrushLevel = 0.1;
      LSUpper = 1e-05; 
      LSWaiverUpper = 4e-05;
    }
    else if("High Power Configure".equals(LykaApp.getApplication().getInrushConfigurationInterface().getDeviceType()))
    {
      InrushLevel = 0.5;
      LSUpper = 1e-05; 
      LSWaiverUpper = 4e-05;
    }
    else if("High Power Resume".equals(LykaApp.getApplication().getInrushConfigurationInterface().getDeviceType()))
    {
      InrushLevel = 0.5;
      LSUpper = 0; 
      LSWaiverUpper = 1e-05;
    }
    else if("Low Power Configure".equals(LykaApp.getApplication().getInrushConfigurationInterface().getDeviceType()))
    {
      InrushLevel = 0.1;
      LSUpper = 0; 
      LSWaiverUpper = 1e-05;
    }
    else 
    {
      InrushLevel = 0.1;
      LSUpper = 0; 
      LSWaiverUpper = 1e-05;
    }
    // The same limits are copied to every speed, so getUpper() gives the same value whatever speed
    // is selected.
    HSUpper = FSUpper = LSUpper;
    HSWaiverUpper = FSWaiverUpper = LSWaiverUpper;
    return;
  }
  public double getMaxCurrent()
  {
    return 0;
  }
      
  public double getMinCurrent()
  {
    return 0;
  }
      
  public int getWaveformLength()
  {
    return waveformLength;
  }
 
  private void initializationArray()
  {
    return;
  }

  /**
   * Calculates statistics based on the calculated inrush current 
   ***************************************************************/
  public void calculateStatistics()
  {
    // The user maximum is a capacitance, so it is multiplied by VBUS to give the user charge
    // limit.
    double userConfigMax=LykaApp.getApplication().getMeasConfigureLimitsInterface("Inrush Test").getMaximum();
    double user_chargeQ=0;
    String statement;
    user_chargeQ=getVbus() * userConfigMax ;
    // Uses the inclusive test <=. For example, with limits of 5e-05 C and 2e-04 C, a charge of
    // 3e-05 passes and 1e-04 is a conditional pass.
    if(charge_value_above_InrushLvl <= compliant_chargeQ)
    {
      statistics.setPassFailStatistics("Pass");
      statement = "Inrush Current Test Passes\n";
    }
    else if(charge_value_above_InrushLvl <= compliant_chargeQWaiver)
    {
      statistics.setPassFailStatistics("Conditional Pass");
      statement = "Inrush Current Test Passes Conditionally\n";
    }
    else
    {
      statistics.setPassFailStatistics("Fail");
      statement = "Inrush Current Test Fails\n";
    }

    LykaNumberFormatter formatter = new LykaNumberFormatter(8);
    formatter.setValueToConvert(charge_value_above_InrushLvl);
    String charge =  formatter.stringForValue();
    // Capacitance is shown as charge divided by the configured voltage, even when VBUS was
    // measured live.
    formatter.setValueToConvert(charge_value_above_InrushLvl/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
    String cap =formatter.stringForValue();
    formatter.setValueToConvert(compliant_chargeQ);
    String usbCharge = formatter.stringForValue();
    formatter.setValueToConvert(compliant_chargeQWaiver);
    String usbWeiverCharge = formatter.stringForValue();
    formatter.setValueToConvert(compliant_chargeQ/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
    String usbCap = formatter.stringForValue();
    formatter.setValueToConvert(compliant_chargeQWaiver/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
    String weiverCap = formatter.stringForValue();
            

    statistics.setRemarks(
        (statement +
            "\nCharge                : " + charge + " C" +
            "\nCapacitance           : " + cap    + " F" +
            "\nUSB2.0 Specifications   " + 
            "\nCharge                : < " + usbCharge + " C"));
            // In user-config mode the remarks are rebuilt. The USB verdict stays the overall
            // result, and a separate line reports the check against VBUS times the user
            // capacitance maximum.
            if(LykaApp.getApplication().getPreferenceModel().isUserConfig())
            {
              String statement1;
              if(charge_value_above_InrushLvl <= compliant_chargeQ)
              {
                statistics.setPassFailStatistics("Pass");
                statement1 = "Inrush Current Test Passes\n";
              }
              else if(charge_value_above_InrushLvl <= compliant_chargeQWaiver)
              {
                statistics.setPassFailStatistics("Conditional Pass");
                statement1 = "Inrush Current Test Passes Conditionally\n";
              }
              else
              {
                statistics.setPassFailStatistics("Fail");
                statement1 = "Inrush Current Test Fails\n";
              }

              formatter.setValueToConvert(charge_value_above_InrushLvl);
              charge =  formatter.stringForValue();
              formatter.setValueToConvert(charge_value_above_InrushLvl/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
              cap =formatter.stringForValue();
              formatter.setValueToConvert(compliant_chargeQ);
              usbCharge = formatter.stringForValue();
              formatter.setValueToConvert(compliant_chargeQWaiver);
              usbWeiverCharge = formatter.stringForValue();
              formatter.setValueToConvert(compliant_chargeQ/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
              usbCap = formatter.stringForValue();
              formatter.setValueToConvert(compliant_chargeQWaiver/LykaApp.getApplication().getInrushConfigurationInterface().getVoltage() );
              weiverCap = formatter.stringForValue();

              String statement2;
              // For example, with VBUS 5 V and a user maximum of 1e-05 F, the user charge limit is
              // 5e-05 C.
              if(charge_value_above_InrushLvl <= user_chargeQ)
              {
                statement2 = "\nFor User defined Config limits : Test Passes"; 
              }
              else
              {
                statement2 = "\nFor User defined Config limits : Test Fails"; 
              }

              formatter.setValueToConvert(userConfigMax);
              String userdefinedcap = formatter.stringForValue();

              statistics.setRemarks(
                  (statement1 +
                      "Calculated Charge : " + charge + " C"   +  
                      "\n      Capacitance : " + cap + " F"            +
                      "\nUSB limits " +     
                      "     Charge : < " + usbCharge + " C"   +
                      "\nUser defined limits" + 
                      "    Capacitance : < "+ userdefinedcap +"F"+ statement2 +
                      "\n *Overall Result is decided on USB Limits"));
  
            }
    
  }
    
  /**
   * Must run before calculateStatistics(), which reads vbus and both charge limits. A live VBUS
   * reading can throw here, before any waveform processing.
   */
  public void initialize() throws LykaException
  {
    double vbusValue = 0;
    
    if(LykaApp.getApplication().getInrushConfigurationInterface().getVoltageSourceType().equals("VoltageSourceTypeManual"))
    {
      vbusValue = LykaApp.getApplication().getInrushConfigurationInterface().getVoltage();
    }
    else
    {
      vbusValue = getVbusLiveValue();
    }
    setVbus(vbusValue);
    // With an upper limit of 1e-05 F and 5 V, the compliant charge is 5e-05 C. The waiver limit
    // below always uses the configured voltage, not the live reading.
    compliant_chargeQ = getUpper() * vbusValue;
    compliant_chargeQWaiver = getWaiverUpper() * LykaApp.getApplication().getInrushConfigurationInterface().getVoltage();
 }
    
  public double getVbusLiveValue() throws LykaException
  {
    double vbusLiveHigh;
    // Measures the HIGH level on the configured VBUS channel through the scope's immediate
    // measurement.
    MeasurementSystemInterface aMeasureProxy =
      ScopeProxyRegistry.getRegistry().getMeasurementSystemProxy();
    ScopeProxyRegistry.getRegistry().getVerticalSystemProxy(); 
    
    String vbusLiveChannel = LykaApp.getApplication().getInrushConfigurationInterface().getVoltageSource();
    aMeasureProxy.setImmediateSource1(vbusLiveChannel);
    aMeasureProxy.setImmediateType("HIGH");
    vbusLiveHigh = aMeasureProxy.getImmediateValue();
    // the live VBUS high level must lie between 4.4 V and 5.5 V
    if(( vbusLiveHigh < 4.4 ) ||( vbusLiveHigh > 5.5 ))
    {
      ErrorNotifier.getNotifier().reportError(502, vbusLiveChannel);
      throw new LykaException();
    }
    return vbusLiveHigh;
  }
  
  public double getVbus()
  {
    return vbus;
  }
    
  public void setVbus(double newvbus)
  {
    vbus = newvbus;
  }
}
