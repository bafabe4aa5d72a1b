/*
 * Modal dialog for choosing the D+ and D- chirp sources, kept in step with the chirp configuration
 * interface in both directions. A user selection is pushed to the interface through
 * itemStateChanged, and property changes from the interface set the combo boxes through
 * propertyChange. When D+ changes, the D- list is rebuilt so it offers the seven sources other
 * than the D+ choice. Components are created lazily by their getters and placed with absolute
 * bounds. Only the no-argument constructor, which getChirpConfigurationDialog uses for the shared
 * instance, runs initialize.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.ChirpConfigurationInterface;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;

/**
 * The chirp dialog window.
 */ 

public class ChirpConfigurationDialog extends JDialog implements ItemListener, PropertyChangeListener
	{
	/**
	 * Each component field stays null until its getter first runs. The getters then return the
	 * same object on every call.
	 */
	private JPanel 					ivjJDialogContentPane 		= null;
	private TekPushButton 			ivjOKButton 				= null;
	private TekLabelledPanel 		ivjDMinusPanel 				= null;
	private TekLabelledPanel 		ivjDplusPanel 				= null;
	private TekLabel 				ivjChirpLabel 				= null;
	/**
	 * Shared instance, created on the first call to getChirpConfigurationDialog.
	 */
	private	 static ChirpConfigurationDialog fieldChirpConfigurationDialog  = null;
	
	/**
	 * Handles action events, but only those from the OK button are matched.
	 */
	IvjEventHandler 				ivjEventHandler 			= new IvjEventHandler();
	private JComboBox 				ivjDMinusCombo 				= null;
	private JComboBox 				ivjDPlusCombo 				= null;

class IvjEventHandler implements ActionListener 
	{
	public void actionPerformed(ActionEvent e)
		{
		if (e.getSource() == ChirpConfigurationDialog.this.getOKButton())
			{ 
				connEtoC1();
			}
		};
	};

/**
 * The only constructor that builds the components, fills the lists and registers the listeners.
 */
public ChirpConfigurationDialog()
	{
	super();
	initialize();
	}


/**
 * This and the other owner/title/modal constructors call only super, so the dialog they produce
 * has no content pane of its own, no items and no listeners.
 */
public ChirpConfigurationDialog(Dialog owner)
	{
	super(owner);
	}


public ChirpConfigurationDialog(Dialog owner, String title)
	{
	super(owner, title);
	}


public ChirpConfigurationDialog(Dialog owner, String title, boolean modal)
	{
	super(owner, title, modal);
	}


public ChirpConfigurationDialog(Dialog owner, boolean modal)
	{
	super(owner, modal);
	}


public ChirpConfigurationDialog(Frame owner)
	{
	super(owner);
	}

public ChirpConfigurationDialog(Frame owner, String title)
	{
	super(owner, title);
	}

public ChirpConfigurationDialog(Frame owner, String title, boolean modal)
	{
	super(owner, title, modal);
	}

public ChirpConfigurationDialog(Frame owner, boolean modal)
	{
	super(owner, modal);
	}

/**
 * Any Throwable from the OK handler goes to handleException.
 */
private void connEtoC1() 
	{
	try
		{
		this.oKButton_ActionEvents();
		} 
	catch (Throwable ivjExc) 
		{	
		handleException(ivjExc);
		}
	}

/**
 * The first call builds the instance with the no-argument constructor. It is therefore fully
 * initialised and registered with the interface once.
 */
public static ChirpConfigurationDialog getChirpConfigurationDialog()
	{
	if(fieldChirpConfigurationDialog == null)
		{
		fieldChirpConfigurationDialog = new ChirpConfigurationDialog();
		}
	return fieldChirpConfigurationDialog;
	}
	
	/**
	 * Looked up from the application on every call rather than stored.
	 */
	private ChirpConfigurationInterface getChirpConfigurationInterface()
	{
	 return LykaApp.getApplication().getChirpConfigurationInterface();
    }


private TekLabel getChirpLabel()
	{
	if (ivjChirpLabel == null) 
		{
		try 
			{
			ivjChirpLabel = new TekLabel();
			ivjChirpLabel.setName("ChirpLabel");
			ivjChirpLabel.setText("Configure: Chirp");
			ivjChirpLabel.setBounds(6, 5, 98, 17);
			ivjChirpLabel.setHorizontalAlignment(SwingConstants.LEFT);
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjChirpLabel;
	}

private JComboBox getDMinusCombo() 
	{
	if (ivjDMinusCombo == null) 
		{
		try 
			{
			ivjDMinusCombo = new javax.swing.JComboBox();
			ivjDMinusCombo.setName("DMinusCombo");
			ivjDMinusCombo.setBounds(23, 28, 80, 20);
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjDMinusCombo;
	}

private TekLabelledPanel getDMinusPanel() 
	{
	if (ivjDMinusPanel == null) 
		{
		try 
			{
			ivjDMinusPanel = new TekLabelledPanel();
			ivjDMinusPanel.setName("DMinusPanel");
			ivjDMinusPanel.setLayout(null);
			ivjDMinusPanel.setBounds(158, 33, 126, 67);
			ivjDMinusPanel.setTitle("D- Source");
			// Calling getDMinusPanel again inside itself does not recurse, because the field is
			// already assigned at this point.
			this.getDMinusPanel().add(this.getDMinusCombo(), this.getDMinusCombo().getName());
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjDMinusPanel;
	}

private JComboBox getDPlusCombo() 
	{
	if (ivjDPlusCombo == null) 
		{
		try 
			{
			ivjDPlusCombo = new javax.swing.JComboBox();
			ivjDPlusCombo.setName("DPlusCombo");
			ivjDPlusCombo.setBounds(23, 26, 80, 20);
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjDPlusCombo;
	}

private TekLabelledPanel getDplusPanel() 
	{
	if (ivjDplusPanel == null) 
		{
		try 
			{
			ivjDplusPanel = new TekLabelledPanel();
			ivjDplusPanel.setName("DplusPanel");
			ivjDplusPanel.setLayout(null);
			ivjDplusPanel.setBounds(16, 33, 126, 67);
			ivjDplusPanel.setTitle("D+ Source");
			// Same pattern as the D- panel: the field is set before the nested getter call.
			this.getDplusPanel().add(this.getDPlusCombo(), this.getDPlusCombo().getName());
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjDplusPanel;
	}

private JPanel getJDialogContentPane() 
	{
	if (ivjJDialogContentPane == null) 
		{
		try 
			{
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			// Each child getter creates its component on first use, so this builds the whole
			// component tree.
			this.getJDialogContentPane().add(this.getChirpLabel(), this.getChirpLabel().getName());
			this.getJDialogContentPane().add(this.getOKButton(), this.getOKButton().getName());
			this.getJDialogContentPane().add(this.getDplusPanel(), this.getDplusPanel().getName());
			this.getJDialogContentPane().add(this.getDMinusPanel(), this.getDMinusPanel().getName());
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjJDialogContentPane;
	}

private TekPushButton getOKButton() 
	{
	if (ivjOKButton == null) 
		{
		try 
			{
			ivjOKButton = new tek.swing.support.TekPushButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setText("OK");
			ivjOKButton.setBounds(120, 106, 60, 30);
			} 
		catch (java.lang.Throwable ivjExc) 
			{
			handleException(ivjExc);
			}
		}
	return ivjOKButton;
	}

/**
 * The body is empty, so exceptions routed here from the getters, connEtoC1 and initialize produce
 * no output.
 */
private void handleException(Throwable exception) 
	{
	}

private void initConnections() throws java.lang.Exception 
	{
	this.getOKButton().addActionListener(ivjEventHandler);
	}

private void initialize() 
	{
	try 
		{
		// The listener hides the dialog first. The DISPOSE_ON_CLOSE operation set below then
		// releases native resources, and a later setVisible(true) recreates them.
		this.addWindowListener(new java.awt.event.WindowAdapter() 
			{
			public void windowClosing(java.awt.event.WindowEvent e) 
				{
				 ChirpConfigurationDialog.this.setVisible(false);
				}
			});
		
		this.setName("ChirpConfigurationDialog");
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		// Kept hidden here; the caller shows it once it is sized, modal and filled.
		this.setVisible(false);
		this.setModal(true);
		// VGA size. On XVGA it is replaced below by 481x218, and the children are rescaled.
		this.setSize(301, 168);
		this.setTitle("Configure");
		this.setContentPane(this.getJDialogContentPane());
		initConnections();
		if(ScopeInfo.getScopeInfo().isXVGADisplay())
		{
		   this.setSize(481, 218);
		   this.mapToXGA();
		} 
		} 
	catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	// The lists are filled after the try, so items are added even if layout setup threw. D- starts
	// without Ch1 because D+ starts on Ch1, which keeps the seven-item D- list that the rebuild in
	// itemStateChanged expects.
	this.getDPlusCombo().addItem("Ch1");
	this.getDPlusCombo().addItem("Ch2");
	this.getDPlusCombo().addItem("Ch3");
	this.getDPlusCombo().addItem("Ch4");
	this.getDPlusCombo().addItem("Ref1");
	this.getDPlusCombo().addItem("Ref2");
	this.getDPlusCombo().addItem("Ref3");
	this.getDPlusCombo().addItem("Ref4");
	this.getDMinusCombo().addItem("Ch2");
	this.getDMinusCombo().addItem("Ch3");
	this.getDMinusCombo().addItem("Ch4");
	this.getDMinusCombo().addItem("Ref1");
	this.getDMinusCombo().addItem("Ref2");
	this.getDMinusCombo().addItem("Ref3");
	this.getDMinusCombo().addItem("Ref4");
	this.getDPlusCombo().setSelectedItem("Ch1");
	this.getDMinusCombo().setSelectedItem("Ch2");
	// Listeners are attached after the default selections, so setting those defaults does not push
	// values into the interface.
	this.getDPlusCombo().addItemListener(this);
	this.getDMinusCombo().addItemListener(this);
	// Lets changes made elsewhere drive the combo boxes through propertyChange.
	getChirpConfigurationInterface().addPropertyChangeListener(this);
 	}

/**
 * A selection change fires a DESELECTED event and then a SELECTED event. Only the SELECTED one is
 * handled, so each change is pushed once.
 */
public void itemStateChanged(ItemEvent  ie) 
	{
    if(ie.getStateChange() == ie.DESELECTED) 
       return;
	if(ie.getSource() == this.getDPlusCombo())
	   getChirpConfigurationInterface().setDPlusSource((String)this.getDPlusCombo().getSelectedItem());
	if(ie.getSource() == this.getDMinusCombo())
	   getChirpConfigurationInterface().setDMinusSource((String)this.getDMinusCombo().getSelectedItem());
	// The new list is appended after the seven old items, and then the first seven are removed,
	// leaving only the new list. Example: D+ becomes Ch3, so D- offers Ch1, Ch2, Ch4 and Ref1 to
	// Ref4.
	if(ie.getSource() == this.getDPlusCombo())
	   {
		// The old D- choice is saved so it can be restored after the rebuild.
		Object dMinus = this.getDMinusCombo().getSelectedItem();
		this.getDMinusCombo().removeItemListener(this);
		if(this.getDPlusCombo().getSelectedItem().equals("Ch1"))
  			{
    		this.getDMinusCombo().addItem("Ch2");
   	 	 	this.getDMinusCombo().addItem("Ch3");
  	   	 	this.getDMinusCombo().addItem("Ch4");
  		 	this.getDMinusCombo().addItem("Ref1");
   	 	 	this.getDMinusCombo().addItem("Ref2");
   	 	 	this.getDMinusCombo().addItem("Ref3");
   	 	 	this.getDMinusCombo().addItem("Ref4");
   	 	 	// Removing at index 0 can change the D- selection; the D- listener is detached during
   	 	 	// the rebuild and the previous D- choice is restored afterwards when still allowed.
   	 	 	for (int i = 0; i < 7; i++)
      	 		{
				this.getDMinusCombo().removeItemAt(0);
      	 		}  
			}
   		if(this.getDPlusCombo().getSelectedItem().equals("Ch2"))
   			{
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ch4");
   			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref3");
   			this.getDMinusCombo().addItem("Ref4");		 
   			for (int i = 0; i < 7; i++)
      			{ 
				this.getDMinusCombo().removeItemAt(0);
      			} 
			}
   		if(this.getDPlusCombo().getSelectedItem().equals("Ch3"))
   		        {
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch4");
   			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref3");
   			this.getDMinusCombo().addItem("Ref4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			} 
   		if(this.getDPlusCombo().getSelectedItem().equals("Ch4"))
   		        {
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref3");
   			this.getDMinusCombo().addItem("Ref4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			} 
   		if(this.getDPlusCombo().getSelectedItem().equals("Ref1"))
   		        {
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref3");
   			this.getDMinusCombo().addItem("Ref4");		
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ch4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			} 
   		if(this.getDPlusCombo().getSelectedItem().equals("Ref2"))
   		        {
    			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref3");
   			this.getDMinusCombo().addItem("Ref4");		
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ch4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			}
  		if(this.getDPlusCombo().getSelectedItem().equals("Ref3"))
  		        {
   			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref4");		
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ch4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			}
  		if(this.getDPlusCombo().getSelectedItem().equals("Ref4"))
  		        {
   			this.getDMinusCombo().addItem("Ref1");
   			this.getDMinusCombo().addItem("Ref2");
   			this.getDMinusCombo().addItem("Ref3");		
   			this.getDMinusCombo().addItem("Ch1");
   			this.getDMinusCombo().addItem("Ch2");
   			this.getDMinusCombo().addItem("Ch3");
   			this.getDMinusCombo().addItem("Ch4");		 
   			for (int i = 0; i < 7; i++)
      			{
				this.getDMinusCombo().removeItemAt(0);
      			} 
			}
		// The old choice is restored unless it equals the new D+. In that case D- stays on the
		// first item of the new list, where the removals left it. Example: D- is Ch2 and D+
		// changes to Ch2, so D- ends on Ch1.
		if(!dMinus.equals(this.getDPlusCombo().getSelectedItem()))
			this.getDMinusCombo().setSelectedItem(dMinus);
		// The change was made with the listener detached. The interface is updated here only if
		// its D- source now differs.
		this.getDMinusCombo().addItemListener(this);
		if(!this.getDMinusCombo().getSelectedItem().equals(getChirpConfigurationInterface().getDMinusSource()))
			getChirpConfigurationInterface().setDMinusSource((String)this.getDMinusCombo().getSelectedItem());
		}
	}

/**
 * Standalone launch that exits the JVM when the window closes. show() blocks while the modal
 * dialog is visible; the dialog is then enlarged by its insets and shown again.
 */
public static void main(String[] args)
	{
	try 
		{ 
		ChirpConfigurationDialog aChirpConfigurationDialog;
		aChirpConfigurationDialog = new ChirpConfigurationDialog();
		aChirpConfigurationDialog.setModal(true);
		aChirpConfigurationDialog.addWindowListener(new java.awt.event.WindowAdapter() 
												{ 
                                     		 	    public void windowClosing(java.awt.event.WindowEvent e) 
                                     		 	    	{ 
                                          		 	    System.exit(0); 
                                     		 	    	}
                                 					});
		aChirpConfigurationDialog.show();
			
		java.awt.Insets insets = aChirpConfigurationDialog.getInsets();
		aChirpConfigurationDialog.setSize(aChirpConfigurationDialog.getWidth() + insets.left + insets.right, aChirpConfigurationDialog.getHeight() + insets.top + insets.bottom);
		aChirpConfigurationDialog.setVisible(true);
		}
	catch (Throwable exception)
		{
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
		}
	}

/**
 * Only hides the dialog, because each selection was already sent to the interface as it changed.
 */
public void oKButton_ActionEvents()
	{
	this.setVisible(false);
	}

/**
 * Method to implement PropertyChangeListener
 */	
public void propertyChange(PropertyChangeEvent ev)
	{
	/*  Here need to check for acceptable types of parameters.*/
   if(ev.getPropertyName().equalsIgnoreCase("D+ Source"))  
      this.getDPlusCombo().setSelectedItem((String)ev.getNewValue());
   // The name is matched ignoring case. Selecting a different item fires itemStateChanged, which
   // passes the same value back to the interface. A value not in the list leaves the selection
   // unchanged.
   if(ev.getPropertyName().equalsIgnoreCase("D- Source"))
      this.getDMinusCombo().setSelectedItem((String)ev.getNewValue());
	}

/**
 * Called only on XVGA displays. It passes each child's VGA bounds to the mapper, using the Panel
 * variant for the two labelled panels.
 */
private void mapToXGA()
	{
	
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getChirpLabel(), 6, 5, 98, 17);  
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getOKButton(), 125, 106, 60, 30);
	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(this.getDplusPanel(), 16, 33, 126, 67);
	mapper.mapBoundsVGAToRescalledModifiedXGA(this.getDPlusCombo(), 23, 26, 80, 20);
    mapper.mapBoundsVGAToRescalledModifiedXGAPanel(this.getDMinusPanel(), 158, 33, 126, 67);
    mapper.mapBoundsVGAToRescalledModifiedXGA(this.getDMinusCombo(), 23, 28, 80, 20);
	}
}
