/*
 * Carries a list of MemberNeighborBean results as data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberListResponse extends BaseResponse {
    /**
     * Starts as an empty list, so an unset result reads as zero matches rather than null.
     */
    private List<MemberNeighborBean>data=new ArrayList<>();

    public List<MemberNeighborBean> getData() {
        return data;
    }

    public void setData(List<MemberNeighborBean> data) {
        this.data = data;
    }
}
