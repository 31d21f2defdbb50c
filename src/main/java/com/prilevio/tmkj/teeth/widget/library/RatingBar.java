/*
 * Draws five stars as ten-point paths, each centred in a square cell. The first mStar stars use
 * colour c65 and the rest use grey. setStar only stores the value and redraws.
 */
package com.prilevio.tmkj.teeth.widget.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;

/**
 * Five stars in a row, the first star count of them filled.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStar;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        mStar = star;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A cell is a fifth of the width but no taller than the view. A 500x60 view gives cells of
        // 60, so the row starts at the left and does not fill the width.
        float cell = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        float outer = cell * 0.45f;
        // The outer radius of 45% leaves a margin inside the cell; the inner radius of 40% of
        // outer sets how deep the notches are.
        float inner = outer * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            mPath.reset();
            for (int p = 0; p < 10; p++) {
                // The points alternate between outer and inner radius, 36 degrees apart, starting
                // straight up, since -π/2 points up in screen coordinates.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            // A star value of 0 or less fills none; 5 or more fills all.
            mPaint.setColor(getResources().getColor(i < mStar ? R.color.c65 : R.color.light_gray));
            canvas.drawPath(mPath, mPaint);
        }
    }
}
