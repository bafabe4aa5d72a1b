/*
 * A Swing panel for viewing and editing the lower and upper limit of one named test. It lays out a
 * label, two knob-driven numeric inputs and a Default button at fixed VGA coordinates, and
 * rescales them when the scope reports an XGA display. Each component is created lazily by its
 * getter and cached in a field, so code reaches the components only through the getters. The
 * four-argument constructor puts the test name in the label before calling initialize(), because
 * initialize() looks up the limits interface by that label text and registers the panel on it. The
 * constructor then derives each input's allowed range and step from the value passed in. The
 * Default button reloads limits, and propertyChange keeps the text fields in step with the models.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.util.NumberToScientificFormatter;

/**
 * Panel showing a test name with editable lower and upper limit inputs and a button
 * that restores the default limits.
 */
public class TestLimitPanel extends javax.swing.JPanel implements ActionListener,PropertyChangeListener {
	/**
	 * Upper limit input; null until getMaxValue() first builds it.
	 */
	private tek.swing.support.TekLabelledNumericInput maxValue = null;
	/**
	 * Lower limit input; null until getMinValue() first builds it.
	 */
	private tek.swing.support.TekLabelledNumericInput minValue = null;
	private tek.swing.support.TekPushButton defaultButton = null;
	private tek.swing.support.TekLabel testNameLabel = null;
	
	//lower limit and upper limit for all tests. 
	double lowerLimit, upperLimit, minLower, minUpper, maxLower, maxUpper;
	
	//deviation from default to keep upper and lower limit
    double devMinus = 0.8, devPlus = 1.2;
    
