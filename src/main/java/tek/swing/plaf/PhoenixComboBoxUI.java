package tek.swing.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;

import tek.swing.support.ComboBoxArrowButton;

/**
 * Combo box UI that keeps one of two bevel borders installed, lowered while focused with the popup
 * open and raised otherwise, and paints the closed value in selection colors.
 */
public class PhoenixComboBoxUI extends BasicComboBoxUI
{
    /**
     * True means the raised border2 is installed, false the lowered border1. It starts false, so
     * the first paint with the popup closed installs border2.
     */
    protected boolean borderState;

    protected Border border1 = null;

    protected Border border2 = null;

    /**
     * Provides a PhoenixLookAndFeel custom ArrowButton.
     * 
     * @return JButton
     */
    protected JButton createArrowButton()
    {
    	// These colors match the closed-popup state that setPopupVisible(false) sets, so the
    	// button looks right before the popup is ever opened.
    	ComboBoxArrowButton aComboBoxButton = new ComboBoxArrowButton(comboBox,new PhoenixComboBoxIcon(),
                                                 comboBox.isEditable(),currentValuePane,
                                                 listBox);
        aComboBoxButton.setMargin(new Insets(0, 1, 1, 3));
        aComboBoxButton.setForeground(UIManager.getColor("ComboBox.selectionForeground"));
        aComboBoxButton.setBackground(UIManager.getColor("ComboBox.selectionBackground"));
        return aComboBoxButton;
    }

    /**
     * This method creates a list cell renderer for a combo box
     * 
     * @return ListCellRenderer
     */
    protected ListCellRenderer createRenderer()
    {
        // The cast holds only while the inherited renderer is a BasicComboBoxRenderer.
        BasicComboBoxRenderer theRenderer = (BasicComboBoxRenderer)super.createRenderer();
        theRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        theRenderer.setHorizontalTextPosition(SwingConstants.CENTER);
        return theRenderer;
    }

    /**
     * Creates a ComboBox UI for this L&F.
     * 
     * @param c JComponent
     * @return javax.swing.plaf.ComponentUI
     */
    public static ComponentUI createUI(JComponent c)
    {
        PhoenixComboBoxUI aUI = new PhoenixComboBoxUI();
        return aUI;
    }

    /**
     * Returns the LookAndFeel border.
     * 
     * @return javax.swing.border.Border
     */
    public Border getBorder1()
    {
    	// Built on first use and reused on every later paint. Passing null to setBorder1 brings
    	// back this default on the next call.
    	if (border1 == null)
    	{
    		border1 = new BevelBorder(BevelBorder.LOWERED,PhoenixLookAndFeel.PHX_LIGHT_BLUE,
    						  PhoenixLookAndFeel.PHX_WHITE,PhoenixLookAndFeel.PHX_DARK_BLUE,
    						  PhoenixLookAndFeel.PHX_BLACK);
    	}
    	return border1;
    }

    /**
     * Returns the LookAndFeel border.
     * 
     * @return javax.swing.border.Border
     */
    public Border getBorder2()
    {
    	// Built on first use like border1, with its own shading colors.
    	if (border2 == null)
    	{
    		border2 = new BevelBorder(BevelBorder.RAISED,PhoenixLookAndFeel.PHX_LIGHT_BLUE,
    										   PhoenixLookAndFeel.PHX_LIGHT_BLUE,
    										   PhoenixLookAndFeel.PHX_BLACK,
    										   PhoenixLookAndFeel.PHX_DARK_BLUE);
    	}
    	return border2;
    }

    /**
     * Returns whether combo box border is in the "lowered" or "raised" state.
     * 
     * @return boolean
     */
    public boolean isBorderState()
    {
    	return borderState;
    }

