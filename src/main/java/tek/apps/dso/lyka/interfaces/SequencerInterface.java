package tek.apps.dso.lyka.interfaces;

public interface SequencerInterface extends PropertyChangeSupportInterface
{
	/**
	 *  Tag used for event generation. Used for internal calling of sequencer only.
	 *
	 */
	public final static String SEQUENCER_STATE = "sequencerState";
	/**
	 * Event name raised when the sequence pauses until the user acts.
	 */
	public final static String WAIT_FOR_USER = "waitForUser";

	/**
	 *  Two ways to run the sequencer. Internal calls it to step through prescribed
	 *  execution interface calls in an ordered and repeatable process. External
	 *  calls when the user wants to order the instrument processes.
	 */
	public void startSequencing();
}
