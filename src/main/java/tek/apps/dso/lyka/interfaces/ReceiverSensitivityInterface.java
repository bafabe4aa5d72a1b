/*
 * Holds one String receiver sensitivity source, with a getter, a setter and an RS Source change
 * key.
 */
package tek.apps.dso.lyka.interfaces;

public interface ReceiverSensitivityInterface extends PropertyChangeSupportInterface {
    
    public final static String RECEIVER_SENSITIVITY_SOURCE = "RS Source";
    
    public String getSource();
    public void setSource(String _rsSource);
    
}
