/* Stand-in for the oscilloscope's acquisition memory: the record a source (channel, reference or math waveform) holds. */
package tek.api.tds.waveform;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibErrorException;

/**
 * The record of one source, in volts, with the time of its first sample and the sample interval.
 * Ch1-Ch4 and Ref1-Ref4 are read from Ch1.tsv ... Ref4.tsv in the folder named by the system
 * property <code>scope.waveforms</code>, in the program's TSV format: lines starting with '%' are
 * a header, then rows <code>time&lt;TAB&gt;volts</code> (a further column is ignored) up to the
 * first line without a tab. Math1-Math4 are computed sample by sample from their definition
 * (MATHx:DEFINE in the settings store): one Ch/Ref source, or two joined by +, -, * or /, e.g.
 * "Ch1 - Ch2"; the result has the shorter length and the time base of the first. A source with no
 * file, or a math waveform without a valid definition, holds no record.
 */
public class ScopeRecord
{
	private static final double NO_VALUE = 9.91E37;
	private static Hashtable fieldFileRecords = new Hashtable();

	public double[] volts;
	public double start;
	public double interval;

	private ScopeRecord(double[] someVolts, double aStart, double anInterval)
	{
		volts = someVolts;
		start = aStart;
		interval = anInterval;
	}

	/**
	 * Returns the record of the source (any case: "Ch1", "CH1", "math1"), or null when it holds none.
	 */
	public static ScopeRecord get(GpibDevice aDevice, String source)
	{
		String name = canonical(source);
		if (!name.startsWith("Math"))
			return fromFile(name);
		String definition = aDevice.getReplyForQuery(name.toUpperCase() + ":DEFINE?").replaceAll("\\s", "");
		int op = 1;
		while (op < definition.length() && "+-*/".indexOf(definition.charAt(op)) < 0)
			op++;
		if (op >= definition.length())
			return fromFile(definition);
		ScopeRecord left = fromFile(definition.substring(0, op));
		ScopeRecord right = fromFile(definition.substring(op + 1));
		if (left == null || right == null)
			return null;
		char operator = definition.charAt(op);
		double[] result = new double[Math.min(left.volts.length, right.volts.length)];
		for (int i = 0; i < result.length; i++) {
			double a = left.volts[i];
			double b = right.volts[i];
			result[i] = operator == '+' ? a + b : operator == '-' ? a - b : operator == '*' ? a * b : a / b;
		}
		return new ScopeRecord(result, left.start, left.interval);
	}

	public double timeAt(int index)
	{
		return start + index * interval;
	}

	/**
	 * The sample nearest to the time, kept inside the record.
	 */
	public int indexAt(double time)
	{
		int index = interval == 0 ? 0 : (int) Math.round((time - start) / interval);
		return Math.max(0, Math.min(volts.length - 1, index));
	}

	/**
	 * An immediate measurement over samples from..to: MAXIMUM, MINIMUM; HIGH and LOW (with method
	 * MINMAX the extremes, otherwise the mean of the fullest bin of a 100-bin histogram in the upper
	 * or lower half); PERIOD (the mean time between rising crossings of the middle level, each armed
	 * by a fall below the middle less 10 % of the peak-to-peak). 9.91E37 when there is no value.
	 */
	public double measure(String type, String method, int from, int to)
	{
		double max = volts[from];
		double min = max;
		for (int i = from; i <= to; i++) {
			max = Math.max(max, volts[i]);
			min = Math.min(min, volts[i]);
		}
		if (type.equalsIgnoreCase("MAXIMUM") || type.equalsIgnoreCase("MINIMUM"))
			return type.equalsIgnoreCase("MAXIMUM") ? max : min;
		boolean high = type.equalsIgnoreCase("HIGH");
		if (high || type.equalsIgnoreCase("LOW")) {
			if (method.equalsIgnoreCase("MINMAX") || max == min)
				return high ? max : min;
			int[] counts = new int[100];
			double[] sums = new double[100];
			for (int i = from; i <= to; i++) {
				int bin = Math.min(99, (int) ((volts[i] - min) / (max - min) * 100));
				counts[bin]++;
				sums[bin] += volts[i];
			}
			int first = high ? 50 : 0;
			int best = first;
			for (int bin = first; bin < first + 50; bin++)
				if (counts[bin] > counts[best])
					best = bin;
			return counts[best] == 0 ? (high ? max : min) : sums[best] / counts[best];
		}
		if (type.equalsIgnoreCase("PERIOD")) {
			double middle = (max + min) / 2;
			boolean armed = false;
			int crossings = 0;
			double first = 0;
			double last = 0;
			for (int i = from; i <= to; i++) {
				if (volts[i] < middle - (max - min) * 0.1)
					armed = true;
				else if (armed && volts[i] >= middle) {
					last = timeAt(i - 1) + interval * (middle - volts[i - 1]) / (volts[i] - volts[i - 1]);
					if (crossings++ == 0)
						first = last;
					armed = false;
				}
			}
			return crossings < 2 ? NO_VALUE : (last - first) / (crossings - 1);
		}
		return NO_VALUE;
	}

	/**
	 * "CH1" -> "Ch1", "math2" -> "Math2".
	 */
	private static String canonical(String source)
	{
		return source.length() == 0 ? source : source.substring(0, 1).toUpperCase() + source.substring(1).toLowerCase();
	}

	/**
	 * The record of a channel or reference from its file, read again when the file changes.
	 */
	private static synchronized ScopeRecord fromFile(String source)
	{
		String name = canonical(source);
		if (!name.matches("(Ch|Ref)[1-4]"))
			return null;
		File file = new File(System.getProperty("scope.waveforms", ""), name + ".tsv");
		if (!file.isFile())
			return null;
		String key = file.getAbsolutePath() + "@" + file.lastModified();
		if (!fieldFileRecords.containsKey(key))
			fieldFileRecords.put(key, read(file));
		return (ScopeRecord) fieldFileRecords.get(key);
	}

	private static ScopeRecord read(File file)
	{
		double[] times = new double[1024];
		double[] values = new double[1024];
		int count = 0;
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = reader.readLine();
			while (line != null && line.startsWith("%"))
				line = reader.readLine();
			for (; line != null && line.indexOf('\t') > 0; line = reader.readLine()) {
				String[] fields = line.split("\t");
				if (count == times.length) {
					times = java.util.Arrays.copyOf(times, 2 * count);
					values = java.util.Arrays.copyOf(values, 2 * count);
				}
				times[count] = Double.parseDouble(fields[0].trim());
				values[count++] = Double.parseDouble(fields[1].trim());
			}
		}
		catch (IOException e) {
			throw new GpibErrorException("cannot read " + file + ": " + e.getMessage());
		}
		if (count == 0)
			throw new GpibErrorException(file + " holds no samples");
		double anInterval = count > 1 ? (times[count - 1] - times[0]) / (count - 1) : 0;
		return new ScopeRecord(java.util.Arrays.copyOf(values, count), times[0], anInterval);
	}
}
