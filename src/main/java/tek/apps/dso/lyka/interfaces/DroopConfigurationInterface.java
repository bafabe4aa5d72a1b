/*
 * Extends BaseConfigurationInterface with droop settings: file name, source type, trigger and VBus
 * sources and device type, each with a getter and setter, plus a read-only double compliance
 * voltage.
 */
package tek.apps.dso.lyka.interfaces;

public interface DroopConfigurationInterface extends BaseConfigurationInterface {
    /**
     * SOURCE_TYPE and FILE_NAME hold the same text as their namesakes in
     * InrushConfigurationInterface, so one listener keyed by name cannot tell the two apart.
     */
    public final static String SOURCE_TYPE = "SourceType";
    public final static String FILE_NAME = "FileName";
    public final static String TRIGGER_SOURCE = "TriggerSource";
    public final static String V_BUS_SOURCE = "VBusSource";
    public final static String DEVICE_TYPE = "DroopDeviceType";
    
    public String getFileName();
    public String getSourceType(); 
    public String getTriggerSource();
    public String getVBusSource();
    
    public void setFileName(String newFileName);
    public void setSourceType(String newSourceType);
    public void setTriggerSource(String newTriggerSource);
    public void setVBusSource(String newVBusSource);
    
    public String getDeviceType();
    public void   setDeviceType(String newDeviceType);
    
    public double getDroopComplianceVoltage();
}
