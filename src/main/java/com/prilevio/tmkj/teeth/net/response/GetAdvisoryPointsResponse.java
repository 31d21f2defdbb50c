/*
 * Holds a single GetAdvisoryPointsBean in data, alongside whatever BaseResponse holds. getData
 * returns null until setData assigns it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetAdvisoryPointsBean;

public class GetAdvisoryPointsResponse extends BaseResponse {

    private GetAdvisoryPointsBean data;

    public GetAdvisoryPointsBean getData() {
        return data;
    }

    public void setData(GetAdvisoryPointsBean data) {
        this.data = data;
    }

}
