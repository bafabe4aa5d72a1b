package tek.apps.dso.lyka.inrushdiagram;

import java.awt.Color;
import java.util.Vector;

/**
 * This object contains all data that required to for inrush diagram.
 */

public class InrushDiagramData {
    //Used for Data points
    public static Vector v = new Vector();
    /**
     * These point arrays stay null until filled. arrayLength is the number of points valid in
     * them.
     */
    public static int[] timeX;
    public static int[] currentY;

    /*
     * the waveform color
     */
    public static Color waveFormColor = Color.blue;

    public static int arrayLength = 0;

    //Control Data
    public static float[] vertScaleValues = null;
    public static float[] horzScaleValues = null;

    /**
     * These are the default tick counts. The matching value and position arrays stay null until
     * they are set.
     */
    public static int vertScaleLength = 9;
    public static int horzScaleLength = 7;

    public static int[] vertScalePosition = null;
    public static int[] horzScalePosition = null;

    public static double xMultipler = 1.0;
    public static double yMultipler = 1.0;
    public static float xOffset = 0.0f,yOffset = 0.0f;
    public static int xPower = 1;

    public static int hTruncateDigit = 2;
    public static int vTruncateDigit = 2;

}
