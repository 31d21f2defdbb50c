package com.prilevio.tmkj.teeth.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtil {
	/**
	 * Both hold 0 until setLayout is called and go back to 0 after clear; 0 means no layout is
	 * stored.
	 */
	public static int ANIM_IN = 0;
	public static int ANIM_OUT = 0;

	/**
	 * 保存进入和退出动画的布局
	 */
	public static void setLayout(int layoutIn, int layoutOut) {
		ANIM_IN = layoutIn;
		ANIM_OUT = layoutOut;
	}

	public static void clear() {
		ANIM_IN = 0;
		ANIM_OUT = 0;
	}

	/**
	 * Rotates from 0 to 90 degrees about the view centre over 400 ms and
	 * keeps the end pose because fillAfter is set.
	 */
	public static void To90Animation(ImageView view){
		RotateAnimation mRotate0To90Animation = new RotateAnimation(0f, 90f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
		mRotate0To90Animation.setInterpolator(new android.view.animation.DecelerateInterpolator());
		mRotate0To90Animation.setDuration(400);
		mRotate0To90Animation.setFillAfter(true);
		view.startAnimation(mRotate0To90Animation);
	}
	/**
	 * Reverses To90Animation, going from 90 back to 0 degrees, so calling the two in turn toggles
	 * the icon between the two positions.
	 */
	public static void To0Animation(ImageView view){
		RotateAnimation mRotate90To0Animation = new RotateAnimation(90f, 0f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
		mRotate90To0Animation.setInterpolator(new android.view.animation.DecelerateInterpolator());
		mRotate90To0Animation.setDuration(400);
		mRotate90To0Animation.setFillAfter(true);
		view.startAnimation(mRotate90To0Animation);
	}
	
	/**
	 * 给view添加动画
	 */
	public static void addAnimation(View view) {
		// Keyframes run from half size up to 1.3 and settle back at 1.0, giving a pop with a
		// slight overshoot; all 14 steps play within 150 ms.
		float[] vaules = new float[] { 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f,
				1.15f, 1.1f, 1.0f };
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", vaules), ObjectAnimator.ofFloat(view, "scaleY", vaules));
		set.setDuration(150);
		set.start();
	}
}
