/*
 * Cross-fades an ImageView from its current drawable to a new bitmap over 300 ms using a two-layer
 * TransitionDrawable.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * 图片切换动画
 */
public class ViewSwitchUtils {

    private static final int DURATION = 300;

    /**
     * 从 ImageView 当前的图片淡入到 bitmap
     */
    public static void startSwitchBackgroundAnim(ImageView view, Bitmap bitmap) {
        Drawable oldDrawable = view.getDrawable();
        // Unwrapping the earlier transition keeps layers from nesting on repeated calls; a switch
        // still running snaps to its target image as the new start.
        if (oldDrawable instanceof TransitionDrawable) {
            // 上一次切换的结果是它的第二层
            oldDrawable = ((TransitionDrawable) oldDrawable).getDrawable(1);
        } else if (oldDrawable == null) {
            // An empty ImageView fades in from transparent rather than failing for want of a first
            // layer.
            oldDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldDrawable,
                new BitmapDrawable(view.getResources(), bitmap)});
        // Cross-fade also fades the old layer out, so a transparent part of the new bitmap does
        // not show the old image through it.
        transition.setCrossFadeEnabled(true);
        view.setImageDrawable(transition);
        transition.startTransition(DURATION);
    }
}
