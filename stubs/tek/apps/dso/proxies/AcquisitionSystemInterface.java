/* Stand-in for the oscilloscope software's proxy API: the acquisition system. */
package tek.apps.dso.proxies;

/**
 * Acquisition settings of the scope.
 */
public interface AcquisitionSystemInterface
{
	public void setAcquisitionMode(String mode);

	public void setAcquisitionState(String state);

	public void setNumAvg(int count);

	public void setRepetState(String state);

	public void setStopCondition(String condition);

	/**
	 * Waits until the acquisition is no longer busy; throws a GpibTimeoutException if it still is
	 * after the given milliseconds.
	 */
	public void waitOnBusySignalExceptionAfter(int milliseconds);
}
