/*
 * Fills rows of a doctor search list from GetOralConsultantBean items. getView inflates a row only
 * when no recycled view is given, keeps a ViewHolder in the row's tag, and then writes the item's
 * avatar, name, department, title, hospital, evaluation count and rating into the holder's views.
 * The context, image loader and avatar options come from the base ArrayAdapter.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

public class DoctorSearchAdapter extends ArrayAdapter<GetOralConsultantBean> {

    public DoctorSearchAdapter(Context ctx, List datas) {
        super(ctx, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and binding happen only for new rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.mine_doctor_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetOralConsultantBean mBean = getItem(position);
        // The avatar is always rebound. A missing picture URL shows the loader's empty image, so a
        // reused row does not keep the image it showed before.
        if (mBean != null) {
            imageLoader.displayImage(mBean.getHeadPic(), holder.ivUser, headOptions);
        }
        holder.tvName.setText(mBean.getName());
        holder.tvDepartment.setText(mBean.getOffices());
        holder.tvPosition.setText(mBean.getTitle());
        // The evaluation count is put into a localized format string, so the wording and the
        // position of the number come from resources.
        holder.tvEvaluation.setText(String.format(ctx.getResources().getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));
        holder.rb.setRating(mBean.getLevelPoints());
        // The same level points value also appears as text, converted with string concatenation.
        holder.tvStar.setText(""+mBean.getLevelPoints());
        holder.tvHospital.setText(mBean.getCompany());
        return convertView;
    }


    /**
     * Static, so holders keep no reference to the adapter; its fields are filled by ButterKnife in
     * the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_department)
        TextView tvDepartment;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_hospital)
        TextView tvHospital;
        @Bind(R.id.rb)
        FlexibleRatingBar rb;
        @Bind(R.id.tv_star)
        RoundTextView tvStar;
        @Bind(R.id.tv_evaluation)
        TextView tvEvaluation;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
