package tek.swing.support;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JWindow;

/**
 * Top-level window of an application. The window built last is the application window that
 * getTekJWindow() returns.
 */
public class TekJWindow extends JWindow
{
	/**
	 * Static and shared by all instances. Every constructor overwrites it and nothing clears it.
	 */
	private static Window fieldTekJWindow = null;

	public TekJWindow()
	{
		super();
		// Set after super() returns; the last window built wins.
		fieldTekJWindow = this;
	}
	public TekJWindow(Frame owner)
	{
		super(owner);
		fieldTekJWindow = this;
	}
	public TekJWindow(Window owner)
	{
		super(owner);
		fieldTekJWindow = this;
	}
	/**
	 * Returns the application window, or null while none has been built.
	 */
	public static Window getTekJWindow()
	{
		return fieldTekJWindow;
	}
}
