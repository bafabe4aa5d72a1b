/*
 * Collects compile-time constant defaults for measurement selection, per-speed signal sources and
 * test points, inrush and droop setups, report and file locations, preference flags, deskew
 * settings and several test setups, with no methods or shared state. Classes read them by
 * qualified name or by implementing the interface. Each field is a constant expression, so the
 * compiler copies its value into every class that uses it, and a changed value only reaches
 * classes that are recompiled.
 */
package tek.apps.dso.lyka.interfaces;

public interface DefaultValues {
    public final static  String DEFAULT_MEAS_TYPE = "SIC";
    public final static  String DEFAULT_SIC_TEST = "Eye Diagram Test";
    /**
     * The text begins with the same characters as DEFAULT_PREFIX but is a separate literal, so
     * changing one leaves the other as it was.
     */
    public final static  String DEFAULT_DEVICE_ID = "fsfe_001";
    public final static  String DEFAULT_DEVICE_DESCRIPTION = "Dummy Device";
    public final static  String DEFAULT_PREFIX = "fsfe_";
    public final static  String DEFAULT_SIGNAL_SPEED = "Full Speed";
    /**
     * The generic tier matches DEFAULT_HS_TIER, while DEFAULT_LS_TIER and DEFAULT_FS_TIER share a
     * different value.
     */
    public final static  String DEFAULT_TIER= "Tier 1";
    public final static  String DEFAULT_LS_TIER= "Tier 6";
    public final static  String DEFAULT_FS_TIER= "Tier 6";    
    public final static  String DEFAULT_HS_TIER= "Tier 1";
    public final static  String DEFAULT_PORT =  "Port 1";
    public final static  String DEFAULT_SIC_STREAM = "Up Stream";
    public final static  String DEFAULT_SIC_LS_STREAM = "Up Stream";
    public final static  String DEFAULT_SIC_FS_STREAM = "Up Stream";
    public final static  String DEFAULT_SIC_HS_STREAM = "Up Stream";
    public final static  String DEFAULT_SIC_TEST_POINT = "Near End";
    public final static  String DEFAULT_SIC_LS_TEST_POINT = "Near End";
    /**
     * This is the only per-speed test point that differs from DEFAULT_SIC_TEST_POINT.
     */
    public final static  String DEFAULT_SIC_FS_TEST_POINT = "Far End";
    public final static  String DEFAULT_SIC_HS_TEST_POINT = "Near End";
    public final static  String DEFAULT_SIC_LS_SOURCE = "Single Ended";
    public final static  String DEFAULT_SIC_FS_SOURCE = "Single Ended";
    public final static  String DEFAULT_SIC_HS_SOURCE = "Differntial";
    public final static  String DEFAULT_SIC_LS_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_LS_DMINUS_SOURCE = "Ch2";
    public final static  String DEFAULT_SIC_LS_QUALIFIER_SOURCE = "Ch3";
    /**
     * For each speed, the differential source default names the same channel as that speed's DPLUS
     * source default, just as the generic DEFAULT_DIFF_CHANNEL and DEFAULT_DPLUS_CHANNEL do.
     */
    public final static  String DEFAULT_SIC_LS_DIFFERENTIAL_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_FS_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_FS_DMINUS_SOURCE = "Ch2";
    public final static  String DEFAULT_SIC_FS_QUALIFIER_SOURCE = "Ch3";
    public final static  String DEFAULT_SIC_FS_DIFFERENTIAL_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_HS_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_HS_DMINUS_SOURCE = "Ch2";
    public final static  String DEFAULT_SIC_HS_QUALIFIER_SOURCE = "Ch3";
    public final static  String DEFAULT_SIC_HS_DIFFERENTIAL_SOURCE = "Ch1";
    public final static  String DEFAULT_SIC_SOURCE = "Single Ended";
    public final static  String DEFAULT_DIFF_CHANNEL = "Ch1";
    public final static  String DEFAULT_DPLUS_CHANNEL = "Ch1";
    public final static  String DEFAULT_DMINUS_CHANNEL = "Ch2";
    public final static  String DEFAULT_QUALIFIER_CHANNEL = "Ch3";
    /**
     * The doubled backslashes are Java escapes, so at run time this and the other path constants
     * hold absolute drive-letter paths with single backslash separators.
     */
    public final static  String DEFAULT_SIC_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\fsfe_sqc_001.tsv";
    public final static  String DEFAULT_SIC_LS_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\LS_SQC.tsv";
    public final static  String DEFAULT_SIC_FS_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";
    public final static  String DEFAULT_SIC_HS_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\HS_SQC.tsv";
    public final static  String DEFAULT_INRUSH_SOURCE = "LiveRef";
    public final static  String DEFAULT_INRUSH_LIVE_REF_CHANNEL = "Ch4";
    public final static  String DEFAULT_INRUSH_VOLTAGE_CHANNEL = "Ch2";
    /**
     * This is a float, matching the float getVoltage and setVoltage of
     * InrushConfigurationInterface. 5.15f is not exact in binary, so widening it gives the double
     * 5.150000095367432 rather than 5.15, unlike the double DEFAULT_DROOP_SUPPLY_VOLTAGE.
     */
    public final static  float DEFAULT_INRUSH_SUPPLY_VOLTAGE = 5.15f;
    public final static  String DEFAULT_INRUSH_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv";
    public final static  String DEFAULT_INRUSH_DEVICE_TYPE = "Hot Plug Attach";
    public final static  String DEFAULT_INRUSH_VOLTAGE_SOURCE_TYPE = "VoltageSourceTypeManual";    
    public final static  String DEFAULT_INRUSH_TYPE = "Hot Plug Attach"; 
    public final static  String DEFAULT_DROOP_SOURCE = "LiveRef";
    public final static  String DEFAULT_DROOP_VBUS_CHANNEL = "Ch1";
    public final static  String DEFAULT_DROOP_TRIGGER_CHANNEL= "Ch2";
    public final static  double DEFAULT_DROOP_SUPPLY_VOLTAGE= 4.15;
    public final static  String DEFAULT_DROOP_FILE_NAME = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";
    public final static  String DEFAULT_DROOP_TYPE = "Bus Powered";
    /**
     * These doubles are set from float literals. Whole numbers such as 10.0f widen to double
     * exactly, so the stored values are 10.0, 90.0, 15.0 and 85.0.
     */
    public final static  double DEFAULT_RTFT_LOWER = 10.0f;
    public final static  double DEFAULT_RTFT_UPPER = 90.0f;
    public final static  double DEFAULT_MONO_LOWER = 15.0f;
    public final static  double DEFAULT_MONO_UPPER = 85.0f;
    public final static  String DEFAULT_REPORT_FORMAT = "ReportTek";
    public final static  String DEFAULT_GENERATE_MODE = "ManualGeneration";
    /**
     * The three report names repeat the text of DEFAULT_DEVICE_ID as literals instead of joining
     * the constant, so editing the device id default does not rename them.
     */
    public final static  String DEFAULT_REPORT_FILENAME = "fsfe_001-sqc-tek.htm";
    public final static  String DEFAULT_INRUSH_REPORT_FILENAME = "fsfe_001-inrush-tek.htm";
    public final static  String DEFAULT_DROOP_REPORT_FILENAME = "fsfe_001-droop-tek.htm";
    /**
     * This path ends with a separator, so a file name can be appended directly;
     * DEFAULT_CSVTSV_DIRECTORY does too.
     */
    public final static  String DEFAULT_REPORT_DIRECTORY = "C:\\TekApplications\\tdsusb2\\report\\"; 
    /**
     * These boolean preference defaults have the same type as the is/set pairs in
     * PreferencesInterface.
     */
    public final static  boolean DEFAULT_PREFERENCES_CONFIG_WARNING = true;
    public final static  boolean DEFAULT_PREFERENCES_PROMPT_DROP = false;  
    public final static  boolean DEFAULT_PREFERENCES_SHOW_EYE = true;
    public final static  boolean DEFAULT_PREFERENCES_SHOW_PULSE = true;
    public final static  boolean DEFAULT_PREFERENCES_SHOW_AUTOMATIC_FILE_NAME = false;
    public final static  boolean DEFAULT_PREFERENCES_SHOW_AUTOMATIC_TSV_FILES = false;
    
