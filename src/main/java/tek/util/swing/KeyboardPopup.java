package tek.util.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.swing.support.TekToggleButton;

/**
 * On-screen keyboard for instruments without a keyboard: a text field and keys that type into
 * it. OK hides the dialog and fires a "keyboardValue" property change, with this dialog as
 * source and the typed text as new value; Cancel hides it without firing.
 */
public class KeyboardPopup extends JDialog
{
	/**
	 * Forty characters fill four rows of the ten-column grid. Each character is its own key and
	 * action command.
	 */
	private static final String KEYS = "1234567890qwertyuiopasdfghjkl-zxcvbnm_.,";
	private TekTextField ivjTextField = null;
	private TekToggleButton ivjShiftButton = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String command = e.getActionCommand();
			// The text field's Enter also sends "OK", so Enter confirms like the OK key. Any other
			// one-character command is typed, upper-cased while Shift is selected; toUpperCase
			// leaves digits and punctuation as they are.
			if (command.equals("OK"))
				okButton_ActionEvents();
			else if (command.equals("Cancel"))
				setVisible(false);
			else if (command.equals("Back"))
				backButton_ActionEvents();
			else if (command.equals("Clear"))
				getTextField().setText("");
			else if (command.equals("Space"))
				getTextField().replaceSelection(" ");
			else if (command.length() == 1)
				getTextField().replaceSelection(getShiftButton().isSelected() ? command.toUpperCase() : command);
		}
	}

	public KeyboardPopup()
	{
		super();
		initialize();
	}
	/**
	 * Deletes the selection, or the character before the caret.
	 */
	private void backButton_ActionEvents()
	{
		TekTextField field = getTextField();
		// With no selection and the caret at 0, nothing is removed. With a selection, only the
		// selection goes.
		if (field.getSelectionStart() == field.getSelectionEnd() && field.getCaretPosition() > 0)
			field.setSelectionStart(field.getCaretPosition() - 1);
		field.replaceSelection("");
	}
	/**
	 * Builds a key that reports its caption as action command.
	 */
	private TekPushButton createKey(String caption)
	{
		TekPushButton key = new TekPushButton(caption);
		key.setName(caption + "Key");
		// Not focusable, so pressing a key leaves the focus and caret in the text field.
		key.setFocusable(false);
		key.addActionListener(ivjEventHandler);
		return key;
	}
	/**
	 * Return the ShiftButton property value; while it is selected letters are typed in upper case.
	 */
	private TekToggleButton getShiftButton()
	{
		if (ivjShiftButton == null)
		{
			ivjShiftButton = new TekToggleButton();
			ivjShiftButton.setName("ShiftKey");
			ivjShiftButton.setText("Shift");
			ivjShiftButton.setFocusable(false);
		}
		return ivjShiftButton;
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
			ivjTextField.setActionCommand("OK");
			ivjTextField.addActionListener(ivjEventHandler);
		}
		return ivjTextField;
	}
	private void initialize()
	{
		setName("KeyboardPopup");
		setTitle("Keyboard");
		// Modal: setVisible(true) blocks the caller until OK or Cancel hides the dialog.
		setModal(true);
		// Zero rows: the grid adds rows as needed, ten keys each.
		JPanel keys = new JPanel(new GridLayout(0, 10, 2, 2));
		for (int i = 0; i < KEYS.length(); i++)
		{
			keys.add(createKey(KEYS.substring(i, i + 1)));
		}
		JPanel commands = new JPanel(new GridLayout(1, 0, 2, 2));
		commands.add(getShiftButton());
		String[] commandKeys = { "Space", "Back", "Clear", "OK", "Cancel" };
		for (int i = 0; i < commandKeys.length; i++)
		{
			commands.add(createKey(commandKeys[i]));
		}
		JPanel content = new JPanel(new BorderLayout(2, 2));
		content.add(getTextField(), BorderLayout.NORTH);
		content.add(keys, BorderLayout.CENTER);
		content.add(commands, BorderLayout.SOUTH);
		setContentPane(content);
		pack();
	}
	/**
	 * Hides the dialog and hands the typed text to the listeners.
	 */
	private void okButton_ActionEvents()
	{
		// Hidden first, so listeners run with the dialog already closed. The old value is null, so
		// the event fires even when the text is unchanged.
		setVisible(false);
		firePropertyChange("keyboardValue", null, getTextField().getText());
	}
	/**
	 * Shows text in the field, caret at its end, before the dialog is opened.
	 */
	public void reInitializeDialog(String text)
	{
		getTextField().setText(text);
		// Caret at the end, so typed keys append.
		getTextField().setCaretPosition(getTextField().getText().length());
	}
}
