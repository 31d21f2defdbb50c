/*
 * Fills each row of a points-history list with the entry's name, its creation time and the signed
 * point change, coloured by sign.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetMemberPointDetailsBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 积分明细：名称、时间、加减的积分。
 */
public class PointDetailAdapter extends CommonAdapter<GetMemberPointDetailsBean> {

    public PointDetailAdapter(Context context, List<GetMemberPointDetailsBean> datas) {
        super(context, R.layout.score_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, GetMemberPointDetailsBean bean) {
        holder.setText(R.id.tv_title, bean.getName());
        holder.setText(R.id.tv_int, bean.getCreateTime());
        //加分显示"+5"，扣分本身带"-"
        holder.setText(R.id.tv_score_medal, bean.getPoints() > 0 ? "+" + bean.getPoints() : "" + bean.getPoints());
        // Zero is shown as "0" with no plus sign, yet it takes the gain colour c34. That is
        // because this test is >= 0 while the text uses > 0. Only negatives get c35.
        holder.setTextColor(R.id.tv_score_medal, bean.getPoints() >= 0 ?
                mContext.getResources().getColor(R.color.c34) : mContext.getResources().getColor(R.color.c35));
    }
}
