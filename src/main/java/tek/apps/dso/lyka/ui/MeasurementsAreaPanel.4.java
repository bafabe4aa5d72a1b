package tek.apps.dso.lyka.ui;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekTextField;

/**
 * Every child control lives in an ivj field that starts null and is built on the first call to its
 * getter. Code that needs a control should go through the getter, because the field stays null
 * until that getter has run once. All getters are private except getFS_EyeDiagramButton.
 */
public class MeasurementsAreaPanel extends javax.swing.JPanel implements ActionListener, PropertyChangeListener,
ChangeListener, FocusListener
{
    /**
     * Each of these fields is assigned once, by its getter. The same instance is then returned for
     * the life of the panel.
     */
    private javax.swing.JButton ivjDeviceIDKeyboard = null;
    private TekLabel ivjDeviceIDLabel = null;
    private TekTextField ivjDeviceIDTextField = null;
    private TekLabel ivjDeviDescLabel = null;
    private tek.swing.support.TekPushButton ivjFS_ConfigButton = null;
    private tek.swing.support.TekToggleButton ivjFS_ConsecutiveJitterButton = null;
    private tek.swing.support.TekToggleButton ivjFS_CrossOverButton = null;
    private tek.swing.support.TekToggleButton ivjFS_DroopButton = null;
    private tek.swing.support.TekLabelledPanel ivjFS_DroopPanel = null;
    private tek.swing.support.TekToggleButton ivjFS_EOPWidthButton = null;
    private tek.swing.support.TekToggleButton ivjFS_EyeDiagramButton = null;
    private tek.swing.support.TekToggleButton ivjFS_FallTimeButton = null;
    private tek.swing.support.TekToggleButton ivjFS_InrushButton = null;
    private tek.swing.support.TekLabelledPanel ivjFS_InrushPanel = null;
    private tek.swing.support.TekToggleButton ivjFS_PairedJKJitterButton = null;
    private tek.swing.support.TekToggleButton ivjFS_PairedKJJitterButton = null;
    private tek.swing.support.TekToggleButton ivjFS_RiseTimeButton = null;



    /**
     * This method initializes ivjDeviceIDKeyboard
     *
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getDeviceIDKeyboard()
    {
        // The button is built only on the first call. Later calls skip construction and return the
        // cached button.
        if ( ivjDeviceIDKeyboard == null )
        {
            try
            {
                // The field is assigned before any setter runs. If a later setter throws, the
                // partly configured button stays cached and is returned on every later call, and
                // its configuration is never retried.
                ivjDeviceIDKeyboard = new javax.swing.JButton();
                ivjDeviceIDKeyboard.setName( "DeviceIDKeyboard" );

                // The icon file depends on the display type: keyboard_xga.gif for an XVGA display,
                // keyboard.gif otherwise. getResource returns null when the file is not on the
                // class path, and ImageIcon then throws NullPointerException. The catch below
                // passes that to handleException, and the text, bounds and alignment after this
                // line are skipped.
                if ( ScopeInfo.getScopeInfo().isXVGADisplay() )
                    ivjDeviceIDKeyboard.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/keyboard_xga.gif" ) ) );
                else
                    ivjDeviceIDKeyboard.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/keyboard.gif" ) ) );

                ivjDeviceIDKeyboard.setText( " " );
                // The button starts at x 495, one pixel past the right edge of the Device ID text
                // field (360 + 134 = 494). Its rows 45 to 63 (45 + 18) end on the same line as the
                // field's rows 44 to 63 (44 + 19). Moving or resizing either control means
                // adjusting the other.
                ivjDeviceIDKeyboard.setBounds(
                        495, 45, 22, 18 );
                ivjDeviceIDKeyboard.setHorizontalAlignment( SwingConstants.CENTER );
                ivjDeviceIDKeyboard.setHorizontalTextPosition( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDKeyboard;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviceIDLabel
     *
     * @return tek.swing.support.TekLabel
     */
    private TekLabel getDeviceIDLabel()
    {
        if ( ivjDeviceIDLabel == null )
        {
            try
            {
                ivjDeviceIDLabel = new TekLabel();
                ivjDeviceIDLabel.setName( "DeviceIDLabel" );
                ivjDeviceIDLabel.setText( "Device ID" );
                // Minimum and maximum sizes are read only by a layout manager. Under absolute
                // positioning, the bounds below decide the label's size.
                ivjDeviceIDLabel.setMaximumSize( new java.awt.Dimension(
                        54, 15 ) );
                ivjDeviceIDLabel.setHorizontalTextPosition(
                        SwingConstants.CENTER );
                ivjDeviceIDLabel.setAlignmentX( 0.5F );
                // The label covers y 28 to 43 (28 + 15), ending one pixel above the text field,
                // which starts at y 44.
                ivjDeviceIDLabel.setBounds(
                        356, 28, 57, 15 );
                ivjDeviceIDLabel.setMinimumSize( new java.awt.Dimension(
                        54, 15 ) );
                ivjDeviceIDLabel.setHorizontalAlignment( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDLabel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviceIDTextField
     *
     * @return tek.swing.support.TekTextField
     */
    private TekTextField getDeviceIDTextField()
    {
        // The field is built once and then reused. Any text typed into it stays on that single
        // instance.
        if ( ivjDeviceIDTextField == null )
        {
            try
            {
                ivjDeviceIDTextField = new TekTextField();
                ivjDeviceIDTextField.setName( "DeviceIDTextField" );
                ivjDeviceIDTextField.setBorder(
                        new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjDeviceIDTextField.setHighlighter( new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter() );
                ivjDeviceIDTextField.setBackground( new java.awt.Color(
                        54, 108, 161 ) );
                ivjDeviceIDTextField.setForeground( new java.awt.Color(
                        255, 255, 255 ) );
                // The field spans x 360 to 494. The keyboard button's x of 495 depends on that
                // right edge.
                ivjDeviceIDTextField.setBounds( 360, 44, 134, 19 );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviceIDTextField;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjDeviDescLabel
     *
     * @return tek.swing.support.TekLabel
     */
    private TekLabel getDeviDescLabel()
    {
        if ( ivjDeviDescLabel == null )
        {
            try
            {
                ivjDeviDescLabel = new TekLabel();
                ivjDeviDescLabel.setName( "DeviDescLabel" );
                ivjDeviDescLabel.setText( "Device Description" );
                ivjDeviDescLabel.setMaximumSize( new java.awt.Dimension(
                        107, 15 ) );
                ivjDeviDescLabel.setHorizontalTextPosition(
                        SwingConstants.CENTER );
                ivjDeviDescLabel.setAlignmentX( 0.5F );
                // The left edge at x 360 matches the Device ID text field.
                ivjDeviDescLabel.setBounds(
                        360, 81, 105, 15 );
                ivjDeviDescLabel.setMinimumSize( new java.awt.Dimension(
                        107, 15 ) );
                ivjDeviDescLabel.setHorizontalAlignment( SwingConstants.CENTER );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjDeviDescLabel;
    }

////////////////////////////////////////////////////////////////////////////////



    /**
     * This method initializes ivjFS_ConfigButton
     *
     * @return tek.swing.support.TekPushButton
     */
    private tek.swing.support.TekPushButton getFS_ConfigButton()
    {
        // The field is assigned before configuration, so a setter that throws leaves a partly
        // built button cached here.
        if ( ivjFS_ConfigButton == null )
        {
            try
            {
                ivjFS_ConfigButton = new tek.swing.support.TekPushButton();
                ivjFS_ConfigButton.setName( "FS_ConfigButton" );
                ivjFS_ConfigButton.setFocusPainted( false );
                ivjFS_ConfigButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                // Listeners see this string through ActionEvent.getActionCommand(). It equals the
                // label here, but the two are set separately, so changing one does not change the
                // other.
                ivjFS_ConfigButton.setActionCommand( "Configure" );
                ivjFS_ConfigButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_ConfigButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // The button ends at x 335 (275 + 60), the same right edge as the Consecutive
                // Jitter button (273 + 62).
                ivjFS_ConfigButton.setBounds(
                        275, 120, 60, 30 );
                ivjFS_ConfigButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_ConfigButton.setText( "Configure" );
                ivjFS_ConfigButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConfigButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_ConfigButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_ConsecutiveJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_ConsecutiveJitterButton()
    {
        if ( ivjFS_ConsecutiveJitterButton == null )
        {
            try
            {
                ivjFS_ConsecutiveJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_ConsecutiveJitterButton.setName( "FS_ConsecutiveJitterButton" );
                ivjFS_ConsecutiveJitterButton.setFocusPainted( false );
                // The command "Consecutive Jitter" is what action listeners compare against. The
                // displayed text is set separately below.
                ivjFS_ConsecutiveJitterButton.setActionCommand( "Consecutive Jitter" );
                ivjFS_ConsecutiveJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_ConsecutiveJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_ConsecutiveJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // At 62 pixels this button is two wider than its neighbours, which puts its right
                // edge at 335 (273 + 62), level with the Configure button.
                ivjFS_ConsecutiveJitterButton.setBounds(
                        273, 23, 62, 30 );
                ivjFS_ConsecutiveJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_ConsecutiveJitterButton.setText( "Consecutive Jitter" );
                ivjFS_ConsecutiveJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_ConsecutiveJitterButton.setAlignmentX( 0.5F );
                // This call runs after the single-string setText, so it is the last text setting
                // applied. Swapping the two calls changes which one comes last.
                ivjFS_ConsecutiveJitterButton.setText( "Consecutive", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_ConsecutiveJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_CrossOverButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_CrossOverButton()
    {
        if ( ivjFS_CrossOverButton == null )
        {
            try
            {
                ivjFS_CrossOverButton = new tek.swing.support.TekToggleButton();
                ivjFS_CrossOverButton.setName( "FS_CrossOverButton" );
                ivjFS_CrossOverButton.setFocusPainted( false );
                // The command "CrossOver Vol. Range" differs from the label "Cross Over". Code
                // that dispatches on the command must use the command string, and renaming the
                // label leaves the command unchanged.
                ivjFS_CrossOverButton.setActionCommand( "CrossOver Vol. Range" );
                ivjFS_CrossOverButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_CrossOverButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_CrossOverButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // The toggle buttons form two rows, at y 23 and y 59, with a 6-pixel gap (23 + 30
                // = 53). Columns start at x 8, 74, 141 and 208, and each button is 60 wide. This
                // button is the second column of the lower row.
                ivjFS_CrossOverButton.setBounds(
                        74, 59, 60, 30 );
                ivjFS_CrossOverButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_CrossOverButton.setText( "Cross Over" );
                ivjFS_CrossOverButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_CrossOverButton.setAlignmentX( 0.5F );
                ivjFS_CrossOverButton.setText( "Cross", "Over" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_CrossOverButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_DroopButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_DroopButton()
    {
        if ( ivjFS_DroopButton == null )
        {
            try
            {
                ivjFS_DroopButton = new tek.swing.support.TekToggleButton();
                ivjFS_DroopButton.setName( "FS_DroopButton" );
                ivjFS_DroopButton.setFocusPainted( false );
                // The command "Droop Test" is the string action listeners receive. The button's
                // two-part text does not affect it.
                ivjFS_DroopButton.setActionCommand( "Droop Test" );
                ivjFS_DroopButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_DroopButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_DroopButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // These bounds are relative to FS_DroopPanel, not to this panel. The button stays
                // inside the 89 by 59 panel: 15 + 60 = 75 and 20 + 30 = 50.
                ivjFS_DroopButton.setBounds(
                        15, 20, 60, 30 );
                ivjFS_DroopButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_DroopButton.setText( "Droop Test" );
                ivjFS_DroopButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_DroopButton.setAlignmentX( 0.5F );
                ivjFS_DroopButton.setText( "Droop", "Test" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_DroopButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_DroopPanel
     *
     * @return tek.swing.support.TekLabelledPanel
     */
    private tek.swing.support.TekLabelledPanel getFS_DroopPanel()
    {
        if ( ivjFS_DroopPanel == null )
        {
            try
            {
                // The field must be assigned before the add call below. That call reaches this
                // getter again and relies on the field already being non-null.
                ivjFS_DroopPanel = new tek.swing.support.TekLabelledPanel();
                ivjFS_DroopPanel.setName( "FS_DroopPanel" );
                // With a null layout the child's own bounds place it. A layout manager would
                // replace those bounds.
                ivjFS_DroopPanel.setLayout( null );
                // The panel covers x 119 to 208 and y 100 to 159. The Inrush panel ends at x 89,
                // so the two do not overlap.
                ivjFS_DroopPanel.setBounds(
                        119, 100, 89, 59 );
                ivjFS_DroopPanel.setTitle( "Droop" );
                // Calling getFS_DroopPanel() from inside itself returns the field assigned above
                // instead of building a second panel. With a null layout, the name passed as the
                // constraint plays no part in placement.
                getFS_DroopPanel().add( getFS_DroopButton(), getFS_DroopButton().getName() );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_DroopPanel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_EOPWidthButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_EOPWidthButton()
    {
        if ( ivjFS_EOPWidthButton == null )
        {
            try
            {
                ivjFS_EOPWidthButton = new tek.swing.support.TekToggleButton();
                ivjFS_EOPWidthButton.setName( "FS_EOPWidthButton" );
                ivjFS_EOPWidthButton.setFocusPainted( false );
                // The command "EOP Width" matches the label text, but the two are independent
                // strings.
                ivjFS_EOPWidthButton.setActionCommand( "EOP Width" );
                ivjFS_EOPWidthButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_EOPWidthButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_EOPWidthButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Lower row, first column. It sits directly under the Eye Diagram button at x 8.
                ivjFS_EOPWidthButton.setBounds(
                        8, 59, 60, 30 );
                ivjFS_EOPWidthButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_EOPWidthButton.setText( "EOP Width" );
                ivjFS_EOPWidthButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EOPWidthButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_EOPWidthButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_EyeDiagramButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    public tek.swing.support.TekToggleButton getFS_EyeDiagramButton()
    {
        // This getter is public. An outside call made before the panel is assembled creates the
        // button then, and every later internal call returns that same instance.
        if ( ivjFS_EyeDiagramButton == null )
        {
            try
            {
                ivjFS_EyeDiagramButton = new tek.swing.support.TekToggleButton();
                ivjFS_EyeDiagramButton.setName( "FS_EyeDiagramButton" );
                ivjFS_EyeDiagramButton.setFocusPainted( false );
                ivjFS_EyeDiagramButton.setActionCommand( "Eye Diagram" );
                ivjFS_EyeDiagramButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_EyeDiagramButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_EyeDiagramButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Top row, first column of the button grid.
                ivjFS_EyeDiagramButton.setBounds(
                        8, 23, 60, 30 );
                ivjFS_EyeDiagramButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_EyeDiagramButton.setText( "Eye Diagram" );
                ivjFS_EyeDiagramButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_EyeDiagramButton.setAlignmentX( 0.5F );
                ivjFS_EyeDiagramButton.setText( "Eye", "Diagram" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_EyeDiagramButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_FallTimeButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_FallTimeButton()
    {
        if ( ivjFS_FallTimeButton == null )
        {
            try
            {
                ivjFS_FallTimeButton = new tek.swing.support.TekToggleButton();
                ivjFS_FallTimeButton.setName( "FS_FallTimeButton" );
                ivjFS_FallTimeButton.setFocusPainted( false );
                ivjFS_FallTimeButton.setActionCommand( "Fall Time" );
                ivjFS_FallTimeButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_FallTimeButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_FallTimeButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Lower row, fourth column. Its right edge is at 268 (208 + 60).
                ivjFS_FallTimeButton.setBounds(
                        208, 59, 60, 30 );
                ivjFS_FallTimeButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_FallTimeButton.setText( "Fall Time" );
                ivjFS_FallTimeButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_FallTimeButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_FallTimeButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_InrushButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_InrushButton()
    {
        if ( ivjFS_InrushButton == null )
        {
            try
            {
                ivjFS_InrushButton = new tek.swing.support.TekToggleButton();
                ivjFS_InrushButton.setName( "FS_InrushButton" );
                ivjFS_InrushButton.setFocusPainted( false );
                // The command "Inrush Check" differs from the label "Inrush Current". Listeners
                // must compare against the command.
                ivjFS_InrushButton.setActionCommand( "Inrush Check" );
                ivjFS_InrushButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_InrushButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_InrushButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // These bounds are relative to FS_InrushPanel. They use the same 15, 20 offset as
                // the Droop button inside its panel.
                ivjFS_InrushButton.setBounds(
                        15, 20, 60, 30 );
                ivjFS_InrushButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_InrushButton.setText( "Inrush Current" );
                ivjFS_InrushButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_InrushButton.setAlignmentX( 0.5F );
                ivjFS_InrushButton.setText( "Inrush", "Current" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_InrushButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_InrushPanel
     *
     * @return tek.swing.support.TekLabelledPanel
     */
    private tek.swing.support.TekLabelledPanel getFS_InrushPanel()
    {
        if ( ivjFS_InrushPanel == null )
        {
            try
            {
                ivjFS_InrushPanel = new tek.swing.support.TekLabelledPanel();
                ivjFS_InrushPanel.setName( "FS_InrushPanel" );
                ivjFS_InrushPanel.setLayout( null );
                // The panel covers x 0 to 89 and y 99 to 158.
                ivjFS_InrushPanel.setBounds(
                        0, 99, 89, 59 );
                ivjFS_InrushPanel.setTitle( "Inrush" );
                // Re-entering getFS_InrushPanel() here returns the field already assigned above,
                // so no second panel is created.
                getFS_InrushPanel().add( getFS_InrushButton(), getFS_InrushButton().getName() );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_InrushPanel;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_PairedJKJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_PairedJKJitterButton()
    {
        if ( ivjFS_PairedJKJitterButton == null )
        {
            try
            {
                ivjFS_PairedJKJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_PairedJKJitterButton.setName( "FS_PairedJKJitterButton" );
                ivjFS_PairedJKJitterButton.setFocusPainted( false );
                // The command "PairedJK Jitter" has no space between Paired and JK, unlike the
                // label "Paired JK Jitter". Listeners must match the command exactly.
                ivjFS_PairedJKJitterButton.setActionCommand( "PairedJK Jitter" );
                ivjFS_PairedJKJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_PairedJKJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_PairedJKJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Top row, third column. It has a 7-pixel gap after the second column's right edge
                // (74 + 60 = 134).
                ivjFS_PairedJKJitterButton.setBounds(
                        141, 23, 60, 30 );
                ivjFS_PairedJKJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_PairedJKJitterButton.setText( "Paired JK Jitter" );
                ivjFS_PairedJKJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedJKJitterButton.setAlignmentX( 0.5F );
                ivjFS_PairedJKJitterButton.setText( "Paired JK", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_PairedJKJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_PairedKJJitterButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_PairedKJJitterButton()
    {
        if ( ivjFS_PairedKJJitterButton == null )
        {
            try
            {
                ivjFS_PairedKJJitterButton = new tek.swing.support.TekToggleButton();
                ivjFS_PairedKJJitterButton.setName( "FS_PairedKJJitterButton" );
                ivjFS_PairedKJJitterButton.setFocusPainted( false );
                // The command "PairedKJ Jitter" has no space between Paired and KJ, unlike the
                // label "Paired KJ Jitter".
                ivjFS_PairedKJJitterButton.setActionCommand( "PairedKJ Jitter" );
                ivjFS_PairedKJJitterButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_PairedKJJitterButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_PairedKJJitterButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Top row, fourth column, directly above the Fall Time button at x 208.
                ivjFS_PairedKJJitterButton.setBounds(
                        208, 23, 60, 30 );
                ivjFS_PairedKJJitterButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_PairedKJJitterButton.setText( "Paired KJ Jitter" );
                ivjFS_PairedKJJitterButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_PairedKJJitterButton.setAlignmentX( 0.5F );
                ivjFS_PairedKJJitterButton.setText( "Paired KJ", "Jitter" );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_PairedKJJitterButton;
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * This method initializes ivjFS_RiseTimeButton
     *
     * @return tek.swing.support.TekToggleButton
     */
    private tek.swing.support.TekToggleButton getFS_RiseTimeButton()
    {
        if ( ivjFS_RiseTimeButton == null )
        {
            try
            {
                ivjFS_RiseTimeButton = new tek.swing.support.TekToggleButton();
                ivjFS_RiseTimeButton.setName( "FS_RiseTimeButton" );
                ivjFS_RiseTimeButton.setFocusPainted( false );
                // The command "Rise Time" matches the label, but the two are set independently.
                ivjFS_RiseTimeButton.setActionCommand( "Rise Time" );
                ivjFS_RiseTimeButton.setHorizontalTextPosition(
                        javax.swing.SwingConstants.LEFT );
                ivjFS_RiseTimeButton.setMargin( new java.awt.Insets(
                        2, 2, 2, 2 ) );
                ivjFS_RiseTimeButton.setMinimumSize( new java.awt.Dimension(
                        47, 30 ) );
                // Lower row, third column, directly under the Paired JK Jitter button at x 141.
                ivjFS_RiseTimeButton.setBounds(
                        141, 59, 60, 30 );
                ivjFS_RiseTimeButton.setBorder( new javax.swing.border.BevelBorder( javax.swing.border.BevelBorder.RAISED ) );
                ivjFS_RiseTimeButton.setText( "Rise Time" );
                ivjFS_RiseTimeButton.setMaximumSize( new java.awt.Dimension(
                        47, 30 ) );
                ivjFS_RiseTimeButton.setAlignmentX( 0.5F );
            }
            catch ( java.lang.Throwable e )
            {
                handleException( e );
            }
        }

        return ivjFS_RiseTimeButton;
    }





}
