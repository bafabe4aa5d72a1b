package tek.apps.dso.lyka;

/*******************************************************
 * Title:  SimpleSequencerState
 * Description: The parent class to control and monitor
 *	the SequenceManager State
 * 
 *	Members
 *	fieldParent -- Parent of Sequencer State
*******************************************************/

public abstract class SimpleSequencerState {
	
	public SimpleSequencerState() 
	{
		super();
	}
public void activate()
{
	// simply override if necessary
}
public void deactivate()
{
	// simply override if necessary
}

/**********************************************************
 * convenience methods isActiveState method returns true if the 
 * current state of our parent is `this'.
 **********************************************************/
	protected boolean isActiveState() 
	{
		boolean comparisonResult_TRUE_FALSE = false;

		// Identity comparison unless a subclass overrides equals; getParent must be set first or
		// this throws a NullPointerException.
		comparisonResult_TRUE_FALSE = equals(getParent().getActiveState());
		
		return comparisonResult_TRUE_FALSE;
	}
	/**
	 * @return SimpleSequencer
	 */
	public SimpleSequencer getParent() 
	{
		return fieldParent;
	}

	/**
	 * @param newParent SimpleSequencer
	 */
	public void setParent(SimpleSequencer newParent) 
	{
		fieldParent = newParent;
	}

	/**
	 * Instance Variables
	 */
	SimpleSequencer fieldParent = null;
}
