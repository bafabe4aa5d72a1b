/*
 * Measures the USB high-speed chirp handshake from captured D+ and D- waveforms and grades the
 * results against fixed time and voltage limits. One shared instance, reached through
 * getMeasurement, is driven by execute. initialiaze first loads the sample arrays, scales, offsets
 * and the symbol and region arrays into fields. Then, depending on the configured DUT and host
 * test type, execute runs one of three paths: the device chain, the host response chain, or the
 * SOF search alone. Each step reads fields written by earlier steps (region starts, K indices,
 * chirp response times), so the call order in execute matters. Results become pass/fail Statistics
 * with text remarks appended to chirpResults, and failures report a numbered error through
 * ErrorNotifier and throw LykaException.
 */
package tek.apps.dso.lyka.meas.algo;

import java.util.Vector;

import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.PIMToAlgoInterface;
import tek.apps.dso.lyka.interfaces.WaveformDataInterface;
import tek.apps.dso.lyka.meas.NonGraphicalAlgorithm;
import tek.apps.dso.lyka.utils.ErrorNotifier;
import tek.apps.dso.lyka.utils.LykaException;
import tek.apps.dso.lyka.utils.LykaNumberFormatter;
import tek.apps.dso.lyka.utils.Statistics;

/**
 * A sample's voltage is raw * vertical scale - vertical offset, and its time is index * horizontal
 * scale + horizontal offset. Every threshold test below converts samples to volts this way, except
 * identifyStartOfSOF, which converts its threshold into raw units instead.
 */
public class ChirpMeasurement extends NonGraphicalAlgorithm implements ChirpConstants
{

