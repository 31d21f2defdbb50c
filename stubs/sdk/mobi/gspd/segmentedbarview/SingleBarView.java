/*
 * Stand-in for SegmentedBarView's SingleBarView: draws the segments side by side as a rounded
 * bar over the whole value range, fills it from the start up to the value in the level's colour,
 * and writes each segment's label in its middle.
 */
package mobi.gspd.segmentedbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SingleBarView extends View {
    /** Fill colours for levels 1, 2, 3, ...; the first also serves level 0, the last higher levels. */
    private static final int[] LEVEL_COLORS = {
            Color.parseColor("#ff7e7e"), Color.parseColor("#ffb54c"), Color.parseColor("#6cc7ff"), Color.parseColor("#5bd48a")};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Segment> mSegments = new ArrayList<>();
    private int mLevel;
    private float mValue;

    public SingleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLevel(int level) {
        mLevel = level;
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public void setSegments(List<Segment> segments) {
        mSegments = segments;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSegments.isEmpty()) {
            return;
        }
        float min = mSegments.get(0).minValue;
        float max = mSegments.get(mSegments.size() - 1).maxValue;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        mPaint.setTextSize(height * 0.6f);
        for (Segment segment : mSegments) {
            mRect.set(left + width * (segment.minValue - min) / (max - min), top,
                    left + width * (segment.maxValue - min) / (max - min), top + height);
            mPaint.setColor(segment.color);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (mValue > min) {
            mRect.set(left, top, left + width * (Math.min(mValue, max) - min) / (max - min), top + height);
            mPaint.setColor(LEVEL_COLORS[Math.max(0, Math.min(mLevel, LEVEL_COLORS.length) - 1)]);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        for (Segment segment : mSegments) {
            float x = left + width * ((segment.minValue + segment.maxValue) / 2 - min) / (max - min);
            canvas.drawText(segment.text, x, top + height / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
