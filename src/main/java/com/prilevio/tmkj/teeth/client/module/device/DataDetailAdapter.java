/*
 * Shows a list of RecordBean rows, one per record, giving each a colour bar, a title, a time in
 * seconds, a count and a score. Row colours come from the record_color string array and are picked
 * by row position. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.RecordBean;

import java.util.List;

public class DataDetailAdapter extends ArrayAdapter<RecordBean> {
    private String[] color;

    public DataDetailAdapter(Context ctx, List<RecordBean> l) {
        super(ctx, l);
        // getView reads color[position], so the list must not hold more items than this array has
        // entries, and each entry must be a colour string that Color.parseColor accepts.
        color = ctx.getResources().getStringArray(R.array.record_color);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder only when no recycled view is passed
        // in; a recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.device_his_data_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordBean recordBean = getItem(position);
        holder.viewColor.setBackgroundColor(Color.parseColor(color[position]));
        holder.tvPosition.setText(recordBean.getTitle());
        // The time is shown with a seconds suffix; for example 30 becomes "30s".
        holder.tvTime.setText(recordBean.getTime() + "s");
        // Adding an empty string turns the count into text, so setText shows it and does not treat
        // a number as a string resource id.
        holder.tvCount.setText(recordBean.getCount() + "");
        // The score is followed by the localized score string from resources.
        holder.tvScore.setText(recordBean.getScore() + ctx.getResources().getString(R.string.score));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.view_color)
        View viewColor;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_score_medal)
        TextView tvScore;

        /**
         * Fills the annotated fields from the row view through the ViewHolder binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
