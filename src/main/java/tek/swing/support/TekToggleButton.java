package tek.swing.support;

import javax.swing.JToggleButton;

/**
 * Toggle button of the widget set; besides the usual caption it can show two centred lines
 * of text.
 */
public class TekToggleButton extends JToggleButton
{
	public TekToggleButton()
	{
		super();
	}
	/**
	 * Shows topText above bottomText, both centred. The pair replaces the current caption.
	 */
	public void setText(String topText, String bottomText)
	{
		// As in TekPushButton, "<" or "&" in the texts is read as HTML.
		setText("<html><center>" + topText + "<br>" + bottomText + "</center></html>");
	}
}
