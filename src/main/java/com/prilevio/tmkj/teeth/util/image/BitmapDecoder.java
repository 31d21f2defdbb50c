/*
 * Reads only an image file's pixel dimensions, without decoding its pixels, and returns them as
 * {width, height} or null.
 */
package com.prilevio.tmkj.teeth.util.image;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片解码
 */
public class BitmapDecoder {

    /**
     * 只读取图片的宽高 {width, height}，不解码像素；读不出时返回 null
     */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight; an unreadable
        // file leaves them non-positive, so null is returned.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
