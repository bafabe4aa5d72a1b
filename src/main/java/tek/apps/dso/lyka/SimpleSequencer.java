package tek.apps.dso.lyka;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tek.util.PauseState;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallObject;
import tek.util.SequencingState;

/********************************************************
 * Title:  SimpleSequencer
 * Description: 
 *
 ********************************************************/
public class SimpleSequencer implements Programmable, SaveRecallObject
{
/**********************************************************
 * SimpleSequencer Constructor
 **********************************************************/
public SimpleSequencer()
{
	// The sequencer joins the remote dispatcher only when the tekProgrammable system property is
	// set to any value.
	String aString = System.getProperties().getProperty("tekProgrammable");
	if(aString != null) 
	{
		RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
	}
	// Must come last: it activates Ready, which fires the first sequencerState change.
	initializeStates();
}
/**********************************************************
 * activateState method looks-up the object for the given 
 * string name, puts the new active state (instance variable) 
 * from the Hashtable and activates it and also sets (instance 
 * variable) the active state name.
 **********************************************************/
	public synchronized void activateState(String aStateName) {
		// An unknown name leaves the active state and name unchanged and only logs to stderr.
		if(getStates().containsKey(aStateName)) {
			SimpleSequencerState newState = (SimpleSequencerState) getStates().get(aStateName);
			// The state object is switched before the name, so listeners told about the new name
			// see the new state already active.
			setActiveState(newState);
			setActiveStateName(aStateName);
		}
		else {
			System.err.println("Attempted to activate invalid state named: " + aStateName + "");
	}
}
	public void addPropertyChangeListener(PropertyChangeListener listener) {
	
		propertyChange.addPropertyChangeListener(listener);
	}
	
	public void continueSequencing()
	{
		PauseState aState;
		// Resumes whichever pause state is active; any other state name falls back to Paused.
		// Neither key is put in by initializeStates, so the lookup returns null unless a subclass
		// adds them.
		if("PausedForAction".equals(getActiveStateName()))
		{
			 aState = (PauseState) getStates().get("PausedForAction");
		}
		else
		{	
			 aState = (PauseState) getStates().get("Paused");
		}
		aState.continueSequencing();
		
	}
	
/*******************************************************
 * defaultSettingString method is used set the default
 * setup parameter string of the save/recall object state.
 ********************************************************/	
	public String defaultSettingString() {
			
		String stateInfo = "";
		// The default setting text is a Sequencer section header followed by Mode=Single.
		stateInfo = "[Sequencer]\r\nMode=Single\r\n";
		
		return stateInfo;		
	}	
/********************************************************
 * firePropertyChange method sends a property change to
 * the registered listeners.
 ********************************************************/
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
			
		propertyChange.firePropertyChange(propertyName,oldValue,newValue);
	}
protected synchronized SimpleSequencerState getActiveState() {

	return activeState;
}
public synchronized String getActiveStateName() {

	return activeStateName;
}
public Object getSequenceItem() {
	
	return null;
}
	public Hashtable getStates()
{
	return states;
}
/*******************************************************
 * initializeStates method fills the states Hashtable, 
 * as well as assigning and activating the default active state.
 ********************************************************/
protected void initializeStates()
{
	// Real Time States
	getStates().put("Ready", new SimpleReadyState(this));
	getStates().put("Sequencing", new SimpleSequencingState(this));	
	
	// set current State
	activateState("Ready");
}
public void pauseSequencing() {
		
	// if Sequencer is already stopped do nothing
	if(getActiveStateName().equals("Ready"))
	{
		return;
	}
		
	SequencingState aState = (SequencingState) getStates().get("Sequencing");
	aState.pauseSequencing();
}

public void propertyChange(PropertyChangeEvent evt) {
	
	String evtName = evt.getPropertyName();
	try
	{	
		// Any exception here, including a ClassCastException for a non-String value, is swallowed
		// and the event is ignored.
		String newValue = (String)evt.getNewValue();
		if(evtName.equals(SEQUENCER_STATE))
		{				
			// A request for the state already active is ignored.
			if(false == newValue.equals(getActiveStateName()))
			{
				if(newValue.equals("Sequencing"))
				{
					startSequencing();
				}
				else
				{
					// Any requested state other than Sequencing is refused by firing the current
					// name again, so remote listeners resync.
					firePropertyChange(SEQUENCER_STATE,null, getActiveStateName());
				}

			}
		}
}
	catch(Exception e){}
}

