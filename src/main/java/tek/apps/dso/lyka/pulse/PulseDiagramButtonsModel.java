package tek.apps.dso.lyka.pulse;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;

/**
 * <code>PulseDiagramButtonsModel</code> holds the selection state of the
 * D+, D-, CMD and Diff pulse diagram buttons and notifies listeners when
 * one of them changes.
 * This class provides the single instance of the buttons model.
 */

public class PulseDiagramButtonsModel
{
    private static PulseDiagramButtonsModel aPulseDiagramButtonsModel = null;

    private boolean dPlus = true;
    private boolean dMinus = true;
    private boolean cMD = true;
    private boolean dIff = true;

    /** Property name for button state changes tracked in this object. */
    public static final String PulseDiagramButtons_Property_Name = "PulseDiagramButtonsProperty";
    
    /// Bound-property support
    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    
    //A constructor with private modifiers for singleton pattern
    private PulseDiagramButtonsModel()
    {
    }
    
   //Registers PropertyChangeListener to this object.
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
    	pcs.addPropertyChangeListener(propertyName, listener);
    }
    
    /**
     * Old value is null, so every call reaches listeners; the setters call it only on real
     * changes.
     */
    public void firePropertyChange(String newValue)
    {
    	pcs.firePropertyChange(PulseDiagramButtons_Property_Name,null, newValue); 
    }
    
    /**
     * Lazy creation without synchronization, so it must be first called from one thread.
     */
    public static PulseDiagramButtonsModel getPulseDiagramButtonsModel()
    {
    	if(aPulseDiagramButtonsModel == null)
    	{
    		aPulseDiagramButtonsModel = new PulseDiagramButtonsModel();
    	}
    	return aPulseDiagramButtonsModel;
    }

    public boolean isCMD()
    {
        return cMD;
    }

    public boolean isDIff()
    {
        return dIff;
    }

    public boolean isDMinus()
    {
        return dMinus;
    }

    public boolean isDPlus()
    {
        return dPlus;
    }
    
    /**
     * Removes the listener from every property.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) 
    {
    	pcs.removePropertyChangeListener(listener);
    	PropertyChangeListener[] all = pcs.getPropertyChangeListeners();
    	for (int i = 0; i < all.length; i++)
    	{
    		if (all[i] instanceof PropertyChangeListenerProxy)
    		{
    			PropertyChangeListenerProxy proxy = (PropertyChangeListenerProxy) all[i];
    			if (proxy.getListener().equals(listener))
    			{
    				pcs.removePropertyChangeListener(proxy.getPropertyName(), listener);
    			}
    		}
    	}
    }

    /**
     * Each setter fires only on an actual change, naming the button that changed.
     */
    public void setCMD(boolean newCMD)
    {
        if(cMD != newCMD)
        {
        	cMD = newCMD;
        	firePropertyChange( "CMD");
        }
    }

    public void setDIff(boolean newDIff)
    {
        if(dIff != newDIff)
        {
        	dIff = newDIff;
        	firePropertyChange( "DIFF");
        }
    }

    public void setDMinus(boolean newDMinus)
    {
        if(dMinus != newDMinus)
        {
        	dMinus = newDMinus;
        	firePropertyChange( "DMINUS");
        }
    }

    public void setDPlus(boolean newDPlus)
    {
        if(dPlus != newDPlus)
        {
        	dPlus = newDPlus;
        	firePropertyChange( "DPLUS");
        }
    }
}
