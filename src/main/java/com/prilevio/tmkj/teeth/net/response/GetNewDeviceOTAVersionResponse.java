/*
 * Holds a single GetNewDeviceOTAVersionListBean, the same type the list response carries per
 * entry. It is null until setData is called.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;

public class GetNewDeviceOTAVersionResponse extends BaseResponse {

    private GetNewDeviceOTAVersionListBean data;

    public GetNewDeviceOTAVersionListBean getData() {
        return data;
    }

    public void setData(GetNewDeviceOTAVersionListBean data) {
        this.data = data;
    }

}
