package tek.apps.dso.usb.phxui.master;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

import tek.apps.dso.lyka.LykaApp;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.DisplaySizeMapper;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekPushButton;

public class AboutPanel extends JDialog {

    private TekLabel ivjAppName = null;
    private TekPushButton ivjOkayButton = null;
    private TekLabel ivjRightsLabel = null;
    private TekLabel ivjTekLabel1 = null;
    private TekLabel ivjVersion = null;
    /**
     * Shared instance returned by getAboutPanel; it stays referenced after the dialog is hidden or
     * disposed, so later calls reuse the built components.
     */
    private static AboutPanel myAboutPanel = null;
    private JPanel ivjAboutPanelContentPane1 = null;
    private JLabel ivjLogoLabel = null;

    /**
     * Reacts to an action event only when its source is the OK button; events from any other
     * source are ignored.
     */
    class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == AboutPanel.this.getOkayButton())
                connEtoC1();
        };
    };
    /**
     * The field initializer creates this before any constructor body runs, so initConnections can
     * attach it during initialize.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private TekLabel ivjDetailLabel = null;


    /**
     * Only this constructor runs initialize, so only it produces a populated, modal dialog.
     */
    public AboutPanel() {
        super();
        initialize();
    }



    /**
     * Sets only the title; without initialize the dialog gets none of the labels, the OK listener,
     * the modality or the XGA mapping.
     */
    public AboutPanel(String title) {
        super();
        setTitle(title);
    }

    /**
     * Any throwable from the OK handling goes to handleException, whose body is empty, so it does
     * not reach the event dispatch thread.
     */
    private void connEtoC1() {
        try {
            okayButton_ActionEvents();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Builds the dialog on the first call and returns the same instance after that; showing it is
     * left to the caller.
     */
    public static AboutPanel getAboutPanel() {
        if (myAboutPanel == null) {
            myAboutPanel = new AboutPanel();
        }
        return myAboutPanel;
    }

    /**
     * The field is assigned before the children are added, so the nested getAboutPanelContentPane1
     * calls return it instead of recursing; each child getter builds its component on first use.
     */
    private JPanel getAboutPanelContentPane1() {
        if (ivjAboutPanelContentPane1 == null) {
            try {
                ivjAboutPanelContentPane1 = new JPanel();
                ivjAboutPanelContentPane1.setName("AboutPanelContentPane1");
                ivjAboutPanelContentPane1.setLayout(null);
                ivjAboutPanelContentPane1.setBounds(0, 0, 0, 0);
                ivjAboutPanelContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
                // With a null layout the name passed as a constraint has no effect on placement;
                // each child's own setBounds decides where it appears.
                getAboutPanelContentPane1().add(getAppName(), getAppName().getName());
                getAboutPanelContentPane1().add(getVersion(), getVersion().getName());
                getAboutPanelContentPane1().add(getTekLabel1(), getTekLabel1().getName());
                getAboutPanelContentPane1().add(getOkayButton(), getOkayButton().getName());
                getAboutPanelContentPane1().add(getRightsLabel(), getRightsLabel().getName());
                getAboutPanelContentPane1().add(getLogoLabel(), getLogoLabel().getName());
                getAboutPanelContentPane1().add(getDetailLabel(), getDetailLabel().getName());
            } catch (java.lang.Throwable ivjExc) {
            	handleException(ivjExc);
            }
        }
        return ivjAboutPanelContentPane1;
    }

    /**
     * Every component getter follows one pattern: build the component when the field is null,
     * configure it and return the cached field. A throwable during setup leaves a partly
     * configured component in the field.
     */
    private TekLabel getAppName() {
        if (ivjAppName == null) {
            try {
                ivjAppName = new TekLabel();
                ivjAppName.setName("AppName");
                ivjAppName.setText("TDSUSB2");
                ivjAppName.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjAppName.setAlignmentX(0.5F);
                ivjAppName.setBounds(11, 68, 90, 21);
                ivjAppName.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAppName;
    }

    private TekLabel getDetailLabel() {
        if (ivjDetailLabel == null) {
            try {
                ivjDetailLabel = new TekLabel();
                ivjDetailLabel.setName("DetailLabel");
                ivjDetailLabel.setText("USB2.0 Compliance Test Package");
                ivjDetailLabel.setMaximumSize(new java.awt.Dimension(163, 15));
                // 0 is SwingConstants.CENTER, the same value the other getters pass by name.
                ivjDetailLabel.setHorizontalTextPosition(0);
                ivjDetailLabel.setAlignmentX(0.5F);
                ivjDetailLabel.setBounds(28, 91, 204, 12);
                ivjDetailLabel.setMinimumSize(new java.awt.Dimension(163, 15));
                ivjDetailLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDetailLabel;
    }

    private JLabel getLogoLabel() {
        if (ivjLogoLabel == null) {
            try {
                ivjLogoLabel = new JLabel();
                ivjLogoLabel.setName("LogoLabel");
                // The logo image depends on the display. If the resource is missing, getResource
                // returns null and the ImageIcon constructor throws, so the label stays without an
                // icon or bounds.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()){
                	ivjLogoLabel.setIcon(new ImageIcon(getClass().getResource("/tek_logo_new_xga.gif")));
                }else{
	                ivjLogoLabel.setIcon(new ImageIcon(getClass().getResource(
	                        "/tek_logo_new.gif")));
                }
                ivjLogoLabel.setBorder(new CompoundBorder());
                ivjLogoLabel.setText("");
                ivjLogoLabel.setBounds(58, 7, 148, 51);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLogoLabel;
    }

    private TekPushButton getOkayButton() {
        if (ivjOkayButton == null) {
            try {
                ivjOkayButton = new TekPushButton();
                ivjOkayButton.setName("OkayButton");
                ivjOkayButton.setFocusPainted(true);
                ivjOkayButton.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjOkayButton.setActionCommand("OK");
                ivjOkayButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjOkayButton.setMinimumSize(new java.awt.Dimension(47, 30));
                ivjOkayButton.setBounds(111, 142, 47, 30);
                ivjOkayButton.setBorder(new javax.swing.border.BevelBorder(
                        javax.swing.border.BevelBorder.RAISED));
                ivjOkayButton.setText("OK");
                ivjOkayButton.setMaximumSize(new java.awt.Dimension(47, 30));
                ivjOkayButton.setAlignmentX(0.5F);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjOkayButton;
    }

    private TekLabel getRightsLabel() {
        if (ivjRightsLabel == null) {
            try {
                ivjRightsLabel = new TekLabel();
                ivjRightsLabel.setName("RightsLabel");
                ivjRightsLabel.setText("All Rights reserved");
                ivjRightsLabel.setMaximumSize(new java.awt.Dimension(108, 15));
                ivjRightsLabel.setHorizontalTextPosition(0);
                ivjRightsLabel.setAlignmentX(0.5F);
                ivjRightsLabel.setBounds(73, 124, 125, 13);
                ivjRightsLabel.setMinimumSize(new java.awt.Dimension(108, 15));
                ivjRightsLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRightsLabel;
    }

    private TekLabel getTekLabel1() {
        if (ivjTekLabel1 == null) {
            try {
                ivjTekLabel1 = new TekLabel();
                ivjTekLabel1.setName("TekLabel1");
                ivjTekLabel1.setText("Copyright (c) 2006 Example Instruments Inc.");
                ivjTekLabel1.setMaximumSize(new java.awt.Dimension(163, 15));
                ivjTekLabel1.setHorizontalTextPosition(0);
                ivjTekLabel1.setAlignmentX(0.5F);
                ivjTekLabel1.setBounds(44, 112, 180, 14);
                ivjTekLabel1.setMinimumSize(new java.awt.Dimension(163, 15));
                ivjTekLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTekLabel1;
    }

    private TekLabel getVersion() {
        if (ivjVersion == null) {
            try {
                ivjVersion = new TekLabel();
                ivjVersion.setName("Version");
                // The text is read from LykaApp when the label is first built, so it shows the
                // version reported at that moment.
                ivjVersion.setText("Version "
                        .concat(String.valueOf(String.valueOf(LykaApp
                                .getApplication().getVersion()))));
                ivjVersion.setMaximumSize(new java.awt.Dimension(103, 15));
                ivjVersion.setHorizontalTextPosition(0);
                ivjVersion.setAlignmentX(0.5F);
                ivjVersion.setBounds(110, 74, 130, 13);
                ivjVersion.setMaximumSize(new java.awt.Dimension(103, 15));
                ivjVersion.setHorizontalAlignment(SwingConstants.LEFT);
                ivjVersion.setText("Version "
                        .concat(String.valueOf(String.valueOf(LykaApp
                                .getApplication().getVersion()))));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjVersion;
    }

    /**
     * The body is empty, so every throwable passed here is dropped; a failure during setup shows
     * only as a missing or partly configured component.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Attaches the shared ivjEventHandler to the OK button; initialize is its only caller, and
     * only the no-argument constructor calls that, so each instance gets the listener once.
     */
    private void initConnections() throws java.lang.Exception {
        getOkayButton().addActionListener(ivjEventHandler);
    }

    /**
     * Order matters here. The look and feel is installed before any component is built, and the
     * content pane is built before initConnections needs the OK button. mapToXGA runs last because
     * it reads the component fields directly, and these stay null until the getters have run.
     */
    private void initialize() {
        try {
            try {
                javax.swing.UIManager.getLookAndFeel();
                // This changes the look and feel for the whole application, not only this dialog;
                // a failure is ignored and the current look and feel stays.
                UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            } catch (Exception e) {
            }
            setName("AboutPanel");
            // Closing the window disposes the dialog, while OK only hides it; either way
            // myAboutPanel still holds the instance, and setVisible(true) can show it again.
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setResizable(false);
            // Because the dialog is modal, setVisible(true) blocks the caller until OK or the
            // close button ends the dialog.
            setModal(true);
            setSize(284, 200);
            setTitle(LykaApp.getApplication().getName());
            setContentPane(getAboutPanelContentPane1());
            initConnections();
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                mapToXGA();
            }
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Standalone launcher that shows a new dialog instead of the shared one and exits the JVM when
     * its window closes.
     */
    public static void main(java.lang.String[] args) {
        try {
            AboutPanel aAboutPanel;
            aAboutPanel = new AboutPanel();
            aAboutPanel.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }; 
            });
            aAboutPanel.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JFrame");
            exception.printStackTrace(System.out);
        }
    }


    /**
     * Hiding instead of disposing keeps the built components for the next time the dialog is
     * shown.
     */
    public void okayButton_ActionEvents() {
        setVisible(false);
    }
    /**
     * Rescales the dialog size and each child's bounds from VGA coordinates to the XGA screen.
     * Several coordinates differ from the setBounds values; for example AppName starts at 41,72
     * with width 100 here, but at 11,68 with width 90 there. A layout change has to be made in
     * both places.
     */
    private void mapToXGA(){
    	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
    	mapper.mapSizeVGAToXGA(this, 282,168);
    	mapper.mapBoundsVGAToRescalledModifiedXGAPanel(ivjAboutPanelContentPane1,0,0,0,0);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjAppName, 41, 72, 100, 21);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjDetailLabel, 41, 91, 204, 12);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjLogoLabel, 60, 7, 187, 63);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjOkayButton, 107, 142, 47, 30);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjRightsLabel, 73, 124, 125, 13);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjTekLabel1, 52, 112, 180, 14);
    	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjVersion, 110, 76, 130, 13);
    }
}
