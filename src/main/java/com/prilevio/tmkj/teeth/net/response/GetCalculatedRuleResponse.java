/*
 * Holds a single GetCalculatedRuleBean as data, added to BaseResponse. getData returns null until
 * setData is called.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.GetCalculatedRuleBean;

public class GetCalculatedRuleResponse extends BaseResponse {

    private GetCalculatedRuleBean data;

    public GetCalculatedRuleBean getData() {
        return data;
    }

    public void setData(GetCalculatedRuleBean data) {
        this.data = data;
    }

}
