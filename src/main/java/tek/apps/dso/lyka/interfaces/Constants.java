/*
 * Gathers shared literal values: labels for speeds, tiers, ports, streams, channels and tests,
 * grouped channel and test lists, fixed file paths, preference defaults, result labels and a few
 * numbers. As interface fields, each is implicitly public, static and final. The String and
 * primitive ones are compile-time constants that the compiler copies into every class using them,
 * so a changed value takes effect there only after those classes are recompiled. The arrays are
 * read at run time instead.
 */
package tek.apps.dso.lyka.interfaces;

public interface Constants {
	
	/**
	 * String equality on these speed labels is exact, so the space and the capital letters are
	 * part of the value.
	 */
	public static final String HIGH_SPEED = "High Speed";
	public static final String FULL_SPEED = "Full Speed";
	public static final String LOW_SPEED = "Low Speed";
	
	public static final int MAX_DFFDATA = 50000;
	public static final int MAX_DPLUSDATA = 50000;
	public static final int MAX_DMINUSDATA = 50000;

	public static final String MEAS_SIC_TYPE = "SIC";
	public static final String MEAS_ICC_TYPE = "ICC";
	public static final String MEAS_DROOP_TYPE = "DROOP";
	public static final String MEAS_NONE_TYPE = "NONE";
	/**
	 * END_TEST is a marker wrapped in angle brackets and spaces, so it cannot equal any of the
	 * type codes around it.
	 */
	public static final String END_TEST = "< END_OF_TEST >";

	public static final String MEAS_RFR_TYPE = "RFR";
	public static final String MEAS_RFS_TYPE = "RFS";
	public static final String MEAS_RESUME_TYPE = "RESUME";
	public static final String MEAS_SUSPEND_TYPE = "SUSPEND";
	public static final String MEAS_PP_TYPE = "Packet Parameter";
	
	/**
	 * Tiers run from 1 to 6 and the ports below from 1 to 7, each written as a word, a space and a
	 * digit.
	 */
	public static final String TIER_1 = "Tier 1";
	public static final String TIER_2 = "Tier 2";
	public static final String TIER_3 = "Tier 3";
	public static final String TIER_4 = "Tier 4";
	public static final String TIER_5 = "Tier 5";
	public static final String TIER_6 = "Tier 6";
	
	// PORT
	public static final String PORT_1 = "Port 1";
	public static final String PORT_2 = "Port 2";
	public static final String PORT_3 = "Port 3";
	public static final String PORT_4 = "Port 4";
	public static final String PORT_5 = "Port 5";
	public static final String PORT_6 = "Port 6";
	public static final String PORT_7 = "Port 7";
	
	//STREAM
	public static final String UP_STREAM = "Up Stream";
	public static final String DOWN_STREAM = "Down Stream";
	//TES Point
	public static final String NEAR_END = "Near End";
	public static final String FAR_END = "Far End";
	
	public static final String WAIVER = "Waiver";
	
	public static final String CH_1 = "Ch1";
	public static final String CH_2 = "Ch2";
	public static final String CH_3 = "Ch3";
	public static final String CH_4 = "Ch4";
	public static final String REF_1 = "Ref1";
	public static final String REF_2 = "Ref2";
	public static final String REF_3 = "Ref3";
	public static final String REF_4 = "Ref4";

	/**
	 * CHANNELS_ALL holds the same eight labels as CHANNELS_LIVE followed by CHANNELS_REF, so
	 * indexes 0 to 3 are live channels and 4 to 7 are reference ones. Only the array references
	 * are final, so writing an element changes it for every user of the array.
	 */
	public static final String[] CHANNELS_ALL = {
		CH_1,
		CH_2,
		CH_3,
		CH_4,
		REF_1,
		REF_2,
		REF_3,
		REF_4
	};
	
	public static final String[] CHANNELS_LIVE = {
		CH_1,
		CH_2,
		CH_3,
		CH_4
	};
	
	public static final String[] CHANNELS_REF = {
		REF_1,
		REF_2,
		REF_3,
		REF_4
	};
	
