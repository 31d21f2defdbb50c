/*
 * Entrance animation that, when prepared, plays together a fade of alpha from 0 to 1 and a scale
 * of both axes from 0.45 to 1.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInDownAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "scaleX", 0.45F, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0.45F, 1)
        );
    }
}
