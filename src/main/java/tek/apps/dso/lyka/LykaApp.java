/*
 * Starts the USB test application on the oscilloscope and serves as the central hub for its shared
 * objects. main turns the first two command-line arguments into static mode flags and, in pc-mode,
 * takes a lock file. initializeAndRun then sets up proxies, checks the connected instrument,
 * builds the model objects and the GUI, and finally activates the remote programmables. After
 * initializeModelObjects the instance is registered as the current app, and its getters return the
 * data repository, composite algorithm, packet identification module, sequencer and the
 * measurement objects looked up by display name. terminateApplication releases the pc-mode lock
 * file and empties the temp directory before handing over to the superclass.
 */
package tek.apps.dso.lyka;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidKeyException;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import tek.api.gpib.GpibErrorException;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.TDSApplication;
import tek.apps.dso.lyka.data.ApplicationInputs;
import tek.apps.dso.lyka.data.DataRepository;
import tek.apps.dso.lyka.data.PreferencesData;
import tek.apps.dso.lyka.interfaces.AdditionalResultInformationInterface;
import tek.apps.dso.lyka.interfaces.ApplicationInputsInterface;
import tek.apps.dso.lyka.interfaces.ChirpConfigurationInterface;
import tek.apps.dso.lyka.interfaces.CsvTsvConverterInterface;
import tek.apps.dso.lyka.interfaces.DeskewConfigInterface;
import tek.apps.dso.lyka.interfaces.DroopConfigurationInterface;
import tek.apps.dso.lyka.interfaces.InrushConfigurationInterface;
import tek.apps.dso.lyka.interfaces.LykaGraphicalAlgorithmInterface;
import tek.apps.dso.lyka.interfaces.MeasConfigureLimitsInterface;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.interfaces.PIMToSequencerInterface;
import tek.apps.dso.lyka.interfaces.PPConfigurationInterface;
import tek.apps.dso.lyka.interfaces.PreferencesInterface;
import tek.apps.dso.lyka.interfaces.ReceiverSensitivityInterface;
import tek.apps.dso.lyka.interfaces.ReportGenerationSelectionInterface;
import tek.apps.dso.lyka.interfaces.ResultProviderInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.interfaces.SaveRecallInterface;
import tek.apps.dso.lyka.interfaces.SquelchMeasurementInterface;
import tek.apps.dso.lyka.interfaces.SquelchMeasurementToReport;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.interfaces.WaveformDataInterface;
import tek.apps.dso.lyka.meas.CompositeAlgorithm;
import tek.apps.dso.lyka.meas.LykaAlgorithm;
import tek.apps.dso.lyka.meas.algo.ChirpMeasurement;
import tek.apps.dso.lyka.meas.algo.ConJitterMeasurement;
import tek.apps.dso.lyka.meas.algo.CrossOverMeasurement;
import tek.apps.dso.lyka.meas.algo.DroopMeasurement;
import tek.apps.dso.lyka.meas.algo.EOPWidthMeasurement;
import tek.apps.dso.lyka.meas.algo.EyeTestMeasurement;
import tek.apps.dso.lyka.meas.algo.FallTimeMeasurement;
import tek.apps.dso.lyka.meas.algo.InrushCurrentMeasurement;
import tek.apps.dso.lyka.meas.algo.JKJitterMeasurement;
import tek.apps.dso.lyka.meas.algo.KJJitterMeasurement;
import tek.apps.dso.lyka.meas.algo.MonotonicPropertyMeasurement;
import tek.apps.dso.lyka.meas.algo.PacketParameterMeasurement;
import tek.apps.dso.lyka.meas.algo.ResetFromResumeMeasurement;
import tek.apps.dso.lyka.meas.algo.ResetFromSuspendMeasurement;
import tek.apps.dso.lyka.meas.algo.ResumeMeasurement;
import tek.apps.dso.lyka.meas.algo.RiseTimeMeasurement;
import tek.apps.dso.lyka.meas.algo.SignalRateMeasurement;
import tek.apps.dso.lyka.meas.algo.SquelchMeasurement;
import tek.apps.dso.lyka.meas.algo.SuspendMeasurement;
import tek.apps.dso.lyka.pim.PacketIdentificationModule;
import tek.apps.dso.lyka.pulse.PulseDiagramButtonsModel;
import tek.apps.dso.lyka.pulse.PulseDiagramMesurement;
import tek.apps.dso.lyka.wam.DeskewController;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.usb.phxui.master.PhxUSBCreator;
import tek.swing.support.ScopeInfo;
import tek.tds.proxies.TDSScopeProxyFactory;
import tek.util.RemoteVariableDispatcher;
import tek.util.TekISDMgr;

