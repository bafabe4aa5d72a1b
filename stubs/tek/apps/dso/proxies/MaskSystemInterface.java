/* Stand-in for the oscilloscope software's proxy API: the mask testing system. */
package tek.apps.dso.proxies;

/**
 * Mask testing settings of the scope.
 */
public interface MaskSystemInterface
{
	public void setMaskDisplay(boolean state);

	public void setMaskStandard(String standard);
}
