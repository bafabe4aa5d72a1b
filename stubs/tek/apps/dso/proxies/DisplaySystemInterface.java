/* Stand-in for the oscilloscope software's proxy API: the display system. */
package tek.apps.dso.proxies;

/**
 * Display settings of the scope.
 */
public interface DisplaySystemInterface
{
	/**
	 * Sets the display interpolation mode, e.g. SINX.
	 */
	public void setMode(String mode);
}
