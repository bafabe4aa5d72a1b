/*
 * Builds single-page HTML reports for USB compliance measurements and writes them to a file. A
 * caller first sets the directory and then the file name, plus a result table and diagram names
 * where a report needs them, and then calls one public generateUSBIF...Report method or runs the
 * object as a thread. Each public method opens a BufferedWriter on fileName, calls one private
 * generator, and closes the writer. A generator takes its results from the LykaApp singleton,
 * pulls values out of remark strings by searching for fixed labels and stepping fixed character
 * offsets, and writes the HTML. The writer and many string fields are shared instance state, so
 * calls on one instance must not overlap.
 */
package tek.apps.dso.lyka.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.AdditionalResultInformationInterface;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.meas.algo.CrossOverMeasurement;
import tek.apps.dso.lyka.ui.MeasConfigDroopPanel;
import tek.apps.dso.lyka.ui.ReportGenerationMainPanel;
import tek.util.NumberToScientificFormatter;

/**
 * Holds the report settings given through the setters and the writer for the report being built.
 * As a Runnable, run() produces the signal-quality report, which lets a thread build it.
 */
public class HtmlReportGenerator implements Runnable {
    /**
     * Created anew by openFiles and closed by closeAll. Every generator writes to whichever writer
     * is current, so calling a generator before openFiles gives a NullPointerException on its
     * first write.
     */
    BufferedWriter htmlBuffer;
    /**
     * The shared body tag. Every generator writes it right after the head section, so all reports
     * share the same page and link colours.
     */
    private static String sBody = "<body alink=\"ff0000\" bgcolor=\"#ffffff\" link=\"#0000ee\" text=\"#000000\" vlink=\"#551a8b\">";
    /**
     * Printed as visible text in the intro paragraph of every report, between the size-2 and
     * size-3 font tags.
     */
    private static String sComplianceProgramWebPage = "http://www.usb.org/developers/compliance/";
    private static String sSectionHeading = "<font color=\"#0000FF\" face=\"helvetica\" size=4>";
    /**
     * sPassFont, sFailureFont and sWaiverFont are opening font tags only. formatTextwithFont and
     * generateTempStrings add the closing tag, so any new caller has to close them too.
     */
    private static String sFailureFont = "<font color=\"#B53717\">";
    private static String sPassFont = "<font color=\"#368132\">";
    private static String sTitleFont = "<font face=\"helvetica\" size=4>";
    private static String sWaiverFont = "<font color=\"#9B9B00\">";
    private static String sScriptVersion = "1.20";
    /**
     * These fields are filled by generateTempStrings and generateHtmlSignalIntegReport, and
     * eopWidth is also set by the EOP packet parameter reports. As instance fields they keep their
     * values from one report to the next on the same object, so a later report can see an earlier
     * one's text when it does not assign the field again.
     */
    String sBaseName,sSignallingType,eopWidth,eopWidthUnit,tier,signalRate,SignalRateUnit,sOverallResult,sEyeResult,sMonotonicResult,sPlotName,sEyeName,sEOPResult,sEOPBitResult,sReceiverResult,sReceiverStatement,sSignalRateResult,sCrossoverResult,sJitterResult;
    boolean isEyeResultTrue,isEOPWidthPass;
    private String fileName;
    private String directory;
    /**
     * Maps measurement names such as "Eye Diagram Test" or "Chirp-K Duration" to their result
     * objects. The chirp device report casts values to Statistics and the signal report casts them
     * to StatisticsFormatted. Both reports call containsKey on it, so setResultTable must be
     * called before either one runs.
     */
    private Hashtable resultTable;
    /**
     * This field and measSelectionInterface below stay null until their getters first run; the
     * getters then fetch the instance from LykaApp and cache it.
     */
    private SICConfigurationInterface sicMeasInterface;
    private MeasurementSelectionInterface measSelectionInterface;
    /**
     * The eye and pulse diagram paths are read only by the signal-quality report, which keeps just
     * the part after the last backslash as the image source.
     */
    private String eyeDiagramFilename="";
    private String pulseDiagramFileName="";
    private String inrushDiagramFilename;
    private String busDroopDiagramFilename;
    private String selfDroopDiagramFilename;
    private AdditionalResultInformationInterface resultsInformation = null;
    /**
     * One formatter shared by the reports. The receiver-sensitivity report sets it to five digits
     * and never resets it, so any later use on this instance also gets five digits.
     */
    private NumberToScientificFormatter formatter = null;

public HtmlReportGenerator() {
	super();
	// Fetched once here and reused by every report for the device ID, speed, test point, tier and
	// DUT type. The application singleton must therefore exist before this object is built.
	resultsInformation = LykaApp.getApplication().getAdditionalResultInformation();
	formatter = new NumberToScientificFormatter();
}
/** 
 * 
 * Closes the report file.
 */

private void closeAll() throws IOException{
	// Closing the BufferedWriter flushes its buffer. Without this, the end of the report could
	// stay in memory and never reach the file. Closing also releases the file, so a later
	// openFiles can rewrite the same name.
	htmlBuffer.close();
}
/** 
 * 
 * Generates the reset from high speed report.
 */

private void generateHtmlResetFromResumeReport() throws IOException{

		// Only the first unformatted result is used. An empty vector makes elementAt throw
		// ArrayIndexOutOfBoundsException, which is not an IOException, so it passes through the
		// catch in the public wrapper instead of being reported.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();
		String remark = stat.getRemarks();
		String combined = "";

		// Parsing the reset time and its USB limits
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		String resetTime = "";
		String usbLimits = "";
		// Joining the tokens drops every colon from the remark. For example, "Key: 12 USB Spec:
		// 34." becomes "Key 12 USB Spec 34.", which is why the offsets below count only the label
		// and its spaces.
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		// indexOf returns -1 for a missing label. The substrings below then take unrelated text or
		// throw StringIndexOutOfBoundsException, and that runtime exception also passes the
		// IOException handler.
		int keyIndex = combined.indexOf("Reset From High Speed Time");
		int specIndex = combined.indexOf("USB Spec");
		// The label "Reset From High Speed Time" is 26 characters long, so +27 starts after the
		// label and one following space. specIndex-1 stops before the space that comes before "USB
		// Spec".
		resetTime = combined.substring(keyIndex+27,specIndex-1);
		resetTime.trim();
		// "USB Spec" is 8 characters long, so +9 skips it and one space. The end index length()-1
		// drops the remark's last character.
		usbLimits = combined.substring(specIndex+9,combined.length()-1);
		usbLimits.trim();	
		
		// The pass/fail status chooses which of the three coloured result lines is written.
		String pfc = stat.getPassFailStatistics();
		
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Reset from High Speed Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading + " Required Tests</a></font>\n\n<ul>\n");	

	// Only the exact strings "Pass", "Fail" and "Conditional Pass" produce a result line, each
	// with its own colour. For any other status the line is skipped, but the time and limit lines
	// below are still written.
	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Reset from High Speed Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Reset from High Speed Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Reset from High Speed Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	htmlBuffer.write("\n<li> Reset from High Speed Time: " + resetTime);
	htmlBuffer.write("\n<li> USB Limits: " + usbLimits);
	
	// The drop voltage line appears only when the preference asks for it. The value is read from
	// the report panel singleton at the moment the report is written, not when the measurement was
	// taken.
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	htmlBuffer.write("\n</body>\n");
}
/**
 * Writes the reset-from-suspend page with the same layout as the high-speed reset page, taking the
 * first unformatted result's remark apart with its own label and offsets.
 */
private void generateHtmlResetFromSuspendReport() throws IOException{

		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();
		String remark = stat.getRemarks();
		String combined = "";

		// Parsing the reset time and its USB limits
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		String resetTime = "";
		String usbLimits = "";
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		int keyIndex = combined.indexOf("Suspend Time");
		int specIndex = combined.indexOf("USB Spec");
		// "Suspend Time" is 12 characters long, so +13 skips it and one space. The value ends one
		// character before "USB Spec".
		resetTime = combined.substring(keyIndex+13,specIndex-1);
		resetTime.trim();
		// Here +10 skips "USB Spec" and two more characters, one more than the other reset page.
		// Remark text in another format would lose or keep a character.
		usbLimits = combined.substring(specIndex+10,combined.length()-1);
		usbLimits.trim();	
		
		String pfc = stat.getPassFailStatistics();
		
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Reset from Suspend Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading + " Required Tests</a></font>\n\n<ul>\n");	

	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Reset from Suspend Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Reset from Suspend Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Reset from Suspend Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	htmlBuffer.write("\n<li> Reset from Suspend Time: " + resetTime);
	htmlBuffer.write("\n<li> USB Limits: " + usbLimits);
	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	htmlBuffer.write("\n</body>\n");
}

/**
 * Writes the resume page. The stream type decides which value is parsed from the remarks and which
 * from the user remarks, and the main list shows the first while the additional-information line
 * shows the second.
 */
