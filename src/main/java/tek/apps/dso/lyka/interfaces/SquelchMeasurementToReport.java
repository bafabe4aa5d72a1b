package tek.apps.dso.lyka.interfaces;

import java.util.Vector;

public interface SquelchMeasurementToReport
{
    /**
     *  Generates Equalized Results in the format needed by the CSV Report.
     *
     * @return                The RSResults value
     */
    public Vector getRSResults();

    /**
     * Overall verdict and remarks as text for the CSV report.
     */
    public String getOverallPassFail();
    
    public String getOverallRemarks();
}
