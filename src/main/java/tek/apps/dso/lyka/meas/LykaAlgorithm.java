package tek.apps.dso.lyka.meas;

import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;

/**
 * Base for every measurement algorithm; it reports changes through the inherited property-change
 * support.
 */
public abstract class LykaAlgorithm extends LykaPropertyChangeSupport
{
    protected String algoName;


    /**
     * Gets the name of this specific algorithm.
     *
     * @return The name.
     */
    public String getName()
    {
        return algoName;
    }


    /**
     * Sets the name of this algorithm.
     *
     * @param name the name of this algorithm.
     */
    protected void setName( String name )
    {
        // Protected so that only the algorithm itself can name itself; getName returns null until
        // this is called.
        algoName = name;
    }


    /**
     * Call on this to tell the algorithm to run.
     *
     * @exception LykaException
     */
    public abstract void execute() throws LykaException;
}
