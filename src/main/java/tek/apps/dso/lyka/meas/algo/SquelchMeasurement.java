package tek.apps.dso.lyka.meas.algo;

import java.util.Vector;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SquelchMeasurementInterface;
import tek.apps.dso.lyka.interfaces.SquelchMeasurementToReport;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.ui.ReceiverSensitivityTestProcedure;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.NumberToScientificFormatter;

/************************************************************************************************
 * Name of the Class :  SquelchMeasurement
 * Path              :  tek.apps.dso.lyka.meas.algo	
 * Role              :  This class is used for SquelchMeasurement measurement.
 *		        It is a subclass of NonGraphicalAlgorithm .
 ***********************************************************************************************/

public class SquelchMeasurement extends NonGraphicalAlgorithm implements SquelchMeasurementInterface, SquelchMeasurementToReport {
	/**
	 * Lazily created single instance, returned by getMeasurement.
	 */
	private static SquelchMeasurement	squelchMeasurement		= null;
	CursorSystemInterface				aCursorProxy			= null;
	NumberToScientificFormatter			formatter				= null;
	private Statistics					squelchStatistics		= null;
	private Statistics					rsStatistics 			= null;
	/**
	 * Separate statistics objects for the three sub-results. setOverallResult publishes them in
	 * the order receiver, squelch, EL_18.
	 */
	private Statistics					eL_18_Statistics		= null;

	private double						squelchPositiveLevel	= 0.0D;
	private double						squelchNegativeLevel	= 0.0D;
	private double						receiverPositiveLevel	= 0.0D;
	private double						receiverNegativeLevel	= 0.0D;
	private double 						eL_18_Level				= 0.0D;
	
	private String						squelchRemarks			= null;
	private String						receiverRemarks			= null;
	private String 						eL_18_Remarks			= null;

	/**
	 * The pass/fail states use 0 for pass and 1 for fail.
	 */
	private int							squelchPassFailState	= 0;
	private int							receiverPassFailState	= 0;
	private int 						eL_18_PassFailState		= 0; 
	private int							overallPassFailState	= 0;

	private String						overallRemarks			= "";
	
	/**
	 * Holds the three sub-result statistics for reporting. It is filled by setOverallResult and
	 * emptied by resetAll.
	 */
	Vector 								vStat 					=   null;
	private String 						overallPassFail			= "";

	/*********************************************************************************************
	 * Constructor of the class
	 **********************************************************************************************/
	private SquelchMeasurement() {
		setName("Receiver Sensitivity");

		statistics = new Statistics();		
		statistics.setMeasName(getName());
		// The cursor proxy and formatter are obtained here, so the peak getters and state
		// calculations depend on construction having completed.
		initialize();
	}
	
	/**
	 * Only states 0 and 1 are recognised. Any other value leaves the previous EL_18 state and
	 * remarks unchanged, but still sets the spec text.
	 */
	private void calculateEL_18_State(int state){

		if(state==0){
			eL_18_Remarks = "Status                            : Pass \n"+"USB 2.0 Specification  : Device should respond with\n" +
			                "                                        min 12 bit SYNC field";
			
			eL_18_PassFailState = 0;
			
			eL_18_Statistics.setPassFailStatistics("Pass");
		}
		
		else if(state==1){
			eL_18_Remarks = "Status                            : Fail \n"+"USB 2.0 Specification  : Device should respond with\n" +
						    "                                        min 12 bit SYNC field";
			
			eL_18_PassFailState = 1;
			
			eL_18_Statistics.setPassFailStatistics("Fail");
		}
		
		eL_18_Statistics.setSpecsLimits("Device should respond with\n" + " minimum 12 bit SYNC field");
		eL_18_Statistics.setRemarks("USB 2.0 Specification    : Device should respond with\n"+" minimum 12 bit SYNC field");
	}
	
