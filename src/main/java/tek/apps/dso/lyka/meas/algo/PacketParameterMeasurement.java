/*
 * Runs the packet parameter checks (EOP width, inter-packet gap and sync pattern) on the
 * per-region bit counts from PIMDataInitilisation. execute loads the fractional and rounded
 * bits-per-region arrays and the DUT and test-type strings. findEOP then records up to three EOP
 * region indices, findInterPacketGap checks the EOP count and sums the gap, and findSyncBits scans
 * for the sync run. These steps share their indices and statuses through fields, and findSyncBits
 * relies on packetNumberToFindSync as set by findInterPacketGap. calculateStatistics then fills
 * packetParamResults with the results the chosen test type reports. The value -1080 marks an EOP
 * index not yet found.
 */
package tek.apps.dso.lyka.meas.algo;

import java.util.Vector;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.interfaces.PacketParameterInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.pim.PIMDataInitilisation;
import tek.apps.dso.lyka.pim.PacketIdentificationModule;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

/**
 *The class which contains all the Packet parameter test implementation.
 */
public class PacketParameterMeasurement extends NonGraphicalAlgorithm implements PacketParameterInterface{
	
	/**
	 * PacketIdentificationModule Reference.
	 */
	private PIMToAlgoInterface pim = null;
	/**
	 * PIMDataInitilisation Reference.
	 */
	protected PIMDataInitilisation pimInit = null;
	/**
	 * Rounded number of bits per region.
	 */
	private int[] numOfBitsPerRegion = null;
	/**
	 * Status of test
	 */
	private boolean statusPass = true;
	/**
	 * Number of Bits
	 */
	private int addBits = 0;
	/**
	 * Status of Sync test on Packet1
	 */
	private String syncStatus = "Fail";
	/**
	 * Status of Sync test on Packet2
	 */
	private String syncStatus0 = "Fail";
	/**
	 * Status of EOP test
	 */
	private String eopStatus = "Fail";
	/**
	 * Status of inter Packet Gap test.
	 */
	private String interPacketStatus = "Fail";
	/**
	 * EOP width
	 */
	private double eopWidth = 0.0;
	/**
	 * Inter packet gap
	 */
	private int interPacketGap = 0;
	/**
	 * Number of bits per region
	 */
	private double[] bitsPerRegion = null;
	/**
	 * EOPWidthMeasurement Reference.
	 */
	EOPWidthMeasurement eopMeas = null;
	/**
	 * Host Test Type
	 */
	String hostTestType = null;
	/**
	 * Device test type.
	 */
	String deviceTestType = null;
	/**
	 * DUT type, Host or Device.
	 */
	String dutType = null;
	/**
	 * EOP index on first packet.
	 */
	private int eopIndexFirstPacket = -1080; 
    /**
     * EOP index second packet.
     */
	private int eopIndexSecondPacket = -1080;
    /**
     * EOP index third packet.
     */
	private int eopIndexThirdPacket = -1080;
	/**
	 * Packet to find sync Packet to be selected to find the sync pattern in 
	 * packet parameter test.
	 */
	private int packetNumberToFindSync = -1;
	/**
	 * Index for Eop width. Index is selected of which packet the EOP width value taken 
     * for packet parameter test.
	 */
	private int eopWidthIndex = 0;
	/**
	 * Sync Statistics.
	 */
	private Statistics syncStat;
	/**
	 * EOP statistics.
	 */
	private Statistics eopStat; 
	/**
	 * Inter-Packet-Gap statistics
	 */
	private Statistics interStat;
	/**
	 * Number of EOP
	 */
	private int numberOfEOP = 0;
	/**
	 * Default Constructor.
	 */
	public PacketParameterMeasurement(){
		this.setName("Packet Parameter Test");
		statistics = new Statistics();
	    statistics.setMeasName(this.getName());
	    // The same three result objects are reused on every run; calculateStatistics only updates
	    // them and adds them to a new vector.
	    syncStat = new Statistics();
		eopStat = new Statistics();
		interStat = new Statistics();
		packetParamResults = new Vector<Statistics>();
	}
	/**
	 * Resets all the values.
	 */
	public void resetAll() {
		// The statuses return to "Fail" and the EOP indices to -1080, so the next run passes a
		// check only if that check succeeds again. packetParamResults is rebuilt by
		// calculateStatistics.
		addBits = 0;
		statusPass = true;
		eopIndexFirstPacket = -1080; 
		eopIndexSecondPacket = -1080;
		eopIndexThirdPacket = -1080;
		packetNumberToFindSync = -1; 
		syncStatus = "Fail";
		syncStatus0 = "Fail";
		eopStatus = "Fail";
		interPacketStatus = "Fail";
		packetParamResults = null;
		numberOfEOP = 0;
		eopWidth = 0.0;
		interPacketGap = 0;
		eopWidthIndex = 0;
	}

