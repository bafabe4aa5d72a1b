package tek.apps.dso.lyka.pim;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.interfaces.PIMToSequencerInterface;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

public class PacketIdentificationModule implements PIMToSequencerInterface,
		PIMToAlgoInterface, PIMConstants {

	private static PacketIdentificationModule fieldPIM = null;

	protected PIMDataInitilisation pimInit = null;

	private String signalType = null;

	public double horizontalOffset;

	public double horizontalScale;

	private int startEOP = 0;

	private int stopEOP = 0;

	// maps DataStateSymbols to PacketSymbols
	private char[] mapToPacketSymbol = { '0', 'J', 'K', 'S', 'E', 'I' };

	public int startIndexArrayLength = 0;

	private int packetLength = 0;

	private int eOPOnStartIndexArray = 0;

	private PacketIdentificationModule() {

		pimInit = PIMDataInitilisation.getPIMDataInitilisation();

	}

	/**
	 * Fills the start index array with the indices where the data state
	 * changes
	 */
	public void findStartIndexes() throws LykaException
	{
		int startIndex = 0, dataIndex = 1, startIndexArrayLength = 0;

		startIndexArrayLength = pimInit.getDifferentialSignal().getLength();

		byte[] dataStatesSymbols = pimInit.getDataStateSymbols();

		int[] startRegionIndices = pimInit.getStartRegionIndex();

		// assumes that the first state is always the start of the first packet
		pimInit.getStartRegionIndex()[startIndex++] = 0;

		// Stops at length - 2, so the last two samples never start a region.
		for (; dataIndex < startIndexArrayLength - 2; dataIndex++) {
			// DataState of 0 will never be generated
			if (dataStatesSymbols[dataIndex] != dataStatesSymbols[dataIndex + 1]) {
				startRegionIndices[startIndex++] = dataIndex + 1;
			}
		}

		// The local variable shadows the field, so the count is stored through the setter.
		setStartIndexArrayLength(startIndex); // after the loop the counter
		// contains number of patterns
		// in a packet for DataStates
	}

	public double getHorizontalScale() {
		return horizontalScale;
	}

	public double[] getNumOfBitsPerRegion() {
		return pimInit.getNumOfBitsPerRegion();
	}

	/**
	 * Lazily created single instance, without any synchronisation.
	 */
	public static PacketIdentificationModule getPacketIdentificationModule() {

		if (fieldPIM == null)
			fieldPIM = new PacketIdentificationModule();
		return fieldPIM;

	}

	public int getStartEOP() {
		return startEOP;
	}

	public int getStopEOP() {
		return stopEOP;
	}

	/**
	 * Marks the EOP regions and the idle region following the last EOP
	 */
	public void identfyEOPAndIdle() throws LykaException
	{
		double[] numBitsPerRegion = pimInit.getNumOfBitsPerRegion();

		int[] startIndexArray = pimInit.getStartRegionIndex();

		byte[] dataStateSymbol = pimInit.getDataStateSymbols();

		boolean flag = false;

		// loop to find the EOP's
		/**********************************************************************/

		int startIndexArrayLength = getStartIndexArrayLength();

		boolean isIdlePresent = false;

		int lastEOP = 0;

		if (false == signalType.equals("High Speed")) {

			pimInit.getDPlusSignal().getData();

			pimInit.getDMinusSignal().getData();

			for (int i = 0; i < startIndexArrayLength - 1; i++) {

				// Low and full speed accept an EOP region with bit counts inclusive of the limits
				// and only the EOP type; high speed uses strict limits and also accepts the second
				// EOP type.
				if (numBitsPerRegion[i] >= pimInit.getMinEOP()
						&& numBitsPerRegion[i] <= pimInit.getMaxEOP()
						&& dataStateSymbol[startIndexArray[i]] == pimInit
								.getEOPType()) {

					setStartEOP(startIndexArray[i]);

					// Reads region i + 1, which is why the loop stops one short of the region
					// count.
					setStopEOP(startIndexArray[i + 1] - 1);

					// Marking the region start as 4 maps it to 'E' in the packet buffer; only the
					// region's first sample is changed.
					dataStateSymbol[startIndexArray[i]] = 4;// setting the status to 4

					lastEOP = i;
					setEOPOnStartIndexArray(i);

				}
			}

			// lastEOP also stays 0 when the only EOP is region 0, so no idle is marked in that
			// case.
			if (lastEOP != 0) {

				// The region after the last EOP becomes idle (5, mapped to 'I') only if it is J
				// for low and full speed or S for high speed.
				if (1 == dataStateSymbol[startIndexArray[lastEOP + 1]]) {
					dataStateSymbol[startIndexArray[lastEOP + 1]] = 5;// setting the status to 5
					isIdlePresent = true;
				}

			}

		}

		/** ***************************************************************** */
		else {

			for (int i = 0; i < startIndexArrayLength - 1; i++) {

				if (numBitsPerRegion[i] > pimInit.getMinEOP()
						&& numBitsPerRegion[i] < pimInit.getMaxEOP()
						&& ((dataStateSymbol[startIndexArray[i]] == pimInit
								.getEOPType()) || (dataStateSymbol[startIndexArray[i]] == pimInit
								.getEOPTypeOne()))) {

					setStartEOP(startIndexArray[i]);

					setStopEOP(startIndexArray[i + 1] - 1);

					dataStateSymbol[startIndexArray[i]] = 4;// setting the status to 4
					lastEOP = i;

					setEOPOnStartIndexArray(i);

				}
			}

			if (lastEOP != 0) {

				if (3 == dataStateSymbol[startIndexArray[lastEOP + 1]]) {

					dataStateSymbol[startIndexArray[lastEOP + 1]] = 5;
					isIdlePresent = true;

				}

			}
		}

		// Either bound being 0 is taken as no EOP found and gives a warning, not an exception.
		if ((getStartEOP() == 0) || (getStopEOP() == 0)) {

			ErrorNotifier.getNotifier().reportWarning(201);

		}
		return;
	}

	/**
	 * Identifies the sync pattern in the packet buffer, marks it with C and
	 * changes the preceding idle symbols to I
	 */
	public void identifySYNC() {

		String packet = new String(pimInit.getPacketBuffer(), 0,
				getPacketLength());
		String sync = pimInit.getSyncPattern();

		int start = 0, finish = 0, count = 0, counter = 1;
		int[] syncArray = new int[5];

		/**
		 * initilizing the syncarray with -1 helps to dicide the number of times
		 * sync pattern is repeated in the packet if array element is eqaul to
		 * -1 means the array is filled upto those repeatitions if not -1 means
		 * it has a valid index value
		 */
		for (int i = 0; i < 5; i++) {

			syncArray[i] = -1;
		}

		// only the first sync pattern is searched for
		do {
			// After a match finish holds the sync length, so start would advance past that match;
			// the loop breaks on both branches, so at most one sync index is stored and the -1
			// entries end the marking loop below.
			start += finish;

			finish = packet.indexOf(sync, start);
			counter++;

			if (finish >= 0) {

				syncArray[count++] = finish;

				finish = sync.length();

				break;
			} else {
				break;
			}

		} while (-1 != finish && counter < packet.length());

		/**
		 * loop to replace the sync pattern with C
		 */
		for (int i = 0; syncArray[i] != -1; i++) {

			pimInit.getPacketBuffer()[syncArray[i]] = 'C';

			/**
			 * inner loop to identify whether there should be some bit stuffing
			 * before sync pattern
			 */

			int index = syncArray[i];

			int start_counter = 0;

			int sumOfRoundedBits = 0;

			// Sums rounded bits region by region until the sum reaches the sync position, so
			// start_counter - 1 is the region holding or just before the sync; the sum must reach
			// index, or the region table is read past its filled length.
			while (start_counter == 0 || sumOfRoundedBits < index) {

				sumOfRoundedBits += pimInit.getRoundedBitsPerRegion()[start_counter++];

			}

			// With a sync at index 0 the loop still runs once, so region 0 is taken.
			int previousRegionIndex = pimInit.getStartRegionIndex()[start_counter - 1];

			if (false == signalType.equals("High Speed")) {
				// considering if the number of bits for previous region is >=
				// 8.5 bit stuffing can be there
				if (1 == pimInit.getDataStateSymbols()[previousRegionIndex]
						&& pimInit.getNumOfBitsPerRegion()[start_counter - 1] >= 8.5) {

					// setting the previous J's to I ( idle state)

					pimInit.getDataStateSymbols()[previousRegionIndex] = 5;

					int pos = syncArray[i] - 1;

					while (pos >= 0
							&& 'J' == pimInit.getPacketBuffer()[pos]) {
						// makes sure the J's before the sync become idle

						pimInit.getPacketBuffer()[pos] = 'I';

						pos--;

					}
				}

				/**
				 * checking for the previous j's (changing them to idle, in case
				 * of skewed signals). only for the first sync pattern
				 */
				if (i == 0 && 0 != syncArray[i]) {

					int index_sync = syncArray[i];

					while (index_sync > 0) {

						index_sync--;

						if ('J' == pimInit.getPacketBuffer()[index_sync]) {

							pimInit.getPacketBuffer()[index_sync] = 'I';
						}
					}
				}

			}

			else { // signal type is highspeed

				// considering if the number of bits for previous region is >
				// 8.5 bit stuffing can be there
				if (3 == pimInit.getDataStateSymbols()[previousRegionIndex]
						&& pimInit.getNumOfBitsPerRegion()[start_counter - 1] > 8.5) {

					// setting the previous S's to I ( idle state)

					pimInit.getDataStateSymbols()[previousRegionIndex] = 5;

					int pos = syncArray[i] - 1;

					while (pos >= 0
							&& 'S' == pimInit.getPacketBuffer()[pos]) {
						// makes sure previous packet symbols SSSS are treated
						// as idle

						pimInit.getPacketBuffer()[pos] = 'I';

						pos--;

					}
				}

				// checking for the previous S's (changing them to idle)
				if (i == 0 && 0 != syncArray[i]) {

					// checks the packetbuffer for the previous symbols
					// which come under skew, if it is symbol
					// corresponding to idle then that symbol is changed to
					// idle

					int index_sync = syncArray[i];

					while (index_sync > 0) {

						index_sync--;

						if ('S' == pimInit.getPacketBuffer()[index_sync]) {

							pimInit.getPacketBuffer()[index_sync] = 'I';
						}
					}
				}

			}// end of highspeed

		}// end of outer for loop for syncpattern

	}

	public double linearInterpolation(int index1, double voltage1, int index2,
			double voltage2, double baseVoltage) {

		double timeval1 = 0.0, timeval2 = 0.0, currentTimeVal = 0;

		timeval1 = index1 * getHorizontalScale() + getHorizontalOffset();
		timeval2 = index2 * getHorizontalScale() + getHorizontalOffset();

		double voltage = baseVoltage;

		// compute time corresponding to voltage 
		if( voltage1 == voltage)
			currentTimeVal = timeval1;
		else if( voltage2 == voltage )
			currentTimeVal = timeval2;
		else if( voltage1 != voltage2 )
			currentTimeVal = timeval1 
				+ ((Math.abs( voltage - voltage1 ) * ( timeval2 - timeval1 ) 
						/ (Math.abs( voltage2 - voltage1 ))));
		else 
			currentTimeVal = ( timeval1 + timeval2 ) / 2;

		return currentTimeVal;
	}

	/**
	 * Classifies each sample of the differential signal into a data state
	 */
	public void setDataStateBuffer() {
		int length = pimInit.getDifferentialSignal().getLength();

		short[] dPlus = null;

		short[] dMinus = null;

		double dPVertScale = 0, dPVertOffset = 0, dMVertScale = 0, dMVertOffset = 0, dPMinVoltageLevel = 0, dMMinVoltageLevel = 0;

		// Only low and full speed read D+ and D-; the high speed branch never touches them, so
		// they may stay unset there.
		if (false == signalType.equals("High Speed")) {

			dPlus = pimInit.getDPlusSignal().getData();
			dMinus = pimInit.getDMinusSignal().getData();

			dPVertScale = pimInit.getDPlusSignal().getVerticalScale();
			dPVertOffset = pimInit.getDPlusSignal().getVerticalOffset();

			dMVertScale = pimInit.getDMinusSignal().getVerticalScale();
			dMVertOffset = pimInit.getDMinusSignal().getVerticalOffset();

			// Converts the minimum input voltage into raw sample units of each single-ended
			// channel.
			dPMinVoltageLevel = (pimInit.getMinVil() + dPVertOffset)
					/ dPVertScale;

			dMMinVoltageLevel = (pimInit.getMinVil() + dMVertOffset)
					/ dMVertScale;

		}

		short[] diffData = pimInit.getDifferentialSignal().getData();

		byte[] dataStateSymbols = pimInit.getDataStateSymbols();

		double thresholdForJ = 0, thresholdForK = 0;

		thresholdForJ = pimInit.getSquelchThresholdOne();

		thresholdForK = pimInit.getSquelchThresholdTwo();

		pimInit.getTempCrossOver();

		if (true == signalType.equals("Low Speed")) {

			// for the low speed and full speed both the dplus and dminus
			// constraints are taken into consideration in order to
			// identify that it is the stable states otherwise there
			// is a possibility most of the samples added in the start
			// index
			// array unnecessarily.

			for (int index = 0; index < length; index++) {

				// Low speed tests J as below the first threshold and K as above the second; full
				// speed tests the reverse, which matches the inverted polarity.
				if (diffData[index] < thresholdForJ
						&& dMinus[index] > dMMinVoltageLevel) {
					dataStateSymbols[index] = 1;
				} else if (diffData[index] > thresholdForK
						&& dPlus[index] > dPMinVoltageLevel) {
					dataStateSymbols[index] = 2;
				} else {
					// Any sample meeting neither condition becomes state 3, the symbol 'S'.
					dataStateSymbols[index] = 3;
				}

			}

		} else if (true == signalType.equals("Full Speed")) {

			for (int index = 0; index < length; index++) {

				if (diffData[index] > thresholdForJ
						&& dPlus[index] > dPMinVoltageLevel) {
					dataStateSymbols[index] = 1;
				} else if (diffData[index] < thresholdForK
						&& dMinus[index] > dMMinVoltageLevel) {
					dataStateSymbols[index] = 2;
				} else {
					dataStateSymbols[index] = 3;
				}
			}

		} else if (true == signalType.equals("High Speed")) {

			for (int index = 0; index < length; index++) {

				if (diffData[index] >= thresholdForJ) {
					dataStateSymbols[index] = 1;
				} else if (diffData[index] <= thresholdForK) {
					dataStateSymbols[index] = 2;
				} else {
					dataStateSymbols[index] = 3;
				}
			}

		}

	}

	/**
	 * Check if the number of points in the waveform are not too few, else throw
	 * an exception
	 * 
	 * @param differentialSignal
	 */
	public void setDifferentialSignal(
			StaticAllocatedShortWaveform differentialSignal)
			throws LykaException {
		// Waveforms under 500 samples are rejected before they are stored.
		if (differentialSignal.getLength() < 500) {
			ErrorNotifier.getNotifier().reportError(202);
			throw new LykaException();
		}

		pimInit.setDifferentialSignal(differentialSignal);

	}

	public void setDMinusSignal(StaticAllocatedShortWaveform dMinusSignal) {
		pimInit.setDMinusSignal(dMinusSignal);
	}

	public void setDPlusSignal(StaticAllocatedShortWaveform dPlusSignal) {
		pimInit.setDPlusSignal(dPlusSignal);
	}

	public void setHorizontalOffset(double newHorizontalOffset) {
		this.horizontalOffset = newHorizontalOffset;
	}

	public void setHorizontalScale(double newHorizontalScale) {
		this.horizontalScale = newHorizontalScale;
	}

	public void setStartEOP(int newStartEOP) {
		this.startEOP = newStartEOP;
	}

	public void setStopEOP(int newStopEOP) {
		this.stopEOP = newStopEOP;
	}

	public double currentIndexTime(byte state, int counter, boolean isRegion1) {

		int[] startIndexArray = pimInit.getStartRegionIndex();

		short[] differentialData = pimInit.getDifferentialSignal().getData();

		double currentIndexTime = 0;

		int i = 0;

		i = counter;

		switch (state) {

		case 1:
			// Interpolates between the sample before the region start and the start itself, so a
			// region start must be at least 1.
			currentIndexTime = linearInterpolation(startIndexArray[i] - 1,
					differentialData[startIndexArray[i] - 1],
					startIndexArray[i], differentialData[startIndexArray[i]],
					pimInit.getSquelchThresholdOne());
			break;

		case 2:
			currentIndexTime = linearInterpolation(startIndexArray[i] - 1,
					differentialData[startIndexArray[i] - 1],
					startIndexArray[i], differentialData[startIndexArray[i]],
					pimInit.getSquelchThresholdTwo());
			break;

		case 3:
			// A state-3 region takes the crossing threshold from its neighbour: the next region
			// for the first region, the previous one otherwise.
			if (true == isRegion1) {

				// the threshold depends on the state of the next region
				if (pimInit.getDataStateSymbols()[startIndexArray[i + 1]] == 1) {
					currentIndexTime = linearInterpolation(
							startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdOne());
				} else {
					currentIndexTime = linearInterpolation(
							startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdTwo());
				}

			} else {

				if (pimInit.getDataStateSymbols()[startIndexArray[i - 1]] == 1) {
					currentIndexTime = linearInterpolation(
							startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdOne());
				} else {
					currentIndexTime = linearInterpolation(
							startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdTwo());
				}

			}
			break;

		default:

			currentIndexTime = 0;
		}
		return currentIndexTime;
	}

	/**
	 * Finds the number of bits for each region (DataStates)
	 */
	public void findRegionTime()
	{

		int[] startIndexArray = pimInit.getStartRegionIndex();

		byte[] dataStateSymbols = pimInit.getDataStateSymbols();

		double[] numBitsPerRegion = pimInit.getNumOfBitsPerRegion();

		short[] differentialData = pimInit.getDifferentialSignal().getData();

		int startIndexLength = getStartIndexArrayLength();

		double time1 = 0, time2 = 0;

		byte currentSymbol = 0;

		currentSymbol = dataStateSymbols[startIndexArray[0]];

		time1 = getHorizontalOffset();

		// With a single region time2 stays 0, so region 0 gets a negative bit count from the
		// offset alone.
		if (startIndexLength > 1) {
			time2 = currentIndexTime(currentSymbol, 1, true);
		}

		// Bits equal duration times signal rate; 2 microseconds at 12e6 bits per second gives 24
		// bits.
		numBitsPerRegion[0] = (time2 - time1) * pimInit.getSignalRate();

		for (int i = 1; i < startIndexLength - 1; i++) {

			currentSymbol = dataStateSymbols[startIndexArray[i]];

			switch (currentSymbol) {

			case 1:
				time1 = linearInterpolation(startIndexArray[i] - 1,
						differentialData[startIndexArray[i] - 1],
						startIndexArray[i], differentialData[startIndexArray[i]],
						pimInit.getSquelchThresholdOne());

				time2 = linearInterpolation(startIndexArray[i + 1] - 1,
						differentialData[startIndexArray[i + 1] - 1],
						startIndexArray[i + 1],
						differentialData[startIndexArray[i + 1]],
						pimInit.getSquelchThresholdOne());

				break;

			case 2:
				time1 = linearInterpolation(startIndexArray[i] - 1,
						differentialData[startIndexArray[i] - 1],
						startIndexArray[i], differentialData[startIndexArray[i]],
						pimInit.getSquelchThresholdTwo());

				time2 = linearInterpolation(startIndexArray[i + 1] - 1,
						differentialData[startIndexArray[i + 1] - 1],
						startIndexArray[i + 1],
						differentialData[startIndexArray[i + 1]],
						pimInit.getSquelchThresholdTwo());

				break;

			case 3:
				// A state-3 region after state 3 or another state leaves time1 and time2 from the
				// previous region, so it repeats that region's bit count.
				if (dataStateSymbols[startIndexArray[i - 1]] == 1) {
					time1 = linearInterpolation(startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdOne());

					time2 = linearInterpolation(
							startIndexArray[i + 1] - 1,
							differentialData[startIndexArray[i + 1] - 1],
							startIndexArray[i + 1],
							differentialData[startIndexArray[i + 1]],
							pimInit.getSquelchThresholdTwo());

				} else if (dataStateSymbols[startIndexArray[i - 1]] == 2) {
					time1 = linearInterpolation(startIndexArray[i] - 1,
							differentialData[startIndexArray[i] - 1],
							startIndexArray[i],
							differentialData[startIndexArray[i]],
							pimInit.getSquelchThresholdTwo());

					time2 = linearInterpolation(
							startIndexArray[i + 1] - 1,
							differentialData[startIndexArray[i + 1] - 1],
							startIndexArray[i + 1],
							differentialData[startIndexArray[i + 1]],
							pimInit.getSquelchThresholdOne());
				}

				break;

			default:
				time1 = 0;
				time2 = 0;
			}

			numBitsPerRegion[i] = (time2 - time1) * pimInit.getSignalRate();

		}

		currentSymbol = dataStateSymbols[startIndexArray[getStartIndexArrayLength() - 1]];

		time1 = currentIndexTime(currentSymbol, getStartIndexArrayLength() - 1,
				false);

		// The last region ends at the time of the final sample.
		time2 = (double) ((pimInit.getDifferentialSignal().getLength() - 1) * getHorizontalScale())
				+ (double) getHorizontalOffset();
		numBitsPerRegion[getStartIndexArrayLength() - 1] = (time2 - time1)
				* pimInit.getSignalRate();

	}

	public double getHorizontalOffset() {
		return horizontalOffset;
	}

	public char[] getPacketBuffer() {
		return pimInit.getPacketBuffer();
	}

	/**
	 * Fills the packet buffer with the packet symbol of each region, repeated
	 * by its rounded number of bits
	 */
	public void identifyPacketBuffer() {
		byte[] dataStateSymbols = pimInit.getDataStateSymbols();

		int[] roundedBitArray = pimInit.getRoundedBitsPerRegion();

		int[] indexArray = pimInit.getStartRegionIndex();

		int startIndexArrayLength = getStartIndexArrayLength();

		int counter = 0;

		for (int i = 0; i < startIndexArrayLength; i++) {

			// Data state values index the symbol table directly, so they must stay in 0 to 5.
			char currentSymbol = mapToPacketSymbol[dataStateSymbols[indexArray[i]]];

			// Negative rounded counts add nothing; the buffer must hold the sum of all rounded
			// counts.
			for (int n = 0; n < roundedBitArray[i]; n++) {

				pimInit.getPacketBuffer()[counter++] = currentSymbol;

			}

		}

		setPacketLength(counter);

	}

	/**
	 * Rounds the number of bits of each region
	 */
	public void roundedBitPerRegion(){

		int startIndexArrayLength = getStartIndexArrayLength();
		
		double[] bitsArray = pimInit.getNumOfBitsPerRegion();
		
		int[] roundedBitsArray = pimInit.getRoundedBitsPerRegion();
		
		for (int i = 0; i < startIndexArrayLength; i++ ){
			
			 
			// Rounds to the nearest bit, with halves rounding up, so 8.5 becomes 9.
			roundedBitsArray[i] = (int)Math.round( bitsArray[i] );
			
		}// for

	}	
		

	
	
	/**
	 * Runs the packet identification on the current waveforms
	 * 
	 * @throws LykaException
	 */
	public void executePIM() throws LykaException {

		/**
		 * setting horizontaloffset in this PIM
		 */

		setHorizontalOffset(pimInit.getDifferentialSignal()
				.getHorizontalOffset());
		
		/**
		 * setting horizontal scale in this PIM
		 */
		setHorizontalScale(pimInit.getDifferentialSignal().getHorizontalScale());
		
		/**
		 * setting DataState buffer
		 */

		setDataStateBuffer();

		/**
		 * filling the start index array with candidate indices
		 */

		findStartIndexes();
		
		/**
		 * checking whether the start index array contains a
		 * threshold (minimum) values
		 */
		
		if (getStartIndexArrayLength() <= 4) {

			ErrorNotifier.getNotifier().reportError(204);

				// Sets the panel's static reset flag before throwing.
				USBMasterPanel.checkResultReset = true;
				
				throw new LykaException();
			
		}
	
		
		/**
		 * finding the number of bits per region pointed by start index array
		 */
		findRegionTime();
		
		/**
		 * identification of EOP among all the packets
		 */
		identfyEOPAndIdle();
		
		/**
		 * finding buffer for number of rounded bits of regions
		 */
	
		roundedBitPerRegion();

		/**
		 * filling packet buffer
		 */

		identifyPacketBuffer();
		
		
		/**
		 * identifies the sync pattern
		 */

		identifySYNC();
		
		
		/**
		 * setWaveformSize for high speed signal analyser 	
		 */
		if( (!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors() ) && signalType.equals("High Speed")){
			
			int wfmLength = pimInit.getDifferentialSignal().getLength();
			int lastEOP = this.getStopEOP();
			
			// A stop EOP of 0 means no EOP was marked, so the whole waveform is kept; a stop past
			// the end is clamped to the length.
			if( lastEOP <= 0 )
				setLastpointOfWaveform(wfmLength);
			else if( lastEOP <= wfmLength)
				setLastpointOfWaveform(lastEOP);
			else if( lastEOP > wfmLength)
				setLastpointOfWaveform(wfmLength);
				
		}
		

	}

	public byte[] getDataStateSymbolArray() {
		return this.pimInit.getDataStateSymbols();
	}

	public int getPacketLength() {
		return packetLength;
	}

	public int getStartIndexArrayLength() {
		return startIndexArrayLength;
	}

	public int getStartRegionIndexLength() {
		return getStartIndexArrayLength();
	}

	public int[] getStartRegionIndices() {
		return pimInit.getStartRegionIndex();
	}

	public void setPacketLength(int newPacketlength) {
		packetLength = newPacketlength;
	}

	public void setStartIndexArrayLength(int newStartIndexLength) {
		startIndexArrayLength = newStartIndexLength;

	}

	public void setSignalType(String newSignalType) {

		// Must be called before executePIM, since every step compares this string and a null type
		// fails there; other strings set no parameters.
		signalType = newSignalType;

		/**
		 * initialize the PIMDataInitilisation parameters based on the signal
		 * type
		 */
		if (true == newSignalType.equals("Low Speed")) {

			pimInit.initializePimForLS();

		} else if (true == newSignalType.equals("Full Speed")) {

			pimInit.initializePimForFS();

		} else if (true == newSignalType.equals("High Speed")) {

			pimInit.initializePimForHS();
		}

	}

	/**
	 * Resets all PIM related values to 0, calls reset of data initialization
	 */
	public void resetAll() {

		// Clears the shared data first and then this module's values; the signal type and the last
		// EOP region index are kept.
		pimInit.reset();

		horizontalOffset = 0;

		horizontalScale = 0;

		startEOP = 0;
		stopEOP = 0;
		startIndexArrayLength = 0;
		packetLength = 0;

	}

	public int getEOPOnStartIndexArray() {
		return eOPOnStartIndexArray;
	}

	public void setEOPOnStartIndexArray(int newEOPOnStartIndexArray) {
		eOPOnStartIndexArray = newEOPOnStartIndexArray;
	}

	/**
	 * Truncates the waveforms and the packet data a few bit times after the
	 * given point
	 * 
	 * @param lastPoint
	 */

	public void setLastpointOfWaveform(int lastPoint) {

		int length = pimInit.getDifferentialSignal().getLength();

		int wfmLength = 0;

		int tmpLength = 0;

		int numIndex = 0;

		int endPt = 0;

		pimInit.getDifferentialSignal().getHorizontalOffset();

		double horzScale = pimInit.getDifferentialSignal().getHorizontalScale();

		double lastTime = 0;

		double bitTime = 0;

		// When lastPoint is at or past the waveform end nothing is truncated.
		if (lastPoint < length) {
			if (signalType.equals("Low Speed")) {

				bitTime = (double) 2.0 / 3000000.0;

				// numIndex is bit time in samples, rounded down plus one; with 2/3e6 s and a 1e-7
				// s scale it gives 6 + 1 = 7 samples, and endPt = lastPoint + 21.
				numIndex = (int) (bitTime / horzScale) + 1;

				endPt = lastPoint + 3 * numIndex;

			} else if (signalType.equals("Full Speed")) {
				bitTime = (double) 2.0 / 24000000.0;

				numIndex = (int) (bitTime / horzScale) + 1;

				endPt = lastPoint + 3 * numIndex;

			} else if (signalType.equals("High Speed")) {

				bitTime = (double) 1.0 / 480000000.0;

				numIndex = (int) (bitTime / horzScale) + 1;

				// High speed keeps 10 bit times after the point, low and full speed keep 3 bit
				// times of their own width.
				endPt = lastPoint + 10 * numIndex;

			}

			// endPt is clamped to the waveform length, so the waveforms are never lengthened; with
			// an unknown signal type endPt stays 0 and every waveform is cut to zero length.
			if (endPt > length) {
				endPt = length;
			}
			wfmLength = endPt;
			// The scan stops at index 0, so when no 'E' exists i ends at 0 and the packet keeps at
			// most 11 symbols.
			int i = getPacketLength() - 1;
			while (i > 0 && getPacketBuffer()[i] != 'E')
				i--;

			// Keeps up to 11 symbols after the last EOP symbol, capped at the current packet
			// length on the next line.
			i = i + 11;// keep some symbols after the last EOP

			if (i > getPacketLength())
				i = getPacketLength();

			setPacketLength(i);

			int j = 0;
			// Start indices are increasing, so the first index past the cut marks how many regions
			// are kept.
			for (j = 0; j < getStartIndexArrayLength(); j++)
				if (getStartRegionIndices()[j] > wfmLength)
					break;

			setStartIndexArrayLength(j);

			if (!signalType.equals("High Speed")) {
				pimInit.getDPlusSignal().setLength(wfmLength);
				pimInit.getDMinusSignal().setLength(wfmLength);
			}

			pimInit.getDifferentialSignal().setLength(wfmLength);
		}
	}

	public double[] getCrossOverTemp() {
		return pimInit.getTempCrossOver();
	}

}
