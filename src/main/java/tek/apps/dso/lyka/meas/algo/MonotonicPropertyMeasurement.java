/*
 * Checks that the rising and falling edges of the differential waveform do not reverse direction,
 * counting each reversal deeper than MonotonicityConstants.MAX_HYST as a violation. execute runs a
 * fixed order of steps: read the vertical offset and scale, get the peak-to-peak span between the
 * second crossover and an end index, derive the low and high reference levels, walk the edges
 * counting violations, then record the count. Fields such as minData, maxData, length and the
 * reference levels carry results from one step to the next, so the steps must run in that order.
 * The private constructor means the one instance is reached through getMeasurement.
 */
package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * The Monotonicity measurement on the signal quality data.
 */
public class MonotonicPropertyMeasurement extends NonGraphicalAlgorithm {

	/** 
	 * An instance of  <code>MonotonicPropertyMeasurement</code>  
	 */
	private static MonotonicPropertyMeasurement thisMeasurement = null;		
	/** 
	 * An instance of  <code>CrossOverMeasurementInterface</code>  
	 */
	private CrossOverMeasurementInterface cross = null;
	/** 
	 * High Edge State  
	 */
	public byte highEdgeState = 0;
	/** 
	 * Low Edge State  
	 */
	public byte lowEdgeState = 0;
	/** 
	 *  PK - PK Voltage
	 */
	public int PkpkVoltage=0;
	/** 
	 * Low Reference Level
	 */  
	public double LowRefLevel = 0.0;
	/** 
	 * High Reference Level
	 */
	public double HighRefLevel = 0.0;
	/** 
	 * Refrence Level
	 */
	public int RefLevel = 0;
	/*
	 * Edge State
	 */
	public int EdgeState = 0;
	/**
	 * Monotonic violations counter
	 */
	private int monotonicViolationCounter = 0;
	/**
	 * End index of the data to be measured.
	 */
	private int length = 0;
	/**
	 * Maximum Data.
	 */
	private int maxData = 0;
	/**
	 * MinimumData.
	 */
	private int minData = 0;
	/**
	 * Vertical offset value.
	 */
	double vertOffset = 0.0;
	/**
	 * Vertical scale value.
	 */
	double vertScale = 0.0;

