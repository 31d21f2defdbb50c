/*
 * Response whose payload is one FindHomeBean in data, which is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.FindHomeBean;

public class FindHomeResponse extends BaseResponse {

    private FindHomeBean data;

    public FindHomeBean getData() {
        return data;
    }

    public void setData(FindHomeBean data) {
        this.data = data;
    }

}
