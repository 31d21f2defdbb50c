/*
 * Holds one GetMemberStatusDateBean as data on top of BaseResponse. The field has no default and
 * stays null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberStatusDateBean;

public class GetMemberStatusDateResponse extends BaseResponse {

    private GetMemberStatusDateBean data;

    public GetMemberStatusDateBean getData() {
        return data;
    }

    public void setData(GetMemberStatusDateBean data) {
        this.data = data;
    }

}
