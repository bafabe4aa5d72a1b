/*
 * Holds one shared set of edge-finding thresholds for a signal source and derives them from live
 * scope measurements. setMidRefLevel measures the maximum and minimum voltage of edgeSource and
 * stores a percentage of their sum as midRefLevel. initializeVoltLevelInDL then turns midRefLevel
 * and the hysteresis into upper and lower thresholds in data-length units, using the vertical
 * scale and offset inherited from Inputs. Both measuring methods need setedgeSource to have been
 * called first, and initializeVoltLevelInDL reads midRefLevel, so setMidRefLevel has to run before
 * it. Each measurement holds the device lock while it reads the value and drains pending errors.
 */
package tek.apps.dso.lyka.wam;

import tek.apps.dso.lyka.ui.DeskewUI;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.tds.proxies.MeasurementSystemProxy;

public class SEFAInput extends Inputs {

    /**
     * Shared instance, created on the first getSEFAInputs call and reused after that.
     */
    private static SEFAInput sefaInputs    = null;

    /**
     * initialize allocates this with 600 entries, and resetAll replaces it with a fresh zeroed
     * array; this class never writes into it, so its content comes from callers of
     * getMidEdgeBuffer.
     */
    private double[]          midEdgeBuffer = null;

    /**
     * Hysteresis: hysteresis in voltage.
     */
    private double             hysteresis  = 0;

    /**
     * MidRefLevel: mid reflevel in voltage.
     */
    public double              midRefLevel;

    /**
     * MidRefLevelPlus: high threshold level in Datalengths.
     */
    private double             midRefLevelPlus      = 0;

    /**
     * MidRefLevelMinus: low threshold level in Datalengths.
     */
    private double             midRefLevelMinus     = 0;

    /**
     * Hysteresis converted in voltage
     */
    private double             HysteresisInvolt    = 0;

    /**
     * Boolean flag, if true, hysteresis is in volt.
     */
    private boolean            isHysteresisInVolt      = false;

    /**
     * Scope source name passed to setImmediateSource1 before each measurement; it is null until
     * setedgeSource is called, and resetAll leaves it unchanged.
     */
    private String edgeSource             =null;

    public double[] getMidEdgeBuffer () {
        return midEdgeBuffer;
    }

    public double getMidRefLevelMinus () {
        return midRefLevelMinus;
    }
    
    public double getMidRefLevelPlus () {
    	return midRefLevelPlus;
    }
    
    /**
     * Creates the instance lazily, and its constructor allocates midEdgeBuffer, so every caller
     * shares one set of thresholds and one buffer.
     */
    public static SEFAInput getSEFAInputs() {
        if(sefaInputs == null) {
            sefaInputs = new SEFAInput();
        }
        return sefaInputs;
    }

    private SEFAInput() {
        initialize();
    }

    public void initialize() {
        midEdgeBuffer = new double [600];
    }
    
 
    /**
     * Computes midRefLevelPlus and midRefLevelMinus as the mid level plus or minus half the
     * hysteresis, shifted by the vertical offset and divided by the vertical scale.
     */
    public void initializeVoltLevelInDL() throws DeskewException {
        
        MeasurementSystemInterface aMeasureProxy = ScopeProxyRegistry
		.getRegistry().getMeasurementSystemProxy();
        double minvalue = 0.0;
        double maxvalue = 0.0;
        double midRefLevelVolt = 0.0;
        double hysteresisInDL = 0.0;
        int errorCode = 0;
        // The source and the measurement type must be set on the proxy before reading, because
        // they decide which value getImmediateValue returns.
        aMeasureProxy.setImmediateSource1(edgeSource);
        /**
         * Measuring Maximumvoltage from DPO
         */
        aMeasureProxy.setImmediateType("MAXIMUM");
        // Locking the device keeps the value read and the error drain together, so commands sent
        // on the same device from another thread are not mixed into this check.
        synchronized (((MeasurementSystemProxy)aMeasureProxy).getDevice()){
            maxvalue = aMeasureProxy.getImmediateValue();
            /** Check whether an error occurred while measuring the value,
             * e.g. no signal.
             */
            while (ScopeProxyRegistry.getRegistry()
                    .getEventDispatcherProxy().isError()) {
                errorCode = ScopeProxyRegistry.getRegistry()
                        .getEventDispatcherProxy().readError();
            }
            // On a matching code the prompt panel is disposed, error 101 is reported and
            // DeskewException ends the method before either threshold is changed.
            if (2225 == errorCode
                    || 548 == errorCode
                    || 549 == errorCode) {
           	 	DeskewUI.getPanel().promptPanel.dispose();
                ErrorNotifier.getNotifier().reportError(101);
                throw new DeskewException();
            }         
        }
        /**
         * Measuring Minimumvoltage from DPO
         */
        aMeasureProxy.setImmediateType("MINIMUM");
        synchronized (((MeasurementSystemProxy)aMeasureProxy).getDevice()){
            minvalue = aMeasureProxy.getImmediateValue();
            /** Check whether an error occurred while measuring the value,
             * e.g. no signal.
             */
            while (ScopeProxyRegistry.getRegistry()
                    .getEventDispatcherProxy().isError()) {
                errorCode = ScopeProxyRegistry.getRegistry()
                        .getEventDispatcherProxy().readError();
            }
            
            if (2225 == errorCode
                    || 548 == errorCode
                    || 549 == errorCode) {
            	DeskewUI.getPanel().promptPanel.dispose();
                ErrorNotifier.getNotifier().reportError(101);
                throw new DeskewException();
            }
        }
        // In percentage mode the hysteresis becomes a share of the peak-to-peak swing in volts: 8
        // data lengths at 0.1 V per unit give 0.8 V, and 10 percent of that is 0.08 V. In volt
        // mode the hysteresis is used as it is.
        if (!isInputsInVolt()) {
            double pkpk = getPkPkVoltageInDL() *getVertScale();
            hysteresisInDL =(pkpk*getHysteresis())/100;
            midRefLevelVolt = getMidRefLevel();
        } else {
            hysteresisInDL = getHysteresis();
            midRefLevelVolt = getMidRefLevel();
        }
        // Example: mid level 0.2 V, hysteresis 0.1 V, offset 0 and scale 0.1 V give (0.2 + 0.05) /
        // 0.1 = 2.5 here and (0.2 - 0.05) / 0.1 = 1.5 below. A zero scale yields infinity or NaN.
        midRefLevelPlus = (midRefLevelVolt + (hysteresisInDL / 2) + getVertOffset())
        / getVertScale();
        midRefLevelMinus = (midRefLevelVolt - (hysteresisInDL / 2) + getVertOffset())
                / getVertScale();
    }

