/*
 * A modal Swing dialog for choosing the lower and upper percentage levels of the Monotonic
 * Property Check, using two knob-driven numeric inputs. Each component is built by its getter on
 * first call, and the getters place the components on an absolute-layout content pane that
 * initialize installs. initConnections routes the three button presses through the inner handler
 * to the connEtoC wrappers. OK writes both model values to the SIC configuration interface and
 * hides the dialog, Cancel reloads the text fields from the stored monotonic levels, and Defaults
 * resets both models to 15 and 85.
 */
package tek.apps.dso.lyka.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekPushButton;

public class MonotonicPropertyLevelConfigurationPanel 
extends javax.swing.JDialog
implements PropertyChangeListener{
	/**
	 * Each ivj field stays null until its getter first runs, so code should reach components
	 * through the getters; mapToXGA reads ivjLowerLevel and ivjUpperLevel directly, which works
	 * only because the content pane has already created them.
	 */
	private TekPushButton ivjCancelButton = null;
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private TekLabelledNumericInput ivjLowerLevel = null;
	private TekPushButton ivjOkButton = null;
	private TekLabel ivjPanelHeadingLabel = null;
	private TekPushButton ivjSetToDefaults = null;
	private TekLabelledNumericInput ivjUpperLevel = null;
	private TekLabel ivjPanelHeadingLabel1 = null;
	/**
	 * A single shared instance, created by the first call to getPanel and returned by every later
	 * call.
	 */
	static private RTFTLevelConfigurationPanel thisPanel = null;
	/**
	 * This is created as a field initializer, so it already exists when the constructor's
	 * initialize calls initConnections to register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * These are filled in initialize from the SIC interface's RTFT default lower and upper values.
	 */
	private double lowerLevelValue, upperLevelValue;
/**
 * MonotonicPropertyLevelConfigurationPanel constructor.
 */
public MonotonicPropertyLevelConfigurationPanel() {
	super();
	initialize();
}
/**
 * Dispatches the button actions of this dialog.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The source is compared by identity with the getter results; this matches because
			// each getter returns the same cached button it registered with the handler.
			if (e.getSource() == MonotonicPropertyLevelConfigurationPanel.this.getOkButton()) 
				connEtoC1();
			if (e.getSource() == MonotonicPropertyLevelConfigurationPanel.this.getCancelButton()) 
				connEtoC2();
			if (e.getSource() == MonotonicPropertyLevelConfigurationPanel.this.getSetToDefaults()) 
				connEtoC3();
			
		}
	};

/**
 * Return the CancelButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getCancelButton() {
	if(ivjCancelButton == null) {
		try {
			ivjCancelButton = new TekPushButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			// Bounds are absolute because the content pane has a null layout, and mapToXGA repeats
			// these numbers, so both places must change together.
			ivjCancelButton.setBounds(167, 115, 60, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	if(ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			// Nested calls to getJDialogContentPane return the field assigned just above, so they
			// do not recurse; each getter called here creates its component on demand.
			getJDialogContentPane().add(getLowerLevel(), getLowerLevel().getName());
			getJDialogContentPane().add(getUpperLevel(), getUpperLevel().getName());
			getJDialogContentPane().add(getPanelHeadingLabel(), getPanelHeadingLabel().getName());
			getJDialogContentPane().add(getOkButton(), getOkButton().getName());
			getJDialogContentPane().add(getCancelButton(), getCancelButton().getName());
			getJDialogContentPane().add(getSetToDefaults(), getSetToDefaults().getName());
			getJDialogContentPane().add(getPanelHeadingLabel1(), getPanelHeadingLabel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the LowerLevel property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private TekLabelledNumericInput getLowerLevel() {
	if(ivjLowerLevel == null) {
		try {
			ivjLowerLevel = new TekLabelledNumericInput();
			ivjLowerLevel.setName("LowerLevel");
			ivjLowerLevel.setLocation(24,43);
			ivjLowerLevel.setTitle("Lower");
			ivjLowerLevel.setDesiredMPKnob(1);
			KnobControllerModel model = new KnobControllerModel();
			ivjLowerLevel.setModel(model);
			ivjLowerLevel.getModel().setUnits("%");
			// The lower range is 5 to 25 in steps of 1 and the upper range is 75 to 95, so the two
			// ranges never overlap. The value starts at 15.
			ivjLowerLevel.getModel().setMinimumValue(5.0);
			ivjLowerLevel.getModel().setMaximumValue(25.0);
			ivjLowerLevel.getModel().setResolution(1.0);
			ivjLowerLevel.getModel().setValue(15.0);
			// The dialog listens only to the model's "value" property; propertyChange applies
			// nothing, so an edit reaches the configuration only through OK.
			ivjLowerLevel.getModel().addPropertyChangeListener("value", this);

			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowerLevel;
}
/**
 * Return the OkButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getOkButton() {
	if(ivjOkButton == null) {
		try {
			ivjOkButton = new TekPushButton();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setText("OK");
			ivjOkButton.setBounds(90, 115, 60, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * @return tek.apps.dso.lyka.ui.RTFTLevelConfigurationPanel
 */
static public RTFTLevelConfigurationPanel getPanel() {
	// The instance is created lazily on first call.
	if (thisPanel == null)
		thisPanel = new RTFTLevelConfigurationPanel();

	return (thisPanel);
}
/**
 * Return the PanelHeadingLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getPanelHeadingLabel() {
	if(ivjPanelHeadingLabel == null) {
		try {
			ivjPanelHeadingLabel = new TekLabel();
			ivjPanelHeadingLabel.setName("PanelHeadingLabel");
			ivjPanelHeadingLabel.setAlignmentX(0.000000F);
			ivjPanelHeadingLabel.setAlignmentY(0.000000F);
			ivjPanelHeadingLabel.setText("Lower and Upper levels in Percentage for");
			ivjPanelHeadingLabel.setBounds(17, 7, 320, 17);
			ivjPanelHeadingLabel.setHorizontalAlignment(javax.swing.JLabel.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			ivjPanelHeadingLabel.setText("Lower and Upper Voltage levels for \nRise Time/Fall Time measurements:");
			handleException(ivjExc);
		}
	}
	return ivjPanelHeadingLabel;
}
/**
 * Return the PanelHeadingLabel1 property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getPanelHeadingLabel1() {
	if(ivjPanelHeadingLabel1 == null) {
		try {
			ivjPanelHeadingLabel1 = new TekLabel();
			ivjPanelHeadingLabel1.setName("PanelHeadingLabel1");
			ivjPanelHeadingLabel1.setAlignmentX(0.000000F);
			ivjPanelHeadingLabel1.setAlignmentY(0.000000F);
			ivjPanelHeadingLabel1.setText("Monotonic Property Check");
			ivjPanelHeadingLabel1.setBounds(17, 23, 260, 17);
			ivjPanelHeadingLabel1.setHorizontalAlignment(javax.swing.JLabel.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelHeadingLabel1;
}
/**
 * Return the SetToDefaults property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSetToDefaults() {
	if(ivjSetToDefaults == null) {
		try {
			ivjSetToDefaults = new TekPushButton();
			ivjSetToDefaults.setName("SetToDefaults");
			ivjSetToDefaults.setText("Defaults");
			ivjSetToDefaults.setBounds(285, 53, 60, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetToDefaults;
}
/**
 * Return the UpperLevel property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private TekLabelledNumericInput getUpperLevel() {
	if(ivjUpperLevel == null) {
		try {
			ivjUpperLevel = new TekLabelledNumericInput();
			ivjUpperLevel.setName("UpperLevel");
			ivjUpperLevel.setLocation(160, 43);
			ivjUpperLevel.setTitle("Upper");
			ivjUpperLevel.setDesiredMPKnob(0);
			KnobControllerModel model = new KnobControllerModel();
			ivjUpperLevel.setModel(model);
			ivjUpperLevel.getModel().setUnits("%");
			ivjUpperLevel.getModel().setMinimumValue(75.0);
			ivjUpperLevel.getModel().setMaximumValue(95.0);
			ivjUpperLevel.getModel().setResolution(1.0);
			ivjUpperLevel.getModel().setValue(85.0);
			ivjUpperLevel.getModel().addPropertyChangeListener("value", this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUpperLevel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	this.getOkButton().addActionListener(ivjEventHandler);
	this.getCancelButton().addActionListener(ivjEventHandler);
	this.getSetToDefaults().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("MonotonicLevelConfigurationPanel");
		// The constant comes from JFrame, but it is used here for a dialog, which disposes the
		// dialog when its window is closed.
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		// This is the base VGA size; on an XVGA display it is replaced by 593 by 241, and every
		// component is rescaled.
		setSize(371, 186);
		setModal(true);
		setTitle("Monotonic Property Check");
		setContentPane(getJDialogContentPane());
		initConnections();
		if(ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			setSize(593, 241);
			// This must run after setContentPane, because mapToXGA reads component fields that
			// only the content pane getters fill.
			mapToXGA();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// This runs outside the try, so a failure here propagates out of the constructor instead of
	// reaching handleException.
	SICConfigurationInterface sicInterface = LykaApp.getApplication().getSICConfigurationInterface();
	// The dialog registers as a listener on the SIC interface, so property changes from the
	// configuration also reach propertyChange.
	sicInterface.addPropertyChangeListener(this);
	lowerLevelValue = sicInterface.getRTFTDefaultLower();
	upperLevelValue = sicInterface.getRTFTDefaultUpper();
	// These listeners are on the input components themselves, in addition to the "value" listeners
	// on their models.
	this.getLowerLevel().addPropertyChangeListener(this);
	this.getUpperLevel().addPropertyChangeListener(this);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		MonotonicPropertyLevelConfigurationPanel aMonotonicPropertyLevelConfigurationPanel;
		aMonotonicPropertyLevelConfigurationPanel = new MonotonicPropertyLevelConfigurationPanel();
		aMonotonicPropertyLevelConfigurationPanel.setModal(true);
		aMonotonicPropertyLevelConfigurationPanel.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window in this standalone launch ends the whole JVM.
				System.exit(0);
			};
		});
		// Because the dialog is modal, show blocks until it is hidden; the inset-padded resize and
		// setVisible run only after that, and then show it again.
		aMonotonicPropertyLevelConfigurationPanel.show();
		java.awt.Insets insets = aMonotonicPropertyLevelConfigurationPanel.getInsets();
		aMonotonicPropertyLevelConfigurationPanel.setSize(aMonotonicPropertyLevelConfigurationPanel.getWidth() + insets.left + insets.right, aMonotonicPropertyLevelConfigurationPanel.getHeight() + insets.top + insets.bottom);
		aMonotonicPropertyLevelConfigurationPanel.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Restores the fields to the stored monotonic levels and hides the dialog.
 */
public void cancelButton_ActionEvents() 
{
	// The stored monotonic values are read rather than the models, so any edits the user made are
	// discarded; for example, 15.0 is shown as "15.0".
	double low  = LykaApp.getApplication().getSICConfigurationInterface().getMonotonicLower();
	double high= LykaApp.getApplication().getSICConfigurationInterface().getMonotonicUpper();
	
	this.getLowerLevel().textFieldSetText(Double.toString(low));
	this.getUpperLevel().textFieldSetText(Double.toString(high));
	// The dialog is hidden rather than disposed, so the same instance and its components can be
	// shown again.
	this.setVisible(false);
}
/**
 * connEtoC1:  (OkButton.actionPerformed(java.awt.event.ActionEvent) --> okButton_ActionEvents()V)
 */
private void connEtoC1() {
	try {
		// Each wrapper catches any Throwable and passes it to handleException, so nothing
		// propagates out of actionPerformed.
		this.okButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (CancelButton.actionPerformed(java.awt.event.ActionEvent) --> cancelButton_ActionEvents()V)
 */
private void connEtoC2() {
	try {
		this.cancelButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (SetToDefaults.actionPerformed(java.awt.event.ActionEvent) --> setToDefaults_ActionEvents()V)
 */
private void connEtoC3() {
	try {
		this.setToDefaults_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/*
 * Stores the selected monotonic levels and hides the dialog.
 */
public void okButton_ActionEvents() 
{
	// The model values are stored; the model bounds limit them to 5 to 25 for lower and 75 to 95
	// for upper.
	LykaApp.getApplication().getSICConfigurationInterface().setMonotonicLower(this.getLowerLevel().getModel().getValue());
	LykaApp.getApplication().getSICConfigurationInterface().setMonotonicUpper(this.getUpperLevel().getModel().getValue());
	this.setVisible(false);
}
/* Level changes are applied only when OK is pressed. */
public void propertyChange(PropertyChangeEvent ev)
{
	// This is called for "value" changes from both models, for changes on both input components,
	// and for any SIC interface property change.
	SICConfigurationInterface sicInterface = LykaApp.getApplication().getSICConfigurationInterface();
}
/* Resets both levels of this panel to their default values. */
public void setToDefaults_ActionEvents() 
{
	SICConfigurationInterface sicInterface = LykaApp.getApplication().getSICConfigurationInterface();

	sicInterface.getMonotonicDefaultLower();
	sicInterface.getMonotonicDefaultUpper();

	// The fixed 85 and 15 match the startup values set in getUpperLevel and getLowerLevel; the
	// stored configuration stays unchanged until OK is pressed.
	this.getUpperLevel().getModel().setValue(85.0);
	this.getLowerLevel().getModel().setValue(15.0);
	
}
private void mapToXGA()
{
 DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper(); 
 // The two numeric inputs use the panel variant of the mapper with their height padded by 6
 // pixels; every other component is mapped from the same VGA bounds its getter sets.
 mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjLowerLevel,ivjLowerLevel.getX(),ivjLowerLevel.getY(),
												ivjLowerLevel.getWidth(),ivjLowerLevel.getHeight()+6);
 mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjUpperLevel,ivjUpperLevel.getX(),ivjUpperLevel.getY(),
												ivjUpperLevel.getWidth(),ivjUpperLevel.getHeight()+6);
 mapper.mapBoundsVGAToRescalledModifiedXGA(getOkButton(),90, 115, 60, 30);
 mapper.mapBoundsVGAToRescalledModifiedXGA(getCancelButton(),167, 115, 60, 30);
 mapper.mapBoundsVGAToRescalledModifiedXGA(getPanelHeadingLabel(),17, 7, 320, 17);
 mapper.mapBoundsVGAToRescalledModifiedXGA(getPanelHeadingLabel1(),17, 23, 260, 17);
 mapper.mapBoundsVGAToRescalledModifiedXGA(getSetToDefaults(),285, 53, 60, 30);
}

}
