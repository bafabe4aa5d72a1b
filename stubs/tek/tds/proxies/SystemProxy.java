/* Stand-in for the oscilloscope software's proxies: the base of a proxy, which turns calls into GPIB commands and queries. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;

/**
 * A proxy of one scope system: its setters send "HEADER value" to the device and its getters
 * query "HEADER?", so all proxies share the device's settings store.
 */
public abstract class SystemProxy
{
	private GpibDevice fieldDevice;

	public SystemProxy(GpibDevice aDevice)
	{
		fieldDevice = aDevice;
	}

	public GpibDevice getDevice()
	{
		return fieldDevice;
	}

	protected void set(String header, Object value)
	{
		getDevice().send(header + " " + value);
	}

	protected String get(String header)
	{
		return getDevice().getReplyForQuery(header + "?");
	}

	protected double getDouble(String header)
	{
		return Double.parseDouble(get(header));
	}
}