/**
 * This is LykaApp which contains all data objects that will be needed
 * in the Application
 */
public class LykaApp extends TDSApplication {

	/**
	 * Static handle to the running instance. It is assigned at the start of
	 * initializeModelObjects, so getApplication returns null before then.
	 */
	private static LykaApp fieldCurrentApp = null;

	private LykaSequencer fieldSequencer;

	TDSScopeProxyFactory proxyFactory;

	private PIMToSequencerInterface pimToSequencerInterface = null;

	private PIMToAlgoInterface pimToAlgoInterface = null;

	private DataRepository fieldDataRepository;

	private CompositeAlgorithm fieldCompositeAlgorithm;

	private ReportGenerator fieldReportGenerator;

	private LykaGraphicalAlgorithmInterface fieldPulseDiagram;

	/**
	 * Maps each measurement display name to its algorithm object. It is filled only by
	 * initializeAlgorithmTable, so lookups are valid only after initializeModelObjects has run.
	 */
	private Hashtable algorithmsTable;

	private ApplicationInputs aApplicationInputs;

	/**
	 * Set when the first argument is window-mode or pc-mode, and read through both the instance
	 * getter and the static getter.
	 */
	private static boolean isInTestingMode = false;

	/**
	 * When true, the JOptionPane error dialogs in main and validateApplication are not shown. It
	 * is set by the gpib argument and recomputed by setStressMode.
	 */
	private static boolean isMessagedDisabled = false;

	/**
	 * Set by the "gpib" argument; message dialogs then stay off when stress mode ends.
	 */
	private static boolean isGpibMode = false;

	/**
	 * Set only by the pc-mode argument. It enables the lock-file handling in main and
	 * terminateApplication and the model check in validateApplication.
	 */
	private static boolean isPCMode = false;

	private LYKASaveRecallDispatcher fieldSaveRecallDispatcher;

	private DeskewConfigInterface deskewInterface;

	private PreferencesInterface preferenceModel;

	/**
	 * Together with firstTimeForProxies, makes the superclass initializeProxiesAndModel and
	 * initializeProxies run at most once per instance.
	 */
	private boolean firstTime = true;

	private boolean firstTimeForProxies = true;

	/**
	 * Records the first command-line argument; it stays null when main gets no arguments, while
	 * argLength is then 0.
	 */
	private static String arg;

	private static int argLength;

	/**
	 * The pc-mode lock file and the handle kept open on it for the life of the process, so
	 * terminateApplication can close the handle and then delete the file.
	 */
	private static File file;

	private static RandomAccessFile randomFile;

	private SquelchMeasurementInterface fieldSquelchLevel = null;

	private SquelchMeasurementToReport fieldSquelchToReport = null;

	private AdditionalResultInformationInterface aResultInform = null;

	/**
	 * Set by the "no-app-check" argument; the application is then treated as
	 * permanently licensed.
	 */
	private static boolean appCheck = false;

	/**
	 * Set if the instrument id contains "DPO".
	 */
	private static boolean dpoCheck = false;

