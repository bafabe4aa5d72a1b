package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static tek.apps.dso.lyka.AppFixture.find;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.ui.DeskewUI;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledNumericInput;

/**
 * Utilities > Deskew on the stand-in scope: the panel's Perform Deskew runs DeskewController,
 * which acquires From and To, finds their edges and writes the skew to the scope's channels.
 */
public class DeskewTest {

	/**
	 * SHIFT is 5 samples of DT. The skew tolerance DT / 50 is 10 ps.
	 */
	private static final double DT = 0.5e-9;
	private static final double SHIFT = 2.5e-9;

	private static LykaApp app;
	private static VerticalSystemInterface vertical;
	/**
	 * Never cleared: lastElement() is the last event fired so far, so each check reads the deskew
	 * just performed.
	 */
	private static Vector events = new Vector();

	@BeforeClass
	public static void startProgram() throws Exception {
		app = AppFixture.start();
		vertical = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		app.getDeskewController().addPropertyChangeListener(evt -> events.addElement(evt.getPropertyName()));
	}

	/**
	 * The To channel's edges come SHIFT earlier than From's: the code delays the earlier channel,
	 * so the To channel gets -SHIFT, with one edge and with five matched edges.
	 */
	@Test
	public void skewOfShiftedRecordsIsSetOnTheToChannel() throws Exception {
		writeSquareWave("Ch3", 0);
		// With shift -SHIFT, Ch4's first rising edge starts at 10 - 2.5 = 7.5 ns instead of 10 ns.
		writeSquareWave("Ch4", -SHIFT);
		for (int edges : new int[] { 1, 5 }) {
			// One falling edge, then five rising edges.
			deskew("Ch3", "Ch4", edges, edges == 1 ? "SlopeFallButton" : "SlopeRiseButton");
			assertEquals("EndDeskew", events.lastElement());
			assertEquals(-SHIFT, vertical.getDeskewForChannel("Ch4"), DT / 50);
			// The From channel keeps a zero deskew.
			assertEquals(0.0, vertical.getDeskewForChannel("Ch3"), 0.0);
		}
	}

	/**
	 * A To channel without falling edges (one rising step), a flat one and one with no record end
	 * the deskew abnormally with no deskew set; the next deskew works again. The To list never
	 * offers the From channel.
	 */
	@Test
	public void channelsWithoutEdgesSetNoDeskew() throws Exception {
		writeSquareWave("Ch1", 0);
		double[] step = new double[4000];
		double[] flat = new double[4000];
		for (int i = 0; i < step.length; i++) {
			// 0 V for 2000 samples (1 us), then 3.3 V: one rising edge and no falling edge.
			step[i] = i < 2000 ? 0.0 : 3.3;
			flat[i] = 1.0;
		}
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), "Ch2.tsv"), DT, step);
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), "Ch3.tsv"), DT, flat);
		// Without Ch4.tsv, Ch4 has no record to acquire.
		new File(AppFixture.waveforms(), "Ch4.tsv").delete();
		for (String to : new String[] { "Ch2", "Ch3", "Ch4" }) {
			deskew("Ch1", to, 1, "SlopeFallButton");
			assertEquals(to, "AbnormalStopDeskew", events.lastElement());
			assertEquals(to, 0.0, vertical.getDeskewForChannel(to), 0.0);
			assertEquals(to, 0.0, vertical.getDeskewForChannel("Ch1"), 0.0);
		}
		// By now From is Ch1, so Ch1 must be absent from the To list.
		JComboBox toBox = ((TekLabelledComboBox) find(DeskewUI.getPanel(), "ToComboBox")).getComboBox();
		for (int i = 0; i < toBox.getItemCount(); i++)
			assertFalse("Ch1".equals(toBox.getItemAt(i)));

		// Ch2 gets real edges again, to show the abnormal stops leave nothing that blocks the next
		// deskew.
		writeSquareWave("Ch2", -SHIFT);
		deskew("Ch1", "Ch2", 1, "SlopeFallButton");
		assertEquals("EndDeskew", events.lastElement());
		assertEquals(-SHIFT, vertical.getDeskewForChannel("Ch2"), DT / 50);
	}

	/**
	 * A From channel with fewer edges than asked for (a flat one, To a square wave) ends the
	 * deskew abnormally with no deskew set on either channel.
	 */
	@Test
	public void fromChannelWithoutEdgesSetsNoDeskew() throws Exception {
		double[] flat = new double[4000];
		Arrays.fill(flat, 1.0);
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), "Ch1.tsv"), DT, flat);
		writeSquareWave("Ch2", 0);
		deskew("Ch1", "Ch2", 1, "SlopeFallButton");
		assertEquals("AbnormalStopDeskew", events.lastElement());
		assertEquals(0.0, vertical.getDeskewForChannel("Ch1"), 0.0);
		assertEquals(0.0, vertical.getDeskewForChannel("Ch2"), 0.0);
	}

	/**
	 * Sets the panel's From and To channels, edges and slope and presses Perform Deskew.
	 */
	private static void deskew(String from, String to, int edges, String slopeButton) throws Exception {
		DeskewUI panel = DeskewUI.getPanel();
		// One EDT task, so channels, edges and slope are all set before Perform Deskew is pressed.
		SwingUtilities.invokeAndWait(() -> {
			((TekLabelledComboBox) find(panel, "FromComboBox")).getComboBox().setSelectedItem(from);
			((TekLabelledComboBox) find(panel, "ToComboBox")).getComboBox().setSelectedItem(to);
			((TekLabelledNumericInput) find(panel, "EdgesNumInput")).getModel().setValue(edges);
			((AbstractButton) find(panel, slopeButton)).doClick();
			((AbstractButton) find(panel, "PerformDeskewButton")).doClick();
		});
	}

	/**
	 * 20 periods of 100 ns of a 0 V / 3.3 V square wave with 4 ns linear edges, the first rising
	 * edge starting at 10 ns + shift.
	 */
	private static void writeSquareWave(String channel, double shift) throws Exception {
		double[] volts = new double[4000];
		for (int i = 0; i < volts.length; i++) {
			// Phase inside the 100 ns period. Java's % keeps the sign of the dividend, so 100 ns
			// is added before the second %. Example with shift 0 and i = 0: -10 ns becomes 90 ns,
			// which is the low part.
			double t = ((i * DT - shift - 10e-9) % 100e-9 + 100e-9) % 100e-9;
			// 0 to 4 ns rising ramp, high to 50 ns, 50 to 54 ns falling ramp, then low. 4000
			// samples of 0.5 ns cover the 20 periods.
			volts[i] = t < 4e-9 ? 3.3 * t / 4e-9 : t < 50e-9 ? 3.3 : t < 54e-9 ? 3.3 * (54e-9 - t) / 4e-9 : 0.0;
		}
		UsbSignals.writeColumns(new File(AppFixture.waveforms(), channel + ".tsv"), DT, volts);
	}
}
