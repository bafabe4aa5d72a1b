/*
 * Builds a modal "Configure Limits" dialog that shows rows of per-test minimum and maximum limits
 * inside a scroll pane. The no-argument constructor builds thirteen TestLimitPanel rows from
 * limits read through LykaApp and indexes them by test name. The other constructor shows one
 * caller-supplied row. Rows are placed with addTestLimitPanel and taken out with
 * removeTestLimitPanel or removeAllTestLimitPanels. Set writes each row's limits back to the
 * measurement limit interfaces and hides the dialog; Cancel only hides it.
 */
package tek.apps.dso.lyka.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekPushButton;

public class ConfigureLimitsPanel extends JDialog
{
	private TekPushButton ivjCancelButton = null;
	private JPanel ivjJFrameContentPane = null;
	private JPanel ivjJPanel1 = null;
	private TekLabel ivjMaxLabel = null;
	private TekLabel ivjMinLabel = null;
	private TekPushButton ivjSetButton = null;
	private TekLabel ivjTestLabel = null;
	/**
	 * Sends button actions from the shared ivjEventHandler to the matching connEtoC method by
	 * comparing the event source with each lazily created button.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (e.getSource() == ConfigureLimitsPanel.this.getCancelButton())
				connEtoC1();

			if (e.getSource() == ConfigureLimitsPanel.this.getSetButton())
				connEtoC2();
		}
	}

IvjEventHandler ivjEventHandler = new IvjEventHandler();
private JScrollPane jsp;

private JPanel scrollPanePanel = new JPanel();//for the scrollingpane to add to
/**
 * Filled only by initializeTestPanels, so it stays all null when the single-panel constructor is
 * used.
 */
public TestLimitPanel[] allTestLimitPanels = new TestLimitPanel[13];
/**
 * Maps each test name to its entry in allTestLimitPanels; it is null until initializeTestPanels
 * runs.
 */
private Hashtable TestToPanel;

public double minDeviation=0.8;
public double plusDeviation=1.2;

/**
 * Creates the dialog with the full set of test limit panels.
 */
public ConfigureLimitsPanel()
{
	super();
	initialize();
	// Runs after initialize, but the rows it builds are not placed in the scroll pane here;
	// callers add them with addTestLimitPanel.
	initializeTestPanels();	 
}
/**
 * Creates the dialog holding only the given test limit panel.
 */
public ConfigureLimitsPanel(TestLimitPanel tlp)
{
	super();
	initialize();
	addTestLimitPanel(tlp);
}
/**
* This will add another LimitPanel on to the dialog box
*/
public void addTestLimitPanel(TestLimitPanel aTestLimitPanel)
{
	DisplaySizeMapper.getDisplaySizeMapper();
	
	// A null panel leaves the dialog unchanged.
	if (aTestLimitPanel == null)
		return;
		
	if (ScopeInfo.getScopeInfo().isXVGADisplay())
	{
		aTestLimitPanel.setPreferredSize(new Dimension(640, 74));
	}
	else
	{
		aTestLimitPanel.setPreferredSize(new Dimension(400, 57));
	}
	
	// Grows the grid by one row before adding, so rows stack in a single column; with two rows
	// present, the layout becomes 3 by 1 and the new panel fills the third row.
	int num = scrollPanePanel.getComponentCount();
	scrollPanePanel.setLayout(new GridLayout(num + 1,1));
	scrollPanePanel.add(aTestLimitPanel);
	
}
public void cancelButton_ActionEvents() 
{
	setVisible(false);
}

/**
 * connEtoC1:  (CancelButton.action. --> ConfigureLimitsPanel.cancelButton_ActionEvents())
 */
private void connEtoC1() {
	// Any Throwable from the action is passed to handleException rather than reaching the event
	// thread.
	try {
		this.cancelButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (SetButton.action... --> ConfigureLimitsPanel.setButton_ActionEvents())
 */
private void connEtoC2() {
	try {
		this.setButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the CancelButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new TekPushButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			ivjCancelButton.setBounds(222, 202, 47, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			// Null layout, so every child here is positioned only by its own setBounds, or by
			// mapToXGA on XVGA displays.
			ivjJFrameContentPane.setLayout(null);
			getJFrameContentPane().add(getTestLabel(), getTestLabel().getName());
			getJFrameContentPane().add(getMinLabel(), getMinLabel().getName());
			getJFrameContentPane().add(getMaxLabel(), getMaxLabel().getName());
			getJFrameContentPane().add(getSetButton(), getSetButton().getName());
			getJFrameContentPane().add(getCancelButton(), getCancelButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			
			ivjJPanel1.setBounds(10, 28, 430, 165);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Chooses the upper limit by test name: Droop uses the droop compliance voltage, Inrush a fixed
 * value, and Signal Rate the waiver upper bound. Every other name uses its limits interface's
 * upper value. s must be non-null because equals is called on it.
 */
public double getMaxAllValues(String s)
{
	if (s.equals("Droop Test"))
	{
		return LykaApp.getApplication().getDroopConfigurationInterface().getDroopComplianceVoltage();
	}
	else if (s.equals("Inrush Test"))
	{
		return .00001;
	}
	else if (s.equals("Signal Rate"))
	{
		/*
		 * special case rate is hidden in Waiver
		 */
		return LykaApp.getApplication().getMeasConfigureLimitsInterface(s).getWaiverUpper();
	}	
	else
	{
		return LykaApp.getApplication().getMeasConfigureLimitsInterface(s).getUpper();
	}
}
/**
 * Return the MaxLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getMaxLabel() {
	if (ivjMaxLabel == null) {
		try {
			ivjMaxLabel = new TekLabel();
			ivjMaxLabel.setName("MaxLabel");
			ivjMaxLabel.setText("Maximum");
			ivjMaxLabel.setBounds(210, 6, 87, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaxLabel;
}
/**
 * Mirrors getMaxAllValues for the lower limit: Droop is fixed at 0.22, and Inrush reads the inrush
 * current level. Signal Rate reads the waiver lower bound, and all other names read the
 * interface's lower value.
 */
public double getMinAllValues(String s)
{
	if (s.equals("Droop Test"))
	{
		return 0.22;
	}
	else if (s.equals("Inrush Test"))
	{
		return LykaApp.getApplication().getInrushConfigurationInterface().getInrushCurrentLevel();
	}
	else if (s.equals("Signal Rate"))
	{
		/*
		 *special case rate is hidden in Waiver
		 */
		return LykaApp.getApplication().getMeasConfigureLimitsInterface(s).getWaiverLower();
	}	
	else
		return LykaApp.getApplication().getMeasConfigureLimitsInterface(s).getLower();
	
}
/**
 * Return the MinLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getMinLabel() {
	if (ivjMinLabel == null) {
		try {
			ivjMinLabel = new TekLabel();
			ivjMinLabel.setName("MinLabel");
			ivjMinLabel.setText("Minimum");
			ivjMinLabel.setBounds(107, 6, 87, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMinLabel;
}
/**
 * Return the SetButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSetButton() {
	if (ivjSetButton == null) {
		try {
			ivjSetButton = new TekPushButton();
			ivjSetButton.setName("SetButton");
			ivjSetButton.setText("Set");
			ivjSetButton.setBounds(157, 202, 47, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetButton;
}
/**
 * Return the TestLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getTestLabel() {
	if (ivjTestLabel == null) {
		try {
			ivjTestLabel = new TekLabel();
			ivjTestLabel.setName("TestLabel");
			ivjTestLabel.setText("Measurement");
			ivjTestLabel.setBounds(9, 6, 87, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestLabel;
}
/**
 * Needs TestToPanel, which only the no-argument constructor builds; returns null for a name that
 * is not one of its keys.
 */
public TestLimitPanel getTestPanelForTestName(String testName)
{
	return (TestLimitPanel)TestToPanel.get(testName);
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
	getCancelButton().addActionListener(ivjEventHandler);
	getSetButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Steps inside this try that throw are passed to handleException, so later steps such as
	// initConnections may be skipped. setModal below still runs.
	try {
		setName("ConfigureLimitsPanel");

		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
	    // On XVGA the scroll pane is added without bounds; mapToXGA sets them afterwards. The
	    // other branch gives it its VGA bounds directly, because the content pane has no layout
	    // manager.
	    if(ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			setSize(726, 351);
			
			scrollPanePanel.setSize(744,156);
			scrollPanePanel.setLayout(null);
			jsp = new JScrollPane(scrollPanePanel);
			
			getJFrameContentPane().add(jsp, jsp.getName());
		}
		else
		{
			setSize(454, 270);
			
			scrollPanePanel.setLayout(new BorderLayout());
			jsp = new JScrollPane(scrollPanePanel);
	
			jsp.setPreferredSize(new Dimension(465,120));
	
			jsp.setBounds(10,28, 430,165);
			
			getJFrameContentPane().add(jsp, jsp.getName());
		}

		setTitle("Configure Limits");
		setContentPane(getJFrameContentPane());
		// mapToXGA must run after jsp exists, since it resizes jsp's vertical scroll bar.
		initConnections();
		if(ScopeInfo.getScopeInfo().isXVGADisplay())
			{
			
				mapToXGA();
			}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	setModal(true);	
}
private void initializeTestPanels() 
{
    	LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    	
    	// Each row gets its limits from getMinAllValues and getMaxAllValues under the same name,
    	// plus a unit suffix.
    	allTestLimitPanels[0] = new TestLimitPanel("Chirp Test", getMinAllValues("Chirp Test"), getMaxAllValues("Chirp Test"), "");
		allTestLimitPanels[1] = new TestLimitPanel("Consecutive Jitter", getMinAllValues("Consecutive Jitter"), getMaxAllValues("Consecutive Jitter"), "s");
		allTestLimitPanels[2] = new TestLimitPanel("Crossover Voltage", getMinAllValues("Crossover Voltage"), getMaxAllValues("Crossover Voltage"), "V");
		allTestLimitPanels[3] = new TestLimitPanel("EOP Width", getMinAllValues("EOP Width"), getMaxAllValues("EOP Width"), "s");
		allTestLimitPanels[4] = new TestLimitPanel("Fall Time", getMinAllValues("Fall Time"), getMaxAllValues("Fall Time"), "s");
		allTestLimitPanels[5] = new TestLimitPanel("Paired JK Jitter", getMinAllValues("Paired JK Jitter"), getMaxAllValues("Paired JK Jitter"), "s");
		allTestLimitPanels[6] = new TestLimitPanel("Paired KJ Jitter", getMinAllValues("Paired KJ Jitter"), getMaxAllValues("Paired KJ Jitter"), "s");
		allTestLimitPanels[7] = new TestLimitPanel("Rise Time", getMinAllValues("Rise Time"), getMaxAllValues("Rise Time"), "s");
		allTestLimitPanels[8] = new TestLimitPanel("Signal Rate", getMinAllValues("Signal Rate"), getMaxAllValues("Signal Rate"), "bps");
		allTestLimitPanels[9] = new TestLimitPanel("Receiver Sensitivity", getMinAllValues("Receiver Sensitivity"), getMaxAllValues("Receiver Sensitivity"), "");
		allTestLimitPanels[10] = new TestLimitPanel("Inrush Test", getMinAllValues("Inrush Test"), getMaxAllValues("Inrush Test"), "F");
		allTestLimitPanels[11] = new TestLimitPanel("Droop Test", getMinAllValues("Droop Test"), getMaxAllValues("Droop Test"), "V");
		allTestLimitPanels[12] = new TestLimitPanel("Monotonic Property", getMinAllValues("Monotonic Property"), getMaxAllValues("Monotonic Property"), "");
		
		// Keys must match the names passed to the panels exactly, because getTestPanelForTestName
		// looks them up by string.
		TestToPanel = new Hashtable();
		TestToPanel.put("Chirp Test",allTestLimitPanels[0]);
		TestToPanel.put("Consecutive Jitter", allTestLimitPanels[1]);
		TestToPanel.put("Crossover Voltage", allTestLimitPanels[2]);
		TestToPanel.put("EOP Width",allTestLimitPanels[3]);
		TestToPanel.put("Fall Time",allTestLimitPanels[4]);
		TestToPanel.put("Paired JK Jitter",allTestLimitPanels[5]);
		TestToPanel.put("Paired KJ Jitter",allTestLimitPanels[6]);
		TestToPanel.put("Rise Time",allTestLimitPanels[7]);
		TestToPanel.put("Signal Rate",allTestLimitPanels[8]);
		TestToPanel.put("Receiver Sensitivity",allTestLimitPanels[9]);
		TestToPanel.put("Inrush Test",allTestLimitPanels[10]);
		TestToPanel.put("Droop Test",allTestLimitPanels[11]);
		TestToPanel.put("Monotonic Property",allTestLimitPanels[12]);
		
	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		
		// Demo row with limits 1 and 2; closing the dialog ends the process.
		TestLimitPanel tlp = new TestLimitPanel("Hello",1d,2d,"");
		ConfigureLimitsPanel aConfigureLimitsPanel;
		aConfigureLimitsPanel = new ConfigureLimitsPanel(tlp);
		/* Add a listener to handle window closing events. */
		aConfigureLimitsPanel.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
				};
		});
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
public void removeAllTestLimitPanels()
{
	scrollPanePanel.removeAll();
}
/**
* Removes every limit panel whose test name matches testName.
*/
public void removeTestLimitPanel(String testName)
{
	TestLimitPanel temp;
	// Casts every child, so the scroll panel must hold only TestLimitPanel rows. After a removal
	// the next child moves into index i, so i is stepped back to check that slot again; for
	// example, two adjacent matches at 0 and 1 are both removed.
	for(int i=0;i<scrollPanePanel.getComponentCount();i++)
	{
		temp = (TestLimitPanel)scrollPanePanel.getComponent(i);
		if(testName.equals(temp.getTestName()))
		{
			scrollPanePanel.remove(i);
			i--;
		}
	}
}
/**
* Stores the limits entered on the panels and hides the dialog.
*/
public void setButton_ActionEvents() 
{
	String s;
	
	// Each row's limits are cast to float before being stored. The interface is looked up by the
	// row's own test name, and that lookup needs allTestLimitPanels filled by the no-argument
	// constructor.
	for(int i=0;i<12;i++)
	{
		s = allTestLimitPanels[i].getTestName();
		LykaApp.getApplication().getMeasConfigureLimitsInterface(s).setMinimum((float)allTestLimitPanels[i].getMinLimit());
		LykaApp.getApplication().getMeasConfigureLimitsInterface(s).setMaximum((float)allTestLimitPanels[i].getMaxLimit());
	}
	
	setVisible(false);
}
private void mapToXGA()
{
    tek.swing.support.DisplaySizeMapper mapper = tek.swing.support.DisplaySizeMapper.getDisplaySizeMapper();
	
	// The VGA rectangles passed here match the bounds set in the lazy getters, and the mapper
	// rescales them for the XVGA display.
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel1(),10,28,430,165);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getTestLabel(),9,6,87,17);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getMinLabel(),107,6,87,17);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getMaxLabel(),210,6,87,17);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSetButton(),157,202,47,30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getCancelButton(),222,202,47,30);
	
	// The vertical scroll bar is widened to 25 pixels before jsp's bounds are mapped.
	jsp.getVerticalScrollBar().setPreferredSize(new Dimension(25,25));
	
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(jsp,10,28, 430,165);
	
	mapper.mapPreferredSizeVGAToRescalledModifiedXGAPanel(jsp,465,120);
	
	
}
}
