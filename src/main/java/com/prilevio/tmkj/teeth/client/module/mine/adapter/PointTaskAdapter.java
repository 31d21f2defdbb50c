/*
 * Fills score_item rows of a list with point tasks: each row shows the rule name, the points
 * earned with a plus sign, and the remaining count, greyed when the task is obtained. Rows are
 * recycled through the holder stored in each view's tag.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.GetMemberPointsTaskBean;

import java.util.List;

public class PointTaskAdapter extends ArrayAdapter<GetMemberPointsTaskBean> {
    public PointTaskAdapter(Context ctx, List<GetMemberPointsTaskBean> l) {
        super(ctx, l);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and bound once; a recycled convertView already carries its
        // holder as the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.score_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetMemberPointsTaskBean mGetMemberPointsTaskBean = getItem(position);

        holder.tvTitle.setText(mGetMemberPointsTaskBean.getRuleName());
        // Earned points of 5 show as "+5".
        holder.tvScore.setText("+" + mGetMemberPointsTaskBean.getEarnPoints());
        // getIsObtain of 1 selects text_grey, any other value text_black.
        holder.tvInt.setTextColor(mGetMemberPointsTaskBean.getIsObtain() == 1 ?
        ctx.getResources().getColor(R.color.text_grey):ctx.getResources().getColor(R.color.text_black));
        // Appending "" makes a String, so setText does not treat the number as a string resource
        // id; a count of 3 shows "3".
        holder.tvInt.setText(mGetMemberPointsTaskBean.getSurplusCount() + "");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_score_medal)
        TextView tvScore;

        @Bind(R.id.tv_int)
        TextView tvInt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
