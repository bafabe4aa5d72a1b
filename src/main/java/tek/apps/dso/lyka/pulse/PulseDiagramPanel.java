/*
 * Draws a pulse diagram as a Swing panel: a dashed grid, waveform traces with red violation
 * segments, reference and crossover markers, alternating labelled boxes, axis annotations, a
 * legend, and either measurement cursors or a zoom rectangle. paint calls writeToBigBuffer, which
 * redraws the cached plot image only when the controller's image-changed flag is set, places it on
 * a larger off-screen image with the annotations, writes that image to a JPEG file, and then draws
 * the cursors or zoom rectangle before the result is copied to the screen. All plot geometry is
 * read from static fields of PulseDiagramData, and cursor and zoom positions are static fields
 * that the mouse handlers share with this panel. Property-change events from the controller, the
 * result provider and the button model switch mouse handlers, request redraws and keep the four
 * trace toggle buttons in step with the model.
 */
package tek.apps.dso.lyka.pulse;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.EventListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.utils.XYPlotsUtil;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekToggleButton;

/**
 * Listens for property changes from the controller, result provider and button model, and for
 * clicks on its own four trace toggle buttons.
 */
public class PulseDiagramPanel extends JPanel implements PropertyChangeListener,ActionListener{

  //Private variables for window dimensions
  private int WIDTH =0;
  /**
   * Size of bigBuffer, the whole composed image; set in initialize to 640x480, or 1024x768 on an
   * XVGA display.
   */
  private int HEIGHT =0;
  /**
   * Size of the plot image bufferedImage1 and the extent of the grid lines and cursor lines;
   * 500x400, or 800x640 on XVGA.
   */
  private int DRAWABLE_WIDTH =0;
  private int DRAWABLE_HEIGHT =0;
  
  private PulseDiagramData pdd;
  private int presentwaveform=0;
 
  //Vx1 and Vx2 : X values for cursors
  //Hy1 and Hy2 : Y values for cursors 
  public static int Vx1 = 70;
  public static int Vx2 = 100;
  public int vx1_OR_vx2=1;

  /**
   * Panel y coordinates of the two horizontal cursors; imageY is 0, so these equal plot-image y
   * values.
   */
  public static int Hy1 = 70;
  public static int Hy2 = 150;
  public int hy1_OR_hy2=1;

  int transformedX,transformedY  =   0;
  
  EventListener eventlistener=null;
  /**
   * Both handlers are built once with this panel and are swapped in and out by addRemoveListener.
   */
  CursorsEventHandler ceh = new CursorsEventHandler(this);
  ZoomEventHandler zeh = new ZoomEventHandler(this);

  short listeners =0;
  //0 indicate no listener
  //1 indicate CursorsEventHandler added
  //2 indicate ZoomEventHandler added

  BufferedImage bufferedImage1 =null;
  /**
   * Graphics kept for the panel's lifetime on bufferedImage1; the plot is drawn through it only
   * when the image-changed flag is set, so the last plot stays cached between repaints.
   */
  Graphics2D BImageG =null;
  
  //Later used to draw all of the above drawings to this buffer
  //And later paint(Graphics) will use this BigBuffer for painting
  BufferedImage bigBuffer=null;
  
  boolean firstTime=true;

  boolean firstTimeTranform=true;
  
  /**
   * Offset of the plot image inside bigBuffer; the hard-coded 50 used in the cursor maths, label
   * positions and border matches this value.
   */
  final static int imageX = 50;
  final static int imageY = 0;


  Image img=null;
  
  //Toggle buttons selecting the D+, D-, CMD and Diff traces
  private TekToggleButton dPlusButton = null;
  private TekToggleButton dMinusButton = null;
  private TekToggleButton cMDButton = null;
  private TekToggleButton dIFFButton = null;
  
  private double bitTime;
  PulseDiagramButtonsModel pdb = null;
  
