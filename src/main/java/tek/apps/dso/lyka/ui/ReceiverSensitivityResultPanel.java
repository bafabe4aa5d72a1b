/*
 * Records receiver and squelch peak voltages and an EL_18 response choice, and shows a pass/fail
 * indicator for each test and one for all of them. Child components are built lazily by getters
 * and placed with absolute bounds in initialize. One action listener sends each button press to a
 * handler that reads values and verdicts from rsTest, which is fetched from the application at the
 * end of initialize. Done flags connect the handlers: a test's indicator appears once both of its
 * peaks are recorded, and the overall indicator appears once all five flags are set. resetAll
 * clears the flags, fields and indicators, and a static accessor hands out one lazily created
 * shared instance.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionListener;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.PassFailIndicator;

public class  ReceiverSensitivityResultPanel extends javax.swing.JPanel
{
	/**
	 * The one listener registered on all four buttons in initConnections picks its handler by
	 * comparing the event source with each getter's result.
	 */
	class IvjEventHandler implements ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// Identity comparison works because each getter returns the same cached component
			// after its first call, so it matches the object the listener was attached to.
			if (e.getSource() == ReceiverSensitivityResultPanel.this.getEL_Responding())
				connEtoC1();
			if (e.getSource() == ReceiverSensitivityResultPanel.this.getEL_NotResponding())
				connEtoC2();
			if (e.getSource() == ReceiverSensitivityResultPanel.this.getRecordButton())
				connEtoC3();
			if (e.getSource() == ReceiverSensitivityResultPanel.this.getViewWizardButton())
				connEtoC4();
		};
	};
	private tek.swing.support.TekLabel ivjEL_18Label = null;
	private tek.swing.support.TekToggleButton ivjEL_NotResponding = null;
	private tek.swing.support.TekToggleButton ivjEL_Responding = null;
	private tek.swing.support.TekLabel ivjHeadingLabel = null;
	private tek.swing.support.TekLabel ivjNegativeLabel = null;
	private tek.swing.support.TekLabel ivjPositiveLabel = null;
	private tek.swing.support.TekLabel ivjResultLabel = null;
	private tek.swing.support.TekLabel ivjSquelchLabel = null;
	private tek.swing.support.TekLabelledComboBox ivjPeakComboBox = null;
	private tek.swing.support.TekPushButton ivjRecordButton = null;
	private tek.swing.support.TekLabelledComboBox ivjTestsComboBox = null;
	private tek.swing.support.TekLabelledPanel ivjELPanel = null;
	private tek.swing.support.TekLabelledPanel ivjResultsPanel = null;

	/**
	 * Stays null until the first EL_18 press, so before that the two toggles are not exclusive;
	 * resetAll only regroups them once the group exists.
	 */
	private javax.swing.ButtonGroup aButtonGroup;

	/**
	 * Field initializers run before the constructor body, so the handler already exists when
	 * initialize calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private tek.swing.support.TekTextField ivjSquelchNegativeTField = null;
	private tek.swing.support.TekTextField ivjSquelchPositiveTField = null;
	private tek.util.swing.PassFailIndicator ivjELPFI = null;
	private tek.util.swing.PassFailIndicator ivjOverAllPFI = null;
	private tek.util.swing.PassFailIndicator ivjSquelchPFI = null;

	// Static variables which is used as identification for gui elements of Squelch Test.
	public static final String RECEIVER             = "Receiver";
	public static final String SQUELCH              = "Squelch";

	public static final String POSITIVE_PEAK        = "Positive";
	public static final String NEGATIVE_PEAK        = "Negative";

	// Following flags are set to indicate if the present test is done.
	private boolean isRecieverPositiveDone = false;
	private boolean isRecieverNegativeDone = false;

	private boolean isSquelchPositiveDone  = false;
	private boolean isSquelchNegativeDone  = false;

	private boolean isEL_18Done            = false;
	private boolean isOverALLDone          = false;

	/**
	 * Holds the instance returned by getReceiverSensitivityResultPanel; instances built with the
	 * public constructor are not stored here.
	 */
	private static ReceiverSensitivityResultPanel aReceiverSensitivityResultPanel = null;
	private tek.swing.support.TekLabel ivjOverallResultLabel = null;
	private tek.swing.support.TekLabel ivjReceiverLabel = null;
	private tek.swing.support.TekTextField ivjReceiverNegativeTField = null;
	private tek.util.swing.PassFailIndicator ivjReceiverPFI = null;
	private tek.swing.support.TekTextField ivjReceiverPositiveTField = null;
	/**
	 * Assigned at the end of initialize; every handler reads peaks, states and remarks through it.
	 */
	private tek.apps.dso.lyka.interfaces.SquelchMeasurementInterface rsTest = null;
	tek.util.NumberToScientificFormatter formatter = null;
	private tek.swing.support.TekPushButton ivjViewWizardButton = null;
