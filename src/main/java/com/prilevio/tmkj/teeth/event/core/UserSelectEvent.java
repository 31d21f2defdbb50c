/*
 * Carries the id of the member now bound to the selected device. The id is set once through the
 * constructor.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 所选设备绑定的成员改变。
 */
public class UserSelectEvent {
    private String boundMemberId;

    public UserSelectEvent(String boundMemberId) {
        this.boundMemberId = boundMemberId;
    }
}
