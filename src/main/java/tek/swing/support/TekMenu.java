package tek.swing.support;

import javax.swing.JMenu;

/**
 * Menu of the widget set.
 */
public class TekMenu extends JMenu
{
	/**
	 * Pass-through to JMenu.
	 */
	public TekMenu(String text)
	{
		super(text);
	}
}
