/*
 * Converts the acquired D+, D− and differential records into screen pixel coordinates for a pulse
 * view. It publishes waveforms, packet symbol boxes, crossover marks, bit reference marks, grid
 * labels and eye-violation spans through static fields of PulseDiagramData. execute runs the full
 * build in a fixed order: resetAll, initialize, bit time from the signal rate,
 * initializeScaledWaveform (which also calls setOtherVeriable and gridDecision),
 * createPulseDisplayData, then a hand-off to PulseController. setZoomWindow leaves the unzoomed
 * pixel arrays untouched and derives each zoomed view from them with an accumulated zoom factor
 * and shift, through calculateZoomWindow, zoomGridDecision, zoomOthers and eyeViolationHandle. One
 * instance is shared through getPulseDiagram, and buffers are allocated once at fixed sizes, so
 * record and symbol counts must fit those sizes.
 */
package tek.apps.dso.lyka.pulse;

import java.awt.Color;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeDiagramInterface;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.meas.GraphicalAlgorithm;
import tek.apps.dso.lyka.meas.algo.CrossOverMeasurement;
import tek.apps.dso.lyka.meas.algo.GenerateReferencePoints;
import tek.apps.dso.lyka.meas.algo.SignalRateMeasurement;
import tek.swing.support.ScopeInfo;

/**
 * This class implements the functionality required for Pulse Algorithm
 * and supports the PulseController scope.
 * Its contains the calculation required for zoom too.
 */
public class PulseDiagramMesurement extends GraphicalAlgorithm implements PulseDiagramInterface {
    /**
     * Pixel size of the plot area, set by initialize: 800 by 640 on an XVGA display, otherwise 500
     * by 400. Every pixel scale in this class is this size divided by a time or voltage span, so
     * the scales read 0 until initialize has run.
     */
    private int DRAWABLE_WIDTH = 0;
    private int DRAWABLE_HEIGHT = 0;

    /**
     * Looked up by name in the constructor. Its executed and violation flags decide whether
     * eye-violation spans are published, and initialize copies the span arrays from it.
     */
    public EyeDiagramInterface eye = null;

    /* pddDuplicate is the instance of Pulse diagram data
    * handed to the PulseController.
    */
    public PulseDiagramData pddDuplicate = null;

    /**
     * Source of crossover times, crossover levels and the mean crossover level. Its arrays are
     * mapped to pixels in setOtherVeriable, and its mean sets the height of the reference line.
     */
    CrossOverMeasurementInterface crossOver = null;
    PIMToAlgoInterface pim = null;
    /**
     * Set on the first getPulseDiagram call and returned by every later call, so all state below
     * is shared by every caller.
     */
    private static PulseDiagramMesurement thisDiagram;
    /**
     * Its mean statistic is a rate, and the reciprocal of that rate is the bit time used for
     * reference marks and for the high-speed leading box.
     */
    private LykaNonGraphicalAlgorithmInterface signalRate = null;

    PulseController pulseController = PulseController.getController();
    PulseMasterWindow pulseMaster = null;

    /**
     * Sample count taken from the differential record. Every copy and scaling loop runs over
     * indices 0 to wfmLength-1, including the loops over the D+ and D− data.
     */
    private int wfmLength=0;

    /**
     * Fixed display voltage range set by initialize: -5 V to 4.5 V unless the signal speed is
     * "High Speed", then -0.5 V to 0.45 V. The pixel Y of a voltage v is (maxVoltLevel - v) *
     * DRAWABLE_HEIGHT / (maxVoltLevel - minVoltLevel), so larger voltages sit higher on screen.
     */
    private double minVoltLevel=0,maxVoltLevel=0;

    // Below are temp instances of waveform handed to the pulse display
    WaveForm wfDpTmp = null;
    /**
     * The four WaveForm objects are reused for the full view and for every zoomed view. Their X/Y
     * arrays are overwritten in place, and their wfmLength says how many entries are valid.
     */
    WaveForm wfDmTmp = null;
    WaveForm wfDiffTmp = null;
    WaveForm wfCmdTmp = null;

    // Below are raw float array created to initialize all the waveform related data
    private float wfmX[]=null;
    /**
     * Unzoomed pixel Y per sample, one array per trace, all sharing the X positions in wfmX.
     * Zooming reads these as its base and never writes them, which lets resetDiagram restore the
     * full view without rescaling.
     */
    private float wfDpY[]=null;
    private float wfDmY[]=null;
    private float wfDiffY[]=null;
    /**
     * Common-mode trace is the average of the D+ and D− pixel Y values. Both use the same linear
     * volt-to-pixel map, so this is the pixel of the average voltage.
     */
    private float wfCmdY[]=null;

    /**
     * Unzoomed pixel X edges of the symbol boxes drawn along the bottom of the plot.
     * boxArrayLength edges are valid, and boxY is the pixel Y of the top of the box row.
     */
    private float bStartPointsX[]=null;
    private int boxArrayLength = 0;
    private int boxY=0;

    /**
     * Unzoomed pixel positions of each crossover, crossArrayLength of them, in the same order as
     * the crossover measurement's arrays.
     */
    private float crossOverX[]=null;
    private float crossOverY[]=null;
    private int crossArrayLength = 0;

    /**
     * Unzoomed pixel X of each bit boundary, filled by generateReferencePoints. referencePointY is
     * the pixel height of the mean crossover level and serves as one horizontal line for all
     * marks.
     */
    private float referencePointX[] = null;
    private float referencePointY=0;
    private int referenceArrayLength = 0;

    /**
     * Indices into the packet buffer where each run of equal symbol characters begins. One extra
     * entry equal to the packet length closes the list, so each run's length is the difference
     * between neighbouring entries.
     */
    private int startSymbols[] = null;
    /**
     * Text of each symbol run. Runs whose text begins with "I" become "Idle", and runs after the
     * first that begin with "E" become "EOP".
     */
    private String jkSymbols[] = null;

    /**
     * Packet buffer taken from the PIM interface, with symbolArraylength recorded from the packet
     * length.
     */
    private char dataSymbols[] = null;
    private int symbolArraylength = 0,jkSymbolsLength = 0;

    /**
     * Range of sample indices currently visible. It is 0 to wfmLength-1 for the full view, is
     * narrowed by setZoomWindow, and is read by calculateZoomWindow and eyeViolationHandle.
     */
    private int leftXIndex=0,rightXIndex=0;

    private String signalSpeed;

    /**
     * Seconds per bit, the reciprocal of the mean signal rate. execute sets it only when that rate
     * is nonzero, and resetAll does not clear it.
     */
    private double bitTime=0;

    /**
     * Time unit label and the leftover power of ten that gridDecision picks from the display
     * exponent; for example, an exponent of -6 gives "uS" with 0.
     */
    private String gridUnit="";
    private int gridMultiplier = 0;

    /**
     * Span counts from the eye violation data. For non-high-speed signals, startViolation and
     * stopViolation hold the D+ spans first and then the D− spans, so the D− spans occupy indices
     * dpViolationLength up to dpViolationLength + dmViolationLength - 1. For high speed they hold
     * diffViolationLength differential spans.
     */
    private int dpViolationLength =0, dmViolationLength =0, diffViolationLength =0;

    // Below are start and stop index of eye violation.
    private int startViolation[] = null;
    /**
     * Sample index where each violation span ends, parallel to startViolation.
     */
    private int stopViolation[] = null;

    /**
     * Allocates the buffers and the shared PulseDiagramData arrays, then fetches the collaborators
     * by name from the application. The casts require each name to map to an algorithm of that
     * type, and the application must be set up before the first getPulseDiagram call.
     */
    private PulseDiagramMesurement(){
        pddDuplicate = new PulseDiagramData();
        initializeArray();

        pim = LykaApp.getApplication().getPIMToAlgoInterface();
        crossOver = (CrossOverMeasurement)LykaApp.getApplication().getAlgorithmForName("Crossover Voltage");
        signalRate = (SignalRateMeasurement)LykaApp.getApplication().getAlgorithmForName("Signal Rate");
        eye = (EyeDiagramInterface)LykaApp.getApplication().getAlgorithmForName("Eye Diagram Test");


    }

