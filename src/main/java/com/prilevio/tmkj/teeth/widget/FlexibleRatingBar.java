/*
 * A RatingBar that only forwards the XML inflation constructor and adds nothing else.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The doctors' star rating (shown, and set by the user in DoctorEvaluationActivity).
 */
public class FlexibleRatingBar extends RatingBar {

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
