/*
 * Builds on the Windows look and feel, keeping its defaults and overriding a subset of them. The
 * shared colour constants feed both the UIDefaults table and the bevel borders of
 * PhoenixComboBoxUI. initClassDefaults routes the ComboBoxUI and TabbedPaneUI IDs to Phoenix
 * delegates. initComponentDefaults picks a font set from ScopeInfo's display check and maps
 * component colour and font keys, including the ComboBox colour keys that PhoenixComboBoxUI reads
 * through UIManager.
 */
package tek.swing.plaf;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import tek.swing.support.ScopeInfo;

/**
 * The colours are ColorUIResource, so Swing treats them as look-and-feel values that a later
 * look-and-feel switch may replace, while colours set directly by the application stay untouched.
 */
public class PhoenixLookAndFeel extends WindowsLookAndFeel
{
	// ---------- 1st grouping = shades of black, gray, and white ----------
	public static final ColorUIResource PHX_BLACK = new ColorUIResource(0,0,0);
	public static final ColorUIResource PHX_DARK_GRAY = new ColorUIResource(154,154,154);
	public static final ColorUIResource PHX_MED_GRAY = new ColorUIResource(192,192,192);
	public static final ColorUIResource PHX_LIGHT_GRAY = new ColorUIResource(226,226,226);
	public static final ColorUIResource PHX_WHITE = new ColorUIResource(255,255,255);

	// ---------- 2nd grouping = shades of blue ----------
	public static final ColorUIResource PHX_NAVY_BLUE = new ColorUIResource(17,34,51);
	public static final ColorUIResource PHX_DARK_BLUE = new ColorUIResource(39,78,117);
	public static final ColorUIResource PHX_MED_BLUE = new ColorUIResource(54,108,161);
	public static final ColorUIResource PHX_LIGHT_BLUE = new ColorUIResource(125,162,197);

	// ---------- 3rd grouping = other colors ----------
	public static final ColorUIResource PHX_GRAT_TAN = new ColorUIResource(157,148,119);
	public static final ColorUIResource PHX_BRIGHT_GREEN = new ColorUIResource(85,255,24);
	public static final ColorUIResource PHX_DARK_GREEN = new ColorUIResource(33,138,62);
	public static final ColorUIResource PHX_ICON_RED = new ColorUIResource(255,0,8);
	
	// ---------- 4th grouping = keypad colors ----------
	public static final ColorUIResource PHX_KEYPAD_DARK_BLUE = new ColorUIResource(128,165,198);
	public static final ColorUIResource PHX_KEYPAD_LIGHT_BLUE = new ColorUIResource(173,198,222);

	// ---------- 5th grouping = C2 specific colors ----------
	public static final ColorUIResource PHX_C2_LIGHT_GRAY = new ColorUIResource(200,195,195);
	
	
	/** Provides a description of the look and feel to the user */
	public String getDescription()
	{
		return "Phoenix DSO Platform Look and Feel";
	}

	/**
	 * Returns the ID of the PhoenixLookAndFeel.
	 * 
	 * @return "Phoenix"
	 */
	public String getID()
	{
		return "Phoenix";
	}

	/**
	 * Returns the Name of the PhoenixLookAndFeel.
	 * 
	 * @return "Phoenix"
	 */
	public String getName()
	{
		return "Phoenix";
	}

	/**
	 * This method replaces the Tabbed Pane and Combo Box UI with PhoenixUI versions.
	 * 
	 * @see javax.swing.plaf.basic.BasicLookAndFeel#initClassDefaults()
	 */
	protected void initClassDefaults(UIDefaults table)
	{
		// The superclass fills the table first, so the Phoenix entries put afterwards overwrite
		// any keys the two share.
		super.initClassDefaults(table);

		final String phoenixPackageName = "tek.swing.plaf.";
		final String metalPackageName = "javax.swing.plaf.metal.";

		String comboBoxUIClassName = phoenixPackageName + "PhoenixComboBoxUI";
		String tabbedPaneUIClassName = phoenixPackageName + "PhoenixTabbedPaneUI";

		try
		{
			// Class.forName loads and initializes both delegates up front, so neither failure case
			// puts any entries and the inherited Windows delegates stay in place. A missing class
			// throws ClassNotFoundException, and a failing static initializer throws
			// ExceptionInInitializerError.
			Class comboBoxUIClass = Class.forName(comboBoxUIClassName);
			Class tabbedPaneUIClass = Class.forName(tabbedPaneUIClassName);

			// The array is read as key/value pairs: each UI ID maps to a class name, and that
			// class name maps to its loaded Class. This lets UIDefaults reuse the Class it finds
			// under the name key instead of loading it again.
			Object[] uiDefaults =
			{
				"TabbedPaneUI", tabbedPaneUIClassName,
				                tabbedPaneUIClassName,
								tabbedPaneUIClass,
				
				"ComboBoxUI", comboBoxUIClassName,	
							  comboBoxUIClassName,
							  comboBoxUIClass
			};
			table.putDefaults(uiDefaults);

		}
		catch (ClassNotFoundException e)
		{
			// The message names both classes because either lookup could have thrown.
			System.err.println(comboBoxUIClassName + " or " + tabbedPaneUIClassName + " not found.  Check classpath");
			e.printStackTrace();
		}
		catch (ExceptionInInitializerError err)
		{
			System.err.println(comboBoxUIClassName + " or " + tabbedPaneUIClassName + " not initialized");
			err.printStackTrace();
		}
	}

