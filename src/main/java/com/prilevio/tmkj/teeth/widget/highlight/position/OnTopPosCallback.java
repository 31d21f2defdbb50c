/*
 * Sets only leftMargin and bottomMargin, so the tip is anchored to the bottom left. Its bottom
 * edge is placed offset pixels above the view's top. For example, a bottom gap of 300, height 50
 * and offset 8 give a bottom margin of 358.
 */
package com.prilevio.tmkj.teeth.widget.highlight.position;

import android.graphics.RectF;

import com.prilevio.tmkj.teeth.widget.highlight.HighLight;

/**
 * Puts the tip above the highlighted view, starting at its horizontal centre, offset pixels
 * away.
 */
public class OnTopPosCallback implements HighLight.OnPosCallback {

    private final int offset;

    public OnTopPosCallback(int offset) {
        this.offset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.centerX();
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
