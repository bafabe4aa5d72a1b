package tek.swing.support;

import javax.swing.JMenuItem;

/**
 * Menu item of the widget set.
 */
public class TekMenuItem extends JMenuItem
{
	/**
	 * Pass-through to JMenuItem.
	 */
	public TekMenuItem()
	{
		super();
	}
	public TekMenuItem(String text)
	{
		super(text);
	}
}
