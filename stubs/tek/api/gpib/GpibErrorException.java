/* Stand-in for the oscilloscope's GPIB library: the error a GPIB transfer or command raises. */
package tek.api.gpib;

/**
 * Raised when the instrument cannot carry out a GPIB command. Unchecked, as the program catches
 * it only around start-up.
 */
public class GpibErrorException extends RuntimeException
{
	public GpibErrorException(String message)
	{
		super(message);
	}
}
