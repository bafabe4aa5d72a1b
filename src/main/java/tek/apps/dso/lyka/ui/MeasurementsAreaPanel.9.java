package tek.apps.dso.lyka.ui;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;
import tek.swing.support.DisplaySizeMapper;

public class MeasurementsAreaPanel extends JPanel
                               implements
                                   ActionListener,
                                   PropertyChangeListener,
                                   ChangeListener,
                                   FocusListener{

	/**
	 * Transforms VGA screen components to XGA.
	 */
	private void mapToXGA() {
		// Every call below passes coordinates in VGA pixels and lets this one shared mapper
		// convert them, so edit values in VGA units, never in XGA.
		DisplaySizeMapper xgAMapper = DisplaySizeMapper.getDisplaySizeMapper();

		//Panel components
		xgAMapper.mapSizeVGAToXGA(this,524,209);
		// The bounds height here is 220, while the size call above uses 209. Both calls act on
		// this panel, so changing either height can change its final height.
		xgAMapper.mapBoundsVGAToModifiedXGAPanel(this,0,0,524,220);
		// The minimum of 447x198 is smaller than the 524-pixel width, which lets the panel shrink
		// before its contents are clipped.
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(this,447,198);
		
		//Tabbed Pane
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getMeasTabbedPane(),6,20,349,186);
		// Containers such as this tabbed pane and the sub-panels go through the Panel variants.
		// Leaf widgets go through the plain variants.
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getMeasTabbedPane(),5,59);
		
		//Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getMeasSelectLabel(),3,4,140,16);
		// Giving maximum and minimum the same value pins the label at 128x14 for any layout
		// manager that honours both limits.
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getMeasSelectLabel(),128,14);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getMeasSelectLabel(),128,14);
		
		
		//Device ID Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDLabel(),358,28,57,15);
		// The Device ID, Prefix and Description labels each get matching maximum and minimum
		// sizes, so their sizes stay fixed.
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getDeviceIDLabel(),54,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getDeviceIDLabel(),54,15);
		
		//Device ID Text Feild
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDTextField(),360,44,134,19);
		
		
		//Automatic Check Box
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getAutomaticCheckBox(),361,169,154,18);
		// The check box is fixed at 157x24, which is taller than the 18 used in its bounds.
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getAutomaticCheckBox(),157,24);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getAutomaticCheckBox(),157,24);
		
		//Prefix Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixLabel(), 395, 190, 36, 15);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getPrefixLabel(),54,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getPrefixLabel(),54,15);
		
		//Prefix Text Field
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixTextField(),435,189,57,19);
		
		//Description Text Area
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDescTextArea(),360,98,157,60);
		// The text area is a leaf widget but still uses the Panel variant for its minimum size.
		xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getDescTextArea(),4,21);
		
		//Description Label
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviDescLabel(),360,81,105,15);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getDeviDescLabel(),107,15);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getDeviDescLabel(),107,15);
		
		//Prefix Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getPrefixKeyboard(),494,190,22,18);
		
		//Description Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDecrKeyboard(),495,80,22,18);
		
		//Device ID
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getDeviceIDKeyboard(),495,45,22,18);
		
		//Full Speed Tab
		
		//Full Speed -SIC Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_SICPanel(), 0, 0, 344, 99);
			//Sub Buttons
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_EyeDiagramButton(),8,23, 62, 30);
			// Every measurement button shares a 47x30 minimum and maximum. Keep these in step if
			// one button's limit changes.
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_EyeDiagramButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_EyeDiagramButton(),47,30);
			// The five SIC columns start at x 8, 74, 141, 208 and 273, and the two rows start at y
			// 23 and 59. This button is the widest at 64, so it ends at 273+64=337, inside the
			// 344-wide SIC panel.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_ConsecutiveJitterButton(),273,23, 64, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_ConsecutiveJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_ConsecutiveJitterButton(),47,30);
			// The Fall Time button sits in the second row, at the fourth column (x 208).
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_FallTimeButton(),208,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_FallTimeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_FallTimeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_EOPWidthButton(),8,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_EOPWidthButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_EOPWidthButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_RiseTimeButton(),141,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_RiseTimeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_RiseTimeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_PairedJKJitterButton(),141,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_PairedJKJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_PairedJKJitterButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_PairedKJJitterButton(),208,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_PairedKJJitterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_PairedKJJitterButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_SignalRateButton(),74,23, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_SignalRateButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_SignalRateButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_CrossOverButton(),74,59, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_CrossOverButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_CrossOverButton(),47,30);
		
		//Full Speed-Droop Behavior Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_DroopPanel(), 119, 100, 89, 59);
			//Sub Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_DroopButton(),20,20, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_DroopButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_DroopButton(),47,30);
		
		//Full Speed-DC Behavior Panel
		xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFS_InrushPanel(), 0, 99, 89, 59);
			//Sub Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_InrushButton(),20,20, 62, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_InrushButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_InrushButton(),47,30);
			
		//Full Speed Configure Button
		xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getFS_ConfigButton(),275,120, 60, 30);
		xgAMapper.mapMaximumSizeVGAToModifiedXGA(getFS_ConfigButton(),47,30);
		xgAMapper.mapMinimumSizeVGAToModifiedXGA(getFS_ConfigButton(),47,30);
		
			//Low Speed Tab
			//Low Speed-SIC Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_SICPanel(), 0, 0, 344, 99);
				//Sub Buttons
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_EyeDiagramButton(),8,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_EyeDiagramButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_EyeDiagramButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_ConsecutiveJitterButton(),273,23, 64, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_ConsecutiveJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_ConsecutiveJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_FallTimeButton(),208,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_FallTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_FallTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_EOPWidthButton(),8,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_EOPWidthButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_EOPWidthButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_RiseTimeButton(),141,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_RiseTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_RiseTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_PairedJKJitterButton(),141,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_PairedJKJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_PairedJKJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_PairedKJJitterButton(),208,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_PairedKJJitterButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_PairedKJJitterButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_SignalRateButton(),74,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_SignalRateButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_SignalRateButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_CrossOverButton(),74,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_CrossOverButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_CrossOverButton(),47,30);
			
			//Low Speed-Droop Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_DroopPanel(), 119, 100, 89, 59);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_DroopButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_DroopButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_DroopButton(),47,30);
			
			//Low Speed-DC Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLS_InrushPanel(), 0, 99, 89, 59);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_InrushButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_InrushButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_InrushButton(),47,30);
				
			//Low Speed Configure Button
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_ConfigureButton(), 275, 120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_ConfigureButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_ConfigureButton(),47,30);
			
			//High Speed Tab
			//High Speed-SIC Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_SICPanel(), 0, 0, 275, 99);
				//Sub Buttons
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_EyeDiagramButton(),8,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_EyeDiagramButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_EyeDiagramButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_FallTimeButton(),141,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_FallTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_FallTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_EOPWidthButton(),8,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_EOPWidthButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_EOPWidthButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_RiseTimeButton(),74,59, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_RiseTimeButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_RiseTimeButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SignalRateButton(),74,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SignalRateButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SignalRateButton(),47,30);
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_MonotonicityButton(),141,23, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_MonotonicityButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_MonotonicityButton(),47,30);
			
			// The High Speed configure button sits at x 280, while the Full and Low Speed ones sit
			// at x 275.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ConfigButton(),280,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ConfigButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ConfigButton(),47,30);
			
			//High Speed-DC Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_InrushPane(), 0, 99, 89, 59);
			// Only the High Speed behaviour panels also get maximum and minimum sizes.
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHS_InrushPane(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHS_InrushPane(),47,30);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_InrushButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_InrushButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_InrushButton(),47,30);
			
			//High Speed-Droop Behavior Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHS_DroopPanel(), 119, 100, 89, 59);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHS_DroopPanel(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHS_DroopPanel(),47,30);
				//Sub Button
				xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_DroopButton(),20,20, 62, 30);
				xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_DroopButton(),47,30);
				xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_DroopButton(),47,30);
				
	
			//High Speed-Squelch Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SquelchButton(),8,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SquelchButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SquelchButton(),47,30);
			//High Speed-Chirp Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ChirpButton(),8,59, 60, 30);
			// These calls map the Droop panel again, this time through the plain variant, after
			// the Panel variant was applied above. The chirp button gets no size limits of its
			// own.
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_DroopPanel(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_DroopPanel(),47,30);
			
				
			//High Speed New Measurements Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSNewMeasPanel(), 0, 0, 353, 167);
				
			//High Speed Old Measurements
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSOldMeasPanel(), 0, 0, 353, 167);
				
			//HS, LS and FS Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHsPanel(),205,20, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHsPanel(),54,36);
			// The LS and FS panels share the same bounds of 271,56,54,36.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLsPanel(),271,56, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getLsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getLsPanel(),54,36);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFsPanel(),271,56, 54, 36);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getFsPanel(),54,36);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getFsPanel(),54,36);
			
			// The select-all buttons use the Panel variants, unlike the other buttons.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHSSelectAllButton(), 205, 23, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getHSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getHSSelectAllButton(),54,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getLSSelectAllButton(),271,59, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getLSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getLSSelectAllButton(),54,30);
			// The FS select-all button has the same bounds as the LS one at 257.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGAPanel(getFSSelectAllButton(),271,59, 54, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGAPanel(getFSSelectAllButton(),54,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGAPanel(getFSSelectAllButton(),54,30);
			
			
			//All New Buttons Placement
			//Inside Tabs
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_NewMeas_MoreButton(),210,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_NewMeas_MoreButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_NewMeas_MoreButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_OldMeas_MoreButton(),210,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_OldMeas_MoreButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_OldMeas_MoreButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_More_ConfigButton(),280,120, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_More_ConfigButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_More_ConfigButton(),47,30);
			// This getter is separate from getLSSelectAllButton at 257. It is placed at 273,59
			// with a width of 65.
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getLS_SelectAllButton(),273,59, 65, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getLS_SelectAllButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getLS_SelectAllButton(),47,30);
			
					
			//Outside all Panel
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResumeButton(),74,59, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResumeButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResumeButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_SuspendButton(),74,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_SuspendButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_SuspendButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResetHighSpeedButton(),141,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResetHighSpeedButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResetHighSpeedButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_ResetSuspendButton(),141,59, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_ResetSuspendButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_ResetSuspendButton(),47,30);
			xgAMapper.mapBoundsVGAToRescalledModifiedXGA(getHS_PacketParameterButton(),208,23, 60, 30);
			xgAMapper.mapMaximumSizeVGAToModifiedXGA(getHS_PacketParameterButton(),47,30);
			xgAMapper.mapMinimumSizeVGAToModifiedXGA(getHS_PacketParameterButton(),47,30);
			
			
	}


}
