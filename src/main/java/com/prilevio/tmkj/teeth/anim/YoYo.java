/*
 * Fluent builder. with creates a fresh animator for the technique, each setter changes it and
 * returns the same composer, and playOn prepares the animation and starts it on the view.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

/**
 * 用法：YoYo.with(Techniques.Swing).duration(1000).interpolate(...).withListener(...).playOn(view)
 */
public class YoYo {

    public static AnimationComposer with(Techniques technique) {
        // Builds a new animator on each call, so two plays never share one AnimatorSet.
        return new AnimationComposer(technique.getAnimator());
    }

    public static class AnimationComposer {
        private BaseViewAnimator animator;

        private AnimationComposer(BaseViewAnimator animator) {
            this.animator = animator;
        }

        /**
         * Must come before playOn, which reads the duration when it starts the animation.
         */
        public AnimationComposer duration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            animator.addAnimatorListener(listener);
            return this;
        }

        public YoYoString playOn(View target) {
            // Starts the animation at once on the given view.
            animator.animate(target);
            return new YoYoString();
        }
    }

    /**
     * Handle of a started animation; callers only keep it.
     */
    public static class YoYoString {
        /**
         * Private, so only playOn creates these; the object holds no state.
         */
        private YoYoString() {
        }
    }
}
