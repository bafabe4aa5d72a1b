/*
 * Contract for a Runnable that dispatches events to registered Programmable objects for a TDSFrame
 * and holds instrument errors. Callers such as SEFAInput poll these with isError and read them
 * with readError until none remain.
 */
package tek.apps.dso.proxies;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSFrame;
import tek.util.Programmable;

public interface EventDispatcherInterface extends Runnable
{
	public void startDispatching();
	public void setInitialState(boolean initialState);
    public void addProgrammable(Programmable pgm);
    public void removeProgrammable(Programmable pgm);
    public void setFrame(TDSFrame frame);
    /**
     * getCurrentPropertyChangeEvent
     * 
     * @return PropertyChangeEvent - current event being processed
     */
    public PropertyChangeEvent getCurrentPropertyChangeEvent();
    
    public boolean isError();
    
    public int readError();
    
    public void clearErrors();
}
