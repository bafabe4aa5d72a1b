package tek.apps.dso.lyka.interfaces;

/**
 * Save and recall of instrument setup state; the string constants double as property names and
 * event names.
 */
public interface SaveRecallInterface extends PropertyChangeSupportInterface
{
	/**
	 *  Label for recall name.
	 *
	 */
	public final static String RECALL_NAME = "recallName";
	/**
	 *  Label for save name.
	 *
	 */
	public final static String SAVE_NAME = "saveName";
	/**
	 *  Label for recall directory.
	 *
	 */
	public final static String RECALL_DIRECTORY = "recallDirectory";
	/**
	 *  Label for save directory.
	 *
	 */
	public final static String SAVE_DIRECTORY = "saveDirectory";
	/**
	 *  Directory where initial setup files are.
	 *
	 */
	public final static String SETUP_DIRECTORY = "setupDirectory";
	/**
	 *  The ini file(setup.ini) that is used currently.
	 *
	 */
	public final static String INI_FILE = "iniFile";
	/**
	 *  The results of a check against the file system.
	 */
	public final static String CHK_RESULT = "chkResult";
	/**
	 *  Threads property event when the Save was performed successfully.
	 *
	 */
	public final static String SAVE_SUCCEEDS = "saveSucceeds";
	/**
	 *  Threads property event when the Recall was performed successfully.
	 *
	 */
	public final static String RECALL_SUCCEEDS = "recallSucceeds";
	/**
	 *  Threads property event when the Default was performed successfully.
	 *
	 */
	public final static String DEFAULT_SUCCEEDS = "defaultSucceeds";

	/**
	 *  Recall setup state files from specified directory and name.
	 *
	 */
	public void recallState();


	/**
	 *  Save the current setup state into the specified directory and file name.
	 *
	 */
	public void saveState();


	/**
	 *  Call on this interface to retrieve the recall name.
	 *
	 * @return    The RecallName value
	 */
	public String getRecallName();


	/**
	 *  Sets the RecallName attribute of the SaveRecallInterface object
	 *
	 * @param  name  The new RecallName value
	 */
	public void setRecallName( String name );


	/**
	 *  Sets the SaveName attribute of the SaveRecallInterface object
	 *
	 * @param  name  The new SaveName value
	 */
	public void setSaveName( String name );


	/**
	 *  Gets the SaveName attribute of the SaveRecallInterface object
	 *
	 * @return    The SaveName value
	 */
	public String getSaveName();


	/**
	 *  Sets the SaveDirectory attribute of the SaveRecallInterface object
	 *
	 * @param  dir  The new SaveDirectory value
	 */
	public void setSaveDirectory( String dir );


	/**
	 *  Gets the SaveDirectory attribute of the SaveRecallInterface object
	 *
	 * @return    The SaveDirectory value
	 */
	public String getSaveDirectory();


	/**
	 *  Gets the RecallDirectory attribute of the SaveRecallInterface object
	 *
	 * @return    The RecallDirectory value
	 */
	public String getRecallDirectory();


	/**
	 *  Sets the RecallDirectory attribute of the SaveRecallInterface object
	 *
	 * @param  dir  The new RecallDirectory value
	 */
	public void setRecallDirectory( String dir );
}
