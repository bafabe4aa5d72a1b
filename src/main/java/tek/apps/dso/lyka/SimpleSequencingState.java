package tek.apps.dso.lyka;

import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;

public class SimpleSequencingState extends SimpleSequencerState implements
		Runnable {

	public SimpleSequencingState(SimpleSequencer aParent) {
		super();
		setParent(aParent);
	}

	public void activate() {
		super.activate();
		// Only the first activation starts a worker thread; later ones wake the thread waiting in
		// run.
		if (true == isPresent) {
			synchronized (this) {
				activationPending = true;
				notify();
			}
		} else {
			Thread t = new Thread(this, "Sequencer");
			// Set before start so a reentrant activation cannot start a second thread.
			isPresent = true;
			t.start();
		}
	}

	protected Object getSequenceItem() {

		return getParent().getSequenceItem();
	}

	protected void initializeForSequencing() {
	}

	/*
	 * postProcessItem method is used to perform item specific follow-up
	 * processing.
	 */
	protected void postProcessItem(Object currentItem) throws LykaException {
	}

	/*
	 * preProcessItem method is used to perform item specific preliminary
	 * setups.
	 */
	protected void preProcessItem(Object currentItem) throws LykaException {
	}

	protected void processItem(Object currentItem) throws LykaException {

	}

	protected void processSequenceItem(Object currentItem) {

		// A LykaException is reported where it is raised; any other failure is reported here. The
		// state returns to Ready either way.
		try {
			preProcessItem(currentItem);
			processItem(currentItem);
			postProcessItem(currentItem);
		} catch (LykaException e) {
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(e.toString());
		}
	}

	public void run() {

		while (true) {
			initializeForSequencing();
			processSequenceItem(getSequenceItem());
			// Returns the parent to Ready before waiting, so each activation runs one pass only.
			stopSequencing();
			try {
				synchronized (this) {
					// An activation that arrives before the thread reaches this wait is
					// recorded, so that activation still runs its pass.
					while (!activationPending) {
						wait();
					}
					activationPending = false;
				}
			} catch (InterruptedException e) {
				System.err.println(e.toString());

			} catch (IllegalMonitorStateException e) {
				System.err.println(e.toString());
			}
		}
	}

	public void stopSequencing() {
		getParent().activateState("Ready");
	}

	/*
	 * Instance Variables
	 */

	boolean isPresent = false;

	boolean activationPending = false;

}
