/*
 * Holds one GetBulletMessageBean as data on top of BaseResponse. It is null until setData assigns
 * it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBulletMessageBean;

public class GetBulletMessageResponse extends BaseResponse {

    private GetBulletMessageBean data;

    public GetBulletMessageBean getData() {
        return data;
    }

    public void setData(GetBulletMessageBean data) {
        this.data = data;
    }

}
