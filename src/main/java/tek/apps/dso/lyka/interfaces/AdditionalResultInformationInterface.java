/*
 * Declares read-only text accessors for result details such as device ID, measurement type,
 * stream, tier, test point, speed, DUT type and device description. It also declares a setter and
 * a reset for a free-form details string, and two queries about high-speed jitter.
 */
package tek.apps.dso.lyka.interfaces;

public interface AdditionalResultInformationInterface {

    String getGeneratedResultForDeviceID();
    

    String getGeneratedResultForMeasType();
    
    String getGeneratedResultForStream();
    
    String getGeneratedResultForTier();
    
    String getGeneratedResultForTestPoint();
    
    String getGeneratedResultSpeed();
    
    String getGeneratedResultForDUTTestType();

	String getGeneratedResultForDUTType();
	
	String getGeneratedResultForDeviceDescription(); 
   
    void setAdditionalResultdetails( String pAdditionalResultDetails );
    
    void resetAdditionalResultdetails();

    boolean isJitterForHSExecuted();
    
    String getJiiterInformationForHS();
}
