/*
 * Pairs the inherited BaseResponse members with one GetNewBrushingActivityDetailsBean payload.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;

public class NationalBrushingRankingsResponse extends BaseResponse {
    /**
     * Null until setData assigns it; no default object is created.
     */
    private GetNewBrushingActivityDetailsBean data;

    public GetNewBrushingActivityDetailsBean getData() {
        return data;
    }

    public void setData(GetNewBrushingActivityDetailsBean data) {
        this.data = data;
    }
}
