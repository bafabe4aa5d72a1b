/*
 * Extends BaseConfigurationInterface with inrush settings held as Strings (file, source, source
 * type, type, device type, voltage source and voltage source type), a float supply voltage and a
 * read-only double current level.
 */
package tek.apps.dso.lyka.interfaces;

public interface InrushConfigurationInterface extends BaseConfigurationInterface {
    public final static String VOLTAGE = "Voltage";
    public final static String SOURCE_TYPE = "SourceType";
    public final static String FILE_NAME = "FileName";
    public final static String SOURCE = "Source";
    public final static String TYPE = "Type";
    public final static String VOLTAGE_SOURCE_TYPE = "VoltageSourceType";
    public final static String VOLTAGE_SOURCE = "VoltageSource";
    /**
     * Unlike the other keys here, this value contains a space, and listeners must match it
     * exactly.
     */
    public final static String DEVICE_TYPE = "Device Type";
    public String getFileName();
    public String getSource(); 
    public String getSourceType();
    /**
     * Returns a float, matching DefaultValues.DEFAULT_INRUSH_SUPPLY_VOLTAGE, while
     * getInrushCurrentLevel returns a double.
     */
    public float getVoltage();
    
    public void setFileName(String newFileName);
    public void setSource(String newSource);
    public void setSourceType(String newSourceType);
    public void setVoltage(float newVoltage);
    
    public String getType();
    public void   setType(String newType);
    
    public String getDeviceType();
    public String getVoltageSourceType();
    public String getVoltageSource();
    
    public void   setDeviceType(String newDeviceType);
    public void   setVoltageSourceType(String newVoltageSourceType);
    public void   setVoltageSource(String newVoltageSource);
    
    public double getInrushCurrentLevel();
}
