package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.onEdt;
import static tek.apps.dso.lyka.AppFixture.waitFor;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.DroopConfigurationInterface;
import tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

/**
 * File > Save, Recall, Recall Default and the Recently Saved / Recalled menus, through the master
 * panel's own methods and menu items, on the setup of several save/recall objects and the
 * stand-in scope's own setup.
 */
public class SaveRecallTest {

	private static LykaApp app;
	private static USBMasterPanel panel;
	private static GpibDevice scope;
	private static File dir;

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		panel = USBMasterPanel.getUSBMasterPanel();
		scope = ScopeProxyRegistry.getRegistry().getGpibDevice();
		// One temp directory serves every test in this class.
		dir = Files.createTempDirectory("setups").toFile();
	}

	/**
	 * Leaves the defaults (user limits off) to the tests that follow.
	 */
	@After
	public void recallTheDefaults() throws Exception {
		// Recalling Default after each test keeps the tests independent of their order.
		onEdt(() -> {
			app.getSaveRecallDispatcher().setRecallName("Default");
			app.getSaveRecallDispatcher().recallState();
		});
		AppFixture.noDiagramWindows();
	}

	/**
	 * A setup saved with user limits on comes back after every part was changed: report format,
	 * signal quality tier and differential source, suspend source, droop sources, a user limit,
	 * the pulse plot choice and the scope's own setup (saved beside it as .set), recalled from the
	 * Recently Recalled menu, which lists it as Recently Saved does.
	 */
	@Test
	public void aSavedSetupComesBackAfterChanges() throws Exception {
		File file = new File(dir, "bench.ini");
		onEdt(() -> {
			// Setup a is saved, so the later recall from the menu must bring a back.
			change(true);
			panel.saveProcess(file);
		});
		// The scope's own setup is saved beside the .ini file under the same base name.
		assertTrue(new File(dir, "bench.set").isFile());
		onEdt(() -> {
			// This recall puts the file first in Recently Recalled. Switching to b afterwards
			// means only the menu recall can restore a.
			panel.recallMethod(file.getPath());
			change(false);
			menuItem("Recently Recalled", 0).doClick();
		});
		assertSetup(true);
		// Menu text is numbered and shows the file name only; the tooltip carries the full path.
		assertEquals("1. bench.ini", menuItem("Recently Saved", 0).getText());
		assertEquals(file.getPath(), menuItem("Recently Saved", 0).getToolTipText());
		assertEquals(file.getPath(), menuItem("Recently Recalled", 0).getToolTipText());
		// The recent file lists are kept in rfFile, keyed RF.r1 for the first entry.
		assertTrue(new String(Files.readAllBytes(new File(USBMasterPanel.rfFile).toPath())).contains("RF.r1=" + file.getPath()));
	}

	/**
	 * File > Recall Default brings back the default setup of each part.
	 */
	@Test
	public void recallDefaultRestoresTheDefaults() throws Exception {
		onEdt(() -> {
			change(true);
			// The port is not part of change(), so it is set here to check that Recall Default
			// restores it too.
			app.getDroopConfigurationInterface().setPort("Port 2");
			// An index of -1 picks the File menu item itself rather than a submenu entry.
			menuItem("Recall Default", -1).doClick();
		});
		SICConfigurationInterface sic = app.getSICConfigurationInterface();
		assertEquals("Full Speed", app.getMeasurementSelectionInterface().getSignalSpeed());
		assertEquals(Constants.REPORT_TEK_FORMAT, app.getReportGenerationSelectionInterface().getReportFormat());
		assertEquals("Tier 6 Ch1", sic.getTier() + " " + sic.getDifferentialSource());
		assertEquals("Ch1", app.getSuspendConfigInterface().getDPlusSource());
		DroopConfigurationInterface droop = app.getDroopConfigurationInterface();
		assertEquals("Ch1 Ch2 Port 1", droop.getVBusSource() + " " + droop.getTriggerSource() + " " + droop.getPort());
		assertFalse(app.getPreferenceModel().isUserConfig());
		// The default fall time minimum of 4e-9 differs from the 5e-9 and 6e-9 of both setups.
		assertEquals(4e-9, app.getMeasConfigureLimitsInterface(Constants.TEST_FALL_TIME).getMinimum(), 1e-15);
		assertFalse(app.getPulseDiagramButtonsModel().isDIff());
	}

	/**
	 * Recalls that are refused leave the setup as it is: a file edited by hand, a file whose
	 * checksum line is damaged (each with the checksum message), a name that is no .ini file (with
	 * the file message), and any recall while a run is in progress.
	 */
	@Test
	public void refusedRecallsLeaveTheSetup() throws Exception {
		File file = new File(dir, "guarded.ini");
		onEdt(() -> {
			change(true);
			panel.saveProcess(file);
			// Setup b is set after the save, so any recall that got through would show as a.
			change(false);
		});
		String text = new String(Files.readAllBytes(file.toPath()));
		Vector messages = new Vector();
		PropertyChangeListener listener = evt -> messages.addElement(evt.getPropertyName());
		app.getSaveRecallDispatcher().addPropertyChangeListener("chkResult", listener);
		app.getSaveRecallDispatcher().addPropertyChangeListener("iniFile", listener);
		try {
			// The first file changes a value under an unchanged checksum; the second damages the
			// checksum number. Both must give chkResult.
			String[] damaged = { text.replace("Tier=Tier 3", "Tier=Tier 4"), text.replaceAll("Checksum=\\d+", "Checksum=1x") };
			for (int i = 0; i < damaged.length; i++) {
				File edited = new File(dir, "edited" + i + ".ini");
				Files.write(edited.toPath(), damaged[i].getBytes());
				onEdt(() -> panel.recallProcess(edited));
			}
			// A name that is no .ini file gives iniFile instead.
			onEdt(() -> panel.recallProcess(new File(dir, "notes.txt")));
			// Exactly one message per refused recall, in this order.
			assertEquals("[chkResult, chkResult, iniFile]", messages.toString());
			assertSetup(false);
		} finally {
			app.getSaveRecallDispatcher().removePropertyChangeListener("chkResult", listener);
			app.getSaveRecallDispatcher().removePropertyChangeListener("iniFile", listener);
		}

		File signal = new File(AppFixture.waveforms(), "setups_fs.tsv");
		UsbSignals.writeFullSpeed(signal, 12e6, 0.5e-9, 3);
		app.getMeasurementSelectionInterface().setSelectedSICMeasurement("Signal Rate");
		// guarded.ini holds the csv format, so a recall that got through during the run would show
		// csv.
		app.getSICConfigurationInterface().setSourceType("File");
		app.getSICConfigurationInterface().setFileName(signal.getPath());
		app.getSaveRecallDispatcher().setRecallDirectory(dir.getPath());
		app.getSaveRecallDispatcher().setRecallName("guarded.ini");
		Vector formats = new Vector();
		// The recall is attempted on entering Sequencing. The format is noted at every state
		// change of the run.
		PropertyChangeListener running = evt -> {
			if (evt.getPropertyName().equals("sequencerState")) {
				if ("Sequencing".equals(evt.getNewValue()))
					app.getSaveRecallDispatcher().recallState();
				formats.addElement(app.getReportGenerationSelectionInterface().getReportFormat());
			}
		};
		app.getSequencer().addPropertyChangeListener(running);
		try {
			app.getSequencer().startSequencing();
			// At least one format must have been noted before the run counts as finished.
			waitFor(() -> app.getSequencer().isReady() && !formats.isEmpty());
		} finally {
			app.getSequencer().removePropertyChangeListener(running);
		}
		assertFalse(formats.contains(Constants.REPORT_CSV_FORMAT));
		// The same recall succeeds once the run is over, so the refusal came from the run and not
		// from the file.
		app.getSaveRecallDispatcher().recallState();
		assertEquals(Constants.REPORT_CSV_FORMAT, app.getReportGenerationSelectionInterface().getReportFormat());
	}

	/**
	 * A setup without the Fall Time limits section gives Rise Time its own saved limits, and
	 * Fall Time keeps the limits it had.
	 */
	@Test
	public void aMissingLimitsSectionLeavesTheNextLimitsInPlace() throws Exception {
		File file = new File(dir, "nofall.ini");
		MeasConfigureLimitsInterface fallTime = app.getMeasConfigureLimitsInterface(Constants.TEST_FALL_TIME);
		MeasConfigureLimitsInterface riseTime = app.getMeasConfigureLimitsInterface(Constants.TEST_RISE_TIME);
		onEdt(() -> {
			change(true);
			riseTime.setMinimum(7e-9);
			riseTime.setMaximum(2e-8);
			panel.saveProcess(file);
			change(false);
			riseTime.setMinimum(9e-9);
			riseTime.setMaximum(4e-8);
		});
		String text = new String(Files.readAllBytes(file.toPath()));
		// The checksum line and everything from [Fall Time] up to [Rise Time] are removed.
		text = text.substring(0, text.indexOf("Checksum=")).replaceAll("(?s)\\[Fall Time\\].*?(?=\\[Rise Time\\])", "");
		// The checksum covers the text from [ReportGenerator] up to but excluding the last two
		// characters.
		String summed = text.substring(text.indexOf("[ReportGenerator]"), text.length() - 2);
		// A fresh checksum lets the edited file pass the check, so only the missing section is
		// tested.
		Files.write(file.toPath(), (text + "Checksum=" + app.getSaveRecallDispatcher().getChecksum(summed)).getBytes());
		onEdt(() -> panel.recallMethod(file.getPath()));
		// Fall Time keeps b's 6e-9 instead of taking Rise Time's values. Rise Time gets its saved
		// 7e-9 and 2e-8, not 9e-9 and 4e-8.
		assertEquals(6e-9, fallTime.getMinimum(), 1e-15);
		assertEquals(7e-9, riseTime.getMinimum(), 1e-15);
		assertEquals(2e-8, riseTime.getMaximum(), 1e-14);
	}

	/**
	 * Results are shown with engineering suffixes, rounded to the digits asked for.
	 */
	@Test
	public void numbersAreFormattedWithEngineeringSuffixes() {
		// With 4, these results show three significant digits, e.g. 0.02 as 20.0m.
		LykaNumberFormatter result = new LykaNumberFormatter(4);
		assertEquals("20.0m", result.stringForValue(0.02));
		assertEquals("12.0M", result.stringForValue(12e6));
		assertEquals("-500m", result.stringForValue(-0.5));
		// 999.7e3 rounds to 1000k and so moves up a suffix to 1.00M.
		assertEquals("1.00M", result.stringForValue(999.7e3));
	}

	/**
	 * Sets the parts of the setup the tests look at, at Full Speed with signal quality selected:
	 * setup a, or setup b where each differs (b's VBus source is a's trigger).
	 */
	private static void change(boolean a) {
		app.getMeasurementSelectionInterface().setSignalSpeed("Full Speed");
		MeasurementsAreaPanel.getPanel().getMeasTabbedPane().setSelectedIndex(1);
		app.getMeasurementSelectionInterface().setMeasurementType("SIC");
		app.getReportGenerationSelectionInterface().setReportFormat(a ? Constants.REPORT_CSV_FORMAT : Constants.REPORT_TEK_FORMAT);
		app.getSICConfigurationInterface().setTier(a ? "Tier 3" : "Tier 5");
		app.getSICConfigurationInterface().setDifferentialSource(a ? "Ch3" : "Ch2");
		app.getSuspendConfigInterface().setDPlusSource(a ? "Ch3" : "Ch4");
		app.getDroopConfigurationInterface().setVBusSource(a ? "Ch2" : "Ch3");
		app.getDroopConfigurationInterface().setTriggerSource(a ? "Ch3" : "Ch1");
		app.getPreferenceModel().setUserConfig(a);
		MeasConfigureLimitsInterface fallTime = app.getMeasConfigureLimitsInterface(Constants.TEST_FALL_TIME);
		fallTime.setMinimum(a ? 5e-9 : 6e-9);
		fallTime.setMaximum(a ? 3e-8 : 2.5e-8);
		app.getPulseDiagramButtonsModel().setDIff(!a);
		// The channel label is part of the scope's own setup, saved in the .set file.
		scope.send("CH4:LABEL " + (a ? "bench" : "other"));
	}

	private static void assertSetup(boolean a) {
		assertEquals(a ? Constants.REPORT_CSV_FORMAT : Constants.REPORT_TEK_FORMAT, app.getReportGenerationSelectionInterface().getReportFormat());
		SICConfigurationInterface sic = app.getSICConfigurationInterface();
		assertEquals(a ? "Tier 3 Ch3" : "Tier 5 Ch2", sic.getTier() + " " + sic.getDifferentialSource());
		assertEquals(a ? "Ch3" : "Ch4", app.getSuspendConfigInterface().getDPlusSource());
		DroopConfigurationInterface droop = app.getDroopConfigurationInterface();
		assertEquals(a ? "Ch2 Ch3" : "Ch3 Ch1", droop.getVBusSource() + " " + droop.getTriggerSource());
		assertEquals(a, app.getPreferenceModel().isUserConfig());
		MeasConfigureLimitsInterface fallTime = app.getMeasConfigureLimitsInterface(Constants.TEST_FALL_TIME);
		assertEquals(a ? 5e-9 : 6e-9, fallTime.getMinimum(), 1e-15);
		assertEquals(a ? 3e-8 : 2.5e-8, fallTime.getMaximum(), 1e-14);
		assertEquals(!a, app.getPulseDiagramButtonsModel().isDIff());
		assertEquals(a ? "bench" : "other", scope.getReplyForQuery("CH4:LABEL?"));
	}

	/**
	 * The File menu's item of that text, or the index-th item of its submenu of that text.
	 */
	private static JMenuItem menuItem(String text, int index) {
		JMenuBar bar = panel.getMenuBar();
		JMenu file = bar.getMenu(0);
		for (int i = 0; i < file.getItemCount(); i++) {
			JMenuItem item = file.getItem(i);
			// JMenu.getItem returns null for separators, which are skipped.
			if (item != null && item.getText().equals(text))
				return index < 0 ? item : ((JMenu) item).getItem(index);
		}
		throw new AssertionError("no File menu item " + text);
	}
}
