/* Stand-in for the oscilloscope's GPIB library: the error raised when the instrument does not answer in time. */
package tek.api.gpib;

/**
 * Raised when the instrument does not finish within the allowed time. Unchecked, as the program
 * catches it only in a few places.
 */
public class GpibTimeoutException extends RuntimeException
{
	public GpibTimeoutException(String message)
	{
		super(message);
	}
}
