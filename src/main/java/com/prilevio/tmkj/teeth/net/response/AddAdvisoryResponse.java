/*
 * Response whose payload is one AddAdvisoryBean in data, which stays null until set. Status fields
 * come from BaseResponse.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.AddAdvisoryBean;

public class AddAdvisoryResponse extends BaseResponse {


    private AddAdvisoryBean data;

    public AddAdvisoryBean getData() {
        return data;
    }

    public void setData(AddAdvisoryBean data) {
        this.data = data;
    }

}