	/**
	 * Provides GUI defaults for Phoenix look and feel.
	 * 
	 * @see javax.swing.plaf.basic.BasicLookAndFeel#initComponentDefaults
	 */
	protected void initComponentDefaults(UIDefaults table)
	{
		super.initComponentDefaults(table);
		FontUIResource baseFont = null;
		FontUIResource baseMenuFont = null;
		FontUIResource labelledPanelFont = null;

		// XVGA displays get larger Arial fonts; note the trailing space in "Arial " is intentional.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			baseFont = new FontUIResource("Arial ", Font.PLAIN, 14);
			baseMenuFont = new FontUIResource("Arial", Font.PLAIN, 16);
			labelledPanelFont = new FontUIResource("Arial ", Font.BOLD, 14);
		}
		else
		{
			// In both branches the menu font is two points larger than the base font, and the
			// labelled panel font is a bold copy of the base size, for example 10, 12 and 10 here.
			baseFont = new FontUIResource("Dialog", Font.PLAIN, 10);
			baseMenuFont = new FontUIResource("Dialog", Font.PLAIN, 12);
			labelledPanelFont = new FontUIResource("Dialog", Font.BOLD, 10);
		}

		// Entries are key/value pairs. The four ComboBox colour keys are the ones
		// PhoenixComboBoxUI reads to swap between selection and plain colours as its popup opens
		// and closes.
		Object[] defaults =
		{
			"Button.font", baseFont,
			"CheckBox.font", baseFont,
			
			"ComboBox.background", PHX_WHITE, 
			"ComboBox.foreground", PHX_BLACK,
			"ComboBox.selectionBackground", PHX_MED_BLUE,
			"ComboBox.selectionForeground", PHX_WHITE, 
			"ComboBox.font", baseFont,
			
			"Label.foreground", PHX_LIGHT_GRAY,
			"Label.font", baseFont,
			
			"List.background", PHX_MED_BLUE,
			"List.foreground", PHX_WHITE,
			"List.selectionBackground", PHX_WHITE,
			"List.selectionForeground", PHX_BLACK,
			"List.font", baseFont,
			
			"OptionPane.background", PHX_DARK_BLUE,
			"OptionPane.messageForeground", PHX_WHITE,
			"OptionPane.font", baseFont,
			
			"Panel.background", PHX_DARK_BLUE,
			
			"RadioButton.font", baseFont,
			
			"ScrollBar.background", PHX_WHITE,
			"ScrollBar.foreground", PHX_LIGHT_BLUE,
			"ScrollBar.thumb", PHX_LIGHT_BLUE,
			
			"ScrollPane.background", PHX_WHITE,
			
			"Table.selectionBackground", PHX_WHITE,
			"Table.selectionForeground", PHX_BLACK,
			"Table.background", PHX_LIGHT_BLUE,
			"Table.foreground", PHX_BLACK,
			"Table.gridColor", PHX_BLACK,
			"TableHeader.font", baseFont,
			"TableHeader.background", PHX_MED_BLUE,
			"TableHeader.foreground", PHX_WHITE,
			"Table.font", baseFont,
			
			"TabbedPane.background", PHX_LIGHT_BLUE,
			"TabbedPane.foreground", PHX_WHITE,
			"TabbedPane.lightHighlight", PHX_MED_BLUE,
			"TabbedPane.selectHighlight", PHX_LIGHT_BLUE,
			"TabbedPane.darkShadow", PHX_MED_BLUE,
			"TabbedPane.highlight", PHX_MED_BLUE,
			"TabbedPane.font", baseFont,
			
			"TextField.font", baseFont,
			"ToggleButton.font", baseFont,
			"TextArea.font", baseFont,
			"Menu.font", baseMenuFont,
			"MenuItem.font", baseMenuFont,
			
			"LabelledPanel.font", labelledPanelFont,
			
			// ---------- the following attributes are C2 specific ----------
			"Button.background", PHX_C2_LIGHT_GRAY,
			"ToggleButton.background", PHX_C2_LIGHT_GRAY,
			"RadioButton.interiorBackground", PHX_C2_LIGHT_GRAY
		};
		// Called after the superclass, so these values replace the Windows entries for the same
		// keys while all other inherited keys are kept.
		table.putDefaults(defaults);
	}
}
