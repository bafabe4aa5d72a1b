/*
 * Sends fixed oscilloscope configurations for a series of signal tests, one public setup method
 * per test, and probes whether a channel can be measured. Each setup drives the horizontal,
 * vertical, acquisition, trigger and display proxies that the constructor's initialize call
 * fetched from ScopeProxyRegistry, plus raw GPIB command strings where no proxy call is used. Most
 * methods branch on LykaApp's is694C answer: that branch sends TRIGGER:MAIN headers and its own
 * scales, the other sends TRIGGER:A headers. Several entry points store the flag in a field before
 * calling helpers that read it, so those helpers depend on running after their entry point.
 */
package tek.apps.dso.lyka.utils;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.DisplaySystemInterface;
import tek.apps.dso.proxies.EdgeTriggerInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.LogicTriggerInterface;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;
import tek.apps.dso.proxies.TriggerSystemInterface;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.ZoomSystemInterface;
import tek.tds.proxies.MeasurementSystemProxy;
import tek.tds.proxies.VerticalSystemProxy;

/**
 * This class sends the oscilloscope setups for each test over GPIB.
 */
public class SetupsViaGPIB {

	/**
	 * Vertical proxy; initialize also takes aDevice from it by casting it to VerticalSystemProxy.
	 */
	public VerticalSystemInterface verticalProxy;

	public HorizontalSystemInterface horizProxy;

	public LogicTriggerInterface logicTrigProxy;

	public EdgeTriggerInterface edgeTrigProxy;

	public AcquisitionSystemInterface acquisitionProxy;

	public TriggerSystemInterface triggerProxy;

	public ZoomSystemInterface zoomProxy;

	public DisplaySystemInterface displayProxy;

	/**
	 * GPIB device of the vertical proxy, set in initialize; the setup methods below send their raw
	 * commands through ScopeProxyRegistry's device on each call instead.
	 */
	public GpibDevice aDevice;

	public WaveformAccessInterface wfmAccProxy = null;

	/**
	 * Cached copy of LykaApp's is694C answer, reloaded at the start of setupDroop,
	 * setupFSDownstream, setupFSUpstream, setupHSDownstreamPort, setupHSUpstreamPort, setupInrush,
	 * setupLSDownstream and setupLSUpstream. The private helpers and the public HS display and
	 * trigger methods read it, so calling those directly uses whatever the last entry point
	 * stored, or false before any entry point has run.
	 */
	private boolean is694C = false;

	/**
	 * Static, so it is shared by all instances; setupInrush sets it to 0.5 and then passes it as
	 * the trigger level, so it holds the level of the most recent inrush setup.
	 */
	public static double inRushTriggerLevel = 0;

	/**
	 * Runs initialize so every proxy field is filled before any setup method runs; the setup
	 * methods dereference these fields without null checks.
	 */
	public SetupsViaGPIB() {
		initialize();
	}

