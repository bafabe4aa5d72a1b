package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Connects the Programmables to the instrument's remote variables. It listens to the property
 * changes of every added Programmable and publishes each new value to the instrument variable of
 * the same name; once activated, the instrument's event dispatcher hands remote writes of those
 * variables back to the Programmables as property changes.
 */
public class RemoteVariableDispatcher implements PropertyChangeListener {
	/**
	 * Made by getDispatcher unless setDispatcher installed one first; setting null lets the next
	 * getDispatcher make a new plain one.
	 */
	private static RemoteVariableDispatcher fieldDispatcher = null;
	/**
	 * Kept in the order added. Adding one object twice keeps two entries and registers this
	 * listener on it twice.
	 */
	private Vector fieldProgrammables = new Vector();

/**
 * Returns the shared dispatcher, creating a plain one if none has been set.
 * @return tek.util.RemoteVariableDispatcher
 */
public static RemoteVariableDispatcher getDispatcher() {
	if (fieldDispatcher == null) {
		fieldDispatcher = new RemoteVariableDispatcher();
	}
	return fieldDispatcher;
}

public static void setDispatcher(RemoteVariableDispatcher newValue) {
	fieldDispatcher = newValue;
}

/**
 * Returns the live list, not a copy; elements added to it directly get no listener registration.
 */
public Vector getProgrammables() {
	return fieldProgrammables;
}

/**
 * Adds the Programmable and listens to its property changes.
 * @param anObj tek.util.Programmable
 */
public void addProgrammable(Programmable anObj) {
	getProgrammables().addElement(anObj);
	anObj.addPropertyChangeListener(this);
}

/**
 * Removes the Programmable, stops listening to it and takes it away from the instrument's event
 * dispatcher.
 * @param anObj tek.util.Programmable
 */
public void removeProgrammable(Programmable anObj) {
	getProgrammables().removeElement(anObj);
	anObj.removePropertyChangeListener(this);
	ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().removeProgrammable(anObj);
}

/**
 * Hands every Programmable to the instrument's event dispatcher, so that remote writes of their
 * variables reach them.
 */
public void activateProgrammables() {
	// A Programmable added after this call is not handed over until this runs again.
	Enumeration e = getProgrammables().elements();
	while (e.hasMoreElements()) {
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().addProgrammable((Programmable) e.nextElement());
	}
}

/**
 * Publishes the changed property to the instrument variable of the same name.
 */
public void propertyChange(PropertyChangeEvent evt) {
	// The variable has the property's name; a null new value is published as an empty string.
	ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue(evt.getPropertyName(),
			processEvent(evt));
}

/**
 * Returns the text published for the event: the new value's text, or "" for null.
 * @param anEvt java.beans.PropertyChangeEvent
 * @return java.lang.String
 */
protected String processEvent(PropertyChangeEvent anEvt) {
	return (anEvt.getNewValue() == null) ? "" : anEvt.getNewValue().toString();
}
}
