package tek.apps.dso.lyka;

/*******************************************************
 * Title:  SimpleReadyState
 * Description:  This is the Ready State for the Simple
 *	Sequencer
 ********************************************************/

public class SimpleReadyState extends SimpleSequencerState {
	
	/**
	 * SimpleReadyState Constructor
	 * @param aParent SimpleSequencer -- Parent
	 */
	public SimpleReadyState(SimpleSequencer aParent) {
		super();
		setParent(aParent);
	}

/*******************************************************
 * determineSetupValidity method is called by the startSequencing
 * method to determine if the current instrument setup is valid.
 ********************************************************/
	protected void determineSetupValidity() {
		// This state's validity check always passes, so a subclass that needs a real check must
		// override it.
		validateState();
	}
/**
 * invalidateState
 * Pre-Condition:
 *		None
 * Post-Condition:
 *		fieldStateValidity -- Set to False
 */
protected void invalidateState()
{
/*
 * Definition Of Variables:
 *	fieldStateValidity -- Current Instrument State Valid
 */
fieldStateValidity = false;
}
/**
 * Hook called when startSequencing finds the setup invalid; it does nothing here.
 */
protected void invalidSequenceSetup()
{
}
/*******************************************************
 * isValidSetup Method
 * @returns boolean
 * Pre-Condition
 * Post-Condition
 *	Returns the fieldStateValidity Instance Variable
 ********************************************************/
public boolean isValidSetup()
{
/*
 * Definition Of Variables:
 *	fieldStateValidity -- Current Instrument State Valid
 */
boolean stateValid_TRUE_FALSE = true;

stateValid_TRUE_FALSE = fieldStateValidity;

return stateValid_TRUE_FALSE;
}
/*******************************************************
 * startSequencing method is only allowed if the current 
 * state of our parent is `this'.  If this is indeed the case, 
 * the setup is determined and acted upon depending on the
 * setup validity.
 ********************************************************/	
	public void startSequencing() {

		// Acts only when this state is the parent's active state, so a call made while Sequencing
		// is already active is ignored.
		if (isActiveState()) {
			determineSetupValidity();
			if (isValidSetup()) {
				// The state name must match a key put in by SimpleSequencer.initializeStates, or
				// activateState only logs an error.
				getParent().activateState("Sequencing");
			} else {
				invalidSequenceSetup();
			}
		}
	}
protected void validateState()
{
	// The field starts true and only invalidateState clears it.
	fieldStateValidity = true;
}
/*******************************************************
 * Instance Variables
 ********************************************************/	
	boolean fieldStateValidity = true;
}
