/*
 * Sets up the oscilloscope and captures or reads the waveforms for one measurement item, then runs
 * the selected measurement algorithms on them. preProcessItem reads the selected measurement type
 * and source settings from LykaApp. For live channels it calls a SetupsViaGPIB preset and then one
 * of three loadWaveform overloads, which switch sources on, take one RUN/STOP acquisition and
 * import the record into the shared waveform holders; file sources are instead converted from TSV.
 * processItem then runs the PIM where the test needs it, resets every algorithm and executes the
 * selected ones. The mathChannelRequired flag is set in preProcessItem and read by the two-source
 * loader to decide whether Math1 is defined, imported and stored as the differential signal.
 */
package tek.apps.dso.lyka;

import java.io.IOException;
import java.util.Vector;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.lyka.data.ApplicationInputs;
import tek.apps.dso.lyka.data.WaveformData;
import tek.apps.dso.lyka.interfaces.Constants;
import tek.apps.dso.lyka.interfaces.MeasurementSelectionInterface;
import tek.apps.dso.lyka.interfaces.PIMToSequencerInterface;
import tek.apps.dso.lyka.interfaces.SICConfigurationInterface;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.meas.CompositeAlgorithm;
import tek.apps.dso.lyka.meas.GraphicalAlgorithm;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.InvalidTSVWaveformFormatException;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.SetupsViaGPIB;
import tek.apps.dso.lyka.utils.TsvWfmConverter;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.WfmpreSystemInterface;
import tek.tds.proxies.MeasurementSystemProxy;

/**
 * Sequencing state used for each item: preProcessItem gets data into the waveform holders, and
 * processItem measures it. Both report failures through ErrorNotifier and then throw
 * LykaException.
 */
public class LykaSequencingState extends SimpleSequencingState {
    private boolean isError = false;

    /**
     * Assigned from the application on every runPIM call, so it always refers to the current
     * PIM-to-sequencer interface when the PIM runs.
     */
    PIMToSequencerInterface pimInterface;

    /**
     * Built once in the constructor and reused for every scope preset and for the
     * isChannelAvailable check made after each acquisition.
     */
    private SetupsViaGPIB setupOscilloscope;

    /**
     * Starts true. preProcessItem sets it false for Chirp and the suspend/resume/reset types, and
     * true for single-ended SIC. Other branches leave the previous value in place.
     */
    private boolean mathChannelRequired = true;

    public LykaSequencingState(SimpleSequencer aParent)
    {
        super(aParent);
        // One SetupsViaGPIB per state object, so all setups and channel checks in this class go
        // through the same instance.
        setupOscilloscope = new SetupsViaGPIB();
    }
    
    /**
     * Returns the first vertical-bar cursor position as a percentage. loadWaveform uses it as the
     * import start or the import stop, depending on the sign of the cursor delta.
     */
    private double getCursorPositionOneInPercentage()
    {
        CursorSystemInterface aCurProxy = ScopeProxyRegistry.
        getRegistry().getCursorSystemProxy();
        return(aCurProxy.getVbarsPosition1AsPercent());
    }
    /**
     * Second vertical-bar cursor as a percentage, the counterpart of cursor one in the start/stop
     * choice.
     */
    private double getCursorPositionTwoInPercentage()
    {
        CursorSystemInterface aCurProxy = ScopeProxyRegistry.
        getRegistry().getCursorSystemProxy();
        return(aCurProxy.getVbarsPosition2AsPercent());
    }
    /**
     * Does nothing here; all scope setup happens per item in preProcessItem.
     */
    protected void initializeForSequencing()
    {
    }
    /**
     * Picks exactly one SetupsViaGPIB preset from the signal speed and the stream direction. Low
     * and full speed pass the D- and D+ sources, and upstream also passes the qualify source. High
     * speed passes only the differential source. A speed or stream string that matches none of the
     * literals leaves the scope untouched. It is called only from the SIC branches of
     * preProcessItem.
     */
    private void initializeScope()
    {
        MeasurementSelectionInterface measSelInterface = LykaApp.getApplication().
        getMeasurementSelectionInterface();
        SICConfigurationInterface sicConfigInterface = LykaApp.getApplication().
        getSICConfigurationInterface();
        // Matching uses exact display strings such as "Low Speed" and "Up Stream", so the values
        // from the selection and configuration interfaces must be spelled identically.
        if(measSelInterface.getSignalSpeed().equals("Low Speed"))
        {
                // LowSpeed - Up Stream case
                if(sicConfigInterface.getStream().equals("Up Stream"))
                {
                    // The argument order is D-, then D+, then qualify, the same order used by
                    // every other low/full speed preset call in this class.
                    setupOscilloscope.setupLSUpstream(sicConfigInterface.
                    getDMinusSource(),sicConfigInterface.getDPlusSource(),
                                                      sicConfigInterface.getQualifySource());
                    
                        // LowSpeed - Down Stream case
                }
                else if(sicConfigInterface.getStream().equals("Down Stream"))
                {
                    setupOscilloscope.setupLSDownstream(sicConfigInterface.
                    getDMinusSource(),sicConfigInterface.getDPlusSource());
                }
        }
        else // FULL SPEED CASE.
        if(measSelInterface.getSignalSpeed().equals("Full Speed"))
                   {
                       // FullSpeed - Up Stream case
                       if(sicConfigInterface.getStream().equals("Up Stream"))
                       {
                           setupOscilloscope.setupFSUpstream(sicConfigInterface.
                           getDMinusSource(),sicConfigInterface.getDPlusSource(),
                                                             sicConfigInterface.getQualifySource());

                           // FS - Down Stream case
                       }
                       else if(sicConfigInterface.getStream().equals("Down Stream"))
                       {
                           setupOscilloscope.setupFSDownstream(sicConfigInterface.
                           getDMinusSource(),sicConfigInterface.getDPlusSource());

                       }
                   }
        else
        if(measSelInterface.getSignalSpeed().equals("High Speed"))
        {
            // HighSpeed - Up Stream case
            if(sicConfigInterface.getStream().equals("Up Stream"))
            {
                setupOscilloscope.setupHSUpstreamPort(sicConfigInterface.
                getDifferentialSource());

                    // HighSpeed - Down Stream case
            }
            else if(sicConfigInterface.getStream().equals("Down Stream"))
            {
                setupOscilloscope.setupHSDownstreamPort(sicConfigInterface.
                getDifferentialSource());
            }
        }

    }
    /**
     * Read by the two-source loadWaveform at each Math1 step: defining and switching Math1 on,
     * allocating its buffer, importing it and correcting its offset.
     */
    public boolean isMathChannelRequired()
    {
        return mathChannelRequired;
    }

