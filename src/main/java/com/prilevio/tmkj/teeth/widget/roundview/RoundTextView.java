/*
 * Holds a RoundViewDelegate that styles this TextView's background, set through getDelegate. Every
 * size change asks the delegate to reapply the background, because the corner radius depends on
 * the height.
 */
package com.prilevio.tmkj.teeth.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a rounded, optionally stroked background set through getDelegate().
 */
public class RoundTextView extends TextView {

    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super, so the delegate sees any background already set from the layout
        // attributes.
        mDelegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDelegate.update();
    }
}
