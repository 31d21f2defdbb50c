/*
 * Entrance animation that zooms a view in, scaling both axes from 0.45 to 1 while alpha rises from
 * 0 to 1, all played together.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.45F, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0.45F, 1),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1)
        );
    }
}
