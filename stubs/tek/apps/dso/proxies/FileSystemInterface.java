/* Stand-in for the oscilloscope software's proxy API: the scope file system. */
package tek.apps.dso.proxies;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Files stored on the scope.
 */
public interface FileSystemInterface
{
	/**
	 * The bytes of the named file.
	 */
	public ByteArrayInputStream read(String fileName) throws IOException;
}
