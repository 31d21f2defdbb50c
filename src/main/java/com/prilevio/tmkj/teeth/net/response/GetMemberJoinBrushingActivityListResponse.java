/*
 * Holds one GetNewMemberJoinBrushingActivityListCollectBean, the same payload type
 * GetOfficialActivitysResponse uses. Because it is a single object rather than a list, getData
 * returns null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListCollectBean;

public class GetMemberJoinBrushingActivityListResponse extends BaseResponse {

    private GetNewMemberJoinBrushingActivityListCollectBean data;

    public GetNewMemberJoinBrushingActivityListCollectBean getData() {
        return data;
    }

    public void setData(GetNewMemberJoinBrushingActivityListCollectBean data) {
        this.data = data;
    }

}
