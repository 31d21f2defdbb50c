/*
 * Scales each visible page vertically by how far its centre is from the pager's horizontal centre.
 * Both entry points register listeners that run the same scaleChildren: one on every scroll step
 * and the other after every layout pass. Registering both keeps the heights right while scrolling
 * and after layout.
 */
package com.prilevio.tmkj.teeth.widget.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Gallery effect for a horizontal RecyclerViewPager: the page in the centre has full height and
 * pages shrink towards scale as they move one page width away from it.
 */
public class RecyclePageViewHelper {

    /**
     * Rescales the pages while the pager scrolls.
     */
    public static void setScrollListener(RecyclerViewPager recyclerView, final float scale) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleChildren(recyclerView, scale);
            }
        });
    }

    /**
     * Rescales the pages after each layout, so they are right before any scroll.
     */
    public static void resetRecyclePageViewtLayout(final RecyclerViewPager recyclerView, final float scale) {
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                scaleChildren(recyclerView, scale);
            }
        });
    }

    private static void scaleChildren(RecyclerView recyclerView, float scale) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // The distance in pixels from the child's centre to the pager's centre, ignoring
            // direction.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            // How many page widths away the child is, capped at 1. A child of zero width counts as
            // fully away. For example, width 400 and distance 100 give a rate of 0.25.
            float rate = child.getWidth() == 0 ? 1 : Math.min(1f, distance / child.getWidth());
            // Scales linearly from 1 at the centre down to scale at one page away. With scale 0.8
            // and rate 0.25, scaleY is 1 - 0.2 * 0.25 = 0.95. Only the height changes.
            child.setScaleY(1 - (1 - scale) * rate);
        }
    }
}
