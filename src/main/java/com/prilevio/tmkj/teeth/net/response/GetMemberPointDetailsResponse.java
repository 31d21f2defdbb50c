/*
 * Carries a list of GetMemberPointDetailsBean under data. It starts empty, so a fresh object
 * iterates over no point entries instead of returning null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberPointDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class GetMemberPointDetailsResponse extends BaseResponse {

    private List<GetMemberPointDetailsBean> data = new ArrayList<>();

    public List<GetMemberPointDetailsBean> getData() {
        return data;
    }

    public void setData(List<GetMemberPointDetailsBean> data) {
        this.data = data;
    }

}
