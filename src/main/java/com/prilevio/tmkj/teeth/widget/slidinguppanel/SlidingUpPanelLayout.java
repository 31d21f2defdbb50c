/*
 * Lays out two children. The main view fills the height minus panelHeight. The panel sits below
 * it, and its top rises as mSlideOffset goes from 0 to 1. A drag begins in onInterceptTouchEvent
 * only when the finger goes down inside the panel's top strip and then moves mostly vertically
 * past the touch slop. onTouchEvent then turns finger travel into the offset, and on release snaps
 * to the nearer state. Drag steps and setPanelState only change the offset and request a layout;
 * onLayout is where the panel moves.
 */
package com.prilevio.tmkj.teeth.widget.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * Bottom drawer: the first child is the main content, the second the panel. Collapsed, only the
 * top panelHeight pixels (68dp by default) of the panel show below the content; expanded, the
 * whole panel shows. While enabled the panel is dragged by that top strip; disabling collapses it.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * The smallest finger travel that counts as a drag, so taps on the strip still reach the
     * panel's children.
     */
    private final int mTouchSlop;
    private int mPanelHeight;
    private PanelState mPanelState = PanelState.COLLAPSED;
    /**
     * 0 collapsed, 1 expanded.
     */
    private float mSlideOffset;
    /**
     * True when the current gesture's down landed in the panel's top strip.
     */
    private boolean mCanDrag;
    /**
     * Once true, onInterceptTouchEvent takes the rest of the gesture from the children.
     */
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * The offset at the down, so each move is measured from where the gesture began and not added
     * up step by step.
     */
    private float mDownOffset;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPanelHeight = DisplayUtil.dip2px(context, 68);
    }

    public void setPanelHeight(int height) {
        mPanelHeight = height;
        requestLayout();
    }

    public PanelState getPanelState() {
        return mPanelState;
    }

    public void setPanelState(PanelState state) {
        mPanelState = state;
        // Snaps without animation; the next layout puts the panel at the new position.
        mSlideOffset = state == PanelState.EXPANDED ? 1 : 0;
        requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            // Collapses before disabling, so the panel is not left open while touches are ignored.
            setPanelState(PanelState.COLLAPSED);
        }
        super.setEnabled(enabled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View main = getChildAt(0);
        // Assumes a first child. The main view gets the full width and the height above the
        // collapsed strip: with a height of 1920 and a 204px strip, it gets 1716.
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - mPanelHeight, MeasureSpec.EXACTLY));
        View panel = getChildAt(1);
        if (panel.getVisibility() != GONE) {
            int lpHeight = panel.getLayoutParams().height;
            int heightSpec;
            // MATCH_PARENT fills the layout height, WRAP_CONTENT may grow up to it, and a fixed
            // height is used as given.
            if (lpHeight == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (lpHeight == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
            }
            panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        View panel = getChildAt(1);
        if (panel.getVisibility() != GONE) {
            // With a layout height of 1920, a 204px strip and a 1000px panel, the top is 1716 when
            // collapsed, 920 when expanded and 1318 at offset 0.5.
            int top = height - mPanelHeight - (int) (mSlideOffset * (panel.getMeasuredHeight() - mPanelHeight));
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View panel = getChildAt(1);
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mSlideOffset;
                // A down inside the strip arms a drag. The strip moves with the panel, so an
                // expanded panel is dragged by its top too.
                mCanDrag = panel.getVisibility() != GONE && ev.getY() >= panel.getTop() && ev.getY() < panel.getTop() + mPanelHeight;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - mDownY);
                // The move must be past the slop and more vertical than horizontal, so horizontal
                // swipes in the strip stay with the children.
                if (mCanDrag && dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the children, and its later events go to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaching here means no child took it. onInterceptTouchEvent records the
                // down, and the gesture is kept only if it started in the strip.
                return onInterceptTouchEvent(ev) || mCanDrag;
            case MotionEvent.ACTION_MOVE:
                // The travel range is the panel's height beyond the strip. A panel no taller than
                // the strip cannot move.
                int range = getChildAt(1).getHeight() - mPanelHeight;
                if (range > 0) {
                    // Dragging up raises the offset: with a range of 796 from offset 0, a 398px
                    // upward drag gives 0.5. The result is clamped to 0..1.
                    mSlideOffset = Math.max(0, Math.min(1, mDownOffset + (mDownY - ev.getY()) / range));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end: past halfway expands, and anything else collapses,
                // including exactly 0.5.
                setPanelState(mSlideOffset > 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                return true;
            default:
                return true;
        }
    }
}
