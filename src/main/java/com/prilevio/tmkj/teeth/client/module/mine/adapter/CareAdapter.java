/*
 * Lists dental-care options with one row per bean: the check box carries the option name and its
 * selected state, the detail shows the intro, and an optional link line opens a page. Rows reuse a
 * ViewHolder stored in the view's tag. The link's click listener holds the bean, so a tap starts
 * HtmlActivity with that bean's link and title.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.GetDentalCareBean;
import com.prilevio.tmkj.teeth.util.Util;

import java.util.List;

public class CareAdapter extends ArrayAdapter<GetDentalCareBean> {

    public CareAdapter(Context ctx, List<GetDentalCareBean> aList) {
        super(ctx, aList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_treatment_method_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetDentalCareBean mBean = getItem(position);
        holder.rbMethod.setText(mBean.getName());
        holder.rbMethod.setChecked(mBean.isSelect());
        holder.tvDetail.setText(mBean.getIntro());
        // The link line appears only when a link title exists. With an empty or null title it is
        // hidden and its text blanked, while a title "Tips" shows as "Tips>>>".
        holder.tvLink.setVisibility(TextUtils.isEmpty(mBean.getPromptLinkTitle()) ? View.GONE : View.VISIBLE);
        holder.tvLink.setText(TextUtils.isEmpty(mBean.getPromptLinkTitle()) ? "" : mBean.getPromptLinkTitle() + ">>>");
        // A new listener is set on each bind, so a recycled row's link always opens the bean now
        // shown, not the one the row showed before.
        holder.tvLink.setOnClickListener(new LinkOnClickListener(position, mBean));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rb_method)
        CheckBox rbMethod;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_link)
        TextView tvLink;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class LinkOnClickListener implements View.OnClickListener {
        int position;
        GetDentalCareBean mBean;

        public LinkOnClickListener(int position, GetDentalCareBean mBean) {
            this.position = position;
            this.mBean = mBean;
        }

        @Override
        public void onClick(View v) {
            // The link and its title travel to HtmlActivity under the keys "work_url" and
            // "work_title", and the activity is started from the adapter's ctx.
            Bundle b = new Bundle();
            b.putString("work_url", mBean.getPromptLink());
            b.putString("work_title", mBean.getPromptLinkTitle());
            Util.startActivity(ctx, HtmlActivity.class,b);
        }
    }
}
