/*
 * Response carrying a list of GetNewMemberJoinBrushingActivityListBean entries in data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;

import java.util.ArrayList;
import java.util.List;

public class FindBrushingActivityResponse extends BaseResponse {

    /**
     * Starts as an empty list, so getData yields an empty list rather than null until setData is
     * given null.
     */
    private List<GetNewMemberJoinBrushingActivityListBean> data = new ArrayList<>();

    public List<GetNewMemberJoinBrushingActivityListBean> getData() {
        return data;
    }

    public void setData(List<GetNewMemberJoinBrushingActivityListBean> data) {
        this.data = data;
    }
}
