package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.eyediagram.EyeDiagramData;
import tek.swing.support.ScopeInfo;

/*
 * EyeViolationTest: Performs the eye violation tests
 */
public class EyeViolationTest
{
  
    private boolean isOuter;

    private EyeTestMeasurement etm;

    private boolean eyeTestOver;


    private EyeDiagramData edd;

    // stores the eye violation indices.
    private int[] startEyeViolation;

    private int[] stopEyeViolation;


    private float[] dpScaledData;

    private float[] dmScaledData;

    private float[] dDiffScaledData;

    private float[] timeX;

    // Top, Center and Bottom poly levels values
    private float[] topMaskX;

    private float[] topMaskY;

    private float[] centerMaskX;

    private float[] centerMaskY;

    private float[] bottomMaskX;

    private float[] bottomMaskY;


    // line counter defined
    private int[] lineCounter;

    // used to calculate line equations
    private double[] slopeM;

    private double[] constantC;

    // Rectangular box for finding initial intersections.

    private double centerOuterLeftX;

    private double centerOuterLeftY;

    private double centerOuterRightX;

    private double centerOuterRightY;

    private double centerInnerLeftX;

    private double centerInnerLeftY;

    private double centerInnerRightX;

    private double centerInnerRightY;

    // counters for the start and stop violation index arrays
    private int enterCounter;

    private int leaveCounter;

    private boolean pointInsideMask;


    // horizontal offset used to determine horizontal position
    private double horzOffset;

    // horizontal scale of the differential waveform
    private double horzScale;


    // Variable represents the start point of differential violation length.
    private int diffStartVioLength;

    // variable represnts the endpoint of differential violation length.
    private int diffStopVioLength;

    // Variable represents the start point of Dm violation length.
    public int dmStartVioLength;

    // variable represnets the endpoint of Dm violation length.
    private int dmStopVioLength;

    // Variable represents the start point of Dp violation length.
    public int dpStartVioLength;

    // variable represnets the endpoint of Dp violation length.
    private int dpStopVioLength;

    // size of the total area of violation
    private int population;

    /**
     * Constructor for EyeViolation
     */
    public EyeViolationTest()
    {

        this.isOuter = false;
        etm = null;

        // By default the eye mask test is not over.
        eyeTestOver = false;

        // initializing all differential , DM and Dp variables
        edd = null;

        startEyeViolation = null;
        stopEyeViolation = null;


        dpScaledData = null;
        dmScaledData = null;
        dDiffScaledData = null;

        timeX = null;


        topMaskX = null;
        topMaskY = null;

        centerMaskX = null;
        centerMaskY = null;

        bottomMaskX = null;
        bottomMaskY = null;


        // Line counter is used to find out the number of linear lines in the
        // polygon
        // to calculate line equations
        lineCounter = null;
        slopeM = null;
        constantC = null;

        centerOuterLeftX = 0;
        centerOuterLeftY = 0;
        centerOuterRightX = 0;
        centerOuterRightY = 0;
        centerInnerLeftX = 0;
        centerInnerLeftY = 0;
        centerInnerRightX = 0;
        centerInnerRightY = 0;


        // these are the counters for index arrays
        enterCounter = 0;
        leaveCounter = 0;


        pointInsideMask = false;

        // manages the horizontal offset of waveform
        horzOffset = 0.0;

        // manages the horizontal scale of waveform
        horzScale = 0.0;


        diffStartVioLength = 0;
        diffStopVioLength = 0;
        dmStartVioLength = 0;
        dmStopVioLength = 0;
        dpStartVioLength = 0;
        dpStopVioLength = 0;
        population = 0;

        initializeArray();
    } // end constructor

