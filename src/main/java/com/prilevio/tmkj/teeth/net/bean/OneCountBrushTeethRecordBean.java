/*
 * Holds one day's brushing totals: a day label, an overall time, and a count and time for each of
 * four brushing areas, with plain accessors. Nothing here computes brushTime from the four
 * per-area times; each value is whatever was set, so the total and the parts may disagree. All
 * counts and times are ints that read 0 until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 单日刷牙合计
 */
public class OneCountBrushTeethRecordBean {


    /**
     * dayTime : 日期
     * brushTime : 当天刷牙合计时间（秒）
     * upBrushCount : 上刷牙刷次数
     * upBrushTime : 上刷牙刷时间（秒）
     * InnerBrushCount : 内刷刷牙次数
     * InnerBrushTime : 内刷刷牙时间（秒）
     * downBrushCount : 下刷牙刷次数
     * downBrushTime : 下刷牙刷时间（秒）
     * outBrushCount : 外刷牙刷次数
     * outBrushTime : 外刷牙刷时间（秒）
     */

    private String dayTime;
    /**
     * dayTime above is kept as a raw string, with no date parsing or format check anywhere in this
     * class.
     */
    private int brushTime;
    private int upBrushCount;
    private int upBrushTime;
    /**
     * InnerBrushCount and InnerBrushTime begin with a capital letter, unlike their siblings. Their
     * setters' lowercase parameters do not shadow them, which is why those setters assign without
     * this.
     */
    private int InnerBrushCount;
    private int InnerBrushTime;
    private int downBrushCount;
    private int downBrushTime;
    private int outBrushCount;
    private int outBrushTime;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getBrushTime() {
        return brushTime;
    }

    public void setBrushTime(int brushTime) {
        this.brushTime = brushTime;
    }

    public int getInnerBrushCount() {
        return InnerBrushCount;
    }

    public void setInnerBrushCount(int innerBrushCount) {
        InnerBrushCount = innerBrushCount;
    }

    public int getInnerBrushTime() {
        return InnerBrushTime;
    }

    public void setInnerBrushTime(int innerBrushTime) {
        InnerBrushTime = innerBrushTime;
    }

    public int getUpBrushCount() {
        return upBrushCount;
    }

    public void setUpBrushCount(int upBrushCount) {
        this.upBrushCount = upBrushCount;
    }

    public int getUpBrushTime() {
        return upBrushTime;
    }

    public void setUpBrushTime(int upBrushTime) {
        this.upBrushTime = upBrushTime;
    }

    public int getDownBrushCount() {
        return downBrushCount;
    }

    public void setDownBrushCount(int downBrushCount) {
        this.downBrushCount = downBrushCount;
    }

    public int getDownBrushTime() {
        return downBrushTime;
    }

    public void setDownBrushTime(int downBrushTime) {
        this.downBrushTime = downBrushTime;
    }

    public int getOutBrushCount() {
        return outBrushCount;
    }

    public void setOutBrushCount(int outBrushCount) {
        this.outBrushCount = outBrushCount;
    }

    public int getOutBrushTime() {
        return outBrushTime;
    }

    public void setOutBrushTime(int outBrushTime) {
        this.outBrushTime = outBrushTime;
    }
}
