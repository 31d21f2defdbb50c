/*
 * Response whose payload is one ValidCodeBean in data, which is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.ValidCodeBean;

public class GenerateResponse extends BaseResponse {


    private ValidCodeBean data;

    public ValidCodeBean getData() {
        return data;
    }

    public void setData(ValidCodeBean data) {
        this.data = data;
    }
}
