package tek.swing.support;

import java.awt.Dimension;

/**
 * Button sizes of the widget set for the current display: the VGA sizes, scaled by
 * ModeConstants.XGA_FACTOR on an XVGA display.
 */
public class DisplayCharacteristics
{
	/**
	 * Scales a VGA size to the current display.
	 */
	private static Dimension forDisplay(int width, int height)
	{
		// Each call builds a new Dimension, so callers may change it. Scaled sizes are truncated
		// to whole pixels by the int cast.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
			return new Dimension((int)(width * ModeConstants.XGA_FACTOR), (int)(height * ModeConstants.XGA_FACTOR));
		return new Dimension(width, height);
	}
	/**
	 * 47 x 30 on VGA.
	 */
	public static Dimension getSmallButtonDimension()
	{
		return forDisplay(47, 30);
	}
	/**
	 * 30 x 30 on VGA.
	 */
	public static Dimension getSquareButtonDimension()
	{
		return forDisplay(30, 30);
	}
	/**
	 * 60 x 30 on VGA.
	 */
	public static Dimension getStandardButtonDimension()
	{
		return forDisplay(60, 30);
	}
}
