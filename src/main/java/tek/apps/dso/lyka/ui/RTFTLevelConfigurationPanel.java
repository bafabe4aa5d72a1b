/*
 * Builds a modal dialog where the user sets lower and upper Rise Time/Fall Time levels, in
 * percent, on two knob-driven numeric inputs and commits them to the application's SIC
 * configuration interface. Each getter creates its component lazily, getJDialogContentPane puts
 * them together, and initialize wires the three buttons to one shared action handler. OK copies
 * the knob model values into the configuration, Cancel rewrites the text fields from the stored
 * values, and Defaults puts 10 and 90 back into the inputs without storing them. The dialog also
 * listens to the configuration, so an RTFTLower or RTFTUpper change made elsewhere is pushed into
 * the matching input, and getPanel hands out one shared instance.
 */
package tek.apps.dso.lyka.ui;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekPushButton;

/**
 * Dialog for the lower and upper levels of Rise Time/Fall Time measurements.
 */
public class RTFTLevelConfigurationPanel extends javax.swing.JDialog implements java.beans.PropertyChangeListener
{
    private TekPushButton ivjCancelButton = null;
    private javax.swing.JPanel ivjJDialogContentPane = null;
    private TekLabelledNumericInput ivjLowerLevel = null;
    private TekPushButton ivjOkButton = null;
    private TekLabel ivjPanelHeadingLabel = null;
    private TekPushButton ivjSetToDefaults = null;
    private TekLabelledNumericInput ivjUpperLevel = null;
    private TekLabel ivjPanelHeadingLabel1 = null;
    /**
     * Shared instance returned by getPanel; it is created on the first call and then kept in this
     * static field.
     */
    private static RTFTLevelConfigurationPanel thisPanel = null;

    /**
     * A single handler serves all three buttons; initConnections registers it on each of them.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Last value the lower knob model reported through its value property, kept in step by
     * propertyChange.
     */
    private double lowerLevelValue;
    /**
     * Last value the upper knob model reported through its value property, kept in step by
     * propertyChange.
     */
    private double upperLevelValue;

    /**
     * Routes each button's action to its connEtoC wrapper by comparing the event source with the
     * button getters; by the time a click arrives those getters return the already-built buttons,
     * so the identity tests match the registered instances.
     */
    class IvjEventHandler implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            if (e.getSource() == RTFTLevelConfigurationPanel.this.getOkButton())
            {
                connEtoC1();
            }

            if (e.getSource() == RTFTLevelConfigurationPanel.this.getCancelButton())
            {
                connEtoC2();
            }

