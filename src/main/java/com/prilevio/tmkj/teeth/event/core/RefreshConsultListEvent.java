/*
 * Pairs a consultation message id with its new int status. Both are set once in the constructor,
 * and the status is not range-checked here.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 咨询状态改变（status 为 ConsultStateEnum 的值）。
 */
public class RefreshConsultListEvent {
    private String msgId;
    private int status;

    public RefreshConsultListEvent(String msgId, int status) {
        this.msgId = msgId;
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getStatus() {
        return status;
    }
}
