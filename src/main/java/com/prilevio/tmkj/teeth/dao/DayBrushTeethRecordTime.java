/*
 * Holds one stored record of nine nullable fields: two Dates, a member id, suggestion text, the
 * recordId key, three Integers and a device name. The record can be passed between Android
 * components as a Parcel. The matching DAO persists the same fields, with recordId as the primary
 * key. writeToParcel and the Parcel constructor must handle the fields in the same order, and both
 * encode a null Date as -1.
 */
package com.prilevio.tmkj.teeth.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DayBrushTeethRecordTime implements Parcelable{

    private Date brushTeethTime;
    private String viewMemberId;
    private String suggest;
    /**
     * Primary key of the stored row; the DAO's hasKey treats null as having no key.
     */
    private String recordId;
    private Integer overallScore;
    private Integer brushingMethodType;
    private Integer level;
    private Date createTime;
    private String deviceName;

    public DayBrushTeethRecordTime() {
    }

    /**
     * Key-only constructor that leaves every other field null; brushTeethTime and viewMemberId
     * must be set before the object is stored through the DAO.
     */
    public DayBrushTeethRecordTime(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Parameter order is the column order that the DAO's readEntity passes in, so reordering
     * parameters of the same type would swap values without any compile error.
     */
    public DayBrushTeethRecordTime(Date brushTeethTime, String viewMemberId, String suggest, String recordId, Integer overallScore, Integer brushingMethodType, Integer level, Date createTime, String deviceName) {
        this.brushTeethTime = brushTeethTime;
        this.viewMemberId = viewMemberId;
        this.suggest = suggest;
        this.recordId = recordId;
        this.overallScore = overallScore;
        this.brushingMethodType = brushingMethodType;
        this.level = level;
        this.createTime = createTime;
        this.deviceName = deviceName;
    }

    public Date getBrushTeethTime() {
        return brushTeethTime;
    }

    public void setBrushTeethTime(Date brushTeethTime) {
        this.brushTeethTime = brushTeethTime;
    }

    public String getViewMemberId() {
        return viewMemberId;
    }

    public void setViewMemberId(String viewMemberId) {
        this.viewMemberId = viewMemberId;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public Integer getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(Integer overallScore) {
        this.overallScore = overallScore;
    }

    public Integer getBrushingMethodType() {
        return brushingMethodType;
    }

    public void setBrushingMethodType(Integer brushingMethodType) {
        this.brushingMethodType = brushingMethodType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Date is written as -1 and read back as null, so a Date whose millisecond value is
        // exactly -1 also comes back as null.
        dest.writeLong(this.brushTeethTime != null ? this.brushTeethTime.getTime() : -1);
        dest.writeString(this.viewMemberId);
        dest.writeString(this.suggest);
        dest.writeString(this.recordId);
        // writeValue records a type tag with the value, which lets a null Integer survive the
        // round trip where writeInt could not carry it.
        dest.writeValue(this.overallScore);
        dest.writeValue(this.brushingMethodType);
        dest.writeValue(this.level);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.deviceName);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a new field must be added at
     * the same position in both methods.
     */
    protected DayBrushTeethRecordTime(Parcel in) {
        long tmpBrushTeethTime = in.readLong();
        this.brushTeethTime = tmpBrushTeethTime == -1 ? null : new Date(tmpBrushTeethTime);
        this.viewMemberId = in.readString();
        this.suggest = in.readString();
        this.recordId = in.readString();
        // The Integer class loader resolves the tag written by writeValue; the cast holds because
        // only an Integer or null was written at this position.
        this.overallScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brushingMethodType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.deviceName = in.readString();
    }

    /**
     * Static factory that the Android framework needs to rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<DayBrushTeethRecordTime> CREATOR = new Creator<DayBrushTeethRecordTime>() {
        @Override
        public DayBrushTeethRecordTime createFromParcel(Parcel source) {
            return new DayBrushTeethRecordTime(source);
        }

        @Override
        public DayBrushTeethRecordTime[] newArray(int size) {
            return new DayBrushTeethRecordTime[size];
        }
    };
}