	/**********************************************************************************************
	 * Function Name : calculateOverallPassFailState
	 * Function Type : void
	 * parameters    : none
	 * return        : none
	 * 
	 * Function This function calculates the (overall) pass/fail status 
	 * and Overall Remarks of the Squelch measurement depending on the
	 * individual Pass/Fail state values.
	 ***********************************************************************************************/
	private void calculateOverallPassfailState() {
		
		 // The smaller receiver peak is compared against the larger squelch peak. The two must lie
		 // within 0.05 V (50 mV) for an overall pass.
		 double minReceiverLevel = (receiverPositiveLevel >= receiverNegativeLevel
				 						? receiverNegativeLevel
				 						: receiverPositiveLevel);
		 double maxSquelchLevel = (squelchPositiveLevel >= squelchNegativeLevel
                                 ? squelchPositiveLevel
                                 : squelchNegativeLevel);
		 // If the squelch and receiver tests pass but the EL_18 state is neither 0 nor 1, none of
		 // the inner branches assign. The status then stays the literal string "null".
		 String passfailSate = "null";
		if ((squelchPassFailState == 0) && (receiverPassFailState == 0)
				&& (Math.abs(minReceiverLevel - maxSquelchLevel) <= 0.05)) {
				// Inside this branch, squelch, receiver and the 50 mV gap all passed, so the EL_18
				// result alone decides the outcome.
				if(eL_18_PassFailState==0)
				{
				overallRemarks = " Device has passed all the tests";
				overallPassFailState = 0;
				passfailSate = "Pass";
				}	
				if(eL_18_PassFailState==1)
				{
					overallRemarks = "Device has failed the EL_18 test";
					overallPassFailState = 1;
					passfailSate = "Fail";
				}	
		} else if ((squelchPassFailState == 0) && (receiverPassFailState == 0)
				&& (Math.abs(minReceiverLevel - maxSquelchLevel) > 0.05)) {
			if(eL_18_PassFailState==0)
			{
				overallRemarks = "Device has failed because the difference \n" + " of stop and start response is more than 50mV";
				overallPassFailState = 1;
				passfailSate = "Fail";
			}
			if(eL_18_PassFailState==1)
			{
				overallRemarks = "Device has failed EL_18 test and the difference \n" + "  of stop and start response is more than 50mV";
				overallPassFailState = 1;
				passfailSate = "Fail";
			}
		} else if ((squelchPassFailState == 1) && (receiverPassFailState == 0)) {
			
				overallRemarks = "Device has faied the squelch test";
				overallPassFailState = 1;
				passfailSate = "Fail";
			
		} else if ((receiverPassFailState == 1) && (squelchPassFailState == 0)) {
			
				overallRemarks = "Device has failed the receiver sensitivity test";
				overallPassFailState = 1;
				passfailSate = "Fail";
		
		} else if ((receiverPassFailState == 1) &&(squelchPassFailState==1)&&(eL_18_PassFailState==0)){
			
				overallRemarks = " Device has passed EL_18 test but has failed \n the Receiver Sensitivity and Squelch tests";
				overallPassFailState = 1;
				passfailSate = "Fail";
		} else {
				overallRemarks = "Device has failed all the tests";
				overallPassFailState = 1;
				passfailSate = "Fail";
		}

		overallPassFail = passfailSate;
		statistics.setRemarks(overallRemarks);
		statistics.setPassFailStatistics(passfailSate);
		// Every call appends the three statistics to vStat and fires a property change. Repeated
		// calls without resetAll therefore add duplicate entries.
		this.setOverallResult();
	}

	/**********************************************************************************************
	 * Function Name : calculateRSState
	 * Function Type : void
	 * parameters    : none
	 * return        : none
	 * 
	 * Function This function calculates results for receiver sensitivity 
	 * measurement,the corresponding Statistics and Remarks value's for 
	 * receiver sensitivity depending on the USB 2.0 specification and USB-IF waiver.
	 ***********************************************************************************************/
	private void calculateRSState() {
		// Passes when both receiver peaks are at most 0.2 V, which is the 200 mV waiver level
		// rather than the 150 mV specification value.
		if (receiverPositiveLevel <= 0.2D && receiverNegativeLevel <= 0.2D) {
			
			receiverRemarks = "Status                              : Pass \n" +
						      "RS Positive Peak             : " + formatter.stringForValue(receiverPositiveLevel) + "V" +
					          "\nRS Negative Peak           : " + formatter.stringForValue(receiverNegativeLevel) + "V" + 
					          "\nUSB 2.0 Specification    : Must receive <= 150mV" + 
					          "\nUSB-IF waiver                 : Must receive <= 200mV";
			receiverPassFailState = 0;
			rsStatistics.setPassFailStatistics("Pass");
		} else {
			receiverRemarks = "Status                              : Fail \n" +
						         "RS Positive Peak             : " + formatter.stringForValue(receiverPositiveLevel) + "V" +
					             "\nRS Negative Peak           : " + formatter.stringForValue(receiverNegativeLevel) + "V" +
					             "\nUSB 2.0 Specification    : Must receive <= 150mV" + 
					             "\nUSB-IF waiver                 : Must receive <= 200mV";
			receiverPassFailState = 1;
			rsStatistics.setPassFailStatistics("Fail");
		}

		rsStatistics.setMin(receiverNegativeLevel);
		rsStatistics.setMax(receiverPositiveLevel);
		rsStatistics.setUnit("V");
		rsStatistics.setSpecsLimits("Must receive <= 150mV");
		rsStatistics.setRemarks("USB-IF waiver: Must receive <= 200mV");
	}

