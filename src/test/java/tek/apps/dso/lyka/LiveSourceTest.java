package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.find;
import static tek.apps.dso.lyka.AppFixture.onEdt;
import static tek.apps.dso.lyka.AppFixture.pressRun;
import static tek.apps.dso.lyka.AppFixture.result;
import static tek.apps.dso.lyka.AppFixture.select;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.lyka.ui.ConfigChirpMeasPanel;
import tek.apps.dso.lyka.ui.ConfigPacketParamPanel;
import tek.apps.dso.lyka.ui.ConfigSIC;
import tek.apps.dso.lyka.ui.ConfigSRRPanel;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Measurements on the stand-in scope's channels and references: the measurement is selected on
 * the High/Full Speed tab, its source set on its configure page, and Run sets up the scope (its
 * settings store), acquires (asking the user to confirm the waveform) and imports the records that
 * the channel files written here hold.
 */
public class LiveSourceTest {

	/** Sample interval of the piecewise constant D+/D- files (chirp, suspend, resume, resets). */
	private static final double DT = 0.5e-6;

	private LykaApp app;
	private int waits;
	private int results;

	@Before
	public void startProgram() throws Exception {
		app = AppFixture.start();
		// Set before each test, since each test starts the program again.
		app.getPreferenceModel().setUserPIbyCursors(false);
	}

	/**
	 * Turns back to the High Speed page that the program starts with.
	 */
	@After
	public void firstHighSpeedPage() throws Exception {
		onEdt(() -> {
			// Tests that go to the More page leave HS_SignalRateButton out of the panel. Pressing
			// HS_MoreButton turns back, so the next test's select() finds it.
			if (find(MeasurementsAreaPanel.getPanel(), "HS_SignalRateButton") == null)
				press("HS_MoreButton");
		});
	}

