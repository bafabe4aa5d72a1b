/* Stand-in for the oscilloscope itself as its GPIB device: an in-memory instrument with one settings store. */
package tek.api.gpib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tek.api.tds.waveform.ScopeRecord;

/**
 * The instrument behind the GPIB bus. Every proxy talks to it through send() and
 * getReplyForQuery(), so it holds the one settings store of the stand-in scope.
 * <p>
 * Settings: <code>send("HEADER value")</code> stores the value (trimmed, surrounding quotes
 * removed) under the header in upper case, and <code>getReplyForQuery("HEADER?")</code> returns
 * it. A leading ':' is ignored and TRIGGER:MAIN is the same as TRIGGER:A. A header never set
 * answers its default: CH/REF/MATH &lt;x&gt;:SCALE 1.0, :POSITION 0.0, :OFFSET 0.0, :DESKEW 0.0,
 * :LABEL "", :COUPLING DC, :BANDWIDTH FULL, :PROBE 1.0, :PROBECAL DEFAULT, :IMPEDANCE MEG,
 * :DEFINE "" (no math), :PROCESSING NORMAL, :NUMAVG 2, :PROBEFUNC:EXTATTEN 1.0,
 * :PROBEFUNC:EXTDBATTEN 0.0; SELECT:&lt;x&gt; 0 (off); SELECT:CONTROL CH1; CURSOR:SOURCE CH1;
 * CURSOR:FUNCTION OFF; CURSOR:HBARS:POSITION1/2 0.0; CURSOR:VBARS:POSITION1/2 the time at 10 % /
 * 90 % of the cursor source's record (0.0 without one); MEASUREMENT:IMMED:SOURCE1 CH1;
 * MEASUREMENT:IMMED:TYPE MAXIMUM; MEASUREMENT:METHOD HISTOGRAM; MEASUREMENT:GATING OFF;
 * HORIZONTAL:RECORDLENGTH 5000; APPLICATION:SCOPEAPP:WINDOW FULLSCREEN; any other header "".
 * Front-panel state starts from the optional <code>settings.properties</code> in the waveform
 * folder (system property <code>scope.waveforms</code>): lines <code>HEADER=value</code>, no
 * escaping of ':' needed, '#' starts a comment line.
 * <p>
 * Answers the instrument computes: <code>*OPC?</code> 1; <code>*IDN?</code> and <code>ID?</code>
 * a fixed four-channel identity; <code>*ESR?</code> the event status register, cleared by the
 * read; <code>EVQTY?</code> the number of queued errors; <code>EVENT?</code> removes and returns
 * the oldest error code (0 when none); <code>*CLS</code> clears both; <code>BUSY?</code> 0, as
 * every acquisition completes at once; <code>MEASUREMENT:IMMED:VALUE?</code> the immediate
 * measurement on the source's record (between the vertical bar cursors when gating is ON);
 * <code>HORIZONTAL:RECORDLENGTH?</code> and <code>HORIZONTAL:ACQDURATION?</code> the length and
 * duration of the acquired record (the longest Ch1-Ch4 record; without one the set length and
 * 0.0). Measuring a source that holds no record queues error 2225 and answers 9.91E37.
 * <code>SET?</code> the scope's setup: every stored setting as a command
 * <code>HEADER "value"</code>, sorted by header and separated by ';', which send() takes back.
 * <p>
 * Remote variables: <code>send("VARIABLE:VALUE \"name\",\"value\"")</code> is a remote
 * controller's write: it stores the value and reports the change to the listeners added with
 * addPropertyChangeListener (the event dispatcher). <code>getReplyForQuery("VARIABLE:VALUE?
 * \"name\"")</code> returns the stored value bare, without quotes ("" if never set).
 */
