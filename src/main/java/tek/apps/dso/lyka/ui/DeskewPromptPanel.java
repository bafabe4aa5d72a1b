/*
 * Non-modal prompt shown while a deskew runs, with one button that either requests a stop from the
 * deskew controller or, when it reads "OK", simply hides the dialog. Closing through the window
 * frame is blocked, so the dialog is hidden by the button or by controller events. propertyChange
 * hides it on "EndDeskew", adding a success message unless messages are disabled, and on
 * "AbnormalStopDeskew". run lets it be shown from a Runnable.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekPushButton;

public class DeskewPromptPanel extends JDialog implements Runnable, ActionListener, PropertyChangeListener
{
	private TekLabel ivjDeskewMessageLabel = null;
	private JPanel ivjJDialogContentPane = null;
	private TekPushButton ivjStopDeskewButton1 = null;
	private TekLabel ivjDeskewMessageLine2 = null;
	
	private JButton myStopDeskewButton = null;
	/**
	 * Creates and initializes the deskew prompt.
	 */
	public DeskewPromptPanel() {
		super();
		initialize();
	}
	/**
	 * Creates the dialog for the given owner without initializing it.
	 */
	public DeskewPromptPanel(java.awt.Frame owner) {
		// Skips initialize, so no controller listeners or button listener are registered and the
		// content pane is not set.
		super(owner);
	}
	/**
	 * Hides the dialog on OK, otherwise asks the controller to stop the deskew.
	 * @param ae java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		// The "OK" label check is tested first; any other click on the button relabels it
		// "Stopping Deskew" and asks the controller to stop.
		if((ae.getSource() == getmyStopDeskewButton())&&(getmyStopDeskewButton().getText().equals("OK")))
			setVisible(false);
		else if(ae.getSource() == getmyStopDeskewButton())
		{
			getmyStopDeskewButton().setText("");
			getmyStopDeskewButton().setText("Stopping Deskew");
			getmyStopDeskewButton().revalidate();
			LykaApp.getApplication().getDeskewController().stopDeskew();		
		}
	}
	/**
	 * Return the DeskewMessageLabel property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getDeskewMessageLabel() {
		if (ivjDeskewMessageLabel == null) {
			try {
				ivjDeskewMessageLabel = new TekLabel();
				ivjDeskewMessageLabel.setName("DeskewMessageLabel");
				ivjDeskewMessageLabel.setText("Please wait as Deskew operation is a long process.");
				ivjDeskewMessageLabel.setBounds(20, 15, 308, 21);
				ivjDeskewMessageLabel.setHorizontalAlignment(JLabel.LEFT);
				ivjDeskewMessageLabel.setHorizontalTextPosition(JLabel.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDeskewMessageLabel;
	}
	/**
	 * Return the DeskewMessageLine2 property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getDeskewMessageLine2() {
		if (ivjDeskewMessageLine2 == null) {
			try {
				ivjDeskewMessageLine2 = new TekLabel();
				ivjDeskewMessageLine2.setName("DeskewMessageLine2");
				ivjDeskewMessageLine2.setText("Please press Stop to halt this operation");
				ivjDeskewMessageLine2.setBounds(20, 32, 315, 16);
				ivjDeskewMessageLine2.setHorizontalAlignment(JLabel.LEFT);
				ivjDeskewMessageLine2.setHorizontalTextPosition(JLabel.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDeskewMessageLine2;
	}
	/**
	 * Return the JDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				getJDialogContentPane().add(getDeskewMessageLabel(), getDeskewMessageLabel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}
	
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			
			setName("DeskewPromptPanel");
			// Together with the empty windowClosing handler below, this keeps the title-bar close
			// button from dismissing the prompt.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			setResizable(false);
			setVisible(false);
			setModal(false);
			setSize(347, 134);
			setTitle("Deskew processing");
			setContentPane(getJDialogContentPane());
			
			// Replaces the VGA size set above with the larger XVGA size before rescaling the
			// message label.
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				setSize(555, 174);
				mapToXGA();
			}
			else
			{
				setSize(347,134);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Registered outside the try, so the controller listeners and the button listener are
		// attached even if layout setup throws.
		LykaApp.getApplication().getDeskewController().addPropertyChangeListener("StopDeskew",this);
		LykaApp.getApplication().getDeskewController().addPropertyChangeListener("AbnormalStopDeskew",this);
		LykaApp.getApplication().getDeskewController().addPropertyChangeListener("EndDeskew",this);
		getmyStopDeskewButton().addActionListener(this);
		
		addWindowListener(new java.awt.event.WindowAdapter() //dont let it close!
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				//do nothing in this method
			}
		});
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			DeskewPromptPanel aDeskewPromptPanel;
			aDeskewPromptPanel = new DeskewPromptPanel();
			// Made modal so show() blocks until the dialog is hidden. The insets adjustment after
			// it then grows the window by its frame borders before it is shown again.
			aDeskewPromptPanel.setModal(true);
			aDeskewPromptPanel.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDeskewPromptPanel.show();
			java.awt.Insets insets = aDeskewPromptPanel.getInsets();
			aDeskewPromptPanel.setSize(aDeskewPromptPanel.getWidth() + insets.left + insets.right, aDeskewPromptPanel.getHeight() + insets.top + insets.bottom);
			aDeskewPromptPanel.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Hides the dialog when the deskew ends or stops abnormally.
	 */
	public void propertyChange(PropertyChangeEvent e) 
	{
		// "StopDeskew" events also arrive here but match neither branch, so they leave the dialog
		// as it is.
		if(e.getPropertyName().equals("EndDeskew"))
		{
			setVisible(false);
			
                        if (!LykaApp.getApplication().isMessagedDisabled()) 
                        {
			    JOptionPane.showMessageDialog(null,"Deskew Performed Successfully. ",
                                                  "Deskew",
                                                  JOptionPane.INFORMATION_MESSAGE);
                        }   
                                                
		}
		else if(e.getPropertyName().equals("AbnormalStopDeskew"))
		{
			setVisible(false);
		}
	}
	/**
	 * Lets the prompt be shown through a Runnable, for example a Thread.
	 */
	public void run() 
	{
		startDeskew();
	}
	public void startDeskew() 
	{
		setVisible(true);
	}
	
	/**
	 * Lazily creates the shared stop button; actionPerformed compares event sources against this
	 * same instance.
	 */
	public JButton getmyStopDeskewButton()
	{
		if (myStopDeskewButton == null)
		{
			try
			{
				myStopDeskewButton = new TekPushButton();
				myStopDeskewButton.setName("StopDeskewButton");
				myStopDeskewButton.setBounds(149, 57, 67, 35);
				myStopDeskewButton.setText("Stop Deskew");
			        myStopDeskewButton.validate();
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return myStopDeskewButton;
	}
	private void mapToXGA()
	{
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		
		// Only the first message label is rescaled for XVGA, using the VGA bounds it was given in
		// its getter.
		mapper.mapBoundsVGAToRescalledModifiedXGA(getDeskewMessageLabel(),20,15,308,21);
		
	}
}