    public final static  boolean DEFAULT_PREFERENCES_USBSILICA_ON = false; 
    public final static  boolean DEFAULT_PREFERENCES_SHOW_REPORT = true;   
    public final static  boolean DEFAULT_PREFERENCES_USER_CONFIG = false;
    public final static  boolean DEFAULT_PREFERENCES_PIBYUSER = false;
    public final static  boolean DEFAULT_PREFERENCES_SHOW_WAIVER = false;
    /**
     * The deskew defaults lack the DEFAULT_ prefix. Their types follow DeskewConfigInterface:
     * double for the reference and hysteresis levels, int for the count read by getEdges, and
     * String for the two sources.
     */
    public final static  double DESKEW_REFERENCE_LEVEL_1 = 50.0;
    public final static  double DESKEW_REFERENCE_LEVEL_2 = 50.0;
    public final static  double DESKEW_HYSTER_1 = 5.0;
    public final static  double DESKEW_HYSTER_2 = 5.0;
    public final static  int DESKEW_EDGES = 1;
    public final static  String DESKEW_SOURCE_1 = "Ch1";
    public final static  String DESKEW_SOURCE_2 = "Ch2";
    public final static  String DEFAULT_END_OF_TEST   = "< END_OF_TEST >";
    /**
     * Unlike DEFAULT_REPORT_DIRECTORY, this path has no trailing separator, so joining a file name
     * to it needs one added.
     */
    public final static  String DEFAULT_SAVE_RECALL_DIRECTORY = "C:\\TekApplications\\tdsusb2\\setup";
    public final static  String DEFAULT_SAVE_NAME = "setup1";
    public final static  String DEFAULT_RECALL_NAME = "Default";
    public final static  String DEFAULT_CHIRP_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_CHIRP_DMINUS_SOURCE = "Ch2";
    public final static  String DEFAULT_RECEIVER_SENSITIVITY_SOURCE = "Ch1";
    
