/*
 * Builds a modal "Quick Selection" dialog with three mutually exclusive speed radio buttons, a
 * label, and OK and Cancel buttons, all placed at fixed pixel positions on a panel with no layout
 * manager. initialize sets the Phoenix look and feel, then builds the content pane through lazy
 * getters that each create and configure one component on first call and return the cached
 * instance afterwards. Both buttons share one inner listener, and each button only hides the
 * dialog. On an XVGA display, mapToXGA rescales the VGA coordinates already set by the getters.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;

public class QuickSelectionDialogBox extends JDialog
{
	/**
	 * One listener instance is registered on both buttons, and it tells them apart by event
	 * source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The identity checks work because each getter returns the same cached button on every call
	 * after the first, so the source equals the field registered in initConnections.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (e.getSource() == QuickSelectionDialogBox.this.getcancelButton())
			{
				QuickSelectionDialogBox.this.connEtoC1();
			}
			;
			if (e.getSource() == QuickSelectionDialogBox.this.getOKButton())
			{
				QuickSelectionDialogBox.this.connEtoC2();
			}
			;
		}
		;
	}
  /**
   * Each component field stays null until its getter first runs, and the getters treat null as
   * "not yet built".
   */
  private javax.swing.JRadioButton ivjallFullSpeedRadioButton = null;
  private javax.swing.JRadioButton ivjallHighSpeedRadioButton = null;
  private javax.swing.JRadioButton ivjallLowSpeedRadioButton = null;

  private TekPushButton ivjcancelButton = null;
  private JPanel ivjJFrameContentPane = null;
  private TekPushButton ivjOKButton = null;
  private tek.swing.support.TekLabel ivjselectLabel = null;

public QuickSelectionDialogBox()
{
	super();
        initialize();
}
/**
 * Because the dialog is modal, hiding it releases the caller blocked in show or setVisible(true).
 */
public void cancelButton_ActionEvents()
{
   setVisible(false);
}
/**
 * Any throwable from the handler goes to handleException, so it does not propagate out of
 * actionPerformed.
 */
