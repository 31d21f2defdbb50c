/*
 * Carries a list of GetDeviceListBean under data. It starts empty, so a fresh object returns no
 * devices rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetDeviceListBean;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceListResponse extends BaseResponse {

    private List<GetDeviceListBean> data = new ArrayList<>();

    public List<GetDeviceListBean> getData() {
        return data;
    }

    public void setData(List<GetDeviceListBean> data) {
        this.data = data;
    }

}
