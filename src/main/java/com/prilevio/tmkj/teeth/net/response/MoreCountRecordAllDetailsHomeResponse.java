/*
 * Response that carries a list of OneCountRecordAllDetailsHomeBean records in data, besides the
 * fields it inherits from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;

import java.util.ArrayList;
import java.util.List;

public class MoreCountRecordAllDetailsHomeResponse extends BaseResponse {

    /**
     * Starts as an empty list, so getData returns non-null unless null is set.
     */
    private List<OneCountRecordAllDetailsHomeBean> data = new ArrayList<>();

    public List<OneCountRecordAllDetailsHomeBean> getData() {
        return data;
    }

    public void setData(List<OneCountRecordAllDetailsHomeBean> data) {
        this.data = data;
    }

}
