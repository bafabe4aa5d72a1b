/*
 * Creates one instance of each measurement configuration object and hands each out only through
 * its interface type. The constructor runs initialize once. After that, the getters return the
 * same objects on every call, so all callers of one repository share one set of configuration
 * state. The waveform data comes from the static WaveformData.getWaveformData accessor rather than
 * from a constructor call.
 */
package tek.apps.dso.lyka.data;

import tek.apps.dso.lyka.interfaces.ChirpConfigurationInterface;
import tek.apps.dso.lyka.interfaces.DroopConfigurationInterface;
import tek.apps.dso.lyka.interfaces.InrushConfigurationInterface;
import tek.apps.dso.lyka.interfaces.PPConfigurationInterface;
import tek.apps.dso.lyka.interfaces.ReceiverSensitivityInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.interfaces.WaveformDataInterface;

 /** This class is the data repository for all data used by LYKA
  */
public class DataRepository
{
	/**
	 * Protected, unlike the other fields, so subclasses can read or reassign it directly.
	 */
	protected WaveformDataInterface waveformData;
	
	private SICConfigurationData sicData;
	private InrushConfigurationData inrushData;
	private DroopConfigurationData droopData;
	private ChirpConfigurationData chirpData;
	private ReceiverSensitivityData receiverSensitivityData;
	private SuspendConfigurationData suspendData;
	private ResumeConfigurationData resumeData;
	private ResetFromResumeConfigurationData resetFromResumeData;
	private ResetFromSuspendConfigurationData resetFromSuspendData;
	private PPConfigurationData ppConfigurationData;
	public ChirpConfigurationInterface getChirpConfigurationInterface() {
		return chirpData;
	}
	
	public PPConfigurationInterface getPPConfigurationInterface() {
		return ppConfigurationData;
	}
	 public DroopConfigurationInterface getDroopConfigurationInterface() {
		return droopData;
	}
	 
	/**
	 * The suspend, resume and two reset getters all return SuspendResumeResetConfigInterface, so
	 * callers choose the object by which getter they call, not by the return type.
	 */
	public SuspendResumeResetConfigInterface getSuspendConfigInterface()
	{
		return suspendData;
	}
	
	public SuspendResumeResetConfigInterface getResumeConfigInterface()
		{
			return resumeData;
		}

	public SuspendResumeResetConfigInterface getResetFromResumeConfigInterface()
	{
		return resetFromResumeData;
	}
	
	public SuspendResumeResetConfigInterface getResetFromSuspendConfigInterface()
	{
		return resetFromSuspendData;
	}
	
	public InrushConfigurationInterface getInrushConfigurationInterface() {
		return inrushData;
	}
	
	public ReceiverSensitivityInterface getReceiverSensitivityInterface(){
		return receiverSensitivityData;
	}
	
	public SICConfigurationInterface getSICConfigurationInterface() {
		return sicData;
	}	
	
	public WaveformDataInterface getWaveformData() {
		return waveformData;
	}

  	public DataRepository() {
		initialize();
	}

	/**
	 * Called only from the constructor. Running it again would replace every configuration object,
	 * and callers that fetched the earlier instances would keep editing objects the repository no
	 * longer returns.
	 */
	private void initialize() {
	
		
		// The waveform data is fetched through a static accessor, so its lifetime is not tied to
		// this repository the way the configuration objects are.
		waveformData = WaveformData.getWaveformData();		
		   
		sicData = new SICConfigurationData();
		droopData = new DroopConfigurationData();
		inrushData = new InrushConfigurationData();
		chirpData = new ChirpConfigurationData();
		receiverSensitivityData = new ReceiverSensitivityData();
		suspendData = new SuspendConfigurationData();
		resumeData = new ResumeConfigurationData();
		resetFromResumeData = new ResetFromResumeConfigurationData();
		resetFromSuspendData = new ResetFromSuspendConfigurationData();
		ppConfigurationData = new PPConfigurationData();
	
			
	}

}
