/*
 * Stand-in for base-adapter's abslistview MultiItemTypeSupport: picks the layout and view type
 * of each item of a MultiItemCommonAdapter.
 */
package com.zhy.base.adapter.abslistview;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
