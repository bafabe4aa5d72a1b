/*
 * Contract for reading and writing a scope's vertical settings, each addressed by a string
 * identifier for a channel, a math waveform or a displayed waveform. Most settings have a matching
 * getter and setter. The interface also has verifyProxyCommands and a selection control whose
 * getter takes no identifier.
 */
package tek.apps.dso.proxies;

public interface VerticalSystemInterface
{
    /**
     * Channel queries return numeric settings, such as position, scale, offset, deskew and probe
     * values, as double, and descriptive settings as strings.
     */
    public double getPositionForChannel(String channelId);

    public double getScaleForChannel(String channelId);

    public double getOffsetForChannel(String channelId);

    public double getDeskewForChannel(String channelId);

    public String getLabelForChannel(String channelId);

    public String getCouplingForChannel(String channelId);

    public String getBandwidthForChannel(String channelId);

    public double getProbeForChannel(String channelId);

    public String getProbeCalForChannel(String channelId);

    public String getImpedanceForChannel(String channelId);

    public String getDefinitionForMath(String mathId);

    public String getProcessingForMath(String mathId);

    /**
     * Among the math settings only the averaging count is numeric, an int that matches
     * setNumavgForMath.
     */
    public int getNumavgForMath(String mathId);

    public double getProbefuncExtattenForChannel(String channelId);
    
    public double getProbefuncExtdbattenForChannel(String channelId);
    
    public boolean isWaveformDisplayed(String wfmId);

    public String getSelectedStateForWaveform(String wfmId);

    public boolean isSelectedWaveform(String wfmId);

    /**
     * Reads the selection control without an identifier; setSelectControl writes it with a channel
     * identifier.
     */
    public String getSelectControl();
    
    public void setPositionForChannel(String chanId, double value);

    public void setScaleForChannel(String chanId, double value);

    public void setOffsetForChannel(String chanId, double value);
    
    public void setDeskewForChannel(String chanId, double value);

    public void setLabelForChannel(String chanId, String value);

    public void setCouplingForChannel(String chanId, String value);
    
    public void setBandwidthForChannel(String chanId, String value);

    public void setImpedanceForChannel(String chanId, String value);

    public void setDefinitionForMath(String mathId, String value);

    public void setProcessingForMath(String mathId, String value);

    public void setNumavgForMath(String mathId, int value);
    
    public void setProbefuncExtattenForChannel(String chanId, double value);
    
    public void setProbefuncExtdbattenForChannel(String chanId, double value);

    public void verifyProxyCommands();

    public void setSelectControl(String chanId);
    
    public void setSelectedStateForWaveform(String wfmId, String state);
}
