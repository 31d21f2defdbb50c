/*
 * Makes a horizontal ViewPager behave vertically on both input and output. Touch coordinates are
 * mapped across the axes before the pager handles them, and each page is shifted so the pages
 * stack top to bottom.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager paged by vertical swipes: touches are given to the pager with x and y swapped, and the
 * pages are laid out top to bottom by a page transformer.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels the horizontal slide and moves the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        // Overscroll glow is turned off, since it would follow the pager's horizontal axis.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is scaled to the other's size so a full drag still spans the pager. In a
        // 400x800 view, a touch at (100, 600) becomes (600/800*400, 100/400*800) = (300, 200).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // If the event is not intercepted it goes on to the children, so it is swapped again to
        // restore it; applying the mapping twice returns the original point.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
