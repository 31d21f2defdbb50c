/*
 * Carries one ViewMemberInfoDetailBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.ViewMemberInfoDetailBean;

public class ViewMemberInfoDetailResponse extends BaseResponse {
    /**
     * Starts null; no default bean is built.
     */
    private ViewMemberInfoDetailBean data;

    public ViewMemberInfoDetailBean getData() {
        return data;
    }

    public void setData(ViewMemberInfoDetailBean data) {
        this.data = data;
    }
}
