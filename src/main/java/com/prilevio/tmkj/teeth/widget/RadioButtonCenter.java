/*
 * Moves the layout's button drawable out of the RadioButton's usual slot and draws it centred in
 * onDraw. The drawable state and invalidation are wired by hand so it still shows checked and
 * pressed looks.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that draws its button drawable (android:button) in its centre instead of at the
 * start.
 */
public class RadioButtonCenter extends RadioButton {

    private Drawable mCenterDrawable;

    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must be read before the swap below, because afterwards getButtonDrawable returns
        // the empty replacement.
        mCenterDrawable = getButtonDrawable();
        setButtonDrawable(new ColorDrawable(0));
        if (mCenterDrawable != null) {
            // Making this view the callback lets animated or state drawables request redraws;
            // verifyDrawable must accept it for those requests to be honoured.
            mCenterDrawable.setCallback(this);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mCenterDrawable != null) {
            // The RadioButton no longer updates this drawable itself, so without this the checked
            // look would never appear.
            mCenterDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mCenterDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCenterDrawable != null) {
            int w = mCenterDrawable.getIntrinsicWidth();
            int h = mCenterDrawable.getIntrinsicHeight();
            // The drawable is centred by its intrinsic size: a 100x60 view with a 40x40 drawable
            // gives left 30 and top 10.
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            mCenterDrawable.setBounds(left, top, left + w, top + h);
            mCenterDrawable.draw(canvas);
        }
    }
}
