/* Stand-in for the oscilloscope software's proxy API: the logic (pattern) trigger. */
package tek.apps.dso.proxies;

/**
 * Logic trigger settings of a trigger (MAIN or A).
 */
public interface LogicTriggerInterface
{
	public void setLogicClass(String trigger, String logicClass);

	public void setLogicFunction(String trigger, String function);

	public void setLogicInput(String trigger, String channel, String input);

	public void setLogicThreshold(String trigger, String channel, double volts);

	public void setPatternCh4Input(String trigger, String input);

	/**
	 * Sets the time limit named by when (e.g. MORElimit) of the pattern trigger.
	 */
	public void setPatternWhenLimit(String trigger, String when, double seconds);
}
