/*
 * Mutable holder for one measurement's numeric statistics (min, max, mean, rms, standard
 * deviation, peak-to-peak, population) plus text for name, unit, limits, pass/fail and remarks.
 * Getters and setters store values without checks; reset restores the numbers and only some of the
 * text.
 */
package tek.apps.dso.lyka.utils;

/**
 * Statistics to hold all the statistics related to one measurement
 */
public class Statistics
{
	//create a statistics bean to hold all the required fields of statistical table
	private double min = 0.0;
	private double max = 0.0;
	private double mean = 0.0;
	private int population = 0;
	private double rms = 0.0;
	private double stdDev = 0.0;
	private double pkpk = 0.0;
	/**
	 * Null until set, and reset does not clear it.
	 */
	private String measName = null;
	/**
	 * The default unit is a single space, not empty, and reset restores that.
	 */
	private String unit = " ";
	private String passFailStatistics = "";
	private String specsLimits = "";
	private String remarks = "";
	private String userPassFailStatus = "";
	private String userRemarks = "";
	

	public double getMax()
	{
		return max;
	}
	public double getMean()
	{
		return mean;
	}
	public String getMeasName()
	{
		return measName;
	}
	public double getMin()
	{
		return min;
	}
	public double getPkpk()
	{
		return pkpk;
	}
	public int getPopulation()
	{
		return population;
	}
	public double getRms()
	{
		return rms;
	}
	public double getStdDev()
	{
		return stdDev;
	}
	public void setMax(double newMax)
	{
		max = newMax;
	}
	public void setMean(double newMean)
	{
		mean = newMean;
	}
	public void setMeasName(String newMeasName)
	{
		measName = newMeasName;
	}
	public void setMin(double newMin)
	{
		min = newMin;
	}
	public void setPkpk(double newPkpk)
	{
		pkpk = newPkpk;
	}
	public void setPopulation(int newPopulation)
	{
		population = newPopulation;
	}
	public void setRms(double newRms)
	{
		rms = newRms;
	}
	public void setStdDev(double newStdDev)
	{
		stdDev = newStdDev;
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
	 * Keeps measName, remarks and both user fields; passFailStatistics becomes null rather than
	 * the "" it starts as, so readers after a reset get null.
	 */
	public void reset()
	{
		min = 0.0;
		max = 0.0;
		mean = 0.0;
		population= 0;
		rms = 0.0;
		stdDev = 0.0;
		pkpk = 0.0;
		unit = " ";
		passFailStatistics = null;
		specsLimits = "";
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
