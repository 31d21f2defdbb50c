/*
 * Wraps whatever adapter is set in MenuAdapter. MenuAdapter's getView builds each row once as a
 * SwipeHorizontalMenuLayout, with the adapter's view as child 0 and a menu view as child 1. The
 * SwipeMenuCreator fills the menu when the row is first made, and the row keeps it for its whole
 * life. This holds because the wrapper reports the wrapped adapter's view types, so the list only
 * recycles a row into a position of the same type. Menu button clicks and row clicks become
 * listener calls using the row's list position at the moment of the click.
 */
package com.prilevio.tmkj.teeth.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.prilevio.tmkj.teeth.widget.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

/**
 * ListView whose rows swipe towards the start to reveal the menu its SwipeMenuCreator builds for
 * the row's view type. Each row is a SwipeHorizontalMenuLayout around the adapter's view; rows of
 * a BaseSwipListAdapter swipe only where getSwipEnableByPosition allows. A menu item click goes to
 * the OnMenuItemClickListener, and the menu closes unless it returns true.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Receives the position within the wrapped adapter, the row's menu and the index of the button
     * within it; returning true keeps the menu open.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through as null, so clearing the adapter clears the list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Builds a horizontal LinearLayout with one centred TextView per item; the item widths add up
     * to the layout's width, which sets how far the row can swipe.
     */
    private View createMenuView(final SwipeHorizontalMenuLayout row, final SwipeMenu menu) {
        LinearLayout menuView = new LinearLayout(getContext());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            SwipeMenuItem item = items.get(i);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setBackground(item.getBackground());
            tv.setText(item.getTitle());
            tv.setTextSize(item.getTitleSize());
            tv.setTextColor(item.getTitleColor());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header rows are subtracted so the position indexes the wrapped adapter; the
                    // row is looked up at click time, so a recycled row reports where it is now.
                    int position = getPositionForView(row) - getHeaderViewsCount();
                    // With no listener set, the menu always closes.
                    if (mOnMenuItemClickListener == null || !mOnMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                        row.smoothCloseMenu();
                    }
                }
            });
            // The height fills the row, since the row lays the menu out at its own full height.
            menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return menuView;
    }

    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeHorizontalMenuLayout row;
            // A new row: the content is built fresh, and the menu is made for this position's view
            // type and kept with the row.
            if (convertView == null) {
                row = new SwipeHorizontalMenuLayout(getContext());
                row.addView(mAdapter.getView(position, null, parent));
                SwipeMenu menu = new SwipeMenu(mAdapter.getItemViewType(position));
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row.addView(createMenuView(row, menu));
                // The row's performClick on a tap lands here and becomes the list's item click,
                // using the list position with headers included.
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getPositionForView(v);
                        performItemClick(v, pos, getItemIdAtPosition(pos));
                    }
                });
            } else {
                row = (SwipeHorizontalMenuLayout) convertView;
                // Snaps a reused row closed so an open menu from the previous item is not carried
                // over.
                row.scrollTo(0, 0);
                View oldContent = row.getChildAt(0);
                View content = mAdapter.getView(position, oldContent, parent);
                // If the adapter returns a different view, it replaces child 0, so the content
                // stays the first child, which the row lays out as content.
                if (content != oldContent) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                }
            }
            // For these adapters swiping is set again at every position; rows of other adapters
            // keep their current setting, which is enabled by default.
            if (mAdapter instanceof BaseSwipListAdapter) {
                row.setSwipeEnable(((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position));
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        /**
         * Observers go to the wrapped adapter, so its data changes refresh this list.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        /**
         * View type and type count come from the wrapped adapter, and this is what keeps each
         * recycled row's menu matching its type.
         */
        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
