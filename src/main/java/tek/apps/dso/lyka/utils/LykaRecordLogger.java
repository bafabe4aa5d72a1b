/*
 * Builds comma-separated report files from measurement results, with one public method per kind of
 * test, and can also save a captured image as a JPEG file. Each report method follows the same
 * path. First openFile joins the directory and destinationName into a .csv path and opens
 * csvBuffer. Then a shared header is written: title, application name and version, device ID,
 * speed, description and a time stamp. After that, Statistics objects are read from the
 * application's result provider or from resultTable, their values are written as rows (often
 * sliced out of remark text by label positions), the writer is closed and a confirmation dialog
 * may appear. The dispatchers generateCSVPPReport and generateCSVChirpReport pick a variant from
 * the DUT type and test type strings, and callers must set destinationName (plus resultTable for
 * the chirp device and signal quality reports) before generating; failures go to ErrorNotifier and
 * come back as LykaException.
 */
package tek.apps.dso.lyka.utils;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import java.awt.Image;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.AdditionalResultInformationInterface;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.ui.MeasConfigDroopPanel;
import tek.apps.dso.lyka.ui.ReportGenerationMainPanel;
import tek.util.NumberToScientificFormatter;

/**
 * One instance keeps a single csvBuffer, so each report call replaces the previous writer with a
 * new one. The destination, directory, result table and diagram names set through the setters stay
 * in effect for every later report on this instance until they are changed.
 */
public class LykaRecordLogger  {

    /**
     * What is the directory name where the csv will be put?
     */
    private String directory;
    /**
     * What is the destinationName of the file the results will be stored in?
     */
    private String destinationName;
    /**
     * The Hashtable that is storing all the results for this application
     */
    private Hashtable resultTable;

    /**
     * The buffer that is writing to the dest file
     */
    private BufferedWriter csvBuffer;
    /**
     * Image file names supplied by callers. Within this class only the eye and pulse names are
     * read, for the location lines at the end of the signal quality report; the others are only
     * stored and returned.
     */
    private String pulseDiagramFilename;
    private String eyeDiagramFilename;
    private String inrushDiagramFilename;
    private String selfDroopDiagramFilename;
    private String busDroopDiagramFilename;

    /**
     * Fetched once in the constructor. It supplies the device ID, speed and description for each
     * report header, and the DUT type and test type strings that the two dispatchers compare.
     */
    private AdditionalResultInformationInterface resultsInformation = null;
    /**
     * Used only by the receiver sensitivity report, which sets it to five digits; that setting
     * stays on this instance for any later call.
     */
    private NumberToScientificFormatter formatter = null;

    /**
     * Creates a logger bound to the application's additional result information.
     */
    public LykaRecordLogger() {
        // The application singleton must already exist here, because the result-information
        // reference is taken once and never looked up again by the report methods.
        resultsInformation = LykaApp.getApplication().getAdditionalResultInformation();
        formatter = new NumberToScientificFormatter();
    }

    /**
     * Closes the CSV buffer.
     * @exception java.io.IOException if closing fails
     */
    private void closeFile() throws IOException {
        // Flushes buffered text to the file and releases it. It has to follow openFile, because
        // csvBuffer is null until the first openFile call; each report calls it after its last
        // write.
        csvBuffer.close();
    }
    /**
     * Generate CSV Bus Droop Report
     *
     */
    public void generateCSVBusDroopReport() throws LykaException{
        // Writes the bus droop report from the first unformatted result. The droop voltage is cut
        // out of that result's remark, followed by the HUT port chosen on the droop configuration
        // panel and, when the preference asks for it, the user's drop voltage.
        try{
            /* Open this file for writing at this location */
            openFile();

            // The two leading empty cells put the report title in the third spreadsheet column.
            // The other reports use the same device with two, three or four leading commas.
            csvBuffer.write(
                ",,"+
                "Bus-Droop Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            // Speed and description land in the second and third columns of this row. The time
            // stamp row that follows uses Date.toString, whose text contains no commas, so it
            // stays in a single cell.
            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );


            // Four columns, matching the name, placeholder unit, voltage and status cells written
            // below.
            csvBuffer.write("Measurement,Unit,Droop Voltage,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            // Only element 0 is read. An empty result vector makes elementAt throw, which the
            // catch below turns into error 403 and a LykaException.
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();
            String droopVoltage =  "";

            String remark = stat.getRemarks();
            // The droop value sits between the first colon and the first "USB": it starts two
            // characters after the colon and stops one character before "USB". For a remark "X:
            // 12mV USB", i is 1, k is 8 and substring(3,7) gives "12mV". A missing "USB" gives a
            // negative end index, so substring throws and the catch reports it.
            int i = remark.indexOf(":");
            int k = remark.indexOf("USB");
            droopVoltage = remark.substring(i+2,k-1);
            droopVoltage.trim();
            String pfc = stat.getPassFailStatistics();
            if(droopVoltage !=null){
                // The unit cell is a fixed dash, and the status cell carries the pass/fail text of
                // the Statistics object.
                csvBuffer.write(name+",");
                csvBuffer.write("-"+",");
                csvBuffer.write(droopVoltage+",");
                csvBuffer.write(pfc+"\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-\n");
            }

            csvBuffer.write("\n");

            // The port comes from the droop configuration panel's selection at the moment the
            // report is written, not from the stored result.
            String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
            csvBuffer.write(
                    "Droop value measured at: "+port+" of HUT\n"
                );


            /**Get the user entered drop voltage value here  */
            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                // Read only when the prompt-drop preference is on. The value is printed with
                // Java's default double formatting plus a "V" suffix, so 0.25 appears as "0.25V".
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }
            csvBuffer.write("\n\n\n");


            /* Close the file */
            closeFile();
            // The dialog needs both the show-report preference and messages not being disabled. It
            // is shown only after closeFile, so all text has been flushed by the time the user
            // sees it.
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            // Any exception in the block ends here, whether it is an I/O error, a cast error or an
            // index error from the remark slicing. Code 403 goes to the notifier and a new
            // LykaException is thrown without the original cause.
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }


    }

