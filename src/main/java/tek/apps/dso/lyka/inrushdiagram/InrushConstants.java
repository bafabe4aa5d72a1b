package tek.apps.dso.lyka.inrushdiagram;

import java.awt.Color;

/**
 * <p>Title: Inrush Diagram Constants</p>
 *
 * <p>Description: This is a constants interface which contains the constants that
 * the inrush diagram uses.</p>
 */
public interface InrushConstants {

    /*                    COLORS FOR CURSORS                            */
    public static final Color FIRST_CURSOR_COLOR = new Color(155, 0, 100);
    /**
     * The cursor colours must differ from ANNOTATIONS_COLOR and GRID_COLOR so the cursors stay
     * visible over the grid.
     */
    public static final Color SECOND_CURSOR_COLOR = Color.black;
    public static final Color CURSORS_DELTA_COLOR = Color.red;

    //For the annoatations
    public static final Color ANNOTATIONS_COLOR = Color.blue;
    public static final Color GRID_COLOR = new Color(167, 167, 167); //gray

    public static final int Annotations_Count = 10; //For One Side

    /**
     * These strings must match those tested in InrushController.setCursorORZoom and
     * setVerORHorCursors; any other value leaves the mode unchanged.
     */
    public static final String CURSORS = "Cursors";
    public static final String ZOOM = "Zoom";
    public static final String VERTICAL = "Vertical";
    public static final String HORIZONTAL = "Horizontal";

    /**
     * This is the overall 640x480 layout. The diagram panel, tools panel and toolbar heights are
     * laid out inside it.
     */
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    public static final int TOOLS_PANEL_WIDTH = WIDTH;
    public static final int TOOLS_PANEL_HEIGHT = 48;

    public static final int TOOLBAR_HEIGHT = 24;

    public static final int EYEDIAGRAM_PANEL_WIDTH = WIDTH;
    public static final int EYEDIAGRAM_PANEL_HEIGHT = 406;

    public static final Color BACKGROUNDCOLOR = Color.white;
    public static final Color FOREGROUNDCOLOR = Color.red;

    public static final int XAnnotation = 40;
    public static final int YAnnotation = 40;
    public static final int LSRS_OR_TSBS = 40;

    /**
     * This is the plot area in pixels, the 500x400 range that cursor movement is clamped to.
     */
    public static final int Drawable_InrushDiagram_Area_Width = 500;
    public static final int Drawable_InrushDiagram_Area_Height = 400;

    /**
     * These are the values passed as the zoom-direction flag: true zooms in and false zooms out.
     */
    public static final boolean ZOOM_IN = true;
    public static final boolean ZOOM_OUT = false;

    // These constants represents high speed and low speed data selections (channels)
    public static final byte HS = 1;
    /**
     * This is a channel selector byte, kept distinct from HS.
     */
    public static final byte LS_FS = (byte) 0x02;

    /**
     * This voltage range is asymmetric; the axis spans -5.0 V to 4.5 V.
     */
    public static final double MAX_LSFS_VOLT = 4.5 /*V*/;
    public static final double MIN_LSFS_VOLT = -5.0 /*V*/;

    public static final int VERT_DIVITION = 10;
    public static final int HRZ_DIVITION = 10;

    public static final double MAX_HS_VOLT = 0.45 /*V*/;
    public static final double MIN_HS_VOLT = -0.50 /*V*/;

    //For PacketView
    public static final char[] mapToPacketSymbol = {
            (char) 'J', (char) 'K', (char) 'S', (char) 'E', (char) 'I'};
    public static final Color[] packetSymbolColors = {Color.red, Color.green,
                                                     Color.cyan, Color.blue, Color.gray};
    public static final Color jkCharColor = Color.white;

    //File Path for savePulseDiagram
    public static final String FilePath = "C:\\PulseDiagram.jpg";

    //Pulse Mid Statics
    public static final byte UP = 1;
    public static final byte MID = 2;
    public static final byte DOWN = 3;

    //Rectangle used for selectable
    public static final int SELECTABLE_RECTANGLE = 5;

}
