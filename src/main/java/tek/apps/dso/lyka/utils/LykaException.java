package tek.apps.dso.lyka.utils;

/**
 * <code> LykaException </code> class is derived out of <code> Exception </code>
 * class to indicate any errors related USB Master Software. 
 */

public class LykaException extends Exception{
    
    /**
     * No argument constructor.
     */
    public LykaException()
    {
        // Leaves the message null, so handlers that show getMessage() will show nothing useful.
        super();
    }
    
    /**
     * Constructor having one parameter.
     * 
     * @param arg1 set the custom error message.
     */
    public LykaException(String arg1)
    {
        // The given text is what getMessage() returns to handlers.
        super(arg1);
    }
}