	/**
	 * Answers whether myChannel can be used as a measurement source: it waits for the scope to
	 * finish pending work, sets an immediate MAXIMUM measurement on the channel, reads it up to
	 * three times and looks at the last error code left in the event queue after each read.
	 * Returns true as soon as one read leaves no matching error, false after three failing reads
	 * or on most failures, and throws LykaException only for a GPIB timeout.
	 */
	public boolean isChannelAvailable(String myChannel) throws LykaException {
		int resp = 0;
		String resp1 = "";
		// we should check to see if the choice of waveformSrc is initially available or not
		GpibDevice myDevice = ScopeProxyRegistry.getRegistry().getGpibDevice();
		ScopeProxyRegistry theRegistry = ScopeProxyRegistry.getRegistry();
		MeasurementSystemInterface measProxyRef = theRegistry.getMeasurementSystemProxy();
		ScopeSystemInterface scopeProxy = theRegistry.getScopeSystemProxy();
		int timeout = 14;
		// The caller's timeout is saved here and restored on every exit path, including both
		// catches, so the value 16 used by this probe does not stay in effect for later commands.
		int savetimeout = myDevice.getTimeout();

		myDevice.getGpibBus();
		// Timeout is raised for the duration of the probe, whose *OPC? polls can wait on slow
		// instrument operations.
		myDevice.setTimeout(16);

		// Polls *OPC? until it answers non-zero so that earlier commands have finished before the
		// event status register is read. A timeout or a reply that is not an integer goes to the
		// catches below, as in the probe itself.
		try {
		do {
			resp1 = myDevice.getReplyForQuery("*OPC?");
		}
		while (Integer.valueOf(resp1).intValue() == 0);

		resp = scopeProxy.getEsr();

		// After the status read, waits 2000 ms per round before polling *OPC? again; an interrupt
		// during that sleep restores the timeout and ends the probe with false.
		do {
			try {
				Thread.sleep(2000);
			}
			catch (InterruptedException e) {
				myDevice.setTimeout(savetimeout);
				return false;
			}
			resp1 = myDevice.getReplyForQuery("*OPC?");
		}
		while (Integer.valueOf(resp1).intValue() == 0);

			// Locks the measurement proxy's device so other code synchronizing on that same object
			// waits until the set-source, set-type and read sequence finishes. The cast requires
			// the registry's measurement proxy to be a MeasurementSystemProxy; any other type
			// throws ClassCastException, which the generic catch turns into false.
			synchronized (((MeasurementSystemProxy)measProxyRef).getDevice()) {
				measProxyRef.setImmediateSource1(myChannel);
				measProxyRef.setImmediateType("MAXIMUM");

				// Lets the new source and type settle before the first read.
				do {
					resp1 = myDevice.getReplyForQuery("*OPC?");
				}
				while (Integer.valueOf(resp1).intValue() == 0);

				// counter allows three attempts: attempts at 0 and 1 fail, increment and sleep
				// 1000 ms each, and the attempt at 2 fails and returns false, so an unavailable
				// channel costs three reads and about 2 s of sleeps.
				int counter = 0;

				do {
					// The returned value is not kept; the decision rests on the error code the
					// read leaves in the event queue.
					measProxyRef.getImmediateValue();
					int errorCode = 0;
					// Drains the whole error queue and keeps only the last code read; with an
					// empty queue errorCode stays 0, which counts as available.
					while (ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError()) {
						errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().readError();
					}
					// only errors 2225 and 2226 mark the channel as unavailable
					if (errorCode != 2225 && errorCode != 2226) {
						myDevice.setTimeout(savetimeout);
						return true;
					}
					if (counter == 2) {
						myDevice.setTimeout(savetimeout);
						return false;
					}
					counter++;
					try {
						Thread.sleep(1000);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				while (counter <= 2);
			}
		}
		catch (GpibTimeoutException gte) {
			myDevice.setTimeout(savetimeout);
			ErrorNotifier.getNotifier().reportError(113, myChannel); //Something failed with the measurement source channel
			throw new LykaException();
		}
		catch (Exception e) {
			myDevice.setTimeout(savetimeout);
			return false;
		}
		myDevice.setTimeout(savetimeout);
		return true;
	}

	/**
	 * Looks each proxy up once through the ScopeProxyRegistry singleton and keeps the references
	 * in fields; the setup methods use these cached references, while their raw commands fetch the
	 * GPIB device from the registry on each call. The cast to VerticalSystemProxy throws
	 * ClassCastException if the registry supplies another vertical implementation.
	 */
	protected void initialize() {
		verticalProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		aDevice = ((VerticalSystemProxy)verticalProxy).getDevice();
		horizProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
		logicTrigProxy = ScopeProxyRegistry.getRegistry().getLogicTriggerProxy();
		edgeTrigProxy = ScopeProxyRegistry.getRegistry().getEdgeTriggerProxy();
		acquisitionProxy = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
		triggerProxy = ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();
		zoomProxy = ScopeProxyRegistry.getRegistry().getZoomSystemProxy();
		displayProxy = ScopeProxyRegistry.getRegistry().getDisplaySystemProxy();
		wfmAccProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
	}

	/**
	 * Constructing the object runs initialize, so this performs the registry lookups and sends no
	 * setup.
	 */
	public static void main(String[] args) {
		new SetupsViaGPIB();
	}

	/**
	 * Arms a pulse-glitch trigger on dplus: positive polarity, width 9.0E-9, accept filter, level
	 * 300.E-3, NORMAL mode, with trigger position 90 for both instrument types. The 694C branch
	 * uses main scale 5.0e-7, 120000 points and TRIGger:MAIn headers; the other uses 100.0e-6,
	 * 12500 points and TRIGger:A headers.
	 */
	public void setupHostChirp(String dminus, String dplus) {
		horizProxy.setTriggerPos(90.0);
		if (LykaApp.getApplication().is694C()) {

			horizProxy.setPosition(50.0);
			horizProxy.setRecordLength(120000);
			horizProxy.setMainScale(5.0e-7);
			horizProxy.setFitToScreen("ON");

			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.0);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.0);
			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");

			acquisitionProxy.setRepetState("OFF");
			acquisitionProxy.setAcquisitionMode("SAMPLE");

			// Pulse type is selected first; the source, class and glitch settings that follow are
			// raw command strings, with dplus appended as the pulse source.
			triggerProxy.setMainTriggerType("PULSE");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:MAIn:PULse:SOURce ".concat(String.valueOf(String.valueOf(dplus))));
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGger:MAIn:PULse:CLAss GLItch");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGger:MAIn:LEVel 300.E-3 ");
			// On this branch holdoff is a raw command with value 10, while the other branch sets
			// it through triggerProxy.setMainHoldoff(50e-6).
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:MAIN:HOLDOFF:TIMe 10");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:MAIn:PULse:GLItch:POLarity POSITIVe");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:MAIn:PULse:GLItch:FILTer ACCept");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:MAIn:PULse:GLItch:WIDth 9.0E-9 ");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGger:MAIn:LEVel 300.E-3 ");
			triggerProxy.setMainTriggerMode("NORMAL");

			displayProxy.setMode("SINX");

		}
		else {

			horizProxy.setPosition(95.0);
			horizProxy.setRecordLength(12500);
			horizProxy.setMainScale(100.0e-6);
			horizProxy.setFitToScreen("ON");

			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.4);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.4);
			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");

			acquisitionProxy.setRepetState("OFF");
			acquisitionProxy.setAcquisitionMode("SAMPLE");

			triggerProxy.setMainTriggerType("PULSE");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:SOURce ".concat(String.valueOf(String.valueOf(dplus))));
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGger:A:PULse:CLAss GLItch");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGger:A:LEVel 300.E-3 ");
			triggerProxy.setMainHoldoff(50e-6);
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:GLItch:POLarity POSITIVe");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:GLItch:TRIGIF ACCept");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:GLItch:WIDth 9.0E-9 ");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGger:A:LEVel 300.E-3 ");
			triggerProxy.setMainTriggerMode("NORMAL");

			displayProxy.setMode("SINX");

		}
	}

	/**
	 * Only a Host DUT with host test type EL_35 gets the glitch-triggered host setup; every other
	 * combination, including a Device DUT, gets a falling-edge trigger on dplus at level 1.35 with
	 * holdoff 100.0e-6. Both strings come from the chirp configuration, and a null DUT type would
	 * throw at equals.
	 */
	public void setupChirp(String dminus, String dplus) {
		String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
		String testType =
			LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
		if (dutType.equals("Host") && testType.equals("EL_35")) {
			setupHostChirp(dminus, dplus);
		}
		else {

			// Trigger position 10 is shared by both branches; they differ only in horizontal
			// settings and the vertical position of -3.0 versus -3.4.
			horizProxy.setTriggerPos(10.0);
			if (LykaApp.getApplication().is694C()) {
				horizProxy.setPosition(35.0);
				horizProxy.setRecordLength(15000);
				horizProxy.setMainScale(0.00002);
				verticalProxy.setScaleForChannel(dminus, 0.5);
				verticalProxy.setPositionForChannel(dminus, -3.0);

				verticalProxy.setScaleForChannel(dplus, 0.5);
				verticalProxy.setPositionForChannel(dplus, -3.0);
				verticalProxy.setOffsetForChannel(dminus, 0.0);
				verticalProxy.setOffsetForChannel(dplus, 0.0);
				verticalProxy.setCouplingForChannel(dminus, "DC");
				verticalProxy.setCouplingForChannel(dplus, "DC");

			}
			else {
				horizProxy.setPosition(5.0);
				horizProxy.setRecordLength(5000);
				horizProxy.setMainScale(400.00e-6);

				verticalProxy.setScaleForChannel(dminus, 0.5);
				verticalProxy.setPositionForChannel(dminus, -3.4);

				verticalProxy.setScaleForChannel(dplus, 0.5);
				verticalProxy.setPositionForChannel(dplus, -3.4);
				verticalProxy.setOffsetForChannel(dminus, 0.0);
				verticalProxy.setOffsetForChannel(dplus, 0.0);
				verticalProxy.setCouplingForChannel(dminus, "DC");
				verticalProxy.setCouplingForChannel(dplus, "DC");
			}
			// Everything from here on is common to both instrument types.
			horizProxy.setFitToScreen("ON");
			acquisitionProxy.setRepetState("OFF");
			acquisitionProxy.setAcquisitionMode("SAMPLE");

			triggerProxy.setMainTriggerType("EDGE");
			triggerProxy.setMainHoldoff(100.0e-6);
			edgeTrigProxy.setSource("MAIN", dplus);
			edgeTrigProxy.setSlope("MAIN", "FALL");
			triggerProxy.setMainLevel(1.35);
			triggerProxy.setMainTriggerMode("NORMAL");

			displayProxy.setMode("SINX");

		}
	}

	/**
	 * Falling-edge trigger on dminus with a 10.0E-6 holdoff sent by raw command; the level is 0.67
	 * on 694C and 0.69 otherwise, and record length is 120000 versus 25000.
	 */
	public void setupResetFromResume(String dminus, String dplus) {
		// The 694C branch overwrites this with 50, so 70 remains the final value only on the other
		// branch.
		horizProxy.setTriggerPos(70.0);
		if (LykaApp.getApplication().is694C()) {

			horizProxy.setTriggerPos(50.0);
			horizProxy.setPosition(50.0);
			horizProxy.setRecordLength(120000);
			horizProxy.setMainScale(5.0e-6);
			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.0);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.0);

			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
			triggerProxy.setMainLevel(0.67);

		}
		else {
			horizProxy.setPosition(70.0);
			horizProxy.setRecordLength(25000);
			horizProxy.setMainScale(1.00e-3);
			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.4);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.4);

			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
			triggerProxy.setMainLevel(0.69);
		}
		horizProxy.setFitToScreen("ON");
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");

		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", dminus);
		edgeTrigProxy.setSlope("MAIN", "FALL");
		triggerProxy.setMainTriggerMode("NORMAL");
		// Holdoff is sent after the edge settings, BY TIME before the TIME value, under the header
		// the instrument type expects.
		if (!LykaApp.getApplication().is694C()) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:A:HOLDOFF:TIME 10.0E-6");
		} //end of if not 694C box
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:MAIN:HOLDOFF:TIME 10.0E-6");
		}
		displayProxy.setMode("SINX");

	}

	/**
	 * Falling-edge trigger on dplus at 1.80 for both instrument types; holdoff is 10.0E-6 on
	 * non-694C and 50.0E-6 on 694C.
	 */
	public void setupResetFromSuspend(String dminus, String dplus) {
		// The 694C branch replaces this with 10; 15 stays for the other branch.
		horizProxy.setTriggerPos(15.0);

		if (LykaApp.getApplication().is694C()) {
			horizProxy.setTriggerPos(10.0);
			horizProxy.setPosition(35.0);
			horizProxy.setRecordLength(15000);
			horizProxy.setMainScale(2.0e-5);
			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.0);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.0);

			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
		}
		else {
			horizProxy.setPosition(15.0);
			horizProxy.setRecordLength(50000);
			horizProxy.setMainScale(1.00e-3);

			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.4);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.4);
			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
		}

		horizProxy.setFitToScreen("ON");
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");

		triggerProxy.setMainTriggerType("EDGE");
		// Both branches send the same edge source, slope, level, mode and display settings,
		// differing only in the holdoff header and value.
		if (!LykaApp.getApplication().is694C()) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:A:HOLDOFF:TIME 10.0E-6");

			edgeTrigProxy.setSource("MAIN", dplus);
			edgeTrigProxy.setSlope("MAIN", "FALL");
			triggerProxy.setMainLevel(1.80);
			triggerProxy.setMainTriggerMode("NORMAL");
			displayProxy.setMode("SINX");
		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:MAIN:HOLDOFF:TIME 50.0E-6");

			edgeTrigProxy.setSource("MAIN", dplus);
			edgeTrigProxy.setSlope("MAIN", "FALL");
			triggerProxy.setMainLevel(1.80);
			triggerProxy.setMainTriggerMode("NORMAL");
			displayProxy.setMode("SINX");
		}

	}

	/**
	 * Falling-edge trigger on dminus with a 10.0E-6 holdoff on both instrument types; the level
	 * differs, 1.80 on 694C and 0.69 otherwise, and main scale is 2.0e-6 versus 20.00e-6.
	 */
	public void setupResume(String dminus, String dplus) {
		horizProxy.setTriggerPos(10.0);
		if (LykaApp.getApplication().is694C()) {
			horizProxy.setPosition(35.0);
			horizProxy.setRecordLength(15000);
			horizProxy.setMainScale(2.0e-6);
			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.0);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.0);

			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
		}
		else {
			horizProxy.setPosition(10.0);
			horizProxy.setRecordLength(50000);
			horizProxy.setMainScale(20.00e-6);

			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.4);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.4);
			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
		}
		horizProxy.setFitToScreen("ON");
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");

		triggerProxy.setMainTriggerType("EDGE");
		if (!LykaApp.getApplication().is694C()) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:A:HOLDOFF:TIME 10.0E-6");
		} //end of if not 694C box
		else {

			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGGER:MAIN:HOLDOFF:TIME 10.0E-6");
		}

		edgeTrigProxy.setSource("MAIN", dminus);
		edgeTrigProxy.setSlope("MAIN", "FALL");
		// The level is set only after source and slope, so the trigger is fully described before
		// NORMAL mode is applied below.
		if (!LykaApp.getApplication().is694C()) {
			triggerProxy.setMainLevel(0.69);
		}
		else {
			triggerProxy.setMainLevel(1.80);
		}

		triggerProxy.setMainTriggerMode("NORMAL");

		displayProxy.setMode("SINX");
	}

	/**
	 * Rising-edge trigger on dplus with trigger position 90; the two lines get different vertical
	 * positions, -3.08 and -3.0 on 694C, -1.72 and -2.96 otherwise, and the level is 2.6 versus
	 * 2.69. No holdoff command is sent by this method.
	 */
	public void setupSuspend(String dminus, String dplus) {
		horizProxy.setTriggerPos(90.0);
		if (LykaApp.getApplication().is694C()) {
			horizProxy.setPosition(50.0);
			horizProxy.setRecordLength(120000);
			horizProxy.setMainScale(2.0e-6);
			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -3.08);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -3.0);

			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
			triggerProxy.setMainLevel(2.6);
		}
		else {
			horizProxy.setPosition(90.0);
			horizProxy.setRecordLength(20000);
			horizProxy.setMainScale(400.00e-6);

			verticalProxy.setScaleForChannel(dminus, 0.5);
			verticalProxy.setPositionForChannel(dminus, -1.72);

			verticalProxy.setScaleForChannel(dplus, 0.5);
			verticalProxy.setPositionForChannel(dplus, -2.96);
			verticalProxy.setOffsetForChannel(dminus, 0.0);
			verticalProxy.setOffsetForChannel(dplus, 0.0);
			verticalProxy.setCouplingForChannel(dminus, "DC");
			verticalProxy.setCouplingForChannel(dplus, "DC");
			triggerProxy.setMainLevel(2.69);
		}
		horizProxy.setFitToScreen("ON");
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");

		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", dplus);
		edgeTrigProxy.setSlope("MAIN", "RISE");
		triggerProxy.setMainTriggerMode("NORMAL");

		displayProxy.setMode("SINX");

	}

	/**
	 * Starts acquisition in RUNSTOP mode before anything else, then sets the horizontal and
	 * vertical view for the single channel and picks the trigger from the DUT type and host test
	 * type read from the PP configuration.
	 */
	public void setupPP(String channel) {
		String dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();
		String hostTestType =
			LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();
		acquisitionProxy.setStopCondition("RUNSTOP");
		acquisitionProxy.setAcquisitionState("RUN");

		if (LykaApp.getApplication().is694C()) {
			// Both branches use 50000 points and horizontal position 50; 694C uses trigger
			// position 50 with main scale 5.0e-9, the other trigger position 10 with 400.0e-9.
			horizProxy.setTriggerPos(50.0);
			horizProxy.setPosition(50.0);
			horizProxy.setRecordLength(50000);
			horizProxy.setMainScale(5.0e-9);
			verticalProxy.setPositionForChannel(channel, 0.00);

			verticalProxy.setScaleForChannel(channel, 0.2);
			verticalProxy.setOffsetForChannel(channel, 0.00);
			verticalProxy.setCouplingForChannel(channel, "DC");
		}
		else {
			horizProxy.setTriggerPos(10.0);
			horizProxy.setPosition(50.0);
			horizProxy.setRecordLength(50000);
			horizProxy.setMainScale(400.0e-9);
			verticalProxy.setPositionForChannel(channel, 0.00);
			verticalProxy.setScaleForChannel(channel, 0.2);
			verticalProxy.setOffsetForChannel(channel, 0.00);
			verticalProxy.setCouplingForChannel(channel, "DC");
		}
		// Host with test type Host PP EL_55 gets a falling-edge setup at level 200.0e-3. On
		// non-694C the edge settings and a 100E-6 holdoff are sent; on 694C only the 1.20E-6
		// holdoff is sent here, so fit-to-screen, acquisition mode and edge settings are left as
		// they were on that path.
		if (dutType.equals("Host") && hostTestType.equals("Host PP EL_55")) {
			if (!LykaApp.getApplication().is694C()) {
				horizProxy.setFitToScreen("ON");
				acquisitionProxy.setRepetState("OFF");
				acquisitionProxy.setAcquisitionMode("SAMPLE");

				triggerProxy.setMainTriggerType("EDGE");
				edgeTrigProxy.setSource("MAIN", channel);
				edgeTrigProxy.setSlope("MAIN", "FALL");
				ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
				ScopeProxyRegistry
					.getRegistry()
					.getGpibDevice()
					.send("TRIGGER:A:HOLDOFF:TIME 100E-6");
			}
			else {
				ScopeProxyRegistry.getRegistry().getGpibDevice().send(
					"TRIGGER:MAIN:HOLDOFF:BY TIME");
				ScopeProxyRegistry.getRegistry().getGpibDevice().send(
					"TRIGGER:MAIN:HOLDOFF:TIME 1.20E-6");
			}
			triggerProxy.setMainLevel(200.0e-3);
			triggerProxy.setMainTriggerMode("NORMAL");
		}
		else {
			// All other cases arm a pulse-width trigger on the channel for widths between 15e-9
			// and 75e-9, with TRIGger:A headers regardless of instrument type; the class is sent
			// before the type is switched to PULSE.
			horizProxy.setFitToScreen("ON");
			acquisitionProxy.setRepetState("OFF");
			acquisitionProxy.setAcquisitionMode("SAMPLE");
			ScopeProxyRegistry
				.getRegistry()
				.getGpibDevice()
				.send("TRIGger:A:PULse:CLAss WIDth");
			triggerProxy.setMainTriggerType("PULSE");
			edgeTrigProxy.setSource("MAIN", channel);
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:WIDth:LOWLimit 15e-9");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGger:A:PULse:WIDth:HIGHLimit 75e-9");
			edgeTrigProxy.setSlope("MAIN", "FALL");
			// Only Host and Device DUT types get a holdoff of 5, level 30.00e-3 and NORMAL mode;
			// any other DUT type leaves those settings unchanged.
			if (dutType.equals("Host") || dutType.equals("Device")) {
				if (dutType.equals("Host")) {
					// Reaching here with a Host DUT means the outer EL_55 test failed on the test
					// type, so this check always passes.
					if (!hostTestType.equals("Host PP EL_55")) {
						if (!LykaApp.getApplication().is694C()) {
							ScopeProxyRegistry.getRegistry().getGpibDevice().send(
								"TRIGGER:A:HOLDOFF:BY TIME");
							ScopeProxyRegistry.getRegistry().getGpibDevice().send(
								"TRIGGER:A:HOLDOFF:TIME 5");
							// Holdoff is set twice, by raw command and by setMainHoldoff(5); the
							// proxy call comes last.
							triggerProxy.setMainHoldoff(5);
						}
						else {
							ScopeProxyRegistry.getRegistry().getGpibDevice().send(
								"TRIGGER:MAIN:HOLDOFF:BY TIME");
							ScopeProxyRegistry.getRegistry().getGpibDevice().send(
								"TRIGGER:MAIN:HOLDOFF:TIME 5");
							triggerProxy.setMainHoldoff(5);
						}
					}
				}
				else {
					if (!LykaApp.getApplication().is694C()) {
						ScopeProxyRegistry.getRegistry().getGpibDevice().send(
							"TRIGGER:A:HOLDOFF:BY TIME");
						ScopeProxyRegistry.getRegistry().getGpibDevice().send(
							"TRIGGER:A:HOLDOFF:TIME 5");
						triggerProxy.setMainHoldoff(5);
					}
					else {
						ScopeProxyRegistry.getRegistry().getGpibDevice().send(
							"TRIGGER:MAIN:HOLDOFF:BY TIME");
						ScopeProxyRegistry.getRegistry().getGpibDevice().send(
							"TRIGGER:MAIN:HOLDOFF:TIME 5");
						triggerProxy.setMainHoldoff(5);
					}

				}
				triggerProxy.setMainLevel(30.00e-3);
				triggerProxy.setMainTriggerMode("NORMAL");
			}
		}
		// SINX display mode is set on every path through this method.
		displayProxy.setMode("SINX");

	}

	/**
	 * Shows vbus at scale 0.2 with offset 5.0 and position 2.0, triggered by a rising edge at 2.25
	 * on the trigger channel, and averages 16 acquisitions. Main scale is 2.0e-6 on 694C and
	 * 20.0e-6 otherwise; record length 5000 and trigger position 50 are shared.
	 */
	public void setupDroop(String vbus, String trigger) {

		// The field is cleared and then reloaded from LykaApp; only the second assignment affects
		// later reads.
		is694C = false;

		is694C = LykaApp.getApplication().is694C();
		horizProxy.setRecordLength(5000);
		if (is694C) {
			horizProxy.setMainScale(2.0e-6);
		}
		else {
			horizProxy.setMainScale(20.0e-6);
		}
		horizProxy.setTriggerPos(50.0);
		horizProxy.setPosition(50.0);
		verticalProxy.setScaleForChannel(vbus, 0.2);
		verticalProxy.setScaleForChannel(trigger, 2.0);

		verticalProxy.setOffsetForChannel(vbus, 5.0);
		verticalProxy.setOffsetForChannel(trigger, 0.0);

		verticalProxy.setPositionForChannel(vbus, 2.0);
		verticalProxy.setPositionForChannel(trigger, -3.0);

		verticalProxy.setCouplingForChannel(vbus, "DC");
		verticalProxy.setCouplingForChannel(trigger, "DC");

		// Holdoff value 2.0 goes out under the MAIN header on 694C and the A header otherwise.
		if (is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 2.0");

		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:TIME 2.0");
		}
		triggerProxy.setMainTriggerType("EDGE");
		triggerProxy.setMainTriggerMode("NORMAL");
		edgeTrigProxy.setSource("MAIN", trigger);

		edgeTrigProxy.setSlope("MAIN", "RISE");
		triggerProxy.setMainLevel(2.25);

		displayProxy.setMode("SINX");

		// Averaging is configured last, after the trigger, with the mode set before the count of
		// 16.
		acquisitionProxy.setAcquisitionMode("AVERAGE");
		acquisitionProxy.setNumAvg(16);

	}

	/**
	 * Stores the instrument type for the two helpers, then sets the view for both lines and a
	 * rising-edge trigger on dplus; the helpers must run after the store.
	 */
	public void setupFSDownstream(String dminus, String dplus) {

		is694C = false;

		is694C = LykaApp.getApplication().is694C();

		setupFSDownstreamDisplay(dminus, dplus);

		setupFSDownstreamTrigger(dplus);
	}

	/**
	 * Both instrument branches set identical vertical values; only the main scale differs, 50.0e-9
	 * on 694C and 400.0e-9 otherwise. ch1 receives dminus and ch2 receives dplus from
	 * setupFSDownstream.
	 */
	private void setupFSDownstreamDisplay(String ch1, String ch2) {

		if (is694C) {
			horizProxy.setTriggerPos(5.0);
			horizProxy.setRecordLength(5000);
			horizProxy.setMainScale(50.0e-9);
			horizProxy.setFitToScreen("ON");
		}
		else {
			horizProxy.setTriggerPos(5.0);
			horizProxy.setRecordLength(5000);
			horizProxy.setMainScale(400.0e-9);
			horizProxy.setFitToScreen("ON");
		}

		if (is694C) {
			verticalProxy.setScaleForChannel(ch1, 1.0);
			verticalProxy.setPositionForChannel(ch1, 0.0);
			verticalProxy.setScaleForChannel(ch2, 1.0);
			verticalProxy.setPositionForChannel(ch2, 0.0);

			verticalProxy.setOffsetForChannel(ch1, 0.0);
			verticalProxy.setOffsetForChannel(ch2, 0.0);

		}
		else {
			verticalProxy.setScaleForChannel(ch1, 1.0);
			verticalProxy.setPositionForChannel(ch1, 0.0);
			verticalProxy.setScaleForChannel(ch2, 1.0);
			verticalProxy.setPositionForChannel(ch2, 0.0);

			verticalProxy.setOffsetForChannel(ch1, 0.0);
			verticalProxy.setOffsetForChannel(ch2, 0.0);

		}
		verticalProxy.setCouplingForChannel(ch1, "DC");
		verticalProxy.setCouplingForChannel(ch2, "DC");
	}

	/**
	 * Rising edge on dplus at 1.65 with holdoff 5.0, the header chosen from the stored is694C.
	 */
	private void setupFSDownstreamTrigger(String ch2) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");
		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", ch2);

		edgeTrigProxy.setSlope("MAIN", "RISE");
		triggerProxy.setMainLevel(1.65);
		triggerProxy.setMainTriggerMode("NORMAL");

		if (is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 5.0");
		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:TIME 5.0");
		}
	}

	/**
	 * Same structure as setupFSDownstream, with a third qualify channel and a logic pattern
	 * trigger instead of an edge trigger.
	 */
	public void setupFSUpstream(String dminus, String dplus, String qualify) {

		is694C = false;

		is694C = LykaApp.getApplication().is694C();

		setupFSUpstreamDisplay(dminus, dplus, qualify);

		setupFSUpstreamTrigger(dminus, dplus, qualify);

	}

	/**
	 * Trigger position 83 with main scale 25.0e-9 on 694C or 200.0e-9 otherwise; ch3 gets scale,
	 * position and offset, and only ch1 and ch2 receive a DC coupling command here.
	 */
	private void setupFSUpstreamDisplay(String ch1, String ch2, String ch3) {
		horizProxy.setFitToScreen("ON");
		horizProxy.setRecordLength(5000);
		if (is694C) {
			horizProxy.setMainScale(25.0e-9);
		}
		else {
			horizProxy.setMainScale(200.0e-9);
		}

		horizProxy.setTriggerPos(83.0);

		verticalProxy.setScaleForChannel(ch1, 1.0);
		verticalProxy.setPositionForChannel(ch1, 0.0);
		verticalProxy.setScaleForChannel(ch2, 1.0);
		verticalProxy.setPositionForChannel(ch2, 0.0);

		verticalProxy.setOffsetForChannel(ch1, 0.0);
		verticalProxy.setOffsetForChannel(ch2, 0.0);

		verticalProxy.setScaleForChannel(ch3, 1.0);
		verticalProxy.setPositionForChannel(ch3, 0.0);
		verticalProxy.setOffsetForChannel(ch3, 0.0);

		verticalProxy.setCouplingForChannel(ch1, "DC");
		verticalProxy.setCouplingForChannel(ch2, "DC");
	}

	/**
	 * Builds an AND pattern trigger with dminus LOW, dplus LOW and qualify HIGH, firing when the
	 * pattern lasts more than 100e-9. Example: dminus Ch1, dplus Ch2, qualify Ch4 gives CH1 LOW,
	 * CH2 LOW, CH3 X and CH4 HIGH.
	 */
	private void setupFSUpstreamTrigger(String ch1, String ch2, String ch3) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");
		triggerProxy.setMainTriggerType("LOGIC");
		logicTrigProxy.setLogicClass("MAIN", "PAT");
		ScopeProxyRegistry.getRegistry().getGpibDevice().send(
			"TRIGGER:LVLSRCPREFERENCE SRCINDEPENDENT");

		// Every input is reset to X first, so a channel left in an earlier pattern does not stay
		// part of this one.
		logicTrigProxy.setLogicInput("MAIN", "CH1", "X");
		logicTrigProxy.setLogicInput("MAIN", "CH2", "X");
		logicTrigProxy.setLogicInput("MAIN", "CH3", "X");
		logicTrigProxy.setPatternCh4Input("MAIN", "X");

		// Channel 4 has its own setter; only the exact string Ch4 is routed to it, and any other
		// spelling goes to setLogicInput.
		if (!ch1.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch1, "LOW");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "LOW");
		}

		if (!ch2.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch2, "LOW");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "LOW");
		}

		if (!ch3.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch3, "HIGH");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "HIGH");
		}

		logicTrigProxy.setLogicFunction("MAIN", "AND");
		logicTrigProxy.setPatternWhenLimit("MAIN", "MORElimit", 100e-9);

		// Thresholds are 0.8 for both data lines and 2.7 for the qualifier, set after
		// LVLSRCPREFERENCE SRCINDEPENDENT was sent above.
		logicTrigProxy.setLogicThreshold("MAIN", ch1, 0.8);
		logicTrigProxy.setLogicThreshold("MAIN", ch2, 0.8);
		logicTrigProxy.setLogicThreshold("MAIN", ch3, 2.7);
		triggerProxy.setMainTriggerMode("NORMAL");

		if (is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 100.0e-9");

		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:A:HOLDOFF:TIME 100.0e-9");
		}
	}

	/**
	 * Stores the instrument type, then sets the view and an edge trigger on the single
	 * differential channel.
	 */
	public void setupHSDownstreamPort(String diff) {
		is694C = false;
		is694C = LykaApp.getApplication().is694C();
		setupHSDownstreamPortDisplay(diff);
		setupHSDownstreamPortTrigger(diff);
	}

	/**
	 * Public, but reads the stored is694C, so a direct call uses the value from the last entry
	 * point. 694C: scale 0.2, main scale 5.0e-9, 15000 points, trigger position 5; otherwise scale
	 * 0.1, 200.0e-9, 20000 points, trigger position 3.
	 */
	public void setupHSDownstreamPortDisplay(String ch) {
		if (is694C) {

			horizProxy.setTriggerPos(5.0);
			horizProxy.setRecordLength(15000);
			horizProxy.setMainScale(5.0e-9);
			horizProxy.setFitToScreen("ON");
			horizProxy.setPosition(35.0);
			verticalProxy.setScaleForChannel(ch, 0.2);
			verticalProxy.setPositionForChannel(ch, 0.0);
			verticalProxy.setProbefuncExtattenForChannel(ch, 1.0);
			verticalProxy.setOffsetForChannel(ch, 0.0);
			verticalProxy.setCouplingForChannel(ch, "DC");

		}
		else {

			horizProxy.setTriggerPos(3.0);
			horizProxy.setRecordLength(20000);
			horizProxy.setMainScale(200.0e-9);
			horizProxy.setFitToScreen("ON");
			verticalProxy.setScaleForChannel(ch, 0.1);
			verticalProxy.setPositionForChannel(ch, 0.0);
			verticalProxy.setProbefuncExtattenForChannel(ch, 1.0);
			verticalProxy.setOffsetForChannel(ch, 0.0);
			verticalProxy.setCouplingForChannel(ch, "DC");
		}
	}

	/**
	 * Edge trigger on ch at level 0.176; on non-694C the holdoff comes from the preference model,
	 * on 694C a fixed 1.20E-6 is sent.
	 */
	public void setupHSDownstreamPortTrigger(String ch) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");
		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", ch);

		triggerProxy.setMainLevel(0.176);
		triggerProxy.setMainTriggerMode("NORMAL");
		// The double is turned into text with String.valueOf, so a preference of 0.0005 produces
		// TRIGGER:A:HOLDOFF:TIME 5.0E-4.
		double holdOff = LykaApp.getApplication().getPreferenceModel().getHoldOffValue();
		if (!is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:A:HOLDOFF:TIME ".concat(String.valueOf(String.valueOf(String
					.valueOf(holdOff)))));
		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 1.20E-6");
		}
	}

	/**
	 * Same flow as setupHSDownstreamPort, using the upstream display and trigger methods.
	 */
	public void setupHSUpstreamPort(String diff) {
		is694C = false;
		is694C = LykaApp.getApplication().is694C();
		setupHSUpstreamPortDisplay(diff);
		setupHSUpstreamPortTrigger(diff);
	}

	/**
	 * Same values as setupHSDownstreamPortDisplay for both instrument types; like it, it reads the
	 * stored is694C.
	 */
	public void setupHSUpstreamPortDisplay(String ch) {
		if (is694C) {
			horizProxy.setTriggerPos(5.0);
			horizProxy.setRecordLength(15000);
			horizProxy.setMainScale(5.0e-9);
			horizProxy.setPosition(35.0);
			horizProxy.setFitToScreen("ON");
			verticalProxy.setScaleForChannel(ch, 0.2);
			verticalProxy.setPositionForChannel(ch, 0.0);
			verticalProxy.setProbefuncExtattenForChannel(ch, 1.0);
			verticalProxy.setOffsetForChannel(ch, 0.0);
			verticalProxy.setCouplingForChannel(ch, "DC");
		}
		else {
			horizProxy.setTriggerPos(3.0);
			horizProxy.setRecordLength(20000);
			horizProxy.setMainScale(200.0e-9);
			horizProxy.setFitToScreen("ON");
			verticalProxy.setScaleForChannel(ch, 0.1);
			verticalProxy.setPositionForChannel(ch, 0.0);
			verticalProxy.setProbefuncExtattenForChannel(ch, 1.0);
			verticalProxy.setOffsetForChannel(ch, 0.0);
			verticalProxy.setCouplingForChannel(ch, "DC");
		}
	}

	/**
	 * Same as the downstream trigger, except setMainHoldoff(holdOff) runs after the raw commands
	 * on both branches, so on 694C the preference value goes through the proxy after the fixed
	 * 1.20E-6.
	 */
	public void setupHSUpstreamPortTrigger(String ch) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");

		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", ch);

		triggerProxy.setMainLevel(0.176);
		triggerProxy.setMainTriggerMode("NORMAL");
		double holdOff = LykaApp.getApplication().getPreferenceModel().getHoldOffValue();
		if (!is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:A:HOLDOFF:TIME ".concat(String.valueOf(String.valueOf(String
					.valueOf(holdOff)))));
		}

		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 1.20E-6");
		}
		triggerProxy.setMainHoldoff(holdOff);
	}

	/**
	 * Rising-edge trigger at 0.5 on the single channel with holdoff 1.0 and main scale 50.00e-6;
	 * record length is 5000 with fit-to-screen on 694C and 25000 otherwise.
	 */
	public void setupInrush(String ch) {
		// Assigned before use so the static holds exactly the level this setup sends.
		inRushTriggerLevel = 0.5;
		is694C = false;
		is694C = LykaApp.getApplication().is694C();

		verticalProxy.setPositionForChannel(ch, -3.0);
		verticalProxy.setOffsetForChannel(ch, 0.0);
		verticalProxy.setScaleForChannel(ch, 1.0);

		horizProxy.setTriggerPos(10.0);
		if (is694C) {
			horizProxy.setFitToScreen("ON");
			horizProxy.setRecordLength(5000);
		}
		else {
			horizProxy.setRecordLength(25000);
		}

		horizProxy.setMainScale(50.00e-6);

		acquisitionProxy.setAcquisitionMode("SAMPLE");

		edgeTrigProxy.setSource("MAIN", ch);
		triggerProxy.setMainLevel(inRushTriggerLevel);
		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSlope("MAIN", "RISE");
		triggerProxy.setMainTriggerMode("NORMAL");
		if (is694C) {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send(
				"TRIGGER:MAIN:HOLDOFF:TIME 1.0");
		}
		else {
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:BY TIME");
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("TRIGGER:A:HOLDOFF:TIME 1.0");
		}

		verticalProxy.setCouplingForChannel(ch, "DC");
		displayProxy.setMode("SINX");
	}

	/**
	 * Stores the instrument type, then sets the view for both lines and a rising-edge trigger on
	 * dplus.
	 */
	public void setupLSDownstream(String dminus, String dplus) {

		is694C = false;

		is694C = LykaApp.getApplication().is694C();

		setupLSDownstreamDisplay(dminus, dplus);

		setupLSDownstreamTrigger(dplus);
	}

	/**
	 * 694C: trigger position 6, 2500 points, main scale 500.0e-9; otherwise 10, 5000 and 4.0e-6.
	 * Vertical settings are shared.
	 */
	private void setupLSDownstreamDisplay(String ch1, String ch2) {
		horizProxy.setFitToScreen("ON");
		if (is694C) {
			horizProxy.setTriggerPos(6.0);
			horizProxy.setRecordLength(2500);
			horizProxy.setMainScale(500.0e-9);
		}
		else {
			horizProxy.setTriggerPos(10.0);
			horizProxy.setRecordLength(5000);
			horizProxy.setMainScale(4.0e-6);
		}

		verticalProxy.setScaleForChannel(ch1, 1.0);
		verticalProxy.setPositionForChannel(ch1, 0.0);
		verticalProxy.setScaleForChannel(ch2, 1.0);
		verticalProxy.setPositionForChannel(ch2, 0.0);

		verticalProxy.setOffsetForChannel(ch1, 0.0);
		verticalProxy.setOffsetForChannel(ch2, 0.0);

		verticalProxy.setCouplingForChannel(ch1, "DC");
		verticalProxy.setCouplingForChannel(ch2, "DC");

	}

	/**
	 * Parameter ch1 receives dplus from setupLSDownstream. Rising edge at 1.65; no holdoff command
	 * is sent here.
	 */
	private void setupLSDownstreamTrigger(String ch1) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");
		triggerProxy.setMainTriggerType("EDGE");
		edgeTrigProxy.setSource("MAIN", ch1);

		edgeTrigProxy.setSlope("MAIN", "RISE");
		triggerProxy.setMainLevel(1.65);
		triggerProxy.setMainTriggerMode("NORMAL");

	}

	/**
	 * Same structure as setupLSDownstream, with a third qualify channel and a logic pattern
	 * trigger.
	 */
	public void setupLSUpstream(String dminus, String dplus, String qualify) {

		is694C = false;

		is694C = LykaApp.getApplication().is694C();

		setupLSUpstreamDisplay(dminus, dplus, qualify);

		setupLSUpstreamTrigger(dminus, dplus, qualify);

	}

	/**
	 * Trigger position 74 with main scale 200.0e-9 on 694C or 2.0e-6 otherwise; as in the FS
	 * version, only ch1 and ch2 receive a coupling command.
	 */
	private void setupLSUpstreamDisplay(String ch1, String ch2, String ch3) {
		horizProxy.setFitToScreen("ON");
		horizProxy.setRecordLength(5000);
		if (is694C) {
			horizProxy.setMainScale(200.0e-9);
		}
		else {
			horizProxy.setMainScale(2.0e-6);
		}
		horizProxy.setTriggerPos(74.0);

		verticalProxy.setScaleForChannel(ch1, 1.0);
		verticalProxy.setPositionForChannel(ch1, 0.0);
		verticalProxy.setScaleForChannel(ch2, 1.0);
		verticalProxy.setPositionForChannel(ch2, 0.0);

		verticalProxy.setOffsetForChannel(ch1, 0.0);
		verticalProxy.setOffsetForChannel(ch2, 0.0);

		verticalProxy.setScaleForChannel(ch3, 1.0);
		verticalProxy.setPositionForChannel(ch3, 0);
		verticalProxy.setOffsetForChannel(ch3, 0.0);

		verticalProxy.setCouplingForChannel(ch1, "DC");
		verticalProxy.setCouplingForChannel(ch2, "DC");

	}

	/**
	 * Same AND pattern as setupFSUpstreamTrigger, with both lines LOW and the qualifier HIGH for
	 * more than 100e-9 and thresholds 0.8, 0.8 and 2.7, but it sends no holdoff and so never reads
	 * is694C.
	 */
	private void setupLSUpstreamTrigger(String ch1, String ch2, String ch3) {
		acquisitionProxy.setRepetState("OFF");
		acquisitionProxy.setAcquisitionMode("SAMPLE");
		triggerProxy.setMainTriggerType("LOGIC");
		logicTrigProxy.setLogicClass("MAIN", "PAT");

		ScopeProxyRegistry.getRegistry().getGpibDevice().send(
			"TRIGGER:LVLSRCPREFERENCE SRCINDEPENDENT");

		logicTrigProxy.setLogicInput("MAIN", "CH1", "X");
		logicTrigProxy.setLogicInput("MAIN", "CH2", "X");
		logicTrigProxy.setLogicInput("MAIN", "CH3", "X");
		logicTrigProxy.setPatternCh4Input("MAIN", "X");

		if (!ch1.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch1, "LOW");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "LOW");
		}

		if (!ch2.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch2, "LOW");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "LOW");
		}

		if (!ch3.equals("Ch4")) {
			logicTrigProxy.setLogicInput("MAIN", ch3, "HIGH");
		}
		else {
			logicTrigProxy.setPatternCh4Input("MAIN", "HIGH");
		}

		logicTrigProxy.setLogicFunction("MAIN", "AND");
		logicTrigProxy.setPatternWhenLimit("MAIN", "MORElimit", 100e-9);

		logicTrigProxy.setLogicThreshold("MAIN", ch1, 0.8);
		logicTrigProxy.setLogicThreshold("MAIN", ch2, 0.8);
		logicTrigProxy.setLogicThreshold("MAIN", ch3, 2.7);
		triggerProxy.setMainTriggerMode("NORMAL");

	}
}