    /**
     * Maps one trace's visible slice into zoomed pixels. The combined factor is the current factor
     * times the new one, and the shift is (previous shift + selection corner) times the new
     * factor, so each point is base * factor - shift. Example: factor 1, zoomX 2, previous shift 0
     * and x1 100 put a base X of 150 at 150*2 - 200 = 100. setZoomWindow calls this before
     * updating the stored factor and shift, which is why this method multiplies them itself.
     */
    public void calculateZoomWindow(int x1, int y1, double bottomY, double topY, double zoomX, double zoomY, float[] wf, WaveForm wfm){

        double currentZoomX = getCurrentZoomFactorX()* zoomX;
        double currentZoomY = getCurrentZoomFactorY()* zoomY;
        double currentShiftX = (getPrevShiftX() + x1)*zoomX;
        double currentShiftY = (getPrevShiftY() + y1)*zoomY;

        byte whereIs =0;
        int index = 0;

        // Entry 0 is the sample just left of leftXIndex when one exists, so the trace starts at or
        // beyond the left edge rather than inside it.
        int k = 0;
        if(getLeftXIndex() > 0) k = getLeftXIndex() -1;
        wfm.Xwfm[0]= (int)Math.round(wfmX[k]*currentZoomX - currentShiftX);
        double data = wf[k];
        if(data > topY){
            whereIs =1;
        }else if(data >= bottomY && data <= topY){
            whereIs =2;
        }
        if(data < topY){
            whereIs =3;
        }

        wfm.Ywfm[0] = (int)Math.round(wf[k]*currentZoomY - currentShiftY);
        index++;
        // The loop copies leftXIndex up to rightXIndex inclusive, or up to rightXIndex - 1 when
        // rightXIndex is the last sample. Example: left 10, right 20 and length 100 give sample 9,
        // then samples 10 to 20, for a wfmLength of 12.
        int lst = getRightXIndex();
        if(getRightXIndex() < getWfmLength()-1)
            lst = getRightXIndex() + 1;
        for(int i=getLeftXIndex();i < lst; i++){
                wfm.Xwfm[index] = (int)Math.round(wfmX[i]*currentZoomX - currentShiftX);
                wfm.Ywfm[index] = (int)Math.round(wf[i]*currentZoomY - currentShiftY);
            index++;
        }
        wfm.wfmLength = index;
    }

     /**
     * this method creates PulseDiagramData for given Signal Type and other necessary variables, So that
     * Pulse view can be fetch data directly from this method without any calculation required.
     * This method deciding scaling of axis. It is fixed scaling required.
     * This method called from execute and other methods.
     */
    public void createPulseDisplayData(){
        //
        // If signal is not High speed then copy these arrays into four different waveform
        // Otherwise simply copying wfDiff
        //
        if(getSignalSpeed().equals("High Speed")?false:true){

            // On the non-high-speed path, all four traces share the rounded X of each sample, and
            // the common-mode and differential traces take color slots 3 and 2.
            for(int i=0;i<getWfmLength();i++){

                    int x = Math.round(wfmX[i]);
                    wfDpTmp.Xwfm[i] = x;
                    wfDpTmp.Ywfm[i] = Math.round(wfDpY[i]);
                    wfDmTmp.Ywfm[i] = Math.round(wfDmY[i]);
                    wfCmdTmp.Ywfm[i] = Math.round(wfCmdY[i]);

                    wfDiffTmp.Ywfm[i] = Math.round(wfDiffY[i]);

                    wfDmTmp.Xwfm[i] = x;
                    wfCmdTmp.Xwfm[i] = x;
                    wfDiffTmp.Xwfm[i] = x;
            }
            wfDpTmp.color = PulseDiagramData.LSFSColors[0];
            wfDmTmp.color = PulseDiagramData.LSFSColors[1];

            wfCmdTmp.color = PulseDiagramData.LSFSColors[3];
            wfDiffTmp.color = PulseDiagramData.LSFSColors[2];

            wfDpTmp.wfmLength = getWfmLength();
            wfDmTmp.wfmLength = getWfmLength();
            wfCmdTmp.wfmLength = getWfmLength();

            wfDiffTmp.wfmLength = getWfmLength();

            // The shared list is emptied and refilled in the order D+, D−, common mode,
            // differential. SIGNAL_TYPE 2 with isHighSpeed false marks this four-trace layout.
            PulseDiagramData.v.removeAllElements();
            PulseDiagramData.v.addElement(wfDpTmp);
            PulseDiagramData.v.addElement(wfDmTmp);
            PulseDiagramData.v.addElement(wfCmdTmp);
            PulseDiagramData.v.addElement(wfDiffTmp);

            PulseDiagramData.SIGNAL_TYPE = 2;
            PulseDiagramData.isHighSpeed = false;
        }else{
            // The high-speed path publishes only the differential trace, in dark gray, with
            // SIGNAL_TYPE 1.
            for(int i=0;i<getWfmLength();i++){
                wfDiffTmp.Xwfm[i] = Math.round(wfmX[i]);
                wfDiffTmp.Ywfm[i] = Math.round(wfDiffY[i]);
            }
            wfDiffTmp.color = Color.darkGray;
            wfDiffTmp.wfmLength = getWfmLength();

            PulseDiagramData.v.removeAllElements();
            PulseDiagramData.v.addElement(wfDiffTmp);

            PulseDiagramData.isHighSpeed = true;
            PulseDiagramData.SIGNAL_TYPE = 1;
        }

        // Box edges, crossovers, reference marks and symbol texts are copied from the unzoomed
        // arrays, rounded to whole pixels. resetDiagram relies on this to replace the zoomed
        // copies that zoomOthers writes into the same fields.
        for(int j =0;j<boxArrayLength;j++){
            PulseDiagramData.boxArrayPoints[j] = Math.round(bStartPointsX[j]);
        }
        PulseDiagramData.boxArrayLength = boxArrayLength;
        PulseDiagramData.boxHeight = boxY;

        for(int i= 0;i<crossArrayLength;i++){
            PulseDiagramData.crossOverXPoints[i] = Math.round(crossOverX[i]);
            PulseDiagramData.crossOverYPoints[i] = Math.round(crossOverY[i]);
        }
        PulseDiagramData.crossOverArrayLength = crossArrayLength;

        for(int i= 0; i < referenceArrayLength;i++){
            PulseDiagramData.refXPoints[i] = Math.round(referencePointX[i]);
        }
        PulseDiagramData.refLenght = referenceArrayLength;
        PulseDiagramData.refYpoint = Math.round(referencePointY);

        for(int i= 0;i<jkSymbolsLength;i++){
            PulseDiagramData.jkSymbols[i] = jkSymbols[i];
        }
        PulseDiagramData.jkSymbolArrayLength = jkSymbolsLength;

        // Publishes the grid that gridDecision computed, so gridDecision must have run first, as
        // initializeScaledWaveform arranges.
        scaleDecision();


        // Eye Violation handling
        if(eye.isEyeExecuted() && eye.isEyeViolatioOccur()){
            if(!signalSpeed.equals("High Speed")){
                PulseDiagramData.dPlusViolationLength = dpViolationLength;
                PulseDiagramData.dMinusViolationLength = dmViolationLength;

                for(int s =0;s<dpViolationLength;s++){
                    PulseDiagramData.startEyeViolation[s]=  startViolation[s];
                    PulseDiagramData.stopEyeViolation[s] =  stopViolation[s];
                }
                // The D− spans follow the D+ spans in the shared arrays and are copied to the
                // start of the D− arrays. Example: with 2 D+ spans and 3 D− spans, entries 0 and 1
                // go to the D+ arrays and entries 2, 3 and 4 go to D− positions 0, 1 and 2.
                int k=0,length = dpViolationLength + dmViolationLength;
                for(int j=dpViolationLength;j<length;j++){
                    PulseDiagramData.dmStartEyeViolation[k] =  startViolation[j];
                    PulseDiagramData.dmStopEyeViolation[k++] =  stopViolation[j];
                }
            }else{
                PulseDiagramData.diffViolationLength = diffViolationLength;
                for(int i=0;i<diffViolationLength;i++){
                    PulseDiagramData.startEyeViolation[i] = startViolation[i];
                    PulseDiagramData.stopEyeViolation[i] = stopViolation[i];
                }
            }
        }else{
            PulseDiagramData.dPlusViolationLength = 0;
            PulseDiagramData.dMinusViolationLength = 0;
            PulseDiagramData.diffViolationLength = 0;
        }
    }

