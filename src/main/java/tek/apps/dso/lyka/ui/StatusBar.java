/*
 * Frame holding a status strip with an icon label on the left and a text label on the right. It is
 * laid out in absolute VGA coordinates and rescaled through DisplaySizeMapper when the scope
 * reports an XVGA display. setVisible and isVisible are overridden to show, hide and query the
 * strip panel rather than the frame, and the frame itself is displayed with show(). Components are
 * built lazily by their getters, and the public setters change the icon, its visibility and the
 * message text.
 */
package tek.apps.dso.lyka.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class StatusBar extends JFrame implements StatusBarInterface 
{
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JLabel ivjJLabelforStatusPicture = null;
	private javax.swing.JLabel ivjJLabelStatusText = null;
	private javax.swing.JPanel ivjJPanelStatusBar = null;
	
	/**
	 * Replaces the icon with one loaded from a file path; an exception is printed to standard
	 * error, and setIcon is then skipped, so the previous icon stays.
	 */
	public void setPictureName(String filename)
	{
		try 
		{
			Icon myIcon = new ImageIcon(filename);
			getJLabelforStatusPicture().setIcon(myIcon);
		} 
		catch (Exception e) 
		{
			System.err.println("Could not open image for icon" + e.toString());
		}	
	}
	
	public void setPictureVisible(boolean state)
	{
		getJLabelforStatusPicture().setVisible(state);
	}
	
	public void setStatusMessage(String statusMessage)
	{
		this.getJLabelStatusText().setText(statusMessage);
	}

	/**
	 * Acts only on the status strip panel, not the window, so the final setVisible(true) in main
	 * shows the panel after show() has displayed the frame.
	 */
	public void setVisible(boolean state)
	{
		this.getJPanelStatusBar().setVisible(state);
	}	
	
public StatusBar() {
	super();
	initialize();
}

/**
 * This constructor runs initialize(), so the content pane and components are built here.
 */
public StatusBar(String title) {
	super(title);
	initialize();
}

private javax.swing.JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(null);
			// Adding the status panel builds both labels through getJPanelStatusBar.
			getJFrameContentPane().add(getJPanelStatusBar(), getJPanelStatusBar().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}

private javax.swing.JLabel getJLabelforStatusPicture() {
	if (ivjJLabelforStatusPicture == null) {
		try {
			ivjJLabelforStatusPicture = new javax.swing.JLabel();
			ivjJLabelforStatusPicture.setName("JLabelforStatusPicture");
			// The default icon is a root classpath resource; if anything here throws, the label is
			// already assigned and is returned with the remaining settings skipped.
			ivjJLabelforStatusPicture.setIcon(new ImageIcon(getClass().getResource("/abicus_md_wht.gif")));
			ivjJLabelforStatusPicture.setIconTextGap(0);
			ivjJLabelforStatusPicture.setText("JLabel1");
			ivjJLabelforStatusPicture.setBounds(2, 1, 71, 47);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelforStatusPicture;
}

private javax.swing.JLabel getJLabelStatusText() {
	if (ivjJLabelStatusText == null) {
		try {
			ivjJLabelStatusText = new javax.swing.JLabel();
			ivjJLabelStatusText.setName("JLabelStatusText");
			ivjJLabelStatusText.setText("");
			ivjJLabelStatusText.setBounds(73, 0, 305, 48);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelStatusText;
}

private javax.swing.JPanel getJPanelStatusBar() {
	if (ivjJPanelStatusBar == null) {
		try {
			ivjJPanelStatusBar = new javax.swing.JPanel();
			ivjJPanelStatusBar.setName("JPanelStatusBar");
			ivjJPanelStatusBar.setLayout(null);
			// The strip spans y 182 to 232 inside the 426x240 frame.
			ivjJPanelStatusBar.setBounds(6, 182, 381, 50);
			getJPanelStatusBar().add(getJLabelforStatusPicture(), getJLabelforStatusPicture().getName());
			getJPanelStatusBar().add(getJLabelStatusText(), getJLabelStatusText().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelStatusBar;
}

private void handleException(Throwable exception) {
}

private void initialize() 
{	
	try 
	{	
		setName("StatusBar");
		// Closing disposes only this frame; main adds its own listener that exits the JVM.
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setSize(426, 240);
		setContentPane(getJFrameContentPane());

		//--- IF necessary
		//---check for XGA/VGA incompatibility and rescale x and y coords

		if( ScopeInfo.getScopeInfo().isXVGADisplay() )
		{
			// Runs after the content pane is set, so the mapped size and bounds replace the VGA
			// values set by the getters.
			mapToXGA();
		}
	}
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}

public boolean isPictureVisible()
{
	return getJLabelforStatusPicture().isVisible();
}

public boolean isVisible()
{
	// Reports the strip panel's visibility, matching the overridden setVisible.
	return getJPanelStatusBar().isVisible();
}

public static void main(java.lang.String[] args) 
{
	try 
	{
		StatusBar aStatusBar;
		aStatusBar = new StatusBar();
		aStatusBar.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				System.exit(0);
			};
		});
		aStatusBar.show();
		java.awt.Insets insets = aStatusBar.getInsets();
		// Grows the frame by its insets once they are known after show.
		aStatusBar.setSize(aStatusBar.getWidth() + insets.left + insets.right, aStatusBar.getHeight() + insets.top + insets.bottom);
		aStatusBar.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}


/**
 * Repeats the VGA size and bounds used in initialize and the getters; these literals must change
 * together with them so both display types agree.
 */
private void mapToXGA()
{
	DisplaySizeMapper mapper;
	mapper = DisplaySizeMapper.getDisplaySizeMapper();

	

	mapper.mapSizeVGAToXGA(this,426,240);
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getJLabelforStatusPicture(),2,1,71,47);
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getJLabelStatusText(),73,0,305,48);
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getJPanelStatusBar(),6,182,381,50);
}

}
