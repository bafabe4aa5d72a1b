/*
 * Holds one source channel name, "Ch1" after construction, and reports each change to listeners as
 * an "RS Source" property change carrying the old and new names.
 */
package tek.apps.dso.lyka.data;

import tek.apps.dso.lyka.interfaces.ReceiverSensitivityInterface;
import tek.apps.dso.lyka.utils.LykaPropertyChangeSupport;

public class ReceiverSensitivityData
	extends LykaPropertyChangeSupport
	implements ReceiverSensitivityInterface
{
	private String source;
	
	public ReceiverSensitivityData()
	{
		initializeDefaultsValue();
	}
	
	public String getSource()
	{
		return source;
	}
	
	public void initializeDefaultsValue()
	{
		source = "Ch1";
	}
	
	public void setSource(String newSource)
	{
		final String oldSource = this.source;
		this.source = newSource;
		
		firePropertyChange("RS Source", oldSource, this.source);
	}
}
