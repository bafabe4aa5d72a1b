package tek.apps.dso.lyka.utils;

/**
 * This is the superclass used to hold the properties of the statistical
 * elements (min, max, mean and population).
 * 
 */
public abstract class AbstractStatistics {
    /**
     * All four values start at 0.0 and no setter checks that min <= mean <= max, so callers must
     * keep these consistent themselves.
     */
    private double  min = 0.0;
    private double  max = 0.0;
    private double  mean = 0.0;
    /**
     * Population is held as a double like the other statistics, so a count is stored without
     * rounding and can be read as a fractional value.
     */
    private double  population = 0.0;

    /**
     * This abstract method is a placeholder which will be filled by the
     * subclasses. It returns the unique component ID of the object.
     * 
     * @return id See above.
     */
    public abstract String getObjectId();

    /**
     * Gets the current max setting for the class.
     * 
     * @return max See above.
     */
    public double getMax() {
        return this.max;
    }

    /**
     * Gets the current mean setting for the class.
     * 
     * @return mean See above.
     */
    public double getMean() {
        return this.mean;
    }

    /**
     * Gets the current min setting for the class.
     * 
     * @return min See above.
     */
    public double getMin() {
        return this.min;
    }

    /**
     * Gets the current population setting for the class.
     * 
     * @return population See above.
     */
    public double getPopulation() {
        return this.population;
    }
    
    /**
     * Sets the max to a new value.
     * 
     * @param newMax New max value.
     */
    public void setMax(double newMax) {
        this.max = newMax;
    }

    /**
     * Sets the mean to a new value.
     * 
     * @param newMean New mean value.
     */
    public void setMean(double newMean) {
        this.mean = newMean;
    }

    /**
     * Sets the min to a new value.
     * 
     * @param newMin New min value.
     */
    public void setMin(double newMin) {
        this.min = newMin;
    }

    /**
     * Sets the population to a new value.
     * 
     * @param newPopulation New population value.
     */
    public void setPopulation(double newPopulation) {
        this.population = newPopulation;
    }

}