    /**
     * Full rebuild in a fixed order, where each step reads state the previous one set. For
     * example, scaling needs the length and voltage range from initialize, and
     * createPulseDisplayData copies the grid and pixel arrays built before it.
     */
    public void execute(){

        resetAll();
        initialize();
        // When the rate is 0 the division is skipped, and bitTime keeps the value from an earlier
        // run.
        double sp = signalRate.getStatistics().getMean();
        if(sp != 0.0)
            setBitTime(1/sp);

        initializeScaledWaveform();


        createPulseDisplayData();

        PulseController.setPulseData(pddDuplicate,this);

        // The view is shown only when the user preference asks for it; the data is handed to the
        // controller either way.
        if(LykaApp.getApplication().getPreferenceModel().isShowPulse())
            PulseController.showFirstTimePulse();

    }
    /**
     * Clips the violation spans to the visible sample window [leftXIndex, rightXIndex], rebases
     * them to leftXIndex and writes the zoomed span arrays. The same search runs over the D+
     * section, the D− section, or the differential spans. It finds the first span reaching the
     * window start and the last span starting before the window stop, clips the first at the left
     * and the last at the right, and copies the spans between them. Example: window 100 to 200
     * with spans (80,120), (150,160), (190,250) yields (0,20), (50,60), (90,100), a count of 3.
     */
    private void eyeViolationHandle(){
        int start = getLeftXIndex(), stop = getRightXIndex();
        int startVio = 0,stopVio = 0;

        if(!getSignalSpeed().equals("High Speed")){
           int dpCount =0;
           int j=0;
           while(startViolation[j] < start &&j < dpViolationLength)j++;
           // Steps back when the span just before the first one starting at or after the window
           // start still ends past that start, so a span straddling the left edge is kept.
           if(j > 0 && stopViolation[j-1] > start)j--;
           startVio = j;

           int k=0;
           while(stopViolation[k] < stop &&k < dpViolationLength)k++;
           // Steps back when the span found by stop position begins after the window stop, because
           // that span is not visible.
           if(k > 0 && startViolation[k] > stop)k--;
           // Clamps to the last span when every span ends before the window stop.
           if(k == dpViolationLength)k--;
           stopVio = k;

           // With a single candidate span, either it lies wholly left or right of the window and
           // nothing is drawn, or it is clipped to the window and becomes the only entry.
           if(startVio == stopVio && stopVio != dpViolationLength){
                if(start < startViolation[startVio] && stop < startViolation[startVio] || (start > stopViolation[startVio] && stop > stopViolation[startVio])){
                    PulseDiagramData.dPlusViolationLength = 0;
                }else{

                    // A start before the window is clipped to 0, the left edge, and a stop past
                    // the window is clipped to stop - start, the right edge.
                    if(startViolation[startVio] < start)
                        PulseDiagramData.startEyeViolation[0] = 0;
                    else
                        PulseDiagramData.startEyeViolation[0] = startViolation[startVio] - start;

                    if(stopViolation[startVio] > stop)
                        PulseDiagramData.stopEyeViolation[0] = stop - start;
                    else
                        PulseDiagramData.stopEyeViolation[0] = stopViolation[startVio] - start;
                    PulseDiagramData.dPlusViolationLength = 1;
                }
            }else if(stopVio > 0 && stopVio > startVio){
                int kk =0;
                int next = startVio;
                if(startViolation[next] < start){
                    PulseDiagramData.startEyeViolation[kk] = 0;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[startVio] - start;
                }else{
                    PulseDiagramData.startEyeViolation[kk] = startViolation[startVio] - start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[startVio] - start;
                }
                next++;
                for(int i = next;i < stopVio;i++){
                    PulseDiagramData.startEyeViolation[kk] = startViolation[i] - start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[i] - start;
                }

                // The last span keeps its rebased start, and its stop is cut at the window's right
                // edge if it runs past.
                if(stopViolation[stopVio] > stop){
                    PulseDiagramData.startEyeViolation[kk] = startViolation[stopVio] -start;
                    PulseDiagramData.stopEyeViolation[kk++] = stop - start;
                }else{
                    PulseDiagramData.startEyeViolation[kk] = startViolation[stopVio] -start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[stopVio] - start;
                }
                PulseDiagramData.dPlusViolationLength = kk;
            }else{
                    PulseDiagramData.dPlusViolationLength = 0;
                }

           // Second pass for the D− spans, which sit after the D+ spans in the same arrays.
           startVio = 0;
           stopVio = 0;

           int dmCount =0;
           // The search starts at the first D− entry and stops at the end of the D− section.
           // Stepping back is allowed only while the index stays inside that section.
           int j1 = dpViolationLength;
           int length = dmViolationLength + dpViolationLength;
           while(startViolation[j1] < start && j1 < length)j1++;
           if(j1 > dpViolationLength && stopViolation[j1-1] > start)j1--;
           startVio = j1;

           int k1=dpViolationLength;
           while(stopViolation[k1] < stop && k1 < length)k1++;
           if(k1 > dpViolationLength && startViolation[k1] > stop)k1--;
           if(k1 == length)k1--;
           stopVio = k1;

           if(startVio == stopVio && stopVio != dpViolationLength+dmViolationLength){
                if((start < startViolation[startVio] && stop < startViolation[startVio] )|| (start > stopViolation[startVio] && stop > stopViolation[startVio])){
                    PulseDiagramData.dMinusViolationLength = 0;
                }else{

                    if(startViolation[startVio] < start)
                        PulseDiagramData.dmStartEyeViolation[0] = 0;
                    else
                        PulseDiagramData.dmStartEyeViolation[0] = startViolation[startVio] - start;

                    if(stopViolation[startVio] > stop)
                        PulseDiagramData.dmStopEyeViolation[0] = stop - start;
                    else
                        PulseDiagramData.dmStopEyeViolation[0] = stopViolation[startVio] - start;
                    PulseDiagramData.dMinusViolationLength = 1;
                }
            }else if(stopVio > dpViolationLength && stopVio > startVio){
                int kk1 =0;
                int next1 = startVio;
                if(startViolation[next1] < start){
                    PulseDiagramData.dmStartEyeViolation[kk1] = 0;
                    PulseDiagramData.dmStopEyeViolation[kk1++] = stopViolation[startVio] - start;
                }else{
                    PulseDiagramData.dmStartEyeViolation[kk1] = startViolation[startVio] - start;
                    PulseDiagramData.dmStopEyeViolation[kk1++] = stopViolation[startVio] - start;
                }
                next1++;
                // This inner loop stops at the same span as the D+ and differential versions.
                for(int i = next1;i < stopVio;i++){
                    PulseDiagramData.dmStartEyeViolation[kk1] = startViolation[i] - start;
                    PulseDiagramData.dmStopEyeViolation[kk1++] = stopViolation[i] - start;
                }

                if(stopViolation[stopVio] > stop){
                    PulseDiagramData.dmStartEyeViolation[kk1] = startViolation[stopVio] -start;
                    PulseDiagramData.dmStopEyeViolation[kk1++] = stop - start;
                }else{
                    PulseDiagramData.dmStartEyeViolation[kk1] = startViolation[stopVio] -start;
                    PulseDiagramData.dmStopEyeViolation[kk1++] = stopViolation[stopVio] - start;
                }
                PulseDiagramData.dMinusViolationLength = kk1;
            }else{
                    PulseDiagramData.dMinusViolationLength = 0;
                }
        }else{
           // The high-speed path runs the same search over the differential spans, which start at
           // index 0, and writes into the arrays the D+ pass also uses.
           int diffCount =0;
           int j=0;
           while(startViolation[j] < start && j < diffViolationLength)j++;
           if(j > 0 && stopViolation[j-1] > start)j--;
           startVio = j;

           int k=0;
           while(stopViolation[k] < stop && k < diffViolationLength)k++;
           if(k > 0 && startViolation[k] > stop)k--;
           if(k == diffViolationLength)k--;
           stopVio = k;

           if(startVio == stopVio && stopVio != diffViolationLength){
                if(start < startViolation[startVio] && stop < startViolation[startVio] || (start > stopViolation[startVio] && stop > stopViolation[startVio])){
                    PulseDiagramData.diffViolationLength = 0;
                }else{
                    if(startViolation[startVio] < start)
                        PulseDiagramData.startEyeViolation[0] = 0;
                    else
                        PulseDiagramData.startEyeViolation[0] = startViolation[startVio] - start;

                    if(stopViolation[startVio] > stop)
                        PulseDiagramData.stopEyeViolation[0] = stop - start;
                    else
                        PulseDiagramData.stopEyeViolation[0] = stopViolation[startVio] - start;
                    PulseDiagramData.diffViolationLength = 1;
                }
            }else if(stopVio > 0 && stopVio > startVio){
                int kk =0;
                int next = startVio;
                if(startViolation[next] < start){
                    PulseDiagramData.startEyeViolation[kk] = 0;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[startVio] - start;
                }else{
                    PulseDiagramData.startEyeViolation[kk] = startViolation[startVio] - start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[startVio] - start;
                }
                next++;
                for(int i = next;i < stopVio;i++){
                    PulseDiagramData.startEyeViolation[kk] = startViolation[i] - start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[i] - start;
                }

                if(stopViolation[stopVio] > stop){
                    PulseDiagramData.startEyeViolation[kk] = startViolation[stopVio] -start;
                    PulseDiagramData.stopEyeViolation[kk++] = stop - start;
                }else{
                    PulseDiagramData.startEyeViolation[kk] = startViolation[stopVio] -start;
                    PulseDiagramData.stopEyeViolation[kk++] = stopViolation[stopVio] - start;
                }
                PulseDiagramData.diffViolationLength = kk;
            }else{
                    PulseDiagramData.diffViolationLength = 0;
                }
        }
    }
    /**
     * Computes the pixel X of each bit boundary and the pixel Y of the mean crossover level.
     * Sample n sits at time n*horzScale + horzOffset, and a time t maps to (t - horzOffset) *
     * DRAWABLE_WIDTH / ((wfmLength-1)*horzScale). Marks start at the reference start point and
     * step one bit time at a time up to the stop EOP, or up to the record end when the stop EOP is
     * 0. Example: width 500 and 1001 samples 1 ns apart give 0.5 pixels per ns, so a 20 ns bit
     * places marks 10 pixels apart.
     */
    private void generateReferencePoints(){
	int bitLength =0;
	int lastEop;

    double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();
    double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();

	int i=0;
	lastEop = LykaApp.getApplication().getPIMToAlgoInterface().getStopEOP();
	double signalSpeed = signalRate.getStatistics().getMean();

    double lastTime = lastEop*horzScale+horzOffset;
    double endTime =(getWfmLength()-1)*horzScale+horzOffset;
    double vPixelScale = (double) DRAWABLE_HEIGHT / ( getMaxVoltLevel() - getMinVoltLevel());

    double hPixelScale = (double) DRAWABLE_WIDTH / (endTime - horzOffset );
    double bitTime =0;
    // With a signal rate of 0, bitTime stays 0 and the bit count below is left at 0.
    if(signalSpeed != 0)
	bitTime = 1/ signalSpeed;

	GenerateReferencePoints.getGeneratereferencePoints();

	double startTime = GenerateReferencePoints.getGeneratereferencePoints().getStartPoint();
	// Step back one bit time if that stays inside the record
	if((startTime-bitTime) >= horzOffset)
        {
		startTime =  startTime-bitTime;
        }
	if(lastEop !=0)
	lastTime = lastEop*horzScale+horzOffset;
	else
	lastTime = endTime;
	// Number of bits needed to reach lastTime, rounded up. Example: start 100 ns and last 345 ns
	// into the record with a 20 ns bit give 245/20 = 12.25, so 13 bits, ending at 360 ns.
	int bitsInPacket = bitTime != 0 ? (int) Math.ceil((lastTime -startTime)/bitTime) : 0;

	double packetEnd = startTime +(bitsInPacket*bitTime);

        // If the rounded-up count would end past the record, one bit is dropped so the marks stay
        // inside it.
        if(packetEnd >endTime)
        {
            bitsInPacket =bitsInPacket -1;
        }

       // The first mark is at the start point, followed by one per bit, giving bitsInPacket + 1
       // marks.
       referencePointX[i++]= (float) ((startTime -horzOffset)*hPixelScale);

	for(int j=0;j< bitsInPacket;j++)

	{
             startTime = startTime + bitTime ;

             referencePointX[i++]= (float) ((startTime -horzOffset)*hPixelScale);
	}
	// Take care of last packet
        if(!LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed")){
		startTime = startTime + bitTime ;
        if(startTime <= endTime)
        referencePointX[i++]= (float) ((startTime -horzOffset)*hPixelScale);
	}
	referenceArrayLength = i;
        // Y of the reference line: the mean crossover level mapped with the same (max - v) *
        // pixels-per-volt rule as the traces.
        referencePointY = (float) ((getMaxVoltLevel()-crossOver.getStatistics().getMean()) * vPixelScale);
    }
    /**
     * Get Bit Time
     * @return double bitTime.
     */
    public double getBitTime(){
        return bitTime;
    }

