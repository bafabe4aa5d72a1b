package tek.apps.dso.lyka.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tek.apps.dso.lyka.AppFixture.find;
import static tek.apps.dso.lyka.AppFixture.type;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.lyka.AppFixture;
import tek.apps.dso.lyka.interfaces.PreferencesInterface;
import tek.swing.support.TekLabelledNumericInput;

/**
 * File > Preferences: the dialog's controls write the preferences that the rest of the program
 * reads.
 */
public class PreferencesTest {

	/**
	 * Shared by all tests here, so each test puts back what it changed in finally.
	 */
	private static PreferencesInterface preferences;
	private static PreferencePanel dialog;

	@BeforeClass
	public static void startProgram() throws Exception {
		preferences = AppFixture.start().getPreferenceModel();
		dialog = PreferencePanel.getPanel();
	}

	/**
	 * "Allow user configuration of test limits", ticked and applied, enables the Configure Limits
	 * button of the signal quality configuration; cleared, it disables it again.
	 */
	@Test
	public void userConfigEnablesTheLimitEditing() throws Exception {
		try {
			applyLimits(true);
			assertTrue(preferences.isUserConfig());
			assertTrue(ConfigSIC.getPanel().getConfigureButton().isEnabled());
			applyLimits(false);
			assertFalse(preferences.isUserConfig());
			assertFalse(ConfigSIC.getPanel().getConfigureButton().isEnabled());
		} finally {
			// Cleared again whatever the assertions left, so later tests see limit editing
			// disabled.
			preferences.setUserConfig(false);
		}
	}

	/**
	 * The High Speed holdoff entry (a TekLabelledNumericInput) keeps its text and the preference in
	 * step: typed text is rounded to 10 ns and held within 250 ns..12 s, text that is no number
	 * gives the field its value back, and a value the program sets (a recalled setup) shows in the
	 * field.
	 */
	@Test
	public void theHoldoffEntryKeepsTextAndPreferenceInStep() throws Exception {
		JTextField field = ((TekLabelledNumericInput) find(dialog, "HoldOffNumInput")).getTextField();
		try {
			// 2.504 us lies 4 ns from 2.50 us and 6 ns from 2.51 us, so it rounds to 2.5 us.
			type(field, "2.504e-6");
			assertEquals(2.5e-6, preferences.getHoldOffValue(), 1e-15);
			assertEquals("2.5E-6", field.getText());
			// 99 s is above the 12 s upper bound and is held at 12.
			type(field, "99");
			assertEquals(12, preferences.getHoldOffValue(), 1e-9);
			// Text that is no number leaves the preference at 12 and puts "12.0" back in the
			// field.
			type(field, "abc");
			assertEquals(12, preferences.getHoldOffValue(), 1e-9);
			assertEquals("12.0", field.getText());
			// Set on the event thread, so the field's update is done before its text is read.
			SwingUtilities.invokeAndWait(() -> preferences.setHoldOffValue(3e-6));
			assertEquals("3.0E-6", field.getText());
		} finally {
			// Restores 1.2 us whatever the assertions above left.
			preferences.setHoldOffValue(1.2e-6);
		}
	}

	/**
	 * Ticks or clears the limits box as a user does after File > Preferences, then presses Apply.
	 */
	private static void applyLimits(boolean on) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			dialog.updateStates();
			// Clicked only when the box differs from the wanted state, so the click always brings
			// it to that state.
			if (dialog.getLimitsCheckbox().isSelected() != on)
				dialog.getLimitsCheckbox().doClick();
			dialog.getApplyButton().doClick();
		});
	}
}
