package tek.apps.dso.lyka.pulse;

import java.awt.Color;

/**
 * Holder for a drawable trace; wfmLength gives how many entries of the arrays are in use.
 */
public class WaveForm {
    public Color color = (Color.red);
    public int[] Ywfm; //Array of data points
    public int[] Xwfm; //Array of data points
    public int wfmLength = 0; //Number of points in wfm
}
