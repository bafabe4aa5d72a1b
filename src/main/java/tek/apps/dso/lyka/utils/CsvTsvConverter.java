/*
 * Converts CSV files of time,voltage samples into a TSV file. It handles either one differential
 * input, giving one voltage column, or a D- and D+ pair merged row by row into time, D- voltage
 * and D+ voltage once their times agree within 1e-9. doConversion reads its settings from
 * CsvTsvConverterController.getCsvTsvConverter(): openFiles fills the shared stream fields, one of
 * the two convert overloads parses and writes, and closeAll releases whatever was opened. Each
 * convert accepts plain "time,voltage" lines, quoted header lines whose values are buffered and
 * written later, and lines starting with a comma. On a malformed line it closes the streams,
 * deletes the partial TSV, reports an error code and returns 0.
 */
package tek.apps.dso.lyka.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import tek.apps.dso.lyka.CsvTsvConverterController;
import tek.apps.dso.lyka.LykaApp;

/**
 * This class has methods for performing CSV tp TSV conversion.
 */
public class CsvTsvConverter extends LykaPropertyChangeSupport
{

    /**
     * The raw FileReader/FileWriter fields are assigned only by doConversionStandalone; openFiles
     * wraps new readers and writers directly, so on the other paths only the Buffered fields are
     * set.
     */
    FileReader inputCSV1;
    BufferedReader csvStream1;
    FileReader inputCSV2;
    BufferedReader csvStream2;
    FileWriter outputTSV;
    BufferedWriter tsvStream;
    String dplusAndDiffFilename;
    String dMinusFileName;
    /**
     * Fallback output name, used only when setDefaultTSVFilename runs with isTSVFilenameAssigned
     * true; otherwise it is overwritten by a name derived from the D+/differential input.
     */
    String TSVFilename = "C:\\TekApplications\\tdsusb2\\tsvfilegenerator\\TsvFile001.tsv";
    /**
     * While false, setDefaultTSVFilename replaces TSVFilename with a name built from the input
     * file name.
     */
    private boolean isTSVFilenameAssigned = false;

    /**
     * Closes whichever buffered streams are non-null; closing a BufferedReader or BufferedWriter
     * also closes the reader or writer it wraps, and a second close is a no-op, so error paths
     * inside convert and the catch in doConversion can both call this.
     */
    private void closeAll() throws IOException
    {
        // csvStream1 is only opened for single ended sources
        if (csvStream1 != null)
        {
            csvStream1.close();
        }
        if (csvStream2 != null)
        {
            csvStream2.close();
        }
        if (tsvStream != null)
        {
            tsvStream.close();
        }
    }

    /**
     * Runs the two-stream merge on fixed test paths, with c1.csv as the first (D-) column and
     * c2.csv as the second (D+); nothing is caught here, so any exception reaches the caller
     * before closeAll runs.
     */
    public void doConversionStandalone() throws InvalidCSVFormatException,
                                                IOException
    {
        inputCSV1 = new FileReader("c:\\test\\c1.csv");
        csvStream1 = new BufferedReader(inputCSV1);
        inputCSV2 = new FileReader("c:\\test\\c2.csv");
        csvStream2 = new BufferedReader(inputCSV2);
        outputTSV = new FileWriter("c:\\test\\c3.tsv");
        tsvStream = new BufferedWriter(outputTSV);
        // All three streams must be open before convert, since it reads both inputs and writes
        // tsvStream.
        convert(csvStream1, csvStream2);
        closeAll();
    }

    /**
     * Unlike doConversion, always uses the two-stream merge whatever the source type, and lets
     * exceptions propagate instead of reporting them.
     */
    public void doDoubleConversion() throws InvalidCSVFormatException,
                                            IOException
    {
        // The default TSV name is set first, so openFiles writes to it; both inputs are paired as
        // in doConversionStandalone.
        setDefaultTSVFilename();
        openFiles();
        convert(csvStream1, csvStream2);
        closeAll();
    }

    /**
     * Command-line entry that only runs the standalone conversion on the fixed test paths.
     */
    public static void main(String[] args) throws InvalidCSVFormatException,
                                                  IOException
    {
        CsvTsvConverter myConverter = new CsvTsvConverter();
        myConverter.doConversionStandalone();
    }

