package tek.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Formats a number with a given count of significant digits and an engineering prefix
 * (f, p, n, u, m, k, M, G, T) in place of the power of ten; the caller appends the unit.
 * For example 0.02 with 4 digits gives "20.00m".
 */
public class NumberToScientificFormatter {
	/**
	 * Indexed by (engineering + 15) / 3: -15 gives 'f', 0 gives the blank (trimmed to no prefix),
	 * 12 gives 'T'.
	 */
	private static final String PREFIXES = "fpnum kMGT";
	private int fieldNumberOfDigits = 4;
	/**
	 * The default 0.0 formats as "0.000" with 4 digits.
	 */
	private Double fieldValueToConvert = Double.valueOf(0.0);

public NumberToScientificFormatter() {
	super();
}

/**
 * @param digitCount int number of significant digits
 */
public NumberToScientificFormatter(int digitCount) {
	super();
	setNumberOfDigits(digitCount);
}

public int getNumberOfDigits() {
	return fieldNumberOfDigits;
}

public void setNumberOfDigits(int newValue) {
	fieldNumberOfDigits = newValue;
}

public Double getValueToConvert() {
	return fieldValueToConvert;
}

public void setValueToConvert(double newValue) {
	fieldValueToConvert = Double.valueOf(newValue);
}

/**
 * Formats the value to convert. NaN and infinite values are returned as Double text.
 * @return java.lang.String
 */
public String stringForValue() {
	double aValue = getValueToConvert().doubleValue();
	if (Double.isNaN(aValue) || Double.isInfinite(aValue)) {
		return String.valueOf(aValue);
	}
	// Rounding comes before the exponent is found, so a carry moves the prefix: 999.96 with 4
	// digits becomes 1000 and then "1.000k".
	BigDecimal rounded = new BigDecimal(aValue).round(new MathContext(getNumberOfDigits(), RoundingMode.HALF_UP));
	// power of ten of the leading digit; zero counts as 10^0
	int exponent = (rounded.signum() == 0) ? 0 : rounded.precision() - rounded.scale() - 1;
	// engineering exponent, a multiple of 3 within the prefix range
	int engineering = Math.max(-15, Math.min(12, Math.floorDiv(exponent, 3) * 3));
	// Digits before the point are exponent - engineering + 1. For 0.02: the exponent is -2, the
	// engineering exponent is -3, and there are 2 integer digits, so 4 digits leave 2 decimals.
	// Beyond the prefix range the integer digits can exceed the count, and decimals stays 0.
	int decimals = Math.max(0, getNumberOfDigits() - (exponent - engineering + 1));
	String prefix = PREFIXES.substring((engineering + 15) / 3, (engineering + 15) / 3 + 1).trim();
	// setScale only pads, because the value was already rounded to the digit count.
	return rounded.movePointLeft(engineering).setScale(decimals, RoundingMode.HALF_UP).toPlainString() + prefix;
}

/**
 * Sets the value to convert and formats it.
 * @param aValue double
 * @return java.lang.String
 */
public String stringForValue(double aValue) {
	setValueToConvert(aValue);
	return stringForValue();
}
}
