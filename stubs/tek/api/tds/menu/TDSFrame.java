/* Stand-in for the oscilloscope's menu software: the scope application's frame. */
package tek.api.tds.menu;

import java.awt.Frame;

/**
 * The frame of the scope application, handed to the event dispatcher.
 */
public class TDSFrame extends Frame
{
}
