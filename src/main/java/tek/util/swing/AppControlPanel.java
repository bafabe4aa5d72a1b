package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.util.Sequencer;

/**
 * The control column of an application: the application's names, a SequencerControlPanel2
 * for its sequencer and the hide/exit controls.
 */
public class AppControlPanel extends JPanel
{
	private JPanel ivjAppNameHolderPanel = null;
	private TekLabel ivjNomenclatureLabel = null;
	private TekLabel ivjFullNameLabel = null;
	private SequencerControlPanel2 ivjSequencerControlPanel = null;
	private HideExitControlPanel ivjHideExitControlPanel = null;

	public AppControlPanel()
	{
		super();
		initialize();
	}
	/**
	 * Return the AppNameHolderPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getAppNameHolderPanel()
	{
		if (ivjAppNameHolderPanel == null)
		{
			ivjAppNameHolderPanel = new JPanel();
			ivjAppNameHolderPanel.setName("AppNameHolderPanel");
			ivjAppNameHolderPanel.setBorder(new javax.swing.border.EtchedBorder());
			// Null layout: the labels are placed only by their bounds, in this panel's
			// coordinates.
			ivjAppNameHolderPanel.setLayout(null);
			ivjAppNameHolderPanel.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			// VGA bounds. mapToXGA repeats these numbers, so both places must change together.
			ivjAppNameHolderPanel.setBounds(5, 2, 106, 34);
			ivjAppNameHolderPanel.add(getNomenclatureLabel(), getNomenclatureLabel().getName());
			ivjAppNameHolderPanel.add(getFullNameLabel(), getFullNameLabel().getName());
		}
		return ivjAppNameHolderPanel;
	}
	/**
	 * Return the FullNameLabel property value.
	 * @return TekLabel
	 */
	private TekLabel getFullNameLabel()
	{
		if (ivjFullNameLabel == null)
		{
			ivjFullNameLabel = new TekLabel();
			ivjFullNameLabel.setName("FullNameLabel");
			// Sits directly below the nomenclature label: 2 + 15 = 17.
			ivjFullNameLabel.setBounds(5, 17, 97, 15);
		}
		return ivjFullNameLabel;
	}
	/**
	 * Return the HideExitControlPanel property value.
	 * @return HideExitControlPanel
	 */
	public HideExitControlPanel getHideExitControlPanel()
	{
		if (ivjHideExitControlPanel == null)
		{
			ivjHideExitControlPanel = new HideExitControlPanel();
			ivjHideExitControlPanel.setName("HideExitControlPanel");
			ivjHideExitControlPanel.setBorder(new javax.swing.border.EtchedBorder());
			// Below the sequencer panel: 38 + 145 + 2 = 185, and 185 + 49 = 234 fits inside the
			// 236-high panel.
			ivjHideExitControlPanel.setBounds(1, 185, 112, 49);
		}
		return ivjHideExitControlPanel;
	}
	/**
	 * Return the NomenclatureLabel property value.
	 * @return TekLabel
	 */
	private TekLabel getNomenclatureLabel()
	{
		if (ivjNomenclatureLabel == null)
		{
			ivjNomenclatureLabel = new TekLabel();
			ivjNomenclatureLabel.setName("NomenclatureLabel");
			ivjNomenclatureLabel.setBounds(5, 2, 97, 15);
		}
		return ivjNomenclatureLabel;
	}
	/**
	 * Return the SequencerControlPanel property value.
	 * @return SequencerControlPanel2
	 */
	private SequencerControlPanel2 getSequencerControlPanel()
	{
		if (ivjSequencerControlPanel == null)
		{
			ivjSequencerControlPanel = new SequencerControlPanel2();
			ivjSequencerControlPanel.setName("SequencerControlPanel");
			// Starts below the name panel: 2 + 34 + 2 = 38.
			ivjSequencerControlPanel.setBounds(1, 38, 112, 145);
		}
		return ivjSequencerControlPanel;
	}
	/**
	 * Lays the parts out at fixed VGA bounds, rescaled on an XVGA display.
	 */
	private void initialize()
	{
		setName("AppControlPanel");
		// Null layout: children keep the bounds their getters set, and the name given to add has
		// no layout effect.
		setLayout(null);
		setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		add(getAppNameHolderPanel(), getAppNameHolderPanel().getName());
		add(getSequencerControlPanel(), getSequencerControlPanel().getName());
		add(getHideExitControlPanel(), getHideExitControlPanel().getName());
		// Fixed VGA size of 116 x 236, held by equal preferred, minimum and maximum sizes;
		// mapToXGA reuses these numbers.
		setSize(116, 236);
		setPreferredSize(new Dimension(116, 236));
		setMinimumSize(new Dimension(116, 236));
		setMaximumSize(new Dimension(116, 236));
		// Runs after the VGA sizes and bounds are set, so the rescaled values replace them.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
			mapToXGA();
	}
	/**
	 * Returns the sequencer the control panel drives.
	 */
	public Sequencer sequencerControlPanelGetModelObject()
	{
		return getSequencerControlPanel().getModelObject();
	}
	/**
	 * Sets the sequencer the control panel drives and follows.
	 */
	public void sequencerControlPanelSetModelObject(Sequencer newValue)
	{
		getSequencerControlPanel().setModelObject(newValue);
	}
	/**
	 * Shows the application's short name and, below it, its full name.
	 */
	public void setAppLabels(String nomenclature, String fullName)
	{
		getNomenclatureLabel().setText(nomenclature);
		getFullNameLabel().setText(fullName);
		// The tool tip shows the whole full name when the label is too narrow for it.
		getFullNameLabel().setToolTipText(fullName);
	}
	/**
	 * Enables or disables the panel and its direct children.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		// Only direct children; components nested inside them change only if their own setEnabled
		// passes it on.
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].setEnabled(flag);
		}
	}
	/**
	 * Rescales the panel and the VGA bounds of its parts for an XVGA display.
	 */
	private void mapToXGA()
	{
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToModifiedXGAPanel(this, 116, 236);
		mapper.mapPreferredSizeVGAToRescalledModifiedXGAPanel(this, 116, 236);
		mapper.mapMinimumSizeVGAToModifiedXGAPanel(this, 116, 236);
		mapper.mapMaximumSizeVGAToModifiedXGAPanel(this, 116, 236);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getAppNameHolderPanel(), 5, 2, 106, 34);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getNomenclatureLabel(), 5, 2, 97, 15);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getFullNameLabel(), 5, 17, 97, 15);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getSequencerControlPanel(), 1, 38, 112, 145);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHideExitControlPanel(), 1, 185, 112, 49);
	}
}
