/*
 * Measures the timing skew between edges on two scope channels and writes a compensating deskew to
 * the vertical system. Callers first load the edge time buffers, their valid lengths, the source
 * names, the edge count and the waveform reference through the setters. For one edge, doDeskew
 * compares only the first edge pair. For more edges, it sets an acceptance window of plus and
 * minus half the "to" channel's measured period, trims "to" edges near the record ends, pairs the
 * rest with "from" edges and stores the mean delay as the skew. The correction is split between
 * the two channels so neither gets more than 75 ns in magnitude.
 */
package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.Waveform;
import tek.apps.dso.lyka.ui.DeskewUI;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.tds.proxies.MeasurementSystemProxy;

public class DeskewAlgo implements DeskewInterface
{
	protected int numEdges;
	protected byte slope;
	/**
	 * Capacity of the delay buffer in doDeskew; each kept "to" edge takes one slot.
	 */
	public static final int DESKEW_RESULT_BUF_LEN = 10000;
	protected double lowerRange;
	protected double upperRange;
	/**
	 * Supplies the record start time and span used to trim edges near either end of the record.
	 */
	Waveform wfm = null;
	private double mean;
	protected double[] edgeBufFrom = null;
	protected double[] edgeBufTo = null;
	/**
	 * Counts of valid entries in the edge buffers; only that many leading entries are read.
	 */
	protected int fromBufLenght;
	protected int toBufLenght;
	protected String fromSource;
	protected String toSource;
	private static DeskewAlgo thisAlgo;