    /**
     * Divides getResolution's power of ten so the knob step is three decades finer than the range
     * width; for a width of 0.2, getResolution gives 0.1 and the step becomes 1E-4.
     */
    double divisionFactor = 1000;  

/**
 * The label still reads "Testlabel" here, so initialize() registers with the limits interface
 * looked up under that text.
 */
public TestLimitPanel() {
	super();
	initialize();
}

/**
 * Default button handler: Inrush (0 to 1E-5) and Droop (0.22 to 0.33) get fixed limits, Signal
 * Rate gets its waiver limits, and every other test gets the default limits of its limits
 * interface. Model value and text field are written separately so the display shows the reloaded
 * numbers.
 */
public void actionPerformed(ActionEvent e) {
	new NumberToScientificFormatter(6);
    
	if(e.getSource() == this.getDefaultButton()){
		//determine which testname
		String tn = this.getTestName();
		if(tn != "Eye Diagram Test" || tn != "Monotonic Property"){

		if(tn.equals("Inrush Test")){
			lowerLimit = 0;
			upperLimit = 0.00001;
		}
		else if(tn.equals("Droop Test")){
		    	lowerLimit = 0.22;
		    	upperLimit = 0.33;
		}
		else{

			// For Signal Rate, the waiver bounds replace getUpper/getLower.
			if(tn.equals("Signal Rate")){			
				//lower limit is different
		    	upperLimit = LykaApp.getApplication().getMeasConfigureLimitsInterface(tn).getWaiverUpper();
		    	lowerLimit = LykaApp.getApplication().getMeasConfigureLimitsInterface(tn).getWaiverLower();
			}
			else{
				//upper and lower limit should be default upper and lower limit from the service
				//when user presses the default button
		    	upperLimit = LykaApp.getApplication().getMeasConfigureLimitsInterface(tn).getUpper();
		    	lowerLimit = LykaApp.getApplication().getMeasConfigureLimitsInterface(tn).getLower();
			}
		}
		//the min value input is disabled for these tests
		if(tn.equals("Consecutive Jitter") || tn.equals("Paired KJ Jitter") || tn.equals("Paired JK Jitter") ||tn.equals("Inrush Test")){
			//don't do anything since those values are disabled
		}
		else{
		// Reached only for tests other than the four whose lower input the constructor disables,
		// so disabled inputs keep their content.
		getMinValue().getModel().setValue(lowerLimit);
		String temp1 = Double.toString(lowerLimit);
		getMinValue().textFieldSetText(temp1);
		getMinValue().revalidate();
		repaint();
		}
		// The upper input is refreshed for every test, including those with a disabled lower
		// input.
		String temp2 = Double.toString(upperLimit);
		getMaxValue().getModel().setValue(upperLimit);
		getMaxValue().textFieldSetText(temp2);
		getMaxValue().revalidate();
		repaint();
		}
     }
	}
	
/** 
 * Return the DefaultButton property value.
 * @return tek.swing.support.TekPushButton
 */
private tek.swing.support.TekPushButton getDefaultButton() {
	// The listener is attached only when the button is first built, so repeated getter calls add
	// no duplicate listeners.
	if (defaultButton == null) {
		try {
			defaultButton = new tek.swing.support.TekPushButton();
			defaultButton.setName("DefaultButton");
			defaultButton.setFocusPainted(false);
			defaultButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			defaultButton.setActionCommand("Default");
			defaultButton.setMargin(new Insets(2,2,2,2));
			defaultButton.setMinimumSize(new Dimension(47,30));
			// The panel uses a null layout, so these bounds alone place the button.
			defaultButton.setBounds(328,12,58,30);
			defaultButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
			defaultButton.setText("Default");
			defaultButton.setMaximumSize(new Dimension(47,30));
			defaultButton.setAlignmentX(0.5f);
			defaultButton.addActionListener(this);
		} catch (java.lang.Throwable e) {
			//don't do anything.
			handleException(e);
		}
	}
	return defaultButton;
}

/** 
 * Return the MaxValue property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
public tek.swing.support.TekLabelledNumericInput getMaxValue() {
	// Built the same way as the lower input apart from its x position (212 instead of 108).
	if (maxValue == null) {
		try {
			maxValue = new tek.swing.support.TekLabelledNumericInput();
			maxValue.setName("MaxValue");
			maxValue.setAlignmentY(0.4893617f);
			maxValue.setMaximumSize(new Dimension(94,47));
			maxValue.setDesiredMPKnob(1);
			maxValue.setMinimumSize(new Dimension(75,47));
			maxValue.setBounds(212,5,103,43);
			maxValue.setTitle("Value");
			maxValue.setDesiredMPKnob(1);
			// Each input gets its own model, so value, range, resolution and units are independent
			// for the two inputs.
			tek.swing.support.KnobControllerModel model = new tek.swing.support.KnobControllerModel();
			maxValue.setModel(model);	
		} catch (java.lang.Throwable e) {
			//don't do anything.
			handleException(e);
		}
	}
	return maxValue;
}
/** 
 * Return the MinValue property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */	
public tek.swing.support.TekLabelledNumericInput getMinValue() {
	if (minValue == null) {
		try {
			minValue = new tek.swing.support.TekLabelledNumericInput();
			minValue.setName("MinValue");
			minValue.setAlignmentY(0.4893617f);
			minValue.setMaximumSize(new Dimension(94,47));
			minValue.setDesiredMPKnob(1);
			minValue.setMinimumSize(new Dimension(75,47));
			minValue.setBounds(108,5,103,43);
			minValue.setTitle("Value");
			minValue.setDesiredMPKnob(1);
			tek.swing.support.KnobControllerModel model = new tek.swing.support.KnobControllerModel();
			minValue.setModel(model);	
		} catch (java.lang.Throwable e) {
			//don't do anything.
			handleException(e);
		}
	}
	return minValue;
}
/** 
 * Return the TestNameLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getTestNameLabel() {
	// The label text is also the test name: getTestName() reads it back, and every test-specific
	// branch compares against it.
	if (testNameLabel == null) {
		try {
			testNameLabel = new tek.swing.support.TekLabel();
			testNameLabel.setName("TestNameLabel");
			testNameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			testNameLabel.setBounds(3,11,110,29);
			testNameLabel.setMinimumSize(new Dimension(52,14));
			testNameLabel.setText("Testlabel");
			testNameLabel.setMaximumSize(new Dimension(52,14));
			testNameLabel.setForeground(new Color(226,226,226));
			testNameLabel.setAlignmentX(0.5f);
			// The LEFT alignment set on the next line replaces this CENTER setting.
			testNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			testNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		} catch (java.lang.Throwable e) {
			//don't do anything.
			handleException(e);
		}
	}
	return testNameLabel;
}

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {}

/**
 * Initializes connections
 */
private void initialize() {

	// Exceptions go to handleException, whose body is empty, so a failed lookup skips every
	// remaining layout step without notice.
	try {
		//listen for limit changes of this test
		
		LykaApp.getApplication().getMeasConfigureLimitsInterface(getTestName()).addPropertyChangeListener(this);

		setName("TestLimitPanel");
		setBounds(new Rectangle(0,0,395,57));
		setLayout(null);
		setSize(395, 57);
		setMinimumSize(new Dimension(395,57));
		// Each component is added under its own name; under the null layout, the bounds set in the
		// getters decide placement.
		add(getTestNameLabel(), getTestNameLabel().getName());
		add(getMinValue(), getMinValue().getName());
		add(getMaxValue(), getMaxValue().getName());
		add(getDefaultButton(), getDefaultButton().getName());
		// Remapping runs after the add calls so the children it resizes already exist.
		if( tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()){
		  mapToXGA();
		}


	} catch (java.lang.Throwable e) {
		handleException(e);
	}

}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Standalone harness that shows the panel in a frame and exits the process when the window
	// closes.
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		TestLimitPanel aTestLimitPanel;
		aTestLimitPanel = new TestLimitPanel();
		frame.setContentPane(aTestLimitPanel);
		frame.setSize(aTestLimitPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		/* Show the frame */
		frame.show();
		// Insets are known only once the frame is shown; widening the frame by them makes the
		// content area match the panel's size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	} 
	
}

/**
 * Writes only the text fields; the models, and so getMinLimit/getMaxLimit, keep their previous
 * values.
 */
public void setDefaultValues(double min, double max){
	Double minDob = new Double(min);
	Double maxDob = new Double(max);
	
	getMinValue().textFieldSetText(minDob.toString());
	getMaxValue().textFieldSetText(maxDob.toString());   
    
}

public String getTestName(){
	return getTestNameLabel().getText();
}

public void setTestName(String testName){
	getTestNameLabel().setText(testName);
}

/**
 * Limits are read from the models, not from the text fields.
 */
public double getMaxLimit(){
	return getMaxValue().getModel().getValue();
}

public double getMinLimit(){
	return getMinValue().getModel().getValue();
}

/**
 * PropertyChange listener method implementation.
 */
public void propertyChange(PropertyChangeEvent pce) {
	// "value" events whose source is an input's model copy that model's value into the matching
	// text field.
	if(pce.getPropertyName().equals("value")){
		if(pce.getSource() == getMinValue().getModel()){
			Double dob = new Double((getMinValue().getModel().getValue()));
			getMinValue().textFieldSetText(dob.toString());
		}
		else if(pce.getSource() == getMaxValue().getModel()){
			Double dob = new Double((getMaxValue().getModel().getValue()));
			getMaxValue().textFieldSetText(dob.toString());
		
		}
	}
	else if(pce.getPropertyName().equals("Max Value")){
		// "Max Value" and "Min Value" events must carry a Double new value, or the cast throws
		// ClassCastException; the value goes to both model and text.
		getMaxValue().getModel().setValue((Double)pce.getNewValue());
		getMaxValue().textFieldSetText(((Double)pce.getNewValue()).toString());
	}
	else if(pce.getPropertyName().equals("Min Value")){
		getMinValue().getModel().setValue((Double)pce.getNewValue());
		getMinValue().textFieldSetText(((Double)pce.getNewValue()).toString());
	}
}

/**
 * Sets the range, resolution and value of the upper limit input.
 * @param d double
 */
public void setMaxComponentRange(double d) {
	// The allowed range is d scaled by devMinus and devPlus. For d = 0.5 the range is 0.4 to 0.6,
	// its width of 0.2 gives a resolution of 0.1, and dividing by divisionFactor sets the step to
	// 1E-4.
	new NumberToScientificFormatter(4);
    
    double dmin = d * devMinus;
	double dmax = d * devPlus;
    
    double res = getResolution(Math.abs(dmax - dmin));
    
    res = res/divisionFactor;
    
    // For d = 0 the width is 0, getResolution returns 1E-20 and res becomes 1E-23, which is not
    // zero.
    if (res == 0) {
        res = 0.001;
    }
    
    getMaxValue().getModel().setResolution(res);
    getMaxValue().getModel().setMinimumValue(dmin);
	getMaxValue().getModel().setMaximumValue(dmax);
	getMaxValue().getModel().setValue(d);
	getMaxValue().revalidate();
	
	// Test-specific bounds override the generic range after the value d has been set: Inrush is
	// fixed to 1E-6..4E-5, and Signal Rate's upper limit may go from d up to 1.2*d.
	if(getTestName().equals("Inrush Test")){
		getMaxValue().getModel().setMinimumValue(1E-6);
		getMaxValue().getModel().setMaximumValue(4E-5);	
	}
	else{
	if(getTestName().equals("Signal Rate")){
	getMaxValue().getModel().setMinimumValue(d);
	getMaxValue().getModel().setMaximumValue(1.2*d);
	}
	}
}
/**
 * Sets the range, resolution and value of the lower limit input.
 * @param d double
 */
public void setMinComponentRange(double d) {
	// Derives range and step as setMaxComponentRange does; for d = 2 the range is 1.6 to 2.4 and
	// the step is 0.001.
	new NumberToScientificFormatter(4);
    
    double dmin = d * devMinus;
	double dmax = d * devPlus;
    
    double res = getResolution(Math.abs(dmax - dmin));
    
    res = res / divisionFactor;
    
    if (res == 0) {
        res = 0.001;
    }
    
	String temp = getTestName();

	// For these three jitter tests the lower input is only cleared; its model range and value stay
	// unset. Inrush is absent from this list, so its disabled input still gets a range.
	if(temp.equals("Consecutive Jitter")|| temp.equals("Paired JK Jitter") || temp.equals("Paired KJ Jitter")){
		getMinValue().getTextField().setText("");
	}
	else{   	
		getMinValue().getModel().setResolution(res);
		
		getMinValue().getModel().setMinimumValue(dmin);
		getMinValue().getModel().setMaximumValue(dmax);
		getMinValue().getModel().setValue(d);
		getMinValue().revalidate();

		// Signal Rate's lower limit may go from 0.8*d up to d.
		if(getTestName().equals("Signal Rate")){
			getMinValue().getModel().setMinimumValue(.8*d);
			getMinValue().getModel().setMaximumValue(d);
		}
	}
}
// power of ten matching the magnitude of the given range
private double getResolution(double range){
	// Counts decades until range crosses 1. Above 1 it divides: 250 goes to 25, 2.5 and 0.25,
	// giving i = 3 and 1000. Below 1 it multiplies: 0.02 goes to 0.2 and 2, giving i = -2 and
	// 0.01. Exactly 1 runs no loop and returns 1.
	int i = 0;

	if(range == 0){
	    return 1E-20;
	}
	if(range > 1){
		while(range > 1){
			range = range/10;
		    i++;
		}
	}
	else{
		while(range < 1){
			range = range * 10;
			i--;
		}
	
	}
	return Math.pow(10.0,i); 
}
/**
 * Constructor
 */
public TestLimitPanel(String testName,double minComponentValue,double maxComponentValue, String Units){

	// The label must hold the test name before initialize(), which looks up the limits interface
	// by the label text.
	getTestNameLabel().setText(testName);

    initialize();
	
	// These four tests get a disabled lower input; actionPerformed leaves the lower input alone
	// for the same four names.
	if(testName.equals("Consecutive Jitter") || testName.equals("Paired JK Jitter") || testName.equals("Paired KJ Jitter") || testName.equals("Inrush Test")){
    	getMinValue().setEnabled(false);
    }

	// Units are set before the ranges, which set the models' values.
	getMinValue().getModel().setUnits(Units);
	getMaxValue().getModel().setUnits(Units);
	setMinComponentRange(minComponentValue);
	setMaxComponentRange(maxComponentValue);
	
}
public void adjustTestNames(String testName){	
}

/**
 * Called from initialize() only on an XGA display; it converts the panel's VGA size and bounds,
 * then each child's, through DisplaySizeMapper.
 */
private void mapToXGA( ) {
	DisplaySizeMapper dm = DisplaySizeMapper.getDisplaySizeMapper();
    dm.mapSizeVGAToXGA( this, 395, 57 );
	dm.mapBoundsVGAToRescalledModifiedXGAPanel( this, 0, 0, 395, 57 );
	dm.mapPreferredSizeVGAToRescalledModifiedXGAPanel( this, 395, 57 );
	dm.mapMaximumSizeVGAToModifiedXGAPanel( this, 395, 57);
	dm.mapMinimumSizeVGAToModifiedXGAPanel( this, 395, 57);
	dm.mapBoundsVGAToRescalledModifiedXGA( getTestNameLabel(), 3, 11, 110, 29 );
	dm.mapMaximumSizeVGAToRescalledModifiedXGA( getTestNameLabel(), 52, 14 );
	dm.mapMinimumSizeVGAToRescalledModifiedXGA( getTestNameLabel(), 52, 14 );
	dm.mapBoundsVGAToRescalledModifiedXGAPanel( getMinValue(), 108, 5, 103, 52 );
	dm.mapMaximumSizeVGAToModifiedXGAPanel( getMinValue(), 94, 47);
	dm.mapMinimumSizeVGAToModifiedXGAPanel( getMinValue(), 75, 47);
	dm.mapBoundsVGAToRescalledModifiedXGAPanel( getMaxValue(), 212, 5, 103, 52 );
	dm.mapMaximumSizeVGAToModifiedXGAPanel( getMaxValue(), 94, 47);
	dm.mapMinimumSizeVGAToModifiedXGAPanel( getMaxValue(), 75, 47);

	dm.mapBoundsVGAToRescalledModifiedXGA( getDefaultButton(), 328, 12, 58, 30 );
	dm.mapMaximumSizeVGAToRescalledModifiedXGA( getDefaultButton(), 47, 30 );
	dm.mapMinimumSizeVGAToRescalledModifiedXGA( getDefaultButton(), 47, 30 );
}
}
