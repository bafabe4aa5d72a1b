package tek.apps.dso.lyka.meas.algo;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.CrossOverMeasurementInterface;
import tek.apps.dso.lyka.interfaces.LykaNonGraphicalAlgorithmInterface;

/**This class is used to generate reference point
  */
public class GenerateReferencePoints {

  /**Singleton instance.
    */
  public static GenerateReferencePoints fieldGenRef = null;

  /**Cross over measurement object
    */
  private CrossOverMeasurementInterface cross  = null;

  /**Signal rate object.
    */
  private LykaNonGraphicalAlgorithmInterface signalRateMeas = null;

  /**Mean signal rate.
    */
  private double signalRate = 0.0;

  /**It is the starting value for generating reference points .
   */
  private double startPoint = 0.0;

  /**It is a array to store reference points.
   */
  private double refpoints[] = null;

  /**It is the array to store crossover times.
   */
  private double[] crossTimeArray   = null;

  /**Time  array length.
   */
  private int crossTimeArrayLength = 0;

  /**If true, execution is over.
   */
  private boolean isExecutionOver   = false;

  /**Low,Full and High Speeds.
   */
  private String  signalSpeed = null;

  /**Constructor
    */
  private GenerateReferencePoints() {
    // Finds the start time of a bit grid that best fits the crossover times. It minimizes the
    // squared error with a Brent-style golden section search.
    cross =CrossOverMeasurement.getMeasurement();
    signalRateMeas =  SignalRateMeasurement.getMeasurement();
    initializeArray();
  }

  /**Function to execute.
    */
  public void execute () {
    // The search runs once per acquisition. Later calls return immediately until reset() clears
    // the flag.
    if (!isExecutionOver) {
      initialize();
      isExecutionOver = true;
      minJitterWithGoldSearchAlgo();

    }
  }

  /**Function to find max value .
   */
  private double findMax (double fst,double snd) {
    return (fst > snd) ? fst :snd;
  }

  /**Function to get the singleton instance .
   */
  public static GenerateReferencePoints getGeneratereferencePoints() {
    if (fieldGenRef == null) {
      fieldGenRef = new GenerateReferencePoints();
    }
    return fieldGenRef;
  }

  /**Function to get start point .
   */
  public double getStartPoint() {
    return startPoint;
  }

  /**Function to read the signal rate, speed and crossover times .
   */
  private void initialize() {
    // High speed uses the main crossover array, and the other speeds use the temporary crossover
    // array.
    signalRate = signalRateMeas.getStatistics().getMean();
    signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface()
                  .getSignalSpeed();
    if (signalSpeed.equals("High Speed")) {
      crossTimeArray = cross.getCrossOverTimeArray();
      crossTimeArrayLength = cross.getCrossOverTimeArrayLength();
    } else {
      crossTimeArray = cross.getTempCrossOverTimeArray();
      crossTimeArrayLength = cross.getTempCrossOverTimeArrayLength();
    }
  }

  /**Function to initialize arrays .
   */
  private void initializeArray () {
    refpoints = new double[2000];
  }

  /**Function to compute the squared error of the crossovers against
   * reference points starting at startRefPoint.
   */
  private double leastSquareError (double startRefPoint) {
    // The error is the sum of squared distances from each crossover to the grid. Each next
    // reference point is advanced by the whole number of bits between successive crossovers. For
    // example, with a rate of 12e6 and a gap of 250 ns, 3 bits gives a step of 250 ns, so that
    // crossover contributes no error.
    int length = 0;
    double[] crossTimeArray = null;
    if (signalSpeed.equals("High Speed")) {
      crossTimeArray = cross.getCrossOverTimeArray();
      length         = cross.getCrossOverTimeArrayLength();
    } else {
      crossTimeArray=cross.getTempCrossOverTimeArray();
      length = cross.getTempCrossOverTimeArrayLength();
    }
    int refPointsArrayLength = 0;
    double timeDifference = 0.0;
    int bitsBetweenCross = 0;
    double startReference = startRefPoint;
    double diff = 0.0;
    double leastErr = 0.0;
    int i = 0;
    if (signalSpeed.equals("High Speed")) {
      diff = crossTimeArray[i] - startReference;
    } else {
      diff = crossTimeArray[i] - startReference;
    }
    leastErr += diff*diff;
    while (i < (length-1)) {
      timeDifference = (crossTimeArray[i+1] - crossTimeArray[i]);
      double numBits = timeDifference*signalRate;
      bitsBetweenCross = (int)Math.round(numBits);
      startReference =startReference + (bitsBetweenCross/signalRate);
      diff =crossTimeArray[i+1] - startReference;
      leastErr += diff*diff;
        i++;
      }
    return leastErr;
  }

