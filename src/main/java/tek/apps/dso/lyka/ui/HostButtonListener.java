/*
 * Forwards an action event from the Host DUT button to the panel's hostButton_actionPerformed,
 * which selects the Host side.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HostButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    HostButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.hostButton_actionPerformed(e);
    }
}
