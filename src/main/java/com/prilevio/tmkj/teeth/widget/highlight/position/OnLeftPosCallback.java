/*
 * Sets only rightMargin and topMargin, so HighLight anchors the tip to the top right. The right
 * margin adds the view's distance to the right edge, the view's width and the offset. With a right
 * gap of 40, width 100 and offset 10, the result is 150.
 */
package com.prilevio.tmkj.teeth.widget.highlight.position;

import android.graphics.RectF;

import com.prilevio.tmkj.teeth.widget.highlight.HighLight;

/**
 * Puts the tip left of the highlighted view, top-aligned with it, offset pixels away.
 */
public class OnLeftPosCallback implements HighLight.OnPosCallback {

    private final int offset;

    public OnLeftPosCallback(int offset) {
        this.offset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
