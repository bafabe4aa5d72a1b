/* Stand-in for the oscilloscope software's proxy API: waveform access (turning sources on and off). */
package tek.apps.dso.proxies;

/**
 * Turns the sources (Ch1-Ch4, Ref1-Ref4, Math1-Math4) on and off.
 */
public interface WaveformAccessInterface
{
	/**
	 * True when the source holds a record.
	 */
	public boolean isSourceAcquired(String source);

	public void turnOffSource(String source);

	/**
	 * Turns the source on; a source without a record cannot be.
	 */
	public void turnOnSource(String source) throws SourceInvalidException;
}
