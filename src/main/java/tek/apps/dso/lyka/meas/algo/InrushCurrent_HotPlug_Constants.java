package tek.apps.dso.lyka.meas.algo;

public 
  interface InrushCurrent_HotPlug_Constants
{
  /**
   * The inrush current threshold in amperes.
   */
  final double InrushLevel = 100E-3;                                        // 100mA In-rush Service Provider Current Threshold
  /**
   * The compliant and waiver capacitance thresholds in farads.
   */
  final double CompliantCapacitance = 10.0E-06;    // 10uF Hot Plug Attach Compliant USB Capacitance threshold
  final double WaiverCapacitance = 40.0E-06;        // 40uF Hot Plug Attach Compliant USB Capacitance Waiver threshold
}
