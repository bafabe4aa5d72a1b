/*
 * Checked exception for malformed CSV input, with an optional message.
 */
package tek.apps.dso.lyka.utils;

public class InvalidCSVFormatException extends Exception{

    public InvalidCSVFormatException()
    {
        super();
    }
    
    public InvalidCSVFormatException(String msg)
    {
        super(msg);
    }
}
