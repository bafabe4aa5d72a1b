/*
 * Swing panel that shows the details of the most recent measurement result and clears itself when
 * results are reset. initialize registers it for "ResultsGenerated" and "Reset" property changes.
 * propertyChange then uses the event's new value to choose a display. One choice is the
 * per-measurement table inside MyResultDetailPanel, filled by setResults. The other is the text
 * area, filled by setChirpResults, setInrushResults or setPPResults, and each of those sets the
 * shared overall PassFailIndicator from the result provider's overall result. Child components are
 * created lazily by getters, placed with absolute bounds under a null layout and rescaled by
 * mapToXGA on XVGA displays. The eye and waveform buttons open views through the eye and pulse
 * controllers, the additional-information button opens a message dialog, and the inner renderer
 * and editor let indicator components sit in table cells and receive clicks.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.Controller;
import tek.apps.dso.lyka.pulse.PulseController;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.utils.StatisticsFormatted;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.util.swing.PassFailIndicator;

/**
 * Acts as its own listener for two kinds of event: property changes from the result provider and
 * save/recall interface decide what is displayed, and presses of the three push buttons are
 * handled in actionPerformed.
 */
public class ResultDetailPanel extends javax.swing.JPanel implements  PropertyChangeListener,ActionListener  {

/**
 * Fetched from DisplaySizeMapper whenever an XVGA remap is done; stays null on other displays.
 */
private DisplaySizeMapper mapper=null;

private javax.swing.JLabel ivjOverallResultLabel = null;

private javax.swing.JTextArea ivjResultsArea = null;

/**
 * Heading label whose text propertyChange changes for each test and resetDetails sets to " No
 * Results".
 */
private JLabel ivjSICLabel = null;

/**
 * Instance returned by getPanel; created on its first call and reused afterwards.
 */
private static ResultDetailPanel thisPanel = null;

private TekPushButton ivjEyeButton = null;

/**
 * Button labelled Additional Information; hidden at start, shown by propertyChange or setPPResults
 * for certain test types, and opens a message dialog when pressed.
 */
private TekPushButton ivjJitterButton = null;

private TekPushButton ivjPlotName = null;

private JLabel ivjResultsDetailLabel = null;

/**
 * Holds the table that setResults and resetDetails write into; created on first use by
 * getMyResultDetailPanel.
 */
private MyResultDetailPanel mrp = null;

private JScrollPane ivjResultsScrollPane = null;

private JTable ivjResultsTable = null;

/**
 * Indicator for the overall verdict; hidden until a ResultsGenerated event makes it visible, and
 * hidden again by resetDetails.
 */
PassFailIndicator ivjPFOverAll = null;

private boolean checkReset;
  

  /**
   * Only this constructor runs initialize, so only instances made through it, including the one
   * from getPanel, have their children added and their listeners registered.
   */
  public ResultDetailPanel() {
        super();
        initialize();
  }

  /**
   * Like the two constructors below, this only passes the layout or buffering choice to JPanel and
   * skips initialize, leaving the panel empty and unregistered.
   */
  public ResultDetailPanel(LayoutManager layout) {
    super(layout);
  }

  public ResultDetailPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public ResultDetailPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  /**
   * Each check compares the event source with the button cached by its getter; identity works
   * because the getters return the same instance after the first call. The eye and waveform
   * buttons get this listener in initialize, the additional-information button in its own getter.
   */
  public void actionPerformed(ActionEvent ae)
  {

    if (ae.getSource() == getEyeButton())
    {
      // On the first request the controller shows its first-time view; on later requests
      // resetDiagram is called on the model before showEye, so the model is cleared before the
      // view appears again.
      if (Controller.getController().isFirstTimeEye())
      {
        Controller.getController().showFirstTimeEye() ;

      }
      else
      {
        Controller.getController().getModelReference().resetDiagram();
        Controller.getController().showEye();
      }

    }

        // Same two-way choice as the eye button, made on the pulse controller: the first-time view
        // first, then resetDiagram followed by showPulse on later presses.
        if (ae.getSource() == getPlotName())
    {
      if (PulseController.getController().isFirstTimePulse())
      {
        PulseController.getController().showFirstTimePulse() ;

      }
      else
      {
        PulseController.getController().getModelReference().resetDiagram();
        PulseController.getController().showPulse();
      }

    }

    if (ae.getSource() == getJitterButton())
    {
      // The text is fetched even when messages are disabled; only the dialog is suppressed in that
      // case.
      String jitter=LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS(); 

      if ( !LykaApp.getApplication().isMessagedDisabled() )
        JOptionPane.showMessageDialog(this,
                                      jitter,
                                      "Additional Information",
                                      JOptionPane.INFORMATION_MESSAGE);
    }

  }


  /**
   * Creates and configures the button on the first call and returns the cached one afterwards. Any
   * Throwable during setup goes to handleException, whose body is empty, so setup stops at the
   * failing step and whatever has been assigned is returned.
   */
  private TekPushButton getEyeButton() {
        if (ivjEyeButton == null) {
          try
          {
                ivjEyeButton = new TekPushButton();
                ivjEyeButton.setName("EyeButton");
                ivjEyeButton.setFocusPainted(false);
                ivjEyeButton.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjEyeButton.setActionCommand("Eye Diagram..");
                ivjEyeButton.setMargin(new Insets(2, 2, 2, 2));
                ivjEyeButton.setMinimumSize(new java.awt.Dimension(47, 30));
                // Absolute VGA position under the panel's null layout; mapToXGA later converts
                // these same numbers for XVGA displays. The three buttons share x 445 and sit at y
                // 31, 72 and 113.
                ivjEyeButton.setBounds(445, 31, 60, 30);
                ivjEyeButton.setBorder(new BevelBorder(BevelBorder.RAISED));
                ivjEyeButton.setText("Eye Diagram");
                ivjEyeButton.setMaximumSize(new java.awt.Dimension(47, 30));
                ivjEyeButton.setAlignmentX(0.5F);
                ivjEyeButton.setText("Eye","Diagram");
          }
          catch (java.lang.Throwable ivjExc)
          {
             handleException(ivjExc);
          }
        }
        return ivjEyeButton;
  }

