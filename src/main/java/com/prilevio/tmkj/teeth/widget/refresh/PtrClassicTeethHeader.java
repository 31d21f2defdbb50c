/*
 * Builds the library's default header, then walks its view tree recursively. Every TextView gets
 * the given text colour and every ImageView gets an SRC_IN colour filter, which keeps the image's
 * shape and alpha but replaces its colours. The public constructor uses the c4 colour, and the
 * protected one lets subclasses pass another.
 */
package com.prilevio.tmkj.teeth.widget.refresh;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The library's classic pull-to-refresh header (arrow, state text, last update time) drawn in
 * the app colour.
 */
public class PtrClassicTeethHeader extends PtrClassicDefaultHeader {

    public PtrClassicTeethHeader(Context context) {
        this(context, context.getResources().getColor(R.color.c4));
    }

    protected PtrClassicTeethHeader(Context context, int color) {
        super(context);
        // Tinting runs after super(context), once the default header's children exist.
        tint(this, color);
    }

    private static void tint(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only TextViews and ImageViews change. Other ViewGroups are searched further, and any
            // other view is left as it is.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ImageView) {
                ((ImageView) child).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else if (child instanceof ViewGroup) {
                tint((ViewGroup) child, color);
            }
        }
    }
}
