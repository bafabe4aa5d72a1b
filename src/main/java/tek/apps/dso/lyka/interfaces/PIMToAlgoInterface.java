package tek.apps.dso.lyka.interfaces;

/**
 * Data the packet-identification stage hands to the algorithms: bit counts per region, symbols,
 * packet buffer and EOP positions.
 */
public interface PIMToAlgoInterface {
    
    public double[] getNumOfBitsPerRegion();
    public byte[] getDataStateSymbolArray();
    public char[] getPacketBuffer();
    public int getPacketLength();
    public int getStartEOP();
    public int getStartRegionIndexLength();
    public int[] getStartRegionIndices();
    public int getStopEOP();
    /**
     * Uses negative logic, as the trailing comment notes, so check its polarity before using it as
     * a flag.
     */
    public int getEOPOnStartIndexArray();  //Has Negative Logic...to dtermine whether Startx corresonds to EOPStart or Not Used in PP 
    public double[] getCrossOverTemp();
    
}
