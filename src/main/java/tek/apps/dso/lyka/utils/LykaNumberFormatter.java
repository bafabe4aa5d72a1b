/*
 * Turns the number held by the inherited formatter into a short engineering string: an optional
 * sign, a mantissa cut to a fixed character width, and a one-letter SI prefix from f to T.
 * stringForValue reads the value and the width from superclass getters, picks a prefix band,
 * rounds by adding half a unit in the last kept place, then truncates the decimal text.
 */
package tek.apps.dso.lyka.utils;

import tek.util.NumberToScientificFormatter;

/**
 * LykaNumberFormatter class extends the NumberToScientificFormatter and
 * overrides the function to format value to scientific format.
 */
public class LykaNumberFormatter extends NumberToScientificFormatter
{
	public LykaNumberFormatter()
	{
		super();		
	}
	public LykaNumberFormatter(int digitCount)
	{
		super(digitCount);		
	}
	/**
	 * This method overrides the scientific formatting.
	 * @return String representation for valueToConvert
	 */
	public String stringForValue()
	{
		String unitMag = "";
		double aValue = getValueToConvert().doubleValue();
		double scaleFactor = 1.0;
		int numberOfDigits = getNumberOfDigits();
		int actualDigits = numberOfDigits;
		boolean negative = false;
		// The sign is stripped here and restored as a leading "-" at the end, so the band tests
		// below work on the magnitude.
		if (aValue < 0)
		{
			negative = true;
			aValue = (-1*aValue);
		}
		// The bands are half-open ([1e12,1e15) and so on), so at most one matches; the
		// single-space prefix marks an unscaled value.
		if ( aValue >= 1e12 && aValue < 1e15 )
		{
			unitMag = "T";
			scaleFactor = 1e12;
		}
		else if ( aValue >= 1e9 && aValue < 1e12 )
		{
			unitMag = "G";
			scaleFactor = 1e9;
		}
		else if ( aValue >= 1e6 && aValue < 1e9 )
		{
			unitMag = "M";
			scaleFactor = 1e6;
		}
		else if ( aValue >= 1e3 && aValue < 1e6 )
		{
			unitMag = "k";
			scaleFactor =1e3;
		}
		else if ( aValue >= 1 && aValue < 1e3 )
		{
			unitMag = " ";
			scaleFactor = 1;
		}
		else if ( aValue >= 1e-3 && aValue < 1 )
		{
			unitMag = "m";
			scaleFactor =1e-3;
		}
		else if ( aValue >= 1e-6  && aValue < 1e-3 )
		{
			unitMag = "u";
			scaleFactor = 1e-6;
		}
		else if ( aValue >= 1e-9  && aValue < 1e-6 )
		{
			unitMag = "n";
			scaleFactor = 1e-9;
		}
		else if ( aValue >= 1e-12  && aValue < 1e-9 )
		{
			unitMag = "p";
			scaleFactor = 1e-12;
		}
		else if ( aValue >= 1e-15  && aValue < 1e-12 )
		{
			unitMag = "f";
			scaleFactor = 1e-15;
		}
		else {
			String stringRep;
			// Zero, NaN and magnitudes outside 1e-15..1e15 end here and print as a padded zero,
			// e.g. width 5 gives "  0.0".
			if (numberOfDigits < 3)
				stringRep = "  0";
			else
			{
				stringRep = "  0.00000000000000";
				stringRep = stringRep.substring(0, numberOfDigits);
			}
			unitMag = "";
			return stringRep.concat(unitMag);
		}
		aValue /= scaleFactor;
		// The width counts characters including the decimal point, e.g. at width 4, 123.4 gives
		// "123" and 12.34 gives "12.3".
		if (100 <= aValue)
		{
			if (4 >= actualDigits)
			{
				actualDigits = 3;
				aValue += 0.5;
				if (aValue >= 1000)
					if (2 == numberOfDigits)
						actualDigits = 1;
					else
						actualDigits = numberOfDigits;
			}
			else
			{
				aValue += 5.0*Math.pow(10,(3-actualDigits));
			}
			// Rounding can carry past 999, e.g. 999.7 at width 3 becomes 1000.2, then 1.0002 with
			// the prefix one step up, printed "1.0k".
			if (aValue >= 1000)
			{
				aValue /= 1000;
				if (1 == scaleFactor)
					unitMag = " ";
				switch (unitMag.charAt(0))
				{
					case ' ' : unitMag = "k";
						break;
					case 'G' : unitMag = "T";
						break;
					case 'M' : unitMag = "G";
						break;
					case 'k' : unitMag = "M";
						break;	
					case 'm' : unitMag = " ";
						break;
					case 'u' : unitMag = "m";
						break;
					case 'n' : unitMag = "u";
						break;
					case 'p' : unitMag = "n";
						break;
					case 'f' : unitMag = "p";
						break;										
				}
				
			}
		}
		else if (10 <= aValue)
		{
			if (3 >= numberOfDigits)
			{
				actualDigits = 2;
				aValue += 0.5;
				if (100 <= aValue)
					actualDigits++;
			}
			else 
			{
				aValue += 5.0*Math.pow(10,(2-actualDigits));
				if (100 <= aValue && 4 == numberOfDigits)
					actualDigits = 3;
			}
		}
		else 
		{
			if (2 >= numberOfDigits)
			{
				actualDigits = 1;
				aValue += 0.5;
				if (10 <= aValue)
					actualDigits++;
				
			}
			else 
			{
				// Example: 1234.5 at width 4 scales to 1.2345; adding 0.005 gives 1.2395, which is
				// cut to "1.23" and printed "1.23k".
				aValue += 5.0*Math.pow(10,(1-actualDigits));
				if (10 <= aValue && 3 == numberOfDigits)
					actualDigits = 2;
			}
		}
		String stringRep;
		if (negative)
		{
			stringRep = "-";
			// The sign uses one character, so the width grows by one to keep the same digits.
			actualDigits++;
		}
		else stringRep = "";
		// The zeros let the cut take more characters than the rounded text has.
		stringRep = stringRep.concat(aValue + "00000000000000");
		stringRep = stringRep.substring(0, actualDigits);
		stringRep = stringRep.concat(String.valueOf(unitMag.charAt(0)));
		return stringRep;
	}	
}