/*******************************************************
 * recallFromReader method is used to set ALL setup param-
 * eters of the save/recall object state.
 ********************************************************/	
	public void recallFromReader(BufferedReader aReader)
	{
		/*
		 * save reader mark in case our stuff is not here
		 */
		try {
			// Up to 500 characters can be read before reset fails, so the header check must fit
			// within that.
			aReader.mark(MARK_COUNT);
		} catch (IOException e) {
			System.err.println("Sequencer>>recallFromReader failed to mark Reader \n");
			return;
		}
		
		int index =0;
		String aLine;
		String aString = "";

		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "";
		}
		// end of stream
		if (aLine == null) {
			aLine = "";
		}

		index = aLine.indexOf(SAVE_RECALL_TYPE);
		if (INVALID == index) {
			try {
				// The section is not ours, so the reader is rewound for the next save/recall
				// object.
				aReader.reset();
			} catch (IOException e) {
				System.err.println("Sequencer>>recallFromReader failed to reset Reader \n");
			}
		} else {
			aString = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// The recalled value is held only in the local variable and is not applied to the
			// sequencer.
			if(aString.equals("invalid")) aString = "Single";
		}
	}
/********************************************************
 * removePropertyChangeListener method backs out a property
 * change listener.
 ********************************************************/
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		
		propertyChange.removePropertyChangeListener(listener);
	}
/*******************************************************
 * saveToStream method is used get all setup parameters 
 * of the save/recall object state.
 ********************************************************/	
	public void saveToStream(DataOutputStream aStream)
	{		
		String stateInfo = "";
		stateInfo = "[Sequencer]\r\n";
		try
		{
			// Write errors are ignored; only the section header is written.
			aStream.writeBytes(stateInfo);
		}
		catch(IOException e)
		{
		}
	}
/*******************************************************
 * sequencingComplete method returns the sequencer to
 * the Ready state.
 ********************************************************/
public void sequencingComplete()
{
	activateState("Ready");
}
	/**
	 * @param aState
	 */
	protected void setActiveState(SimpleSequencerState aState)
{
	if(activeState != null)
	{
		activeState.deactivate();
	}
	activeState = aState;
	// The new state must not be null, since activate is called on it right away.
	activeState.activate();
}
protected void setActiveStateName(String newStateName)
{
	String oldValue = activeStateName;
	activeStateName = newStateName;
	// Fires even when the new name equals the old one, but PropertyChangeSupport drops events
	// whose old and new values are equal and non-null.
	firePropertyChange(SEQUENCER_STATE,oldValue,newStateName);
}
/**********************************************************
 * startSequencing method looks up the Ready state in the 
 * Hashtable and asks it to start sequencing.  If the Ready 
 * state is still active afterwards, Ready is reported again.
 **********************************************************/
	public void startSequencing() {
		
		// if running just return
		if (getActiveStateName().equals("Sequencing")) {
			return;
		}
		
		SimpleReadyState aState = (SimpleReadyState) getStates().get("Ready");
		aState.startSequencing();
		// If Ready is still active, the start was refused and Ready is reported again so
		// requesters see the outcome.
		if(aState == getActiveState())
		{
			firePropertyChange(SEQUENCER_STATE,null, "Ready");
		}
	}
	
public void stopSequencing() {
		
	// if Sequencer is already stopped do nothing...as usual
	if(getActiveStateName().equals("Ready"))
	{
		return;
	}
		
	// The cast needs the Sequencing entry to be a SimpleSequencingState.
	SimpleSequencingState aState = (SimpleSequencingState) getStates().get("Sequencing");
	aState.stopSequencing();
}

public Vector submitPropertyNames() {

	Vector myVars = new Vector();
	
	// This is the only name the sequencer submits, so a filtering dispatcher passes sequencerState
	// events only.
	myVars.addElement(SEQUENCER_STATE);			
	return myVars;
}

public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	
	propertyChange.addPropertyChangeListener(propertyName,listener);
}

static final String SEQUENCER_STATE="sequencerState";
static final String SAVE_RECALL_TYPE="Sequencer";
static final int INVALID = -1;
/**
 * The read-ahead limit for mark, in characters.
 */
static final int MARK_COUNT = 500;

/**********************************************************
 * Instance Variable Declarations
 **********************************************************/
/*******************************************************
 * propertyChange instance variable provides for firing 
 * property changes.
 ********************************************************/
protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
private Hashtable states = new Hashtable(10);
private volatile SimpleSequencerState activeState =null;
private volatile String activeStateName ="";
}