   /**
    * Lazily created by getMeasurement and then reused for every run, so all result fields persist
    * between runs until resetAll clears them.
    */
   private static ChirpMeasurement  thisMeas = null;
   private WaveformDataInterface    wfm      = null;
   protected PIMToAlgoInterface     pim      = null;
   /**
    * Per-sample line state written by identifyChirpJK or identifyHostChirpJK; only the first
    * chirpJKLength entries are filled.
    */
   private byte                     chirpJK[]                  = null;
   private int                      chirpJKLength              = 0;
   /**
    * Sample index where each run of equal chirpJK symbols begins, filled by findStartIndexes; only
    * the first startIndexLength entries are meaningful.
    */
   private int                      startRegionIndices[]       = null;
   private int                      startIndexLength           = 0;
   /**
    * Time at which chirp K ends, set by calculateChipKDuration and used by calculateChirpResponse
    * as the point from which to look for the D- response.
    */
   private double                   startChirpResponse         = 0;
   /**
    * Time at which D- next crosses 0.6 V after startChirpResponse;
    * calculateChirpKJDurationAfterResponse starts its edge walk here.
    */
   private double                   stopChirpResponse          = 0;
   private double                   chirpResponseTime          = 0;
   private double                   chirpKDurationAfterResponse= 0;
   private double                   chirpJDurationAfterResponse= 0;
   private double                   chirpResetTime             = 0;
   private double                   chirpAmplitude             = 0;
   private double                   chirpKDuration             = 0;
   private double                   chirpJKtoSOFTime           = 0;
   private short                    dPlus[]                    = null;
   private int                      dPlusLength                = 0;
   private short                    dMinus[]                   = null;
   private int                      dMinusLength               = 0;
   private double                   dPVertScale                = 0;
   private double                   dPVertOffset               = 0;
   private double                   dMVertScale                = 0;
   private double                   dMVertOffset               = 0;
   private double                   dPHorzScale                = 0;
   private double                   dPHorzOffset               = 0;
   private double                   dMHorzScale                = 0;
   private double                   dMHorzOffset               = 0;
   /**
    * Inclusive sample range of the region taken as chirp K, chosen in calculateChipKDuration and
    * averaged by calculateAmplitude.
    */
   private int                      startKIndex                = 0;
   private int                      stopKIndex                 = 0;

   
   private ChirpMeasurement()
   {
      // The constructor is private, so getMeasurement is the only way to obtain an instance.
      setName("Chirp Test");
      // Seven Statistics objects are created, all tagged with the same measurement name; six of
      // them are filled by the statistics methods.
      statistics= new Statistics(); 
      statistics.setMeasName(getName());
      chirpResetStat= new Statistics(); 
      chirpResetStat.setMeasName(getName());
      chirpKAmplitudeStat= new Statistics(); 
      chirpKAmplitudeStat.setMeasName(getName());
      chirpResponseStat= new Statistics(); 
      chirpResponseStat.setMeasName(getName());
      chirpKDurationStat= new Statistics(); 
      chirpKDurationStat.setMeasName(getName());
      chirpKJDurationStat= new Statistics(); 
      chirpKJDurationStat.setMeasName(getName());
      chirpSOFStat= new Statistics(); 
      chirpSOFStat.setMeasName(getName());
   }       
   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method calculates Amplitude
    */
/////////////////////////////////////////////////////////////////////////////////       
   public void calculateAmplitude()
   {
       double dmKVolt= 0;
       // The range is inclusive at both ends, so calculateChipKDuration must have set the K
       // indices first.
       for(int i=startKIndex; i<=stopKIndex; i++)
       {
          double dm= dMinus[i] * dMVertScale - dMVertOffset;
          dmKVolt= dmKVolt + dm; 
       }
       // Mean D- voltage over chirp K. For example, indices 100 to 103 give 4 samples, and volts
       // 0.78, 0.80, 0.82, 0.80 average to 0.80 V.
       chirpAmplitude= dmKVolt / (stopKIndex - startKIndex + 1);   
   }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method calculates Response Time
    * @throws LykaException
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void calculateChirpResponse()
              throws LykaException
   {
      // Converts the end-of-K time back to a D- sample index. For example, 2e-3 s with offset 0
      // and scale 1e-8 s gives index 200000.
      int smt= (int)Math.round((startChirpResponse - dMHorzOffset)/dMHorzScale);
      double dm= 0;
      // If D- is already above 0.6 V at the start point, the search begins one sample later.
      if((dMinusLength-1)>smt)
      {
         dm= dMinus[smt] * dMVertScale - dMVertOffset;
         if(dm> 0.6)
         {
            smt++;
         }
      }

      // Scans forward to the first D- sample above 0.6 V, stopping at the last sample so that
      // smt-1 and smt stay inside the array for interpolation.
      while((dMinusLength-1)>smt)
      {
         dm= dMinus[smt] * dMVertScale - dMVertOffset;
         if(dm> 0.6)
         {
            break;
         }
         smt++;
      }
      // Ending on the last sample counts as no response, which raises error 802.
      if(smt==(dMinusLength-1))
      {
         ErrorNotifier.getNotifier().reportError(802);
         throw new LykaException();
      }
      // The crossing lies between smt-1 (at or below 0.6 V) and smt (above it).
      stopChirpResponse= interpolation(smt-1, dMinus, 0.6, false);
      chirpResponseTime= stopChirpResponse - startChirpResponse;
   }
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method calculates Chirp-K/J Duration After Response
    * @throws LykaException
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void calculateChirpKJDurationAfterResponse()
                                  throws LykaException
   {
      // Walks D- forward from the response edge, alternately passing high and low runs and
      // recording each 0.6 V crossing time.
      int skt= (int)Math.round((stopChirpResponse - dMHorzOffset)/dMHorzScale);
      double dm= 0; 
      int maxSeq= 10;
      // At most 10 crossing times are kept; element 0 is the response edge itself.
      double chirpKResponse[]= new double[maxSeq];
      int i= 0, j= 0;
      int length= dMinusLength-1;
      chirpKResponse[i++]= stopChirpResponse;
      while((skt <  length))
      {
         /* Skip samples above 0.6v */
         dm=  dMinus[skt] * dMVertScale - dMVertOffset ;
         // Steps one sample past a low sample so the following loop starts on the run after it.
         if(dm < 0.6)
         {
            skt++;
         }
         // Passes the current high run; the next recorded time is the falling crossing at its end.
         while((length>skt) && (dMinus[skt] * dMVertScale - dMVertOffset> 0.6))
         {
            skt++;
         }
         // The loop stops when 10 times are stored or the data runs out before the next crossing.
         if((i>=maxSeq) || (skt== length))
         {
            break;
         }
         // The crossing lies between skt-1 and skt, where skt is the first sample out of the run
         // just passed.
         chirpKResponse[i++]= interpolation(skt-1, dMinus, 0.6, false);
         dm=  dMinus[skt] * dMVertScale - dMVertOffset ;
         if(dm > 0.6)
         {
            skt++;
         }
         /* Skip samples below 0.6v */
         while((length>skt) && (dMinus[skt]*dMVertScale-dMVertOffset<0.6))
         {
            skt++;
         }
         if((i>=maxSeq) || (skt==length))
         {
            break;
         }
         chirpKResponse[i++]= interpolation(skt-1, dMinus, 0.6, false);
      }
      // With fewer than two times, no duration can be formed, so error 802 is raised and the
      // measurement stops.
      if(i<2)
      {
         ErrorNotifier.getNotifier().reportError(802);
         throw new LykaException();
      }
      // Fewer than six times still yields averages but raises warning 803.
      if(i<6)
      {
         ErrorNotifier.getNotifier().reportWarning(803);
      }
      int cnt=0;
      if(i>=2)
      {
         // Odd-numbered gaps are averaged as K and even-numbered gaps as J. For example, times
         // t0..t5 give K = ((t1-t0)+(t3-t2)+(t5-t4))/3 and J = ((t2-t1)+(t4-t3))/2. Both sums add
         // onto the current field values, which resetAll sets to zero.
         for(j= 1; j<i; j= j + 2)
         {
            chirpKDurationAfterResponse+= (chirpKResponse[j] - chirpKResponse[j-1]);
            cnt++;
         }
         chirpKDurationAfterResponse= chirpKDurationAfterResponse / (double)cnt;
      } else
      {
         ErrorNotifier.getNotifier().reportWarning(805);
      }
      cnt=0;
      if(i>=3)
      {
         // J needs at least three times, because its first gap is t2-t1; otherwise warning 804 is
         // raised and the J value is left as it was.
         for(j= 2; j<i; j= j + 2)
         {
            chirpJDurationAfterResponse+= (chirpKResponse[j] - chirpKResponse[j-1]);
            cnt++;
         }
         chirpJDurationAfterResponse= chirpJDurationAfterResponse / (double) cnt;
      } else
      {
         ErrorNotifier.getNotifier().reportWarning(804);
      }
   }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    *  This method calculates ChipK Duration
    *
    */
/////////////////////////////////////////////////////////////////////////////////      
   public void calculateChipKDuration()
   {
      double start     = 0,stop= 0;
      int    startIndex= 0, stopIndex= 0;
      double dm        = 0;
      
      // If region 1 is the reset state (5), K is region 2; if region 0 is reset instead, K is
      // region 1. The stop index is one before the next region's start.
      if(chirpJK[startRegionIndices[1]]== 5)
      {
         startKIndex= startRegionIndices[2];
         stopKIndex= startRegionIndices[3]-1;
      } else
      {
         if(chirpJK[startRegionIndices[0]]==5)
         {
            startKIndex= startRegionIndices[1];
            stopKIndex= startRegionIndices[2]-1;
         }
      }
      startIndex= startKIndex;
      stopIndex= stopKIndex;
      dm= dMinus[startIndex] * dMVertScale - dMVertOffset;
      // If D- is still low at the region start, the code scans forward to the first sample above
      // 0.6 V and interpolates the rising edge between that sample and the one before it.
      if(dm<0.6)
      {
         while(startIndex < stopIndex)
         {
            dm= dMinus[startIndex] * dMVertScale - dMVertOffset;
            if(dm> 0.6)
            {
               break;
            }
            startIndex++;
         }
         start= interpolation(startIndex-1, dMinus, 0.6, false);
      } else
      {
         // If D- is already high at the region start, the code scans backward to the last sample
         // below 0.6 V and interpolates between it and the next sample.
         while(startIndex >0)
         {
            dm= dMinus[startIndex] * dMVertScale - dMVertOffset;
            if(dm< 0.6)
            {
               break;
            }
            startIndex--;
         }
         start= interpolation(startIndex, dMinus, 0.6, false);
      }
      // The region end is refined the same way: scanning back when D- is low there, or forward
      // while it stays high.
      dm= dMinus[stopIndex] * dMVertScale - dMVertOffset;
      if(dm<0.6)
      {
         while(stopIndex>startIndex)
         {
            dm= dMinus[stopIndex] * dMVertScale - dMVertOffset;
            if(dm> 0.6)
            {
               break;
            }
            stopIndex--;
         }
         stop= interpolation(stopIndex, dMinus, 0.6, false);
      } else
      {
         // This forward scan is bounded by chirpJKLength, so the falling edge can lie beyond the
         // region boundary.
         while(stopIndex<chirpJKLength)
         {
            dm= dMinus[stopIndex] * dMVertScale - dMVertOffset;
            if(dm< 0.6)
            {
               break;
            }
            stopIndex++;
         }
         stop= interpolation(stopIndex-1, dMinus, 0.6, false);
      }
      // The end of chirp K is the starting point for the host response measurement.
      startChirpResponse= stop;
      // Uses the absolute value so the duration is positive regardless of which refined edge comes
      // first.
      chirpKDuration= Math.abs(stop - start);
   }

//////////////////////////////////////////////////////////////////////////////////////////////
/** 
  * This method calculates the time spent in the reset state. It starts where D+ was last
  * above 0.6 V and ends when D- rises above 0.6 V.
  *
  * 
 */
//////////////////////////////////////////////////////////////////////////////////////////////
   public void calculateResetTime()
   {
     double start= 0, stop= 0;
     double dp= 0;
     double dm= 0;
     
     // When region 1 is reset, it is measured only if the capture starts in J; otherwise the
     // method returns and chirpResetTime keeps its previous value.
     if(chirpJK[startRegionIndices[1]]== 5)
     {
         if(chirpJK[0]!=1)
         {
            return ;
         }
         int j;
         // Scans D+ backward from the reset start to the last sample above 0.6 V, marking the end
         // of J.
         for(j= startRegionIndices[1]; j>0; j--)
         {
           dp= dPlus[j] * dPVertScale - dPVertOffset;
           if(dp > 0.6)
           {
              break;
           }
         }  
         // Interpolates the D+ falling crossing between j and j+1.
         start= interpolation(j, dPlus, 0.6, true);
         // Starts one sample before the K region and scans forward until D- exceeds 0.6 V, bounded
         // by the start of region 3 and by the D+ length.
         int k= startRegionIndices[2]-1;
         while(k<startRegionIndices[3] && k<dPlusLength)
         {
            dm= dMinus[k] * dMVertScale - dMVertOffset;
	        if(dm > 0.6)
	        {
	           break;
            }
            k++;
        }
        // The D- rising crossing lies between k-1 and k; reset time runs from the D+ fall to this
        // D- rise.
        stop= interpolation(k-1, dMinus, 0.6, false);
        chirpResetTime= stop - start;
     } else
     {
         // Handles captures that begin in the reset state.
         if(chirpJK[startRegionIndices[0]]==5)
         {
           start= dMVertOffset;
           int k= startRegionIndices[1]-1;
           while(k<startRegionIndices[3])
           {
             dm= dMinus[k] * dMVertScale - dMVertOffset;
	         if(dm> 0.6)
	            break;
	         k++;
            }
            stop= interpolation(k-1, dMinus, 0.6, false);
            chirpResetTime= stop - start;
         }
     }
  }
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method will update the statistics for Chirp Amplitude, Chirp Reset and Chirp-K Duration
    * after comparing with device specs of USB 
    */
/////////////////////////////////////////////////////////////////////////////////      
   public void calculateDeviceStatistics()
   {
      String statementReset= "";
      String statementAplitude= "";
      String statementChirpK= "";
      // Reset passes from 2.5 µs to 6 ms inclusive. For example, 3 ms passes and 2 µs fails.
      if(chirpResetTime >= 2.5 * (1e-6) && chirpResetTime <= 6 * (1e-3)) 
      {
         chirpResetStat.setPassFailStatistics("Pass");
         statementReset= "Chirp Reset Test    : Pass";
      }
      else 
      {
         chirpResetStat.setPassFailStatistics("Fail");
         statementReset= "Chirp Reset Test    : Fail";
      }
      // Chirp-K duration passes from 1 ms to 7 ms inclusive.
      if(chirpKDuration >= 1 * (1e-3) && chirpKDuration <= 7 * (1e-3)) 
      {
         chirpKDurationStat.setPassFailStatistics("Pass");
         statementChirpK= "Chirp-K Duration Test: Pass";
      } 
      else
      {
         chirpKDurationStat.setPassFailStatistics("Fail");
         statementChirpK= "Chirp-K Duration Test : Fail";
      }
      // One formatter set to 8 is reused: each setValueToConvert is read back right away into its
      // own string.
      LykaNumberFormatter formatter= new LykaNumberFormatter(8);
      formatter.setValueToConvert(chirpResetTime);
      String resetTime= formatter.stringForValue();
      formatter.setValueToConvert(2.5 * (1e-6));
      String minRest= formatter.stringForValue();
      formatter.setValueToConvert(6 * (1e-3));
      String maxRest= formatter.stringForValue();
      formatter.setValueToConvert(chirpAmplitude);
      String amplitude= formatter.stringForValue();
      formatter.setValueToConvert(0.800);
      String maxAmplitude= formatter.stringForValue();
      formatter.setValueToConvert(chirpKDuration);
      String chirpK= formatter.stringForValue();
      formatter.setValueToConvert(1 * (1e-3));
      String minChirpK= formatter.stringForValue();
      formatter.setValueToConvert(7 * (1e-3));
      String maxChirpK= formatter.stringForValue();  
      chirpResetStat.setRemarks( statementReset + 
                                   "\n Chirp Reset Time: " + resetTime + "S" +
                                   "\n USB Spec : " + minRest + "S to  " + maxRest + "S\n");
      // Amplitude gets no pass/fail verdict; its remark only shows the measured value next to the
      // nominal 0.8 V, and statementAplitude stays empty.
      chirpKAmplitudeStat.setRemarks ( statementAplitude + 
                                       " Chirp-K Amplitude   :  "   + amplitude      + "V" +
                                       "\n USB Spec : Amplitude ~ "  + maxAmplitude   + "V\n" );
      chirpKDurationStat.setRemarks(statementChirpK + "\n Chirp-K Duration    :" +  "  "  + chirpK  + "S" +
                                    "\n USB Spec : " + minChirpK +  "S to " + maxChirpK + "S\n");
   
      // Adds three entries in this order, which matches the capacity of 3 that initialiaze gives
      // device runs.
      chirpResults.add(chirpResetStat);
      chirpResults.add(chirpKDurationStat);
      chirpResults.add(chirpKAmplitudeStat);
   } 

////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method will update the statistics for Chirp Response Time and Chirp JK Duration after 
    * comparing with device response of USB 
    */
/////////////////////////////////////////////////////////////////////////////////      
   public void calculateHost1Statistics()
   {
      String statementResponse= "";
      String statementChirpKJDuration= "";
      // Response passes at 100 µs or less.
      if(chirpResponseTime <= 0.1 * (1e-3)) 
      {
         chirpResponseStat.setPassFailStatistics("Pass");
         statementResponse= "Chirp Response Time Test : Pass";
      } 
      else
      {
         chirpResponseStat.setPassFailStatistics("Fail");
         statementResponse= "Chirp Response Time Test : Fail";
      }
      // Passes only when both K and J averages lie between 40 µs and 60 µs inclusive. For example,
      // K = 50 µs and J = 62 µs fail.
      if((chirpKDurationAfterResponse >= 40 * (1e-6) && chirpKDurationAfterResponse <=  60 * (1e-6))
        &&(chirpJDurationAfterResponse >= 40 * (1e-6) && chirpJDurationAfterResponse <=  60 * (1e-6)))   
      {
         chirpKJDurationStat.setPassFailStatistics("Pass");
         statementChirpKJDuration= "Chirp-K&J Duration Test : Pass";
      } else
      {
         chirpKJDurationStat.setPassFailStatistics("Fail");
         statementChirpKJDuration= "Chirp-K&J Duration Test : Fail";
      }
      LykaNumberFormatter formatter= new LykaNumberFormatter(8);
      formatter.setValueToConvert(chirpResponseTime);
      String responseTime= formatter.stringForValue();
      formatter.setValueToConvert(0.1 * (1e-3));
      String responseTimeLimit= formatter.stringForValue();
      formatter.setValueToConvert(chirpJDurationAfterResponse);
      String jDurationAfterResponse= formatter.stringForValue();
      formatter.setValueToConvert(chirpKDurationAfterResponse);
      String kDurationAfterResponse= formatter.stringForValue();
      formatter.setValueToConvert(40 * (1e-6));
      String minJKDuration= formatter.stringForValue();
      formatter.setValueToConvert(60 * (1e-6));
      String maxJKDuration= formatter.stringForValue();  
      chirpResponseStat.setRemarks( statementResponse             + 
                                    "\n Chirp Response Time : "   + responseTime   + "S" +
                                    "\n USB Spec : "              + "Time <="      + responseTimeLimit + "S\n");
      chirpKJDurationStat.setRemarks( statementChirpKJDuration + 
                                      "\n Chirp-K Duration : "   + kDurationAfterResponse + "S" +
                                      "\n Chirp-J Duration : " + jDurationAfterResponse + "S" +
                                      "\n USB Spec : "         + minJKDuration   +  "S to  " + maxJKDuration + "S\n");
      // Adds two entries, matching the capacity of 2 that initialiaze gives host tests other than
      // EL_35.
      chirpResults.add(chirpResponseStat);
      chirpResults.add(chirpKJDurationStat);
   }  
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method will update the statistics for Chirp-K/J to SOF after 
    * comparing with device response of USB 
    */
/////////////////////////////////////////////////////////////////////////////////      
   public void calculateHost2Statistics()
   {
      String statementSOF= "            ";
      // SOF delay passes from 100 µs to 500 µs inclusive; the initial blank text is always
      // replaced.
      if(chirpJKtoSOFTime >= 0.1 * (1e-3) && chirpJKtoSOFTime <=  0.500 * (1e-3))   
      {
         chirpSOFStat.setPassFailStatistics("Pass");
         statementSOF= "Chirp-K/J to SOF Test : Pass";
      } else
      {
         chirpSOFStat.setPassFailStatistics("Fail");
         statementSOF= "Chirp-K/J to SOF Test : Fail";
      }
      LykaNumberFormatter formatter= new LykaNumberFormatter(8);
      formatter.setValueToConvert(chirpJKtoSOFTime);
      String sofTime= formatter.stringForValue();
      formatter.setValueToConvert(0.1 * (1e-3));
      String minSOF= formatter.stringForValue();
      formatter.setValueToConvert(0.500 * (1e-3));
      String maxSOF= formatter.stringForValue();  
      chirpSOFStat.setRemarks( statementSOF            + 
                               "\n Chirp-K/J to SOF Time : "   + sofTime   + "S" +
                               "\n USB Spec : "      + minSOF   +  "S to  " + maxSOF + "S\n");
      // Adds a single entry, matching the capacity of 1 that initialiaze gives EL_35.
      chirpResults.add(chirpSOFStat);
   }  
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This is the main execute that compute the various attributes specific to a measurement.
    * It will perform the following operations in the listed order
    * 1. Intialialization
    * 2. Identification of Chirp J and K 
    * 3. Find start of all Regions (Chirp J, K, SE0, IDLE, J)
    * 4. Packet Validation
    * 5. Calculate Reset Time
    * 6. Calculate Chirp-K Duration 
    * 7. Calculate Response Time
    * 8. Calculate Chirp-K/J Duration after Response
    * 9. Calculate Chirp-K/J to SOF Time.
    * Note : The operations specific to particular type of DUT and Test have been acoomodated
    *        Ex: No need to execute response test for device testing
    * 
    * @throws LykaException
    */
/////////////////////////////////////////////////////////////////////////////////      
   public void execute()
               throws LykaException
   {
      // The configuration is read here and again in initialiaze; both reads choose the path and
      // the size of the result vector.
      String dutType= LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
      String testType= LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
      
      initialiaze();
      // Device runs measure reset, K duration and amplitude. The chirpJK-based steps must follow
      // identifyChirpJK and findStartIndexes, because they index startRegionIndices[0..3].
      if(dutType.equals("Device"))
      {
      
         identifyChirpJK();
         findStartIndexes();
         packetValidationCheck(); 
         calculateResetTime();
         calculateChipKDuration();  
         calculateAmplitude();
         calculateDeviceStatistics();
      } else if(testType.equals("EL_33,EL_34"))
            {
               // Host EL_33/EL_34 runs reuse the device steps up to K duration, then measure the
               // host response after the end of K.
               identifyChirpJK();
               findStartIndexes();
               packetValidationCheck();
               calculateResetTime();
               calculateChipKDuration();
               calculateChirpResponse();
               calculateChirpKJDurationAfterResponse();
               calculateHost1Statistics();
            } else
              {
                 // Any other host test measures only the chirp-to-SOF delay and does not use
                 // chirpJK or region starts.
                 identifyStartOfSOF();
                 calculateHost2Statistics();
              }
   }

