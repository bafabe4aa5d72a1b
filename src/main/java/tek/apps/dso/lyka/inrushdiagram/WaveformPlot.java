package tek.apps.dso.lyka.inrushdiagram;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;

/*
 * This class implements the  WaveformPlotInterface interface, which plots
 * the waveform data in the diagram panel.
 *  
 */

public  class WaveformPlot implements WaveformPlotInterface,InrushDiagramInterface 
{

	/**
	 * Time and voltage limits of the full view, set through the setters; resetDiagram redraws to
	 * these values.
	 */
	private double startWindowX =0;
	private double stopWindowX =0;
	private double startWindowY =0;
	private double stopWindowY =0;
	private double startX =0.0;
	private double stopX =0;
	private double startY =0.0;
	private double stopY =0;
	private Vector waveformVector = null;
	private Vector displayWaveform = null;
	private Color [] wfmColors = {Color.red,Color.green,Color.cyan,Color.blue,Color.gray};
	private InrushDiagramData wfmData=null;  

	private double finalScaleX=1;
	private double finalScaleY=1;

	/**
	 * Virtual window starts as the 500 x 400 pixel diagram, and setZoomWindow rescales and shifts
	 * it with each zoom step.
	 */
	private double startVirtualWindowX=0;
	public  double startVirtualWindowY=0;
	private double stopVirtualWindowX=500;
	private double stopVirtualWindowY=400;

	private double finalShiftX=0;
	private double finalShiftY;

	public WaveformPlot ()
	{
		wfmData = new InrushDiagramData();		 
	}

     
	public void excuteWaveformPlot ()
	{
	}

	/**
	  * This gets final scale X co ordinate
      * @returns FinalScaleX
      */

	public double getFinalScaleX()
	{
		return finalScaleX;
	}

	/**
      * This gets final scale Y co ordinate
      * @returns FinalScaleY
      */

	public double getFinalScaleY()
	{
		return finalScaleY;
	}

	/**
          * This gets final Shift X  co ordinate
          * @returns FinalShiftX
          */

	private double getFinalShiftX()
	{
		return finalShiftX;
	}

	/**
          * This gets final Shift Y  co ordinate
          * @returns finalShiftY
          */

	private double getFinalShiftY()
	{
		return finalShiftY;
	}

	/**
          * This gets the static data of the  waveform
          * (or) a waveform
          * @returns InrushDiagramData object
          */

	public InrushDiagramData getInrushDiagramData()
	{
		return wfmData;
	}

	/**
          * calculate the scaling factor for the grids and divides the diagrams into grids,
          *  10 vertical grids and 8 horizontal grids for the diagram.
          *  The scale values for the grids are rounded values.
          */

