/* Stand-in for the oscilloscope software's cursor system proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeRecord;
import tek.apps.dso.proxies.CursorSystemInterface;

/**
 * Cursors under CURSOR:...: CURSOR:HBARS:POSITION1/2 in volts, CURSOR:VBARS:POSITION1/2 in
 * seconds on the record of CURSOR:SOURCE.
 */
public class CursorSystemProxy extends SystemProxy implements CursorSystemInterface
{
	public CursorSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public double getHbarsPosition1()
	{
		return getDouble("CURSOR:HBARS:POSITION1");
	}

	public double getHbarsPosition2()
	{
		return getDouble("CURSOR:HBARS:POSITION2");
	}

	/**
	 * Time of the second vertical bar minus the first.
	 */
	public double getPairedVDelta()
	{
		return getDouble("CURSOR:VBARS:POSITION2") - getDouble("CURSOR:VBARS:POSITION1");
	}

	public double getVbarsPosition1AsPercent()
	{
		return asPercent(getDouble("CURSOR:VBARS:POSITION1"));
	}

	public double getVbarsPosition2AsPercent()
	{
		return asPercent(getDouble("CURSOR:VBARS:POSITION2"));
	}

	public void setCursorSource(String source)
	{
		set("CURSOR:SOURCE", source);
	}

	public void setFunction(String function)
	{
		set("CURSOR:FUNCTION", function);
	}

	/**
	 * Where the time lies in the cursor source's record, 0 at its first and 100 at its last sample
	 * (0 without a record).
	 */
	private double asPercent(double time)
	{
		ScopeRecord record = ScopeRecord.get(getDevice(), get("CURSOR:SOURCE"));
		if (record == null || record.volts.length < 2)
			return 0.0;
		return 100.0 * (time - record.start) / (record.interval * (record.volts.length - 1));
	}
}
