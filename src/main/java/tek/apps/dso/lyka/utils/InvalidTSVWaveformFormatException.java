package tek.apps.dso.lyka.utils;

/**
 * The Class <code>InvalidTSVWaveformFormatException</code> is derived out of <code>
 * Exception</code> class to indicate any errors related to the .tsv file format standard.
 */

public class InvalidTSVWaveformFormatException extends Exception{

     /**
     * No argument constructor.
     */
    public InvalidTSVWaveformFormatException()
    {
        // Leaves the message null.
        super();
    }
    
    /**
     * Constructor having one parameter.
     * 
     * @param arg1 set the custom error message.
     */
    public InvalidTSVWaveformFormatException(String arg1)
    {
        // This text becomes the message that getMessage() returns.
        super(arg1);
    }
}
