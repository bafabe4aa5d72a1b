package tek.util.swing;

import java.awt.Frame;

/**
 * A top-level window of the application that can be iconified through the frame that owns it.
 */
public interface IconifiableWindow
{
	/**
	 * Returns the frame whose state iconifies or restores this window.
	 */
	Frame getWindowOwner();
}