	public void griddecession(double StartX,double StopX,double StartY,
			double StopY)
	{
		double totalVolt=0;
		double totalTime=0,totalScaleTime=0;

		double numOfVertGrid=0,numOfHorzGrid=0;

		double vertScaleResultantValue=0;
		double horzScaleResultantValue=0;

		int i=0,j=0;

		double magDiff=0;

		int gridSize=0;
		int horzGridSize=0;
		double resultantValueVert=0;
		double resultantValueHorz=0;

		double returnedValue=0;
		double retVal=0;
		double actualValue=0;
		int actualVValue=0;

		int xPower=0;

		int tmpDisp =0;
		String gridUnit="";
		double gridMultiplier=0;

		totalTime=StopX-StartX;
		totalVolt=StopY-StartY;

		// pixels per volt and pixels per time unit of the 500 x 400 pixel diagram
		resultantValueHorz	= 400/totalVolt;
		resultantValueVert	= 500/totalTime;
		double eLog10 = Math.log(10);
		// The int cast truncates toward zero. For totalTime 0.002, log10 is -2.69, so logValue is
		// -2 and xPower is -3, giving magDiff 2. For totalTime 250, logValue is 2, and xPower
		// becomes 1 and then 2, giving magDiff 2.5.
		int logValue = (new Double(Math.log(totalTime)/eLog10).intValue());
		xPower = logValue - 1 ;
		if(xPower > 0 )
			xPower ++;
		magDiff = totalTime/(Math.pow(10,(xPower)));
		totalScaleTime = magDiff ;
		numOfVertGrid=10;
		numOfHorzGrid=8;

		// Start and stop times in the same power of ten as magDiff, so the ticks below are
		// computed in that unit.
		double stTime = StartX/(Math.pow(10,(xPower)));
		double spTime = StopX/(Math.pow(10,(xPower)));
		vertScaleResultantValue = totalScaleTime/numOfVertGrid;
		horzScaleResultantValue=totalVolt/numOfHorzGrid;

		gridSize=0;
		i=0;
		// Scales the step up by tens until it is at least 1 and counts the decades. A zero or
		// negative step skips the loop. For example, 0.0234 becomes 2.34 with gridSize 2.
		while((vertScaleResultantValue<1)&&(vertScaleResultantValue>0))
		{
			vertScaleResultantValue = (double)(vertScaleResultantValue*10);
			gridSize=gridSize+1;
		}

		horzGridSize=0;
		while((horzScaleResultantValue<1)&&(horzScaleResultantValue>0))
		{
			horzScaleResultantValue = (double) (horzScaleResultantValue*10);
			horzGridSize=horzGridSize+1;
		}     

		// Rounds the step to one whole leading value and scales it back. For example, 2.34 rounds
		// to 2, giving 0.02.
		double val = Math.round(vertScaleResultantValue);
		vertScaleResultantValue = val;
		vertScaleResultantValue = vertScaleResultantValue/Math.pow(10,gridSize);

		double val1 = Math.round(horzScaleResultantValue);
		horzScaleResultantValue = val1;
		horzScaleResultantValue = horzScaleResultantValue/Math.pow(10,horzGridSize);

		returnedValue=0;

		retVal=0;
		// Walks from zero in whole steps to the first tick at or before the start time, so ticks
		// always fall on multiples of the step.
		if(stTime < 0)
		{
			while(retVal>stTime)
			{
				retVal=retVal - vertScaleResultantValue;
			} 
		}
		else
		{
			while(retVal<stTime)
			{
				retVal=retVal + vertScaleResultantValue;
			} 
			retVal=retVal - vertScaleResultantValue;
		}
		// Labels are truncated to gridSize decimals. The 5E-5 added to positive values keeps a sum
		// such as 0.0299999 from truncating to 0.02.
		double vChangePosition=1*(double)(Math.pow(10,gridSize));

		// The scale arrays hold 20 entries (see initialization), and this loop has no bound of its
		// own.
		while(retVal < spTime)
		{    
			retVal=retVal + vertScaleResultantValue;
			if(retVal > 0)
				InrushDiagramData.vertScaleValues[i]=(float)(((int)(retVal*vChangePosition + 5E-5))/vChangePosition);
			else
				InrushDiagramData.vertScaleValues[i]=(float)(((int)(retVal*vChangePosition))/vChangePosition);

			// Tick time back in seconds, measured from StartX, then converted to a pixel column.
			actualValue = (retVal *(Math.pow(10,xPower))) - (StartX );
			InrushDiagramData.vertScalePosition[i]=(int)(Math.round(actualValue *resultantValueVert));

			if(InrushDiagramData.vertScaleValues[i]==0.0)
				InrushDiagramData.xOffset=InrushDiagramData.vertScalePosition[i];
			else
				InrushDiagramData.xOffset=0;
			i=i+1;
		}

		// The last tick may lie past the 500 pixel right edge, and it is then left out of the
		// length.
		if(InrushDiagramData.vertScalePosition[i-1]>500)
		{
			i=i-1;
		}  
		InrushDiagramData.vertScaleLength=i;
		// Same tick search for the voltage axis, starting from zero in whole steps.
		if(StartY<0)
		{
			while(returnedValue>StartY)
			{
				returnedValue=returnedValue - horzScaleResultantValue;
			} 
		}
		else
		{
			while(returnedValue<StartY)
			{
				returnedValue=returnedValue + horzScaleResultantValue;
			} 
			returnedValue=returnedValue - horzScaleResultantValue;
		}//end of if(StartY < 0)

		j=0;
		double hChangePosition=1*(double)(Math.pow(10,horzGridSize));

		while(returnedValue < StopY)
		{    
			returnedValue=returnedValue + horzScaleResultantValue;
			if(returnedValue > 0 )
				InrushDiagramData.horzScaleValues[j]=(float)(((int)(returnedValue*hChangePosition + 5E-5))/hChangePosition);
			else
				InrushDiagramData.horzScaleValues[j]=(float)(((int)(returnedValue*hChangePosition))/hChangePosition);
			// Pixel rows count down from the top, so StopY maps to row 0 and StartY maps to row
			// 400.
			actualVValue = (int)Math.round((StopY - returnedValue)*resultantValueHorz);
			InrushDiagramData.horzScalePosition[j]=Math.abs(actualVValue);
			if(InrushDiagramData.horzScaleValues[j] == 0)
				InrushDiagramData.yOffset=InrushDiagramData.horzScalePosition[j];
			else
				InrushDiagramData.yOffset=0;

			j=j+1;
		}

		// Drops the last tick, which lies at or above StopY.
		j=j-1;
		if (InrushDiagramData.horzScalePosition[j-1]<0)
		{
			j=j-1;
		} 
		InrushDiagramData.horzScaleLength=j;
		// Seconds per pixel and volts per pixel of the current view. For example, 0.005 s over 500
		// pixels is 1E-5 s per pixel.
		InrushDiagramData.xMultipler = (double)(StopX-StartX)/500;//(time interval/500 pixels) 
		InrushDiagramData.yMultipler = (double)(StopY-StartY)/400 ;//(volt interval/400 pixels)
		InrushDiagramData.xPower = xPower;//set the power of X-axis

		tmpDisp = 0;
		// Picks a time unit from the power of ten. gridMultiplier is the power left over within
		// that unit. For example, xPower -3 gives mS with multiplier 0.
		if(xPower < 0)
		{
			tmpDisp =(int)((-1)*xPower);
			if(tmpDisp > 0 && tmpDisp <=  1)
			{
				gridUnit="S";
				gridMultiplier=xPower;
			}
			else if(tmpDisp > 1 && tmpDisp <=  4)
			{
				gridUnit="mS";
				gridMultiplier=3 + xPower;
			}
			else if(tmpDisp > 4 && tmpDisp <=  7)
			{
				gridUnit="uS";
				gridMultiplier=6 + xPower;
			}
			else if(tmpDisp > 8 && tmpDisp <= 10 )
			{
				gridUnit="nS";
				gridMultiplier=9 + xPower;
			}
			else if(tmpDisp > 10 && tmpDisp <=  14)
			{
				gridUnit="pS";
				gridMultiplier=12 + xPower;
			}
		}
		else
		{
			tmpDisp = xPower;
			gridUnit="S";
			gridMultiplier=xPower;
		} 
	}

