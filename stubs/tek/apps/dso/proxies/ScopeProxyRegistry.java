/* Stand-in for the oscilloscope software's proxy registry: hands out the scope's GPIB device, proxies and event dispatcher. */
package tek.apps.dso.proxies;

import tek.api.gpib.GpibDevice;
import tek.tds.proxies.AcquisitionSystemProxy;
import tek.tds.proxies.ApplicationBridgeProxy;
import tek.tds.proxies.CursorSystemProxy;
import tek.tds.proxies.EventDispatcherProxy;
import tek.tds.proxies.HorizontalSystemProxy;
import tek.tds.proxies.MeasurementSystemProxy;
import tek.tds.proxies.ScopeSystemProxy;
import tek.tds.proxies.TriggerSystemProxy;
import tek.tds.proxies.VerticalSystemProxy;
import tek.tds.proxies.WaveformAccessProxy;

/**
 * The one registry of the stand-in scope. All proxies work on its one GpibDevice. Until an event
 * dispatcher is set, getEventDispatcherProxy() hands out a plain EventDispatcherProxy on the device.
 */
public class ScopeProxyRegistry
{
	private static ScopeProxyRegistry fieldRegistry;

	private GpibDevice fieldGpibDevice = new GpibDevice();
	private EventDispatcherInterface fieldEventDispatcherProxy;
	private AcquisitionSystemProxy fieldAcquisition = new AcquisitionSystemProxy(fieldGpibDevice);
	private ApplicationBridgeProxy fieldApplicationBridge = new ApplicationBridgeProxy(fieldGpibDevice);
	private CursorSystemProxy fieldCursor = new CursorSystemProxy(fieldGpibDevice);
	private HorizontalSystemProxy fieldHorizontal = new HorizontalSystemProxy(fieldGpibDevice);
	private MeasurementSystemProxy fieldMeasurement = new MeasurementSystemProxy(fieldGpibDevice);
	private ScopeSystemProxy fieldScope = new ScopeSystemProxy(fieldGpibDevice);
	private TriggerSystemProxy fieldTrigger = new TriggerSystemProxy(fieldGpibDevice);
	private VerticalSystemProxy fieldVertical = new VerticalSystemProxy(fieldGpibDevice);
	private WaveformAccessProxy fieldWaveformAccess = new WaveformAccessProxy(fieldGpibDevice);

	public static synchronized ScopeProxyRegistry getRegistry()
	{
		if (fieldRegistry == null)
			fieldRegistry = new ScopeProxyRegistry();
		return fieldRegistry;
	}

	public GpibDevice getGpibDevice()
	{
		return fieldGpibDevice;
	}

	public synchronized EventDispatcherInterface getEventDispatcherProxy()
	{
		if (fieldEventDispatcherProxy == null)
			fieldEventDispatcherProxy = new EventDispatcherProxy(fieldGpibDevice);
		return fieldEventDispatcherProxy;
	}

	public synchronized void setEventDispatcherProxy(EventDispatcherInterface newEventDispatcherProxy)
	{
		fieldEventDispatcherProxy = newEventDispatcherProxy;
	}

	public AcquisitionSystemInterface getAcquisitionSystemProxy()
	{
		return fieldAcquisition;
	}

	public ApplicationBridgeInterface getApplicationBridgeProxy()
	{
		return fieldApplicationBridge;
	}

	public CursorSystemInterface getCursorSystemProxy()
	{
		return fieldCursor;
	}

	public DisplaySystemInterface getDisplaySystemProxy()
	{
		return fieldScope;
	}

	public EdgeTriggerInterface getEdgeTriggerProxy()
	{
		return fieldTrigger;
	}

	public FileSystemInterface getFileSystemProxy()
	{
		return fieldScope;
	}

	public HardwareAccountantSystemInterface getHardwareAccountantSystemProxy()
	{
		return fieldScope;
	}

	public HorizontalSystemInterface getHorizontalSystemProxy()
	{
		return fieldHorizontal;
	}

	public LogicTriggerInterface getLogicTriggerProxy()
	{
		return fieldTrigger;
	}

	public MaskSystemInterface getMaskSystemProxy()
	{
		return fieldScope;
	}

	public MeasurementSystemInterface getMeasurementSystemProxy()
	{
		return fieldMeasurement;
	}

	public SaveRecallSystemInterface getSaveRecallSystemProxy()
	{
		return fieldScope;
	}

	public ScopeSystemInterface getScopeSystemProxy()
	{
		return fieldScope;
	}

	public TriggerSystemInterface getTriggerSystemProxy()
	{
		return fieldTrigger;
	}

	public VerticalSystemInterface getVerticalSystemProxy()
	{
		return fieldVertical;
	}

	public WaveformAccessInterface getWaveformAccessProxy()
	{
		return fieldWaveformAccess;
	}

	public WfmpreSystemInterface getWfmpreSystemProxy()
	{
		return fieldWaveformAccess;
	}

	public ZoomSystemInterface getZoomSystemProxy()
	{
		return fieldScope;
	}
}
