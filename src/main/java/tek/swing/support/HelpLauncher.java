/*
 * Starts a help program by running a named file from the working directory as a separate process,
 * returning without waiting for it to finish.
 */
package tek.swing.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class HelpLauncher {
	public HelpLauncher() {
		super();
	}

	public static void displayHelpWindow() {
		String batchFileName = "starthelp.bat";
		displayHelpWindow(batchFileName);
	}

	public static void displayHelpWindow(String fileName) {
		try {
			// The file name is resolved against the user.dir property, and getCanonicalPath turns
			// it into an absolute path.
			File f = new File(System.getProperty("user.dir")+System.getProperty("file.separator")+fileName);
			String home = f.getCanonicalPath();
			String []cmd = new String []{"\""+home+"\""};
			
			Process batchProcess = Runtime.getRuntime().exec(cmd);								
			BufferedReader p_in = new BufferedReader(new InputStreamReader(batchProcess.getInputStream()));
			BufferedReader p_err = new BufferedReader(new InputStreamReader(batchProcess.getErrorStream()));
			// Both output streams are closed without being read, so nothing the process prints is
			// collected here.
			p_in.close();
			p_err.close();
		} catch (IOException excp) {
			// Failures are printed rather than thrown, so callers never see an IOException.
			System.out.println(excp.getMessage());		
			excp.printStackTrace();
		}
	}
}