    /**
     * Opens input readers chosen by the controller's source type and always the output writer; the
     * inputs must exist, and the output file is created or truncated by FileWriter.
     */
    private void openFiles() throws IOException
    {
        try
        {
            // Single Ended needs both files: the D- file becomes csvStream1 and the D+ file
            // csvStream2, matching the column order the two-stream convert writes.
            if ((CsvTsvConverterController.getCsvTsvConverter()
                    .getSourceType()).equals("Single Ended"))
            {
                csvStream1 = new BufferedReader(new FileReader(
                        CsvTsvConverterController.getCsvTsvConverter()
                                .getDMinusFileName()));
                csvStream2 = new BufferedReader(new FileReader(
                        CsvTsvConverterController.getCsvTsvConverter()
                                .getDplusAndDiffFilename()));
            }
            else if ((CsvTsvConverterController.getCsvTsvConverter()
                    .getSourceType()).equals("Differential"))
            {
                // Differential reads only the D+/differential file, through csvStream2, which
                // doConversion then passes to the single-stream convert.
                csvStream2 = new BufferedReader(new FileReader(
                        CsvTsvConverterController.getCsvTsvConverter()
                                .getDplusAndDiffFilename()));
            }
            // Opened for every source type; if the type is neither string, only this writer is
            // opened and no input is read.
            tsvStream = new BufferedWriter(new FileWriter(
                    CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename()));
        }
        catch ( Exception e )
        {
            // Any failure, such as a missing file or a null source type, is reported as error 721
            // and not rethrown, so fields not yet reached keep their earlier values.
            ErrorNotifier.getNotifier().reportError(721);
        }
    }

    /**
     * If the tsv filename is not given by the user, then default filename will
     * be assigned.
     */
    private void setDefaultTSVFilename()
    {
        // Derives the output name from the D+/differential input, e.g. "run1.CSV" becomes
        // "run1.tsv" (length 8, last three characters match "csv" ignoring case), while "data.txt"
        // becomes "data.txt.tsv".
        if (false == isTSVFilenameAssigned)
        {
            String CSVFilename = CsvTsvConverterController.getCsvTsvConverter()
                    .getDplusAndDiffFilename();
            int length = CSVFilename.length();
            // Names of four characters or fewer always get ".tsv" appended, so "x.cs" becomes
            // "x.cs.tsv"; "a.csv" has length 5 and becomes "a.tsv".
            if (length > 4)
            {
                // Only the last three characters are tested, with no dot required, so "datacsv"
                // becomes "datatsv".
                String extension = CSVFilename.substring(length - 3, length);
                if (true == extension.equalsIgnoreCase("csv"))
                {
                    TSVFilename = ((CSVFilename.substring(0,
                            CSVFilename.length() - 3)).concat("tsv")).toString();
                }
                else
                {
                    TSVFilename = (CSVFilename).concat(".tsv").toString();
                }
            }
            else
            {
                TSVFilename = (CSVFilename).concat(".tsv").toString();
            }
        }
        // Runs whether or not a name was derived, so the controller always ends up with the
        // current TSVFilename, which openFiles later uses for the output.
        CsvTsvConverterController.getCsvTsvConverter().setTsvFilename(
                TSVFilename);
    }

    /**
     * Closes both the buffered wrappers and the raw readers/writer set by doConversionStandalone;
     * every one of the six fields must be non-null or a NullPointerException is thrown.
     */
    private void closeAllStandAlone() throws IOException
    {
        csvStream1.close();
        csvStream2.close();
        tsvStream.close();
        inputCSV1.close();
        inputCSV2.close();
        outputTSV.close();
    }