	/**
	 * Deletes all files in the application's temp directory.
	 */
	public void deleteFilesInTempDirectory() {
		String path = "C:\\TekApplications\\tdsusb2\\temp"; //$NON-NLS-1$

		try {
			File file = new File(path);
			// *get a list of all files in the path
			File[] fileList = file.listFiles();
			// Deletes only the direct entries of the directory, and a false return from delete is
			// ignored. Any exception, including the one raised when listFiles returns null for a
			// missing directory, is swallowed, so the method never reports failure.
			if (fileList.length != 0) {
				for (int i = 0; i <= fileList.length - 1; i++) {
					fileList[i].delete(); // wack the file
				}
			}
		} catch (Exception e) {
		}
	}

	public AdditionalResultInformationInterface getAdditionalResultInformation() {
		return aResultInform;
	}

	public LykaAlgorithm getAlgorithmForName(String algoName) {
		return (LykaAlgorithm) algorithmsTable.get(algoName);
	}

	public static LykaApp getApplication() {
		return fieldCurrentApp;
	}

	public ApplicationInputsInterface getApplicationInputsInterface() {
		if (aApplicationInputs == null) {
			// Fetches the shared ApplicationInputs singleton on the first call and caches it in
			// the field.
			aApplicationInputs = ApplicationInputs.getApplicationInputs();
		}
		return aApplicationInputs;
	}

	public String getArg() {
		return arg;
	}

	public int getArgLength() {
		return argLength;
	}

	public ChirpConfigurationInterface getChirpConfigurationInterface() {
		// This getter and the other configuration getters delegate to the DataRepository created
		// in initializeModelObjects, so they depend on that step having run.
		return fieldDataRepository.getChirpConfigurationInterface();

	}

	/**
	 * This is the csv to tsv Converter Interface.
	 */
	public CsvTsvConverterInterface getCsvTsvConverterInterface() {
		return CsvTsvConverterController.getCsvTsvConverter();
	}

	public DeskewConfigInterface getDeskewController() {
		return deskewInterface;
	}

	public DroopConfigurationInterface getDroopConfigurationInterface() {
		return fieldDataRepository.getDroopConfigurationInterface();
	}

	public InrushConfigurationInterface getInrushConfigurationInterface() {
		return fieldDataRepository.getInrushConfigurationInterface();
	}

	public static boolean getIsPCMode() {
		return isPCMode;
	}

	public static boolean isDPO() {
		return dpoCheck;
	}

	public static boolean isAppCheck() {
		return appCheck;
	}

	public MeasConfigureLimitsInterface getMeasConfigureLimitsInterface(String algoName) {

		// The cast succeeds only for algorithms that implement MeasConfigureLimitsInterface. An
		// unknown name gives null, which casts without error.
		return (MeasConfigureLimitsInterface) (getAlgorithmForName(algoName));
	}

	/**
	 * Returns the interface that publishes the names of the measurements.
	 */
	public MeasurementSelectionInterface getMeasurementSelectionInterface() {
		// The same composite algorithm also serves as the result provider and as the
		// additional-result information object.
		return fieldCompositeAlgorithm;
	}

	public String getName() {
		return "USB2.0 Test Package"; //$NON-NLS-1$
	}

	public PIMToAlgoInterface getPIMToAlgoInterface() {
		return pimToAlgoInterface;
	}

	public PIMToSequencerInterface getPimToSequencerInterface() {
		return pimToSequencerInterface;
	}

	public PreferencesInterface getPreferenceModel() {
		return preferenceModel;
	}

	public LykaGraphicalAlgorithmInterface getPulseDiagram() {
		return fieldPulseDiagram;
	}

	/**
	 * Returns the single shared PulseDiagramButtonsModel instance.
	 * 
	 */
	public PulseDiagramButtonsModel getPulseDiagramButtonsModel() {
		return PulseDiagramButtonsModel.getPulseDiagramButtonsModel();
	}

	public ReceiverSensitivityInterface getReceiverSensitivityInterface() {
		return fieldDataRepository.getReceiverSensitivityInterface();
	}

	/**
	 * Returns the report generator, creating it if needed.
	 * 
	 */
	public ReportGenerationSelectionInterface getReportGenerationSelectionInterface() {
		if (fieldReportGenerator == null) {
			// Created lazily here, but initializeModelObjects replaces it unconditionally with a
			// fresh ReportGenerator.
			fieldReportGenerator = new ReportGenerator();
		}
		return fieldReportGenerator;
	}