            if (e.getSource() == RTFTLevelConfigurationPanel.this.getSetToDefaults())
            {
                connEtoC3();
            }
        }
    }


    /**
     * Each instance builds its components and registers itself as a listener on the configuration
     * interface, whereas getPanel reuses a single instance.
     */
    public RTFTLevelConfigurationPanel()
    {
        super();
        initialize();
    }

    /**
     * getCancelButton property .
     * @return TekPushButton
     */
    private TekPushButton getCancelButton()
    {
        // Lazy-creation pattern shared by every getter here: the field is assigned right after
        // construction, so if a later setter throws, the empty handleException swallows the error
        // and the partly configured component is still returned and is never rebuilt.
        if (ivjCancelButton == null)
        {
            try
            {
                ivjCancelButton = new TekPushButton();
                ivjCancelButton.setName("CancelButton");
                ivjCancelButton.setText("Cancel");
                // Absolute bounds in VGA pixels; on XGA displays mapToXGA replaces them.
                ivjCancelButton.setBounds(167, 115, 60, 30);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjCancelButton;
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
                // Null layout, so every child depends on the bounds or location set in its own
                // getter.
                ivjJDialogContentPane.setLayout(null);
                // Adding the inputs here triggers their lazy creation, so this is where both knob
                // models are built and start reporting value changes to this dialog.
                getJDialogContentPane().add(getLowerLevel(), getLowerLevel().getName());
                getJDialogContentPane().add(getUpperLevel(), getUpperLevel().getName());
                getJDialogContentPane().add(getPanelHeadingLabel(), getPanelHeadingLabel().getName());
                getJDialogContentPane().add(getOkButton(), getOkButton().getName());
                getJDialogContentPane().add(getCancelButton(), getCancelButton().getName());
                getJDialogContentPane().add(getSetToDefaults(), getSetToDefaults().getName());
                getJDialogContentPane().add(getPanelHeadingLabel1(), getPanelHeadingLabel1().getName());
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * Return the LowerLevel property value.
     * @return tek.swing.support.TekLabelledNumericInput
     */
    public TekLabelledNumericInput getLowerLevel()
    {
        if (ivjLowerLevel == null)
        {
            try
            {
                ivjLowerLevel = new TekLabelledNumericInput();
                ivjLowerLevel.setName("LowerLevel");
                ivjLowerLevel.setLocation(24, 43);
                ivjLowerLevel.setTitle("Lower");
                ivjLowerLevel.setDesiredMPKnob(1);

                // Each input gets its own model, and propertyChange tells the two apart by
                // comparing the event source with each model.
                KnobControllerModel model = new KnobControllerModel();
                ivjLowerLevel.setModel(model);

                // Registered before setValue, so the starting value of 10 can already reach
                // propertyChange and be recorded in lowerLevelValue.
                ivjLowerLevel.getModel().addPropertyChangeListener("value", this);
                ivjLowerLevel.getModel().setUnits("%");
                // Range is 5 to 25 percent in steps of 1, starting at 10; the minimum is set
                // before the value and the maximum after it.
                ivjLowerLevel.getModel().setMinimumValue(5.0);                
                ivjLowerLevel.getModel().setValue(10.0);
                ivjLowerLevel.getModel().setMaximumValue(25.0);
                ivjLowerLevel.getModel().setResolution(1.0);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjLowerLevel;
    }

    /**
     * getOkButton property .
     * @return TekPushButton
     */
    private TekPushButton getOkButton()
    {
        if (ivjOkButton == null)
        {
            try
            {
                ivjOkButton = new TekPushButton();
                ivjOkButton.setName("OkButton");
                ivjOkButton.setText("OK");
                // OK sits at x 90 and Cancel at x 167, both 60 by 30 on the bottom row below the
                // inputs.
                ivjOkButton.setBounds(90, 115, 60, 30);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjOkButton;
    }

    /**
     * Returns the shared instance of this dialog.
     */
    public static RTFTLevelConfigurationPanel getPanel()
    {
        // The first call runs the constructor, so the application and its configuration interface
        // must already exist; later calls return the same dialog, even after it has been hidden.
        if (thisPanel == null)
        {
            thisPanel = new RTFTLevelConfigurationPanel();
        }

        return thisPanel;
    }

    /**
     * getPanelHeadingLabel property .
     * @return TekLabel
     */
    private TekLabel getPanelHeadingLabel()
    {
        if (ivjPanelHeadingLabel == null)
        {
            try
            {
                ivjPanelHeadingLabel = new TekLabel();
                ivjPanelHeadingLabel.setName("PanelHeadingLabel");
                ivjPanelHeadingLabel.setAlignmentX(0.0F);
                ivjPanelHeadingLabel.setAlignmentY(0.0F);
                ivjPanelHeadingLabel.setText("Lower and Upper levels in Percentage for");
                // The two heading labels stack at y 7 and y 23 to form one two-line heading.
                ivjPanelHeadingLabel.setBounds(17, 7, 320, 17);
                ivjPanelHeadingLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

            }
            catch (java.lang.Throwable ivjExc)
            {
                // Fallback heading text, used only when configuring this label throws after the
                // label object was created.
                ivjPanelHeadingLabel.setText("Lower and Upper Voltage " + "levels for \n" + "Rise Time/Fall Time measurements:");

                handleException(ivjExc);
            }
        }
        return ivjPanelHeadingLabel;
    }

    /**
     * getPanelHeadingLabel1 property .
     * @return TekLabel
     */
    private TekLabel getPanelHeadingLabel1()
    {
        if (ivjPanelHeadingLabel1 == null)
        {
            try
            {
                ivjPanelHeadingLabel1 = new TekLabel();
                ivjPanelHeadingLabel1.setName("PanelHeadingLabel1");
                ivjPanelHeadingLabel1.setAlignmentX(0.0F);
                ivjPanelHeadingLabel1.setAlignmentY(0.0F);
                ivjPanelHeadingLabel1.setText("Rise Time/Fall Time Measurements");
                ivjPanelHeadingLabel1.setBounds(17, 23, 260, 17);
                ivjPanelHeadingLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjPanelHeadingLabel1;
    }

    /**
     * getSetToDefaults property .
     * @return TekPushButton
     */
    private TekPushButton getSetToDefaults()
    {
        if (ivjSetToDefaults == null)
        {
            try
            {
                ivjSetToDefaults = new TekPushButton();
                ivjSetToDefaults.setName("SetToDefaults");
                ivjSetToDefaults.setText("Defaults");
                // Defaults sits to the right of the two inputs, between y 53 and y 83.
                ivjSetToDefaults.setBounds(285, 53, 60, 30);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSetToDefaults;
    }

    /**
     * Return the UpperLevel property value.
     * @return tek.swing.support.TekLabelledNumericInput
     */
    public TekLabelledNumericInput getUpperLevel()
    {
        if (ivjUpperLevel == null)
        {
            try
            {
                ivjUpperLevel = new TekLabelledNumericInput();
                ivjUpperLevel.setName("UpperLevel");
                ivjUpperLevel.setLocation(160, 43);
                ivjUpperLevel.setTitle("Upper");
                ivjUpperLevel.setDesiredMPKnob(1);

                KnobControllerModel model = new KnobControllerModel();
                ivjUpperLevel.setModel(model);
                
                ivjUpperLevel.getModel().setUnits("%");
                ivjUpperLevel.getModel().addPropertyChangeListener("value", this);
                // Range is 75 to 95 percent in steps of 1, starting at 90; unlike the lower input,
                // the value here is set before both bounds.
                ivjUpperLevel.getModel().setValue(90.0);
                ivjUpperLevel.getModel().setMaximumValue(95.0);
                ivjUpperLevel.getModel().setMinimumValue( 75.0 );
                ivjUpperLevel.getModel().setResolution(1.0);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUpperLevel;
    }

    /**
     * Called whenever the part throws an exception; exceptions are ignored.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception)
    {
    }

    /**
     * Initialise class dialog.
     */
    private void initialize()
    {
        try
        {
            this.setName("RTFTLevelConfigurationPanel");
            // Closing the window frame disposes it, while OK and Cancel only hide it.
            this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

            this.setResizable(false);
            this.setSize(371, 186);
            // Modal, so the call that shows the dialog blocks until OK, Cancel or closing ends it.
            this.setModal(true);
            this.setTitle("Rise Time/Fall Time Levels");
            // Setting the content pane builds every component, and it must come first because
            // initConnections uses the buttons and mapToXGA reads ivjLowerLevel and ivjUpperLevel
            // directly.
            this.setContentPane(getJDialogContentPane());

            initConnections();

            // On an XGA display the dialog grows from 371 by 186 to 593 by 241, and mapToXGA
            // remaps each component.
            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                this.setSize (593, 241);
                mapToXGA();
            }            
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }

        //Adds listeners
        SICConfigurationInterface sicInterface = LykaApp.getApplication().getSICConfigurationInterface();
        // These registrations sit outside the try block, so a failure here leaves the constructor
        // with an exception instead of being swallowed; listening to the configuration lets
        // propertyChange mirror RTFTLower and RTFTUpper.
        sicInterface.addPropertyChangeListener( this );
        // The inputs themselves are also watched, but propertyChange ignores their events unless
        // the property name is one it handles.
        getLowerLevel().addPropertyChangeListener(this);
        getUpperLevel().addPropertyChangeListener(this);        
    }

    /**
     * main entrypoint - starts the JDialog.
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            // Stand-alone launcher; closing the window ends the JVM.
            RTFTLevelConfigurationPanel aRTFTLevelConfigurationPanel;
            aRTFTLevelConfigurationPanel = new RTFTLevelConfigurationPanel();
            aRTFTLevelConfigurationPanel.setModal(true);
            aRTFTLevelConfigurationPanel.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                };
            });
            // Because the dialog is modal, show blocks until it is hidden; only after that are the
            // insets added to the size and the dialog shown again.
            aRTFTLevelConfigurationPanel.show();
            java.awt.Insets insets = aRTFTLevelConfigurationPanel.getInsets();
            aRTFTLevelConfigurationPanel.setSize(
                aRTFTLevelConfigurationPanel.getWidth() + insets.left + insets.right,
                aRTFTLevelConfigurationPanel.getHeight() + insets.top + insets.bottom);
            aRTFTLevelConfigurationPanel.setVisible(true);
        }
        catch (java.lang.Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Restores the text fields to the stored levels and hides the dialog.
     */
    public void cancelButton_ActionEvents()
    {
        // Reads the committed levels back from the configuration; for example 10.0 and 90.0 are
        // written as the texts "10.0" and "90.0".
        double low =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTLower();        
        double high =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTUpper();
        
        // Only textFieldSetText is called here; the knob models are not set directly.
        getLowerLevel().textFieldSetText( Double.toString(low) );
        getUpperLevel().textFieldSetText( Double.toString(high) );        

        setVisible(false);
    }

    /**
     * connEtoC1: (OkButton.action.actionPerformed(java.awt.event.ActionEvent) --> RTFTLevelConfigurationPanel.okButton_ActionEvents()V)
     */
    private void connEtoC1()
    {
        // All three wrappers hand any exception to the empty handleException, so if a handler
        // throws before its setVisible(false) the dialog just stays open.
        try
        {
            this.okButton_ActionEvents();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2: (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> RTFTLevelConfigurationPanel.cancelButton_ActionEvents()V)
     */
    private void connEtoC2()
    {
        try
        {
            this.cancelButton_ActionEvents();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3: (SetToDefaults.action.actionPerformed(java.awt.event.ActionEvent) --> RTFTLevelConfigurationPanel.setToDefaults_ActionEvents()V)
     */
    private void connEtoC3()
    {
        try
        {
            this.setToDefaults_ActionEvents();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception
    {
        // Each button gets the shared handler once, because initialize calls this method only once
        // per instance.
        getOkButton().addActionListener(ivjEventHandler);
        getCancelButton().addActionListener(ivjEventHandler);
        getSetToDefaults().addActionListener(ivjEventHandler);
    }

    /**
     * Stores the entered levels and hides the dialog.
     */
    public void okButton_ActionEvents()
    {
        
        // Commits the knob model values rather than the text field contents, storing the lower
        // level before the upper one.
        LykaApp.getApplication().getSICConfigurationInterface().setRTFTLower(getLowerLevel().getModel().getValue());
        LykaApp.getApplication().getSICConfigurationInterface().setRTFTUpper(getUpperLevel().getModel().getValue());
        double low =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTLower();        
        double high =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTUpper();  
        
        // Hides rather than disposes, so the shared instance keeps its components and values for
        // the next showing.
        setVisible(false);
            
    }

    /**
     * This method gets called when a bound property is changed.
     * @param ev A PropertyChangeEvent object describing the event source
     *   	and the property that has changed.
     */
    public void propertyChange(java.beans.PropertyChangeEvent ev)
    {

        SICConfigurationInterface interf = LykaApp.getApplication().getSICConfigurationInterface();

        // Configuration changes arrive as RTFTLower or RTFTUpper and are copied into both the text
        // field and the knob model of the matching input.
        if (ev.getPropertyName().equals("RTFTLower"))
        {

            // The cast expects a Double, for example 15.0, which is shown as "15.0"; a null new
            // value fails at toString.
            Double newval = (Double) ev.getNewValue();            
            getLowerLevel().textFieldSetText(newval.toString());
            getLowerLevel().getModel().setValue( newval );
        }
        else if(ev.getPropertyName().equals("RTFTUpper"))
        {

            Double newval = (Double) ev.getNewValue();            
            getUpperLevel().textFieldSetText(newval.toString());
            getUpperLevel().getModel().setValue( newval );
        }
        else if (ev.getPropertyName().equals("value"))
        {
            // Both models fire under the same property name, so value events are told apart by
            // their source.
            if (ev.getSource() == getLowerLevel().getModel())
            {
                // Auto-unboxing means a null new value throws here.
                lowerLevelValue = (Double) ev.getNewValue();
            }
            else if (ev.getSource() == getUpperLevel().getModel())
            {
                upperLevelValue = (Double) ev.getNewValue();
            }
        }
    }

    /**
     * Resets both levels to 10% and 90%.
     */
    public void setToDefaults_ActionEvents()
    {
        double low =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTDefaultLower();        
        double high =  LykaApp.getApplication().getSICConfigurationInterface().getRTFTDefaultUpper();  

        // Fixed defaults of 10 and 90 percent go into the models and are then shown as "10.0" and
        // "90.0"; nothing reaches the configuration until OK is pressed.
        Double dob1 = new Double( 10.0 );
        Double dob2 = new Double( 90.0 );
                
        getLowerLevel().getModel().setValue( 10.0 );
        getUpperLevel().getModel().setValue( 90.0 );
        
        getLowerLevel().textFieldSetText( dob1.toString() );
        getUpperLevel().textFieldSetText( dob2.toString() );        
    }
                                   
    /**
     * Rescales component bounds for an XGA display: the two inputs are mapped from their current
     * VGA bounds with 6 extra pixels of height, and the rest from fixed VGA constants.
     */
    private void mapToXGA()
    {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjLowerLevel, ivjLowerLevel.getX(),ivjLowerLevel.getY(), ivjLowerLevel.getWidth(), ivjLowerLevel.getHeight() + 6);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjUpperLevel, ivjUpperLevel.getX(),ivjUpperLevel.getY(), ivjUpperLevel.getWidth(), ivjUpperLevel.getHeight() + 6);
        
        // OK and Cancel are mapped from y 120, which is 5 pixels lower than the 115 set in their
        // getters.
        mapper.mapBoundsVGAToRescalledModifiedXGA(getOkButton(), 90, 120, 60, 30);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA(getCancelButton(), 167, 120, 60, 30);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA( getPanelHeadingLabel(), 17, 7, 320, 17);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA( getPanelHeadingLabel1(), 17, 23, 260, 17);
        
        mapper.mapBoundsVGAToRescalledModifiedXGA( getSetToDefaults(), 285, 53, 60, 30);
    }


}
