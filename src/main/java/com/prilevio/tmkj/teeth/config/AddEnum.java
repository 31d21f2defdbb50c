/*
 * Maps integer codes from -2 to 3 to a Chinese label and an English label, both about family
 * membership states. getName walks values() in declaration order and returns the first constant
 * with a matching code, or null when no constant matches.
 */
package com.prilevio.tmkj.teeth.config;

import android.text.TextUtils;

public enum AddEnum {
    CODE_F_2(-2, "对方已在一个家庭中", "The other has been in a family"),
    CODE_F_1(-1, "可申请", "You may apply for"),
    CODE_0(0, "已申请等待通过", "sent"),
    CODE_1(1, "已成为家人", "Had been family"),
    CODE_2(2, "被拒绝", "Be rejected"),
    CODE_3(3, "对方申请我为家人", "Agreed to be family");

    private int code;
    private String chName;
    private String enName;

    public int getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant, so a new code or label affects every later getName
     * lookup across the app.
     */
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

    public static String getName(int i, String s) {
        for (AddEnum c : AddEnum.values()) {
            int code = c.getCode();
            if (code == i) {

                // TextUtils.equals accepts null, so a null language gives the English label; for
                // example getName(2, "cn") yields "被拒绝" and getName(2, "en") yields "Be rejected".
                return TextUtils.equals(s, "cn") ? c.chName : c.enName;

            }
        }
        return null;
    }

    AddEnum(int code, String chName, String enName) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
    }
}
