/*
 * Writes USB compliance test results as HTML report pages. Each report method opens a new
 * BufferedWriter on fileName into the shared report field and writes a header with device ID,
 * description, date and the colour-coded overall verdict. It then writes a results table whose
 * rows come from one of the private displayEachRow helpers, followed by optional notes, the logo
 * image and usually a software version line, and closes the writer. Most row helpers take a
 * Statistics object and cut the measured value and limit out of its remark text by label positions
 * and fixed offsets; displayEachRow instead formats StatisticsFormatted values taken from
 * hashObject and consults the isUserLimitsTable flag. Callers must set hashObject before the
 * signal quality or chirp device report, and the pulse and eye diagram file names before the
 * signal quality report; any exception while a report is built becomes error 402 and a
 * LykaException.
 */
package tek.apps.dso.lyka.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.AdditionalResultInformationInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.ui.MeasConfigDroopPanel;
import tek.apps.dso.lyka.ui.ReportGenerationMainPanel;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

/**
 * Instances keep per-report state in fields: the writer, the current row's cell texts and the
 * user-limit flag. Each generate call overwrites them, so two reports built at the same time on
 * one instance would share one writer and one set of cells.
 */
public class TekFormatReportGenerator {
	
	/**
	 * Writer for the page being built. Every method that writes a page replaces it with a fresh
	 * FileWriter-backed writer on fileName, and every displayEachRow helper writes through it. The
	 * helpers therefore only work while a generate method has this writer open.
	 */
	BufferedWriter report;
	/**
	 * Row most recently taken from hashObject for the signal quality tables; it is passed straight
	 * on to displayEachRow.
	 */
	StatisticsFormatted stat;
	/**
	 * Row most recently taken from hashObject for the chirp device table; it is passed on to
	 * displayEachRowChirpDevice.
	 */
	Statistics stat1;
	/**
	 * Default output path. FileWriter replaces any existing file at this path. The logo and
	 * diagram images are linked by bare name, so a browser resolves them against this file's
	 * folder.
	 */
	public String fileName = "c:\\Test\\Report.html";
	/**
	 * Results keyed by measurement name, such as "Eye Diagram Test" or "Chirp Reset Time". The
	 * signal quality report casts the values to StatisticsFormatted and the chirp device report
	 * casts them to Statistics, so the table must hold the type expected by the report that reads
	 * it.
	 */
	public Hashtable hashObject;
	/**
	 * Full path of the eye diagram image. Only the part after its last backslash is written into
	 * the img tag.
	 */
	private String eyeDiagramFilename;
	/**
	 * Full path of the waveform image. The signal quality report reads it without a null check, so
	 * it must be set before that report runs.
	 */
	private String pulseDiagramFilename;
	private String inrushDiagramFilename;
	private String tekLogoFilename;
	private String busDroopDiagramFilename;
	private String selfDroopDiagramFilename;
	/**
	 * Cell texts for the current row of displayEachRow, from minimum through to the status. All of
	 * them are filled again for each row before any of them is written, so no value carries over
	 * from the previous row.
	 */
	private String min;
	private String max;
	private String mean;
	private String pk;
	private String sd;
	private String rms;
	private String pop;
	private String pfc;
	/**
	 * Set while the user-limit table is written, so that displayEachRow shows the user verdicts.
	 */
	private boolean isUserLimitsTable = false;
	/**
	 * Relative image name put into each page's img tag. Because the name has no folder, the image
	 * has to sit beside the written HTML file for the logo to show.
	 */
	private String tekLogoGif = "tek_logo_new.gif";
	/**
	 * Source of the header fields (device ID, speed, description, DUT type, test type, stream,
	 * test point and tier). It also drives the variant choice in generateTekPPReport and
	 * generateTekChirpReport.
	 */
	private AdditionalResultInformationInterface resultsInformation = null;
	/**
	 * Cached on the first call of getSicMeasInterface. The monotonicity note in the signal quality
	 * report asks LykaApp directly instead of reading this field.
	 */
	private SICConfigurationInterface sicMeasInterface;
	/**
	 * Formatter for the receiver sensitivity peak values. displayEachRowReceiverSensitivity sets
	 * its digit count on every call before using it.
	 */
	NumberToScientificFormatter formatter = null;
	
	/**
	 * TekFormatReportGenerator constructor. Fetches the additional result information and creates the number formatter.
	 */
	public TekFormatReportGenerator() {
		
		// Captured once here, so every page built by this instance reads its header fields from
		// this same object, even if the application later holds a different one.
		resultsInformation = LykaApp.getApplication().getAdditionalResultInformation();
		formatter = new NumberToScientificFormatter();
	}
	
