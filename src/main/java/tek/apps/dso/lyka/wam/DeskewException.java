package tek.apps.dso.lyka.wam;

/**
 * There was a error during the deskew.
 */
public class DeskewException extends Exception 
{
    
    /**
     * Default constructor
     */
    public DeskewException() {
        // Thrown by DeskewInterface.doDeskew when the skew cannot be computed.
        super();
    }

    /**
     * Constructor with a string for the message
     */
    public DeskewException(String s) {
        super(s);
    }
}
