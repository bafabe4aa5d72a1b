/*
 * Extends TekPushButton into a button with black text, framed by a raised medium-blue bevel, that
 * can show two centered lines of text. Only the background reacts to state: under the Phoenix look
 * and feel a pressed, armed button turns white, and otherwise the inherited background is used.
 * The two-argument setText replaces the button's own text with two stacked JLabel children, and
 * setEnabled passes the enabled state on to such children.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekBorderedPushButton extends TekPushButton
{
	public TekBorderedPushButton() 
	{
		super();
		initialize();
	}
	public TekBorderedPushButton(String text) 
	{
		super(text);
		initialize();
	}
	public TekBorderedPushButton(String text, Icon icon) 
	{
		super(text, icon);
		initialize();
	}
	public TekBorderedPushButton(Icon icon) 
	{
		super(icon);
		initialize();
	}
	public Color getBackground() 
	{
		Color returnValue = null;
		if ( getModel().isPressed() && getModel().isArmed() && (UIManager.getLookAndFeel().getID().equals("Phoenix"))) 
		{
			returnValue = PhoenixLookAndFeel.PHX_WHITE;
		
		} 
		else 
		{
			// When not pressed, this defers to TekPushButton's getBackground.
			returnValue = super.getBackground();
		}
		return returnValue;
	}
	public Border getBorder() 
	{
		Border returnValue = null;
		// Both branches build the same raised two-color bevel, so pressing changes only the
		// background, not the border.
		if ( getModel().isPressed() && getModel().isArmed() && (UIManager.getLookAndFeel().getID().equals("Phoenix"))) 
		{
			returnValue = new BevelBorder(BevelBorder.RAISED, PhoenixLookAndFeel.PHX_MED_BLUE,
			  PhoenixLookAndFeel.PHX_MED_BLUE );
		} 
		else 
		{
			returnValue = new BevelBorder(BevelBorder.RAISED, PhoenixLookAndFeel.PHX_MED_BLUE,
									  PhoenixLookAndFeel.PHX_MED_BLUE );
		}
		return returnValue;
	}
	
	/**
	 * Always black, whatever the button state or look and feel.
	 */
	public Color getForeground() 
	{
		return PhoenixLookAndFeel.PHX_BLACK;
	}
	
	protected void initialize() 
	{
		setSizeToStandard();
		setMargin(new Insets(2,2,2,2));
		// The placeholder appears only when the constructor was given no text; a later two-line
		// setText empties the text, but initialize has already run by then.
		if (getText() == null || getText().length() == 0) setText("?????");
		setHorizontalTextPosition(LEFT);
		setAlignmentX(0.5f);
		setHorizontalAlignment(0);
		setFocusPainted(false);
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		// Without this loop the labels added by setText(String, String) would stay enabled when
		// the button is disabled.
		Component c[] = getComponents();
		for(int i = 0; i < c.length; i++)
		{
			c[i].setEnabled(b);
		}
		
	}
	public void setSizeToSmall()
    {
		Dimension aDim = DisplayCharacteristics.getSmallButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}
	public void setSizeToSquare()
	{
		Dimension aDim = DisplayCharacteristics.getSquareButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}
	public void setSizeToStandard()
    {
		Dimension aDim = DisplayCharacteristics.getStandardButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}
	/**
	 * Each call replaces the labels of an earlier call with two new ones; GridLayout(0,1) stacks
	 * them in one column. The plain text is cleared so it does not draw under the labels.
	 */
	public void setText(String topText, String bottomText)
    {
		super.setText("");
		removeAll();
		GridLayout layout = new GridLayout(0,1);
		setLayout(layout);
		JLabel topLabel = new JLabel(topText);
		// The labels use fixed black, the same as getForeground, and do not change with the
		// button's pressed state.
		topLabel.setForeground(Color.black);
		topLabel.setHorizontalAlignment(JLabel.CENTER);
		add(topLabel);
		
		JLabel bottomLabel = new JLabel(bottomText);
		bottomLabel.setForeground(Color.black);
		bottomLabel.setHorizontalAlignment(JLabel.CENTER);
		add(bottomLabel);
	}
}
