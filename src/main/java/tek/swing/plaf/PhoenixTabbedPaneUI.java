package tek.swing.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * Tabbed pane delegate of the Phoenix look and feel; the tab colors and font come from the
 * "TabbedPane.*" defaults that PhoenixLookAndFeel sets.
 */
public class PhoenixTabbedPaneUI extends MetalTabbedPaneUI
{
	/**
	 * UIManager finds this static method by reflection, so its signature must stay.
	 */
	public static ComponentUI createUI(JComponent c)
	{
		return new PhoenixTabbedPaneUI();
	}
}
