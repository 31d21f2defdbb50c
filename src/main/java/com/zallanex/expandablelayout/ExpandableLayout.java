/*
 * Arranges children vertically and uses the first one as a toggle. A click on it flips the
 * expanded flag and shows or hides every later child, and the LayoutTransition animates the
 * change. The expanded flag and the GONE state set at inflation start out in agreement, both
 * collapsed. Expanding can also post a request asking scrolling ancestors to bring the whole
 * layout into view, either at once or after the transition time.
 */
package com.zallanex.expandablelayout;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开布局（竖直排列）：第一个子 View 是开关，点它展开/收起其余子 View，初始为收起。
 * expDuration 动画时长；expWithParentScroll 展开后让外层滚动到能看见本布局；
 * expExpandScrollTogether 外层滚动与展开同时进行，否则等展开结束再滚动。
 */
public class ExpandableLayout extends LinearLayout {
    private int duration;
    private boolean withParentScroll;
    private boolean expandScrollTogether;
    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Defaults are 300 ms, no parent scroll, and scrolling at the same time as the expand.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        duration = a.getInt(R.styleable.ExpandableLayout_expDuration, 300);
        withParentScroll = a.getBoolean(R.styleable.ExpandableLayout_expWithParentScroll, false);
        expandScrollTogether = a.getBoolean(R.styleable.ExpandableLayout_expExpandScrollTogether, true);
        a.recycle();
        LayoutTransition transition = new LayoutTransition();
        // The transition uses the same duration as the scroll delay, so a delayed scroll starts
        // when the expand animation is done.
        transition.setDuration(duration);
        setLayoutTransition(transition);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so only those children are wired up or hidden
        // here.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) {
                getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setExpand(!expanded);
                    }
                });
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private void setExpand(boolean expand) {
        expanded = expand;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? VISIBLE : GONE);
        }
        // The listener hears the new state at once, before the animation finishes.
        if (listener != null) {
            listener.onExpand(expand);
        }
        if (expand && withParentScroll) {
            // Posted so it runs after the layout pass that gives the layout its new height;
            // collapsing never scrolls.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passes its own bounds in its own coordinates, so ancestors scroll as far as
                    // they can to show the whole layout.
                    requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()));
                }
            }, expandScrollTogether ? 0 : duration);
        }
    }

    public void setExpandWithParentScroll(boolean withParentScroll) {
        // Overrides the XML attribute from the next expand onwards.
        this.withParentScroll = withParentScroll;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }
}