	/**
	 * Full Speed D+ on Ch1 and D- on Ch2: the scope's Math1 (Ch1 - Ch2) is the differential; a
	 * High Speed differential on Ref1 is imported without an acquisition.
	 */
	@Test
	public void signalQualityOfChannelsAndOfAReference() throws Exception {
		File pair = new File(AppFixture.waveforms(), "live_fs.tsv");
		UsbSignals.writeFullSpeed(pair, 12.02e6, 0.5e-9, 3);
		List<String> rows = Files.readAllLines(pair.toPath());
		rows.removeIf(row -> row.startsWith("%"));
		double[] dPlus = new double[rows.size()];
		double[] dMinus = new double[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			// In the generated pair, column 1 is D- and column 2 is D+. Ch1 gets D+ and Ch2 gets
			// D-.
			dMinus[i] = Double.parseDouble(rows.get(i).split("\t")[1]);
			dPlus[i] = Double.parseDouble(rows.get(i).split("\t")[2]);
		}
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), "Ch1.tsv"), 0.5e-9, dPlus);
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), "Ch2.tsv"), 0.5e-9, dMinus);
		onEdt(() -> {
			select("FS_SignalRateButton", "FS_CrossOverButton");
			press("FS_ConfigButton");
			ConfigSIC.getPanel().getSingleEndedRadioButton().doClick();
			ConfigSIC.getPanel().getDPlusChannelCombo().setSelectedItem("Ch1");
			ConfigSIC.getPanel().getDMinusChannelCombo().setSelectedItem("Ch2");
			press("DownStreamButton");
		});
		run();
		// One waveform confirmation: a single acquisition serves both selected measurements.
		assertEquals(1, waits);
		assertEquals(12.02e6, result("Signal Rate").getMean(), 1e3);
		assertEquals(1.65, result("Crossover Voltage").getMean(), 0.01);
		assertEquals("Ch1 - Ch2", scope("MATH1:DEFINE"));
		assertEquals("Ch1", scope("TRIGGER:A:EDGE:SOURCE"));

		UsbSignals.writeHighSpeed(new File(AppFixture.waveforms(), "Ref1.tsv"), 480e6, 100e-12, 3);
		onEdt(() -> {
			select("HS_SignalRateButton");
			press("HS_ConfigButton");
			ConfigSIC.getPanel().getDifferentialRadioButton().doClick();
			ConfigSIC.getPanel().getDifferentialChannelCombo().setSelectedItem("Ref1");
		});
		run();
		// No confirmation prompt: a reference is imported without acquiring.
		assertEquals(0, waits);
		assertEquals(480e6, result("Signal Rate").getMean(), 1e4);
	}

	/**
	 * D+ J, 1 ms of reset, a 2 ms device Chirp-K of 0.8 V on D-, then the host's K and J of 50 us
	 * each starting 30 us later: the device test times the reset and the Chirp-K, the host test
	 * EL_33,EL_34 the response and the K/J durations.
	 */
	@Test
	public void chirpOfDeviceAndHost() throws Exception {
		write("Ch1", "Ch2", idle(100e-6, 3.3, 0), idle(1e-3, 0, 0), idle(2e-3, 0, 0.8), idle(30e-6, 0, 0), hostChirps(),
				idle(100e-6, 0, 0));
		onEdt(() -> select("HS_ChirpButton"));
		app.getChirpConfigurationInterface().setDPlusSource("Ch1");
		app.getChirpConfigurationInterface().setDMinusSource("Ch2");
		onEdt(() -> ConfigChirpMeasPanel.getPanel().getChirpDeviceButton().doClick());
		run();
		assertEquals(1, waits);
		// The 1e-6 tolerance is 2 samples of DT.
		assertEquals(1e-3, remark("Chirp Reset Time", "Chirp Reset Time:"), 1e-6);
		assertEquals(2e-3, remark("Chirp-K Duration", "Chirp-K Duration    :"), 1e-6);
		assertEquals("1.35", scope("TRIGGER:A:LEVEL"));

		onEdt(() -> {
			ConfigChirpMeasPanel.getPanel().getChirpHostButton().doClick();
			ConfigChirpMeasPanel.getPanel().getChirpHost1Button().doClick();
		});
		run();
		assertEquals(30e-6, remark("Chirp Response Time", "Chirp Response Time :"), 1e-6);
		assertEquals(50e-6, remark("Chirp-K&J Duration", "Chirp-K Duration :"), 1e-6);
		assertEquals(50e-6, remark("Chirp-K&J Duration", "Chirp-J Duration :"), 1e-6);
	}

	/**
	 * Suspend: 3.05 ms from the last SOF to D+ at J; Resume (host): 2 ms from the end of K to the
	 * first SOF; Resume (device): a first SOF that starts on D- has the 0.4 V amplitude that
	 * passes; Reset from High Speed: 3.617 ms from the last SOF to the device Chirp-K; Reset from
	 * Suspend: 1 ms from D+ leaving J to the Chirp-K, with D+ on Ch3 and D- on Ch1, the first D-
	 * that the page offers for it, and 1.1 ms when D- first rises to 0.25 V, below the 0.6 V at
	 * which the Chirp-K starts.
	 */
	@Test
	public void suspendResumeAndResets() throws Exception {
		// Each SOF is 8 us of bursts plus 117 us idle. The last SOF's bursts run from 350 to 358
		// us, the idle ends at 475 us, and D+ reaches J at 475 + 2933 = 3408 us, which gives 3408
		// - 358 = 3050 us.
		write("Ch1", "Ch2", idle(100e-6, 0, 0), sofs(), idle(2933e-6, 0, 0), idle(200e-6, 3.3, 0));
		srr("HS_SuspendButton", "Ch1", "srrUpStreamButton");
		assertEquals(3.05e-3, remark("Suspend Test", "Suspend Time :"), 1e-6);
		assertEquals("Pass", result("Suspend Test").getPassFailStatistics());
		assertEquals("2.69", scope("TRIGGER:A:LEVEL"));

		// K (D- 3.3 V) ends at 100 us, and the first SOF starts 2 ms later.
		write("Ch1", "Ch2", idle(100e-6, 0, 3.3), idle(2e-3, 0, 0), sofs());
		srr("HS_ResumeButton", "Ch1", "srrDownStreamButton");
		assertEquals(2e-3, remark("Resume Test", "Resume Time:"), 1e-6);

		// The extra 1 us of 0.4 V on D- makes the first SOF start on D-.
		write("Ch1", "Ch2", idle(100e-6, -0.1, 3.3), idle(2e-3, 0, 0), idle(1e-6, 0, 0.4), sofs());
		srr("HS_ResumeButton", "Ch1", "srrUpStreamButton");
		assertEquals("Pass", result("Resume Test").getPassFailStatistics());

		// The last SOF's bursts end at 358 us and the Chirp-K starts at 475 + 3500 = 3975 us,
		// which gives 3617 us.
		write("Ch1", "Ch2", idle(100e-6, 0, 0), sofs(), idle(3.5e-3, 0, 0), idle(2e-3, 0, 0.8), idle(30e-6, 0, 0),
				hostChirps(), idle(100e-6, 0, 0));
		srr("HS_ResetHighSpeedButton", "Ch1", null);
		assertEquals(3.617e-3, remark("Reset From High Speed Test", "Reset From High Speed Time:"), 1e-6);

		write("Ch3", "Ch1", idle(100e-6, 3.3, 0), idle(1e-3, 0, 0), idle(2e-3, 0, 0.8), idle(30e-6, 0, 0), hostChirps(),
				idle(100e-6, 0, 0));
		srr("HS_ResetSuspendButton", "Ch3", null);
		assertEquals("Ch1", app.getResetFromSuspendConfigInterface().getDMinusSource());
		assertEquals(1e-3, remark("Reset From Suspend Test", "Reset From Suspend Time:"), 1e-6);

		// J ends at 100 us. The 0.25 V step at 1100 us does not start the Chirp-K; the 0.8 V at
		// 1200 us does, which gives 1.1 ms.
		write("Ch3", "Ch1", idle(100e-6, 3.3, 0), idle(1e-3, 0, 0), idle(100e-6, 0, 0.25), idle(2e-3, 0, 0.8),
				idle(30e-6, 0, 0), hostChirps(), idle(100e-6, 0, 0));
		srr("HS_ResetSuspendButton", "Ch3", null);
		assertEquals(1.1e-3, remark("Reset From Suspend Test", "Reset From Suspend Time:"), 1e-6);
	}

	/**
	 * Suspend on Ch3 and Ch4, Resume on Ch1: Configure on Suspend again keeps its own D-.
	 */
	@Test
	public void configureKeepsTheDMinusOfEachMeasurement() throws Exception {
		onEdt(() -> {
			select("HS_SuspendButton");
			press("HS_More_ConfigButton");
			ConfigSRRPanel.getPanel().getDPlusComboBox().setSelectedItem("Ch3");
			ConfigSRRPanel.getPanel().getDMinusComboBox().setSelectedItem("Ch4");
			select("HS_ResumeButton");
			press("HS_More_ConfigButton");
			ConfigSRRPanel.getPanel().getDPlusComboBox().setSelectedItem("Ch1");
			select("HS_SuspendButton");
			press("HS_More_ConfigButton");
		});
		// Configuring Resume on Ch1 must not overwrite Suspend's D- choice.
		assertEquals("Ch4", app.getSuspendConfigInterface().getDMinusSource());
	}

	/**
	 * Three High Speed packets on Ch3 for the device tests EL_21,EL_22,EL_25: a 32 bit SYNC, an
	 * EOP of 8 bits and 24 bits from the second EOP to the third packet.
	 */
	@Test
	public void packetParameterOfADifferentialChannel() throws Exception {
		UsbSignals.writeHighSpeed(new File(AppFixture.waveforms(), "Ch3.tsv"), 480e6, 100e-12, 3);
		onEdt(() -> {
			select("HS_PacketParameterButton");
			ConfigPacketParamPanel.getPanel().getPpDeviceButton().doClick();
			ConfigPacketParamPanel.getPanel().getPpDevice1Button().doClick();
			ConfigPacketParamPanel.getPanel().getPpSourceComboBox().setSelectedItem("Ch3");
		});
		run();
		assertEquals(1, waits);
		assertEquals("Pass", result("Sync Field").getPassFailStatistics());
		assertEquals(8, remark("EOP Width", "EOP Width in bits:"), 0.1);
		assertEquals(24, remark("Inter-Packet Gap", "Inter-Packet Gap in bits:"), 0);
		assertEquals("0.2", scope("CH3:SCALE"));
		assertEquals("15e-9", scope("TRIGGER:A:PULSE:WIDTH:LOWLIMIT"));
	}

	/**
	 * One High Speed packet with an EOP of 40 bits for the host test EL_55, the device test left
	 * at EL_21,EL_22,EL_25; then three packets whose SYNC has a doubled bit between two runs of
	 * 15 KJ bits, which fails the device's Sync Field.
	 */
	@Test
	public void packetParameterOfAHostEopAndOfABrokenSync() throws Exception {
		File ch3 = new File(AppFixture.waveforms(), "Ch3.tsv");
		// The two bit strings are 32 and 40 characters long.
		UsbSignals.writeHighSpeed(ch3, 480e6, 100e-12, 1, 0.8e-9, "0".repeat(31) + "1", "0" + "1".repeat(39));
		onEdt(() -> {
			select("HS_PacketParameterButton");
			ConfigPacketParamPanel.getPanel().getPpHostMeasButton().doClick();
			ConfigPacketParamPanel.getPanel().getPpHost3Button().doClick();
			ConfigPacketParamPanel.getPanel().getPpSourceComboBox().setSelectedItem("Ch3");
		});
		run();
		// The host test gives exactly one result.
		assertEquals(1, results);
		assertEquals(40, remark("EOP Width", "EOP Width in bits:"), 0.1);

		UsbSignals.writeHighSpeed(ch3, 480e6, 100e-12, 3, 0.8e-9, "0".repeat(16) + "1" + "0".repeat(16) + "1", "01111111");
		onEdt(() -> ConfigPacketParamPanel.getPanel().getPpDeviceButton().doClick());
		run();
		assertEquals("Fail", result("Sync Field").getPassFailStatistics());
	}

	/**
	 * D- on Ch4, which holds no waveform: Ch4 is not turned on (error 112, shown only when messages
	 * are on) and the run ends in Ready before the acquisition, without results.
	 */
	@Test
	public void sourceWithoutWaveformEndsTheRun() throws Exception {
		write("Ch1", "Ch2", idle(100e-6, 3.3, 0));
		new File(AppFixture.waveforms(), "Ch4.tsv").delete();
		onEdt(() -> {
			select("FS_SignalRateButton");
			press("FS_ConfigButton");
			ConfigSIC.getPanel().getSingleEndedRadioButton().doClick();
			ConfigSIC.getPanel().getDPlusChannelCombo().setSelectedItem("Ch1");
			ConfigSIC.getPanel().getDMinusChannelCombo().setSelectedItem("Ch4");
			press("DownStreamButton");
		});
		run();
		assertTrue(app.getSequencer().isReady());
		assertEquals(0, waits);
		assertEquals(0, results);
		// Ch1 was turned on, and Ch4 was refused before any acquisition.
		assertEquals("1", scope("SELECT:CH1"));
		assertEquals("0", scope("SELECT:CH4"));
	}

	/**
	 * Selects the measurement's type on the High Speed page: D+ and the stream on its configure
	 * page (D- stays the first one it offers), then Run.
	 */
	private void srr(String button, String dPlus, String stream) throws Exception {
		onEdt(() -> {
			select(button);
			press("HS_More_ConfigButton");
			// Choosing Ref1 first makes the choice of dPlus a change even when the combo already
			// held it.
			ConfigSRRPanel.getPanel().getDPlusComboBox().setSelectedItem("Ref1");
			ConfigSRRPanel.getPanel().getDPlusComboBox().setSelectedItem(dPlus);
			if (stream != null)
				press(stream);
		});
		run();
		assertEquals(1, waits);
	}

	private static void press(String name) {
		// Looks on the measurement page, then on the SIC and SRR configure pages, and clicks the
		// first match. It does nothing if none holds the name.
		for (Component page : new Component[] { MeasurementsAreaPanel.getPanel(), ConfigSIC.getPanel(), ConfigSRRPanel.getPanel() })
			if (find(page, name) != null) {
				((AbstractButton) find(page, name)).doClick();
				return;
			}
	}

	/**
	 * Presses Run and waits for Ready, counting the prompts to confirm the waveform and the
	 * results generated.
	 */
	private void run() throws Exception {
		waits = 0;
		results = 0;
		PropertyChangeListener listener = evt -> {
			if (evt.getPropertyName().equals("waitForUser"))
				waits++;
		};
		PropertyChangeListener resultListener = evt -> {
			if (evt.getPropertyName().equals("ResultsGenerated"))
				results++;
		};
		app.getSequencer().addPropertyChangeListener(listener);
		app.getResultProvider().addPropertyChangeListener(resultListener);
		try {
			pressRun();
		} finally {
			app.getSequencer().removePropertyChangeListener(listener);
			app.getResultProvider().removePropertyChangeListener(resultListener);
		}
	}

	/**
	 * The value that follows the label in the result's remarks, e.g. "999.9659uS" as 9.999659e-4.
	 */
	private double remark(String name, String label) {
		String remarks = result(name).getRemarks();
		// The text after the label is cut at the first 'S' or whitespace: "999.9659uS" gives
		// "999.9659u".
		String value = remarks.substring(remarks.indexOf(label) + label.length()).trim().split("[S\\s]")[0];
		// m, u, n and p map to 1e-3, 1e-6, 1e-9 and 1e-12. Any other last character means no
		// prefix, and the value is parsed as is.
		int prefix = "munp".indexOf(value.charAt(value.length() - 1));
		return prefix < 0 ? Double.parseDouble(value) : Double.parseDouble(value.substring(0, value.length() - 1)) * Math.pow(1e-3, prefix + 1);
	}

	private static String scope(String header) {
		// The scope answers the query form of the header, hence the "?".
		return ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery(header + "?");
	}

	private static double[] idle(double seconds, double dPlus, double dMinus) {
		return new double[] { seconds, dPlus, dMinus };
	}

	/** Three SOFs 125 us apart: 4 bursts of 1 us of 0.4 V on D+ then on D-, then 117 us idle. */
	private static double[][] sofs() {
		// 4 bursts of 2 us plus 117 us idle: each SOF takes 125 us, and the three take 375 us.
		List<double[]> s = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			s.add(idle(1e-6, 0.4, 0));
			s.add(idle(1e-6, 0, 0.4));
			if (i % 4 == 3)
				s.add(idle(117e-6, 0, 0));
		}
		return s.toArray(new double[0][]);
	}

	/** Six pairs of host chirps: K (D- 0.8 V) then J (D+ 0.8 V), 50 us each. */
	private static double[][] hostChirps() {
		List<double[]> s = new ArrayList<>();
		// 12 chirps of 50 us: 600 us in all.
		for (int i = 0; i < 6; i++) {
			s.add(idle(50e-6, 0, 0.8));
			s.add(idle(50e-6, 0.8, 0));
		}
		return s.toArray(new double[0][]);
	}

	/**
	 * Writes D+ and D- channel files holding each level (seconds, D+ volts, D- volts) in turn,
	 * sampled every DT; a level is a double[] or an array of them.
	 */
	private static void write(String dPlus, String dMinus, Object... levels) throws Exception {
		List<double[]> all = new ArrayList<>();
		for (Object l : levels)
			if (l instanceof double[][])
				all.addAll(List.of((double[][]) l));
			else
				all.add((double[]) l);
		List<double[]> samples = new ArrayList<>();
		for (double[] l : all)
			for (long k = Math.round(l[0] / DT); k > 0; k--)
				samples.add(l);
		double[] p = new double[samples.size()];
		double[] m = new double[samples.size()];
		for (int i = 0; i < p.length; i++) {
			p[i] = samples.get(i)[1];
			m[i] = samples.get(i)[2];
		}
		// Both files share DT and the same length, so D+ and D- samples line up.
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), dPlus + ".tsv"), DT, p);
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), dMinus + ".tsv"), DT, m);
	}
}
