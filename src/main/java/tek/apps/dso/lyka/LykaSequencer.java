package tek.apps.dso.lyka;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.apps.dso.lyka.interfaces.SequencerInterface;
import tek.util.SaveRecallDispatcher;

public class LykaSequencer extends SimpleSequencer implements SequencerInterface {

	protected String onErrorAction = "Ready"; //$NON-NLS-1$

	// parsing methods
	/**
	 * This method returns a string to use as the default values for the save recall interface defined on the model object
	 */
	public String defaultSettingString() {
		// The default onErrorAction is Pause, although the field starts as Ready until a recall or
		// setOnErrorAction changes it.
		String stateInfo = "[Sequencer]\r\nonErrorAction=Pause\r\n"; //$NON-NLS-1$
		return stateInfo;
	}

	public String getOnErrorAction() {
		return onErrorAction;
	}

	/**
	 * This method adds the states to the states dictionary
	 */
	public void initializeStates() {
		getStates().put("Ready", new SimpleReadyState(this)); //$NON-NLS-1$
		getStates().put("Sequencing", new LykaSequencingState(this)); //$NON-NLS-1$
		// The Ready state must be registered before it is activated, otherwise the state lookup
		// fails.
		this.activateState("Ready"); //$NON-NLS-1$
		firePropertyChange("onError", null, "Pause"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean isReady() {
		return this.getActiveStateName().equals("Ready"); //$NON-NLS-1$
	}

	public boolean isSequencing() {
		return this.getActiveStateName().equals("Sequencing"); //$NON-NLS-1$
	}

	/**
	 * Passes property change events on to the superclass.
	 * 
	 * @param evt
	 *            is the property change event which will be fired if a particular change takes place.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getPropertyName();

		super.propertyChange(evt);
	}

	/**
	 * Recalls the sequencer settings from the reader, or resets the reader if the next line is not the sequencer section
	 */
	public void recallFromReader(BufferedReader aReader) {
		String aLine;
		int index = 0;
		try {
			// The 500 character read-ahead limit covers only the single header line read below, so
			// reset can return there when the section is not the sequencer's.
			aReader.mark(500);
		} catch (IOException e) {
			System.err.println("Sequencer>>recallFromReader failed to mark Reader \n"); //$NON-NLS-1$
			return;
		}
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = ""; //$NON-NLS-1$
		}
		// If readLine returns null at end of stream this throws NullPointerException; an
		// IOException instead leaves an empty line, which leads to a reset.
		index = aLine.indexOf("Sequencer"); // The line to detect.

		// Check if [xxx] not found or string [xxx] not found
		if ((-1 == index)) {
			try {
				aReader.reset();
			} catch (IOException e) {
				System.err.println("Sequencer>>recallFromReader failed to reset Reader \n"); //$NON-NLS-1$
			}
		} else {
			// The first value is the Mode entry written by saveToStream. It is read to advance the
			// reader and then discarded, even after the "invalid" substitution.
			String aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);

			if (aValue.equals("invalid")) { //$NON-NLS-1$
				aValue = "Single"; //$NON-NLS-1$
			}

			// The second value is onErrorAction; an "invalid" result falls back to Pause.
			aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			if (aValue.equals("invalid")) //$NON-NLS-1$
				aValue = "Pause"; //$NON-NLS-1$
			setOnErrorAction(aValue);
		}
	}

	/**
	 * Writes the sequencer settings to the stream
	 */
	public void saveToStream(DataOutputStream aStream) {
		// The line order Mode then onErrorAction must match the two reads in recallFromReader.
		String stateInfo = "[Sequencer]\r\n" + "Mode=\r\n" + "onErrorAction=" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ getOnErrorAction() + "\r\n"; //$NON-NLS-1$
		try {
			aStream.writeBytes(stateInfo);
		} catch (IOException e) {
		}
	}

	public void setOnErrorAction(String newValue) {
		String oldValue = onErrorAction;
		onErrorAction = newValue;

		// Fires two property names so that listeners on either one are notified. The new String
		// gives the first event a distinct object, but it still fails on a null value.
		firePropertyChange("errorAction", oldValue, new String(newValue));
		firePropertyChange("onError", oldValue, newValue);
	}

	public Vector submitPropertyNames() {
		Vector myVars = super.submitPropertyNames();
		return myVars;
	}

}
