/* Stand-in for the oscilloscope software's proxy API: the bridge between the scope and an external application. */
package tek.apps.dso.proxies;

/**
 * What the scope knows of the external application running on it.
 */
public interface ApplicationBridgeInterface
{
	/**
	 * State of the scope application window, e.g. MINIMIZED.
	 */
	public String getScopeAppWindow();

	public void setExtAppState(boolean running);

	/**
	 * Publishes a variable of the application, readable with VARIABLE:VALUE?.
	 */
	public void setVariableToValue(String name, String value);
}
