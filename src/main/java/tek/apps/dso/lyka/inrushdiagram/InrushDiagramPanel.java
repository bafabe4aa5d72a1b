/*
 * Renders an inrush voltage-versus-time plot that the user reads with two cursors or marks with a
 * dragged zoom box. Each paint builds a 640x480 frame in bigBuffer: a grey background, the 500x400
 * plot image placed at imageX, a border and axis labels, then either the cursor lines with
 * readouts or the zoom rectangle. The plot image holds the grid and the waveform from pdd. It is
 * redrawn only when the controller's create-image flag is set, so cursor moves reuse it.
 * Controller property changes switch which mouse handler is attached and trigger repaints, and the
 * frame is written once to a JPEG file each time saved is reset.
 */
package tek.apps.dso.lyka.inrushdiagram;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileOutputStream;
import java.util.EventListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.swing.support.TekToggleButton;

public class InrushDiagramPanel extends JPanel implements PropertyChangeListener, ActionListener {
	private InrushDiagramData pdd;
	private int presentwaveform=0;
	/**
	 * Time-cursor x positions in panel pixels, so they include the imageX offset; public and
	 * static, so one pair is shared by every panel.
	 */
	public static int Vx1=70,Vx2=100;
	public int vx1_OR_vx2=1;
	/**
	 * Voltage-cursor y positions in panel pixels; imageY is 0, so they equal plot-image rows.
	 */
	public static int Hy1=70,Hy2=150;
	public int hy1_OR_hy2=1;
	int transformedX=0,transformedY=0;
	EventListener eventlistener=null;
	CursorsEventHandler ceh=new CursorsEventHandler(this);
	ZoomEventHandler zeh=new ZoomEventHandler(this);
	/**
	 * Which mouse handler is attached: 0 none, 1 the cursor handler, 2 the zoom handler.
	 */
	short listeners=0;
	/**
	 * Cached plot image holding grid and waveform; initialize replaces it, and BImageG draws into
	 * that replacement.
	 */
	BufferedImage bufferedImage1=new BufferedImage(500,400,BufferedImage.TYPE_INT_ARGB);
	Graphics2D BImageG;
 	/**
 	 * Full frame rebuilt on every paint and copied to the screen; it is also the image written to
 	 * the JPEG file.
 	 */
 	BufferedImage bigBuffer=new BufferedImage(640,480,BufferedImage.TYPE_INT_RGB);
 	boolean firstTime=true;
 	boolean firstTimeTranform=true;
 	/**
 	 * Offset of the plot image inside the frame; cursor and label math adds or subtracts it to
 	 * move between panel and plot coordinates.
 	 */
 	static final int imageX=50;
 	static final int imageY=0;
 	Image img=null;
 	/**
 	 * False means the next paint writes the frame to the JPEG file, and it is set true right
 	 * after.
 	 */
 	public boolean saved=false;
/**
 * Toggle states flipped by actionPerformed; static, so shared across panels.
 */
private static boolean DPlus=true;
private static boolean DMinus=true;
private static boolean CMD=true;
private static boolean Diff=true;

private TekToggleButton dPlusButton=null;
private TekToggleButton dMinusButton=null;
private TekToggleButton cMDButton=null;
private TekToggleButton dIFFButton=null;

	public void addRemoveListener(String property){
		// Detaches the current handler first so at most one of the two listens at a time. An
		// unrecognized property detaches it and attaches none, while listeners keeps its old code;
		// removing an already removed listener does nothing in AWT.
		if(listeners != 0){
			if(listeners == 1){
				removeMouseListener(ceh);removeMouseMotionListener(ceh);
			}else if(listeners == 2){
				removeMouseListener(zeh);removeMouseMotionListener(zeh);
			}
		}
		if(property.equals("Cursors") ){ //if togglebutton is set to cursor
			addMouseListener(ceh);
			addMouseMotionListener(ceh);listeners=1;
		}else if(property.equals("Zoom") ){ //if togglebutton is set to Zoom
			addMouseListener(zeh);
			addMouseMotionListener(zeh);listeners=2;
		}
	}//end of addRemoveListener()


/*
 * to calculate y value on screen
 */