    /**
     * get Left X Index.
     * LeftxIndex is the index where cursor starts.
     * @return int leftXIndex
     */
    public int getLeftXIndex(){
        return leftXIndex;
    }


    /**
     * get Maximum Voltage level.
     * @return double maxvoltLevel.
     */
    public double getMaxVoltLevel(){
        return maxVoltLevel;
    }

    /**
     * get Minimum Voltage level.
     * @return double minVoltLevel.
     */
    public double getMinVoltLevel(){
        return minVoltLevel;
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so zoom
     * state and buffers are shared by every caller.
     */
    public static PulseDiagramMesurement getPulseDiagram(){
        if(thisDiagram == null)
            thisDiagram = new PulseDiagramMesurement();
        return thisDiagram;
    }

    /**
     * Returns the object handed to PulseController. Most published values live in static
     * PulseDiagramData fields rather than in this object.
     */
    public PulseDiagramData getPulseDiagramData(){
        return pddDuplicate;
    }

    /**
     * get Right X Index.
     * RightXIndex is the index where cursor ends.
     * @return int rightXIndex
     */
    public int getRightXIndex(){
        return rightXIndex;
    }

    /**
     * Get Signal Speed.
     * @return String signal speed
     */
    public String getSignalSpeed(){
        return signalSpeed;
    }

    /**
     * Get Waveform Length.
     * This value is same as length in WaveformData length
     * @return int
     */
    public int getWfmLength(){
        return wfmLength;
    }
    /**
     * Chooses time and voltage grid labels and their pixel positions for the full view. The
     * display exponent is log10 of the time span truncated toward zero, minus 1, plus 1 again when
     * positive. The span divided by 10^exponent then picks the step. Example: a 2.5 µs span gives
     * log10 ≈ -5.6, truncated to -5, so the exponent is -6; that leaves 2.5 units, a step of 0.4,
     * and unit "uS" with multiplier 0.
     */
    public void gridDecision(){

        double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();
        double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();

        double timeSpan = (getWfmLength()-1)*horzScale;


        double vPixelScale = (double) DRAWABLE_HEIGHT / ( getMaxVoltLevel() - getMinVoltLevel());
        double hPixelScale = (double) DRAWABLE_WIDTH / timeSpan;

        double scaleDiff = 0;
        double vScaleDiff = 1;
        // Voltage labels step 0.1 V for high speed and 1 V otherwise, matching the ten-fold
        // smaller range set in initialize.
        if(getSignalSpeed().equals("High Speed"))
            vScaleDiff = .1;
        else
            vScaleDiff = 1;
        int position =0;

        double time=timeSpan;

        double eLog10 =  Math.log(10.0);

        displayPower = new Double((Math.log(timeSpan) / eLog10)).intValue()-1;
        if(displayPower > 0)displayPower++;

        time = time / Math.pow(10,displayPower);

        // The step comes from the normalized span: below 1.1 gives 0.1, up to 2 gives 0.2, below 3
        // gives 0.4, below 5 gives 0.5, and anything larger gives 1.
        if(time < 1.1)
            scaleDiff = .1;
        else if(time <= 2.0)
            scaleDiff = .2;
        else if(time < 3.0)
            scaleDiff = .4;
        else if(time < 5)
            scaleDiff = .5;
        else
            scaleDiff = 1;
        // For a negative offset, the first-label base steps down to the first multiple at or below
        // it. For a positive offset, it steps up past the offset and back one, so the base is the
        // last multiple below it. The loop then adds one step before writing each label.
        double tmpOffset = horzOffset;
        tmpOffset = tmpOffset / Math.pow(10,displayPower);
        double scaleStart =0;
        if(tmpOffset < 0)
            while( scaleStart > tmpOffset)
                scaleStart = scaleStart - scaleDiff;
        else{
            while(scaleStart < tmpOffset)
                scaleStart = scaleStart + scaleDiff;
            scaleStart = scaleStart - scaleDiff;
        }
        double sTime = (getWfmLength()-1)*horzScale + horzOffset;
        double tmpTimeSpan = sTime / Math.pow(10,displayPower);
        int i=0;
        while(scaleStart < tmpTimeSpan){
            scaleStart = scaleStart + scaleDiff;
            if(scaleStart > 0){
                // Labels are truncated to two decimals. Positive values get 0.0005 added first, so
                // a float error such as 0.39999 still yields 0.4.
                int newd = new Double(((scaleStart*100)+0.0005)).intValue() ;
                vertGridScale[i] = (float)(newd/100.0) ;
           }
            else {
                 vertGridScale[i] = (float) (new Double(scaleStart*100).intValue() /100.0);
            }

            double actualValue = (scaleStart * Math.pow(10,displayPower)) - horzOffset;
            // A label's pixel X is its time in seconds minus the horizontal offset, times pixels
            // per second. xOffset keeps the pixel of the zero label, which zoomGridDecision uses
            // as its time origin.
            vertGridPosition[i] = (float) ( actualValue * hPixelScale);

            if(vertGridScale[i] == 0)
                xOffset = vertGridPosition[i];
            i++;

        }
        // The last label, which is the first one past the record end, is dropped from the count.
        vertNumGrid = i-1;
        double currentVolt = getMinVoltLevel();
        int j=0;
        // Voltage labels run from one step above the minimum to the first value at or above the
        // maximum. Each is placed (max - v) * pixels-per-volt from the top, and yOffset keeps the
        // zero label's pixel.
        while(currentVolt < getMaxVoltLevel()){
            currentVolt = currentVolt + vScaleDiff;
            if(currentVolt > 0){
                int newd = new Double(((currentVolt*100)+0.0005)).intValue() ;
                horzGridScale[j] = (float)(newd/100.0) ;
            }
            else {
                horzGridScale[j] =  (float) (new Double(currentVolt*100).intValue() /100.0);
            }
            double actualVValue = getMaxVoltLevel() - currentVolt;
            horzGridPosition[j] = (float) (actualVValue * vPixelScale);
            if(horzGridScale[j] == 0)
                yOffset = horzGridPosition[j];
            j++;
        }
        hNumOfGrid = j;

        // Seconds per pixel and volts per pixel of the full view, which zoomGridDecision uses to
        // turn unzoomed pixel bounds back into time and voltage.
        timeMultiplier = (double) (sTime - horzOffset ) / (double) DRAWABLE_WIDTH;
        voltMultiplier = (double) (getMaxVoltLevel() - getMinVoltLevel())/ (double) DRAWABLE_HEIGHT;

        // Label units per pixel, measured between the first two labels, so at least two labels of
        // each kind are assumed.
        gridTimeMultiplier = Math.abs( (double)(vertGridScale[1]-vertGridScale[0]) / (double) (vertGridPosition[1] -vertGridPosition[0]));
        gridVoltMultiplier = Math.abs( (double)(horzGridScale[1]-horzGridScale[0])/(double) (horzGridPosition[1] -horzGridPosition[0]));
        xPower = displayPower;

        int tmpDisp = 0;
        // The unit comes from the exponent's magnitude: 1 keeps seconds, 2–4 gives mS, 5–7 uS,
        // 8–10 nS and 11–14 pS, with gridMultiplier holding the leftover power of ten. Any other
        // negative magnitude leaves the previous unit, and non-negative exponents use seconds.
        if(displayPower <0){
            tmpDisp = -1 * displayPower;
            if(tmpDisp >0 && tmpDisp <=1){
                gridUnit = "S";
                gridMultiplier = displayPower ;
            }else if(tmpDisp >1 && tmpDisp <=4){
                gridUnit = "mS";
                gridMultiplier = 3 + displayPower;
            }else if(tmpDisp >4 && tmpDisp <=7){
                gridUnit = "uS";
                gridMultiplier = 6 + displayPower;
            }else if(tmpDisp >7 && tmpDisp <=10){
                gridUnit = "nS";
                gridMultiplier = 9 + displayPower;
            }else if(tmpDisp >10 && tmpDisp <=14){
                gridUnit = "pS";
                gridMultiplier = 12 + displayPower;
            }
        }else{
            tmpDisp = displayPower;
            gridUnit = "S";
            gridMultiplier = displayPower ;
        }
    }

    /**
     * this method initializes all possible variable for PulseDiagram, which
     * needed in other method.
     */
    public void initialize(){

         // The signal speed string chooses between the four-trace and differential-only paths
         // throughout this class, by comparison with "High Speed".
         signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();


        // The length comes from the differential record and is also used to index the D+ and D−
        // data, so those records are assumed to be at least as long.
        setWfmLength(LykaApp.getApplication().getWaveformDataInterface().getDifferential().getLength());

        if(true != signalSpeed.equals("High Speed") )
        {
            setMaxVoltLevel(4.5);
            setMinVoltLevel(-5);
        }else{
            setMaxVoltLevel(.45);
            setMinVoltLevel(-.5);
        }

        // In the full view, the visible sample range covers the whole record.
        setRightXIndex(getWfmLength()-1);
        setLeftXIndex(0);
        // Counts and arrays come from the eye test only when it ran; otherwise the counts stay at
        // the zeros set by resetAll.
        if(eye.isEyeExecuted()){

            dpViolationLength = eye.getEyeviolation().getDpStartVioLength();
            dmViolationLength = eye.getEyeviolation().getDmStartVioLength();
            diffViolationLength = eye.getEyeviolation().getDiffStartVioLength();
            startViolation = eye.getEyeviolation().getStartEyeViolation();
            stopViolation = eye.getEyeviolation().getStopEyeViolation();
        }
        // The drawable size must be set before any scaling, since every pixel scale uses it.
        if(ScopeInfo.getScopeInfo().isXVGADisplay()){
            DRAWABLE_WIDTH=800;
            DRAWABLE_HEIGHT=640;
        }else{
            DRAWABLE_WIDTH=500;
            DRAWABLE_HEIGHT=400;
        }

    }

    /**
     * This method allocates all arrays required to display Pulse diagram, i.e. the
     * float and int arrays required to draw waveform, once with a fixed size.
     */
    public void initializeArray(){
        // Fixed capacities: 50000 samples per trace; 1200 entries each for symbols, crossovers,
        // box edges and reference marks; 20 grid labels per axis; and 2000 violation spans. Inputs
        // must fit these sizes. This method also replaces the static PulseDiagramData arrays, and
        // it runs once, from the constructor.
        int maxWaveformlength  =50000;
        int maxSingleEndedWaveformlength =50000;
        wfDpTmp = new WaveForm();
        wfDmTmp = new WaveForm();
        wfDiffTmp = new WaveForm();
        wfCmdTmp = new WaveForm();

        wfmX = new float[maxWaveformlength];
        wfDpY= new float[maxSingleEndedWaveformlength];
        wfDmY= new float[maxSingleEndedWaveformlength];
        wfCmdY= new float[maxSingleEndedWaveformlength];
        wfDiffY= new float[maxWaveformlength];

        wfDpTmp.Ywfm = new int[maxSingleEndedWaveformlength];
        wfDmTmp.Ywfm = new int[maxSingleEndedWaveformlength];
        wfDiffTmp.Ywfm = new int[maxWaveformlength];
        wfCmdTmp.Ywfm = new int[maxSingleEndedWaveformlength];

        wfDpTmp.Xwfm = new int[maxSingleEndedWaveformlength];
        wfDmTmp.Xwfm = new int[maxSingleEndedWaveformlength];
        wfDiffTmp.Xwfm = new int[maxWaveformlength];
        wfCmdTmp.Xwfm = new int[maxSingleEndedWaveformlength];

        bStartPointsX = new float[1200];
        PulseDiagramData.boxArrayPoints = new int[1200];

        crossOverX = new float[1200];
        crossOverY = new float[1200];
        PulseDiagramData.crossOverXPoints = new int[1200];
        PulseDiagramData.crossOverYPoints = new int[1200];

        referencePointX = new float[1200];
        PulseDiagramData.refXPoints = new int[1200];

        startSymbols = new int[1200];
        PulseDiagramData.jkSymbols = new String[1200];

        jkSymbols = new String[1200];


        vertGridScale = new float[20];
        vertGridPosition = new float[20];

        PulseDiagramData.vertScalePosition = new int[20];
        PulseDiagramData.vertScaleValues = new float[20];

        horzGridScale = new float[20];
        horzGridPosition = new float[20];

        PulseDiagramData.horzScalePosition = new int[20];
        PulseDiagramData.horzScaleValues = new float[20];

        PulseDiagramData.startEyeViolation = new int[2000];
        PulseDiagramData.stopEyeViolation = new int[2000];

        PulseDiagramData.dmStartEyeViolation = new int[2000];
        PulseDiagramData.dmStopEyeViolation = new int[2000];

        PulseDiagramData.tmpXvio = new int[2000];
        PulseDiagramData.tmpYvio = new int[2000];
    }

    /**
     * This method justs Initializes the local float array which is used to draw waveform in java coordinate
     * instead device specific value.
     */
    public void initializeScaledWaveform(){

        // Scales raw samples to pixels as Y = (max + vertical offset - sample * vertical scale) *
        // pixels per volt, which treats sample * scale - offset as the voltage. Example: a height
        // of 400 over the 9.5 V range is about 42.1 pixels per volt, so 0 V lands near pixel 189.5
        // from the top.
        String signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
        double vertScale=0,vertOffset=0,vScale=0,vOffset=0;

        double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();
        double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();

        // This span uses wfmLength rather than wfmLength - 1, so sample i lands at i *
        // DRAWABLE_WIDTH / wfmLength. With 1000 samples and width 500 that is i/2, with the last
        // sample at 499.5.
        double timeSpan = getWfmLength() * horzScale;

        double vPixelScale = (double) DRAWABLE_HEIGHT / ( getMaxVoltLevel() - getMinVoltLevel());
        double hPixelScale = (double) DRAWABLE_WIDTH / timeSpan;

        // Calculating Horizontal and vertical scale factor wrt.  the drawable height and max and min value.
        double hScale = horzScale * hPixelScale;
        double hOffset = horzOffset * hPixelScale;

        //
        // If signal is not High speed then scale D+, D-, common mode and differential
        // Otherwise only the differential waveform
        //

        if("High Speed".equals(signalSpeed)?false:true){
            // Each record uses its own vertical scale and offset, recomputed before its loop. Only
            // the D+ loop fills wfmX, which the other traces share.
            short[] dataDp = LykaApp.getApplication().getWaveformDataInterface().getDPlus().getData();
            vertScale = LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalScale();
            vertOffset = LykaApp.getApplication().getWaveformDataInterface().getDPlus().getVerticalOffset();
            vScale = vertScale*vPixelScale;
            vOffset = (getMaxVoltLevel() + vertOffset)*vPixelScale;

            for(int i=0;i<getWfmLength();i++){
                // calculating new Y value using old Y value and scale and offset
                float tmpX = (float) ((((float)i) * hScale));
                wfmX[i] = tmpX;
                float tmpDpY = (float) (vOffset - (dataDp[i] * vScale));
                wfDpY[i] = tmpDpY;
            }

            short[] dataDm = LykaApp.getApplication().getWaveformDataInterface().getDMinus().getData();
            vertScale = LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalScale();
            vertOffset = LykaApp.getApplication().getWaveformDataInterface().getDMinus().getVerticalOffset();
            vScale = vertScale*vPixelScale;
            vOffset = (getMaxVoltLevel() + vertOffset)*vPixelScale;

            for(int i=0;i<getWfmLength();i++){
                float tmpDmY = (float) (vOffset - (dataDm[i] * vScale));
                wfDmY[i] = tmpDmY;
            }

            for(int i=0;i<getWfmLength();i++){
                wfCmdY[i] = (float) ((wfDpY[i] + wfDmY[i])/2.0);
            }

             short[] dataDiff = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData();
            vertScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalScale();
            vertOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalOffset();
            vScale = vertScale*vPixelScale;
            vOffset = (getMaxVoltLevel() + vertOffset)*vPixelScale;

            for(int i=0;i<getWfmLength();i++){
                float tmpDiffY = (float) (vOffset - (dataDiff[i] * vScale));
                wfDiffY[i] = tmpDiffY;
            }
        }else{
            short[] dataDiff = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getData();
            vertScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalScale();
            vertOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getVerticalOffset();
            vScale = vertScale*vPixelScale;
            vOffset = (getMaxVoltLevel() + vertOffset)*vPixelScale;

            for(int i=0;i<getWfmLength();i++){
                float tempX =(float)  (((float)i)* hScale);
                wfmX[i] = tempX ;
                float tmpDiffY = (float) (vOffset - (dataDiff[i] * vScale));
                wfDiffY[i] = tmpDiffY;
            }
        }


        // Box edges, crossovers, reference marks and the grid are computed from the ranges just
        // used, so they line up with the traces.
        setOtherVeriable();
        gridDecision();


        // Resets the visible bounds that setZoomWindow uses to 0..500 by 0..400.
        setStartX(0);
        setStartY(0);
        setStopX(500);
        setStopY(400);
    }

    /**
     * Clears the per-run state before initialize: lengths, counts, voltage range, visible indices,
     * visible bounds, zoom factors and shifts. bitTime, the signal speed and the buffer contents
     * are left as they are.
     */
    public void resetAll(){
        setStartX(0);
        setStartY(0);
        setStopX(500);
        setStopY(400);

        setWfmLength(0);
        boxArrayLength = 0;

        referenceArrayLength = 0;
        jkSymbolsLength = 0;

        minVoltLevel=0;
        maxVoltLevel=0;

        referencePointY =0;
        referenceArrayLength = 0;
        setRightXIndex(0);
        setLeftXIndex(0);

        dpViolationLength = 0; dmViolationLength = 0; diffViolationLength = 0;

        setCurrentZoomFactorX(1);
        setCurrentZoomFactorY(1);

        setPrevShiftX(0);
        setPrevShiftY(0);
    }

    /**
     * Resets the zoom state, rebuilds the display data and redraws the pulse view.
     */
    public void resetDiagram(){

        // Returns to the unzoomed state and republishes from the unzoomed arrays without rescaling
        // the records.
        setStartX(0);
        setStartY(0);
        setStopX(500);
        setStopY(400);

        setCurrentZoomFactorX(1);
        setCurrentZoomFactorY(1);

        setPrevShiftY(0);
        setPrevShiftX(0);

        createPulseDisplayData();
        // Any failure while redrawing is printed and not passed on.
        try{
        PulseController.redraw();

        }catch(Throwable exception){exception.printStackTrace(System.out);}
    }
    /**
     * Copies the full-view grid to PulseDiagramData with positions rounded to whole pixels. Label
     * precision is fixed at two decimals here, while zoomGridDecision sets its own.
     */
    public void scaleDecision(){

        PulseDiagramData.horzScaleLength = hNumOfGrid;
        for(int i=0;i<hNumOfGrid;i++){
            PulseDiagramData.horzScalePosition[i] = Math.round(horzGridPosition[i]);
            PulseDiagramData.horzScaleValues[i] = horzGridScale[i];
        }

        PulseDiagramData.vertScaleLength = vertNumGrid;
        for(int i=0;i<vertNumGrid;i++){
            PulseDiagramData.vertScalePosition[i] = Math.round(vertGridPosition[i]);
            PulseDiagramData.vertScaleValues[i] = vertGridScale[i];
        }
        PulseDiagramData.xMultipler = gridTimeMultiplier;
        PulseDiagramData.yMultipler = gridVoltMultiplier;

        PulseDiagramData.xOffset = xOffset;
        PulseDiagramData.yOffset = yOffset;

        PulseDiagramData.xPower = xPower;

        PulseDiagramData.hTruncateDigit = 2;
        PulseDiagramData.vTruncateDigit = 2;

        PulseDiagramData.gridMultiplier = gridMultiplier;
        PulseDiagramData.gridUnit = gridUnit;
    }

    /**
     * Set Bit time for signal in pulse data.
     * @param double bitTime.
     */

    public void setBitTime(double newBitTime){
        bitTime = newBitTime;
    }

    /**
     * set Left X Index.
     * LeftxIndex is the index where cursor starts.
     * @param int leftXIndex
     */
    public void setLeftXIndex(int newLeftXIndex){
        leftXIndex = newLeftXIndex;
    }

    /**
     * set Maximum Voltage level.
     * @param double maxvoltLevel.
     */
    public void setMaxVoltLevel(double newMaxVoltLevel){
        maxVoltLevel = newMaxVoltLevel;
    }

    /**
     * set Minimum Voltage level.
     * @param double minvoltLevel.
     */
    public void setMinVoltLevel(double newMinVoltLevel){
        minVoltLevel = newMinVoltLevel;
    }
    /**
     * Builds the symbol runs, crossover pixels, reference marks and box edges from the packet
     * decode and the crossover measurement. It uses the same pixel scales as
     * initializeScaledWaveform, so these line up with the traces.
     */
    private void setOtherVeriable() {
        double horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();
        double horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();

        double timeSpan = getWfmLength() * horzScale;
        double vPixelScale = (double) DRAWABLE_HEIGHT / ( getMaxVoltLevel() - getMinVoltLevel());
        double hPixelScale = (double) DRAWABLE_WIDTH / timeSpan;
        int startRegionLength = 0;

        dataSymbols = pim.getPacketBuffer();//data Symbols.
        symbolArraylength= pim.getPacketLength();

        int packetLength = pim.getPacketLength();

        // Put bStartPoints into data.
        int bHeight = (int) (DRAWABLE_HEIGHT)/20;// box heigh
        pim.getNumOfBitsPerRegion();

        double start = 0;
        // The box row is a twentieth of the plot height and sits at the bottom: a height of 400
        // gives 20 pixels with the top at 380.
        boxY = DRAWABLE_HEIGHT - bHeight;

        // Calculate start symbols
        int j=0;
        // Run starts are index 0 plus each index whose character differs from the previous one.
        // Example: buffer "IIJJK" of length 5 gives starts 0, 2, 4 and the closing entry 5, so the
        // runs are "II", "JJ" and "K", and "II" is then renamed "Idle".
        startSymbols[j++] = 0;
        for(int index = 1;index<packetLength;index++)
        {
            if(dataSymbols[index-1] != dataSymbols[index])
                startSymbols[j++] = index;
        }
        // Put last length as packet length
        startSymbols[j++] = packetLength;
        // Create String array Symbols.

        // Initialize loop
        int x =0;
        int st = startSymbols[0];
        int length = startSymbols[1] - st;

        jkSymbols[x++] = new String(dataSymbols, st , length);

            // The first run is renamed only for "I"; the EOP rename applies from the second run
            // on.
            if (jkSymbols[x - 1].startsWith("I")) {
                startRegionLength = jkSymbols[x - 1].length();
                jkSymbols[x - 1] = "Idle";
            }
        while(x< j-1){
                st = startSymbols[x];
                length  = startSymbols[x+1] - st;
                jkSymbols[x++] = new String(dataSymbols, st , length);
                if(jkSymbols[x-1].startsWith("I"))
                    jkSymbols[x-1] = "Idle";
                if(jkSymbols[x-1].startsWith("E"))
                    jkSymbols[x-1] = "EOP";
            }
        jkSymbolsLength = x;

        // Crossover X is the crossover time minus the horizontal offset, and Y uses the same
        // voltage mapping as the traces.
        for(int k=0;k< crossOver.getCrossOverTimeArrayLength();k++){
            double cx = (crossOver.getCrossOverTimeArray()[k]- horzOffset) * hPixelScale;
            double cy = (getMaxVoltLevel() - crossOver.getCrossOverLevelArray()[k]) * vPixelScale;
            crossOverX[k] = (float) cx;
            crossOverY[k] = (float) cy;
        }
        crossArrayLength = crossOver.getCrossOverTimeArrayLength();

        // This step needs the signal rate and the crossover mean, so it runs after the crossover
        // arrays are filled.
        generateReferencePoints();
        // Set start point;
        int k=0;
        // Box edges, in order: 0; for high speed, one bit before the first crossover if that is
        // still right of 0; every crossover; the start EOP for non-high-speed; the stop EOP; and
        // finally the last sample. EOP positions are sample indices, so they are scaled without
        // subtracting the offset.
        bStartPointsX[k++] = 0;
        if(getSignalSpeed().equals("High Speed")){

            double bit = getBitTime();
            double dx = bit * hPixelScale;

            if(crossOverX[0]-(float)dx >0)
            bStartPointsX[k++] = crossOverX[0]-(float)dx;
        }
        int crossTimelength = crossOver.getCrossOverTimeArrayLength();
        for(int lk =0;lk < crossTimelength;lk ++){
            bStartPointsX[k] =  crossOverX[lk];
            k++;
        }
        if(pim.getStartEOP() != 0 && !getSignalSpeed().equals("High Speed"))
        {
            bStartPointsX[k] = (float) (pim.getStartEOP() * horzScale * hPixelScale);
            k++;
        }
        if(pim.getStopEOP() != 0 )
        {
            bStartPointsX[k] = (float) (pim.getStopEOP() * horzScale * hPixelScale);
            k++;
        }
        bStartPointsX[k] =(float) ((getWfmLength()-1)*horzScale * hPixelScale) ;
        k++;
        boxArrayLength = k;

    }


     /**
     * Set Right X Index, this index is the index point of cursor right end.
     * @param int rightXIndex
     */
    public void setRightXIndex(int newArrayIndex){
        rightXIndex = newArrayIndex;
    }

    /**
     * Set The length of the waveform to implement on PulseDiagramData.
     * @param int wfmLength.
     */
    public void setWfmLength(int newWfmLength){
        wfmLength = newWfmLength;
    }
    /**
     * Set Zoom Window.
     * Before calculating the zoom factor, it nessecary to check the zoom limit.
     * if all the condition met to zoom then it will calculate zoom factor and recalculate the value
     * of every data needed to plot waveform in java coordinate instead physical device coordinate.
     * @param int x1,int y1, int x2, int y2 are coordinate to zoom in.
     * @return int status 1 when handled, 0 when the zoom limit is exceeded.
     */
    public int setZoomWindow(int x1, int y1, int x2, int y2, boolean zoomINorOUT){
        
        String signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
        
        int startPointX=0,stopPointX=0;
        double startPointY =0,stopPointY=0,scaleFactorX = 0,scaleFactorY=0;
        // A selection under 5 pixels is treated as a click and widened around x1/y1. Zoom in opens
        // a 250 by 200 window (400 by 320 on XVGA), half the plot, giving a factor of 2. Zoom out
        // opens 1000 by 800 (1600 by 1280), giving 0.5.
        if(zoomINorOUT){
            if((x2-x1) < 5) {
                int tmp = x1;
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                x1 = x1 - 200; x2 = tmp+200;
                } else
                    { x1 = x1 - 125; x2 = tmp + 125;
                }
            }
            if((y2-y1) < 5) {
                int tmp = y1;
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    y1 = y1 - 160; y2 = tmp+160;
                } else {
                    y1 = y1 - 100; y2 = tmp + 100;
                }
            }
        }else if(!zoomINorOUT){
            if((x2-x1) < 5) {
                int tmp = x1;
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    x1 = x1 - 800; x2 = tmp+800;
                } else {
                    x1 = x1 - 500; x2 = tmp + 500;
                }
            }
            if((y2-y1) < 5){
                int tmp = y1;
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    y1 = y1 - 640; y2 = tmp+640;
                } else {
                    y1 = y1 - 400; y2 = tmp + 400;
                }
            }
        }
        // The selection is processed only when it is smaller than twice the visible span in at
        // least one direction.
        if(((x2-x1) < 2 * (getStopX() - getStartX())) ||((y2-y1) < 2 * (getStopY() - getStartY()))){
            // In any axis where the selection is at least as large as the visible span, it snaps
            // to the visible bounds.
            if((x2-x1) >= (getStopX() - getStartX())){
                x1 = (int) Math.round(getStartX());
                x2 = (int) Math.round(getStopX());
            }
            if((y2-y1) >= (getStopY() - getStartY())){
                y1 = (int) Math.round(getStartY());
                y2 = (int) Math.round(getStopY());
            }

            // A selection hanging off the visible bounds is slid back inside, keeping its size.
            if(x1 < getStartX()){
                int tmpXLength = x2 -x1;
                x1 = (int) Math.round(getStartX());
                x2 = x1 + tmpXLength;
            }
            if(y1 < getStartY()){
                int tmpYLength = y2 -y1;
                y1 = (int) Math.round(getStartY());
                y2 = y1 + tmpYLength;
            }
            if(x2 > getStopX()){
                int tmpX1Length = x2 -x1;
                x2 = (int) Math.round(getStopX());
                x1 =(int) Math.round(getStopX()) - tmpX1Length;
            }
            if(y2 > getStopY()){
                int tmpY1Length = y2 -y1;
                y2 = (int) Math.round(getStopY());
                y1 = (int) Math.round(getStopY()) - tmpY1Length;
            }
            int selectedWindowLength = x2-x1;
            int selectedWindowHeight = y2-y1;

            // Example: a full view 500 wide with a selection of 100..350 gives a factor of 500/250
            // = 2.
            double zoomFactorX = (double) DRAWABLE_WIDTH /(double)selectedWindowLength;
            double zoomFactorY = (double) DRAWABLE_HEIGHT / (double)selectedWindowHeight;


            // Cumulative limits: beyond 4000 in X or 1500 in Y, nothing changes and 0 is returned.
            if((getCurrentZoomFactorY()* zoomFactorY) > 1500 || (getCurrentZoomFactorX()*zoomFactorX) > 4000)
                return 0;

            // If both cumulative factors fall below 1.1, the view returns to the full record
            // instead of partly zooming out.
            if((getCurrentZoomFactorY()* zoomFactorY) < 1.1 && (getCurrentZoomFactorX()*zoomFactorX)< 1.1){
                resetDiagram();
                return 1;
            }




            // Set the New index of pulse data according to the x1 and x2;
            double startValue = (x1+getPrevShiftX()) / getCurrentZoomFactorX();
            // Selection edges are turned back into unzoomed pixel X with (edge + shift) / factor.
            // The first sample at or past each edge sets the visible index range, and a left index
            // of 0 is raised to 1.
            for(startPointX =0;startValue>wfmX[startPointX] && startPointX < getWfmLength();startPointX++);
            if(startPointX ==0)
                startPointX = 1;
            setLeftXIndex(startPointX);

            double stopValue = (x2+getPrevShiftX())/ getCurrentZoomFactorX();
            for(stopPointX =startPointX;stopValue>wfmX[stopPointX] && stopPointX < getWfmLength();stopPointX++);
            if(stopPointX == getWfmLength())
                startPointX = getWfmLength() - 2;
            setRightXIndex(stopPointX);

            // Y bounds in unzoomed pixels, widened by one pixel each way.
            startPointY = (y1 +getPrevShiftY()) /getCurrentZoomFactorY() - 1;
            stopPointY = (y2 + getPrevShiftY())/ getCurrentZoomFactorY() + 1;

            // Grid labels are taken from the unzoomed bounds before the stored factor and shift
            // change.
            zoomGridDecision(startValue, stopValue,startPointY-1,stopPointY-1);
            // Zoom Waveform data
            if(true != signalSpeed.equals("High Speed") )
            {
                calculateZoomWindow(x1,y1,startPointY,stopPointY,zoomFactorX,zoomFactorY,wfDpY,wfDpTmp);
                calculateZoomWindow(x1,y1,startPointY,stopPointY,zoomFactorX,zoomFactorY,wfDmY,wfDmTmp);
                calculateZoomWindow(x1,y1,startPointY,stopPointY,zoomFactorX,zoomFactorY,wfCmdY,wfCmdTmp);
                calculateZoomWindow(x1,y1,startPointY,stopPointY,zoomFactorX,zoomFactorY,wfDiffY,wfDiffTmp);
                // The zoomed traces are inserted at the front of the shared list in the same order
                // as in createPulseDisplayData.
                PulseDiagramData.v.add(0,wfDpTmp);
                PulseDiagramData.v.add(1,wfDmTmp);
                PulseDiagramData.v.add(2,wfCmdTmp);
                PulseDiagramData.v.add(3,wfDiffTmp);
            }else{
                calculateZoomWindow(x1, y1, startPointY, stopPointY, zoomFactorX, zoomFactorY, wfDiffY, wfDiffTmp);
                PulseDiagramData.v.add(0,wfDiffTmp);
            }



            // The stored factor and shift now describe the new view, with pixel = base * factor -
            // shift. Example: zooming by 2 at x1 100 from the full view gives shift 200 and bounds
            // -200..800, and a base X of 150 is drawn at 100.
            setCurrentZoomFactorX(getCurrentZoomFactorX() * zoomFactorX);
            setCurrentZoomFactorY(getCurrentZoomFactorY() * zoomFactorY);



            setStartX((getStartX() - x1)* zoomFactorX);
            setStopX((getStopX() - x1)* zoomFactorX);
            setStartY((getStartY() - y1)* zoomFactorY);
            setStopY((getStopY() - y1)* zoomFactorY);

            setPrevShiftX((getPrevShiftX()+ x1) * zoomFactorX);
            setPrevShiftY((getPrevShiftY()+ y1) * zoomFactorY);

            // Runs after the update, so it maps marks with the new factor and shift.
            zoomOthers(startValue, stopValue,startPointY,stopPointY);


            // Violations are re-clipped to the new index range only when the eye test reported
            // any.
            if(eye.isEyeExecuted() && eye.isEyeViolatioOccur())
                eyeViolationHandle();
            try{

                PulseController.redraw();
            }catch(Throwable exception){exception.printStackTrace(System.out);}

            return 1;
        }// Selection is at least twice the visible area in both directions

       return 1;
    }
    /**
     * this method when it zooms calculate the grid position and value
     * for horizontal and vertical axis
     */
    private void zoomGridDecision(double xStart,double xStop,double yStart,double yStop) {

        LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalScale();
        LykaApp.getApplication().getWaveformDataInterface().getDifferential().getHorizontalOffset();

        // Converts unzoomed pixel bounds to seconds and volts measured from the zero label's
        // pixel. Pixel Y grows downward, so the lower pixel bound gives the lower voltage.
        double startTime = (xStart - xOffset)*timeMultiplier;
        double stopTime = (xStop - xOffset)*timeMultiplier ;

        double timeSpan = Math.abs(stopTime -startTime);


        double startVolt = (yOffset - yStop)*voltMultiplier;
        double stopVolt = (yOffset - yStart)*voltMultiplier ;

        double voltSpan = Math.abs(stopVolt - startVolt);

        // Here hPixelScale is pixels per volt over the height, and vPixelScale is pixels per
        // second over the width.
        double hPixelScale = (double) DRAWABLE_HEIGHT / voltSpan;
        double vPixelScale = (double) DRAWABLE_WIDTH / timeSpan;

        double scaleDiff =0 ;
        double hScaleDiff = 0;
        int position =0;
        double time = timeSpan/ Math.pow(10,displayPower);//10^displayPower

        // get the number of divisions
        int numOfHorzGrid = hNumOfGrid;
        int numOfVertGrid = vertNumGrid;

        // divide by scalepower to get number of seconds

        double stTime = startTime/ Math.pow(10,displayPower);//10^displayPower
        double spTime = stopTime / Math.pow(10,displayPower);//10^displayPower

        // Find the time distance and volt distance with scale power

        double vGridDist = time / numOfVertGrid;
        double hGridDist = voltSpan / numOfHorzGrid;

        // Vertical decision
        int vGrm =0;

        while(vGridDist < 1 && vGridDist > 0){
            vGridDist = vGridDist * 10;
            vGrm++;
        }
        int hGrm =0;
        while(hGridDist < 1 && hGridDist > 0){
            hGridDist = hGridDist * 10;
            hGrm++;
        }

        vGridDist = Math.round(vGridDist);
        scaleDiff = vGridDist / Math.pow(10,vGrm);//10^vGrm

        hGridDist = Math.round(hGridDist);
        hScaleDiff = hGridDist / Math.pow(10,hGrm);//10^hGrm


        // Finds the base the same way as gridDecision, starting from the visible start time.
        double tmpOffset = stTime;
        double scaleStart =0;
        if(tmpOffset < 0)
            while( scaleStart > tmpOffset)
                scaleStart = scaleStart - scaleDiff;
        else{
            while(scaleStart < tmpOffset)
                scaleStart = scaleStart + scaleDiff;
            scaleStart = scaleStart - scaleDiff;
        }
        // Labels are truncated to vGrm decimals, with a small nudge for positive values to absorb
        // float error.
        double vChangePosition = 1 * Math.pow(10,vGrm);
        int i=0;
        while(scaleStart < spTime){
            scaleStart = scaleStart + scaleDiff;
            if(scaleStart > 0){
                PulseDiagramData.vertScaleValues[i] =(float)( new Double((scaleStart * vChangePosition)+0.00005).intValue() / vChangePosition);
            }
            else
                PulseDiagramData.vertScaleValues[i] = (float)(new Double(scaleStart*vChangePosition).intValue() /vChangePosition);

            // Positions are measured from the visible start time, so the left edge is pixel 0.
            double actualValue = (scaleStart * Math.pow(10,displayPower)) - startTime;
            PulseDiagramData.vertScalePosition[i] = (int) Math.round(actualValue * vPixelScale);

            // xOffset is the zero label's pixel when one is visible; otherwise it stays 0, as set
            // at the first label.
            if(PulseDiagramData.vertScaleValues[i] == 0)
                PulseDiagramData.xOffset = PulseDiagramData.vertScalePosition[i];
              else if(i == 0)
                PulseDiagramData.xOffset = 0;
            i++;
        }

        // A last label beyond the plot width is dropped.
        if( PulseDiagramData.vertScalePosition[i-1] > DRAWABLE_WIDTH){
            i--;

        }
        PulseDiagramData.vertScaleLength = i;


        // Voltage labels follow the same steps from the visible lower voltage and are positioned
        // downward from the visible top voltage.
        tmpOffset = startVolt;
        scaleStart =0;
        if(tmpOffset < 0)
            while( scaleStart > tmpOffset)
                scaleStart = scaleStart - hScaleDiff;
        else{
            while(scaleStart < tmpOffset)
                scaleStart = scaleStart + hScaleDiff;
            scaleStart = scaleStart - hScaleDiff;
        }
        int j = 0;
        double hChangePosition = 1 * Math.pow(10,hGrm);
        while(scaleStart < stopVolt){
            // scaleStart Pixel positon
            scaleStart = scaleStart + hScaleDiff;
            if(scaleStart > 0){
                PulseDiagramData.horzScaleValues[j] = (float)(new Double(scaleStart*hChangePosition+0.00005).intValue()/ hChangePosition);
            }
            else
                PulseDiagramData.horzScaleValues[j]   =  (float) (new Double(scaleStart * hChangePosition).intValue() / hChangePosition);

            int actualVValue = (int) Math.round( (stopVolt - scaleStart)* hPixelScale);
            PulseDiagramData.horzScalePosition[j] = Math.abs(actualVValue);
            if(PulseDiagramData.horzScaleValues[j] == 0)
                PulseDiagramData.yOffset = PulseDiagramData.horzScalePosition[j];
            else if(j == 0)
                PulseDiagramData.yOffset = 0;
            j++;
        }
        // The final voltage label, which is the first one past the top, is dropped.
        j--;
        if( PulseDiagramData.horzScalePosition[j-1] < 0)
            j--;

        PulseDiagramData.horzScaleLength= j;
        // Units per pixel between the first two labels, as in gridDecision.
        PulseDiagramData.xMultipler = Math.abs(
            (double) (PulseDiagramData.vertScaleValues[1]-PulseDiagramData.vertScaleValues[0]) /
            (double) (PulseDiagramData.vertScalePosition[1] -PulseDiagramData.vertScalePosition[0]));
        PulseDiagramData.yMultipler = Math.abs(
            (double) (PulseDiagramData.horzScaleValues[1]-PulseDiagramData.horzScaleValues[0])/
            (double) (PulseDiagramData.horzScalePosition[1] -PulseDiagramData.horzScalePosition[0]));
        PulseDiagramData.xPower = displayPower;
        // Labels show at least two decimals.
        if(vGrm <=1) vGrm =2;
        PulseDiagramData.vTruncateDigit = vGrm;

        if(hGrm <=1)hGrm =2;
        PulseDiagramData.hTruncateDigit = hGrm;

    }

    /**
     * Keeps only the crossovers, reference marks and box edges inside the unzoomed pixel range
     * start..stop and maps them with the updated zoom factor and shift. Each list is scanned for
     * the first entry at or past start and the first entry at or past stop, and that inclusive
     * range is copied.
     */
    private void zoomOthers(double start, double stop,double topY,double bottomY) {
        // apply to jkSymbols, boxHeight, RefPoints
        // Set the New index of pulse data according to the x1 and x2;
        int startPoint,stopPoint;
        startPoint =0;stopPoint=0;
        int crossPointLength = crossOver.getCrossOverTimeArrayLength();
        for(;start>crossOverX[startPoint] && startPoint < crossPointLength;startPoint++);

        for(stopPoint =startPoint;stop>crossOverX[stopPoint] && stopPoint < crossPointLength;stopPoint++);

        int j=0;
        for(int i=startPoint;i<=stopPoint;i++){
            PulseDiagramData.crossOverXPoints[j] = (int) Math.round(crossOverX[i] * getCurrentZoomFactorX() - getPrevShiftX()) ;
            PulseDiagramData.crossOverYPoints[j] = (int) Math.round(crossOverY[i] * getCurrentZoomFactorY() - getPrevShiftY()) ;
            j++;
        }
        PulseDiagramData.crossOverArrayLength = stopPoint - startPoint;

        // Repeat same procedure for ref points
        for(startPoint =0;start>referencePointX[startPoint] && startPoint < referenceArrayLength;startPoint++);

        for(stopPoint =startPoint;stop>referencePointX[stopPoint] && stopPoint < referenceArrayLength;stopPoint++);

        j=0;
        for(int i = startPoint;i <=stopPoint;i++){
            PulseDiagramData.refXPoints[j++] = (int) Math.round(referencePointX[i]*getCurrentZoomFactorX() - getPrevShiftX());
        }
        PulseDiagramData.refLenght =  stopPoint - startPoint;
        PulseDiagramData.refYpoint = (int) Math.round(referencePointY*getCurrentZoomFactorY() - getPrevShiftY());

        //now apply to jkSymbols and boxes
        if(boxY < bottomY){
            // Compares start with the next edge, so startPoint is the box whose right edge first
            // reaches start, which keeps a box that straddles the left edge.
            for(startPoint =0;start>bStartPointsX[startPoint + 1] && startPoint < boxArrayLength;startPoint++);

            for(stopPoint =startPoint;stop>bStartPointsX[stopPoint] && stopPoint < boxArrayLength;stopPoint++);

            j=0;
            for(int i = startPoint;i <=stopPoint;i++){
                PulseDiagramData.boxArrayPoints[j] = (int)Math.round(bStartPointsX[i] * getCurrentZoomFactorX() - getPrevShiftX());
                j++;
            }
            if(j > boxArrayLength)
                j = boxArrayLength;
            PulseDiagramData.boxArrayLength = j;
            int k=0;
            // Copies one symbol per box between consecutive copied edges, taking the symbol at the
            // same index as the box's left edge.
            for(int i = startPoint;i < stopPoint;i++){
                PulseDiagramData.jkSymbols[k] = jkSymbols[i];
                k++;
            }

            if(k > boxArrayLength)
                k = boxArrayLength;
            PulseDiagramData.jkSymbolArrayLength = k;
        }
        PulseDiagramData.boxHeight = (int) Math.round(boxY * getCurrentZoomFactorY() - getPrevShiftY());

    }
}
