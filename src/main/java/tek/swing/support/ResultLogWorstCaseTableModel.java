/*
 * Exposes a ResultLogWorstCaseBase owner's file names as a single-row table, where column col
 * shows owner.getFileName(col).
 */
package tek.swing.support;

import javax.swing.table.AbstractTableModel;

/**

	Single-row, four-column table model whose cells are the
	owner's file names.

	@see javax.swing.table.TableModel
 */

class ResultLogWorstCaseTableModel extends AbstractTableModel
{


	private final ResultLogWorstCaseBase owner;
	private final String[] heading;

	ResultLogWorstCaseTableModel(
		ResultLogWorstCaseBase owner,
		String [] heading)
	{


		this.owner = owner;
		this.heading  = heading;

	}

	public int getColumnCount() 	{ return 4; }
	public int getRowCount() 	{ return 1; }


	public Object getValueAt(int row, int col)
	{


		return owner.getFileName(col);

	}

	public String getColumnName(int col)
	{


		// Columns 0 to 3 index this array directly, so heading must hold at least four entries.
		return heading[col];

	}
}