  /**
   * The button model is fetched before initialize because initialize registers a listener on pdb
   * and reads it in addRemoveButtons.
   */
  public PulseDiagramPanel(PulseDiagramData PDD){
  	pdb =LykaApp.getApplication().getPulseDiagramButtonsModel();
  	pdd=PDD;
  	initialize();
  }

 
  /**
   * Detaches whichever handler listeners records, then attaches the one named by s, which must not
   * be null; for a name other than "Cursors" or "Zoom", neither handler is left attached.
   */
  public void addRemoveListener(String s){
	if(listeners !=0){
       		if(listeners ==1){
     			removeMouseListener(ceh);
			removeMouseMotionListener(ceh);
     		}
     		else if (listeners == 2){
				removeMouseListener(zeh);
     			removeMouseMotionListener(zeh);
     		}
	}
    	if(s.equals("Cursors")){
   			addMouseListener(ceh);
			addMouseMotionListener(ceh);
   			listeners=1;
   		}
    	else if(s.equals("Zoom")){
   			addMouseListener(zeh);
			addMouseMotionListener(zeh);
   			listeners=2;
   		}
  }
  /**
   * Integer scaling that truncates toward zero, for example big=640, small=1024, anumber=100 gives
   * 102400/640 = 160; big equal to 0 throws ArithmeticException.
   */
  public int calculateNewValue(int big,int small,int anumber){
  	//Scales anumber from a range of size big to a range of size small
	int newNumber = 0;
	newNumber =  ( (small * anumber ) / big ) ;
    return newNumber;
  }
  /**
   * Draws onto bigBuffer coordinates; on XVGA most VGA positions are multiplied by 1.6, the
   * 1024/640 ratio.
   */
  public void drawAnnotations(Graphics2D g){
  	  g.setColor(PulseConstants.ANNOTATIONS_COLOR);
	  if (ScopeInfo.getScopeInfo().isXVGADisplay()) g.setFont(new java.awt.Font("Arial",Font.PLAIN,14));
	  else g.setFont(new java.awt.Font("Dialog",Font.PLAIN,11));
		
	//Printing vertical labels below diagram
	int yConstantPos = 413;
	int xp = 0;
	for(int i=0;i<PulseDiagramData.vertScaleLength;i++){
	  	// Scale positions are in plot-image coordinates, so 50 is added to place each label under
	  	// its grid line in bigBuffer.
	  	xp =  PulseDiagramData.vertScalePosition[i] + 50;
	  	
	  	if(ScopeInfo.getScopeInfo().isXVGADisplay())
			g.drawString(""+PulseDiagramData.vertScaleValues[i],xp,(int)( 1.6 * yConstantPos));
		else
		g.drawString(""+PulseDiagramData.vertScaleValues[i],xp,yConstantPos);
	}
	//Printing horizontal labels on LHS of diagram
	int xConstantPos=20;
	int yp = 0;
	for(int i=0;i<PulseDiagramData.horzScaleLength;i++){
	  	// No offset is added because the plot image sits at y 0 in bigBuffer.
	  	yp =  PulseDiagramData.horzScalePosition[i];
		
		g.drawString(""+PulseDiagramData.horzScaleValues[i],xConstantPos,yp);
	}
	//Printing arrow symbol in LHS below title	
	int zy= 4;
	int zw = 280;
  	if(ScopeInfo.getScopeInfo().isXVGADisplay()){
  	int[] xlocs={(int)(zy * 1.6), (int)( (zy+5) * 1.6) ,(int)( (zy+2) * 1.6),(int)( (zy+2)* 1.6),(int)( (zy-2)* 1.6),(int) ( (zy-2)* 1.6),(int) ((zy-6)* 1.6)};
  	int[] ylocs={(int)( zw * 1.6),(int)( (zw+5) * 1.6) ,(int)( (zw+5) * 1.6),(int) ((zw+12) * 1.6),(int)( (zw+12)* 1.6),(int)(  (zw+5)* 1.6),(int)(  (zw+5)* 1.6)};
  	g.fillPolygon(xlocs,ylocs,7);	
  	}else{  	
  	int[] xlocs={zy, zy+5 ,zy+2,zy+2,zy-2,zy-2,zy-6};
  	int[] ylocs={zw, zw+5 ,zw+5,zw+12,zw+12,zw+5,zw+5};
  	g.fillPolygon(xlocs,ylocs,7);	
  	}
  	//Printing arrow symbol in Bottom
  	int zx= 170;
	int zz = 420;
  	if(ScopeInfo.getScopeInfo().isXVGADisplay()){
  	int[] xlocs1={(int)( (zx) * 1.6), (int)( (zx+7) * 1.6) ,(int)( (zx+7) * 1.6),(int)( (zx+13)* 1.6),(int)( (zx+7)* 1.6),(int) ( (zx+7)* 1.6),(int) ((zx)* 1.6)};
  	int[] ylocs1={(int)( zz * 1.6),(int)( (zz) * 1.6) ,(int)( (zz-3) * 1.6),(int) ((zz+2) * 1.6),(int)( (zz+7)* 1.6),(int)(  (zz+4)* 1.6),(int)(  (zz+4)* 1.6)};
  	g.fillPolygon(xlocs1,ylocs1,7);	
  	}else{  	
  	int[] xlocs1={(zx), (zx+7) ,(zx+7),(zx+13),(zx+7),(zx+7),(zx)};
  	int[] ylocs1={zz,zz ,zz-3,zz+2,zz+7,zz+4,zz+4};
  	g.fillPolygon(xlocs1,ylocs1,7);	
  	
  	}
  	if (ScopeInfo.getScopeInfo().isXVGADisplay()) g.setFont(new java.awt.Font("Arial",Font.PLAIN,14));
	else g.setFont(new java.awt.Font("Dialog",Font.PLAIN,12));
		
		
	// The exponent in the axis title comes from PulseDiagramData.xPower, which also sets the scale
	// of the tick values printed above.
	String xTitle = "Time  ( x 10 ^ "+PulseDiagramData.xPower+" ) s"; 
	if(ScopeInfo.getScopeInfo().isXVGADisplay())
		g.drawString(xTitle,400,681);
	else
		g.drawString(xTitle,250,426);
		
	String yTitle = "";	
	// SIGNAL_TYPE 2 is the mode in which drawWaveForms draws the separate D+, D-, CMD and Diff
	// traces, so the axis is titled for single-ended signals.
	if (PulseDiagramData.SIGNAL_TYPE == 2){
		yTitle = "D+ ,D- Signals, V";	
	}
	else
		yTitle = "Differential Signal, V";
		
	//Y-axis title is drawn rotated by 270 degrees
	firstTimeTranform =false;
	if(ScopeInfo.getScopeInfo().isXVGADisplay()){
		// Rotating 270 degrees about a point on the left edge turns text drawn at that point so it
		// runs upward beside the plot.
		java.awt.geom.AffineTransform aft = java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(270),16,400);
		
		g.setTransform(aft);
		g.drawString(yTitle,0 ,400);
	}
	else{
		java.awt.geom.AffineTransform aft = java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(270),10 ,250);
		g.setTransform(aft);
		g.drawString(yTitle,0 ,250);
	}
	// The identity transform is restored because writeToBigBuffer keeps drawing the legend and
	// cursors with this same Graphics afterwards.
	java.awt.geom.AffineTransform aft2 = new java.awt.geom.AffineTransform();
	g.setTransform(aft2);
  }
 	
  /**
   * Reference points all share the single y refYpoint, while crossover points each have their own
   * y; both sets are drawn as filled circles of diameter 6 centred on the point.
   */
  public void drawCircles_Diamonds(Graphics2D g){
  
  	int CR=3;//CR is CIRCLE_RADIUS
  	 int i;
  	 
	 for(i=0;i<PulseDiagramData.refLenght;i++){
	   g.setColor(PulseDiagramData.REF_POINTS_COLOR);
	   g.fillOval(PulseDiagramData.refXPoints[i] - CR ,PulseDiagramData.refYpoint - CR ,CR * 2,CR * 2);
	 }
  
 	for(i=0;i<PulseDiagramData.crossOverArrayLength;i++){
	 g.setColor(PulseDiagramData.CROSSOVER_POINTS_COLOR);
	 g.fillOval(PulseDiagramData.crossOverXPoints[i] - CR ,PulseDiagramData.crossOverYPoints[i] - CR ,CR * 2,CR * 2);
	          
 	}
  }

  /**
   * Draws two vertical cursors with time readouts when the controller reports vertical mode, and
   * otherwise two horizontal cursors with voltage readouts; readouts stack at y 80, 110 and 140,
   * or 128, 176 and 224 on XVGA.
   */
  public void drawCursor(Graphics2D g){

	  PulseController c =PulseController.getController();
	  int i=0;
	  double delta=0;
	  int cursorsx=560;
  	  String hUnits=PulseDiagramData.gridUnit;String vUnits=" V"; 	
      
	  if(c.isVerticalORHorizontal() ){
			   
		  	   	
				    	g.setColor(PulseConstants.FIRST_CURSOR_COLOR);
				    	g.drawLine(Vx1,0,Vx1,0 + DRAWABLE_HEIGHT);
			   			
				    //Calculating X time-scale value for first cursor
				    int width = PulseDiagramData.vertScalePosition[1]-PulseDiagramData.vertScalePosition[0];
				    int offset1=Vx1-50-PulseDiagramData.vertScalePosition[0];
				    int index1=offset1/width;
					double dispVx1=0;
					  
					dispVx1 = ((double)(Vx1-50-PulseDiagramData.vertScalePosition[index1]) * (PulseDiagramData.xMultipler)) + (PulseDiagramData.vertScaleValues[index1]);
					// The value is scaled by 10^gridMultiplier into the displayed unit and then
					// rounded to vTruncateDigit decimals.
					dispVx1 =dispVx1 * Math.pow(10 ,PulseDiagramData.gridMultiplier);
					dispVx1 =truncateToDigit(dispVx1, PulseDiagramData.vTruncateDigit);		
					
					if(ScopeInfo.getScopeInfo().isXVGADisplay())
						g.drawString("@: "+dispVx1+hUnits,(int)(cursorsx * 1.6),128);
					else 
						g.drawString("@: "+dispVx1+hUnits,cursorsx,80);
			  
			        g.setColor(PulseConstants.SECOND_CURSOR_COLOR);     
			        g.drawLine(Vx2,0, Vx2,0 + DRAWABLE_HEIGHT);
			  	
			  				    	
				 	//Calculating X time-scale value for second cursor
				int offset2=Vx2-50-PulseDiagramData.vertScalePosition[0];
				int index2=offset2/width;
				double dispVx2=0;
						
						
				
				dispVx2 = ((double)(Vx2-50-PulseDiagramData.vertScalePosition[index2]) * PulseDiagramData.xMultipler) + 
						  (PulseDiagramData.vertScaleValues[index2]);
				dispVx2= dispVx2 * Math.pow(10 ,PulseDiagramData.gridMultiplier); 
				dispVx2=truncateToDigit(dispVx2, PulseDiagramData.vTruncateDigit);    
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
					g.drawString("@: "+dispVx2+hUnits,(int)(cursorsx * 1.6),176);
				else
					g.drawString("@: "+dispVx2+hUnits,cursorsx,110);
						
				
				// The delta is taken from the already rounded readouts and rounded again, so its
				// text matches their difference without floating-point noise.
				delta =Math.abs(dispVx1 - dispVx2) ;									 		    						
				delta=truncateToDigit(delta, PulseDiagramData.vTruncateDigit);
							
				g.setColor(PulseConstants.CURSORS_DELTA_COLOR);
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
					g.drawString("D:  "+delta+hUnits,(int)(cursorsx * 1.6),224);
				else
					g.drawString("D:  "+delta+hUnits,cursorsx,140);
				
			
	        }else if (!c.isVerticalORHorizontal()){
					        
				 	g.setColor(PulseConstants.FIRST_CURSOR_COLOR);
				   	g.drawLine(50,Hy1, 50 +DRAWABLE_WIDTH,Hy1);
				   
				   // Positions decrease as the index grows, so width is position[0] minus
				   // position[1], and offsets are measured upward from position[0]. For positions
				   // 400, 350, 300 and Hy1=300, offset1 is 100, index1 is 2, and the value is
				   // horzScaleValues[2].
				   int width = PulseDiagramData.horzScalePosition[0]-PulseDiagramData.horzScalePosition[1];
				   int offset1=PulseDiagramData.horzScalePosition[0]-Hy1;
				   int index1=offset1/width;
					double dispHy1=0;
					  
					dispHy1 = ((double)(PulseDiagramData.horzScalePosition[index1]-Hy1) * PulseDiagramData.yMultipler) + (PulseDiagramData.horzScaleValues[index1]);
					dispHy1=truncateToDigit(dispHy1, PulseDiagramData.hTruncateDigit);
					if(ScopeInfo.getScopeInfo().isXVGADisplay())
						g.drawString("@: "+dispHy1+vUnits, (int)(cursorsx * 1.6), 128);
					else
						g.drawString("@: "+dispHy1+vUnits, cursorsx, 80);
			  
			        g.setColor(PulseConstants.SECOND_CURSOR_COLOR); 
				    g.drawLine(50, Hy2,50+ DRAWABLE_WIDTH,Hy2);
				   		
				   	//Calculating Y voltage value for second cursor
					int offset2=PulseDiagramData.horzScalePosition[0]-Hy2;
					int index2=offset2/width;
				   
					double dispHy2=0;
				   
					dispHy2 = ((double)(PulseDiagramData.horzScalePosition[index2]-Hy2) * PulseDiagramData.yMultipler) + 
							  (PulseDiagramData.horzScaleValues[index2]);
					dispHy2=truncateToDigit(dispHy2, PulseDiagramData.hTruncateDigit);
					if(ScopeInfo.getScopeInfo().isXVGADisplay())
						g.drawString("@: "+dispHy2+vUnits, (int)(cursorsx * 1.6), 176);
					else
						g.drawString("@: "+dispHy2+vUnits, cursorsx, 110);
				
					
					//Calculating delta
					delta =Math.abs(dispHy1 - dispHy2) ;
					//Truncate to decimal place
					
					double dispDelta = delta;
					
					dispDelta=truncateToDigit(dispDelta, PulseDiagramData.hTruncateDigit);
					
					g.setColor(PulseConstants.CURSORS_DELTA_COLOR); 
					if(ScopeInfo.getScopeInfo().isXVGADisplay())
						g.drawString("D:  "+dispDelta+vUnits,(int)(cursorsx * 1.6),224);
					else
						g.drawString("D:  "+dispDelta+vUnits,cursorsx,140);
	    }
  }

  /**
   * Grid lines go into the plot image at raw scale positions, dashed 4 pixels on and 4 off in
   * grey; the solid stroke is restored afterwards because BImageG is reused for the waveforms.
   */
  public void drawGrid(Graphics2D g){
  
     g.setColor(new Color(167,167,167));
     
	 float dash1[] = {4.0f, 4.0f};
	 BasicStroke dash =  new BasicStroke(1.0f,
				       BasicStroke.CAP_BUTT,
				       BasicStroke.JOIN_BEVEL,
				       0.0f, dash1, 0.0f);
	g.setStroke(dash);

   for (int i=0;i<PulseDiagramData.vertScaleLength;i++) {
   	int yStart = 0;
   	int yEnd =  0+DRAWABLE_HEIGHT;
    int x =  PulseDiagramData.vertScalePosition[i]; 
	g.drawLine(x, yStart, x, yEnd);
   }//for vertical lines finished
	
   for (int i=0;i<PulseDiagramData.horzScaleLength;i++) {
   	int xStart = 0;
   	int xEnd = 0+DRAWABLE_WIDTH;
    int y =  PulseDiagramData.horzScalePosition[i]; 
	g.drawLine(xStart, y, xEnd, y);
   }
   BasicStroke removedash =  new BasicStroke();
   g.setStroke(removedash);
}

