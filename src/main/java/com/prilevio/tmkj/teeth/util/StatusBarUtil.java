/*
 * Colours the status bar with a given colour darkened by a black overlay of configurable alpha,
 * and reads the system status bar height.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    /**
     * Alpha of the black overlay when the caller gives none; 112 of 255 keeps about 56% of each
     * colour channel.
     */
    private static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * @param statusBarAlpha 叠加在颜色上的黑色透明度 0~255，0 即原色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name; if it is not found the id is 0 and the
        // height is reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Blends each channel toward black: with alpha 112, a = 1 − 112/255 ≈ 0.561, so red 255
        // becomes 255 × 0.561 + 0.5 → 143.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The result is always fully opaque, since the alpha of the input colour is dropped.
        return Color.rgb(red, green, blue);
    }
}
