/*
 * Forwards an action event from the Device DUT button to the panel's
 * deviceMeasButton_actionPerformed, which selects the Device side.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceButtonListener implements ActionListener
{
    private final ConfigPacketParamPanel panel;

    DeviceButtonListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.deviceMeasButton_actionPerformed(e);
    }
}
