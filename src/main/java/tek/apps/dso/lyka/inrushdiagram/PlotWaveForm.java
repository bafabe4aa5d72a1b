package tek.apps.dso.lyka.inrushdiagram;

import java.awt.Color;

/**
 * holds the channel's waveform int array and its color
 */

public class PlotWaveForm
{
	// the color of each waveform to be diaplayed on the screen
	public Color color = Color.red;

	//the Y Values of the given Waveform data
	public int Ywfm[];

	/**
	 * The X values matching Ywfm, point for point.
	 */
	public int Xwfm[];

	//the length of the waveform
	public int wfmLength = 0;

}
