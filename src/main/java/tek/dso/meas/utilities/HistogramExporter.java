package tek.dso.meas.utilities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A histogram shown on the instrument's screen. Its scaling strategy holds the height of the
 * tallest bin; a change of that height is reported as "maxHeight" (Double).
 */
public class HistogramExporter {
	private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	/**
	 * One strategy per exporter. Its events carry the exporter as their source, because the
	 * support was built with this.
	 */
	private HistogramScalingStrategy fieldScalingStrategy = new HistogramScalingStrategy() {
		// Starts at the full screen height of 10 divisions.
		private double fieldMaxHeight = 10.0;

		public double getMaxHeight() {
			return fieldMaxHeight;
		}

		public void setMaxHeight(double newValue) {
			double oldValue = fieldMaxHeight;
			fieldMaxHeight = newValue;
			// PropertyChangeSupport fires nothing when the old and new Doubles are equal, so
			// setting the same height notifies nobody.
			propertyChange.firePropertyChange("maxHeight", Double.valueOf(oldValue), Double.valueOf(newValue));
		}
	};

public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}

/**
 * Returns the histogram's scaling strategy; the full screen height (10 divisions) until set.
 * @return tek.dso.meas.utilities.HistogramScalingStrategy
 */
public HistogramScalingStrategy getScalingStrategy() {
	return fieldScalingStrategy;
}
}
