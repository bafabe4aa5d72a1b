/*
 * Provides a lazily created, non-resizable JFrame titled "USB 2.0 App" that installs the Phoenix
 * look and feel, briefly shows a splash image, then swaps in the USB master panel. The constructor
 * is private, so outside code gets the frame only through getUSBMainFrame. Closing the frame asks
 * the Lyka application to terminate instead of exiting the JVM here. main launches a PhxUSBMain
 * window, not this frame.
 */
package tek.apps.dso.usb.phxui.master;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.util.swing.IconifiableWindow;
import tek.util.swing.TekApplicationPanel;

/**
 * The main frame for the USB2.0 app. Shows a splash image, then the USB master panel.
 */
public class PhxUSBMainFrame extends JFrame implements IconifiableWindow {

    private TekApplicationPanel tekApplicationPanel;
    /**
     * Stays null until the first getUSBMainFrame call, then holds the frame for every later call.
     */
    private static PhxUSBMainFrame aSingleFrame = null;

    private PhxUSBMainFrame() {
        super();
        initialize();
        // The title is set after initialize, so the frame is already visible when it gets its
        // title.
        this.setTitle("USB 2.0 App");
    }

    protected void finalize() throws Throwable {
        super.finalize();

    }

    public Frame getWindowOwner() {
        return (Frame) super.getOwner();
    }

    protected void initialize() {
        try {
            JLabel tmpLabel;
            UIManager.getLookAndFeel();
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
            tmpLabel = new JLabel();
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                tmpLabel.setIcon(new ImageIcon(getClass().getResource("/UsbSplash_xga.gif")));
            }
            else {
                tmpLabel.setIcon(new ImageIcon(getClass().getResource("/UsbSplash.gif")));
            }

            // The default size is read from the master panel before it becomes content, placed at
            // y 240; on XGA it is replaced by a fixed 1024x330 at y 440.
            setSize(getUSBMasterPanel().getSize());
            setLocation(0, 240);

            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                setSize(1024, 330);
                setLocation(0, 440);
            }

            setContentPane(tmpLabel);
            this.setVisible(true);
            // The frame is made non-resizable after its first display.
            this.setResizable(false);
            setContentPane(getUSBMasterPanel());
            this.setVisible(true);

            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Shutdown is delegated to the running Lyka application.
                    LykaApp.getApplication().terminateApplication();
                }
            });
            getUSBMasterPanel().setVisible(true);
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
        }
        catch (java.lang.Throwable ivjExc) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            ivjExc.printStackTrace(System.out);
        }
    }

    public static void main(String[] args) {

        try {
            // This launcher builds the owner-less PhxUSBMain window rather than this frame.
            PhxUSBMain aPhxUSBMain = new PhxUSBMain();
            aPhxUSBMain.setVisible(true);
        }
        catch (java.lang.Throwable ivjExc) {
            System.err.println("Exception occurred in main() of PhxUSBMain");
            ivjExc.printStackTrace(System.out);
        }
    }

    private void setTekApplicationPanel(TekApplicationPanel newTekApplicationPanel) {
        tekApplicationPanel = newTekApplicationPanel;
    }

    private USBMasterPanel getUSBMasterPanel() {
        return USBMasterPanel.getUSBMasterPanel();
    }

    public static PhxUSBMainFrame getUSBMainFrame() {
        // The check has no locking; the first call builds and shows the frame during construction.
        if (aSingleFrame == null) {
            aSingleFrame = new PhxUSBMainFrame();
        }

        return aSingleFrame;
    }

    private void mapToXGA() {
        DisplaySizeMapper.getDisplaySizeMapper();
    }
}
