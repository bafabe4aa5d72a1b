/*
 * Describes user preferences as boolean is/set pairs plus a double hold-off value, and names the
 * property keys used through PropertyChangeSupportInterface. Some keys are full sentences, so code
 * comparing them must use the exact text, including spaces and case.
 */
package tek.apps.dso.lyka.interfaces;

public interface PreferencesInterface extends PropertyChangeSupportInterface {
    public final static String USB_SILICA = "Usb Silica";
    public final static String PROMPT_DROP = "Prompt Drop";
    public final static String CONFIG_WARNING = "Config Warning";
    public final static String SHOW_EYE = "Show Eye";
    public final static String SHOW_PULSE = "Show Pulse";
    public final static String SHOW_REPORT = "Show Report";
    public final static String USER_CONFIG = "User Config";
    
    /**
     * These keys contain spaces and a slash. Matching is by String equality, so rewording this
     * text changes the key every listener must use.
     */
    public final static String ASK_FOR_FILE_NAME = "Ask for file name/device id before report generation";
    public final static String GENERATE_AUTO_DATA_FILE = "Automatically generate data file";
    
    public final static String USER_PAC_IDFN_CURSORS = "User Packet identification using cursors";
    
    public final static String SHOW_WAIVER = "Show Waiver";
    
    /**
     * This key alone uses a PROP_ prefix. Its value type is the double taken by setHoldOffValue,
     * the same type as DefaultValues.DEFAULT_PREF_HOLDOFF.
     */
    public final static String PROP_HOLD_OFF = "Hold Off";

    public boolean isConfigWarning();
    
    public boolean isPromptDrop();

    public boolean isSelectedFreshMeasurement();

    public boolean isShowEye();

    public boolean isShowPulse();

    public boolean isShowReport();

    public boolean isUsbSilicaOn();

    public boolean isUserConfig();
    
    public boolean isShowWaiver();

    public boolean isAskForFileName();
    
    public boolean isAutoDataFile();
    
    public double getHoldOffValue();
    
    public void setConfigWarning(boolean test); 
    
    public void setAskForFileName(boolean test);
    
    public void setAutoDataFile(boolean test);
    
    public void setPromptDrop(boolean test);

    public void setSelectedFreshMeasurement(boolean test);

    public void setShowEye(boolean test);

    public void setShowPulse(boolean test);

    public void setShowReport(boolean test);

    public void setUsbSilicaOn(boolean test);

    public void setUserConfig(boolean test);
    
    public void setShowWaiver(boolean test);
    
    public void setHoldOffValue(double _value);
    
    public boolean isUserPIbyCursors();    
    
    public void setUserPIbyCursors(boolean test);
    
}
