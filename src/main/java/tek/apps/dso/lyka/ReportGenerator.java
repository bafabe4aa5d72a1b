package tek.apps.dso.lyka;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.DefaultValues;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.ReportGenerationSelectionInterface;
import tek.apps.dso.lyka.interfaces.ReportsInterface;
import tek.apps.dso.lyka.interfaces.ResultProviderInterface;
import tek.apps.dso.lyka.utils.AutomaticDeviceIDGenerator;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.HtmlReportGenerator;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.apps.dso.lyka.utils.LykaRecordLogger;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.utils.StatisticsFormatted;
import tek.apps.dso.lyka.utils.TekFormatReportGenerator;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallObject;

/**
 * The report settings of the application (format, directory, file name and
 * generation mode) and the writing of the last run's results as a report.
 * The report itself is written by TekFormatReportGenerator ("ReportTek"),
 * HtmlReportGenerator ("USB-IF") or LykaRecordLogger ("CSVFormat"). In
 * automatic mode a report is written after every run; in manual mode the
 * Generate button is enabled again when new results arrive. The settings are
 * also remote variables ("reportFormat", "reportName", ...) and are kept in
 * the [ReportGenerator] section of a setup file.
 */
public class ReportGenerator extends LykaPropertyChangeSupport
	implements ReportGenerationSelectionInterface, SaveRecallObject, Programmable {

	/**
	 * Report formats and generation modes as the UI names them, each at the
	 * index of its remote (GPIB) name in the array below it.
	 */
	private static final String[] FORMATS = { Constants.REPORT_TEK_FORMAT, Constants.REPORT_IF_FORMAT, Constants.REPORT_CSV_FORMAT };
	/**
	 * Must stay index-for-index with FORMATS; translate maps by position. The same holds for
	 * GPIB_MODES and MODES.
	 */
	private static final String[] GPIB_FORMATS = { GPIB_REPORT_TEK_FORMAT, GPIB_REPORT_IF_FORMAT, GPIB_REPORT_CSV_FORMAT };
	private static final String[] MODES = { Constants.REPORT_AUTO_GEN, Constants.REPORT_MANUAL_GEN };
	private static final String[] GPIB_MODES = { GPIB_REPORT_AUTO_GEN, GPIB_REPORT_MANUAL_GEN };

	/**
	 * The Tek logo that Tek format reports show; copied beside each such report.
	 */
	private static final String TEK_LOGO_NAME = "tek_logo_new.gif";

	private String fieldReportFormat = DefaultValues.DEFAULT_REPORT_FORMAT;
	private String fieldReportDirectory = DefaultValues.DEFAULT_REPORT_DIRECTORY;
	private String fieldReportFilename = DefaultValues.DEFAULT_REPORT_FILENAME;
	private String fieldGenerationMode = DefaultValues.DEFAULT_GENERATE_MODE;

	/**
	 * Joins the remote dispatcher (when remote control is on) and listens for
	 * new results. The result provider must already exist.
	 */
	public ReportGenerator() {
		super();
		// Only whether the property is set counts, not its value.
		if (System.getProperties().getProperty("tekProgrammable") != null) {
			RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
		}
		// Throws if the application or its result provider does not exist yet.
		LykaApp.getApplication().getResultProvider().addPropertyChangeListener(ResultProviderInterface.RESULTS_GENERATED, this);
	}

	/**
	 * Returns the text of the [ReportGenerator] section with the default settings.
	 */
	public String defaultSettingString() {
		return sectionString(DefaultValues.DEFAULT_REPORT_FORMAT, DefaultValues.DEFAULT_REPORT_DIRECTORY,
			DefaultValues.DEFAULT_REPORT_FILENAME);
	}

	/**
	 * Gives the next device ID for the device prefix to the measurement
	 * selection, names the report after it and writes the report.
	 */
	public void generateAutoReport() {
		MeasurementSelectionInterface selection = LykaApp.getApplication().getMeasurementSelectionInterface();
		AutomaticDeviceIDGenerator idGenerator = AutomaticDeviceIDGenerator.getGenerator();
		// The generator looks for earlier reports of an ID as directory + ID + ending.
		idGenerator.setCurrentDirectory(getReportDirectory() + File.separator);
		String id = idGenerator.generateNewID();
		// With no new ID, the device ID stays as it was and the report is named after that ID.
		if (id != null) {
			selection.setDeviceID(id);
			selection.setGeneratedResultForDeviceID(id);
		}
		// Set before generateReport, which reads the file name to build the report path.
		setReportFilename(generateReportName());
		generateReport();
	}

	/**
	 * Writes the results of the last run in the current format to the current
	 * directory and file name. Fires GENERATE_ERROR when there are no results,
	 * GPIB_ERROR when the report cannot be written and GENERATE_DONE (with the
	 * report path) when it has been written.
	 */
	public void generateReport() {
		String measType = LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForMeasType();
		if (measType.equals(Constants.RESULT_NOT_PRESENT)) {
			firePropertyChange(GENERATE_ERROR, null, Constants.REPORT_GENERATION_NO_RESULTS);
			// The error goes to the GUI and to the remote error variable alike.
			firePropertyChange(GPIB_ERROR, null, Constants.REPORT_GENERATION_NO_RESULTS);
			return;
		}
		// The result of mkdirs is not checked. A directory that cannot be made shows up as a
		// failure while writing.
		new File(getReportDirectory()).mkdirs();
		try {
			// Any format other than CSV or USB-IF, including an unknown one, gives a Tek format
			// report.
			if (getReportFormat().equals(Constants.REPORT_CSV_FORMAT)) {
				generateCSVReport(measType);
			} else if (getReportFormat().equals(Constants.REPORT_IF_FORMAT)) {
				generateUSBIFReport(measType);
			} else {
				generateTekReport(measType);
			}
		} catch (LykaException e) {
			// Only the remote error is fired here, not GENERATE_ERROR. Copy failures were already
			// passed to ErrorNotifier by copyDiagram.
			firePropertyChange(GPIB_ERROR, null, "Report generation failed");
			return;
		}
		firePropertyChange(GENERATE_DONE, null, getReportPath());
	}

	/**
	 * Builds the report file name from the device ID, the selected measurement
	 * type and the format, e.g. "fsfe_001-sqc-tek.htm", "fsfe_001-inrush.htm"
	 * (USB-IF) or "fsfe_001-droop.csv".
	 */
	public String generateReportName() {
		MeasurementSelectionInterface selection = LykaApp.getApplication().getMeasurementSelectionInterface();
		String type = selection.getMeasurementType();
		StringBuffer name = new StringBuffer(selection.getDeviceID()).append('-');
		// SIC and ICC get fixed short names. Any other type is lowercased with spaces turned into
		// hyphens, e.g. "Droop" gives "droop".
		if (type.equals("SIC")) {
			name.append("sqc");
		} else if (type.equals("ICC")) {
			name.append("inrush");
		} else {
			name.append(type.toLowerCase().replace(' ', '-'));
		}
		if (getReportFormat().equals(Constants.REPORT_CSV_FORMAT)) {
			name.append(".csv");
		} else if (getReportFormat().equals(Constants.REPORT_IF_FORMAT)) {
			name.append(".htm");
		} else {
			name.append("-tek.htm");
		}
		return name.toString();
	}

	public String getGenerationMode() {
		return fieldGenerationMode;
	}

	public String getReportDirectory() {
		return fieldReportDirectory;
	}

	public String getReportFilename() {
		return fieldReportFilename;
	}

	public String getReportFormat() {
		return fieldReportFormat;
	}

	/**
	 * Returns the file name of the logo shown in Tek format reports.
	 */
	public String getTekLogoName() {
		return TEK_LOGO_NAME;
	}

	/**
	 * Handles new results (automatic report or Generate enabled) and the
	 * remote settings of the report variables.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String name = evt.getPropertyName();
		if (name.equals(ResultProviderInterface.RESULTS_GENERATED)) {
			// Manual mode writes nothing here; it only enables the Generate button.
			if (getGenerationMode().equals(Constants.REPORT_AUTO_GEN)) {
				generateAutoReport();
			} else {
				firePropertyChange(GENERATE_BUTTON, null, Constants.ON);
			}
			return;
		}
		// Every remote setting handled below arrives as a String.
		String value = (String) evt.getNewValue();
		if (name.equals(GPIB_REPORT_FORMAT)) {
			String format = translate(value, GPIB_FORMATS, FORMATS);
			if (format != null) {
				setReportFormat(format);
			} else {
				// refused: publish the current value again
				firePropertyChange(GPIB_REPORT_FORMAT, null, translate(getReportFormat(), FORMATS, GPIB_FORMATS));
			}
		} else if (name.equals(GPIB_GENERATION_MODE)) {
			String mode = translate(value, GPIB_MODES, MODES);
			if (mode != null) {
				setGenerationMode(mode);
			} else {
				firePropertyChange(GPIB_GENERATION_MODE, null, translate(getGenerationMode(), MODES, GPIB_MODES));
			}
		} else if (name.equals(GPIB_REPORT_FILENAME)) {
			// The remote value GPIB_DEFAULT makes a name from the current device ID, measurement
			// type and format.
			setReportFilename(value.equals(GPIB_DEFAULT) ? generateReportName() : value);
		} else if (name.equals(GPIB_REPORT_DIRECTORY)) {
			setReportDirectory(value.equals(GPIB_DEFAULT) ? DefaultValues.DEFAULT_REPORT_DIRECTORY : value);
		} else if (name.equals(GPIB_GENERATE) && value.equals(GPIB_GENERATE_VALUE)) {
			generateReport();
		}
	}

	/**
	 * Reads the [ReportGenerator] section if it is the next one; otherwise the
	 * reader is put back and the settings stay.
	 */
	public void recallFromReader(BufferedReader aReader) {
		try {
			// The read-ahead limit covers only the header line read before reset. A header longer
			// than 500 characters makes the reset fail.
			aReader.mark(500);
		} catch (IOException e) {
			System.err.println("Failed to mark Reader in recallFromReader::ReportGenerator \n");
			return;
		}
		String aLine;
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			// A failed read counts as "not this section", so the reader is put back.
			aLine = "";
		}
		if (aLine == null || aLine.indexOf("[ReportGenerator]") == -1) {
			try {
				aReader.reset();
			} catch (IOException e) {
				System.out.println("recallFromReader::ReportGenerator failed to reset Reader \n");
			}
			return;
		}
		// The values are read in the order sectionString writes them: format, directory, file
		// name. Each "invalid" falls back to its default.
		String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		setReportFormat(aValue.equals("invalid") ? DefaultValues.DEFAULT_REPORT_FORMAT : aValue);
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		setReportDirectory(aValue.equals("invalid") ? DefaultValues.DEFAULT_REPORT_DIRECTORY : aValue);
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		setReportFilename(aValue.equals("invalid") ? DefaultValues.DEFAULT_REPORT_FILENAME : aValue);
		try {
			// the blank line that ends the section
			aReader.readLine();
		} catch (IOException e) {
		}
	}

	/**
	 * Writes the [ReportGenerator] section with the current settings.
	 */
	public void saveToStream(DataOutputStream aStream) {
		try {
			aStream.writeBytes(sectionString(getReportFormat(), getReportDirectory(), getReportFilename()));
		} catch (IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}

	public void setGenerationMode(String mode) {
		String oldValue = fieldGenerationMode;
		fieldGenerationMode = mode;
		firePropertyChange(GENERATION_MODE, oldValue, mode);
		// Remote listeners see the GPIB names of the old and new modes. A mode not in MODES is
		// published as null.
		firePropertyChange(GPIB_GENERATION_MODE, translate(oldValue, MODES, GPIB_MODES), translate(mode, MODES, GPIB_MODES));
	}

	public void setReportDirectory(String directory) {
		String oldValue = fieldReportDirectory;
		fieldReportDirectory = directory;
		firePropertyChange(REPORT_DIRECTORY, oldValue, directory);
		// Directory and file name need no translation, so the remote variables carry the same
		// text.
		firePropertyChange(GPIB_REPORT_DIRECTORY, oldValue, directory);
	}

	public void setReportFilename(String filename) {
		String oldValue = fieldReportFilename;
		fieldReportFilename = filename;
		firePropertyChange(REPORT_FILENAME, oldValue, filename);
		firePropertyChange(GPIB_REPORT_FILENAME, oldValue, filename);
	}

	public void setReportFormat(String format) {
		String oldValue = fieldReportFormat;
		fieldReportFormat = format;
		firePropertyChange(REPORT_FORMAT, oldValue, format);
		firePropertyChange(GPIB_REPORT_FORMAT, translate(oldValue, FORMATS, GPIB_FORMATS), translate(format, FORMATS, GPIB_FORMATS));
	}

	/**
	 * Returns the remote variables of the report settings.
	 */
	public Vector submitPropertyNames() {
		Vector names = new Vector();
		names.addElement(GPIB_REPORT_FORMAT);
		names.addElement(GPIB_REPORT_FILENAME);
		names.addElement(GPIB_REPORT_DIRECTORY);
		names.addElement(GPIB_GENERATION_MODE);
		names.addElement(GPIB_GENERATE);
		// GPIB_ERROR is only fired by this class, never set through propertyChange.
		names.addElement(GPIB_ERROR);
		return names;
	}

	/**
	 * Copies a diagram image written for reports beside the report, named after
	 * the report, and returns the copy's file name. The reports refer to the
	 * image by that bare name.
	 */
	private String copyDiagram(String imagePath, String suffix, int errorCode) throws LykaException {
		String name = getReportFilename();
		// The extension is cut only when the dot is past the first character.
		// "fsfe_001-sqc-tek.htm" becomes "fsfe_001-sqc-tek" + suffix + JPEG extension.
		if (name.lastIndexOf('.') > 0) {
			name = name.substring(0, name.lastIndexOf('.'));
		}
		name = name + suffix + ReportsInterface.JPEG_IMAGE_EXTENSION;
		try {
			// REPLACE_EXISTING lets a report written again under the same name overwrite its
			// earlier diagrams.
			Files.copy(new File(imagePath).toPath(), new File(getReportDirectory(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// The caller's error code is reported before the exception abandons the report.
			ErrorNotifier.getNotifier().reportError(errorCode);
			throw new LykaException();
		}
		return name;
	}

	/**
	 * Copies the Tek logo from the program's resources beside the report. A
	 * report without its logo is still written.
	 */
	private void copyTekLogo() {
		// The leading slash looks the logo up at the root of the class path, not in this class's
		// package.
		InputStream logo = getClass().getResourceAsStream("/" + getTekLogoName());
		if (logo == null) {
			return;
		}
		try {
			Files.copy(logo, new File(getReportDirectory(), getTekLogoName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			logo.close();
		} catch (IOException e) {
		}
	}

	private void generateCSVReport(String measType) throws LykaException {
		LykaRecordLogger logger = new LykaRecordLogger();
		logger.setDirectory(getReportDirectory());
		logger.setDestinationName(getReportFilename());
		if (measType.equals(Constants.RESULT_SIC)) {
			// CSV reports take the raw statistics. The Tek and USB-IF signal quality reports take
			// the formatted ones.
			Hashtable results = getResultTable(false);
			logger.setResultTable(results);
			// the CSV report names the copies with their directory
			logger.setPulseDiagramFilename(getReportDirectory() + File.separator + copyDiagram(Constants.PULSE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.PULSE_DIAGRAM_NAME, 406));
			// The eye diagram is copied only when the results hold an eye test.
			if (results.containsKey(Constants.TEST_EYE)) {
				logger.setEyeDiagramFilename(getReportDirectory() + File.separator + copyDiagram(Constants.EYE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.EYE_DIAGRAM_NAME, 405));
			}
			logger.generateCSVSignalIntegrityReport();
		} else if (measType.equals(Constants.RESULT_SIC_CHIRP)) {
			logger.setResultTable(getResultTable(false));
			logger.generateCSVChirpReport();
		} else if (measType.equals(Constants.RESULT_SIC_RS)) {
			logger.generateCSVReceiverSensitivityReport();
		} else if (measType.equals(Constants.RESULT_ICC)) {
			logger.generateCSVInrushReport();
		} else if (measType.equals(Constants.RESULT_DROOP)) {
			if (isBusPoweredDroop()) {
				logger.generateCSVBusDroopReport();
			} else {
				logger.generateCSVSelfDroopReport();
			}
		} else if (measType.equals(Constants.RESULT_RESUME)) {
			logger.generateCSVResumeReport();
		} else if (measType.equals(Constants.RESULT_RFR)) {
			logger.generateCSVResetFromResumeReport();
		} else if (measType.equals(Constants.RESULT_RFS)) {
			logger.generateCSVResetFromSuspendReport();
		} else if (measType.equals(Constants.RESULT_SUSPEND)) {
			logger.generateCSVSuspendReport();
		} else if (measType.equals(Constants.RESULT_PACKET_PARAM)) {
			logger.generateCSVPPReport();
		}
	}

	private void generateTekReport(String measType) throws LykaException {
		TekFormatReportGenerator generator = new TekFormatReportGenerator();
		// The Tek generator takes the full path; the other two take the directory and file name
		// apart.
		generator.setFileName(getReportPath());
		generator.setTekLogoFilename(getTekLogoName());
		// The logo is copied for every measurement type, before the report is written.
		copyTekLogo();
		if (measType.equals(Constants.RESULT_SIC)) {
			Hashtable results = getResultTable(true);
			generator.setHashObject(results);
			generator.setPulseDiagramFilename(copyDiagram(Constants.PULSE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.PULSE_DIAGRAM_NAME, 406));
			if (results.containsKey(Constants.TEST_EYE)) {
				generator.setEyeDiagramFilename(copyDiagram(Constants.EYE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.EYE_DIAGRAM_NAME, 405));
			}
			generator.generateTekSignalIntegReport();
		} else if (measType.equals(Constants.RESULT_SIC_CHIRP)) {
			generator.setHashObject(getResultTable(false));
			generator.generateTekChirpReport();
		} else if (measType.equals(Constants.RESULT_SIC_RS)) {
			generator.generateTekReceiverSensitivityReport();
		} else if (measType.equals(Constants.RESULT_ICC)) {
			generator.generateTekInrushReport();
		} else if (measType.equals(Constants.RESULT_DROOP)) {
			if (isBusPoweredDroop()) {
				generator.generateTekBusDroopReport();
			} else {
				generator.generateTekSelfDroopReport();
			}
		} else if (measType.equals(Constants.RESULT_RESUME)) {
			generator.generateTekResumeReport();
		} else if (measType.equals(Constants.RESULT_RFR)) {
			generator.generateTekResetFromResumeReport();
		} else if (measType.equals(Constants.RESULT_RFS)) {
			generator.generateTekResetFromSuspendReport();
		} else if (measType.equals(Constants.RESULT_SUSPEND)) {
			generator.generateTekSuspendReport();
		} else if (measType.equals(Constants.RESULT_PACKET_PARAM)) {
			generator.generateTekPPReport();
		}
	}

	private void generateUSBIFReport(String measType) throws LykaException {
		HtmlReportGenerator generator = new HtmlReportGenerator();
		generator.setDirectory(getReportDirectory());
		generator.setFileName(getReportFilename());
		if (measType.equals(Constants.RESULT_SIC)) {
			Hashtable results = getResultTable(true);
			generator.setResultTable(results);
			generator.setPulseDiagramFileName(copyDiagram(Constants.PULSE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.PULSE_DIAGRAM_NAME, 406));
			if (results.containsKey(Constants.TEST_EYE)) {
				generator.setEyeDiagramFilename(copyDiagram(Constants.EYE_DIAGRAM_REPORT_FILE_PATH, ReportsInterface.EYE_DIAGRAM_NAME, 405));
			}
			generator.generateUSBIFSignalIntegrityReport();
		} else if (measType.equals(Constants.RESULT_SIC_CHIRP)) {
			generator.setResultTable(getResultTable(false));
			generator.generateUSBIFChirpReport();
		} else if (measType.equals(Constants.RESULT_SIC_RS)) {
			generator.generateUSBIFReceiverSensitivityReport();
		} else if (measType.equals(Constants.RESULT_ICC)) {
			if (is694COrPCMode()) {
				generator.generateUSBIFInrushReportFor694CAndPCMode();
			} else {
				generator.generateUSBIFInrushReport();
			}
		} else if (measType.equals(Constants.RESULT_DROOP)) {
			if (isBusPoweredDroop()) {
				if (is694COrPCMode()) {
					generator.generateUSBIFBusDroopReportFor694CAndPCMode();
				} else {
					generator.generateUSBIFBusDroopReport();
				}
			} else if (is694COrPCMode()) {
				generator.generateUSBIFSelfDroopReportFor694CAndPCMode();
			} else {
				generator.generateUSBIFSelfDroopReport();
			}
		} else if (measType.equals(Constants.RESULT_RESUME)) {
			generator.generateUSBIFResumeReport();
		} else if (measType.equals(Constants.RESULT_RFR)) {
			generator.generateUSBIFResetFromResumeReport();
		} else if (measType.equals(Constants.RESULT_RFS)) {
			generator.generateUSBIFResetFromSuspendReport();
		} else if (measType.equals(Constants.RESULT_SUSPEND)) {
			generator.generateUSBIFSuspendReport();
		} else if (measType.equals(Constants.RESULT_PACKET_PARAM)) {
			generator.generateUSBIFPPReport();
		}
	}

	/**
	 * Returns the path the report is written to: directory, separator, file name.
	 */
	private String getReportPath() {
		return getReportDirectory() + File.separator + getReportFilename();
	}

	/**
	 * Maps each measurement name of the last results to its statistics: the
	 * formatted ones (StatisticsFormatted) or the raw ones (Statistics).
	 */
	private Hashtable getResultTable(boolean formatted) {
		ResultProviderInterface provider = LykaApp.getApplication().getResultProvider();
		Hashtable table = new Hashtable();
		// Each element is cast to StatisticsFormatted or Statistics, so the list used must match
		// the formatted flag. When two statistics share a measurement name, the later one wins.
		Enumeration e = (formatted ? provider.getFormattedResults() : provider.getUnformattedResults()).elements();
		while (e.hasMoreElements()) {
			Object stat = e.nextElement();
			table.put(formatted ? ((StatisticsFormatted) stat).getMeasName() : ((Statistics) stat).getMeasName(), stat);
		}
		return table;
	}

	/**
	 * On a 694C or in pc-mode the USB-IF inrush and droop reports have their own variants.
	 */
	private boolean is694COrPCMode() {
		return LykaApp.getIsPCMode() || LykaApp.getApplication().is694C();
	}

	private boolean isBusPoweredDroop() {
		return LykaApp.getApplication().getDroopConfigurationInterface().getDeviceType().equals(Constants.DROOP_BUS_POWERED);
	}

	/**
	 * Returns the text of the section for the given settings; a blank line ends it.
	 */
	private String sectionString(String format, String directory, String filename) {
		StringBuffer section = new StringBuffer();
		section.append("[ReportGenerator]").append("\r\n");
		section.append("Report Format=").append(format).append("\r\n");
		section.append("Report Directory=").append(directory).append("\r\n");
		// The extra line break gives the blank line that recallFromReader reads past.
		section.append("Report Filename=").append(filename).append("\r\n").append("\r\n");
		return section.toString();
	}

	/**
	 * Returns the entry of <code>to</code> at the index of value in
	 * <code>from</code>, or null when value is not there.
	 */
	private static String translate(String value, String[] from, String[] to) {
		for (int i = 0; i < from.length; i++) {
			// A null value matches nothing, so null is returned. The entries of from must not be
			// null.
			if (from[i].equals(value)) {
				return to[i];
			}
		}
		return null;
	}
}
