/*
 * Response whose payload is one DeviceIsBoundBean in data, which is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.DeviceIsBoundBean;

public class DeviceIsBoundResponse extends BaseResponse {


    private DeviceIsBoundBean data;

    public DeviceIsBoundBean getData() {
        return data;
    }

    public void setData(DeviceIsBoundBean data) {
        this.data = data;
    }

}
