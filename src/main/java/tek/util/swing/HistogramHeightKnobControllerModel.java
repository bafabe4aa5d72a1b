package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.support.KnobControllerModel;

/**
 * A model that keeps a KnobController and histogram in synch
 */

public class HistogramHeightKnobControllerModel extends KnobControllerModel implements PropertyChangeListener {

	private HistogramExporter modelObject;


	/**
	 * Leaves modelObject null until one is set. Until then updateModelValue would throw
	 * NullPointerException.
	 */
	public HistogramHeightKnobControllerModel() {
	}


	public HistogramHeightKnobControllerModel(HistogramExporter aModel) {
		setModelObject(aModel);
	}


	private HistogramExporter getModelObject() {
		return modelObject;
	}


	/**
	 * Does nothing; no extra configuration is needed.
	 */
	protected void initialize() {
	}


	/**
	 *  Keep track of model changes
	 */
	public void propertyChange(PropertyChangeEvent evt) {

		// A maxHeight event whose new value is null or not a Double throws here.
		if (evt.getPropertyName().equals("maxHeight")) {
			// a new max height has been set
			Double newValue = (Double) (evt.getNewValue());
			setValue(newValue.doubleValue());
		}

		return;
	
	}


	/**
	 * Hooks this model up to the histogram, replacing any previous one.
	 */
	private void setModelObject(HistogramExporter newModelObject) {
		
		// Stops listening to the previous histogram so events from only one arrive.
		if(modelObject != null) {
			modelObject.removePropertyChangeListener(this);
		}
		 		
		 modelObject = newModelObject;
		
		// The knob covers 0 to 10 divs in 0.1 steps, which is 101 positions.
		setMinimumValue(0.0);
		setMaximumValue(10.0);
		setResolution(.1);
		setUnits("divs");
		
		// A null histogram throws here, after the field is already replaced. The knob takes the
		// current height before listening begins.
		setValue(modelObject.getScalingStrategy().getMaxHeight());
		
		modelObject.addPropertyChangeListener(this);
		
	}


	/**
	 * Propagates the knob value to the histogram's scaling strategy.
	 */
	protected void updateModelValue(double aValue) {

		// update model
		if(getModelObject().getScalingStrategy().getMaxHeight() != aValue) {
			// Exact double comparison: any difference is written through.
			getModelObject().getScalingStrategy().setMaxHeight(aValue);
		}
	}
}
