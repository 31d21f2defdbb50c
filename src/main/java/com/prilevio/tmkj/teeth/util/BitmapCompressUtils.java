/*
 * Decides from an image's bounds alone whether it is larger than a size limit, and names a fixed
 * folder under external storage for compressed copies.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * 图片压缩判断及压缩后图片的存放目录
 */
public class BitmapCompressUtils {

    public static final String COMPRESS_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "TMKJ" + File.separator + "compress";

    /**
     * 图片宽或高超过 maxWidth / maxHeight 时需要压缩
     */
    public static boolean isNeedCompress(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read, so no pixel memory is allocated; if the file cannot be decoded,
        // both sizes are -1 and the result is false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > maxWidth || options.outHeight > maxHeight;
    }
}
