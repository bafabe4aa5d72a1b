/*
 * Swing side panel that starts the Lyka sequencer and shows its state. The Run button calls
 * startSequencing on the application's sequencer. The panel is registered as that sequencer's
 * property listener and reacts to "sequencerState" and "waitForUser" events. On "Sequencing" it
 * greys out the children of the active application panel and the master menus, recording which
 * children were already disabled; on "Ready" it re-enables only the others and turns stress mode
 * off. Child widgets are built lazily by their getters and placed with absolute bounds, and
 * getPanel hands out one cached instance.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.LykaSequencer;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

public class SequencerControlPanel extends JPanel implements java.beans.PropertyChangeListener {
	private javax.swing.JLabel ivjAppName = null;
	private javax.swing.JLabel ivjAppTitleInfo = null;
	private javax.swing.JButton ivjExitButton = null;
	private javax.swing.JPanel ivjExitPanel = null;
	private javax.swing.JButton ivjHideButton = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JButton ivjRunButton = null;
	/**
	 * One listener is shared by the panel, and it checks the event source so that only Run clicks
	 * reach connEtoC1.
	 */
	SequencerControlPanel.IvjEventHandler ivjEventHandler = new SequencerControlPanel.IvjEventHandler();
	private javax.swing.JLabel ivjSequencerStateLabel = null;
	private javax.swing.JPanel ivjSequencerStatusPanel = null;
	/**
	 * Sequencer fetched from the application in initialize; Run clicks start it, and its state
	 * events drive propertyChange.
	 */
	private LykaSequencer modelSequencerObject;
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SequencerControlPanel.this.getRunButton())
				connEtoC1();
		}
	};
	
	/**
	 * Instance cached by getPanel; the public constructor can still create other instances, which
	 * are not cached.
	 */
	private static SequencerControlPanel thisPanel = null;

public SequencerControlPanel() {
	super();
	initialize();
}

/**
 * Wraps runButton_ActionEvents so that any Throwable it raises goes to handleException rather than
 * out of the event dispatch.
 */
