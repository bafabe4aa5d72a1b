/* Stand-in for the oscilloscope software's proxy API: the hardware accountant (installed options). */
package tek.apps.dso.proxies;

/**
 * Options installed on the scope.
 */
public interface HardwareAccountantSystemInterface
{
	/**
	 * True when the option key is permanently installed.
	 */
	public boolean isPermanent(int option);
}
