/*
 * Stand-in for com.borland.jbcl.layout.BoxLayout2 of the JBuilder class library, which no
 * registry serves. It hands on to javax.swing.BoxLayout.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

import javax.swing.BoxLayout;

/**
 * A BoxLayout along BoxLayout.X_AXIS that can be built before its container is known: the first
 * container it lays out becomes its target.
 */
public class BoxLayout2 implements LayoutManager2, java.io.Serializable
{
	private BoxLayout boxLayout = null;

	public BoxLayout2()
	{
		super();
	}
	/**
	 * Returns the BoxLayout for the target, building it for the first target seen.
	 */
	private BoxLayout getBoxLayout(Container target)
	{
		if (boxLayout == null)
			boxLayout = new BoxLayout(target, BoxLayout.X_AXIS);
		return boxLayout;
	}
	public void addLayoutComponent(String name, Component comp)
	{
	}
	public void addLayoutComponent(Component comp, Object constraints)
	{
	}
	public void removeLayoutComponent(Component comp)
	{
	}
	public float getLayoutAlignmentX(Container target)
	{
		return getBoxLayout(target).getLayoutAlignmentX(target);
	}
	public float getLayoutAlignmentY(Container target)
	{
		return getBoxLayout(target).getLayoutAlignmentY(target);
	}
	public void invalidateLayout(Container target)
	{
		getBoxLayout(target).invalidateLayout(target);
	}
	public void layoutContainer(Container target)
	{
		getBoxLayout(target).layoutContainer(target);
	}
	public Dimension maximumLayoutSize(Container target)
	{
		return getBoxLayout(target).maximumLayoutSize(target);
	}
	public Dimension minimumLayoutSize(Container target)
	{
		return getBoxLayout(target).minimumLayoutSize(target);
	}
	public Dimension preferredLayoutSize(Container target)
	{
		return getBoxLayout(target).preferredLayoutSize(target);
	}
}
