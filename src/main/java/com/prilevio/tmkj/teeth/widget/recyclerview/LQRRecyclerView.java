/*
 * Installs a non-reversed LinearLayoutManager in the constructor, so layouts need no layoutManager
 * attribute.
 */
package com.prilevio.tmkj.teeth.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * RecyclerView that brings its own LinearLayoutManager, oriented by the layout's
 * android:orientation (vertical when absent).
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads orientation from the Android namespace as an int. LinearLayout's HORIZONTAL 0 and
        // VERTICAL 1 match LinearLayoutManager's constants. It needs a non-null attrs, so the view
        // must be built from XML.
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", LinearLayout.VERTICAL);
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }
}