/**
 * Legend for the SIGNAL_TYPE 2 view: four coloured line samples with their names, 30 pixels apart
 * from y 255, then the reference and crossover markers. The XVGA coordinates are the VGA ones
 * times 1.6, for example 570 becomes 912 and 218 becomes 348.
 */
public void drawLSHSLinesInfo(Graphics2D g){

         int CR=3;
		 int x = 590;
		 int y = 255;
		 
		 // Entries 0 to 3 use the same LSFSColors indices that drawWaveForms uses for the D+, D-,
		 // CMD and Diff traces.
		 for(int i=0; i < 4; i++){
			g.setColor(PulseDiagramData.LSFSColors[i]);
			if(ScopeInfo.getScopeInfo().isXVGADisplay()){
				g.drawLine((int)((x-30) * 1.6),(int)( (y-4) * 1.6),(int)( (x-10) * 1.6),(int)( (y-4) * 1.6));
				g.drawString(PulseDiagramData.LSFSList[i],(int)( (x+3) * 1.6),(int)( (y) * 1.6));
			}
			else{
				g.drawLine(x-30,y-4,x-10,y-4);
				g.drawString(PulseDiagramData.LSFSList[i],x+3,y);
			}
			y=y+30;
		 }				
		if(ScopeInfo.getScopeInfo().isXVGADisplay()){
			g.setColor(PulseDiagramData.REF_POINTS_COLOR);
			g.fillOval(912,288,(int) (CR * 2 * 1.6),(int) (CR * 2 * 1.6));
			g.drawString(PulseDiagramData.REF_POINT, 944 ,300);

       		g.setColor(PulseDiagramData.CROSSOVER_POINTS_COLOR);
       		g.fillOval(912, 336,(int) (CR * 2 * 1.6), (int)(CR * 2 * 1.6));
       		g.drawString(PulseDiagramData.CROSS_OVER_POINT, 944, 348);
       	}else{
			g.setColor(PulseDiagramData.REF_POINTS_COLOR);
			g.fillOval(570,180,CR * 2,CR * 2);
			g.drawString(PulseDiagramData.REF_POINT, 590 ,188);

       		g.setColor(PulseDiagramData.CROSSOVER_POINTS_COLOR);
       		g.fillOval(570, 210,CR * 2,CR * 2);
       		g.drawString(PulseDiagramData.CROSS_OVER_POINT, 590, 218);
       	}
       	
}



