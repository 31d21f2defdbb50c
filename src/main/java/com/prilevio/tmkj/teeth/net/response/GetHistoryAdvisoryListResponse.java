/*
 * Carries a list of GetHistoryAdvisoryBean under data. It is created empty, so a fresh object
 * gives no entries rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetHistoryAdvisoryBean;

import java.util.ArrayList;
import java.util.List;

public class GetHistoryAdvisoryListResponse extends BaseResponse {

    private List<GetHistoryAdvisoryBean> data = new ArrayList<>();

    public List<GetHistoryAdvisoryBean> getData() {
        return data;
    }

    public void setData(List<GetHistoryAdvisoryBean> data) {
        this.data = data;
    }

}
