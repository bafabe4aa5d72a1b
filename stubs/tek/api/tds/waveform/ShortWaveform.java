/* Stand-in for the oscilloscope's waveform API: a waveform record of 16-bit levels. */
package tek.api.tds.waveform;

/**
 * A waveform whose samples are 16-bit levels. An import gives it a new array of the imported size.
 */
public class ShortWaveform extends Waveform
{
	public short[] data = new short[0];

	public short[] getData()
	{
		return data;
	}

	/**
	 * The array an import of count samples writes into.
	 */
	short[] allocate(int count)
	{
		if (data.length != count)
			data = new short[count];
		return data;
	}
}
