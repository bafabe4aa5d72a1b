/*
 * Declares the configuration settings for an SIC test: stream, test point, source type, file name
 * and file source type. It also covers the D+, D-, differential and qualify source names, and
 * lower and upper limits for RTFT and monotonic checks. Each string constant names one of these
 * settings and matches one accessor pair. Current speed and recall state have accessors but no
 * constant here. The interface extends BaseConfigurationInterface, so implementations must meet
 * that contract too.
 */
package tek.apps.dso.lyka.interfaces;

public interface SICConfigurationInterface extends BaseConfigurationInterface
{
    public final static String STREAM = "Stream";
    public final static String TEST_POINT = "TestPoint";
    public final static String SOURCE_TYPE = "SourceType";
    public final static String FILE_NAME = "FileName";
    public final static String D_PLUS_SOURCE = "DPlusSource";
    public final static String D_MINUS_SOURCE = "DMinusSource";
    public final static String DIFFERENTIAL_SOURCE = "DifferentialSource";
    public final static String QUALIFY_SOURCE = "QualifySource";
    public final static String RTFT_LOWER = "RTFTLower";
    public final static String RTFT_UPPER = "RTFTUpper";
    public final static String MONO_LOWER = "MonoLower";
    public final static String MONO_UPPER = "MonoUpper";


    /**
     * Monotonic and RTFT limits each come as a settable lower/upper pair plus read-only defaults;
     * nothing declared here requires lower to stay below upper or ties the current values to the
     * defaults.
     */
    public abstract void setMonotonicLower( double s );


    public abstract void setMonotonicUpper( double s );


    public abstract String getDifferentialSource();


    public abstract String getDMinusSource();


    public abstract String getDPlusSource();


    public abstract String getFileName();


    public abstract String getFileSourceType();


    /**
     * This declaration omits abstract, unlike its neighbours, which changes nothing since every
     * interface method is implicitly abstract.
     */
    public double getMonotonicDefaultLower();


    public abstract double getMonotonicDefaultUpper();


    public abstract double getMonotonicLower();


    public abstract double getMonotonicUpper();


    public abstract String getQualifySource();


    public abstract double getRTFTDefaultLower();


    public abstract double getRTFTDefaultUpper();


    public abstract double getRTFTLower();


    public abstract double getRTFTUpper();


    public abstract String getSourceType();


    public abstract String getStream();


    public abstract String getTestPoint();


    public abstract void setDifferentialSource( String s );


    public abstract void setDMinusSource( String s );


    public abstract void setDPlusSource( String s );


    public abstract void setFileName( String s );


    public abstract void setFileSourceType( String s );


    public abstract void setQualifySource( String s );


    public abstract void setRTFTLower( double d );


    public abstract void setRTFTUpper( double d );


    public abstract void setSourceType( String s );


    public abstract void setStream( String s );


    public abstract void setTestPoint( String s );


public abstract String getCurrentSpeed();


public abstract boolean isRecallState();


public abstract void setCurrentSpeed( String s );


public abstract void setRecallState( boolean b );

}