   /**
    * Result holders created in the constructor; each statistics method refills its own ones and
    * appends them to chirpResults.
    */
   private Statistics chirpKAmplitudeStat = null;
   private Statistics chirpKDurationStat  = null;
   private Statistics chirpKJDurationStat = null;
   private Statistics chirpSOFStat        = null;
   private Statistics chirpResetStat      = null;
   private Statistics chirpResponseStat   = null;
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method finds the start of all regions in the chirpJK array and stores them
    * in startRegionIndices. A region starts wherever the state symbol changes.
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void findStartIndexes()
   {
      int startIndex= 0;
      int dataIndex= 0;
      // Region 0 always starts at sample 0.
      startRegionIndices[startIndex++]= 0;
      // Compares neighbours up to index chirpJKLength-3 against chirpJKLength-2, so a change at
      // the very last sample is not recorded.
      while(dataIndex < (chirpJKLength-2))
      {
         if(chirpJK[dataIndex] != chirpJK[dataIndex +1])
         {
            // Records the first sample of the new run. For example, symbols 1,1,5,5,5,3 give
            // starts 0, 2, 5.
            startRegionIndices[startIndex++]= dataIndex + 1;
         }
         dataIndex++;
      }
      // Later steps and packetValidationCheck read this count.
      startIndexLength= startIndex;
   }   
   
