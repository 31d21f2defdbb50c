/*
 * Holds a popup notice as three strings: a title, an image and a target url. Each is null until
 * its setter runs, and nothing here validates or loads them.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 启动时弹出的活动公告：标题、图片和跳转地址。
 */
public class GetBulletMessageBean {
    private String title;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
