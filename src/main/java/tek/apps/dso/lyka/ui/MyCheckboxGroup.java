/*
 * Keeps a list of buttons for group actions: clearing every selection, listing the selected
 * buttons, and checking whether any is selected. Unlike a ButtonGroup, it does not enforce a
 * single selection.
 */
package tek.apps.dso.lyka.ui;

import java.util.Vector;

import javax.swing.AbstractButton;

public class MyCheckboxGroup {
	private Vector components;
	public MyCheckboxGroup() {
		this.components = new Vector(12);
	}

	/**
	 * A null button is ignored, and a button added twice appears twice.
	 */
	public void add(AbstractButton buttonObj){
		if(buttonObj != null){
			components.add(buttonObj);
		}
	}

	public void deselectAll(){
		for(int i =0; i < components.size(); i++){
			((AbstractButton)components.elementAt(i)).setSelected(false);
		}
	}

	public Vector getElements() {
		// The live vector is returned, so changes the caller makes alter the group.
		components.trimToSize();
		return (components);
	}

	public Vector getSelectedElements(){
		// Selected buttons are returned in insertion order, and the vector is empty when none is
		// selected.
		Vector retV = new Vector(10);
		boolean cond;
		components.trimToSize();
		if(components == null && components.size() <= 0)
			return null;
		for(int i =0; i < components.size(); i++){
			cond = ((AbstractButton)components.elementAt(i)).isSelected();
			if(true == cond){
				retV.addElement(components.elementAt(i));
			}
		}
		return (retV);
	}
	public boolean isAnyElementSelected(){
		boolean isAnySelected = false;
		components.trimToSize();
		if(components == null && components.size() <= 0)
			return false;
		for(int i =0; i < components.size(); i++){
			if(true == ((AbstractButton)components.elementAt(i)).isSelected()){
				isAnySelected = true;
				break;
			}
		}
		return isAnySelected;
	}
}
