package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.find;
import static tek.apps.dso.lyka.AppFixture.runToReady;

import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.lyka.ui.ConfigReceiverPanel;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.ui.ReceiverSensitivityResultPanel;
import tek.apps.dso.lyka.ui.ReceiverSensitivityTestProcedure;
import tek.apps.dso.lyka.ui.USBAppControlPanel;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.TekLabelledComboBox;
import tek.util.swing.PassFailIndicator;

/**
 * High Speed Receiver Sensitivity: Run opens the test procedure, Start Operation the result panel,
 * and each Record reads the distance between the scope's two horizontal bar cursors.
 */
public class ReceiverSensitivityTest {

	private static LykaApp app;
	private static GpibDevice scope;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		scope = ScopeProxyRegistry.getRegistry().getGpibDevice();
	}

	/**
	 * Receiver peaks pass up to 200 mV, squelch peaks from 50 mV, the smaller receiver peak may lie
	 * at most 50 mV above the larger squelch peak, and the device must answer EL_18.
	 */
	@Test
	public void recordedCursorLevelsDecideThePassFail() throws Exception {
		// Ch2 gets a record written before Run, so the procedure must open; the rest of the test
		// relies on it being shown.
		assertTrue(run("Ch2"));
		SwingUtilities.invokeAndWait(() -> {
			ReceiverSensitivityTestProcedure procedure = ReceiverSensitivityTestProcedure.getReceiverSensitivityTestProcedure();
			((JTabbedPane) find(procedure, "JTabbedPane1")).setSelectedIndex(4);
			((AbstractButton) find(procedure, "RecordButton")).doClick();
		});
		// receiver +, receiver -, squelch +, squelch -, EL_18 responding; receiver, squelch, overall
		Object[][] cases = {
			{ 0.17, 0.16, 0.13, 0.12, true, 0, 0, 0 },
			{ 0.25, 0.16, 0.13, 0.12, true, 1, 0, 1 },
			{ 0.17, 0.16, 0.04, 0.12, true, 0, 1, 1 },
			{ 0.19, 0.19, 0.06, 0.07, true, 0, 0, 1 },
			{ 0.17, 0.16, 0.13, 0.12, false, 0, 0, 1 } };
		// Row 4 fails overall though each part passes: the smaller receiver peak 0.19 V lies 0.12
		// V above the larger squelch peak 0.07 V, beyond 50 mV. Row 2 fails receiver at 0.25 V >
		// 200 mV, row 3 fails squelch at 0.04 V < 50 mV, row 5 fails only overall because EL_18
		// does not answer.
		for (Object[] c : cases) {
			record("Receiver", "Positive", (Double) c[0]);
			record("Receiver", "Negative", (Double) c[1]);
			record("Squelch", "Positive", (Double) c[2]);
			record("Squelch", "Negative", (Double) c[3]);
			String answer = (Boolean) c[4] ? "EL_Responding" : "EL_NotResponding";
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(results(), answer)).doClick());
			// State 0 is pass and 1 is fail, as row 1 shows.
			assertEquals(c[5], state("ReceiverPFI"));
			assertEquals(c[6], state("SquelchPFI"));
			assertEquals(c[7], state("OverAllPFI"));
		}
		// The fields hold the last row recorded: 0.17 V shows as 170.0mV.
		assertEquals("170.0mV", ((JTextField) find(results(), "ReceiverPositiveTField")).getText());
		// The last row fails overall on the missing EL_18 answer alone.
		assertEquals("Fail", app.getSquelchMeasurementToReport().getOverallPassFail());
		// Element 0 holds the receiver peaks. Max 0.17 and min 0.16 come from the last row, not
		// 0.25 or 0.19 from earlier rows.
		Statistics receiver = (Statistics) app.getSquelchMeasurementToReport().getRSResults().elementAt(0);
		assertEquals(0.17, receiver.getMax(), 1e-9);
		assertEquals(0.16, receiver.getMin(), 1e-9);
	}

	/**
	 * A source that holds no record cannot be turned on: the run ends without the procedure.
	 */
	@Test
	public void sourceWithoutRecordOpensNoProcedure() throws Exception {
		// The deleted record matters only if an earlier run wrote one; run() itself never writes
		// Ch3.
		new File(AppFixture.waveforms(), "Ch3.tsv").delete();
		assertFalse(run("Ch3"));
	}

	/**
	 * Selects Receiver Sensitivity alone on the High Speed page, sets its source (writing a record
	 * for it unless it is Ch3) and presses Run; tells whether the procedure was shown.
	 */
	private static boolean run(String source) throws Exception {
		// Ch3 is left without a record so the refused run can be tested.
		if (!source.equals("Ch3"))
			UsbSignals.writeHighSpeed(new File(AppFixture.waveforms(), source + ".tsv"), 480e6, 100e-12, 1);
		// A procedure left visible by an earlier run is hidden, so the check after Run sees only
		// this run's window.
		for (Window window : Window.getWindows())
			if (window instanceof ReceiverSensitivityTestProcedure)
				window.setVisible(false);
		runToReady(() -> SwingUtilities.invokeAndWait(() -> {
			AbstractButton button = (AbstractButton) find(MeasurementsAreaPanel.getPanel().getHSNewMeasPanel(), "HS_SquelchButton");
			// Clearing the button first means the single click below always ends with it selected,
			// whatever the earlier state.
			if (button.isSelected())
				button.doClick();
			button.doClick();
			ConfigReceiverPanel.getPanel().getSourceComboBox().setSelectedItem(source);
			((AbstractButton) find(USBAppControlPanel.getPanel(), "RunButton")).doClick();
		}));
		boolean shown = false;
		for (Window window : Window.getWindows())
			shown |= window instanceof ReceiverSensitivityTestProcedure && window.isVisible();
		return shown;
	}

	/**
	 * Moves the second horizontal bar cursor to the level (the first stays at 0 V) and records it.
	 */
	private static void record(String test, String peak, double level) throws Exception {
		// With the first cursor at 0 V, the distance between the cursors equals the level.
		scope.send("CURSOR:HBARS:POSITION1 0.0");
		scope.send("CURSOR:HBARS:POSITION2 " + level);
		SwingUtilities.invokeAndWait(() -> {
			((TekLabelledComboBox) find(results(), "TestsComboBox")).getComboBox().setSelectedItem(test);
			((TekLabelledComboBox) find(results(), "PeakComboBox")).getComboBox().setSelectedItem(peak);
			((AbstractButton) find(results(), "RecordButton")).doClick();
		});
	}

	private static Object state(String indicator) {
		PassFailIndicator pfi = (PassFailIndicator) find(results(), indicator);
		// A hidden indicator fails the test here, so a state that was never shown is not read.
		assertTrue(indicator, pfi.isVisible());
		return Integer.valueOf(pfi.getState());
	}

	private static ReceiverSensitivityResultPanel results() {
		return ReceiverSensitivityResultPanel.getReceiverSensitivityResultPanel();
	}
}
