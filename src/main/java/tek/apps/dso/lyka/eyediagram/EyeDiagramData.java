package tek.apps.dso.lyka.eyediagram;

/**
 * Every field is static, so all instances and both display classes share one data set.
 */
public class EyeDiagramData
{

	/* Arrays to store the data for the segments of the eye diagram */
	public static int[] xETop, yETop;

	public static int[] xEBottom, yEBottom;

	public static int[] xECenter, yECenter;
	
	public static int[] xWeiverETop, yWeiverETop;

	public static int[] xWeiverEBottom, yWeiverEBottom;

	public static int[] xWeiverECenter, yWeiverECenter;
	/**
	 * Array to store the data points which was passed by EyeDiagramModel
	 */
	public static int[] timeX = null;

	/**
	 * Time Array
	 */
	public static int[] timeTmpX = null;

	/**
	 * Buffer to store the r/f and f/r data to compute the eye schematics
	 */
	public static int[] tmpYBuffer = null;

	/**
	 * Indices to identify the diffrent segments of the eye diagram
	 */
	public static int[] startIndices = null;
	/**
	 * Segment bounds are paired by index; only the first indicesLength entries of each array are
	 * in use.
	 */
	public static int[] stopIndices = null;
	public static int indicesLength = 0;

	/* Values for graticule */
	public static float[] vertScaleValues = null;
	public static float[] horzScaleValues = null;
	/**
	 * Number of graticule labels on each axis; the value and position arrays need at least this
	 * many entries.
	 */
	public static int vertScaleLength = 9;
	public static int horzScaleLength = 7;
	public static int[] vertScalePosition = null;
	public static int[] horzScalePosition = null;

	/**
	 * Whether the waiver eye is displayed
	 */
	public static boolean displayWaiverEye = false;

	/* Variables and Arrays for the auto calculation */
	/* Array to store the positive peaks */
	public static int[] dPData = null;

	/* Array to store the D- data */
	public static int[] dMData = null;

	/* Array to store the differential data */
	public static int[] dDiffData = null;

	/**
	 * What type of eye it is NRZ,Optical, BLT etc
	 */
	public static byte signalType;

	/**
	 * Multipler for the X-Axis
	 */
	public static double xMultipler = 1.0;

	/**
	 * Multipler for the Y-Axis
	 */
	public static double yMultipler = 1.0;

	/**
	 * X-axis offset
	 */
	static public float xOffset = 0.0f;

	/**
	 * Y-axis offset
	 */
	public static float yOffset = 0.0f;

	public static int xPower = 1;
	
	public static int  hTruncateDigit = 3;
	public static int  vTruncateDigit = 3;
	
	public static int gridMultiplier = 0;
	
	public static String gridUnit;
	
	public static String vUnit = "";
}
