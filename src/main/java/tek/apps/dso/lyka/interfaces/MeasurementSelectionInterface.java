/*
 * Describes measurement selection state: measurement type, signal speed, device id, description
 * and prefix, an automatic-mode flag and the selected SIC measurements. Its String constants serve
 * as property names through PropertyChangeSupportInterface. SIC selections change one at a time
 * through setSelectedSICMeasurement and deselectSICMeasurement, or all at once through
 * setSelectAllSICMeasurement, and are read back as a raw Vector from getSelectedSICMeasurements.
 */
package tek.apps.dso.lyka.interfaces;

import java.util.Vector;

public interface MeasurementSelectionInterface extends PropertyChangeSupportInterface {
    public final static String MEAS_TYPE = "MeasType";
    public final static String MEAS_SIC_SELECTED = "SIC Selected";
    public final static String MEAS_SIC_DESELECTED = "SIC Deselected";
    public final static String MEAS_SIC_DESELECT_ALL = "SIC Deselect All";
    public final static String MEAS_SIC_SELECT_ALL = "SIC Select All";
    public final static String SIGNAL_SPEED = "SignalSpeed";
    public final static String DEVICE_ID = "DeviceID";
    public final static String DEVICE_DESCRIPTION = "DeviceDescription";
    public final static String DEVICE_PREFIX = "DevicePrefix";
    public final static String AUTOMATIC_MODE = "DeviceAutomaticMode";
    public final static String MEAS_SELECTED = "MeasSelected";

    public String getDeviceID();
    
    public String getDeviceDescription();   
    
    public void setDeviceID(String newDeviceID);
    
    public void setGeneratedResultForDeviceID(String newGeneratedResultForDeviceID);
    
    public void setDeviceDescription(String newDeviceDescription);

    public void deselectSICMeasurement(String newMeasurement);

    public String getMeasurementType();

    public Vector getSelectedSICMeasurements();
  
    public String getSignalSpeed();    
   
    public void setMeasurementType(String _measType);

    public void setSelectedSICMeasurement(String _sicMeas);

    public void setSelectAllSICMeasurement();

    public void setSignalSpeed(String _signalSpeed);   
            
    public String getDevicePrefix();
    
    public void setDevicePrefix(String _devicePrefix);
    
    /**
     * isAutomaticMode and getAutomaticMode are two boolean accessors beside one setter; the
     * interface itself does not require them to agree.
     */
    public boolean isAutomaticMode();
    
    public void setAutomaticMode(boolean _autoMode);
    
    public boolean getAutomaticMode();
           
    //Device Mode...for RT, FT & other methods
    public String getDeviceIDFromKPU();
    
    /**
     * These flags can be written through setters, but the interface declares no matching getters.
     */
    public void setProblemRT(boolean _problem);
    public void setProblemFT(boolean _problem);        

}
