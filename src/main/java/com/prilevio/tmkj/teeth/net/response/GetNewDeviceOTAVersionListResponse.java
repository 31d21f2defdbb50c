/*
 * Carries a list of GetNewDeviceOTAVersionListBean from the dao package. The list starts empty, so
 * a fresh object reports no versions rather than null; GetNewDeviceOTAVersionResponse holds one
 * item of the same type.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.dao.GetNewDeviceOTAVersionListBean;

import java.util.ArrayList;
import java.util.List;

public class GetNewDeviceOTAVersionListResponse extends BaseResponse {

    private List<GetNewDeviceOTAVersionListBean> data = new ArrayList<>();

    public List<GetNewDeviceOTAVersionListBean> getData() {
        return data;
    }

    public void setData(List<GetNewDeviceOTAVersionListBean> data) {
        this.data = data;
    }

}