public ReceiverSensitivityResultPanel() {
	super();
	initialize();
}
/**
 * Called by both EL handlers before they read the state, so the group is made on the first press
 * and later calls do nothing. Adding the already selected toggle to a group with no selection
 * keeps it selected, so the first press is not undone.
 */
private void addButtonsToBGroup() {
	if( aButtonGroup == null )
	{
		aButtonGroup = new javax.swing.ButtonGroup();

		aButtonGroup.add(getEL_Responding());
		aButtonGroup.add(getEL_NotResponding());
	}
}
/**
 * Requires all five done flags. It is called after every record and EL press, so once complete it
 * re-queries rsTest and refreshes the overall indicator each time. Example: record receiver
 * positive and negative, then squelch positive and negative, then press Responding; only that last
 * call shows the indicator.
 */
private void callOverAllResult() {
	if( isRecieverPositiveDone && isRecieverNegativeDone &&
			isSquelchPositiveDone  && isSquelchNegativeDone  &&
			isEL_18Done )
	{
		int state = rsTest.getOverallPassFailState();
		String remarks = rsTest.getOverallRemarks();
		getOverAllPFI().setVisible(true);
		getOverAllPFI().setState( state);
		getOverAllPFI().setRemarks( remarks );

	}
}
/**
 * connEtoC1:  (EL_Responding.action. --> ReceiverSensitivityResultPanel.eL_Responding_ActionEvents())
 */
