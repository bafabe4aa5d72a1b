/* Stand-in for the oscilloscope software's proxy API: the horizontal system. */
package tek.apps.dso.proxies;

/**
 * Horizontal (time base) settings of the scope.
 */
public interface HorizontalSystemInterface
{
	/**
	 * Duration in seconds of the acquired record.
	 */
	public double getAcqDuration();

	/**
	 * Length of the acquired record.
	 */
	public int getRecordLength();

	public void setFitToScreen(String state);

	public void setMainScale(double secondsPerDivision);

	public void setPosition(double percent);

	public void setRecordLength(int length);

	public void setTriggerPos(double percent);
}
