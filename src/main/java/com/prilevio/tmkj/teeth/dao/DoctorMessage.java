/*
 * Holds one doctor reminder or activity notice as a greenDAO entity mapped to the DOCTOR_MESSAGE
 * table and keyed by the string noticeId. DoctorMessageDao creates instances through the
 * ten-argument constructor when it reads rows, and it calls the getters when it binds insert and
 * update statements. Every field is a nullable reference, and a null value is stored as SQL NULL.
 */
package com.prilevio.tmkj.teeth.dao;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 医嘱/活动提醒（GetDoctorRemindNoticesRecordResponse 的 noticesOtherJsonVoList），按 noticeId 存储。
 * type：1 活动，2 挑战。
 */
@Entity(nameInDb = "DOCTOR_MESSAGE")
public class DoctorMessage {

    /**
     * A string key rather than an SQLite row id, so it must be set before the entity is inserted.
     */
    @Id
    private String noticeId;
    private String memberId;
    private String doctorId;
    /**
     * Integer rather than int, so a missing type stays null instead of becoming 0.
     */
    private Integer type;
    private String activityId;
    private String activityTitle;
    private String activityTime;
    private String activityRule;
    private String content;
    /**
     * Stored as epoch milliseconds through getTime() and rebuilt on read with new Date(millis).
     */
    private Date remindTime;

    /**
     * Argument order matches cursor columns 0 to 9 as read by DoctorMessageDao.readEntity. Most
     * parameters are String, so swapping two of them still compiles and silently mixes up the
     * fields.
     */
    public DoctorMessage(String noticeId, String memberId, String doctorId, Integer type, String activityId, String activityTitle, String activityTime, String activityRule, String content, Date remindTime) {
        this.noticeId = noticeId;
        this.memberId = memberId;
        this.doctorId = doctorId;
        this.type = type;
        this.activityId = activityId;
        this.activityTitle = activityTitle;
        this.activityTime = activityTime;
        this.activityRule = activityRule;
        this.content = content;
        this.remindTime = remindTime;
    }

    /**
     * Leaves every field null, including the key.
     */
    public DoctorMessage() {
    }

    public String getNoticeId() {
        return this.noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getActivityId() {
        return this.activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return this.activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityTime() {
        return this.activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityRule() {
        return this.activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(Date remindTime) {
        this.remindTime = remindTime;
    }
}
