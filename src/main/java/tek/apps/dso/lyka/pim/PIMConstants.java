package tek.apps.dso.lyka.pim;

public interface PIMConstants {
    String PIM_ID = "PIM:";
    
    // minimum length of differential signal
    int MIN_DIFF_SIGNAL_LENGTH = 500;
    // maximum packet length
    int MAX_PACKET_LENGTH = 2000;
    
    // high speed squelch positive threshold value
    double HS_SQUELCH_UPPER_THRESHOLD = 0.15;
    // high speed squelch negative threshold value
    double HS_SQUELCH_LOWER_THRESHOLD = (-0.15);
    // low speed squelch positive threshold value
    double LS_SQUELCH_UPPER_THRESHOLD = 0.3;
    // low speed squelch negative threshold value
    double LS_SQUELCH_LOWER_THRESHOLD = (-0.3);
    // full speed squelch positive threshold value
    double FS_SQUELCH_UPPER_THRESHOLD = 0.2;
    // full speed squelch negative threshold value 
    double FS_SQUELCH_LOWER_THRESHOLD = (-0.2);
    
    // Describes 'J' packet symbol
    byte J = (byte) 1;
    // Describes 'K' packet symbol
    byte K = (byte) 2;
    // Describes 'S' packet symbol
    byte S = (byte) 3;
    // Describes EOP packet symbol
    byte EOP = (byte) 4;
    // Describes 'I' packet symbol
    byte I = (byte) 5;
    // Describes all the SYNC packet symbol
    char SYNC = 'C';
    // Describes full speed packet sync pattern
    String FS_SYNC = "KJKJKJKK";
    // Describes low speed packet sync pattern
    String LS_SYNC = "KJKJKJKK";
    // Describes high speed packet sync pattern
    String HS_SYNC = "KJKJKJKJKJKJKJKJKJKJKJKJKJKJKJKK";
    
    // Describes the max and min EOP widths for each speed
    double LS_MIMEOP_WIDTH = 1.0;
    /**
     * HS_WAIVER_ limits are a wider EOP window than the normal HS limits.
     */
    double FS_MINEOP_WIDTH = 1.0;
    double HS_MINEOP_WIDTH = 7.0;
    double LS_MAXEOP_WIDTH = 3.0;
    double FS_MAXEOP_WIDTH = 3.0;
    double HS_MAXEOP_WIDTH = 40.5;
    double HS_WAIVER_MINEOP_WIDTH = 39.0;
    double HS_WAIVER_MAXEOP_WIDTH = 50.0;
    
    //Describes the Minimum Idle length of A DUT.
    double MIN_IDLE_LENGTH = 8.5;
    // Describes LS signal data rate 
    double LS_SIGNAL_RATE = 1.5E6;
    // Describes FS signal data rate 
    double FS_SIGNAL_RATE = 12.0E6;
    // Describes HS signal data rate 
    double HS_SIGNAL_RATE = 480.0E6;
    
    // Descirbes the minimum VIL Value for a Low or Full Speed Device
    double LOW_FULL_VIL = 0.8;   
    
    /**
     * Describes the maximum allowed sync pattern value
     */
    int MAX_SYNC = 5;
    
    /**
     * Upper Squelch Level
     */
     double SQUELCH_UPPER_THRESHOLD = 0.200;
     
    /**
     * Lower Squelch Level
     */
     double SQUELCH_LOWER_THRESHOLD = (-0.200);
     

}
