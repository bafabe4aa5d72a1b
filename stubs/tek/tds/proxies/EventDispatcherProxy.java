/* Stand-in for the oscilloscope software's event dispatcher: relays remote variable writes to the program and reads the error queue. */
package tek.tds.proxies;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import tek.api.gpib.GpibDevice;
import tek.api.tds.menu.TDSFrame;
import tek.apps.dso.proxies.EventDispatcherInterface;
import tek.util.Programmable;

/**
 * Once dispatching has started, every remote write of a variable on the device is queued, and the
 * dispatching thread hands each queued write, in order, to the Programmables that submitted its
 * name, as a PropertyChangeEvent(this, name, old value, new value). While the initial state is on
 * (it starts on; the program turns it off once it is ready, and on again while it recalls a setup)
 * the writes wait in the queue. Errors come from the device's error queue (EVQTY?, EVENT?, *CLS).
 * No remote command ends the application, so terminateApplication() is never called here.
 */
public class EventDispatcherProxy implements EventDispatcherInterface
{
	private GpibDevice fieldDevice;
	private Vector fieldProgrammables = new Vector();
	private Vector fieldEvents = new Vector();
	private boolean fieldInitialState = true;
	private PropertyChangeEvent fieldCurrentPropertyChangeEvent;
	private Thread fieldThread;

	public EventDispatcherProxy(GpibDevice aDevice)
	{
		fieldDevice = aDevice;
	}

	/**
	 * Starts listening to the device and the dispatching thread (once).
	 */
	public synchronized void startDispatching()
	{
		if (fieldThread != null)
			return;
		fieldDevice.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt)
			{
				queueEvent(evt);
			}
		});
		fieldThread = new Thread(this, "EventDispatcher");
		fieldThread.setDaemon(true);
		fieldThread.start();
	}

	/**
	 * Waits for queued writes while the initial state is off and dispatches them.
	 */
	public void run()
	{
		try {
			while (true) {
				synchronized (this) {
					while (fieldInitialState || fieldEvents.isEmpty())
						wait();
				}
				dispatchVariableEvents();
			}
		}
		catch (InterruptedException e) {
		}
	}

	/**
	 * Delivers the queued writes.
	 */
	protected void dispatchVariableEvents()
	{
		PropertyChangeEvent evt;
		while ((evt = nextEvent()) != null) {
			fieldCurrentPropertyChangeEvent = new PropertyChangeEvent(this, evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
			Enumeration e = ((Vector) fieldProgrammables.clone()).elements();
			while (e.hasMoreElements()) {
				Programmable p = (Programmable) e.nextElement();
				try {
					if (p.submitPropertyNames().contains(evt.getPropertyName()))
						p.propertyChange(fieldCurrentPropertyChangeEvent);
				}
				catch (RuntimeException x) {
					x.printStackTrace();
				}
			}
			fieldCurrentPropertyChangeEvent = null;
		}
	}

	/**
	 * Hook for ending the application on a remote request; the stand-in has no such request.
	 */
	protected void terminateApplication()
	{
	}

	public synchronized void setInitialState(boolean initialState)
	{
		fieldInitialState = initialState;
		notifyAll();
	}

	public void addProgrammable(Programmable pgm)
	{
		if (!fieldProgrammables.contains(pgm))
			fieldProgrammables.addElement(pgm);
	}

	public void removeProgrammable(Programmable pgm)
	{
		fieldProgrammables.removeElement(pgm);
	}

	/**
	 * The stand-in shows no dialogs of its own, so it needs no frame.
	 */
	public void setFrame(TDSFrame frame)
	{
	}

	public PropertyChangeEvent getCurrentPropertyChangeEvent()
	{
		return fieldCurrentPropertyChangeEvent;
	}

	public boolean isError()
	{
		return !fieldDevice.getReplyForQuery("EVQTY?").equals("0");
	}

	public int readError()
	{
		return Integer.parseInt(fieldDevice.getReplyForQuery("EVENT?"));
	}

	public void clearErrors()
	{
		fieldDevice.send("*CLS");
	}

	private synchronized void queueEvent(PropertyChangeEvent evt)
	{
		fieldEvents.addElement(evt);
		notifyAll();
	}

	private synchronized PropertyChangeEvent nextEvent()
	{
		return fieldEvents.isEmpty() ? null : (PropertyChangeEvent) fieldEvents.remove(0);
	}
}
