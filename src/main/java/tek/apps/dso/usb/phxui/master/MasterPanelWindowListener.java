package tek.apps.dso.usb.phxui.master;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter listener for handling closing of the Exit dialog. 
 * This listener will reset the "Exit" button to be enabled.
 *
 */
class MasterPanelWindowListener extends WindowAdapter  {
    private final USBMasterPanel masterPanel;

    MasterPanelWindowListener(USBMasterPanel masterPanel) {
        this.masterPanel = masterPanel;
    }

    /**
     * Both the dialog and the Exit button are fetched from the panel at close time. The button is
     * enabled again so Exit can be pressed once more.
     */
    public void windowClosing(WindowEvent e) {
        masterPanel.getExitJDialog().dispose();
        masterPanel.getExitPushButton().setEnabled(true);
    }
}
