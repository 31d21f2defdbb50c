/*
 * Stand-in for TimeSinceTextView: a TextView showing the time since a date in the platform's
 * relative wording (e.g. "5 minutes ago").
 */
package com.ddiehl.timesincetextview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

public class TimeSinceTextView extends TextView {

    public TimeSinceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(Date date) {
        setText(DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
    }
}