/**
 * n box points give n-1 adjacent boxes, each running from boxHeight down to the bottom of the
 * plot. Colours alternate dark green then red, and jkSymbols[i] is centred in box i. For points 40
 * and 100 with a 10-pixel label, jk_X = 40+30-5 = 65. Null symbols are skipped.
 */
public void drawRect_JKJK(Graphics2D g){

	  int[] arr =null;
	  arr = PulseDiagramData.boxArrayPoints; 
	  int y = PulseDiagramData.boxHeight;
	  int arrLength = PulseDiagramData.boxArrayLength;
	  int xP=0,xN=0;
	  int width=0;
	  boolean b=false;

	   int bHeight=DRAWABLE_HEIGHT-y;
	  java.awt.FontMetrics fm = g.getFontMetrics();
	  int stringLength=0;
	  int jk_X=0,jk_Y=0;
      
      //Finding starting point for JK symbol
      jk_Y = y + (bHeight/2);
	  for(int i=0;i<arrLength-1;i++){
	  	xP= arr[i];
	  	xN=arr[i+1];
	  	width =xN-xP;
	  	
	  	//Boxes alternate between green and red
	  	if(!b) {
	  		b=true;
	  		g.setColor(new Color (0,100,0));
	  	}
	  	else if (b) {
	  		b=false;
	  		g.setColor(Color.red);
	  	}
	  	g.fillRect(xP,y,width,bHeight);
	  	
	  	g.setColor(new Color(255,255,170));
	  	if( i<PulseDiagramData.jkSymbolArrayLength ) {
	  		String temp =  PulseDiagramData.jkSymbols[i];
	  		if(temp != null){
	  			stringLength =  fm.stringWidth(PulseDiagramData.jkSymbols[i]);
	  			jk_X =xP + (width/2 - stringLength/2);
	  			g.drawString(PulseDiagramData.jkSymbols[i],jk_X,jk_Y );
    		}
	  	}
	  }
}