	public void doDeskew() throws DeskewException {
		VerticalSystemInterface aVertProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		double[] resultBuf;
		int k, orient, edgeIndex1, edgeIndex2, curIndex1, curIndex2;
		double rangeHi, rangeLo;
		double wfm1StartTime, wfm1EndTime;
		// Each buffer must hold at least numEdges entries, which also guarantees the first and
		// last indexes used below exist.
		if((numEdges>(fromBufLenght))||numEdges>(toBufLenght)){
			DeskewUI.getPanel().promptPanel.dispose();
			ErrorNotifier.getNotifier().reportError(701);
			throw new DeskewException();
		}
		if(numEdges==1){
			deskewsingle();
		}

		else{
			// Any exception here, including one initializeRanges already reported as 101, is
			// reported again as 701.
			try {
				initializeRanges();

			} catch (Exception e) {

				DeskewUI.getPanel().promptPanel.dispose();
				ErrorNotifier.getNotifier().reportError(701);
				throw new DeskewException();
			}

			resultBuf = new double[DESKEW_RESULT_BUF_LEN];
			edgeIndex1 = fromBufLenght;
			edgeIndex2 = toBufLenght;
			curIndex1 = 0;
			curIndex2 = 0;
			k = 0;
			orient = +1;
			rangeHi = getUpperRange();
			rangeLo = (getLowerRange());
			wfm1StartTime = wfm.getHorizontalOffset();
			// Time of the last sample: offset -5 µs, scale 1 ns and length 10000 give an end time
			// of 4.999 µs.
			wfm1EndTime = wfm1StartTime + (wfm.getHorizontalScale() * (wfm.getLength() - 1));
			// Advances curIndex2 past "to" edges that come before the first "from" edge, whose
			// window would start before the record, and that sit closer to the record start than
			// the first to-from gap; the first failed test ends the skip.
			for(; curIndex2 < edgeIndex2;){

				// Skip leading "to" edges that come before the first "from" edge

				if ( !( edgeBufTo[curIndex2] < edgeBufFrom[0] )) {
					break;
				}

				if ( !( (edgeBufTo[curIndex2] - rangeHi) < wfm1StartTime )) {
					break;
				}

				if ( !( (edgeBufTo[curIndex2] - wfm1StartTime) < (edgeBufFrom[0] - edgeBufTo[0]) )) {
					break;
				}

				curIndex2++;
			}
			// Mirror of the leading skip: shrinks edgeIndex2 while the last "to" edge follows the
			// last "from" edge, its window runs past the record end, and it is closer to that end
			// than to the last "from" edge.
			for(; curIndex2 < edgeIndex2;){

				// Drop trailing "to" edges that come after the last "from" edge

				if ( !( edgeBufTo[edgeIndex2 - 1] > edgeBufFrom[edgeIndex1 - 1] )) {
					break;
				}

				if ( !( (edgeBufTo[edgeIndex2 - 1] - rangeLo) > wfm1EndTime )) {
					break;
				}

				if ( !( (wfm1EndTime - edgeBufTo[edgeIndex2 - 1]) < (edgeBufTo[edgeIndex2 - 1] - edgeBufFrom[edgeIndex1 - 1]) )) {
					break;
				}

				edgeIndex2--;
			}
			// Walks both buffers in time order: a delay below the window moves to the next "to"
			// edge, and a delay above it moves to the next "from" edge.
			for(; (curIndex2 < edgeIndex2)&(curIndex1 < edgeIndex1);){
				double delayTime = edgeBufTo[curIndex2] - edgeBufFrom[curIndex1];

				if(delayTime < rangeLo) {
					curIndex2++;
					continue;
				}

				if(delayTime > rangeHi) {
					curIndex1++;
					continue;
				}

				// Picks the "from" edge whose delay is nearest zero, with ties going to the later
				// edge: with a window of ±10 and a "to" edge at 10, "from" edges at 2 and 9 give 8
				// and then 1, so 1 is kept.
				if(delayTime > 0) {
					for(; curIndex1 < edgeIndex1 - 1;) {
						double delayNext = edgeBufTo[curIndex2] - edgeBufFrom[curIndex1+1];
						if(delayNext < rangeLo || delayTime < -delayNext)
							break;
						delayTime = delayNext;
						curIndex1++;
					}
				}

				resultBuf[k] = delayTime * orient;

				curIndex2++;
				k++;
			}

			// Reached when no pair fell inside the window; the prompt panel is left open on this
			// path.
			if (k==0){
				ErrorNotifier.getNotifier().reportError(702);
				throw new DeskewException();
			}
			updateStats(resultBuf,0,k-1);
			double absMean = Math.abs(getSkew());
			// Negative skew example: -100 ns lies between 75 and 150 ns, so toSource gets -75 ns
			// and fromSource gets 25 ns.
			if(getSkew() < 0){

				if(absMean > 0.00000015){
					aVertProxy.setDeskewForChannel(toSource,-0.000000075);
					aVertProxy.setDeskewForChannel(fromSource,0.000000075);

				}
				else if(absMean <= 0.00000015 && absMean > 0.000000075){
					aVertProxy.setDeskewForChannel(toSource,-0.000000075);
					aVertProxy.setDeskewForChannel(fromSource,absMean-0.000000075);

				}

				else if(absMean <= 0.000000075){

					aVertProxy.setDeskewForChannel(toSource,-absMean);
				}
			}

			else if ( getSkew() > 0 ) {
				if(absMean > 0.00000015){
					aVertProxy.setDeskewForChannel(toSource,0.000000075);
					aVertProxy.setDeskewForChannel(fromSource,-0.000000075);

				}
				else if(absMean <= 0.00000015 && absMean > 0.000000075){
					aVertProxy.setDeskewForChannel(fromSource,-0.000000075);
					aVertProxy.setDeskewForChannel(toSource,absMean-0.000000075);

				}

				else if(absMean <= 0.000000075){

					aVertProxy.setDeskewForChannel(fromSource,-absMean);
				}
			}

		}

	}
	/**
	 * @return Returns the numEdges.
	 */
	public int getNumEdges() {
		return numEdges;
	}

	/**
	 * @return Returns the slope.
	 */
	public byte getSlope() {
		return slope;
	}

	/**
	 * @param newSlope The slope to set.
	 */
	public void setSlope(byte newSlope) {
		this.slope = newSlope;
	}


	/**
	 * @return Returns the lowerRange.
	 */
	public double getLowerRange() {
		return lowerRange;
	}

	/**
	 * @return Returns the upperRange.
	 */
	public double getUpperRange() {
		return upperRange;
	}

