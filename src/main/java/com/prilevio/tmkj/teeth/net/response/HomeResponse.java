/*
 * Holds the whole home-screen payload as one BlockHomeBean under data. It is null until setData is
 * called.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;

public class HomeResponse extends BaseResponse {

    private BlockHomeBean data;

    public BlockHomeBean getData() {
        return data;
    }

    public void setData(BlockHomeBean data) {
        this.data = data;
    }

}
