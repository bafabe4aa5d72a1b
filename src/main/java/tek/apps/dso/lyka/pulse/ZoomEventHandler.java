/*
 * Records a zoom rectangle from mouse press, drag and release over a fixed plotting region that
 * starts at x = 50 and is 500x400 or, on an XVGA display, 800x640 pixels. A press inside the
 * region stores the first corner. In zoom-in mode a drag clamps and stores the second corner and
 * repaints. Release hands both corners to sendZoomCoordinatesToModel, which orders them, widens a
 * tiny or zoom-out box around the press point and passes it to the model. The mode is read from
 * PulseController on every call, and the corners are static, so every instance shares them.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import tek.swing.support.ScopeInfo;

/**
 * Our own event handler for the Zoom operation.
 */

public class ZoomEventHandler extends MouseAdapter implements MouseMotionListener 
	{
	PulseDiagramPanel 	pulseDiagramPanel	= null;
	public static int 	zoomX1			= 0, zoomY1   = 0; 
	public static int 	zoomX2				= 0, zoomY2   = 0;
	
	/**
	 * Inclusive region bounds: start (sX, sY), end (eX, eY), set in the constructor.
	 */
	int sX,sY,eX,eY;

	public static boolean dragging			= true;
	/**
	 * Result of the last press test; it gates both dragging and release.
	 */
	private boolean isMousePressedINside	= true;

	public void mouseDragged( MouseEvent e )
		{
		if ( isMousePressedINside && getINorOUT() )
			{
			zoomX2   	= xLimits( e.getX() );	
			zoomY2   	= yLimits( e.getY() );
			pulseDiagramPanel.getParent().repaint();
			dragging 	= true;
			}
		}
		
	public void mouseMoved( MouseEvent e )
		{			
		}


	public void mousePressed(MouseEvent e)
		{	
		if (isMousePressedINside( e.getX(), e.getY() ) )
			{
			zoomX1 			= e.getX();
			zoomY1 			= e.getY();
			}
		}


	public void mouseReleased(MouseEvent e)
		{
		if(isMousePressedINside )
			{				
			if(getINorOUT())
				{
				zoomX2 		= xLimits( e.getX() );
				zoomY2 		= yLimits( e.getY() );	
				dragging 	= false;				
				}			
			
			sendZoomCoordinatesToModel();
			}
		}

	/**
	 * Region example: XVGA gives eX = 800 + 50 - 1 = 849 and eY = 639; otherwise eX = 549 and eY =
	 * 399.
	 */
	public ZoomEventHandler(PulseDiagramPanel pdp)
		{		
		pulseDiagramPanel	= pdp;
		sX = 50;
		sY = 0;
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
			eX = 800 + sX - 1;
			eY = 640 + sY - 1;
			}
		else
			{
			eX = 500 + sX - 1;
			eY = 400 + sY - 1;
			}
		}
	
	/**
	 * Example: a zoom-in release moving under 5 pixels at (300, 200) on a non-XVGA display gives
	 * (175, 100)-(425, 300). In zoom-out mode a box of twice the region size, centred on the press
	 * point, is used instead. None of these values is clamped.
	 */
	public void isClick(boolean INorOUT)
		{
		int tmpZx;
		int tmpZy;
		// A click without a drag zooms in around the clicked point
		if ( INorOUT && ( ( (zoomX2 - zoomX1)  < 5 ) && ( (zoomY2 - zoomY1) < 5 ) ))
			{
			tmpZx   	= zoomX1;
			tmpZy   	= zoomY1;
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
				{
				zoomX1		= tmpZx -  200;
				zoomY1		= tmpZy -  160;
				zoomX2		= tmpZx +  200;
				zoomY2		= tmpZy +  160;
				}
			else
				{
				zoomX1		= tmpZx -  125;
				zoomY1		= tmpZy -  100;
				zoomX2		= tmpZx +  125;
				zoomY2		= tmpZy +  100;
				}
			}
		if (!INorOUT)
			{
			tmpZx = zoomX1;
			tmpZy = zoomY1;
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
				{
				zoomX1		= tmpZx - 800;
				zoomY1		= tmpZy - 640;
				zoomX2		= tmpZx + 800;
				zoomY2		= tmpZy + 640;
				}
			else
				{
				zoomX1		= tmpZx - 500;
				zoomY1		= tmpZy - 400;
				zoomX2		= tmpZx + 500;
				zoomY2		= tmpZy + 400;
				}
			}
		}
		
	/**
	 * In zoom-in mode corners are sorted first so that the click-size test in isClick and the model both see
	 * x1<=x2 and y1<=y2.
	 */
	public void sendZoomCoordinatesToModel()
		{
		int temp;
		
		if(getINorOUT() && zoomX1 > zoomX2)
			{
			temp 		= zoomX1;
			zoomX1 		= zoomX2;
			zoomX2 		= temp;
			}
		if(getINorOUT() && zoomY1 > zoomY2)
			{
			temp 		= zoomY1;
			zoomY1 		= zoomY2;
			zoomY2 		= temp;
			} 
		
		isClick( getINorOUT() );
		// Subtracting sX = 50 makes x relative to the region start. A return value of 0 shows the
		// zoom-limit message box.
		int returnValue = PulseController.getModelReference().setZoomWindow(zoomX1 - 50,
													   							 zoomY1 - 0,
													   						     zoomX2 - 50,
													    						 zoomY2 - 0,
			                                        						 getINorOUT() );
		if (returnValue == 0)
			{
				pulseDiagramPanel.showZoomMaximumReachedMessageBox();
			}
		
		PulseController.getController().setImageChanged(true);
		pulseDiagramPanel.getParent().repaint();
		
		}
		
	public boolean getINorOUT()
		{
		return 	PulseController.isZoomINorOUT();
		}

	/**
	 * Clamp example on non-XVGA: 30 becomes 50, and 900 becomes 549.
	 */
	public int xLimits( int apoint)
		{
		if(apoint < sX)
			apoint = sX;
		else 
			if( apoint > eX)
				apoint = eX;
		return apoint;
		}

	public int yLimits( int apoint )
		{
		if(apoint < sY)
			apoint 	= sY;
		else 
			if( apoint > eY )
				apoint 	= eY;
		return apoint;
		}

	/**
	 * Stores its result in isMousePressedINside as well as returning it.
	 */
	public boolean isMousePressedINside( int xPoint , int yPoint )
		{
		if( (xPoint >= sX && xPoint <= eX) && ( yPoint >= sY && yPoint <= eY) )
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
	}
