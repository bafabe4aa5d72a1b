/*
 * Forwards an action event from the first Device test button to the panel's
 * ppDevice1Button_actionPerformed, passing the event through unchanged.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Device1ButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Device1ButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.ppDevice1Button_actionPerformed(e);
    }
}