private void connEtoC1()
{
	try
	{
		this.cancelButton_ActionEvents();
	}
	catch(Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * The y positions 20, 47 and 76 stack Low, Full and High from top to bottom at x=106, about 27 to
 * 29 px apart.
 */
private javax.swing.JRadioButton getallFullSpeedRadioButton()
{
	if(ivjallFullSpeedRadioButton == null)
	{
		try
		{
			ivjallFullSpeedRadioButton = new javax.swing.JRadioButton();
			ivjallFullSpeedRadioButton.setName("allFullSpeedRadioButton");
			ivjallFullSpeedRadioButton.setText("All Full Speed");
			ivjallFullSpeedRadioButton.setBackground(new java.awt.Color(39,78,117));
			ivjallFullSpeedRadioButton.setMaximumSize(new java.awt.Dimension(93, 22));
			ivjallFullSpeedRadioButton.setForeground(new java.awt.Color(255,255,255));
			ivjallFullSpeedRadioButton.setActionCommand("All Full Speed");
			// With the null layout on the content pane, these bounds alone decide where the button
			// appears.
			ivjallFullSpeedRadioButton.setBounds(106, 47, 98, 22);
			ivjallFullSpeedRadioButton.setMinimumSize(new java.awt.Dimension(93, 22));
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjallFullSpeedRadioButton;
}
private javax.swing.JRadioButton getallHighSpeedRadioButton()
{
	if(ivjallHighSpeedRadioButton == null)
	{
		try
		{
			ivjallHighSpeedRadioButton = new javax.swing.JRadioButton();
			ivjallHighSpeedRadioButton.setName("allHighSpeedRadioButton");
			ivjallHighSpeedRadioButton.setText("All High Speed");
			ivjallHighSpeedRadioButton.setBackground(new java.awt.Color(39,78,117));
			ivjallHighSpeedRadioButton.setMaximumSize(new java.awt.Dimension(97, 22));
			ivjallHighSpeedRadioButton.setForeground(new java.awt.Color(255,255,255));
			ivjallHighSpeedRadioButton.setActionCommand("All High Speed");
			ivjallHighSpeedRadioButton.setBounds(106, 76, 103, 22);
			ivjallHighSpeedRadioButton.setMinimumSize(new java.awt.Dimension(97, 22));
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjallHighSpeedRadioButton;
}
private javax.swing.JRadioButton getallLowSpeedRadioButton()
{
	if(ivjallLowSpeedRadioButton == null)
	{
		try
		{
			ivjallLowSpeedRadioButton = new javax.swing.JRadioButton();
			ivjallLowSpeedRadioButton.setName("allLowSpeedRadioButton");
			ivjallLowSpeedRadioButton.setText("All Low Speed");
			ivjallLowSpeedRadioButton.setBackground(new java.awt.Color(39,78,117));
			ivjallLowSpeedRadioButton.setMaximumSize(new java.awt.Dimension(94, 22));
			ivjallLowSpeedRadioButton.setForeground(new java.awt.Color(255,255,255));
			ivjallLowSpeedRadioButton.setActionCommand("All Low Speed");
			ivjallLowSpeedRadioButton.setBounds(106, 20, 101, 22);
			ivjallLowSpeedRadioButton.setMinimumSize(new java.awt.Dimension(94, 22));
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjallLowSpeedRadioButton;
}
/**
 * Cancel sits at x=118 to 187, right of OK at 37 to 106, leaving a 12 px gap; both are 26 px high
 * at y=124.
 */
private TekPushButton getcancelButton()
{
	if(ivjcancelButton == null)
	{
		try
		{
			ivjcancelButton = new TekPushButton();
			ivjcancelButton.setName("cancelButton");
			ivjcancelButton.setFocusPainted(false);
			ivjcancelButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjcancelButton.setActionCommand("Cancel");
			ivjcancelButton.setMargin(new Insets(2, 2, 2, 2));
			ivjcancelButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjcancelButton.setBounds(118, 124, 69, 26);
			ivjcancelButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjcancelButton.setText("Cancel");
			ivjcancelButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjcancelButton.setAlignmentX(0.5F);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjcancelButton;
}
/**
 * The inner getJFrameContentPane() calls do not recurse into creation, because the field is
 * already assigned by then and the null check fails.
 */
private JPanel getJFrameContentPane()
{
	if(ivjJFrameContentPane == null)
	{
		try
		{
			ivjJFrameContentPane= new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			// A null layout means every child must have explicit setBounds, which each getter
			// supplies.
			ivjJFrameContentPane.setLayout(null);
			ivjJFrameContentPane.setBounds(0, 0, 0, 0);
			ivjJFrameContentPane.setMinimumSize(new java.awt.Dimension(0, 0));
			getJFrameContentPane().add(getselectLabel(), getselectLabel().getName());
			getJFrameContentPane().add(getallLowSpeedRadioButton(), getallLowSpeedRadioButton().getName());
			getJFrameContentPane().add(getallFullSpeedRadioButton(), getallFullSpeedRadioButton().getName());
			getJFrameContentPane().add(getallHighSpeedRadioButton(), getallHighSpeedRadioButton().getName());
			getJFrameContentPane().add(getOKButton(), getOKButton().getName());
			getJFrameContentPane().add(getcancelButton(), getcancelButton().getName());
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
private TekPushButton getOKButton()
{
	if(ivjOKButton == null)
	{
		try
		{
			ivjOKButton = new TekPushButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setFocusPainted(false);
			ivjOKButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjOKButton.setActionCommand("OK");
			ivjOKButton.setMargin(new Insets(2, 2, 2, 2));
			ivjOKButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjOKButton.setBounds(37, 124, 69, 26);
			ivjOKButton.setBorder(new BevelBorder(BevelBorder.RAISED));
			ivjOKButton.setText("OK");
			ivjOKButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjOKButton.setAlignmentX(0.5F);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjOKButton;
}
private tek.swing.support.TekLabel getselectLabel()
{
	if(ivjselectLabel == null)
	{
		try
		{
			ivjselectLabel = new tek.swing.support.TekLabel();
			ivjselectLabel.setName("selectLabel");
			ivjselectLabel.setText("Select");
			ivjselectLabel.setMaximumSize(new java.awt.Dimension(44, 16));
			ivjselectLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjselectLabel.setAlignmentX(0.5F);
			ivjselectLabel.setBounds(13, 20, 74, 17);
			ivjselectLabel.setMinimumSize(new java.awt.Dimension(44, 16));
			ivjselectLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjselectLabel;
}
/**
 * Empty body, so caught throwables are dropped; a getter that threw partway returns a component
 * whose later setters never ran.
 */
private void handleException(Throwable exception)
{
}
/**
 * Calling this more than once would register the shared listener again on each button, so every
 * click would run its handler twice.
 */
private void initConnections() throws Exception
{
	getcancelButton().addActionListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
}
private void initialize()
{
    try
    {
        // user code begin {1}
        UIManager.getLookAndFeel();
        // This sets the look and feel for the whole application. It runs before
        // getJFrameContentPane creates the components, so they get this look and feel's UI
        // delegates.
        UIManager.setLookAndFeel( new PhoenixLookAndFeel() );
        // user code end
        setName("QuickSelectionDialogBox");
        setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        // setSize below overrides the height, so the final size is 253 by 186, not 253 by 166;
        // mapToXGA repeats both calls with these same numbers.
        setBounds(new java.awt.Rectangle(0, 0, 253, 166));
        setBackground(new java.awt.Color(204,204,204));
        setSize(253, 186);
        setTitle("Quick Selection");
        setContentPane(getJFrameContentPane());
        // Listeners are attached only after setContentPane, by which point every button exists.
        initConnections();
        // user code begin {2}
        if (ScopeInfo.getScopeInfo().isXVGADisplay()) mapToXGA();
        // user code end
    }
            catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }

	// 签名用户代码开始 {1}
	ButtonGroup bg = new ButtonGroup();
	// These steps sit outside the try, so the buttons become exclusive and the dialog modal even
	// if setup above threw. Each getter still returns its cached instance, or builds it now if the
	// try block failed before creating it.
	bg.add(this.getallLowSpeedRadioButton());
	bg.add(this.getallHighSpeedRadioButton());
	bg.add(this.getallFullSpeedRadioButton());
	// Modality must be set before the dialog is shown for show to block.
	this.setModal(true);
	// 签名用户代码结束 {1}
}
/**
 * Standalone entry point that builds and shows the dialog, printing the stack trace of anything
 * thrown.
 */
public static void main(java.lang.String[] args)
{
	try
	{
		QuickSelectionDialogBox aQuickSelectionDialogBox;
		aQuickSelectionDialogBox = new QuickSelectionDialogBox();
		aQuickSelectionDialogBox.show();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
/**
 * Mirrors connEtoC1 for the OK button, routing failures to handleException.
 */
private void connEtoC2()
{
	try
	{
		this.oKButton_ActionEvents();
	}
	catch(Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * OK hides the dialog exactly as Cancel does, so the two buttons differ only in label and
 * position.
 */
public void oKButton_ActionEvents()
{
   setVisible(false);
}


	/**
	 * The VGA numbers here duplicate those in initialize and the radio-button getters, so a
	 * geometry change must be made in both places to stay consistent on XVGA displays.
	 */
	private void mapToXGA(){
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

		mapper.mapSizeVGAToXGA( this, 253, 186);
		mapper.mapBoundsVGAToXGA( this, 0, 0, 253, 166);

		mapper.mapBoundsVGAToRescalledModifiedXGA( this.getallLowSpeedRadioButton(), 106, 20, 101, 22);
		mapper.mapMaximumSizeVGAToModifiedXGA( this.getallLowSpeedRadioButton(), 94, 22);
		mapper.mapMinimumSizeVGAToModifiedXGA( this.getallLowSpeedRadioButton(), 94, 22);

		mapper.mapBoundsVGAToRescalledModifiedXGA( this.getallFullSpeedRadioButton(), 106, 47, 98, 22);
		mapper.mapMaximumSizeVGAToModifiedXGA( this.getallFullSpeedRadioButton(), 93, 22);
		mapper.mapMinimumSizeVGAToModifiedXGA( this.getallFullSpeedRadioButton(), 93, 22);

		mapper.mapBoundsVGAToRescalledModifiedXGA( this.getallHighSpeedRadioButton(), 106, 76, 103, 22);
		mapper.mapMaximumSizeVGAToModifiedXGA( this.getallHighSpeedRadioButton(), 97, 22);
		mapper.mapMinimumSizeVGAToModifiedXGA( this.getallHighSpeedRadioButton(), 97, 22);
		
	}
}
