/*
 * Draws a full ring track and, over it, a gradient arc that runs clockwise from 12 o'clock and
 * covers mPercent of the circle. setPercent jumps to the new fraction at once. setSmoothPercent
 * runs a one-second animator from the fraction now shown to the target. Both cancel any running
 * animator first, so only one writer changes mPercent. onDraw rebuilds the gradient from the
 * current fraction and colours on every frame, so the colour setters only need to invalidate.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Ring filled clockwise from the top to a fraction (0 to 1), shaded from the start colour to the
 * end colour; setSmoothPercent animates to the new fraction.
 */
public class MagicProgressCircle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStartColor;
    private int mEndColor;
    private float mPercent;
    /**
     * Holds the last animator started by setSmoothPercent, so that a later call can cancel it.
     */
    private ValueAnimator mAnimator;

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartColor = getResources().getColor(R.color.c36);
        mEndColor = getResources().getColor(R.color.c4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    public void setPercent(float percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPercent = percent;
        invalidate();
    }

    public void setSmoothPercent(float percent) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the fraction now shown, so an interrupted animation carries on from where it
        // stopped instead of jumping.
        mAnimator = ValueAnimator.ofFloat(mPercent, percent);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On each frame the animated value becomes the fraction and the view redraws.
                mPercent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStrokeWidth(stroke);
        // Clears the shader so the track draws in the flat c2 colour and not with the gradient
        // from the previous frame.
        mPaint.setShader(null);
        mPaint.setColor(getResources().getColor(R.color.c2));
        canvas.drawOval(mRect, mPaint);
        // The gradient goes from the start colour at 0 to the end colour at the current fraction,
        // so the end colour lands where the arc ends. At 0.25 it blends over the first quarter.
        // The stop is clamped to 0.01..1, which keeps it above the first stop at 0.
        SweepGradient shader = new SweepGradient(cx, cy, new int[]{mStartColor, mEndColor}, new float[]{0, Math.max(Math.min(mPercent, 1f), 0.01f)});
        Matrix matrix = new Matrix();
        // The gradient starts at 3 o'clock; turn it to start at the top like the arc.
        matrix.setRotate(-90, cx, cy);
        shader.setLocalMatrix(matrix);
        mPaint.setShader(shader);
        // The arc starts at -90 degrees (12 o'clock) and sweeps 360 times the fraction, so 0.5
        // draws a half ring.
        canvas.drawArc(mRect, -90, 360 * mPercent, false, mPaint);
    }
}
