package tek.apps.dso.lyka.meas;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.Controller;
import tek.apps.dso.lyka.eyediagram.EyeDiagramInterface;
import tek.apps.dso.lyka.interfaces.AdditionalResultInformationInterface;
import tek.apps.dso.lyka.interfaces.ChirpConfigurationInterface;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.PPConfigurationInterface;
import tek.apps.dso.lyka.interfaces.ResultProviderInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.ui.RTFTWarningDialog;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.apps.dso.lyka.utils.Statistics;
import tek.apps.dso.lyka.utils.StatisticsFormatted;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.util.SaveRecallObject;

/**
 * CompositeAlgorithm is the global controller of the LyKA
 * applications Lower Layer. The main responsibility of the class is to 
 * keep track of which measurements have been selected by the user
 * and to execute them.
 */
public class CompositeAlgorithm extends LykaPropertyChangeSupport 
	implements MeasurementSelectionInterface,
	ResultProviderInterface,
	SaveRecallObject, AdditionalResultInformationInterface{

	private static CompositeAlgorithm compositeClass = null;
	private	java.util.Vector  lykaAlgorithms;
	private String	measurementType = "SIC" ;
	private String	signalSpeed = "Full Speed" ;
	private String	deviceID = "fsfe_001" ; 
	private String	deviceDescription = "Dummy Device" ; 
	private String	devicePrefix = "fsfe_" ; 

	private boolean			automaticMode = false ;

	// Each element is a tek.apps.dso.lyka.utils.StatisticsFormatted
	private java.util.Vector formattedResults = new Vector() ;

	// Vector of statistics of each result. 
	// Each element is a tek.apps.dso.lyka.utils.Statistics.
	private java.util.Vector resultStatistics = new Vector() ; 	

	private java.util.Hashtable NameToStatistics = new Hashtable() ; 

	private String overallResult = "" ;

	private String generatedResultForDeviceDescription = "Dummy Device" ;
	private String generatedResultForDeviceID = "fsfe_001" ;
	private String generatedResultForMeasType = "No result generated" ;
	private String generatedResultForStream = " " ;
	private String generatedResultForTestPoint = " " ;
	private String generatedResultForTier = " " ;
	private String generatedResultSpeed = " " ;
	private String generatedResultForDUTType = " " ;
	private String generatedResultForDUTTestType = " " ;
	private String jitterInformationForHS = " ";
	private boolean jitterForHSExecuted = false;

	//flags to check problem in RT and FT
	boolean problemINRiseTime = false;
	boolean problemINFallTime = false;


	/**
	 * Private Constructor to correctly initialize this class.
	 */
	private CompositeAlgorithm() 
		{
		super() ; 
		lykaAlgorithms = new Vector() ;
		// The Eye Diagram Test starts out selected, to match the default test list in
		// defaultSettingString.
		lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Eye Diagram Test")) ;
		}


	/** 
	 * Calculates jitter for HS.
	 */
	public void calculateJitterForHS() throws LykaException
		{
		// All three jitter algorithms are run first, and their statistics are then read, each as
		// min/max/RMS with 5 digits.
		LykaNumberFormatter numberFormatter = new LykaNumberFormatter(5);
		//Calculating Jitter information 
		LykaApp.getApplication().getAlgorithmForName("Consecutive Jitter").execute();
		LykaApp.getApplication().getAlgorithmForName("Paired JK Jitter").execute();
		LykaApp.getApplication().getAlgorithmForName("Paired KJ Jitter").execute();
		LykaAlgorithm lAlgorithm = LykaApp.getApplication().getAlgorithmForName("Consecutive Jitter") ;
		LykaNonGraphicalAlgorithmInterface nAlgorithm = (LykaNonGraphicalAlgorithmInterface) lAlgorithm;
		Statistics stats = nAlgorithm.getStatistics() ; 
		numberFormatter.setValueToConvert(stats.getMin());
		String min =numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats.getMax());
		String max = numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats.getRms());
		String rms = numberFormatter.stringForValue();
		jitterInformationForHS = "Consecutive Jitter range  : " +
					min+"s  to  "+ max +"s    RMS Jitter  "+rms+"s\n";
		LykaAlgorithm lAlgorithm1 = LykaApp.getApplication().getAlgorithmForName("Paired JK Jitter") ;
		LykaNonGraphicalAlgorithmInterface nAlgorithm1 = (LykaNonGraphicalAlgorithmInterface) lAlgorithm1;
		Statistics stats1 = nAlgorithm1.getStatistics() ; 
		numberFormatter.setValueToConvert(stats1.getMin());
		min =numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats1.getMax());
		max = numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats1.getRms());
		rms = numberFormatter.stringForValue();
		// The "Paired JK Jitter" statistics are given the heading "KJ", and the "Paired KJ Jitter"
		// statistics the heading "JK".
		jitterInformationForHS += new StringBuffer().append("KJ Paired Jitter range      : ").append(min).append("s")
																  .append("  to  ")
																  .append(max).append("s")
																  .append("   RMS Jitter  ")
																  .append(rms).append("s")
																  .append("\n")
																  .toString() ;
															 
		LykaAlgorithm lAlgorithm2 = LykaApp.getApplication().getAlgorithmForName("Paired KJ Jitter") ;
		LykaNonGraphicalAlgorithmInterface nAlgorithm2 = (LykaNonGraphicalAlgorithmInterface) lAlgorithm2;
		Statistics stats2 = nAlgorithm2.getStatistics() ; 
		numberFormatter.setValueToConvert(stats2.getMin());
		min =numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats2.getMax());
		max = numberFormatter.stringForValue();
		numberFormatter.setValueToConvert(stats2.getRms());
		rms = numberFormatter.stringForValue();
		jitterInformationForHS += new StringBuffer().append("JK Paired Jitter range      : ").append(min).append("s")
																  .append("  to  ")
																  .append(max).append("s")
																  .append("    RMS Jitter  ")
																  .append(rms).append("s")
																  .append("\n")
																  .toString() ;
		}


	/**
	 *	Returns the default settings of this object in the save file format.
	 */
	public String defaultSettingString()
		{
		StringBuffer defaultString = new StringBuffer() ;
        // The order of the lines here must match what recallFromReader reads: speed, type, test
        // list up to the end marker, device ID, description, prefix, generation mode, then a blank
        // line.
        defaultString.append("[CompositeAlgorithm]").append("\r\n") ;
        defaultString.append("Signal Speed=").append("Full Speed").append("\r\n") ;
		defaultString.append("Measurement Type=").append("SIC").append("\r\n") ;
		defaultString.append("Eye Diagram Test").append("\r\n") ;	//default first selected test.
        defaultString.append("< END_OF_TEST >").append("\r\n") ;
        defaultString.append("Device ID=").append("fsfe_001").append("\r\n") ;
		defaultString.append("Device Description=").append("Dummy Device").append("\r\n") ;
		defaultString.append("Device Prefix=").append("fsfe_").append("\r\n") ;
		defaultString.append("Generation Mode=").append("ManualGeneration").append("\r\n").append("\r\n") ;

		return defaultString.toString() ; 
		}



	/**
	 * Removes a measurement from the set of algorithms selected by 
	 * the user to run on the incoming signal.  A measurement 
	 * is identified by its name (for e.g. Crossover Voltage).
	 */
	public void deselectSICMeasurement(java.lang.String measurementName) {

		lykaAlgorithms.removeElement(LykaApp.getApplication().getAlgorithmForName(measurementName)) ;
		// When the last test is taken out, the type drops to "NONE", so the next selection has to
		// set the type again before anything can run.
		if (true == lykaAlgorithms.isEmpty()) {
			setMeasurementType("NONE") ;
		}
		firePropertyChange("SIC Deselected",null, measurementName) ;

	}

	/**
	 * Executes each of the selected algorithms, on the input signal,
	 * passing the results to the client for display.
	 */
	public void executeSelectedAlgorithms() throws LykaException {

		// The report details and the jitter flag are cleared first, so a run that throws part way
		// does not leave details from the run before.
		setAdditionalResultdetails("No result generated") ;
		setJitterForHSExecuted(false);
		boolean isRiseTimeSelected = false;
		boolean isFallTimeSelected = false;
		double bitTime = 0.0;
		RTFTWarningDialog warning = RTFTWarningDialog.getRTFTWarningDialog();
		warning.setVisible(false);


		if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC")) {

			String testName = null ;
			Vector test = LykaApp.getApplication().getMeasurementSelectionInterface().getSelectedSICMeasurements() ; 	
			test.trimToSize() ;
			// With exactly one test selected, its own name drives the special cases below. With
			// more than one, testName becomes "SIC", which matches neither "Receiver Sensitivity"
			// nor "Chirp Test".
			if (test.size()==1) {
		  		testName = (String)test.elementAt(0);
			}
			else {
		  		testName = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType() ;
			}
			
			// Receiver Sensitivity runs on its own and returns early: no statistics, overall
			// result or result events are produced for it here.
			if(testName.equals("Receiver Sensitivity"))
				{
				LykaApp.getApplication().getAlgorithmForName("Receiver Sensitivity").execute() ;
				return;
				}

			// Crossover Voltage and Signal Rate run before the selected tests, and the loop below
			// skips them, so each runs once per call. Other tests and errorDisplayForRTFT read the
			// Signal Rate mean.
			if(!testName.equals("Chirp Test"))
				{
				LykaApp.getApplication().getAlgorithmForName("Crossover Voltage").execute() ;
				LykaApp.getApplication().getAlgorithmForName("Signal Rate").execute() ;

				if(signalSpeed.equals("High Speed")&&!testName.equals("Receiver Sensitivity"))
					{
					// The three jitter algorithms only run at High Speed, and only when the single
					// selected test is not Chirp Test; jitterInformationForHS is rebuilt from
					// their statistics.
					calculateJitterForHS();
					setJitterForHSExecuted(true);
					}
				}
			else
			setJitterForHSExecuted(true);
				
			// The first pass only executes the tests. The second pass gathers statistics, so every
			// test has run before any result is collected.
			Enumeration algos = lykaAlgorithms.elements() ; 

			while (algos.hasMoreElements()) {
				LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
				if (!tempAlgo.getName().equals("Crossover Voltage") && !tempAlgo.getName().equals("Signal Rate")) {
					tempAlgo.execute() ;
				}
			}

			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ; 

			algos = lykaAlgorithms.elements() ; 

			while (algos.hasMoreElements()) {
				LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;

				// At speeds other than Full Speed, Rise and Fall Time go into the report but Chirp
				// is dealt with below. At Full Speed, Rise and Fall Time are left out of the table
				// and reported as text through fsRTFTAdditionalInformation.
				if(!getSignalSpeed().equals("Full Speed"))
					{
					if(!(tempAlgo.getName().equals("Eye Diagram Test"))&&
						!(tempAlgo.getName().equals("Droop Test"))&&
						!(tempAlgo.getName().equals("Inrush Test"))&&
						!(tempAlgo.getName().equals("Chirp Test"))&&
						!(tempAlgo.getName().equals("EOP Width"))
						)		// These need not be added to the report
						{
						NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
						resultStatistics.add(nonGrapAlgo.getStatistics());
						}
					}
				else
					{
					if(!(tempAlgo.getName().equals("Eye Diagram Test")) && 
						!(tempAlgo.getName().equals("Droop Test"))&&
						!(tempAlgo.getName().equals("Inrush Test"))&&
						!(tempAlgo.getName().equals("EOP Width"))&&
						!(tempAlgo.getName().equals("Rise Time"))&&
						!(tempAlgo.getName().equals("Fall Time"))		// These need not be added to the report
						)		
						{
						NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
						resultStatistics.add(nonGrapAlgo.getStatistics());
						}
						
					}	
				// EOP Width is added once at speeds other than High Speed. At High Speed it is
				// added twice, once in time and once in bits, which gives the "EOP Width (Bits)"
				// entry that generateFormattedResults looks for.
				if(!signalSpeed.equals("High Speed"))
					{
					if(tempAlgo.getName().equals("EOP Width"))
						{
						NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
						resultStatistics.add(nonGrapAlgo.getStatistics());
						}
						
					}
				else
					{
					if(tempAlgo.getName().equals("EOP Width"))
						{
						// Adding the two statistics in report
						// One in ms and other in bits
						NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
						resultStatistics.add(nonGrapAlgo.getStatistics());	
						resultStatistics.add(nonGrapAlgo.getStatisticsForBitInfo()); // Statistics For Report
						
						}
					}


				// These flags are reset for each algorithm, so after the loop they only show
				// whether the last algorithm in the list was Rise or Fall Time. That last value
				// decides whether errorDisplayForRTFT is called.
				isRiseTimeSelected = false;
				isFallTimeSelected = false;


					if(tempAlgo.getName().equals("Rise Time"))
						isRiseTimeSelected = true;

					if(tempAlgo.getName().equals("Fall Time"))
						isFallTimeSelected = true;


				//added to get RT and FT information into report for fs.
				if(getSignalSpeed().equals("Full Speed"))
					{
					if(isFallTimeSelected |isRiseTimeSelected)
						{
						setJitterForHSExecuted(true);
						// The Rise/Fall text is appended after any jitter text, and
						// setJitterForHSExecuted(true) makes it show as additional information.
						jitterInformationForHS += (fsRTFTAdditionalInformation(tempAlgo)+"\n");
						}
					}
				if(tempAlgo.getName().equals("Eye Diagram Test"))
					{
					GraphicalAlgorithm grapAlgo = (GraphicalAlgorithm) tempAlgo ;
					resultStatistics.add(grapAlgo.getStatistics());

					}

				if(tempAlgo.getName().equals("Chirp Test"))
					{
					NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo;
					Vector rv = nonGrapAlgo.getChirpResults();
					if(rv!=null) 
						{
						rv.trimToSize() ;
						String dutType = LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
						String testType 	=  LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
						// For a Host DUT, EL_35 gives one result and other host tests give two.
						// Any other count adds no statistics but still sets the "Chirp type"
						// details. `continue` stops the rest of the Host branch from running.
						if(dutType.equals("Host"))
							{
							if(testType.equals("EL_35"))
								{
								if(rv.size()==1)
									{
									//showing only chirp k/j to sof for el_35
									Statistics one = (Statistics) rv.elementAt(0);
									one.setMeasName("Chirp-K/J to SOF Time");
									resultStatistics.add(one);
									}
								setAdditionalResultdetails("Chirp type");
								continue;
								}
								
							if(rv.size()==2)
								{
								//showing chirp response time and K&J duration
								Statistics one = (Statistics) rv.elementAt(0);
								one.setMeasName("Chirp Response Time");
								resultStatistics.add(one);

								Statistics two = (Statistics) rv.elementAt(1);
								two.setMeasName("Chirp-K&J Duration");
								resultStatistics.add(two);
								}
									
							setAdditionalResultdetails("Chirp type");
							continue;
								
							}
						
						// A non-Host chirp gives three results. The third one holds only remarks,
						// and they replace the jitter text.
						if(rv.size()==3)
							{
							Statistics one = (Statistics) rv.elementAt(0);
							one.setMeasName("Chirp Reset Time");
							resultStatistics.add(one);

							Statistics two = (Statistics) rv.elementAt(1);
							two.setMeasName("Chirp-K Duration");
							resultStatistics.add(two);
								
							Statistics three = (Statistics) rv.elementAt(2);
							jitterInformationForHS= three.getRemarks();
							}
							
						setAdditionalResultdetails("Chirp type");

						}
					}
				} // while(algos.hasMoreElements())

			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			generateFormattedResults(resultStatistics) ; 	
			resultStatistics.trimToSize() ;

			// "Signal Quality Check type" replaces the "Chirp type" details only for runs that are
			// not Chirp. An empty result list keeps "No result generated".
			if (((resultStatistics.size()) != 0) && (!testName.equals("Chirp Test"))) {

				setAdditionalResultdetails("Signal Quality Check type") ;
			}

			if(!testName.equals("Chirp Test"))
				{
				LykaApp.getApplication().getPulseDiagram().execute() ;

				EyeDiagramInterface eyeDiagramAlgorithm =(EyeDiagramInterface)
				 LykaApp.getApplication().getAlgorithmForName("Eye Diagram Test");

				// The eye is shown only when the Eye Diagram algorithm reports that it ran in this
				// call.
				if(eyeDiagramAlgorithm.isEyeExecuted()) showEye();


				}
			try
			{
				// The two second pause comes before the image save and results events. Those
				// listeners run after it on this thread.
				Thread.sleep(2000);
			}
			catch(java.lang.Exception e)
				{e.printStackTrace();}		


			firePropertyChange("ResultsImageSave", null, "SIC") ;
			firePropertyChange("ResultsGenerated", null, "SIC") ;

			if(isRiseTimeSelected||isFallTimeSelected)
				errorDisplayForRTFT(isRiseTimeSelected,isFallTimeSelected);

		} // else if (.SIC))
		else if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("ICC")) {
			LykaApp.getApplication().getAlgorithmForName("Inrush Test").execute() ;
			/*************************************************************************
					Get the Result and initialize the result field.
			*************************************************************************/
			Enumeration algos = lykaAlgorithms.elements() ; 
			// In the types that run one algorithm, lykaAlgorithms is expected to hold exactly that
			// algorithm, as set by setMeasurementType. An empty list would throw
			// NoSuchElementException here.
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ;

			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) { 
					setAdditionalResultdetails("Inrush type") ;
			}

			firePropertyChange("ResultsGenerated", null, "ICC") ;

		} // else if (.ICC))
		else if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("DROOP")) {
			LykaApp.getApplication().getAlgorithmForName("Droop Test").execute() ;
			/*************************************************************************
					Get the Result and initialize the result field.
			*************************************************************************/
			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ;

			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) {
					setAdditionalResultdetails("Droop type") ; 
			}

			firePropertyChange("ResultsGenerated", null, "DROOP") ;
		}  else if (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("RESUME")) {
			LykaApp.getApplication().getAlgorithmForName("Resume Test").execute() ;		
			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ;
			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) {
					setAdditionalResultdetails("Resume type") ;
			}

			setJitterForHSExecuted(true);
			// For Resume, the user remarks of the statistics take the place of the jitter text.
			jitterInformationForHS = nonGrapAlgo.getStatistics().getUserRemarks();

			firePropertyChange("ResultsGenerated", null, "RESUME") ;
		} else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("RFR")) {
			LykaApp.getApplication().getAlgorithmForName("Reset From High Speed Test").execute() ;

			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ;
			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) {
					setAdditionalResultdetails("Reset from High Speed type") ;
			}

			firePropertyChange("ResultsGenerated", null, "RFR") ;

		} else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("RFS")) {
			LykaApp.getApplication().getAlgorithmForName("Reset From Suspend Test").execute() ;
	
			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ;
			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) {
					setAdditionalResultdetails("Reset From Suspend type") ; 
			}

			firePropertyChange("ResultsGenerated", null, "RFS") ;
		} else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SUSPEND")) {

			LykaApp.getApplication().getAlgorithmForName("Suspend Test").execute() ;

			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ; 
			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			resultStatistics.add(nonGrapAlgo.getStatistics());
		
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) { 
					setAdditionalResultdetails("Suspend type") ; 
			}


			firePropertyChange("ResultsGenerated", null, "SUSPEND") ;
		} 
		else if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("Packet Parameter"))
			{
			LykaApp.getApplication().getAlgorithmForName("Crossover Voltage").execute();
			LykaApp.getApplication().getAlgorithmForName("Signal Rate").execute();		
			LykaApp.getApplication().getAlgorithmForName("Packet Parameter Test").execute();
			Enumeration algos = lykaAlgorithms.elements() ; 
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			// Vector used below is a member of CompositeAlgorithm.
			resultStatistics.removeAllElements() ; 
			NonGraphicalAlgorithm nonGrapAlgo = (NonGraphicalAlgorithm) tempAlgo ;
			// Packet Parameter results are given names by position, according to the DUT and test
			// type. The number of entries in the vector must match the branch, or elementAt
			// throws.
			Vector pp =nonGrapAlgo.getPacketParameterResults(); 
			if(pp!=null)
				{
				pp.trimToSize() ;
				String dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();
				String hostTestType = LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();
				String deviceTestType = LykaApp.getApplication().getPPConfigurationInterface().getDeviceTestType();

				if(dutType.equals("Host"))
					{
					if(hostTestType.equals("Host PP EL_21,EL_23,EL_25"))
						{	
						Statistics one = (Statistics) pp.elementAt(0);
						one.setMeasName("Sync Field");
						resultStatistics.add(one);

						Statistics two = (Statistics) pp.elementAt(1);
						two.setMeasName("EOP Width");
						resultStatistics.add(two);	
						
						setJitterForHSExecuted(true);
						jitterInformationForHS= two.getUserRemarks();
									
												
						Statistics three = (Statistics) pp.elementAt(2);
						three.setMeasName("Inter-Packet Gap");
						resultStatistics.add(three);
						}
					else
					if(hostTestType.equals("Host PP EL_22"))
						{
						Statistics one = (Statistics) pp.elementAt(0);
						one.setMeasName("Inter-Packet Gap");
						resultStatistics.add(one);
						}
					else
						{
						Statistics one = (Statistics) pp.elementAt(0);
						one.setMeasName("EOP Width");
						resultStatistics.add(one);

						setJitterForHSExecuted(true);	
						
						jitterInformationForHS= one.getUserRemarks();
						}

					}
				else
				if(deviceTestType.equals("Device PP EL_21,EL_22,EL_25"))
					{
					Statistics one = (Statistics) pp.elementAt(0);
					one.setMeasName("Sync Field");
					resultStatistics.add(one);
		
					Statistics two = (Statistics) pp.elementAt(1);
					two.setMeasName("EOP Width");
					resultStatistics.add(two);	
					
					setJitterForHSExecuted(true);	
					jitterInformationForHS= two.getUserRemarks();
					
					
					Statistics three = (Statistics) pp.elementAt(2);
					three.setMeasName("Inter-Packet Gap");
					resultStatistics.add(three);
					}
				else
					{
					Statistics one = (Statistics) pp.elementAt(0);
					one.setMeasName("Inter-Packet Gap");
					resultStatistics.add(one);

					}

				}
			
			/*************************************************************************
						Below Code is used to get the Overall Result. 
			*************************************************************************/
			overallResult = getOverallPassFailStatus(resultStatistics) ;

			resultStatistics.trimToSize() ;

			if((resultStatistics.size())!=0) {
					setAdditionalResultdetails("Packet Parameter type") ; 
			}

			firePropertyChange("ResultsGenerated", null, "Packet Parameter") ;
			}
	}


	/** 
	 * Exports the acquired waveform data as tab separated values.
	 * @param tsvFilename String: The filename of the tab separated file.
	*/
	private void exportWaveformAsTSV(String tsvFilename) {

		String srcType = LykaApp.getApplication().getSICConfigurationInterface().getSourceType();

		// Single ended source type
		if(srcType.equals("Single Ended")){
			BufferedWriter tsvFile ;
			try {
				tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				StaticAllocatedShortWaveform dminus = LykaApp.getApplication().getWaveformDataInterface().getDMinus();
				StaticAllocatedShortWaveform dplus = LykaApp.getApplication().getWaveformDataInterface().getDPlus();

				double timeDiff = dminus.getHorizontalScale() ;
				// The offset is read and then replaced by 0, so exported time always starts at
				// zero. The differential branch starts from the waveform's own offset instead.
				double time = dminus.getHorizontalOffset() ;  // Fixed value 0.
				time = 0;

				short[] dpData = dplus.getData() ;
				double dpScale = dplus.getVerticalScale() ;
				double dpOff = dplus.getVerticalOffset();

				short[] dmData = dminus.getData() ;
				double dmScale = dminus.getVerticalScale() ;
				double dmOff = dminus.getVerticalOffset();

				double dptempVal;
				double dmtempVal;
				// Each value is raw*scale - offset. For example, raw 100, scale 0.01 and offset
				// 0.2 give 0.8. Row i has time i*horizontalScale, written as time, D-, D+ with
				// tabs between.
				for (int i =0 ; i< dminus.getLength() ;i++) {

					dptempVal = (double) dpData[i] * dpScale - dpOff ;
					dmtempVal = (double) dmData[i] * dmScale - dmOff ;

                	java.lang.Double dispdp = new java.lang.Double(dptempVal) ;
                	java.lang.Double dispdm = new java.lang.Double(dmtempVal) ;

					java.lang.Double disptime = new java.lang.Double(time) ;
					tsvFile.write(new StringBuffer().append(disptime.toString()).append("\t").
								append(dispdm.toString()).append("\t").
								append(dispdp.toString()).append("\n").
								toString());

					time = time + timeDiff;
				}

				tsvFile.close() ; 
			} // end try		
            catch (java.lang.Exception e) {}
		} // end single ended
		// Differntial source type
		else if(srcType.equals("Differntial"))
			{
			LykaApp.getApplication().getSICConfigurationInterface().getDifferentialSource();

			BufferedWriter tsvFile ;
			try {
				tsvFile = new BufferedWriter(new FileWriter(tsvFilename));
				StaticAllocatedShortWaveform diff = LykaApp.getApplication().getWaveformDataInterface().getDifferential();

				double timeDiff = diff.getHorizontalScale() ;
				double time = diff.getHorizontalOffset() ;

				short[] dData = diff.getData() ;
				double diffScale = diff.getVerticalScale() ;
				double dOff = diff.getVerticalOffset();

				double dptempVal;
				for (int i =0 ; i< diff.getLength() ;i++) {

					dptempVal = (double) dData[i]*diffScale - dOff;
					java.lang.Double dispd = new java.lang.Double(dptempVal) ;
					java.lang.Double disptime = new java.lang.Double(time) ;
					tsvFile.write(new StringBuffer().append(disptime.toString()).append("\t").
												append(dispd.toString()).append("\n").toString());
					time = time + timeDiff;
				}

				tsvFile.close() ; 
			} // end try		
            catch (java.lang.Exception e) {}
			}
	}


	/** 
	 * Generates formatted results to be added onto the result image canvas.
	 * @param aResults - result vector which has the Statistics instances for each measurement.
	 *	Side effect : Each Statistics instance is mapped onto a StatisticsFormatted instance and added to the vector
	 *					formattedResults.
	 */
	private void generateFormattedResults(Vector aResults) {

		LykaNumberFormatter numberFormatter = new LykaNumberFormatter(7);
		formattedResults.removeAllElements();

		for(Enumeration e = aResults.elements() ; e.hasMoreElements();) {
			// The digit count is reset to 8 for each result, because branches below change it to 7
			// or 4 and the change would otherwise carry into the next result.
			numberFormatter.setNumberOfDigits(8);	//setting number of digits to 8 initially
			Statistics tempStat = (Statistics) e.nextElement() ;
			StatisticsFormatted tempFormatted = new StatisticsFormatted();
			numberFormatter.setValueToConvert(tempStat.getMax());
			tempFormatted.setMax(numberFormatter.stringForValue());
			numberFormatter.setValueToConvert(tempStat.getMean());
			tempFormatted.setMean(numberFormatter.stringForValue());
			tempFormatted.setMeasName(tempStat.getMeasName());
			numberFormatter.setValueToConvert(tempStat.getMin());
			tempFormatted.setMin(numberFormatter.stringForValue());
			numberFormatter.setValueToConvert(tempStat.getPkpk());
			tempFormatted.setPkpk(numberFormatter.stringForValue());
			tempFormatted.setPassFailStatistics(tempStat.getPassFailStatistics());
			tempFormatted.setUserPassFailStatus(tempStat.getUserPassFailStatus());
			tempFormatted.setPopulation((new Integer(tempStat.getPopulation())).toString());
			numberFormatter.setValueToConvert(tempStat.getRms());
			tempFormatted.setRms(numberFormatter.stringForValue());
			tempFormatted.setSpecsLimits(tempStat.getSpecsLimits());
			numberFormatter.setValueToConvert(tempStat.getStdDev());
			tempFormatted.setStdDev(numberFormatter.stringForValue());
			tempFormatted.setUnit(tempStat.getUnit());
			String remark = null;

			// Chirp results get no remark; setRemarks gets null for them.
			if((tempStat.getMeasName().startsWith("Chirp")==false)) {
				if((tempStat.getMeasName()).equals("Eye Diagram Test")) {
					GraphicalAlgorithm galgo = (GraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName(tempStat.getMeasName());

					remark = new StringBuffer().append("Test                    : ").append((tempStat.getMeasName())).
											append("\nStatus                 : ").append((tempStat.getPassFailStatistics())).
											toString(); 
				}
				else if ((tempStat.getMeasName()).equals("EOP Width (Bits)")) {

					NonGraphicalAlgorithm algo = (NonGraphicalAlgorithm) LykaApp.getApplication().getAlgorithmForName(tempStat.getMeasName());
					remark = new StringBuffer().append("Test                               : ").append((tempStat.getMeasName())).
					append("\nStatus                            : ").append((tempStat.getPassFailStatistics())).toString();

					// The EOP limits are held in seconds and multiplied by the High Speed bit rate
					// to give bits. For example, a limit of 16.25 ns times 480e6 gives 7.8 bits.
					double sigRate = 480000000;		//high speed rate
					NonGraphicalAlgorithm algoEop = (NonGraphicalAlgorithm) LykaApp.getApplication().getAlgorithmForName("EOP Width");

					remark = new StringBuffer().append(remark).append("\nMeasured Mean            : ").append(numberFormatter.stringForValue(tempStat.getMean())).toString();
					numberFormatter.setNumberOfDigits(4);
					double low = algoEop.getLower()*sigRate;
					double high =  algoEop.getUpper()*sigRate;
					double lowWaiver = algoEop.getWaiverLower()*sigRate;
					double highWaiver =  algoEop.getWaiverUpper()*sigRate;
					remark = new StringBuffer().append(remark).append("\nUSB 2.0 Specification  : ").append(numberFormatter.stringForValue(low)).
					append(" to ").append(numberFormatter.stringForValue(high)).
					toString();
				}
				else {			
					// The name of the statistic is used to look up its algorithm, so every name
					// that reaches this branch must be a registered algorithm name that is a
					// NonGraphicalAlgorithm.
					NonGraphicalAlgorithm algo = (NonGraphicalAlgorithm) LykaApp.getApplication().getAlgorithmForName(tempStat.getMeasName());

					remark = new StringBuffer().append("Test                               : ").append((tempStat.getMeasName())).
					append("\nStatus                            : ").append((tempStat.getPassFailStatistics())).toString();

					if ((tempStat.getMeasName()).equals("Consecutive Jitter")||(tempStat.getMeasName()).equals("Paired JK Jitter")||(tempStat.getMeasName()).equals("Paired KJ Jitter")) {
						remark = new StringBuffer().append(remark).append("\nMeasured RMS                : ").append(tempFormatted.getRms()).append(tempStat.getUnit()).toString();
					}
					else {
						if(tempStat.getMeasName().equals("Crossover Voltage")) {
							 remark = new StringBuffer().append(remark).append("\nMeasured Min                : ").append((tempFormatted.getMin())).append(tempStat.getUnit()).
																		append("\nMeasured  Max              : ").append((tempFormatted.getMax())).append(tempStat.getUnit()).toString();
						}
						else 
						{   if(tempStat.getMeasName().equals("Monotonic Property")) {
												
							remark = new StringBuffer().append(remark).append("\nFail Population              :  ").append(tempFormatted.getPopulation()).
																		append("\nTest Limits                     :  ").append(LykaApp.getApplication().getSICConfigurationInterface().getMonotonicLower()+"%").append(" to ").append(LykaApp.getApplication().getSICConfigurationInterface().getMonotonicUpper()+"%").toString();
						}
						else							
							remark = new StringBuffer().append(remark).append("\nMeasured Mean             : ").append((tempFormatted.getMean())).append(tempStat.getUnit()).toString();
						
						}
					}
					// From here on, limits are printed with 7 digits, and jitter limits with 4.
					numberFormatter.setNumberOfDigits(7);	// setting the resolution digits back to 7.
					if((tempStat.getMeasName().equals("Rise Time"))||(tempStat.getMeasName().equals("Fall Time"))) {
						if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")) {
							remark = new StringBuffer().append(remark).append("\nUSB 2.0 Specification   : ").append(">=").append(numberFormatter.stringForValue(algo.getLower())).append(tempStat.getUnit()).toString();
						}
						else {
							remark = new StringBuffer().append(remark).append("\nUSB 2.0 Specification   : ").append(numberFormatter.stringForValue(algo.getLower())).append(tempStat.getUnit()).
																				append(" to ").append(numberFormatter.stringForValue(algo.getUpper())).append(tempStat.getUnit()).
																				toString();
						}
					}
					else if((tempStat.getMeasName()).equals("Consecutive Jitter")||(tempStat.getMeasName()).equals("Paired JK Jitter")||(tempStat.getMeasName()).equals("Paired KJ Jitter")) {
						numberFormatter.setNumberOfDigits(4);
						remark = new StringBuffer().append(remark).append("\nUSB 2.0 Specification   : ").append(numberFormatter.stringForValue(algo.getLower())).append(tempStat.getUnit()).append("  to  ").append(numberFormatter.stringForValue(algo.getUpper())).append(tempStat.getUnit()).toString();
					}
					else if(tempStat.getMeasName().equals("Monotonic Property")) {
						// no specification line for monotonic property
						}
					else {
						remark = new StringBuffer().append(remark).append("\nUSB 2.0 Specification   : ").append((numberFormatter.stringForValue(algo.getLower()))).append(tempStat.getUnit()).
						append(" to ").
						append(numberFormatter.stringForValue(algo.getUpper())).
						append(tempStat.getUnit()).
						toString();
					}

					// tempStat is a Statistics and not a String, so this test is always true; the
					// only effect of the block is the digit count for jitter.
					if(!(tempStat.equals("Pass"))) {
						if (!(tempStat.getMeasName().equals("Consecutive Jitter")||(tempStat.getMeasName()).equals("Paired JK Jitter")||(tempStat.getMeasName()).equals("Paired KJ Jitter"))) {
							if((tempStat.getMeasName()).equals("Monotonic Property")) {

							}

							else if ((tempStat.getMeasName()).equals("Rise Time")||(tempStat.getMeasName()).equals("Fall Time")) {
							}
							else {
							}
						}
						else {
							numberFormatter.setNumberOfDigits(4);	// For Jitter with Fail status.
						}
					}
				} // 2. Else ends.
			} // end 1. if measname does not start with chirp.
			
			tempFormatted.setRemarks(remark);
			formattedResults.add(tempFormatted);

		} // end for.
	}//end generateFormattedResults
	 


	/** 
	 * @Return boolean : Returns true if Automatic Mode 
	*/
	public boolean getAutomaticMode() {
		return automaticMode;
	}

	/**
	 * Provides access to the signleton run-time instance.
	 * @return tek.apps.dso.lyka.meas.CompositeAlgorithm
	 */
	public static CompositeAlgorithm getCompositeAlgorithm() {

		// The instance is created on first use without any locking, so the first call is expected
		// to come from a single thread.
		if (null == compositeClass) 
			{
			compositeClass = new CompositeAlgorithm();
			}
		return compositeClass;
	}

	/** 
	 * Used to get the stored Device description for auto-populating the UI.
	 * @Return String : Returns the device Description.
	*/
	public String getDeviceDescription() {

		return this.deviceDescription;
	}

	/** 
	 * Used to get the Device description for the KPU UI.
	 * @Return String : Returns the stored device ID.
	*/
	public String getDeviceDescriptionFromKPU() {
		// This returns the device ID and not the description.
		return this.deviceID;
	}

	/** 
	 * Used to get the stored Device ID for auto-populating the UI.
	 * @Return String : Returns the device ID.
	*/
	public String getDeviceID() {

		return this.deviceID;
	}

	/** 
	 * Used to get the Device ID for the KPU UI.
	 * @Return String : Returns an empty string.
	*/
	public String getDeviceIDFromKPU() {
		
		return "";
	}

	/**
	 * To get the stored Device Prefix from auto populating the UI.
	 * @return String: the device prefix
	 */
	public String getDevicePrefix() {

		return this.devicePrefix;
	}

	/** 
	 * @Return Vector : Contains the formatted results, each element
	 *					a StatisticsFormatted.
	*/
	public java.util.Vector getFormattedResults() {

		return formattedResults;
	}


	/**
	 * Used to get the device description stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForDeviceDescription() {
		return generatedResultForDeviceDescription ;
	}// getGeneratedResultForDeviceDescription


	/**
	 * Used to get the device ID stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForDeviceID() {
		return generatedResultForDeviceID ;
	}// getGeneratedResultForDeviceID


	/**
	 * Used to get the measurement type stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForMeasType() {
		return generatedResultForMeasType ;
	}// getGeneratedResultForMeasType


	/**
	 * Used to get the stream type stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForStream() {
		return generatedResultForStream ;
	}// getGeneratedResultForStream


	/**
	 * Used to get the test point stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForTestPoint() {
		return generatedResultForTestPoint ;
	}// getGeneratedResultForTestPoint


	/**
	 * Used to get the tier stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForTier() {
		return generatedResultForTier ;
	}// getGeneratedResultForTier


	/**
	 * Used to get the signal speed stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultSpeed() {
		return generatedResultSpeed ;
	}// getGeneratedResultSpeed


	/**
	 * Used to get the DUT Type stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForDUTType() {
		return generatedResultForDUTType;
	}// getGeneratedResultForDUTType


	/**
	 * Used to get the DUT Test Type stored with the last generated result.
	 * @return String
	 */
	public String getGeneratedResultForDUTTestType() {
		return generatedResultForDUTTestType;
	}// getGeneratedResultForDUTTestType


	/**
	 * Used to get the additional jitter/result information text.
	 * @return String
	 */
	public String getJiiterInformationForHS() {
		return jitterInformationForHS;
	}// getJiiterInformationForHS




	/**
	 * Used to determine the current measurement type.
	 * @return String Indicates for e.g. "SIC" or "ICC".
	 */
	public String getMeasurementType() {
		return measurementType;
	}//getMeasurementType

	/**
	 * Determines the overall test pass/fail status of the mesurments 
	 * in the given results.
	 * @return String "Pass" or "Fail"
	 */

	private String getOverallPassFailStatus(Vector aResults) {			

		int noOfPassCond = 0;
		int noOfFail = 0;
		Enumeration e ;
		Statistics tempStat ; 

		for (e=aResults.elements(); e.hasMoreElements() ; ) {
			tempStat = (Statistics) e.nextElement() ;
			// The status strings "Fail" and "Conditional Pass" are compared exactly. Any other
			// value counts as a pass.
			if (tempStat.getPassFailStatistics().equals("Fail")) {
				noOfFail++;
			}
			else 
				if (tempStat.getPassFailStatistics().equals("Conditional Pass")) {
					noOfPassCond++;
				}
		}

		String tier ="";
		if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC"))
			{
			tier	=	LykaApp.getApplication().getSICConfigurationInterface().getTier();
			}
		else
			if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("ICC"))
				{
				tier =	LykaApp.getApplication().getInrushConfigurationInterface().getTier();
				
				}
				else
					if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("DROOP"))
						{
						tier	=	LykaApp.getApplication().getDroopConfigurationInterface().getTier();
						}

		// At Full or Low Speed SIC, Tier 6 adds nothing, Tier 4 or 5 adds a conditional pass, and
		// any other tier, including blank, adds one failure. High Speed, ICC and DROOP skip this
		// check.
		boolean yes = false;
		if(getSignalSpeed().equals("High Speed")) yes = true;
		if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("ICC"))
			yes = true;
		if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("DROOP")) yes = true;

		if((!yes) && (!tier.equals("Tier 6"))){
		if((tier.equals("Tier 5"))||(tier.equals("Tier 4")))
		 noOfPassCond++;	
		else
			noOfFail++;
		}

		// A conditional pass on its own still gives "Pass"; only a failure gives "Fail".
		if (noOfPassCond == 0  && noOfFail == 0) { // No failure and no conditional pass
			return  "Pass";
		} else if (noOfFail == 0)
			return  "Pass";	
		else
			return  "Fail";	

	}	// end getOverallPassFailStatus


	/**
	 * Used to get the overall result string of the last measurement.
	 * @return String
	 */
	public String getOverallResult() {
		return overallResult ;
	}// getOverAllResult

	/**
	 * Acquires the names of the selected measurements.
	 * @return String Vector
	 */
	public Vector getSelectedSICMeasurements() {
		// This builds a new list of names, so callers may change it without affecting the
		// selection.
		Vector algoNames = new Vector();;
		Enumeration algos = lykaAlgorithms.elements() ; 

		while (algos.hasMoreElements()) {
			LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
			algoNames.add(tempAlgo.getName());
		}
		return algoNames;
	}

	
	/**
	 * To get the last stored Signal Speed option.
	 * @return String for e.g. "High Speed" or "Full Speed"
	 */
	public String getSignalSpeed() {
		return signalSpeed;
	}


	/** 
	 * @Return Vector : Contains the unformatted result statistics.
	*/
	public java.util.Vector getUnformattedResults() {
		return resultStatistics;
	}


	/**
	 * Returns true if Automatic Mode is set.
	 * @return true/false
	 */
	public boolean isAutomaticMode() {
		return automaticMode;
	}


	/**
	 * Returns true if jitter information is available.
	 * @return true/false
	 */
	public boolean isJitterForHSExecuted() {
		return jitterForHSExecuted;
	}


	/**
	 * Returns true if problem in Rise Time
	 * @return true/false
	 */
	public boolean isProblemInRT() {
		return problemINRiseTime ;
	}



	/**
	 * Returns true if problem in Fall Time
	 * @return true/false
	 */
	public boolean isProblemInFT() {
		return problemINFallTime ;
	}

	/**
	 * Sets problem in Rise Time
	 * @set true/false
	 */
	public void setProblemRT(boolean problem) {
		problemINRiseTime = problem ;
	}


	/**
	 * Sets problem in Fall Time
	 * @set true/false
	 */
	public void setProblemFT(boolean problem){
		problemINFallTime = problem ;
	}


	/**
	 * Returns false if the string marks the end of the test list.
	 * @return true/false
	 */
	public boolean measCheck(String aString){
		if(aString.equals("< END_OF_TEST >"))
			return false;
		return true;
	}


	/**
	 * Implements the recall protocol - restores an object's state from
	 * mass storage using BufferedReader
	 * @param aReader the reader to read from
	 */
	public void recallFromReader(BufferedReader aReader) {	
		
		String aValue="";
		int index = 0;

		LykaApp.getApplication().getSaveRecallDispatcher() ;
		
		try 
		{
			// The mark lets the header line be given back when this section is absent; a header
			// line over 500 characters would make the reset fail.
			aReader.mark(500);
		} 
		catch (java.io.IOException e) 
		{
			System.err.println("Failed to mark Reader in recallFromReader::" + "DroopConfigurationData" + " \n");
			return;
		}
		String aLine;
		try { aLine = aReader.readLine() ;} catch(java.io.IOException e) { aLine = ""; }
		
		// A missing section header means the stream holds no saved state for this object, so the
		// reader is rewound to the mark, leaving the line for the next reader, and the current
		// settings stay as they are.
		index = aLine.indexOf("[CompositeAlgorithm]");
		if (-1 == index)
		{
			try {aReader.reset() ;} 
			catch (java.io.IOException e ) 
				{
					System.out.println("recallFromReader::" + "CompositeAlgorithm" + " failed to reset Reader \n");
				}
			USBMasterPanel.getUSBMasterPanel().setTheTab();
			resetAdditionalResultdetails();
			return;
		}

		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid") ) 
			aValue = "Full Speed";
		setSignalSpeed(aValue) ;
		// set the measurement type

		if(getMeasurementType().equals("SIC")){
			// A snapshot of the names is taken first, because deselectSICMeasurement removes from
			// lykaAlgorithms and would disturb a live enumeration of it.
			Vector tempAlgosList = getSelectedSICMeasurements();
		
			for(Enumeration eTemp = tempAlgosList.elements();eTemp.hasMoreElements();){
				String algoName = (String)eTemp.nextElement();
				deselectSICMeasurement(algoName);
			}		
		}

		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid") ) 
			aValue = "SIC";

        // Saved measurement types other than "SIC" have no test list; the reader moves straight on
        // to the device fields.
        this.setMeasurementType(aValue);
		if(aValue.equals("SIC")){	
			try{
				String curVal ; 
				try { curVal	=	aReader.readLine() ;} catch(java.io.IOException e) { curVal =""; }
		
				this.setMeasurementType(aValue);

		
				// Every line up to the "< END_OF_TEST >" marker is a test name and is added as it
				// stands. Without the marker, readLine returns null at end of stream, measCheck
				// then throws, and the catch below ends the list.
				while(measCheck(curVal)){
					aValue = curVal;
					this.setSelectedSICMeasurement(aValue);
					curVal	=	aReader.readLine();
				}
			}
			catch(Exception e){
			}	
		}


		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid") ) 
			aValue = "fsfe_001";
		setDeviceID(aValue) ;
		
		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid") ) 
			aValue = "Dummy Device";
		setDeviceDescription(aValue) ;

		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid")) 
			aValue = "fsfe_";
		setDevicePrefix(aValue) ;

		aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if( aValue.equals("invalid")) 
			aValue = "ManualGeneration";
		LykaApp.getApplication().getReportGenerationSelectionInterface().setGenerationMode(aValue);
		
		
		try
		{
			// This consumes the blank line that saveToStream writes after "Generation Mode", so
			// the next section starts on its header.
			aReader.readLine() ;
		}
		catch(java.io.IOException ioe)
		{
		}
		USBMasterPanel.getUSBMasterPanel().setTheTab();
		resetAdditionalResultdetails();
	}


	/**
	 * Resets the Additional Information information for the Last Executed 
	 * measurement.
	 */
	public void resetAdditionalResultdetails() {
		 generatedResultForDeviceDescription = "Dummy Device" ;
		 generatedResultForDeviceID = "fsfe_001";
		 generatedResultForMeasType = "No result generated";
		 generatedResultForStream = " ";
		 generatedResultForTestPoint =" ";
		 generatedResultForTier = " ";
		 generatedResultSpeed = " ";
		 generatedResultForDUTType = " ";
		 generatedResultForDUTTestType = " ";
		 jitterInformationForHS = " ";
	}


	/**
	 * Implements the save protocol - persists an 
	 * object's state to mass storage
	 * @param aStream : stream to save the settings to.
	 * */
	public void saveToStream(DataOutputStream aStream) {
		
		StringBuffer stateInfo = new StringBuffer();
		Vector measSaveList = this.getSelectedSICMeasurements();
        stateInfo.append("[CompositeAlgorithm]").append("\r\n") ;

        stateInfo.append("Signal Speed=").
        			append(this.getSignalSpeed()).
        			append("\r\n") ;

        // The key written here is "MeasurementType=" while defaultSettingString writes
        // "Measurement Type="; the recall reads values by position through getStringFromReader, so
        // the order of the lines matters more than the key text.
        stateInfo.append( "MeasurementType=").
        			append(this.getMeasurementType()).
        			append("\r\n") ;


		// The test list and its end marker are written only for "SIC", and recallFromReader reads
		// a list only when the saved type is "SIC"; the two must stay in step or the device fields
		// are read from the wrong lines.
		if (getMeasurementType().equals("SIC")) {
			for(Enumeration e = measSaveList.elements();e.hasMoreElements();){
				stateInfo.append((String)e.nextElement()).
						append("\r\n") ;
			}
	        stateInfo.append("< END_OF_TEST >").
	        		append("\r\n") ;
		}
		 stateInfo.append("Device ID=").
        			append(this.getDeviceID()).
        			append("\r\n") ;
		 stateInfo.append("Device Description=").
        			append(this.getDeviceDescription()).
        			append("\r\n") ;
		 stateInfo.append("Device Prefix=").
					append(this.getDevicePrefix()).
					append("\r\n");

		 stateInfo.append("Generation Mode=").
		 			append(LykaApp.getApplication().getReportGenerationSelectionInterface().getGenerationMode()).
		 			append("\r\n").
					append("\r\n");

		try 
		{
            // writeBytes keeps only the low byte of each char, so names outside single-byte
            // characters are not kept exactly.
            aStream.writeBytes(stateInfo.toString());
		} catch (IOException e) 
		{
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		} //catch
	}//saveTo

	/** 
	 * Called after result generation, stores the additional info
	 * keeping focus mainly based on the measurement type. The stored values
	 * for the current result are used for Report Generation.
	 */
	public void setAdditionalResultdetails(String aType) {
	
		generatedResultForDeviceDescription = deviceDescription ;
		generatedResultForDeviceID = deviceID ;
		generatedResultForMeasType = aType ;
		generatedResultSpeed = this.signalSpeed;
		
		if(aType.equals("Chirp type"))
			 {
			ChirpConfigurationInterface srrConfig =  LykaApp.getApplication().getChirpConfigurationInterface();
			generatedResultForDUTType = srrConfig.getDUTType();
			if(generatedResultForDUTType.equals("Host")) 
				generatedResultForDUTTestType 	= srrConfig.getHostTestType();
			else
				generatedResultForDUTTestType 	= srrConfig.getDeviceTestType();

			 }		 
		 else
		 if(aType.equals("Packet Parameter type"))
			 {
			PPConfigurationInterface ppConfig =  LykaApp.getApplication().getPPConfigurationInterface();
			generatedResultForDUTType = ppConfig.getDUTType();
			if(generatedResultForDUTType.equals("Host")) 
				generatedResultForDUTTestType 	= ppConfig.getHostTestType();
			else
				generatedResultForDUTTestType 	= ppConfig.getDeviceTestType();

			 }
		 else
		 if(aType.equals("Suspend type")) 
		 	{
			 SuspendResumeResetConfigInterface srrConfig =  LykaApp.getApplication().getSuspendConfigInterface();
			 generatedResultForStream = srrConfig.getStreamType();
		 }
		 else if(aType.equals("Resume type"))
		 {
			 SuspendResumeResetConfigInterface srrConfig =  LykaApp.getApplication().getResumeConfigInterface();
			 generatedResultForStream = srrConfig.getStreamType();
		 }
		 else if(aType.equals("Reset from High Speed type"))
		 {
			 SuspendResumeResetConfigInterface srrConfig =  LykaApp.getApplication().getResetFromResumeConfigInterface();
			 generatedResultForStream = srrConfig.getStreamType();
		 } 
		 else if (aType.equals("Reset From Suspend type"))
		 {
			 SuspendResumeResetConfigInterface srrConfig =  LykaApp.getApplication().getResetFromSuspendConfigInterface();
			 generatedResultForStream = srrConfig.getStreamType();
		 } 
		 else
		 {
			 SICConfigurationInterface sicConfig =  LykaApp.getApplication().getSICConfigurationInterface();
			 generatedResultForStream = sicConfig.getStream();
			 generatedResultForTestPoint = sicConfig.getTestPoint();
			 generatedResultForTier = sicConfig.getTier();
		 } 
	
	}


	/** 
	 * Used by the UI to set Automatic Mode.
	 * @param newAutomaticMode boolean : the new Automatic Mode.
	*/
	public void setAutomaticMode(boolean newAutomaticMode) {

		automaticMode = newAutomaticMode ;
		firePropertyChange("DeviceAutomaticMode", null, new Boolean(newAutomaticMode)) ;
	}



	/**
	 * Used by the UI to set the Device Description.
	 * @param newDeviceDescription String : the device description
	 */
	public void setDeviceDescription(String newDeviceDescription) {
		String oldValue = deviceDescription;
		deviceDescription = newDeviceDescription ;
		firePropertyChange("DeviceDescription", oldValue, newDeviceDescription) ;
	}

	/**
	 * Used to set the generated device ID used for report generation.
	 * @param newDeviceID String : the device ID
	 */
	public void setGeneratedResultForDeviceID(String newDeviceID) {

		generatedResultForDeviceID = newDeviceID ;
	}


	/** 
	 *	Used by the UI to set the Device ID as entered by the user.
	 * @param newDeviceID String: The Device ID as input by the user.
	 * @return void 
	*/
	public void setDeviceID(String newDeviceID) {
		// Only the description fires a change event; setting the ID or the prefix is silent.
		String oldValue = newDeviceID;
		deviceID = newDeviceID;
	}


	/**
	 * Used by the UI to set the Device Prefix as entered by the user
	 * @param newDevicePrefix Sting: the device prefix
	 * @return void
	 */
	public void setDevicePrefix(String newDevicePrefix) {
		String oldValue = devicePrefix;
		devicePrefix = newDevicePrefix;
	}



	/** 
	 * Sets whether jitter information is available or not. 
	 * @param jitterAvailable boolean : true if jitter computed, else false 
	 */
	public void setJitterForHSExecuted(boolean jitterAvailable) {

		jitterForHSExecuted = jitterAvailable ;
	}

	/**
	 * Clears any existing algorithms from the list of selected once
	 * and according to the measurmentType selects a new one based on
	 * the parameter.
	 * @param java.lang.String
	 */
	public void setMeasurementType(java.lang.String type) {

		// Setting the current type again does nothing, so the selected tests are kept; a new type
		// clears them all and puts in the single algorithm that belongs to that type.
		if (false == type.equals(measurementType)) {

		    Vector oldMeas = new Vector();
		    Enumeration algos = lykaAlgorithms.elements() ; 

			// collect the names of the currently selected measurements.
		    while (algos.hasMoreElements()) 
			{
				LykaAlgorithm tempAlgo = (LykaAlgorithm) algos.nextElement() ;
				String s = tempAlgo.getName();
			    oldMeas.add(s);
			}

			// "SIC" and "NONE" leave the list empty; SIC tests are then added one by one through
			// setSelectedSICMeasurement.
			lykaAlgorithms.removeAllElements() ;			
			if (type.equals("DROOP")) 
			{
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Droop Test")) ;
				firePropertyChange("MeasType", null, "DROOP") ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;

			} 
			else if (type.equals("ICC")) 
			{
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Inrush Test")) ;
				firePropertyChange("MeasType", null, "ICC") ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
			} 
			else if (type.equals("RESUME"))
			 {
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Resume Test")) ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
				firePropertyChange("MeasType", null, "RESUME") ;
			}
			else if(type.equals("RFR")) 
			{
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Reset From High Speed Test")) ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
				firePropertyChange("MeasType", null, "RFR") ;
			}
			else if(type.equals("RFS"))
			{				
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Reset From Suspend Test")) ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
				firePropertyChange("MeasType", null, "RFS") ;
			}
			else if(type.equals("SUSPEND"))
			{				
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Suspend Test")) ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
				firePropertyChange("MeasType", null, "SUSPEND") ;
			}
			else if(type.equals("Packet Parameter"))
			{				
				lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName("Packet Parameter Test")) ;
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
				firePropertyChange("MeasType", null, "Packet Parameter") ;
			}
			else if(type.equals("NONE"))
			{
				firePropertyChange("SIC Deselect All", null, oldMeas) ;
			}
			
			java.lang.String oldValue = measurementType ;
			measurementType = type ;
			
			
				firePropertyChange("MeasType", oldValue, type) ;
		}// if
	}



	/**
	 * Adds a measurement to the set of algorithms selected by 
	 * the user to run on the incoming signal.  A measurement 
	 * is identified by its name (for e.g. Crossover Voltage).
	 */
	public void setSelectedSICMeasurement(java.lang.String measurementName) {

		// No check for duplicates is made, so a test selected twice runs twice and is reported
		// twice.
		lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName(measurementName)) ;
		firePropertyChange("SIC Selected",null, measurementName) ;
	}


	/**
	 * This method selects all the SIC tests for the current signal speed.
	 */
	public void setSelectAllSICMeasurement() {
		String measName[] = null;
		int length=0;
		// Every speed except "High Speed" uses the Low/Full Speed list.
		if(!getSignalSpeed().equals("High Speed"))
			{length = Constants.LSFS_SIC_TEST_LIST.length;
			measName = Constants.LSFS_SIC_TEST_LIST;}
		else
			{length = Constants.HS_SIC_TEST_LIST.length;
			measName = Constants.HS_SIC_TEST_LIST;}
		
		lykaAlgorithms.removeAllElements();
		for(int i=0; i<length; i++){
			lykaAlgorithms.add(LykaApp.getApplication().getAlgorithmForName(measName[i])) ;
		}
		firePropertyChange("SIC Select All",null, null) ;
	}

	/**
	 * To set the signal speed to user information.
	 * @param java.lang.String newSpeed can be "High Speed" or "Full Speed"
	 */
	public void setSignalSpeed(java.lang.String newSpeed) {
		String oldValue = signalSpeed ;
		signalSpeed = newSpeed ;
		// A change of speed resets the type to "NONE", which empties the selection, because the
		// SIC test lists differ between speeds (see setSelectAllSICMeasurement).
		if(!oldValue.equals(newSpeed)) 
			{
			this.setMeasurementType("NONE");
			firePropertyChange("SignalSpeed", oldValue, signalSpeed) ;
			}
			// "MeasSelected" is fired on every call, even when the speed is unchanged.
			firePropertyChange("MeasSelected",oldValue, signalSpeed) ; 
	}



	/**
	 * Displays the eye diagram
	 */
	public void showEye(){
	try{
		Controller.getController();
		if (LykaApp.getApplication().getPreferenceModel().isShowEye())
			Controller.showFirstTimeEye() ;
		}
		catch (Throwable exception){
			exception.printStackTrace(System.out);
		}
	}


	/**
	 * Displays Error Box for Rise Time or Fall Time .
	 */
	private void errorDisplayForRTFT(boolean isRTExecuted,boolean isFTExecuted){
		RTFTWarningDialog warning = RTFTWarningDialog.getRTFTWarningDialog();
		String errorNo = "";
		String message = "";
		// The bit time is 1/Signal Rate mean. For example, 12e6 gives about 83.3 ns. When the mean
		// is 0, the bit time stays 0, so any positive maximum rise or fall time raises a warning.
		LykaNonGraphicalAlgorithmInterface	sRate	=	(LykaNonGraphicalAlgorithmInterface)LykaApp.getApplication().getAlgorithmForName("Signal Rate");
		double signalRateValue = sRate.getStatistics().getMean();
		double bitTime = 0;
		if(signalRateValue!=0)
			bitTime = 1/signalRateValue;
		double maxRTime = 0;
		double maxFTime = 0;
		if(isRTExecuted){
		LykaNonGraphicalAlgorithmInterface	rTime	=	(LykaNonGraphicalAlgorithmInterface)LykaApp.getApplication().getAlgorithmForName("Rise Time");
		maxRTime = rTime.getStatistics().getMax() ;
		if(maxRTime>bitTime)
			problemINRiseTime = true;
		}

		if(isFTExecuted){
		LykaNonGraphicalAlgorithmInterface	fTime	=	(LykaNonGraphicalAlgorithmInterface)LykaApp.getApplication().getAlgorithmForName("Fall Time");
		maxFTime = fTime.getStatistics().getMax() ;
		if(maxFTime>bitTime)
			problemINFallTime = true;
		}
		// The problem flags are cleared once the warning is set up, so the next run starts clear;
		// when both are set, one joint warning is used.
		if(problemINRiseTime && !problemINFallTime) {
			message	=	"The calculated Rise Time is more than the calculated bit time of the input signal";
			errorNo =	"Warning: 904";
			warning.setWarningInfo(errorNo, message);
			// Messages can be turned off, but the warning text is still stored in the dialog.
			if(!LykaApp.getApplication().isMessagedDisabled())
				warning.show();
			problemINRiseTime = false;
		}
		else
			if(!problemINRiseTime && problemINFallTime) {
			message	=	"The calculated Fall Time is more than the calculated bit time of the input signal.";
			errorNo =	"Warning: 905";
			warning.setWarningInfo(errorNo, message);
			if(!LykaApp.getApplication().isMessagedDisabled())
				warning.show();
			problemINFallTime = false;
		}
		else
			if(problemINRiseTime && problemINFallTime) {
			message	=	"The calculated Rise and Fall Time is more than the calculated bit time of the input signal";
			errorNo =	"Warning: 906";
			warning.setWarningInfo(errorNo, message);
			if(!LykaApp.getApplication().isMessagedDisabled())
				warning.show();
			problemINRiseTime = false;
			problemINFallTime = false;
		}
		else
			return;
	}



	/**
	 * Returns String for Rise Time Fall Time Only for Full Speed.
	 */
	private String fsRTFTAdditionalInformation(LykaAlgorithm tempAlgo)	{
		// The name of the algorithm is expected to be Rise Time or Fall Time; any other name gives
		// figures with no heading.
		String result = "";
		LykaNumberFormatter formatter = new LykaNumberFormatter(6);		
		NonGraphicalAlgorithm nonGraph  = (NonGraphicalAlgorithm) tempAlgo ;
		Statistics tempStat	=	nonGraph.getStatistics();
		if(tempAlgo.getName().equals("Rise Time"))
				result ="Rise Time:\n" ;
		if(tempAlgo.getName().equals("Fall Time"))
				result ="Fall Time:\n" ;

		result += new StringBuffer().append("  Min: ").
									append(formatter.stringForValue(tempStat.getMin())).
									append(tempStat.getUnit()).
									toString();		
		result += new StringBuffer().append("  Max: ").
									append(formatter.stringForValue(tempStat.getMax())).
									append(tempStat.getUnit()).
									toString();
		result += new StringBuffer().append("  Mean: ").
									append(formatter.stringForValue(tempStat.getMean())).
									append(tempStat.getUnit()).
									toString();
		result += new StringBuffer().append("  Std: ").
									append(formatter.stringForValue(tempStat.getStdDev())).
									append(tempStat.getUnit()).
									toString();
		result += new StringBuffer().append("  RMS: ").
									append(formatter.stringForValue(tempStat.getRms())).
									append(tempStat.getUnit()).
									toString();
		result += new StringBuffer().append("  Population: ").
									append(tempStat.getPopulation()).toString();
		
		return result;
	}
}
