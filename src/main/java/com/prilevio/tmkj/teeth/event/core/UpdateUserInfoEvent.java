/*
 * The no-argument constructor leaves type at the int default 0, so only the int constructor can
 * carry 1.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 用户信息改变（type 1 为注册完成）。
 */
public class UpdateUserInfoEvent {
    private int type;

    public UpdateUserInfoEvent() {
    }

    public UpdateUserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
