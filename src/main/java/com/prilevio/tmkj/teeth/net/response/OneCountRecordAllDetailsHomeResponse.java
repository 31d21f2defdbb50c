/*
 * Carries one OneCountRecordAllDetailsHomeBean as data alongside the inherited BaseResponse
 * members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;

public class OneCountRecordAllDetailsHomeResponse extends BaseResponse {

    /**
     * Starts null, so callers of getData must handle the unset case.
     */
    private OneCountRecordAllDetailsHomeBean data;

    public OneCountRecordAllDetailsHomeBean getData() {
        return data;
    }

    public void setData(OneCountRecordAllDetailsHomeBean data) {
        this.data = data;
    }
}
