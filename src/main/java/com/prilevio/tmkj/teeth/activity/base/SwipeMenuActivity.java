/*
 * Adds a swipe-to-delete menu to a list page. A subclass hands over its SwipeMenuListView. Then
 * initView, which runs once the layout is set, gives every row one red delete item and routes taps
 * on it to deleteItem with the row's position.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenu;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuCreator;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuItem;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuListView;

/**
 * 增加侧滑删除菜单：子类在initView()里先setSwipeListView()再调用super.initView()，删除时回调deleteItem()。
 */
public abstract class SwipeMenuActivity extends TitleBarActivity {

    /**
     * Package-private and set only through setSwipeListView. While it is null, initView adds no
     * menu.
     */
    SwipeMenuListView mSwipeListView;

    public void setSwipeListView(SwipeMenuListView mSwipeListView) {
        this.mSwipeListView = mSwipeListView;
    }

    @Override
    public void initView() {
        super.initView();
        // If no list was set before this point, no menu is added, and nothing adds one later.
        if (mSwipeListView != null) {
            mSwipeListView.setMenuCreator(new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // 90 dp converted to pixels for the current screen.
                    deleteItem.setWidth(DisplayUtil.dip2px(mContext, 90));
                    deleteItem.setTitle(R.string.delete);
                    deleteItem.setTitleSize(18);
                    deleteItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(deleteItem);
                }
            });
            mSwipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // The menu has one item, so index 0 is always the delete item.
                    if (index == 0) {
                        deleteItem(position);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Empty hook that receives the tapped row's position; subclasses override it to remove that
     * row.
     */
    public void deleteItem(int position) {
    }
}
