/*
 * Describes a deskew setup between two sources, each with a reference level and a hysteresis
 * value, plus an edge count and a slope, and the two calls that start and stop the overall deskew
 * run. Because it extends PropertyChangeSupportInterface, the String constants can serve as
 * property names with firePropertyChange or addPropertyChangeListener(String, ...). Eight of them
 * match the setters below and four do not.
 */
package tek.apps.dso.lyka.interfaces;

public interface DeskewConfigInterface extends PropertyChangeSupportInterface {
    
    public final static String SOURCE1 = "Source1";
    public final static String SOURCE2 = "Source2";
    public final static String REF_LEVEL1 = "RefLevel1";    
    public final static String REF_LEVEL2 = "RefLevel2";
    public final static String HYS_LEVEL1 = "HysLevel1";    
    public final static String HYS_LEVEL2 = "HysLevel2";
    public final static String MIN_EDGES = "MinEdges";    
    public final static String SLOPE = "Slope";    
    public final static String DO_DESKEW = "DoDeskew";
    public final static String STOP_DESKEW = "StopDeskew";   
    public final static String END_DESKEW = "EndDeskew";
    public final static String ABNORMAL_STOP_DESKEW = "AbnormalStopDeskew";
    
    public String getSource1();
    public String getSource2();
    public double getRefLevel1();
    public double getRefLevel2();
    public double getHyster1();
    public double getHyster2();
    public int getEdges();
    public String getSlope();
         
    public void setSource1(String _source);    
    public void setSource2(String _source);  
    public void setRefLevel1(double _refLevel);
    public void setRefLevel2(double _refLevel); 
    public void setHyster1(double _hysVal1);
    public void setHyster2(double _hysVal2);
    public void setEdges(int _edges);
    public void setSlope(String _slope);    
    public void doOverallDeskewOperation();
    public void stopDeskew();
}
