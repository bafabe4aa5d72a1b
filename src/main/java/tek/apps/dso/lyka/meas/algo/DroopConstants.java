/*
 * Shared voltage thresholds, in volts, for droop compliance checks.
 */
package tek.apps.dso.lyka.meas.algo;

public interface DroopConstants {

	public static final double DROOP_COMPLIANCE_VOLTAGE = 0.33;
	
	public static final double MINIMUM_DROOP_COMPLIANCE_VOLTAGE = 0.22;
}
