/*
 * Counts whole seconds on the view's own message queue by re-posting one Runnable every second.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Seconds counter: reStart shows 00 and counts up once a second until onStopTime.
 */
public class TimeView extends TextView {

    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The value is shown and then incremented, so reStart shows 00 at once and 01 one
            // second later.
            setText(String.format("%02d", mSeconds++));
            postDelayed(this, 1000);
        }
    };

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reStart() {
        // Removing the pending tick first stops two loops from running together when reStart is
        // called twice.
        removeCallbacks(mTick);
        mSeconds = 0;
        mTick.run();
    }

    public void onStopTime() {
        removeCallbacks(mTick);
    }
}
