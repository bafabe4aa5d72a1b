/*
 * Builds a fixed-layout panel with Save, Recall and Default buttons, three captions and a
 * file-name text field, and sends each button press to an overridable callback that does nothing
 * here. Each child is created by its getter on the first call and kept in a field, so later calls
 * return the same instance. That is what lets the event handler identify a button by comparing the
 * event source with the getter's result. Only the no-argument constructor runs initialize, which
 * places the children at absolute bounds, registers the panel as its own focus listener and
 * attaches the shared action handler. Subclasses override the save, recall and default callbacks
 * and read or write the file name through the text-field accessors.
 */
package tek.swing.support;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;

/***********************************************************************
Standard save/recall panel.

  The save/recall/default callback methods do nothing here; they are
  stubs that subclasses override to react to the panel's buttons.

************************************************************************/
public class SaveRecallPanelBase extends JPanel implements FocusListener
{
	/**
	 * Each child field stays null until its getter first runs, and each field is read only inside
	 * its own getter.
	 */
	private TekPushButton ivjDefault = null;
	private TekLabel ivjDefaultLabel = null;
	private TekTextField ivjFileNameField = null;
	private TekLabel ivjFileNameLabel = null;
	private TekPushButton ivjRecall = null;
	private TekLabel ivjRecallLabel = null;
	private TekPushButton ivjSave = null;
	private TekLabel ivjsaveLabel = null;
	
