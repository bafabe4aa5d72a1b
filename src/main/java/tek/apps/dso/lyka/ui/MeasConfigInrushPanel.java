/*
 * Builds a Swing panel for setting up an inrush current measurement and keeps it in step with the
 * application's inrush configuration interface. Its controls sit on two tabs. Configure holds the
 * VBus voltage knob with a manual entry toggle, the tier, the device type and a limits button.
 * Source holds the live or reference channel versus a TSV file choice, plus the VBus source
 * channel. Most controls are created lazily by their getters and placed with absolute bounds,
 * which mapToXGA rescales on XGA displays. User changes travel through actionPerformed,
 * itemStateChanged and propertyChange into setter calls on that interface, and property changes
 * fired by the interface come back through propertyChange to update the controls.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekFileChooser;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

public class MeasConfigInrushPanel extends JPanel implements ActionListener, java.awt.event.ItemListener, PropertyChangeListener{
	/**
	 * Label for the VBus source combo. It is created inside getPage2 rather than by its own
	 * getter, so it stays null until the Source page is built; initialize builds that page through
	 * getTabbedPane before mapToXGA reads this field.
	 */
	private tek.swing.support.TekLabel vbusLable = null;
    private TekLabelledPanel ivjSignalSpeedPanel = null;
    private TekLabelledPanel ivjsupplyVoltagePanel = null;
    private JComboBox ivjsignalSpeedCombo = null;
    private TekLabelledNumericInput ivjsupplyVoltageNumericInput = null;
    private TekFileChooser ivjSourceFileChooser = null;
    private JRadioButton ivjSourceFileRadioButton = null;
    private JLabel ivjinrushChechLabel = null;
    private JLabel ivjInrushSpeedLabel = null;
    private javax.swing.JLabel ivjMeasConfigLabel = null;
    private javax.swing.JRadioButton ivjSourceLiveRadioButton = null;

	/**
	 * Shared instance created on the first getPanel call; main and direct constructor calls build
	 * independent panels that are not stored here.
	 */
	private static MeasConfigInrushPanel thisPanel = null;
	private TekPushButton ivjInrushConfigLimits = null;
    private JComboBox ivjChannelSourceCombo = null;
    private JComboBox inrushTypeCombo = null;
    private JTabbedPane ivjTabbedPane = null;
    private JPanel ivjPage1 = null;
    private JPanel ivjPage2 = null;
    private TekToggleButton manualButton = null;	
    private JComboBox ivjTierCombo = null;
    private TekLabelledPanel ivjTierPanel = null;
    private TekLabelledPanel inrushTypePanel = null;
    private JComboBox VBusSourceCombo = null;
	/**
	 * Taken from ConfigBasePanel while this panel is being constructed, so that panel must be
	 * obtainable first; every press of the limits button reuses this one instance.
	 */
	private ConfigureLimitsPanel inrushConfigLimitsPanel = ConfigBasePanel.getPanel().getConfigLimitsPanel();
	
	/**
	 * MeasConfigInrushPanel constructor.
	 */
	public MeasConfigInrushPanel() {super();initialize();}
	/**
	 * Handles the configure limits button and the manual entry toggle.
	 */
	public void actionPerformed(java.awt.event.ActionEvent ae) {
		// Configure Limits press: the shared limits panel is emptied and refilled with only the
		// "Inrush Test" limit panel before it is shown, so the dialog lists no other test's
		// limits.
		if(getTekPushButton1() == ae.getSource()){	
			inrushConfigLimitsPanel.removeAllTestLimitPanels();
			TestLimitPanel tlp = inrushConfigLimitsPanel.getTestPanelForTestName("Inrush Test");								
			inrushConfigLimitsPanel.addTestLimitPanel(tlp);	
			inrushConfigLimitsPanel.show();					
		}
		else if(getManualButton() == ae.getSource()){
			// Manual entry and scope measurement are exclusive: when selected, the typed VBus
			// value is used, the VBus source combo is disabled and the configuration is told
			// "VoltageSourceTypeManual".
			if(manualButton.isSelected()){								
				getVBusSourceCombo().setEnabled(false);
				getsupplyVoltageNumericInput().setEnabled(true);
			    LykaApp.getApplication().getInrushConfigurationInterface().setVoltageSourceType("VoltageSourceTypeManual");				
			}
			else 
				if(!manualButton.isSelected()){					
					// Deselecting switches to measuring VBus on a scope input: the source combo
					// becomes usable, the knob input is locked and the configuration receives
					// "VoltageSourceTypeScope".
					getVBusSourceCombo().setEnabled(true);
					getsupplyVoltageNumericInput().setEnabled(false);
					LykaApp.getApplication().getInrushConfigurationInterface().setVoltageSourceType("VoltageSourceTypeScope");					
				}			
		}		
	}
	/**
	 * Return the ChannelSourceCombo property value.
	 * @return javax.swing.JComboBox
	 */
    private javax.swing.JComboBox getChannelSourceCombo() {
        // Built on the first call and returned unchanged afterwards; like every getter here, a
        // Throwable during setup goes to handleException and the field keeps whatever was already
        // assigned.
        if (ivjChannelSourceCombo == null) {
            try {
                ivjChannelSourceCombo = new javax.swing.JComboBox();
                ivjChannelSourceCombo.setName("ChannelSourceCombo");

                // All layouts in this panel are null, so each setBounds value is the component's
                // VGA position; mapToXGA repeats these numbers for rescaling, so change both
                // together.
                ivjChannelSourceCombo.setBounds(155, 16, 66, 20);
                ivjChannelSourceCombo.addItem("Ch1");
                ivjChannelSourceCombo.addItem("Ch2");
                ivjChannelSourceCombo.addItem("Ch3");
                ivjChannelSourceCombo.addItem("Ch4");
				ivjChannelSourceCombo.addItem("Ref1");
				ivjChannelSourceCombo.addItem("Ref2");
				ivjChannelSourceCombo.addItem("Ref3");
				ivjChannelSourceCombo.addItem("Ref4");
										
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjChannelSourceCombo;
    }

	private javax.swing.JLabel getinrushChechLabel() {
		if (ivjinrushChechLabel == null) {
			try {
				ivjinrushChechLabel = new javax.swing.JLabel();
				ivjinrushChechLabel.setName("inrushChechLabel");
				ivjinrushChechLabel.setText("Inrush Current Check");
				ivjinrushChechLabel.setBounds(190, 6, 140, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjinrushChechLabel;
	}
    	/**
	 * Return the InrushTypeCombo property value.
	 * @return javax.swing.JComboBox
	 */
    private JComboBox getInrushTypeCombo() {
        if (inrushTypeCombo == null) {
            try {
                inrushTypeCombo = new javax.swing.JComboBox();
                inrushTypeCombo.setName("ChannelSourceCombo");
                inrushTypeCombo.setBounds(12, 25, 145, 20);
                // These strings go unchanged to setDeviceType in itemStateChanged, and
                // propertyChange selects entries by the strings the configuration sends back, so
                // both sides must use the same text.
                inrushTypeCombo.addItem("Hot Plug Attach");
                inrushTypeCombo.addItem("Low Power Configure");
                inrushTypeCombo.addItem("Low Power Resume");
                inrushTypeCombo.addItem("High Power Configure");
                inrushTypeCombo.addItem("High Power Unconfigure");
                inrushTypeCombo.addItem("High Power Resume");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return inrushTypeCombo;
    }
    
    	/**
	 * Return the InrushTypePanel property value.
	 * @return tek.swing.support.TekLabelledPanel
	 */
    private TekLabelledPanel getInrushTypePanel() {
        if (inrushTypePanel == null) {
            try {
                inrushTypePanel = new tek.swing.support.TekLabelledPanel();
                inrushTypePanel.setName("InrushTypePanel");
                // With a null layout the combo keeps its own bounds, measured from this panel's
                // corner.
                inrushTypePanel.setLayout(null);                
                inrushTypePanel.setBounds(305, 20, 170, 70);                
                inrushTypePanel.setTitle("Device Type");
                inrushTypePanel.add(getInrushTypeCombo(), getInrushTypeCombo().getName());              
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return inrushTypePanel;
    }
    /**
	 * Return the ManualButton property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getManualButton() {
		if(manualButton == null){
			try{
				manualButton = new TekToggleButton();
				manualButton.setName("ManualButton");
				manualButton.setText("Manual");
				manualButton.setBounds(30,80,60, 30); 
				manualButton.setText("Manual", "Entry");
				// Only an action listener is attached; initialize and propertyChange therefore set
				// the enable states of the knob input and VBus combo themselves after calling
				// setSelected.
				manualButton.addActionListener(this);
			}catch (java.lang.Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return manualButton;
	}
	/**
	 * Return the MeasConfigLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMeasConfigLabel(){
    	if(ivjMeasConfigLabel == null){
    		try{
    			ivjMeasConfigLabel = new javax.swing.JLabel();
    			ivjMeasConfigLabel.setName("MeasConfigLabel");
    			ivjMeasConfigLabel.setText("Measurements: Configure");
    			ivjMeasConfigLabel.setBounds(6, 6, 150, 14);
    		}catch (java.lang.Throwable ivjExc){
    			handleException(ivjExc);
    		}
    	}
		return ivjMeasConfigLabel;
	}
	/**
	 * Return the Page1 property value.
	 * @return javax.swing.JPanel
	 */
    private JPanel getPage1() {
        if (ivjPage1 == null) {
            try {
                ivjPage1 = new javax.swing.JPanel();
                ivjPage1.setName("ConfigurePage");
                ivjPage1.setLayout(null);
              
                // The nested getPage1 call returns the field assigned just above, so it does not
                // recurse; the same holds for the nested getters in the other panel builders.
                getPage1().add(getsupplyVoltagePanel(), getsupplyVoltagePanel().getName());
                getPage1().add(getTierPanel(), getTierPanel().getName());
                getPage1().add(getInrushTypePanel(), getInrushTypePanel().getName());                
                getPage1().add(getTekPushButton1(), getTekPushButton1().getName());  
                             
                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPage1;
    }
    /**
	 * Return the Page2 property value.
	 * @return javax.swing.JPanel
	 */
    private JPanel getPage2() {
        if (ivjPage2 == null) {
            try {
                ivjPage2 = new javax.swing.JPanel();
                ivjPage2.setName("SourcePage");
                ivjPage2.setLayout(null);
                // Everything on the Source page uses absolute bounds; the VBus label below is
                // created here and sits beside the VBus source combo.
                ivjPage2.add(getSourceFileChooser(), getSourceFileChooser().getName());
                ivjPage2.add(getSourceLiveRadioButton(), getSourceLiveRadioButton().getName());
                ivjPage2.add(getSourceFileRadioButton(), getSourceFileRadioButton().getName());
                ivjPage2.add(getChannelSourceCombo(), getChannelSourceCombo().getName());
                ivjPage2.add(getVBusSourceCombo(), getVBusSourceCombo().getName());
                vbusLable = new TekLabel("Select V bus Source");
                
                vbusLable.setBounds(-10, 110, 200, 20);
                getPage2().add(vbusLable);
                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPage2;
    }
    /**
	 * Return the shared MeasConfigInrushPanel instance.
	 * @return tek.apps.dso.lyka.ui.MeasConfigInrushPanel
	 */
	public static MeasConfigInrushPanel getPanel() {
		// The first call runs the whole constructor, including initialize, which registers this
		// panel with the application's inrush configuration interface.
		if(thisPanel == null)
			thisPanel = new MeasConfigInrushPanel();
		
		return thisPanel;
	}
    /**
	 * Return the SourceFileChooser property value.
	 * @return tek.swing.support.TekFileChooser
	 */
    private tek.swing.support.TekFileChooser getSourceFileChooser() {
        if (ivjSourceFileChooser == null) {
            try {
                ivjSourceFileChooser = new tek.swing.support.TekFileChooser();
                ivjSourceFileChooser.setName("SourceFileChooser");
                ivjSourceFileChooser.setAlignmentY(1.0F);
                ivjSourceFileChooser.setBounds(150, 35, 279, 51);
                ivjSourceFileChooser.setLabelStr("");
                // TSVFileFilter limits what the dialog offers; names typed into the text field are
                // checked separately in the "textChanged" branch of propertyChange.
                ivjSourceFileChooser.getJFileChooser().setFileFilter(new TSVFileFilter());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSourceFileChooser;
    }
    /**
	 * Return the SourceFileRadioButton property value.
	 * @return javax.swing.JRadioButton
	 */
    private JRadioButton getSourceFileRadioButton() {
        if (ivjSourceFileRadioButton == null) {
            try {
                ivjSourceFileRadioButton = new javax.swing.JRadioButton();
                ivjSourceFileRadioButton.setName("SourceFileRadioButton");
                ivjSourceFileRadioButton.setText("From File");
                ivjSourceFileRadioButton.setBackground(new java.awt.Color(39, 78, 117));
                ivjSourceFileRadioButton.setBounds(61, 55, 70, 22);
                ivjSourceFileRadioButton.setForeground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSourceFileRadioButton;
    }
    /**
	 * Return the SourceLiveRadioButton property value.
	 * @return javax.swing.JRadioButton
	 */
    private JRadioButton getSourceLiveRadioButton() {
        if (ivjSourceLiveRadioButton == null) {
            try {
                ivjSourceLiveRadioButton = new javax.swing.JRadioButton();
                ivjSourceLiveRadioButton.setName("SourceLiveRadioButton");
                ivjSourceLiveRadioButton.setText("Live / Ref");
                ivjSourceLiveRadioButton.setBackground(new java.awt.Color(39, 78, 117));
                ivjSourceLiveRadioButton.setBounds(61, 16, 70, 22);
                ivjSourceLiveRadioButton.setForeground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSourceLiveRadioButton;
    }    

    /**
	 * Return the supplyVoltageNumericInput property value.
	 * @return tek.swing.support.TekLabelledNumericInput
	 */
    private TekLabelledNumericInput getsupplyVoltageNumericInput() {
        if (ivjsupplyVoltageNumericInput == null) {
            try {
            	ivjsupplyVoltageNumericInput = new TekLabelledNumericInput();
            	ivjsupplyVoltageNumericInput.setName("supplyVoltageNumericInput");
            	ivjsupplyVoltageNumericInput.setBounds(18,17,101, 43);            	
            	ivjsupplyVoltageNumericInput.setTitle("VBus");                            
                KnobControllerModel model = new KnobControllerModel();                
                ivjsupplyVoltageNumericInput.setModel(model);
                ivjsupplyVoltageNumericInput.setDesiredMPKnob(1);                
                // The listener is registered before the units, limits and starting value are set,
                // so those later model changes can already reach propertyChange and from there
                // setVoltage.
                ivjsupplyVoltageNumericInput.getModel().addPropertyChangeListener("value",this);                
                ivjsupplyVoltageNumericInput.getModel().setUnits("V");
                // Range 4.4 V to 5.25 V with a 0.001 V resolution gives 850 steps; the starting
                // 5.15 V lies inside it.
                ivjsupplyVoltageNumericInput.getModel().setMinimumValue(4.4d);
                ivjsupplyVoltageNumericInput.getModel().setMaximumValue(5.25d);
                ivjsupplyVoltageNumericInput.getModel().setResolution(0.001d);
                ivjsupplyVoltageNumericInput.getModel().setValue(5.15d);                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsupplyVoltageNumericInput;
    }

    /**
	 * Return the supplyVoltagePanel property value.
	 * @return tek.swing.support.TekLabelledPanel
	 */
    private TekLabelledPanel getsupplyVoltagePanel() {
        if (ivjsupplyVoltagePanel == null) {
            try {
                ivjsupplyVoltagePanel = new tek.swing.support.TekLabelledPanel();
                ivjsupplyVoltagePanel.setName("supplyVoltagePanel");
                ivjsupplyVoltagePanel.setLayout(null);
                ivjsupplyVoltagePanel.setBounds(145, 20, 150, 120);
                ivjsupplyVoltagePanel.setTitle("Supply Voltage");
                // The knob input and the manual toggle share this panel, so the toggle sits
                // directly under the value it enables.
                getsupplyVoltagePanel().add(getsupplyVoltageNumericInput(), getsupplyVoltageNumericInput().getName());
                getsupplyVoltagePanel().add(getManualButton(),getManualButton().getName());
                
                ivjsupplyVoltagePanel.setTitle("V bus");
                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsupplyVoltagePanel;
    }
    /**
	 * Return the TabbedPane property value.
	 * @return javax.swing.JTabbedPane
	 */
    private javax.swing.JTabbedPane getTabbedPane() {
        if (ivjTabbedPane == null) {
            try {
                ivjTabbedPane = new javax.swing.JTabbedPane();
                ivjTabbedPane.setName("TabbedPane");
                ivjTabbedPane.setBounds(7, 20, 480, 187);
                // Both tabs are inserted at index 0, so inserting "Configure" second pushes
                // "Source" to index 1: Configure is the first tab shown, Source the second.
                ivjTabbedPane.insertTab("Source", null, getPage2(), null, 0);
                ivjTabbedPane.insertTab("Configure", null, getPage1(), null, 0);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTabbedPane;
    }

   	

	/**
	 * Public so other classes can reach the limits button; setConfigLimitsState toggles it, and
	 * its action listener is attached in initialize rather than here.
	 */
	public  TekPushButton getTekPushButton1(){
		if(ivjInrushConfigLimits == null){
			try{
				ivjInrushConfigLimits= new TekPushButton();
				ivjInrushConfigLimits.setName("ConfigLimitsButton");
				ivjInrushConfigLimits.setText("Configure");
				ivjInrushConfigLimits.setBounds(400, 111, 60,30);				
				ivjInrushConfigLimits.setText("Configure","Limits");
				}catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
				}
		}
		return ivjInrushConfigLimits;
	}
	/**
	 * Return the TierCombo property value.
	 * @return javax.swing.JComboBox
	 */
    private javax.swing.JComboBox getTierCombo() {
        if (ivjTierCombo == null) {
            try {
                ivjTierCombo = new javax.swing.JComboBox();
                ivjTierCombo.setName("TierCombo");

                ivjTierCombo.setBounds(30, 35, 66, 20);
                ivjTierCombo.addItem("Tier 1");
				// The only entry is "Tier 1" and the combo starts disabled, so that is the only
				// tier the panel can select.
				ivjTierCombo.setEnabled(false);             
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTierCombo;
    }
    /**
	 * Return the TierPanel property value.
	 * @return tek.swing.support.TekLabelledPanel
	 */
    private TekLabelledPanel getTierPanel() {
        if (ivjTierPanel == null) {
            try {
                ivjTierPanel = new tek.swing.support.TekLabelledPanel();
                ivjTierPanel.setName("TierPanel");
                ivjTierPanel.setLayout(null);                
                ivjTierPanel.setBounds(10, 20, 125, 70);                
                ivjTierPanel.setTitle("Tier");
                getTierPanel().add(getTierCombo(), getTierCombo().getName());              
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTierPanel;
    }

    private JComboBox getVBusSourceCombo() {
        if (VBusSourceCombo == null) {
            try {
            	VBusSourceCombo = new javax.swing.JComboBox();
            	VBusSourceCombo.setName("VBusSourceCombo");
           		

                // Starts with all eight sources; itemStateChanged rebuilds this list whenever the
                // channel source or the source type changes, and in live mode drops the entry
                // equal to the channel source.
                VBusSourceCombo.setBounds(155, 110, 66, 20);
                VBusSourceCombo.addItem("Ch1");
                VBusSourceCombo.addItem("Ch2");
                VBusSourceCombo.addItem("Ch3");
                VBusSourceCombo.addItem("Ch4");
                VBusSourceCombo.addItem("Ref1");
				VBusSourceCombo.addItem("Ref2");
				VBusSourceCombo.addItem("Ref3");
				VBusSourceCombo.addItem("Ref4");
										
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return VBusSourceCombo;
    }
    /**
	 * Called whenever the part throws an exception.
	 */
	private void handleException(Throwable t){}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
		    	// Grouping makes the two radio buttons exclusive, so choosing one deselects the
		    	// other and itemStateChanged sees a single SELECTED event for the new choice.
		    	ButtonGroup signalSourceGroup = new ButtonGroup();
		    	signalSourceGroup.add(getSourceLiveRadioButton());
		    	signalSourceGroup.add(getSourceFileRadioButton());		    	
		    	if ("LiveRef".equals("LiveRef")) {
		    		getSourceLiveRadioButton().setSelected(true);
					getSourceFileChooser().setEnabled(false);
					getChannelSourceCombo().setEnabled(true);
		    	}
		    	else	
		    	if ("LiveRef".equals("File")) {
		    		getSourceFileRadioButton().setSelected(true);
					getSourceFileChooser().setEnabled(true);
					getChannelSourceCombo().setEnabled(false);	    		
		    	}			
				// These defaults are applied before any item listener is registered, so they set
				// the controls without notifying the configuration.
				getChannelSourceCombo().setSelectedItem("Ch4");	
				getSourceFileChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv");	
		    	
		    	// The limits button's listener is attached here, after construction, and is served
		    	// by actionPerformed together with the manual toggle.
		    	getTekPushButton1().addActionListener(this);
			setName("MeasConfigInrushPanel");
			setLayout(null);
			setSize(521, 208);
			add(getTabbedPane(), getTabbedPane().getName());
			add(getMeasConfigLabel(), getMeasConfigLabel().getName());
			add(getinrushChechLabel(), getinrushChechLabel().getName());			
           // On an XGA display the controls are rescaled once, after all of them exist, because
           // mapToXGA reads them through their getters and reads vbusLable directly.
           if(ScopeInfo.getScopeInfo().isXVGADisplay())
              mapToXGA();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
        // Listeners are attached outside the try block, so they are added even if building the
        // controls failed, and the selections made after this point do reach the handlers.
        getChannelSourceCombo().addItemListener(this);
        getTierCombo().addItemListener(this);
        getInrushTypeCombo().addItemListener(this);
        getVBusSourceCombo().addItemListener(this);
		getSourceFileRadioButton().addItemListener(this);
		getSourceLiveRadioButton().addItemListener(this);    
		getSourceFileChooser().addPropertyChangeListener(this);		
		// Registering with the inrush configuration interface lets propertyChange mirror its
		// changes back into these controls.
		LykaApp.getApplication().getInrushConfigurationInterface().addPropertyChangeListener(this);
		getManualButton().setSelected(true);
		getInrushTypeCombo().setSelectedItem("Hot Plug Attach");
		// Worked case: the VBus combo starts on Ch1, its first item, so selecting Ch2 fires
		// itemStateChanged and sends "Ch2" to setVoltageSource, while Ch4, "Hot Plug Attach" and
		// "Tier 1" are already selected and produce no change event.
		getVBusSourceCombo().setSelectedItem("Ch2");
		getChannelSourceCombo().setSelectedItem("Ch4");
		getSourceFileChooser().textFieldSetText("C:\\TekApplications\\tdsusb2\\tsvfiles\\Inrush.tsv");	
		getTierCombo().setSelectedItem("Tier 1");	
		// The enable states are set explicitly to match the manual mode selected above: typed VBus
		// value editable, VBus source combo disabled.
		getVBusSourceCombo().setEnabled(false);	
		getsupplyVoltageNumericInput().setEnabled(true);
	}



	/**
	 * Pushes combo box and source radio button selections to the inrush configuration.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent ie) {
		// Combo and radio changes deliver a DESELECTED event for the old item and a SELECTED one
		// for the new; returning on DESELECTED handles each change once.
		if (ie.getStateChange() == ItemEvent.DESELECTED)
			return;
		// From the source combo boxes		
		if (ie.getSource() == getInrushTypeCombo()) {
			LykaApp.getApplication().getInrushConfigurationInterface().setDeviceType((String)getInrushTypeCombo().getSelectedItem());
		}
		if (ie.getSource() == getVBusSourceCombo()) {
			LykaApp.getApplication().getInrushConfigurationInterface().setVoltageSource((String)getVBusSourceCombo().getSelectedItem());
		}
		if (ie.getSource() == getTierCombo()) {
			LykaApp.getApplication().getInrushConfigurationInterface().setTier((String)getTierCombo().getSelectedItem());
		}
		else
		if (ie.getSource() == getChannelSourceCombo()) {
			LykaApp.getApplication().getInrushConfigurationInterface().setSource((String)getChannelSourceCombo().getSelectedItem());	
			
			// Worked case: with the channel source now Ch3 and VBus on Ch2, the list is refilled
			// from the first eight entries of Constants.CHANNELS_ALL, an entry equal to Ch3 is
			// removed, Ch2 is selected again, and the resulting choice is sent to
			// setVoltageSource.
			Object selectedItem = getVBusSourceCombo().getSelectedItem();
			// Emptying and refilling the combo changes its selection, which can fire item events
			// for the VBus combo back into this method; the setVoltageSource call after the
			// rebuild sends the final choice either way.
			getVBusSourceCombo().removeAllItems();			
			for (int i =0; i< 8; i++)		
			getVBusSourceCombo().addItem(Constants.CHANNELS_ALL[i]);
			getVBusSourceCombo().removeItem(getChannelSourceCombo().getSelectedItem());
					
				if(selectedItem != getChannelSourceCombo().getSelectedItem())									
					getVBusSourceCombo().setSelectedItem(selectedItem);
				
			LykaApp.getApplication().getInrushConfigurationInterface().setVoltageSource((String)getVBusSourceCombo().getSelectedItem());
		}		
		else
		if (ie.getSource() == getSourceFileRadioButton()) {			
			// Reading from a file: the channel combo is disabled and VBus may use any of the eight
			// sources, so nothing is removed and the previous VBus choice is selected again.
			LykaApp.getApplication().getInrushConfigurationInterface().setSourceType("File");	
			getSourceFileChooser().setEnabled(true);
			getChannelSourceCombo().setEnabled(false);
			Object selectedItem = getVBusSourceCombo().getSelectedItem();
			getVBusSourceCombo().removeAllItems();			
			for (int i =0; i< 8; i++)		
			getVBusSourceCombo().addItem(Constants.CHANNELS_ALL[i]);							
					
				
			getVBusSourceCombo().setSelectedItem(selectedItem);
		}           
		else
		if (ie.getSource() == getSourceLiveRadioButton()) {			
			// Back to live or reference signals: the same rebuild as a channel change, leaving out
			// the current channel source, then the resulting VBus source is sent to the
			// configuration.
			LykaApp.getApplication().getInrushConfigurationInterface().setSourceType("LiveRef");				
			getSourceFileChooser().setEnabled(false);
			getChannelSourceCombo().setEnabled(true);
			Object selectedItem = getVBusSourceCombo().getSelectedItem();
			getVBusSourceCombo().removeAllItems();			
			for (int i =0; i< 8; i++)		
			getVBusSourceCombo().addItem(Constants.CHANNELS_ALL[i]);
			getVBusSourceCombo().removeItem(getChannelSourceCombo().getSelectedItem());
				if(selectedItem != getChannelSourceCombo().getSelectedItem())									
					getVBusSourceCombo().setSelectedItem(selectedItem);
						
			LykaApp.getApplication().getInrushConfigurationInterface().setVoltageSource((String)getVBusSourceCombo().getSelectedItem());	
		}           		

	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Shows the panel alone in a frame; closing the window ends the JVM through
			// System.exit.
			JFrame frame = new JFrame();
			MeasConfigInrushPanel aMeasConfigInrushPanel = new MeasConfigInrushPanel();
			frame.setContentPane(aMeasConfigInrushPanel);
			frame.setSize(aMeasConfigInrushPanel.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.show();

			// Insets are read after show, once the frame is displayable, and the frame then grows
			// by them so its content area keeps the panel's size, 521 by 208 before any XGA
			// rescaling.
			Insets insets = frame.getInsets();

			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Keeps the controls in step with the voltage input, the file chooser and the inrush configuration.
	 * @param pce java.beans.PropertyChangeEvent
	 */
	public void propertyChange(final PropertyChangeEvent pce) {
		// "value" events come from the knob model; the double value is narrowed to float for
		// setVoltage.
		if (pce.getPropertyName().equals("value")) {
	    	
	    	if (pce.getSource() == getsupplyVoltageNumericInput().getModel()) {
	    		LykaApp.getApplication().getInrushConfigurationInterface().setVoltage((float)getsupplyVoltageNumericInput().getModel().getValue());
	    	}	    	
	    }
		 // The remaining names come from the configuration interface or the file chooser, and each
		 // copies a configuration change into the matching control; selecting a radio here also
		 // fires itemStateChanged, which sends the same source type back.
		 if (pce.getPropertyName().equals("SourceType")) {
		    	if(((String)pce.getNewValue()).equals("File")){
		    		getSourceFileRadioButton().setSelected(true);		    		
		    	}else if (((String)pce.getNewValue()).equals("LiveRef"))	{
		    		getSourceLiveRadioButton().setSelected(true);					
		    	}
		     }else 
		    if (pce.getPropertyName().equals("Device Type")) {		    			    	
		    	 getInrushTypeCombo().setSelectedItem((String)pce.getNewValue());	
		     }
		    else
		     if (pce.getPropertyName().equals("VoltageSourceType")) {
			    	// The toggle follows "VoltageSourceTypeManual" and "VoltageSourceTypeScope";
			    	// any other value leaves it as it was, and the enable states are then
			    	// recomputed from the button in every case.
			    	if(((String)pce.getNewValue()).equals("VoltageSourceTypeManual")){
			    		getManualButton().setSelected(true);	    		
			    	}else if (((String)pce.getNewValue()).equals("VoltageSourceTypeScope"))	{
			    		getManualButton().setSelected(false);			    							
			    	}
			    	if(getManualButton().isSelected()){								
						getVBusSourceCombo().setEnabled(false);
						getsupplyVoltageNumericInput().setEnabled(true);		 							
					}
					else 
					{					
						getVBusSourceCombo().setEnabled(true);
						getsupplyVoltageNumericInput().setEnabled(false);							
					}		
				}
		    	else
		     if (pce.getPropertyName().equals("Source")) {		    			    	
		    	 getChannelSourceCombo().setSelectedItem((String)pce.getNewValue());	
		     }
		    else
		     if (pce.getPropertyName().equals("VoltageSource")) {		    			    	
		    	 getVBusSourceCombo().setSelectedItem((String)pce.getNewValue());	
		     }
		     
			if (pce.getPropertyName().equals("Voltage")) {				 
				LykaApp.getApplication().getInrushConfigurationInterface().getVoltage();    
				// The knob model is set from the interface's current voltage rather than from the
				// event's new value.
				getsupplyVoltageNumericInput().getModel().setValue(LykaApp.getApplication().getInrushConfigurationInterface().getVoltage());
			}  
			if (pce.getPropertyName().equals("FileName")) {					
				// A file name set on the configuration side is shown in the chooser's text field.
				getSourceFileChooser().textFieldSetText((String)pce.getNewValue());	
			}	 
			// The chooser reports typed names as "textChanged". The name is trimmed; a name with
			// no dot shows an error dialog unless messages are disabled, and in both cases the
			// trimmed name is written back and passed to setFileName. Example: "  Inrush  "
			// becomes "Inrush", shows the dialog and is still stored.
			if (pce.getPropertyName().equals("textChanged")) {					
				String fileName = (String)pce.getNewValue();				
				fileName = fileName.trim();
				int dotindex = fileName.indexOf(".");
				if (dotindex == -1)
				{
					if ( ! LykaApp.getApplication().isMessagedDisabled() )
						 JOptionPane.showMessageDialog(null,
								 " Only \".tsv\" file Expected.",
								 "Invalid File Name", JOptionPane.ERROR_MESSAGE);
					getSourceFileChooser().textFieldSetText(fileName);
					LykaApp.getApplication().getInrushConfigurationInterface().setFileName(fileName);					 
				}
				 else
				 {
					 getSourceFileChooser().textFieldSetText(fileName);		
					 LykaApp.getApplication().getInrushConfigurationInterface().setFileName(fileName);	
				 }
			}				
						
	}
	
	

	/**
	 * Enables or disables the Configure Limits button; revalidate asks Swing to lay out the panel
	 * again.
	 */
	public void setConfigLimitsState(boolean state)
	{     				
		getTekPushButton1().setEnabled(state);
		revalidate();
	}   
	

	/**
	 * Return the InrushSpeedLabel property value.
	 * @return javax.swing.JLabel
	 */	
	public javax.swing.JLabel getInrushSpeedLabel() {
		// Built lazily like the other labels; mapToXGA positions it from its VGA bounds 330, 6,
		// 130, 14.
		if (ivjInrushSpeedLabel == null) {
			try {
				ivjInrushSpeedLabel = new javax.swing.JLabel();
				ivjInrushSpeedLabel.setName("Inrush Speed");
				ivjInrushSpeedLabel.setText("Full Speed");				
				ivjInrushSpeedLabel.setBounds(330, 6, 130, 14);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjInrushSpeedLabel;
	}
	/**
	 * Picks the bold heading font by display: Arial 14 on XGA, Dialog 12 otherwise; mapToXGA sets
	 * the same XGA fonts itself.
	 */
	public void makeBold()
	{
		 if(ScopeInfo.getScopeInfo().isXVGADisplay())
		    {
		    	getinrushChechLabel().setFont(new Font("Arial",Font.BOLD,14));	
			    getMeasConfigLabel().setFont(new Font("Arial",Font.BOLD,14));
		    }
		    else
		    {
		    	getinrushChechLabel().setFont(new Font("Dialog",Font.BOLD,12));	
			    getMeasConfigLabel().setFont(new Font("Dialog",Font.BOLD,12));
		    }  
	}
	 /**
	  * Each call passes a component's VGA bounds for DisplaySizeMapper to convert, using the Panel
	  * variant for containers. The file chooser is passed 150, 45, 325, 51 and the voltage input
	  * 18, 17, 122, 53, while their setBounds values are 150, 35, 279, 51 and 18, 17, 101, 43.
	  */
	 private void mapToXGA(){
			
			
			DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
			
			 // The panel's size, its bounds at the origin and its minimum size all derive from the
			 // same 521 by 208 VGA size set in initialize.
			 mapper.mapSizeVGAToXGA(this, 521, 208);
			 mapper.mapBoundsVGAToXGA(this, 0,  0, 521, 208);
			 mapper.mapMinimumSizeVGAToXGA(this, 521, 208);
			 mapper.mapBoundsVGAToRescalledModifiedXGA(getInrushSpeedLabel(),
					  330, 6, 130, 14);
		     // Child bounds are mapped after their containers, page by page; these coordinates are
		     // relative to each parent because every layout is null.
		     mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTabbedPane(), 
					  7, 20, 480, 187);
		    
		    		// source page
		     mapper.mapBoundsVGAToRescalledModifiedXGA(getVBusSourceCombo(),
		                     155, 110, 66, 20);		
		     mapper.mapBoundsVGAToRescalledModifiedXGA(getSourceFileRadioButton(),
		                     61, 55, 70, 22);
		    
		     mapper.mapBoundsVGAToRescalledModifiedXGA(getChannelSourceCombo(),
					  155, 16, 66, 20);		    
					
			  mapper.mapBoundsVGAToRescalledModifiedXGA(getSourceFileChooser(),
					    150, 45, 325, 51);
			     
			  mapper.mapBoundsVGAToRescalledModifiedXGA(getSourceLiveRadioButton(),
					  61, 16, 70, 22);
			  
			  // configure page
			  mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getsupplyVoltagePanel(),
			    145,  20, 150, 120);
    	 mapper.mapBoundsVGAToRescalledModifiedXGA(getsupplyVoltageNumericInput(),
			    		18,17, 122, 53);			    
				         
			     mapper.mapBoundsVGAToRescalledModifiedXGA(getManualButton(),
			    		 30,80,60, 30);
			     mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTierPanel(),
					        10, 20, 125, 70);
				mapper.mapBoundsVGAToRescalledModifiedXGA(getTierCombo(),
						      30, 35, 66, 20);
				mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getInrushTypePanel(),
						 305, 20, 170, 70);
				mapper.mapBoundsVGAToRescalledModifiedXGA(getInrushTypeCombo(),
				                      12, 25, 145, 20);
				mapper.mapBoundsVGAToRescalledModifiedXGA(vbusLable,
					                     -10, 110, 200, 20);
				mapper.mapBoundsVGAToRescalledModifiedXGA(getTekPushButton1(),400, 111, 60, 30);				
				//externals
				mapper.mapBoundsVGAToRescalledModifiedXGA(getMeasConfigLabel(),
						6, 6, 150, 14);
				mapper.mapBoundsVGAToRescalledModifiedXGA(getinrushChechLabel(),
						190, 6, 140, 14);
		    	// The XGA fonts are set last, once the labels have their mapped bounds.
		    	getinrushChechLabel().setFont(new Font("Arial",Font.BOLD,14));	
			    getMeasConfigLabel().setFont(new Font("Arial",Font.BOLD,14));	
				
			
		} 

}
