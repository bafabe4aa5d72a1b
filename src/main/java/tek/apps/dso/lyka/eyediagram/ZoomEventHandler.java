/*
 * Tracks a zoom rectangle drawn with the mouse on an eye diagram panel, keeps its corners inside a
 * fixed plotting area, and hands the final window to the model through Controller. mousePressed
 * records the first corner only when the press lands inside the area, and the result of that test
 * gates both mouseDragged and mouseReleased. Dragging in zoom-in mode moves the second corner and
 * repaints the panel's parent. On release, sendZoomCoordinatesToModel orders the corners and lets
 * isClick widen a click into a default window. It then shifts the corners by the area's origin and
 * passes them, with the zoom direction, to the model.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import tek.swing.support.ScopeInfo;

/**
 This is a Mouse Manager for Zoom tool
 It draws rectangle for Zoom-In when mouse is dragged,
 it also updates coordinates in the EyeDiagramInterface(model).
 */

public class ZoomEventHandler extends MouseAdapter
        implements MouseMotionListener
{
    EyeDiagramPanel eyeDiagramPanel = null;
    /**
     * Corners of the zoom rectangle, set by the press and by the drag or release; they are static,
     * so every handler instance shares these four values.
     */
    public static int zoomX1;
    public static int zoomY1;
    public static int zoomX2;
    public static int zoomY2;

    //rectangle range
    int sX;
    int sY;
    int eX;
    int eY;

    /**
     * Set true while a zoom-in drag moves the second corner and false once a zoom-in release fixes
     * it.
     */
    public static boolean dragging = true;
    /**
     * Result of the last press test; mouseDragged and mouseReleased ignore the gesture when the
     * press fell outside the plotting area.
     */
    private boolean isMousePressedINside = true;
    public boolean isRightClick = true;

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(MouseEvent e)
    {
        // Zoom-out draws no rectangle, so only zoom-in drags that began inside the area move the
        // second corner.
        if ((isMousePressedINside == true) && (getINorOUT() == true))
        {
            this.zoomX2 = xLimits(e.getX());
            this.zoomY2 = yLimits(e.getY());

            this.eyeDiagramPanel.getParent().repaint();
            this.dragging = true;
        }


    }
    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
     */
    public void mouseMoved(MouseEvent e)
    {

    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e)
    {
        // A press outside the area keeps the previous first corner, and the flag set by the test
        // turns off the rest of the gesture.
        if (isMousePressedINside(e.getX(), e.getY()) == true)
        {
            this.zoomX1 = xLimits(e.getX());
            this.zoomY1 = yLimits(e.getY());
        }

    }
    /*
     * (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {
        if (this.isMousePressedINside == true)
        {
            // In zoom-out mode the release point is ignored; isClick later builds the whole window
            // around the first corner.
            if (getINorOUT() == true)
            {
                this.zoomX2 = this.xLimits(e.getX());
                this.zoomY2 = this.yLimits(e.getY());

                this.dragging = false;
            }
            sendZoomCoordinatesToModel();

        }


    }
    /*
     *  If you just click the mouse on the eyeDiagramPanel
     *  then default Zoom In/Out Performed
     */
    public void isClick(boolean INorOUT)
    {
        // A zoom-in drag under 5 pixels on both axes counts as a click and becomes a window half
        // the area's size centred on the press: with the 500x400 area, a press at (300, 200) gives
        // corners (175, 100) and (425, 300).
        if (INorOUT == true && (this.zoomX2 - this.zoomX1 < 5) && (this.zoomY2 - this.zoomY1 < 5))
        {
            int tmpZx = this.zoomX1;
            int tmpZy = this.zoomY1;

            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                this.zoomX1 -= 200;
                this.zoomY1 -= 160;
                this.zoomX2 = tmpZx+200;
                this.zoomY2 = tmpZy+160;
            }
            else
            {
                this.zoomX1 -= 125;
                this.zoomY1 -= 100;
                this.zoomX2 = tmpZx+125;
                this.zoomY2 = tmpZy+100;
            }
        }
        // Zoom-out always builds a window twice the area's size around the first corner: a press
        // at (300, 200) on the 500x400 area gives (-200, -200) to (800, 600), so the corners may
        // fall outside the area.
        if (INorOUT == false)
        {
            int tmpZx = this.zoomX1;
            int tmpZy = this.zoomY1;

            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                this.zoomX1 -= 800;
                this.zoomY1 -= 640;
                this.zoomX2 = tmpZx+800;
                this.zoomY2 = tmpZy+640;
            }
            else
            {
                this.zoomX1 -= 500;
                this.zoomY1 -= 400;
                this.zoomX2 = tmpZx+500;
                this.zoomY2 = tmpZy+400;
            }
        }
    }

    //Send Coordinates of Zoom square
    public void sendZoomCoordinatesToModel()
    {
    	int temp;
    	// Dragging up or left leaves the first corner larger, so the corners are swapped to give
    	// x1 <= x2 and y1 <= y2. Without the swap a long backward drag would have a negative
    	// difference and pass the under-5 click test in isClick.
    	if (getINorOUT() && this.zoomX1>this.zoomX2)
    	{
    		temp = zoomX1;
    		zoomX1 = zoomX2;
    		zoomX2 = temp;;
    	}
    	if (getINorOUT() && this.zoomY1>this.zoomY2)
    	{
    		temp = zoomY1;
    		zoomY1 = zoomY2;
    		zoomY2 = temp;;
    	}
        isClick(getINorOUT());
        Controller.getController();
        // Subtracting sX (50) and sY (0) turns panel pixels into offsets from the area's top-left
        // corner, so (175, 100) reaches the model as (125, 100).
        Controller.getModelReference().setZoomWindow(
            this.zoomX1 - 50, this.zoomY1 - 0,
            this.zoomX2 - 50, this.zoomY2 - 0,
            getINorOUT());
        Controller.getController().setImageChanged(true);
        this.eyeDiagramPanel.getParent().repaint();
    }

    public boolean getINorOUT()
    {
        return Controller.isZoomINorOUT();
    }

    //This function controls border of the square
    public int xLimits(int apoint)
    {
        // Clamps to the inclusive range sX..eX; for the 500-pixel-wide area, 30 becomes 50 and 600
        // becomes 549.
        if (apoint < sX)
        {
            apoint = sX;
        }
        else if (apoint > eX)
        {
            apoint = eX;
        }
        return apoint;
    }

    public int yLimits(int apoint)
    {
        if (apoint < sY)
        {
            apoint = sY;
        }
        else if (apoint > eY)
        {
            apoint = eY;
        }
        return apoint;
    }

    /**
     * Creates the zoom handler for the given panel.
     */
    public ZoomEventHandler(EyeDiagramPanel edp)
    {
        super();
        this.eyeDiagramPanel = edp;

        // The area starts 50 pixels from the left, and its inclusive end is start + size - 1. It
        // spans 500x400 pixels (x 50..549, y 0..399), or 800x640 when ScopeInfo reports an XVGA
        // display.
        sX = 50;
        sY = 0;

        if (ScopeInfo.getScopeInfo().isXVGADisplay())
        {

            eX = 800+sX-1;
            eY = 640+sY-1;
        }
        else
        {
            eX = 500+sX-1;
            eY = 400+sY-1;
        }

    }

    //This function checks if mouse pressed event inside the rectangle
    public boolean isMousePressedINside(int xPoint, int yPoint)
    {
        // Besides returning the answer, stores it in the flag that gates mouseDragged and
        // mouseReleased until the next press.
        if (((xPoint >= sX) && (xPoint <= eX)) &&
            ((yPoint >= sY) && (yPoint <= eY)))
        {
            isMousePressedINside = true;
            return true;
        }
        else
        {
            isMousePressedINside = false;
            return false;
        }
    }

}   //End of ZoomEventHandler