    /**
     * Public so other code can reach the button. Unlike the eye and waveform buttons, it attaches
     * this panel as its action listener here, which happens only once because the block runs only
     * while the field is null.
     */
    public TekPushButton getJitterButton()
    {
      if (ivjJitterButton == null)
      {
        try
        {
          ivjJitterButton = new TekPushButton();
          ivjJitterButton.setName("AddInfo");
          ivjJitterButton.setFocusPainted(false);
          ivjJitterButton.setHorizontalTextPosition(SwingConstants.LEFT);
          ivjJitterButton.setActionCommand("Jitter");
          ivjJitterButton.setMargin(new Insets(2, 2, 2, 2));
          ivjJitterButton.setMinimumSize(new java.awt.Dimension(47, 30));
          ivjJitterButton.setBounds(445, 113, 60, 30);
          ivjJitterButton.setBorder(new BevelBorder(BevelBorder.RAISED));
          ivjJitterButton.setText("Jitter");
          ivjJitterButton.setMaximumSize(new java.awt.Dimension(47, 30));
          ivjJitterButton.setAlignmentX(0.5F);
          ivjJitterButton.setText("Additional","Information");
          ivjJitterButton.addActionListener(this);
        }
        catch (java.lang.Throwable ivjExc)
        {
          handleException(ivjExc);
        }
      }
      return ivjJitterButton;
    }


  /**
   * Creates the detail panel once at VGA bounds 13,29 with size 425 by 162; unlike the other
   * getters it has no try block, so a failure here propagates to the caller.
   */
  private MyResultDetailPanel getMyResultDetailPanel()
  {
        if (mrp == null)
        {
          mrp = new MyResultDetailPanel();
          mrp.setBounds(13, 29, 425, 162);
          mrp.setName("MyResultDetailPanel");
        }
        return mrp;
  }

