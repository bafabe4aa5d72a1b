/*
 * Builds a control panel that drives a Sequencer model: start, stop, pause and reset buttons, a
 * read-only state field and a mode drop-down, all placed in a grid. Clicks reach the inner
 * handler, which calls connEto wrappers; these invoke the model and pass any Throwable to
 * handleException, so it never reaches the event thread. The model reports back through property
 * changes, which update the state text, the start icon, the window cursor and the selected mode.
 * setModelObject must be called before the controls can act. Start clicks also go on to any
 * registered SequencerControlPanel2Listener after the model call.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.LayoutManager;
import java.awt.Window;

import javax.swing.DefaultComboBoxModel;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekJWindow;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekPushButton;
import tek.util.Sequencer;

public class SequencerControlPanel2 extends javax.swing.JPanel implements java.beans.PropertyChangeListener {
	private TekPushButton ivjPauseToggleButton = null;
	private TekPushButton ivjStartToggleButton = null;
	private TekPushButton ivjStopToggleButton = null;
	private Sequencer ivjModelObject = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private tek.swing.support.TekTextField ivjStateLabel = null;
	/**
	 * Null until a listener is added; it holds whatever the multicaster's add and remove return,
	 * and the fire method treats null as having no listeners.
	 */
	protected transient tek.util.swing.SequencerControlPanel2Listener fieldSequencerControlPanel2ListenerEventMulticaster = null;
	private tek.swing.support.TekPushButton ivjResetToggleButton = null;
	private tek.swing.support.TekLabelledComboBox ivjModeComboBox = null;
/**
 * A single instance listens to every button, to the mode combo and to the current model, and it
 * dispatches on the event source.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.beans.PropertyChangeListener, tek.swing.support.TekLabelledComboBoxListener {
		/**
		 * Receives the mode combo's events through its listener interface and acts only when the
		 * source is the inner combo box.
		 */
		public void actionPerformed(java.util.EventObject newEvent) {
			if (newEvent.getSource() == SequencerControlPanel2.this.getModeComboBox().getComboBox()) 
				connEtoC5(newEvent);
		};
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getStopToggleButton()) 
				connEtoM2(e);
			if (e.getSource() == SequencerControlPanel2.this.getPauseToggleButton()) 
				connEtoM1(e);
			// A start click passes both this check and the one below: the model is started or
			// resumed first, and listeners are notified afterwards, even if the model call threw.
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton()) 
				connEtoC3();
			if (e.getSource() == SequencerControlPanel2.this.getResetToggleButton()) 
				connEtoC4();
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton()) 
				connEtoC2(e);
		};
		/**
		 * Handles events only from the model currently held; setModelObject moves this listener
		 * from the old model to the new one.
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getSource() == SequencerControlPanel2.this.getModelObject()) 
				connEtoC1(evt);
		};
};
/**
 * Only this constructor calls initialize, so the other constructors create a panel with no
 * controls and no listeners.
 */
