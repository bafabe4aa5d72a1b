package tek.dso.meas.utilities;

/**
 * How a histogram is scaled on screen: the height, in divisions, of its tallest bin.
 */
public interface HistogramScalingStrategy {
	double getMaxHeight();

	/**
	 * HistogramExporter's implementation reports "maxHeight" only when the value changes.
	 */
	void setMaxHeight(double newValue);
}
