/*
 * Checked exception whose message and string form are prefixed with PIMConstants.PIM_ID and a bar;
 * the ID constructor takes its text from PIMExceptionLookupTable.
 */
package tek.apps.dso.lyka.pim;

/**
 * Convenience class for PIM Exceptions.
 * 
 */
public final class PIMException extends Exception 
{
   /**
    * Default Constructor 
    * 
    */
   public PIMException() 
   { 
      super();
   }
   /**
    * Constructor
    * 
    * @param exceptionID An <code>String</code> referring to the PIM Error 
    */
   public PIMException(String exceptionID)
   {
      // An unknown ID without a colon gives a null message, which getMessage appends as null after
      // the prefix.
      super(PIMExceptionLookupTable.getExceptionString(exceptionID));
   } 
   public String getMessage()
   {
      StringBuffer s = new StringBuffer();
      s.append(getSource());
      s.append("|");
      s.append(super.getMessage());      
      return s.toString();
   }
   public String getSource()
   {
      return PIMConstants.PIM_ID;
   }
   public String toString()
   {
      StringBuffer s = new StringBuffer();
      s.append(getSource());
      s.append("|");
      s.append(super.toString());
      return s.toString();
   }
}
