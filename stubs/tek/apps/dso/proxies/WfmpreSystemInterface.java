/* Stand-in for the oscilloscope software's proxy API: the waveform preamble system. */
package tek.apps.dso.proxies;

/**
 * Waveform preamble of the sources.
 */
public interface WfmpreSystemInterface
{
	/**
	 * Length of the record the source holds (0 without one).
	 */
	public int getAvailableRecLength(String source);
}
