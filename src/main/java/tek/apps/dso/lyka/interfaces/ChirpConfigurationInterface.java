/*
 * Declares the chirp test setup as five string settings: D+ source, D- source, DUT type, host test
 * type and device test type, each with a getter and a setter. The five string constants hold label
 * text for those settings.
 */
package tek.apps.dso.lyka.interfaces;

public interface ChirpConfigurationInterface extends PropertyChangeSupportInterface {

	public static final String CHIRP_DPLUS_SOURCE = "D+ Source";
	public static final String CHIRP_DMINUS_SOURCE = "D- Source";
	/**
	 * Of these labels, the three ending in Changed name the DUT type and the two test types, not a
	 * signal source.
	 */
	public static final String CHIRP_DUT_TYPE_CHANGED = "Chirp DUT is Changed";
	public static final String CHIRPHOST_TEST_TYPE_CHANGED = "Chirp Host Test is Changed";
	public static final String CHIRPDEVICE_TEST_TYPE_CHANGED = "Chirp Device Test is Changed";


	String getDMinusSource();

	String getDUTType();

	String getHostTestType();

	String getDeviceTestType();

	String getDPlusSource();


	void setDMinusSource(String pChirpDMinusSource);

	void setDUTType(String pChirpDUTType);

	void setHostTestType(String pChirpHostTestType);

	void setDeviceTestType(String pChirpDeviceTestType);

	void setDPlusSource(String pChirpDPlusSource);

}
