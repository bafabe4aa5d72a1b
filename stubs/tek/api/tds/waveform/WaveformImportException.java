/* Stand-in for the oscilloscope's waveform API: the error an import from the scope raises. */
package tek.api.tds.waveform;

/**
 * Raised when a source's record cannot be imported.
 */
public class WaveformImportException extends Exception
{
	public WaveformImportException(String message)
	{
		super(message);
	}
}
