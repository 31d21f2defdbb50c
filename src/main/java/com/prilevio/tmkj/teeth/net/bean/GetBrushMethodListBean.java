/*
 * Describes one brushing method entry: id, name, details text, numeric code, video URL and an isMe
 * flag. Each accessor only reads or writes its own field.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetBrushMethodListBean {
    private String brushingMethodId;
    private String name;
    private String details;
    private int code;
    /**
     * Starts false and changes only through setMe. Under bean naming, isMe and setMe form a
     * property called me, not isMe.
     */
    private boolean isMe = false;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public String getBrushingMethodId() {
        return brushingMethodId;
    }

    public void setBrushingMethodId(String brushingMethodId) {
        this.brushingMethodId = brushingMethodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
