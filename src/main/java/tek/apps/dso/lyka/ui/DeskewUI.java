/*
 * Builds the Deskew utility panel and keeps it in step with the application's deskew controller.
 * The panel has two channel groups (From and To), each with a source box, a reference level input
 * and a hysteresis input, plus a slope choice, a minimum-edges input and a Perform Deskew button,
 * all placed by absolute bounds. Each widget is created lazily by its getter on first call.
 * initialize assembles the widgets, sets their defaults and registers this panel as listener on
 * both its widgets and the controller. Knob and combo changes are pushed to the controller as they
 * happen, and controller property events are copied back into the widgets; Perform Deskew pushes
 * every setting once more and starts the run.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.DeskewConfigInterface;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.ScopeInfo;

/*
This Class UI manages Graphic content of Deskew panel
And also interacts with DeskewPromptPanel.
*/



public class DeskewUI extends javax.swing.JPanel
    implements
        java.beans.PropertyChangeListener,
        java.awt.event.ActionListener,
        java.awt.event.ItemListener {

    private tek.swing.support.TekLabel ivjDeskewLabel = null;

    /* Combo box object for the channel select in the from slot */
    private tek.swing.support.TekLabelledComboBox ivjFromComboBox = null;

    /* Panel encapsulating Ref level, Hysteresis and channel source select widgets */
    private tek.swing.support.TekLabelledPanel ivjFromPanel = null;

    /* Panel encapsulating Rising and Falling Edge Slope select buttons */
    private tek.swing.support.TekLabelledPanel ivjSlopePanel = null;

    /**
     * To-channel source box; itemStateChanged keeps it from listing the channel chosen in the From
     * box.
     */
    private tek.swing.support.TekLabelledComboBox ivjToComboBox = null;

    /* Panel encapsulating Ref level, Hysteresis and channel source select widgets */
    private tek.swing.support.TekLabelledPanel ivjToPanel = null;

    /* Select Falling Edge toggle button widget */
    private tek.swing.support.TekToggleButton ivjSlopeFallButton = null;

    /* Select Rising Edge toggle button widget */
    private tek.swing.support.TekToggleButton ivjSlopeRiseButton = null;

    /* Edge Requirement selector for the choice of minimum number of edges to be found to proceed for deskew operation */
    private tek.swing.support.TekLabelledNumericInput ivjEdgesNumInput = null;

    /* Knob + Text Input for setting Hysteresis level on From Ref Level */
    private tek.swing.support.TekLabelledNumericInput ivjFromHysLevelNumInput = null;

    /* Knob + Text Input for setting Ref level on From Ref Level */
    private tek.swing.support.TekLabelledNumericInput ivjFromRefLevelNumInput = null;

    /* Knob + Text Input for setting Hysteresis level on To Ref Level */
    private tek.swing.support.TekLabelledNumericInput ivjToHysLevelNumInput = null;

    /* Knob + Text Input for setting Ref level on To Ref Level */
    private tek.swing.support.TekLabelledNumericInput ivjToRefLevelNumInput = null;

    private tek.swing.support.TekPushButton ivjPerformDeskewButton = null;
    /**
     * Shared instance returned by getPanel; stays null until the first call.
     */
    private static DeskewUI thisPanel;
    /**
     * Created in initialize and hidden when the controller reports AbnormalStopDeskew.
     */
    public DeskewPromptPanel promptPanel = null;

/**
 * initialize reads LykaApp.getApplication() directly, so the application and its deskew controller
 * must exist before any DeskewUI is constructed.
 */
public DeskewUI() {
	super();
	initialize();
}
/**
 * Return the DeskewLabel property value.
 * @return tek.swing.support.TekLabel
 */
private tek.swing.support.TekLabel getDeskewLabel() {
	// Created once and returned unchanged afterwards. handleException does nothing, so an
	// exception part-way leaves the widget configured only up to that point.
	if(ivjDeskewLabel == null) {
		try {
		    ivjDeskewLabel = new tek.swing.support.TekLabel();
		    ivjDeskewLabel.setName("DeskewLabel");
		    ivjDeskewLabel.setText("   Utilities: Deskew");
		    ivjDeskewLabel.setBounds(9, 4, 150, 17);
		    ivjDeskewLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		    ivjDeskewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjDeskewLabel;
}
/**
 * Return the EdgesNumInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getEdgesNumInput() {
	// Accepts whole numbers from 1 to 50; the resolution of 1.0 keeps the value integral for the
	// int conversions in propertyChange and actionPerformed.
	if(ivjEdgesNumInput == null) {
		try {
		    ivjEdgesNumInput = new tek.swing.support.TekLabelledNumericInput();
		    ivjEdgesNumInput.setName("EdgesNumInput");
		    ivjEdgesNumInput.setBorder(new javax.swing.border.EtchedBorder());
		    ivjEdgesNumInput.setBounds(337, 125, 108, 74);
		    ivjEdgesNumInput.setTitle("Edges");
		    KnobControllerModel model = new KnobControllerModel();
		    ivjEdgesNumInput.setModel(model);
		
		    ivjEdgesNumInput.setDesiredMPKnob(1);
		    // The listener is attached before the value and limits are set, so a value event
		    // raised by setValue below already reaches propertyChange and the controller.
		    ivjEdgesNumInput.getModel().addPropertyChangeListener("value", this);
		    ivjEdgesNumInput.getModel().setValue(1.0);
		    ivjEdgesNumInput.getModel().setMaximumValue(50.0);
		    ivjEdgesNumInput.getModel().setMinimumValue(1.0);
		    ivjEdgesNumInput.getModel().setResolution(1.0);
		    ivjEdgesNumInput.getModel().setUnits("");
			
		}
		catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEdgesNumInput;
}
/**
 * Return the FromComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private tek.swing.support.TekLabelledComboBox getFromComboBox() {
	if(ivjFromComboBox == null) {
		try {
		    // Offers all four channels. The To box is filled with the same channels minus
		    // whichever one is selected here.
		    ivjFromComboBox = new tek.swing.support.TekLabelledComboBox();
		    ivjFromComboBox.setName("FromComboBox");
		    ivjFromComboBox.setBorder(new javax.swing.border.EtchedBorder());
		    ivjFromComboBox.setBounds(11, 13, 82, 60);
		    ivjFromComboBox.setTitle("Source");
		    //by default the from channel is CH1(0) and ToChannel is CH2(1)
		    
		    ivjFromComboBox.getComboBox().addItem("Ch1");
		    ivjFromComboBox.getComboBox().addItem("Ch2");
		    ivjFromComboBox.getComboBox().addItem("Ch3");
		    ivjFromComboBox.getComboBox().addItem("Ch4");
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjFromComboBox;
}
/**
 * Return the FromHysLevelNumInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getFromHysLevelNumInput() {
	if(ivjFromHysLevelNumInput == null) {
		try {
		    ivjFromHysLevelNumInput = new tek.swing.support.TekLabelledNumericInput();
		    ivjFromHysLevelNumInput.setName("FromHysLevelNumInput");
		    ivjFromHysLevelNumInput.setBounds(208, 25, 106, 49);
		    ivjFromHysLevelNumInput.setTitle("Hsytersis");
		    // The second setTitle replaces the first, so the input shows "Hysteresis".
		    ivjFromHysLevelNumInput.setTitle("Hysteresis");
		    KnobControllerModel model = new KnobControllerModel();
		    ivjFromHysLevelNumInput.setDesiredMPKnob(1);
		    ivjFromHysLevelNumInput.setModel(model);
		    // The value is set before the listener is attached on the next line, so this starting
		    // 10 is not forwarded; initialize later sets it to 5.
		    ivjFromHysLevelNumInput.getModel().setValue(10.0);
		    ivjFromHysLevelNumInput.getModel().addPropertyChangeListener("value", this);
		    // Hysteresis is limited to 0–25 % in whole steps.
		    ivjFromHysLevelNumInput.getModel().setMaximumValue(25.0);
		    ivjFromHysLevelNumInput.getModel().setMinimumValue(0.0);
		    ivjFromHysLevelNumInput.getModel().setResolution(1.0);
		    ivjFromHysLevelNumInput.getModel().setUnits("%");
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjFromHysLevelNumInput;
}
/**
 * Return the FromPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private tek.swing.support.TekLabelledPanel getFromPanel() {
	if(ivjFromPanel == null) {
		try {
		    ivjFromPanel = new tek.swing.support.TekLabelledPanel();
		    ivjFromPanel.setName("FromPanel");
		    // With a null layout, each child is placed only by its own setBounds coordinates,
		    // relative to this panel; mapToXGA may rewrite them.
		    ivjFromPanel.setLayout(null);
		    ivjFromPanel.setBounds(6, 23, 321, 90);
		    ivjFromPanel.setTitle("From");
		    // Calling getFromPanel() inside its own getter does not recurse, because the field is
		    // already assigned and the null check fails.
		    getFromPanel().add(getFromRefLevelNumInput(), getFromRefLevelNumInput().getName());
		    getFromPanel().add(getFromHysLevelNumInput(), getFromHysLevelNumInput().getName());
		    getFromPanel().add(getFromComboBox(), getFromComboBox().getName());
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
		}
	}
	return ivjFromPanel;
}
/*
 * Return ReferenceLevelNumericInput Object
 */
private tek.swing.support.TekLabelledNumericInput getFromRefLevelNumInput() {
	// Reference level ranges over 0–100 % in whole steps and starts at 50.
	if(ivjFromRefLevelNumInput == null) {
		try {
		    ivjFromRefLevelNumInput = new tek.swing.support.TekLabelledNumericInput();
		    ivjFromRefLevelNumInput.setName("FromRefLevelNumInput");
		    ivjFromRefLevelNumInput.setBounds(99, 25, 106, 49);
		    ivjFromRefLevelNumInput.setTitle("Ref Level");
		    KnobControllerModel model = new KnobControllerModel();
		    ivjFromRefLevelNumInput.setModel(model);
		    ivjFromRefLevelNumInput.setDesiredMPKnob(1);
		    // The listener is attached before the limits and the value, so setting 50 can already
		    // notify the controller through propertyChange.
		    ivjFromRefLevelNumInput.getModel().addPropertyChangeListener("value", this);
		    ivjFromRefLevelNumInput.getModel().setMaximumValue(100.0);
		    ivjFromRefLevelNumInput.getModel().setMinimumValue(0.0);
		    ivjFromRefLevelNumInput.getModel().setValue(50.0);
		    ivjFromRefLevelNumInput.getModel().setResolution(1.0);
		    ivjFromRefLevelNumInput.getModel().setUnits("%");
		    
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjFromRefLevelNumInput;
}
private tek.swing.support.TekPushButton getPerformDeskewButton() {
	if(ivjPerformDeskewButton == null) {
		try {
		    ivjPerformDeskewButton = new tek.swing.support.TekPushButton();
		    ivjPerformDeskewButton.setName("PerformDeskewButton");
		    ivjPerformDeskewButton.setText(" Perform Deskew");
		    ivjPerformDeskewButton.setBounds(453, 167, 60, 30);
		    // This two-argument setText is the last text call, so it replaces the " Perform
		    // Deskew" text set above.
		    ivjPerformDeskewButton.setText( "Perform", "Deskew");
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjPerformDeskewButton;
}
/**
 * Starts unselected; initialize puts it in a ButtonGroup with the Rise button and then selects it.
 */
private tek.swing.support.TekToggleButton getSlopeFallButton() {
	if(ivjSlopeFallButton == null) {
		try {
		    ivjSlopeFallButton = new tek.swing.support.TekToggleButton();
		    ivjSlopeFallButton.setName("SlopeFallButton");
		    ivjSlopeFallButton.setSelected(false);
		    ivjSlopeFallButton.setBorder(new javax.swing.border.EtchedBorder());
		    ivjSlopeFallButton.setText("Fall");
		    ivjSlopeFallButton.setBounds(19, 31, 60, 30);
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjSlopeFallButton;
}
/*
 * Return SlopePanel Object Consisting of Rising and Falling buttons
 */
private tek.swing.support.TekLabelledPanel getSlopePanel() {
	if(ivjSlopePanel == null) {
		try {
		    ivjSlopePanel = new tek.swing.support.TekLabelledPanel();
		    ivjSlopePanel.setName("SlopePanel");
		    ivjSlopePanel.setLayout(null);
		    ivjSlopePanel.setBounds(337, 23, 173, 85);
		    ivjSlopePanel.setTitle("Slope");
		    getSlopePanel().add(getSlopeFallButton(), getSlopeFallButton().getName());
		    getSlopePanel().add(getSlopeRiseButton(), getSlopeRiseButton().getName());
		    
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
		}
	}
	return ivjSlopePanel;
}
/*
 * Return SlopeRiseButton Object
 * */
private tek.swing.support.TekToggleButton getSlopeRiseButton() {
	if(ivjSlopeRiseButton == null) {
		try {
		    ivjSlopeRiseButton = new tek.swing.support.TekToggleButton();
		    ivjSlopeRiseButton.setName("SlopeRiseButton");
		    ivjSlopeRiseButton.setBorder(new javax.swing.border.EtchedBorder());
		    ivjSlopeRiseButton.setText("Rise");
		    ivjSlopeRiseButton.setBounds(101, 30, 60, 30);
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjSlopeRiseButton;
}
/**
 * Return the ToComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private tek.swing.support.TekLabelledComboBox getToComboBox() {
	// Lists only the channels that can be chosen as the To channel.
	if(ivjToComboBox == null) {
		try {
		    ivjToComboBox = new tek.swing.support.TekLabelledComboBox();
		    ivjToComboBox.setName("ToComboBox");
		    ivjToComboBox.setBorder(new javax.swing.border.EtchedBorder());
		    ivjToComboBox.setBounds(11, 13, 82, 60);
		    ivjToComboBox.setTitle("Source");
		    //by default the from channel is CH1(0) and ToChannel is CH2(1)
		    ivjToComboBox.getComboBox().addItem("Ch2");
		    ivjToComboBox.getComboBox().addItem("Ch3");
		    ivjToComboBox.getComboBox().addItem("Ch4");
		    
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjToComboBox;
}
/**
 * Return the ToHysLevelNumInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getToHysLevelNumInput() {
	if(ivjToHysLevelNumInput == null) {
		try {
		    ivjToHysLevelNumInput = new tek.swing.support.TekLabelledNumericInput();
		    ivjToHysLevelNumInput.setName("ToHysLevelNumInput");
		    ivjToHysLevelNumInput.setBounds(208, 22, 106, 49);
		    ivjToHysLevelNumInput.setTitle("Hystersis");
		    // The second title replaces the misspelt first one.
		    ivjToHysLevelNumInput.setTitle("Hysteresis");
		    KnobControllerModel model = new KnobControllerModel();
		    ivjToHysLevelNumInput.setModel(model);
		    ivjToHysLevelNumInput.setDesiredMPKnob(1);
		    // Set before the listener is attached, so this starting 10 does not reach the
		    // controller.
		    ivjToHysLevelNumInput.getModel().setValue(10.0);
		    ivjToHysLevelNumInput.getModel().addPropertyChangeListener("value", this);
		    ivjToHysLevelNumInput.getModel().setMaximumValue(25.0);
		    ivjToHysLevelNumInput.getModel().setMinimumValue(0.0);
		    ivjToHysLevelNumInput.getModel().setResolution(1.0);
		    ivjToHysLevelNumInput.getModel().setUnits("%");
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjToHysLevelNumInput;
}
/**
 * Return the ToPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private tek.swing.support.TekLabelledPanel getToPanel() {
	if(ivjToPanel == null) {
		try {
		    ivjToPanel = new tek.swing.support.TekLabelledPanel();
		    ivjToPanel.setName("ToPanel");
		    ivjToPanel.setLayout(null);
		    ivjToPanel.setBounds(6, 116, 321, 90);
		    ivjToPanel.setTitle("To");
		    // Same self-call pattern as getFromPanel; the field is already set, so this returns
		    // the panel being built.
		    getToPanel().add(getToRefLevelNumInput(), getToRefLevelNumInput().getName());
		    getToPanel().add(getToHysLevelNumInput(), getToHysLevelNumInput().getName());
		    getToPanel().add(getToComboBox(), getToComboBox().getName());
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjToPanel;
}
/*
 * Return ReferenceLevelNumericInput object for ToChannel
 */
private tek.swing.support.TekLabelledNumericInput getToRefLevelNumInput() {
	if(ivjToRefLevelNumInput == null) {
		try {
		    ivjToRefLevelNumInput = new tek.swing.support.TekLabelledNumericInput();
		    ivjToRefLevelNumInput.setName("ToRefLevelNumInput");
		    ivjToRefLevelNumInput.setBounds(99, 22, 106, 49);
		    ivjToRefLevelNumInput.setTitle("Ref Level");
		    KnobControllerModel model = new KnobControllerModel();
		    ivjToRefLevelNumInput.setModel(model);
		    ivjToRefLevelNumInput.setDesiredMPKnob(1);
		    ivjToRefLevelNumInput.getModel().addPropertyChangeListener("value", this);
		    ivjToRefLevelNumInput.getModel().setMaximumValue(100.0);
		    ivjToRefLevelNumInput.getModel().setMinimumValue(0.0);
		    ivjToRefLevelNumInput.getModel().setValue(50.0);
		    ivjToRefLevelNumInput.getModel().setResolution(1.0);
		    ivjToRefLevelNumInput.getModel().setUnits("%");
		    
		}
		catch(Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	return ivjToRefLevelNumInput;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initialize() {
	try {
		setName("DeskewUI");
		setLayout(null);
		setSize(524, 209);
		add(getFromPanel(), getFromPanel().getName());
		add(getToPanel(), getToPanel().getName());
		add(getEdgesNumInput(), getEdgesNumInput().getName());
		add(getDeskewLabel(), getDeskewLabel().getName());
		add(getSlopePanel(), getSlopePanel().getName());
		add(getPerformDeskewButton(), getPerformDeskewButton().getName());
		
		// Rescaling runs only after every child has been created. mapToXGA depends on this because
		// it reads ivjEdgesNumInput directly instead of through its getter.
		if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
			mapToXGA();
		}
	}
	catch(Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// The group makes Rise and Fall exclusive. Fall is selected before initActionListener runs,
	// and setSelected raises no action event, so the controller's slope is not written here.
	ButtonGroup buttonGrp = new ButtonGroup();
	buttonGrp.add(getSlopeFallButton());
	buttonGrp.add(getSlopeRiseButton());
	getSlopeFallButton().setSelected(true);
	
	promptPanel = new DeskewPromptPanel();
	
	// Listeners are registered before the defaults below, so any selection change those lines
	// cause is handled by itemStateChanged.
	initActionListener();
	
	// These values override the getters' starting values; for example, hysteresis goes from 10 to
	// 5. The value listeners are already attached, so any value event raised here is forwarded to
	// the controller.
	getFromHysLevelNumInput().getModel().setValue(5.0);
	getToHysLevelNumInput().getModel().setValue(5.0);
	getFromRefLevelNumInput().getModel().setValue(50.0);
	getToRefLevelNumInput().getModel().setValue(50.0);
	getEdgesNumInput().getModel().setValue(1.0);
	
	getFromComboBox().getModelObject().setSelectedItem("Ch1");
	getToComboBox().getModelObject().setSelectedItem("Ch2");
	
	// The text fields are filled separately from the models. Double.toString(5.0) shows "5.0",
	// while the edges field shows "1" through Integer.toString.
	getFromHysLevelNumInput().textFieldSetText(Double.toString(5.0));
	getToHysLevelNumInput().textFieldSetText(Double.toString(5.0));
	getFromRefLevelNumInput().textFieldSetText(Double.toString(50.0));
	getToRefLevelNumInput().textFieldSetText(Double.toString(50.0));
	getEdgesNumInput().textFieldSetText(Integer.toString(1));
	// The source selections are applied a second time, after the text fields are set.
	getFromComboBox().getModelObject().setSelectedItem("Ch1");
	getToComboBox().getModelObject().setSelectedItem("Ch2");
	
	// From here on, controller events such as HysLevel1, Source2 or Slope arrive in
	// propertyChange.
	LykaApp.getApplication().getDeskewController().addPropertyChangeListener(this);
	
}

/**
 * Standalone preview that shows the panel alone in a frame and exits the VM when the window
 * closes. Construction still runs initialize, so any failure in the application lookup is printed
 * by the catch below.
 */
public static void main(String[] args) {
	javax.swing.UIManager.getLookAndFeel();
	PhoenixLookAndFeel lookAndFeel = new PhoenixLookAndFeel();
	try {
	    // If the look and feel cannot be installed, the error is ignored and the panel keeps the
	    // current look and feel.
	    javax.swing.UIManager.setLookAndFeel(lookAndFeel);
	} catch (Exception e) {}
	
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		DeskewUI aDeskewUI;
		aDeskewUI = new DeskewUI();
		frame.setContentPane(aDeskewUI);
		frame.setSize(aDeskewUI.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) { 
			  System.exit(0);
			};
		});
		frame.show();
		// Insets are read after show, once the frame has been realized, and are added to the panel
		// size. This makes the content area match the panel's 524 by 209, or its rescaled size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
				System.err.println("Exception occurred in main() of javax.swing.JPanel");
				exception.printStackTrace(System.out);
	}
}
/**
 * Handles two kinds of event. "value" events come from the five knob models; they are matched by
 * source identity and forwarded to the matching controller setter. Named events come from the
 * deskew controller and are copied into the widgets.
 */
public void propertyChange(java.beans.PropertyChangeEvent pce) {
	if (pce.getPropertyName().equals("value")) {
	    if(pce.getSource() == getFromRefLevelNumInput().getModel()) {
		LykaApp.getApplication().getDeskewController().setRefLevel1((double)getFromRefLevelNumInput().getModel().getValue());
	    } else if(pce.getSource() == getFromHysLevelNumInput().getModel()) {
		LykaApp.getApplication().getDeskewController().setHyster1((double)getFromHysLevelNumInput().getModel().getValue());
	    } else if(pce.getSource() == getToRefLevelNumInput().getModel()) {
		LykaApp.getApplication().getDeskewController().setRefLevel2((double)getToRefLevelNumInput().getModel().getValue());
	    } else if(pce.getSource() == getToHysLevelNumInput().getModel()) {
		LykaApp.getApplication().getDeskewController().setHyster2((double)getToHysLevelNumInput().getModel().getValue());
	    } else if(pce.getSource() == getEdgesNumInput().getModel()) {
		// Edges go to the controller as an int; with resolution 1.0 a value of 3.0 becomes 3.
		LykaApp.getApplication().getDeskewController().setEdges((int)getEdgesNumInput().getModel().getValue());
	    }
	}
	// Controller events must carry a Double for the levels, an Integer for MinEdges and a String
	// for the sources, or the casts below throw. Setting a model here may raise a "value" event
	// that sends the same value back to the controller through the branch above.
	if(pce.getPropertyName().equals("HysLevel1")) {
	    getFromHysLevelNumInput().getModel().setValue(((Double)pce.getNewValue()).doubleValue());
	    // The text field is updated separately from the model; 7.0 is shown as "7.0".
	    getFromHysLevelNumInput().textFieldSetText(((Double)pce.getNewValue()).toString());
	} else if(pce.getPropertyName().equals("HysLevel2")) {
	    getToHysLevelNumInput().getModel().setValue(((Double)pce.getNewValue()).doubleValue());
	    getToHysLevelNumInput().textFieldSetText(((Double)pce.getNewValue()).toString());
	} else if(pce.getPropertyName().equals("RefLevel1")) {
	    getFromRefLevelNumInput().getModel().setValue(((Double)pce.getNewValue()).doubleValue());
	    getFromRefLevelNumInput().textFieldSetText(((Double)pce.getNewValue()).toString());
	} else if(pce.getPropertyName().equals("RefLevel2")) {
	    getToRefLevelNumInput().getModel().setValue(((Double)pce.getNewValue()).doubleValue());
	    getToRefLevelNumInput().textFieldSetText(((Double)pce.getNewValue()).toString());
	} else if(pce.getPropertyName().equals("MinEdges")) {
	    // The Integer is widened for the model, while the text shows the integer form, so 3
	    // appears as "3" rather than "3.0".
	    getEdgesNumInput().getModel().setValue(((Integer)pce.getNewValue()).doubleValue());
	    getEdgesNumInput().textFieldSetText(((Integer)pce.getNewValue()).toString());
	} else if(pce.getPropertyName().equals("Source1")) {
	    // If this changes the From selection, an item event follows and itemStateChanged rebuilds
	    // the To list.
	    getFromComboBox().getModelObject().setSelectedItem((String)pce.getNewValue());
	} else if(pce.getPropertyName().equals("Source2")) {
	    getToComboBox().getModelObject().setSelectedItem((String)pce.getNewValue());
	} else if(pce.getPropertyName().equals("AbnormalStopDeskew")) {
	    promptPanel.setVisible(false);
	} else if(pce.getPropertyName().equals("Slope")) {
	    // Slope values other than these two strings leave the buttons unchanged. setSelected
	    // raises no action event, so nothing is written back to the controller.
	    if(pce.getNewValue().equals("DeskewFallingEdge")) {
		getSlopeFallButton().setSelected(true);
	    } else if(pce.getNewValue().equals("DeskewRisingEdge")) {
		getSlopeRiseButton().setSelected(true);
	    }
	}
}

/**
 * Creates one shared panel on the first call and returns it on later calls. Creation is not
 * synchronized, and the public constructor still allows separate instances, each of which
 * registers with the controller.
 */
public static DeskewUI getPanel() {
	if(thisPanel == null) {
		thisPanel = new DeskewUI();
	}
	return thisPanel;
}
public void actionPerformed(java.awt.event.ActionEvent ae) {
	if(ae.getSource() == getPerformDeskewButton()) {
	// The confirmation dialog is skipped when the application's message flag is set.
	if(!LykaApp.getApplication().isMessagedDisabled()) {
	    int answer = JOptionPane.showConfirmDialog
	    (
		this,
		"Deskew operation can take some time.\nDo you want to continue?",
		"Perform Deskew",
		JOptionPane.OK_CANCEL_OPTION
					);
					
			// 2 is JOptionPane.CANCEL_OPTION and -1 is CLOSED_OPTION, so Cancel or closing the
			// dialog aborts; OK (0) continues.
			if ((answer == 2) || (answer == -1)) return;
	}
			// Every setting is pushed before the run, so the controller starts from the values the
			// widgets show when the button is pressed. The slope is not pushed here; it stays as
			// last set by a slope button or a controller event.
			DeskewConfigInterface dInterface = LykaApp.getApplication().getDeskewController();
			dInterface.setRefLevel1((double)getFromRefLevelNumInput().getModel().getValue());
			dInterface.setRefLevel2((double)getToRefLevelNumInput().getModel().getValue());
			dInterface.setHyster1((double)getFromHysLevelNumInput().getModel().getValue());
			dInterface.setHyster2((double)getToHysLevelNumInput().getModel().getValue());
			dInterface.setSource1((String)getFromComboBox().getModelObject().getSelectedItem());
			dInterface.setSource2((String)getToComboBox().getModelObject().getSelectedItem());
			// The model value is cast to Double and truncated, so 4.0 becomes 4.
			dInterface.setEdges(((Double)getEdgesNumInput().getModel().getValue()).intValue());
			LykaApp.getApplication().getDeskewController().doOverallDeskewOperation();
	} else if(ae.getSource() == getSlopeFallButton()) {
		// These slope strings are the same ones propertyChange matches when the controller reports
		// Slope.
		LykaApp.getApplication().getDeskewController().setSlope("DeskewFallingEdge");
	} else if(ae.getSource() == getSlopeRiseButton()) {
		LykaApp.getApplication().getDeskewController().setSlope("DeskewRisingEdge");
	}
}
/**
 * Only the buttons and combo boxes are registered here. The numeric inputs are watched through the
 * model listeners attached in their getters.
 */
private void initActionListener() {
	getSlopeFallButton().addActionListener(this);
	getSlopeRiseButton().addActionListener(this);
	getPerformDeskewButton().addActionListener(this);
	
	getFromComboBox().getComboBox().addItemListener(this);
	getToComboBox().getComboBox().addItemListener(this);
	
}
/**
 * A JComboBox sends one item event for the deselected item and one for the selected item, so a
 * single user change runs this method twice. The second run repeats the same rebuild with the same
 * result.
 */
public void itemStateChanged(java.awt.event.ItemEvent ie) {
	DeskewConfigInterface dInterface = LykaApp.getApplication().getDeskewController();
	if(ie.getSource() == getFromComboBox().getComboBox()) {
	    // Saves the current To choice before the list is cleared, so it can be restored below.
	    Object selectedItem = getToComboBox().getComboBox().getSelectedItem();	//going to remove all items from the combo box
	    getToComboBox().getComboBox().removeAllItems();				//after wards we are going to remove the current selected item from from channel selection
	    //get toselcted item, if selected item is not equal to new selected item then select new selected item.
	    for (int i = 0; i < 4; i++) {
		// Rebuilds the To list from the first four entries of Constants.CHANNELS_LIVE. The
		// removals and additions raise item events on the To box, which re-enter through the
		// second branch and push Source2 each time.
		getToComboBox().getComboBox().addItem(Constants.CHANNELS_LIVE[i]);
	    }
	    // Removes the channel now chosen in the From box; the match uses equals.
	    getToComboBox().getComboBox().removeItem(getFromComboBox().getComboBox().getSelectedItem());
	    // The comparison is by identity. Example: From moves Ch1→Ch3 while To shows Ch2, so Ch3 is
	    // removed and Ch2 is reselected. If From moves onto the saved To channel, that item is no
	    // longer in the list, and To keeps whatever selection the box fell to during the rebuild.
	    if(getFromComboBox().getComboBox().getSelectedItem()!=selectedItem) {
		getToComboBox().getComboBox().setSelectedItem(selectedItem);
	    }
	    // Both sources are pushed, because the To choice may have changed as a side effect.
	    dInterface.setSource1((String)getFromComboBox().getModelObject().getSelectedItem());
	    dInterface.setSource2((String)getToComboBox().getModelObject().getSelectedItem());
	} else if(ie.getSource() == getToComboBox().getComboBox()) {
	    dInterface.setSource2((String)getToComboBox().getModelObject().getSelectedItem());
	}
}

/**
 * On XVGA displays this uses Arial bold 14, the same font mapToXGA sets; otherwise it uses Dialog
 * bold 12.
 */
public void makeBold() {
	if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
	    getDeskewLabel().setFont(new Font("Arial",Font.BOLD,14));
	} else {
	    getDeskewLabel().setFont(new Font("Dialog",Font.BOLD,12));
	}
}

/*
 * Rescales the panel and its components for an XGA display
 */
private void mapToXGA() {
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	
	// The panel is scaled from its VGA size of 524 by 209.
	mapper.mapSizeVGAToXGA(this, 524, 209);
	
	// Bounds are given in VGA units and some differ from the getters' values. For example, the ref
	// level input goes in at x 99+9=108, width 114-8=106 and height 49+6=55, instead of 99, 106
	// and 49.
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFromRefLevelNumInput(), 99+9, 25, 114-8, 49+6);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFromHysLevelNumInput(), 208+9, 25, 114-8, 49+6);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFromPanel(), 6, 23, 321 + 4, 90 + 8);
	// Combo boxes use the non-Panel mapping call, with a VGA width of 82+20+19=121 in place of the
	// getter's 82.
	mapper.mapBoundsVGAToRescalledModifiedXGA(getFromComboBox(), 8, 22 + 1, 82 + 20 + 19, 60 + 5);
	
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getToPanel(), 6, 116, 321 + 4, 90 + 8);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getToComboBox(), 8, 22 + 1, 82 + 20 + 19, 60 + 5);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getToRefLevelNumInput(), 99+9, 22, 114-8, 49+6);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getToHysLevelNumInput(), 208+9, 22, 114-8, 49+6);
	// The field is read directly; initialize has already created it before calling this method.
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjEdgesNumInput, 337, 125, 108, 74);
	
	mapper.mapBoundsVGAToRescalledModifiedXGA(getDeskewLabel(), 9, 4, 150, 17);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getSlopePanel(), 337, 23, 173, 85);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSlopeFallButton(), 19, 31, 60, 30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getSlopeRiseButton(), 101, 30, 60, 30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getPerformDeskewButton(), 453, 167, 60, 30);
	
	// The title font is set for the larger display, matching what makeBold uses on XVGA.
	getDeskewLabel().setFont(new Font("Arial",Font.BOLD,14));
}

}
