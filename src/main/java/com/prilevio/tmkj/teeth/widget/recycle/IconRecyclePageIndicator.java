/*
 * Keeps a row of icon views in step with a RecyclerViewPager. setViewPager must come first,
 * because notifyDataSetChanged and setCurrentItem both read the pager and its adapter. Page-change
 * callbacks and setCurrentItem both go through select, which records the index and marks only that
 * child as selected.
 */
package com.prilevio.tmkj.teeth.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.viewpagerindicator.IconPagerAdapter;

/**
 * Row of page icons for a RecyclerViewPager whose adapter is an IconPagerAdapter; the icon of
 * the current page is selected (its drawable's state_selected).
 */
public class IconRecyclePageIndicator extends LinearLayout {

    private RecyclerViewPager mViewPager;
    /**
     * The left and right margin of each icon, in pixels. It applies only to icons built after it
     * is set, so set it before setViewPager or call notifyDataSetChanged again.
     */
    private int mViewMargin;
    private int mSelectedIndex;

    public IconRecyclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewMargin(int margin) {
        mViewMargin = margin;
    }

    public void setViewPager(RecyclerViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                select(newPosition);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the icons from the adapter and keeps the selection inside the new page count.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        // The adapter must implement IconPagerAdapter, or this cast throws.
        IconPagerAdapter adapter = (IconPagerAdapter) mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(adapter.getIconResId(i));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = mViewMargin;
            lp.rightMargin = mViewMargin;
            addView(icon, lp);
        }
        // Keeps the old selection inside the new range. With 5 pages and index 7 it becomes 4.
        // With no pages, count - 1 is -1, so the result is 0, which marks no child.
        select(Math.max(0, Math.min(mSelectedIndex, count - 1)));
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setCurrentItem(int item) {
        mViewPager.scrollToPosition(item);
        // Updates the icons directly here instead of waiting for the page-change listener.
        select(item);
    }

    private void select(int index) {
        mSelectedIndex = index;
        // Every child is visited, so at most one icon ends up selected, and none if the index is
        // out of range.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
