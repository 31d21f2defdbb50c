/*
 * Holds one month label with two independent flags, select and canNotClick, both false until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 月份选择条的一项。
 */
public class MonthBean {
    private String month;
    private boolean select;
    /**
     * Nothing here stops an entry from being both selected and unclickable.
     */
    private boolean canNotClick;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanNotClick() {
        return canNotClick;
    }

    public void setCanNotClick(boolean canNotClick) {
        this.canNotClick = canNotClick;
    }
}
