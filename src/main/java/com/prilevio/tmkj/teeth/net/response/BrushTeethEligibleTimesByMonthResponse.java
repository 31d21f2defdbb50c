/*
 * Response carrying one BrushTeethEligibleTimesByMonthBean payload in data, which is null until
 * set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.BrushTeethEligibleTimesByMonthBean;

public class BrushTeethEligibleTimesByMonthResponse extends BaseResponse {


    /**
     * Public as well as reachable through getData and setData, so it can be read directly.
     */
    public BrushTeethEligibleTimesByMonthBean data;

    public BrushTeethEligibleTimesByMonthBean getData() {
        return data;
    }

    public void setData(BrushTeethEligibleTimesByMonthBean data) {
        this.data = data;
    }

}
