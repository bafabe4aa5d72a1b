package tek.apps.dso.lyka.interfaces;

/**
 * This is the application specific interface for validating
 * properties of given packet buffer.
 */
public interface PacketParameterInterface {

    /**
     * The minimum acceptable interpacket gap for host packets.
     * {@value}
     */
    public static final int INTERPACKETGAP_MIN_HOST = 88;
    
    /**
     * The maximum acceptable interpacket gap for host packets.
     * {@value}
     */
    public static final int INTERPACKETGAP_MAX_HOST = 192;
    
    /**
     * The minimum acceptable interpacket gap for device packets.
     * {@value}
     */
    public static final int INTERPACKETGAP_MIN_DEVICE = 8;
    
    /**
     * The maximum acceptable interpacket gap for device packets.
     * {@value}
     */
    public static final int INTERPACKETGAP_MAX_DEVICE = 192; 
    
    /**
     * The minimum acceptable EOP width.
     * {@value}
     */
    public static final double EOP_MIN = 7.0;
    
    /**
     * The maximum acceptable EOP width.
     * {@value}
     */
    public static final double EOP_MAX = 9.0;  
    
    /**
     * The minimum acceptable EOP width for EL_55.
     * {@value}
     */
    public static final double EOP_EL55_MIN = 39.5;
    
    /**
     * The maximum acceptable EOP width for EL_55.
     * {@value}
     */
    public static final double EOP_EL55_MAX = 40.5;  
    
}