    /**
     * Main function used to calculate test,
     * 
     * Initializes two array for storing eye violations indices -
     * startEyeViolation and stopEyeViolation
     * 
     */
    public void calculateViolation( float[] thisData )
    {

        // points holds coords of waveform points
        float point = 0.0f;
        float time = 0.0f;

        boolean pointInsideTop = false;
        boolean pointInsideBottom = false;

        boolean prevInsideOuter = false;
        boolean prevInsideInner = false;

        // will count variable number of iterations of waveform/polygon
        // intersections
        for ( int i = 0; i < EyeDiagramData.indicesLength; i++ )
        {
            try
            {
                // The start and stop arrays hold 6000 entries each. Writing past that end throws
                // ArrayIndexOutOfBoundsException, which is caught below. Entries already written
                // stay counted.
                for ( int j = EyeDiagramData.startIndices[i]; j < EyeDiagramData.stopIndices[i]; j++ )
                { // for loop

                    // define two points of waveform to traverse waveform one by
                    // one
                    point = thisData[j];
                    time = timeX[j];

                    // ----------------------------------------------------------
                    // log intersection with waveform describing top mask
                    // ----------------------------------------------------------
                    if ( !pointInsideTop )
                    { // !pointInside

                        // if the starting point of the traversing line(point is
                        // inside polygon).
                        if ( point <= topMaskY[1] )
                        { // pointInsideedpolygon
                            pointInsideTop = true;
                            // if the point is not starting point
                            if ( j != EyeDiagramData.startIndices[i] )
                            {
                                startEyeViolation[enterCounter++] = j - 1;
                            }
                            else
                            {
                                startEyeViolation[enterCounter++] = j;
                            }

                            // if the point is the last point
                            if ( j == EyeDiagramData.stopIndices[i] - 1 )
                            {
                                pointInsideTop = false;
                                stopEyeViolation[leaveCounter++] = j;
                            } // ending if

                        } // pointInsidecompletedpolygon
                    }
                    else
                    { // pointInpolygon

                        // if the point has just left the polygon
                        if ( point > topMaskY[1] )
                        {
                            // writes line coordinates that has just left the
                            // polygon.
                            pointInsideTop = false;
                            // A stop is only logged when the sample is not the segment's first.
                            // Because the flag is cleared at every segment end, the inside branch
                            // is never reached on a first sample anyway.
                            if ( j != EyeDiagramData.startIndices[i] )
                            {
                                stopEyeViolation[leaveCounter++] = j;
                            }
                        } // if the point has just left the polygon

                        // if the last point is inside the polygon.
                        if ( point <= topMaskY[1] )
                        {
                            // if the point is the last point
                            if ( j == EyeDiagramData.stopIndices[i] - 1 )
                            {
                                // writes line coordinates that has just left
                                // the top polygon
                                pointInsideTop = false;

                                stopEyeViolation[leaveCounter++] = j;
                            } // end if the point is the last point
                        } // end if the point is inside teh polygon

                    } // end pointinpolygon

                    // if the starting point of the traversing line(point is
                    // inside polygon).
                    if ( !pointInsideBottom )
                    { // !pointInside
                        // ----------------------------------------------------------
                        // log intersectionwith waveform describing bottom mask
                        // ----------------------------------------------------------

                        // if the starting point of the traversing
                        // line(point is inside polygon).

                        if ( point >= bottomMaskY[0] )
                        { // pointInside
                            pointInsideBottom = true;

                            // if the point is not starting point
                            if ( j != EyeDiagramData.startIndices[i] )
                            {
                                startEyeViolation[enterCounter++] = j - 1;
                            }
                            else
                            {
                                startEyeViolation[enterCounter++] = j;
                            }

                            // if the point is the last point
                            if ( j == EyeDiagramData.stopIndices[i] - 1 )
                            {
                                pointInsideBottom = false;
                                stopEyeViolation[leaveCounter++] = j;
                            } // ending if the point is the last point
                        } // pointInsideedpolygon
                    }
                    else if ( pointInsideBottom ) // pointInpolygon
                    {
                        // if the point has just left the polygon
                        if ( point < bottomMaskY[0] )
                        {
                            // writes line coordinates that has just left the
                            // polygon.
                            pointInsideBottom = false;
                            if ( j != EyeDiagramData.startIndices[i] )
                            {
                                stopEyeViolation[leaveCounter++] = j;
                            }
                        } // if the point has left the polygon

                        // if the last point is still inside the polygon.
                        if ( point >= bottomMaskY[0] )
                        {
                            // if the point is the last point
                            if ( j == EyeDiagramData.stopIndices[i] - 1 )
                            {
                                // writes line coordinates that has just left
                                // the polygon
                                pointInsideBottom = false;
                                stopEyeViolation[leaveCounter++] = j;
                            } // end if point is last point
                        } // end if last point still inside the polygon
                    } // end of pointInpolygon

                    // ----------------------------------------------------------
                    // log intersection with waveform describing center mask
                    // ----------------------------------------------------------
                    // outer rectabgle bigger than inner recangle.
                    if ( (time > centerOuterLeftX) && (time < centerOuterRightX) )
                    {
                        // within the height of outer rectangle

                        // if the time lies between the outer left rectangle and
                        // the inner left rectangle.
                        if ( time <= centerInnerLeftX )
                        { // in-out-left rectangle

                            // if previously the point was in outer rectangle
                            if ( prevInsideOuter )
                            {
                                // performs intersection if the point has moved
                                // away from right rectangle.
                                leftRecIntersection( j, thisData );
                            } // end if previously the point was inouter
                              // rectangle

                            // writes the information that point has moved from
                            // outer rectangle
                            prevInsideInner = false;
                            prevInsideOuter = true;

                            // if the time lies between the inner left
                            // rectangle and the inner centre rectangle.

                        }
                        else if ( (time > centerInnerLeftX)
                            && (time <= centerInnerRightX) )
                        { // in-center recntagle

                            if ( prevInsideInner )
                            {
                                // if coordinate is in the centre rectangle
                                InnerRecIntersection( j, thisData );

                            }
                            else if ( !(prevInsideInner) && prevInsideOuter )
                            {
                                // if the point has traversed from outer to
                                // inner rectangle
                                tractionFromOutToIn( j, thisData );
                            } // end if previously the waveform was in inner
                              // rectangle

                            // writes the information that point has moved to
                            // inner rectangle
                            prevInsideInner = true;
                            prevInsideOuter = false;

                            // if the time lies between the right inner and
                            // outer rectangles

                        }
                        else if ( time > centerInnerRightX )
                        { // in-out-Right rectangle

                            // This handles a step from the inner band into the outer-right band.
                            if ( prevInsideInner )
                            {
                                // if the point has traversed from inner to
                                // outer rectangle
                                tractionFromInToOut( j, thisData );

                            }
                            else if ( prevInsideOuter )
                            {
                                // performs intersection if point is in right
                                // rectangle
                                rightRecIntersection( j, thisData );
                            } // end if previously the point was in outer
                              // rectangle
                            prevInsideOuter = true;
                            prevInsideInner = false;
                        } // end of in-out-right rectangle
                    }
                    else
                    {
                        // writes the information that point has moved from
                        // outer rectangle
                        prevInsideOuter = false;
                        prevInsideInner = false;
                    }

                } // for loop

            }
            catch ( ArrayIndexOutOfBoundsException aioobe )
            {
                break; // get out of here
            }

            // These flags are cleared per segment. pointInsideMask, used by the center helpers, is
            // not cleared here or in executeEyeViolation; only resetAll clears it.
            pointInsideTop = false;
            pointInsideBottom = false;

            prevInsideOuter = false;
            prevInsideInner = false;

        } // end for loop

    }// end calculate violation method

    /**
     * executes the eye violation test.
     */
    public void executeEyeViolation()
    {

        // Only the exact string "High Speed" selects the differential test. Any other value runs
        // the Dp pass followed by the Dm pass.
        String signalType = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();
        
        etm = EyeTestMeasurement.getMeasurement();
        // The counters restart at zero, so each run overwrites the arrays from index 0. Entries
        // beyond the new counters are left over from earlier runs.
        leaveCounter = 0;
        enterCounter = 0;
        eyeTestOver = true;

        // Initializes the array and some common array elements for polygon
        // testing
        initialize();

        if ( signalType.equals( "High Speed" ) )
        {
            calculateViolation( dDiffScaledData );

            diffStartVioLength = enterCounter;
            diffStopVioLength = leaveCounter;

            // The start and stop lengths are trimmed to the smaller of the two, so only complete
            // start/stop pairs are reported.
            if ( (diffStartVioLength) > (diffStopVioLength) )
            {
                diffStartVioLength = diffStopVioLength;
            }
            else
            {
                diffStopVioLength = diffStartVioLength;
            }
        }
        else
        // any other signal type
        {
            calculateViolation( dpScaledData );

            dpStartVioLength = enterCounter;
            dpStopVioLength = leaveCounter;

            // The shared counters are trimmed as well. The Dm pass then appends right after the
            // last complete Dp pair, so Dp and Dm entries sit back to back in the same arrays.
            if ( (dpStartVioLength) > (dpStopVioLength) )
            {
                dpStartVioLength = dpStopVioLength;
                enterCounter = leaveCounter;
            }
            else
            {
                dpStopVioLength = dpStartVioLength;
                leaveCounter = enterCounter;
            }

            // tests the Dm eye mask
            calculateViolation( dmScaledData );

            // The Dm lengths are the counts added by the second pass. Example: Dp ends with enter
            // 5 and leave 4, and both are trimmed to 4. If the Dm pass brings the counters to 7
            // and 7, Dm gets 3.
            dmStartVioLength = enterCounter - dpStartVioLength;
            dmStopVioLength = leaveCounter - dpStopVioLength;

            if ( (dmStartVioLength) > (dmStopVioLength) )
            {
                dmStartVioLength = dmStopVioLength;
            }
            else
            {
                dmStopVioLength = dmStartVioLength;
            }

        } // end if else signal type is highspeed

    } // end test eye mask

    /**
     * get differential start V
     * 
     */
    public int getDiffStartVioLength()
    {
        return diffStartVioLength;
    }

