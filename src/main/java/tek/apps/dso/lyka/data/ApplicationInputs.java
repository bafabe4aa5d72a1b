/*
 * Holds the application's input configuration: which channel, reference and math sources are
 * enabled, the scope model, bandwidth label, memory option, record length and measurement flags,
 * exposed through getters and one lazily created shared instance. Fields are public and start at
 * two-channel defaults. The model routines setFor5k and setFor7k first apply setCommon and then
 * override fields from the identification and option strings, so the order of those calls decides
 * the final values. Scope queries go over GPIB through the proxy registry.
 */
package tek.apps.dso.lyka.data;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.ApplicationInputsInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
* Title:  ApplicationInputs.java
* Description:  This is bean class for application inputs and static class also.
*			
* 
*/
public class ApplicationInputs implements ApplicationInputsInterface
{	
	/**
	 * Shared instance, created on the first getApplicationInputs call and returned on each later
	 * one.
	 */
	private static ApplicationInputs applicationInputs = null;
	
	/**
	 * Member variables
	 */
	public boolean CH1 = true;
	public boolean CH2 = true;
	public boolean CH3 = false;
	public boolean CH4 = false;
	public boolean REF1 = false;
	public boolean REF2 = false;
	public boolean REF3 = false;
	public boolean REF4 = false;
	public boolean MATH1 = false;
	public boolean MATH2 = false;
	public boolean MATH3 = false;
	public boolean MATH4 = false;
	public String BWLLabel = "150Mhz";
	public boolean MATHIntegration = false;
	public boolean MATHDifferntiation = false;
	public String SCOPEModel = "TDS5000";
	public String SCOPEMemoryOptionType = "1M";
	public boolean SCOPEMemeoryOption = false;
	public boolean MathOption = false;
	public String MATHOptionType = null;
	/**
	 * Channel, reference and math counts default to two, while only CH1 and CH2 start enabled.
	 */
	public int NOOFChannel = 2;
	public int NOOFRef = 2;
	public boolean Vtransient = true;
	public boolean Itransient = true;
	public boolean TotalLoss = true;
	public boolean TotalPowerQuality = true;
	public boolean averageCorePlot = true;
	public boolean directCorePlot = true;
	public String maxRecordlength = "4K";
	public int NOOFmath = 2;
	public boolean isTwoChannel = false;
	public String scopeID = null;
	public boolean isCSA = false;
	
	

	public String getBWLLabel() {
		return BWLLabel;
	}
	public String getMATHOptionType() {
		return MATHOptionType;
	}
	public int getNOOFChannel() {
		return NOOFChannel;
	}
	public String getSCOPEMemoryOptionType() {
		return SCOPEMemoryOptionType;
	}
	public String getSCOPEModel() {
		return SCOPEModel;
	}
	public boolean isCH1() {
		return CH1;
	}
	public boolean isCH2() {
		return CH2;
	}
	public boolean isCH3() {
		return CH3;
	}
	public boolean isCH4() {
		return CH4;
	}
	public boolean isMATH1() {
		return MATH1;
	}
	public boolean isMATH2() {
		return MATH2;
	}
	public boolean isMATH3() {
		return MATH3;
	}
	public boolean isMATH4() {
		return MATH4;
	}
	public boolean isREF1() {
		return REF1;
	}
	public boolean isREF2() {
		return REF2;
	}
	public boolean isREF3() {
		return REF3;
	}
	public boolean isREF4() {
		return REF4;
	}
	public boolean isSCOPEMemeoryOption() {
		return SCOPEMemeoryOption;
	}
	private void setBWLLabel(String newBWLLabel) {
		BWLLabel = newBWLLabel;
	}
	private void setCH1(boolean newCH1) {
		CH1 = newCH1;
	}
	private void setCH2(boolean newCH2) {
		CH2 = newCH2;
	}
	private void setCH3(boolean newCH3) {
		CH3 = newCH3;
	}
	private void setCH4(boolean newCH4) {
		CH4 = newCH4;
	}
	private void setItransient(boolean newItransient) {
		Itransient = newItransient;
	}
	private void setMATH1(boolean newMATH1) {
		MATH1 = newMATH1;
	}
	private void setMATH2(boolean newMATH2) {
		MATH2 = newMATH2;
	}
	private void setMATH3(boolean newMATH3) {
		MATH3 = newMATH3;
	}
	private void setMATH4(boolean newMATH4) {
		MATH4 = newMATH4;
	}
	private void setMATHDifferntiation(boolean newMATHDifferntiation) {
		MATHDifferntiation = newMATHDifferntiation;
	}
	private void setMATHIntegration(boolean newMATHIntegration) {
		MATHIntegration = newMATHIntegration;
	}
	private void setMathOption(boolean newMathOption) {
		MathOption = newMathOption;
	}
	private void setMATHOptionType(String newMATHOptionType) {
		MATHOptionType = newMATHOptionType;
	}
	private void setNOOFChannel(int newNOOFChannel) {
		NOOFChannel = newNOOFChannel;
	}
	private void setNOOFRef(int newNOOFRef) {
		NOOFRef = newNOOFRef;
	}
	private void setREF1(boolean newREF1) {
		REF1 = newREF1;
	}
	private void setREF2(boolean newREF2) {
		REF2 = newREF2;
	}
	private void setREF3(boolean newREF3) {
		REF3 = newREF3;
	}
	private void setREF4(boolean newREF4) {
		REF4 = newREF4;
	}
	private void setSCOPEMemeoryOption(boolean newSCOPEMemeoryOption) {
		SCOPEMemeoryOption = newSCOPEMemeoryOption;
	}
	private void setSCOPEMemoryOptionType(String newSCOPEMemoryOption) {
		SCOPEMemoryOptionType = newSCOPEMemoryOption;
	}
	private void setSCOPEModel(String newSCOPEModel) {
		SCOPEModel = newSCOPEModel;
	}
	private void setTotalLoss(boolean newTotalLoss) {
		TotalLoss = newTotalLoss;
	}
	private void setTotalPowerQuality(boolean newTotalPowerQuality) {
		TotalPowerQuality = newTotalPowerQuality;
	}
	private void setVtransient(boolean newVtransient) {
		Vtransient = newVtransient;
	}
	
