/*
 * Response carrying one AdhereToAFewDaysByMonthBean payload in data, which is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.AdhereToAFewDaysByMonthBean;

public class AdhereToAFewDaysByMonthResponse extends BaseResponse {


    /**
     * Public as well as reachable through the accessors, so it can be set directly.
     */
    public AdhereToAFewDaysByMonthBean data;

    public AdhereToAFewDaysByMonthBean getData() {
        return data;
    }

    public void setData(AdhereToAFewDaysByMonthBean data) {
        this.data = data;
    }

}
