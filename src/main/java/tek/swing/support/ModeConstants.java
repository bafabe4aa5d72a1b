/*
 * Holds the two multipliers that DisplaySizeMapper applies to layout values.
 */
package tek.swing.support;

public interface ModeConstants {
	final double XGA_FACTOR = 1.6;
	final double XGA_RESCALED_FACTOR = 1.3;
}
