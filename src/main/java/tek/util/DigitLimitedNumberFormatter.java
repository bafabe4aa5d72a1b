package tek.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Formats a number as plain decimal text with at most a given count of significant digits and no
 * trailing zeros, for example 3.14159 with 3 digits gives "3.14" and 1.23456E-9 gives "1.23E-9".
 */
public class DigitLimitedNumberFormatter {
	private int fieldNumberOfDigits;

/**
 * @param digitCount int maximum number of significant digits
 */
public DigitLimitedNumberFormatter(int digitCount) {
	super();
	fieldNumberOfDigits = digitCount;
}

/**
 * Formats the value. NaN and infinite values are returned as Double text.
 * @param aValue double
 * @return java.lang.String
 */
public String stringForValue(double aValue) {
	if (Double.isNaN(aValue) || Double.isInfinite(aValue)) {
		return String.valueOf(aValue);
	}
	// Rounds the exact binary value. 2.675 is stored just below 2.675, so 3 digits give "2.67". A
	// count of 0 means no limit, and a negative count throws IllegalArgumentException.
	BigDecimal limited = new BigDecimal(aValue).round(new MathContext(fieldNumberOfDigits, RoundingMode.HALF_UP))
			.stripTrailingZeros();
	// whole numbers are written out ("120", not "1.2E+2")
	if (limited.scale() < 0) {
		// A negative scale only means trailing zeros, so setScale(0) adds them without rounding:
		// 1.2E+2 becomes 120.
		limited = limited.setScale(0);
	}
	return limited.toString();
}
}
