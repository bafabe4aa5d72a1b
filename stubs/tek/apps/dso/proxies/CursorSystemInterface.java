/* Stand-in for the oscilloscope software's proxy API: the cursor system. */
package tek.apps.dso.proxies;

/**
 * The cursors of the scope: horizontal bars in volts, vertical bars in time.
 */
public interface CursorSystemInterface
{
	public double getHbarsPosition1();

	public double getHbarsPosition2();

	/**
	 * Second vertical bar minus the first: its sign tells which bar is on the left.
	 */
	public double getPairedVDelta();

	/**
	 * Position of the first vertical bar as a percent of the cursor source record.
	 */
	public double getVbarsPosition1AsPercent();

	public double getVbarsPosition2AsPercent();

	public void setCursorSource(String source);

	public void setFunction(String function);
}
