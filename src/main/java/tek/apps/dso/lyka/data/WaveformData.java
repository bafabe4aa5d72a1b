package tek.apps.dso.lyka.data;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.interfaces.WaveformDataInterface;

/**
 * The WaveformData is used for storing waveform data.
 * 
 */
public class WaveformData implements WaveformDataInterface {

	private static WaveformData waveData = null;
	private StaticAllocatedShortWaveform DPlus;
	private StaticAllocatedShortWaveform DMinus;
	private StaticAllocatedShortWaveform Differential;
	private StaticAllocatedShortWaveform Inrush;
	private StaticAllocatedShortWaveform Droop;

	private WaveformData() {}
	/**
	 * @return the differential
	 */
	public StaticAllocatedShortWaveform getDifferential() {
		return Differential;
	}
	/**
	 * @return the dMinus
	 */
	public StaticAllocatedShortWaveform getDMinus() {
		return DMinus;
	}
	/**
	 * @return the dPlus
	 */
	public StaticAllocatedShortWaveform getDPlus() {
		return DPlus;
	}
	/**
	 * @param wave the differential to set
	 */
	public void setDifferential(StaticAllocatedShortWaveform wave) {
		Differential = wave;
	}
	/**
	 * @param wave the dPlus to set
	 */
	public void setDPlus(StaticAllocatedShortWaveform wave) {
		DPlus = wave;
	}
	
	/**
	 * This method is used to return the waveformData instance
	 * @return WaveformData instance
	 */
	public static WaveformData getWaveformData(){
		if(waveData == null)
			waveData = new WaveformData();
		return waveData;
	}
	/**
	 * @param wave the dMinus to set
	 */
	public void setDMinus(StaticAllocatedShortWaveform wave) {
		DMinus = wave;
	}
	
	/**
	 * Get INRUSH Data
	 * @return StaticAllocatedShortWaveform
	 */
	public StaticAllocatedShortWaveform getInrush() {
		return Inrush;
	}
	/**
	 * Set INRUSH Data
	 * @param newInrush (StaticAllocatedShortWaveform)
	 */
	public void setInrush(StaticAllocatedShortWaveform newInrush) {
		Inrush = newInrush;
	}
	/**
	 * Get DROOP Data
	 * @return StaticAllocatedShortWaveform
	 */
	public StaticAllocatedShortWaveform getDroop() {
		return Droop;
	}
	public void setDroop(StaticAllocatedShortWaveform newDroop) {
		Droop = newDroop;
	}
}