	public static final String TEST_CHIRP = "Chirp Test";
	public static final String TEST_CONSECUTIVE_JITTER ="Consecutive Jitter";
	public static final String TEST_EYE = "Eye Diagram Test"; 
	public static final String TEST_FALL_TIME = "Fall Time";
	public static final String TEST_RISE_TIME = "Rise Time";
	public static final String TEST_SIGNAL_RATE = "Signal Rate";
	/**
	 * The value is Receiver Sensitivity, not a squelch label, and that text is what any user of
	 * this constant gets.
	 */
	public static final String TEST_SQUELCH_RATE = "Receiver Sensitivity";
	public static final String TEST_CROSSOVER = "Crossover Voltage";
	public static final String TEST_EOP = "EOP Width";
	public static final String TEST_JK_JITTER = "Paired JK Jitter";
	public static final String TEST_KJ_JITTER = "Paired KJ Jitter";
	public static final String TEST_MONOTONIC_PROPERTY = "Monotonic Property";
	public static final String CHIRP_K_DURATION = "Chirp-K Duration";
	public static final String CHIRP_K_AMPLITUDE = "Chirp-K Amplitude";
	public static final String CHIRP_RESET_TIME = "Chirp Reset Time";
	public static final String RS_LEVEL = "Receiver Level";	
	public static final String RS_SQUELCH_LEVEL = "Squelch Level";	
	public static final String RS_EL_18_LEVEL = "EL_18 Level";	
	public static final String TEST_EOP_BIT_INFO = "EOP Width (Bits)";	
	
	/**
	 * This list has eleven entries; unlike the two lists below, it includes Chirp and Receiver
	 * Sensitivity but not the eye diagram test.
	 */
	public static final String[] SIC_TEST_LIST = {
		TEST_CHIRP,
		TEST_CONSECUTIVE_JITTER,
		TEST_FALL_TIME,
		TEST_RISE_TIME,
		TEST_SIGNAL_RATE,
		TEST_SQUELCH_RATE,
		TEST_CROSSOVER,						
		TEST_EOP,
		TEST_JK_JITTER,
		TEST_KJ_JITTER,
		TEST_MONOTONIC_PROPERTY
	};
	
	/**
	 * This list has nine entries in an order of its own; it shares Eye, Signal Rate, EOP and the
	 * rise and fall times with HS_SIC_TEST_LIST.
	 */
	public static final String[] LSFS_SIC_TEST_LIST = {
		TEST_EYE,
		TEST_SIGNAL_RATE,
		TEST_JK_JITTER,
		TEST_KJ_JITTER,
		TEST_CONSECUTIVE_JITTER,
		TEST_EOP,
		TEST_CROSSOVER,
		TEST_RISE_TIME,
		TEST_FALL_TIME
	};
	
	/**
	 * This list has six entries; Monotonic Property appears here and in SIC_TEST_LIST but not in
	 * the nine-entry list above.
	 */
	public static final String[] HS_SIC_TEST_LIST = {
		TEST_EYE,
		TEST_SIGNAL_RATE,
		TEST_MONOTONIC_PROPERTY,
		TEST_EOP,
		TEST_RISE_TIME,
		TEST_FALL_TIME
	};
	
	/**
	 * The value 15 is larger than every test list length in this interface, which are 11, 9 and 6.
	 */
	public static final int TEST_MAXIMUM_NUMBER = 15;
	public static final String TEST_DROOP = "Droop Test";
	public static final String TEST_INRUSH = "Inrush Test";
	/**
	 * SOURCE_DIFF and SOURCE_FILE_DIFF hold different spellings, so they never compare equal,
	 * while the two single-ended constants hold identical text and do.
	 */
	public static final String SOURCE_DIFF = "Differntial";
	public static final String SOURCE_SINGLE_ENDED = "Single Ended";
	public static final String SOURCE_FILE = "File";
	public static final String SOURCE_LIVE_REF = "LiveRef";
	
	public static final String SOURCE_FILE_DIFF = "Differential";
	public static final String SOURCE_FILE_SINGLE_ENDED = "Single Ended";
	
