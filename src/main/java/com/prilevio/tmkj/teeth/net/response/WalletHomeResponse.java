/*
 * Carries one WalletHomeBean as data beside the inherited BaseResponse members.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.WalletHomeBean;

public class WalletHomeResponse extends BaseResponse {

    /**
     * Null until setData assigns it.
     */
    private WalletHomeBean data;

    public WalletHomeBean getData() {
        return data;
    }

    public void setData(WalletHomeBean data) {
        this.data = data;
    }
}
