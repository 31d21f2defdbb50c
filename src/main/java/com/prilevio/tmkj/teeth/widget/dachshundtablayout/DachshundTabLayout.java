/*
 * Adds nothing to TabLayout. Only the XML constructor is defined, so it can be inflated from a
 * layout but not created from a context alone.
 */
package com.prilevio.tmkj.teeth.widget.dachshundtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The medal screen's tab strip; it keeps TabLayout's own sliding indicator.
 */
public class DachshundTabLayout extends TabLayout {

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