public class GpibDevice
{
	private static final String IDN = "STANDIN,TDS7254,B000000,CF:91.1CT FV:1.0";
	private static final String ID = "ID STANDIN/TDS7254,CF:91.1CT,FV:1.0";
	private static final String NO_VALUE = "9.91E37";
	private static final Pattern VARIABLE = Pattern.compile("\"([^\"]*)\"\\s*,\\s*\"(.*)\"");
	private static final Hashtable DEFAULTS = new Hashtable();
	static {
		String[] pairs = { "<X>:SCALE", "1.0", "<X>:POSITION", "0.0", "<X>:OFFSET", "0.0",
			"<X>:DESKEW", "0.0", "<X>:LABEL", "", "<X>:COUPLING", "DC", "<X>:BANDWIDTH", "FULL",
			"<X>:PROBE", "1.0", "<X>:PROBECAL", "DEFAULT", "<X>:IMPEDANCE", "MEG", "<X>:DEFINE", "",
			"<X>:PROCESSING", "NORMAL", "<X>:NUMAVG", "2", "<X>:PROBEFUNC:EXTATTEN", "1.0",
			"<X>:PROBEFUNC:EXTDBATTEN", "0.0", "SELECT:<X>", "0", "SELECT:CONTROL", "CH1",
			"CURSOR:SOURCE", "CH1", "CURSOR:FUNCTION", "OFF", "CURSOR:HBARS:POSITION1", "0.0",
			"CURSOR:HBARS:POSITION2", "0.0", "MEASUREMENT:IMMED:SOURCE1", "CH1",
			"MEASUREMENT:IMMED:TYPE", "MAXIMUM", "MEASUREMENT:METHOD", "HISTOGRAM",
			"MEASUREMENT:GATING", "OFF", "HORIZONTAL:RECORDLENGTH", "5000",
			"APPLICATION:SCOPEAPP:WINDOW", "FULLSCREEN" };
		for (int i = 0; i < pairs.length; i += 2)
			DEFAULTS.put(pairs[i], pairs[i + 1]);
	}

	private Hashtable fieldSettings = new Hashtable();
	private Hashtable fieldVariables = new Hashtable();
	private Vector fieldErrors = new Vector();
	private Vector fieldListeners = new Vector();
	private int fieldEsr = 0;
	private int fieldTimeout = 13;