    /**
     * Loads one source into the shared WaveformData as the differential signal. Steps in order:
     * all sources off, this source on, optional cursor setup, a RUN/STOP acquisition unless the
     * source is Ref1–Ref4, availability check, the SIC record-length limit, and import into a new
     * buffer sized to the available record length. Each failure reports a numbered error through
     * ErrorNotifier and throws LykaException, so nothing after the failing step runs.
     */
    private void loadWaveform(String source)throws LykaException
    {
        double delta = 0;
        double startOnePercentage = 0;
        double startTwoPercentage = 0;
        
        
        ScopeProxyRegistry proxyRegistry = ScopeProxyRegistry.getRegistry();
        
        WaveformAccessInterface aWaveformInterface = proxyRegistry.
            getWaveformAccessProxy();
        VerticalSystemInterface aVerticalInterface = proxyRegistry.
            getVerticalSystemProxy();
        AcquisitionSystemInterface acqProxy = proxyRegistry.
            getAcquisitionSystemProxy();
        
        HorizontalSystemInterface horzProxy = proxyRegistry.
            getHorizontalSystemProxy();
    
        WfmpreSystemInterface wfmMgr = proxyRegistry.
            getWfmpreSystemProxy();
        proxyRegistry.
            getHorizontalSystemProxy();
        int acqDurationX2=0;
        
        
        ScopeWaveformImporter anImporter = null;
        ScopeWaveformExporter anExporter = null;
        
        anImporter = new ScopeWaveformImporter(new ShortWaveform(),
                                               source);
        acqDurationX2 = (int)(2000.0 *horzProxy.getAcqDuration());
        acqDurationX2 = Math.max(acqDurationX2, 6000);
        // Must come before cursor setup, because turnOffAllChanels also sets the cursor function
        // OFF. It leaves only the sources this method switches on visible.
        turnOffAllChanels();
        
        // The source is switched on only if it is not already displayed. An invalid name is
        // reported as 112 with the source name, and loading stops.
        if(!aVerticalInterface.isWaveformDisplayed(source))
        {
            try
            {
                aWaveformInterface.turnOnSource(source);
            }
            catch(SourceInvalidException e)
            {
                ErrorNotifier.getNotifier().reportError(112,source);
                throw new LykaException() ;
            }
        }
        // With cursor-based packet selection, vertical-bar cursors are put on this source and
        // their signed paired delta is kept. The sign later decides which cursor marks the start.
        if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
        {
            delta = setCursorsToGetOnePacket(source);
        }
        // Reference waveforms are stored data, so for Ref1–Ref4 the empty branch skips acquisition
        // and goes straight to the checks below.
        if(source.equals("Ref1") || source.equals("Ref2") || source.equals("Ref3")
           || source.equals("Ref4"))
        {
        }
        else
        {
            // The stop condition is set before RUN. STOP is sent only after the waitForUser
            // property change has been fired and returned, so the record imported below is the one
            // captured during that wait.
            acqProxy.setStopCondition("RUNSTOP");
            
            try
            {
                acqProxy.setAcquisitionState("RUN");
                LykaApp.getApplication().getSequencer().
                    firePropertyChange("waitForUser",null,null);
                // Only at high speed, warningCheck measures the source and may double its vertical
                // scale and re-issue RUN; the STOP below still follows it.
                if(LykaApp.getApplication().getMeasurementSelectionInterface().getSignalSpeed().equals("High Speed"))
                {
                    warningCheck(source);
                }
                acqProxy.setAcquisitionState("STOP");
            }
            catch (Exception e)
            {
                ErrorNotifier.getNotifier().reportError(111,source);
                throw new LykaException();
            }
        }
        // Checked after acquisition, so a source with no usable data is rejected (error 113)
        // before its record length is read.
        if (!setupOscilloscope.isChannelAvailable(source))
        {
            ErrorNotifier.getNotifier().reportError(113,
                                                    source);
            
            throw new LykaException();
        }
        // delta is 0 when cursors are not used, which leaves both percentages 0. Otherwise a
        // positive delta maps cursor 1 to start and cursor 2 to stop, and a negative delta swaps
        // them. For example, with cursor 1 at 70 and cursor 2 at 30 and a negative delta, the
        // start is 30 and the stop is 70.
        if(delta > 0)
        {
            if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                startOnePercentage = getCursorPositionOneInPercentage();
                startTwoPercentage = getCursorPositionTwoInPercentage();
            }
        }
        else if(delta < 0)
        {
            if (LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                startTwoPercentage = getCursorPositionOneInPercentage();
                startOnePercentage = getCursorPositionTwoInPercentage();
            }
        }

      // The record length reported for this source sizes the import buffer. SIC runs refuse more
      // than 50000 points with error 104 before anything is allocated.
      int currentRecordLength = wfmMgr.
        getAvailableRecLength(source);
            