private void generateHtmlResumeReport() throws IOException{

		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();
		String remark = stat.getRemarks();
		// The user remarks carry the secondary value, which is amplitude or resume time depending
		// on the stream.
		String temp = stat.getUserRemarks();
		
		String combined = "";

		// Parsing the amplitude or resume time and its USB limits
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		String amplitude = "";
		String usbLimits = "";
		String resumeTime = "";
		
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		
		// Only the exact string "Up Stream" takes the amplitude branches below. Any other value,
		// including null-safe variants of the same words, is treated as the other stream and
		// parsed for a resume time.
		String stream = LykaApp.getApplication().getResumeConfigInterface().getStreamType();
		
		// specIndex is found once and shared by both branches and by the usbLimits substring
		// below, so "USB Spec" must follow whichever label is parsed.
		int specIndex = combined.indexOf("USB Spec");
		if(stream.equals("Up Stream")){
			int keyIndex = combined.indexOf("Amplitude");
			// "Amplitude" is 9 characters long, so +10 starts after the label and its space, and
			// the value ends before the space ahead of "USB Spec".
			amplitude = combined.substring(keyIndex+10,specIndex-1);
			amplitude.trim();
		}
		else{
			int keyIndex = combined.indexOf("Resume Time");
			// "Resume Time" is 11 characters long, so +12 skips the label and one space.
			resumeTime = combined.substring(keyIndex+12,specIndex-1);
			resumeTime.trim();
		}
		usbLimits = combined.substring(specIndex+9,combined.length()-1);
		usbLimits.trim();	
		
		if(stream.equals("Up Stream")){
			// The user remarks are not passed through the colon-stripping tokenizer, so +13 skips
			// "Resume Time" and two more characters. For example, "Resume Time: 20ms" gives
			// "20ms".
			int timeIndex = temp.indexOf("Resume Time");
			resumeTime = temp.substring(timeIndex+13,temp.length());
		}
		else{
			int ampIndex = temp.indexOf("Amplitude");
			// +11 skips the 9-character "Amplitude" and two more characters, so an input like
			// "Amplitude: x" keeps just "x". The value runs to the end of the string.
			amplitude = temp.substring(ampIndex+11,temp.length());
		}
		
		String pfc = stat.getPassFailStatistics();
		
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Resume Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading + " Required Tests</a></font>\n\n<ul>\n");	

	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Resume Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Resume Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Resume Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	// The main list shows the value parsed from the measurement remarks; the user-remark value
	// goes to the additional-information block below.
	if(stream.equals("Up Stream")){
		htmlBuffer.write("\n<li> Amplitude: " + amplitude);
	}
	else{
		htmlBuffer.write("\n<li> Resume Time: " + resumeTime);
	}
	
	htmlBuffer.write("\n<li> USB Limits: " + usbLimits);

	// Both strings start as "" and are only reassigned from substring results, so the null checks
	// below pass whenever the parsing above succeeded.
	if(stream.equals("Up Stream")){
		if (resumeTime != null) {
			htmlBuffer.write(
				"<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
			htmlBuffer.write(
				"&nbsp Resume Time for this test is " + resumeTime);
		}
	}
	else{
		if (amplitude != null) {
			htmlBuffer.write(
				"<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
			htmlBuffer.write(
				"&nbsp Amplitude for this test is " + amplitude);
		}
	}
	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	htmlBuffer.write("\n</body>\n");
}
/**
 * Writes the suspend page with the same structure as the reset-from-suspend page. Here the limits
 * use +9 after "USB Spec", so one fewer character is skipped than in that page.
 */
private void generateHtmlSuspendReport() throws IOException{

		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();
		String remark = stat.getRemarks();
		String combined = "";

		// Parsing the suspend time and its USB limits
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		String suspendTime = "";
		String usbLimits = "";
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		int keyIndex = combined.indexOf("Suspend Time");
		int specIndex = combined.indexOf("USB Spec");
		// +13 skips the 12-character "Suspend Time" label and one space; the value ends before the
		// space ahead of "USB Spec".
		suspendTime = combined.substring(keyIndex+13,specIndex-1);
		suspendTime.trim();
		usbLimits = combined.substring(specIndex+9,combined.length()-1);
		usbLimits.trim();	
		
		String pfc = stat.getPassFailStatistics();
		
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Suspend Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading + " Required Tests</a></font>\n\n<ul>\n");	

	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Suspend Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Suspend Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Suspend Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	htmlBuffer.write("\n<li> Suspend Time: " + suspendTime);
	htmlBuffer.write("\n<li> USB Limits: " + usbLimits);
	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	htmlBuffer.write("\n</body>\n");
}
/** 
 * 
 * Formats the text.  
 * Small HTML formatting.
 */

private String formatTextwithFont(String text,String font){
	
	
	// Example: formatTextwithFont("Receivers pass", sPassFont) returns the pass font tag, then
	// "Receivers pass<br></font>" and a newline, so each result is its own closed, line-broken
	// fragment.
	return font + text + "<br></font>\n";
}
/** 
 * 
 * Generates the bus droop report
 */