/**
 * With high speed and SIGNAL_TYPE 1, only the first waveform in PulseDiagramData.v is drawn, with
 * red overlays for its violations. With low speed and SIGNAL_TYPE 2, four waveforms are taken in
 * order, each shown only if its model flag is set. Any other combination draws nothing.
 */
public void drawWaveForms( Graphics2D g){
  
   Enumeration ev  = PulseDiagramData.v.elements();
   if( PulseDiagramData.isHighSpeed && PulseDiagramData.SIGNAL_TYPE == 1 ) {
   WaveForm wf = (WaveForm)(ev.nextElement());
    g.setColor( wf.color );
    g.drawPolyline(wf.Xwfm , wf.Ywfm,wf.wfmLength);
    // Each violation covers sample indices start to stop inclusive, so start 10 and stop 14 copy 5
    // points into the shared tmp arrays, which must hold at least that many; when stop is the last
    // index, one point fewer is copied.
    for(int i = 0; i < PulseDiagramData.diffViolationLength ; i++){
    	int start = PulseDiagramData.startEyeViolation[i];
    	int stop = PulseDiagramData.stopEyeViolation[i];
    	int length=0;
    	if( start > stop ) {i++;continue;}
    	if(wf.wfmLength-1 != stop )
    	  length = stop  - start + 1;
    	else
    	  length =  stop - start;
    	g.setColor( new Color(255,0,0));
    	System.arraycopy(wf.Xwfm, start,PulseDiagramData.tmpXvio, 0, length);
    	System.arraycopy(wf.Ywfm, start,PulseDiagramData.tmpYvio, 0, length);
    	g.drawPolyline(PulseDiagramData.tmpXvio , PulseDiagramData.tmpYvio,length);
    }
   }else if(!PulseDiagramData.isHighSpeed && PulseDiagramData.SIGNAL_TYPE == 2 ){
    // nextElement is called for every one of the four traces whether or not it is shown, so each
    // trace stays paired with its colour; v must hold at least four waveforms in this mode.
    WaveForm  wf = (WaveForm)(ev.nextElement()); //Corresponds to first waveform in data.waveforms
    if( pdb.isDPlus()){
    	g.setColor( PulseDiagramData.LSFSColors[0]);
    	g.drawPolyline(wf.Xwfm , wf.Ywfm,wf.wfmLength);
    	// D+ reads its violation spans from the same start/stop arrays as the differential trace,
    	// with its own count dPlusViolationLength.
    	for(int i = 0; i < PulseDiagramData.dPlusViolationLength ; i++){
    		int start = PulseDiagramData.startEyeViolation[i];
    		int stop  = PulseDiagramData.stopEyeViolation[i];
    		if(start > stop) {i++;continue;}
    		int length=0;
    		if(wf.wfmLength !=stop)
    			length = stop  - start + 1;
    		else length =  stop - start;
    		g.setColor( new Color(255,0,0));
    		System.arraycopy(wf.Xwfm, start,PulseDiagramData.tmpXvio, 0, length);
    		System.arraycopy(wf.Ywfm, start,PulseDiagramData.tmpYvio, 0, length);
    		g.drawPolyline(PulseDiagramData.tmpXvio , PulseDiagramData.tmpYvio,length);
    	}
    }
    wf = (WaveForm)(ev.nextElement());//Corresponds to second waveform in data.waveforms
    if( pdb.isDMinus() ) {
       g.setColor( PulseDiagramData.LSFSColors[1]);
       g.drawPolyline(wf.Xwfm , wf.Ywfm,wf.wfmLength);
       for(int i = 0; i < PulseDiagramData.dMinusViolationLength ; i++){
	    	// D- has its own span arrays, dmStartEyeViolation and dmStopEyeViolation.
	    	int start = PulseDiagramData.dmStartEyeViolation[i];
	    	int stop = PulseDiagramData.dmStopEyeViolation[i];
	    	int length=0;
	    	if( start > stop ) {i++;continue;}
	    	if(wf.wfmLength-1 != stop )
	    	  length = stop  - start + 1;
	    	else
	    	  length =  stop - start;

	    	g.setColor( new Color(255,0,0));
	    		    	
	    	System.arraycopy(wf.Xwfm, start,PulseDiagramData.tmpXvio, 0, length);
    		System.arraycopy(wf.Ywfm, start,PulseDiagramData.tmpYvio, 0, length);
    		g.drawPolyline(PulseDiagramData.tmpXvio , PulseDiagramData.tmpYvio,length);
	    }
    }
    wf = (WaveForm)(ev.nextElement());//Corresponds to third waveform in data.waveforms            
    // The CMD and Diff traces are drawn without violation overlays.
    if(pdb.isCMD() ) {
    	g.setColor(PulseDiagramData.LSFSColors[2]);
        g.drawPolyline(wf.Xwfm , wf.Ywfm,wf.wfmLength);
    }
    wf = (WaveForm)(ev.nextElement()); //Corresponds to fourth waveform in data.waveforms
    if(pdb.isDIff()){
    	g.setColor(PulseDiagramData.LSFSColors[3]);
        g.drawPolyline(wf.Xwfm , wf.Ywfm,wf.wfmLength);
    }
   }else{
    return;
   }
}
 
public void drawZoomRectangle(Graphics2D g){

  	g.setColor(Color.black);
   	 float dash1[] = {4.0f, 4.0f};
	
	 BasicStroke dash =  new BasicStroke(1.0f,
				       BasicStroke.CAP_BUTT,
				       BasicStroke.JOIN_BEVEL,
				       0.0f, dash1, 0.0f);
	g.setStroke(dash);
  	
    // Corners come from ZoomEventHandler's static drag coordinates and are swapped into order so
    // drawRect gets a non-negative size; a drag from (200,150) to (120,90) gives a rectangle at
    // (120,90) of size 80x60.
    int X1 = ZoomEventHandler.zoomX1; int X2 = ZoomEventHandler.zoomX2;
    int Y1 = ZoomEventHandler.zoomY1; int Y2 = ZoomEventHandler.zoomY2;
    
    if(X1 > X2){
    	int l = X1; X1 = X2; X2 = l;
    }
    if(Y1 > Y2){
    	int l = Y1; Y1 = Y2; Y2 = l;
    }
    g.drawRect(X1 , Y1, X2-X1 , Y2- Y1);
     BasicStroke removedash =  new BasicStroke();
     g.setStroke(removedash);
}

