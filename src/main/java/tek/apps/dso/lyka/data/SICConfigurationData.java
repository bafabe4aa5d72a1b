/*
 * Keeps the signal-integrity test configuration for low, full and high speed as three
 * SpeedConfigParameters objects, plus thresholds shared by all speeds. currentSpeedConfigObject
 * points at the object chosen by setCurrentSpeed; each public source, stream, test point, file and
 * tier setter writes into that object, reads the value back, stores it in a mirror field for the
 * getters and fires a property-change event. Switching speed or recalling reruns the private
 * no-argument setters, which copy every value of the current object into the mirrors and fire
 * events with a null old value. saveToStream and recallFromReader handle the speed blocks in the
 * order low, full, high, followed by a "[SICConfigurationData]" section holding four percentage
 * thresholds.
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.util.SaveRecallObject;

public class SICConfigurationData extends BaseConfigurationData implements
		SICConfigurationInterface, SaveRecallObject {

	/**
	 * These are mirror fields: the getters return them rather than the speed object's values, so
	 * they are current only after a setter or a refresh from currentSpeedConfigObject; the
	 * constructor overwrites the initial values given here.
	 */
	private String stream;
	private String testPoint = "Far End";
	private String sourceType = "Single Ended";
	private String filename = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";
	private String dPlusSource;
	private String dMinusSource;
	private String diffSource;
	private String qualifySource;
	private String fileSourceType;

	/**
	 * The RTFT and monotonic thresholds, in percent, are held once for all speeds and are not
	 * stored in the speed objects, so changing speed leaves them unchanged.
	 */
	public double RTFTLower;
	public double RTFTUpper;
	public double MonotonicUpper;
	public double MonotonicLower;
	/**
	 * The Default fields keep the initial threshold values and are assigned only in
	 * initializeDefaultValues.
	 */
	public double MonotonicDefaultUpper;
	public double MonotonicDefaultLower;
	public double RTFTDefaultUpper;
	public double RTFTDefaultLower;

	private String LS_testPoint = "Near End";
	private String FS_testPoint = "Far End";
	private String HS_testPoint = "Near End";

	private String LS_fileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\LS_SQC.tsv";
	private String FS_fileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv";
	private String HS_fileName = "C:\\TekApplications\\tdsusb2\\tsvfiles\\HS_SQC.tsv";

	private String currentSpeed;
	
	private SpeedConfigParameters LSSpeedConfig;
	private SpeedConfigParameters FSSpeedConfig = new SpeedConfigParameters("Full Speed");
	private SpeedConfigParameters HSSpeedConfig;

	/**
	 * Starts at the full-speed object created at declaration, so it is not null before
	 * initializeDefaultValues runs; afterwards setCurrentSpeed is what moves it.
	 */
	private SpeedConfigParameters currentSpeedConfigObject = FSSpeedConfig;
	private String tier;


	private void initializeDefaultValues() {

		// Recreating the three objects replaces the declaration-time full-speed object, but
		// currentSpeedConfigObject still points at that old object until setCurrentSpeed runs on
		// the next line.
		FSSpeedConfig = new SpeedConfigParameters("Full Speed");
		LSSpeedConfig = new SpeedConfigParameters("Low Speed");
		HSSpeedConfig = new SpeedConfigParameters("High Speed");

		// This must run before the setters below: it repoints currentSpeedConfigObject to the new
		// full-speed object, otherwise the defaults would be written into the discarded one.
		setCurrentSpeed("Full Speed");		
		
		// These defaults go into the full-speed object only; the low- and high-speed objects keep
		// whatever their constructors gave them.
		setStream("Up Stream");
		setTestPoint("Far End");
		setSourceType("Single Ended");
		setFileName("C:\\TekApplications\\tdsusb2\\tsvfiles\\FS_SQC.tsv");
		setDifferentialSource("Ch1");
		setDPlusSource("Ch1");
		setDMinusSource("Ch2");
		setQualifySource("Ch3");
		setRTFTLower(10.0);
		setRTFTUpper(90.0);
		setMonotonicLower(15.0);
		setMonotonicUpper(85.0);

		RTFTDefaultLower = 10.0;
		RTFTDefaultUpper = 90.0;
		MonotonicDefaultLower = 15.0;
		MonotonicDefaultUpper = 85.0;

		// fileSourceType is stored only here and is not copied into any speed object.
		setFileSourceType("Single Ended");
	}

	public SICConfigurationData() {
		initializeDefaultValues();
	}

	public String getDifferentialSource() {
		return diffSource;
	}

	public String getDMinusSource() {
		return dMinusSource;
	}

	public String getDPlusSource() {
		return dPlusSource;
	}

	public String getFileName() {
		return filename;
	}

	public String getQualifySource() {
		return qualifySource;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getStream() {
		return stream;
	}

	public String getTestPoint() {
		return testPoint;
	}

	/**
	 * Each public setter of this form takes the old value from the current speed object rather
	 * than from the mirror, then reads the value back after setting it, so the mirror and the
	 * event carry what the speed object stored, not necessarily the argument.
	 */
	public void setDifferentialSource(String src) {
		String oldValue = currentSpeedConfigObject.getDiffSource();
		currentSpeedConfigObject.setDiffSource(src);
		String newValue = currentSpeedConfigObject.getDiffSource();
		diffSource = newValue;
		firePropertyChange("DifferentialSource", oldValue, newValue);
	}

	public void setDMinusSource(String src) {
		String oldValue = currentSpeedConfigObject.getDMinusSource();
		currentSpeedConfigObject.setDMinusSource(src);
		String newValue = currentSpeedConfigObject.getDMinusSource();
		dMinusSource = newValue;
		firePropertyChange("DMinusSource", oldValue, newValue);
	}

	public void setDPlusSource(String src) {
		String oldValue = currentSpeedConfigObject.getDPlusSource();
		currentSpeedConfigObject.setDPlusSource(src);
		String newValue = currentSpeedConfigObject.getDPlusSource();
		dPlusSource = newValue;
	
		firePropertyChange("DPlusSource", oldValue, newValue);
	}

	public void setFileName(String name) {
		String oldValue = currentSpeedConfigObject.getTSVfileName();
		currentSpeedConfigObject.setTSVfileName(name);
		String newValue = currentSpeedConfigObject.getTSVfileName();
		filename = newValue;
		firePropertyChange("FileName", oldValue, filename);
	}

	public void setQualifySource(String src) {
		String oldValue = currentSpeedConfigObject.getQualifySource();
		currentSpeedConfigObject.setQualifySource(src);
		String newValue = currentSpeedConfigObject.getQualifySource();
		qualifySource = newValue;		
		firePropertyChange("QualifySource", oldValue, newValue);
	}

	public void setSourceType(String type) {
		String oldValue = sourceType;
		oldValue = currentSpeedConfigObject.getSourceType();
		currentSpeedConfigObject.setSourceType(type);
		String newValue = currentSpeedConfigObject.getSourceType();
		sourceType = newValue;
		firePropertyChange("SourceType", oldValue, newValue);
	}

	public void setStream(String stream) {
		String oldValue = this.stream;
		oldValue = currentSpeedConfigObject.getStream();
		currentSpeedConfigObject.setStream(stream);
		String newValue = currentSpeedConfigObject.getStream();
		this.stream = newValue;
		firePropertyChange("Stream", oldValue, newValue);
	}

	public void setTestPoint(String point) {

		String oldValue = currentSpeedConfigObject.getTestPoint();
		currentSpeedConfigObject.setTestPoint(point);
		String newValue = currentSpeedConfigObject.getTestPoint();
		testPoint = newValue;

		firePropertyChange("TestPoint", oldValue, newValue);
	}

	/**
	 * @return Returns the fileSourceType.
	 */
	public String getFileSourceType() {
		return fileSourceType;
	}

	/**
	 * @param newFileSourceType
	 *            The fileSourceType to set.
	 */
	public void setFileSourceType(String newFileSourceType) {
		// Unlike the other setters, this one fires no property-change event.
		this.fileSourceType = newFileSourceType;
	}

	/**
	 * @return Returns the monotonicDefaultLower.
	 */
	public double getMonotonicDefaultLower() {
		return MonotonicDefaultLower;
	}

	/**
	 * @return Returns the monotonicDefaultUpper.
	 */
	public double getMonotonicDefaultUpper() {
		return MonotonicDefaultUpper;
	}

	/**
	 * @return Returns the monotonicLower.
	 */
	public double getMonotonicLower() {
		return MonotonicLower;
	}

	/**
	 * @return Returns the monotonicUpper.
	 */
	public double getMonotonicUpper() {
		return MonotonicUpper;
	}

	/**
	 * @return Returns the rTFTLower.
	 */
	public double getRTFTLower() {
		return RTFTLower;
	}

	/**
	 * @return Returns the rTFTUpper.
	 */
	public double getRTFTUpper() {
		return RTFTUpper;
	}

	/**
	 * @param newMonotonicLower
	 *            The monotonicLower to set.
	 */
	public void setMonotonicLower(double newMonotonicLower) {
		this.MonotonicLower = newMonotonicLower;
		// The threshold setters pass null as the old value, so the event carries only the new
		// value wrapped in a Double.
		this.firePropertyChange("MonoLower", null, new Double(
				this.MonotonicLower));
	}

	/**
	 * @param newMonotonicUpper
	 *            The monotonicUpper to set.
	 */
	public void setMonotonicUpper(double newMonotonicUpper) {
		this.MonotonicUpper = newMonotonicUpper;
		this.firePropertyChange("MonoUpper", null, new Double(
				this.MonotonicUpper));
	}

	/**
	 * @param newRTFTLower
	 *            The rTFTLower to set.
	 */
	public void setRTFTLower(double newRTFTLower) {
		this.RTFTLower = newRTFTLower;
		this.firePropertyChange("RTFTLower", null, new Double(this.RTFTLower));
	}

	/**
	 * @param newRTFTUpper
	 *            The rTFTUpper to set.
	 */
	public void setRTFTUpper(double newRTFTUpper) {
		this.RTFTUpper = newRTFTUpper;
		this.firePropertyChange("RTFTUpper", null, new Double(this.RTFTUpper));
	}

	/**
	 * @return Returns the rTFTDefaultLower.
	 */
	public double getRTFTDefaultLower() {
		return RTFTDefaultLower;
	}

	/**
	 * @return Returns the rTFTDefaultUpper.
	 */
	public double getRTFTDefaultUpper() {
		return RTFTDefaultUpper;
	}

	/**
	 * Produces the same layout as saveToStream, using each speed block's own defaults and the same
	 * constant thresholds that initializeDefaultValues sets, e.g. "RTFTLower=10.0%".
	 */
	public String defaultSettingString() {
		StringBuffer defaultString = new StringBuffer();
		
		defaultString.append(LSSpeedConfig.defaultSettingString());
		defaultString.append(FSSpeedConfig.defaultSettingString());
		defaultString.append(HSSpeedConfig.defaultSettingString());
		
		defaultString.append("[SICConfigurationData]").append("\r\n");
		defaultString.append("RTFTLower=").append(10.0).append("%").append("\r\n");
		defaultString.append("RTFTUpper=").append(90.0).append("%").append("\r\n");
		defaultString.append("Monotonic Lower=").append(15.0).append("%").append("\r\n");
		defaultString.append("Monotonic Upper=").append(85.0).append("%").append("\r\n").append("\r\n");
		
		return defaultString.toString();
	}
	
	/**
	 * True only from the start of recallFromReader until the mirror refresh after the three speed
	 * blocks; listeners can query it through isRecallState while they handle the recall events.
	 */
	private boolean isRecallState = false;
	/**
	 * @return Returns the isRecallState.
	 */
	public boolean isRecallState() {
		return isRecallState;
	}
	/**
	 * @param isNewRecallState The isRecallState to set.
	 */
	public void setRecallState(boolean isNewRecallState) {
		this.isRecallState = isNewRecallState;
	}
	
	public void recallFromReader(BufferedReader aReader) {
		String aLine;
		// Set for the events below only; a speed change after the recall is an ordinary one.
		setRecallState(true);
		int index = 0;

		LykaApp.getApplication().getSaveRecallDispatcher();

		try {
			// A failed mark aborts the whole recall before any speed block is read.
			aReader.mark(500);
		} catch (IOException e) {
			System.err.println("Failed to mark Reader in recallFromReader::SICConfigurationData \n");
			return;
		}

		// The speed blocks must be read in the same order that saveToStream writes them: low,
		// full, high.
		LSSpeedConfig.recallFromReader(aReader);
		FSSpeedConfig.recallFromReader(aReader);
		HSSpeedConfig.recallFromReader(aReader);
		
		// Refreshes the mirror fields and fires events from the current speed object, which may
		// have just been recalled. D+ comes first: its event detaches the configure panel's combo
		// listeners until the qualify source is delivered.
		setTier();
        setStream();
        setTestPoint();
        setFileName();
        setSourceType();
        setDPlusSource();
        setDifferentialSource();
        setDMinusSource();
        setQualifySource();
        setRecallState(false);
		
		try {
			// A fresh mark is taken after the speed blocks, so that if the next line is not the
			// threshold header, reset rewinds only that one line and leaves it for the next
			// reader.
			aReader.mark(500);
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "";
		}
		// End of stream: treat as a missing section
		if (aLine == null) {
			aLine = "";
		}

		index = aLine.indexOf("[SICConfigurationData]");
		if (-1 == index) {
			try {
				aReader.reset();
			} catch (IOException e) {
				System.out.println("recallFromReader::SICConfigurationData failed to reset Reader \n");
			}
		} else {
			String aValue;
			double aNewValue;
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// Values are stored with a trailing percent sign, and the text before the first "%" is
			// parsed, e.g. "90.0%" gives 90.0. Each value must contain "%" with a number before
			// it; otherwise substring or parseDouble throws, and the thresholds that follow stay
			// unchanged.
			aValue = aValue.substring(0, aValue.indexOf("%"));
			aNewValue = Double.parseDouble(aValue);
			this.setRTFTLower(aNewValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			aValue = aValue.substring(0, aValue.indexOf("%"));
			aNewValue = Double.parseDouble(aValue);
			this.setRTFTUpper(aNewValue);

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			aValue = aValue.substring(0, aValue.indexOf("%"));
			aNewValue = Double.parseDouble(aValue);
			this.setMonotonicLower(aNewValue);

			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			aValue = aValue.substring(0, aValue.indexOf("%"));
			aNewValue = Double.parseDouble(aValue);
			this.setMonotonicUpper(aNewValue);

			try {
				// Consumes the blank line written after the Monotonic Upper value.
				aReader.readLine();
			} catch (IOException e) {
			}
		}
		

	}
	
	public void saveToStream(DataOutputStream aStream) {
		StringBuffer stateInfo = new StringBuffer();

		// The speed blocks are written straight to the stream before the threshold section, which
		// is built in a buffer and written last; this gives the order recallFromReader expects.
		LSSpeedConfig.saveToStream(aStream);
        FSSpeedConfig.saveToStream(aStream);
        HSSpeedConfig.saveToStream(aStream);

		stateInfo.append("[SICConfigurationData]").append("\r\n");
		// append(double) writes Java's decimal form, so 10.0 is saved as "RTFTLower=10.0%".
		stateInfo.append("RTFTLower=").append(this.getRTFTLower()).append("%").append("\r\n");

		stateInfo.append("RTFTUpper=").append(this.getRTFTUpper()).append("%").append("\r\n");

		stateInfo.append("Monotonic Lower=").append(this.getMonotonicLower()).append("%").append("\r\n");

		stateInfo.append("Monotonic Upper=").append(this.getMonotonicUpper()).append("%").append("\r\n").append("\r\n");

		try {
			aStream.writeBytes(stateInfo.toString());
		} catch (IOException e) {
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}
	public String getCurrentSpeed() {
		return currentSpeed;
	}

	/**
	 * Any value other than "Low Speed" or "High Speed" selects full speed, so an unknown name
	 * falls back to full speed; a null name throws at equals. After repointing, every mirror, tier
	 * included, is refreshed from the newly current object, and an event fires for each one.
	 */
	public void setCurrentSpeed(String newCurrentSpeed) {
		currentSpeed = newCurrentSpeed;

        if (currentSpeed.equals("Low Speed")) {
            currentSpeedConfigObject = LSSpeedConfig;
        } else if (currentSpeed.equals("High Speed")) {
            currentSpeedConfigObject = HSSpeedConfig;
        } else {
            currentSpeedConfigObject = FSSpeedConfig;
        }
        
        setTestPoint();
        setTier();
        setStream();
        setFileName();
        setSourceType();
        setDPlusSource();
        setDMinusSource();
        setQualifySource();
        setDifferentialSource();
      
	}
	
    /**
     * Each no-argument setter copies one value from currentSpeedConfigObject into its mirror and
     * fires the event with a null old value instead of the previous mirror value.
     */
    private void setTestPoint() {
        testPoint = currentSpeedConfigObject.getTestPoint();
        firePropertyChange("TestPoint", null, testPoint);
    }
    
    /**
     * Unlike the other refresh methods, this one is public.
     */
    public void setFileName() {
        filename = currentSpeedConfigObject.getTSVfileName();
        firePropertyChange("FileName", null, filename);
    }
	
    public String getTier() {
        return tier;
    }
	

    private void setStream() {
        stream = currentSpeedConfigObject.getStream();
                firePropertyChange("Stream", null, stream);
    }
    
    private void setTier() {
        tier = currentSpeedConfigObject.getTier();
        firePropertyChange("Tier", null, tier);
    }

    /**
     * Handles a null current speed object: the tier is then kept only in the mirror and reported
     * with a null old value.
     */
    public void setTier(String newTier) {
        String oldValue, newValue;
        if (currentSpeedConfigObject != null) {
            oldValue = currentSpeedConfigObject.getTier();
            currentSpeedConfigObject.setTier(newTier);
            newValue = currentSpeedConfigObject.getTier();
            tier = newValue;
        } else {
            oldValue = null;
            tier = newTier;
            newValue = newTier;
        }
        firePropertyChange("Tier", oldValue, newValue);
     }
    
    private void setDifferentialSource() {
    	diffSource = currentSpeedConfigObject.getDiffSource();
        firePropertyChange("DifferentialSource", null, diffSource);
    }

    
    private void setDMinusSource() {
   	 	dMinusSource = currentSpeedConfigObject.getDMinusSource();
        firePropertyChange("DMinusSource", null, dMinusSource);
    }

    
    private void setDPlusSource() {
    	dPlusSource = currentSpeedConfigObject.getDPlusSource();
        firePropertyChange("DPlusSource", null, dPlusSource);
    }

    private void setQualifySource() {
    	qualifySource = currentSpeedConfigObject.getQualifySource();
        firePropertyChange("QualifySource", null, qualifySource);
    }

    private void setSourceType() {
    	sourceType = currentSpeedConfigObject.getSourceType();
        firePropertyChange("SourceType", null, sourceType);
    }

}
