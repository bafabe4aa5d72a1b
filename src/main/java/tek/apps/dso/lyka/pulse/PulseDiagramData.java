package tek.apps.dso.lyka.pulse;

import java.awt.Color;
import java.util.Vector;

/**
 * <code>PulseDiagramData</code> class keep all about pulse diagram data, 
 * like crossover, ref. points, grid etc information...
 */
public class PulseDiagramData
{
    /**
     * All fields are static, so every diagram shares one data set.
     */
    public static Vector v = new Vector(1, 3);
    public static int refXPoints[];
    public static int refYpoint;
    public static int refLenght = 0;
    public static int[] crossOverXPoints = null;
    public static int[] crossOverYPoints = null;
    public static int crossOverArrayLength = 0;
    public static int[] boxArrayPoints = null;
    public static int boxHeight = 0;
    public static int boxArrayLength = 0;
    /**
     * jkSymbolArrayLength must match the element count, 6.
     */
    public static String[] jkSymbols =
    {"JJJ", "KKK", "GGGG", "SSSS", "KKKK", "JJJ"};
    public static int jkSymbolArrayLength = 6;

    public static int numberofboxs = 0;
    /**
     * Matches PulseConstants.LS_FS.
     */
    public static byte SIGNAL_TYPE = 0x02;

    public static String[] LSFSList =
    {"D +", "D -", "CMD", "Diff"};
    public static String REF_POINT = "Ref Pt.";
    public static String CROSS_OVER_POINT = "CO Pt.";
    //There must be 4 elements in the following array, as is 4 diffrent type of
    //colors respective to the list "LSFSList"
    public static Color[] LSFSColors =
    {
        Color.blue, new Color(0, 150, 50), new Color(215, 40, 200),
        Color.black};
			
	public final static Color CROSSOVER_POINTS_COLOR = new Color(0,240,60);
	
    public final static Color REF_POINTS_COLOR = Color.black;

    /* Scale values and positions of the axes */

    public static float[] vertScaleValues = null;
    public static float[] horzScaleValues = null;
    /**
     * Default count of vertical scale labels; vertScaleValues and vertScalePosition should hold
     * this many entries.
     */
    public static int vertScaleLength = 9;
    public static int horzScaleLength = 7;
    public static int[] vertScalePosition = null;
    public static int[] horzScalePosition = null;
    public static double xMultipler = 1f;
    public static double yMultipler = 1f;
    public static float xOffset = 0f;
    public static float yOffset = 0f;
    public static int xPower = 1;
    public static int hTruncateDigit = 2;
    public static int vTruncateDigit = 2;

    public static boolean isHighSpeed = false;

    public static int gridMultiplier = 0;


    /**
     * This string tells the appropiate suffix of horizontalValues, added to the data unit 
     */
    public static String gridUnit;

	
	/**
	 * Holds the length of the eye violation as regard to the DPlus cursor selected
	 * */ 
    
    public static int dPlusViolationLength = 0;
	
	/**
	 * Holds the length of the eye violation as regard to the DMinus cursor selected
	 * */ 
    
	public static int dMinusViolationLength = 0;
	
	/**
	 * Holds the length of the eye violation as regard to the DIFF cursor selected
	 * */ 
	
	public static int diffViolationLength = 0;
	
	/**
	 * Hold the starting values of the violations
	 */
	public static int[] startEyeViolation = null;
	
	/**
	  * Hold the stopping values of the violations
	  */
	public static int[] stopEyeViolation = null;
	
	/**
	  * Hold the starting values of the dm violations
	  */
	public static int[] dmStartEyeViolation = null;
	
	/**
	 * Hold the stopping values of the dm violations
	 */
	public static int[] dmStopEyeViolation = null;
	
	
	/**
	 * Temporary Array for handling violations
	 * 
	 */
	 public static int[] tmpXvio = null;
	 
	//Temporary Array for handling violations
	public static int[] tmpYvio = null;
}
