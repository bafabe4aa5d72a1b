/* Stand-in for the oscilloscope software's measurement system proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.MeasurementSystemInterface;

/**
 * The immediate measurement (MEASUREMENT:IMMED:SOURCE1, :TYPE, MEASUREMENT:METHOD,
 * MEASUREMENT:GATING); the device computes the value on the source's record.
 */
public class MeasurementSystemProxy extends SystemProxy implements MeasurementSystemInterface
{
	public MeasurementSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public double getImmediateValue()
	{
		return getDouble("MEASUREMENT:IMMED:VALUE");
	}

	public void setGatingState(String state)
	{
		set("MEASUREMENT:GATING", state);
	}

	public void setImmediateSource1(String source)
	{
		set("MEASUREMENT:IMMED:SOURCE1", source);
	}

	public void setImmediateType(String type)
	{
		set("MEASUREMENT:IMMED:TYPE", type);
	}

	public void setMethod(String method)
	{
		set("MEASUREMENT:METHOD", method);
	}
}
