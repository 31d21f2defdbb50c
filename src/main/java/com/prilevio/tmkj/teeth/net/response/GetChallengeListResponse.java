/*
 * Holds one GetChallengeListBean as data on top of BaseResponse. The field has no default and
 * stays null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetChallengeListBean;

public class GetChallengeListResponse extends BaseResponse {

    private GetChallengeListBean data;

    public GetChallengeListBean getData() {
        return data;
    }

    public void setData(GetChallengeListBean data) {
        this.data = data;
    }

}
