package tek.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Model of a measurement sequencer as the sequencer control panels see it. It reports its state
 * ("Ready", "Sequencing", or a text beginning with "Paused") through the "sequencerState"
 * property and its sequencing mode through the "sequencerMode" property; subclasses carry out
 * the runs.
 */
public abstract class Sequencer {
	protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	private String fieldActiveStateName = "Ready";
	private String fieldSequencingMode = null;

public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}

/**
 * Returns the name of the active state: "Ready", "Sequencing", or a text beginning with "Paused".
 * @return java.lang.String
 */
public String getActiveStateName() {
	return fieldActiveStateName;
}

/**
 * Records the active state and reports it as "sequencerState".
 * @param newValue java.lang.String
 */
protected void setActiveStateName(String newValue) {
	String oldValue = fieldActiveStateName;
	fieldActiveStateName = newValue;
	propertyChange.firePropertyChange("sequencerState", oldValue, newValue);
}

/**
 * Returns the sequencing mode, null until one is set.
 * @return java.lang.String
 */
public String getSequencingMode() {
	return fieldSequencingMode;
}

/**
 * Sets the sequencing mode and reports it as "sequencerMode". A mode that is not one of the
 * valid modes is refused: the current mode is reported again.
 * @param newValue java.lang.String
 */
public void setSequencingMode(String newValue) {
	String oldValue = getSequencingMode();
	if (getValidModeStrings().contains(newValue)) {
		fieldSequencingMode = newValue;
		propertyChange.firePropertyChange("sequencerMode", oldValue, newValue);
	} else {
		propertyChange.firePropertyChange("sequencerMode", null, oldValue);
	}
}

/**
 * Returns the names of the modes the sequencer can run in.
 * @return java.util.Vector of String
 */
public abstract Vector getValidModeStrings();

/**
 * Starts a run; the state goes to "Sequencing".
 */
public abstract void startSequencing();

/**
 * Stops the run; the state goes back to "Ready".
 */
public abstract void stopSequencing();

/**
 * Pauses the run; the state goes to a "Paused" state.
 */
public abstract void pauseSequencing();

/**
 * Resumes a paused run.
 */
public abstract void continueSequencing();

/**
 * Clears the results of the measurements.
 */
public abstract void resetMeasurement();
}
