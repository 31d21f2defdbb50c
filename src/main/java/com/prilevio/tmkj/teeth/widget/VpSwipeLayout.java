/*
 * Judges each gesture as horizontal or not. Once a gesture is horizontal, the layout stops
 * intercepting, so children keep it and no refresh starts from it. Otherwise SwipeRefreshLayout's
 * own interception decides.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (pagers, banners).
 */
public class VpSwipeLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontalDrag;

    public VpSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point and flag are reset on every down, so each gesture is judged
                // afresh.
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, it stays with the children until the next
                // down.
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                // A drag counts as horizontal when x passes the touch slop and exceeds the y
                // distance. With slop 16, dx 20 and dy 10 count as horizontal, while dx 20 and dy
                // 25 do not.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
