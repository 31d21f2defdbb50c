/*
 * Holds one viewer image as a full-size URL plus a thumbnail URL. It is Serializable so a list of
 * them can go into fragment arguments.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import java.io.Serializable;

/**
 * 大图查看的一张图片：原图地址和缩略图地址；随 ImagePagerFragment 的参数传递。
 */
public class ImageDetailThumbnailBean implements Serializable {
    private String imageUrl;
    /**
     * ImagePagerFragment only looks this up in the memory cache and never downloads it.
     */
    private String imageThumbnail;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }
}
