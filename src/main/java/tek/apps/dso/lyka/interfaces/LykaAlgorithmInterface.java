/*
 * A named algorithm whose execute may throw LykaException and whose results are read through
 * getStatistics.
 */
package tek.apps.dso.lyka.interfaces;

import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;

public interface LykaAlgorithmInterface {
    
     public String getName();
     
     public void execute() throws LykaException;
     
     public Statistics getStatistics();
     
}