	/**
	 * Measures the period on toSource and sets the window to half that period on each side of
	 * zero.
	 */
	public void initializeRanges() throws DeskewException {
		int errorCode = 0;
		MeasurementSystemInterface aMeasProxy = ScopeProxyRegistry.getRegistry().getMeasurementSystemProxy();
		ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();

		String refChan = new String();
		double max = 9.9E+37;
		aMeasProxy.setImmediateSource1(toSource);
		aMeasProxy.setImmediateType("PERIOD");
		// Holding the device monitor keeps the read and the error drain together against other
		// code locking the same device.
		synchronized (((MeasurementSystemProxy)aMeasProxy).getDevice()) {
			max = aMeasProxy.getImmediateValue();
			// Drains every pending error, so only the last code read is compared with 2208.
			while ( ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError() ) {
				errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().readError();
			}

			if ( 2208 == errorCode ) {

				DeskewUI.getPanel().promptPanel.dispose();
				ErrorNotifier.getNotifier().reportError(101);
				throw new DeskewException();
			}

		}
		// A value at or above 9.9E+37 throws without an error report.
		if ( max == 9.9E+37 || max > 9.9E+37 )
			throw new DeskewException();
		else {
			// A 1 µs period gives a window from -500 ns to +500 ns.
			setUpperRange(0.5*max);
			setLowerRange(-0.5*max);

		}



	}
	/**
	 * @param newLowerRange The lowerRange to set.
	 */
	public void setLowerRange(double newLowerRange) {
		lowerRange = newLowerRange;
	}
	/**
	 * @param newUpperRange The upperRange to set.
	 */
	public void setUpperRange(double newUpperRange) {
		upperRange = newUpperRange;
	}

	/**
	 * Averages data from start through stop inclusive and stores the result as the skew.
	 */
	protected void updateStats(double[] data,int start, int stop) {
		int	newPop=0;
		double	newSumMeas=0.0;
		for(int ii=start;ii<=stop;ii++) {
			double x = data[ii];
			newSumMeas+=x;

		}
		newPop = stop-start+1;
		int population=newPop;
		double mean = newSumMeas/population;
		setSkew(mean);
	}

	public void setFromEdgeBuffer(double[] newFromEdgeBuffer) {
		this.edgeBufFrom = newFromEdgeBuffer;
	}

	public void setFromEdgeBufferLength(int newFromEdgeBufferLength) {
		this.fromBufLenght = newFromEdgeBufferLength;
	}
	public void setToEdgeBuffer(double[] newToEdgeBuffer) {
		this.edgeBufTo = newToEdgeBuffer;
	}
	public void setToEdgeBufferLength(int newToEdgeBufferLength) {
		this.toBufLenght = newToEdgeBufferLength;
	}


	public void setWaveformReference(Waveform newWaveform) {
		this.wfm = newWaveform;
	}

	/**
	 * @return Returns the mean.
	 */
	public double getSkew() {
		return mean;
	}

	public void setFromSource(String newFromSource) {
		this.fromSource = newFromSource;
	}

	public void setSkew(double newMean) {
		this.mean = newMean;
	}

	public void setToSource(String newToSource) {
		this.toSource = newToSource;
	}
	/**
	 * Creates the instance on first call and returns that same instance on later calls.
	 */
	public static DeskewInterface getDeskewAlgo() {
		if(thisAlgo == null) {
			thisAlgo = new DeskewAlgo();
		}
		return thisAlgo;
	}
	public  void setNumEdges(int nedges) {
		numEdges = nedges;
	}
	/**
	 * Compares only the first edge in each buffer; skewdifference is "to" minus "from" and is
	 * split across the channels with the same thresholds as doDeskew.
	 */
	public void deskewsingle() {
		double wfm1StartTime = wfm.getHorizontalOffset();
		double fromdelta = wfm1StartTime - edgeBufFrom[0];
		double todelata = wfm1StartTime - edgeBufTo[0];
		double skewdifference = edgeBufTo[0]- edgeBufFrom[0];
		double absMean = Math.abs(skewdifference);
		VerticalSystemInterface aVertProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		if(skewdifference < 0){

			if(absMean > 0.00000015){
				aVertProxy.setDeskewForChannel(toSource,-0.000000075);
				aVertProxy.setDeskewForChannel(fromSource,0.000000075);

			}
			else if(absMean <= 0.00000015 && absMean > 0.000000075){
				aVertProxy.setDeskewForChannel(toSource,-0.000000075);
				aVertProxy.setDeskewForChannel(fromSource,absMean-0.000000075);

			}

			else if(absMean <= 0.000000075){

				aVertProxy.setDeskewForChannel(toSource,-absMean);
			}
		}

		else if ( skewdifference > 0 ) {
			if(absMean > 0.00000015){
				aVertProxy.setDeskewForChannel(toSource,0.000000075);
				aVertProxy.setDeskewForChannel(fromSource,-0.000000075);

			}
			else if(absMean <= 0.00000015 && absMean > 0.000000075){
				aVertProxy.setDeskewForChannel(fromSource,-0.000000075);
				aVertProxy.setDeskewForChannel(toSource,absMean-0.000000075);

			}

			else if(absMean <= 0.000000075){

				aVertProxy.setDeskewForChannel(fromSource,-absMean);
			}
		}

	}




}