	public int calculateNewValue(int big,int small,int anumber){
			int newNumber=0;
			// Scales anumber by small/big in integer arithmetic, truncating toward zero; e.g. big
			// 400, small 100, anumber 250 gives 25000/400 = 62. big must be non-zero or an
			// ArithmeticException is thrown, and small*anumber can overflow int for large inputs.
			newNumber=(small*anumber)/big;
		return newNumber;
	}


/*
 * draw the axis values, the axis arrows
 * and the rotated title on screen
 */


	public void drawAnnotations(Graphics2D g){
		// Time labels sit at y 413, just below the 400-pixel plot, shifted right by imageX because
		// the scale positions are in plot coordinates.
		g.setColor(InrushConstants.ANNOTATIONS_COLOR);int yConstantPos=413;int xp=0;
		for(int i=0;i< pdd.vertScaleLength;i++){
						xp=pdd.vertScalePosition[i] + imageX;
						g.drawString("".concat(String.valueOf(String.valueOf(pdd.vertScaleValues[i]))),xp,yConstantPos );
		}//end of for

		// Voltage labels share a fixed left column at x 20 and line up with the horizontal grid
		// rows.
		int xConstantPos=20;int yp=0;
		for(int i=0;i< pdd.horzScaleLength;i++){
						yp=pdd.horzScalePosition[i] + imageY;
						g.drawString("".concat(String.valueOf(String.valueOf(pdd.horzScaleValues[i]))),xConstantPos,yp );
		}//end of for

		int zy=4;int zw=280;
		// Seven-point arrow pointing up with its tip at (4, 280), marking the vertical axis.
		int[] xlocs={zy,zy+5,zy+2,zy+2,zy-2,zy-2,zy-6};
		int[] ylocs={zw,zw+5,zw+5,zw+12,zw+12,zw+5,zw+5};
		g.fillPolygon(xlocs,ylocs,7);

		int zx=170;int zz=420;
		// Seven-point arrow pointing right with its tip at (183, 422), beside the time axis.
		int[] xlocs1={zx,zx+7,zx+7,zx+13,zx+7,zx+7,zx};
		int[] ylocs1={zz,zz,zz-3,zz+2,zz+7,zz+4,zz+4};
		g.fillPolygon(xlocs1,ylocs1,7);


		String xTitle="Time";
		g.drawString(xTitle,250,426);

		String yTitle="Voltage";firstTimeTranform=false;
		// Rotates 270 degrees about (10, 250), so the string drawn at (0, 250) starts at (10, 260)
		// and runs upward along the left edge.
		AffineTransform aft=AffineTransform.getRotateInstance(Math.toRadians(270.00),10.0,250.0);
		g.setTransform(aft);
		g.drawString(yTitle,0,250);

		AffineTransform aft2=new AffineTransform();
		// Back to the identity transform so the cursor lines and readouts drawn next on this
		// graphics are not rotated.
		g.setTransform(aft2);

	}//end of drawAnnotations()



public void drawCursor(Graphics2D g){
		InrushController c=InrushController.getController();
		int i=0;double delta=0;
		int cursorsx=560;
		String hUnits=" ms";String vUnits=" vt";
		// True selects vertical time cursors, false horizontal voltage cursors; readouts go in a
		// column at x 560, right of the plot, at rows 80, 110 and 140.
		if(c.isVerticalORHorizontal()){
					//draw the time cursors as vertical lines
					g.setColor(InrushConstants.FIRST_CURSOR_COLOR);
					g.drawLine(Vx1,0,Vx1,400);
					// Assumes evenly spaced scale positions with at least two entries; a width of
					// 0 would divide by zero below.
					int width = pdd.vertScalePosition[1] - pdd.vertScalePosition[0];
					int offset1 = Vx1 - imageX - pdd.vertScalePosition[0];
					int index1=offset1/width;
					// Finds the grid cell left of the cursor and interpolates from that cell's
					// label. E.g. imageX 50, positions 0, 50, 100 and Vx1 70: offset1 is 20,
					// index1 is 0, and the value is 20*xMultipler plus the first label, rounded to
					// vTruncateDigit places.
					double dispVx1=((Vx1-imageX)-pdd.vertScalePosition[index1])*pdd.xMultipler+pdd.vertScaleValues[index1];
					dispVx1=truncateToDigit(dispVx1,pdd.vTruncateDigit);
					g.drawString(String.valueOf(String.valueOf(new StringBuffer("@: ").append(dispVx1).append(hUnits))),cursorsx,80);

					g.setColor(InrushConstants.SECOND_CURSOR_COLOR);
					g.drawLine(Vx2,0,Vx2,400);
					int offset2 = Vx2 - imageX - pdd.vertScalePosition[0];
					int index2=offset2/width;
					double dispVx2=((Vx2-imageX)-pdd.vertScalePosition[index2])*pdd.xMultipler+pdd.vertScaleValues[index2];
					dispVx2 = truncateToDigit(dispVx2,pdd.vTruncateDigit);
					g.drawString(String.valueOf(String.valueOf(new StringBuffer("@: ").append(dispVx2).append(hUnits))),cursorsx,110);

					// Delta is the pixel gap times the per-pixel multiplier; the defaults 70 and
					// 100 give 30*xMultipler.
					delta=Math.abs(Vx1-Vx2);
					delta=delta*pdd.xMultipler;
					delta=truncateToDigit(delta,pdd.vTruncateDigit);
					g.setColor(InrushConstants.CURSORS_DELTA_COLOR);
					g.drawString(String.valueOf(String.valueOf(new StringBuffer("D:  ").append(delta).append(hUnits))),cursorsx,140);

			}else if(c.isVerticalORHorizontal() == false){
					//draw the voltage cursors as horizontal lines
					g.setColor(InrushConstants.FIRST_CURSOR_COLOR);
					g.drawLine(imageX,Hy1,imageX + 500 ,Hy1);
					// Row positions decrease upward because screen y grows downward, so width and
					// offset count from the first, lowest row. E.g. positions 350, 300 and Hy1
					// 320: width 50, offset1 30, index1 0, value 30*yMultipler plus the first
					// label.
					int width = pdd.horzScalePosition[0] - pdd.horzScalePosition[1];
					int offset1 = pdd.horzScalePosition[0] - Hy1;
					int index1=offset1/width;
					double dispHy1=(pdd.horzScalePosition[index1]-Hy1)*pdd.yMultipler + pdd.horzScaleValues[index1];
					dispHy1=truncateToDigit(dispHy1,pdd.hTruncateDigit);

					g.drawString(String.valueOf(String.valueOf(new StringBuffer("@: ").append(dispHy1).append(vUnits))),cursorsx,80);

					g.setColor(InrushConstants.SECOND_CURSOR_COLOR);
					g.drawLine(imageX,Hy2,imageX + 500 ,Hy2);
					int offset2 = pdd.horzScalePosition[0] - Hy2;
					int index2=offset2/width;
					double dispHy2=(pdd.horzScalePosition[index2]-Hy2)*pdd.yMultipler + pdd.horzScaleValues[index2];
					dispHy2=truncateToDigit(dispHy2,pdd.hTruncateDigit);

					g.drawString(String.valueOf(String.valueOf(new StringBuffer("@: ").append(dispHy2).append(vUnits))),cursorsx,110);

					delta=Math.abs(Hy1-Hy2);
					double dispDelta=delta*pdd.yMultipler;
					dispDelta=truncateToDigit(dispDelta,pdd.hTruncateDigit);
					g.setColor(InrushConstants.CURSORS_DELTA_COLOR);
					g.drawString(String.valueOf(String.valueOf(new StringBuffer("D:  ").append(dispDelta).append(vUnits))),cursorsx,140);
			}



	}//end of of drawCursor()


/*
 * draw grid
 */


public void drawGrid(Graphics2D g){
			// Coordinates are plot-image pixels (0..500, 0..400) with no imageX offset, since the
			// grid is drawn into the cached plot image.
			g.setColor(new Color(167,167,167));
			// Dash pattern of 4 pixels on, 4 off.
			BasicStroke dash = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL,0.0f,new float[]{4.0f,4.0f},0.0f);//set dash stroke to the graphics object
			g.setStroke(dash);
			//draw the vertical grid lines
			int yStart=0,yEnd=400,x=0;
			for(int i=0;i< pdd.vertScaleLength;i++){
								x=pdd.vertScalePosition[i];
								g.drawLine(x,yStart,x,yEnd);
			}//end of for
			//draw the horizontal grid lines
			int xStart=0,xEnd=500,y=0;
			for(int i=0;i< pdd.horzScaleLength;i++){
					y=pdd.horzScalePosition[i];
					g.drawLine(xStart,y,xEnd,y);
			}//end of for
			// The default solid stroke is restored because the same graphics draws the waveform
			// next.
			BasicStroke removedash = new BasicStroke();//set the stroke object to default
			g.setStroke(removedash);

}//end of drawGrid()