	/**
	 * Finds the Inter Packet Gap between the packets.
	 * @throws LykaException - If no EOP was found or the number of EOPs
	 * does not match the selected test type.
	 */
	private void findInterPacketGap() throws LykaException{
		// The required EOP counts are 3 for Host EL_21,EL_23,EL_25, 3 for Host EL_22, 1 for any
		// other Host test, 3 for Device EL_21,EL_22,EL_25, and 2 for any other Device test. A
		// mismatch, or no EOP at all, reports error 201 and throws, so execute stops before the
		// sync search and the statistics.
		int startIndex = 0;
		int stopIndex = 0;
		int interpacketmin = 0;
		int interpacketmax = 0;
		packetNumberToFindSync = -1;
		if(eopIndexFirstPacket == -1080){
			ErrorNotifier.getNotifier().reportError(201);
			throw new LykaException();
		}	
		if(dutType.equals("Host")){
			if(hostTestType.equals("Host PP EL_21,EL_23,EL_25")){
				interpacketmin =88;
				interpacketmax =192;
				if(numberOfEOP != 3){
					ErrorNotifier.getNotifier().reportError(201);
					throw new LykaException();
				}	
			}
			else if(hostTestType.equals("Host PP EL_22")){
				interpacketmin =88;
				interpacketmax =192;
				if(numberOfEOP != 3){
					ErrorNotifier.getNotifier().reportError(201);
					throw new LykaException();
				}	
			}
			else{
				if(numberOfEOP != 1){
				ErrorNotifier.getNotifier().reportError(201);
				throw new LykaException();
				}	
			}
		}
		else{
			if(deviceTestType.equals("Device PP EL_21,EL_22,EL_25")){
				interpacketmin = 8;
				interpacketmax = 192;
				if(numberOfEOP != 3){
					ErrorNotifier.getNotifier().reportError(201);
					throw new LykaException();
				}	
			}
			else{
				interpacketmin = 8;
				interpacketmax = 192;	
				if(numberOfEOP != 2){
					ErrorNotifier.getNotifier().reportError(201);
					throw new LykaException();
				}	
			}
		}
     
		// For these tests the gap is read after the first EOP, and the sync search covers packet
		// 2. Device PP EL_22 takes this branch but was checked above against a count of 2.
		if((dutType.equals("Host") &&
				hostTestType.equals("Host PP EL_21,EL_23,EL_25")) ||
						(dutType.equals("Device") && 
								deviceTestType.equals("Device PP EL_22"))){
			startIndex = eopIndexFirstPacket;
			stopIndex = eopIndexFirstPacket + 2;
			packetNumberToFindSync = 2;
		}
		else if((dutType.equals("Host") && hostTestType.equals("Host PP EL_22")) || 
				(dutType.equals("Device") && deviceTestType.equals("Device PP EL_21,EL_22,EL_25"))){
			startIndex = eopIndexSecondPacket;
			stopIndex = eopIndexSecondPacket + 2;
			if(dutType.equals("Device") &&
					deviceTestType.equals("Device PP EL_21,EL_22,EL_25")){
				packetNumberToFindSync = 3;}
			else
				packetNumberToFindSync = -1;
		}
		else if(hostTestType.equals("Host PP EL_55")){
			startIndex = -1 ;
			stopIndex  = -1;
			packetNumberToFindSync = -1; 
		}
		
		// The sum covers the EOP region and the one after it, and adds onto a field that only
		// resetAll sets back to zero. For example, an EOP of 8 rounded bits followed by an idle
		// region of 100 gives 108, which lies within 88 to 192 and passes.
		for(int i = startIndex; i < stopIndex; i++){
			interPacketGap = interPacketGap + numOfBitsPerRegion[i];
		}
		
		if((interpacketmin <= interPacketGap) && (interpacketmax >= interPacketGap)){
			
		interPacketStatus = "Pass";
		}

	}
	
