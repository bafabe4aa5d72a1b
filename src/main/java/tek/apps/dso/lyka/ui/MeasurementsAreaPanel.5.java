package tek.apps.dso.lyka.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeListener;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * Builds the measurement selection pages out of lazily created components. Each getter makes its
 * component once, caches it in a field and returns that same instance afterwards. Containers use a
 * null layout, so each child's setBounds alone decides where it sits.
 */
public class MeasurementsAreaPanel extends JPanel implements ActionListener,PropertyChangeListener,ChangeListener ,FocusListener {
	
	private TekToggleButton ivjHS_MonotonicityButton = null;
	private TekLabelledPanel ivjFS_SICPanel = null;
	private TekToggleButton ivjFS_SignalRateButton = null;
	private javax.swing.JPanel ivjFSPage = null;
	private TekToggleButton ivjHS_ChirpButton = null;
	private TekPushButton ivjHS_ConfigButton = null;
	private TekToggleButton ivjHS_DroopButton = null;
	private TekLabelledPanel ivjHS_DroopPanel = null;
	private TekToggleButton ivjHS_EOPWidthButton = null;
	private TekToggleButton ivjHS_EyeDiagramButton = null;
	
	private TekToggleButton ivjHS_FallTimeButton = null;
	
	private TekToggleButton ivjHS_InrushButton = null;
	private TekLabelledPanel ivjHS_InrushPane = null;
	private TekToggleButton ivjHS_RiseTimeButton = null;

	private TekLabelledPanel ivjHS_SICPanel = null;
	private JPanel hsPanel = null;
	
