package tek.util.swing;

/**
 * Listener for the start button of a SequencerControlPanel2.
 */
public interface SequencerControlPanel2Listener extends java.util.EventListener
{
	/**
	 * Called after the start button was pressed.
	 */
	void startToggleButtonAction_actionPerformed(java.util.EventObject newEvent);
}
