/*
 * Draws a battery icon on a Canvas, sized from the view's width and height. setPercentage and
 * setCanAble store state and call invalidate. onDraw picks its colour from getPaintPercentColor
 * and draws the outline, then the cap, then a fill proportional to mPercentage.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Battery icon: an outline with a cap and a fill as wide as the level, red up to 25%, green
 * above; grey while the device is not connected (setCanAble(false)).
 */
public class BatteryView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mCanAble = true;
    private int mPercentage;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanAble(boolean canAble) {
        mCanAble = canAble;
        invalidate();
    }

    public void setPercentage(int percentage) {
        // Clamps the level, so 130 becomes 100 and -5 becomes 0.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    /**
     * Colour for a level, also used for the percentage text next to the icon.
     */
    public int getPaintPercentColor(int percentage) {
        // While disabled, the grey colour is used whatever the level.
        if (!mCanAble) {
            return getResources().getColor(R.color.c44);
        }
        return getResources().getColor(percentage <= 25 ? R.color.battery_l1 : R.color.battery_l2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the height and the cap a twelfth of the width. For a 120x60
        // view this gives a stroke of 6, a cap of 10 and a body ending at x=110.
        float stroke = getHeight() / 10f;
        float capWidth = getWidth() / 12f;
        float bodyRight = getWidth() - capWidth;
        int color = getPaintPercentColor(mPercentage);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // The outline is inset by half the stroke so the stroke stays inside the view.
        mRect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The cap covers the middle third of the height, from the body's right edge to the view's
        // right edge.
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, mPaint);
        float inner = stroke * 2;
        // The fill is inset by twice the stroke. For 120x60 at 50%, inner is 12 and the right edge
        // is 12 + (110 - 24) * 0.5 = 55.
        mRect.set(inner, inner, inner + (bodyRight - inner * 2) * mPercentage / 100f, getHeight() - inner);
        canvas.drawRect(mRect, mPaint);
    }
}
