package tek.apps.dso;

import java.awt.Window;
import java.security.InvalidKeyException;

import javax.swing.JOptionPane;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Base of an application that runs on the oscilloscope. It connects the application to the
 * instrument, checks that the application is licensed there, builds the model and the GUI, and
 * hides or ends the application.
 */
public abstract class TDSApplication {

	public TDSApplication() {
		super();
	}

	/**
	 * Returns the application's name, as shown to the user and published to the instrument.
	 */
	public abstract String getName();

	/**
	 * Tells whether message boxes are turned off (remote or unattended operation).
	 */
	public abstract boolean isMessagedDisabled();

	/**
	 * Tells whether the application is allowed to run.
	 */
	protected abstract boolean isAppAllowed();

	/**
	 * Tells whether the application is permanently licensed on this instrument.
	 */
	protected abstract boolean isAppPermanent();

	/**
	 * Checks that the application can run on the connected instrument.
	 */
	protected abstract void validateApplication() throws InvalidKeyException;

	/**
	 * Builds the application's model objects.
	 */
	protected abstract void initializeModelObjects();

	/**
	 * Builds and shows the application's windows.
	 */
	protected abstract void initializeGUI();

	/**
	 * Starts the application: proxies and model, then the GUI.
	 */
	public void initializeAndRun() {
		// Order matters: the model must exist before initializeGUI builds windows on it.
		// finalizeSetup then waits for the instrument, and only after that are the windows laid
		// out and raised.
		initializeProxiesAndModel();
		initializeGUI();
		finalizeSetup();
		finalizeGUI();
	}

	/**
	 * Makes the instrument's proxies available, then checks the licence: unless the application
	 * is both allowed and permanently licensed, the user is told (when messages are on) and the
	 * application ends.
	 */
	public void initializeProxies() {
		// The returned registry is not kept. The call only makes sure the registry has been
		// obtained before the licence check.
		ScopeProxyRegistry.getRegistry();
		if (!(isAppAllowed() && isAppPermanent())) {
			if (!isMessagedDisabled()) {
				JOptionPane.showMessageDialog(null, getName() + " is not licensed to run on this instrument.",
						"Error", JOptionPane.ERROR_MESSAGE);
			}
			// Both conditions must hold: an allowed but not permanent licence also ends the
			// application.
			terminateApplication();
		}
	}

	/**
	 * Connects to the instrument (initializeProxies), validates the application there and builds
	 * the model objects. A refused validation ends the application.
	 */
	public void initializeProxiesAndModel() {
		initializeProxies();
		try {
			validateApplication();
		} catch (InvalidKeyException e) {
			terminateApplication();
		}
		// Reached after a refused validation only when terminateApplication returns, which the
		// default version never does.
		initializeModelObjects();
	}

	/**
	 * Finishes the start-up setup: waits until the instrument has completed every command sent
	 * while the model and the GUI were built.
	 */
	public void finalizeSetup() {
		// *OPC? is the IEEE 488.2 operation-complete query. The reply is read and thrown away,
		// because only the wait matters.
		ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("*OPC?");
	}

	/**
	 * Finishes the GUI: lays out the application's shown windows and brings them to the front.
	 */
	public void finalizeGUI() {
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			// Only windows already showing are laid out and raised, so hidden windows stay hidden.
			if (windows[i].isShowing()) {
				windows[i].validate();
				windows[i].toFront();
			}
		}
	}

	/**
	 * Hides the application's windows, leaving the instrument's display free.
	 */
	public void hideApplication() {
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			// Every window is hidden, not only the showing ones. showing ones need a later
			// setVisible(true) to return.
			windows[i].setVisible(false);
		}
	}

	/**
	 * Ends the application and the Java VM.
	 */
	public void terminateApplication() {
		// The exit status is 0 even when the application ends because of a licence or validation
		// failure.
		System.exit(0);
	}
}
