package tek.apps.dso.lyka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.setVariable;
import static tek.apps.dso.lyka.AppFixture.variable;
import static tek.apps.dso.lyka.AppFixture.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.ui.MeasurementsAreaPanel;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.TekToggleButton;

/**
 * Started behind the licence check (no-app-check), the program shows its main panel with its
 * menus, and Measurements > Select shows the selection page on its Full Speed tab, which holds a
 * button for every Full Speed signal quality measurement.
 */
public class StartTest {

	@Test
	public void theMainPanelShowsTheFullSpeedMeasurementSelectionPage() throws Exception {
		LykaApp app = AppFixture.start();
		USBMasterPanel master = USBMasterPanel.getUSBMasterPanel();
		assertTrue(master.isShowing());
		JMenuBar bar = master.getMenuBar();
		List<String> menus = new ArrayList<String>();
		for (int i = 0; i < bar.getMenuCount(); i++)
			menus.add(bar.getMenu(i).getText());
		// The Measurements menu is then taken by index 1, and its Select item by index 0, so this
		// order is relied on below.
		assertEquals(Arrays.asList("File", "Measurements", "Results", "Utilities", "Help"), menus);

		JMenu measurements = bar.getMenu(1);
		SwingUtilities.invokeAndWait(() -> measurements.getItem(0).doClick());
		MeasurementsAreaPanel page = MeasurementsAreaPanel.getPanel();
		// Clicking the item must make the selection page the master panel's active component.
		assertSame(page, master.getActiveAppComponent());
		SwingUtilities.invokeAndWait(() -> page.getMeasTabbedPane().setSelectedComponent(page.getFSPage()));

		// every Full Speed measurement selected in the model lights its button on the page
		MeasurementSelectionInterface selection = app.getMeasurementSelectionInterface();
		SwingUtilities.invokeAndWait(() -> {
			selection.setSignalSpeed("Full Speed");
			selection.setMeasurementType("SIC");
			// A copy is walked, so deselecting cannot change the list while it is being iterated.
			for (Object name : new ArrayList<Object>((List<?>) selection.getSelectedSICMeasurements()))
				selection.deselectSICMeasurement((String) name);
			for (String name : Constants.LSFS_SIC_TEST_LIST)
				selection.setSelectedSICMeasurement(name);
		});
		List<AbstractButton> lit = new ArrayList<AbstractButton>();
		collectSelected(page.getFSPage(), lit);
		// The count holds only if the Full Speed page has one toggle button per measurement and no
		// other toggle button selected.
		assertEquals(Constants.LSFS_SIC_TEST_LIST.length, lit.size());
		for (AbstractButton button : lit)
			assertTrue(button.isShowing());
	}

	/**
	 * Started with "gpib", the message boxes stay off after a remote variable write, whose
	 * dispatch turns stress mode on and, with the sequencer Ready, off again.
	 */
	@Test
	public void gpibKeepsTheMessageBoxesOffAfterARemoteWrite() throws Exception {
		LykaApp app = AppFixture.start();
		setVariable("sequencerState", "Stopped");
		waitFor(() -> variable("sequencerState").equals("Ready"));
		// The flag is checked 20 times, 50 ms apart, so a change made in the second after Ready
		// still fails the test.
		for (int i = 0; i < 20; i++, Thread.sleep(50))
			assertTrue(app.isMessagedDisabled());
	}

	private static void collectSelected(Container container, List<AbstractButton> lit) {
		for (Component c : container.getComponents()) {
			// A selected button is not searched further. Every other component is searched, since
			// all Swing components are Containers.
			if (c instanceof TekToggleButton && ((TekToggleButton) c).isSelected())
				lit.add((AbstractButton) c);
			else if (c instanceof Container)
				collectSelected((Container) c, lit);
		}
	}
}
