/*
 * Entrance animation that shrinks a view from 1.5 times its size to normal while fading it in from
 * 0 to 1. Each of the three animators is eased by quint ease-out over the duration set when
 * prepare runs.
 */
package com.prilevio.tmkj.teeth.anim;

import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.nineoldandroids.animation.ObjectAnimator;

public class LandingAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                Glider.glide(Skill.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(target, "scaleX",1.5F,1)),
                Glider.glide(Skill.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(target, "scaleY",1.5F,1)),
                Glider.glide(Skill.QuintEaseOut, getDuration(),
                        ObjectAnimator.ofFloat(target, "alpha",0,1))
        );
    }
}
