/*
 * Shows a fixed-size warning window with an icon, a word-wrapped message area and an OK button
 * that only hides it. Callers get the shared instance from getRTFTWarningDialog, fill in the title
 * and message with setWarningInfo, and then show it. The getters build the components lazily,
 * getJDialogContentPane puts them together and initConnections wires OK, all during initialize.
 * Only the no-argument constructor runs initialize, and on an XGA display initialize also rescales
 * the window and every child through DisplaySizeMapper.
 */
package tek.apps.dso.lyka.ui;

import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;

/**
 * Warning dialog for Rise Time/Fall Time measurements.
 */
public class RTFTWarningDialog extends javax.swing.JDialog
{
    private javax.swing.JLabel ivjIconLabel = null;
    private javax.swing.JPanel ivjJDialogContentPane = null;
    private TekPushButton ivjOKButton = null;
    private javax.swing.JTextArea ivjWarningMessageArea = null;

    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Shared instance built on the first getRTFTWarningDialog call; it always comes from the
     * no-argument constructor, so it always has its components.
     */
    private static RTFTWarningDialog rtftDialog = null;

    /**
     * Passes OK clicks, with their event, to connEtoC1; no other source is handled.
     */
    class IvjEventHandler implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            if (e.getSource() == RTFTWarningDialog.this.getOKButton())
            {
                connEtoC1(e);
            }
        }
    }


    /**
     * The only constructor that builds and wires the components.
     */
    public RTFTWarningDialog()
    {
        super();
        initialize();
    }

    /*
     * The constructors taking an owner do not build the dialog's components.
     */

    public RTFTWarningDialog(java.awt.Dialog owner)
    {
        super(owner);
    }

    public RTFTWarningDialog(java.awt.Dialog owner, java.lang.String title)
    {
        super(owner, title);
    }

    public RTFTWarningDialog(java.awt.Dialog owner, java.lang.String title, boolean modal)
    {
        super(owner, title, modal);
    }

    public RTFTWarningDialog(java.awt.Dialog owner, boolean modal)
    {
        super(owner, modal);
    }

    public RTFTWarningDialog(java.awt.Frame owner)
    {
        super(owner);
    }

    public RTFTWarningDialog(java.awt.Frame owner, java.lang.String title)
    {
        super(owner, title);
    }

    public RTFTWarningDialog(java.awt.Frame owner, java.lang.String title, boolean modal)
    {
        super(owner, title, modal);
    }

    public RTFTWarningDialog(java.awt.Frame owner, boolean modal)
    {
        super(owner, modal);
    }

    /**
     * connEtoC1:  (OKButton.action.actionPerformed(java.awt.event.ActionEvent) --> RTFTWarningDialog.oKButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1)
    {
        // Any exception from the OK handler goes to the empty handleException and is dropped.
        try
        {
            this.oKButton_ActionPerformed(arg1);
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private static void getBuilderData()
    {
    }

    /**
     * Return the IconLabel property value.
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getIconLabel()
    {
        if (ivjIconLabel == null)
        {
            try
            {
                ivjIconLabel = new javax.swing.JLabel();
                ivjIconLabel.setName("IconLabel");
                // Chooses the larger icon resource on XGA displays; both icons are loaded from the
                // classpath root.
                if (ScopeInfo.getScopeInfo().isXVGADisplay())
                {
                    ivjIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Warn_xga.gif")));
                }
                else
                {
                    ivjIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Warn.gif")));
                }
                // If loading the icon throws, the catch skips this text and the bounds, so the
                // label is returned at zero size under the null layout.
                ivjIconLabel.setText("");
                ivjIconLabel.setBounds(12, 24, 30, 39);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjIconLabel;
    }

    /**
     * Return the JDialogContentPane property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJDialogContentPane()
    {
        if (ivjJDialogContentPane == null)
        {
            try
            {
                ivjJDialogContentPane = new javax.swing.JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                // Null layout, so children are placed only by the bounds set in their getters or
                // by mapToXGA.
                ivjJDialogContentPane.setLayout(null);
                // The dialog and the text area use the same RGB, so the window, the pane and the
                // message share one background, with white text.
                ivjJDialogContentPane.setBackground(new java.awt.Color(18, 78, 114));
                ivjJDialogContentPane.setForeground(java.awt.Color.white);
                getJDialogContentPane().add(getIconLabel(), getIconLabel().getName());
                getJDialogContentPane().add(getOKButton(), getOKButton().getName());
                getJDialogContentPane().add(getWarningMessageArea(), getWarningMessageArea().getName());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * Return the OKButton property value.
     * @return TekPushButton
     */
    private TekPushButton getOKButton()
    {
        if (ivjOKButton == null)
        {
            try
            {
                ivjOKButton = new TekPushButton();
                ivjOKButton.setName("OKButton");
                ivjOKButton.setText("Ok");
                // At x 133 with width 47, the button's centre lies near the middle of the
                // 314-pixel-wide dialog.
                ivjOKButton.setBounds(133, 125, 47, 30);
                
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjOKButton;
    }

    /**
     * Returns the shared instance of this dialog.
     */
    public static RTFTWarningDialog getRTFTWarningDialog()
    {
        // The first call builds the dialog; later calls return it even after OK has hidden it, so
        // the last title and text stay until setWarningInfo replaces them.
        if (rtftDialog == null)
        {
            rtftDialog = new RTFTWarningDialog();
        }

        return rtftDialog;
    }

    /**
     * Return the WarningMessageArea property value.
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getWarningMessageArea()
    {
        if (ivjWarningMessageArea == null)
        {
            try
            {
                ivjWarningMessageArea = new javax.swing.JTextArea();
                ivjWarningMessageArea.setName("WarningMessageArea");
                // Wraps at word boundaries inside the fixed 234 by 83 area; no scroll pane is
                // added around it.
                ivjWarningMessageArea.setLineWrap(true);
                ivjWarningMessageArea.setWrapStyleWord(true);
                ivjWarningMessageArea.setBackground(new java.awt.Color(18,78,114));
                ivjWarningMessageArea.setBounds(61, 8, 234, 83);
                ivjWarningMessageArea.setForeground(java.awt.Color.white);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjWarningMessageArea;
    }

    /**
     * Returns the warning text area without creating it.
     */
    public javax.swing.JTextArea getWrapperMarningTextArea()
    {
        // After the no-argument constructor this is the area initialize built; after an owner
        // constructor it stays null until setWarningInfo creates one.
        return ivjWarningMessageArea;
    }

    /**
     * Called whenever the part throws an exception; exceptions are ignored.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception)
    {
    }

    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception
    {
        // OK is the only control that gets an action listener; initialize calls this once.
        getOKButton().addActionListener(ivjEventHandler);
    }

    /**
     * Initialize the class.
     */
    private void initialize()
    {
        try
        {
            // Fixed VGA position and size; on XGA displays mapToXGA rescales both from the same
            // numbers.
            setLocation(166, 154);
            setName("RTFTWarningDialog");
            // Closing the frame disposes the window while OK only hides it; the static field keeps
            // referring to the instance either way.
            setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
            setTitle("Jordan ");
            setBackground(new java.awt.Color(18, 78, 114));
            setSize(314, 181);
            setResizable(false);
            // Setting the content pane builds all components, which initConnections and mapToXGA
            // then use.
            setContentPane(getJDialogContentPane());
            initConnections();
            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                mapToXGA();
            }
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the JDialog.
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            RTFTWarningDialog aRTFTWarningDialog;
            aRTFTWarningDialog = new RTFTWarningDialog();
            // Stand-alone launcher; closing the window ends the JVM.
            aRTFTWarningDialog.setModal(true);
            aRTFTWarningDialog.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                };
            });
            // Because the dialog is modal, show blocks until it is hidden; only then is the size
            // grown by the insets and the dialog shown again.
            aRTFTWarningDialog.show();
            java.awt.Insets insets = aRTFTWarningDialog.getInsets();
            aRTFTWarningDialog.setSize(
                aRTFTWarningDialog.getWidth() + insets.left + insets.right,
                aRTFTWarningDialog.getHeight() + insets.top + insets.bottom);
            aRTFTWarningDialog.setVisible(true);
        }
        catch (java.lang.Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Hides the dialog.
     */
    public void oKButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
    {
        // Hides without disposing, so the shared instance can be shown again with new text.
        setVisible(false);
    }

    /**
     * Sets the dialog title and the warning text.
     */
    public void setWarningInfo( String erMsg, String warnInfo )
    {
        // The first argument becomes the window title and the second the message;
        // getWarningMessageArea creates the area if needed, but on an owner-constructed dialog
        // that new area is not added to any pane.
        setTitle(erMsg);
        getWarningMessageArea().setText(warnInfo);
    }
    
    private void mapToXGA()
    {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		// The window's size and location are mapped from the VGA values set in initialize, then
		// each child from the constants used in its getter.
		mapper.mapSizeVGAToXGA( this, 314, 181 );
		mapper.mapLocationVGAToXGA( this,  166, 154 );
        mapper.mapBoundsVGAToRescalledModifiedXGA( getIconLabel(), 12, 24, 30, 39);
        mapper.mapBoundsVGAToRescalledModifiedXGA( getOKButton(), 133, 125, 47, 30);
        // The text area is mapped once, from its VGA constants.
        mapper.mapBoundsVGAToRescalledModifiedXGA( getWarningMessageArea(), 61, 8, 234, 83);
    }


}
