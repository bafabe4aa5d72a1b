package tek.swing.support;

import javax.swing.JPanel;

/**
 * Panel that logs the worst-case results; it keeps the names of the four files its table
 * (ResultLogWorstCaseTableModel) shows.
 */
public class ResultLogWorstCaseBase extends JPanel
{
	/**
	 * The four log file names, one per table column.
	 */
	protected String[] fieldFileNames = new String[4];

	/**
	 * Returns the file name shown in the given column (0 to 3).
	 */
	public String getFileName(int index)
	{
		// Throws ArrayIndexOutOfBoundsException outside 0 to 3. Returns null for a name never set.
		return fieldFileNames[index];
	}
}
