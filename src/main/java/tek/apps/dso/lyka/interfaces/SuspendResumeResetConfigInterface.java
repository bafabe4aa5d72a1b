package tek.apps.dso.lyka.interfaces;

/**
 * The string constants are event names fired when the matching source or stream setting changes.
 */
public interface SuspendResumeResetConfigInterface extends PropertyChangeSupportInterface
{
    /**
     * These names contain spaces and symbols; listeners must match them exactly.
     */
    public static final String DPLUS_SOURCE_CHANGED = "D+ Source is Changed";
    public static final String DMINUS_SOURCE_CHANGED = "D- Source is Changed";
    public static final String STREAM_TYPE_CHANGED = "Stream type is Changed";


    /**
     * @return Returns the dMinusSource.
     */
    public String getDMinusSource();


    /**
     * @return Returns the streamType.
     */
    public String getStreamType();


    /**
     * @return Returns the dPlusSource.
     */
    public String getDPlusSource();


    /**
     * @param minusSource The dMinusSource to set.
     */
    public void setDMinusSource( String minusSource );


    /**
     * @param plusSource The dPlusSource to set.
     */
    public void setDPlusSource( String plusSource );


    /**
     * @param streamType The streamType to set.
     */
    public void setStreamType( String streamType );

}
