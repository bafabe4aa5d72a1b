/*
 * Builds an undecorated top-level window that installs the Phoenix look and feel, shows a splash
 * image, then swaps in the USB master panel and takes that panel's size. All three constructors
 * call initialize, so the window is already visible when construction returns. Closing the window
 * ends the whole JVM. main creates an owning JFrame and shows it after the window is built.
 */
package tek.apps.dso.usb.phxui.master;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekJWindow;
import tek.util.swing.IconifiableWindow;
import tek.util.swing.TekApplicationPanel;

/**
 * The main window for the USB2.0 app. Shows a splash image, then the USB master panel.
 */
public class PhxUSBMain extends TekJWindow implements IconifiableWindow {

    private TekApplicationPanel tekApplicationPanel;

    public PhxUSBMain() {
        super();
        initialize();
    }

    public PhxUSBMain(Frame owner) {
        super(owner);
        initialize();
    }

    public PhxUSBMain(Window owner) {
        super(owner);
        initialize();
    }

    protected void finalize() throws Throwable {
        super.finalize();

    }

    public Frame getWindowOwner() {
        // The cast succeeds only when the owner is a Frame; the Window-owner constructor can
        // supply an owner that is not one.
        return (Frame) super.getOwner();
    }

    protected void initialize() {
        try {
            JLabel tmpLabel;
            UIManager.getLookAndFeel();
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            // WINDOW_ACTIVATED is dispatched directly to this window's own listeners.
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
            tmpLabel = new JLabel();
            // The XGA display gets the larger splash image; every other display gets the standard
            // one.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                tmpLabel.setIcon(new ImageIcon(getClass().getResource("/UsbSplash_xga.gif")));
            }
            else {
                tmpLabel.setIcon(new ImageIcon(getClass().getResource("/UsbSplash.gif")));
            }

            // The default 640x240 at y 240 ends at y 480; the XGA override of 1024x309 at y 459
            // ends at y 768.
            setLocation(0, 240);
            setSize(640, 240);

            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                setLocation(0, 459);
                setSize(1024, 309);
            }

            // The splash label is shown first and is then replaced by the master panel within this
            // same call.
            setContentPane(tmpLabel);
            this.setVisible(true);
            setContentPane(getUSBMasterPanel());
            this.setVisible(true);
            // The size is read from the master panel after it becomes the content pane, which
            // replaces the splash size set above.
            setSize(getUSBMasterPanel().getSize());

            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing this window exits the JVM with status 0.
                    System.exit(0);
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

        // The owner frame is shown and moved to y 210 only after the window has finished building
        // itself.
        JFrame frameOwner = new JFrame();
        try {
            PhxUSBMain aPhxUSBMain = new PhxUSBMain(frameOwner);
            frameOwner.setVisible(true);
            frameOwner.setLocation(0, 210);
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
        // This and PhxUSBMainFrame both get their panel from the same static accessor.
        return USBMasterPanel.getUSBMasterPanel();
    }

    private void mapToXGA() {
        DisplaySizeMapper.getDisplaySizeMapper();
    }
}