    /**
     * Repaints the arrow button and switches the border depending on focus and popup visibility.
     * 
     * @see javax.swing.plaf.basic.BasicComboBoxUI#paint(Graphics g, JComponent c)
     */
    public void paint(Graphics g, JComponent c)
    {
        // The border swap runs after the inherited paint, so a new border shows from the next
        // paint. The state flag keeps setBorder from being called on every paint, since setBorder
        // revalidates and repaints when the border changes.
        super.paint(g, c);
        if (!comboBox.isEditable())
        {
            arrowButton.repaint();
        }
        // Lowered only when both conditions hold. Losing focus or closing the popup returns it to
        // raised.
        if (hasFocus && isPopupVisible(comboBox))
        {
            if (isBorderState())
            {
                comboBox.setBorder(getBorder1());
            }
            setBorderState(false);
        }
        else
        {
            if (!isBorderState())
            {
                comboBox.setBorder(getBorder2());
            }
            setBorderState(true);
        }
    }

    /**
     * Paints the currently selected item using the combo box colors.
     * 
     * @see javax.swing.plaf.basic.BasicComboBoxUI#paintCurrentValue(Graphics g, Rectangle bounds,
     *      boolean hasFocus)
     */
    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus)
    {
        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;
        // With no selection nothing is drawn over the background painted by
        // paintCurrentValueBackground.
        if (comboBox.getSelectedIndex() == -1)
        {
            return;
        }
        if (hasFocus && !isPopupVisible(comboBox))
        {
            // Index -1 asks the renderer for the display-area cell, not a list row. It is drawn as
            // selected only when focused with the popup closed.
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, true,
                    false);
        }
        else
        {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false,
                    false);
        }
        // Font and colors are set on every paint because the renderer component may be shared with
        // the popup list.
        c.setFont(comboBox.getFont());
        // These colors override whatever the renderer chose. Closed, the value uses selection
        // colors like the arrow button; open, it uses the plain combo colors.
        if (!isPopupVisible(comboBox))
        {
            c.setForeground(UIManager.getColor("ComboBox.selectionForeground"));
            c.setBackground(UIManager.getColor("ComboBox.selectionBackground"));
        }
        else
        {
            if (!comboBox.isEnabled())
            {
                c.setForeground(UIManager.getColor("ComboBox.foreground"));
                c.setBackground(UIManager.getColor("ComboBox.background"));
            }
            else
            {
                c.setForeground(UIManager.getColor("ComboBox.foreground"));
                c.setBackground(UIManager.getColor("ComboBox.background"));
            }
        }
        currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width,
                bounds.height);
    }

    /**
     * paintCurrentValueBackground
     * 
     * @param g Graphics
     * @param bounds Rectangle
     * @param hasFocus boolean
     */
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus)
    {
        // The previous color is restored afterwards so later painting with g is unaffected.
        Color t = g.getColor();
        if (comboBox.isPopupVisible())
        {
            g.setColor(UIManager.getColor("ComboBox.background"));
        }
        else
        {
            g.setColor(UIManager.getColor("ComboBox.selectionBackground"));
        }
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(t);
    }

    /**
     * Sets the LookAndFeel border.
     * 
     * @param newBorder1 javax.swing.border.Border
     */
    public void setBorder1(Border newBorder1)
    {
    	border1 = newBorder1;
    }

    /**
     * Sets the LookAndFeel border.
     * 
     * @param newBorder2 javax.swing.border.Border
     */
    public void setBorder2(Border newBorder2)
    {
    	border2 = newBorder2;
    }

    /**
     * Sets whether combo box border is in the "lowered" or "raised" state.
     * 
     * @param newBorderState boolean
     */
    public void setBorderState(boolean newBorderState)
    {
    	borderState = newBorderState;
    }

    /**
     * Shows or hides the popup and recolors the arrow button accordingly.
     * 
     * @see javax.swing.plaf.basic.BasicComboBoxUI#setPopupVisible(JComboBox c, boolean v)
     */
    public void setPopupVisible(JComboBox c, boolean v)
    {
        // Arrow button colors follow popup state: plain foreground and background while open,
        // selection colors while closed, matching paintCurrentValue.
        if (v)
        {
            popup.show();
            arrowButton.setForeground(UIManager.getColor("ComboBox.foreground"));
            arrowButton.setBackground(UIManager.getColor("ComboBox.background"));
        }
        else
        {
            popup.hide();
            arrowButton.setForeground(UIManager.getColor("ComboBox.selectionForeground"));
            arrowButton.setBackground(UIManager.getColor("ComboBox.selectionBackground"));
        }
        arrowButton.repaint();
    }
}
