/*
 * Contract for an edge finder that is configured with a waveform, mid reference level, hysteresis,
 * slope, volt mode and source. It runs executeEdgeFinding, which may throw LykaException, and
 * exposes a mid-edge buffer, an edge count and the type of the first edge.
 */
package tek.apps.dso.lyka.wam;

import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.apps.dso.lyka.utils.LykaException;

public interface SEFAInterface {
    public abstract double[] getMidEdegeBuffer();

    public abstract int getNumberOfEdge();

    public abstract void setMidReflevel(double reflevel);

    public abstract void setWaveform(StaticAllocatedShortWaveform wfm);

    public abstract void executeEdgeFinding() throws LykaException;

    public abstract short getFirstEdgeType();

    public abstract void setHysteresis(double hysteresis);

    public abstract void setSlope(byte slope) throws Exception;

    public abstract void resetAll();

    public abstract void isInputsInVolt(boolean volt);
    
    public abstract void setSource (String sourcechannel);
}
