package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.click;
import static tek.apps.dso.lyka.AppFixture.find;
import static tek.apps.dso.lyka.AppFixture.onEdt;
import static tek.apps.dso.lyka.AppFixture.runToReady;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.interfaces.DroopConfigurationInterface;
import tek.apps.dso.lyka.interfaces.InrushConfigurationInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.ui.ConfigBasePanel;
import tek.apps.dso.lyka.ui.ConfigureLimitsPanel;
import tek.apps.dso.lyka.ui.TestLimitPanel;
import tek.apps.dso.lyka.ui.USBAppControlPanel;

/**
 * Droop and inrush from single-column TSV files through the program's run path, and the user
 * limits set on the Configure Limits panel.
 */
public class DroopInrushTest {

	private static LykaApp app;
	private static File droopFile;
	private static File inrushFile;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		// VBus 5.0 V dipping to 4.75 V: a droop of 250 mV.
		double[] vbus = new double[1000];
		// 0.05 A with a 1.0 A pulse of 100 us: 90 uC above the 0.1 A level, 50 uC above 0.5 A.
		double[] current = new double[1000];
		// At 10 us per sample, VBus sits at 4.75 V for 300 samples (3 ms). At 1 us per sample, the
		// current pulse lasts 100 samples (100 us).
		for (int i = 0; i < 1000; i++) {
			vbus[i] = i >= 400 && i < 700 ? 4.75 : 5.0;
			current[i] = i >= 200 && i < 300 ? 1.0 : 0.05;
		}
		droopFile = new File(AppFixture.waveforms(), "droop.tsv");
		inrushFile = new File(AppFixture.waveforms(), "inrush.tsv");
		// One value column per file, the form droop and inrush accept.
		UsbSignals.writeColumns(droopFile, 1e-5, vbus);
		UsbSignals.writeColumns(inrushFile, 1e-6, current);
	}

	@Test
	public void droopOfAFileIsItsDrop() throws Exception {
		selectDroop(droopFile);
		assertEquals(1, run());
		assertEquals("Pass", statistics("Droop Test").getPassFailStatistics());
		// The remarks print the droop in mV with two decimals.
		assertTrue(statistics("Droop Test").getRemarks(), statistics("Droop Test").getRemarks().contains("Droop Value : 250.00mV"));
	}

	/**
	 * The charge above the inrush level of the chosen device type, judged against that type's
	 * limits times VBus (5.15 V): 51.5 uC, and a waiver of 206 uC (Hot Plug) or 51.5 uC (High
	 * Power Resume).
	 */
	@Test
	public void inrushChargeFollowsTheDeviceType() throws Exception {
		// Each case is the device type, the charge as the remarks print it, and the expected
		// overall result.
		String[][] cases = { { "Hot Plug Attach", "90.00000u", "Conditional Pass" },
				{ "High Power Configure", "50.00000u", "Pass" }, { "High Power Resume", "50.00000u", "Conditional Pass" } };
		for (String[] c : cases) {
			selectInrush(c[0]);
			assertEquals(1, run());
			String remarks = statistics("Inrush Test").getRemarks();
			// The label's spacing must match the remarks exactly.
			assertTrue(remarks, remarks.contains("Charge                : " + c[1] + " C"));
			assertEquals(c[0], c[2], statistics("Inrush Test").getPassFailStatistics());
		}
	}

	/**
	 * A file with two columns is for signal quality only: droop and inrush runs end in Ready
	 * without results.
	 */
	@Test
	public void twoColumnFileGivesNoResult() throws Exception {
		File pair = new File(AppFixture.waveforms(), "pair.tsv");
		double[] column = new double[200];
		// Two columns of 200 zeros each.
		UsbSignals.writeColumns(pair, 1e-6, column, column);
		selectDroop(pair);
		assertEquals(0, run());
		selectInrush("Hot Plug Attach");
		// Must follow selectInrush, which sets the inrush file to inrushFile.
		app.getInrushConfigurationInterface().setFileName(pair.getPath());
		assertEquals(0, run());
	}

	/**
	 * With User Config on, limits typed into the Configure Limits panel stay inside their ranges
	 * (a droop minimum above the maximum meets it at 264 mV) and, once Set, judge the next run in
	 * the remarks while the overall result stays on the USB limits.
	 */
	@Test
	public void userLimitsFromThePanelJudgeTheNextRun() throws Exception {
		ConfigureLimitsPanel limits = ConfigBasePanel.getPanel().getConfigLimitsPanel();
		TestLimitPanel droop = limits.getTestPanelForTestName("Droop Test");
		TestLimitPanel inrush = limits.getTestPanelForTestName("Inrush Test");
		// the panel edits the limits of the selected speed
		app.getMeasurementSelectionInterface().setSignalSpeed("Full Speed");
		// Reset in finally so the other tests in the class run without user limits.
		app.getPreferenceModel().setUserConfig(true);
		try {
			// Min goes in before max. Both then read 0.264 on the panel.
			type(droop, "MinValue", "0.3");
			type(droop, "MaxValue", "0.2");
			// 5 uC, below the 50 uC the High Power Configure case gives.
			type(inrush, "MaxValue", "5e-6");
			assertEquals(0.264, droop.getMinLimit(), 1e-9);
			assertEquals(0.264, droop.getMaxLimit(), 1e-9);
			// Set copies the panel limits into the algorithm, as the two checks below read from
			// it.
			click(limits, "SetButton");
			assertEquals(0.264, limit("Droop Test").getMinimum(), 1e-6);
			assertEquals(0.264, limit("Droop Test").getMaximum(), 1e-6);

			selectDroop(droopFile);
			run();
			// The 250 mV droop is below the 264 mV user minimum: the remarks fail while the
			// overall result stays Pass.
			assertEquals("Pass", statistics("Droop Test").getPassFailStatistics());
			assertTrue(statistics("Droop Test").getRemarks().contains("For User defined Config limits \nDroop  Test Fail"));
			selectInrush("High Power Configure");
			run();
			assertEquals("Pass", statistics("Inrush Test").getPassFailStatistics());
			assertTrue(statistics("Inrush Test").getRemarks().contains("For User defined Config limits : Test Fails"));

			click(droop, "DefaultButton");
			click(inrush, "DefaultButton");
			click(limits, "SetButton");
			// Inrush is still the selected measurement, so this run is inrush. Droop is selected
			// again below.
			run();
			assertTrue(statistics("Inrush Test").getRemarks().contains("For User defined Config limits : Test Passes"));
			selectDroop(droopFile);
			run();
			assertTrue(statistics("Droop Test").getRemarks().contains("For User defined Config limits \nDroop  Test Passes"));
		} finally {
			app.getPreferenceModel().setUserConfig(false);
		}
	}

	private static void selectDroop(File file) {
		app.getMeasurementSelectionInterface().setSignalSpeed("Full Speed");
		app.getMeasurementSelectionInterface().setMeasurementType("DROOP");
		DroopConfigurationInterface droop = app.getDroopConfigurationInterface();
		droop.setSourceType("File");
		droop.setFileName(file.getPath());
	}

	private static void selectInrush(String deviceType) {
		app.getMeasurementSelectionInterface().setSignalSpeed("Full Speed");
		app.getMeasurementSelectionInterface().setMeasurementType("ICC");
		InrushConfigurationInterface inrush = app.getInrushConfigurationInterface();
		inrush.setSourceType("File");
		inrush.setFileName(inrushFile.getPath());
		inrush.setDeviceType(deviceType);
		inrush.setVoltageSourceType("VoltageSourceTypeManual");
		inrush.setVoltage(5.15f);
	}

	/**
	 * Presses Run, waits for Ready and returns how many results the run generated.
	 */
	private static int run() throws Exception {
		Vector results = new Vector();
		PropertyChangeListener resultListener = evt -> {
			if (evt.getPropertyName().equals("ResultsGenerated"))
				results.addElement(evt.getNewValue());
		};
		// Counts the ResultsGenerated events of this run only. The listener is removed in finally.
		app.getResultProvider().addPropertyChangeListener(resultListener);
		try {
			runToReady(() -> onEdt(() -> USBAppControlPanel.getPanel().runButton_ActionEvents()));
		} finally {
			app.getResultProvider().removePropertyChangeListener(resultListener);
		}
		return results.size();
	}

	private static NonGraphicalAlgorithm limit(String name) {
		return (NonGraphicalAlgorithm) app.getAlgorithmForName(name);
	}

	private static tek.apps.dso.lyka.utils.Statistics statistics(String name) {
		return limit(name).getStatistics();
	}

	/**
	 * Types text into the named numeric input of a limit panel and confirms it with Enter.
	 */
	private static void type(TestLimitPanel panel, String input, String text) throws Exception {
		AppFixture.type((JTextField) find(find(panel, input), "TextField"), text);
	}
}
