/* Stand-in for the oscilloscope software's horizontal system proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.HorizontalSystemInterface;

/**
 * Time base settings under HORIZONTAL:...; record length and acquisition duration are those of
 * the acquired record (see GpibDevice).
 */
public class HorizontalSystemProxy extends SystemProxy implements HorizontalSystemInterface
{
	public HorizontalSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public double getAcqDuration()
	{
		return getDouble("HORIZONTAL:ACQDURATION");
	}

	public int getRecordLength()
	{
		return (int) getDouble("HORIZONTAL:RECORDLENGTH");
	}

	public void setFitToScreen(String state)
	{
		set("HORIZONTAL:FITTOSCREEN", state);
	}

	public void setMainScale(double secondsPerDivision)
	{
		set("HORIZONTAL:MAIN:SCALE", Double.valueOf(secondsPerDivision));
	}

	public void setPosition(double percent)
	{
		set("HORIZONTAL:POSITION", Double.valueOf(percent));
	}

	public void setRecordLength(int length)
	{
		set("HORIZONTAL:RECORDLENGTH", Integer.valueOf(length));
	}

	public void setTriggerPos(double percent)
	{
		set("HORIZONTAL:TRIGGER:POSITION", Double.valueOf(percent));
	}
}
