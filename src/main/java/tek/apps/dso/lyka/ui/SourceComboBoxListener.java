/*
 * Forwards every item event from the source combo box, both deselect and select, to the panel's
 * ppSourceComboBox_itemStateChanged.
 */
package tek.apps.dso.lyka.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SourceComboBoxListener implements ItemListener
{
    private final ConfigPacketParamPanel panel;

    SourceComboBoxListener(final ConfigPacketParamPanel panel)
    {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e)
    {
        this.panel.ppSourceComboBox_itemStateChanged(e);
    }
}
