package tek.apps.dso.lyka.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import tek.apps.dso.lyka.interfaces.Constants;

/**
 * The results table of ResultDetailPanel: one row per measurement with its
 * statistics (columns 0-7) and the spec and user limit verdicts (columns 8
 * and 9), which hold PassFailIndicators or text. A cell holding a component
 * is drawn and edited by the table's JComponent renderer and editor, any
 * other cell as text.
 */
public class MyResultDetailPanel extends JPanel {

	private static final String[] COLUMN_NAMES = { "Measurement", "Min", "Max", "Mean", "Std Dev", "RMS", "Pk-Pk",
		"Population", "Spec Limits", "User Limits" };

	private JTable ivjTable = null;
	private JScrollPane ivjTableScrollPane = null;

	public MyResultDetailPanel() {
		super();
		initialize();
	}

	/**
	 * Returns the table; its model has a row for each of the most measurements
	 * a run gives and a column for each of COLUMN_NAMES.
	 */
	public JTable getTable() {
		if (ivjTable == null) {
			// The rows are made up front and start empty, one for each of the most measurements a
			// run can give.
			ivjTable = new JTable(new DefaultTableModel(COLUMN_NAMES, Constants.TEST_MAXIMUM_NUMBER) {
				public boolean isCellEditable(int row, int column) {
					// Only component cells are editable, so a PassFailIndicator can take mouse
					// input while text cells stay read-only.
					return getValueAt(row, column) instanceof JComponent;
				}
			}) {
				public TableCellRenderer getCellRenderer(int row, int column) {
					if (getValueAt(row, column) instanceof JComponent) {
						// getDefaultRenderer walks up the class tree, so with no JComponent
						// renderer registered the Object renderer draws the cell as text.
						return getDefaultRenderer(JComponent.class);
					}
					return super.getCellRenderer(row, column);
				}

				public TableCellEditor getCellEditor(int row, int column) {
					if (getValueAt(row, column) instanceof JComponent) {
						return getDefaultEditor(JComponent.class);
					}
					return super.getCellEditor(row, column);
				}
			};
			ivjTable.setName("ResultTable");
			// Columns keep their set widths, and the scroll pane scrolls sideways when they do not
			// fit.
			ivjTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			ivjTable.getColumnModel().getColumn(0).setPreferredWidth(130);
		}
		return ivjTable;
	}

	private JScrollPane getTableScrollPane() {
		if (ivjTableScrollPane == null) {
			ivjTableScrollPane = new JScrollPane(getTable());
			ivjTableScrollPane.setName("TableScrollPane");
		}
		return ivjTableScrollPane;
	}

	private void initialize() {
		setName("MyResultDetailPanel");
		setLayout(new BorderLayout());
		add(getTableScrollPane(), BorderLayout.CENTER);
	}
}
