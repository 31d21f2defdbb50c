/*
 * Holds one brushing-method video description as five strings: a title, intro text, a count, a url
 * and a cover pic. These are plain get/set pairs with no validation, and every field is null until
 * set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 刷牙方法视频。
 */
public class GetBrushVideoBean {
    private String title;
    private String brushingMethodIntro;
    /**
     * The count is a String, so it is shown as received and must be parsed before any arithmetic.
     */
    private String brushingMethodCount;
    private String url;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrushingMethodIntro() {
        return brushingMethodIntro;
    }

    public void setBrushingMethodIntro(String brushingMethodIntro) {
        this.brushingMethodIntro = brushingMethodIntro;
    }

    public String getBrushingMethodCount() {
        return brushingMethodCount;
    }

    public void setBrushingMethodCount(String brushingMethodCount) {
        this.brushingMethodCount = brushingMethodCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
