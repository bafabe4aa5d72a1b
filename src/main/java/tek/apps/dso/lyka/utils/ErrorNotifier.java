/*
 * Maps numeric message codes to fixed English texts and shows them in modal Swing dialogs, unless
 * the application reports that messages are disabled. The single instance is built lazily by
 * getNotifier, and its constructor fills the shared static table. The coded report methods then
 * look up the code in that table, optionally append a caller suffix, and show the text with the
 * code in the dialog title. A code missing from the table is dropped with no dialog and no
 * exception; only reportError(String) skips the table.
 */
package tek.apps.dso.lyka.utils;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.usb.phxui.master.USBMasterPanel;

public class ErrorNotifier {

    /**
     * 
     * Error Notifier is a singleton class. Its basic function is to pop up 
     * messages/errors raised by different modules of LYKA test framework.
     * The messages are looked up by their numerical error code.
     */

    private static ErrorNotifier thisNotifier;
    /**
     * Static and shared, so it stays null until the first getNotifier call runs the constructor.
     * Keys are Integer codes and values are the message Strings, which are cast back to String on
     * lookup.
     */
    private static Hashtable errorTable;

    /**
     * Private, so instances come only from getNotifier, which reuses thisNotifier after the first
     * call.
     */
    private ErrorNotifier() {
        initializeErrorTable();
    }

    /**
     * Returns the live static table, not a copy. Before getNotifier has been called it returns
     * null, and any entry a caller adds or removes changes what the report methods show.
     */
    public static Hashtable getErrorTable() {
        return (errorTable);
    }

    /**
     * Creates the instance on the first call; later calls return the same object without
     * rebuilding the table.
     */
    public static ErrorNotifier getNotifier() {
        if (thisNotifier == null)
            thisNotifier = new ErrorNotifier();
        return (thisNotifier);
    }

