/*
 * Builds a titled selector panel for four channels and gives buttons 1 to 4 one icon each. The
 * icon set is chosen by whether ScopeInfo reports an XVGA display. The main method shows the panel
 * in a frame under the Phoenix look and feel for standalone viewing.
 */
package tek.util.swing;

import javax.swing.ImageIcon;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;

public class ChannelSelectorPanel extends  tek.util.swing.AbstractSelectorPanel {


/**
 * Every constructor calls initialize after the superclass constructor, so the title and icons are
 * applied whichever layout or buffering option is used.
 */
public ChannelSelectorPanel() {
	super();
	initialize();
}


public ChannelSelectorPanel(java.awt.LayoutManager aLayoutManager) {
	super(aLayoutManager);
	initialize();
}


public ChannelSelectorPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}


public ChannelSelectorPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}


private void initialize() {
	
	setTitle("Channel");
	
	// The display type is read once, at construction, so one of the two icon sets is used for the
	// panel's whole life.
	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
		getButton(1).setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne_xga.gif"));
		getButton(2).setIcon(new ImageIcon("c:\\java\\images\\smBlueBulbTwo_xga.gif"));
		getButton(3).setIcon(new ImageIcon("c:\\java\\images\\smVioletBulbThree_xga.gif"));
		getButton(4).setIcon(new ImageIcon("c:\\java\\images\\smGreenBulbFour_xga.gif"));
	} else {
		getButton(1).setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne.gif"));
		getButton(2).setIcon(new ImageIcon("c:\\java\\images\\smBlueBulbTwo.gif"));
		getButton(3).setIcon(new ImageIcon("c:\\java\\images\\smVioletBulbThree.gif"));
		getButton(4).setIcon(new ImageIcon("c:\\java\\images\\smGreenBulbFour.gif"));
		
	}
}


public static void main(java.lang.String[] args) {
	try {
		javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());	
		
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ChannelSelectorPanel aChannelSelectorPanel;
		aChannelSelectorPanel = new ChannelSelectorPanel();
		frame.setContentPane(aChannelSelectorPanel);
		// The frame first takes the panel's current size; the pack after setVisible then resizes
		// it to the panel's preferred size.
		frame.setSize(aChannelSelectorPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
		
		frame.pack();
		
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}
