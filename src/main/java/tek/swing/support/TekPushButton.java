package tek.swing.support;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Push button of the widget set; besides the usual caption it can show two centred lines
 * of text.
 */
public class TekPushButton extends JButton
{
	public TekPushButton()
	{
		super();
	}
	public TekPushButton(Icon icon)
	{
		super(icon);
	}
	public TekPushButton(String text)
	{
		super(text);
	}
	public TekPushButton(String text, Icon icon)
	{
		super(text, icon);
	}
	/**
	 * Shows topText above bottomText, both centred. The pair replaces the current caption.
	 */
	public void setText(String topText, String bottomText)
	{
		// The texts go into HTML as they are, so "<" or "&" in them is read as markup.
		setText("<html><center>" + topText + "<br>" + bottomText + "</center></html>");
	}
}
