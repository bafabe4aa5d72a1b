/*
 * Reads a tab-separated waveform file and turns it into scaled short-sample waveforms: one
 * differential trace, or D+, D− and their difference when the rows carry two value columns.
 * doConversion opens the file, and convert reads it twice. The first pass finds the column count,
 * the polarity, the time step and the min/max of each signal. The file is then reopened, and the
 * second pass stores each value as a short that spans MAX_DLS codes. The waveforms are kept in
 * fields and read back through the getters after doConversion returns.
 */
package tek.apps.dso.lyka.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;

public class TsvWfmConverter {

    /**
     * Shared by openFiles, convert and closeAll; convert replaces it midway by reopening the file.
     */
    BufferedReader csvReader; // All CSV file reading apparatus
    String TSVFilename; // CSV filename

    private StaticAllocatedShortWaveform DPlus;
    private StaticAllocatedShortWaveform DMinus;
    private StaticAllocatedShortWaveform Diff;

    private short[] dataDPlus;
    private short[] dataDMinus;
    private short[] dataDiff;
    
    /**
     * Set from the first data row: 1 for time plus one value column, 2 for time plus two value
     * columns.
     */
    private int noOfWaveforms = 1;	// Max two
    
    private double minDPlus = 0;
    private double minDMinus = 0;
    private double maxDPlus = 0;
    private double maxDMinus = 0;
    private double maxDiff = 0;
    private double minDiff = 0;
    
    /**
     * Taken as the time difference between the first two data rows and used as the horizontal
     * scale for every sample.
     */
    private double timeResolution = 0;
    private double time1 = 0;
    private double time2 = 0;
    /**
     * Full span of sample codes, so scaled values land roughly in -19200..19200 around the centre
     * of each signal's range.
     */
    final int MAX_DLS = 38400;

    /**
	 * @return dPlus
	 */
	public StaticAllocatedShortWaveform getDPlus() {
		// Stays null unless a two-column file has been converted.
		return DPlus;
	}


	/**
	 * @return dMinus
	 */
	public StaticAllocatedShortWaveform getDMinus() {
		return DMinus;
	}

	public TsvWfmConverter() {
        // Default input path, used until setTSVFilename replaces it.
        TSVFilename = new String("c:\\test\\fs2.tsv");
    }

    private void closeAll() throws IOException {
        csvReader.close();
    }

