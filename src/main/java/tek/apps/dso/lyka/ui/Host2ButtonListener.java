/*
 * Forwards an action event from the second Host test button to host1's sibling handler
 * host2_Button_actionPerformed, which sets the EL_22 host test.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Host2ButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    Host2ButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.host2_Button_actionPerformed(e);
    }
}
