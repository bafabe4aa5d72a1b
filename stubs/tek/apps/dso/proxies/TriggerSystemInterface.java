/* Stand-in for the oscilloscope software's proxy API: the trigger system. */
package tek.apps.dso.proxies;

/**
 * Settings of the main (A) trigger.
 */
public interface TriggerSystemInterface
{
	public void setMainHoldoff(double seconds);

	public void setMainLevel(double volts);

	public void setMainTriggerMode(String mode);

	public void setMainTriggerType(String type);
}
