/*
 * Measurement limits: a float default minimum and maximum, double lower, upper and waiver bounds,
 * and a settable double minimum and maximum whose change events can use the MIN and MAX names.
 */
package tek.apps.dso.lyka.interfaces;

public interface MeasConfigureLimitsInterface extends PropertyChangeSupportInterface {
    public final static String MAX = "Max Value";
    public final static String MIN = "Min Value";

    public float getDefaultMinimum();

    public float getDefaultMaximum();

    public double getLower();

    public double getUpper();
    
    public double getWaiverLower();
    
    public double getWaiverUpper();	
    
    public double getMaximum();

    public double getMinimum();

    public void setMaximum(double newMax);

    public void setMinimum(double newMin);
}
