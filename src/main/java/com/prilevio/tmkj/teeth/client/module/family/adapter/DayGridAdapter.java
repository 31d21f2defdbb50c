/*
 * Shows one grid cell per record of a month, with its formatted date and a level marker whose
 * background color depends on the record's soonerOrLaterType. getView reuses a recycled cell when
 * it gets one, reading its holder back from the view tag. Otherwise it inflates a new cell and
 * binds a holder to it.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.AdhereToAFewDaysByMonthBean;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

public class DayGridAdapter extends ArrayAdapter<AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean> {

    public DayGridAdapter(Context context, List<AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean> deviceList) {
        super(context, deviceList);
    }

    // indexed by soonerOrLaterType + 1
    private static final int[] colorLevel = new int[]{Color.parseColor("#dee0e1"), Color.parseColor("#ff0000"), Color.parseColor("#53d769")};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a newly inflated cell gets a new holder, stored as its tag so that later reuse
        // skips the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.family_once_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AdhereToAFewDaysByMonthBean.RecordMonthChildVosBean monthChildVosBean = getItem(position);
        String day = monthChildVosBean.getFormatDate();
        holder.tvDate.setText(day);
        // Type -1 takes the first color, 0 the second and 1 the third; for example, type 0 gives
        // index 1. Any other type falls outside the three-entry array and the lookup throws.
        holder.tvLevel.getDelegate().setBackgroundColor(colorLevel[monthChildVosBean.getSoonerOrLaterType() + 1]);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_level)
        RoundTextView tvLevel;
        @Bind(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
