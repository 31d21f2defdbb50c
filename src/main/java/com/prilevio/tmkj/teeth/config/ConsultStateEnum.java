/*
 * Maps consultation state codes 0, 1, 2, 3, 7 and 9 to Chinese and English labels. getName returns
 * the Chinese label for "cn" and the English one otherwise. The codes are not contiguous, so
 * values such as 4 return null.
 */
package com.prilevio.tmkj.teeth.config;

import android.text.TextUtils;

public enum ConsultStateEnum {
    STATE_0(0, "未回答", "sent"),
    STATE_1(1, "待评价", "Had been family"),
    STATE_2(2, "待解决", "Be rejected"),
    /**
     * STATE_2 and STATE_3 share the Chinese label "待解决", so the label alone cannot tell them
     * apart.
     */
    STATE_3(3, "待解决", "Agreed to be family"),
    STATE_7(7, "已过期", "Agreed to be family"),
    STATE_9(9, "已评价", "Agreed to be family");

    private int code;
    private String chName;
    private String enName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * For example, getName(7, "cn") returns "已过期" and getName(7, "en") returns "Agreed to be
     * family".
     */
    public static String getName(int i, String s) {
        for (ConsultStateEnum c : ConsultStateEnum.values()) {
            int code = c.getCode();
            if (code == i) {

                return TextUtils.equals(s, "cn") ? c.chName : c.enName;

            }
        }
        return null;
    }

    ConsultStateEnum(int code, String chName, String enName) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
    }
}
