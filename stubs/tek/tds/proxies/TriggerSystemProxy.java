/* Stand-in for the oscilloscope software's trigger system proxies (main, edge and logic trigger). */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.EdgeTriggerInterface;
import tek.apps.dso.proxies.LogicTriggerInterface;
import tek.apps.dso.proxies.TriggerSystemInterface;

/**
 * Trigger settings under TRIGGER:&lt;trigger&gt;:... (MAIN and A are the same trigger).
 */
public class TriggerSystemProxy extends SystemProxy
	implements TriggerSystemInterface, EdgeTriggerInterface, LogicTriggerInterface
{
	public TriggerSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public void setMainHoldoff(double seconds)
	{
		set("TRIGGER:A:HOLDOFF:TIME", Double.valueOf(seconds));
	}

	public void setMainLevel(double volts)
	{
		set("TRIGGER:A:LEVEL", Double.valueOf(volts));
	}

	public void setMainTriggerMode(String mode)
	{
		set("TRIGGER:A:MODE", mode);
	}

	public void setMainTriggerType(String type)
	{
		set("TRIGGER:A:TYPE", type);
	}

	public void setSlope(String trigger, String slope)
	{
		set("TRIGGER:" + trigger + ":EDGE:SLOPE", slope);
	}

	public void setSource(String trigger, String source)
	{
		set("TRIGGER:" + trigger + ":EDGE:SOURCE", source);
	}

	public void setLogicClass(String trigger, String logicClass)
	{
		set("TRIGGER:" + trigger + ":LOGIC:CLASS", logicClass);
	}

	public void setLogicFunction(String trigger, String function)
	{
		set("TRIGGER:" + trigger + ":LOGIC:FUNCTION", function);
	}

	public void setLogicInput(String trigger, String channel, String input)
	{
		set("TRIGGER:" + trigger + ":LOGIC:INPUT:" + channel, input);
	}

	public void setLogicThreshold(String trigger, String channel, double volts)
	{
		set("TRIGGER:" + trigger + ":LOGIC:THRESHOLD:" + channel, Double.valueOf(volts));
	}

	public void setPatternCh4Input(String trigger, String input)
	{
		setLogicInput(trigger, "CH4", input);
	}

	public void setPatternWhenLimit(String trigger, String when, double seconds)
	{
		set("TRIGGER:" + trigger + ":LOGIC:PATTERN:WHEN:" + when, Double.valueOf(seconds));
	}
}