    /**
     * Generate CSV Reset From Resume Report
     */
    public void generateCSVResetFromResumeReport() throws LykaException{
        // Writes the reset-from-high-speed report from element 0 of the unformatted results,
        // taking the reset time and the USB limits out of its remark.
        try{

            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Reset From High Speed Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            // Five columns: name, unit, reset time, limits and status.
            csvBuffer.write("Measurement,Unit,Reset From High Speed,USB Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();

            String remark = stat.getRemarks();
            String tmp="";

            String resetTime = "";
            String usbLimits = "";

            // StringTokenizer with ":" as delimiter drops every colon and joins the pieces with
            // nothing between them. A remark like "Time: 5ms USB Spec: <10ms" becomes "Time 5ms
            // USB Spec <10ms", and all offsets below count on this colon-free text.
            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // The label "Reset From High Speed Time" is 26 characters, so i+27 starts one
            // character after it, and the value ends two characters before "USB Spec". The limits
            // start at j+10, two characters past that 8-character label, and stop before the last
            // character of the text.
            int i = tmp.indexOf("Reset From High Speed Time");
            int j = tmp.indexOf("USB Spec");
            resetTime = tmp.substring(i+27,j-2);
            resetTime.trim();
            usbLimits = tmp.substring(j+10,tmp.length()-1);
            usbLimits.trim();

            String pfc = stat.getPassFailStatistics();
            if(resetTime==null && usbLimits==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                // The unit cell is the fixed letter "S"; the limits cell holds whatever text
                // followed "USB Spec".
                csvBuffer.write("S"+",");
                csvBuffer.write(resetTime+",");
                csvBuffer.write(usbLimits+",");
                csvBuffer.write(pfc+"\n");
            }

            // A blank row separates the data row from the optional drop-voltage line.
            csvBuffer.write("\n");

            /**Get the user entered drop voltage value here  */
            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }


            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }


    }

