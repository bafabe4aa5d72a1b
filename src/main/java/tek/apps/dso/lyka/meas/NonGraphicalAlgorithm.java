package tek.apps.dso.lyka.meas;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface;
import tek.apps.dso.lyka.utils.Statistics;
import tek.util.SaveRecallObject;

/**
 * The NonGraphicalAlgorithm class must be extended whenever a new algorithm
 * is to be added to the Lyka Framework. It holds the limits and statistics
 * of a measurement and saves and recalls its settings.
 */
public abstract class NonGraphicalAlgorithm extends LykaAlgorithm implements MeasConfigureLimitsInterface, LykaNonGraphicalAlgorithmInterface, SaveRecallObject {

	/**    
     * <code>statistics</code> aStatistics object
     */
    protected Statistics statistics = null;
	
	/** 
	 * <code>statisticsForBitInfo</code> aStatistics objects for bit rate and bit width
     */
	protected Statistics statisticsForBitInfo = null;
	
    /** 
	 * <code>minValue</code> min value of the measurement
     */
    private double minValue;

    /**
	 * <code>maxValue</code> max value of the measurement
     */
    private double maxValue;
    
    /**
     * default minValue of the measurement
     */
    private float defaultMinValue;
    
    /**
     * default maxValue of the measurement
     */
    private float defaultMaxValue;

    /**
     * 
     * Low Speed Lower Limit Double Value.
     * 
     */
    protected double LSLower;
    
    /**
     * 
     * Low Speed Upper Limit Double Value.
     * 
     */
    protected double LSUpper;
    
    /**
     * 
     * Low Speed Waiver Lower Limit Double Value.
     * 
     */
    protected double LSWaiverLower;
    
    /**
     * 
     * Low Speed Waiver Upper Limit Double Value.
     * 
     */
    protected double LSWaiverUpper;
    
    /**
     * 
     * Full Speed Lower Limit Double Value.
     * 
     */
    protected double FSLower;
    
    /**
     * 
     * Full Speed Upper Limit Double Value.
     * 
     */
    protected double FSUpper;
    
    /**
     * 
     * Full Speed Waiver Lower Limit Double Value.
     * 
     */
    protected double FSWaiverLower;
    
    /**
     * 
     * Full Speed Waiver Upper Limit Double Value.
     * 
     */
    protected double FSWaiverUpper;
    
    /**
     * 
     * High Speed Lower Limit Double Value.
     * 
     */
    protected double HSLower;
    
    /**
     * 
     * High Speed Upper Limit Double Value.
     * 
     */
    protected double HSUpper;
    
    /**
     * 
     * High Speed Waiver Lower Limit Double Value.
     * 
     */
    protected double HSWaiverLower;
    
    /**
     * 
     * High Speed Waiver Upper Limit Double Value.
     * 
     */
    protected double HSWaiverUpper;
    
    /**
     * 
     * Low Speed Min.
     * 
     */
    protected double LSMin = LSLower;
    
    /**
     * 
     * Low Speed Max.
     * 
     */
    protected double LSMax = LSUpper;
    
    /**
     * 
     * Full Speed Min.
     * 
     */
    protected double FSMin = FSLower;
    
    /**
     * 
     * Full Speed Max.
     * 
     */
    protected double FSMax = FSUpper;
    
    /**
     * 
     * High Speed Min.
     * 
     */
    protected double HSMin = HSLower;
    
    /**
     * 
     * High Speed Max.
     * 
     */
    protected double HSMax = HSUpper;
    
    /**
     * 
     * Inrush Level.
     * 
     */
    protected double InrushLevel;
    
    /**
     * 
     * Compliant Capacitance.
     * 
     */
    protected double CompliantCapacitance;
    
    /**
     * 
     * Waiver Capacitance.
     * 
     */
    protected double WaiverCapacitance;    
   
    /**
     * chirpResults 
     */
    protected Vector chirpResults = null;
    
    /**
     * packetParamResults 
     */
    protected Vector packetParamResults = null;  
    
