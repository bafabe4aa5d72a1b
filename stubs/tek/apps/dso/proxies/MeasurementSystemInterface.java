/* Stand-in for the oscilloscope software's proxy API: the measurement system. */
package tek.apps.dso.proxies;

/**
 * The immediate measurement of the scope.
 */
public interface MeasurementSystemInterface
{
	/**
	 * The immediate measurement of the set type on the set source.
	 */
	public double getImmediateValue();

	public void setGatingState(String state);

	public void setImmediateSource1(String source);

	public void setImmediateType(String type);

	public void setMethod(String method);
}
