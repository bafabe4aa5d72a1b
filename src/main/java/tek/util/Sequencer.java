package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Model of a measurement sequencer as the sequencer control panels see it. It reports its state
 * ("Ready", "Sequencing", or a text beginning with "Paused") through the "sequencerState"
 * property and its sequencing mode through the "sequencerMode" property; subclasses carry out
 * the runs and report them.
 */
public abstract class Sequencer {

/**
 * Listeners get the "sequencerState" and "sequencerMode" changes. The control panels follow the
 * run only through these events.
 */
public abstract void addPropertyChangeListener(PropertyChangeListener listener);

/**
 * Counterpart of addPropertyChangeListener; a removed listener gets no further state or mode
 * changes.
 */
public abstract void removePropertyChangeListener(PropertyChangeListener listener);

/**
 * Returns the name of the active state: "Ready", "Sequencing", or a text beginning with "Paused".
 * @return java.lang.String
 */
public abstract String getActiveStateName();

/**
 * Returns the sequencing mode, null until one is set.
 * @return java.lang.String
 */
public abstract String getSequencingMode();

/**
 * Sets the sequencing mode and reports it as "sequencerMode". A mode that is not one of the
 * valid modes is refused: the current mode is reported again.
 * @param newValue java.lang.String
 */
public abstract void setSequencingMode(String newValue);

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
