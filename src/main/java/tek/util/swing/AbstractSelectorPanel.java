package tek.util.swing;

import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import tek.swing.support.TekToggleButton;

/**
 * Titled panel with four toggle buttons numbered 1 to 4, of which at most one is selected.
 * Subclasses set the title and decorate the buttons.
 */
public abstract class AbstractSelectorPanel extends JPanel
{
	/**
	 * Index 0 holds button 1; getButton converts the 1-based number.
	 */
	private AbstractButton[] buttons = new AbstractButton[4];
	/**
	 * Allows at most one selected button; clicking the selected one again leaves it selected.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();
	private TitledBorder titledBorder = null;

	public AbstractSelectorPanel()
	{
		super();
		initialize();
	}
	public AbstractSelectorPanel(LayoutManager layout)
	{
		super(layout);
		initialize();
	}
	public AbstractSelectorPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		initialize();
	}
	public AbstractSelectorPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		initialize();
	}
	/**
	 * Returns the button with the given number, 1 to 4.
	 */
	public AbstractButton getButton(int number)
	{
		// A number outside 1 to 4 throws ArrayIndexOutOfBoundsException.
		return buttons[number - 1];
	}
	/**
	 * Builds the titled border and the four buttons, numbered in the order they are added.
	 */
	private void initialize()
	{
		// Empty title until setTitle; the font and colour come from the look and feel's defaults.
		titledBorder = new TitledBorder(new EtchedBorder(), "", TitledBorder.LEADING, TitledBorder.TOP,
			UIManager.getFont("LabelledPanel.font"), UIManager.getColor("Label.foreground"));
		setBorder(titledBorder);
		for (int i = 0; i < buttons.length; i++)
		{
			TekToggleButton button = new TekToggleButton();
			// Names "Button1" to "Button4" let the buttons be found by name.
			button.setName("Button" + (i + 1));
			button.setText(Integer.toString(i + 1));
			buttons[i] = button;
			buttonGroup.add(button);
			add(button);
		}
	}
	/**
	 * Sets the text shown in the border.
	 */
	public void setTitle(String title)
	{
		titledBorder.setTitle(title);
		repaint();
	}
}
