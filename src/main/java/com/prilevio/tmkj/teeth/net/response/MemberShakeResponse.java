/*
 * Response whose payload is one FamilyBean in data, besides the status fields it inherits from
 * BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.FamilyBean;

public class MemberShakeResponse extends BaseResponse {

    private FamilyBean data;

    public FamilyBean getData() {
        return data;
    }

    public void setData(FamilyBean data) {
        this.data = data;
    }

}