    /**
     * Rows before the first data row are skipped when they start with "%", and both passes stop at
     * the first later row without a tab. Each pass must parse the rows identically, so that the
     * second pass fills exactly count samples.
     */
    private void convert() throws LykaException,
            StringIndexOutOfBoundsException, InvalidTSVWaveformFormatException, IOException {

    	boolean initialState = true;
    	boolean isDPlusFirst = true;
        int count = 0;
        
        double tempDiffScale = 0;
        double tempDPlusScale = 0;  	// Intended for SIC only
        double tempDMinusScale = 0;		// Intended for SIC only
        double tempDiffOffset = 0;
        double tempDPlusOffset = 0;  	// Intended for SIC only
        double tempDMinusOffset = 0;	// Intended for SIC only
        
        int timeEndLocation = 0;
        int oneWaveEndLocation = 0;
        
        String signalSpeed = LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed();

        String oneLine; // Place holder for CSV file each line

        //First Pass to find the min max values
        while((oneLine = csvReader.readLine())!=null) {
        	oneLine.trim();
        	if(oneLine.startsWith("%")) {
        		continue;
        	} else {
        		
        		// The time column ends at the first tab; a data row with no tab is rejected as a
        		// format error.
        		timeEndLocation = oneLine.indexOf('	');
        		if(-1 == timeEndLocation) {
        			throw new InvalidTSVWaveformFormatException();
        		}
        		oneWaveEndLocation = oneLine.indexOf('	', timeEndLocation+1);
        		if(-1 == oneWaveEndLocation) {
        			noOfWaveforms = 1;
        			
        			// One value column is allowed for SIC only at High Speed.
        			if( (LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC")) && (!signalSpeed.equals("High Speed")) )
        				throw new InvalidTSVWaveformFormatException();
        			
        			// Set the Source type in case of SIC to differential
        			if( LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC"))
        				LykaApp.getApplication().getSICConfigurationInterface().setFileSourceType("Differential");
        		
        			time1 = Double.parseDouble(oneLine.substring(0,timeEndLocation));
        			maxDiff = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneLine.length()));
        			minDiff = maxDiff;
        		} else {
        			// Two value columns are allowed only for SIC measurements that are not High
        			// Speed.
        			noOfWaveforms = 2;
        			// We have got potential of SIC Waveform
        			if( !LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC"))
        				throw new InvalidTSVWaveformFormatException();
        			if(signalSpeed.equals("High Speed"))
        				throw new InvalidTSVWaveformFormatException();
        				
        			// Set the Source type in case of SIC to Single Ended
        			if( LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC"))
        				LykaApp.getApplication().getSICConfigurationInterface().setFileSourceType("Single Ended");
        			

        			// Determine which waveform is DPlus and Dminus
        			double firstDPlus = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneWaveEndLocation));
        			double firstDMinus = Double.parseDouble(oneLine.substring(oneWaveEndLocation+1,oneLine.length()));
        			
        			// Polarity is decided from the first row alone. At Full Speed, D+ is expected
        			// above D−, and at Low Speed below it. If not, isDPlusFirst becomes false, and
        			// every later row reads the second column as D+.
        			if(signalSpeed.equals("Full Speed") || signalSpeed.equals("High Speed")) {
        				if(firstDPlus <= firstDMinus) {
        					// Reverse Polarity
        					isDPlusFirst = false;
        					double temp = firstDPlus;
        					firstDPlus = firstDMinus;
        					firstDMinus = temp;
        				}
        			} else if(signalSpeed.equals("Low Speed")) {
        				if(firstDPlus >= firstDMinus) {
        					// Reverse Polarity
        					isDPlusFirst = false;
        					double temp = firstDPlus;
        					firstDPlus = firstDMinus;
        					firstDMinus = temp;
        				}
        			}

        			time1 = Double.parseDouble(oneLine.substring(0,timeEndLocation));
        			maxDPlus = firstDPlus;
        			minDPlus = firstDPlus;
        			maxDMinus = firstDMinus;
        			minDMinus = firstDMinus;
        			// Min and max start from the first row, so later rows only need to widen the
        			// range.
        			maxDiff = firstDPlus- firstDMinus;
        			minDiff = firstDPlus- firstDMinus;
        		}
    			// The first data row is counted here, and the loop ends so that the next read
    			// returns the second data row.
    			count++;
    			break;
        	}
        }
        		
        // The second data row supplies the time step. If it is missing, timeResolution stays 0.
        oneLine = csvReader.readLine();
        if(oneLine != null && !oneLine.equals("\n")) {
        	timeEndLocation = oneLine.indexOf('	');
        	time2 = Double.parseDouble(oneLine.substring(0,timeEndLocation));
            timeResolution = time2 - time1 ;
        }
        // This loop starts on the already-read second data row, so that row is both the time
        // reference and a sample.
        while (oneLine != null) { // Some feedback from reader
        	timeEndLocation = oneLine.indexOf('	');
        	if(-1 == timeEndLocation) {
        		break;
        	}
        	
        	count++;
        	
        	if(noOfWaveforms == 1) {
                double tempDiff = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneLine.length()));
                if(tempDiff > maxDiff) maxDiff = tempDiff;
                if(tempDiff < minDiff) minDiff = tempDiff;
        	} else if(noOfWaveforms == 2) {
        		oneWaveEndLocation = oneLine.indexOf('	', timeEndLocation+1);
        		double tempDPlus = 0.0;
        		double tempDMinus = 0.0;
        		if(isDPlusFirst) {
        			tempDPlus = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneWaveEndLocation));
        			tempDMinus = Double.parseDouble(oneLine.substring(oneWaveEndLocation+1,oneLine.length()));
        		} else {
        			tempDMinus = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneWaveEndLocation));
        			tempDPlus = Double.parseDouble(oneLine.substring(oneWaveEndLocation+1,oneLine.length()));
        		}
        		
     
                double tempDiff = tempDPlus - tempDMinus;
                if(tempDPlus > maxDPlus) maxDPlus = tempDPlus;
                if(tempDPlus < minDPlus) minDPlus = tempDPlus;
                if(tempDMinus > maxDMinus) maxDMinus = tempDMinus;
                if(tempDMinus < minDMinus) minDMinus = tempDMinus;
                if(tempDiff < minDiff) minDiff = tempDiff;
                if(tempDiff > maxDiff) maxDiff = tempDiff;
        	}
        	
            // Read one line at a time
            oneLine = csvReader.readLine();
        }
        if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC")) {      	
	        // For SIC, more than 50000 data rows raises error 104 and aborts before any waveform
	        // is built.
	        if(count > 50000) {
	        	ErrorNotifier.getNotifier().reportError(104);
	        	throw new LykaException();
	        }
        }
        
        // BufferedReader cannot rewind here, so the file is closed and opened again to read from
        // the top.
        closeAll();
        openFiles();
        
        ///////////////////////////
        // Waveform creation
        ///////////////////////////
        Diff = new StaticAllocatedShortWaveform(count);
        dataDiff = Diff.getData();
        Diff.setHorizontalScale(timeResolution);
    	Diff.setHorizontalOffset(-time1);
    	// The offset centres the range on zero. For example, min -0.4 and max 0.4 give offset 0
    	// and vertical scale 0.8/38400.
    	Diff.setVerticalScale((maxDiff - minDiff) / MAX_DLS);
    	Diff.setVerticalOffset(-(maxDiff + minDiff) / 2);
    	
    	// This is the inverse of the vertical scale, used when converting values to codes; with
    	// the example range it is 38400/0.8 = 48000.
    	tempDiffScale = MAX_DLS / (maxDiff - minDiff);
    	tempDiffOffset = Diff.getVerticalOffset();
    	
    	
        if(noOfWaveforms == 2) {
	        DPlus = new StaticAllocatedShortWaveform(count);
	        DMinus = new StaticAllocatedShortWaveform(count);
	        
	        dataDPlus = DPlus.getData();
	        dataDMinus = DMinus.getData();
	        
	        DPlus.setHorizontalScale(timeResolution);
	    	DPlus.setHorizontalOffset(-time1);
	    	DMinus.setHorizontalScale(timeResolution);
	    	DMinus.setHorizontalOffset(-time1);
	    	
	    	DPlus.setVerticalOffset(-(maxDPlus + minDPlus) / 2);
	    	DMinus.setVerticalOffset(-(maxDMinus + minDMinus) / 2);
	    	DPlus.setVerticalScale((maxDPlus - minDPlus)/MAX_DLS);
	    	DMinus.setVerticalScale((maxDMinus - minDMinus)/MAX_DLS);
	    	
	    	tempDPlusScale = MAX_DLS / (maxDPlus - minDPlus);
	    	tempDMinusScale = MAX_DLS / (maxDMinus - minDMinus);
	    	
	    	tempDPlusOffset = DPlus.getVerticalOffset();
	    	tempDMinusOffset = DMinus.getVerticalOffset();
	    	
        }
               
        // Read the CSV file for the second time to actually create the Dplus and DMinus WFMs
        count = 0;
        // This skips the same leading "%" rows as the first pass, and leaves oneLine on the first
        // data row.
        while((oneLine = csvReader.readLine())!=null) {
        	oneLine.trim();
        	if(!(oneLine.startsWith("%"))) {
        		break;
        	}
        }
        while (oneLine != null) { // Some feedback from reader
        	timeEndLocation = oneLine.indexOf('	');
        	if(-1 == timeEndLocation) {
        		break;
        	}
        	 
        	if(noOfWaveforms == 1) {
        		double tempDiff = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneLine.length()));
                // A value is shifted by the offset, multiplied by the scale and truncated to
                // short. With the example above, 0.4 becomes 19200 and -0.4 becomes -19200.
                dataDiff[count++] = Double.valueOf((((double)tempDiff + tempDiffOffset))*tempDiffScale).shortValue();
        	} else if(noOfWaveforms == 2) {
	        	oneWaveEndLocation = oneLine.indexOf('	', timeEndLocation+1);
	        	double tempDPlus = 0.0;
        		double tempDMinus = 0.0;
        		if(isDPlusFirst) {
        			tempDPlus = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneWaveEndLocation));
        			tempDMinus = Double.parseDouble(oneLine.substring(oneWaveEndLocation+1,oneLine.length()));
        		} else {
        			tempDMinus = Double.parseDouble(oneLine.substring(timeEndLocation+1,oneWaveEndLocation));
        			tempDPlus = Double.parseDouble(oneLine.substring(oneWaveEndLocation+1,oneLine.length()));
        		}
                double tempDiff = tempDPlus - tempDMinus;
                
                // Each signal uses its own offset and scale, so the D+, D− and Diff codes for the
                // same row differ even when the values agree.
                dataDPlus[count] = Double.valueOf((((double)tempDPlus + tempDPlusOffset))*tempDPlusScale).shortValue();
                dataDMinus[count] = Double.valueOf((((double)tempDMinus + tempDMinusOffset))*tempDMinusScale).shortValue();
                dataDiff[count++] = Double.valueOf((((double)tempDiff + tempDiffOffset))*tempDiffScale).shortValue();
                
        	}
            // Read one line at a time
            oneLine = csvReader.readLine();
        }
    }

    /**
     * Call this before any getter; the waveforms are rebuilt from the current filename on each
     * call.
     */
    public void doConversion() throws LykaException, InvalidTSVWaveformFormatException, IOException {
        openFiles();
        convert();
        closeAll();
    }

	public StaticAllocatedShortWaveform getDifferential() {
		return Diff;
	}

	public String getTSVFilename() {
		return TSVFilename;
	}

	public static void main(String[] args) throws StringIndexOutOfBoundsException, InvalidTSVWaveformFormatException, IOException {
		TsvWfmConverter myConverter = new TsvWfmConverter();
        
        // Only prints when DPlus is non-null, which requires a prior two-column conversion on this
        // instance.
        myConverter.testWaveformImport();
        
    }
    
	private void openFiles() throws IOException {
		// Used both before the first pass and again between passes to restart reading at the
		// file's beginning.
		csvReader = new BufferedReader(new FileReader(TSVFilename));
	}

	public void setTSVFileName() {	}

	public void setTSVFilename(String filename) {
		TSVFilename = filename;
	}

	/**
	 * Converts the first 200 samples back to values with code × verticalScale − verticalOffset,
	 * the inverse of the conversion in convert. For example, 19200 × 0.8/38400 − 0 gives 0.4.
	 */
	private void testWaveformImport() {
		
		// Test
        if(DPlus != null) {
	        for(int i=0;i<200;i++) {
	        	// It assumes each waveform holds at least 200 samples.
	        	System.out.print(DPlus.getData()[i]  *(DPlus.getVerticalScale())-(DPlus.getVerticalOffset()));
	        	System.out.print("\t");
	        	System.out.print(DMinus.getData()[i]  *(DMinus.getVerticalScale())-(DMinus.getVerticalOffset()));
	        	System.out.print("\t");
	        	System.out.println(Diff.getData()[i]  *(Diff.getVerticalScale())-(Diff.getVerticalOffset()));
	        	
	        }
        }
        
	}
}
