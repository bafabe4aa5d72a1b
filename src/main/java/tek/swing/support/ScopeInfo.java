/*
 * Keeps one lazily created record of the screen size, classified as VGA or XVGA for callers that
 * pick layouts by display class.
 */
package tek.swing.support;

import java.awt.Dimension;
import java.awt.Toolkit;

public class ScopeInfo 
{
	/**
	 * Created on the first getScopeInfo call, so the screen is measured once unless initialize is
	 * called again.
	 */
	private static ScopeInfo fieldScopeInfo = null; 
	Dimension screenSize = null;
    boolean isVGADisplay = false;
    boolean isXVGADisplay = false;
    
    private ScopeInfo() 
    {
        initialize();
    }
    
    public static ScopeInfo getScopeInfo() 
    {
        if(fieldScopeInfo == null)
        {
            fieldScopeInfo = new ScopeInfo();
        }
        return fieldScopeInfo;
    }
    public Dimension getScreenSize(){return screenSize;}
    public void initialize()
    {
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Only exactly 640x480 counts as VGA; sizes of at least 1024x768 in both dimensions, for
        // example 1280x1024, count as XVGA.
        if(screenSize.width == 640 && screenSize.height == 480)
        {
            isVGADisplay = true;
            isXVGADisplay = false;
        }
        if(screenSize.width >= 1024 && screenSize.height >= 768)
        {
            isXVGADisplay = true;
            isVGADisplay = false;
        }
        // Any other size, such as 800x600, falls back to VGA. The flags are not cleared first, so
        // on a repeat call such a size keeps the earlier result.
        if( !isVGADisplay && !isXVGADisplay )
        {
            isXVGADisplay = false;
            isVGADisplay = true;
        }
    }
    public boolean isVGADisplay()
    {
        return isVGADisplay;
    }
    public boolean isXVGADisplay()
    {
        return isXVGADisplay;
    }
    
    /**
     * Forces VGA until initialize runs again.
     */
    public void setDisplayToVGA()
    {
        this.isVGADisplay = true;
        this.isXVGADisplay = false;
    }
   
}
