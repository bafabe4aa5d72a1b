/*
 * Holds the Chirp measurement settings: the D+ and D- source channels, the device-under-test type,
 * and the host and device test lists. Each setter stores the new value and then passes the old and
 * new values to firePropertyChange under its own property name. The constructor loads the defaults
 * by assigning the fields directly, so creating the object raises no change events.
 */
package tek.apps.dso.lyka.data;

import tek.apps.dso.lyka.interfaces.ChirpConfigurationInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;

/**  This class contains data elements associated with all Chirp measurements.
 */
public class ChirpConfigurationData extends LykaPropertyChangeSupport implements ChirpConfigurationInterface
{
	public String getDMinusSource()
	{
		return dMinusSource;
	}

	public String getDPlusSource()
	{
		return dPlusSource;
	}
 
    /**
     * This method initializes defaults value for Chirp data.
     */
    public void initializeDefaultsValue() {
	
		// These assignments bypass the setters and fire no events, so calling this public method
		// later resets all five values without telling listeners.
		dPlusSource = "Ch1";
		dMinusSource = "Ch2";
		dutType = "Host";
		// Each test list is kept as a single comma-separated string; the host default names two
		// tests and the device default names three.
		hostTestType = "EL_33,EL_34";
		deviceTestType = "EL_28,EL_29,EL_31";
    }

	public String getDUTType() {
		return dutType;

	}

	public String getHostTestType() {
		return hostTestType;
	}

	public String getDeviceTestType() {
		return deviceTestType;
	}

	public void setDUTType(String newDUTType) {
		String oldValue = dutType;
		dutType=newDUTType;
		firePropertyChange("Chirp DUT is Changed", oldValue,dutType);
	}

	public void setHostTestType(String newHostTestType) {
		String oldValue = hostTestType;
		hostTestType = newHostTestType;
		firePropertyChange("Chirp Host Test is Changed",oldValue, hostTestType);
		
	}

	public void setDeviceTestType(String newDeviceTestType) {
		String oldValue = deviceTestType;
		deviceTestType = newDeviceTestType;
		firePropertyChange("Chirp Device Test is Changed",oldValue,deviceTestType);
		
	}

	
	public void setDMinusSource(String newDMinusSource) {
		String oldSource = dMinusSource;
		dMinusSource = newDMinusSource;
		firePropertyChange("D- Source",oldSource, dMinusSource);
		
	}

	public void setDPlusSource(String newDPlusSource) {
		String oldSource = dPlusSource;
		dPlusSource = newDPlusSource;
		firePropertyChange("D+ Source",oldSource,dPlusSource);
		
	}
	
	public ChirpConfigurationData()
	{
		initializeDefaultsValue();
	}
	
	private String dPlusSource;
	public String dMinusSource;
	private String dutType;
	private String hostTestType;
	private String deviceTestType;
	
}
