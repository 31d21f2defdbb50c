/*
 * Carries a list of GetBrushMethodListBean (Brush, not Brushing, in the bean name) under data. The
 * list starts empty, so a fresh object gives no entries rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;

import java.util.ArrayList;
import java.util.List;

public class GetBrushingMethodListResponse extends BaseResponse {

    private List<GetBrushMethodListBean> data = new ArrayList<>();

    public List<GetBrushMethodListBean> getData() {
        return data;
    }

    public void setData(List<GetBrushMethodListBean> data) {
        this.data = data;
    }

}
