/*
 * Caches the row's child views by id in a SparseArray, so convert code can ask for the same view
 * repeatedly without searching the hierarchy each time.
 */
package com.prilevio.tmkj.teeth.widget.recyclerLoadMore;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder that finds each child view of its row once and keeps it.
 */
public class ExViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ExViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss searches itemView and stores the result. A null result reads back as null, so an
        // id with no view is searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: if the caller's target type does not match the view's class, a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }
}