    /**
     * Assigns a fresh Hashtable to the static field and then inserts every code. A key put twice
     * keeps only the later text, so each code here needs to be unique to keep its own message.
     */
    private void initializeErrorTable() {
        errorTable = new Hashtable();
        // From SCOPE SW
        // 100 series
        errorTable.put(new Integer(101), "Error importing waveform from the instrument");
        errorTable.put(new Integer(102), "Error in accessing .tsv file");
        errorTable.put(new Integer(103), "Mismatch in the .tsv file format");
        errorTable.put(new Integer(104),
                "Record length is more. Set the record length to less than 50000 data points");

        errorTable.put(new Integer(111), "Timeout occurred while acquiring a waveform");
        errorTable.put(new Integer(112), "Error in turning on a channel");
        // The trailing space lets the two-argument reportError join a suffix directly, e.g. code
        // 113 with "CH1" reads "...instrument from CH1".
        errorTable.put(new Integer(113), "Error in importing waveform from instrument from ");

        // From DSP
        // 200 series
        errorTable.put(new Integer(201), "No EOP region found");
        errorTable.put(new Integer(202), "Number of record points (data points) are too few to process");
        errorTable.put(new Integer(203), "Idle region is not found after EOP");
        errorTable.put(new Integer(204), "Reconfirm acquired data before computing the results");
        errorTable.put(new Integer(306), "Device / File doesn't match with the selected speed");
        // From Scope SW
        // 300 series
        errorTable.put(new Integer(301),
                "There should be atleast two cross-over time values to calculate the signal rate");
        errorTable.put(new Integer(302), "The  cross-over time values are not increasing monotonically");
        errorTable.put(new Integer(303), "EOP not found in the signal");
        errorTable.put(new Integer(304), "Number of bits is not sufficient to calculate JK Jitter");
        errorTable.put(new Integer(305), "Number of bits is not sufficient to calculate KJ Jitter");
        // From Scope SW
        // 400 series
        errorTable.put(new Integer(401), "Error Generating report in Plug Fest format");
        errorTable.put(new Integer(402), "Error Generating report in Tek format");
        errorTable.put(new Integer(403), "Error Generating report in CSV format");
        errorTable.put(new Integer(404), "No results present to generate report");
        errorTable.put(new Integer(405), "Could not generate report as the Eye diagram is not found");
        errorTable.put(new Integer(406), "Could not generate report as Wavefrom plot is not found");

        // From HW users
        // 500 series
        errorTable.put(new Integer(501), "Final data point is still above the inrush threshold");
        // The 4.4 to 5.5 volt range is only message text; nothing in this class checks a voltage.
        errorTable.put(new Integer(502), "Live Vbus Channel Voltage value is  not between 4.4 and 5.5 volts, Check the Vbus voltage in Oscilloscope ");
        
        // 600 series errors
        errorTable.put(new Integer(601), "The maximum zoom factor has been reached");
        errorTable.put(new Integer(602), "Signal not proper, check the signal");
        // 700 series errors
        errorTable.put(new Integer(701),
                "Number of edges found in the waveform is less than required edges(user input)\n to perform the deskew operation");
        errorTable.put(new Integer(702), "Propagation delay is more than one cycle");
        errorTable.put(new Integer(703), "Number of edges found was greater than what was given by the user");
        // 720 series
        errorTable.put(new Integer(721), "Invalid CSV file(s).\n.TSV file is not generated!!");
        errorTable.put(new Integer(722), "Time value(s) of the two csv waveforms do not match. Conversion failed!");
        errorTable.put(new Integer(723), ".csv file(s) not found!");
        errorTable.put(new Integer(724), ".tsv file not found!");
        errorTable.put(new Integer(725), "Invalid CSV file(s)!");
        errorTable.put(new Integer(726), "Error in generating a .tsv file,\nThe latest performed test is not LS or FS SQC type");
        errorTable.put(new Integer(727), "Error in generating a .tsv file,\nThe latest performed test is not HS SQC type");
        errorTable.put(new Integer(728), "Error in generating a .tsv file,\nThe latest performed test is not Inrush type");
        errorTable.put(new Integer(729), "Error in generating a .tsv file,\nThe latest performed test is not Droop type");
        //System messages error series
        errorTable.put(new Integer(751), "The file name has invalid characters and could not be saved");
        errorTable.put(new Integer(752), "File does not exist or may contain invalid extension ( other than .ini )");
        errorTable.put(new Integer(753), "The saved file has been corrupted and could not be recalled");
        errorTable.put(new Integer(754), "The file name has invalid characters and could not be recalled");
        
        //800 Series errors
        errorTable.put(new Integer(801), "The current signal is not a Chirp Signal\nacquire the correct signal and proceed");
        errorTable.put(new Integer(802), "No Chirp-K or Chirp-J state found");
        errorTable.put(new Integer(803), "There should be atleast 3 Chirp-K and 3 Chirp-J state");
        errorTable.put(new Integer(804), "No Chirp-J state found");
        errorTable.put(new Integer(805), "No Chirp-K state found");
       
        //900 series errors
        errorTable.put(new Integer(901), "The top level needs to be decreased");
        errorTable.put(new Integer(902), "The bottom level needs to be decreased");
        errorTable.put(new Integer(903), "Both the top and bottom levels \n needs to be decreased");
        errorTable.put(new Integer(904), "The calculated Rise Time is more than the \ncalculated bit time of the input signal");
        errorTable.put(new Integer(905), "The calculated Fall Time is more than the\ncalculated bit time of the input signal");
        errorTable.put(new Integer(906), "The calculated Rise and Fall Time is more \n than the calculated bit time of the input signal");
        
        errorTable.put(new Integer(761), "The selected tsv file has blank line \n please remove those from the file\n  and perform the test");
        
        //1000 series errors for channel test
        errorTable.put(new Integer(1000), "Invalid device Chirp-K for this test");
        //1000 series errors for usb 2.0 test
        errorTable.put(new Integer(1001), "No SOF found");
        errorTable.put(new Integer(1002), "The current signal is not a Reset From Suspend Signal\n acquire the correct signal and proceed");
        errorTable.put(new Integer(1003), "The current signal is not a Resume Signal\n acquire the correct signal and proceed");
        errorTable.put(new Integer(1004), "The current signal is not a Suspend Signal\n acquire the correct signal and proceed");
        errorTable.put(new Integer(1005), "There is no falling edge transition for this test");
        errorTable.put(new Integer(1006), "There is no start of Chirp-K state for this device");
        errorTable.put(new Integer(1007), "There is no K State transition driven by host controller");
        errorTable.put(new Integer(1008), "The current signal is not a Reset From Resume Signal\n acquire the correct signal and proceed");
    }

