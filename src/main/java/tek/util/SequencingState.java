package tek.util;

/**
 * A sequencer state that can pause the running sequence.
 */
public interface SequencingState {
	/**
	 * Pauses the running sequence.
	 */
	void pauseSequencing();
}
