/*
 * Names the available animations. Each constant builds a new BaseViewAnimator, which YoYo.with
 * configures and plays.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 可用的视图动画，配合 YoYo.with(...) 使用
 */
public enum Techniques {

    FadeInDown {
        @Override
        BaseViewAnimator getAnimator() {
            return new FadeInDownAnimator();
        }
    },
    /**
     * Rocks the view around its centre, as a phone being shaken.
     */
    Swing {
        @Override
        BaseViewAnimator getAnimator() {
            return new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    // Rotation in degrees through 0, 10, -10, 6, -6, 3, -3 and back to 0, spread
                    // evenly over the duration, so the swings shrink and the view ends upright.
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)
                    );
                }
            };
        }
    },
    /**
     * The result icon lands from 150% to full size while fading in.
     */
    Loading {
        @Override
        BaseViewAnimator getAnimator() {
            return new LandingAnimator();
        }
    };

    /**
     * A new animator each time, since an AnimatorSet keeps the animations added to it.
     */
    abstract BaseViewAnimator getAnimator();
}
