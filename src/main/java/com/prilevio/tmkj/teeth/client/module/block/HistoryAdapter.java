/*
 * List adapter for wallet coin-receiving history, rendering each ReceivingCoinsHistoryVosBean into
 * the same three row views that the calculated history uses.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.content.Context;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.WalletHomeBean;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class HistoryAdapter extends CommonAdapter<WalletHomeBean.ReceivingCoinsHistoryVosBean> {

    public HistoryAdapter(Context context, int layoutId, List<WalletHomeBean.ReceivingCoinsHistoryVosBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, WalletHomeBean.ReceivingCoinsHistoryVosBean bean) {
        holder.setText(R.id.tv_title, bean.getRuleName());
        // The coin count gets a leading plus (3 becomes "+3"), and the creation time is parsed
        // with pattern yyyy-MM-dd HH:mm:ss before DateTimeUtils.getWXChatTime formats it.
        holder.setText(R.id.tv_count, "+"+bean.getCoinsCount());
        holder.setText(R.id.tv_time, DateTimeUtils.getWXChatTime(DateTimeUtils.getLongTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
    }
}
