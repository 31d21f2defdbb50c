/*
 * Base for swipe rows: holds the switch that subclasses check before starting a drag, and requires
 * a way to animate the menu shut.
 */
package com.prilevio.tmkj.teeth.widget.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row whose content can be swiped aside to reveal a menu; swiping can be switched off.
 */
public abstract class SwipeMenuLayout extends FrameLayout {

    /**
     * True by default; subclasses read it before starting a drag.
     */
    protected boolean mSwipeEnable = true;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public abstract void smoothCloseMenu();
}
