/*
 * Converts dp to pixels for this package's views by calling DisplayUtil.dip2px and returning its
 * int result unchanged.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;

import com.prilevio.tmkj.teeth.util.DisplayUtil;

/**
 * dp to px for the views of this package; the conversion is DisplayUtil's.
 */
public class UnitUtils {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
