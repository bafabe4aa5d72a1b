package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * An object that can be driven remotely through the instrument's variables. It names the
 * properties it publishes and accepts; a remote write of one of them reaches it as a property
 * change.
 */
public interface Programmable extends PropertyChangeListener {
	/**
	 * Returns the names of the remote variables this object publishes and accepts.
	 * @return java.util.Vector of String
	 */
	Vector submitPropertyNames();

	/**
	 * Adds a listener for the changes of the published properties.
	 */
	void addPropertyChangeListener(PropertyChangeListener listener);

	/**
	 * Stops the listener from getting changes; RemoteVariableDispatcher calls this when the object
	 * is removed.
	 */
	void removePropertyChangeListener(PropertyChangeListener listener);
}