public SequencerControlPanel2() {
	super();
	initialize();
}
public SequencerControlPanel2(LayoutManager layout) {
	super(layout);
}
public SequencerControlPanel2(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public SequencerControlPanel2(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
public void addSequencerControlPanel2Listener( tek.util.swing.SequencerControlPanel2Listener newListener ) {
	fieldSequencerControlPanel2ListenerEventMulticaster = tek.util.swing.SequencerControlPanel2ListenerEventMulticaster.add( fieldSequencerControlPanel2ListenerEventMulticaster, newListener );
}
private void connEtoC1(java.beans.PropertyChangeEvent arg1) {
	try {
		this.modelObject_PropertyChange(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.fireStartToggleButtonAction_actionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3() {
	try {
		this.startToggleButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4() {
	try {
		this.resetToggleButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.util.EventObject arg1) {
	try {
		this.modeComboBox_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * With no model set, getModelObject returns null and the NullPointerException that follows is
 * printed by handleException; the other model calls behave the same way.
 */
private void connEtoM1(java.awt.event.ActionEvent e) {
	try {
		getModelObject().pauseSequencing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(java.awt.event.ActionEvent arg1) {
	try {
		getModelObject().stopSequencing();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Does nothing when no listener has been added.
 */
protected void fireStartToggleButtonAction_actionPerformed( java.util.EventObject newEvent ) {
	if ( fieldSequencerControlPanel2ListenerEventMulticaster == null ) {
		return;
	}
	fieldSequencerControlPanel2ListenerEventMulticaster.startToggleButtonAction_actionPerformed( newEvent );
}
/**
 * Return the ModeComboBox property value.
 * 
 * @return TekLabelledComboBox
 */
protected TekLabelledComboBox getModeComboBox() {
	// Created on the first call and reused afterwards; the title and background are set here,
	// while setModelObject supplies the items.
	if (ivjModeComboBox == null) {
		try {
			ivjModeComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjModeComboBox.setName("ModeComboBox");
			ivjModeComboBox.setBackground(new java.awt.Color(54,108,161));
			ivjModeComboBox.setTitle( "Mode" );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModeComboBox;
}
/**
 * Return the ModelObject property value.
 * 
 * @return tek.util.Sequencer
 */
public Sequencer getModelObject() {
	return ivjModelObject;
}
/**
 * Return the PauseToggleButton property value.
 * 
 * @return TekPushButton
 */
private TekPushButton getPauseToggleButton() {
	// Built lazily like the other controls, so initConnections, mapToXGA and the layout code all
	// work on the same instance.
	if (ivjPauseToggleButton == null) {
		try {
			ivjPauseToggleButton = new tek.swing.support.TekPushButton();
			ivjPauseToggleButton.setName("PauseToggleButton");
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjPauseToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pause_xga.gif")));
			}
			else {
				ivjPauseToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pause.gif")));
			}
			ivjPauseToggleButton.setToolTipText("Pause");
			ivjPauseToggleButton.setAlignmentY(0.5F);
			ivjPauseToggleButton.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPauseToggleButton;
}
/**
 * Return the ResetToggleButton property value.
 * 
 * @return TekPushButton
 */
private TekPushButton getResetToggleButton() {
	if (ivjResetToggleButton == null) {
		try {
			ivjResetToggleButton = new tek.swing.support.TekPushButton();
			ivjResetToggleButton.setName("ResetToggleButton");
			ivjResetToggleButton.setIcon( null );
			ivjResetToggleButton.setAlignmentY(0.5F);
			ivjResetToggleButton.setText("Reset");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetToggleButton;
}
/**
 * Return the StartToggleButton property value.
 * 
 * @return TekPushButton
 */
private TekPushButton getStartToggleButton() {
	if (ivjStartToggleButton == null) {
		try {
			ivjStartToggleButton = new tek.swing.support.TekPushButton();
			ivjStartToggleButton.setName("StartToggleButton");
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjStartToggleButton.setIcon(new javax.swing.ImageIcon( getClass().getResource( "/run_xga.gif") ));
			}
			else {
				ivjStartToggleButton.setIcon(new javax.swing.ImageIcon( getClass().getResource( "/run.gif") ));
			}
			ivjStartToggleButton.setToolTipText("Start");
			ivjStartToggleButton.setAlignmentY(0.5F);
			ivjStartToggleButton.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartToggleButton;
}
/**
 * Return the StateLabel property value.
 * 
 * @return tek.swing.support.TekTextField
 */
private tek.swing.support.TekTextField getStateLabel() {
	// Starts as Ready, the state text that the state handler and the start action both treat as
	// idle.
	if (ivjStateLabel == null) {
		try {
			ivjStateLabel = new tek.swing.support.TekTextField();
			ivjStateLabel.setName("StateLabel");
			ivjStateLabel.setText("Ready");
			ivjStateLabel.setEditable(false);
			ivjStateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStateLabel;
}
/**
 * Return the StopToggleButton property value.
 * 
 * @return TekPushButton
 */
private TekPushButton getStopToggleButton() {
	if (ivjStopToggleButton == null) {
		try {
			ivjStopToggleButton = new tek.swing.support.TekPushButton();
			ivjStopToggleButton.setName("StopToggleButton");
			ivjStopToggleButton.setToolTipText("Stop");
			ivjStopToggleButton.setAlignmentY(0.5F);
			ivjStopToggleButton.setText("");
			ivjStopToggleButton.setSelected(true);
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjStopToggleButton.setIcon(new javax.swing.ImageIcon( getClass().getResource( "/stop_xga.gif")));
			}
			else {
				ivjStopToggleButton.setIcon(new javax.swing.ImageIcon( getClass().getResource( "/stop.gif")));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStopToggleButton;
}
/**
 * Prints the Throwable and its stack trace to standard output and returns, so the calling wrapper
 * finishes normally.
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initConnections() throws java.lang.Exception {
	getStopToggleButton().addActionListener(ivjEventHandler);
	getPauseToggleButton().addActionListener(ivjEventHandler);
	getStartToggleButton().addActionListener(ivjEventHandler);
	getResetToggleButton().addActionListener(ivjEventHandler);
	getModeComboBox().addTekLabelledComboBoxListener(ivjEventHandler);
}
/**
 * Grid: the state field spans three columns in row 0; start and stop sit in columns 0 and 2 of row
 * 1, and reset and pause in row 2; the mode combo spans row 3 and takes all extra height through
 * weighty.
 */
private void initialize() {
	try {
		this.setName("SequencerControlPanel2");
		this.setPreferredSize(new java.awt.Dimension(112, 185));
		java.awt.GridBagConstraints constraintsStartToggleButton19 = new java.awt.GridBagConstraints();
		constraintsStartToggleButton19.gridx = 0; constraintsStartToggleButton19.gridy = 1;
		constraintsStartToggleButton19.insets = new java.awt.Insets(4, 4, 4, 4);
		this.setLayout(new java.awt.GridBagLayout());
		this.setSize(112, 185);
		this.setMaximumSize(new java.awt.Dimension(112, 255));
		this.setMinimumSize(new java.awt.Dimension(112, 185));
		// Runs after the VGA sizes above are set, so the mapped sizes replace them. The child
		// controls it sizes are created here by their getters and are the same ones added below.
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			mapToXGA();
		}
		this.add(getStartToggleButton(), constraintsStartToggleButton19);

		java.awt.GridBagConstraints constraintsStopToggleButton17 = new java.awt.GridBagConstraints();
		constraintsStopToggleButton17.gridx = 2; constraintsStopToggleButton17.gridy = 1;
		constraintsStopToggleButton17.insets = new java.awt.Insets(4, 4, 4, 4);
		this.add(getStopToggleButton(), constraintsStopToggleButton17);

		java.awt.GridBagConstraints constraintsResetToggleButton = new java.awt.GridBagConstraints();
		constraintsResetToggleButton.gridx = 0; constraintsResetToggleButton.gridy = 2;
		constraintsResetToggleButton.insets = new java.awt.Insets(4, 4, 2, 4);
		this.add(getResetToggleButton(), constraintsResetToggleButton);

		java.awt.GridBagConstraints constraintsPauseToggleButton = new java.awt.GridBagConstraints();
		constraintsPauseToggleButton.gridx = 2; constraintsPauseToggleButton.gridy = 2;
		constraintsPauseToggleButton.insets = new java.awt.Insets(4, 4, 2, 4);
		this.add(getPauseToggleButton(), constraintsPauseToggleButton);

		java.awt.GridBagConstraints constraintsStateLabel = new java.awt.GridBagConstraints();
		constraintsStateLabel.gridx = 0; constraintsStateLabel.gridy = 0;
		constraintsStateLabel.gridwidth = 3;
		constraintsStateLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsStateLabel.weightx = 1.0;
		constraintsStateLabel.ipady = 4;
		constraintsStateLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		this.add(getStateLabel(), constraintsStateLabel);

		java.awt.GridBagConstraints constraintsModeComboBox = new java.awt.GridBagConstraints();
		constraintsModeComboBox.gridx = 0; constraintsModeComboBox.gridy = 3;
		constraintsModeComboBox.gridwidth = 3;
		constraintsModeComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsModeComboBox.weightx = 1.0;
		constraintsModeComboBox.weighty = 1.0;
		constraintsModeComboBox.insets = new java.awt.Insets(2, 4, 2, 4);
		this.add(getModeComboBox(), constraintsModeComboBox);
		// Listeners are attached last, once every control exists and has been added.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
     // Set outside the try block so the background applies even if building the controls fails.
     this.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
}
/**
 * Starts the application.
 */
public static void main(java.lang.String[] args) {
	try {
			// The look and feel is installed before the panel is created so its components pick it
			// up.
			javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			javax.swing.JFrame frame = new javax.swing.JFrame();
			SequencerControlPanel2 aSequencerControlPanel2;
			aSequencerControlPanel2 = new SequencerControlPanel2();
			frame.setContentPane(aSequencerControlPanel2);
			frame.setSize(130,170);
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {
			        System.exit(0);
			    };
			});
			frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Passes the selected mode to the model. The items come from the model's valid mode strings, which
 * is what the cast to String relies on.
 */
public void modeComboBox_ActionPerformed(java.util.EventObject newEvent) {
	getModelObject().setSequencingMode( (String)getModeComboBox().getComboBox().getSelectedItem() );
}
/**
 * Updates the state label, start icon, cursor and mode selection from model changes.
 */
public void modelObject_PropertyChange(java.beans.PropertyChangeEvent evt) 
{
	// For both handled properties the new value is cast to String; a non-String or null value
	// throws, and connEtoC1 prints the exception.
	String propName = evt.getPropertyName();
  	
	// Ready restores the default cursor. A state text starting with Paused swaps the start icon to
	// resume and also restores the cursor. Both undo the wait cursor set when sequencing resumes.
	if (propName.equals("sequencerState"))
	{
   		String sMessage = (String)evt.getNewValue();
   		getStateLabel().setText(sMessage);
		if (sMessage.equals( "Ready" )) 
		{
			Window parent = TekJWindow.getTekJWindow();
			if (parent != null)
				parent.setCursor(Cursor.getDefaultCursor());
		}
		else if (sMessage.indexOf("Paused") == 0) 
		{
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				getStartToggleButton().setIcon(new javax.swing.ImageIcon( getClass().getResource( "/resume_xga.gif")));
			}
			else {
				getStartToggleButton().setIcon(new javax.swing.ImageIcon( getClass().getResource( "/resume.gif")));
			}
	   		Window parent = TekJWindow.getTekJWindow();
			if (parent != null)
		   		parent.setCursor(Cursor.getDefaultCursor());
		}
	}
	else if (propName.equals("sequencerMode"))
	{
		String sMessage = (String)evt.getNewValue();
		getModeComboBox().getComboBox().setSelectedItem( sMessage );
	}
}
/**
 * Handles only sequencerMode and selects the new mode in the drop-down; unlike the inner handler,
 * it does not check the event source.
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	if( evt.getPropertyName().equals( "sequencerMode" ) ) {
		getModeComboBox().getComboBox().setSelectedItem( (String)evt.getNewValue() );
	}
}
public void removeSequencerControlPanel2Listener( tek.util.swing.SequencerControlPanel2Listener newListener ) {
	fieldSequencerControlPanel2ListenerEventMulticaster = tek.util.swing.SequencerControlPanel2ListenerEventMulticaster.remove( fieldSequencerControlPanel2ListenerEventMulticaster, newListener );
}
public void resetToggleButton_ActionEvents() {
	getModelObject().resetMeasurement();
}
/**
 * Enables or disables the panel and all of its child components.
 */
public void setEnabled ( boolean bEnable ) {
	// Applies the flag to the panel and then to each direct child, so every button, the state
	// field and the combo follow it.
	super.setEnabled( bEnable );
	Component []components = this.getComponents();
	int iCount = components.length;

	for (int ii=0; ii<iCount; ii++) {
		components[ii].setEnabled( bEnable );
	}
}
/**
 * Set the ModelObject property value.
 * 
 * @param newValue tek.util.Sequencer
 */
public void setModelObject(Sequencer newValue) {
	// Identity check: passing the model already held does nothing, so the combo is not rebuilt.
	if (ivjModelObject != newValue) {
		try {
			Sequencer oldValue = getModelObject();
			/* Stop listening for events from the current object */
			if (ivjModelObject != null) {
				ivjModelObject.removePropertyChangeListener(ivjEventHandler);
			}
			ivjModelObject = newValue;

			/* Listen for events from the new object */
			if (ivjModelObject != null) {
				ivjModelObject.addPropertyChangeListener(ivjEventHandler);
			}
			// The combo is refilled only after the listener swap and the change event. With a null
			// new model the refill throws NullPointerException, which handleException prints, and
			// the old items stay.
			firePropertyChange("modelObject", oldValue, newValue);
			getModeComboBox().setModel( new DefaultComboBoxModel( getModelObject().getValidModeStrings().toArray() ) );
			// The row count equals the number of valid modes, so the drop-down lists them all
			// without scrolling; five modes give five visible rows.
			getModeComboBox().getComboBox().setMaximumRowCount( getModelObject().getValidModeStrings().toArray().length );
			// Selects the model's current mode in the newly built list.
			getModeComboBox().getComboBox().setSelectedItem( getModelObject().getSequencingMode() );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Starts sequencing when ready, or resumes it when paused.
 */
public void startToggleButton_ActionEvents() {
    try
	{
		// Ready starts sequencing. A state name containing Paused anywhere, not only at the start,
		// resumes it and shows the wait cursor. Any other state makes the click do nothing to the
		// model.
		String stateName = getModelObject().getActiveStateName();
		if (stateName.equals( "Ready" ))
			getModelObject().startSequencing();
		else if (stateName.indexOf("Paused") > -1)
		{
			getModelObject().continueSequencing();
			// The wait cursor stays until the model reports Ready or a state starting with Paused,
			// when modelObject_PropertyChange restores the default.
			Window parent = TekJWindow.getTekJWindow();
			if (parent != null)
				parent.setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		}
	}
	catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 *  Scale Sizes to XGA
 **/
private void mapToXGA() {
	// Hands VGA base sizes to the display size mapper: size, maximum, minimum and preferred for
	// the panel, then maximum and minimum for the combo and the four buttons. The minimum width
	// given here is 80, not the 112 set in initialize.
	DisplaySizeMapper dsm = DisplaySizeMapper.getDisplaySizeMapper();
	dsm.mapSizeVGAToXGA( this, 112, 185 );
	dsm.mapMaximumSizeVGAToXGA( this, 112, 255 );
	dsm.mapMinimumSizeVGAToXGA( this, 80, 185 );
	dsm.mapPreferredSizeVGAToXGA( this, 112, 185 );
	dsm.mapMaximumSizeVGAToModifiedXGA( getModeComboBox(), 90, 70 );
	dsm.mapMaximumSizeVGAToModifiedXGA( getPauseToggleButton(), 70, 47 );
	dsm.mapMaximumSizeVGAToModifiedXGA( getResetToggleButton(), 70, 47 );
	dsm.mapMaximumSizeVGAToModifiedXGA( getStartToggleButton(), 70, 47 );
	dsm.mapMaximumSizeVGAToModifiedXGA( getStopToggleButton(), 70, 47 );
	dsm.mapMinimumSizeVGAToModifiedXGA( getModeComboBox(), 70, 47 );
	dsm.mapMinimumSizeVGAToModifiedXGA( getPauseToggleButton(), 70, 47 );
	dsm.mapMinimumSizeVGAToModifiedXGA( getResetToggleButton(), 70, 47 );
	dsm.mapMinimumSizeVGAToModifiedXGA( getStartToggleButton(), 70, 47 );
	dsm.mapMinimumSizeVGAToModifiedXGA( getStopToggleButton(), 70, 47 );
}
}
