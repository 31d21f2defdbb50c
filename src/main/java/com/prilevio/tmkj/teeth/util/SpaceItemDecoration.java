/*
 * Adds a fixed pixel gap above every RecyclerView item except the first.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：除第一项外，每项上方留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, so n items gain space × (n − 1) pixels in total, with
        // nothing after the last item.
        if (parent.getChildPosition(view) != 0)
            outRect.top = space;
    }
}