/**
  * Returns arraylength X positions starting at -xstart + xdiff,
  * each xdiff apart.
  */
  public int[] getXArray(int xstart,int xdiff,int arraylength){
  		// For example xstart=10, xdiff=5, arraylength=3 gives -5, 0, 5.
  		int temp =  0 - xstart;
  		int[] i = new int[arraylength];
  		for(int x = 0; x < arraylength ; x++){
  			temp +=  xdiff;
  		    i[x] =  temp;
  		}
		return i;
  }

  /**
   * The order matters: the cursor handler is attached first, making cursors the starting mode; the
   * dimensions are chosen before the buffers sized from them are allocated; the layout is set to
   * null so the buttons keep their fixed bounds. bigBuffer is TYPE_INT_RGB, with no alpha, and is
   * the image that gets written to JPEG.
   */
  public void initialize(){
    	this.setBackground(PulseConstants.BACKGROUNDCOLOR);
    	this.setForeground(PulseConstants.FOREGROUNDCOLOR);
    	// VGA panel size; on XVGA, mapToXGA rescales it from these same numbers.
    	this.setSize(640,406);
    	this.setVisible(true);
    	PulseController.getController().addPropertyChangeListener("CursorORZoomProperty",this);
    	PulseController.getController().addPropertyChangeListener("VerticalORHorizontalProperty",this);	
    	addRemoveListener("Cursors");
		if(ScopeInfo.getScopeInfo().isXVGADisplay()){
			WIDTH =1024;
	    	HEIGHT =   768;
	    	DRAWABLE_WIDTH =  800;
	    	DRAWABLE_HEIGHT = 640 ;
	    	mapToXGA();
    	}
    	else{
			WIDTH =  640;
		    	HEIGHT = 480;
		   	DRAWABLE_WIDTH =  500;
    			DRAWABLE_HEIGHT =  400 ;
    	}
    			 
		bufferedImage1= new BufferedImage(DRAWABLE_WIDTH,DRAWABLE_HEIGHT,BufferedImage.TYPE_INT_ARGB);
		BImageG = (Graphics2D)bufferedImage1.createGraphics();
		
		bigBuffer =new BufferedImage(WIDTH,HEIGHT,BufferedImage.TYPE_INT_RGB);
		this.setLayout(null);
		getDPlusButton().addActionListener(this);
		getDMinusButton().addActionListener(this);
		getcMDButton().addActionListener(this);
		getdIFFButton().addActionListener(this);
		// Buttons are added only in the low-speed SIGNAL_TYPE 2 view, where their traces exist.
		addRemoveButtons();
	    	
		pdb.addPropertyChangeListener("PulseDiagramButtonsProperty", this);
		LykaApp.getApplication().getResultProvider().addPropertyChangeListener("ResultsImageSave", this);
    		LykaApp.getApplication().getResultProvider().addPropertyChangeListener("ResultsGenerated", this);
		
    }

/**
 * Shows the panel in a bare frame with a fresh PulseDiagramData.
 */
public static void main(String[] args){
JFrame jf=new JFrame();
PulseDiagramData ed=new PulseDiagramData();
met(ed);
PulseDiagramPanel mp=new PulseDiagramPanel(ed);

jf.getContentPane().add(mp);
jf.setSize(650,500);

jf.setVisible(true);
jf.setBackground(Color.white);

}
public static void met(PulseDiagramData ed){
}


/**
 * The whole panel is rebuilt into bigBuffer and copied at the origin on each paint. super.paint is
 * not called, so children are not painted here, and the four buttons are asked to repaint
 * themselves instead.
 */
