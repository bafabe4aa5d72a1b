package tek.apps.dso.lyka;

import tek.api.gpib.GpibDevice;
import tek.tds.proxies.EventDispatcherProxy;

/*******************************************************
 * Title:  USBEventDispatcherProxy
 * Description: 
 * Event dispatcher proxy that switches the application's
 * stress mode around variable event dispatching and routes
 * application termination to the application.
 ********************************************************/
public class USBEventDispatcherProxy extends EventDispatcherProxy
{
	/**
	 * USBEventDispatcherProxy Constructor
	 * @param aDevice GPIB device
	 */
	public USBEventDispatcherProxy(GpibDevice aDevice) {
		super(aDevice);
	}
	/**
	 * Turns stress mode on while dispatching and off again
	 * when the sequencer is Ready.
	 */
	protected void dispatchVariableEvents()
	{	
		// Stress mode stays on during dispatch and is cleared afterwards only when the sequencer
		// is Ready.
		LykaApp.getApplication().setStressMode(true);
		
		super.dispatchVariableEvents();
		
		// This compares references with ==, so it is true only when both are the same String
		// object; the string constants in this code are interned.
		if(LykaApp.getApplication().getSequencer().getActiveStateName() == "Ready")
		{
			LykaApp.getApplication().setStressMode(false);
		}
	}
	/**
	 * terminateApplication() hands termination over to the application.
	 */
	protected void terminateApplication()
	{
		LykaApp.getApplication().terminateApplication();
	}
}
