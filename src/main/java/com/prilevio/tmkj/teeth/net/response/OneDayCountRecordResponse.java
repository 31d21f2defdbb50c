/*
 * Carries one OneDayCountRecordBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OneDayCountRecordBean;

public class OneDayCountRecordResponse extends BaseResponse {

    /**
     * Null until setData assigns it.
     */
    private OneDayCountRecordBean data;

    public OneDayCountRecordBean getData() {
        return data;
    }

    public void setData(OneDayCountRecordBean data) {
        this.data = data;
    }
}
