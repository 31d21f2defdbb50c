/*
 * Stand-in for base-adapter's abslistview MultiItemCommonAdapter: a CommonAdapter whose items
 * take their layout and view type from a MultiItemTypeSupport.
 */
package com.zhy.base.adapter.abslistview;

import android.content.Context;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    protected int getLayoutId(int position) {
        return mMultiItemTypeSupport.getLayoutId(position, mDatas.get(position));
    }
}
