package tek.apps.dso.lyka.inrushdiagram;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public  class ZoomEventHandler extends MouseAdapter implements MouseMotionListener 
{
	/**
	 * The zoom corners are static, so every handler and every reader shares one set.
	 */
	InrushDiagramPanel aInrushDiagramPanel = null;
	public static int zoomX1;
	public static int	zoomY1;
	public static int	zoomX2;
	public static int zoomY2;
	/**
	 * Diagram bounds in panel pixels, set in the constructor: x from 50 to 549 and y from 0 to
	 * 399.
	 */
	int sX;
	int sY;
	int eX;
	int eY;
	public static boolean dragging=true;
	private boolean isMousePressedINside=true;

	
     public void mouseDragged(MouseEvent e) 
     {
           // Drags are tracked only after a press inside the diagram and only while zoom in is
           // selected.
           if( isMousePressedINside && getINorOUT()==true)
           {
                zoomX2= xLimits(e.getX());
                zoomY2= yLimits(e.getY());
           		
                aInrushDiagramPanel.getParent().repaint();
                dragging=true;
           }// if is mouse pressed
       
     }
  
     public void mouseMoved(MouseEvent e) 
     {
     }
 
     public void mousePressed(MouseEvent e) 
     {
          // A press outside clears the inside flag, so the following drag and release are ignored.
          // zoomX1 keeps its old value.
          if(isMousePressedINside(e.getX(),e.getY()))
          {	
			zoomX1 = e.getX();
			zoomY1 = e.getY();
          }
     }
 
     public void mouseReleased(MouseEvent e) 
     {
         if(isMousePressedINside)
         {
	         if(getINorOUT()== true)
	         {
				zoomX2 = xLimits(e.getX());
				zoomY2 = yLimits(e.getY());
				dragging=false;
	          }
	          else
	          {
				zoomX2 = zoomX1;
				zoomY2 = zoomY1;
	          }
	          sendZoomCoordinatesToModel();
         }
     }
     
     /**
      * This function  checks whether user wants to  click the mouse
      * boolean INorOUT  - true if we want to check for zoomIN
      *                  - false for zoomOut
      */
     public void isClick(boolean INorOUT)
     {
     	int tmpZx=0;
     	int tmpZy=0;
         if(INorOUT==true)/*this is the case if user wants to do Zoom in*/
         {
		  	// A click, with both sides under 5 pixels, is widened to 250 x 200 around the press
		  	// point.
		  	if((((zoomX2-zoomX1)< 5 && ((zoomY2-zoomY1)< 5) ))) /*User clicks on the mouse*/
		  	{
 				tmpZx=zoomX1;
 				tmpZy=zoomY1;
				zoomX1=zoomX1- 125;
				zoomY1=zoomY1- 100;
				zoomX2=tmpZx + 125;
				zoomY2=tmpZy + 100;	
			}
          }
         if(INorOUT== false)/*this is the case if user wants to do Zoom out*/
         {
          	 // Zoom out always uses a 1000 x 800 window around the first corner, whatever was
          	 // dragged.
          	 tmpZx=zoomX1;
 			 tmpZy=zoomY1;
			 zoomX1=zoomX1- 500;
			 zoomY1=zoomY1- 400;
		 	 zoomX2=tmpZx + 500;
			 zoomY2=tmpZy + 400;
         }
     }

     public void sendZoomCoordinatesToModel()
     {
     	// Puts the corners in ascending order so the width and height below are not negative.
     	if(zoomX1 > zoomX2)
     	{
	     	int temp = zoomX1;
	     	zoomX1 = zoomX2;
	     	zoomX2 = temp;
     	}
     	if(zoomY1 > zoomY2)
     	{
	     	int temp = zoomY1;
	     	zoomY1 = zoomY2;
	     	zoomY2 = temp; 
     	}
     	isClick(getINorOUT());
		// Subtracting 50 moves x from panel pixels to diagram pixels, because the diagram starts
		// at column 50.
		InrushMasterWindow.getModelReference().setZoomWindow(zoomX1-50,zoomY1-0,zoomX2-50,zoomY2-0,getINorOUT());
		InrushController.getController().setToCreateImage(true);
		aInrushDiagramPanel.getParent().repaint();
		
     }
    
  	
  	
  	/**
  	 * This returns "INorOUT"  type of mouse button pressed 
  	 * true if Zoomin 
  	 * false if Zoom Out
  	 * */
	public boolean getINorOUT()
	{
	
		return	InrushController.isZoomINorOUT();	
	}

	public int xLimits(int apoint)
	{
		
     	if (apoint < sX )
     		return sX;
     	else
       	 if (apoint > eX)
       		 return eX;
         else
           return apoint;
	}


	public int yLimits(int apoint)
	{
		     	if (apoint < sY)
              		return sY;
              	else 
              		if (apoint > eY)
                		return eY;
                	else
                		return apoint;
	}

	public ZoomEventHandler(InrushDiagramPanel idp) 
	{
		aInrushDiagramPanel = idp;

		sX=50;
		sY=0;
		// eX is 549 and eY is 399, the last pixels inside the 500 x 400 diagram.
		eX=500+sX-1;
		eY=400+sY-1;
	}
		
	/*
	 * Checks whether the point lies inside the diagram area and
	 * remembers the result.
	 */

	public boolean isMousePressedINside(int xPoint,int yPoint) 
	{

		if( xPoint  >= sX && xPoint <= eX && yPoint >= sY && yPoint <= eY)
		{
				isMousePressedINside=true;
				return true; //mouse pressed is inside the defined area
	    }else 
	    {
	    			isMousePressedINside=false;
					return false;
		}
	}
				

}
