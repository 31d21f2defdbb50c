/*
 * Wraps one BlockHomeBean.ReceivingCoinsVoBean; its field is public, so callers may bypass the
 * getter and setter.
 */
package com.prilevio.tmkj.teeth.event.core;

import com.prilevio.tmkj.teeth.net.bean.BlockHomeBean;

public class CoinEvent {
    public CoinEvent(BlockHomeBean.ReceivingCoinsVoBean bean) {
        this.mBean = bean;
    }

    public BlockHomeBean.ReceivingCoinsVoBean getBean() {
        return mBean;
    }

    public void setBean(BlockHomeBean.ReceivingCoinsVoBean bean) {
        mBean = bean;
    }

    public BlockHomeBean.ReceivingCoinsVoBean mBean;
}
