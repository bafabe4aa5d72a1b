/*
 * Holds the per-speed signal quality configuration: stream, test point, tier, TSV file path,
 * source type and four channel sources. Each of these is paired with a default chosen from the
 * speed type given to the public constructor. The constructor fills in the defaults and copies
 * them into the current values, so a new object already has usable settings. saveToStream and
 * defaultSettingString emit the same "[SICConfigurationData]" section of key=value lines, one with
 * the current values and one with the defaults. recallFromReader reads that section back in the
 * same order and falls back to a default for any value reported as "invalid".
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.util.SaveRecallObject;

public final class SpeedConfigParameters implements  SaveRecallObject {

	
	/**
	 * Current values, returned by the getters and written by saveToStream.
	 */
	private String testPoint;
	private String stream;
	private String tier;
	private String TSVfileName;
	private String sourceType;
	/**
	 * Defaults chosen per speed type in initializeDefaultValues; they are written by
	 * defaultSettingString and used as fallbacks when a recalled value is "invalid".
	 */
	private String defaultTestPoint;
	private String defaultStream;
	private String defaultTier;
	private String defaultTSVfileName;
	private String defaultSourceType;
	private String defaultDPlusSource;
	private String defaultDMinusSource;
	private String defaultQualifySource;
	private String defaultDiffSource;
	/**
	 * Written as the SpeedType line; it is set by the constructor and overwritten on recall, but
	 * changing it does not recompute the default fields.
	 */
	private String currentSpeedType;
	//Sources
	private String dPlusSource;
	private String dMinusSource;
	private String qualifySource;
	private String diffSource;

	private SpeedConfigParameters(){
	}
	/**
	 * Constructor to initialize the default values
	 * @param speedType string
	 */
	public SpeedConfigParameters(String speedType){
		this.currentSpeedType = speedType;
		// speedType must not be null, because initializeDefaultValues calls equals on it.
		initializeDefaultValues(speedType);
	}
	
	/**
	 * Builds the section text from the default fields rather than the current ones, with the same
	 * key order and CRLF line endings as saveToStream, so the result can be fed to
	 * recallFromReader; for "Low Speed" the second line is "SpeedType=Low Speed" and the third
	 * "Stream=Up Stream".
	 */
	public String defaultSettingString() {
        StringBuffer defaultString = new StringBuffer();
        defaultString.append("[SICConfigurationData]").append("\r\n");
        defaultString.append("SpeedType=").append(currentSpeedType).append("\r\n");
        defaultString.append("Stream=").append(defaultStream).append("\r\n");
        defaultString.append("Testpoint=").append(defaultTestPoint).append("\r\n");
        defaultString.append("Tier=").append(defaultTier).append("\r\n");
        defaultString.append("TSVFileName=").append(defaultTSVfileName).append("\r\n");
        defaultString.append("SourceType=").append(defaultSourceType).append("\r\n");
        //Sources
        defaultString.append("DPlusSource=").append(defaultDPlusSource).append("\r\n");
        defaultString.append("DMinusSource=").append(defaultDMinusSource).append("\r\n");
        defaultString.append("QualifySource=").append(defaultQualifySource).append("\r\n");
        defaultString.append("DiffSource=").append(defaultDiffSource).append("\r\n").append("\r\n");
        return defaultString.toString();
    }
    
    
	/**
	 * @return the stream
	 */
	public String getStream() {
		return stream;
	}
	/**
	 * @return the testPoint
	 */
	public String getTestPoint() {
		return testPoint;
	}
	/**
	 * @return the tier
	 */
	public String getTier() {
		return tier;
	}
	/**
	 * @return the tSVfileName
	 */
	public String getTSVfileName() {
		return TSVfileName;
	}

	 /**
     * Initializes the default values for current speed
     */
    private void initializeDefaultValues(String speedType) {
       
    	// Only the exact, case-sensitive strings "Low Speed" and "High Speed" are matched; any
    	// other value, such as "Full Speed", takes the last branch with the Far End test point and
    	// the FS_SQC.tsv file.
    	if(speedType.equals("Low Speed")) {
    		defaultStream = "Up Stream";
    		defaultTestPoint = "Near End";
    		defaultTier = "Tier 6";
    		defaultTSVfileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\LS_SQC.tsv";
    		defaultSourceType="Single Ended";
    		defaultDPlusSource="Ch1";
    	    defaultDMinusSource="Ch2";
    	    defaultQualifySource="Ch3";
    	    defaultDiffSource="Ch1";
    	}
    	else if(speedType.equals("High Speed")) {
    		defaultStream = "Up Stream";
    		defaultTestPoint = "Near End";
    		defaultTier = "Tier 1";
    		defaultTSVfileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\HS_SQC.tsv";
    		defaultSourceType="Differntial";
    		defaultDPlusSource="Ch1";
    	    defaultDMinusSource="Ch2";
    	    defaultQualifySource="Ch3";
    	    defaultDiffSource="Ch1";
    	}
    	else {
    		defaultStream = "Up Stream";
    		defaultTestPoint = "Far End";
    		defaultTier = "Tier 6";
    		defaultTSVfileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";
    		defaultSourceType="Single Ended";
    		defaultDPlusSource="Ch1";
    	    defaultDMinusSource="Ch2";
    	    defaultQualifySource="Ch3";
    	    defaultDiffSource="Ch1";
    	}
    	// Copying the defaults into the current fields here is what gives a freshly built object
    	// values before any recall happens.
    	setStream(defaultStream);
        setTestPoint(defaultTestPoint);
        setTier(defaultTier);
        setTSVfileName(defaultTSVfileName);
        setSourceType(defaultSourceType);  
        setDPlusSource(defaultDPlusSource);
        setDMinusSource(defaultDMinusSource);
        setQualifySource(defaultQualifySource);
        setDiffSource(defaultDiffSource);
    }
	
    /**
     * Reads a section only if the very next line contains "[SICConfigurationData]"; otherwise the
     * reader is rewound to the mark so that line is left unread for other readers.
     */
    public void recallFromReader(BufferedReader aReader) {
        String aLine;
        int index = 0;
        LykaApp.getApplication().getSaveRecallDispatcher();
        try {
            // The 500-character read-ahead limit has to cover the single header line read before a
            // possible reset; a longer first line can make reset fail, and that failure is only
            // printed.
            aReader.mark(500);
        } catch (IOException e) {
            System.err.println(
                    "Failed to mark Reader in recallFromReader::SICConfigurationData \n");
            return;
        }

        try {
            // A read error or end of stream is treated as an empty line, which cannot contain the
            // header and so leads to the reset branch.
            aLine = aReader.readLine();
        } catch (IOException e) {
            aLine = "";
        }
        if (aLine == null) {
            aLine = "";
        }
        index = aLine.indexOf("[SICConfigurationData]");
        if (-1 == index) {
            // if there isn't the identifying string, reset the buffered reader.
            try {
                aReader.reset();
            } catch (IOException e) {
                System.out
                        .println("recallFromReader::SICConfigurationData failed to reset Reader \n");
            }
        } else {// get data from the file
            // Values are consumed in the exact order saveToStream writes them, and the keys are
            // not checked here, so the two methods must change together; an "invalid" speed type
            // becomes "Full Speed".
            String aValue = LYKASaveRecallDispatcher.getDispatcher()
                    .getStringFromReader(aReader);
            if (aValue.equals("invalid"))
                aValue = "Full Speed";
            currentSpeedType = aValue;
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            // Fallbacks use the defaults set at construction, not the defaults for the speed type
            // just read: an object built for "Low Speed" that recalls an invalid Tier gets "Tier
            // 6" whatever the SpeedType line says.
            if (aValue.equals("invalid"))
            	aValue = defaultStream;
            setStream(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultTestPoint;
            setTestPoint(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultTier;
            setTier(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultTSVfileName;
            setTSVfileName(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultSourceType;
            setSourceType(aValue);
            //Sources
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultDPlusSource;
            setDPlusSource(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultDMinusSource;
            setDMinusSource(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultQualifySource;
            setQualifySource(aValue);
            
            aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
            if (aValue.equals("invalid"))
            	aValue = defaultDiffSource;
            setDiffSource(aValue);
            
            // Reads one more line after DiffSource; in text produced by saveToStream or
            // defaultSettingString this is the empty line that closes the section, and the value
            // read is discarded.
            try {
                aLine = aReader.readLine();
            } catch (IOException e) {
                // continue to read new lines
            }

        }
    }
    
    /**
     * Writes the current values in the order recallFromReader expects; writeBytes emits one byte
     * per char, the low eight bits, and a write failure is printed and otherwise ignored.
     */
    public void saveToStream(DataOutputStream aStream) {
        StringBuffer stateInfo = new StringBuffer();
        stateInfo.append("[SICConfigurationData]").append("\r\n");
        stateInfo.append("SpeedType=").append(currentSpeedType).append("\r\n");
        stateInfo.append("Stream=").append(getStream()).append("\r\n");
        stateInfo.append("Testpoint=").append(getTestPoint()).append("\r\n");
        stateInfo.append("Tier=").append(getTier()).append("\r\n");
        stateInfo.append("TSVFileName=").append(getTSVfileName()).append("\r\n");
        stateInfo.append("SourceType=").append(getSourceType()).append("\r\n");
        stateInfo.append("DPlusSource=").append(getDPlusSource()).append("\r\n");
        stateInfo.append("DMinusSource=").append(getDMinusSource()).append("\r\n");
        stateInfo.append("QualifySource=").append(getQualifySource()).append("\r\n");
        // The extra CRLF leaves an empty line after the section, which is the line
        // recallFromReader consumes last.
        stateInfo.append("DiffSource=").append(getDiffSource()).append("\r\n").append("\r\n");
        try {
            aStream.writeBytes(stateInfo.toString());
        } catch (IOException e) {
            System.err.println(
                    "IOException in saveToStream(): Failed to write bytes");
        }
    }

	/**
	 * @param newStream the stream to set
	 */
	public void setStream(String newStream) {
		this.stream = newStream;
	}
	/**
	 * @param newTestPoint the testPoint to set
	 */
	public void setTestPoint(String newTestPoint) {
		this.testPoint = newTestPoint;
	}
	/**
	 * @param newTier the tier to set
	 */
	public void setTier(String newTier) {
		this.tier = newTier;
	}
	/**
	 * @param newTSVfileName the tSVfileName to set
	 */
	public void setTSVfileName(String newTSVfileName) {
		this.TSVfileName = newTSVfileName;
	}
	
	 /**
	 * @return the diffSource
	 */
	public String getDiffSource() {
		return diffSource;
	}
	/**
	 * @return the dMinusSource
	 */
	public String getDMinusSource() {
		return dMinusSource;
	}
	/**
	 * @return the dPlusSource
	 */
	public String getDPlusSource() {
		return dPlusSource;
	}
	/**
	 * @return the qualifySource
	 */
	public String getQualifySource() {
		return qualifySource;
	}
	/**
	 * @return the sourceType
	 */
	public String getSourceType() {
		return sourceType;
	}
	/**
	 * @param newDiffSource the diffSource to set
	 */
	public void setDiffSource(String newDiffSource) {
		this.diffSource = newDiffSource;
	}
	/**
	 * @param newDMinusSource the dMinusSource to set
	 */
	public void setDMinusSource(String newDMinusSource) {
		this.dMinusSource = newDMinusSource;
	}
	/**
	 * @param newDPlusSource the dPlusSource to set
	 */
	public void setDPlusSource(String newDPlusSource) {
		this.dPlusSource = newDPlusSource;
	}
	/**
	 * @param newQualifySource the qualifySource to set
	 */
	public void setQualifySource(String newQualifySource) {
		this.qualifySource = newQualifySource;
	}
	/**
	 * @param newSourceType the sourceType to set
	 */
	public void setSourceType(String newSourceType) {
		this.sourceType = newSourceType;
	}
}
