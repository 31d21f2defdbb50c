/*
 * Returns a ConnectedDevicesList from the dao package as data, beside the inherited BaseResponse
 * members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;

public class SaveConnectedDeviceResponse extends BaseResponse {
    /**
     * Null until setData assigns it.
     */
    private ConnectedDevicesList data;

    public ConnectedDevicesList getData() {
        return data;
    }

    public void setData(ConnectedDevicesList data) {
        this.data = data;
    }
}
