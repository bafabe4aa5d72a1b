/*
 * Pairs an execute step with a double EOP width result.
 */
package tek.apps.dso.lyka.interfaces;

public interface EOPWidthMeasurementInterface {
    
    public double getEOPWidthValue();    
    public void execute();
}