/*
 * draw waveform from array of points
 */


public void drawWaveForms(Graphics2D g){
	    g.setColor(pdd.waveFormColor);
	    // Connects the first arrayLength points of timeX and currentY in plot-image pixels; both
	    // arrays need at least that many entries.
	    g.drawPolyline(pdd.timeX,pdd.currentY,pdd.arrayLength);

}//end of drawWaveForms


/*
 * draw the rectangle when area being dragged
 */


	public void drawZoomRectangle(Graphics2D g){
		g.setColor(Color.black);//draw the rectangle when area being dragged
		BasicStroke dash = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL,0.0f,new float[]{4.0f,4.0f},0.0f);
		g.setStroke(dash);

		// Corners come from the zoom handler's static drag state in panel pixels, since the box is
		// drawn on the full frame.
		int X1=ZoomEventHandler.zoomX1,X2=ZoomEventHandler.zoomX2,Y1=ZoomEventHandler.zoomY1,Y2=ZoomEventHandler.zoomY2;

		// A drag can go in any direction, so corners are ordered to keep width and height
		// non-negative; e.g. X1 300 and X2 200 give a box at x 200, width 100.
		if(X1 > X2){int l=X1;X1=X2;X2=l;}
		if(Y1 > Y2){int l=Y1;Y1=Y2;Y2=l;}
		g.drawRect(X1,Y1,X2-X1,Y2-Y1);


		BasicStroke removedash = new BasicStroke();
		g.setStroke(removedash);
	}//end of drawZoomRectangle


