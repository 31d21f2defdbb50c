/*
 * Carries a list of MemberNeighborBean under data. It starts empty, so a fresh object returns no
 * neighbors rather than null.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;

import java.util.ArrayList;
import java.util.List;

public class GetMemberNeighborListResponse extends BaseResponse {

    private List<MemberNeighborBean> data = new ArrayList<>();

    public List<MemberNeighborBean> getData() {
        return data;
    }

    public void setData(List<MemberNeighborBean> data) {
        this.data = data;
    }

}
