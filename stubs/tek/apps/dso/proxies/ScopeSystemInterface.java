/* Stand-in for the oscilloscope software's proxy API: the scope system (status registers). */
package tek.apps.dso.proxies;

/**
 * Status of the scope.
 */
public interface ScopeSystemInterface
{
	/**
	 * Reads, and so clears, the event status register.
	 */
	public int getEsr();
}
