/* Stand-in for the oscilloscope's waveform API: a 16-bit waveform record whose array is allocated once. */
package tek.api.tds.waveform;

/**
 * A ShortWaveform whose array is allocated once, at construction: an import fills it (up to its
 * size) and sets the length to the number of samples written.
 */
public class StaticAllocatedShortWaveform extends ShortWaveform
{
	public StaticAllocatedShortWaveform(int size)
	{
		data = new short[size];
		setLength(size);
	}

	short[] allocate(int count)
	{
		return data;
	}
}
