package tek.swing.support;

import java.awt.Graphics;

import javax.swing.JMenuBar;

/**
 * Menu bar of the widget set. A small cup is drawn at its right end unless it is hidden
 * with setCupVisible(false).
 */
public class TekMenuBar extends JMenuBar
{
	private boolean fieldCupVisible = true;

	public TekMenuBar()
	{
		super();
	}
	/**
	 * Draws the bar, then the cup (body and handle, 12 x 10 pixels) right-aligned and centred
	 * vertically, in the bar's foreground color.
	 */
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (fieldCupVisible)
		{
			// The cup spans 12 pixels: a body 8 wide at x..x+7 and a handle at x+8..x+11. 18
			// leaves a 6-pixel margin at the right.
			int x = getWidth() - 18;
			// A bar 30 high gives y = 10, so the body covers rows 10 to 19.
			int y = (getHeight() - 10) / 2;
			g.setColor(getForeground());
			g.fillRect(x, y, 8, 10);
			g.drawRect(x + 8, y + 2, 3, 4);
		}
	}
	/**
	 * Shows or hides the cup.
	 */
	public void setCupVisible(boolean visible)
	{
		fieldCupVisible = visible;
		// Repaints so the change shows at once.
		repaint();
	}
}
