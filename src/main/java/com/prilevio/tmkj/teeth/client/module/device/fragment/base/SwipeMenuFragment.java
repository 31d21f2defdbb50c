/*
 * Gives a subclass's swipe list a single red delete button on rows of view type 0 and turns a tap
 * on it into onDelete(position). onActivityCreated builds the menu creator first, then wires it
 * only if getSwipeListView returns a list, so subclasses must override getSwipeListView or call
 * setSwipeListView before that point.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenu;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuCreator;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuItem;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuListView;

/**
 * Description: 增加侧滑菜单
 */

public class SwipeMenuFragment extends BaseFragment {

    SwipeMenuListView mSwipeListView;
    SwipeMenuCreator swipeMenuCreator;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        createSwipeMenuCreator();
        mSwipeListView = getSwipeListView();
        // Without a list nothing is attached and onDelete is never called.
        if (mSwipeListView != null && swipeMenuCreator != null) {
            mSwipeListView.setMenuCreator(swipeMenuCreator);
            mSwipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        // Index 0 is the delete item, the only item the creator adds.
                        case 0:
                            onDelete(position);
                            break;
                    }
                    return true;
                }
            });
        }
    }

    public void onDelete(int position) {

    }

    public SwipeMenuListView getSwipeListView() {
        return mSwipeListView;
    }

    public void setSwipeListView(SwipeMenuListView mSwipeListView) {
        this.mSwipeListView = mSwipeListView;
    }

    public void createSwipeMenuCreator() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only view type 0 gets the delete item; rows of other types get an empty menu.
                switch (menu.getViewType()) {
                    case 0:
                        SwipeMenuItem deleteItem = new SwipeMenuItem(
                                mActivity);
                        deleteItem.setBackground(new ColorDrawable(Color.rgb(
                                (0xF9), (0x3F), (0x25))));
                        // A width of 90 is passed through DisplayUtil.dip2px so the button is
                        // sized from the screen density.
                        deleteItem.setWidth(DisplayUtil.dip2px(mActivity, 90));
                        deleteItem.setTitle(R.string.delete);
                        deleteItem.setTitleSize(18);
                        deleteItem.setTitleColor(Color.WHITE);
                        menu.addMenuItem(deleteItem);
                        break;
                }
            }
        };
    }
}
