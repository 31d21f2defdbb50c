/*
 * Lets the platform horizontal ProgressBar draw its bar, then writes the whole-number percentage
 * centred over it on every draw.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with its percentage written in the middle.
 */
public class NumberHorizontalProgressBar extends ProgressBar {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates, so progress 333 of 1000 shows 33. A max of zero shows 0
        // rather than dividing by zero.
        int percent = getMax() == 0 ? 0 : getProgress() * 100 / getMax();
        // The text is 70% of the view height, so a taller bar gets larger digits.
        mTextPaint.setTextSize(getHeight() * 0.7f);
        canvas.drawText(percent + "%", getWidth() / 2f,
                getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
