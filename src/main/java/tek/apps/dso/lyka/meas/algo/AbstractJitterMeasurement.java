/*
 * Abstract base for jitter measurements; subclasses supply initialization, execution and
 * statistics calculation.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;

public abstract class  AbstractJitterMeasurement extends NonGraphicalAlgorithm{
	
	public abstract void execute();
	protected abstract void calculateStatistics();
	public abstract void initialize();
	

}