/*
 * get the horizontal axis mapped Array
 */


	public int[] getXArray(int xstart,int xdiff,int arraylength){
		// Starts at -xstart and adds xdiff before each store, so the first entry is xdiff-xstart;
		// e.g. xstart 10, xdiff 5, length 3 yields -5, 0, 5.
		int temp=0-xstart;
		int i[]=new int[arraylength];
		for(int x=0;x<arraylength;x++){
			temp+=xdiff;
			i[x]=temp;
		}return i;
	}



/*
 * initializer for GUI
 */

	public void initialize() {
		setBackground(InrushConstants.BACKGROUNDCOLOR);
		setForeground(InrushConstants.FOREGROUNDCOLOR);
		setSize(640,406);
		setVisible(true);
		// Both properties arrive in propertyChange; the cursor handler is attached first, so the
		// panel starts in cursor mode.
		InrushController.getController().addPropertyChangeListener("CursorORZoomProperty",this);
		InrushController.getController().addPropertyChangeListener("VerticalORHorizontalProperty",this);
		addRemoveListener("Cursors");//add the cursorhandler to initially

		bufferedImage1=new BufferedImage(500,400,BufferedImage.TYPE_INT_ARGB);
		// BImageG must exist before the first paint, because writeToBigBuffer draws the grid and
		// waveform through it.
		BImageG =(Graphics2D)bufferedImage1.createGraphics();

		setLayout(null);
	}//end of initalize




