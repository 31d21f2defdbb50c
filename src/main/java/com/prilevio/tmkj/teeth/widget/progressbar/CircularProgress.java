/*
 * Shows an indeterminate spinner as the ImageView's drawable. The spinner starts on attach and
 * stops on detach, so it runs only while the view is in a window.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;

/**
 * Indeterminate loading spinner, spinning while attached to a window.
 */
public class CircularProgress extends ImageView {

    private final CircularProgressDrawable mDrawable;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawable = new CircularProgressDrawable(context);
        // The stroke is 3dp, converted to pixels through UnitUtils. The default colour is the c4
        // resource, which setColorSchemeColors replaces.
        mDrawable.setStrokeWidth(UnitUtils.dip2px(context, 3));
        mDrawable.setColorSchemeColors(getResources().getColor(R.color.c4));
        setImageDrawable(mDrawable);
    }

    public void setColorSchemeColors(int... colors) {
        // Passes the colours straight to the drawable. This replaces the default colour set in the
        // constructor.
        mDrawable.setColorSchemeColors(colors);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDrawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mDrawable.stop();
        super.onDetachedFromWindow();
    }
}
