/*
 * Forwards an action event from the second Device test button to the panel's
 * ppDevice2Button_actionPerformed, passing the event through unchanged.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Device2ButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Device2ButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.ppDevice2Button_actionPerformed(e);
    }
}
