/*
 * Pairs codes 0 to 7 with a Chinese description of brushing regions, an English label and a side
 * string. The Chinese names and side entries are both joined by the ideographic comma, with one
 * side entry per region name. getName returns the Chinese text only when the language argument is
 * "cn", and null for an unknown code.
 */
package com.prilevio.tmkj.teeth.config;

import android.text.TextUtils;

public enum BrushSideEnum {
    SIDE_0(0, "外左上、外中上、内右上", "The other has been in a family", "2001、2003、1005"),
    SIDE_1(1, "外左下、外中下、内右下", "You may apply for", "2002、2004、1006"),
    SIDE_2(2, "内左上、外右上", "sent", "1001、2005"),
    SIDE_3(3, "内左下、外右下", "Had been family", "1002、2006"),
    /**
     * SIDE_4 lists two regions in chName and two entries in side, matching one for one.
     */
    SIDE_4(4, "左上、右上", "Be rejected", "3001、3002"),
    SIDE_5(5, "左下、右下", "Agreed to be family", "3003、3004"),
    SIDE_6(6, "内中上 ", "Agreed to be family", "1003"),
    SIDE_7(7, "内中下", "Agreed to be family", "1004");


    private int code;
    private String chName;
    private String enName;
    /**
     * Set only by the constructor; none of the methods here read it.
     */
    private String side;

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

    public static String getName(int i, String s) {
        for (BrushSideEnum c : BrushSideEnum.values()) {
            int code = c.getCode();
            if (code == i) {

                // For example, getName(4, "cn") returns "左上、右上", while any other language string,
                // null included, returns the English label.
                return TextUtils.equals(s, "cn") ? c.chName : c.enName;

            }
        }
        return null;
    }

    BrushSideEnum(int code, String chName, String enName, String side) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
        this.side = side;
    }
}
