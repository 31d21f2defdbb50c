/*
 * Draws a gauge as two arcs on one square centred in the view, a full-length track with the fill
 * over it, and the clamped score as text in the middle. setProgress stores the value and
 * invalidates. onDraw works out all geometry from the current size on every pass, so a resize
 * needs no extra step.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Score gauge: a 270 degree arc open at the bottom, filled to progress out of 100, with the
 * number in the middle.
 */
public class ArcProgress extends View {

    /**
     * Canvas angles are in degrees, clockwise from 3 o'clock. Starting at 135 (lower left) and
     * sweeping 270 ends at lower right, which leaves the bottom 90 degrees open.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100 so the fill never sweeps past the track. For example, 130 becomes 100
        // and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves one stroke width of margin. With a 240px short side, the stroke is 20
        // and r is 100, so the stroke's outer edge sits 10px inside the view.
        float r = size / 2f - stroke;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(getResources().getColor(R.color.c2));
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.c4));
        // The fill sweep is proportional to the score: progress 50 gives 135 degrees. It uses the
        // same rect and round caps as the track, so it lies exactly over it.
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mProgress / 100f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(r * 0.7f);
        // The baseline moves by half of descent plus ascent, and ascent is negative, so the digits
        // are centred vertically on cy.
        canvas.drawText(String.valueOf(mProgress), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
