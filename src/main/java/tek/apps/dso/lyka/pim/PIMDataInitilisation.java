package tek.apps.dso.lyka.pim;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;

/**
 *  This class stores all the data relevent to PIM library
 */
public final class PIMDataInitilisation {
    
    //creation of a static field
    private static PIMDataInitilisation fieldPIM = null;
    
    // Differential Singal
    private StaticAllocatedShortWaveform dPlusSignal = null;
    private StaticAllocatedShortWaveform dMinusSignal = null;
    private StaticAllocatedShortWaveform differentialSignal = null;
    
    // data already framed into states
    private byte[] dataStateSymbols = null;
    // holds the start index of each region
    private int[] startRegionIndex = null;
    //hold the number of bits in each region
    private double[] numOfBitsPerRegion = null;
    //hold the number of bits in each region as rounded up integer
    private int[] roundedBitsPerRegion = null;
    // holds the packet code for each region
    private char[] packetBuffer = null;
    //points at which the differential crossed zero value
    private double[] tempCrossOver = null;
    
    // sync pattern
    private String syncPattern = "";
    // min eop length
    private double minEOP = 0;
    // max eop length
    private double maxEOP = 0;
    // symbol type of eop
    private byte eOPType = 0;
    // second eop symbol type for a high speed device
    private byte eOPTypeOne = 0;
    // signal rate
    private double signalRate = 0;
    // squelch adaptive threshold (+ve)
    private double thresholdOne = 0;
    // squelch adaptive threshold (-ve)
    private double thresholdTwo = 0;
    // high speed squelch thrshold(+ve)
    private double squelchThresholdOne = 0;
    // high speed squelch thrshold(-ve)
    private double squelchThresholdTwo = 0;
    // Very important Value minimum V above min of signal for // bits to be sampled in LS/FS
    private double minVil = 0;
    
    //Minimum Value for EOP width for HS waiver Cases
    private double minWaiverEOP = 0;
    
    //Maximum Value for EOP width for HS waiver Cases
    private double maxWaiverEOP = 0;
    
    /**
     * Constructor.
     */
    private PIMDataInitilisation() {
        initializeArray();
    }
    
    public byte[] getDataStateSymbols() {
        return dataStateSymbols;
    }
    
    public byte getEOPType() {
        return eOPType;
    }
    
    public double getMaxEOP() {
        return maxEOP;
    }
    
    public double getMinEOP() {
        return minEOP;
    }
    
    //For High Speed Waiver Cases
    public double getMaxWaiverEOP() {
        return this.maxWaiverEOP;
    }
    
    //For High Speed Waiver Cases
    public double getMinWaiverEOP() {
        return this.minWaiverEOP;
    }
    
    public double[] getNumOfBitsPerRegion() {
        return numOfBitsPerRegion;
    }
    
    public static PIMDataInitilisation getPIMDataInitilisation() {
        if (fieldPIM == null) {
            fieldPIM = new PIMDataInitilisation();
        }
        return fieldPIM;
    }
    
    public int[] getRoundedBitsPerRegion() {
        return roundedBitsPerRegion;
    }
    
    public double[] getTempCrossOver() {
        return tempCrossOver;
    }
    
    public double getSignalRate() {
        return signalRate;
    }
    
    public double getSquelchThresholdOne() {
        return squelchThresholdOne;
    }
    
    public double getSquelchThresholdTwo() {
        return squelchThresholdTwo;
    }
    
    public int[] getStartRegionIndex() {
        return startRegionIndex;
    }
    
    public String getSyncPattern() {
        return syncPattern;
    }
    
    //initializing the Array
    public void initializeArray() {
        int length = 50000;
        int startIndexArraylength = 2000;
        dataStateSymbols = new byte[length];
        startRegionIndex = new int[startIndexArraylength];
        numOfBitsPerRegion = new double[startIndexArraylength];
        roundedBitsPerRegion = new int[startIndexArraylength];
        packetBuffer = new char[5 * startIndexArraylength];
        tempCrossOver = new double[startIndexArraylength];
    }
    
    /**
     * Function that initializes fields to aid the framing of packet for a FS device
     */
    public void initializePimForFS() {
        syncPattern = PIMConstants.FS_SYNC;
        // both minimum and maximum EOP for FULL Speed is 1 and 3
        minEOP = PIMConstants.FS_MINEOP_WIDTH;
        // both minimum and maximum EOP for FULL Speed is 1 and 3
        maxEOP = PIMConstants.FS_MAXEOP_WIDTH;
        
        //both minimum and maximum EOP for FULL Speed is 1 and 3
        minWaiverEOP = PIMConstants.FS_MINEOP_WIDTH;
        //both minimum and maximum EOP for FULL Speed is 1 and 3
        maxWaiverEOP = PIMConstants.FS_MAXEOP_WIDTH;
        
        eOPType = PIMConstants.S;
        signalRate = PIMConstants.FS_SIGNAL_RATE;
        // taking care of offsets inherent susual in differential/ probe values
        double vertOffset = getDifferentialSignal().getVerticalOffset();
        double vertScale = getDifferentialSignal().getVerticalScale();
        squelchThresholdOne = (PIMConstants.FS_SQUELCH_UPPER_THRESHOLD + vertOffset) / vertScale;
        squelchThresholdTwo = (PIMConstants.FS_SQUELCH_LOWER_THRESHOLD + vertOffset) / vertScale;
        minVil = PIMConstants.LOW_FULL_VIL;
    }
    