	/**
	 * There are seven inrush case labels, followed by two voltage-source keys written as single
	 * camel-case words.
	 */
	public static final String INRUSH_HOTPLUG = "Hot Plug Attach";
	public static final String INRUSH_HPCONFIG = "High Power Configure";
	public static final String INRUSH_HPRESUME = "High Power Resume";
	public static final String INRUSH_LPCONFIG = "Low Power Configure";
	public static final String INRUSH_LPRESUME = "Low Power Resume";
	public static final String INRUSH_HPUNCONFIG = "High Power Unconfigure";
	public static final String INRUSH_BUS = "Bus Powered Hub";
	public static final String INRUSH_VOLTAGE_SOURCE_TYPE_MANUAL = "VoltageSourceTypeManual";
	public static final String INRUSH_VOLTAGE_SOURCE_TYPE_SCOPE = "VoltageSourceTypeScope";	
	public static final String DROOP_SELF_POWERED = "Self Powered";
	public static final String DROOP_BUS_POWERED = "Bus Powered";
	/**
	 * These are three report-format keys and two generation-mode keys; REPORT_IF_FORMAT alone
	 * contains a hyphen.
	 */
	public static final String REPORT_TEK_FORMAT = "ReportTek";
	public static final String REPORT_IF_FORMAT = "USB-IF";
	public static final String REPORT_CSV_FORMAT = "CSVFormat";
	public static final String REPORT_AUTO_GEN = "AutomaticGeneration";
	public static final String REPORT_MANUAL_GEN = "ManualGeneration";

    public static final String REPORT_GENERATION_NO_RESULTS = "Generation-No Results";

	/**
	 * RESULT_COND_PASS ends with the RESULT_PASS text, so an endsWith or contains check for Pass
	 * also matches Conditional Pass.
	 */
	public static final String RESULT_PASS = "Pass";
	public static final String RESULT_FAIL = "Fail";
	public static final String RESULT_COND_PASS = "Conditional Pass";
	

	// -- eye and pulse diagram path;
	public final static String EYE_DIAGRAM_REPORT_FILE_PATH = "c:\\REPORT_EYEDIAGRAM.jpg";
	public final static String PULSE_DIAGRAM_REPORT_FILE_PATH = "c:\\REPORT_PULSEDIAGRAM.jpg";
	public final static String INRUSH_DIAGRAM_STATIC_FILENAME = "c:\\REPORT_INRUSHDIAGRAM.jpg";
	public final static String DROOP_DIAGRAM_STATIC_FILENAME = "c:\\REPORT_DROOPDIAGRAM.jpg";


	public final static String DEFAULT_EYE_DIAGRAM_PATH = "c:\\TekApplications\\tdsusb2\\images\\eyediagram.jpg";
	public final static String DEFAULT_PULSE_DIAGRAM_PATH = "c:\\TekApplications\\tdsusb2\\images\\pulsediagram.jpg";
	public final static String DEFAULT_TEKLOGO_PATH = "c:\\teklogo.gif";
	
	// -- Device Description values definition
	public final static String ON="On";
	public final static String OFF = "Off";
	
	// Carriage Return/Line Feed Constants
	public final static String CRLF = "\r\n"; 
	
	//Error message for file not found
	public final static String NOT_FOUND = ".ini file not found.";
	
	//Error message for checksum mismatch while recalling
	public final static String SAVE_RECALL_INVALID_CHECKSUM = " CHECKSUM ERROR WHILE RECALLING FILE ! ";

	// -- Deskew constants
	public final static String DEFAULT = "Default";
	public final static String DESKEW_RISING_EDGE = "DeskewRisingEdge";
	public final static String DESKEW_FALLING_EDGE = "DeskewFallingEdge";
	
	public final static String TSV_SOURCE_LIVE  = "TsvSourceLive";
	public final static String TSV_SOURCE_FILE  = "TsvSourceFile";
	
	public final static String SAVE_RECALL_RECENT_FILE_LIST = "RF_Properties1.txt";

	/**
	 * SAVE_SUCCEEDS and RECALL_SUCCEEDS start in lower case with no subject, so a name placed
	 * before them completes the sentence; DEFAULT_SUCCEEDS is already a full sentence.
	 */
	public final static String SAVE_SUCCEEDS = "saved successfully.";
	public final static String RECALL_SUCCEEDS = "recalled successfully.";
	public final static String DEFAULT_SUCCEEDS = "Default state recalled successfully.";
	
