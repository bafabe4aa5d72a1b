package tek.apps.dso.lyka;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

import tek.util.DigitLimitedNumberFormatter;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;

/*******************************************************
 * Title:  LykaVariableDispatcher
 * Description: This is a subclass of `RemoteVariableDispatcher'
 * that only passes on property changes whose names were
 * submitted by the added Programmables.
 ********************************************************/
public class LykaVariableDispatcher extends RemoteVariableDispatcher {	

	// collection to contain valid property names
	Vector validPropertyNames = new Vector();	

	/**
	 * Parses the event we broadcast.
	 * @param anEvt java.beans.PropertyChangeEvent
	 */
	protected String processEvent(PropertyChangeEvent anEvt)
	{	
		String returnValue;
		// a null new value is reported as an empty string
		if(anEvt.getNewValue()!= null)
		{
			Object anObj = anEvt.getNewValue();
			if(anObj instanceof Double)
			{
				// Doubles are formatted with a digit limit of 5 instead of using toString, so
				// listeners get a bounded-width value.
				DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(5);
				returnValue = aNumberFormatter.stringForValue(((Double)anObj).doubleValue());
				
			}
			else
			{
				// Any other type is sent as its toString text.
				returnValue = anEvt.getNewValue().toString();
			}
		}
		else
		{
			returnValue = "";
		}

		return returnValue;
	}
	
	public LykaVariableDispatcher()
	{
		super();
		// Registers this instance as the shared dispatcher, so static lookups of the dispatcher
		// find this filtering subclass.
		setDispatcher(this);
	}
/********************************************************
 * addProgrammable method adds a given Programmable's property 
 * names to a list, then calls VD's super classes addProgrammable 
 * method.
 ********************************************************/
	public void addProgrammable(Programmable anObj) {
		
		// Names are appended without a duplicate check, so two Programmables that submit the same
		// name put it in the list twice.
		Enumeration e = anObj.submitPropertyNames().elements();
		while (e.hasMoreElements()) {
			String aString = (String)e.nextElement();
			validPropertyNames.addElement(aString);
		}		
		// The names are recorded before delegating, so events fired while the superclass adds the
		// Programmable already pass the filter.
		super.addProgrammable(anObj);
	}
/********************************************************
 * propertyChange method is overridden to first determine 
 * if the given PropertyChangeEvent should be acted upon by 
 * determining if the property name belongs to any of the 
 * properties names collectively submitted by any of the 
 * Programmables that have been added to the VariableDispatcher.
 ********************************************************/
	public void propertyChange(PropertyChangeEvent evt) {

		// A linear scan over the name list; an event whose name no added Programmable submitted is
		// dropped silently.
		boolean eligible = false;
		// first off, determine if this event should be processed by checking or property name
		// against property names published by added Programmables
		String pName = evt.getPropertyName();
		// get a enumeration with all valid property names
		Enumeration e = validPropertyNames.elements();		
		// compare submitted property name with valid property names
		while(e.hasMoreElements())
		{
			String aString = (String)e.nextElement();
			if(aString.equals(pName)) 
			{
				eligible = true;
				break;
			}
		}
		// if eligible name dropped event into queue
		if(eligible)
		{
			// Only eligible events reach the superclass, which queues them for dispatch.
			super.propertyChange(evt);
		}
	}	
/********************************************************
 * removeProgrammable method removes Programmables property
 * names from the collection of valid property names.
 ********************************************************/
	public void removeProgrammable(Programmable anObj) {
		
		Enumeration e = anObj.submitPropertyNames().elements();
		while (e.hasMoreElements()) {
			String aString = (String)e.nextElement();
			// removeElement drops only the first match, so a name submitted twice stays valid
			// until both owners are removed.
			validPropertyNames.removeElement(aString);
		}	
		// The Programmable is taken out of the collection here and then again by the superclass
		// call below.
		getProgrammables().removeElement(anObj);	
		super.removeProgrammable(anObj);
	}
/********************************************************
 * activateProgrammables method calls VD super classes 
 * activateProgrammables method.
 ********************************************************/
	public void activateProgrammables() {
		
		super.activateProgrammables();
	}
}