    /**
     * Returns the threshold state to its defaults and swaps in a new 600-entry buffer; edgeSource
     * and the singleton itself are kept.
     */
    public void resetAll() {
        hysteresis = 0;
        midRefLevel = 0;
        midRefLevelPlus = 0;
        midRefLevelMinus = 0;
        HysteresisInvolt = 0;
        isHysteresisInVolt = false;
        midEdgeBuffer = new double[600];
    }
    /**
     * set the midreflevel as a percentage of the sum of the measured maximum and minimum voltage
     */
    public void setMidRefLevel(double newMidRefLevel) throws DeskewException{
        // Measures the maximum and minimum the same way as initializeVoltLevelInDL, and leaves
        // midRefLevel unchanged if an error code aborts either measurement.
        MeasurementSystemInterface aMeasureProxy = ScopeProxyRegistry
			.getRegistry().getMeasurementSystemProxy();
        double maxvalue = 0;
        double minvalue = 0;
        int errorCode = 0;
        aMeasureProxy.setImmediateSource1(edgeSource);
        /**
         * Measuring Maximumvoltage from DPO
         */
        aMeasureProxy.setImmediateType("MAXIMUM");
        synchronized (((MeasurementSystemProxy)aMeasureProxy).getDevice()){
            maxvalue = aMeasureProxy.getImmediateValue();
            /** Check whether an error occurred while measuring the value,
             * e.g. no signal.
             */
            while (ScopeProxyRegistry.getRegistry()
                    .getEventDispatcherProxy().isError()) {
                errorCode = ScopeProxyRegistry.getRegistry()
                        .getEventDispatcherProxy().readError();
            }
            if (2225 == errorCode
                    || 548 == errorCode
                    || 549 == errorCode) {
           	 	DeskewUI.getPanel().promptPanel.dispose();
          	 	ErrorNotifier.getNotifier().reportError(101);
                throw new DeskewException();
            }
        }
        /**
         * Measuring Minimumvoltage from DPO
         */
        aMeasureProxy.setImmediateType("MINIMUM");
        synchronized (((MeasurementSystemProxy)aMeasureProxy).getDevice()){
            minvalue = aMeasureProxy.getImmediateValue();
            /** Check whether an error occurred while measuring the value,
             * e.g. no signal.
             */
            while (ScopeProxyRegistry.getRegistry()
                    .getEventDispatcherProxy().isError()) {
                errorCode = ScopeProxyRegistry.getRegistry()
                        .getEventDispatcherProxy().readError();
            }
            
            if (2225 == errorCode
                    || 548 == errorCode
                    || 549 == errorCode) {
            	DeskewUI.getPanel().promptPanel.dispose();
                ErrorNotifier.getNotifier().reportError(101);
                throw new DeskewException();
            }
        }
        // The percentage applies to the sum, not the span. Max 0.4 V, min 0 V and 50 give 0.2 V,
        // the midpoint; with max 0.4 V and min -0.4 V, every percentage gives 0.
        midRefLevel = ((maxvalue + minvalue) * newMidRefLevel/100);
    }

    /**
     * True means the hysteresis is an absolute voltage; false means it is a percentage of the
     * peak-to-peak voltage, as initializeVoltLevelInDL treats it.
     */
    public boolean isInputsInVolt() {
        return isHysteresisInVolt;
    }

    public void setInputsInVolt(boolean isInvolt) {
        isHysteresisInVolt= isInvolt;
    }
    
    public double getMidRefLevel() {
        return midRefLevel; 
    }

    /**
     * Must be set before setMidRefLevel or initializeVoltLevelInDL, because both pass it to the
     * measurement proxy.
     */
    public void setedgeSource(String sourceChannel){
    	this.edgeSource=sourceChannel;
    }
}