   public static ChirpMeasurement getMeasurement()
   {
      // Creates the instance on first use; later calls return the same object with whatever state
      // it holds.
      if(thisMeas == null)
      {
         thisMeas= new ChirpMeasurement();   
      }
      return(thisMeas);
   }     
   
   public Statistics getStatistics()
   {
   	return statistics;
   }   
   
   private void identifyStartOfSOF()
                throws LykaException
   {
      // The 0.15 V level is converted to raw sample units so samples can be compared directly. For
      // example, scale 0.01 and offset 0.5 give (0.15+0.5)/0.01 = 65, and 65*0.01-0.5 = 0.15 V.
      double threshold= (0.15     + dPVertOffset) / dPVertScale;
      double dmThreshold= (0.15   + dMVertOffset) / dMVertScale;
      double startTime= 0, stopTime= 0;
      int spt= 0, smt= 0, spp= 0, smp= 0;
      // The search works backward from the end of the D+ record.
      int i= dPlusLength-1;
      while(true)
      {
         // Finds the last D+ sample at or above the threshold. Reaching index 0 means no activity,
         // which raises error 801.
         while(i > 0 && dPlus[i] < threshold)
         {
            i--;
         }
         if(i == 0)
         {
            ErrorNotifier.getNotifier().reportError(801);
            throw new LykaException();
         }
         // Number of samples in 10 µs. For example, a 1e-8 s sample interval gives 1000.
         int skip= (int)Math.round(10 * 1e-6/dPHorzScale);
         // If fewer than 10 µs remain before that sample, the loop exits and error 801 is raised
         // after it.
         if(i <= skip)
         {
            break;
         }
         int start= i - skip;
         i= start;
         // The point 10 µs earlier must have both lines below 0.15 V; otherwise the capture is
         // rejected.
         if(start>0 && (!(dPlus[start]<threshold) || !(dMinus[start]<dmThreshold)))
         {
            ErrorNotifier.getNotifier().reportError(801);
            throw new LykaException();
         }
         // Walks back from that quiet point to where D+ and D- were last above 0.15 V.
         spt= start;
         while(spt > 0 && dPlus[spt]<threshold)
         {
            spt--;
         }
         smt= start;
         while(smt > 0 && dMinus[smt] <dmThreshold)
         {
            smt--;
         }
         // Running back to sample 0 on either line means no preceding activity was found.
         if(smt==0 || spt==0)
         {
            ErrorNotifier.getNotifier().reportError(801);
            throw new LykaException();
         }
         // If the two lines went quiet less than 10 µs apart, this is not the gap sought. The
         // search repeats from start, looking further back for the next active D+ sample.
         if( (Math.abs(spt - smt) * dPHorzScale) < 10 * 1e-6)
         {
            continue;
         }
         startTime= 0;
         // The gap starts at the later of the two edges, interpolated on the line that fell last.
         if(smt > spt)
         {
            startTime= interpolation(smt, dMinus, 0.15, false);
         } else
         {
            startTime= interpolation(spt, dPlus, 0.15, true);
         }
         spp= start;
         // Walks forward from the quiet point to the first sample where each line rises above 0.15
         // V; both scans are bounded by the D+ length.
         while(spp<dPlusLength && dPlus[spp]<threshold)
         {
            spp++;
         }
         smp= start;
         while(smp<dPlusLength && dMinus[smp]<dmThreshold)
         {
            smp++;
         }
         // If neither line rises again, there is no SOF, which raises error 801.
         if(smp==dPlusLength && spp==dPlusLength)
         {
            ErrorNotifier.getNotifier().reportError(801);
            throw new LykaException();
         }
         stopTime= 0;
         // The gap ends at the earlier rising edge, interpolated between that sample and the one
         // before it.
         if(smp < spp)
         {
            stopTime= interpolation(smp-1, dMinus, 0.15, false);
         } else
         {
            stopTime= interpolation(spp-1, dPlus, 0.15, true);
         }
         chirpJKtoSOFTime= stopTime - startTime;
         return;
      }
      // Reached only when the break above fires.
      ErrorNotifier.getNotifier().reportError(801);
      throw new LykaException();
   }    

////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method identifies Chirp J and K for host testing. 
    * The array chirpJK stores the state of the differential for each sample.
    * chirpJK[i] = 1, if diff > 0.15V
    * chirpJK[i] = 3, if diff < -0.15V
    * else          = 5.
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void identifyHostChirpJK()
   {
      // Uses the shorter of the two records so that both arrays are indexed in range.
      int length= 0;
      if(dPlusLength> dMinusLength)
      {
         length= dMinusLength;
      }
      else
      {
         length= dPlusLength;
      }
      double upperThreshold= 0.15;
      double lowerThreshold= -0.15;
      double diff= 0;
      double dp= 0, dm= 0;
      // Uses ±0.15 V thresholds and only the symbols 1, 3 and 5. Any differential within ±0.15 V
      // is 5, whatever the line levels.
      for(int i=0; i< length; i++)
      {
        dp= dPlus[i] * dPVertScale - dPVertOffset;
        dm= dMinus[i] * dMVertScale - dMVertOffset;
        diff= dp  - dm;
        if(diff> upperThreshold)
        {
           chirpJK[i]= 1;
        } else if(diff < lowerThreshold)
               {
                  chirpJK[i]= 3;
               } else
                 {
                    chirpJK[i]= 5;
                 } 
      }
      
      chirpJKLength= length;
   }  
   

////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method identifies Chirp J and K. 
    * chirpJK[i] = 1, if diff > 0.3V
    * chirpJK[i] = 3, if diff < -0.3V
    * chirpJK[i] = 5, if -0.3V <= diff <= 0.3V and both D+ and D- are below 0.6V
    * else          = 7.
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void identifyChirpJK()
   {   
      // Uses the shorter of the two records so that both arrays are indexed in range.
      int length= 0;
      if(dPlusLength> dMinusLength)
      {
         length= dMinusLength;
      }
      else
      {
         length= dPlusLength;
      }
      
      for(int i=0; i< length; i++)
      {
        double dp= dPlus[i] * dPVertScale - dPVertOffset;
        double dm= dMinus[i] * dMVertScale - dMVertOffset;
        double diff= dp  - dm;
        // For example, D+ 0.8 V and D- 0.1 V give a differential of 0.7, which is 1 (J); D+ 0.1 V
        // and D- 0.8 V give 3 (K).
        if(diff> 0.3)
        {
           chirpJK[i]= 1;
        } 
        else 
        if(diff < -0.3)
        {
           chirpJK[i]= 3;
        } 
        else
        if((diff>=-0.3) && (diff<=0.3) && (dp < 0.6) && (dm<0.6))
        {
           // Both lines below 0.6 V with a small differential is the reset state that the later
           // steps look for. A small differential with a line at or above 0.6 V becomes 7.
           chirpJK[i]= (byte)0x5;
        } 
        else
        {
           chirpJK[i]= (byte)0x7;
        }
      }
      chirpJKLength= length;
   }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method do intilization for Intializes the param which are going to be used later on.
    * It does following: 
    * 1. get a handle to WaveformDataInterface
    * 2. get a handle to PIMToAlgoInterface
    * 3. gets Data state synbol CJK array
    * 4. get start region indices array
    * 5. get D + & D - data array
    * 6. get length of D+, D- arrays
    * 7. Get vertical ffset and scales for both D + & D- arrays.
    * 8. get horizontal offset and scakles for both D + & D- arrays. 
    */
/////////////////////////////////////////////////////////////////////////////////   
   public void initialiaze()
   {
      wfm= LykaApp.getApplication().getWaveformDataInterface();
      pim= LykaApp.getApplication().getPIMToAlgoInterface();
      // The symbol and region arrays come from the interface and are written in place by
      // identifyChirpJK and findStartIndexes.
      chirpJK= pim.getDataStateSymbolArray();
      startRegionIndices= pim.getStartRegionIndices();
      dPlus= wfm.getDPlus().getData();
      dMinus= wfm.getDMinus().getData();
      dPlusLength= wfm.getDPlus().getLength();
      dMinusLength= wfm.getDMinus().getLength();
      dPVertOffset= wfm.getDPlus().getVerticalOffset();
      dPVertScale= wfm.getDPlus().getVerticalScale();
      dPHorzOffset= wfm.getDPlus().getHorizontalOffset();
      dPHorzScale= wfm.getDPlus().getHorizontalScale();
      dMVertOffset= wfm.getDMinus().getVerticalOffset();
      dMVertScale= wfm.getDMinus().getVerticalScale();
      dMHorzOffset= wfm.getDMinus().getHorizontalOffset();
      dMHorzScale= wfm.getDMinus().getHorizontalScale();
      String dutType= LykaApp.getApplication().getChirpConfigurationInterface().getDUTType();
      String testType= LykaApp.getApplication().getChirpConfigurationInterface().getHostTestType();
      // Vector capacity equals the number of Statistics the chosen path appends: 1 for EL_35, 2
      // for other host tests, and 3 for devices.
      if(dutType.equals("Host"))
         if(testType.equals("EL_35"))
            chirpResults= new Vector(1);
         else
            chirpResults= new Vector(2);
      else
         chirpResults= new Vector(3);
           
   }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method linearly interpolates the time at which the waveform crosses the given
    * level between samples index and index + 1. The D+ scales are used when dp is true,
    * the D- scales otherwise.
    */
/////////////////////////////////////////////////////////////////////////////////    
   public double interpolation(int index, short dataArray[], double level, boolean dp)
   {
      double currentTime   = 0;
      int curIndex         = index;
      int nextIndex        = index + 1;

      double x1, y1, x2, y2;
		
      // Selects which channel's scales convert the two samples to time and volts; the array passed
      // in must belong to the same channel.
      if(dp == true)
      {
         x1= (curIndex)*dPHorzScale + dPHorzOffset;
         y1= dataArray[curIndex]*dPVertScale - dPVertOffset;
         x2= (nextIndex)*dPHorzScale + dPHorzOffset;
         y2= dataArray[nextIndex]*dPVertScale - dPVertOffset;
      } else
        {
           x1= (curIndex)*dMHorzScale + dMHorzOffset;
           y1= dataArray[curIndex]*dMVertScale - dMVertOffset;
           x2= (nextIndex)*dMHorzScale + dMHorzOffset;
           y2= dataArray[nextIndex]*dMVertScale - dMVertOffset;
        }
        double y= level;
           // An exact hit on either sample returns that sample's time without dividing.
           if(y1==y)
           {
              currentTime= x1;
           } else if(y2==y)
                  {
                     currentTime= x2;
                  } else if(y1!=y2)
                        {
                           // Linear interpolation. For example, x1=0, y1=0.5 V, x2=1e-9 s, y2=0.7
                           // V and level 0.6 give 0.5e-9 s.
                           currentTime= x1 + ((y - y1) * (x2 - x1))/(y2-y1);
                        } else
                          {
                             // Equal sample values would make the slope divide by zero, so the
                             // midpoint time is used.
                             currentTime= ((x1 + x2)/2);
                          }
        return(currentTime); 
   }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method checks that the captured sequence starts with Chirp J,
    * followed by the reset state and then Chirp K.
    */
///////////////////////////////////////////////////////////////////////////////////////////   
   public void packetValidationCheck()
               throws LykaException
   {
      boolean startWithChirpJ= true;
      boolean resetPresent= true;
      boolean chirpKPresent= true;
      
      // More than three region starts are needed, because the later steps read startRegionIndices
      // up to index 3.
      if(startIndexLength> 3)
      {
         if(chirpJK[startRegionIndices[0]] != 1)
         {
            startWithChirpJ= false;
         }
         if(chirpJK[startRegionIndices[1]] != 5)
         {
            resetPresent= false;
         }
         if(chirpJK[startRegionIndices[2]] != 3)
         {
            chirpKPresent= false; 
         }
         if(startWithChirpJ && resetPresent && chirpKPresent)
         {
            return;
       }
      }
      // A sequence not in J, reset, K order, or too short, raises error 801.
      ErrorNotifier.getNotifier().reportError(801);
      throw new LykaException();
    }   
   
////////////////////////////////////////////////////////////////////////////////   
   /**
    * This method reset all the properties for the measurement
    */
/////////////////////////////////////////////////////////////////////////////////    
   public void resetAll()
   {
      // Clears the scalar results, the lengths and the scales. The array references are left in
      // place until initialiaze replaces them.
      chirpJKLength              = 0;
      chirpResetTime             = 0;
      chirpAmplitude             = 0;
      chirpKDuration             = 0;
      startIndexLength           = 0;
      chirpResponseTime          = 0; 
      chirpJDurationAfterResponse= 0;
      chirpKDurationAfterResponse= 0;
      chirpJKtoSOFTime           = 0;
      dPlusLength                = 0;
      dMinusLength               = 0;
      dPVertScale                = 0;
      dPVertOffset               = 0;
      dMVertScale                = 0;
      dMVertOffset               = 0;
      dPHorzScale                = 0;
      dPHorzOffset               = 0;
      dMHorzScale                = 0;
      dMHorzOffset               = 0;
      startKIndex                = 0;
      stopKIndex                 = 0;
      // initialiaze must run before any statistics method appends to chirpResults again.
      chirpResults=null;
   }

}
