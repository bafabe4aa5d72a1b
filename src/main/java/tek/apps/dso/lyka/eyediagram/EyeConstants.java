/*
 * Shared values for the eye diagram: cursor and annotation colors, the mode strings that
 * Controller's setters compare against, window and panel sizes, per-speed upper and lower voltage
 * bounds, and small byte codes. Interface fields are implicitly public, static and final, so the
 * entries without modifiers at the end are public too.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.Color;

/**
 * EyeConstants 
 */

public interface EyeConstants
{
	public static final Color FIRST_CURSOR_COLOR = new Color(155,0,100);

	public static final Color SECOND_CURSOR_COLOR = Color.black;

	public static final Color CURSORS_DELTA_COLOR = Color.red;

	public static final Color ANNOTATIONS_COLOR = Color.blue;
	
	public static final int Annotations_Count = 10;

    /**
     * CURSORS and ZOOM are the only strings Controller.setCursorORZoom maps to a mode; any other
     * string still fires the property change but leaves the mode unchanged.
     */
    public static final String CURSORS = "Cursors";
	
    public static final String ZOOM = "Zoom";

    /**
     * VERTICAL and HORIZONTAL play the same role for Controller.setVerORHorCursors.
     */
    public static final String VERTICAL = "Vertical";
    
    public static final String HORIZONTAL = "Horizontal";
      
    public static final int WIDTH = 640;

	public static final int HEIGHT = 480;
	
	public static final int TOOLS_PANEL_WIDTH = 640;

	public static final int TOOLS_PANEL_HEIGHT = 48;
	
	public static final int TOOLBAR_HEIGHT = 24;
	
	public static final int EYEDIAGRAM_PANEL_WIDTH = 640;

	public static final int EYEDIAGRAM_PANEL_HEIGHT = 406;
	
	public static final Color BACKGROUNDCOLOR = Color.white;

	public static final Color FOREGROUNDCOLOR = Color.red;

	public static final int XAnnotation = 40;

	public static final int YAnnotation = 40;

	public static final int LSRS_OR_TSBS = 40;

	/**
	 * These match the non-XVGA drawable size that CursorsEventHandler clamps cursors to.
	 */
	public static final int Drawable_EyeDiagram_Area_Width = 500;

	public static final int Drawable_EyeDiagram_Area_Height = 400;

	
	/**
	 * Values for Controller.setZoomINORZoomOUT, where true means zoom in.
	 */
	public static final boolean ZOOM_IN = true;
	public static final boolean ZOOM_OUT = false;
	
	public static final String FilePath = "C:\\EyeDiagram.jpg"; 
	
	
	static final double LS_UPPER_VOLT = 3.8;
	static final double FS_UPPER_VOLT = 4.5;
	static final double HS_UPPER_VOLT = 0.6;
	static final double LS_LOWER_VOLT = -0.4;
	static final double FS_LOWER_VOLT = -1.0;
	static final double HS_LOWER_VOLT = -0.6;

	static final int MAX_X = 2500;
		static final int MAX_BITS = 6000;
	
	static final byte NON_HS = 3;   // Non-High speed
	static final byte HS  = 5 ;     // High speed
	
	static final int SELECTABLE_RECTANGLE = 5;

     static final byte INNER_EYE_MASK = 7;
   
     static final byte OUTER_EYE_MASK = 9;

}
