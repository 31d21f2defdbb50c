/*
 * Builds the rows of an oral-consultant list. getView recycles each row through a tagged
 * ViewHolder and passes it to bindData, which fills the row from the item at that position. The
 * consult image or the consult text is shown depending on the service status. Tapping the image
 * opens one of two screens with the doctor id and message id. initLabelLayout and createLabelView
 * can build label rows as separate views.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorQuestionDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.MomentAddActivity;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

public class MineConsultDoctorAdapter extends ArrayAdapter<GetOralConsultantBean> {
    public MineConsultDoctorAdapter(Context ctx, List<GetOralConsultantBean> l) {
        super(ctx, l);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a missing convertView triggers inflation, so bindData must set every field on both
        // branches to avoid showing stale data from a row's previous item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_doctor_layout_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }

    private void bindData(ViewHolder holder, int position) {
        GetOralConsultantBean mBean = getAll().get(position);
        holder.tvName.setText(mBean.getName());
        holder.rb.setRating(mBean.getLevelPoints());
        // A null or empty distance hides the distance view, and a non-empty one makes it visible
        // again.
        if (TextUtils.isEmpty(mBean.getDistanceUnit())) {
            holder.tvDistance.setVisibility(View.GONE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(mBean.getDistanceUnit());
        }

        // Doctor type 1 hides the title and shows the clinic_detail string, a colon and the
        // clinic; any other type shows the office and the title.
        holder.tvPosition.setVisibility(mBean.getDoctorType() == 1 ? View.GONE : View.VISIBLE);
        if (mBean.getDoctorType() == 1) {
            holder.tvDepartment.setText(ctx.getResources().getString(R.string.clinic_detail) + ":" + mBean.getClinic());
        } else {
            holder.tvDepartment.setText(mBean.getOffices());
            holder.tvPosition.setText(mBean.getTitle());
        }

        holder.tvHospital.setText(mBean.getCompany());
        holder.tvStar.setText("" + mBean.getLevelPoints());
        holder.tvDetail.setText(TextUtils.isEmpty(mBean.getWordComments()) ? ctx.getResources().getString(R.string.no_word) : mBean.getWordComments());
        // Service status 0 gives the comment and the specialties black text, and any other status
        // switches both to color c44.
        holder.tvDetail.setTextColor(mBean.getServiceStatus() == 0 ? ctx.getResources().getColor(R.color.text_black) : ctx.getResources().getColor(R.color.c44));
        holder.tvLabel.setTextColor(mBean.getServiceStatus() == 0 ? ctx.getResources().getColor(R.color.text_black) : ctx.getResources().getColor(R.color.c44));
        String label;
        // A missing label shows a fixed placeholder; otherwise each comma becomes 、, so "a,b" is
        // shown as "a、b" after the fixed prefix.
        if (TextUtils.isEmpty(mBean.getLabel())) {
            label = "无";
        } else {
            label = mBean.getLabel().replace(",", "、");
        }
        holder.tvLabel.setText("擅长：" + label);

        // A new listener holding this row's position replaces the one left from the row's previous
        // item.
        holder.ivConsult.setOnClickListener(new OnConsultClickListener(position));
        // Status 0 shows the consult image and hides the consult text, and any other status does
        // the reverse, so exactly one of the two is visible.
        holder.tvConsult.setVisibility(mBean.getServiceStatus() == 0 ? View.GONE : View.VISIBLE);
        holder.ivConsult.setVisibility(mBean.getServiceStatus() == 0 ? View.VISIBLE : View.GONE);
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivHeader, headOptions);
    }

    static class ViewHolder {
        @Bind(R.id.iv_tail)
        ImageView ivHeader;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.rb)
        FlexibleRatingBar rb;
        @Bind(R.id.tv_star)
        RoundTextView tvStar;
        @Bind(R.id.iv_consult)
        ImageView ivConsult;
        @Bind(R.id.tv_department)
        TextView tvDepartment;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_consult)
        RoundTextView tvConsult;
        @Bind(R.id.tv_hospital)
        TextView tvHospital;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removing the old children first stops repeated calls from appending duplicates. One inflated
     * label is added per array entry, with wrap-content params and 3 dp side margins.
     */
    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString, int position) {
        // 调用removeAllViews()
        parentView.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
        lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3);

        for (int i = 0; i < labelArrayString.length; i++) {
            parentView.addView(createLabelView(labelArrayString[i], position, i), lp);
        }

    }

    /*根据labelString创建一个label view*/
    private View createLabelView(String label, int parentPosition, int childPosition) {
        // Inflating with a null parent drops the item layout's own params, so the params passed to
        // addView take effect.
        View view = LayoutInflater.from(this.ctx).inflate(R.layout.item_tv, null);
        TextView tv_doctor_label = (TextView) view.findViewById(R.id.tv_doctor_label);
        tv_doctor_label.setText(label);
        return view;
    }

    /**
     * Holds the position captured at bind time and looks the item up in mObjects only when
     * clicked.
     */
    private class OnConsultClickListener implements View.OnClickListener {
        int position;

        public OnConsultClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            // The message id is turned into text by concatenation, and both values go into the
            // Bundle under the keys doctorId and msgId.
            b.putString("doctorId", mObjects.get(position).getDoctorId());
            b.putString("msgId", "" + mObjects.get(position).getMsgId());
            // An isAdvisory value of 1 opens DoctorQuestionDetailActivity; any other value opens
            // MomentAddActivity with the same bundle.
            if (mObjects.get(position).getIsAdvisory() == 1) {
                Util.startActivity(ctx, DoctorQuestionDetailActivity.class, b);
            } else {
                Util.startActivity(ctx, MomentAddActivity.class, b);
            }
        }
    }
}
