/*
 * Shows a pass, fail or conditional-pass result as the button's icon and, when clicked, shows the
 * stored remarks in a dialog whose type follows the same state. Callers set the remarks and the
 * state, and setState picks the icon, using the XGA image when ScopeInfo reports an XGA display. A
 * click runs from the inner listener through connEtoC1 to pFIndicator_ActionEvents. Only the
 * no-argument constructor runs initialize, which sets the starting icon and registers the
 * listener.
 */
package tek.util.swing;

import java.awt.Dimension;

import javax.swing.Icon;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

/**
 * Button whose icon shows a pass, fail or conditional-pass state; clicking it shows the remarks.
 */
public class PassFailIndicator extends javax.swing.JButton {
	/**
	 * Meant to hold 0, 1 or 2 as in the PFI_ constants; any other value is stored, but the icon
	 * stays as it was and a click shows no dialog.
	 */
	private int fieldState = 0;
	/**
	 * Starts empty, so a click before setRemarks shows a dialog with no message text.
	 */
	private String fieldRemarks = new String();
	public static int PFI_PASS = 0;
	public static int PFI_FAIL = 1;
	public static int PFI_COND_PASS = 2;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == PassFailIndicator.this)
				connEtoC1();
		}
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
public PassFailIndicator() {
	super();
	initialize();
}
/**
 * @param text java.lang.String
 */
public PassFailIndicator(String text) {
	super(text);
}
/**
 * @param text java.lang.String
 * @param icon javax.swing.Icon
 */
public PassFailIndicator(String text, Icon icon) {
	super(text, icon);
}
/**
 * @param icon javax.swing.Icon
 */
public PassFailIndicator(Icon icon) {
	super(icon);
}
/**
 * Any Throwable from the dialog code goes to handleException, whose body is empty.
 */
private void connEtoC1() {
	try {
		this.pFIndicator_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns the state.
 * 
 * @return int
 */
public int getState() {
	return fieldState;
}
private void handleException(java.lang.Throwable exception) {
}
private void initConnections() throws java.lang.Exception {
	this.addActionListener(ivjEventHandler);
}
/**
 * The starting green icon is not the pass icon; the pass icon appears only once setState is
 * called. The maximum size is set after the try block, so it applies even if loading the icon
 * fails.
 */
private void initialize() {
	try {
		this.setName("PFI");
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Green_xga.gif")));
		}
		else {
			this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Green.gif")));
		}
		this.setText("");
		this.setSize(77, 30);
		
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	this.setMaximumSize(new Dimension(59, 23));
}
/**
 * starts the application
 */
public static void main(String args[])
{
	try 
	{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			PassFailIndicator aPFI;
			aPFI = new tek.util.swing.PassFailIndicator();
			frame.setContentPane(aPFI);
			frame.setSize(aPFI.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
			    public void windowClosing(java.awt.event.WindowEvent e)
				{
			        System.exit(0);
				};
			});
			// Insets are read only after the frame is shown, and the frame is then grown by them
			// so the 77 by 30 button fits inside the borders.
			frame.show();
		  	java.awt.Insets insets = frame.getInsets();
		  	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);

		  	frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.cpm.swing.util.PFI");
		exception.printStackTrace(System.out);
	}
}
/**
 * Shows the remarks in a dialog whose type matches the state.
 */
public void pFIndicator_ActionEvents() {
	// Compares against the literal values of the PFI_ constants: pass gives an information dialog,
	// fail an error dialog, and conditional pass a warning dialog.
	if(fieldState == 0) {
		javax.swing.JOptionPane.showMessageDialog(this, fieldRemarks, "Detail", 
			javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
	else if(fieldState == 1) {
		javax.swing.JOptionPane.showMessageDialog(this, fieldRemarks, "Detail", 
			javax.swing.JOptionPane.ERROR_MESSAGE);
	}
	else if(fieldState == 2) {
		javax.swing.JOptionPane.showMessageDialog(this, fieldRemarks, "Detail", 
			javax.swing.JOptionPane.WARNING_MESSAGE);
	}
}
/**
 * Sets the remarks.
 * 
 * @param remarks java.lang.String The remarks to set
 */
public void setRemarks(String remarks) {
	fieldRemarks = remarks;
}
/**
 * Sets the state.
 * 
 * @param state int The state to set
 */
public void setState(int state) {
	// The state is stored before the icon lookup, so it changes even when loading the icon throws;
	// the exception is printed and the old icon stays.
	fieldState = state;
	try {
		if(state == PFI_PASS){
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pass_xga.gif")));
			}
			else {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pass.gif")));
			}
		}
		else if(state == PFI_FAIL){
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/fail_xga.gif")));
			}
			else {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/fail.gif")));
			}
		}
		else if(state == PFI_COND_PASS){
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cond_xga.gif")));
			}
			else {
				this.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cond.gif")));
			}
		}

 	}catch (Exception e) {
		System.out.println("Exception :\n" + e);
		e.printStackTrace();
	}	
}
/**
 * Scale Sizes to XGA 
 */
private void mapToXGA() {
	DisplaySizeMapper dsm = DisplaySizeMapper.getDisplaySizeMapper();
	dsm.mapSizeVGAToXGA( this, 77, 30 );
}
}
