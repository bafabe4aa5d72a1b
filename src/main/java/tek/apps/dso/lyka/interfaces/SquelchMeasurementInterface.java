/*
 * Exposes squelch and receiver results, each as positive and negative peaks, an int pass/fail
 * state and remarks, plus overall state and remarks.
 */
package tek.apps.dso.lyka.interfaces;

public interface SquelchMeasurementInterface
{
    public int getOverallPassFailState();

    public String getOverallRemarks();

    public int getSquelchPassFailState();

    public double getSquelchPositivePeak();

    public double getSquelchNegativePeak();

    public String getSquelchRemarks();

    public int getReceiverPassFailState();

    public double getReceiverPositivePeak();

    public double getReceiverNegativePeak();

    public String getReceiverRemarks();

    /**
     * Unlike the other getters, this state takes a sample count as input.
     */
    public int getEL_18_PassFailState(int numSamples);
    public String getEL_18_Remarks();

}
