/*
 * Carries a list of GetMemberPointsTaskBean under data. The list is created empty, so reading it
 * before setData gives zero tasks rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberPointsTaskBean;

import java.util.ArrayList;
import java.util.List;

public class GetMemberPointsTaskResponse extends BaseResponse {

    private List<GetMemberPointsTaskBean> data = new ArrayList<>();

    public List<GetMemberPointsTaskBean> getData() {
        return data;
    }

    public void setData(List<GetMemberPointsTaskBean> data) {
        this.data = data;
    }

}
