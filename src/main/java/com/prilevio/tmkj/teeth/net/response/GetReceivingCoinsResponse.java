/*
 * Holds one ReceivingCoinsVoBean, the type nested in BlockHomeBean, as data, so the collected-coin
 * result has the same type as the coin record inside the home payload. It is null until set.
 */
package com.prilevio.tmkj.teeth.net.response;

import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;

/**
 * The collected coins, in the form of a coin-page record (what CoinEvent carries).
 */
public class GetReceivingCoinsResponse extends BaseResponse {

    private BlockHomeBean.ReceivingCoinsVoBean data;

    public BlockHomeBean.ReceivingCoinsVoBean getData() {
        return data;
    }

    public void setData(BlockHomeBean.ReceivingCoinsVoBean data) {
        this.data = data;
    }
}
