/*
 * Copies the bitmap's pixels into an int array and runs a horizontal and then a vertical box blur
 * three times, passing the data back and forth between two arrays. The result is written into a
 * new bitmap of the same size.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 高斯模糊的近似：横向、纵向各做三次盒式模糊
 */
public class BlurUtils {

    /**
     * A radius of 8 averages a window of up to 17 pixels along each axis.
     */
    private static final int DEFAULT_RADIUS = 8;

    public static Bitmap apply(Context context, Bitmap source) {
        return apply(context, source, DEFAULT_RADIUS);
    }

    /**
     * Returns a new blurred bitmap; the source is left unchanged.
     */
    public static Bitmap apply(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        for (int i = 0; i < 3; i++) {
            // The horizontal pass writes into temp and the vertical pass writes back into pixels,
            // so after every round the latest result is in pixels.
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within radius along one axis, channel by channel.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Near an edge the window is cut off and count shrinks. With radius 8, i = 0
                // averages k = 0..8 (count 9), while inner pixels average 17 values.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // >>> keeps alpha unsigned; >> would turn an alpha above 127 negative. Each
                    // channel's average is at most 255, so it fits back into its byte.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
