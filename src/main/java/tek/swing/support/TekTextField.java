package tek.swing.support;

import javax.swing.JTextField;

/**
 * Text field of the widget set.
 */
public class TekTextField extends JTextField
{
	/**
	 * Starts empty with zero columns, so its width comes from the layout or its text.
	 */
	public TekTextField()
	{
		super();
	}
}
