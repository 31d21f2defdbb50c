/*
 * Holds one doctor's details as data, typed as GetOralConsultantBean rather than a doctor-specific
 * bean. It is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;

public class GetDoctorDetailsResponse extends BaseResponse {

    private GetOralConsultantBean data;

    public GetOralConsultantBean getData() {
        return data;
    }

    public void setData(GetOralConsultantBean data) {
        this.data = data;
    }

}
