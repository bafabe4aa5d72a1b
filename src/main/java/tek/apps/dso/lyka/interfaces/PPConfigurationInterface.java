/*
 * Holds the PP differential source, DUT type and host and device test types as Strings with
 * setters, and gives each a change-event name for use through PropertyChangeSupportInterface.
 * DefaultValues supplies starting values in its DEFAULT_PP_ constants.
 */
package tek.apps.dso.lyka.interfaces;

public interface PPConfigurationInterface extends PropertyChangeSupportInterface{
    
    public final static String PP_DIFF_SOURCE_CHANGED = "PP Diff Source is Changed";
    public final static String PP_DUT_TYPE_CHANGED = "PP DUT Type is Changed";
    public final static String PP_HOSTTEST_TYPE_CHANGED = "PP Host Test type is Changed";
    public final static String PP_DEVICETEST_TYPE_CHANGED = "PP Device Test type is Changed";
    
    public String getDiffSource();
    public String getDUTType();
    public String getHostTestType();
    public String getDeviceTestType();
    
    public void setDiffSource(String diffSource);
    public void setDUTType(String dutType);
    public void setHostTestType(String hostTestType);
    public void setDeviceTestType(String deviceTestType);
}
