/*
 * Renders a laid-out view into a new ARGB_8888 bitmap of the view's own size.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Bitmap 工具
 */
public class BitmapUtils {

    /**
     * 把已显示的 View 画成 Bitmap（白底），用于分享；还没有大小的 View 返回 null
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first so that transparent parts of the view come out white in the
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