	/**
	 * One listener instance serves all three buttons and maps the event source to the matching
	 * connEtoC method.
	 */
	class IvjEventHandler implements ActionListener 
	{
			public void actionPerformed(ActionEvent e) 
			{
				// The getters return the cached buttons, so comparing by identity works; the
				// checks are separate ifs, but an event has one source, so at most one callback
				// runs.
				if(e.getSource() == SaveRecallPanelBase.this.getSave())
					connEtoC1();
				if(e.getSource() == SaveRecallPanelBase.this.getRecall())
					connEtoC2();
				if(e.getSource() == SaveRecallPanelBase.this.getDefault())
					connEtoC3();
			}
	}
	/**
	 * Created during field initialization, before the constructor body, so it already exists when
	 * initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

public SaveRecallPanelBase() 
{
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public SaveRecallPanelBase(LayoutManager layout) 
{
	// Unlike the no-argument constructor, this one does not call initialize, so the panel starts
	// with no children and no listeners; the same holds for the two constructors below.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SaveRecallPanelBase(LayoutManager layout, boolean isDoubleBuffered) 
{
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public SaveRecallPanelBase(boolean isDoubleBuffered) 
{
	super(isDoubleBuffered);
}
/**
 * connEtoC1:  (Save.action.actionPerformed(java.awt.event.ActionEvent) --> SaveRecallPanelBase.save_ActionEvents()V)
 */
private void connEtoC1() 
{
	// Any Throwable thrown by a subclass's save_ActionEvents is caught here and passed to
	// handleException, so it does not propagate back into actionPerformed.
	try 
	{
		save_ActionEvents();
	} catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (Recall.action.actionPerformed(java.awt.event.ActionEvent) --> SaveRecallPanelBase.recall_ActionEvents()V)
 */
private void connEtoC2() 
{
	// Same pattern as connEtoC1, for the Recall button's callback.
	try 
	{
		recall_ActionEvents();
	} catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (Default.action.actionPerformed(java.awt.event.ActionEvent) --> SaveRecallPanelBase.default_ActionEvents()V)
 */
private void connEtoC3() 
{
	try 
	{
		default_ActionEvents();
	} catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Called when Default is pressed; it returns at once, so a plain instance does nothing for that
 * button.
 */
public void default_ActionEvents() 
{
	return;
}
/*-***********************************************************************
  fileNameFieldGetText(), fileNameFieldSetText():
************************************************************************/
public String fileNameFieldGetText()
{
	// Goes through the lazy getter, so it also works on instances built by the constructors that
	// skip initialize, though there the field is not on the panel.
	return getFileNameField().getText();
}
public void fileNameFieldSetText(String t)
{
	// Same effect as setTextFieldText.
	getFileNameField().setText(t);
}
/**
 * Stub for subclasses.
 * @param fe java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent fe) 
{
}
/**
 * Stub for subclasses.
 * @param fe java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent fe)
{
}
private TekPushButton getDefault() 
{
	// Built on the first call only; the later setBounds and setLocation repeat the rectangle
	// (55,147,63,30), which is what the null layout uses.
	if(ivjDefault == null) 
	{
		try 
		{
			ivjDefault = new TekPushButton();
			ivjDefault.setName("Default");
			ivjDefault.setFocusPainted(false);
			// 2 is SwingConstants.LEFT, so the text sits to the left of any icon.
			ivjDefault.setHorizontalTextPosition(2);
			ivjDefault.setActionCommand("Default");
			ivjDefault.setBounds(new java.awt.Rectangle(55,147,63,30));
			ivjDefault.setMargin(new java.awt.Insets(2, 2, 2, 2));
			// The 47x30 minimum and maximum are read only by layout managers; under this panel's
			// null layout the 63-pixel-wide bounds decide the size.
			ivjDefault.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjDefault.setBounds(55, 147, 63, 30);
			ivjDefault.setLocation(new java.awt.Point(55, 147));
			ivjDefault.setText("Default");
			ivjDefault.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjDefault.setAlignmentX(new Float(0.5).floatValue());
		} catch (Throwable ivjExc) 
		{
			// The exception is dropped; if the constructor itself threw, the field stays null,
			// null is returned, and the next call tries again.
			handleException(ivjExc);
		}
	}
	return ivjDefault;
}
private TekLabel getDefaultLabel() 
{
	if(ivjDefaultLabel == null) 
	{
		try 
		{
			ivjDefaultLabel = new TekLabel();
			ivjDefaultLabel.setName("DefaultLabel");
			// 0 is SwingConstants.CENTER; together with setHorizontalAlignment(0) below, the
			// caption is centered in its 146-pixel width.
			ivjDefaultLabel.setHorizontalTextPosition(0);
			ivjDefaultLabel.setBounds(new java.awt.Rectangle(14,128,146,16));
			ivjDefaultLabel.setBounds(14, 128, 146, 16);
			ivjDefaultLabel.setMinimumSize(new java.awt.Dimension(137, 16));
			ivjDefaultLabel.setLocation(new java.awt.Point(14, 128));
			ivjDefaultLabel.setText("Recall default values:");
			ivjDefaultLabel.setMaximumSize(new java.awt.Dimension(137, 16));
			ivjDefaultLabel.setForeground(new java.awt.Color(226,226,226));
			// Style 1 is Font.BOLD, at 13 points.
			ivjDefaultLabel.setFont(new java.awt.Font("Arial", 1, 13));
			ivjDefaultLabel.setAlignmentX(new Float(0.5).floatValue());
			ivjDefaultLabel.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjDefaultLabel;
}
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
//
//             Text field to set the name of the file to save to.
//
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-
private TekTextField getFileNameField() 
{
	if(ivjFileNameField == null) 
	{
		try 
		{
			ivjFileNameField = new TekTextField();
			ivjFileNameField.setName("FileNameField");
			// The location set here is then overwritten with the same point by setBounds, giving a
			// 185x24 field at (181,150), to the right of the Default button.
			ivjFileNameField.setLocation(new java.awt.Point(181, 150));
			ivjFileNameField.setBackground(new java.awt.Color(54,108,161));
			ivjFileNameField.setForeground(new java.awt.Color(255,255,255));
			ivjFileNameField.setBounds(new java.awt.Rectangle(181,150,185,24));
			ivjFileNameField.setBounds(181, 150, 185, 24);
			ivjFileNameField.setMinimumSize(new java.awt.Dimension(0, 17));
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjFileNameField;
}
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
//
//                  TekLabel for the text field used at lower right
//
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-
private TekLabel getFileNameLabel() 
{
	if(ivjFileNameLabel == null) 
	{
		try 
		{
			ivjFileNameLabel = new TekLabel();
			ivjFileNameLabel.setName("FileNameLabel");
			ivjFileNameLabel.setHorizontalTextPosition(0);
			ivjFileNameLabel.setBounds(new java.awt.Rectangle(184,130,176,16));
			ivjFileNameLabel.setBounds(184, 130, 176, 16);
			ivjFileNameLabel.setMinimumSize(new java.awt.Dimension(169, 16));
			ivjFileNameLabel.setLocation(new java.awt.Point(184, 130));
			ivjFileNameLabel.setText("File name for Save/Recall:");
			ivjFileNameLabel.setMaximumSize(new java.awt.Dimension(169, 16));
			ivjFileNameLabel.setForeground(new java.awt.Color(226,226,226));
			ivjFileNameLabel.setFont(new java.awt.Font("Arial", 1, 13));
			ivjFileNameLabel.setAlignmentX(new Float(0.5).floatValue());
			ivjFileNameLabel.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjFileNameLabel;
}
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
//
//                     Recall button and its label
//
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-
private TekPushButton getRecall() 
{
	if(ivjRecall == null) 
	{
		try 
		{
			ivjRecall = new TekPushButton();
			ivjRecall.setName("Recall");
			ivjRecall.setFocusPainted(false);
			ivjRecall.setHorizontalTextPosition(2);
			// The handler never reads this action command; it matches on the source object
			// instead.
			ivjRecall.setActionCommand("Recall...");
			ivjRecall.setBounds(new java.awt.Rectangle(244,74,63,30));
			ivjRecall.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjRecall.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjRecall.setBounds(244, 74, 63, 30);
			ivjRecall.setLocation(new java.awt.Point(244, 74));
			ivjRecall.setText("Recall...");
			ivjRecall.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjRecall.setAlignmentX(new Float(0.5).floatValue());
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRecall;
}
private TekLabel getRecallLabel() 
{
	if(ivjRecallLabel == null) 
	{
		try 
		{
			ivjRecallLabel = new TekLabel();
			ivjRecallLabel.setName("RecallLabel");
			ivjRecallLabel.setHorizontalTextPosition(0);
			ivjRecallLabel.setBounds(new java.awt.Rectangle(13,80,204,16));
			ivjRecallLabel.setBounds(13, 80, 204, 16);
			ivjRecallLabel.setMinimumSize(new java.awt.Dimension(197, 16));
			ivjRecallLabel.setLocation(new java.awt.Point(13, 80));
			ivjRecallLabel.setText("Select file name to recall from:");
			ivjRecallLabel.setMaximumSize(new java.awt.Dimension(197, 16));
			ivjRecallLabel.setForeground(new java.awt.Color(226,226,226));
			ivjRecallLabel.setFont(new java.awt.Font("Arial", 1, 13));
			ivjRecallLabel.setAlignmentX(new Float(0.5).floatValue());
			ivjRecallLabel.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRecallLabel;
}
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
//
//            Buttons that give control for save recall file select
//
//-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-
private TekPushButton getSave() 
{
	// Save sits at (244,39), 35 pixels above Recall at (244,74), each on the same row as its
	// caption.
	if(ivjSave == null) 
	{
		try 
		{
			ivjSave = new TekPushButton();
			ivjSave.setName("Save");
			ivjSave.setFocusPainted(false);
			ivjSave.setHorizontalTextPosition(2);
			ivjSave.setActionCommand("Save...");
			ivjSave.setBounds(new java.awt.Rectangle(244,39,63,30));
			ivjSave.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjSave.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjSave.setBounds(244, 39, 63, 30);
			ivjSave.setLocation(new java.awt.Point(244, 39));
			ivjSave.setText("Save...");
			ivjSave.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjSave.setAlignmentX(new Float(0.5).floatValue());
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjSave;
}
private TekLabel getsaveLabel() 
{
	if(ivjsaveLabel == null) 
	{
		try 
		{
			ivjsaveLabel = new TekLabel();
			ivjsaveLabel.setName("saveLabel");
			ivjsaveLabel.setHorizontalTextPosition(0);
			ivjsaveLabel.setBounds(new java.awt.Rectangle(23,50,194,16));
			ivjsaveLabel.setBounds(23, 50, 194, 16);
			ivjsaveLabel.setMinimumSize(new java.awt.Dimension(185, 16));
			ivjsaveLabel.setLocation(new java.awt.Point(23, 50));
			ivjsaveLabel.setText("Select file name to save into:");
			ivjsaveLabel.setMaximumSize(new java.awt.Dimension(185, 16));
			ivjsaveLabel.setForeground(new java.awt.Color(226,226,226));
			ivjsaveLabel.setFont(new java.awt.Font("Arial", 1, 13));
			ivjsaveLabel.setAlignmentX(new Float(0.5).floatValue());
			ivjsaveLabel.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjsaveLabel;
}
/**
 * Exceptions are deliberately ignored.
 */
private void handleException(Throwable exception) 
{
}
/**
 * Connect event listeners with other objects
 */
private void initConnections() throws Exception 
{
	getSave().addActionListener(ivjEventHandler);
	getRecall().addActionListener(ivjEventHandler);
	getDefault().addActionListener(ivjEventHandler);
}
/**
 * Initialize User Interface
 */
private void initialize() 
{
	try 
	{
		// The panel listens to its own focus events; the focus methods here are empty, so only an
		// override reacts.
		addFocusListener(this);
	
    setName("SaveRecallPanelBase");
		// A null layout makes every child keep the absolute bounds set in its getter; main also
		// uses the 378x199 size to size its frame.
		setLayout(null);
		setSize(378, 199);
		// Each add passes the child's name as the constraint, and each getter call builds the
		// child on first use.
		add(getDefault(), getDefault().getName());
		add(getSave(), getSave().getName());
		add(getFileNameField(), getFileNameField().getName());
		add(getFileNameLabel(), getFileNameLabel().getName());
		add(getDefaultLabel(), getDefaultLabel().getName());
		add(getsaveLabel(), getsaveLabel().getName());
		add(getRecallLabel(), getRecallLabel().getName());
		add(getRecall(), getRecall().getName());

		// Listeners are attached after all children are added; if anything above throws, this call
		// is skipped, the buttons stay unwired, and the error is dropped.
		initConnections();
	} 	
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try 
	{
		// The look and feel is installed before the panel is built, so each component picks up its
		// UI defaults when created.
		javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		
		javax.swing.JFrame frame = new javax.swing.JFrame();
		SaveRecallPanelBase aSaveRecallPanelBase;
		aSaveRecallPanelBase = new SaveRecallPanelBase();
		frame.setContentPane(aSaveRecallPanelBase);
	 	// JFrame.setSize includes the window decorations, so the content area ends up somewhat
	 	// smaller than 378x199.
	 	frame.setSize(aSaveRecallPanelBase.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				// Closing the window ends the whole process.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception)
	{
		// The message goes to standard error, while the stack trace goes to standard output.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Called when Recall is pressed; it does nothing here.
 */
public void recall_ActionEvents()
{
	return;
}
public void save_ActionEvents()
{
	// do nothing in the base class.
	return;
}
/*-**********************************************************************
  Set text to display in file name text field.
**************************************************************************/
public void setTextFieldText(String newText)
{
	getFileNameField().setText(newText);
}
}
