/*
 * Builds a fixed-size help dialog that walks the user through a receiver sensitivity and squelch
 * test, with five tabs of read-only instruction text. Each component is built lazily by its own
 * getter. The getters chain from the content pane through the labelled panel and tabbed pane down
 * to the text areas, so one call to getLykaHelpContentPane1 in initialize builds the whole tree.
 * Changing tabs runs stateChanged, which enables the Record button only on the last tab. Record
 * resets the result panel and asks the master panel to show squelch results. One shared instance
 * is kept in a static field, and Close hides that instance.
 */
package tek.apps.dso.lyka.ui;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tek.apps.dso.usb.phxui.master.USBMasterPanel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;

/**
 * The dialog listens to its own tabbed pane. Every getter assigns its field before calling other
 * getters, so calling the same getter again inside its own builder returns the new object instead
 * of recursing without end.
 */
public class ReceiverSensitivityTestProcedure extends JDialog implements ChangeListener {
    /**
     * Holds the five tabs in insertion order, so index 4 is the Operation tab that stateChanged
     * checks for.
     */
    private JTabbedPane ivjJTabbedPane1 = null;
    private JPanel ivjOperations = null;
    private JPanel ivjPreOperation = null;
    private JPanel ivjSetting = null;
    private JPanel ivjSquiddBoard = null;
    private JPanel ivjWelcome = null;
    private JPanel ivjLykaHelpContentPane1 = null;
    private TekLabelledPanel ivjTekLabelledPanel1 = null;
    int WelcomeState = 0;
    int SquiddState = 0;
    int SettingState = 0;
    int PreOpState = 0;
    int Operstate = 0;
    /**
     * Each text area's text is built by joining two to four of these pieces. All of them are null
     * until initializeAreas runs.
     */
    String welcome0;
    String welcome1;
    String Squidd0;
    String Squidd1;
    String SettingDG0;
    String SettingDG1;
    String SettingDG2;
    String PreOper0;
    String PreOper1;
    String LykaOperation0;
    String LykaOperation1;
    String LykaOperation2;
    String LykaOperation3;
    private TekPushButton ivjClose = null;
    /**
     * Created when the field is initialized, so it already exists when initConnections registers
     * it on both buttons.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private TekPushButton ivjRecordButton = null;
    private JScrollPane ivjConnectPane = null;
    private JScrollPane ivjIntroPane = null;
    private JScrollPane ivjOperationPane = null;
    private JScrollPane ivjPreOperPane = null;
    private JScrollPane ivjSettingPane = null;
    private JPanel ivjJPanel1 = null;
    private JTextArea ivjJTextArea1 = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel3 = null;
    private JPanel ivjJPanel4 = null;
    private JPanel ivjJPanel5 = null;
    private JTextArea ivjJTextArea2 = null;
    private JTextArea ivjJTextArea3 = null;
    private JTextArea ivjJTextArea4 = null;
    private JTextArea ivjJTextArea5 = null;
    /**
     * Holds the shared dialog for the static accessor. It stays null until that accessor is first
     * called, even if other instances are built with a constructor.
     */
    private static ReceiverSensitivityTestProcedure fieldReceiverSensitivityTestProcedure = null;

    /**
     * Routes button clicks by checking which button the event came from. The getters return the
     * cached button instances, so an identity comparison matches the exact button that was
     * registered.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The two checks are independent, so an event whose source is neither button is
            // ignored.
            if (e.getSource() == ReceiverSensitivityTestProcedure.this.getRecordButton()) {
                ReceiverSensitivityTestProcedure.this.connEtoC1(e);
            }
            if (e.getSource() == ReceiverSensitivityTestProcedure.this.getClose()) {
                ReceiverSensitivityTestProcedure.this.connEtoC2(e);
            }
        };
    };

    /**
     * This is the only constructor that calls initialize. It builds the full component tree, wires
     * the buttons and leaves the dialog visible.
     */
    public ReceiverSensitivityTestProcedure() {
        super();
        initialize();
    }

    /**
     * Only passes the owner to JDialog. Unlike the no-argument constructor, it builds no
     * components and wires no listeners, and the same holds for the other owner constructors
     * below.
     */
    public ReceiverSensitivityTestProcedure(Dialog owner) {
        super(owner);
    }

    public ReceiverSensitivityTestProcedure(Dialog owner, String title) {
        super(owner, title);
    }

