/* Stand-in for the oscilloscope software's proxy factory (the program only declares a field of this type). */
package tek.tds.proxies;

/**
 * Makes the proxies of a scope. The program holds a field of this type and calls nothing on it;
 * ScopeProxyRegistry makes the stand-in proxies itself.
 */
public class TDSScopeProxyFactory
{
}
