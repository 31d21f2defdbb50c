/*
 * Carries everything shown for one consultation: the doctor's picture, name and company, an int
 * status, two forms of time, a flag for whether follow-up messages are allowed, and the list of
 * question-and-answer entries. All fields are plain settable values with no derived logic, so they
 * reflect exactly what was last set. The list is null until setMsgVoList is called.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 咨询详情：医生信息、状态和问答列表。
 */
public class AdvisoryDetailsBean {
    /**
     * Each entry holds one question, its answer and an optional question picture. The list order
     * is kept as given.
     */
    private List<MsgVoListBean> msgVoList;
    private String headPic;
    private String doctorName;
    private String company;
    /**
     * An int code. The class comment gives no mapping and nothing here restricts its range.
     */
    private int status;
    private String dateTime;
    /**
     * A numeric time kept alongside the dateTime string. The two are set independently and are not
     * cross-checked.
     */
    private long time;
    /**
     * An int flag rather than a boolean, so its values are defined by whoever fills the bean.
     */
    private int isCanChildMsg;

    public List<MsgVoListBean> getMsgVoList() {
        return msgVoList;
    }

    public void setMsgVoList(List<MsgVoListBean> msgVoList) {
        this.msgVoList = msgVoList;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsCanChildMsg() {
        return isCanChildMsg;
    }

    public void setIsCanChildMsg(int isCanChildMsg) {
        this.isCanChildMsg = isCanChildMsg;
    }

    /**
     * One question-and-answer pair. answer and askPic can be null when unset.
     */
    public static class MsgVoListBean {
        private String ask;
        private String answer;
        private String askPic;

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAskPic() {
            return askPic;
        }

        public void setAskPic(String askPic) {
            this.askPic = askPic;
        }
    }
}
