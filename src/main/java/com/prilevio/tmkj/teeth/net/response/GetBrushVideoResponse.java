/*
 * Holds one GetBrushVideoBean as data on top of BaseResponse. The field is null until setData
 * runs.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBrushVideoBean;

public class GetBrushVideoResponse extends BaseResponse {

    private GetBrushVideoBean data;

    public GetBrushVideoBean getData() {
        return data;
    }

    public void setData(GetBrushVideoBean data) {
        this.data = data;
    }

}
