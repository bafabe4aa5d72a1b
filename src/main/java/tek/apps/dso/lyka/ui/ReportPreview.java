package tek.apps.dso.lyka.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

/**
 * The window that shows a generated report. It is shared as a single
 * instance through getReportPreviewFrame(); dispose() closes it and the next
 * show...File opens it again. Each show...File reads the report file anew and
 * throws IOException when it cannot be read.
 */
public class ReportPreview extends JFrame {

	/**
	 * Made on first request with no locking, so it is meant to be used from one thread only.
	 */
	private static ReportPreview thisFrame = null;

	private JEditorPane ivjReportEditorPane = null;
	private JScrollPane ivjReportScrollPane = null;

	public ReportPreview() {
		super();
		initialize();
	}

	public static ReportPreview getReportPreviewFrame() {
		if (thisFrame == null) {
			thisFrame = new ReportPreview();
		}
		return thisFrame;
	}

	private JEditorPane getReportEditorPane() {
		if (ivjReportEditorPane == null) {
			ivjReportEditorPane = new JEditorPane();
			ivjReportEditorPane.setName("ReportEditorPane");
			ivjReportEditorPane.setEditable(false);
		}
		return ivjReportEditorPane;
	}

	private JScrollPane getReportScrollPane() {
		if (ivjReportScrollPane == null) {
			ivjReportScrollPane = new JScrollPane(getReportEditorPane());
			ivjReportScrollPane.setName("ReportScrollPane");
		}
		return ivjReportScrollPane;
	}

	private void initialize() {
		setName("ReportPreview");
		setTitle("Report Preview");
		// Disposing keeps this instance in thisFrame, and the next setVisible(true) shows it
		// again.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(640, 480);
		setContentPane(getReportScrollPane());
	}

	/**
	 * The show...File methods differ only in the title they put before the path.
	 */
	public void showChirpFile(String path) throws IOException {
		showReport("Chirp Report", path);
	}

	public void showDroopBusFile(String path) throws IOException {
		showReport("Droop Report (Bus Powered)", path);
	}

	public void showDroopSelfFile(String path) throws IOException {
		showReport("Droop Report (Self Powered)", path);
	}

	public void showFile(String path) throws IOException {
		showReport("Report Preview", path);
	}

	public void showInrushFile(String path) throws IOException {
		showReport("Inrush Report", path);
	}

	public void showPPFile(String path) throws IOException {
		showReport("Packet Parameter Report", path);
	}

	public void showReceiverSensitivityFile(String path) throws IOException {
		showReport("Receiver Sensitivity Report", path);
	}

	public void showResetFromResumeFile(String path) throws IOException {
		showReport("Reset from High Speed Report", path);
	}

	public void showResetFromSuspendFile(String path) throws IOException {
		showReport("Reset from Suspend Report", path);
	}

	public void showResumeFile(String path) throws IOException {
		showReport("Resume Report", path);
	}

	public void showSuspendFile(String path) throws IOException {
		showReport("Suspend Report", path);
	}

	/**
	 * Loads the report file into the window, titles it and brings it to the front.
	 */
	private void showReport(String title, String path) throws IOException {
		File report = new File(path);
		// Checked here because the pane reads a page after the first one in the background,
		// where a missing file would not be reported.
		if (!report.canRead()) {
			throw new FileNotFoundException(path);
		}
		// Forget the page shown before, so a report written again under the same name is reread.
		getReportEditorPane().getDocument().putProperty(Document.StreamDescriptionProperty, null);
		getReportEditorPane().setPage(report.toURI().toURL());
		// The title names the report and its file, e.g. "Inrush Report - reports/dev-inrush.htm".
		setTitle(title + " - " + path);
		setVisible(true);
		// Raised even when it is already showing, since it may sit behind the application's
		// windows.
		toFront();
	}
}