private void generateHtmlBusDroopReport() throws IOException{


	
		// The bus droop page uses only the first unformatted result. An empty vector throws a
		// runtime exception that the wrapper's IOException handler does not catch.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String droopVoltage = "";
		
		// Parsing the droop voltage
		String  remark = stat.getRemarks();
		// This remark is used raw, without colon stripping. The value is everything between the
		// first colon and the first "USB", spaces included; for example, "Droop: 120mV USB limit"
		// gives " 120mV ".
		int colonIndex = remark.indexOf(":");
		int usbIndex = remark.indexOf("USB");
		droopVoltage = remark.substring(colonIndex+1,usbIndex);
		droopVoltage.trim();

		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Bus-Powered Droop Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the Bus-Droop test requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>");
	// Unlike most pages, this heading is not followed by an opening list tag, so the list items
	// below start without one.
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	
	htmlBuffer.write("\n<li> Droop Voltage =  "+droopVoltage);
	// The limit is fixed text with "<" escaped as "&lt;". It is not read from the result, so
	// changing the limit means editing this string and its twins in the other droop pages.
	htmlBuffer.write("\n<li> USB Limits    =  &lt;330mV");

	// The port comes from the droop configuration panel singleton when the report is written, so
	// it reflects the panel's current selection.
	String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
	htmlBuffer.write("<br><br><font align=\"left\"><font face=\"Tahoma\"><font color=\"#360000\"><strong>Droop value measured at: </strong>" + port + " of HUT ");

	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	// The footer prints the application version from LykaApp; every report except the reset,
	// resume and suspend pages ends with it.
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/**
 * Bus droop page that takes its device ID from the measurement selection interface instead of the
 * additional result information. It also writes the drop voltage line in inline bold instead of a
 * larger heading.
 */
private void generateHtmlBusDroopReportFor694CAndPCMode() throws IOException{


	
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String droopVoltage = "";
		
		// Parsing the droop voltage
		String  remark = stat.getRemarks();
		int colonIndex = remark.indexOf(":");
		int usbIndex = remark.indexOf("USB");
		droopVoltage = remark.substring(colonIndex+1,usbIndex);
		droopVoltage.trim();

		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>test results for" + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Bus-Powered Droop Test Results for " + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the Bus-Droop test requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>");
	htmlBuffer.write("<pre></pre>" + sSectionHeading +" Required Tests</a><br></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	
	htmlBuffer.write("\n<li> Droop Voltage =  "+droopVoltage);
	htmlBuffer.write("\n<li> USB Limits    =  &lt;330mV");

	String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
	htmlBuffer.write("<br><br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Droop value measured at: </strong>" + port + " of HUT ");

	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Drop Voltage entered by the user : </strong> " + dropVoltage +"V");
	}

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the chirp report for a device
 */

private void generateHtmlChirpDeviceReport() throws IOException{


	
		// The first unformatted result gives the headline chirp status. The detail lines come from
		// resultTable instead, so that table must already be set.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);

		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Chirp-Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	// Each detail line is written only when its key is present, so a device run that measured only
	// one of the two values yields just that line.
	if(resultTable.containsKey("Chirp-K Duration")){
		stat = (Statistics)resultTable.get("Chirp-K Duration");
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		String combined = "";
		String chirpDuration = "";
		String minChirp = "";;
		String maxChirp = "";
		// Parsing the chirp duration
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		
		// lastIndexOf takes the last occurrence of the 16-character label "Chirp-K Duration". +21
		// then starts five characters past its end, and the value stops before the space ahead of
		// "USB Spec".
		int keyIndex = combined.lastIndexOf("Chirp-K Duration");
		int specIndex = combined.indexOf("USB Spec");
		chirpDuration = combined.substring(keyIndex+21,specIndex-1);
		chirpDuration.trim();
		// +8 starts right after "USB Spec", so the leading space is kept. The text runs to the end
		// with no last character dropped, unlike the reset and suspend pages.
		minChirp = combined.substring(specIndex+8,combined.length());
		minChirp.trim();
		
		
		htmlBuffer.write("\n<li> Chirp K-Duration: " + chirpDuration + " and USB Limits: " + minChirp);
	}
	if(resultTable.containsKey("Chirp Reset Time")){
		stat = (Statistics)resultTable.get("Chirp Reset Time");
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		String combined = "";
		String resetTime = "";
		String minReset = "";
		// Parsing the chirp reset time
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		
		int keyIndex = combined.lastIndexOf("Chirp Reset Time");
		int specIndex = combined.indexOf("USB Spec");
		// "Chirp Reset Time" is 16 characters long, so +17 skips it and one space. The limits skip
		// "USB Spec" plus two characters and run to the end.
		resetTime = combined.substring(keyIndex+17,specIndex-1);
		resetTime.trim();
		minReset = combined.substring(specIndex+10,combined.length());
		minReset.trim();
		
		
		htmlBuffer.write("\n<li> Chirp Reset Time: " + resetTime + " and USB Limits: " + minReset);
	}
		// Closes the required-tests list before the optional additional-information block opens
		// its own list.
		htmlBuffer.write("</UL>");
	
		// enter Additional Information here
		if (LykaApp
			.getApplication()
			.getAdditionalResultInformation()
			.isJitterForHSExecuted()
			) {
			htmlBuffer.write(
				"<font face=\"Dialog\" align=\"left\" size=\"4\" color=\"#0000FF\" face=\"helvetica\" size=4> Additional Information  </font>");
			String temp =
				LykaApp
					.getApplication()
					.getAdditionalResultInformation()
					.getJiiterInformationForHS(); 
			// This text is not colon-stripped. The amplitude starts 23 characters past "Chirp-K"
			// and ends one character before "USB". The limit starts 10 past "USB" and drops the
			// final character, so "USB" must follow "Chirp-K".
			int chirpKIndex = temp.indexOf("Chirp-K");
			int usbIndex = temp.indexOf("USB");
			String ChirpKAmplitude =
				temp.substring(chirpKIndex + 23, usbIndex - 1);
			String USBSpec =
				temp.substring(usbIndex + 10, temp.length() - 1);
			htmlBuffer.write("<UL>");
			htmlBuffer.write(
				"<li> Chirp-K Amplitude : " + ChirpKAmplitude + "</li>");
			htmlBuffer.write(
				"<li> USB Specification Limits : "
					+ USBSpec
					+ "</li>");
			htmlBuffer.write("</UL>");
		}

	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the packet parameter report for a host (sync field, EOP width, inter-packet gap)
 */

private void generateHtmlPPHost1Report() throws IOException{

		// The host packet parameter page expects at least three results in this order: sync field,
		// EOP width and inter-packet gap. Fewer results make elementAt throw a runtime exception.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Packet Parameter Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	

	// The headline uses the provider's overall result, not a single measurement's status. Only
	// "Pass" and "Fail" are coloured here; "Conditional Pass" or any other value writes no
	// headline line.
	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();


	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}

	String measName;


	
			Statistics stat = (Statistics)results.elementAt(0);
			 measName = stat.getMeasName();
	
			String remark = stat.getRemarks();

			String combined = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

			String pfc = stat.getPassFailStatistics();

			// The sync field value is not parsed. "Pass" prints a fixed 32 and "Fail" prints "not
			// found", and any other status writes no sync line.
			if(pfc.equals("Pass")){
				htmlBuffer.write("\n<li>Sync Field in bits: 32 and USB Limits: 32");		
			}
			else if(pfc.equals("Fail")){
					htmlBuffer.write("\n<li>Sync Field in bits: not found  and USB Limits: 32");
			}
	

	
			stat = (Statistics)results.elementAt(1);
			 measName = stat.getMeasName();

			remark = stat.getRemarks();
			// The EOP result's user remark is kept here and printed after the list closes, so the
			// additional information refers to the second result.
			String userRemark = stat.getUserRemarks();

			combined = "";
	
			tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			// "EOP Width in bits" is 17 characters long. +17 starts right after it, so the leading
			// space is kept. lastIndexOf is used for both labels, and the value stops before the
			// space ahead of the last "USB Spec".
			int keyIndex = combined.lastIndexOf("EOP Width in bits");
			int specIndex = combined.lastIndexOf("USB Spec");
			// The parsed width is also stored in the eopWidth field, so it stays on the instance
			// after this report.
			eopWidth = combined.substring(keyIndex+17,specIndex-1);
			eopWidth.trim();
		

			// The limits printed here are fixed text, not taken from the result.
			htmlBuffer.write("\n<li>EOP Width in bits: " + eopWidth + " and USB Limits: "  + "7.5 to 8.5");
	

	

	
			stat = (Statistics)results.elementAt(2);
			 measName = stat.getMeasName();

			remark = stat.getRemarks();

			combined = "";
	
			tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			keyIndex = combined.lastIndexOf("Inter-Packet Gap in bits");
			specIndex = combined.lastIndexOf("USB Spec");
			// "Inter-Packet Gap in bits" is 24 characters long, so +25 skips it and one space. The
			// value stops before the space ahead of the last "USB Spec".
			String interGap = combined.substring(keyIndex+25,specIndex-1);
			interGap.trim();
		

			htmlBuffer.write("\n<li>Inter-Packet Gap in bits: " + interGap + " and USB Limits: "  + "88 and 192");


	htmlBuffer.write("</UL>");


	// Drops the first 18 characters of the user remark and prints the rest as the EOP width in
	// time. A remark shorter than 18 characters throws StringIndexOutOfBoundsException.
	userRemark = userRemark.substring(18,userRemark.length());
				htmlBuffer.write(
					"<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
				htmlBuffer.write(
					"&nbsp EOP Width in time is " + userRemark);

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the packet parameter report for a host (inter-packet gap)
 */

private void generateHtmlPPHost2Report() throws IOException{

		// The host page for the single inter-packet gap measurement uses only the first result,
		// with the same label and offsets as the gap part of the three-result page.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Packet Parameter Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	

	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();


	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	

	
			Statistics stat = (Statistics)results.elementAt(0);
			String measName = stat.getMeasName();

			String remark = stat.getRemarks();

			String combined = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			int keyIndex = combined.lastIndexOf("Inter-Packet Gap in bits");
			int specIndex = combined.lastIndexOf("USB Spec");
			String interGap = combined.substring(keyIndex+25,specIndex-1);
			interGap.trim();
		

			htmlBuffer.write("\n<li>Inter-Packet Gap in bits: " + interGap + " and USB Limits: "  + "88 and 192");


	htmlBuffer.write("</UL>");

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the packet parameter report for a host (EOP width)
 */

private void generateHtmlPPHost3Report() throws IOException{

		// The host page for the single EOP width measurement uses only the first result, whose
		// user remark supplies the time form of the width.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Packet Parameter Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	

	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();


	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	

	
			Statistics stat = (Statistics)results.elementAt(0);
			String measName = stat.getMeasName();

			String remark = stat.getRemarks();
			String userRemark = stat.getUserRemarks();
			String combined = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			int keyIndex = combined.lastIndexOf("EOP Width in bits");
			int specIndex = combined.lastIndexOf("USB Spec");
			eopWidth = combined.substring(keyIndex+17,specIndex-1);
			eopWidth.trim();
		

			// The host limits are fixed at 39.5 to 40.5 here, unlike the three-result page's 7.5
			// to 8.5.
			htmlBuffer.write("\n<li>EOP Width in bits: " + eopWidth + " and USB Limits: "  + "39.5 to 40.5");



	htmlBuffer.write("</UL>");
			
			userRemark = userRemark.substring(18,userRemark.length());
				htmlBuffer.write(
					"<br><br><font face=\"Tahoma\"><strong> Additional Information :</strong> </font>");
				htmlBuffer.write(
					"&nbsp EOP Width in time is " + userRemark);

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the packet parameter report for a device (sync field, EOP width, inter-packet gap)
 */

private void generateHtmlPPDevice1Report() throws IOException{

		// The device page has the same three-result layout and offsets as the host three-result
		// page. Only the fixed gap limit text printed below differs.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Packet Parameter Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	

	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();


	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	
	String measName;

	
			Statistics stat = (Statistics)results.elementAt(0);
			 measName = stat.getMeasName();
	
			String remark = stat.getRemarks();

			String combined = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

			String pfc = stat.getPassFailStatistics();

			if(pfc.equals("Pass")){
				htmlBuffer.write("\n<li>Sync Field in bits: 32 and USB Limits: 32");		
			}
			else if(pfc.equals("Fail")){
					htmlBuffer.write("\n<li>Sync Field in bits: not found  and USB Limits: 32");
			}
	

	
			stat = (Statistics)results.elementAt(1);
			 measName = stat.getMeasName();

			remark = stat.getRemarks();
			String userRemark = stat.getUserRemarks();

			combined = "";
	
			tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			int keyIndex = combined.lastIndexOf("EOP Width in bits");
			int specIndex = combined.lastIndexOf("USB Spec");
			eopWidth = combined.substring(keyIndex+17,specIndex-1);
			eopWidth.trim();
		

			htmlBuffer.write("\n<li>EOP Width in bits: " + eopWidth + " and USB Limits: "  + "7.5 to 8.5");
	

	

	
			stat = (Statistics)results.elementAt(2);
			 measName = stat.getMeasName();

			remark = stat.getRemarks();

			combined = "";
	
			tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			keyIndex = combined.lastIndexOf("Inter-Packet Gap in bits");
			specIndex = combined.lastIndexOf("USB Spec");
			String interGap = combined.substring(keyIndex+25,specIndex-1);
			interGap.trim();
		

			// The device gap limits are printed as "8 and 192", unlike the host pages' "88 and
			// 192".
			htmlBuffer.write("\n<li>Inter-Packet Gap in bits: " + interGap + " and USB Limits: "  + "8 and 192");


	htmlBuffer.write("</UL>");

	userRemark = userRemark.substring(18,userRemark.length());
				htmlBuffer.write(
					"<br><br><font face=\"Tahoma\"><strong> Additional Information :</strong> </font>");
				htmlBuffer.write(
					"&nbsp EOP Width in time is " + userRemark);

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the packet parameter report for a device (inter-packet gap)
 */

private void generateHtmlPPDevice2Report() throws IOException{

		// The device page for the single inter-packet gap measurement uses only the first result.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Packet Parameter Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	

	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();


	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Packet Parameter Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	

	
			Statistics stat = (Statistics)results.elementAt(0);
			String measName = stat.getMeasName();

			String remark = stat.getRemarks();

			String combined = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}

		
			int keyIndex = combined.lastIndexOf("Inter-Packet Gap in bits");
			int specIndex = combined.lastIndexOf("USB Spec");
			String interGap = combined.substring(keyIndex+25,specIndex-1);
			interGap.trim();
		

			htmlBuffer.write("\n<li>Inter-Packet Gap in bits: " + interGap + " and USB Limits: "  + "8 and 192");


	htmlBuffer.write("</UL>");

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the chirp report for a host (response time and chirp-K/J durations)
 */

private void generateHtmlChirpHost1Report() throws IOException{


	
		// This host chirp page expects two results: the first holds the response time, and the
		// second holds both the K and J durations.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		
	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Chirp-Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
	
	String measName;
	
	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
	

	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	else if(overallResult.equals("Conditional Pass")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + overallResult +"</font>");
	}
	
			Statistics stat = (Statistics)results.elementAt(0);
			 measName = stat.getMeasName();
	
			String remark = stat.getRemarks();

			String combined = "";
			String resetTime = "";
			String minReset = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}
			
			// "Chirp Response Time" is 19 characters long, so +20 skips it and one space. The
			// limits skip "USB Spec" and two more characters.
			int keyIndex = combined.lastIndexOf("Chirp Response Time");
			int specIndex = combined.indexOf("USB Spec");
			resetTime = combined.substring(keyIndex+20,specIndex-1);
			resetTime.trim();
			minReset = combined.substring(specIndex+10,combined.length());
			minReset.trim();
			htmlBuffer.write("\n<li> Chirp Response Time: " + resetTime + " and USB Limits: " + minReset);

			
			
	
			stat = (Statistics)results.elementAt(1);
			 measName = stat.getMeasName();

			remark = stat.getRemarks();
			combined = "";
			String chirpKDuration = "";
			String chirpJDuration = "";
			String minChirp = "";;
			String maxChirp = "";
	
			StringTokenizer tokenizer1 = new StringTokenizer(remark, ":");
			while(tokenizer1.hasMoreTokens()){
				combined+= tokenizer1.nextToken();
			}
			
			
			// The K value runs from 17 past "Chirp-K Duration" to just before "Chirp-J Duration".
			// The J value runs from 17 past that label to just before "USB Spec". Both
			// 16-character labels need this order: K, then J, then spec.
			keyIndex = combined.lastIndexOf("Chirp-K Duration");
			int chirpJIndex = combined.lastIndexOf("Chirp-J Duration");
			specIndex = combined.indexOf("USB Spec");
			chirpKDuration = combined.substring(keyIndex+17,chirpJIndex-1);
			chirpKDuration.trim();
			chirpJDuration = combined.substring(chirpJIndex+17,specIndex-1);
			chirpJDuration.trim();
			// One limit string is printed for both durations, taken from right after "USB Spec" to
			// the end.
			minChirp = combined.substring(specIndex+8,combined.length());
			minChirp.trim();
			htmlBuffer.write("\n<li> Chirp-K&J Duration: " + chirpKDuration + " &" + chirpJDuration + " and USB Limits: " + minChirp);


	htmlBuffer.write("</UL>");

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the chirp report for a host (chirp-K/J to SOF time)
 */

private void generateHtmlChirpHost2Report() throws IOException{


	
		// This host chirp page has a single result, the chirp-K/J to start-of-frame time.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		
	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Chirp-Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.</p>\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
	
	String measName;
	
	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
	

	if(overallResult.equals("Pass")){
		htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + overallResult +"</font>");		
	}
	else if(overallResult.equals("Fail")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + overallResult +"</font>");
	}
	else if(overallResult.equals("Conditional Pass")){
			htmlBuffer.write("<li> Chirp Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + overallResult +"</font>");
	}
	
			Statistics stat = (Statistics)results.elementAt(0);
			 measName = stat.getMeasName();
	
			String remark = stat.getRemarks();

			String combined = "";
			String resetTime = "";
			String minReset = "";
	
			StringTokenizer tokenizer = new StringTokenizer(remark, ":");
			while(tokenizer.hasMoreTokens()){
				combined+= tokenizer.nextToken();
			}
			
			int keyIndex = combined.lastIndexOf("Chirp-K/J to SOF Time");
			int specIndex = combined.indexOf("USB Spec");
			// "Chirp-K/J to SOF Time" is 21 characters long, so +22 skips it and one space. The
			// limits skip "USB Spec" and two more characters.
			resetTime = combined.substring(keyIndex+22,specIndex-1);
			resetTime.trim();
			minReset = combined.substring(specIndex+10,combined.length());
			minReset.trim();
			htmlBuffer.write("\n<li> Chirp-K/J to SOF Time: " + resetTime + " and USB Limits: " + minReset);

			


	htmlBuffer.write("</UL>");

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the Inrush report
 */

private void generateHtmlInrushReport() throws IOException{


	
		// The inrush page reads charge, capacitance and limit from the first result's
		// colon-stripped remark.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String charge = "";
		String capacitance = "";
		String usbLimits = "";
		
		// Parsing the particular charge and capacitance and USB limit
		String  remark = stat.getRemarks();

		String combined = "";
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		
			int chargeIndex = combined.indexOf("Charge");
			int capacitanceIndex = combined.indexOf("Capacitance");
			int usbIndex = combined.indexOf("USB");
			int limitIndex = combined.indexOf("<");
			int waiverIndex = combined.indexOf("Waiver");
			// The charge starts 23 characters past the start of "Charge" and ends one before
			// "Capacitance". The capacitance starts 23 past "Capacitance" and ends one before
			// "USB". The labels must appear in that order.
			charge = combined.substring(chargeIndex + 23,capacitanceIndex-1);
			charge.trim();
			capacitance = combined.substring(capacitanceIndex + 23, usbIndex - 1);
			capacitance.trim();
			// Everything after the first "<" is the limit, which the report reprints after an
			// escaped "&lt;". If there is no "<", indexOf gives -1 and the whole combined string
			// is used.
			usbLimits = combined.substring(limitIndex + 1, combined.length());
			usbLimits.trim();
		
		
		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Inrush Current Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}

		// The supply voltage in this label is fixed text and does not come from the measurement.
		htmlBuffer.write("\n<li> Inrush at 5.150V: " + charge + "," + " " + capacitance);
		// The "<" removed while parsing is printed back here as "&lt;" so that the browser shows
		// it instead of reading it as a tag.
		htmlBuffer.write("\n<li> USB Limits: &lt;" +  usbLimits);	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/**
 * Inrush page keyed to the measurement selection's device ID. Its limit stops one character before
 * "Waiver" instead of running to the end of the remark.
 */
private void generateHtmlInrushReportFor694CAndPCMode() throws IOException{


	
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String charge = "";
		String capacitance = "";
		String usbLimits = "";
		
		// Parsing the particular charge and capacitance and USB limit
		String  remark = stat.getRemarks();

		String combined = "";
		StringTokenizer tokenizer = new StringTokenizer(remark, ":");
		while(tokenizer.hasMoreTokens()){
			combined+= tokenizer.nextToken();
		}
		
			int chargeIndex = combined.indexOf("Charge");
			int capacitanceIndex = combined.indexOf("Capacitance");
			int usbIndex = combined.indexOf("USB");
			int limitIndex = combined.indexOf("<");
			int waiverIndex = combined.indexOf("Waiver");
			charge = combined.substring(chargeIndex + 23,capacitanceIndex-1);
			charge.trim();
			capacitance = combined.substring(capacitanceIndex + 23, usbIndex - 1);
			capacitance.trim();
			// This slice requires "Waiver" after the first "<". Without it, waiverIndex is -1 and
			// the end index -2 makes substring throw.
			usbLimits = combined.substring(limitIndex + 1, waiverIndex - 1);
			usbLimits.trim();
		
		
		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Inrush Current Test Results for " + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the power consumption requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.");
	htmlBuffer.write("<pre></pre>");
	htmlBuffer.write(sSectionHeading +" Required Tests</a><br></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("\n<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("\n<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("\n<li> Inrush Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}

		htmlBuffer.write("\n<li> Inrush at 5.150V: " + charge + "," + " " + capacitance);
		htmlBuffer.write("\n<li> USB Limits: &lt;" +  usbLimits);	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Drop Voltage entered by the user : </strong> " + dropVoltage +"V");
	}

	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");




}
/** 
 * 
 * Generates the Receiver sensitivity
 */

private void generateHtmlReceiverSensitivityReport() throws IOException{
	
	// To Print the digits with more precision
	formatter.setNumberOfDigits(5);
	
	// The five-digit precision set above affects the peak values written later in this method.
	htmlBuffer.write("<html>\n<head>\n<title>Test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Receiver-Sensitivity Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the  Receiver Sencitivity test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<br><br><br>");

	// Overall pass fail criteria	
	htmlBuffer.write(sSectionHeading + "Overall Result: </font>");

	// The headline comes from the squelch measurement's overall status. Anything other than
	// "Pass", including "Conditional Pass", is written in the failure colour.
	String passFail = LykaApp.getApplication().getSquelchMeasurementToReport().getOverallPassFail();
	if(passFail.equals("Pass")){
		htmlBuffer.write("<font face=\"Tahoma\" color=\"#368132\"><b>" + passFail +"</b></font>");
	}
	else
	{
		htmlBuffer.write("<font face=\"Tahoma\" color=\"#B53717\"><b>" + passFail +"</b></font>");
	}
	
	//	This is the required Tests
	htmlBuffer.write("<pre></pre>" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
		
	// The loop reads exactly the first three results, so fewer than three throws. Each one is
	// matched case-insensitively against three names, and a result matching none writes nothing.
	Vector results = LykaApp.getApplication().getSquelchMeasurementToReport().getRSResults();
	
	for(int loop = 0; loop < 3; loop++){
		Statistics stat = (Statistics)results.elementAt(loop);
		String measName = stat.getMeasName();

		if(measName.equalsIgnoreCase("Receiver Level")){
			String temp1 = stat.getSpecsLimits();
			int index1 = temp1.indexOf("<");
			// The spec limit is read as "lower <= upper". For example, "100mV <= 150mV" gives
			// temp3 "100mV" (text up to one character before "<") and temp2 "150mV" (from three
			// past "<").
			String temp2 = temp1.substring(index1 + 3, temp1.length());
			String temp3 = temp1.substring(0, index1-1);

			temp1 = stat.getRemarks();
			index1 = temp1.indexOf("<");
			// The remark is split the same way around its "<". Its first 15 characters are
			// skipped, and the upper part again starts three characters past "<".
			String temp4 = temp1.substring(15,index1 - 1);
			String temp5 = temp1.substring(index1 + 3, temp1.length());

			// The peaks come from the statistics' maximum and minimum through the shared
			// formatter, each followed by the unit. The limits are printed back with "&lt;=".
			htmlBuffer.write("\n<li><b>" + measName + ":</b> " + "Positve Peak: " + formatter.stringForValue(stat.getMax()) + stat.getUnit() + ", " + "Negative Peak: " + formatter.stringForValue(stat.getMin()) + stat.getUnit() +", " + temp3 + "&lt;=" + temp2 + ", " + temp4 + "&lt;=" + temp5 + " and the Test Result is: ");
			String pfc = stat.getPassFailStatistics();

			if(pfc.equals("Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#368132\"><b>" + pfc +"</b></font>");		
			}
			else if(pfc.equals("Fail")){
					htmlBuffer.write("<font face=\"Tahoma\" color=\"#B53717\"><b>" + pfc +"</b></font>");
			}
			else if(pfc.equals("Conditional Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#9B9B00\"><b>" + pfc +"</b></font>");
			}
		}	
		if(measName.equalsIgnoreCase("EL_18 Level")){
			// The spec limits string is printed as it is, with no parsing or escaping.
			htmlBuffer.write("\n<li><b>" + measName + ":</b> " + stat.getSpecsLimits()+ " and the Test Result is: ");
			String pfc = stat.getPassFailStatistics();

			if(pfc.equals("Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#368132\"><b>" + pfc +"</b></font>");		
			}
			else if(pfc.equals("Fail")){
					htmlBuffer.write("<font face=\"Tahoma\" color=\"#B53717\"><b>" + pfc +"</b></font>");
			}
			else if(pfc.equals("Conditional Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#9B9B00\"><b>" + pfc +"</b></font>");
			}
		}
		if(measName.equalsIgnoreCase("Squelch Level")){
			String temp1 = stat.getSpecsLimits();
			int index1 = temp1.indexOf("<");		
			String temp3 = temp1.substring(0, index1-1);
			// For squelch the upper bound starts one character after "<", and the remark value
			// starts two after it. This expects "<" without "=". The output also prints "&lt;"
			// rather than "&lt;=".
			String temp2 = temp1.substring(index1+1, temp1.length());

			temp1 = stat.getRemarks();
			index1 = temp1.indexOf("<");
			// The squelch remark also skips its first 15 characters. Its upper part starts two
			// past "<", one fewer than for the receiver level.
			String temp4 = temp1.substring(15,index1 - 1);
			String temp5 = temp1.substring(index1 + 2, temp1.length());

			htmlBuffer.write("\n<li><b>" + measName + ":</b> " + "Positve Peak is " + formatter.stringForValue(stat.getMax()) + stat.getUnit() + ", " + "Negative Peak is " + formatter.stringForValue(stat.getMin()) + stat.getUnit() +", " + temp3 + "&lt;" + temp2 + ", " + temp4 + "&lt;" + temp5 + " and the Test Result is: ");

			String pfc = stat.getPassFailStatistics();

			if(pfc.equals("Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#368132\"><b>" + pfc +"</b></font>");		
			}
			else if(pfc.equals("Fail")){
					htmlBuffer.write("<font face=\"Tahoma\" color=\"#B53717\"><b>" + pfc +"</b></font>");
			}
			else if(pfc.equals("Conditional Pass")){
				htmlBuffer.write("<font face=\"Tahoma\" color=\"#9B9B00\"><b>" + pfc +"</b></font>");
			}
		}
	}
	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}
	
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");
}
/** 
 * 
 * Generates the self droop report
 */

private void generateHtmlSelfDroopReport() throws IOException{


	
		// The self droop page parses the droop value the same way as the bus droop page. It uses
		// the report panel's drop voltage and the droop panel's port in the same way.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String droopVoltage = "";
		
		// Parsing the droop voltage
		String  remark = stat.getRemarks();
		int colonIndex = remark.indexOf(":");
		int usbIndex = remark.indexOf("USB");
		// The value is the raw text between the first colon and the first "USB", with spaces kept.
		droopVoltage = remark.substring(colonIndex+1,usbIndex);
		droopVoltage.trim();

		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>test results for" + resultsInformation.getGeneratedResultForDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Self-Droop Test Results for " + resultsInformation.getGeneratedResultForDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the Self-Droop test requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>\n\n");
	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading +" Required Tests</a></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	
	htmlBuffer.write("\n<li> Droop Voltage =  "+droopVoltage);
	htmlBuffer.write("\n<li> USB Limits    =  &lt;330mV");

	String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
	htmlBuffer.write("<br><br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Droop value measured at: </strong>" + port + " of HUT ");
	
	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");
}
/** 
 * 
 * Generates the self droop report using the device ID of the measurement selection
 */

private void generateHtmlSelfDroopReportFor694CAndPCMode() throws IOException{


	
		// Self droop page keyed to the measurement selection's device ID, with the drop voltage
		// line written in inline bold.
		Vector results = LykaApp.getApplication().getResultProvider().getUnformattedResults();
		Statistics stat = (Statistics)results.elementAt(0);
		String measName = stat.getMeasName();

		String droopVoltage = "";
		
		// Parsing the droop voltage
		String  remark = stat.getRemarks();
		int colonIndex = remark.indexOf(":");
		int usbIndex = remark.indexOf("USB");
		droopVoltage = remark.substring(colonIndex+1,usbIndex);
		droopVoltage.trim();

		// Getting the pass/fail criteria	
		String pfc = stat.getPassFailStatistics();

	// Generating the actual Html file
	htmlBuffer.write("<html>\n<head>\n<title>test results for" + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "</title>\n</head>\n");
	htmlBuffer.write(sBody);
	htmlBuffer.write("<a name=\"Top\"></a>\n" + sTitleFont + "Self-Droop Test Results for " + LykaApp.getApplication().getMeasurementSelectionInterface().getDeviceID() + "<p></font>\n\n");
	htmlBuffer.write("<font face=\"helvetica\" size=3>" + "For details on test setup, methodology, and performance criteria, please consult" + "\n\n the Self-Droop test requirements test description at the" + "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page.<p>");
	htmlBuffer.write("<pre></pre>" + sSectionHeading +" Required Tests</a><br></font>\n\n<ul>\n");	
	
	if(pfc.equals("Pass")){
		htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#368132\"> " + pfc +"</font>");		
	}
	else if(pfc.equals("Fail")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#B53717\"> " + pfc +"</font>");
	}
	else if(pfc.equals("Conditional Pass")){
			htmlBuffer.write("\n<li> Droop Test Result: <font face=\"Tahoma\" color=\"#9B9B00\"> " + pfc +"</font>");
	}
	
	
	htmlBuffer.write("\n<li> Droop Voltage =  "+droopVoltage);
	htmlBuffer.write("\n<li> USB Limits    =  &lt;330mV");

	String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
	htmlBuffer.write("<br><br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Droop value measured at: </strong>" + port + " of HUT ");

	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><font face=\"Tahoma\"><font color=\"#360000\"><strong>Drop Voltage entered by the user : </strong> " + dropVoltage +"V");
	}
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");
}
/** 
 * 
 * generate the Signal integrity report
 */
private void generateHtmlSignalIntegReport() throws IOException{
	
	// temp strings are generated
	generateTempStrings();
	
	// sBaseName and sSignallingType were just filled by generateTempStrings, so that call must
	// stay ahead of any write that uses them.
	htmlBuffer.write("<html><center><head>" + "<title>Test results for " + sBaseName + "</title>" + "</head></center>");
	htmlBuffer.write(sBody);
	htmlBuffer.write(	  "<p align=\"left\"><font face=\"helvetica\" size=5>"
						+ "Signal Quality Test Results for " 
						+ sBaseName 	+ "</p>"
	);
	htmlBuffer.write(	  "<p align=\"left\"><font face=\"helvetica\" size=3>"
						+ "For details on test setup, methodology, and performance criteria, please consult "
						+ "the signal quality test description at the "
						+ "<font face=\"helvetica\" color=\"#0000FF\" size=2> " + sComplianceProgramWebPage + " <font face=\"helvetica\" color=\"#000000\" size=3>USB-IF Compliance Program</a> web page."
						+ "</p>"
	);
	// The heading combines test point and speed, both taken from the additional result
	// information.
	htmlBuffer.write("\n<pre>\n\n</pre>" + sSectionHeading +  sSignallingType + " Signal Data and Common Mode Voltage</a><br></font>\n");
	
	// Only the file name of the pulse diagram is referenced
	String pulseDiagramPath = getPulseDiagramFileName();
	// Only the part after the last backslash is kept. For example, "dir\\pulse.png" gives
	// "pulse.png". A path with no backslash gives -1+1 = 0, so the whole string is kept.
	int separatorIndex = pulseDiagramPath.lastIndexOf("\\");

	String pulseDiagramName = pulseDiagramPath.substring(separatorIndex+1,pulseDiagramPath.length());
	
	// The relative source resolves against the report's own folder, so the pulse image file has to
	// sit next to the .htm file.
	htmlBuffer.write("<ul>\n <img height=480 width=610 src=\"" + pulseDiagramName + "\"></a><br>\n  </ul>\n");	

	htmlBuffer.write("\n\n<pre>\n\n</pre>\n" + sSectionHeading + " Required Tests</a><br></font>\n\n<ul>\n");	
	// Set by generateTempStrings only for the three known overall results; for any other value it
	// keeps whatever it held before.
	htmlBuffer.write(sOverallResult);
	
	// The s...Result fields live on the instance and are only assigned when their key is present.
	// The eye and monotonic results are cleared first, so a missing key leaves them null and their
	// lines are skipped.
	sEyeResult = null;
	sMonotonicResult = null;
	if(resultTable.containsKey("Eye Diagram Test")){
			StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Eye Diagram Test");
				if(tempStat.getPassFailStatistics().equals("Pass")){
					sEyeResult = formatTextwithFont("Eye Diagram Test passes",sPassFont);
				}
				else if(tempStat.getPassFailStatistics().equals("Fail")){
					sEyeResult = formatTextwithFont("Eye Diagram Test fails",sFailureFont);
				}
				else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
					sEyeResult = formatTextwithFont("Eye Diagram Test fails",sWaiverFont);
				}
	}

	if(sEyeResult != null)
	htmlBuffer.write("\n<li> Signal eye:<br>" + sEyeResult);

	// Monotonic test
	if(resultsInformation.getGeneratedResultSpeed().equals("High Speed")){
		if(resultTable.containsKey("Monotonic Property")){
			StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Monotonic Property");
		
			if(tempStat.getPassFailStatistics().equals("Pass")){
				sMonotonicResult = formatTextwithFont("Monotonic Property Test passes",sPassFont);
			}
			else if(tempStat.getPassFailStatistics().equals("Fail")){
				sMonotonicResult = formatTextwithFont("Monotonic Property Test fails",sFailureFont);
			}
			else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
				sMonotonicResult = formatTextwithFont("Monotonic Property Test fails",sWaiverFont);
			}
		}
		
		// This is written only when a monotonic result was found in the table.
		if(sMonotonicResult != null)
		htmlBuffer.write("\n<li> Monotonic Property :<br>" + sMonotonicResult);

		// The lower and upper monotonic limits are read from the configuration interface and
		// printed as percentages.
		htmlBuffer.write(
			"Testing is performed on the test limits of "
				+ LykaApp
					.getApplication()
					.getSICConfigurationInterface()
					.getMonotonicLower()
				+ "%"
				+ " and "
				+ LykaApp
					.getApplication()
					.getSICConfigurationInterface()
					.getMonotonicUpper()
				+ "%.<br>");
	}
	
	// The eye image appears only for the three named speeds and only when an eye result exists.
	// Its file name is derived the same way as the pulse image name.
	if(		resultsInformation.getGeneratedResultSpeed().equals("High Speed") 
		||	resultsInformation.getGeneratedResultSpeed().equals("Full Speed")
		||	resultsInformation.getGeneratedResultSpeed().equals("Low Speed")){
		if(resultTable.containsKey("Eye Diagram Test")){
			
			String eyeDiagramPath = getEyeDiagramFilename();
			int eyeSeparatorIndex = eyeDiagramPath.lastIndexOf("\\");

			String eyeDiagramName = eyeDiagramPath.substring(eyeSeparatorIndex+1,eyeDiagramPath.length());
			
			htmlBuffer.write("<br><img height=480 width=610 src=\"" + eyeDiagramName + "\"></a><br>\n");	
			htmlBuffer.write("<br>");
			
		}
	}

	// The mean and unit are printed, and then the result fragment. That fragment is assigned only
	// for the three known statuses and otherwise keeps its earlier value.
	if (resultTable.containsKey("EOP Width")) {
		StatisticsFormatted tempStat = (StatisticsFormatted) resultTable.get("EOP Width");
		if (tempStat.getPassFailStatistics().equals("Pass")) {
			sEOPResult = formatTextwithFont("EOP width passes", sPassFont);
		} else if (tempStat.getPassFailStatistics().equals("Fail")) {
			sEOPResult = formatTextwithFont("EOP width fails", sFailureFont);
		} else if (tempStat.getPassFailStatistics().equals("Conditional Pass")) {
			sEOPResult = formatTextwithFont("EOP width conditionally passes", sWaiverFont);
		}
		htmlBuffer.write("  <li>EOP width: " + tempStat.getMean() + tempStat.getUnit() + "<br>\n   ");
		htmlBuffer.write(sEOPResult);
	}	


		if (resultTable.containsKey("EOP Width (Bits)")) {
			StatisticsFormatted tempStat = (StatisticsFormatted) resultTable.get("EOP Width (Bits)");
			if (tempStat.getPassFailStatistics().equals("Pass")) {
				sEOPBitResult = formatTextwithFont("EOP width(Bits) passes", sPassFont);
			} else if (tempStat.getPassFailStatistics().equals("Fail")) {
				sEOPBitResult = formatTextwithFont("EOP width(Bits) fails", sFailureFont);
			} else if (tempStat.getPassFailStatistics().equals("Conditional Pass")) {
				sEOPBitResult = formatTextwithFont("EOP width(Bits) conditionally passes", sWaiverFont);
			}
			htmlBuffer.write("  <li>EOP width(Bits): " + tempStat.getMean() + tempStat.getUnit() + "<br>\n   ");
			htmlBuffer.write(sEOPBitResult);
		}

		// The receiver line is always written. Its text and verdict come from the tier mapping in
		// generateTempStrings, not from any measurement in the table.
		htmlBuffer.write("  <li>Receivers: " + sReceiverStatement + "<br>\n   ");
		htmlBuffer.write(sReceiverResult);

	// The signalling rate line prints the mean and unit and then the coloured verdict chosen from
	// the entry's status.
	if(resultTable.containsKey("Signal Rate")){
		StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Signal Rate");
		if(tempStat.getPassFailStatistics().equals("Pass")){
			sSignalRateResult = formatTextwithFont("signal rate passes",sPassFont);
		}
		else if(tempStat.getPassFailStatistics().equals("Fail")){
			sSignalRateResult = formatTextwithFont("signal rate failure",sFailureFont);
		}
		else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
			sSignalRateResult = formatTextwithFont("signal rate conditionally passes",sWaiverFont);
		}	

		htmlBuffer.write("  <li>Measured Signalling Rate: " + tempStat.getMean() + tempStat.getUnit() + "<br>\n   ");
		htmlBuffer.write(sSignalRateResult);
	}

	// The crossover range prints minimum to maximum and then the mean, each followed by the unit.
	if(resultTable.containsKey("Crossover Voltage")){
		StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Crossover Voltage");

		htmlBuffer.write(" <li>Crossover voltage range: ");
		htmlBuffer.write(String.valueOf(tempStat.getMin()) + String.valueOf(tempStat.getUnit()));
		htmlBuffer.write(" to ");
		htmlBuffer.write(String.valueOf(tempStat.getMax()) + String.valueOf(tempStat.getUnit()) + "\n");

		htmlBuffer.write("<br>Mean crossover = ");
		htmlBuffer.write(String.valueOf(tempStat.getMean()) + String.valueOf(tempStat.getUnit()));
		htmlBuffer.write("<br>\n");
		String speed = resultsInformation.getGeneratedResultSpeed();
		
		// The count printed as "other" crossovers is the array length minus one; for example, 10
		// crossover times give 9.
		int length=CrossOverMeasurement.getMeasurement().getCrossOverTimeArrayLength()-1;
			
		if(speed.equals("High Speed")){
						
			htmlBuffer.write("(" + length + "other differential crossovers checked)<br>\n");
		}
		else if( speed.equals("Low Speed") || speed.equals ("Full Speed")){

			// Level of the first crossover
			double crossvalue = CrossOverMeasurement.getMeasurement().getCrossOverLevelArray()[0];
			LykaNumberFormatter formatter = new LykaNumberFormatter(8);
			formatter.setValueToConvert(crossvalue);
			htmlBuffer.write("First crossover at " + formatter.stringForValue() + tempStat.getUnit());
			htmlBuffer.write(	  "(" 
								+ length
								+ " other differential crossovers checked)<br>\n"
			);
		}
		
		// The actual result
		if(tempStat.getPassFailStatistics().equals("Pass")){
			sCrossoverResult = formatTextwithFont("crossover voltages pass",sPassFont);	
		}
		else if(tempStat.getPassFailStatistics().equals("Fail")){
			sCrossoverResult = formatTextwithFont("crossover voltages failure!",sFailureFont);
		}	
		else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
			sCrossoverResult = formatTextwithFont("crossover voltages conditionally passes!" , sWaiverFont);
		}
		htmlBuffer.write(sCrossoverResult);

	}
	
	// The jitter lines appear only when the speed is not "High Speed". High-speed jitter appears
	// only in the additional-information block further down.
	if(    !resultsInformation.getGeneratedResultSpeed().equals("High Speed")){
		boolean isFail = false;
		boolean isConditionalPass = false;
		
		if(resultTable.containsKey("Consecutive Jitter")){
			StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Consecutive Jitter");
			htmlBuffer.write("<li>Consecutive jitter range: ");
			htmlBuffer.write(String.valueOf(tempStat.getMin()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(" to ");					
			htmlBuffer.write(String.valueOf(tempStat.getMax()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(", RMS jitter ");
			htmlBuffer.write(String.valueOf(tempStat.getRms()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write("<br>\n");
			
			if(tempStat.getPassFailStatistics().equals("Fail")){
				isFail = true;
			}
			else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
				isConditionalPass = true;
			}
		}
			
		if(resultTable.containsKey("Paired JK Jitter")){
			StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Paired JK Jitter");
			htmlBuffer.write("Paired JK jitter range: ");
			htmlBuffer.write(String.valueOf(tempStat.getMin()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(" to ");
			htmlBuffer.write(String.valueOf(tempStat.getMax()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(", RMS jitter ");
			htmlBuffer.write(String.valueOf(tempStat.getRms()) + String.valueOf(tempStat.getUnit()));	
			htmlBuffer.write("<br>\n");
			
			if(tempStat.getPassFailStatistics().equals("Fail")){
				isFail = true;
			}
			else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
				isConditionalPass = true;
			}
		}
		
		if(resultTable.containsKey("Paired KJ Jitter")){
			StatisticsFormatted tempStat = (StatisticsFormatted)resultTable.get("Paired KJ Jitter");
			htmlBuffer.write("Paired KJ jitter range: ");	
			htmlBuffer.write(String.valueOf(tempStat.getMin()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(" to ");
			htmlBuffer.write(String.valueOf(tempStat.getMax()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write(", RMS jitter ");
			htmlBuffer.write(String.valueOf(tempStat.getRms()) + String.valueOf(tempStat.getUnit()));
			htmlBuffer.write("<br>\n");
			
			if(tempStat.getPassFailStatistics().equals("Fail")){
				isFail = true;
			}
			else if(tempStat.getPassFailStatistics().equals("Conditional Pass")){
				isConditionalPass = true;
			}
		}
		
		// Fail wins over conditional pass, which wins over pass. For example, consecutive Pass, JK
		// Conditional Pass and KJ Fail give "jitter fails". When none of the three keys is
		// present, the method prints "jitter passes".
		if(isFail){
			sJitterResult = formatTextwithFont("jitter fails",sFailureFont);
		}
		else if(isConditionalPass){
			sJitterResult = formatTextwithFont("jitter passes conditionally",sWaiverFont );
		}
		else{
			sJitterResult = formatTextwithFont("jitter passes",sPassFont);
		}
		htmlBuffer.write(sJitterResult + "<br>");
	}


	if (
		LykaApp
			.getApplication()
			.getAdditionalResultInformation()
			.isJitterForHSExecuted()
		) {
		// The block's content depends on speed. For speeds other than high or full, only this
		// heading is written.
		htmlBuffer.write("<p align=\"left\"><font color=\"#0000FF\" face=\"helvetica\" size=4>Additional Information : </font>");
		String temp = LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
		if(resultsInformation.getGeneratedResultSpeed().equals("High Speed")){
			int consecutiveIndex = temp.indexOf("Consecutive");
			int kjIndex = temp.indexOf("KJ");
			int jkIndex = temp.indexOf("JK");
			// The text must hold "Consecutive", "KJ" and "JK" in that order. Each slice ends one
			// character before the next label, and the last slice drops the final character.
			String consecutiveJitter = temp.substring(consecutiveIndex,kjIndex-1);
			String KJJitter = temp.substring(kjIndex,jkIndex-1);
			String JKJitter = temp.substring(jkIndex,temp.length() -1);

			htmlBuffer.write("<br> " + consecutiveJitter + "<br>");
			htmlBuffer.write(KJJitter + "<br>");
			htmlBuffer.write(JKJitter);
		}
		else if(resultsInformation.getGeneratedResultSpeed().equals("Full Speed")){
			int riseIndex = temp.indexOf("Rise Time:");
			int fallIndex = temp.indexOf("Fall Time:");
			// Rise and fall time may come in either order. Each slice ends one character before
			// the other label, or drops the final character when it is last. If either label is
			// missing, the whole text is printed.
			if(riseIndex >=0 && fallIndex >=0){
				if(fallIndex > riseIndex){
					String riseTime = temp.substring(riseIndex,fallIndex-1);
					String fallTime = temp.substring(fallIndex,temp.length() -1);
			
					htmlBuffer.write("<br>&nbsp  " + riseTime + "<br>");
					htmlBuffer.write("<br>&nbsp  " + fallTime + "<br>");
				}
				else{
					String fallTime = temp.substring(fallIndex,riseIndex-1);
					String riseTime = temp.substring(riseIndex,temp.length() -1);
			
					htmlBuffer.write("<br>&nbsp  " + riseTime + "<br>");
					htmlBuffer.write("<br>&nbsp  " + fallTime + "<br>");
				}	
			}
			else{
				htmlBuffer.write("<br>&nbsp  " + temp + "<br>");
			}	
		}	
	}

	if(LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
		double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
		htmlBuffer.write("<br><br><font face=\"Dialog\" size=\"4\"><strong>Drop Voltage entered by the user : </strong></font> " + dropVoltage +"V");
	}
		
	htmlBuffer.write("</ul><pre>\n</pre><I><font color=\"#FF0000\" face=\"helvetica\" size=2> TDSUSB2 software version: " + LykaApp.getApplication().getVersion()  +	"</Font></I>");
	htmlBuffer.write("\n</body>\n");
	
	
}
/** 
 * 
 * Generates the strings that will be used in the signal integrity report
 */
private void generateTempStrings(){
	
	// Fills the fields that generateHtmlSignalIntegReport reads. It must run first on each report
	// so that the base name, signalling type, overall line and receiver text match the current
	// results.
	sBaseName = resultsInformation.getGeneratedResultForDeviceID();
	// The test point and speed are joined by one space; for example, test point "T" and speed "S"
	// give "T S".
	sSignallingType =  resultsInformation.getGeneratedResultForTestPoint() + " " + resultsInformation.getGeneratedResultSpeed();

	String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
	// Only the three known overall results assign sOverallResult. Any other value leaves the
	// field's previous content in place.
	if(overallResult.equals("Pass")){
		sOverallResult = "<li>Overall result:" + sPassFont + " pass! <p></font>";
	}
	else if(overallResult.equals("Fail")){
			sOverallResult = "<li>Overall result:" + sFailureFont + " fail! <p></font>";
	}	
	else if(overallResult.equals("Conditional Pass")){
			sOverallResult = "<li>Overall result:" + sWaiverFont + " conditional pass! <p></font>";
	}	
	tier = resultsInformation.getGeneratedResultForTier();
	// Only the exact strings "Tier 6" (pass) and "Tier 5" (conditional pass) avoid the failure
	// verdict; "Tier 4" or any other value is reported as "Receivers fail".
	if(tier.equals("Tier 6")){
		sReceiverResult = formatTextwithFont("Receivers pass",sPassFont);
	}
	else if(tier.equals("Tier 5")){
		sReceiverResult = formatTextwithFont("Receivers conditionally pass" , sWaiverFont);
	}
	else{
		sReceiverResult = formatTextwithFont("Receivers fail",sFailureFont);
	}
	sReceiverStatement = "reliable operation on tier " + tier + "\n";
 
	
}
/** 
 * 
 * Generates the USB bus droop report.
 */

public void generateUSBIFBusDroopReport() throws LykaException{

	// Every public report method follows the same sequence: open the writer, run one generator,
	// close the writer. An IOException is reported to the error notifier with code 401 and
	// converted to LykaException, while runtime exceptions from parsing pass through uncaught.
	try{
	 	openFiles();
		
		generateHtmlBusDroopReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB reset from high speed report.
 */

public void generateUSBIFResetFromResumeReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlResetFromResumeReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB reset from suspend report.
 */

public void generateUSBIFResetFromSuspendReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlResetFromSuspendReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB resume report.
 */

public void generateUSBIFResumeReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlResumeReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB suspend report.
 */

public void generateUSBIFSuspendReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlSuspendReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB bus droop report using the device ID of the measurement selection.
 */

public void generateUSBIFBusDroopReportFor694CAndPCMode() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlBusDroopReportFor694CAndPCMode();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB HS Chirp Report.
 */

public void generateUSBIFChirpReport() throws LykaException{

	try{
	 	openFiles();
		
		// Host runs whose test type is exactly "EL_33,EL_34" get the response-time and duration
		// page. Other host test types get the SOF timing page, and any non-host DUT gets the
		// device page.
		if(LykaApp.getApplication().getAdditionalResultInformation().getGeneratedResultForDUTType().equals("Host")){
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("EL_33,EL_34")){
				generateHtmlChirpHost1Report();
			}	
			else{
				generateHtmlChirpHost2Report();
			}
		}
		else {
				generateHtmlChirpDeviceReport();
		}
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB Packet Parameter Report.
 */

public void generateUSBIFPPReport() throws LykaException{

	try{
	 	openFiles();
		
		// Test type strings must match exactly to choose a host or device page. A DUT type that is
		// neither "Host" nor "Device" writes nothing, leaving an empty file.
		if(resultsInformation.getGeneratedResultForDUTType().equals("Host")){
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_21,EL_23,EL_25")){
				generateHtmlPPHost1Report();
			}	
			else if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_22")){
					generateHtmlPPHost2Report();
			}
			else{
					generateHtmlPPHost3Report();
			}
		}
		else if(resultsInformation.getGeneratedResultForDUTType().equals("Device")){
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("Device PP EL_21,EL_22,EL_25")){
				generateHtmlPPDevice1Report();
			}	
			else{
					generateHtmlPPDevice2Report();
			}
		}
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB inrush report.
 */

public void generateUSBIFInrushReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlInrushReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB inrush report using the device ID of the measurement selection.
 */

public void generateUSBIFInrushReportFor694CAndPCMode() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlInrushReportFor694CAndPCMode();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB receiver sensitivity report.
 */

public void generateUSBIFReceiverSensitivityReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlReceiverSensitivityReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB self droop report.
 */

public void generateUSBIFSelfDroopReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlSelfDroopReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB self droop report using the device ID of the measurement selection.
 */

public void generateUSBIFSelfDroopReportFor694CAndPCMode() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlSelfDroopReportFor694CAndPCMode();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/** 
 * 
 * Generates the USB Signal integrity report.
 */

public void generateUSBIFSignalIntegrityReport() throws LykaException{

	try{
	 	openFiles();
		
		generateHtmlSignalIntegReport();
		
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError(401);
		throw new LykaException();
	}

}
/**
 * Gets the busDroopDiagramFilename property (java.lang.String) value.
 * @return The busDroopDiagramFilename property value.
 * @see #setBusDroopDiagramFilename
 */
public java.lang.String getBusDroopDiagramFilename() {
	return busDroopDiagramFilename;
}
/**
 * Gets the directory property (java.lang.String) value.
 * @return The directory property value.
 * @see #setDirectory
 */
public java.lang.String getDirectory() {
	return directory;
}
/**
 * Gets the eyeDiagramFilename property (java.lang.String) value.
 * @return The eyeDiagramFilename property value.
 * @see #setEyeDiagramFilename
 */
public java.lang.String getEyeDiagramFilename() {
	return eyeDiagramFilename;
}
/**
 * Gets the fileName property (java.lang.String) value.
 * @return The fileName property value.
 * @see #setFileName
 */
public java.lang.String getFileName() {
	return fileName;
}
/**
 * Gets the inrushDiagramFilename property (java.lang.String) value.
 * @return The inrushDiagramFilename property value.
 * @see #setInrushDiagramFilename
 */
public java.lang.String getInrushDiagramFilename() {
	return inrushDiagramFilename;
}
/**
 * Gets the measSelectionInterface property (tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface) value.
 * @return The measSelectionInterface property value.
 */
public MeasurementSelectionInterface getMeasSelectionInterface() {
	// Get instance here
	if (measSelectionInterface == null) {
		// Fetched from LykaApp on first use and cached in the field, so later calls return the
		// same instance.
		measSelectionInterface = LykaApp.getApplication().getMeasurementSelectionInterface();
	}
	return measSelectionInterface;
}
/**
 * Gets the pulseDiagramFileName property (java.lang.String) value.
 * @return The pulseDiagramFileName property value.
 * @see #setPulseDiagramFileName
 */
public java.lang.String getPulseDiagramFileName() {
	return pulseDiagramFileName;
}
/**
 * Gets the resultTable property (java.util.Hashtable) value.
 * @return The resultTable property value.
 * @see #setResultTable
 */
public Hashtable getResultTable() {
	return resultTable;
}
/**
 * Gets the selfDroopDiagramFilename property (java.lang.String) value.
 * @return The selfDroopDiagramFilename property value.
 * @see #setSelfDroopDiagramFilename
 */
public java.lang.String getSelfDroopDiagramFilename() {
	return selfDroopDiagramFilename;
}
/**
 * Gets the sicMeasInterface property (tek.apps.dso.lyka.interfaces.SICConfigurationInterface) value.
 * @return The sicMeasInterface property value.
 */
public SICConfigurationInterface getSicMeasInterface() {
	// Get instance here
	if (sicMeasInterface == null) {
		// Fetched from LykaApp on first use and cached in the field, so later calls return the
		// same instance.
		sicMeasInterface = LykaApp.getApplication().getSICConfigurationInterface();
	}
	return sicMeasInterface;
}
/**
 * A test main method that spawns 2 threads
 */ 
public static void main(String args[]) throws IOException{
	// Both threads share this one instance. Because run is synchronized on the instance, the
	// second thread's report starts only after the first has finished.
	HtmlReportGenerator myReport = new HtmlReportGenerator();
	Thread myThread1 = new Thread(myReport,"HTMLReportGenerator");
	myThread1.start();
	System.out.println("Called it once");
	Thread myThread2 = new Thread(myReport,"HTMLReportGenerator");
	myThread2.start();
	System.out.println("Called it twice");
}
/** 
 * 
 * opens the report files
 */
private void openFiles() throws IOException{
	// FileWriter creates the file or empties an existing one at fileName, so setFileName must be
	// called before any report method.
	htmlBuffer = new BufferedWriter(new FileWriter(fileName));
	
}
/** 
 * 
 * Generates the signal integrity report when run as a thread
 */

public synchronized void run(){

	// Same sequence as generateUSBIFSignalIntegrityReport, but an IOException is reported with a
	// text message and is not rethrown, since run cannot declare checked exceptions.
	try{
	 	openFiles();
		
		generateHtmlSignalIntegReport();
	
		closeAll();
	}
	catch(IOException e){
		ErrorNotifier.getNotifier().reportError("Could not generate report");
	}
	
	
}
/** 
 * 
 * Sets the bus droop diagram file name
 */

public void setBusDroopDiagramFilename(java.lang.String newBusDroopDiagramFilename) {
	busDroopDiagramFilename = newBusDroopDiagramFilename;
}
/** 
 * 
 * Sets the directory
 */

public void setDirectory(java.lang.String newDirectory) {
	directory = newDirectory;
}
/** 
 * 
 * Sets the eye diagram file name
 */

public void setEyeDiagramFilename(java.lang.String newEyeDiagramFilename) {
	eyeDiagramFilename = newEyeDiagramFilename;
}
/** 
 * 
 * Sets the file name, prefixed with the directory and ending in .htm
 */

public void setFileName(java.lang.String newFileName) {
	
	fileName = newFileName;
	// The directory is read at the time of this call, so setDirectory has to come first. For
	// example, directory "reports" and name " run1 " give "reports", the separator, "run1" and
	// then ".htm".
	if( getDirectory() != null)
		fileName = getDirectory().trim() + File.separator + fileName.trim();
	else
		fileName = fileName.trim();	
	// The test is an exact suffix match, so "x.htm" stays unchanged while "x.html" becomes
	// "x.html.htm".
	if (!fileName.endsWith(".htm"))
		fileName = fileName + ".htm";
}
/** 
 * 
 * Sets the Inrush diagram file name
 */

public void setInrushDiagramFilename(java.lang.String newInrushDiagramFilename) {
	inrushDiagramFilename = newInrushDiagramFilename;
}
/** 
 * 
 * Sets the pulse diagram file name
 */

public void setPulseDiagramFileName(java.lang.String newPulseDiagramFileName) {
	pulseDiagramFileName = newPulseDiagramFileName;
}
/** 
 * 
 * Stores the results table
 */

public void setResultTable(Hashtable newResultTable) {
	// Both the chirp device page and the signal-quality page read this table, so it has to be set
	// before either one is generated.
	resultTable = newResultTable;
}
/** 
 * 
 * Sets the self droop diagram file name
 */

public void setSelfDroopDiagramFilename(java.lang.String newSelfDroopDiagramFilename) {
	selfDroopDiagramFilename = newSelfDroopDiagramFilename;
}
}
