package tek.apps.dso.lyka.inrushdiagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * <p/>* This is the Controller
 * <p/>* 1-) Controller shares one of the two states as cursor or zoom.
 * <p/>* 2-) If the state is cursor then Controller shares between the vertical and horizontal
 * <p/>* 3-) If the state is ZoomIn or ZoomOut then controller shares between the zoomIn and zoomOut
 * <p/>* Notify()
 * <p/>* Listeners updates its contents according to those shared values
 */
public class InrushController {
    /**
     * Each property keeps its own listener list, so a listener only hears the property it
     * registered for.
     */
    private PropertyChangeSupport pcsZC = new PropertyChangeSupport(this);
    private PropertyChangeSupport pcsVH = new PropertyChangeSupport(this);
    /**
     * This is the shared instance. The state flags are static, so every instance reads the same
     * values.
     */
    private static InrushController controller = new InrushController();
    private static boolean cursorsORZoom = false;
    private static boolean ver_OR_hor_Cursor = true;
    private static boolean zoomINorOUT = true;

    public int firstCursorValue = 0;
    public int secondCursorValue = 0;

    /*Constants For PropertyChangeListener*/
    public static final String CURSORS_ZOOM_PROPERTY = "CursorORZoomProperty";
    public static final String VERTICAL_HORIZONTAL_PROPERTY = "VerticalORHorizontalProperty";
    private static boolean hasToCreateImage = true;

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // Names other than the two constants are ignored without error.
        if (propertyName.equals(CURSORS_ZOOM_PROPERTY)) {
            pcsZC.addPropertyChangeListener(listener);
        }
        if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY)) {
            pcsVH.addPropertyChangeListener(listener);
        }
    }

    /**
     * <B><I>Responsibility</B></I>
     * @Return boolean
     *
     */
    public boolean isCursorsORZoom() {
        return cursorsORZoom;
    }

    /**
     * <B><I>Responsibility</B></I>
     *
     * @return boolean
     *
     */
    public boolean isVerticalORHorizontal() {
        return ver_OR_hor_Cursor;
    }

    /**
     * <B><I>Responsibility</B></I>
     * true is ZoomIn and false is ZoomOut
     * @return boolean
     */
    public static boolean isZoomINorOUT() {
        return zoomINorOUT;
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (propertyName.equals(CURSORS_ZOOM_PROPERTY)) {
            pcsZC.removePropertyChangeListener(listener);
        }
        if (propertyName.equals(VERTICAL_HORIZONTAL_PROPERTY)) {
            pcsVH.removePropertyChangeListener(listener);
        }
    }

    public void setCursorORZoom(String s) {
        if (s.equals("Cursors")) {
            cursorsORZoom = true;
        } else if (s.equals("Zoom")) {
            cursorsORZoom = false;
        }
        // The old value is null, so the event fires even when the mode does not change. An unknown
        // string is still broadcast while the state stays the same.
        pcsZC.firePropertyChange(CURSORS_ZOOM_PROPERTY, null, s);
    }

    public void setVerORHorCursors(String s) {
        if (s.equals("Vertical")) {
            ver_OR_hor_Cursor = true;
        } else if (s.equals("Horizontal")) {
            ver_OR_hor_Cursor = false;
        }
        pcsVH.firePropertyChange(VERTICAL_HORIZONTAL_PROPERTY, null, s);
    }

    /**
     * <B><I>Responsibility</B></I>
     * When zoom action performed then controller determines ZoomIn or ZoomOut action
     * @param b boolean
     */
    public void setZoomINORZoomOUT(boolean b) {
        // This writes the static flag, which isZoomINorOUT then reports to every caller. It
        // notifies no listener.
        this.zoomINorOUT = b;
    }

    public boolean hasToCreateImage() {
        return hasToCreateImage;
    }

    public void setToCreateImage(boolean b) {
        hasToCreateImage = b;
    }

    public static InrushController getController() {
        return controller;
    }
}
