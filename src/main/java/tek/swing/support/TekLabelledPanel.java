package tek.swing.support;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel framed by an etched border that carries a title. The title uses the look and feel's
 * "LabelledPanel.font" and label color until setForeground picks another color.
 */
public class TekLabelledPanel extends JPanel
{
	private TitledBorder titledBorder = null;

	public TekLabelledPanel()
	{
		super();
		// The font and color are read once. A null font or color lets TitledBorder use its own
		// default.
		titledBorder = new TitledBorder(new EtchedBorder(), "", TitledBorder.LEADING, TitledBorder.TOP,
			UIManager.getFont("LabelledPanel.font"), UIManager.getColor("Label.foreground"));
		setBorder(titledBorder);
	}
	/**
	 * Also colors the title. JPanel's constructor calls this before the border exists.
	 */
	public void setForeground(Color fg)
	{
		super.setForeground(fg);
		// Null only during JPanel's constructor.
		if (titledBorder != null)
		{
			titledBorder.setTitleColor(fg);
			repaint();
		}
	}
	/**
	 * Sets the text shown in the border.
	 */
	public void setTitle(String title)
	{
		// Never null after construction.
		titledBorder.setTitle(title);
		repaint();
	}
}
