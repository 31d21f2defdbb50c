/*
 * The builder-style setters store a start value and a target value, and start() runs a
 * ValueAnimator between them. Each frame is written to the text, and the end listener is called
 * once the animation ends. The setters only record state, so they must be called before start() to
 * take effect.
 */
package com.prilevio.tmkj.teeth.widget.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that counts up to a number when start() is called: from 0 for withNumber, from the
 * number shown for withNumberAdd. Float numbers show two decimals without grouping, so the text
 * parses back as a float.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    public interface EndListener {
        void onEndFinish();
    }

    /**
     * Starting value; 0 unless withNumberAdd has set it.
     */
    private float mFromNumber;
    /**
     * Target of the last animation, which withNumberAdd uses as its new start.
     */
    private float mNumber;
    private boolean mIsInt;
    private long mDuration = 1500;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        mFromNumber = 0;
        mNumber = number;
        mIsInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        mFromNumber = 0;
        mNumber = number;
        mIsInt = true;
        return this;
    }

    /**
     * Counts from the number shown now to number.
     */
    public RiseNumberTextView withNumberAdd(float number) {
        // Starts from the last target given, not from the current text; the two are the same once
        // the earlier animation has finished.
        mFromNumber = mNumber;
        mNumber = number;
        mIsInt = false;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(mFromNumber, mNumber);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Ints truncate, so when counting from 0 to 5, every value below 5 shows as at
                // most 4 until the final frame lands on 5. Floats use Locale.US with two decimals,
                // so 1234.5 shows as 1234.50 with a dot on any device.
                setText(mIsInt ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is optional; it is read when the animation ends, so a listener set
                // after start is still called.
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
