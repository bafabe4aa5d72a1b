package tek.apps.dso.lyka;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes synthetic USB 2.0 bus waveforms as TSV files in the format the From File measurements
 * read (TsvWfmConverter). Time starts at 0 and steps by the sample interval. A file starts and ends
 * idle and holds packets of SYNC, a DATA0 or DATA1 PID and the bytes FF, packet number and A5,
 * NRZI encoded with bit stuffing and closed by an EOP, with idle between them. Edges are linear and
 * centred on the bit boundaries, so the crossovers lie whole bit times of 1/bitRate apart.
 */
public class UsbSignals {

	/**
	 * Idle bit times before, between and after the packets; the PIM wants more than 8.5 before a
	 * SYNC.
	 */
	private static final int IDLE_BITS = 16;

	/**
	 * Full Speed pair: J is D+ 3.3 V and D- 0 V, K the reverse, the EOP two bits of SE0 (both 0 V)
	 * and then J. Edges take 12 ns (9.6 ns from 10% to 90%). The differential stays inside the
	 * PIM's +-0.2 V band for 0.73 ns of each edge, so dt must be below that, for example 0.5 ns
	 * (about 33000 rows for three packets).
	 */
	public static void writeFullSpeed(File file, double bitRate, double dt, int packets) throws IOException {
		String line = line(packets, "00000001", null);
		// The first column is D- (0 V at J) and the second is D+, matching the order of
		// writeColumns' tags.
		writeColumns(file, dt, shape(line, "JKS", new double[] { 0, 3.3, 0 }, bitRate, 12e-9, dt),
				shape(line, "JKS", new double[] { 3.3, 0, 0 }, bitRate, 12e-9, dt));
	}

	/**
	 * Low Speed pair: J is D- 3.3 V and D+ 0 V, K the reverse, the EOP two bits of SE0 and then J.
	 * Edges take 150 ns (120 ns from 10% to 90%), 13.6 ns of which inside the PIM's +-0.3 V band,
	 * so dt must be below that, for example 10 ns (about 13000 rows for three packets).
	 */
	public static void writeLowSpeed(File file, double bitRate, double dt, int packets) throws IOException {
		String line = line(packets, "00000001", null);
		// Low Speed swaps the polarity: the first column, D-, is 3.3 V at J.
		writeColumns(file, dt, shape(line, "JKS", new double[] { 3.3, 0, 0 }, bitRate, 150e-9, dt),
				shape(line, "JKS", new double[] { 0, 3.3, 0 }, bitRate, 150e-9, dt));
	}

	/**
	 * High Speed differential: J +400 mV, K -400 mV, 0 V squelch idle, 32-bit SYNC and an EOP of
	 * eight bits at one level (01111111 without stuffing). Edges take 0.8 ns (640 ps from 10% to
	 * 90%); dt of 100 ps gives about 6000 rows for three packets.
	 */
	public static void writeHighSpeed(File file, double bitRate, double dt, int packets) throws IOException {
		writeHighSpeed(file, bitRate, dt, packets, 0.8e-9, "0".repeat(31) + "1", "01111111");
	}

	/**
	 * High Speed differential as above with edges of the given length and the given SYNC and EOP
	 * bits (before NRZI).
	 */
	public static void writeHighSpeed(File file, double bitRate, double dt, int packets, double edge, String sync,
			String eop) throws IOException {
		writeColumns(file, dt, shape(line(packets, sync, eop), "JKI", new double[] { 0.4, -0.4, 0 }, bitRate, edge, dt));
	}

