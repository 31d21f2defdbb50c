/*
 * A base pager adapter that serves items of type T from the list passed to the constructor.
 * getCount, getItem and getAll all read that same list reference, so changes made through getAll
 * show up in the pager.
 */
package com.prilevio.tmkj.teeth.pager.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器的基类
 */
public abstract class BasePagerAdapter<T> extends RecyclingPagerAdapter {

    public List<T> getAll() {
        return mObjects;
    }

    public List<T> mObjects = new ArrayList<>();

    public Context ctx;


    public BasePagerAdapter(Context ctx, List<T> objects) {
        this.ctx = ctx;
        mObjects = objects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

}
