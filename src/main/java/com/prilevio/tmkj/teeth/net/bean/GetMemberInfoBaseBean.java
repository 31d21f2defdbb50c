/*
 * Holds base member information from one response: int flags for a new blog article, the policy
 * and unread messages, a brushing method code, a dental care id and a video URL. There are only
 * getters and setters; each int left unset reads 0 and each string reads null.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetMemberInfoBaseBean {
    /**
     * isNewBlogArticle : 0
     * isPolicy : 0
     * dentalCareId : 2020012912345
     * isUnreadMessage : 0
     * brushingMethodCode : 2
     * brushingMethodVideoUrl :
     */

    private int isNewBlogArticle;
    private int isPolicy;
    private String dentalCareId;
    private int isUnreadMessage;
    /**
     * brushingMethodCode and brushingMethodVideoUrl are independent fields, and nothing here keeps
     * them consistent. The sample shows a code paired with an empty URL, so check the URL for null
     * or empty before use.
     */
    private int brushingMethodCode;
    private String brushingMethodVideoUrl;

    public int getIsNewBlogArticle() {
        return isNewBlogArticle;
    }

    public void setIsNewBlogArticle(int isNewBlogArticle) {
        this.isNewBlogArticle = isNewBlogArticle;
    }

    public int getIsPolicy() {
        return isPolicy;
    }

    public void setIsPolicy(int isPolicy) {
        this.isPolicy = isPolicy;
    }

    public String getDentalCareId() {
        return dentalCareId;
    }

    public void setDentalCareId(String dentalCareId) {
        this.dentalCareId = dentalCareId;
    }

    public int getIsUnreadMessage() {
        return isUnreadMessage;
    }

    public void setIsUnreadMessage(int isUnreadMessage) {
        this.isUnreadMessage = isUnreadMessage;
    }

    public int getBrushingMethodCode() {
        return brushingMethodCode;
    }

    public void setBrushingMethodCode(int brushingMethodCode) {
        this.brushingMethodCode = brushingMethodCode;
    }

    public String getBrushingMethodVideoUrl() {
        return brushingMethodVideoUrl;
    }

    public void setBrushingMethodVideoUrl(String brushingMethodVideoUrl) {
        this.brushingMethodVideoUrl = brushingMethodVideoUrl;
    }
}