	/**
	 * Writes rows of time (i * dt), a tab and one column (differential, droop or inrush record)
	 * or the D- and D+ columns, CsvTsvConverter's order, which TsvWfmConverter sorts out from the
	 * idle first row. The record length and sample interval header lines come first, "%" led and,
	 * for a pair, tagged " D- Signal: " and " D+ Signal: " as CsvTsvConverter writes them.
	 */
	public static void writeColumns(File file, double dt, double[]... columns) throws IOException {
		// A single column gets no tag. A pair writes each header once per tag, so its file starts
		// with four header lines.
		String[] tags = columns.length == 1 ? new String[] { "" } : new String[] { " D- Signal: ", " D+ Signal: " };
		try (PrintWriter out = new PrintWriter(file)) {
			for (String header : new String[] { "\"Record Length\"," + columns[0].length + ",\"Points\"", "\"Sample Interval\"," + dt + ",s" })
				for (String tag : tags)
					out.print("%" + tag + header + "\n");
			for (int i = 0; i < columns[0].length; i++) {
				// Time is i * dt rather than a running sum, so it does not drift over tens of
				// thousands of rows.
				StringBuilder row = new StringBuilder().append(i * dt);
				for (double[] column : columns)
					row.append('\t').append((float) column[i]);
				out.print(row.append('\n'));
			}
		}
	}

	/**
	 * One line state per bit time: J, K, S (SE0) or I (High Speed idle). NRZI starts from J, so
	 * the SYNC (0000...0001) begins with K and ends with KK. A High Speed line has EOP bits, a Full
	 * or Low Speed one (eop null) its two bits of SE0.
	 */
	private static String line(int packets, String sync, String eop) {
		boolean highSpeed = eop != null;
		String idle = highSpeed ? "I" : "J";
		StringBuilder line = new StringBuilder(idle.repeat(IDLE_BITS));
		for (int p = 0; p < packets; p++) {
			StringBuilder bits = new StringBuilder(sync);
			// Starts at 1 to count the SYNC's final 1, which bit stuffing carries into the PID.
			int ones = 1;
			// The PID alternates 0xC3 (DATA0) and 0x4B (DATA1). Bytes go out LSB first, and only
			// the low 8 bits of p are sent.
			for (int b : new int[] { p % 2 == 0 ? 0xC3 : 0x4B, 0xFF, p, 0xA5 })
				for (int i = 0; i < 8; i++) {
					ones = (b >> i & 1) == 1 ? ones + 1 : 0;
					bits.append(b >> i & 1);
					// Six 1s in a row are followed by a stuffed 0. In packet 0 this happens after
					// the fourth bit of FF: C3 ends in two 1s.
					if (ones == 6) {
						bits.append('0');
						ones = 0;
					}
				}
			// The High Speed EOP bits are NRZI encoded with the packet. The Full/Low Speed SE0 is
			// appended afterwards as line states.
			if (highSpeed)
				bits.append(eop);
			// NRZI restarts from J for every packet, even after High Speed idle. A 0 toggles the
			// level and a 1 keeps it.
			char level = 'J';
			for (int i = 0; i < bits.length(); i++) {
				if (bits.charAt(i) == '0')
					level = level == 'J' ? 'K' : 'J';
				line.append(level);
			}
			line.append(highSpeed ? "" : "SS").append(idle.repeat(IDLE_BITS));
		}
		return line.toString();
	}

	/**
	 * Samples the line states at i * dt: volts[n] for states.charAt(n), with linear edges of the
	 * given length centred on each bit boundary.
	 */
	private static double[] shape(String line, String states, double[] volts, double bitRate, double edge, double dt) {
		// Whole samples covering the line. One Full Speed packet is 75 bits, which at 12 Mb/s and
		// 0.5 ns gives about 12500 samples.
		double[] samples = new double[(int) (line.length() / bitRate / dt)];
		for (int i = 0; i < samples.length; i++) {
			double bits = i * dt * bitRate;
			int k = (int) Math.round(bits);
			// x runs from 0 to 1 across an edge centred on boundary k and is clamped elsewhere. At
			// 12 Mb/s a 12 ns edge is 0.144 bit, so 0.05 bit past a boundary gives x = 0.05/0.144
			// + 0.5, about 0.85.
			double x = Math.min(1, Math.max(0, (bits - k) / (edge * bitRate) + 0.5));
			// k is clamped to the line, so the first and last samples read existing states. Every
			// character of the line must appear in states, as indexOf gives -1 otherwise.
			double from = volts[states.indexOf(line.charAt(Math.max(k - 1, 0)))];
			samples[i] = from + (volts[states.indexOf(line.charAt(Math.min(k, line.length() - 1)))] - from) * x;
		}
		return samples;
	}
}
