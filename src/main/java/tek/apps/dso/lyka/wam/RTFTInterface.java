/*
 * Declares how callers use the rise/fall edge search: set the reference levels, waveform and last
 * point, run executeRTFTAlgorithm, then read each level's edge-time buffer, edge count and first
 * edge type.
 */
package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.LykaException;

/** 
 * @brief 
 * 		Interface that defines the constraints for RTFTALgorithm class
 */
public interface RTFTInterface
{

	public void setHighRefLevel(double refLevel);
	public void setLowRefLevel(double refLevel);
	public void setWaveform(StaticAllocatedShortWaveform waveform);
	public byte getLowFirstEdgeType();
	public byte getHighFirstEdgeType();
	public double [] getHighEdgeBuffer();
	public int getNoOfEdgeInHighEdgeBuffer();
	public int getNoOfEdgeInLowEdgeBuffer();
	public double [] getLowEdgeBuffer();
	public void setWaveformIndex(int index);
	/**
	 * In RTFTAlgorithm a second call does nothing until resetAll clears its calculated flag.
	 */
	public void executeRTFTAlgorithm()throws LykaException;
	public void resetAll();
	public void setLastPoint(int lastPoint);
}
