/*
 * Base for the view animations. A subclass fills the AnimatorSet in prepare. The package-private
 * setters let YoYo set the duration, interpolator and listeners, and animate builds the set and
 * starts it.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * 视图动画的基类：子类在 prepare 中把动画放进 AnimatorSet，YoYo 负责设置参数并播放
 */
public abstract class BaseViewAnimator {

    /**
     * One set per animator instance; the animators added in prepare stay in it.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    /**
     * Default of one second, used when YoYo's duration is not called.
     */
    private long mDuration = 1000;

    protected abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return mAnimatorSet;
    }

    public long getDuration() {
        return mDuration;
    }

    void setDuration(long duration) {
        mDuration = duration;
    }

    void setInterpolator(Interpolator interpolator) {
        mAnimatorSet.setInterpolator(interpolator);
    }

    void addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorSet.addListener(listener);
    }

    /**
     * The duration must be set before this runs, because prepare may read it (LandingAnimator).
     */
    void animate(View target) {
        prepare(target);
        // Applied after prepare, so it overrides the durations of all the animators prepare added.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }
}