	/**
	 * Private Default Constructor.
	 */
	private MonotonicPropertyMeasurement(){
		// The crossover times from this object give the start index in getStartPoint and the end
		// index in calculatePkPk.
		cross = CrossOverMeasurement.getMeasurement();

		this.setName("Monotonic Property");
		statistics = new Statistics();
        statistics.setMeasName(this.getName());

	}
	/**
	 * The span is in raw sample units. The end index is the smaller of the PIM start-of-EOP index
	 * and the index of the last crossover; if that smaller value is zero or negative, the whole
	 * record is used. For example, a start-of-EOP index of 900 and a last crossover at 1200 give
	 * an end of 900, while -1 and 1200 give the full length.
	 */
	public void calculatePkPk(){
		int index=0;
		int eopIndex=-1;


		short[] diffData = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData();
		int waveformLength=LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData().length;
		int newPkpkVoltage=0;
		int startEopIndex = LykaApp.getApplication().getPIMToAlgoInterface().getStartEOP();
		double lastCross=cross.getCrossOverTimeArray()[cross.getCrossOverTimeArrayLength()-1];
		double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();
		double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale(); 
		// The cast truncates toward zero. With offset 0, scale 2 ns and a last crossover at 2401
		// ns, the index is 1200.
		eopIndex=(int)((lastCross-horzOffset)/horzScale);


		int tmp=0;
		if(startEopIndex<eopIndex)
			tmp=startEopIndex;
		else
			tmp=eopIndex;
		int lastData=0;
		if(tmp>0)
		lastData=tmp;
		else
			lastData=waveformLength;
		
		setLength(lastData);
		// The minimum and maximum are seeded from sample 0, not from the start point, so sample 0
		// can still widen the span.
		minData=maxData=(int)diffData[0];

		for(index=getStartPoint();index<lastData;index++){

			if(minData>diffData[index])
				minData=(int)diffData[index];
			if(maxData<diffData[index]){
				maxData=(int)diffData[index];
			}
		}

		newPkpkVoltage = maxData-minData;
		setPkpkVoltage(newPkpkVoltage);
	}
	/**
	 * This needs calculatePkPk first, and for High Speed it also needs the vertical values from
	 * initializeMonotonicValues. Example: min -400, max 400, span 800, lower 10 and upper 90 give
	 * a low level of -400+80 = -320 and a high level of 400-80 = 320.
	 */
	public void calculateReflevel(){
		double lower = LykaApp.getApplication().getSICConfigurationInterface().getMonotonicLower();
		double upper = LykaApp.getApplication().getSICConfigurationInterface().getMonotonicUpper(); 

		double up = (double)((((double)getPkpkVoltage())*lower)/100);
		
		double down =(double)((((double)getPkpkVoltage())* (100 - upper))/100);
		String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();		
		// High Speed uses fixed levels of plus and minus 0.3 V instead of the percentage levels,
		// converted to raw sample values like the data they are compared with.
		if(speed.equals("High Speed")){
			HighRefLevel = (0.3 + vertOffset) / vertScale;
			LowRefLevel = (- 0.3 + vertOffset) / vertScale;
		}
		else{
			HighRefLevel = (double)(maxData - down);
			LowRefLevel = (double)(minData +up);
		}
	}
	/**
	 * A pass or fail verdict is written only for High Speed; at other speeds the earlier verdict
	 * is left as it was.
	 */
	public void calculateStatistics() {
		populationMeasurement(monotonicViolationCounter);

		String speed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
		if(speed.equals("High Speed")){
			if(monotonicViolationCounter > 0){
				this.statistics.setPassFailStatistics("Fail");
			}
			else{
				this.statistics.setPassFailStatistics("Pass");
			}

		}
	}

	/**
	 * Executes the monotonicity measurement.
	 */
	public void execute() {
		initializeMonotonicValues();
		calculatePkPk();
		calculateReflevel();
		measureMonotonic();
	   calculateStatistics();
	}

	public int getEdgeState() {
		return EdgeState;
	}

	public byte getHighEdgeState() {
		return highEdgeState;
	}

	public int getLength() {
		return length;
	}

	public byte getLowEdgeState() {
		return lowEdgeState;
	}
	/**
	 * The instance is created on the first call, and every later call returns that same instance.
	 */
	public static MonotonicPropertyMeasurement getMeasurement(){
		if(thisMeasurement==null)
			thisMeasurement = new MonotonicPropertyMeasurement(); 
		return thisMeasurement;
	}

	public int getPkpkVoltage() {
		return PkpkVoltage;
	}

	/**
	 * Unlike the end index, this index is rounded to the nearest sample. It is taken from the
	 * second crossover time, element 1.
	 */
	public int getStartPoint() {
		int startpoint=0;
		double start=cross.getCrossOverTimeArray()[1];
		double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();
	    double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();

	    double index=(start-horzOffset)/horzScale;
	    startpoint=(int)Math.round(index);		
		return startpoint;
	}

	public Statistics getStatistics() {
		return statistics;
	}

    public void initializeMonotonicValues(){
  	  // LOW_TO_HIGH is only a default; measureMonotonic replaces it from the averaged slope at the
  	  // start point.
  	  this.setEdgeState(MonotonicityConstants.LOW_TO_HIGH);
  	vertOffset=LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalOffset();
  	vertScale=LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalScale();
     }