            if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType()
               .equals("SIC"))
            {
                // for SIC the record length should not exceed 50K

                if(currentRecordLength > 50000)
                {
			       ErrorNotifier.getNotifier().
                        reportError(104);
                    throw new LykaException();

                }
            }
            // Read again after the SIC limit check; this second value is the one used for the
            // allocation below.
            currentRecordLength = wfmMgr.
		getAvailableRecLength(source);
        // The new buffer is put into the shared WaveformData before import, so the importer fills
        // the object already stored there.
        WaveformData myWaveformData = WaveformData.getWaveformData();
         
        StaticAllocatedShortWaveform diff = new StaticAllocatedShortWaveform(currentRecordLength);    
        myWaveformData.setDifferential(diff);
        try
        {
            // Both branches set the source. With cursors on, the import is also limited to the
            // start and stop percentages chosen above.
            if(!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                anImporter.setSourceName(source);
            }
            else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                anImporter.setSourceName(source);
                anImporter.setStartPercent(startOnePercentage);
                anImporter.setStopPercent(startTwoPercentage);
            }
            anImporter.setWaveform(myWaveformData.getDifferential());
            // An import failure is reported as 113 with the source name. The empty buffer has
            // already been stored at that point.
            anImporter.importWaveform();
            }
        catch(WaveformImportException e)
            {
                ErrorNotifier.getNotifier().reportError(113,
                                                        source);
                
                throw new LykaException();
            }
        // on the 694C the vertical offset is inverted
        if(LykaApp.getApplication().is694C())
        {
            // Only the imported buffer's offset is negated; no scope setting is changed.
            diff.setVerticalOffset((-1.0)*(diff.getVerticalOffset()));
        }
    }
    /**
     * Loads D+ (source1) and D- (source2), and, when mathChannelRequired is true, Math1 defined as
     * their difference, into WaveformData. For live low/full speed SIC upstream runs the qualify
     * source is switched on as well. One importer is reused with the same start and stop
     * percentages for every record. Each failure reports through ErrorNotifier and throws
     * LykaException.
     */
    private void loadWaveform(String source1,String source2)throws LykaException
    {

        double delta = 0;

        double startOnePercentage = 0;
        double startTwoPerecntage = 0;

        ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
         AcquisitionSystemInterface acqProxy = ScopeProxyRegistry.
            getRegistry().getAcquisitionSystemProxy();
        
        HorizontalSystemInterface horzProxy = ScopeProxyRegistry.
            getRegistry().getHorizontalSystemProxy();
        int acqDurationX2 = (int)(2000.0 * horzProxy.getAcqDuration()); 
        acqDurationX2 = Math.max(acqDurationX2,15000);
        
        // Created with source1, but setSourceName and setWaveform are set again before each of the
        // up to three imports, so the constructor's source does not decide which record is read.
        ScopeWaveformImporter anImporter = new
            ScopeWaveformImporter(new ShortWaveform(),source1);
        WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
            getRegistry().
            getWaveformAccessProxy();
        VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.
            getRegistry().
            getVerticalSystemProxy();
        WfmpreSystemInterface wfmMgr = ScopeProxyRegistry.
            getRegistry().getWfmpreSystemProxy();
        // Clears all sources and the cursors first, so only the qualify source, D+, D- and Math1
        // switched on below are displayed.
        turnOffAllChanels();
        // The qualify source is turned on only for the low/full speed
        // SIC upstream case on live channels.
        
        if((LykaApp.getApplication().getMeasurementSelectionInterface().
           getSignalSpeed().equals("Low Speed")  ||
           LykaApp.getApplication().getMeasurementSelectionInterface().
           getSignalSpeed().equals("Full Speed")) 
           && (source1.equals("Ch1") ||
          source1.equals("Ch2") ||
          source1.equals("Ch3") ||
          source1.equals("Ch4")) && (source2.equals("Ch1") ||
           source2.equals("Ch2") ||
           source2.equals("Ch3") ||
           source2.equals("Ch4")) && LykaApp.getApplication().getMeasurementSelectionInterface().
           getMeasurementType().equals("SIC") && LykaApp.getApplication().
            getSICConfigurationInterface().getStream().equals("Up Stream"))
           
            {
                // The qualify source is switched on only if it is not already displayed. A failure
                // is reported as 112 naming the qualify source itself.
                if(!aVerticalInterface.isWaveformDisplayed(LykaApp.
                    getApplication().getSICConfigurationInterface().getQualifySource()))
                {
                
                    try
                    {
                        aWaveformInterface.turnOnSource(LykaApp.getApplication().getSICConfigurationInterface().getQualifySource());
                    }   
                    catch(SourceInvalidException e)
                    {
                        ErrorNotifier.getNotifier().reportError(112,LykaApp.getApplication().getSICConfigurationInterface().getQualifySource());
                        throw new LykaException() ;
                    }
                }
            }
// Each source is switched on only when it is not displayed yet; error 112 names whichever source
// failed.
if(!aVerticalInterface.isWaveformDisplayed(source1))
        {
            try
            {
                aWaveformInterface.turnOnSource(source1);
            }
            catch(SourceInvalidException e)
            {
                ErrorNotifier.getNotifier().reportError(112,source1);
                throw new LykaException() ;
            }
}
if(!aVerticalInterface.isWaveformDisplayed(source2))
        {
            try
            {
                aWaveformInterface.turnOnSource(source2);
            }
            catch(SourceInvalidException e)
            {
		ErrorNotifier.getNotifier().reportError(112,source2);
                throw new LykaException() ;
            }
        }
// Math1 is set to "source1 - source2", for example "Ch1 - Ch2", with scale 1.0 and position and
// offset 0. This happens only while it is not displayed, so an already shown Math1 keeps its
// existing definition.
if(isMathChannelRequired())
{
if(!aVerticalInterface.isWaveformDisplayed("Math1"))
        {
            try
            {

		String mathDefinition = source1 + " - " + source2;
		aVerticalInterface.setDefinitionForMath("Math1",mathDefinition);
                aVerticalInterface.setScaleForChannel("Math1",1.0);
                aVerticalInterface.setPositionForChannel("Math1",0);
                aVerticalInterface.setOffsetForChannel("Math1",0);
                aWaveformInterface.turnOnSource("Math1");
            }
            catch(SourceInvalidException e)
            {
                ErrorNotifier.getNotifier().reportError(112,"Math1");
                throw new LykaException() ;
            }
}
}
        // The cursors are placed on source1 only, after the sources are on, because
        // turnOffAllChanels set the cursor function OFF.
        if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
        {
            delta = setCursorsToGetOnePacket(source1);
        }

	// As in the single-source loader, Ref1–Ref4 skip acquisition. Only source1 decides this, and
	// this path neither calls warningCheck nor passes a source name with error 111.
	if(!source1.equals("Ref1") && !source1.equals("Ref2") && !source1.equals("Ref3") && !source1.equals("Ref4"))
	{
		acqProxy.setStopCondition("RUNSTOP");
   		try
   		{
        		acqProxy.setAcquisitionState("RUN");
			LykaApp.getApplication().getSequencer().firePropertyChange("waitForUser", null, null);
			acqProxy.setAcquisitionState("STOP");
    		}
    		catch (Exception e)
   		{
        		ErrorNotifier.getNotifier().reportError(111);
			throw new LykaException();
    		}
	}
        // Only source1 is checked for availability; source2 and Math1 are first tested by their
        // imports.
        if(!setupOscilloscope.isChannelAvailable(source1))
        {
            ErrorNotifier.getNotifier().
                reportError(113,source1);
            
            throw new LykaException() ;
        }
        // source1's available record length sizes all three buffers, and the SIC limit of 50000
        // points is checked against it.
        int currentRecordLength = wfmMgr.
            getAvailableRecLength(source1);
            
            if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType()
               .equals("SIC"))
            {
                // for SIC the record length should not exceed 50K

                if(currentRecordLength > 50000)
                {
			       ErrorNotifier.getNotifier().
                        reportError(104);
                    throw new LykaException();

                }
            }

        // When cursors are used, any delta that is not positive, including zero, takes the swapped
        // order: start comes from cursor 2 and stop from cursor 1.
        if(delta > 0)
        {
            if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                startOnePercentage = getCursorPositionOneInPercentage();
                startTwoPerecntage = getCursorPositionTwoInPercentage();
            }
        }
        else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
        {
            startTwoPerecntage = getCursorPositionOneInPercentage();
            startOnePercentage = getCursorPositionTwoInPercentage();
        }
        WaveformData myWaveformData = WaveformData.getWaveformData();
        
        // The D+ and D- buffers are always allocated and stored. The differential buffer is
        // created and stored only with math; otherwise setDifferential is not called here.
        StaticAllocatedShortWaveform dpWfm = new StaticAllocatedShortWaveform(currentRecordLength);    
        StaticAllocatedShortWaveform dmWfm = new StaticAllocatedShortWaveform(currentRecordLength);
        myWaveformData.setDPlus(dpWfm);
        myWaveformData.setDMinus(dmWfm);
        
        StaticAllocatedShortWaveform mathWfm = null;
        if(isMathChannelRequired())
        {
            mathWfm = new StaticAllocatedShortWaveform(currentRecordLength);
            myWaveformData.setDifferential(mathWfm);
        }
        
        
        try
            {
                if(!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName(source1);
                }
                else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName(source1);
                    anImporter.setStartPercent(startOnePercentage);
                    anImporter.setStopPercent(startTwoPerecntage);
                }
                // source1 always goes to the D+ slot and source2 to D-, so callers must pass D+
                // first.
                anImporter.setWaveform(myWaveformData.getDPlus());
                anImporter.importWaveform();
            }
        catch(WaveformImportException e)
            {
                ErrorNotifier.getNotifier().reportError(113,source1);
                
                throw new LykaException();
            }
        try
            {
                if(!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName(source2);
                }
                else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName(source2);
                    anImporter.setStartPercent(startOnePercentage);
                    anImporter.setStopPercent(startTwoPerecntage);
                }
                anImporter.setWaveform(myWaveformData.getDMinus());
                anImporter.importWaveform();
            }
        catch(WaveformImportException e)
            {
                ErrorNotifier.getNotifier().reportError(113,
                                                        source2);
                
                throw new LykaException();
            }
        // Math1 is imported with the same window as D+ and D-. A failure reports 113 naming
        // "Math1".
        if(isMathChannelRequired())
        {
            try
            {
                if(!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName("Math1");
                }
                else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
                {
                    anImporter.setSourceName("Math1");
                    anImporter.setStartPercent(startOnePercentage);
                    anImporter.setStopPercent(startTwoPerecntage);
        
                }
                anImporter.setWaveform(myWaveformData.getDifferential());
                anImporter.importWaveform();
        }
        catch(WaveformImportException e)
            {
                ErrorNotifier.getNotifier().reportError(113,
                                                        "Math1");
                
                throw new LykaException();
            }
        
        }
    // on the 694C the vertical offset is inverted
    if(LykaApp.getApplication().is694C())
    {
        dpWfm.setVerticalOffset((-1.0)*(dpWfm.getVerticalOffset()));
        dmWfm.setVerticalOffset((-1.0)*(dmWfm.getVerticalOffset()));
        if(isMathChannelRequired())
        {
            mathWfm.setVerticalOffset(-1.0*(mathWfm.getVerticalOffset()));
            // The math record also takes D+'s horizontal offset, so all three stored records carry
            // the same horizontal offset on this model.
            mathWfm.setHorizontalOffset(dpWfm.getHorizontalOffset());
        }
        
    }

    }
    /**
     * Loads one DROOP or ICC source. It may also switch on the droop trigger channel, or switch on
     * and scale the live inrush VBus channel. Unlike the other loaders it always acquires, even
     * for Ref sources. The argument's value is not imported into: a new buffer of the available
     * record length replaces it and is stored through setDroop or setInrush according to the
     * measurement type, then filled.
     */
    private void loadWaveform(String source,StaticAllocatedShortWaveform targetWaveform)throws LykaException
    {
  double startOnePercentage = 0;
        double startTwoPercentage = 0;
        double delta = 0;


        ScopeProxyRegistry proxyRegistry = ScopeProxyRegistry.getRegistry();
        proxyRegistry.
            getHorizontalSystemProxy();
        AcquisitionSystemInterface acqProxy = proxyRegistry.
            getAcquisitionSystemProxy();
        HorizontalSystemInterface horzProxy = proxyRegistry.
            getHorizontalSystemProxy();
        WfmpreSystemInterface wfmMgr = proxyRegistry.
            getWfmpreSystemProxy();
        int acqDurationX2=0;
        acqDurationX2 = (int)(2000.0 *horzProxy.getAcqDuration());
        acqDurationX2 = Math.max(acqDurationX2, 6000);
        ScopeWaveformImporter anImporter = null;
        ScopeWaveformExporter anExporter = null;
        anImporter = new ScopeWaveformImporter(new ShortWaveform(),
                                               source);
        WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
            getRegistry().
            getWaveformAccessProxy();
        VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.
            getRegistry().
            getVerticalSystemProxy();
        turnOffAllChanels();

	// Turn on trigger channel is needed for DROOP measurements.
	if((LykaApp.getApplication().getMeasurementSelectionInterface().
           getMeasurementType() == "DROOP") && (source.equals("Ch1") ||
                                                source.equals("Ch2") ||
                                                source.equals("Ch3") ||
                                                source.equals("Ch4")))
	{
		String droopTriggerSource = LykaApp.getApplication().
			getDroopConfigurationInterface().getTriggerSource();
		if(!aVerticalInterface.isWaveformDisplayed(droopTriggerSource))
		{
        	     
        	    try
        	    {
        	         aWaveformInterface.turnOnSource(droopTriggerSource);
        	    }
        	    catch(SourceInvalidException e)
        	    {
        	    	ErrorNotifier.getNotifier().reportError(112,droopTriggerSource);
        	    	throw new LykaException() ;
        	    }
		}
	}

        // Turn on the live-vbus in case of inrush measurements.
	if((LykaApp.getApplication().getMeasurementSelectionInterface().
           getMeasurementType() == "ICC")) 
	{
              if(LykaApp.getApplication().getInrushConfigurationInterface().getVoltageSourceType() != "VoltageSourceTypeManual")
	      {
		String vbusLiveChannelforInrush = LykaApp.getApplication().
			getInrushConfigurationInterface().getVoltageSource();
		if(!aVerticalInterface.isWaveformDisplayed(vbusLiveChannelforInrush))
		{
        	     
        	    try
          	    {
        	         aWaveformInterface.turnOnSource(vbusLiveChannelforInrush);
        	    }
        	    catch(SourceInvalidException e)
        	    {
        	    	ErrorNotifier.getNotifier().reportError(112,vbusLiveChannelforInrush);
        	    	throw new LykaException() ;
        	    }
		}
		// Set scale, offset and position of the VBus channel.
        	aVerticalInterface.setScaleForChannel(vbusLiveChannelforInrush,2.0);
        	aVerticalInterface.setOffsetForChannel(vbusLiveChannelforInrush,0.0);
        	aVerticalInterface.setPositionForChannel(vbusLiveChannelforInrush,-3.0);
	      }
	}

	if(!aVerticalInterface.isWaveformDisplayed(source))
        {
            try
            {
                aWaveformInterface.turnOnSource(source);
            }
            catch(SourceInvalidException e)
            {
		ErrorNotifier.getNotifier()
.reportError(112,source);
                throw new LykaException() ;
            }
        }

       
        // The cursors are placed after all sources are on, because turnOffAllChanels turned them
        // off.
        if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
        {
            delta = setCursorsToGetOnePacket(source);
        }
	// No Ref check and no try/catch here: acquisition runs for every source, and exceptions from
	// these calls reach the caller unreported.
	acqProxy.setStopCondition("RUNSTOP");
    
    acqProxy.setAcquisitionState("RUN");
    LykaApp.getApplication().getSequencer().
      firePropertyChange("waitForUser",null,null);
    acqProxy.setAcquisitionState("STOP");
    
        if (!setupOscilloscope.isChannelAvailable(source))
        {
            ErrorNotifier.getNotifier().
                reportError(113,source);
            
            throw new LykaException() ;
        }
    // Same start/stop choice as the single-source loader: positive delta in order, negative
    // swapped, zero leaves both at 0.
    if(delta > 0)
        {
            if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                startOnePercentage = getCursorPositionOneInPercentage();
                startTwoPercentage = getCursorPositionTwoInPercentage();
            }
        }
        else if(delta < 0)
        {
            if (LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
            {
                startTwoPercentage = getCursorPositionOneInPercentage();
                startOnePercentage = getCursorPositionTwoInPercentage();
            }
        }

            
    int currentRecordLength = wfmMgr.
        getAvailableRecLength(source);
    
    // From here the local variable points at a fresh buffer sized to the reported record length;
    // the caller's own reference is unchanged.
    targetWaveform = new StaticAllocatedShortWaveform(currentRecordLength);
    
    String type = LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType();
    // Stored before import, so after an import failure the holder points at the new, unfilled
    // buffer. Types other than DROOP and ICC store nothing.
    if(type.equals("DROOP"))
    {
      LykaApp.getApplication().getWaveformDataInterface().setDroop(targetWaveform);
    }
    else
      if(type.equals("ICC"))
    {
      LykaApp.getApplication().getWaveformDataInterface().setInrush(targetWaveform);    
    }
    
    if(LykaApp.getApplication().getMeasurementSelectionInterface().getMeasurementType().equals("SIC"))
      {
        // for SIC the record length should not exceed 50K

        if(currentRecordLength > 50000)
          {
	       ErrorNotifier.getNotifier().reportError(104);
              throw new LykaException();
            
          }
      }
        
    // The import fills the buffer just stored, so a success is visible through getDroop or
    // getInrush with no further call.
    try
      {
        if(!LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
          {
            anImporter.setSourceName(source);
          }
        else if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
          {
            anImporter.setSourceName(source);
	 	anImporter.setStartPercent(startOnePercentage);
		anImporter.setStopPercent(startTwoPercentage);
          }
        
        anImporter.setWaveform(targetWaveform);
        anImporter.importWaveform();
            }
    catch(WaveformImportException e)
      {
        ErrorNotifier.getNotifier().
                reportError(113,source);
            
	    throw new LykaException() ;
      }
    // Offset negation applies to the stored buffer, since it is the same object.
    if(LykaApp.getApplication().is694C())
    {
        targetWaveform.setVerticalOffset((-1.0)*(targetWaveform.getVerticalOffset()));        
    }
    }
    protected void postProcessItem(Object currentItem)
    {
    }
    /**
     * Dispatches on the measurement type to get waveforms into the holders, or to record a TSV
     * file name. SIC with exactly one selected test handles Receiver Sensitivity, Chirp Test or
     * the configured source type; otherwise the source type alone decides. ICC and DROOP use their
     * own configuration interfaces. RESUME, RFR, RFS and SUSPEND share a D+/D- load without math.
     * Packet Parameter loads one differential source. File conversion always runs last.
     */
    public void preProcessItem(Object  anObj) throws LykaException
    {
        
        String measType = LykaApp.getApplication().
            getMeasurementSelectionInterface().getMeasurementType();
        // Clears the extra result details at the start of each item, so nothing from the previous
        // run is reported with this one.
        LykaApp.getApplication().getAdditionalResultInformation().
            resetAdditionalResultdetails();
        LykaApp.getApplication().getChirpConfigurationInterface();
        LykaApp.getApplication().getInrushConfigurationInterface();
        String srcType = null;
        boolean sourceIsFileType = false;
        String filename = null;
	ApplicationInputs.getApplicationInputs().setMaskOffForCSAScope();
        if(measType.equals("SIC"))
        {
            Vector test =  LykaApp.getApplication().
                getMeasurementSelectionInterface().
                getSelectedSICMeasurements();
            // Only a selection of exactly one test reaches the test-specific branches; zero or
            // several tests fall to the else branch.
            test.trimToSize();
            if(test.size()==1)
            {
                String testName = (String) test.elementAt(0);
                // Receiver Sensitivity only leaves its differential source displayed: all other
                // sources are switched off and nothing is imported here.
                if(testName.equals("Receiver Sensitivity"))
                {
                    String diffSource = LykaApp.getApplication().getReceiverSensitivityInterface().getSource();
                    WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
                    getRegistry().
                    getWaveformAccessProxy();
                    VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.
                        getRegistry().
                        getVerticalSystemProxy();
                    turnOffAllChanels();
                    if(!aVerticalInterface.isWaveformDisplayed(diffSource))
                    {
                        
                        try
                        {
                            aWaveformInterface.turnOnSource(diffSource);
                        }
                        catch(SourceInvalidException e)
                        {
                            ErrorNotifier.getNotifier().reportError(112,diffSource);
                            throw new LykaException() ;
                        }
                    }                    
                }
            else if(testName.equals("Chirp Test"))
            {

                setMathChannelRequired(false);
                String dPlusSource = LykaApp.getApplication().getChirpConfigurationInterface().getDPlusSource();
                String dMinusSource = LykaApp.getApplication().getChirpConfigurationInterface().getDMinusSource();
		if(!dPlusSource.equals("Ref1") && !dPlusSource.equals("Ref2") && !dPlusSource.equals("Ref3") && !dPlusSource.equals("Ref4"))
		{
            		setupOscilloscope.setupChirp(dMinusSource,dPlusSource);
		}
                loadWaveform(dPlusSource,dMinusSource);
            }
		else
            {
                srcType = LykaApp.getApplication().
                    getSICConfigurationInterface().getSourceType();
                // A file source only records the name here; the conversion at the end of the
                // method fills the holders.
                if(srcType.equals("File"))
                {
                    filename = LykaApp.getApplication().
                        getSICConfigurationInterface().getFileName();
                    sourceIsFileType = true;
                }
                else if(srcType.equals("Single Ended"))
                {                
                    String dPlusSource = LykaApp.getApplication().
                        getSICConfigurationInterface().getDPlusSource();
                    String dMinusSource = LykaApp.getApplication().getSICConfigurationInterface().getDMinusSource();
                    // The scope preset runs only when both lines are live channels Ch1–Ch4. If
                    // either is a Ref source, the scope is left as it is and the stored waveforms
                    // are loaded.
                    if((dPlusSource.equals("Ch1") ||
                       dPlusSource.equals("Ch2") ||
                       dPlusSource.equals("Ch3") ||
                       dPlusSource.equals("Ch4")) && 
                        (dMinusSource.equals("Ch1") ||
                        dMinusSource.equals("Ch2") ||
                        dMinusSource.equals("Ch3") ||
                        dMinusSource.equals("Ch4")))
                    {
                        initializeScope();
                    }
                    setMathChannelRequired(true);
                    loadWaveform(dPlusSource,dMinusSource);
                }
                else if(srcType.equals("Differntial"))
                {
                    initializeScope();
                    String diffSource = LykaApp.getApplication().
                        getSICConfigurationInterface().
                        getDifferentialSource();
                    
                    loadWaveform(diffSource);
                }
            }
}
        else
{
            srcType = LykaApp.getApplication().
                getSICConfigurationInterface().getSourceType();
            if(srcType.equals("File"))
            {
                filename = LykaApp.getApplication().
                    getSICConfigurationInterface().getFileName();
                sourceIsFileType = true;
            }
            else if(srcType.equals("Single Ended"))
            {                
                String dPlusSource = LykaApp.getApplication().
                    getSICConfigurationInterface().getDPlusSource();
                String dMinusSource = LykaApp.getApplication().getSICConfigurationInterface().getDMinusSource();
                if((dPlusSource.equals("Ch1") ||
                   dPlusSource.equals("Ch2") ||
                   dPlusSource.equals("Ch3") ||
                   dPlusSource.equals("Ch4")) && 
                    (dMinusSource.equals("Ch1") ||
                    dMinusSource.equals("Ch2") ||
                    dMinusSource.equals("Ch3") ||
                    dMinusSource.equals("Ch4")))
                {
                    initializeScope();
                }
                setMathChannelRequired(true);
                loadWaveform(dPlusSource,dMinusSource);
}
            else if(srcType.equals("Differntial"))
            {
                initializeScope();
                String diffSource = LykaApp.getApplication().
                    getSICConfigurationInterface().
                    getDifferentialSource();
                
                loadWaveform(diffSource);
            }
}
        }
    else if(measType.equals("ICC"))
    {
        srcType = LykaApp.getApplication().
            getInrushConfigurationInterface().getSourceType();
        if(srcType.equals("File"))
        {
            filename = LykaApp.getApplication().
                getInrushConfigurationInterface().getFileName();
            sourceIsFileType=true;
        }
        else if(srcType.equals("LiveRef"))
        {
            String inrushSource = LykaApp.getApplication().
                getInrushConfigurationInterface().getSource();
            WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
                getRegistry().
                getWaveformAccessProxy();
            VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.
                getRegistry().
                getVerticalSystemProxy();
            // turnOffAllChanels in the loader switches this source off again and then back on, so
            // only the loader's own check decides what ends up displayed.
            if(!aVerticalInterface.isWaveformDisplayed(inrushSource))
            {
        
                try
                {
                    aWaveformInterface.turnOnSource(inrushSource);
                }
                catch(SourceInvalidException e)
                {
		    ErrorNotifier.getNotifier().reportError(112,inrushSource);
                throw new LykaException() ;
            }
            
        }
        
        if(inrushSource.equals("Ch1") ||
           inrushSource.equals("Ch2") ||
           inrushSource.equals("Ch3") ||
           inrushSource.equals("Ch4"))
        {
            setupOscilloscope.setupInrush(inrushSource);
        }
        
        loadWaveform(inrushSource,LykaApp.getApplication().getWaveformDataInterface().getInrush());
    }
}
    else if(measType.equals("DROOP"))
    {
        srcType = LykaApp.getApplication().
            getDroopConfigurationInterface().getSourceType();
        if(srcType.equals("File"))
        {
            filename = LykaApp.getApplication().
                getDroopConfigurationInterface().getFileName();
            sourceIsFileType=true;
        }
        else if(srcType.equals("LiveRef"))
        {
            String droopVBusSource = LykaApp.getApplication().
                getDroopConfigurationInterface().getVBusSource();

		String droopTriggerSource = LykaApp.getApplication().
                getDroopConfigurationInterface().getTriggerSource();
            
            if(droopVBusSource.equals("Ch1") ||
               droopVBusSource.equals("Ch2") ||
               droopVBusSource.equals("Ch3") ||
               droopVBusSource.equals("Ch4"))
            {
                setupOscilloscope.setupDroop(droopVBusSource, droopTriggerSource);

            }
            loadWaveform(droopVBusSource,LykaApp.getApplication().getWaveformDataInterface().getDroop());

        }
    }
    else if(measType.equals("RESUME") ||
            measType.equals("RFR") ||
            measType.equals("RFS") ||
            measType.equals("SUSPEND"))
    {
        SuspendResumeResetConfigInterface configInterface = null;
        if(measType.equals("SUSPEND"))
        {
            configInterface = LykaApp.getApplication().getSuspendConfigInterface(); 
        }
        else if(measType.equals("RESUME"))
        {
            configInterface = LykaApp.getApplication().getResumeConfigInterface();
        }
        else if(measType.equals("RFR"))
        {
            configInterface = LykaApp.getApplication().getResetFromResumeConfigInterface();
        }
        else if(measType.equals("RFS"))
        {
            configInterface = LykaApp.getApplication().getResetFromSuspendConfigInterface();
        }

        setMathChannelRequired(false);
        String dPlusSource = configInterface.getDPlusSource();
        String dMinusSource = configInterface.getDMinusSource();

        // Only D+ being live decides whether a preset runs; D- is passed through unchecked. Every
        // preset gets D- first, but the loader gets D+ first.
        if(dPlusSource.equals("Ch1") ||
           dPlusSource.equals("Ch2") ||
           dPlusSource.equals("Ch3") ||
           dPlusSource.equals("Ch4"))
        {
            if(measType.equals("RESUME"))
            {
                setupOscilloscope.setupResume(dMinusSource, 
                                              dPlusSource);
            }
            else if (measType.equals("RFR"))
            {
                setupOscilloscope.setupResetFromResume(dMinusSource,
                             dPlusSource);
            }
            else if(measType.equals("RFS"))
            {
                setupOscilloscope.setupResetFromSuspend(dMinusSource,
                             dPlusSource);
            }
            else if(measType.equals("SUSPEND"))
            {
                setupOscilloscope.setupSuspend(dMinusSource,
                                               dPlusSource);
            }
        }
        loadWaveform(dPlusSource,dMinusSource);

    }
    // A separate if after the chain, but a type string can equal only one literal, so at most one
    // branch above or this one loads data.
    if(measType.equals("Packet Parameter"))
    {
	String dPlusSource = LykaApp.getApplication().getPPConfigurationInterface().getDiffSource();

	WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
            getRegistry().
            getWaveformAccessProxy();
        VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.
            getRegistry().getVerticalSystemProxy();
        turnOffAllChanels();
        if(!aVerticalInterface.isWaveformDisplayed(dPlusSource))
        {
                try
                {
                    aWaveformInterface.turnOnSource(dPlusSource);
                }
                catch(SourceInvalidException e)
                {
		    ErrorNotifier.getNotifier()
.reportError(112,dPlusSource);
                    throw new LykaException() ;
                }
            
        }

        // setupPP runs only for live channels. The single-source loader then stores the record as
        // the differential signal.
        if(dPlusSource.equals("Ch1") ||
           dPlusSource.equals("Ch2") ||
           dPlusSource.equals("Ch3") ||
           dPlusSource.equals("Ch4"))
        {
                setupOscilloscope.setupPP(dPlusSource);
        }
        loadWaveform(dPlusSource);

    }
    // Reached only from the SIC, ICC and DROOP "File" branches, which skip all scope steps. For
    // SIC, the file source type decides whether D+, D- and differential, or only the differential,
    // are replaced. ICC and DROOP take the converter's differential output. Read errors report 102
    // and format errors report 103.
    if(true == sourceIsFileType)
    {
        try
        {
            TsvWfmConverter tsvConverter = new TsvWfmConverter();
            tsvConverter.setTSVFilename(filename);
            tsvConverter.doConversion();
            //now set the waveformdata again
            if(measType.equals("SIC"))
            {
                if(LykaApp.getApplication().
                   getSICConfigurationInterface().getFileSourceType().
                   equals("Single Ended"))
                {
                    LykaApp.getApplication().getWaveformDataInterface().
                        setDPlus(tsvConverter.getDPlus());
                    LykaApp.getApplication().getWaveformDataInterface().
                        setDMinus(tsvConverter.getDMinus());
                    LykaApp.getApplication().getWaveformDataInterface().
                        setDifferential(tsvConverter.getDifferential());    
                }
                else if(LykaApp.getApplication().
                        getSICConfigurationInterface().getFileSourceType().
                        equals("Differential"))
                {
                    LykaApp.getApplication().getWaveformDataInterface().
                        setDifferential(tsvConverter.getDifferential());
                }
            }
            else if(measType.equals("ICC"))
            {
                         LykaApp.getApplication().getWaveformDataInterface().
                             setInrush(tsvConverter.getDifferential());
            }
            else if(measType.equals("DROOP"))
            {
                LykaApp.getApplication().getWaveformDataInterface().
                    setDroop(tsvConverter.getDifferential());

            }
            
        }
        catch(IOException e)
        {
	    ErrorNotifier.getNotifier()
.reportError(102);
            throw new LykaException();
        }
        catch(InvalidTSVWaveformFormatException e)
        {
	    ErrorNotifier.getNotifier()
.reportError(103);
            throw new LykaException();
        }
    
    }
    }
    //Runs the PIM where needed, then the selected algorithms.
    public void processItem(Object  anObj) throws LykaException
    {
      
        String measType = LykaApp.getApplication().
            getMeasurementSelectionInterface().
            getMeasurementType();
        String testName = null;

       // testName is the single selected SIC test, or the measurement type when zero or several
       // are selected. For example, SIC with only "Chirp Test" skips the PIM, and SIC with two
       // tests gives testName "SIC" and runs it.
       Vector test =  LykaApp.getApplication().
            getMeasurementSelectionInterface().
            getSelectedSICMeasurements();
        test.trimToSize();
        if(test.size()==1)
            testName = (String) test.elementAt(0);

        else
            testName = measType;

        // The PIM runs for SIC except Chirp Test and Receiver Sensitivity, and always for Packet
        // Parameter.
        if((measType.equals("SIC") && !testName.equals("Chirp Test") && !testName.equals("Receiver Sensitivity")) || measType.equals("Packet Parameter"))
        {
              runPIM();
        }
	
	// Every algorithm is reset before the selected ones execute, so this item starts with no
	// results left from the previous one.
	resetAllAlgos();
      CompositeAlgorithm.getCompositeAlgorithm().executeSelectedAlgorithms();
    }
  /**
   * Calls resetAll on each SIC test in Constants.SIC_TEST_LIST, on the named droop, inrush, eye
   * diagram, suspend/resume/reset and packet parameter algorithms, and on the pulse diagram. The
   * casts require each name to resolve to the class shown.
   */
  private void resetAllAlgos()
  {
      for(int i = 0; i < Constants.SIC_TEST_LIST.length; i++)
      {
          ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName(Constants.SIC_TEST_LIST[i])).
	      resetAll();
      }

      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Droop Test")).
	      resetAll();
      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Inrush Test")).
	      resetAll();

      ((GraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Eye Diagram Test")).
	      resetAll();    
	LykaApp.getApplication().getPulseDiagram().
	      resetAll();

      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Suspend Test")).
   	      resetAll();
      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Reset From High Speed Test")).
	      resetAll();
      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Reset From Suspend Test")).
	      resetAll();
      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Resume Test")).
	      resetAll();
      ((NonGraphicalAlgorithm)LykaApp.getApplication().getAlgorithmForName("Packet Parameter Test")).
	      resetAll();
  }

  /**
   * resetAll is called before any signal is set. D+ and D- are passed only when the speed is not
   * "High Speed"; the differential and the speed string are always passed. Any PIM exception
   * becomes a bare LykaException with no ErrorNotifier report.
   */
  protected void runPIM() throws LykaException
    {
        
        pimInterface = LykaApp.getApplication().
            getPimToSequencerInterface();
        pimInterface.resetAll();
        if(false ==
           LykaApp.getApplication().getMeasurementSelectionInterface().
           getSignalSpeed().equals("High Speed"))
        {
            pimInterface.setDMinusSignal(LykaApp.getApplication().getWaveformDataInterface().getDMinus());
            pimInterface.setDPlusSignal(LykaApp.getApplication().getWaveformDataInterface().getDPlus());
        }
        pimInterface.setDifferentialSignal(LykaApp.getApplication().getWaveformDataInterface().getDifferential());
        pimInterface.
            setSignalType(LykaApp.getApplication().
                          getMeasurementSelectionInterface().
                          getSignalSpeed());
        try
        {
            pimInterface.executePIM();
        }
        catch(Exception e)
        {
            throw new LykaException();
        }
    }
    //Switches on the vertical bar cursors and returns their paired delta.
    private double setCursorsToGetOnePacket(String Ch)
    {
        CursorSystemInterface aCurProxy = ScopeProxyRegistry.getRegistry().
            getCursorSystemProxy(); 
        MeasurementSystemInterface aMeasProxy = ScopeProxyRegistry.getRegistry().
            getMeasurementSystemProxy(); 
        // The cursor function is set to "Vbars" only when cursor selection is on. On the is694C
        // model measurement gating is switched ON; on other models the cursor source is set to Ch.
        // The paired delta is read and returned in either case.
        if(LykaApp.getApplication().getPreferenceModel().isUserPIbyCursors())
        {
            if(LykaApp.getApplication().is694C())
            {
                aMeasProxy.setGatingState("ON");
            }
            if(!LykaApp.getApplication().is694C())
            {
                aCurProxy.setCursorSource(Ch);
            }   
            aCurProxy.setFunction("Vbars");
        }
        return aCurProxy.getPairedVDelta();

        
    }
  /**
   * preProcessItem calls this before the two-source loader in the Chirp, single-ended SIC and
   * suspend/resume/reset branches.
   */
  public void setMathChannelRequired(boolean newMathChannelRequired)
  {
    mathChannelRequired = newMathChannelRequired;
  }

  /**
   * Switches off Ch1–Ch4, Ref1–Ref4 and Math1–Math3 and sets the cursor function OFF; Math4 is
   * switched off only when is694C is false. Each loader and the Receiver Sensitivity and Packet
   * Parameter branches call it first.
   */
  public void turnOffAllChanels()
    {
        WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.
            getRegistry().
            getWaveformAccessProxy();
        CursorSystemInterface aCursorInterface = ScopeProxyRegistry.
            getRegistry().getCursorSystemProxy();
        aWaveformInterface.turnOffSource("Ch1");
        aWaveformInterface.turnOffSource("Ch2");
        aWaveformInterface.turnOffSource("Ch3");
        aWaveformInterface.turnOffSource("Ch4");
        aWaveformInterface.turnOffSource("Ref1");
        aWaveformInterface.turnOffSource("Ref2");
        aWaveformInterface.turnOffSource("Ref3");
        aWaveformInterface.turnOffSource("Ref4");
        aWaveformInterface.turnOffSource("Math1");
        aWaveformInterface.turnOffSource("Math2");
        aWaveformInterface.turnOffSource("Math3");
        aCursorInterface.setFunction("OFF");
        if(!LykaApp.getApplication().is694C())
            aWaveformInterface.turnOffSource("Math4");
    }

    /**
     * Takes an immediate MINMAX measurement on the source, then reads the event error queue until
     * it is empty, keeping only the last code. If that code is one of the six listed, the source's
     * vertical scale is doubled (0.1 becomes 0.2, for example), and after a one-second pause
     * acquisition is set to RUN again. The single-source loader calls it between RUN and STOP.
     */
    public void warningCheck(String source)
    {
	

	MeasurementSystemInterface aMeasProxy = ScopeProxyRegistry.getRegistry().
            getMeasurementSystemProxy(); 
    
    VerticalSystemInterface verticalProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();

    aMeasProxy.setImmediateSource1(source);
    aMeasProxy.setMethod("MINMAX");
	int errorCode = 0;
    double vScale;
    AcquisitionSystemInterface acqProxy;
	// The measurement query and the error reads run while holding the proxy's device monitor, so
	// other code that synchronizes on the same device cannot interleave commands with them. The
	// cast requires the measurement proxy to be a MeasurementSystemProxy.
	synchronized(((MeasurementSystemProxy)aMeasProxy).getDevice())
	{
    		aMeasProxy.getImmediateValue();
		// Loops until no error is flagged; each read overwrites errorCode, so only the last code
		// in the queue is acted on.
		while(ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError())
		{
			errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().readError(); //call readError to read error register

		}
	}
	
	boolean error = false;
	// A code of 0 means nothing was read, so neither the scale nor the acquisition changes.
	if (errorCode != 0)
    {	
		// Only these six codes set error; any other nonzero code leaves the scale alone.
		switch(errorCode)
		{
            		case 547:
               			error = true;
				break;
			case 548:
                		error = true;
				break;
            		case 549:
                		error = true;
				break;
            		case 2227:
               			error = true;
				break;
            		case 2228:
               			error = true;
				break;
            		case 2229:
               			error = true;
				break;
		}
	    	
	    
			// on a warning double the vertical scale and restart the acquisition
			if (true == error)
        		{
           			// The scale is doubled once per call, whatever its current value, so repeated
           			// calls keep doubling it.
           			vScale = verticalProxy.getScaleForChannel(source);
           			verticalProxy.setScaleForChannel(source, (2.0*vScale));
					acqProxy = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
					try
					{
						// An interrupted or failed sleep is printed and ignored; the RUN below is
						// still sent.
						Thread.sleep(1000);
					}	
					catch(Exception e1)
					{
						e1.printStackTrace();
					}

				acqProxy.setAcquisitionState("RUN");
    		    	}
		
    	}
}

}
