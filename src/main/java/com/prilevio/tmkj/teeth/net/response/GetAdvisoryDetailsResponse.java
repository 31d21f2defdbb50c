/*
 * Response whose payload is one AdvisoryDetailsBean in data, which stays null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.AdvisoryDetailsBean;

public class GetAdvisoryDetailsResponse extends BaseResponse {

    private AdvisoryDetailsBean data;

    public AdvisoryDetailsBean getData() {
        return data;
    }

    public void setData(AdvisoryDetailsBean data) {
        this.data = data;
    }

}
