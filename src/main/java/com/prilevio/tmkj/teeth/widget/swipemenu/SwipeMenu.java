/*
 * Holds a row's menu items in the order they were added, which is their order on screen and the
 * index reported on click, together with the adapter view type the menu was built for.
 */
package com.prilevio.tmkj.teeth.widget.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items of the list rows of one view type; SwipeMenuListView makes one per row and has
 * its SwipeMenuCreator fill it.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();
    private final int mViewType;

    SwipeMenu(int viewType) {
        mViewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    /**
     * Returns the live list, not a copy.
     */
    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public int getViewType() {
        return mViewType;
    }
}
