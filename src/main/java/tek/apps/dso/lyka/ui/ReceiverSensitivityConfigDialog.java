package tek.apps.dso.lyka.ui;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;

/**
 * Setup dialog for the receiver sensitivity source channel. The combo and the receiver sensitivity
 * interface stay in step both ways: a user pick is sent on through setSource, and an "RS Source"
 * property change moves the combo.
 */
public class ReceiverSensitivityConfigDialog extends javax.swing.JDialog implements java.awt.event.ItemListener, java.beans.PropertyChangeListener{
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private tek.swing.support.TekPushButton ivjOkButton = null;
	private tek.swing.support.TekLabel ivjRSLabel = null;
	private tek.swing.support.TekLabelledPanel ivjLabelledPanel = null;
	private javax.swing.JComboBox ivjSourceCombo = null;


	/**
	 * Shared instance handed out by getReceiverSensitivityDialog; it is built only on the first
	 * call, and only the no-argument constructor fills it.
	 */
	private static ReceiverSensitivityConfigDialog fieldReceiverSensitivityConfigDialog = null;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ReceiverSensitivityConfigDialog.this.getOkButton())
				connEtoC1();
		};
	};
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 */
public ReceiverSensitivityConfigDialog() 
{
	super();
	// Only this constructor runs initialize(); every other constructor gives an empty dialog with
	// no components, no listeners and no XGA scaling.
	initialize();
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Dialog
 */
public ReceiverSensitivityConfigDialog(java.awt.Dialog owner) 
{
	super(owner);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public ReceiverSensitivityConfigDialog(	java.awt.Dialog owner, String title) 
{
	super(owner, title);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public ReceiverSensitivityConfigDialog(	java.awt.Dialog owner, String title, boolean modal) 
{
	super(owner, title, modal);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public ReceiverSensitivityConfigDialog(java.awt.Dialog owner, boolean modal) 
{
	super(owner, modal);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Frame
 */
public ReceiverSensitivityConfigDialog(java.awt.Frame owner) 
{
	super(owner);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public ReceiverSensitivityConfigDialog(	java.awt.Frame owner, String title) 
{
	super(owner, title);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public ReceiverSensitivityConfigDialog(	java.awt.Frame owner, String title, boolean modal) 
{
	super(owner, title, modal);
}
/**
 * ReceiverSensitivityConfigDialog constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public ReceiverSensitivityConfigDialog(java.awt.Frame owner, boolean modal) 
{
	super(owner, modal);
}
/**
 * Handles the OK button action.
 */
private void connEtoC1() 
{
	// Any Throwable from the handler goes to handleException, which discards it, so a failure here
	// leaves no trace.
	try 
	{
		this.okButton_ActionEvents();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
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
			// With a null layout, the setBounds values set in each getter are the only placement
			// the children get.
			getJDialogContentPane().add(getOkButton(), getOkButton().getName());
			getJDialogContentPane().add(getRSLabel(), getRSLabel().getName());
			getJDialogContentPane().add(getLabelledPanel(), getLabelledPanel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the LabelledPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getLabelledPanel() {
	if (ivjLabelledPanel == null) {
		try {
			ivjLabelledPanel = new TekLabelledPanel();
			ivjLabelledPanel.setName("LabelledPanel");
			ivjLabelledPanel.setLayout(null);
			ivjLabelledPanel.setBounds(67, 38, 137, 56);
			ivjLabelledPanel.setTitle("Source");
			getLabelledPanel().add(getSourceCombo(), getSourceCombo().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelledPanel;
}
/**
 * Return the OkButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new TekPushButton();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setText("OK");
			ivjOkButton.setBounds(107, 100, 60, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * Returns the ReceiverSensitivityConfigDialog.
 * @return ReceiverSensitivityConfigDialog
 */
public static ReceiverSensitivityConfigDialog getReceiverSensitivityConfigDialog()
{
	// Not synchronized; two threads making the first call at once could each build a dialog.
	if (fieldReceiverSensitivityConfigDialog == null)
	{
		fieldReceiverSensitivityConfigDialog = new ReceiverSensitivityConfigDialog();
	}
	return fieldReceiverSensitivityConfigDialog;
}
/**
 * Return the RSLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getRSLabel() {
	if (ivjRSLabel == null) {
		try {
			ivjRSLabel = new TekLabel();
			ivjRSLabel.setName("RSLabel");
			ivjRSLabel.setText("Configure: Receiver Sensitivity ");
			ivjRSLabel.setBounds(6, 5, 176, 17);
			ivjRSLabel.setHorizontalAlignment(SwingConstants.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRSLabel;
}
/**
 * Return the SourceCombo property value.
 * @return javax.swing.JComboBox
 */
private JComboBox getSourceCombo() {
	if (ivjSourceCombo == null) {
		try {
			ivjSourceCombo = new javax.swing.JComboBox();
			ivjSourceCombo.setName("SourceCombo");
			ivjSourceCombo.setBounds(28, 22, 80, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSourceCombo;
}
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) 
{	
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getOkButton().addActionListener(ivjEventHandler);
}
/**
 * initialize the receiver sensitivity configure dialog
 */
private void initialize() {
	try {
		addWindowListener(new java.awt.event.WindowAdapter(){
		public void windowClosing(java.awt.event.WindowEvent e)
		{
		    setVisible(false);
		}
		});

		
		setName("ReceiverSensitivityConfigDialog");
		// The window listener above hides the dialog on close, and DISPOSE_ON_CLOSE then disposes
		// it as well. The shared instance stays referenced, so a later show rebuilds its peer.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Configure");
		// Kept hidden here; the caller shows it once it is modal, sized and given its content pane.
		setVisible(false);
		setModal(true);
		setSize(272, 162);
		setResizable(false);
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		// These steps run even if the block above threw, because the catch swallows the exception.
		handleException(ivjExc);
	}
	// fill the combo box with the source channels.
	getSourceCombo().addItem("Ch1");
	getSourceCombo().addItem("Ch2");
	getSourceCombo().addItem("Ch3");
	getSourceCombo().addItem("Ch4");
	// This runs before the item listener is added, so the starting "Ch1" choice is not pushed to
	// the interface through setSource.
	getSourceCombo().setSelectedItem("Ch1");
	getSourceCombo().addItemListener(this);

	// The dialog registers with the application-wide interface and never removes itself. The
	// interface therefore holds the dialog for as long as it lives.
	LykaApp.getApplication().getReceiverSensitivityInterface().addPropertyChangeListener(this);
	
	if (ScopeInfo.getScopeInfo().isXVGADisplay())
	{
		// The XGA size is applied in place of the 272x162 VGA size set above.
		setSize(435, 210);
	    
		mapToXGA();
	}	
}
/**
 * @param ie ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent ie)
{
	// A combo change fires DESELECTED for the old item and SELECTED for the new one. Skipping
	// DESELECTED means setSource runs only once per change.
	if (ie.getStateChange() == ItemEvent.DESELECTED)
	{
		return;
	}
	if (ie.getSource() == getSourceCombo())
	{
		// When propertyChange moves the combo, that move also lands here and calls setSource with
		// the same value. The interface should tolerate being set to its current value.
		LykaApp.getApplication().getReceiverSensitivityInterface().setSource((String)getSourceCombo().getSelectedItem());
	}		
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try {
		ReceiverSensitivityConfigDialog aReceiverSensitivityConfigDialog;
		aReceiverSensitivityConfigDialog = new ReceiverSensitivityConfigDialog();
		aReceiverSensitivityConfigDialog.setModal(true);
		aReceiverSensitivityConfigDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) 
			{    
				System.exit(0); 
			};
		});
		aReceiverSensitivityConfigDialog.show();
		java.awt.Insets insets = aReceiverSensitivityConfigDialog.getInsets();
		// The window is grown by its insets, so the content area keeps the size set in
		// initialize() after the decorations are added.
		aReceiverSensitivityConfigDialog.setSize(aReceiverSensitivityConfigDialog.getWidth() + insets.left + insets.right, aReceiverSensitivityConfigDialog.getHeight() + insets.top + insets.bottom);
		aReceiverSensitivityConfigDialog.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Hides the dialog.
 */
public void okButton_ActionEvents() 
{
	setVisible(false);	
}

/**
 * @param ev PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent ev)
{
	// getPropertyName() may be null for a bulk change event, and this call does not guard against
	// that. An item that is not one of Ch1 to Ch4 leaves the combo selection as it is.
	if (ev.getPropertyName().equalsIgnoreCase("RS Source"))
		getSourceCombo().setSelectedItem((String)ev.getNewValue());
}

/**
 * Rescales the components for an XGA display.
 */
private void mapToXGA()
{
	DisplaySizeMapper mapper;
	
	mapper = DisplaySizeMapper.getDisplaySizeMapper();
	// PushButton
	mapper.mapBoundsVGAToRescalledModifiedXGA(getOkButton(), 102, 100, 60, 30);
	// RS Label
	mapper.mapBoundsVGAToRescalledModifiedXGA(getRSLabel(), 6, 5, 176, 17);
	// LabelledPanel
	mapper.mapBoundsVGAToRescalledModifiedXGA(getLabelledPanel(), 67, 38, 137, 56);
	// Source combo
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSourceCombo(), 28, 22, 80, 20);
}
}
