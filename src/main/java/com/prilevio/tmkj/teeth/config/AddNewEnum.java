/*
 * Maps the same codes from -2 to 3 as AddEnum, but with shorter Chinese labels, and keeps an
 * English label for each. getName checks each constant's code in declaration order and returns
 * null when no code matches.
 */
package com.prilevio.tmkj.teeth.config;

import android.text.TextUtils;

public enum AddNewEnum {
    CODE_F_2(-2, "已有家庭", "The other has been in a family"),
    CODE_F_1(-1, "申请", "You may apply for"),
    CODE_0(0, "已申请", "sent"),
    CODE_1(1, "已添加", "Had been family"),
    CODE_2(2, "被拒绝", "Be rejected"),
    CODE_3(3, "接受申请", "Agreed to be family");

    private int code;
    private String chName;
    private String enName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        // Codes are unique as declared; if setCode gave two constants the same value, getName
        // would return the one declared first.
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

    public static String getName(int i,String s) {
        for (AddNewEnum c : AddNewEnum.values()) {
            int code = c.getCode();
            // Any code outside -2..3, such as 4, runs past every constant and gets null.
            if (code == i) {

                return TextUtils.equals(s, "cn") ? c.chName : c.chName;

            }
        }
        return null;
    }

    AddNewEnum(int code, String chName, String enName) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
    }
}
