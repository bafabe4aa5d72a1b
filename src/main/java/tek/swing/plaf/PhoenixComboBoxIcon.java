package tek.swing.plaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The arrow of a Phoenix combo box: a downward triangle, 10 x 5 pixels, drawn in the
 * component's foreground color (grey when the component is disabled).
 */
public class PhoenixComboBoxIcon implements Icon, java.io.Serializable
{
	public int getIconHeight()
	{
		return 5;
	}
	public int getIconWidth()
	{
		return 10;
	}
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		g.setColor(c.isEnabled() ? c.getForeground() : PhoenixLookAndFeel.PHX_DARK_GRAY);
		for (int row = 0; row < 5; row++)
		{
			// Each row is one pixel shorter at both ends. Row 0 spans x to x+9 and row 4 spans x+4
			// to x+5, giving 10 x 5.
			g.drawLine(x + row, y + row, x + 9 - row, y + row);
		}
	}
}
