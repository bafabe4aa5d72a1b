/*
 * A named algorithm with execute, resetAll and two Statistics getters. getChirpResults returns a
 * raw Vector whose element type the interface does not fix.
 */
package tek.apps.dso.lyka.interfaces;

import java.util.Vector;

import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.Statistics;

public interface LykaNonGraphicalAlgorithmInterface {
    
     public String getName();
     
     public void execute() throws LykaException;
     
     public Statistics getStatistics();
     
     public void resetAll();
     
     public Vector getChirpResults();
     
     public Statistics getStatisticsForBitInfo();

}