	public ResultProviderInterface getResultProvider() {
		return fieldCompositeAlgorithm;
	}

	public LYKASaveRecallDispatcher getSaveRecallDispatcher() {
		return fieldSaveRecallDispatcher;
	}

	public SaveRecallInterface getSaveRecallInterface() {
		return fieldSaveRecallDispatcher;
	}

	public LykaSequencer getSequencer() {
		// Same lazy pattern. initializeModelObjects assigns a new LykaSequencer, so a sequencer
		// obtained before that call is no longer the one returned afterwards.
		if (fieldSequencer == null) {
			fieldSequencer = new LykaSequencer();
		}
		return fieldSequencer;
	}

	public SICConfigurationInterface getSICConfigurationInterface() {
		return fieldDataRepository.getSICConfigurationInterface();
	}

	/**
	 * @return Returns the suspendConfigInterface.
	 */
	public SuspendResumeResetConfigInterface getSuspendConfigInterface() {
		return fieldDataRepository.getSuspendConfigInterface();
	}

	/**
	 * @return Returns the resumeConfigInterface.
	 */
	public SuspendResumeResetConfigInterface getResumeConfigInterface() {
		return fieldDataRepository.getResumeConfigInterface();
	}

	/**
	 * @return Returns the resetFromSuspendConfigInterface.
	 */
	public SuspendResumeResetConfigInterface getResetFromSuspendConfigInterface() {
		return fieldDataRepository.getResetFromSuspendConfigInterface();
	}

	public PPConfigurationInterface getPPConfigurationInterface() {
		return fieldDataRepository.getPPConfigurationInterface();
	}

	/**
	 * @return Returns the resetFromResumeConfigInterface.
	 */
	public SuspendResumeResetConfigInterface getResetFromResumeConfigInterface() {
		return fieldDataRepository.getResetFromResumeConfigInterface();
	}

	public SquelchMeasurementInterface getSquelchMeasurementInterface() {
		return fieldSquelchLevel;
	}

	public String getVersion() {
		boolean firstTimeFileCall = true;
		String applicationVersion = ""; //$NON-NLS-1$
		String previousChar = ""; //$NON-NLS-1$
		String version = ""; //$NON-NLS-1$
		String fileName = "version.txt"; //$NON-NLS-1$
		File tfile = new File(fileName);
		// version.txt is resolved against the working directory. If the file is absent, the empty
		// string is returned.
		if (tfile.exists()) {
			try {
				FileInputStream aFileInputStream = new FileInputStream(fileName);
				int readByte = 0;
				// Reads one byte at a time and casts each to a char, so the content is treated as
				// single-byte text. On any exception the partly read text is discarded in favour
				// of the fallback value.
				while (aFileInputStream.available() != 0) {
					readByte = aFileInputStream.read();
					applicationVersion += String.valueOf((char) readByte);
				}
				aFileInputStream.close();

			} catch (Exception ex) {
				// if error, set to internal version
				applicationVersion = "3.0.0"; //$NON-NLS-1$
			}
		}
		return applicationVersion;

	}

	public WaveformDataInterface getWaveformDataInterface() {
		return fieldDataRepository.getWaveformData();
	}

