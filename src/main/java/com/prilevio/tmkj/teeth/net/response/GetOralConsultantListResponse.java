/*
 * Holds one OralConsultantDataBean as data on top of BaseResponse. getData returns null until it
 * is set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OralConsultantDataBean;

public class GetOralConsultantListResponse extends BaseResponse {

    private OralConsultantDataBean data;

    public OralConsultantDataBean getData() {
        return data;
    }

    public void setData(OralConsultantDataBean data) {
        this.data = data;
    }

}
