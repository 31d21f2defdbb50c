/*
 * Holds one system notice (sender, recipient, texts, links, creation time and type code) as a
 * plain bean that Android can pass between components as a Parcel. writeToParcel and the Parcel
 * constructor form a pair that must write and read the same fields, in the same order and with the
 * same types, and CREATOR calls that constructor.
 */
package com.prilevio.tmkj.teeth.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SystemMessage implements Parcelable {

    private String memberIdNoticeId;
    private String sendMemberId;
    private String sendMemberName;
    private String memberId;
    private String noticeId;
    private String webLinks;
    private String intro;
    private String title;
    private String headPic;
    private String viewType;
    private String pushType;
    private String otherJson;
    private Date createTime;
    private String dataId;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the Integer
     * isHaveNewNotify.
     */
    private int noticeTypeCode;
    private Integer isHaveNewNotify;

    public SystemMessage() {
    }

    /**
     * Sets only memberIdNoticeId. Every other reference field stays null and noticeTypeCode stays
     * 0.
     */
    public SystemMessage(String memberIdNoticeId) {
        this.memberIdNoticeId = memberIdNoticeId;
    }

    public SystemMessage(String memberIdNoticeId, String sendMemberId, String sendMemberName, String memberId, String noticeId, String webLinks, String intro, String title, String headPic, String viewType, String pushType, String otherJson, Date createTime, String dataId, int noticeTypeCode, Integer isHaveNewNotify) {
        this.memberIdNoticeId = memberIdNoticeId;
        this.sendMemberId = sendMemberId;
        this.sendMemberName = sendMemberName;
        this.memberId = memberId;
        this.noticeId = noticeId;
        this.webLinks = webLinks;
        this.intro = intro;
        this.title = title;
        this.headPic = headPic;
        this.viewType = viewType;
        this.pushType = pushType;
        this.otherJson = otherJson;
        this.createTime = createTime;
        this.dataId = dataId;
        this.noticeTypeCode = noticeTypeCode;
        this.isHaveNewNotify = isHaveNewNotify;
    }

    public String getMemberIdNoticeId() {
        return memberIdNoticeId;
    }

    public void setMemberIdNoticeId(String memberIdNoticeId) {
        this.memberIdNoticeId = memberIdNoticeId;
    }

    public String getSendMemberId() {
        return sendMemberId;
    }

    public void setSendMemberId(String sendMemberId) {
        this.sendMemberId = sendMemberId;
    }

    public String getSendMemberName() {
        return sendMemberName;
    }

    public void setSendMemberName(String sendMemberName) {
        this.sendMemberName = sendMemberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getWebLinks() {
        return webLinks;
    }

    public void setWebLinks(String webLinks) {
        this.webLinks = webLinks;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(String otherJson) {
        this.otherJson = otherJson;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getNoticeTypeCode() {
        return noticeTypeCode;
    }

    public void setNoticeTypeCode(int noticeTypeCode) {
        this.noticeTypeCode = noticeTypeCode;
    }

    public Integer getIsHaveNewNotify() {
        return isHaveNewNotify;
    }

    public void setIsHaveNewNotify(Integer isHaveNewNotify) {
        this.isHaveNewNotify = isHaveNewNotify;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the whole wire format. Inserting or reordering a write without
        // the matching change in the Parcel constructor shifts every later field on read.
        dest.writeString(this.memberIdNoticeId);
        dest.writeString(this.sendMemberId);
        dest.writeString(this.sendMemberName);
        dest.writeString(this.memberId);
        dest.writeString(this.noticeId);
        dest.writeString(this.webLinks);
        dest.writeString(this.intro);
        dest.writeString(this.title);
        dest.writeString(this.headPic);
        dest.writeString(this.viewType);
        dest.writeString(this.pushType);
        dest.writeString(this.otherJson);
        // A Date is sent as epoch milliseconds, with -1 standing for null. For example, a null
        // createTime writes -1 and reads back as null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.dataId);
        dest.writeInt(this.noticeTypeCode);
        // writeValue records a type tag ahead of the value, so a null Integer survives the round
        // trip, which writeInt could not carry.
        dest.writeValue(this.isHaveNewNotify);
    }

    /**
     * Reached through CREATOR. It reads fields back in exactly the order writeToParcel wrote them.
     */
    protected SystemMessage(Parcel in) {
        this.memberIdNoticeId = in.readString();
        this.sendMemberId = in.readString();
        this.sendMemberName = in.readString();
        this.memberId = in.readString();
        this.noticeId = in.readString();
        this.webLinks = in.readString();
        this.intro = in.readString();
        this.title = in.readString();
        this.headPic = in.readString();
        this.viewType = in.readString();
        this.pushType = in.readString();
        this.otherJson = in.readString();
        long tmpCreateTime = in.readLong();
        // The -1 written for a null Date is turned back into null, and any other value is rebuilt
        // as a Date.
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.dataId = in.readString();
        this.noticeTypeCode = in.readInt();
        // readValue returns an Object, which is cast back to Integer. The class loader is passed
        // so the tagged value can be resolved.
        this.isHaveNewNotify = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up a static field named exactly CREATOR to rebuild SystemMessage objects from
     * parcels, so the field name must not change.
     */
    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new SystemMessage[size];
        }
    };
}
