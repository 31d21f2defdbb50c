/*
 * Holds a single GetDentalCareChildBean under data, even though the class name says list. getData
 * returns null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetDentalCareChildBean;

public class GetDentalCareChildListResponse extends BaseResponse {

    private GetDentalCareChildBean data;

    public GetDentalCareChildBean getData() {
        return data;
    }

    public void setData(GetDentalCareChildBean data) {
        this.data = data;
    }

}