	/**
          * 
          *  Creates the display buffers for the waveforms and allocates
          *  the grid scale arrays.
          * 	
          */
	private void initialization()
	{
		// Requires setWaveform first, with every element a StaticAllocatedShortWaveform. It builds
		// one display buffer per waveform, each sized to the full record length.
		displayWaveform= new Vector();
		Vector v = waveformVector;
		Enumeration ev = v.elements();
		PlotWaveForm wfm = null;
		StaticAllocatedShortWaveform waveform = null;
		int length = 0;
		int [] timeX = null;
		int [] voltY = null;
		int i=0;
		while(ev.hasMoreElements())
		{
			wfm = new PlotWaveForm();
			waveform = (StaticAllocatedShortWaveform) ev.nextElement();
			length = waveform.getLength();

			timeX = new int[length];
			voltY = new int[length];
			wfm.Xwfm = timeX;
			wfm.Ywfm = voltY;
			// i is raised before use, so colours start at index 1. i % 4 never reaches the last
			// entry, gray.
			i=i+1;
			wfm.color = wfmColors[i % 4];
			displayWaveform.add(wfm);
			if(i == 0)
			{
				setStartTime(waveform.getHorizontalOffset());
				setStopTime(((length-1)* waveform.getHorizontalScale())+waveform.getHorizontalOffset());
			}
		}

		// Fixed room for 20 ticks per axis, which griddecession fills.
		InrushDiagramData.vertScaleValues = new float[20];
		InrushDiagramData.horzScaleValues= new float[20];

		InrushDiagramData.vertScalePosition= new int[20];
		InrushDiagramData.horzScalePosition= new int[20];
	}

