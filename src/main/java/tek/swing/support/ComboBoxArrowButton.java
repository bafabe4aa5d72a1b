package tek.swing.support;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * The arrow button of a combo box: shows the icon and, unless iconOnly, the selected value
 * painted with the combo box's renderer.
 */
public class ComboBoxArrowButton extends MetalComboBoxButton
{
	public ComboBoxArrowButton(JComboBox comboBox, Icon icon, boolean iconOnly, CellRendererPane rendererPane, JList list)
	{
		// Every argument goes to MetalComboBoxButton unchanged; this class adds no state.
		super(comboBox, icon, iconOnly, rendererPane, list);
	}
}
