/* Stand-in for the oscilloscope's waveform API: the base of a waveform record with its scales and offsets. */
package tek.api.tds.waveform;

/**
 * A waveform record's length and scales. Sample i is at time
 * <code>i * horizontalScale + horizontalOffset</code> and reads
 * <code>level * verticalScale - verticalOffset</code> volts. Scales start at 1.0, offsets and
 * length at 0.
 */
public abstract class Waveform
{
	private int fieldLength = 0;
	private double fieldHorizontalScale = 1.0;
	private double fieldHorizontalOffset = 0.0;
	private double fieldVerticalScale = 1.0;
	private double fieldVerticalOffset = 0.0;

	public int getLength()
	{
		return fieldLength;
	}

	public void setLength(int newLength)
	{
		fieldLength = newLength;
	}

	public double getHorizontalScale()
	{
		return fieldHorizontalScale;
	}

	public void setHorizontalScale(double newHorizontalScale)
	{
		fieldHorizontalScale = newHorizontalScale;
	}

	public double getHorizontalOffset()
	{
		return fieldHorizontalOffset;
	}

	public void setHorizontalOffset(double newHorizontalOffset)
	{
		fieldHorizontalOffset = newHorizontalOffset;
	}

	public double getVerticalScale()
	{
		return fieldVerticalScale;
	}

	public void setVerticalScale(double newVerticalScale)
	{
		fieldVerticalScale = newVerticalScale;
	}

	public double getVerticalOffset()
	{
		return fieldVerticalOffset;
	}

	public void setVerticalOffset(double newVerticalOffset)
	{
		fieldVerticalOffset = newVerticalOffset;
	}
}
