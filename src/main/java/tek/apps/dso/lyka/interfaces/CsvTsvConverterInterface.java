package tek.apps.dso.lyka.interfaces;

import tek.apps.dso.lyka.utils.InvalidCSVFormatException;

/**
 *
 * This interface is defined for CSV/TSV operations like csv tsv conversion,
 * auto export, etc.
 */
public interface CsvTsvConverterInterface extends PropertyChangeSupportInterface{

	//Property Descriptors
	public static final String DPLUS_DIFF_FILENAME = "DPlus And Diff Filename";
	/**
	 * Property names fired when the matching setters change a value, and when a conversion
	 * finishes.
	 */
	public static final String DMINUS_FILENAME = "DMinus Filename";
	public static final String TSV_FILENAME = "Tsv Filename";
	public static final String CSV_TSV_CONVERSION_DONE = "CsvTsv Conversion Done";
	public static final String SOURCE_MODE = "Source Mode";
	public static final String SOURCE_TYPE = "Source Type";

	/**
	 * gets the DMinusFileName corresponding to the object on which operation can be performed
	 *
	 * @return the string file name
	 */
	public String getDMinusFileName();

	/**
	 * gets the DPlusAndDiffFilename corresponding to the object on which operation can be performed
	 *
	 * @return the string file name
	 */

	public String getDplusAndDiffFilename();

	/**
	 * gets the SourceMode corresponding to the object on which operation can be performed
	 *
	 * @return the string source mode
	 */

	public String getSourceMode();

	/**
	 * gets the SourceType corresponding to the object on which operation can be performed
	 *
	 * @return the string source
	 */
	public String getSourceType();

	/**
	 * gets the TsvFilename corresponding to the object on which operation can be performed
	 * @return the string tsvfilename
	 */
	public String getTsvFilename();

	/**
	 * performs auto exporting of Waveforms as TSV Filename to a Filename
	 * @return the int result of the export
	 * @param pTsvFilename the tsvfilename
	 * @exception InvalidCSVFormatException
	 */
	public int autoExportWaveformAsTSV(String pTsvFilename) throws InvalidCSVFormatException;

	/**
	 * performs the CSV to TSV conversion
	 * @exception InvalidCSVFormatException
	 */
	public void performConversion() throws InvalidCSVFormatException;

	/**
	 * sets the DMinusFileName corresponding to the object on which operation can be performed
	 * @param pDMinusFileName The Dminus file name
	 */
	public void setDMinusFileName(String pDMinusFileName );

	/**
	 * sets the DPlusAndDiffFilename corresponding to the object on which operation can be performed
	 * @param pDplusAndDiffFilename The DPlusAndDiffFilename
	 */
	public void setDPlusAndDiffFilename(String pDplusAndDiffFilename );

	/**
	 * sets the SourceMode corresponding to the object on which operation can be performed
	 * @param pSourceMode The source mode
	 */
	public void setSourceMode(String pSourceMode);

	/**
	 * sets the SourceType corresponding to the object on which operation can be performed
	 * @param pSourceType The source type
	 */
	public void setSourceType(String pSourceType);

	/**
	 * sets the TsvFilename corresponding to the object on which operation can be performed
	 * @param pTsvFilename The name of the tsv file
	 */
	public void setTsvFilename(String pTsvFilename);

}
