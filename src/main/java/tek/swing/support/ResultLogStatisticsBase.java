/*
 * Builds a fixed-layout Swing panel for logging statistics to a file: an On/Off toggle, Clear and
 * Save Current buttons, two labels and a file chooser. Each child is created lazily by its getter,
 * so every call returns the same instance, and initialize adds them all and then registers one
 * shared listener. Clicks flow from IvjEventHandler through a connEtoC method into a public
 * *_ActionEvents method that subclasses can override. Directory and file name are read back from
 * the chooser, while the setters substitute defaults for null before pushing values into it.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

/**

This class represents the panel that is used to log the measurments statistics values to file.
 */
public class ResultLogStatisticsBase extends JPanel implements PropertyChangeListener
{


	//File and directory name used by the logging application.
	private String filename;
	/**
	 * Written only by setDirectory; getDirectory reads the chooser instead of this field.
	 */
	private String directory;
	protected final String defaultFile = "results.csv";
	private final String defaultDir = "c:\\jitterapp";

	//Private fields
	private TekPushButton ivjClearButton = null;
	private TekFileChooser ivjLogFileSelector = null;
	private TekLabel ivjloggingLabel = null;
	private TekToggleButton ivjlogOnOffButton = null;
	private TekLabel ivjLogStatisticsLabel = null;
	private TekPushButton ivjsaveCurrentButton = null;
	/**
	 * One listener instance shared by all three buttons; it tells them apart by event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements ActionListener
	{


		public void actionPerformed(ActionEvent e)
		{


			// The three checks are independent and compare by identity against the lazily built
			// buttons, so the getters must return the very instances that were registered in
			// initConnections.
			if ( e.getSource() == ResultLogStatisticsBase.this.getlogOnOffButton())
			{


				connEtoC1();

			}


			if ( e.getSource() == ResultLogStatisticsBase.this.getClearButton())
			{


				connEtoC2();

			}


			if ( e.getSource() == ResultLogStatisticsBase.this.getsaveCurrentButton())
			{


				connEtoC3();

			}
		}
	}

	/**

	ResultLogStatisticsBase constructor comment.
	 */
	public ResultLogStatisticsBase()
	{


		super();
		initialize();

	}

	/**

	ResultLogStatisticsBase constructor comment.

	@param layout java.awt.LayoutManager
	 */
	public ResultLogStatisticsBase(LayoutManager layout)
	{


		super(layout);

	}

	/**

	ResultLogStatisticsBase constructor comment.

	@param layout java.awt.LayoutManager
	@param isDoubleBuffered boolean
	 */
	public ResultLogStatisticsBase(LayoutManager layout, boolean isDoubleBuffered)
	{


		super(layout, isDoubleBuffered);

	}

	/**

	ResultLogStatisticsBase constructor comment.

	@param isDoubleBuffered boolean
	 */
	public ResultLogStatisticsBase(boolean isDoubleBuffered)
	{


		super(isDoubleBuffered);

	}

	/**
	 * Empty here, so Clear has no effect unless a subclass overrides this; connEtoC2 reaches an
	 * override through normal dynamic dispatch.
	 */
	public void clearButton_ActionEvents()
	{




	}