	/**
	 * Starts from the front-panel state in settings.properties, if the waveform folder has one.
	 */
	public GpibDevice()
	{
		File file = new File(System.getProperty("scope.waveforms", ""), "settings.properties");
		if (!file.isFile())
			return;
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int equals = line.indexOf('=');
				if (equals > 0 && !line.trim().startsWith("#"))
					fieldSettings.put(key(line.substring(0, equals).trim()), unquote(line.substring(equals + 1).trim()));
			}
		}
		catch (IOException e) {
			throw new GpibErrorException("cannot read " + file + ": " + e.getMessage());
		}
	}

	/**
	 * The board the device is on.
	 */
	public Object getGpibBus()
	{
		return "GPIB0";
	}

	public int getTimeout()
	{
		return fieldTimeout;
	}

	public void setTimeout(int newTimeout)
	{
		fieldTimeout = newTimeout;
	}

	/**
	 * Carries out one command: a setting, *CLS, or a remote write of a variable.
	 */
	public synchronized void send(String command)
	{
		String text = command.trim();
		int space = text.indexOf(' ');
		String header = key(space < 0 ? text : text.substring(0, space));
		String argument = space < 0 ? "" : text.substring(space + 1).trim();
		if (header.equals("*CLS")) {
			fieldErrors.removeAllElements();
			fieldEsr = 0;
		}
		else if (header.equals("VARIABLE:VALUE")) {
			Matcher m = VARIABLE.matcher(argument);
			if (m.matches()) {
				Object old = fieldVariables.put(m.group(1), m.group(2));
				PropertyChangeEvent evt = new PropertyChangeEvent(this, m.group(1), old, m.group(2));
				Enumeration e = ((Vector) fieldListeners.clone()).elements();
				while (e.hasMoreElements())
					((PropertyChangeListener) e.nextElement()).propertyChange(evt);
			}
		}
		else
			fieldSettings.put(header, unquote(argument));
	}

	/**
	 * Answers one query (the header followed by '?', then any argument).
	 */
	public synchronized String getReplyForQuery(String query)
	{
		String text = query.trim();
		int mark = text.indexOf('?');
		String header = key(text.substring(0, mark));
		String argument = unquote(text.substring(mark + 1).trim());
		if (header.equals("*OPC"))
			return "1";
		if (header.equals("BUSY"))
			return "0";
		if (header.equals("*IDN"))
			return IDN;
		if (header.equals("ID"))
			return ID;
		if (header.equals("*ESR")) {
			int esr = fieldEsr;
			fieldEsr = 0;
			return String.valueOf(esr);
		}
		if (header.equals("EVQTY"))
			return String.valueOf(fieldErrors.size());
		if (header.equals("EVENT"))
			return fieldErrors.isEmpty() ? "0" : String.valueOf(fieldErrors.remove(0));
		if (header.equals("VARIABLE:VALUE"))
			return fieldVariables.containsKey(argument) ? (String) fieldVariables.get(argument) : "";
		if (header.equals("SET")) {
			Vector headers = new Vector(fieldSettings.keySet());
			java.util.Collections.sort(headers);
			StringBuffer setup = new StringBuffer();
			for (int i = 0; i < headers.size(); i++)
				setup.append(i == 0 ? "" : ";").append(headers.elementAt(i)).append(" \"").append(fieldSettings.get(headers.elementAt(i))).append('"');
			return setup.toString();
		}
		if (header.equals("MEASUREMENT:IMMED:VALUE"))
			return measure();
		if (header.equals("HORIZONTAL:RECORDLENGTH") || header.equals("HORIZONTAL:ACQDURATION")) {
			ScopeRecord acquired = null;
			for (int i = 1; i <= 4; i++) {
				ScopeRecord record = ScopeRecord.get(this, "Ch" + i);
				if (record != null && (acquired == null || record.volts.length > acquired.volts.length))
					acquired = record;
			}
			if (header.endsWith("ACQDURATION"))
				return acquired == null ? "0.0" : String.valueOf(acquired.volts.length * acquired.interval);
			return acquired == null ? setting(header) : String.valueOf(acquired.volts.length);
		}
		if (header.startsWith("CURSOR:VBARS:POSITION") && !fieldSettings.containsKey(header)) {
			ScopeRecord record = ScopeRecord.get(this, setting("CURSOR:SOURCE"));
			if (record == null)
				return "0.0";
			double part = header.endsWith("1") ? 0.1 : 0.9;
			return String.valueOf(record.timeAt((int) Math.round(part * (record.volts.length - 1))));
		}
		return setting(header);
	}

	/**
	 * Stand-in hook for the event dispatcher: the listener hears every remote write of a variable
	 * (a PropertyChangeEvent with the variable's name, old and new value), even an unchanged one.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		fieldListeners.addElement(listener);
	}

	/**
	 * Stand-in hook for the application bridge: stores a variable the program publishes, so that
	 * VARIABLE:VALUE? returns it; unlike a remote write it reports no change.
	 */
	public synchronized void setVariable(String name, String value)
	{
		fieldVariables.put(name, value);
	}

	/**
	 * The immediate measurement of the settings store on its source's record.
	 */
	private String measure()
	{
		ScopeRecord record = ScopeRecord.get(this, setting("MEASUREMENT:IMMED:SOURCE1"));
		if (record == null) {
			fieldErrors.addElement(Integer.valueOf(2225));
			fieldEsr |= 16;
			return NO_VALUE;
		}
		int from = 0;
		int to = record.volts.length - 1;
		String gating = setting("MEASUREMENT:GATING");
		if (gating.equalsIgnoreCase("ON") || gating.equals("1")) {
			int one = record.indexAt(Double.parseDouble(getReplyForQuery("CURSOR:VBARS:POSITION1?")));
			int two = record.indexAt(Double.parseDouble(getReplyForQuery("CURSOR:VBARS:POSITION2?")));
			from = Math.min(one, two);
			to = Math.max(one, two);
		}
		return String.valueOf(record.measure(setting("MEASUREMENT:IMMED:TYPE"), setting("MEASUREMENT:METHOD"), from, to));
	}

	/**
	 * The stored value of a header, else its default.
	 */
	private String setting(String header)
	{
		if (fieldSettings.containsKey(header))
			return (String) fieldSettings.get(header);
		String general = header.replaceAll("\\b(CH|REF|MATH)[1-4]\\b", "<X>");
		return DEFAULTS.containsKey(general) ? (String) DEFAULTS.get(general) : "";
	}

	private static String key(String header)
	{
		String key = header.toUpperCase();
		if (key.startsWith(":"))
			key = key.substring(1);
		return key.startsWith("TRIGGER:MAIN") ? "TRIGGER:A" + key.substring(12) : key;
	}

	private static String unquote(String value)
	{
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			return value.substring(1, value.length() - 1);
		return value;
	}
}
