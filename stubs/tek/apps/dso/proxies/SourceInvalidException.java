/* Stand-in for the oscilloscope software's proxy API: the error raised for a source that cannot be used. */
package tek.apps.dso.proxies;

/**
 * Raised when a source cannot be turned on.
 */
public class SourceInvalidException extends Exception
{
	public SourceInvalidException(String message)
	{
		super(message);
	}
}
