/*
 * Holds one GetMemberFamilyRecordListBean as data, a single object despite the list in its name.
 * getData returns null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetMemberFamilyRecordListBean;

public class GetMemberFamilyRecordListResponse extends BaseResponse {

    private GetMemberFamilyRecordListBean data;

    public GetMemberFamilyRecordListBean getData() {
        return data;
    }

    public void setData(GetMemberFamilyRecordListBean data) {
        this.data = data;
    }

}