    /**
     * Converts a single differential CSV stream into the TSV output.
     * Returns 1 if anything was written, 0 otherwise or on error.
     */
    private int convert(BufferedReader csvStream)
                                                 throws InvalidCSVFormatException,
                                                 IOException
    {
        String parseLine1 = "";
        String text = "";
        int index = 0;
        int lastIndex = 0;
        int lastIndexOne = 0;
        String voltageOne = "";
        String timeValOne = "";
        // Headers whose values are buffered hold at most 50 points between flushes, and a
        // tokenized header line holds at most 10 fields.
        String[] timeNewValOne = new String[50];
        String[] voltageNewOne = new String[50];
        String[] val = new String[10];
        int tokenCount = 0;
        int pointCount = 0;
        int pointIndex = 0;
        int count = 0;
        // Becomes 1 once any line has been written and is the return value; an input with no
        // usable lines returns 0.
        int flag = 0;
        // Set by the first line starting with a comma; after that, a quoted line rejects the whole
        // file.
        boolean checkForQuotes = false;
        // An empty line makes charAt(0) throw outside any try block, so the exception leaves this
        // method and is handled by the caller, which doConversion reports as error 721.
        while ((parseLine1 = csvStream.readLine()) != null)
        {
            // Plain data line: everything before the last comma is the time and everything after
            // it is the voltage.
            if ((parseLine1.charAt(0) != '"') && (parseLine1.charAt(0) != ','))
            {
                // For "1.5e-9,0.25" the last comma is at 6, giving time "1.5e-9" and voltage
                // "0.25".
                lastIndexOne = parseLine1.lastIndexOf(",");
                // A line with no comma is rejected: streams are closed, the partial output file is
                // deleted, error 725 is reported and 0 is returned.
                if (lastIndexOne == -1)
                {
                    String del = CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename();
                    File f = new File(del);
                    closeAll();
                    f.delete();
                    ErrorNotifier.getNotifier().reportError(725);
                    return 0;
                }
                try
                {
                    timeValOne = parseLine1.substring(0, lastIndexOne);
                    timeValOne.trim();
                    // The Double objects only validate the text; the original strings are written,
                    // so "1.50E-9" stays exactly as written.
                    Double t1 = new Double(timeValOne);
                    voltageOne = parseLine1.substring(lastIndexOne + 1, parseLine1
                            .length());
                    voltageOne = voltageOne.trim();
                    Double v1 = new Double(voltageOne);
                }
                catch ( Exception e )
                {
                    String del = CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename();
                    File f = new File(del);
                    closeAll();
                    f.delete();
                    ErrorNotifier.getNotifier().reportError(725);
                    return 0;
                }
                // One row per plain line, e.g. "1.5e-9\t0.25\n".
                tsvStream.write(new StringBuffer(timeValOne).append("\t")
                        .append(voltageOne).append("\n").toString());
                flag = 1;
            }
            // Quoted header line: its sample values are buffered and the header itself is echoed
            // as a "%" comment row.
            if (parseLine1.charAt(0) == '"')
            {
                // Quoted lines are allowed only before the first comma-led line; the error dialog
                // is skipped when the application has messages disabled, but the output is still
                // deleted.
                if (true == checkForQuotes)
                {
                    String del = CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename();
                    File f = new File(del);
                    closeAll();
                    f.delete();
                    if ( !tek.apps.dso.lyka.LykaApp.getApplication()
                            .isMessagedDisabled() )
                    {
                        JOptionPane.showMessageDialog(null,
                                "Invalid CSV file format!!", "Error",
                                JOptionPane.ERROR_MESSAGE);
                    }
                    return 0;
                }
                // StringTokenizer merges consecutive commas, so empty fields vanish:
                // "\"\",,,1e-9,0.5" yields three tokens; val is not cleared between lines, and an
                // eleventh token throws outside the try below.
                StringTokenizer st = new StringTokenizer(parseLine1, ",");
                tokenCount = 0;
                while (st.hasMoreTokens())
                {
                    val[tokenCount] = st.nextToken();
                    tokenCount++;
                }
                try
                {
                    // A line starting with two quote characters (empty name) carries time in
                    // val[1] and voltage in val[2].
                    if (parseLine1.charAt(1) == '"')
                    { // "",
                        int timeStart = 0;
                        // Leading spaces are skipped by hand; a token made only of spaces runs
                        // past its end and lands in the catch below.
                        while (val[1].charAt(timeStart) == ' ')
                        {
                            timeStart++;
                        }
                        timeNewValOne[pointCount] = val[1].substring(timeStart,
                                val[1].length());
                        timeNewValOne[pointCount].trim();
                        Double t = new Double(timeNewValOne[pointCount]);
                        int voltageStart = 0;
                        while (val[2].charAt(voltageStart) == ' ')
                        {
                            voltageStart++;
                        }
                        voltageNewOne[pointCount] = val[2].substring(voltageStart,
                                val[2].length());
                        voltageNewOne[pointCount].trim();
                        Double v = new Double(voltageNewOne[pointCount]);
                        // The empty-name header is echoed as a fixed "%\"\",,," row instead of its
                        // tokens.
                        tsvStream.write("%\"\",,,\n");
                        flag = 1;
                    }
                    else
                    {// "filename with extension",
                        // A header starting with a quoted name carries two more fields, so time is
                        // val[3] and voltage val[4], e.g. "\"f.csv\",a,b,1e-9,0.5".
                        int timeStart = 0;
                        while (val[3].charAt(timeStart) == ' ')
                        {
                            timeStart++;
                        }
                        timeNewValOne[pointCount] = val[3].substring(timeStart,
                                val[3].length());
                        timeNewValOne[pointCount].trim();
                        Double t = new Double(timeNewValOne[pointCount]);
                        int voltageStart = 0;
                        while (val[4].charAt(voltageStart) == ' ')
                        {
                            voltageStart++;
                        }
                        voltageNewOne[pointCount] = val[4].substring(voltageStart,
                                val[4].length());
                        voltageNewOne[pointCount].trim();
                        Double v = new Double(voltageNewOne[pointCount]);
                        // Echoes the first three fields, so the example above becomes
                        // "%\"f.csv\",a,b".
                        tsvStream.write(new StringBuffer("%").append(val[0])
                                .append(",").append(val[1]).append(",").append(
                                val[2]).append("\n").toString());
                        flag = 1;
                    }
                }
                catch ( Exception e )
                {
                    // Also reached by a fifty-first buffered point (index 50), a missing token or
                    // a non-numeric value; all are reported as error 725.
                    String del = CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename();
                    File f = new File(del);
                    closeAll();
                    f.delete();
                    ErrorNotifier.getNotifier().reportError(725);
                    return 0;
                }
                // Counts buffered points since the last flush; the flush below resets it.
                pointCount++;
            }
            else if (pointIndex < pointCount)
            {
                // The first non-quoted line after quoted ones writes the buffered points in order;
                // pointIndex is always 0 when this is tested, so the condition means pointCount >
                // 0. A plain line's own row has already been written above, so the buffered rows
                // follow it, while for a comma line they come before its row.
                for (pointIndex = 0; pointIndex < pointCount; pointIndex++)
                {
                    tsvStream.write(new StringBuffer(timeNewValOne[pointIndex])
                            .append("\t").append(voltageNewOne[pointIndex])
                            .append("\n").toString());
                    flag = 1;
                }
                // Both counters are reset so the next run of quoted lines refills the arrays from
                // index 0.
                pointCount = 0;
                pointIndex = 0;
            }
            // Comma-led data line, whose time and voltage follow one or more leading commas.
            if (parseLine1.charAt(0) == ',')
            {
                // From here on any quoted line is rejected by the check above.
                checkForQuotes = true;
                try
                {
                    // index starts at 0 because the line begins with a comma; the loop skips
                    // commas, spaces and tabs, so ",,,1e-9, 0.3" gives time "1e-9" between index 3
                    // and the last comma, and voltage "0.3".
                    index = parseLine1.indexOf((int)',');
                    lastIndex = parseLine1.lastIndexOf((int)',');
                    while ((parseLine1.charAt(index) == ',') ||
                            (parseLine1.charAt(index) == ' ') ||
                            (parseLine1.charAt(index) == '\t'))
                    {
                        index++;
                    }
                    // With a single comma, as in ",0.3", index becomes 1 and lastIndex is 0, so
                    // substring throws and the line fails with error 725.
                    timeValOne = parseLine1.substring(index, lastIndex);
                    timeValOne.trim();
                    Double t = new Double(timeValOne);
                    voltageOne = parseLine1.substring(lastIndex + 1, parseLine1
                            .length());
                    voltageOne = voltageOne.trim();
                    Double v = new Double(voltageOne);
                }
                catch ( Exception e )
                {
                    String del = CsvTsvConverterController.getCsvTsvConverter()
                            .getTsvFilename();
                    File f = new File(del);
                    closeAll();
                    f.delete();
                    ErrorNotifier.getNotifier().reportError(725);
                    return 0;
                }
                // Written in the same "time\tvoltage" form as plain lines.
                tsvStream.write(new StringBuffer(timeValOne).append("\t")
                        .append(voltageOne).append("\n").toString());
                flag = 1;
            }
        }
        // Any buffered header points that no later non-quoted line flushed are not written.
        return flag;
    }