	public void resetDiagram()
	{
		// The zoom scale, shift and virtual window go back to the full view.
		setFinalScaleX(1);
		setFinalScaleY(1);
		setFinalShiftX(0);
		setFinalShiftY(0);
		setStartVirtualWindowX(0);
		setStartVirtualWindowY(0);
		setStopVirtualWindowX(InrushConstants.Drawable_InrushDiagram_Area_Width);
		setStopVirtualWindowY(InrushConstants.Drawable_InrushDiagram_Area_Height);
		// Waveforms are rescaled before the grid is recomputed.
		scaledDisplayWaveform(startWindowX,stopWindowX,startWindowY,stopWindowY);
		griddecession(startWindowX,stopWindowX,startWindowY,stopWindowY);
	}

	/**
          * scaledDisplayWaveform(startX,stopX ,startY,stopY); function is used to scale			  
          *   the waveforms to the given time and voltage window.
          *
          */


	private void scaledDisplayWaveform(double startX,double stopX ,double startY,double stopY)
	{
		// Pairs source waveforms with display buffers by position and stops at the shorter of the
		// two. The buffers were sized to the full length, so any clamped index range fits.
		StaticAllocatedShortWaveform waveform = null;
		Vector v = waveformVector;
		Enumeration ev = v.elements();
		Vector vd = displayWaveform;
		Enumeration evd = vd.elements();
		int length = 0;
		PlotWaveForm wfm = null;    
		short [] data = null;
		int i=0;
		int startIndex=0;
		int stopIndex = 0;
		int k;
		int index;
		double vScale,vOffset;
		double finalXScale,finalYScale,finalXOffset,finalYOffset;


		while(ev.hasMoreElements() && evd.hasMoreElements())
		{
			waveform = (StaticAllocatedShortWaveform) ev.nextElement();
			length = waveform.getLength();

			data = waveform.getData();
			double hSacale = waveform.getHorizontalScale();
			double hOffset = waveform.getHorizontalOffset();
			vScale = waveform.getVerticalScale();
			vOffset = waveform.getVerticalOffset();

			// determine the first and last samples to display
			// based on the start and stop times
			startIndex = (int)(Math.floor((startX - hOffset)/hSacale));
			stopIndex = (int)(Math.floor((stopX - hOffset)/hSacale));
			// Clamps the range to existing samples so data[k] stays in bounds.
			if(startIndex < 0)
				startIndex = 0;
			if(stopIndex >= length)
				stopIndex = length-1;

			wfm = (PlotWaveForm) evd.nextElement();
			double displayOffset = hOffset - startX;      // note the sign: this is used to
			// move the whole trace to the left

			// fit horizontal size of the 500 pixels of data into the
			// horizontal size of the window

			double hWinScale = (stopX-startX)/500;
			// Sample index times this scale gives a pixel column. finalXOffset moves sample 0 to
			// the window start.
			finalXScale = hSacale * hWinScale;
			finalXOffset = displayOffset *hWinScale;

			// fit the full scale voltage of the 400 pixels of data into the
			// the vertical size of the window

			double vWinScale = (stopY - startY)/400;
			finalYScale = vScale * vWinScale;
			finalYOffset = vOffset * vWinScale;

			index = 0;
			for(k = startIndex; k <= stopIndex; k++)
			{
				// scale and shift the index of the waveform
				wfm.Xwfm[index] = (int)(Math.round(k * finalXScale - finalXOffset));

				// scale and shift the voltage
				wfm.Ywfm[index] = (int)(Math.round(data[k] * finalYScale - finalYOffset));
				index++;
			}
			i=i+1;
			wfm.color = wfmColors[i % 4];
			displayWaveform.add(wfm);
		}
	}

	/**
          * 
          * This sets final scale X co ordinate for the waveform.
          * @param newFinalScaleX
          */

	public void setFinalScaleX(double newFinalScaleX)
	{
		finalScaleX = newFinalScaleX;
	}

	/**
          * This sets final scale Y co ordinates for the waveform.
          * @param newFinalScaleY
          */

	public void setFinalScaleY(double newFinalScaleY)
	{
		finalScaleY = newFinalScaleY;
	}

	/**
              * This sets  final ShiftX co ordinates for the waveform.
              * @param newFinalShiftX
              */

	private void setFinalShiftX(double newFinalShiftX)
	{
		finalShiftX = newFinalShiftX;
	}

	/**
           * This sets final shiftY co ordinates for the waveform.
           * @param newFinalShiftY
           */

	private void setFinalShiftY(double newFinalShiftY)
	{
		finalShiftY= newFinalShiftY;
	}

	/**
          * This sets the upper voltage of the window for the waveform.
          * @param maxVolt
          */