	// -- Preference values set
	public final static boolean PREFERENCES_CONFIG_WARNING = true;
	public final static boolean PREFERENCES_PROMPT_DROP = false;
	public final static boolean PREFERENCES_SHOW_EYE = true;
	public final static boolean PREFERENCES_SHOW_PULSE = true;
	public final static boolean PREFERENCES_SHOW_AUTOMATIC_FILE_NAME = false;
	public final static boolean PREFERENCES_SHOW_AUTOMATIC_TSV_FILES = false;
	public final static boolean PREFERENCES__USBSILICA_ON = false;
	public final static boolean PREFERENCES_SHOW_REPORT = true;
	public final static boolean PREFERENCES_USER_CONFIG = false;
	public final static boolean PREFERENCES_PIBYUSER = false;
	public final static boolean PREFERENCES_SHOW_WAIVER = false;
	public final static String PERCENTAGE_SYMBOL = "%";
	
	public final static String DPLUS = "DPLUS";
	public final static String DMINUS = "DMINUS";
	public final static String CMD = "CMD";
	
	public final static String DIFF = "DIFF";
	
	public final static double DELTA = 1e-9;
	
	//-- result
	public final static String RESULT_SIC = "Signal Quality Check type";
	public final static String RESULT_SIC_CHIRP = "Chirp type";
	/**
	 * RESULT_SIC_RS ends with a space, unlike every other RESULT_ string, so trimming its text
	 * changes equality.
	 */
	public final static String RESULT_SIC_RS = "Receiver Sensitivity type ";
	public final static String RESULT_ICC = "Inrush type";
	public final static String RESULT_DROOP = "Droop type";
	public final static String RESULT_NOT_PRESENT = "No result generated";
	public final static String RESULT_RESUME = "Resume type";
	/**
	 * RESULT_RFR writes from in lower case while RESULT_RFS writes From, so case-sensitive
	 * comparisons treat the two words differently.
	 */
	public final static String RESULT_RFR = "Reset from High Speed type";
	public final static String RESULT_RFS = "Reset From Suspend type";
	public final static String RESULT_SUSPEND = "Suspend type";
	public final static String RESULT_PACKET_PARAM = "Packet Parameter type";
	public final static double XGA_FACTOR = 1.6;
	
    // -- User Input Methods
    public static final String KEYBOARD = "keyboard";
    public static final String KEYPAD = "keypad";
    public static final String MPK_MAX_UPPER_KNOB = "mpk_max_upper";
    public static final String MPK_MAX_LOWER_KNOB = "mpk_max_lower";
    public static final String MPK_MAX_NEITHER_KNOB = "mpk_max_neither";
	
    // Reset from suspend Tests
    public static final String TEST_RESET_FROM_RESUME = "Reset From High Speed Test";
    public static final String TEST_RESET_FROM_SUSPEND = "Reset From Suspend Test";
    public static final String TEST_SUSPEND = "Suspend Test";
    public static final String TEST_RESUME = "Resume Test";
    public static final String TEST_PACKET_PARAM = "Packet Parameter Test";
	public final static double XGA_RESCALED_FACTOR = 1.3;
	
	/**
	 * Two DUT kinds come first, then packet-parameter test labels whose text lists the EL_ items
	 * each covers, separated by commas without spaces.
	 */
	public static final String DUT_HOST = "Host";
	public static final String DUT_DEVICE = "Device";
	public static final String TEST_PP_HOST1 = "Host PP EL_21,EL_23,EL_25";
	public static final String TEST_PP_HOST2 = "Host PP EL_22";
	public static final String TEST_PP_HOST3 = "Host PP EL_55";
	public static final String TEST_PP_DEVICE1 = "Device PP EL_21,EL_22,EL_25";
	public static final String TEST_PP_DEVICE2 = "Device PP EL_22";
	
	/**
	 * The chirp test values are bare comma-separated EL_ lists; splitting EL_28,EL_29,EL_31 on
	 * commas gives three items.
	 */
	public static final String TEST_CHIRP_HOST1 = "EL_33,EL_34";
	public static final String TEST_CHIRP_HOST2 = "EL_35";
	public static final String TEST_CHIRP_DEVICE1 = "EL_28,EL_29,EL_31";
	/**
	 * Each device ID is its prefix followed by 001, so HS_DEVICE_ID.startsWith(HS_PREFIX) is true
	 * and LS_DEVICE_ID.startsWith(HS_PREFIX) is false.
	 */
	public static final String LS_DEVICE_ID = "ls_001";
	public static final String HS_DEVICE_ID = "hs_001";
	public static final String HS_PREFIX = "hs_";
	public static final String LS_PREFIX = "ls_";
}
