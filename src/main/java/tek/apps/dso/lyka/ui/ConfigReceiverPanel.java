/*
 * A Swing panel with absolute layout that lets the user choose which scope channel, Ch1 to Ch4,
 * feeds the receiver sensitivity measurement. It keeps that choice in step with the application's
 * receiver sensitivity interface in both directions. A selection in the combo box is pushed to the
 * interface with setSource, and "RS Source" property changes from the interface are written back
 * into the combo box. getPanel hands out one shared instance. On an XVGA display, the VGA bounds
 * and fonts are rescaled once the components are built.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;

public class ConfigReceiverPanel extends JPanel implements PropertyChangeListener
{
	private TekLabel recMeasLabel = new TekLabel();
	private TekLabelledPanel sourceLabelledPanel = new TekLabelledPanel();
	private JComboBox sourceComboBox = new JComboBox<>();
	private JLabel receiverMeasConfigLabel = new JLabel();
	private JLabel receiverMeasLabel = new JLabel();

	/**
	 * Holds the instance that getPanel creates on first use; the constructor is still public.
	 */
	private static ConfigReceiverPanel thisPanel = null;

	public ConfigReceiverPanel()
	{
		try
		{
			// Exceptions from jbInit are printed and swallowed, so a failure leaves the panel
			// partly built.
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static ConfigReceiverPanel getPanel()
	{
		if (thisPanel == null)
		{
			thisPanel = new ConfigReceiverPanel();
		}
		return thisPanel;
	}

	private void jbInit() throws Exception
	{
		receiverMeasConfigLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		receiverMeasConfigLabel.setForeground(Color.white);
		receiverMeasConfigLabel.setText("Measurements: Configure");
		receiverMeasConfigLabel.setBounds(new Rectangle(6, 6, 166, 14));
		receiverMeasLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		receiverMeasLabel.setForeground(Color.white);
		receiverMeasLabel.setText("Receiver Sensitivity");
		receiverMeasLabel.setBounds(new Rectangle(202, 6, 120, 14));
		// With a null layout, every child is placed only by its explicit setBounds call.
		setLayout(null);
		this.setSize(new Dimension(524, 209));
		sourceLabelledPanel.setTitle("Source");
		sourceLabelledPanel.setBounds(new Rectangle(194, 60, 137, 56));
		sourceLabelledPanel.setLayout(null);
		sourceComboBox.setName("sourceComboBox");
		sourceComboBox.setBounds(new Rectangle(28, 22, 80, 20));
		sourceComboBox.addItemListener(new java.awt.event.ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				sourceComboBox_itemStateChanged(e);
			}
		});

		this.add(receiverMeasConfigLabel, null);
		this.add(receiverMeasLabel, null);
		this.add(sourceLabelledPanel, null);
		sourceLabelledPanel.add(sourceComboBox, null);
		sourceComboBox.addItem("Ch1");
		sourceComboBox.addItem("Ch2");
		sourceComboBox.addItem("Ch3");
		sourceComboBox.addItem("Ch4");
		sourceComboBox.setSelectedItem("Ch1");

		// Registration makes propertyChange receive updates from the interface for the life of
		// this panel.
		LykaApp.getApplication().getReceiverSensitivityInterface().addPropertyChangeListener(this);
		// The XGA remap runs last so it overrides the VGA bounds and fonts set above.
		if(ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			mapToXGA();
		}
	}

	void sourceComboBox_itemStateChanged(ItemEvent ie)
	{
		// Changing the selection fires DESELECTED for the old item and SELECTED for the new one;
		// skipping DESELECTED means setSource runs once per change.
		if(ie.getStateChange() == ItemEvent.DESELECTED) return;

		if (ie.getSource() == getSourceComboBox())
		{
			LykaApp.getApplication().getReceiverSensitivityInterface()
					.setSource((String) getSourceComboBox().getSelectedItem());
		}
	}

	public void propertyChange(PropertyChangeEvent ev)
	{
		// The name test ignores case, and the new value must be a String.
		if (ev.getPropertyName().equalsIgnoreCase("RS Source"))
		{
			getSourceComboBox().setSelectedItem((String) ev.getNewValue());
		}

	}

	public void updateConfigPanel()
	{

	}

	public JComboBox getSourceComboBox()
	{
		return sourceComboBox;
	}

	public TekLabel getRecMeasLabel()
	{
		return recMeasLabel;
	}

	public JLabel getReceiverMeasConfigLabel()
	{
		return receiverMeasConfigLabel;
	}

	public JLabel getReceiverMeasLabel()
	{
		return receiverMeasLabel;
	}

	private void mapToXGA()
	{
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		// The mapper takes VGA-space figures. Some of them differ from jbInit, for example the
		// source panel at x 210 and width 100 instead of 194 and 137, so the XGA layout is not a
		// pure scale of the VGA one.
		mapper.mapSizeVGAToXGA(this, 524, 209);

		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(sourceLabelledPanel, 210, 60, 100, 56);

		mapper.mapBoundsVGAToRescalledModifiedXGA(receiverMeasConfigLabel, 6, 6, 166, 14);
		mapper.mapBoundsVGAToRescalledModifiedXGA(receiverMeasLabel, 220, 6, 120, 14);
		mapper.mapBoundsVGAToRescalledModifiedXGA(recMeasLabel, 6, 6, 205, 14);

		mapper.mapBoundsVGAToRescalledModifiedXGA(sourceComboBox, 19, 22, 80, 20);

		// The two title labels switch to a larger 14-point bold Arial after their bounds are
		// mapped.
		receiverMeasConfigLabel.setFont(new java.awt.Font("Arial", 1, 14));
		receiverMeasLabel.setFont(new java.awt.Font("Arial", 1, 14));
	}

}