    public ReceiverSensitivityTestProcedure(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ReceiverSensitivityTestProcedure(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    public ReceiverSensitivityTestProcedure(Frame owner) {
        super(owner);
    }

    public ReceiverSensitivityTestProcedure(Frame owner, String title) {
        super(owner, title);
    }

    public ReceiverSensitivityTestProcedure(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public ReceiverSensitivityTestProcedure(Frame owner, boolean modal) {
        super(owner, modal);
    }

    /**
     * Acts on the instance returned by getReceiverSensitivityTestProcedure, not on this. If that
     * static field is still null, the accessor first builds a new dialog through the no-argument
     * constructor.
     */
    public void close_ActionPerformed(ActionEvent actionEvent) {
        getReceiverSensitivityTestProcedure().setVisible(false);
    }

    /**
     * Any Throwable from the Record handler goes to handleException, so it does not propagate out
     * of the event handler into the caller.
     */
    private void connEtoC1(ActionEvent arg1) {
        try {
            this.recordButton_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Wraps the Close handler the same way, so a failure while hiding the dialog stops at
     * handleException.
     */
    private void connEtoC2(ActionEvent arg1) {
        try {
            this.close_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private TekPushButton getClose() {
        if (ivjClose == null) {
            try {
                ivjClose = new tek.swing.support.TekPushButton();
                ivjClose.setName("Close");
                ivjClose.setText("Close");
                // With the null layout of the labelled panel, this places Close at x 275 to 328
                // and y 160 to 190, just below the tabbed pane, which ends at y 154.
                ivjClose.setBounds(275, 160, 53, 30);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjClose;
    }

    private JScrollPane getConnectPane() {
        if (ivjConnectPane == null) {
            try {
                ivjConnectPane = new javax.swing.JScrollPane();
                ivjConnectPane.setName("ConnectPane");
                // Text areas wrap lines, so only vertical scrolling is allowed. This holds for
                // each of the five scroll panes.
                ivjConnectPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                ivjConnectPane.setBounds(0, 0, 585, 128);
                // Calls back into this getter after the field is set, so it returns the pane being
                // built and installs JPanel2 as the scrolled view.
                getConnectPane().setViewportView(getJPanel2());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjConnectPane;
    }

    private JScrollPane getIntroPane() {
        if (ivjIntroPane == null) {
            try {
                ivjIntroPane = new javax.swing.JScrollPane();
                ivjIntroPane.setName("IntroPane");
                ivjIntroPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                // The pane's background matches the panel and text area colour (54, 108, 161), so
                // the introduction reads as one continuous block.
                ivjIntroPane.setBackground(new Color(54, 108, 161));
                ivjIntroPane.setBounds(0, 0, 585, 128);
                ivjIntroPane.setForeground(new Color(39, 78, 117));
                getIntroPane().setViewportView(getJPanel1());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjIntroPane;
    }

    private JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                // The panel uses a null layout and cannot compute a preferred size, so this
                // explicit 585 by 350 is what the scroll pane viewport uses as the scrollable
                // extent. Text placed below 350 pixels could not be scrolled to.
                ivjJPanel1.setPreferredSize(new java.awt.Dimension(585, 350));
                ivjJPanel1.setLayout(null);
                ivjJPanel1.setBackground(new java.awt.Color(54, 108, 161));
                ivjJPanel1.setBounds(0, 0, 585, 350);
                // The component's name is passed as the add constraint. Under a null layout this
                // has no effect on placement, and only the text area's own bounds position it.
                getJPanel1().add(getJTextArea1(), getJTextArea1().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    private JPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new javax.swing.JPanel();
                ivjJPanel2.setName("JPanel2");
                // The preferred height of 230 sets the scroll range, while the bounds below say
                // 200. Under a scroll pane the viewport sizes the view from the preferred size, so
                // 230 is the height that counts.
                ivjJPanel2.setPreferredSize(new java.awt.Dimension(585, 230));
                ivjJPanel2.setLayout(null);
                ivjJPanel2.setBackground(new java.awt.Color(54, 108, 161));
                ivjJPanel2.setBounds(0, 0, 585, 200);
                getJPanel2().add(getJTextArea2(), getJTextArea2().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2;
    }

    private JPanel getJPanel3() {
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new javax.swing.JPanel();
                ivjJPanel3.setName("JPanel3");
                // The scroll extent is 300 pixels to match the text area bounds of 535 by 300 set
                // in getJTextArea3.
                ivjJPanel3.setPreferredSize(new java.awt.Dimension(585, 300));
                ivjJPanel3.setLayout(null);
                ivjJPanel3.setBackground(new java.awt.Color(54, 108, 161));
                ivjJPanel3.setBounds(0, 0, 585, 300);
                getJPanel3().add(getJTextArea3(), getJTextArea3().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }

    private JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new javax.swing.JPanel();
                ivjJPanel4.setName("JPanel4");
                // The scroll extent of 220 is shorter than the 230-pixel text area, so the last 10
                // pixels of the area lie outside the scrollable region.
                ivjJPanel4.setPreferredSize(new java.awt.Dimension(585, 220));
                ivjJPanel4.setLayout(null);
                ivjJPanel4.setBackground(new java.awt.Color(54, 108, 161));
                ivjJPanel4.setBounds(0, 0, 585, 220);
                getJPanel4().add(getJTextArea4(), getJTextArea4().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel4;
    }

    private JPanel getJPanel5() {
        if (ivjJPanel5 == null) {
            try {
                ivjJPanel5 = new javax.swing.JPanel();
                ivjJPanel5.setName("JPanel5");
                // The operation tab holds the longest text, so it gets the tallest view.
                ivjJPanel5.setPreferredSize(new java.awt.Dimension(585, 730));
                ivjJPanel5.setLayout(null);
                ivjJPanel5.setBackground(new java.awt.Color(54, 108, 161));
                ivjJPanel5.setBounds(0, 0, 585, 730);
                getJPanel5().add(getJTextArea5(), getJTextArea5().getName());
                // This overrides the 730 set above, leaving a scrollable extent of 1000 pixels
                // that matches the text area height set in getJTextArea5.
                ivjJPanel5.setPreferredSize(new Dimension(585, 1000));
                ivjJPanel5.setBounds(0, 0, 585, 1000);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel5;
    }

    private JTabbedPane getJTabbedPane1() {
        if (ivjJTabbedPane1 == null) {
            try {
                ivjJTabbedPane1 = new javax.swing.JTabbedPane();
                ivjJTabbedPane1.setName("JTabbedPane1");
                ivjJTabbedPane1.setBackground(new java.awt.Color(153, 153, 153));
                // At 154 pixels high inside a 198-pixel labelled panel, this leaves room at y 160
                // for the two buttons.
                ivjJTabbedPane1.setBounds(0, 0, 590, 154);
                ivjJTabbedPane1.setMinimumSize(new java.awt.Dimension(5, 24));
                // The tab panels start hidden. JTabbedPane shows only the component of the
                // selected tab, so Introduction at index 0 is the one displayed first.
                ivjJTabbedPane1.insertTab("Introduction", null, getWelcome(), "", 0);
                ivjJTabbedPane1.setEnabledAt(0, true);
                ivjJTabbedPane1.insertTab("Connecting Test Fixture", null, getSquiddBoard(), "", 1);
                ivjJTabbedPane1.setEnabledAt(1, true);
                ivjJTabbedPane1.insertTab("Setting Data Generator", null, getSetting(), "", 2);
                ivjJTabbedPane1.setEnabledAt(2, true);
                ivjJTabbedPane1.insertTab("Pre-Operation", null, getPreOperation(), "", 3);
                ivjJTabbedPane1.setEnabledAt(3, true);
                ivjJTabbedPane1.insertTab("Operation", null, getOperations(), "", 4);
                ivjJTabbedPane1.setEnabledAt(4, true);
                // Registered after all five insertTab calls, so the selection change from
                // inserting the first tab does not reach stateChanged. initialize disables the
                // Record button itself for that starting state.
                ivjJTabbedPane1.addChangeListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTabbedPane1;
    }

    private JTextArea getJTextArea1() {
        if (ivjJTextArea1 == null) {
            try {
                ivjJTextArea1 = new javax.swing.JTextArea();
                ivjJTextArea1.setName("JTextArea1");
                // Word wrapping inside a fixed 535-pixel width is what lets long instruction
                // strings fit without horizontal scrolling.
                ivjJTextArea1.setLineWrap(true);
                ivjJTextArea1.setWrapStyleWord(true);
                ivjJTextArea1.setText("");
                ivjJTextArea1.setBackground(new java.awt.Color(54, 108, 161));
                // Font style 0 is plain. The larger 16-point size is used on an XVGA display and
                // 14-point otherwise.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjJTextArea1.setFont(new java.awt.Font("monospaced", 0, 16));
                } else {
                    ivjJTextArea1.setFont(new java.awt.Font("monospaced", 0, 14));
                }
                // Starting at x 30 with width 535, the text spans 30 to 565 inside the 585-pixel
                // panel, leaving 30 pixels of margin on the left and 20 on the right.
                ivjJTextArea1.setBounds(30, 0, 535, 350);
                ivjJTextArea1.setEnabled(true);
                // The text is read-only help, so the user can select it but not edit it.
                ivjJTextArea1.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea1;
    }

    private JTextArea getJTextArea2() {
        if (ivjJTextArea2 == null) {
            try {
                ivjJTextArea2 = new javax.swing.JTextArea();
                ivjJTextArea2.setName("JTextArea2");
                ivjJTextArea2.setLineWrap(true);
                ivjJTextArea2.setWrapStyleWord(true);
                ivjJTextArea2.setBackground(new java.awt.Color(54, 108, 161));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjJTextArea2.setFont(new java.awt.Font("monospaced", 0, 16));
                } else {
                    ivjJTextArea2.setFont(new java.awt.Font("monospaced", 0, 14));
                }
                ivjJTextArea2.setBounds(30, 0, 535, 230);
                ivjJTextArea2.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea2;
    }

    private JTextArea getJTextArea3() {
        if (ivjJTextArea3 == null) {
            try {
                ivjJTextArea3 = new javax.swing.JTextArea();
                ivjJTextArea3.setName("JTextArea3");
                ivjJTextArea3.setLineWrap(true);
                ivjJTextArea3.setWrapStyleWord(true);
                ivjJTextArea3.setBackground(new java.awt.Color(54, 108, 161));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    // This area uses 15 points on XVGA, unlike the 16 used by the other four
                    // areas.
                    ivjJTextArea3.setFont(new java.awt.Font("monospaced", 0, 15));

                } else {
                    ivjJTextArea3.setFont(new java.awt.Font("monospaced", 0, 14));
                }
                ivjJTextArea3.setBounds(30, 0, 535, 300);
                ivjJTextArea3.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea3;
    }

    private JTextArea getJTextArea4() {
        if (ivjJTextArea4 == null) {
            try {
                ivjJTextArea4 = new javax.swing.JTextArea();
                ivjJTextArea4.setName("JTextArea4");
                ivjJTextArea4.setLineWrap(true);
                ivjJTextArea4.setWrapStyleWord(true);
                ivjJTextArea4.setBackground(new java.awt.Color(54, 108, 161));
                // The parent panel has a null layout, so the explicit bounds below set this area's
                // size, not this preferred size.
                ivjJTextArea4.setPreferredSize(new Dimension(555, 20));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjJTextArea4.setFont(new java.awt.Font("monospaced", 0, 16));
                } else {
                    ivjJTextArea4.setFont(new java.awt.Font("monospaced", 0, 14));
                }
                ivjJTextArea4.setBounds(30, 0, 535, 230);
                ivjJTextArea4.setEditable(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea4;
    }

    private JTextArea getJTextArea5() {
        if (ivjJTextArea5 == null) {
            try {
                ivjJTextArea5 = new javax.swing.JTextArea();
                ivjJTextArea5.setName("JTextArea5");
                ivjJTextArea5.setLineWrap(true);
                ivjJTextArea5.setWrapStyleWord(true);
                ivjJTextArea5.setBackground(new java.awt.Color(54, 108, 161));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjJTextArea5.setFont(new java.awt.Font("monospaced", 0, 16));
                } else {
                    ivjJTextArea5.setFont(new java.awt.Font("monospaced", 0, 14));
                }
                ivjJTextArea5.setBounds(30, 0, 535, 730);
                ivjJTextArea5.setEditable(false);
                // Replaces the 730-pixel height set above, so the operation text area ends at 1000
                // and matches the view height in getJPanel5.
                ivjJTextArea5.setBounds(30, 0, 535, 1000);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextArea5;
    }

    private JPanel getLykaHelpContentPane1() {
        if (ivjLykaHelpContentPane1 == null) {
            try {
                ivjLykaHelpContentPane1 = new javax.swing.JPanel();
                ivjLykaHelpContentPane1.setName("LykaHelpContentPane1");
                // As the content pane, its size is set by the root pane's layout, so the zero
                // bounds here are replaced once it is installed. Its children still rely on their
                // own bounds because of the null layout.
                ivjLykaHelpContentPane1.setLayout(null);
                ivjLykaHelpContentPane1.setBackground(new java.awt.Color(39, 78, 117));
                ivjLykaHelpContentPane1.setBounds(0, 0, 0, 0);
                ivjLykaHelpContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
                // Adding the labelled panel is what triggers the rest of the lazy build: the
                // tabbed pane, both buttons and, through them, every tab and text area.
                getLykaHelpContentPane1().add(getTekLabelledPanel1(), getTekLabelledPanel1().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLykaHelpContentPane1;
    }

    private JScrollPane getOperationPane() {
        if (ivjOperationPane == null) {
            try {
                ivjOperationPane = new javax.swing.JScrollPane();
                ivjOperationPane.setName("OperationPane");
                ivjOperationPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                // Scroll panes are 585 by 128. With a 1000-pixel view, the vertical bar covers a
                // large range on this tab.
                ivjOperationPane.setBounds(0, 0, 585, 128);
                getOperationPane().setViewportView(getJPanel5());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOperationPane;
    }

    private JPanel getOperations() {
        if (ivjOperations == null) {
            try {
                ivjOperations = new javax.swing.JPanel();
                ivjOperations.setName("Operations");
                ivjOperations.setLayout(null);
                // Starts hidden like the other tab panels. The tabbed pane makes it visible when
                // the Operation tab is selected.
                ivjOperations.setVisible(false);
                ivjOperations.setMinimumSize(new java.awt.Dimension(0, 0));
                // The scroll pane is placed at 0,0 with its own bounds, since the tab panel's null
                // layout does not size it.
                getOperations().add(getOperationPane(), getOperationPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOperations;
    }

    private JPanel getPreOperation() {
        if (ivjPreOperation == null) {
            try {
                ivjPreOperation = new javax.swing.JPanel();
                ivjPreOperation.setName("PreOperation");
                ivjPreOperation.setLayout(null);
                ivjPreOperation.setVisible(false);
                ivjPreOperation.setMinimumSize(new java.awt.Dimension(0, 0));
                // Wraps PreOperPane the same way: PreOperPane scrolls JPanel4, which in turn holds
                // JTextArea4.
                getPreOperation().add(getPreOperPane(), getPreOperPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPreOperation;
    }

    private JScrollPane getPreOperPane() {
        if (ivjPreOperPane == null) {
            try {
                ivjPreOperPane = new javax.swing.JScrollPane();
                ivjPreOperPane.setName("PreOperPane");
                ivjPreOperPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                ivjPreOperPane.setBounds(0, 0, 585, 128);
                // The view is JPanel4, whose preferred size of 585 by 220 sets the scroll range
                // for the pre-operation text.
                getPreOperPane().setViewportView(getJPanel4());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPreOperPane;
    }

    private TekPushButton getRecordButton() {
        if (ivjRecordButton == null) {
            try {
                ivjRecordButton = new tek.swing.support.TekPushButton();
                ivjRecordButton.setName("RecordButton");
                // The background set next is the grey that stateChanged restores whenever a tab
                // other than Operation is selected.
                ivjRecordButton.setText("Record");
                ivjRecordButton.setBackground(new java.awt.Color(204, 204, 204));
                // Placed at x 507 to 560 on the same row as Close, at y 160 to 190.
                ivjRecordButton.setBounds(507, 160, 53, 30);
                // This two-argument TekPushButton call runs after the one-argument setText above,
                // so whatever text it applies is what the button ends up with.
                ivjRecordButton.setText("Start", "Operation");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRecordButton;
    }

    private JPanel getSetting() {
        if (ivjSetting == null) {
            try {
                ivjSetting = new javax.swing.JPanel();
                ivjSetting.setName("Setting");
                ivjSetting.setLayout(null);
                ivjSetting.setVisible(false);
                ivjSetting.setMinimumSize(new java.awt.Dimension(0, 0));
                // SettingPane scrolls JPanel3, which holds JTextArea3. The chain is built on first
                // call and cached for the next.
                getSetting().add(getSettingPane(), getSettingPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSetting;
    }

    private JScrollPane getSettingPane() {
        if (ivjSettingPane == null) {
            try {
                ivjSettingPane = new javax.swing.JScrollPane();
                ivjSettingPane.setName("SettingPane");
                ivjSettingPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                ivjSettingPane.setBounds(0, 0, 585, 128);
                // JPanel3 has a preferred height of 300, which sets how far this tab scrolls.
                getSettingPane().setViewportView(getJPanel3());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSettingPane;
    }

    private JPanel getSquiddBoard() {
        if (ivjSquiddBoard == null) {
            try {
                ivjSquiddBoard = new javax.swing.JPanel();
                ivjSquiddBoard.setName("SquiddBoard");
                ivjSquiddBoard.setLayout(null);
                ivjSquiddBoard.setVisible(false);
                ivjSquiddBoard.setMinimumSize(new java.awt.Dimension(0, 0));
                // The second tab shows the fixture connection steps through ConnectPane, JPanel2
                // and JTextArea2.
                getSquiddBoard().add(getConnectPane(), getConnectPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSquiddBoard;
    }

    private TekLabelledPanel getTekLabelledPanel1() {
        if (ivjTekLabelledPanel1 == null) {
            try {
                ivjTekLabelledPanel1 = new tek.swing.support.TekLabelledPanel();
                ivjTekLabelledPanel1.setName("TekLabelledPanel1");
                ivjTekLabelledPanel1.setLayout(null);
                ivjTekLabelledPanel1.setBackground(new java.awt.Color(39, 78, 117));
                // This panel is 604 wide and 198 high, holding the 590 by 154 tabbed pane on top
                // and the buttons below.
                ivjTekLabelledPanel1.setBounds(3, 0, 604, 198);
                ivjTekLabelledPanel1.setTitle("");
                // The tabbed pane is added before the buttons. Any later change to this order
                // changes z-order if their bounds ever overlap.
                getTekLabelledPanel1().add(getJTabbedPane1(), getJTabbedPane1().getName());
                getTekLabelledPanel1().add(getClose(), getClose().getName());
                getTekLabelledPanel1().add(getRecordButton(), getRecordButton().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTekLabelledPanel1;
    }

    private JPanel getWelcome() {
        if (ivjWelcome == null) {
            try {
                ivjWelcome = new javax.swing.JPanel();
                ivjWelcome.setName("Welcome");
                ivjWelcome.setLayout(null);
                ivjWelcome.setVisible(false);
                ivjWelcome.setMinimumSize(new java.awt.Dimension(0, 0));
                // IntroPane is built and cached here on the first call, so later calls from
                // mapToXGA reuse the same instance.
                getWelcome().add(getIntroPane(), getIntroPane().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWelcome;
    }

    /**
     * The body is empty, so any Throwable passed in is dropped and the caller carries on. A getter
     * whose builder failed can therefore return a partly configured component, or null if
     * construction itself threw.
     */
    private void handleException(Throwable exception) {
    }

    /**
     * Must run after both buttons exist, which the content pane build in initialize ensures. A
     * single shared handler serves both buttons.
     */
    private void initConnections() throws Exception {
        getRecordButton().addActionListener(ivjEventHandler);
        getClose().addActionListener(ivjEventHandler);
    }

    /**
     * Order matters here. Text areas and the Record button are built first so their colours and
     * text can be set. The content pane is installed before listeners are wired, and the XGA
     * mapping runs last so it adjusts components that already exist.
     */
    private void initialize() {
        try {

            // No tab change event fires for the starting Introduction tab, so the button must be
            // disabled here to match what stateChanged would do.
            getRecordButton().setEnabled(false);
            getJTextArea1().setForeground(Color.white);
            getJTextArea2().setForeground(Color.white);
            getJTextArea3().setForeground(Color.white);
            getJTextArea4().setForeground(Color.white);
            getJTextArea5().setForeground(Color.white);
            // Fills all five text areas. The texts must be set before the dialog is shown so the
            // first tab is not blank.
            initializeAreas();
            setName("LykaHelp");
            setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
            setResizable(false);
            setBackground(new java.awt.Color(39, 78, 117));
            // The dialog becomes visible before its final size and content pane are set, so those
            // later calls change a dialog that is already on screen.
            setVisible(true);
            setBounds(new java.awt.Rectangle(0, 0, 644, 265));
            // This overrides the 644 by 265 size from setBounds while keeping the 0,0 location,
            // leaving the dialog at 605 by 224.
            setSize(605, 224);
            setTitle("Receiver Sensitivity Help");
            setContentPane(getLykaHelpContentPane1());
            initConnections();
            // On an XVGA display, mapToXGA replaces the VGA sizes set above with mapped ones from
            // DisplaySizeMapper.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                mapToXGA();
            }

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Added outside the try, so it is registered even if setup failed. It runs in addition to
        // the DISPOSE_ON_CLOSE default close operation set above.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
    }

    /**
     * It is public and overwrites all five texts, so calling it again restores the original
     * instructions in every tab.
     */
    public void initializeAreas() {
        welcome0 = "   Receiver sensitivity test requires a USB data simulator (Tektronix, "
                + "DG2040), Test Fixture and TestMode software. Please arrange them by "
                + "following instructions. Press appropriate tab to perform this measurement."
                + "\n\nPress Previous tab to go previous page.\n\n";
        welcome1 = "Use online help to view more details.\n\n" + "This test is performed as per the USB2.0 "
                + "Specification Chapter 7.1.2.2, which specifies that a high-speed device "
                + "must respond to data with differential amplitude greater than 150mV peak. "
                + "Conversely, a USB2.0 device must not respond to data with differential amplitude "
                + "less than 100mV peak.\n\nThis test is performed at the device connector.";
        Squidd0 = "1) Attach the 5V power supply to the Test Fixture "
                + "and verify the\n   power LED is lit.\n" + "2) Place the Test Init (S6) switch in the Init position. \n"
                + "3) Identify the device receiver test section of the " + "of the test\n   fixture. Connect the DUT cable attached to the test fixture \n"
                + "   to the device under test.\n" + "4) Connect the Host USB port to the port labeled Init.\n"
                + "5) Connect the oscilloscope via a differential probe at header\n" + "   J29 (D+ and D-).\n";
        Squidd1 = "6) Connect the DG2040 Ch0 + to the SMA connector labeled D+ (J31)." + "\n7) Connect the DG2040 Ch1 + to the SMA connector labeled D- (J30).";
        SettingDG0 = "1) Copy DG2040 USB2.0 test pattern files(INADDR1.PDA) to a floppy\n"
                + "   disk from the Optional Applications CD.\n" + "2) Clear the Data memory by pressing EDIT->File->new->OK.\n"
                + "3) Insert USB2.0 test pattern floppy into DG2040 floppy drive.\n"
                + "4) Select the file INADDR1.PDA from the file listing using the\n" + "   GP-Knob.\n";
        SettingDG1 = "5) Press the Setup->Level condition menu button to verify that\n"
                + "   amplitude for Ch0 high is set to +600mV and low is set to 0V.\n"
                + "6) Press the up/down arrow buttons of the DG2040 to select ch1 and "
                + "   verify that amplitude for Ch1 high is set to +600mV and low is  "
                + "   set to 0V.\n"
                + "7) Press the setup menu button to verify that the clock reference\n"
                + "   is set to Internal.(Setup Menu-> Clock->Int).\n";
        SettingDG2 = "8) Press the setup menu button to verify that the internal clock\n"
                + "   rate is set to 480Mhz. ";
        PreOper0 = "1) Start the data Generator output with START/STOP button. \n"
                + "2) Using the Test Mode software, place the DUT into SE0_NAK test\n"
                + "   mode.\n"
                + "3) Isolate the DUT from the host by moving the Test mode switch\n"
                + "   (S5) to the test position on Test Fixture. This connects DG2040\n"
                + "   to the DUT in place of the host.\n";
        PreOper1 = "4) Now DG2040 is transmitting the IN Packet to the device under\n"
                + "   test.\n" + "5) Verify that all packets are NAK'd while signaling is at\n"
                + "   the 600mV peak threshold.";
        LykaOperation0 = "1) Select the Setup Menu in the DG2040. Then press High from the Level condition function. Adjust the output level with the GP-Knob while monitoring the actual level on the oscilloscope. "
                + "Use the up and down arrow buttons to select the channel to change.\n\n"
                + "2) Adjust the amplitude of the data generator packets as measured on the scope, such that it is just above the minimum receiver sensitivity level";
        LykaOperation1 = "(150mV peak) as required by the specification. Please note that the D+ and D- loading may not be identical. Gradually reduce the amplitude of the data generator output by alternately adjusting the CH0 and CH1 amplitudes such that the positive and negative amplitudes measured with the differential probe are balanced. "
                + "Continue reducing the peak to peak amplitude until the DUT no longer responds with a NAK packet. Increase the amplitude until the DUT resumes responding with a NAK packet."
                + " \nThis is the minimum receiver sensitivity level.\n\n" +
                "3) Select horizontal cursors on the oscilloscope. Place one horizontal cursor (h1)" +
                "on the idle region of the signal. Place second cursor (h2) on the positive peak. " +
                "In the application" +
                "select Receiver from Test selection and Positive from Peak selection and press the Record button" +
                "Keep (h1) at the same position and move (h2) to negative peak of the signal. In the application" +
                "select Receiver from Test selection and Negative from Peak selection and press the Record button" +
                "\n\n";
        LykaOperation2 = "4) Reduce the Data generator Levels until the IN Packet amplitude, as " +
                "measured on the oscilloscope is just below the maximum squelch level of" +
                " 100mV Peak (50mV waiver according to USB-IF) as" +
                "required by the specification.\n\n" +
                "5) Verify that packets from the data generator are not NAK'd by the DUT. Select horizontal cursors on the oscilloscope. Place one horizontal cursor (h1)on the idle region of the signal. Place second cursor (h2) on the positive peak. " +
                "In the application" +
                "select Squelch from Test selection and Positive from Peak selection and press the Record button" +
                "Keep (h1) at the same position and move (h2) to negative peak of the signal. In the application" +
                "select Squelch from Test selection and Negative from Peak selection and press the Record button.\n\n" +
                "6) On the DG2040, select the Edit menu. Then press Load Data & Setup. ";
        LykaOperation3 = "from the File function. The content of the floppy disk will appear on the screen. Use the GP-Knob to select the MIN-ADDR1.PDA setup file. Press OK to load it. This generates IN packets with a 12-bit SYNC field. Adjust the amplitude to >= 150 mV peak.\n\n" +
                "7) Verify that all packets DG2040 are NAK'd by the DUT. In the application select Responding if packets are Nak'd." +
                "Otherwise, select Not Responding.\n";

        // The pairing of text to tab is fixed: area 1 is Introduction, 2 is the test fixture, 3
        // the data generator settings, 4 pre-operation and 5 operation.
        getJTextArea1().setText(welcome0 + welcome1);
        getJTextArea2().setText(Squidd0 + Squidd1);
        getJTextArea3().setText(SettingDG0 + SettingDG1 + SettingDG2);
        getJTextArea4().setText(PreOper0 + PreOper1);
        // The operation text is the longest, which is why JPanel5 and JTextArea5 are sized to 1000
        // pixels.
        getJTextArea5().setText(LykaOperation0 + LykaOperation1 + LykaOperation2 + LykaOperation3);

    }

    public void itemStateChanged(ItemEvent ie) {
    };

    public static void main(String[] args) {
        try {
            // The no-argument constructor already shows the dialog at 605 by 224 through
            // initialize.
            ReceiverSensitivityTestProcedure aLykaHelp = new ReceiverSensitivityTestProcedure();
            // Makes closing the window end the standalone process. It runs alongside the hide
            // listener added in initialize.
            aLykaHelp.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aLykaHelp.show();
            java.awt.Insets insets = aLykaHelp.getInsets();
            // Grows the dialog by its window insets so that 605 by 224 becomes the inner area. For
            // example, insets of 4 left, 4 right, 23 top and 4 bottom give 613 by 251.
            aLykaHelp.setSize(aLykaHelp.getWidth() + insets.left + insets.right, aLykaHelp.getHeight() + insets.top + insets.bottom);
            aLykaHelp.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Uses two static accessors. It first clears the receiver sensitivity result panel's values,
     * then asks the master panel to switch to its squelch results view.
     */
    public void recordButton_ActionPerformed(ActionEvent actionEvent) {
        ReceiverSensitivityResultPanel.getReceiverSensitivityResultPanel().resetAll();
        USBMasterPanel.getUSBMasterPanel().showSquelchResultsPanel();
    }

    /**
     * Runs on every tab change. It first resets the button to grey and disabled, then re-enables
     * it only for the Operation tab. Switching from Operation to any other tab therefore always
     * turns Record off again.
     */
    public void stateChanged(ChangeEvent ce) {
        getRecordButton().setBackground(new Color(204, 204, 204));
        getRecordButton().setEnabled(false);
        if (ce.getSource() == getJTabbedPane1()) {
            if (getJTabbedPane1().getSelectedIndex() == 4) {
                getRecordButton().setEnabled(true);
                // Red background marks Record as active. Its RGB value is 255, 0, 8.
                getRecordButton().setBackground(new Color(0xFF0008));
            }

        }
    }

    /**
     * The first call builds the dialog with the no-argument constructor, which runs initialize and
     * so makes it visible. Later calls return that same instance. Close relies on this accessor to
     * find the dialog to hide.
     */
    public static ReceiverSensitivityTestProcedure getReceiverSensitivityTestProcedure() {
        if (fieldReceiverSensitivityTestProcedure == null) {
            fieldReceiverSensitivityTestProcedure = new ReceiverSensitivityTestProcedure();
        }
        return fieldReceiverSensitivityTestProcedure;

    }

    /**
     * Passes the VGA sizes of the dialog and each component to DisplaySizeMapper, which applies
     * the XGA mapping. Several values differ from those in the builders: scroll panes are given
     * 587 by 190 instead of 585 by 128, the tabbed pane 210 high instead of 154, and the buttons y
     * 213 instead of 160.
     */
    private void mapToXGA() {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapSizeVGAToXGA(this, 605, 224);
        mapper.mapBoundsVGAToRescalledModifiedXGA(this, 0, 0, 610, 270);// XGA
        // bounds

        // xvga stuff
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getIntroPane(), 0, 0, 587, 190);
        // The Panel variant of the mapper is used for containers and text areas, while the two
        // buttons use the plain variant.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel1(), 0, 0, 585, 350);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTextArea1(), 30, 0, 535, 350);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getConnectPane(), 0, 0, 587, 190);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel2(), 0, 0, 585, 200);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTextArea2(), 30, 0, 535, 230);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getSettingPane(), 0, 0, 587, 190);
        // JPanel3 and its text area are mapped at 350 high here, although their builders used 300.
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel3(), 0, 0, 585, 350);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTextArea3(), 30, 0, 535, 350);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getPreOperPane(), 0, 0, 587, 190);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel4(), 0, 0, 585, 220);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTextArea4(), 30, 0, 535, 230);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getOperationPane(), 0, 0, 587, 190);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel5(), 0, 0, 585, 730);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTextArea5(), 30, 0, 535, 1000);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getTekLabelledPanel1(), 3, 0, 604, 250);
        mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJTabbedPane1(), 0, 0, 590, 210);
        // The buttons move down to y 213 so they stay below the tabbed pane, which is now mapped
        // to 210 high.
        mapper.mapBoundsVGAToRescalledModifiedXGA(getClose(), 275, 213, 53, 30);
        mapper.mapBoundsVGAToRescalledModifiedXGA(getRecordButton(), 507, 213, 53, 30);

        // Reads the scroll pane fields directly. This works only because the getter calls earlier
        // in this method have already built every pane. It sets both scroll bars of each pane to a
        // preferred thickness of 25 pixels.
        ivjConnectPane.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjConnectPane.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjIntroPane.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjIntroPane.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjOperationPane.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjOperationPane.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjPreOperPane.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjPreOperPane.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjSettingPane.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
        ivjSettingPane.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));

    }
}
