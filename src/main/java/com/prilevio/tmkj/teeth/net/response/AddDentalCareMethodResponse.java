/*
 * Wraps one GetDentalCareBean as the data payload on top of BaseResponse. The field has no
 * default, so getData returns null until setData assigns it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetDentalCareBean;

public class AddDentalCareMethodResponse extends BaseResponse {

    private GetDentalCareBean data;

    public GetDentalCareBean getData() {
        return data;
    }

    public void setData(GetDentalCareBean data) {
        this.data = data;
    }

}
