/*
 * Lets the user drag one of two vertical or two horizontal cursors on the inrush diagram panel,
 * whose positions live in static fields of InrushDiagramPanel. The controller's
 * vertical/horizontal flag picks the axis on both press and drag. A press within the selection
 * band of a cursor records which one (1 or 2) on the panel and sets selected. Drags then move that
 * cursor, clamped to the drawing range, and repaint the panel's parent. Release clears both
 * selections.
 */
package tek.apps.dso.lyka.inrushdiagram;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class CursorsEventHandler extends MouseAdapter
        implements MouseMotionListener {
    InrushDiagramPanel aInrushDiagramPanel = null;
    private boolean selected = false;
    /**
     * Half-width in pixels of the band around a cursor that a press must hit to grab it.
     */
    private int selectionArea = 10;

    /**
     * <B><I>Responsibility</B></I>
     * controls border of the cursor coordinates
     * <br>
     * @param apoint int
     * @param min int
     * @param max int
     */
    public int cursorLimits(int apoint, int min, int max) {
        // Clamps into min..max inclusive, so cursorLimits(600, 50, 550) returns 550.
        if (apoint < min) {
            apoint = min;
        } else if (apoint > max) {
            apoint = max;
        }
        return apoint;
    }

    public void horizontalCursorsMovement(MouseEvent e) {
        int newy = e.getY();

        if (this.selected == true) {
            // Horizontal cursors stay within y 0..400; with nothing grabbed, a drag changes
            // nothing.
            if (aInrushDiagramPanel.hy1_OR_hy2 == 1) {
                InrushDiagramPanel.Hy1 = cursorLimits(newy, 0, 400 + 0);
            } else if (aInrushDiagramPanel.hy1_OR_hy2 == 2) {
                InrushDiagramPanel.Hy2 = cursorLimits(newy, 0, 400 + 0);
            }
            aInrushDiagramPanel.getParent().repaint();
        }

    }


    /**
     * Bounds are strict: with cn = 100 and a band of 10, only 91..109 match.
     */
    public boolean isinBetween(int i, int cn) {
        //cn Cursors new Value
        if ((i > (cn - selectionArea)) && (i < (cn + selectionArea))) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(MouseEvent e) {
        // The axis is read again on every drag, so drags follow whichever orientation the
        // controller holds at that moment.
        if (InrushController.getController().isVerticalORHorizontal()) {
            verticalCursorsMovement(e);
        } else if (InrushController.getController().isVerticalORHorizontal() == false) {
            horizontalCursorsMovement(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
     */
    public void mouseMoved(MouseEvent e) {
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        int newx = e.getX();
        int newy = e.getY();
        if (InrushController.getController().isVerticalORHorizontal()) {

            // Cursor 1 is tested first, so when both cursors lie within the band the first one is
            // grabbed.
            if (isinBetween(newx, InrushDiagramPanel.Vx1)) {
                aInrushDiagramPanel.vx1_OR_vx2 = 1;
                this.selected = true;
            } else if (isinBetween(newx, InrushDiagramPanel.Vx2) == true) {
                aInrushDiagramPanel.vx1_OR_vx2 = 2;
                this.selected = true;
            }
        } else if (InrushController.getController().isVerticalORHorizontal() == false) {
            if (isinBetween(newy, InrushDiagramPanel.Hy1)) {
                aInrushDiagramPanel.hy1_OR_hy2 = 1;
                this.selected = true;
            } else if (isinBetween(newy, InrushDiagramPanel.Hy2) == true) {
                aInrushDiagramPanel.hy1_OR_hy2 = 2;
                this.selected = true;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
        // Zero matches neither cursor, so later drags move nothing until a new press grabs one.
        aInrushDiagramPanel.vx1_OR_vx2 = 0;
        aInrushDiagramPanel.hy1_OR_hy2 = 0;

        this.selected = false;
    }

    /**
     * <p>Title: Vertical Cursors Movement</p>
     *
     * @param e MouseEvent
     *
     */
    public void verticalCursorsMovement(MouseEvent e) {
        int newx = e.getX();
        if (this.selected == true) {
            if (aInrushDiagramPanel.vx1_OR_vx2 == 1) {
                // Vertical cursors stay within x 50..550.
                InrushDiagramPanel.Vx1 = cursorLimits(newx, 50, 550);

            } else if (aInrushDiagramPanel.vx1_OR_vx2 == 2) {
                InrushDiagramPanel.Vx2 = cursorLimits(newx, 50, 550);

            }
            aInrushDiagramPanel.getParent().repaint();
        }
    }

    public CursorsEventHandler(InrushDiagramPanel edp) {
        super();
        this.aInrushDiagramPanel = edp;
    }

} //End of CursorsEventHandler
