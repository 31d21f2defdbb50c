/*
 * Stand-in for SegmentedBarView's Segment: a value range drawn in one colour with a label.
 */
package mobi.gspd.segmentedbarview;

public class Segment {
    final float minValue;
    final float maxValue;
    final String text;
    final int color;

    public Segment(float minValue, float maxValue, String text, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.text = text;
        this.color = color;
    }
}