    public final static  String DEFAULT_SETUP_PATH = "C:\\TekApplications\\tdsusb2\\setup\\setup.ini";
    public final static  String DEFAULT_CSVTSV_DIRECTORY = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\";
    /**
     * These full paths lie in the DEFAULT_CSVTSV_DIRECTORY folder but spell it out rather than
     * build on it, so moving that folder means editing each literal.
     */
    public final static  String DEFAULT_CSV_DMINUS_FILENAME = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DMinus.csv";
    public final static  String DEFAULT_CSV_DPLUS_FILENAME = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\DPlus.csv";
    public final static  String DEFAULT_CSV_DIFF_FILENAME = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\Diff.csv";
    
    public final static  String DEFAULT_TSV_FILENAME = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv";
    
    public final static  String DEFAULT_SOURCE_MODE = "TsvSourceFile";
    public final static  String DEFAULT_SOURCE_TYPE = "Single Ended";
    
    public final static  boolean DEFAULT_DPLUS = true;
    public final static  boolean DEFAULT_DMINUS = true;
    public final static  boolean DEFAULT_CMD = true;
    public final static  boolean DEFAULT_DIFF = false;
    
    /**
     * The reset, resume and suspend groups below all share one stream type and the same DPLUS and
     * DMINUS channels.
     */
    public final static  String DEFAULT_RESET_FROM_RESUME_STREAM_TYPE = "Up Stream";
    public final static  String DEFAULT_RESET_FROM_RESUME_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_RESET_FROM_RESUME_DMINUS_SOURCE = "Ch2";
    
    public final static  String DEFAULT_RESET_FROM_SUSPEND_STREAM_TYPE = "Up Stream";
    public final static  String DEFAULT_RESET_FROM_SUSPEND_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_RESET_FROM_SUSPEND_DMINUS_SOURCE = "Ch2";
    
    public final static  String DEFAULT_RESUME_STREAM_TYPE = "Up Stream";
    public final static  String DEFAULT_RESUME_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_RESUME_DMINUS_SOURCE = "Ch2";
    
    public final static  String DEFAULT_SUSPEND_STREAM_TYPE = "Up Stream";
    public final static  String DEFAULT_SUSPEND_DPLUS_SOURCE = "Ch1";
    public final static  String DEFAULT_SUSPEND_DMINUS_SOURCE = "Ch2";
    
    //PatternPackets
    public final static  String DEFAULT_PP_DIFF_SOURCE = "Ch1";
    public final static  String DEFAULT_PP_DUT_TYPE = "Host";
    /**
     * This and the other host and device test type defaults below are each a single String whose
     * text lists several comma-separated names, not a collection of separate values.
     */
    public final static  String DEFAULT_PP_HOSTTEST_TYPE = "Host PP EL_21,EL_23,EL_25";
    public final static  String DEFAULT_PP_DEVICETEST_TYPE = "Device PP EL_21,EL_22,EL_25";
    
    //Hi-Speed Chirp J/K
    public final static  String DEFAULT_CHIRP_DUT_TYPE = "Host";
    public final static  String DEFAULT_CHIRP_HOSTTEST_TYPE = "EL_33,EL_34";
    public final static  String DEFAULT_CHIRP_DEVICETEST_TYPE = "EL_28,EL_29,EL_31";
    
    // Pre holdoff waiting delay 1.2 microseconds
    public final static  double DEFAULT_PREF_HOLDOFF = 1.2E-6;
}