    /**
     * get diff stop violation length
     * 
     */
    public int getDiffStopVioLength()
    {
        return diffStopVioLength;
    }

    /**
     * get dm start vio length
     * 
     * @return DM V length
     */
    public int getDmStartVioLength()
    {
        return dmStartVioLength;
    }

    /**
     * get Dm stop vio length
     * 
     */
    public int getDmStopVioLength()
    {
        return dmStopVioLength;
    }

    /**
     * get Dp start vio length
     * 
     */
    public int getDpStartVioLength()
    {
        return dpStartVioLength;
    }

    /**
     * get Dp stop vioo length
     * 
     */
    public int getDpStopVioLength()
    {
        return dpStopVioLength;
    }

    /**
     * get the population
     * 
     */
    public int getPopulation()
    {

        // The population is the total sample span of all complete violation pairs, summed as stop
        // minus start. Example: pairs (10,14) and (30,31) give 4 + 1 = 5. When only one counter is
        // non-zero, that count is returned instead. When both are zero, the result is 0.
        population = 0;
        int i;
        int j;
        i = enterCounter;
        j = leaveCounter;

        if ( i != 0 && j == 0 )
        {
            population = i;
        }
        else if ( i == 0 && j != 0 )
        {
            population = j;
        }
        else if ( i != 0 && j != 0 )
        { // different arrays
            // Only the first min(enterCounter, leaveCounter) pairs are summed. This keeps the sum
            // within entries that have both a start and a stop.
            if ( i > j )
            {
                i = j;
            }
            else if ( j > i )
            {
                j = i;
            }

            while ( i > 0 )
            {
                i--;
                population = population
                    + (stopEyeViolation[i] - startEyeViolation[i]);
            }
        }

        // The absolute value is returned, so a pair recorded with stop before start does not make
        // the result negative.
        return Math.abs( population );

    }

    /**
     * returns the start eye violation[] variable
     * 
     */
    public int[] getStartEyeViolation()
    {
        // This returns the live array, not a copy. Only the first enterCounter entries belong to
        // the latest run.
        return startEyeViolation;
    }

    /**
     * returns the stop eye violation[] variable
     * 
     */
    public int[] getStopEyeViolation()
    {
        // This returns the live array, not a copy. Only the first leaveCounter entries belong to
        // the latest run.
        return stopEyeViolation;
    }

    /**
     * Initializes the rectangular boxes
     * 
     */
    public void initialize()
    {
        int dist = 0;
        // sets the value on reference to the data Points.

        if ( isOuter )
        {
            // mask coordinates
            topMaskX = etm.topPolygonX;
            topMaskY = etm.topPolygonY;

            centerMaskX = etm.centerPolygonX;
            centerMaskY = etm.centerPolygonY;

            bottomMaskX = etm.bottomPolygonX;
            bottomMaskY = etm.bottomPolygonY;
        }
        else
        {
            // weiver coordinates
            topMaskX = etm.topWeiverPolygonX;
            topMaskY = etm.topWeiverPolygonY;

            centerMaskX = etm.centerWeiverPolygonX;
            centerMaskY = etm.centerWeiverPolygonY;

            bottomMaskX = etm.bottomWeiverPolygonX;
            bottomMaskY = etm.bottomWeiverPolygonY;
        }

        // The sample count of the first segment alone sets the band margin. A zero count leaves
        // dist at 0, so the outer bands are no wider than the mask.
        int numberOfPoints = (EyeDiagramData.stopIndices[0]
            - EyeDiagramData.startIndices[0]);

        if ( numberOfPoints != 0 )
        {
            // dist widens the outer bands by about one sample spacing in display units. On XVGA,
            // 100 points give 800/100 = 8. Otherwise the integer division happens before rounding,
            // so 100 points give 5 and 300 points give 1.
            if ( ScopeInfo.getScopeInfo().isXVGADisplay() )
            {
                dist = (int) Math.round( (800.0 / numberOfPoints) );
            }
            else
            {
                dist = (Math.round( 500 / numberOfPoints ));
            }
        }

        if ( dist < 0 )
        {
            dist = -dist;
        }

        // The outer band extends from the left tip (vertex 0) minus dist to the right tip (vertex
        // 3) plus dist. The inner band spans vertex 5 to vertex 2, the ends of the flat lines.
        centerOuterLeftX = centerMaskX[0] - dist;
        centerOuterLeftY = centerMaskY[5];

        centerOuterRightX = centerMaskX[3] + dist;
        centerOuterRightY = centerMaskY[2];

        centerInnerLeftX = centerMaskX[5];
        centerInnerLeftY = centerMaskY[5];

        centerInnerRightX = centerMaskX[2];
        centerInnerRightY = centerMaskY[2];

        // sets up mask and constantcy values for each line

        // time and signal points
        timeX = etm.timeX;

        // Dm and Dp data for full/low speed, differential data for high speed
        if ( !etm.getSignalSpeed().equals( "High Speed" ) )
        {
            dmScaledData = etm.dMinusScaledData;
            dpScaledData = etm.dPlusScaledData;
        }
        else
        {
            dDiffScaledData = etm.dDiffScaledData;
        } // end if else signal is highspeed

        // sets up horizontal offset and horizontal scale for EyeMaskTest
        horzOffset = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
                .getHorizontalOffset();
        horzScale = LykaApp.getApplication().getWaveformDataInterface().getDifferential()
                .getHorizontalScale();

        // line 0 first triangle of polygon
        slopeM[0] = (centerMaskY[1] - centerMaskY[0])
            / (1.0 * (centerMaskX[1] - centerMaskX[0]));

        // line 1 horizontal line spanning between first and second triangles
        // of polygon.
        slopeM[1] = 0;

        // line 2 second triangle of polygon
        slopeM[2] = (centerMaskY[3] - centerMaskY[2])
            / (1.0 * (centerMaskX[3] - centerMaskX[2]));

        // line 3 second triangle of polygon
        slopeM[3] = (centerMaskY[3] - centerMaskY[4])
            / (1.0 * (centerMaskX[3] - centerMaskX[4]));

        // line 4 horizontal line spanning between second and first triangles
        // of polygon.
        slopeM[4] = 0;

        // line 5 first triangle of polygon
        slopeM[5] = (centerMaskY[5] - centerMaskY[0])
            / (1.0 * (centerMaskX[5] - centerMaskX[0]));

        // sets up constantC values for the line
        // line 0
        constantC[0] = centerMaskY[0] - (slopeM[0] * centerMaskX[0]);

        // line 1
        constantC[1] = centerMaskY[1];

        // line 2
        constantC[2] = centerMaskY[2] - (slopeM[2] * centerMaskX[2]);

        // line 3
        constantC[3] = centerMaskY[4] - (slopeM[3] * centerMaskX[4]);

        // line 4
        constantC[4] = centerMaskY[4];

        // line 5
        constantC[5] = centerMaskY[0] - (slopeM[5] * centerMaskX[0]);

    } // end initialize
      
