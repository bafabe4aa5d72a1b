package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A numeric entry field with a title above it, bound to a KnobControllerModel. A value typed
 * into the field (confirmed with Enter or by leaving the field) is handed to the model, which
 * rounds and clamps it; every change of the model's value is shown in the field.
 */
public class TekLabelledNumericInput extends javax.swing.JPanel
{
	/**
	 * Stays null until getModel or setModel binds one.
	 */
	private KnobControllerModel fieldModel = null;
	private TekLabel ivjTitleLabel = null;
	private TekTextField ivjTextField = null;
	/**
	 * The text last put into the field by the program; only text that differs from it counts as
	 * typed input.
	 */
	private String lastSetText = "";
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler extends FocusAdapter implements ActionListener, PropertyChangeListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == TekLabelledNumericInput.this.getTextField())
				textField_Committed();
		}
		public void focusLost(FocusEvent e)
		{
			textField_Committed();
		}
		public void propertyChange(PropertyChangeEvent evt)
		{
			// Registered for "value" only. Events from a model no longer bound are ignored.
			if (evt.getSource() == getModel())
				textFieldSetText(format(getModel().getValue()));
		}
	}

	public TekLabelledNumericInput()
	{
		super();
		initialize();
	}
	/**
	 * Shows a model value without the binary noise the model's rounding leaves, e.g. 1.2E-6
	 * rather than 1.2000000000000002E-6.
	 */
	private static String format(double value)
	{
		// new BigDecimal(double) holds the exact binary value, and rounding to 12 digits drops the
		// noise. It throws NumberFormatException for NaN or infinity, so model values must be
		// finite.
		return Double.toString(new BigDecimal(value).round(new MathContext(12)).doubleValue());
	}
	/**
	 * Returns the model; a default KnobControllerModel is bound on first use if none was set.
	 */
	public KnobControllerModel getModel()
	{
		// setModel also starts listening and shows the default model's value.
		if (fieldModel == null)
			setModel(new KnobControllerModel());
		return fieldModel;
	}
	/**
	 * Return the TextField property value.
	 * @return javax.swing.JTextField
	 */
	public JTextField getTextField()
	{
		if (ivjTextField == null)
		{
			ivjTextField = new TekTextField();
			ivjTextField.setName("TextField");
			ivjTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return ivjTextField;
	}
	/**
	 * Return the TitleLabel property value.
	 * @return TekLabel
	 */
	private TekLabel getTitleLabel()
	{
		if (ivjTitleLabel == null)
		{
			ivjTitleLabel = new TekLabel();
			ivjTitleLabel.setName("TitleLabel");
			ivjTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return ivjTitleLabel;
	}
	private void initialize()
	{
		setName("TekLabelledNumericInput");
		setLayout(new BorderLayout(0, 2));
		add(getTitleLabel(), BorderLayout.NORTH);
		add(getTextField(), BorderLayout.CENTER);
		// Placed with setLocation only, the input keeps this size.
		setSize(106, 49);
		// Layout managers use the preferred size, while setSize covers absolute placement.
		setPreferredSize(new Dimension(106, 49));
		getTextField().addActionListener(ivjEventHandler);
		getTextField().addFocusListener(ivjEventHandler);
	}
	/**
	 * Names the multipurpose knob of the instrument that would drive this input; no knob drives
	 * it here, so the choice is not kept.
	 */
	public void setDesiredMPKnob(int knob)
	{
	}
	/**
	 * Enables or disables the panel together with its title and text field.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].setEnabled(enabled);
		}
	}
	/**
	 * Binds the input to a model: it stops following the previous model and shows the new one's
	 * value.
	 */
	public void setModel(KnobControllerModel model)
	{
		// Stops the old model from rewriting this field.
		if (fieldModel != null)
			fieldModel.removePropertyChangeListener("value", ivjEventHandler);
		fieldModel = model;
		// model must not be null; it is used right away.
		fieldModel.addPropertyChangeListener("value", ivjEventHandler);
		textFieldSetText(format(fieldModel.getValue()));
	}
	public void setTitle(String title)
	{
		getTitleLabel().setText(title);
	}
	/**
	 * Hands typed text to the model. The field then shows the model's value, which is the typed
	 * value rounded and clamped, or the old value when the text is not a number.
	 */
	private void textField_Committed()
	{
		String text = getTextField().getText();
		// Text the program put there, or text already committed by Enter before the focus loss, is
		// not handed to the model again.
		if (text.equals(lastSetText))
			return;
		try
		{
			// The model rounds and clamps the value. Its "value" event, if any, rewrites the field
			// through the handler.
			getModel().setValue(Double.parseDouble(text.trim()));
		}
		catch (NumberFormatException e)
		{
		}
		// Needed even after the event. When the model's value did not change, because the text was
		// invalid or clamped to the same value, no event fires and the typed text would stay.
		textFieldSetText(format(getModel().getValue()));
	}
	/**
	 * Puts text into the field without changing the model.
	 */
	public void textFieldSetText(String text)
	{
		// lastSetText is set before the text so that the next commit sees no change.
		lastSetText = text;
		getTextField().setText(text);
	}
}
