/* Stand-in for the oscilloscope software's application bridge proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ApplicationBridgeInterface;

/**
 * The scope's view of the external application: APPLICATION:EXTAPP:STATE,
 * APPLICATION:SCOPEAPP:WINDOW, and the variables the application publishes.
 */
public class ApplicationBridgeProxy extends SystemProxy implements ApplicationBridgeInterface
{
	public ApplicationBridgeProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public String getScopeAppWindow()
	{
		return get("APPLICATION:SCOPEAPP:WINDOW");
	}

	public void setExtAppState(boolean running)
	{
		set("APPLICATION:EXTAPP:STATE", running ? "1" : "0");
	}

	/**
	 * Stores the variable for VARIABLE:VALUE? without reporting it back to the application.
	 */
	public void setVariableToValue(String name, String value)
	{
		getDevice().setVariable(name, value);
	}
}
