/*
 * Forwards an action event from the third Host test button to the panel's
 * host3_Button_actionPerformed, which sets the EL_55 host test.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Host3ButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Host3ButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.host3_Button_actionPerformed(e);
    }
}
