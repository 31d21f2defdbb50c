/*
 * Holds one past consultation: a message id, the doctor, the question text, a status, a countdown
 * and three time values. endTime and postTime are longs, countdown is an int and dateTime is text.
 * The time values therefore come in different forms, and nothing here converts one into another.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 历史咨询。
 */
public class GetHistoryAdvisoryBean {
    private int msgId;
    private String doctorId;
    private String headPic;
    private String doctorName;
    private String ask;
    /**
     * status and countdown are ints with no range defined here; both are 0 when never set.
     */
    private int status;
    private int countdown;
    private String dateTime;
    /**
     * Being a long matters: a millisecond timestamp exceeds the int maximum of 2,147,483,647,
     * which covers only about 24.8 days of milliseconds.
     */
    private long endTime;//倒计时结束时间（毫秒）
    private long postTime;//收到响应时的服务器时间

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }
}
