/*
 * Response carrying a list of ConnectedDevicesList entries in data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;

import java.util.ArrayList;
import java.util.List;

public class ConnectedDevicesListResponse extends BaseResponse {

    /**
     * 刷牙设备列表
     */
    private List<ConnectedDevicesList> data = new ArrayList<>();

    public List<ConnectedDevicesList> getData() {
        return data;
    }

    public void setData(List<ConnectedDevicesList> data) {
        this.data = data;
    }


}
