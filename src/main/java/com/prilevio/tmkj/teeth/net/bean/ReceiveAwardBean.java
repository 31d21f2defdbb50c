/*
 * Plain data holder for one award record, with getters and setters and no logic; every field is a
 * String and stays null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 领奖记录（ReceiveAwardListResponse.data 的元素）。
 */
public class ReceiveAwardBean {
    private String awardName;//奖品名称
    private String awardPic;//奖品图片
    private String activityName;//获奖的活动名称
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String createTime;//获奖时间
    /**
     * Stored as given, so callers must check for null before opening it.
     */
    private String url;//领奖页面地址

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardPic() {
        return awardPic;
    }

    public void setAwardPic(String awardPic) {
        this.awardPic = awardPic;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
