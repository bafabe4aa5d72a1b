package tek.apps.dso.lyka.pim;

/**
 * Convenience class for PIM Errors.
 * 
 */
public final class PIMError extends Error 
{
   /**
    * Default Constructor 
    * 
    */
   public PIMError() 
   { 
      super();
   }
   /**
    * Constructor
    * 
    * @param exceptionID An <code>String</code> referring to the PIM Error 
    */
   public PIMError(String exceptionID)
   {
      // The ID is resolved to its table text here, so the message holds text rather than the ID.
      super(PIMExceptionLookupTable.getExceptionString(exceptionID));
   } 
   /**
    * Prefixes the message with PIM_ID and "|", for example "PIM:|" followed by the table text.
    */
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
   /**
    * Adds the same PIM_ID prefix in front of the standard class-and-message form.
    */
   public String toString()
   {
      StringBuffer s = new StringBuffer();
      s.append(getSource());
      s.append("|");
      s.append(super.toString());
      return s.toString();
   }
}
