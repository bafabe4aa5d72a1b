/* Stand-in for the oscilloscope software's waveform access and waveform preamble proxies. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeRecord;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.WfmpreSystemInterface;

/**
 * Turns sources on and off (SELECT:&lt;ID&gt; 1 / 0) and tells the length of their records.
 */
public class WaveformAccessProxy extends SystemProxy implements WaveformAccessInterface, WfmpreSystemInterface
{
	public WaveformAccessProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public boolean isSourceAcquired(String source)
	{
		return ScopeRecord.get(getDevice(), source) != null;
	}

	public void turnOffSource(String source)
	{
		set("SELECT:" + source.toUpperCase(), "0");
	}

	/**
	 * A source that holds no record is not turned on.
	 */
	public void turnOnSource(String source) throws SourceInvalidException
	{
		if (!isSourceAcquired(source))
			throw new SourceInvalidException(source + " holds no record");
		set("SELECT:" + source.toUpperCase(), "1");
	}

	public int getAvailableRecLength(String source)
	{
		ScopeRecord record = ScopeRecord.get(getDevice(), source);
		return record == null ? 0 : record.volts.length;
	}
}
