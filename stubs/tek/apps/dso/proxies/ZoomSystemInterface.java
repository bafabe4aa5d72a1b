/* Stand-in for the oscilloscope software's proxy API: the zoom system (the program calls none of its members). */
package tek.apps.dso.proxies;

/**
 * Zoom settings of the scope.
 */
public interface ZoomSystemInterface
{
}
