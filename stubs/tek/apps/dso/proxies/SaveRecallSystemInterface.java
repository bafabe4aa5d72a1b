/* Stand-in for the oscilloscope software's proxy API: the save/recall system for scope setups. */
package tek.apps.dso.proxies;

/**
 * Scope setups saved on the scope.
 */
public interface SaveRecallSystemInterface
{
	/**
	 * Restores the scope settings from the setup file.
	 */
	public void recallSetup(String fileName);

	/**
	 * Saves the scope settings to the setup file.
	 */
	public void saveSetup(String fileName);
}
