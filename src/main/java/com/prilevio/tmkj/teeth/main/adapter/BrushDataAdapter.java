/*
 * Binds each DayBrushTeethRecordTime to a score card in a list. The card shows the overall score
 * as formatted text and as arc progress, the suggestion text, and the brushing time cut down to
 * hours and minutes. The first row gets a different card background from every later row, and the
 * detail link opens OnceNewDayRecordActivity with an empty Bundle.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.OnceNewDayRecordActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.dao.DayBrushTeethRecordTime;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.progressbar.ArcProgress;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class BrushDataAdapter extends CommonAdapter<DayBrushTeethRecordTime> {


    public ConnectedDevicesList mCurrentPerson;
    public BrushDataAdapter(Context context, int layoutId, List<DayBrushTeethRecordTime> datas) {
        super(context, layoutId, datas);
    }

    public ConnectedDevicesList getmCurrentPerson() {
        return mCurrentPerson;
    }

    public void setmCurrentPerson(ConnectedDevicesList mCurrentPerson) {
        this.mCurrentPerson = mCurrentPerson;
    }

    @Override
    public void convert(ViewHolder holder, final DayBrushTeethRecordTime record) {
        LinearLayout llCard = (LinearLayout) holder.getView(R.id.ll_card);
        // Position 0 gets card_bg_f and every other position gets card_bg_m. It is set on each
        // bind because card views are recycled.
        llCard.setBackgroundResource((holder.getItemPosition()) == 0 ? R.drawable.card_bg_f : R.drawable.card_bg_m);
        View ivShare = holder.getView(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The brush_score_d format resource takes the overall score as its single argument.
        holder.setText(R.id.tv_score_medal,String.format(mContext.getString(R.string.brush_score_d),record.getOverallScore()));
        holder.setText(R.id.tv_advice,record.getSuggest());

        // The time's string form is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and reformatted
        // as "HH:mm", so a record brushed at 07:45:12 shows 07:45.
        holder.setText(R.id.tv_date, DateTimeUtils.getFormatTime(record.getBrushTeethTime().toString(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        ArcProgress arcScore = (ArcProgress) holder.getView(R.id.arc_score);
        arcScore.setProgress(record.getOverallScore());
        holder.getView(R.id.tv_look_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                Util.startActivity(mContext, OnceNewDayRecordActivity.class,b);
            }
        });
    }
}
