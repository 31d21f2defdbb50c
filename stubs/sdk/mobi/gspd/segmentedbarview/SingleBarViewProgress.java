/*
 * Stand-in for SegmentedBarView's SingleBarViewProgress: the progress-style single bar, drawn
 * as SingleBarView draws it.
 */
package mobi.gspd.segmentedbarview;

import android.content.Context;
import android.util.AttributeSet;

public class SingleBarViewProgress extends SingleBarView {

    public SingleBarViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
