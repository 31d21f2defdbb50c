/*
 * Stand-in for the Umeng share SDK's UMImage: an image to share (bitmap, file or URL).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Each constructor drops its arguments, while the SDK keeps the bitmap, file or URL as the image
 * to share.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, String url) {
    }
}