/*
 * just for testings
 */


	public static void main(String[] args){
		// Standalone test harness; met is an empty hook for filling the data before the panel is
		// built.
		JFrame jf=new JFrame();

		InrushDiagramData ed=new InrushDiagramData();
		met(ed);
		InrushDiagramPanel mp=new InrushDiagramPanel(ed);
		jf.getContentPane().add(mp);
		jf.setSize(650,500);
		jf.setVisible(true);
		jf.setBackground(Color.white);
	} //end of main


	public static void met(InrushDiagramData ed){
	}



/*
 * overridden paint()
 */

	public void paint(java.awt.Graphics g){
		// Copying the finished frame in one call means the screen never shows a partly composed
		// frame.
		writeToBigBuffer();
		g.drawImage(bigBuffer,0,0,this);
	}

	public void propertyChange(PropertyChangeEvent pce){
		if(pce.getPropertyName().equals("CursorORZoomProperty")){
			// Acts on the panel held by the master window rather than on this; the new value names
			// the mode, which addRemoveListener matches against Cursors or Zoom.
			InrushMasterWindow.getInrushDiagramPanel().addRemoveListener(pce.getNewValue().toString());
			InrushMasterWindow.getInrushDiagramPanel().repaint();
		}

		if(pce.getPropertyName().equals("VerticalORHorizontalProperty")){
			InrushMasterWindow.getInrushDiagramPanel().repaint();
		}
	}// end of propertyChange()

	public void saveImageToFile(BufferedImage bi){
		FileOutputStream os=null;
		try{
			// Any failure while writing the JPEG is only printed, and the stream is closed in
			// finally either way.
			os=new FileOutputStream("c:\\REPORT_INRUSHDIAGRAM.jpg");
			JPEGImageEncoder je=JPEGCodec.createJPEGEncoder(os);
			je.encode(bi);
		}catch(Exception e){
			System.out.println(e);
		}finally{
			if(os!=null){
				try{os.close();}catch(java.io.IOException e){}
			}
		}


	}//end of SaveImagetoFile()



public void writeToBigBuffer(){
		Graphics g=bigBuffer.createGraphics();
		// The grey fill covers the whole frame; the plot image, border and labels go on top.
		g.clearRect(0,0,640,480);
		Graphics2D g2d=(Graphics2D)g;
 		g2d.setColor(new Color(192,192,192));
 		g2d.fillRect(0,0,640,480);


		// Grid and waveform are redrawn only when the controller asks, then the flag is cleared,
		// so repaints from cursor moves reuse the cached plot image.
		if(InrushController.getController().hasToCreateImage()){


			BImageG.setColor(Color.white);
			BImageG.fillRect(0,0,500,400);
			drawGrid(BImageG);
 			drawWaveForms(BImageG);

 			InrushController.getController().setToCreateImage(false);
		}
		g2d.drawImage(bufferedImage1,imageX,imageY,this);
		g2d.setColor(InrushConstants.ANNOTATIONS_COLOR);
		g2d.drawRect(imageX,imageY,500,400);

		g2d.setColor(InrushConstants.ANNOTATIONS_COLOR);
 		drawAnnotations(g2d);

		// Saving happens before cursors or the zoom box are drawn, so the file holds only plot and
		// labels; the master window's draw resets saved to write it again.
		if(!saved){
			saveImageToFile(bigBuffer);
			saved=true;
		}

		// Cursor mode draws the cursors; otherwise the box appears only while zooming in or out
		// and while a drag is under way.
		if(InrushController.getController().isCursorsORZoom()){
 			drawCursor(g2d);
		}else if(!InrushController.getController().isCursorsORZoom() &&
				 InrushController.isZoomINorOUT() && ZoomEventHandler.dragging){
 			drawZoomRectangle(g2d);
		}
}


