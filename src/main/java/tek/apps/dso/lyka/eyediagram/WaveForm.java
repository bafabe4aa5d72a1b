/*
 * Holds one waveform's drawing colour and its X and Y integer point arrays.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.Color;

public class WaveForm
{
    public Color color = null;
    public int[] Ywfm;
    public int[] Xwfm;
}
