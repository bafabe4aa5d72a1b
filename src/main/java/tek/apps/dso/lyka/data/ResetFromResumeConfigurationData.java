/*
 * Keeps a signal direction and the D+ and D- source channel names, fires a property change from
 * each setter, and saves them as a "[Reset From High Speed]" section. saveToStream and
 * recallFromReader handle the same three entries in the same order, and recall reads them by
 * position. The defaults "Up Stream", "Ch1" and "Ch2" appear in initializeDefaultValues, in
 * defaultSettingString and in the recall fallbacks, and must match in all three places.
 */
package tek.apps.dso.lyka.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.apps.dso.lyka.LYKASaveRecallDispatcher;
import tek.apps.dso.lyka.LykaApp;
import tek.apps.dso.lyka.interfaces.SuspendResumeResetConfigInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;
import tek.util.SaveRecallObject;

public class ResetFromResumeConfigurationData extends LykaPropertyChangeSupport
	implements SuspendResumeResetConfigInterface, SaveRecallObject
{
	private String dPlusSource;
	private String dMinusSource;
	private String streamType;
	
	public ResetFromResumeConfigurationData()
	{
		initializeDefaultValues();
	}
	
	public String defaultSettingString()
	{
		StringBuffer defaultString = new StringBuffer();
		defaultString.append("[Reset From High Speed]").append("\r\n");
		defaultString.append("Reset From High Speed Signal Direction=").append("Up Stream").append("\r\n");
		defaultString.append("Reset From High Speed DPlus Source=").append("Ch1").append("\r\n");
		defaultString.append("Reset From High Speed DMius Source=").append("Ch2").append("\r\n").append("\r\n");
		return defaultString.toString();
	}
	
	/**
	 * Writes the three values as "Key=value" lines ending in CRLF, followed by a blank line; a
	 * null field would be written as the text "null".
	 */
	public void saveToStream(DataOutputStream aStream)
	{
		final StringBuffer stateInfo = new StringBuffer();
		stateInfo.append("[Reset From High Speed]").append("\r\n");
		stateInfo.append("Reset From High Speed Signal Direction=").append(this.getStreamType()).append("\r\n");
		stateInfo.append("Reset From High Speed DPlus Source=").append(this.getDPlusSource()).append("\r\n");
		stateInfo.append("Reset From High Speed DMius Source=").append(this.getDMinusSource()).append("\r\n").append("\r\n");
		
		try
		{
			aStream.writeBytes(stateInfo.toString());
		}
		catch(IOException e)
		{
			// On a write failure the error is only printed, so the caller cannot tell that the
			// section is missing or partial.
			System.err.println("IOException in saveToStream(): Failed to write bytes");
		}
	}

	public void recallFromReader(BufferedReader aReader)
	{
		int index = 0;
		
		LykaApp.getApplication().getSaveRecallDispatcher();
		
		try
		{
			// The mark lets the header probe be undone; reset works only while no more than 500
			// characters have been read since the mark.
			aReader.mark(500);
		}
		catch(IOException e)
		{
			System.err.println("Failed to mark Reader in recallFromReader::Reset From High Speed \n");
			return;
		}
		
		String aLine;
		
		try
		{
			aLine = aReader.readLine();
		}
		catch(IOException e)
		{
			aLine = "";
		}
		
		// If the line lacks the header, the reader is rewound below and all three values stay as
		// they were.
		index = aLine.indexOf("[Reset From High Speed]");
		
		if ( -1 == index )
		{
			try
			{
				aReader.reset();
			}
			catch(IOException e)
			{
				System.out.println("recallFromReader::Reset From High Speed failed to reset Reader \n");
			}
		}
		else
		{
			String aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// A result of "invalid" from the dispatcher falls back to that entry's default; any
			// other text, even an unknown direction or channel name, is stored without a check.
			if(aValue.equals("invalid"))
			{
				aValue = "Up Stream";
			}
			this.setStreamType(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			
			if(aValue.equals("invalid"))
			{
				aValue = "Ch1";
			}
			
			this.setDPlusSource(aValue);
			
			aValue = LYKASaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			
			if(aValue.equals("invalid"))
			{
				aValue = "Ch2";
			}
			
			this.setDMinusSource(aValue);
			
			try
			{
				// skip over remaining content on this line.
				aReader.readLine();
			}
			catch(IOException e)
			{
				;
			}
		}
	}
	
	public String getDMinusSource()
	{
		return dMinusSource;
	}
	
	public String getStreamType()
	{
		return streamType;
	}
	
	public String getDPlusSource()
	{
		return dPlusSource;
	}

	public void setDMinusSource(String newDMinusSource)
	{
		final String oldSource = dMinusSource;
		dMinusSource = newDMinusSource;
		
		// Both reset configuration classes fire these same property names, so the name alone does
		// not tell a listener which configuration changed.
		firePropertyChange("D- Source is Changed", oldSource, dMinusSource);
	}

	public void setDPlusSource(String newDPlusSource)
	{
		final String oldSource = dPlusSource;
		dPlusSource = newDPlusSource;
		
		firePropertyChange("D+ Source is Changed", oldSource, dPlusSource);
	}

	public void setStreamType(String newStreamType)
	{
		final String oldValue = streamType;
		streamType = newStreamType;
		
		firePropertyChange("Stream type is Changed", oldValue, streamType);
	}
	
	/**
	 * Called from the constructor, so the getters return non-null values until a setter is given
	 * null.
	 */
	private void initializeDefaultValues()
	{
		dPlusSource = "Ch1";
		dMinusSource = "Ch2";
		streamType = "Up Stream";
	}
	
}