    /**
     * Initializes all the arrays
     * 
     */
    public void initializeArray()
    {
        // array elements for storing eye violations.
        startEyeViolation = new int[6000];
        stopEyeViolation = new int[6000];

        // array elements for storing the array parameters.
        slopeM = new double[6];
        constantC = new double[6];

        // line counter for the 6 center mask lines.
        lineCounter = new int[6];

    }
    // end initialize array

    /**
     * Finds out the intersection between waveform and center polygon
     * 
     * @param index the index of the polygon and waveform array
     */
    public void InnerRecIntersection( int index, float[] thisData )
    {

        // local variables
        float curPoint;
        float prevPoint;
        float curTime;
        float prevTime;
        boolean tmpTime;

        tmpTime = false;

        double m1;
        double m2;

        double y1;
        double y2;

        curPoint = thisData[index];
        prevPoint = thisData[index - 1];
        curTime = timeX[index];
        prevTime = timeX[index - 1];

        double m;

        // line 1
        m1 = slopeM[1];

        // line 4
        m2 = slopeM[4];

        y1 = constantC[1];
        y2 = constantC[4];

        if ( index > 0 )
        { // if index

            m = (curPoint - prevPoint) / (curTime - prevTime);

            // if line connecting prevpoint and currpoint does not have same
            // slope of either 1 or 4,then find out intersection points of the
            // waveform with the lines describing the polygon to figure out
            // whether a intersection has taken place
            if ( m != m1 || m != m2 )
            { // if line not having same
              // slope is 1 and 4

                // if the point is not within the mask
                if ( !pointInsideMask )
                { // if point not inside

                    // if the point is within the horzontal line
                    if ( (curPoint <= y1) && (curPoint >= y2) )
                    { // if point within horizontal

                        // if prevpoint was above the upper horizontal line
                        if ( (prevPoint > y1) )
                        {

                            // checks the polygon intersection
                            tmpTime = pointOfinetrsection(
                                thisData,
                                index,
                                centerMaskX[1],
                                centerMaskY[1],
                                centerMaskX[2],
                                centerMaskY[2] );

                            if ( tmpTime )
                            {
                                pointInsideMask = true;
                                // writes line coordinates that has just entered
                                // the polygon.
                                startEyeViolation[enterCounter++] = (index - 1);
                            } // end if intersection occured

                            // if prevpoint was below the lower horizontal line
                        }
                        else if ( prevPoint < y2 )
                        { // prevpoint lower than y2

                            // Coming from beyond line 4, the crossing is checked against the edge
                            // from vertex 5 to vertex 4.
                            tmpTime = pointOfinetrsection(
                                thisData,
                                index,
                                centerMaskX[5],
                                centerMaskY[5],
                                centerMaskX[4],
                                centerMaskY[4] );

                            if ( tmpTime )
                            {
                                pointInsideMask = true;
                                // writes line coordinates that has just entered
                                // the polygon.
                                startEyeViolation[enterCounter++] = (index - 1);
                            } // end if intersection occured

                        } // end if y2 bigger than prevpoint

                    } // end if point within horizontal

                }
                else if ( pointInsideMask )
                { // if pointInside

                    // to check currpoint can come above y1 horizontal line or
                    // below y2 horizontal line

                    // if currpoint comes out above the upper horizontal line
                    if ( curPoint > y1 )
                    { // outside curpoint

                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[1],
                            centerMaskY[1],
                            centerMaskX[2],
                            centerMaskY[2] );

                        if ( tmpTime )
                        {
                            pointInsideMask = false;
                            // writes line coordinates that has just left the
                            // polygon.
                            stopEyeViolation[leaveCounter++] = index;

                        } // end if intersection occured

                        // if currpoint has dropped below the lower horizontal
                        // line
                    }
                    else if ( curPoint < y2 )
                    { // outside curpoint
                        // The inside flag is cleared here even if no crossing with line 4 is
                        // found.
                        pointInsideMask = false;
                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[5],
                            centerMaskY[5],
                            centerMaskX[4],
                            centerMaskY[4] );

                        if ( tmpTime )
                        {
                            pointInsideMask = false;
                            // writes line coordinates that has just left the
                            // polygon.
                            stopEyeViolation[leaveCounter++] = index;
                        } // end if intersection occured

                    } // end if currpoint is below horzontal y2 line

                } // end if point inside

            } // end if line does not have same slope as lines 1 and 4

        }
        else
        {
            if ( curPoint < y1 && curPoint > y1 )
            {
                // writes line coordinates that has just entered the polygon.
                startEyeViolation[enterCounter++] = index;
                pointInsideMask = true;
            }

        } // end if index inner rectangular

    }
    // end if inner rectangular intersection

    /**
     * Returns true if eye test is over
     * 
     */
    public boolean isEyeTestOver()
    {
        return eyeTestOver;
    }

    /**
     * Returns true if eye violation occurs
     * 
     */
    public boolean isViolationOccur()
    {
        boolean reply;

        reply = false;
        // This method changes state. Both counters are trimmed to their minimum, and a later
        // getPopulation or array read sees the trimmed counts. After the trim, a violation is
        // reported exactly when at least one complete pair exists.
        if ( enterCounter > leaveCounter )
        {
            enterCounter = leaveCounter;
        }
        else
        {
            leaveCounter = enterCounter;
        }

        if ( (enterCounter != 0) || (leaveCounter != 0) )
        {
            reply = true;
        }

        return reply;

    } // end isViolationOccur

    /**
     * Finds out the intersection between waveform and left rectangle
     * 
     * @param index the index of the polygon and waveform array
     */
    public void leftRecIntersection( int index, float[] thisData )
    {

        // local variables
        float curPoint;
        float prevPoint;
        float curTime;
        float prevTime;
        boolean tmpTime;
        double timediff, m, m1, m2;
        double y1, y2, midLevel, midTime;

        tmpTime = false;
        curPoint = thisData[index];
        curTime = timeX[index];

        // slopes of lines 0 and 5 (the left triangle)
        m1 = slopeM[0];
        m2 = slopeM[5];

        // Vertex 0 is the left tip of the polygon. The triangle lies at times at or after the tip,
        // between lines 0 and 5.
        midLevel = centerMaskY[0];
        midTime = centerMaskX[0];

        // y1 and y2 are the heights of lines 0 and 5 at the current sample time. A sample between
        // them is inside the left triangle.
        y1 = (slopeM[0] * curTime) + constantC[0];
        y2 = (slopeM[5] * curTime) + constantC[5];

        m = 0;

        // performs the operation if index is greater than zero.
        if ( index != 0 )
        {

            // Retrieves the prev point and time and current time
            prevPoint = thisData[index - 1];

            prevTime = timeX[index - 1];

            timediff = curTime - prevTime;
            // if the time difference is not equal to zero.
            if ( timediff != 0 )
            {
                m = ((curPoint - prevPoint) / timediff);
            }

            // ////////////////////////////////////
            // if the point has entered the leftouterrectangle.
            // checks to find whether a intersectioin has taken place with
            // previous point..
            // ////////////////////////////////////
            if ( !pointInsideMask && (curTime >= midTime) )
            { // If pointInside

                // if the point is normally in the area of the polygon or is
                // equal to the point that describe the polyon.
                if ( (curPoint <= y1) && (curPoint >= y2) )
                { // if point in regular
                  // area

                    // if point is equal to co-ordinate describing the end point
                    // of the polygon or if current line has the slope of one of
                    // the triangle lines.
                    if ( (((curTime == midTime) && (curPoint == midLevel)))
                        || (m == m1) || (m == m2) )
                    {
                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = (index - 1);
                    }
                    else
                    { // end

                        // checks if the intersection with the polygon occurs
                        // only if the current line does not have same slope as
                        // the lines defining the triangle.
                        if ( (m != m1) && (m != m2) )
                        { // if slope of line
                          // not equal to
                          // lines 0 and 5
                            tmpTime = pointOfinetrsection(
                                thisData,
                                index,
                                centerMaskX[0],
                                centerMaskY[0],
                                centerMaskX[1],
                                centerMaskY[1] );
                            if ( tmpTime )
                            {
                                pointInsideMask = true;
                                // writes line coordinates that has just entered
                                // the polygon.
                                startEyeViolation[enterCounter++] = (index - 1);
                            }
                            if ( !tmpTime )
                            { // if no
                              // intersection
                                tmpTime = pointOfinetrsection(
                                    thisData,
                                    index,
                                    centerMaskX[0],
                                    centerMaskY[0],
                                    centerMaskX[5],
                                    centerMaskY[5] );
                                if ( tmpTime )
                                {
                                    pointInsideMask = true;
                                    // writes line coordinates that has just
                                    // entered the polygon.
                                    startEyeViolation[enterCounter++] = (index - 1);
                                }
                            }
                            tmpTime = false;
                        } // end if slope of line not equal to two
                          // arms of the polygon
                    } // end if when currecpointis outside the
                      // exact point of mid polygon

                }
                else if ( (curPoint < midLevel) && (prevPoint > midLevel) )
                {
                    // ////////////////////////////////////
                    // The previous point is above the mid level; current
                    // point is below the mid level.
                    // ////////////////////////////////////

                    // determines the point of intersection with line 0
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[0],
                        centerMaskY[0],
                        centerMaskX[1],
                        centerMaskY[1] );

                    if ( tmpTime )
                    {

                        pointInsideMask = false;
                        // the line crossed through the polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                        stopEyeViolation[leaveCounter++] = index;
                    } // end if intersection occured

                    tmpTime = false;
                }
                else if ( (curPoint > midLevel) && (prevPoint < midLevel) )
                {
                    // ////////////////////////////////////
                    // The previous point is below the mid level; current
                    // point is above the mid level.
                    // ////////////////////////////////////
                    // determines the point of intersection with line 5
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[0],
                        centerMaskY[0],
                        centerMaskX[5],
                        centerMaskY[5] );

                    if ( tmpTime )
                    {

                        pointInsideMask = false;
                        // the line crossed through the polygon.
                        startEyeViolation[enterCounter++] = (index - 1);
                        stopEyeViolation[leaveCounter++] = index;
                    } // end if intersection occured

                    tmpTime = false;

                } // else point neither above nor below the flat line

                // if the point is inside and still is within the area of the
                // polygon
            }
            else if ( pointInsideMask )
            {
                // ////////////////////////////////////
                // when the point has alread entered the polygon and is yet to
                // exit it
                // ////////////////////////////////////

                // if currpoint comes out above line 0
                if ( curPoint > y1 )
                { // outside curpoint

                    // if the previous point is at the co-ordinate
                    // defining the tip of the polygon
                    if ( (prevPoint == midLevel) && (prevTime == midTime) )
                    { // if previous
                      // point was
                      // at mid
                      // level
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;
                    }
                    else
                    { // end if prevectpoint was at the mid level

                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[0],
                            centerMaskY[0],
                            centerMaskX[1],
                            centerMaskY[1] );
                        if ( tmpTime )
                        {
                            pointInsideMask = false;

                            // writes line coordinates that has just left the
                            // polygon.
                            stopEyeViolation[leaveCounter++] = index;
                        } // end if intersection occured
                    } // end if previous point not at mid level

                    tmpTime = false;

                    // if currpoint drops below line 5
                } // outside curpoint
                else if ( curPoint < y2 )
                { // outside curpoint

                    // if the previous point is at the co-ordinate defining the
                    // tip of the polygon
                    if ( (prevPoint == midLevel) && (prevTime == midTime) )
                    { // if point is
                      // at the center
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;
                    }
                    else
                    { // else point not at the center level

                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[0],
                            centerMaskY[0],
                            centerMaskX[5],
                            centerMaskY[5] );

                        if ( tmpTime )
                        {
                            pointInsideMask = false;

                            // writes line coordinates that has just left the
                            // polygon.
                            stopEyeViolation[leaveCounter++] = index;
                        } // end if intersection happened
                    }

                    tmpTime = false;
                } // else point is not below line 5

            } // end if point already entered the polygon

            // if the index is zero
        }
        else if ( (index == 0) && (curPoint <= y1) && (curPoint >= y2) )
        {
            // writes line coordinates that has just entered the polygon.
            startEyeViolation[enterCounter++] = index;
            pointInsideMask = true;

        } // end if the point has not entered the polygon

    }
    // end left rectangular intersection

    /**
     * Calculates the point of intersection of two lines.
     * 
     */
    public boolean pointOfinetrsection( float[] thisData, int index,
        float x3, float y3, float x4, float y4 )
    {

        float x1, y1, x2, y2;

        boolean time;
        // Each line is held as q*y - p*x = c, where p is the rise and q the run. The crossing
        // point follows by Cramer's rule, with c being the determinant. Example: samples
        // (0,0)-(2,2) against edge (0,2)-(2,0) give p1=2, q1=2, c1=0, p3=-2, q3=2, c3=4, a=-8,
        // b=-8, c=-8. That puts the crossing at x=1, y=1.
        double p1, q1, c1, p3, q3, c3, a, b, c, x, y;

        // point trying to cross the polygon
        x1 = timeX[index - 1];
        y1 = thisData[index - 1];
        x2 = timeX[index];
        y2 = thisData[index];

        time = false;

        // initializes the local variables
        p1 = (y2 - y1);
        q1 = (x2 - x1);

        p3 = (y4 - y3);
        q3 = (x4 - x3);

        c1 = ((q1 * y1) - (p1 * x1));
        c3 = ((q3 * y3) - (p3 * x3));

        a = ((c1 * q3) - (q1 * c3));
        b = ((c1 * p3) - (p1 * c3));
        c = ((q1 * p3) - (p1 * q3));
        x = 0;
        y = 0;

        // defines intersection point between two intersecting lines.
        if ( c != 0 )
        {
            x = a / c;
            y = b / c;

        }
        else
        {
            time = false;
        }

        // The edge endpoints are ordered so that x3 <= x4 before the range test. Callers may pass
        // the edge vertices in either order.
        if ( x3 > x4 )
        {
            float temp = x3;
            x3 = x4;
            x4 = temp;
        }

        // checks whether the intersection lies within the time range of both
        // segments
        if ( x1 < x2 )
        {
            if ( x >= x1 && x <= x2 && x >= x3 && x <= x4 )
            {
                time = true;
            }

        }
        else
        {
            if ( x <= x1 && x >= x2 && x >= x3 && x <= x4 )
            {
                time = true;
            }

        }

        return time;

    }
    // end pointOfIntersection method

    /**
     * Sets all the values to default values
     * 
     */
    public void resetAll()
    {
        // Only counters, flags and lengths are reset. The violation arrays, the mask references
        // and the line equations are kept until the next initialize.
        eyeTestOver = false;

        enterCounter = 0;
        leaveCounter = 0;

        // This is the only place that clears the center-mask inside flag between runs.
        pointInsideMask = false;


        horzOffset = 0.0;

        horzScale = 0.0;


        population = 0;

        diffStartVioLength = 0;
        diffStopVioLength = 0;
        dmStartVioLength = 0;
        dmStopVioLength = 0;
        dpStartVioLength = 0;
        dpStopVioLength = 0;
    } // end resetAll method

    /**
     * Finds out the intersection between waveform and right rectangle
     * 
     * @param index the index of the polygon and waveform array
     */
    public void rightRecIntersection( int index, float[] thisData )
    {

        // y1 and y2 are the heights of lines 2 and 3 at the current time
        float curPoint;
        float curTime;
        float prevPoint;
        float prevTime;
        boolean tmpTime;
        double m1, m2, m;
        double y1, y2, midLevel, midTime;

        curPoint = thisData[index];
        curTime = timeX[index];

        prevPoint = thisData[index - 1];
        prevTime = timeX[index - 1];

        tmpTime = false;

        // slopes of lines 2 and 3 (the right triangle)
        m1 = slopeM[2];
        m2 = slopeM[3];

        // Vertex 3 is the right tip. The right triangle lies at times at or before the tip,
        // between lines 2 and 3.
        midLevel = centerMaskY[3];
        midTime = centerMaskX[3];

        // y1 and y2 are the heights of lines 2 and 3 at the current time. A sample between them,
        // at or before midTime, is inside the right triangle.
        y1 = (slopeM[2] * curTime) + constantC[2];
        y2 = (slopeM[3] * curTime) + constantC[3];

        m = 0;
        // performs the operation if index is greater than zero.
        if ( index != 0 )
        {

            if ( (curTime - prevTime) != 0 )
            {
                m = ((curPoint - prevPoint) / (curTime - prevTime));
            }

            // ////////////////////////////////////
            // The first possibility is that the current signal point enters
            // into the polygon
            // ////////////////////////////////////

            if ( !pointInsideMask )
            {

                // if point is within the triangle defined by lines 2 and 3
                if ( (curTime <= midTime) && (curPoint <= y1) && (curPoint >= y2) )
                { // pointInsidepolygon

                    if ( curPoint == midLevel && curTime == midTime )
                    {
                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                    }
                    else
                    {

                        // The previous sample's side of the tip level chooses which edge to test.
                        // From above, the test uses line 2; from below, it uses the edge from
                        // vertex 4 to vertex 3. A previous sample exactly at the tip level logs
                        // nothing.
                        if ( prevPoint > midLevel )
                        {

                            tmpTime = pointOfinetrsection(
                                thisData,
                                index,
                                centerMaskX[2],
                                centerMaskY[2],
                                centerMaskX[3],
                                centerMaskY[3] );

                            if ( tmpTime )
                            {
                                pointInsideMask = true;
                                // writes line coordinates that has just
                                // entered the polygon.
                                startEyeViolation[enterCounter++] = index - 1;
                            }
                        }
                        else if ( prevPoint < midLevel )
                        {
                            tmpTime = pointOfinetrsection(
                                thisData,
                                index,
                                centerMaskX[4],
                                centerMaskY[4],
                                centerMaskX[3],
                                centerMaskY[3] );

                            if ( tmpTime )
                            {
                                pointInsideMask = true;
                                // writes line coordinates that has just
                                // entered the polygon.
                                startEyeViolation[enterCounter++] = index - 1;
                            }
                        }
                    }
                    // end pointInside and point is within
                    // triangle of lines 2 and 3

                }
                else if ( prevTime <= midTime )
                { // pointInPolygon needs to be
                  // false
                    // the line crosses the triangle without a sample inside it
                    if ( curPoint < midLevel && prevPoint > midLevel )
                    {

                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[2],
                            centerMaskY[2],
                            centerMaskX[3],
                            centerMaskY[3] );

                        if ( tmpTime )
                        {

                            pointInsideMask = false;
                            // the line crossed through the polygon.
                            startEyeViolation[enterCounter++] = index - 1;
                            stopEyeViolation[leaveCounter++] = index;
                        } // end if intersection occured

                        tmpTime = false;

                    }
                    else if ( curPoint > midLevel && prevPoint < midLevel )
                    {
                        // when the current point is above the mid level
                        // and the previous point is below it.

                        // determines the point of intersection with line 3
                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[4],
                            centerMaskY[4],
                            centerMaskX[3],
                            centerMaskY[3] );
                        if ( tmpTime )
                        {

                            pointInsideMask = false;
                            // the line crossed through the polygon.
                            startEyeViolation[enterCounter++] = index - 1;
                            stopEyeViolation[leaveCounter++] = index;

                        } // end if intersection occured

                        tmpTime = false;
                    } // end prevpoint is below midLevel of polygon .

                } // end pointInside is false

            }
            else if ( pointInsideMask )
            {
                // ////////////////////////////////////
                // when the second possibility is the present sample exits the
                // polygon
                // ////////////////////////////////////

                if ( prevPoint == midLevel && prevTime == midTime )
                {
                    pointInsideMask = false;

                    // writes line coordinates that has just left the polygon.
                    stopEyeViolation[leaveCounter++] = index;

                }
                else if ( (curTime < midTime) && (curPoint > y1 || curPoint < y2)
                    || (curTime > midTime) )
                {
                    // If curtime is less than midTime the currpoint leaves
                    // through the top or bottom line of the triangle.
                    // If curTime is greater than midTime then currpoint goes
                    // outside of the polygon past its right most point
                    // (midLevel,midTime).
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[2],
                        centerMaskY[2],
                        centerMaskX[3],
                        centerMaskY[3] );

                    if ( tmpTime )
                    {
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;
                    } // end if intersection occured

                    if ( !tmpTime )
                    {

                        tmpTime = pointOfinetrsection(
                            thisData,
                            index,
                            centerMaskX[4],
                            centerMaskY[4],
                            centerMaskX[3],
                            centerMaskY[3] );
                        if ( tmpTime )
                        {

                            pointInsideMask = false;
                            // writes line coordinates that has just left the
                            // polygon.
                            stopEyeViolation[leaveCounter++] = index;
                        } // end if intersection occured

                    }
                    tmpTime = false;
                } // end if the current point is outside the polygon.

            } // end PIP

            // if the index is zero
        }
        else if ( (index == 0) && (curPoint <= y1) && (curPoint >= y2) )
        {
            // ////////////////////////////////////
            // when the waveform just starts and the first point is within the
            // triangle.
            // ////////////////////////////////////
            // writes line coordinates that has just entered the polygon.
            startEyeViolation[enterCounter++] = index;
            pointInsideMask = true;
        } // end if the first point is not in any of the polygons
    }
    // end right rectangular intersection

    /**
     * Sets the eye diagram data.
     * 
     * @param newEdd The object edd to set
     */
    public void setEyeDiagramData( EyeDiagramData newEdd )
    {
        edd = newEdd;
    }

    /**
     * Method to set the outer mask to be tested.
     * 
     * @param newIsOuter The newIsOuter to set
     */
    public void setOuter( boolean newIsOuter )
    {
        // This takes effect at the next initialize. True selects the mask polygons, and false
        // selects the weiver polygons.
        isOuter = newIsOuter;
    }

    /**
     * Finds out the intersection between waveform and rectangle when its trying
     * to leave the centre mask
     * 
     * @param index the index of the polygon and waveform array
     */
    public void tractionFromInToOut( int index, float[] thisData )
    {

        float curPoint, prevPoint, curTime, prevTime;
        boolean tmpTime;
        double y1, y2, y3, y4;
        double m;

        curPoint = thisData[index];
        prevPoint = thisData[index - 1];

        curTime = timeX[index];
        prevTime = timeX[index - 1];

        tmpTime = false;

        // y1 and y4 are the flat top and bottom lines. y2 and y3 are the heights of lines 2 and 3
        // at the current time, so they bound the right triangle at that time.
        y1 = constantC[1];

        // y2 and y3 are the heights of lines 2 and 3 at the current time,
        // y1 and y4 the upper and lower horizontal lines.

        y2 = (slopeM[2] * curTime) + constantC[2];
        y3 = (slopeM[3] * curTime) + constantC[3];
        y4 = constantC[4];

        m = 0;

        if ( (curTime - prevTime) != 0 )
        {
            m = ((curPoint - prevPoint) / (curTime - prevTime));
        }

        // The previous sample is in the inner band below line 4, and the current sample is in the
        // outer-right band above line 4. If the current sample lands inside the triangle, this is
        // an entry. Otherwise the segment may have passed through the polygon.
        if ( prevPoint < y4 && curPoint > y4 && !pointInsideMask )
        {
            // while moving up, if the previous point lies below the
            // horizontal line and the current points lies above the horizontal
            // line.

            if ( (curPoint >= y3) && (curPoint <= y2) )
            {

                // Entry is found through line 4 first. If that fails, the edge from vertex 4 to
                // vertex 3 is tried.
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[5],
                    centerMaskY[5],
                    centerMaskX[4],
                    centerMaskY[4] );

                if ( tmpTime )
                {

                    pointInsideMask = true;
                    // writes line coordinates that has just entered the
                    // polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                } // end if intersection occured

                if ( !tmpTime )
                {

                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[4],
                        centerMaskY[4],
                        centerMaskX[3],
                        centerMaskY[3] );
                    if ( tmpTime )
                    {
                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                    } // end if intersection occured

                }
                tmpTime = false;
            }
            else if ( curPoint < y3 )
            {
                // determines the point of intersection with line 4
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[5],
                    centerMaskY[5],
                    centerMaskX[4],
                    centerMaskY[4] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                tmpTime = false;
            }
            else if ( curPoint > y2 )
            {
                // determines the point of intersection with line 4
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[5],
                    centerMaskY[5],
                    centerMaskX[4],
                    centerMaskY[4] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;
                } // end if intersection occured

                tmpTime = false;
            }

        }
        else if ( prevPoint >= y4 && curPoint < y3 && pointInsideMask )
        {
            // while moving down

            if ( (m == 0) && (prevPoint == y4 && curPoint == y4) )
            {
                // when the polygon point is exactly on the pointline
                pointInsideMask = false;
                // writes line coordinates that has just left the polygon.
                stopEyeViolation[leaveCounter++] = index;
            }
            else
            {
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[5],
                    centerMaskY[5],
                    centerMaskX[4],
                    centerMaskY[4] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // writes line coordinates that has just left the polygon.
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                if ( !tmpTime )
                {

                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[4],
                        centerMaskY[4],
                        centerMaskX[3],
                        centerMaskY[3] );
                    if ( tmpTime )
                    {
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;

                    } // end if intersection occured

                }
                tmpTime = false;
            }
        }

        // This mirrors the checks above for the upper side. The previous sample is above line 1
        // and the current one is below it, with edges line 1 and then line 2.
        if ( prevPoint > y1 && curPoint < y1 && !pointInsideMask )
        {
            // while moving down

            if ( curPoint <= y2 && curPoint >= y3 )
            {
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[1],
                    centerMaskY[1],
                    centerMaskX[2],
                    centerMaskY[2] );

                if ( tmpTime )
                {

                    pointInsideMask = true;
                    // writes line coordinates that has just entered the
                    // polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                } // end if intersection occured

                if ( !tmpTime )
                {

                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[2],
                        centerMaskY[2],
                        centerMaskX[3],
                        centerMaskY[3] );
                    if ( tmpTime )
                    {

                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                    } // end if intersection occured

                }
                tmpTime = false;
            }
            else if ( curPoint > y2 )
            {
                // determines the point of intersection with line 1
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[1],
                    centerMaskY[1],
                    centerMaskX[2],
                    centerMaskY[2] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                tmpTime = false;
            }
            else if ( curPoint < y3 )
            {
                // determines the point of intersection with line 1
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[1],
                    centerMaskY[1],
                    centerMaskX[2],
                    centerMaskY[2] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                tmpTime = false;
            }

        }
        else if ( prevPoint <= y1 && curPoint > y2 && pointInsideMask )
        {
            // while moving up

            if ( (m == 0) && (prevPoint == y1 && curPoint == y1) )
            {
                // when the polygon point is exactly on the pointline
                pointInsideMask = false;
                // writes line coordinates that has just left the polygon.
                stopEyeViolation[leaveCounter++] = index;
            }
            else
            {
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[1],
                    centerMaskY[1],
                    centerMaskX[2],
                    centerMaskY[2] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // writes line coordinates that has just left the polygon.
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                if ( !tmpTime )
                {
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[2],
                        centerMaskY[2],
                        centerMaskX[3],
                        centerMaskY[3] );
                    if ( tmpTime )
                    {
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;

                    } // end if intersection occured

                }
                tmpTime = false;
            }
        } // pointInside

    }
    // end tractionFromInToOut

    /**
     * Finds out the intersection between waveform and rectangle when it moves
     * from the outer left rectangle into the inner rectangle.
     * 
     * @param index the index of the polygon and waveform array
     */
    public void tractionFromOutToIn( int index, float[] thisData )
    {

        float curPoint, prevPoint, curTime, prevTime;
        boolean tmpTime;
        double y1, y4, m, y5, y0;

        curPoint = thisData[index];
        prevPoint = thisData[index - 1];

        curTime = timeX[index];
        prevTime = timeX[index - 1];

        tmpTime = false;

        // y1 and y4 are the upper and lower horizontal lines of the mask.
        y1 = constantC[1];

        // y0 and y5 are the heights of the left triangle lines at the
        // previous time

        y0 = (slopeM[0] * prevTime) + constantC[0];
        y5 = (slopeM[5] * prevTime) + constantC[5];

        y4 = constantC[4];

        m = 0;

        if ( (curTime - prevTime) != 0 )
        {
            m = ((curPoint - prevPoint) / (curTime - prevTime));
        }

        // The segment falls through line 4's level on its way into the inner band. Where the
        // previous sample stood relative to the left triangle decides between pass-through, exit
        // and a crossing over the top.
        if ( prevPoint > y4 && curPoint < y4 )
        { // while moving down

            // The previous sample was below the triangle and outside. A crossing of line 5 means
            // the segment cut the polygon's lower-left edge and left in the same step, so a start
            // and a stop are logged together.
            if ( (prevPoint < y5) && !pointInsideMask )
            { // if y5<
                // prevPoint

                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[5],
                    centerMaskY[5] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                tmpTime = false;

            }
            else if ( (prevPoint <= y0) && (prevPoint >= y5) && pointInsideMask )
            { // while moving down

                // determines intersection with line 5
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[5],
                    centerMaskY[5] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // writes line coordinates that has just left the
                    // polygon.
                    stopEyeViolation[leaveCounter++] = index;
                } // end if intersection occured

                if ( !tmpTime )
                {

                    // determines intersection with line 4
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[5],
                        centerMaskY[5],
                        centerMaskX[4],
                        centerMaskY[4] );

                    if ( tmpTime )
                    {

                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;
                    } // end if intersection occured

                }
                tmpTime = false;
            }
            else if ( (prevPoint > y0) && (pointInsideMask == false) )
            { // while moving down

                // determines intersection with line 0
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[1],
                    centerMaskY[1] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;
                } // end if intersection occured

                tmpTime = false;
            } // end if pointInside test if y0 greater than prevPoint

        }
        else if ( (prevPoint < y5) && (curPoint >= y4)
            && (pointInsideMask == false) )
        { // while moving up

            if ( (m == 0) && (curPoint == y4) )
            {
                // when the polygon point is exactly on the pointline

                pointInsideMask = true;
                // writes line coordinates that has just entered the polygon.
                startEyeViolation[enterCounter++] = index - 1;

            }
            else
            {
                // prevPoint lies below y5 and currPoint lies above y4
                // determines intersection with line 5
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[5],
                    centerMaskY[5] );
                if ( tmpTime )
                {
                    pointInsideMask = true;
                    // writes line coordinates that has just entered the
                    // polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                } // end if intersection occured

                if ( !tmpTime )
                {
                    // determines intersection with line 4
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[5],
                        centerMaskY[5],
                        centerMaskX[4],
                        centerMaskY[4] );
                    if ( tmpTime )
                    {
                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                    } // end if intersection occured

                }
                tmpTime = false;
            }

        } // end if pointInside

        // This is the upper-side mirror. The segment rises through line 1's level, with the same
        // three cases for where the previous sample stood.
        if ( (prevPoint < y1) && (curPoint > y1) )
        { // while moving up

            if ( (prevPoint > y0) && (pointInsideMask == false) )
            {

                // determines intersection with line 0
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[1],
                    centerMaskY[1] );

                if ( tmpTime )
                {

                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;
                } // end if intersection occured

                tmpTime = false;
            }
            else if ( (prevPoint <= y0) && (prevPoint >= y5)
                && (pointInsideMask == true) )
            {

                // determines intersection with line 0
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[1],
                    centerMaskY[1] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // writes line coordinates that has just left the polygon.
                    stopEyeViolation[leaveCounter++] = index;

                } // end if intersection occured

                if ( !tmpTime )
                {

                    // determines intersection with line 1
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[1],
                        centerMaskY[1],
                        centerMaskX[2],
                        centerMaskY[2] );

                    if ( tmpTime )
                    {
                        pointInsideMask = false;
                        // writes line coordinates that has just left the
                        // polygon.
                        stopEyeViolation[leaveCounter++] = index;
                    } // end if intersection occured

                }
                tmpTime = false;
            }
            else if ( (prevPoint < y5) && (pointInsideMask == false) )
            {

                // determines intersection with line 5
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[5],
                    centerMaskY[5] );

                if ( tmpTime )
                {
                    pointInsideMask = false;
                    // the line crossed through the polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                    stopEyeViolation[leaveCounter++] = index;
                } // end if intersection occured

                tmpTime = false;

            }

        }
        else if ( (prevPoint > y0) && (curPoint <= y1)
            && (pointInsideMask == false) )
        { // while moving down

            if ( (m == 0) && (curPoint == y1) )
            {
                // when the polygon point is exactly on the pointline
                pointInsideMask = true;
                // writes line coordinates that has just entered the polygon.
                startEyeViolation[enterCounter++] = index - 1;

            }
            else
            {

                // determines intersection with line 0
                tmpTime = pointOfinetrsection(
                    thisData,
                    index,
                    centerMaskX[0],
                    centerMaskY[0],
                    centerMaskX[1],
                    centerMaskY[1] );

                if ( tmpTime )
                {
                    pointInsideMask = true;
                    // writes line coordinates that has just entered the
                    // polygon.
                    startEyeViolation[enterCounter++] = index - 1;
                } // end if intersection occured

                if ( !tmpTime )
                {
                    // determines intersection with line 1
                    tmpTime = pointOfinetrsection(
                        thisData,
                        index,
                        centerMaskX[1],
                        centerMaskY[1],
                        centerMaskX[2],
                        centerMaskY[2] );
                    if ( tmpTime )
                    {
                        pointInsideMask = true;
                        // writes line coordinates that has just entered the
                        // polygon.
                        startEyeViolation[enterCounter++] = index - 1;
                    } // end if intersection occured

                }

                tmpTime = false;
            }
        } // end moving down
    }
    // end tractionFromOutToIn
} // end class EyeViolationTest
