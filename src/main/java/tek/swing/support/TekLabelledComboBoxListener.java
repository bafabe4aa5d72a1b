package tek.swing.support;

/**
 * Listener for the action events of a TekLabelledComboBox's combo box.
 */
public interface TekLabelledComboBoxListener extends java.util.EventListener
{
	/**
	 * Called when the combo box fires an action; the event's source is the combo box.
	 */
	void actionPerformed(java.util.EventObject newEvent);
}
