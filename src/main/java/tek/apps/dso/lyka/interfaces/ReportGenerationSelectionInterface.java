package tek.apps.dso.lyka.interfaces;

/**
 * Property names prefixed "UI_" are the change events a panel listens for; the GPIB names below
 * are the remote-command keys for the same settings, so both sets must stay distinct strings.
 */
public interface ReportGenerationSelectionInterface extends PropertyChangeSupportInterface
{
    // Change Property Names - For UI
    public final static String REPORT_FORMAT = "UI_ReportFormat";
    public final static String REPORT_FILENAME = "UI_ReportFilename";
    public final static String REPORT_DIRECTORY = "UI_ReportDirectory";
    public final static String GENERATION_MODE = "UI_ReportGenerationMode";
    public final static String GENERATE_BUTTON = "UI_ReportGenerationButton";
    public final static String GENERATE_ERROR = "UI_ReportGenerationError";
    public final static String GENERATE_DONE = "UI_ReportGenerationDone";
    // GPIB Specific
    public final static String GPIB_REPORT_FORMAT = "reportFormat";
    public final static String GPIB_REPORT_FILENAME = "reportName";
    public final static String GPIB_REPORT_DIRECTORY = "reportDirectory";
    public final static String GPIB_GENERATION_MODE = "reportMode";
    public final static String GPIB_GENERATE = "reportGenerate";
    public final static String GPIB_ERROR = "error";
    // Formats
    public final static String GPIB_REPORT_TEK_FORMAT = "tek";
    public final static String GPIB_REPORT_IF_FORMAT = "plug-fest";
    public final static String GPIB_REPORT_CSV_FORMAT = "csv";
    // Modes
    public final static String GPIB_REPORT_AUTO_GEN = "auto";
    public final static String GPIB_REPORT_MANUAL_GEN = "manual";
    // Values
    public final static String GPIB_GENERATE_VALUE = "generate";


    /**
     * Shared "Default" token used in place of a user-supplied name or directory.
     */
    public final static String GPIB_DEFAULT = "Default";

 
    /**
     * Gets the GenerationMode attribute of the ReportGenerationSelectionInterface object
     *
     * @return   The GenerationMode value
     */
    public String getGenerationMode();


    /**
     * Gets the ReportDirectory attribute of the ReportGenerationSelectionInterface object
     *
     * @return   The ReportDirectory value
     */
    public String getReportDirectory();


    /**
     * Gets the ReportFilename attribute of the ReportGenerationSelectionInterface object
     *
     * @return   The ReportFilename value
     */
    public String getReportFilename();


    /**
     * Gets the ReportFormat attribute of the ReportGenerationSelectionInterface object
     *
     * @return   The ReportFormat value
     */
    public String getReportFormat();


    /**
     * Sets the GenerationMode attribute of the ReportGenerationSelectionInterface object
     *
     * @param mode  The new GenerationMode value
     */
    public void setGenerationMode( String mode );


    /**
     * Sets the ReportDirectory attribute of the ReportGenerationSelectionInterface object
     *
     * @param directory  The new ReportDirectory value
     */
    public void setReportDirectory( String directory );


    /**
     * Sets the ReportFilename attribute of the ReportGenerationSelectionInterface object
     *
     * @param filename  The new ReportFilename value
     */
    public void setReportFilename( String filename );


    /**
     * Sets the ReportFormat attribute of the ReportGenerationSelectionInterface object
     *
     * @param format  The new ReportFormat value
     */
    public void setReportFormat( String format );


    /**
     * Builds the file name for the next report from the current settings.
     */
    public String generateReportName();


    public void generateReport();


    /**
     * Entry point for the auto generation mode, as opposed to generateReport for an explicit
     * request.
     */
    public void generateAutoReport();

    
    //=========================  Report restrictions  =====================
    public String getTekLogoName();
    //====================================================================
}
