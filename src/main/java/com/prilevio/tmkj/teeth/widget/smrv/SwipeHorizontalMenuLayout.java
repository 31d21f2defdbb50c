/*
 * Lays out a content child and a menu child side by side, and switches between them by scrolling
 * this view horizontally. At scrollX 0 only the content shows; at scrollX equal to the menu width
 * the whole menu shows. onInterceptTouchEvent and onTouchEvent share the down point and the
 * dragging flag, and both call startDragIfSwiped, so a horizontal swipe becomes a drag whichever
 * of them sees the move. While dragging, each move scrolls directly. On release or cancel,
 * smoothScrollTo hands the settle to the Scroller, which computeScroll advances frame by frame.
 */
package com.prilevio.tmkj.teeth.widget.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Swipe row: the first child is the content (full width), the second the menu, placed past the
 * end and revealed by swiping the content towards the start. A release past half the menu width
 * opens it, otherwise it closes; a tap closes an open menu, else clicks the row.
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    private final Scroller mScroller;
    /**
     * Distance in pixels the finger must move sideways before a gesture counts as a swipe.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * X of the last applied move, so each move scrolls by its own delta rather than by the total
     * since the down.
     */
    private float mLastX;
    private boolean mDragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Measured width of the menu child, or 0 when there is no menu; it is both the largest allowed
     * scroll and the open position.
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View content = getChildAt(0);
        content.layout(0, 0, width, content.getMeasuredHeight());
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu starts just past the right edge, so it stays off screen until scrollX
            // grows; it takes the full row height while the content keeps its measured height.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // With width 1000 and scrollX 300, a down at x below 700 lands on the content and is
            // intercepted, while a down at x 800 goes on to the menu button.
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A touch on the content of an open row closes it instead of reaching the content.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return startDragIfSwiped(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        // Horizontal travel must exceed both the slop and the vertical travel, so vertical list
        // scrolling is left alone; once set, the flag holds until up or cancel.
        if (!mDragging && mSwipeEnable && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            // Restarting from the current x keeps the row from jumping by the slop distance on the
            // first scroll.
            mLastX = ev.getX();
            // Keeps the parent list from taking over the gesture once a drag has started.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwiped(ev)) {
                    // Moving the finger left raises scrollX: scrollX 100, last x 500 and x 460
                    // give 140, which is then clamped to between 0 and the menu width.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Settles at the nearer end: with menu width 300, scrollX 160 opens to 300 and
                    // scrollX 150 closes, because the test is strict.
                    smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                } else if (getScrollX() > 0) {
                    smoothCloseMenu();
                } else {
                    // A plain tap on a closed row runs the row's click listener.
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scroll to x over 250 ms; invalidate starts the redraws that
        // call computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Applies each animation step and redraws again until the Scroller reports it has
        // finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