    /** 
     * default settingString
     * return String 
     */
    public String defaultSettingString(){
    	StringBuffer defaultString = new StringBuffer();
    	
    	// The section header "[name]" is what recallFromReader looks for to claim these settings.
    	defaultString.append("[").append(getName()).append("]").append("\r\n");
    	
    	// Chirp Test stores its configuration instead of numeric limits. The entry order matches
    	// the order recallFromReader reads them back.
    	if(getName().equals("Chirp Test")){
    		
    		defaultString.append("Chirp DUT Type=").append("Host").append("\r\n");

    		defaultString.append("Chirp Measurement Type=").append("EL_33,EL_34").append("\r\n");
 
    		defaultString.append("Chirp Selected DPlus Source Type=").append("Ch1").append("\r\n");
 
    		defaultString.append("Chirp Selected DMius Source Type=").append("Ch2").append("\r\n").append("\r\n");
    		
    	}else{
    		// The limits written are those for the signal speed selected at the time of the call.
    		defaultString.append("Minimum Value=").append(getLower()).append("\r\n");
    		
    		defaultString.append("Maximum Value=").append(getUpper()).append("\r\n").append("\r\n");
    	}
    	return defaultString.toString();
    };
    
    /**
     * Used to report results of Chirp Measurement.
     * 		
     * @return the chirpResults
     */
    public Vector getChirpResults() {
        return chirpResults;
    }
    
    /**
     * Used to report results of Packet Parameters Measurement
     * 		
     * @return the packetParamResults
     */
    public Vector getPacketParameterResults() {
        return packetParamResults;
    }
    
    /**
     * get default maximum value Method.
     * 
     * @return default max value
     */
    public float getDefaultMaximum() {
        return defaultMaxValue;
    }

    /**
     * get default minimum value Method.
     * 
     * @return default min value
     */
    public float getDefaultMinimum() {
        return defaultMinValue;
    }

