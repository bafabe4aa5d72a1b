/*
 * Mutable holder for one violation span: a start point, a stop point and a byte signal type. All
 * three are zero until set, and the setters accept any values without checking their order.
 */
package tek.apps.dso.lyka.pulse;

public class PulseViolationArea {

    private int startPoint = 0;
    private int stopPoint = 0;

    private byte signalType = 0;

    public byte getSignalType() {
        return signalType;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getStopPoint() {
        return stopPoint;
    }

    public void setSignalType(byte newSignalType) {
        this.signalType = newSignalType;
    }

    public void setStartPoint(int newStartPoint) {
        this.startPoint = newStartPoint;
    }

    public void setStopPoint(int newStopPoint) {
        this.stopPoint = newStopPoint;
    }
}
