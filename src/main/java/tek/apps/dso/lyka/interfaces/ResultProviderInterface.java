package tek.apps.dso.lyka.interfaces;

import java.util.Vector;

/**
 *  Interface for producing results to pass or fail criteria.
 *
 */
public interface ResultProviderInterface extends PropertyChangeSupportInterface
{
	/**
	 * Event name fired when new results are ready to read through getFormattedResults.
	 */
	public final static String RESULTS_GENERATED = "ResultsGenerated";
	/**
	 * Event name telling listeners to discard any results they hold.
	 */
	public final static String RESET_RESULTS = "Reset";
    /**
     * Event name tied to saving a results image.
     */
    public final static String RESULTS_IMAGE_SAVE = "ResultsImageSave";

	/**
	 *  This returns a fully formatted vector of data for turn over to a readout
	 * component or report generator.
	 *
	 * @return    The FormattedResults value
	 */
	public Vector getFormattedResults();


	/**
	 *  For use when the user wants the raw data to display in some fashion or
	 * print to a report.
	 *
	 * @return    The UnformattedResults value
	 */
	public Vector getUnformattedResults();


	/**
	 *  If the user requests a simple Y,N,M, etc value, then this would be the
	 * string method for returning that value.
	 *
	 * @return    The OverallResult value
	 */
	public String getOverallResult();
}
