/*
 * Subclasses supply pages through getView. instantiateItem passes in a view that destroyItem
 * removed earlier for the same view type, if one is waiting. The pooled views live as long as the
 * adapter does.
 */
package com.prilevio.tmkj.teeth.pager.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 像 ListView 的 Adapter 一样复用页面 View 的 PagerAdapter：移除的页面按类型放入回收池，
 * 再次创建页面时作为 convertView 交给 getView
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Maps a view type to a stack of detached page views; the view added last is reused first.
     */
    private SparseArray<List<View>> mScrapViews = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Must lie in 0 .. getViewTypeCount() - 1.
     */
    public int getItemViewType(int position) {
        // Both instantiateItem and destroyItem call this. It must give the same type for a
        // position on both calls, or views go into the wrong pool.
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> scrap = mScrapViews.get(viewType);
        if (scrap != null && !scrap.isEmpty()) {
            convertView = scrap.remove(scrap.size() - 1);
        }
        // convertView is null when the pool for this type is empty, so getView must then inflate a
        // new view.
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view is detached before it is pooled, because it will be passed to addView again
        // when reused.
        container.removeView(view);
        int viewType = getItemViewType(position);
        List<View> scrap = mScrapViews.get(viewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mScrapViews.put(viewType, scrap);
        }
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the match is by identity.
        return view == object;
    }
}
