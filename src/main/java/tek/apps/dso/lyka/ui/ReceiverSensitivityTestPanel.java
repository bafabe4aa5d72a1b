package tek.apps.dso.lyka.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.EmptyStackException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;

/**
 * Help window for the receiver sensitivity test. getPanel() hands out one shared instance, built
 * on first use, and the Ok button only hides it.
 */
public class ReceiverSensitivityTestPanel extends JFrame implements ActionListener {
	private static ReceiverSensitivityTestPanel thisPanel;
	private JButton cancel;
	private JEditorPane editorPane;
	
/**
 * @param event ActionEvent
 */
public void actionPerformed(ActionEvent event)
{
	Object source = event.getSource();
	if (source == cancel)
	{
		setVisible(false);
	}
}
/**
 * ReceiverSensitivityTestPanel constructor comment.
 */
private ReceiverSensitivityTestPanel() 
{
	super();
	createPanel();
}
/**
 * Builds the frame with a scrollable JEditorPane showing the help page.
 */
public void createPanel() 
{
	setTitle("Receiver Sensitivity Test Assistant");
	setSize(600, 400);

	// Make a read-only JEditorPane for the HTML page.
    editorPane = new JEditorPane();
    editorPane.setEditable(false);
    editorPane.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
    cancel = new JButton("Ok");
    cancel.addActionListener(this);
	Container contentPane = getContentPane();
	contentPane.add(new JScrollPane(editorPane), BorderLayout.CENTER);
	JPanel panel = new JPanel();
	panel.add(cancel);
	contentPane.add(panel, BorderLayout.SOUTH);
	
	// This must come after the button is added, because mapToXGA reads the button's current
	// bounds. Before the first layout those bounds may still be zero.
	if (ScopeInfo.getScopeInfo().isXVGADisplay())
	{
	    mapToXGA();
	}	

    try	
    {
 		editorPane.setContentType("text/html");
		// The URL is relative to no directory. Any failure to load it shows the exception text in
		// the pane instead of the page.
		editorPane.setPage(new URL("file:\\\\\\ReceiverSensitivity.htm"));
	} 
	catch (EmptyStackException ese)
	{
        editorPane.setText("Error: " + ese);
	}
	catch (Exception e) 
	{
        editorPane.setText("Error: " + e);
    }
}
/**
 * Returns the shared window for the Receiver Sensitivity Test Assistant.
 * @return ReceiverSensitivityTestPanel
 */
public static ReceiverSensitivityTestPanel getPanel() 
{
	// Not synchronized; the shared frame is built on the first call.
	if (thisPanel == null)
		thisPanel = new ReceiverSensitivityTestPanel();
	return thisPanel;
}

public void showPanel()
{
	setVisible(true);
}
/**
 * Rescales the frame and the button for an XGA display.
 */
private void mapToXGA()
{
	DisplaySizeMapper mapper;
	
	mapper = DisplaySizeMapper.getDisplaySizeMapper();
	// Resizing frame
	mapper.mapSizeVGAToXGA(this, 600, 400);
	// Ok button
	mapper.mapBoundsVGAToRescalledModifiedXGA(cancel, cancel.getX(), cancel.getY(), cancel.getWidth(), cancel.getHeight());
	
}
}
