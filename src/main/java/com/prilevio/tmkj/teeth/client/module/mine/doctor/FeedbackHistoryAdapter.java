/*
 * Shows each feedback record in the doctor-card row layout. Each row has a round head picture,
 * name, department, education and hospital, and the layout's rating views are hidden.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse.GetDentalMethodBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 报告反馈记录：每行是给出反馈的医生名片。
 */
public class FeedbackHistoryAdapter extends CommonAdapter<GetDentalMethodBean> {

    public FeedbackHistoryAdapter(Context context, List<GetDentalMethodBean> datas) {
        super(context, R.layout.mine_doctor_list_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, GetDentalMethodBean bean) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        // Loads asynchronously with the round list options. For a reused ImageView, the loader
        // replaces any earlier load.
        ImageLoader.getInstance().displayImage(bean.getHeadPic(), ivUser, Options.getListCirCleOptions());
        holder.setText(R.id.tv_name, bean.getDoctorName());
        holder.setText(R.id.tv_department, bean.getOffices());
        // tv_position shows the education field, not a job title.
        holder.setText(R.id.tv_position, bean.getEducation());
        holder.setText(R.id.tv_hospital, bean.getCompany());
        //医生列表的评分部分这里不用
        holder.setVisible(R.id.rb, false);
        holder.setVisible(R.id.tv_star, false);
        holder.setVisible(R.id.tv_evaluation, false);
    }
}
