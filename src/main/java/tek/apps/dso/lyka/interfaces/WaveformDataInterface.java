/*
 * Holds D+, D-, differential, inrush and droop waveforms, each as a StaticAllocatedShortWaveform
 * getter and setter pair.
 */
package tek.apps.dso.lyka.interfaces;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;

public interface WaveformDataInterface
{
    public StaticAllocatedShortWaveform getDifferential();


    public StaticAllocatedShortWaveform getDMinus();


    public StaticAllocatedShortWaveform getDPlus();


    public void setDifferential( StaticAllocatedShortWaveform waveform );


    public void setDMinus( StaticAllocatedShortWaveform waveform );


    public void setDPlus( StaticAllocatedShortWaveform waveform );


    /**
     * Inrush and droop follow the same pair pattern; nothing here states whether a setter keeps
     * the passed object or copies it.
     */
    public void setInrush( StaticAllocatedShortWaveform waveform );
    public StaticAllocatedShortWaveform getInrush();


    public void setDroop( StaticAllocatedShortWaveform waveform );
    public StaticAllocatedShortWaveform getDroop();
}