	/**********************************************************************************************
	 * Function Name : calculateSquelchState
	 * Function Type : void
	 * parameters    : none
	 * return        : none
	 * 
	 * Function This function calculates results for squelch measurement,
	 * the corresponding Statistics and Remarks value's for squelch 
	 * depending on the USB 2.0 specification and USB-IF waiver.
	 ***********************************************************************************************/
	private void calculateSquelchState() {
		
		// Passes when both squelch peaks are at least 0.05 V, which is the 50 mV waiver level
		// rather than the 100 mV specification value.
		if (squelchNegativeLevel >= 0.05D && squelchPositiveLevel >= 0.05D) {
			
			squelchRemarks = "Status                               : Pass \n" +
						     "Squelch Positive Peak     : " + formatter.stringForValue(squelchPositiveLevel) + "V" +	                           
							 "\nSquelch Negative Peak   : " + formatter.stringForValue(squelchNegativeLevel) + "V" +
					         "\nUSB 2.0 Specification     : Must not respond <100mV" + 
					         "\nUSB-IF waiver                  : Must not respond < 50mV";
			squelchPassFailState = 0;
			squelchStatistics.setPassFailStatistics("Pass");
		} else {
			
			squelchRemarks = "Status                              : Fail \n" +
						     "Squelch Positive Peak    : " + formatter.stringForValue(squelchPositiveLevel) + "V" +
					         "\nSquelch Negative Peak  : " + formatter.stringForValue(squelchNegativeLevel) + "V" + 
					         "\nUSB 2.0 Specification    : Must not respond <100mV" + 
					         "\nUSB-IF waiver                 : Must not respond < 50mV";
			squelchPassFailState = 1;
			squelchStatistics.setPassFailStatistics("Fail");
		}

		squelchStatistics.setMin(squelchNegativeLevel);
		squelchStatistics.setMax(squelchPositiveLevel);
		squelchStatistics.setUnit("V");
		squelchStatistics.setSpecsLimits("Must not respond <100mV");
		squelchStatistics.setRemarks("USB-IF waiver: Must not respond < 50mV");
	}

	/********************************************************************************************
	 * Name of the Method : execute
	 * Pre                :
	 * Post               : Shows the receiver sensitivity test procedure.
	 *********************************************************************************************/
	public void execute() {

		// Only shows the procedure dialog. The measured values arrive later through the peak
		// getters and the pass/fail calls.
		ReceiverSensitivityTestProcedure aLykaHelp= ReceiverSensitivityTestProcedure.getReceiverSensitivityTestProcedure();
		aLykaHelp.show();
		
	}

	/**********************************************************************************************
	 * Function Name : getEL_18_PassFailState
	 * Function Type : int
	 * parameters    : state,a flag which if 1 indicates measurement to be 
	 * 			   		  failed and if 0 indicates that measurement to
	 * 			   		  be passed.
	 * return        : one of the following integer values,
	 * 				   0 if test is passed else 1 if test is failed
	 * 
	 * Function This function returns "0" if EL_18 test has passed 
	 * else it returns "1"
	 *********************************************************************************************/
	public int getEL_18_PassFailState(int state) {
		// Recomputes the EL_18 state from the given flag before returning it. This getter
		// therefore has side effects.
		calculateEL_18_State(state);
		return eL_18_PassFailState;
	}
	
