/* Stand-in for the oscilloscope software's scope, display, zoom, mask, hardware accountant, file system and save/recall proxies. */
package tek.tds.proxies;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibErrorException;
import tek.apps.dso.proxies.DisplaySystemInterface;
import tek.apps.dso.proxies.FileSystemInterface;
import tek.apps.dso.proxies.HardwareAccountantSystemInterface;
import tek.apps.dso.proxies.MaskSystemInterface;
import tek.apps.dso.proxies.SaveRecallSystemInterface;
import tek.apps.dso.proxies.ScopeSystemInterface;
import tek.apps.dso.proxies.ZoomSystemInterface;

/**
 * The smaller scope systems. Files stored "on the scope" are files of this machine, named as
 * given. No option is permanently installed, so the licence check through isPermanent never
 * passes.
 */
public class ScopeSystemProxy extends SystemProxy implements ScopeSystemInterface, DisplaySystemInterface,
	ZoomSystemInterface, MaskSystemInterface, HardwareAccountantSystemInterface, FileSystemInterface,
	SaveRecallSystemInterface
{
	public ScopeSystemProxy(GpibDevice aDevice)
	{
		super(aDevice);
	}

	public int getEsr()
	{
		return Integer.parseInt(get("*ESR"));
	}

	public void setMode(String mode)
	{
		set("DISPLAY:INTERPOLAT", mode);
	}

	public void setMaskDisplay(boolean state)
	{
		set("MASK:DISPLAY", state ? "1" : "0");
	}

	public void setMaskStandard(String standard)
	{
		set("MASK:STANDARD", standard);
	}

	public boolean isPermanent(int option)
	{
		return false;
	}

	public ByteArrayInputStream read(String fileName) throws IOException
	{
		return new ByteArrayInputStream(Files.readAllBytes(Paths.get(fileName)));
	}

	/**
	 * Writes the scope's setup (its answer to SET?) to the setup file.
	 */
	public void saveSetup(String fileName)
	{
		try {
			Files.write(Paths.get(fileName), getDevice().getReplyForQuery("SET?").getBytes());
		}
		catch (IOException e) {
			throw new GpibErrorException("cannot save setup " + fileName + ": " + e.getMessage());
		}
	}

	/**
	 * Sends each command of the setup file (commands separated by ';' or line ends).
	 */
	public void recallSetup(String fileName)
	{
		String[] commands;
		try {
			commands = new String(Files.readAllBytes(Paths.get(fileName))).split("[;\r\n]+");
		}
		catch (IOException e) {
			throw new GpibErrorException("cannot recall setup " + fileName + ": " + e.getMessage());
		}
		for (int i = 0; i < commands.length; i++)
			if (commands[i].trim().length() > 0)
				getDevice().send(commands[i]);
	}
}