private void connEtoC1() {
	try {
		this.runButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Each getter builds its widget on the first call and returns the same object afterwards, so
 * initialize and later callers share one instance.
 */
private javax.swing.JLabel getAppName() {
	if (ivjAppName == null) {
		try {
			ivjAppName = new javax.swing.JLabel();
			ivjAppName.setName("AppName");
			ivjAppName.setText("App: Lyka");
			ivjAppName.setBounds(28, 5, 55, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppName;
}

private javax.swing.JLabel getAppTitleInfo() {
	if (ivjAppTitleInfo == null) {
		try {
			ivjAppTitleInfo = new javax.swing.JLabel();
			ivjAppTitleInfo.setName("AppTitleInfo");
			ivjAppTitleInfo.setText("USB 2.0 Test");
			ivjAppTitleInfo.setBounds(20, 20, 72, 14);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppTitleInfo;
}

private javax.swing.JButton getExitButton() {
	if (ivjExitButton == null) {
		try {
			ivjExitButton = new javax.swing.JButton();
			ivjExitButton.setName("ExitButton");
			ivjExitButton.setText("Exit");
			ivjExitButton.setBounds(55, 8, 45, 37);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitButton;
}

private javax.swing.JPanel getExitPanel() {
	if (ivjExitPanel == null) {
		try {
			ivjExitPanel = new javax.swing.JPanel();
			ivjExitPanel.setName("ExitPanel");
			ivjExitPanel.setLayout(null);
			// The exit panel spans y 115 to 165 inside the 112x185 panel, and the Hide and Exit
			// button bounds are relative to it.
			ivjExitPanel.setBounds(3, 115, 105, 50);
			getExitPanel().add(getHideButton(), getHideButton().getName());
			getExitPanel().add(getExitButton(), getExitButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitPanel;
}

private javax.swing.JButton getHideButton() {
	if (ivjHideButton == null) {
		try {
			ivjHideButton = new javax.swing.JButton();
			ivjHideButton.setName("HideButton");
			ivjHideButton.setText("Hide");
			ivjHideButton.setBounds(5, 8, 45, 36);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHideButton;
}

private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("This is a new message");
			ivjJLabel1.setBounds(3, 77, 105, 34);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

private javax.swing.JButton getRunButton() {
	if (ivjRunButton == null) {
		try {
			ivjRunButton = new javax.swing.JButton();
			ivjRunButton.setName("RunButton");
			ivjRunButton.setText("Run");
			ivjRunButton.setBounds(13, 37, 85, 35);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunButton;
}

private javax.swing.JLabel getSequencerStateLabel() {
	if (ivjSequencerStateLabel == null) {
		try {
			ivjSequencerStateLabel = new javax.swing.JLabel();
			ivjSequencerStateLabel.setName("SequencerStateLabel");
			ivjSequencerStateLabel.setText("Ready");
			ivjSequencerStateLabel.setBounds(1, 1, 111, 16);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSequencerStateLabel;
}

private javax.swing.JPanel getSequencerStatusPanel() {
	if (ivjSequencerStatusPanel == null) {
		try {
			ivjSequencerStatusPanel = new javax.swing.JPanel();
			ivjSequencerStatusPanel.setName("SequencerStatusPanel");
			ivjSequencerStatusPanel.setLayout(null);
			// The status strip starts at y 167 with height 16, so it ends at 183, just inside the
			// 185-pixel panel height.
			ivjSequencerStatusPanel.setBounds(1, 167, 111, 16);
			getSequencerStatusPanel().add(getSequencerStateLabel(), getSequencerStateLabel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSequencerStatusPanel;
}

private void handleException(Throwable exception) {
}

/**
 * Called last from initialize, after the Run button has already been added to the panel.
 */
private void initConnections() throws Exception {
	getRunButton().addActionListener(ivjEventHandler);
}

private void initialize() {
	try {

		// The sequencer is fetched and subscribed first; if either step throws, the catch below
		// skips all the layout that follows.
		modelSequencerObject = LykaApp.getApplication().getSequencer();
		modelSequencerObject.addPropertyChangeListener(this);
		setName("SequencerControlPanel");
		// Null layout, so every child depends on the bounds set in its getter.
		setLayout(null);
		setSize(112, 185);
		add(getAppName(), getAppName().getName());
		add(getAppTitleInfo(), getAppTitleInfo().getName());
		add(getRunButton(), getRunButton().getName());
		add(getJLabel1(), getJLabel1().getName());
		add(getExitPanel(), getExitPanel().getName());
		add(getSequencerStatusPanel(), getSequencerStatusPanel().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Standalone harness that shows the panel alone in a frame and exits the JVM when the window
 * closes.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		SequencerControlPanel aSequencerControlPanel;
		aSequencerControlPanel = new SequencerControlPanel();
		frame.setContentPane(aSequencerControlPanel);
		frame.setSize(aSequencerControlPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The insets are known only after show, so the frame grows by them to give the content
		// pane the panel's full size. For example, insets of 4 left, 4 right, 23 top and 4 bottom
		// turn a 112x185 frame into 120x212.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void runButton_ActionEvents() {
	// The button and status text are not changed here; they change only when the sequencer reports
	// its state through propertyChange.
	modelSequencerObject.startSequencing();
}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	FUNCTION:
//		public void propertyChange(PropertyChangeEvent evt)
//
//	DESCRIPTION:
//		This method gets called when a bound property is changed.
//
//	PARAMETERS:
//		PropertyChangeEvent evt	(A PropertyChangeEvent object describing the object and the property that has changed.)
//
//	RETURN VALUE:
//		None
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public void propertyChange(PropertyChangeEvent evt)
{
	// Only sequencerState and waitForUser are handled, and other property names are ignored.
	if (evt.getPropertyName().equals("sequencerState"))
	{
		// New values are compared as strings, and values other than Ready and Sequencing leave the
		// panel unchanged.
		if (evt.getNewValue().equals("Ready"))
		{
			getRunButton().setText("Run");
			getRunButton().setEnabled(true);
			getSequencerStateLabel().setText("Ready");
			// Restoring needs a panel captured by an earlier Sequencing event; when none was
			// captured, oldPanel is null and this block is skipped.
			if(
				   (oldPanel != null )
				&& (panelComponents.length > 0) )
			{
				for(int i = 0; i < panelComponents.length; i++ )
				{
					// A count of -1 means no child was disabled at capture time, so every child is
					// re-enabled; otherwise slots 0..count of disabledComponents are checked.
					if( count != -1 )
					{
						// leave components that were already disabled before sequencing
						boolean wasDisabled = false;
						// Linear search of the recorded indices. For example, with children A, B
						// and C where only B was disabled beforehand, disabledComponents[0] is 1,
						// so A and C are re-enabled and B stays disabled.
						for( int j = 0; j <= count; j++)
						{
							if( i == disabledComponents[j] )
								wasDisabled = true;
						}
						if( !wasDisabled )
						{
							// Re-enables the child through oldPanel's current children, using the
							// index taken from the panelComponents snapshot.
							oldPanel.getComponent(i).setEnabled(true);
						}
					}
					else
					{
						oldPanel.getComponent(i).setEnabled(true);					
					}
				}
			}
			// The master menus stay disabled for the whole run and are restored here.
			USBMasterPanel.getUSBMasterPanel().setMenusEnabled(true);

			LykaApp lykaApp = LykaApp.getApplication();
			// Leaving sequencing also clears the application's stress mode.
			lykaApp.setStressMode( false );
		}
		else if (evt.getNewValue().equals("Sequencing"))
		{
			getRunButton().setText("Sequencing");
			getRunButton().setEnabled(false);
			getSequencerStateLabel().setText("Sequencing");			


			//-----------------------------------------
			//Grey out other panels
			//-----------------------------------------
			// get instance of existing on screen panel.
			// grey it out
			oldPanel = (JPanel)USBMasterPanel.getUSBMasterPanel().getActiveAppComponent();

			// With no active application component, oldPanel is null, so the matching Ready event
			// restores nothing.
			if( oldPanel != null )
			{
				panelComponents = oldPanel.getComponents();
				// Reset before each capture so that indices from a previous run are not reused.
				count = -1;
				for(int i = 0; i < panelComponents.length; i++ )
				{
					if(true == panelComponents[i].isEnabled())
						panelComponents[i].setEnabled(false);	
					else
					{
						count++;
						// Records the index of a child that was already disabled so that Ready
						// leaves it disabled.
						disabledComponents[count] = i;
					}
				}
			}

			USBMasterPanel.getUSBMasterPanel().setMenusEnabled(false);
		}
	}
	else
	if (evt.getPropertyName().equals("waitForUser"))
	{
		// The dialog is modal, so the calling thread blocks until the user presses OK; when
		// messages are disabled, the event is ignored.
		if (LykaApp.getApplication().isMessagedDisabled() == false)
		{
			JOptionPane.showMessageDialog(this,"Please press OK when correct waveform is acquired","Confirm Waveform",JOptionPane.QUESTION_MESSAGE);
		}
	}
}

/**
 * Creates the cached panel on the first call and returns the same one afterwards.
 */
public static SequencerControlPanel getPanel()
{
	if( thisPanel == null )
	{
		thisPanel = new SequencerControlPanel();
	}
	return thisPanel;
}

	/**
	 * Index of the last entry written to disabledComponents, or -1 when there is none; set by
	 * Sequencing and read by Ready.
	 */
	int count = -1;
	/**
	 * Indices into panelComponents of the children that were already disabled when sequencing
	 * began; only slots 0..count are valid.
	 */
	int[] disabledComponents = new int[30];
	/**
	 * Active application panel captured on Sequencing and restored on Ready.
	 */
	JPanel oldPanel;
	/**
	 * Snapshot of oldPanel's children taken on Sequencing; its length bounds the restore loop.
	 */
	Component[] panelComponents;
	
}