	/**
	 * This is a two-state walk. On a rising edge, a sample lying strictly between the reference
	 * levels starts a scan up to the high level. Each drop along the way is followed to its lowest
	 * point, and its depth times vertScale is compared with MAX_HYST. The falling edge is handled
	 * as a mirror image, and after each edge the state flips to the opposite direction.
	 */
	public void measureMonotonic(){
	

		boolean edgeFoundLow=false;
		boolean edgeFoundHigh=false;
		
		double edgeTime=0;
		short[] diffData = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData();
		
		int i=getStartPoint();
		double stCrossPoint=cross.getCrossOverTimeArray()[1];
		double avFirstPoint;
		double avSecondPoint;
		// Compare averaged neighbouring samples to find the direction of the first edge
		avFirstPoint = (double)(diffData[i-1]+diffData[i]+diffData[i+1])/3;
		// For example, samples 10, 12, 15 and 18 at i-1 to i+2 average 12.33 and 15, so the first
		// edge is taken as rising.
		avSecondPoint = (double)(diffData[i]+diffData[i+1]+diffData[i+2])/3;
			      if( avFirstPoint < avSecondPoint)
			    	       setEdgeState(MonotonicityConstants.LOW_TO_HIGH);
			        else
				       setEdgeState(MonotonicityConstants.HIGH_TO_LOW);
			     
		for(;i<getLength();i++){
			
			if(MonotonicityConstants.LOW_TO_HIGH==getEdgeState()){
				
				if(diffData[i]>LowRefLevel&&diffData[i]<HighRefLevel){
													
					// The post-increment tests sample i and then advances. Inside the loop,
					// diffData[i] is the next sample and diffData[i-1] is the one just tested.
					while((diffData[i++]<=HighRefLevel)&&i<getLength()){
						if(diffData[i]<diffData[i-1]){
							int startFalling=i-1;
							int minD=i;
							double voltDifference;
							// The dip goes on while samples stay below its starting sample. For
							// example, a start of 300 followed by 290, 280, 295 and 305 gives a
							// lowest point of 280 and a depth of 20. With vertScale 0.001 that is
							// 0.02, which is above 0.01 and counts as a violation.
							for(;diffData[startFalling]>diffData[i]&&i<getLength()-1;i++)
							{
							if(diffData[minD]>diffData[i])
									minD=i;							
							}
							int stopFalling=minD;
							voltDifference=Math.abs(((double)diffData[startFalling]-(double)diffData[stopFalling])*vertScale);
							if(voltDifference>MonotonicityConstants.MAX_HYST){
								monotonicViolationCounter++;
							}
						
						}

					}
					// After the flip, the next in-band sample is checked as a falling edge.
					setEdgeState(MonotonicityConstants.HIGH_TO_LOW);

				}
				
			}
			else if(MonotonicityConstants.HIGH_TO_LOW==getEdgeState()){
		        			        		
				if(diffData[i]>LowRefLevel&&diffData[i]<HighRefLevel){
					
				while((diffData[i++]>=LowRefLevel)&&i<getLength()){
				if(diffData[i]>diffData[i-1]){
						int startRising=i-1;
						int maxD=i;
						double voltRiseDifference;
						// Like the falling case, this inner loop stops at the last sample,
						// getLength()-1.
						for(;diffData[startRising]<diffData[i]&&i<getLength()-1;i++){
							if(diffData[maxD]<diffData[i])
							maxD=i;
								
						}
						int stopRising=maxD;
						voltRiseDifference=Math.abs(((diffData[stopRising]-diffData[startRising]))*vertScale);
						if(voltRiseDifference>MonotonicityConstants.MAX_HYST){
							monotonicViolationCounter++;
						}

					}

				}

					setEdgeState(MonotonicityConstants.LOW_TO_HIGH);
				}
		
			}

		}
			
	}
	
	public void resetAll() {
		// Only the counter is cleared here; the other fields are recomputed on each execute.
		monotonicViolationCounter = 0;		
	}

	public void setEdgeState(int newEdgeState) {
		EdgeState = newEdgeState;
	}
	
	public void setHighEdgeState(byte newHighEdgeState) {
		highEdgeState = newHighEdgeState;
	}

	public void setLength(int newLength) {
		length = newLength;
	}

	public void setLowEdgeState(byte newLowEdgeState) {
		lowEdgeState = newLowEdgeState;
	}
	
	public void setPkpkVoltage(int newPkpkVoltage) {
		PkpkVoltage = newPkpkVoltage;
	}
}
