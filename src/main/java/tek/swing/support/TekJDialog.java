/*
 * Swing dialog of the widget set, with nine constructors that each pass the owner (a Dialog or a
 * Frame), title and modality straight to the matching JDialog constructor and add nothing of their
 * own.
 */
package tek.swing.support;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog of the widget set.
 */
public class TekJDialog extends JDialog
{
	/**
	 * With no owner given, JDialog supplies a shared hidden frame as the owner.
	 */
	public TekJDialog()
	{
		super();
	}
	public TekJDialog(Dialog owner)
	{
		super(owner);
	}
	public TekJDialog(Dialog owner, String title)
	{
		super(owner, title);
	}
	public TekJDialog(Dialog owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}
	public TekJDialog(Dialog owner, boolean modal)
	{
		super(owner, modal);
	}
	public TekJDialog(Frame owner)
	{
		super(owner);
	}
	public TekJDialog(Frame owner, String title)
	{
		super(owner, title);
	}
	public TekJDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
	}
	public TekJDialog(Frame owner, boolean modal)
	{
		super(owner, modal);
	}
}
