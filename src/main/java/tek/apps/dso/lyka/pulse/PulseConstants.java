/*
 * Shared colours, labels, pixel layout sizes, voltage limits and symbol tables for the pulse
 * diagram, held as implicit static constants of an interface.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.Color;

/**
 * <code>interface</code> for constant values
 */

public interface PulseConstants
{
    Color FIRST_CURSOR_COLOR = new Color(155, 0, 100);
    Color SECOND_CURSOR_COLOR = Color.black;
    Color CURSORS_DELTA_COLOR = Color.red;
    Color ANNOTATIONS_COLOR =  Color.blue;
    Color GRID_COLOR = new Color(167,167,167);
    int Annotations_Count = 10;
    /**
     * PulseController's setters compare their argument against these mode strings, so callers must
     * pass exactly these values.
     */
    String CURSORS = "Cursors";
    String ZOOM = "Zoom";
    String VERTICAL = "Vertical";
    String HORIZONTAL = "Horizontal";
    int WIDTH = 640;
    int HEIGHT = 480;
    int TOOLS_PANEL_WIDTH = 640;
    int TOOLS_PANEL_HEIGHT = 48;
    int TOOLBAR_HEIGHT = 24;
    int EYEDIAGRAM_PANEL_WIDTH = 640;
    int EYEDIAGRAM_PANEL_HEIGHT = 406;
    Color BACKGROUNDCOLOR = Color.white;
    Color FOREGROUNDCOLOR = Color.red;

    int XAnnotation = 40;
    int YAnnotation = 40;
    int LSRS_OR_TSBS = 40;
    /**
     * Base drawable area that CursorsEventHandler uses as its drag bounds, enlarged on XVGA
     * displays.
     */
    int Drawable_PulseDiagram_Area_Width = 500;
    int Drawable_PulseDiagram_Area_Height = 400;
    boolean ZOOM_IN = true;
    boolean ZOOM_OUT = false;

    byte HS = 0x01;
    byte LS_FS = 0x02;
    double MAX_LSFS_VOLT = 4.5;
    double MIN_LSFS_VOLT = -5.0;
    int VERT_DIVITION = 10;
    int HRZ_DIVITION = 10;

    double MAX_HS_VOLT = 0.45;
    double MIN_HS_VOLT = -0.5;


    /**
     * Indexed together with packetSymbolColors: entry i of each array belongs to the same symbol,
     * so both must keep five entries in the same order.
     */
    char[] mapToPacketSymbol = {'J', 'K', 'S', 'E', 'I'};

    Color[] packetSymbolColors = {
            Color.red,
            Color.green,
            Color.cyan,
            Color.blue,
            Color.gray};


    Color jkCharColor = Color.white;

    String FilePath="C:\\PulseDiagram.jpg";

    byte UP = 0x01;
    byte MID = 0x02;
    byte DOWN = 0x03;

    int SELECTABLE_RECTANGLE = 5;
    int LSFS_MAX_BITS = 1000;
    int HS_MAX_BITS = 2000;
}
