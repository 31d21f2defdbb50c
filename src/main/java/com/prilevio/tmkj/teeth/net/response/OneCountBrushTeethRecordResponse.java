/*
 * Holds one brushing record: a day and a brush time as text, then a count and a time for each of
 * four regions named inner, up, down and out. The values sit directly on the object instead of
 * inside a data payload, and each accessor only reads or writes its own field.
 */
package com.prilevio.tmkj.teeth.net.response;

public class OneCountBrushTeethRecordResponse extends BaseResponse {

    /**
     * Unset text fields stay null, while unset ints read 0, so a missing count looks the same as a
     * real zero.
     */
    private String dayTime;
    private String brushTime;
    /**
     * These two field names begin with a capital I, unlike their accessors, which matters to
     * anything that reads fields by name.
     */
    private int InnerBrushCount;
    private int InnerBrushTime;
    private int upBrushCount;
    private int upBrushTime;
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

    public String getBrushTime() {
        return brushTime;
    }

    public void setBrushTime(String brushTime) {
        this.brushTime = brushTime;
    }

    public int getInnerBrushCount() {
        return InnerBrushCount;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without this.
     */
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
