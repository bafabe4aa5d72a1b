/*
 * Model operations the inrush diagram relies on: setting a zoom window, resetting, and fetching
 * its data.
 */
package tek.apps.dso.lyka.inrushdiagram;

public interface InrushDiagramInterface {
    public void setZoomWindow(int x1, int y1, int x2, int y2, boolean zoomINorOUT);

    public void resetDiagram();

    public InrushDiagramData getInrushDiagramData();
}
