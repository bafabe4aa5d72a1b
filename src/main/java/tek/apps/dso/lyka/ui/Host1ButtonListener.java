/*
 * Forwards an action event from the first Host test button to the panel's
 * host1_Button_actionPerformed, passing the event through unchanged.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Host1ButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Host1ButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.host1_Button_actionPerformed(e);
    }
}