	/*********************************************************************************************
	 * Function Name : getEL_18_Remarks
	 * Function Type : String
	 * parameters    : none 
	 * return        : string ,giving the EL_18 remark
	 * 
	 * Function This function returns the EL_18 remark
	 ********************************************************************************************/
	public String getEL_18_Remarks() {
		return eL_18_Remarks;
	}
	
	/********************************************************************************************
	 * Name of the Method : getMeasurement
	 * Pre                :
	 * Post               : Returns the squelchMeasurement.
	 *********************************************************************************************/
	public static SquelchMeasurement getMeasurement() {
		if (squelchMeasurement == null)

			squelchMeasurement = new SquelchMeasurement();

		return squelchMeasurement;
	}

	/*********************************************************************************************
	 * Function Name : getOverallPassFail
	 * Function Type : String
	 * parameters    : none
	 * return        : Pass/Fail state of Squelch 
	 * 
	 * Function This function returns the (overall) pass/fail state of 
	 * the Squelch measurements as last calculated
	 **********************************************************************************************/
	public String getOverallPassFail() {
		return this.overallPassFail;
	}

	/*********************************************************************************************
	 * Function Name : getOverallPassFailState
	 * Function Type : int
	 * parameters    : none
	 * return        : one of the following integer values,
	 * 				   0 if squelch test has passed else 1 if squelch test has failed
	 * 
	 * Function This function returns "0" if squelch test has passed 
	 * else it returns "1" test has faled
	 **********************************************************************************************/
	public int getOverallPassFailState() {
		// Recalculating here also stores the results in vStat and fires "ResultsGenerated". Each
		// call to this getter repeats both.
		calculateOverallPassfailState();
		return overallPassFailState;
	}

	/*********************************************************************************************
	 * Function Name : getOverallRemarks
	 * Function Type : String
	 * parameters    : none
	 * return        : returns the string ,giving the OverallRemark for all the measurements.
	 * 
	 * Function This function returns Remarks 
	 * depending on the measurements results
	 **********************************************************************************************/
	public String getOverallRemarks() {
		return this.overallRemarks;
	}

	/********************************************************************************************
	 * Name of the Method : getReceiverNegativePeak
	 * Pre                :
	 * Post               : Returns the receiverNegativeLevel.
	 *********************************************************************************************/
	public double getReceiverNegativePeak() {
		// All four peak getters read the same pair of horizontal bar cursors. The cursors must be
		// placed on the wanted level before each call, because the absolute difference between
		// them becomes the stored level.
		double one = aCursorProxy.getHbarsPosition1();
		double two = aCursorProxy.getHbarsPosition2();

		double delta = Math.abs(one - two);

		receiverNegativeLevel = delta;

		return this.receiverNegativeLevel;

	}

	/*********************************************************************************************
	 * Function Name : getReceiverPassFailState
	 * Function Type : int
	 * parameters    : none
	 * return        : one of the following integer values,
	 * 				   0 if receiver sensitivity test has passed else 1 if test has failed
	 * 
	 * Function This function returns "0" if receiver sensitivity test has passed 
	 * else it returns "1" test has faled
	 **********************************************************************************************/
	public int getReceiverPassFailState() {
		// Re-evaluates the receiver result from the currently stored peak levels before returning
		// it.
		calculateRSState();
		return this.receiverPassFailState;
	}

	/********************************************************************************************
	 * Name of the Method : getReceiverPositivePeak
	 * Pre                :
	 * Post               : Returns the receiverPositiveLevel.
	 *********************************************************************************************/
	public double getReceiverPositivePeak() {
		double one = aCursorProxy.getHbarsPosition1();
		double two = aCursorProxy.getHbarsPosition2();

		double delta = Math.abs(one - two);

		receiverPositiveLevel = delta;

		// Only the positive peak updates the statistics here. calculateRSState sets both min and
		// max again later.
		rsStatistics.setMax(delta);

		return this.receiverPositiveLevel;

	}

	/*********************************************************************************************
	 * Function Name : getReceiverRemarks
	 * Function Type : String
	 * parameters    : none 
	 * return        : string ,giving the receiver sensitivity remark
	 * 
	 * Function This function returns the receiver sensitivity remark
	 ********************************************************************************************/
	public String getReceiverRemarks() {
		return receiverRemarks;
	}
	
	/********************************************************************************************
	  * Name of the Method : getRSResults
	  * Pre                :
	  * Params 		   :
	  * Post               : Returns Vector with Objects which contains the result
	  * 	    
	 *********************************************************************************************/
	public Vector getRSResults() {
		return vStat;
	}