	/**

	connEtoC1: (logOnOffButton.action. actionPerformed(java.awt.event.ActionEvent) --> ResultLogStatisticsBase.logOnOffButton_ActionEvents()V)
	 */
	private void connEtoC1()
	{


		// Any Throwable from the action method is passed to handleException, whose body is empty,
		// so it never reaches the event dispatch thread.
		try
		{


			this.logOnOffButton_ActionEvents();

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}

	/**

	connEtoC2: (clearButton.action. actionPerformed(java.awt.event.ActionEvent) --> ResultLogStatisticsBase.clearButton_ActionEvents()V)
	 */
	private void connEtoC2()
	{


		try
		{


			this.clearButton_ActionEvents();

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}

	/**

	connEtoC3: (saveCurrentButton.action. actionPerformed(java.awt.event.ActionEvent) --> ResultLogStatisticsBase.saveCurrentButton_ActionEvents()V)
	 */
	private void connEtoC3()
	{


		try
		{


			this.saveCurrentButton_ActionEvents();

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}

	/**

	Return the clearButton property value.

	@return tek.swing.support.TekPushButton
	 */
	private TekPushButton getClearButton()
	{


		if ( ivjClearButton == null)
		{


			try
			{


				ivjClearButton = new TekPushButton();
				ivjClearButton.setName("ClearButton");
				ivjClearButton.setFocusPainted(false);
				// 2 is SwingConstants.LEFT, placing the text left of any icon.
				ivjClearButton.setHorizontalTextPosition(2);
				ivjClearButton.setActionCommand("Clear");
				ivjClearButton.setBounds(new Rectangle(228, 117, 63, 30));

				ivjClearButton.setMargin(new Insets(2, 2,2, 2));
				ivjClearButton.setMinimumSize(new Dimension(47,30));


				// With the panel's null layout these bounds decide placement; the minimum and
				// maximum sizes set here are not used for positioning.
				ivjClearButton.setBounds(228, 117, 63, 30);
				ivjClearButton.setLocation(new Point(228, 117));
				ivjClearButton.setText("Clear");
				ivjClearButton.setMaximumSize(new Dimension(47,30));
				ivjClearButton.setAlignmentX(0.5f);

			}
			catch ( java.lang.Throwable ivjExc)
			{


				handleException(ivjExc);

			}
		}
		return ivjClearButton;

	}

protected String getDirectory()
{


	// The chooser's chosen directory is the source of truth, not the directory field.
	StringBuffer tmpDirectory = new StringBuffer(getLogFileSelector().getDirChosen());

	// append a trailing file separator if missing
	if (!tmpDirectory.substring(tmpDirectory.length()-1).equals(System.getProperty("file.separator")) )
		tmpDirectory.append(System.getProperty("file.separator"));

	return tmpDirectory.toString();
}

	/**

	Return the filename property value.

	@return java.lang.String
	 */
protected String getFilename()
{


	return getLogFileSelector().getFileChosen();
}

/**

	Return the fileSelector property value.

	@return TekFileChooser
	 */
public TekFileChooser getFileSelector()
{


	// Public accessor over the protected lazy getter, so outside callers get the same chooser
	// instance that the panel displays.
	return getLogFileSelector();
}

/**

	Return the LogFileSelector property value.

	@return tek.swing.support.TekFileChooser
	*/
protected TekFileChooser getLogFileSelector()
{


	// Created once; later calls return this instance even if construction threw partway, in which
	// case it may be left partly configured.
	if ( ivjLogFileSelector == null)
	{


		try
		{


			ivjLogFileSelector = new TekFileChooser();
			ivjLogFileSelector.setName("LogFileSelector");
			ivjLogFileSelector.setLocation( new Point(165, 56));

				ivjLogFileSelector.setInitialDirPath("c:\\temp");
				ivjLogFileSelector.setBounds( new Rectangle(165, 56, 286, 48));
				ivjLogFileSelector.setType( 1);
				ivjLogFileSelector.setBounds(165, 56, 286, 48);
				ivjLogFileSelector.setMinimumSize(new Dimension(286,48));
				ivjLogFileSelector.setLabelStr("Log file name:");
				ivjLogFileSelector.setInitialDirPath("c:\\temp");

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}
	return ivjLogFileSelector;

}

/**

	Return the loggingLabel property value.

	@return tek.swing.support.TekLabel
	 */
private TekLabel getloggingLabel()
{


	if ( ivjloggingLabel == null)
	{


		try
		{


			ivjloggingLabel = new TekLabel();
			ivjloggingLabel.setName("loggingLabel");
			ivjloggingLabel.setHorizontalTextPosition(0);
			ivjloggingLabel.setBounds(new Rectangle(47, 47, 70, 22));
			ivjloggingLabel.setBounds(47, 47, 70, 22);
			ivjloggingLabel.setMinimumSize(new Dimension(52,16));
				ivjloggingLabel.setLocation(new Point(47, 47));
				ivjloggingLabel.setText("Logging");
				ivjloggingLabel.setMaximumSize(new Dimension(52,16));
				ivjloggingLabel.setForeground( new Color(226, 226, 226));
				// Style 1 is Font.BOLD; with horizontal alignment 0 (SwingConstants.CENTER) the
				// text is centred within the 70-pixel-wide bounds.
				ivjloggingLabel.setFont( new Font("Arial", 1, 13));
				ivjloggingLabel.setAlignmentX(0.5f);
				ivjloggingLabel.setHorizontalAlignment(0);

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}
	return ivjloggingLabel;

}

/**

	Return the logOnOffButton property value.

	@return tek.swing.support.TekToggleButton
	 */
protected TekToggleButton getlogOnOffButton()
{


	if ( ivjlogOnOffButton == null)
	{


		try
		{


			ivjlogOnOffButton = new TekToggleButton();
			ivjlogOnOffButton.setName("logOnOffButton");
			ivjlogOnOffButton.setFocusPainted(false);
			// The action command stays "Off" permanently; only the visible text follows the
			// selection state.
			ivjlogOnOffButton.setActionCommand("Off");
			ivjlogOnOffButton.setHorizontalTextPosition(2);
			ivjlogOnOffButton.setBounds(new Rectangle(52, 71, 63, 30));
			ivjlogOnOffButton.setMargin(new Insets(2, 2,2, 2));
			ivjlogOnOffButton.setMinimumSize(new Dimension(47,30));


			ivjlogOnOffButton.setBounds(52, 71, 63, 30);
			ivjlogOnOffButton.setLocation(new Point(52, 71));
			ivjlogOnOffButton.setText("Off");
			ivjlogOnOffButton.setMaximumSize(new Dimension(47,30));
			ivjlogOnOffButton.setAlignmentX(0.5f);

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}
	return ivjlogOnOffButton;

}

/**

	Return the LogStatisticsLabel property value.

	@return tek.swing.support.TekLabel
	 */
private TekLabel getLogStatisticsLabel()
{


	if ( ivjLogStatisticsLabel == null)
	{


		try
		{


			ivjLogStatisticsLabel = new TekLabel();
			ivjLogStatisticsLabel.setName("LogStatisticsLabel");
			ivjLogStatisticsLabel.setHorizontalTextPosition(0);
			ivjLogStatisticsLabel.setBounds(new Rectangle(200, 11, 102, 22));
			ivjLogStatisticsLabel.setBounds(200, 11, 102, 22);
			ivjLogStatisticsLabel.setMinimumSize(new Dimension(84,16));
				ivjLogStatisticsLabel.setLocation(new Point(200, 11));
				ivjLogStatisticsLabel.setText("Log Statistics");
				ivjLogStatisticsLabel.setMaximumSize(new Dimension(84,16));
				ivjLogStatisticsLabel.setForeground( new Color(226, 226, 226));
				ivjLogStatisticsLabel.setFont( new Font("Arial", 1, 13));
				ivjLogStatisticsLabel.setAlignmentX(0.5f);
				ivjLogStatisticsLabel.setHorizontalAlignment(0);

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}
	return ivjLogStatisticsLabel;

}

/**

	Return the saveCurrentButton property value.

	@return tek.swing.support.TekPushButton
	 */
private TekPushButton getsaveCurrentButton()
{


	if ( ivjsaveCurrentButton == null)
	{


		try
		{


			ivjsaveCurrentButton = new TekPushButton();
			ivjsaveCurrentButton.setName("saveCurrentButton");
			ivjsaveCurrentButton.setFocusPainted(false);
			ivjsaveCurrentButton.setHorizontalTextPosition(2);
			ivjsaveCurrentButton.setActionCommand("Save Current");
			// These bounds are overwritten below, so the button's final width is 120 rather than
			// 90.
			ivjsaveCurrentButton.setBounds(new Rectangle(317, 117, 90, 30));

			ivjsaveCurrentButton.setMargin(new Insets(2, 2,2, 2));
			ivjsaveCurrentButton.setMinimumSize(new Dimension(47,30));


			ivjsaveCurrentButton.setBounds(317, 117, 120, 30);
			ivjsaveCurrentButton.setLocation(new Point(317, 117));
			ivjsaveCurrentButton.setText("Save Current");
			ivjsaveCurrentButton.setMaximumSize(new Dimension(47,30));
			ivjsaveCurrentButton.setAlignmentX(0.5f);

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}
	return ivjsaveCurrentButton;

}

/**

	Exceptions are ignored.

	@param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{




	}

	/**

	Initialize connections
	 */
	private void initConnections()throws java.lang.Exception
	{




		getlogOnOffButton().addActionListener(ivjEventHandler);
		getClearButton().addActionListener(ivjEventHandler);
		getsaveCurrentButton().addActionListener(ivjEventHandler);

	}

	/**

	Initialize the class.
	 */
	private void initialize()
	{


		try
		{


			// The panel is 502 by 181 and uses no layout manager, so each child's own setBounds
			// places it inside this area.
			setName("ResultLogStatisticsBaseGiri");
			setBounds( new Rectangle(0, 0, 502, 181));
			setLayout(null);
			setSize(502, 181);
			setMinimumSize(new Dimension(502,181));
			// Children are added before initConnections; if any getter or add throws, the
			// remaining adds and the listener registration are skipped silently.
			add(getsaveCurrentButton(), getsaveCurrentButton().getName());
			add(getClearButton(), getClearButton().getName());
			add(getlogOnOffButton(), getlogOnOffButton().getName());
			add(getloggingLabel(), getloggingLabel().getName());
			add(getLogStatisticsLabel(), getLogStatisticsLabel().getName());
			add(getLogFileSelector(), getLogFileSelector().getName());
			// Listeners are attached last, so building the components cannot fire any handler.
			initConnections();

		}
		catch ( java.lang.Throwable ivjExc)
		{


			handleException(ivjExc);

		}
	}

	/**

	logFileSelectorGetInitialDirPath method comment.
	 */
public String logFileSelectorGetInitialDirPath()
{


	return getLogFileSelector().getInitialDirPath();
}

/**

	logFileSelectorSetInitialDirPath method comment.

	@param newInitialDirPath java.lang.String
	 */
public void logFileSelectorSetInitialDirPath(String newInitialDirPath)
{


	getLogFileSelector().setInitialDirPath(newInitialDirPath);
}

/**

	logFileSelectorTextFieldSetText method comment.

	@param t java.lang.String
	 */
public void logFileSelectorTextFieldSetText(String t)
{


	// Sets the chooser's text field directly, bypassing setFilename and its null default.
	getLogFileSelector().textFieldSetText(t);
}

/**

	Updates the on/off button text to match its selection state.
	 */
public void logOnOffButton_ActionEvents()
{


	// Reads the selection after the toggle has flipped it, so one click on an unselected button
	// shows "On".
	getlogOnOffButton().setText(getlogOnOffButton().isSelected() ? "On" : "Off");
}

/**

	logOnOffButtonIsSelected method comment.
	 */
public boolean logOnOffButtonIsSelected()
{


	return getlogOnOffButton().isSelected();
}

/**

	logOnOffButtonSetSelected method comment.

	@param b boolean
	 */
public void logOnOffButtonSetSelected(boolean b)
{


	// The text is refreshed here as well, so a programmatic change shows the same On/Off wording
	// as a click does.
	getlogOnOffButton().setSelected( b);

	getlogOnOffButton().setText(getlogOnOffButton().isSelected() ? "On" : "Off");
}

/**

	Starts the application.

	@param args an array of command-line arguments
	 */
public static void main(String[] args)
{


	try
{		JFrame frame=new JFrame();

		// The look and feel is installed before the panel is built, so its components are created
		// under it.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		ResultLogStatisticsBase aResultLog;
			aResultLog=new ResultLogStatisticsBase();
		frame.setContentPane(aResultLog);
		// Uses the 502 by 181 size set in initialize, because the no-argument constructor has
		// already run.
		frame.setSize(aResultLog.getSize());
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
		    {
		    	// Closing the window ends the whole JVM.
		    	System.exit(0);
		    };
	    });
		frame.setVisible( true);
	}
		catch (java.lang.Throwable exception)
	{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**

	propertyChange method comment.
	 */
	public void propertyChange(PropertyChangeEvent pce)
	{


		if (pce.getPropertyName().equals("textChanged"))
		{


			getLogFileSelector().getFileChosen();

			getLogFileSelector().getDirChosen();
		}
	}

	public void saveCurrentButton_ActionEvents()
	{




	}

	/**

	Set directory name.
	 */
protected void setDirectory(
		String newDirectory)
{


	// A null argument falls back to defaultDir, so the chooser never receives null from here.
	directory = newDirectory;
	if ( directory == null)
		directory = defaultDir;
	getLogFileSelector().setDirChosen(directory);
}

/**

	Set filename.
	 */
protected void setFilename(
		String newFilename)
{


	// A null argument falls back to "results.csv" before it is given to the chooser.
	filename = newFilename;
	if ( filename == null)
		filename = defaultFile;
	getLogFileSelector().setFileChosen(filename);
}
}
