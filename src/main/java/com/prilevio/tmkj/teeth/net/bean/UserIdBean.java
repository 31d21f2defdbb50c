/*
 * Holds the single userId string, which stays null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 新建牙刷用户后返回的用户 id。
 */
public class UserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
