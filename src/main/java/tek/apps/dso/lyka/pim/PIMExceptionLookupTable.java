/*
 * Maps PIM error IDs to message text through one static Hashtable, filled when the first lookup
 * creates the single instance.
 */
package tek.apps.dso.lyka.pim;

import java.util.Hashtable;

public class PIMExceptionLookupTable
{
   protected static Hashtable errorLookup = new Hashtable();
   protected static PIMExceptionLookupTable pelt = null;
   
   private PIMExceptionLookupTable()
   {
      errorLookup.put(PIMConstants.PIM_ID+"001", "The Signal type is not Low Speed /Full Speed / High Speed");
      errorLookup.put(PIMConstants.PIM_ID+"002", "Data is not sufficient to detect a packet");
      errorLookup.put(PIMConstants.PIM_ID+"003", "For LS and FS D+ and D- essential");
      errorLookup.put(PIMConstants.PIM_ID+"004", "Squelch region not preceded by J or K");
   }
   public static final String getExceptionString(String errorID)
   {
      String retVal=null;
      // Without a colon, the whole ID is the key. Otherwise the text before the first colon is the
      // key and the rest is appended to its message, so an unknown key gives text starting with
      // null.
      int index = errorID.indexOf(":");
      if (pelt == null)
      {
         pelt = new PIMExceptionLookupTable();
      }      
      if (-1 == index)
      {
         retVal = (String)errorLookup.get(errorID);
      }
      else
      {
         String param = errorID.substring(index + 1);
         retVal = ((String)errorLookup.get(errorID.substring(0, index)))+param;
      }
      return retVal;
   }
}