    /**
     * Merges the D- and D+ CSV streams into one TSV output, checking that the
     * time stamps of both signals match.
     * Returns 1 if anything was written, 0 otherwise or on error.
     */
    private int convert(BufferedReader csvStream1, BufferedReader csvStream2)
                                                                    throws InvalidCSVFormatException,
                                                                    IOException
    {
        String parseLine1 = "";
        String parseLine2 = "";
        String text = "";
        int index = 0;
        int lastIndex = 0;
        int lastIndexOne = 0;
        String voltageOne = "";
        String voltageTwo = "";
        String timeValOne = "";
        String timeValTwo = "";
        int count = 0;
        int flag = 0;
        // Separate buffers for the D- (One) and D+ (Two) inputs, each holding up to 50 header
        // points between flushes.
        String[] timeNewValOne = new String[50];
        String[] voltageNewOne = new String[50];
        String[] timeNewValTwo = new String[50];
        String[] voltageNewTwo = new String[50];
        String[] valOne = new String[10];
        String[] valTwo = new String[10];
        int tokenCountOne = 0;
        int pointCountOne = 0;
        int pointIndex = 0;
        int tokenCountTwo = 0;
        int pointCountTwo = 0;
        int pointIndexTwo = 0;
        // Only checkForQuotesOne is tested in this method; both quoted-line checks below use it.
        boolean checkForQuotesOne = false;
        boolean checkForQuotesTwo = false;
        double time1 = 0;
        double time2 = 0;
        // Reads one line from each input per pass and stops as soon as either ends; because of &&,
        // the D+ stream is not read once the D- stream ends, and extra lines in the longer file
        // are ignored.
        while ( ( (parseLine1 = csvStream1.readLine()) != null) &&
               ( (parseLine2 = csvStream2.readLine()) != null) ) {
            // Plain D- line: parsed exactly like the single-stream plain case.
            if (parseLine1.charAt(0) != '"' && parseLine1.charAt(0) != ','){
                    lastIndexOne = parseLine1.lastIndexOf(",");
                    if (lastIndexOne == -1)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();
                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(725);
                        return 0;
                    }
                    try
                    {
                        timeValOne = parseLine1.substring(0, lastIndexOne);
                        timeValOne.trim();
                        Double t1 = new Double(timeValOne);
                        voltageOne = parseLine1.substring(lastIndexOne + 1, parseLine1.
                                length());
                        voltageOne = voltageOne.trim();
                        Double v1 = new Double(voltageOne);
                    }
                    catch (Exception e)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();
                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(725);
                        return 0;
                    }
                    // The D+ line is parsed only if it is also plain; otherwise timeValTwo and
                    // voltageTwo keep their values from an earlier line.
                    if ( ( (parseLine2.charAt(0)) != '"') &&
                        (parseLine2.charAt(0) != ','))
                    {
                        lastIndexOne = parseLine2.lastIndexOf(",");
                        if (lastIndexOne == -1)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();
                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;
                        }
                        try
                        {
                            timeValTwo = parseLine2.substring(0, lastIndexOne);
                            timeValTwo.trim();
                            Double t1 = new Double(timeValTwo);
                            voltageTwo = parseLine2.substring(lastIndexOne + 1,
                                    parseLine2.length());
                            voltageTwo = voltageTwo.trim();
                            Double v1 = new Double(voltageTwo);
                        }
                        catch (Exception e)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();
                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;

                        }

                    }
                    // The times are compared numerically, not as text, so "1e-9" and "1.0E-9"
                    // count as equal.
                    time1 = (new Double(timeValOne)).doubleValue();
                    time2 = (new Double(timeValTwo)).doubleValue();
                    // Absolute tolerance of 1e-9: times 1e-6 and 1.0000000005e-6 pass, while 1e-6
                    // and 2e-6 differ by 1e-6 and are reported as error 722.
                    if (!(Math.abs(time2 - time1) <= (double) .000000001))
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();
                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(722);
                        return 0;
                    }
                    // Merged row: time taken from the D- file, then D- voltage, then D+ voltage,
                    // e.g. "1e-9\t0.1\t0.2\n".
                    tsvStream.write(new StringBuffer(timeValOne).append("\t").
                                    append(voltageOne).append("\t")
                                    .append(voltageTwo).append("\n").toString());
                    flag = 1;
                }
                // Quoted D- header line, handled as in the single-stream method but echoed with a
                // "D- Signal:" prefix.
                if (parseLine1.charAt(0) == '"')
                {
                    // A quoted D- line after any comma-led D- line rejects the pair with a dialog
                    // naming the D- file.
                    if (true == checkForQuotesOne)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();

                        File f = new File(del);
                        closeAll();
                        f.delete();
                        if (! (tek.apps.dso.lyka.LykaApp.getApplication()).
                            isMessagedDisabled() )
                        {
                            JOptionPane.showMessageDialog(null,
                                    "Invalid D- CSV file format!!", "Error",
                                    JOptionPane.ERROR_MESSAGE);
                        }
                        return 0;
                    }
                    // Same tokenizing rules as the single-stream method, with valOne reused across
                    // lines.
                    StringTokenizer st = new StringTokenizer(parseLine1, ",");
                    tokenCountOne = 0;
                    while (st.hasMoreTokens())
                    {
                        valOne[tokenCountOne] = st.nextToken();
                        tokenCountOne++;
                    }
                    try
                    {
                        // Empty-name header: time in valOne[1], voltage in valOne[2]; otherwise
                        // the named form uses valOne[3] and valOne[4].
                        if (parseLine1.charAt(1) == '"')
                        { // "",
                            int timeStart = 0;
                            while (valOne[1].charAt(timeStart) == ' ')
                            {
                                timeStart++;
                            }
                            timeNewValOne[pointCountOne] = valOne[1].substring(
                                    timeStart, valOne[1].length());
                            timeNewValOne[pointCountOne].trim();
                            Double t = new Double(timeNewValOne[pointCountOne]);
                            int voltageStart = 0;
                            while (valOne[2].charAt(voltageStart) == ' ')
                            {
                                voltageStart++;
                            }
                            voltageNewOne[pointCountOne] = valOne[2].
                                    substring(voltageStart, valOne[2].length());
                            voltageNewOne[pointCountOne].trim();
                            Double v = new Double(voltageNewOne[pointCountOne]);
                            // Output is "% D- Signal: \"\",,," for the empty-name form.
                            tsvStream.write("%" + " D- Signal: \"\",,,\n");
                            flag = 1;
                        }
                        else
                        {// "filename with extension",
                            int timeStart = 0;
                            while (valOne[3].charAt(timeStart) == ' ')
                            {
                                timeStart++;
                            }
                            timeNewValOne[pointCountOne] = valOne[3].substring(
                                    timeStart, valOne[3].length());
                            timeNewValOne[pointCountOne].trim();
                            Double t = new Double(timeNewValOne[pointCountOne]);
                            int voltageStart = 0;
                            while (valOne[4].charAt(voltageStart) == ' ')
                            {
                                voltageStart++;
                            }
                            voltageNewOne[pointCountOne] = valOne[4].
                                    substring(voltageStart, valOne[4].length());
                            voltageNewOne[pointCountOne].trim();
                            Double v = new Double(voltageNewOne[pointCountOne]);
                            // Named form echoes the first three fields, e.g. "% D- Signal:
                            // \"f.csv\",a,b".
                            tsvStream.write(new StringBuffer("%" +
                                    " D- Signal: ").append(valOne[0]).
                                            append(",").append(valOne[1]).
                                            append(",").append(valOne[2]).
                                            append("\n").toString());
                            flag = 1;
                        }
                    }
                    catch (Exception e)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();

                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(725);
                        return 0;
                    }
                    // The D- count advances even if the matching D+ line is not quoted; the flush
                    // below then sees unequal counts.
                    pointCountOne++;
                    // A quoted D+ line is handled only when the D- line of the same pass is quoted
                    // too; the guard tests the D- comma flag, so the order of D- lines decides.
                    if ( (parseLine2.charAt(0) == '"'))
                    {
                        if (true == checkForQuotesOne)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();

                            File f = new File(del);
                            closeAll();
                            f.delete();
                            if ( ! (tek.apps.dso.lyka.LykaApp.getApplication()).
                                isMessagedDisabled() )
                            {
                                JOptionPane.showMessageDialog(null,
                                        "Invalid D+ CSV file format!!", "Error",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            return 0;
                        }
                        // Same parsing for the D+ header, buffered into the Two arrays with a "D+
                        // Signal:" prefix.
                        StringTokenizer st1 = new StringTokenizer(parseLine2,
                                ",");
                        tokenCountTwo = 0;
                        while (st1.hasMoreTokens())
                        {
                            valTwo[tokenCountTwo] = st1.nextToken();
                            tokenCountTwo++;
                        }
                        try
                        {
                            if (parseLine2.charAt(1) == '"')
                            { // "",
                                int timeStart = 0;
                                while (valTwo[1].charAt(timeStart) == ' ')
                                {
                                    timeStart++;
                                }
                                timeNewValTwo[pointCountTwo] = valTwo[1].
                                        substring(timeStart, valTwo[1].length());
                                timeNewValTwo[pointCountTwo].trim();
                                Double t = new Double(timeNewValTwo[
                                        pointCountTwo]);
                                int voltageStart = 0;
                                while (valTwo[2].charAt(voltageStart) == ' ')
                                {
                                    voltageStart++;
                                }
                                voltageNewTwo[pointCountTwo] = valTwo[2].
                                        substring(voltageStart, valTwo[2].length());
                                voltageNewTwo[pointCountTwo].trim();
                                Double v = new Double(voltageNewTwo[
                                        pointCountTwo]);
                                tsvStream.write("%" + " D+ Signal: \"\",,,\n");
                                flag = 1;
                            }
                            else
                            {// "filename with extension",
                                int timeStart = 0;
                                while (valTwo[3].charAt(timeStart) == ' ')
                                {
                                    timeStart++;
                                }
                                timeNewValTwo[pointCountTwo] = valTwo[3].
                                        substring(timeStart, valTwo[3].length());
                                timeNewValTwo[pointCountTwo].trim();
                                Double t = new Double(timeNewValTwo[
                                        pointCountTwo]);
                                int voltageStart = 0;
                                while (valTwo[4].charAt(voltageStart) == ' ')
                                {
                                    voltageStart++;
                                }
                                voltageNewTwo[pointCountTwo] = valTwo[4].
                                        substring(voltageStart, valTwo[4].length());
                                voltageNewTwo[pointCountTwo].trim();
                                Double v = new Double(voltageNewTwo[
                                        pointCountTwo]);
                                tsvStream.write(new StringBuffer("%" +
                                        " D+ Signal: ").append(valTwo[0]).
                                                append(",").append(valTwo[1]).
                                                append(",").append(valTwo[2]).
                                                append("\n").toString());
                                flag = 1;
                            }
                        }
                        catch (Exception e)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();

                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;
                        }
                        // Matching counts are required before these points can be paired at flush
                        // time.
                        pointCountTwo++;
                    }
                }
                else
                {
                    // Runs for every D- line that is not quoted; unequal buffered counts mean the
                    // headers did not line up and give error 725, while two zero counts pass.
                    if (pointCountOne != pointCountTwo)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();

                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(725);
                        return 0;
                    }
                    // True whenever either input has buffered points; with equal counts it is the
                    // same as pointCountOne > 0.
                    if (pointIndex < pointCountOne ||
                        pointIndexTwo < pointCountTwo)
                    {
                        pointIndex = 0;
                        // Buffered points are paired by position, and each pair must pass the same
                        // 1e-9 time check before its row is written.
                        for (; pointIndex < pointCountOne; pointIndex++)
                        {
                            time1 = (new Double(timeNewValOne[pointIndex])).
                                    doubleValue();
                            time2 = (new Double(timeNewValTwo[pointIndex])).
                                    doubleValue();
                            if (!(Math.abs(time2 - time1) <=
                                (double) .000000001))
                            {
                                String del = CsvTsvConverterController.
                                        getCsvTsvConverter()
                                        .getTsvFilename();

                                File f = new File(del);
                                closeAll();
                                f.delete();
                                ErrorNotifier.getNotifier().reportError(722);
                                return 0;
                            }
                            // Uses the D- time text and both voltages, matching the plain-row
                            // layout.
                            tsvStream.write(new StringBuffer(
                                    timeNewValOne[pointIndex]).append("\t").
                                            append(voltageNewOne[pointIndex]).
                                            append("\t").append(
                                    voltageNewTwo[pointIndex]).append("\n").
                                            toString());
                            flag = 1;
                        }
                    }
                    // All counters reset, including when nothing was buffered.
                    pointCountOne = 0;
                    pointIndex = 0;
                    pointCountTwo = 0;
                    pointIndexTwo = 0;
                }
                // Comma-led D- line: parsed like the single-stream comma case, with explicit
                // checks for a missing comma.
                if (parseLine1.charAt(0) == ',')
                {
                    checkForQuotesOne = true;
                    try
                    {
                        // Since the line starts with a comma, index is 0 here and lastIndex is at
                        // least 0, so these -1 checks do not fire for this line.
                        index = parseLine1.indexOf((int)',');
                        if (index == -1)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();

                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;
                        }
                        lastIndex = parseLine1.lastIndexOf((int)',');
                        if (lastIndex == -1)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();
                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;
                        }
                        // Skips leading commas, spaces and tabs; a line made only of these runs
                        // past the end and throws into the catch below.
                        while ( (parseLine1.charAt(index) == ',') ||
                               (parseLine1.charAt(index) == ' ') ||
                               (parseLine1.charAt(index) == '\t'))
                        {
                            index++;
                        }
                        timeValOne = parseLine1.substring(index, lastIndex);
                        timeValOne.trim();
                        Double t = new Double(timeValOne);
                        voltageOne = parseLine1.substring(lastIndex + 1,
                                parseLine1.length());
                        voltageOne = voltageOne.trim();
                        Double v = new Double(voltageOne);
                    }
                    catch (Exception e)
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();

                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(725);
                        return 0;
                    }
                    // The D+ line is parsed only if it is also comma-led; otherwise the D+ values
                    // from an earlier line are reused in the check and row below.
                    if (parseLine2.charAt(0) == ',')
                    {
                        checkForQuotesTwo = true;
                        try
                        {
                            index = parseLine2.indexOf((int)',');
                            if (index == -1)
                            {
                                String del = CsvTsvConverterController.
                                        getCsvTsvConverter()
                                        .getTsvFilename();

                                File f = new File(del);
                                closeAll();
                                f.delete();
                                ErrorNotifier.getNotifier().reportError(725);
                                return 0;
                            }
                            lastIndex = parseLine2.lastIndexOf((int)',');
                            if (lastIndex == -1)
                            {
                                String del = CsvTsvConverterController.
                                        getCsvTsvConverter()
                                        .getTsvFilename();

                                File f = new File(del);
                                closeAll();
                                f.delete();
                                ErrorNotifier.getNotifier().reportError(725);
                                return 0;
                            }
                            while ( (parseLine2.charAt(index) == ',') ||
                                   (parseLine2.charAt(index) == ' ') ||
                                   (parseLine2.charAt(index) == '\t'))
                            {
                                index++;
                            }
                            timeValTwo = parseLine2.substring(index, lastIndex);
                            timeValTwo.trim();
                            Double t = new Double(timeValTwo);
                            voltageTwo = parseLine2.substring(lastIndex + 1,
                                    parseLine2.length());
                            voltageTwo = voltageTwo.trim();
                            Double v = new Double(voltageTwo);
                        }
                        catch (Exception e)
                        {
                            String del = CsvTsvConverterController.
                                    getCsvTsvConverter()
                                    .getTsvFilename();

                            File f = new File(del);
                            closeAll();
                            f.delete();
                            ErrorNotifier.getNotifier().reportError(725);
                            return 0;
                        }
                    }
                    // Same 1e-9 time agreement rule as for plain rows, reported as error 722 on
                    // mismatch.
                    time1 = (new Double(timeValOne)).doubleValue();
                    time2 = (new Double(timeValTwo)).doubleValue();
                    if (!(Math.abs(time2 - time1) <= (double) .000000001))
                    {
                        String del = CsvTsvConverterController.
                                getCsvTsvConverter()
                                .getTsvFilename();
                        File f = new File(del);
                        closeAll();
                        f.delete();
                        ErrorNotifier.getNotifier().reportError(722);
                        return 0;
                    }
                    // Merged row in the same time, D-, D+ layout.
                    tsvStream.write(new StringBuffer(timeValOne).append("\t").
                                    append(voltageOne).append("\t").
                                    append(voltageTwo).append("\n").toString());
                    flag = 1;
                }
            }
        // 1 if any row or header was written, else 0; buffered points left when the loop ends are
        // not written.
        return flag;
    }

    /**
     * Opens the configured files and converts them according to the source
     * type. Returns 1 if anything was written, 0 otherwise or on error.
     */
    public int doConversion() throws InvalidCSVFormatException, IOException
    {
        // Stays 0 if the source type matches neither branch, so nothing is converted and 0 is
        // returned.
        int flag = 0;
        try
        {
            // Opens the files named by the controller's settings; the output name is taken as set
            // there, with no default derived here.
            openFiles();
            if ( (CsvTsvConverterController.getCsvTsvConverter()
                    .getSourceType()).equals("Single Ended"))
            {
                // Single Ended merges D- (csvStream1) with D+ (csvStream2).
                flag = convert(csvStream1, csvStream2);
                closeAll();
            }
            else if ( (CsvTsvConverterController.getCsvTsvConverter()
                    .getSourceType()).equals("Differential"))
            {
                // Differential converts only csvStream2, the single input opened for that type.
                flag = convert(csvStream2);
                // Only these two were opened in differential mode, so they are closed directly.
                csvStream2.close();
                tsvStream.close();
            }

            // A 0 from convert may also mean convert already deleted the output and reported its
            // own error.
            return flag;
        }
        catch (Exception e)
        {
            // Any exception, including one thrown by convert outside its own handlers, deletes the
            // output, closes the streams and is reported as error 721.
            String del = CsvTsvConverterController.getCsvTsvConverter().
                    getTsvFilename();
            File f = new File(del);
            closeAll();
            f.delete();
            ErrorNotifier.getNotifier().reportError(721);
            return 0;
        }
    }

}
