/*
 * Rescales Swing and AWT component geometry by multiplying layout numbers by the two factors in
 * ModeConstants and truncating each product to int. Callers get the single shared instance from
 * getDisplaySizeMapper and call one map method per component; the mapper keeps no state of its
 * own. The XGA methods scale every value by XGA_FACTOR, while the Modified, Panel and Rescalled
 * variants use XGA_RESCALED_FACTOR for some of the values. Methods that take explicit numbers
 * replace the component's geometry outright, while the one-argument methods scale whatever bounds
 * the component already has.
 */
package tek.swing.support;

public class DisplaySizeMapper {

	/**
	 * Holds the shared instance and stays null until the first getDisplaySizeMapper call.
	 */
	private static DisplaySizeMapper fieldDisplaySizeMapper = null;
	
	/**
	 * Private, so getDisplaySizeMapper is the only way to obtain an instance.
	 */
	private DisplaySizeMapper () {
		super();
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DisplaySizeMapper getDisplaySizeMapper() {
		if (fieldDisplaySizeMapper == null) {
			fieldDisplaySizeMapper = new DisplaySizeMapper();
		}
		return fieldDisplaySizeMapper;
	}
	
	/**
	 * Scales the component's current bounds, so repeated calls compound: two calls turn a width of
	 * 100 into 160 and then 256. Each cast truncates toward zero, so x 7 gives 11.2 and becomes
	 * 11, and -7 becomes -11.
	 */
	public void mapBoundsVGAToXGA(java.awt.Component component)
	{
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight(); 
		
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_FACTOR));
		}
									
	/**
	 * Ignores the component's present bounds and sets them from the given numbers, so repeating a
	 * call with the same arguments gives the same result; (10, 20, 100, 50) becomes (16, 32, 160,
	 * 80).
	 */
	public void mapBoundsVGAToXGA(java.awt.Component component,
							   int startx,
							   int starty,
							   int width,
							   int height)
	{
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_FACTOR));
	}

	/**
	 * Same arithmetic as the Component overload; Java picks this one when the argument's declared
	 * type is JComponent or a subclass.
	 */
	public void mapBoundsVGAToXGA(javax.swing.JComponent jcomponent,
							int startx,
							int starty,
							int width,
							int height)
	{
		jcomponent.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_FACTOR));
	}
								
	/**
	 * Moves the component without changing its size: (25, 40) becomes (40, 64).
	 */
	public void mapLocationVGAToXGA(java.awt.Component component,
							     int x,
							     int y)
	{
		component.setLocation((int)(x * ModeConstants.XGA_FACTOR),
							  (int)(y * ModeConstants.XGA_FACTOR));
	}

	public void mapLocationVGAToXGA(javax.swing.JComponent component,
							     int x,
							     int y)
	{
		component.setLocation((int)(x * ModeConstants.XGA_FACTOR),
							  (int)(y * ModeConstants.XGA_FACTOR));
	}
						  
	/**
	 * Sets only the preferred-size hint and leaves the component's actual bounds unchanged; (200,
	 * 30) becomes (320, 48).
	 */
	public void mapPreferredSizeVGAToXGA(javax.swing.JComponent jcomponent,
							      int width,
							      int height)
	{
		jcomponent.setPreferredSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									   (int)(height * ModeConstants.XGA_FACTOR)));
	}
							    
	/**
	 * Maximum-size counterpart of mapPreferredSizeVGAToXGA, with the same 1.6 scaling of both
	 * values.
	 */
	public void mapMaximumSizeVGAToXGA(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMaximumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									 (int)(height * ModeConstants.XGA_FACTOR)));
	}
									 
	public void mapMinimumSizeVGAToXGA(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMinimumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									 (int)(height * ModeConstants.XGA_FACTOR)));
	}
									 
	/**
	 * Changes width and height but keeps the location, unlike the bounds methods.
	 */
	public void mapSizeVGAToXGA(java.awt.Component component,
							    int width,
							    int height)
	{
		component.setSize((int)(width * ModeConstants.XGA_FACTOR),
						  (int)(height * ModeConstants.XGA_FACTOR));
	}
	
	/**
	 * Scales position by XGA_FACTOR but size by the smaller XGA_RESCALED_FACTOR, starting from the
	 * current bounds, so it also compounds on repeated calls: (10, 20, 100, 50) becomes (16, 32,
	 * 130, 65).
	 */
	public void mapBoundsVGAToModifiedXGA(java.awt.Component component)
	{
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight(); 
		
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
		}
									
	/**
	 * Only the height uses XGA_RESCALED_FACTOR, while x, y and width use XGA_FACTOR, so (10, 20,
	 * 100, 50) becomes (16, 32, 160, 65); it reads and replaces the current bounds.
	 */
	public void mapBoundsVGAToModifiedXGAPanel(java.awt.Component component)
	{
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight(); 
		
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
		}

	/**
	 * The vertical values, y and height, use XGA_RESCALED_FACTOR and the horizontal ones use
	 * XGA_FACTOR: (10, 20, 100, 50) becomes (16, 26, 160, 65).
	 */
	public void mapBoundsVGAToRescalledModifiedXGAPanel(java.awt.Component component)
	{
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight(); 
		
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
		}
								
	/**
	 * Explicit-argument form of the one-argument mapBoundsVGAToModifiedXGA, with the same split of
	 * position by 1.6 and size by 1.3.
	 */
	public void mapBoundsVGAToModifiedXGA(java.awt.Component component,
							   int startx,
							   int starty,
							   int width,
							   int height)
	{
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}

	/**
	 * Scales x and width by 1.6 and y and height by 1.3, which differs from the JComponent
	 * overload below in the width factor.
	 */
	public void mapBoundsVGAToRescalledModifiedXGA(java.awt.Component component,
												int startx,
												int starty,
												int width,
												int height)
	{
		component.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}
								
	public void mapBoundsVGAToModifiedXGA(javax.swing.JComponent jcomponent,
							int startx,
							int starty,
							int width,
							int height)
	{
		jcomponent.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}
	
	/**
	 * Unlike the Component overload, this one scales width by XGA_RESCALED_FACTOR, so a width of
	 * 100 gives 130 here but 160 there; which of the two runs depends on the declared type of the
	 * argument, not on the object passed.
	 */
	public void mapBoundsVGAToRescalledModifiedXGA(javax.swing.JComponent jcomponent,
								int startx,
								int starty,
								int width,
								int height)
	{
		jcomponent.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(width * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}
	
	/**
	 * Same split as the one-argument Panel method: only the height uses XGA_RESCALED_FACTOR.
	 */
	public void mapBoundsVGAToModifiedXGAPanel(javax.swing.JComponent jcomponent,
							int startx,
							int starty,
							int width,
							int height)
	{
		jcomponent.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}

	/**
	 * Matches the Component overload of mapBoundsVGAToRescalledModifiedXGA, scaling y and height
	 * by 1.3 and x and width by 1.6.
	 */
	public void mapBoundsVGAToRescalledModifiedXGAPanel(javax.swing.JComponent jcomponent,
								int startx,
								int starty,
								int width,
								int height)
	{
		jcomponent.setBounds((int)(startx * ModeConstants.XGA_FACTOR),
							(int)(starty * ModeConstants.XGA_RESCALED_FACTOR),
							(int)(width * ModeConstants.XGA_FACTOR),
							(int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}
	
	/**
	 * Each of the three location methods in this group scales x by 1.6 and y by 1.3, so (25, 40)
	 * becomes (40, 52).
	 */
	public void mapLocationVGAToRescalledModifiedXGA(java.awt.Component component,
								  int x,
								  int y)
	{
		component.setLocation((int)(x * ModeConstants.XGA_FACTOR),
							  (int)(y * ModeConstants.XGA_RESCALED_FACTOR));
	}

	public void mapLocationVGAToModifiedXGAPanel(javax.swing.JComponent component,
							     int x,
							     int y)
	{
		component.setLocation((int)(x * ModeConstants.XGA_FACTOR),
							  (int)(y * ModeConstants.XGA_RESCALED_FACTOR));
	}

	public void mapLocationVGAToRescalledModifiedXGA(javax.swing.JComponent component,
								  int x,
								  int y)
	{
		component.setLocation((int)(x * ModeConstants.XGA_FACTOR),
							  (int)(y * ModeConstants.XGA_RESCALED_FACTOR));
	}

	/**
	 * Both dimensions use XGA_RESCALED_FACTOR, so (200, 30) becomes (260, 39).
	 */
	public void mapPreferredSizeVGAToModifiedXGA(javax.swing.JComponent jcomponent,
							      int width,
							      int height)
	{
		jcomponent.setPreferredSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
									   (int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}

	/**
	 * Computes the same size as mapPreferredSizeVGAToModifiedXGA.
	 */
	public void mapPreferredSizeVGAToRescalledModifiedXGA(javax.swing.JComponent jcomponent,
										   int width,
										   int height)
	{
		jcomponent.setPreferredSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
									(int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}

	public void mapMaximumSizeVGAToModifiedXGA(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMaximumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
									 (int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}

	public void mapMinimumSizeVGAToModifiedXGA(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMinimumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
									 (int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}
					
	/**
	 * The Panel-named size methods scale width by 1.6 and height by 1.3, so (200, 30) becomes
	 * (320, 39).
	 */
	public void mapPreferredSizeVGAToRescalledModifiedXGAPanel(javax.swing.JComponent jcomponent,
														int width,
														int height)
	{
		jcomponent.setPreferredSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									(int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}
										    
	public void mapMaximumSizeVGAToModifiedXGAPanel(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMaximumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									 (int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}

	/**
	 * Scales both values by 1.3, the same as mapMaximumSizeVGAToModifiedXGA.
	 */
	public void mapMaximumSizeVGAToRescalledModifiedXGA(javax.swing.JComponent jcomponent,
										  int width,
										  int height)
	{
		jcomponent.setMaximumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
										(int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}
									 
	public void mapMinimumSizeVGAToModifiedXGAPanel(javax.swing.JComponent jcomponent,
							    int width,
							    int height)
	{
		jcomponent.setMinimumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_FACTOR),
									 (int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}

	public void mapMinimumSizeVGAToRescalledModifiedXGA(javax.swing.JComponent jcomponent,
										 int width,
										 int height)
	{
		jcomponent.setMinimumSize(new java.awt.Dimension((int)(width * ModeConstants.XGA_RESCALED_FACTOR),
										(int)(height * ModeConstants.XGA_RESCALED_FACTOR)));
	}
	
	/**
	 * Sets the actual size with the Panel split, width by 1.6 and height by 1.3, and keeps the
	 * location.
	 */
	public void mapSizeVGAToModifiedXGAPanel(java.awt.Component component,
							    int width,
							    int height)
	{
		component.setSize((int)(width * ModeConstants.XGA_FACTOR),
						  (int)(height * ModeConstants.XGA_RESCALED_FACTOR));
	}
}
