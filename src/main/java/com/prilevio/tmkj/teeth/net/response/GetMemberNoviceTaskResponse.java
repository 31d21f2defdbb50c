/*
 * Carries a list of GetMemberNoviceTaskBean under data. The list is created empty, so before
 * setData it yields no tasks rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberNoviceTaskBean;

import java.util.ArrayList;
import java.util.List;

public class GetMemberNoviceTaskResponse extends BaseResponse {

    private List<GetMemberNoviceTaskBean> data = new ArrayList<>();

    public List<GetMemberNoviceTaskBean> getData() {
        return data;
    }

    public void setData(List<GetMemberNoviceTaskBean> data) {
        this.data = data;
    }

}
