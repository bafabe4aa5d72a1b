package tek.apps.dso.lyka;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the program once for all tests, the way its users start it behind the licence check:
 * LykaApp.main with the program's own "no-app-check" argument and "gpib" (no message boxes), on
 * the stand-in scope whose waveform folder is a fresh temporary folder.
 */
public final class AppFixture {

	private static File waveforms;

	private AppFixture() {
	}

	/**
	 * Starts the program if it is not running yet and returns it.
	 */
	public static synchronized LykaApp start() throws Exception {
		if (LykaApp.getApplication() == null) {
			waveforms = Files.createTempDirectory("scope").toFile();
			System.setProperty("scope.waveforms", waveforms.getPath());
			LykaApp.main(new String[] {"no-app-check", "gpib"});
		}
		return LykaApp.getApplication();
	}

	/**
	 * The stand-in scope's waveform folder (Ch1.tsv, Ref1.tsv, settings.properties ...).
	 */
	public static File waveforms() throws Exception {
		start();
		return waveforms;
	}
}
