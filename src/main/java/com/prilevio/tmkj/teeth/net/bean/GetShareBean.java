/*
 * Groups six string fields with plain getters and setters and no derived values or checks. Every
 * field starts null, so a caller reading a field it never set gets null back. Unlike the
 * Parcelable beans here, it cannot be written into a Parcel as it stands.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetShareBean {

    /**
     * imgSexBig : 大性别图标
     * imgSexSmall : 小性别图标
     * shareBgPic : 分享背景图
     * title : 标题
     * intro : 简介
     * bgPic : 报告背景图
     */
    private String imgSexBig;
    private String imgSexSmall;
    private String shareBgPic;
    private String title;
    private String intro;
    /**
     * bgPic and shareBgPic are separate fields; neither getter falls back to the other when one is
     * null.
     */
    private String bgPic;

    public String getImgSexBig() {
        return imgSexBig;
    }

    public void setImgSexBig(String imgSexBig) {
        this.imgSexBig = imgSexBig;
    }

    public String getImgSexSmall() {
        return imgSexSmall;
    }

    public void setImgSexSmall(String imgSexSmall) {
        this.imgSexSmall = imgSexSmall;
    }

    public String getShareBgPic() {
        return shareBgPic;
    }

    public void setShareBgPic(String shareBgPic) {
        this.shareBgPic = shareBgPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }
}
