/*
 * Carries a list of tooth-surface detail entries, a type nested two levels inside
 * OneCountRecordAllDetailsHomeBean. The list is created empty, so a new object returns an empty
 * list rather than null until setData replaces it.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;

import java.util.ArrayList;
import java.util.List;

public class GetAllTeethInfoResponse extends BaseResponse {

    private List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> data = new ArrayList<>();

    public List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> getData() {
        return data;
    }

    public void setData(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> data) {
        this.data = data;
    }

}
