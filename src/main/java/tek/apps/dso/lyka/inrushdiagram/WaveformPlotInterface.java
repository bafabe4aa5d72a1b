/*
 * Declares a waveform plotter that receives a vector of waveforms, its lower and upper voltage
 * bounds, and a plot call.
 */
package tek.apps.dso.lyka.inrushdiagram;

import java.util.Vector;

public interface WaveformPlotInterface 
{

	public void excuteWaveformPlot();
    
       	public void setMaxVolt(double maxVolt);
 	public void setMinVolt(double minVolt);
	public void setWaveform(Vector waveforms);
}