	//queries the scope identification directly over GPIB
	private void queryScope()
	{		
		// Sends the identification query and keeps the raw reply; no parsing of the reply happens
		// here.
		scopeID = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("id?");
		
		// The reply is also pushed to the application's inputs interface, the shared instance.
		LykaApp.getApplication().getApplicationInputsInterface().setScopeID(scopeID);
	}
	
	private void setAverageCorePlot(boolean newAverageCorePlot) {
		averageCorePlot = newAverageCorePlot;
	}
	
	private void setDirectCorePlot(boolean newDirectCorePlot) {
		directCorePlot = newDirectCorePlot;
	}
	/**
	 * Configures for the 5000 series: common sources, a 150Mhz label, and all four power
	 * measurements and both core plots off. The memory option is parsed only when opt is non-null,
	 * and an option string containing 2A turns differentiation and both core plots back on while
	 * leaving the four measurements off.
	 */
	private void setFor5k(String id, String opt)
	{
		setSCOPEModel("TDS5000");
		setCommon();
		setBWLLabel("150Mhz");
		setDirectCorePlot(false);
		setAverageCorePlot(false);
		setVtransient(false);
		setItransient(false);
		setTotalLoss(false);
		setTotalPowerQuality(false);
					
		if(opt != null)
		{
			setCommonOption(opt);
		
			if(opt.indexOf("2A") != -1){
				setMATHDifferntiation(true);
				setMathOption(true);
				setMATHOptionType("2A");
				setDirectCorePlot(true);
				setAverageCorePlot(true);
				setVtransient(false);
				setItransient(false);
				setTotalLoss(false);
				setTotalPowerQuality(false);				
			}
		}
		// The model checks are separate ifs, not else-if, so an id matching several substrings
		// applies each in turn; 5052 keeps two of each source and sets the two-channel flag, while
		// 5104 and 5054 both enable four.
		if(id.indexOf("5052") != -1)
		{
			setNOOFChannel(2);
			setNOOFRef(2);
			setNOOFmath(2);
			setIsTwoChannel(true);
		}
		if(id.indexOf("5104") != -1)
		{
			setCH3(true);
			setCH4(true);
			setNOOFChannel(4);
			setREF3(true);
			setREF4(true);
			setNOOFRef(4);
			setMATH3(true);
			setMATH4(true);
			setNOOFmath(4);
		}
		if(id.indexOf("5054") != -1)
		{
			setCH3(true);
			setCH4(true);
			setNOOFChannel(4);
			setREF3(true);
			setREF4(true);
			setNOOFRef(4);
			setMATH3(true);
			setMATH4(true);
			setNOOFmath(4);
		}
	}
	/**
	 * Configures for the 7000 series: four channels, references and math sources with a 200Mhz
	 * label; only the memory option is taken from opt, so the measurement flags keep whatever
	 * values they already had.
	 */
	private void setFor7k(String id, String opt)
	{
		setSCOPEModel("TDS7000");
		setCommon();
		setCH3(true);
		setCH4(true);
		setNOOFChannel(4);
		setREF3(true);
		setREF4(true);
		setNOOFRef(4);
		setMATH3(true);
		setMATH4(true);
		setNOOFmath(4);
		setBWLLabel("200Mhz");
					
		if(opt != null)
		{
			setCommonOption(opt);
		}
	}
	private void setNOOFmath(int newNOOFmath) {
		NOOFmath = newNOOFmath;
	}
	public String getMaxRecordlength() {
		return maxRecordlength;
	}
	public int getNOOFmathChannel() {
		return NOOFmath;
	}
	public int getNOOFRefChannel() {
		return NOOFRef;
	}
	public boolean isAverageCorePlotMeasurementEnabled() {
		return averageCorePlot;
	}
	public boolean isDirectCorePlotMeasurementEnabled() {
		return directCorePlot;
	}
	public boolean isItransientMeasurementEnabled() {
		return Itransient;
	}
	public boolean isMATHDifferntiationEnabled() {
		return MATHDifferntiation;
	}
	public boolean isMATHIntegrationEnabled() {
		return MATHIntegration;
	}
	public boolean isMathOptionEnabled() {
		return MathOption;
	}
	public boolean isTotalLossMeasurementEnabled() {
		return TotalLoss;
	}
	public boolean isTotalPowerQualityMeasurementEnabled() {
		return TotalPowerQuality;
	}
	public boolean isVtransientMeasurementEnabled() {
		return Vtransient;
	}
	private void setMaxRecordlength(String newMaxRecordlength) {
		maxRecordlength = newMaxRecordlength;
	}
	public boolean isTwoChannel() {
		return isTwoChannel;
	}
	/**
	 * Enables the first two channel, reference and math sources and resets the record length to
	 * 4K, which setCommonOption may then replace.
	 */
	private void setCommon()
	{
		setCH1(true);
		setCH2(true);
		setREF1(true);
		setREF2(true);
		setMATH1(true);
		setMATH2(true);
		setMaxRecordlength("4K");
	}
	
