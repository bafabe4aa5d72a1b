/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsLookAndFeel, the JDK's Windows look and
 * feel, which JDKs for other systems lack and which is not exported since JDK 9. It hands on to
 * the JDK's Metal look and feel, so that PhoenixLookAndFeel, which only sets colours, fonts and
 * UI delegates on top of it, is a complete look and feel.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Metal look and feel under the Windows look and feel's name.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel
{
}
