package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.interfaces.CsvTsvConverterInterface;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.ui.CsvTsvConverterPanel;
import tek.apps.dso.lyka.ui.USBAppControlPanel;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Utilities > TSV File Generator from CSV files: Convert on the panel hands the controller's
 * D-, D+ and TSV names to CsvTsvConverter.
 */
public class CsvTsvConverterTest {

	/**
	 * The panel's default output folder, a name in the working folder on this machine.
	 */
	private static final String OUT = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\";

	private static LykaApp app;
	private static CsvTsvConverterInterface converter;
	/**
	 * Property names the converter has fired. convert() clears it before each conversion and then
	 * keeps only the done event, so contains() shows whether that conversion finished.
	 */
	private static Vector events = new Vector();

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		converter = app.getCsvTsvConverterInterface();
		// The listener is added once for the class, so every test's conversions land in the same
		// vector.
		converter.addPropertyChangeListener(evt -> events.addElement(evt.getPropertyName()));
	}

	/**
	 * Scope-layout CSV files ("Record Length",n,"Points",t,v header rows, then ,,,t,v rows) of a
	 * 12 Mb/s Full Speed pair become "%"-tagged headers and time, D-, D+ rows, which a Full Speed
	 * signal quality run from file reads as 12 Mb/s.
	 */
	@Test
	public void singleEndedCsvBecomesTheTsvASignalQualityRunReads() throws Exception {
		File fs = new File(AppFixture.waveforms(), "csv_fs.tsv");
		UsbSignals.writeFullSpeed(fs, 12e6, 0.5e-9, 3);
		// Rows of the generated pair without the "%" headers. Each row is time, D-, D+, which is
		// the order the column loop below relies on.
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(fs.toPath()))
			if (!line.startsWith("%"))
				rows.add(line.split("\t"));
		// Two header rows. Record Length is the data row count, and the 5.0E-10 interval matches
		// the 0.5e-9 spacing written above.
		String[] headers = { "\"Record Length\"," + rows.size() + ",\"Points\"", "\"Sample Interval\",5.0E-10,s" };
		// Column 1 (D-) goes to dminus.csv and column 2 (D+) to dplus.csv.
		for (int column = 1; column <= 2; column++)
			try (PrintWriter out = new PrintWriter(new File(AppFixture.waveforms(), column == 1 ? "dminus.csv" : "dplus.csv"))) {
				for (int i = 0; i < rows.size(); i++)
					out.print((i < headers.length ? headers[i] : ",,") + "," + rows.get(i)[0] + "," + rows.get(i)[column] + "\n");
			}

		File tsv = convert("Single Ended", "dminus.csv", "dplus.csv", OUT + "csv_se.tsv");
		assertTrue(events.contains("CsvTsv Conversion Done"));
		List<String> lines = Files.readAllLines(tsv.toPath());
		assertEquals("% D- Signal: " + headers[0], lines.get(0));
		assertEquals("% D+ Signal: " + headers[0], lines.get(1));
		assertEquals("% D+ Signal: " + headers[1], lines.get(3));
		// The output is exactly the 4 header lines plus one line per source row.
		assertEquals(rows.size() + 4, lines.size());
		// This compares sampled rows as text, so times and volts must come through with the same
		// formatting as the generated file.
		for (int i = 0; i < rows.size(); i += 997)
			assertEquals(String.join("\t", rows.get(i)), lines.get(i + 4));

		MeasurementSelectionInterface selection = app.getMeasurementSelectionInterface();
		selection.setSignalSpeed("Full Speed");
		// The loop walks a copy, since deselecting may change the vector being walked.
		Vector selected = (Vector) selection.getSelectedSICMeasurements().clone();
		for (int i = 0; i < selected.size(); i++)
			selection.deselectSICMeasurement((String) selected.elementAt(i));
		selection.setMeasurementType("SIC");
		// Signal Rate is then the only SIC measurement selected, so result 0 below is its result.
		selection.setSelectedSICMeasurement("Signal Rate");
		app.getSICConfigurationInterface().setSourceType("File");
		app.getSICConfigurationInterface().setFileName(tsv.getPath());
		run();
		Statistics rate = (Statistics) app.getResultProvider().getUnformattedResults().elementAt(0);
		assertEquals("Signal Rate", rate.getMeasName());
		// The tolerance of 12e3 is 0.1 % of 12 Mb/s.
		assertEquals(12e6, rate.getMean(), 12e3);
	}

	/**
	 * Plain "time,volts" CSV files: a good pair converts; an empty line (721) or D+ times 10 ns
	 * off D- (722) stop the conversion and remove the output; a missing CSV (723) or an output
	 * folder that does not exist (724) are refused before anything is written.
	 */
	@Test
	public void conversionMistakesWriteNoTsv() throws Exception {
		StringBuilder dMinus = new StringBuilder(), dPlus = new StringBuilder(), blank = new StringBuilder(), shifted = new StringBuilder();
		// 200 samples 1 ns apart. D- stays at 0.0, and D+ is 3.3 for 10 samples, then 0.0 for 10
		// samples (a 20 ns period).
		for (int i = 0; i < 200; i++) {
			double t = i * 1e-9;
			String level = i % 20 < 10 ? "3.3" : "0.0";
			dMinus.append(t).append(",0.0\n");
			dPlus.append(t).append(',').append(level).append('\n');
			// The empty line comes before sample 100.
			blank.append(i == 100 ? "\n" : "").append(t).append(',').append(level).append('\n');
			// Every D+ time is 10 ns later than the matching D- time.
			shifted.append(t + 10e-9).append(',').append(level).append('\n');
		}
		for (String[] csv : new String[][] { { "m.csv", dMinus.toString() }, { "p.csv", dPlus.toString() },
				{ "blank.csv", blank.toString() }, { "shifted.csv", shifted.toString() } })
			Files.write(new File(AppFixture.waveforms(), csv[0]).toPath(), csv[1].getBytes());

		File tsv = convert("Single Ended", "m.csv", "p.csv", OUT + "csv_plain.tsv");
		assertTrue(events.contains("CsvTsv Conversion Done"));
		assertEquals("1.0E-9\t0.0\t3.3", Files.readAllLines(tsv.toPath()).get(1));

		for (String badPlus : new String[] { "blank.csv", "shifted.csv" }) {
			// This reuses the output of the good conversion, so the check also shows that a failed
			// conversion deletes an existing file.
			convert("Single Ended", "m.csv", badPlus, tsv.getPath());
			assertFalse(badPlus, tsv.exists() || events.contains("CsvTsv Conversion Done"));
		}
		// Known content, to show that a refused conversion leaves the existing output as it was.
		Files.write(tsv.toPath(), "stale".getBytes());
		convert("Single Ended", "missing.csv", "p.csv", tsv.getPath());
		assertEquals("stale", new String(Files.readAllBytes(tsv.toPath())));
		File elsewhere = convert("Single Ended", "m.csv", "p.csv", "C:\\NoSuchFolder\\csv_plain.tsv");
		assertFalse(elsewhere.exists() || events.contains("CsvTsv Conversion Done"));
	}

	/**
	 * Source Live writes the differential held from a High Speed run on Ch3 as time, volts rows,
	 * which a From File run reads at 480 Mb/s. Another live source or the File source turns the
	 * converter back to the CSV the panel shows (before, it stayed on Live), and Differential to
	 * Single Ended hands the D+ file the field shows to the converter.
	 */
	@Test
	public void liveExportIsReadFromFileAndFileSourceTurnsBackToCsv() throws Exception {
		File ch3 = new File(AppFixture.waveforms(), "Ch3.tsv");
		UsbSignals.writeHighSpeed(ch3, 480e6, 100e-12, 3);
		MeasurementSelectionInterface selection = app.getMeasurementSelectionInterface();
		selection.setSignalSpeed("High Speed");
		selection.setMeasurementType("SIC");
		for (Object name : (Vector) selection.getSelectedSICMeasurements().clone())
			selection.deselectSICMeasurement((String) name);
		selection.setSelectedSICMeasurement("Signal Rate");
		app.getSICConfigurationInterface().setSourceType("Differntial");
		app.getSICConfigurationInterface().setDifferentialSource("Ch3");
		run();
		events.clear();
		converter.setTsvFilename(OUT + "live_hs.tsv");
		SwingUtilities.invokeAndWait(() -> {
			CsvTsvConverterPanel.getPanel().getLiveButton().doClick();
			CsvTsvConverterPanel.getPanel().getConvertButton().doClick();
		});
		assertTrue(events.contains("CsvTsv Conversion Done"));
		List<String> live = Files.readAllLines(new File(OUT + "live_hs.tsv").toPath());
		List<String> scope = Files.readAllLines(ch3.toPath());
		// The Ch3 file has two lines before its data and the Live output has none, so live row i
		// pairs with scope line i + 2. The values are compared as numbers because their formatting
		// may differ.
		for (int i = 0; i < live.size(); i += 499)
			for (int column = 0; column < 2; column++)
				assertEquals(Double.parseDouble(scope.get(i + 2).split("\t")[column]), Double.parseDouble(live.get(i).split("\t")[column]), 1e-6);

		// Changing the SIC source type alone puts the converter back in CSV mode.
		app.getSICConfigurationInterface().setSourceType("Single Ended");
		assertEquals("TsvSourceFile", converter.getSourceMode());
		SwingUtilities.invokeAndWait(() -> {
			CsvTsvConverterPanel panel = CsvTsvConverterPanel.getPanel();
			assertTrue(panel.getCSVButton().isSelected());
			panel.getSignalTypeCombo().getComboBox().setSelectedItem("Differential");
			panel.getSignalTypeCombo().getComboBox().setSelectedItem("Single Ended");
			assertEquals(panel.getDPlusAndDiffChooser().textFieldGetText(), converter.getDplusAndDiffFilename());
		});
		// Forces Live again so the File source below is shown to undo it.
		converter.setSourceMode("TsvSourceLive");
		app.getSICConfigurationInterface().setSourceType("File");
		app.getSICConfigurationInterface().setFileName(OUT + "live_hs.tsv");
		assertEquals("TsvSourceFile", converter.getSourceMode());
		run();
		Statistics rate = (Statistics) app.getResultProvider().getUnformattedResults().elementAt(0);
		assertEquals(480e6, rate.getMean(), 1e4);
	}

	/**
	 * Sets the CSV source on the controller and presses Convert on the panel; returns the output.
	 */
	private static File convert(String type, String dMinus, String dPlus, String tsv) throws Exception {
		events.clear();
		// Sets CSV mode every time, so a Live mode left over from another test is not used.
		converter.setSourceMode("TsvSourceFile");
		converter.setSourceType(type);
		converter.setDMinusFileName(new File(AppFixture.waveforms(), dMinus).getPath());
		converter.setDPlusAndDiffFilename(new File(AppFixture.waveforms(), dPlus).getPath());
		converter.setTsvFilename(tsv);
		SwingUtilities.invokeAndWait(() -> CsvTsvConverterPanel.getPanel().getConvertButton().doClick());
		// After this, events holds only done events of this conversion.
		events.removeIf(name -> !name.equals("CsvTsv Conversion Done"));
		// The returned File exists only if the conversion wrote it.
		return new File(tsv);
	}

	private static void run() throws Exception {
		Vector states = new Vector();
		// The listener is registered before Run is pressed, so no early state change is missed. It
		// is removed in finally so later runs start from a fresh vector.
		PropertyChangeListener listener = evt -> {
			if (evt.getPropertyName().equals("sequencerState"))
				states.addElement(evt.getNewValue());
		};
		app.getSequencer().addPropertyChangeListener(listener);
		try {
			SwingUtilities.invokeAndWait(() -> USBAppControlPanel.getPanel().runButton_ActionEvents());
			long end = System.currentTimeMillis() + 60000;
			// Done when "Sequencing" was seen and a "Ready" came after it. A Ready fired before
			// sequencing began does not count. Polls every 50 ms for up to 60 s.
			while (!(states.contains("Sequencing") && states.lastIndexOf("Ready") > states.indexOf("Sequencing"))) {
				assertTrue("run timed out", System.currentTimeMillis() < end);
				Thread.sleep(50);
			}
		} finally {
			app.getSequencer().removePropertyChangeListener(listener);
		}
	}
}