  /**
   * Starts hidden; propertyChange makes it visible when results are generated.
   */
  private javax.swing.JLabel getOverallResultLabel() {
        if (ivjOverallResultLabel == null) {
            try {
                ivjOverallResultLabel = new JLabel();
                ivjOverallResultLabel.setName("OverallResultLabel");
                ivjOverallResultLabel.setText("Overall Result");
                ivjOverallResultLabel.setMaximumSize(new java.awt.Dimension(79, 14));
                ivjOverallResultLabel.setBounds(440, 145, 83, 14);
                ivjOverallResultLabel.setMinimumSize(new java.awt.Dimension(79, 14));
                ivjOverallResultLabel.setVisible(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOverallResultLabel;
  }

   /**
    * Lazily creates the shared instance through the no-argument constructor, so the first call
    * also registers the listeners set up in initialize.
    */
   public static ResultDetailPanel getPanel()
  {
    if (thisPanel==null){
     thisPanel=new ResultDetailPanel();
    }

    return thisPanel;

  }

   /**
    * Starts with no icon, empty text and hidden; the result setters later give it a state and
    * remarks and make it visible.
    */
   private PassFailIndicator getPFOverAll()
   {
        if (ivjPFOverAll == null)
        {
          try
          {
            ivjPFOverAll = new PassFailIndicator();
            ivjPFOverAll.setName("PFOverAll");
            ivjPFOverAll.setIcon(null); 
            ivjPFOverAll.setText("");
            ivjPFOverAll.setBounds(440, 165, 77, 30);
            ivjPFOverAll.setVisible(false);
          }
          catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
          }
        }
        return ivjPFOverAll;
  }

  private TekPushButton getPlotName() {
        if (ivjPlotName == null) {
            try {
                ivjPlotName = new TekPushButton();
                ivjPlotName.setName("PlotName");
                ivjPlotName.setFocusPainted(false);
                ivjPlotName.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjPlotName.setActionCommand("Waveform Plot..");
                ivjPlotName.setMargin(new Insets(2, 2, 2, 2));
                ivjPlotName.setMinimumSize(new java.awt.Dimension(47, 30));
                ivjPlotName.setBounds(445, 72, 60, 30);
                ivjPlotName.setBorder(new BevelBorder(BevelBorder.RAISED));
                ivjPlotName.setText("Waveform Plot");
                ivjPlotName.setMaximumSize(new java.awt.Dimension(47, 30));
                ivjPlotName.setAlignmentX(0.5F);
                ivjPlotName.setText("Waveform","Plot");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjPlotName;
  }

  /**
   * Text area for tests whose results are shown as remark text rather than table rows; it starts
   * hidden, and propertyChange shows it and sets its bounds for each test type.
   */
  private javax.swing.JTextArea getResultsArea()
  {
        if (ivjResultsArea == null)
        {
            try
            {
              ivjResultsArea = new JTextArea();
              ivjResultsArea.setName("DescTextArea");
              ivjResultsArea.setWrapStyleWord(true);
              ivjResultsArea.setHighlighter(new BasicTextUI.BasicHighlighter());
              ivjResultsArea.setRows(4);
              ivjResultsArea.setBounds(360, 98, 157, 70);
              ivjResultsArea.setMinimumSize(new java.awt.Dimension(157, 70));
              ivjResultsArea.setLineWrap(true);
              // The border and foreground are each set twice; the later calls, a lowered bevel
              // border and white text, are the ones that stay in effect.
              ivjResultsArea.setBorder(new BevelBorder(BevelBorder.RAISED));
              ivjResultsArea.setBackground(new java.awt.Color(54, 108, 161));
              ivjResultsArea.setForeground(new java.awt.Color(255, 255, 255));
              ivjResultsArea.setBorder( BorderFactory.createLoweredBevelBorder());
              ivjResultsArea.setForeground(Color.white); 
              ivjResultsArea.setVisible(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjResultsArea;
  }

   private JLabel getResultsDetailLabel()
   {
        if (ivjResultsDetailLabel == null)
        {
          try
          {
            ivjResultsDetailLabel = new JLabel();
            ivjResultsDetailLabel.setName("ResultsDetailLabel");
            ivjResultsDetailLabel.setText("Results: Details");
            ivjResultsDetailLabel.setMaximumSize(new java.awt.Dimension(104, 14));
            ivjResultsDetailLabel.setBounds(6, 6, 90, 11);
            ivjResultsDetailLabel.setMinimumSize(new java.awt.Dimension(104, 14));
          }
          catch (java.lang.Throwable ivjExc)
          {
              handleException(ivjExc);
          }
        }
        return ivjResultsDetailLabel;
  }

  public JLabel getSICLabel()
  {
        if (ivjSICLabel == null)
        {
          try
          {
            ivjSICLabel = new JLabel();
            ivjSICLabel.setName("SICLabel");
            ivjSICLabel.setText("Signal Quality Check");
            ivjSICLabel.setMaximumSize(new java.awt.Dimension(123, 14));
            ivjSICLabel.setBounds(190, 6, 128, 14);
            ivjSICLabel.setMinimumSize(new java.awt.Dimension(123, 14));
          }
          catch (java.lang.Throwable ivjExc)
          {
            handleException(ivjExc);
          }
        }
        return ivjSICLabel;
  }

  /**
   * Receives the Throwable from every getter's try block and from initialize and does nothing with
   * it, so those failures are silently ignored.
   */
  private void handleException(java.lang.Throwable exception) {  
  }

  /**
   * Builds the panel once: fixes its size, adds every child and applies the XVGA remap. Then,
   * outside the try, it sets the table renderer and editor, registers listeners and sets the
   * buttons' starting states.
   */
  private void initialize() {    
    try
    {
        setName("ResultDetailPanel");
        setBounds(new java.awt.Rectangle(0, 0, 521, 208));
        // With a null layout, each child's setBounds decides its place and size, and the name
        // passed to add as a constraint plays no part in positioning.
        setLayout(null);
        // Runs after setBounds, so the panel ends up 521 by 230 even though the bounds and the
        // minimum size give a height of 208.
        setSize(521, 230);
        setMinimumSize(new java.awt.Dimension(521, 208));
        add(getOverallResultLabel(), getOverallResultLabel().getName());
        add(getResultsDetailLabel(), getResultsDetailLabel().getName());
        add(getSICLabel(), getSICLabel().getName());
        add(getEyeButton(), getEyeButton().getName());
        add(getPlotName(), getPlotName().getName());
        add(getResultsArea(), getResultsArea().getName());
        add(getMyResultDetailPanel(), getMyResultDetailPanel().getName());
        add(getJitterButton(), getJitterButton().getName());
        add(getPFOverAll(), getPFOverAll().getName());

        // Remaps only after all children are added, because mapToXGA reaches each child through
        // its getter and rescales its bounds.
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
    }
    catch (java.lang.Throwable ivjExc)
    {
        handleException(ivjExc);
    }

        // These steps sit outside the try, so they still run if adding a child failed.
        getMyResultDetailPanel().setBackground(new Color(39, 78, 117));
        // Registered for the JComponent column class, so columns whose class the table reports as
        // JComponent use the indicator renderer and editor below instead of the default text ones.
        getMyResultDetailPanel().getTable().setDefaultRenderer(JComponent.class,new PassFailIndicatorCellRenderer());
        getMyResultDetailPanel().getTable().setDefaultEditor(JComponent.class,new PassFailIndicatorCellEditor());
        // Both "Reset" sources lead to resetDetails through propertyChange, while only the result
        // provider sends "ResultsGenerated".
        LykaApp.getApplication().getResultProvider().     addPropertyChangeListener("ResultsGenerated",this);
        LykaApp.getApplication().getResultProvider().addPropertyChangeListener("Reset",this);
        LykaApp.getApplication().getSaveRecallInterface().addPropertyChangeListener("Reset",this) ;
        getEyeButton().addActionListener(this);
        getPlotName().addActionListener(this);
        // The eye and waveform buttons stay disabled until setEyeButtonEnable or
        // setPulseButtonEnable is called with true. The additional-information button stays hidden
        // until propertyChange or setPPResults shows it.
        getEyeButton().setEnabled(false);
        getPlotName().setEnabled(false);
        getJitterButton().setVisible(false);

  }


  /**
   * Disables every child that is currently enabled. Enabled children are copied into temp1 at the
   * same index they have in temp, a disabled child leaves a null there, and the second loop
   * disables each non-null entry. Nothing is recorded, so the earlier enabled states cannot be
   * restored from here.
   */
  public void lockAllComponents()
  {
    Component [] temp=this.getComponents();
    Component [] temp1=new Component[temp.length];
    int i=0;
    int k=0;
    while (i<this.getComponentCount()){
           if (temp[i].isEnabled()) {
            temp1[k]=temp[i];
           }
            i++;
            k++;
       }

    for (int i1=0; i1<temp1.length;i1++){
        if (temp1[i1] != null)
            temp1[i1].setEnabled(false);
    }
 }
 
 /**
  * Standalone launcher that puts a ResultSummarySignalIntegPanel into a frame sized to that panel
  * and exits the JVM when the window closes.
  */
 public static void main(String[] args) {
    try
    {
      JFrame frame=new javax.swing.JFrame();
      ResultSummarySignalIntegPanel aResultSummarySignalIntegPanel;
      aResultSummarySignalIntegPanel=new ResultSummarySignalIntegPanel();
      frame.setContentPane(aResultSummarySignalIntegPanel);
      frame.setSize(aResultSummarySignalIntegPanel.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter(){
                                    public void windowClosing(java.awt.event.WindowEvent e){
                                        System.exit(0);}} );
      frame.show();
      // Insets are read after show, because the frame knows its decoration size only once it is
      // displayed. The frame then grows by them so the content area keeps the panel's size; for
      // example, insets of 4 left, 4 right, 23 top and 4 bottom add 8 to the width and 27 to the
      // height.
      java.awt.Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
    }

  }
/**
 * Make the results detail label bold
 */
public void makeBold(){

      // XVGA displays get a larger Arial face, the same font mapToXGA sets; other displays get
      // 12-point Dialog.
      if (ScopeInfo.getScopeInfo().isXVGADisplay())
          getResultsDetailLabel().setFont(new Font("Arial",Font.BOLD,14));

      else
        getResultsDetailLabel().setFont(new Font("Dialog",Font.BOLD,12));

}
/**
 * Clears the details on reset and shows the results of the test that generated them.
 */
public void propertyChange(PropertyChangeEvent pce)
 {
    // A "Reset" event clears the panel and returns at once. For "ResultsGenerated", the prompt,
    // overall label and overall indicator are updated first, then the event's new value selects
    // the content. That value is compared with equals, so a null new value throws, and a value
    // matching none of the strings below leaves the table or text area as it was.
    if (pce.getPropertyName().equals("Reset") )
    {   
          resetDetails() ;
      return;
    }
    if (pce.getPropertyName().equals("ResultsGenerated"))
    {
      // The prompt in the control panel is changed as soon as any results arrive, before the test
      // type is known.
      USBAppControlPanel.getPanel().getPromptTextArea().setText("Press the Result Status Buttons for details of that test.");
      getOverallResultLabel().setVisible(true);
      getPFOverAll().setVisible(true);
      // For this value, the chirp selection decides between the text area (chirp) and the
      // measurement table (everything else).
      if (pce.getNewValue().equals("SIC"))
      {
        if  (MeasurementsAreaPanel.getPanel().isChirpSelected()){ // if Chirp selected
       
          // The table and the text area share the same region, so one is hidden whenever the other
          // is shown.
          getMyResultDetailPanel().setVisible(false);

          // XVGA displays get a larger area, 560 by 182 at 64,52, against 350 by 140 at 40,40 on
          // VGA; every text-area branch except Packet Parameter uses this same pair of sizes.
          if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

          else
              getResultsArea().setBounds(40, 40, 350, 140);

          getSICLabel().setText("Chirp Test");
          getResultsArea().setVisible(true);
          setChirpResults();

          String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
          String testType = LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();

          // Both Host test types hide the additional-information button; any other DUT type shows
          // it.
          if (dutType.equals("Host"))
          {
              if (testType.equals("EL_35"))
                  getJitterButton().setVisible(false);
              else
                  getJitterButton().setVisible(false);
          }
          else
            getJitterButton().setVisible(true);

        }
        else {

          getResultsArea().setVisible(false);

          getMyResultDetailPanel().setVisible(true);

          getSICLabel().setText("Signal Quality Check");
          getOverallResultLabel().setVisible(true);
          // The table path reads the formatted results, while every text path reads the
          // unformatted ones.
          setResults(LykaApp.getApplication().getResultProvider().getFormattedResults());

              // High Speed always shows the additional-information button. Full Speed shows it
              // only when Rise Time or Fall Time is among the selected measurements. Any other
              // speed leaves the button as it was.
              if (LykaApp.getApplication().getMeasurementSelectionInterface().
                                                      getSignalSpeed().equals("High Speed"))
              {
                getJitterButton().setVisible(true);
              }

              else if (LykaApp.getApplication().getMeasurementSelectionInterface().
                                                    getSignalSpeed().equals("Full Speed"))
              {
                  Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements();
                  String tempAlgo;
                  Enumeration enu=test.elements();
                  while (enu.hasMoreElements())
                  {
                      tempAlgo=(String)enu.nextElement();
                      if ((tempAlgo.equals("Fall Time")) || (tempAlgo.equals("Rise Time")))
                      {
                          getJitterButton().setVisible(true);
                      }
                  }
              }

        }

      }     
     
      // Each branch from here compares the same new value, so at most one of them matches a given
      // string. The SUSPEND, RESUME, RFR and RFS tests are else branches of the DROOP test and are
      // reached only when the value is not "DROOP".
      if (pce.getNewValue().equals("ICC"))
        {
          getMyResultDetailPanel().setVisible(false);
          if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

          else
              getResultsArea().setBounds(40, 40, 350, 140);

          // The string passed to setInrushResults becomes part of the overall remarks, for example
          // "Overall Inrush test Passes".
          getSICLabel().setText("Inrush Current Check");
          getResultsArea().setVisible(true);
          setInrushResults("Inrush");
        }
      if (pce.getNewValue().equals("DROOP"))
        {
          getMyResultDetailPanel().setVisible(false);
          if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

          else
              getResultsArea().setBounds(40, 40, 350, 140);

          getSICLabel().setText("Droop Voltage Check");
          getResultsArea().setVisible(true);
          setInrushResults("Droop");
        }

      else if (pce.getNewValue().equals("SUSPEND"))
      {
              getMyResultDetailPanel().setVisible(false);

            if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

            else
              getResultsArea().setBounds(40, 40, 350, 140);

              getSICLabel().setText("Suspend");
              setInrushResults("Suspend");
               getResultsArea().setVisible(true);
      }
     else if (pce.getNewValue().equals("RESUME"))
      {
              getMyResultDetailPanel().setVisible(false);

            if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

            else
              getResultsArea().setBounds(40, 40, 350, 140);

              getSICLabel().setText("Resume");
              setInrushResults("Resume");
               getResultsArea().setVisible(true);
               // Of the branches that rely on setInrushResults alone, only RESUME shows the
               // additional-information button.
               getJitterButton().setVisible(true);
      }
      else if (pce.getNewValue().equals("RFR"))
      {
              getMyResultDetailPanel().setVisible(false);

            if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

            else
              getResultsArea().setBounds(40, 40, 350, 140);

              getSICLabel().setText("Reset From High Speed");
              setInrushResults("Reset From High Speed");
               getResultsArea().setVisible(true);
      }
     else if (pce.getNewValue().equals("RFS"))
      {
              getMyResultDetailPanel().setVisible(false);

          if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 182);

            else
              getResultsArea().setBounds(40, 40, 350, 140);

              getSICLabel().setText("Reset From Suspend");
              setInrushResults("Reset From Suspend");
               getResultsArea().setVisible(true);
      }

        // Uses a taller area than the other text branches: 197 on XVGA, 152 on VGA.
        // setInrushResults runs first and setPPResults second, so the text and the overall
        // indicator remarks that remain are the ones setPPResults writes.
        if (pce.getNewValue().equals("Packet Parameter"))
      {
          getMyResultDetailPanel().setVisible(false);

          if (ScopeInfo.getScopeInfo().isXVGADisplay())
              getResultsArea().setBounds(64, 52, 560, 197);

            else
              getResultsArea().setBounds(40, 40, 350, 152);

          getSICLabel().setText("Packet Parameter Test");
          setInrushResults("Packet Parameter");
          getResultsArea().setVisible(true);
          setPPResults();
        }

    }

    }


  /**
   * Returns the panel to its empty state. The loops write an empty string into a 10 by 10 block,
   * with jj as the row and ii as the column, so the table model must have at least 10 rows and 10
   * columns. Repaint and revalidate are requested after each of the 100 writes.
   */
  public void resetDetails()
  {
    for (int ii=0;ii<10;ii++)
    {
      for (int jj=0;jj<10;jj++)
      {
        getMyResultDetailPanel().getTable().getModel().setValueAt("",jj,ii);
        getMyResultDetailPanel().getTable().repaint();
        getMyResultDetailPanel().getTable().revalidate();
      }
    }

    // The text is set to a single space and the heading to " No Results"; the overall label keeps
    // its visibility, while the overall indicator is hidden.
    getResultsArea().setText(" ");

    getPFOverAll().setVisible(false);

    getEyeButton().setEnabled(false);

    getPlotName().setEnabled(false);

    getJitterButton().setVisible(false);

    getSICLabel().setText(" No Results");

    // Report generation is disabled until new results arrive; the report panel is reached through
    // its own shared instance.
    ReportGenerationMainPanel.getPanel().getGenerateButton().setEnabled(false);

  }

 /**
  * Fills the text area and overall indicator for the packet parameter test. Element 0 of the
  * unformatted results is always read; the combined test types also read elements 1 and 2, so for
  * them the vector needs at least three entries or elementAt throws. For remarks "A", "B" and "C",
  * the combined text is "A\n\nB\nC", with a blank line after the first.
  */
 public void setPPResults()
{
     String dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();

     String hostTestType = LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();

     String deviceTestType = LykaApp.getApplication().getPPConfigurationInterface().getDeviceTestType();


     String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult() ;

     PassFailIndicator pfi=new PassFailIndicator();

     Vector v=LykaApp.getApplication().getResultProvider().getUnformattedResults();

     Statistics sts = (Statistics)v.elementAt(0);

     String text = null;

     // A Host run whose test type matches none of the three strings leaves text null, which
     // setText accepts and shows as an empty area.
     if(dutType.equals("Host"))
       {
          if(hostTestType.equals("Host PP EL_21,EL_23,EL_25"))
          {
             text = sts.getRemarks() + "\n\n" + ((Statistics)v.elementAt(1)).getRemarks() + "\n" + ((Statistics)v.elementAt(2)).getRemarks() ;
             // The combined Host type and EL_55 show the additional-information button; EL_22
             // leaves its visibility unchanged.
             getJitterButton().setVisible(true);
          }

          else  if(hostTestType.equals("Host PP EL_22"))
          text = sts.getRemarks() ;

          else if(hostTestType.equals("Host PP EL_55"))
          {
            text = sts.getRemarks() ;
            getJitterButton().setVisible(true);
          }

       }

       else
       {
           // For non-Host DUT types, only the combined device type reads three entries and shows
           // the button; any other device type shows element 0's remarks alone.
           if(deviceTestType.equals("Device PP EL_21,EL_22,EL_25"))
           {
             text = sts.getRemarks() + "\n\n" + ((Statistics)v.elementAt(1)).getRemarks() + "\n" + ((Statistics)v.elementAt(2)).getRemarks() ;
                getJitterButton().setVisible(true);
            }
           else text = sts.getRemarks() ;

        }

    getResultsArea().setText(text);
    getResultsArea().setEditable(false);
    pfi = new PassFailIndicator();
    pfi.setBounds(300,40,77,30);

    if(sts.getPassFailStatistics().equals("Pass"))
    {
        pfi.setState(PassFailIndicator.PFI_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
    else if(sts.getPassFailStatistics().equals("Fail"))
    {
            pfi.setState(PassFailIndicator.PFI_FAIL);
            pfi.setRemarks(sts.getRemarks());
    }
    else  if(sts.getPassFailStatistics().equals("Conditional Pass"))
     {
        pfi.setState(PassFailIndicator.PFI_COND_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
      pfi.setVisible(true);

      // From here, pfi refers to the shared overall indicator, so the bounds, state and remarks
      // below change what the panel displays.
      pfi=getPFOverAll();

       // On XVGA, the bounds are rescaled from the VGA numbers 444,165 (77 by 30); otherwise the
       // VGA bounds are set directly at x 440.
       if (ScopeInfo.getScopeInfo().isXVGADisplay())
       {
            mapper=DisplaySizeMapper.getDisplaySizeMapper();
            mapper.mapBoundsVGAToRescalledModifiedXGA(getPFOverAll(), 444, 165, 77, 30);
       }

       else pfi.setBounds(440,165,77,30);

        // Only the three listed overall-result strings change the state; any other string leaves
        // the previous state and remarks on the indicator, which is still made visible.
        if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("Packet Parameter Test Passes");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
             pfi.setRemarks("Packet Parameter Test Fails");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("Packet Parameter Test Passes Conditionally");
        }

       pfi.setVisible(true);

      // After the text view is filled, the master panel is asked to show the results panel, and
      // the waveform button is disabled, as in every text-area setter.
      USBMasterPanel.getUSBMasterPanel().showResultsPanel();

    getPlotName().setEnabled(false);
}


/**
 * Fills the text area and overall indicator for the chirp test. A Host DUT with test type
 * "EL_33,EL_34", or any non-Host DUT, joins the remarks of elements 0 and 1 with one newline and
 * so needs two entries; for example, "X" and "Y" give "X\nY". Other Host test types show element 0
 * alone.
 */
public void setChirpResults()
{
    String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
    String testType = LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
    String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
    PassFailIndicator pfi=new PassFailIndicator();
    Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
    Statistics sts = (Statistics)v.elementAt(0);

     String text = null;

     if(dutType.equals("Host"))
       {
           if (testType.equals("EL_33,EL_34"))
          {
            text = sts.getRemarks() + "\n" + ((Statistics)v.elementAt(1)).getRemarks();
          }
          else text = sts.getRemarks() ;
       }
     else
      text = sts.getRemarks() + "\n" + ((Statistics)v.elementAt(1)).getRemarks();

    getResultsArea().setText(text);
    getResultsArea().setEditable(false);
    pfi = new PassFailIndicator();
    pfi.setBounds(300,40,77,30);

    if(sts.getPassFailStatistics().equals("Pass"))
    {
        pfi.setState(PassFailIndicator.PFI_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
    else if(sts.getPassFailStatistics().equals("Fail"))
    {
            pfi.setState(PassFailIndicator.PFI_FAIL);
            pfi.setRemarks(sts.getRemarks());
    }
    else  if(sts.getPassFailStatistics().equals("Conditional Pass"))
     {
        pfi.setState(PassFailIndicator.PFI_COND_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
      pfi.setVisible(true);

      pfi=getPFOverAll();

       if (ScopeInfo.getScopeInfo().isXVGADisplay())
       {
            mapper=DisplaySizeMapper.getDisplaySizeMapper();
            mapper.mapBoundsVGAToRescalledModifiedXGA(getPFOverAll(), 444, 165, 77, 30);
       }

       else pfi.setBounds(440,165,77,30);


  // The overall wording follows the same split: the two-entry cases use the "All" or "Some"
  // remarks and the single Host test uses the singular ones, while the state follows the overall
  // result in both.
  if(dutType.equals("Host"))
  {
   if (testType.equals("EL_33,EL_34"))
   {

        if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("All Chirp  test Passes");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
             pfi.setRemarks("Some Chirp test fails");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("Some Chirp test passes conditionally");
        }

   }
   else
   {
       if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("Chirp  test Passes");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
             pfi.setRemarks("Chirp test fails");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("Chirp test passes conditionally");
        }

   }
  
 }

 else
 {

        if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("All Chirp  test Passes");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
             pfi.setRemarks("Some Chirp test fails");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("Some Chirp test passes conditionally");
        }

  }
  pfi.setVisible(true);

   USBMasterPanel.getUSBMasterPanel().showResultsPanel();
   getPlotName().setEnabled(false);

}

  /**
   * Enable or disable Eye Button.
   */
 public void setEyeButtonEnable(boolean b)
  {
    // Within this class only this method enables the eye button; resetDetails disables it again.
    getEyeButton().setEnabled(b);
  }

  /**
   * Shared by several text-area tests. The area shows only element 0's remarks, and thisTest is
   * used only inside the overall remarks; for example, "Droop" with a "Fail" result gives "Overall
   * Droop test fails". An empty unformatted vector makes elementAt throw.
   */
  public void setInrushResults(String thisTest)
  {
      String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult() ;
      PassFailIndicator pfi=new PassFailIndicator();
      Vector v=LykaApp.getApplication().getResultProvider().getUnformattedResults() ;
      Statistics sts =(Statistics)v.elementAt(0);
      getResultsArea().setText(sts.getRemarks());
      getResultsArea().setEditable(false);
      pfi = new PassFailIndicator();
      pfi.setBounds(300,40,77,30);

      if(sts.getPassFailStatistics().equals("Pass"))
    {
        pfi.setState(PassFailIndicator.PFI_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
      else if(sts.getPassFailStatistics().equals("Fail"))
    {
            pfi.setState(PassFailIndicator.PFI_FAIL);
            pfi.setRemarks(sts.getRemarks());
    }
      else  if(sts.getPassFailStatistics().equals("Conditional Pass"))
     {
        pfi.setState(PassFailIndicator.PFI_COND_PASS);
        pfi.setRemarks(sts.getRemarks());
    }
      pfi.setVisible(true);
      pfi=getPFOverAll();

       // Same placement as in setPPResults: x 444 through the mapper on XVGA, x 440 on VGA.
       if (ScopeInfo.getScopeInfo().isXVGADisplay())
       {
            mapper=DisplaySizeMapper.getDisplaySizeMapper();
            mapper.mapBoundsVGAToRescalledModifiedXGA(getPFOverAll(), 444, 165, 77, 30);
       }

       else pfi.setBounds(440,165,77,30);

        if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("Overall "+thisTest+" test Passes");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
            pfi.setRemarks("Overall "+thisTest+" test fails");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("Overall "+thisTest+" test passes conditionally");
        }
        pfi.setVisible(true);
   USBMasterPanel.getUSBMasterPanel().showResultsPanel();
   getPlotName().setEnabled(false);

  }

  /**
   * Show or hide the Additional Information button.
   */
  public void setJitterButtonVisible(boolean state)
  {
    // Lets other code override the visibility that propertyChange and setPPResults choose.
    getJitterButton().setVisible(state);
  }

    /**
   * Enable or disable Pulse Plot Button.
   */
 public void setPulseButtonEnable(boolean b)
  {
    // Within this class only this method enables the waveform button; resetDetails and every
    // text-area setter disable it.
    getPlotName().setEnabled(b);
  }

  /**
   * For setting measurement results to the result table and pass fail indicator
   */

    public void setResults(Vector v)
    {

      // Clears the same 10 by 10 block as resetDetails before anything else, so even an empty
      // vector wipes the table; in that case the early return leaves the overall indicator and the
      // master panel untouched. trimToSize changes only the capacity of the caller's vector, not
      // its contents.
      try
      {
        for (int ii=0;ii<10;ii++)
        {
          for (int jj=0;jj<10;jj++)
          {
            getMyResultDetailPanel().getTable().getModel().setValueAt("",jj,ii);
          }
        }

        v.trimToSize();
        if(v.size()==0)
        {
          return ;
        }

    String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult() ;

    // Removes every child component the table currently holds before the rows are rewritten.
    getMyResultDetailPanel().getTable().removeAll();
    // Row i of the table takes entry i of the vector. Any exception while filling, such as an
    // entry that is not a StatisticsFormatted, reaches the catch below and leaves the rows already
    // written.
    for (int i=0; i<v.size();i++)
    {

      StatisticsFormatted sts = (StatisticsFormatted)v.elementAt(i);

      // A new indicator is made for each row, so no two cells share one indicator object.
      PassFailIndicator pfi=new PassFailIndicator();

      PassFailIndicator userpfi = new PassFailIndicator();

      // Columns are written by fixed index: 0 name, 1 min, 2 max, 3 mean, 4 standard deviation, 5
      // RMS, 6 peak-to-peak, 7 population, 8 pass/fail indicator, 9 user indicator or dashes.
      // These named measurements write dashes where a statistic is not shown: both EOP Width rows
      // keep only mean and population, Eye Diagram Test keeps only its name, Signal Rate drops
      // peak-to-peak, and Monotonic Property keeps only population.
      if (sts.getMeasName().equals("EOP Width"))
      {
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 2);
         // The unit string is appended directly to each value, so a mean of "12.5" with unit "ns"
         // shows as "12.5ns".
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMean()+sts.getUnit(), i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPopulation(), i, 7);
         // Column 9 defaults to dashes here and is replaced by the user indicator below only when
         // user configuration is on.
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);

      }
      else if (sts.getMeasName().equals("EOP Width (Bits)"))
      {

         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 2);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMean()+sts.getUnit(), i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPopulation(), i, 7);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);
      }
      else if (sts.getMeasName().equals("Eye Diagram Test"))
      {
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 2);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 7);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);

      }

      else if (sts.getMeasName().equals("Signal Rate"))
      {
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMin()+sts.getUnit(), i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMax()+sts.getUnit(), i, 2);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMean()+sts.getUnit(), i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getStdDev()+sts.getUnit(), i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getRms()+sts.getUnit(), i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPopulation(), i, 7);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);

      }

        else if (sts.getMeasName().equals("Monotonic Property"))
        {

         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 2);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPopulation(), i, 7);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);

        }

      else
      {
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMeasName(), i, 0);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMin()+sts.getUnit(), i, 1);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMax()+sts.getUnit(), i, 2);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getMean()+sts.getUnit(), i, 3);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getStdDev()+sts.getUnit(), i, 4);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getRms()+sts.getUnit(), i, 5);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPkpk()+sts.getUnit(), i, 6);
         getMyResultDetailPanel().getTable().getModel().setValueAt(sts.getPopulation(), i, 7);
         getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);

      }

    // The indicator is stored in column 8 before its remarks are set; the cell holds the same
    // object, so the later setRemarks still applies to what the cell shows. A status other than
    // the three strings leaves column 8 with the empty string written during clearing.
    if( sts.getPassFailStatistics().equals("Pass"))
    {
        pfi.setState(PassFailIndicator.PFI_PASS);

        getMyResultDetailPanel().getTable().getModel().setValueAt(pfi, i, 8);

        pfi.setRemarks(sts.getRemarks());
     }
    else if( sts.getPassFailStatistics().equals("Fail"))
    {
        pfi.setState(PassFailIndicator.PFI_FAIL);

        getMyResultDetailPanel().getTable().getModel().setValueAt(pfi, i, 8);

        pfi.setRemarks(sts.getRemarks());
     }
    else  if(sts.getPassFailStatistics().equals("Conditional Pass"))
    {
        pfi.setState(PassFailIndicator.PFI_COND_PASS);

        getMyResultDetailPanel().getTable().getModel().setValueAt(pfi, i, 8);

        pfi.setRemarks(sts.getRemarks());
    }

      // With user configuration on, column 9 gets a second indicator built from the user pass/fail
      // status, with the same remarks; an unmatched status keeps dashes there.
      if (LykaApp.getApplication().getPreferenceModel().isUserConfig())
      {
            if( sts.getUserPassFailStatus().equals("Pass"))
            {
                userpfi.setState(PassFailIndicator.PFI_PASS);

                getMyResultDetailPanel().getTable().getModel().setValueAt(userpfi, i,9);

                userpfi.setRemarks(sts.getRemarks());
            }
            else if( sts.getUserPassFailStatus().equals("Fail"))
            {
                userpfi.setState(PassFailIndicator.PFI_FAIL);

                getMyResultDetailPanel().getTable().getModel().setValueAt(userpfi, i,9);

                userpfi.setRemarks(sts.getRemarks());
            }
            else  if(sts.getUserPassFailStatus().equals("Conditional Pass"))
            {
                userpfi.setState(PassFailIndicator.PFI_COND_PASS);

                getMyResultDetailPanel().getTable().getModel().setValueAt(userpfi, i,9);

                userpfi.setRemarks(sts.getRemarks());
            }
            else
              getMyResultDetailPanel().getTable().getModel().setValueAt("            ---", i, 9);


      }

    pfi.setVisible(true);

    }

       // After the rows are written, the overall indicator is placed, at x 440 on both display
       // types here, and set from the overall result read before the loop.
       PassFailIndicator pfi=getPFOverAll();

       if (ScopeInfo.getScopeInfo().isXVGADisplay())
       {
            mapper=DisplaySizeMapper.getDisplaySizeMapper();
            mapper.mapBoundsVGAToRescalledModifiedXGA(getPFOverAll(), 440, 165, 77, 30);
       }

       else pfi.setBounds(440,165,77,30);

        if(overallResult.equals("Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_PASS);
            pfi.setRemarks("All selected measurements are within the USB2.0 Specifications.");
        }
        else if(overallResult.equals("Fail"))
        {
            pfi.setState(PassFailIndicator.PFI_FAIL);
             pfi.setRemarks("One or more of selected measurements are not within USB2.0 Specifications\n" +
                                     "as well as not within the allowed waiver OR recommended tier is not selected");
          }
        else if(overallResult.equals("Conditional Pass"))
        {
            pfi.setState(PassFailIndicator.PFI_COND_PASS);
            pfi.setRemarks("One or more of selected measurements are not within USB2.0 Specifications\n" +
                                     "but all measurements are within the allowed waiver OR recommended tier is not selected");
        }
       pfi.setVisible(true);

      USBMasterPanel.getUSBMasterPanel().showResultsPanel();

      }

      catch (Exception e)
      {
        System.out.println("Error");
      }

   }

  /**
   * Rescales the panel and every child from VGA numbers through DisplaySizeMapper. Some numbers
   * here differ from those in the getters: the panel uses height 208, the detail panel height 250
   * instead of 162, the overall label x 445 instead of 440, the indicator x 444, and the text area
   * 400 by 140 instead of 157 by 70.
   */
  private void mapToXGA()
  {
      mapper=DisplaySizeMapper.getDisplaySizeMapper();
      mapper.mapSizeVGAToXGA(this, 521, 208);
      mapper.mapBoundsVGAToRescalledModifiedXGAPanel(this,  0, 0, 521, 208);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(this,  521, 208);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getOverallResultLabel(),  445, 145, 83, 14);

      mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getMyResultDetailPanel(),  13, 29, 425, 250);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getPFOverAll(),  444, 165, 77, 30);
      mapper.mapBoundsVGAToRescalledModifiedXGA(getResultsDetailLabel(),  6, 6, 90, 11);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getResultsDetailLabel(),  104, 14);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getSICLabel(),  190, 6, 128, 14);
      mapper.mapMaximumSizeVGAToRescalledModifiedXGA(getSICLabel(),  123, 14);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getSICLabel(),  123, 14);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getEyeButton(),  445, 31, 60, 30);
      mapper.mapMaximumSizeVGAToRescalledModifiedXGA(getEyeButton(),  47, 30);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getEyeButton(),  47, 30);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getPlotName(),  445, 72, 60, 30);
      mapper.mapMaximumSizeVGAToRescalledModifiedXGA(getPlotName(),  47, 30);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getPlotName(),  47, 30);

      mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getResultsArea(),  360, 98, 400, 140);
      mapper.mapMaximumSizeVGAToRescalledModifiedXGA(getResultsArea(),  400, 140);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getResultsArea(),  400, 140);

      mapper.mapBoundsVGAToRescalledModifiedXGA(getJitterButton(),  445, 113, 60, 30);
      mapper.mapMaximumSizeVGAToRescalledModifiedXGA(getJitterButton(),  47, 30);
      mapper.mapMinimumSizeVGAToRescalledModifiedXGA(getJitterButton(),  47, 30);

       // Sets the same XVGA font that makeBold uses, so the heading is bold on XVGA even if
       // makeBold is never called.
       getResultsDetailLabel().setFont(new Font("Arial",Font.BOLD,14));

  }
    /**
     * Uses the cell value itself as the rendering component, such as the PassFailIndicator objects
     * setResults stores, so a value that is not a JComponent makes the cast throw; the selection
     * and focus flags are ignored.
     */
    class PassFailIndicatorCellRenderer implements TableCellRenderer
    {
      public PassFailIndicatorCellRenderer(){}
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                 boolean hasFocus, int row, int column)
      {
             return (JComponent)value;
      }
    }
    /**
     * Minimal editor that hands the table the cell's own component, so a clicked indicator becomes
     * a live component inside the table and can receive the mouse events forwarded by
     * shouldSelectCell.
     */
    class PassFailIndicatorCellEditor implements TableCellEditor {

    protected EventListenerList listenerList = new EventListenerList();
    /**
     * Created on the first notification and reused for every later one, since its only content is
     * this editor as the source.
     */
    protected transient ChangeEvent changeEvent = null;
    protected JComponent editorComponent = null;
    protected JComponent container = null;


    public PassFailIndicatorCellEditor(){}

    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add(CellEditorListener.class,l);
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    /**
     * EventListenerList stores pairs of class and listener, so the loop steps back two at a time
     * from the end and notifies the most recently added listener first; fireEditingStopped works
     * the same way.
     */
    protected void fireEditingCanceled() {
        Object[] listeners = listenerList.getListenerList();
        for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == CellEditorListener.class ) {
                if ( changeEvent == null )
                    changeEvent = new ChangeEvent( this );
                ((CellEditorListener) listeners[i + 1]).editingCanceled(changeEvent);
            }
        }
    }

    protected void fireEditingStopped() {
        Object[] listeners = listenerList.getListenerList();
        for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == CellEditorListener.class ) {
                if ( changeEvent == null ) {
                    changeEvent = new ChangeEvent( this );
                }
                ((CellEditorListener) listeners[i + 1]).editingStopped(changeEvent);
            }
        }
    }

    /**
     * Returns the component itself, so when editing stops the table writes the same object back
     * into the cell and the model value is unchanged.
     */
    public Object getCellEditorValue() {
        return editorComponent;
    }

    public Component getComponent() {
        return editorComponent;
    }

    /**
     * Takes the cell value as the editor component and keeps the table in container.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        editorComponent = (JComponent)value;
        container = table;

        return editorComponent;

    }

    /**
     * Every event starts editing, so any click on a cell in these columns puts that cell's
     * component under the mouse.
     */
    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }

    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove(CellEditorListener.class,l);
    }

    public boolean shouldSelectCell(EventObject anEvent) {
        // Forward a press on the cell as a release and click to the indicator inside it
        if ( editorComponent != null && anEvent instanceof MouseEvent && ((MouseEvent)anEvent).getID() == MouseEvent.MOUSE_PRESSED) {

            // Point 3,3 lies just inside the indicator's top-left corner, so the deepest component
            // there receives the synthetic events.
            Component dispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, 3, 3);

            MouseEvent e = (MouseEvent)anEvent;

            // The release and the click are stamped 100000 and 100001 ms after the press, so they
            // follow it in time and in order; the release keeps the original click count, while
            // the click uses a count of 1.
            MouseEvent e2 = new MouseEvent(dispatchComponent, MouseEvent.MOUSE_RELEASED,e.getWhen()+100000, e.getModifiers(), 3, 3, e.getClickCount(),e.isPopupTrigger());

            dispatchComponent.dispatchEvent(e2);

            e2 = new MouseEvent(dispatchComponent, MouseEvent.MOUSE_CLICKED,e.getWhen()+100001, e.getModifiers(), 3, 3, 1,e.isPopupTrigger());

            dispatchComponent.dispatchEvent(e2);

        }

        // Returning false keeps the table from selecting the row or cell for this press.
        return false;
    }

    /**
     * Always succeeds; listeners are notified so the table ends editing and stores
     * getCellEditorValue back into the cell.
     */
    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
     }
}
}
