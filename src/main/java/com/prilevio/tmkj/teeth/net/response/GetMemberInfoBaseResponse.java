/*
 * Holds a single GetMemberInfoBaseBean as data, added to BaseResponse. getData returns null until
 * setData assigns it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberInfoBaseBean;

public class GetMemberInfoBaseResponse extends BaseResponse {

    private GetMemberInfoBaseBean data;

    public GetMemberInfoBaseBean getData() {
        return data;
    }

    public void setData(GetMemberInfoBaseBean data) {
        this.data = data;
    }

}
