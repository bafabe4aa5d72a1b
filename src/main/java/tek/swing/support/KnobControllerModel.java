/*
 * Holds a single double value for a knob control, kept within a minimum and maximum range and
 * snapped to a resolution step, together with a units label. setValue rounds, then clamps, stores
 * the result, calls the overridable updateModelValue hook and finally fires a "value" property
 * change to listeners registered through the add methods. The listener support is created lazily
 * by getPropertyChange. Changing the range or the resolution does not re-check the stored value;
 * only the next setValue applies them.
 */
package tek.swing.support;

public class KnobControllerModel {
	private double maximumValue;
	private double minimumValue;
	private double resolution;
	private String units = "";
	protected double fieldValue = 0.0;
	protected transient java.beans.PropertyChangeSupport propertyChange;
public KnobControllerModel() {
	super();
	initialize();
}
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
{
	getPropertyChange().addPropertyChangeListener(listener);
}
public synchronized void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener)
{
	getPropertyChange().addPropertyChangeListener(propertyName, listener);
}
/**
 * Stores the value without rounding, clamping, calling updateModelValue or notifying listeners.
 */
protected void basicSetValue(double aValue)
{
		fieldValue = aValue;
}
public void firePropertyChange(java.beans.PropertyChangeEvent evt)
{
	getPropertyChange().firePropertyChange(evt);
}
public void firePropertyChange(String propertyName, int oldValue, int newValue)
{
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 *
 * @param propertyName java.lang.String
 * @param oldValue boolean
 * @param newValue boolean
 */
public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
{
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Clamps the value to the range between minimum and maximum.
 */
private double forceInRange(double value)
{
	// The maximum is checked first, so if the minimum exceeds the maximum the minimum wins: with
	// min 10 and max 5, a value of 7 returns 10. A NaN fails both comparisons and passes through
	// unchanged.
	value = value > getMaximumValue() ? getMaximumValue() : value;
	value = value < getMinimumValue() ? getMinimumValue() : value;
	return value;
}
public double getMaximumValue() {
	return maximumValue;
}
public double getMinimumValue() {
	return minimumValue;
}
protected java.beans.PropertyChangeSupport getPropertyChange() {
	// Because the field is transient, it is also null after deserialization and gets rebuilt here
	// on first use.
	if (propertyChange == null) {
		propertyChange = new java.beans.PropertyChangeSupport(this);
	};
	return propertyChange;
}
public double getResolution() {
	return resolution;
}
public String getUnits() {
	return units;
}
public double getValue() {
	return fieldValue;
}
/**
 *
 * @param propertyName java.lang.String
 * @return boolean
 */
public synchronized boolean hasListeners(String propertyName)
{
   return getPropertyChange().hasListeners(propertyName);
}
protected void initialize()
{
	// The range and resolution must be set before setValue, which rounds and clamps with them;
	// with the default zeros, the resolution of 0 would turn the value into NaN. Since the
	// constructor calls this method, an override in a subclass runs before that subclass's own
	// field initializers.
	setMinimumValue(0.0);
	setMaximumValue(100.0);
	setResolution(0.1);
	setUnits("");
	setValue(50.0);
}
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
{
	getPropertyChange().removePropertyChangeListener(listener);
}
public synchronized void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener)
{
	getPropertyChange().removePropertyChangeListener(propertyName, listener);
}
/**
 * Rounds the value to the nearest multiple of the resolution.
 */
private double roundToResolution(double value) {
	double localRes = getResolution();
	try {
		// Adding 0.5 before flooring rounds halves toward positive infinity: with resolution 0.1,
		// 12.34 gives about 12.3 and -0.25 gives -0.2. A resolution of 0 divides to infinity or
		// NaN without throwing, so the result is NaN.
		value = Math.floor((value/localRes)+.5)*localRes;
	} catch (NumberFormatException ex){
		System.out.println("KnobControllerModel.roundToResolution: "+
			"Resolution = "+localRes+" :");
		ex.printStackTrace();
	}
	return value;
}
public void setMaximumValue(double aDouble) {
	maximumValue = aDouble;
}
public void setMinimumValue(double aDouble) {
	minimumValue = aDouble;
}
public void setResolution(double aDouble) {
	resolution = aDouble;
}
public void setUnits(String aString) {
	units = aString;
}
public void setValue(double value) {
	double oldValue = fieldValue;
	// Rounding comes before clamping, so the range wins: with a maximum of 100 and resolution 0.1,
	// 100.07 rounds to 100.1 and is then clamped to 100.
	value = roundToResolution(value);
	value = forceInRange(value);
	fieldValue = value;
	// The hook sees the final value before listeners do; listeners receive the old and new values
	// as Double objects, and PropertyChangeSupport sends no event when the two are equal, although
	// the hook still runs.
	updateModelValue(value);
	firePropertyChange("value", Double.valueOf(oldValue),
			Double.valueOf(fieldValue));
}
/**
 * The default behavior here is to do nothing.
 * @param value double
 */
protected void updateModelValue(double value) {}
}
