/*
 * Base for pop-up payloads, holding only the type code.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 弹窗内容的基类；popType 3 为勋章，4 为规则。
 */
public class PopBaseBean {
    /**
     * Stays 0 when never set.
     */
    private int popType;

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }
}
