package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * A label, a text field and a browse button around a JFileChooser. The file or folder picked in
 * the dialog, or typed into the field, is the path the getters return. When the user changes
 * the path (confirmed with Enter, by leaving the field or by picking in the dialog) a
 * "textChanged" property change with the new text is fired.
 */
public class TekFileChooser extends JPanel
{
	/**
	 * Only kept for the getter; the dialog receives it in setInitialDirPath.
	 */
	private String fieldInitialDirPath = "";
	private TekLabel ivjLabel = null;
	private TekTextField ivjTextField = null;
	private TekPushButton ivjBrowseButton = null;
	private JFileChooser ivjJFileChooser = null;
	/**
	 * The text last confirmed or set by the program; "textChanged" fires only for a different
	 * text.
	 */
	private String lastText = "";
	/**
	 * One handler serves the browse button, Enter in the field and focus loss. actionPerformed
	 * tells the sources apart by identity.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler extends FocusAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == TekFileChooser.this.getBrowseButton())
				browseButton_ActionEvents();
			if (e.getSource() == TekFileChooser.this.getTextField())
				textField_Committed();
		}
		public void focusLost(FocusEvent e)
		{
			// Only the text field has this focus listener, so no source check is needed.
			textField_Committed();
		}
	}

	public TekFileChooser()
	{
		super();
		initialize();
	}
	/**
	 * Opens the dialog in the folder of the current path (or where it was last) and puts the
	 * picked file or folder into the field.
	 */
	private void browseButton_ActionEvents()
	{
		// When the path names no existing folder, the dialog keeps the folder it is already in:
		// the initial one or the last one visited.
		File dir = new File(getDirChosen());
		if (dir.isDirectory())
			getJFileChooser().setCurrentDirectory(dir);
		// A null approve text keeps the button text that the dialog type (see setType) gives.
		if (getJFileChooser().showDialog(this, null) == JFileChooser.APPROVE_OPTION)
		{
			getTextField().setText(getJFileChooser().getSelectedFile().getPath());
			// Commits at once. setText alone would fire no "textChanged" until Enter or focus
			// loss.
			textField_Committed();
		}
	}
	/**
	 * Return the BrowseButton property value.
	 * @return TekPushButton
	 */
	private TekPushButton getBrowseButton()
	{
		if (ivjBrowseButton == null)
		{
			ivjBrowseButton = new TekPushButton("...");
			ivjBrowseButton.setName("BrowseButton");
			ivjBrowseButton.setToolTipText("Browse");
		}
		return ivjBrowseButton;
	}
	/**
	 * Returns the folder part of the path, up to and including its last separator.
	 */
	public String getDirChosen()
	{
		String text = textFieldGetText();
		// "C:\data\a.ini" gives "C:\data\". A path without a separator gives "", because
		// lastSeparator returns -1.
		return text.substring(0, lastSeparator(text) + 1);
	}
	/**
	 * Returns the file part of the path, after its last separator.
	 */
	public String getFileChosen()
	{
		String text = textFieldGetText();
		// "C:\data\a.ini" gives "a.ini". A path without a separator gives the whole text, and a
		// trailing separator gives "".
		return text.substring(lastSeparator(text) + 1);
	}
	public String getInitialDirPath()
	{
		return fieldInitialDirPath;
	}
	/**
	 * Return the JFileChooser property value.
	 * @return javax.swing.JFileChooser
	 */
	public JFileChooser getJFileChooser()
	{
		if (ivjJFileChooser == null)
		{
			ivjJFileChooser = new JFileChooser();
			ivjJFileChooser.setName("JFileChooser");
		}
		return ivjJFileChooser;
	}
	/**
	 * Return the Label property value.
	 * @return TekLabel
	 */
	private TekLabel getLabel()
	{
		if (ivjLabel == null)
		{
			ivjLabel = new TekLabel();
			ivjLabel.setName("Label");
		}
		return ivjLabel;
	}
	/**
	 * Return the TextField property value.
	 * @return TekTextField
	 */
	private TekTextField getTextField()
	{
		if (ivjTextField == null)
		{
			ivjTextField = new TekTextField();
			ivjTextField.setName("TextField");
		}
		return ivjTextField;
	}
	private void initialize()
	{
		setName("TekFileChooser");
		setLayout(new BorderLayout());
		// callers that only place the chooser (setLocation) get this size
		setSize(286, 48);
		// 2 pixels between the field and the browse button.
		JPanel row = new JPanel(new BorderLayout(2, 0));
		row.setOpaque(false);
		row.add(getTextField(), BorderLayout.CENTER);
		row.add(getBrowseButton(), BorderLayout.EAST);
		add(getLabel(), BorderLayout.NORTH);
		add(row, BorderLayout.SOUTH);
		// Listeners are added last, so building the components fires nothing.
		getBrowseButton().addActionListener(ivjEventHandler);
		getTextField().addActionListener(ivjEventHandler);
		getTextField().addFocusListener(ivjEventHandler);
	}
	/**
	 * Index of the last Windows or Unix separator in a path, -1 if there is none.
	 */
	private static int lastSeparator(String path)
	{
		// Both separators count, so typed paths of either form split. In "C:/data\a.ini" the '\'
		// at index 7 wins.
		return Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/'));
	}
	/**
	 * Replaces the folder part of the path; a separator is added when the folder lacks one.
	 */
	public void setDirChosen(String dir)
	{
		// "C:\data" becomes "C:\data" plus the platform separator. "C:\data/" stays as it is, and
		// an empty folder leaves just the file name.
		if (dir.length() > 0 && lastSeparator(dir) != dir.length() - 1)
			dir = dir + System.getProperty("file.separator");
		// Goes through textFieldSetText, so no "textChanged" fires for a program change.
		textFieldSetText(dir + getFileChosen());
	}
	/**
	 * Enables or disables the label, the text field and the browse button.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		getLabel().setEnabled(enabled);
		getTextField().setEnabled(enabled);
		getBrowseButton().setEnabled(enabled);
	}
	/**
	 * Replaces the file part of the path.
	 */
	public void setFileChosen(String file)
	{
		// Like setDirChosen, this fires no "textChanged".
		textFieldSetText(getDirChosen() + file);
	}
	/**
	 * Sets the folder the dialog opens in while the path names no existing folder.
	 */
	public void setInitialDirPath(String path)
	{
		fieldInitialDirPath = path;
		getJFileChooser().setCurrentDirectory(new File(path));
	}
	public void setLabelStr(String text)
	{
		getLabel().setText(text);
	}
	/**
	 * Sets the dialog type of the JFileChooser: JFileChooser.OPEN_DIALOG (0) or SAVE_DIALOG (1).
	 */
	public void setType(int type)
	{
		getJFileChooser().setDialogType(type);
	}
	/**
	 * Fires "textChanged" when the text differs from the one last confirmed or set.
	 */
	private void textField_Committed()
	{
		String text = textFieldGetText();
		// Enter and the focus loss that follows both land here. Comparing with lastText keeps them
		// to one event per new text.
		if (!text.equals(lastText))
		{
			String oldText = lastText;
			lastText = text;
			firePropertyChange("textChanged", oldText, text);
		}
	}
	public String textFieldGetText()
	{
		return getTextField().getText();
	}
	/**
	 * Puts a path into the field; no "textChanged" is fired.
	 */
	public void textFieldSetText(String text)
	{
		// lastText is updated first so that a later focus loss with the text unchanged fires
		// nothing.
		lastText = text;
		getTextField().setText(text);
	}
}
