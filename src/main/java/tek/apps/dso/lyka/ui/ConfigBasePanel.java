package tek.apps.dso.lyka.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * The Measurements: Configure page. It shows the configuration panel of the
 * selected measurement (the master panel swaps them with removeAll and add)
 * and owns the one ConfigureLimitsPanel dialog those panels share. It is
 * shared as a single instance through getPanel().
 */
public class ConfigBasePanel extends JPanel {

	/**
	 * Made on first request with no locking, so getPanel is meant to be called from one thread
	 * only.
	 */
	private static ConfigBasePanel thisPanel = null;

	private ConfigureLimitsPanel ivjConfigLimitsPanel = null;

	public ConfigBasePanel() {
		super();
		initialize();
	}

	/**
	 * Returns the limits dialog shared by the SIC, droop and inrush configuration panels.
	 */
	public ConfigureLimitsPanel getConfigLimitsPanel() {
		// Made once, then the same dialog is handed to every configuration panel that asks.
		if (ivjConfigLimitsPanel == null) {
			ivjConfigLimitsPanel = new ConfigureLimitsPanel();
		}
		return ivjConfigLimitsPanel;
	}

	public static ConfigBasePanel getPanel() {
		if (thisPanel == null) {
			thisPanel = new ConfigBasePanel();
		}
		return thisPanel;
	}

	/**
	 * A configuration panel added here fills the page.
	 */
	private void initialize() {
		setName("ConfigBasePanel");
		// BorderLayout puts a panel added without constraints in the centre, so it fills the page.
		setLayout(new BorderLayout());
		setBackground(new Color(39, 78, 117));
		setSize(521, 208);
	}
}
