/*
 * Text counterpart of Statistics: the same fields held as already formatted strings, with
 * population also a string. Getters and setters store and return values unchanged; reset blanks
 * the value texts, pass/fail and limits and restores the one-space unit, leaving name, remarks and
 * the user fields.
 */
package tek.apps.dso.lyka.utils;

/**
 * StatisticsFormatted to hold all the statistics related to one measurement
 * essentially all the values are formatted to scientific notations
 */
public class StatisticsFormatted {
	
	//Create a class to hold the statistical table to be represented
	private String min = "";
	private String max = "";
	private String mean = "";
	private String population = "";
	private String rms = "";	
	private String stdDev = "";	
	private String pkpk = "";	
	/**
	 * Starts empty here, whereas the numeric Statistics starts its name as null.
	 */
	private String measName = "";	
	private String unit = " ";
	private String passFailStatistics = "";
	private String specsLimits = "";	
	private String remarks ="";	
	/**
	 * Unlike the other fields this has no initializer, so getUserPassFailStatus returns null until
	 * a setter runs.
	 */
	private String userPassFailStatus;	
	private String userRemarks ="";	
		

	/**
	 * @return Returns the measName.
	 */
	public String getMeasName() {
		return measName;
	}
	/**
	 * @param newMeasName The measName to set.
	 */
	public void setMeasName(String newMeasName) {
		measName = newMeasName;
	}
		
	public String getPassFailStatistics()
	{
		return passFailStatistics;
	}
	public String getSpecsLimits()
	{
		return specsLimits;
	}
	public String getUnit()
	{
		return unit;
	}
	public void setPassFailStatistics(String newPassFailStatistics)
	{
		passFailStatistics = newPassFailStatistics;
	}
	public void setSpecsLimits(String newSpecsLimits)
	{
		specsLimits = newSpecsLimits;
	}
	public void setUnit(String newUnit)
	{
		unit = newUnit;
	}
	/**
	 * passFailStatistics returns to "" here, while Statistics.reset sets it to null, so the two
	 * classes differ after a reset.
	 */
	public void reset()
	{
		min = "";
		max = "";
		mean = "";
		population= "";
		rms = "";
		stdDev = "";
		pkpk = "";
		unit = " ";
		passFailStatistics = "";
		specsLimits = "";
	}
	public String getMax()
	{
		return max;
	}
	public String getMean()
	{
		return mean;
	}
	public String getMin()
	{
		return min;
	}
	public String getPkpk()
	{
		return pkpk;
	}
	public String getPopulation()
	{
		return population;
	}
	public String getRms()
	{
		return rms;
	}
	public String getStdDev()
	{
		return stdDev;
	}
	public void setMax(String newMax)
	{
		max = newMax;
	}
	public void setMean(String newMean)
	{
		mean = newMean;
	}
	public void setMin(String newMin)
	{
		min = newMin;
	}
	public void setPkpk(String newPkpk)
	{
		pkpk = newPkpk;
	}
	public void setPopulation(String newPopulation)
	{
		population = newPopulation;
	}
	public void setRms(String newRms)
	{
		rms = newRms;
	}
	public void setStdDev(String newStdDev)
	{
		stdDev = newStdDev;
	}	
	public String getRemarks()
	{
		return remarks;
	}
	public void setRemarks(String newRemarks)
	{
		remarks = newRemarks;
	}
	public String getUserPassFailStatus()
	{
		return userPassFailStatus;
	}
	public String getUserRemarks()
	{
		return userRemarks;
	}
	public void setUserPassFailStatus(String newUserPassFailStatus)
	{
		userPassFailStatus = newUserPassFailStatus;
	}
	public void setUserRemarks(String newUserRemarks)
	{
		userRemarks = newUserRemarks;
	}
	
}
