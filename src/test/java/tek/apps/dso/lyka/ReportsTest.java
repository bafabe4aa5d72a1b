package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.onEdt;
import static tek.apps.dso.lyka.AppFixture.runToReady;
import static tek.apps.dso.lyka.AppFixture.selectFromFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface;
import tek.apps.dso.lyka.interfaces.ReportGenerationSelectionInterface;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.ui.ReportGenerationMainPanel;
import tek.apps.dso.lyka.ui.USBAppControlPanel;

/**
 * Reports of a Full Speed signal quality run from a file at 12 Mb/s (Signal Rate and Eye Diagram):
 * written through Utilities > Report Generator in each format, and at the end of a run in automatic
 * mode.
 */
public class ReportsTest {

	private static LykaApp app;
	private static ReportGenerationSelectionInterface reports;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		reports = app.getReportGenerationSelectionInterface();
	}

	@Test
	public void eachFormatHoldsTheRunsValues() throws Exception {
		File dir = Files.createTempDirectory("reports").toFile();
		reports.setReportDirectory(dir.getPath());
		reports.setGenerationMode(Constants.REPORT_MANUAL_GEN);
		select();
		run();

		reports.setReportFormat(Constants.REPORT_TEK_FORMAT);
		String tek = generate(dir);
		assertTrue(tek, tek.contains("Device ID: </strong> fsfe_001"));
		assertTrue(tek, tek.matches("(?s).*Signal Rate</font></td>(<td ><p align=\"center\"><font face=\"Tahoma\">12\\.0000\\dMbps</font></td>){3}.*"));
		assertTrue(tek, tek.contains("<img src=\"fsfe_001-sqc-tek-eye.jpg\""));
		assertTrue(new File(dir, "fsfe_001-sqc-tek-eye.jpg").length() > 0);
		assertTrue(new File(dir, "fsfe_001-sqc-tek-pulse.jpg").length() > 0);

		reports.setReportFormat(Constants.REPORT_IF_FORMAT);
		String usbIf = generate(dir);
		assertTrue(usbIf, usbIf.contains("Signal Quality Test Results for fsfe_001"));
		assertTrue(usbIf, usbIf.matches("(?s).*Measured Signalling Rate: 12\\.0000\\dMbps<br>\\s*<font color=\"#368132\">signal rate passes.*"));
		assertTrue(new File(dir, "fsfe_001-sqc-eye.jpg").length() > 0);

		reports.setReportFormat(Constants.REPORT_CSV_FORMAT);
		String csv = generate(dir);
		assertTrue(csv, csv.contains("Device ID,fsfe_001\n"));
		String[] rate = csv.substring(csv.indexOf("\nSignal Rate,")).split("[,\n]");
		assertEquals(12e6, Double.parseDouble(rate[6]), 1e3);
		assertEquals("Pass", rate[10]);

		// a name without the format's extension is refused: nothing is written
		onEdt(() -> ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setText("fsfe_001.txt"));
		onEdt(() -> ReportGenerationMainPanel.getPanel().getGenerateButton().doClick());
		assertFalse(new File(dir, "fsfe_001.txt").exists());
	}

	/**
	 * With user limits of 13 to 14 Mb/s, the Tek report's user-limit table gives the 12 Mb/s rate
	 * the user verdict (within the waiver range), while the first table keeps the USB-IF Pass.
	 */
	@Test
	public void userLimitTableShowsTheUserVerdict() throws Exception {
		File dir = Files.createTempDirectory("userReports").toFile();
		reports.setReportDirectory(dir.getPath());
		reports.setGenerationMode(Constants.REPORT_MANUAL_GEN);
		reports.setReportFormat(Constants.REPORT_TEK_FORMAT);
		MeasConfigureLimitsInterface limits = app.getMeasConfigureLimitsInterface("Signal Rate");
		double min = limits.getMinimum(), max = limits.getMaximum();
		app.getPreferenceModel().setUserConfig(true);
		try {
			limits.setMinimum(13e6);
			limits.setMaximum(14e6);
			select();
			run();
			String tek = generate(dir);
			String user = tek.substring(tek.indexOf("User defined configuration limits"));
			assertTrue(tek, tek.substring(0, tek.length() - user.length()).matches("(?s).*Signal Rate</font>.*?>Pass</font></td></tr>.*"));
			assertTrue(user, user.matches("(?s).*Signal Rate</font>.*?>Conditional Pass</font></td></tr>.*"));
		} finally {
			app.getPreferenceModel().setUserConfig(false);
			limits.setMinimum(min);
			limits.setMaximum(max);
		}
	}

	@Test
	public void automaticModeWritesAReportWithTheNextIdAfterEachRun() throws Exception {
		File dir = Files.createTempDirectory("autoReports").toFile();
		reports.setReportDirectory(dir.getPath());
		reports.setReportFormat(Constants.REPORT_TEK_FORMAT);
		select();
		// the report of ID rpt_0001 from an earlier session
		File earlier = new File(dir, "rpt_0001-sqc-tek.htm");
		Files.write(earlier.toPath(), "earlier".getBytes());
		MeasurementsAreaPanel panel = MeasurementsAreaPanel.getPanel();
		onEdt(() -> panel.getAutomaticCheckBox().setSelected(false));
		onEdt(() -> panel.getAutomaticCheckBox().doClick());
		app.getMeasurementSelectionInterface().setDevicePrefix("rpt_");
		try {
			run();
			String first = reports.getReportFilename();
			String id = first.substring(0, first.indexOf('-'));
			assertTrue(first, first.matches("rpt_\\d{4}-sqc-tek\\.htm") && !id.equals("rpt_0001"));
			assertEquals(id, app.getMeasurementSelectionInterface().getDeviceID());
			String report = new String(Files.readAllBytes(new File(dir, first).toPath()));
			assertTrue(report, report.contains("Device ID: </strong> " + id + " ") && report.contains("12.0000"));
			assertEquals("earlier", new String(Files.readAllBytes(earlier.toPath())));

			run();
			assertNotEquals(first, reports.getReportFilename());
			assertTrue(new File(dir, reports.getReportFilename()).isFile());
		} finally {
			onEdt(() -> panel.getAutomaticCheckBox().doClick());
			reports.setGenerationMode(Constants.REPORT_MANUAL_GEN);
		}
	}

	/**
	 * Selects Signal Rate and Eye Diagram at Full Speed, source a 12 Mb/s file.
	 */
	private static void select() throws Exception {
		File file = new File(AppFixture.waveforms(), "reports_fs.tsv");
		if (!file.isFile())
			UsbSignals.writeFullSpeed(file, 12e6, 0.5e-9, 3);
		selectFromFile(file, "Signal Rate", "Eye Diagram Test");
		app.getSICConfigurationInterface().setFileSourceType("Single Ended");
		// no drop voltage prompt before a report
		app.getPreferenceModel().setPromptDrop(false);
	}

	/**
	 * Presses Run and waits for the sequencer to be Ready again.
	 */
	private static void run() throws Exception {
		runToReady(() -> onEdt(() -> USBAppControlPanel.getPanel().runButton_ActionEvents()));
		assertEquals(Constants.RESULT_SIC, app.getAdditionalResultInformation().getGeneratedResultForMeasType());
	}

	/**
	 * Presses Generate on the Report Generator page and returns the report written.
	 */
	private static String generate(File dir) throws Exception {
		// the name the page proposes when it is opened
		onEdt(() -> ReportGenerationMainPanel.getPanel().getReportFilenameTextField().setText(reports.generateReportName()));
		onEdt(() -> ReportGenerationMainPanel.getPanel().getGenerateButton().doClick());
		File report = new File(dir, reports.getReportFilename());
		assertTrue(report.getPath(), report.isFile());
		return new String(Files.readAllBytes(report.toPath()));
	}
}
