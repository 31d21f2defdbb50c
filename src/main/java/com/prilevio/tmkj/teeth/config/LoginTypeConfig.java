/*
 * Two final int login-type codes, inlined into callers at compile time.
 */
package com.prilevio.tmkj.teeth.config;

public class LoginTypeConfig {
    /**
     * 手动登录
     **/
    public static final int LOGIN_TYPE_MANUAL = 0;
    /**
     * 自动登录
     **/
    public static final int LOGIN_TYPE_AUTO = 1;
}
