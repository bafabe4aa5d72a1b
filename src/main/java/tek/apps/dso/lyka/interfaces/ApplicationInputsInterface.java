/*
 * Declares how callers query the oscilloscope's model, memory option, bandwidth-limit label,
 * maximum record length and its live, math and reference channels (each as a flag and as a count).
 * It also covers which math-based measurements are enabled. Every member is a getter except the
 * scope ID pair.
 */
package tek.apps.dso.lyka.interfaces;

public interface ApplicationInputsInterface {
    public static final String BWL_LABEL_5K = "150Mhz";
    public static final String BWL_LABEL_7K = "200Mhz";
    public static final String MAX_RECORD_LENGTH = "4K";
    public static final String TDS_5000 = "TDS5000";
    public static final String TDS_7000 = "TDS7000";
    /**
     * SCOPE_ID holds only the label text; the ID value itself travels through getScopeID and
     * setScopeID.
     */
    public static final String SCOPE_ID = "Scope ID";
    
    String getBWLLabel();
    
    String getMATHOptionType();
    
    int getNOOFChannel();
    
    String getSCOPEMemoryOptionType();
    
    String getSCOPEModel();
    
    boolean isCH1();
    
    boolean isCH2();
    
    boolean isCH3();
    
    boolean isCH4();
    
    boolean isMATH1();
    
    boolean isMATH2();
    
    boolean isMATH3();
    
    boolean isMATH4();
    
    boolean isREF1();
    
    boolean isREF2();
    
    boolean isREF3();
    
    boolean isREF4();
    
    boolean isSCOPEMemeoryOption();
    
    String getMaxRecordlength();
    
    int getNOOFmathChannel();
    
    int getNOOFRefChannel();
    
    boolean isAverageCorePlotMeasurementEnabled();
    
    boolean isDirectCorePlotMeasurementEnabled();
    
    boolean isItransientMeasurementEnabled();
    
    boolean isMATHDifferntiationEnabled();
    
    boolean isMATHIntegrationEnabled();
    
    boolean isMathOptionEnabled();
    
    boolean isTotalLossMeasurementEnabled();
    
    boolean isTotalPowerQualityMeasurementEnabled();
    
    boolean isTwoChannel(); 
    
    boolean isVtransientMeasurementEnabled();
 
    /**
     * The scope ID is the only writable property in this contract, so any other input change has
     * to happen outside it.
     */
    String getScopeID();

    void setScopeID(String pScopeID);
}
