package tek.swing.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The numeric entries of the configuration pages keep their values in a KnobControllerModel:
 * a value is rounded to the resolution and then held inside the bounds.
 */
public class KnobControllerModelTest {

    @Test
    public void valueIsRoundedToResolutionThenClampedToBounds() {
        KnobControllerModel model = new KnobControllerModel();
        // A minimum of 0.05 is not a multiple of 0.1, which shows the order of the steps. Rounding
        // first gives 0.0 and then 0.05. Clamping first would give 0.05, which then rounds to 0.0
        // or 0.1.
        model.setMinimumValue(0.05);
        model.setMaximumValue(2.0);
        model.setResolution(0.1);

        model.setValue(1.26);
        // 1.26 is nearer 1.3 than 1.2 at a resolution of 0.1.
        assertEquals(1.3, model.getValue(), 1e-9);

        model.setValue(7.0);
        assertEquals(2.0, model.getValue(), 1e-9);

        // 0.04 rounds to 0.0, below the minimum that is not a multiple of the resolution
        model.setValue(0.04);
        assertEquals(0.05, model.getValue(), 1e-9);
    }
}