    /**
     * Function that initializes fields to aid the framing of packet for a HS device
     */
    public void initializePimForHS() {
        syncPattern = PIMConstants.HS_SYNC;
        eOPType = PIMConstants.J;
        eOPTypeOne = PIMConstants.K;
        signalRate = PIMConstants.HS_SIGNAL_RATE;
        
        //Check the current host device type, whether it is device or host ?
        String dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();
        
        //Get Host Test Type
        String hostTestType = LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();
        
        LykaApp.getApplication().getPPConfigurationInterface().getDeviceTestType();
        
        String meastype = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
        
        if(meastype.equals("Packet Parameter")){
            if(dutType.equals("Host")){
                if(hostTestType.equals("Host PP EL_55")){
                    minEOP = 39.5;
                    maxEOP = PIMConstants.HS_MAXEOP_WIDTH;
                }else{
                    minEOP = PIMConstants.HS_MINEOP_WIDTH;
                    maxEOP = 9.0;
                }
            }else{
                //Device Cases
                minEOP = PIMConstants.HS_MINEOP_WIDTH;
                maxEOP = 9.0;
            }
        }else{
            //For all other measurement types
            minEOP = PIMConstants.HS_MINEOP_WIDTH;
            maxEOP = PIMConstants.HS_MAXEOP_WIDTH;
            minWaiverEOP = PIMConstants.HS_WAIVER_MINEOP_WIDTH;
            maxWaiverEOP = PIMConstants.HS_WAIVER_MAXEOP_WIDTH;
        }
        double vertOffset = getDifferentialSignal().getVerticalOffset();
        double vertScale = getDifferentialSignal().getVerticalScale();
        squelchThresholdOne = (PIMConstants.HS_SQUELCH_UPPER_THRESHOLD + vertOffset) / vertScale;
        squelchThresholdTwo = (PIMConstants.HS_SQUELCH_LOWER_THRESHOLD + vertOffset) / vertScale;
    }
    
    /**
     * Function that initializes fields to aid the framing of packet for a LS device
     */
    public void initializePimForLS() {
        syncPattern = PIMConstants.LS_SYNC;
        // both minimum and maximum EOP for low Speed is 1 and 3
        eOPType = PIMConstants.S;
        signalRate = PIMConstants.LS_SIGNAL_RATE;
        minEOP = PIMConstants.LS_MIMEOP_WIDTH;
        maxEOP = PIMConstants.LS_MAXEOP_WIDTH;
        
        //both minimum and maximum EOP for low Speed is 1 and 3
        minWaiverEOP = PIMConstants.LS_MIMEOP_WIDTH;
        //both minimum and maximum EOP for low Speed is 1 and 3
        maxWaiverEOP = PIMConstants.LS_MAXEOP_WIDTH;
        
        // taking care of offsets inherent susual in differential/probe values
        double vertOffset = getDifferentialSignal().getVerticalOffset();
        double vertScale = getDifferentialSignal().getVerticalScale();
        squelchThresholdOne = (PIMConstants.LS_SQUELCH_LOWER_THRESHOLD + vertOffset) / vertScale;
        squelchThresholdTwo = (PIMConstants.LS_SQUELCH_UPPER_THRESHOLD + vertOffset) / vertScale;
        minVil = PIMConstants.LOW_FULL_VIL;
    }
    
    /**
     * Function resets all fields and clears the arrays
     */
    public void reset() {
        int length = 50000;
        int startIndexArraylength = 2000;
        for (int i = 0; i < length; i++) {
            dataStateSymbols[i] = (byte) 0;
        }
        for (int j = 0; j < startIndexArraylength; j++) {
            startRegionIndex[j] = 0;
            numOfBitsPerRegion[j] = 0;
            roundedBitsPerRegion[j] = 0;
            packetBuffer[j] = '\u0000';
            tempCrossOver[j] = 0;
        }
        syncPattern = "";
        minEOP = 0;
        maxEOP = 0;
        eOPType = (byte) 0;
        eOPTypeOne = (byte) 0;
        signalRate = 0;
        thresholdOne = 0;
        thresholdTwo = 0;
        squelchThresholdOne = 0;
        squelchThresholdTwo = 0;
        minVil = 0;
    }
    
    public char[] getPacketBuffer() {
        return packetBuffer;
    }
    
    public byte getEOPTypeOne() {
        return eOPTypeOne;
    }
    
    /**
     * Function that returns minimum V above min of signal for // bits to be sampled in LS/FS
     */
    public double getMinVil() {
        return minVil;
    }

   /**
	* This method gets the differential signal.
	*  
    */
    public StaticAllocatedShortWaveform getDifferentialSignal()
    {
        return differentialSignal;
    }
    /**
	* This method gets the DMinus signal.
    */
    public StaticAllocatedShortWaveform getDMinusSignal() {
        return dMinusSignal;
    }
   /**
    * This method gets the DPlus signal.
    */
    public StaticAllocatedShortWaveform getDPlusSignal() {
        return dPlusSignal;
    }
    /**
    * This method sets the differential signal.
    */
    public void setDifferentialSignal(StaticAllocatedShortWaveform newDifferentialSignal)
    {
        this.differentialSignal = newDifferentialSignal;
    }
    /**
    * This method sets the DMinus signal.
    */
    public void setDMinusSignal(StaticAllocatedShortWaveform newDMinusSignal) {
        this.dMinusSignal = newDMinusSignal;
    }
    /**
    * This method sets the DPlus signal.
    */
    public void setDPlusSignal(StaticAllocatedShortWaveform newDPlusSignal) {
        this.dPlusSignal = newDPlusSignal;
    }
}
