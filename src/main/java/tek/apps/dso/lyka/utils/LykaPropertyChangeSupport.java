/*
 * Wraps one java.beans.PropertyChangeSupport for PropertyChangeSupportInterface, forwarding
 * listener registration, removal and firing to it.
 */
package tek.apps.dso.lyka.utils;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.apps.dso.lyka.interfaces.PropertyChangeSupportInterface;

public class LykaPropertyChangeSupport implements PropertyChangeSupportInterface{

	/**
	 * Built with this wrapper as source, so events report the wrapper, not the object whose value
	 * changed.
	 */
	PropertyChangeSupport aSupport = new PropertyChangeSupport(this);
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		aSupport.addPropertyChangeListener(listener);
	}

	/**
	 * The library fires nothing when old and new are equal and non-null.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		aSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener){
	 aSupport.addPropertyChangeListener( propertyName, listener);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener ){
	 aSupport.removePropertyChangeListener(listener);
	}
	
}
