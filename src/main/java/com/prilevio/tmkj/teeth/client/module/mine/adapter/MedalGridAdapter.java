/*
 * Supplies grid cells for a list of achievement medals. Each cell shows the medal image and its
 * name, in full color when the item's status is 0 and in grey otherwise. Cells are recycled
 * through a ViewHolder kept as the view's tag. The image loader and its options come from the
 * ArrayAdapter base.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.ShowAchievementBean;

import java.util.List;

public class MedalGridAdapter extends ArrayAdapter<ShowAchievementBean.RestMmiVoBean> {
    public MedalGridAdapter(Context ctx, List<ShowAchievementBean.RestMmiVoBean> l) {
        super(ctx, l);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no view to recycle, and its holder is stored
        // as the tag so that later calls skip the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_medal_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShowAchievementBean.RestMmiVoBean restMmiVoBean = getItem(position);
        String pic;
        // Status 0 picks the colored image and any other value, for example 1, picks the grey
        // image; the title color below uses the same test.
        if (restMmiVoBean.getStatus() == 0) {
            pic = restMmiVoBean.getImg();
        } else {
            pic = restMmiVoBean.getGreyImg();
        }
        imageLoader.displayImage(pic, holder.ivMedal, picOptions);
        holder.tvTitle.setText(restMmiVoBean.getName());
        holder.tvTitle.setTextColor(restMmiVoBean.getStatus() == 0 ? ctx.getResources().getColor(R.color.c56) : ctx.getResources().getColor(R.color.text_grey));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_medal)
        ImageView ivMedal;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
