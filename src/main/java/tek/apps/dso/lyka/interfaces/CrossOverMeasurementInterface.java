/*
 * Declares read access to crossover level and time arrays, their lengths, a mean crossover level
 * and temp-named array counterparts, extending the non-graphical algorithm contract.
 */
package tek.apps.dso.lyka.interfaces;

public interface CrossOverMeasurementInterface extends  LykaNonGraphicalAlgorithmInterface {

	double[] getCrossOverLevelArray();
	
	int getCrossOverLevelArrayLength();
	
	double[] getCrossOverTimeArray();
	
	int getCrossOverTimeArrayLength();
	
	double getMeanCrossoverLevel();
	
	
	double[] getTempCrossOverTimeArray();
	
	double[] getTempCrossOverLevelArray();
	
	int getTempCrossOverTimeArrayLength();
	
}