	/**
	 * Reads the memory type from the first two characters and the record length from the single
	 * character just before the first //. A string shorter than two characters, one lacking //, or
	 * one starting with // throws StringIndexOutOfBoundsException. Example: 1M4//2A gives
	 * memOption 1M, the prefix 1M4 and a record length of 4.
	 */
	private void setCommonOption(String option)
	{
		String memOption = option.substring(0,2);
		String maxrecord = option.substring(0,option.indexOf("//"));
						
		int maxrecordLength = maxrecord.length();
		maxrecord = maxrecord.substring(maxrecordLength -1, maxrecordLength);
		
		// Only 1M through 4M are recognised; any other prefix leaves the memory fields and the
		// record length as they were.
		if(memOption.equals("1M")==true)
		{
			
			setSCOPEMemoryOptionType("1M");
			setSCOPEMemeoryOption(true);
			setMaxRecordlength(maxrecord);
		}
		if(memOption.equals("2M")==true)
		{
			
			setSCOPEMemoryOptionType("2M");
			setSCOPEMemeoryOption(true);
			setMaxRecordlength(maxrecord);
		}
		if(memOption.equals("3M")==true)
		{
			
			setSCOPEMemoryOptionType("3M");
			setSCOPEMemeoryOption(true);
			setMaxRecordlength(maxrecord);
		}
		if(memOption.equals("4M")==true)
		{
			
			setSCOPEMemoryOptionType("4M");
			setSCOPEMemeoryOption(true);
			setMaxRecordlength(maxrecord);
		}
	}
	private void setIsTwoChannel(boolean newIsTwoChannel) {
		isTwoChannel = newIsTwoChannel;
	}
	public String getScopeID() {
		return scopeID;
	}
	public void setScopeID(String newScopeID) {
		scopeID = newScopeID;
	}
	
	/**
	 * This turns OFF the mask display for CSA scopes, and for other
	 * scopes when hardware option 10 is permanently installed.
	 */
	public void setMaskOffForCSAScope() {
		
		// Queries the identification on each call rather than reusing scopeID.
		String id = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("id?");
		// This local flag shadows the isCSA field, which stays unchanged; the match covers all
		// upper or all lower case only.
		boolean isCSA =  (id.indexOf("CSA") != -1)|| (id.indexOf("csa") != -1);
		if(isCSA)
		{
			ScopeProxyRegistry.getRegistry().getMaskSystemProxy().setMaskDisplay(false);
			ScopeProxyRegistry.getRegistry().getMaskSystemProxy().setMaskStandard("NONE");
		}
		else
		{
			// For a non-CSA scope the mask is turned off only when hardware option 10 is
			// permanently installed; otherwise the mask settings are left as they are.
			boolean isCommEnabled = ScopeProxyRegistry.getRegistry().getHardwareAccountantSystemProxy().isPermanent(10);
			if(isCommEnabled)
			{
				ScopeProxyRegistry.getRegistry().getMaskSystemProxy().setMaskDisplay(false);
				ScopeProxyRegistry.getRegistry().getMaskSystemProxy().setMaskStandard("NONE");
			}	
		}
	}
	
public static ApplicationInputs getApplicationInputs() {
	if (applicationInputs == null)
	{
		applicationInputs = new ApplicationInputs();
	}
	return applicationInputs;
}
	
}
