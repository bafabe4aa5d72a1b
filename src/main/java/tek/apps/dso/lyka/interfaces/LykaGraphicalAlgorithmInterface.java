/*
 * A named graphical algorithm with an execute step that may throw LykaException and a resetAll
 * step.
 */
package tek.apps.dso.lyka.interfaces;

import tek.apps.dso.lyka.utils.LykaException;

public interface LykaGraphicalAlgorithmInterface {
    
     public String getName();
     
     public void execute() throws LykaException;
     
     public void resetAll();
     
}
