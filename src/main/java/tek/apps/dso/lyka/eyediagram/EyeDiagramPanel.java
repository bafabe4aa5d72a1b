/*
 * Renders an eye diagram off screen and then paints it. The grid, mask polygons and sampled
 * waveform segments are drawn into bufferedImage1 only when the Controller flags the image as
 * changed. That layer is then combined with the annotations and the cursor or zoom overlay into
 * bigBuffer, which paint() copies to the screen. Controller property events swap the attached
 * mouse handler and repaint, while result events force the image to be rebuilt. Each time
 * bigBuffer is composed it is also written out as a JPEG, before any overlay is added.
 */
package tek.apps.dso.lyka.eyediagram;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileOutputStream;
import java.util.EventListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PreferencesInterface;
import tek.apps.dso.lyka.utils.XYPlotsUtil;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class EyeDiagramPanel extends JPanel implements PropertyChangeListener{
	
	/**
	 * Full composed image size: 1024x768 on an XGA display, otherwise 640x480. It sizes bigBuffer
	 * and the area cleared on each composition.
	 */
	private int WIDTH = 0; 
	private int HEIGHT = 0;
	
	/**
	 * Size of the cached plot layer, 800x640 or 500x400. It also bounds the grid lines and the
	 * cursor lines.
	 */
	private int DRAWABLE_WIDTH = 0; 
	private int DRAWABLE_HEIGHT = 0;
	
	private EyeDiagramData edd;
	
	private PreferencesInterface prefInterface = null;
	
	private int presentwaveform=0;
	
	//Vx1 & Vx2 cursors in the vertical mode
	public static int Vx1 = 70;
	/**
	 * Static, so all instances share them. Vertical cursor x positions are in panel pixels and
	 * include the imageX offset of 50, which drawCursor subtracts before mapping a position onto
	 * the scale.
	 */
	public static int Vx2 = 100;
	
	public int vx1_OR_vx2 = 1;
	
	//Hy1 & Hy2 cursors in horizontal mode
	public static int Hy1 = 70;
	/**
	 * Horizontal cursor y positions in panel pixels. imageY is 0, so they are compared directly
	 * with horzScalePosition.
	 */
	public static int Hy2 = 150;
	public int hy1_OR_hy2 = 1;
		
	int transformedX = 0;
	int transformedY = 0;
	
	EventListener eventlistener = null;
	
	/**
	 * Both handlers are built once. addRemoveListener attaches at most one of them at a time.
	 */
	CursorsEventHandler ceh = new CursorsEventHandler(this);
	ZoomEventHandler zeh = new ZoomEventHandler(this);
	
	
	
	/**
	 * Records which handler is attached, so that the next addRemoveListener call can detach it
	 * before attaching another.
	 */
	short listeners = 0; //0-none 1-CursorsEventHandler 2-ZoomEventhandler
	
	/**
	 * Buffered Image to draw the image of the eye and waveforms in one shot
	 */
	BufferedImage bufferedImage1= null;
	/**
	 * Graphics for bufferedImage1, created once in initialize and reused for every rebuild of the
	 * cached layer.
	 */
	Graphics2D BImageG = null;
	
	/**
	 * Buffered Image to draw the final painting into
	 */
	BufferedImage bigBuffer = null;
	
	boolean firstTimeTranform = true;

	/**
	 * Starting X & Y postions to draw the final painting into 
	 */
	final static int imageX = 50;
	/**
	 * The cached layer is placed at x 50 inside bigBuffer, which leaves a left margin for the
	 * horizontal scale labels drawn at x 20.
	 */
	final static int imageY = 0;
	Image img = null;

	/**
	 * EyediagramPanel Constructor
	 */
	public EyeDiagramPanel(EyeDiagramData EDD){
    	// initialize subscribes this panel to Controller and result-provider events, so building a
    	// panel also registers it as a listener.
    	super();
    	
    	this.edd = EDD;
    	initialize();
    }
    
    /**
     * 
     * @param s "Cursors" : Cursors
     * 			"Zoom"    : Zoom
     */
    public void addRemoveListener(String s){
    	
    	// Detaches the current handler first, so two handlers never receive mouse events together.
    	// An unknown string leaves no handler attached but keeps listeners unchanged; a later
    	// removal of a handler that is not registered is ignored by AWT.
    	if(listeners == 0) {
    		
    	} 
    	else {
	    	if(listeners == 1) {
	    		removeMouseListener(ceh);
	    		removeMouseMotionListener(ceh);
	    	} 
	    	else if(listeners == 2) { 
	    		removeMouseListener(zeh);
	    		removeMouseMotionListener(zeh);
	    	}
    	}
    	
    	// s must be non-null. "Cursors" sets listeners to 1 and "Zoom" sets it to 2, matching the
    	// removal branches above.
    	if(s.equals("Cursors")) {
    		addMouseListener(ceh);
    		addMouseMotionListener(ceh);
    		listeners = 1;
    	}
    	else if(s.equals("Zoom")) {
    		addMouseListener(zeh);
    		addMouseMotionListener(zeh);
    		listeners = 2;
    	}
    	
    }
    
    /**
     * Draws the annotations.
     * @param g
     */
    public void drawAnnotations(Graphics2D g) {
    	
    	// Draws in bigBuffer coordinates, not layer coordinates. This is why scale positions get
    	// imageX added.
    	g.setColor(EyeConstants.ANNOTATIONS_COLOR); 

    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			g.setFont(new Font("Arial", Font.PLAIN, 14));
		}else {
			g.setFont(new Font("Dialog", Font.PLAIN, 11));

		}
    	// Baseline just below the 400-pixel drawable height. On XGA it is scaled by 1.6, giving
    	// (int)(660.8) = 660.
    	int yConstantPos = 413;
    	int xp = 0;   	// X - Perpendicular from the graticule
    	for(int i=0;i<edd.vertScaleLength;i++){
	    	// vertScalePosition is measured in the cached layer, so the 50-pixel image offset is
	    	// added to line the label up with its grid line.
	    	xp = edd.vertScalePosition[i]+imageX;
	    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
	    		g.drawString(""+(edd.vertScaleValues[i]), xp , (int)(1.6 * yConstantPos));
			}else {
				g.drawString(""+(edd.vertScaleValues[i]), xp , yConstantPos);
			}
    		
	    }
    	
    	int xConstantPos = 20;
    	int yp = 0;		// Y - Perpendicular from the graticule
    	for(int i=0;i<edd.horzScaleLength;i++){
    		yp = edd.horzScalePosition[i]+imageY;
    		g.drawString(""+(edd.horzScaleValues[i]), xConstantPos , yp);
	    }
    	
    	
    	// Y AXIS Unit Indicator
    	
    	int zx = 4; 		// 4 px from x=0 plane
    	// Seven-point arrow marking the Y axis. On XGA every coordinate is multiplied by 1.6, the
    	// ratio of 1024 to 640 and of 768 to 480, so the shape keeps its proportions.
    	int zw = 280;       // y = 280 plane
    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    		int xlocs[] = {(int)(1.6 * zx ),(int)(1.6 * (zx + 5) ),(int)(1.6 * (zx + 2)),(int)(1.6 * (zx + 2)),(int)(1.6 * (zx - 2)),(int)(1.6 * (zx - 2)),(int)(1.6 * (zx - 6))};
    	    int ylocs[] = {(int)(1.6 * zw),(int)(1.6 * (zw + 5)),(int)(1.6 * (zw + 5)),(int)(1.6 * (zw + 12)),(int)(1.6 * (zw + 12)),(int)(1.6 * (zw + 5)),(int)(1.6 * (zw + 5))}; 
    	    
    	    
    	    g.fillPolygon(xlocs,ylocs,7);	
    	} else {
    		int xlocs[] = {zx,(zx + 5),(zx + 2),(zx + 2),(zx - 2),(zx - 2),(zx - 6)};
    	    int ylocs[] = {zw,(zw + 5),(zw + 5),(zw + 12),(zw + 12),(zw + 5),(zw + 5)}; 
    	    
    	    
    	    g.fillPolygon(xlocs,ylocs,7);
    	}
    	
    	
    	
    	// X AXIS Unit Indicator
    	
    	int zx_1 = 170;		// x = 170 plane
    	// Seven-point right-pointing arrow below the plot. For example, its tip sits at x 183 and
    	// y 422, or (292, 675) after the XGA scaling.
    	int zz = 420;		// y = 420 plane
    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    		int xlocs1[] = {(int)(1.6 * zx_1 ),(int)(1.6 * (zx_1 + 7) ),(int)(1.6 * (zx_1 + 7)),(int)(1.6 * (zx_1 + 13)),(int)(1.6 * (zx_1 + 7)),(int)(1.6 * (zx_1 + 7)),(int)(1.6 * zx_1)};
    	    int ylocs1[] = {(int)(1.6 * zz),(int)(1.6 * zz),(int)(1.6 * (zz - 3)),(int)(1.6 * (zz + 2)),(int)(1.6 * (zz + 7)),(int)(1.6 * (zz + 4)),(int)(1.6 * (zz + 4))}; 
    	    
    	    
    	    g.fillPolygon(xlocs1,ylocs1,7);	
    	} else {
    		int xlocs1[] = {zx_1,(zx_1 + 7),(zx_1 + 7),(zx_1 + 13),(zx_1 + 7),(zx_1 + 7),zx_1};
    	    int ylocs1[] = {zz,zz,(zz - 3),(zz + 2),(zz + 7),(zz + 4),(zz + 4)}; 
    	    g.fillPolygon(xlocs1,ylocs1,7);	
    	}
    	
	   	
    	
    	// X Axis labels bottom X= 250, y=426
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			g.setFont(new Font("Arial", Font.PLAIN, 14));
		} else {
			g.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
    		
    	// For example, an xPower of -9 gives "Time  ( x 10 ^ -9 ) s".
    	String xTitle = new StringBuffer("Time  ( x 10 ^ ").append(edd.xPower).append(" ) s").toString();
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			g.drawString(xTitle, 400, 681);
		} else {
			g.drawString(xTitle, 250, 426);
		}
    	// Y title dwrawn rotating 270 degree in same draw context (g)
    	String yTitle = "";
    	
    	// Type 3 is the case where drawWaveForms plots D+ and D- separately, so the title names
    	// both signals.
    	if(edd.signalType==3)
    		yTitle = "D+ ,D- Signals, V";
    	else
    		yTitle = "Differential Signal, V";
    		
    	// AffineTransform.getRotationInstance(R,X,Y) will give u result from the point(x,y)
    	AffineTransform aft;
    	
    	firstTimeTranform = false;
    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    		// The text is rotated 270 degrees about (16,400). The point (0,400) lies 16 pixels
    		// left of that pivot, so after rotation the string starts at (16,416) and reads
    		// upward.
    		aft = AffineTransform.getRotateInstance(java.lang.Math.toRadians(270.0),16,400);
    		
    		g.setTransform(aft);
    		g.drawString(yTitle, 0, 400);
    	}else {
    		// Same construction for VGA: (0,250) rotated about (10,250) starts the upward text at
    		// (10,260).
    		aft = AffineTransform.getRotateInstance(java.lang.Math.toRadians(270.0),10,250);
        	
        	g.setTransform(aft);
        	g.drawString(yTitle, 0, 250);

    	}
    	    	
    	// Resets to the identity transform rather than restoring the earlier one. Later drawing on
    	// the same context, such as drawCursor, relies on being unrotated.
    	AffineTransform aft2 = new AffineTransform();
    	g.setTransform(aft2);
    }
    
    public void drawCursor(Graphics2D g) {
    	
    	Controller c = Controller.getController();
    	double delta = 0.0;
    	// Readout column at x 560, just right of the plot, which ends at 50 + 500 = 550. On XGA
    	// the column moves to 896.
    	int cursorsx = 560;
    	
    	String hUnits = " V";
    	String vUnits = EyeDiagramData.gridUnit;
    	
    	
    	// true selects vertical cursors, read against the time scale. false selects horizontal
    	// cursors, read in volts.
    	if(c.isVerticalORHorizontal() == true) {
    		
    		g.setColor(EyeConstants.FIRST_CURSOR_COLOR);
    		g.drawLine(Vx1, 0,Vx1, DRAWABLE_HEIGHT);
    		
    		// Pixel spacing of the vertical grid. This assumes even spacing and at least two grid
    		// lines.
    		int width = edd.vertScalePosition[1] - edd.vertScalePosition[0];
    		int offset1 = (Vx1 - 50 ) -  edd.vertScalePosition[0];
    		int index1 = offset1/width;
    		double scale = 0;
    		if(index1!=0)
    			scale = edd.vertScaleValues[index1]/edd.vertScalePosition[index1];
    		else
    			scale = edd.vertScaleValues[index1+1]/edd.vertScalePosition[index1+1];
    		
    		double dispVx1 = edd.vertScaleValues[index1]+(((Vx1 - 50 )-edd.vertScalePosition[index1])*scale);
    		// gridMultiplier is a power of ten applied only in vertical mode. The result is then
    		// rounded to vTruncateDigit decimals.
    		dispVx1 = dispVx1* Math.pow(10, edd.gridMultiplier);
    		dispVx1 = truncateToDigit(dispVx1,edd.vTruncateDigit);
    		
    		// Writes the first cursor value
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+"@: "+(dispVx1)+vUnits,(int)(cursorsx * 1.6),128);
    		} else {
    			g.drawString(""+"@: "+(dispVx1)+vUnits,cursorsx,80);
    		}
    		
    		g.setColor(EyeConstants.SECOND_CURSOR_COLOR);
    		g.drawLine(Vx2, 0,Vx2, DRAWABLE_HEIGHT);
    		
    		int offset2 = (Vx2 - 50 ) -  edd.vertScalePosition[0];
    		int index2 = offset2/width;
    		double scale1 = 0;
    		if(index2!=0)
    			scale1 = edd.vertScaleValues[index2]/edd.vertScalePosition[index2];
    		else
    			scale1 = edd.vertScaleValues[index2+1]/edd.vertScalePosition[index2+1];
    		
    		// Same interpolation as the first cursor, using its own index and scale.
    		double dispVx2 = edd.vertScaleValues[index2]+(((Vx2 - 50 )-edd.vertScalePosition[index2])*scale1);
    		dispVx2 = dispVx2* Math.pow(10, edd.gridMultiplier);
    		dispVx2 = truncateToDigit(dispVx2,edd.vTruncateDigit);
    		
    		// Writes the second cursor value
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+"@: "+(dispVx2)+vUnits,(int)(cursorsx * 1.6),176);
    		} else {
    			g.drawString(""+"@: "+(dispVx2)+vUnits,cursorsx,110);
    		}
    		
    		// The difference is taken between the already-rounded readings and then rounded again,
    		// so it matches the two values shown.
    		delta = Math.abs(dispVx1 - dispVx2);
    		delta = truncateToDigit(delta,edd.vTruncateDigit);
    		
    		g.setColor(EyeConstants.CURSORS_DELTA_COLOR);
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+" D: "+(delta)+vUnits,(int)(cursorsx * 1.6),224);
    		} else {
    			g.drawString(""+" D: "+(delta)+vUnits,cursorsx,140);
    		}
    		
    	} // if(isVerticalORHorizontal)
    	else if(c.isVerticalORHorizontal() == false) {
    		
    		g.setColor(EyeConstants.FIRST_CURSOR_COLOR);
    		g.drawLine(50 ,Hy1, 50 + DRAWABLE_WIDTH ,Hy1);
    		
    		// Horizontal grid positions decrease as the index rises, because y grows downward, so
    		// the spacing is position 0 minus position 1.
    		int width = edd.horzScalePosition[0] - edd.horzScalePosition[1];
    		// Worked case: positions {200,150,100,50,0} and values {0,100,200,300,400}. Hy1 = 70
    		// gives offset 130 and index 2, so r = 2 and scale = |(200-300)/(100-50)| = 2. The
    		// reading is 200 + (100 - 70) * 2 = 260.
    		int offset1 = edd.horzScalePosition[0] - Hy1;
    		int index1 = offset1/width;
    		int r = 0;
    		if(index1<0) { 
    			index1=0;
    		}
    		else {
    			r = index1;
    		}
    		// At the last grid line, r steps back one so that r+1 stays inside the arrays.
    		if(r==edd.horzScaleLength-1)
    			r--;
    		double scale1 = Math.abs((edd.horzScaleValues[r]-edd.horzScaleValues[r+1])/(edd.horzScalePosition[r]-edd.horzScalePosition[r+1]));
    		double dispHy1 = edd.horzScaleValues[index1]+((edd.horzScalePosition[index1]-Hy1)*scale1);
    		dispHy1 = truncateToDigit(dispHy1,edd.vTruncateDigit);

    		// Writes the first cursor value
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+"@: "+(dispHy1)+hUnits,(int)(cursorsx * 1.6),128);
    		} else {
    			g.drawString(""+"@: "+(dispHy1)+hUnits,cursorsx,80);
    		}
    		
    		g.setColor(EyeConstants.SECOND_CURSOR_COLOR);
    		g.drawLine(50 ,Hy2, 50 + DRAWABLE_WIDTH ,Hy2);
    		
    		// Same lookup and clamping for the second horizontal cursor.
    		int offset2 = edd.horzScalePosition[0] - Hy2;
    		int index2 = offset2/width;
    		int r1 = 0;
    		if(index2<0) {
    			index2=0;
    		}
    		else{
    			r1 = index2;
    		}
    		if(r1==edd.horzScaleLength-1)
    			r1--;
    		double scale2 = Math.abs((edd.horzScaleValues[r1]-edd.horzScaleValues[r1+1])/(edd.horzScalePosition[r1]-edd.horzScalePosition[r1+1]));
    		double dispHy2 = edd.horzScaleValues[index2]+((edd.horzScalePosition[index2]-Hy2)*scale2);
    		dispHy2 = truncateToDigit(dispHy2,edd.vTruncateDigit);
    		
    		// Writes the second cursor value
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+"@: "+(dispHy2)+hUnits,(int)(cursorsx * 1.6),176);
    		} else {
    			g.drawString(""+"@: "+(dispHy2)+hUnits,cursorsx,110);
    		}
    		
    		delta = Math.abs(dispHy1 - dispHy2);
    		delta = truncateToDigit(delta,edd.vTruncateDigit);
    		
    		g.setColor(EyeConstants.CURSORS_DELTA_COLOR);
    		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    			g.drawString(""+"D:  "+(delta)+hUnits,(int)(cursorsx * 1.6),224);
    		} else {
    			g.drawString(""+"D:  "+(delta)+hUnits,cursorsx,140);
    		}
    		
    	} // if(!isVerticalORHorizontal)
    	    	
    }// drawCursor
    
    /**
     *  Draws the eye diagram
     * @param g
     */
    public void drawEYE(Graphics2D g) {

    	// Mask regions are filled first. writeToBigBuffer then draws the waveforms over them.
    	g.setColor(Color.red); 
    	
    	g.fillPolygon(edd.xETop, edd.yETop, edd.xETop.length);
    	g.fillPolygon(edd.xEBottom, edd.yEBottom, edd.xEBottom.length);
    	g.fillPolygon(edd.xECenter, edd.yECenter, edd.xECenter.length);
    	
    	// No waiver eye for full speed or for high speed at the far end
    	if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")) {
    		
    		if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
    			if(LykaApp.getApplication().getSICConfigurationInterface().getTestPoint().equals("Far End")) {
    				return;
    			}
    		}
    	} else {
    		return;
    	}
    	
    	// The waiver outline is drawn if either the preference or the data flag asks for it. It is
    	// outlined only, so the filled mask stays visible beneath it.
    	if(LykaApp.getApplication().getPreferenceModel().isShowWaiver() || edd.displayWaiverEye ) {	// Preference Interface ref
	    	g.setColor(Color.yellow); 
	    	g.drawPolygon(edd.xWeiverETop, edd.yWeiverETop, edd.xWeiverETop.length);
	    	g.drawPolygon(edd.xWeiverECenter, edd.yWeiverECenter, edd.xWeiverECenter.length);
	    	g.drawPolygon(edd.xWeiverEBottom, edd.yWeiverEBottom, edd.xWeiverEBottom.length);
	    }
    	    	
    }
    
    /**
     * Draws the dashed grid on the drawarea
     * @param g
     */
    public void drawGrid(Graphics2D g) {
    	
    	int xd = 3;
    	Color c = Color.black;
    	// The grid is drawn in cached-layer coordinates with no imageX offset, since the layer
    	// itself is placed at x 50.
    	g.setColor(new Color(167 , 167 , 167));
    	
    	
    	// Grid Dotted lines along Y Axis
        BasicStroke dash = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL,0,new float[] {4,4}, 0); 
        // Dash pattern of 4 pixels on and 4 off.
        g.setStroke(dash); 
    	
    	int yStart=0;
    	int yEnd=DRAWABLE_HEIGHT;
    	int x=0;
    	
    	for(int i=0;i<edd.vertScaleLength;i++){
    		x = edd.vertScalePosition[i];
	    	g.drawLine(x, yStart, x, yEnd);
	    }
    	
    	
    	
    	// Grid Dotted lines along X Axis
    	int xStart=0;
    	int xEnd=DRAWABLE_WIDTH; 
    	int y= 0;
    
    	for(int i=0;i<edd.horzScaleLength;i++){
    		y =  edd.horzScalePosition[i] ;
	    	g.drawLine(xStart, y, xEnd, y);
	    }

    	
    	// Remove the PathEffect (Dash Pattern)
    	BasicStroke removedash = new BasicStroke();
    	// Restores a solid stroke. drawEYE and drawWaveForms reuse this same Graphics2D afterward
    	// and would otherwise draw dashed.
    	g.setStroke(removedash);
    	
    }
    
    /**
     * This method uses the indices array to draw the Sampled Waveforms
     * @param g
     */
    public void drawWaveForms(Graphics2D g) {
    	
    	g.setColor(Color.green);  
    	
    	if(edd.signalType == 3) {
    	// Each i gives one waveform segment, covering sample indices from start up to but not
    	// including stop.
    	for(int i=0;i<edd.indicesLength;i++) {
    		int start = edd.startIndices[i];
        	int stop = edd.stopIndices[i];
        	// stop must not be less than start, because a negative length makes System.arraycopy
        	// throw. The temporary buffers must hold the longest segment.
        	int length = stop - start;
        	
        	g.setColor(new Color(0, 0, 255));
			// Copying to the start of the temporary arrays is needed because drawPolyline reads
			// from index 0.
			System.arraycopy(edd.dPData, start, edd.tmpYBuffer,0, length);
			System.arraycopy(edd.timeX, start, edd.timeTmpX, 0, length);
			g.drawPolyline(edd.timeTmpX,edd.tmpYBuffer,length);
			
			g.setColor(new Color(0, 100, 0));
			// tmpYBuffer is reused for D-. D+ has already been drawn, and timeTmpX still holds
			// this segment's time values.
			System.arraycopy(edd.dMData, start, edd.tmpYBuffer,0, length);
			g.drawPolyline(edd.timeTmpX,edd.tmpYBuffer,length);
			
			
		}//i for loop
    	} else {
    		for(int i=0;i<edd.indicesLength;i++) {
        		int start = edd.startIndices[i];
            	int stop = edd.stopIndices[i];
            	int length = stop - start;
                
            	g.setColor(new Color(0, 0, 255));
            	
            	// For any other signal type, only the differential samples are drawn, with the
            	// same segment copying.
            	System.arraycopy(edd.dDiffData, start, edd.tmpYBuffer,0, length);
            	System.arraycopy(edd.timeX, start, edd.timeTmpX, 0, length);
            	g.drawPolyline(edd.timeTmpX,edd.tmpYBuffer,length);
    			
    		}//i for loop
    	}
    }
    
    /**
     * Draws the zoom rectangle
     * @param g
     */
    public void drawZoomRectangle(Graphics2D g) {

    	g.setColor(Color.black);
    	BasicStroke dash = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL,0,new float[] {4,4}, 0); 
        g.setStroke(dash); 
        // The corners come from ZoomEventHandler statics in panel coordinates.
        int X1 = ZoomEventHandler.zoomX1;
        int X2 = ZoomEventHandler.zoomX2;
       
        int Y1 = ZoomEventHandler.zoomY1;
        int Y2 = ZoomEventHandler.zoomY2;
        int l;
        
     // Making X1 as always minmum
        if(X1>X2){
        	l=X1;
        	X1 = X2;
        	X2=l;
        }
        if(Y1>Y2){
        	l=Y1;
          	Y1 = Y2;
          	Y2=l;
           }
        
        g.drawRect(X1, Y1, X2-X1, Y2-Y1);
        
    	// Remove the PathEffect (Dash Pattern)
    	
    	BasicStroke removedash = new BasicStroke();
    	g.setStroke(removedash);
    	
    }
    
    public void initialize() {
    	
    	this.setBackground(EyeConstants.BACKGROUNDCOLOR);
    	this.setForeground(EyeConstants.FOREGROUNDCOLOR);
    	// The base VGA size. mapToXGA rescales it on an XGA display.
    	this.setSize(640,406);
    	
    	    	
    	// Sizes must be set before the buffers below are allocated, since both images take their
    	// dimensions from them.
    	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
    		
    		
    		WIDTH = 1024; 
    		HEIGHT = 768;
    		
    		DRAWABLE_WIDTH = 800;
    		DRAWABLE_HEIGHT = 640;
    		
    		mapToXGA();
    		
    	} else {
    		WIDTH = 640;
    		HEIGHT = 480;

    		DRAWABLE_WIDTH = 500;
    		DRAWABLE_HEIGHT = 400;
    	}
    	
    	// BufferedImage is used to draw Waveforms and Eye in one shot
    	bufferedImage1 = new BufferedImage(DRAWABLE_WIDTH,DRAWABLE_HEIGHT,BufferedImage.TYPE_INT_ARGB);
    	BImageG = bufferedImage1.createGraphics();
    	
    	// Big Buffer holds the image of the whole drawingpanel
    	bigBuffer = new BufferedImage(WIDTH,HEIGHT,BufferedImage.TYPE_INT_RGB);
    	
    	this.setVisible(true);
    	this.setName("EyeDiagram");
    	
    	// These subscriptions route mode changes and result events to propertyChange.
    	Controller.getController().addPropertyChangeListener("CursorORZoomProperty", this);
    	Controller.getController().addPropertyChangeListener("VerticalORHorizontalProperty", this);
    	
    	LykaApp.getApplication().getResultProvider().addPropertyChangeListener("ResultsImageSave", this);	// Needs to re-write the image
    	LykaApp.getApplication().getResultProvider().addPropertyChangeListener("ResultsGenerated", this);	// Needs to re-write the image
    	
    	// The cursor handler is attached by default, which sets listeners to 1.
    	addRemoveListener("Cursors");
    	
    }
    
    /**
     * Main method
     */
    public static void main (String[] args) {
    	
        // Stand-alone launcher. It still needs the LykaApp and Controller singletons, because the
        // constructor's initialize calls them.
        JFrame jf = new JFrame();
    	EyeDiagramData ed = new EyeDiagramData();	
    	met(ed);
    	EyeDiagramPanel mp = new EyeDiagramPanel(ed);
       	jf.getContentPane().add(mp);
    	jf.setSize(650, 500);
    	jf.setVisible(true);
    	jf.setBackground(Color.white);
    	
    	
    }
    
    public static void met(EyeDiagramData ed) {
	}
    
    /**
     * Recomposes bigBuffer on every paint, so each repaint also rewrites the JPEG. The cached
     * layer is rebuilt only when flagged as changed.
     */
    public void paint(Graphics g) {
    	writeToBigBuffer();
    	g.drawImage(bigBuffer,0,0,this);
    }
    
	public void propertyChange(PropertyChangeEvent pce) {
		
		// In testing mode, events act on the panel returned by EyeMasterFrame. Otherwise they act
		// on the one returned by EyeMasterWindow, not necessarily this instance.
		if(LykaApp.getApplication().isInTestingMode()){
			
			if(pce.getPropertyName().equals("CursorORZoomProperty")) {
				
				
				// The new value's string must be "Cursors" or "Zoom" to attach a handler.
				EyeMasterFrame.getEyeDiagramPanel().addRemoveListener(pce.getNewValue().toString());
				EyeMasterFrame.getEyeDiagramPanel().repaint();
			}
			
			if(pce.getPropertyName().equals("VerticalORHorizontalProperty")) {
				
				EyeMasterFrame.getEyeDiagramPanel().repaint();
			}
		} else {
			
			if(pce.getPropertyName().equals("ResultsGenerated")){
				// Only "SIC" results mark the image as changed and recompose it. This refreshes
				// bigBuffer and the saved file without scheduling a repaint.
				if(pce.getNewValue().equals("SIC")){
					Controller.getController().setImageChanged(true);
					writeToBigBuffer();
				}
			} else if(pce.getPropertyName().equals("ResultsImageSave")) {
				if(pce.getNewValue().equals("SIC")) {
					Controller.getController().setImageChanged(true);
					writeToBigBuffer();
				}
			} 
			
			if(pce.getPropertyName().equals("CursorORZoomProperty")) {
			
				EyeMasterWindow.getEyeDiagramPanel().addRemoveListener(pce.getNewValue().toString());
				EyeMasterWindow.getEyeDiagramPanel().repaint();
			}
			
			if(pce.getPropertyName().equals("VerticalORHorizontalProperty")) {
			
				EyeMasterWindow.getEyeDiagramPanel().repaint();
			}
			
		}
		
	}

	public void saveImageToFile(BufferedImage bi){
		try {
	        FileOutputStream fos;

	        // Both branches write the same file and clear the report flag. The JPEG is written
	        // whether or not a report image was requested.
	        if(Controller.getController().getCreateImageForReport()){
	        	XYPlotsUtil.dirCreation("c:\\REPORT_EYEDIAGRAM.jpg");
	        	
	        	fos = new FileOutputStream("c:\\REPORT_EYEDIAGRAM.jpg");
	        	JPEGImageEncoder je = JPEGCodec.createJPEGEncoder(fos);
	        	je.encode(bi);
	        	fos.close();
	        	Controller.getController().setCreateImageForReport(false);
	        } else {
	        	XYPlotsUtil.dirCreation("c:\\REPORT_EYEDIAGRAM.jpg");
	        	
	        	fos = new FileOutputStream("c:\\REPORT_EYEDIAGRAM.jpg");
	        	JPEGImageEncoder je = JPEGCodec.createJPEGEncoder(fos);
	        	je.encode(bi);
	        	fos.close();
	        	Controller.getController().setCreateImageForReport(false);
	        }
	        
	        // A temporary copy is written only on request, and the flag is cleared afterward. If
	        // the first write fails, the exception skips this write too.
	        if(Controller.getController().hasToCreateTempImage()){
	        	XYPlotsUtil.dirCreation(Controller.tempEyeDiagramPath);
	        	
	        	fos = new FileOutputStream(Controller.tempEyeDiagramPath);
	        	JPEGImageEncoder je = JPEGCodec.createJPEGEncoder(fos);
	        	je.encode(bi);
	        	fos.close();
	        	Controller.getController().setToCreateTempImage(false);
	        }
	        
	        
		}catch(Exception e){
			System.out.println(e);
		}
	}
    
    /**
     * Despite the name, this rounds half away from zero to numberOfDecimals places. For example,
     * 0.12345 with 3 gives 123.45 + 0.5, which truncates to 123, so 0.123. And -0.12356 gives
     * -124.06, which becomes -124, so -0.124. Zero or negative decimals round to a whole number.
     * intValue saturates, so scaled values beyond the int range are clamped.
     */
    public double truncateToDigit(double number,int numberOfDecimals) 
    {
    	long power = 1;
    	double formattedNumber = 0;
    	
    	while(numberOfDecimals>0) {
    		power = power * 10;
    		numberOfDecimals--;
    	}
    	
    	double tempNo = number * power;
    	
    	if(tempNo > 0) {
    		tempNo = tempNo + 0.5;
    	}
    	else {
    		tempNo = tempNo - 0.5;
    	}
    	
    	formattedNumber =  ((double)(new Double(tempNo)).intValue())/power;
    	
    	return formattedNumber;
    	
    }
    
    /**
     * Writes the whole drawing into the big buffer(final painting)
     *
     */
    public void writeToBigBuffer() {
    	
    	Graphics g = bigBuffer.createGraphics();
    	// The whole buffer is cleared and filled gray before each composition, so nothing from the
    	// previous frame remains.
    	g.clearRect(0,0,WIDTH,HEIGHT);
    	Graphics2D g2d = (Graphics2D) g;
    	g2d.setColor(new Color(192,192,192));
    	g2d.fillRect(0, 0, WIDTH, HEIGHT);
    	
    	// Rebuilds the cached layer only when flagged. The order grid, eye, waveforms puts later
    	// layers on top. Clearing the flag lets later paints reuse the layer.
    	if(Controller.getController().isImageChanged()){
	    	BImageG.setColor(Color.white);
	    	BImageG.fillRect(0, 0, DRAWABLE_WIDTH, DRAWABLE_HEIGHT);
	    	
	    	// Draws the Grid on the BufferedImage
	    	drawGrid((Graphics2D)BImageG);
	    	// Draws the Eye diagram on the BufferedImage
	    	drawEYE((Graphics2D)BImageG);
	    	// Draws waveforms on the BufferedImage
	    	drawWaveForms((Graphics2D)BImageG);
	    	
	    	Controller.getController().setImageChanged(false);
    	}    	

    	g2d.drawImage(bufferedImage1,imageX,imageY,this);
    	
    	
    	// Draws Rectangle on the drawing area
    	g2d.setColor(EyeConstants.ANNOTATIONS_COLOR);
    	g2d.drawRect(imageX,imageY,DRAWABLE_WIDTH,DRAWABLE_HEIGHT);
    	
    	// Draws the annotations
    	g2d.setColor(EyeConstants.ANNOTATIONS_COLOR); 
    	drawAnnotations(g2d);
    	
    	// Saved before the cursor and zoom overlays are added, so the written image never contains
    	// them.
    	saveImageToFile(bigBuffer);
    	
    	
    	// if the CURSORS mode is on then DrawCursor
    	if(Controller.getController().isCursorsORZoom()== true) { // Cursors True=Cursors False=Zoom
    		// Draws the cursors
    		drawCursor(g2d);
    	}
    	else if(Controller.getController().isCursorsORZoom() == false && ZoomEventHandler.dragging == true){
    		// Draws the Zoom rectangle
    		drawZoomRectangle(g2d);
    	}
    	   
    	
    }
    
    private void mapToXGA() {
		
    	// Maps the panel's 640x406 VGA size to the XGA display through the shared
    	// DisplaySizeMapper.
    	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		
    	mapper.mapSizeVGAToXGA(this, 640, 406);
		
		
	}
}
