/* Stand-in for the oscilloscope's waveform API: export of a waveform to the scope (the program only declares variables of this type). */
package tek.api.tds.waveform;

/**
 * Writes a waveform to the scope. The program holds variables of this type but exports nothing.
 */
public class ScopeWaveformExporter
{
}
