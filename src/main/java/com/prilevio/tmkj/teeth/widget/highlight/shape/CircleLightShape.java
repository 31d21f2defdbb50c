/*
 * Clears a circle at the rect's centre with radius half its larger side; a 100x40 view gets radius
 * 50.
 */
package com.prilevio.tmkj.teeth.widget.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.prilevio.tmkj.teeth.widget.highlight.HighLight;

/**
 * Round hole around the highlighted view.
 */
public class CircleLightShape implements HighLight.LightShape {

    @Override
    public void shape(Canvas canvas, RectF rectF, Paint paint) {
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.max(rectF.width(), rectF.height()) / 2, paint);
    }
}
