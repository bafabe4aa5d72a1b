/* Stand-in for the oscilloscope software's acquisition system proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.proxies.AcquisitionSystemInterface;

/**
 * Acquisition settings under ACQUIRE:...
 */
public class AcquisitionSystemProxy extends SystemProxy implements AcquisitionSystemInterface
{
	public AcquisitionSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public void setAcquisitionMode(String mode)
	{
		set("ACQUIRE:MODE", mode);
	}

	public void setAcquisitionState(String state)
	{
		set("ACQUIRE:STATE", state);
	}

	public void setNumAvg(int count)
	{
		set("ACQUIRE:NUMAVG", Integer.valueOf(count));
	}

	public void setRepetState(String state)
	{
		set("ACQUIRE:REPET", state);
	}

	public void setStopCondition(String condition)
	{
		set("ACQUIRE:STOPAFTER", condition);
	}

	/**
	 * Polls BUSY? until it answers 0.
	 */
	public void waitOnBusySignalExceptionAfter(int milliseconds)
	{
		long end = System.currentTimeMillis() + milliseconds;
		while (!get("BUSY").equals("0")) {
			if (System.currentTimeMillis() > end)
				throw new GpibTimeoutException("acquisition still busy after " + milliseconds + " ms");
			Thread.yield();
		}
	}
}
