/*
 * Stand-in for base-adapter's recyclerview OnItemClickListener: told of clicks and long clicks
 * on the items of a recyclerview CommonAdapter.
 */
package com.zhy.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
