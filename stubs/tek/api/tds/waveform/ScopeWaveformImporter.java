/* Stand-in for the oscilloscope's waveform API: import of a source's record from the scope into a waveform. */
package tek.api.tds.waveform;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Copies the record of a source (Ch1-Ch4, Ref1-Ref4, Math1-Math4), from the start to the stop
 * percent of it (0 and 100 until set), into the waveform. The levels span the copied volts over
 * 60000 steps: verticalScale = (max - min) / 60000, verticalOffset = -(max + min) / 2, so that
 * <code>level * verticalScale - verticalOffset</code> gives the volts back; horizontalScale is the
 * sample interval and horizontalOffset the time of the first copied sample.
 */
public class ScopeWaveformImporter
{
	private Waveform fieldWaveform;
	private String fieldSourceName;
	private double fieldStartPercent = 0.0;
	private double fieldStopPercent = 100.0;

	public ScopeWaveformImporter(Waveform aWaveform, String aSourceName)
	{
		fieldWaveform = aWaveform;
		fieldSourceName = aSourceName;
	}

	public void setWaveform(Waveform newWaveform)
	{
		fieldWaveform = newWaveform;
	}

	public void setSourceName(String newSourceName)
	{
		fieldSourceName = newSourceName;
	}

	public void setStartPercent(double newStartPercent)
	{
		fieldStartPercent = newStartPercent;
	}

	public void setStopPercent(double newStopPercent)
	{
		fieldStopPercent = newStopPercent;
	}

	/**
	 * Copies the record; a StaticAllocatedShortWaveform takes as many samples as its array holds.
	 */
	public void importWaveform() throws WaveformImportException
	{
		ScopeRecord record = ScopeRecord.get(ScopeProxyRegistry.getRegistry().getGpibDevice(), fieldSourceName);
		if (record == null)
			throw new WaveformImportException(fieldSourceName + " holds no record");
		int last = record.volts.length - 1;
		int from = Math.max(0, (int) Math.round(fieldStartPercent / 100 * last));
		int to = Math.min(last, (int) Math.round(fieldStopPercent / 100 * last));
		ShortWaveform target = (ShortWaveform) fieldWaveform;
		short[] data = target.allocate(to - from + 1);
		int count = Math.min(data.length, to - from + 1);
		double max = record.volts[from];
		double min = max;
		for (int i = from; i < from + count; i++) {
			max = Math.max(max, record.volts[i]);
			min = Math.min(min, record.volts[i]);
		}
		double scale = max > min ? (max - min) / 60000 : 1.0 / 60000;
		double offset = -(max + min) / 2;
		for (int i = 0; i < count; i++)
			data[i] = (short) Math.round((record.volts[from + i] + offset) / scale);
		target.setLength(count);
		target.setVerticalScale(scale);
		target.setVerticalOffset(offset);
		target.setHorizontalScale(record.interval);
		target.setHorizontalOffset(record.timeAt(from));
	}
}