	/**
	 * Writes one nine-cell row of a signal quality table: name, minimum, maximum, mean, pk-pk,
	 * standard deviation, RMS, population and status. Value cells are the formatted number
	 * followed directly by the unit; for example, a mean of "1.23" with unit "ns" becomes
	 * "1.23ns". The texts pass through the min to pfc fields before being written, and the same
	 * method serves both the USB-IF table and the user-limit table.
	 */
	private void displayEachRow(StatisticsFormatted stat) throws IOException {
		
		// Names are compared exactly, case included, unlike the chirp helpers, which ignore case.
		String name = stat.getMeasName();
		// Pass/fail style measurements have no spread statistics, so their numeric cells show a
		// dash. Of these, only the two EOP Width entries keep their mean with unit, and only Eye
		// Diagram Test also shows a dash for population.
		if(name.equals("Eye Diagram Test") || name.equals("Monotonic Property") || name.equals("EOP Width") || name.equals("EOP Width (Bits)")) {
			min = "-";
			max = "-";
			if(name.equals("EOP Width") || name.equals("EOP Width (Bits)"))
				mean = String.valueOf(String.valueOf(stat.getMean())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			else
				mean = "-";
			pk = "-";
			sd = "-";
			rms = "-";
			if(name.equals("Monotonic Property") || name.equals("EOP Width") || name.equals("EOP Width (Bits)"))
				pop = stat.getPopulation();
			else
				pop = "-";
			pfc = stat.getPassFailStatistics();
		}
		else {	
			// Every other measurement shows all six statistics with its unit appended. The unit is
			// joined as text, so an empty unit leaves the bare number.
			min = String.valueOf(String.valueOf(stat.getMin())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			max = String.valueOf(String.valueOf(stat.getMax())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			mean = String.valueOf(String.valueOf(stat.getMean())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			pk = String.valueOf(String.valueOf(stat.getPkpk())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			sd = String.valueOf(String.valueOf(stat.getStdDev())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			rms = String.valueOf(String.valueOf(stat.getRms())).concat(String.valueOf(String.valueOf(stat.getUnit())));
			pop = stat.getPopulation();
			pfc = stat.getPassFailStatistics();
		}
		// In the user-limit table the status column holds the verdict against the user's own
		// limits instead of the USB-IF verdict. The numeric cells are the same in both tables
		// because they come from the same object.
		if(isUserLimitsTable)
			pfc = stat.getUserPassFailStatus();
		// Each write opens a new cell and closes the previous one, so the row is only well formed
		// if these calls stay in this order.
		report.write("<tr><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(min))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(max))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(mean))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(pk))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(sd))));
		report.write("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(rms))));
		// Population is written as the string the statistics object returns, with no unit
		// appended.
		report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td ><p align=\"center\"><font face=\"Tahoma\">")).append(pop).append("</font></td>"))));
		// The status cell and the row end are written only for the three known verdicts, each with
		// its own font colour. Any other status string leaves the row without its status cell and
		// closing tag.
		if(pfc.equals("Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td ><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Fail"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td ><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Conditional Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td ><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
	}
	
	/**
	 * Writes a chirp device row for Chirp-k Duration, Chirp-k Amplitude or Chirp Reset Time,
	 * matched without regard to case; any other name writes nothing. Each branch pulls the
	 * measured value and the spec text out of the remark, then writes four cells in this order:
	 * name, value, limit and status. These match the four-column header written by
	 * generateTekChirpDeviceReport.
	 */
	private void displayEachRowChirpDevice(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		
		if(name.equalsIgnoreCase("Chirp-k Duration")) {
			
			String tmp = "";
			String chirpDuration = "";
			String minChirp = "";
			String maxChirp = "";
			
			// Joining the ':'-separated tokens back together deletes every colon from the remark,
			// so the label offsets below count characters of the colon-free text rather than the
			// original remark.
			StringTokenizer st = new StringTokenizer(remark,":");
			
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
			
			// The value starts 21 characters after the start of the 16-character label and ends
			// one character before "USB Spec". For example, with the label at index 0 and "USB
			// Spec" at index 30, the value is characters 21 to 28. If "USB Spec" is absent,
			// indexOf gives -1, substring throws, and the calling report turns that into error
			// 402.
			int i = tmp.lastIndexOf("Chirp-K Duration");
			int j = tmp.indexOf("USB Spec");
			chirpDuration = tmp.substring(i+21,j-1);
			chirpDuration.trim();
			// The limit is everything after the 8-character "USB Spec" label, up to the end of the
			// flattened text.
			minChirp = tmp.substring(j+8,tmp.length());
			minChirp.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(chirpDuration))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minChirp))));
			// Chirp rows use the same three verdict colours as displayEachRow, and they also write
			// no status cell for an unknown verdict.
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));		
		}
		
		// In the amplitude branch, the value begins 22 characters after the start of the
		// 17-character "Chirp-K Amplitude" label. The label and "USB Spec" are searched
		// case-sensitively, even though the name test above ignores case.
		if(name.equalsIgnoreCase("Chirp-k Amplitude")) {
			
			String tmp = "";
			String amplitude ="";
			String minAmplitude = "";
			
			StringTokenizer st = new StringTokenizer(remark,":");
			
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
			
			int i = tmp.lastIndexOf("Chirp-K Amplitude");
			int j = tmp.indexOf("USB Spec");
			amplitude = tmp.substring(i+22,j-1);
			amplitude.trim();
			minAmplitude = tmp.substring(j+8,tmp.length());
			minAmplitude.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(amplitude))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minAmplitude))));
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));			
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}

		// In the reset time branch, the value begins one character past the end of the
		// 16-character label. The limit begins 10 characters after the start of "USB Spec", which
		// is two characters past that label.
		if(name.equalsIgnoreCase("Chirp Reset Time")) {
			
			String tmp = "";
			String resetTime ="";
			String minReset = "";
			
			StringTokenizer st = new StringTokenizer(remark,":");
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
			
			int i = tmp.lastIndexOf("Chirp Reset Time");
			int j = tmp.indexOf("USB Spec");
			resetTime = tmp.substring(i+17,j-1);
			resetTime.trim();
			minReset = tmp.substring(j+10,tmp.length());
			minReset.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(resetTime))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minReset))));
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));		
		}
	}
	
	/**
	 * Writes one packet parameter row. host is the variant tag passed by the calling page
	 * ("Host1", "Host2", "Host3", "Device1" or "Device2") and selects the fixed bit limits written
	 * into the limit cell. Only Sync Field, EOP Width and Inter-Packet Gap produce a row.
	 */
	private void displayEachRowPPHost(Statistics stat,String host) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		
		// Sync Field has no parsed value. A Pass shows 32 as the measured count, a Fail shows
		// "Sync not found", and the limit cell shows 32 in both cases.
		if(name.equalsIgnoreCase("Sync Field")) {
			String pfc = stat.getPassFailStatistics();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			if(pfc.equals("Pass"))
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">32");
			else if(pfc.equals("Fail"))
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">Sync not found");
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">32");
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
		}
		
		else if (name.equalsIgnoreCase("EOP Width")) {
			
			String tmp = "";
			String eopWidth = "";
			
			// The remark has its colons removed in the same way as in the chirp rows before the
			// labels are located.
			StringTokenizer st = new StringTokenizer(remark,":");
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
				
			// "EOP Width in bits" is 17 characters long, so i+17 starts right after the label. The
			// value ends one character before the last "USB Spec" in the text.
			int i = tmp.lastIndexOf("EOP Width in bits");
			int j = tmp.lastIndexOf("USB Spec");
			eopWidth = tmp.substring(i+17,j-1);
			eopWidth.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(eopWidth))));
			// Host3 gets a different bit limit from every other variant: 39.5 to 40.5 bits,
			// against 7.5 to 8.5 bits for the rest.
			if(host.equals("Host3"))
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">39.5 to 40.5");
			else
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">7.5 to 8.5");
			// Packet parameter rows handle only Pass and Fail. A Conditional Pass verdict here
			// writes no status cell.
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));					
		}
		
		else if (name.equalsIgnoreCase("Inter-Packet Gap")) {
			
				String tmp = "";
				String interGap = "";
				
				StringTokenizer st = new StringTokenizer(remark,":");
				while(st.hasMoreTokens()) {
					tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
				}
				
				// "Inter-Packet Gap in bits" is 24 characters long, so i+25 also skips the one
				// character after the label.
				int i = tmp.lastIndexOf("Inter-Packet Gap in bits");
				int j = tmp.lastIndexOf("USB Spec");
				interGap = tmp.substring(i+25,j-1);
				interGap.trim();
				report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(interGap))));
				// Device variants use a lower bound of 8 bits and host variants a lower bound of
				// 88 bits; the upper bound is 192 in both cases.
				if(host.equals("Device1") || host.equals("Device2"))
					report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">8 and 192");
				else
					report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">88 and 192");
				String pfc = stat.getPassFailStatistics();
				if(pfc.equals("Pass"))
					report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
				else if(pfc.equals("Fail"))
					report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));					
		}		
	}
	
	/**
	 * Writes a row of the first chirp host table, for either Chirp Response Time or Chirp-K&J
	 * Duration; other names write nothing. Both branches use the same four-cell layout as the
	 * chirp device rows.
	 */
	private void displayEachRowChirpHost1(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		
		if (name.equalsIgnoreCase("Chirp Response Time")) {
			
			String tmp = "";
			String responsetTime = "";
			String minResponse = "";
			
			StringTokenizer st = new StringTokenizer(remark,":");
			
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
				
			// "Chirp Response Time" is 19 characters long. The value runs from one character past
			// its end to one character before "USB Spec", and the limit starts 10 characters after
			// the start of "USB Spec".
			int i = tmp.lastIndexOf("Chirp Response Time");
			int j = tmp.indexOf("USB Spec");
			responsetTime = tmp.substring(i+20,j-1);
			responsetTime.trim();
			minResponse = tmp.substring(j+10,tmp.length());
			minResponse.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(responsetTime))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minResponse))));

			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
		
		else if(name.equalsIgnoreCase("Chirp-K&J Duration")) {
			
			String tmp = "";
			String chirpKDuration = "";
			String chirpJDuration = "";
			String minChirp = "";
			String maxChirp = "";
						
			StringTokenizer st = new StringTokenizer(remark,":");
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
			
			// The K and J durations share one remark. K is the text between the two duration
			// labels, and J is the text between the J label and "USB Spec". Each skips its
			// 16-character label plus one character and ends one character before the next label,
			// so the K label must come before the J label, which must come before "USB Spec".
			int i = tmp.lastIndexOf("Chirp-K Duration");
			int j = tmp.lastIndexOf("Chirp-J Duration");
			int k = tmp.indexOf("USB Spec");
			chirpKDuration = tmp.substring(i+17,j-1);
			chirpKDuration.trim();
			chirpJDuration = tmp.substring(j+17,k-1);
			chirpJDuration.trim();
			// For the combined row, the limit is everything after the 8-character "USB Spec"
			// label.
			minChirp = tmp.substring(k+8,tmp.length());
			minChirp.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			// Both durations go into one value cell, joined by " &". For example, K "20us" and J
			// "21us" give the cell text "20us &21us".
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(chirpKDuration).append(" &").append(chirpJDuration))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minChirp))));
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));		
		}		
	}	

	/**
	 * Writes the single row of the second chirp host table, and only when the name is Chirp-K/J to
	 * SOF Time; any other name writes nothing.
	 */
	private void displayEachRowChirpHost2(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		
		if (name.equalsIgnoreCase("Chirp-K/J to SOF Time")) {
			
			String tmp = "";
			String responsetTime = "";
			String minResponse = "";
			
			StringTokenizer st = new StringTokenizer(remark,":");
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
			
			// "Chirp-K/J to SOF Time" is 21 characters long, so the value starts one character
			// past the label and stops one character before "USB Spec". The limit starts 10
			// characters after the start of "USB Spec".
			int i = tmp.lastIndexOf("Chirp-K/J to SOF Time");
			int j = tmp.indexOf("USB Spec");
			responsetTime = tmp.substring(i+22,j-1);
			responsetTime.trim();
			minResponse = tmp.substring(j+10,tmp.length());
			minResponse.trim();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(responsetTime))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(minResponse))));
			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
	}

	/**
	 * Writes the one reset-from-high-speed row. Unlike the chirp helpers, it does not test the
	 * measurement name, so it accepts any Statistics whose remark contains both labels.
	 */
	private void displayEachRowResetFromResume(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		
		String tmp = "";
		String resetTime = "";
		String usbLimits = "";
		
		StringTokenizer st = new StringTokenizer(remark,":");
		while(st.hasMoreTokens()) {
			tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
		}
				
		// The value runs from one character past the 26-character "Reset From High Speed Time"
		// label to one character before "USB Spec". The limit runs from 9 characters after the
		// start of "USB Spec" up to, but not including, the last character. For a 50-character
		// text with "USB Spec" at index 30, the limit is characters 39 to 48.
		int i = tmp.indexOf("Reset From High Speed Time");
		int j = tmp.indexOf("USB Spec");
		resetTime = tmp.substring(i+27,j-1);
		resetTime.trim();
		usbLimits = tmp.substring(j+9,tmp.length()-1);
		usbLimits.trim();
				
		String pfc = stat.getPassFailStatistics();
		report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(resetTime))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(usbLimits))));
		if(pfc.equals("Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Fail"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));			
		else if(pfc.equals("Conditional Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
	}
	
	/**
	 * Writes a reset-from-suspend row with the same four cells as the reset-from-high-speed row.
	 * The value is located from the first "Reset" in the flattened remark, starting 24 characters
	 * after it and ending one character before "USB Spec".
	 */
	private void displayEachRowResetFromSuspend(Statistics stat) throws IOException {
					
				String name = stat.getMeasName();
				String remark = stat.getRemarks();
				
				String tmp = "";
				String resetTime = "";
				String usbLimits = "";
				
				StringTokenizer st = new StringTokenizer(remark,":");
				while(st.hasMoreTokens()) {
					tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
				}
				
				int i = tmp.indexOf("Reset");
				int j = tmp.indexOf("USB Spec");
				resetTime = tmp.substring(i+24,j-1);
				resetTime.trim();
				// As in the other reset rows, the limit starts 9 characters after the start of
				// "USB Spec" and leaves out the last character of the text.
				usbLimits = tmp.substring(j+9,tmp.length()-1);
				usbLimits.trim();
				String pfc = stat.getPassFailStatistics();
				report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(resetTime))));
				report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(usbLimits))));
				if(pfc.equals("Pass"))
					report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
				else if(pfc.equals("Fail"))
					report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
				else if(pfc.equals("Conditional Pass"))
					report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
			}
	
	/**
	 * Writes the droop table row; both the bus-powered and the self-powered pages use it.
	 */
	private void displayEachRowDroop(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String droopVoltage = "";
		String remark = stat.getRemarks();
		
		// Here the remark is used as is, colons included. The voltage is the text after the first
		// colon and before the first "USB", with surrounding spaces kept: "Droop: 120mV USB" would
		// give " 120mV ".
		int i = remark.indexOf(":");
		int k = remark.indexOf("USB");
		droopVoltage = remark.substring(i+1,k);
		droopVoltage.trim();
		
		String pfc = stat.getPassFailStatistics();
		report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(droopVoltage))));
		// The limit cell is fixed at less than 330 mV. It is written with the &lt; entity so the
		// browser shows the character instead of reading it as the start of a tag.
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">&lt;330mV");
		
		if(pfc.equals("Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Fail"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));			
		else if(pfc.equals("Conditional Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));		
	}
	
	/**
	 * Writes the inrush row, taking the charge, capacitance and limit cells from one remark with
	 * its colons removed, followed by the status cell.
	 */
	private void displayEachRowInrush(Statistics stat) throws IOException {
		
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		String tmp = "";
		String charge = "";
		String capacitance = "";
		String usbLimits = "";
		
		StringTokenizer st = new StringTokenizer(remark,":");
		while(st.hasMoreTokens()) {
			tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
		}
				
		// Charge runs from 23 characters after "Charge" to one character before "Capacitance".
		// Capacitance runs from 23 characters after "Capacitance" to one character before the
		// first "USB". Both offsets are fixed, so both values depend on the exact wording between
		// each label and its number.
		int i = tmp.indexOf("Charge");
		int j = tmp.indexOf("Capacitance");
		int k = tmp.indexOf("USB");		
		int m = tmp.indexOf("<");
		tmp.indexOf("Waiver");
		charge = tmp.substring(i+23,j-1);
		charge.trim();
		capacitance = tmp.substring(j+23,k-1);
		capacitance.trim();
		// The limit is the text after the first '<'. That character is left out here and written
		// back as the &lt; entity in the limit cell, so no raw '<' reaches the HTML from this
		// value.
		usbLimits = tmp.substring(m+1,tmp.length());
		usbLimits.trim();
		String pfc = stat.getPassFailStatistics();
		report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(charge))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(capacitance))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\"> &lt;".concat(String.valueOf(String.valueOf(usbLimits))));
		if(pfc.equals("Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Fail"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
		else if(pfc.equals("Conditional Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
	}
	
	/**
	 * Writes one receiver sensitivity row for Receiver Level, EL_18 Level or Squelch Level; other
	 * names write nothing. The peaks come from getMax and getMin through the formatter. The two
	 * limit cells each pair a label taken from before a '<' with the value after it, one pair from
	 * the spec limits and one from the remarks.
	 */
	private void displayEachRowReceiverSensitivity(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		// The digit count is set here, before any peak is formatted, so all three rows use five
		// digits regardless of earlier use of the formatter.
		formatter.setNumberOfDigits(5);
		
		if(name.equalsIgnoreCase("Receiver Level")) {
                        // The spec limit is split at its first '<'. The key leaves out the
                        // character just before it, and the value skips the '<' and the two
                        // characters after it. For example, with '<' at index 10, the key is
                        // characters 0 to 8 and the value starts at index 13.
                        String specs = stat.getSpecsLimits();
			int i = specs.indexOf("<");
			String key1 = specs.substring(0, i-1);
			String value1 = specs.substring(i+3, specs.length());
			
			// The remark's key starts at the fixed index 15 and ends one character before its '<';
			// its value starts two characters past the '<'. A remark whose '<' falls before index
			// 16 makes substring throw.
			String remarks = stat.getRemarks();
			int j = remarks.indexOf("<");
			String key2 = remarks.substring(15, j-1);
			String value2 = remarks.substring(j+2, remarks.length());
			
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			// The maximum fills the Positive Peak column and the minimum fills the Negative Peak
			// column.
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(formatter.stringForValue(stat.getMax())).append(stat.getUnit()))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(formatter.stringForValue(stat.getMin())).append(stat.getUnit()))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(key1).append("<br> &lt;= ").append(value1))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(key2).append("<br> &lt;= ").append(value2))));

			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
		
		// EL_18 has no peak values. Its spec text is cut at fixed positions (0 to 13, 14 to 27, 28
		// to 38, and 39 to the end) into four lines, which drops the characters at 13, 27 and 38.
		// A spec shorter than 39 characters makes substring throw.
		if(name.equalsIgnoreCase("EL_18 Level")) {
                        String specs = stat.getSpecsLimits();
                        
			String token1 = specs.substring(0, 13);
			String token2 = specs.substring(14, 27);
			String token3 = specs.substring(28, 38);
			String token4 = specs.substring(39, specs.length());			
			
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			// The two peak cells and the remark-limit cell hold a dash for EL_18, leaving the
			// four-line spec as the only data in the row.
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">-");
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">-");
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(token1).append("<br>").append(token2).append("<br>").append(token3).append("<br>").append(token4))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">-");

			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
		
		// Squelch Level differs from Receiver Level only in the spec split: its value skips just
		// the '<' itself, and both limits are written with "&lt;" instead of "&lt;=".
		if(name.equalsIgnoreCase("Squelch Level")) {
                        String specs = stat.getSpecsLimits();
			int i = specs.indexOf("<");
			String key1 = specs.substring(0, i-1);
			String value1 = specs.substring(i+1, specs.length());
			
			String remarks = stat.getRemarks();
			int j = remarks.indexOf("<");
			String key2 = remarks.substring(15, j-1);
			String value2 = remarks.substring(j+2, remarks.length());
			
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(formatter.stringForValue(stat.getMax())).append(stat.getUnit()))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(formatter.stringForValue(stat.getMin())).append(stat.getUnit()))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(key1).append("<br> &lt; ").append(value1))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">")).append(key2).append("<br> &lt; ").append(value2))));

			String pfc = stat.getPassFailStatistics();
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
		
	}	
	
	
	/**
	 * Here the report file gets generated.
	 * 
	 * @exception LykaException
	 */
	public void generateTekResetFromResumeReport() throws LykaException {
		// Creating the FileWriter truncates any existing file at fileName before anything new is
		// written.
		try {
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Reset From High Speed Test Results in Tek format</font></p>");
			// The description paragraph is built by three writes: speed, then stream followed by "
			// Testing", then the device description and the closing tag.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed()).append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForStream())))).append(" Testing").append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForDeviceDescription())))).append(".").append("</font></p>"))));
			// The date is the moment the page is written, in Date.toString form, not the time the
			// measurement was taken.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			
			// The overall verdict is expected to be Pass, Conditional Pass or Fail. Any other
			// string leaves the header without a result line.
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset From High Speed Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset From High Speed Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset From High Speed Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Reset From High Speed Time</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			// Only the first unformatted result is reported, so the result provider must hold at
			// least one entry or elementAt throws, ending in error 402.
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowResetFromResume(sts);
			 
			report.write("</table>");
			 
			// The drop voltage line appears only when the preference asks for it. Its value is
			// read from the report generation panel at writing time.
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			
			// The img tag refers to the relative logo name, so the logo file has to be copied
			// beside the report for the image to show.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write("</body>");
			report.write("</html>");
			// Closing flushes whatever remains in the buffer to the file.
			report.close();
		} catch (Exception e) {
			// Any exception, from opening the file to cutting a remark, ends here. It is reported
			// as error code 402, and a new LykaException is thrown without the original exception
			// attached.
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}



	
	/**
	 * Builds the reset-from-suspend page with the same header, drop voltage line and logo as the
	 * reset-from-high-speed page. Its single row comes from the first result through
	 * displayEachRowSuspend, which takes the value after the "Suspend Time" label.
	 */
	public void generateTekResetFromSuspendReport() throws LykaException {
		try {
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Reset from Suspend Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed()).append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForStream())))).append(" Testing").append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForDeviceDescription())))).append(".").append("</font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset from Suspend Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset from Suspend Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Reset from Suspend Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Reset from Suspend Time</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowSuspend(sts);
			report.write("</table>");
			 
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the resume row, then closes the table itself and appends the Additional Information
	 * block, so generateTekResumeReport writes no table end of its own. Which quantity fills the
	 * table depends on the stream type. For Up Stream, the table shows amplitude from the remark
	 * and the note shows resume time from the user remarks; for any other stream, the two swap.
	 */
	private void displayEachRowResume(Statistics stat) throws IOException {
		
		String name = stat.getMeasName();
		String remark = stat.getRemarks();
		String temp = stat.getUserRemarks();
		String resumeTime = "";
		String tmp = "";
		String amplitude = "";
		String usbLimits = "";
		
		// Only the main remark has its colons removed. The user remarks are cut as they are,
		// colons included.
		StringTokenizer st = new StringTokenizer(remark,":");
		while(st.hasMoreTokens())
			tmp = String.valueOf(tmp).concat(String.valueOf(st.nextToken()));
		
		String stream = LykaApp.getApplication().getResumeConfigInterface().getStreamType();
			
		// For Up Stream, amplitude starts one character past the 9-character "Amplitude" label;
		// otherwise resume time starts one character past the 11-character "Resume Time" label. In
		// both cases the value ends one character before "USB Spec".
		int j = tmp.indexOf("USB Spec");		
		if (stream.equals("Up Stream")) {
			int i =	tmp.indexOf("Amplitude");
			amplitude = tmp.substring(i+10,j-1);
			amplitude.trim();
		}
		else {
			int i = tmp.indexOf("Resume Time");
			resumeTime = tmp.substring(i+12,j-1);
			resumeTime.trim();
		}														
		// The limit starts 9 characters after the start of "USB Spec" and leaves out the final
		// character.
		usbLimits = tmp.substring(j+9,tmp.length()-1);
		usbLimits.trim();
		// The user remarks supply the other quantity. Resume time starts 2 characters after the
		// end of its 11-character label, amplitude 2 characters after the end of its 9-character
		// label, and each runs to the end of the text.
		if (stream.equals("Up Stream")) {
			int x = temp.indexOf("Resume Time");
			resumeTime = temp.substring(x+13,temp.length());
		}
		else {
			int x = temp.indexOf("Amplitude");
			amplitude = temp.substring(x+11,temp.length());
		}
		String pfc = stat.getPassFailStatistics();
		report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
		if (stream.equals("Up Stream"))
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(amplitude))));
		else 
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(resumeTime))));
		report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(usbLimits))));
		if(pfc.equals("Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
		else if(pfc.equals("Fail"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));			
		else if(pfc.equals("Conditional Pass"))
			report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));		
		// The table is closed right after its single row, so the Additional Information text that
		// follows sits outside the table.
		report.write("</table>");
		// The Additional Information line names whichever quantity was not shown in the table
		// column.
		if (stream.equals("Up Stream")) { 
			if (resumeTime != null){
				report.write("<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
				report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp  Resume Time for this test is ")).append(resumeTime).append("<br>"))));
			}
		} else { 
			if(amplitude != null){
				report.write("<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
				report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp  Amplitude for this test is ")).append(amplitude).append("<br>"))));
			}
		}
	}
	
	/**
	 * Writes a suspend-time row. The value runs from one character past the 12-character "Suspend
	 * Time" label to one character before "USB Spec". The limit runs from 9 characters after the
	 * start of "USB Spec" to one character before the end. Both the suspend page and the
	 * reset-from-suspend page use this helper.
	 */
	private void displayEachRowSuspend(Statistics stat) throws IOException {
		
			String name = stat.getMeasName();
			String remark = stat.getRemarks();
			
			String tmp = "";
			String suspendTime = "";
			String usbLimits = "";
			
			StringTokenizer st = new StringTokenizer(remark,":");
			while(st.hasMoreTokens()) {
				tmp = String.valueOf(String.valueOf(tmp)).concat(String.valueOf(String.valueOf(st.nextToken())));
			}
					
			int i = tmp.indexOf("Suspend Time");
			int j = tmp.indexOf("USB Spec");
			suspendTime = tmp.substring(i+13,j-1);
			suspendTime.trim();
			usbLimits = tmp.substring(j+9,tmp.length()-1);
			usbLimits.trim();
			String pfc = stat.getPassFailStatistics();
			report.write("<tr><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(name))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(suspendTime))));
			report.write("</font></td><td width=\"14%\"><p align=\"center\"><font face=\"Tahoma\">".concat(String.valueOf(String.valueOf(usbLimits))));
			if(pfc.equals("Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#368132\">")).append(pfc).append("</font></td></tr>"))));
			else if(pfc.equals("Fail"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#B53717\">")).append(pfc).append("</font></td></tr>"))));				
			else if(pfc.equals("Conditional Pass"))
				report.write(String.valueOf(String.valueOf((new StringBuffer("<td width=\"12%\"><p align=\"center\"><font face=\"Tahoma\"><font color=\"#9B9B00\">")).append(pfc).append("</font></td></tr>"))));
		}
	
	/**
	 * Here the report file gets generated.
	 * 
	 * @exception LykaException
	 */
	public void generateTekResumeReport() throws LykaException {
		// Unlike the other single-row pages, this method writes no table end; displayEachRowResume
		// closes the table and adds its own note before control returns here.
		try {
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Resume Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed()).append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForStream())))).append(" Testing").append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForDeviceDescription())))).append(".").append("</font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Resume Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Resume Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Resume Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			// The second column's heading follows the same stream test that displayEachRowResume
			// uses, so the heading always matches the quantity placed in that column.
			String stream = LykaApp.getApplication().getResumeConfigInterface().getStreamType();
			if(stream.equals("Up Stream"))
				report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Amplitude</strong></font></td>");
			else
				report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Resume Time</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			// Only the first result is shown. The resume helper reads both its remark and its user
			// remarks.
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowResume(sts);
			 
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}


	/**
	 * Chooses the packet parameter page from the DUT type and test type strings. For a Host DUT,
	 * "Host PP EL_21,EL_23,EL_25" gives the three-row host page, "Host PP EL_22" gives the Host2
	 * page, and any other test gives Host3. For a Device DUT, "Device PP EL_21,EL_22,EL_25" gives
	 * the three-row device page and any other test gives Device2. A DUT type that is neither Host
	 * nor Device writes no file at all.
	 */
	public void generateTekPPReport() throws LykaException {

		if(resultsInformation.getGeneratedResultForDUTType().equals("Host")) {
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_21,EL_23,EL_25"))
					generateTekPPHost1Report();						
			else if(resultsInformation.getGeneratedResultForDUTTestType().equals("Host PP EL_22"))
					generateTekPPHost2Report();
			else
					generateTekPPHost3Report();
		}
		else if (resultsInformation.getGeneratedResultForDUTType().equals("Device")) {
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("Device PP EL_21,EL_22,EL_25"))
					generateTekPPDevice1Report();						
			else
					generateTekPPDevice2Report();
		}
	}
	

	/**
	 * Builds the suspend page: the same header as the other single-row pages, one suspend-time row
	 * from the first unformatted result, and the optional drop voltage line.
	 */
	public void generateTekSuspendReport() throws LykaException {
		try {
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Suspend Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed()).append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForStream())))).append(" Testing").append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForDeviceDescription())))).append(".").append("</font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Suspend Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Suspend Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Suspend Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Suspend Time</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowSuspend(sts);
			report.write("</table>");
			 
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Builds the bus-powered droop page. Its description line leaves out the stream, and the page
	 * ends with a software version line after the logo.
	 */
	public void generateTekBusDroopReport() throws LykaException {
		try {
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Bus-Powered Droop Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			// The description here is just speed and device description; a separate write closes
			// the paragraph.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.     append(" , ")
			.     append(resultsInformation.getGeneratedResultForDeviceDescription())
			.     append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			// The table is narrower on an XVGA display: 45% of the page width, against 60%
			// otherwise.
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
				report.write("<br><table align=\"center\" border=\"1\" width=\"45%\"><tr>");
			else 
				report.write("<br><table align=\"center\" border=\"1\" width=\"60%\"><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measured Droop Voltage</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowDroop(sts);
			report.write("</table>");
			 
		    // The port name is read from the droop configuration panel at writing time, not from
		    // the stored result.
		    String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
		    report.write(String.valueOf(String.valueOf((new StringBuffer("<br><font face=\"Tahoma\"><strong>Droop value measured at: </strong></font>")).append(port).append(" of HUT "))));
		    
		    if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
	
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><center><img src=\"")).append(tekLogoGif).append("\" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    // The version line is red italic text placed below the logo.
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}

	}

	/**
	 * Chooses the chirp page. A Host DUT with test type "EL_33,EL_34" gives the two-row host page,
	 * any other Host test gives the single-row host page, and every non-Host DUT gives the device
	 * page, which reads hashObject.
	 */
	public void generateTekChirpReport() throws LykaException {

		if(resultsInformation.getGeneratedResultForDUTType().equals("Host")) {
			if(resultsInformation.getGeneratedResultForDUTTestType().equals("EL_33,EL_34"))
				generateTekChirpHost1Report();
			else
				generateTekChirpHost2Report();
		}
		else 
			generateTekChirpDeviceReport();
	}
	
	/**
	 * Writes the three-row host packet parameter page and an EOP width-in-time note. The result
	 * provider must hold at least three entries, which are read by position.
	 */
	private void generateTekPPHost1Report() throws LykaException {
		try {
			
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Packet Parameter Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			// Packet parameter descriptions put the DUT type and test type between the speed and
			// the device description.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(",")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			// Packet parameter pages have no Conditional Pass header line, so that verdict leaves
			// the header without a result.
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value(bits)</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits(bits)</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			// Rows are taken by position (element 0, then 1, then 2), and the second element's
			// user remarks are kept for the note below the table.
			displayEachRowPPHost(sts,"Host1");
			sts = (Statistics)v.elementAt(1);
			String userRemark = sts.getUserRemarks();
			displayEachRowPPHost(sts,"Host1");
			sts = (Statistics)v.elementAt(2);
			displayEachRowPPHost(sts,"Host1");
			report.write("</table>");
			
			// The first 18 characters of the user remark are dropped, and the rest is printed as
			// the EOP width in time. A remark shorter than 18 characters makes substring throw,
			// ending in error 402.
			userRemark = userRemark.substring(18,userRemark.length());
			report.write("<br><br><font face=\"Tahoma\"><strong> Additional Information :</strong> </font>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp <font face=\"Tahoma\"> EOP Width in time is ")).append(userRemark).append("</font><br>"))));
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the Host2 packet parameter page: one row from the first result and no extra note.
	 */
	private void generateTekPPHost2Report() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Packet Parameter Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value(bits)</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits(bits)</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowPPHost(sts,"Host2");
			report.write("</table>");
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}

	}
	
	/**
	 * Writes the Host3 page: one row from the first result, using the 39.5 to 40.5 bit EOP limit.
	 * It adds the EOP width-in-time note, cut from that same result's user remarks.
	 */
	private void generateTekPPHost3Report() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Packet Parameter Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value(bits)</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits(bits)</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			String userRemark = sts.getUserRemarks();
			displayEachRowPPHost(sts,"Host3");
			report.write("</table>");
			
			userRemark = userRemark.substring(18,userRemark.length());
			report.write("<br><br><font face=\"Tahoma\"><strong> Additional Information :</strong> </font>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp <font face=\"Tahoma\"> EOP Width in time is ")).append(userRemark).append("</font><br>"))));
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}

	}

	/**
	 * Writes the three-row device packet parameter page. It matches the three-row host page except
	 * that the Device1 tag selects the 8 to 192 bit inter-packet gap limit.
	 */
	private void generateTekPPDevice1Report() throws LykaException {
		try {
			
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Packet Parameter Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value(bits)</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits(bits)</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowPPHost(sts,"Device1");
			sts = (Statistics)v.elementAt(1);
			String userRemark = sts.getUserRemarks();
			displayEachRowPPHost(sts,"Device1");
			sts = (Statistics)v.elementAt(2);
			displayEachRowPPHost(sts,"Device1");
			report.write("</table>");
			userRemark = userRemark.substring(18,userRemark.length());
			report.write("<br><br><font face=\"Tahoma\"><strong> Additional Information :</strong> </font>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp <font face=\"Tahoma\"> EOP Width in time is ")).append(userRemark).append("</font><br>"))));
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the Device2 page: one row from the first result, with the device gap limits and no
	 * extra note.
	 */
	private void generateTekPPDevice2Report() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Packet Parameter Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Packet Parameter Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value(bits)</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits(bits)</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowPPHost(sts,"Device2");
			
			report.write("</table>");
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the chirp host page for the EL_33,EL_34 test with two rows, taken from the first and
	 * second results in that order.
	 */
	public void generateTekChirpHost1Report() throws LykaException {

		try {
			
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Chirp-Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			// Chirp page descriptions separate the DUT type and test type with a space instead of
			// a comma.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowChirpHost1(sts);
			sts = (Statistics)v.elementAt(1);
			displayEachRowChirpHost1(sts);
			report.write("</table>");
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}	
		
	/**
	 * Writes the chirp host page with the single Chirp-K/J to SOF Time row taken from the first
	 * result.
	 */
	public void generateTekChirpHost2Report() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Chirp-Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			LykaApp.getApplication();
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowChirpHost2(sts);
			report.write("</table>");
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}	
	
	/**
	 * Writes the chirp device page from hashObject rather than from the result provider.
	 * hashObject must be set first; otherwise the lookup throws and the page ends in error 402.
	 */
	public void generateTekChirpDeviceReport() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Chirp-Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDUTType())
			.      append(" ")
			.      append(resultsInformation.getGeneratedResultForDUTTestType())
			.	   append(" Testing")
			.      append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Chirp Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			report.write("<br>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Value</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			
			// Rows appear in a fixed order, reset time first and K duration second. A missing key
			// simply produces no row.
			if(hashObject.containsKey("Chirp Reset Time")){
				stat1 = (Statistics) hashObject.get("Chirp Reset Time");
				displayEachRowChirpDevice(stat1);
			}
			if(hashObject.containsKey("Chirp-K Duration")){
				stat1 = (Statistics) hashObject.get("Chirp-K Duration");
				displayEachRowChirpDevice(stat1);
			}
			
			report.write("</table>");
			
			// The amplitude note is printed only when the jitter step ran. Amplitude starts 23
			// characters after "Chirp-K" and ends one character before the first "USB"; the spec
			// starts 10 characters after "USB" and leaves out the last character.
			if(LykaApp.getApplication().getAdditionalResultInformation().isJitterForHSExecuted())
			{
				report.write("<br><br><font face=\"Dialog\" size=\"4\">Additional Information : </font>");
				
				String temp = LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
				int x = temp.indexOf("Chirp-K");
				int y = temp.indexOf("USB");
				String ChirpKAmplitude = temp.substring(x+23, y-1);
				String USBSpec = temp.substring(y+10, temp.length()-1);
				
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  Chirp-K Amplitude : ")).append(ChirpKAmplitude).append("<br>"))));
				report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp  USB Specification Limits : ")).append(USBSpec).append("<br>"))));
			}
			
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the inrush page: one row with charge and capacitance from the first result, in a
	 * centred table sized by display type as on the bus droop page.
	 */
	public void generateTekInrushReport() throws LykaException {
		try {
			
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Inrush Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Inrush Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Inrush Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Inrush Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
				report.write("<br><table align=\"center\" border=\"1\" width=\"45%\"><tr>");
			else 
				report.write("<br><table align=\"center\" border=\"1\" width=\"60%\"><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Charge</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Capacitance</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowInrush(sts);
			report.write("</table>");
			
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

/**
 * Writes the receiver sensitivity page. Its verdict, rows and remarks all come from the squelch
 * measurement object rather than from the result provider used by the other pages.
 */
public void generateTekReceiverSensitivityReport() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Receiver-Sensitivity Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong>")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getSquelchMeasurementToReport().getOverallPassFail();
		
			// The asterisk beside the verdict points to the Remarks line written after the table.
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font><big color=#FF0000>*</big></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font><big color=#FF0000>*</big></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font><big color=#FF0000>*</big></p>");

			
			// This table has five data columns because each row carries both a spec limit and a
			// limit taken from the remark.
			report.write("<br><table align=\"center\" border=\"1\" width=\"100%\"><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Positive Peak</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Negative Peak</strong></font></td>");
			report.write("<td width=\"2%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getSquelchMeasurementToReport().getRSResults();
			Statistics sts;
			// Exactly three rows are written, from elements 0 to 2, so the results vector must
			// hold at least three entries.
			for(int i=0 ; i<3 ;i++){
				sts = (Statistics)v.elementAt(i);
				displayEachRowReceiverSensitivity(sts);}
			report.write("</table>");
			
			report.write("<br>");
			// This red asterisk matches the one beside the overall result in the header and
			// introduces the remark text.
			report.write("<big color=#FF0000>*</big>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<font color=\"#0000FF\" face=\"helvetica\" size=\"4\"><b>Remarks: </b></font><font face=\"Dialog\" size=\"4\">")).append(LykaApp.getApplication().getSquelchMeasurementToReport().getOverallRemarks()).append(".</font>"))));  
			
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
			
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}

	}

	/**
	 * Writes the self-powered droop page. It uses the same row and port note as the bus droop
	 * page, but with a full-width table and no XVGA check.
	 */
	public void generateTekSelfDroopReport() throws LykaException {
		try {
			
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			report.write("<p align=\"center\"><font size=\"5\" face=\"Tahoma\">Self-Powered Droop Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong>")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed())
			.	   append(" , ")
			.      append(resultsInformation.getGeneratedResultForDeviceDescription())
			.      append(". "))));
			report.write("</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Droop Test Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font></p>");
			
			report.write("<br>");
			report.write("<br><table border=\"1\" width=\"100%\"><tr>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Droop Voltage</strong></font></td>");
			report.write("<td width=\"14%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>USB Limits</strong></font></td>");
			report.write("<td width=\"12%\" align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			
			Vector v = LykaApp.getApplication().getResultProvider().getUnformattedResults();
			Statistics sts = (Statistics)v.elementAt(0);
			displayEachRowDroop(sts);
			report.write("</table>");
			 
		    String port = MeasConfigDroopPanel.getPanel().getSelectedPort();
		    report.write(String.valueOf(String.valueOf((new StringBuffer("<br><font face=\"Tahoma\"><strong>Droop value measured at: </strong></font>")).append(port).append(" of HUT "))));

			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
	
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\"  WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	/**
	 * Writes the signal quality page, the longest report. It contains the header, the waveform
	 * image and an optional eye diagram, the USB-IF limit table and an optional user-limit table.
	 * It then adds notes on monotonicity and jitter and an explanation of the verdict keyed on
	 * speed and tier. The pulse diagram file name and hashObject must be set before calling.
	 */
	public void generateTekSignalIntegReport() throws LykaException {
		try {
					
			report = new BufferedWriter(new FileWriter(fileName));
			report.write("<html>");
			report.write("<body>");
			
			report.write("<p align=\"center\"><font size=\"6\" face=\"Tahoma\">Signal Quality Test Results in Tek format</font></p>");
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device ID: </strong> ")).append(resultsInformation.getGeneratedResultForDeviceID()).append(" </font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Device Description: </strong> ")).append(resultsInformation.getGeneratedResultSpeed()).append(", "))));
			// The test point is written between speed and stream, so the description reads: speed,
			// test point, " Device", stream with " Testing", tier, then device description.
			report.write(resultsInformation.getGeneratedResultForTestPoint());
			report.write(String.valueOf(String.valueOf((new StringBuffer(" Device, ")).append(resultsInformation.getGeneratedResultForStream()).append(" Testing, ").append(resultsInformation.getGeneratedResultForTier()).append(", "))));
			report.write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(resultsInformation.getGeneratedResultForDeviceDescription())))).append(".").append("</font></p>"))));
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p><font face=\"Tahoma\"><strong>Date:</strong> ")).append(new Date().toString()).append(" </font></p>"))));
			String overallResult = LykaApp.getApplication().getResultProvider().getOverallResult();
			
			if(overallResult.equals("Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#368132\">Pass</font></strong></font><big color=#FF0000>*</big></p>");
			else if(overallResult.equals("Conditional Pass"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#9B9B00\">Conditional Pass</font></strong></font><big color=#FF0000>*</big></p>");
			else if(overallResult.equals("Fail"))
				report.write("<p><font face=\"Tahoma\"><strong>Overall Result:</strong> <strong><font color=\"#B53717\">Fail </font><font color=\"#000000\"></font></strong></font><big color=#FF0000>*</big></p>");
		
			
			// Only the part after the last backslash is used, so an image at C:\Data\wave.png is
			// linked as "wave.png" and must sit next to the report file. A path with no backslash
			// gives -1, so the whole name is kept.
			String tmp1 = getPulseDiagramFilename();
			int i = tmp1.lastIndexOf("\\");
			String tmp2 = tmp1.substring(i+1, tmp1.length());
			// The image is shown at 640 by 480 in the page, whatever its stored size.
			report.write(String.valueOf(String.valueOf((new StringBuffer("<p align=\"center\"><font face=\"Tahoma\"><img src=\"")).append(tmp2).append("\" width=\"640\" height=\"480\" ></font></p>"))));
			
			report.write("<p align=\"center\"><font face=\"Tahoma\">Waveform Plot</font>");
			
			// The eye image is included only when an Eye Diagram Test result exists; in that case
			// the eye diagram file name must also be set, or the lookup on it throws.
			if(hashObject.containsKey("Eye Diagram Test")){
				String tmp3 = getEyeDiagramFilename();
				int j = tmp3.lastIndexOf("\\");
				String tmp4 = tmp3.substring(j+1, tmp3.length());
				report.write(String.valueOf(String.valueOf((new StringBuffer("<p align=\"center\"><font face=\"Tahoma\"><img src=\"")).append(tmp4).append("\" width=\"640\" height=\"480\" ></font></p>"))));
				report.write("<p align=\"center\"><font face=\"Tahoma\">Eye Diagram</font></p><br>");
			}
			
			// This first table always appears, and its status column shows the USB-IF or waiver
			// verdict from getPassFailStatistics.
			report.write("<p align=\"left\"><font size=\"4\">  Results based on USB-IF / Waiver Limits :</font></blockquote></p>");
			report.write("<table border=\"1\" ><tr>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Minimum</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Maximum</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Mean</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>pk-pk</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Standard Deviation</strong></font></td>");
			report.write("<td align=\"center\"><font face=\"Tahoma\"><strong>RMS</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Population</strong></font></td>");
			report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Status</strong></font></td></tr>");
			

			// Rows follow this fixed order rather than the table's own iteration order. Any key
			// not present produces no row.
			if(hashObject.containsKey("Monotonic Property")){
				stat = (StatisticsFormatted) hashObject.get("Monotonic Property");
				displayEachRow(stat);
			}
			
			if(hashObject.containsKey("Eye Diagram Test")){
				stat = (StatisticsFormatted) hashObject.get("Eye Diagram Test");
				displayEachRow(stat);
			}

			if(hashObject.containsKey("Signal Rate")){
				stat = (StatisticsFormatted) hashObject.get("Signal Rate");
				displayEachRow(stat);
			}			
			
			
			if(hashObject.containsKey("Crossover Voltage")){		
				stat = (StatisticsFormatted) hashObject.get("Crossover Voltage");
				displayEachRow(stat);
			}		
			

			if(hashObject.containsKey("EOP Width")){	
				stat = (StatisticsFormatted) hashObject.get("EOP Width");
				displayEachRow(stat);
			}
		
			if(hashObject.containsKey("EOP Width (Bits)")){	
				stat = (StatisticsFormatted) hashObject.get("EOP Width (Bits)");
				displayEachRow(stat);
			}
			

			if(hashObject.containsKey("Consecutive Jitter")){			
				stat = (StatisticsFormatted) hashObject.get("Consecutive Jitter");
				displayEachRow(stat);
			}		


			if(hashObject.containsKey("Paired JK Jitter")){			
				stat = (StatisticsFormatted) hashObject.get("Paired JK Jitter");
				displayEachRow(stat);
			}	
			
			if(hashObject.containsKey("Paired KJ Jitter")){			
				stat = (StatisticsFormatted) hashObject.get("Paired KJ Jitter");
				displayEachRow(stat);
			}					
		

			if(hashObject.containsKey("Rise Time")){			
				stat = (StatisticsFormatted) hashObject.get("Rise Time");
				displayEachRow(stat);
			}		
		
			
			if(hashObject.containsKey("Fall Time")){			
				stat = (StatisticsFormatted) hashObject.get("Fall Time");
				displayEachRow(stat);
			}			


			report.write("</table>");

			
			
			// The user-limit table repeats the same statistics through displayEachRow, with the
			// verdicts against the user limits.
			if (LykaApp.getApplication().getPreferenceModel().isUserConfig()) {	
				// The last column of this header is titled User, matching the verdicts returned by
				// getUserPassFailStatus.
				report.write("<br><br><font size=\"4\">  Results based on User defined configuration limits : </font></blockquote><br>");
				report.write("<table border=\"1\" ><tr>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Measurement Name</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Minimum</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Maximum</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Mean</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>pk-pk</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Standard Deviation</strong></font></td>");
				report.write("<td align=\"center\"><font face=\"Tahoma\"><strong>RMS</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>Population</strong></font></td>");
				report.write("<td align=\"center\"><p align=\"center\"><font face=\"Tahoma\"><strong>  User  </strong></font></td></tr>");
				// The flag is set after the header row and cleared after the table, so only these
				// rows show user verdicts. The USB-IF table above was written while it was false.
				isUserLimitsTable = true;

				if(hashObject.containsKey("Monotonic Property")){
					stat = (StatisticsFormatted) hashObject.get("Monotonic Property");
					displayEachRow(stat);
				}
				
				if(hashObject.containsKey("Eye Diagram Test")){
					stat = (StatisticsFormatted) hashObject.get("Eye Diagram Test");
					displayEachRow(stat);
				}

				if(hashObject.containsKey("Signal Rate")){
					stat = (StatisticsFormatted) hashObject.get("Signal Rate");
					displayEachRow(stat);
				}			
				
				
				if(hashObject.containsKey("Crossover Voltage")){		
					stat = (StatisticsFormatted) hashObject.get("Crossover Voltage");
					displayEachRow(stat);
				}		
				

				if(hashObject.containsKey("EOP Width")){	
					stat = (StatisticsFormatted) hashObject.get("EOP Width");
					displayEachRow(stat);
				}
			
				if(hashObject.containsKey("EOP Width (Bits)")){	
					stat = (StatisticsFormatted) hashObject.get("EOP Width (Bits)");
					displayEachRow(stat);
				}
				

				if(hashObject.containsKey("Consecutive Jitter")){			
					stat = (StatisticsFormatted) hashObject.get("Consecutive Jitter");
					displayEachRow(stat);
				}		


				if(hashObject.containsKey("Paired JK Jitter")){			
					stat = (StatisticsFormatted) hashObject.get("Paired JK Jitter");
					displayEachRow(stat);
				}	
				
				if(hashObject.containsKey("Paired KJ Jitter")){			
					stat = (StatisticsFormatted) hashObject.get("Paired KJ Jitter");
					displayEachRow(stat);
				}					
			

				if(hashObject.containsKey("Rise Time")){			
					stat = (StatisticsFormatted) hashObject.get("Rise Time");
					displayEachRow(stat);
				}		
			
				
				if(hashObject.containsKey("Fall Time")){			
					stat = (StatisticsFormatted) hashObject.get("Fall Time");
					displayEachRow(stat);
				}			

				report.write("</table>");
				// Cleared so that any later displayEachRow call shows USB-IF verdicts again.
				isUserLimitsTable = false;

			}
			
			// The monotonicity note needs both a High Speed result and a Monotonic Property row.
			// Its bounds are percentages from the signal quality configuration.
			if(resultsInformation.getGeneratedResultSpeed().equals("High Speed") && (hashObject.containsKey("Monotonic Property")))
			{
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><font face=\"Dialog\" size=\"4\"> Monotonicity test is performed on the test limits of ")).append(LykaApp.getApplication().getSICConfigurationInterface().getMonotonicLower()).append("%").append(" and ").append(LykaApp.getApplication().getSICConfigurationInterface().getMonotonicUpper()).append("%.</font>"))));
			}
			
			// The Additional Information block depends on the jitter step having run. For speeds
			// other than High Speed and Full Speed, only its heading is written.
			if(LykaApp.getApplication().getAdditionalResultInformation().isJitterForHSExecuted())
			{
				report.write("<br><br><font face=\"Dialog\" size=\"4\"> Additional Information : </font>");
				
				// The jitter text is split at the positions of its labels. For High Speed, the
				// three parts run from "Consecutive" to one character before "KJ", from "KJ" to
				// one character before "JK", and from "JK" to one character before the end, each
				// keeping its label.
				String temp = LykaApp.getApplication().getAdditionalResultInformation().getJiiterInformationForHS();
				if(resultsInformation.getGeneratedResultSpeed().equals("High Speed"))
				{
					int x = temp.indexOf("Consecutive");
					int y = temp.indexOf("KJ");
					int z = temp.indexOf("JK");
				
					String consecutiveJitter = temp.substring(x, y-1);
					String KJJitter = temp.substring(y, z-1);
					String JKJitter = temp.substring(z, temp.length()-1);
					
					report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(consecutiveJitter).append("<br>"))));
					report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp  ")).append(KJJitter).append("<br>"))));
					report.write(String.valueOf(String.valueOf((new StringBuffer("&nbsp  ")).append(JKJitter))));
				}
				else if(resultsInformation.getGeneratedResultSpeed().equals("Full Speed"))
				{
					// For Full Speed, the rise and fall parts may come in either order. The
					// earlier label's part ends one character before the later label, and the
					// later part runs to one character before the end. Both are printed rise
					// first, and if either label is missing the whole text is printed unchanged.
					int x = temp.indexOf("Rise Time:");
					int y = temp.indexOf("Fall Time:");
					if((x >= 0) && (y >= 0)) {
						if(y > x) {
							String riseTime = temp.substring(x, y-1);
							String fallTime = temp.substring(y, temp.length()-1);
							report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(riseTime).append("<br>"))));
							report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(fallTime).append("<br>"))));
						}
						else  {
							String fallTime = temp.substring(y, x-1);
							String riseTime = temp.substring(x, temp.length()-1);
							report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(riseTime).append("<br>"))));
							report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(fallTime).append("<br>"))));
						}
					}
					else
						report.write(String.valueOf(String.valueOf((new StringBuffer("<br>&nbsp  ")).append(temp).append("<br>"))));
				}
					
			}			

			// This asterisk marks the explanation that follows as the note for the starred overall
			// result in the header.
			report.write("<br><br>");
			report.write("<big color=#FF0000>*</big>");
			
			// High Speed tests get an explanation only on Tiers 1 to 6, always recommending Tier
			// 1. Any other tier string writes no explanation after the asterisk.
			String sigSpeed = resultsInformation.getGeneratedResultSpeed();
			if(sigSpeed.equals("High Speed"))
			{		
					
					
				if(resultsInformation.getGeneratedResultForTier().equals("Tier 1") || 
						resultsInformation.getGeneratedResultForTier().equals("Tier 2") ||
						resultsInformation.getGeneratedResultForTier().equals("Tier 3") ||
						resultsInformation.getGeneratedResultForTier().equals("Tier 4") ||
						resultsInformation.getGeneratedResultForTier().equals("Tier 5") ||
						resultsInformation.getGeneratedResultForTier().equals("Tier 6"))
				{
				    // On these tiers the wording just restates the overall result. Fail and
				    // Conditional Pass get their own text, and any other result string is
				    // described as Pass.
				    if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Fail"))
					   report.write("<font face=\"Dialog\" size=\"4\">The Overall Result for this test is <strong><font color=\"#B53717\">Fail</font></strong>, because one or more individual status of the measurements is <strong><font color=\"#B53717\">Fail</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 1. </font>");
				    else if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Conditional Pass"))
					   report.write("<font face=\"Dialog\" size=\"4\">The Overall Result for this test is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>, because one or more individual status of the measurements is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 1. </font>");
				    else
					   report.write("<font face=\"Dialog\" size=\"4\">The Overall Result for this test is <strong><font color=\"#368132\">Pass</font></strong>, because one or more individual status of the measurements is <strong><font color=\"#368132\">Pass</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 1. </font>");
				}
			}
			else {		
					
				// For other speeds, the text recommends Tier 6 and depends on the tier. On Tiers 1
				// to 3 it states Fail whatever the individual results were. On Tiers 4 and 5 it
				// states Conditional Pass for an overall Pass or Conditional Pass, and Fail
				// otherwise.
				if(resultsInformation.getGeneratedResultForTier().equals("Tier 1") || 
							resultsInformation.getGeneratedResultForTier().equals("Tier 2") ||
							resultsInformation.getGeneratedResultForTier().equals("Tier 3")){
											
								report.write(String.valueOf(String.valueOf((new StringBuffer("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#B53717\">Fail</font></strong>, irrespective of individual status of the measurements being <strong><font color=\"#368132\">Pass</font></strong>, <strong><font color=\"#B53717\">Fail </font></strong> or <strong><font color=\"#9B9B00\">Conditional Pass</font></strong> as the test is performed on ")).append(resultsInformation.getGeneratedResultForTier()).append(". For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>"))));
						
				}
				else if(resultsInformation.getGeneratedResultForTier().equals("Tier 4") || 
							resultsInformation.getGeneratedResultForTier().equals("Tier 5")){
					    if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Conditional Pass"))
					    		
				    			report.write(String.valueOf(String.valueOf((new StringBuffer("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>, irrespective of individual status of the measurements being <strong><font color=\"#368132\">Pass</font></strong> or <strong><font color=\"#9B9B00\">Conditional Pass</font></strong> as the test is performed on ")).append(resultsInformation.getGeneratedResultForTier()).append(". For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>"))));
					    else {
					    	if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Pass"))
					    		report.write(String.valueOf(String.valueOf((new StringBuffer("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>, irrespective of individual status of the measurements being <strong><font color=\"#368132\">Pass</font></strong> or <strong><font color=\"#9B9B00\">Conditional Pass</font></strong> as the test is performed on ")).append(resultsInformation.getGeneratedResultForTier()).append(". For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>"))));
					    	else
					    		report.write("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#B53717\">Fail</font></strong>, because atleast one of the individual status of the measurements is <strong><font color=\"#B53717\">Fail</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>");
					    }
				    
				}
		   		else
		   		{
		   			// On any other tier the text simply follows the overall result. Only the Pass
		   			// text names the tier used, and any result that is neither Conditional Pass
		   			// nor Pass is described as Fail.
		   			if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Conditional Pass"))
		   				report.write("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>, because atleast one of the individual status of the measurements is <strong><font color=\"#9B9B00\">Conditional Pass</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>");
		   			else if(LykaApp.getApplication().getResultProvider().getOverallResult().equals("Pass"))
		   				report.write(String.valueOf(String.valueOf((new StringBuffer("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#368132\">Pass</font></strong>, because individual status of the measurements is <strong><font color=\"#368132\">Pass</font></strong> and it is performed on ")).append(resultsInformation.getGeneratedResultForTier()).append(" (as per USB-IF). </font>"))));
		   			else
		   				report.write("<font face=\"Dialog\" size=\"4\"> The Overall Result for this test is <strong><font color=\"#B53717\">Fail</font></strong>, because atleast one of the individual status of the measurements is <strong><font color=\"#B53717\">Fail</font></strong>. For this test, the recommended configuration for USB2 testing (as per USB-IF) is on Tier 6. </font>");
		   		}
			
			}
			if (LykaApp.getApplication().getPreferenceModel().isPromptDrop()){
				double dropVoltage = ReportGenerationMainPanel.getPanel().getDropValue();
				report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><font face=\"Dialog\" size=\"4\"> Drop Voltage entered by the user : </font>")).append(dropVoltage).append("V"))));
			}
	
			report.write(String.valueOf(String.valueOf((new StringBuffer("<br><br><center><img src=\"")).append(tekLogoGif).append("\" \" WIDTH=\"147\" HEIGHT=\"49\"></center>"))));
		    report.write("<br>");	
		    report.write(String.valueOf(String.valueOf((new StringBuffer("\n<I><font color=\"#FF0000\" face=\"helvetica\" size=2>TDSUSB2 software version: ")).append(LykaApp.getApplication().getVersion()).append("</Font></I>"))));
		    report.write("</body>");
			report.write("</html>");
			report.close();
		} catch (Exception e) {
			ErrorNotifier.getNotifier().reportError(402);
			throw new LykaException();
		}
	}

	public String getBusDroopDiagramFilename() {
		return busDroopDiagramFilename;
	}

	public String getEyeDiagramFilename() {
		return eyeDiagramFilename;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns the same table object this generator reads, so entries the caller changes appear in
	 * the next page built.
	 */
	public Hashtable getHashObject() {
		return hashObject;
	}

	public String getInrushDiagramFilename() {
		return inrushDiagramFilename;
	}

	public String getPulseDiagramFilename() {
		return pulseDiagramFilename;
	}

	public String getSelfDroopDiagramFilename() {
		return selfDroopDiagramFilename;
	}

	/**
	 * Returns the sicMeasInterface, fetching it from the application on first use.
	 * 
	 * @return SICConfigurationInterface
	 */
	public SICConfigurationInterface getSicMeasInterface() {
		// The interface is fetched only once; if the application returns null, it is asked again
		// on the next call.
		if (sicMeasInterface == null)
			sicMeasInterface = LykaApp.getApplication().getSICConfigurationInterface();
		return sicMeasInterface;
	}

	public String getTekLogoFilename() {
		return tekLogoFilename;
	}

	/**
	 * Standalone entry point that runs only the signal quality page, with no hashObject or diagram
	 * names set. Any exception from that run, including the LykaException thrown on failure, is
	 * discarded.
	 */
	public static void main(String args[]) {
		TekFormatReportGenerator rg = new TekFormatReportGenerator();
		try {			
			rg.generateTekSignalIntegReport();
		} catch (Exception io) {
			
		}
	}

	public void setBusDroopDiagramFilename(String newBusDroopDiagramFilename) {
		busDroopDiagramFilename = newBusDroopDiagramFilename;
	}

	/**
	 * Needed by the signal quality page whenever hashObject contains an Eye Diagram Test entry.
	 */
	public void setEyeDiagramFilename(String newEyeDiagramFilename) {
		eyeDiagramFilename = newEyeDiagramFilename;
	}

	/**
	 * The new path takes effect at the next page, when a fresh writer is opened on it.
	 */
	public void setFileName(String newFileName) {
		fileName = newFileName;
	}

	/**
	 * Must be called before generateTekSignalIntegReport and generateTekChirpDeviceReport. The
	 * table is kept by reference, not copied.
	 */
	public void setHashObject(Hashtable newHashObject) {
		hashObject = newHashObject;
	}

	public void setInrushDiagramFilename(String newInrushDiagramFilename) {
		inrushDiagramFilename = newInrushDiagramFilename;
	}

	/**
	 * Must hold a path before the signal quality page is written, because that page reads it
	 * unconditionally.
	 */
	public void setPulseDiagramFilename(String newPulseDiagramFilename) {
		pulseDiagramFilename = newPulseDiagramFilename;
	}

	public void setSelfDroopDiagramFilename(String newSelfDroopDiagramFilename) {
		selfDroopDiagramFilename = newSelfDroopDiagramFilename;
	}

	/**
	 * Stored only for getTekLogoFilename; the pages link the fixed image name in tekLogoGif.
	 */
	public void setTekLogoFilename(String newTekLogoFilename) {
		tekLogoFilename = newTekLogoFilename;
	}
}
