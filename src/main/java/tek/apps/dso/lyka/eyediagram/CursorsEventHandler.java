/*
 * Lets the user drag one of two vertical or two horizontal cursors on an EyeDiagramPanel with the
 * mouse. A press near a cursor records which cursor was hit in the panel's selector field and sets
 * the selected flag. Each drag then clamps the pointer to the drawable area, writes it to the
 * panel's static cursor position and repaints the parent, and a release clears both selectors and
 * the flag. Controller's vertical/horizontal mode decides which pair is handled on press and on
 * drag.
 */
package tek.apps.dso.lyka.eyediagram;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import tek.swing.support.ScopeInfo;

 /**
 * This class implements MouseListener and MouseMotionListener 
 * of EyeDiagramPanel
 */
 
public class CursorsEventHandler extends MouseAdapter implements
		MouseMotionListener
{

	/**
	 * The drawable size depends on the display: 800x640 on XVGA, otherwise 500x400, and it bounds
	 * every cursor move.
	 */
	private  int DRAWABLE_WIDTH = 0;
	
	private  int DRAWABLE_HEIGHT = 0;
	
	EyeDiagramPanel eyeDiagramPanel = null; 
	
	private boolean selected = false;
	
	private int selectionArea = 10;

   /**
	* Constructor to initialize EyeDiagramPanel.
	* */
	public CursorsEventHandler(EyeDiagramPanel edp)
	{
		this.eyeDiagramPanel = edp;
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			DRAWABLE_WIDTH = 800;
			DRAWABLE_HEIGHT = 640;
		} else
		{
			DRAWABLE_WIDTH = 500;
			DRAWABLE_HEIGHT = 400;
		}
		
	}
	
	/**
	 * Clamps apoint into [min, max]; for example 600 with min 52 and max 548 gives 548, and 30
	 * gives 52.
	 */
	public int cursorLimits(int apoint, int min, int max)
	{
		if (apoint < min)
			apoint = min;
		else if (apoint > max)
			apoint = max;
		return apoint;
	}
	
	 /**
     * To move horizontal cursors
     * */
	public void horizontalCursorsMovement(MouseEvent e)
	{
		int xEnd, xStart;
		int newy =e.getY();
		xStart = 0;
		xEnd = 0;

		// Drags that did not start near a cursor are ignored, because only mousePressed sets
		// selected.
		if (selected == true)
		{
			// The start and end offsets are zero here, so a height of 400 keeps the cursor between
			// 2 and 398.
			if (eyeDiagramPanel.hy1_OR_hy2 == 1)
				EyeDiagramPanel.Hy1 = cursorLimits(newy, xStart + 2, DRAWABLE_HEIGHT + xEnd - 2);
			else if (eyeDiagramPanel.hy1_OR_hy2 == 2)
				EyeDiagramPanel.Hy2 = cursorLimits(newy, xStart + 2, DRAWABLE_HEIGHT + xEnd - 2);

			eyeDiagramPanel.getParent().repaint();

		}

	}
	
	/**
     * Checks whether the point lies within the selection area around a cursor
     * */
	public boolean isinBetween(int i, int cn)
	{

		// The interval is open, so with cn 100 only 91 to 109 count as a hit.
		if (i > (cn-selectionArea) && i < (cn+selectionArea))
			return true;
		else
			return false;
	}

	public void mouseDragged(MouseEvent e)
	{
		if ((Controller.getController().isVerticalORHorizontal()))
		{
			verticalCursorsMovement(e);
		} else if ((!(Controller.getController().isVerticalORHorizontal())))
		{
			horizontalCursorsMovement(e);
		}
	}

	public void mouseMoved(MouseEvent e)
	{

	}

	public void mousePressed(MouseEvent e)
	{
		
		int newx =e.getX();
		int newy =e.getY();

		if ((Controller.getController().isVerticalORHorizontal()))
		{
			// The first cursor is tested first, so when both lie within reach of the press the
			// first one is picked.
			if (isinBetween(newx, EyeDiagramPanel.Vx1))
			{
				eyeDiagramPanel.vx1_OR_vx2 = 1;
				selected = true;
			} else if (isinBetween(newx, EyeDiagramPanel.Vx2))
			{
				eyeDiagramPanel.vx1_OR_vx2 = 2;
				selected = true;
			}

		}

		else if ((!(Controller.getController().isVerticalORHorizontal())))
		{
			if (isinBetween(newy, EyeDiagramPanel.Hy1))
			{
				eyeDiagramPanel.hy1_OR_hy2 = 1;
				selected = true;
			} else if (isinBetween(newy, EyeDiagramPanel.Hy2))
			{
				eyeDiagramPanel.hy1_OR_hy2 = 2;
				selected = true;
			}

		}
	}

	public void mouseReleased(MouseEvent e)
	{
		// Clearing both selectors and the flag means a later drag moves nothing until a new press
		// lands near a cursor.
		this.eyeDiagramPanel.vx1_OR_vx2 = 0;
		this.eyeDiagramPanel.hy1_OR_hy2 = 0;

		selected = false;
	}

	/**
	 * To move vertical cursor
	 */
	public void verticalCursorsMovement(MouseEvent e)
	{
		int xEnd, xStart;
		int newx =e.getX();
		xStart = 50;
		xEnd = 50;
		if (selected == true)
		{
			// The x range is shifted by a 50-pixel margin: a width of 500 gives 52 to 548, and 800
			// gives 52 to 848.
			if (eyeDiagramPanel.vx1_OR_vx2 == 1)
				EyeDiagramPanel.Vx1 = cursorLimits(newx, xStart + 2, DRAWABLE_WIDTH + xEnd - 2);
			else if (eyeDiagramPanel.vx1_OR_vx2 == 2)
				EyeDiagramPanel.Vx2 = cursorLimits(newx, xStart + 2, DRAWABLE_WIDTH + xEnd - 2);

			eyeDiagramPanel.getParent().repaint();
		}
	}
}
