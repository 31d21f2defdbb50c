/*
 * Carries a list of ReceiveAwardBean entries as data.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.ReceiveAwardBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAwardListResponse extends BaseResponse {
    /**
     * Package-private and starting as an empty list, so getData yields an empty list, not null,
     * until it is replaced.
     */
    List<ReceiveAwardBean>data=new ArrayList<>();

    public List<ReceiveAwardBean> getData() {
        return data;
    }

    public void setData(List<ReceiveAwardBean> data) {
        this.data = data;
    }
}
