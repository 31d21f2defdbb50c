/*
 * Base list adapter that keeps its items in a mutable list and offers add, remove and bulk-add
 * helpers. Subclasses also get a layout inflater, an image loader and two display option sets. The
 * mutators change only the list, so callers must call notifyDataSetChanged afterwards for the view
 * to refresh.
 */
package com.prilevio.tmkj.teeth.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayAdapter<T> extends BaseAdapter {

    protected List<T> mObjects;
    protected LayoutInflater mInflater;
    public Context ctx;
    public ImageLoader imageLoader;
    public DisplayImageOptions picOptions,headOptions;

    public ArrayAdapter(Context ctx, List<T> mObjects) {
        this.ctx = ctx;
        // A null list becomes an empty ArrayList; otherwise the caller's list is kept and shared,
        // so outside changes to it show up here.
        this.mObjects = mObjects == null ? new ArrayList<T>() : mObjects;
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        headOptions = Options.getListCirCleOptions();
        picOptions = Options.getPhotoDefaultOptions();

    }


    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void add(T t) {
        mObjects.add(t);
    }
    public void removeItem(int position){
        mObjects.remove(position);
    }

    /**
     * Appends each argument in order; conAddAll below does the same.
     */
    public void addAll(T... ts) {
        List<T> tempTs = mObjects;
        for (T t : ts) {
            tempTs.add(t);
        }
        mObjects = tempTs;
    }
    public void conAddAll(T... ts) {
        List<T> tempTs = mObjects;
        for (T t : ts) {
            tempTs.add(t);
        }
        mObjects = tempTs;
    }
    public void addAll(Collection<? extends T> ts) {
        mObjects.addAll(ts);
    }
    public void clear(){
        mObjects.clear();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public final List<T> getAll() {
        return mObjects;
    }
}
