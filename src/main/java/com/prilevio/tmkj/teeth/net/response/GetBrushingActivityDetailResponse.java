/*
 * Adds a single GetBrushingActivityDetailBean under data to BaseResponse. The field has no
 * default, so getData returns null before setData is called.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailBean;

public class GetBrushingActivityDetailResponse extends BaseResponse {

    private GetBrushingActivityDetailBean data;

    public GetBrushingActivityDetailBean getData() {
        return data;
    }

    public void setData(GetBrushingActivityDetailBean data) {
        this.data = data;
    }

}
