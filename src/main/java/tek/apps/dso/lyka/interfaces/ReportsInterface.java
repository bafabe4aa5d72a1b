package tek.apps.dso.lyka.interfaces;

import java.util.Vector;

public interface ReportsInterface
{
    /**
     * Default file name for a CSV report when none is set.
     */
    public final static String DEFAULT_FILENAME = "myCSVFile";
    /**
     * Default output directory for reports; a Windows path, so the backslashes are escaped.
     */
    public final static String DEFAULT_DIRECTORY = "c:\\TekApplications\\tdsusb2\\temp";
    /**
     * Extension used for saved diagram images.
     */
    public final static String JPEG_IMAGE_EXTENSION = ".jpg";
    /**
     *  Eye diagram name suffix.
     *
     */
    public final static String EYE_DIAGRAM_NAME = "-eye";
    /**
     *  Pulse diagram name suffix.
     *
     */
    public final static String PULSE_DIAGRAM_NAME = "-pulse";

    /**
     *  Sets the State attribute of the ReportsInterface object
     *
     * @param  state  The new State value
     */
    public void setState( String state );


    /**
     *  Gets the State attribute of the ReportsInterface object
     *
     * @return    The State value
     */
    public String getState();

    /**
     *  Gets the AnnotateString attribute of the ReportsInterface object
     *
     * @return    The AnnotateString value
     */
    public String getAnnotateString();


    /**
     *  Sets the AnnotateString attribute of the ReportsInterface object
     *
     * @param  str  The new AnnotateString value
     */
    public void setAnnotateString( String str );


    /**
     *  Sets the Directory attribute of the ReportsInterface object
     *
     * @param  directory  The new Directory value
     */
    public void setDirectory( String directory );


    /**
     *  Gets the Directory attribute of the ReportsInterface object
     *
     * @return    The Directory value
     */
    public String getDirectory();


    /**
     *  Sets the DestinationName attribute of the ReportsInterface object
     *
     * @param  name  The new DestinationName value
     */
    public void setDestinationName( String name );


    /**
     *  Gets the DestinationName attribute of the ReportsInterface object
     *
     * @return    The DestinationName value
     */
    public String getDestinationName();


    /**
     *  Generates a report of type csv.
     *
     * @param  rows  Data to be written as in Comma separated Values(csv) format.
     */
    public void generateCSVReport( Vector rows );
}
