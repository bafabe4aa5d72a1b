/*
 * Builds a fixed-layout Swing panel where the user picks either CSV files or a live source and
 * converts that waveform data into a TSV file through the converter returned by
 * CsvTsvConverterController. Getter methods create the components lazily, and initialize places
 * them by absolute bounds and registers the panel as action, item and property-change listener.
 * User actions flow outward: button clicks and combo changes set the source mode, source type and
 * file names on the converter, and Convert calls performConversion. Events flow back in through
 * propertyChange, which mirrors converter, configuration and result events onto the buttons and
 * file fields. The flags isLiveSourceSelected and isResultsGenerated are shared between
 * actionPerformed and propertyChange to decide when Convert may be enabled in live mode.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import tek.apps.dso.lyka.CsvTsvConverterController;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CsvTsvConverterInterface;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * Panel of the TSV file generator. This class implements ActionListener, to receive events from the buttons on the panel.
 *
 */
public class CsvTsvConverterPanel extends javax.swing.JPanel 
                                   implements ActionListener, ItemListener, PropertyChangeListener {
	private tek.swing.support.TekPushButton ivjConvertButton = null;
	private javax.swing.JLabel ivjCsvTsvConvLabel = null;
	/**
	 * Shared instance handed out by getPanel; main and the public constructor create instances
	 * that do not set it.
	 */
	private static  CsvTsvConverterPanel thisPanel = null;
	private tek.swing.support.TekToggleButton ivjCSVButton = null;
	private tek.swing.support.TekFileChooser ivjDMinusChooser = null;
	private tek.swing.support.TekLabel ivjDMinusLabel = null;
	private tek.swing.support.TekFileChooser ivjDPlusAndDiffChooser = null;
	private tek.swing.support.TekLabel ivjDPlusLabel = null;
	private tek.swing.support.TekToggleButton ivjLiveButton = null;
	private tek.swing.support.TekLabelledComboBox ivjSignalTypeCombo = null;
	private tek.swing.support.TekFileChooser ivjTSVChooser = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private TekLabelledPanel ivjCSVSourcePanel = null;
	/**
	 * True while the Live toggle is the chosen source. It is set by actionPerformed, cleared when
	 * the file source is restored, and read to decide whether Convert must wait for results.
	 */
	private boolean isLiveSourceSelected = false;
	/**
	 * Set when a "ResultsGenerated" event arrives and cleared by a non-File "SourceType" change;
	 * in live mode Convert is enabled only while this is true.
	 */
	private boolean isResultsGenerated = false;

/**
 * The whole component tree and all listeners are set up in initialize, so a new instance is fully
 * wired on return.
 */
public CsvTsvConverterPanel() {
	super();
	initialize();
}

/**
 * Dispatches on the event source: the two toggles switch the converter between file and live
 * source and enable or disable the CSV controls to match, while Convert runs the conversion.
 */
public void actionPerformed(ActionEvent e) {
    
	// Get the tsv file creator interface
	
	CsvTsvConverterInterface cti = CsvTsvConverterController.getCsvTsvConverter();
	
	
	// CSV chosen: the file-type combo becomes usable, and the D- controls follow the current file
	// type. D- is enabled only for Single Ended, since a Differential file needs just the D+/Diff
	// file.
	if(e.getSource() == getCSVButton()) {
		getSignalTypeCombo().setEnabled(true);
		if ( getSignalTypeCombo().getComboBox().getSelectedItem() == "Single Ended") {
			getDMinusChooser().setEnabled(true);
			getDMinusLabel().setEnabled(true);
			getDPlusAndDiffChooser().setEnabled(true);
			getDPlusLabel().setEnabled(true);
		}
			if ( getSignalTypeCombo().getComboBox().getSelectedItem() == "Differential") {
			getDMinusChooser().setEnabled(false);
			getDMinusLabel().setEnabled(false);
			getDPlusAndDiffChooser().setEnabled(true);
			getDPlusLabel().setEnabled(true);
		}
		getSignalTypeCombo().getComboBox().setSelectedItem(getSignalTypeCombo().getComboBox().getSelectedItem());
		// Convert is always usable for file input, because the files are named in the choosers
		// rather than produced by a measurement.
		getConvertButton().setEnabled(true);
		isLiveSourceSelected = false;
		
		//Set the signal source to file
		cti.setSourceMode("TsvSourceFile");
	}
	
	else if(e.getSource() == getLiveButton()) {	
		// Live chosen: every CSV input control is disabled because the data comes from the
		// acquired results instead.
		getSignalTypeCombo().setEnabled(false);
		getDMinusChooser().setEnabled(false);
		getDMinusLabel().setEnabled(false);
		getDPlusAndDiffChooser().setEnabled(false);
		getDPlusLabel().setEnabled(false);
		
		//Set the signal source to live
		cti.setSourceMode("TsvSourceLive");
		
		isLiveSourceSelected = true;
		
		// Convert stays available in live mode only when results already exist; otherwise the
		// "ResultsGenerated" branch of propertyChange enables it later. Example: switching to Live
		// before any measurement leaves Convert disabled until that event arrives.
		if( false == isResultsGenerated) 
			getConvertButton().setEnabled(false);
		
		
	} else if(e.getSource() == getConvertButton()){

		// Make sure the default output directory exists
		try {
			// mkdirs creates each missing directory in the path and returns false when it already
			// exists, so running it before every conversion is harmless and gives the converter
			// its default output directory.
			String defaultDir = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator";
			File f = new File(defaultDir);
			f.mkdirs();

			CsvTsvConverterController.getCsvTsvConverter().performConversion();
		}
		catch(Exception e1) {
			// Any exception from creating the directory or from the conversion is reported through
			// ErrorNotifier with code 721, and the handler returns. Success is announced
			// separately through the "CsvTsv Conversion Done" event.
			ErrorNotifier.getNotifier().reportError(721);
			return;
		}
	}
	
}

/**
 * Return the ConvertButton property value.
 * @return tek.swing.support.TekPushButton
 */
public TekPushButton getConvertButton() {
	// Each getter creates its component on the first call and returns the same object afterwards,
	// so initialize, mapToXGA and the handlers can call the getters repeatedly without duplicating
	// components. Exceptions during construction go to handleException, which discards them.
	if (ivjConvertButton == null) {
		try {
			ivjConvertButton = new tek.swing.support.TekPushButton();
			ivjConvertButton.setName("ConvertButton");
			ivjConvertButton.setFocusPainted(false);
			ivjConvertButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjConvertButton.setActionCommand("Convert");
			ivjConvertButton.setMargin(new Insets(2, 2, 2, 2));
			ivjConvertButton.setMinimumSize(new Dimension(47, 30));
			ivjConvertButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjConvertButton.setText("Convert");
			ivjConvertButton.setMaximumSize(new Dimension(47, 30));
			ivjConvertButton.setAlignmentX(0.5F);
			// The panel uses a null layout, so these bounds are the real position and size;
			// mapToXGA replaces them on XGA displays.
			ivjConvertButton.setBounds(440, 170, 63, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConvertButton;
}

/**
 * Return the CSVButton property value.
 * @return tek.swing.support.TekToggleButton
 */
public TekToggleButton getCSVButton() {
	if (ivjCSVButton == null) {
		try {
			ivjCSVButton = new tek.swing.support.TekToggleButton();
			ivjCSVButton.setName("CSVButton");
			ivjCSVButton.setFocusPainted(false);
			ivjCSVButton.setActionCommand("CSV");
			ivjCSVButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjCSVButton.setMargin(new Insets(2, 2, 2, 2));
			ivjCSVButton.setMinimumSize(new Dimension(47, 30));
			ivjCSVButton.setBounds(6, 57, 60, 30);
			ivjCSVButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjCSVButton.setText("CSV");
			ivjCSVButton.setMaximumSize(new Dimension(47, 30));
			ivjCSVButton.setAlignmentX(0.5F);
			ivjCSVButton.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCSVButton;
}

/**
 * Return the CSVSourcePanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getCSVSourcePanel() {
	if (ivjCSVSourcePanel == null) {
		try {
			ivjCSVSourcePanel = new tek.swing.support.TekLabelledPanel();
			ivjCSVSourcePanel.setName("CSVSourcePanel");
			ivjCSVSourcePanel.setLayout(null);
			// Children are placed by absolute bounds inside this titled panel, so the chooser and
			// label coordinates in their getters are relative to it, not to the outer panel.
			ivjCSVSourcePanel.setBounds(81, 21, 437, 125);
			ivjCSVSourcePanel.setTitle("CSV Waveform Source");
			// The field was assigned above, so these getCSVSourcePanel calls return that same
			// panel and add the five CSV input components to it.
			getCSVSourcePanel().add(getDPlusAndDiffChooser(), getDPlusAndDiffChooser().getName());
			getCSVSourcePanel().add(getSignalTypeCombo(), getSignalTypeCombo().getName());
			getCSVSourcePanel().add(getDPlusLabel(), getDPlusLabel().getName());
			getCSVSourcePanel().add(getDMinusLabel(), getDMinusLabel().getName());
			getCSVSourcePanel().add(getDMinusChooser(), getDMinusChooser().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCSVSourcePanel;
}

/**
 * Return the CsvTsvConvLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCsvTsvConvLabel() {
	if (ivjCsvTsvConvLabel == null) {
		try {
			ivjCsvTsvConvLabel = new javax.swing.JLabel();
			ivjCsvTsvConvLabel.setName("CsvTsvConvLabel");
			ivjCsvTsvConvLabel.setText("Utilities: TSV File Generator");
			ivjCsvTsvConvLabel.setMaximumSize(new Dimension(115, 14));
			ivjCsvTsvConvLabel.setBounds(6, 6, 172, 14);
			ivjCsvTsvConvLabel.setMinimumSize(new Dimension(115, 14));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCsvTsvConvLabel;
}

/**
 * Return the DMinusChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
public TekFileChooser getDMinusChooser() {
	if (ivjDMinusChooser == null) {
		try {
			ivjDMinusChooser = new tek.swing.support.TekFileChooser();
			ivjDMinusChooser.setName("DMinusChooser");
			// The chooser starts in the default output directory, and the CSVFileFilter limits
			// what its dialog lists. initialize later replaces the shown text with a DMinus.csv
			// file in that directory.
			ivjDMinusChooser.setInitialDirPath("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\");
			ivjDMinusChooser.textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\");
			ivjDMinusChooser.setType(1);
			ivjDMinusChooser.setBounds(150, 20, 280, 48);
			ivjDMinusChooser.setMinimumSize(new Dimension(280, 48));
			ivjDMinusChooser.setLabelStr("");
			ivjDMinusChooser.getJFileChooser().setFileFilter(new CSVFileFilter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDMinusChooser;
}

/**
 * Return the DMinusLabel property value.
 * @return tek.swing.support.TekLabel
 */
public TekLabel getDMinusLabel() {
	if (ivjDMinusLabel == null) {
		try {
			ivjDMinusLabel = new tek.swing.support.TekLabel();
			ivjDMinusLabel.setName("DMinusLabel");
			ivjDMinusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjDMinusLabel.setBounds(125, 42, 19, 17);
			ivjDMinusLabel.setMinimumSize(new Dimension(15, 16));
			ivjDMinusLabel.setText("D-");
			ivjDMinusLabel.setMaximumSize(new Dimension(15, 16));
			// Light gray foreground; this label is enabled and disabled together with the D-
			// chooser.
			ivjDMinusLabel.setForeground(new Color(226, 226, 226));
			ivjDMinusLabel.setAlignmentX(0.5F);
			ivjDMinusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDMinusLabel;
}

/**
 * Return the DPlusAndDiffChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
public TekFileChooser getDPlusAndDiffChooser() {
	if (ivjDPlusAndDiffChooser == null) {
		try {
			ivjDPlusAndDiffChooser = new tek.swing.support.TekFileChooser();
			ivjDPlusAndDiffChooser.setName("DPlusAndDiffChooser");
			ivjDPlusAndDiffChooser.setInitialDirPath("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\");
			ivjDPlusAndDiffChooser.textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\");
			ivjDPlusAndDiffChooser.setType(1);
			ivjDPlusAndDiffChooser.setBounds(150, 68, 280, 48);
			ivjDPlusAndDiffChooser.setMinimumSize(new Dimension(280, 48));
			ivjDPlusAndDiffChooser.setLabelStr("");
			ivjDPlusAndDiffChooser.getJFileChooser().setFileFilter(new CSVFileFilter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDPlusAndDiffChooser;
}

/**
 * Return the DPlusLabel property value.
 * @return tek.swing.support.TekLabel
 */
public TekLabel getDPlusLabel() {
	if (ivjDPlusLabel == null) {
		try {
			ivjDPlusLabel = new tek.swing.support.TekLabel();
			ivjDPlusLabel.setName("DPlusLabel");
			ivjDPlusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			// This label is wider than the D- label because its text switches between "D+" and
			// "Diff" with the selected file type.
			ivjDPlusLabel.setBounds(96, 90, 52, 17);
			ivjDPlusLabel.setMinimumSize(new Dimension(18, 16));
			ivjDPlusLabel.setRequestFocusEnabled(false);
			ivjDPlusLabel.setText("D+");
			ivjDPlusLabel.setMaximumSize(new Dimension(18, 16));
			ivjDPlusLabel.setForeground(new Color(226, 226, 226));
			ivjDPlusLabel.setAlignmentX(0.5F);
			ivjDPlusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDPlusLabel;
}

/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			// A 19 by 1 strip in the look-and-feel's medium blue, forming a thin line at y 71
			// between the CSV toggle and the CSV source panel.
			ivjJPanel1.setBounds(64, 71, 19, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}

/**
 * Return the LiveButton property value.
 * @return tek.swing.support.TekToggleButton
 */
public TekToggleButton getLiveButton() {
	if (ivjLiveButton == null) {
		try {
			ivjLiveButton = new tek.swing.support.TekToggleButton();
			ivjLiveButton.setName("LiveButton");
			ivjLiveButton.setFocusPainted(false);
			ivjLiveButton.setActionCommand("Live");
			ivjLiveButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjLiveButton.setMargin(new Insets(2, 2, 2, 2));
			ivjLiveButton.setMinimumSize(new Dimension(47, 30));
			ivjLiveButton.setBounds(5, 113, 60, 30);
			ivjLiveButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjLiveButton.setText("Live");
			ivjLiveButton.setMaximumSize(new Dimension(47, 30));
			ivjLiveButton.setAlignmentX(0.5F);
			ivjLiveButton.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLiveButton;
}

/**
 * Returns the shared panel instance, creating it on first use.
 * @return CsvTsvConverterPanel
 */
public static CsvTsvConverterPanel getPanel() {
	if ( thisPanel == null ) {
		thisPanel = new CsvTsvConverterPanel();
	}
	
	return thisPanel;
}

/**
 * Return the SignalTypeCombo property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
public TekLabelledComboBox getSignalTypeCombo() {
	if (ivjSignalTypeCombo == null) {
		try {
			ivjSignalTypeCombo = new tek.swing.support.TekLabelledComboBox();
			ivjSignalTypeCombo.setName("SignalTypeCombo");
			ivjSignalTypeCombo.setMaximumSize(new Dimension(94, 47));
			ivjSignalTypeCombo.setBounds(6, 15, 109, 47);
			ivjSignalTypeCombo.setMinimumSize(new Dimension(94, 47));
			ivjSignalTypeCombo.setTitle("File Type");
			// These are the only two items, and the handlers compare the selection against exactly
			// these strings. Renaming one means changing actionPerformed, itemStateChanged and
			// propertyChange as well.
			ivjSignalTypeCombo.getComboBox().addItem("Single Ended");
			ivjSignalTypeCombo.getComboBox().addItem("Differential");
			// The second setTitle replaces "File Type", so the combo shows "CSV File Type".
			ivjSignalTypeCombo.setTitle("CSV File Type");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSignalTypeCombo;
}

/**
 * Return the TSVChooser property value.
 * @return tek.swing.support.TekFileChooser
 */
private TekFileChooser getTSVChooser() {
	if (ivjTSVChooser == null) {
		try {
			ivjTSVChooser = new tek.swing.support.TekFileChooser();
			ivjTSVChooser.setName("TSVChooser");
			// Unlike the CSV choosers, this one starts on a full file name, TsvFile001.tsv, in the
			// default directory, and its dialog is filtered to TSV files.
			ivjTSVChooser.setInitialDirPath("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv");
			ivjTSVChooser.textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv");
			ivjTSVChooser.setType(1);
			ivjTSVChooser.setBounds(96, 154, 288, 48);
			ivjTSVChooser.setMinimumSize(new Dimension(282, 48));
			ivjTSVChooser.setLabelStr("TSV Destination File");
			ivjTSVChooser.getJFileChooser().setFileFilter(new TSVFileFilter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTSVChooser;
}

/**
 * Called whenever a part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Exceptions are ignored.
}

/**
 * Initializes the panel, its components and listeners.
 */
private void initialize() {
	try {
		setName("CsvTsvConverterPanel");
		// Null layout: every child keeps the bounds set in its getter or by mapToXGA.
		setLayout(null);
		add(getCsvTsvConvLabel(), getCsvTsvConvLabel().getName());
		add(getConvertButton(), getConvertButton().getName());
		add(getTSVChooser(), getTSVChooser().getName());
		add(getLiveButton(), getLiveButton().getName());
		add(getCSVButton(), getCSVButton().getName());
		add(getJPanel1(), getJPanel1().getName());
		add(getCSVSourcePanel(), getCSVSourcePanel().getName());
		
		// On an XVGA display the panel is enlarged and mapToXGA repositions each child from VGA
		// coordinates. Otherwise the VGA bounds from the getters stay as they are.
		if(ScopeInfo.getScopeInfo().isXVGADisplay()){
			this.setSize(833, 270);
			this.setMinimumSize(new Dimension(833, 270));
			this.mapToXGA();
		}else{
			
			this.setSize(521, 208);
			this.setMinimumSize(new Dimension(521, 208));
			this.setBounds(new Rectangle(0,0,521,208));
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Grouping the two toggles makes them mutually exclusive, so selecting one deselects the
	// other.
	ButtonGroup sourceButtonGroup = new ButtonGroup();
	
	sourceButtonGroup.add(getCSVButton());
	sourceButtonGroup.add(getLiveButton());
	
	// Listen to source and convert button events
	getCSVButton().addActionListener(this);
	getLiveButton().addActionListener(this);
	getConvertButton().addActionListener(this);
	
	// setSelected marks CSV as the initial source without firing an ActionEvent. actionPerformed
	// therefore does not run here, and isLiveSourceSelected keeps its default false.
	getCSVButton().setSelected(true);
		
	// The file choosers report edits as "textChanged" property changes, which propertyChange trims
	// and forwards to the converter.
	getDMinusChooser().addPropertyChangeListener(this);
	getDPlusAndDiffChooser().addPropertyChangeListener(this);
	getTSVChooser().addPropertyChangeListener(this);
	
	//Item listener for the Single Ended / Differential combo box
	getSignalTypeCombo().getComboBox().addItemListener(this);
	// We have to know when a result is ready
	LykaApp.getApplication().getResultProvider().addPropertyChangeListener("ResultsGenerated", this);
	// Events from the configuration interface are matched by property name in propertyChange, like
	// all other events this panel receives.
	LykaApp.getApplication().getSICConfigurationInterface().addPropertyChangeListener(this);
	
	// Replaces the directory-only text set in the chooser getters with default D- and D+ file
	// names.
	getDMinusChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DMinus.csv");
	getDPlusAndDiffChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DPlus.csv");
	// Converter events such as "Source Mode", "Source Type", the three file-name properties and
	// "CsvTsv Conversion Done" are handled by propertyChange.
	LykaApp.getApplication().getCsvTsvConverterInterface().addPropertyChangeListener(this);
}

/**
 * Reacts to the file-type combo. Single Ended enables the D- inputs and labels the second input
 * "D+"; Differential disables D- and relabels it "Diff". In both cases the matching default file
 * name and the type string go to the converter.
 */
public void itemStateChanged(ItemEvent ie) {
	
	// A JComboBox fires one item event for the deselected item and one for the newly selected one.
	// Both read the current selection, so the second pass repeats the same settings.
	if(ie.getSource() == getSignalTypeCombo().getComboBox()){
		
		if ( getSignalTypeCombo().getComboBox().getSelectedItem() == "Single Ended") {
			getDMinusChooser().setEnabled(true);
			getDMinusLabel().setEnabled(true);
			getDPlusLabel().setText("D+");
			// Only the converter receives the default D+ file name here; the chooser text is not
			// set directly.
			LykaApp.getApplication().getCsvTsvConverterInterface().setDPlusAndDiffFilename("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DPlus.csv");
		}
		else if ( getSignalTypeCombo().getComboBox().getSelectedItem() == "Differential") {
			getDMinusChooser().setEnabled(false);
			getDMinusLabel().setEnabled(false);
			getDPlusLabel().setText("Diff");
			// The default name goes to the converter, and the chooser shows it once the converter
			// reports "DPlus And Diff Filename".
			LykaApp.getApplication().getCsvTsvConverterInterface().setDPlusAndDiffFilename("C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\Diff.csv");
		}
		
		// The selected string is sent as the source type. When the "Source Type" branch of
		// propertyChange selects the item already shown, no new item event follows, because Swing
		// reports only a change of selection.
		CsvTsvConverterController.getCsvTsvConverter().setSourceType((String)getSignalTypeCombo().getComboBox().getSelectedItem());
	}	
}
	
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(String[] args) {
	// Standalone harness that shows the panel in its own frame; it builds a new instance rather
	// than using getPanel.
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		
		/* Create an instance of the test application class */
		CsvTsvConverterPanel aCsvTsvConverter;
		aCsvTsvConverter = new CsvTsvConverterPanel();
		frame.setContentPane(aCsvTsvConverter);
		// The frame is first sized to the panel alone.
		frame.setSize(aCsvTsvConverter.getSize());
		
		/* Add a window listener for close events */
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the frame ends the whole JVM.
				System.exit(0);
			};
		});
		/* Show the frame */
		frame.show();
		// Insets are known only once the frame is shown, so the frame is then grown by them to
		// keep the full panel area inside the border. Example: a panel 521 wide with insets of 4
		// left and 4 right gives a frame 529 wide.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Reacts to changes of the file choosers, the converter and the results.
 * @param ev java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent ev) {
	
	String fileName = "";
	
	// "textChanged" is matched without regard to case, and the three source checks are
	// independent, so only the chooser that sent the event is updated.
	if(ev.getPropertyName().equalsIgnoreCase("textChanged")){
		
		if(ev.getSource() == getDPlusAndDiffChooser()){
			
			// The new value is trimmed, written back into the same chooser and passed to the
			// converter. For example, "  DMinus.csv " is stored and shown as "DMinus.csv".
			fileName = (String) ev.getNewValue();
			fileName = fileName.trim();
			getDPlusAndDiffChooser().textFieldSetText(fileName);
			CsvTsvConverterController.getCsvTsvConverter().setDPlusAndDiffFilename(fileName);
		}
		
		if(ev.getSource() == getDMinusChooser()){
			
			fileName = (String) ev.getNewValue();
			fileName = fileName.trim();
			getDMinusChooser().textFieldSetText(fileName);
			CsvTsvConverterController.getCsvTsvConverter().setDMinusFileName(fileName);
		} 
		
		if(ev.getSource() == getTSVChooser()){
			
			fileName = (String) ev.getNewValue();
			fileName = fileName.trim();
			getTSVChooser().textFieldSetText(fileName);
			CsvTsvConverterController.getCsvTsvConverter().setTsvFilename(fileName);
		} 
		
	} else if(ev.getPropertyName().equals("DMinus Filename")){
		
		// File names reported by the converter only update the text field and are not sent back to
		// it, so the field shows the value as the converter holds it.
		fileName = (String) ev.getNewValue();
		getDMinusChooser().textFieldSetText(fileName);
	} else if(ev.getPropertyName().equals("DPlus And Diff Filename")) {
		
		fileName = (String) ev.getNewValue();
		getDPlusAndDiffChooser().textFieldSetText(fileName);
	} else if(ev.getPropertyName().equals("Tsv Filename")){
		
		fileName = (String) ev.getNewValue();
		getTSVChooser().textFieldSetText(fileName);
	} else if(ev.getPropertyName().equals("CsvTsv Conversion Done")){
		
		// The confirmation dialog appears only when the application has not disabled messages.
		if(!LykaApp.getApplication().isMessagedDisabled()) {
			JOptionPane.showMessageDialog(this, "The tsv file has been successfully created", "File Created", JOptionPane.INFORMATION_MESSAGE);
		}
	} else if(ev.getPropertyName().equals("Source Mode")){
		
		// When the source mode is changed to file, select the CSV button and restore the CSV controls
		if( ((String)ev.getNewValue()).equals("TsvSourceFile")){
			// Selecting CSV through setSelected fires no ActionEvent, so this branch repeats the
			// CSV setup of actionPerformed itself and also restores the D-/Diff controls from the
			// current combo selection.
			getCSVButton().setSelected(true);
			
			getSignalTypeCombo().setEnabled(true);
			
			getSignalTypeCombo().getComboBox().setSelectedItem(getSignalTypeCombo().getComboBox().getSelectedItem());
			getConvertButton().setEnabled(true);
			isLiveSourceSelected = false;
			
			// enable the CSV source panel
			getCSVSourcePanel().setEnabled(true);
			
			// Example: with Differential selected, D- stays disabled and the second input is
			// labelled "Diff"; with Single Ended, D- is enabled and the label is "D+".
			if( getSignalTypeCombo().getComboBox().getSelectedItem().equals("Differential")){
				getDMinusChooser().setEnabled(false);
				getDMinusLabel().setEnabled(false);
				getDPlusLabel().setText("Diff");
			}else{
				getDMinusChooser().setEnabled(true);
				getDMinusLabel().setEnabled(true);
				getDPlusLabel().setText("D+");
			}
			
		} else if( ((String)ev.getNewValue()).equals("TsvSourceLive")){			
			// Only the toggle is selected here. The CSV controls and isLiveSourceSelected are left
			// as they are, since setSelected does not run actionPerformed.
			getLiveButton().setSelected(true);
		}
		
	} 
					// When there is a change on the Single or Differential option
				else if(ev.getPropertyName().equals("Source Type")){

					// Reselects the combo from the converter's source type; if the selection
					// actually changes, the item listener then applies the D-/Diff settings.
					if( ((String)ev.getNewValue()).equals("Single Ended")){
						getSignalTypeCombo().getComboBox().setSelectedItem("Single Ended");
						
					} else if( ((String)ev.getNewValue()).equals("Differential")){
						getSignalTypeCombo().getComboBox().setSelectedItem("Differential");
					}
					
				} else if(ev.getPropertyName().equals("SourceType")){
					// A "SourceType" change always returns the panel and the converter to CSV.
					getCSVButton().setEnabled(true);
					getCSVButton().setSelected(true);
					// The converter is switched to file input as well, so the panel and the
					// converter agree on the CSV source.
					CsvTsvConverterController.getCsvTsvConverter().setSourceMode("TsvSourceFile");
					
					// A "File" value disables the Live toggle, leaving CSV as the only source, and
					// keeps Convert usable.
					if(((String)ev.getNewValue()).equalsIgnoreCase("File")){
						getLiveButton().setEnabled(false);
						getConvertButton().setEnabled(true);
					} else {
						getLiveButton().setEnabled(true);
						// Any other value re-enables Live and discards the record of earlier
						// results, so a live conversion must wait for the next "ResultsGenerated"
						// event.
						isResultsGenerated = false;
						if( isLiveSourceSelected ) {
							getConvertButton().setEnabled(false);
							
						}
					}
					
				} else if(ev.getPropertyName().equalsIgnoreCase("ResultsGenerated")){
					// Results now exist. In live mode Convert becomes usable at once; in CSV mode
					// the flag is kept for a later switch to Live, where actionPerformed then
					// leaves Convert enabled.
					isResultsGenerated = true;
					if( isLiveSourceSelected ) {
						getConvertButton().setEnabled(true);
						getConvertButton().setSelected(true);
					}
					
				}
}

private void mapToXGA(){
	
	// Each call hands one component's VGA bounds to DisplaySizeMapper, which rescales them for the
	// XGA display; the Panel variant is used for the two container panels.
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	
	mapper.mapBoundsVGAToRescalledModifiedXGA(getCsvTsvConvLabel(), 6,6,172,14);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getConvertButton(), 440,170,63,30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getLiveButton(), 5,113,60,30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getCSVButton(), 6,57,60,30);
	
	// Several VGA values here differ from the getters' setBounds values, such as x 72 instead of
	// 81 for the source panel and width 325 instead of 280 for the choosers. Editing a getter's
	// bounds therefore does not change the XGA layout.
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel1(),55,71,19,1);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getCSVSourcePanel(), 72,21,437,125);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getDPlusAndDiffChooser(), 150,63,325,48);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSignalTypeCombo(), 6,15,125,47);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getDPlusLabel(), 103,86,52,17);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getDMinusLabel(), 128,38,19,17);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getDMinusChooser(), 150,15,325,48);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getTSVChooser(), 96,154,325,48);
	
}

} //class ends CsvTsvConverterPanel
