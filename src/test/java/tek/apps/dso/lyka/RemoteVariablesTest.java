/*
 * Tests here start a file-sourced run, refuse bad setup writes, and save and recall a setup, all
 * through remote variable writes. Every test shares the one program started by startProgram, so
 * each leaves the setup location back at Default. waitFor polls for the program's reaction rather
 * than reading it straight after a write.
 */
package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.runToReady;
import static tek.apps.dso.lyka.AppFixture.selectFromFile;
import static tek.apps.dso.lyka.AppFixture.setVariable;
import static tek.apps.dso.lyka.AppFixture.variable;
import static tek.apps.dso.lyka.AppFixture.waitFor;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.interfaces.Constants;

/**
 * A remote controller drives the program through the scope's variables only: it writes
 * VARIABLE:VALUE "name","value" to the scope's GPIB device, the scope's event dispatcher hands the
 * write to the program's Programmables, and what they publish back through LykaVariableDispatcher
 * is read with VARIABLE:VALUE? "name".
 */
public class RemoteVariablesTest {

	private static LykaApp app;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
	}

	@Test
	public void sequencingRunsAFileRunAndReadsBackReady() throws Exception {
		File file = new File(AppFixture.waveforms(), "remote_fs.tsv");
		UsbSignals.writeFullSpeed(file, 12e6, 0.5e-9, 3);
		// Only Signal Rate is selected, so the finished run must report the signal quality result
		// type; runToReady returns once the run has finished.
		selectFromFile(file, "Signal Rate");
		runToReady(() -> setVariable("sequencerState", "Sequencing"));

		assertEquals(Constants.RESULT_SIC, app.getAdditionalResultInformation().getGeneratedResultForMeasType());
		assertEquals("Ready", variable("sequencerState"));
	}

	@Test
	public void refusedWritesLeaveTheVariablesServed() throws Exception {
		// The save into a fresh temporary directory comes first, so the later recall from the
		// waveforms directory names a setup that exists elsewhere but not there.
		String dir = Files.createTempDirectory("remoteSetups").toString();
		setVariable("saveDirectory", dir);
		setVariable("saveName", "refused");
		setVariable("setup", "save");
		setVariable("recallDirectory", dir);
		setVariable("recallName", "refused");
		// refused: the setup is not in this directory
		setVariable("recallDirectory", AppFixture.waveforms().getPath());
		setVariable("setup", "recall");
		// Waiting for setup to read back empty lets the refused recall finish before the sequencer
		// write that follows.
		waitFor(() -> variable("setup").equals(""));

		// Writing Stopped while idle must still publish Ready, which shows the variables are
		// served after the refusals.
		setVariable("sequencerState", "Stopped");
		waitFor(() -> variable("sequencerState").equals("Ready"));
		assertTrue(app.getSequencer().isReady());
		setVariable("setupDirectory", "Default");
	}

	@Test
	public void aSetupSavedThroughTheVariablesIsRecalledThroughThem() throws Exception {
		String dir = Files.createTempDirectory("remoteSetups").toString();
		File saved = new File(dir, "remote1.ini");
		setVariable("reportFormat", "csv");
		setVariable("saveDirectory", dir);
		setVariable("saveName", "remote1");
		setVariable("setup", "save");
		// The save counts as complete only once the file holds its Checksum= line.
		waitFor(() -> saved.isFile() && new String(Files.readAllBytes(saved.toPath())).contains("Checksum="));
		// Switching to tek gives the recall a visible change to undo.
		setVariable("reportFormat", "tek");
		waitFor(() -> app.getReportGenerationSelectionInterface().getReportFormat().equals(Constants.REPORT_TEK_FORMAT));

		setVariable("recallDirectory", dir);
		setVariable("recallName", "remote1");
		setVariable("setup", "recall");
		// The recall must restore csv both inside the program and in the published variable.
		waitFor(() -> app.getReportGenerationSelectionInterface().getReportFormat().equals(Constants.REPORT_CSV_FORMAT));
		assertEquals("csv", variable("reportFormat"));
		setVariable("setupDirectory", "Default");
	}
}
