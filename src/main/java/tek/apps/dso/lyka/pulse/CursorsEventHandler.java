/*
 * Lets the user grab one of two cursors on the pulse diagram panel and drag it, writing the new
 * position straight into the panel's cursor fields. mousePressed picks the cursor near the click,
 * comparing x for vertical cursors or y for horizontal ones as the controller's mode says.
 * mouseDragged clamps the pointer coordinate, stores it and repaints the panel's parent, and
 * mouseReleased clears the choice. The selected flag and the panel's selector fields carry state
 * between these calls, so a drag moves nothing unless a press first landed on a cursor.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import tek.swing.support.ScopeInfo;

/**
 * Selects a cursor near the mouse position and moves it while dragging.
 */
public class CursorsEventHandler extends MouseAdapter implements MouseMotionListener
{
    /**
     * Drag bounds in pixels; on an XVGA display the base drawable area grows by 300 wide and 240
     * high, so 500x400 becomes 800x640.
     */
    private int DRAWABLE_WIDTH = 0;
    private int DRAWABLE_HEIGHT = 0;
    PulseDiagramPanel pulseDiagramPanel = null;
    private boolean selected = false;
    /**
     * Half-width of the grab zone: a click counts only when it is strictly less than this many
     * pixels from a cursor.
     */
    private int selectionArea = 10;

    public CursorsEventHandler(PulseDiagramPanel edp)
    {
        pulseDiagramPanel = edp;
        if(ScopeInfo.getScopeInfo().isXVGADisplay())
        {
            DRAWABLE_WIDTH = PulseConstants.Drawable_PulseDiagram_Area_Width + 300;
            DRAWABLE_HEIGHT = PulseConstants.Drawable_PulseDiagram_Area_Height + 240;
        }
        else
        {
            DRAWABLE_WIDTH = PulseConstants.Drawable_PulseDiagram_Area_Width;
            DRAWABLE_HEIGHT = PulseConstants.Drawable_PulseDiagram_Area_Height;
        }
    }

    /**
     * Clamps apoint into [min, max]; with min 52 and max 548, 30 gives 52 and 600 gives 548.
     */
    public int cursorLimits(int apoint, int min, int max)
    {
        if (apoint < min)
            apoint = min;
        else if (apoint > max)
            apoint = max;
        return apoint;
    }

    public void horizontalCursorsMovement(MouseEvent e)
    {
        int newy = e.getY();
        // The upper bound below works out to boxHeight - 2, since it is DRAWABLE_HEIGHT -
        // (DRAWABLE_HEIGHT - boxHeight + 2); with boxHeight 300 a horizontal cursor stays within
        // 2..298.
        int JKJK_BOX_Height = DRAWABLE_HEIGHT - PulseDiagramData.boxHeight;
        JKJK_BOX_Height += 2;
        if (selected)
        {
            if (pulseDiagramPanel.hy1_OR_hy2 == 1)
                pulseDiagramPanel.Hy1 = cursorLimits(newy, 0 + 2,
                        (DRAWABLE_HEIGHT + 0 - JKJK_BOX_Height));
            else if (pulseDiagramPanel.hy1_OR_hy2 == 2)
                pulseDiagramPanel.Hy2 = cursorLimits(newy, 0 + 2,
                        (DRAWABLE_HEIGHT + 0 - JKJK_BOX_Height));
            pulseDiagramPanel.getParent().repaint();
        }
    }

    public boolean isinBetween(int i, int cn)
    {
        // With cn 100 and selectionArea 10 this accepts 91 through 109.
        if (i > cn - selectionArea && i < cn + selectionArea)
            return true;

        else
            return false;
    }

    public void mouseDragged(MouseEvent e)
    {
        if (PulseController.getController().isVerticalORHorizontal())
            verticalCursorsMovement(e);
        else if (!PulseController.getController().isVerticalORHorizontal())
            horizontalCursorsMovement(e);
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        int newx = e.getX();
        int newy = e.getY();
        if (PulseController.getController().isVerticalORHorizontal())
        {
            // Cursor 1 is tested first, so when both cursors lie within the zone cursor 1 is
            // taken.
            if (isinBetween(newx, pulseDiagramPanel.Vx1))
            {
                pulseDiagramPanel.vx1_OR_vx2 = 1;
                selected = true;
            }
            else if (isinBetween(newx, pulseDiagramPanel.Vx2))
            {
                pulseDiagramPanel.vx1_OR_vx2 = 2;
                selected = true;
            }

        }
        else if (!PulseController.getController().isVerticalORHorizontal())
        {
            if (isinBetween(newy, pulseDiagramPanel.Hy1))
            {
                pulseDiagramPanel.hy1_OR_hy2 = 1;
                selected = true;
            }
            else if (isinBetween(newy, pulseDiagramPanel.Hy2))
            {
                pulseDiagramPanel.hy1_OR_hy2 = 2;
                selected = true;
            }
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        // Both selectors reset whatever the mode, so the next drag needs a new press on a cursor.
        pulseDiagramPanel.vx1_OR_vx2 = 0;
        pulseDiagramPanel.hy1_OR_hy2 = 0;
        selected = false;
    }

    public void verticalCursorsMovement(MouseEvent e)
    {
        int newx = e.getX();
        if (selected)
        {
            // The x range is 52..DRAWABLE_WIDTH+48, e.g. 52..548 on a standard display.
            if (pulseDiagramPanel.vx1_OR_vx2 == 1)
                pulseDiagramPanel.Vx1 = cursorLimits(newx, 50 + 2,
                        (DRAWABLE_WIDTH + 50 - 2));
            else if (pulseDiagramPanel.vx1_OR_vx2 == 2)
                pulseDiagramPanel.Vx2 = cursorLimits(newx, 50 + 2,
                        (DRAWABLE_WIDTH + 50 - 2));
            pulseDiagramPanel.getParent().repaint();
        }
    }
}
