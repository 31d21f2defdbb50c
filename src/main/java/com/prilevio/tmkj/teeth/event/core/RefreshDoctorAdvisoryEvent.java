/*
 * Bundles an advisory flag with a doctor id and a message id. The single constructor sets all
 * three fields, so their declared defaults are always overwritten and null arguments are kept as
 * null. Each field also has a setter for later change.
 */
package com.prilevio.tmkj.teeth.event.core;

public class RefreshDoctorAdvisoryEvent {

    private boolean isAdvisory = false;
    private String doctorId = "";
    private String msgId = "";

    public RefreshDoctorAdvisoryEvent(boolean isAdvisory, String doctorId, String msgId){
        this.isAdvisory = isAdvisory;
        this.doctorId = doctorId;
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isAdvisory() {
        return isAdvisory;
    }

    public void setAdvisory(boolean advisory) {
        isAdvisory = advisory;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
