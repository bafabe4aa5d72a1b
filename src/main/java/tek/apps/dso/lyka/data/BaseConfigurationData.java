/*
 * Holds the tier and port selection in static fields, so every instance shares one value, and
 * reports each change as a Tier or Port property change.
 */
package tek.apps.dso.lyka.data;

import tek.apps.dso.lyka.interfaces.BaseConfigurationInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;

public class BaseConfigurationData extends LykaPropertyChangeSupport implements BaseConfigurationInterface
{
	private static String tier = "Tier 1";
	private static String port = "Port 1";
	
	public BaseConfigurationData()
	{
		super();
		
		initializeDefaultValues();
		
	}
	
	public String getPort() {
		return port;
	}
	
	public String getTier() {
		return tier;
	}
	
	private void initializeDefaultValues()
	{
		setTier("Tier 1");
		setPort("Port 1");
	}
	
	public void  setPort(String newPort) {
		
		String oldValue = port;
		port = newPort;
		firePropertyChange("Port",oldValue,port);
	}
	
	public void setTier(String newTier) {
		String oldValue = tier;
		tier = newTier;
		// Tier passes null as the old value, unlike setPort.
		firePropertyChange("Tier",null,tier);
	}
}
