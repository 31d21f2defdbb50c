/*
 * Builds Universal-Image-Loader display options in two families: picture() for ordinary images
 * with a no_pic placeholder and head() for avatars with a default head placeholder. Each public
 * method starts from one of these builders, adds a displayer or bitmap format and builds a fresh
 * options object, so callers never share mutable state. Both families cache in memory and on disk,
 * and use the same placeholder while loading, for an empty URI and on failure.
 */
package com.prilevio.tmkj.teeth.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prilevio.tmkj.teeth.R;

/**
 * Universal-Image-Loader 的显示配置
 */
public class Options {

    /**
     * 普通图片
     */
    public static DisplayImageOptions getListOptions() {
        // Default decoding and displayer, only the shared placeholders and caching.
        return picture().build();
    }

    /**
     * 圆形头像
     */
    public static DisplayImageOptions getListCirCleOptions() {
        return head().displayer(new CircleBitmapDisplayer()).build();
    }

    /**
     * 带描边的圆形头像，borderWidth 单位 px
     */
    public static DisplayImageOptions getListCirCleOptions(int borderColor, int borderWidth) {
        // The border colour is an ARGB int, so its alpha byte controls how see-through the ring
        // is.
        return head().displayer(new CircleBitmapDisplayer(borderColor, borderWidth)).build();
    }

    /**
     * 圆形头像，外圈一道半透明黑边作阴影
     */
    public static DisplayImageOptions getListCirCleWithShadowOptions() {
        // A 4 px ring in a black whose alpha byte is 0x33 gives the light shadow effect.
        return head().displayer(new CircleBitmapDisplayer(0x33000000, 4)).build();
    }

    /**
     * 照片，解码为 RGB_565 以省内存
     */
    public static DisplayImageOptions getPhotoDefaultOptions() {
        // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, halving memory at the
        // cost of alpha and some colour depth.
        return picture().bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * 圆角照片
     */
    public static DisplayImageOptions getRoundConnerPhotoOptions() {
        // Corners are rounded with a radius of 10 px.
        return picture().displayer(new RoundedBitmapDisplayer(10)).build();
    }

    /**
     * 视频封面
     */
    public static DisplayImageOptions getVideoImageOptions() {
        return picture().bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Returns a builder rather than built options so each caller can add its own displayer or
     * bitmap config before build.
     */
    private static DisplayImageOptions.Builder picture() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_pic)
                .showImageForEmptyUri(R.drawable.no_pic)
                .showImageOnFail(R.drawable.no_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }

    /**
     * Same settings as picture() but with the default user head image as the placeholder, so
     * avatars never show a photo placeholder.
     */
    private static DisplayImageOptions.Builder head() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_user_default)
                .showImageForEmptyUri(R.drawable.head_user_default)
                .showImageOnFail(R.drawable.head_user_default)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
