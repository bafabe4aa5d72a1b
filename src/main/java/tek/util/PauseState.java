package tek.util;

/**
 * A paused sequencer state that can resume the sequence.
 */
public interface PauseState {
	/**
	 * Resumes the paused sequence.
	 */
	void continueSequencing();
}