  //Finds the start point with the least squared error using a golden
  //section search with parabolic interpolation
  private void minJitterWithGoldSearchAlgo () {
    // Scales the part of the tolerance that is relative to the current point's magnitude.
    double seps = 1.4901E-08;
    int MaxItteration = 500;
    double firstCross = 0.0;
    firstCross = crossTimeArray[0];
    double actualPeriod = 0.0;
    int si = 0;
    if (signalRate != 0.0) {
      // With a signal rate of zero, the period, interval and tolerance are all zero.
      actualPeriod =1/signalRate;
    }
    // The search brackets the first crossover by half a bit period on each side. For example, at
    // 12e6 the bracket is ±41.7 ns and tol is about 8.3 ps.
    double tol = 0.0001*actualPeriod;
    double ax  = firstCross - 0.5*actualPeriod;
    double bx  = firstCross + 0.5*actualPeriod;
    double e   = 0.0; // This will be the distance moved on the step
                      // before last.
    double c   = 0.5*(3.0 - Math.sqrt(5.0));   //The golden section fraction.
    double d   = 0.0;
    double a = ax;
    double b = bx;
    double v = a + c*(b-a);
   //First step of golden section.
    double w    = v;
    //Other initializations.
    double xf = v;
   //xf always holds the point with the least function value
   //yet evaluated
    double x = xf;
    double fu  = 0.0;
    int num  = 0; // number of iterations
    double fx = leastSquareError (v);
    double fv  = fx;
    double fw  = fx;
    //main program loop
   //midpoint of the two outermost points
    double xm  = 0.5* (a+b);
    double tol1 = seps * Math.abs(xf) + tol/3.0;
    double tol2 = 2.0 * tol1;
   //test for done here
    while (Math.abs(xf-xm) >(tol2-0.5*(b-a))) {
      int gs = 1;
     //Is the parabolic fit possible
      if (Math.abs(e) > tol1) {
       //yes ,so we parabolic fit
        gs = 0;
        double r  =  (xf-w)*(fx-fv);
        double q  =  (xf-v)*(fx-fw);
        double p  =  (xf-v)*q - (xf-w)*r;
        q  =  2.0*(q-r);
        if (q>  0.0) {
          p  = -p;
        }
        q  = Math.abs(q);
        r  = e;
        e  = d;
       //is the parabola acceptable ? The step p/q must be smaller
       //than half the step before last, and the new point must lie
       //within the interval
        if (Math.abs(p) < Math.abs(0.5*q*r) &&
            p > q *(a-xf)                   &&
            p < q *(b-xf)) {
         //Take the parabolic interpolation step
          d  = p/q;
         //And x must not be very close to a or b
          x  = xf + d;
          if (x -a < tol2 ||b -x < tol2) {
            double tmp = xm-xf;
            int flag = 0;
            if (tmp == 0) {
              flag = 1;
            }
            // Adding the flag turns a zero sign into +1, so the nudge away from the interval edge
            // is never zero.
            si = sign(tmp) + flag;
            d  = tol1 * si;
           }
        } else {
         // the step does not fall in the desired interval
          gs  =  1;
         //golden section step
        }
      }
      if (gs == 1) {
        if (xf >=xm) {
          e =  a - xf;
        } else {
          e = b - xf;
        }
       //golden section step
        d = c*e;
      }
     //the new function evaluation must be done no closer than tol1 to xf.
      int fl = 0;
      if (d == 0) {
        fl  =  1;
      }
      // The step is at least tol1 and never zero, so each evaluation differs from xf.
      si = sign(d) + fl;
      x  = xf + si * findMax( Math.abs(d) ,tol1);
      fu = leastSquareError(x);
      if (++num> MaxItteration) {
        break;
      }
     //update a ,b,v.
      if (fu <=fx) {
        if (x >= xf) {
          a = xf;
        } else {
          b = xf;
        }
        v = w;
        fv = fw;
        w = xf;
        fw = fx;
        xf = x;
        fx = fu;
      } else {
        if (x <xf) {
          a = x;
        } else {
          b = x;
        }
        if (fu <= fw || w == xf) {
          v = w;
          fv = fw;
          w = x;
          fw = fu;
        } else if (fu <= fv || v == xf || v == w) {
          v = x;
          fv = fu;
        }
     //done with housekeeping
    //back for more parabolic fit.
      }
      xm = 0.5* (a+b);
      tol1 = seps * Math.abs(xf) + tol/3.0;
      tol2 = 2.0 * tol1;
    }
    // The best point found becomes the start of the reference grid.
    startPoint = xf;
  }

  /**Function to reset.
   */
  public void reset() {
    startPoint = 0.0;
    isExecutionOver = false;
  }

  /**Function to get the sign of a value.
   */
  private int sign(double sign) {
    int signis = 0;
    if (sign > 0.0) {
      signis =1;
    } else if (sign < 0.0) {
      signis =-1;
    } else {
      signis =0;
    }
    return signis;
  }
}
