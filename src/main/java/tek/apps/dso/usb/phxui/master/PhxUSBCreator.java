/*
 * Starts the user interface. In testing mode it only obtains PhxUSBMainFrame's shared frame.
 * Otherwise it shows a fixed, non-closable owner frame titled TDSUSB2 at a position that depends
 * on the display, listens to that frame and builds PhxUSBMain on it.
 */
package tek.apps.dso.usb.phxui.master;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

public class PhxUSBCreator extends WindowAdapter {

	/**
	 * Created when the class loads, and used as the owner window by every instance.
	 */
	private static JFrame windowOwner = new JFrame();
		
	public PhxUSBCreator(){
		super();
		initialize();
	}
	
	public void initialize(){
		if( LykaApp.getApplication().isInTestingMode() ){
			PhxUSBMainFrame.getUSBMainFrame();
		}else{
			windowOwner.setTitle( "TDSUSB2" );
			windowOwner.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
			if( ScopeInfo.getScopeInfo().isXVGADisplay() ){
				mapToXGA();
				windowOwner.setLocation( 0, 459 );
			}else{
				windowOwner.setLocation( 0, 250 );
			}
			
			windowOwner.setResizable( false );
			windowOwner.setVisible( true );
			windowOwner.addWindowListener( this );
			new PhxUSBMain( windowOwner );
		}
	}
	
	public static void main( String[] args ){
		new PhxUSBCreator();
	}
	
	/**
	 * Reads the active component before the validate and repaint that follow restoring the owner
	 * frame from its icon, then sets it again afterwards so it is kept.
	 */
	public void windowDeiconified(WindowEvent we) {
	    Component comp = USBMasterPanel.getUSBMasterPanel().getActiveAppComponent();
	    USBMasterPanel.getUSBMasterPanel().validate();
	    USBMasterPanel.getUSBMasterPanel().repaint();
	    USBMasterPanel.getUSBMasterPanel().setActiveAppComponent(comp);
	  }
	
	private	void mapToXGA(){
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	      mapper.mapLocationVGAToXGA(windowOwner, 0, 250);
		}
}
