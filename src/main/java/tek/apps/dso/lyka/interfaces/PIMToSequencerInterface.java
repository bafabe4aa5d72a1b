/*
 * Receives DPlus, DMinus or differential waveforms and a signal type, then runs through executePIM
 * and clears through resetAll. Of the setters, only setDifferentialSignal declares a checked
 * exception.
 */
package tek.apps.dso.lyka.interfaces;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.LykaException;

public interface PIMToSequencerInterface {
    
    public void executePIM() throws Exception;
    public void setDifferentialSignal(StaticAllocatedShortWaveform differentialWf) throws LykaException;
    public void setDMinusSignal(StaticAllocatedShortWaveform dMinusWf);
    public void setDPlusSignal(StaticAllocatedShortWaveform dPlusWf);
    public void setSignalType(String signalType);
    public void resetAll();
}
