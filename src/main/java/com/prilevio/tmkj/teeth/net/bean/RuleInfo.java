/*
 * Rule pop-up payload with a name, an exchange description and free-text details. It inherits
 * popType from PopBaseBean, so callers can handle it through that type.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 规则弹窗内容。
 */
public class RuleInfo extends PopBaseBean {
    /**
     * All three text fields stay null until set.
     */
    private String name;
    private String exchangeDescription;
    private String details;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExchangeDescription() {
        return exchangeDescription;
    }

    public void setExchangeDescription(String exchangeDescription) {
        this.exchangeDescription = exchangeDescription;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