	/**
	 * The field is assigned before the children are added, so the nested getFS_SICPanel() calls
	 * find it non-null and return the same panel instead of recursing. If anything throws, the
	 * exception goes to handleException and the partly filled panel stays cached; later calls do
	 * not retry.
	 */
	private TekLabelledPanel getFS_SICPanel() {
		if (ivjFS_SICPanel == null) {
			try {
				ivjFS_SICPanel = new TekLabelledPanel();
				ivjFS_SICPanel.setName("FS_SICPanel");
				ivjFS_SICPanel.setLayout(null);
				ivjFS_SICPanel.setTitle("Signal Quality Check");
				// With a null layout manager, the name passed as the constraint has no effect on
				// placement; only each child's bounds do.
				this.getFS_SICPanel().add(this.getFS_EyeDiagramButton(), this.getFS_EyeDiagramButton().getName());
				this.getFS_SICPanel().add(this.getFS_ConsecutiveJitterButton(), this.getFS_ConsecutiveJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_FallTimeButton(), this.getFS_FallTimeButton().getName());
				this.getFS_SICPanel().add(this.getFS_EOPWidthButton(), this.getFS_EOPWidthButton().getName());
				this.getFS_SICPanel().add(this.getFS_RiseTimeButton(), this.getFS_RiseTimeButton().getName());
				this.getFS_SICPanel().add(this.getFS_PairedJKJitterButton(), this.getFS_PairedJKJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_PairedKJJitterButton(), this.getFS_PairedKJJitterButton().getName());
				this.getFS_SICPanel().add(this.getFS_SignalRateButton(), this.getFS_SignalRateButton().getName());
				this.getFS_SICPanel().add(this.getFS_CrossOverButton(), this.getFS_CrossOverButton().getName());
				// The select-all wrapper sits at x 272..336, y 56..92, which fits inside this
				// panel's 344 x 99 bounds.
				this.getFS_SICPanel().add(this.getFsPanel(), this.getFsPanel().getName());
				ivjFS_SICPanel.setBounds(0, 0, 344, 99);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		// This is null only if the constructor itself threw; callers get whatever was cached.
		return ivjFS_SICPanel;
	} 
	
	private TekToggleButton getFS_SignalRateButton() {
		if (ivjFS_SignalRateButton == null) {
			try {
				ivjFS_SignalRateButton = new TekToggleButton();
				ivjFS_SignalRateButton.setName("FS_SignalRateButton");
				ivjFS_SignalRateButton.setFocusPainted(false);
				// Listeners should match on this action command, not on the caption, because the
				// caption is set on its own below.
				ivjFS_SignalRateButton.setActionCommand("Signal Rate");
				ivjFS_SignalRateButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjFS_SignalRateButton.setMargin(new Insets(2, 2, 2, 2));
				// Under a null layout the minimum and maximum sizes of 47 x 30 do not limit the 60
				// x 30 bounds. They only matter if a layout manager is installed later.
				ivjFS_SignalRateButton.setMinimumSize(new Dimension(47, 30));
				ivjFS_SignalRateButton.setBounds(74, 23, 60, 30);
				ivjFS_SignalRateButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjFS_SignalRateButton.setText("Signal Rate");
				ivjFS_SignalRateButton.setMaximumSize(new Dimension(47, 30));
				ivjFS_SignalRateButton.setAlignmentX(0.5F);
				// This two-line caption is the last text set on the button.
				ivjFS_SignalRateButton.setText("Signal", "Rate");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjFS_SignalRateButton;
	} 
	
	/**
	 * This is the only public getter, so the rest of the tree is built the first time this page is
	 * requested. Children are added in z-order: the ones added earlier paint above later ones
	 * where bounds overlap.
	 */
	public JPanel getFSPage() {
		if (ivjFSPage == null) {
			try {
				ivjFSPage = new javax.swing.JPanel();
				ivjFSPage.setName("FSPage");
				ivjFSPage.setLayout(null);
				// Each nested getter builds its own subtree on first use, so calling this once is
				// enough to create the whole full-speed page.
				this.getFSPage().add(this.getFS_SICPanel(), this.getFS_SICPanel().getName());
				this.getFSPage().add(this.getFS_DroopPanel(), this.getFS_DroopPanel().getName());
				this.getFSPage().add(this.getFS_InrushPanel(), this.getFS_InrushPanel().getName());
				this.getFSPage().add(this.getFS_ConfigButton(), this.getFS_ConfigButton().getName());			
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjFSPage;
	} 

	private TekToggleButton getHS_ChirpButton() {
		if (ivjHS_ChirpButton == null) {
			try {
				ivjHS_ChirpButton = new TekToggleButton();
				ivjHS_ChirpButton.setName("HS_ChirpButton");
				ivjHS_ChirpButton.setFocusPainted(false);
				ivjHS_ChirpButton.setActionCommand("Chirp");
				ivjHS_ChirpButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_ChirpButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_ChirpButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_ChirpButton.setBounds(8, 59, 60, 30);
				ivjHS_ChirpButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_ChirpButton.setText("Chirp");
				ivjHS_ChirpButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_ChirpButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_ChirpButton;
	} 

	private TekPushButton getHS_ConfigButton() {
		if (ivjHS_ConfigButton == null) {
			try {
				ivjHS_ConfigButton = new TekPushButton();
				ivjHS_ConfigButton.setName("HS_ConfigButton");
				ivjHS_ConfigButton.setFocusPainted(false);
				ivjHS_ConfigButton.setHorizontalTextPosition(TekPushButton.LEFT);
				ivjHS_ConfigButton.setActionCommand("Configure");
				ivjHS_ConfigButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_ConfigButton.setMinimumSize(new Dimension(47, 30));
				// This sits at x 280..340, past the 275-pixel width of the high-speed quality
				// panel at x 0.
				ivjHS_ConfigButton.setBounds(280, 120, 60, 30);
				ivjHS_ConfigButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_ConfigButton.setText("Configure");
				ivjHS_ConfigButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_ConfigButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_ConfigButton;
	} 

	private TekToggleButton getHS_DroopButton() {
		if (ivjHS_DroopButton == null) {
			try {
				ivjHS_DroopButton = new TekToggleButton();
				ivjHS_DroopButton.setName("HS_DroopButton");
				ivjHS_DroopButton.setFocusPainted(false);
				// The command "Droop Test" stays fixed even though the caption is replaced by the
				// two-line form below.
				ivjHS_DroopButton.setActionCommand("Droop Test");
				ivjHS_DroopButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_DroopButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_DroopButton.setMinimumSize(new Dimension(47, 30));
				// The button spans x 15..75, y 20..50, inside the droop panel's 89 x 59 bounds.
				ivjHS_DroopButton.setBounds(15, 20, 60, 30);
				ivjHS_DroopButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_DroopButton.setText("Droop Test");
				ivjHS_DroopButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_DroopButton.setAlignmentX(0.5F);
				ivjHS_DroopButton.setText("Droop", "Test");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_DroopButton;
	} 

	private TekLabelledPanel getHS_DroopPanel() {
		if (ivjHS_DroopPanel == null) {
			try {
				ivjHS_DroopPanel = new TekLabelledPanel();
				ivjHS_DroopPanel.setName("HS_DroopPanel");
				ivjHS_DroopPanel.setLayout(null);
				// Positioned at x 119, beside the inrush pane, which starts at x 0 and is 89 wide.
				ivjHS_DroopPanel.setBounds(119, 100, 89, 59);
				ivjHS_DroopPanel.setTitle("Droop");
				this.getHS_DroopPanel().add(this.getHS_DroopButton(), this.getHS_DroopButton().getName());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_DroopPanel;
	} 

	private TekToggleButton getHS_EOPWidthButton() {
		if (ivjHS_EOPWidthButton == null) {
			try {
				ivjHS_EOPWidthButton = new TekToggleButton();
				ivjHS_EOPWidthButton.setName("HS_EOPWidthButton");
				ivjHS_EOPWidthButton.setFocusPainted(false);
				ivjHS_EOPWidthButton.setActionCommand("EOP Width");
				ivjHS_EOPWidthButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_EOPWidthButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_EOPWidthButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_EOPWidthButton.setBounds(8, 59, 60, 30);
				ivjHS_EOPWidthButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_EOPWidthButton.setText("EOP Width");
				ivjHS_EOPWidthButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_EOPWidthButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_EOPWidthButton;
	} 
	
	private TekToggleButton getHS_EyeDiagramButton() {
		if (ivjHS_EyeDiagramButton == null) {
			try {
				ivjHS_EyeDiagramButton = new TekToggleButton();
				ivjHS_EyeDiagramButton.setName("HS_EyeDiagramButton");
				ivjHS_EyeDiagramButton.setFocusPainted(false);
				ivjHS_EyeDiagramButton.setActionCommand("Eye Diagram");
				ivjHS_EyeDiagramButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_EyeDiagramButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_EyeDiagramButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_EyeDiagramButton.setBounds(8, 23, 60, 30);
				ivjHS_EyeDiagramButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_EyeDiagramButton.setText("Eye Diagram");
				ivjHS_EyeDiagramButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_EyeDiagramButton.setAlignmentX(0.5F);
				ivjHS_EyeDiagramButton.setText("Eye", "Diagram");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_EyeDiagramButton;
	} 
	
	private TekToggleButton getHS_FallTimeButton() {
		if (ivjHS_FallTimeButton == null) {
			try {
				ivjHS_FallTimeButton = new TekToggleButton();
				ivjHS_FallTimeButton.setName("HS_FallTimeButton");
				ivjHS_FallTimeButton.setFocusPainted(false);
				ivjHS_FallTimeButton.setActionCommand("Fall Time");
				ivjHS_FallTimeButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_FallTimeButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_FallTimeButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_FallTimeButton.setBounds(141, 59, 60, 30);
				ivjHS_FallTimeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_FallTimeButton.setText("Fall Time");
				ivjHS_FallTimeButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_FallTimeButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_FallTimeButton;
	} 
	
	private TekToggleButton getHS_InrushButton() {
		if (ivjHS_InrushButton == null) {
			try {
				ivjHS_InrushButton = new TekToggleButton();
				ivjHS_InrushButton.setName("HS_InrushButton");
				ivjHS_InrushButton.setFocusPainted(false);
				// The command is "Inrush Check" while the visible caption reads "Inrush" /
				// "Current". Code that reacts to this button must use the command string.
				ivjHS_InrushButton.setActionCommand("Inrush Check");
				ivjHS_InrushButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_InrushButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_InrushButton.setMinimumSize(new Dimension(47, 30));
				// The button spans x 15..75, y 20..50, inside the pane's 89 x 59 bounds.
				ivjHS_InrushButton.setBounds(15, 20, 60, 30);
				ivjHS_InrushButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_InrushButton.setText("Inrush Currrent");
				ivjHS_InrushButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_InrushButton.setAlignmentX(0.5F);
				ivjHS_InrushButton.setText("Inrush", "Current");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_InrushButton;
	} 

	private TekLabelledPanel getHS_InrushPane() {
		if (ivjHS_InrushPane == null) {
			try {
				ivjHS_InrushPane = new TekLabelledPanel();
				ivjHS_InrushPane.setName("HS_InrushPane");
				ivjHS_InrushPane.setLayout(null);
				// The pane starts at y 99, directly under the 99-pixel-high quality panel.
				ivjHS_InrushPane.setBounds(0, 99, 89, 59);
				ivjHS_InrushPane.setTitle("Inrush");
				this.getHS_InrushPane().add(this.getHS_InrushButton(), this.getHS_InrushButton().getName());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_InrushPane;
	} 
	private TekToggleButton getHS_MonotonicityButton() {
		if (ivjHS_MonotonicityButton == null) {
			try {
				ivjHS_MonotonicityButton = new TekToggleButton();
				ivjHS_MonotonicityButton.setName("HS_MonotonicityButton");
				ivjHS_MonotonicityButton.setFocusPainted(false);
				// The command stays "Monotonicity" even though the final caption is "Monotonic" /
				// "Property".
				ivjHS_MonotonicityButton.setActionCommand("Monotonicity");
				ivjHS_MonotonicityButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_MonotonicityButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_MonotonicityButton.setMinimumSize(new Dimension(47, 30));
				// The button ends at x 201, which leaves a gap before the select-all wrapper at x
				// 205.
				ivjHS_MonotonicityButton.setBounds(141, 23, 60, 30);
				ivjHS_MonotonicityButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_MonotonicityButton.setText("Monotonicity");
				ivjHS_MonotonicityButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_MonotonicityButton.setAlignmentX(0.5F);
				ivjHS_MonotonicityButton.setText("Monotonic", "Property");
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_MonotonicityButton;
	} 
	
	private TekToggleButton getHS_RiseTimeButton() {
		if (ivjHS_RiseTimeButton == null) {
			try {
				ivjHS_RiseTimeButton = new TekToggleButton();
				ivjHS_RiseTimeButton.setName("HS_RiseTimeButton");
				ivjHS_RiseTimeButton.setFocusPainted(false);
				ivjHS_RiseTimeButton.setActionCommand("Rise Time");
				ivjHS_RiseTimeButton.setHorizontalTextPosition(TekToggleButton.LEFT);
				ivjHS_RiseTimeButton.setMargin(new Insets(2, 2, 2, 2));
				ivjHS_RiseTimeButton.setMinimumSize(new Dimension(47, 30));
				ivjHS_RiseTimeButton.setBounds(74, 59, 60, 30);
				ivjHS_RiseTimeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
				ivjHS_RiseTimeButton.setText("Rise Time");
				ivjHS_RiseTimeButton.setMaximumSize(new Dimension(47, 30));
				ivjHS_RiseTimeButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_RiseTimeButton;
	} 

	/**
	 * The caching and self-call rules are the same as in getFS_SICPanel(). Children are placed by
	 * bounds only, within 275 x 99.
	 */
	private TekLabelledPanel getHS_SICPanel() {
		if (ivjHS_SICPanel == null) {
			try {
				ivjHS_SICPanel = new TekLabelledPanel();
				ivjHS_SICPanel.setName("HS_SICPanel");
				ivjHS_SICPanel.setLayout(null);
				ivjHS_SICPanel.setBounds(0, 0, 275, 99);
				ivjHS_SICPanel.setTitle("Signal Quality Check");
				this.getHS_SICPanel().add(this.getHS_EyeDiagramButton(), this.getHS_EyeDiagramButton().getName());
				this.getHS_SICPanel().add(this.getHS_FallTimeButton(), this.getHS_FallTimeButton().getName());
				this.getHS_SICPanel().add(this.getHS_EOPWidthButton(), this.getHS_EOPWidthButton().getName());
				this.getHS_SICPanel().add(this.getHS_RiseTimeButton(), this.getHS_RiseTimeButton().getName());
				this.getHS_SICPanel().add(this.getHS_SignalRateButton(), this.getHS_SignalRateButton().getName());
				// The wrapper spans x 205..269, y 20..56. It stays inside the 275-pixel width and
				// does not overlap the buttons.
				this.getHS_SICPanel().add(this.getHsPanel(), this.getHsPanel().getName());
				this.getHS_SICPanel().add(this.getHS_MonotonicityButton(), this.getHS_MonotonicityButton().getName());
			
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return ivjHS_SICPanel;
	} 
	
	/**
	 * Wraps the select-all button in a 2-pixel line border. BorderLayout.CENTER stretches the
	 * button over the inner area: 64 x 36 minus 2 pixels per side gives 60 x 32.
	 */
	private JPanel getHsPanel() {
		if (hsPanel == null) {
			try {
				hsPanel = new JPanel();
				hsPanel.setName("HS_TekLabelledPanelPanel");
				// The border is drawn inside the 64 x 36 bounds, so changing its thickness changes
				// the button's size, not the wrapper's.
				hsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				hsPanel.setLayout(new BorderLayout());
				hsPanel.setBounds(205, 20, 64, 36);
				hsPanel.add(this.getHSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return hsPanel;
	} 
	
	private JPanel lsPanel = null;
	/**
	 * This is the same wrapper as getHsPanel(), at x 272, y 56, for the low-speed select-all
	 * button. It only fits a parent at least 336 wide and 92 high.
	 */
	private JPanel getLsPanel() {
		if (lsPanel == null) {
			try {
				lsPanel = new JPanel();
				lsPanel.setName("LS_TekLabelledPanelPanel");
				lsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				lsPanel.setLayout(new BorderLayout());
				lsPanel.setBounds(272, 56, 64, 36);
				lsPanel.add(this.getLSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return lsPanel;
	} 
	
	private JPanel fsPanel = null;
	/**
	 * This is the same wrapper for the full-speed select-all button. It shares the low-speed
	 * bounds, but each wrapper lives in its own parent, so they do not collide.
	 */
	private JPanel getFsPanel() {
		if (fsPanel == null) {
			try {
				fsPanel = new JPanel();
				fsPanel.setName("FS_TekLabelledPanelPanel");
				fsPanel.setBorder(BorderFactory.createLineBorder(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE, 2));
				fsPanel.setLayout(new BorderLayout());
				fsPanel.setBounds(272, 56, 64, 36);
				fsPanel.add(this.getFSSelectAllButton(), BorderLayout.CENTER);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return fsPanel;
	} 
	
	
}
