/*
 * Forwards an action event from the second Host test button to the panel's
 * ppHost2Button_actionPerformed, alongside Host2ButtonListener on the same button.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Host2PpButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Host2PpButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.ppHost2Button_actionPerformed(e);
    }
}
