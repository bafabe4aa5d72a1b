package tek.apps.dso.lyka.pulse;

/**
 * <code>PulseDiagramInterface</code> class keeps pulse diagram interface
 */
public interface PulseDiagramInterface 
{
	public void resetDiagram();
	public PulseDiagramData getPulseDiagramData();
	/**
	 * Adjusts the zoom window from the given coordinates; zoomIn picks direction.
	 */
	public int setZoomWindow(int x0, int iyZeroTransform, int i, int startEyeX, boolean zoomIn);
}
