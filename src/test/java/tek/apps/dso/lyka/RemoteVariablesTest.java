package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * A remote controller drives the program through the scope's variables only: it writes
 * VARIABLE:VALUE "name","value" to the scope's GPIB device, the scope's event dispatcher hands the
 * write to the program's Programmables, and what they publish back through LykaVariableDispatcher
 * is read with VARIABLE:VALUE? "name".
 */
public class RemoteVariablesTest {

	private static LykaApp app;
	private static GpibDevice scope;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		scope = ScopeProxyRegistry.getRegistry().getGpibDevice();
	}

	@Test
	public void sequencingRunsAFileRunAndReadsBackReady() throws Exception {
		File file = new File(AppFixture.waveforms(), "remote_fs.tsv");
		UsbSignals.writeFullSpeed(file, 12e6, 0.5e-9, 3);
		MeasurementSelectionInterface selection = app.getMeasurementSelectionInterface();
		selection.setSignalSpeed("Full Speed");
		Vector selected = (Vector) selection.getSelectedSICMeasurements().clone();
		for (int i = 0; i < selected.size(); i++)
			selection.deselectSICMeasurement((String) selected.elementAt(i));
		selection.setMeasurementType("SIC");
		selection.setSelectedSICMeasurement("Signal Rate");
		app.getSICConfigurationInterface().setSourceType("File");
		app.getSICConfigurationInterface().setFileName(file.getPath());
		Vector states = new Vector();
		PropertyChangeListener listener = evt -> {
			if (evt.getPropertyName().equals("sequencerState"))
				states.addElement(evt.getNewValue());
		};
		app.getSequencer().addPropertyChangeListener(listener);

		write("sequencerState", "Sequencing");
		waitFor(() -> states.contains("Sequencing") && states.lastIndexOf("Ready") > states.indexOf("Sequencing"));
		app.getSequencer().removePropertyChangeListener(listener);

		assertEquals(Constants.RESULT_SIC, app.getAdditionalResultInformation().getGeneratedResultForMeasType());
		assertEquals("Ready", read("sequencerState"));
	}

	@Test
	public void refusedWritesLeaveTheVariablesServed() throws Exception {
		String dir = Files.createTempDirectory("remoteSetups").toString();
		write("saveDirectory", dir);
		write("saveName", "refused");
		write("setup", "save");
		write("recallDirectory", dir);
		write("recallName", "refused");
		// refused: the setup is not in this directory
		write("recallDirectory", AppFixture.waveforms().getPath());
		write("setup", "recall");
		waitFor(() -> read("setup").equals(""));

		write("sequencerState", "Stopped");
		waitFor(() -> read("sequencerState").equals("Ready"));
		assertTrue(app.getSequencer().isReady());
		write("setupDirectory", "Default");
	}

	@Test
	public void aSetupSavedThroughTheVariablesIsRecalledThroughThem() throws Exception {
		String dir = Files.createTempDirectory("remoteSetups").toString();
		File saved = new File(dir, "remote1.ini");
		write("reportFormat", "csv");
		write("saveDirectory", dir);
		write("saveName", "remote1");
		write("setup", "save");
		waitFor(() -> saved.isFile() && new String(Files.readAllBytes(saved.toPath())).contains("Checksum="));
		write("reportFormat", "tek");
		waitFor(() -> app.getReportGenerationSelectionInterface().getReportFormat().equals(Constants.REPORT_TEK_FORMAT));

		write("recallDirectory", dir);
		write("recallName", "remote1");
		write("setup", "recall");
		waitFor(() -> app.getReportGenerationSelectionInterface().getReportFormat().equals(Constants.REPORT_CSV_FORMAT));
		assertEquals("csv", read("reportFormat"));
		write("setupDirectory", "Default");
	}

	private static void write(String name, String value) {
		scope.send("VARIABLE:VALUE \"" + name + "\",\"" + value + "\"");
	}

	private static String read(String name) {
		return scope.getReplyForQuery("VARIABLE:VALUE? \"" + name + "\"");
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
