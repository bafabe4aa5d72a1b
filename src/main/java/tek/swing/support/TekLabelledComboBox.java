package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;

/**
 * A combo box with a title above it. Action events of the combo box are passed on to the
 * registered TekLabelledComboBoxListeners.
 */
public class TekLabelledComboBox extends javax.swing.JPanel
{
	private JComboBox ivjComboBox = null;
	private TekLabel ivjTitleLabel = null;
	/**
	 * Created with the field, before initialize registers it on the combo box.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Only the combo box's events pass on, unchanged, so listeners see the combo box as
			// source, not this panel.
			if (e.getSource() == TekLabelledComboBox.this.getComboBox())
				fireActionPerformed(e);
		}
	}

	public TekLabelledComboBox()
	{
		super();
		initialize();
	}
	public void addTekLabelledComboBoxListener(TekLabelledComboBoxListener newListener)
	{
		// Stored in JComponent's EventListenerList. A listener added twice receives each event
		// twice.
		listenerList.add(TekLabelledComboBoxListener.class, newListener);
	}
	/**
	 * Passes an action of the combo box on to every TekLabelledComboBoxListener.
	 */
	protected void fireActionPerformed(java.util.EventObject newEvent)
	{
		// getListeners returns a new array, so a listener that adds or removes listeners does not
		// disturb this delivery.
		TekLabelledComboBoxListener[] listeners = listenerList.getListeners(TekLabelledComboBoxListener.class);
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].actionPerformed(newEvent);
		}
	}
	/**
	 * Return the ComboBox property value.
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboBox()
	{
		if (ivjComboBox == null)
		{
			ivjComboBox = new JComboBox();
			ivjComboBox.setName("ComboBox");
		}
		return ivjComboBox;
	}
	/**
	 * Returns the model of the combo box.
	 */
	public ComboBoxModel getModelObject()
	{
		return getComboBox().getModel();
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
		setName("TekLabelledComboBox");
		setLayout(new BorderLayout(0, 2));
		add(getTitleLabel(), BorderLayout.NORTH);
		add(getComboBox(), BorderLayout.CENTER);
		getComboBox().addActionListener(ivjEventHandler);
	}
	/**
	 * Enables or disables the panel together with its title and combo box.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Direct children only, here the title label and the combo box.
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].setEnabled(enabled);
		}
	}
	/**
	 * Replaces the model of the combo box.
	 */
	public void setModel(ComboBoxModel model)
	{
		getComboBox().setModel(model);
	}
	public void setTitle(String title)
	{
		getTitleLabel().setText(title);
	}
}
