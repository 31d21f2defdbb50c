/*
 * Holds the msgId string returned after submitting a consultation.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 提交咨询后返回的咨询 id。
 */
public class AddAdvisoryBean {
    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
