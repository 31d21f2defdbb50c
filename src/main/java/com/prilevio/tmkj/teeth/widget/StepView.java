/*
 * Draws maxStep equal bars separated by gaps of half the view height. Each bar is coloured by
 * comparing its index with the current step. Both setters trigger a redraw, and nothing is drawn
 * until maxStep is positive.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * A row of maxStep segments; those before the current step are done (app colour), the current one
 * half-tinted and the rest grey.
 */
public class StepView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxStep;
    private int mCurStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxStep(int maxStep) {
        mMaxStep = maxStep;
        invalidate();
    }

    public void setCurStep(int curStep) {
        mCurStep = curStep;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMaxStep <= 0) {
            return;
        }
        float gap = getHeight() / 2f;
        // The bars share the width left after maxStep-1 gaps. For example, width 300, height 20
        // and 5 steps give gap 10 and bar width (300-40)/5 = 52; bar 2 then starts at 2*(52+10) =
        // 124.
        float width = (getWidth() - gap * (mMaxStep - 1)) / mMaxStep;
        int done = getResources().getColor(R.color.c4);
        for (int i = 0; i < mMaxStep; i++) {
            // curStep 0 marks only the first bar as current; a curStep at or beyond maxStep paints
            // every bar as done.
            if (i < mCurStep) {
                mPaint.setColor(done);
            } else if (i == mCurStep) {
                mPaint.setColor(getResources().getColor(R.color.c53));
            } else {
                mPaint.setColor(getResources().getColor(R.color.light_gray));
            }
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), mPaint);
        }
    }
}
