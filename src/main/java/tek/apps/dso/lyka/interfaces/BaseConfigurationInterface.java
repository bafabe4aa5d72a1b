/*
 * Declares get and set access to a tier and a port as strings, on top of the property-change
 * contract it extends.
 */
package tek.apps.dso.lyka.interfaces;

public interface BaseConfigurationInterface extends PropertyChangeSupportInterface{

	public static final String TIER = "Tier";
	public static final String PORT = "Port";
	
	String getPort();

	String getTier();

	void setPort(String pPort);

	void setTier( String pTier );

}
