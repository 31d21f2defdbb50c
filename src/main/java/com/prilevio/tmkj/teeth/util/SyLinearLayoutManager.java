/*
 * A LinearLayoutManager subclass that adds nothing, so lists get the default vertical,
 * non-reversed layout.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 列表用的 LinearLayoutManager
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context) {
        super(context);
    }
}