    /**
     * Generate CSV Reset From Suspend Report
     */
    public void generateCSVResetFromSuspendReport() throws LykaException{
        // Writes the reset-from-suspend report from element 0 of the unformatted results. The
        // slicing matches the high-speed reset report but is keyed on the "Suspend Time" label.
        try{

            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Reset from Suspend Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            // The same five-column layout as the other timing reports.
            csvBuffer.write("Measurement,Unit,Reset from Resume Time,USB Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();

            String remark = stat.getRemarks();
            String tmp="";

            String resetTime = "";
            String usbLimits = "";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // "Suspend Time" is 12 characters, so i+13 starts one past the label. The end at j-2
            // and the limits start at j+10 follow the same layout as the high-speed reset report.
            int i = tmp.indexOf("Suspend Time");
            int j = tmp.indexOf("USB Spec");
            resetTime = tmp.substring(i+13,j-2);
            resetTime.trim();
            usbLimits = tmp.substring(j+10,tmp.length()-1);
            usbLimits.trim();

            String pfc = stat.getPassFailStatistics();
            if(resetTime==null && usbLimits==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("S"+",");
                csvBuffer.write(resetTime+",");
                csvBuffer.write(usbLimits+",");
                csvBuffer.write(pfc+"\n");
            }

            csvBuffer.write("\n");

            /**Get the user entered drop voltage value here  */

            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }



    }

    /**
     * Generate CSV Resume Report
     */
    public void generateCSVResumeReport() throws LykaException{
        // Writes the resume report. The stream type from the resume configuration decides whether
        // amplitude or resume time is the main value; the other one is taken from the user remarks
        // and added as an extra information line.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Resume Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );


            // Read once and compared with the exact string "Up Stream" at each branch below. Any
            // other value, including a different letter case, takes the resume-time path.
            String stream = LykaApp.getApplication().getResumeConfigInterface().getStreamType();

            if(stream.equals("Up Stream"))
                csvBuffer.write("Measurement,Unit,Amplitude,USB Limits,Status\n");
            else
                csvBuffer.write("Measurement,Unit,Resume Time,USB Limits,Status\n");


            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();

            String remark = stat.getRemarks();
            String tmp="";

            String amplitude = "";
            String usbLimits = "";
            String resumeTime = "";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }
            int i;
            // The limits position is shared by both stream types. Here the limits start at j+9,
            // one character past the 8-character "USB Spec", which is one earlier than the j+10 of
            // the other timing reports.
            int j = tmp.indexOf("USB Spec");

            // "Amplitude" is 9 characters and "Resume Time" is 11, so i+10 and i+12 each start one
            // character past the label. Both values end two characters before "USB Spec".
            if(stream.equals("Up Stream")){
                i = tmp.indexOf("Amplitude");
                amplitude = tmp.substring(i+10,j-2);
                amplitude.trim();
            }
            else{
                i = tmp.indexOf("Resume Time");
                resumeTime = tmp.substring(i+12,j-2);
                resumeTime.trim();
            }
            usbLimits = tmp.substring(j+9,tmp.length()-1);
            usbLimits.trim();

            // The user remarks hold the secondary value: the resume time for upstream, otherwise
            // the amplitude. Each runs from two characters past its label to the end, so x+13 for
            // the 11-character "Resume Time" and x+11 for the 9-character "Amplitude".
            String temp = stat.getUserRemarks();
            if(stream.equals("Up Stream")){
                int x = temp.indexOf("Resume Time");
                resumeTime = temp.substring(x+13,temp.length());
            }
            else{
                int x = temp.indexOf("Amplitude");
                amplitude = temp.substring(x+11,temp.length());
            }

            String pfc = stat.getPassFailStatistics();
            if(stream.equals("Up Stream")){
                if(amplitude==null && usbLimits==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-,-\n");
                }
                else{
                    csvBuffer.write(name+",");
                    // Amplitude rows carry the unit "mV"; resume-time rows carry "S".
                    csvBuffer.write("mV"+",");
                    csvBuffer.write(amplitude+",");
                    csvBuffer.write(usbLimits+",");
                    csvBuffer.write(pfc+"\n");
                }
            }
            else{
                if(resumeTime==null && usbLimits==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-,-\n");
                }
                else{
                    csvBuffer.write(name+",");
                    csvBuffer.write("S"+",");
                    csvBuffer.write(resumeTime+",");
                    csvBuffer.write(usbLimits+",");
                    csvBuffer.write(pfc+"\n");
                }
            }

            csvBuffer.write("\n");
            // The secondary value taken from the user remarks is written as a separate "Additional
            // Information" sentence below the table.
            if(stream.equals("Up Stream")){
                if(resumeTime!=null)
                    csvBuffer.write("\n"+" Additional Information : Resume Time for this test is "+resumeTime+"\n");
            }
            else{
                if(amplitude!=null)
                    csvBuffer.write("\n"+" Additional Information : Amplitude for this test is "+amplitude+"\n");

            }

            /**Get the user entered drop voltage value here  */

            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }


    }

    /**
     * Generate CSV Suspend Report
     */
    public void generateCSVSuspendReport() throws LykaException{
        // Writes the suspend report from element 0 of the unformatted results, taking the suspend
        // time and the limits from its colon-free remark.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Suspend Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement,Unit,Suspend Time,USB Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();

            String remark = stat.getRemarks();
            String tmp="";

            String suspendTime = "";
            String usbLimits = "";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // As in the suspend-reset report, i+13 steps past the 12-character "Suspend Time" plus
            // one character. The limits run from j+10 to one character before the end.
            int i = tmp.indexOf("Suspend Time");
            int j = tmp.indexOf("USB Spec");
            suspendTime = tmp.substring(i+13,j-2);
            suspendTime.trim();
            usbLimits = tmp.substring(j+10,tmp.length()-1);
            usbLimits.trim();


            String pfc = stat.getPassFailStatistics();
            if(suspendTime==null && usbLimits==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("S"+",");
                csvBuffer.write(suspendTime+",");
                csvBuffer.write(usbLimits+",");
                csvBuffer.write(pfc+"\n");
            }

            csvBuffer.write("\n");

            /**Get the user entered drop voltage value here  */

            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }


    }

    /**
     * Generate CSV Packet Parameter Report
     */
    public void generateCSVPPReport() throws LykaException{
        // Chooses the packet parameter variant by exact string match. For a Host, the EL_21/23/25
        // test type goes to Host1, EL_22 to Host2 and any other test type to Host3. For a Device,
        // the EL_21/22/25 type goes to Device1 and any other type to Device2. A DUT type that is
        // neither "Host" nor "Device" writes no file and throws nothing.
        if(resultsInformation.getGeneratedResultForDUTType().equals("Host")){
            if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_21,EL_23,EL_25"))
                generateCSVPPHost1Report();
            else if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_22"))
                generateCSVPPHost2Report();
            else
                generateCSVPPHost3Report();
        }
        else if(resultsInformation.getGeneratedResultForDUTType().equals("Device")){
            if(resultsInformation.getGeneratedResultForDUTTestType().equals("Device PP EL_21,EL_22,EL_25"))
                generateCSVPPDevice1Report();
            else
                generateCSVPPDevice2Report();
        }
    }

    /**
     * Generate CSV Chirp Report
     */
    public void generateCSVChirpReport() throws LykaException{
        // A Host with test type "EL_33,EL_34" gets the Host1 chirp report, and any other Host test
        // type gets Host2. Every DUT type other than "Host" gets the device chirp report.
        if(resultsInformation.getGeneratedResultForDUTType().equals("Host")){
            if(resultsInformation.getGeneratedResultForDUTTestType().equals("EL_33,EL_34"))
                generateCSVChirpHost1Report();
            else
                generateCSVChirpHost2Report();
        }
        else
            generateCSVChirpDeviceReport();
    }

    /**
    * Generate CSV Device Chirp Report
    */
    public void generateCSVChirpDeviceReport() throws LykaException{
        // Writes the device chirp report from resultTable instead of the result provider. Each of
        // the three measurements is looked up by name, and its row is written only when the key is
        // present, so a missing measurement leaves its row out. resultTable must have been set;
        // otherwise containsKey throws and the catch reports error 403.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Chirp Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            // Five columns. The same header line is used by every chirp and packet parameter
            // report in this class.
            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            if(resultTable.containsKey("Chirp-K Duration")){
                /* Write all the measurements */
                Statistics tempStat = (Statistics) resultTable.get("Chirp-K Duration");
                String name = tempStat.getMeasName();

                String remark = tempStat.getRemarks();
                String tmp = "";
                String chirpDuration="";
                String minChirp="";

                StringTokenizer st = new StringTokenizer(remark,":");
                while(st.hasMoreTokens()){
                    tmp = tmp+String.valueOf(st.nextToken());
                }

                // lastIndexOf picks the last occurrence of the label if it appears more than once.
                // The value starts 22 characters from that occurrence, six past the 16-character
                // label, and ends two characters before the first "USB Spec".
                int i = tmp.lastIndexOf("Chirp-K Duration");
                int j = tmp.indexOf("USB Spec");
                chirpDuration = tmp.substring(i+22,j-2);
                chirpDuration.trim();
                minChirp = tmp.substring(j+10,tmp.length()-1);
                minChirp.trim();

                String pfc = tempStat.getPassFailStatistics();
                pfc.trim();

                if(tempStat ==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-\n");
                }
                else{
                    csvBuffer.write(name +",");
                    csvBuffer.write("S"+",");
                    csvBuffer.write(chirpDuration+",");
                    csvBuffer.write(minChirp+",");
                    csvBuffer.write(pfc+"\n");
                }
            }

            if(resultTable.containsKey("Chirp-K Amplitude")){
                /* Write all the measurements */
                Statistics tempStat = (Statistics) resultTable.get("Chirp-K Amplitude");
                String name = tempStat.getMeasName();

                String remark = tempStat.getRemarks();
                String tmp = "";
                String amplitude="";
                String minAmplitude="";

                StringTokenizer st = new StringTokenizer(remark,":");
                while(st.hasMoreTokens()){
                    tmp = tmp+String.valueOf(st.nextToken());
                }

                // The same offset of 22 as the duration row, here five characters past the
                // 17-character "Chirp-K Amplitude". The unit written for this row is "V".
                int i = tmp.lastIndexOf("Chirp-K Amplitude");
                int j = tmp.indexOf("USB Spec");
                amplitude = tmp.substring(i+22,j-2);
                amplitude.trim();
                minAmplitude = tmp.substring(j+10,tmp.length()-1);
                minAmplitude.trim();

                String pfc = tempStat.getPassFailStatistics();
                pfc.trim();

                if(tempStat ==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-\n");
                }
                else{
                    csvBuffer.write(name+",");
                    csvBuffer.write("V"+",");
                    csvBuffer.write(amplitude+",");
                    csvBuffer.write(minAmplitude+",");
                    csvBuffer.write(pfc+"\n");
                }

            }

            if(resultTable.containsKey("Chirp Reset Time")){
                /* Write all the measurements */
                Statistics tempStat = (Statistics) resultTable.get("Chirp Reset Time");
                String name = tempStat.getMeasName();

                String remark = tempStat.getRemarks();
                String tmp = "";
                String resetTime="";
                String minReset="";

                StringTokenizer st = new StringTokenizer(remark,":");
                while(st.hasMoreTokens()){
                    tmp = tmp+String.valueOf(st.nextToken());
                }

                // "Chirp Reset Time" is 16 characters, so i+17 starts one past it. This row uses
                // "Sec" as its unit, unlike the "S" of the duration row.
                int i = tmp.lastIndexOf("Chirp Reset Time");
                int j = tmp.indexOf("USB Spec");
                resetTime = tmp.substring(i+17,j-2);
                resetTime.trim();
                minReset = tmp.substring(j+10,tmp.length()-1);
                minReset.trim();

                String pfc = tempStat.getPassFailStatistics();
                pfc.trim();

                if(tempStat ==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-\n");
                }
                else{
                    csvBuffer.write(name+",");
                    csvBuffer.write("Sec"+",");
                    csvBuffer.write(resetTime+",");
                    csvBuffer.write(minReset+",");
                    csvBuffer.write(pfc+"\n");
                }
            }
            csvBuffer.write("\n");
            // When the high-speed jitter step ran, its text is parsed for a Chirp-K amplitude and
            // spec limits. The amplitude starts 23 characters from the first "Chirp-K" and ends
            // one before the first "USB"; the limits run from ten past "USB" to one before the
            // end. Both end up on one line, since the second write starts without a line break.
            if(LykaApp.getApplication().getAdditionalResultInformation().isJitterForHSExecuted()){
                csvBuffer.write("Additional Information : ");
                String temp = LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
                int x =temp.indexOf("Chirp-K");
                int y =temp.indexOf("USB");
                String ChirpKAmplitude = temp.substring(x+23,y-1);
                String USBSpec = temp.substring(y+10,temp.length()-1);
                csvBuffer.write("\nChirp-K Amplitude : "+ChirpKAmplitude);
                csvBuffer.write("USB Specification Limits : "+USBSpec);
            }

            /**Get the user entered drop voltage value here  */

            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV EL_21 EL_23 EL_25 Report
     */
    public void generateCSVPPHost1Report() throws LykaException{
        // Writes the host EL_21, EL_23 and EL_25 packet parameter report from the first three
        // unformatted results in fixed order. Index 0 gives a row whose value comes from its
        // status, index 1 the EOP width and index 2 the inter-packet gap; a vector with fewer than
        // three entries ends in the catch.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Packet Parameter Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            String pfc;
            pfc = tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("bits"+",");
                // The value cell is derived from the status: "Pass" writes 32, "Fail" writes "Sync
                // not found", and any other status writes no value cell. The limit cell that
                // follows is the fixed 32.
                if(pfc.equals("Pass"))
                    csvBuffer.write("32,");
                else if(pfc.equals("Fail"))
                    csvBuffer.write("Sync not found,");
                csvBuffer.write("32,");
                csvBuffer.write(pfc+"\n");
            }

            /* Write all the measurements */
            tempStat =(Statistics) v.elementAt(1);
            name =tempStat.getMeasName();
            remark =tempStat.getRemarks();
            // The user remarks of this EOP entry feed the extra information line at the end of the
            // report.
            String userRemark = tempStat.getUserRemarks();
            tmp="";

            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // "EOP Width in bits" is exactly 17 characters, so i+17 starts right after the label.
            // The value stops one character before the last "USB Spec".
            int i =tmp.lastIndexOf("EOP Width in bits");
            int j =tmp.lastIndexOf("USB Spec");
            String eopWidth =tmp.substring(i+17,j-1);
            eopWidth.trim();
            pfc =tempStat.getPassFailStatistics();
            pfc.trim();

                if(tempStat ==null){
                    csvBuffer.write(name+",");
                    csvBuffer.write(",-,-,-,-\n");
                }
                else{
                    csvBuffer.write("EOP Width in bits"+",");
                    csvBuffer.write("bits,");
                    csvBuffer.write(eopWidth+",");
                    // The limit cells of these rows are fixed text written here, not values read
                    // from the Statistics object. A change of limits has to be made in these
                    // strings.
                    csvBuffer.write("7.5 to 8.5"+",");
                    csvBuffer.write(pfc+"\n");
                }

             /* Write all the measurements */
            tempStat =(Statistics) v.elementAt(2);
            name =tempStat.getMeasName();
            remark =tempStat.getRemarks();
            tmp="";

            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // "Inter-Packet Gap in bits" is 24 characters, so i+25 starts one past it. The value
            // stops one character before the last "USB Spec".
            i =tmp.lastIndexOf("Inter-Packet Gap in bits");
            j =tmp.lastIndexOf("USB Spec");
            String interGap =tmp.substring(i+25,j-1);
            interGap.trim();
            pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("Inter-Packet Gap in bits"+",");
                csvBuffer.write("bits,");
                csvBuffer.write(interGap+",");
                csvBuffer.write("88 to 192"+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");

            // The first 18 characters of the EOP user remark are dropped, and the rest is quoted
            // as the EOP width in time. A remark shorter than 18 characters makes substring throw
            // into the catch.
            userRemark = userRemark.substring(18,userRemark.length());
            csvBuffer.write("Additional Information : EOP Width in time is "+userRemark+"\n");




            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV EL_22 Report
     */
    public void generateCSVPPHost2Report() throws LykaException{
        // Writes the EL_22 host packet parameter report: a single inter-packet gap row from
        // element 0, with the fixed limit "88 to 192".
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Packet Parameter Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // Same slicing as the gap row of the three-row report: i+25 past the 24-character
            // label, ending one character before the last "USB Spec".
            int i =tmp.lastIndexOf("Inter-Packet Gap in bits");
            int j =tmp.lastIndexOf("USB Spec");
            String interGap =tmp.substring(i+25,j-1);
            interGap.trim();
            String pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("Inter-Packet Gap in bits"+",");
                csvBuffer.write("bits,");
                csvBuffer.write(interGap+",");
                csvBuffer.write("88 to 192"+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");


            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
    * Generate CSV Host EOP Width Report
    */
    public void generateCSVPPHost3Report() throws LykaException{
        // Writes the host EOP width report from element 0 alone. It uses the fixed limit "39.5 to
        // 40.5" and takes the EOP width in time from the user remarks.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Packet Parameter Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String userRemark = tempStat.getUserRemarks();
            String tmp ="";
            String resetTime ="";
            String minReset ="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // tmp already holds the colon-free remark from the loop above, and this second pass
            // appends it again, so tmp carries the text twice. Because both searches use
            // lastIndexOf, i and j fall inside the second copy and the slice matches the one in
            // the other EOP rows.
            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            int i =tmp.lastIndexOf("EOP Width in bits");
            int j =tmp.lastIndexOf("USB Spec");
            String eopWidth =tmp.substring(i+17,j-1);
            eopWidth.trim();
            String pfc = tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("EOP Width in bits"+",");
                csvBuffer.write("bits,");
                csvBuffer.write(eopWidth+",");
                csvBuffer.write("39.5 to 40.5"+",");
                csvBuffer.write(pfc+"\n");
            }


            csvBuffer.write("\n");
            // As in the other EOP reports, the first 18 characters of the user remark are cut off
            // before it is written.
            userRemark = userRemark.substring(18,userRemark.length());
            csvBuffer.write("Additional Information : EOP Width in time is "+userRemark+"\n");



            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV Device-EL_21 EL_22 EL_25
     */
    public void generateCSVPPDevice1Report() throws LykaException{
        // Writes the device EL_21, EL_22 and EL_25 packet parameter report. It follows the
        // three-row host layout, except that the inter-packet gap limit is written as "8 to 192".
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Packet Parameter Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            String pfc = tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("bits"+",");
                // Same status-driven value cell as the host report: 32 on "Pass", "Sync not found"
                // on "Fail", and no value cell otherwise.
                if(pfc.equals("Pass"))
                    csvBuffer.write("32,");
                else if(pfc.equals("Fail"))
                    csvBuffer.write("Sync not found,");
                csvBuffer.write("32,");
                csvBuffer.write(pfc+"\n");
            }

            /* Write all the measurements */
            tempStat =(Statistics) v.elementAt(1);
            name =tempStat.getMeasName();
            remark =tempStat.getRemarks();
            String userRemark = tempStat.getUserRemarks();
            tmp="";

            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            int i =tmp.lastIndexOf("EOP Width in bits");
            int j =tmp.lastIndexOf("USB Spec");
            String eopWidth =tmp.substring(i+17,j-1);
            eopWidth.trim();
            pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("EOP Width in bits"+",");

                csvBuffer.write("bits,");
                csvBuffer.write(eopWidth+",");
                csvBuffer.write("7.5 to 8.5"+",");
                csvBuffer.write(pfc+"\n");
            }

             /* Write all the measurements */
            tempStat =(Statistics) v.elementAt(2);
            name =tempStat.getMeasName();
            remark =tempStat.getRemarks();
            tmp="";

            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            i =tmp.lastIndexOf("Inter-Packet Gap in bits");
            j =tmp.lastIndexOf("USB Spec");
            String interGap =tmp.substring(i+25,j-1);
            interGap.trim();
            pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("Inter-Packet Gap in bits"+",");
                csvBuffer.write("bits,");
                csvBuffer.write(interGap+",");
                // This fixed device limit text differs from the "88 to 192" written by the host
                // gap rows.
                csvBuffer.write("8 to 192"+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");

            // Cuts the first 18 characters of the EOP user remark, as the host reports do.
            userRemark = userRemark.substring(18,userRemark.length());
            csvBuffer.write("Additional Information : EOP Width in time is "+userRemark+"\n");




            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV Device Inter-Packet Gap Report
     */
    public void generateCSVPPDevice2Report() throws LykaException{
        // Writes the device inter-packet gap report: one row from element 0, sliced like the other
        // gap rows and given the fixed limit "8 to 192".
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Packet Parameter Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            int i =tmp.lastIndexOf("Inter-Packet Gap in bits");
            int j =tmp.lastIndexOf("USB Spec");
            String interGap =tmp.substring(i+25,j-1);
            interGap.trim();
            String pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("Inter-Packet Gap in bits"+",");

                csvBuffer.write("bits,");
                csvBuffer.write(interGap+",");
                csvBuffer.write("8 to 192"+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
    * Generate CSV EL_33 EL_34
    */
    public void generateCSVChirpHost1Report() throws LykaException{
        // Writes the EL_33/EL_34 host chirp report from the first two unformatted results. Element
        // 0 gives the chirp response time; element 1 gives the Chirp-K and Chirp-J durations,
        // which share one value cell.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Chirp Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics) v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // "Chirp Response Time" is 19 characters, so i+20 starts one past it. The value ends
            // two characters before the first "USB Spec", and the limits run from j+10 to one
            // before the end.
            int i =tmp.lastIndexOf("Chirp Response Time");
            int j =tmp.indexOf("USB Spec");
            resetTime = tmp.substring(i+20,j-2);
            resetTime.trim();
            minReset = tmp.substring(j+10,tmp.length()-1);
            minReset.trim();
            String pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("S"+",");
                csvBuffer.write(resetTime+",");
                csvBuffer.write(minReset+",");
                csvBuffer.write(pfc+"\n");
            }

            /* Write all the measurements */
            tempStat =(Statistics) v.elementAt(1);
            name =tempStat.getMeasName();
            remark =tempStat.getRemarks();
            tmp="";
            String chirpKDuration="";
            String chirpJDuration="";
            String minChirp="";
            String maxChirp="";

            st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // Three markers split element 1's text. The K duration runs from one past "Chirp-K
            // Duration" (16 characters) to two before "Chirp-J Duration", and the J duration from
            // one past that label to two before "USB Spec". The limits run from right after the
            // 8-character "USB Spec" to one before the end.
            i =tmp.lastIndexOf("Chirp-K Duration");
            j =tmp.lastIndexOf("Chirp-J Duration");
            int k = tmp.indexOf("USB Spec");

            chirpKDuration = tmp.substring(i+17,j-2);
            chirpKDuration.trim();
            chirpJDuration = tmp.substring(j+17,k-2);
            chirpJDuration.trim();
            minChirp =tmp.substring(k+8,tmp.length()-1);
            minChirp.trim();

            pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write("Chirp-K&J Duration"+",");
                csvBuffer.write("S"+",");
                // Both durations go into one cell joined by " &", for example "1us &2us". The row
                // name is the fixed "Chirp-K&J Duration", not the measurement name.
                csvBuffer.write(chirpKDuration+" &"+chirpJDuration+",");
                csvBuffer.write(minChirp+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }
    }

    /**
     * Generate CSV Chirp-K/J to SOF Time Report
     */
    public void generateCSVChirpHost2Report() throws LykaException{
        // Writes the host Chirp-K/J to SOF time report from element 0 only.
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Chirp Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Measurement Value,Usb Limits,Status\n");


            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics tempStat = (Statistics)v.elementAt(0);
            String name = tempStat.getMeasName();

            String remark = tempStat.getRemarks();
            String tmp = "";
            String resetTime="";
            String minReset="";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // "Chirp-K/J to SOF Time" is 21 characters, so i+22 starts one past it. The end and
            // the limits follow the same j-2 and j+10 rule as the other timing rows.
            int i =tmp.lastIndexOf("Chirp-K/J to SOF Time");
            int j =tmp.indexOf("USB Spec");
            resetTime = tmp.substring(i+22,j-2);
            resetTime.trim();
            minReset = tmp.substring(j+10,tmp.length()-1);
            minReset.trim();
            String pfc =tempStat.getPassFailStatistics();
            pfc.trim();

            if(tempStat ==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("S"+",");
                csvBuffer.write(resetTime+",");
                csvBuffer.write(minReset+",");
                csvBuffer.write(pfc+"\n");
            }
            csvBuffer.write("\n");
            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }
    }

    /**
     * Generate CSV Inrush Report
     */
    public void generateCSVInrushReport() throws LykaException{
        // Writes the inrush report from element 0. Charge and capacitance are sliced out of its
        // remark, and the limits are taken from the first "<" onward.
        try{
            /* Open this file for writing at this location */
            openFile();

            // Three leading commas put the title in the fourth column of this six-column report.
            csvBuffer.write(
                ",,,"+
                "Inrush Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
            );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement,Unit,Charge,Capacitance,USB Limits,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();

            String remark = stat.getRemarks();
            String tmp="";

            String charge = "";
            String capacitance = "";
            String usbLimits = "";

            StringTokenizer st = new StringTokenizer(remark,":");
            while(st.hasMoreTokens()){
                tmp = tmp+String.valueOf(st.nextToken());
            }

            // Charge starts 23 characters after "Charge" and ends one before "Capacitance";
            // capacitance starts 23 characters after "Capacitance" and ends one before the first
            // "USB". The limits are everything after the first "<"; a missing "<" makes m equal
            // -1, so the limits become the whole text.
            int i = tmp.indexOf("Charge");
            int j = tmp.indexOf("Capacitance");
            int k= tmp.indexOf("USB");
            int m= tmp.indexOf("<");
            tmp.indexOf("Waiver");

            charge = tmp.substring(i+23,j-1);
            charge.trim();
            capacitance = tmp.substring(j+23,k-1);
            capacitance.trim();
            usbLimits = tmp.substring(m+1,tmp.length());
            usbLimits.trim();

            String pfc = stat.getPassFailStatistics();
            if(charge==null && capacitance==null){
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-,-,-,-\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write("-"+",");
                csvBuffer.write(charge+",");
                csvBuffer.write(capacitance+",");
                // The "<" left out by the slice above is written back in front of the limits.
                csvBuffer.write("<"+usbLimits+",");
                csvBuffer.write(pfc+"\n");
            }


            csvBuffer.write("\n");

            /**Get the user entered drop voltage value here  */

            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                    double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                    csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
                }

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV Receiver Sensitivity Report
     */
    public void generateCSVReceiverSensitivityReport() throws LykaException{
        // Sets five digits on the shared formatter before anything else, so the peak values below
        // use it. The setting stays in place for later use of this logger.
        formatter.setNumberOfDigits(5);
        try{
            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Receiver Senesitivity Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
            );

            csvBuffer.write(
                "Device Description,"+resultsInformation.getGeneratedResultSpeed()+","+
                resultsInformation.getGeneratedResultForDeviceDescription()+
                "\n"
            );
            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
            );

            csvBuffer.write("Measurement Name,Unit,Positive Peak,Negative Peak,USB Limits,Status\n");


            // The rows come from the squelch measurement's receiver sensitivity results, not the
            // general result provider, and exactly the first three entries are read; fewer entries
            // end in the catch. Each entry is matched to a row by case-insensitive name, so an
            // entry whose name matches none of the three writes nothing.
            Vector v = LykaApp.getApplication().getSquelchMeasurementToReport().getRSResults();
            for(int i=0;i<3;i++){
                Statistics stat = (Statistics) v.elementAt(i);
                String name = stat.getMeasName();
                if(name.equalsIgnoreCase("Receiver Level")){
                    if(stat==null){
                        csvBuffer.write(name+",");
                        csvBuffer.write("-,-,-,-,-,-,-\n");
                    }
                    else{
                        csvBuffer.write(name+",");
                        csvBuffer.write(stat.getUnit()+",");
                        // Max goes into the positive peak column and min into the negative peak
                        // column. Each is formatted with five digits and followed by "V".
                        csvBuffer.write(formatter.stringForValue(stat.getMax())+"V,");
                        csvBuffer.write(formatter.stringForValue(stat.getMin())+"V,");
                        csvBuffer.write(stat.getSpecsLimits()+",");
                        String tmp = stat.getRemarks();
                        // The remark is written from its 16th character on, as a cell between the
                        // limits and the status.
                        String token1 = tmp.substring(15,tmp.length());
                        csvBuffer.write(token1+",");
                        csvBuffer.write(stat.getPassFailStatistics()+"\n");
                    }
                }

                if(name.equalsIgnoreCase("EL_18 Level")){
                    stat.getPassFailStatistics();
                    if(stat==null){
                        csvBuffer.write(name+",");
                        csvBuffer.write("-,-,-,-,-,-,-\n");
                    }
                    else{

                        stat.getPassFailStatistics();
                        String tmp1 = stat.getSpecsLimits();
                        // The EL_18 limit text is rejoined without its characters at positions 26
                        // and 27: characters 0 to 25, then everything from 28 on. A 30-character
                        // string keeps 26 plus 2 characters, and a string shorter than 28
                        // characters makes substring throw.
                        String token1 = tmp1.substring(0,26);
                        String token2 = tmp1.substring(28,tmp1.length());

                        csvBuffer.write(name+",");
                        csvBuffer.write("-,");
                        csvBuffer.write("-,");
                        csvBuffer.write("-,");
                        csvBuffer.write(token1+token2+",");
                        csvBuffer.write("-,");
                        csvBuffer.write(stat.getPassFailStatistics()+"\n");
                    }
                }

                if(name.equalsIgnoreCase("Squelch Level")){
                    stat.getPassFailStatistics();
                    if(stat==null){
                        csvBuffer.write(name+",");
                        csvBuffer.write("-,-,-,-,-,-,-\n");
                    }
                    else{
                        csvBuffer.write(name+",");
                        csvBuffer.write(stat.getUnit()+",");
                        csvBuffer.write(formatter.stringForValue(stat.getMax())+"V,");
                        csvBuffer.write(formatter.stringForValue(stat.getMin())+"V,");
                        csvBuffer.write(stat.getSpecsLimits()+",");
                        String tmp = stat.getRemarks();
                        String token1 = tmp.substring(15,tmp.length());
                        csvBuffer.write(token1+",");
                        csvBuffer.write(stat.getPassFailStatistics()+"\n");
                    }
                }
            }
            csvBuffer.write("\n");
            /**Get the user entered drop voltage value here  */
            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }
            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV Self_Droop Report
     */
    public void generateCSVSelfDroopReport() throws LykaException{
        // Writes the self droop report. It mirrors the bus droop report, taking the droop voltage
        // from element 0's remark and the HUT port from the droop configuration panel.
        try{

            /* Open this file for writing at this location */
            openFile();

            csvBuffer.write(
                ",,"+
                "Self-Droop Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
                );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
                );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
                );

            csvBuffer.write("Measurement,Unit,Droop Voltage,Status\n");

            /* Write all the measurements */
            Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
            Statistics stat = (Statistics) v.elementAt(0);
            String name = stat.getMeasName();
            String droopVoltage =  "";


            String remark = stat.getRemarks();
            int i = remark.indexOf(":");
            int k = remark.indexOf("USB");
            // Same slice as the bus droop report: from two characters after the first colon to one
            // character before the first "USB".
            droopVoltage = remark.substring(i+2,k-1);
            droopVoltage.trim();
            String pfc = stat.getPassFailStatistics();
            if(droopVoltage !=null){
                csvBuffer.write(name+",");
                csvBuffer.write("-"+",");
                csvBuffer.write(droopVoltage+",");
                csvBuffer.write(pfc+"\n");
            }
            else{
                csvBuffer.write(name+",");
                csvBuffer.write(",-,-,-\n");
            }

            csvBuffer.write("\n");

            String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
            csvBuffer.write(
                    "Droop value measured at: "+port+" of HUT\n"
                );

            /**Get the user entered drop voltage value here  */
            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                // Unlike the bus droop report, an extra blank line comes before the drop voltage
                // sentence here.
                csvBuffer.write("\n\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            csvBuffer.write("\n\n\n");

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Generate CSV Signal Integrity Report
     */
    public void generateCSVSignalIntegrityReport() throws LykaException{
        // Writes the signal quality report. It writes one statistics row per entry of
        // Constants.SIC_TEST_LIST found in resultTable, then the monotonicity limits, jitter
        // details, the optional drop voltage and the eye and pulse diagram locations. resultTable
        // must be set before the call.
        try{
            /* Open this file for writing at this location */
            openFile();
            int sicListLength =0;
            csvBuffer.write(
                ",,,,"+
                "Signal Quality Report"+"\n"
                );

            /* Test Information Header */
            csvBuffer.write(
                LykaApp.getApplication().getName()+
                "Version "+ LykaApp.getApplication().getVersion()+"\n"+
                "Device ID,"+
                resultsInformation.getGeneratedResultForDeviceID()+"\n"
                );

            csvBuffer.write(
                "Device Description,"+
                resultsInformation.getGeneratedResultSpeed()+"," +
                resultsInformation.getGeneratedResultForDeviceDescription()+"\n"
                );

            /* Write the heading with the time stamp */

            csvBuffer.write(
                "Time Stamp,"+
                (new Date()).toString()+
                "\n"+
                "\n"
                );

            // Ten columns: name, unit, seven statistics and status, matching each measurement row
            // below.
            csvBuffer.write("Measurement,Unit,Min,Max,Pk-Pk,Mean,Rms,Std Dev,Population,Status\n");


            /* Write all the measurements */

            // The last entry of the test list is reported only for high speed
            if(resultsInformation.getGeneratedResultSpeed().equals("High Speed")){
                // If the list had six entries, high speed would walk all six and any other speed
                // only the first five.
                sicListLength = Constants.SIC_TEST_LIST.length;
            }
            else{
                sicListLength = Constants.SIC_TEST_LIST.length - 1;
            }

            for(int i=0;i<sicListLength;i++){

                Statistics thisMeasStat;
                // Entries are looked up by their list name. An entry absent from resultTable
                // writes its name followed by nine dashes.
                if(resultTable.containsKey(Constants.SIC_TEST_LIST[i])){
                    thisMeasStat = (Statistics) resultTable.get(Constants.SIC_TEST_LIST[i]);
                }
                else{
                    thisMeasStat = null;
                }

                if(thisMeasStat==null){
                    // "Chirp Test" and "Receiver Sensitivity" are skipped in both the missing and
                    // the found case, so they never produce a row in this table.
                    if(!Constants.SIC_TEST_LIST[i].equals("Chirp Test") && !Constants.SIC_TEST_LIST[i].equals("Receiver Sensitivity")){
                        csvBuffer.write(Constants.SIC_TEST_LIST[i]);
                        csvBuffer.write(",-,-,-,-,-,-,-,-,-\n");
                    }
                }
                else{
                    if(!Constants.SIC_TEST_LIST[i].equals("Chirp Test") && !Constants.SIC_TEST_LIST[i].equals("Receiver Sensitivity")){
                        csvBuffer.write(thisMeasStat.getMeasName()+",");
                        csvBuffer.write(thisMeasStat.getUnit()+",");
                        // Values are written with Java's default number formatting, not through
                        // the formatter used by the receiver sensitivity report.
                        csvBuffer.write(thisMeasStat.getMin()+",");
                        csvBuffer.write(thisMeasStat.getMax()+",");
                        csvBuffer.write(thisMeasStat.getPkpk()+",");
                        csvBuffer.write(thisMeasStat.getMean()+",");
                        csvBuffer.write(thisMeasStat.getRms()+",");
                        csvBuffer.write(thisMeasStat.getStdDev()+",");
                        csvBuffer.write(thisMeasStat.getPopulation()+",");
                        csvBuffer.write(thisMeasStat.getPassFailStatistics()+"\n");


                        // When the row just written is "EOP Width" and resultTable also holds "EOP
                        // Width (Bits)", that entry gets its own row right below, with a dash as
                        // its unit.
                        if(Constants.SIC_TEST_LIST[i].equals("EOP Width")){
                            if(resultTable.containsKey("EOP Width (Bits)")){
                                Statistics stat=(Statistics) resultTable.get("EOP Width (Bits)");
                                csvBuffer.write(stat.getMeasName()+",");
                                csvBuffer.write("-"+",");
                                csvBuffer.write(stat.getMin()+",");
                                csvBuffer.write(stat.getMax()+",");
                                csvBuffer.write(stat.getPkpk()+",");
                                csvBuffer.write(stat.getMean()+",");
                                csvBuffer.write(stat.getRms()+",");
                                csvBuffer.write(stat.getStdDev()+",");
                                csvBuffer.write(stat.getPopulation()+",");
                                csvBuffer.write(stat.getPassFailStatistics()+"\n");
                            }
                        }

                    }
                }
            }
            csvBuffer.write("\n");

            // The monotonicity line appears only for "High Speed" results. It is built from the
            // lower and upper percentages in the signal quality configuration.
            if(resultsInformation.getGeneratedResultSpeed().equals("High Speed")){
                csvBuffer.write("Monotonicity test is performed on the test limits of "+
                    LykaApp.getApplication().getSICConfigurationInterface().getMonotonicLower()+ "%"+" and "+
                    LykaApp.getApplication().getSICConfigurationInterface().getMonotonicUpper()+"%.");
            }
            // For high speed, the jitter text is split at its first "Consecutive", "KJ" and "JK"
            // labels into three lines. Each line stops one character before the next label, and
            // the last one drops the final character.
            if(LykaApp.getApplication().getAdditionalResultInformation().isJitterForHSExecuted()){
                csvBuffer.write("\n\nAdditional Information :");
                String temp = LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
                if(LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultSpeed().equals("High Speed")){
                    int x =temp.indexOf("Consecutive");
                    int y =temp.indexOf("KJ");
                    int z =temp.indexOf("JK");
                    String consecutiveJitter = temp.substring(x,y-1);
                    String KJJitter = temp.substring(y,z-1);
                    String JKJitter = temp.substring(z,temp.length()-1);
                    csvBuffer.write("\n"+consecutiveJitter);
                    csvBuffer.write("\n"+KJJitter);
                    csvBuffer.write("\n"+JKJitter);

                }
                else if (LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultSpeed().equals("Full Speed")){
                    // For full speed, the rise and fall sections may come in either order. For
                    // "Rise Time: 1ns Fall Time: 2ns.", x is 0 and y is 15, giving "Rise Time:
                    // 1ns" and "Fall Time: 2ns". If either label is missing, the whole text is
                    // written as one line.
                    int x =temp.indexOf("Rise Time:");
                    int y =temp.indexOf("Fall Time:");
                    if(x>=0 && y>=0){
                        if(y>x){
                            String riseTime = temp.substring(x,y-1);
                            String fallTime = temp.substring(y,temp.length()-1);
                            csvBuffer.write("\n"+riseTime);
                            csvBuffer.write("\n"+fallTime);
                        }
                        else {
                            String fallTime = temp.substring(y,x-1);
                            String riseTime = temp.substring(x,temp.length()-1);
                            // In the reversed order the rise time is still written first, after a
                            // line break and a space.
                            csvBuffer.write("\n "+riseTime);
                            csvBuffer.write("\n"+fallTime);
                        }
                    }
                    else{
                        csvBuffer.write("\n"+temp);
                    }
                }
            }

            /**Get the user entered drop voltage value here  */
            if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()) {
                double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
                csvBuffer.write("\n\nDrop Voltage entered by the user : "+dropVoltage+"V");
            }

            csvBuffer.write("\n\n\n");
            // These lines use the names stored through the setters; an unset name is printed as
            // "null".
            csvBuffer.write("Eye Diagram Location: "+getEyeDiagramFilename()+"\n");
            csvBuffer.write("Pulse Diagram Location: "+getPulseDiagramFilename()+"\n");

            /* Close the file */
            closeFile();
            if(true == LykaApp.getApplication().getPreferenceModel().isShowReport()){
                if(!(LykaApp.getApplication().isMessagedDisabled())){
                    JOptionPane.showMessageDialog(null,"CSV Report Generated Successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
                }
            }

        }catch(Exception e){
            ErrorNotifier.getNotifier().reportError(403);
            throw new LykaException();
        }

    }

    /**
     * Saves an image as a JPEG file, but only for the file types "-pulse" and "-eye" with the
     * image type ".jpg"; any other combination returns without writing. Failures are printed to
     * standard output and not passed on, so the caller receives no signal of an error.
     */
    public void generateImageFile(Image img,String fileType, String imageType){

        new String();

        try {

            if(fileType.equals("-pulse") || fileType.equals("-eye")){
                if(imageType.equals(".jpg")){

                    // The path joins the directory, a backslash, the trimmed destination name,
                    // then the image type and the file type in that order. Directory "D:\out",
                    // name "run1", ".jpg" and "-eye" give "D:\out\run1.jpg-eye".
                    FileOutputStream os = new FileOutputStream(getDirectory()+"\\"+getDestinationName().trim()+imageType+fileType);
                    JPEGImageEncoder je = JPEGCodec.createJPEGEncoder(os);
                    // The image is drawn into a new RGB buffer of the same size, since the encoder
                    // takes a BufferedImage. getWidth(null) returns -1 while an image is still
                    // loading, and the constructor then throws into the catch.
                    BufferedImage bi = new BufferedImage(img.getWidth(null),img.getHeight(null),BufferedImage.TYPE_INT_RGB);
                    Graphics2D g2 = bi.createGraphics();
                    g2.drawImage(img,null,null);
                    // The com.sun JPEG encoder writes with its default settings straight to the
                    // open stream.
                    je.encode(bi);
                    os.close();

                } else{
                    return;
                }
            } else{
                return;
            }

        } catch(Exception ex){
            System.out.println("Error in Conversion:"+ex);
        }

    }


    /**
     * @return java.lang.String
     */
    public String getBusDroopDiagramFilename() {
        return busDroopDiagramFilename;
    }


    /**
     * @return java.lang.String
     */
    public String getDestinationName() {
        return destinationName;
    }


    /**
     * @return java.lang.String
     */
    public String getDirectory() {
        return directory;
    }


    /**
     * @return java.lang.String
     */
    public String getEyeDiagramFilename() {
        return eyeDiagramFilename;
    }


    /**
     * @return java.lang.String
     */
    public String getInrushDiagramFilename() {
        return inrushDiagramFilename;
    }


    /**
     * @return java.lang.String
     */
    public String getPulseDiagramFilename() {
        return pulseDiagramFilename;
    }


    /**
     * @return java.util.Hashtable
     */
    public Hashtable getResultTable() {
        // Returns the same table object that was passed to setResultTable, not a copy, so changes
        // made through either reference are seen by later reports.
        return resultTable;
    }


    /**
     * @return java.lang.String
     */
    public String getSelfDroopDiagramFilename() {
        return selfDroopDiagramFilename;
    }


    /**
     * Opens the CSV buffer on the destination file.
     * @exception java.io.IOException if the file cannot be opened
     */
    private void openFile() throws IOException {


            // Builds the path from the directory and the destination name, then opens a FileWriter
            // on it, which replaces any existing file of that name. destinationName must be set,
            // because trim is called on it.
            String fileName ="";
            // A null directory leaves the file relative to the working directory. Otherwise,
            // directory "C:\reports " and name " run1 " are both trimmed and joined with the
            // platform separator, giving "C:\reports\run1" on Windows before the extension check.
            if(getDirectory() != null){
                // The directory name is a valid one. So make the file name appropriately
                fileName = getDirectory().trim() + File.separator + getDestinationName().trim();
            }
            else{
                fileName = getDestinationName().trim();
            }


            /*
             * If this file has an extension ".csv" then
             * don't add one.
             */
            if(!fileName.endsWith(".csv")) {
                // The check is case-sensitive, so "run1.CSV" becomes "run1.CSV.csv" while
                // "run1.csv" is kept as it is.
                fileName += ".csv";
            }

            /* Open the Buffer for this set of results to be stored */
            csvBuffer = new BufferedWriter(new FileWriter(fileName));
    }


    /**
     * @param newBusDroopDiagramFilename
     */
    public void setBusDroopDiagramFilename(
    String newBusDroopDiagramFilename) {
        // Only stored; nothing in this class reads the bus droop name except its getter.
        busDroopDiagramFilename =newBusDroopDiagramFilename;
    }


    /**
     * @param newDestinationName Sets the names of the CSV file that the method  records data to.
     */
    public void setDestinationName(String newDestinationName) {
        // The name may be given with or without ".csv" and with surrounding spaces; openFile trims
        // it and adds the extension when needed. It also forms the base of the image file names
        // written by generateImageFile.
        destinationName =newDestinationName;
    }


    /**
     * @param newDirectoryName this is the method used to give the directory name for the CSV file
     *  that data will get saved to
     */
    public void setDirectory(String newDirectoryName) {
        // Null is allowed and makes openFile use the destination name alone. The value is trimmed
        // by openFile but used untrimmed by generateImageFile.
        directory =newDirectoryName;
    }


    /**
     * @param newEyeDiagramFilename
     */
    public void setEyeDiagramFilename(
    String newEyeDiagramFilename) {
        // Read by the signal quality report for its eye diagram location line.
        eyeDiagramFilename =newEyeDiagramFilename;
    }


    /**
     * @param newInrushDiagramFilename
     */
    public void setInrushDiagramFilename(
    String newInrushDiagramFilename) {
        inrushDiagramFilename =newInrushDiagramFilename;
    }


    /**
     * @param newPulseDiagramFilename
     */
    public void setPulseDiagramFilename(
    String newPulseDiagramFilename) {
        // Read by the signal quality report for its pulse diagram location line.
        pulseDiagramFilename =newPulseDiagramFilename;
    }


    /**
     * @param newResultTable this method sets the result table to be used for saving to a
     * .csv file
     */
    public void setResultTable(Hashtable newResultTable) {
        // The table is kept by reference. The chirp device and signal quality reports look entries
        // up by measurement name and cast each value to Statistics.
        resultTable =newResultTable;
    }


    /**
     * @param newSelfDroopDiagramFilename
     */
    public void setSelfDroopDiagramFilename(
    String newSelfDroopDiagramFilename) {
        selfDroopDiagramFilename =newSelfDroopDiagramFilename;
    }

}
