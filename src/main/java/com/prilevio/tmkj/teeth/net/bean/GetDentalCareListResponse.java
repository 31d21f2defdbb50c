/*
 * Extends BaseResponse with a data list of GetDentalCareBean. The list starts empty, so getData
 * returns non-null until setData stores another reference.
 */
package com.prilevio.tmkj.teeth.net.bean;

import com.prilevio.tmkj.teeth.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetDentalCareListResponse extends BaseResponse {
    /**
     * Has no access modifier, so other classes in this package can read or replace it without
     * going through setData.
     */
    List<GetDentalCareBean> data = new ArrayList<>();

    public List<GetDentalCareBean> getData() {
        return data;
    }

    public void setData(List<GetDentalCareBean> data) {
        this.data = data;
    }
}
