/*
 * Extends BaseBean with a title, media URL, creation time string, work URL and int id. Each setter
 * and getter only writes or reads its own field.
 */
package com.prilevio.tmkj.teeth.net.bean;

import okaa.com.baselibrary.httpcore.bean.BaseBean;

public class GetFocusBean extends BaseBean {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWorkUrl(String workUrl) {
        this.workUrl = workUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String mediaUrl;
    private String createTime;
    private String workUrl;
    /**
     * An int id, unlike the String ids used by most other beans in this package. It is 0 when
     * unset.
     */
    private int id;

    public String getTitle() {
        return title;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWorkUrl() {
        return workUrl;
    }

    public int getId() {
        return id;
    }
}
