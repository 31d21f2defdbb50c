/*
 * Carries one int unread-message flag, read and written through a single getter and setter, which
 * defaults to 0 when unset.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetIsUnreadMessageNoteBean {
    private int isUnreadMessage;

    public int getIsUnreadMessage() {
        return isUnreadMessage;
    }

    public void setIsUnreadMessage(int isUnreadMessage) {
        this.isUnreadMessage = isUnreadMessage;
    }
}