public void paint(Graphics g){
	    	writeToBigBuffer();
	    	g.drawImage(bigBuffer,0,0,this);
		getDPlusButton().repaint();
		getDMinusButton().repaint();
		getcMDButton().repaint();
		getdIFFButton().repaint(); 
}


 //Methods that implements PropertyChangeListener
    public void propertyChange(PropertyChangeEvent pce) {
    	// In testing mode, the panel is reached through PulseMasterFrame and result events are not
    	// handled; otherwise it is reached through PulseMasterWindow, and a "SIC" value on either
    	// result event marks the image changed and rebuilds the buffer, which also writes the
    	// JPEG. Mode events need the value "Cursors" or "Zoom" to attach a handler.
    	if( LykaApp.getApplication().isInTestingMode()){
		if( pce.getPropertyName().equals("CursorORZoomProperty") ){
    			PulseMasterFrame.getPulseDiagramPanel().addRemoveListener((String)pce.getNewValue().toString());
    			PulseMasterFrame.getPulseDiagramPanel().repaint();
    		}
    		if(pce.getPropertyName().equals("VerticalORHorizontalProperty")){
    			PulseMasterFrame.getPulseDiagramPanel().repaint();
    		}
    	    }
    	    else{
		if( pce.getPropertyName().equals("ResultsGenerated") ){
			if(pce.getNewValue().equals("SIC") ){
				 PulseController.getController().setImageChanged(true);
				 writeToBigBuffer();
    			}
    			
    		}
    		else if(pce.getPropertyName().equals("ResultsImageSave")){
    			if(pce.getNewValue().equals("SIC") ){    
    				PulseController.getController().setImageChanged(true);   	
    				writeToBigBuffer();
    			}
    		}
    		
    		
    		if( pce.getPropertyName().equals("CursorORZoomProperty") ){
    			PulseMasterWindow.getPulseDiagramPanel().addRemoveListener((String)pce.getNewValue().toString());
    			PulseMasterWindow.getPulseDiagramPanel().repaint();
    		}
    		if(pce.getPropertyName().equals("VerticalORHorizontalProperty")){
    			PulseMasterWindow.getPulseDiagramPanel().repaint();
    		}
    	    }
    	    
	// Button-model changes are handled in both modes.
	if(pce.getPropertyName().equals("PulseDiagramButtonsProperty"))
		setButtonsState(( String ) pce.getNewValue() );
		
   	}
  /**
   * Whether or not a report image was requested, the image is encoded to the fixed report path and
   * the report flag is cleared; a temporary copy is written as well when the controller asks for
   * one. Any exception is printed and then dropped.
   */
  public void saveImageToFile(BufferedImage bi){
   			
     try{ 
     	FileOutputStream fos;
      if(PulseController.getController().getCreateImageForReport()){
      	XYPlotsUtil.dirCreation("c:\\REPORT_PULSEDIAGRAM.jpg");
         fos = new FileOutputStream("c:\\REPORT_PULSEDIAGRAM.jpg" );
         JPEGImageEncoder je = JPEGCodec.createJPEGEncoder( fos );
         je.encode( bi );
         fos.close();
         PulseController.getController().setCreateImageForReport(false);
      	}
      else{
      	XYPlotsUtil.dirCreation("c:\\REPORT_PULSEDIAGRAM.jpg");
         fos = new FileOutputStream("c:\\REPORT_PULSEDIAGRAM.jpg" );
         JPEGImageEncoder je = JPEGCodec.createJPEGEncoder( fos );
         je.encode( bi );
         fos.close();
         PulseController.getController().setCreateImageForReport(false);
      	}
      
      //For Creation of temporary image 
      if(PulseController.getController().hasToCreateTempImage()){
      	XYPlotsUtil.dirCreation(PulseController.tempPulseDiagramPath);
      	fos = new FileOutputStream(PulseController.tempPulseDiagramPath );
      	JPEGImageEncoder je = JPEGCodec.createJPEGEncoder( fos );
	    je.encode( bi );
	    fos.close();
	    PulseController.getController().setToCreateTempImage(false);
	   }
	  
      } 
      catch( Exception e ){
      	System.out.println(e);
      }
  } 
  
  /**
   * Rebuilds bigBuffer on every call. The full grey fill covers the cleared area, and the plot
   * image is redrawn only when the controller flags a change, so cursor or zoom drags reuse the
   * cached plot. Later plot layers paint over earlier ones, so boxes cover the waveform where they
   * overlap.
   */
  public void writeToBigBuffer(){
  	Graphics  g =  bigBuffer.createGraphics();
 	g.clearRect(0,0,WIDTH - 160,HEIGHT - 160);
 	
 	Graphics2D g2d = (Graphics2D) g;
	g2d.setColor(new Color(192,192,192));
	g2d.fillRect(0, 0, WIDTH, HEIGHT);

 if(PulseController.getController().isImageChanged()){
 	BImageG.setColor(Color.white);
	BImageG.fillRect( 0, 0, DRAWABLE_WIDTH,DRAWABLE_HEIGHT);
  	drawGrid(BImageG);
	drawWaveForms(BImageG);
	drawCircles_Diamonds(BImageG);
	drawRect_JKJK(BImageG);
	// Clearing the flag is what lets later repaints skip the costly plot redraw.
	PulseController.getController().setImageChanged(false);
   }
	g2d.drawImage(bufferedImage1,imageX,imageY,this);
	
    
    
    //for black border
	g2d.setColor( PulseConstants.ANNOTATIONS_COLOR);
	g2d.drawRect(50, 
				0, DRAWABLE_WIDTH, DRAWABLE_HEIGHT);
	
	g2d.setColor( PulseConstants.ANNOTATIONS_COLOR);
	drawAnnotations(g2d);
	if(PulseDiagramData.SIGNAL_TYPE == 2)
		drawLSHSLinesInfo(g2d);
	
	// The JPEG is written before cursors or the zoom rectangle are drawn, so the saved image never
	// contains them.
	saveImageToFile(bigBuffer);
	// In zoom mode, the dashed rectangle appears only while zoom-in or zoom-out is active and a
	// drag is in progress.
	if(PulseController.getController().isCursorsORZoom())
		drawCursor(g2d);//paint cursors here itself
	else if(!PulseController.getController().isCursorsORZoom()){
		if( PulseController.isZoomINorOUT() && ZoomEventHandler.dragging )
			drawZoomRectangle(g2d);
			
	}   
	
	
  }
  
    /**
    * Given the actual number this routine limits this to the required number of 
    * decimals places , rounding the rest part of the extended floating point 
    * number like 3.6666666666
    */ 
   public double truncateToDigit(double number,int numberOfDecimals){
   	
     // product is 10^numberOfDecimals, and a count of zero or less gives 1, which rounds to a
     // whole number. For 3.6666 with 2 decimals: 366.66+0.5 = 367.16, intValue gives 367, and
     // 367/100 = 3.67. For -3.6666, subtracting 0.5 gives -367.16, which truncates to -367, so
     // -3.67. Scaled values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     long product=1;
     for(;numberOfDecimals > 0 ; numberOfDecimals--)
     product	*= 10;
     double formattedNumber = 0;
     
      number = number * product;
      //Round half away from zero
      if(number > 0){
        number += 0.5;
      }
      else
        number -= 0.5;
      
  	 formattedNumber = new Double ( number ).intValue();
  	 formattedNumber =  formattedNumber / product; 
    
    return formattedNumber;
  
  }
  
	/**
	 * For the clicked button, its current selection is inverted and the model flag is set to the
	 * selection value read before the inversion; a button read as selected becomes deselected and
	 * sets its trace flag true. setButtonsState copies the model back onto the button when a
	 * PulseDiagramButtonsProperty event arrives.
	 */
	public void actionPerformed(ActionEvent ae){
			if(ae.getSource() == getDPlusButton()){
				if(getDPlusButton().isSelected()){
					getDPlusButton().setSelected(false);
					pdb.setDPlus( true );
				}
				else {
					getDPlusButton().setSelected(true);
					pdb.setDPlus( false );
				}
			}
			else if(ae.getSource() == getDMinusButton()){
				if(getDMinusButton().isSelected()){
					getDMinusButton().setSelected(false);
					pdb.setDMinus(true);
				}
				else{
					getDMinusButton().setSelected(true);
					pdb.setDMinus( false );
				}
			}
			else if(ae.getSource() == getcMDButton()){
				if(getcMDButton().isSelected()){
					getcMDButton().setSelected(false) ;
					pdb.setCMD(true);
				}else{
					getcMDButton().setSelected(true) ;
					pdb.setCMD(false);
				}
			}
			else if(ae.getSource() == getdIFFButton()){
				if(getdIFFButton().isSelected()){
					getdIFFButton().setSelected(false) ;
					pdb.setDIff(true);
				}else{
					getdIFFButton().setSelected(true) ;
					pdb.setDIff(false);
				}
			}
	}
   /**
    * Returns the negation of b.
    */
   public boolean flipFlop(boolean b){
		if(b) b =false;
		else b = true; 
	return b; 
		
   	}
	/**
	* Returns the cMDButton property value.
	*/
	private TekToggleButton getcMDButton() {
	// Buttons are created lazily and share VGA bounds with mapToXGA; any error during construction
	// is swallowed, leaving the field null. They are stacked 30 pixels apart, the same spacing as
	// the legend rows.
	if ( cMDButton == null) {
		try {
		cMDButton = new tek.swing.support.TekToggleButton();
		cMDButton.setName("cMDButton");
		cMDButton.setText("CMD");
		cMDButton.setBounds(592, 300, 40, 25);
		} catch (java.lang.Throwable e) {
		}
	}
	return cMDButton;
	}
	
	/**
	* Returns the dIFFButton property value.
	*/
	private TekToggleButton getdIFFButton() {
	if (dIFFButton == null) {
		try {
		dIFFButton = new tek.swing.support.TekToggleButton();
		dIFFButton.setName("dIFFButton");
		dIFFButton.setText("Diff");
		dIFFButton.setBounds(592, 330, 40, 25);
		} catch (java.lang.Throwable e) {
		}
	}
	// The Diff and D+ getters also force the button visible on every call.
	dIFFButton.setVisible(true);
	return dIFFButton;
	}
	
	/**
	* Returns the dMinusButton property value.
	*/
	private TekToggleButton getDMinusButton() {
	if ( dMinusButton == null) {
		try {
		dMinusButton = new tek.swing.support.TekToggleButton();
		dMinusButton.setName("dMinusButton");
		dMinusButton.setText("D-");
		dMinusButton.setBounds(592, 270, 40, 25);
		} catch (java.lang.Throwable e) {
		}
	}
	return dMinusButton ;
	}
	
	/**
	* Returns the dPlusButton property value.
	*/
	private TekToggleButton getDPlusButton() {
	if (  dPlusButton == null) {
		try {
		dPlusButton = new tek.swing.support.TekToggleButton();
		dPlusButton.setName("dPlusButton");
		dPlusButton.setText("D+");
		dPlusButton.setBounds(592, 240, 40, 25);
		} catch (java.lang.Throwable e) {
		}
	}
	dPlusButton.setVisible(true);
	return dPlusButton;
	}
	
	public double getBitTime(){
		return bitTime;
	}

	public void setBitTime(double newBitTime){
		bitTime= newBitTime;
	}

	public void addRemoveButtons(){
	
		// removeAll clears every child first, so in views other than low-speed SIGNAL_TYPE 2 the
		// panel ends up with no buttons.
		removeAll();
		if(( !PulseDiagramData.isHighSpeed) && PulseDiagramData.SIGNAL_TYPE == 2){
			add(getDPlusButton());
			add( getDMinusButton());
			add( getcMDButton());
			add( getdIFFButton());
			// Defaults are applied only once per controller: D+, D- and CMD on, Diff off. Clearing
			// the controller flag keeps the user's later choices when the buttons are re-added.
			if(PulseController.getController().isFirstTimeForPulseButtons()){
				pdb.setDPlus( true);
				pdb.setDMinus( true );
				pdb.setCMD(true);
				pdb.setDIff(false);
				
				getDPlusButton().setSelected( pdb.isDPlus() );
				getDMinusButton().setSelected(pdb.isDMinus() );
				getcMDButton().setSelected(pdb.isCMD());
				getdIFFButton().setSelected(pdb.isDIff());
				PulseController.getController().setFirstTimeForPulseButtons(false);
			}
		}
	}
	
	void showZoomMaximumReachedMessageBox(){
	 	// The dialog is shown only when application messages are not disabled.
	 	if(!LykaApp.getApplication().isMessagedDisabled()){
		JOptionPane.showMessageDialog(this,"You Reached the Maximum Limits");
		}
	}
	
	public void setButtonsState(String name_of_Button){
		
		// Names are compared by reference with ==, so a button updates only when the event carries
		// the same String instance as these literals, such as another compile-time constant; the
		// redraw flag and repaint happen whatever the name.
		if( name_of_Button == "DPLUS")getDPlusButton().setSelected( pdb.isDPlus());
		if( name_of_Button == "DMINUS")getDMinusButton().setSelected( pdb.isDMinus());
		if( name_of_Button == "CMD")	getcMDButton().setSelected(  pdb.isCMD());
		if( name_of_Button == "DIFF")getdIFFButton().setSelected( pdb.isDIff()); 
			
			PulseController.getController().setImageChanged(true);
			repaint();
		
	}
	private void mapToXGA(){
		
		// Rescales the panel size and each button's bounds from the same VGA values used in the
		// getters; initialize calls this before it allocates the XVGA-sized buffers.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		//Mapping of VGA size to XGA for Main panel
		  mapper.mapSizeVGAToXGA(this,640,406);
		
		mapper.mapBoundsVGAToXGA(getcMDButton(),592,300,40,25);
		mapper.mapBoundsVGAToXGA(getdIFFButton(),592,330,40,25);
		mapper.mapBoundsVGAToXGA(this.getDMinusButton(),592,270,40,25);
		mapper.mapBoundsVGAToXGA(getDPlusButton(),592,240,40,25);
		
	}
}
