package tek.apps.dso.lyka.interfaces;

import java.beans.PropertyChangeListener;

/**
 * The interface PropertyChangeSupportInterface allows setting a listener for
 * property changes in other classes, where the PropertyChangeSupport class is
 * created.
 */
public interface PropertyChangeSupportInterface 
{
    public void firePropertyChange(String propertyName,Object oldValue,Object newValue);
    public void addPropertyChangeListener(PropertyChangeListener _listener);
    public void addPropertyChangeListener(String _property, PropertyChangeListener _listener);
    /**
     * There is no per-property remove. A listener registered with a property name may need the
     * matching PropertyChangeSupport call to detach it.
     */
    public void removePropertyChangeListener(PropertyChangeListener _listener);
    
}
