/*
 * Holds one phone model entry as three string fields with plain getters and setters; nothing is
 * validated, and every field stays null until its setter runs.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 功能：手机型号
 */
public class MedelBean {

    /**
     * medelId : 型号ID
     * medelName : 型号
     * medelPic : 型号图片
     */

    private String medelId;
    private String medelName;
    private String medelPic;

    public String getMedelId() {
        return medelId;
    }

    public void setMedelId(String medelId) {
        this.medelId = medelId;
    }

    public String getMedelName() {
        return medelName;
    }

    public void setMedelName(String medelName) {
        this.medelName = medelName;
    }

    public String getMedelPic() {
        return medelPic;
    }

    public void setMedelPic(String medelPic) {
        this.medelPic = medelPic;
    }
}
