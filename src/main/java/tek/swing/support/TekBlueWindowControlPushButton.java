/*
 * Provides a Swing push button whose colors and border come from fixed Phoenix palette values,
 * computed on every call rather than stored. When the button is pressed and armed and the active
 * look and feel's ID is "Phoenix", it shows a white background, black text and a lowered bevel;
 * otherwise it shows medium blue, white text and a raised bevel. Every constructor runs
 * initialize, which fixes the size through DisplayCharacteristics and sets margins and alignment.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekBlueWindowControlPushButton extends JButton 
{
	public TekBlueWindowControlPushButton() 
	{
		super();
		initialize();
	}
	
	public TekBlueWindowControlPushButton(String text) 
	{
		super(text);
		initialize();
	}
	
	public TekBlueWindowControlPushButton(String text, Icon icon) 
	{
		super(text, icon);
		initialize();
	}
	
	public TekBlueWindowControlPushButton(Icon icon) 
	{
		super(icon);
		initialize();
	}
	
	/**
	 * This override never reads a color passed to setBackground; pressed and armed are both true
	 * while the button is held down, for example by the mouse over it.
	 */
	public Color getBackground() 
	{
		Color returnValue = null;
		if ( getModel().isPressed() && getModel().isArmed() && (UIManager.getLookAndFeel().getID().equals("Phoenix"))) 
		{
			returnValue = PhoenixLookAndFeel.PHX_WHITE;
		} 
		else 
		{
			returnValue =	PhoenixLookAndFeel.PHX_MED_BLUE;
		}
		return returnValue;
	}
	
	/**
	 * A new BevelBorder is built on each call, and because the look-and-feel ID is checked each
	 * time, any other look and feel always gets the raised blue bevel.
	 */
	public Border getBorder() 
	{
		Border returnValue = null;
		if ( getModel().isPressed() && getModel().isArmed() && (UIManager.getLookAndFeel().getID().equals("Phoenix"))) 
		{
			returnValue = new BevelBorder(BevelBorder.LOWERED, PhoenixLookAndFeel.PHX_LIGHT_BLUE,
			PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_MED_GRAY, PhoenixLookAndFeel.PHX_BLACK);
		} 
		else 
		{
			returnValue = new BevelBorder(BevelBorder.RAISED, PhoenixLookAndFeel.PHX_LIGHT_BLUE,
			PhoenixLookAndFeel.PHX_MED_BLUE, PhoenixLookAndFeel.PHX_BLACK, PhoenixLookAndFeel.PHX_DARK_BLUE);
		}
		return returnValue;
	}
	
	/**
	 * Same condition as getBackground, so text and background swap together: black on white when
	 * pressed, white on blue otherwise.
	 */
	public Color getForeground() 
	{
		Color returnValue = null;
		if ( getModel().isPressed() && getModel().isArmed() && (UIManager.getLookAndFeel().getID().equals("Phoenix"))) 
		{
			returnValue = PhoenixLookAndFeel.PHX_BLACK;
		} 
		else 
		{
			returnValue = PhoenixLookAndFeel.PHX_WHITE;
		}
		return returnValue;
	}
	
	/**
	 * Protected, and called from every constructor, so subclasses that override it change how
	 * every instance starts. The placeholder text is set only when the constructor was given no
	 * text.
	 */
	protected void initialize() 
	{
		setSizeToStandard();
		setMargin(new Insets(2,2,2,2));
		if (getText() == null || getText().length() == 0) setText("?????");
		setHorizontalTextPosition(LEFT);
		setAlignmentX(0.5f);
		setHorizontalAlignment(0);
		setFocusPainted(false);
	}
	/**
	 * Minimum, preferred and maximum all get the same dimension, so layout managers that honor
	 * them keep the button at that fixed size.
	 */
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
}
