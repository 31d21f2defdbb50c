/*
 * Adds a single GetBrushingActivityDetailsBean, the plural-named bean and not the singular one,
 * under data. getData returns null until it is set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailsBean;

public class GetBrushingActivityDetailsResponse extends BaseResponse {

    private GetBrushingActivityDetailsBean data;

    public GetBrushingActivityDetailsBean getData() {
        return data;
    }

    public void setData(GetBrushingActivityDetailsBean data) {
        this.data = data;
    }

}
