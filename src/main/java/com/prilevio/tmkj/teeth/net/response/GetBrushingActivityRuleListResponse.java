/*
 * Carries a list of GetBrushingActivityRuleListBean entries under data. The list starts empty, so
 * a fresh object iterates over nothing instead of returning null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityRuleListBean;

import java.util.ArrayList;
import java.util.List;

public class GetBrushingActivityRuleListResponse extends BaseResponse {

    private List<GetBrushingActivityRuleListBean> data = new ArrayList<>();

    public List<GetBrushingActivityRuleListBean> getData() {
        return data;
    }

    public void setData(List<GetBrushingActivityRuleListBean> data) {
        this.data = data;
    }

}
