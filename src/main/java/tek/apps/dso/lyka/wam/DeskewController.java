package tek.apps.dso.lyka.wam;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.DeskewConfigInterface;
import tek.apps.dso.lyka.ui.DeskewUI;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.util.SaveRecallObject;

/**
 * Uses deskew mathematics to perfom deskew on the appropriate channels
 */
public class DeskewController extends LykaPropertyChangeSupport 
                              implements DeskewConfigInterface,
                                         SaveRecallObject
{
	
	/**
	 * Default constructor
	 */
	public  DeskewController()
    {
    	super();
        sefaInput = SEFAInput.getSEFAInputs();
	}

	/**
	 * Generic Deskew operation
	 */
    public void doOverallDeskewOperation()
    {
      resetStopFlag();
      run1();
    }
    
	/**
	 * returns the numnber of Edges
	 * @return The edgs to use
	 */
	public int getEdges()
	{
		return edges;
	}
	
	/**
	 * returns the value of the hysteresis for edge X
	 * @return double value of the hysteresis for channel 1
	 */
	public double getHyster1()
	{
		return hyster1;
	}
	
	/**
	 * returns the value of the hysteresis for edge Y
	 * @return double value of the hysteresis for channel 2
	 */
	public double getHyster2()
	{
		return hyster2;
	}
	
	/**
	 * returns the value in which the X mid should be positioned
	 * @return double value of the Ref mid for channel 1
	 */
	public double getRefLevel1()
	{
		return refLevel1;
	}
	
	/**
	 * returns the value in which the Y mid should be positioned
	 * @return double value of the Ref mid for channel 2
	 */
	public double getRefLevel2()
	{
	   return refLevel2;
	}
	
	/**
	 * Returns the slope for the edgeFinding algorithm
	 * @return String name of the current slope setting
	 */
	public String getSlope()
	{
		return slope;
	}
	
	/**
	 * returns the selected java ID of the source for x
	 * 
	 * @return String with the source for channel 1
	 */
	public String getSource1()
	{
		return source1;
	}
	
	/**
	 * Returns java sourceID of source for channel 2
	 * @return String sourceID for channel 2
	 */
	public String getSource2()
	{
		return source2;
	}
	
	
	private void initDeskew()
	{
		WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		String fromSource = getSource1();
		String toSource   = getSource2();
		if ( (false == aWfmProxy.isSourceAcquired(fromSource)) ||
		   	  (false == aWfmProxy.isSourceAcquired(toSource)) )
	    {
	   	  this.isStopped = true;
		   return;
	    }
		    
		//	initialize deskew
		VerticalSystemInterface aVertProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		// Both deskew values are zeroed before acquiring so the measured skew is not offset by an
		// earlier correction.
		aVertProxy.setDeskewForChannel(fromSource, 0.0);
		aVertProxy.setDeskewForChannel(toSource, 0.0);
			   

	}

	   private void loadWaveform(String source1, String source2)
	     throws LykaException
	   {
	      HorizontalSystemInterface  aHorProxy  = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();  
	      AcquisitionSystemInterface acqProxy   = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
	      HorizontalSystemInterface horzProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
		  // Twice the acquisition duration in milliseconds, floored at 15000 ms; a 2 ms
		  // acquisition gives 4, which becomes 15000.
		  int      acqDurationX2  = (int)(2000.0*horzProxy.getAcqDuration());
		  acqDurationX2 = Math.max(acqDurationX2, 15000);
	      ScopeWaveformImporter anImporter = new ScopeWaveformImporter(new ShortWaveform(),source1);
	      
	      WaveformAccessInterface aWaveformInterface = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
	      VerticalSystemInterface aVerticalInterface = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
	      if ( ! aVerticalInterface.isWaveformDisplayed(source1))
	      {
	         try
	         {
	            aWaveformInterface.turnOnSource(source1);
	         }
	         catch(SourceInvalidException e)
	         {
	            DeskewUI.getPanel().promptPanel.dispose();
	            ErrorNotifier.getNotifier().reportError(112, source1);
	            throw new LykaException();
	         }
	      }
	      if ( ! aVerticalInterface.isWaveformDisplayed(source2))
	      {
	         try
	         {
	            aWaveformInterface.turnOnSource(source2);
	         }
	         catch(SourceInvalidException e)
	         {
	            DeskewUI.getPanel().promptPanel.dispose();
	            ErrorNotifier.getNotifier().reportError(112, source2);
	            throw new LykaException();
	         }
	      }
	      
	      acqProxy.setStopCondition("SEQUENCE");
		  try 
		  {
			acqProxy.setAcquisitionState("RUN");
		
			// The wait is split into ten slices of acqDurationX2/10 ms so a stop request is
			// noticed between slices; 15000 ms gives ten waits of 1500 ms.
			for (int i = 0; i < 10; i++) {
			    acqProxy.waitOnBusySignalExceptionAfter(acqDurationX2/10);
			    if (this.isStopped())
			    {
			        throw new LykaException();
			    }
			}
		} catch (Exception e1) 
		{
		   DeskewUI.getPanel().promptPanel.dispose();
		   ErrorNotifier.getNotifier().reportError(101);
		   try
		   {
		      // The thread does not own this object's monitor here, so wait() throws
		      // IllegalMonitorStateException, which is swallowed; the method goes on to throw
		      // LykaException at once.
		      this.wait();
		   }
		   catch(Exception e3) {}
		   throw new LykaException();
		}

	      // Both buffers are sized from the record length read after the acquisition has finished,
	      // so they match the record the importer is about to fill.
	      int currentRecordLength = aHorProxy.getRecordLength();
	      waveform1 = new StaticAllocatedShortWaveform(currentRecordLength);
	      waveform2 = new StaticAllocatedShortWaveform(currentRecordLength);
	      try
	      {
	         // One importer serves both sources; name and target waveform are switched before each
	         // import so source2 never writes into waveform1.
	         anImporter.setSourceName(source1);
	         anImporter.setWaveform(waveform1);
	         anImporter.importWaveform();
	         anImporter.setSourceName(source2);
	         anImporter.setWaveform(waveform2);
	         anImporter.importWaveform();
	      }
	      catch(WaveformImportException e)
	      {
	         DeskewUI.getPanel().promptPanel.dispose();
	         ErrorNotifier.getNotifier().reportError(101);
	         throw new LykaException();
	      }
	   }

	/**
	 * Runs the whole deskew in order: zero both channel deskews, acquire and import, find edges,
	 * compute skew. Any exception, including a stop or a missing source, ends with
	 * AbnormalStopDeskew instead of EndDeskew.
	 */
	public void run1()
	{
		try 
		{
		    // If either source is not acquired, initDeskew only sets the stop flag and returns;
		    // the acquisition loop then sees the flag and aborts.
		    initDeskew();
		    loadWaveform(getSource1(), getSource2());
            runSEFA();
            runDeskew();
            firePropertyChange("EndDeskew",null,null);
		} catch (Exception e) 
		{
			firePropertyChange("AbnormalStopDeskew",null,null);
		}
	}

    private void runDeskew()
         throws DeskewException
    {
       DeskewInterface deskewAlgo = DeskewAlgo.getDeskewAlgo();
       deskewAlgo.setNumEdges(getEdges());
       deskewAlgo.setFromEdgeBuffer(edges1);
       deskewAlgo.setFromEdgeBufferLength(noEdges1);
       deskewAlgo.setFromSource(source1);
       deskewAlgo.setToEdgeBuffer(edges2);
       deskewAlgo.setToEdgeBufferLength(noEdges2);
       deskewAlgo.setToSource(source2);
       // Only waveform1 is given as the reference; the edge buffers from both sources are taken to
       // share its time base.
       deskewAlgo.setWaveformReference(waveform1);
       // A slope string matching neither name leaves the algorithm's slope at whatever it held
       // before.
       if (getSlope().equals("DeskewRisingEdge"))
       {
          deskewAlgo.setSlope(DeskewInterface.RISE_SLOPE);
       }
       if (getSlope().equals("DeskewFallingEdge"))
       {
          deskewAlgo.setSlope(DeskewInterface.FALL_SLOPE);
       }
       deskewAlgo.doDeskew();
       // Acquisition was left in single-sequence mode by loadWaveform; this returns the scope to
       // free-running acquisition. It is skipped when doDeskew throws.
       AcquisitionSystemInterface acqproxy = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
       acqproxy.setStopCondition("RUNSTOP");
       acqproxy.setAcquisitionState("RUN");
    }
    /**
     * This method calculates the edge.
     *
     */
    private void runSEFA()
      throws Exception
    {
       SEFAInterface sefaAlgo = SEFAAlgorithm.getSEFAAlgorithm();
       // The edge finder is a shared instance, so it is reset before each source so settings and
       // results from the first pass do not leak into the second.
       sefaAlgo.resetAll();
       sefaAlgo.setSource(getSource1());
       sefaAlgo.setWaveform(waveform1);
       int length = waveform1.getLength();
       // The result is stored on the shared SEFAInput instance, not on sefaAlgo, and is computed
       // only from the length of waveform1.
       sefaInput.calcPkPkVoltageInDL(length);
       sefaAlgo.isInputsInVolt(false);
       sefaAlgo.setHysteresis(getHyster1());
       sefaAlgo.setMidReflevel(getRefLevel1());
       if (getSlope().equals("DeskewRisingEdge"))
       {
          // 1 and 2 match RISE_SLOPE and FALL_SLOPE in DeskewInterface.
          sefaAlgo.setSlope((byte) 1);
       }
       if (getSlope().equals("DeskewFallingEdge"))
       {
          sefaAlgo.setSlope((byte) 2);
       }
       sefaAlgo.executeEdgeFinding();
       // Count and buffer must be read before the next resetAll, which may clear them.
       noEdges1 = sefaAlgo.getNumberOfEdge();
       edges1   = sefaAlgo.getMidEdegeBuffer();
       sefaAlgo.resetAll();
       sefaAlgo.setSource(getSource2());
       sefaAlgo.setWaveform(waveform2);
       sefaAlgo.isInputsInVolt(false);
       sefaAlgo.setHysteresis(getHyster2());
       sefaAlgo.setMidReflevel(getRefLevel2());
       if (getSlope().equals("DeskewRisingEdge"))
       {
          sefaAlgo.setSlope((byte) 1);
       }
       if (getSlope().equals("DeskewFallingEdge"))
       {
          sefaAlgo.setSlope((byte) 2);
       }
       sefaAlgo.executeEdgeFinding();
       noEdges2 = sefaAlgo.getNumberOfEdge();
       edges2   = sefaAlgo.getMidEdegeBuffer();
    }
    /**
     * Sets the number of edges to use
     * 
     * @param	newEdges int New edges value
     */
    public void setEdges(int newEdges) 
    {
    	// Each setter fires with a null old value, so listeners are notified even when the value
    	// has not changed.
    	edges = newEdges;
        firePropertyChange("MinEdges", null, new Integer(newEdges));
    }
    /**
     * Sets the hysteresis for channel 1
     * 
     * @param	newHyster1 double The new hyster1 value
     */
    public void setHyster1(double newHyster1) 
    {
    	hyster1 = newHyster1;
        firePropertyChange("HysLevel1", null, new Double(newHyster1));
    }

    public void setHyster2(double newHyster2) 
    {
    	hyster2 = newHyster2;
        firePropertyChange("HysLevel2", null, new Double(newHyster2));
    }
    /**
     * Sets the reference level for channel 1
     * 
     * @param	newRefLevel1 double The new refLevel X value
     */
    public void setRefLevel1(double newRefLevel1) 
    {
    	refLevel1 = newRefLevel1;
        firePropertyChange("RefLevel1", null, new Double(newRefLevel1));
    }
    /**
     * Sets the reference level for channel 2
     * 
     * @param	newRefLevel2 double The new refLevel Y value
     */
    public void setRefLevel2(double newRefLevel2) 
    {
    	refLevel2 = newRefLevel2;
        firePropertyChange("RefLevel2", null, new Double(newRefLevel2));
    }
    /**
     * Sets the slope for the edgeFinding algorithm
     * 
     * @param	newSlope String new slope value
     */
    public void setSlope(String newSlope) 
    {
    	slope = newSlope;
        firePropertyChange("Slope", null, newSlope);
    }
    /**
     * Sets the source for channel 1
     * 
     * @param	newSource1 String The new waveform source string
     */
    public void setSource1(String newSource1) 
    {
    	source1 = newSource1;
        firePropertyChange("Source1", null, newSource1);
    }
    /**
     * Sets the source for channel 2
     * 
     * @param	newSource2 String The new waveform source string
     */
    public void setSource2(String newSource2) 
    {
    	source2 = newSource2;
        firePropertyChange("Source2", null, newSource2);
    }
   /**
    * The stop flag is read and written under this object's lock so a stop from another thread is
    * seen by the acquisition loop.
    */
   public synchronized boolean isStopped()
   {
        return (isStopped);
   }
   /**
    * Stops the deskew operation
    *
    */
   public synchronized void stopDeskew()
   {
      this.isStopped = true;
      firePropertyChange("StopDeskew", null, null);
   }
   
   /**
    * The flag is never cleared by run1 itself; doOverallDeskewOperation clears it before each run.
    */
   public synchronized void resetStopFlag()
   {
      this.isStopped = false;
   }
   
   /**
    * The keys and order must stay in step with saveToStream and with the read order in
    * recallFromReader.
    */
   public String defaultSettingString()
   {
       StringBuffer defaultString = new StringBuffer();
       defaultString.append("[DeskewController]").append("\r\n");
       defaultString.append("Source 1=").append("Ch1").append("\r\n");
       defaultString.append("Source 2=").append("Ch2").append("\r\n");
       defaultString.append("Reference Level 1=").append(50.0).append("\r\n");
       defaultString.append("Reference Level 2=").append(50.0).append("\r\n");
       defaultString.append("Hyster 1=").append(5.0).append("\r\n");
       defaultString.append("Hyster 2=").append(5.0).append("\r\n");
       defaultString.append("Slope=").append("DeskewFallingEdge").append("\r\n");
       defaultString.append("Edges=").append(1).append("\r\n").append("\r\n");

       return defaultString.toString();
   }
    
   public void recallFromReader(BufferedReader aReader)
   {
        int index = 0;
        int value = 0;
        // The return value is discarded; the reads below go through
        // LYKASaveRecallDispatcher.getDispatcher() instead.
        LykaApp.getApplication().getSaveRecallDispatcher();
        
        try
        {
            // Support moving back 500 chars
            aReader.mark(500);
        }
        catch (IOException e)
        {
            System.err.println("Failed to mark Reader in recallFromReader::DroopConfigurationData \n");
            return;
        }

        String aLine;
        try
        {
            aLine = aReader.readLine();
        }
        catch (IOException e)
        {
            // A read failure or end of stream is treated like a missing header, so the reader is
            // reset and nothing is changed.
            aLine = "";
        }
        if (aLine == null)
        {
            aLine = "";
        }
        index = aLine.indexOf("[DeskewController]");
        
        if (-1 == index) 
        {
            try
            {
                // Need to reset the reader back before read line is called
                aReader.reset();
            }
            catch (IOException e)
            {
                System.out.println("recallFromReader::ReportGenerator failed to reset Reader \n");
            }
        }
        else 
        {
             //
             //	set the source..  String
             //
             String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
             // throw out old guys
             if (aValue.equals("invalid")) aValue = "Ch1";
             //
             setSource1(aValue);
             //
             //  get source 2
             aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
             // The value "invalid" is replaced by the default for that field; numeric values are
             // applied as returned.
             if (aValue.equals("invalid")) aValue = "Ch2";
             //
             setSource2(aValue);

             //	reference level 1
             double aNewValue = LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
             //
             setRefLevel1(aNewValue);
             
             //	reference level 2
             aNewValue = LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
             //
             setRefLevel2(aNewValue);
             
             //	hysteresis 1
             aNewValue = LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
             //
             setHyster1(aNewValue);
             
             //	hysteresis 2
             aNewValue = LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
             //
             setHyster2(aNewValue);
             
             // slope
             aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
             if (aValue.equals("invalid")) aValue = "DeskewFallingEdge";
             //
             setSlope(aValue);
             
             // Edges are stored as text and read back as a double, then truncated to an int.
             value = (int) LYKASaveRecallDispatcher.getDispatcher().getDoubleFromReader(aReader);
             setEdges(value);

             // This is an extra read to clear the blank line after the last values
             try
             {
                // Consumes the blank line that saveToStream writes after the Edges entry.
                aReader.readLine();
             }
             catch (IOException e)
             {
             }
      }
   }   

    public void saveToStream(DataOutputStream aStream)
    {
        StringBuffer stateInfo      = new StringBuffer();
        
        stateInfo.append("[DeskewController]\r\n");
        stateInfo.append("Source 1=").append(getSource1()).append("\r\n");
        stateInfo.append("Source 2=").append(getSource2()).append("\r\n");
        stateInfo.append("Reference Level 1=").append(getRefLevel1()).append("\r\n");
        stateInfo.append("Reference Level 2=").append(getRefLevel2()).append("\r\n");
        stateInfo.append("Hyster 1=").append(getHyster1()).append("\r\n");
        stateInfo.append("Hyster 2=").append(getHyster2()).append("\r\n");
        stateInfo.append("Slope=").append(getSlope()).append("\r\n");
        stateInfo.append("Edges=").append(getEdges()).append("\r\n").append("\r\n");
        
        // Write the string to the stream.
        try
        {
            // writeBytes keeps only the low byte of each char, so source or slope names outside
            // Latin-1 would be altered.
            aStream.writeBytes(stateInfo.toString());
        }
        catch(IOException e)
        {
            System.err.println("IOException in saveToStream(): Failed to write bytes");
        }
    }

	private int edges      = 1;
	private double hyster1 = 5.0;
	private double hyster2 = 5.0;
	private double refLevel1 = 50.0;
	private double refLevel2 = 50.0;
	private String slope     = "DeskewFallingEdge";
	private String source1   = "Ch1";
	private String source2   = "Ch2";
	
	StaticAllocatedShortWaveform waveform1, waveform2;
    int noEdges1, noEdges2;
    double[] edges1, edges2;
    private SEFAInput sefaInput    = null;
   
	/**
	 * Only read or written inside this class.
	 */
	private String edgeSource      = null;
   private boolean isStopped	  = false;
}
