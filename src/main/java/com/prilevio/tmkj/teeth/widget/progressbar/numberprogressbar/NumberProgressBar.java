/*
 * Adds nothing to NumberHorizontalProgressBar, so a layout that names this class gets the same bar
 * with its percentage written in the middle.
 */
package com.prilevio.tmkj.teeth.widget.progressbar.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.prilevio.tmkj.teeth.widget.progressbar.NumberHorizontalProgressBar;

/**
 * Progress bar with its percentage; the same view as NumberHorizontalProgressBar.
 */
public class NumberProgressBar extends NumberHorizontalProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