    /**
     * Shows the table text for errorCode with an error icon and the title "Error : " plus the
     * code, e.g. 404 gives the title "Error : 404". An unknown code shows nothing. The dialog is
     * modal, so the calling thread waits until the user closes it.
     */
    public void reportError(int errorCode) {

        // Boxing gives a key that equals the stored Integer by value, so the lookup matches even
        // though it is a different object.
        Integer tempI = new Integer(errorCode);
        if (errorTable.containsKey(tempI)) {
            String errorDetail = (String) errorTable.get(tempI);
            // When the application flag disables messages, the lookup still runs but no dialog
            // appears and nothing is logged or returned.
            if(!LykaApp.getApplication().isMessagedDisabled())
            {
                // Parented to the component returned by USBMasterPanel.getUSBMasterPanel(), so the
                // dialog is placed relative to that panel.
                JOptionPane.showMessageDialog(USBMasterPanel.getUSBMasterPanel(),
                                              errorDetail,
                                              "Error : " + (tempI.toString()),
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Works like reportError(int), but appends param to the table text with no space or separator
     * added. A null param is concatenated as the text "null".
     */
    public void reportError(int errorCode, String param) {

        Integer tempI = new Integer(errorCode);
        if (errorTable.containsKey(tempI)) {
            String errorDetail = (String) errorTable.get(tempI) + param;
            if(!LykaApp.getApplication().isMessagedDisabled())
            {
                JOptionPane.showMessageDialog(USBMasterPanel.getUSBMasterPanel(),
                                              errorDetail,
                                              "Error : " + (tempI.toString()),
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Shows any caller text directly with the plain title "Error". There is no code, so there is
     * no table lookup and no filtering of unknown messages.
     */
    public void reportError(String errorString) {
        if(!LykaApp.getApplication().isMessagedDisabled())
        {
            JOptionPane.showMessageDialog(USBMasterPanel.getUSBMasterPanel(),
                                          errorString,
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Looks up warningCode in the same error table, so warning texts share the code space with
     * errors. It differs from reportError(int) only in the warning icon; the title still reads
     * "Error : " plus the code.
     */
    public void reportWarning(int warningCode) {

        Integer tempI = new Integer(warningCode);
        if (errorTable.containsKey(tempI)) {
            String warningDetail = (String) errorTable.get(tempI);
            if(!LykaApp.getApplication().isMessagedDisabled())
            {
                JOptionPane.showMessageDialog(USBMasterPanel.getUSBMasterPanel(),
                                              warningDetail,
                                              "Error : " + (tempI.toString()),
                                              JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Same as reportWarning(int), except the caller chooses the dialog parent; a null parent makes
     * JOptionPane use its default frame.
     */
    public void reportWarning(int warningCode, Component parent) {

        Integer tempI = new Integer(warningCode);
        if (errorTable.containsKey(tempI)) {
            String warningDetail = (String) errorTable.get(tempI);
            if(!LykaApp.getApplication().isMessagedDisabled())
            {
                JOptionPane.showMessageDialog(parent,
                                              warningDetail,
                                              "Error : " + (tempI.toString()),
                                              JOptionPane.WARNING_MESSAGE);
            }
        }
    }
}
