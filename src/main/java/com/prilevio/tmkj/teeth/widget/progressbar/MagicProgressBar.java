/*
 * Wraps the platform horizontal ProgressBar and maps a 0..1 fraction onto a 1000-step maximum.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar filled to a fraction (0 to 1).
 */
public class MagicProgressBar extends ProgressBar {

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 1000 gives a resolution of 0.1%. For example, setPercent(0.4567f) becomes
        // progress 456, because the cast truncates.
        setMax(1000);
    }

    public void setPercent(float percent) {
        setProgress((int) (percent * getMax()));
    }
}
