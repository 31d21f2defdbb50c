/*
 * Stacks several bitmaps into one tall bitmap on a white background.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 截图拼接
 */
public class ScreenShot {

    /**
     * 按参数顺序自上而下拼成一张图，宽度取最宽的一张，白底
     */
    public static Bitmap mergeBitmapArray(Bitmap... bitmaps) {
        int width = 0;
        int height = 0;
        // First pass sizes the result: 1080x500 and 720x300 give 1080x800.
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        // With no bitmaps the size is 0x0, which createBitmap rejects, so at least one non-empty
        // bitmap is required.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            // Each bitmap is drawn left-aligned below the previous one; narrower ones leave white
            // to their right.
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return result;
    }
}