	/**
	 * Returns the statistics.
	 * @return - Returns the statistics for the measurement.
	 */
	public Statistics getStatistics(){
		return statistics;
	}
	/**
	 * Calculates the Statistics After Completion of Algorithm.
	 * And Store it for display
	 */
	private void calculateStatistics(){
		// Each branch reports only the results that apply to the test type, in the order sync, EOP
		// and gap, with the range limits for that type written into the remarks.
		packetParamResults =  new Vector<Statistics>(3);
		String syncString = null;
		String eopTime = null;
		String eopValue = null;
		LykaNumberFormatter formatter = null;
		if(dutType.equals("Host")){
			if(hostTestType.equals("Host PP EL_21,EL_23,EL_25"))
			{
				syncStat.setPassFailStatistics(syncStatus);
                syncString = ("Sync Packet Parameter Test: "+syncStatus+"\n");
                syncString = syncString + ("Sync range USB Spec: 32");
				syncStat.setRemarks(syncString);
				eopStat.setPassFailStatistics(eopStatus);
				formatter = new LykaNumberFormatter(8);
				// The time is the fractional bit count divided by 4.8E08; for example, 8 bits
				// gives about 1.6667E-8 s. The region used is the one chosen by eopWidthIndex at
				// the end of execute.
				formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]/4.8E08));
				eopTime = formatter.stringForValue();
				formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]));
				eopValue = formatter.stringForValue();
				eopStat.setUserRemarks(("EOP Width in time: "+eopTime+"S"));
				eopStat.setRemarks(("EOP Packet Parameter Test: "+eopStatus+"\n")+("EOP Width in bits: "+eopValue+"\n")
								   +("USB Spec : "+7.0+" to  "+ 9.0+"\n"));
				interStat.setPassFailStatistics(interPacketStatus);
				interStat.setRemarks(("Inter-Packet Gap Packet Parameter Test: "
						               +interPacketStatus+"\n")+
						              ("Inter-Packet Gap in bits: "+interPacketGap+"\n")+
						              ("USB Spec : "+88+" to  "+ 192+"\n"));
				packetParamResults.add(syncStat);
				packetParamResults.add(eopStat);
				packetParamResults.add(interStat);
			}
			else if(hostTestType.equals("Host PP EL_22")){
				interStat.setPassFailStatistics(interPacketStatus);
				interStat.setRemarks(("Inter-Packet Gap Packet Parameter Test: "+
						   interPacketStatus+"\n")+("Inter-Packet Gap in bits: "+interPacketGap+"\n")+" USB Spec : "
						   +88+" to  "+ 192+"\n");
				packetParamResults.add(interStat);
			}
			else{
				
				eopStat.setPassFailStatistics(eopStatus);
				formatter = new LykaNumberFormatter(8);
				formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]/4.8E08));
				eopTime = formatter.stringForValue();
				formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]));
				eopValue = formatter.stringForValue();
				eopStat.setRemarks(("EOP Packet Parameter Test: "+eopStatus+"\n")+("EOP Width in bits: "+eopValue+"\n")
						           +("USB Spec : "+39.5+" to  "+ 40.5+"\n"));
				eopStat.setUserRemarks(("EOP Width in time: "+eopTime+"S"));
				packetParamResults.add(eopStat);
			}
		}
		else{
			if(deviceTestType.equals("Device PP EL_21,EL_22,EL_25")){
			syncStat.setPassFailStatistics(syncStatus);
			syncString = ("Sync Packet Parameter Test: "+syncStatus+"\n");
			syncString = syncString + ("Sync range USB Spec: 32");
			syncStat.setRemarks(syncString);
			eopStat.setPassFailStatistics(eopStatus);
			formatter = new LykaNumberFormatter(8);
			formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]/4.8E08));
			eopTime = formatter.stringForValue();
			formatter.setValueToConvert((bitsPerRegion[eopWidthIndex]));
			eopValue = formatter.stringForValue();
			eopStat.setRemarks(("EOP Packet Parameter Test: "+eopStatus+"\n")+("EOP Width in bits: "+eopValue+"\n")+("USB Spec : "
							   +7.0+" to  "+9.0+"\n"));
			eopStat.setUserRemarks(("EOP Width in time: "+eopTime+"S"));
			interStat.setPassFailStatistics(interPacketStatus);
			interStat.setRemarks(("Inter-Packet Gap Packet Parameter Test: "+
					         interPacketStatus+"\n")+
					        ("Inter-Packet Gap in bits: "+interPacketGap+"\n")+
					        ("USB Spec : "+8+" to  "+192+"\n"));
	        packetParamResults.add(syncStat);
			packetParamResults.add(eopStat);
			packetParamResults.add(interStat);
			}
			else{
				interStat.setPassFailStatistics(interPacketStatus);
				interStat.setRemarks(("Inter-Packet Gap Packet Parameter Test: "+
						               interPacketStatus+"\n")+
						              ("Inter-Packet Gap in bits: "+interPacketGap+"\n")+
						              ("USB Spec : "+8+" to  "+192+"\n"));
				packetParamResults.add(interStat);
	 
			}
		}
	}
	

	/**
	 * Finds the EOP index on three packets.
	 */
	private void findEOP(){
		// Every region is scanned. Any region within the range sets eopStatus to Pass, but only
		// the first three matches are stored and counted, in order. Example: widths 31.9, 8.1,
		// 100.2 and 7.8 give a first EOP at 1, a second at 3, a count of 2 and an eopWidthIndex of
		// 3.
		double min = 0.0;
		double max = 0.0;
		if(dutType.equals("Host") &&
				hostTestType.equals("Host PP EL_55")){
			min = 39.5;
			max = 40.5;
			
		}
		else{
			min = 7.0;
			max = 9.0;		
		}
		for(int i = 0; i < bitsPerRegion.length; i++){
		
			if((min <= bitsPerRegion[i]) && (max >= bitsPerRegion[i])){
				eopStatus = "Pass";
				if(eopIndexFirstPacket == -1080){
					eopIndexFirstPacket = i;
					eopWidthIndex = i;
					numberOfEOP ++;
				}
				else if(eopIndexSecondPacket == -1080){
					eopIndexSecondPacket = i;
					eopWidthIndex = i;
					numberOfEOP ++;
				}
				else if(eopIndexThirdPacket == -1080){
					eopIndexThirdPacket = i;
					eopWidthIndex = i;
					numberOfEOP ++;
				}
			}
		}
		
	}

	/**
	 * Finds the Sync pattern on the packets.
	 */
	private void findSyncBits(){
		// A run of consecutive regions of rounded width 1 is counted, and any wider region
		// restarts the count. Once 30 have been counted, a following region of 2 or more bits ends
		// the pattern. For packet 3 that sets Pass at once. For packet 2 the first match only sets
		// syncStatus0 and the search restarts between the first and second EOPs, so a second match
		// is needed for Pass. With packetNumberToFindSync at -1 the range is empty and the status
		// stays Fail.
		int startIndex = -1;
		int stopIndex  = - 1; 
		if(packetNumberToFindSync == 2){
			startIndex = 0;
			stopIndex  = eopIndexFirstPacket;
		}
		else if(packetNumberToFindSync == 3){
			startIndex = eopIndexSecondPacket;
			stopIndex  = eopIndexThirdPacket;
		}
		for(int i = startIndex; i < stopIndex; i++){
			if(addBits == 30){
				// At a count of 30 the code looks one region ahead, so the scan reads index i+1.
				if(numOfBitsPerRegion[i + 1] >= 2){
					if(packetNumberToFindSync != 2){
						syncStatus = "Pass";
						return;
					}
					else{
						if(syncStatus0 == "Pass"){
							syncStatus = "Pass";
							return;
						}
						else{
							addBits = 0;
							syncStatus0 = "Pass";
							startIndex = eopIndexFirstPacket;
							stopIndex = eopIndexSecondPacket;
							// The loop's own increment follows, so scanning resumes one region
							// after the first EOP.
							i = startIndex;
						}
					}
				}	
				else if(numOfBitsPerRegion[i + 1] == 1){
					addBits ++;
					if(numOfBitsPerRegion[i + 1] >= 2){
						syncStatus = "Pass";
					}
				}
			}
			else{
				if(numOfBitsPerRegion[i] == 1)
					addBits ++;
				else if(numOfBitsPerRegion[i] >= 2)
					addBits = 0;
			}
		}

	}

	/**
	 * All the implementation for Packet parameter test.
	 */

	public void execute() throws LykaException{
		eopMeas = (EOPWidthMeasurement)LykaApp.getApplication().getAlgorithmForName("EOP Width");
		pim = PacketIdentificationModule.getPacketIdentificationModule();
		pimInit = PIMDataInitilisation.getPIMDataInitilisation();
		pimInit.getStartRegionIndex();
		// The rounded counts drive the gap sum and the sync search; the fractional counts drive
		// the EOP range test and the reported width.
		numOfBitsPerRegion = pimInit.getRoundedBitsPerRegion();
		bitsPerRegion = pimInit.getNumOfBitsPerRegion();
		dutType = LykaApp.getApplication().getPPConfigurationInterface().getDUTType();
		hostTestType = LykaApp.getApplication().getPPConfigurationInterface().getHostTestType();
		deviceTestType = LykaApp.getApplication().getPPConfigurationInterface().getDeviceTestType(); 
		findEOP();	 
		// If this throws, findSyncBits and calculateStatistics are skipped for this run.
		findInterPacketGap();
		findSyncBits();
		// This decides which packet's EOP width is reported: the second EOP for Host
		// EL_21,EL_23,EL_25, the first for Host EL_55, and the third for Device EL_21,EL_22,EL_25.
		// Other types keep the last index stored by findEOP.
		if(dutType.equals("Host")){
			if(hostTestType.equals("Host PP EL_21,EL_23,EL_25")){

				eopWidthIndex = eopIndexSecondPacket;
			}
			else if(hostTestType.equals("Host PP EL_55")){
				eopWidthIndex = eopIndexFirstPacket;
			}
		}else{
			if(deviceTestType.equals("Device PP EL_21,EL_22,EL_25")){
			eopWidthIndex = eopIndexThirdPacket;
			}
		}
    calculateStatistics();
	}
	


}
