/*
 * A TextView that holds an int in mProgress and shows it as text. setProgress jumps straight to a
 * value. setSmoothPercent animates from the current mProgress to the target over one second. Both
 * calls cancel any running animator first, so only one animation ever writes the text.
 */
package com.prilevio.tmkj.teeth.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a whole number; setSmoothPercent counts it up or down to percent * 100 (0.85 shows 85).
 */
public class AnimTextView extends TextView {

    private int mProgress;
    private ValueAnimator mAnimator;

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        if (mAnimator != null) {
            // Cancelling first stops a running animation's update listener from overwriting the
            // value set here.
            mAnimator.cancel();
        }
        mProgress = progress;
        setText(String.valueOf(progress));
    }

    /**
     * Nothing is animated when the number does not change, so a text the caller sets right after
     * (e.g. "--" for 0) stays.
     */
    public void setSmoothPercent(float percent) {
        // Rounds the percent, so 0.855 becomes 86.
        int target = Math.round(percent * 100);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The comparison comes after the cancel, so a cancelled animation's last value counts as
        // the current number and a new animation starts from what is shown.
        if (target == mProgress) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mProgress, target);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // mProgress is updated on every frame, so a later call continues from the number
                // on screen.
                mProgress = (Integer) animation.getAnimatedValue();
                setText(String.valueOf(mProgress));
            }
        });
        mAnimator.start();
    }
}