    /**
     * get lower limit Method.
     * 
     * @return Returns the lower limit for the current signal speed.
     */
    public double getLower() {
    	// The speed name must match one of the three strings exactly. Any other value yields 0.
    	if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")) {
    		return LSLower;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")) {
    		return FSLower;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
    		return HSLower;
    	}
    	return 0;
    }

    /**
     * get maximum value Method.
     * 
     * @return the max value.
     * 
     * @see tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface#getMaximum()
     */
    public double getMaximum() {
    	// The speed is fetched once and reused for every comparison.
    	String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();

    	if(temp.equals("Low Speed")) {
    		return LSMax;
    	}
    	else if(temp.equals("Full Speed")) {
    		return FSMax;
    	}
    	else if(temp.equals("High Speed")) {
    		return HSMax;
    	}
    	return 0;
    }

    /**
     * get minimum value Method.
     * 
     * @return the min value.
     * 
     * @see tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface#getMinimum()
     */
    public double getMinimum() {
    	String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();

    	if(temp.equals("Low Speed")) {
    		return LSMin;
    	}
    	else if(temp.equals("Full Speed")) {
    		return FSMin;
    	}
    	else if(temp.equals("High Speed")) {
    		return HSMin;
    	}
    	return 0;
    }
    
    /**
     * get Statistics
     * 
     * @return null
     */
    public Statistics getStatistics() {
    	// Always returns null here, whatever the statistics field holds.
    	return null;
    }

    /**
     * get statistics For BitInfo
     * 
     * @return the statisticsForBitInfo (with values updated/not).
     */
    public Statistics getStatisticsForBitInfo() {
    	return statisticsForBitInfo;
    }

    /**
     * get upper limit Method.
     * 
     * @return Returns the upper limit for the current signal speed.
     */
    public double getUpper() {
    	if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")) {
    		return LSUpper;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")) {
    		return FSUpper;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
    		return HSUpper;
    	}
    	return 0;
    }
    
    /**
     * get waiver lower limit Method.
     * 
     * @return Returns the waiver lower limit for the current signal speed.
     */
    public double getWaiverLower() {
    	if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")) {
    		return LSWaiverLower;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")) {
    		return FSWaiverLower;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
    		return HSWaiverLower;
    	}
    	return 0;
    }
    
    /**
     * get waiver upper limit Method.
     * 
     * @return Returns the waiver upper limit for the current signal speed.
     */
    public double getWaiverUpper() {
    	if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Low Speed")) {
    		return LSWaiverUpper;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("Full Speed")) {
    		return FSWaiverUpper;
    	}
    	else if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
    		return HSWaiverUpper;
    	}
    	return 0;
    }
    
    /**
     * maxMeasurement Method.
     * @param measurementArray double Array containing values of the measurement
     * @param measurementArraylength int containing length of the array
     */
    public void maxMeasurement(double[] measurementArray, int measurementArraylength){
      	// An empty array reports a maximum of 0 rather than leaving the old value.
      	double tmpMax = 0;

    	if (measurementArraylength != 0) {
    		tmpMax = measurementArray[0];
    		for (int i = 1; i < measurementArraylength; i++) {
    			if (tmpMax < measurementArray[i]) {
    				tmpMax = measurementArray[i];
    			}
    		}
    	}
    	statistics.setMax(tmpMax);
    }
    
    /**
     * meanMeasurement Method.
     * @param measurementArray double Array containing values of the measurement
     * @param measurementArraylength int containing length of the array
     */
    public void meanMeasurement(double[] measurementArray, int measurementArraylength) {
    	// The sum runs over the first measurementArraylength entries only. A length of 0 gives a
    	// mean of 0.
    	double tempValue = 0;
    	double mean = 0;
    	for (int i = 0; i < measurementArraylength; i++) {
    		tempValue = tempValue + measurementArray[i];
    	}
    	if (measurementArraylength != 0) {
    		mean = tempValue / measurementArraylength;
    	}
    	statistics.setMean(mean);
    }
    
    /**
     * minMeasurement Method.
     * @param measurementArray double Array containing values of the measurement
     * @param measurementArraylength int containing length of the array
     */    
	public void minMeasurement(double[] measurementArray, int measurementArraylength) {
		// An empty array reports a minimum of 0.
		double tmpMin = 0;
		if (measurementArraylength != 0) {
			tmpMin = measurementArray[0];
			for (int i = 1; i < measurementArraylength; i++) {
				if (tmpMin > measurementArray[i]) {
					tmpMin = measurementArray[i];
				}
			}
		}
		statistics.setMin(tmpMin);
	}
	
	/**
     * pkpkMeasurement Method.    
     */ 
    public void pkpkMeasurement() {
    	double tmpPkpk = 0;
		// Reads the max and min already stored in statistics, so maxMeasurement and minMeasurement
		// must run first. For a max of 5 and a min of 2 the peak-to-peak is 3.
		tmpPkpk = statistics.getMax() - statistics.getMin();
		statistics.setPkpk(tmpPkpk);
    }
    
    /**
     * populationMeasurement Method.
     * @param measurementArraylength int containing length of the array
     */ 
    public void populationMeasurement(int measurementArraylength) {
    	// Stores the count the caller passes, not the array's own length.
    	statistics.setPopulation(measurementArraylength);
    }
    
    /**
     * Recalls the Chirp settings or the Maximum and Minimum Values from the BufferedReader.
     * @param aReader saved BufferedReader from where the data is to be extracted
     */
    public void recallFromReader(BufferedReader aReader) {
        int index = 0;
        LykaApp myApplication = LykaApp.getApplication();

        LykaApp.getApplication().getSaveRecallDispatcher();
        try {
            // The mark lets the reader be rewound when the next section is not for this algorithm.
            // Reading more than 500 characters past it before reset invalidates the mark.
            aReader.mark(500);
        } catch (IOException e) {
            System.err.println(
                "Failed to mark Reader in recallFromReader::ReportGenerator \n");
            return;
        }

        String aLine;

        try {
            // If the read fails, an empty line is used, and it cannot contain the section header.
            aLine = aReader.readLine();
        } catch (IOException e) {
            aLine = "";
        }

        // The header searched for is "[name]", the same form written by saveToStream and
        // defaultSettingString.
        index = aLine.indexOf(String.valueOf(String.valueOf(new StringBuffer(
                            "[").append(getName()).append("]"))));
        if (-1 == index) { // -1 is failure of indexOf()
            //it is not the settings for this algorithm
            //reset the Reader back
            try {
                aReader.reset();
            } catch (IOException e) {
                System.out.println(
                    "recallFromReader::ReportGenerator failed to reset Reader \n");
            }
        } else { //this is the settings for this algorithm
        	
        	if(getName().equals("Chirp Test")){   
        		String tempValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
        		// A value the dispatcher reports as "invalid" falls back to Host. Any other value
        		// except "Host" is stored as Device.
        		if(tempValue.equals("invalid"))
        			tempValue = "Host";
        		
        		if(tempValue.equals("Host")){
        			myApplication.getChirpConfigurationInterface().setDUTType(tempValue);
        		} else{
        			myApplication.getChirpConfigurationInterface().setDUTType("Device");
        		}
        		
        		tempValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
        		// The measurement type goes to the host or device slot according to the DUT type
        		// set just above, so this read must follow setDUTType.
        		if(myApplication.getChirpConfigurationInterface().getDUTType().equals("Host")){
        			myApplication.getChirpConfigurationInterface().setHostTestType(tempValue);
        		} else{
        			myApplication.getChirpConfigurationInterface().setDeviceTestType(tempValue);
        		}
        		
        		tempValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
        		// An unreadable D+ source falls back to Ch1.
        		if(tempValue.equals("invalid"))
        			tempValue = "Ch1";
        		myApplication.getChirpConfigurationInterface().setDPlusSource(tempValue);
        		
        		tempValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
        		// An unreadable D- source also falls back to Ch1.
        		if(tempValue.equals("invalid"))
        			tempValue = "Ch1";
        		myApplication.getChirpConfigurationInterface().setDMinusSource(tempValue);
        		
        	} else{
	            float aValue = (float) LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
	            setMinimum(aValue);
	
	            aValue = (float) LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
	            setMaximum(aValue);
        	}

            try {
                // Consumes the blank line that ends each saved section, so the next algorithm's
                // recall starts at its own header.
                aReader.readLine();
            } catch (IOException e) {
            }
        }
    }

    /**
     * reset() Method.
     */
    public void reset() {
    	// Clears every statistic and the unit so that results from an earlier run are not
    	// reported.
    	statistics.setMin(0);
    	statistics.setMax(0);
    	statistics.setMean(0);
    	statistics.setPkpk(0);
    	statistics.setRms(0);
    	statistics.setStdDev(0);
    	statistics.setPopulation(0);
    	statistics.setUnit("");
    }
    
    /**
     * Sets all Statistical parameters, Spec values, Waiver Values to default
     *  
     */
    public abstract void resetAll();
    
    /**
     * rmsMeasurement Method.
     * @param measurementArray double Array containing values of the measurement
     * @param measurementArraylength int containing length of the array
     */ 
    public void rmsMeasurement(double[] measurementArray, int measurementArraylength) {
    	double sqrSum = 0;
    	double sqrMean = 0;
    	for (int i = 0; i < measurementArraylength; i++) {
    		sqrSum = sqrSum + measurementArray[i] * measurementArray[i];
    	}
    	// Root of the mean square. For 3 and 4: the sum of squares is 25, divided by 2 gives 12.5,
    	// and the root is about 3.54.
    	sqrMean = sqrSum / measurementArraylength;
    	statistics.setRms(Math.sqrt(sqrMean));
    }
    
    /**
     * Saves the Chirp settings or the Minimum and Maximum Values to the DataOutputStream.
     * @param aStream The stream to which the data has to be written
     */    
    public void saveToStream(DataOutputStream aStream) {
        StringBuffer stateInfo = new StringBuffer();
        LykaApp myApplication = LykaApp.getApplication();
        
    	// Same header and layout as defaultSettingString, so saved and default settings are read
    	// back the same way.
    	stateInfo.append("[").append(getName()).append("]").append("\r\n");
    	
    	if(getName().equals("Chirp Test")){
    		// The DUT type is written first because recall decides from it whether the next entry
    		// is a host or a device test type.
    		stateInfo.append("Chirp DUT Type=").append(myApplication.getChirpConfigurationInterface().getDUTType()).append("\r\n");
    		if(myApplication.getChirpConfigurationInterface().getDUTType().equals("Host")){
    			stateInfo.append("Chirp Measurement Type=").append(myApplication.getChirpConfigurationInterface().getHostTestType()).append("\r\n");    			
    		} else{
    			stateInfo.append("Chirp Measurement Type=").append(myApplication.getChirpConfigurationInterface().getDeviceTestType()).append("\r\n");
    		}
    		stateInfo.append("Chirp Selected DPlus Source Type=").append(myApplication.getChirpConfigurationInterface().getDPlusSource()).append("\r\n");
    		stateInfo.append("Chirp Selected DMius Source Type=").append(myApplication.getChirpConfigurationInterface().getDMinusSource()).append("\r\n").append("\r\n");
    	} else{
    		stateInfo.append("Minimum Value=").append(getMinimum()).append("\r\n");
    		stateInfo.append("Maximum Value=").append(getMaximum()).append("\r\n").append("\r\n");
    	}
        
        try {
            // writeBytes keeps only the low byte of each character, so the text is written as
            // single-byte characters.
            aStream.writeBytes(stateInfo.toString());
        } catch (IOException e) {
            System.err.println(
                "IOException in saveToStream(): Failed to write bytes");
        }
    }
    
    /**
     * Set Default Maximum value Method.
     * 
     * @param value value to be set for the default max limit
     */
    protected void setDefaultMaxValue(float value) {
        defaultMaxValue = value;
    }

    /**
     * Set Default Minimum value Method.
     * 
     * @param value value to be set for the default min limit
     */
    protected void setDefaultMinValue(float value) {
        defaultMinValue = value;
    }
    /**
     * set maximum Method.
     * 
     * @param value value to be set for the max limit
     * 
     * @see tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface#setMaximum(double)
     */
    public void setMaximum(double value) {
    	// The old value is captured before it is overwritten so listeners receive both the old and
    	// the new value.
    	Double dob = new Double(maxValue);
        maxValue = value;
        firePropertyChange("Max Value", dob, new Double(value));
        
        // The value is also stored in the slot for the selected speed. With an unrecognised speed
        // only maxValue changes.
        String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    	
	    if(temp.equals("Low Speed")) {
	    	LSMax = value;
	    }
	    else if(temp.equals("Full Speed")) {
	    	FSMax = value;
	    }  
	    else if(temp.equals("High Speed")) {
	    	HSMax = value;
	    }
    }

    /**
     * set minimum Method.
     * 
     * @param value value to be set for the min limit
     * 
     * @see tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface#setMinimum(double)
     */
    public void setMinimum(double value) {
    	// The old value is captured before it is overwritten for the change event.
    	Double dob = new Double(minValue);
        minValue = value;
        firePropertyChange("Min Value", dob, new Double(value));
        // The value is also stored in the slot for the selected speed. With an unrecognised speed
        // only minValue changes.
        String temp = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
    	
	    if(temp.equals("Low Speed")) {
	    	LSMin = value;
	    }
	    else if(temp.equals("Full Speed")) {
	    	FSMin = value;
	    }  
	    else if(temp.equals("High Speed")) {
	    	HSMin = value;
	    }        
    }
    
    /**
     * standardDeaviationMeasurement Method.
     * @param measurementArray double Array containing values of the measurement
     * @param measurementArraylength int containing length of the array
     */
	public void standardDeaviationMeasurement(double[] measurementArray, int measurementArraylength) {
		double tmpStd = 0;
		double sqrSum = 0;
		// With zero or one sample the n - 1 divisor would be zero or the spread undefined, so the
		// deviation is reported as 0.
		if (measurementArraylength == 0 || 1 == measurementArraylength) {
			statistics.setStdDev(0);
		} else {
			for (int i = 0; i < measurementArraylength; i++) {
				sqrSum = sqrSum + measurementArray[i] * measurementArray[i];
			}
			// Sample variance computed as (sum of squares - n * mean^2) / (n - 1), using the mean
			// already stored in statistics, so meanMeasurement must run on the same data first.
			// For 1, 2, 3: sum of squares 14, mean 2, (14 - 3*4) / 2 = 1, so the deviation is 1.
			tmpStd = (sqrSum - measurementArraylength * statistics.getMean() * statistics.getMean())
					/ (measurementArraylength - 1);
			statistics.setStdDev(Math.sqrt(tmpStd));
		}
	}
}