	public void setMaxVolt(double maxVolt)
	{
		stopWindowY = maxVolt;
	}

	/**
          * This sets the lower voltage of the window for the waveform.
          * @param minVolt
          */

	public void setMinVolt(double minVolt)
	{
		startWindowY = minVolt;
	}

	/**
          * This sets the start time of the window for the waveform.
          * @param startTime
          */

	public void setStartTime(double startTime)
	{
		startWindowX = startTime;
	}

	/**
          * This sets the start  X co ordinate of the virtual window.
          * @param newStartVirtualWindowX
          */

	public void setStartVirtualWindowX(double newStartVirtualWindowX)
	{
		startVirtualWindowX= newStartVirtualWindowX;
	}

	/**
         * This sets the start  Y co ordinate of the virtual window.
         * @param newStartVirtualWindowY
         */

	public void setStartVirtualWindowY(double newStartVirtualWindowY)
	{
		startVirtualWindowY= newStartVirtualWindowY;
	}

	/**
           * This sets the stop time of the window for the waveform.
           * @param stopTime
           */

	public void setStopTime(double stopTime)
	{
		stopWindowX = stopTime;
	}

	/**
           * This sets the stop  X co ordinate of the virtual window.
           * @param newStopVirtualWindowX
           */

	public void setStopVirtualWindowX(double newStopVirtualWindowX)
	{
		stopVirtualWindowX= newStopVirtualWindowX;
	}

	/**
         * This sets the stop  Y co ordinate of the virtual window.
         * @param newStopVirtualWindowY
         */

	public void setStopVirtualWindowY(double newStopVirtualWindowY)
	{
		stopVirtualWindowY= newStopVirtualWindowY;
	}

	/**
          * This sets the vector containing the waveforms
          * @param waveforms
          */

	public void setWaveform(Vector waveforms)
	{
		waveformVector = waveforms;
	}

	/**
          *  This scale each waveform if zoom factor is changed
          *  int x1 - the starting x point (user draw window)
          *	 int y1 - the starting y point (user draw window)
          *	 int x2 - the end of x point (user draw window)
          *	 int y2 - the end of y point (user draw window)
          */