/*
 * constructor
 */

	public InrushDiagramPanel(InrushDiagramData PDD) {
		// pdd is assigned first because every drawing method reads its scales and points.
		pdd=PDD;
		initialize();
	}

	public double truncateToDigit(double number,int numberOfDecimals){
		// Rounds half away from zero: product is 10 to the numberOfDecimals, the scaled value
		// moves 0.5 away from zero, then intValue truncates. E.g. 3.14159 with 2 gives 314.659,
		// then 314, then 3.14; -2.5 with 0 gives -3.
		long product=1; while(numberOfDecimals > 0){product*=10;numberOfDecimals--;}
		double formattedNumber=0; double tempNo=number*product;
		if(tempNo > 0)tempNo+=0.5;else tempNo-=0.5;
		formattedNumber=new Double(tempNo).intValue();formattedNumber=formattedNumber/product;
		return formattedNumber;
	} //end of truncateToDigit


	public void actionPerformed(ActionEvent ae){
		// Comparing against the getters creates a button on first use; the matching flag is
		// flipped, and the create-image flag is set so the next paint rebuilds the plot image.
		if(ae.getSource()== getDPlusButton()){
			DPlus=flipFlop(DPlus);
		}
		else if(ae.getSource() == getDMinusButton()){
			DMinus=flipFlop(DMinus);
		}
		else if(ae.getSource() == getcMDButton()){
			CMD=flipFlop(CMD);
		}
		else if(ae.getSource() == getdIFFButton()){
			Diff=flipFlop(Diff);
		}
		InrushController.getController().setToCreateImage(true);
		repaint();
	}//end of ActionListener


	public boolean flipFlop(boolean b){
		if(b)
			b=false;
		else
			b=true;
		return b;
	}





/**
 * Built on first call; the four buttons form a column at x 592, 30 pixels apart, from y 240 to
 * 330.
 */
private  TekToggleButton getcMDButton() {
	if (cMDButton == null) {
		try {
			cMDButton = new TekToggleButton();
			cMDButton.setName("cMDButton");
			cMDButton.setText("CMD");
			cMDButton.setBounds(592,300,40,25);
		} catch (java.lang.Throwable ivjExc) {
		}
	}
	return cMDButton;
}




private  TekToggleButton getdIFFButton() {
	if (dIFFButton == null) {
		try {
			dIFFButton = new TekToggleButton();
			dIFFButton.setName("dIFFButton");
			dIFFButton.setText("Diff");
			dIFFButton.setBounds(592,330,40,25);
		} catch (java.lang.Throwable ivjExc) {
		}
	}
	dIFFButton.setVisible(true);
	return dIFFButton;
}



private  TekToggleButton getDMinusButton() {
	if (dMinusButton == null) {
		try {
			dMinusButton = new TekToggleButton();
			dMinusButton.setName("dMinusButton");
			dMinusButton.setText("D-");
			dMinusButton.setBounds(592,270,40,25);
		} catch (java.lang.Throwable ivjExc) {
		}
	}
	return dMinusButton;
}



private  TekToggleButton getDPlusButton() {
	if (dPlusButton == null) {
		try {
			dPlusButton = new TekToggleButton();
			dPlusButton.setName("dPlusButton");
			dPlusButton.setText("D+");
			dPlusButton.setBounds(592,240,40,25);
		} catch (java.lang.Throwable ivjExc) {
		}
	}
	dPlusButton.setVisible(true);
	return dPlusButton;
}
}
