/*
 * Keeps one GradientDrawable per view and reapplies it to the view on each update. update does
 * nothing until the constructor or a setter has set mActive.
 */
package com.prilevio.tmkj.teeth.widget.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * Rounded background of a round view: fill colour, stroke colour and stroke width (dp). Corners
 * are rounded to half the view height, at most 10dp. A plain colour background from the layout
 * becomes the starting fill colour; any other layout background stays until a setter is called.
 */
public class RoundViewDelegate {

    private final View mView;
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBackgroundColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    /**
     * Becomes true on the first setter call, or when the layout background is a plain colour. It
     * is never set back to false.
     */
    private boolean mActive;

    RoundViewDelegate(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mBackgroundColor = ((ColorDrawable) background).getColor();
            mActive = true;
            update();
        }
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        mActive = true;
        update();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mActive = true;
        update();
    }

    public void setStrokeWidth(int dp) {
        // Stored in pixels, not dp.
        mStrokeWidth = DisplayUtil.dip2px(mView.getContext(), dp);
        mActive = true;
        update();
    }

    /**
     * Applies the background; the views call it again when their size changes.
     */
    void update() {
        if (!mActive) {
            return;
        }
        // Radius is half the height, capped at 10dp. If 10dp is 30px, a 30px-tall view gets radius
        // 15, a pill shape, and a 100px-tall view gets 30.
        mBackground.setCornerRadius(Math.min(mView.getHeight() / 2f, DisplayUtil.dip2px(mView.getContext(), 10)));
        mBackground.setColor(mBackgroundColor);
        mBackground.setStroke(mStrokeWidth, mStrokeColor);
        // The same drawable instance is set each time with its new values.
        mView.setBackground(mBackground);
    }
}
