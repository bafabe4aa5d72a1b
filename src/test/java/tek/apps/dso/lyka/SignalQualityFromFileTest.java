package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.find;
import static tek.apps.dso.lyka.AppFixture.onEdt;
import static tek.apps.dso.lyka.AppFixture.pressRun;
import static tek.apps.dso.lyka.AppFixture.result;
import static tek.apps.dso.lyka.AppFixture.runToReady;
import static tek.apps.dso.lyka.AppFixture.select;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.ui.ConfigSIC;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * Signal quality from a TSV file: the measurements are selected on the Full or High Speed tab,
 * Configure's Source is "From File" with the file typed into its chooser, and Run starts the
 * sequencer, which reads the file and runs the packet identification and the selected algorithms.
 * A file whose columns do not fit the speed, or no file, is refused (ErrorNotifier 103 or 102,
 * silent with message boxes off) and the run ends in Ready.
 */
public class SignalQualityFromFileTest {

	/**
	 * One program instance serves every test here, so a selection, source or file name left by one
	 * test is what the next one starts from.
	 */
	private static LykaApp app;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
	}

	@Test
	public void fullSpeedFileGivesItsSignalRateWithinTheLimits() throws Exception {
		File file = new File(AppFixture.waveforms(), "sic_fs.tsv");
		// 12.02 MHz differs from the nominal 12 MHz by 20 kHz, far more than the 1 kHz tolerance
		// below, so the mean must come from the file. The 0.5 ns sample interval is below the 0.73
		// ns each edge spends inside the +-0.2 V band.
		UsbSignals.writeFullSpeed(file, 12.02e6, 0.5e-9, 3);
		runFromFile("FS", file, "FS_SignalRateButton", "FS_CrossOverButton");

		Statistics rate = result("Signal Rate");
		NonGraphicalAlgorithm algorithm = (NonGraphicalAlgorithm) app.getAlgorithmForName("Signal Rate");
		assertEquals(12.02e6, rate.getMean(), 1e3);
		// The rate must lie strictly between the algorithm's own limits for "Pass" to be expected.
		assertTrue(algorithm.getLower() < rate.getMean() && rate.getMean() < algorithm.getUpper());
		assertEquals("Pass", rate.getPassFailStatistics());
		// D+ and D- ramp linearly between 0 V and 3.3 V over the same 12 ns, so they cross at half
		// the swing, 1.65 V.
		assertEquals(1.65, result("Crossover Voltage").getMean(), 0.01);
	}

	@Test
	public void highSpeedCleanEdgesAreMonotonicWithoutJitter() throws Exception {
		File file = new File(AppFixture.waveforms(), "sic_hs.tsv");
		UsbSignals.writeHighSpeed(file, 480e6, 100e-12, 1);
		runFromFile("HS", file, "HS_SignalRateButton", "HS_MonotonicityButton");

		assertEquals("Pass", result("Monotonic Property").getPassFailStatistics());
		assertEquals(480e6, result("Signal Rate").getMean(), 1e4);
		Statistics jitter = ((NonGraphicalAlgorithm) app.getAlgorithmForName("Consecutive Jitter")).getStatistics();
		// Crossovers lie whole bit times apart, so consecutive jitter stays within 5 ps of zero,
		// well under the 100 ps sample interval.
		assertEquals(0, jitter.getMin(), 5e-12);
		assertEquals(0, jitter.getMax(), 5e-12);

		// Thirty packets of steep edges cross more often than the 1200 crossings kept.
		UsbSignals.writeHighSpeed(file, 480e6, 200e-12, 30, 0.1e-9, "0".repeat(31) + "1", "01111111");
		// Only Signal Rate is selected this time. The rewritten file replaces the one above under
		// the same path.
		runFromFile("HS", file, "HS_SignalRateButton");
		assertEquals(480e6, result("Signal Rate").getMean(), 1e4);
	}

	/**
	 * A Full Speed record that ends before the line has come back from the EOP gives the EOP's
	 * width of two bits.
	 */
	@Test
	public void fullSpeedRecordEndingInTheEopGivesItsWidth() throws Exception {
		File file = new File(AppFixture.waveforms(), "sic_fs_eop.tsv");
		UsbSignals.writeFullSpeed(file, 12e6, 0.5e-9, 1);
		// The four header lines and the samples up to 0.01 bit before the EOP's end at bit 59.
		Files.write(file.toPath(), Files.readAllLines(file.toPath()).subList(0, 4 + 9831));
		// Packet 0 has 41 bits after the 16 idle bits: 8 of SYNC, 32 of data and one stuffed 0.
		// Its SE0 therefore fills bits 57 and 58 and ends at 59.
		runFromFile("FS", file, "FS_EOPWidthButton");

		// Two bits at 12 Mb/s last 166.7 ns; the tolerance is 1 ns.
		assertEquals(2 / 12e6, result("EOP Width").getMean(), 1e-9);
	}

	@Test
	public void fileWithTheWrongColumnsForTheSpeedOrMissingIsRefused() throws Exception {
		File differential = new File(AppFixture.waveforms(), "sic_one_column.tsv");
		UsbSignals.writeHighSpeed(differential, 480e6, 100e-12, 1);
		File pair = new File(AppFixture.waveforms(), "sic_two_columns.tsv");
		UsbSignals.writeFullSpeed(pair, 12e6, 0.5e-9, 1);

		// A one-column High Speed file is given to Full Speed, a D-/D+ pair to High Speed, then a
		// path with no file behind it.
		runRefused("Full Speed", differential);
		runRefused("High Speed", pair);
		runRefused("Full Speed", new File(AppFixture.waveforms(), "none.tsv"));
	}

	/**
	 * A run started by a listener as soon as the previous run reports Ready goes through and
	 * comes back to Ready too.
	 */
	@Test
	public void runStartedOnReadyAlsoEndsInReady() throws Exception {
		File file = new File(AppFixture.waveforms(), "sic_again.tsv");
		UsbSignals.writeFullSpeed(file, 12e6, 0.5e-9, 1);
		AppFixture.selectFromFile(file, "Signal Rate");
		// Every sequencerState change is recorded in order, so the string below compares the whole
		// history.
		Vector states = new Vector();
		PropertyChangeListener again = evt -> {
			if (evt.getPropertyName().equals("sequencerState")) {
				states.addElement(evt.getNewValue());
				// The history matches only after the first run, so exactly one further run is
				// started. After it the history has four entries and no longer matches.
				if (states.toString().equals("[Sequencing, Ready]"))
					app.getSequencer().startSequencing();
			}
		};
		app.getSequencer().addPropertyChangeListener(again);
		try {
			app.getSequencer().startSequencing();
			// Waits at most 300 x 50 ms = 15 s for the four state changes.
			for (int i = 0; i < 300 && states.size() < 4; i++)
				Thread.sleep(50);
		} finally {
			// Removed in finally, so a later test on the shared instance does not start an extra
			// run on Ready.
			app.getSequencer().removePropertyChangeListener(again);
		}
		assertEquals("[Sequencing, Ready, Sequencing, Ready]", states.toString());
	}

	/**
	 * Selects exactly the given tests of a speed tab, configures the file as the source and
	 * presses Run.
	 */
	private static void runFromFile(String tab, File file, String... tests) throws Exception {
		onEdt(() -> {
			select(tests);
			((AbstractButton) find(MeasurementsAreaPanel.getPanel(), tab + "_ConfigButton")).doClick();
			ConfigSIC.getPanel().getFromFileRadioButton().doClick();
			JTextField path = (JTextField) find(ConfigSIC.getPanel().getSourceFileChooser(), "TextField");
			path.setText(file.getPath());
			// postActionEvent fires the field's action listeners as Enter would. The assertion
			// after the block checks that the path reached the configuration.
			path.postActionEvent();
		});
		// Checked before Run, so a refused or ignored path fails here rather than as a wrong
		// measurement.
		assertEquals(file.getPath(), app.getSICConfigurationInterface().getFileName());
		pressRun();
	}

	/**
	 * Runs the file through the sequencer and checks that the run ends in Ready without taking
	 * the file's record as the waveform data.
	 */
	private static void runRefused(String speed, File file) throws Exception {
		// These settings go through the model interfaces rather than the UI, so no page has to be
		// shown.
		app.getMeasurementSelectionInterface().setSignalSpeed(speed);
		app.getMeasurementSelectionInterface().setMeasurementType("SIC");
		app.getMeasurementSelectionInterface().setSelectedSICMeasurement("Signal Rate");
		app.getSICConfigurationInterface().setSourceType("File");
		app.getSICConfigurationInterface().setFileName(file.getPath());
		// The same differential object after the run shows that the refused file's record was
		// never loaded. The file name serves as the failure message.
		Object before = app.getWaveformDataInterface().getDifferential();
		runToReady(() -> app.getSequencer().startSequencing());
		assertTrue(app.getSequencer().isReady());
		assertSame(file.getName(), before, app.getWaveformDataInterface().getDifferential());
	}
}
