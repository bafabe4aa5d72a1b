/* Stand-in for the oscilloscope's licence manager (installed-software document); it never grants a licence. */
package tek.util;

/**
 * Reads the installed-software document of the instrument. This machine has none, so there is
 * nothing to allow and no version to tell.
 */
public class TekISDMgr
{
	/**
	 * The installed-software document: none on this machine.
	 */
	public Object getDocument()
	{
		return null;
	}

	public boolean isAllowed(int option)
	{
		return false;
	}

	/**
	 * The installed version of the named application: none.
	 */
	public String getVersion(String applicationName)
	{
		return null;
	}
}
