package tek.util.swing;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * Chains SequencerControlPanel2Listeners: each event is passed to both halves.
 */
public class SequencerControlPanel2ListenerEventMulticaster extends AWTEventMulticaster implements SequencerControlPanel2Listener
{
	protected SequencerControlPanel2ListenerEventMulticaster(EventListener a, EventListener b)
	{
		super(a, b);
	}
	/**
	 * Returns the listener that passes events to both a and b.
	 */
	public static SequencerControlPanel2Listener add(SequencerControlPanel2Listener a, SequencerControlPanel2Listener b)
	{
		// If either side is null the other is returned, so a chain of one listener is that
		// listener itself.
		return (SequencerControlPanel2Listener)addInternal(a, b);
	}
	/**
	 * Like AWTEventMulticaster.addInternal, but builds a multicaster of this class.
	 */
	protected static EventListener addInternal(EventListener a, EventListener b)
	{
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new SequencerControlPanel2ListenerEventMulticaster(a, b);
	}
	/**
	 * Returns the chain l without oldl.
	 */
	public static SequencerControlPanel2Listener remove(SequencerControlPanel2Listener l, SequencerControlPanel2Listener oldl)
	{
		return (SequencerControlPanel2Listener)removeInternal(l, oldl);
	}
	/**
	 * Rebuilds the chain without oldl from multicasters of this class.
	 */
	protected EventListener remove(EventListener oldl)
	{
		// Overridden so that removeInternal rebuilds with this class's addInternal, and the result
		// still implements SequencerControlPanel2Listener.
		if (oldl == a)
			return b;
		if (oldl == b)
			return a;
		EventListener a2 = removeInternal(a, oldl);
		EventListener b2 = removeInternal(b, oldl);
		// Unchanged halves return this, so removing a listener that is not in the chain creates
		// nothing.
		if (a2 == a && b2 == b)
			return this;
		return addInternal(a2, b2);
	}
	/**
	 * a runs before b, so listeners are called in the order they were added.
	 */
	public void startToggleButtonAction_actionPerformed(java.util.EventObject newEvent)
	{
		((SequencerControlPanel2Listener)a).startToggleButtonAction_actionPerformed(newEvent);
		((SequencerControlPanel2Listener)b).startToggleButtonAction_actionPerformed(newEvent);
	}
}
