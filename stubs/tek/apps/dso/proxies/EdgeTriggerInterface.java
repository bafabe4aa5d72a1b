/* Stand-in for the oscilloscope software's proxy API: the edge trigger. */
package tek.apps.dso.proxies;

/**
 * Edge trigger settings of a trigger (MAIN or A).
 */
public interface EdgeTriggerInterface
{
	public void setSlope(String trigger, String slope);

	public void setSource(String trigger, String source);
}
