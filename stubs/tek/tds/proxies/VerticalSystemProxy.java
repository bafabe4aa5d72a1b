/* Stand-in for the oscilloscope software's vertical system proxy. */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.VerticalSystemInterface;

/**
 * Vertical settings of the channels, references and math waveforms, kept under
 * "&lt;ID&gt;:FIELD" (e.g. CH1:SCALE, MATH1:DEFINE); a waveform is displayed when SELECT:&lt;ID&gt;
 * is 1 or ON, and selected when SELECT:CONTROL names it.
 */
public class VerticalSystemProxy extends SystemProxy implements VerticalSystemInterface
{
	public VerticalSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public double getPositionForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":POSITION");
	}

	public double getScaleForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":SCALE");
	}

	public double getOffsetForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":OFFSET");
	}

	public double getDeskewForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":DESKEW");
	}

	public String getLabelForChannel(String channelId)
	{
		return get(channelId.toUpperCase() + ":LABEL");
	}

	public String getCouplingForChannel(String channelId)
	{
		return get(channelId.toUpperCase() + ":COUPLING");
	}

	public String getBandwidthForChannel(String channelId)
	{
		return get(channelId.toUpperCase() + ":BANDWIDTH");
	}

	public double getProbeForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":PROBE");
	}

	public String getProbeCalForChannel(String channelId)
	{
		return get(channelId.toUpperCase() + ":PROBECAL");
	}

	public String getImpedanceForChannel(String channelId)
	{
		return get(channelId.toUpperCase() + ":IMPEDANCE");
	}

	public String getDefinitionForMath(String mathId)
	{
		return get(mathId.toUpperCase() + ":DEFINE");
	}

	public String getProcessingForMath(String mathId)
	{
		return get(mathId.toUpperCase() + ":PROCESSING");
	}

	public int getNumavgForMath(String mathId)
	{
		return (int) getDouble(mathId.toUpperCase() + ":NUMAVG");
	}

	public double getProbefuncExtattenForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":PROBEFUNC:EXTATTEN");
	}

	public double getProbefuncExtdbattenForChannel(String channelId)
	{
		return getDouble(channelId.toUpperCase() + ":PROBEFUNC:EXTDBATTEN");
	}

	public boolean isWaveformDisplayed(String wfmId)
	{
		String state = getSelectedStateForWaveform(wfmId);
		return state.equals("1") || state.equalsIgnoreCase("ON");
	}

	public String getSelectedStateForWaveform(String wfmId)
	{
		return get("SELECT:" + wfmId.toUpperCase());
	}

	public boolean isSelectedWaveform(String wfmId)
	{
		return getSelectControl().equalsIgnoreCase(wfmId);
	}

	public String getSelectControl()
	{
		return get("SELECT:CONTROL");
	}

	public void setPositionForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":POSITION", Double.valueOf(value));
	}

	public void setScaleForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":SCALE", Double.valueOf(value));
	}

	public void setOffsetForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":OFFSET", Double.valueOf(value));
	}

	public void setDeskewForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":DESKEW", Double.valueOf(value));
	}

	public void setLabelForChannel(String chanId, String value)
	{
		set(chanId.toUpperCase() + ":LABEL", "\"" + value + "\"");
	}

	public void setCouplingForChannel(String chanId, String value)
	{
		set(chanId.toUpperCase() + ":COUPLING", value);
	}

	public void setBandwidthForChannel(String chanId, String value)
	{
		set(chanId.toUpperCase() + ":BANDWIDTH", value);
	}

	public void setImpedanceForChannel(String chanId, String value)
	{
		set(chanId.toUpperCase() + ":IMPEDANCE", value);
	}

	public void setDefinitionForMath(String mathId, String value)
	{
		set(mathId.toUpperCase() + ":DEFINE", "\"" + value + "\"");
	}

	public void setProcessingForMath(String mathId, String value)
	{
		set(mathId.toUpperCase() + ":PROCESSING", value);
	}

	public void setNumavgForMath(String mathId, int value)
	{
		set(mathId.toUpperCase() + ":NUMAVG", Integer.valueOf(value));
	}

	public void setProbefuncExtattenForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":PROBEFUNC:EXTATTEN", Double.valueOf(value));
	}

	public void setProbefuncExtdbattenForChannel(String chanId, double value)
	{
		set(chanId.toUpperCase() + ":PROBEFUNC:EXTDBATTEN", Double.valueOf(value));
	}

	/**
	 * Every setting goes straight to the device's store, so there is nothing to check.
	 */
	public void verifyProxyCommands()
	{
	}

	public void setSelectControl(String chanId)
	{
		set("SELECT:CONTROL", chanId);
	}

	public void setSelectedStateForWaveform(String wfmId, String state)
	{
		set("SELECT:" + wfmId.toUpperCase(), state);
	}
}
