/*
 * Holds a country or region name in two forms, its pinyin and its dialing number, as plain
 * settable fields. compareTo orders instances by pinyin alone, so sorting a list of beans uses
 * only that field.
 */
package com.prilevio.tmkj.teeth.login.country;

/**
 * 国家/地区和电话区号（assets/wordAreaCode.json 的一项）；按拼音排序。
 */
public class CountryBean implements Comparable<CountryBean> {
    private String cnName;
    private String enName;
    private String pinyin;
    private String num;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public int compareTo(CountryBean another) {
        // Uses String.compareTo, which compares UTF-16 code units, so uppercase letters sort
        // before lowercase ones. Both beans must have a non-null pinyin, or this call throws
        // NullPointerException.
        return pinyin.compareTo(another.pinyin);
    }
}
