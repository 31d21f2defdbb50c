/*
 * Holds a single GetNewBrushingActivityDetailsBean under data, separate from the older detail
 * responses. getData returns null until setData runs.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;

public class GetNewBrushingActivityDetailsResponse extends BaseResponse {

    private GetNewBrushingActivityDetailsBean data;

    public GetNewBrushingActivityDetailsBean getData() {
        return data;
    }

    public void setData(GetNewBrushingActivityDetailsBean data) {
        this.data = data;
    }

}