	public void setZoomWindow(int x1,int y1,int x2,int y2,boolean zoomINorOUT)
	{

		int selectedWindowLength;	
		int selectedWindowHeight;
		double zoomFactorX=0;
		double zoomFactorY=0;
		int tmpXLength=0;
		int tmpYLength=0;
		int	tmpX1Length=0;
		int	tmpY1Length=0;
		double startPointX=0;
		double stopPointX=0;
		double startPointY=0;
		double stopPointY=0;
		double startTime,stopTime;
		double startVolt,stopVolt;

		if(zoomINorOUT == true)/*this is the case if user wants to do Zoom in*/
		{
			// A click (under 5 pixels) becomes a 250 x 200 window around the point, which is a
			// zoom of 2 in each direction.
			if((x2-x1)<5) 
			{
				tmpXLength=x1;
				x1=x1- 125;
				x2=tmpXLength + 125;
			}
			if((y2-y1)<5) 
			{
				tmpYLength=y1;
				y1=y1- 100;
				y2=tmpYLength + 100; 
			}
		}
		else if(zoomINorOUT ==  false)/*this is the case if user wants to do Zoom out*/
		{
			// A click for zoom out becomes a 1000 x 800 window, which is a zoom of 0.5.
			if((x2-x1)<5) /*User clicks on the mouse*/
			{
				tmpXLength=x1;
				x1=x1- 500;
				x2=tmpXLength + 500;
			}
			if((y2-y1)<5) /*User clicks on the mouse*/
			{
				tmpYLength=y1;
				y1=y1- 400;
				y2=tmpYLength + 400; 
			}
		}
        /* a window at least twice the virtual window in both directions is ignored*/

		if(((x2-x1) >= (2*(stopVirtualWindowX - startVirtualWindowX))) &&
				((y2-y1) >= (2*(stopVirtualWindowY - startVirtualWindowY))))
			return;
		// A window wider than the visible area is reduced to the visible area on that axis.
		if((x2-x1) >= (stopVirtualWindowX - startVirtualWindowX))
		{
			x1=(int)Math.round(startVirtualWindowX);
			x2=(int)Math.round(stopVirtualWindowX);
		} /*if x is too zoomed out load the original dimensions*/	    	 		    			
		if((y2-y1) >= (stopVirtualWindowY - startVirtualWindowY))
		{
			y1=(int)Math.round(startVirtualWindowY);
			y2=(int)Math.round(stopVirtualWindowY);
		} /*if y is too zoomed out load the original dimensions*/	 		    			

		// The next four checks slide the window back inside the virtual window and keep its size,
		// where it fits.
		if(x1 < startVirtualWindowX) /*check if x1 is < than orginal value*/
		{
			tmpXLength=x2-x1;
			x1=(int)Math.round(startVirtualWindowX);
			x2=x1+tmpXLength;
		}
		if(y1 < startVirtualWindowY) /*check if y1 is < than orginal value*/
		{
			tmpYLength=y2-y1;
			y1=(int)Math.round(startVirtualWindowY);
			y2=y1+tmpYLength;
		}
		if(x2 > stopVirtualWindowX)/*check if x2 >orginal value then change*/	    				 
		{
			tmpX1Length=x2-x1;
			x2=(int)Math.round(stopVirtualWindowX);
			x1=(int)Math.round(stopVirtualWindowX) - tmpX1Length;
		}
		if(y2 > stopVirtualWindowY)/*check if y2 >orginal value then change*/	    				
		{
			tmpY1Length=y2-y1;
			y2=(int)Math.round(stopVirtualWindowY);
			y1=(int)Math.round(stopVirtualWindowY) - tmpY1Length;
		}

		selectedWindowLength = (x2-x1);	
		selectedWindowHeight = (y2-y1);

		// For example, a 250 pixel wide window gives zoomFactorX 2.
		zoomFactorX = 500/(double)(selectedWindowLength);
		zoomFactorY = 400/(double)(selectedWindowHeight);

		// no zooming beyond a total scale of 1500
		if(((getFinalScaleY()*zoomFactorY)>1500) || ((getFinalScaleX()*zoomFactorX)>1500))
			return;

		// When both total scales come back near 1, the full view is drawn again instead.
		if(((getFinalScaleY()*zoomFactorY)<1.1) && ((getFinalScaleX()*zoomFactorX)<1.1))
		{ 
			resetDiagram();
			return;
		}
		// Converts window pixels to unzoomed pixels using the shift and scale gathered from all
		// earlier zooms.
		startPointX = (x1 + getFinalShiftX())/getFinalScaleX();/*starting Point must be accumulative ie previous zoom value + new zoom value*/
		stopPointX = (x2 + getFinalShiftX())/getFinalScaleX();
		startTime = startWindowX + startPointX*(stopWindowX-startWindowX)/InrushConstants.Drawable_InrushDiagram_Area_Width;
		stopTime  = startWindowX + stopPointX*(stopWindowX-startWindowX)/InrushConstants.Drawable_InrushDiagram_Area_Width;

		startPointY = (y1 + getFinalShiftY())/getFinalScaleY();/*starting Point must be accumulative ie previous zoom value + new zoom value*/
		stopPointY = (y2 + getFinalShiftY())/getFinalScaleY();
		startVolt = stopWindowY - stopPointY*(stopWindowY-startWindowY)/InrushConstants.Drawable_InrushDiagram_Area_Height;
		stopVolt  = stopWindowY - startPointY*(stopWindowY-startWindowY)/InrushConstants.Drawable_InrushDiagram_Area_Height;

		// Scale and shift are updated after the start and stop points are computed, because those
		// points use the previous values.
		setFinalScaleX(getFinalScaleX() * zoomFactorX);
		setFinalScaleY(getFinalScaleY() * zoomFactorY);

		// Virtual window limits become relative to the new view, so later clamping uses the zoomed
		// coordinates.
		setStartVirtualWindowX((startVirtualWindowX-x1)*zoomFactorX);
		setStopVirtualWindowX((stopVirtualWindowX-x1)*zoomFactorX);
		setStartVirtualWindowY((startVirtualWindowY-y1)*zoomFactorY);
		setStopVirtualWindowY((stopVirtualWindowY-y1)*zoomFactorY);
		setFinalShiftX((getFinalShiftX()+x1)*zoomFactorX);
		setFinalShiftY((getFinalShiftY()+y1)*zoomFactorY);

		scaledDisplayWaveform(startTime,stopTime,startVolt,stopVolt);
		griddecession(startTime,stopTime,startVolt,stopVolt);
	}

}
