package tek.apps.dso.lyka.utils;

import java.io.File;
import java.util.zip.Adler32;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import tek.apps.dso.lyka.LykaApp;

public class FileValidation {

    private static FileValidation thisFileValidation;
    JFileChooser fileChooser = new JFileChooser();

    /**
     * Only the part after the last backslash is checked, so a dot in a directory name does not
     * count. Forward slashes are not treated as separators.
     */
    public boolean endsWithExtension(String fName) {

        fName = (fName.substring(fName.lastIndexOf("\\") + 1, fName.length()));
        if ((fName.indexOf(".") == -1)) {
            return false;
        }
        return true;
    }

    /**
     * Warns but never shortens the name. It always returns the base name with the path and
     * extension removed, whatever its length.
     */
    public String fileNameLength(String fName, int desiredLength) {

        //  L1: Check the length of the file name

        fName = (fName.substring(fName.lastIndexOf("\\") + 1, fName.length()));
        fName = fileValidation_withoutExtension(fName);

        int stringLength = fName.length();
        /*
         * The desired length cannot exceed the actual length of the name.
         */
        if (desiredLength > stringLength) {

            if(!LykaApp.getApplication().isMessagedDisabled())
            {
                JOptionPane.showMessageDialog(null,
                                              (String) "Desired length cannot be more than actual length of the file name",
                                              "Length Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
            return fName;

        } else if ((stringLength > desiredLength) && (!LykaApp.getApplication().isMessagedDisabled())) {

            JOptionPane.showMessageDialog(null,
                                          (String) "File name cannot be more than " + desiredLength + "characters",
                                          "Length Error",
                                          JOptionPane.ERROR_MESSAGE);
        }

        return fName;
    }

    /**
     * @param fName Name of the file as a String
     * @return True (If file set to read only option), False (If not) as a boolean
     */
    public boolean fileSetReadOnly(String fName) {

        File tempFileName = new File(fName);
        if (tempFileName.setReadOnly()) {
            return true;
        }
        return false;
    }

    /**
     * @param fName Name of the file as a String
     * @param extnName Extension of the file as a String
     * @return Validated file name with extension as a String
     */
    public String fileValidation_withExtension(String fName, String extnName) {

        // Cuts at the first dot, so "a.b.ini" becomes "a". The new extension is added as given, so
        // it must include its own dot, as in ".ini".
        fName = (fName.substring(fName.lastIndexOf("\\") + 1, fName.length()));
        if (fName.indexOf(".") != -1) {
            fName = fName.substring(0, fName.indexOf("."));
        }
        fName = fName + extnName;
        return fName;
    }

    /**
     * @param fName Name of the file as a String
     * @return Validated file name without extension as a String
     */
    public String fileValidation_withoutExtension(String fName) {

        fName = (fName.substring(fName.lastIndexOf("\\") + 1, fName.length()));
        if (fName.indexOf(".") != -1) {
            fName = fName.substring(0, fName.indexOf("."));
        }
        return fName;
    }

    /**
     * @param data Contents of the file as a String
     * @return Checksum as a long
     */
    public long getChecksum(String data) {

        // The bytes come from the platform default charset, so the same text can give different
        // checksums on machines with different encodings.
        Adler32 cs = new Adler32();

        cs.reset();
        cs.update(data.getBytes());

        return cs.getValue();
    }

    /**
     * @param fName Name of the file as a String
     * @return Directory name from the given filename as a String
     */
    public String getDirectoryName(String fName) {

        // Throws StringIndexOutOfBoundsException when the name has no backslash.
        String dirName = fName.substring(0, fName.lastIndexOf("\\"));
        return dirName;
    }

    public static FileValidation getFileValidation() {
        if (thisFileValidation == null)
            thisFileValidation = new FileValidation();
        return (thisFileValidation);
    }

    /**
     * @param tempFileName Name of the file as a File
     * @return True (If File exits), False (If not) as a boolean
     */
    public boolean isFileExists(File tempFileName) {
        if (tempFileName.exists()) {
            return true;
        }
        return false;
    }

    /**
     * @param fName Name of the file as a String
     * @return True (If given filename is a file), False (If not) as a boolean
     */
    public boolean isFileName_isFile(String fName) {
        File tempFileName = new File(fName);
        if (tempFileName.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the given filename is absolute
     * @param  fileName the name of the file to be checked
     * @return true, if the name is absolute.
     */
    public boolean isFileNameAbsolute(File fileName) {
        if (fileName.isAbsolute()) {
            return true;
        }
        return false;
    }

    /**
     * Checks if a directory exists
     * @param  fName the name of the file to be checked
     * @return true, if it is an existing directory.
     */
    public boolean isFileNameDirectory(String fName) {
        File tempFileName = new File(fName);
        if (tempFileName.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Checks if given name is a hidden file
     * @param  fName the name of the file to be checked
     * @return true, if the file is hidden.
     */
    public boolean isFileNameHidden(String fName) {
        File tempFileName = new File(fName);
        if (tempFileName.isHidden()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the read status of a file
     * @param  fName file to be read
     * @return true, if the file is readable
     */
    public boolean isFileReadable(String fName) {
        File tempFileName = new File(fName);
        if (tempFileName.canRead()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the write status of a file
     * @param  fName file to be written
     * @return true, if files writable
     */
    public boolean isFileWrite_true(String fName) {
        File tempFileName = new File(fName);
        if (tempFileName.canWrite()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the valid status of a filename
     * @param  fileName filename to be  validated
     * @return true, if files name is not valid in windows platform
     */
    public boolean isNotValid(String fileName) {

        // The extension is removed first, so characters after the first dot are never checked. "?"
        // and a single "/" are not in the list.
        fileName = (fileName.substring(fileName.lastIndexOf("\\") + 1, fileName.length()));
        fileName = fileValidation_withoutExtension(fileName);
        String check[] = { "|", ":", "//", "\\", ",", "<", ">", "*", "\"" };

        for (int k = 0; k < check.length; k++) {

            if (fileName.indexOf(check[k]) != -1) {
                return true;

            }
        }

        return false;
    }

    /**
     * @param fName Name of the file as a String
     * @return True (If user required to overwrite the file, false (If not)
     */
    public boolean isOverwrite(String fName) {

        // When messages are disabled, y stays 0, which equals YES_OPTION, so overwriting is then
        // taken as confirmed.
        int y = 0;

        if(!LykaApp.getApplication().isMessagedDisabled())
        {
            // ".ini" is always added to the displayed name, so callers should pass the name
            // without its extension.
            y = JOptionPane.showConfirmDialog(null, "File " + fName + ".ini already exists - overwrite settings ?", " Overwrite file ? ", JOptionPane.YES_NO_OPTION);
        }

        if (y == JOptionPane.YES_OPTION) {
           return true;
        }
        return false;
    }

    /**
     * @param fName Name of the file as a String
     * @param extnName Extension of the file as a String
     * @return True (If file ends with given extension), False(If not)
     */
    public boolean isValidExtension(String fName, String extnName) {

        // This is a plain suffix match, so "fooini" passes when given "ini". Include the dot in
        // the argument to avoid that.
        fName = (fName.substring(fName.lastIndexOf("\\") + 1, fName.length()));
        if (fName.endsWith(extnName)) {
            return true;
        }
        return false;
    }

    public boolean saveOption() {

        int state = fileChooser.showSaveDialog(null);
        fileChooser.cancelSelection();

        if (state == JFileChooser.APPROVE_OPTION)
            return true;
        else
            return false;
    }
    
    public void createDirectory(File file) {
        if(!file.exists()) {
            // Creates the missing parent directories, not the file itself. getParent() is null for
            // a name with no parent, and new File(null) then throws.
            File dir=new File(file.getParent());
            dir.mkdirs();  
        }
    }

    /*********
     * Opens the dialog box to recall the file
     * @return true, if the user approved the selection.
     */
    public boolean checkStateOption() {

        int state = fileChooser.showOpenDialog(null);
        fileChooser.cancelSelection();

        if (state == JFileChooser.APPROVE_OPTION) {
            return true;
        }
        return false;
    }
}
