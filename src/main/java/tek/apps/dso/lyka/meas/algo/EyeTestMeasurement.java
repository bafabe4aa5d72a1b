package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.Controller;
import tek.apps.dso.lyka.eyediagram.EyeDiagramData;
import tek.apps.dso.lyka.eyediagram.EyeDiagramInterface;
import tek.apps.dso.lyka.eyediagram.EyeMasterWindow;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.meas.GraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;
import tek.swing.support.ScopeInfo;

/******************************************************************************
EyeTestMeasurement : - </P>
The EyeTestMeasurement class enables you to analyse the effect of noise,
timing and non-linearity within a waveform.
@see  tek.apps.dso.lyka.eyediagram.EyeDiagramInterface
******************************************************************************/
public class EyeTestMeasurement extends GraphicalAlgorithm
                                   implements EyeDiagramInterface {

    // Screen Resolution
    private int WIDTH            = 0;
    private int HEIGHT           = 0;
    private int DRAWABLE_WIDTH   = 0;
    private int DRAWABLE_HEIGHT  = 0;

    private static EyeTestMeasurement thisMeas = null;

    private LykaNonGraphicalAlgorithmInterface   signalRate        = null;
    private CrossOverMeasurementInterface        crossOver         = null;

    // eye violation tests for the outer and the inner (waiver) mask
    private EyeViolationTest evtOuter         = null;
    private EyeViolationTest evtInner         = null;

    private EyeDiagramData        eyeDiagramData = null;

    private EyeMasterWindow emw = null;

    // to slice waveform for displaying eye diagram
    private GenerateReferencePoints grp = null;
    Controller controller = Controller.getController();

    // The Reference points in the Waveform
    private int[] startReferencePointArray         = null;
    private int startIndicesLength                 = 0;

    // Differentiated dPlus, dMinus and diff Waveform from Differential
    private short dPlus[]          = null;
    private short dMinus[]         = null;
    private short diff[]           = null;

    private String testPoints        = " ";
    private String signalSpeed    = " ";

    private boolean isWaiver = false;

    // These polygon values are floats instead of integers.
    protected float topPolygonX[]     = null;
    protected float topPolygonY[]   = null;
    protected float centerPolygonX[]   = null;
    protected float centerPolygonY[]   = null;
    protected float bottomPolygonX[]  = null;
    protected float bottomPolygonY[]  = null;

    protected float topWeiverPolygonX[]     = null;
    protected float topWeiverPolygonY[]   = null;
    protected float centerWeiverPolygonX[]   = null;
    protected float centerWeiverPolygonY[]   = null;
    protected float bottomWeiverPolygonX[]  = null;
    protected float bottomWeiverPolygonY[]  = null;

    // the upper and lower volts values
    private double upperVolt = 0.0;
    private double lowerVolt = 0.0;

    // 1D Array that store the scaled differentiated data
    protected float dPlusScaledData[]     = null;
    protected float dMinusScaledData[]    = null;
    protected float dDiffScaledData[]     = null;

    // float timeX array
    protected float timeX[]               = null;

    // Differentiated data length
    private int dPDataLength = 0;
    private int dDiffDataLength = 0;
    private int timeXLength = 0;

    // horizontal offset and waveform length
    private double horizontalOffset = 0.0;
    private int waveformlLength = 0;

    private float[] xRefpoints = null;
    private int[] stopReferencePointArray = null;

    private double firstRefPoint = 0.0;

    private int gridMultiplier = 0;
    private String gridUnit = "";
    private char unit;

    private boolean isEyeExecuted = false;
    private boolean isEyeViolationOccur = false;

	/*******************************************************
	Constructor
	This is a private constructor and enables the singleton design pattern.
	*********************************************************/
	private EyeTestMeasurement(){
        setName("Eye Diagram Test"); //$NON-NLS-1$
        // object of other class namely CrossOverMeasurement and bitRate
        crossOver = CrossOverMeasurement.getMeasurement();
        signalRate = SignalRateMeasurement.getMeasurement();

        // object of EyeDiagramData and GenerateReferencePoints class
        eyeDiagramData = new EyeDiagramData();
        grp = GenerateReferencePoints.getGeneratereferencePoints();

        initializeArray();

        // object of class EyeViolationTest
        evtOuter = new EyeViolationTest();
        evtInner = new EyeViolationTest();

        // object of class Statistics to store statistics for this measurement
        statistics = new Statistics();
        statistics.setMeasName(getName());
	}

	/*********************************************************
	createDisplayData : - Creates Data structure for Display
	This method creates data structure for display
    *********************************************************/
    public void createDisplayData(){

        // check for signalSpeed of the signal
        if (true != signalSpeed.equals ("High Speed")){      //$NON-NLS-1$

            // find start reference points of the signal
            int start = getStartReferencePointArray()[0];
            // This needs startIndicesLength >= 1. A zero length reads index -1 and throws.
            int stop = getStartReferencePointArray()[getStartIndicesLength()-1];

            for (int i=start;i<stop;i++){

                // store data in a new array
                EyeDiagramData.dPData[i]= Math.round(dPlusScaledData[i]);
                EyeDiagramData.dMData[i]= Math.round(dMinusScaledData[i]);
                EyeDiagramData.timeX[i]= Math.round(timeX[i]);
            }

            // set the signal type
            EyeDiagramData.signalType = 3;
        } else {

            // find reference start points of the High Speed signal
            int start = getStartReferencePointArray()[0];
            int stop = getStartReferencePointArray()[getStartIndicesLength()-1];

            for (int i=start;i<stop;i++){

                // store scaled Data in a new array
                EyeDiagramData.dDiffData[i]= Math.round(dDiffScaledData[i]);

                // store the scaled data in a new array
                EyeDiagramData.timeX[i]= Math.round(timeX[i]);
            }

            // set the signal type
            EyeDiagramData.signalType = 5;
        }

        // Generate start Indices and stop Indices for eye diagram display
        for(int i=0;i<getStartIndicesLength()-1;i++){

            // Store Start Indices
            EyeDiagramData.startIndices[i] = getStartReferencePointArray()[i];

            // store Stop Indices
            EyeDiagramData.stopIndices[i] = getStopReferencePointArray()[i+1];
        }

        // Set the Indices length of the data
        EyeDiagramData.indicesLength = getStartIndicesLength() - 1;

        // store the values of polygons to a new array
        for(int i=0;i<4;i++){
            EyeDiagramData.xETop[i] = Math.round(topPolygonX[i]);
            EyeDiagramData.yETop[i] = Math.round(topPolygonY[i]);
            EyeDiagramData.xEBottom[i] = Math.round(bottomPolygonX[i]);
            EyeDiagramData.yEBottom[i] = Math.round(bottomPolygonY[i]);
        }

        // store the values of center polygon to a new array
        for(int i=0;i<6;i++){
            EyeDiagramData.xECenter[i] = Math.round(centerPolygonX[i]);
            EyeDiagramData.yECenter[i] = Math.round(centerPolygonY[i]);
        }

        // The waiver mask is copied only when isWaiver is set. Otherwise the display keeps the
        // waiver values from an earlier run.
        if(isWaiver()){
            // store the values of top and bottom polygon to a new array
            for(int i=0;i<4;i++){
                EyeDiagramData.xWeiverETop[i] = Math.round(topWeiverPolygonX[i]);
                EyeDiagramData.yWeiverETop[i] = Math.round(topWeiverPolygonY[i]);

                EyeDiagramData.xWeiverEBottom[i] = Math.round(bottomWeiverPolygonX[i]);
                EyeDiagramData.yWeiverEBottom[i] = Math.round(bottomWeiverPolygonY[i]);
            }

            // store the values of center polygon to a new array
            for(int i=0;i<6;i++){
                EyeDiagramData.xWeiverECenter[i] = Math.round(centerWeiverPolygonX[i]);
                EyeDiagramData.yWeiverECenter[i] = Math.round(centerWeiverPolygonY[i]);
            }
        }

        // The grid values copied here come from gridDecision, which initializeScaledWaveform has
        // already called within execute.
        scaleDecision();
    }


	/******************************************************
	execute : - Executes the Eye Diagram Measurement
	This method allow you to initialise, slice the waveform
	to display eye diagram for the state of the waveform
	(full speed, low speed and hi-speed).
	It also sets up all the polygons and executes the eye
	violation tests for the outer and, where applicable,
	the inner polygon. Along with it, it also executes the
	scaled waveform and creates the display data.
	@exception LykaException
	*********************************************************/
	public void execute() throws LykaException{

        // initialize must run first. It fixes the pixel sizes, the volt range and the source data
        // that every later step reads.
        initialize();

        int outerPopulation = 0;
        int innerPopulation = 0;

        // get the testPoints - Near End or Far End
        String isHSFarEnd = LykaApp.getApplication ().getSICConfigurationInterface ().getTestPoint ();

        // waiver mask applies unless High Speed Far End or Full Speed
        isWaiver = true;

        if ((getSignalSpeed().equals ("High Speed") && isHSFarEnd.equals ("Far End")) ||      //$NON-NLS-1$,  //$NON-NLS-1$
            (getSignalSpeed().equals ("Full Speed"))){     //$NON-NLS-1$
            isWaiver = false;
		}

        // The reference start point must be generated before slicing, because sliceWaveform reads
        // grp.getStartPoint().
        grp.execute();         // to generate reference point

        try {
            sliceWaveform();
        } catch (Exception e) {
            // Any failure during slicing, including an index error, surfaces as a LykaException.
            // The original exception is dropped.
            throw new LykaException ();
        }

        // The order matters: the masks and scaled data must exist before createDisplayData rounds
        // them into EyeDiagramData.
        setAllPolygon();

        initializeScaledWaveform();

        createDisplayData();

        // The outer mask is always tested. The inner mask is tested only after an outer hit, and
        // never for Full Speed.
        evtOuter.setOuter(true);
        evtOuter.executeEyeViolation();
        outerPopulation = evtOuter.getPopulation();

        // displayWaiverEye is set only here and cleared only in resetAll, so it persists across
        // later runs until a reset.
        if(outerPopulation > 0 && !getSignalSpeed().equals ("Full Speed")){     //$NON-NLS-1$
            EyeDiagramData.displayWaiverEye = true;
            evtInner.setOuter(false);
            evtInner.executeEyeViolation();
            innerPopulation = evtInner.getPopulation();
        }

        boolean isOnlyFirstPulseViolated = false;
        boolean isOnlyLastPulseViolated = false;

        // get channel information
        double horzScale = LykaApp.getApplication ().getWaveformDataInterface ().getDifferential ().getHorizontalScale ();
        double horzOffset = LykaApp.getApplication ().getWaveformDataInterface ().getDifferential ().getHorizontalOffset ();

        // get Start and Stop point
        int lastEop = LykaApp.getApplication ().getPIMToAlgoInterface ().getStopEOP ();

        if(outerPopulation > 0){
            isOnlyFirstPulseViolated = isFirstpulseViolated ();
            // The last EOP sample index is converted to time with the differential scale and
            // offset before it is checked.
            isOnlyLastPulseViolated = isLastpulseViolated (lastEop * horzScale + horzOffset);
        }

        // The checks are ordered. A violation confined to the first or last pulse gives
        // "Conditional Pass" before any other rule is applied.
        if(isOnlyFirstPulseViolated || isOnlyLastPulseViolated){
            statistics.setPassFailStatistics ("Conditional Pass");     //$NON-NLS-1$
            isEyeViolationOccur = true;
        }
        else if (outerPopulation <=0 && !evtOuter.isViolationOccur ()){
            statistics.setPassFailStatistics ("Pass");     //$NON-NLS-1$
            isEyeViolationOccur = false;
        }else if(outerPopulation > 0 && innerPopulation <= 0 && isWaiver){
            statistics.setPassFailStatistics ("Conditional Pass");     //$NON-NLS-1$
            statistics.setPopulation (outerPopulation);
            isEyeViolationOccur = true;
        }else if(outerPopulation > 0 && (innerPopulation > 0 || !isWaiver)){
            statistics.setPassFailStatistics ("Fail");     //$NON-NLS-1$
            statistics.setPopulation (outerPopulation);
            isEyeViolationOccur = true;
        }

        isEyeExecuted = true;
        // The controller is given this instance only after all results are set, so the display
        // never sees a half-finished run.
        Controller.setEyeData (this);
	}

	/******************************************************
	 Method to Set StartIndice and StopIndice for Zooming
     @param start
     @param stop
    *****************************************************/
    public void generateStartStopIndices(int start,int stop){
        int tmpStart = 0;
        int tmpStop = 0;
        int startCont = 1;
        int stopCont = 1;

        for (int i=0;i<getStartIndicesLength() - 1;i++){

            int length = getStopReferencePointArray()[i+1] -
                     getStartReferencePointArray()[i] ;

            // Clamping at 0 also clears the one-sample widening at the start. Once clamped, start
            // and stop stay clamped for the rest of the slices.
            if(start <= 0) {startCont = 0;start = 0;}

            // The stop is clamped to the length of the current slice. Because the clamp changes
            // stop itself, later slices see the reduced value.
            if(stop >= length) {stopCont = 0;stop = length;}

            // The offsets are relative to each slice's start reference. When not clamped, the
            // range grows by one sample on each side so edge segments are still drawn.
            tmpStart = getStartReferencePointArray()[i] + start - startCont;
            tmpStop = getStartReferencePointArray()[i] + stop + stopCont;

            EyeDiagramData.startIndices[i] = tmpStart;
            EyeDiagramData.stopIndices[i] = tmpStop;
        }
    }

    /*****************************************************
	getEyeDiagramData
    @return EyeDiagramData
    *****************************************************/
    public EyeDiagramData getEyeDiagramData() {
        return eyeDiagramData;
    }

    /*****************************************************
	getEyeViolation
	@return EyeViolationTest
	******************************************************/
	public EyeViolationTest getEyeviolation(){
        return evtOuter;
    }

    /******************************************************
    Method to get first reference point
    @return double
    ******************************************************/
    public double getFirstRefPoint() {
        return firstRefPoint;
    }

    /******************************************************
	getLowerVolt
	@return double
	**********************************************************/
	private double getLowerVolt () {return lowerVolt;}

	/******************************************************
	getMeasurement : - method to get the singleton instance
	of EyeTestMeasurement class
	This method helps to implement the singleton behavior
	of this class. It instantiates a new object of this class
	only if there is no instance present already.
	@return EyeTestMeasurement
	******************************************************/
	public static EyeTestMeasurement getMeasurement(){
	    // The lazy singleton has no synchronisation, so it relies on being called from a single
	    // thread.
	    if(thisMeas == null)
	        thisMeas = new EyeTestMeasurement();
        return thisMeas;
	}

    /*******************************************************
    getSignalSpeed
    @return String
    *******************************************************/
    public String getSignalSpeed() {
        return signalSpeed;
    }

    /******************************************************
    getStartIndicesLength
    @return int
    ******************************************************/
    public int getStartIndicesLength() {
        return startIndicesLength;
    }

    /***********************************************
    getStartReferencePointArray
    @return int[]
    ***********************************************/
    public int[] getStartReferencePointArray() {
        return startReferencePointArray;
    }

    /******************************************************
    getStopReferencePointArray
    @return int[]
    *****************************************************/
    public int[] getStopReferencePointArray() {
        return stopReferencePointArray;
    }

    /******************************************************
	getTestPoints
	@return String
	******************************************************/
	public String getTestPoints() {
        return testPoints;
    }

    /*******************************************************
	getUpperVolt
	@return double
	*******************************************************/
	private double getUpperVolt () {return upperVolt;}

	/*********************************************
     getWaveformlLength
     @return int
    **********************************************/
    public int getWaveformlLength() {
        return waveformlLength;
    }

    /**************************************************
    getXRefpoints
    @return float[]
    **********************************************/
    public float[] getXRefpoints() {
        return xRefpoints;
    }

    /**********************************************
    gridDecision
    **********************************************/
    public void gridDecision(){

        // get the horizontal scale factor from the waveformDataInterface
        double horzScale = LykaApp.getApplication().
                            getWaveformDataInterface().
                            getDifferential().getHorizontalScale ();

        double horzOffset      = 0.0;
        double bitTime = 0.0;
        double signalSpeedValue    = signalRate.getStatistics ().getMean ();
        // A zero rate leaves bitTime at 0. Math.log(0) is then -infinity, and displayPower comes
        // out as an extreme int.
        if (signalSpeedValue != 0.0) bitTime = 1./signalSpeedValue;

        // pixel scale factors
        double vPixelScale = DRAWABLE_HEIGHT / (getUpperVolt() - getLowerVolt());
        double hPixelScale = DRAWABLE_WIDTH * signalSpeedValue;

        // diffrence bitween horizontal and vertical scaling factors
        double hScaleDiff = 0.5;
        double vScaleDiff = 1.;

        int position = 0;

        // check for the signal type
        double time = bitTime;
        if (getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$
            vScaleDiff = 0.2;
            hScaleDiff = 0.1;
        } else {
            vScaleDiff = 1;
        }

        // check for display power
        double eLog10 = 2.302585092994046;
        // Dividing by ln(10) gives log10 of the bit time. For a 2 ns bit, log10 is -8.7, intValue
        // truncates to -8, and minus 1 gives -9.
        displayPower = new Double(Math.log(time)/eLog10).intValue()-1;
        // Positive exponents get one back, which undoes the -1 above.
        if(displayPower > 0)displayPower = displayPower + 1;

        // set the time
        time = time/(Math.pow(10, displayPower));
        double tmpOffset=0;
        double scaleStart=0;
        double tmpTimeSpan = bitTime/(Math.pow(10, displayPower));

        // Check whether bittime is less than 1
        if ( tmpTimeSpan < 1.) vScaleDiff = 0.1;
        else if (tmpTimeSpan < 2.5) vScaleDiff = 0.2;
        else if (tmpTimeSpan < 5.) vScaleDiff = 0.5;
        else vScaleDiff = 1.;

        // Decide the Vertical Position and Its Value
        int i=0;
        if (scaleStart>0){
            // The +.0005 nudge keeps truncation to two decimals from dropping a value like 0.2999
            // to 0.29.
            vertGridScale[i] = (float)((new Double(scaleStart * 100 + .0005).intValue())/100.);
        }else{
              vertGridScale[i] = (float)((new Double(scaleStart * 100).intValue())/100.);
        }
        double actualValue = (scaleStart *Math.pow(10, displayPower));
        vertGridPosition[i] = (float)(actualValue * hPixelScale);
        ++i;
        // Each step adds one vertical grid line. The arrays hold 20 entries, so a step that is too
        // small for the span overflows them.
        while (scaleStart < tmpTimeSpan){
            scaleStart+=vScaleDiff;
            if (scaleStart>0){
                vertGridScale[i] = (float)((new Double(scaleStart * 100 + .0005).intValue())/100.);
            }else{
                vertGridScale[i] = (float)((new Double(scaleStart * 100).intValue())/100.);
            }
            actualValue = (scaleStart *Math.pow(10, displayPower));
            vertGridPosition[i] = (float)(actualValue * hPixelScale);
            ++i;
	    }
        // The final line, at or past the bit time, is left out of vertNumGrid.
        vertNumGrid = i-1;

        //Decide the Horizontal Position and Its Value
        int j=0;
        // Horizontal lines are placed hScaleDiff volts apart from the lower volt upward. Their
        // pixel position is measured down from upperVolt.
        double currentVolt = getLowerVolt() ;
        while(currentVolt < getUpperVolt() ){
            currentVolt+=hScaleDiff;
            if (currentVolt>0){
                horzGridScale[j] = (float)(new Double(currentVolt * 100 + .0005).intValue()/ 100.);
            }else{
              horzGridScale[j] = (float)(new Double(currentVolt * 100).intValue()/ 100.);
            }
            double actualVValue = (getUpperVolt()-currentVolt);
            horzGridPosition[j] = (float)(actualVValue * vPixelScale);
            // The row where the value rounds to exactly 0 V becomes yOffset, and zoomGridDecision
            // uses it later.
            if (horzGridScale[j]==0.0){
                yOffset = horzGridPosition[j];
            }
            ++j ;
        }
        hNumOfGrid = j;

        // horzOffset is 0 here, so timeMultiplier is bitTime per drawable pixel.
        timeMultiplier = ((double)(bitTime-horzOffset)/(double)DRAWABLE_WIDTH);
        voltMultiplier = (getUpperVolt() - getLowerVolt()) // shift from UPPER to LOWER Volt
                             / DRAWABLE_HEIGHT;
        xPower = displayPower;
        int tmpDisp=0;
        // The unit is chosen from the exponent. For example, power -9 gives "nS" with multiplier
        // 0, and -10 gives "pS" with multiplier 2. Exponents below -14 leave the earlier unit in
        // place.
        if (displayPower < 0 ){
            tmpDisp = -1 * displayPower;
            if (tmpDisp > 0 && tmpDisp <= 1){
                gridUnit = "S";     //$NON-NLS-1$
                gridMultiplier = displayPower ;
            }else if ( tmpDisp > 1 && tmpDisp <= 4) {
                gridUnit = "mS";     //$NON-NLS-1$
                gridMultiplier =3 + displayPower ;
            }else if ( tmpDisp > 4 && tmpDisp <= 7){
                gridUnit = "uS";     //$NON-NLS-1$
                gridMultiplier = 6 + displayPower ;
            }else if ( tmpDisp > 7 && tmpDisp <= 10){
                gridUnit = "nS";     //$NON-NLS-1$
                gridMultiplier = 9 + displayPower ;
            }else if ( tmpDisp > 10 && tmpDisp <= 14){
                gridUnit = "pS";     //$NON-NLS-1$
                gridMultiplier = 12 + displayPower ;
            }
        } else {
            tmpDisp = displayPower ;
            gridUnit = "S";     //$NON-NLS-1$
            gridMultiplier = displayPower ;
        }
    }

    /*******************************************************
    initialize : - method to initialize the EyeTestMeasurement
    singleton instance
    Get the signalSpeed and testPoints value from the
    application interfaces.
    ******************************************************/
    protected void initialize (){

        // XVGA display 1024*768, otherwise 640*480
        if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
            WIDTH = 1024;
            HEIGHT = 768;
            DRAWABLE_WIDTH = 800;
            DRAWABLE_HEIGHT= 640;
        } else {
            WIDTH = 640;
            HEIGHT = 480;
            DRAWABLE_WIDTH = 500;
            DRAWABLE_HEIGHT= 400;
        }

        // take the signal speed and testpoint selected from the interface
        signalSpeed        = LykaApp.getApplication ().
                                getMeasurementSelectionInterface ().
                                getSignalSpeed();

         // get the testPoints - Near End or Far End
        testPoints = LykaApp.getApplication ().
                                getSICConfigurationInterface ().
                                getTestPoint ();

        // Only the source that matches the speed is loaded. The other arrays keep their earlier
        // contents.
        if( true != getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$
            dPlus         = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDPlus ().getData();
            dMinus        = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDMinus ().getData();
            horizontalOffset = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDPlus ().getHorizontalOffset();

            dPDataLength  = LykaApp.getApplication ().getWaveformDataInterface ().getDPlus ().getLength ();

        }
        else{
            diff          = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getData ();
            dDiffDataLength = LykaApp.getApplication ().getWaveformDataInterface ().getDifferential ().getLength ();
            horizontalOffset = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getHorizontalOffset();
        }

        // isWaiver is cleared on every run, and execute sets it again after this call.
        isWaiver = false;
        // voltage range for the selected signal speed
        if (getSignalSpeed().equals ("Low Speed")){     //$NON-NLS-1$
            lowerVolt  = -0.4;
            upperVolt  =  3.8;
        }
		else if (getSignalSpeed().equals ("Full Speed")){     //$NON-NLS-1$
            lowerVolt  = -1.0;
            upperVolt  =  4.5;
        }
        else if (getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$
            lowerVolt  = -0.6;
            upperVolt  =  0.6;
        }

        setStopX(DRAWABLE_WIDTH);
        setStopY(DRAWABLE_HEIGHT);

        // The waveform length is always taken from the differential channel, even for D+/D-
        // signals.
        setWaveformlLength (LykaApp.getApplication ().getWaveformDataInterface ().getDifferential ().getLength ());

    }

    /*******************************************************
    initializeArray
    *******************************************************/
    public void initializeArray(){
        topPolygonX = new float[4];
        topPolygonY = new float[4];
        centerPolygonX = new float[6];
        centerPolygonY = new float[6];
        bottomPolygonX = new float[4];
        bottomPolygonY = new float[4];

        topWeiverPolygonX = new float[4];
        topWeiverPolygonY = new float[4];
        centerWeiverPolygonX = new float[6];
        centerWeiverPolygonY = new float[6];
        bottomWeiverPolygonX = new float[4];
        bottomWeiverPolygonY = new float[4];

        EyeDiagramData.xETop = new int[4];
        EyeDiagramData.yETop = new int[4];

        EyeDiagramData.xECenter       = new int[6];
        EyeDiagramData.yECenter     = new int[6];

        EyeDiagramData.xEBottom      = new int[4];
        EyeDiagramData.yEBottom    = new int[4];

        EyeDiagramData.xWeiverETop = new int[4];
        EyeDiagramData.yWeiverETop = new int[4];

        EyeDiagramData.xWeiverECenter       = new int[6];
        EyeDiagramData.yWeiverECenter     = new int[6];

        EyeDiagramData.xWeiverEBottom      = new int[4];
        EyeDiagramData.yWeiverEBottom    = new int[4];

        // All sample buffers are fixed at 50000 and the reference arrays at 6000, so longer
        // records or packets overflow.
        dPlusScaledData     = new float[50000];
        dMinusScaledData    = new float[50000];
        dDiffScaledData     = new float[50000];

        EyeDiagramData.dDiffData    = new int[50000];
        EyeDiagramData.dPData       = new int[50000];
        EyeDiagramData.dMData       = new int[50000];
        EyeDiagramData.timeX        = new int[50000];
        EyeDiagramData.timeTmpX = new int[2500];

        timeX               = new float[50000];
        EyeDiagramData.startIndices = new int[6000];
        EyeDiagramData.stopIndices  = new int[6000];
        startReferencePointArray    = new int[6000];
        stopReferencePointArray     = new int[6000];
        EyeDiagramData.tmpYBuffer = new int[2500];
        xRefpoints = new float[6000];

        // Array for vertical and horizontal grid positions
        vertGridScale    = new float[20];
        vertGridPosition = new float[20];
        EyeDiagramData.vertScalePosition = new int[20];
        EyeDiagramData.vertScaleValues = new float[20];

        horzGridScale    = new float[20];
        horzGridPosition = new float[20];
        EyeDiagramData.horzScalePosition = new int[20];
        EyeDiagramData.horzScaleValues = new float[20];
    }

    /*******************************************************
    initializeScaledWaveform : - Converts the differentiated
    waveform from volt to pixel.
    This method converts the differentiated waveform to pixel.
    The input for this method is the differentiated wave form.
    It converts them to double to multiply the differentiated
    waveform with the horizontal and vertical scale factor.
    Output of this method is the scaled differentiated value
    in the form of array of float type.
    *******************************************************/
    public void initializeScaledWaveform(){
        double tempDpVolt ;
        double tempDmVolt ;
        double tempTime;

        // pixel scale factors
        double scaleX = 0.0;
        double scaleY = 0.0;

        // get the signal rate
        double signalSpeed    = signalRate.getStatistics ().getMean ();
        double tempVolt   = 0.0;
        double dPlusVertScale = 0.0;
        double dPlusVertOffset= 0.0;
        double dMinusVertScale = 0.0;
        double dMinusVertOffset= 0.0;
        double diffVertScale = 0.0;
        double diffVertOffset = 0.0;

        // for determining the timeX for differentiated waveform
        double bitTime = 0.0;
        double stTime = 0.0;

        // get the horizontal offset and bitTime
        double horizontalOffset = 0.0;
        double horizontalScale = 0.0;

        // calculate the bittime
        if(signalSpeed != 0.0) bitTime = 1 / signalSpeed;

        horizontalOffset = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getHorizontalOffset();
        horizontalScale  = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getHorizontalScale();

        // Pixels per volt. For example, High Speed with 400 pixels over 1.2 V gives about 333
        // pixels per volt.
        scaleY = DRAWABLE_HEIGHT / (getUpperVolt() - getLowerVolt());

        // Horizontal Scale Factor
        scaleX = DRAWABLE_WIDTH * signalSpeed;

        // time vertical and horizontal scale value
        double hScale = horizontalScale * scaleX;
        double hOffset = horizontalOffset * scaleX;

        int index = 0;

        if( false == "High Speed".equals (getSignalSpeed())){     //$NON-NLS-1$
            // dPlus vertical scale value
            dPlusVertScale = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDPlus ().getVerticalScale();
            // D+/D- offsets are negated and then subtracted from upperVolt. The differential
            // offset is added instead, so the two paths use opposite sign rules.
            dPlusVertOffset = -LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDPlus ().getVerticalOffset();

            // dMinus vertical scale and offset valuve
            dMinusVertScale = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDMinus ().getVerticalScale();
            dMinusVertOffset = -LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDMinus ().getVerticalOffset();

            // dplus and dminus scale
            // calculate scaled vertical scale and offsets
            double vDpScale = dPlusVertScale * scaleY;
            double vDpOffset = (getUpperVolt() - dPlusVertOffset) * scaleY;

            double vDmScale = dMinusVertScale * scaleY;
            double vDmOffset = (getUpperVolt() - dMinusVertOffset) * scaleY;

            // set the first index
            index = 0;

            // find the data using start and stop reference points
            for(int i=0;i<getStartIndicesLength() - 1;i++){

                // find the start and stop points
                int startPoints = getStartReferencePointArray()[i];
                int stopPoints = getStopReferencePointArray()[i+1];

                // calculate the slice length
                int sliceLength = stopPoints-startPoints;

                // initialize the counter
                int k = 0;

                // get the values from the data string
                for (int j=startPoints; j < stopPoints; j++){

                    // scale the volts and multiply with the vertical factor
                    tempDpVolt = vDpOffset - (dPlus[j] * vDpScale);
                    tempDmVolt = vDmOffset - (dMinus[j] * vDmScale);

                    // store the dplus and dminus value to a new array
                    dPlusScaledData[j] = (float) tempDpVolt;
                    dMinusScaledData[j] = (float) tempDmVolt;

                    // increment the counters
                    index++;
                    k++;
                }
            }
        } else if(true == "High Speed".equals (getSignalSpeed())){     //$NON-NLS-1$

            // diff vertical scale value
            diffVertOffset = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getVerticalOffset();
            diffVertScale = LykaApp.getApplication ().
                                getWaveformDataInterface ().
                                getDifferential ().getVerticalScale();

            // Calculate vertical scale and offset factors
            double vDiffScale = diffVertScale * scaleY;
            double vDiffOffset = (getUpperVolt () + diffVertOffset) * scaleY;

            // set the first index
            index = 0;

            // find the data using start and stop reference points
            for(int i=0;i<getStartIndicesLength() - 1;i++){

                // find the start and stop points
                int startPoints = getStartReferencePointArray()[i];
                int stopPoints = getStopReferencePointArray()[i+1];

                // calculate the slice length
                int sliceLength = startPoints-stopPoints;

                // initialize the counter
                int k = 0;

                // get the values from the data string
                for (int j=startPoints; j < stopPoints; j++){
                    // scale the volts and multiply with the vertical factor
                    tempVolt = vDiffOffset - (diff[j] * vDiffScale);

                    // store the diff value to a new array
                    dDiffScaledData[j] = (float) tempVolt;
                    k++;
                }
            }
        }

        // set the start Time value
        stTime = getFirstRefPoint ();

        // generate the timeX values for the trigger point in zoomed scale
        double stIndex = 0.0;
        double offset = 0.0;

        // find the data using start and stop reference points
        for(int i=0;i<getStartIndicesLength() - 1;i++){

            // find the start and stop points
            int startPoints = getStartReferencePointArray()[i];
            int stopPoints = getStopReferencePointArray()[i+1];

            // calculate the slice length
            int sliceLength = startPoints-stopPoints;

            offset = 0.;
            // The start time is converted to a fractional sample index. offset is how far the
            // rounded start reference is from the exact bit edge, so the x values keep sub-sample
            // alignment.
            stIndex = (stTime - horizontalOffset)/horizontalScale;
            // the first point in the slice is the start reference point
            offset = stIndex - startPoints;

            // Add one bitTime for next reference point
            stTime += bitTime;

            // find the timeX scaled value
            int k = 0;
            for (int j=startPoints; j < stopPoints; j++){
                timeX[j] = (float) ((k-offset) * hScale);
                k++;
            }
        }

        // calculate the scaling factors
        gridDecision();
    }

    /******************************************************
    isEyeExecuted
    @return boolean
    ******************************************************/
    public boolean isEyeExecuted() {
        return isEyeExecuted;
    }

    /***********************************************************
    isEyeViolationOccur
    @return boolean
    **********************************************************/
    public boolean isEyeViolatioOccur() {
        return isEyeViolationOccur;
    }

    /**********************************************************
    isWaiver
    @return boolean
    ********************************************************/
    public boolean isWaiver() {
        return isWaiver;
    }

	/*******************************************************
	resetAll : - to reset all the attributes of this class
	This method resets the zoom and pan properties, the volt
	range, the eye violation tests and the execution state.
	******************************************************/
	public void resetAll(){
        setStartX(0);
        setStartY(0);
        setStopX(0);
        setStopY(0);
        setCurrentZoomFactorX(1);
        setCurrentZoomFactorY(1);
        setPrevShiftX(0);
        setPrevShiftY(0);

        // Set Upper and Lower Volt
        upperVolt = 0.0;
        lowerVolt = 0.0;

        // reset the eye violation test
        evtOuter.resetAll();
        evtInner.resetAll();

        isEyeExecuted = false;
        isEyeViolationOccur = false;
        grp.reset();

        EyeDiagramData.displayWaiverEye = false;
    }

    /**************************************************
	resetDiagram: - to reset the zooming and panning properties
    It resets the zoom factors and shifts to the full view
    and redraws the diagram in its original look.
    ******************************************************/
    public void resetDiagram(){
        setPrevShiftX(0);
        setPrevShiftY(0);

        setCurrentZoomFactorX(1);
        setCurrentZoomFactorY(1);

        setStartX(0);
        setStartY(0);

        setStopX(DRAWABLE_WIDTH);
        setStopY(DRAWABLE_HEIGHT);

        createDisplayData();

        try {
            Controller.redraw();
        } catch(Throwable t){
            t.printStackTrace(System.out);
        }
    }

    /******************************************************
    scaleDecision : - copies the grid scale values and
    multipliers into the display data.
    *****************************************************/
    public void scaleDecision(){
        EyeDiagramData.horzScaleLength = hNumOfGrid;
        for (int i=0;i<hNumOfGrid;i++){
            EyeDiagramData.horzScalePosition[i] = Math.round(horzGridPosition[i]);
            EyeDiagramData.horzScaleValues[i] = horzGridScale[i];
        }
        EyeDiagramData.vertScaleLength = vertNumGrid;
        for (int i=0;i<vertNumGrid;i++){
            EyeDiagramData.vertScalePosition[i] = Math.round(vertGridPosition[i]);
            EyeDiagramData.vertScaleValues[i] = vertGridScale[i];
        }
        EyeDiagramData.xMultipler = timeMultiplier;
        EyeDiagramData.yMultipler = voltMultiplier;
        EyeDiagramData.xOffset = xOffset ;
        EyeDiagramData.yOffset = yOffset ;
        EyeDiagramData.xPower = xPower ;
        EyeDiagramData.gridUnit = gridUnit;
        EyeDiagramData.gridMultiplier = gridMultiplier;
    }

    /*******************************************************
    setAllPolygon
    *******************************************************/
    private void setAllPolygon(){
        if (getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$
            if (getTestPoints().equals ("Far End")){     //$NON-NLS-1$
                setHSFarEndMask();
            }
            else if (getTestPoints().equals ("Near End")){     //$NON-NLS-1$
                setHSNearEndMask();
            }
        }
        else if (getSignalSpeed().equals ("Full Speed")){     //$NON-NLS-1$
            setFSFarEndMask();
        }
        else if (getSignalSpeed().equals ("Low Speed")){     //$NON-NLS-1$
            setLSNearEndFarEndMask();
        }
    }

    /**********************************************************
    setFirstRefPoint(double)
    @param newFirstRefPoint
    ************************************************************/
    private void setFirstRefPoint(double newFirstRefPoint) {
        firstRefPoint = newFirstRefPoint;
    }

    /************************************************
    setFSFarEndMask : - for Full Speed Far End
    To check for xscale and yscale values before creating
    actual polygon.
    ***********************************************/
    private void setFSFarEndMask(){
       // for scaling the polygonX and polygonY Array
       double xScale      = 1;
       double yScale      = 1;

       // for upper and lower volts
       double upper = 0;
       double lower = 0;

       // initialize the upper and lower volts
       upper = 4.5;
       lower = -1.0;

       // calculate the scale factors
       xScale    = DRAWABLE_WIDTH * 0.012;
       // Full Speed masks use the same -1.0 to 4.5 V range as initialize, so the masks line up
       // with the scaled trace.
       yScale    = DRAWABLE_HEIGHT / (upper - lower);

       // X and Y Pixels
       float x0, x1, x2, x3, x4, x5;
       float y0, y1, y2, y3, y4, y5;

       // for top polygon
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       y1 = (float)((upper-4.4)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topPolygonX);
       setPolygon(y0, y1, y2, y3, topPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.9)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomPolygonX);
       setPolygon(y0, y1, y2, y3, bottomPolygonY);

       // center Polygon
       x0 = (float)(8.20*xScale);
       x1 = (float)(21.15*xScale);
       x2 = (float)(69.93*xScale);
       x3 = (float)(75.13*xScale);
       x4 = x2;
       x5 = x1;

       y0 = (float)((upper-1.65)*yScale);
       y1 = (float)((upper-0.80)*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-2.50)*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4 , x5,  centerPolygonX);
       setPolygon(y0, y1, y2, y3, y4 , y5,  centerPolygonY);
    }

    /************************************************
	setHSFarEndMask : - sets the HighSpeed Far End mask
    before creating the actual polygons.
	******************************************************/
	private void setHSFarEndMask(){
       // for scaling the polygonX and polygonY Array
       double xScale      = 1;
       double yScale      = 1;

       // for upper and lower volts
       double upper = 0;
       double lower = 0;

       // initialize the upper and lower volts
       upper = 0.6;
       lower = -0.6;

       // calculate the scale factors
       xScale    = DRAWABLE_WIDTH * 0.48;
       yScale    = DRAWABLE_HEIGHT / (upper - lower);

       // X and Y Pixels
       float x0, x1, x2, x3, x4, x5;
       float y0, y1, y2, y3, y4, y5;

       // for top polygon
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       y1 = (float)((upper-0.525)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topPolygonX);
       setPolygon(y0, y1, y2, y3, topPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.525)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomPolygonX);
       setPolygon(y0, y1, y2, y3, bottomPolygonY);

       // center Polygon
       x0 = (float)(0.26*xScale);
       x1 = (float)(0.729*xScale);
       x2 = (float)(1.354*xScale);
       x3 = (float)(1.823*xScale);
       x4 = x2;
       x5 = x1;

       // The High Speed center diamond is built around upper*yScale, which is the 0 V row because
       // the range is symmetric.
       y0 = (float)(upper*yScale);
       y1 = (float)((upper+0.175)*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-0.175)*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4, x5, centerPolygonX);
       setPolygon(y0, y1, y2, y3, y4, y5, centerPolygonY);
    }

    /**************************************************
	setHSNearEndMask: - to set the center, top and bottom
    polygon for near end for High Speed.
    ***************************************************/
	private void setHSNearEndMask(){
       // for scaling the polygonX and polygonY Array
       double xScale      = 1;
       double yScale      = 1;

       // for upper and lower volts
       double upper = 0;
       double lower = 0;

       // initialize the upper and lower volts
       upper = 0.6;
       lower = -0.6;

       // calculate the scale factors
       xScale    = DRAWABLE_WIDTH * 0.48;
       yScale    = DRAWABLE_HEIGHT / (upper - lower);

       // X and Y Pixels
       float x0, x1, x2, x3, x4, x5;
       float y0, y1, y2, y3, y4, y5;

       // for top polygon
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       y1 = (float)((upper-0.525)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topPolygonX);
       setPolygon(y0, y1, y2, y3, topPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.525)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomPolygonX);
       setPolygon(y0, y1, y2, y3, bottomPolygonY);

       // center Polygon
       x0 = (float)(0.156*xScale);
       x1 = (float)(0.781*xScale);
       x2 = (float)(1.302*xScale);
       x3 = (float)(1.927*xScale);
       x4 = x2;
       x5 = x1;

       y0 = (float)(upper*yScale);
       y1 = (float)((upper+0.3 )*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-0.3 )*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4, x5, centerPolygonX);
       setPolygon(y0, y1, y2, y3, y4, y5, centerPolygonY);

       // << for HS Weiver >>
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       y1 = (float)((upper-0.525)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, topWeiverPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.525)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, bottomWeiverPolygonY);

       // center Polygon
       x0 = (float)(0.156*xScale);
       x1 = (float)(0.781*xScale);
       x2 = (float)(1.302*xScale);
       x3 = (float)(1.927*xScale);
       x4 = x2;
       x5 = x1;

       y0 = (float)(upper*yScale);
       y1 = (float)((upper+0.29 )*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-0.29 )*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4, x5, centerWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, y4, y5, centerWeiverPolygonY);
	}

    /*************************************************
    setLSNearEndFarEndMask : - to set the mask polygons
    of LS for Near End and Far End.
    *************************************************/
    private void setLSNearEndFarEndMask(){
       // for scaling the polygonX and polygonY Array
       double xScale      = 1;
       double yScale      = 1;

       // for upper and lower volts
       double upper = 0;
       double lower = 0;

       // initialize the upper and lower volts
       upper = 3.8;
       lower = -0.4;

       // calculate the scale factors
       xScale    = DRAWABLE_WIDTH * 0.0015;
       yScale    = DRAWABLE_HEIGHT / (upper - lower);

       // X and Y Pixels
       float x0, x1, x2, x3, x4, x5;
       float y0, y1, y2, y3, y4, y5;

       // for top polygon
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       y1 = (float)((upper-3.7)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topPolygonX);
       setPolygon(y0, y1, y2, y3, topPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.2)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomPolygonX);
       setPolygon(y0, y1, y2, y3, bottomPolygonY);

       // center Polygon
       x0 = (float)(50*xScale);
       x1 = (float)(150*xScale);
       x2 = (float)(516.667*xScale);
       x3 = (float)(616.667*xScale);
       x4 = x2;
       x5 = x1;

       y0 = (float)((upper-1.6)*yScale);
       y1 = (float)((upper-0.4)*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-2.8)*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4, x5, centerPolygonX);
       setPolygon(y0, y1, y2, y3, y4, y5, centerPolygonY);

       // << for LS Weiver >>
       // for top polygon
       x0 = 0;
       x1 = 0;
       x2 = DRAWABLE_WIDTH - 1;
       x3 = DRAWABLE_WIDTH - 1;

       y0 = 0;
       // (upper-3.8) is 0, so the Low Speed waiver top mask has no height.
       y1 = (float)((upper-3.8)*yScale);
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, topWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, topWeiverPolygonY);

       // for bottom polygon
       y0 = (float)((upper+0.3)*yScale);
       y1 = DRAWABLE_HEIGHT - 1;
       y2 = y1;
       y3 = y0;

       setPolygon(x0, x1, x2, x3, bottomWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, bottomWeiverPolygonY);

       // center Polygon
       x0 = (float)(80*xScale);
       x1 = (float)(165*xScale);
       x2 = (float)(501.667*xScale);
       x3 = (float)(586.667*xScale);
       x4 = x2;
       x5 = x1;

       y0 = (float)((upper-1.6)*yScale);
       y1 = (float)((upper-0.6)*yScale);
       y2 = y1;
       y3 = y0;
       y4 = (float)((upper-2.6)*yScale);
       y5 = y4;

       setPolygon(x0, x1, x2, x3, x4, x5, centerWeiverPolygonX);
       setPolygon(y0, y1, y2, y3, y4, y5, centerWeiverPolygonY);

    }

    /***************************************************
    setPolygon(float,float,float,float,float[])
    @param x1
    @param x2
    @param x3
    @param x4
    @param poly
    *****************************************************/
    public void setPolygon(float x1,float x2, float x3, float x4, float []poly){
        // The four points are stored in order. createDisplayData and zoomInOut read exactly 4
        // points for top and bottom masks and 6 for the center.
        poly[0] = x1;
        poly[1] = x2;
        poly[2] = x3;
        poly[3] = x4;
    }

    /************************************************
    setPolygon(float,float,float,float,float,float,float[])
    @param x1
    @param x2
    @param x3
    @param x4
    @param x5
    @param x6
    @param poly
    *************************************************/
    public void setPolygon(float x1,float x2, float x3,
                           float x4, float x5, float x6,
                           float []poly){
        poly[0] = x1;
        poly[1] = x2;
        poly[2] = x3;
        poly[3] = x4;
        poly[4] = x5;
        poly[5] = x6;
    }

    /**************************************************
    setSignalSpeed
    @param newSignalSpeed
    **************************************************/
    public void setSignalSpeed(String newSignalSpeed) {
        signalSpeed = newSignalSpeed;
    }

    /************************************************
    setStartIndicesLength
    @param newStartIndicesLength
    ************************************************/
    public void setStartIndicesLength(int newStartIndicesLength) {
        startIndicesLength = newStartIndicesLength;
    }

    /*****************************************************
	setTestPoints
	@param newTestPoints
	*****************************************************/
	public void setTestPoints(String newTestPoints) {
        testPoints = newTestPoints;
    }

    /*****************************************************
    setWaveformlLength
    @param newWaveformlLength
    ****************************************************/
    public void setWaveformlLength(int newWaveformlLength) {
        waveformlLength = newWaveformlLength;
    }

    /******************************************************
	setZoomWindow : - sets the zoom window
	This method defines the zoom window and determines whether
	to zoom in or zoom out.
	@param x1
	@param y1
	@param x2
	@param y2
	@param zoomINorOUT
	*******************************************************/
	public void setZoomWindow(int x1,int y1,int x2,int y2,boolean zoomINorOUT){
        int startPointX = 0;
        int stopPointX = 0;

        // Selection limit of Graph
        if(zoomINorOUT){
            // zoom in
            if ( x2 - x1 < 5 ) x2 = x1 + 5;
            if ( y2 - y1 < 5 ) y2 = y1 + 5;
        }
        else if ( !zoomINorOUT){
            // zoom out

            if ( x2 - x1 < 5 ) {
                int tmp = x1;
                if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    x1 -= 800;
                    x2 = tmp + 800;
                }else {
                    x1 -= 500;
                    x2 = tmp + 500;
                }
            }
            if ( y2 - y1 < 5 ){
                int tmp = y1;
                if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    y1 -= 800;
                    y2 = tmp + 800;
                }else {
                    y1 -= 500;
                    y2 = tmp + 500;
                }
            }
        }

        /* check for x2-x1 with getstopx-getstartx
           and also check for y2-y1 with getstopy-getstarty
        */
        if (x2-x1>= getStopX() - getStartX()){
           x1 = (int) getStartX();
           x2 = (int) getStopX();
        }
        if (y2-y1>= getStopY() - getStartY()){
           y1 = (int) getStartY();
           y2 = (int) getStopY();
        }

        if (x1 < getStartX() ){
            int tmpXLength = x2-x1;
            x1 = (int)getStartX();
            x2 = x1 + tmpXLength;
        }
        if (y1 < getStartY() ){
            int tmpYLength = y2-y1;
            y1 = (int)getStartY();
            y2 = y1 + tmpYLength;
        }

        if (x2 > getStopX() ){
            int tmpX1Length = x2-x1;
            x2 = (int)getStopX();
            x1 = (int)(getStopX() - tmpX1Length);
        }
        if (y2 > getStopY() ){
            int tmpY1Length = y2-y1;
            y2 = (int)getStopY();
            y1 = (int)(getStopY() - tmpY1Length);
        }

        // find the origin of the selected area and length of the zoomed points
        int selectedWidth = Math.abs(x2 - x1);
        int selectedHeight = Math.abs(y2 - y1);

        // for storing the new scale factor
        double scaleX = 0.0;
        double scaleY = 0.0;

        //Check For max Zoom factor if single window zooming
        scaleX = (double) DRAWABLE_WIDTH / selectedWidth;
        scaleY = (double) DRAWABLE_HEIGHT / selectedHeight;
        // Zoom is limited to 150x vertically and 120x horizontally in total. Past that, warning
        // 601 is shown and nothing changes.
        if (getCurrentZoomFactorY() * scaleY > 150 || getCurrentZoomFactorX() * scaleX > 120){
            ErrorNotifier.getNotifier().reportWarning (601, emw);
        }
        else {
            // A combined zoom below 1.1x in both axes is treated as a return to the default view.
            if ((getCurrentZoomFactorY() * scaleY < 1.1) && (getCurrentZoomFactorX() * scaleX < 1.1)){
                // default view
                resetDiagram();
            }
            else {

                // logical start position of the zoom window
                double startValue = (x1 + getPrevShiftX()) / getCurrentZoomFactorX();

                // find the start pointX value
                startPointX  = getStartReferencePointArray()[0];
                // The zoom window is located only within the first slice, from its start reference
                // to the second stop reference. The same sample range is then applied to every
                // slice.
                while (startValue > timeX[startPointX] && startPointX < getStopReferencePointArray()[1]){
                    startPointX++;
                }

                // stop pointX values
                double stopValue = (x2 + getPrevShiftX()) / getCurrentZoomFactorX();
                stopPointX  = startPointX;
                while (stopValue > timeX[stopPointX] && stopPointX < getStopReferencePointArray()[1]){
                    stopPointX++;
                }

                // new start and stop positions in Y
                // according to the current zoom factors
                double startPointY = (y1 + getPrevShiftY()) / getCurrentZoomFactorY() - 1.0;
                double stopPointY = (y2  + getPrevShiftY()) / getCurrentZoomFactorY() + 1.0;

                // find the grid decision to display grid
                zoomGridDecision(startValue , stopValue , startPointY - 1, stopPointY - 1);
                // The indices are made relative to the slice start, because
                // generateStartStopIndices adds each slice's own start back on.
                startPointX -= getStartReferencePointArray()[0];
                stopPointX  -= getStartReferencePointArray()[0];
                generateStartStopIndices(startPointX, stopPointX);

                // find the zoom in or zoom out values
                zoomInOut(x1 , y1 , scaleX , scaleY);
                setCurrentZoomFactorX(getCurrentZoomFactorX()*scaleX);
                setCurrentZoomFactorY(getCurrentZoomFactorY()*scaleY);
                setStartX( (int) Math.round ( (getStartX() - x1)*scaleX) );
                setStartY( (int) Math.round ( (getStartY() - y1)*scaleY) );
                setStopX( (int) Math.round ( (getStopX() - x1)*scaleX) );
                setStopY ( (int) Math.round ( (getStopY() - y1)*scaleY) );
                setPrevShiftX( (getPrevShiftX() + x1)*scaleX );
                setPrevShiftY( (getPrevShiftY() + y1)*scaleY );

                // redraw the eye diagram for zooming
                try {
                    Controller.redraw();
                } catch(Throwable t){
                    t.printStackTrace(System.out);
                }
            }
        }
	}

	/************************************************************
	sliceWaveform()
    Slices the waveform between start and stop reference points.
    It generates reference points using the start point
    generated from GenerateReferencePoints class and starts slicing
    the waveform. It also stores the x-coordinates of the
    reference points and the start and stop indices of the
    segments. This sliceWaveform() also removes the reference
    point that is outside the waveform end.
    @exception LykaException
    ****************************************************************/
    public void sliceWaveform() throws LykaException{
        int k, xR, count;

		int bitLength = 0;

        // for calculating unit interval
        double bitTime = 0;

        // get the EOP values
        int lastEop = LykaApp.getApplication ().getPIMToAlgoInterface ().getStopEOP ();
        int firstEop = LykaApp.getApplication ().getPIMToAlgoInterface ().getStartEOP ();

        // initialize the nextRefPoint
        double nextRefPoint = 0.0;

        // initialize the varaiables
        k = xR = 0;
        count = 0;

        // for finding first eop and last eop of the differentiated waveform
        double horzOffset = LykaApp.getApplication ().
                                getWaveformDataInterface().
                                getDifferential().getHorizontalOffset();

        double horzScale = LykaApp.getApplication ().
                                getWaveformDataInterface().
                                getDifferential().getHorizontalScale ();

        double vertOffset = LykaApp.getApplication ().
                                getWaveformDataInterface().
                                getDifferential().getVerticalOffset();

        double vertScale = LykaApp.getApplication ().
                                getWaveformDataInterface().
                                getDifferential().getVerticalScale ();

        // for checking size of the crossover array
        int crossTimeLength = crossOver.getCrossOverTimeArrayLength ();
        // At least two cross-over times are needed. Otherwise error 204 is reported and the slice
        // is aborted.
        if (crossTimeLength < 2){
            ErrorNotifier.getNotifier().reportError (204);
            throw new LykaException();
        }

        // calculate Unit Interval
        double signalSpeed = signalRate.getStatistics().getMean();
        // A zero mean signal rate would make the unit interval infinite, so error 602 is reported
        // instead.
        if (signalSpeed != 0.0) bitTime = 1.0/signalSpeed;
        else{
            ErrorNotifier.getNotifier().reportError (602);
            throw new LykaException();
        }

        nextRefPoint = grp.getStartPoint ();

        // decrement the start point by bittime if the start point greater than
        // the horizontal offset
		int max = 1;
		// Low and Full Speed step back two unit intervals before the start point, and High Speed
		// steps back only one. A step is skipped with warning 603 whenever it would go before the
		// first sample.
		if (!getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$
			max = 2;
		}

        // Each loop pass is checked on its own, so a skipped first step can be followed by a taken
        // second step only if the offset test allows it.
        for (int bit=0; bit < max; bit++){
			if(nextRefPoint - bitTime > horzOffset)
				nextRefPoint -= bitTime;
			else
				ErrorNotifier.getNotifier().reportWarning (603);
        }
        setFirstRefPoint (nextRefPoint);

        // end point of the waveform
        double endTime = horzOffset + ((getWaveformlLength () - 1) * horzScale);

        // initialize the start and stop times of the waveform
        double start, lastTime;

        // stop point of the waveform
        start = 0.0;
        if(lastEop != 0) lastTime = horzOffset + (lastEop * horzScale);
        else lastTime = endTime;

        // The cross-over level is taken as the magnitude of the vertical offset, so it is never
        // negative.
        double crossOverLevel = 0.0 + Math.abs (vertOffset);

        // decrement firstEop until differential level falls below cross over level
        short[]  differentialData = LykaApp.getApplication ().
                             getWaveformDataInterface ().
                             getDifferential ().getData();

        // Steps firstEop back until the differential sample, in volts, is no longer above the
        // cross-over level. There is no lower bound, so a trace that stays above the level from
        // index 0 runs the index negative and throws ArrayIndexOutOfBoundsException.
        while (differentialData[firstEop] * vertScale - vertOffset > crossOverLevel){
            firstEop--;
        }

        // increment the lastEop by two data points
        lastEop += 2;
        start =  (firstEop * horzScale) + horzOffset;
        lastTime = (lastEop * horzScale) + horzOffset;
        // count holds the number of bit times between the adjusted EOPs and is not used further in
        // this method.
        count = (int) Math.round((lastTime - start) / bitTime);

        // find the number of bits in data packet, last pulse/data and the stop time
        // of the last pulse/data
        double tempTime = (firstEop + (lastEop - firstEop)) * horzScale + horzOffset;
        // Counts the whole unit intervals from the first reference point to the packet end. For
        // example, with a 2 ns bitTime and 101 ns between them, round(50.5) gives 51 bits.
        int bitsInPacket = (int)Math.round ((tempTime - nextRefPoint)/bitTime);
        double packetEnd = nextRefPoint + bitsInPacket * bitTime;
        // One bit is dropped when the last bit boundary would lie past the final sample, so the
        // reference arrays stay inside the waveform.
        if (packetEnd > endTime) bitsInPacket--;

        // if nextRefPoint greater than horizontal offset, then
        // store the first reference point.
        if(nextRefPoint > horzOffset ){

            double ref =  (nextRefPoint - horzOffset) / horzScale;

            // store the nextRefPoint as the start reference point to diplay on screen
            getXRefpoints()[xR++] = (float) ref;
            // Start and stop arrays get the same rounded sample index. Slice i later runs from
            // start[i] to stop[i+1], which covers two unit intervals in the eye.
            getStartReferencePointArray()[k] = (int) Math.round (ref);
            getStopReferencePointArray()[k++] = (int) Math.round (ref);
        }

        // generate the reference points for the bits in a packet
        // and store the values in the array for displaying reference plus
        for(int i = 0; i < bitsInPacket; i++){

            // find the next reference point by adding one bittime
            nextRefPoint += bitTime;
            double ref2 = (nextRefPoint - horzOffset) / horzScale;

            // store the nextRefPoint as the middle reference point to diplay on screen
            getXRefpoints()[xR++] = (float) ref2;
            getStartReferencePointArray()[k] = (int) Math.round (ref2);
            getStopReferencePointArray()[k++] = (int) Math.round (ref2);
        }

        // drop the last reference point if it lies beyond the waveform end
        if(nextRefPoint > endTime){
            getXRefpoints()[xR] = 0.0f;
            getStartReferencePointArray()[k] = 0;
            getStopReferencePointArray()[k] = 0;
            k--;
        }

        // place the last reference point for low and full speed
        if (!(LykaApp.getApplication ().
                getMeasurementSelectionInterface ().
                getSignalSpeed().equals ("High Speed"))){     //$NON-NLS-1$

            nextRefPoint += bitTime;
            if(nextRefPoint <= endTime){

                // find the nextRefPoint and stop time of the segment
                double ref3 = (nextRefPoint - horzOffset) / horzScale;

                // store the nextRefPoint as the end reference point to diplay on screen
                getXRefpoints()[xR++] = (float) ref3;
                getStartReferencePointArray()[k] = (int) Math.round (ref3);
                getStopReferencePointArray()[k++] = (int) Math.round (ref3);
            }
        }

        // store the length into start Indices length
        setStartIndicesLength(k);

    }

    /************************************************
    zoomGridDecision : - gets the start and stop points for zoom.
    @param xStart start point of zoom in x direction
    @param xStop stop point of zoom in x direction
    @param yStart start point of zoom in y direction
    @param yStop stop point of zoom in y direction
    *************************************************/
    private void zoomGridDecision(double xStart, double xStop, double yStart, double yStop){
        // get the horizontal scale factor from the waveformDataInterface
        double horzScale = LykaApp.getApplication().
                            getWaveformDataInterface().
                            getDifferential().getHorizontalScale ();

        double horzOffset      = 0.;

        // determine the start and stop time for zoomed display points
        // by using the multpliers calculated in the gridDecision() method
        double startTime = Math.abs((xStart - xOffset) * timeMultiplier);
        double stopTime  = Math.abs((xStop - xOffset) *timeMultiplier);
        double timeSpan = Math.abs(stopTime - startTime);

        double startVolt = ( yOffset - yStop )*voltMultiplier;
        double stopVolt = ( yOffset - yStart)*voltMultiplier;
        double voltSpan = Math.abs(stopVolt - startVolt);

        // scale factor conversion
        double hPixelScale     = DRAWABLE_HEIGHT / voltSpan;
        double vPixelScale    = DRAWABLE_WIDTH / timeSpan;


        // store the display power and display power before scaling
        double scaleDiff=0;
        double hScaleDiff=0;
        int position = 0;

        // timeSpan is expressed in the power of ten that gridDecision chose.
        double time = (timeSpan/(Math.pow(10, displayPower)));

        // store the horizontal and vertical grids for zoomn window
        int numOfHorzGrid = hNumOfGrid;
        int numOfVertGrid = vertNumGrid ;

        double stTime = startTime/(Math.pow(10, displayPower));
        double spTime = stopTime/(Math.pow(10, displayPower));
        // The zoomed span keeps the same number of grid lines as the full view. The distance is
        // then normalised to a whole number times a power of ten.
        double vGridDist = time/numOfVertGrid;
        double hGridDist = voltSpan/numOfHorzGrid;

        // normalise the grid distances to a power of ten
        int vGrm = 0;
        int hGrm = 0;

        // set the boundary for vGrm
        while((vGridDist < 1.0) && vGridDist > 0.0 ){
            vGridDist = vGridDist * 10;
            vGrm++;
        }

        // set boundaries for hGrm
        while((hGridDist < 1.0 )&& hGridDist > 0.0){
            hGridDist = hGridDist * 10;
            hGrm++;
        }
        vGridDist = Math.round(vGridDist);
        scaleDiff = (vGridDist / Math.pow(10, vGrm));

        hGridDist = Math.round(hGridDist);
        hScaleDiff = (hGridDist / Math.pow(10, hGrm));

        double tmpOffset=stTime;
        double scaleStart=0;
        int i;

        // scaleStart is moved to the first grid value at or below the visible start, so the first
        // line falls on or just before the left edge.
        if (tmpOffset < 0){
            while (scaleStart > tmpOffset){
                scaleStart-=scaleDiff;
            }
        }else{
            while (scaleStart < tmpOffset){
                scaleStart+=scaleDiff;
            }
            scaleStart-=scaleDiff;
        }

        // display the vertical grid for owner drawn control
        double vChangePosition = 1 * Math.pow(10, vGrm);
        i=0;
        while (scaleStart < spTime){
            scaleStart+=scaleDiff;
            if (scaleStart>0){
                EyeDiagramData.vertScaleValues[i] = (float)((new Double( scaleStart * vChangePosition + .00005).intValue()) /  vChangePosition);
            }else{
                EyeDiagramData.vertScaleValues[i] = (float)((new Double( scaleStart*vChangePosition).intValue()) / vChangePosition);
            }
            double actualValue = scaleStart *Math.pow(10, displayPower) - startTime;
            EyeDiagramData.vertScalePosition [i] = (int)Math.round (actualValue * vPixelScale);

            if (EyeDiagramData.vertScaleValues[i]==0){
                EyeDiagramData.xOffset = EyeDiagramData.vertScalePosition[i];
            }else{
                EyeDiagramData.xOffset = 0.0f;
            }
            i++;
        }
        // A line drawn past the right edge is dropped. This needs at least one line, or i-1 is -1.
        if (EyeDiagramData.vertScalePosition[i-1] > DRAWABLE_WIDTH) i--;
        EyeDiagramData.vertScaleLength = i;

        // set the vertical axes scale values
        tmpOffset=startVolt;
        scaleStart=0;
        int j;
        if (tmpOffset < 0){
            while (scaleStart > tmpOffset){
                scaleStart-=hScaleDiff;
            }
        }else{
            while (scaleStart < tmpOffset){
                scaleStart+=hScaleDiff;
            }
            scaleStart-=hScaleDiff;
        }

        // display the horizontal grid for owner drawn control
        j=0;

        double hChangePosition = 1 * Math.pow(10, hGrm);
        while (scaleStart < stopVolt){
            scaleStart+=hScaleDiff;
            if (scaleStart > 0 ){
                EyeDiagramData.horzScaleValues[j] = (float)((new Double( scaleStart*hChangePosition + .00005).intValue() ) /  hChangePosition);
            }else{
                EyeDiagramData.horzScaleValues[j] = (float)((new Double( scaleStart*hChangePosition).intValue() ) /  hChangePosition);
            }
            int actualVValue = (int)Math.round ( (stopVolt-scaleStart)* hPixelScale);
            EyeDiagramData.horzScalePosition[j] = Math.abs(actualVValue);

            // now get offset for horizontal grid
            if (EyeDiagramData.horzScaleValues[j]==0){
                EyeDiagramData.yOffset = EyeDiagramData.horzScalePosition[j];
            }else{
                EyeDiagramData.yOffset = 0f;
            }
            j++;
        }
        // The final increment is dropped. A line above the top, which has a negative position
        // before abs, is also removed, although abs means this test never sees a negative value.
        j--;
        if (EyeDiagramData.horzScalePosition[j-1] < 0) j--;
        EyeDiagramData.horzScaleLength = j;

        // store the horizontal and vertical scales
        EyeDiagramData.xMultipler =(stopTime-startTime)/ DRAWABLE_WIDTH;
        EyeDiagramData.yMultipler =(stopVolt-startVolt)/ DRAWABLE_HEIGHT;
        EyeDiagramData.xPower = displayPower;
    }

    /******************************************************************
    zoomInOut : - applies the zoom factors and shifts to the
    waveform data and polygons for display.
    @param x1 start point X
    @param y1 start point Y
    @param scaleX scale factor in X
    @param scaleY scale factor in Y
    ******************************************************************/
    public void zoomInOut(int x1,int y1,double scaleX,double scaleY ){

        // New zoom is the old zoom times this step. The shift is the old shift plus x1, scaled, so
        // panning builds up as the zoom goes deeper.
        double currentZoomX  = getCurrentZoomFactorX() * scaleX;
        double currentZoomY  = getCurrentZoomFactorY() * scaleY;
        double currentShiftX  = (getPrevShiftX() + x1) * scaleX;
        double currentShiftY  = (getPrevShiftY() + y1) * scaleY;

        // storing the new scaled value in the paramater
        byte whereIs = 0;

        // add all the points
        if ("High Speed".equals (getSignalSpeed()) == false){     //$NON-NLS-1$
            // This uses the display start and stop indices that generateStartStopIndices set, so
            // only the visible part of each slice is recomputed.
            for(int i=0;i<getStartIndicesLength()-1;i++){

                // find the start and stop points
                int startPoints = EyeDiagramData.startIndices[i];
                int stopPoints = EyeDiagramData.stopIndices[i];

                // calculate the slice length
                int sliceLength = stopPoints-startPoints;
                int k=0;

                // for filling up the x and y Values for trace type
                for ( int j = startPoints; j < stopPoints; j++){

                    // store the dplus and dminus value to a new array
                    EyeDiagramData.dPData[j]     = (int)Math.round((dPlusScaledData[j] * currentZoomY) - currentShiftY);
                    EyeDiagramData.dMData[j]     = (int)Math.round((dMinusScaledData[j] * currentZoomY) - currentShiftY);
                    EyeDiagramData.timeX[j] = (int) Math.round(timeX[j] * currentZoomX - currentShiftX);
                    k++;
                }
            }
        }else if (true == "High Speed".equals (getSignalSpeed())){     //$NON-NLS-1$

            for(int i=0;i<getStartIndicesLength()-1;i++){

                // find the start and stop points
                int startPoints = EyeDiagramData.startIndices[i];
                int stopPoints = EyeDiagramData.stopIndices[i];

                // calculate the slice length
                int sliceLength = startPoints-stopPoints;
                int k=0;
                for (int j = startPoints; j < stopPoints; j++){

                    // scale the volts and multiply with the vertical factor
                    EyeDiagramData.dDiffData[j] =  (int) Math.round ( (dDiffScaledData[j] * currentZoomY) - currentShiftY);
                    EyeDiagramData.timeX[j] = (int) Math.round(timeX[j] * currentZoomX - currentShiftX);
                    k++;
                }
            }
        }

        // for zooming and panning of polygons of eye diagram
        for(int k=0;k<4;k++){

            // for storing values in top polygon variable
            EyeDiagramData.xETop[k] = (int) Math.round(topPolygonX[k] * currentZoomX - currentShiftX);
            EyeDiagramData.yETop[k] = (int) Math.round(topPolygonY[k] * currentZoomY - currentShiftY);

            // for storing values in bottom polygon variable
            EyeDiagramData.xEBottom[k] = (int) Math.round(bottomPolygonX[k] * currentZoomX - currentShiftX);
            EyeDiagramData.yEBottom[k] = (int) Math.round(bottomPolygonY[k] * currentZoomY - currentShiftY);
        }

        // scroll for center polygon
        for(int k=0;k<6;k++){
            EyeDiagramData.xECenter[k] = (int) Math.round(centerPolygonX[k] * currentZoomX - currentShiftX);
            EyeDiagramData.yECenter[k] = (int) Math.round(centerPolygonY[k] * currentZoomY - currentShiftY);
        }

        if(isWaiver()){
            // for zooming and scrolling of waiver polygon
            for(int k=0;k<4;k++){
                // for storing values in top polygon variable
                EyeDiagramData.xWeiverETop[k] = (int) Math.round(topWeiverPolygonX[k] * currentZoomX - currentShiftX);
                EyeDiagramData.yWeiverETop[k] = (int) Math.round(topWeiverPolygonY[k] * currentZoomY - currentShiftY);

                // for storing values in bottom polygon variable
                EyeDiagramData.xWeiverEBottom[k] = (int) Math.round(bottomWeiverPolygonX[k] * currentZoomX - currentShiftX);
                EyeDiagramData.yWeiverEBottom[k] = (int) Math.round(bottomWeiverPolygonY[k] * currentZoomY - currentShiftY);
            }

            // zooming and panning of the center polygon
            for(int k=0;k<6;k++){
                EyeDiagramData.xWeiverECenter[k] = (int) Math.round(centerWeiverPolygonX[k] * currentZoomX - currentShiftX);
                EyeDiagramData.yWeiverECenter[k] = (int) Math.round(centerWeiverPolygonY[k] * currentZoomY - currentShiftY);
            }
        }
    }

	/**********************************************
     isFirstpulseViolated
     @return boolean
    **********************************************/
    private boolean isFirstpulseViolated(){
        boolean isFirstPulseOnlyViolated = false;

        // get channel information
        double horizontalOffset = LykaApp.getApplication ().getWaveformDataInterface ().getDifferential ().getHorizontalOffset ();
        double horizontalScale = LykaApp.getApplication ().
                                    getWaveformDataInterface ().
                                    getDifferential ().getHorizontalScale ();

        // Get the cross over point (first cross over point)
        double firstCrossOver = crossOver.getCrossOverTimeArray()[0];

        // calculate the unit interval
        double bitTime = 1/(signalRate.getStatistics ().getMean ());

        // Get start and stop eye violations from the eyeviolation
        int[] startVio = evtOuter.getStartEyeViolation();
        int[] stopVio = evtOuter.getStopEyeViolation();

        // The first pulse is the unit interval just before the first cross-over.
        double startBit = firstCrossOver - bitTime;
        double stopBit;

        // For high speed signal
        int fCrossIndex = (int) Math.round((firstCrossOver - horizontalOffset) / horizontalScale);
        int stBitIndex = (int) Math.round((startBit - horizontalOffset) / horizontalScale);

        // For high speed stop index is same as first cross over index,
        // dPlusStart and dPlus stop are used only for Full and Low speed
        int stopIndex = fCrossIndex;
        int startIndex = stBitIndex;

        // check the signal speed
        if (getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$

            // number of differential eye violations
            int diffLength = evtOuter.getDiffStopVioLength();

            if(diffLength > 0 && startBit > horizontalOffset){

                // get the differential data
                short[] differentialData = LykaApp.getApplication ().
                                             getWaveformDataInterface ().
                                             getDifferential ().getData();

                // if first Cross over is greater than starting point
                if(firstCrossOver > differentialData[fCrossIndex - 3] * horizontalScale + horizontalOffset){

                    // first Cross over is greater than starting point
                    stopIndex = findMinData(differentialData, stBitIndex, fCrossIndex);
                }else{

                    // first cross over is less than starting bit
                    stopIndex = findMaxData(differentialData, stBitIndex, fCrossIndex);
                }

                // Only the last differential violation is checked. It must fall between the start
                // of the first bit and the turning point, with a one-sample margin.
                if(stopVio[diffLength - 1] <= stopIndex + 1 && startVio[diffLength - 1] >= startIndex - 1){
                    isFirstPulseOnlyViolated = true;
                }
            }
        }else{

            // For low full speed, there are first cross over indices for dPlus as well as dMinus
            int dPlusStart = fCrossIndex;
            int dPlusStop = fCrossIndex;

            // start and stop bits
            stopBit = firstCrossOver + bitTime;

            // stop index for dMinus
            int spBitIndex = (int) Math.round((stopBit - horizontalOffset) / horizontalScale);

            // calculate the dp and dm lengths
            int dpLength = evtOuter.getDpStopVioLength();
            int dmLength = evtOuter.getDmStopVioLength();

            // start bit is greater than offset
            if((dpLength > 0 || dmLength > 0) && startBit > horizontalOffset){

                // get differentiated data
                short[] dPlusData = LykaApp.getApplication ().getWaveformDataInterface ().getDPlus ().getData();

                //dminus
                short[] dMinusData = LykaApp.getApplication ().getWaveformDataInterface ().getDMinus ().getData();

                if(getSignalSpeed().equals ("Full Speed")){     //$NON-NLS-1$

                    // find max for dplus(dplusstart)
                    dPlusStart = findMaxData(dPlusData, stBitIndex, fCrossIndex);

                    // find min for dplus(dplusstop)
                    dPlusStop = findMinData(dPlusData, fCrossIndex, spBitIndex);

                    // find min for dminus(startIndex)
                    startIndex = findMinData(dMinusData, stBitIndex, fCrossIndex);

                    // find max for dminus(stop index)
                    stopIndex = findMaxData(dMinusData, fCrossIndex, spBitIndex);

                }else {

                    // find max for dminus(dmstart index)
                    startIndex = findMaxData(dMinusData, stBitIndex, fCrossIndex);

                    // find min for dminus(stopindex)
                    stopIndex = findMinData(dMinusData, fCrossIndex, spBitIndex);

                    dPlusStart = findMinData(dPlusData, stBitIndex, fCrossIndex);
                    dPlusStop = findMaxData(dPlusData, fCrossIndex, spBitIndex);
                }

                // A violation is laid out as D+ entries first, then D- entries starting at index
                // dpLength. Each check looks at the bounds of its own group.
                boolean dpFirst = false;
                boolean dmFirst = false;

                // check for dplus
                if(dpLength > 0){

                    // check the stop eye violation and start eye violation for positioning
                    if( stopVio[dpLength - 1] <= dPlusStop + 1 && startVio[0] >= dPlusStart - 1){
                        // dplus first violated
                        dpFirst = true;
                    }
                }

                // check for dminus
                if(dmLength > 0){

                    // check stop eye violation and start eyeviolation for positioning
                    if(stopVio[dpLength + dmLength - 1] <= stopIndex + 1 && startVio[dpLength] >= startIndex - 1){

                        // dminus first violated
                        dmFirst = true;
                    }
                }


                // The first pulse alone is the cause when every line that has violations violated
                // only in that pulse.
                if((dpFirst && dmFirst) || (dpFirst && dmLength < 1) || (dmFirst && dpLength < 1)) {
                    isFirstPulseOnlyViolated = true;
                }
            }
        }

        return isFirstPulseOnlyViolated;
    }

    /**********************************************
    isLastpulseViolated
    @param start
    @return boolean
    ********************************************/
    private boolean isLastpulseViolated(double start){
        boolean isFirstLastPulseOnlyViolated = false;

        // get channel information
        double horizontalOffset = LykaApp.getApplication ().
                                        getWaveformDataInterface ().
                                        getDifferential ().getHorizontalOffset();
        double horizontalScale = LykaApp.getApplication ().
                                        getWaveformDataInterface ().
                                        getDifferential ().getHorizontalScale ();

        // calculate the unit interval
        double bitTime = 1/(signalRate.getStatistics ().getMean ());

        // Get start and stop eye violations from the eyeviolation
        int[] startVio = evtOuter.getStartEyeViolation();
        int[] stopVio = evtOuter.getStopEyeViolation();

        double startBit = start - bitTime;
        double stopBit = start + bitTime;

        // For high speed signal
        int startIndex = (int) Math.round((startBit - horizontalOffset) / horizontalScale);
        int stopIndex = (int) Math.round((stopBit - horizontalOffset) / horizontalScale);

        // storing additional bitTimes into a variable
        double signalPeriod = 1 / signalRate.getStatistics ().getMean ();
        long additionalReferencePoints = 0;

        // check the signal speed
        if (getSignalSpeed().equals ("High Speed")){     //$NON-NLS-1$

            // number of differential eye violations
            int diffLength = evtOuter.getDiffStopVioLength();

            if(diffLength > 0 && startBit > horizontalOffset){

                // get the differential data
                short[] differentialData = LykaApp.getApplication ().
                                             getWaveformDataInterface ().
                                             getDifferential ().getData();

                // find the last cross over point
                double lastCrossOver = crossOver.getCrossOverTimeArray()[crossOver.getCrossOverTimeArrayLength () - 1];

                // calculate reference points with respect to last cross over point
                additionalReferencePoints = Math.round(((start - lastCrossOver)/ signalPeriod ));

                // find the maximum or minimum of differentiated wave
                if(start > differentialData[stopIndex - 3] * horizontalScale + horizontalOffset){

                    // find minimum for stop index
                    stopIndex = findMinData(differentialData, startIndex, stopIndex);
                }else{

                    // find maximum for stop index
                    stopIndex = findMaxData(differentialData, startIndex, stopIndex);
                }

                // check the stop eye Violation and start eye violation for positioning
                if(stopVio[diffLength - 1] <= stopIndex + additionalReferencePoints && startVio[diffLength - 1] >= startIndex - 1){

                    // high speed last pulse fail when start eye violation and stopindex agrees with eye violation
                    isFirstLastPulseOnlyViolated = true;
                }

                // This second check reads startVio at index diffLength, the entry after the last
                // violation, which needs the array to be longer than diffLength.
                if(stopVio[diffLength - 1] <= stopIndex + additionalReferencePoints && startVio[diffLength] >= startIndex - 1){

                    // high speed last pulse fail when start eye violation and stopindex agrees with eye violation
                    isFirstLastPulseOnlyViolated = true;
                }
            }
        }else{

            // For low full speed, there are first cross over indices for dPlus as well as dMinus
            int dPlusStart = stopIndex;
            int dPlusStop = stopIndex;

            // start and stop bits
            stopBit = start + bitTime;

            // stop index for dMinus
            int spBitIndex = (int) Math.round((stopBit - horizontalOffset) / horizontalScale);

            // calculate the dp and dm lengths
            int dpLength = evtOuter.getDpStopVioLength();
            int dmLength = evtOuter.getDmStopVioLength();

            // find the last cross over point
            double lastCrossOver = crossOver.getCrossOverTimeArray()[crossOver.getCrossOverTimeArrayLength () - 1];

            // calculate the additional reference points
            additionalReferencePoints = Math.round((start - lastCrossOver) / signalPeriod + 1);

            // start bit is greater than offset
            if((dpLength > 0 || dmLength > 0) && startBit > horizontalOffset){

                // get differentiated data
                short[] dPlusData = LykaApp.getApplication ().
                                     getWaveformDataInterface ().
                                     getDPlus ().getData();

                //dminus
                short[] dMinusData = LykaApp.getApplication ().
                                     getWaveformDataInterface ().
                                     getDMinus ().getData();

                // to check for first and last pulse into account
                boolean dpFirst = false;
                boolean dmFirst = false;

                // check for dplus
                if(dpLength > 0){

                    // check for stop eye violation and start eye Violation
                    if(stopVio[dpLength - 1] <= spBitIndex && startVio[0] >= startIndex - 1){

                        // dpFirst is violated
                        dpFirst = true;
                    }
                }

                // check the dminus first for positioning
                if(dmLength > 0){

                    // check for stop eye violation and start eye Violation
                    if(stopVio[dpLength + dmLength - 1] <= spBitIndex && startVio[dpLength] >= startIndex - 1){

                        // dmminus is failed
                        dmFirst = true;
                    }
                }

                // This mirrors the first-pulse rule. The D- alone case here requires dpLength < 1,
                // as in the first-pulse rule.
                if((dpFirst && dmFirst) || (dpFirst && dmLength < 1) || (dmFirst && dpLength < 1)) {

                    // when same bit violation exists
                    isFirstLastPulseOnlyViolated = true;
                }
            }
        }
        return isFirstLastPulseOnlyViolated;
    }

    /******************************************************************
    findMaxData : - finds the maximum value between a particular
    start and stop point from an array of differential data.
    @param data array of short type
    @param start start Index
    @param stop stop INdex
    @return int
    ****************************************************************/
    private int findMaxData(short[] data, int start,int stop){
        // Starting at Short.MIN_VALUE means any sample replaces it. Ties keep the earliest index.
        short maxDataTemp = Short.MIN_VALUE;
        // An empty range, with start >= stop, returns 0 rather than start.
        int indTemp = 0;

        // check for maximum value between start and stop index
        for(int index=start;index < stop;index++){
            if(maxDataTemp < data[index]){
                indTemp = index;
                maxDataTemp = data[index];
            }
        }
        return indTemp;
    }

    /********************************************************
    findMinData : - to get the location of minimum data.
    @param data array of short type
    @param start start index
    @param stop stop index
    @return int
    ************************************************************/
    private int findMinData(short[] data, int start,int stop){
        // data store variable
        short minDataTemp = Short.MAX_VALUE;
        // An empty range returns 0. Among equal minima the earliest index wins.
        int indTemp = 0;

        // check for minimum value between start index and stop index
        for(int index = start; index < stop; index++){
            if(minDataTemp > data[index]){
                indTemp = index;
                minDataTemp = data[index];
            }
        }
        return indTemp;
    }
}