	private void initializeAlgorithmTable() {
		// The first fourteen entries reuse each class's shared instance from getMeasurement, while
		// the last five are new objects each time the table is built. Keys are compared as exact,
		// case-sensitive strings, so they must match the names callers pass to
		// getAlgorithmForName.
		algorithmsTable = new Hashtable();
		algorithmsTable.put("Consecutive Jitter", ConJitterMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Inrush Test", InrushCurrentMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Droop Test", DroopMeasurement.getMeasurement()); //$NON-NLS-1$
		// The receiver-sensitivity entry is the same SquelchMeasurement instance that
		// initializeModelObjects exposes as the squelch interface and as the squelch-to-report
		// object.
		algorithmsTable.put("Receiver Sensitivity", SquelchMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Chirp Test", ChirpMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Crossover Voltage", CrossOverMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("EOP Width", EOPWidthMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Eye Diagram Test", EyeTestMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Fall Time", FallTimeMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Paired JK Jitter", JKJitterMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Paired KJ Jitter", KJJitterMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Rise Time", RiseTimeMeasurement.getMeasurement()); //$NON-NLS-1$
		algorithmsTable.put("Signal Rate", SignalRateMeasurement.getMeasurement()); //$NON-NLS-1$

		algorithmsTable.put("Monotonic Property", MonotonicPropertyMeasurement.getMeasurement());
		// measurements referenced for limit and test
		algorithmsTable.put("Reset From High Speed Test", new ResetFromResumeMeasurement());
		algorithmsTable.put("Reset From Suspend Test", new ResetFromSuspendMeasurement());
		algorithmsTable.put("Suspend Test", new SuspendMeasurement());
		algorithmsTable.put("Resume Test", new ResumeMeasurement());
		// measurement referenced for PP
		algorithmsTable.put("Packet Parameter Test", new PacketParameterMeasurement());
	}

	protected void initializeGUI() {
		// Marks the external application as active on the bridge before building the UI.
		// PhxUSBCreator is constructed only for its side effects, and the object is discarded.
		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(true);
		new PhxUSBCreator();
	}

	protected void initializeModelObjects() {
		// Assigned first, so getApplication already returns this instance while the objects below
		// are being constructed.
		fieldCurrentApp = this;
		RemoteVariableDispatcher.setDispatcher(new LykaVariableDispatcher());
		fieldDataRepository = new DataRepository();
		initializeAlgorithmTable();
		fieldCompositeAlgorithm = CompositeAlgorithm.getCompositeAlgorithm();
		// One PacketIdentificationModule singleton backs both the sequencer-facing and the
		// algorithm-facing interfaces.
		pimToSequencerInterface = PacketIdentificationModule.getPacketIdentificationModule();
		pimToAlgoInterface = PacketIdentificationModule.getPacketIdentificationModule();
		fieldPulseDiagram = PulseDiagramMesurement.getPulseDiagram();
		deskewInterface = new DeskewController();
		preferenceModel = new PreferencesData();
		fieldSaveRecallDispatcher = LYKASaveRecallDispatcher.getLYKASaveRecallDispatcher();
		// Replaces any report generator or sequencer that the lazy getters created earlier.
		fieldReportGenerator = new ReportGenerator();
		fieldSequencer = new LykaSequencer();
		ApplicationInputs.getApplicationInputs().setMaskOffForCSAScope();
		fieldSquelchLevel = SquelchMeasurement.getMeasurement();
		aResultInform = CompositeAlgorithm.getCompositeAlgorithm();
		fieldSquelchToReport = SquelchMeasurement.getMeasurement();
	}

	public void initializeProxies() {
		// initializeAndRun calls this method, and the flag turns any later call into a no-op.
		if (firstTimeForProxies) {
			super.initializeProxies();
			firstTimeForProxies = false;
		}
	}

	public void initializeProxiesAndModel() {
		if (firstTime) {
			super.initializeProxiesAndModel();
			firstTime = false;
		}
	}

	public boolean is694C() {
		boolean is694C = false;
		// Queries the instrument id on every call, with no caching. Each call therefore costs a
		// bus round trip, and on a match it switches the display to VGA again.
		String id = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("id?");
		// The model marker is matched in upper or lower case. A null reply counts as no match.
		if (id != null && (id.indexOf("694C") != -1 || id.indexOf("694c") != -1)) {
			is694C = true;
			ScopeInfo.getScopeInfo().setDisplayToVGA();
		}
		return is694C;
	}

	/**
	 * Method to determine if this is permanently licensed to run on this
	 * machine
	 */
	protected boolean isAppPermanent() {
		// The matching instrument model or the no-app-check argument grants permanent status
		// without asking the hardware accountant. Otherwise the proxy decides, given the fixed
		// argument 50.
		if (true == is694C() || true == isAppCheck()) {
			return true;
		} else {
			return ScopeProxyRegistry.getRegistry().getHardwareAccountantSystemProxy().isPermanent(50);
		}
	}

	public boolean isInTestingMode() {
		return isInTestingMode;
	}

	public boolean isMessagedDisabled() {
		return isMessagedDisabled;
	}

	public static boolean isTestingMode() {
		return isInTestingMode;
	}

	/**
	 * Parses the command line arguments and starts the application.
	 */
	public static void main(String[] args) {

		LykaApp theAppObject = new LykaApp();

		// Only args[0] and args[1] are examined. For example, "pc-mode gpib" sets isInTestingMode,
		// isPCMode, isMessagedDisabled and isGpibMode. A lone "gpib" sets nothing, because gpib is
		// checked only in the second position.
		argLength = args.length;
		if (args.length > 0) {
			arg = args[0];

			if (args[0].equals("window-mode") || args[0].equals("pc-mode")) //$NON-NLS-1$ //$NON-NLS-2$
				isInTestingMode = true;

			if (args[0].equals("pc-mode")) //$NON-NLS-1$
				isPCMode = true;

			// The three first-argument values compare the same string, so at most one of them
			// applies, and no-app-check does not turn on testing mode.
			if (args[0].equals("no-app-check")) //$NON-NLS-1$
				appCheck = true;

			if (args.length > 1) {
				if (args[1].equals("gpib")) { //$NON-NLS-1$
					isMessagedDisabled = true;
					isGpibMode = true;
				}
			}
		}

		try {

			// In pc-mode, _TDSUSB2.tek in the working directory acts as a single-instance lock. A
			// running instance keeps it open through randomFile, so a second launch cannot delete
			// it and exits with -1. A file that can be deleted is recreated and reopened.
			if (isPCMode) {
				try {
					file = new File("_TDSUSB2.tek");//$NON-NLS-1$
					// A lock file that cannot be deleted means another instance is running
					if (file.exists() && !file.delete()) {
						if (!theAppObject.isMessagedDisabled())
							JOptionPane.showMessageDialog(null, "TDSUSB2 is already running.", "Error", //$NON-NLS-1$ //$NON-NLS-2$
									JOptionPane.ERROR_MESSAGE);
						System.exit(-1);
					} else {
						file.createNewFile();
						randomFile = new RandomAccessFile(file, "rw"); //$NON-NLS-1$
						// writeUTF writes a two-byte length prefix followed by modified UTF-8
						// text.
						randomFile.writeUTF("Do not delete this file. Deletion of this file will cause the application to behave abnormally."); //$NON-NLS-1$
					}
				} catch (IOException e3) {
					System.exit(-1);
				}
			} else {
				// Outside pc-mode, the system property tekProgrammable is set to "true" before
				// initialization starts.
				System.getProperties().put("tekProgrammable", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			theAppObject.initializeAndRun();
		} catch (GpibErrorException e) {
			// A GPIB error that escapes initialization prints its message to stderr and
			// terminates. A timeout terminates without printing anything.
			System.err.println(e.getMessage());
			theAppObject.terminateApplication();
		} catch (GpibTimeoutException e2) {
			theAppObject.terminateApplication();
		}

	}

	public void setSequencer(LykaSequencer newValue) {
		this.fieldSequencer = newValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see tek.apps.dso.TDSApplication#setStressMode(boolean)
	 */
	public void setStressMode(boolean newValue) {
		// The gpib argument keeps messages disabled. For example, with gpib mode on,
		// setStressMode(false) still leaves isMessagedDisabled true.
		isMessagedDisabled = newValue || isGpibMode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see tek.apps.dso.TDSApplication#terminateApplication()
	 */
	public void terminateApplication() {
		try {
			if (isPCMode) {
				// The handle is closed before deletion because the open handle is what blocks
				// deletion. If close throws, the delete and the temp cleanup are skipped, but
				// super.terminateApplication still runs.
				randomFile.close();
				file = new File("_TDSUSB2.tek"); //$NON-NLS-1$
				file.delete();
			}
			// Runs in every mode, not only pc-mode.
			deleteFilesInTempDirectory();
		} catch (IOException e) {
		}
		super.terminateApplication();
	}

	/**
	 * Checks that this app will run on the connected instrument and records
	 * whether it is a DPO.
	 */
	protected void validateApplication() throws InvalidKeyException {

		// In pc-mode, any instrument without the model marker is rejected. is694C issues its own
		// id query and may switch the display to VGA.
		if (isPCMode && !is694C()) {
			if (!isMessagedDisabled())
				JOptionPane.showMessageDialog(null, "TDSUSB2 runs only on TDS694C", "Error", //$NON-NLS-1$ //$NON-NLS-2$
						JOptionPane.ERROR_MESSAGE);
			terminateApplication();
		}

		// Second id query. The substring "5052" leads to rejection, and an upper-case "DPO" sets
		// dpoCheck, which isDPO reports.
		String id = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("id?");
		if (id != null) {
			if (id.indexOf("5052") != -1) {
				if (!isMessagedDisabled())
					JOptionPane.showMessageDialog(null, "TDSUSB2 will not run on TDS5052", "Error", //$NON-NLS-1$ //$NON-NLS-2$
							JOptionPane.ERROR_MESSAGE);
				terminateApplication();
			}
			if (id.indexOf("DPO") != -1) {
				dpoCheck = true;
			}
		}

	}

	public SquelchMeasurementToReport getSquelchMeasurementToReport() {

		return fieldSquelchToReport;
	}

	/**
	 * Method to determine if the app is allowed to run
	 */
	protected boolean isAppAllowed() {
		TekISDMgr tekISDMgr1 = new TekISDMgr();
		// With no document the app is allowed. Any Throwable from isAllowed is printed and also
		// treated as allowed, so only an explicit false blocks it.
		if (tekISDMgr1.getDocument() != null) {
			try {
				return tekISDMgr1.isAllowed(50);
			} catch (Throwable t) {
				t.printStackTrace();
				return true;
			}
		}
		return true;
	}

	public void initializeAndRun() {
		// Proxies are initialized first because the following steps use the registry's GPIB
		// device. The event dispatcher is then replaced and validated, and dispatching starts
		// before the model objects and the GUI are built.
		initializeProxies();
		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(true);
		// Installs a USB event dispatcher proxy that wraps the registry's GPIB device, replacing
		// the existing one.
		ScopeProxyRegistry.getRegistry()
				.setEventDispatcherProxy(new USBEventDispatcherProxy(ScopeProxyRegistry.getRegistry().getGpibDevice()));
		try {
			validateApplication();
		} catch (InvalidKeyException e) {
			terminateApplication();
		}
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().startDispatching();
		initializeModelObjects();
		initializeGUI();
		finalizeSetup();
		finalizeGUI();

		// wait a bit before activating the programmables
		try {
			// A fixed two-second pause. An interruption only shortens the wait, and activation
			// still follows.
			Thread.sleep(2000);
		} catch (Exception e) {
		}

		RemoteVariableDispatcher.getDispatcher().activateProgrammables();
		// After activation, the dispatcher's initial state is cleared and getName's string is
		// published to the bridge variable "application".
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("application", this.getName());
	}

	public static final String getVersionString() {
		// Tries TekISDMgr first, using a product name different from getName's string. Without a
		// document it falls back to reading version.txt through the current app; if no app is
		// registered yet, the resulting exception is caught and null is returned.
		TekISDMgr tekISDMgr1 = new TekISDMgr();
		if (tekISDMgr1.getDocument() != null) {
			try {
				return tekISDMgr1.getVersion("USB2.0 Compliance Test Package");
			} catch (Throwable t) {
				t.printStackTrace();
				return null;
			}
		}
		try {
			return getApplication().getVersion();
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
	}

}