	/********************************************************************************************
	 * Name of the Method : getSquelchNegativePeak
	 * Pre                :
	 * Post               : Returns the squelchNegativeLevel.
	 *********************************************************************************************/
	public double getSquelchNegativePeak() {
		double one = aCursorProxy.getHbarsPosition1();
		double two = aCursorProxy.getHbarsPosition2();

		double delta = Math.abs(one - two);

		squelchNegativeLevel = delta;

		return this.squelchNegativeLevel;

	}

	/*********************************************************************************************
	 * Function Name : getSquelchPassFailState
	 * Function Type : int
	 * parameters    : none
	 * return        : one of the following integer values,0 if squelch test has passed else 1 if squelch test has failed
	 * 
	 * Function This function returns "0" if squelch test has passed else it returns "1" test has faled
	 **********************************************************************************************/
	public int getSquelchPassFailState() {
		// Re-evaluates the squelch result from the currently stored peak levels before returning
		// it.
		calculateSquelchState();
		return this.squelchPassFailState;
	}

	/********************************************************************************************
	 * Name of the Method : getSquelchPositivePeak
	 * Pre                :
	 * Post               : Returns the squelchPositiveLevel.
	 *********************************************************************************************/
	public double getSquelchPositivePeak() {
		double one = aCursorProxy.getHbarsPosition1();
		double two = aCursorProxy.getHbarsPosition2();

		double delta = Math.abs(one - two);

		squelchPositiveLevel = delta;

		return this.squelchPositiveLevel;

	}

	/*********************************************************************************************
	 * Function Name : getSquelchRemarks
	 * Function Type : String
	 * parameters    : none
	 * return        : returns the string ,giving the Squelch Remarks of the measurement
	 * 
	 * Function This function returns the remarks values of Squelch 
	 * depending on the measurements results
	 **********************************************************************************************/
	public String getSquelchRemarks() {
		return this.squelchRemarks;
	}

	/*********************************************************************************************
	 * Name of the Method : getStatistics
	 * Pre                :
	 * Post               : Returns the statistics for the Receiver Sensitivity measurement.
	 **********************************************************************************************/
	public Statistics getStatistics() {
		return this.statistics;
	}

	/********************************************************************************************
	 * Name of the Method : initialize
	 * Pre                :
	 * Post               : Initialize Variables& object of this Class
	 *********************************************************************************************/
	private void initialize() {
				
		squelchStatistics = new Statistics();
		squelchStatistics.setMeasName("Squelch Level");

		rsStatistics = new Statistics();
		rsStatistics.setMeasName("Receiver Level");
		
		eL_18_Statistics = new Statistics();
		eL_18_Statistics.setMeasName("EL_18 Level");
		
		// Initial capacity of three, one slot for each sub-result.
		vStat = new Vector(3); 

		 aCursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		 formatter = new NumberToScientificFormatter();
	}

	/********************************************************************************************
	 * Name of the Method : resetAll
	 * Pre                :
	 * Post               : Resets the squelch measurement of previous signal segment.
	 *********************************************************************************************/
	public void resetAll() {
		
		// The pass/fail states, remarks and EL_18 values are not cleared here, so they carry over
		// until recalculated.
		squelchPositiveLevel = 0.0D;
		squelchNegativeLevel = 0.0D;
		receiverPositiveLevel = 0.0D;
		receiverNegativeLevel = 0.0D;
		vStat.removeAllElements();		
	}
	
	/********************************************************************************************
	 * Name of the Method : setOverallResult
	 * Pre                :
	 * Post               : Stores the individual results and notifies that results were generated
	 *********************************************************************************************/
	public void setOverallResult() {
		
		// Inserting at fixed indices places the new entries in front of any left from earlier
		// calls. A call after resetAll therefore yields exactly receiver, squelch, EL_18.
		vStat.add(0,rsStatistics);
		vStat.add(1,squelchStatistics);
		vStat.add(2,eL_18_Statistics);
		LykaApp.getApplication().getAdditionalResultInformation().setAdditionalResultdetails("Receiver Sensitivity type ");
		this.firePropertyChange("ResultsGenerated",null,"Receiver Sensitivity");
	}	
}