private void connEtoC1() {
	// handleException has an empty body, so any throwable raised by the handler stops that handler
	// and is dropped without a trace.
	try {
		this.eL_Responding_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (EL_NotResponding.action.actionPerformed(java.awt.event.ActionEvent) --> ReceiverSensitivityResultPanel.eL_NotResponding_ActionEvents())
 */
private void connEtoC2() {
	try {
		this.eL_NotResponding_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (RecordButton.action.actionPerformed(java.awt.event.ActionEvent) --> ReceiverSensitivityResultPanel.recordButton_ActionEvents())
 */
private void connEtoC3() {
	try {
		this.recordButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (viewWizardButton.action.actionPerformed(java.awt.event.ActionEvent) --> ReceiverSensitivityResultPanel.viewWizardButton_ActionEvents())
 */
private void connEtoC4() {
	try {
		this.viewWizardButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Passes 1 to getEL_18_PassFailState, where the Responding handler passes 0. The flag is set
 * before callOverAllResult so this press counts toward the overall result.
 */
public void eL_NotResponding_ActionEvents() {
	isEL_18Done = true;
	addButtonsToBGroup();
	int state = rsTest.getEL_18_PassFailState( 1 );
	String remarks = rsTest.getEL_18_Remarks();

	getELPFI().setVisible(true);
	getELPFI().setState(state);
	getELPFI().setRemarks(remarks);

	callOverAllResult();
}
public void eL_Responding_ActionEvents() {
	addButtonsToBGroup();

	isEL_18Done = true;
	int state = rsTest.getEL_18_PassFailState( 0 );
	String remarks = rsTest.getEL_18_Remarks();

	getELPFI().setVisible(true);
	getELPFI().setRemarks( remarks );
	getELPFI().setState(state);

	callOverAllResult();

}
private static void getBuilderData() {
}
/**
 * Return the EL_18Label property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getEL_18Label() {
	// The field is assigned before the setters run, so if a setter throws, the partly configured
	// label is still kept and returned on later calls. Every getter below follows this pattern.
	if(ivjEL_18Label==null){
		try{
			ivjEL_18Label = new tek.swing.support.TekLabel();
			ivjEL_18Label.setName("EL_18Label");
			ivjEL_18Label.setText("EL_18");
			ivjEL_18Label.setBounds(9 ,11 ,71 ,17 );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEL_18Label;
}
/**
 * Return the EL_NotResponding property value.
 * @return tek.swing.support.TekToggleButton
 */
private tek.swing.support.TekToggleButton getEL_NotResponding() {
	if(ivjEL_NotResponding==null){
		try{
			ivjEL_NotResponding = new tek.swing.support.TekToggleButton();
			ivjEL_NotResponding.setName("EL_NotResponding");
			ivjEL_NotResponding.setText("Not Responding");
			// mapToXGA repeats these VGA bounds as literals, so a change here must be made there
			// too.
			ivjEL_NotResponding.setBounds(190 ,7 ,100 ,28 );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEL_NotResponding;
}
/**
 * Return the EL_Responding property value.
 * @return tek.swing.support.TekToggleButton
 */
private tek.swing.support.TekToggleButton getEL_Responding() {

	if(ivjEL_Responding==null){
		try{
			ivjEL_Responding = new tek.swing.support.TekToggleButton();
			ivjEL_Responding.setName("EL_Responding");
			ivjEL_Responding.setText("Responding");
			ivjEL_Responding.setBounds(80 ,7 ,100 ,28 );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEL_Responding;
}
/**
 * Return the ELPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private tek.swing.support.TekLabelledPanel getELPanel() {
	if(ivjELPanel==null){
		try{
			ivjELPanel = new tek.swing.support.TekLabelledPanel();
			ivjELPanel.setName("ELPanel");
			// Null layout means the children keep the absolute bounds set in their own getters.
			ivjELPanel.setLayout(null);
			ivjELPanel.setBounds( 5 ,94 ,386 ,42 );
			ivjELPanel.setTitle("");

			// getELPanel is called again here, but the field is already assigned, so it returns
			// the same panel and does not recurse.
			getELPanel().add(getEL_18Label(), getEL_18Label().getName());
			getELPanel().add(getEL_Responding(), getEL_Responding().getName());
			getELPanel().add(getEL_NotResponding(), getEL_NotResponding().getName());
			getELPanel().add(getELPFI(), getELPFI().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjELPanel;
}
/**
 * Return the ELPFI property value.
 * @return tek.util.swing.PassFailIndicator
 */
private tek.util.swing.PassFailIndicator getELPFI() {
	if(ivjELPFI==null){
		try{
			ivjELPFI = new tek.util.swing.PassFailIndicator();
			ivjELPFI.setName("ELPFI");
			// Only the location is set. The size is left to PassFailIndicator, and mapToXGA reads
			// back whatever width and height it has.
			ivjELPFI.setLocation( 300 ,5  );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjELPFI;
}
/**
 * Return the HeadingLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getHeadingLabel() {
	if(ivjHeadingLabel==null){
		try{
			ivjHeadingLabel = new tek.swing.support.TekLabel();
			ivjHeadingLabel.setName("HeadingLabel");
			ivjHeadingLabel.setText("Receiver Sensitivity Analysis");
			ivjHeadingLabel.setBounds(127 ,4 ,233 ,14 );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeadingLabel;
}
/**
 * Return the NegativeLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getNegativeLabel() {
	if(ivjNegativeLabel==null){
		try{
			ivjNegativeLabel = new tek.swing.support.TekLabel();
			ivjNegativeLabel.setName("NegativeLabel");
			ivjNegativeLabel.setText("Negative");
			ivjNegativeLabel.setBounds(205, 4, 80, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNegativeLabel;
}
/**
 * Return the OverAllPFI property value.
 * @return tek.util.swing.PassFailIndicator
 */
private tek.util.swing.PassFailIndicator getOverAllPFI() {
	if(ivjOverAllPFI==null){
		try{
			ivjOverAllPFI = new tek.util.swing.PassFailIndicator();
			ivjOverAllPFI.setName("OverAllPFI");
			ivjOverAllPFI.setLocation( 425 ,175  );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverAllPFI;
}
/**
 * Return the OverallResultLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getOverallResultLabel() {
	if(ivjOverallResultLabel==null){
		try{
			ivjOverallResultLabel = new tek.swing.support.TekLabel();
			ivjOverallResultLabel.setName("OverallResultLabel");
			ivjOverallResultLabel.setText("Overall Result");
			ivjOverallResultLabel.setBounds(341,177,83,23);
			// Right alignment puts the text against the overall indicator: the label spans x 341
			// to 424, and the indicator starts at x 425.
			ivjOverallResultLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverallResultLabel;
}
/**
 * Return the PeakComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private tek.swing.support.TekLabelledComboBox getPeakComboBox() {
	if(ivjPeakComboBox==null){
		try{
			ivjPeakComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjPeakComboBox.setName("PeakComboBox");
			ivjPeakComboBox.setBounds( 14 ,95 ,87 ,47 );
			ivjPeakComboBox.setTitle("Peak");
			// The item order matters, because resetAll selects index 0, which makes Positive the
			// default peak.
			ivjPeakComboBox.getComboBox().addItem(POSITIVE_PEAK);
			ivjPeakComboBox.getComboBox().addItem(NEGATIVE_PEAK);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPeakComboBox;
}
/**
 * Return the PositiveLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getPositiveLabel() {
	if(ivjPositiveLabel==null){
		try{
			ivjPositiveLabel = new tek.swing.support.TekLabel();
			ivjPositiveLabel.setName("PositiveLabel");
			ivjPositiveLabel.setText("Positive");
			ivjPositiveLabel.setBounds(116, 4, 80, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPositiveLabel;
}
/**
 * Return the ReceiverLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getReceiverLabel() {
	if(ivjReceiverLabel==null){
		try{
			ivjReceiverLabel = new tek.swing.support.TekLabel();
			ivjReceiverLabel.setName("ReceiverLabel");
			ivjReceiverLabel.setText("Receiver Level");
			ivjReceiverLabel.setBounds(8, 26, 88, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReceiverLabel;
}
/**
 * Return the ReceiverNegativeTField property value.
 * @return tek.swing.support.TekTextField
 */
private tek.swing.support.TekTextField getReceiverNegativeTField() {
	if(ivjReceiverNegativeTField==null){
		try{
			ivjReceiverNegativeTField = new tek.swing.support.TekTextField();
			ivjReceiverNegativeTField.setName("ReceiverNegativeTField");
			ivjReceiverNegativeTField.setBounds(205, 26, 80, 21);
			// Read only; the field is filled only by recordButton_ActionEvents and cleared by
			// resetAll.
			ivjReceiverNegativeTField.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReceiverNegativeTField;
}
/**
 * Return the ReceiverPFI property value.
 * @return tek.util.swing.PassFailIndicator
 */
private tek.util.swing.PassFailIndicator getReceiverPFI() {
	if(ivjReceiverPFI==null){
		try{

			ivjReceiverPFI = new tek.util.swing.PassFailIndicator();
			ivjReceiverPFI.setName("ReceiverPFI");
			ivjReceiverPFI.setLocation( 305 ,24  );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReceiverPFI;
}
/**
 * Return the ReceiverPositiveTField property value.
 * @return tek.swing.support.TekTextField
 */
private tek.swing.support.TekTextField getReceiverPositiveTField() {
	if(ivjReceiverPositiveTField==null){
		try{
			ivjReceiverPositiveTField = new tek.swing.support.TekTextField();
			ivjReceiverPositiveTField.setName("ReceiverPositiveTField");
			ivjReceiverPositiveTField.setBounds(116, 26, 80, 21);
			ivjReceiverPositiveTField.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReceiverPositiveTField;
}
/**
 * Creates the panel on the first call and returns that same object afterwards. There is no
 * synchronization, so the first call should come from a single thread.
 */
public static ReceiverSensitivityResultPanel getReceiverSensitivityResultPanel() {
	if( aReceiverSensitivityResultPanel == null )
		aReceiverSensitivityResultPanel = new ReceiverSensitivityResultPanel();

	return	aReceiverSensitivityResultPanel;
}
/**
 * Return the RecordButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getRecordButton() {
	if(ivjRecordButton==null){
		try{
			ivjRecordButton = new tek.swing.support.TekPushButton();
			ivjRecordButton.setName("RecordButton");
			ivjRecordButton.setText("Record");
			ivjRecordButton.setBackground(java.awt.Color.red);
			ivjRecordButton.setBounds( 27 ,157 ,61 ,30 );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecordButton;
}
/**
 * Return the ResultLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getResultLabel() {
	if(ivjResultLabel==null){
		try{
			ivjResultLabel = new tek.swing.support.TekLabel();
			ivjResultLabel.setName("ResultLabel");
			ivjResultLabel.setText("Result");
			ivjResultLabel.setBounds(305, 4, 77, 17);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultLabel;
}
/**
 * Return the ResultsPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private tek.swing.support.TekLabelledPanel getResultsPanel() {
	if(ivjResultsPanel==null){
		try{
			ivjResultsPanel = new tek.swing.support.TekLabelledPanel();
			ivjResultsPanel.setName("ResultsPanel");
			ivjResultsPanel.setLayout(null);
			// The ELPanel is placed at (5,94) inside this panel, which puts it at about x 125, y
			// 124 in the outer panel.
			ivjResultsPanel.setBounds( 120 ,30 ,396 ,140 );
			ivjResultsPanel.setTitle("");
			getResultsPanel().add(getSquelchLabel(), getSquelchLabel().getName());
			getResultsPanel().add(getReceiverLabel(), getReceiverLabel().getName());
			getResultsPanel().add(getNegativeLabel(), getNegativeLabel().getName());
			getResultsPanel().add(getResultLabel(), getResultLabel().getName());
			getResultsPanel().add(getPositiveLabel(), getPositiveLabel().getName());
			getResultsPanel().add(getELPanel(), getELPanel().getName());
			getResultsPanel().add(getSquelchNegativeTField(), getSquelchNegativeTField().getName());
			getResultsPanel().add(getReceiverNegativeTField(), getReceiverNegativeTField().getName());
			getResultsPanel().add(getReceiverPositiveTField(), getReceiverPositiveTField().getName());
			getResultsPanel().add(getSquelchPositiveTField(), getSquelchPositiveTField().getName());
			getResultsPanel().add(getSquelchPFI(), getSquelchPFI().getName());
			getResultsPanel().add(getReceiverPFI(), getReceiverPFI().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultsPanel;
}
/**
 * Return the SquelchLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getSquelchLabel() {
	if(ivjSquelchLabel==null){
		try{
			ivjSquelchLabel = new tek.swing.support.TekLabel();
			ivjSquelchLabel.setName("SquelchLabel");
			ivjSquelchLabel.setText("Squelch Level");
			ivjSquelchLabel.setBounds(8, 60, 90, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSquelchLabel;
}
/**
 * Return the SquelchNegativeTField property value.
 * @return tek.swing.support.TekTextField
 */
private tek.swing.support.TekTextField getSquelchNegativeTField() {
	if(ivjSquelchNegativeTField==null){
		try{
			ivjSquelchNegativeTField = new tek.swing.support.TekTextField();
			ivjSquelchNegativeTField.setName("SquelchNegativeTField");
			ivjSquelchNegativeTField.setBounds( 205 ,60 ,80 ,21 );
			ivjSquelchNegativeTField.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSquelchNegativeTField;
}
/**
 * Return the SquelchPFI property value.
 * @return tek.util.swing.PassFailIndicator
 */
private tek.util.swing.PassFailIndicator getSquelchPFI() {
	if(ivjSquelchPFI==null){
		try{
			ivjSquelchPFI = new tek.util.swing.PassFailIndicator();
			ivjSquelchPFI.setName("SquelchPFI");
			ivjSquelchPFI.setLocation( 305 ,55  );
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSquelchPFI;
}
/**
 * Return the SquelchPositiveTField property value.
 * @return tek.swing.support.TekTextField
 */
private tek.swing.support.TekTextField getSquelchPositiveTField() {
	if(ivjSquelchPositiveTField==null){
		try{
			ivjSquelchPositiveTField = new tek.swing.support.TekTextField();
			ivjSquelchPositiveTField.setName("SquelchPositiveTField");
			ivjSquelchPositiveTField.setBounds(116, 60, 80, 21);
			ivjSquelchPositiveTField.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSquelchPositiveTField;
}
/**
 * Return the TestsComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private tek.swing.support.TekLabelledComboBox getTestsComboBox() {
	if(ivjTestsComboBox==null){
		try{
			ivjTestsComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjTestsComboBox.setName("TestsComboBox");
			ivjTestsComboBox.setBounds( 14 ,38 ,87 ,47 );
			ivjTestsComboBox.setTitle("Test");
			// resetAll selects index 0, so Receiver is the default test.
			ivjTestsComboBox.getComboBox().addItem(RECEIVER);
			ivjTestsComboBox.getComboBox().addItem(SQUELCH);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestsComboBox;
}
/**
 * Return the ViewWizardButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getViewWizardButton() {
	if(ivjViewWizardButton==null){
		try{
			ivjViewWizardButton = new tek.swing.support.TekPushButton();
			ivjViewWizardButton.setName("ViewWizardButton");
			ivjViewWizardButton.setText("View");
			ivjViewWizardButton.setBounds(119,174,61,31);
			// Passes two strings to TekPushButton after the single-string call above; this last
			// call decides the final text.
			ivjViewWizardButton.setText("View", "Procedure");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjViewWizardButton;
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
	// Runs only after every button has been created and added, so each listener attaches to the
	// cached instance the handler later compares against.
	getEL_Responding().addActionListener(ivjEventHandler);
	getEL_NotResponding().addActionListener(ivjEventHandler);
	getRecordButton().addActionListener(ivjEventHandler);
	getViewWizardButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		javax.swing.UIManager.getLookAndFeel();
		// Installed before any child is created, because the getters are first called in the add
		// lines below; the look and feel is set through UIManager, so it also applies to
		// components created later elsewhere.
		javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		setName("tpanel");
		setLayout(null);
		setBackground(new java.awt.Color(39,78,117));  //039 078 117
		setSize(524,210);
		add(getHeadingLabel(), getHeadingLabel().getName());
		add(getOverallResultLabel(), getOverallResultLabel().getName());
		add(getRecordButton(), getRecordButton().getName());
		add(getTestsComboBox(), getTestsComboBox().getName());
		add(getPeakComboBox(), getPeakComboBox().getName());
		add(getResultsPanel(), getResultsPanel().getName());
		add(getOverAllPFI(), getOverAllPFI().getName());
		add(getViewWizardButton(), getViewWizardButton().getName());

		initConnections();

		// Runs after all components exist and are placed, and rescales their VGA bounds only when
		// the scope reports an XVGA display.
		if( tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay() )
		{
			mapToXGA();
		}

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Runs outside the try, so fields, indicators and combos are reset even if building threw. It
	// runs before rsTest is assigned, which is fine because resetAll does not use rsTest.
	resetAll();
	rsTest = tek.apps.dso.lyka.LykaApp.getApplication().getSquelchMeasurementInterface();
	// The formatter is created only here; the record handler depends on it to turn peak voltages
	// into text.
	formatter = new tek.util.NumberToScientificFormatter();
}
/**
 * Starts the application.
 * @param args java.lang.String An array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try {
		// Standalone runner that shows the panel in its own frame and exits the process when the
		// window closes.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ReceiverSensitivityResultPanel atpanel = new ReceiverSensitivityResultPanel();
		frame.setContentPane(atpanel);
		frame.setSize(atpanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
								{
									public void windowClosing(java.awt.event.WindowEvent e)
									{
										System.exit(0);
									};
								});
		frame.show();
		// Insets are known only after the frame has been shown. Adding them makes the content area
		// match the panel: a 524x210 panel with 4-pixel sides and a 23-pixel title bar gives a
		// 532x237 frame.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception)

	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
private void recordButton_ActionEvents() {
	// Both combos always hold one of their two items after resetAll, so the selected items are one
	// of the constants compared below.
	String test = (String)getTestsComboBox().getComboBox().getSelectedItem();
		String peak = (String)getPeakComboBox().getComboBox().getSelectedItem();
		double peakLevelVolt = 0.0;
		String peakValue     = "";

		// Example: Test Receiver with Peak Negative sets isRecieverNegativeDone, reads
		// getReceiverNegativePeak, and writes the formatted value followed by "V" into the
		// receiver negative field. Recording the same peak again overwrites the field and reads a
		// fresh value.
		if( test.equals (RECEIVER))
		{
			if( peak.equals(POSITIVE_PEAK))
			{
				isRecieverPositiveDone = true;
				peakLevelVolt = rsTest.getReceiverPositivePeak();
				// peakValue starts empty, so the field shows only the formatter's text for the
				// voltage plus the "V" suffix.
				peakValue = peakValue + formatter.stringForValue( peakLevelVolt )+"V";
				getReceiverPositiveTField().setText(peakValue);
			}
			else if(peak.equals(NEGATIVE_PEAK))
			{
				isRecieverNegativeDone = true;
				peakLevelVolt = rsTest.getReceiverNegativePeak();
				peakValue = peakValue + formatter.stringForValue( peakLevelVolt )+"V";
				getReceiverNegativeTField().setText(peakValue);
			}

			// Once both receiver peaks are done, each later receiver record re-queries the state
			// and remarks and refreshes the indicator.
			if( isRecieverPositiveDone  && isRecieverNegativeDone)
			{
				int rsState = rsTest.getReceiverPassFailState();
				String remarks = rsTest.getReceiverRemarks();
				getReceiverPFI().setVisible(true);
				getReceiverPFI().setState(rsState);
				getReceiverPFI().setRemarks( remarks );
			}
		}

		else if( test.equals (SQUELCH))
		{
			if( peak.equals(POSITIVE_PEAK))
			{
				isSquelchPositiveDone = true;
				peakLevelVolt = rsTest.getSquelchPositivePeak();
				peakValue = peakValue + formatter.stringForValue( peakLevelVolt )+"V";
				getSquelchPositiveTField().setText(peakValue);
			}
			else if(peak.equals(NEGATIVE_PEAK))
			{
				isSquelchNegativeDone = true;
				peakLevelVolt = rsTest.getSquelchNegativePeak();
				peakValue = peakValue + formatter.stringForValue( peakLevelVolt )+"V";
				getSquelchNegativeTField().setText(peakValue);
			}

			// Same rule as the receiver branch: the squelch indicator appears only after both
			// squelch peaks have been recorded.
			if( isSquelchPositiveDone && isSquelchNegativeDone)
			{
				int rsState = rsTest.getSquelchPassFailState();
				String remarks = rsTest.getSquelchRemarks();

				getSquelchPFI().setVisible(true);
				getSquelchPFI().setState(rsState);
				getSquelchPFI().setRemarks( remarks );
			}
		}
		// Runs whichever branch was taken, so the overall result can appear right after the last
		// missing peak is recorded.
		callOverAllResult();
}
public void resetAll() {
	if( aButtonGroup != null )
	{
		// Buttons are taken out of the group so that both can be deselected.
		aButtonGroup.remove(getEL_Responding());
		aButtonGroup.remove(getEL_NotResponding());
		getEL_Responding().setSelected(false);
		getEL_NotResponding().setSelected(false);
		aButtonGroup.add(getEL_NotResponding());
		aButtonGroup.add(getEL_Responding());

	}
	// Clearing the text fields and hiding all four indicators returns the display to the same
	// state it has right after construction.
	getReceiverPositiveTField().setText("");
	getReceiverNegativeTField().setText("");
	getSquelchPositiveTField().setText("");
	getSquelchNegativeTField().setText("");

	getReceiverPFI().setVisible(false);
	getSquelchPFI().setVisible(false);
	getELPFI().setVisible(false);
	getOverAllPFI().setVisible(false);

	getTestsComboBox().getComboBox().setSelectedIndex(0);
	getPeakComboBox().getComboBox().setSelectedIndex(0);

	isRecieverPositiveDone = false;
	isRecieverNegativeDone = false;

	isSquelchPositiveDone  = false;
	isSquelchNegativeDone  = false;

	// Clearing this flag means the EL_18 choice must be pressed again before the overall result
	// can reappear, even though the toggles are already deselected above.
	isEL_18Done            = false;

	isOverALLDone          = false;
}
/**
 * Shows state 1 with no remarks on the receiver or squelch indicator.
 */
private void setRSResult(String R_S) {
	PassFailIndicator pfi = null;

	if(R_S.equals(RECEIVER ))
		pfi = getReceiverPFI();
	else if( R_S.equals(SQUELCH))
		pfi = getSquelchPFI();

	pfi.setRemarks(" No remarks");
	pfi.setState(1);
	pfi.setVisible(true);
}
/**
 * Shows the procedure window from its own static accessor; this panel keeps no reference to it.
 */
public void viewWizardButton_ActionEvents() {

	ReceiverSensitivityTestProcedure.getReceiverSensitivityTestProcedure().setVisible(true);
}
/**
 * Reapplies every child's bounds through DisplaySizeMapper using the VGA numbers from the getters;
 * the panels use the Panel variant of the mapping call.
 */
private void mapToXGA() {
	tek.swing.support.DisplaySizeMapper mapper = tek.swing.support.DisplaySizeMapper.getDisplaySizeMapper();
	mapper.mapSizeVGAToXGA(this, 524, 210);

	mapper.mapBoundsVGAToRescalledModifiedXGA(getHeadingLabel(), 127, 4, 233, 14);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getOverallResultLabel(), 341,177,83,23);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getRecordButton(), 27 ,157 ,61 ,30 );
	// The width passed here is 110, where getTestsComboBox sets 87, so the XGA layout scales from
	// the wider value; the peak combo below does the same.
	mapper.mapBoundsVGAToRescalledModifiedXGA(getTestsComboBox(), 14 ,38 ,110 ,47 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getPeakComboBox(), 14 ,95 ,110 ,47 );

	mapper.mapBoundsVGAToRescalledModifiedXGAPanel( getResultsPanel() ,120 ,30 ,396 ,140 );

	mapper.mapBoundsVGAToRescalledModifiedXGA( getResultLabel(), 305, 4, 77, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGA( getSquelchLabel(), 8, 60, 90, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGA( getReceiverLabel(), 8, 26, 88, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGA( getNegativeLabel(), 205, 4, 80, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGA( getPositiveLabel(), 116, 4, 80, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getELPanel(), 5 ,94 ,386 ,42 );

	mapper.mapBoundsVGAToRescalledModifiedXGA(getEL_18Label(), 9 ,11 ,71 ,17 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getEL_Responding(), 80 ,7 ,100 ,28 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getEL_NotResponding(), 190 ,7 ,100 ,28 );
	// Indicator bounds are read back from the component rather than written as literals, because
	// their size is set by PassFailIndicator and not by this panel.
	mapper.mapBoundsVGAToRescalledModifiedXGA(getELPFI(),getELPFI().getX(),getELPFI().getY(),getELPFI().getWidth(),getELPFI().getHeight());

	mapper.mapBoundsVGAToRescalledModifiedXGA(getSquelchNegativeTField(), 205 ,60 ,80 ,21 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getReceiverNegativeTField() ,205 ,26 ,80 ,21 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getReceiverPositiveTField(), 116 ,26 ,80 ,21 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSquelchPositiveTField(), 116 ,60 ,80 ,21 );
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSquelchPFI(),getSquelchPFI().getX(),getSquelchPFI().getY(),getSquelchPFI().getWidth(),getSquelchPFI().getHeight());
	mapper.mapBoundsVGAToRescalledModifiedXGA(getReceiverPFI(),getReceiverPFI().getX(),getReceiverPFI().getY(),getReceiverPFI().getWidth(),getReceiverPFI().getHeight());
	mapper.mapBoundsVGAToRescalledModifiedXGA(getOverAllPFI(),getOverAllPFI().getX(),getOverAllPFI().getY(),getOverAllPFI().getWidth(),getOverAllPFI().getHeight());
	mapper.mapBoundsVGAToRescalledModifiedXGA( getViewWizardButton(), 119,174,61,31 );
}
}
