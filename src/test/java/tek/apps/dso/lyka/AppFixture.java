package tek.apps.dso.lyka;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.lyka.ui.USBAppControlPanel;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Starts the program once for all tests, the way its users start it behind the licence check:
 * LykaApp.main with the program's own "no-app-check" argument and "gpib" (no message boxes), on
 * the stand-in scope whose waveform folder is a fresh temporary folder.
 */
public final class AppFixture {

	/**
	 * Set by the first start; later starts reuse the same folder.
	 */
	private static File waveforms;

	private AppFixture() {
	}

	/**
	 * Starts the program if it is not running yet and returns it.
	 */
	public static synchronized LykaApp start() throws Exception {
		// Only the first call runs main. Later calls reuse the running program, with whatever
		// state earlier tests left in it.
		if (LykaApp.getApplication() == null) {
			waveforms = Files.createTempDirectory("scope").toFile();
			// Must be set before main starts the program.
			System.setProperty("scope.waveforms", waveforms.getPath());
			LykaApp.main(new String[] {"no-app-check", "gpib"});
		}
		// Runs on every call, not only the first, so each test begins with the windows off.
		noDiagramWindows();
		return LykaApp.getApplication();
	}

	/**
	 * Turns off the preferences that open the eye and waveform plot windows after a run: the run's
	 * thread shows them outside the event thread, which can deadlock with the event thread.
	 */
	public static void noDiagramWindows() {
		LykaApp.getApplication().getPreferenceModel().setShowEye(false);
		LykaApp.getApplication().getPreferenceModel().setShowPulse(false);
	}

	/**
	 * The stand-in scope's waveform folder (Ch1.tsv, Ref1.tsv, settings.properties ...).
	 */
	public static File waveforms() throws Exception {
		start();
		return waveforms;
	}

	/**
	 * Work for the event thread or a run's start, which may throw.
	 */
	public interface Action {
		void run() throws Exception;
	}

	/**
	 * Runs the action on the event thread and waits for it, throwing what it threw.
	 */
	public static void onEdt(Action action) throws Exception {
		// A one-element array, because the lambda cannot assign a local variable but can fill an
		// array element.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				// Only Exceptions are carried back. An Error on the event thread reaches
				// invokeAndWait as an InvocationTargetException.
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}

	/**
	 * The component of that name: c itself or the first one inside it, or null.
	 */
	public static Component find(Component c, String name) {
		// Depth-first, so when names repeat, the first in component order wins.
		if (name.equals(c.getName()))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				Component found = find(child, name);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Clicks the named button inside the container on the event thread.
	 */
	public static void click(Component container, String name) throws Exception {
		// A missing name causes a NullPointerException on the event thread, which is rethrown
		// here.
		onEdt(() -> ((AbstractButton) find(container, name)).doClick());
	}

	/**
	 * Types the text into the field on the event thread and confirms it with Enter.
	 */
	public static void type(JTextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			// postActionEvent fires the field's action listeners as Enter would.
			field.postActionEvent();
		});
	}

	/**
	 * Clears the measurement selection and selects the named buttons (on the event thread),
	 * turning the High Speed page over to the one that holds a button.
	 */
	public static void select(String... buttons) {
		LykaApp.getApplication().getMeasurementSelectionInterface().setMeasurementType("NONE");
		for (String name : buttons) {
			// A button on the other High Speed page is not found; one press of HS_MoreButton turns
			// the page.
			if (find(MeasurementsAreaPanel.getPanel(), name) == null)
				((AbstractButton) find(MeasurementsAreaPanel.getPanel(), "HS_MoreButton")).doClick();
			AbstractButton button = (AbstractButton) find(MeasurementsAreaPanel.getPanel(), name);
			// Deselect first, so the last click always leaves the button selected whatever its
			// earlier state.
			if (button.isSelected())
				button.doClick();
			button.doClick();
		}
	}

	/**
	 * Selects exactly the given Full Speed signal quality measurements, source the file.
	 */
	public static void selectFromFile(File file, String... measurements) {
		MeasurementSelectionInterface selection = LykaApp.getApplication().getMeasurementSelectionInterface();
		selection.setSignalSpeed("Full Speed");
		// Cloned because deselecting shrinks the selection list while it is walked.
		Vector selected = (Vector) selection.getSelectedSICMeasurements().clone();
		for (int i = 0; i < selected.size(); i++)
			selection.deselectSICMeasurement((String) selected.elementAt(i));
		selection.setMeasurementType("SIC");
		for (String name : measurements)
			selection.setSelectedSICMeasurement(name);
		LykaApp.getApplication().getSICConfigurationInterface().setSourceType("File");
		LykaApp.getApplication().getSICConfigurationInterface().setFileName(file.getPath());
	}

	/**
	 * Waits up to a minute for the condition to hold.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call()) {
			// The condition is checked every 50 ms; the wait fails with "timed out" about a minute
			// after it began.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/**
	 * Starts a run with the action and waits until the sequencer has gone through Sequencing back
	 * to Ready.
	 */
	public static void runToReady(Action action) throws Exception {
		// A Vector, which is synchronized, because states may arrive from the run's thread while
		// the test thread reads them.
		Vector states = new Vector();
		PropertyChangeListener listener = evt -> {
			if (evt.getPropertyName().equals("sequencerState"))
				states.addElement(evt.getNewValue());
		};
		LykaApp.getApplication().getSequencer().addPropertyChangeListener(listener);
		try {
			action.run();
			// Ready must come after the first Sequencing; a Ready reported before the run started
			// does not count.
			waitFor(() -> states.contains("Sequencing") && states.lastIndexOf("Ready") > states.indexOf("Sequencing"));
		} finally {
			// Removed even on timeout, so later runs are not recorded by this listener.
			LykaApp.getApplication().getSequencer().removePropertyChangeListener(listener);
		}
	}

	/**
	 * Presses the Run button and waits for Ready.
	 */
	public static void pressRun() throws Exception {
		runToReady(() -> click(USBAppControlPanel.getPanel(), "RunButton"));
	}

	/**
	 * The named result of the last run.
	 */
	public static Statistics result(String name) {
		// Matched by exact name; the first match wins.
		for (Object o : LykaApp.getApplication().getResultProvider().getUnformattedResults())
			if (((Statistics) o).getMeasName().equals(name))
				return (Statistics) o;
		throw new AssertionError("no result for " + name);
	}

	/**
	 * Writes a scope variable as a remote controller does.
	 */
	public static void setVariable(String name, String value) {
		// Name and value are put in double quotes without escaping, so neither may contain a
		// double quote.
		ScopeProxyRegistry.getRegistry().getGpibDevice().send("VARIABLE:VALUE \"" + name + "\",\"" + value + "\"");
	}

	/**
	 * Reads a scope variable as a remote controller does.
	 */
	public static String variable(String name) {
		return ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("VARIABLE:VALUE? \"" + name + "\"");
	}
}
