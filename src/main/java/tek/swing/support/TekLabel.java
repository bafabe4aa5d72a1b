package tek.swing.support;

import javax.swing.JLabel;

/**
 * Label of the widget set.
 */
public class TekLabel extends JLabel
{
	/**
	 * Pass-through to JLabel; the text starts empty.
	 */
	public TekLabel()
	{
		super();
	}
	public TekLabel(String text)
	{
		super(text);
	}
}
